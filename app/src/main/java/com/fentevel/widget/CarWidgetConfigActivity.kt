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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.fentevel.FenteVelApp
import com.fentevel.R
import com.fentevel.data.api.models.CarData
import kotlinx.coroutines.launch
import unnamed.CarWidgetUpdater
import unnamed.ChargeRepository
import unnamed.WidgetCarList
import unnamed.WidgetConfigError
import unnamed.setupCarWidget

/**
 * Opened by the launcher when a car widget is placed: lists the server's cars (a single car is taken at once),
 * stores the chosen car in the widget's state, draws the widget, starts the refresh work and hands the widget
 * id back as RESULT_OK. Leaving without a choice cancels the placement.
 */
class CarWidgetConfigActivity : ComponentActivity() {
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
        setContent {
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) { ConfigContent(appWidgetId) }
            }
        }
    }

    @Composable
    private fun ConfigContent(appWidgetId: Int) {
        val state = remember { mutableStateOf<Any?>(null) }
        // Lists the server's cars, takes a single car at once, or shows why there are none (CarWidgetUpdater kind 1).
        LaunchedEffect(appWidgetId) { CarWidgetUpdater(this@CarWidgetConfigActivity, appWidgetId, state, 1).invoke(null) }
        when (val shown = state.value) {
            null -> Text(getString(R.string.widget_loading), modifier = Modifier.padding(16.dp))
            is WidgetCarList -> LazyColumn {
                item { Text(getString(R.string.widget_select_car), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp)) }
                items(shown.cars) { car ->
                    Text(
                        car.name ?: car.carId.toString(),
                        modifier = Modifier.fillMaxWidth().clickable { selectCar(appWidgetId, car) }.padding(16.dp),
                    )
                }
            }
            is WidgetConfigError -> Text(shown.message, modifier = Modifier.padding(16.dp))
        }
    }

    /** Stores [car] as the widget's car (its status still to come), draws the widget and returns RESULT_OK. */
    fun selectCar(appWidgetId: Int, car: CarData) {
        lifecycleScope.launch { setupCarWidget(this@CarWidgetConfigActivity, appWidgetId, car) }
    }
}
