/*
 * Shows the upgrade-to-premium screen as one text view built in code, with no layout file.
 */
package com.GalneVio.features.account.upgrade.presentation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.GalneVio.RNSTRewards.R;

/** The upgrade-to-premium screen. */
public class UpgradeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView message = new TextView(this);
        message.setText(R.string.upgrade_message);
        // The text view becomes the whole content view, so the message is the only thing on
        // screen.
        setContentView(message);
    }
}
