package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.GalneVio.RNSTRewards.R;
import com.GalneVio.features.main.presentation.MainActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The base of every screen: the app's objects (view-model factory, action executor, branding,
 * preferences, URLs), the @Inject fields filled on attach, the toolbar flags MainActivity honours,
 * and a view lookup the screens override with their own caches. Where the screens use several names
 * for one member, the others call the first.
 */
public class BaseFragment extends Fragment {

    private static AppComponent component() {
        return ServiceLocator.get().getAppComponent();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        component().inject(this);
    }

    // View lookup; the screens keep their own caches in their overrides.

    public View getCachedView(final int id) {
        final View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public View findCachedViewById(final int id) {
        return getCachedView(id);
    }

    public View findCachedView(final int id) {
        return getCachedView(id);
    }

    public void clearViewCache() {
    }

    public void clearFindViewByIdCache() {
        clearViewCache();
    }

    // Before the view is inflated: MainActivity shows or hides its chrome for this screen.

    public void onBeforeCreateView() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).applyChrome(isToolbarVisible(), isNavigationDrawerEnabled());
        }
    }

    public void beforeCreateView() {
        onBeforeCreateView();
    }

    public void prepareView() {
        onBeforeCreateView();
    }

    public void prepareViews() {
        onBeforeCreateView();
    }

    public void prepareLayout() {
        onBeforeCreateView();
    }

    public boolean shouldShowToolbar() {
        return true;
    }

    public boolean isToolbarVisible() {
        return shouldShowToolbar();
    }

    public boolean shouldShowNavigation() {
        return true;
    }

    public boolean isNavigationDrawerEnabled() {
        return shouldShowNavigation();
    }

    // The app's objects.

    public ViewModelFactory getViewModelFactory() {
        return component().getViewModelFactory();
    }

    public ViewModelFactory viewModelFactory() {
        return getViewModelFactory();
    }

    public Navigator getNavigator() {
        return component().getNavigator();
    }

    public Navigator getNavHelper() {
        return getNavigator();
    }

    public Navigator navigator() {
        return getNavigator();
    }

    public Navigator getActionHandler() {
        return getNavigator();
    }

    public Navigator getAlertPresenter() {
        return getNavigator();
    }

    public ThemeManager getThemeManager() {
        return component().getThemeManager();
    }

    public ThemeManager themeManager() {
        return getThemeManager();
    }

    public ThemeManager brandingHelper() {
        return getThemeManager();
    }

    public Branding getBranding() {
        return getThemeManager();
    }

    public ToolbarLogoHelper getLogoHelper() {
        return getThemeManager();
    }

    public LogoLoader getLogoLoader() {
        return getThemeManager();
    }

    public SharedPreferences preferences() {
        return component().getSessionManager().prefs;
    }

    public UrlProvider urlProvider() {
        return component().getUrlProvider();
    }

    public Context getContextOrThrow() {
        return requireContext();
    }

    public Context fragmentContext() {
        return getContextOrThrow();
    }

    public Context appContext() {
        return getContextOrThrow();
    }

    // Shared jobs.

    /** Opens url in the browser; without one the failure is recorded. */
    public void openWebLink(final String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (final ActivityNotFoundException noBrowser) {
            FirebaseCrashlytics.getInstance().recordException(noBrowser);
        }
    }

    public void openRewardsSection() {
        NavigationHelpers.navigateToDestination(NavHostFragment.findNavController(this), requireContext(),
                R.id.nav_fragment_rewards_badges, null);
    }

    public void openSavingsSection() {
        NavigationHelpers.navigateToDestination(NavHostFragment.findNavController(this), requireContext(),
                R.id.nav_fragment_savings_calculator, null);
    }

    public void hideKeyboard() {
        final View view = getView();
        if (view != null) {
            ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void afterFormSubmit() {
        hideKeyboard();
    }
}
