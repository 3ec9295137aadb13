/*
 * Implements c71 with a single b method that picks one of many bodies by $r8$classId and casts the
 * two captured objects f$0 and f$1 to the types that body needs. Most bodies emit Compose UI
 * through the Composer: a software-update card, battery content, settings support rows, option
 * menus, an error panel and a weather row. The other bodies are plain callbacks: a pager
 * snap-target choice, a charge-filter state update, adding named argument values to a builder, and
 * applying a resolved typeface span. The captured pair is fixed at construction, so each classId
 * must be paired with objects of the types its body casts to, or the cast fails when b runs.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.unit.LayoutDirection;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.ColorScheme;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.fentevel.R;
import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.DeepStats;
import com.fentevel.domain.model.UnitFormatter;
import com.fentevel.widget.CarWidgetConfigActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance stands for exactly one of the bodies in b, chosen once through the constructor; the
 * same class serves many call sites that differ only in classId and the captured pair.
 */
public final class ContentLambda3 implements c71 {

    /**
     * Selects the branch of b that runs; it never changes after construction, so an instance
     * always behaves as the same body.
     */
    public final int $r8$classId;
    /**
     * First captured value; its type depends on $r8$classId, e.g. BatteryDetails for 0, a List for
     * 1, a Map for 11 and a Spannable for 15.
     */
    public final Object f$0;
    /**
     * Second captured value, paired with f$0; e.g. Units for 0, a LayoutDirection for 9, a
     * DrawingSpec for 12, 16 and 17.
     */
    public final Object f$1;

