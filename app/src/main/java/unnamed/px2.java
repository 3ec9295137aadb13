package unnamed;

/** A registered provider's entry (SaveableStateRegistry.Entry): unregister removes it. */
public interface px2 extends androidx.compose.runtime.saveable.SaveableStateRegistry.Entry {
}
