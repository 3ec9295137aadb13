package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * ScreenLambda and TripSummaryContent3: the composition locals as UiComposer.currentLocals / currentLocalsMap
 * give them: LocalMap under the name these files use.
 */
public final class LocalsMap extends LocalMap {
    LocalsMap(CompositionLocalMap real) {
        super(real);
    }
}
