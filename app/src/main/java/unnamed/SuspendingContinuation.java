/*
 * Holds the state of a suspended mergeTrips call on TripMerger: the fields keep values across
 * suspension, and label marks where to resume. invokeSuspend stores the resume result and sets the
 * sign bit of label, which follows the usual coroutine convention for marking a resume rather than
 * a first call, then calls mergeTrips again with this object.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class SuspendingContinuation extends ContinuationImpl {
   public long J$0;
   public int I$0;
   public int I$1;
   public List L$0;
   public kotlin.Pair L$1;
   public LinkedHashMap L$2;
   public Object result;
   public int label;
   public final TripMerger this$0;

   public SuspendingContinuation(TripMerger this$0, ContinuationImpl completion) {
      super(completion);
      this.this$0 = this$0;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.mergeTrips(0L, 0, 0, this);
   }
}
