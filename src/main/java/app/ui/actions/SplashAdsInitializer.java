/*
 * Coroutine body that starts the Google Mobile Ads SDK with the splash fragment's activity and a
 * SplashAdInitListener for that activity and fragment. It returns Unit right after the initialize
 * call; the SDK reports completion to the listener later rather than through this coroutine.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.fragments.SplashFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashAdsInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final FragmentActivity activity;
   public final SplashFragment fragment;

   public SplashAdsInitializer(FragmentActivity fragmentActivity, SplashFragment splashFragment, kotlin.coroutines.Continuation continuation) {
       // The 2 is the lambda's arity: a scope plus the continuation.
       super(2, continuation);
       this.activity = fragmentActivity;
       this.fragment = splashFragment;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
       // The scope argument is dropped; each launch gets a new instance with the same activity and
       // fragment.
       return new SplashAdsInitializer(this.activity, this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
       return ((SplashAdsInitializer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
       ResultKt.throwOnFailure(result);
       FragmentActivity fragmentActivity = this.activity;
       SplashFragment splashFragment = this.fragment;
       com.google.android.gms.ads.MobileAds.initialize(fragmentActivity, new SplashAdInitListener(fragmentActivity, splashFragment));
       return Unit.INSTANCE;
   }
}
