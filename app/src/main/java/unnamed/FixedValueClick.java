package unnamed;

/**
 * A click that hands a fixed value to AppComposeUtils' callback: 18 the AC chip (AC_ONLY), 14 the DC chip
 * (DC_ONLY), 15 the charges map mode, 16 the drives map mode, 8 the car image reset (null).
 */
final class FixedValueClick implements ComposeAction {
    private final UnaryCallback callback;
    private final int id;

    FixedValueClick(UnaryCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 18: return callback.invoke(ChargeTypeFilter.AC_ONLY);
            case 14: return callback.invoke(ChargeTypeFilter.DC_ONLY);
            case 15: return callback.invoke(MapMode.CHARGES);
            case 16: return callback.invoke(MapMode.DRIVES);
            default: return callback.invoke(null);
        }
    }
}
