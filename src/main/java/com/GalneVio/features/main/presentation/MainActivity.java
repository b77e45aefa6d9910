package com.GalneVio.features.main.presentation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.GalneVio.RNSTRewards.R;

import unnamed.ServiceLocator;

/**
 * The launcher activity: an action bar over the navigation host (res/xml/nav_graph, starting at home).
 * A signed-out user is sent to login, with the intro on top while "shownIntro" is unset.
 */
public class MainActivity extends AppCompatActivity {

    private NavController navController;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        if (savedInstanceState == null) {
            final SharedPreferences prefs = ServiceLocator.get().getAppComponent().getSessionManager().prefs;
            if (prefs.getBoolean("SignedOut", true)) {
                navController.navigate(R.id.nav_fragment_login);
                if (!prefs.getBoolean("shownIntro", false)) {
                    navController.navigate(R.id.nav_fragment_intro);
                }
            }
        }
    }

    /** Called by each screen before it inflates: its toolbar and Up-navigation flags. */
    public void applyChrome(final boolean toolbarVisible, final boolean navigationEnabled) {
        final ActionBar actionBar = getSupportActionBar();
        if (toolbarVisible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
        actionBar.setDisplayHomeAsUpEnabled(navigationEnabled && navController.getPreviousBackStackEntry() != null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    public void openHome() {
        if (navController.getCurrentDestination().getId() != R.id.nav_fragment_home
                && !navController.popBackStack(R.id.nav_fragment_home, false)) {
            navController.navigate(R.id.nav_fragment_home);
        }
    }

    public void resetToHome() {
        openHome();
    }

    /** After a sign-in: the options menu is built again for the signed-in user. */
    public void onLoginSucceeded() {
        invalidateOptionsMenu();
    }

    /** Starts the app again in a new task, as after an environment switch. */
    public void restartApp() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
