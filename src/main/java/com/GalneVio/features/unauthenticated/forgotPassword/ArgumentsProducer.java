/*
 * Supplies the argument bundle of the forgot-password fragment to navArgs, and fails at once when
 * no bundle was set.
 */
package com.GalneVio.features.unauthenticated.forgotPassword;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** navArgs' argument producer: the fragment's arguments, which must be set. */
final class ArgumentsProducer extends Lambda<Bundle> implements Function0<Bundle> {

    private final ForgotPasswordFragment fragment;

    ArgumentsProducer(final ForgotPasswordFragment fragment) {
        // super(0) declares that this function takes no parameters.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        final Bundle arguments = fragment.getArguments();
        // The exception names the fragment, so a screen that was opened without arguments shows up
        // at its first argument read.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
