/*
 * Builds an AnnotatedString from plain and annotated text appended to one StringBuilder. push
 * opens a SpanStyle range at the current end and records it in both the open-style stack and the
 * range list. pop closes open ranges by setting their end to the current length. Appending an
 * AnnotatedString copies its annotations, shifted by the text length before the append. build
 * converts every recorded range using the final text length and wraps the text and converted
 * ranges in a new AnnotatedString.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import java.util.ArrayList;
import java.util.List;

public final class SpannedTextBuilder implements Appendable {
    public final StringBuilder text = new StringBuilder(16);
    /**
     * Holds only ranges that are still open. Each one is the same object as an entry in ranges, so
     * setting its end in pop also updates the range that build later reads.
     */
    public final ArrayList styleStack = new ArrayList<>();
    public final ArrayList ranges = new ArrayList<>();

    public SpannedTextBuilder() {
        new ArrayList<>();
    }

    @Override
    public final Appendable append(char value) {
        this.text.append(value);
        return this;
    }

    public final void appendAnnotated(AnnotatedString annotated) {
        StringBuilder text = this.text;
        int offset = text.length();
        text.append(annotated.getText());
        List list = annotated.getAnnotations$ui_text_release();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AnnotatedString.Range item = (AnnotatedString.Range) list.get(i);
                Object obj = item.getItem();
                // Annotation offsets are relative to the appended text, so they are shifted by the
                // prior length: an annotation at 0..2 in "ab" appended after "xyz" becomes 3..5.
                int start = item.getStart() + offset;
                int end = item.getEnd() + offset;
                String tag = item.getTag();
                qe range = new qe(tag, start, end, obj);
                this.ranges.add(range);
            }
        }
    }

    /** Closes every pushed style from the given stack index upwards at the current text end. */
    public final void pop(int index) {
        ArrayList arrayList = this.styleStack;
        if (index >= arrayList.size()) {
            kg1.b(index + " should be less than " + arrayList.size());
        }
        // Removes entries from the top. With four open styles and index 1, the entries at 3, 2 and
        // 1 are closed in that order, leaving only index 0 open.
        while (arrayList.size() - 1 >= index) {
            if (arrayList.isEmpty()) {
                kg1.b("Nothing to pop.");
            }
            ((qe) arrayList.remove(arrayList.size() - 1)).c = this.text.length();
        }
    }

    public final int push(SpanStyle style) {
        // The end starts as 0 and is set only by pop. The returned stack index is what pop needs
        // to close this style and every style pushed after it.
        qe item = new qe(style, this.text.length(), 0, 12);
        ArrayList arrayList = this.styleStack;
        arrayList.add(item);
        this.ranges.add(item);
        return arrayList.size() - 1;
    }

    public final AnnotatedString build() {
        StringBuilder text = this.text;
        String string = text.toString();
        ArrayList arrayList = this.ranges;
        ArrayList arrayList2 = new ArrayList<>(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Called once for each recorded range, open or closed, with the full text length as
            // its argument.
            arrayList2.add(((qe) arrayList.get(i)).a(text.length()));
        }
        return new AnnotatedString(string, arrayList2);
    }

    public SpannedTextBuilder(AnnotatedString annotated) {
        this();
        appendAnnotated(annotated);
    }

    @Override
    public final Appendable append(CharSequence csq) {
        // An AnnotatedString is taken apart so that its annotations are kept. Any other
        // CharSequence contributes only its characters.
        if (csq instanceof AnnotatedString) {
            appendAnnotated((AnnotatedString) csq);
            return this;
        }
        this.text.append(csq);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int startIndex, int endIndex) {
        StringBuilder sb = this.text;
        if (charSequence instanceof AnnotatedString) {
            AnnotatedString annotated = (AnnotatedString) charSequence;
            int length = sb.length();
            sb.append(annotated.getText(), startIndex, endIndex);
            // The ranges returned for the sliced bounds are shifted by the length before this
            // append, just as in appendAnnotated.
            List list = ue.a(annotated, startIndex, endIndex, null);
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AnnotatedString.Range item = (AnnotatedString.Range) list.get(i);
                    Object obj = item.getItem();
                    int start = item.getStart() + length;
                    int end = item.getEnd() + length;
                    String tag = item.getTag();
                    qe range = new qe(tag, start, end, obj);
                    this.ranges.add(range);
                }
            }
            return this;
        }
        sb.append(charSequence, startIndex, endIndex);
        return this;
    }

    public final void appendString(String value) {
        this.text.append(value);
    }
}
