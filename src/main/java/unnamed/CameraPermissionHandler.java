package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Once the camera permission is granted, lets the user pick a picture; the fragment gets it as result 1. */
public final class CameraPermissionHandler {

    private final Fragment fragment;

    public CameraPermissionHandler(final Fragment fragment) {
        this.fragment = fragment;
    }

    public void onGranted() {
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }
}
