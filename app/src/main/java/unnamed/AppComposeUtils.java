package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.glance.appwidget.action.InvisibleActionTrampolineActivity;

import com.fentevel.R;
import com.fentevel.data.api.models.CarData;
import com.fentevel.data.api.models.CarDetails;
import com.fentevel.data.api.models.CarExterior;
import com.fentevel.data.api.models.CarStatus;
import com.fentevel.data.api.models.TpmsDetails;
import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.CountryRecord;
import com.fentevel.domain.model.RegionRecord;
import com.fentevel.domain.model.Trip;
import com.fentevel.domain.model.UnitFormatter;
import com.fentevel.domain.model.YearFilter;

import java.lang.reflect.Array;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Static helpers in one abstract class: cursor column lookup, Glance fill-in intents,
 * collection-to-array copies, packed-long geometry, layout-node lookups, and the app's composable
 * cards and screens. Subclasses supply onFailure and handleMessage.
 */
public abstract class AppComposeUtils {
    public static StateRef cachedIcon;
    public static StateRef cachedIconExtra;
    /**
     * Null until createFullscreenIcon first runs, then holds the built icon.
     */
    public static StateRef fullscreenIcon;
    public static final EmptyStateHolder sharedEmptyState = new EmptyStateHolder();
    /**
     * Shared zero-length result for empty collections in toObjectArray.
     */
    public static final Object[] emptyObjectArray = new Object[0];
    /**
     * Eleven prebuilt content slots, each pairing a lambda instance with the flag false and its
     * own integer key.
     */
    public static final DensityValue composableSlotC = new DensityValue(new ContentLambda(13), false, -1740634327);
    public static final DensityValue composableSlotD = new DensityValue(new ContentLambda(14), false, 782790601);
    public static final DensityValue composableSlotE = new DensityValue(new SlotLambda(14), false, 1953955959);
    public static final DensityValue composableSlotF = new DensityValue(new ContentLambda(15), false, -1250347574);
    public static final DensityValue composableSlotG = new DensityValue(new SlotLambda(15), false, 1098552610);
    public static final DensityValue composableSlotH = new DensityValue(new SlotLambda(16), false, -158610953);
    public static final DensityValue composableSlotI = new DensityValue(new SlotLambda(17), false, -593116551);
    public static final DensityValue composableSlotJ = new DensityValue(new ContentLambda(16), false, -136867522);
    public static final DensityValue composableSlotK = new DensityValue(new BodyLambda(1), false, 1534339301);
    public static final DensityValue composableSlotL = new DensityValue(new BodyLambda(2), false, -237203067);
    public static final DensityValue composableSlotM = new DensityValue(new EmptyItemSlot(14), false, -311478169);
    public static final ColorRole surfaceContainerHighest = ColorRole.SurfaceContainerHighest;
    public static final ShapeRole cornerMediumShape = ShapeRole.CornerMedium;
    public static final ColorRole surfaceVariantColor = ColorRole.SurfaceVariant;
    public static final float disabledAlpha = 0.38f;
    public static final float cornerRadiusDp = 6.0f;
    public static final float strokeWidth = 1.0f;
    /**
     * Shared empty instance with size 0 and zero-length key and value arrays.
     */
    public static final ImmutableLongSparseArray emptyLongKeyMap = new ImmutableLongSparseArray(0, new long[0], new Object[0]);

    /**
     * A CancellationException cause is passed on unchanged. Any other cause, null included, is
     * wrapped in a new cancellation with a fixed message.
     */
    public static final void closeChannelWithCause(ConsumableChannel channel, Throwable cause) {
        CancellationException cancellationException = cause instanceof CancellationException ? (CancellationException) cause : null;
        channel.cancel(cancellationException == null
                ? DialogSupport.cancellationException("Channel was consumed, consumer had failed", cause)
                : cancellationException);
    }

