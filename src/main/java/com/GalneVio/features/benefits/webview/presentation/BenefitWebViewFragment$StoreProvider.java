/*
 * Gives the view-model store of the benefit web-view fragment by asking the owner provider for the
 * owner.
 */
package com.GalneVio.features.benefits.webview.presentation;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** The store producer of the fragment's viewModels() lambda: the owner's ViewModelStore. */
public final class BenefitWebViewFragment$StoreProvider implements Function0<ViewModelStore> {
  private final BenefitWebViewFragment$OwnerProvider owner;

  public BenefitWebViewFragment$StoreProvider(BenefitWebViewFragment$OwnerProvider owner) {
    this.owner = owner;
  }

  @Override
  public ViewModelStore invoke() {
    // The owner is looked up each time invoke runs, not when this object is built.
    return owner.invoke().getViewModelStore();
  }
}
