/*
 * Runs the signed-in home screen: a three-column grid of menu tiles, badge and lifetime-savings
 * totals, and a profile picture, all fed by MerchantListViewModel. onCreate observes the view
 * model's LiveData and pushes each value into the adapter and text views. Tile taps, text taps and
 * options-menu choices become NavAction events that come back through viewModel.events into
 * handleEvent, which turns each action type into a navigator call, toast, nav-graph destination,
 * web link or activity launch. onResume refetches grid, redemption and badge data, or routes to
 * login when the "SignedOut" preference is set. The profile picture is saved as img_profile.jpg
 * under profilePicPath in onActivityResult and reloaded with Picasso.
 */
package com.GalneVio.features.menu.home.presentation

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.GalneVio.RNSTRewards.R
import com.GalneVio.core.util.CustomButtonBrandColorWithBottomDrawable
import com.GalneVio.features.account.upgrade.presentation.UpgradeActivity
import com.GalneVio.features.main.presentation.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.ArrayList
import javax.inject.Inject

import unnamed.ActionDestination
import unnamed.BaseFragment
import unnamed.CameraPermissionHandler
import unnamed.DialogAction
import unnamed.ErrorAction
import unnamed.Event
import unnamed.ExternalLinkAction
import unnamed.GridMenuItem
import unnamed.HomeDependencies
import unnamed.HomeGridAdapter
import unnamed.LaunchAction
import unnamed.MenuDestination
import unnamed.MerchantListViewModel
import unnamed.MerchantListViewModel.ViewState.ViewToShow
import unnamed.NavAction
import unnamed.PermissionRationale
import unnamed.ScreenAction
import unnamed.SessionManager
import unnamed.TileAction
import unnamed.ToastAction
import unnamed.UnsupportedAction
import unnamed.UriParser
import unnamed.WebLinkAction
import unnamed.fadeIn
import unnamed.isDemoBuild
import unnamed.isInternalBuild
import unnamed.isQaBuild
import unnamed.navigateTo
import unnamed.navigateToDestination
import unnamed.requestPermissions
import unnamed.runLayoutAnimation

/**
 * Listens to its own views through onClick and to grid tiles through onItemClick, so every tap on
 * this screen reaches one of those two methods.
 */
class HomeFragment : BaseFragment(), View.OnClickListener, HomeGridAdapter.Listener {

    /**
     * Created in onCreate before any view exists, so the gridItems observer can assign items to
     * it; it is attached to the RecyclerView in onViewCreated.
     */
    private lateinit var mAdapter: HomeGridAdapter
    /**
     * Scoped to this fragment and built by the factory that viewModelFactory() returns.
     */
    private val viewModel by viewModels<MerchantListViewModel> { viewModelFactory() }

    /**
     * onResume reads the signed-out flag from session.prefs to decide whether the location
     * disclaimer dialog is shown.
     */
    @Inject
    lateinit var session: SessionManager

    /**
     * Counts banner taps in demo and QA builds: the first tap raises it to 1, the second opens the
     * sales demo settings and resets it to 0, so every second tap navigates.
     */
    private var tapCount: Int = 0

    /**
     * Set in onCreateView and reassigned on each view recreation; observers and showViewState read
     * it, and they only receive values once the fragment is started, which is after this has been
     * set.
     */
    private lateinit var mView: View
    /**
     * Directory ending in a separator, with the file name appended straight onto it; it is "" if
     * building the directory failed in onCreate.
     */
    private lateinit var profilePicPath: String

    companion object

