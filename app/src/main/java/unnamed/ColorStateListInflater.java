/*
 * Turns a color state list XML resource into a ColorStateList. inflate skips to the first start
 * tag and hands off to createFromXmlInner, which reads each direct item child of a selector. For
 * each item it resolves the base color, recursing into nested color XML when needed, then applies
 * an alpha scale and an optional L* tone. It also collects the item's state attributes into a
 * signed state set. Colors and state sets are stored at the same index in two growable arrays,
 * which are trimmed and paired at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import com.fentevel.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * ColorStateListInflater - Creates ColorStateList from XML color state list resources.
 */
public abstract class ColorStateListInflater {

    /**
     * Per-thread TypedValue reused by every item lookup, so resolving colors on several threads
     * never shares one instance.
     */
    public static final ThreadLocal TYPED_VALUE_TL = new ThreadLocal();

    /**
     * Creates a ColorStateList from an XML file.
     */
    public static ColorStateList inflate(Resources res, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(parser);

        // Skips prolog, whitespace and comments; the result is either the root start tag or the
        // end of the document.
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        // The parser is now on the root element, which the callee requires to be a selector.
        return createFromXmlInner(res, parser, attrs, theme);
    }

    /**
     * Creates a ColorStateList from within an XML tree. Expects the current tag to be a "selector" tag.
     */
    public static ColorStateList createFromXmlInner(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        final String name = parser.getName();

        // Any other root tag, such as a plain color, is rejected rather than read as a single
        // color.
        boolean isSelector = name.equals("selector");

        if (!isSelector) {
            throw new XmlPullParserException(parser.getPositionDescription()
                    + ": invalid color state list tag " + name);
        }

        // Process the selector tag
        final int innerDepth = parser.getDepth() + 1;
        int type;
        int depth;

        // Both arrays start with room for 20 items and grow together further down, so index i of
        // one always matches index i of the other.
        int[][] stateSpecList = new int[20][];
        int listSize = 0;
        int[] colorList = new int[20];
        int defaultColor = 0;

        // Stops at the end of the document or at the first end tag shallower than the items, which
        // is the selector's own closing tag.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            // Only start tags named item that sit directly under the selector count; deeper tags
            // and end tags are skipped.
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }

            final int[] styleable = Styleables.COLOR_STATE_LIST_ITEM;
            // Without a theme, theme attribute references in the item cannot be resolved, so plain
            // obtainAttributes is used.
            TypedArray typedArray = theme == null ? res.obtainAttributes(attrs, styleable)
                    : theme.obtainStyledAttributes(attrs, styleable, 0, 0);

            // A resource id is present only when the color attribute points at a resource; a
            // literal color leaves it at -1.
            final int baseColor = typedArray.getResourceId(0, -1);
            int color;

