package unnamed;

/** A viewport's pending bring-into-view requests. */
public final class RequestQueue {
    public final ItemVector items = new ItemVector();
}
