/*
 * Holds fixed button padding and size constants and builds ButtonColors for a ColorScheme.
 * defaultColors builds a color set once per scheme and stores it on the scheme, so later calls
 * return the same object. resolveColors reads the scheme from the composer and takes every color
 * passed as 16L from that cached set.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

public abstract class ButtonDefaults {

  /**
   * Both padding constants and the size values are set once in the static block below and are
   * shared by all callers.
   */
  public static final PaddingValues ContentPadding;
  public static final PaddingValues TextButtonPadding;
  public static final float MinWidth;
  public static final float MinHeight;
  public static final float ShapeDefault;

  static {
    final float horizontal = Dimens.horizontal;
    final float vertical = Dimens.vertical;
    ContentPadding = new PaddingValues(horizontal, 8f, vertical, 8f);
    AsyncKt.padding(16f, 8f, vertical, 8f);
    TextButtonPadding = new PaddingValues(12f, 8f, 12f, 8f);
    AsyncKt.padding(12f, 8f, 16f, 8f);
    MinWidth = 58f;
    MinHeight = 40f;
    ShapeDefault = ProgressKt.defaultSize;
  }

  /** Returns the theme's cached default [ButtonColors], creating them on first use. */
  public static ButtonColors defaultColors(androidx.compose.material3.ColorScheme $this$defaultColors) {
    // The cache lives on the scheme, so each ColorScheme builds its default colors only on the
    // first call and returns the stored instance after that.
    final ButtonColors cached = $this$defaultColors.getDefaultButtonColorsCached$material3_release();
    if (cached == null) {
      final long unset = ColorItem.unset;
      final ButtonColors created =
          ButtonColorBits.create(
              unset,
              ColorRoles.resolve($this$defaultColors, ColorRole.Primary),
              unset,
              ColorItem.copy(
                  ColorRoles.resolve($this$defaultColors, ArrayUtils.secondaryRole),
                  ArrayUtils.secondaryAlpha,
                  0.0f,
                  0.0f,
                  0.0f,
                  14));
      $this$defaultColors.setDefaultButtonColorsCached$material3_release(created);
      return created;
    }
    return cached;
  }

  /**
   * Resolves the button colors, taking each color whose value is unspecified (16) from the
   * theme defaults.
   *
   * @param containerColor the color used for the button's container when enabled
   * @param contentColor the color used for the content of this button when enabled
   */
  public static ButtonColors resolveColors(
      long containerColor, long contentColor, Composer composer, int defaultsMask) {
    // Bit 0 of defaultsMask marks containerColor as not supplied by the caller, so the passed
    // value is ignored and replaced.
    if ((defaultsMask & 1) != 0) {
      containerColor = ColorItem.unsetDefault;
    }
    // Both disabled colors start from the same value, so they are either both that value or both
    // taken from the defaults.
    final long disabledColor = ColorItem.unsetDefault;
    final ButtonColors defaults =
        defaultColors((androidx.compose.material3.ColorScheme) composer.consume(ColorRoles.LocalThemeScope));
    // Any color equal to 16L is taken from the defaults; for example contentColor 16L resolves to
    // the default content color, while any other value passes through.
    final long container = containerColor == 16L ? ButtonColorBits.containerColor(defaults) : containerColor;
    final long content = contentColor != 16L ? contentColor : ButtonColorBits.contentColor(defaults);
    final long disabledContainer =
        disabledColor != 16L ? disabledColor : ButtonColorBits.disabledContainerColor(defaults);
    final long disabledContent =
        disabledColor == 16L ? ButtonColorBits.disabledContentColor(defaults) : disabledColor;

    return ButtonColorBits.create(container, content, disabledContainer, disabledContent);
  }
}
