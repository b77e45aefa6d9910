/*
 * Gives the view-model store of the intro screen by asking the owner producer for the fragment.
 */
package com.GalneVio.features.unauthenticated.intro;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The view model's store producer: the owner's ViewModelStore. */
final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    private final OwnerProducer owner;

    ViewModelStoreProducer(final OwnerProducer owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        // The owner is looked up on every call, not when this object is built.
        return owner.invoke().getViewModelStore();
    }
}
