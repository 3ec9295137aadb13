/*
 * Result state for a failure that carries a message. Equality and the hash both use the message
 * alone, so two errors with equal text are interchangeable. toString prints the message as
 * Error(message=...).
 */
package unnamed;

public final class ErrorState implements ResultState {
   public final String message;

   public ErrorState(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ErrorState) {
            ErrorState state = (ErrorState)other;
            if(this.message.equals(state.message)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return TextUtil.join("Error(message=", this.message, ")");
   }
}
