/*
 * Collects a flow in one of five ways chosen by mode, casting source and upstream to what that
 * mode needs. Mode 0 runs a start action on a wrapped collector before collecting upstream; mode 2
 * collects upstream through a collector built with a new ss2 instance; other values wrap the
 * collector. Mode 1 collects source again while a predicate accepts each error, and mode 3 ends
 * quietly only on its own abort.
 */
package unnamed

import unnamed.CollectingFlow as p11
import unnamed.OnStartCollector as cx2
import unnamed.OnStartAction as tg0
import unnamed.RetryPredicate as i24
import unnamed.FlowAbortedException as h
import unnamed.TakeWhileOnEachCollector as g21
import unnamed.FlowStepLambda as ug0
import unnamed.FlowStepLambda as fk
import unnamed.UntypedFlow as e31

import kotlin.coroutines.coroutineContext

/**
 * Flow whose [mode] selects the operator applied between [source] and [upstream].
 */
class FlowCollectorRunner(
	@JvmField val mode: Int,
	@JvmField val source: Any?,
	@JvmField val upstream: Any?,
) : p11 {
	/**
	 * block becomes source and flow becomes upstream.
	 */
	constructor(flow: p11, block: b71, mode: Int) : this(mode, block, flow)

	override suspend fun a(collector: q11) {
		when (mode) {
			0 -> {
				// Run the start action on a checked collector before collecting upstream.
				val safeCollector = cx2(collector, coroutineContext)
				try {
					(source as tg0).c(safeCollector)
				} finally {
					safeCollector.releaseIntercepted()
				}
				(upstream as p11).a(collector)
			}

			1 -> {
				var attempt = 0L
				while (true) {
					val error = nl1.O(source as e31, collector) ?: return
					// The predicate sees the attempt count, 0 on the first failure; true retries
					// with the count raised by one.
					if ((upstream as i24).i(collector, error, attempt) as Boolean) {
						attempt++
					} else {
						throw error
					}
				}
			}

			2 -> {
				val sharedState = ss2()
				(upstream as p11).a(
					c6(
						sharedState,
						collector,
						source as b71,
						3,
					),
				)
			}

			3 -> {
				val ownerCollector = g21(1, upstream as ug0, collector)
				try {
					(source as FlowCollectorRunner).a(ownerCollector)
				} catch (error: h) {
					// Only the abort raised for this collector ends collection quietly.
					if (error.e !== ownerCollector) {
						throw error
					}
				}
			}

			else -> {
				(upstream as p11).a(
					g21(
						collector,
						source as fk,
					),
				)
			}
		}
	}
}
