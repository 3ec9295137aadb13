/*
 * Orders queue entries by a chain of tie-breakers for use in comparisons and sorting. A pinned
 * entry compares greater than an unpinned one, and a higher priority compares greater. After that,
 * having extras beats having none, more extras beat fewer, and urgent beats not urgent. Entries
 * equal on every step compare as 0.
 */
package unnamed;

import android.os.Bundle;

public final class QueueEntry implements Comparable<QueueEntry> {

    public final QueueSource source;
    public final Bundle extras;
    public final boolean pinned;
    public final int priority;
    public final boolean urgent;

    public QueueEntry(QueueSource source, Bundle extras, boolean pinned, int priority, boolean urgent) {
        this.source = source;
        this.extras = extras;
        this.pinned = pinned;
        this.priority = priority;
        this.urgent = urgent;
    }

    @Override
    public final int compareTo(QueueEntry other) {
        if (pinned && !other.pinned) return 1;
        if (!pinned && other.pinned) return -1;
        int priorityDiff = priority - other.priority;
        if (priorityDiff > 0) return 1;
        if (priorityDiff < 0) return -1;
        Bundle thisExtras = extras;
        Bundle otherExtras = other.extras;
        if (thisExtras != null && otherExtras == null) return 1;
        if (thisExtras == null && otherExtras != null) return -1;
        // Reaching here with thisExtras non-null means otherExtras is non-null too, since the
        // mixed cases already returned, so both size() calls have an object to work on.
        if (thisExtras != null) {
            int sizeDiff = thisExtras.size() - otherExtras.size();
            if (sizeDiff > 0) return 1;
            if (sizeDiff < 0) return -1;
        }
        if (urgent && !other.urgent) return 1;
        if (!urgent && other.urgent) return -1;
        return 0;
    }
}
