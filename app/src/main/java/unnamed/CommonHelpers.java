/*
 * Static helpers with no shared state. They wrap a size or bounds in a MergeTarget, join strings
 * and numbers with StringBuilder, and chain hash steps of the form (hash + seed) * mul. They also
 * map mode numbers to names, validate five values through ColorHelper, and drive Composer to close
 * groups or pass flags to ComposerEnds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public abstract class CommonHelpers {

    /**
     * Wraps the size in an IntWrapper, unlike sizedPairFirst and sizedPairThird, which use IntBox.
     */
    public static MergeTarget sizedPairSecond(int size, SizedSupplier supplier) {
        return new MergeTarget(supplier, new IntWrapper(size));
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    public static void validateAll(int a, int b, int c, int d, int e) {
        ColorHelper.validate(a);
        ColorHelper.validate(b);
        ColorHelper.validate(c);
        ColorHelper.validate(d);
        ColorHelper.validate(e);
    }

    public static MergeTarget sizedPairFirst(int size, SizedProvider provider) {
        return new MergeTarget(provider, new IntBox(size));
    }

    /**
     * Calls Diagnostics.warn only for a non-null argument; null does nothing.
     */
    public static void warnIfNotNull(Object value) {
        if (value != null) {
            Diagnostics.warn();
        }
    }

    /**
     * Maps 1 to 4 to a name; any other mode, including 0 and negatives, gives the four-letter text
     * "null" rather than a null reference.
     */
    public static String sizeModeName(int mode) {
        if (mode == 4) return "MatchParent";
        if (mode == 3) return "Expand";
        if (mode == 2) return "Fixed";
        if (mode == 1) return "Wrap";
        return "null";
    }

    public static MergeTarget sizedPairThird(int size, SizedConsumer consumer) {
        return new MergeTarget(consumer, new IntBox(size));
    }

    /**
     * Same lookup pattern for 1 to 6; any value outside that range gives the text "null".
     */
    public static String networkTypeName(int type) {
        if (type == 6) return "TEMPORARILY_UNMETERED";
        if (type == 5) return "METERED";
        if (type == 4) return "NOT_ROAMING";
        if (type == 3) return "UNMETERED";
        if (type == 2) return "CONNECTED";
        if (type == 1) return "NOT_REQUIRED";
        return "null";
    }

    /**
     * Example: a=3, b=4, label "(", separator ",", suffix ")" gives "(3,4)".
     */
    public static String buildLabel(int a, int b, String label, String separator, String suffix) {
        return new StringBuilder(label).append(a).append(separator).append(b).append(suffix).toString();
    }

    public static String concatStringInt(String text, int value) {
        return new StringBuilder(text).append(value).toString();
    }

    /**
     * Capacity only sizes the builder's initial buffer; the result is just the label.
     */
    public static String buildWithCapacity(int capacity, String label) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(label);
        return sb.toString();
    }

    public static String buildSurrounded(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Adds the seed before multiplying, so hashInt(5, 0, 31) gives (5 + 0) * 31 = 155. Passing
     * each result back as the next seed chains field hashes; int overflow wraps silently.
     */
    public static int hashDouble(double value, int seed, int mul) {
        return (Double.hashCode(value) + seed) * mul;
    }

    /**
     * Appends to the caller's builder and returns its whole text, so the builder keeps the added
     * text afterwards.
     */
    public static String appendStringAndChar(StringBuilder sb, String prefix, char suffix) {
        sb.append(prefix);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatStringLong(String text, long value) {
        return new StringBuilder(text).append(value).toString();
    }

    /**
     * Calls hashCode on item directly, so a null item throws NullPointerException; hashString does
     * the same for a null text.
     */
    public static int hashObject(int seed, int mul, TextStyle item) {
        return (item.hashCode() + seed) * mul;
    }

    public static MergeTarget pairWithBounds(int a, int b, Integer fallback) {
        return new MergeTarget(new SizeRange(a, b), fallback);
    }

    public static int hashInt(int value, int seed, int mul) {
        return (Integer.hashCode(value) + seed) * mul;
    }

    /**
     * Returns the open builder rather than a string, so the caller can keep appending.
     */
    public static StringBuilder newBuilderIntsAndStrings(int a, int b, String l1, String l2, String l3) {
        return new StringBuilder(l1).append(a).append(l2).append(b).append(l3);
    }

    /**
     * The value's text comes from ColorItem.toText, and the suffix follows it.
     */
    public static void appendTimestamp(long value, StringBuilder sb, String suffix) {
        sb.append(ColorItem.toText(value));
        sb.append(suffix);
    }

    public static int hashString(int seed, int mul, String text) {
        return (text.hashCode() + seed) * mul;
    }

    public static StringBuilder newBuilderIntString(int value, String label, String suffix) {
        return new StringBuilder(label).append(value).append(suffix);
    }

    public static StringBuilder newBuilderStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * Both ints follow the text, with the separator between them, so ("x=", "/", 1, 2) gives
     * "x=1/2".
     */
    public static String concatStringsAndInts(String text, String separator, int a, int b) {
        return new StringBuilder(text).append(a).append(separator).append(b).toString();
    }

    public static int hashBoolean(int seed, int mul, boolean value) {
        return (Boolean.hashCode(value) + seed) * mul;
    }

    /**
     * Passes each flag to ComposerEnds.end in the order a, b, c.
     */
    public static void setThreeFlags(Composer composer, boolean a, boolean b, boolean c) {
        ComposerEnds.end(composer, a);
        ComposerEnds.end(composer, b);
        ComposerEnds.end(composer, c);
    }

    public static int hashLong(int seed, long value, int mul) {
        return (Long.hashCode(value) + seed) * mul;
    }

    /**
     * Like appendStringAndChar, this changes the caller's builder as well as returning its text.
     */
    public static String appendIntAndChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Closes three open groups in turn: a layout node when its flag is set, else a replace group (SoftwareInfoContent). */
    public static void endNodes(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean node : new boolean[]{first, second, third}) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceGroup();
            }
        }
    }

    /** ComposeLambda: the two strings joined. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
