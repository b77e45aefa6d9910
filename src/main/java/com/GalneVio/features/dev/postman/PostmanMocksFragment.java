/*
 * Shows a developer screen that lists mock entries and lets the user change or reset them. The
 * constructor sets up a view model that is created on first use. onCreate checks access, registers
 * three observers and builds the adapter, and onViewCreated later attaches that adapter to the
 * list, so onCreate must run first. The viewToShow observer switches between the loading, list and
 * try-again panels, listItems feeds the adapter, and navigationEvents handles one-shot navigation
 * or list refreshes. updateMockItem saves a changed entry to shared preferences as JSON and copies
 * it into the shown list, while the reset button deletes that JSON and reloads the defaults.
 */
package com.GalneVio.features.dev.postman;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GalneVio.RNSTRewards.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.BaseFragment;
import unnamed.Event;
import unnamed.LogoLoader;
import unnamed.NavAction;
import unnamed.PostmanMock;
import unnamed.PostmanMocksAdapter;
import unnamed.PostmanMocksRepository;
import unnamed.PostmanMocksViewModel;
import unnamed.RefreshListAction;
import unnamed.ScreenNavAction;
import unnamed.StringUtils;

public final class PostmanMocksFragment extends BaseFragment implements View.OnClickListener {
    public static final PostmanMocksCompanion Companion = new PostmanMocksCompanion(null);
    /**
     * Assigned at the end of onCreate; every reader throws an uninitialized-property error while
     * it is still null.
     */
    public PostmanMocksAdapter postmanMocksAdapter;
    /**
     * Resolved on the first getValue(), using the factory from getViewModelFactory and the store
     * owner built from this fragment.
     */
    public final Lazy viewModel;
    /**
     * Maps view ids to views found in the current layout; filled by findCachedViewById and emptied
     * in onDestroyView so views from a destroyed layout are not handed out.
     */
    public HashMap viewCache;

    public PostmanMocksFragment() {
        // Delays the call to getViewModelFactory until the lazy view model is first read, not when
        // the fragment is constructed.
        final class PostmanMocksFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return PostmanMocksFragment.this.getViewModelFactory();
            }

