/*
 * Composable lambda that either restarts DurationText or draws plain text, depending on id. Any id
 * other than 7 takes the plain branch. invoke ignores its second argument and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 7 restarts AppComposeUtils.DurationText with the same text; 6 is the details dialog's text. */
final class TextLambda implements Function2 {
    private final String text;
    private final int changed;
    private final int id;

    TextLambda(String text, int changed, int id) {
        this.text = text;
        this.changed = changed;
        this.id = id;
    }

    /**
     * Used for plain text, where the changed flags are not read, so they start at zero.
     */
    TextLambda(String text, int id) {
        this(text, 0, id);
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        if (id == 7) {
            // Or-ing 1 into the saved flags makes the restarted call run again instead of
            // skipping.
            AppComposeUtils.DurationText(text, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else {
            BasicTexts.plain(text, (Composer) composer);
        }
        return Unit.INSTANCE;
    }
}
