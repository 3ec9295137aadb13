/*
 * Modifier element keyed by a MutableInteractionSource. create builds a FlowSourceNode holding the
 * source. update reuses an existing node, and only when the key differs does it reset the node and
 * swap in the new source; an unchanged source leaves the node untouched. equals and hashCode
 * depend on the key alone.
 */
package unnamed.compose;

import unnamed.*;
import androidx.compose.foundation.interaction.MutableInteractionSource;

final class ModifierElement extends Node {
    public final MutableInteractionSource key;

    public ModifierElement(MutableInteractionSource source) {
        this.key = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModifierElement) || !ChargeComposablesKt.areEqual(((ModifierElement) other).key, this.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final ElementNode create() {
        FlowSourceNode flowSourceNode = new FlowSourceNode();
        flowSourceNode.source = this.key;
        return flowSourceNode;
    }

    @Override
    public final void update(ElementNode node) {
        FlowSourceNode flowSourceNode2 = (FlowSourceNode) node;
        if (!ChargeComposablesKt.areEqual(flowSourceNode2.source, this.key)) {
            // reset runs while the node still holds the old source; the new source is stored only
            // afterwards.
            flowSourceNode2.reset();
            flowSourceNode2.source = this.key;
        }
    }

    @Override
    public final int hashCode() {
        // The key must be non-null here; equal keys give equal hashes, matching equals.
        return this.key.hashCode() * 31;
    }
}
