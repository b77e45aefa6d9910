package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Nav arguments of the screen: dependencies is the JSON of its TileData (the custom-content tile). */
public final class CustomTileWebViewFragmentArgs implements NavArgs {
    public final String dependencies;

    private CustomTileWebViewFragmentArgs(String dependencies) {
        this.dependencies = dependencies;
    }

    public static CustomTileWebViewFragmentArgs fromBundle(Bundle bundle) {
        return new CustomTileWebViewFragmentArgs(bundle.getString("dependencies"));
    }
}
