/*
 * Builds shared theme values once: a shape holder from ShapeParams, and a color pair of a primary
 * color and an adjusted copy of it.
 */
package unnamed;

public abstract class ThemeDefaults {

  public static final ShapeHolder Shapes;
  public static final ColorPair Palette;

  static {
    final ShapeParams params = new ShapeParams(14);
    Shapes = new ShapeHolder(params);
    final long primary = ColorHelper.color(4282550004L);
    Palette = new ColorPair(primary, ColorItem.copy(primary, 0.4f, 0.0f, 0.0f, 0.0f, 14));
  }
}
