package com.GalneVio.features.benefits.payigy.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** The owner producer of the fragment's viewModels() lambda: the fragment itself. */
public final class PayigyWebViewFragment$OwnerProvider implements Function0<ViewModelStoreOwner> {
  private final PayigyWebViewFragment fragment;

  public PayigyWebViewFragment$OwnerProvider(PayigyWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public ViewModelStoreOwner invoke() {
    return fragment;
  }
}
