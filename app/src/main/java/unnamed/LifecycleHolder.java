/*
 * Creates a Handle from the factory on start and disposes it on reset; onStop leaves the handle in
 * place.
 */
package unnamed;

public final class LifecycleHolder implements ShaderStateListener {
  public LifecycleHolder(ComposeFunction1 factory) {
    this.factory = factory;
  }

  public final ComposeFunction1 factory;
  public Handle handle;

  @Override
  public void onStart() {
    handle = (Handle) factory.invoke(ItemProviderBase.stateHolder);
  }

  @Override
  public void onStop() {}

  @Override
  public void onReset() {
    if (handle != null) {
      handle.dispose();
    }
    handle = null;
  }
}
