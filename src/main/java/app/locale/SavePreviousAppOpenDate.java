package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import preferences.PreferenceStore;

/**
 * Stores the caller's timestamp under "PreviousAppOpenDate" as a long. Units are whatever the
 * caller passed, and nothing is converted here.
 */
public final class SavePreviousAppOpenDate extends Vb.i_2 implements Function2 {

    public final Context $context;
    public final long $timestamp;

    public SavePreviousAppOpenDate(Context context, long timestamp, Tb.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$timestamp = timestamp;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        // Carries over context and timestamp. The obj argument is not used.
        return new SavePreviousAppOpenDate($context, $timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SavePreviousAppOpenDate) create(obj, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferenceStore appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("PreviousAppOpenDate", $timestamp);
        // Memory is updated now and disk later, and no failure is reported.
        edit.apply();
        return Unit.INSTANCE;
    }
}
