/*
 * Turns one fixed index into one rendered section. Each call to invoke casts its four arguments
 * and picks a switch branch by the index. In most branches it pulls a typed data object out of the
 * second argument through eu1.G, reads a few fields, and passes them to a single section function
 * together with callback objects. Each callback comes from the third argument through a fixed
 * sequence: a check with i on the stored NavHostController, and for data-bound callbacks also g on
 * the data object, then M, then k0 with a new lambda only when a check returned true or M returned
 * Markers.EMPTY. Every callback constructor receives that same NavHostController, so the
 * controller is the one piece of state shared by all branches.
 */
package unnamed;

import com.fentevel.domain.model.YearFilter;

import androidx.navigation.NavHostController;
import java.util.Iterator;

/**
 * Renders one of twenty screen bodies, chosen by the index fixed at construction. Indexes 0 to 19
 * each have their own case, and any other value, including a negative one, takes the default
 * branch.
 */
public final class ScreenContentLambda2 implements ComposeFunction4 {
    /**
     * Read once at the top of invoke and used only as the switch key. Being public and final, it
     * can be read from outside but never reassigned after construction.
     */
    public final int index;
    /**
     * Passed unchanged into every callback constructor in invoke and used as the argument to i in
     * every rebuild check. Nothing here checks it for null, so a null controller reaches those
     * calls as it is.
     */
    public final NavHostController state;

    /**
     * The index is final, so an instance keeps rendering the same case for its whole life. A
     * different screen needs a new instance.
     */
    public ScreenContentLambda2(NavHostController screenState, int i) {
        // Any int is accepted with no range check, because the switch in invoke sends every value
        // outside 0 to 19 to its default branch instead of rejecting it.
        this.index = i;
        this.state = screenState;
    }

