/*
 * Maps an int variant, fixed at construction, to a default value that is built each time invoke()
 * runs. Variants cover random numbers and identifiers, shared singleton objects, null and plain
 * Boolean or Float values, state holders created around an initial value, a colour scheme, the
 * current time, and ten vector icons drawn in a 960 by 960 viewport. invoke() reads only the final
 * variant field and keeps no other state, so calls may come in any order and from any number of
 * callers. A caller must know which variant it built, because the returned object's type depends
 * on it.
 */
package unnamed;

import java.util.UUID;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.random.Random;

/**
 * Supplies one default value per variant, chosen in invoke(). The variant is fixed at
 * construction, and each call computes its value again.
 */
public final class DefaultSupplier implements ComposeAction {
    // Selects which default value invoke() produces.
    public final int variant;

    /**
     * There is no range check. Any int is accepted, and a value without a case falls to the
     * default branch.
     */
    public DefaultSupplier(int variant) {
        // The field is final, so a supplier never changes variant after it is built. A different
        // default needs a new instance.
        this.variant = variant;
    }

    /**
     * Return types differ by variant (Integer, String, Float, null and others), so each caller
     * must cast to the type of the variant it created.
     */
    @Override
    public final Object invoke() {
        // Every case below either returns or throws, so control never falls through from one
        // variant into the next. Adding a case without a return would change that.
        switch (this.variant) {
            // Random.Default is Kotlin's shared, unseeded generator, so the drawn value differs
            // between runs and cannot be reproduced in tests without replacing this branch.
            case 0:
                Random.Default randomHolder = Random.Default;
                // With nextInt(n) giving 0..n-1, the sum runs from 65536 to 2147418111 + 65536 =
                // 2147483647, which is Integer.MAX_VALUE. It never overflows and never falls below
                // 65536, and each call draws a new value.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            // UUID.randomUUID() gives a type 4 UUID, and toString() renders it as 36 characters
            // with hyphens, so the value's length is always the same.
            case 1:
                // Each call produces a new random UUID string.
                return UUID.randomUUID().toString();
            // The value comes from a static INSTANCE field, so every call returns the same
            // reference while that field is unchanged. This differs from cases 0 and 1, which make
            // a new value each time.
            case 2:
                PaddingLocal paddingLocal = PaddingLocals.LOCAL;
                return DefaultPadding.INSTANCE;
            // Like case 2, this returns a shared static object, not a new one.
            case 3:
                ThemeLocal themeLocal = ShellDefaults.THEME_LOCAL;
                return DefaultShape.INSTANCE;
            // Springs.DEFAULT is a static field, so callers share one object across all calls.
            case 4:
                ThemeLocal themeLocal2 = ShellDefaults.THEME_LOCAL;
                return Springs.DEFAULT;
            case 5:
                // The constant int goes through ColorConverter.fromArgb, and
                // ShellDefaults.solidColor then wraps the result. Both calls run on every invoke,
                // and nothing here caches the outcome.
                return ShellDefaults.solidColor(ColorConverter.fromArgb(1308617531));
            case 6:
                LocalKey localKey = LocalDefaults.KEY;
                // The default here is null, so consumers of variants 6 and 14 must accept an
                // absent value.
                return null;
            // Kotlin's Unit.INSTANCE is its single "no meaningful value" object, so this default
            // carries no data. Callers can compare it by identity.
            case 7:
                return Unit.INSTANCE;
            // This returns the static MotionState.INSTANCE, the same reference on every call.
            case 8:
                return MotionState.INSTANCE;
            case 9:
                // Variants 9, 13 and 27 all make state from Boolean.FALSE. Each invoke() calls
                // stateOf again rather than reusing an earlier result.
                return StateHelper.stateOf(Boolean.FALSE);
            case 10:
                // This is read at each invoke(), so the value is the time of the call, not of
                // construction.
                return Clocks.system.now();
            // The arguments are positional: a run of 0L longs followed by the ints -1 and 65535.
            // Inserting or dropping one shifts every value after it into the wrong parameter.
            case 11:
                return ShellDefaults.colorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        -1, 65535);
            // Variant 12 returns a plain Boolean.TRUE with no state wrapper, while 9, 13 and 27
            // wrap Boolean.FALSE in state. A caller must not treat the two kinds as
            // interchangeable.
            case 12:
                LocalKey localKey2 = LocalDefaults.KEY;
                return Boolean.TRUE;
            case 13:
                return StateHelper.stateOf(Boolean.FALSE);
            case 14:
                LocalKey localKey3 = OptionalLocals.KEY;
                return null;
            case 15:
                // The throw keeps control from falling through into case 16 if fail() returns.
                // This variant never yields a value.
                RuntimeErrors.fail("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 16:
                // Cases 16 to 25 build a fresh vector on every call, and nothing here caches it.
                // Paths use the 960 by 960 space, which at the 24 by 24 size scales by 24/960 =
                // 0.025, so an 80-unit bar draws 2 units wide.
                VectorBuilder vectorBuilder = new VectorBuilder("Road", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                // Each icon case makes its paint from ColorItem.fill in the same way. The whole
                // path takes that one colour, because every subpath goes into a single addPath
                // call.
                SolidColor solidColor = new SolidColor(ColorItem.fill);
                int i = PathConstants.FILL_TYPE;
                PathBuilder pathBuilder = new PathBuilder();
                // Each close() ends a subpath before the next moveTo. All subpaths then go to a
                // single addPath call and share its fill.
                pathBuilder.moveTo(160.0f, 800.0f);
                pathBuilder.horizontalLineBy(-640.0f);
                pathBuilder.verticalLineBy(80.0f);
                pathBuilder.horizontalLineBy(640.0f);
                pathBuilder.close();
                // From (440,800), going 160 left, 80 down and 160 right, and then closing, gives a
                // 160 by 80 rectangle spanning x 280 to 440 and y 800 to 880.
                pathBuilder.moveTo(440.0f, 800.0f);
                pathBuilder.horizontalLineBy(-160.0f);
                pathBuilder.verticalLineBy(80.0f);
                pathBuilder.horizontalLineBy(160.0f);
                pathBuilder.close();
                pathBuilder.moveTo(720.0f, 800.0f);
                pathBuilder.horizontalLineBy(-640.0f);
                pathBuilder.verticalLineBy(80.0f);
                pathBuilder.horizontalLineBy(640.0f);
                pathBuilder.close();
                // This rectangle uses the same commands as the one at y 800, only higher. The
                // starts at y 800, 560 and 320 step by 240 each time.
                pathBuilder.moveTo(440.0f, 560.0f);
                pathBuilder.horizontalLineBy(-160.0f);
                pathBuilder.verticalLineBy(80.0f);
                pathBuilder.horizontalLineBy(160.0f);
                pathBuilder.close();
                pathBuilder.moveTo(440.0f, 320.0f);
                pathBuilder.horizontalLineBy(-160.0f);
                pathBuilder.verticalLineBy(80.0f);
                pathBuilder.horizontalLineBy(160.0f);
                pathBuilder.close();
                // The trailing 0.0f, 0 and 4.0f are passed the same way in every icon case in this
                // method, so an edit to them here should match the others.
                VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, 0, solidColor, 0.0f, 0, 4.0f);
                // build() turns the builder's state into the returned vector. The builder and path
                // are locals, so nothing carries over to the next call.
                return vectorBuilder.build();
            case 17:
                VectorBuilder vectorBuilder2 = new VectorBuilder("SteeringWheel", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor2 = new SolidColor(ColorItem.fill);
                int i2 = PathConstants.FILL_TYPE;
                // The "By" calls are relative to the current point. From (480,880),
                // quadBy(-83,0,-156,-31.5) ends at (324,848.5).
                PathBuilder startAt = new PathBuilder().moveTo(480.0f, 880.0f);
                startAt.quadBy(-83.0f, 0.0f, -156.0f, -31.5f);
                // The lineTo and quadBy segments alternate round through (80,480), (480,80) and
                // (880,480) and back to (480,880). The outer ring is therefore 800 units across,
                // centred on (480,480).
                startAt.lineTo(197.0f, 763.0f);
                // quadBy(-54,-54,-85.5,-127) from (197,763) ends at (111.5,636), and the lineTo
                // that follows finishes this quarter at (80,480).
                startAt.quadBy(-54.0f, -54.0f, -85.5f, -127.0f);
                startAt.lineTo(80.0f, 480.0f);
                startAt.quadBy(0.0f, -83.0f, 31.5f, -156.0f);
                startAt.lineTo(197.0f, 197.0f);
                startAt.quadBy(54.0f, -54.0f, 127.0f, -85.5f);
                startAt.lineTo(480.0f, 80.0f);
                startAt.quadBy(83.0f, 0.0f, 156.0f, 31.5f);
                startAt.lineTo(763.0f, 197.0f);
                startAt.quadBy(54.0f, 54.0f, 85.5f, 127.0f);
                startAt.lineTo(880.0f, 480.0f);
                startAt.quadBy(0.0f, 83.0f, -31.5f, 156.0f);
                startAt.lineTo(763.0f, 763.0f);
                startAt.quadBy(-54.0f, 54.0f, -127.0f, 85.5f);
                startAt.lineTo(480.0f, 880.0f);
                startAt.close();
                // A new moveTo starts a separate subpath, with no line from the point where the
                // outer ring closed. Each inner shape begins at its own absolute point.
                startAt.moveTo(440.0f, 796.0f);
                startAt.horizontalLineBy(-120.0f);
                startAt.quadBy(-60.0f, -12.0f, -102.0f, -54.0f);
                // smoothQuadBy reuses the reflection of the previous quad's control point, so it
                // must follow a quad. Moving it changes the curve.
                startAt.smoothQuadBy(-54.0f, -102.0f);
                startAt.verticalLineTo(164.0f);
                startAt.quadBy(12.0f, 109.0f, 89.5f, 185.0f);
                startAt.lineTo(440.0f, 796.0f);
                startAt.close();
                // This subpath starts at x 520, which is 440 reflected across the centre line x =
                // 480 (960 - 440 = 520).
                startAt.moveTo(520.0f, 796.0f);
                startAt.quadBy(109.0f, -12.0f, 186.5f, -89.5f);
                startAt.lineTo(796.0f, 520.0f);
                startAt.verticalLineTo(676.0f);
                startAt.quadBy(-12.0f, 60.0f, -54.0f, 102.0f);
                startAt.smoothQuadBy(-102.0f, 54.0f);
                startAt.horizontalLineBy(120.0f);
                startAt.close();
                startAt.moveTo(164.0f, 440.0f);
                startAt.verticalLineBy(116.0f);
                startAt.lineBy(120.0f, -120.0f);
                startAt.verticalLineBy(160.0f);
                startAt.lineBy(120.0f, 120.0f);
                startAt.verticalLineBy(116.0f);
                startAt.quadBy(-15.0f, -121.0f, -105.0f, -200.5f);
                startAt.lineTo(480.0f, 160.0f);
                startAt.quadBy(-121.0f, 0.0f, -211.0f, 79.5f);
                startAt.lineTo(164.0f, 440.0f);
                startAt.close();
                // Only this icon passes 1 rather than 0 as the third argument. Keep it when
                // editing or copying calls between icons.
                VectorBuilder.addPath(vectorBuilder2, startAt.nodes, 1, solidColor2, 0.0f, 0, 4.0f);
                return vectorBuilder2.build();
            case 18:
                VectorBuilder vectorBuilder3 = new VectorBuilder("Trophy", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor3 = new SolidColor(ColorItem.fill);
                int i3 = PathConstants.FILL_TYPE;
                PathBuilder pathBuilder2 = new PathBuilder();
                // Absolute and relative commands are mixed here. Each lineTo or verticalLineTo
                // resets the point to fixed coordinates, while each "By" step depends on where the
                // previous command ended.
                pathBuilder2.moveTo(280.0f, 840.0f);
                pathBuilder2.horizontalLineBy(-80.0f);
                pathBuilder2.verticalLineBy(160.0f);
                pathBuilder2.horizontalLineBy(-124.0f);
                pathBuilder2.quadBy(-49.0f, -11.0f, -87.5f, -41.5f);
                pathBuilder2.lineTo(296.0f, 518.0f);
                pathBuilder2.quadBy(-75.0f, -9.0f, -125.5f, -65.5f);
                pathBuilder2.lineTo(120.0f, 320.0f);
                pathBuilder2.horizontalLineBy(-40.0f);
                pathBuilder2.quadBy(0.0f, -33.0f, 23.5f, -56.5f);
                pathBuilder2.lineTo(200.0f, 200.0f);
                pathBuilder2.verticalLineBy(80.0f);
                pathBuilder2.horizontalLineBy(-80.0f);
                pathBuilder2.verticalLineBy(400.0f);
                pathBuilder2.horizontalLineBy(80.0f);
                pathBuilder2.verticalLineBy(80.0f);
                pathBuilder2.quadBy(33.0f, 0.0f, 56.5f, 23.5f);
                pathBuilder2.lineTo(840.0f, 280.0f);
                pathBuilder2.horizontalLineBy(40.0f);
                pathBuilder2.quadBy(0.0f, 76.0f, -50.5f, 132.5f);
                pathBuilder2.lineTo(664.0f, 518.0f);
                pathBuilder2.quadBy(-18.0f, 46.0f, -56.5f, 76.5f);
                pathBuilder2.lineTo(520.0f, 636.0f);
                pathBuilder2.horizontalLineBy(124.0f);
                pathBuilder2.verticalLineBy(160.0f);
                pathBuilder2.horizontalLineBy(80.0f);
                pathBuilder2.verticalLineTo(280.0f);
                pathBuilder2.close();
                // From (360,440) the path goes up 160 to (360,280) and then left 160 to (200,280).
                // After the 80 drop, the 80 step left ends at (120,360).
                pathBuilder2.moveTo(360.0f, 440.0f);
                pathBuilder2.verticalLineBy(-160.0f);
                pathBuilder2.horizontalLineBy(-160.0f);
                pathBuilder2.verticalLineBy(80.0f);
                pathBuilder2.horizontalLineBy(-80.0f);
                pathBuilder2.quadBy(0.0f, 45.0f, 29.0f, 79.0f);
                pathBuilder2.smoothQuadBy(71.0f, 44.0f);
                pathBuilder2.horizontalLineBy(117.0f);
                pathBuilder2.close();
                VectorBuilder.addPath(vectorBuilder3, pathBuilder2.nodes, 0, solidColor3, 0.0f, 0, 4.0f);
                return vectorBuilder3.build();
            case 19:
                VectorBuilder vectorBuilder4 = new VectorBuilder("WeatherSunny", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor4 = new SolidColor(ColorItem.fill);
                int i4 = PathConstants.FILL_TYPE;
                // From (480,680), quadBy(-83,0,-141.5,-58.5) ends at (338.5,621.5), and
                // lineTo(280,480) reaches the left edge. The four quad-and-line pairs trace a
                // shape 400 units across, centred on (480,480).
                PathBuilder startAt2 = new PathBuilder().moveTo(480.0f, 680.0f);
                startAt2.quadBy(-83.0f, 0.0f, -141.5f, -58.5f);
                startAt2.lineTo(280.0f, 480.0f);
                startAt2.quadBy(0.0f, -83.0f, 58.5f, -141.5f);
                startAt2.lineTo(480.0f, 280.0f);
                startAt2.quadBy(83.0f, 0.0f, 141.5f, 58.5f);
                startAt2.lineTo(680.0f, 480.0f);
                startAt2.quadBy(0.0f, 83.0f, -58.5f, 141.5f);
                startAt2.lineTo(480.0f, 680.0f);
                startAt2.close();
                // From (440,200), going 120 left, 80 down and 120 right, and then closing, makes a
                // block spanning x 320 to 440 and y 200 to 280.
                startAt2.moveTo(440.0f, 200.0f);
                startAt2.horizontalLineBy(-120.0f);
                startAt2.verticalLineBy(80.0f);
                startAt2.horizontalLineBy(120.0f);
                startAt2.close();
                // This block repeats the one before with the same relative steps, 680 lower, so it
                // spans y 880 to 960.
                startAt2.moveTo(440.0f, 880.0f);
                startAt2.horizontalLineBy(-120.0f);
                startAt2.verticalLineBy(80.0f);
                startAt2.horizontalLineBy(120.0f);
                startAt2.close();
                startAt2.moveTo(760.0f, 520.0f);
                startAt2.verticalLineBy(120.0f);
                startAt2.horizontalLineBy(-80.0f);
                startAt2.verticalLineTo(760.0f);
                startAt2.close();
                // From (80,520), going 120 up, 80 left and 120 down, and then closing, gives a
                // block spanning x 0 to 80 and y 400 to 520. It is the 120 by 80 shape turned on
                // its side.
                startAt2.moveTo(80.0f, 520.0f);
                startAt2.verticalLineBy(-120.0f);
                startAt2.horizontalLineBy(-80.0f);
                startAt2.verticalLineBy(120.0f);
                startAt2.close();
                VectorBuilder.addPath(vectorBuilder4, startAt2.nodes, 0, solidColor4, 0.0f, 0, 4.0f);
                return vectorBuilder4.build();
            case 20:
                VectorBuilder vectorBuilder5 = new VectorBuilder("WeatherPartlyCloudy", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor5 = new SolidColor(ColorItem.fill);
                int i5 = PathConstants.FILL_TYPE;
                // This cloud outline is repeated in cases 22, 24 and 25 with the same relative
                // commands. Only the start and lineTo y values move, so an edit to one cloud must
                // be copied to the others.
                PathBuilder startAt3 = new PathBuilder().moveTo(260.0f, 800.0f);
                // quadBy(-91,0,-155.5,-63) from (260,800) ends at (104.5,737), and lineTo(40,583)
                // then carries the outline to its leftmost x.
                startAt3.quadBy(-91.0f, 0.0f, -155.5f, -63.0f);
                // Only the absolute points fix where the cloud sits. Shifting it means changing
                // this y, the lineTo y values and the start point together, as cases 22, 24 and 25
                // do, while the relative quads stay as they are.
                startAt3.lineTo(40.0f, 583.0f);
                startAt3.quadBy(0.0f, -78.0f, 47.0f, -139.0f);
                startAt3.smoothQuadBy(123.0f, -78.0f);
                startAt3.quadBy(25.0f, -92.0f, 100.0f, -149.0f);
                startAt3.smoothQuadBy(170.0f, -57.0f);
                startAt3.quadBy(117.0f, 0.0f, 198.5f, 81.5f);
                startAt3.lineTo(760.0f, 440.0f);
                startAt3.quadBy(69.0f, 8.0f, 114.5f, 59.5f);
                startAt3.lineTo(920.0f, 620.0f);
                startAt3.quadBy(0.0f, 75.0f, -52.5f, 127.5f);
                startAt3.lineTo(740.0f, 800.0f);
                startAt3.verticalLineTo(260.0f);
                startAt3.close();
                VectorBuilder.addPath(vectorBuilder5, startAt3.nodes, 0, solidColor5, 0.0f, 0, 4.0f);
                return vectorBuilder5.build();
            case 21:
                VectorBuilder vectorBuilder6 = new VectorBuilder("WeatherFog", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor6 = new SolidColor(ColorItem.fill);
                int i6 = PathConstants.FILL_TYPE;
                PathBuilder pathBuilder3 = new PathBuilder();
                // Three bars with identical commands start at y 760, 600 and 440, which are 160
                // apart.
                pathBuilder3.moveTo(160.0f, 760.0f);
                pathBuilder3.horizontalLineBy(-80.0f);
                pathBuilder3.verticalLineBy(640.0f);
                pathBuilder3.horizontalLineBy(80.0f);
                pathBuilder3.verticalLineTo(160.0f);
                pathBuilder3.close();
                pathBuilder3.moveTo(160.0f, 600.0f);
                pathBuilder3.horizontalLineBy(-80.0f);
                pathBuilder3.verticalLineBy(640.0f);
                pathBuilder3.horizontalLineBy(80.0f);
                pathBuilder3.verticalLineTo(160.0f);
                pathBuilder3.close();
                pathBuilder3.moveTo(160.0f, 440.0f);
                pathBuilder3.horizontalLineBy(-80.0f);
                pathBuilder3.verticalLineBy(640.0f);
                pathBuilder3.horizontalLineBy(80.0f);
                pathBuilder3.verticalLineTo(160.0f);
                pathBuilder3.close();
                VectorBuilder.addPath(vectorBuilder6, pathBuilder3.nodes, 0, solidColor6, 0.0f, 0, 4.0f);
                return vectorBuilder6.build();
            case 22:
                VectorBuilder vectorBuilder7 = new VectorBuilder("WeatherRain", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor7 = new SolidColor(ColorItem.fill);
                int i7 = PathConstants.FILL_TYPE;
                PathBuilder pathBuilder4 = new PathBuilder();
                // Three identical streaks use the same four relative steps, offset only in x: 558,
                // 368 and 748, spaced 190 apart.
                pathBuilder4.moveTo(558.0f, 878.0f);
                // From (558,878) the streak goes to (398,718), then to (454,662), then to
                // (614,822), and close() returns to (558,878). The result is a slanted
                // parallelogram.
                pathBuilder4.lineBy(-160.0f, -160.0f);
                pathBuilder4.lineBy(56.0f, -56.0f);
                pathBuilder4.lineBy(160.0f, 160.0f);
                pathBuilder4.close();
                pathBuilder4.moveTo(368.0f, 878.0f);
                pathBuilder4.lineBy(-160.0f, -160.0f);
                pathBuilder4.lineBy(56.0f, -56.0f);
                pathBuilder4.lineBy(160.0f, 160.0f);
                pathBuilder4.close();
                pathBuilder4.moveTo(748.0f, 878.0f);
                pathBuilder4.lineBy(-160.0f, -160.0f);
                pathBuilder4.lineBy(56.0f, -56.0f);
                pathBuilder4.lineBy(160.0f, 160.0f);
                pathBuilder4.close();
                // This is the cloud from case 20 moved up 200: start y 800 becomes 600, 583
                // becomes 383 and 440 becomes 240.
                pathBuilder4.moveTo(260.0f, 600.0f);
                pathBuilder4.quadBy(-91.0f, 0.0f, -155.5f, -63.0f);
                pathBuilder4.lineTo(40.0f, 383.0f);
                pathBuilder4.quadBy(0.0f, -78.0f, 47.0f, -139.0f);
                pathBuilder4.smoothQuadBy(123.0f, -78.0f);
                pathBuilder4.quadBy(25.0f, -92.0f, 100.0f, -149.0f);
                pathBuilder4.smoothQuadBy(170.0f, -57.0f);
                pathBuilder4.quadBy(117.0f, 0.0f, 198.5f, 81.5f);
                pathBuilder4.lineTo(760.0f, 240.0f);
                pathBuilder4.quadBy(69.0f, 8.0f, 114.5f, 59.5f);
                pathBuilder4.lineTo(920.0f, 420.0f);
                pathBuilder4.quadBy(0.0f, 75.0f, -52.5f, 127.5f);
                pathBuilder4.lineTo(740.0f, 600.0f);
                pathBuilder4.verticalLineTo(260.0f);
                pathBuilder4.close();
                VectorBuilder.addPath(vectorBuilder7, pathBuilder4.nodes, 0, solidColor7, 0.0f, 0, 4.0f);
                return vectorBuilder7.build();
            case 23:
                VectorBuilder vectorBuilder8 = new VectorBuilder("WeatherSnow", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor8 = new SolidColor(ColorItem.fill);
                int i8 = PathConstants.FILL_TYPE;
                PathBuilder pathBuilder5 = new PathBuilder();
                // One closed subpath traces the whole shape. The short diagonal steps of 56 units
                // alternate with longer arms of 130 and 186 units, so a change to any relative
                // step moves every relative point after it.
                pathBuilder5.moveTo(440.0f, 880.0f);
                pathBuilder5.horizontalLineBy(-166.0f);
                pathBuilder5.curveTo(310.0f, 844.0f);
                pathBuilder5.lineBy(-56.0f, -56.0f);
                pathBuilder5.lineBy(186.0f, -186.0f);
                pathBuilder5.horizontalLineBy(-82.0f);
                pathBuilder5.verticalLineBy(-82.0f);
                pathBuilder5.curveTo(172.0f, 706.0f);
                pathBuilder5.lineBy(-56.0f, -56.0f);
                pathBuilder5.lineBy(130.0f, -130.0f);
                pathBuilder5.verticalLineTo(80.0f);
                pathBuilder5.horizontalLineBy(-80.0f);
                pathBuilder5.verticalLineBy(166.0f);
                pathBuilder5.curveTo(116.0f, 310.0f);
                pathBuilder5.lineBy(56.0f, -56.0f);
                pathBuilder5.lineBy(186.0f, 186.0f);
                pathBuilder5.verticalLineBy(82.0f);
                pathBuilder5.horizontalLineBy(-82.0f);
                pathBuilder5.curveTo(254.0f, 172.0f);
                pathBuilder5.lineBy(56.0f, -56.0f);
                pathBuilder5.lineBy(130.0f, 130.0f);
                pathBuilder5.horizontalTo(80.0f);
                pathBuilder5.verticalLineBy(80.0f);
                pathBuilder5.horizontalLineBy(166.0f);
                pathBuilder5.lineBy(130.0f, -130.0f);
                pathBuilder5.lineBy(56.0f, 56.0f);
                pathBuilder5.lineBy(-186.0f, 186.0f);
                pathBuilder5.horizontalLineBy(82.0f);
                pathBuilder5.verticalLineBy(82.0f);
                pathBuilder5.lineBy(186.0f, -186.0f);
                pathBuilder5.lineBy(56.0f, 56.0f);
                pathBuilder5.lineBy(-130.0f, 130.0f);
                pathBuilder5.verticalLineBy(166.0f);
                pathBuilder5.horizontalLineBy(80.0f);
                pathBuilder5.verticalLineTo(714.0f);
                pathBuilder5.lineBy(130.0f, 130.0f);
                pathBuilder5.lineBy(-56.0f, 56.0f);
                pathBuilder5.lineBy(-186.0f, -186.0f);
                pathBuilder5.verticalLineBy(-82.0f);
                pathBuilder5.horizontalLineBy(82.0f);
                pathBuilder5.lineBy(186.0f, 186.0f);
                pathBuilder5.lineBy(-56.0f, 56.0f);
                pathBuilder5.lineBy(-130.0f, -130.0f);
                pathBuilder5.horizontalLineBy(166.0f);
                pathBuilder5.verticalLineBy(-80.0f);
                pathBuilder5.close();
                VectorBuilder.addPath(vectorBuilder8, pathBuilder5.nodes, 0, solidColor8, 0.0f, 0, 4.0f);
                return vectorBuilder8.build();
            case 24:
                VectorBuilder vectorBuilder9 = new VectorBuilder("WeatherThunderstorm", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor9 = new SolidColor(ColorItem.fill);
                int i9 = PathConstants.FILL_TYPE;
                PathBuilder pathBuilder6 = new PathBuilder();
                pathBuilder6.moveTo(480.0f, 880.0f);
                pathBuilder6.curveTo(320.0f, 600.0f);
                pathBuilder6.verticalLineBy(100.0f);
                pathBuilder6.horizontalLineBy(-120.0f);
                pathBuilder6.verticalLineBy(120.0f);
                pathBuilder6.curveTo(420.0f, 680.0f);
                pathBuilder6.verticalLineBy(100.0f);
                pathBuilder6.close();
                // This is the cloud from case 20 moved up 280: 800 becomes 520, 583 becomes 303
                // and 440 becomes 160.
                pathBuilder6.moveTo(260.0f, 520.0f);
                pathBuilder6.quadBy(-91.0f, 0.0f, -155.5f, -63.0f);
                pathBuilder6.lineTo(40.0f, 303.0f);
                pathBuilder6.quadBy(0.0f, -78.0f, 47.0f, -139.0f);
                pathBuilder6.smoothQuadBy(123.0f, -78.0f);
                pathBuilder6.quadBy(25.0f, -92.0f, 100.0f, -149.0f);
                pathBuilder6.smoothQuadBy(170.0f, -57.0f);
                pathBuilder6.quadBy(117.0f, 0.0f, 198.5f, 81.5f);
                pathBuilder6.lineTo(760.0f, 160.0f);
                pathBuilder6.quadBy(69.0f, 8.0f, 114.5f, 59.5f);
                pathBuilder6.lineTo(920.0f, 340.0f);
                pathBuilder6.quadBy(0.0f, 75.0f, -52.5f, 127.5f);
                pathBuilder6.lineTo(740.0f, 520.0f);
                pathBuilder6.verticalLineTo(260.0f);
                pathBuilder6.close();
                VectorBuilder.addPath(vectorBuilder9, pathBuilder6.nodes, 0, solidColor9, 0.0f, 0, 4.0f);
                return vectorBuilder9.build();
            case 25:
                VectorBuilder vectorBuilder10 = new VectorBuilder("WeatherDrizzle", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
                SolidColor solidColor10 = new SolidColor(ColorItem.fill);
                int i10 = PathConstants.FILL_TYPE;
                // This repeats the cloud outline of case 22, including its start at (260,600).
                PathBuilder startAt4 = new PathBuilder().moveTo(260.0f, 600.0f);
                startAt4.quadBy(-91.0f, 0.0f, -155.5f, -63.0f);
                startAt4.lineTo(40.0f, 383.0f);
                startAt4.quadBy(0.0f, -78.0f, 47.0f, -139.0f);
                startAt4.smoothQuadBy(123.0f, -78.0f);
                startAt4.quadBy(25.0f, -92.0f, 100.0f, -149.0f);
                startAt4.smoothQuadBy(170.0f, -57.0f);
                startAt4.quadBy(117.0f, 0.0f, 198.5f, 81.5f);
                startAt4.lineTo(760.0f, 240.0f);
                startAt4.quadBy(69.0f, 8.0f, 114.5f, 59.5f);
                startAt4.lineTo(920.0f, 420.0f);
                startAt4.quadBy(0.0f, 75.0f, -52.5f, 127.5f);
                startAt4.lineTo(740.0f, 600.0f);
                startAt4.verticalLineTo(260.0f);
                startAt4.close();
                // Each drop is a rounded square 80 units across. From (300,720) it reaches x 260
                // and 340 and y 640, so its centre is (300,680). The other two drops repeat it
                // with centres at (480,760) and (660,680).
                startAt4.moveTo(300.0f, 720.0f);
                startAt4.quadBy(-17.0f, 0.0f, -28.5f, -11.5f);
                startAt4.lineTo(260.0f, 680.0f);
                startAt4.quadBy(0.0f, -17.0f, 11.5f, -28.5f);
                startAt4.lineTo(300.0f, 640.0f);
                startAt4.quadBy(17.0f, 0.0f, 28.5f, 11.5f);
                startAt4.lineTo(340.0f, 680.0f);
                startAt4.quadBy(0.0f, 17.0f, -11.5f, 28.5f);
                startAt4.lineTo(300.0f, 720.0f);
                startAt4.close();
                // The middle drop sits 80 lower than the outer two, with its centre at y 760
                // against 680, and it keeps the same 80-unit size.
                startAt4.moveTo(480.0f, 800.0f);
                startAt4.quadBy(-17.0f, 0.0f, -28.5f, -11.5f);
                startAt4.lineTo(440.0f, 760.0f);
                startAt4.quadBy(0.0f, -17.0f, 11.5f, -28.5f);
                startAt4.lineTo(480.0f, 720.0f);
                startAt4.quadBy(17.0f, 0.0f, 28.5f, 11.5f);
                startAt4.lineTo(520.0f, 760.0f);
                startAt4.quadBy(0.0f, 17.0f, -11.5f, 28.5f);
                startAt4.lineTo(480.0f, 800.0f);
                startAt4.close();
                startAt4.moveTo(660.0f, 720.0f);
                startAt4.quadBy(-17.0f, 0.0f, -28.5f, -11.5f);
                startAt4.lineTo(620.0f, 680.0f);
                startAt4.quadBy(0.0f, -17.0f, 11.5f, -28.5f);
                startAt4.lineTo(660.0f, 640.0f);
                startAt4.quadBy(17.0f, 0.0f, 28.5f, 11.5f);
                startAt4.lineTo(700.0f, 680.0f);
                startAt4.quadBy(0.0f, 17.0f, -11.5f, 28.5f);
                startAt4.lineTo(660.0f, 720.0f);
                startAt4.close();
                VectorBuilder.addPath(vectorBuilder10, startAt4.nodes, 0, solidColor10, 0.0f, 0, 4.0f);
                return vectorBuilder10.build();
            case 26:
                // Unlike cases 9, 13 and 27, this state wraps a value that
                // ShellDefaults.textFieldValue builds again on each call, not a shared Boolean.
                return StateHelper.stateOf(ShellDefaults.textFieldValue(7, null, 0L));
            case 27:
                return StateHelper.stateOf(Boolean.FALSE);
            case 28:
                // This returns a boxed Float, not a Double, so a caller casting to Double gets
                // ClassCastException.
                return 0.0f;
            // Every variant without a case, including 29, negative values and anything larger,
            // yields 1.0f rather than an error.
            default:
                return 1.0f;
        }
    }
}
