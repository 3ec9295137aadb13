/*
 * Stateless singleton navigation route whose serializer is built lazily on first request and
 * reused afterwards.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SettingsDefinition implements NavigationRoute {
   public final static SettingsDefinition INSTANCE;
   /**
    * PUBLICATION mode lets concurrent first callers each run the factory, but all of them receive
    * the first value published.
    */
   public final static Lazy serializerLazy;

   static {
      SettingsDefinition definition = new SettingsDefinition();
      INSTANCE = definition;

      SerializerFactory serializerFactory = new SerializerFactory(3);
      LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
      Lazy lazy = ArrayUtils.lazy(lazyThreadSafetyMode, serializerFactory);
      serializerLazy = lazy;
   }

   @Override
   public boolean equals(Object value) {
      if (this == value) {
         return true;
      }
      // Any two SettingsDefinition instances are equal because the class holds no state, and the
      // constant hashCode agrees with that.
      return !(value instanceof SettingsDefinition) ? false : true;
   }

   @Override
   public int hashCode() {
      return 928556705;
   }

   public KSerializer serializer() {
      return (KSerializer)SettingsDefinition.serializerLazy.getValue();
   }

   @Override
   public String toString() {
      return "Settings";
   }
}
