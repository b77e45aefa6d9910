/*
 * Returns the intro fragment that was given at construction, for use as the owner of its view
 * model.
 */
package com.GalneVio.features.unauthenticated.intro;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The view model's owner producer (viewModels' { this }): the fragment itself. */
final class OwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {

    private final Fragment fragment;

    OwnerProducer(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
