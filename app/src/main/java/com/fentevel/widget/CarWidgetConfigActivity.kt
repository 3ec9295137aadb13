package com.fentevel.widget

import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.CarData
import kotlinx.coroutines.launch
import unnamed.ChargeRepository
import unnamed.WidgetConfigContent
import unnamed.setupCarWidget

/**
 * Opened by the launcher when a car widget is placed: lists the server's cars (a single car is taken at once),
 * stores the chosen car in the widget's state, draws the widget, starts the refresh work and hands the widget
 * id back as RESULT_OK. Leaving without a choice cancels the placement.
 */
class CarWidgetConfigActivity : ComponentActivity() {
    companion object {
        /** The stability marker the options list body of ContentLambda3 reads. */
        @JvmField val A: Int = 0
    }
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    val teslamateRepository: ChargeRepository get() = (application as FenteVelApp).repository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        // The first commit's content: theme, then loading, the car list or the error (WidgetConfigContent kind 0).
        setContent { WidgetConfigContent(this, appWidgetId, 0).invoke(currentComposer, 0) }
    }

    @Composable
    fun showLoading() {
        Text(getString(R.string.widget_loading), modifier = Modifier.padding(16.dp))
    }

    @Composable
    fun showSelection(cars: List<*>, onSelect: (CarData) -> Unit) {
        Surface(modifier = Modifier.fillMaxSize()) {
            LazyColumn {
                item { Text(getString(R.string.widget_select_car), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp)) }
                items(cars.filterIsInstance<CarData>()) { car ->
                    Text(
                        car.name ?: car.carId.toString(),
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(car) }.padding(16.dp),
                    )
                }
            }
        }
    }

    @Composable
    fun showError(message: String) {
        Text(message, modifier = Modifier.padding(16.dp))
    }

    /**
     * Stores [car] as the widget's car (its status still to come), draws the widget and returns RESULT_OK; for a widget
     * id the host does not know, setupCarWidget stores nothing and the placement is cancelled.
     */
    fun selectCar(appWidgetId: Int, car: CarData) {
        lifecycleScope.launch {
            try {
                setupCarWidget(this@CarWidgetConfigActivity, appWidgetId, car)
            } catch (e: IllegalArgumentException) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
}
