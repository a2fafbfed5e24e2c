/*
 * The caller does not wait for the template load. launch returns a Job at once, this body returns
 * Unit, and the calling coroutine resumes while SeeMoreTemplatesLoad is still only dispatched.
 * Because the launch goes into a separately built scope, the load has no parent link to the
 * coroutine running this body, and cancelling the caller does not cancel it. create copies the
 * fragment and response into each new instance that invoke runs.
 */
package app.ui.actions;

import com.gardevex.funswap.domain.models.SpecificTemplatesResponse;
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;


import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine whose only job is to start SeeMoreTemplatesLoad in a new scope built from Dispatchers.getMain(). It
 * passes on the same fragment and response.
 */
public final class SeeMoreLoadLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeeMoreFragment fragment;
    public final SpecificTemplatesResponse response;

    public SeeMoreLoadLauncher(SeeMoreFragment seeMoreFragment, SpecificTemplatesResponse specificTemplatesResponse, Continuation continuation) {
        super(2, continuation);
        this.fragment = seeMoreFragment;
        this.response = specificTemplatesResponse;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The response object is shared, not copied, across instances.
        return new SeeMoreLoadLauncher(this.fragment, this.response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SeeMoreLoadLauncher) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is launched.
        ResultKt.throwOnFailure(result);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // CoroutineScope(...) adds its own Job when the context lacks one, which is what detaches
        // the launched load from this coroutine.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // A null continuation is fine here: launch builds the running instance through
        // SeeMoreTemplatesLoad.create with its own completion.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeeMoreTemplatesLoad(this.fragment, this.response, null));
        return Unit.INSTANCE;
    }
}
