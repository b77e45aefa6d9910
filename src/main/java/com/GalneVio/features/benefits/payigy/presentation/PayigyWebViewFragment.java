/*
 * Shows a single sign-on page in a web view. In onCreate it decodes a JSON string from the
 * navigation arguments into the dependencies field. onViewCreated then seeds the view model's
 * ssoData with those dependencies, so onViewCreated must run after onCreate. Each ssoData value
 * builds a page with a hidden form and a spinner, and the page posts itself to the SSO URI.
 * contentLoaded switches the screen between the loading view and the web view, and one-shot events
 * send SharedAction values to the action handler. All view lookups go through viewCache, which is
 * cleared when the view is destroyed.
 */
package com.GalneVio.features.benefits.payigy.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;

import com.GalneVio.RNSTRewards.R;
import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.BaseFragment;
import unnamed.NavAction;
import unnamed.PayigyDependencies;
import unnamed.PayigySsoData;
import unnamed.PayigyViewModel;
import unnamed.PayigyViewModelDependencies;
import unnamed.PayigyWebViewArgs;
import unnamed.PayigyWebViewClient;
import unnamed.SharedAction;
import unnamed.SingleEvent;
import unnamed.StringUtils;
import unnamed.ViewModelFactory;

public final class PayigyWebViewFragment extends BaseFragment {

  public static final PayigyCompanion Companion = new PayigyCompanion(null);
  /**
   * Built in the constructor but resolved on the first getViewModel call, using the factory from
   * getViewModelFactory.
   */
  public final Lazy viewModel;
  /**
   * Reads PayigyWebViewArgs lazily through the ArgsProvider; its dependencies field is a JSON
   * string, not an object.
   */
  public final NavArgsLazy navArgs;
  /**
   * Maps view ids to found views. It is null until the first findCachedViewById call and is
   * emptied whenever the view is destroyed.
   */
  public HashMap viewCache;
  /**
   * Stays null until onCreate runs; reading it in onViewCreated while null throws
   * UninitializedPropertyAccessException.
   */
  public PayigyDependencies dependencies;

  public final PayigyViewModel getViewModel() {
    return (PayigyViewModel) this.viewModel.getValue();
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Gson returns null for a null JSON string, and the check on the next line then throws instead
    // of storing null.
    Object obj = (new Gson()).fromJson(((PayigyWebViewArgs) this.navArgs.getValue()).dependencies, PayigyDependencies.class);
    Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJson(args.dep\u2026Dependencies::class.java)");
    this.dependencies = (PayigyDependencies) obj;
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.beforeCreateView();
    return inflater.inflate(R.layout.fragment_basic_webview, container, false);
  }

  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the cached views here keeps the old view tree from being reused when the view is
    // created again.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ComponentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    OnBackPressedDispatcher backPressedDispatcher = activity.getOnBackPressedDispatcher();
    Intrinsics.checkNotNullExpressionValue(backPressedDispatcher, "requireActivity().onBackPressedDispatcher");

    // Back presses navigate inside the web view history while possible
    final class BackPressHandler extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
      BackPressHandler() {
        super(1);
      }

