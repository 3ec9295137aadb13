/* The composable parts of the names in ItemProviderNames.kt (back dispatcher, view-model store, settings page). */
package unnamed

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.fentevel.FenteVelApp
import kotlinx.coroutines.flow.StateFlow

/**
 * Each member runs its Compose body through ChargeCardCompose.run with the Composer a Java caller
 * passes in, so Java code reaches CompositionLocals and composables without being composable
 * itself.
 */
object ItemProviderCompose {
    /**
     * Reads the dispatcher owner provided at this point of the composition; the nullable result
     * lets callers cope with none being provided.
     */
    fun backDispatcherOwner(composer: Composer): OnBackPressedDispatcherOwner? =
        ChargeCardCompose.run(composer) { LocalOnBackPressedDispatcherOwner.current }

    fun storeOwner(composer: Composer): ViewModelStoreOwner? = ChargeCardCompose.run(composer) { LocalViewModelStoreOwner.current }

    /** The factory the settings pages make their view model with (SettingsViewModel.create over the app's objects). */
    fun appViewModelFactory(composer: Composer): ViewModelProvider.Factory {
        // The application context must be a FenteVelApp, otherwise this cast throws
        // ClassCastException.
        val app = ChargeCardCompose.run(composer) { LocalContext.current }.applicationContext as FenteVelApp
        // A new factory is built on each call; its single initializer calls
        // SettingsViewModel.create(app) only when the provider needs a new instance.
        return viewModelFactory { initializer { SettingsViewModel.create(app) } }
    }

    /**
     * The returned State starts at the flow's current value and follows later emissions while this
     * composition stays active.
     */
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = ChargeCardCompose.run(composer) { flow.collectAsState() }

    /**
     * The same State is kept across recompositions and is overwritten with the latest value each
     * time.
     */
    fun <T> rememberUpdated(value: T, composer: Composer): State<T> = ChargeCardCompose.run(composer) { rememberUpdatedState(value) }

    /** A settings sub-page: its title over the scrolling content column. */
    @Suppress("UNCHECKED_CAST")
    fun settingsPage(title: String, onBack: Action, screenState: ScreenState, content: Any?, composer: Composer) =
        ChargeCardCompose.run(composer) {
            // verticalScroll comes before padding, so the 16 dp inset scrolls with the content;
            // children are spaced 8 dp apart.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, style = MaterialTheme.typography.headlineMedium)
                // a plain cast: Kotlin's cast to a function type checks the arity a ComposableLambda reports (2)
                (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, currentComposer, 0)
            }
        }

    // ---- ChargeComposables ----

    fun sp(value: Int): androidx.compose.ui.unit.TextUnit = value.sp

    /**
     * The float is taken as a dp count, for example 12f gives 12.dp on every side.
     */
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * When enabled is false the modifier ignores clicks; otherwise every click calls
     * onClick.invoke().
     */
    fun clickable(modifier: Modifier, enabled: Boolean, onClick: ComposeAction): Modifier = modifier.clickable(enabled) { onClick.invoke() }

    fun surface(modifier: Modifier, cornerDp: Float, border: OutlineStroke, content: Any?, composer: Composer) = ChargeCardCompose.run(composer) {
        // The content is cast hard to ComposableLambda and invoked with changed flags 0, so
        // content of any other type throws ClassCastException.
        Surface(modifier, shape = RoundedCornerShape(cornerDp.dp), border = border.stroke) {
            (content as androidx.compose.runtime.internal.ComposableLambda).invoke(currentComposer, 0)
        }
    }

    /** The row: a colour mark, then title, subtitle, detail and note in a column, then the chart; the extra content below. */
    fun chargeInfoRow(row: ChargeInfoRowContent, composer: Composer) = ChargeCardCompose.run(composer) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // row.color holds packed Color bits, turned back into a Color through toULong; the
                // mark is 8 by 32 dp with 4 dp corners.
                Box(Modifier.size(8.dp, 32.dp).background(Color(row.color.toULong()), RoundedCornerShape(4.dp)))
                // weight(1f) gives the text column all width left over, which pushes the chart to
                // the row's end.
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(row.title, style = MaterialTheme.typography.titleSmall)
                    Text(row.subtitle, style = MaterialTheme.typography.bodySmall)
                    // Detail and note are left out entirely when null, so the column keeps only
                    // the lines present.
                    row.detail?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    row.note?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
                }
                (row.chart as? androidx.compose.runtime.internal.ComposableLambda)?.invoke(currentComposer, 0)
            }
            (row.content as? androidx.compose.runtime.internal.ComposableLambda)?.invoke(this, currentComposer, 0)
        }
    }
}
