/*
 * Click listener that gates a multi-swap action on network availability. When
 * MainActivity.isNetworkAvailable reports a connection, it runs a MultiSwapCallback through
 * UiHelpers.invokeSafely; otherwise it shows a short toast asking the user to check the
 * connection. Kind 0 uses MultiSwapCallback kind 2 and any other kind uses kind 1. The rest of
 * each branch is the same.
 */
package app.ui.actions;

import com.gardevex.funswap.R;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment;

import app.locale.UiHelpers;

public final class MultiSwapLoginClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity activity;
    public final MultiSwapFragment fragment;

    public MultiSwapLoginClickListener(FragmentActivity activity, MultiSwapFragment fragment, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FragmentActivity activity = this.activity;
                // The cast result is not used, but the cast throws ClassCastException when the
                // activity is not a MainActivity. This listener therefore needs a MainActivity
                // host.
                MainActivity mainActivity = (MainActivity) activity;
                boolean online = MainActivity.isNetworkAvailable(activity);
                MultiSwapFragment multiSwapFragment = this.fragment;
                if (online) {
                    UiHelpers.invokeSafely(new MultiSwapCallback(multiSwapFragment, 2));
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, multiSwapFragment.getString(R.string.please_check_internet_connection), 0).show();
                }
                return;
            }
            default: {
                FragmentActivity activity = this.activity;
                MainActivity mainActivity = (MainActivity) activity;
                boolean online = MainActivity.isNetworkAvailable(activity);
                MultiSwapFragment multiSwapFragment = this.fragment;
                if (online) {
                    UiHelpers.invokeSafely(new MultiSwapCallback(multiSwapFragment, 1));
                } else {
                    Toast.makeText(activity, multiSwapFragment.getString(R.string.please_check_internet_connection), 0).show();
                }
                return;
            }
        }
    }
}
