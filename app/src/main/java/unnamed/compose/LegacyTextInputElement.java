/*
 * Describes a text input modifier by three values and turns them into a LegacyTextInputNode.
 * create builds a node from the current values. update moves an existing node to this element's
 * adapter and copies the state and selection manager onto it. equals and hashCode cover the same
 * three values, so a change in any of them can be told apart from an unchanged element.
 */
package unnamed.compose;

import unnamed.*;

final class LegacyTextInputElement extends Node {
    public final ServiceAdapter serviceAdapter;
    public final StateHolder3 legacyTextFieldState;
    public final SelectionManager textFieldSelectionManager;

    @Override
    public final int hashCode() {
        int result = serviceAdapter.hashCode();
        result = result * 31 + legacyTextFieldState.hashCode();
        result = result * 31 + textFieldSelectionManager.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The adapter is compared with areEqual, while the state and the selection manager are
        // compared by identity only.
        if (!(other instanceof LegacyTextInputElement)) return false;
        LegacyTextInputElement that = (LegacyTextInputElement) other;
        if (!Equality.areEqual(serviceAdapter, that.serviceAdapter)) return false;
        if (legacyTextFieldState != that.legacyTextFieldState) return false;
        return textFieldSelectionManager == that.textFieldSelectionManager;
    }

    @Override
    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + serviceAdapter + ", legacyTextFieldState=" + legacyTextFieldState + ", textFieldSelectionManager=" + textFieldSelectionManager + ")";
    }

    public LegacyTextInputElement(ServiceAdapter serviceAdapter, StateHolder3 legacyTextFieldState, SelectionManager textFieldSelectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.textFieldSelectionManager = textFieldSelectionManager;
    }

    @Override
    public final State create() {
        StateHolder3 legacyTextFieldState = this.legacyTextFieldState;
        SelectionManager textFieldSelectionManager = this.textFieldSelectionManager;
        ServiceAdapter serviceAdapter = this.serviceAdapter;
        return new LegacyTextInputNode(serviceAdapter, legacyTextFieldState, textFieldSelectionManager);
    }

    @Override
    public final void update(State node) {
        LegacyTextInputNode textInputNode = (LegacyTextInputNode) node;
        // An attached node is stopped and detached from its old adapter first, so input on the old
        // adapter ends before the node switches.
        if (textInputNode.isAttached) {
            textInputNode.currentServiceAdapter.stopInput();
            textInputNode.currentServiceAdapter.detach(textInputNode);
        }
        ServiceAdapter adapter = this.serviceAdapter;
        textInputNode.currentServiceAdapter = adapter;
        // Only an attached node is registered as the new adapter's currentNode. A node already
        // held there is overwritten after the warning.
        if (textInputNode.isAttached) {
            if (adapter.currentNode != null) {
                Preconditions.warn("Expected textInputModifierNode to be null");
            }
            adapter.currentNode = textInputNode;
        }
        textInputNode.legacyTextFieldState = legacyTextFieldState;
        textInputNode.textFieldSelectionManager = textFieldSelectionManager;
    }
}
