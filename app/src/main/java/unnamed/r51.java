package unnamed;

/** R8 name of okio's ForwardingSource. */
public abstract class r51 extends okio.ForwardingSource {
    public r51(okio.Source delegate) {
        super(delegate);
    }
}
