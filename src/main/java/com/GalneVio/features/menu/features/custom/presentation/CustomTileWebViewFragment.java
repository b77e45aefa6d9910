/*
 * Shows a custom tile's page in a WebView. onCreate parses the JSON navigation argument into tile
 * data. onViewCreated passes the tile's url to the view model, resolves it, and either publishes
 * web content or posts an error navigation event and error status, then registers observers bound
 * to the view lifecycle. Because these values are set before the observers attach, LiveData
 * delivers the latest status and content once the observers become active. render shows one of the
 * loading, web and try-again panels based on the status ordinal, and navigation events open
 * screens or web links.
 */
package com.GalneVio.features.menu.features.custom.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.GalneVio.RNSTRewards.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.BaseFragment;
import unnamed.CustomTileViewModel;
import unnamed.CustomTileWebViewClient;
import unnamed.CustomTileWebViewFragmentArgs;
import unnamed.Event;
import unnamed.GenericErrorAction;
import unnamed.LogoLoader;
import unnamed.NavAction;
import unnamed.ScreenNavAction;
import unnamed.StringUtils;
import unnamed.TileData;
import unnamed.UrlResolver;
import unnamed.WebContent;
import unnamed.WebLinkAction;
import unnamed.WebViewDependencies;

public final class CustomTileWebViewFragment extends BaseFragment {
    public static final CustomTileWebViewCompanion Companion = new CustomTileWebViewCompanion(null);
    /**
     * Filled in onCreate from the navigation argument; onViewCreated throws an
     * uninitialized-property error if it is still null.
     */
    public TileData dependencies;
    public final Lazy viewModel;
    /**
     * Reads the typed navigation arguments from this fragment when getValue() is first called.
     */
    public final NavArgsLazy args;
    /**
     * Maps ids to views in the current layout; onDestroyView empties it so a recreated view looks
     * them up again.
     */
    public HashMap viewCache;

    public CustomTileWebViewFragment() {
        final class CustomTileWebViewFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return CustomTileWebViewFragment.this.getViewModelFactory();
            }

