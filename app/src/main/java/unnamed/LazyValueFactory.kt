package unnamed

import java.time.Instant
import java.time.ZoneId

/** Builds lazily created values by kind; kind 9 is the demo API, computed from a simulated year of one car. */
class LazyValueFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        9 -> DemoTeslamateApi(CarHistorySimulator(Instant.now(), ZoneId.systemDefault()))
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
