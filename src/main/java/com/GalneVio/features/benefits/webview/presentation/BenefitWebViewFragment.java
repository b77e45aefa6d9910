/*
 * Shows a benefit's CMS page in a web view beneath a branded header. onCreate decodes the JSON
 * navigation argument into dependencies. onViewCreated gives the view model the benefit type and
 * CMS key, asks the repository for the CMS, and attaches three observers. pageState goes to
 * showLoadState, which makes one of the loading, content and error views visible. cms loads the
 * HTML or forces the error state. Events go to handleEvent, which routes shared actions, tile
 * navigation and web links. The header images are set last, from the dependencies and branding.
 */
package com.GalneVio.features.benefits.webview.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.GalneVio.RNSTRewards.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.BaseFragment;
import unnamed.BenefitCms;
import unnamed.BenefitType;
import unnamed.BenefitWebData;
import unnamed.BenefitWebViewArgs;
import unnamed.BenefitWebViewClient;
import unnamed.BenefitWebViewDirections;
import unnamed.BenefitWebViewModel;
import unnamed.BenefitWebViewModelDependencies;
import unnamed.Branding;
import unnamed.CollectionUtils;
import unnamed.ImageKind;
import unnamed.NavAction;
import unnamed.SharedAction;
import unnamed.SingleEvent;
import unnamed.StringUtils;
import unnamed.TileAction;
import unnamed.ViewModelFactory;
import unnamed.WebLinkAction;

public final class BenefitWebViewFragment extends BaseFragment {

  public static final BenefitCompanion Companion = new BenefitCompanion(null);
  /**
   * Resolved on the first getViewModel call through the factory returned by getViewModelFactory.
   */
  public final Lazy viewModel;
  public final NavArgsLazy navArgs;
  /**
   * Maps view ids to found views; null until the first lookup and emptied when the view is
   * destroyed.
   */
  public HashMap viewCache;
  /**
   * Set only in onCreate; every read below repeats the null check and throws if the field is still
   * unset.
   */
  public BenefitWebData dependencies;

  public final BenefitWebViewModel getViewModel() {
    return (BenefitWebViewModel) this.viewModel.getValue();
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A null dependencies string makes Gson return null, which the following check rejects with an
    // exception.
    Object obj = (new Gson()).fromJson(((BenefitWebViewArgs) this.navArgs.getValue()).dependencies, BenefitWebData.class);
    Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJson(args.dep\u2026Dependencies::class.java)");
    this.dependencies = (BenefitWebData) obj;
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.beforeCreateView();
    return inflater.inflate(R.layout.fragment_benefits_webview, container, false);
  }

