/*
 * Continuation that resumes its owner's execute: on resume it stores the result, sets the top bit
 * of label, then calls owner.execute again with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends Continuation2 {

   public Object result;
   public int label;
   public final SuspendFunctionOwner owner;

   public ResumeContinuation(SuspendFunctionOwner functionOwner, Continuation continuation) {
      super(continuation);
      this.owner = functionOwner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      SuspendFunctionOwner functionOwner = this.owner;
      return functionOwner.execute(null, this);
   }
}
