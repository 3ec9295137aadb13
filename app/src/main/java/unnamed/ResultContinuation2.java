/*
 * Continuation that records the resumed result and re-enters jr0.c with itself.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class ResultContinuation2 extends ra0 {
   public Object result;
   public int state;
   public em2 stateOwner;
   public Ref.ObjectRef flow;
   public ss2 collector;

   public ResultContinuation2(qa0 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set in state before jr0.c sees this object again.
      this.state |= Integer.MIN_VALUE;
      return jr0.c(null, 0L, this);
   }
}
