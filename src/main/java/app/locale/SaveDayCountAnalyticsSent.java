package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import preferences.PreferenceStore;

/**
 * Stores the captured flag under "dayCountAnalyticsSent". False is written as a value rather than
 * removing the key.
 */
public final class SaveDayCountAnalyticsSent extends Vb.i_2 implements Function2 {

    public final Context $context;
    public final boolean $enabled;

    public SaveDayCountAnalyticsSent(Context context, boolean enabled, Tb.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$enabled = enabled;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new SaveDayCountAnalyticsSent($context, $enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveDayCountAnalyticsSent) create(obj, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so nothing is written in that case.
        ResultKt.throwOnFailure(obj);
        PreferenceStore appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("dayCountAnalyticsSent", $enabled);
        // apply() returns before the disk write finishes and gives no success result.
        edit.apply();
        return Unit.INSTANCE;
    }
}
