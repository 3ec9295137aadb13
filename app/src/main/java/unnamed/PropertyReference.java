/*
 * Property reference with no bound receiver; it is its own reflected form, and evaluation goes to
 * the reflected object.
 */
package unnamed;

/** Property reference whose getter goes through the reflected property. */
public class PropertyReference extends PropertyBase implements Invokable {

  public PropertyReference(Class directive, String candidates, String restriction, int visible) {
    super(ReflectionLib.noReceiver, directive, candidates, restriction, visible);
  }

  @Override
  public final ReflectedCallable resolveReflected() {
    // Reading the factory forces ReflectionAccess to initialize before this object is returned as
    // its own reflected form.
    ReflectionAccess.factory.getClass();
    return this;
  }

  @Override
  public final void evaluate() {
    ((Invokable) getReflected()).evaluate();
  }

  @Override
  public Object get(Object roots) {
    evaluate();
    throw null;
  }

  @Override
  public final Object invoke(Object roots) {
    return get(roots);
  }
}
