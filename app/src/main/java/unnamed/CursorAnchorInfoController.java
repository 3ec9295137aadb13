/*
 * Turns the latest text field value, offset mapping, text layout and bounds into one
 * CursorAnchorInfo and sends it to the input method manager for the held view. The single send
 * method has to run after every state field is assigned, because any null field makes it return
 * early. It builds a transform matrix from an attached transform source plus an editor offset. It
 * then adds the selection, an optional insertion marker, optional composing-character bounds, and,
 * on newer platform levels, editor bounds and visible line bounds. The builder and matrix buffers
 * are reused on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.ranges.RangesKt;

/**
 * Builds {@link CursorAnchorInfo} updates and sends them to the {@link InputMethodManager}
 * via {@link InputMethodManager#updateCursorAnchorInfo}.
 */
public final class CursorAnchorInfoController {
    public final TextFieldOwner owner;
    public final ViewHolder viewHolder;
    public final Object lock;
    public final CursorAnchorInfo.Builder infoBuilder;
    public final float[] matrixValues;
    public final Matrix transformMatrix;
    /**
     * The next five fields start null and all must be set before sendCursorAnchorInfo sends
     * anything.
     */
    public TextFieldValue textFieldValue;
    public OffsetMapping offsetMapping;
    public TextLayoutResult textLayoutResult;
    public Rect2 visibleBounds;
    public Rect2 editorBounds;
    public boolean hasSelection;
    public boolean showInsertionMarker;
    public boolean includeComposingText;
    public boolean includeEditorBounds;
    public boolean includeVisibleBounds;
    /**
     * Cleared only after an update has actually been sent, so an early return leaves it unchanged.
     */
    public boolean updatePending;

    public CursorAnchorInfoController(TextFieldOwner owner, ViewHolder viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.lock = new Object();
        this.infoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = ColorUtils.newMatrixValues();
        this.transformMatrix = new Matrix();
    }

