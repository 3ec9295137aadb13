/*
 * Ties a request to its ScopeOwner: dispatch forwards a value to the owner's invalidate,
 * hasActiveCallback needs both an owner and a valid callback anchor, and release detaches
 * everything. After release, owner is null, so dispatch returns IGNORED and hasActiveCallback
 * returns false.
 */
package unnamed;

public final class RequestHandle {
    public SlotAnchor callback;
    public ScopeOwner owner;
    public int state;
    public int flags;
    public SinkMap sink;
    public SubscriptionMap subscription;
    public SuspendFunction2 observer;

    public RequestHandle(ScopeOwner owner) {
        this.owner = owner;
    }

    public final boolean hasActiveCallback() {
        ScopeOwner owner = this.owner;
        if (owner == null) {
            return false;
        }
        SlotAnchor cb = this.callback;
        return cb != null && cb.isValid();
    }

    public final InvalidationOutcome dispatch$benchmark_release(Object value) {
        ScopeOwner owner = this.owner;
        if (owner != null) {
            // A null outcome from the owner is treated like having no owner and falls through to
            // IGNORED.
            InvalidationOutcome outcome = owner.invalidate(this, value);
            if (outcome != null) {
                return outcome;
            }
        }
        return InvalidationOutcome.IGNORED;
    }

    public final void release() {
        ScopeOwner owner = this.owner;
        if (owner != null) {
            // The owner is marked released and its tracker reset before the references are
            // cleared.
            owner.released = true;
            owner.tracker.reset();
        }
        this.owner = null;
        this.sink = null;
        this.subscription = null;
        this.observer = null;
    }

    public final void setPaused(boolean isPaused) {
        // Bit 32 is the pause flag. -33 has every bit set except that one, so clearing it leaves
        // the other flags untouched.
        this.flags = isPaused ? this.flags | 32 : this.flags & -33;
    }
}
