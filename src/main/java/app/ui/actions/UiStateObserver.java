/*
 * LiveData observer shared by four screens. The type given at construction picks both how the
 * value is cast and which DialogHostFragment subclass the fragment is cast to: 0 for
 * AiEnhancerFragment, 1 for SwapResultFragment, 2 for UploadTabFragment, and any other value for
 * VideoSwapFragment. Success results become urls by joining ServerSettings.host("media"), a slash
 * and the response data, and follow-up UI work is launched as coroutines. Type 1 and the default
 * type clear their LiveData and remove the fragment's stored observer after each handled value.
 * Type 2 does so only after a success, and type 0 never does.
 */
package app.ui.actions;

import api.ServerSettings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.locale.AppState;
import app.ui2.DialogHostFragment;
import androidx.lifecycle.Observer;

import com.gardevex.funswap.domain.models.EnhanceUpScaleResponse;
import com.gardevex.funswap.domain.models.GhibliResponse;
import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment;
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment;
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment;
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment;
import com.gardevex.funswap.presentation.uistates.EnhanceImageUiState;
import com.gardevex.funswap.presentation.uistates.GhibliGenerationUiState;
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.NoWhenBranchMatchedException;

public final class UiStateObserver implements Observer {
    /**
     * Fixed at construction; a type that does not match the fragment's real class makes onChanged
     * throw ClassCastException at the cast.
     */
    public final int type;
    public final DialogHostFragment fragment;

