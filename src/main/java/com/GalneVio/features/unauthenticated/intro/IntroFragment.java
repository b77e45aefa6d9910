/*
 * Shows a five-page intro pager with tab indicators and a get-started button. onCreate builds the
 * pager adapter once, and each onViewCreated wires it to the ViewPager and TabLayout. It also
 * allocates a fresh layoutViews array for the adapter to record inflated pages, styles the button,
 * and picks the background and logo by white-label checks. Clicking get started stores the
 * "shownIntro" flag in the view model's preferences and posts a navigation event carrying the
 * login destination. The observer handles that event by popping the back stack to that
 * destination. Views come from an id cache emptied in onDestroyView.
 */
package com.GalneVio.features.unauthenticated.intro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.GalneVio.RNSTRewards.R;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.AlertAction;
import unnamed.AppVariants;
import unnamed.BaseFragment;
import unnamed.BasePagerAdapter;
import unnamed.IntroViewModel;
import unnamed.NavAction;
import unnamed.NavigateAction;
import unnamed.SingleEvent;
import unnamed.ThemeManager;
import unnamed.ViewModelFactory;

public final class IntroFragment extends BaseFragment implements View.OnClickListener {
   /**
    * Lazily resolves the view model on first getValue(), with the factory taken from
    * getViewModelFactory() at that time.
    */
   public final Lazy viewModel$delegate;
   public View mView;
   /**
    * Made in onCreate, so it outlives view recreation, while layoutViews is replaced on every
    * onViewCreated.
    */
   public IntroFragment.IntroPagerAdapter introPagerAdapter;
   /**
    * One slot per pager position, filled by instantiateItem. It must be allocated before the pager
    * asks for a page, or instantiateItem throws an uninitialized-property exception.
    */
   public View[] layoutViews;
   /**
    * Id-to-view cache, created on first lookup and emptied in onDestroyView so stale views from an
    * old layout are not returned.
    */
   public HashMap _$_findViewCache;

