/*
 * Coroutine body that wires the enhancer screen's upload answer and then logs a storage call. It
 * observes the StorageUrlViewModel result for the view's lifetime. Each non-null answer stores the
 * full image URL in AppState, observes the enhancer's state and runs the analytics task.
 * Afterwards it logs a "storage_api_call" event when the network is up, even if that wiring threw.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment;
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel;
import com.gardevex.funswap.domain.models.PreSignedUrl;
import app.config.AdConfig2;
import app.locale.AppState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AiEnhancerStorageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiEnhancerFragment $this_setupObservers;


    public final FragmentActivity $activity;

    public AiEnhancerStorageJob(Continuation $completion, FragmentActivity $activity, AiEnhancerFragment $receiver) {
        // Arity 2 matches Function2: the scope value plus the continuation.
        super(2, $completion);
        this.$this_setupObservers = $receiver;
        this.$activity = $activity;
    }

    /**
     * The value argument is ignored, so only the captured fragment and activity carry over into
     * the fresh instance.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        AiEnhancerFragment fragment = this.$this_setupObservers;
        return (new AiEnhancerStorageJob(completion, this.$activity, fragment));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a new instance and runs its body at once, with Unit as the resumed
        // result.
        return ((AiEnhancerStorageJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);

        AiEnhancerFragment fragment = this.$this_setupObservers;
        try {
            LiveData<PreSignedUrl> storageUrlResult = ((StorageUrlViewModel) fragment.getStorageUrlViewModel().getValue()).getStorageUrlResult();
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            // One observer instance serves every answer. LiveData ignores re-adding the same
            // observer with the same owner, so repeated answers do not stack enhance-state
            // observers.
            UiStateObserver enhanceObserver = new UiStateObserver(fragment, 0);
            // The upload's answer (storage answer kind 0): the uploaded picture is sent to be enhanced, whose answer goes to UiStateObserver 0.
            storageUrlResult.observe(owner, url -> { if (url == null) return;
                AppState.INSTANCE.setErrorMessage(AdConfig2.INSTANCE.getImageBaseUrl() + url.getData().getImage());
                fragment.getEnhancerViewModel().getEnhanceState().observe(owner, enhanceObserver);
                new AiEnhancerAnalyticsTask(fragment, this.$activity).run(); });
        } catch (Exception e) {
        }
        FragmentActivity it = this.$activity;
        // Requires the activity to be a MainActivity; any other type throws ClassCastException
        // here, outside the try.
        MainActivity mainActivity = (MainActivity) it;
        if (MainActivity.isNetworkAvailable(it)) {
            mainActivity.logSessionEvent("storage_api_call");
        }

        return Unit.INSTANCE;
    }
}
