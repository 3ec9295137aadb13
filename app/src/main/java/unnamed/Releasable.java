package unnamed;

/** Something holding a resource that release() gives back (BranchedAction case 0). */
public interface Releasable {
    void release();
}