    /**
     * Stores the selector and both captures without checking them; a wrong pairing only shows up
     * as a ClassCastException when b casts them.
     */
    public ContentLambda3(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Card body for case 14: a column holding a header row, a stats row, a divider and a versions
     * row split into newest and oldest columns.
     */
    private final Object renderSoftwareCard(Object scopeArg, Object composerArg, Object changedArg) {
        // The captures give the colours used for icon and text, plus the update statistics that
        // are shown.
        DrawingSpec spec = (DrawingSpec) this.f$0;
        UpdatesStats stats = (UpdatesStats) this.f$1;
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // The first argument is false only when (changed & 0x11) equals 16; e.g. changed = 16 lets
        // the composer skip the whole card and jump to the end of its group.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Modifier modifier = x22.a;
            // The card fills the full width with 16 padding; x22.a stays the base modifier that
            // every child below starts from.
            Modifier cardModifier = o71.k0(gb3.c(modifier, 1.0F), 16.0F);
            Arrangement.Vertical columnArrangement = a20.c;
            Alignment.Horizontal columnAlignment = e5.r;
            y20 columnPolicy = w20.a(columnArrangement, columnAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = uz1.N(composer, cardModifier);
            u60.c.getClass();
            q70 nodeFactory = t60.b;
            // Each layout node here follows the same order: start a reusable node, create it when
            // inserting or reuse the existing one, then set measure policy, composition locals,
            // compound hash and modifier before its children are emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = t60.f;
            ar1.y(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = t60.e;
            ar1.y(composer, setLocalMap, columnLocalMap);
            // The compound key hash is boxed once and passed as the value given to
            // setCompositeHash.
            Integer boxedHash = columnHash;
            Function2 setCompositeHash = t60.g;
            ar1.n(composer, boxedHash, setCompositeHash);
            Function1 applyHash = t60.h;
            ar1.v(composer, applyHash);
            Function2 setModifier = t60.d;
            ar1.y(composer, setModifier, columnModifier);
            Alignment.Vertical headerAlignment = e5.p;
            // Header row: the icon tinted with spec.accentColor, followed by the software_overview
            // title in titleMedium with weight g51.j.
            MeasurePolicy headerPolicy = tw2.a(a20.a, headerAlignment, composer, 48);
            int headerHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, headerPolicy);
            ar1.y(composer, setLocalMap, headerLocalMap);
            re2.s(headerHash, composer, setCompositeHash, composer, applyHash);
            ar1.y(composer, setModifier, headerModifier);
            ImageVector headerIcon = eu1.s();
            be1.a(48, 4, spec.accentColor, composer, headerIcon, null, null);
            String title = re2.j(modifier, 8.0F, composer, R.string.software_overview, composer);
            CompositionLocal localTypography = e14.a;
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
            FontWeight titleWeight = g51.j;
            op3.b(title, null, spec.primaryTextColor, null, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            re2.t(composer, true, modifier, 16.0F, composer);
            Modifier statsRowModifier = gb3.c(modifier, 1.0F);
            Arrangement.Horizontal rowArrangement = a20.e;
            Alignment.Vertical rowAlignment = e5.o;
            // Stats row: total updates and the mean interval, both drawn by nj1.v with the same
            // spec.
            MeasurePolicy statsRowPolicy = tw2.a(rowArrangement, rowAlignment, composer, 6);
            int statsRowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap statsRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier statsRowMaterialized = uz1.N(composer, statsRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, statsRowPolicy);
            ar1.y(composer, setLocalMap, statsRowLocalMap);
            re2.s(statsRowHash, composer, setCompositeHash, composer, applyHash);
            ar1.y(composer, setModifier, statsRowMaterialized);
            String totalLabel = sq1.x(R.string.software_total_updates, composer);
            // The array is allocated before the first stat but filled only for the interval; it
            // carries the single format argument of format_interval_days.
            Object[] formatArgs = new Object[1];
            // The count is shown as a plain decimal string, e.g. a total of 7 becomes "7".
            nj1.v(totalLabel, String.valueOf(stats.totalUpdates), spec, composer, 0);
            String intervalLabel = sq1.x(R.string.software_avg_interval, composer);
            // The mean days value goes through uz1.P before it is formatted into the interval
            // resource string.
            formatArgs[0] = uz1.P(stats.meanDaysBetweenUpdates);
            nj1.v(intervalLabel, sq1.y(R.string.format_interval_days, formatArgs, composer), spec, composer, 0);
            re2.t(composer, true, modifier, 12.0F, composer);
            nr2.b(null, 0.0F, e20.b(spec.secondaryTextColor, 0.3F, 0.0F, 0.0F, 0.0F, 14), composer, 0, 3);
            ir1.d(composer, gb3.d(modifier, 12.0F));
            Modifier versionsRowModifier = gb3.c(modifier, 1.0F);
            // Versions row: the newest column and the oldest column placed by arrangement a20.f_2
            // with the shared row alignment.
            MeasurePolicy versionsRowPolicy = tw2.a(a20.f_2, rowAlignment, composer, 6);
            int versionsRowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap versionsRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier versionsRowMaterialized = uz1.N(composer, versionsRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, versionsRowPolicy);
            ar1.y(composer, setLocalMap, versionsRowLocalMap);
            re2.s(versionsRowHash, composer, setCompositeHash, composer, applyHash);
            ar1.y(composer, setModifier, versionsRowMaterialized);
            // Newest column: a labelSmall caption above the version in bodyMedium with weight
            // g51.h.
            y20 newestPolicy = w20.a(columnArrangement, columnAlignment, composer, 0);
            int newestHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap newestLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier newestModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, newestPolicy);
            ar1.y(composer, setLocalMap, newestLocalMap);
            re2.s(newestHash, composer, setCompositeHash, composer, applyHash);
            ar1.y(composer, setModifier, newestModifier);
            String newestLabel = sq1.x(R.string.software_newest, composer);
            TextStyle newestLabelStyle = ((Typography) composer.consume(localTypography)).getLabelSmall();
            op3.b(newestLabel, null, spec.secondaryTextColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, newestLabelStyle, composer, 0, 0, 131066);
            String newestVersion = stats.newestVersion;
            // A null version prints "--", so the value line is never empty.
            String newestText = newestVersion == null ? "--" : newestVersion;
            TextStyle newestStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
            FontWeight versionWeight = g51.h;
            op3.b(newestText, null, spec.primaryTextColor, null, 0L, versionWeight, 0L, null, 0L, 0, false, 0, 0, newestStyle, composer, 1572864, 0, 131002);
            // Closes the newest column before the oldest one opens, so the two stay siblings
            // inside the versions row.
            composer.endNode();
            // The oldest column differs from the newest one only in its horizontal alignment e5.t
            // and the flags 48.
            y20 oldestPolicy = w20.a(columnArrangement, e5.t, composer, 48);
            int oldestHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap oldestLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier oldestModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, oldestPolicy);
            ar1.y(composer, setLocalMap, oldestLocalMap);
            re2.s(oldestHash, composer, setCompositeHash, composer, applyHash);
            ar1.y(composer, setModifier, oldestModifier);
            String oldestLabel = sq1.x(R.string.software_oldest, composer);
            TextStyle oldestLabelStyle = ((Typography) composer.consume(localTypography)).getLabelSmall();
            op3.b(oldestLabel, null, spec.secondaryTextColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, oldestLabelStyle, composer, 0, 0, 131066);
            String oldestVersion = stats.oldestVersion;
            // Same null rule as the newest version.
            String oldestText = oldestVersion == null ? "--" : oldestVersion;
            TextStyle oldestStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
            op3.b(oldestText, null, spec.primaryTextColor, null, 0L, versionWeight, 0L, null, 0L, 0, false, 0, 0, oldestStyle, composer, 1572864, 0, 131002);
            u71.x(composer, true, true, true);
        } else {
            // Nothing changed, so the card emitted on the last pass stays as it is.
            composer.skipToGroupEnd();
        }
        return p24.a;
    }

