package app.navigation

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.a_2
import android.util.Log
import android.view.Window
import android.view.WindowInsets
import androidx.lifecycle.a0_2
import androidx.navigation.fragment.NavHostFragment
import app.dispatch2.DispatchLambda
import app.generation.AvatarStylesCoroutine
import app.generation.BothTemplatesCoroutine
import app.generation.MultiTemplatesCoroutine
import app.generation.SingleTemplatesCoroutine
import app.generation.TemplatesLoadCoroutine
import app.listeners.FailureListenerAdapter
import app.locale.AppPreferences
import app.ui.SuccessListenerAdapter
import nc.G_2
import com.google.android.gms.common.api.internal.E_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import kotlin.jvm.functions.Function0
import java.util.UUID

/**
 * Runs one startup step chosen by step. Every branch returns Unit.
 */
class StartupAction(val activity: MainActivity, val step: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (step) {
            0 -> {
                val context = activity
                // A new random external id is used for login only while rating_status is 1, which
                // is also the default when the key is missing. Each run with that status logs in
                // with a different id.
                if (AppPreferences.getPrefs(context).getInt("rating_status", 1) == 1) {
                    val externalId = UUID.randomUUID().toString()
                    P8.d_2.a().login(externalId)
                }
                // The listeners are added on every call, so running this step twice registers each
                // of them twice.
                P8.d_2.a().getNotifications()
                    .addClickListener(NotificationClickListener())
                P8.d_2.a().getInAppMessages()
                    .addClickListener(NotificationActionListener())
                return Unit
            }

            1 -> {
                Log.d("templateRequest123", "templateRequest: 1")
                val mainActivity = activity
                mainActivity.logEvent("template_api_call")
                // Each request is launched on the view model's scope and its result observed by the activity
                val viewModel = mainActivity.getMainViewModel()
                val scope = a0_2.f(viewModel)
                val dispatcher = uc.e_2.b
                G_2.w(
                    scope,
                    dispatcher.plus(viewModel.launchContext),
                    null,
                    BothTemplatesCoroutine(viewModel, null),
                    2
                )
                // The observer is stored on the activity before it is attached. TemplateObserver
                // then finds it in the matching field when data arrives.
                val allTemplatesObserver = TemplateObserver(mainActivity, 0)
                mainActivity.allTemplatesObserver = allTemplatesObserver
                mainActivity.getMainViewModel().allTemplates.d(mainActivity, allTemplatesObserver)
                val singleViewModel = mainActivity.getMainViewModel()
                G_2.w(
                    a0_2.f(singleViewModel),
                    dispatcher.plus(
                        singleViewModel.launchContext
                    ),
                    null,
                    SingleTemplatesCoroutine(singleViewModel, null),
                    2
                )
                val singleTemplatesObserver = TemplateObserver(mainActivity, 1)
                mainActivity.singleTemplatesObserver = singleTemplatesObserver
                mainActivity.getMainViewModel().singleTemplates.d(mainActivity, singleTemplatesObserver)
                val multiViewModel = mainActivity.getMainViewModel()
                G_2.w(
                    a0_2.f(multiViewModel),
                    dispatcher.plus(
                        multiViewModel.launchContext
                    ),
                    null,
                    MultiTemplatesCoroutine(multiViewModel, null),
                    2
                )
                val multiTemplatesObserver = TemplateObserver(mainActivity, 2)
                mainActivity.multiTemplatesObserver = multiTemplatesObserver
                mainActivity.getMainViewModel().multiTemplates.d(mainActivity, multiTemplatesObserver)
                val videoViewModel = mainActivity.getMainViewModel()
                G_2.w(
                    a0_2.f(videoViewModel),
                    dispatcher.plus(
                        videoViewModel.launchContext
                    ),
                    null,
                    AvatarStylesCoroutine(videoViewModel, null),
                    2
                )
                val videoTemplatesObserver = TemplateObserver(mainActivity, 3)
                mainActivity.videoTemplatesObserver = videoTemplatesObserver
                mainActivity.getMainViewModel().videoTemplates.d(mainActivity, videoTemplatesObserver)
                val avatarViewModel = mainActivity.getMainViewModel()
                G_2.w(
                    a0_2.f(avatarViewModel),
                    dispatcher.plus(
                        avatarViewModel.launchContext
                    ),
                    null,
                    TemplatesLoadCoroutine(avatarViewModel, null),
                    2
                )
                val avatarStylesObserver = TemplateObserver(mainActivity, 4)
                mainActivity.avatarStylesObserver = avatarStylesObserver
                mainActivity.getMainViewModel().avatarStyles.d(mainActivity, avatarStylesObserver)
                return Unit
            }

            2 -> {
                val mainActivity = activity
                // The shared instance is created on the first call and reused after that.
                if (Za.h_2.s == null) {
                    Za.h_2.s = Za.h_2(mainActivity)
                }
                val sdk = Za.h_2.s
                val context = sdk.e
                val helper = i3.d_2(context)
                val client = E2.n_2(context, helper)
                sdk.h = client
                client.d = u2.p_2(sdk, 27)
                val startTask = Za.b_2(sdk, 0)
                // The shared worker thread and its handler are created lazily
                if (F4.v_2.c == null) {
                    val thread = gb.a_2("TenjinSDKThread", 10)
                    thread.start()
                    F4.v_2.c = thread
                }
                val tenjinSDKThread = F4.v_2.c
                // The handler is created separately from the thread. A stored thread that still
                // lacks a handler gets one here, bound to that thread's looper.
                if (tenjinSDKThread.a == null) {
                    val looper: Looper = tenjinSDKThread.getLooper()
                    tenjinSDKThread.a = Handler(looper)
                }
                // startTask runs on the worker thread, not on the thread that calls this step.
                tenjinSDKThread.a.post(startTask)
                val instance = Za.h_2.s
                val googleplay = Za.c_2.googleplay
                Za.h_2.r = googleplay
                instance.h()
                return Unit
            }

            3 -> {
                val mainActivity = activity
                val applicationContext = mainActivity.getApplicationContext()
                val component: E_2
                // Locking on the class means that two threads arriving together still create only
                // one shared component.
                synchronized(x6.b_2::class.java) {
                    if (x6.b_2.a_5 == null) {
                        val applicationContext1 = applicationContext.getApplicationContext()
                        // getApplicationContext may return null, so the context it was called on
                        // is used instead.
                        val context = applicationContext1 ?: applicationContext
                        val module = E0.o0_2(context, false)
                        x6.b_2.a_5 = E_2(module)
                    }
                    component = x6.b_2.a_5
                }
                val updateManager = (component.b as y6.c_2).zza() as x6.d_2
                val packageName = updateManager.b.getPackageName()
                val logger = x6.g_2.e
                val service = updateManager.a
                val connection = service.a
                val task: Task<*>
                // With no connection, no request is posted and the task fails at once with code
                // -9. The error is logged only when error-level logging (priority 6) is enabled
                // for that tag.
                if (connection == null) {
                    val args = arrayOf<Any>(-9)
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", X6.v_2.b(logger.a, "onError(%d)", args))
                    }
                    task = Tasks.forException<Any>(B6.a_2(-9))
                } else {
                    logger.a("requestUpdateInfo(%s)", packageName)
                    val source = TaskCompletionSource<Any?>()
                    val request = x6.e_2(service, source, packageName, source)
                    val connectedRequest = x6.e_2(connection, source, source, request)
                    // The request is posted to the connection's handler, and the returned task
                    // completes through source.
                    connection.a().post(connectedRequest)
                    task = source.getTask()
                }
                // The listeners are attached whether the task has already failed or is still
                // pending.
                val onUpdateInfo = DispatchLambda(updateManager, mainActivity)
                task.addOnSuccessListener(SuccessListenerAdapter(onUpdateInfo, 18))
                task.addOnFailureListener(FailureListenerAdapter(25))
                return Unit
            }

            4 -> {
                val mainActivity = activity
                // The cast throws if the container fragment is not a NavHostFragment. The listener
                // is attached only when a controller is returned.
                val navController = (mainActivity.e()
                    .C(R.id.nav_host_fragment_container) as NavHostFragment).e0()
                mainActivity.navController = navController
                if (navController != null) {
                    navController.a(mainActivity.destinationListener)
                }
                return Unit
            }

            5 -> {
                val window: Window? = activity.getWindow()
                if (window != null) {
                    // 8192 is WindowManager.LayoutParams.FLAG_SECURE. It keeps the window's
                    // content out of screenshots and off non-secure displays.
                    window.addFlags(8192)
                }
                return Unit
            }

            6 -> {
                val mainActivity: Activity = activity
                // finish is called before recreate on the same activity.
                mainActivity.finish()
                mainActivity.recreate()
                return Unit
            }

            else -> {
                // Only API level 30 takes the insets-controller path, acting on
                // WindowInsets.Type.systemBars(). Every other level adds flag 512,
                // FLAG_LAYOUT_NO_LIMITS, so the window can extend beyond the screen edges.
                if (Build.VERSION.SDK_INT == 30) {
                    val mainActivity: Activity = activity
                    val window2: Window? = mainActivity.getWindow()
                    if (window2 != null) {
                        C8.C_2.u(window2)
                    }
                    val window3: Window? = mainActivity.getWindow()
                    val controller =
                        if (window3 != null) g8.c_2(window3, mainActivity.getWindow().getDecorView()) else null
                    // The controller is null when the activity has no window, and then both calls
                    // are skipped.
                    if (controller != null) {
                        (controller.a as a_2).q(WindowInsets.Type.systemBars())
                    }
                    if (controller != null) {
                        (controller.a as a_2).x()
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
}
