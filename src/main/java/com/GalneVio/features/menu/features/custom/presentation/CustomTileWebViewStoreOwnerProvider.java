/*
 * Gives the view-model store of the custom-tile web-view fragment by asking the owner factory for
 * the owner.
 */
package com.GalneVio.features.menu.features.custom.presentation;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

/** The store producer of the fragment's viewModels() lambda: the owner's ViewModelStore. */
public final class CustomTileWebViewStoreOwnerProvider implements Function0<ViewModelStore> {
    private final CustomTileWebViewOwnerFactory owner;

    public CustomTileWebViewStoreOwnerProvider(CustomTileWebViewOwnerFactory owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        // The owner is looked up each time invoke runs, not when this object is built.
        return owner.invoke().getViewModelStore();
    }
}
