/*
 * The composable slot lambdas AppComposeUtils makes by constructor (their
 * bodies are not in the first commit): each shows what it is given.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A composable content lambda of a scope (ColumnScope, RowScope ...): invoke(scope, composer, changed). */
abstract class ScopedContentSlot : Function3<Any?, Any?, Any?, Any?> {
    abstract fun content(composer: Composer)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        content(composer as Composer)
        return Unit
    }
}

/** A composable content lambda without a scope: invoke(composer, changed). */
abstract class PlainContentSlot : Function2<Any?, Any?, Any?> {
    abstract fun content(composer: Composer)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        content(composer as Composer)
        return Unit
    }
}

/** The message card of the car list (id 8): the message and a retry button. */
class CardLambda(id: Int, private val message: String, private val onRetry: NullaryCallback) : ScopedContentSlot() {
    override fun content(composer: Composer) = ChargeCardCompose.run(composer) {
        Column(Modifier.padding(16.dp)) {
            Text(message)
            TextButton(onClick = { onRetry.invoke() }) { Text("Retry") }
        }
    }
}

/** The state timer's card body: the elapsed time (nothing while it is unknown). */
class DurationLambda(private val text: String?, id: Int) : ScopedContentSlot() {
    override fun content(composer: Composer) = ChargeCardCompose.run(composer) {
        if (text != null) Text(text, Modifier.padding(12.dp), style = MaterialTheme.typography.titleMedium)
    }
}

/** The details dialog's button (id 5): closes it. */
class DialogButtonLambda(private val visible: MutableState<Any?>, id: Int) : PlainContentSlot() {
    override fun content(composer: Composer) = ChargeCardCompose.run(composer) {
        TextButton(onClick = { visible.value = false }) { Text("OK") }
    }
}

/** The screen's snackbar host (id 4). */
class SnackbarLambda(private val snackbar: SnackbarController, id: Int) : PlainContentSlot() {
    override fun content(composer: Composer) = ChargeCardCompose.run(composer) { SnackbarHost(snackbar.hostState) }
}

/** The charge progress card's body: its text style and minimum height, in the content colour. */
class ProgressCardBody(private val contentColor: Long, private val style: TextStyleSpec?, private val minHeight: Float) : ScopedContentSlot() {
    override fun content(composer: Composer) = ChargeCardCompose.run(composer) {
        androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().heightIn(min = minHeight.dp))
    }
}


/** The cars of the picker row: each name, clicked, hands the car id to [onCarDetailsClick]. */
class CarListContent(private val cars: List<*>, private val selected: Int?, private val onCarDetailsClick: UnaryCallback,
                     private val colors: CarColors, id: Int) : UnaryCallback {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        for (car in cars) {
            val data = car as? com.fentevel.data.api.models.CarData ?: continue
            list.item(data.carId) {
                Text(data.displayName, Modifier.clickable { onCarDetailsClick.invoke(data.carId) }.padding(8.dp),
                    color = if (data.carId == selected) Color(colors.accent.toULong()) else Color.Unspecified)
            }
        }
        return Unit
    }
}

/** Statically kept composable slots of AppComposeUtils (ids 13-17, 1-2, 14): no content of their own. */

class BodyLambda(id: Int) : PlainContentSlot() {
    override fun content(composer: Composer) = Unit
}

class EmptyItemSlot(id: Int) : ScopedContentSlot() {
    override fun content(composer: Composer) = Unit
}

/** An empty composable slot. */
class EmptyContentSlot : PlainContentSlot() {
    override fun content(composer: Composer) = Unit
}

object BasicTexts {
    @JvmStatic
    fun plain(text: String?, composer: Composer) = ChargeCardCompose.run(composer) { Text(text ?: "") }

    /** A top bar titled [title] whose back button runs [onBack]. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    fun topBar(title: String?, onBack: NullaryCallback, composer: Composer) = ChargeCardCompose.run(composer) {
        androidx.compose.material3.TopAppBar(
            title = { Text(title ?: "") },
            navigationIcon = { TextButton(onClick = { onBack.invoke() }) { Text("Back") } },
        )
    }
}

object LazyListItems {
    /** One item of a lazy list, composed by [block] with the item's composer. */
    @JvmStatic
    fun item(scope: Any?, block: (Composer) -> Any?) {
        (scope as LazyListScope).item { block(androidx.compose.runtime.currentComposer) }
    }
}
