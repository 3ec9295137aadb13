/*
 * Passes message-factory lookups to the first entry in factories whose supports accepts the type,
 * so earlier entries win when several match. supports is true if any entry accepts the type, and
 * getFactory reports an error when none does.
 */
package unnamed;

public final class CompositeFactory implements MessageFactory {
   public MessageFactory[] factories;

   @Override
   public final EncodedMessageInfo getFactory(Class type) {
      for (MessageFactory factory : factories) {
         if (factory.supports(type)) {
            return factory.getFactory(type);
         }
      }

      UtilsKt.error("No factory is available for message type: ".concat(type.getName()));
      return null;
   }

   @Override
   public final boolean supports(Class type) {
      MessageFactory[] factories = this.factories;

      for (MessageFactory factory : factories) {
         if (factory.supports(type)) {
            return true;
         }
      }

      return false;
   }
}
