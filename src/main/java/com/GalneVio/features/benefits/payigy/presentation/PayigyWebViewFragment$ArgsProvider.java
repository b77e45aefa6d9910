/*
 * Supplies the argument bundle of the Payigy web-view fragment when asked, and fails at once when
 * no bundle was set.
 */
package com.GalneVio.features.benefits.payigy.presentation;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/** The navArgs() lambda: the fragment's arguments, which must be set. */
public final class PayigyWebViewFragment$ArgsProvider implements Function0<Bundle> {
  private final PayigyWebViewFragment fragment;

  public PayigyWebViewFragment$ArgsProvider(PayigyWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Bundle invoke() {
    Bundle arguments = fragment.getArguments();
    // Throwing here stops the screen at its first argument read, and the message names the
    // fragment that was created without arguments.
    if (arguments == null) {
      throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
    return arguments;
  }
}
