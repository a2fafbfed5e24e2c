/*
 * Performs one startup task for MainActivity, picked by the step number given to the constructor,
 * and returns Unit from every branch. Because it implements Function0, an instance can be passed
 * wherever a no-argument function is expected, with each step as a separate object. The steps set
 * up push notification login and click listeners, and start the template requests with one-shot
 * TemplateObserver instances that the activity holds so they can remove themselves. Others connect
 * the attribution SDK while posting install-referrer work to a worker thread, request app update
 * info, wire the navigation controller, and adjust the window or restart the activity. The only
 * state kept between instances is the companion's worker thread.
 */
package app.navigation

import android.app.Activity
import android.os.Build
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.Window
import android.view.WindowInsets
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.dispatch2.DispatchLambda
import app.generation.AvatarStylesCoroutine
import app.generation.BothTemplatesCoroutine
import app.generation.MultiTemplatesCoroutine
import app.generation.SingleTemplatesCoroutine
import app.generation.loadBothTemplates
import app.listeners.FailureListenerAdapter
import app.locale.AppPreferences
import app.ui.SuccessListenerAdapter
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.onesignal.OneSignal
import com.tenjin.android.TenjinSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import java.util.UUID

/**
 * Steps 0 through 6 each have their own branch; any other value, negative ones included, falls
 * into the else branch that handles the system bars.
 */
