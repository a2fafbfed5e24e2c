package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import preferences.PreferenceStore;

/**
 * Writes the captured flag to "widget". Both true and false are stored, and the key is never
 * removed here.
 */
public final class SaveWidgetEnabled extends Vb.i_2 implements Function2 {

    public final Context $context;
    public final boolean $enabled;

    public SaveWidgetEnabled(Context context, boolean enabled, Tb.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$enabled = enabled;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new SaveWidgetEnabled($context, $enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveWidgetEnabled) create(obj, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, skipping the write.
        ResultKt.throwOnFailure(obj);
        PreferenceStore appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("widget", $enabled);
        // apply() is asynchronous and returns no result, so success is not known here.
        edit.apply();
        return Unit.INSTANCE;
    }
}
