package com.GalneVio.features.dev.postman;

import unnamed.h21;
import unnamed.o31;

/** The view model's owner producer: the fragment itself. */
final class PostmanMocksOwnerFactory extends o31 implements h21<PostmanMocksFragment> {

    private final PostmanMocksFragment fragment;

    PostmanMocksOwnerFactory(final PostmanMocksFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public PostmanMocksFragment invoke() {
        return fragment;
    }
}
