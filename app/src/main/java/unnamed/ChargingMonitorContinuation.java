/*
 * Holds the suspended state of ChargingMonitorService.pollCarStatuses between resumptions: an
 * iterator, the current car data and status, two int counters and the label of the step to resume.
 * invokeSuspend stores the resumed result, sets label's sign bit and re-enters pollCarStatuses
 * with this same object.
 */
package unnamed;

import com.fentevel.data.api.models.CarData;
import com.fentevel.data.api.models.CarStatus;
import com.fentevel.service.ChargingMonitorService;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChargingMonitorContinuation extends ContinuationImpl {
    public Iterator L$0;
    public CarData L$1;
    public CarStatus L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final ChargingMonitorService this$0;

    public ChargingMonitorContinuation(ChargingMonitorService chargingMonitorService, Continuation continuation) {
        super(continuation);
        this.this$0 = chargingMonitorService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChargingMonitorService.pollCarStatuses(this.this$0, this);
    }
}
