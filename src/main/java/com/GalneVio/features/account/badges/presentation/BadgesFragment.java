/*
 * Shows the user's badges in a list. It is driven by three streams on a lazily created view model.
 * A screen state chooses which of the loading, list or try-again views is visible. One-time
 * navigation events are handled as they arrive. Each new badge list becomes a fresh adapter. Every
 * onResume sets the state to loading and asks the rewards repository for badges, and results come
 * back through the observers. Views are found through getCachedView, a map from id to view that
 * fills on demand and is emptied when the view is destroyed.
 */
package com.GalneVio.features.account.badges.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.GalneVio.RNSTRewards.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.BadgesAdapter;
import unnamed.BadgesViewModel;
import unnamed.BaseFragment;
import unnamed.Event;
import unnamed.NavAction;
import unnamed.NavActionWithArgs;
import unnamed.ToolbarLogoHelper;
import unnamed.ViewUtils;

/**
 * Main fragment for displaying user badges
 */
public final class BadgesFragment extends BaseFragment {

    public static final int defaultIndex = 0;
    /**
     * Holds the root view inflated in onCreateView.
     */
    public View _v;
    /**
     * Maps a resource id to its view. It is created on first lookup and emptied by onDestroyView
     * and clearViewCache, so views from a destroyed hierarchy are never handed back.
     */
    public HashMap viewCache;
    public final Lazy viewModelLazy;

