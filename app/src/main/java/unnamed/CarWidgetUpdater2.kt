/*
 * Extension that calls startUpdate with the given scope and context, then calls
 * glanceWidget.onDeleted for each widget id.
 */
package unnamed

import android.content.Context
import com.fentevel.widget.CarWidgetReceiver
import kotlinx.coroutines.CoroutineScope

suspend fun CarWidgetReceiver.updateWidgets(
    scope: CoroutineScope,
    context: Context,
    appWidgetIds: IntArray
) {
    startUpdate(scope, context)
    appWidgetIds.forEach { glanceWidget.onDeleted(context, it) }
}
