/*
 * Builds the rows of a lazy list from values captured when the object is created. invoke receives
 * the list scope and hands LazyListItems.item up to three lambdas in a fixed order. Each lambda
 * wraps the composer it gets in a UiComposer and calls one AppComposeUtils composable with the
 * stored values and a changed mask of 0. All fields are final, so every call registers the same
 * items from the same values.
 */
package unnamed;

import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.CountryRecord;
import java.util.List;
import kotlin.Unit;

/**
 * The country sheet's list (AppComposeUtils.CountryDetailsSheet): the country card, the cars (a year click
 * hands the car on), then the charges and drives map summary.
 */
final class CountryListContent implements UnaryCallback {
    private final CountryRecord country;
    private final CarColors colors;
    private final Units units;
    /**
     * Read only by the car picker, so it has no effect when the picker is skipped.
     */
    private final Integer selected;
    private final UnaryCallback onYearClick;
    private final List charges;
    private final List drives;
    private final List cars;
    /**
     * This field and the next four go unchanged to ChargeDriveSummary and are read nowhere else.
     */
    private final ItemKeyState expandedItemKey;
    private final MapMode chargeDriveMode;
    private final ChargeTypeFilter activeProtocol;
    private final UnaryCallback onExpandToggle;
    private final UnaryCallback onDetailsClick;

    CountryListContent(CountryRecord country, List carTypes, List stats, List timelineEntries, List drives, CarColors colors, Units units,
            Integer selected, UnaryCallback onYearClick, List charges, List cars, ItemKeyState expandedItemKey, MapMode chargeDriveMode,
            ChargeTypeFilter activeProtocol, UnaryCallback onExpandToggle, UnaryCallback onDetailsClick) {
        this.country = country;
        this.colors = colors;
        this.units = units;
        this.selected = selected;
        this.onYearClick = onYearClick;
        this.charges = charges;
        this.drives = drives;
        this.cars = cars;
        this.expandedItemKey = expandedItemKey;
        this.chargeDriveMode = chargeDriveMode;
        this.activeProtocol = activeProtocol;
        this.onExpandToggle = onExpandToggle;
        this.onDetailsClick = onDetailsClick;
    }

    @Override
    public Object invoke(Object scope) {
        LazyListItems.item(scope, composer -> {
            // The flag shown on the card is read from the same record, so it always matches the
            // country.
            AppComposeUtils.CountryRecordCard(country, country.getFlagEmoji(), colors, units, UiComposer.of(composer), 0);
            return Unit.INSTANCE;
        });
        // The picker is registered only for a non-empty list. With cars null or empty the list
        // holds two items, the card then the summary; with one car it holds three.
        if (cars != null && !cars.isEmpty()) {
            LazyListItems.item(scope, composer -> {
                AppComposeUtils.CarPicker(cars, selected, onYearClick, colors, UiComposer.of(composer), 0);
                return Unit.INSTANCE;
            });
        }
        LazyListItems.item(scope, composer -> {
            AppComposeUtils.ChargeDriveSummary(charges, drives, expandedItemKey, chargeDriveMode, activeProtocol, onExpandToggle, onDetailsClick,
                    colors, units, UiComposer.of(composer), 0);
            return Unit.INSTANCE;
        });
        // Items are registered through the scope, so nothing useful is returned.
        return Unit.INSTANCE;
    }
}