    public BadgesFragment() {
        // view model is created lazily from this fragment's store with the base fragment's factory
        final Function0<ViewModelProvider.Factory> factoryProducer = () -> BadgesFragment.this.getViewModelFactory();
        final Function0<BadgesFragment> ownerProducer = () -> BadgesFragment.this;
        final Function0<ViewModelStore> storeProducer = () -> ownerProducer.invoke().getViewModelStore();
        // The view model is built on the first getValue call and kept in this fragment's own
        // ViewModelStore, so it outlives the view and is shared by all three observers.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BadgesViewModel.class), storeProducer, factoryProducer);
    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observers are tied to the fragment's lifecycle, not the view's, so they can fire
        // while no view exists; getCachedView then returns null, which is why the hiding steps
        // below check for null.
        getViewModel().viewState.observe(
                this,
                new Observer<Object>() {
                    @Override
                    public final void onChanged(final Object t) {
                        final BadgesViewModel.ViewState.Screen viewToShowInt  =  (BadgesViewModel.ViewState.Screen) t;
                        Intrinsics.checkNotNullExpressionValue(viewToShowInt, "viewToShowInt");
                        // Hides all four views first, so after the switch only the chosen group is
                        // visible. INVISIBLE keeps their layout space.
                        final ListView badgeList = (ListView) BadgesFragment.this.getCachedView(R.id.badgeList);
                        if ( badgeList != null ) {
                            badgeList.setVisibility(View.INVISIBLE);
                        }
                        final View loadingData = BadgesFragment.this.getCachedView(R.id.include_loading_data);
                        if ( loadingData != null ) {
                            loadingData.setVisibility(View.INVISIBLE);
                        }
                        final View tryAgainLater = BadgesFragment.this.getCachedView(R.id.include_try_again_later);
                        if ( tryAgainLater != null ) {
                            tryAgainLater.setVisibility(View.INVISIBLE);
                        }
                        final TextView badgeListHead = (TextView) BadgesFragment.this.getCachedView(R.id.badgeListHead);
                        if ( badgeListHead != null ) {
                            badgeListHead.setVisibility(View.INVISIBLE);
                        }
                        // Ordinal 0 shows the loading view, 1 shows the header and the list
                        // together, and 2 shows the try-again view. Any other ordinal leaves all
                        // four hidden.
                        switch (viewToShowInt.ordinal()) {
                            case 0: {
                                final View loadingView = BadgesFragment.this.getCachedView(R.id.include_loading_data);
                                Intrinsics.checkNotNullExpressionValue(loadingView, "include_loading_data");
                                ViewUtils.show(loadingView, 0L, 1);
                                break;
                            }
                            case 1: {
                                final TextView headView = (TextView) BadgesFragment.this.getCachedView(R.id.badgeListHead);
                                Intrinsics.checkNotNullExpressionValue(headView, "badgeListHead");
                                ViewUtils.show(headView, 0L, 1);
                                final ListView listView = (ListView) BadgesFragment.this.getCachedView(R.id.badgeList);
                                Intrinsics.checkNotNullExpressionValue(listView, "badgeList");
                                ViewUtils.show(listView, 0L, 1);
                                break;
                            }
                            case 2: {
                                final View tryAgainView = BadgesFragment.this.getCachedView(R.id.include_try_again_later);
                                Intrinsics.checkNotNullExpressionValue(tryAgainView, "include_try_again_later");
                                ViewUtils.show(tryAgainView, 0L, 1);
                                break;
                            }
                        }
                    }
                }
        );

        getViewModel().navAction.observe(
                this,
                new Observer<Object>() {
                    @Override
                    public final void onChanged(final Object t) {
                        final Event navActionEvent  = (Event) t;
                        final NavAction navAction = (NavAction)navActionEvent.getContentIfNotHandled();
                        // A null content is ignored, and only NavActionWithArgs actions are
                        // navigated; other NavAction kinds are dropped here.
                        if ( navAction != null ) {
                            if ( navAction instanceof NavActionWithArgs ) {
                                BadgesFragment.this.getNavigator().navigate(
                                        BadgesFragment.this.getContext(), (NavActionWithArgs) navAction
                                );
                            }
                        }

                    }
                }
        );

        getViewModel().badgesLiveData.observe(
                this,
                new Observer<Object>() {
                    @Override
                    public final void onChanged(final Object t) {
                        final ArrayList badges  =  (ArrayList) t;
                        // A list that arrives while the fragment is not visible is skipped, not
                        // queued, so the list keeps its old adapter.
                        if ( BadgesFragment.this.isVisible() ) {

                            final ListView badgeList = (ListView) BadgesFragment.this.getCachedView(R.id.badgeList);
                            Intrinsics.checkNotNullExpressionValue(badgeList, "badgeList");
                            Intrinsics.checkNotNullExpressionValue(badges, "badges");
                            final Context contextOrThrow = BadgesFragment.this.getContextOrThrow();
                            // Each update builds a new adapter that replaces the old one, rather
                            // than changing the existing adapter's data.
                            badgeList.setAdapter(new BadgesAdapter(badges, contextOrThrow));
                        }

                    }
                }
        );
    }

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(
            @NotNull final LayoutInflater inflater,
            @androidx.annotation.Nullable final ViewGroup container,
            @androidx.annotation.Nullable final Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Runs the base fragment's hook before any view exists.
        this.onBeforeCreateView();
        final View view  =  inflater.inflate(
                R.layout.fragment_badge_list, container, false
        );
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026e_list, container, false)");
        this._v  =  view;
        if (this._v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_v");
        }
        return this._v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading state is set before the fetch starts, so the loading view shows on every
        // resume until a later state replaces it.
        final BadgesViewModel viewModel = getViewModel();
        viewModel.viewState.setValue(BadgesViewModel.ViewState.Screen.SHOW_LOADING);
        viewModel.rewardsRepository.getRewardsBadges();
    }


    @Override
    public void onViewCreated(
            @NotNull final View view,
            @androidx.annotation.Nullable final Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The logo is loaded here rather than in onCreateView because getCachedView needs getView,
        // which is only non-null once onCreateView has returned.
        final ToolbarLogoHelper bzLogo = getLogoHelper();
        final ImageView logo = (ImageView)this.getCachedView(R.id.bzLogo);
        Intrinsics.checkNotNullExpressionValue(logo, "bzLogo");
        bzLogo.loadLogo(logo);
    }

    public final BadgesViewModel getViewModel() {
        return  (BadgesViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * On a cache miss it searches the current view and stores the result, even when that result is
     * null. A null entry reads the same as a missing one, so an id absent from the layout is
     * searched again on every call. Once a view is found, later calls return it without searching.
     */
    @Override
    public View getCachedView(final int resId) {
        if (this.viewCache == null) {
            this.viewCache  =  new HashMap();
        }
        View result  =  (View) this.viewCache.get(resId);
        if ( result == null ) {
            final View view  =  this.getView();
            // There is no view before onCreateView returns or after onDestroyView, so null is
            // returned without touching the cache.
            if ( view == null ) {
                return null;
            }
            result  =  view.findViewById(resId);
            this.viewCache.put(resId, result);
        }
        return result;
    }


}
