/*
 * Renders a home-screen or lock-screen car status widget with Glance. drawWidgetImage copies a
 * CarWidgetDisplayData snapshot into the widget's Preferences state, paints a car bitmap off the
 * main thread into CarWidgetImageCache, then calls update so the content recomposes. provideGlance
 * works out whether the instance sits on the keyguard and hands that flag to Content, which reads
 * the stored preferences and passes layout to CarWidgetContent. The companion's keys are the
 * contract between the code that writes state and the code that reads it. createCarImage builds
 * the picture from an asset, optional charging glow layers, a darkening pass and a top-and-bottom
 * fade.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState

import com.fentevel.domain.model.CarImageResolver
import com.fentevel.widget.CarWidgetReceiver
import unnamed.CarColorPalettes.forExteriorColor as paletteForColor

import java.io.IOException
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Car status widget built with Jetpack Glance.
 */
class GlanceCarWidget : GlanceAppWidget() {

    /**
     * The lock-screen flag is computed once per call and captured by the content lambda, so it
     * stays fixed for the composition that provideContent starts.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Whether this widget instance is hosted on the lock screen
        val isLockscreen = try {
            val glanceManager = GlanceAppWidgetManager(context)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Lists the widget ids bound to CarWidgetReceiver; the loop maps each one back to a
            // GlanceId to find the instance being composed.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, CarWidgetReceiver::class.java))
            var onLockscreen = false
            for (appWidgetId in appWidgetIds) {
                if (glanceManager.getGlanceIdBy(appWidgetId) == id) {
                    // Hosts that never set the category option fall back to the home-screen value,
                    // so only an explicit keyguard category gives true.
                    onLockscreen = appWidgetManager.getAppWidgetOptions(appWidgetId)
                        .getInt(AppWidgetManager.OPTION_APPWIDGET_HOST_CATEGORY, AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN) ==
                        AppWidgetProviderInfo.WIDGET_CATEGORY_KEYGUARD
                    break
                }
            }
            onLockscreen
        } catch (e: Exception) {
            // Any exception during the lookup falls back to the home-screen layout rather than
            // failing the widget.
            false
        }
        provideContent {
            Content(isLockscreen)
        }
    }

    @Composable
    fun Content(isLockscreen: Boolean) {
        val prefs = currentState<Preferences>()
        val storedCarId = prefs[carId]
        // A widget that has never received a snapshot has no has_data entry, so false is passed.
        val dataAvailable = prefs[hasData] ?: false
        val context = LocalContext.current
        GlanceTheme {
            // Passes this widget instance and the raw prefs so CarWidgetContent can read the
            // remaining keys itself.
            CarWidgetContent(context, storedCarId, dataAvailable, prefs, isLockscreen, this@GlanceCarWidget)
        }
    }

    /**
     * Call order matters: state is written first, the image is cached second and update runs last,
     * so the recomposition it triggers finds both the new preferences and the bitmap for
     * display.carId.
     */
    suspend fun drawWidgetImage(
        context: Context,
        id: GlanceId,
        display: CarWidgetDisplayData,
    ) {
        // Nullable fields are written only when present, so a null in the snapshot leaves the
        // previously stored value in place instead of clearing it; carId, hasData, state and
        // isImperial are overwritten on every call.
        updateAppWidgetState(context, id) { prefs ->
            prefs[carId] = display.carId
            prefs[hasData] = display.hasData
            display.carName?.let { prefs[carName] = it }
            display.exteriorColor?.let { prefs[exteriorColor] = it }
            display.model?.let { prefs[model] = it }
            display.trimBadging?.let { prefs[trimBadging] = it }
            display.wheelType?.let { prefs[wheelType] = it }
            prefs[state] = display.state
            display.isLocked?.let { prefs[isLocked] = it }
            display.sentryMode?.let { prefs[sentryMode] = it }
            display.pluggedIn?.let { prefs[pluggedIn] = it }
            // Temperatures, energy added and time to full are narrowed with toFloat to fit their
            // float keys.
            display.outsideTemp?.let { prefs[outsideTemp] = it.toFloat() }
            display.insideTemp?.let { prefs[insideTemp] = it.toFloat() }
            display.isClimateOn?.let { prefs[isClimateOn] = it }
            display.batteryLevel?.let { prefs[batteryLevel] = it }
            display.ratedRangeKm?.let { prefs[ratedRangeKm] = it }
            display.chargeLimitSoc?.let { prefs[chargeLimitSoc] = it }
            display.isCharging?.let { prefs[isCharging] = it }
            display.isDcCharging?.let { prefs[isDcCharging] = it }
            display.chargerPower?.let { prefs[chargerPower] = it }
            display.chargeEnergyAdded?.let { prefs[chargeEnergyAdded] = it.toFloat() }
            display.timeToFull?.let { prefs[timeToFull] = it.toFloat() }
            display.chargerVoltage?.let { prefs[chargerVoltage] = it }
            display.chargerCurrent?.let { prefs[chargerCurrent] = it }
            display.acPhases?.let { prefs[acPhases] = it }
            display.sentryEventCount?.let { prefs[sentryEventCount] = it }
            display.imageOverrideVariant?.let { prefs[imageOverrideVariant] = it }
            // The wheel override is stored through its value property, not as the object itself.
            display.imageOverrideWheel?.let { prefs[imageOverrideWheel] = it.value }
            display.locationText?.let { prefs[locationText] = it }
            prefs[isImperial] = display.isImperial
            display.lowSocWarningThreshold?.let { prefs[lowSocWarningThreshold] = it }
        }
        // Render the car image off the main thread
        withContext(Dispatchers.Default) {
            // Each call replaces any bitmap previously cached for this car id.
            CarWidgetImageCache.put(display.carId, createCarImage(context, display.toCarImageSpec()))
        }
        // Makes Glance rerun the content for this id so the new state and image are shown.
        update(context, id)
    }


