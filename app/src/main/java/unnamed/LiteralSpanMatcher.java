/*
 * Matches a text span against one fixed string and also serves that string as a text source;
 * attach does nothing and unwrap returns the matcher itself.
 */
package unnamed;

import android.text.TextUtils;

public final class LiteralSpanMatcher implements SpanMatcher, TextSource {
    public final int kind;
    public final String text;

    public LiteralSpanMatcher(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object unwrap() {
        return this;
    }

    @Override
    public final boolean matches(CharSequence charSequence, int start, int end, MatchState matchState) {
        // Characters in [start, end) are compared; a mismatch returns true and a match returns
        // false.
        if (!TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            return true;
        }
        // The low two flag bits are kept and bit 2 is set, e.g. 11 becomes 3 | 4 = 7.
        matchState.flags = matchState.flags & 3 | 4;
        return false;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final void attach(SpanBuilder spanBuilder) {
    }

    @Override
    public final String toString() {
        // Kind 2 prints the text in angle brackets, e.g. "b" as "<b>".
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder("<");
                sb.append(this.text);
                sb.append('>');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