    // region Private methods
    private fun handleEvent(parameters: NavAction?) {
        // A chain of type checks, so a null action, or one matching none of these types, does
        // nothing.
        if (parameters is ScreenAction) {
            navigator().navigate(context, parameters)
        } else if (parameters is ToastAction) {
            // A non-empty message wins over the resource id; with neither, an AssertionError is
            // recorded in Crashlytics and the toast shows an empty string.
            val message = parameters.message
            val messageResource = parameters.messageResource
            val messageToDisplay = when {
                !message.isNullOrEmpty() -> message
                messageResource != null -> requireContext().getString(messageResource)
                else -> {
                    val error = AssertionError("Message should have been populated")
                    FirebaseCrashlytics.getInstance().recordException(error)
                    ""
                }
            }

            // requireActivity() throws if the fragment is not attached when the event arrives.
            Toast.makeText(this.requireActivity().baseContext, messageToDisplay, Toast.LENGTH_LONG).show()
        } else if (parameters is UnsupportedAction) {
            parameters.callback()
        } else if (parameters is TileAction) {
            // A TileAction with a null destinationId is dropped without any navigation.
            val destination = parameters.destinationId
            if (destination != null) {
                // Known ids map to typed MenuDestinations; grid menu and the web destinations also
                // carry fragmentDependencies as Gson JSON, the rest only the title. Unmapped ids
                // return null and take the fallback below, e.g. R.id.nav_fragment_login sent from
                // onResume.
                val navDestination = when (destination) {
                    R.id.nav_fragment_grid_menu -> MenuDestination.GridMenu(
                        parameters.title,
                        Gson().toJson(parameters.fragmentDependencies)
                    )
                    R.id.nav_fragment_benefit_web -> MenuDestination.BenefitWeb(
                        parameters.title,
                        Gson().toJson(parameters.fragmentDependencies)
                    )
                    R.id.nav_fragment_hotels_web -> MenuDestination.HotelsWeb(
                        parameters.title,
                        Gson().toJson(parameters.fragmentDependencies)
                    )
                    R.id.nav_fragment_savings_calculator ->
                        MenuDestination.SavingsCalculator(parameters.title)
                    R.id.nav_fragment_rewards_badges -> MenuDestination.RewardsBadges(parameters.title)
                    R.id.nav_fragment_dev_info -> MenuDestination.DevInfo(parameters.title)
                    R.id.nav_fragment_postman_mocks -> MenuDestination.PostmanMocks(parameters.title)
                    R.id.nav_fragment_notification_preferences -> MenuDestination.NotificationPreferences(
                        parameters.title
                    )
                    R.id.nav_fragment_fuel -> MenuDestination.Fuel(parameters.title)
                    R.id.nav_fragment_custom_tile_web -> MenuDestination.CustomTileWeb(
                        parameters.title,
                        Gson().toJson(parameters.fragmentDependencies)
                    )
                    else -> null
                }
                if (navDestination != null) {
                    findNavController().navigateTo(requireContext(), navDestination)
                } else {
                    // Fallback for ids without a MenuDestination: navigates by raw id with the
                    // title in a bundle under the key "title".
                    findNavController().navigateToDestination(
                        requireContext(),
                        destination,
                        bundleOf("title" to parameters.title)
                    )
                }
            }
        } else if (parameters is WebLinkAction) {
            openWebLink(parameters.url)
        } else if (parameters is LaunchAction) {
            // Only BADGES, SAVINGS and UPGRADE are handled; any other section is recorded to
            // Crashlytics with the action's text and nothing opens.
            when (parameters.section) {
                LaunchAction.Section.BADGES -> openRewardsSection()
                LaunchAction.Section.SAVINGS -> openSavingsSection()
                LaunchAction.Section.UPGRADE -> {
                    val intent = Intent(context, UpgradeActivity::class.java)
                    startActivity(intent)
                }
                else -> {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("Unhandled parameters for OpenAppSectionEvent: parameters = $parameters")
                    )
                }
            }
        } else if (parameters is ExternalLinkAction) {
            openExternalLink(parameters)
        }
    }

    /**
     * Loads "<profilePicPath>img_profile.jpg" with both memory cache policies off, so a picture
     * just written in onActivityResult replaces the old one on screen; a missing file shows
     * default_profile_pic through error().
     */
    private fun loadProfilePicture() {
        try {
            val file = UriParser.toUri(
                UriParser.FILE,
                "${profilePicPath}img_profile.jpg"
            )
            Picasso.get()
                .load(file)
                .fit()
                .centerCrop()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .error(R.drawable.default_profile_pic)
                .into(mView.findViewById<CircleImageView>(R.id.profile_image), null)
         } catch (e: Exception) {
            // A failure building the URI or starting the load is recorded and the error screen
            // opened.
            FirebaseCrashlytics.getInstance().recordException(e)
            navigator().navigate(context, ErrorAction())
        }
    }

    /**
     * Hides both the loading and error includes first, then fades in only the one chosen;
     * SHOW_CONTENT maps to null, so both stay hidden and the content shows.
     */
    private fun showViewState(show: ViewToShow) {
        mView.findViewById<View?>(R.id.include_loading_data)?.visibility = View.GONE
        mView.findViewById<View?>(R.id.include_error_retry)?.visibility = View.GONE

        when (show) {
            ViewToShow.SHOW_CONTENT -> null
            ViewToShow.SHOW_ERROR -> mView.findViewById(R.id.include_error_retry)
            ViewToShow.SHOW_LOADING -> mView.findViewById<View?>(R.id.include_loading_data)
        }?.also {
            it.fadeIn()
        }
    }
    // endregion Private Methods

    // region Override methods
    override fun onClick(v: View) {
        // Writes a four-field, pipe-separated breadcrumb with the last field left empty.
        fun log(action: String) {
            FirebaseCrashlytics.getInstance()
                .log(String.format("%s | %s | %s | %s", "HomeFragment", "User Clicked", action, ""))
        }

        when {
            // Branches match by reference against views looked up each time, so each one fires
            // only for the view registered with this listener in onViewCreated.
            v === mView.findViewById<View> (R.id.btnTapToRetry) -> {
                viewModel.run {
                    val errorCode = lastErrorCode
                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s | %s",
                            "MerchantListVm",
                            "User Clicked",
                            "Tap to Retry",
                            errorCode.toString()
                        )
                    )
                    // Only error code 1102 refetches the grid; any other value, null included,
                    // emits an ErrorAction. Either way the loading state is shown and the stored
                    // code cleared, so a second tap starts from null.
                    if (errorCode != 1102) {
                        events.value = Event(ErrorAction())
                    } else {
                        gridMenuService.getGridMenuItems()
                    }
                    updateViewToShow(ViewToShow.SHOW_LOADING, ArrayList())
                    lastErrorCode = null
                }
            }
            v === mView.findViewById<View> (R.id.buttonEditProfilePic) -> {
                log("buttonEditProfilePic")
                // Asks for the CAMERA permission with the same text for rationale and settings
                // prompts; the outcome is handled by CameraPermissionHandler, which receives this
                // fragment.
                requestPermissions(
                    activity,
                    arrayOf("android.permission.CAMERA"),
                    PermissionRationale(
                        rationaleMessage = "Some features of the application will not function properly without the requested permissions",
                        settingsMessage = "Some features of the application will not function properly without the requested permissions"
                    ),
                    CameraPermissionHandler(this)
                )
            }
            // Value and label views open the same section, so either one is a tap target for
            // rewards (and below, for savings).
            v === mView.findViewById<TextView> (R.id.textViewTotalBadges) -> {
                viewModel.openSection(R.string.title_rewards, getString(R.string.title_rewards))
            }
            v === mView.findViewById<TextView> (R.id.textViewTotalBadgesLabel) -> {
                viewModel.openSection(R.string.title_rewards, getString(R.string.title_rewards))
            }
            v === mView.findViewById<TextView> (R.id.textViewLifetimeSavings) -> {
                viewModel.openSection(R.string.title_savings, getString(R.string.title_savings))
            }
            v === mView.findViewById<TextView> (R.id.textViewLifetimeSavingsLabel) -> {
                viewModel.openSection(R.string.title_savings, getString(R.string.title_savings))
            }
            v === mView.findViewById<ImageView> (R.id.imageViewBanner) -> {
                // Other build types ignore banner taps and leave tapCount unchanged.
                if (isDemoBuild(fragmentContext()) || isQaBuild(fragmentContext())) {
                    if(tapCount > 0) {
                        tapCount = 0
                        findNavController().navigateTo(
                            requireContext(),
                            ActionDestination(R.id.home_to_sales_demo_benefits_settings)
                        )
                    } else {
                        tapCount++
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options-menu callbacks below are not called.
        setHasOptionsMenu(true)
        mAdapter = HomeGridAdapter(this, fragmentContext(), themeManager().colorStateList())

        // The white-label flag is parsed case-insensitively from a string resource, so "TRUE" and
        // "true" both count; the customer service phone and email come from resources too.
        viewModel.deps = HomeDependencies(
            resources.getString(R.string.isWhiteLabel).equals("true", ignoreCase = true),
            getString(R.string.customer_service_phone),
            getString(R.string.customer_service_email)
        )
        // Observers use the fragment's own lifecycle rather than the view's, so they survive view
        // recreation and write into whichever view mView holds.
        viewModel.viewToShowLiveData.observe(this, { newViewStateToShow -> showViewState(newViewStateToShow) })
        viewModel.totalBadges.observe(this, Observer { updateTotalBadges(it) })
        viewModel.lifetimeSavings.observe(this, Observer { updateLifetimeSavings(it) })
        viewModel.gridItems.observe(this, androidx.lifecycle.Observer {
            it.toString()
            // Each emission replaces all adapter items and replays the fall-down animation,
            // including the empty list set in onResume.
            mAdapter.items = it
            mView.findViewById<RecyclerView>(R.id.recyclerViewGridItems)
                .runLayoutAnimation(R.anim.layout_animation_fall_down)
        })
        // handleEvent runs only when getContent() returns a non-null action.
        viewModel.events.observe(this, { event -> event.getContent()?.let { handleEvent(it) } })

        // Everything to do with profile picture
        val ctx = fragmentContext()
        // Builds the app-specific external files path plus the configured directory name and a
        // trailing separator, creating the folders; any exception is recorded and the path falls
        // back to "".
        profilePicPath = try {
            val dir =
                ctx.getExternalFilesDir(null)?.absolutePath +
                    File.separator +
                    ctx.getString(R.string.external_storage_directory_name) + File.separator
            File(dir).mkdirs()
            dir
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
        resources.getInteger(android.R.integer.config_shortAnimTime)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Internal builds inflate the dev menu first, showing dev_features and a fixed version
        // title; the home menu is inflated afterwards in every build.
        if (isInternalBuild(fragmentContext())) {
            inflater.inflate(R.menu.menu_dev, menu)

            val item = menu.findItem(R.id.dev_features)
            item?.isVisible = true

            val itemVersionCode = menu.findItem(R.id.action_dev_version_code)
            itemVersionCode?.title = "v3.3.3.3"
        }

        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        prepareViews()
        // attachToRoot is false because the container attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_home, container, false)
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // What is the name of the calling function?
        val callingMethod = object : Any() {}.javaClass.enclosingMethod
        val callingMethodName = callingMethod?.name ?: ""

        when (item.itemId) {
            // In non-internal builds this item, and the next, is still consumed (true is returned)
            // but nothing opens.
            R.id.action_view_badges_frag_2 -> {
                if (isInternalBuild(fragmentContext())) {
                    findNavController().navigateToDestination(
                        requireContext(),
                        R.id.nav_fragment_rewards_badges_2,
                        bundleOf("title" to "Badges Test View 2")
                    )
                }
            }
            R.id.action_view_badges_frag_3 -> {
                if (isInternalBuild(fragmentContext())) {
                    findNavController().navigateToDestination(
                        requireContext(),
                        R.id.nav_fragment_rewards_badges_3,
                        bundleOf("title" to "Badges Test View 3")
                    )
                }
            }
            R.id.action_view_dev_info -> {
                FirebaseCrashlytics.getInstance()
                    .log(
                        String.format(
                            "%s | %s | %s | %s",
                            "HomeFragment",
                            "User Clicked",
                            callingMethodName,
                            item.title.toString()
                        )
                    )
                // Outside internal builds the request is recorded as an exception instead of
                // opening dev info; the postman mocks item below works the same way.
                if (isInternalBuild(fragmentContext())) {
                    viewModel.openSection(R.string.grid_item_dev_info, item.title.toString())
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("User attempted to access DEV menu options from an unauthorized app"))
                }
            }
            R.id.action_view_privacy_policy -> {
                FirebaseCrashlytics.getInstance()
                    .log(
                        String.format(
                            "%s | %s | %s | %s",
                            "HomeFragment",
                            "User Clicked",
                            callingMethodName,
                            item.title.toString()
                        )
                    )
                viewModel.openSection(R.string.privacy_policy, item.title.toString())
            }
            R.id.action_view_postman_mocks -> {
                FirebaseCrashlytics.getInstance()
                    .log(
                        String.format(
                            "%s | %s | %s | %s",
                            "HomeFragment",
                            "User Clicked",
                            callingMethodName,
                            item.title.toString()
                        )
                    )
                if (isInternalBuild(fragmentContext())) {
                    viewModel.openSection(R.string.grid_item_postman_mocks, item.title.toString())
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("User attempted to access DEV menu options from an unauthorized app"))
                }
            }
            // Internal builds only: launches the app's own launch intent if the package is
            // installed, else a market details VIEW intent for the same package; NEW_TASK is added
            // because it starts from a plain context.
            R.id.action_view_launch_main_app -> {
                if (isInternalBuild(fragmentContext())) {
                    val packageName = "com.GalneVio"
                    var intent: Intent?
                    intent = context?.packageManager?.getLaunchIntentForPackage(packageName)
                    if (intent == null) {
                        intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=$packageName")
                    }
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(intent)
                }
            }
            R.id.action_notification_settings -> {
                FirebaseCrashlytics.getInstance()
                    .log(
                        String.format(
                            "%s | %s | %s | %s",
                            "HomeFragment",
                            "User Clicked",
                            callingMethodName,
                            item.title.toString()
                        )
                    )
                viewModel.openSection(
                    R.string.grid_item_manage_notifications,
                    item.title.toString()
                )
            }
            R.id.action_sign_out -> {
                FirebaseCrashlytics.getInstance()
                    .log(
                        String.format(
                            "%s | %s | %s | %s",
                            "HomeFragment",
                            "User Clicked",
                            callingMethodName,
                            item.title.toString()
                        )
                    )
                viewModel.openSection(R.string.sign_out, item.title.toString())
            }
            else -> return super.onOptionsItemSelected(item)
        }

        // Every handled item reports true; unhandled ids return super's answer earlier.
        return true
    }

    override fun onResume() {
        super.onResume()
        // The adapter takes the theme's current color list each time the fragment resumes.
        mAdapter.colorStateList = themeManager().colorStateList()
        viewModel.run {
            // A missing "SignedOut" entry defaults to true and counts as signed out, which routes
            // to login through the fallback path in handleEvent; otherwise loading is shown, the
            // grid cleared and grid, redemption and badge data all requested again.
            if (prefs.getBoolean("SignedOut", true)) {
                events.value = Event(TileAction(destinationId = R.id.nav_fragment_login))
            } else {
                updateViewToShow(ViewToShow.SHOW_LOADING, ArrayList())
                gridItems.value = emptyList()
                gridMenuService.getGridMenuItems()
                redemptionHistoryService.getRedemptionHistory(null, null)
                rewardsBadgesService.getRewardsBadges()
            }
        }

        // The location services disclaimer is only shown to a signed-in user who has not seen it yet
        if (!session.prefs.getBoolean("SignedOut", true) && !preferences().getBoolean("LOCATION_SERVICES_DISCLAIMER_HAS_BEEN_SHOWN", false)) {
            // Only the negative action stores the shown flag; the positive action resets to home
            // without storing it, so the dialog comes back on the next resume. The signed-out
            // check reads session.prefs while the flag lives in preferences().
            handleEvent(DialogAction(
                message = getString(R.string.location_services_permission_disclaimer, getString(R.string.app_name)),
                negativeAction = {
                    preferences().edit().putBoolean("LOCATION_SERVICES_DISCLAIMER_HAS_BEEN_SHOWN", true).apply()
                },
                positiveAction = {
                    (activity as MainActivity).resetToHome()
                }
            ))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Signed-out users are also sent to login here through the home_to_login action.
        if (preferences().getBoolean("SignedOut", true)) {
            findNavController().navigateTo(requireContext(), ActionDestination(R.id.home_to_login))
        }
        // Enables the CHANGING transition so size changes inside the container animate as totals
        // fade in.
        mView.findViewById<LinearLayout>(R.id.linearLayoutContainer).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        val recyclerView = mView.findViewById<RecyclerView>(R.id.recyclerViewGridItems)
        // Three columns; setHasFixedSize is safe only while item changes never resize the
        // RecyclerView itself.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAdapter
        themeManager().styleButton(mView.findViewById<Button>(R.id.btnTapToRetry))
        // The green background is set after styleButton so it replaces the themed styling when the
        // primary colour is galnevioGreen.
        if (themeManager().primaryColor() == ContextCompat.getColor(requireContext(), R.color.galnevioGreen)) {
            mView.findViewById<Button>(R.id.btnTapToRetry).background =
                fragmentContext().getDrawable(R.drawable.rounded_corners_green)
        }

        loadProfilePicture()

        // Set circle border color to the primary color
        mView.findViewById<CircleImageView>(R.id.profile_image).setBorderColor(themeManager().primaryColor())

        // Just in case the view model emitted no values.
        showViewState(viewModel.viewToShowLiveData.value ?: ViewToShow.SHOW_LOADING)

        // Just in case the view model emitted no values.
        if(viewModel.lifetimeSavings.value != null) updateLifetimeSavings(viewModel.lifetimeSavings.value)

        // Observers do not redeliver an unchanged value to a recreated view, so cached totals are
        // pushed in here directly.
        if(viewModel.totalBadges.value != null) updateTotalBadges(viewModel.totalBadges.value)

        // Each view registered here has a matching branch in onClick.
        mView.findViewById<CustomButtonBrandColorWithBottomDrawable>(R.id.buttonEditProfilePic).setOnClickListener(this)
        mView.findViewById<Button>(R.id.btnTapToRetry).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.textViewTotalBadges).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.textViewTotalBadgesLabel).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.textViewLifetimeSavings).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.textViewLifetimeSavingsLabel).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.imageViewBanner).setOnClickListener(this)

        themeManager().styleLogo(mView.findViewById<ImageView>(R.id.bzLogo))
    }
    // endregion Override methods

    // Callback from HomeGridAdapter.Listener
    override fun onItemClick(item: GridMenuItem) {
        // Maps the tapped tile to a NavAction and posts it as an event, so tile taps take the same
        // handleEvent path as view model events.
        viewModel.run {
            events.value = Event(navMapper.map(item))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with request code 1 does anything; other results and codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1 -> {
                    var selectedImage: Bitmap
                    if (data != null) {
                        if (data.data != null) {
                            // Decodes the picked image from its content URI into a full bitmap
                            // before writing it out.
                            selectedImage = MediaStore.Images.Media.getBitmap(context?.contentResolver, data.data)
                            var out: OutputStream? = null
                            // Recreates the directory in case it was removed since onCreate.
                            File(profilePicPath).mkdirs()
                            val file = File(profilePicPath + "img_profile.jpg")
                            try {
                                // The old file is deleted before writing. The JPEG is written at
                                // full quality 100, and a failure is recorded and the file closed
                                // without stopping the reload below.
                                if (file.exists()) file.delete()
                                out = FileOutputStream(file)
                                selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, out)
                                out.flush()
                                out.close()
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                out?.close()
                            }
                        }
                    }
                    // Runs even when data is null or the write failed, so the view shows the new
                    // file, an older surviving file or the default picture.
                    loadProfilePicture()
                }
                else -> {
                    // Unknown request code
                }
            }
            else -> {
                // Unknown result code
            }
        }
    }

    /**
     * Null or empty totals show the placeholder text; value and label fade in only when not
     * already visible, so later updates change the text without re-animating. requireView() throws
     * if called without a view.
     */
    private fun updateTotalBadges(total: String?) {
        val text = if (!total.isNullOrEmpty()) {
            total
        } else {
            this@HomeFragment.getString(R.string.empty_text_placeholder)
        }
        requireView().findViewById<TextView>(R.id.textViewTotalBadges).text = text
        if (requireView().findViewById<TextView>(R.id.textViewTotalBadges).visibility != View.VISIBLE) {
            requireView().findViewById<TextView>(R.id.textViewTotalBadges).fadeIn()
        }
        if (requireView().findViewById<TextView>(R.id.textViewTotalBadgesLabel).visibility != View.VISIBLE) {
            requireView().findViewById<TextView>(R.id.textViewTotalBadgesLabel).fadeIn()
        }
    }
    /**
     * Non-empty totals are formatted through dollar_sign_and_value, e.g. "12.50" becomes that
     * resource with "12.50" filled in; visibility handling matches updateTotalBadges.
     */
    private fun updateLifetimeSavings(total: String?) {
        val text = if (!total.isNullOrEmpty()) {
            this@HomeFragment.getString(R.string.dollar_sign_and_value, total)
        } else {
            this@HomeFragment.getString(R.string.empty_text_placeholder)
        }
        requireView().findViewById<TextView>(R.id.textViewLifetimeSavings).text = text
        if (requireView().findViewById<TextView>(R.id.textViewLifetimeSavings).visibility != View.VISIBLE) {
            requireView().findViewById<TextView>(R.id.textViewLifetimeSavings).fadeIn()
        }
        if (requireView().findViewById<TextView>(R.id.textViewLifetimeSavingsLabel).visibility != View.VISIBLE) {
            requireView().findViewById<TextView>(R.id.textViewLifetimeSavingsLabel).fadeIn()
        }
    }
}
