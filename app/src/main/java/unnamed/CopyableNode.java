package unnamed;

/** A Glance element that copies itself (androidx.glance.Emittable), as EmittableBox.copy() names its result. */
public interface CopyableNode extends androidx.glance.Emittable {
}
