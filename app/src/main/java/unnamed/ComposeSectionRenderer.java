/*
 * Renders a picker section in Compose through one object whose kind field picks the branch of c.
 * Kind 0 builds a padded surface whose content is a new kind-1 renderer made from the same fields.
 * Kind 1 emits a column: a title, a variant list, a labelled row with an info action, a wheel
 * chooser and a hint line. Any other kind lays out a scaffold with two blocks; the seven-argument
 * constructor always sets kind to 2. Each branch runs its body only when composer.P accepts the
 * changed flags, otherwise it calls S, and every branch returns p24.a.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.fentevel.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSectionRenderer implements b71 {
    /**
     * Kinds 0 and 1 come from the list-based constructor and 2 from the other one, and c treats
     * every value besides 0 and 1 as the scaffold branch.
     */
    public final int kind;
    /**
     * Typed as Object because the two constructors store different things here. c casts it by
     * kind, so pairing a constructor with the wrong kind fails with ClassCastException.
     */
    public final Object data;
    public final i62 state;
    public final Object extra;
    public final i62 selected;
    public final Object callback;
    public final m61 unitsScope;
    public final Object scope;

    /**
     * Always yields a scaffold renderer. The parameter order differs from the field order: data,
     * extra and callback hold the two blocks and the content, and scope holds the third state
     * holder.
     */
    public ComposeSectionRenderer(m61 unitsScope, b71 data, b71 extra, c71 callback, i62 state, i62 selected, i62 scope) {
        this.kind = 2;
        this.state = state;
        this.data = data;
        this.selected = selected;
        this.extra = extra;
        this.callback = callback;
        this.unitsScope = unitsScope;
        this.scope = scope;
    }

    /**
     * Kind 0 also calls this constructor itself, passing kind 1 together with its own fields, so
     * the column shares the same state holders and callbacks.
     */
    public ComposeSectionRenderer(List variants, i62 state, List wheelStyles, i62 selected, x61 callback, m61 unitsScope, m61 scope, int kind) {
        this.kind = kind;
        this.data = variants;
        this.state = state;
        this.extra = wheelStyles;
        this.selected = selected;
        this.callback = callback;
        this.unitsScope = unitsScope;
        this.scope = scope;
    }

    // kind 0: surface around the picker, kind 1: picker column, other: scaffold
    @Override
    public final Object c(Object o, Object o1) {
        Modifier modifier = x22.a;
        p24 unit = p24.a;
        switch (this.kind) {
            case 0: {
                List variants = (List) data;
                List wheelStyles = (List) extra;
                x61 action = (x61) callback;
                m61 scopeAction = (m61) scope;
                d70 composer = d70.of(o);
                int changed = (Integer) o1;
                // The second argument of P is false only when the two low bits of changed equal 2.
                // For example, changed 6 gives 6 & 3 = 2 and so false, while changed 7 gives 3 and
                // so true.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // The content lambda is a kind-1 copy of this renderer wrapped by vw1.E under
                    // a fixed key, so the surface draws the column branch below.
                    ej3.a(o71.k0(gb3.p(modifier, 400.0F), 16.0F), jw2.a(24.0F), s34.r(composer).p, 0L, 6.0F, 0.0F,
                            vw1.E(-246180650, new ComposeSectionRenderer(variants, this.state, wheelStyles, this.selected, action, this.unitsScope, scopeAction, 1), composer),
                            composer, 12607494, 104);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 1: {
                List variants = (List) data;
                List wheelStyles = (List) extra;
                x61 action = (x61) callback;
                m61 scopeAction = (m61) scope;
                d70 composer = d70.of(o);
                int changed = (Integer) o1;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    Modifier paddedModifier = o71.k0(gb3.c(modifier, 1.0F), 24.0F);
                    y20 columnPolicy = w20.a(ArrayUtils.verticalArrangement, e5.r, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    CompositionLocalMap localMap = composer.m();
                    Modifier materialized = uz1.N(composer, paddedModifier);
                    q70 nodeFactory = t60.b;
                    // d0 starts the column node. When composer.S is set a new node is built from
                    // nodeFactory, otherwise n0 is called, and in both cases the policy, local
                    // map, key hash and modifier are then applied through ar1.
                    composer.d0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    Function2 setMeasurePolicy = t60.f;
                    ar1.y(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = t60.e;
                    ar1.y(composer, setLocalMap, localMap);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = t60.g;
                    ar1.n(composer, keyHashValue, setKeyHash);
                    Function1 hashUpdater = t60.h;
                    ar1.v(composer, hashUpdater);
                    Function2 setModifier = t60.d;
                    ar1.y(composer, setModifier, materialized);
                    String title = sq1.x(R.string.car_picker_title, composer);
                    TextStyle titleStyle = s34.u(composer).f;
                    op3.b(title, gb3.c(modifier, 1.0F), 0L, null, 0L, null, 0L, new lm3(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0,
                            130044);
                    ir1.d(composer, gb3.d(modifier, 20.0F));
                    String modelLabel = sq1.x(R.string.car_picker_model_variant, composer);
                    TextStyle modelLabelStyle = s34.u(composer).n;
                    op3.b(modelLabel, null, s34.r(composer).s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, modelLabelStyle, composer, 0, 0, 131066);
                    ir1.d(composer, gb3.d(modifier, 8.0F));
                    i62 modelState = this.state;
                    String model = (String) modelState.getValue();
                    // M returns the object cached at this slot. A new ValueSetter is built and
                    // stored with k0 only if modelState changed or M returned x60.a, so the list
                    // keeps the same callback across runs.
                    boolean modelChanged = composer.g(modelState);
                    Object onModelSelected = composer.M();
                    Object empty = x60.a;
                    if (modelChanged || onModelSelected == empty) {
                        onModelSelected = new ValueSetter(modelState, 4);
                        composer.k0(onModelSelected);
                    }
                    CarImageComposables.ListCard(variants, model, (Function1) onModelSelected, UiComposer.of(composer), 0);
                    ir1.d(composer, gb3.d(modifier, 20.0F));
                    Modifier rowModifier = gb3.c(modifier, 1.0F);
                    MeasurePolicy rowPolicy = tw2.a(ArrayUtils.horizontalArrangement, e5.p, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap rowLocalMap = composer.m();
                    Modifier rowMaterialized = uz1.N(composer, rowModifier);
                    // The row node is started the same way, reusing the column's nodeFactory and
                    // setter functions.
                    composer.d0();
                    df3 modelValue = modelState;
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    ar1.y(composer, setMeasurePolicy, rowPolicy);
                    ar1.y(composer, setLocalMap, rowLocalMap);
                    StringBuilderUtils.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, hashUpdater);
                    ar1.y(composer, setModifier, rowMaterialized);
                    String wheelLabel = sq1.x(R.string.car_picker_wheel_style, composer);
                    TextStyle wheelLabelStyle = s34.u(composer).n;
                    op3.b(wheelLabel, null, s34.r(composer).s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, wheelLabelStyle, composer, 0, 0, 131066);
                    // The bitwise | is not short-circuit, so every g call runs even once an
                    // earlier one has reported a change.
                    boolean scopeChanged = composer.g(scopeAction);
                    m61 units = this.unitsScope;
                    boolean actionChanged = scopeChanged | composer.g(units);
                    Object onInfoClick = composer.M();
                    if (actionChanged || onInfoClick == empty) {
                        onInfoClick = new CarPickerInfoAction(scopeAction, units);
                        composer.k0(onInfoClick);
                    }
                    b14.c((m61) onInfoClick, gb3.k(modifier, 32.0F), false, null, null, b14.d, composer, 1572912, 60);
                    StringBuilderUtils.space(composer, true, modifier, 8.0F, composer);
                    df3 wheelState = this.selected;
                    String wheel = (String) wheelState.getValue();
                    // Four inputs feed the wheel callback. A change in the wheel state, the
                    // action, the model state or unitsScope replaces the cached ComposeLambda.
                    boolean wheelChanged = composer.g(wheelState) | composer.g(action) | composer.g(modelValue) | composer.g(units);
                    Object onWheelSelected = composer.M();
                    df3 selectedWheel = wheelState;
                    if (wheelChanged || onWheelSelected == empty) {
                        onWheelSelected = new ComposeLambda(action, units, wheelState, modelValue, 0);
                        composer.k0(onWheelSelected);
                    }
                    CarImageComposables.CarImageWithScale(0, UiComposer.of(composer), (Function1) onWheelSelected, wheel, (String) modelValue.getValue(), wheelStyles);
                    ir1.d(composer, gb3.d(modifier, 12.0F));
                    int hintKey;
                    int hintRes;
                    // With a wheel chosen, the hint uses the confirm string; otherwise it uses the
                    // select string. Each branch hands stringRes its own key along with the
                    // resource.
                    if ((String) selectedWheel.getValue() != null) {
                        hintKey = 462634656;
                        hintRes = R.string.car_picker_tap_to_confirm;
                    } else {
                        hintKey = 462737793;
                        hintRes = R.string.car_picker_tap_to_select;
                    }
                    String hint = StringBuilderUtils.stringRes(composer, hintKey, hintRes, composer, false);
                    TextStyle hintStyle = s34.u(composer).l;
                    long hintColor;
                    // Each color branch sits in its own group, opened by Z with a distinct key and
                    // closed by q(false), so the two paths stay apart in the composer.
                    if ((String) selectedWheel.getValue() != null) {
                        composer.Z(462953553);
                        hintColor = s34.r(composer).a;
                        composer.q(false);
                    } else {
                        composer.Z(463040136);
                        hintColor = s34.r(composer).s;
                        composer.q(false);
                    }
                    // The chosen state also switches the weight between g51.h and g51.g. The null
                    // check is repeated here rather than cached, so the holder is read three times
                    // for the hint.
                    FontWeight hintWeight = (String) selectedWheel.getValue() != null ? g51.h : g51.g;
                    op3.b(hint, gb3.c(modifier, 1.0F), hintColor, null, 0L, hintWeight, 0L, new lm3(3), 0L, 0, false, 0, 0, hintStyle, composer, 48, 0,
                            129976);
                    composer.q(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            default: {
                b71 topBar = (b71) data;
                b71 bottomBar = (b71) extra;
                c71 content = (c71) callback;
                i62 scopeState = (i62) scope;
                d70 composer = d70.of(o);
                int changed = (Integer) o1;
                // The first wrapped block gets the state and the top bar; the second gets every
                // other field, so both blocks read the same state holder.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    i62 state = this.state;
                    uf.b(vw1.E(1443530115, new ComposeBlock(state, topBar), composer), null, null,
                            vw1.E(-1208184776, new ComposeBlockWithContent(this.unitsScope, bottomBar, topBar, content, state, this.selected, scopeState), composer),
                            0.0F, null, null, composer, 3078, 246);
                } else {
                    composer.S();
                }
                return unit;
            }
        }
    }
}
