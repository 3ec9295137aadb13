/*
 * Immutable pair of a segment list and a bounding box. Equality compares the segments and then the
 * box with a null-tolerant check, and the hash is 31 × the segments hash plus the box hash, or 0
 * when the box is null.
 */
package unnamed;

import java.util.ArrayList;
import org.osmdroid.util.BoundingBox;

public final class PreparedRoute {
  public final ArrayList segments;
  public final BoundingBox boundingBox;

  public PreparedRoute(ArrayList segments, BoundingBox boundingBox) {
    this.segments = segments;
    this.boundingBox = boundingBox;
  }

  @Override
  public boolean equals(Object other) {
    return (this) == (other)
        ? true
        : ((other) instanceof PreparedRoute) && this.segments.equals(((PreparedRoute) other).segments) && ChargeComposablesKt.nullSafeEquals(this.boundingBox, ((PreparedRoute) other).boundingBox);
  }

  @Override
  public int hashCode() {
    int v2 = this.segments.hashCode() * 0x1F;
    
    return v2 + (this.boundingBox == (null) ? 0 : this.boundingBox.hashCode());
  }

  @Override
  public String toString() {
    // The segments field is labelled geoPointSegments in this text.
    return "PreparedRoute(geoPointSegments=" + this.segments + ", boundingBox=" + this.boundingBox + ")";
  }
}
