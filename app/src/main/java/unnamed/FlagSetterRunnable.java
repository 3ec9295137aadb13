/*
 * Sets the caller's AtomicBoolean to true each time it runs, whatever mode it was built with, so
 * whoever holds that AtomicBoolean sees the change.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterRunnable implements Runnable {

    /**
     * Selects the switch branch in run; both branches set the flag to true.
     */
    public final int mode;

    @NonNull
    public final AtomicBoolean flag;

    public FlagSetterRunnable(@NonNull AtomicBoolean atomicBoolean, int mode) {
        this.mode = mode;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AtomicBoolean atomicBoolean = this.flag;
        switch (i) {
            case 0:
                atomicBoolean.set(true);
                return;
            default:
                atomicBoolean.set(true);
                return;
        }
    }
}
