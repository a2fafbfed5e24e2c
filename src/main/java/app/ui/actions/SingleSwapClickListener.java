/*
 * Click listener for the single-swap screen whose mode picks the action. Modes 0 and 1 both set
 * the swap mode to SINGLE and navigate to the source picker. Mode 2 and any other value check the
 * network and either hand a SingleSwapClickHandler to UiHelpers.invokeSafely or show a short
 * no-internet toast.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.locale.AppState;
import app.locale.UiHelpers;
import app.locale.ViewMode;
import app.ui2.DialogHostFragment;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment;

public final class SingleSwapClickListener implements View.OnClickListener {
   public final SingleSwapFragment fragment;
   public final int mode;

   public SingleSwapClickListener(SingleSwapFragment singleSwapFragment, int mode) {
       this.mode = mode;
       this.fragment = singleSwapFragment;
   }

   @Override
   public final void onClick(View view) {
       final SingleSwapFragment singleSwapFragment = this.fragment;
       switch (this.mode) {
           case 0:
               AppState appState = AppState.instance;
               // The mode is set before navigateTo, so it is already SINGLE by the time navigation
               // is requested.
               AppState.setSwapMode(ViewMode.SINGLE);
               DialogHostFragment.navigateTo(singleSwapFragment, null, R.id.sourcePickerFragment, 5);
               return;
           case 1:
               AppState appState2 = AppState.instance;
               AppState.setSwapMode(ViewMode.SINGLE);
               DialogHostFragment.navigateTo(singleSwapFragment, null, R.id.sourcePickerFragment, 5);
               return;
           case 2:
               FragmentActivity activity = singleSwapFragment.getActivity();
               // A null or non-MainActivity activity, as when the fragment is detached, makes the
               // click do nothing: no toast and no handler.
               if (activity != null && (activity instanceof MainActivity)) {
                   if (MainActivity.isNetworkAvailable(activity)) {
                       // Mode 2 builds the handler with 1 and the default branch builds it with 2;
                       // the network check is the same in both.
                       UiHelpers.invokeSafely(new SingleSwapClickHandler(singleSwapFragment, 1));
                   } else {
                       // Duration 0 is Toast.LENGTH_SHORT; the message comes from the fragment's
                       // resources.
                       Toast.makeText(activity, singleSwapFragment.getString(R.string.please_check_internet_connection), 0).show();
                   }
               }
               return;
           default:
               FragmentActivity activity2 = singleSwapFragment.getActivity();
               if (activity2 != null && (activity2 instanceof MainActivity)) {
                   if (MainActivity.isNetworkAvailable(activity2)) {
                       UiHelpers.invokeSafely(new SingleSwapClickHandler(singleSwapFragment, 2));
                   } else {
                       Toast.makeText(activity2, singleSwapFragment.getString(R.string.please_check_internet_connection), 0).show();
                   }
               }
               return;
       }
   }
}
