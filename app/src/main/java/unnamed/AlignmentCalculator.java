/*
 * Keeps the merged alignment-line map for one LayoutNode and passes invalidation up the parent
 * chain. recalculate clears the map, hands a visitor bound to this calculator to the owner's
 * visitAlignments, then adds the owner's own alignment lines. putAlignment carries one line's
 * position upward through each ancestor layout info until it reaches the owner's, then rounds it
 * and merges it into the map. updateAlignedParent uses the request flags read by isRequested to
 * track the nearest node whose calculator has a pending request. mode picks how layout info is
 * read: 0 uses it directly, any other value goes through resolveState.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Mutable alignment cache owned by a [LayoutNode]. It holds the recursively merged
 * alignment map for the node and exposes helpers used during layout to query
 * invalidation state and find the nearest alignment ancestor.
 */
public final class AlignmentCalculator {

  /**
   * With 0, alignments and positions come from LayoutInfo itself and the layer transform is
   * applied; with any other value they come from the resolved state and its offset is added.
   */
  public final int mode;
  public final LayoutNode owner;

  /**
   * Starts true so the first use recalculates; invalidate sets it and only recalculate clears it.
   */
  public boolean dirty;
  public final HashMap alignmentValues;

  public boolean remeasureRequested;
  public boolean relayoutRequested;
  public boolean placementRequested;
  public boolean parentPlacementRequested;
  public boolean parentRemeasureRequested;

  public LayoutNode alignedParent;

  public AlignmentCalculator(final LayoutNode owner, final int mode) {
    this.mode = mode;
    this.owner = owner;
    this.dirty = true;
    this.alignmentValues = new HashMap<>();
  }

  /**
   * relayoutRequested does not count here, so a node with only that flag set is never chosen as an
   * aligned parent.
   */
  public boolean isRequested() {
    return this.remeasureRequested
        || this.placementRequested
        || this.parentPlacementRequested
        || this.parentRemeasureRequested;
  }

