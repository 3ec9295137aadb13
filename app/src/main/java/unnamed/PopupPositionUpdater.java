/*
 * Used as a no-argument callback that recomputes a popup's position and stores it in a shared
 * holder.
 */
package unnamed;

import kotlin.Unit;

/** Recomputes the popup position from the anchor and stores it in the position holder. */
public final class PopupPositionUpdater extends LambdaBase implements ComposeAction {
  public final PositionHolder positionState;
  public final PopupContext layoutScope;
  public final IntBounds anchor;
  public final long anchorSize;
  public final long popupSize;

  public PopupPositionUpdater(
      PositionHolder positionState,
      PopupContext layoutScope,
      IntBounds anchor,
      long anchorSize,
      long popupSize) {
    super(0);
    this.positionState = positionState;
    this.layoutScope = layoutScope;
    this.anchor = anchor;
    this.anchorSize = anchorSize;
    this.popupSize = popupSize;
  }

  @Override
  public final Object invoke() {
    // Each call asks the provider again using the scope's current parent layout direction, so a
    // later call after a direction change stores the new position.
    positionState.position =
        layoutScope
            .getPositionProvider()
            .calculatePosition(
                anchor,
                anchorSize,
                layoutScope.getParentLayoutDirection(),
                popupSize);

    // Returns Unit because the callback yields no value of its own.
    return Unit.INSTANCE;
  }
}