    /**
     * Sends computed cursor anchor info to the input method manager.
     * Does nothing unless the manager is active for the view and all layout state is set.
     */
    public final void sendCursorAnchorInfo() {
        InputMethodManager manager = this.viewHolder.inputMethodManager();
        View viewReference = (View)this.viewHolder.view;
        // Nothing is sent and no state changes when the manager is inactive for the view or any
        // input is missing.
        if (!manager.isActive(viewReference) || this.textFieldValue == null || this.offsetMapping == null || this.textLayoutResult == null || this.visibleBounds == null || this.editorBounds == null) {
            return;
        }

        float[] values = this.matrixValues;
        // The reused value buffer is reset first so transforms from an earlier call do not pile
        // up.
        ColorUtils.resetMatrix(values);
        // A source that is no longer attached is treated as absent, so only the editor offset
        // below applies.
        TransformSource transformSource = (TransformSource)this.owner.delegate.stateFlow.getValue();
        if (transformSource != null) {
            if (!transformSource.isAttached()) {
                transformSource = null;
            }

            if (transformSource != null) {
                transformSource.applyTo(values);
            }
        }

        // Subtracts the editor's top-left after the source transform, e.g. an editor at (40, 100)
        // shifts by (-40, -100).
        ColorUtils.translateMatrix(values, -this.editorBounds.left, -this.editorBounds.top);
        MatrixUtils.setValues(this.transformMatrix, values);
        CursorAnchorInfo.Builder builder = this.infoBuilder;
        // The shared builder still holds the previous call's data, so it is cleared before
        // refilling.
        builder.reset();
        builder.setMatrix(this.transformMatrix);
        long selection = TextFieldAccessors.selection(this.textFieldValue);
        TextRange composition = TextFieldAccessors.composition(this.textFieldValue);
        int selectionStart = TextFieldAccessors.start(selection);
        builder.setSelectionRange(selectionStart, TextFieldAccessors.end(selection));

        // Flags: 1 = has visible region, 2 = has invisible region, 4 = right-to-left
        if (this.showInsertionMarker && selectionStart >= 0) {
            // The selection start is an offset in the original text, so it is mapped into the
            // transformed text before querying the layout.
            int value = this.offsetMapping.originalToTransformed(selectionStart);
            Rect2 boundingBox = TextFieldAccessors.boundingBox(this.textLayoutResult, value);
            // The high 32 bits of the packed layout size give the width, so x is clamped to [0,
            // width], e.g. left -3 with width 200 gives 0.
            float finalHorizontalPosition = RangesKt.coerceIn(boundingBox.left, 0.0F, (int)(TextFieldAccessors.size(this.textLayoutResult) >> 32));
            boolean contains = HitTestUtils.contains(this.visibleBounds, finalHorizontalPosition, boundingBox.top);
            boolean contains2 = HitTestUtils.contains(this.visibleBounds, finalHorizontalPosition, boundingBox.bottom);
            boolean isRtl = this.textLayoutResult.getParagraphDirection(value) == ResolvedTextDirection.Rtl;
            int flags = 0;
            // If the top is inside and the bottom outside, both branches fire and flags becomes 3;
            // both inside gives 1, neither gives 2.
            if (contains || contains2) {
                flags |= 1;
            }

            if (!contains || !contains2) {
                flags |= 2;
            }

            if (isRtl) {
                flags |= 4;
            }

            // The box bottom is passed as both the text bottom and the baseline.
            builder.setInsertionMarkerLocation(finalHorizontalPosition, boundingBox.top, boundingBox.bottom, boundingBox.bottom, flags);
        }

        if (this.includeComposingText) {
            int selectionStart2;
            // An absent composition yields -1 for start and end, which fails the range check
            // below.
            if (composition != null) {
                selectionStart2 = TextFieldAccessors.start(TextFieldAccessors.packed(composition));
            } else {
                selectionStart2 = -1;
            }
            int selectionEnd2;
            if (composition != null) {
                selectionEnd2 = TextFieldAccessors.end(TextFieldAccessors.packed(composition));
            } else {
                selectionEnd2 = -1;
            }
            // Only a non-empty composition is reported, e.g. 4..7 passes and 5..5 does not.
            if (selectionStart2 >= 0 && selectionStart2 < selectionEnd2) {
                builder.setComposingText(selectionStart2, textFieldValue.getAnnotatedString().getText().subSequence(selectionStart2, selectionEnd2));

                int startLine = this.offsetMapping.originalToTransformed(selectionStart2);
                int endLine = this.offsetMapping.originalToTransformed(selectionEnd2);

                MultiParagraph paragraph = this.textLayoutResult.getMultiParagraph();

                // Holds four floats (left, top, right, bottom) per transformed offset in
                // [startLine, endLine), e.g. 4..7 needs 12 floats.
                float[] boundingBoxes = new float[(endLine - startLine) * 4];
                TextFieldAccessors.fillBoundingBoxes(paragraph, startLine, endLine, boundingBoxes);

                // Walks original offsets but indexes boxes by the mapped offset relative to
                // startLine, so each character's bounds come from its transformed position.
                for (int offset = selectionStart2; offset < selectionEnd2; ++offset) {
                    int currentLine = this.offsetMapping.originalToTransformed(offset);
                    int index = (currentLine - startLine) * 4;

                    float left = boundingBoxes[index];
                    float top = boundingBoxes[index + 1];
                    float right = boundingBoxes[index + 2];
                    float bottom = boundingBoxes[index + 3];

                    // Strict overlap test between the character box and the visible bounds;
                    // touching edges do not count.
                    boolean inVisible = this.visibleBounds.left < right;
                    inVisible &= left < this.visibleBounds.right;
                    inVisible &= this.visibleBounds.top < bottom;
                    inVisible &= top < this.visibleBounds.bottom;

                    int flags = 0;
                    if (inVisible) {
                        flags |= 1;
                    }

                    // Counts as fully visible only when both the top-left and bottom-right corners
                    // are contained.
                    boolean fullyVisible = HitTestUtils.contains(this.visibleBounds, left, top);
                    fullyVisible = fullyVisible && HitTestUtils.contains(this.visibleBounds, right, bottom);
                    if (!fullyVisible) {
                        flags |= 2;
                    }

                    // Direction is read at the transformed offset.
                    boolean isRtl = this.textLayoutResult.getParagraphDirection(currentLine) == ResolvedTextDirection.Rtl;
                    if (isRtl) {
                        flags |= 4;
                    }

                    builder.addCharacterBounds(offset, left, top, right, bottom, flags);
                }
            }
        }

        // API 33 and up: the editor bounds are used for both the editor and the handwriting
        // bounds.
        if (Build.VERSION.SDK_INT >= 33 && this.includeEditorBounds) {
            Rect2 editorBounds = this.editorBounds;
            builder.setEditorBoundsInfo(EditorBoundsInfoApi.createBuilder()
                    .setEditorBounds(RectConverter.toRectF(editorBounds))
                    .setHandwritingBounds(RectConverter.toRectF(editorBounds))
                    .build());
        }

        // API 34 and up: skipped when the visible bounds are empty.
        if (Build.VERSION.SDK_INT >= 34 && this.includeVisibleBounds && !this.visibleBounds.isEmpty()) {
            MultiParagraph paragraph = this.textLayoutResult.getMultiParagraph();
            // Last line index, clamped to 0 so text with no lines still gives a valid range.
            int lines = paragraph.getLineCount() - 1;
            if (lines < 0) {
                lines = 0;
            }

            // Lines under the visible top and bottom are clamped into range, e.g. with 10 lines
            // and the bottom past the text, endLine2 becomes 9.
            int startLine2 = RangesKt.coerceIn(paragraph.getLineForVerticalPosition(this.visibleBounds.top), 0, lines);
            int endLine2 = RangesKt.coerceIn(paragraph.getLineForVerticalPosition(this.visibleBounds.bottom), 0, lines);
            if (startLine2 <= endLine2) {
                int lineIndex = startLine2;

                // Inclusive loop: it adds every line from startLine2 to endLine2, both ends
                // included.
                do {
                    float top = this.textLayoutResult.getLineTop(lineIndex);
                    float start = paragraph.getLineLeft(lineIndex);
                    float bottom = this.textLayoutResult.getLineBottom(lineIndex);
                    float end = paragraph.getLineRight(lineIndex);
                    // Arguments go in the order top, left, bottom, right.
                    VisibleLineHelper.addVisibleLine(builder, top, start, bottom, end);

                    if (lineIndex == endLine2) {
                        break;
                    }

                    ++lineIndex;
                } while (true);
            }
        }

        // Sends the built info for the same view that passed the active check.
        CursorAnchorInfo info = builder.build();
        InputMethodManager manager2 = this.viewHolder.inputMethodManager();
        manager2.updateCursorAnchorInfo(viewReference, info);
        this.updatePending = false;
    }
}
