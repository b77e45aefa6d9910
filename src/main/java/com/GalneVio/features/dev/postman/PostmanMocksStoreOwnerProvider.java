package com.GalneVio.features.dev.postman;

import androidx.lifecycle.ViewModelStore;

import unnamed.h21;
import unnamed.o31;

/** The view model's store producer: the owner's ViewModelStore. */
final class PostmanMocksStoreOwnerProvider extends o31 implements h21<ViewModelStore> {

    private final PostmanMocksOwnerFactory owner;

    PostmanMocksStoreOwnerProvider(final PostmanMocksOwnerFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return owner.invoke().getViewModelStore();
    }
}
