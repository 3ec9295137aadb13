package unnamed;

/** What a bring-into-view request wants shown: its bounds in the target layout, or null. */
public interface BoundsSource {
    BoundsRect boundsIn(LayoutTarget target);
}
