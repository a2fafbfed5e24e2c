package app.locale;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import preferences.PreferenceStore;

/**
 * Writes the captured status to "rating_status". The receiver argument passed to invoke is
 * ignored.
 */
public final class SaveRatingStatus extends Vb.i_2 implements Function2 {

    public final Context $context;
    public final int $status;

    public SaveRatingStatus(Context context, int i, Tb.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$status = i;
    }

    @Override
    public final Tb.d_2 create(Object obj, Tb.d_2 continuation) {
        return new SaveRatingStatus($context, $status, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveRatingStatus) create(obj, (Tb.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ub.a_2 suspended = Ub.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any preference write.
        ResultKt.throwOnFailure(obj);
        PreferenceStore appPreferences = AppPreferences.INSTANCE;
        SharedPreferences prefs = AppPreferences.getPrefs($context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("rating_status", $status);
        // apply() updates memory at once and persists asynchronously, reporting no write failure.
        edit.apply();
        return Unit.INSTANCE;
    }
}
