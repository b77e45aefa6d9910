/*
 * Returns the Postman mocks fragment that was given at construction, for use as the owner of its
 * view model.
 */
package com.GalneVio.features.dev.postman;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The view model's owner producer: the fragment itself. */
final class PostmanMocksOwnerFactory extends Lambda<PostmanMocksFragment> implements Function0<PostmanMocksFragment> {

    private final PostmanMocksFragment fragment;

    PostmanMocksOwnerFactory(final PostmanMocksFragment fragment) {
        // super(0) tells Kotlin's Lambda base that this function takes no parameters.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public PostmanMocksFragment invoke() {
        return fragment;
    }
}