  /**
   * Refreshes alignedParent before reading it, so the answer reflects the current request flags
   * rather than a stale cached node.
   */
  public boolean hasAlignedParent() {
    this.updateAlignedParent();
    if (this.alignedParent != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Recurses through each ancestor's calculator up to the root, marking each dirty; the walk stops
   * at the first node whose getParent returns null.
   */
  public void invalidate() {
    this.dirty = true;
    final LayoutNode owner = this.owner;
    final LayoutNode parent = owner.getParent();
    if (parent == null) {
      return;
    }
    // A remeasure request wins: when both remeasure and placement or relayout are set, the parent
    // only gets remeasure, not requestLayout as well.
    if (this.remeasureRequested) {
      parent.remeasure();
    } else if (this.placementRequested || this.relayoutRequested) {
      parent.requestLayout();
    }
    if (this.parentPlacementRequested) {
      owner.remeasure();
    }
    if (this.parentRemeasureRequested) {
      owner.requestLayout();
    }
    parent.getAlignmentCalculator().invalidate();
  }

  public void recalculate() {
    final HashMap values = this.alignmentValues;
    // Cleared first so lines from an earlier pass that no child reports any more do not survive.
    values.clear();
    final AlignmentVisitor visitor = new AlignmentVisitor(0, this);
    final LayoutNode node = this.owner;
    node.visitAlignments(visitor);
    // The owner's own lines go in last, and putAll replaces existing keys, so for a shared line
    // the owner's value overwrites the merged child value.
    values.putAll(this.alignmentsOf(node.getLayoutInfo()));
    this.dirty = false;
  }

  public void updateAlignedParent() {
    LayoutNode node = this.owner;
    // If the owner itself has a pending request, node stays the owner and the owner becomes its
    // own aligned parent.
    if (!this.isRequested()) {
      final LayoutNode parent = node.getParent();
      if (parent == null) {
        return;
      }
      // Otherwise the parent's aligned parent is inherited; if it is null or no longer requested,
      // the previous choice is checked before falling back.
      node = parent.getAlignmentCalculator().alignedParent;
      if (node == null || !node.getAlignmentCalculator().isRequested()) {
        final LayoutNode prior = this.alignedParent;
        // A null prior leaves alignedParent null, and a prior that is still requested is kept;
        // only a prior whose request has ended is re-resolved through its own parent.
        if (prior == null || prior.getAlignmentCalculator().isRequested()) {
          return;
        }
        final LayoutNode priorParent = prior.getParent();
        if (priorParent != null) {
          final AlignmentCalculator calculator = priorParent.getAlignmentCalculator();
          if (calculator != null) {
            calculator.updateAlignedParent();
          }
        }
        final LayoutNode priorParentAgain = prior.getParent();
        if (priorParentAgain != null) {
          final AlignmentCalculator calculator = priorParentAgain.getAlignmentCalculator();
          node = calculator != null ? calculator.alignedParent : null;
        } else {
          node = null;
        }
      }
    }
    this.alignedParent = node;
  }

  /**
   * Walks from {@code coord} up to the owner's layout info, translating the position of
   * {@code line} on the way, and merges the rounded result into the alignment map.
   */
  public static void putAlignment(
      final AlignmentCalculator receiver,
      final PropertyKey line,
      final int position,
      final LayoutInfo coord) {
    final HashMap values = receiver.alignmentValues;
    // The start position goes into both halves as float bits, so position 12 gives 12.0f in the
    // high and in the low 32 bits; the FloatKey test below picks which half is read.
    final float start = position;
    long high = ((long) Float.floatToRawIntBits(start)) << 32;
    long low = Float.floatToRawIntBits(start) & 0xFFFFFFFFL;
    LayoutInfo cursor = coord;
    while (true) {
      long combined = high | low;
      while (true) {
        // Each pass applies the current level's contribution before moving to its parent: mode 0
        // applies the layer matrix unless it is the identity and then combines with layerColor,
        // while other modes add the resolved state's value.
        switch (receiver.mode) {
          case 0: {
            final Owner layer = cursor.owner;
            if (layer != null) {
              final AffineTransform transform = (AffineTransform) layer;
              final float[] fArr = transform.values();
              if (!transform.identity) {
                combined = ColorUtils.transform(combined, fArr);
              }
            }
            combined = AsyncKt.mix(combined, cursor.layerColor);
            break;
          }
          default: {
            final ColorState state = cursor.resolveState();
            state.getClass();
            final long value = state.value;
            final long x = Float.floatToRawIntBits((int) (value >> 32));
            combined =
                Offsets.plus(
                    Float.floatToRawIntBits((int) (value & 0xFFFFFFFFL)) & 0xFFFFFFFFL | x << 32,
                    combined);
            break;
          }
        }
        // getClass throws a NullPointerException if the walk passes the root without meeting the
        // owner's layout info, so coord must lie inside the owner's subtree.
        cursor = cursor.parent;
        cursor.getClass();
        if (!cursor.equals(receiver.owner.getLayoutInfo())) {
          // An ancestor that defines the same line itself restarts the sum from its own position
          // for that line, dropping offsets gathered below it; the walk then goes on from that
          // ancestor.
          if (receiver.alignmentsOf(cursor).containsKey(line)) {
            final float linePosition = receiver.positionOf(cursor, line);
            high = ((long) Float.floatToRawIntBits(linePosition)) << 32;
            low = Float.floatToRawIntBits(linePosition) & 0xFFFFFFFFL;
            break;
          }
          continue;
        }
        // FloatKey lines read the low half and other lines the high half; the value is rounded to
        // the nearest int, so 7.5 becomes 8.
        int rounded =
            Math.round(
                line instanceof FloatKey
                    ? Float.intBitsToFloat((int) (combined & 0xFFFFFFFFL))
                    : Float.intBitsToFloat((int) (combined >> 32)));
        // When a child already reported this line, the line's own merge policy combines the old
        // and new values instead of the newer one replacing it.
        if (values.containsKey(line)) {
          final int existingValue = ((Number) MapUtils.getValue(line, values)).intValue();
          final FloatKey defaultKey = DefaultKeys.defaultMerge;
          rounded = ((Number) line.merge.combine(existingValue, rounded)).intValue();
        }
        values.put(line, rounded);
        return;
      }
    }
  }

  public Map alignmentsOf(final LayoutInfo coord) {
    Map aimap;
    switch (this.mode) {
      case 0:
        aimap = coord.getAlignmentTable().toMap();
        break;
      default:
        final ColorState state = coord.resolveState();
        aimap = state.getAlignmentTable().toMap();
        break;
    }
    return aimap;
  }

  public int positionOf(final LayoutInfo coord, final PropertyKey line) {
    int local;
    switch (this.mode) {
      case 0:
        local = coord.getPosition(line);
        break;
      default:
        final Measurement measurement = coord.resolveState();
        local = measurement.getPosition(line);
        break;
    }
    return local;
  }
}
