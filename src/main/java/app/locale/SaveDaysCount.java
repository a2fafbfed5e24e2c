package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import preferences.PreferenceStore;

/**
 * Overwrites "DaysCount" with the captured count. There is no range check, so zero or negative
 * values are stored as given.
 */
public final class SaveDaysCount extends Vb.i_2 implements Function2 {

    public final Context $context;
    public final int $count;

    public SaveDaysCount(Context context, int i, Tb.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$count = i;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        // Same captured context and count. The obj argument is dropped.
        return new SaveDaysCount($context, $count, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveDaysCount) create(obj, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferenceStore appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("DaysCount", $count);
        // Persists asynchronously, while the in-memory value changes immediately.
        edit.apply();
        return Unit.INSTANCE;
    }
}