    public UiStateObserver(DialogHostFragment baseFragment, int i) {
        this.type = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DialogHostFragment baseFragment = this.fragment;
        switch (type) {
            case 0: {
                EnhanceImageUiState state = (EnhanceImageUiState) obj;
                AiEnhancerFragment fragment = (AiEnhancerFragment) baseFragment;
                FragmentActivity activity = fragment.getActivity();
                // With no activity, or a host other than MainActivity, type 0 does nothing at all
                // and stays registered.
                if (activity != null && activity instanceof MainActivity) {
                    boolean isSuccess = state instanceof EnhanceImageUiState.Success;
                    if (isSuccess) {
                        EnhanceUpScaleResponse result = ((EnhanceImageUiState.Success) state).getResult();
                        AppState appState = AppState.INSTANCE;
                        // With media host H and data D the url is H + "/" + D;
                        // AppState.resultImageUrl and the current, display and share urls all
                        // receive that same value before AiEnhancerPermissionCheck is launched.
                        AppState.resultImageUrl = ServerSettings.host("media") + "/" + result.getData();
                        appState.setCurrentImageUrl(AppState.resultImageUrl);
                        appState.setDisplayImageUrl(ServerSettings.host("media") + "/" + result.getData());
                        appState.setShareImageUrl(ServerSettings.host("media") + "/" + result.getData());
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(fragment.getScopeContext())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiEnhancerPermissionCheck(null, activity, fragment));
                    } else if (state instanceof EnhanceImageUiState.Error) {
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(fragment.getScopeContext())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiEnhancerPostTask(null, activity, fragment));
                    } else {
                        // A null state is ignored; a state of any other type throws
                        // NoWhenBranchMatchedException.
                        if (state != null) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return;
            }
            case 1: {
                EnhanceImageUiState state = (EnhanceImageUiState) obj;
                SwapResultFragment fragment = (SwapResultFragment) baseFragment;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof MainActivity) {
                    boolean isSuccess = state instanceof EnhanceImageUiState.Success;
                    // Type 1 builds the url locally and passes it to UpscaleSuccessCoroutine
                    // rather than writing it to AppState.
                    if (isSuccess) {
                        String url = ServerSettings.host("media") + "/"
                                + ((EnhanceImageUiState.Success) state).getResult().getData();
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(fragment.getScopeContext())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpscaleSuccessCoroutine(activity, fragment, url, null));
                    } else if (state instanceof EnhanceImageUiState.Error) {
                        // Both flags are set before the error coroutine is launched, so
                        // SwapResultTask runs with upscaleFailed true and isUpscaling false.
                        fragment.upscaleFailed = true;
                        fragment.isUpscaling = false;
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(fragment.getScopeContext())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwapResultTask(null, activity, fragment));
                        Log.i("checkTAG", "onError: upscalePic");
                    } else if (state != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Reached for success, error and a null state alike while the fragment has a
                    // MainActivity host, so the state is reset to null and whatever observer the
                    // fragment stores is removed after every handled value.
                    fragment.getEnhanceViewModel().getEnhanceImageState().setValue(null);
                    UiStateObserver observer = fragment.getUpscaleObserver();
                    if (observer != null) {
                        fragment.getEnhanceViewModel().getEnhanceImageState().removeObserver(observer);
                    }
                }
                return;
            }
            case 2: {
                GhibliGenerationUiState state = (GhibliGenerationUiState) obj;
                // Type 2 checks no activity; on Error it launches UploadStateCoroutine with the
                // whole state and leaves the LiveData and observer in place, so later values are
                // still delivered.
                boolean isError = state instanceof GhibliGenerationUiState.Error;
                UploadTabFragment fragment = (UploadTabFragment) baseFragment;
                if (isError) {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(fragment.getScopeContext())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadStateCoroutine(fragment, state, null));
                } else if (state instanceof GhibliGenerationUiState.Success) {
                    GhibliResponse result = ((GhibliGenerationUiState.Success) state).getResult();
                    AppState appState = AppState.INSTANCE;
                    // Same url rule as type 0: host, a slash and the response data, written to
                    // AppState before the visibility coroutine is launched.
                    AppState.resultImageUrl = ServerSettings.host("media") + "/" + result.getData();
                    appState.setCurrentImageUrl(AppState.resultImageUrl);
                    appState.setDisplayImageUrl(ServerSettings.host("media") + "/" + result.getData());
                    appState.setShareImageUrl(ServerSettings.host("media") + "/" + result.getData());
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // This launch uses the main dispatcher in a fresh scope without scopeContext,
                    // unlike the error branch above.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadTabVisibilityCoroutine(fragment, null));
                    fragment.getGhibliViewModel().getGhibliGenerationState().setValue(null);
                    UiStateObserver observer = fragment.getGenerationObserver();
                    if (observer != null) {
                        fragment.getGhibliViewModel().getGhibliGenerationState().removeObserver(observer);
                    }
                } else if (state != null) {
                    throw new NoWhenBranchMatchedException();
                }
                return;
            }
            default: {
                // Default type: the value is a storage url string; a null url skips both launches
                // but still clears the response and removes the stored observer.
                String url = (String) obj;
                VideoSwapFragment fragment = (VideoSwapFragment) baseFragment;
                if (url != null) {
                    // bunnyUrl is assigned before either coroutine is launched, so it is already
                    // set when either one starts.
                    fragment.bunnyUrl = url;
                    // The two coroutines are launched independently, one on the IO dispatcher (the
                    // upload's row gets its url) and one on the main one (the screen), both with
                    // scopeContext. Nothing here orders them.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(fragment.getScopeContext())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VideoSourceUploadCoroutineKt.uploadVideoSource(fragment, url, continuation));
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(fragment.getScopeContext())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoSwapRefreshAction(fragment, null));
                }
                ((StorageUrlViewModel) fragment.getStorageUrlViewModel().getValue()).clearBunnyResponse();
                // Removal uses the observer stored on the fragment; when none is stored, no
                // observer is removed from the result LiveData.
                UiStateObserver observer = fragment.getBunnyUrlObserver();
                if (observer != null) {
                    ((StorageUrlViewModel) fragment.getStorageUrlViewModel().getValue()).getBunnyUrlResult().removeObserver(observer);
                }
                return;
            }
        }
    }
}
