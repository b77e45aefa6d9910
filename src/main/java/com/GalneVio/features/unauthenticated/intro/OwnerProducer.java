package com.GalneVio.features.unauthenticated.intro;

import androidx.fragment.app.Fragment;

import unnamed.LambdaBase;
import unnamed.Producer;

/** The view model's owner producer (viewModels' { this }): the fragment itself. */
final class OwnerProducer extends LambdaBase implements Producer<Fragment> {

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
