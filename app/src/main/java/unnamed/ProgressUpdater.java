/*
 * Passes a progress value straight to the given target's setProgress.
 */
package unnamed;

public final class ProgressUpdater {
    private ProgressUpdater() {
    }

    public static void setProgress(ProgressTarget target, float progress) {
        target.setProgress(progress);
    }
}
