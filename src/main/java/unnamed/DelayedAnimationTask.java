package unnamed;

import android.view.View;

/**
 * Shows the category panel's footer once the panel has slid in.
 */
final class DelayedAnimationTask implements Runnable {
    private final AnimationStartListener listener;

    DelayedAnimationTask(AnimationStartListener listener) {
        this.listener = listener;
    }

    public final void run() {
        listener.owner.footer.setVisibility(View.VISIBLE);
    }
}
