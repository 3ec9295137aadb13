package unnamed;

/** A Glance element (androidx.glance.Emittable), as RemoteViewsRoot.copy() names its result. */
public interface WidgetElement extends androidx.glance.Emittable {
}
