/*
 * Carries the suspend state of TpmsPressureWorker.checkPressures: L$0 and L$1 keep the iterator
 * and the current CarData across suspensions, and label records the resume point.
 */
package unnamed;

import com.fentevel.data.api.models.CarData;
import com.fentevel.data.sync.TpmsPressureWorker;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TpmsPressureWorkerContinuation extends ContinuationImpl {
    public Iterator L$0;
    public CarData L$1;
    public Object result;
    public int label;
    public final TpmsPressureWorker this$0;

    public TpmsPressureWorkerContinuation(TpmsPressureWorker tpmsPressureWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = tpmsPressureWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label lets checkPressures recognise a resumption and reuse this
        // object instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkPressures(this);
    }
}