            if (baseColor != -1) {
                TypedValue value = (TypedValue) TYPED_VALUE_TL.get();
                if (value == null) {
                    value = new TypedValue();
                    TYPED_VALUE_TL.set(value);
                }
                // Resolves the reference, following chains, so its final type can be checked.
                res.getValue(baseColor, value, true);
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    color = typedArray.getColor(0, 0xFFFF00FF);
                } else {
                    // A non-color-int value is treated as another color XML; its default color is
                    // used, and any failure while reading it falls back to the attribute's plain
                    // color.
                    try {
                        XmlResourceParser baseParser = res.getXml(baseColor);
                        try {
                            color = inflate(res, baseParser, theme).getDefaultColor();
                        } finally {
                            // Closed in finally so the resource parser is released even when
                            // nested inflation throws.
                            baseParser.close();
                        }
                    } catch (Exception e) {
                        // Parsing complex color resources might fail
                        color = typedArray.getColor(0, 0xFFFF00FF);
                    }
                }
            } else {
                color = typedArray.getColor(0, 0xFFFF00FF);
            }

            // Attribute index 1 wins over index 3; with neither present the scale is 1.0, which
            // leaves alpha unchanged.
            final float fillAlpha = typedArray.hasValue(1) ? typedArray.getFloat(1, 1.0f) :
                    (typedArray.hasValue(3) ? typedArray.getFloat(3, 1.0f) : 1.0f);
            final float lStar;
            // On API 31 and above, index 2 takes priority over index 4; the default of -1 lies
            // outside 0 to 100 and disables the tone step.
            if (Build.VERSION.SDK_INT >= 31 && typedArray.hasValue(2)) {
                lStar = typedArray.getFloat(2, -1.0f);
            } else {
                lStar = typedArray.getFloat(4, -1.0f);
            }
            // Recycled before the state loop, which reads only the raw AttributeSet.
            typedArray.recycle();

            int numAttrs = 0;
            final int[] stateSet = new int[attrs.getAttributeCount()];
            // Every attribute except color, alpha and lStar becomes a state: its id when set true,
            // the negated id when false, so state_pressed="false" requires the state to be absent.
            for (int i = 0; i < stateSet.length; i++) {
                final int attrResId = attrs.getAttributeNameResource(i);
                if (attrResId != android.R.attr.color
                        && attrResId != android.R.attr.alpha
                        && attrResId != R.attr.alpha
                        && attrResId != R.attr.lStar) {
                    stateSet[numAttrs++] = attrs.getAttributeBooleanValue(i, false)
                            ? attrResId : -attrResId;
                }
            }
            final int[] trimmedStateSet = StateSet.trimStateSet(stateSet, numAttrs);

            // Only an lStar within 0 to 100 counts; the -1 default fails this test.
            final boolean hasLStar = lStar >= 0.0f && lStar <= 100.f;
            if (fillAlpha != 1.0f || hasLStar) {
                // Scales the base alpha with rounding: alpha 255 and scale 0.5 give (int)(127.5 +
                // 0.5) = 128; the clamp keeps scales above 1 or below 0 within a byte.
                int modifiedAlpha = (int) ((Color.alpha(color)) * fillAlpha + 0.5f);
                modifiedAlpha = Math.max(0, Math.min(255, modifiedAlpha));

                int modifiedColor = color;
                // Labeled block, so a match on the first pass can leave the whole search at once.
                lStarSearch:
                if (hasLStar) {
                    // Keep the hue and search for the chroma closest to the original that reaches lStar
                    Cam16Color cam = Cam16Color.fromColor(color);
                    float hue = cam.hue;
                    float high = cam.chroma;
                    CamViewingConditions conditions = CamViewingConditions.DEFAULT;
                    // Chroma under 1, or a target that rounds to 0 or 100, skips the search and
                    // goes straight to intFromLStar.
                    if (!(high < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                        float clampedHue;
                        if (hue < 0.0f) {
                            clampedHue = 0.0f;
                        } else {
                            clampedHue = Math.min(360.0f, hue);
                        }
                        float low = 0.0f;
                        float mid = high;
                        boolean firstLoop = true;
                        Cam16Color answer = null;
                        // Bisects chroma between 0 and the original value until the interval is
                        // under 0.4. The first pass tries the full original chroma, and later
                        // passes try midpoints.
                        while (Math.abs(low - high) >= 0.4f) {
                            float bestLDelta = 1000.0f;
                            float highJ = 100.0f;
                            float lowJ = 0.0f;
                            float bestDistance = 1000.0f;
                            Cam16Color best = null;
                            // Binary search on J for a color whose L* matches lStar
                            while (Math.abs(lowJ - highJ) > 0.01f) {
                                float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                int candidate = Cam16Color.fromJch(midJ, mid, clampedHue).toColor(CamViewingConditions.DEFAULT);
                                float linearRed = ColorMath.linearized(Color.red(candidate));
                                float linearGreen = ColorMath.linearized(Color.green(candidate));
                                float linearBlue = ColorMath.linearized(Color.blue(candidate));
                                // Relative luminance Y is the luminance row of SRGB_TO_XYZ applied
                                // to the linearized channels and divided by 100, so white gives y
                                // = 1.
                                float[] yRow = ColorMath.SRGB_TO_XYZ[1];
                                float redPart = linearRed * yRow[0];
                                float redGreenPart = linearGreen * yRow[1] + redPart;
                                float y = (linearBlue * yRow[2] + redGreenPart) / 100.0f;
                                float candidateLStar;
                                // CIE L*: below the 0.008856 threshold it is linear; otherwise
                                // 116·cbrt(y) − 16, so y = 1 gives 100 and y = 0.18 gives about
                                // 49.5.
                                if (y <= 0.008856452f) {
                                    candidateLStar = y * 903.2963f;
                                } else {
                                    candidateLStar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                }
                                float lDelta = Math.abs(lStar - candidateLStar);
                                // Candidates within 0.2 of the target are re-read in CAM16 and
                                // compared with the same J and chroma at the requested hue. The
                                // accepted one is the latest whose CAM16-UCS distance,
                                // 1.41·d^0.63, is at most 1, which means gamut clipping shifted
                                // the color only slightly.
                                if (lDelta < 0.2f) {
                                    Cam16Color found = Cam16Color.fromColor(candidate);
                                    Cam16Color reference = Cam16Color.fromJch(found.j, found.chroma, clampedHue);
                                    float deltaJ = found.jstar - reference.jstar;
                                    float deltaA = found.astar - reference.astar;
                                    float deltaB = found.bstar - reference.bstar;
                                    float distance = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                            0.63) * 1.41);
                                    if (distance <= 1.0f) {
                                        bestDistance = distance;
                                        bestLDelta = lDelta;
                                        best = found;
                                    }
                                }
                                if (bestLDelta == 0.0f && bestDistance == 0.0f) {
                                    break;
                                }
                                // A candidate darker than the target raises the lower bound;
                                // otherwise the upper bound comes down.
                                if (candidateLStar < lStar) {
                                    lowJ = midJ;
                                } else {
                                    highJ = midJ;
                                }
                            }
                            // If the original chroma already reaches the target, that color is
                            // used and the chroma search ends.
                            if (firstLoop) {
                                if (best != null) {
                                    modifiedColor = best.toColor(conditions);
                                    break lStarSearch;
                                }
                                mid = (high - low) / 2.0f + low;
                                firstLoop = false;
                            } else {
                                // No match means the chroma is too high, so the upper bound drops.
                                // A match is kept as the answer and the lower bound rises.
                                if (best == null) {
                                    high = mid;
                                } else {
                                    answer = best;
                                    low = mid;
                                }
                                mid = (high - low) / 2.0f + low;
                            }
                        }
                        // No chroma level matched, so the color comes from the tone alone.
                        if (answer == null) {
                            modifiedColor = ColorMath.intFromLStar(lStar);
                        } else {
                            modifiedColor = answer.toColor(conditions);
                        }
                    } else {
                        modifiedColor = ColorMath.intFromLStar(lStar);
                    }
                }
                // Keeps the RGB of the tone result and replaces only its alpha with the scaled
                // value.
                modifiedColor = (modifiedColor & 0x00FFFFFF) | (modifiedAlpha << 24);

                defaultColor = modifiedColor;
            } else {
                defaultColor = color;
            }

            listSize++;
            if (listSize > colorList.length) {
                // A full array is replaced by one twice the old item count, or by 8 for counts up
                // to 4. From the initial 20, the 21st item grows it to 40.
                int[] colors = new int[listSize - 1 <= 4 ? 8 : (listSize - 1) * 2];
                System.arraycopy(colorList, 0, colors, 0, colorList.length);
                colorList = colors;
            }
            colorList[listSize - 1] = defaultColor;
            // Checked separately from colorList so the two arrays stay equal in length.
            if (listSize > stateSpecList.length) {
                Class componentType = stateSpecList.getClass().getComponentType();
                int[][] matrix = (int[][]) Array.newInstance(componentType, listSize - 1 <= 4 ? 8 : (listSize - 1) * 2);
                System.arraycopy(stateSpecList, 0, matrix, 0, stateSpecList.length);
                stateSpecList = matrix;
            }
            stateSpecList[listSize - 1] = trimmedStateSet;
        }

        // Trims both arrays to the item count; a selector with no items yields a ColorStateList
        // with no entries.
        final int[] colors = new int[listSize];
        final int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
