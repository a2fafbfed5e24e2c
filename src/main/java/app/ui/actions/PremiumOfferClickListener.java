/*
 * Click handler for a premium offer bottom sheet. Variant 0 logs the crossed event and runs
 * DialogShowRunnable variant 3 on the sheet, and every other variant logs the declined event and
 * runs variant 2. The activity must be a MainActivity, as both branches cast it.
 */
package app.ui.actions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gardevex.funswap.presentation.ui.activities.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.locale.UiHelpers;
import app.ui2.DialogShowRunnable;

public final class PremiumOfferClickListener implements View.OnClickListener {
    public final int variant;
    public final FragmentActivity activity;
    public final BottomSheetDialog offer;

    public PremiumOfferClickListener(FragmentActivity fragmentActivity, BottomSheetDialog dialog, int i) {
        this.variant = i;
        this.activity = fragmentActivity;
        this.offer = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any variant other than 0, including negatives, takes the default branch.
        switch (this.variant) {
            case 0:
                ((MainActivity) this.activity).logSessionEvent("premium_30_miss_offer_crossed");
                UiHelpers.invokeSafely(new DialogShowRunnable(this.offer, 3));
                break;
            default:
                ((MainActivity) this.activity).logSessionEvent("premium_30_miss_offer_no");
                UiHelpers.invokeSafely(new DialogShowRunnable(this.offer, 2));
                break;
        }
    }
}
