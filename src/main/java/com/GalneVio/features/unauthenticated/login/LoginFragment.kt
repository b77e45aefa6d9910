/*
 * Runs the sign-in screen: it sets up branding and developer environment pickers, pre-fills and
 * may auto-submit saved credentials, and sends the typed username and password to the
 * fragment-scoped login view model. The view model reports back through two observed streams: a
 * busy flag that locks the sign-in button, and one-shot navigation events that this fragment turns
 * into back-stack pops, activity callbacks or navigation-graph moves. The forgot-password button
 * and the logo do not navigate directly. The button posts its own event into that same navigation
 * stream. Two taps on the logo in demo or dev builds open the demo login settings.
 */
package com.GalneVio.features.unauthenticated.login

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.GalneVio.RNSTRewards.R
import com.GalneVio.core.constants.PlaidEnvironment
import com.GalneVio.core.constants.ScEnvironment
import com.GalneVio.features.main.presentation.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.android.synthetic.main.fragment_login.*
import unnamed.ActivationPayload
import unnamed.ActivationViewModel
import unnamed.AppComponent
import unnamed.BaseFragment
import unnamed.DemoLoginSettingsOptions
import unnamed.ErrorAction
import unnamed.Event
import unnamed.ForgotPasswordPayload
import unnamed.GimbalIntegration
import unnamed.LoginNavDirections
import unnamed.LoginViewModel
import unnamed.NavigateTo
import unnamed.OpenHome
import unnamed.PreferencesViewModel
import unnamed.SecurePrefs
import unnamed.ServiceLocator
import unnamed.SessionManager
import unnamed.ShowMessage
import unnamed.SimpleDirections
import unnamed.TileAction
import unnamed.isDemoBuild
import unnamed.isDevBuild
import unnamed.isMyPerksBuild
import unnamed.isPartnerBuild
import unnamed.isPartnerPerksBuild
import unnamed.navigate
import unnamed.navigateTo

/**
 * Handles clicks itself through View.OnClickListener. Branding and auto-login run in onStart, so
 * they repeat each time the screen becomes visible, while observers and listeners are attached
 * once per view in onViewCreated.
 */