  public void onDestroyView() {
    super.onDestroyView();
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    BenefitWebViewModel model = this.getViewModel();
    BenefitWebData data = this.dependencies;
    if (data == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dependencies");
      throw null;
    } else {
      BenefitType benefitType = data.benefitType;
      data = this.dependencies;
      if (data == null) {
        Intrinsics.throwUninitializedPropertyAccessException("dependencies");
        throw null;
      } else {
        String cmsKey = data.cmsKey;
        BenefitWebViewModelDependencies dep = new BenefitWebViewModelDependencies(benefitType, cmsKey);
        Intrinsics.checkNotNullParameter(dep, "dep");
        // The dependencies are set before the repository request and before any observer is
        // attached, so observers receive the latest values once the view lifecycle is active.
        model.dependencies = dep;
        // The value returned by this call is not used here.
        model.repository.getBenefitCms(dep.cmsKey);
        this.getViewModel().pageState.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
          @Override
          public final void onChanged(Object value) {
            BenefitWebViewModel.PageState.Status state = (BenefitWebViewModel.PageState.Status) value;
            BenefitWebViewFragment fragment = BenefitWebViewFragment.this;
            // A null status posted to pageState fails this check before any visibility changes.
            Intrinsics.checkNotNullExpressionValue(state, "it");
            BenefitWebViewFragment.showLoadState(fragment, state);
          }
        });
        this.getViewModel().cms.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
          @Override
          public final void onChanged(Object value) {
            final BenefitCms cms = (BenefitCms) value;
            // An invalid CMS never reaches the web view and switches the screen to the error view
            // instead.
            if (cms.isValid()) {
              BenefitWebViewFragment fragment = BenefitWebViewFragment.this;
              String url = cms.getUrl();
              final String html = cms.getHtml();

              // A null HTML body is loaded as an empty string, and the CMS URL serves as the base
              // for relative links in the page.
              try {
                ((WebView) fragment.findCachedViewById(R.id.webView1)).loadDataWithBaseURL(url, html == null ? "" : html, "text/html", "UTF-8", (String) null);
                WebView webView = (WebView) fragment.findCachedViewById(R.id.webView1);
                Intrinsics.checkNotNullExpressionValue(webView, "webView1");
                webView.setWebViewClient(new BenefitWebViewClient(fragment));
              } catch (Throwable error) {
                // Load or setup failures are reported through the shared error reporter rather
                // than escaping the observer.
                StringUtils.reportError(fragment.getActionHandler(), fragment.getContext(), error);
              }

            } else {
              BenefitWebViewFragment.showLoadState(BenefitWebViewFragment.this, BenefitWebViewModel.PageState.Status.SHOW_ERROR);
            }
          }
        });
        this.getViewModel().events.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
          @Override
          public final void onChanged(Object value) {
            // Only a non-null event is handed to handleEvent; a null result is skipped.
            NavAction event = (NavAction) ((SingleEvent) value).getContentIfNotHandled();
            if (event != null) {
              BenefitWebViewFragment.handleEvent(BenefitWebViewFragment.this, event);
            }
          }
        });
        ((ImageView) this.findCachedViewById(R.id.imageViewCircleTop)).setColorFilter(this.getBranding().getPrimaryColor());
        // The circle above is tinted with the brand's primary color before the banner resource id
        // from dependencies is applied.
        ImageView bannerView = (ImageView) this.findCachedViewById(R.id.imageViewBanner);
        data = this.dependencies;
        if (data == null) {
          Intrinsics.throwUninitializedPropertyAccessException("dependencies");
          throw null;
        } else {
          bannerView.setImageResource(data.bannerRes);
          // Picasso.get returns the shared image loader instance.
          Picasso imageLoader = Picasso.get();
          data = this.dependencies;
          if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dependencies");
            throw null;
          } else {
            String iconUrl = data.iconUrl;
            ImageKind iconKind = ImageKind.REWARDS_BADGE;
            boolean useDefaultIcon;
            // Both null and "" set useDefaultIcon to true; any non-empty string, even an
            // unreachable URL, keeps the given icon.
            if (iconUrl != null && iconUrl.length() != 0) {
              useDefaultIcon = false;
            } else {
              useDefaultIcon = true;
            }

            // Missing icon URL falls back to the default merchant logo
            if (useDefaultIcon) {
              if (iconKind != null) {
                iconKind.ordinal();
              }

              iconUrl = "https://cdn.example/Images/DefaultMerchantLogo/dollar.png";
            }

            // No callback is passed, so a failed icon load is not reported.
            imageLoader.load(iconUrl).into((ImageView) this.findCachedViewById(R.id.imageViewIconTop), null);
            Branding branding = this.getBranding();
            ImageView logoView = (ImageView) this.findCachedViewById(R.id.bzLogo);
            Intrinsics.checkNotNullExpressionValue(logoView, "bzLogo");
            // The brand logo is drawn into bzLogo through Branding.
            branding.applyLogo(logoView);
          }
        }
      }
    }
  }

  /**
   * Routes one event. SharedAction goes to the action handler, and WebLinkAction opens its URL. A
   * TileAction navigates only when its navId matches one of two destinations. Any other navId, and
   * any other event type, does nothing. For both destinations, fragmentDependencies is serialized
   * to a JSON string with Gson, the same form PayigyWebViewFragment decodes with Gson in onCreate.
   */
  public static final void handleEvent(BenefitWebViewFragment $this, NavAction event) {

    if (event instanceof SharedAction) {
      $this.getActionHandler().handle($this.getContext(), (SharedAction) event);
    } else {
      TileAction tileAction;
      Integer navIdTarget;
      if (event instanceof TileAction) {
        tileAction = (TileAction) event;
        navIdTarget = tileAction.navId;
        // A null navId fails both comparisons, so the tile is ignored.
        if (navIdTarget != null && navIdTarget == R.id.nav_fragment_health_provider_list) {
          Intrinsics.checkNotNullParameter($this, "$this$findNavController");
          NavController navController = NavHostFragment.findNavController($this);
          Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
          Context paramContext = $this.requireContext();
          Intrinsics.checkNotNullExpressionValue(paramContext, "requireContext()");
          // The tile title is required; a null title fails the check below before navigation.
          String providerListTitle = tileAction.title;
          Gson gson = new Gson();
          String dependenciesJson = gson.toJson(tileAction.fragmentDependencies);
          Intrinsics.checkNotNullExpressionValue(dependenciesJson, "Gson().toJson(parameters.fragmentDependencies)");
          Intrinsics.checkNotNullParameter(providerListTitle, "title");
          Intrinsics.checkNotNullParameter(dependenciesJson, "dependencies");
          CollectionUtils.navigateSafely(navController, paramContext, new BenefitWebViewDirections.ToHealthProviderList(providerListTitle, dependenciesJson));
        }

        // This is a separate if rather than else-if, but a navId can equal only one of the two
        // ids.
        if (navIdTarget != null && navIdTarget == R.id.nav_fragment_payigy_web) {
          Intrinsics.checkNotNullParameter($this, "$this$findNavController");
          NavController navController = NavHostFragment.findNavController($this);
          Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
          Context paramContext = $this.requireContext();
          Intrinsics.checkNotNullExpressionValue(paramContext, "requireContext()");
          Gson gson = new Gson();
          String dependenciesJson = gson.toJson(tileAction.fragmentDependencies);
          Intrinsics.checkNotNullExpressionValue(dependenciesJson, "Gson().toJson(parameters.fragmentDependencies)");
          Intrinsics.checkNotNullParameter(dependenciesJson, "dependencies");
          CollectionUtils.navigateSafely(navController, paramContext, new BenefitWebViewDirections.ToPayigyWeb(dependenciesJson));
        }
      } else if (event instanceof WebLinkAction) {
        $this.openWebLink(((WebLinkAction) event).url);
      }

    }
  }

  /**
   * Sets the loading, error and web views to INVISIBLE, so they keep their layout space, then
   * shows the one matching state. A view that cannot be found, for example after the view is
   * destroyed, is skipped. Any ordinal above 2 leaves all three hidden.
   */
  public static final void showLoadState(BenefitWebViewFragment $this, BenefitWebViewModel.PageState.Status state) {
    View loadingView = $this.findCachedViewById(R.id.include_loading_data);
    if (loadingView != null) {
      loadingView.setVisibility(View.INVISIBLE);
    }

    View errorView = $this.findCachedViewById(R.id.include_try_again_later);
    if (errorView != null) {
      errorView.setVisibility(View.INVISIBLE);
    }

    WebView webView = (WebView) $this.findCachedViewById(R.id.webView1);
    if (webView != null) {
      webView.setVisibility(View.INVISIBLE);
    }

    // Ordinals: 0 = loading, 1 = content, 2 = error
    int ordinal = state.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        // For example, ordinal 2 leaves only include_try_again_later visible and the other two
        // invisible.
        if (ordinal == 2) {
          View shownError = $this.findCachedViewById(R.id.include_try_again_later);
          if (shownError != null) {
            shownError.setVisibility(View.VISIBLE);
          }
        }
      } else {
        WebView shownWebView = (WebView) $this.findCachedViewById(R.id.webView1);
        if (shownWebView != null) {
          shownWebView.setVisibility(View.VISIBLE);
        }
      }
    } else {
      View shownLoading = $this.findCachedViewById(R.id.include_loading_data);
      if (shownLoading != null) {
        shownLoading.setVisibility(View.VISIBLE);
      }
    }

  }

  /**
   * Throws UninitializedPropertyAccessException when called before onCreate has set dependencies.
   */
  public final BenefitWebData getDependencies() {
    BenefitWebData current = this.dependencies;
    if (current != null) {
      return current;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("dependencies");
      throw null;
    }
  }

  @Override
  public void clearFindViewByIdCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  @Override
  public View findCachedViewById(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View cached = (View) this.viewCache.get(viewId);
    if (cached == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      cached = root.findViewById(viewId);
      this.viewCache.put(viewId, cached);
    }

    return cached;
  }

  /**
   * Only sets up the lazy view model and arguments; neither is resolved until first accessed.
   */
  public BenefitWebViewFragment() {
    final class FactoryProducer extends Lambda<ViewModelFactory> implements Function0<ViewModelFactory> {
      FactoryProducer() {
        super(0);
      }

      @Override
      public final ViewModelFactory invoke() {
        return BenefitWebViewFragment.this.getViewModelFactory();
      }
    }
    FactoryProducer activityProvider$iv = new FactoryProducer();
    BenefitWebViewFragment$OwnerProvider ownerProducer$iv = new BenefitWebViewFragment$OwnerProvider(this);
    // The view model store comes from StoreProvider around the owner producer, and the factory
    // comes from getViewModelFactory.
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BenefitWebViewModel.class), new BenefitWebViewFragment$StoreProvider(ownerProducer$iv), activityProvider$iv);
    this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(BenefitWebViewArgs.class), new BenefitWebViewFragment$ArgsProvider(this));
  }

  public static final class BenefitCompanion {

    public BenefitCompanion(DefaultConstructorMarker $constructor_marker) {
    }
  }

}
