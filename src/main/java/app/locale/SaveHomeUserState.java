/*
 * Coroutine body that saves its captured int under the SharedPreferences key "user_state_for_home"
 * and returns Unit without suspending. invoke makes a continuation-bound copy through create and
 * runs invokeSuspend on it. The activity serves only as the Context for AppPreferences.getPrefs.
 */
package app.locale;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveHomeUserState extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FragmentActivity $activity;
    public final int $state;

    public SaveHomeUserState(FragmentActivity fragmentActivity, int i, Continuation continuation) {
        super(2, continuation);
        this.$activity = fragmentActivity;
        this.$state = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same activity and state. The receiver argument is not used.
        return new SaveHomeUserState($activity, $state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveHomeUserState) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed as obj is rethrown here before any write.
        ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($activity);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("user_state_for_home", $state);
        // The value is stored as given, with no range check, and persisted in the background.
        edit.apply();
        return Unit.INSTANCE;
    }
}
