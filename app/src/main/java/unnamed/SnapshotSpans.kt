package unnamed

/*
 * The snapshot-like spans DelegatingSpan forwards to (its Span base class, the global span, merged
 * read/write bounds, id sets). A small working version: a span has an id, the ids it must not see, a read bound
 * and a write bound called with each object read or written, and the set of objects it modified.
 */

/** A state object a span records as modified. */
interface TrackedState

/** An immutable set of span ids. */
class IdSet private constructor(private val ids: Set<Long>) {
    fun with(id: Long): IdSet = IdSet(ids + id)
    operator fun contains(id: Long): Boolean = id in ids

    companion object {
        @JvmField val empty = IdSet(emptySet())
    }
}

object TimeSource {
    @JvmStatic
    fun now(): Long = System.nanoTime()
}

abstract class Span(
    private val baseId: Long,
    private val baseIdSet: IdSet,
    @JvmField val initialStartBound: ComposeFunction1?,
    @JvmField val initialEndBound: ComposeFunction1?,
) {
    @JvmField var disposed = false

    abstract fun nested(lowerBound: ComposeFunction1?, upperBound: ComposeFunction1?): Span
    abstract fun dispose()
    abstract fun getId(): Long
    abstract fun setId(id: Long)
    abstract fun getStartBound(): ComposeFunction1?
    abstract fun getEndBound(): ComposeFunction1?
    abstract fun currentStartBound(): ComposeFunction1?
    abstract fun enter()
    abstract fun leave()
    abstract fun getPriority(): Int
    abstract fun setPriority(priority: Int)
    abstract fun isReadOnly(): Boolean
    abstract fun getRoot(): RootSpan
    abstract fun getIdSet(): IdSet
    abstract fun setIdSet(idSet: IdSet)
    abstract fun nestedActivated(interval: RootSpan)
    abstract fun getModified(): MutableSet<TrackedState>?
    abstract fun readOnly(bounds: ComposeFunction1?): ReadOnlySpan
    abstract fun flush()
    abstract fun recordModified(state: TrackedState)

    /** Reports a read of [state] to this span's read bound. */
    fun read(state: Any) {
        getStartBound()?.invoke(state)
    }
}

/** A plain mutable span: the global span and the spans nested in it. */
open class RootSpan(
    private var id: Long, private var idSet: IdSet, start: ComposeFunction1?, end: ComposeFunction1?,
    private val root: RootSpan?,
) : Span(id, idSet, start, end) {
    private var priority = 0
    private var modified: MutableSet<TrackedState>? = null
    private var previous: Span? = null

    override fun nested(lowerBound: ComposeFunction1?, upperBound: ComposeFunction1?): Span =
        RootSpan(TimeSource.now(), idSet.with(id), Spans.mergeStart(lowerBound, initialStartBound, true),
            Spans.mergeEnd(upperBound, initialEndBound), root ?: this)

    override fun dispose() {
        disposed = true
    }

    override fun getId(): Long = id
    override fun setId(id: Long) {
        this.id = id
    }
    override fun getStartBound(): ComposeFunction1? = initialStartBound
    override fun getEndBound(): ComposeFunction1? = initialEndBound
    override fun currentStartBound(): ComposeFunction1? = initialStartBound

    override fun enter() {
        previous = Spans.current.get()
        Spans.current.set(this)
    }

    override fun leave() {
        Spans.current.set(previous)
    }

    override fun getPriority(): Int = priority
    override fun setPriority(priority: Int) {
        this.priority = priority
    }
    override fun isReadOnly(): Boolean = false
    override fun getRoot(): RootSpan = root ?: this
    override fun getIdSet(): IdSet = idSet
    override fun setIdSet(idSet: IdSet) {
        this.idSet = idSet
    }
    override fun nestedActivated(interval: RootSpan) {
        priority++
    }
    override fun getModified(): MutableSet<TrackedState>? = modified
    override fun readOnly(bounds: ComposeFunction1?): ReadOnlySpan =
        ReadOnlySpan(this, Spans.mergeStart(bounds, initialStartBound, true))

    override fun flush() {
        modified = null
    }

    override fun recordModified(state: TrackedState) {
        initialEndBound?.invoke(state)
        (modified ?: HashSet<TrackedState>().also { modified = it }).add(state)
    }
}

/** A read-only view of a span that reports reads to [readBound]. */
class ReadOnlySpan(@JvmField val parent: Span, @JvmField val readBound: ComposeFunction1?) {
    fun read(state: Any) {
        readBound?.invoke(state)
    }
}

object Spans {
    @JvmField val global: RootSpan = RootSpan(0L, IdSet.empty, null, null, null)
    @JvmField val current = ThreadLocal<Span?>()

    /** Calls [bound] then [parent] when both exist (the parent only when [merge] is set); else whichever exists. */
    @JvmStatic
    fun mergeStart(bound: ComposeFunction1?, parent: ComposeFunction1?, merge: Boolean): ComposeFunction1? {
        val outer = if (merge) parent else null
        if (bound == null || outer == null || bound === outer) return bound ?: outer
        return object : ComposeFunction1 {
            override fun invoke(state: Any?): Any? {
                bound.invoke(state)
                return outer.invoke(state)
            }
        }
    }

    @JvmStatic
    fun mergeEnd(bound: ComposeFunction1?, parent: ComposeFunction1?): ComposeFunction1? = mergeStart(bound, parent, true)

    @JvmStatic
    fun withReadBound(span: ReadOnlySpan, bound: ComposeFunction1?, merge: Boolean): ReadOnlySpan =
        ReadOnlySpan(span.parent, mergeStart(bound, span.readBound, merge))
}
