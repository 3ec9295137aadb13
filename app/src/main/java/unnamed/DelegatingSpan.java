/*
 * Wraps another span, or the shared Spans.global span when the delegate is null, and narrows its
 * start and end bounds. Id, priority, read-only state, root, id set and modified-state set are
 * read from getDelegate(), and flush, setPriority and recordModified are forwarded to it, while
 * the bounds live on this wrapper. nested and readOnly merge the caller's bounds with this
 * wrapper's own. With clampsStart they push the merged start bound into the delegate; otherwise
 * they keep it in a fresh wrapper around the delegate's child. enter, leave, nestedActivated,
 * setId and setIdSet never complete normally.
 */
package unnamed;

public final class DelegatingSpan extends Span {
    /**
     * May be null; every read goes through getDelegate, so a null delegate behaves as
     * Spans.global, except in dispose, which then has nothing to close.
     */
    public final Span delegate;
    public ComposeFunction1 startBound;
    public ComposeFunction1 endBound;
    /**
     * Decides where merged start bounds go: true hands them to the delegate, false keeps them in a
     * wrapping DelegatingSpan.
     */
    public final boolean clampsStart;
    /**
     * Checked only by dispose; wrappers built by nested pass true, so disposing them also disposes
     * the inner nested span.
     */
    public final boolean closesDelegate;
    public final long creationTime;

    @Override
    public Span nested(ComposeFunction1 lowerBound, ComposeFunction1 upperBound) {
        ComposeFunction1 mergedLower = Spans.mergeStart(lowerBound, startBound, true);
        ComposeFunction1 mergedUpper = Spans.mergeEnd(upperBound, endBound);
        if (clampsStart) {
            return getDelegate().nested(mergedLower, mergedUpper);
        }
        // The delegate's child gets a null start bound, so the start limit is enforced only by
        // this new wrapper; it is built with clampsStart false and closesDelegate true, so the
        // child span is disposed together with it.
        return new DelegatingSpan(getDelegate().nested(null, mergedUpper), mergedLower, mergedUpper, false, true);
    }

    public final Span getDelegate() {
        Span d = this.delegate;
        return d == null ? Spans.global : d;
    }

    @Override
    public void dispose() {
        // The flag is set even when the delegate is left open.
        disposed = true;
        if (closesDelegate) {
            Span d = this.delegate;
            if (d != null) {
                d.dispose();
            }
        }
    }

    @Override
    public long getId() {
        return getDelegate().getId();
    }

    @Override
    public ComposeFunction1 getStartBound() {
        return startBound;
    }

    @Override
    public void enter() {
        // Never returns normally: if unsupported() returns, throw null raises a
        // NullPointerException.
        CarStatusComposables.unsupported();
        throw null;
    }

    @Override
    public ComposeFunction1 getEndBound() {
        return endBound;
    }

    @Override
    public int getPriority() {
        return getDelegate().getPriority();
    }

    @Override
    public boolean isReadOnly() {
        return getDelegate().isReadOnly();
    }

    @Override
    public RootSpan getRoot() {
        return getDelegate().getRoot();
    }

    @Override
    public IdSet getIdSet() {
        return getDelegate().getIdSet();
    }

    @Override
    public void nestedActivated(RootSpan interval) {
        CarStatusComposables.unsupported();
        throw null;
    }

    @Override
    public void setId(long startTime) {
        CarStatusComposables.unsupported();
        throw null;
    }

    @Override
    public void setIdSet(IdSet parentState) {
        CarStatusComposables.unsupported();
        throw null;
    }

    @Override
    public java.util.Set<TrackedState> getModified() {
        return getDelegate().getModified();
    }

    @Override
    public ReadOnlySpan readOnly(ComposeFunction1 bounds) {
        ComposeFunction1 merged = Spans.mergeStart(bounds, startBound, true);
        if (clampsStart) {
            return getDelegate().readOnly(merged);
        }
        // Mirrors nested: without clampsStart the delegate's read-only view is taken with a null
        // bound, and the merged start bound is applied on top by Spans.withReadBound.
        return Spans.withReadBound(getDelegate().readOnly(null), merged, true);
    }

    @Override
    public ComposeFunction1 currentStartBound() {
        return startBound;
    }

    @Override
    public void leave() {
        CarStatusComposables.unsupported();
        throw null;
    }

    @Override
    public void setPriority(int priority) {
        getDelegate().setPriority(priority);
    }

    @Override
    public void flush() {
        getDelegate().flush();
    }

    @Override
    public void recordModified(TrackedState annotationScope) {
        getDelegate().recordModified(annotationScope);
    }

    public DelegatingSpan(Span delegate, ComposeFunction1 startBound,
                          ComposeFunction1 endBound, boolean clampsStart,
                          boolean closesDelegate) {
        // The super call receives id 0, IdSet.empty, and start and end bounds merged with the
        // delegate's own, or with the global span's initial bounds where the delegate or its
        // bounds are missing.
        super(0L, IdSet.empty,
                Spans.mergeStart(startBound, delegate != null && delegate.getStartBound() != null
                        ? delegate.getStartBound() : Spans.global.initialStartBound, clampsStart),
                Spans.mergeEnd(endBound, delegate != null && delegate.getEndBound() != null
                        ? delegate.getEndBound() : Spans.global.initialEndBound));
        // Falls back to the global span's bounds when there is no delegate or it has none
        ComposeFunction1 parentStart = delegate != null ? delegate.getStartBound() : null;
        if (parentStart == null) {
            parentStart = Spans.global.initialStartBound;
        }
        ComposeFunction1 mergedStart = Spans.mergeStart(startBound, parentStart, clampsStart);
        ComposeFunction1 parentEnd = delegate != null ? delegate.getEndBound() : null;
        if (parentEnd == null) {
            parentEnd = Spans.global.initialEndBound;
        }
        ComposeFunction1 mergedEnd = Spans.mergeEnd(endBound, parentEnd);
        this.delegate = delegate;
        this.clampsStart = clampsStart;
        this.closesDelegate = closesDelegate;
        // startBound and endBound start as the inherited initialStartBound and initialEndBound;
        // these are the values that nested and readOnly merge caller bounds into.
        this.startBound = initialStartBound;
        this.endBound = initialEndBound;
        this.creationTime = TimeSource.now();
    }
}
