/*
 * Builds the activity's composable content as three chained lambdas chosen by mode. Mode 1 renders
 * AppTheme around a mode 0 lambda. Mode 0 draws a full-size surface in the theme's background
 * color around a mode 2 lambda. Mode 2 reads the activity's launch intent and renders
 * NavigationHost with it. Each level skips when its changed flags report nothing new.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import com.fentevel.MainActivity;

import kotlin.Unit;

public final class MainActivityContent implements SuspendFunction2 {
    public final int mode;
    public final MainActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MainActivity outer = this.activity;
        boolean active = false;
        switch (mode) {
            case 0:
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;

                int i = MainActivity.stability;
                // Renders unless the low two flag bits equal 2; the ternary gives the same test as
                // the other branches.
                if (composer.shouldExecute((flags & 3) != 2 ? true : active, flags & 1)) {
                    SuspendFunction2 content = new MainActivityContent(outer, 2);
                    float f = 0.0f;

                    // The surface fills the screen and takes its color from the ColorScheme read
                    // through ColorRoles.localColors, with 0 for both float arguments.
                    SurfaceContainer.surface(SizeModifiers.fillMaxSize, null,
                            ThemeScope.backgroundColor(composer.consume(ColorRoles.localColors)), 0L,
                            f, f, ComposableLambdas.create(1729778290, content, composer), composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                int flags2 = (Integer) p2;

                int i2 = MainActivity.stability;
                if (composer2.shouldExecute((flags2 & 3) != 2, 1 & flags2)) {
                    SuspendFunction2 content = new MainActivityContent(outer, 0);
                    int flagInt = 384;
                    // active is still false here, and that value goes in as the last argument of
                    // AppTheme.render.
                    AppTheme.render(flagInt, ComposableLambdas.create(1350595757, content, composer2), composer2,
                            active);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) p1;
                int flags3 = (Integer) p2;

                int i3 = MainActivity.stability;
                if (composer3.shouldExecute((flags3 & 3) != 2, 1 & flags3)) {
                    // Reads the current value of launchIntent each time this level recomposes.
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
