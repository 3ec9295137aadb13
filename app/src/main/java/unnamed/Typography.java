/*
 * Builds every text style once, in the static initializer, when the class is first initialized.
 * Each style copies the shared base style from TypographyDefaults and replaces size, weight, font
 * family, tracking and line height with TypeScale values. The first fifteen results go into public
 * static final fields grouped as display, headline, title, body and label, each in large, medium
 * and small. Fifteen more copies are then made the same way from the TypeScale Alt values. The
 * class is abstract and has only static members, so callers read the fields directly instead of
 * creating an instance.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Fifteen text styles, each a copy of one base style with size, weight, font, tracking and line
 * height taken from TypeScale.
 */
public abstract class Typography {
   /**
    * Each field is assigned exactly once, in the static block below, so every reader gets the same
    * TextStyle instance for as long as the class is loaded.
    */
   public final static TextStyle displayLarge;
   public final static TextStyle displayMedium;
   public final static TextStyle displaySmall;
   /**
    * A field added here without an assignment in the static block fails to compile, because a
    * blank static final must be definitely assigned there.
    */
   public final static TextStyle headlineLarge;
   public final static TextStyle headlineMedium;
   public final static TextStyle headlineSmall;
   /**
    * The title fields, like every group, take their five overrides from the TypeScale constants
    * whose names share the field's own prefix.
    */
   public final static TextStyle titleLarge;
   public final static TextStyle titleMedium;
   public final static TextStyle titleSmall;
   /**
    * TextStyle is immutable, so one static instance can be handed to any number of callers without
    * making a copy.
    */
   public final static TextStyle bodyLarge;
   public final static TextStyle bodyMedium;
   public final static TextStyle bodySmall;
   /**
    * The label fields are the last stored styles assigned, at the end of the first run of copies
    * and before any Alt copy.
    */
   public final static TextStyle labelLarge;
   public final static TextStyle labelMedium;
   public final static TextStyle labelSmall;

