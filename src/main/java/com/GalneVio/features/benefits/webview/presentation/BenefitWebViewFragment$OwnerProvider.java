package com.GalneVio.features.benefits.webview.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** The owner producer of the fragment's viewModels() lambda: the fragment itself. */
public final class BenefitWebViewFragment$OwnerProvider implements Function0<ViewModelStoreOwner> {
  private final BenefitWebViewFragment fragment;

  public BenefitWebViewFragment$OwnerProvider(BenefitWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public ViewModelStoreOwner invoke() {
    return fragment;
  }
}
