package unnamed;

import android.text.Layout;

public abstract class LayoutAlignmentMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        // Sized to the enum so every ordinal can be indexed. Only ALIGN_CENTER maps to 1; others
        // stay 0 and reach the switch default.
        int[] ordinals = new int[Layout.Alignment.values().length];
        try {
            ordinals[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // The constant is missing on this platform; leave it unmapped.
        }
        $SwitchMap$android$text$Layout$Alignment = ordinals;
    }
}