class StartupAction(val activity: MainActivity, val step: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (step) {
            0 -> {
                val context = activity
                // A missing rating_status reads as 1, so a first run takes this path; while the
                // stored value stays 1, every run of this step logs in under a newly generated
                // random id.
                if (AppPreferences.getPrefs(context).getInt("rating_status", 1) == 1) {
                    val externalId = UUID.randomUUID().toString()
                    OneSignal.login(externalId)
                }
                // Fresh listener objects are created and added on each run of this step, whether
                // or not the login check above passed.
                OneSignal.Notifications
                    .addClickListener(NotificationClickListener())
                OneSignal.InAppMessages
                    .addClickListener(NotificationActionListener())
                return Unit
            }

            1 -> {
                Log.d("templateRequest123", "templateRequest: 1")
                val mainActivity = activity
                mainActivity.logEvent("template_api_call")
                // Each request is launched on the view model's scope and its result observed by the activity
                val viewModel = mainActivity.mainViewModel
                val scope = viewModel.viewModelScope
                val dispatcher = Dispatchers.IO
                // In Dispatchers.IO.plus(launchContext) the right-hand context wins for any shared
                // key, so a dispatcher inside launchContext would replace IO.
                scope.launch(dispatcher.plus(viewModel.launchContext)) { BothTemplatesCoroutine(viewModel).run() }
                // The observer is stored on the activity before observe is called, because
                // delivery can start as soon as the activity is at least started, and
                // TemplateObserver reads this field to unregister itself. Kind 0 selects its
                // allTemplates branch.
                val allTemplatesObserver = TemplateObserver(mainActivity, 0)
                mainActivity.allTemplatesObserver = allTemplatesObserver
                mainActivity.mainViewModel.allTemplates.observe(mainActivity, allTemplatesObserver)
                val singleViewModel = mainActivity.mainViewModel
                singleViewModel.viewModelScope.launch(dispatcher.plus(singleViewModel.launchContext)) {
                    SingleTemplatesCoroutine(singleViewModel).run()
                }
                val singleTemplatesObserver = TemplateObserver(mainActivity, 1)
                mainActivity.singleTemplatesObserver = singleTemplatesObserver
                mainActivity.mainViewModel.singleTemplates.observe(mainActivity, singleTemplatesObserver)
                val multiViewModel = mainActivity.mainViewModel
                multiViewModel.viewModelScope.launch(dispatcher.plus(multiViewModel.launchContext)) {
                    MultiTemplatesCoroutine(multiViewModel).run()
                }
                val multiTemplatesObserver = TemplateObserver(mainActivity, 2)
                mainActivity.multiTemplatesObserver = multiTemplatesObserver
                mainActivity.mainViewModel.multiTemplates.observe(mainActivity, multiTemplatesObserver)
                val videoViewModel = mainActivity.mainViewModel
                videoViewModel.viewModelScope.launch(dispatcher.plus(videoViewModel.launchContext)) {
                    AvatarStylesCoroutine(videoViewModel).run()
                }
                val videoTemplatesObserver = TemplateObserver(mainActivity, 3)
                mainActivity.videoTemplatesObserver = videoTemplatesObserver
                mainActivity.mainViewModel.videoTemplates.observe(mainActivity, videoTemplatesObserver)
                val avatarViewModel = mainActivity.mainViewModel
                avatarViewModel.viewModelScope.launch(dispatcher.plus(avatarViewModel.launchContext)) {
                    loadBothTemplates(avatarViewModel)
                }
                // Kind 4 lands in TemplateObserver's else branch, which casts the value to
                // AvatarStylesResponse and removes the observer from avatarStyles.
                val avatarStylesObserver = TemplateObserver(mainActivity, 4)
                mainActivity.avatarStylesObserver = avatarStylesObserver
                mainActivity.mainViewModel.avatarStyles.observe(mainActivity, avatarStylesObserver)
                return Unit
            }

            2 -> {
                val mainActivity = activity
                val sdk = TenjinSDK.getInstance(mainActivity, mainActivity.getString(R.string.tenjin_api_key))
                val startTask = InstallReferrerTask(mainActivity.applicationContext)
                // The shared worker thread and its handler are created lazily
                if (tenjinSDKThread == null) {
                    // Once started, the thread stays in the companion and is not quit here, so
                    // later runs of step 2 reuse its looper instead of creating another thread.
                    val thread = HandlerThread("TenjinSDKThread", 10)
                    thread.start()
                    tenjinSDKThread = thread
                }
                val looper: Looper = tenjinSDKThread!!.getLooper()
                // A new Handler is built on every run and only posts the task, so the referrer
                // work runs on the worker thread while setAppStore and connect run right away on
                // the calling thread, in no fixed order relative to it.
                Handler(looper).post(startTask)
                sdk.setAppStore(TenjinSDK.AppStoreType.googleplay)
                sdk.connect()
                return Unit
            }

            3 -> {
                val mainActivity = activity
                val applicationContext = mainActivity.getApplicationContext()
                // Without the Play Store (as on the host) the fake manager answers in its place, with no update
                // available; with it, the Play manager asks the store.
                val updateManager: AppUpdateManager =
                    if (isPlayStoreInstalled(applicationContext)) AppUpdateManagerFactory.create(applicationContext)
                    else FakeAppUpdateManager(applicationContext)
                // appUpdateInfo returns a Task that completes later, so the listeners attached
                // below receive either the update info, handed to DispatchLambda together with the
                // manager and activity, or the failure.
                val task = updateManager.appUpdateInfo
                val onUpdateInfo = DispatchLambda(updateManager, mainActivity)
                task.addOnSuccessListener(SuccessListenerAdapter(onUpdateInfo, 18))
                task.addOnFailureListener(FailureListenerAdapter(25))
                return Unit
            }

            4 -> {
                val mainActivity = activity
                // The cast throws if containerMain is missing or holds anything other than a
                // NavHostFragment, so this step needs the activity's layout to be in place.
                val navController = (mainActivity.supportFragmentManager
                    .findFragmentById(R.id.containerMain) as NavHostFragment).navController
                mainActivity.navController = navController
                if (navController != null) {
                    navController.addOnDestinationChangedListener(mainActivity.destinationListener)
                }
                return Unit
            }

            5 -> {
                val window: Window? = activity.getWindow()
                if (window != null) {
                    window.addFlags(8192)
                }
                return Unit
            }

            6 -> {
                val mainActivity: Activity = activity
                mainActivity.finish()
                mainActivity.recreate()
                return Unit
            }

            else -> {
                // Only API level 30 exactly takes the inset-controller path, which is where
                // WindowInsets.Type.systemBars() is available; every other level, lower or higher,
                // gets the window flag in the else branch.
                if (Build.VERSION.SDK_INT == 30) {
                    val mainActivity: Activity = activity
                    val window2: Window? = mainActivity.getWindow()
                    if (window2 != null) {
                        // Turning off decor fitting lets content draw behind the system bars,
                        // which are then hidden through the controller.
                        WindowCompat.setDecorFitsSystemWindows(window2, false)
                    }
                    val window3: Window? = mainActivity.getWindow()
                    val controller =
                        if (window3 != null) WindowInsetsControllerCompat(window3, mainActivity.getWindow().getDecorView()) else null
                    if (controller != null) {
                        controller.hide(WindowInsets.Type.systemBars())
                    }
                    if (controller != null) {
                        // With this behavior the hidden bars come back only briefly when the user
                        // swipes from a screen edge, then hide again.
                        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } else {
                    val window4: Window? = activity.getWindow()
                    if (window4 != null) {
                        window4.addFlags(512)
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        /** The attribution SDK's worker thread, shared by every start. */
        private var tenjinSDKThread: HandlerThread? = null

        /**
         * getPackageInfo throws when the package is not installed; any exception is treated the
         * same way and gives false.
         */
        private fun isPlayStoreInstalled(context: Context): Boolean = try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            true
        } catch (e: Exception) {
            false
        }
    }
}
