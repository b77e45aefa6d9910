package com.GalneVio.features.benefits.payigy.presentation;

import androidx.lifecycle.ViewModelStore;

import unnamed.NoArgFunction;

/** The store producer of the fragment's viewModels() lambda: the owner's ViewModelStore. */
public final class PayigyWebViewFragment$StoreProvider implements NoArgFunction<ViewModelStore> {
  private final PayigyWebViewFragment$OwnerProvider owner;

  public PayigyWebViewFragment$StoreProvider(PayigyWebViewFragment$OwnerProvider owner) {
    this.owner = owner;
  }

  @Override
  public ViewModelStore invoke() {
    return owner.invoke().getViewModelStore();
  }
}