    /**
     * Every case expects four arguments: a non-null rd, a non-null StateHolder2, a d70 and a
     * non-null Integer. A null or a wrong type fails here, with a NullPointerException or a
     * ClassCastException, before anything is read from the state holder.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The switch reads this local copy of the index and nothing else, so the whole call
        // follows a single branch.
        int i = this.index;
        // Every branch returns this same p24.a object, whatever it renders.
        p24 unit = p24.a;
        // Markers.EMPTY is compared by reference (==) in every rebuild check below, so only that
        // exact instance counts as "nothing stored yet". An equal but different object does not.
        Object chargingScheduler = Markers.EMPTY;
        // The same controller instance is the first input of every rebuild condition in every
        // branch, and the first argument or the second argument of each callback constructor.
        NavHostController screenState = this.state;
        // The cases differ only in the data type pulled from the holder, the callbacks built from
        // it and the section they call. The unpack-and-rebuild shape is the same throughout.
        switch (i) {
            // Index 0 and index 17 are the only cases that never call eu1.G, so neither places any
            // requirement on the type of value the holder contains.
            case 0:
                // These casts and the getClass() calls exist for their side effect of throwing on
                // null or on the wrong type. The values of the rd and the Integer are never used
                // otherwise.
                rd animatedContentScope = (rd) obj;
                StateHolder2 stateHolder2 = (StateHolder2) obj2;
                // The third argument is cast but never passed to getClass(), unlike the other
                // three. A null here is not caught on this line and only fails at the first call
                // made on it, composer.i.
                d70 composer = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope.getClass();
                // The holder is null-checked even though this case never reads from it, so a null
                // second argument still fails index 0.
                stateHolder2.getClass();
                // The callback is rebuilt and handed to k0 only when i(screenState) returns true
                // or the stored value is the EMPTY marker. Otherwise the object returned by M() is
                // reused as is.
                boolean zChanged = composer.i(screenState);
                Object objRememberedValue = composer.M();
                if (zChanged || objRememberedValue == chargingScheduler) {
                    objRememberedValue = new UnitLambda(screenState, 19);
                    composer.k0(objRememberedValue);
                }
                // This case reads nothing from the state holder. Its only callback depends on
                // screenState alone.
                AlertsComposeUtilsKt.ExpandableSection(null, (ComposeAction) objRememberedValue, composer, 0, 1);
                return unit;
            // Index 1 reads a LocalVehicleData and fetches five callbacks in a fixed order. The
            // first depends on the controller alone and the next four on the controller and the
            // data object.
            case 1:
                rd animatedContentScope2 = (rd) obj;
                StateHolder2 stateHolder22 = (StateHolder2) obj2;
                d70 composer2 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope2.getClass();
                stateHolder22.getClass();
                // eu1.G returns Object, and the cast makes index 1 require a LocalVehicleData. Any
                // other type stored in the holder fails here with a ClassCastException.
                LocalVehicleData localVehicleData = (LocalVehicleData) eu1.G(stateHolder22, ClassRefs.kotlinClass(LocalVehicleData.class));
                // id and name are copied into locals from the object that eu1.G returned on this
                // call, before any callback is fetched, so they always reflect the current holder
                // contents.
                int i2 = localVehicleData.id;
                String str = localVehicleData.name;
                boolean zChanged2 = composer2.i(screenState);
                Object objRememberedValue2 = composer2.M();
                if (zChanged2 || objRememberedValue2 == chargingScheduler) {
                    objRememberedValue2 = new UnitLambda(screenState, 4);
                    composer2.k0(objRememberedValue2);
                }
                // The ComposeAction here is the only callback of this case whose rebuild check
                // does not include g, so a new LocalVehicleData object alone does not replace it.
                ComposeAction composeAction = (ComposeAction) objRememberedValue2;
                // The single | is not short-circuit, so g(localVehicleData) is called even when
                // i(screenState) already returned true. Changing it to || would skip that call
                // whenever the first one is true. The same pattern is used in every two-input
                // check below.
                boolean zChanged3 = composer2.i(screenState) | composer2.g(localVehicleData);
                Object objRememberedValue3 = composer2.M();
                if (zChanged3 || objRememberedValue3 == chargingScheduler) {
                    // The last constructor argument, 0 to 3, is the only thing that distinguishes
                    // the four callbacks passed to chargeStatsScreen. Their order here matches the
                    // argument order in that call.
                    objRememberedValue3 = new ItemActionLambda(screenState, localVehicleData, 0);
                    composer2.k0(objRememberedValue3);
                }
                ComposeFunction1 composeFunction1 = (ComposeFunction1) objRememberedValue3;
                boolean zChanged4 = composer2.i(screenState) | composer2.g(localVehicleData);
                Object objRememberedValue4 = composer2.M();
                if (zChanged4 || objRememberedValue4 == chargingScheduler) {
                    objRememberedValue4 = new ItemActionLambda(screenState, localVehicleData, 1);
                    composer2.k0(objRememberedValue4);
                }
                ComposeFunction1 composeFunction12 = (ComposeFunction1) objRememberedValue4;
                boolean zChanged5 = composer2.i(screenState) | composer2.g(localVehicleData);
                Object objRememberedValue5 = composer2.M();
                if (zChanged5 || objRememberedValue5 == chargingScheduler) {
                    objRememberedValue5 = new ItemActionLambda(screenState, localVehicleData, 2);
                    composer2.k0(objRememberedValue5);
                }
                ComposeFunction1 composeFunction13 = (ComposeFunction1) objRememberedValue5;
                boolean zChanged6 = composer2.i(screenState) | composer2.g(localVehicleData);
                Object objRememberedValue6 = composer2.M();
                if (zChanged6 || objRememberedValue6 == chargingScheduler) {
                    objRememberedValue6 = new ItemActionLambda(screenState, localVehicleData, 3);
                    composer2.k0(objRememberedValue6);
                }
                // The two plain values come first, then the controller-only action, then the four
                // data-bound callbacks. After them come null, the composer and a literal 0, which
                // is the same tail every section call in this class ends with.
                StatsComponentsKt.chargeStatsScreen(i2, str, composeAction, composeFunction1, composeFunction12, composeFunction13, (ComposeFunction1) objRememberedValue6, null, composer2, 0);
                return unit;
            // Index 2 reads a CountriesVisitedRoute, converts its int year into a YearFilter, and
            // then fetches two callbacks: a UnitLambda from the controller alone and a RouteAction
            // bound to the data.
            case 2:
                rd animatedContentScope3 = (rd) obj;
                StateHolder2 stateHolder23 = (StateHolder2) obj2;
                d70 composer3 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope3.getClass();
                stateHolder23.getClass();
                CountriesVisitedRoute consumptionData = (CountriesVisitedRoute) eu1.G(stateHolder23, ClassRefs.kotlinClass(CountriesVisitedRoute.class));
                int i3 = consumptionData.year;
                // A stored year of zero or below means "no year". For example, 0 or -1 becomes
                // YearFilter.AllTime.INSTANCE, and a positive y becomes YearFilter.Year(y).
                Integer num = i3 <= 0 ? null : i3;
                // num only carries the choice between a year and no year. num.intValue() returns
                // the same int as i3, so a stored 7 gives new YearFilter.Year(7), while 0 gives
                // the shared AllTime.INSTANCE object and not a new one.
                YearFilter year = num != null ? new YearFilter.Year(num.intValue()) : YearFilter.AllTime.INSTANCE;
                // carId rather than an id field becomes the first argument of consumptionCard. The
                // year filter is computed before it, so all three values are ready before any
                // callback is fetched.
                int i4 = consumptionData.carId;
                String str2 = consumptionData.exteriorColor;
                boolean zChanged7 = composer3.i(screenState);
                Object objRememberedValue7 = composer3.M();
                if (zChanged7 || objRememberedValue7 == chargingScheduler) {
                    objRememberedValue7 = new UnitLambda(screenState, 17);
                    composer3.k0(objRememberedValue7);
                }
                ComposeAction composeAction2 = (ComposeAction) objRememberedValue7;
                boolean zChanged8 = composer3.i(screenState) | composer3.g(consumptionData);
                Object objRememberedValue8 = composer3.M();
                if (zChanged8 || objRememberedValue8 == chargingScheduler) {
                    // RouteAction takes its variant number first and the controller second, unlike
                    // UnitLambda, which takes the number last. Because consumptionData is the
                    // bound object, the check above includes g(consumptionData).
                    objRememberedValue8 = new RouteAction(21, screenState, consumptionData);
                    composer3.k0(objRememberedValue8);
                }
                // The second callback is cast to SuspendFunction2, not ComposeFunction1 as in the
                // other cases, so SelectLambda has to implement that type.
                AppBaseScaffoldKt.consumptionCard(i4, year, str2, composeAction2, (SuspendFunction2) objRememberedValue8, null, composer3, 0);
                return unit;
            // Index 3 reads a SelectionData and derives both a YearFilter and a display label. It
            // fetches only one callback, which depends on the controller alone, so g is never
            // called in this case.
            case 3:
                rd animatedContentScope4 = (rd) obj;
                StateHolder2 stateHolder24 = (StateHolder2) obj2;
                d70 composer4 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope4.getClass();
                stateHolder24.getClass();
                SelectionData selectionData = (SelectionData) eu1.G(stateHolder24, ClassRefs.kotlinClass(SelectionData.class));
                int i5 = selectionData.year;
                // Same year rule as in case 2: a value of zero or below gives AllTime.
                Integer num2 = i5 <= 0 ? null : i5;
                YearFilter year2 = num2 != null ? new YearFilter.Year(num2.intValue()) : YearFilter.AllTime.INSTANCE;
                String str3 = selectionData.label;
                // An empty label falls back to the name. A null label would throw here on
                // length().
                if (str3.length() == 0) {
                    str3 = selectionData.name;
                }
                // str4 is read after the fallback but straight from name, so it is always the raw
                // name. For example, label "B" with name "A" gives str3 = "B" and str4 = "A".
                int i6 = selectionData.id;
                String str4 = selectionData.name;
                String str5 = selectionData.subtitle;
                boolean zChanged9 = composer4.i(screenState);
                Object objRememberedValue9 = composer4.M();
                if (zChanged9 || objRememberedValue9 == chargingScheduler) {
                    objRememberedValue9 = new UnitLambda(screenState, 14);
                    composer4.k0(objRememberedValue9);
                }
                // The raw name and the resolved label are both passed. When the label is empty,
                // str4 and str3 therefore carry the same string.
                AppComposeUtils.YearFilterSection(i6, str4, str3, year2, str5, (ComposeAction) objRememberedValue9, null, UiComposer.of(composer4), 0);
                return unit;
            // Index 4 reads a ListData and fetches four callbacks in order: UnitLambda variant 22
            // from the controller, then ItemClickLambda variants 0 and 1 and RouteAction variant
            // 29, each also checked against listData.
            case 4:
                rd animatedContentScope5 = (rd) obj;
                StateHolder2 stateHolder25 = (StateHolder2) obj2;
                d70 composer5 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope5.getClass();
                stateHolder25.getClass();
                ListData listData = (ListData) eu1.G(stateHolder25, ClassRefs.kotlinClass(ListData.class));
                int i7 = listData.id;
                String str6 = listData.name;
                String str7 = listData.detail;
                boolean zChanged10 = composer5.i(screenState);
                Object objRememberedValue10 = composer5.M();
                if (zChanged10 || objRememberedValue10 == chargingScheduler) {
                    objRememberedValue10 = new UnitLambda(screenState, 22);
                    composer5.k0(objRememberedValue10);
                }
                ComposeAction composeAction3 = (ComposeAction) objRememberedValue10;
                boolean zChanged11 = composer5.i(screenState) | composer5.g(listData);
                Object objRememberedValue11 = composer5.M();
                if (zChanged11 || objRememberedValue11 == chargingScheduler) {
                    // ItemClickLambda takes the controller first, the data object second and the
                    // variant last. Variants 0 and 1 become the fifth and sixth arguments of
                    // chartSection in that order.
                    objRememberedValue11 = new ItemClickLambda(screenState, listData, 0);
                    composer5.k0(objRememberedValue11);
                }
                ComposeFunction1 composeFunction14 = (ComposeFunction1) objRememberedValue11;
                boolean zChanged12 = composer5.i(screenState) | composer5.g(listData);
                Object objRememberedValue12 = composer5.M();
                if (zChanged12 || objRememberedValue12 == chargingScheduler) {
                    objRememberedValue12 = new ItemClickLambda(screenState, listData, 1);
                    composer5.k0(objRememberedValue12);
                }
                ComposeFunction1 composeFunction15 = (ComposeFunction1) objRememberedValue12;
                boolean zChanged13 = composer5.i(screenState) | composer5.g(listData);
                Object objRememberedValue13 = composer5.M();
                if (zChanged13 || objRememberedValue13 == chargingScheduler) {
                    objRememberedValue13 = new RouteAction(29, screenState, listData);
                    composer5.k0(objRememberedValue13);
                }
                // The third callback is cast to ComposeAction, while the two before it are cast to
                // ComposeFunction1. ActionLambda2 must implement that interface.
                ChartSectionKt.chartSection(i7, str6, str7, composeAction3, composeFunction14, composeFunction15, (ComposeAction) objRememberedValue13, null, composer5, 0);
                return unit;
            // Index 5 reads a TripsQuery and passes its carId and exteriorColor with three
            // callbacks. The two RouteAction variants, 6 and 28, are cast to different types:
            // ComposeFunction1 for the first and ComposeAction for the second.
            case 5:
                rd animatedContentScope6 = (rd) obj;
                StateHolder2 stateHolder26 = (StateHolder2) obj2;
                d70 composer6 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope6.getClass();
                stateHolder26.getClass();
                TripsQuery tripsQuery = (TripsQuery) eu1.G(stateHolder26, ClassRefs.kotlinClass(TripsQuery.class));
                int i8 = tripsQuery.carId;
                String str8 = tripsQuery.exteriorColor;
                boolean zChanged14 = composer6.i(screenState);
                Object objRememberedValue14 = composer6.M();
                if (zChanged14 || objRememberedValue14 == chargingScheduler) {
                    objRememberedValue14 = new UnitLambda(screenState, 2);
                    composer6.k0(objRememberedValue14);
                }
                ComposeAction composeAction4 = (ComposeAction) objRememberedValue14;
                boolean zChanged15 = composer6.i(screenState) | composer6.g(tripsQuery);
                Object objRememberedValue15 = composer6.M();
                if (zChanged15 || objRememberedValue15 == chargingScheduler) {
                    // The check above includes g(tripsQuery), so this callback and the next are
                    // rebuilt when either check returns true, not only when the controller check
                    // does.
                    objRememberedValue15 = new RouteAction(6, screenState, tripsQuery);
                    composer6.k0(objRememberedValue15);
                }
                ComposeFunction1 composeFunction16 = (ComposeFunction1) objRememberedValue15;
                boolean zChanged16 = composer6.i(screenState) | composer6.g(tripsQuery);
                Object objRememberedValue16 = composer6.M();
                if (zChanged16 || objRememberedValue16 == chargingScheduler) {
                    objRememberedValue16 = new RouteAction(28, screenState, tripsQuery);
                    composer6.k0(objRememberedValue16);
                }
                // As in case 4, the last callback is an ActionLambda2 cast to ComposeAction.
                BrandIconsKt.viewModelHost(i8, str8, composeAction4, composeFunction16, (ComposeAction) objRememberedValue16, null, composer6, 0);
                return unit;
            // Index 6 reads a DetailData and needs two callbacks: UnitLambda variant 6 from the
            // controller and RouteAction variant 7 bound to the data.
            case 6:
                rd animatedContentScope7 = (rd) obj;
                StateHolder2 stateHolder27 = (StateHolder2) obj2;
                d70 composer7 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope7.getClass();
                stateHolder27.getClass();
                DetailData detailData = (DetailData) eu1.G(stateHolder27, ClassRefs.kotlinClass(DetailData.class));
                int i9 = detailData.id;
                String str9 = detailData.name;
                boolean zChanged17 = composer7.i(screenState);
                Object objRememberedValue17 = composer7.M();
                if (zChanged17 || objRememberedValue17 == chargingScheduler) {
                    objRememberedValue17 = new UnitLambda(screenState, 6);
                    composer7.k0(objRememberedValue17);
                }
                ComposeAction composeAction5 = (ComposeAction) objRememberedValue17;
                boolean zChanged18 = composer7.i(screenState) | composer7.g(detailData);
                Object objRememberedValue18 = composer7.M();
                if (zChanged18 || objRememberedValue18 == chargingScheduler) {
                    objRememberedValue18 = new RouteAction(7, screenState, detailData);
                    composer7.k0(objRememberedValue18);
                }
                // listSection gets only id and name from the data. The RouteAction built above is
                // its fourth argument, cast to ComposeFunction1.
                ArrayUtils.listSection(i9, str9, composeAction5, (ComposeFunction1) objRememberedValue18, null, composer7, 0);
                return unit;
            // Index 7 is the only case that branches again inside itself. It picks one of six
            // sections from the string code in ConnectionData.type, and all six share the action
            // built just below.
            case 7:
                rd animatedContentScope8 = (rd) obj;
                StateHolder2 stateHolder28 = (StateHolder2) obj2;
                d70 composer8 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope8.getClass();
                stateHolder28.getClass();
                // Apart from type, and enabled on the ordinal 0 path, no field of this object is
                // read. The object is never passed to g, so every callback in this case depends on
                // the controller check alone.
                ConnectionData connectionData = (ConnectionData) eu1.G(stateHolder28, ClassRefs.kotlinClass(ConnectionData.class));
                // This callback is built before the type lookup and is passed to every sub-branch,
                // so its rebuild check runs whatever the connection type is.
                boolean zChanged19 = composer8.i(screenState);
                Object objRememberedValue19 = composer8.M();
                if (zChanged19 || objRememberedValue19 == chargingScheduler) {
                    objRememberedValue19 = new UnitLambda(screenState, 10);
                    composer8.k0(objRememberedValue19);
                }
                ComposeAction composeAction6 = (ComposeAction) objRememberedValue19;
                // Look up the connection type by its code; unknown codes fall back to CONNECTION
                String type = connectionData.type;
                // Starting from null lets the loop finish without a match and leave typeFromCode
                // null, which the check after the loop replaces with CONNECTION.
                ConnectionType typeFromCode = null;
                // This is a linear scan in declaration order, and the first constant whose code
                // matches wins. If two constants share a code, the later one can never be
                // selected.
                Iterator iterator = ConnectionType.getEntries().iterator();
                while (iterator.hasNext()) {
                    ConnectionType candidate = (ConnectionType) iterator.next();
                    // areEqual receives the candidate's code first and the stored type second. A
                    // type string matching no code leaves the loop with typeFromCode still null.
                    if (AlertsComposeUtilsKt.areEqual(candidate.code, type)) {
                        typeFromCode = candidate;
                        break;
                    }
                }
                // An unrecognised code is treated as CONNECTION here, so what renders in that case
                // depends entirely on the ordinal of CONNECTION in the dispatch below.
                if (typeFromCode == null) {
                    typeFromCode = ConnectionType.CONNECTION;
                }
                // Dispatch is by ordinal, not by constant name. Reordering the ConnectionType
                // constants changes which section each type renders.
                int iOrdinal = typeFromCode.ordinal();
                if (iOrdinal == 0) {
                    // Each sub-branch is wrapped between Z, called with an int key not used by any
                    // other branch of this switch, and q(false).
                    composer8.Z(-864574255);
                    // Only ordinal 0 and ordinal 5 build a second callback. The rebuild check for
                    // UnitLambda 11 or 12 runs only when that ordinal is taken.
                    boolean z = connectionData.enabled;
                    boolean zChanged20 = composer8.i(screenState);
                    Object objRememberedValue20 = composer8.M();
                    if (zChanged20 || objRememberedValue20 == chargingScheduler) {
                        objRememberedValue20 = new UnitLambda(screenState, 11);
                        composer8.k0(objRememberedValue20);
                    }
                    // drawStatusIcon receives the enabled flag and two actions: the shared
                    // UnitLambda variant 10 and UnitLambda variant 11, which only this ordinal
                    // builds.
                    ColorHelper.drawStatusIcon(z, composeAction6, (ComposeAction) objRememberedValue20, null, composer8, 0);
                    composer8.q(false);
                } else if (iOrdinal == 1) {
                    // Ordinals 1 to 4 each pass only the shared action, so none of them makes a
                    // rebuild check of its own between its Z and q calls.
                    composer8.Z(-864560896);
                    CarDisplaySettingsScreenKt.DisplaySettingsScreen(composeAction6, null, composer8, 0);
                    composer8.q(false);
                } else if (iOrdinal == 2) {
                    composer8.Z(-864557787);
                    BadgesKt.badge(composeAction6, composer8, 0);
                    composer8.q(false);
                } else if (iOrdinal == 3) {
                    composer8.Z(-864554815);
                    ArrayUtils.emptyState(composeAction6, null, composer8, 0);
                    composer8.q(false);
                } else if (iOrdinal == 4) {
                    composer8.Z(-864551938);
                    AsyncKt.loadingSpinner(composeAction6, composer8, 0);
                    composer8.q(false);
                } else {
                    // An ordinal above 5, which appears only if a constant is added to
                    // ConnectionType, reaches this throw rather than rendering a section.
                    if (iOrdinal != 5) {
                        // The int key given to noBranchMatched differs from each key passed to Z
                        // in the sub-branches. Its result is thrown here, so this path never
                        // reaches the return at the end of the case.
                        throw ErrorFactory.noBranchMatched(-864576548, composer8, false);
                    }
                    // Only ordinal 5 can reach this point past the guard above. It builds
                    // UnitLambda variant 12 inside its own Z and q(false) pair and passes it to
                    // progressSection after the shared action.
                    composer8.Z(-864548972);
                    boolean zChanged21 = composer8.i(screenState);
                    Object objRememberedValue21 = composer8.M();
                    if (zChanged21 || objRememberedValue21 == chargingScheduler) {
                        objRememberedValue21 = new UnitLambda(screenState, 12);
                        composer8.k0(objRememberedValue21);
                    }
                    ProgressKt.progressSection(composeAction6, (ComposeAction) objRememberedValue21, null, composer8, 0);
                    composer8.q(false);
                }
                // Each of the six rendering sub-branches ends with q(false) and then falls through
                // to this single return.
                return unit;
            // Index 8 reads a TripData and fetches UnitLambda variant 24 from the controller
            // first, then three ItemLambda variants bound to the data, each checked with both i
            // and g.
            case 8:
                rd animatedContentScope9 = (rd) obj;
                StateHolder2 stateHolder29 = (StateHolder2) obj2;
                d70 composer14 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope9.getClass();
                stateHolder29.getClass();
                TripData tripData = (TripData) eu1.G(stateHolder29, ClassRefs.kotlinClass(TripData.class));
                int i10 = tripData.id;
                String str10 = tripData.name;
                // label is passed straight through. Unlike in case 3, nothing here replaces an
                // empty label with the name.
                String str11 = tripData.label;
                boolean zChanged22 = composer14.i(screenState);
                Object objRememberedValue22 = composer14.M();
                if (zChanged22 || objRememberedValue22 == chargingScheduler) {
                    objRememberedValue22 = new UnitLambda(screenState, 24);
                    composer14.k0(objRememberedValue22);
                }
                ComposeAction composeAction7 = (ComposeAction) objRememberedValue22;
                boolean zChanged23 = composer14.i(screenState) | composer14.g(tripData);
                Object objRememberedValue23 = composer14.M();
                if (zChanged23 || objRememberedValue23 == chargingScheduler) {
                    objRememberedValue23 = new ItemLambda(screenState, tripData, 0);
                    composer14.k0(objRememberedValue23);
                }
                ComposeFunction1 composeFunction17 = (ComposeFunction1) objRememberedValue23;
                boolean zChanged24 = composer14.i(screenState) | composer14.g(tripData);
                Object objRememberedValue24 = composer14.M();
                if (zChanged24 || objRememberedValue24 == chargingScheduler) {
                    objRememberedValue24 = new ItemLambda(screenState, tripData, 1);
                    composer14.k0(objRememberedValue24);
                }
                ComposeFunction1 composeFunction18 = (ComposeFunction1) objRememberedValue24;
                boolean zChanged25 = composer14.i(screenState) | composer14.g(tripData);
                Object objRememberedValue25 = composer14.M();
                if (zChanged25 || objRememberedValue25 == chargingScheduler) {
                    objRememberedValue25 = new ItemLambda(screenState, tripData, 2);
                    composer14.k0(objRememberedValue25);
                }
                // The three ItemLambda callbacks differ only in their last argument, 0 to 2, and
                // are passed in that order.
                ProfileKt.profileSection(i10, str10, str11, composeAction7, composeFunction17, composeFunction18, (ComposeFunction1) objRememberedValue25, null, composer14, 0);
                return unit;
            // Index 9 reads a MessageData and fetches exactly one callback from the controller
            // alone, like cases 0, 3, 13 and 18 and the default branch, so g is never called.
            case 9:
                rd animatedContentScope10 = (rd) obj;
                StateHolder2 stateHolder210 = (StateHolder2) obj2;
                d70 composer15 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope10.getClass();
                stateHolder210.getClass();
                MessageData messageData = (MessageData) eu1.G(stateHolder210, ClassRefs.kotlinClass(MessageData.class));
                int i11 = messageData.id;
                String str12 = messageData.text;
                boolean zChanged26 = composer15.i(screenState);
                Object objRememberedValue26 = composer15.M();
                if (zChanged26 || objRememberedValue26 == chargingScheduler) {
                    objRememberedValue26 = new UnitLambda(screenState, 18);
                    composer15.k0(objRememberedValue26);
                }
                StatsKt.statsRow(i11, str12, (ComposeAction) objRememberedValue26, null, composer15, 0);
                return unit;
            // Index 10 reads a CategoryData2 and fetches UnitLambda variant 9 and then RouteAction
            // variant 9. The variant numbers are equal, but they belong to different classes and
            // are cast to different types.
            case 10:
                rd animatedContentScope11 = (rd) obj;
                StateHolder2 stateHolder211 = (StateHolder2) obj2;
                d70 composer16 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope11.getClass();
                stateHolder211.getClass();
                CategoryData2 categoryData2 = (CategoryData2) eu1.G(stateHolder211, ClassRefs.kotlinClass(CategoryData2.class));
                int i12 = categoryData2.id;
                String str13 = categoryData2.name;
                boolean zChanged27 = composer16.i(screenState);
                Object objRememberedValue27 = composer16.M();
                if (zChanged27 || objRememberedValue27 == chargingScheduler) {
                    objRememberedValue27 = new UnitLambda(screenState, 9);
                    composer16.k0(objRememberedValue27);
                }
                ComposeAction composeAction8 = (ComposeAction) objRememberedValue27;
                boolean zChanged28 = composer16.i(screenState) | composer16.g(categoryData2);
                Object objRememberedValue28 = composer16.M();
                if (zChanged28 || objRememberedValue28 == chargingScheduler) {
                    objRememberedValue28 = new RouteAction(9, screenState, categoryData2);
                    composer16.k0(objRememberedValue28);
                }
                AppBaseScaffoldKt.summaryCard(i12, str13, composeAction8, (ComposeFunction1) objRememberedValue28, null, composer16, 0);
                return unit;
            // Index 11 reads a TotalData and passes id, count and label. After the controller-only
            // action it fetches two VehicleLambda variants, each checked against both the
            // controller and totalData.
            case 11:
                rd animatedContentScope12 = (rd) obj;
                StateHolder2 stateHolder212 = (StateHolder2) obj2;
                d70 composer17 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope12.getClass();
                stateHolder212.getClass();
                TotalData totalData = (TotalData) eu1.G(stateHolder212, ClassRefs.kotlinClass(TotalData.class));
                int i13 = totalData.id;
                int i14 = totalData.count;
                String str14 = totalData.label;
                boolean zChanged29 = composer17.i(screenState);
                Object objRememberedValue29 = composer17.M();
                if (zChanged29 || objRememberedValue29 == chargingScheduler) {
                    objRememberedValue29 = new UnitLambda(screenState, 13);
                    composer17.k0(objRememberedValue29);
                }
                ComposeAction composeAction9 = (ComposeAction) objRememberedValue29;
                boolean zChanged30 = composer17.i(screenState) | composer17.g(totalData);
                Object objRememberedValue30 = composer17.M();
                if (zChanged30 || objRememberedValue30 == chargingScheduler) {
                    // VehicleLambda takes the controller, the data object and then the variant.
                    // Variants 0 and 1 become the fifth and sixth arguments of sectionCard in that
                    // order.
                    objRememberedValue30 = new VehicleLambda(screenState, totalData, 0);
                    composer17.k0(objRememberedValue30);
                }
                ComposeFunction1 composeFunction19 = (ComposeFunction1) objRememberedValue30;
                boolean zChanged31 = composer17.i(screenState) | composer17.g(totalData);
                Object objRememberedValue31 = composer17.M();
                if (zChanged31 || objRememberedValue31 == chargingScheduler) {
                    objRememberedValue31 = new VehicleLambda(screenState, totalData, 1);
                    composer17.k0(objRememberedValue31);
                }
                // count is passed alongside the id as a separate int. It is not derived from
                // anything else in the data.
                ExpandableSectionKt.sectionCard(i13, i14, str14, composeAction9, composeFunction19, (ComposeFunction1) objRememberedValue31, null, composer17, 0);
                return unit;
            // Index 12 reads the same id, count and label fields as case 11, but from a
            // PeriodData, and binds only one data callback, RouteAction variant 13.
            case 12:
                rd animatedContentScope13 = (rd) obj;
                StateHolder2 stateHolder213 = (StateHolder2) obj2;
                d70 composer18 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope13.getClass();
                stateHolder213.getClass();
                PeriodData periodData = (PeriodData) eu1.G(stateHolder213, ClassRefs.kotlinClass(PeriodData.class));
                int i15 = periodData.id;
                int i16 = periodData.count;
                String str15 = periodData.label;
                boolean zChanged32 = composer18.i(screenState);
                Object objRememberedValue32 = composer18.M();
                if (zChanged32 || objRememberedValue32 == chargingScheduler) {
                    objRememberedValue32 = new UnitLambda(screenState, 23);
                    composer18.k0(objRememberedValue32);
                }
                ComposeAction composeAction10 = (ComposeAction) objRememberedValue32;
                boolean zChanged33 = composer18.i(screenState) | composer18.g(periodData);
                Object objRememberedValue33 = composer18.M();
                if (zChanged33 || objRememberedValue33 == chargingScheduler) {
                    objRememberedValue33 = new RouteAction(13, screenState, periodData);
                    composer18.k0(objRememberedValue33);
                }
                AlertsComposeUtilsKt.ChargeViewModelScreen(i15, i16, str15, composeAction10, (ComposeFunction1) objRememberedValue33, null, composer18, 0);
                return unit;
            // Index 13 reads a NoteData and passes its id and text with one callback, UnitLambda
            // variant 21, built from the controller alone.
            case 13:
                rd animatedContentScope14 = (rd) obj;
                StateHolder2 stateHolder214 = (StateHolder2) obj2;
                d70 composer19 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope14.getClass();
                stateHolder214.getClass();
                NoteData noteData = (NoteData) eu1.G(stateHolder214, ClassRefs.kotlinClass(NoteData.class));
                int i17 = noteData.id;
                String str16 = noteData.text;
                boolean zChanged34 = composer19.i(screenState);
                Object objRememberedValue34 = composer19.M();
                if (zChanged34 || objRememberedValue34 == chargingScheduler) {
                    objRememberedValue34 = new UnitLambda(screenState, 21);
                    composer19.k0(objRememberedValue34);
                }
                AsyncKt.asyncSection(i17, str16, (ComposeAction) objRememberedValue34, null, composer19, 0);
                return unit;
            // Index 14 reads a GroupData and has the same two-callback shape as cases 6 and 10: a
            // controller-only UnitLambda, here variant 20, and a data-bound RouteAction, here
            // variant 12.
            case 14:
                rd animatedContentScope15 = (rd) obj;
                StateHolder2 stateHolder215 = (StateHolder2) obj2;
                d70 composer20 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope15.getClass();
                stateHolder215.getClass();
                GroupData groupData = (GroupData) eu1.G(stateHolder215, ClassRefs.kotlinClass(GroupData.class));
                int i18 = groupData.id;
                String str17 = groupData.name;
                boolean zChanged35 = composer20.i(screenState);
                Object objRememberedValue35 = composer20.M();
                if (zChanged35 || objRememberedValue35 == chargingScheduler) {
                    objRememberedValue35 = new UnitLambda(screenState, 20);
                    composer20.k0(objRememberedValue35);
                }
                ComposeAction composeAction11 = (ComposeAction) objRememberedValue35;
                boolean zChanged36 = composer20.i(screenState) | composer20.g(groupData);
                Object objRememberedValue36 = composer20.M();
                if (zChanged36 || objRememberedValue36 == chargingScheduler) {
                    objRememberedValue36 = new RouteAction(12, screenState, groupData);
                    composer20.k0(objRememberedValue36);
                }
                ColorHelper.colorBadge(i18, str17, composeAction11, (ComposeFunction1) objRememberedValue36, null, composer20, 0);
                return unit;
            // Index 15 reads a RangeData and passes two ints, carId then driveId, followed by
            // exteriorColor. After the controller-only action it fetches two FilterLambda
            // callbacks bound to the data.
            case 15:
                rd animatedContentScope16 = (rd) obj;
                StateHolder2 stateHolder216 = (StateHolder2) obj2;
                d70 composer21 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope16.getClass();
                stateHolder216.getClass();
                RangeData rangeData = (RangeData) eu1.G(stateHolder216, ClassRefs.kotlinClass(RangeData.class));
                int i19 = rangeData.carId;
                int i20 = rangeData.driveId;
                String str18 = rangeData.exteriorColor;
                boolean zChanged37 = composer21.i(screenState);
                Object objRememberedValue37 = composer21.M();
                if (zChanged37 || objRememberedValue37 == chargingScheduler) {
                    objRememberedValue37 = new UnitLambda(screenState, 3);
                    composer21.k0(objRememberedValue37);
                }
                ComposeAction composeAction12 = (ComposeAction) objRememberedValue37;
                boolean zChanged38 = composer21.i(screenState) | composer21.g(rangeData);
                Object objRememberedValue38 = composer21.M();
                if (zChanged38 || objRememberedValue38 == chargingScheduler) {
                    // The two FilterLambda callbacks are told apart only by their last argument, 0
                    // or 1.
                    objRememberedValue38 = new FilterLambda(screenState, rangeData, 0);
                    composer21.k0(objRememberedValue38);
                }
                ComposeFunction1 composeFunction110 = (ComposeFunction1) objRememberedValue38;
                boolean zChanged39 = composer21.i(screenState) | composer21.g(rangeData);
                Object objRememberedValue39 = composer21.M();
                if (zChanged39 || objRememberedValue39 == chargingScheduler) {
                    objRememberedValue39 = new FilterLambda(screenState, rangeData, 1);
                    composer21.k0(objRememberedValue39);
                }
                ArrayUtils.rangeCard(i19, i20, str18, composeAction12, composeFunction110, (ComposeFunction1) objRememberedValue39, null, composer21, 0);
                return unit;
            // Index 16 reads a StatusData with id, count and label. UnitLambda variant 8 is built
            // from the controller alone, and RouteAction variant 8 is bound to the data.
            case 16:
                rd animatedContentScope17 = (rd) obj;
                StateHolder2 stateHolder217 = (StateHolder2) obj2;
                d70 composer22 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope17.getClass();
                stateHolder217.getClass();
                StatusData statusData = (StatusData) eu1.G(stateHolder217, ClassRefs.kotlinClass(StatusData.class));
                int i21 = statusData.id;
                int i22 = statusData.count;
                String str19 = statusData.label;
                boolean zChanged40 = composer22.i(screenState);
                Object objRememberedValue40 = composer22.M();
                if (zChanged40 || objRememberedValue40 == chargingScheduler) {
                    objRememberedValue40 = new UnitLambda(screenState, 8);
                    composer22.k0(objRememberedValue40);
                }
                ComposeAction composeAction13 = (ComposeAction) objRememberedValue40;
                boolean zChanged41 = composer22.i(screenState) | composer22.g(statusData);
                Object objRememberedValue41 = composer22.M();
                if (zChanged41 || objRememberedValue41 == chargingScheduler) {
                    objRememberedValue41 = new RouteAction(8, screenState, statusData);
                    composer22.k0(objRememberedValue41);
                }
                ProfileKt.profileField(i21, i22, str19, composeAction13, (ComposeFunction1) objRememberedValue41, null, composer22, 0);
                return unit;
            // Index 17 builds its callbacks from the controller alone and never reads the holder,
            // so its result does not depend on the data passed in.
            case 17:
                rd animatedContentScope18 = (rd) obj;
                StateHolder2 stateHolder218 = (StateHolder2) obj2;
                d70 composer23 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope18.getClass();
                stateHolder218.getClass();
                // This case reads nothing from the state holder. Both callbacks depend on
                // screenState alone, so each is rebuilt only on the i(screenState) check or the
                // EMPTY marker.
                boolean zChanged42 = composer23.i(screenState);
                Object objRememberedValue42 = composer23.M();
                if (zChanged42 || objRememberedValue42 == chargingScheduler) {
                    // HeaderLambda takes its variant number first and the controller second, the
                    // same argument order as RouteAction.
                    objRememberedValue42 = new HeaderLambda(2, screenState);
                    composer23.k0(objRememberedValue42);
                }
                ComposeFunction1 composeFunction111 = (ComposeFunction1) objRememberedValue42;
                boolean zChanged43 = composer23.i(screenState);
                Object objRememberedValue43 = composer23.M();
                if (zChanged43 || objRememberedValue43 == chargingScheduler) {
                    objRememberedValue43 = new UnitLambda(screenState, 7);
                    composer23.k0(objRememberedValue43);
                }
                // The HeaderLambda goes in first as a ComposeFunction1, and the UnitLambda variant
                // 7 goes second as a ComposeAction.
                ExpandableSectionKt.paddedContent(composeFunction111, (ComposeAction) objRememberedValue43, null, composer23, 0);
                return unit;
            // Index 18 reads a BatteryScreen and turns its double value into a nullable Double
            // before fetching its single callback, UnitLambda variant 15.
            case 18:
                rd animatedContentScope19 = (rd) obj;
                StateHolder2 stateHolder219 = (StateHolder2) obj2;
                d70 composer24 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope19.getClass();
                stateHolder219.getClass();
                BatteryScreen chargeData2 = (BatteryScreen) eu1.G(stateHolder219, ClassRefs.kotlinClass(BatteryScreen.class));
                int i23 = chargeData2.id;
                // Only a strictly positive value is passed on, boxed. Zero, negatives and NaN all
                // become null, because NaN > 0.0 is false. For example, 12.5 stays 12.5, while 0.0
                // and -3.0 give null.
                Double d = chargeData2.value > 0.0d ? Double.valueOf(chargeData2.value) : null;
                String str20 = chargeData2.label;
                boolean zChanged44 = composer24.i(screenState);
                Object objRememberedValue44 = composer24.M();
                if (zChanged44 || objRememberedValue44 == chargingScheduler) {
                    objRememberedValue44 = new UnitLambda(screenState, 15);
                    composer24.k0(objRememberedValue44);
                }
                // d may be null here. This is the only section call in the class that takes a
                // Double.
                BatteryInfoKt.BatteryViewModelScreen(i23, d, str20, (ComposeAction) objRememberedValue44, null, composer24, 0);
                return unit;
            // Index 19 reads a RecordData and passes the same id, name and label fields as case 8.
            // It binds a single data callback, RouteAction variant 11, instead of three.
            case 19:
                rd animatedContentScope20 = (rd) obj;
                StateHolder2 stateHolder220 = (StateHolder2) obj2;
                d70 composer25 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope20.getClass();
                stateHolder220.getClass();
                RecordData recordData = (RecordData) eu1.G(stateHolder220, ClassRefs.kotlinClass(RecordData.class));
                int i24 = recordData.id;
                String str21 = recordData.name;
                String str22 = recordData.label;
                boolean zChanged45 = composer25.i(screenState);
                Object objRememberedValue45 = composer25.M();
                if (zChanged45 || objRememberedValue45 == chargingScheduler) {
                    objRememberedValue45 = new UnitLambda(screenState, 16);
                    composer25.k0(objRememberedValue45);
                }
                ComposeAction composeAction14 = (ComposeAction) objRememberedValue45;
                boolean zChanged46 = composer25.i(screenState) | composer25.g(recordData);
                Object objRememberedValue46 = composer25.M();
                if (zChanged46 || objRememberedValue46 == chargingScheduler) {
                    objRememberedValue46 = new RouteAction(11, screenState, recordData);
                    composer25.k0(objRememberedValue46);
                }
                TypedScreenKt.typedSection(i24, str21, str22, composeAction14, (ComposeFunction1) objRememberedValue46, null, composer25, 0);
                return unit;
            // This branch catches every index not matched above, so an out-of-range index still
            // renders here instead of failing.
            default:
                rd animatedContentScope21 = (rd) obj;
                StateHolder2 stateHolder221 = (StateHolder2) obj2;
                d70 composer26 = (d70) obj3;
                ((Integer) obj4).getClass();
                animatedContentScope21.getClass();
                stateHolder221.getClass();
                // Like the numbered cases, this branch casts the holder's value, so it requires a
                // FallbackData.
                FallbackData fallbackData = (FallbackData) eu1.G(stateHolder221, ClassRefs.kotlinClass(FallbackData.class));
                // For example, an index of 20 or of -1 arrives here. It reads the FallbackData id
                // and name and passes them to ChargeStatisticsScreen with one controller-only
                // callback, UnitLambda variant 5.
                int i25 = fallbackData.id;
                String str23 = fallbackData.name;
                boolean zChanged47 = composer26.i(screenState);
                Object objRememberedValue47 = composer26.M();
                if (zChanged47 || objRememberedValue47 == chargingScheduler) {
                    objRememberedValue47 = new UnitLambda(screenState, 5);
                    composer26.k0(objRememberedValue47);
                }
                AlertsComposeUtilsKt.ChargeStatisticsScreen(i25, str23, (ComposeAction) objRememberedValue47, null, composer26, 0);
                return unit;
        }
    }
}