            public CustomTileWebViewFactoryProvider() {
                super(0);
            }
        }
        CustomTileWebViewFactoryProvider factoryProvider = new CustomTileWebViewFactoryProvider();
        CustomTileWebViewOwnerFactory ownerFactory = new CustomTileWebViewOwnerFactory(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CustomTileViewModel.class), new CustomTileWebViewStoreOwnerProvider(ownerFactory), factoryProvider);
        this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CustomTileWebViewFragmentArgs.class), new CustomTileWebViewArgsSupplier(this));
    }

    public static final class CustomTileWebViewCompanion {
        public CustomTileWebViewCompanion(DefaultConstructorMarker constructorMarker) {
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks up views by id once and keeps them in the cache.
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached null counts as a miss, and with no root view null is returned without caching.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    public final CustomTileViewModel getViewModel() {
        return (CustomTileViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed on each creation, including recreation, from the dependencies JSON string; if
        // Gson yields null, the next check throws.
        Object parsed = new Gson().fromJson(((CustomTileWebViewFragmentArgs) (this.args.getValue())).dependencies, TileData.class);
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(args.dep…Dependencies::class.java)");
        this.dependencies = (TileData) parsed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.prepareView();
        return inflater.inflate(R.layout.fragment_benefits_webview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CustomTileViewModel tileViewModel = this.getViewModel();
        TileData tileData = this.dependencies;
        if (tileData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            throw null;
        }

        // Only the tile's url is passed on to the view model.
        WebViewDependencies dep = new WebViewDependencies(tileData.url);
        Objects.requireNonNull(tileViewModel);
        Intrinsics.checkNotNullParameter(dep, "dep");
        tileViewModel.dependencies = dep;
        // The main-content status is set before the url is checked, so an invalid url changes it
        // to SHOW_ERROR below.
        tileViewModel.viewStatus.setValue(CustomTileViewModel.ViewState.Status.SHOW_MAIN_CONTENT);
        UrlResolver urlResolver = tileViewModel.urlResolver;
        WebViewDependencies currentDependencies = tileViewModel.dependencies;
        if (currentDependencies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            throw null;
        }

        String resolvedUrl = urlResolver.resolve(currentDependencies.url);
        WebContent content = new WebContent(resolvedUrl, null, 2, null);
        // A valid result is published as webContent; otherwise a GenericErrorAction event and the
        // error status are posted and no content is set.
        if (content.isValid()) {
            tileViewModel.webContent.setValue(content);
        } else {
            MutableLiveData navigationEvents = tileViewModel.navigationEvents;
            GenericErrorAction errorAction = new GenericErrorAction();
            navigationEvents.setValue(new Event<>(errorAction));
            tileViewModel.viewStatus.setValue(CustomTileViewModel.ViewState.Status.SHOW_ERROR);
        }

        // Bound to the view lifecycle, so the observers detach when the view is destroyed and are
        // added again when it is recreated.
        this.getViewModel().viewStatus.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                CustomTileViewModel.ViewState.Status status = (CustomTileViewModel.ViewState.Status) o;
                CustomTileWebViewFragment fragment = CustomTileWebViewFragment.this;
                Intrinsics.checkNotNullExpressionValue(status, "it");
                CustomTileWebViewFragment.render(fragment, status);
            }
        });
        this.getViewModel().webContent.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                WebContent webContent = (WebContent) o;
                // The url is used as the base URL and the HTML as the data, with an empty string
                // when the HTML is null; any exception from the lookup or loading is shown through
                // showError instead of crashing.
                if (webContent.isValid()) {
                    CustomTileWebViewFragment fragment = CustomTileWebViewFragment.this;
                    String url = webContent.getUrl();
                    String html = webContent.getHtml();
                    Objects.requireNonNull(fragment);
                    try {
                        ((WebView) fragment.findCachedViewById(R.id.webView1))
                                .loadDataWithBaseURL(url, html == null ? "" : html, "text/html", "UTF-8", null);
                        WebView webView = (WebView) fragment.findCachedViewById(R.id.webView1);
                        Intrinsics.checkNotNullExpressionValue(webView, "webView1");
                        webView.setWebViewClient(new CustomTileWebViewClient(fragment));
                    } catch (Throwable error) {
                        StringUtils.showError(fragment.getNavHelper(), fragment.getContext(), error);
                    }
                } else {
                    // Invalid content shows the error panel directly, without changing viewStatus.
                    CustomTileWebViewFragment.render(CustomTileWebViewFragment.this, CustomTileViewModel.ViewState.Status.SHOW_ERROR);
                }

            }
        });
        this.getViewModel().navigationEvents.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // getContentIfNotHandled gives null when there is nothing to act on, and then the
                // event is ignored.
                NavAction navAction = (NavAction) ((Event) o).getContentIfNotHandled();
                if (navAction != null) {
                    CustomTileWebViewFragment fragment = CustomTileWebViewFragment.this;
                    Objects.requireNonNull(fragment);
                    if (navAction instanceof ScreenNavAction) {
                        fragment.getNavHelper().navigate(fragment.getContext(), (ScreenNavAction) navAction);
                    } else if (navAction instanceof WebLinkAction) {
                        // Web links go to the base class's openWebLink with the url the action
                        // holds.
                        fragment.openWebLink(((WebLinkAction) navAction).url);
                    }
                }

            }
        });
        View bannerArea = this.findCachedViewById(R.id.includeBannerArea);
        Intrinsics.checkNotNullExpressionValue(bannerArea, "includeBannerArea");
        // GONE removes the banner from layout, unlike the INVISIBLE used for the panels in render.
        bannerArea.setVisibility(View.GONE);
        LogoLoader logoLoader = this.getLogoLoader();
        ImageView logo = (ImageView)
                this.findCachedViewById(R.id.bzLogo);
        Intrinsics.checkNotNullExpressionValue(logo, "bzLogo");
        logoLoader.load(logo);
    }

    /**
     * Static, taking the fragment as a parameter. It hides all three panels, then shows one based
     * on the status ordinal: 0 the loading panel, 1 the web view, 2 the try-again panel. Any other
     * ordinal leaves all three hidden, and a view that cannot be found is skipped.
     */
    public static final void render(CustomTileWebViewFragment fragment, CustomTileViewModel.ViewState.Status viewStatus) {
        View loadingView = fragment.findCachedViewById(R.id.include_loading_data);
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }

        View tryAgainView = fragment.findCachedViewById(R.id.include_try_again_later);
        if (tryAgainView != null) {
            tryAgainView.setVisibility(View.INVISIBLE);
        }

        WebView webView = (WebView) fragment.findCachedViewById(R.id.webView1);
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }

        switch (viewStatus.ordinal()) {
            case 0:
                loadingView = fragment.findCachedViewById(R.id.include_loading_data);
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                webView = (WebView) fragment.findCachedViewById(R.id.webView1);
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                tryAgainView = fragment.findCachedViewById(R.id.include_try_again_later);
                if (tryAgainView != null) {
                    tryAgainView.setVisibility(View.VISIBLE);
                }
        }
    }
}
