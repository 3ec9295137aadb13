/*
 * Runnable that first applies the params and config to the view through AnimatorHelpers, then
 * starts the animator. The animator therefore begins only after the view has been set up.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorStarter implements Runnable {

    public final View view;
    public final AnimationParams params;
    public final AnimationConfig config;
    public final ValueAnimator animator;

    public AnimatorStarter(View view, AnimationParams params, AnimationConfig config, ValueAnimator animator) {
        this.view = view;
        this.params = params;
        this.config = config;
        this.animator = animator;
    }

    @Override
    public final void run() {
        AnimatorHelpers.applyAnimation(view, params, config);
        animator.start();
    }
}
