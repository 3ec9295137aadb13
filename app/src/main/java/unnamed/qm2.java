package unnamed;

import android.os.Bundle;

/**
 * SavedStateOwnerDelegate's lambdas by id: 9 saves the delegate's registry into a Bundle (the
 * value registered under "androidx.savedstate.SavedStateRegistry"), 11 runs on attach (nothing
 * more is needed there).
 */
public final class qm2 implements m61 {
    public final int id;
    public final SavedStateOwnerDelegate delegate;

    public qm2(int id, SavedStateOwnerDelegate delegate) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        if (id == 9) {
            Bundle bundle = new Bundle();
            if (delegate.delegate != null) {
                delegate.delegate.controller.performSave(bundle);
            }
            return bundle;
        }
        return kotlin.Unit.INSTANCE;
    }
}