    companion object {
        @JvmField
        val carId = intPreferencesKey("car_id")
        @JvmField
        val hasData = booleanPreferencesKey("has_data")
        @JvmField
        val carName = stringPreferencesKey("car_name")
        @JvmField
        val exteriorColor = stringPreferencesKey("exterior_color")
        @JvmField
        val model = stringPreferencesKey("model")
        @JvmField
        val trimBadging = stringPreferencesKey("trim_badging")
        @JvmField
        val wheelType = stringPreferencesKey("wheel_type")
        @JvmField
        val state = stringPreferencesKey("state")
        @JvmField
        val isLocked = booleanPreferencesKey("is_locked")
        @JvmField
        val sentryMode = booleanPreferencesKey("sentry_mode")
        @JvmField
        val pluggedIn = booleanPreferencesKey("plugged_in")
        @JvmField
        val outsideTemp = floatPreferencesKey("outside_temp")
        @JvmField
        val insideTemp = floatPreferencesKey("inside_temp")
        @JvmField
        val isClimateOn = booleanPreferencesKey("is_climate_on")
        @JvmField
        val batteryLevel = intPreferencesKey("battery_level")
        @JvmField
        val ratedRangeKm = intPreferencesKey("rated_range_km")
        @JvmField
        val chargeLimitSoc = intPreferencesKey("charge_limit_soc")
        @JvmField
        val isCharging = booleanPreferencesKey("is_charging")
        @JvmField
        val isDcCharging = booleanPreferencesKey("is_dc_charging")
        @JvmField
        val chargerPower = intPreferencesKey("charger_power")
        @JvmField
        val chargeEnergyAdded = floatPreferencesKey("charge_energy_added")
        @JvmField
        val timeToFull = floatPreferencesKey("time_to_full")
        @JvmField
        val chargerVoltage = intPreferencesKey("charger_voltage")
        @JvmField
        val chargerCurrent = intPreferencesKey("charger_current")
        @JvmField
        val acPhases = intPreferencesKey("ac_phases")
        @JvmField
        val sentryEventCount = intPreferencesKey("sentry_event_count")
        @JvmField
        val imageOverrideVariant = stringPreferencesKey("image_override_variant")
        @JvmField
        val imageOverrideWheel = stringPreferencesKey("image_override_wheel")
        @JvmField
        val locationText = stringPreferencesKey("location_text")
        @JvmField
        val isImperial = booleanPreferencesKey("is_imperial")
        @JvmField
        val lowSocWarningThreshold = intPreferencesKey("low_soc_warning_threshold")

        /**
         * Returns a new ARGB_8888 bitmap that the caller owns; when an asset loads, every
         * intermediate bitmap, including the decoded asset, is recycled before returning.
         */
        fun createCarImage(context: Context, spec: CarImageSpec): Bitmap {
            val showGlow = spec.isCharging
            val dcCharging = spec.isDcCharging
            val color = spec.exteriorColor
            val palette = paletteForColor(color, true)
            val carModel = spec.model
            val wheel = spec.wheelType
            val trim = spec.trimBadging
            val overrideVariant = spec.imageOverrideVariant
            val overrideWheel = spec.imageOverrideWheel
            val resolver = CarImageResolver
            val mappedColor = resolver.mapColor(color)
            // The override path is taken only when both variant and wheel overrides are set, and
            // it gets the resolver-mapped colour; the normal path gets the raw exterior colour
            // plus model, wheel and trim.
            val assetPath = if (overrideVariant != null && overrideWheel != null) {
                resolver.getAssetPathForOverride(overrideVariant, mappedColor, overrideWheel)
            } else {
                resolver.getAssetPath(carModel, color, wheel, trim)
            }
            // An IOException on the resolved path retries the model's default asset, and a second
            // failure leaves bitmap null; a stream that opens but does not decode yields null from
            // decodeStream without trying the fallback.
            val bitmap: Bitmap? = try {
                context.assets.open(assetPath).use { inputStream -> BitmapFactory.decodeStream(inputStream) }
            } catch (e: IOException) {
                try {
                    val fallbackPath = CarImageResolver.getDefaultAssetPath(carModel)
                    context.assets.open(fallbackPath).use { inputStream -> BitmapFactory.decodeStream(inputStream) }
                } catch (e: IOException) {
                    null
                }
            }
            // Without an asset the canvas is 720x405 and holds only the background fill and the
            // edge gradient.
            val bitmapWidth = bitmap?.width ?: 720
            val bitmapHeight = bitmap?.height ?: 405
            val resultBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            val gradientTop = palette.background
            // Compose colours carry float channels in 0..1, so each is scaled by 255; for example,
            // a channel of 0.5 becomes 127 after toInt truncation.
            canvas.drawColor(Color.argb((gradientTop.alpha * 255f).toInt(), (gradientTop.red * 255f).toInt(), (gradientTop.green * 255f).toInt(), (gradientTop.blue * 255f).toInt()))

            if (bitmap != null) {
                // The canvas always takes the source's size, so scale works out to 1, drawWidth
                // and drawHeight equal the source dimensions, and xPos and yPos are 0; for
                // example, a 1000x560 asset gives max(1000/1000, 560/560) = 1.
                val scale = max(bitmapWidth.toFloat() / bitmap.width, bitmapHeight.toFloat() / bitmap.height)
                val drawWidth = (bitmap.width * scale).roundToInt().coerceAtLeast(1)
                val drawHeight = (bitmap.height * scale).roundToInt().coerceAtLeast(1)
                val xPos = (bitmapWidth - drawWidth) / 2f
                val yPos = (bitmapHeight - drawHeight) / 2f

                // Glow layers are drawn before the car so they sit behind it, going from the
                // widest and faintest layer to the tightest.
                if (showGlow) {
                    val glowColor = if (dcCharging) palette.dcChargingGlow else palette.chargingGlow
                    // The first tint is lightened toward white by c*0.6 + 0.4 per channel; for
                    // example, a red of 0.5 becomes 0.7 and 0 becomes 0.4.
                    val glowBitmap = createGlowBitmap(bitmap, glowColor.copy(red = glowColor.red * 0.6f + 0.4f, green = glowColor.green * 0.6f + 0.4f, blue = glowColor.blue * 0.6f + 0.4f), 70f)
                    // Each glow is scaled past the car's drawn size (1.6x here, then 1.3x and
                    // 1.1x) and centred on it; for example, a 720x405 car gives a 1152x648 layer
                    // placed at (-216, -121.5).
                    val glowLayer = Bitmap.createScaledBitmap(glowBitmap, (drawWidth * 1.6f).roundToInt().coerceAtLeast(1), (drawHeight * 1.6f).roundToInt().coerceAtLeast(1), true)
                    // Paint alpha 75 of 255 keeps this outermost layer faint; the next two layers
                    // use 180 and 130.
                    canvas.drawBitmap(glowLayer, (bitmapWidth - glowLayer.width) / 2f, yPos - (glowLayer.height - drawHeight) / 2f, Paint().apply { alpha = 75 })
                    // Intermediates are recycled right after drawing, which frees their pixel
                    // memory before the next layer is allocated.
                    glowLayer.recycle()
                    glowBitmap.recycle()

                    val softGlowBitmap = createGlowBitmap(bitmap, glowColor, 40f)
                    val softGlowLayer = Bitmap.createScaledBitmap(softGlowBitmap, (drawWidth * 1.3f).roundToInt().coerceAtLeast(1), (drawHeight * 1.3f).roundToInt().coerceAtLeast(1), true)
                    canvas.drawBitmap(softGlowLayer, (bitmapWidth - softGlowLayer.width) / 2f, yPos - (softGlowLayer.height - drawHeight) / 2f, Paint().apply { alpha = 180 })
                    softGlowLayer.recycle()
                    softGlowBitmap.recycle()

                    val minGlowBitmap = createGlowBitmap(bitmap, ComposeColor.White, 15f)
                    val minGlowLayer = Bitmap.createScaledBitmap(minGlowBitmap, (drawWidth * 1.1f).roundToInt().coerceAtLeast(1), (drawHeight * 1.1f).roundToInt().coerceAtLeast(1), true)
                    canvas.drawBitmap(minGlowLayer, (bitmapWidth - minGlowLayer.width) / 2f, yPos - (minGlowLayer.height - drawHeight) / 2f, Paint().apply { alpha = 130 })
                    minGlowLayer.recycle()
                    minGlowBitmap.recycle()

                    // The 10-pixel margin on each side leaves room for the 5-pixel blur of the
                    // silhouette, which is drawn offset by (10, 10).
                    val outlineBitmap = Bitmap.createBitmap(bitmap.width + 20, bitmap.height + 20, Bitmap.Config.ARGB_8888)
                    val outlineCanvas = Canvas(outlineBitmap)
                    // extractAlpha gives a mask-only copy, so drawing it with outlinePaint paints
                    // the car's silhouette in the glow colour.
                    val alphaBitmap = bitmap.extractAlpha()
                    val outlinePaint = Paint().apply {
                        isAntiAlias = true
                        this.color = Color.argb((glowColor.alpha * 255f).toInt(), (glowColor.red * 255f).toInt(), (glowColor.green * 255f).toInt(), (glowColor.blue * 255f).toInt())
                        maskFilter = BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL)
                    }
                    // Drawing the blurred mask three times over itself stacks its alpha, which
                    // gives a denser edge than a single pass.
                    repeat(3) {
                        outlineCanvas.drawBitmap(alphaBitmap, 10f, 10f, outlinePaint)
                    }
                    alphaBitmap.recycle()

                    // The width ratio scales both dimensions of the outline layer
                    val outlineScale = outlineBitmap.width / bitmap.width.toFloat()
                    // For a 720x405 source the ratio is 740/720, so the layer comes out 740 wide
                    // and about 416 tall, while the padded bitmap is 425 tall.
                    val outlineLayer = Bitmap.createScaledBitmap(outlineBitmap, (drawWidth * outlineScale).roundToInt().coerceAtLeast(1), (drawHeight * outlineScale).roundToInt().coerceAtLeast(1), true)
                    // A null paint draws the outline fully opaque, unlike the glow layers.
                    canvas.drawBitmap(outlineLayer, (bitmapWidth - outlineLayer.width) / 2f, yPos - (outlineLayer.height - drawHeight) / 2f, null)
                    outlineLayer.recycle()
                    outlineBitmap.recycle()
                }

                val mainBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val mainCanvas = Canvas(mainBitmap)
                mainCanvas.drawBitmap(bitmap, 0f, 0f, null)
                // The overlay covers the whole rectangle, so transparent areas around the car also
                // get a black tint at alpha 51 of 255, about 20%.
                mainCanvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), Paint().apply { this.color = Color.argb(51, 0, 0, 0) })
                // Scaling to the drawn size and placing the layer at xPos, yPos puts the car on
                // top of every glow and outline layer.
                val mainLayer = Bitmap.createScaledBitmap(mainBitmap, drawWidth, drawHeight, true)
                canvas.drawBitmap(mainLayer, xPos, yPos, null)
                mainLayer.recycle()
                mainBitmap.recycle()
                // The decoded source is recycled here, after its last use by the glow, outline and
                // main passes.
                bitmap.recycle()
            }

            // The vertical fade runs from black at alpha 210 at the top to transparent at 42% of
            // the height and back to 210 at the bottom; for example, on a 405-pixel canvas the
            // clear point is near y = 170.
            val gradientPaint = Paint().apply {
                shader = LinearGradient(0f, 0f, 0f, bitmapHeight.toFloat(), intArrayOf(Color.argb(210, 0, 0, 0), Color.argb(0, 0, 0, 0), Color.argb(210, 0, 0, 0)), floatArrayOf(0f, 0.42f, 1f), Shader.TileMode.CLAMP)
            }
            // The fade is drawn last over the whole canvas, so it also darkens the edges of the
            // car and glows, and it is drawn even when no asset loaded.
            canvas.drawRect(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat(), gradientPaint)
            return resultBitmap
        }
    }
}
