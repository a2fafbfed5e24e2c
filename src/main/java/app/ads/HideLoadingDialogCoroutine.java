/*
 * A Kotlin suspend lambda whose body calls hideLoadingDialog once and finishes with Unit. create
 * copies kind into a new instance, invoke creates that instance and runs it, and invokeSuspend
 * does the work. kind is carried along but never read.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that hides the loading dialog; the screens launch it on the main dispatcher
 * before they navigate on.
 */
public final class HideLoadingDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public HideLoadingDialogCoroutine(int kind, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideLoadingDialogCoroutine(kind, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((HideLoadingDialogCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine resumed with a failure, this rethrows it before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        LoadingDialogHelperKt.hideLoadingDialog();
        return Unit.INSTANCE;
    }
}
