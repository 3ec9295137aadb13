/*
 * Queue of Runnables kept as a chain of TaskQueueSegment objects, with _cur pointing at the
 * segment currently in use. The first segment is created with capacity 8. Each operation works on
 * the current segment. When that segment signals it cannot go on, the operation moves _cur to
 * segment.next() by compare-and-set and retries. size reads only the current segment's packed
 * state word.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeTaskQueue {
    /**
     * Gives compare-and-set access to _cur without a lock; every method reads _cur through it.
     */
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new TaskQueueSegment(8, false);

    public final boolean tryAddTask(@NonNull Runnable runnable) {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
            TaskQueueSegment segment = (TaskQueueSegment) atomicReferenceFieldUpdater.get(this);
            // 0 means the task was added, 1 means move to the next segment and retry, and 2 makes
            // the method return false. Any other code loops again.
            int addTask = segment.addTask(runnable);
            if (addTask == 0) {
                return true;
            }
            if (addTask == 1) {
                // The segment is full: move on to the next one
                TaskQueueSegment nextSegment = segment.next();
                // The swing ends on success or as soon as another thread has already replaced
                // _cur; either way the outer loop reloads _cur.
                while (!atomicReferenceFieldUpdater.compareAndSet(this, segment, nextSegment)) {
                    if (atomicReferenceFieldUpdater.get(this) != segment) {
                        break;
                    }
                }
            } else if (addTask == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
            TaskQueueSegment segment = (TaskQueueSegment) atomicReferenceFieldUpdater.get(this);
            // close repeats on successive segments until one segment's close returns true.
            if (segment.close()) {
                return;
            }
            TaskQueueSegment nextSegment = segment.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, segment, nextSegment)) {
                if (atomicReferenceFieldUpdater.get(this) != segment) {
                    break;
                }
            }
        }
    }

    public final int size() {
        TaskQueueSegment segment = (TaskQueueSegment) curUpdater.get(this);
        segment.getClass();
        // The segment's state word is read atomically. With head 5 and tail 12 the size is 7. The
        // mask keeps the difference non-negative after tail wraps past the 30-bit limit: tail 2
        // and head 0x3ffffffe give 4.
        long j = TaskQueueSegment.stateUpdater.get(segment);
        // Tail index (bits 30-59) minus head index (bits 0-29)
        return 0x3fffffff & ((int) ((j & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & j));
    }

    @Nullable
    public final Object removeTask() {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
            TaskQueueSegment segment = (TaskQueueSegment) atomicReferenceFieldUpdater.get(this);
            Object removeFirst = segment.removeFirst();
            // REMOVED sends the loop on to the next segment; any other result, null included, is
            // returned as is.
            if (removeFirst != TaskQueueSegment.REMOVED) {
                return removeFirst;
            }
            TaskQueueSegment nextSegment = segment.next();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, segment, nextSegment)) {
                if (atomicReferenceFieldUpdater.get(this) != segment) {
                    break;
                }
            }
        }
    }
}