    /**
     * Body for case 19: rename and delete buttons for a trip, shown only once the trip is loaded.
     */
    private final Object renderRenameDeleteButtons(Object scopeArg, Object composerArg, Object changedArg) {
        // The captures are the trip view model and the holder of its TripDetailUiState.
        TripDetailViewModel viewModel = (TripDetailViewModel) this.f$0;
        df3 uiState = (i62) this.f$1;
        vw2 scope = (vw2) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // With no trip the else branch opens an empty group under a different key, so the
            // buttons' remembered slots are never matched against the empty branch when the trip
            // appears or disappears.
            if (((TripDetailUiState) uiState.getValue()).trip != null) {
                composer.startReplaceGroup(163024999);
                // The rename reference is rebuilt only when a different view model instance
                // arrives; otherwise the remembered one is reused and the button gets a stable
                // callback.
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object renameAction = composer.rememberedValue();
                Object empty = x60.a;
                if (viewModelChanged || renameAction == empty) {
                    // Bound reference to openRenameDialog on the current view model.
                    e7 reference = new e7(0, viewModel, TripDetailViewModel.class, "openRenameDialog", "openRenameDialog()V", 0, 0, 23);
                    composer.updateRememberedValue(reference);
                    renameAction = reference;
                }
                b14.c((m61) (m71) renameAction, null, false, null, null, zv2.p, composer, 1572864, 62);
                // Same remember rule for the delete reference; the two lookups read consecutive
                // slots, so their order must stay rename then delete.
                boolean viewModelChanged2 = composer.changedInstance(viewModel);
                Object deleteAction = composer.rememberedValue();
                if (viewModelChanged2 || deleteAction == empty) {
                    e7 reference = new e7(0, viewModel, TripDetailViewModel.class, "openDeleteConfirm", "openDeleteConfirm()V", 0, 0, 24);
                    composer.updateRememberedValue(reference);
                    deleteAction = reference;
                }
                b14.c((m61) (m71) deleteAction, null, false, null, null, zv2.q, composer, 1572864, 62);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(163658298);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return p24.a;
    }

    @Override
    public final Object b(Object o, Object o1, Object o2) {
        int classId = this.$r8$classId;
        // Value compared by identity with composer.rememberedValue() to detect a slot that has not
        // been filled yet; every remember check below uses it.
        Object empty = x60.a;
        Modifier modifier = x22.a;
        p24 unit = p24.a;
        Object second = this.f$1;
        Object first = this.f$0;
        // Shared scratch value: the fling mode in case 9, and the fallback font style 0 in case
        // 15.
        int mode = 0;
        switch (classId) {
            case 0:
                {
                    // Battery screen body: a scrolling column inside the scaffold padding with
                    // header, stats and metrics sections.
                    BatteryDetails details = (BatteryDetails) first;
                    Units units = (Units) second;
                    PaddingValues padding = (PaddingValues) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // A null padding fails here with a NullPointerException before anything is
                    // emitted.
                    padding.getClass();
                    // When the caller did not already report padding's state, it is compared now:
                    // 4 if it changed, 2 if it is the same.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    // Skipping needs (changed & 0x13) to equal 18; e.g. unchanged padding (2) plus
                    // 16 with bit 1 clear gives 18, so the body is skipped.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The content is inset by the scaffold padding, wrapped with zv2.H using
                        // zv2.G(composer), then padded by 16.
                        Modifier contentModifier = o71.k0(zv2.H(o71.j0(gb3.c, padding), zv2.G(composer), true), 16.0F);
                        wg spacing = new wg(1);
                        y20 columnPolicy = w20.a(new ah(16.0F, true, spacing), e5.r, composer, 6);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = uz1.N(composer, contentModifier);
                        u60.c.getClass();
                        q70 nodeFactory = t60.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ar1.y(composer, t60.f, columnPolicy);
                        ar1.y(composer, t60.e, localMap);
                        ar1.n(composer, hashCode, t60.g);
                        ar1.v(composer, t60.h);
                        ar1.y(composer, t60.d, materialized);
                        // The three sections are emitted in this order; the stats and metrics
                        // sections also receive the units.
                        BatteryInfoKt.BatteryHeader(details, composer, 0);
                        BatteryInfoKt.BatteryStatsSection(details, units, composer, 0);
                        BatteryInfoKt.BatteryMetricsSection(details, units, composer, 0);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // List body: the items and the selection callback are handed to nr2.d inside
                    // the scaffold padding.
                    List list = (List) first;
                    x61 onSelect = (x61) second;
                    PaddingValues padding = (PaddingValues) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    int stableMarker = CarWidgetConfigActivity.A;
                    padding.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        Modifier listModifier = o71.l0(o71.j0(gb3.c, padding), 16.0F, 8.0F);
                        wg spacing = new wg(1);
                        ah arrangement = new ah(8.0F, true, spacing);
                        // The item content is rebuilt when the list instance or onSelect changes;
                        // using | rather than || makes both comparisons always run.
                        boolean inputsChanged = composer.changedInstance(list) | composer.changed(onSelect);
                        Object content = composer.rememberedValue();
                        if (inputsChanged || content == empty) {
                            content = new et(list, onSelect, 0);
                            composer.updateRememberedValue(content);
                        }
                        // The remembered et content is passed as the item builder, together with
                        // listModifier and the arrangement with 8.
                        nr2.d(listModifier, null, null, arrangement, null, null, false, null, (x61) content, composer, 24576, 494);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Support section of settings: a card, a spacer, a group heading, the
                    // report-issue row, a divider, then the source-code row.
                    m61 onReportIssue = (m61) first;
                    m61 onSourceCode = (m61) second;
                    ColumnScope scope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier dividerModifier = gb3.c(modifier, 1.0F);
                        // Card colours come from c80.n applied to a colour taken from the current
                        // ColorScheme and adjusted by e20.b with 0.4.
                        CardColors cardColors = c80.n(e20.b(o20.r((ColorScheme) composer.consume(o20.a)), 0.4F, 0.0F, 0.0F, 0.0F, 14), composer, 0);
                        e50 cardContent = uz1.a;
                        qh0.f(dividerModifier, null, cardColors, null, cardContent, composer, 196614, 26);
                        eu1.h(24, composer, 6, 0);
                        eu1.d(sq1.x(R.string.settings_group_support, composer), null, composer, 0);
                        String reportTitle = sq1.x(R.string.settings_report_issue, composer);
                        String reportHint = sq1.x(R.string.settings_report_issue_hint, composer);
                        // The report row calls onReportIssue; onSourceCode is wired to the second
                        // row below.
                        eu1.e(0, composer, onReportIssue, ak0.E(), null, reportTitle, reportHint);
                        nr2.b(null, 0.0F, 0L, composer, 0, 7);
                        String sourceTitle = sq1.x(R.string.settings_source_code, composer);
                        String sourceHint = sq1.x(R.string.settings_source_code_hint, composer);
                        ImageVector codeIcon = sw.y;
                        // The code icon is built on first use and cached in the static sw.y, so
                        // later compositions reuse the same ImageVector.
                        if (codeIcon == null) {
                            oe1 builder = new oe1("Filled.Code", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = h44.a;
                            long fillColor = e20.b;
                            de3 fill = new de3(fillColor);
                            // Two closed subpaths mirror each other about x = 12 in the 24 by 24
                            // viewport: the first starts at x 9.4 and the second at 14.6, since 24
                            // - 9.4 = 14.6.
                            aj2 path = new aj2();
                            path.i(9.4F, 16.6F);
                            path.g(4.8F, 12.0F);
                            path.h(4.6F, -4.6F);
                            path.g(8.0F, 6.0F);
                            path.h(-6.0F, 6.0F);
                            path.h(6.0F, 6.0F);
                            path.h(1.4F, -1.4F);
                            path.b();
                            path.i(14.6F, 16.6F);
                            path.h(4.6F, -4.6F);
                            path.h(-4.6F, -4.6F);
                            path.g(16.0F, 6.0F);
                            path.h(6.0F, 6.0F);
                            path.h(-6.0F, 6.0F);
                            path.h(-1.4F, -1.4F);
                            path.b();
                            oe1.a(builder, path.a, 0, fill, 1.0F, 2, 1.0F);
                            codeIcon = builder.b();
                            sw.y = codeIcon;
                        }
                        eu1.e(0, composer, onSourceCode, codeIcon, null, sourceTitle, sourceHint);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Battery tab body: shows BatteryContent only when the state already holds
                    // details.
                    ViewModelBase viewModel = (ViewModelBase) first;
                    df3 uiState = (i62) second;
                    // The scope and the changed flags are only null-checked; this body has no skip
                    // path and runs on every call.
                    Object scope = o;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    scope.getClass();
                    // Without details the else branch emits an empty group under its own key, so
                    // slot positions differ between the two branches.
                    BatteryDetails details = ((BatteryState) uiState.getValue()).details;
                    if (details != null) {
                        composer.startReplaceGroup(51098747);
                        Units units = ((BatteryState) uiState.getValue()).units;
                        // onRefresh is remembered per view model instance, so the same fl callback
                        // is passed on each pass until the view model changes.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onRefresh = composer.rememberedValue();
                        if (viewModelChanged || onRefresh == empty) {
                            onRefresh = new fl(viewModel, 1);
                            composer.updateRememberedValue(onRefresh);
                        }
                        BatteryInfoKt.BatteryContent(details, units, (m61) onRefresh, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(51295752);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            case 4:
                {
                    // Range-filter callback: writes the new range into the view model's state,
                    // then reports the selection.
                    ChargeFilterViewModel viewModel = (ChargeFilterViewModel) first;
                    x61 onChanged = (x61) second;
                    // Here the arguments are data, not composition inputs: the selected value and
                    // the two range bounds.
                    Integer selected = (Integer) o;
                    selected.getClass();
                    int rangeStart = (Integer) o1;
                    int rangeEnd = (Integer) o2;
                    MutableStateFlow stateFlow = viewModel.getFilterFlow();
                    Object value;
                    // Compare-and-set loop: reads the current state, builds a copy carrying
                    // rangeStart and rangeEnd, and retries if another writer changed the flow in
                    // between, so concurrent updates are not lost.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            ChargesUiState.copy$default((ChargesUiState) value, false, false, false, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, rangeStart, rangeEnd, null, null, null, false, 15990783))) {}
                    // onChanged runs only after the state write has succeeded, with the selected
                    // value as passed in.
                    onChanged.invoke(selected);
                    return unit;
                }
            case 5:
                {
                    // Scoped body that fills a reusable ma0 through buildContent and renders it
                    // against target.
                    x61 buildContent = (x61) first;
                    la0 target = (la0) second;
                    ColumnScope scope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // One ma0 is created on first composition and reused on later passes.
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ma0();
                            composer.updateRememberedValue(remembered);
                        }
                        ma0 builder = (ma0) remembered;
                        // Its list a is cleared before buildContent refills it, so entries from
                        // the previous pass do not carry over.
                        builder.a.clear();
                        buildContent.invoke(builder);
                        // The refilled builder then renders against target.
                        builder.a(target, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Top-bar action: a box holding a menu button and the options dropdown for the
                    // charges screen.
                    ChargesViewModel viewModel = (ChargesViewModel) first;
                    i62 menuExpanded = (i62) second;
                    vw2 scope = (vw2) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The box uses alignment e5.f and emits the button and the menu as its
                        // children.
                        c02 boxPolicy = fn.d(e5.f, false);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = uz1.N(composer, modifier);
                        u60.c.getClass();
                        q70 nodeFactory = t60.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ar1.y(composer, t60.f, boxPolicy);
                        ar1.y(composer, t60.e, localMap);
                        ar1.n(composer, hashCode, t60.g);
                        ar1.v(composer, t60.h);
                        ar1.y(composer, t60.d, materialized);
                        // Open and dismiss actions are remembered once with no key, so they keep
                        // the menuExpanded holder seen at first composition.
                        Object openAction = composer.rememberedValue();
                        if (openAction == empty) {
                            openAction = new ic0(menuExpanded, 0);
                            composer.updateRememberedValue(openAction);
                        }
                        m61 onOpen = (m61) openAction;
                        e50 menuIcon = o71.g;
                        // The button shows the o71.g content and calls onOpen.
                        b14.c(onOpen, null, false, null, null, menuIcon, composer, 1572870, 62);
                        // The menu's visibility is read from the same holder that the open and
                        // dismiss actions act on.
                        boolean expanded = (Boolean) menuExpanded.getValue();
                        Object dismissAction = composer.rememberedValue();
                        if (dismissAction == empty) {
                            dismissAction = new ic0(menuExpanded, 1);
                            composer.updateRememberedValue(dismissAction);
                        }
                        m61 onDismiss = (m61) dismissAction;
                        // The selection handler captures both the view model and menuExpanded and
                        // is rebuilt only when the view model instance changes.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object selectAction = composer.rememberedValue();
                        if (viewModelChanged || selectAction == empty) {
                            selectAction = new n(11, viewModel, menuExpanded);
                            composer.updateRememberedValue(selectAction);
                        }
                        VwHelpers.OptionsMenu(expanded, onDismiss, (x61) selectAction, composer, 48);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Charge screen action button wired to the ad view model.
                    AdViewModel viewModel = (AdViewModel) first;
                    df3 uiState = (i62) second;
                    vw2 scope = (vw2) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The click handler is remembered per view model instance.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object onClick = composer.rememberedValue();
                        if (viewModelChanged || onClick == empty) {
                            onClick = new sc0(viewModel, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        // The boolean passed is true only when chargeDetail is non-null and
                        // isLoading is false; e.g. a reload with details on screen makes it false.
                        nl1.z((m61) onClick, null, ((ChargeUiState) uiState.getValue()).chargeDetail != null && !((ChargeUiState) uiState.getValue()).isLoading, null, null,
                                null, mj1.e, composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    // Error panel: a centered column with the car-unavailable title, the message
                    // and a retry button.
                    String message = (String) first;
                    m61 onRetry = (m61) second;
                    ColumnScope scope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : mode != 0, changed & 1)) {
                        // Full width with 16 padding, children centered horizontally by e5.s.
                        Modifier contentModifier = o71.k0(gb3.c(modifier, 1.0F), 16.0F);
                        Alignment.Horizontal centerAlignment = e5.s;
                        wg spacing = new wg(1);
                        y20 columnPolicy = w20.a(new ah(8.0F, true, spacing), centerAlignment, composer, 54);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = uz1.N(composer, contentModifier);
                        u60.c.getClass();
                        q70 nodeFactory = t60.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ar1.y(composer, t60.f, columnPolicy);
                        ar1.y(composer, t60.e, localMap);
                        ar1.n(composer, hashCode, t60.g);
                        ar1.v(composer, t60.h);
                        ar1.y(composer, t60.d, materialized);
                        String title = sq1.x(R.string.dashboard_car_unavailable, composer);
                        CompositionLocal localTypography = e14.a;
                        TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
                        // The title uses the fixed colour h20.c, while the message takes its
                        // colour from the current ColorScheme.
                        op3.b(title, null, h20.c, null, 0L, null, 0L, new lm3(3), 0L, 0, false, 0, 0, titleStyle, composer, 384, 0, 130042);
                        TextStyle messageStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
                        op3.b(message, null, o20.s((ColorScheme) composer.consume(o20.a)), null, 0L, null, 0L, new lm3(3), 0L, 0, false, 0, 0, messageStyle, composer,
                                0, 0, 130042);
                        // The retry button calls onRetry and shows the fixed content nl1.w.
                        nl1.c(onRetry, null, false, null, null, null, null, null, nl1.w, composer, 805306368, 510);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    // Pager snapping: picks lowerTarget or upperTarget from the fling velocity,
                    // the current page offset and the direction.
                    SnappingPager pagerState = SnappingPager.of(first);
                    LayoutDirection layoutDirection = (LayoutDirection) second;
                    float velocity = (Float) o;
                    float lowerTarget = (Float) o1;
                    float upperTarget = (Float) o2;
                    // bq1.t sets the initial direction from the pager and velocity; the check
                    // below may invert it.
                    boolean forward = bq1.t(pagerState, velocity);
                    // Only vertical pagers or left-to-right layouts keep the flag as computed; a
                    // horizontal pager in a right-to-left layout gets it inverted.
                    if (pagerState.n().e != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                        if (!forward) {
                            forward = true;
                        } else {
                            forward = false;
                        }
                    }
                    int pageSize = pagerState.n().b;
                    float pageOffset;
                    // A zero page size would divide by zero, so the offset is forced to 0 in that
                    // case.
                    if (pageSize == 0) {
                        pageOffset = 0.0F;
                    } else {
                        pageOffset = bq1.g(pagerState) / pageSize;
                    }
                    // Fractional part of the page offset, keeping its sign; e.g. 2.3 gives 0.3 and
                    // -1.7 gives -0.7.
                    float fraction = pageOffset - (int) pageOffset;
                    in0 density = pagerState.q;
                    // 0: velocity below the fling threshold, 1: positive fling, 2: negative fling
                    if (!(Math.abs(velocity) < density.B(400.0F))) {
                        if (velocity > 0.0F) {
                            mode = 1;
                        } else {
                            mode = 2;
                        }
                    }
                    if (mode == 0) {
                        // With no fling and more than half a page scrolled, a forward flag picks
                        // upperTarget; otherwise lowerTarget stays.
                        if (Math.abs(fraction) > 0.5F) {
                            if (forward) {
                                lowerTarget = upperTarget;
                            }
                        } else {
                            // Otherwise the offset is compared with min(56 converted by density,
                            // p()/2) / p(). Past that threshold, a backward flag picks
                            // upperTarget. Below it the target with the smaller magnitude wins;
                            // e.g. p() 1000 and 150 give 0.15, so an offset of 0.1 with targets
                            // -200 and 800 keeps -200.
                            float absOffset = Math.abs(pageOffset);
                            in0 thresholdDensity = pagerState.q;
                            eh2 snapDefaults = fh2.a;
                            if (absOffset >= Math.abs(Math.min(thresholdDensity.B(56.0F), pagerState.p() / 2.0F) / pagerState.p()) ? !forward
                                    : !(Math.abs(lowerTarget) < Math.abs(upperTarget))) {
                                lowerTarget = upperTarget;
                            }
                        }
                    } else if (mode != 1) {
                        // A negative fling (mode 2) leaves lowerTarget as the result.
                        if (mode != 2) {
                            lowerTarget = 0.0F;
                        }
                    } else {
                        // A positive fling picks upperTarget regardless of offset.
                        lowerTarget = upperTarget;
                    }
                    return lowerTarget;
                }
            case 10:
                {
                    OptionsViewModel viewModel = (OptionsViewModel) first;
                    i62 menuExpanded = (i62) second;
                    vw2 scope = (vw2) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        c02 boxPolicy = fn.d(e5.f, false);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = uz1.N(composer, modifier);
                        u60.c.getClass();
                        q70 nodeFactory = t60.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ar1.y(composer, t60.f, boxPolicy);
                        ar1.y(composer, t60.e, localMap);
                        ar1.n(composer, hashCode, t60.g);
                        ar1.v(composer, t60.h);
                        ar1.y(composer, t60.d, materialized);
                        Object openAction = composer.rememberedValue();
                        if (openAction == empty) {
                            openAction = new c61(menuExpanded, 17);
                            composer.updateRememberedValue(openAction);
                        }
                        m61 onOpen = (m61) openAction;
                        e50 menuIcon = o71.i;
                        b14.c(onOpen, null, false, null, null, menuIcon, composer, 1572870, 62);
                        boolean expanded = (Boolean) menuExpanded.getValue();
                        Object dismissAction = composer.rememberedValue();
                        if (dismissAction == empty) {
                            dismissAction = new c61(menuExpanded, 18);
                            composer.updateRememberedValue(dismissAction);
                        }
                        m61 onDismiss = (m61) dismissAction;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object selectAction = composer.rememberedValue();
                        if (viewModelChanged || selectAction == empty) {
                            selectAction = new ov1(22, viewModel, menuExpanded);
                            composer.updateRememberedValue(selectAction);
                        }
                        VwHelpers.OptionsMenu(expanded, onDismiss, (x61) selectAction, composer, 48);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    // Argument encoder: for one named element, looks up its values and adds them
                    // to builder either as a path segment or as repeated named entries.
                    Map valuesByName = (Map) first;
                    vk3 builder = (vk3) second;
                    int index = (Integer) o;
                    String name = (String) o1;
                    g92 element = (g92) o2;
                    name.getClass();
                    element.getClass();
                    Object found = valuesByName.get(name);
                    // A name missing from the map yields null and fails here with a
                    // NullPointerException.
                    found.getClass();
                    List values = (List) found;
                    // Elements that are y10 instances, or whose index the builder's descriptor
                    // marks optional, take kind QUERY; all others take PATH.
                    int ordinal = (!(element instanceof y10) && !((gl1) builder.f_2).d().isElementOptional(index) ? kw2.PATH : kw2.QUERY)
                            .ordinal();
                    // Ordinal 0 needs exactly one value and extends builder.h; ordinal 1 adds
                    // every value through builder.c.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            f.n();
                            return null;
                        }
                        // Each value becomes its own entry under the same name, so three values
                        // give three entries and an empty list adds none.
                        Iterator iterator = values.iterator();
                        while (iterator.hasNext()) {
                            builder.c(name, (String) iterator.next());
                        }
                    } else {
                        // Zero or several values are rejected; e.g. two values for name id throw
                        // IllegalArgumentException naming id and the count 2.
                        if (values.size() != 1) {
                            String error = re2.p("Expected one value for argument ", name, ", found ").append(values.size())
                                    .append("values instead.").toString().toString();
                            throw new IllegalArgumentException(error);
                        }
                        String value = (String) z10.G0(values);
                        // Appends a slash and the single value; e.g. h of /trips with value 42
                        // becomes /trips/42.
                        builder.h = (String) builder.h + "/" + value;
                    }
                    return unit;
                }
            case 12:
                {
                    // List item body: renders StatsContent from holder.data, skipped under the
                    // same 0x11 rule as the other scoped bodies.
                    ViewHolderData holder = (ViewHolderData) first;
                    DrawingSpec spec = (DrawingSpec) second;
                    Object itemScope = o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        StatsKt.StatsContent(holder.data, spec, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    // Vehicle info body: inset by the scaffold padding, with padding's changed
                    // bits added as in case 0.
                    x61 onAction = (x61) first;
                    df3 vehicleState = (df3) second;
                    PaddingValues padding = (PaddingValues) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    padding.getClass();
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18 ? true : mode != 0, changed & 1)) {
                        Modifier contentModifier = o71.j0(modifier, padding);
                        // Reads the current VehicleInfo from vehicleState each time the body runs
                        // and passes onAction through.
                        BwHelpers.VehicleInfoContent((VehicleInfo) vehicleState.getValue(), onAction, contentModifier, composer, 0, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                return renderSoftwareCard(o, o1, o2);
            case 15:
                {
                    // Applies a font span: resolves a Typeface for the style's family, weight,
                    // style and synthesis, then spans start to end on the Spannable.
                    Spannable spannable = (Spannable) first;
                    ma resolver = (ma) second;
                    FontSpanStyle style = (FontSpanStyle) o;
                    int start = (Integer) o1;
                    int end = (Integer) o2;
                    rk3 fontFamily = style.f;
                    FontWeight weight = style.c;
                    // Missing parts fall back: weight to g51.g, style to 0 and synthesis to 65535.
                    FontWeight resolvedWeight = weight == null ? g51.g : weight;
                    d51 fontStyle = style.d;
                    int styleValue = fontStyle != null ? fontStyle.a : mode;
                    e51 synthesis = style.e;
                    int synthesisValue = synthesis != null ? synthesis.a : 65535;
                    na loader = (na) resolver.f;
                    // Resolution goes through loader.e with the family and the three resolved
                    // values.
                    y04 result = ((q41) loader.e).b(fontFamily, resolvedWeight, styleValue, synthesisValue);
                    Typeface typeface;
                    // When the result is not a y04, a ResolvedTypeface wrapping it and the
                    // previous loader.j is stored into loader.j before its h value is taken;
                    // otherwise the result's e value is used directly.
                    if (!(result instanceof y04)) {
                        Object previous = loader.j;
                        Object resolved = ((ResolvedTypeface) (loader.j = new ResolvedTypeface(result, previous))).h;
                        // Both paths throw a NullPointerException rather than span a null
                        // typeface.
                        resolved.getClass();
                        typeface = (Typeface) resolved;
                    } else {
                        Object resolved = result.e;
                        resolved.getClass();
                        typeface = (Typeface) resolved;
                    }
                    // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                    // edge of the range does not take on the typeface.
                    spannable.setSpan(new s41(1, typeface), start, end, 33);
                    return unit;
                }
            case 16:
                {
                    // List item body: renders DeepStatsContent with the captured spec, skipped
                    // under the 0x11 rule.
                    DeepStats stats = (DeepStats) first;
                    DrawingSpec spec = (DrawingSpec) second;
                    Object itemScope = o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        StatsComponentsKt.DeepStatsContent(stats, spec, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    // List item body: renders WrapHolderContent with the captured spec, skipped
                    // under the 0x11 rule.
                    WrapHolder holder = (WrapHolder) first;
                    DrawingSpec spec = (DrawingSpec) second;
                    Object itemScope = o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        StatsComponentsKt.WrapHolderContent(holder, spec, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    // Builds a pointer-input Modifier instead of emitting UI and returns it, not
                    // unit.
                    x61 onEvent = (x61) first;
                    MutableInteractionSource key = (MutableInteractionSource) second;
                    Modifier receiver = (Modifier) o;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // All remembers live in one replace group; their read order (scope, holder,
                    // latest callback, effect, handler) must stay fixed for the slots to line up.
                    composer.startReplaceGroup(-102778667);
                    // The coroutine scope from kc4.n is created once and kept for as long as this
                    // group stays in composition.
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == empty) {
                        rememberedScope = kc4.n(composer);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    CoroutineScope scope = (CoroutineScope) rememberedScope;
                    Object rememberedHolder = composer.rememberedValue();
                    if (rememberedHolder == empty) {
                        // holder starts as null and is shared by the effect and the handler.
                        rememberedHolder = uu1.F(null);
                        composer.updateRememberedValue(rememberedHolder);
                    }
                    i62 holder = (i62) rememberedHolder;
                    // onEvent is wrapped by uu1.M, and the handler receives that holder rather
                    // than the callback itself.
                    i62 latestOnEvent = uu1.M(onEvent, composer);
                    boolean keyChanged = composer.changed(key);
                    Object effect = composer.rememberedValue();
                    // The un3 effect is recreated when the interaction source changes and is
                    // handed to kc4.d keyed on that source.
                    if (keyChanged || effect == empty) {
                        effect = new un3(1, holder, key);
                        composer.updateRememberedValue(effect);
                    }
                    kc4.d(key, (x61) effect, composer);
                    // The handler is rebuilt when the scope instance, the key or the
                    // latest-callback holder changes; | makes all three comparisons run.
                    boolean inputsChanged = composer.changedInstance(scope) | composer.changed(key) | composer.changed(latestOnEvent);
                    Object handler = composer.rememberedValue();
                    if (inputsChanged || handler == empty) {
                        handler = new go3(scope, holder, key, latestOnEvent);
                        composer.updateRememberedValue(handler);
                    }
                    // The handler is attached by kj3.b under key, starting from x22.a.
                    Modifier result = kj3.b(modifier, key, (PointerInputEventHandler) handler);
                    composer.endReplaceGroup();
                    return result;
                }
            case 19:
                return renderRenameDeleteButtons(o, o1, o2);
            default:
                {
                    // Weather row: condition icon, temperature and condition label side by side,
                    // all read from WeatherViewState.
                    DrawingSpec spec = (DrawingSpec) first;
                    df3 uiState = (df3) second;
                    ColumnScope scope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Full width with 16 padding; children are centered vertically by e5.p.
                        Modifier rowModifier = o71.k0(gb3.c(modifier, 1.0F), 16.0F);
                        Alignment.Vertical centerAlignment = e5.p;
                        MeasurePolicy rowPolicy = tw2.a(a20.a, centerAlignment, composer, 48);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = uz1.N(composer, rowModifier);
                        u60.c.getClass();
                        q70 nodeFactory = t60.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ar1.y(composer, t60.f, rowPolicy);
                        ar1.y(composer, t60.e, localMap);
                        ar1.n(composer, hashCode, t60.g);
                        ar1.v(composer, t60.h);
                        ar1.y(composer, t60.d, materialized);
                        WeatherState iconCondition = ((WeatherViewState) uiState.getValue()).condition;
                        iconCondition.getClass();
                        ImageVector icon;
                        // The condition's ordinal picks the icon: 0 to 6 map to clear, partly
                        // cloudy, fog, drizzle, rain, snow and thunderstorm.
                        switch (iconCondition.ordinal()) {
                            case 0:
                                icon = (ImageVector) WeatherColors.clearIcon.getValue();
                                break;
                            case 1:
                                icon = (ImageVector) WeatherColors.partlyCloudyIcon.getValue();
                                break;
                            case 2:
                                icon = (ImageVector) WeatherColors.fogIcon.getValue();
                                break;
                            case 3:
                                icon = (ImageVector) WeatherColors.drizzleIcon.getValue();
                                break;
                            case 4:
                                icon = (ImageVector) WeatherColors.rainIcon.getValue();
                                break;
                            case 5:
                                icon = (ImageVector) WeatherColors.snowIcon.getValue();
                                break;
                            case 6:
                                icon = (ImageVector) WeatherColors.thunderstormIcon.getValue();
                                break;
                            default:
                                f.n();
                                return null;
                        }
                        Modifier iconModifier = gb3.k(modifier, 32.0F);
                        WeatherState tintCondition = ((WeatherViewState) uiState.getValue()).condition;
                        tintCondition.getClass();
                        long tint;
                        // The same ordinal picks a fixed tint value for the icon, in the same
                        // order as the icons.
                        switch (tintCondition.ordinal()) {
                            case 0:
                                tint = hc4.j(4294951175L);
                                break;
                            case 1:
                                tint = hc4.j(4286091420L);
                                break;
                            case 2:
                                tint = hc4.j(4287669422L);
                                break;
                            case 3:
                                tint = hc4.j(4284790262L);
                                break;
                            case 4:
                                tint = hc4.j(4280191205L);
                                break;
                            case 5:
                                tint = hc4.j(4282557941L);
                                break;
                            case 6:
                                tint = hc4.j(4286470082L);
                                break;
                            default:
                                f.n();
                                return null;
                        }
                        // The icon is drawn at size 32 with the chosen tint.
                        be1.a(432, 0, tint, composer, icon, iconModifier, null);
                        ir1.d(composer, gb3.o(modifier, 12.0F));
                        Units units = ((WeatherViewState) uiState.getValue()).units;
                        double temperature;
                        // Temperatures are stored in Celsius and converted when the user prefers Fahrenheit
                        if (nj1.D(units != null ? units.getUnitOfTemperature() : null, "F")) {
                            Double celsius = ((WeatherViewState) uiState.getValue()).temperature;
                            // A null temperature fails here with a NullPointerException, and the
                            // other branch does the same.
                            celsius.getClass();
                            // e.g. 20.0 becomes 20 * 1.8 + 32 = 68.0.
                            temperature = celsius * 1.8 + 32.0;
                        } else {
                            Double celsius = ((WeatherViewState) uiState.getValue()).temperature;
                            celsius.getClass();
                            temperature = celsius;
                        }
                        // formatTemperature receives the already converted number, the units and
                        // 1.
                        String temperatureText = UnitFormatter.INSTANCE.formatTemperature(temperature, ((WeatherViewState) uiState.getValue()).units, 1);
                        CompositionLocal localTypography = e14.a;
                        TextStyle temperatureStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
                        FontWeight temperatureWeight = g51.j;
                        op3.b(temperatureText, null, spec.primaryTextColor, null, 0L, temperatureWeight, 0L, null, 0L, 0, false, 0, 0, temperatureStyle, composer, 1572864, 0, 131002);
                        ir1.d(composer, gb3.o(modifier, 8.0F));
                        WeatherState labelCondition = ((WeatherViewState) uiState.getValue()).condition;
                        labelCondition.getClass();
                        int groupKey;
                        int labelRes;
                        // Each condition has its own group key besides its label resource, so a
                        // change of condition replaces the label's group instead of reusing it.
                        switch (labelCondition.ordinal()) {
                            case 0:
                                groupKey = -1732635963;
                                labelRes = R.string.weather_clear;
                                break;
                            case 1:
                                groupKey = -1732633491;
                                labelRes = R.string.weather_partly_cloudy;
                                break;
                            case 2:
                                groupKey = -1732631101;
                                labelRes = R.string.weather_fog;
                                break;
                            case 3:
                                groupKey = -1732628889;
                                labelRes = R.string.weather_drizzle;
                                break;
                            case 4:
                                groupKey = -1732626652;
                                labelRes = R.string.weather_rain;
                                break;
                            case 5:
                                groupKey = -1732624508;
                                labelRes = R.string.weather_snow;
                                break;
                            case 6:
                                groupKey = -1732622100;
                                labelRes = R.string.weather_thunderstorm;
                                break;
                            default:
                                // An ordinal outside 0 to 6 throws through nv3.b instead of
                                // showing a label.
                                throw nv3.b(-1732637040, composer, false);
                        }
                        String label = re2.i(composer, groupKey, labelRes, composer, false);
                        TextStyle labelStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
                        op3.b(label, null, spec.secondaryTextColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
