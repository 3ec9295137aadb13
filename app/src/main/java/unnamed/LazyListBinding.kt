package unnamed

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

/*
 * The lazy list core that ContentBinding (its restart lambda) calls again. The renamer's parameter types
 * are the list's parameter types (as the chart cards of UiComposablesKt pass them): padding, fling behaviour,
 * overscroll, alignments and arrangements.
 */
interface PainterSpec : PaddingValues
interface WheelState : FlingBehavior
interface ThemeData : OverscrollEffect
interface ColorData : Alignment.Horizontal
interface TypographyData : Arrangement.Vertical
interface KeyAlignment : Alignment.Vertical
interface BackgroundData : Arrangement.Horizontal

object ContentUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = DashCompose.updateChangedFlags(flags)
}

object ContentBindingHelpers {
    /** A lazy column (or row when [isVertical] is false) whose items [content] adds to the list scope. */
    @JvmStatic
    @Composable
    fun bind(
        modifier: LayoutSpec, model: ChartModel, contentPadding: PainterSpec, isVertical: Boolean, flingBehavior: WheelState,
        userScrollEnabled: Boolean, overscroll: ThemeData?, horizontalAlignment: ColorData? = null,
        verticalArrangement: TypographyData? = null, verticalAlignment: KeyAlignment? = null,
        horizontalArrangement: BackgroundData? = null, content: ComposeFunction1,
    ) {
        val state = remember(model) { LazyListState() }
        if (isVertical) {
            LazyColumn(
                modifier, state, contentPadding, false, verticalArrangement ?: Arrangement.Top,
                horizontalAlignment ?: Alignment.Start, flingBehavior, userScrollEnabled, overscroll,
            ) { content.invoke(this) }
        } else {
            LazyRow(
                modifier, state, contentPadding, false, horizontalArrangement ?: Arrangement.Start,
                verticalAlignment ?: Alignment.Top, flingBehavior, userScrollEnabled, overscroll,
            ) { content.invoke(this) }
        }
    }
}
