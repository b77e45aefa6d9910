/*
 * Runs a reset-password screen: the email box is prefilled from the navigation arguments. A submit
 * click checks the address against Android's email pattern. A valid address sets the view model's
 * loading flag and sends a reset request through its auth service; an invalid one posts an alert
 * event instead. Three observers tied to the view lifecycle turn view model state into UI: loading
 * toggles the button and spinner, page content fills the button, title and subtitle, and
 * navigation events show an alert or pop the back stack. Views are found through an id cache that
 * is emptied when the view is destroyed.
 */
package com.GalneVio.features.unauthenticated.forgotPassword;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.GalneVio.RNSTRewards.R;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.AlertAction;
import unnamed.AlertMessage;
import unnamed.BaseFragment;
import unnamed.ForgotPasswordArgs;
import unnamed.ForgotPasswordViewModel;
import unnamed.NavAction;
import unnamed.NavigateAction;
import unnamed.PageContent;
import unnamed.ResetPasswordRequest;
import unnamed.SingleEvent;
import unnamed.ViewModelFactory;

public final class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {
   /**
    * Carries no members; the navigation observer only reads it into a local.
    */
   public static final ForgotPasswordFragment.Companion Companion = new ForgotPasswordFragment.Companion(null);
   /**
    * Built by createViewModelLazy, so the view model is created or fetched on the first
    * getViewModel() call, not during construction.
    */
   public final Lazy viewModel$delegate;
   /**
    * Reads ForgotPasswordArgs from the bundle given by ArgumentsProducer on the first getValue(),
    * which onViewCreated does.
    */
   public final NavArgsLazy navArgs$delegate;
   public View rootView;
   /**
    * Maps view ids to found views; created by the first findCachedView call, so it is null until
    * then.
    */
   public HashMap viewCache;

