package com.GalneVio.features.menu.features.custom.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import unnamed.h21;

/** The owner producer of the fragment's viewModels() lambda: the fragment itself. */
public final class CustomTileWebViewOwnerFactory implements h21<ViewModelStoreOwner> {
    private final CustomTileWebViewFragment fragment;

    public CustomTileWebViewOwnerFactory(CustomTileWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
