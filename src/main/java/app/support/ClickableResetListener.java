/*
 * Restores a view's clickable state when its animation ends or is cancelled, using the value saved
 * in the ClickableView's wasClickable and clearing its animating flag; start and repeat events are
 * ignored.
 */
package app.support;

import android.animation.Animator;

import app.common.ViewReference;
import app.wrap.ClickableView;

public final class ClickableResetListener implements Animator.AnimatorListener {
    public final ViewReference owner;

    public ClickableResetListener(ViewReference owner) {
        this.owner = owner;
    }

    /**
     * The owner's view must be a ClickableView, or this cast throws ClassCastException when the
     * animation finishes.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        ((ClickableView) this.owner.view).setClickable(((ClickableView) this.owner.view).wasClickable);
        ((ClickableView) this.owner.view).animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        ((ClickableView) this.owner.view).setClickable(((ClickableView) this.owner.view).wasClickable);
        ((ClickableView) this.owner.view).animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
