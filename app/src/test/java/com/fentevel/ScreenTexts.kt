package com.fentevel

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes

/**
 * The texts a Compose screen under [view] shows, read from its semantics (the tests' view of a screen) once it is laid
 * out: without a drawing pass, Robolectric lays out only what the first frame showed, not a destination navigated to.
 */
fun screenTexts(view: View): List<String> = when (view) {
    is ViewRootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
    is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    else -> emptyList()
}
