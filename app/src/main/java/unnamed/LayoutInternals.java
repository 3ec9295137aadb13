/*
 * Forwards package-private calls to Compose layout and snapshot functions, returning their results
 * and passing the composer and change flags through unchanged. The three snapshot methods connect
 * through their parameters: currentThreadSnapshot gives a snapshot that makeCurrentNonObservable
 * takes as previous, and restoreNonObservable takes that previous snapshot, the one
 * makeCurrentNonObservable returned, and a read observer.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Trips: Compose functions Kotlin code can't name (published-internal), for TripsComposeSupport.kt. */
final class LayoutInternals {
    private LayoutInternals() {
    }

    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Draws a Box with only a modifier and no content.
     */
    static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    static androidx.compose.runtime.snapshots.Snapshot currentThreadSnapshot() {
        return androidx.compose.runtime.snapshots.Snapshot.Companion.getCurrentThreadSnapshot();
    }

    static androidx.compose.runtime.snapshots.Snapshot makeCurrentNonObservable(androidx.compose.runtime.snapshots.Snapshot previous) {
        return androidx.compose.runtime.snapshots.Snapshot.Companion.makeCurrentNonObservable(previous);
    }

    static void restoreNonObservable(androidx.compose.runtime.snapshots.Snapshot previous, androidx.compose.runtime.snapshots.Snapshot current,
                                     kotlin.jvm.functions.Function1<Object, kotlin.Unit> observer) {
        androidx.compose.runtime.snapshots.Snapshot.Companion.restoreNonObservable(previous, current, observer);
    }

    /**
     * Returned as Object, so callers cast it to RowScope themselves.
     */
    static Object rowScope() {
        return RowScopeInstance.INSTANCE;
    }
}
