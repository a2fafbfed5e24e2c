package app.locale;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import preferences.PreferenceStore;

/**
 * Writes the captured state to "user_state_for_home". The activity only supplies the Context for
 * the preference lookup.
 */
public final class SaveHomeUserState extends Vb.i_2 implements Function2 {

    public final FragmentActivity $activity;
    public final int $state;

    public SaveHomeUserState(FragmentActivity fragmentActivity, int i, Tb.d_2 continuation) {
        super(2, continuation);
        this.$activity = fragmentActivity;
        this.$state = i;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        // Rebuilds with the same captured activity and state. The obj argument is not used.
        return new SaveHomeUserState($activity, $state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveHomeUserState) create(obj, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferenceStore appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($activity);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("user_state_for_home", $state);
        // Asynchronous write: a read right after sees the new value, but the disk copy may lag.
        edit.apply();
        return Unit.INSTANCE;
    }
}
