/*
 * Mode 0 returns true when nj1.D of d's value and a.c() is false, when g.g() is not
 * Long.MIN_VALUE, or when h holds true. Other modes return state.b().
 */
package unnamed;

public final class StateCheckFunction implements m61 {
	public final int mode;
    public final uu3 state;

    public StateCheckFunction(uu3 state, int mode) {
    	this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
    	switch (mode) {
    	case 0:
    		return !nj1.D(state.d.getValue(), state.a.c()) || state.g.g() != Long.MIN_VALUE || ((Boolean)state.h.getValue()).booleanValue();
    	default:
    		return state.b();
    	}
    }
}
