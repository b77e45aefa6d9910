package com.GalneVio.features.benefits.payigy.presentation;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** The store producer of the fragment's viewModels() lambda: the owner's ViewModelStore. */
public final class PayigyWebViewFragment$StoreProvider implements Function0<ViewModelStore> {
  private final PayigyWebViewFragment$OwnerProvider owner;

  public PayigyWebViewFragment$StoreProvider(PayigyWebViewFragment$OwnerProvider owner) {
    this.owner = owner;
  }

  @Override
  public ViewModelStore invoke() {
    return owner.invoke().getViewModelStore();
  }
}
