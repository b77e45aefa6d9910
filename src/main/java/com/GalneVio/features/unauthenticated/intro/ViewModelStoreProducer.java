package com.GalneVio.features.unauthenticated.intro;

import androidx.lifecycle.ViewModelStore;

import unnamed.LambdaBase;
import unnamed.Producer;

/** The view model's store producer: the owner's ViewModelStore. */
final class ViewModelStoreProducer extends LambdaBase implements Producer<ViewModelStore> {

    private final OwnerProducer owner;

    ViewModelStoreProducer(final OwnerProducer owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.invoke().getViewModelStore();
    }
}