   public ForgotPasswordFragment() {
      super();
      // Defers getViewModelFactory() until the lazy delegate resolves, which is after the fragment
      // is attached rather than inside the constructor.
      final class ViewModelFactoryProducer extends Lambda<ViewModelFactory> implements Function0<ViewModelFactory> {
         @Override
         public final ViewModelFactory invoke() {
            return ForgotPasswordFragment.this.getViewModelFactory();
         }

         public ViewModelFactoryProducer() {
            super(0);
         }
      }
      ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class), new ViewModelStoreProducer(new OwnerProducer(this)), factoryProducer);
      this.navArgs$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ForgotPasswordArgs.class), new ArgumentsProducer(this));
   }

   @Override
   public boolean isToolbarVisible() {
      return false;
   }

   @Override
   public boolean isNavigationDrawerEnabled() {
      return false;
   }

   public final ForgotPasswordViewModel getViewModel() {
      return (ForgotPasswordViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.prepareView();
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
      this.rootView = view;
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // findCachedView returns a cached view without checking that it belongs to the current root,
      // so without this a recreated view would get the old, destroyed views.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Observers bound to the view lifecycle are removed when the view is destroyed, so re-adding
      // them in each onViewCreated does not stack duplicates.
      this.getViewModel().isLoading.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
         @Override
         public final void onChanged(Object value) {
            Boolean isLoading = (Boolean)value;
            // A null loading value throws here, before any view is touched.
            Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
            // The button stays disabled while loading, which blocks a second submit.
            if (isLoading) {
               Button submitButton = (Button)ForgotPasswordFragment.this.findCachedView(R.id.btn_submit_forgot_password);
               Intrinsics.checkNotNullExpressionValue(submitButton, "btn_submit_forgot_password");
               submitButton.setEnabled(false);
               ProgressBar loadingWheel = (ProgressBar)ForgotPasswordFragment.this.findCachedView(R.id.actLoadingWheel);
               Intrinsics.checkNotNullExpressionValue(loadingWheel, "actLoadingWheel");
               loadingWheel.setVisibility(View.VISIBLE);
            } else {
               Button submitButton = (Button)ForgotPasswordFragment.this.findCachedView(R.id.btn_submit_forgot_password);
               Intrinsics.checkNotNullExpressionValue(submitButton, "btn_submit_forgot_password");
               submitButton.setEnabled(true);
               ProgressBar loadingWheel = (ProgressBar)ForgotPasswordFragment.this.findCachedView(R.id.actLoadingWheel);
               Intrinsics.checkNotNullExpressionValue(loadingWheel, "actLoadingWheel");
               loadingWheel.setVisibility(View.GONE);
            }
         }
      });
      this.getViewModel().pageContent.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
         @Override
         public final void onChanged(Object value) {
            PageContent content = (PageContent)value;
            Button submitButton = (Button)ForgotPasswordFragment.this.findCachedView(R.id.btn_submit_forgot_password);
            Intrinsics.checkNotNullExpressionValue(submitButton, "btn_submit_forgot_password");
            // The button text and title come from page properties, but the subtitle at 137 comes
            // from a text area value; a null content value fails at this line.
            submitButton.setText(content.getPagePropertyValueByName("MobileButtonText"));
            TextView textView = (TextView)ForgotPasswordFragment.this.findCachedView(R.id.textViewTitle);
            Intrinsics.checkNotNullExpressionValue(textView, "textViewTitle");
            textView.setText(content.getPagePropertyValueByName("MobileHeadline"));
            textView = (TextView)ForgotPasswordFragment.this.findCachedView(R.id.subtitle);
            Intrinsics.checkNotNullExpressionValue(textView, "subtitle");
            textView.setText(content.getTextAreaValueByName("MobileMessage"));
         }
      });
      this.getViewModel().navigationEvents.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
         @Override
         public final void onChanged(Object value) {
            SingleEvent event = (SingleEvent)value;
            // A null result means there is nothing to act on, so the event is skipped.
            NavAction action = (NavAction)event.getContentIfNotHandled();
            if (action != null) {
               ForgotPasswordFragment fragment = ForgotPasswordFragment.this;
               ForgotPasswordFragment.Companion companion = ForgotPasswordFragment.Companion;
               Objects.requireNonNull(fragment);
               // Any other NavAction type is ignored; a NavigateAction always pops one entry here
               // and ignores any destination it carries.
               if (action instanceof AlertAction) {
                  fragment.getAlertPresenter().showAlert(fragment.getContext(), (AlertAction)action);
               } else if (action instanceof NavigateAction) {
                  Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                  NavController controller = NavHostFragment.findNavController(fragment);
                  Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                  controller.popBackStack();
               }
            }

         }
      });
      ((Button)this.findCachedView(R.id.btn_submit_forgot_password)).setOnClickListener(this);
      // A null email arg becomes an empty box rather than being passed to setText.
      EditText emailText = (EditText)this.findCachedView(R.id.editTextEmail);
      String email = ((ForgotPasswordArgs)this.navArgs$delegate.getValue()).email;
      if (email == null) {
         email = "";
      }

      emailText.setText(email);
   }

   @Override
   public void onClick(View view) {
      // Only the submit button is given this listener, but the check keeps other views from
      // triggering a submit.
      if (Intrinsics.areEqual(view, (Button)this.findCachedView(R.id.btn_submit_forgot_password))) {
         ForgotPasswordViewModel viewModel = this.getViewModel();
         EditText emailText = (EditText)this.findCachedView(R.id.editTextEmail);
         Intrinsics.checkNotNullExpressionValue(emailText, "editTextEmail");
         String email = emailText.getText().toString();
         Objects.requireNonNull(viewModel);
         Intrinsics.checkNotNullParameter(email, "email");
         boolean isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches();
         if (isValidEmail) {
            // postValue hands the value to the main thread, so the loading observer runs after
            // this method returns, not right away; this method never sets loading back to false on
            // the valid path.
            viewModel.isLoading.postValue(Boolean.TRUE);
            ResetPasswordRequest request = new ResetPasswordRequest(email);
            viewModel.authService.resetPassword(request);
         } else {
            // The invalid path re-enables the button and puts the alert on navigationEvents, where
            // the observer above shows it if it is an AlertAction.
            viewModel.isLoading.postValue(Boolean.FALSE);
            MutableLiveData events = viewModel.navigationEvents;
            Integer message = R.string.alert_invalid_email_format_message;
            Integer title = R.string.alert_invalid_email_format_title;
            Integer buttonText = R.string.btn_try_again;
            // The last argument is the bit mask of the arguments left at their defaults.
            AlertMessage alert = new AlertMessage(null, message, null, title, null, null, buttonText, null, null, null, null, null, null, null, null, 32693);
            events.postValue(new SingleEvent<>(alert));
         }

         // Runs on both the valid and the invalid path.
         this.afterFormSubmit();
      }

   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
