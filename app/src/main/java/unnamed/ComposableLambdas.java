package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambdas as the first commit's Java files make them (ComposeForwarding.kt). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /**
     * A tracked composable lambda remembered in the composition under key; typed as the caller's target
     * (a ComposableLambda is a Function2, Function3, ... of the composer and changed flags).
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.composableLambda(composer, key, true, block);
    }

    /** The same, under the name the settings toggle row calls (ToggleContentLambda). */
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }

    /** A remembered composable lambda (SoftwareInfoContent's refresh icon): the same as create. */
    public static <T> T rememberLambda(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }

    /** A remembered composable lambda (ItemProviderBase's display settings section): the same as create. */
    public static <T> T remember(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }

    /** The install badge's content (SoftwareInfoContent). */
    public static final InstallInfoContent INSTALL_INFO_CONTENT = new InstallInfoContent();

    // CarImageComposables: the remembered composable lambda under its runtime name, and Modifier.clip
    public static <T> T rememberComposableLambda(int key, Object block, Composer composer) {
        return create(key, block, composer);
    }

    public static androidx.compose.ui.Modifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }
}
