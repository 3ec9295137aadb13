/*
 * Bundles many unrelated single-argument callbacks into one function object: the constructor fixes
 * an integer kind and a captured value, and each call to invoke picks the branch for that kind,
 * casts the captured value and the argument to what that branch expects, and returns its result.
 * The branches cover self-aware collection and map printing, semantics setters, disposable-effect
 * factories, border drawing with a cache held on the node, distance pairing of charge entities,
 * tree-walk flags, drag-to-scroll handling for two scroll states, edit-command log lines and
 * distance formatting. The only state that lasts between calls lives in the captured objects, such
 * as the border node's cache or a scroll state's pending scroll. Any kind outside 0 to 28 falls to
 * the dialog branch.
 */
package unnamed

import android.graphics.Path
import android.graphics.RectF
import unnamed.AndroidLocalKeys as AndroidCompositionLocals_androidKt
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.UnitFormatter
import java.io.IOException
import unnamed.JournalCache as DiskLruCache
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import unnamed.SelfAwareCollection as CollectionView
import unnamed.SelfAwareMap as MapView
import unnamed.LocalReadingNode as CompositionLocalNode
import unnamed.LocalNodeEvent as HandledEvent
import unnamed.SelectionSemanticsKeys as SelectionKeys
import unnamed.SelectionHandleAnchor as HandleAnchor
import unnamed.SelectionHandleType as HandleType
import unnamed.SelectionHandleData as HandleInfo
import unnamed.CursorPositionProvider as CursorPositionSource
import unnamed.DisposableTarget as TrackedElement
import unnamed.DisposableTarget as TrackedState
import unnamed.DisposableTarget as TrackedEntry
import unnamed.DisposableTarget as TrackedLayout
import unnamed.EffectDisposeAction as DisposeAction
import unnamed.BorderModifierNode as BorderNode
import unnamed.BorderCacheDrawScope as CacheDrawContext
import unnamed.CanvasTransformOps as DrawOperations
import unnamed.DpEquality as DpMath
import unnamed.PathShapeOutline as PathOutline
import unnamed.RectShapeOutline as RectOutline
import unnamed.RoundedShapeOutline as RoundedOutline
import unnamed.OutlineFillDraw as DrawLambda
import unnamed.SrcInTintFilter as TintFilter
import unnamed.ColorCopyHelper as ColorItem
import unnamed.BorderDrawCache as BorderCache
import unnamed.BorderPathFactory as PathFactory
import unnamed.CachedValueHolder as ValueHolder
import unnamed.ImageConfigValue as BitmapConfig
import unnamed.BitmapImageUtils as GraphicsUtils
import unnamed.ImageCanvasFactory as CanvasFactory
import unnamed.BitmapDrawScope as OffscreenDrawScope
import unnamed.PackedSizeUtil as SizeUtil
import unnamed.OffscreenDrawing as DrawingScope
import unnamed.BorderStrokeStyle as StrokeStyle
import unnamed.CachedBitmapDraw as CachedImageDraw
import unnamed.RoundedBoundsUtil as RoundBoxUtil
import unnamed.RoundedBorderDraw as RoundBorderDraw
import unnamed.RoundRectPaths as ChartPath
import unnamed.CornerRadiusMath as ItemProviderBase
import unnamed.RoundedBounds as RoundedBox
import unnamed.BorderPaintStyle as BorderStyle
import unnamed.BorderFillStyle as FillStyle
import unnamed.RectangleBorderDraw as RectBorderDraw
import unnamed.NoOpDraw as SimpleDrawLambda
import unnamed.WalkFoundFlag as FoundFlag
import unnamed.WalkedNode as VisitedNode
import unnamed.ActivatableNode as ActiveNode
import unnamed.ScopedItemHost as ItemHost
import unnamed.HostedItem as HostItem
import unnamed.itemLaunchBlock as ItemLaunchBlock
import unnamed.ResultCallable as CallableTask
import unnamed.CallableArgument as CallArgument
import unnamed.RefreshingStatsModel as StatsViewModel
import unnamed.ObservingProvider as ValueProvider
import unnamed.statsRefreshBlock as StatsRefreshBlock
import unnamed.RefreshJobDisposable as ProviderDisposable
import unnamed.isJobActive as isActive
import unnamed.SemanticsTextSetter as CursorUtil
import unnamed.DragVelocitySamples as DragTracker
import unnamed.PointerDeltaMath as PointerMath
import unnamed.EditCommandOverload as EditCommandMarker
import unnamed.plainString as string
import unnamed.LogLineBuilders as StringBuilders
import unnamed.ClassRefLookup as ClassRefs
import unnamed.RefreshQueue as TaskQueue
import unnamed.RefreshQueueSignal as QueueSignal
import unnamed.RefreshableSource as ChartDataSource
import unnamed.FontRequestResolver as RequestResolver
import unnamed.FontLookupRequest as LookupRequest
import unnamed.IndexedItemSource as IndexedSource
import unnamed.DragScrollState as PagerScroller
import unnamed.ScrollMeasureResult as PagerLayout
import unnamed.DragScrollState as ChartModel
import unnamed.ScrollMeasureResult as ListLayout
import unnamed.IndexedItemLookup as ItemLookup
import unnamed.ItemPredicate as ItemFilter
import unnamed.IndexToItemMapper as IndexMapper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import androidx.compose.runtime.DisposableEffectScope as StateHolder
import androidx.compose.ui.input.pointer.PointerInputChange as Measurement
import androidx.compose.ui.text.input.EditCommand as TextEditCommand
import androidx.compose.ui.text.input.CommitTextCommand as CommitTextEdit
import androidx.compose.ui.text.input.SetComposingTextCommand as SetComposingTextEdit
import androidx.compose.ui.text.input.SetComposingRegionCommand as ComposingRegionEdit
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand as DeleteSurroundingEdit
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand as DeleteCodePointsEdit
import androidx.compose.ui.text.input.SetSelectionCommand as SelectionEdit
import androidx.compose.ui.text.input.FinishComposingTextCommand as FinishComposingEdit
import androidx.compose.ui.text.input.DeleteAllCommand as DeleteAllEdit
import okio.ForwardingFileSystem as PathMappingSystem
import okio.Path as FsPath
import android.app.Dialog as ContentDialog

