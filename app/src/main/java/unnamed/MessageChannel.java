/*
 * Declares enqueue, select-send, close-with-cause and cancel operations for channel
 * implementations.
 */
package unnamed;

public interface MessageChannel extends qa0 {
   void enqueue(Object value, c71 onCancellation);

   dx0 selectSend(Object value, c71 onCancellation);

   boolean closeWith(Throwable cause);

   void onCancel(Object token);
}
