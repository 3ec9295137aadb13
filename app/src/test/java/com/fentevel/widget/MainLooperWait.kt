package com.fentevel.widget

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [found] gives a value (10 s at most). The server calls and Glance's drawing run on
 * other threads, and Glance posts delayed work: idleFor, not idle.
 */
internal fun <T : Any> waitFor(found: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        found()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("not reached in 10 s")
}
