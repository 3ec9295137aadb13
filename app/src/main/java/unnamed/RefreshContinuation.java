/*
 * Suspension frame for ChargeStatsRepository.getChargeLocations. When resumed, it stores the
 * result, sets label's sign bit so the method can tell it is being resumed, and calls
 * getChargeLocations again with 0, null, null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final ChargeStatsRepository owner;
    public Object result;
    public int label;

    public RefreshContinuation(ChargeStatsRepository chargeStatsRepository, Continuation completion) {
        super(completion);
        this.owner = chargeStatsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getChargeLocations(0, null, null, this);
    }
}
