package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import preferences.PreferenceStore;

/**
 * Records wall-clock time under "startTime" only when isSessionActive reports false, so a running
 * session keeps its first start time.
 */
public final class SaveStartTime extends Vb.i_2 implements Function2 {

    public final Context $context;

    public SaveStartTime(Context context, Tb.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new SaveStartTime($context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveStartTime) create(obj, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PreferenceStore appPreferences = AppPreferences.INSTANCE;
        Context context = $context;
        boolean isSessionActive = AppPreferences.isSessionActive(context);
        // Only record a new start time when no session is running
        if (isSessionActive) {
            return Unit.INSTANCE;
        }
        // Wall-clock millis since the epoch, which jump if the device clock is changed.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences prefs = AppPreferences.getPrefs(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("startTime", currentTimeMillis);
        // Asynchronous persist, while the in-memory value updates immediately.
        edit.apply();
        return Unit.INSTANCE;
    }
}