   public IntroFragment() {
      super();
      final class ViewModelFactoryProducer extends Lambda<ViewModelFactory> implements Function0<ViewModelFactory> {
         @Override
         public final ViewModelFactory invoke() {
            return IntroFragment.this.getViewModelFactory();
         }

         public ViewModelFactoryProducer() {
            super(0);
         }
      }
      ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IntroViewModel.class), new ViewModelStoreProducer(new OwnerProducer(this)), factoryProducer);
   }

   @Override
   public boolean isToolbarVisible() {
      return false;
   }

   @Override
   public boolean isNavigationDrawerEnabled() {
      return false;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.introPagerAdapter = new IntroFragment.IntroPagerAdapter();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.prepareView();
      View view = inflater.inflate(R.layout.fragment_intro, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…_intro, container, false)");
      this.mView = view;
      View root = this.mView;
      if (root == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mView");
         throw null;
      } else {
         return root;
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ((IntroViewModel)this.viewModel$delegate.getValue()).navigationEvents.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
         @Override
         public final void onChanged(Object value) {
            SingleEvent event = (SingleEvent)value;
            NavAction action = (NavAction)event.getContentIfNotHandled();
            if (action != null) {
               IntroFragment fragment = IntroFragment.this;
               int initialPage = IntroFragment.INITIAL_PAGE;
               Objects.requireNonNull(fragment);
               if (action instanceof AlertAction) {
                  fragment.getAlertPresenter().showAlert(fragment.getContext(), (AlertAction)action);
               } else if (action instanceof NavigateAction) {
                  NavigateAction navigateAction = (NavigateAction)action;
                  // A NavigateAction with a destination pops back to that destination, with
                  // inclusive treated as false when null; without one it pops a single entry. The
                  // get-started click supplies nav_fragment_login as the destination.
                  if (navigateAction.destinationId != null) {
                     Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                     NavController controller = NavHostFragment.findNavController(fragment);
                     Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                     int destinationId = navigateAction.destinationId;
                     Boolean inclusive = navigateAction.inclusive;
                     controller.popBackStack(destinationId, inclusive != null ? inclusive.booleanValue() : false);
                  } else {
                     Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                     NavController controller = NavHostFragment.findNavController(fragment);
                     Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                     controller.popBackStack();
                  }
               }
            }

         }
      });
      ViewPager pager = (ViewPager)this.findCachedView(R.id.introViewPager);
      Intrinsics.checkNotNullExpressionValue(pager, "introViewPager");
      IntroFragment.IntroPagerAdapter adapter = this.introPagerAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("introPagerAdapter");
         throw null;
      } else {
         pager.setAdapter(adapter);
         ((TabLayout)this.findCachedView(R.id.tabLayout)).setupWithViewPager((ViewPager)this.findCachedView(R.id.introViewPager), true);
         // The length 5 matches the adapter's pageCount; positions 0 to 4 index it, so the two
         // must change together.
         this.layoutViews = new View[5];
         ThemeManager themeManager = this.getThemeManager();
         Button getStartedButton = (Button)this.findCachedView(R.id.buttonGetStarted);
         Intrinsics.checkNotNullExpressionValue(getStartedButton, "buttonGetStarted");
         themeManager.applyButtonStyle(getStartedButton);
         // White-label builds get their own intro background.
         whiteLabelBackground: {
            // The white-label background is used when the isWhiteLabel string equals "true"
            // ignoring case (so "TRUE" counts) or either variant check passes. Only when all three
            // fail does the break skip the background.
            if (!StringsKt.equals(this.getString(R.string.isWhiteLabel), "true", true)) {
               Context context = this.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
               if (!AppVariants.isWhiteLabelVariant(context)) {
                  context = this.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  if (!AppVariants.isSecondaryWhiteLabelVariant(context)) {
                     break whiteLabelBackground;
                  }
               }
            }

            RelativeLayout layout = (RelativeLayout)this.findCachedView(R.id.introActivityRL);
            Intrinsics.checkNotNullExpressionValue(layout, "introActivityRL");
            Context context = this.requireContext();
            layout.setBackground(context.getDrawable(R.drawable.wlintrobg));
         }

         ((ViewPager)this.findCachedView(R.id.introViewPager)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // onPageScrolled fires repeatedly during a drag; the logo is set only while the
               // leftmost visible page is the first one, using the default logo for white-label
               // builds and the other intro logo otherwise.
               if (position == 0) {
                  boolean isWhiteLabel = StringsKt.equals(IntroFragment.this.getResources().getString(R.string.isWhiteLabel), "true", true);
                  int logo = R.drawable.default_logo;
                  if (!isWhiteLabel) {
                     Context context = IntroFragment.this.requireContext();
                     Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                     if (!AppVariants.isWhiteLabelVariant(context)) {
                        context = IntroFragment.this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        if (!AppVariants.isSecondaryWhiteLabelVariant(context)) {
                           logo = R.drawable.introbazinglogo;
                        }
                     }
                  }

                  ((ImageView)IntroFragment.this.findCachedView(R.id.bzLogo)).setImageResource(logo);
               }

            }

            @Override
            public void onPageSelected(int position) {
            }
         });
         ((Button)this.findCachedView(R.id.buttonGetStarted)).setOnClickListener(this);
      }
   }

   @Override
   public void onClick(View view) {
      // Compares against the cached get-started button, the only view given this listener.
      if (Intrinsics.areEqual(view, (Button)this.findCachedView(R.id.buttonGetStarted))) {
         IntroViewModel viewModel = (IntroViewModel)this.viewModel$delegate.getValue();
         // apply() writes the flag asynchronously, and it is queued before the navigation event is
         // posted.
         viewModel.preferences.edit().putBoolean("shownIntro", true).apply();
         // The event goes through postValue, so the pop happens later on the main thread via the
         // observer above.
         viewModel.navigationEvents.postValue(new SingleEvent<>(new NavigateAction(Integer.valueOf(R.id.nav_fragment_login), null, 2)));
      }

   }

   @Override
   public void clearViewCache() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View findCachedView(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public static final int INITIAL_PAGE = 0;

   /**
    * Inner class so it can use the fragment's layout inflater and its layoutViews array.
    */
   public final class IntroPagerAdapter extends BasePagerAdapter {
      /**
       * Pages 0 to 3 each have their own layout, and any position from 4 up falls to slide 5. A
       * count above 5 would overflow layoutViews in instantiateItem.
       */
      public int pageCount = 5;

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
         Intrinsics.checkNotNullParameter(container, "container");
         Intrinsics.checkNotNullParameter(object, "object");
         // The cast assumes every slide's root is a RelativeLayout; any other root type throws
         // ClassCastException here.
         View page = (View)((RelativeLayout)object);
         container.removeView(page);
      }

      @Override
      public int getCount() {
         return this.pageCount;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
         Intrinsics.checkNotNullParameter(view, "view");
         Intrinsics.checkNotNullParameter(object, "object");
         // Identity comparison works because instantiateItem returns the page view itself as its
         // key object.
         return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
         Intrinsics.checkNotNullParameter(container, "container");
         View page;
         switch(position) {
         case 0:
            // Inflating with a null parent drops the slide root's XML layout params; the page is
            // added to the container afterwards.
            page = IntroFragment.this.getLayoutInflater().inflate(R.layout.fragment_intro_slide_1, null);
            Intrinsics.checkNotNullExpressionValue(page, "layoutInflater.inflate(R…ment_intro_slide_1, null)");
            break;
         case 1:
            page = IntroFragment.this.getLayoutInflater().inflate(R.layout.fragment_intro_slide_2, null);
            Intrinsics.checkNotNullExpressionValue(page, "layoutInflater.inflate(R…ment_intro_slide_2, null)");
            break;
         case 2:
            page = IntroFragment.this.getLayoutInflater().inflate(R.layout.fragment_intro_slide_3, null);
            Intrinsics.checkNotNullExpressionValue(page, "layoutInflater.inflate(R…ment_intro_slide_3, null)");
            break;
         case 3:
            page = IntroFragment.this.getLayoutInflater().inflate(R.layout.fragment_intro_slide_4, null);
            Intrinsics.checkNotNullExpressionValue(page, "layoutInflater.inflate(R…ment_intro_slide_4, null)");
            break;
         default:
            page = IntroFragment.this.getLayoutInflater().inflate(R.layout.fragment_intro_slide_5, null);
            Intrinsics.checkNotNullExpressionValue(page, "layoutInflater.inflate(R…ment_intro_slide_5, null)");
         }

         // The adapter must add the page itself, and destroyItem removes it again by the same
         // object.
         container.addView(page);
         View[] views = IntroFragment.this.layoutViews;
         if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutViews");
            throw null;
         }

         // The slot is overwritten each time a position is instantiated, and destroyItem does not
         // clear it, so it may hold a page already removed from the pager.
         views[position] = page;
         return page;
      }
   }
}