            public PostmanMocksFactoryProvider() {
                super(0);
            }
        }
        PostmanMocksFactoryProvider factoryProvider = new PostmanMocksFactoryProvider();
        PostmanMocksOwnerFactory ownerFactory = new PostmanMocksOwnerFactory(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostmanMocksViewModel.class), new PostmanMocksStoreOwnerProvider(ownerFactory), factoryProvider);
    }

    public static final class PostmanMocksCompanion {
        public PostmanMocksCompanion(DefaultConstructorMarker constructorMarker) {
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

        // A cached null counts as a miss, so an id that findViewById could not find is looked up
        // again on the next call.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before onCreateView or after the view is gone this returns null and caches nothing,
            // so callers that null-check just skip the view.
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

    public final PostmanMocksViewModel getViewModel() {
        return (PostmanMocksViewModel)this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // Throws unless the compared identifier equals one of the two switcher names, ignoring
        // case; the observers and the adapter are set up only when the check passes.
        if (!StringsKt.equals("com.example.memberapp", "com.example.DevSwitcher", true)
                && !StringsKt.equals("com.example.memberapp", "com.example.ProdSwitcher", true)) {
            // sneakyThrow lets the checked Exception leave onCreate even though it declares no
            // throws clause.
            throw sneakyThrow(new Exception("Access Denied. Build Config and/or App Version Not Permitted to access this feature"));
        } else {
            this.getViewModel().viewToShow.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    Integer viewToShowInt = (Integer) o;
                    PostmanMocksFragment fragment = PostmanMocksFragment.this;
                    // Throws if the LiveData delivers null instead of an Integer.
                    Intrinsics.checkNotNullExpressionValue(viewToShowInt, "viewToShowInt");
                    int viewToShow = viewToShowInt;
                    // All four views are hidden first, so each case below only turns on its own
                    // views.
                    View loadingView = fragment.findCachedViewById(R.id.include_loading_data);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.INVISIBLE);
                    }

                    View tryAgainView = fragment.findCachedViewById(R.id.include_try_again_later);
                    if (tryAgainView != null) {
                        tryAgainView.setVisibility(View.INVISIBLE);
                    }

                    RecyclerView settingsList = (RecyclerView)fragment.findCachedViewById(R.id.postmanMockSettingsList);
                    if (settingsList != null) {
                        settingsList.setVisibility(View.INVISIBLE);
                    }

                    Button resetButton = (Button)fragment.findCachedViewById(R.id.buttonResetAll);
                    if (resetButton != null) {
                        resetButton.setVisibility(View.INVISIBLE);
                    }

                    // 0 shows the loading panel and reset button, 1 the list and reset button, 2
                    // the try-again panel with reset hidden; for example 1 leaves loading and
                    // try-again invisible and shows the list.
                    switch(viewToShow) {
                        case 0:
                            loadingView = fragment.findCachedViewById(R.id.include_loading_data);
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                            }

                            resetButton = (Button)fragment.findCachedViewById(R.id.buttonResetAll);
                            if (resetButton != null) {
                                resetButton.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 1:
                            settingsList = (RecyclerView)fragment.findCachedViewById(R.id.postmanMockSettingsList);
                            if (settingsList != null) {
                                settingsList.setVisibility(View.VISIBLE);
                            }

                            resetButton = (Button)fragment.findCachedViewById(R.id.buttonResetAll);
                            if (resetButton != null) {
                                resetButton.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2:
                            resetButton = (Button)fragment.findCachedViewById(R.id.buttonResetAll);
                            if (resetButton != null) {
                                resetButton.setVisibility(View.INVISIBLE);
                            }

                            tryAgainView = fragment.findCachedViewById(R.id.include_try_again_later);
                            if (tryAgainView != null) {
                                tryAgainView.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Any other value leaves all four views hidden and only records an
                        // AssertionError with the crash reporter, without throwing.
                        default:
                            String reason = viewToShow + " was not an acceptable value for showView";
                            Intrinsics.checkNotNullParameter(reason, "reason");
                            AssertionError error = new AssertionError(reason);
                            FirebaseCrashlytics.getInstance().recordException(error);
                    }
                }
            });
            PostmanMocksViewModel mocksViewModel = this.getViewModel();
            Objects.requireNonNull(mocksViewModel);
            StringUtils.builder("PostmanMocks ListItems: ").append(mocksViewModel.listItems).toString();
            Intrinsics.checkNotNullParameter("PostmanMocksVm", "tag");
            // Replaces the adapter's whole item list and redraws it. The adapter is built later in
            // this same onCreate, but LiveData only delivers to an owner that is at least started,
            // so the adapter exists by then.
            mocksViewModel.listItems.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    List items = (List) o;
                    PostmanMocksAdapter adapter = PostmanMocksFragment.this.postmanMocksAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("postmanMocksAdapter");
                        throw null;
                    }

                    Intrinsics.checkNotNullExpressionValue(items, "items");
                    Intrinsics.checkNotNullParameter(items, "items");
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }
            });
            this.getViewModel().navigationEvents.observe(this, new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    // Each Event is read through getContentIfNotHandled; a null result means
                    // nothing is done.
                    NavAction navAction = (NavAction)((Event) o).getContentIfNotHandled();
                    if (navAction != null) {
                        PostmanMocksFragment fragment = PostmanMocksFragment.this;
                        Objects.requireNonNull(fragment);
                        if (navAction instanceof ScreenNavAction) {
                            fragment.getNavHelper().navigate(fragment.getContext(), (ScreenNavAction)navAction);
                        } else if (navAction instanceof RefreshListAction) {
                            RecyclerView.Adapter adapter = fragment.postmanMocksAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("postmanMocksAdapter");
                                throw null;
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            });
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Built after the observers are registered; the adapter gets this fragment as its
            // second argument.
            this.postmanMocksAdapter = new PostmanMocksAdapter(context, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.prepareView();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_postman_mocks_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes a recreated view look up its views again instead of reusing the
        // old ones.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Needs getView() to be set, which holds here because onCreateView has already returned
        // the inflated layout.
        RecyclerView settingsList = (RecyclerView)this.findCachedViewById(R.id.postmanMockSettingsList);
        PostmanMocksAdapter adapter = this.postmanMocksAdapter;
        // Reached only if onCreate ended before it built the adapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postmanMocksAdapter");
            throw null;
        }

        settingsList.setAdapter(adapter);
        // The list's size is treated as not depending on its contents, so item changes do not
        // trigger a new layout pass of the RecyclerView itself.
        settingsList.setHasFixedSize(true);
        Context context = settingsList.getContext();
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        ((Button)this.findCachedViewById(R.id.buttonResetAll)).setOnClickListener(this);
        ((RecyclerView)this.findCachedViewById(R.id.postmanMockSettingsList)).addItemDecoration(new DividerItemDecoration(((RecyclerView)this.findCachedViewById(R.id.postmanMockSettingsList)).getContext(), DividerItemDecoration.VERTICAL));
        LogoLoader logoLoader = this.getLogoLoader();
        ImageView logo = (ImageView)this.findCachedViewById(R.id.bzLogo);
        Intrinsics.checkNotNullExpressionValue(logo, "bzLogo");
        logoLoader.load(logo);
    }

    /**
     * Entries are keyed by method name, so an item with an existing method name replaces the
     * stored one. The whole map is then saved as Gson JSON under one preferences key with apply,
     * which writes in the background.
     */
    public final void updateMockItem(PostmanMock item) {
        Intrinsics.checkNotNullParameter(item, "item");
        PostmanMocksViewModel mocksViewModel = this.getViewModel();
        Objects.requireNonNull(mocksViewModel);
        Intrinsics.checkNotNullParameter(item, "item");
        PostmanMocksRepository repository = mocksViewModel.repository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(item, "postmanMock");
        repository.mocks.getMap().put(item.getMethodName(), item);
        repository.prefs.edit().putString("POSTMAN_MOCKS_PREFS_KEY", new Gson().toJson(repository.mocks)).apply();
        // Finds the first shown entry with the same method name and copies the response name and
        // active flag into it in place, without re-posting the LiveData or notifying the adapter.
        List<PostmanMock> items = (List<PostmanMock>) mocksViewModel.listItems.getValue();
        PostmanMock match = null;
        // With no list posted yet, only the stored map is updated.
        if (items != null) {
            for (PostmanMock candidate : items) {
                if (Intrinsics.areEqual(candidate.getMethodName(), item.getMethodName())) {
                    match = candidate;
                    break;
                }
            }
        }

        if (match != null) {
            match.setMockResponseName(item.getMockResponseName());
            match.setActive(item.isActive());
        }
    }

    @Override
    public void onClick(View view) {
        // Only a click on the reset button does anything; any other view is ignored.
        if (Intrinsics.areEqual(view, (Button)this.findCachedViewById(R.id.buttonResetAll))) {
            PostmanMocksViewModel mocksViewModel = this.getViewModel();
            PostmanMocksRepository repository = mocksViewModel.repository;
            // The saved key is removed before the in-memory map is replaced by loadDefaultMocks,
            // so the defaults stay the current state until updateMockItem saves again.
            repository.prefs.edit().remove("POSTMAN_MOCKS_PREFS_KEY").apply();
            repository.mocks.setMap(repository.loadDefaultMocks());
            // On the main thread each setValue reaches active observers at once, so the loading
            // panel shows during this call, then the reloaded list replaces the adapter items,
            // then status 1 shows the list.
            mocksViewModel.viewToShow.setValue(0);
            mocksViewModel.listItems.setValue(mocksViewModel.repository.getMockList());
            mocksViewModel.viewToShow.setValue(1);
        }

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the given Throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
