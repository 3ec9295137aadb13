/*
 * Continuation for a suspended ChargeStatsRepository.getCountryRecords call; on resume it records
 * the outcome and calls getCountryRecords again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChargeStatsRepository delegate;
    
    public ContinuationState(ChargeStatsRepository delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering with this continuation.
        label |= Integer.MIN_VALUE;
        Object countryRecords = this.delegate.getCountryRecords(0, null, this);
        return countryRecords;
    }
}
