/*
 * Modifier element that carries the text, style, brush and size or line limits for a SliderNode.
 * create copies every field into a new node. update compares the fields with an existing node and
 * writes the new values. When anything differs it refreshes the node's layout cache, and only for
 * an attached node it requests the matching invalidation and remeasure. equals and hashCode cover
 * every field, so the framework can tell when update is needed.
 */
package unnamed;

public final class SliderElement extends androidx.compose.ui.node.ModifierNodeElement<NodeLink> {
    public final String title;

    public final androidx.compose.ui.text.TextStyle style;

    public final BrushSource brush;

    public final int minWidth;

    public final boolean expand;

    public final int maxHeight;

    public final int maxLines;

    public SliderElement(String title, androidx.compose.ui.text.TextStyle style, BrushSource brush, int minWidth, boolean expand, int maxHeight, int maxLines) {
        this.title = title;
        this.style = style;
        this.brush = brush;
        this.minWidth = minWidth;
        this.expand = expand;
        this.maxHeight = maxHeight;
        this.maxLines = maxLines;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SliderElement) {
            SliderElement element = (SliderElement) other;
            if (ChargeComposablesKt.nullSafeEquals(this.title, element.title)
                    && ChargeComposablesKt.nullSafeEquals(this.style, element.style)
                    && ChargeComposablesKt.nullSafeEquals(this.brush, element.brush)
                    && this.minWidth == element.minWidth && this.expand == element.expand && this.maxHeight == element.maxHeight
                    && this.maxLines == element.maxLines) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final NodeLink create() {
        // The node is returned as a NodeLink, and update casts it back, so update expects nodes
        // created by this element.
        SliderNode metadata = new SliderNode();
        metadata.text = this.title;
        metadata.style = this.style;
        metadata.brush = this.brush;
        metadata.minWidth = this.minWidth;
        metadata.expand = this.expand;
        metadata.maxHeight = this.maxHeight;
        metadata.maxLines = this.maxLines;
        return metadata;
    }

    @Override
    public final void update(NodeLink oldNodeLinkType) {
        SliderNode metadata = (SliderNode) oldNodeLinkType;

        // Detect a style change that affects layout
        androidx.compose.ui.text.TextStyle previousStyle = metadata.style;
        androidx.compose.ui.text.TextStyle style = this.style;
        boolean layoutChanged = false;
        // Reference-equal styles skip the comparison; only a change in layout-affecting attributes
        // sets layoutChanged.
        if (style != previousStyle) {
            if (!style.hasSameLayoutAffectingAttributes(previousStyle)) {
                layoutChanged = true;
            }
        }

        // Update properties
        boolean nodeChanged = false;
        if (!ChargeComposablesKt.nullSafeEquals(metadata.text, this.title)) {
            metadata.text = this.title;
            // New text discards cachedLayout so that the stale layout is not reused.
            metadata.cachedLayout = null;
            nodeChanged = true;
        }
        // This must run before the style is overwritten on the next line, because it compares the
        // old style's draw-affecting attributes with the new one.
        boolean semanticsChanged = !metadata.style.hasSameDrawAffectingAttributes(style);
        metadata.style = style;
        // Changes in maxLines, maxHeight, expand, brush or minWidth all set the same flag as a
        // draw-affecting style change.
        if (metadata.maxLines != this.maxLines) {
            metadata.maxLines = this.maxLines;
            semanticsChanged = true;
        }
        if (metadata.maxHeight != this.maxHeight) {
            metadata.maxHeight = this.maxHeight;
            semanticsChanged = true;
        }
        if (metadata.expand != this.expand) {
            metadata.expand = this.expand;
            semanticsChanged = true;
        }
        if (!ChargeComposablesKt.nullSafeEquals(metadata.brush, this.brush)) {
            metadata.brush = this.brush;
            semanticsChanged = true;
        }
        if (metadata.minWidth != this.minWidth) {
            metadata.minWidth = this.minWidth;
            semanticsChanged = true;
        }

        if (nodeChanged || semanticsChanged || layoutChanged) {
            LayoutCache cache = metadata.getLayoutCache();
            cache.text = metadata.text;
            cache.style = metadata.style;
            cache.brush = metadata.brush;
            cache.minWidth = metadata.minWidth;
            cache.expand = metadata.expand;
            cache.maxHeight = metadata.maxHeight;
            cache.maxLines = metadata.maxLines;
            // Shifts the history left by two bits and appends 2: a history of 0b01 becomes 0b0110.
            cache.history = cache.history << 2 | 2L;
            cache.markDirty();
        }

        // Unattached nodes only receive the field and cache updates, with no invalidation
        // requests.
        if (metadata.isAttached()) {
            // A text change always invalidates the node; a layout change invalidates it only when
            // a layoutResult already exists.
            if (nodeChanged || (layoutChanged && metadata.layoutResult != null)) {
                NodeInvalidator.invalidateNode(metadata);
            }
            if (nodeChanged || semanticsChanged) {
                NodeInvalidator.forceUpdateNode(metadata);
                NodeInvalidator.requestRemeasureIfAttached(metadata);
            }
            if (layoutChanged) {
                // When layout and semantics both change, the remeasure is requested twice, once in
                // each branch.
                NodeInvalidator.requestRemeasureIfAttached(metadata);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds title, style, brush, minWidth, expand, maxHeight and maxLines in that order, with
        // 31 as the multiplier at each step.
        int hash = CommonHelpers.hashObject(this.title.hashCode() * 31, 31, this.style);
        int withBrush = (this.brush.hashCode() + hash) * 31;
        return ((CommonHelpers.hashBoolean(CommonHelpers.hashInt(this.minWidth, withBrush, 31), 31, this.expand) + this.maxHeight) * 31 + this.maxLines) * 31;
    }
}