      @Override
      public Unit invoke(OnBackPressedCallback it) {
        Intrinsics.checkNotNullParameter(it, "$receiver");
        // When the web view has no history, the press goes on to the screen behind.
        if (((WebView) findCachedViewById(R.id.webView1)).canGoBack()) {
          ((WebView) findCachedViewById(R.id.webView1)).goBack();
        } else {
          // The callback must be disabled before the press is dispatched again; while enabled, the
          // dispatcher would hand the press straight back to this handler and loop.
          it.setEnabled(false);
          backPressedDispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
      }
    }
    // The fragment is the lifecycle owner and the callback starts enabled, so back presses reach
    // it as long as the fragment is at least started.
    OnBackPressedDispatcherKt.addCallback(backPressedDispatcher, this, true, new BackPressHandler());
    PayigyViewModel model = this.getViewModel();
    PayigyDependencies current = this.dependencies;
    if (current == null) {
      // Ends the method when onCreate never decoded the arguments; none of the observers below are
      // attached.
      Intrinsics.throwUninitializedPropertyAccessException("dependencies");
      throw null;
    } else {
      PayigySsoData ssoData = current.ssoData;
      PayigyViewModelDependencies dep = new PayigyViewModelDependencies(ssoData);
      Intrinsics.checkNotNullParameter(dep, "dep");
      // The view model gets its dependencies directly, and ssoData is set before it is observed,
      // so the observer receives this value once the view lifecycle becomes active.
      model.dependencies = dep;
      model.ssoData.setValue(dep.ssoData);
      // Observing with the view lifecycle owner detaches the observer in onDestroyView, so it
      // never touches a destroyed web view.
      this.getViewModel().ssoData.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
        @Override
        public final void onChanged(Object value) {
          PayigySsoData param = (PayigySsoData) value;
          PayigyWebViewFragment fragment = PayigyWebViewFragment.this;
          Intrinsics.checkNotNullExpressionValue(param, "it");

          try {
            WebView webView = (WebView) fragment.findCachedViewById(R.id.webView1);
            // The client is attached before the page loads, so its callbacks also cover this first
            // load.
            webView.setWebViewClient(new PayigyWebViewClient(fragment));
            WebSettings settings = webView.getSettings();
            // JavaScript is needed because the body's onload handler submits the form; with it
            // off, the spinner would never be replaced.
            settings.setJavaScriptEnabled(true);
            // Without the cache, the SSO response is always fetched
            // from the network.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDomStorageEnabled(true);
            // Auto-submitting form that posts the SAML value to the SSO endpoint
            StringBuilder builder = (new StringBuilder()).append("<!DOCTYPE html>\n<html>\n<head>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<style>\nbody {text-align: center;display: flex;align-items: center;justify-content: center}\n.loader {\n  border: 8px solid #f3f3f3;\n  border-radius: 50%;\n  border-top: 8px solid #000000;\n  width: 60px;\n  height: 60px;\n  margin-top: 200px;\n  -webkit-animation: spin 2s linear infinite; /* Safari */\n  animation: spin 2s linear infinite;\n}\n\n/* Safari */\n@-webkit-keyframes spin {\n  0% { -webkit-transform: rotate(0deg); }\n  100% { -webkit-transform: rotate(360deg); }\n}\n\n@keyframes spin {\n  0% { transform: rotate(0deg); }\n  100% { transform: rotate(360deg); }\n}\n</style>\n</head>\n<body onload='document.frm1.submit()'><form action=\"");
            String part = param.getSsoUri();
            builder = builder.append(part).append("\" method='post' name='frm1'>  <input type='hidden' name=\"");
            part = param.getSamlKey();
            builder = builder.append(part).append("\" value=\"");
            part = param.getSamlValue();
            builder = builder.append(part).append("\"><br></form>\t<div class=\"loader\"></div>\n</body>\n</html>\n");
            // For SSO URI U, key K and value V, the page holds a form with action "U" and method
            // post, plus a hidden input with name "K" and value "V". The page is loaded with U as
            // its base URL.
            String htmlCodeWithSaml = builder.toString();
            ((WebView) fragment.findCachedViewById(R.id.webView1)).loadDataWithBaseURL(param.getSsoUri(), htmlCodeWithSaml, "text/html", "UTF-8", (String) null);
          } catch (Throwable error) {
            // Any failure while setting up or loading the web view is passed to the shared error
            // reporter instead of escaping the observer.
            StringUtils.reportError(fragment.getActionHandler(), fragment.getContext(), error);
          }

        }
      });
      this.getViewModel().contentLoaded.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
        @Override
        public final void onChanged(Object value) {
          Boolean show = (Boolean) value;
          View loadingView = PayigyWebViewFragment.this.findCachedViewById(R.id.include_loading_data);
          Intrinsics.checkNotNullExpressionValue(loadingView, "include_loading_data");
          // A null Boolean posted to contentLoaded throws a NullPointerException here, before
          // either visibility changes.
          Intrinsics.checkNotNullExpressionValue(show, "it");
          // The loader and the web view always take opposite states,
          // so true shows only the page.
          loadingView.setVisibility(show ? View.GONE : View.VISIBLE);
          WebView webView = (WebView) PayigyWebViewFragment.this.findCachedViewById(R.id.webView1);
          Intrinsics.checkNotNullExpressionValue(webView, "webView1");
          webView.setVisibility(!show ? View.GONE : View.VISIBLE);
        }
      });
      this.getViewModel().events.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
        @Override
        public final void onChanged(Object value) {
          // A null result is ignored. Non-null events of any type other than SharedAction are also
          // dropped on this screen.
          NavAction ev = (NavAction) ((SingleEvent) value).getContentIfNotHandled();
          if (ev != null) {
            if (ev instanceof SharedAction) {
              PayigyWebViewFragment fragment = PayigyWebViewFragment.this;
              fragment.getActionHandler().handle(fragment.getContext(), (SharedAction) ev);
            }

          }
        }
      });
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
   * Only sets up the two lazies: the view model factory and the arguments are not touched until
   * first use.
   */
  public PayigyWebViewFragment() {
    final class FactoryProducer extends Lambda<ViewModelFactory> implements Function0<ViewModelFactory> {
      FactoryProducer() {
        super(0);
      }

      @Override
      public final ViewModelFactory invoke() {
        return PayigyWebViewFragment.this.getViewModelFactory();
      }
    }
    FactoryProducer activityProvider$iv = new FactoryProducer();
    PayigyWebViewFragment$OwnerProvider ownerProducer$iv = new PayigyWebViewFragment$OwnerProvider(this);
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PayigyViewModel.class), new PayigyWebViewFragment$StoreProvider(ownerProducer$iv), activityProvider$iv);
    this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PayigyWebViewArgs.class), new PayigyWebViewFragment$ArgsProvider(this));
  }

  public static final class PayigyCompanion {

    public PayigyCompanion(DefaultConstructorMarker $constructor_marker) {
    }
  }
}
