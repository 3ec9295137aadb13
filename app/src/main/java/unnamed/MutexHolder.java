/*
 * Holds one coroutine Mutex, created unlocked, for callers to share.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class MutexHolder {

    @NonNull
    public final kotlinx.coroutines.sync.Mutex lock = kotlinx.coroutines.sync.MutexKt.Mutex(false);
}
