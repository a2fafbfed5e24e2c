/*
 * Two-argument callback that runs when face detection reports several faces. It logs the event,
 * then starts a coroutine that processes the face list for the upload tab. The list arrives as the
 * first argument and an ActionTarget as the second; the target is cast but not used further. Kind
 * 0 launches UploadFacesCoroutine and every other kind launches UploadTabFacesCoroutine. Both
 * coroutines receive the source string, the list, the fragment and the activity.
 */
package app.ui.actions;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import ads.model.ActionTarget;

import app.locale.UiHelpers;

import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;


public final class MultiFaceDetectedAction implements Function2 {
    public final int kind;
    public final UploadTabFragment fragment;
    public final String source;
    public final FragmentActivity activity;

    public MultiFaceDetectedAction(UploadTabFragment fragment, String source, FragmentActivity activity, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.source = source;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                // A first argument that is not a List throws ClassCastException before anything is
                // logged.
                List list = (List) object;
                ActionTarget target = (ActionTarget) object2;
                Log.i("checkFace", "FaceDetection: Multi Face detected!");
                UploadTabFragment fragment = this.fragment;
                // When getFragmentHostOrNull returns null, no coroutine is started and the face
                // list is dropped. The callback still returns Unit.
                LifecycleOwner host = UiHelpers.getFragmentHostOrNull(fragment);
                if (host != null) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(host);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The launch runs in the host's lifecycle scope. Its context is the IO
                    // dispatcher plus the fragment's coroutine context; in a plus, right-hand
                    // elements override matching left-hand ones, so a dispatcher in the fragment's
                    // context would replace IO.
                    BuildersKt.launch(scope, Dispatchers.getIO().plus(fragment.getCoroutineScope()), CoroutineStart.DEFAULT,
                            (Function2) new UploadFacesCoroutine(this.source, list, fragment, this.activity));
                }
                return Unit.INSTANCE;
            }
            // Same steps as kind 0; only the launched coroutine class differs.
            default: {
                List list = (List) object;
                ActionTarget target = (ActionTarget) object2;
                Log.i("checkFace", "FaceDetection: Multi Face detected!");
                UploadTabFragment fragment = this.fragment;
                LifecycleOwner host = UiHelpers.getFragmentHostOrNull(fragment);
                if (host != null) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(host);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(scope, Dispatchers.getIO().plus(fragment.getCoroutineScope()), CoroutineStart.DEFAULT,
                            (Function2) new UploadTabFacesCoroutine(this.source, list, fragment, this.activity));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
