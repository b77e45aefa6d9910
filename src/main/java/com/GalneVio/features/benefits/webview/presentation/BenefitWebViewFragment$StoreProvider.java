package com.GalneVio.features.benefits.webview.presentation;

import androidx.lifecycle.ViewModelStore;

import unnamed.NoArgFunction;

/** The store producer of the fragment's viewModels() lambda: the owner's ViewModelStore. */
public final class BenefitWebViewFragment$StoreProvider implements NoArgFunction<ViewModelStore> {
  private final BenefitWebViewFragment$OwnerProvider owner;

  public BenefitWebViewFragment$StoreProvider(BenefitWebViewFragment$OwnerProvider owner) {
    this.owner = owner;
  }

  @Override
  public ViewModelStore invoke() {
    return owner.invoke().getViewModelStore();
  }
}
