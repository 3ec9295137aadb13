package unnamed

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

/** What the widget's car picture is drawn from. */
data class CarImageSpec(
    val exteriorColor: String?,
    val model: String?,
    val wheelType: String?,
    val trimBadging: String?,
    val isCharging: Boolean,
    val isDcCharging: Boolean,
    val imageOverrideVariant: String?,
    val imageOverrideWheel: String?,
)

fun CarWidgetDisplayData.toCarImageSpec() = CarImageSpec(
    exteriorColor, model, wheelType, trimBadging, isCharging, isDcCharging, imageOverrideVariant, imageOverrideWheel?.value,
)

/** The last picture drawn for each car, read when the widget composes. */
object CarWidgetImageCache {
    private val images = ConcurrentHashMap<Int, Bitmap>()

    fun put(carId: Int, bitmap: Bitmap) {
        images[carId] = bitmap
    }

    fun get(carId: Int): Bitmap? = images[carId]
}

/** The car's silhouette blurred by [radius] pixels in [color], with room around it for the blur. */
fun createGlowBitmap(source: Bitmap, color: Color, radius: Float): Bitmap {
    val margin = radius.roundToInt()
    val glow = Bitmap.createBitmap(source.width + 2 * margin, source.height + 2 * margin, Bitmap.Config.ARGB_8888)
    val silhouette = source.extractAlpha()
    val paint = Paint().apply {
        isAntiAlias = true
        this.color = color.toArgb()
        maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    }
    Canvas(glow).drawBitmap(silhouette, margin.toFloat(), margin.toFloat(), paint)
    silhouette.recycle()
    return glow
}
