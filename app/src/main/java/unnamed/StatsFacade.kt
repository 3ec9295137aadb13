@file:JvmName("StatsKt")

package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/*
 * Dashboard: names DemoContentLambda uses.
 *   StatsKt.DemoContent   navigation-compose's NavHost over a built NavGraph; DemoContentLambda is its restart
 *                         lambda (ScreenState NavHostController, Palette NavGraph, UiModifier Modifier,
 *                         TransitionKind the content Alignment, the five QueryFunctions the enter, exit, pop-enter,
 *                         pop-exit and size transitions). The graph form of NavHost takes no type map: the graph's
 *                         destinations already hold their argument types, so the map is not read.
 * StatsKt is this file's facade class (a top-level function taking no dispatch receiver keeps the Java caller's one
 * $changed int): other StatsKt members the first commit calls (statsRow, traverseAncestors, StatsContent) belong here
 * as top-level functions, not in a second `object StatsKt`.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DemoContent(
    model: NavHostController,
    palette: NavGraph,
    modifier: Modifier,
    kind: Alignment,
    extras: Map<*, *>,
    onCarSelect: QueryFunction,
    onRefresh: QueryFunction,
    onClose: QueryFunction,
    onOpen: QueryFunction,
    onSettings: QueryFunction,
) = NavHost(
    model,
    palette,
    modifier,
    kind,
    onCarSelect as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    onRefresh as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    onClose as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    onOpen as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    onSettings as AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?,
)

// ContentLambda3: a statistics row's content (case 12 of its bodies)
fun StatsContent(data: Any?, spec: DrawingSpec, composer: androidx.compose.runtime.Composer, changed: Int) = ForwardedComposables.statsContent(data, spec, composer)
/** ScreenContentLambda2's destination (NavDestinations.kt). */
@Composable
fun statsRow(carId: Int, text: String, onBack: ComposeAction, viewModel: Any?) = SimpleDestinationScreen("Statistics", text, onBack)

// FocusAwareNode: the focus tree walks, in this StatsKt file class.
/** Visits the node's ancestors, nearest first, while [visitor] returns true. */
fun traverseAncestors(node: ModifierNodeBase, visitor: (Any?) -> Boolean) {
    var current = node.parent
    while (current != null && visitor(current)) current = current.parent
}

/** Visits the node's descendants down its child chain while [visitor] returns true. */
fun traverseDescendants(node: ModifierNodeBase, visitor: (Any?) -> Boolean) {
    var current = node.child
    while (current != null && visitor(current)) current = current.child
}