internal class LoginFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mView: View
    /**
     * Scoped to this fragment, while the activation and preferences view models below are scoped
     * to the activity, so values written to them here can be read by later screens.
     */
    private val loginViewModel: LoginViewModel by viewModels { viewModelFactory }
    private val activationViewModel: ActivationViewModel by activityViewModels { viewModelFactory }
    private val preferencesViewModel: PreferencesViewModel by activityViewModels { viewModelFactory }

    private lateinit var session: SessionManager
    /**
     * Counts logo taps for the hidden demo-settings shortcut. It lives on the fragment instance
     * and has no time limit between taps.
     */
    private var tapCount = 0

    override fun shouldShowToolbar(): Boolean = false

    override fun shouldShowNavigation(): Boolean = false

    internal fun getLoginViewModel() = loginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once per fragment instance, so onStart can clear session entries before any
        // auto-login starts.
        session = ServiceLocator.get().appComponent.sessionManager

        // Back on this screen closes the whole task instead of returning to an earlier screen. The
        // callback is tied to this fragment's lifecycle, so it stops applying once the fragment is
        // gone.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finishAffinity()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        prepareLayout()

        mView = inflater.inflate(R.layout.fragment_login, container, false)

        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()

        // Only dev builds show the two environment spinners, which list every enum value and
        // preselect the environment the URL provider currently uses. submitLogin later reads these
        // selections.
        if (isDevBuild(appContext())) {
            spnEnv.visibility = View.VISIBLE
            val envAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ScEnvironment.values())
            spnEnv.adapter = envAdapter
            spnEnv.setSelection(envAdapter.getPosition(urlProvider().scEnvironment))

            spnPlaidEnv.visibility = View.VISIBLE
            val plaidAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, PlaidEnvironment.values())
            spnPlaidEnv.adapter = plaidAdapter
            spnPlaidEnv.setSelection(plaidAdapter.getPosition(urlProvider().plaidEnvironment))
        }

        // These two session entries are cleared every time the screen starts, before any stored
        // credentials are submitted.
        session.remove("EAT")
        session.remove("ERT")

        // Branding
        brandingHelper().applyLogo(merchLogo)
        // White-label builds take the color from a string resource and save it under "BankColor".
        // Other builds read the saved value, falling back to an id that depends on the build
        // flavour.
        var bankColor: String?
        if (brandingHelper().isWhiteLabel()) {
            bankColor = resources.getString(R.string.whiteLabelColorString)
            val editor = preferences().edit()
            editor.putString("BankColor", bankColor)
            editor.apply()
        } else {
            val defaultBankId = when {
                isMyPerksBuild(requireContext()) -> "myperksnowdefault"
                isPartnerPerksBuild(requireContext()) -> "partnerPerksDefault"
                else -> "GalneVio"
            }
            bankColor = preferences().getString("BankColor", defaultBankId)
        }

        // diff color for certain banks versus default
        val differentColors = arrayOf(
                "GalneVio",
                "",
                "#5dc8b4",
                "5dc8b4",
                "#2cb293",
                "2cb293",
                "#a9ded6",
                "a9ded6",
                R.color.galnevioGreen.toString()
        ).toList()

        // The green theme needs both conditions: the main package, a demo build or a dev build,
        // and a bank color found in the list above. For example, a default build with nothing
        // saved falls back to "GalneVio", which is listed, so it gets the green theme. A saved
        // "#123456" is not listed and takes the white branch.
        if ((appContext().packageName.equals("com.GalneVio", true) || isDemoBuild(appContext()) || isDevBuild(appContext())) && differentColors.contains(bankColor)) {
            mainView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.galnevioLightGreen))
            brandingHelper().applyButtonStyle(btnSignIn)
            actLoadingWheel?.indeterminateDrawable?.setColorFilter(ContextCompat.getColor(appContext(), R.color.forgotPasswordTextColor), PorterDuff.Mode.MULTIPLY)
        } else {
            // The white theme swaps in the black "powered by" logo and fixes its height at 200
            // pixels. requestLayout makes the new height take effect.
            bzLogo.setImageDrawable(ContextCompat.getDrawable(bzLogo.context, R.drawable.poweredbazingblack))
            bzLogo.layoutParams.height = 200
            bzLogo.requestLayout()

            mainView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            actLoadingWheel?.indeterminateDrawable?.setColorFilter(ContextCompat.getColor(appContext(), R.color.black), PorterDuff.Mode.MULTIPLY)

            // The same build test is repeated here, so only those builds that end up with an
            // unlisted color get black reset-password text.
            if (appContext().packageName.equals("com.GalneVio", true) || isDemoBuild(appContext()) || isDevBuild(appContext())) {
                btnResetPassword.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
        }

        // Instant Login
        var username = SecurePrefs.getString("EUN", "") ?: ""
        var password = SecurePrefs.getString("EPW", "") ?: ""

        // find returns null when no option has the stored id (default 0), and the saved
        // credentials are then kept. In demo builds only the one named option replaces them.
        if (isDemoBuild(appContext())) {
            val loginOption = DemoLoginSettingsOptions.values().find {
                it.id == preferences().getInt("DEMO_LOGIN_ACCOUNT_SETTING", 0)
            }

            if (loginOption == DemoLoginSettingsOptions.EXPERIAN_DEMO) {
                username = getString(loginOption.username)
                password = getString(loginOption.password)
            }
        } else if (isPartnerBuild(appContext())) {
            val loginOption = DemoLoginSettingsOptions.values().find {
                it.id == preferences().getInt("DEMO_LOGIN_ACCOUNT_SETTING", 0)
            }

            // The when has no else branch, so any other option keeps the saved credentials.
            // DEV_DEV_DEMO_2 reuses the first dev account's strings.
            when (loginOption) {
                DemoLoginSettingsOptions.DEV_DEV_DEMO_1 -> {
                    username = getString(loginOption.username)
                    password = getString(loginOption.password)
                }
                DemoLoginSettingsOptions.DEV_RELEASE_DEMO_1 -> {
                    username = getString(loginOption.username)
                    password = getString(loginOption.password)
                }
                DemoLoginSettingsOptions.DEV_DEV_DEMO_2 -> {
                    username = getString(DemoLoginSettingsOptions.DEV_DEV_DEMO_1.username)
                    password = getString(DemoLoginSettingsOptions.DEV_DEV_DEMO_1.password)
                }
            }
        }

        // Fields are filled only when both values are non-empty. Auto-login also needs "SignedOut"
        // to be stored as false, because the default of true means a missing flag never triggers
        // it.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            txtUsername.setText(Editable.Factory.getInstance().newEditable(username))
            txtPassword.setText(Editable.Factory.getInstance().newEditable(password))
            if(!preferences().getBoolean("SignedOut", true)) {
                getLoginViewModel().login(username, password)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any letter case of "true" in the resource counts as white-label.
        getLoginViewModel().isWhiteLabel = resources.getString(R.string.isWhiteLabel).equals("true", ignoreCase = true)

        // While a login is in progress the sign-in button is disabled, which blocks repeat
        // submissions, and the loading wheel is shown.
        getLoginViewModel().loggingIn.observe(viewLifecycleOwner, Observer { loggingIn ->
            if (loggingIn) {
                btnSignIn.isEnabled = false
                actLoadingWheel.visibility = View.VISIBLE
            } else {
                btnSignIn.isEnabled = true
                actLoadingWheel.visibility = View.GONE
            }
        })

        // A null from getContent, for example for an already-handled event, makes the observer
        // return without acting.
        getLoginViewModel().navigation.observe(viewLifecycleOwner, Observer { navigation ->
            val navAction = navigation.getContent() ?: return@Observer
            when (navAction) {
                is ShowMessage -> {
                    navigator().navigate(context, navAction)
                }
                is OpenHome -> {
                    (activity as MainActivity?)?.openHome()
                }
                is NavigateTo -> {
                    // Only the home destination counts as a finished login: the stack is popped
                    // back to home, then notification preferences are requested, then the activity
                    // is told the login succeeded. The !! cannot fail here because the id was just
                    // compared to a resource id.
                    if (navAction.destinationId == R.id.nav_fragment_home) {
                        // Pops back to home, not inclusive when inclusive is null.
                        findNavController().popBackStack(navAction.destinationId!!, navAction.inclusive
                                ?: false)
                        preferencesViewModel.notificationRepository.getNotificationPreferences()

                        (activity as MainActivity?)?.onLoginSucceeded()
                    } else {
                        // Every other NavigateTo pops exactly one entry and ignores its
                        // destination and inclusive flag.
                        findNavController().popBackStack()
                    }
                }
                is TileAction -> {

                    when (navAction.destinationId) {
                        R.id.nav_fragment_activation_personal_info -> {
                            val payload = navAction.payload
                            if (payload is ActivationPayload) {
                                // The activation is stored in the activity-scoped view model
                                // before navigating, so the next screen can read it.
                                activationViewModel.activation.value = payload.activation
                                val variantBuild = listOf(
                                    "com.GalneVio.DevSwitcher",
                                    "com.GalneVio.GBRewards57127",
                                    "com.GalneVio.SCBRewards16283",
                                    "com.GalneVio.WBTRewards27254")

                                // Packages in this list go to the terms screen first. All others
                                // go straight to activation.
                                if (variantBuild.contains(requireContext().packageName)) {
                                    navigate(findNavController(), requireContext(), SimpleDirections(R.id.login_to_terms))
                                } else {
                                    navigate(findNavController(), requireContext(), SimpleDirections(R.id.login_to_activation))
                                }
                            } else {
                                // A wrong payload type is recorded in Crashlytics and the user
                                // gets the generic error action instead of a crash.
                                val exception = Exception("NavigateDownEvent was not correctly configured: $navAction")
                                FirebaseCrashlytics.getInstance().recordException(exception)

                                navigator().navigate(context, ErrorAction())
                            }
                        }
                        R.id.nav_fragment_forgot_password -> {
                            val payload = navAction.payload
                            // Any payload other than ForgotPasswordPayload opens the same screen
                            // with no email.
                            if (payload is ForgotPasswordPayload) {
                                navigate(findNavController(), requireContext(), LoginNavDirections.forgotPassword(payload.email))
                            } else {
                                navigate(findNavController(), requireContext(), LoginNavDirections.forgotPassword(null))
                            }
                        }
                        R.id.nav_fragment_change_password -> {
                            navigate(findNavController(), requireContext(), SimpleDirections(R.id.login_to_change_password))
                        }
                        else -> {
                            // Any other destination is followed by id. A null id is ignored
                            // without any effect.
                            val destinationId = navAction.destinationId
                            if(destinationId != null) {
                                navigateTo(findNavController(), requireContext(), destinationId)
                            }
                        }
                    }
                }
            }
        })

        btnSignIn.setOnClickListener(this)
        btnResetPassword.setOnClickListener(this)
        merchLogo.setOnClickListener(this)

        // Either a hardware Enter key or the keyboard's Done action submits. Returning false
        // leaves the event unconsumed, so default editor handling still runs.
        txtPassword.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin()
            }

            return@setOnEditorActionListener false
        }
    }

    private fun submitLogin() {
        // In dev builds the spinner choices are applied first. Listeners are notified and the
        // provider is refreshed only after both environments are set, then the integration and app
        // component are restarted and the app restart is requested. The method does not return
        // early, so the login call below still runs.
        if (isDevBuild(appContext())) {
            val urlProvider = urlProvider()
            // These casts depend on the spinners having been filled with the enum values in
            // onStart.
            val targetScEnvironment = spnEnv.selectedItem as ScEnvironment
            val targetPlaidEnvironment = spnPlaidEnv.selectedItem as PlaidEnvironment
            if (isDevBuild(urlProvider.context)) {
                urlProvider.scEnvironment = targetScEnvironment
                urlProvider.plaidEnvironment = targetPlaidEnvironment

                // Broadcast Configuration Changed
                urlProvider.listener?.notifyChanged()
                urlProvider.refresh()

                // ReInit Gimbal
                GimbalIntegration.getInstance().start()

                val appComponent = ServiceLocator.get().appComponent as AppComponent
                appComponent.initialize()
            }

            (activity as MainActivity?)?.restartApp()
        }

        getLoginViewModel().login(
                txtUsername.text.toString(),
                txtPassword.text.toString()
        )
    }

    override fun onClick(view: View) {
        if (view == btnSignIn) {
            hideKeyboard()
            submitLogin()
        } else if (view == btnResetPassword) {
            val email = if (Patterns.EMAIL_ADDRESS.matcher(txtUsername.text.toString()).matches())
                txtUsername.text.toString()
            else
                null
            // This posts to the same stream the observer in onViewCreated watches, so the
            // forgot-password branch there does the navigation.
            getLoginViewModel().navigation.value = Event(
                    TileAction(
                            destinationId = R.id.nav_fragment_forgot_password,
                            payload = ForgotPasswordPayload(email)
                    )
            )
        } else if (view == merchLogo && (isDemoBuild(appContext()) || isDevBuild(appContext()))) {
            // A second tap on the logo opens the demo login settings
            if (tapCount > 0) {
                // The counter is reset before navigating, so coming back to this screen again
                // needs two fresh taps.
                tapCount = 0

                navigate(findNavController(), requireContext(), SimpleDirections(R.id.login_to_sales_demo_login_settings))
            } else {
                tapCount++
            }
        }
    }

    companion object
}
