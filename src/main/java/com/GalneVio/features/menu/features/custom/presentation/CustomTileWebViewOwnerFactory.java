package com.GalneVio.features.menu.features.custom.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** The owner producer of the fragment's viewModels() lambda: the fragment itself. */
public final class CustomTileWebViewOwnerFactory implements Function0<ViewModelStoreOwner> {
    private final CustomTileWebViewFragment fragment;

    public CustomTileWebViewOwnerFactory(CustomTileWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
