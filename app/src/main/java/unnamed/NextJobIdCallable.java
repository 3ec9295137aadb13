/*
 * Hands out job ids from a counter stored in WorkDatabase under the preference
 * "next_job_scheduler_id". Each call returns the stored value and saves the next value. When the
 * stored value is outside 0 to maxId, it restarts the sequence: it returns 0 and stores 1.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
    public final WorkStore store;
    public final int maxId;

    public NextJobIdCallable(WorkStore workStore, int i) {
        this.store = workStore;
        this.maxId = i;
    }

    @Override
    public final Object call() {
        WorkDatabase database = this.store.database;
        Long l = database.preferenceDao().getLongValue("next_job_scheduler_id");
        // A missing preference counts as 0, so the first call returns 0.
        int v = l != null ? (int) l.longValue() : 0;
        // Integer.MAX_VALUE wraps to 0 rather than overflowing to a negative number.
        int i = v == Integer.MAX_VALUE ? 0 : v + 1;
        database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", (long) i));
        // With maxId 100: a stored 42 returns 42 and leaves 43 saved. A stored 101 first saves
        // 102, and the next insert then overwrites it with 1, so 0 is returned and the following
        // call gets 1.
        if (v >= 0 && v <= this.maxId) {
            return Integer.valueOf(v);
        }
        database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
        return 0;
    }
}