   static {
      // Every style derives from this one base, so fields not overridden below are inherited from
      // it.
      TextStyle baseStyle = TypographyDefaults.baseStyle;
      // All copies pass the same constant arguments apart from the TypeScale values, so a change
      // to one of them should be applied to every line.
      displayLarge = AlignmentValue.copy(baseStyle, 0L, TypeScale.displayLargeSize, TypeScale.displayLargeWeight, TypeScale.displayLargeFont, TypeScale.displayLargeTracking, TypeScale.displayLargeLineHeight, null, null, 16645977);
      // No line in this block reads a Typography field set earlier, so each style depends only on
      // the base and its own TypeScale values.
      displayMedium = AlignmentValue.copy(baseStyle, 0L, TypeScale.displayMediumSize, TypeScale.displayMediumWeight, TypeScale.displayMediumFont, TypeScale.displayMediumTracking, TypeScale.displayMediumLineHeight, null, null, 16645977);
      displaySmall = AlignmentValue.copy(baseStyle, 0L, TypeScale.displaySmallSize, TypeScale.displaySmallWeight, TypeScale.displaySmallFont, TypeScale.displaySmallTracking, TypeScale.displaySmallLineHeight, null, null, 16645977);
      // Headline copies pass the headline TypeScale entries in the same argument positions as the
      // display lines: size, weight, font family, tracking, line height.
      headlineLarge = AlignmentValue.copy(baseStyle, 0L, TypeScale.headlineLargeSize, TypeScale.headlineLargeWeight, TypeScale.headlineLargeFont, TypeScale.headlineLargeTracking, TypeScale.headlineLargeLineHeight, null, null, 16645977);
      headlineMedium = AlignmentValue.copy(baseStyle, 0L, TypeScale.headlineMediumSize, TypeScale.headlineMediumWeight, TypeScale.headlineMediumFont, TypeScale.headlineMediumTracking, TypeScale.headlineMediumLineHeight, null, null, 16645977);
      headlineSmall = AlignmentValue.copy(baseStyle, 0L, TypeScale.headlineSmallSize, TypeScale.headlineSmallWeight, TypeScale.headlineSmallFont, TypeScale.headlineSmallTracking, TypeScale.headlineSmallLineHeight, null, null, 16645977);
      // A line such as titleLarge reading a titleMedium constant would still compile and run, so
      // check that all five TypeScale names on a line share the field's prefix.
      titleLarge = AlignmentValue.copy(baseStyle, 0L, TypeScale.titleLargeSize, TypeScale.titleLargeWeight, TypeScale.titleLargeFont, TypeScale.titleLargeTracking, TypeScale.titleLargeLineHeight, null, null, 16645977);
      titleMedium = AlignmentValue.copy(baseStyle, 0L, TypeScale.titleMediumSize, TypeScale.titleMediumWeight, TypeScale.titleMediumFont, TypeScale.titleMediumTracking, TypeScale.titleMediumLineHeight, null, null, 16645977);
      titleSmall = AlignmentValue.copy(baseStyle, 0L, TypeScale.titleSmallSize, TypeScale.titleSmallWeight, TypeScale.titleSmallFont, TypeScale.titleSmallTracking, TypeScale.titleSmallLineHeight, null, null, 16645977);
      // Every line copies the same base, so a change to TypographyDefaults.baseStyle reaches all
      // styles except in the five properties overridden on each line.
      bodyLarge = AlignmentValue.copy(baseStyle, 0L, TypeScale.bodyLargeSize, TypeScale.bodyLargeWeight, TypeScale.bodyLargeFont, TypeScale.bodyLargeTracking, TypeScale.bodyLargeLineHeight, null, null, 16645977);
      bodyMedium = AlignmentValue.copy(baseStyle, 0L, TypeScale.bodyMediumSize, TypeScale.bodyMediumWeight, TypeScale.bodyMediumFont, TypeScale.bodyMediumTracking, TypeScale.bodyMediumLineHeight, null, null, 16645977);
      bodySmall = AlignmentValue.copy(baseStyle, 0L, TypeScale.bodySmallSize, TypeScale.bodySmallWeight, TypeScale.bodySmallFont, TypeScale.bodySmallTracking, TypeScale.bodySmallLineHeight, null, null, 16645977);
      // After the labelSmall line below runs, every blank final declared above holds its value.
      labelLarge = AlignmentValue.copy(baseStyle, 0L, TypeScale.labelLargeSize, TypeScale.labelLargeWeight, TypeScale.labelLargeFont, TypeScale.labelLargeTracking, TypeScale.labelLargeLineHeight, null, null, 16645977);
      labelMedium = AlignmentValue.copy(baseStyle, 0L, TypeScale.labelMediumSize, TypeScale.labelMediumWeight, TypeScale.labelMediumFont, TypeScale.labelMediumTracking, TypeScale.labelMediumLineHeight, null, null, 16645977);
      labelSmall = AlignmentValue.copy(baseStyle, 0L, TypeScale.labelSmallSize, TypeScale.labelSmallWeight, TypeScale.labelSmallFont, TypeScale.labelSmallTracking, TypeScale.labelSmallLineHeight, null, null, 16645977);
      // Each Alt copy first loads font family, line height, size and weight into locals in that
      // order. It then passes them as size, weight, font family, tracking and line height, the
      // same positions the stored copies use. When editing, keep the argument positions, not the
      // load order.
      FontFamily fontFamily = TypeScale.displayLargeAltFont;
      long lineHeight = TypeScale.displayLargeAltLineHeight;
      long fontSize = TypeScale.displayLargeAltSize;
      FontWeight fontWeight = TypeScale.displayLargeAltWeight;
      // Size and line height are both long, so swapping these two locals in the call would still
      // compile; only the argument position tells them apart.
      AlignmentValue.copy(baseStyle, 0L, fontSize, fontWeight, fontFamily, TypeScale.displayLargeAltTracking, lineHeight, null, null, 16645977);
      FontFamily fontFamily2 = TypeScale.displayMediumAltFont;
      long lineHeight2 = TypeScale.displayMediumAltLineHeight;
      long fontSize2 = TypeScale.displayMediumAltSize;
      FontWeight fontWeight2 = TypeScale.displayMediumAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize2, fontWeight2, fontFamily2, TypeScale.displayMediumAltTracking, lineHeight2, null, null, 16645977);
      FontFamily fontFamily3 = TypeScale.displaySmallAltFont;
      long lineHeight3 = TypeScale.displaySmallAltLineHeight;
      long fontSize3 = TypeScale.displaySmallAltSize;
      FontWeight fontWeight3 = TypeScale.displaySmallAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize3, fontWeight3, fontFamily3, TypeScale.displaySmallAltTracking, lineHeight3, null, null, 16645977);
      // Locals in each Alt block carry a numeric suffix that must match their own block, because
      // using a suffix left over from an earlier block would still compile.
      FontFamily fontFamily4 = TypeScale.headlineLargeAltFont;
      long lineHeight4 = TypeScale.headlineLargeAltLineHeight;
      long fontSize4 = TypeScale.headlineLargeAltSize;
      FontWeight fontWeight4 = TypeScale.headlineLargeAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize4, fontWeight4, fontFamily4, TypeScale.headlineLargeAltTracking, lineHeight4, null, null, 16645977);
      FontFamily fontFamily5 = TypeScale.headlineMediumAltFont;
      long lineHeight5 = TypeScale.headlineMediumAltLineHeight;
      long fontSize5 = TypeScale.headlineMediumAltSize;
      FontWeight fontWeight5 = TypeScale.headlineMediumAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize5, fontWeight5, fontFamily5, TypeScale.headlineMediumAltTracking, lineHeight5, null, null, 16645977);
      FontFamily fontFamily6 = TypeScale.headlineSmallAltFont;
      long lineHeight6 = TypeScale.headlineSmallAltLineHeight;
      long fontSize6 = TypeScale.headlineSmallAltSize;
      FontWeight fontWeight6 = TypeScale.headlineSmallAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize6, fontWeight6, fontFamily6, TypeScale.headlineSmallAltTracking, lineHeight6, null, null, 16645977);
      FontFamily fontFamily7 = TypeScale.titleLargeAltFont;
      long lineHeight7 = TypeScale.titleLargeAltLineHeight;
      long fontSize7 = TypeScale.titleLargeAltSize;
      FontWeight fontWeight7 = TypeScale.titleLargeAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize7, fontWeight7, fontFamily7, TypeScale.titleLargeAltTracking, lineHeight7, null, null, 16645977);
      FontFamily fontFamily8 = TypeScale.titleMediumAltFont;
      long lineHeight8 = TypeScale.titleMediumAltLineHeight;
      long fontSize8 = TypeScale.titleMediumAltSize;
      FontWeight fontWeight8 = TypeScale.titleMediumAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize8, fontWeight8, fontFamily8, TypeScale.titleMediumAltTracking, lineHeight8, null, null, 16645977);
      FontFamily fontFamily9 = TypeScale.titleSmallAltFont;
      long lineHeight9 = TypeScale.titleSmallAltLineHeight;
      long fontSize9 = TypeScale.titleSmallAltSize;
      FontWeight fontWeight9 = TypeScale.titleSmallAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize9, fontWeight9, fontFamily9, TypeScale.titleSmallAltTracking, lineHeight9, null, null, 16645977);
      // Every Alt block follows the same read order, so a new one can be made by copying any block
      // and changing both the TypeScale prefix and the local suffix.
      FontFamily fontFamily10 = TypeScale.bodyLargeAltFont;
      long lineHeight10 = TypeScale.bodyLargeAltLineHeight;
      long fontSize10 = TypeScale.bodyLargeAltSize;
      FontWeight fontWeight10 = TypeScale.bodyLargeAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize10, fontWeight10, fontFamily10, TypeScale.bodyLargeAltTracking, lineHeight10, null, null, 16645977);
      FontFamily fontFamily11 = TypeScale.bodyMediumAltFont;
      long lineHeight11 = TypeScale.bodyMediumAltLineHeight;
      long fontSize11 = TypeScale.bodyMediumAltSize;
      FontWeight fontWeight11 = TypeScale.bodyMediumAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize11, fontWeight11, fontFamily11, TypeScale.bodyMediumAltTracking, lineHeight11, null, null, 16645977);
      FontFamily fontFamily12 = TypeScale.bodySmallAltFont;
      long lineHeight12 = TypeScale.bodySmallAltLineHeight;
      long fontSize12 = TypeScale.bodySmallAltSize;
      FontWeight fontWeight12 = TypeScale.bodySmallAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize12, fontWeight12, fontFamily12, TypeScale.bodySmallAltTracking, lineHeight12, null, null, 16645977);
      FontFamily fontFamily13 = TypeScale.labelLargeAltFont;
      long lineHeight13 = TypeScale.labelLargeAltLineHeight;
      long fontSize13 = TypeScale.labelLargeAltSize;
      FontWeight fontWeight13 = TypeScale.labelLargeAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize13, fontWeight13, fontFamily13, TypeScale.labelLargeAltTracking, lineHeight13, null, null, 16645977);
      FontFamily fontFamily14 = TypeScale.labelMediumAltFont;
      long lineHeight14 = TypeScale.labelMediumAltLineHeight;
      long fontSize14 = TypeScale.labelMediumAltSize;
      FontWeight fontWeight14 = TypeScale.labelMediumAltWeight;
      AlignmentValue.copy(baseStyle, 0L, fontSize14, fontWeight14, fontFamily14, TypeScale.labelMediumAltTracking, lineHeight14, null, null, 16645977);
      FontFamily fontFamily15 = TypeScale.labelSmallAltFont;
      long lineHeight15 = TypeScale.labelSmallAltLineHeight;
      long fontSize15 = TypeScale.labelSmallAltSize;
      FontWeight fontWeight15 = TypeScale.labelSmallAltWeight;
      // This is the fifteenth Alt copy and the last statement of the static block; the stored
      // fields were all assigned before the first Alt block began.
      AlignmentValue.copy(baseStyle, 0L, fontSize15, fontWeight15, fontFamily15, TypeScale.labelSmallAltTracking, lineHeight15, null, null, 16645977);
   }
}
