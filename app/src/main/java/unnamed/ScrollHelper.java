package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Drives: the renamer's name for Box's measure policy of an alignment (Kotlin code can't name it: internal). */
public final class ScrollHelper {
    private ScrollHelper() {
    }

    public static MeasurePolicy rememberScroll(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