    /**
     * Bounds are checked before ordering. (2, 5, 4) fails as out of bounds because 5 > 4, while
     * (3, 2, 4) fails as fromIndex > toIndex. fromIndex == toIndex is accepted as an empty range.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        // The two failures use separate helpers. The bounds failure passes size as its own
        // argument, next to a message naming fromIndex and toIndex. The ordering failure names
        // only the two indices.
        if (fromIndex < 0 || toIndex > size) {
            IndexErrors.throwOutOfBounds(size, FormatHelpers.formatTriple(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "));
        } else if (fromIndex > toIndex) {
            ErrorThrower.fail(FormatHelpers.formatPair("fromIndex: ", " > toIndex: ", fromIndex, toIndex));
        }
    }

    /**
     * Feeds each translated text back as a text substitution on the matching semantics node. A
     * missing response, text value, holder, node, action or callback skips that entry without
     * error.
     */
    public static void applyTranslationResponses(TranslationHost host, LongSparseArray responses) {
        // size() is read once before the loop. This method only reads responses, so indices 0 to
        // size - 1 stay valid throughout.
        int size = responses.size();
        for (int i = 0; i < size; i++) {
            long keyAt = responses.keyAt(i);
            // The response is fetched again by key rather than with valueAt(i). A null entry is
            // skipped.
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(keyAt);
            if (response != null) {
                TranslationResponseValue value = TranslationCompat.getTextValue(response);
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        // The long key is narrowed to int to index the semantics nodes. A key
                        // outside int range would wrap.
                        SemanticsNodeHolder holder = (SemanticsNodeHolder) host.semanticsNodes().get((int) keyAt);
                        if (holder != null) {
                            SemanticsNode node = holder.node;
                            if (node != null) {
                                SemanticsConfig config = node.config;
                                SemanticsKey key = SemanticsActions.setTextSubstitution;
                                Object found = config.props.get(key);
                                if (found == null) {
                                    found = null;
                                }
                                AccessibilityAction action = (AccessibilityAction) found;
                                if (action != null) {
                                    // The callback gets an AnnotatedText built from
                                    // text.toString(), so any spans on the translated CharSequence
                                    // are not carried into the substitution.
                                    UnaryCallback callback = (UnaryCallback) action.action;
                                    if (callback != null) {
                                        Boolean applied = (Boolean) callback.invoke(new AnnotatedText(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static final boolean longEquals(long j, long j2) {
        return j == j2;
    }

    /**
     * Tries the plain name first, then the same name wrapped in backticks, for example "name" and
     * then "`name`". Returns -1 when neither is present.
     */
    public static final int findColumnIndex(Cursor cursor, String str) {
        // Cursor.getColumnIndex returns -1 for an absent name, so any non-negative index counts as
        // a hit.
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // The second lookup matches a column whose reported name kept its backtick quoting.
        int columnIndex2 = cursor.getColumnIndex("`" + str + '`');
        if (columnIndex2 >= 0) {
            return columnIndex2;
        }
        return -1;
    }

    /**
     * Returns the index of str, trying the plain name first and then the backtick-quoted one. When
     * neither exists, raises an error that lists the cursor's columns.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String str) {
        // findColumnIndex has already tried both spellings, so the code below runs only when
        // neither exists.
        int columnIndex = findColumnIndex(cursor, str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        String columnList;
        try {
            String[] columnNames = cursor.getColumnNames();
            // getClass() on a null array throws inside the try, so a cursor without column names
            // also ends in the "unknown" branch.
            columnNames.getClass();
            columnList = ArrayJoins.join(63, columnNames);
        } catch (Exception e) {
            // A failure while listing columns is only logged. The error raised below is still the
            // missing-column one.
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            columnList = "unknown";
        }
        // For str "speed" the message reads: column 'speed' does not exist. Available columns:
        // followed by the joined list or the word unknown.
        MessageThrower.throwJoined("column '", str, "' does not exist. Available columns: ", columnList);
        // 0 is returned only if throwJoined returns. Because 0 is also a valid column index, it
        // cannot signal the failure.
        return 0;
    }

    /**
     * Builds the fill-in Intent for one view of a widget collection. StartActivityAction launches
     * directly, and LambdaAction goes through a trampoline activity.
     */
    public static final Intent createFillInIntent(GlanceAction action, WidgetContext widgetContext, int viewId, UnaryCallback parametersProvider) {
        Intent intentCreateActionIntent;
        if (action instanceof StartActivityAction) {
            // parametersProvider receives the action's own parameters, and its result is what
            // createActionIntent writes as extras, once per call.
            intentCreateActionIntent = createActionIntent((StartActivityAction) action, (ActionParameters) parametersProvider.invoke(((StartActivityAction) action).parameters));
            // A data URI derived from the widget context and viewId is added only when the
            // action's intent carries none, so an intent that already has data keeps it.
            if (intentCreateActionIntent.getData() == null) {
                intentCreateActionIntent.setData(ScrollAndUris.createActionUri(widgetContext, viewId, 5, ""));
            }
        } else if (action instanceof LambdaAction) {
            // Lambda actions need actionBroadcastReceiver. The broadcast intent is nested as
            // ACTION_INTENT inside an intent for InvisibleActionTrampolineActivity with
            // ACTION_TYPE BROADCAST, and only the outer intent gets the data URI.
            ComponentName component = widgetContext.actionBroadcastReceiver;
            if (component != null) {
                // The broadcast carries the lambda key and the widget id as extras. It gets no
                // data URI of its own; only the outer trampoline intent gets one.
                intentCreateActionIntent = new Intent().setComponent(component).setAction("ACTION_TRIGGER_LAMBDA").putExtra("EXTRA_ACTION_KEY", ((LambdaAction) action).key).putExtra("EXTRA_APPWIDGET_ID", widgetContext.appWidgetId);
                // The trampoline's URI is built with 2 where the start-activity path uses 5, and
                // with an empty last argument.
                Intent data = new Intent(widgetContext.context, (Class<?>) InvisibleActionTrampolineActivity.class).setData(ScrollAndUris.createActionUri(widgetContext, viewId, 2, ""));
                data.putExtra("ACTION_TYPE", "BROADCAST");
                data.putExtra("ACTION_INTENT", intentCreateActionIntent);
                intentCreateActionIntent = data;
            } else {
                // If fail returns, the method returns null.
                ErrorThrower.fail("In order to use LambdaAction, actionBroadcastReceiver must be provided");
                intentCreateActionIntent = null;
            }
        } else {
            // Any action that is neither StartActivityAction nor LambdaAction ends here, and null
            // is returned if failFor returns.
            ErrorThrower.failFor("Cannot create fill-in Intent for action type: ", action);
            intentCreateActionIntent = null;
        }
        return intentCreateActionIntent;
    }

    /**
     * Built once and cached in fullscreenIcon, then returned from the cache. The four closed
     * subpaths are the corner brackets of a 24 by 24 viewport, each 5 long and 2 thick.
     */
    public static final StateRef createFullscreenIcon() {
        StateRef stateRef = fullscreenIcon;
        if (stateRef != null) {
            return stateRef;
        }
        // The name and the four 24s are fixed. All path coordinates below lie between 5 and 19,
        // inside the 24-unit box.
        IconBuilder iconBuilder = new IconBuilder("Filled.Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = PathDefaults.defaultFillType;
        // One solid black brush fills all four subpaths.
        SolidBrush brush = new SolidBrush(Colors.BLACK);
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        // Bottom-left bracket spanning x 5 to 10 and y 14 to 19.
        path.moveTo(7.0f, 14.0f);
        // Traced: from (7,14) to (5,14), down 5 to (5,19), right 5 to (10,19), up 2 to (10,17),
        // left to (7,17), up 3 back to (7,14), then close. The result is an L shape 2 thick.
        path.lineTo(5.0f, 14.0f);
        path.verticalLineToRelative(5.0f);
        path.horizontalLineToRelative(5.0f);
        path.verticalLineToRelative(-2.0f);
        path.lineTo(7.0f, 17.0f);
        path.verticalLineToRelative(-3.0f);
        path.close();
        // Top-left bracket spanning x 5 to 10 and y 5 to 10.
        path.moveTo(5.0f, 10.0f);
        // Traced: from (5,10) right 2 to (7,10), up to (7,7), right 3 to (10,7), up to (10,5),
        // left to (5,5), then down 5 back to (5,10).
        path.horizontalLineToRelative(2.0f);
        path.lineTo(7.0f, 7.0f);
        path.horizontalLineToRelative(3.0f);
        path.lineTo(10.0f, 5.0f);
        path.lineTo(5.0f, 5.0f);
        path.verticalLineToRelative(5.0f);
        path.close();
        // Bottom-right bracket spanning x 14 to 19 and y 14 to 19.
        path.moveTo(17.0f, 17.0f);
        // Traced: from (17,17) left 3 to (14,17), down 2 to (14,19), right 5 to (19,19), up 5 to
        // (19,14), left 2 to (17,14), then down 3 back to (17,17).
        path.horizontalLineToRelative(-3.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineToRelative(5.0f);
        path.verticalLineToRelative(-5.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(3.0f);
        path.close();
        // Top-right bracket spanning x 14 to 19 and y 5 to 10.
        path.moveTo(14.0f, 5.0f);
        // Traced: from (14,5) down 2 to (14,7), right 3 to (17,7), down 3 to (17,10), right 2 to
        // (19,10), up to (19,5), then left 5 back to (14,5).
        path.verticalLineToRelative(2.0f);
        path.horizontalLineToRelative(3.0f);
        path.verticalLineToRelative(3.0f);
        path.horizontalLineToRelative(2.0f);
        path.lineTo(19.0f, 5.0f);
        path.horizontalLineToRelative(-5.0f);
        path.close();
        // getNodes() collects all four closed subpaths into one node list, so a single addPath
        // call adds them to the icon.
        IconBuilder.addPath(iconBuilder, path.getNodes(), 0, brush, 1.0f, 2, 1.0f);
        StateRef built = iconBuilder.build();
        // The icon is stored before returning, so every later call takes the early return at the
        // top.
        fullscreenIcon = built;
        return built;
    }

    /**
     * A source whose state is already stable is returned as is; only unstable ones are wrapped.
     */
    public static final StabilityAware wrapUnlessStable(StabilityAware source) {
        // state() is queried on every call with no caching, so a source that becomes stable later
        // is returned unwrapped by a later call.
        if (source.state().isStable()) {
            return source;
        }
        return new StableWrapper(source);
    }

    /**
     * Same action dispatch as createFillInIntent, but returns a PendingIntent. For lambda actions
     * without actionBroadcastReceiver, or for other action types, the result comes from the
     * failure helpers, and pendingIntent stays null if they return.
     */
    public static final PendingIntent createFillInPendingIntent(GlanceAction action, WidgetContext widgetContext, int viewId, UnaryCallback parametersProvider) {
        Context context = widgetContext.context;
        PendingIntent pendingIntent = null;
        if (action instanceof StartActivityAction) {
            // As in createFillInIntent, this fills action.intent itself, so the PendingIntent
            // wraps the very Intent object the action holds.
            Intent intentCreateActionIntent = createActionIntent((StartActivityAction) action, (ActionParameters) parametersProvider.invoke(((StartActivityAction) action).parameters));
            if (intentCreateActionIntent.getData() == null) {
                intentCreateActionIntent.setData(ScrollAndUris.createActionUri(widgetContext, viewId, 5, ""));
            }
            // All PendingIntents here use request code 0. The platform tells them apart by intent
            // action, data, component and categories, not extras, so the data URI built from
            // viewId is one of the fields that can separate them.
            pendingIntent = PendingIntent.getActivity(context, 0, intentCreateActionIntent, 201326592, null);
        } else if (action instanceof LambdaAction) {
            ComponentName component = widgetContext.actionBroadcastReceiver;
            if (component != null) {
                Intent intent = new Intent().setComponent(component).setAction("ACTION_TRIGGER_LAMBDA").putExtra("EXTRA_ACTION_KEY", ((LambdaAction) action).key).putExtra("EXTRA_APPWIDGET_ID", widgetContext.appWidgetId);
                // Unlike the fill-in intent, the lambda PendingIntent targets the broadcast
                // receiver directly with no trampoline activity. Its URI is built with the
                // action key as the last argument.
                intent.setData(ScrollAndUris.createActionUri(widgetContext, viewId, 5, ((LambdaAction) action).key));
                // Request code 0 and the same flags integer as the activity case.
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 201326592);
            } else {
                ErrorThrower.fail("In order to use LambdaAction, actionBroadcastReceiver must be provided");
            }
        } else {
            ErrorThrower.failFor("Cannot create PendingIntent for action type: ", action);
        }
        return pendingIntent;
    }

    public static final Intent createActionIntent(StartActivityAction action, ActionParameters parameters) {
        // The parameter is already typed StartActivityAction, so any non-null argument passes this
        // test and only null reaches failFor below.
        if (action instanceof StartActivityAction) {
            // The action's own Intent is filled in and returned, not a copy. Extras from each
            // call, and any data URI a caller sets afterwards, stay on action.intent for later
            // calls.
            Intent intent = action.intent;
            // Each parameter key's name becomes the extra key. An empty parameter map adds no
            // extras.
            Map mapUnmodifiableMap = Collections.unmodifiableMap(parameters.values);
            // Sized to the map's entry count, so the list never grows while it is filled.
            ArrayList arrayList = new ArrayList(mapUnmodifiableMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) mapUnmodifiableMap.entrySet()) {
                ParameterKey key = (ParameterKey) entry.getKey();
                Object value = entry.getValue();
                String str = key.name;
                // Each entry becomes a name-value pair. The value is stored exactly as given, with
                // no conversion here.
                arrayList.add(new NamedValue(str, value));
            }
            NamedValue[] pairs = (NamedValue[]) arrayList.toArray(new NamedValue[0]);
            // putExtras merges into the Intent's existing extras. A key written by an earlier call
            // stays unless this call writes the same key.
            intent.putExtras(StateHelpers.bundleOf(Arrays.copyOf(pairs, pairs.length)));
            return intent;
        }
        ErrorThrower.failFor("Action type not defined in app widget package: ", action);
        return null;
    }

    public static final LayoutSpec withLayoutModifier(LayoutSpec layoutSpec, OffsetValue offset, SideRule sideRule, ConstraintsRule constraintsRule, boolean z) {
        // The offset element is appended after layoutSpec's existing elements, and the combined
        // chain is rewrapped by LayoutSpec.Companion.of. The boolean goes to the element
        // unchanged.
        return LayoutSpec.Companion.of(layoutSpec.then(new OffsetModifierElement(offset, sideRule, constraintsRule, z)));
    }

    /**
     * Alignment is always center and alpha always 1.0. Only painter and contentScaling come from
     * the caller.
     */
    public static LayoutSpec withPainterModifier(LayoutSpec layoutSpec, PainterSource painter, ContentScaling contentScaling, int flags) {
        PositionAlignment alignment = TransitionConstants.center;
        return LayoutSpec.Companion.of(layoutSpec.then(new PainterElement(painter, alignment, 1.0f, contentScaling)));
    }

    /**
     * A FailureBox becomes a failure result carrying its exception; any other value passes through
     * unchanged.
     */
    public static final Object unwrapStateValue(Object obj) {
        return obj instanceof FailureBox ? Results.failure(((FailureBox) obj).exception) : obj;
    }

    /**
     * Does nothing for a deactivated layout node. Otherwise it schedules a capture update keyed by
     * the node's semantics id, but only when the owner view has a content capture manager. Throws
     * through getNodeCoordinator if the node has no coordinator.
     */
    public static final void requestRemeasure(DelegatableNodeRef node) {
        // getNodeCoordinator throws for a node without a coordinator, so the deactivated check
        // below is reached only for nodes that have one.
        UiLayoutNode layoutNode = getNodeCoordinator(node);
        if (layoutNode.deactivated) {
            return;
        }
        // The owner is cast to AndroidOwnerView, so any other owner type throws ClassCastException
        // here.
        CaptureManager captureManager = ((AndroidOwnerView) OwnerLookup.requireOwner(layoutNode)).contentCaptureManager;
        if (captureManager != null) {
            captureManager.pendingUpdates.scheduler.schedule(layoutNode.semanticsId, new CaptureUpdate(captureManager, layoutNode));
        }
    }

    /**
     * When node is its coordinator's tail and kind includes layout, the wrapped coordinator is
     * returned; otherwise the node's own coordinator is returned.
     */
    public static final NodeCoordinatorRef requireCoordinator(DelegatableNodeRef node, int kind) {
        // The coordinator field is read without a null check. A node with no coordinator throws
        // NullPointerException at the tailNode call below.
        NodeCoordinatorRef coordinator = ((ModifierNodeBase) node).node.coordinator;
        if (coordinator.tailNode() != node || !NodeKinds.includesLayout(kind)) {
            return coordinator;
        }
        return coordinator.wrapped;
    }

    /**
     * Two checks: the node must be attached, and so must the tail of the coordinator it resolves
     * to.
     */
    public static final NodeCoordinatorRef getAttachedCoordinates(DelegatableNodeRef node) {
        if (!((ModifierNodeBase) node).node.isAttached) {
            StateChecks.failState("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        // Kind 2 is passed. The wrapped coordinator is therefore chosen whenever this node is the
        // tail and includesLayout accepts 2.
        NodeCoordinatorRef coordinates = requireCoordinator(node, 2);
        if (!coordinates.tailNode().isAttached) {
            StateChecks.failState("LayoutCoordinates is not attached.");
        }
        return coordinates;
    }

    /**
     * Returns the layout node of the node's coordinator. A null coordinator means the node is not
     * attached and is reported as an illegal state.
     */
    public static final UiLayoutNode getNodeCoordinator(DelegatableNodeRef node) {
        NodeCoordinatorRef coordinator = ((ModifierNodeBase) node).node.coordinator;
        if (coordinator != null) {
            return coordinator.layoutNode;
        }
        throw ComposeHelpers.illegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?");
    }

    /**
     * A layout node without an owner is reported as an illegal state rather than returned as null.
     */
    public static final NodeOwner getNodeOwner(DelegatableNodeRef node) {
        NodeOwner owner = getNodeCoordinator(node).owner;
        if (owner != null) {
            return owner;
        }
        throw ComposeHelpers.illegalState("This node does not have an owner.");
    }

    /**
     * Each edge is rounded half up on its own: 1.5 becomes 2, -1.5 becomes -1 and 2.4 becomes 2.
     * Math.round maps NaN to 0.
     */
    public static final PixelRect roundToIntRect(FloatRect rect) {
        // Math.round(float) saturates, so an edge past the int range becomes Integer.MAX_VALUE or
        // Integer.MIN_VALUE. Nothing here keeps left at or below right.
        return new PixelRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /**
     * Sized from size() but driven by the iterator, so a collection whose size changes during
     * iteration still yields exactly the elements iterated.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        // An empty collection returns the shared emptyObjectArray, so every empty result is the
        // same instance.
        if (size == 0) {
            return emptyObjectArray;
        }
        Iterator it = collection.iterator();
        // A positive size whose iterator is already exhausted is handled like an empty collection
        // and returns the shared instance.
        if (!it.hasNext()) {
            return emptyObjectArray;
        }
        // Trace with size 3 and three elements: indices 0, 1 and 2 are written. At i2 = 3 the
        // array is full and hasNext is false, so objArr itself is returned without a copy.
        Object[] objArr = new Object[size];
        int i = 0;
        while (true) {
            int i2 = i + 1;
            objArr[i] = it.next();
            if (i2 >= objArr.length) {
                if (!it.hasNext()) {
                    return objArr;
                }
                // the collection yielded more than its size: grow by half
                int i3 = ((i2 * 3) + 1) >>> 1;
                // Growth is by half: 10 becomes 15, since (31 >>> 1) = 15. The unsigned shift
                // keeps this right after 3 * i2 + 1 passes Integer.MAX_VALUE, so 1,000,000,000
                // grows to 1,500,000,000. Once the result no longer exceeds i2, the cap 2147483645
                // is used, and at that cap an OutOfMemoryError is thrown.
                if (i3 <= i2) {
                    if (i2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    i3 = 2147483645;
                }
                // Arrays.copyOf pads the new tail with nulls, and the loop keeps writing from
                // index i2 onward.
                objArr = Arrays.copyOf(objArr, i3);
            } else if (!it.hasNext()) {
                // If the iterator yielded fewer elements than size() reported, the array is
                // trimmed to the count actually read.
                return Arrays.copyOf(objArr, i2);
            }
            i = i2;
        }
    }

    /**
     * Follows the toArray(T[]) rule. If the elements fit, target is filled and returned, with null
     * written right after the last element when there is room. Otherwise a new array of target's
     * component type is made. An empty collection writes null into target[0] when target has any
     * length.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] target) {
        int size = collection.size();
        int i = 0;
        if (size == 0) {
            if (target.length > 0) {
                // Only index 0 is cleared. Every later entry of target keeps what it held.
                target[0] = null;
                return target;
            }
        } else {
            Iterator it = collection.iterator();
            if (it.hasNext()) {
                Object[] result;
                // When iteration outruns target's length, target has already been partly
                // overwritten before the larger copy is made.
                if (size <= target.length) {
                    result = target;
                } else {
                    // Array.newInstance keeps target's runtime component type, so a String[]
                    // target yields a String[] even when a new array is needed.
                    Object created = Array.newInstance(target.getClass().getComponentType(), size);
                    result = (Object[]) created;
                }
                while (true) {
                    int i2 = i + 1;
                    result[i] = it.next();
                    if (i2 >= result.length) {
                        if (!it.hasNext()) {
                            return result;
                        }
                        // Same growth rule as toObjectArray: 10 grows to 15, the cap is
                        // 2147483645, and reaching the cap throws OutOfMemoryError.
                        int i3 = ((i2 * 3) + 1) >>> 1;
                        if (i3 <= i2) {
                            i3 = 2147483645;
                            if (i2 >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, i3);
                    } else if (!it.hasNext()) {
                        // Trace with target length 5 and three elements: result is target, and
                        // indices 0 to 2 are written. At i2 = 3 the iterator ends, so target[3]
                        // becomes null and target[4] keeps its old content.
                        if (result == target) {
                            // null-terminate when the caller's array was large enough
                            target[i2] = null;
                            return target;
                        }
                        // A newly allocated array with fewer elements than expected is trimmed to
                        // the count read.
                        return Arrays.copyOf(result, i2);
                    }
                    i = i2;
                }
            }
            // size() reported elements but the iterator had none, so this is handled like an empty
            // collection.
            if (target.length > 0) {
                target[0] = null;
            }
        }
        // Reached with an empty collection and a zero-length target, or in the positive-size but
        // exhausted case. Either way the caller's own array comes back.
        return target;
    }

    /**
     * The long holds x as float bits in the high word and y in the low word. Equal halves print as
     * circular(x), others as elliptical(x, y). Float == makes a NaN radius always print
     * elliptical, and 0.0 and -0.0 print circular.
     */
    public static String cornerRadiusToString(long j) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        // Trace: a long whose two halves hold the same float bits, such as 4.0f twice, compares
        // equal and prints the circular form with one number. Different halves print both values
        // in x, y order. The text of each number comes from formatDecimal.
        return fIntBitsToFloat == Float.intBitsToFloat((int) (j & 4294967295L)) ? "CornerRadius.circular(" + ListComposables.formatDecimal(Float.intBitsToFloat((int) (j >> 32))) + ")" : "CornerRadius.elliptical(" + ListComposables.formatDecimal(Float.intBitsToFloat((int) (j >> 32))) + ", " + ListComposables.formatDecimal(Float.intBitsToFloat((int) (j & 4294967295L))) + ")";
    }

    public static final LayoutSpec createAnimatedModifier(boolean value, FlowSource flowSource, boolean enabled, RoleValue role, UnaryCallback onValueChange) {
        // The toggle element starts a new chain from BaseModifier.instance. No caller modifier is
        // taken.
        ToggleModifier element = new ToggleModifier(value, flowSource, enabled, role, onValueChange);
        return LayoutSpec.Companion.of(BaseModifier.instance.then(element));
    }

    /**
     * Shows the car selector, coloured by the selected car's exterior. Below it comes a message
     * card with retry, or a centred progress indicator when message is null.
     */
    public static final void CarCardSection(List cars, Integer selectedCarId, Map carImages, String message, UnaryCallback onCarSelected, NullaryCallback onRetry, UiComposer composer, int changed) {
        // The restart group opened here is closed by endRestartGroup at the end, on both the run
        // path and the skip path.
        composer.startRestartGroup(-1334318145);
        // Each argument owns a three-bit slot starting at bit 1, so slot k is bits 3k+1 to 3k+3,
        // and bit 0 goes to shouldExecute on its own. A slot is set to 1 when the composer's check
        // reports no change and to 2 when it does: 2 or 4 in slot 0, 16 or 32 in slot 1, 128 or
        // 256 in slot 2.
        int dirty = changed | (composer.changedInstance(cars) ? 4 : 2) | (composer.changed(selectedCarId) ? 32 : 16) | (composer.changedInstance(carImages) ? 256 : 128) | (composer.changed(message) ? 2048 : 1024)
                | (composer.changedInstance(onCarSelected) ? 16384 : 8192) | (composer.changedInstance(onRetry) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the low bit of each of the six slots, and 74898 (0x12492) is
        // that mask with bit 0 clear. The second argument is false only when no slot reads 2.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Read each time the body runs. It feeds only the palette choice below.
            boolean darkTheme = ThemeSupport.isDarkTheme(composer);
            Iterator iterator = cars.iterator();
            CarImageState noImage;
            Object match;
            int carId;
            // Finds the first car whose id equals selectedCarId. A null selectedCarId never
            // matches, so the loop runs to the end and match stays null. With duplicate ids the
            // earliest car wins.
            do {
                boolean hasNext = iterator.hasNext();
                // noImage is reset to null on every iteration. It is later used as the selector's
                // image when selectedCarId is null.
                noImage = null;
                if (!hasNext) {
                    match = null;
                    break;
                }
                match = iterator.next();
                carId = ((CarData) match).getCarId();
            } while (selectedCarId == null || carId != selectedCarId.intValue());
            // data is null when nothing matched, for example with an empty cars list or a
            // selectedCarId absent from it.
            CarData data = (CarData) match;
            CarColors defaultColors = CarColorPalettes.DEFAULT;
            CarExterior carExterior;
            String exteriorColor;
            if (data != null && (carExterior = data.getCarExterior()) != null) {
                exteriorColor = carExterior.getExteriorColor();
            } else {
                exteriorColor = null;
            }
            // With no selected car, or a car without exterior data, the palette is chosen from a
            // null exterior colour.
            CarColors colors = CarColorPalettes.forExteriorColor(exteriorColor, darkTheme);
            // The column fills the available size, scrolls vertically with a remembered scroll
            // state, and is padded 16, 8, 16 and 16.
            LayoutSpec columnModifier = ModifierHelpers.paddingEdges(ScrollAndUris.verticalScroll(SizeModifiers.FILL_MAX_SIZE, ScrollAndUris.rememberScrollState(composer), true), 16.0F, 8.0F, 16.0F, 16.0F);
            // Children are spaced 16 apart and aligned to the start.
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(16.0F, true, new ArrangementAlignment(1)), TransitionConstants.start, composer, 6);
            // The compound key hash, the current locals and the materialized modifier are captured
            // before startNode, and the setters below write them into the node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutSpec materialized = ModifierMaterializer.materialize(composer, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            // A node is created only while inserting. On later passes the existing node is reused
            // and the setters below update it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInitializer initializer = UiNodeSetters.initialize;
            NodeUpdater.initialize(composer, initializer);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            CarDetails carDetails;
            String model;
            // Model and trim badging are read separately. Each read tolerates a missing car or
            // missing car details.
            if (data != null && (carDetails = data.getCarDetails()) != null) {
                model = carDetails.getModel();
            } else {
                model = null;
            }
            CarDetails carDetails1;
            String trimBadging;
            if (data != null && (carDetails1 = data.getCarDetails()) != null) {
                trimBadging = carDetails1.getTrimBadging();
            } else {
                trimBadging = null;
            }
            // Re-packs this call's bits into the selector's slot order. cars and selectedCarId
            // keep slots 0 and 1. onCarSelected moves from slot 4 (bits 13-15) down 6 bits to slot
            // 2. carImages moves from slot 2 up 3 bits to slot 3.
            CardComposables.CarSelector(cars, selectedCarId, onCarSelected, carImages, colors, false, false, null, null, model, trimBadging,
                    data != null ? data.getCarExterior() : null,
                    selectedCarId != null ? (CarImageState) carImages.get(Integer.valueOf(selectedCarId.intValue())) : noImage, composer,
                    dirty & 0xe | 0x6db0000 | dirty & 0x70 | dirty >> 6 & 0x380 | dirty << 3 & 0x1c00);
            // Trace of the selector bits above: a changed onCarSelected reads 16384 here, and
            // 16384 >> 6 = 256, the changed value of slot 2. A changed carImages reads 256, and
            // 256 << 3 = 2048, the changed value of slot 3. The selector's image is null when
            // carImages has no entry for the selected id.
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Each branch opens its own replace group with a distinct key.
            if (message != null) {
                composer.startReplaceGroup(-1126737891);
                // The card fills the width and uses the palette's surface colour. Its content
                // lambda captures message and onRetry.
                CardComposables.ElevatedCard(SizeModifiers.fillMaxWidth(modifier, 1.0F), null, CardStyle.colors(colors.surface, composer, 0), null,
                        ComposeUtil.composableLambda(-861957118, new CardLambda(8, message, onRetry), composer), composer, 196614, 26);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1125537168);
                // The progress box fills the width, has 32 of top padding and centres its content.
                LayoutSpec boxModifier = ModifierHelpers.paddingEdgesDefault(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 32.0F, 0.0F, 0.0F, 13);
                BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(TransitionConstants.center, false);
                int keyHash1 = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap1 = composer.currentLocalMap();
                LayoutSpec materialized1 = ModifierMaterializer.materialize(composer, boxModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, boxPolicy);
                NodeUpdater.set(composer, setLocalMap, localMap1);
                ComposeHelpers.updateKeyHashAndInit(keyHash1, composer, setKeyHash, composer, initializer);
                NodeUpdater.set(composer, setModifier, materialized1);
                // The indicator is drawn in the palette's accent colour.
                Progress.CircularIndicator(null, colors.accent, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                // endGroup(true) closes the box node first, then endGroup(false) closes the
                // replace group. The order must mirror the opening.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Closes the scrolling column node opened before the selector.
            composer.endGroup(true);
        } else {
            // On a skip no node is touched, and the previous output stays.
            composer.skipToGroupEnd();
        }
        // The restart block holds the original arguments and the caller's changed word, not the
        // locally computed dirty bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CarCardRestart(cars, selectedCarId, carImages, message, onCarSelected, onRetry, changed);
        }
    }

    /**
     * A non-null indication is passed into the element; otherwise the element gets none.
     */
    public static final LayoutSpec createConditionalPanel(ToggleStateValue state, IndicationValue indication, boolean enabled, RoleValue role, NullaryCallback onClick) {
        if (indication != null) {
            return new TriStateToggleElement(state, null, indication, enabled, role, onClick);
        }
        if (indication == null) {
            return new TriStateToggleElement(state, null, null, enabled, role, onClick);
        }
        ComposedToggle composedToggle = new ComposedToggle(indication, state, enabled, role, onClick);
        return ModifierMaterializer.composed(EmptyModifier.INSTANCE, composedToggle);
    }

    /**
     * Map summary card. A header holds the charges/drives toggle and a count badge. Below it sit a
     * map 280 high hosted through an Android view and a legend for the current mode.
     */
    public static final void ChargeDriveSummary(List chargeCards, List driveCards, ItemKeyState expandedItemKey, MapMode chargeDriveMode, ChargeTypeFilter activeProtocol, UnaryCallback onExpandToggle, UnaryCallback onDetailsClick, CarColors colors, Units units, UiComposer composer,
            int changed) {
        // Captured before the restart group so that the drive legend row and both chip rows share
        // one arrangement.
        HorizontalArrangement start = Arrangements.start;
        composer.startRestartGroup(-1997361858);
        // Enum arguments are compared by ordinal through changedInt. Lists and callbacks are
        // compared by instance.
        int dirty = changed | (composer.changedInstance(chargeCards) ? 4 : 2) | (composer.changedInstance(driveCards) ? 32 : 16) | (composer.changedInstance(expandedItemKey) ? 256 : 128)
                | (composer.changedInt(chargeDriveMode.ordinal()) ? 2048 : 1024) | (composer.changedInt(activeProtocol.ordinal()) ? 16384 : 8192) | (composer.changedInstance(onExpandToggle) ? 131072 : 65536)
                | (composer.changedInstance(onDetailsClick) ? 1048576 : 524288) | (composer.changed(colors) ? 8388608 : 4194304) | (composer.changed(units) ? 67108864 : 33554432);
        // 0x2492493 keeps bit 0 and the low bit of all nine slots, and 38347922 (0x2492492) is
        // that mask with bit 0 clear. The second argument is false only when no slot reads
        // changed.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // One radius-20 shape serves both the shadow and the clip of the card.
            RoundedShape cardShape = Shapes.rounded(20.0F);
            int chargeCount = chargeCards.size();
            int driveCount = driveCards.size();
            long accent = colors.accent;
            long dcColor = colors.dcColor;
            long acColor = colors.acColor;
            // The accent is converted to an ARGB int so changedInt can compare it when deciding
            // whether to rebuild the map factory.
            int accentArgb = ColorConversions.toArgb(accent);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            if (remembered == empty) {
                // Starts false and is created only when the slot is empty. The same state object
                // is handed to every MapViewFactory built below.
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState loadedState = (MutableState) remembered;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The shadow is elevation 6 in onSurface at 15% alpha. The card is then clipped to the
            // same shape and filled with the surface colour.
            LayoutSpec cardModifier = ComposeUtil.clip(ShadowModifiers.shadow(SizeModifiers.fillMaxWidth(modifier, 1.0F), 6.0F, cardShape, Colors.withAlpha(colors.onSurface, 0.15F, 0.0F, 0.0F, 0.0F, 14), 12), cardShape);
            long surface = colors.surface;
            BasicShape rectangle = ModifierHelpers.rectangleShape;
            LayoutSpec cardBackground = EffectsAndFormats.background(cardModifier, surface, rectangle);
            PositionAlignment topStart = TransitionConstants.topStart;
            // The outer card box is closed by the last of the four endGroup(true) calls at the end
            // of the body.
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutSpec materialized = ModifierMaterializer.materialize(composer, cardBackground);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInitializer initializer = UiNodeSetters.initialize;
            NodeUpdater.initialize(composer, initializer);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            LayoutSpec columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // The full-width column inside the card holds the header row and the map box.
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, TransitionConstants.start, composer, 0);
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            LayoutSpec materialized1 = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap1);
            ComposeHelpers.updateKeyHashAndInit(keyHash1, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized1);
            LayoutSpec headerModifier = ModifierHelpers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F);
            SpaceBetweenArrangement spaceBetween = Arrangements.spaceBetween;
            VerticalAlignment centerVertically = TransitionConstants.centerVertically;
            // The header row spreads the toggle and the count badge to opposite ends and centres
            // them vertically.
            RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentLocalMap();
            LayoutSpec materialized2 = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, headerPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap2);
            ComposeHelpers.updateKeyHashAndInit(keyHash2, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized2);
            boolean hasCharges = !chargeCards.isEmpty();
            boolean hasDrives = !driveCards.isEmpty();
            // Trace: a changed chargeDriveMode reads 2048, and 2048 >> 9 = 4, the changed value of
            // the toggle's slot 0. A changed onExpandToggle reads 131072, and 131072 >> 12 = 32,
            // its slot 1. A changed colors reads 8388608, and 8388608 >> 9 = 16384, its slot 4.
            // Slots 2 and 3 stay zero, so the toggle checks hasCharges and hasDrives itself.
            int shiftedDirty = dirty >> 9;
            // Re-packs three of this method's slots for the toggle. chargeDriveMode moves from
            // slot 3 (bits 10-12) down 9 bits to slot 0. onExpandToggle moves from slot 5 down 12
            // bits to slot 1, where the toggle reads onModeChanged. colors moves from slot 7 (bits
            // 22-24) down 9 bits to slot 4.
            ChargeDriveToggle(chargeDriveMode, onExpandToggle, hasCharges, hasDrives, colors, composer, shiftedDirty & 0xe000 | (shiftedDirty & 0xe | dirty >> 12 & 0x70));
            // The count badge has the accent at 15% alpha behind a radius-12 clip, with 12
            // horizontal and 6 vertical padding.
            LayoutSpec countModifier = ModifierHelpers.paddingSymmetric(EffectsAndFormats.background(ComposeUtil.clip(modifier, Shapes.rounded(12.0F)), Colors.withAlpha(colors.accent, 0.15F, 0.0F, 0.0F, 0.0F, 14), rectangle), 12.0F, 6.0F);
            BoxPolicy countPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap3 = composer.currentLocalMap();
            LayoutSpec materialized3 = ModifierMaterializer.materialize(composer, countModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, countPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap3);
            ComposeHelpers.updateKeyHashAndInit(keyHash3, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized3);
            // Only ordinals 0 (charges) and 1 (drives) are handled, and any other mode throws. The
            // count serves as both plural selector and format argument.
            int ordinal = chargeDriveMode.ordinal();
            String countText;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw BranchErrors.unexpectedBranch(-880497756, composer, false);
                }
                composer.startReplaceGroup(-880487614);
                countText = StringLookup.pluralString(R.plurals.format_drives_on_map, driveCount, new Object[]{driveCount}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-880495803);
                countText = StringLookup.pluralString(R.plurals.format_charges_on_map, chargeCount, new Object[]{chargeCount}, composer);
                composer.endGroup(false);
            }
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL;
            TextStyleSpec labelMedium = ((TextStyles) composer.consume(typographyLocal)).labelMedium;
            FontWeightValue medium = FontWeightValue.MEDIUM;
            // The badge text uses labelMedium at medium weight in the accent colour.
            ContentBlock.Text(countText, null, colors.accent, null, 0L, medium, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 1572864, 0, 131002);
            // Closes the count badge box and the header row.
            composer.endGroup(true);
            composer.endGroup(true);
            // The map box is full width and 280 high, with side and bottom padding 12, clipped to
            // radius 16.
            LayoutSpec mapModifier = ComposeUtil.clip(ModifierHelpers.paddingEdgesDefault(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 280.0F), 12.0F, 0.0F, 12.0F, 12.0F, 2), Shapes.rounded(16.0F));
            BoxPolicy mapPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap4 = composer.currentLocalMap();
            LayoutSpec materialized4 = ModifierMaterializer.materialize(composer, mapModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, mapPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap4);
            ComposeHelpers.updateKeyHashAndInit(keyHash4, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized4);
            Object rememberedHolders = composer.rememberedValue();
            if (rememberedHolders == empty) {
                // Four slots, created only when empty and not replaced here. The same array
                // reaches every MapViewFactory and is itself one of the change inputs.
                rememberedHolders = new Object[4];
                composer.updateRememberedValue(rememberedHolders);
            }
            Object[] holders = (Object[]) rememberedHolders;
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            // Rebuilds the factory when any of these hold: colors reads changed (slot 7, 2 << 22 =
            // 8388608), map mode reads changed (slot 3, 2048) or units reads changed (slot 8,
            // 67108864); holders, either card list or expandedItemKey changes instance; or the
            // accent ARGB differs. Single | is used so every changedInstance and changedInt call
            // runs on each pass, because || would skip the later calls whenever an earlier term is
            // true.
            boolean factoryChanged = (dirty & 0x1c00000) == 8388608
                    | (composer.changedInstance(holders) | (dirty & 0x1c00) == 2048 | composer.changedInstance(chargeCards) | composer.changedInstance(driveCards) | composer.changedInstance(expandedItemKey))
                    | (0xe000000 & dirty) == 67108864 | composer.changedInt(accentArgb);
            // A remembered factory survives passes where no rebuild condition holds. It then keeps
            // the card lists, mode and colours it was built with.
            Object viewFactory = composer.rememberedValue();
            if (factoryChanged || viewFactory == empty) {
                // The factory is built from holders, loadedState and the current lists, mode, key,
                // colours, units and accent. The view host receives it as its factory callback.
                MapViewFactory mapViewFactory = new MapViewFactory(holders, chargeDriveMode, chargeCards, driveCards, expandedItemKey, colors, loadedState, units, accentArgb);
                composer.updateRememberedValue(mapViewFactory);
                viewFactory = mapViewFactory;
            }
            ViewInterop.AndroidViewHost(fillMaxSize, null, false, false, null, (UnaryCallback) viewFactory, composer, 6, 30);
            PositionAlignment bottomStart = TransitionConstants.bottomStart;
            // The legend sits in the map box's bottom-start corner, with padding 8 and a radius-8
            // clip, on white at 90% alpha.
            LayoutSpec legendModifier = ModifierHelpers.paddingSymmetric(EffectsAndFormats.background(ComposeUtil.clip(ModifierHelpers.padding(BoxScopeHolder.INSTANCE.align(modifier, bottomStart), 8.0F), Shapes.rounded(8.0F)),
                    Colors.withAlpha(Colors.WHITE, 0.9F, 0.0F, 0.0F, 0.0F, 14), rectangle), 10.0F, 6.0F);
            // Legend items are spaced 12 apart and centred vertically.
            RowPolicy legendPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlignment(1)), centerVertically, composer, 54);
            int keyHash5 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap5 = composer.currentLocalMap();
            LayoutSpec materialized5 = ModifierMaterializer.materialize(composer, legendModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, legendPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap5);
            ComposeHelpers.updateKeyHashAndInit(keyHash5, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized5);
            // The mode is read again for the legend. As with the badge, only ordinals 0 and 1 are
            // handled.
            int legendOrdinal = chargeDriveMode.ordinal();
            if (legendOrdinal != 0) {
                if (legendOrdinal != 1) {
                    throw BranchErrors.unexpectedBranch(-1849935295, composer, false);
                }
                // Drive legend: an accent dot of size 10, then the drive-start label in grey.
                composer.startReplaceGroup(-1510187173);
                RowPolicy driveRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
                int keyHash6 = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap6 = composer.currentLocalMap();
                LayoutSpec materialized6 = ModifierMaterializer.materialize(composer, modifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, driveRowPolicy);
                NodeUpdater.set(composer, setLocalMap, localMap6);
                ComposeHelpers.updateKeyHashAndInit(keyHash6, composer, setKeyHash, composer, initializer);
                NodeUpdater.set(composer, setModifier, materialized6);
                Boxes.Box(EffectsAndFormats.background(ComposeUtil.clip(SizeModifiers.size(modifier, 10.0F), Shapes.circle), accent, rectangle), composer, 0);
                String legendText = ComposeHelpers.spacerThenString(modifier, 4.0F, composer, R.string.drive_start_legend, composer);
                TextStyleSpec labelSmall = ((TextStyles) composer.consume(typographyLocal)).labelSmall;
                ContentBlock.Text(legendText, null, Colors.GRAY, null, 0L, medium, 0L, null, 0L, 0, false, 0, 0, labelSmall, composer, 1573248, 0, 131002);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // Charge legend: an AC chip and a DC chip. Each is clickable and is tinted when
                // its filter is active.
                composer.startReplaceGroup(-1513385319);
                int acSelected;
                // The AC chip is highlighted only for AC_ONLY and the DC chip only for DC_ONLY.
                // Any other filter leaves both grey.
                if (activeProtocol == ChargeTypeFilter.AC_ONLY) {
                    acSelected = 1;
                } else {
                    acSelected = 0;
                }
                LayoutSpec acClip = ComposeUtil.clip(modifier, Shapes.rounded(6.0F));
                long acBackground;
                if (acSelected != 0) {
                    acBackground = Colors.withAlpha(colors.acColor, 0.2F, 0.0F, 0.0F, 0.0F, 14);
                } else {
                    acBackground = Colors.TRANSPARENT;
                }
                LayoutSpec acBackgroundModifier = EffectsAndFormats.background(acClip, acBackground, rectangle);
                // onDetailsClick is slot 6 (bits 19-21), and 1048576 is 2 << 19. Both chip
                // callbacks are rebuilt only when that slot reads changed or the remember slot is
                // empty.
                int filterClickBits = dirty & 0x380000;
                int acClickChanged = filterClickBits == 1048576 ? 1 : 0;
                Object acClick = composer.rememberedValue();
                if (acClickChanged != 0 || acClick == empty) {
                    // The AC chip wraps onDetailsClick with argument 18 and the DC chip with 14,
                    // so each chip gets its own lambda over the same callback.
                    acClick = new ClickLambda(onDetailsClick, 18);
                    composer.updateRememberedValue(acClick);
                }
                // The click handler is applied after the background and before the 6 by 4 padding.
                LayoutSpec acModifier = ModifierHelpers.paddingSymmetric(ModifierHelpers.clickable(acBackgroundModifier, false, null, (NullaryCallback) acClick, 15), 6.0F, 4.0F);
                RowPolicy acRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
                int keyHash6 = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap6 = composer.currentLocalMap();
                LayoutSpec materialized6 = ModifierMaterializer.materialize(composer, acModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, acRowPolicy);
                NodeUpdater.set(composer, setLocalMap, localMap6);
                ComposeHelpers.updateKeyHashAndInit(keyHash6, composer, setKeyHash, composer, initializer);
                NodeUpdater.set(composer, setModifier, materialized6);
                LayoutSpec dotSize = SizeModifiers.size(modifier, 10.0F);
                RoundedShape circle = Shapes.circle;
                // The AC dot keeps acColor whether or not the chip is selected. Only the label's
                // colour and weight change.
                Boxes.Box(EffectsAndFormats.background(ComposeUtil.clip(dotSize, circle), acColor, rectangle), composer, 0);
                Spacers.Spacer(composer, SizeModifiers.width(modifier, 4.0F));
                TextStyleSpec acStyle = ((TextStyles) composer.consume(typographyLocal)).labelSmall;
                // Selected: acColor text in bold. Not selected: grey text at medium weight.
                ContentBlock.Text("AC", null, acSelected == 0 ? Colors.GRAY : acColor, null, 0L, acSelected != 0 ? FontWeightValue.BOLD : medium, 0L, null, 0L, 0, false, 0, 0, acStyle,
                        composer, 6, 0, 131002);
                // Closes the AC chip row before the DC chip begins.
                composer.endGroup(true);
                int dcSelected;
                if (activeProtocol == ChargeTypeFilter.DC_ONLY) {
                    dcSelected = 1;
                } else {
                    dcSelected = 0;
                }
                LayoutSpec dcClip = ComposeUtil.clip(modifier, Shapes.rounded(6.0F));
                long dcBackground;
                if (dcSelected != 0) {
                    dcBackground = Colors.withAlpha(colors.dcColor, 0.2F, 0.0F, 0.0F, 0.0F, 14);
                } else {
                    dcBackground = Colors.TRANSPARENT;
                }
                LayoutSpec dcBackgroundModifier = EffectsAndFormats.background(dcClip, dcBackground, rectangle);
                int dcClickChanged = filterClickBits == 1048576 ? 1 : 0;
                Object dcClick = composer.rememberedValue();
                if (dcClickChanged != 0 || dcClick == empty) {
                    dcClick = new ClickLambda(onDetailsClick, 14);
                    composer.updateRememberedValue(dcClick);
                }
                LayoutSpec dcModifier = ModifierHelpers.paddingSymmetric(ModifierHelpers.clickable(dcBackgroundModifier, false, null, (NullaryCallback) dcClick, 15), 6.0F, 4.0F);
                RowPolicy dcRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
                int keyHash7 = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap7 = composer.currentLocalMap();
                LayoutSpec materialized7 = ModifierMaterializer.materialize(composer, dcModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setPolicy, dcRowPolicy);
                NodeUpdater.set(composer, setLocalMap, localMap7);
                ComposeHelpers.updateKeyHashAndInit(keyHash7, composer, setKeyHash, composer, initializer);
                NodeUpdater.set(composer, setModifier, materialized7);
                // The DC dot keeps dcColor whether or not the chip is selected.
                Boxes.Box(EffectsAndFormats.background(ComposeUtil.clip(SizeModifiers.size(modifier, 10.0F), circle), dcColor, rectangle), composer, 0);
                Spacers.Spacer(composer, SizeModifiers.width(modifier, 4.0F));
                TextStyleSpec dcStyle = ((TextStyles) composer.consume(typographyLocal)).labelSmall;
                ContentBlock.Text("DC", null, dcSelected != 0 ? dcColor : Colors.GRAY, null, 0L, dcSelected != 0 ? FontWeightValue.BOLD : medium, 0L, null, 0L, 0, false, 0, 0, dcStyle,
                        composer, 6, 0, 131002);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Closes, innermost first, the legend row, the map box, the column and the outer card
            // box. The count must match the startNode calls still open.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChargeSummaryRestart(chargeCards, driveCards, expandedItemKey, chargeDriveMode, activeProtocol, onExpandToggle, onDetailsClick, colors, units, changed);
        }
    }

    /**
     * Draws countryRecord's flag emoji at 40 sp and the emoji argument as a semi-bold title. Below
     * come the drive count with its plural label, the first and last visit lines, and three stat
     * items.
     */
    public static final void CountryRecordCard(CountryRecord countryRecord, String emoji, CarColors colors, Units units, UiComposer composer, int changed) {
        composer.startRestartGroup(-1359002650);
        int dirty = changed | (composer.changed(countryRecord) ? 4 : 2) | (composer.changed(emoji) ? 32 : 16) | (composer.changed(colors) ? 256 : 128) | (composer.changed(units) ? 2048 : 1024);
        // The mask 0x493 keeps bit 0 and the low bit of each of the four slots (bits 1, 4, 7, 10).
        // It equals 1170 (0x492) only when bit 0 is clear and every slot reads 1 or 3. Any slot
        // reading 2, for example 4 for countryRecord, makes the second argument true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            RoundedShape cardShape = Shapes.rounded(20.0F);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The shared radius-20 shape is used for a shadow of elevation 4 in onSurface at 10%
            // alpha and for the clip. The card is filled with the surface colour.
            LayoutSpec cardModifier = EffectsAndFormats.background(ComposeUtil.clip(ShadowModifiers.shadow(SizeModifiers.fillMaxWidth(modifier, 1.0F), 4.0F, cardShape, Colors.withAlpha(colors.onSurface, 0.1F, 0.0F, 0.0F, 0.0F, 14), 12), cardShape),
                    colors.surface, ModifierHelpers.rectangleShape);
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(TransitionConstants.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutSpec materialized = ModifierMaterializer.materialize(composer, cardModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInitializer initializer = UiNodeSetters.initialize;
            NodeUpdater.initialize(composer, initializer);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            LayoutSpec columnModifier = ModifierHelpers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment startAlignment = TransitionConstants.start;
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, startAlignment, composer, 0);
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            LayoutSpec materialized1 = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap1);
            ComposeHelpers.updateKeyHashAndInit(keyHash1, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized1);
            LayoutSpec headerModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            VerticalAlignment centerVertically = TransitionConstants.centerVertically;
            // The header row holds the flag, a 12-wide spacer, the weighted name column and the
            // count column.
            RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentLocalMap();
            LayoutSpec materialized2 = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, headerPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap2);
            ComposeHelpers.updateKeyHashAndInit(keyHash2, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized2);
            // Only the text size is set, at 40 sp. The colour is passed as 0 and the style as
            // null.
            ContentBlock.Text(countryRecord.getFlagEmoji(), null, 0L, null, ViewInterop.sp(40), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576,
                    0, 262126);
            Spacers.Spacer(composer, SizeModifiers.width(modifier, 12.0F));
            // Weight 1 lets the name column take the width left over by the flag and the count
            // column.
            LayoutSpec nameModifier = WeightModifiers.weight(1.0F);
            ColumnPolicy namePolicy = ColumnPolicies.columnMeasurePolicy(top, startAlignment, composer, 0);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap3 = composer.currentLocalMap();
            LayoutSpec materialized3 = ModifierMaterializer.materialize(composer, nameModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, namePolicy);
            NodeUpdater.set(composer, setLocalMap, localMap3);
            ComposeHelpers.updateKeyHashAndInit(keyHash3, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized3);
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL;
            TextStyleSpec titleLarge = ((TextStyles) composer.consume(typographyLocal)).titleLarge;
            FontWeightValue semiBold = FontWeightValue.SEMI_BOLD;
            // dirty >> 3 & 0xe moves the emoji slot (bits 4-6) down to Text's slot 0. A changed
            // emoji reads 32, and 32 >> 3 = 4.
            ContentBlock.Text(emoji, null, colors.onSurface, null, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, dirty >> 3 & 0xe | 0x180000, 0,
                    131002);
            // Closes the name column.
            composer.endGroup(true);
            // The count column aligns its children to the end.
            ColumnPolicy countPolicy = ColumnPolicies.columnMeasurePolicy(top, TransitionConstants.end, composer, 48);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap4 = composer.currentLocalMap();
            LayoutSpec materialized4 = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, countPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap4);
            ComposeHelpers.updateKeyHashAndInit(keyHash4, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized4);
            // %,d groups digits with the default locale's separator, so 12345 becomes 12,345 in
            // English. The plural label is looked up with getQuantityString without format
            // arguments.
            String driveCountText = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(countryRecord.getDriveCount())}, 1));
            TextStyleSpec countStyle = ((TextStyles) composer.consume(typographyLocal)).titleLarge;
            FontWeightValue bold = FontWeightValue.BOLD;
            ContentBlock.Text(driveCountText, null, colors.accent, null, 0L, bold, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 1572864, 0, 131002);
            int driveCount = countryRecord.getDriveCount();
            String quantityString = ((Resources) composer.consume(AndroidCompositionLocals_androidKt.c))
                    .getQuantityString(R.plurals.drives_count, driveCount);
            TextStyleSpec labelSmall = ((TextStyles) composer.consume(typographyLocal)).labelSmall;
            ContentBlock.Text(quantityString, null, colors.secondaryText, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 131066);
            // Closes the count column, then the header row.
            composer.endGroup(true);
            composer.endGroup(true);
            Spacers.Spacer(composer, SizeModifiers.height(modifier, 12.0F));
            LayoutSpec visitsModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // The two visit lines sit side by side in a row, spaced 16 apart and aligned to the
            // top.
            SpacedArrangement visitsArrangement = new SpacedArrangement(16.0F, true, new ArrangementAlignment(1));
            VerticalAlignment topAlignment = TransitionConstants.top;
            RowPolicy visitsPolicy = RowPolicies.rowMeasurePolicy(visitsArrangement, topAlignment, composer, 6);
            int keyHash5 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap5 = composer.currentLocalMap();
            LayoutSpec materialized5 = ModifierMaterializer.materialize(composer, visitsModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, visitsPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap5);
            ComposeHelpers.updateKeyHashAndInit(keyHash5, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized5);
            String firstVisitDate = countryRecord.getFirstVisitDate();
            // When parseDateTime yields null, the first ten characters of the raw text are shown
            // instead of a localized date.
            LocalDateTime firstVisit = EffectsAndFormats.parseDateTime(firstVisitDate);
            String firstVisitText;
            if (firstVisit == null) {
                firstVisitText = StringTake.take(10, firstVisitDate);
            } else {
                // Only the date part is shown. The time of day is dropped before formatting.
                LocalDate date = firstVisit.toLocalDate();
                Locale locale = Locale.getDefault();
                firstVisitText = EffectsAndFormats.formatDate(date, locale);
            }
            String firstVisitLabel = StringLookup.formattedString(R.string.country_first_visit, new Object[]{firstVisitText}, composer);
            TextStyleSpec bodySmall = ((TextStyles) composer.consume(typographyLocal)).bodySmall;
            ContentBlock.Text(firstVisitLabel, null, colors.secondaryText, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066);
            String lastVisitDate = countryRecord.getLastVisitDate();
            LocalDateTime lastVisit = EffectsAndFormats.parseDateTime(lastVisitDate);
            String lastVisitText;
            if (lastVisit == null) {
                lastVisitText = StringTake.take(10, lastVisitDate);
            } else {
                LocalDate date = lastVisit.toLocalDate();
                Locale locale = Locale.getDefault();
                lastVisitText = EffectsAndFormats.formatDate(date, locale);
            }
            String lastVisitLabel = StringLookup.formattedString(R.string.country_last_visit, new Object[]{lastVisitText}, composer);
            TextStyleSpec bodySmall1 = ((TextStyles) composer.consume(typographyLocal)).bodySmall;
            ContentBlock.Text(lastVisitLabel, null, colors.secondaryText, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall1, composer, 0, 0, 131066);
            ComposeHelpers.endNodeThenSpacer(composer, true, modifier, 14.0F, composer);
            LayoutSpec statsModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // The three stat items share the row equally, each with weight 1 and 8 between them.
            RowPolicy statsPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment(1)), topAlignment, composer, 6);
            int keyHash6 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap6 = composer.currentLocalMap();
            LayoutSpec materialized6 = ModifierMaterializer.materialize(composer, statsModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, statsPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap6);
            ComposeHelpers.updateKeyHashAndInit(keyHash6, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized6);
            StateRef distanceIcon = RouteIcons.distanceIcon();
            String distanceText = UnitFormatter.INSTANCE.formatDistance(countryRecord.getTotalDistanceKm(), units, 0);
            LayoutSpec statWeight = WeightModifiers.weight(1.0F);
            // colors is slot 2 (bits 7-9) both here and in StatItem, so its bits pass through
            // unshifted.
            int colorBits = dirty & 0x380;
            ComposeUtil.StatItem(distanceIcon, distanceText, colors, statWeight, composer, colorBits);
            // Totals above 999.0 kWh switch to MWh with one decimal. 1500 gives 1.5 MWh and 999.3
            // already gives 1.0 MWh, while 998.7 rounds to 999 kWh and exactly 999.0 stays 999
            // kWh.
            ComposeUtil.StatItem(SharedSupport.energyIcon(),
                    countryRecord.getTotalChargeEnergyKwh() > 999.0
                    ? String.format("%.1f MWh",
                    Arrays.copyOf(new Object[]{Double.valueOf(countryRecord.getTotalChargeEnergyKwh() / 1000.0)}, 1))
                    : String.format("%.0f kWh",
                    Arrays.copyOf(new Object[]{Double.valueOf(countryRecord.getTotalChargeEnergyKwh())}, 1)), colors, WeightModifiers.weight(1.0F),
                    composer, colorBits);
            ComposeUtil.StatItem(ChargeIcons.chargeIcon(),
                    StringLookup.pluralString(R.plurals.charges_count, countryRecord.getChargeCount(), new Object[]{countryRecord.getChargeCount()}, composer),
                    colors, WeightModifiers.weight(1.0F), composer, colorBits);
            // Three nodes are still open here: the stats row, the column and the card box.
            FormatHelpers.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecordCardLambda(countryRecord, emoji, colors, units, changed, 15);
        }
    }

    /**
     * Status screen. Optional arguments are resolved from the defaults word. It then emits an
     * optional car image dialog and a scrolling column with the overview, an optional state timer,
     * the charging and stats sections, and a tyre pressure card.
     */
    public static final void CarStatusScreen(CarStatus status, Units units, String displayName, String modelName, CarExterior exterior, String locationName,
            Integer statusValue, Integer limitValue, Integer goalValue, Trip trip, CarImageState carImage, List cars, Integer selectedCarId, UnaryCallback onCarSelected,
            Map carImages, boolean expanded, int selectedTab, boolean showStateTimer, ScheduleInfo schedule, int upperThreshold, int lowerThreshold, NullaryCallback onStatsClick,
            NullaryCallback onChargeClick, NullaryCallback onHeaderAction, NullaryCallback onRangeClick, NullaryCallback onTripClick, NullaryCallback onSettingsClick,
            NullaryCallback onRefresh, UnaryCallback onImageAction, NullaryCallback onMenuClick, NullaryCallback onTireClick, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-2011816402);
        // two $changed bits per parameter, ten parameters per int
        int dirty = (composer.changed(status) ? 4 : 2) | changed;
        // Bit k of defaults stands for the parameter at index k: units is index 1, so 0x2;
        // tireClick is index 30, so 0x40000000. A set bit marks that parameter's slot with both
        // low bits, for example 0x30 for units, and the value is replaced by its default further
        // down.
        int unitsDefault = defaults & 2;
        // Locals start as the parameters. Defaults replace them only inside the body, so the skip
        // path keeps the caller's values.
        Units unitsValue = units;
        if (unitsDefault != 0) {
            // 0x30 writes 3 into units' slot, the value a default-marked parameter carries.
            dirty |= 0x30;
        } else {
            dirty |= composer.changed(units) ? 32 : 16;
        }
        int nameDefault = defaults & 4;
        String nameValue = displayName;
        if (nameDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= composer.changed(displayName) ? 256 : 128;
        }
        // modelName has no default bit. Its slot is filled here only when the caller left bits
        // 10-11 clear; otherwise the caller's bits are kept.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modelName) ? 2048 : 1024;
        }
        // modelName at index 3 has no default, so bit 0x8 of defaults is never read and exterior
        // at index 4 uses 0x10.
        int exteriorDefault = defaults & 0x10;
        CarExterior exteriorValue = exterior;
        if (exteriorDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.changed(exterior) ? 16384 : 8192;
        }
        int locationDefault = defaults & 0x20;
        String locationValue = locationName;
        if (locationDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= composer.changed(locationName) ? 131072 : 65536;
        }
        int statusValueDefault = defaults & 0x40;
        Integer statusValueResolved = statusValue;
        if (statusValueDefault != 0) {
            dirty |= 0x180000;
        } else {
            dirty |= composer.changed(statusValue) ? 1048576 : 524288;
        }
        int limitDefault = defaults & 0x80;
        Integer limitValueResolved = limitValue;
        if (limitDefault != 0) {
            dirty |= 0xc00000;
        } else {
            dirty |= composer.changed(limitValue) ? 8388608 : 4194304;
        }
        // goalValue and trip get no preset local. The body and the skip path each assign their
        // locals separately.
        int goalDefault = defaults & 0x100;
        if (goalDefault != 0) {
            dirty |= 0x6000000;
        } else {
            dirty |= composer.changed(goalValue) ? 67108864 : 33554432;
        }
        int tripDefault = defaults & 0x200;
        if (tripDefault != 0) {
            dirty |= 0x30000000;
        } else {
            dirty |= composer.changed(trip) ? 536870912 : 268435456;
        }
        // From index 10 the slots continue in dirty1, starting again at bit 1. From index 20 they
        // continue in dirty2, and tireClick alone goes in dirty3.
        int imageDefault = defaults & 0x400;
        int dirty1;
        if (imageDefault != 0) {
            // dirty1 slot 0 belongs to carImage. Writing 6 puts 3 into that slot for a defaulted
            // value.
            dirty1 = 6;
        } else if (composer.changed(carImage)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        int carsDefault = defaults & 0x800;
        if (carsDefault != 0) {
            dirty1 |= 0x30;
        } else {
            dirty1 |= composer.changedInstance(cars) ? 32 : 16;
        }
        int selectedDefault = defaults & 0x1000;
        if (selectedDefault != 0) {
            dirty1 |= 0x180;
        } else {
            dirty1 |= composer.changed(selectedCarId) ? 256 : 128;
        }
        int carSelectedDefault = defaults & 0x2000;
        if (carSelectedDefault != 0) {
            dirty1 |= 0xc00;
        } else {
            dirty1 |= composer.changedInstance(onCarSelected) ? 2048 : 1024;
        }
        int carImagesDefault = defaults & 0x4000;
        if (carImagesDefault != 0) {
            dirty1 |= 0x6000;
        } else {
            dirty1 |= composer.changedInstance(carImages) ? 16384 : 8192;
        }
        int expandedDefault = defaults & 0x8000;
        if (expandedDefault != 0) {
            dirty1 |= 0x30000;
        } else {
            // Booleans and ints are compared with changedBoolean and changedInt rather than
            // changed.
            dirty1 |= composer.changedBoolean(expanded) ? 131072 : 65536;
        }
        int tabDefault = defaults & 0x10000;
        if (tabDefault != 0) {
            dirty1 |= 0x180000;
        } else {
            dirty1 |= composer.changedInt(selectedTab) ? 1048576 : 524288;
        }
        int timerDefault = defaults & 0x20000;
        if (timerDefault != 0) {
            dirty1 |= 0xc00000;
        } else {
            dirty1 |= composer.changedBoolean(showStateTimer) ? 8388608 : 4194304;
        }
        int scheduleDefault = defaults & 0x40000;
        if (scheduleDefault != 0) {
            dirty1 |= 0x6000000;
        } else {
            dirty1 |= composer.changed(schedule) ? 67108864 : 33554432;
        }
        int upperDefault = defaults & 0x80000;
        if (upperDefault != 0) {
            dirty1 |= 0x30000000;
        } else {
            dirty1 |= composer.changedInt(upperThreshold) ? 536870912 : 268435456;
        }
        int lowerDefault = defaults & 0x100000;
        int dirty2;
        if (lowerDefault != 0) {
            // dirty2 starts again at slot 0, with lowerThreshold at index 20.
            dirty2 = 6;
        } else if (composer.changedInt(lowerThreshold)) {
            dirty2 = 4;
        } else {
            dirty2 = 2;
        }
        int statsClickDefault = defaults & 0x200000;
        if (statsClickDefault != 0) {
            dirty2 |= 0x30;
        } else {
            dirty2 |= composer.changedInstance(onStatsClick) ? 32 : 16;
        }
        int chargeClickDefault = defaults & 0x400000;
        if (chargeClickDefault != 0) {
            dirty2 |= 0x180;
        } else {
            dirty2 |= composer.changedInstance(onChargeClick) ? 256 : 128;
        }
        int headerActionDefault = defaults & 0x800000;
        if (headerActionDefault != 0) {
            dirty2 |= 0xc00;
        } else {
            dirty2 |= composer.changedInstance(onHeaderAction) ? 2048 : 1024;
        }
        int rangeClickDefault = defaults & 0x1000000;
        if (rangeClickDefault != 0) {
            dirty2 |= 0x6000;
        } else {
            dirty2 |= composer.changedInstance(onRangeClick) ? 16384 : 8192;
        }
        int tripClickDefault = defaults & 0x2000000;
        if (tripClickDefault != 0) {
            dirty2 |= 0x30000;
        } else {
            dirty2 |= composer.changedInstance(onTripClick) ? 131072 : 65536;
        }
        int settingsClickDefault = defaults & 0x4000000;
        if (settingsClickDefault != 0) {
            dirty2 |= 0x180000;
        } else {
            dirty2 |= composer.changedInstance(onSettingsClick) ? 1048576 : 524288;
        }
        int refreshDefault = defaults & 0x8000000;
        if (refreshDefault != 0) {
            dirty2 |= 0xc00000;
        } else {
            dirty2 |= composer.changedInstance(onRefresh) ? 8388608 : 4194304;
        }
        int imageActionDefault = defaults & 0x10000000;
        if (imageActionDefault != 0) {
            dirty2 |= 0x6000000;
        } else {
            dirty2 |= composer.changedInstance(onImageAction) ? 67108864 : 33554432;
        }
        int menuClickDefault = defaults & 0x20000000;
        if (menuClickDefault != 0) {
            dirty2 |= 0x30000000;
        } else {
            dirty2 |= composer.changedInstance(onMenuClick) ? 536870912 : 268435456;
        }
        int tireClickDefault = defaults & 0x40000000;
        int dirty3;
        if (tireClickDefault != 0) {
            dirty3 = 6;
        } else if (composer.changedInstance(onTireClick)) {
            dirty3 = 4;
        } else {
            dirty3 = 2;
        }
        NullaryCallback chargeClick;
        Trip tripValue;
        NullaryCallback tireClick;
        Map carImagesValue;
        NullaryCallback rangeClick;
        UnaryCallback imageAction;
        NullaryCallback statsClick;
        NullaryCallback headerAction;
        NullaryCallback settingsClick;
        NullaryCallback refreshClick;
        NullaryCallback menuClick;
        Integer selectedValue;
        Integer goalValueResolved;
        List carsValue;
        NullaryCallback tripClick;
        CarImageState carImageValue;
        ScheduleInfo scheduleValue;
        UnaryCallback carSelectedValue;
        // 0x12492493 keeps bit 0 and the low bit of every slot, and 306783378 (0x12492492) is that
        // mask with bit 0 clear. dirty3 holds only tireClick and is checked with the two-bit mask
        // 3 against 2.
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378
                || (dirty3 & 3) != 2)) {
            // Defaults are applied only here, after shouldExecute, so their values never enter the
            // change checks above. A default-marked slot reads 3 and counts as unchanged, so
            // defaults alone never force the body.
            if (unitsDefault != 0) {
                unitsValue = null;
            }
            if (nameDefault != 0) {
                nameValue = null;
            }
            if (exteriorDefault != 0) {
                exteriorValue = null;
            }
            if (locationDefault != 0) {
                locationValue = null;
            }
            if (statusValueDefault != 0) {
                statusValueResolved = null;
            }
            if (limitDefault != 0) {
                limitValueResolved = null;
            }
            // goal, trip and image need explicit else branches because their locals were not
            // preset to the parameters.
            if (goalDefault != 0) {
                goalValueResolved = null;
            } else {
                goalValueResolved = goalValue;
            }
            if (tripDefault != 0) {
                tripValue = null;
            } else {
                tripValue = trip;
            }
            if (imageDefault != 0) {
                carImageValue = null;
            } else {
                carImageValue = carImage;
            }
            // Defaulted collections become an empty list and an empty map rather than null.
            // upperThreshold defaults to 90 and lowerThreshold to 20.
            if (carsDefault != 0) {
                carsValue = EmptyListHolder.INSTANCE;
            } else {
                carsValue = cars;
            }
            selectedValue = selectedDefault != 0 ? null : selectedCarId;
            Object empty = ComposerDefaults.EMPTY;
            // Each defaulted callback is a no-op created only when its remember slot is empty, so
            // the same instance is reused on later passes.
            if (carSelectedDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new NoOpLambda(5);
                    composer.updateRememberedValue(remembered);
                }
                carSelectedValue = (UnaryCallback) remembered;
            } else {
                carSelectedValue = onCarSelected;
            }
            if (carImagesDefault != 0) {
                carImagesValue = EmptyMapHolder.INSTANCE;
            } else {
                carImagesValue = carImages;
            }
            if (expandedDefault != 0) {
                expanded = false;
            }
            if (tabDefault != 0) {
                selectedTab = 0;
            }
            if (timerDefault != 0) {
                showStateTimer = false;
            }
            scheduleValue = scheduleDefault != 0 ? null : schedule;
            if (upperDefault != 0) {
                upperThreshold = 90;
            }
            if (lowerDefault != 0) {
                lowerThreshold = 20;
            }
            if (statsClickDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // Each defaulted click callback gets its own remembered EmptyAction(7) in its
                    // own slot, so the nine no-op defaults are nine distinct instances.
                    remembered = new EmptyAction(7);
                    composer.updateRememberedValue(remembered);
                }
                statsClick = (NullaryCallback) remembered;
            } else {
                statsClick = onStatsClick;
            }
            if (chargeClickDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(7);
                    composer.updateRememberedValue(remembered);
                }
                chargeClick = (NullaryCallback) remembered;
            } else {
                chargeClick = onChargeClick;
            }
            if (headerActionDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(7);
                    composer.updateRememberedValue(remembered);
                }
                headerAction = (NullaryCallback) remembered;
            } else {
                headerAction = onHeaderAction;
            }
            if (rangeClickDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(7);
                    composer.updateRememberedValue(remembered);
                }
                rangeClick = (NullaryCallback) remembered;
            } else {
                rangeClick = onRangeClick;
            }
            if (tripClickDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(7);
                    composer.updateRememberedValue(remembered);
                }
                tripClick = (NullaryCallback) remembered;
            } else {
                tripClick = onTripClick;
            }
            if (settingsClickDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(7);
                    composer.updateRememberedValue(remembered);
                }
                settingsClick = (NullaryCallback) remembered;
            } else {
                settingsClick = onSettingsClick;
            }
            if (refreshDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(7);
                    composer.updateRememberedValue(remembered);
                }
                refreshClick = (NullaryCallback) remembered;
            } else {
                refreshClick = onRefresh;
            }
            if (imageActionDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new DefaultLambda(3);
                    composer.updateRememberedValue(remembered);
                }
                imageAction = (UnaryCallback) remembered;
            } else {
                imageAction = onImageAction;
            }
            if (menuClickDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(7);
                    composer.updateRememberedValue(remembered);
                }
                menuClick = (NullaryCallback) remembered;
            } else {
                menuClick = onMenuClick;
            }
            if (tireClickDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new EmptyAction(7);
                    composer.updateRememberedValue(remembered);
                }
                tireClick = (NullaryCallback) remembered;
            } else {
                tireClick = onTireClick;
            }
            boolean darkTheme = ThemeSupport.isDarkTheme(composer);
            CarColors defaultColors = CarColorPalettes.DEFAULT;
            String exteriorColor;
            if (exteriorValue != null) {
                exteriorColor = exteriorValue.getExteriorColor();
            } else {
                exteriorColor = null;
            }
            // The palette depends on the resolved exterior, so a defaulted exterior gives the
            // palette chosen for a null colour.
            CarColors colors = CarColorPalettes.forExteriorColor(exteriorColor, darkTheme);
            Object rememberedDialog = composer.rememberedValue();
            if (rememberedDialog == empty) {
                // The dialog flag starts false and is kept across passes. The dismiss and show
                // callbacks are created once and capture this same state.
                rememberedDialog = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState imageDialogState = (MutableState) rememberedDialog;
            // Each branch opens its own replace group, so toggling the flag adds or removes the
            // dialog at a fixed group position ahead of the column.
            if ((Boolean) imageDialogState.getValue()) {
                composer.startReplaceGroup(-2047158793);
                // Exterior colour and wheel type come from the resolved exterior. Both are null
                // when it is absent.
                String dialogExteriorColor = exteriorValue != null ? exteriorValue.getExteriorColor() : null;
                String wheelType = exteriorValue != null ? exteriorValue.getWheelType() : null;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateToggleLambda(imageDialogState, 6);
                    composer.updateRememberedValue(dismissValue);
                }
                NullaryCallback onDismiss = (NullaryCallback) dismissValue;
                // onImageAction is dirty2 slot 8 (bits 25-27), and 67108864 is 2 << 25. Both image
                // callbacks are rebuilt only when that slot reads changed or their remember slot
                // is empty.
                int imageActionBits = dirty2 & 0xe000000;
                int imageActionChanged = imageActionBits == 67108864 ? 1 : 0;
                Object selectValue = composer.rememberedValue();
                if (imageActionChanged != 0 || selectValue == empty) {
                    // ImageLambda(imageAction, 0) and, below, ClickLambda(imageAction, 8) wrap the
                    // same image action for the dialog's two callbacks.
                    selectValue = new ImageLambda(imageAction, 0);
                    composer.updateRememberedValue(selectValue);
                }
                UnaryCallback onSelect = (UnaryCallback) selectValue;
                int imageActionChanged1 = imageActionBits == 67108864 ? 1 : 0;
                Object resetValue = composer.rememberedValue();
                if (imageActionChanged1 != 0 || resetValue == empty) {
                    resetValue = new ClickLambda(imageAction, 8);
                    composer.updateRememberedValue(resetValue);
                }
                // modelName keeps slot 3. nameValue moves from slot 2 down 6 bits to slot 0.
                // carImage moves from dirty1 slot 0 up 12 bits to slot 4.
                CarImageDialogs.CarImageDialog(nameValue, dialogExteriorColor, wheelType, modelName, carImageValue, onDismiss, onSelect, (NullaryCallback) resetValue, composer,
                        dirty & 0x1c00 | (dirty >> 6 & 0xe | 0x30000) | dirty1 << 12 & 0xe000);
                // Trace of the dialog bits: a changed displayName reads 256 in slot 2, and 256 >>
                // 6 = 4 in slot 0. A changed carImage reads 4 in dirty1, and 4 << 12 = 16384, the
                // changed value of slot 4. 0x30000 writes 3 into slot 5.
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2046669644);
                // The empty group keeps exactly one group at this position when no dialog is
                // shown.
                composer.endGroup(false);
            }
            // Same scrolling column as CarCardSection: fill the size, scroll vertically, padding
            // 16, 8, 16 and 16, and children 16 apart.
            LayoutSpec columnModifier = ModifierHelpers.paddingEdges(ScrollAndUris.verticalScroll(SizeModifiers.FILL_MAX_SIZE, ScrollAndUris.rememberScrollState(composer), true), 16.0F, 8.0F, 16.0F, 16.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(16.0F, true, new ArrangementAlignment(1)), TransitionConstants.start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutSpec materialized = ModifierMaterializer.materialize(composer, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiNodeSetters.setLocalMap, localMap);
            NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
            NodeUpdater.initialize(composer, UiNodeSetters.initialize);
            NodeUpdater.set(composer, UiNodeSetters.setModifier, materialized);
            Object showDialogValue = composer.rememberedValue();
            if (showDialogValue == empty) {
                showDialogValue = new StateToggleLambda(imageDialogState, 9);
                composer.updateRememberedValue(showDialogValue);
            }
            NullaryCallback onShowImageDialog = (NullaryCallback) showDialogValue;
            int unitsBits = dirty & 0x70;
            int statusUnitsBits = dirty & 0x7e;
            int dirty1Up15 = dirty1 << 15;
            int dirty1Down15 = dirty1 >> 15;
            int dirty2Up9 = dirty2 << 9;
            // Trace for CarOverview: a changed carImage reads 4 in dirty1, and 4 << 15 = 131072,
            // the changed value of slot 5 in the first word. Arguments from index 10 onward go
            // into the second word, where 0xc00000 writes 3 into slot 7.
            int dirty2Down3 = dirty2 >> 3;
            // The first five slots (status through exterior, bits 1-15) are passed unchanged via
            // 0xfffe. carImage moves from dirty1 slot 0 up 15 bits to slot 5. The remaining dirty1
            // and dirty2 slots are shifted to where CarOverview reads them.
            ModifierHelpers.CarOverview(status, unitsValue, nameValue, modelName, exteriorValue, carImageValue, carsValue, selectedValue, carSelectedValue, carImagesValue, expanded, selectedTab, upperThreshold, lowerThreshold, headerAction, settingsClick, refreshClick, onShowImageDialog, menuClick, composer,
                    0xfffe & dirty | dirty1Up15 & 0x70000 | dirty1Up15 & 0x380000 | dirty1Up15 & 0x1c00000 | dirty1Up15 & 0xe000000 | dirty1Up15 & 0x70000000,
                    dirty2Up9 & 0x1c00 | (dirty1Down15 & 0xe | 0xc00000 | dirty1Down15 & 0x70 | dirty1 >> 21 & 0x380) | dirty2 << 3 & 0xe000
                    | dirty2Down3 & 0x70000 | dirty2Down3 & 0x380000 | dirty2Down3 & 0xe000000, 0);
            if (showStateTimer) {
                composer.startReplaceGroup(309942028);
                // Passing changed as 0 leaves DurationText to run its own check on the stateSince
                // string.
                DurationText(status.getStateSince(), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(310020830);
                composer.endGroup(false);
            }
            // Trace: a changed locationName reads 131072 in slot 5, and 131072 >> 9 = 256, the
            // changed value of ChargingSection's slot 2.
            int dirtyDown9 = dirty >> 9;
            // statusUnitsBits carries the status and units slots unchanged. locationName moves
            // from slot 5 down 9 bits to slot 2, its position in ChargingSection.
            ComposeUtil.ChargingSection(status, unitsValue, locationValue, scheduleValue, colors, chargeClick, composer, dirtyDown9 & 0x380 | statusUnitsBits | dirty1Down15 & 0x1c00 | dirty2Up9 & 0x70000);
            // StatsSection trace, first word: >> 9 moves trip from slot 9 to slot 6, statusValue
            // from slot 6 to slot 3, limit from 7 to 4 and goal from 8 to 5. dirty2 << 18 lifts
            // statsClick and onChargeClick from slots 1 and 2 to slots 7 and 8. dirty2 << 15 lifts
            // rangeClick from slot 4 to slot 9.
            int dirty2Up18 = dirty2 << 18;
            // In the second word, tripClick moves from dirty2 slot 5 down to slot 0, and tireClick
            // from dirty3 slot 0 up to slot 1.
            StatusSections.StatsSection(status, unitsValue, colors, statusValueResolved, limitValueResolved, goalValueResolved, tripValue, statsClick, chargeClick, rangeClick, tripClick, tireClick, composer,
                    dirtyDown9 & 0x380000 | (statusUnitsBits | dirtyDown9 & 0x1c00 | dirtyDown9 & 0xe000 | dirtyDown9 & 0x70000) | dirty2Up18 & 0x1c00000
                    | dirty2Up18 & 0xe000000 | dirty2 << 15 & 0x70000000, dirty2 >> 15 & 0xe | dirty3 << 3 & 0x70);
            TpmsDetails tpmsDetails = status.getTpmsDetails();
            // The tyre card needs tpmsDetails and at least one front pressure. Rear pressures
            // alone do not show it.
            if (tpmsDetails != null && (tpmsDetails.getPressureFl() != null || tpmsDetails.getPressureFr() != null)) {
                composer.startReplaceGroup(311220871);
                // unitsBits keeps units in slot 1, which is also its position in TirePressureCard.
                // The other two slots are left at zero.
                TireComposables.TirePressureCard(tpmsDetails, unitsValue, colors, composer, unitsBits);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(311304478);
                composer.endGroup(false);
            }
            // Closes the scrolling column.
            composer.endGroup(true);
        } else {
            // On a skip the restart block must still get the caller's own arguments. So every
            // local that a default would have replaced is reset to its parameter here.
            composer.skipToGroupEnd();
            tripValue = trip;
            carImageValue = carImage;
            carsValue = cars;
            carImagesValue = carImages;
            scheduleValue = schedule;
            statsClick = onStatsClick;
            chargeClick = onChargeClick;
            headerAction = onHeaderAction;
            rangeClick = onRangeClick;
            tripClick = onTripClick;
            settingsClick = onSettingsClick;
            refreshClick = onRefresh;
            imageAction = onImageAction;
            menuClick = onMenuClick;
            tireClick = onTireClick;
            goalValueResolved = goalValue;
            selectedValue = selectedCarId;
            carSelectedValue = onCarSelected;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // defaults is passed again, so parameters marked default are resolved anew on restart.
            scope.updateBlock = new CarStatusRestart(status, unitsValue, nameValue, modelName, exteriorValue, locationValue, statusValueResolved, limitValueResolved, goalValueResolved, tripValue, carImageValue, carsValue,
                    selectedValue, carSelectedValue, carImagesValue, expanded, selectedTab, showStateTimer, scheduleValue, upperThreshold, lowerThreshold, statsClick, chargeClick, headerAction, rangeClick, tripClick, settingsClick, refreshClick, imageAction, menuClick, tireClick, changed, defaults);
        }
    }

    /**
     * Screen backed by a CommandViewModel. It collects the model's uiState, wires lifecycle,
     * intent and message effects, and shows an optional confirm dialog.
     */
    public static final void ViewModelBackedScreen(Intent intent, NullaryCallback screenContent, BinaryCallback onLaunchEffect, BinaryCallback onBroadcastAction, TernaryCallback onServiceAction, BinaryCallback onStartLocationTracking, BinaryCallback onFetchLocation, BinaryCallback onStartLocationUpdates, BinaryCallback onStopLocationUpdates, TernaryCallback onStartNavigation,
            BinaryCallback onShowToast, BinaryCallback onSubjectChanged, CommandViewModel viewModel, UiComposer composer, int changed) {
        composer.startRestartGroup(2016535299);
        // The first ten parameters, intent through onStartNavigation, fill slots 0 to 9 of dirty,
        // and each is compared by instance.
        int dirty = changed | (composer.changedInstance(intent) ? 4 : 2) | (composer.changedInstance(screenContent) ? 32 : 16) | (composer.changedInstance(onLaunchEffect) ? 256 : 128) | (composer.changedInstance(onBroadcastAction) ? 2048 : 1024)
                | (composer.changedInstance(onServiceAction) ? 16384 : 8192) | (composer.changedInstance(onStartLocationTracking) ? 131072 : 65536) | (composer.changedInstance(onFetchLocation) ? 1048576 : 524288)
                | (composer.changedInstance(onStartLocationUpdates) ? 8388608 : 4194304) | (composer.changedInstance(onStopLocationUpdates) ? 67108864 : 33554432) | (composer.changedInstance(onStartNavigation) ? 536870912 : 268435456);
        // The viewModel slot (dirty1 slot 2) is marked with the constant 0x80 instead of a change
        // check. So bit 7 is always set and that slot never forces the body.
        int dirty1 = (composer.changedInstance(onShowToast) ? 4 : 2) | (composer.changedInstance(onSubjectChanged) ? 32 : 16) | 0x80;
        CommandViewModel viewModelValue;
        // dirty1 is tested with mask 0x93 against 146 (0x92): bit 0 plus the low bits of its three
        // slots.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x93) != 146)) {
            composer.startDefaults();
            // A passed viewModel is used only when the caller set bit 0 and defaults are still
            // valid. On every other pass one is resolved from the current ViewModelStoreOwner, and
            // the argument is ignored.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModelValue = viewModel;
            } else {
                StoreOwner owner = OwnerLocals.current(composer);
                // Without an owner in scope nothing below runs.
                if (owner == null) {
                    ErrorThrower.failState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = SharedSupport.creationExtras(owner, composer);
                // Owners that supply default creation extras pass them to the resolver; any other
                // owner gets EmptyExtras.
                ExtrasBundle extras = owner instanceof ExtrasProvider ? ((ExtrasProvider) owner).defaultExtras() : EmptyExtras.INSTANCE;
                viewModelValue = (CommandViewModel) ViewModelResolver.resolve(ClassRefs.of(CommandViewModel.class), owner, factory, extras, composer);
            }
            // endDefaults closes the defaults block on both branches before any state is
            // collected.
            composer.endDefaults();
            // uiState is read below for the message key and is captured by the effects and lambdas
            // that need the latest state.
            State uiState = StateHelpers.collectAsState(viewModelValue.uiState, composer);
            Object rememberedScope = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // rememberSnackbarController is called only when the slot is empty. Otherwise the
            // stored controller is cast and reused.
            SnackbarController snackbar = (SnackbarController) (rememberedScope == empty ? ComposeHelpers.rememberSnackbarController(composer) : rememberedScope);
            Object rememberedMenu = composer.rememberedValue();
            if (rememberedMenu == empty) {
                rememberedMenu = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenu);
            }
            // menuState and confirmState both start false and go to the top bar lambda.
            // confirmState also gates the dialog at the end.
            MutableState menuState = (MutableState) rememberedMenu;
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == empty) {
                rememberedConfirm = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedConfirm);
            }
            MutableState confirmState = (MutableState) rememberedConfirm;
            boolean viewModelChanged = composer.changedInstance(viewModelValue);
            Object lifecycleCallback = composer.rememberedValue();
            // The resume callback is rebuilt only when the view model instance changes.
            if (viewModelChanged || lifecycleCallback == empty) {
                lifecycleCallback = new LifecycleLambda(viewModelValue, 0);
                composer.updateRememberedValue(lifecycleCallback);
            }
            LifecycleEffects.OnResume(null, (UnaryCallback) lifecycleCallback, composer, 6);
            // The intent effect block is rebuilt when the intent, the collected uiState or the
            // view model changes, and it is launched keyed by intent.
            boolean intentChanged = composer.changedInstance(intent) | composer.changed(uiState) | composer.changedInstance(viewModelValue);
            Object intentEffect = composer.rememberedValue();
            if (intentChanged || intentEffect == empty) {
                intentEffect = new IntentEffect(intent, viewModelValue, uiState, null);
                composer.updateRememberedValue(intentEffect);
            }
            EffectsAndFormats.LaunchedEffect(composer, (BinaryCallback) intentEffect, intent);
            String message = ((CommandUiState) uiState.getValue()).message;
            // The message effect is keyed by the current message string. Its block captures
            // uiState, the snackbar controller and the view model.
            boolean messageChanged = composer.changed(uiState) | composer.changedInstance(viewModelValue);
            Object messageEffect = composer.rememberedValue();
            if (messageChanged || messageEffect == empty) {
                messageEffect = new MessageEffect(uiState, snackbar, viewModelValue, null, 10);
                composer.updateRememberedValue(messageEffect);
            }
            EffectsAndFormats.LaunchedEffect(composer, (BinaryCallback) messageEffect, message);
            LifecycleOwnerRef lifecycleOwner = (LifecycleOwnerRef) composer.consume(LifecycleLocals.LOCAL_OWNER);
            // The observer is rebuilt when the view model or the lifecycle owner changes, and the
            // disposable effect is keyed by the owner.
            boolean ownerChanged = composer.changedInstance(viewModelValue) | composer.changedInstance(lifecycleOwner);
            Object observer = composer.rememberedValue();
            if (ownerChanged || observer == empty) {
                observer = new ObserverLambda(12, lifecycleOwner, viewModelValue);
                composer.updateRememberedValue(observer);
            }
            EffectsAndFormats.DisposableEffect(lifecycleOwner, (UnaryCallback) observer, composer);
            // The top bar lambda captures screenContent, three callbacks, uiState and both flags.
            // The body lambda captures the view model, uiState and the launch, broadcast, service,
            // location, toast and subject callbacks.
            ScaffoldComposables.ScreenScaffold(null, ComposeUtil.composableLambda(-1531287353, new DashboardTopBarLambda(screenContent, onShowToast, onStartLocationUpdates, onServiceAction, uiState, menuState, confirmState), composer), null,
                    ComposeUtil.composableLambda(-1178630839, new SnackbarLambda(snackbar, 4), composer), null, 0, 0L, 0L, null,
                    ComposeUtil.composableLambda(657570386, new ContentBodyLambda(viewModelValue, uiState, onLaunchEffect, onBroadcastAction, onServiceAction, onStartLocationTracking, onFetchLocation, onStartLocationUpdates, onStopLocationUpdates, onShowToast, onSubjectChanged, 0), composer), composer, 805309488, 501);
            // The confirm dialog is composed only while confirmState holds true.
            if ((Boolean) confirmState.getValue()) {
                composer.startReplaceGroup(909525315);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateToggleLambda(confirmState, 5);
                    composer.updateRememberedValue(dismissValue);
                }
                NullaryCallback onDismiss = (NullaryCallback) dismissValue;
                // onStartNavigation is slot 9 (bits 28-30), and 536870912 is 2 << 28.
                boolean confirmChanged = composer.changed(uiState) | (dirty & 0x70000000) == 536870912;
                Object confirmValue = composer.rememberedValue();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new ConfirmLambda(confirmState, uiState, onStartNavigation, 8);
                    composer.updateRememberedValue(confirmValue);
                }
                Dialogs.ConfirmDialog(6, composer, onDismiss, (UnaryCallback) confirmValue);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(909890495);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            // On a skip, the restart block gets the viewModel argument as passed, not a resolved
            // instance.
            viewModelValue = viewModel;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ViewModelBackedScreenRestart(intent, screenContent, onLaunchEffect, onBroadcastAction, onServiceAction, onStartLocationTracking, onFetchLocation, onStartLocationUpdates, onStopLocationUpdates, onStartNavigation, onShowToast, onSubjectChanged, viewModelValue, changed);
        }
    }

    public static final void setBooleanState(MutableState state, boolean z) {
        state.setValue(z);
    }

    /**
     * Card showing the time elapsed since str, an ISO-8601 date-time with offset.
     */
    public static final void DurationText(String str, UiComposer composer, int changed) {
        composer.startRestartGroup(1115421048);
        // Only str has a slot. Mask 3 against 2 runs the body when bit 0 is set or str reads
        // changed: a changed str reads 4, whose low two bits are 0.
        int dirty = (composer.changed(str) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Parsing reruns only when str's slot reads changed (4) or nothing is remembered;
            // otherwise the earlier start millis stay.
            boolean textChanged = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            String durationText = null;
            if (textChanged || remembered == empty) {
                if (str != null) {
                    try {
                        OffsetDateTime time;
                        try {
                            // A string that fails both parses, or a null str, gives null start
                            // millis. The card then gets null text.
                            time = OffsetDateTime.parse(str);
                        } catch (DateTimeParseException e) {
                            // retry with an explicit UTC offset in place of "Z"
                            time = OffsetDateTime.parse(StringReplace.replace(str, "Z", "+00:00"));
                        }
                        // Stored boxed as a Long. Parsing happens during composition, and only
                        // under the rebuild condition above.
                        remembered = time.toInstant().toEpochMilli();
                    } catch (Exception e) {
                        remembered = null;
                    }
                } else {
                    remembered = null;
                }
                // Null is stored as well, so an unparseable str is not parsed again until its slot
                // reads changed.
                composer.updateRememberedValue(remembered);
            }
            Long startMillis = (Long) remembered;
            Object rememberedElapsed = composer.rememberedValue();
            if (rememberedElapsed == empty) {
                // Starts at 0, so before the ticker writes anything a valid start shows 0:00: 0
                // seconds gives hours 0 and the M:SS form.
                rememberedElapsed = new LongStateHolder(0L);
                composer.updateRememberedValue(rememberedElapsed);
            }
            LongStateHolder elapsed = (LongStateHolder) rememberedElapsed;
            // The ticker is rebuilt and relaunched whenever the parsed start changes, including a
            // change to or from null.
            boolean startChanged = composer.changed(startMillis);
            Object ticker = composer.rememberedValue();
            if (startChanged || ticker == empty) {
                // The ticker captures startMillis and the elapsed holder. LaunchedEffect receives
                // it keyed by the same startMillis.
                ticker = new TickerEffect(startMillis, elapsed, null, 1);
                composer.updateRememberedValue(ticker);
            }
            EffectsAndFormats.LaunchedEffect(composer, (BinaryCallback) ticker, startMillis);
            if (startMillis != null) {
                // Elapsed millis render as H:MM:SS once a full hour has passed, else as M:SS.
                // 3,725,000 ms gives 1:02:05 and 65,000 ms gives 1:05. Hours are not capped, so
                // 360,000,000 ms gives 100:00:00. A negative elapsed value would give negative
                // fields.
                long totalSeconds = elapsed.longValue() / 1000L;
                long hours = totalSeconds / 3600L;
                long minutes = totalSeconds % 3600L / 60L;
                long seconds = totalSeconds % 60L;
                durationText = hours > 0L
                        ? String.format("%d:%02d:%02d",
                        Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3))
                        : String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
            }
            // The card always uses the charging container colour. durationText stays null when
            // startMillis is null.
            CardComposables.ElevatedCard(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), null, CardStyle.colors(StatusColors.charging, composer, 6), null, ComposeUtil.composableLambda(-87987514, new DurationLambda(durationText, 2), composer), composer, 196614, 26);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextLambda(str, changed, 7);
        }
    }

    public static final void ChargeStatusIndicator(int changed, UiComposer composer) {
        composer.startRestartGroup(-1904386167);
        // With no parameters of its own, any non-zero changed word forces the body; only zero lets
        // it skip.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            CompositionLocalKey colorSchemeLocal = ColorSchemeLocals.LOCAL;
            long containerColor = ((SchemeColors) composer.consume(colorSchemeLocal)).secondaryContainer;
            long contentColor = ((SchemeColors) composer.consume(colorSchemeLocal)).onSecondaryContainer;
            // The surface uses the theme's small shape with secondaryContainer and
            // onSecondaryContainer, and its content is the shared progressContent slot.
            Surfaces.SurfaceBox(null, ((ShapeSet) composer.consume(ShapeLocals.LOCAL)).small, containerColor, contentColor, 0.0F, 0.0F, ThemeSupport.progressContent, composer, 12582912, 113);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // IndicatorRestart is built with 12 here, 11 in NoVehiclesMessage and 10 in
            // LoadingIndicator.
            scope.updateBlock = new IndicatorRestart(changed, 12);
        }
    }

    /**
     * For example, 1.0f with z true and z2 false packs to 0x3F80000000000001. Raw bits are kept,
     * so a NaN keeps its payload.
     */
    public static final long packFloatAndFlags(float f, boolean z, boolean z2) {
        // float bits in the high word, the two flags in the low word
        return ((z ? 1L : 0L) | (z2 ? 2L : 0L)) & 4294967295L | ((long) Float.floatToRawIntBits(f) << 32);
    }

    /**
     * Centred empty state: a full-size box holding a column with a 64-size car icon, a 16-high
     * spacer, a title and a hint.
     */
    public static final void NoVehiclesMessage(int changed, UiComposer composer) {
        composer.startRestartGroup(-2103395071);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(TransitionConstants.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutSpec materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInitializer initializer = UiNodeSetters.initialize;
            NodeUpdater.initialize(composer, initializer);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            HorizontalAlignment centerHorizontally = TransitionConstants.centerHorizontally;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The column is padded 32 on its horizontal sides only.
            LayoutSpec columnModifier = ModifierHelpers.paddingSymmetricDefault(modifier, 32.0F, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            LayoutSpec materialized1 = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap1);
            ComposeHelpers.updateKeyHashAndInit(keyHash1, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized1);
            StateRef carIcon = CarIcons.carIcon();
            LayoutSpec iconModifier = SizeModifiers.size(modifier, 64.0F);
            CompositionLocalKey colorSchemeLocal = ColorSchemeLocals.LOCAL;
            // The icon is tinted onSurfaceVariant from the colour scheme.
            IconComposables.Icon(432, 0, ((SchemeColors) composer.consume(colorSchemeLocal)).onSurfaceVariant, composer, carIcon, iconModifier, null);
            Spacers.Spacer(composer, SizeModifiers.height(modifier, 16.0F));
            String title = StringLookup.string(R.string.no_vehicles_found, composer);
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL;
            TextStyleSpec titleMedium = ((TextStyles) composer.consume(typographyLocal)).titleMedium;
            // The title keeps the default colour. Only the hint below is tinted onSurfaceVariant.
            ContentBlock.Text(title, null, 0L, null, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 130046);
            String hint = StringLookup.string(R.string.no_vehicles_hint, composer);
            TextStyleSpec bodyMedium = ((TextStyles) composer.consume(typographyLocal)).bodyMedium;
            ContentBlock.Text(hint, null, ((SchemeColors) composer.consume(colorSchemeLocal)).onSurfaceVariant, null, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 130042);
            // Closes the column and then the full-size box.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndicatorRestart(changed, 11);
        }
    }

    /**
     * Centred message in the palette's secondary text colour inside a column padded 32 on every
     * side.
     */
    public static final void NoRegionsMessage(CarColors colors, UiComposer composer, int changed) {
        composer.startRestartGroup(285343971);
        int dirty = changed | (composer.changed(colors) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(TransitionConstants.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutSpec materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInitializer initializer = UiNodeSetters.initialize;
            NodeUpdater.initialize(composer, initializer);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            HorizontalAlignment centerHorizontally = TransitionConstants.centerHorizontally;
            LayoutSpec columnModifier = ModifierHelpers.padding(EmptyModifier.INSTANCE, 32.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            LayoutSpec materialized1 = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap1);
            ComposeHelpers.updateKeyHashAndInit(keyHash1, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized1);
            String message = StringLookup.string(R.string.no_regions_found, composer);
            TextStyleSpec bodyLarge = ((TextStyles) composer.consume(TypographyLocals.LOCAL)).bodyLarge;
            ContentBlock.Text(message, null, colors.secondaryText, null, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 130042);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MessageRestart(colors, changed, 8);
        }
    }

    /**
     * Centred error title in the error colour with message below it. When details is non-null, a
     * button opens a dialog that shows the details.
     */
    public static final void ErrorMessage(String message, String details, UiComposer composer, int changed) {
        composer.startRestartGroup(1990846166);
        int dirty = changed | (composer.changed(message) ? 4 : 2) | (composer.changed(details) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bits of the message and details slots, and 18 (0x12) is
        // that mask with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState detailsVisible = (MutableState) remembered;
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(TransitionConstants.center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutSpec materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInitializer initializer = UiNodeSetters.initialize;
            NodeUpdater.initialize(composer, initializer);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            HorizontalAlignment centerHorizontally = TransitionConstants.centerHorizontally;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            LayoutSpec columnModifier = ModifierHelpers.paddingSymmetricDefault(modifier, 32.0F, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            LayoutSpec materialized1 = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap1);
            ComposeHelpers.updateKeyHashAndInit(keyHash1, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized1);
            String title = StringLookup.string(R.string.error_loading_data, composer);
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL;
            TextStyleSpec titleMedium = ((TextStyles) composer.consume(typographyLocal)).titleMedium;
            ContentBlock.Text(title, null, StatusColors.error, null, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, titleMedium, composer, 384, 0, 130042);
            Spacers.Spacer(composer, SizeModifiers.height(modifier, 8.0F));
            TextStyleSpec bodyMedium = ((TextStyles) composer.consume(typographyLocal)).bodyMedium;
            // dirty & 0xe hands message's slot to Text's slot 0 unchanged.
            ContentBlock.Text(message, null, ((SchemeColors) composer.consume(ColorSchemeLocals.LOCAL)).onSurfaceVariant, null, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyMedium, composer, dirty & 0xe, 0,
                    130042);
            // The details button is offered only when details is non-null.
            if (details != null) {
                composer.startReplaceGroup(525872130);
                Spacers.Spacer(composer, SizeModifiers.height(modifier, 16.0F));
                Object showDetails = composer.rememberedValue();
                if (showDetails == empty) {
                    showDetails = new StateToggleLambda(detailsVisible, 2);
                    composer.updateRememberedValue(showDetails);
                }
                ThemeSupport.TextButton((NullaryCallback) showDetails, null, false, null, null, null, ThemeSupport.detailsButtonContent, composer, 805306374, 510);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(526093160);
                composer.endGroup(false);
            }
            // The column and box are closed before the dialog, so the dialog is emitted outside
            // that layout.
            composer.endGroup(true);
            composer.endGroup(true);
            // detailsVisible survives later passes. Checking details again keeps the dialog closed
            // if a later call passes null details while the flag is still true.
            if ((Boolean) detailsVisible.getValue() && details != null) {
                composer.startReplaceGroup(96006388);
                Object hideDetails = composer.rememberedValue();
                if (hideDetails == empty) {
                    hideDetails = new StateToggleLambda(detailsVisible, 3);
                    composer.updateRememberedValue(hideDetails);
                }
                // The button lambda captures detailsVisible, and the text lambda captures details.
                DialogSupport.AlertDialog((NullaryCallback) hideDetails, ComposeUtil.composableLambda(-344529245, new DialogButtonLambda(detailsVisible, 5), composer), null, null, null, ThemeSupport.detailsTitleContent,
                        ComposeUtil.composableLambda(716690408, new TextLambda(details, 6), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(96675244);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ErrorRestart(changed, message, details);
        }
    }

    /**
     * Card wrapper that fills in default modifier, shape and elevation and renders through
     * ChargeProgressBar with the label style and CardStyle.minHeight.
     */
    public static final void StyledCard(NullaryCallback header, LayoutSpec layoutSpec, ShapeSpec shape, long containerColor, long contentColor, ButtonElevation elevation, UiComposer composer, int changed) {
        composer.startRestartGroup(748201188);
        // Only header and containerColor get change checks here. The constants 0xb0 and 0x190000
        // fill the other slots with fixed bits.
        int dirty = changed | (composer.changedInstance(header) ? 4 : 2) | 0xb0 | (composer.changedLong(containerColor) ? 2048 : 1024) | 0x190000;
        ButtonElevation elevationValue;
        LayoutSpec modifierValue;
        ShapeSpec shapeValue;
        // 0x492493 keeps bit 0 and the low bit of eight slots, and 4793490 (0x492492) is the same
        // without bit 0.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.startDefaults();
            int dirtyResolved;
            // When the caller set bit 0 and defaults are still valid, the passed modifier, shape
            // and elevation are kept. Otherwise all three are replaced: shape from
            // CardStyle.shapeKey, elevation from the four CardComposables values and modifier with
            // EmptyModifier.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the shape slot (bits 7-9) and the elevation slot (bits 16-18), since
                // those values may be replaced by defaults and their incoming bits would no longer
                // describe them.
                dirtyResolved = dirty & ~0x70380;
                elevationValue = elevation;
            } else {
                shape = ShapeLocals.resolveShape(CardStyle.shapeKey, composer);
                float defaultElevation = CardComposables.defaultElevation;
                float pressedElevation = CardComposables.pressedElevation;
                float focusedElevation = CardComposables.focusedElevation;
                float hoveredElevation = CardComposables.hoveredElevation;
                elevationValue = new ButtonElevation(defaultElevation, pressedElevation, focusedElevation, hoveredElevation);
                dirtyResolved = dirty & ~0x70380;
                layoutSpec = EmptyModifier.INSTANCE;
            }
            modifierValue = layoutSpec;
            shapeValue = shape;
            // Trace for the call below: a changed containerColor reads 2048 in slot 3, and 2048 <<
            // 9 = 1048576, the changed value of ChargeProgressBar's slot 6. header's bits pass
            // through via 0xe.
            composer.endDefaults();
            // header keeps slot 0. containerColor moves from slot 3 (bits 10-12) up 9 bits to slot
            // 6 (bits 19-21), where ChargeProgressBar reads it. The remaining bits are constants
            // for arguments this method always supplies.
            ChargeProgressBar(header, TypographyLocals.resolveStyle(DialogSupport.labelStyleKey, composer), CardStyle.minHeight, modifierValue, shapeValue, containerColor, contentColor, elevationValue, composer,
                    dirtyResolved & 0xe | 0x6d80 | dirtyResolved << 9 & 0x380000 | 0x30c00000, 6);
        } else {
            composer.skipToGroupEnd();
            // On a skip, the passed modifier, shape and elevation go to the restart block as they
            // are.
            modifierValue = layoutSpec;
            shapeValue = shape;
            elevationValue = elevation;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StyledCardRestart(header, modifierValue, shapeValue, containerColor, contentColor, elevationValue, changed);
        }
    }

    /**
     * Clickable card surface whose raised elevation follows an animator driven by the interaction
     * source. Its content is laid out by ProgressCardBody with the text style and minimum height.
     */
    public static final void ChargeProgressBar(NullaryCallback header, TextStyleSpec textStyle, float minHeight, LayoutSpec layoutSpec, ShapeSpec shape, long containerColor, long contentColor, ButtonElevation elevation, UiComposer composer, int changed, int changed1) {
        DensityValue defaultContent = Arrangements.defaultContent;
        composer.startRestartGroup(121669932);
        int dirty;
        // Each argument is checked only when the caller left its slot at zero; otherwise the
        // caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(header) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(textStyle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedFloat(minHeight) ? 256 : 128;
        }
        // Slot 3 of changed tracks the constant 56.0F rather than a parameter, and slot 9 tracks
        // null. So every argument from layoutSpec on sits one slot further right than its place in
        // the parameter list: layoutSpec in slot 4 (bits 13-15), shape in 5, containerColor in 6
        // (bits 19-21), contentColor in 7 and elevation in 8 (bits 25-27). Callers must build
        // changed to that layout.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedFloat(56.0F) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(layoutSpec) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(shape) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedLong(containerColor) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedLong(contentColor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(elevation) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(null) ? 536870912 : 268435456;
        }
        // dirty1 slot 0 tracks defaultContent, which is not a parameter.
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.changedInstance(defaultContent) ? 4 : 2) : changed1;
        // The body runs when bit 0 is set, when any of the ten slots in dirty reads changed, or
        // when dirty1's single slot does.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            composer.startReplaceGroup(-282833393);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // The interaction source is created once in its own replace group. It is shared by the
            // elevation animator, both effects and the surface.
            if (remembered == empty) {
                remembered = new FlowSource();
                composer.updateRememberedValue(remembered);
            }
            FlowSource interactionSource = (FlowSource) remembered;
            composer.endGroup(false);
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == empty) {
                // The semantics block DefaultLambda(24) is created once and never rebuilt.
                semanticsBlock = new DefaultLambda(24);
                composer.updateRememberedValue(semanticsBlock);
            }
            LayoutSpec semanticsModifier = Semantics.semantics(layoutSpec, false, (UnaryCallback) semanticsBlock);
            // defaultElevation comes straight from the argument. The second elevation passed to
            // the surface comes from the animator.
            float defaultElevation = elevation.defaultElevation;
            // Shifting by 21 brings elevation's slot 8 (bits 25-27) down to bits 4-6 for the tests
            // below.
            int dirtyDown21 = dirty >> 21;
            int elevationBits = dirtyDown21 & 0x70;
            boolean sourceChanged = composer.changed(interactionSource);
            Object animatorValue = composer.rememberedValue();
            // The animator is built from elevation only when the interaction source changes or
            // nothing is remembered. Later elevation changes reach it through the effect below,
            // which is keyed by elevation.
            if (sourceChanged || animatorValue == empty) {
                animatorValue = new ElevationAnimator(elevation.defaultElevation, elevation.pressedElevation, elevation.hoveredElevation, elevation.focusedElevation);
                composer.updateRememberedValue(animatorValue);
            }
            ElevationAnimator animator = (ElevationAnimator) animatorValue;
            // Traced on elevation's slot: raw 32 (changed) makes the last test true. Raw 16
            // (unchanged) gives 16 ^ 48 = 32, not above 32, and 16 & 48 is not 32, so the result
            // is false without calling changed. Raw 48 gives 0 and 48, also false. Raw 0, or any
            // value with bit 6 set such as 64 ^ 48 = 112, asks composer.changed(elevation). A new
            // animator instance also counts.
            boolean elevationChanged = composer.changedInstance(animator) | ((elevationBits ^ 0x30) > 32 && composer.changed(elevation) || (dirtyDown21 & 0x30) == 32);
            Object elevationEffect = composer.rememberedValue();
            if (elevationChanged || elevationEffect == empty) {
                elevationEffect = new ElevationEffect(animator, elevation, null, 1);
                composer.updateRememberedValue(elevationEffect);
            }
            EffectsAndFormats.LaunchedEffect(composer, (BinaryCallback) elevationEffect, elevation);
            boolean interactionChanged = composer.changed(interactionSource) | composer.changedInstance(animator);
            Object interactionEffect = composer.rememberedValue();
            if (interactionChanged || interactionEffect == empty) {
                interactionEffect = new InteractionEffect(interactionSource, animator, null);
                composer.updateRememberedValue(interactionEffect);
            }
            EffectsAndFormats.LaunchedEffect(composer, (BinaryCallback) interactionEffect, interactionSource);
            // The animator's current Dp value is read during composition and becomes the surface's
            // second elevation argument.
            float currentElevation = ((DpValue) animator.animatable.state.valueState.getValue()).value;
            DensityValue content = ComposeUtil.composableLambda(-1779603465, new ProgressCardBody(contentColor, textStyle, minHeight), composer);
            // Trace: a changed shape reads 131072 in slot 5, and 131072 >> 6 = 2048, the changed
            // value of the surface's slot 3.
            int dirtyDown6 = dirty >> 6;
            // A right shift of 6 moves shape (slot 5), containerColor (slot 6) and contentColor
            // (slot 7) down two slots, to the surface's slots 3, 4 and 5.
            Surfaces.ClickableSurface(header, semanticsModifier, false, shape, containerColor, contentColor, defaultElevation, currentElevation, null, interactionSource, content, composer, dirty & 0xe | dirtyDown6 & 0x1c00 | 0xe000 & dirtyDown6 | dirtyDown6 & 0x70000,
                    260);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProgressBarRestart(header, textStyle, minHeight, layoutSpec, shape, containerColor, contentColor, elevation, changed, changed1);
        }
    }

    /**
     * j packs x (high word) and y (low word), and j2 packs width and height the same way. For x
     * 10, y 20, width 30 and height 40 the result is (10, 20, 40, 60). The (int) cast of a low
     * word restores its sign, so 0xFFFFFFFF reads as -1, and the sums wrap on int overflow.
     */
    public static final PixelRect offsetRect(long j, long j2) {
        // j >> 32 is an arithmetic shift, so a negative x in the high word comes back negative.
        return new PixelRect((int) (j >> 32), (int) (j & 4294967295L), ((int) (j2 >> 32)) + ((int) (j >> 32)), ((int) (j2 & 4294967295L)) + ((int) (j & 4294967295L)));
    }

    public static final void LoadingIndicator(int changed, UiComposer composer) {
        composer.startRestartGroup(-1827916304);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            ListComposables.ProgressIndicator(0L, 0L, null, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndicatorRestart(changed, 10);
        }
    }

    /**
     * Two-chip switch between charges and drives. The active chip draws white on the accent, and a
     * disabled chip is not clickable and is dimmed.
     */
    public static final void ChargeDriveToggle(MapMode activeMode, UnaryCallback onModeChanged, boolean chargesEnabled, boolean drivesEnabled, CarColors colors, UiComposer composer, int changed) {
        composer.startRestartGroup(-1076230189);
        int dirty;
        // Each slot is checked only when the caller left it at zero. The bits ChargeDriveSummary
        // passes down for mode, callback and colours are used as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(activeMode.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onModeChanged) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(chargesEnabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(drivesEnabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(colors) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of the five slots, and 9362 is that mask with bit 0
        // clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            RoundedShape toggleShape = Shapes.rounded(12.0F);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            LayoutSpec clipped = ComposeUtil.clip(modifier, toggleShape);
            long onSurface = colors.onSurface;
            long accent = colors.accent;
            // The track background is onSurface at 8% alpha inside a radius-12 clip.
            long toggleBackground = Colors.withAlpha(onSurface, 0.08F, 0.0F, 0.0F, 0.0F, 14);
            BasicShape rectangle = ModifierHelpers.rectangleShape;
            LayoutSpec toggleModifier = EffectsAndFormats.background(clipped, toggleBackground, rectangle);
            VerticalAlignment centerVertically = TransitionConstants.centerVertically;
            HorizontalArrangement start = Arrangements.start;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutSpec materialized = ModifierMaterializer.materialize(composer, toggleModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, rowPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInitializer initializer = UiNodeSetters.initialize;
            NodeUpdater.initialize(composer, initializer);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            int chargesSelected;
            // The charges chip is selected only for MapMode.CHARGES; any other mode leaves it
            // unselected.
            if (activeMode == MapMode.CHARGES) {
                chargesSelected = 1;
            } else {
                chargesSelected = 0;
            }
            // A selected chip gets the accent fill, and an unselected one is transparent.
            LayoutSpec chargesBackground = EffectsAndFormats.background(ComposeUtil.clip(modifier, Shapes.rounded(12.0F)), chargesSelected != 0 ? accent : Colors.TRANSPARENT, rectangle);
            Object empty = ComposerDefaults.EMPTY;
            LayoutSpec chargesClick;
            // The disabled branch still opens and closes an empty group of its own, so each branch
            // contributes one group here.
            if (chargesEnabled) {
                composer.startReplaceGroup(-51406293);
                // onModeChanged is slot 1, and 32 is 2 << 4.
                int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object onClick = composer.rememberedValue();
                if (callbackChanged != 0 || onClick == empty) {
                    // The charges lambda wraps onModeChanged with 15, and the drives lambda below
                    // uses 16.
                    onClick = new ClickLambda(onModeChanged, 15);
                    composer.updateRememberedValue(onClick);
                }
                chargesClick = ModifierHelpers.clickable(modifier, false, null, (NullaryCallback) onClick, 15);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1525675497);
                composer.endGroup(false);
                // A disabled chip gets the bare modifier, so no click handler is attached.
                chargesClick = modifier;
            }
            // Chip order: clip and background, then the click handler, then 14 by 8 padding.
            LayoutSpec chargesModifier = ModifierHelpers.paddingSymmetric(chargesBackground.then(chargesClick), 14.0F, 8.0F);
            PositionAlignment topStart = TransitionConstants.topStart;
            BoxPolicy chargesBoxPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            LayoutSpec materialized1 = ModifierMaterializer.materialize(composer, chargesModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, chargesBoxPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap1);
            ComposeHelpers.updateKeyHashAndInit(keyHash1, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized1);
            RowPolicy chargesRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentLocalMap();
            LayoutSpec materialized2 = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, chargesRowPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap2);
            ComposeHelpers.updateKeyHashAndInit(keyHash2, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized2);
            StateRef chargeIcon = new StateRef(ChargeIcons.chargeIcon());
            LayoutSpec chargeIconModifier = SizeModifiers.size(modifier, 16.0F);
            long chargeIconTint;
            // Unselected chips use onSurface, at 40% alpha when disabled.
            if (chargesSelected != 0) {
                chargeIconTint = Colors.WHITE;
            } else {
                long textColor = colors.onSurface;
                // Trace: unselected and enabled gives onSurface. Unselected and disabled gives
                // onSurface at 40% alpha. Selected gives white, even when disabled, because
                // selection is tested first.
                chargeIconTint = chargesEnabled ? textColor : Colors.withAlpha(textColor, 0.4F, 0.0F, 0.0F, 0.0F, 14);
            }
            IconComposables.Icon(432, 0, chargeIconTint, composer, chargeIcon, chargeIconModifier, null);
            String chargesLabel = ComposeHelpers.spacerThenString(modifier, 6.0F, composer, R.string.map_mode_charges, composer);
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL;
            TextStyleSpec chargesStyle = ((TextStyles) composer.consume(typographyLocal)).labelMedium;
            // The selected label is semi-bold, and the other is normal weight.
            FontWeightValue chargesWeight = chargesSelected != 0 ? FontWeightValue.SEMI_BOLD : FontWeightValue.NORMAL;
            long chargesTextColor;
            if (chargesSelected != 0) {
                chargesTextColor = Colors.WHITE;
            } else {
                chargesTextColor = colors.onSurface;
                if (!chargesEnabled) {
                    chargesTextColor = Colors.withAlpha(chargesTextColor, 0.4F, 0.0F, 0.0F, 0.0F, 14);
                }
            }
            ContentBlock.Text(chargesLabel, null, chargesTextColor, null, 0L, chargesWeight, 0L, null, 0L, 0, false, 0, 0, chargesStyle, composer, 0, 0, 131002);
            // Closes the charges content row and the charges box.
            composer.endGroup(true);
            composer.endGroup(true);
            // 4-size dot between the chips in onSurface at 30% alpha.
            Boxes.Box(EffectsAndFormats.background(ComposeUtil.clip(SizeModifiers.size(ModifierHelpers.paddingSymmetricDefault(modifier, 2.0F, 0.0F, 2), 4.0F), Shapes.circle), Colors.withAlpha(colors.onSurface, 0.3F, 0.0F, 0.0F, 0.0F, 14),
                    rectangle), composer, 0);
            int drivesSelected;
            if (activeMode == MapMode.DRIVES) {
                drivesSelected = 1;
            } else {
                drivesSelected = 0;
            }
            LayoutSpec drivesBackground = EffectsAndFormats.background(ComposeUtil.clip(modifier, Shapes.rounded(12.0F)), drivesSelected != 0 ? accent : Colors.TRANSPARENT, rectangle);
            LayoutSpec drivesClick;
            if (drivesEnabled) {
                composer.startReplaceGroup(-49485812);
                int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object onClick = composer.rememberedValue();
                if (callbackChanged != 0 || onClick == empty) {
                    onClick = new ClickLambda(onModeChanged, 16);
                    composer.updateRememberedValue(onClick);
                }
                drivesClick = ModifierHelpers.clickable(modifier, false, null, (NullaryCallback) onClick, 15);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1525613577);
                composer.endGroup(false);
                drivesClick = modifier;
            }
            LayoutSpec drivesModifier = ModifierHelpers.paddingSymmetric(drivesBackground.then(drivesClick), 14.0F, 8.0F);
            BoxPolicy drivesBoxPolicy = Boxes.boxMeasurePolicy(topStart, false);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap3 = composer.currentLocalMap();
            LayoutSpec materialized3 = ModifierMaterializer.materialize(composer, drivesModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, drivesBoxPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap3);
            ComposeHelpers.updateKeyHashAndInit(keyHash3, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized3);
            RowPolicy drivesRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap4 = composer.currentLocalMap();
            LayoutSpec materialized4 = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, drivesRowPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap4);
            ComposeHelpers.updateKeyHashAndInit(keyHash4, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized4);
            StateRef driveIcon = DriveIcons.driveIcon();
            LayoutSpec driveIconModifier = SizeModifiers.size(modifier, 16.0F);
            long driveIconTint;
            if (drivesSelected != 0) {
                driveIconTint = Colors.WHITE;
            } else {
                driveIconTint = colors.onSurface;
                if (!drivesEnabled) {
                    driveIconTint = Colors.withAlpha(driveIconTint, 0.4F, 0.0F, 0.0F, 0.0F, 14);
                }
            }
            IconComposables.Icon(432, 0, driveIconTint, composer, driveIcon, driveIconModifier, null);
            String drivesLabel = ComposeHelpers.spacerThenString(modifier, 6.0F, composer, R.string.map_mode_drives, composer);
            TextStyleSpec drivesStyle = ((TextStyles) composer.consume(typographyLocal)).labelMedium;
            FontWeightValue drivesWeight = drivesSelected != 0 ? FontWeightValue.SEMI_BOLD : FontWeightValue.NORMAL;
            long drivesTextColor;
            if (drivesSelected != 0) {
                drivesTextColor = Colors.WHITE;
            } else {
                drivesTextColor = colors.onSurface;
                if (!drivesEnabled) {
                    drivesTextColor = Colors.withAlpha(drivesTextColor, 0.4F, 0.0F, 0.0F, 0.0F, 14);
                }
            }
            ContentBlock.Text(drivesLabel, null, drivesTextColor, null, 0L, drivesWeight, 0L, null, 0L, 0, false, 0, 0, drivesStyle, composer, 0, 0, 131002);
            // Closes the drives row, the drives box and the outer toggle row.
            FormatHelpers.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleRestart(activeMode, onModeChanged, chargesEnabled, drivesEnabled, colors, changed);
        }
    }

    /**
     * Region card with the region name, the drive count with its plural label, and three stat
     * items.
     */
    public static final void RegionRecordCard(RegionRecord regionRecord, CarColors colors, Units units, UiComposer composer, int changed) {
        composer.startRestartGroup(-1047812645);
        int dirty = changed | (composer.changed(regionRecord) ? 4 : 2) | (composer.changed(colors) ? 32 : 16) | (composer.changed(units) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bits of the three slots, and 146 is 0x92.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            RoundedShape cardShape = Shapes.rounded(16.0F);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Radius 16, with a shadow of elevation 2 in onSurface at 8% alpha, then the clip and
            // the surface fill.
            LayoutSpec cardModifier = EffectsAndFormats.background(ComposeUtil.clip(ShadowModifiers.shadow(SizeModifiers.fillMaxWidth(modifier, 1.0F), 2.0F, cardShape, Colors.withAlpha(colors.onSurface, 0.08F, 0.0F, 0.0F, 0.0F, 14), 12), cardShape),
                    colors.surface, ModifierHelpers.rectangleShape);
            BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(TransitionConstants.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutSpec materialized = ModifierMaterializer.materialize(composer, cardModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = UiNodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInitializer initializer = UiNodeSetters.initialize;
            NodeUpdater.initialize(composer, initializer);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, materialized);
            LayoutSpec columnModifier = ModifierHelpers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment startAlignment = TransitionConstants.start;
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, startAlignment, composer, 0);
            int keyHash1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            LayoutSpec materialized1 = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap1);
            ComposeHelpers.updateKeyHashAndInit(keyHash1, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized1);
            LayoutSpec headerModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            VerticalAlignment centerVertically = TransitionConstants.centerVertically;
            HorizontalArrangement start = Arrangements.start;
            RowPolicy headerPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentLocalMap();
            LayoutSpec materialized2 = ModifierMaterializer.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, headerPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap2);
            ComposeHelpers.updateKeyHashAndInit(keyHash2, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized2);
            LayoutSpec nameModifier = WeightModifiers.weight(1.0F);
            ColumnPolicy namePolicy = ColumnPolicies.columnMeasurePolicy(top, startAlignment, composer, 0);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap3 = composer.currentLocalMap();
            LayoutSpec materialized3 = ModifierMaterializer.materialize(composer, nameModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, namePolicy);
            NodeUpdater.set(composer, setLocalMap, localMap3);
            ComposeHelpers.updateKeyHashAndInit(keyHash3, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized3);
            String regionName = regionRecord.getRegionName();
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL;
            TextStyleSpec titleMedium = ((TextStyles) composer.consume(typographyLocal)).titleMedium;
            FontWeightValue semiBold = FontWeightValue.SEMI_BOLD;
            ContentBlock.Text(regionName, null, colors.onSurface, null, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 1572864, 0, 131002);
            composer.endGroup(true);
            RowPolicy countPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap4 = composer.currentLocalMap();
            LayoutSpec materialized4 = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, countPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap4);
            ComposeHelpers.updateKeyHashAndInit(keyHash4, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized4);
            // Same digit grouping as the country card, using the default locale.
            String s = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(regionRecord.getDriveCount())}, 1));
            TextStyleSpec countStyle = ((TextStyles) composer.consume(typographyLocal)).titleMedium;
            FontWeightValue bold = FontWeightValue.BOLD;
            ContentBlock.Text(s, null, colors.accent, null, 0L, bold, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 1572864, 0, 131002);
            // A 4-wide spacer separates the count from its plural label.
            Spacers.Spacer(composer, SizeModifiers.width(modifier, 4.0F));
            int driveCount = regionRecord.getDriveCount();
            String quantityString = ((Resources) composer.consume(AndroidCompositionLocals_androidKt.c)).getQuantityString(R.plurals.drives_count, driveCount);
            TextStyleSpec labelSmall = ((TextStyles) composer.consume(typographyLocal)).labelSmall;
            ContentBlock.Text(quantityString, null, colors.secondaryText, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, composer, 0, 0, 131066);
            // Closes the count row and then the header row. The name column was closed earlier.
            composer.endGroup(true);
            composer.endGroup(true);
            Spacers.Spacer(composer, SizeModifiers.height(modifier, 12.0F));
            LayoutSpec statsModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            RowPolicy statsPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment(1)), TransitionConstants.top, composer, 6);
            int keyHash5 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap5 = composer.currentLocalMap();
            LayoutSpec materialized5 = ModifierMaterializer.materialize(composer, statsModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, statsPolicy);
            NodeUpdater.set(composer, setLocalMap, localMap5);
            ComposeHelpers.updateKeyHashAndInit(keyHash5, composer, setKeyHash, composer, initializer);
            NodeUpdater.set(composer, setModifier, materialized5);
            StateRef distanceIcon = RouteIcons.distanceIcon();
            String distanceText = UnitFormatter.INSTANCE.formatDistance(regionRecord.getTotalDistanceKm(), units, 0);
            LayoutSpec statWeight = WeightModifiers.weight(1.0F);
            // Here colors is slot 1 (bits 4-6). Shifting left by 3 moves it to StatItem's slot 2
            // (bits 7-9).
            int colorBits = dirty << 3 & 0x380;
            ComposeUtil.StatItem(distanceIcon, distanceText, colors, statWeight, composer, colorBits);
            // Same kWh to MWh switch as CountryRecordCard: a total above 999.0 is divided by 1000
            // and shown with one decimal.
            ComposeUtil.StatItem(SharedSupport.energyIcon(),
                    regionRecord.getTotalChargeEnergyKwh() > 999.0
                    ? String.format("%.1f MWh",
                    Arrays.copyOf(new Object[]{Double.valueOf(regionRecord.getTotalChargeEnergyKwh() / 1000.0)}, 1))
                    : String.format("%.0f kWh",
                    Arrays.copyOf(new Object[]{Double.valueOf(regionRecord.getTotalChargeEnergyKwh())}, 1)), colors, WeightModifiers.weight(1.0F),
                    composer, colorBits);
            ComposeUtil.StatItem(ChargeIcons.chargeIcon(),
                    StringLookup.pluralString(R.plurals.charges_count, regionRecord.getChargeCount(), new Object[]{regionRecord.getChargeCount()}, composer),
                    colors, WeightModifiers.weight(1.0F), composer, colorBits);
            // Closes the stats row, the column and the card box.
            FormatHelpers.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RegionCardRestart(regionRecord, colors, units, changed, 23);
        }
    }

    /**
     * Lazy column for one country's details, built from a single remembered content block.
     */
    public static final void CountryDetailsSheet(CountryRecord country, List drives, List charges, List cars, List stats, List timelineEntries, ItemKeyState expandedItemKey, MapMode chargeDriveMode, ChargeTypeFilter activeProtocol, List carTypes, Integer num, UnaryCallback onExpandToggle, UnaryCallback onDetailsClick, UnaryCallback onYearClick, CarColors colors, Units units, UiComposer composer, int changed) {
        composer.startRestartGroup(1547488677);
        // The change word is built in three steps, dirtyHead, then dirtyStats, then dirty. Only
        // the final dirty is used.
        int dirtyHead = changed | (composer.changed(country) ? 4 : 2) | (composer.changedInstance(drives) ? 32 : 16) | (composer.changedInstance(charges) ? 256 : 128)
                | (composer.changedInstance(cars) ? 2048 : 1024);
        int dirtyStats = dirtyHead | (composer.changedInstance(stats) ? 16384 : 8192);
        int dirty = dirtyStats | (composer.changedInstance(timelineEntries) ? 131072 : 65536) | (composer.changedInstance(expandedItemKey) ? 1048576 : 524288)
                | (composer.changedInt(chargeDriveMode.ordinal()) ? 8388608 : 4194304) | (composer.changedInt(activeProtocol.ordinal()) ? 67108864 : 33554432)
                | (composer.changedInstance(carTypes) ? 536870912 : 268435456);
        // dirty1 continues with num through units in slots 0 to 5.
        int dirty1 = (composer.changed(num) ? 4 : 2) | (composer.changedInstance(onExpandToggle) ? 32 : 16) | (composer.changedInstance(onDetailsClick) ? 256 : 128) | (composer.changedInstance(onYearClick) ? 2048 : 1024)
                | (composer.changed(colors) ? 16384 : 8192) | (composer.changed(units) ? 131072 : 65536);
        // dirty1 is tested with the six-slot mask 0x12493 against 74898.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x12493 & dirty1) != 74898)) {
            // The list is padded 16 on every side, and its items are spaced 12 apart.
            PaddingValuesSpec contentPadding = new PaddingValuesSpec(16.0F, 16.0F, 16.0F, 16.0F);
            SpacedArrangement arrangement = new SpacedArrangement(12.0F, true, new ArrangementAlignment(1));
            // The list content is rebuilt when any of these slots reads changed: country (4), num
            // (4), colors (16384), units (131072), onYearClick (2048), onExpandToggle (32),
            // onDetailsClick (256), chargeDriveMode (8388608) or activeProtocol (67108864). It is
            // also rebuilt when any list argument or expandedItemKey changes instance. Single |
            // keeps every changedInstance call running on each pass.
            boolean contentChanged = (dirty & 0xe) == 4 | (0xe000 & dirty1) == 16384 | (0x70000 & dirty1) == 131072 | composer.changedInstance(carTypes)
                    | (dirty1 & 0xe) == 4 | (dirty1 & 0x1c00) == 2048 | composer.changedInstance(stats) | composer.changedInstance(timelineEntries) | composer.changedInstance(charges) | composer.changedInstance(cars)
                    | composer.changedInstance(expandedItemKey) | (dirty & 0x1c00000) == 8388608 | (dirty & 0xe000000) == 67108864 | (dirty1 & 0x70) == 32
                    | (dirty1 & 0x380) == 256 | composer.changedInstance(drives);
            Object content = composer.rememberedValue();
            if (contentChanged || content == ComposerDefaults.EMPTY) {
                // The content block captures all sixteen arguments, so the list items read them
                // from this instance until it is rebuilt.
                CountryListContent listContent = new CountryListContent(country, carTypes, stats, timelineEntries, drives, colors, units, num, onYearClick, charges, cars, expandedItemKey, chargeDriveMode, activeProtocol,
                        onExpandToggle, onDetailsClick);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            ListComposables.LazyColumn(null, null, contentPadding, arrangement, null, null, false, null, (UnaryCallback) content, composer, 24960, 491);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CountrySheetRestart(country, drives, charges, cars, stats, timelineEntries, expandedItemKey, chargeDriveMode, activeProtocol, carTypes, num, onExpandToggle, onDetailsClick, onYearClick, colors, units,
                    changed);
        }
    }

    /**
     * Year-filter screen: resolves a YearViewModel, picks a palette from exteriorColor, remembers
     * a loader and a scoped launcher, and shows a scaffold with a top bar and content.
     */
    public static final void YearFilterSection(int carId, String selectedMode, String carName, YearFilter availableYears, String exteriorColor, NullaryCallback onClearYear, YearViewModel viewModel, UiComposer composer, int changed) {
        composer.startRestartGroup(-752142440);
        // 0x80000 marks the viewModel slot 6 as unchanged without a check, as in
        // ViewModelBackedScreen.
        int dirty = changed | (composer.changedInt(carId) ? 4 : 2) | (composer.changed(selectedMode) ? 32 : 16) | (composer.changed(carName) ? 256 : 128) | (composer.changed(availableYears) ? 2048 : 1024)
                | (composer.changed(exteriorColor) ? 16384 : 8192) | (composer.changedInstance(onClearYear) ? 131072 : 65536) | 0x80000;
        YearViewModel viewModelValue;
        // 0x92493 covers bit 0 and the low bits of slots 0 to 6, and 599186 is 0x92492.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.startDefaults();
            int dirtyResolved;
            YearViewModel resolved;
            // The viewModel argument is used only when bit 0 is set and defaults are still valid.
            // Otherwise the owner's store supplies the model.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing bits 19-21 drops the viewModel slot, whose fixed bits do not describe
                // the resolved instance.
                dirtyResolved = dirty & ~0x380000;
                resolved = viewModel;
            } else {
                StoreOwner owner = OwnerLocals.current(composer);
                if (owner == null) {
                    ErrorThrower.failState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = SharedSupport.creationExtras(owner, composer);
                ExtrasBundle extras = owner instanceof ExtrasProvider ? ((ExtrasProvider) owner).defaultExtras() : EmptyExtras.INSTANCE;
                resolved = (YearViewModel) ViewModelResolver.resolve(ClassRefs.of(YearViewModel.class), owner, factory, extras, composer);
                dirtyResolved = dirty & ~0x380000;
            }
            composer.endDefaults();
            State uiState = StateHelpers.collectAsState(resolved.state, composer);
            boolean darkTheme = ThemeSupport.isDarkTheme(composer);
            // Colors are recomputed when exteriorColor's slot 4 reads changed (16384 = 2 << 13) or
            // the dark-theme flag changes.
            boolean colorsChanged = (0xe000 & dirtyResolved) == 16384 | composer.changedBoolean(darkTheme);
            Object rememberedColors = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            if (colorsChanged || rememberedColors == empty) {
                rememberedColors = CarColorPalettes.forExteriorColor(exteriorColor, darkTheme);
                composer.updateRememberedValue(rememberedColors);
            }
            CarColors colors = (CarColors) rememberedColors;
            Object rememberedMenu = composer.rememberedValue();
            if (rememberedMenu == empty) {
                rememberedMenu = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenu);
            }
            MutableState menuState = (MutableState) rememberedMenu;
            // carId is boxed so changed can compare it as an object below.
            Integer carIdValue = carId;
            // The loader is rebuilt when the view model instance changes, or when the carId (4),
            // selectedMode (32) or availableYears (2048) slot reads changed.
            boolean loaderChanged = composer.changedInstance(resolved) | (dirtyResolved & 0xe) == 4 | (dirtyResolved & 0x70) == 32 | (dirtyResolved & 0x1c00) == 2048;
            Object rememberedLoader = composer.rememberedValue();
            Object loader;
            if (!loaderChanged && rememberedLoader != empty) {
                loader = rememberedLoader;
            } else {
                // YearLoader captures carId, the model, availableYears and selectedMode.
                loader = new YearLoader(carId, null, resolved, availableYears, selectedMode);
                composer.updateRememberedValue(loader);
            }
            viewModelValue = resolved;
            BinaryCallback loadBlock = (BinaryCallback) loader;
            CompositionScopeRef parentContext = composer.parentContext;
            // The launcher instead compares carId, selectedMode and availableYears by value and
            // ignores the view model. It wraps whichever loader is current when it is rebuilt.
            boolean launcherChanged = composer.changed(carIdValue) | composer.changed(selectedMode) | composer.changed(availableYears);
            Object rememberedLauncher = composer.rememberedValue();
            if (launcherChanged || rememberedLauncher == empty) {
                rememberedLauncher = new ScopedLauncher(parentContext, loadBlock);
                composer.updateRememberedValue(rememberedLauncher);
            }
            ScopedLauncher launcher = (ScopedLauncher) rememberedLauncher;
            // The top bar lambda gets carName, onClearYear, the model and menuState. The content
            // lambda gets the palette, the model and uiState.
            ScaffoldComposables.ScreenScaffold(null, ComposeUtil.composableLambda(1689475932, new RecordCardLambda(carName, onClearYear, viewModelValue, menuState, 14), composer), null, null, null, 0, 0L, 0L, null,
                    ComposeUtil.composableLambda(1256638311, new YearContentLambda(colors, viewModelValue, uiState, 2), composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
            viewModelValue = viewModel;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new YearSectionRestart(carId, selectedMode, carName, availableYears, exteriorColor, onClearYear, viewModelValue, changed, 1);
        }
    }

    /**
     * Horizontal lazy list of cars spaced 8 apart, whose content block is rebuilt from cars, num,
     * the click callback and colours.
     */
    public static final void CarPicker(List cars, Integer num, UnaryCallback onCarDetailsClick, CarColors colors, UiComposer composer, int changed) {
        composer.startRestartGroup(-1917381862);
        int dirty = changed | (composer.changedInstance(cars) ? 4 : 2) | (composer.changed(num) ? 32 : 16) | (composer.changedInstance(onCarDetailsClick) ? 256 : 128) | (composer.changed(colors) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            SpacedArrangement arrangement = new SpacedArrangement(8.0F, true, new ArrangementAlignment(1));
            // Rebuilt when num, onCarDetailsClick or colors reads changed, or when cars changes
            // instance.
            boolean contentChanged = (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | composer.changedInstance(cars);
            Object content = composer.rememberedValue();
            if (contentChanged || content == ComposerDefaults.EMPTY) {
                CarListContent listContent = new CarListContent(cars, num, onCarDetailsClick, colors, 10);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            ListComposables.LazyRow(null, null, null, arrangement, null, null, false, null, (UnaryCallback) content, composer, 24576, 495);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // RecordCardLambda is also used for CountryRecordCard's restart, with 15 there and 16
            // here.
            scope.updateBlock = new RecordCardLambda(cars, num, onCarDetailsClick, colors, changed, 16);
        }
    }

    /**
     * Children are pushed from last to first. getTopChild pops from the end, so popping yields
     * them in their original order. Nothing is added if the vector's size exceeds its backing
     * array.
     */
    public static final void forEachChildNode(NodeVector target, ModifierNodeBase node) {
        NodeVector children = getNodeCoordinator(node).childrenVector();
        int i = children.size - 1;
        Object[] content = children.content;
        if (i < content.length) {
            for (; i >= 0; i--) {
                // Only each child's head node is pushed, not the rest of its chain.
                target.add(((UiLayoutNode) content[i]).nodeChain.head);
            }
        }
    }

    /**
     * Returns Integer.MIN_VALUE when neither this delegate's measure result nor its child provides
     * the line. A line present in the result but mapped to null also ends at MIN_VALUE.
     */
    public static final int getAlignmentLine(MeasureDelegate delegate, AlignmentLineRef line) {
        MeasureDelegate child = delegate.child();
        if (child == null) {
            StateChecks.failState("Child of " + delegate + " cannot be null when calculating alignment line");
        }
        // A line already recorded in this delegate's result is returned as is, without re-placing.
        if (delegate.measureResult().alignmentLines().containsKey(line)) {
            Integer num = (Integer) delegate.measureResult().alignmentLines().get(line);
            if (num != null) {
                return num;
            }
        } else {
            // The child's position is relative to the child, so the delegate is re-placed with
            // both flags set, and the child's offset is added. A horizontal line at 12 in a child
            // placed at y 30 returns 42.
            int position = child.get(line);
            if (position != Integer.MIN_VALUE) {
                // The flags are set just before replace() and cleared just after it, so they are
                // true only while that call runs.
                child.isShallowPlacing = true;
                delegate.isPlacingForAlignment = true;
                delegate.replace();
                child.isShallowPlacing = false;
                delegate.isPlacingForAlignment = false;
                // horizontal lines use the y offset (low word), vertical ones the x offset (high word)
                return position + (int) (line instanceof HorizontalLineRef ? child.position() & 0xffffffffL : child.position() >> 32);
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * localToRoot(0L) gives the node's origin in root coordinates as packed floats, x high and y
     * low. Each is rounded, so 10.5 and 3.4 become left 11 and top 3. The view keeps its measured
     * size.
     */
    public static final void placeChild(HostedView view, UiLayoutNode layoutNode) {
        long rootOffset = layoutNode.nodeChain.outerCoordinator.localToRoot(0L);
        int left = Math.round(Float.intBitsToFloat((int) (rootOffset >> 32)));
        int top = Math.round(Float.intBitsToFloat((int) (rootOffset & 4294967295L)));
        // Right is left plus measured width, and bottom is top plus measured height. For example,
        // width 100 at left 11 gives right 111.
        view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
    }

    /**
     * Removes and returns the last entry. A null or empty vector gives null.
     */
    public static final ModifierNodeBase getTopChild(NodeVector vector) {
        if (vector != null) {
            int size = vector.size;
            if (size != 0) {
                size--;
                return (ModifierNodeBase) vector.removeAt(size);
            }
        }
        return null;
    }

    /**
     * Looks only at nodes whose kindSet has bit 2. A matching node is returned directly. Otherwise
     * its delegate chain is walked, descending into delegating nodes that carry bit 2 and moving
     * to current.child past any others. The first LayoutModifierRef found is returned, or null
     * when there is none.
     */
    public static final LayoutModifierRef findNearestMatchingNode(ModifierNodeBase node) {
        // Bit 2 of kindSet acts as the filter. A node without it returns null even if one of its
        // delegates would match.
        if (!((node.kindSet & 2) != 0)) {
            return null;
        }
        if (node instanceof LayoutModifierRef) {
            return (LayoutModifierRef) node;
        }
        if (!(node instanceof DelegatingNodeRef)) {
            return null;
        }
        ModifierNodeBase current = ((DelegatingNodeRef) node).delegate;
        while (current != null) {
            if (current instanceof LayoutModifierRef) {
                return (LayoutModifierRef) current;
            }
            if ((current instanceof DelegatingNodeRef) && (current.kindSet & 2) != 0) {
                current = ((DelegatingNodeRef) current).delegate;
            } else {
                current = current.child;
            }
        }
        return null;
    }

    /**
     * SettingsContent: the country sheet under the argument types SettingsContent keeps, passed on to
     * CountryDetailsSheet in the default palette.
     */
    public static final void countryContent(CountryRecord country, List drives, List charges, List cars, List stats, List timelineEntries,
            DriveFilter expanded, CarFilter mode, StatsBlock protocol, List carTypes, Integer num, ComposeFunction1 onExpandToggle,
            ComposeFunction1 onDetailsClick, ComposeFunction1 onYearClick, DrawingSpec spec, Units units, androidx.compose.runtime.Composer composer,
            int changed) {
        // Nulls map to fallbacks: a null expanded gives a null key, and a null mode or protocol
        // picks ordinal 0. Modes map by ordinal into MapMode and ChargeTypeFilter, so an ordinal
        // past their length throws ArrayIndexOutOfBoundsException. The palette is always
        // CarColorPalettes.DEFAULT. Each call creates new method references and a new
        // ItemKeyState, which the sheet's instance checks see as changed.
        CountryDetailsSheet(country, drives, charges, cars, stats, timelineEntries, new ItemKeyState(expanded == null ? null : expanded.key),
                MapMode.values()[mode == null ? 0 : mode.ordinal()], ChargeTypeFilter.values()[protocol == null ? 0 : protocol.ordinal()], carTypes,
                num, onExpandToggle::invoke, onDetailsClick::invoke, onYearClick::invoke, CarColorPalettes.DEFAULT, units, UiComposer.of(composer),
                changed);
    }

    /**
     * The text field ForwardingAction re-runs, foundation's BasicTextField over a TextFieldValue whose
     * readOnly argument R8 dropped (always false): value, onValueChange, modifier, enabled, textStyle, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush,
     * decorationBox. Only the force bit of changed is passed on, as the real function counts one more parameter.
     */
    public static final void render(androidx.compose.ui.text.input.TextFieldValue value, kotlin.jvm.functions.Function1 onValueChange,
            androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.text.TextStyle textStyle,
            androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, androidx.compose.ui.text.input.VisualTransformation visualTransformation,
            kotlin.jvm.functions.Function1 onTextLayout, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.ui.graphics.Brush cursorBrush, kotlin.jvm.functions.Function3 decorationBox, androidx.compose.runtime.Composer composer,
            int changed) {
        // readOnly is passed as false. A UiComposer is unwrapped to its real composer, and any
        // other composer is passed as is. The two trailing zeros leave the further change and
        // default words at 0.
        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, false, textStyle, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox,
                composer instanceof UiComposer ? ((UiComposer) composer).real : composer, changed & 1, 0, 0);
    }

    public abstract void onFailure(Throwable th);

    public abstract void handleMessage(IncomingMessage message);
}
