/*
 * Collects the annotations of an AnnotatedString that overlap start..end and moves their offsets
 * so they count from start. A predicate, if given, drops annotations whose item it rejects.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * R8 facade of compose ui-text (SpannedTextBuilder): a = AnnotatedString's private getLocalAnnotations:
 * the annotations that intersect start..end, cut to it and shifted to start (null for an empty range or none).
 */
public final class ue {
    private ue() {
    }

    public static List a(AnnotatedString text, int start, int end, Function1 predicate) {
        // An empty range has no annotations, so the result is null, not an empty list.
        if (start == end) {
            return null;
        }
        List<AnnotatedString.Range<? extends AnnotatedString.Annotation>> annotations = text.getAnnotations$ui_text_release();
        if (annotations == null) {
            return null;
        }
        boolean whole = start == 0 && end >= text.getText().length();
        // When the whole text is covered and nothing is filtered, the string's own list is
        // returned rather than a copy.
        if (whole && predicate == null) {
            return annotations;
        }
        ArrayList<AnnotatedString.Range<?>> local = new ArrayList<>(annotations.size());
        for (AnnotatedString.Range<? extends AnnotatedString.Annotation> range : annotations) {
            if (predicate != null && !((Boolean) predicate.invoke(range.getItem()))) {
                continue;
            }
            // A whole-text request only filters, so the kept ranges are added unchanged.
            if (whole) {
                local.add(range);
            } else if (AnnotatedStringKt.intersect(start, end, range.getStart(), range.getEnd())) {
                // Both ends are clamped into start..end and then shifted. For example, start 2,
                // end 6 and a range 0..4 give max(2, 0) - 2 = 0 and max(2, 4) - 2 = 2, so the
                // result is 0..2.
                int rangeStart = Math.max(start, Math.min(range.getStart(), end)) - start;
                int rangeEnd = Math.max(start, Math.min(range.getEnd(), end)) - start;
                local.add(new AnnotatedString.Range<>(range.getItem(), rangeStart, rangeEnd, range.getTag()));
            }
        }
        return local;
    }
}
