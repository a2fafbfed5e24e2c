/*
 * No-argument factory whose kind decides what invoke returns. Kinds 0 and 7 return a new
 * GalleryAdapter, 11 a new ItemClickHolder, 12 Boolean.TRUE and 13 the current time in
 * milliseconds. Kinds 1 through 6 and 10 return Unit. Kinds 8 and 9 launch
 * HideLoadingDialogCoroutine in a newly created scope and return Unit. Kind 14 and every kind
 * above 14 look up SQLiteDatabase methods by reflection and return the Method, or null when the
 * lookup fails.
 */
package app.ui.actions;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.adapters2.GalleryAdapter;
import app.adapters2.ItemClickHolder;
import app.ads.HideLoadingDialogCoroutine;
import app.locale.AppState;

import reflection.ReflectionCache;

import app.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;

import app.dispatchers.DefaultDispatchers;


public final class ReflectionLookupAction implements Function0 {
    public final int kind;

    public ReflectionLookupAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Stays null unless a reflective lookup below succeeds; null is how both reflection
        // branches report failure.
        Method method = null;
        switch (this.kind) {
            case 0:
                return new GalleryAdapter();
            case 1: {
                AppState appState = AppState.instance;
                return Unit.INSTANCE;
            }
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return new GalleryAdapter();
            case 8: {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The launched job is not kept, so invoke returns Unit without waiting for the
                // coroutine.
                CoroutineBuilders.launch(CoroutineBuilders.createScope(DefaultDispatchers.getDispatcher()), null, null, new HideLoadingDialogCoroutine(2, null), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineBuilders.launch(CoroutineBuilders.createScope(DefaultDispatchers.getDispatcher()), null, null, new HideLoadingDialogCoroutine(2, null), 3);
                return Unit.INSTANCE;
            }
            case 10:
                return Unit.INSTANCE;
            case 11:
                return new ItemClickHolder();
            case 12:
                return Boolean.TRUE;
            case 13:
                return System.currentTimeMillis();
            case 14:
                // Hidden SQLiteDatabase method; null when it cannot be reached.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    // setAccessible allows the non-public method to be called later. Any
                    // Throwable, from a missing method or a refused access, leaves the result
                    // null.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {
                }
                return method;
            default:
                // beginTransaction on the session type returned by getThreadSession; null when unavailable.
                try {
                    // Reads the lazily held getThreadSession Method from ReflectionCache. A null
                    // method or a null return type yields null without throwing.
                    Method threadSession = (Method) ((Lazy) ReflectionCache.threadSessionMethod).getValue();
                    if (threadSession != null) {
                        Class returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            // The parameter types must match exactly: int,
                            // SQLiteTransactionListener, int, CancellationSignal. Otherwise
                            // getDeclaredMethod throws, and the catch turns that into null.
                            method = returnType.getDeclaredMethod("beginTransaction",
                                    new Class[]{int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class});
                        }
                    }
                } catch (Throwable e) {
                }
                return method;
        }
    }
}
