/*
 * Declares one getter through which implementers hand out a LifecycleRegistry.
 */
package unnamed;

public interface StateOwnerSource {
   androidx.lifecycle.LifecycleRegistry getStateOwner();
}