/**
 * Function object whose behaviour is chosen by [kind]; [captured] is the value the chosen branch works on.
 */
class SwitchLambda(val kind: Int, val captured: Any?) : ComposeFunction1 {
    /**
     * Always builds kind 15 with the command as the captured value, so invoke then renders other
     * commands and marks the one that is identical to it; the marker argument only tells this
     * overload apart from the primary constructor.
     */
    constructor(command: TextEditCommand, marker: EditCommandMarker) : this(15, command)

    /**
     * The kind is fixed at construction, so the same instance always takes the same branch; if the
     * captured value or the argument has a different type than that branch expects, its cast
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        val captured = this.captured
        when (kind) {
            // Kind 0 renders one element of a collection's string form, and writes a placeholder
            // when the element is the collection itself, because calling toString on it would
            // recurse back into this rendering; a null element prints as "null".
            0 -> return if (arg === (captured as CollectionView)) "(this Collection)" else arg.toString()
            1 -> {
                val map = captured as MapView
                val entry = arg as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // The key and the value are each checked against the map by identity, so an entry
                // mapping the map to 5 renders as "(this Map)=5" and an entry mapping "a" to the
                // map renders as "a=(this Map)".
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            2 -> {
                val node = captured as CompositionLocalNode
                val event = arg as HandledEvent
                // Kind 2 forwards the event to the node's handler together with the current value
                // of a composition local read through the node, so the handler sees the value in
                // effect where the node sits.
                node.handler.handle(
                    event,
                    CompositionLocals.currentValueOf(node, AndroidCompositionLocals_androidKt.b)
                )
                return Unit
            }
            3 -> {
                val source = captured as CursorPositionSource
                val receiver = arg as SemanticsReceiver
                val key = SelectionKeys.HANDLE
                // Kind 3 writes selection-handle information into the semantics: a cursor-type
                // handle at the source's current position, anchored in the middle.
                val position = source.position()
                val anchor = HandleAnchor.Middle
                val type = HandleType.Cursor
                receiver.set(key, HandleInfo(type, position, anchor, true))
                return Unit
            }
            4 -> {
                val element = captured as TrackedElement
                arg as StateHolder
                // Kinds 4, 5, 21, 22 and the default branch act as disposable-effect bodies: the
                // effect scope argument is only cast, and each returns a DisposeAction built from
                // a fixed code and the captured object.
                return DisposeAction(6, element)
            }
            5 -> {
                val state = captured as TrackedState
                arg as StateHolder
                return DisposeAction(7, state)
            }
            6 -> {
                val node = captured as BorderNode
                val context = arg as CacheDrawContext
                val width = node.width
                val result: DrawOperations?
                if (context.density() * width >= 0.0f && SizeMath.minDimension(context.params.size()) > 0.0f) {
                    // A width equal to zero still draws a one-pixel hairline; any other width is
                    // converted to pixels and rounded up, so 1.5 dp at density 2 gives 3 px and
                    // 2.25 dp gives ceil(4.5) = 5 px.
                    val strokeWidthPx = if (DpMath.areEqual(node.width, 0.0f)) {
                        1.0f
                    } else {
                        val currentWidth = node.width
                        ceil(context.density() * currentWidth)
                    }
                    // The stroke is limited to half the smaller side, rounded up, so that opposite
                    // edges do not overlap beyond the centre: a 100 by 6 area with a 5 px stroke
                    // is cut to ceil(3) = 3 px.
                    val strokeWidth = min(strokeWidthPx, ceil(SizeMath.minDimension(context.params.size()) / 2.0f))
                    val halfStroke = strokeWidth / 2.0f
                    // Offsets and sizes are two float bit patterns packed into one long
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The inset size removes one full stroke from each dimension (half on each
                    // side), so a centred stroke stays inside the bounds: for 100 by 40 with a 4
                    // px stroke the border rectangle starts at (2, 2) and is 96 by 36.
                    val insetWidth = Float.fromBits((context.params.size() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((context.params.size() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or
                        (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * 2.0f
                    // When two strokes are wider than the smaller side, the border would cover the
                    // whole shape, so the shape is filled instead of stroked; a 5 px side gives
                    // stroke ceil(2.5) = 3, and 6 > 5 selects the fill.
                    val fillArea = doubleStroke > SizeMath.minDimension(context.params.size())
                    // The outline is created for the full draw size and layout direction; generic
                    // path, rounded rectangle and plain rectangle outlines each take their own
                    // drawing route below.
                    val outline = node.shape.createOutline(context.params.size(), context.params.layoutDirection, context)
                    if (outline is PathOutline) {
                        val brush = node.brush
                        val path = outline.path
                        if (fillArea) {
                            // When the whole area is to be filled, a generic path outline is
                            // simply drawn with the brush and no offscreen image is needed.
                            result = context.drawWith(DrawLambda(7, outline, brush))
                        } else {
                            val colorFilter: TintFilter?
                            val config: Int
                            // With a brush, its colour is copied into a tint filter that is later
                            // applied to the cached image, and the requested image config is 1;
                            // with no brush, there is no filter and the config is 0.
                            if (brush != null) {
                                val color = ColorItem.copy(brush.color, 1.0f, 0.0f, 0.0f, 0.0f, 14)
                                colorFilter = TintFilter(5, color)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            // The path bounds decide both the offscreen image size and the
                            // translation that moves the path's top-left corner to the image
                            // origin.
                            val bounds = path.bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The cache is created once and kept on the node, so the path, image,
                            // canvas and draw scope are reused across draws.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cache = node.cache!!
                            var cachePath = cache.path
                            if (cachePath == null) {
                                cachePath = PathFactory.create()
                                cache.path = cachePath
                            }
                            // The reused path is reset first, otherwise geometry from the previous
                            // draw would be added to the new one.
                            cachePath.reset()
                            val rectLeft = bounds.left
                            val rectBottom = bounds.bottom
                            val rectRight = bounds.right
                            val rectTop = bounds.top
                            // A NaN edge would make the rectangle meaningless, so it is rejected
                            // before the RectF is filled.
                            if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                PathFactory.fail("Invalid rectangle, make sure no value is NaN")
                            }
                            if (cachePath.rect == null) {
                                cachePath.rect = RectF()
                            }
                            val rect = cachePath.rect!!
                            rect.set(rectLeft, rectTop, rectRight, rectBottom)
                            // The cached path becomes the bounds rectangle, then is combined with
                            // the outline path; the combined shape is later drawn, slightly
                            // scaled, over the stroked outline.
                            cachePath.androidPath.addRect(cachePath.rect!!, Path.Direction.CCW)
                            cachePath.combine(cachePath, path, 0)
                            val holder = ValueHolder()
                            // The image size packs the rounded-up height in the low half and the
                            // rounded-up width in the high half; bounds running from 10.2 to 50.7
                            // horizontally give a width of ceil(40.5) = 41.
                            val imageWidth = ceil(bounds.right - left).toInt()
                            val imageSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or
                                (imageWidth.toLong() shl 32)
                            val imageCache = node.cache!!
                            var image = imageCache.image
                            var canvas = imageCache.canvas
                            val currentConfig = if (image != null) BitmapConfig(image.config()) else null
                            val configMatches: Int
                            // A cached image whose config value is 0 counts as matching whatever
                            // is requested; otherwise its config must equal the requested one, so
                            // a cached config 0 accepts a request for 1 but a cached config 1
                            // rejects a request for 0.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val sameConfig = if (image != null) BitmapConfig(image.config()) else null
                                configMatches = if (sameConfig == null || config != sameConfig.value) 0 else 1
                            } else {
                                configMatches = 1
                            }
                            // Reuse the cached image only if it is large enough and has a fitting config
                            val reusable = image != null && canvas != null &&
                                !(Float.fromBits((context.params.size() shr 32).toInt()) > image.bitmap.width.toFloat()) &&
                                !(Float.fromBits((context.params.size() and 0xffffffffL).toInt()) > image.bitmap.height.toFloat()) &&
                                configMatches != 0
                            // A new image is made, and stored with a new canvas in the cache,
                            // whenever there is no cached image or canvas, the draw size is larger
                            // than the cached bitmap, or the config does not match.
                            if (!reusable) {
                                image = GraphicsUtils.createImage(
                                    (imageSize shr 32).toInt(),
                                    (imageSize and 0xffffffffL).toInt(),
                                    config
                                )
                                imageCache.image = image
                                canvas = CanvasFactory.create(image)
                                imageCache.canvas = canvas
                            }
                            val bitmapImage = image!!
                            val bitmapCanvas = canvas!!
                            // The offscreen draw scope is created on first use and kept in the
                            // cache next to the image it draws into.
                            var offscreen = imageCache.drawScope
                            if (offscreen == null) {
                                offscreen = OffscreenDrawScope()
                                imageCache.drawScope = offscreen
                            }
                            val drawContext = offscreen.drawContext
                            val params = offscreen.drawParams
                            val drawSize = SizeUtil.toSize(imageSize)
                            val layoutDirection = context.params.layoutDirection
                            // The scope's density, layout direction, canvas and size are saved
                            // here and put back after drawing, so the shared scope is left as it
                            // was found.
                            val previousDensity = params.density
                            val previousLayoutDirection = params.layoutDirection
                            val previousCanvas = params.canvas
                            val previousSize = params.size
                            params.density = context
                            params.layoutDirection = layoutDirection
                            params.canvas = bitmapCanvas
                            params.size = drawSize
                            // The canvas state is saved and the whole image is painted with the
                            // base colour first, so pixels from an earlier, reused image do not
                            // show through.
                            bitmapCanvas.save()
                            DrawingScope.drawRect(offscreen, ColorItem.BASE_COLOR, 0L, drawSize, 0.0f, 58)
                            // Translating by minus the bounds' top-left moves the path into the
                            // image; the finally block undoes the translation even if drawing
                            // throws.
                            val offsetX = -left
                            val offsetY = -top
                            (drawContext.transform as DrawOperations).translate(offsetX, offsetY)
                            try {
                                // The stroke is twice the border width and centred on the outline,
                                // so a full border width lies on each side of the outline.
                                DrawingScope.drawPath(
                                    offscreen,
                                    outline.path,
                                    brush,
                                    0.0f,
                                    StrokeStyle(doubleStroke, 0.0f, 0, 0, null, 30),
                                    52
                                )
                                // Each scale factor grows its dimension by one pixel around the
                                // centre; for a 40 px wide image the x factor is 41 / 40 = 1.025.
                                val scaleX = (Float.fromBits((offscreen.size() shr 32).toInt()) + 1.0f) /
                                    Float.fromBits((offscreen.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((offscreen.size() and 0xffffffffL).toInt()) + 1.0f) /
                                    Float.fromBits((offscreen.size() and 0xffffffffL).toInt())
                                val center = offscreen.center()
                                val savedSize = drawContext.size()
                                // Saving the canvas before scaling, and restoring it together with
                                // the stored size in finally, keeps the scale from affecting
                                // anything drawn afterwards.
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as DrawOperations).scale(scaleX, scaleY, center)
                                    DrawingScope.drawPath(offscreen, cachePath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.setSize(savedSize)
                                }
                            } finally {
                                (drawContext.transform as DrawOperations).translate(-offsetX, -offsetY)
                            }
                            // After drawing, the image canvas and the scope's four saved
                            // parameters are restored in the reverse order of their setup.
                            bitmapCanvas.restore()
                            params.density = previousDensity
                            params.layoutDirection = previousLayoutDirection
                            params.canvas = previousCanvas
                            params.size = previousSize
                            // The finished bitmap is prepared for drawing and put into the holder,
                            // which carries it into the draw callback.
                            bitmapImage.bitmap.prepareToDraw()
                            holder.value = bitmapImage
                            // The cached image is drawn at the path bounds with the packed image
                            // size and the tint filter chosen from the brush, if any.
                            result = context.drawWith(CachedImageDraw(bounds, holder, imageSize, colorFilter, 0))
                        }
                    } else if (outline is RoundedOutline) {
                        val brush = node.brush
                        val box = outline.box
                        // A simple rounded box uses its top-left radius for every corner and is
                        // drawn by one dedicated rounded-border draw that receives the offsets,
                        // sizes, stroke and fill flag computed above.
                        if (RoundBoxUtil.isSimple(box)) {
                            val cornerRadius = box.topLeftRadius
                            val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30)
                            result = context.drawWith(
                                RoundBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                            )
                        } else {
                            // A rounded box with differing corners is drawn as a path, using the
                            // same lazily created cache path as the generic case.
                            if (node.cache == null) {
                                node.cache = BorderCache()
                            }
                            val cache = node.cache!!
                            var cachePath = cache.path
                            if (cachePath == null) {
                                cachePath = PathFactory.create()
                                cache.path = cachePath
                            }
                            cachePath.reset()
                            ChartPath.addRoundRect(cachePath, box)
                            // When not filling, an inner rounded rectangle is cut from the outer
                            // one so only the ring of the border width remains.
                            if (!fillArea) {
                                val innerPath = PathFactory.create()
                                // Inner coordinates are relative to the box: for a box 100 wide
                                // with a 4 px stroke, the inner rectangle runs from 4 to 96, and
                                // each corner radius is reduced by the stroke through
                                // shrinkSizeBy.
                                val innerRight = box.right - box.left - strokeWidth
                                val innerBottom = box.bottom - box.top - strokeWidth
                                val topLeftRadius = ItemProviderBase.shrinkSizeBy(strokeWidth, box.topLeftRadius)
                                val topRightRadius = ItemProviderBase.shrinkSizeBy(strokeWidth, box.topRightRadius)
                                val bottomLeftRadius = ItemProviderBase.shrinkSizeBy(strokeWidth, box.bottomLeftRadius)
                                val bottomRightRadius = ItemProviderBase.shrinkSizeBy(strokeWidth, box.bottomRightRadius)
                                ChartPath.addRoundRect(
                                    innerPath,
                                    RoundedBox(
                                        strokeWidth, strokeWidth, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                cachePath.combine(cachePath, innerPath, 0)
                            }
                            result = context.drawWith(DrawLambda(6, cachePath, brush))
                        }
                    } else if (outline is RectOutline) {
                        val brush = node.brush
                        // A plain rectangle is either filled over the whole size from offset zero
                        // or stroked over the inset rectangle starting half a stroke in.
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) context.params.size() else borderSize
                        val style: BorderStyle =
                            if (fillArea) FillStyle.INSTANCE else StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30)
                        result = context.drawWith(RectBorderDraw(brush, offset, size, style))
                    } else {
                        // Any other outline type signals an unmatched branch; only the three
                        // outline types above are handled.
                        Failures.noWhenBranchMatched()
                        result = null
                    }
                } else {
                    // An empty draw is used when the size or width rules out a border.
                    result = context.drawWith(SimpleDrawLambda(7))
                }
                return result
            }
            7 -> {
                // Kind 7 pairs the argument entity with its distance from the captured entity,
                // computed from both latitudes and longitudes; the distance may be null.
                val origin = captured as ChargeEntity
                val other = arg as ChargeEntity
                val distance: Double? = ProfileKt.distanceBetween(origin.latitude, origin.longitude, other.latitude, other.longitude)
                return DateRange(other, distance)
            }
            8 -> {
                // Kind 8 is a tree-walk visitor: once the flag is set it stays set, otherwise it
                // takes the node's active state, and the walk continues only while nothing active
                // has been found.
                val flag = captured as FoundFlag
                val node = arg as VisitedNode
                val found = if (!flag.found) (node as ActiveNode).active else true
                flag.found = found
                return !found
            }
            9 -> {
                val host = captured as ItemHost
                val item = arg as HostItem
                // Kind 9 launches work for the item in the host's own coroutine scope and returns
                // at once.
                CoroutineSupport.launch(host.coroutineScope(), null, null, ItemLaunchBlock(host, item, null, 1), 3)
                return Unit
            }
            10 -> {
                val task = captured as CallableTask
                arg as CallArgument
                // Kind 10 ignores the argument apart from its cast and returns the captured
                // callable's result.
                return task.call()
            }
            11 -> {
                val statsViewModel = captured as StatsViewModel
                val provider = arg as ValueProvider
                // Kind 11 starts a refresh job only when the view model has a target, is not
                // stopped and has no running job; the cancel call only reaches a job that is
                // already inactive.
                if (statsViewModel.target != null && !statsViewModel.stopped) {
                    val job = statsViewModel.refreshJob
                    if (job == null || !job.isActive()) {
                        statsViewModel.refreshJob?.cancel(null)
                        statsViewModel.refreshJob = CoroutineSupport.launch(
                            ViewModelScopes.scopeOf(statsViewModel), null, null, StatsRefreshBlock(statsViewModel, null), 3
                        )
                    }
                }
                // The returned disposable ties the provider to the view model, whether or not a
                // new job was started.
                return ProviderDisposable(provider, statsViewModel, 0)
            }
            12 -> {
                val pair = captured as DateRange
                // Kind 12 sets the semantics text from the pair's first element, which must be a
                // String or the cast throws.
                CursorUtil.setText(arg as SemanticsReceiver, pair.first as String)
                return Unit
            }
            // Kind 13 hands the captured cache and the IOException to its static handler and
            // returns whatever it returns.
            13 -> return DiskLruCache.b(captured as DiskLruCache, arg as IOException)
            14 -> {
                val tracker = captured as DragTracker
                val change = arg as Measurement
                // Kind 14 records the change with the low half of its packed position (the y
                // coordinate) and consumes the change so other handlers see it as used.
                tracker.addPosition(change, Float.fromBits((PointerMath.positionOf(change, false) and 0xffffffffL).toInt()))
                change.consume()
                return Unit
            }
            15 -> {
                val current = captured as TextEditCommand
                val command = arg as TextEditCommand
                // The prefix is aligned to three characters, so in a printed list of commands only
                // the one identical to the captured command is marked with " > ".
                val prefix = if (current === command) " > " else "   "
                val description: String
                // Commit and set-composing commands print only the text length and new cursor
                // position, never the text itself; the builder is completed with the cursor
                // position and a closing parenthesis.
                if (command is CommitTextEdit) {
                    val builder = StringBuilder("CommitTextCommand(text.length=")
                    builder.append(command.text.string.length)
                    builder.append(", newCursorPosition=")
                    description = StringBuilders.finish(builder, command.newCursorPosition, ')')
                } else if (command !is SetComposingTextEdit) {
                    description = if (command is ComposingRegionEdit) {
                        command.toString()
                    } else if (command is DeleteSurroundingEdit) {
                        command.toString()
                    } else if (command is DeleteCodePointsEdit) {
                        command.toString()
                    } else if (command is SelectionEdit) {
                        command.toString()
                    } else if (command is FinishComposingEdit) {
                        "FinishComposingTextCommand()"
                    } else if (command is DeleteAllEdit) {
                        "DeleteAllCommand()"
                    } else {
                        // An unknown command is named by its class's simple name, and a null name
                        // falls back to the anonymous placeholder.
                        val name = ClassRefs.classOf(command.javaClass).simpleName()
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                } else {
                    val builder = StringBuilder("SetComposingTextCommand(text.length=")
                    builder.append(command.text.string.length)
                    builder.append(", newCursorPosition=")
                    description = StringBuilders.finish(builder, command.newCursorPosition, ')')
                }
                return prefix + description
            }
            16 -> {
                val queue = captured as TaskQueue
                arg as QueueSignal
                // Kind 16 refreshes only the first count entries, so slots in the backing array
                // past the count are never touched.
                val taskItems = queue.items
                val length = queue.count
                var i = 0
                while (i < length) {
                    (taskItems[i] as ChartDataSource).refresh()
                    i++
                }
                return Unit
            }
            17 -> {
                val resolver = captured as RequestResolver
                val request = arg as LookupRequest
                val spec = request.spec
                val style = request.style
                val flags = request.flags
                val key = request.key
                // Kind 17 rebuilds the request with its first field set to null and the other four
                // fields copied, resolves that copy and returns the result's value.
                return resolver.resolve(LookupRequest(null, spec, style, flags, key)).value
            }
            18 -> {
                val fileSystem = captured as PathMappingSystem
                val path = arg as FsPath
                // Kind 18 passes each path through the file system's path hook, labelled with the
                // recursive-listing operation name.
                return fileSystem.onPathResult(path, "listRecursively")
            }
            // Kind 19 maps an index straight to the source's item.
            19 -> return (captured as IndexedSource).itemAt(arg as Int)
            20 -> {
                val pager = captured as PagerScroller
                // Kind 20 handles a drag for the pager state: the drag delta is negated into a
                // scroll delta, and the negated amount actually consumed is returned, so zero
                // means the drag was not used.
                var delta = -(arg as Float)
                var consumed = 0.0f
                // A negative delta needs forward scrolling to be possible and a positive one
                // backward scrolling; otherwise nothing is consumed and 0 is returned.
                if ((!(delta < 0.0f) || pager.canScrollForward()) && (!(delta > 0.0f) || pager.canScrollBackward())) {
                    if (!(abs(pager.pendingScroll) <= 0.5f)) {
                        Checks.fail("entered drag with non-zero pending scroll")
                    }
                    // Deltas build up in the pending scroll until it passes half a pixel; then it
                    // is rounded to whole steps and the current layout is asked to shift by them.
                    pager.pendingScroll += delta
                    if (abs(pager.pendingScroll) > 0.5f) {
                        val pending = pager.pendingScroll
                        val steps = GraphicsUtils.roundToInt(pending)
                        val shifted = (pager.layoutState.value as PagerLayout).shiftedBy(steps, !pager.hasLookahead)
                        var next: PagerLayout? = null
                        // A shift counts only if the current layout can shift and, when there is
                        // an approach layout, that layout can shift too; otherwise the state is
                        // remeasured instead.
                        if (shifted != null) {
                            val approach = pager.approachLayout
                            if (approach != null) {
                                val approachShifted = approach.shiftedBy(steps, true)
                                if (approachShifted != null) {
                                    pager.approachLayout = approachShifted
                                    next = shifted
                                }
                            } else {
                                next = shifted
                            }
                        }
                        if (next != null) {
                            pager.applyLayout(next, pager.hasLookahead, true)
                            pager.scrollTrigger.value = Unit
                            pager.notifyScroll(pending - pager.pendingScroll, next)
                        } else {
                            pager.remeasurement?.forceRemeasure()
                            pager.notifyScroll(pending - pager.pendingScroll, pager.currentLayout())
                        }
                    }
                    // If more than half a pixel is still pending, it is taken out of the consumed
                    // delta and dropped: a delta of -3.3 that stays fully pending consumes 0,
                    // while one reduced to -0.3 during the update consumes all -3.3 and returns
                    // 3.3.
                    if (!(abs(pager.pendingScroll) <= 0.5f)) {
                        delta -= pager.pendingScroll
                        pager.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            21 -> {
                val entry = captured as TrackedEntry
                arg as StateHolder
                return DisposeAction(9, entry)
            }
            22 -> {
                val layout = captured as TrackedLayout
                arg as StateHolder
                return DisposeAction(11, layout)
            }
            23 -> {
                // Kind 23 ignores the index and always returns the captured value.
                arg as Int
                return captured
            }
            24 -> {
                val lookup = captured as ItemLookup
                // Kind 24 looks up the item for the index, passing the lookup's own fallback.
                return lookup.itemFor(arg as Int, lookup.fallback)
            }
            25 -> {
                val model = captured as ChartModel
                var delta = -(arg as Float)
                var consumed = 0.0f
                if ((!(delta < 0.0f) || model.canScrollForward()) && (!(delta > 0.0f) || model.canScrollBackward())) {
                    if (!(abs(model.pendingScroll) <= 0.5f)) {
                        Checks.fail("entered drag with non-zero pending scroll")
                    }
                    // Kind 25 follows the same drag steps as kind 20 for the list state, but also
                    // marks a scroll as in progress before changing the pending scroll.
                    model.scrollInProgress = true
                    model.pendingScroll += delta
                    if (abs(model.pendingScroll) > 0.5f) {
                        val pending = model.pendingScroll
                        // Here rounding uses Math.round, so -3.5 pending becomes -3 steps and 2.5
                        // becomes 3.
                        val steps = Math.round(pending)
                        val shifted = (model.layoutState.value as ListLayout).shiftedBy(steps, !model.hasLookahead)
                        var next: ListLayout? = null
                        if (shifted != null) {
                            val approach = model.approachLayout
                            if (approach != null) {
                                val approachShifted = approach.shiftedBy(steps, true)
                                if (approachShifted != null) {
                                    model.approachLayout = approachShifted
                                    next = shifted
                                }
                            } else {
                                next = shifted
                            }
                        }
                        if (next != null) {
                            model.applyLayout(next, model.hasLookahead, true)
                            model.scrollTrigger.value = Unit
                            model.notifyScroll(pending - model.pendingScroll, next)
                        } else {
                            model.remeasurement?.forceRemeasure()
                            model.notifyScroll(pending - model.pendingScroll, model.currentLayout())
                        }
                    }
                    if (!(abs(model.pendingScroll) <= 0.5f)) {
                        delta -= model.pendingScroll
                        model.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            26 -> {
                // Kind 26 accepts every item when no filter was captured.
                val filter = captured as ItemFilter?
                return if (filter != null) filter.test(arg) else true
            }
            // Kind 27 maps an index through the captured mapper.
            27 -> return (captured as IndexMapper).map(arg as Int)
            28 -> {
                val units = captured as Units
                val distance = arg as Double
                // Kind 28 formats the distance argument in the captured units.
                return UnitFormatter.formatDistance(distance, units)
            }
            else -> {
                // Any other kind shows the dialog as soon as the effect runs and returns a
                // DisposeAction built with the dialog.
                val dialog = captured as ContentDialog
                arg as StateHolder
                dialog.show()
                return DisposeAction(12, dialog)
            }
        }
    }
}
