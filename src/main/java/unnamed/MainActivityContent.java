package unnamed;

import android.content.Intent;

import com.fentevel.MainActivity;

/**
 * One class serves three composable lambdas selected by mode. Mode 1 applies the theme around mode
 * 0, mode 0 draws a full-size surface around the default mode, and the default mode renders
 * navigation.
 */
public final class MainActivityContent implements SuspendFunction2 {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        MainActivity outer = this.activity;
        boolean active = false;
        switch (mode) {
            case 0:
                UiComposer composer = (UiComposer) p1;
                int flags = (Integer) p2;

                int i = MainActivity.stability;
                // active is false here, so the second argument reduces to (flags & 3) != 2, the
                // same test used in the other branches.
                if (composer.shouldRun(flags & 1, (flags & 3) != 2 ? true : active)) {
                    SuspendFunction2 content = new MainActivityContent(outer, 2);
                    float f = 0.0f;

                    // The surface takes the theme's background color and has zero tonal and shadow
                    // elevation.
                    SurfaceContainer.surface(SizeModifiers.fillMaxSize, null,
                            ((ThemeScope) composer.consume(ColorRoles.localColors)).backgroundColor, 0L,
                            f, f, ComposableLambdas.create(1729778290, content, composer), composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                UiComposer composer2 = (UiComposer) p1;
                int flags2 = (Integer) p2;

                int i2 = MainActivity.stability;
                if (composer2.shouldRun(1 & flags2, (flags2 & 3) != 2)) {
                    SuspendFunction2 content = new MainActivityContent(outer, 0);
                    int flagInt = 384;
                    AppTheme.render(flagInt, ComposableLambdas.create(1350595757, content, composer2), composer2,
                            active);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposer composer3 = (UiComposer) p1;
                int flags3 = (Integer) p2;

                int i3 = MainActivity.stability;
                if (composer3.shouldRun(1 & flags3, (flags3 & 3) != 2)) {
                    // The launch intent is read each time this branch composes, so navigation gets
                    // the current value.
                    Intent intent = (Intent) outer.launchIntent.getValue();
                    NavigationHost.render(intent, null, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }

    public MainActivityContent(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }
}
