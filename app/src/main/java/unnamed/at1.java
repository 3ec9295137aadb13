package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** A lifecycle registry for an owner; the flag says whether it must be driven from the main thread. */
public final class at1 extends LifecycleRegistry {
    public at1(LifecycleOwner owner, boolean enforceMainThread) {
        super(owner);
    }

    /** addObserver (SuspendLambdaTask kind 11). */
    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }
}
