/*
 * Builds hex lookup tables once, when the class loads. BYTE_TO_HEX_CHARS turns a byte value into
 * its two lowercase hex characters, packed into one int. HEX_CHAR_VALUES turns a character code
 * below 256 into its digit value, or -1 when it is not a hex digit.
 */
package unnamed;

public abstract class HexCodec {
    // For each byte value: the high hex character shifted left by 8, or'ed with the low hex character (lowercase).
    public static final int[] BYTE_TO_HEX_CHARS;
    // Maps a hex character of either case to its numeric value; -1 for any other character.
    public static final long[] HEX_CHAR_VALUES;

    static {
        int[] hexLowerLookup = new int[256];
        for (int index = 0; index < 256; index++) {
            // The high nibble selects the first character and the low nibble the second. For index
            // 171 (0xAB): 171 >> 4 = 10 gives 'a', and 171 & 15 = 11 gives 'b'. The stored value
            // is ('a' << 8) | 'b'. Readers recover the characters with value >> 8 and value &
            // 0xFF.
            hexLowerLookup[index] = ("0123456789abcdef".charAt(index >> 4) << 8) | "0123456789abcdef".charAt(index & 15);
        }
        BYTE_TO_HEX_CHARS = hexLowerLookup;
        int[] hexUpperLookup = new int[256];
        for (int index2 = 0; index2 < 256; index2++) {
            hexUpperLookup[index2] = ("0123456789ABCDEF".charAt(index2 >> 4) << 8) | "0123456789ABCDEF".charAt(index2 & 15);
        }
        int[] hexLookup = new int[256];
        for (int index3 = 0; index3 < 256; index3++) {
            hexLookup[index3] = -1;
        }
        int numeric = 0;
        for (int counter = 0; counter < "0123456789abcdef".length(); counter++) {
            hexLookup["0123456789abcdef".charAt(counter)] = numeric;
            numeric++;
        }
        int numeric2 = 0;
        for (int counter2 = 0; counter2 < "0123456789ABCDEF".length(); counter2++) {
            hexLookup["0123456789ABCDEF".charAt(counter2)] = numeric2;
            numeric2++;
        }
        // Every slot starts at -1, so any character that no later loop overwrites decodes as -1.
        long[] hexLongLookup = new long[256];
        for (int index4 = 0; index4 < 256; index4++) {
            hexLongLookup[index4] = -1;
        }
        int num8 = 0;
        for (int i2 = 0; i2 < "0123456789abcdef".length(); i2++) {
            hexLongLookup["0123456789abcdef".charAt(i2)] = num8;
            num8++;
        }
        int num10 = 0;
        // This second pass adds the uppercase letters. The digits are rewritten with the same
        // values, so 'a' and 'A' both map to 10. Indexing needs a char code below 256.
        for (int i3 = 0; i3 < "0123456789ABCDEF".length(); i3++) {
            hexLongLookup["0123456789ABCDEF".charAt(i3)] = num10;
            num10++;
        }
        HEX_CHAR_VALUES = hexLongLookup;
    }
}
