package unnamed

import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The modal sheet's semantics rules (ModalSheetSemantics with BranchedAction case 18): which actions a sheet offers. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ModalSheetSemanticsTest {
    private var dismissed = false

    private fun sheet(value: SheetValue, vararg anchors: SheetValue) =
        SheetState(AnchoredDraggableState(value, DraggableAnchorsMap(anchors.associateWith { 0f }), object : QueryFunction {
            override fun invoke(p1: Any?): Any? = true
        }))

    private fun semantics(sheet: SheetState, enabled: Boolean = true) = SemanticsConfiguration().also {
        ModalSheetSemantics(enabled, sheet, "Dismiss", "Expand", "Collapse", ComposeAction { dismissed = true },
            CoroutineScope(Dispatchers.Unconfined)).invoke(it)
    }

    @Test
    fun partiallyExpandedSheetOffersDismissAndExpand() {
        val sheet = sheet(SheetValue.PartiallyExpanded, SheetValue.PartiallyExpanded, SheetValue.Expanded)
        val config = semantics(sheet)
        assertFalse(SemanticsActions.Collapse in config)
        val expand = config[SemanticsActions.Expand]
        assertEquals("Expand", expand.label)
        assertEquals(true, expand.action!!.invoke())
        assertEquals(SheetValue.Expanded, sheet.anchoredDraggableState.`currentValue$delegate`.value)
        config[SemanticsActions.Dismiss].action!!.invoke()
        assertTrue(dismissed)
    }

    @Test
    fun expandedSheetCollapsesOnlyWithAPartialAnchor() {
        val withPartial = semantics(sheet(SheetValue.Expanded, SheetValue.PartiallyExpanded, SheetValue.Expanded))
        assertEquals("Collapse", withPartial[SemanticsActions.Collapse].label)
        assertFalse(SemanticsActions.Expand in withPartial)
        val fullOnly = semantics(sheet(SheetValue.Expanded, SheetValue.Expanded, SheetValue.Hidden))
        assertFalse(SemanticsActions.Collapse in fullOnly)
        assertFalse(SemanticsActions.Expand in fullOnly)
        assertTrue(SemanticsActions.Dismiss in fullOnly)
    }

    @Test
    fun disabledSheetOffersNoAction() {
        val config = semantics(sheet(SheetValue.PartiallyExpanded, SheetValue.PartiallyExpanded), enabled = false)
        assertFalse(SemanticsActions.Dismiss in config)
        assertFalse(SemanticsActions.Expand in config)
    }
}
