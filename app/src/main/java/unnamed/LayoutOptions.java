/*
 * Immutable set of flags with a title, compared by value.
 */
package unnamed;

/** Immutable option flags with a title. */
public final class LayoutOptions {

  public final boolean enabled;
  public final boolean visible;
  public final SecureMode mode;
  public final boolean clipped;
  public final boolean wrapped;
  public final String tag;

  /**
   * Only visible, clipped and wrapped come from arguments; enabled is always true, mode is Inherit
   * and tag is empty.
   */
  public LayoutOptions(int mask, boolean visible, boolean clipped, boolean wrapped) {
    this.enabled = true;
    this.visible = visible;
    this.mode = SecureMode.Inherit;
    this.clipped = clipped;
    this.wrapped = wrapped;
    this.tag = "";
  }

  @Override
  public boolean equals(Object other) {
    // tag is not compared, so equals and hashCode cover the same five fields and two instances
    // with different tags could still be equal.
    if (this != other) {
      if (other instanceof LayoutOptions) {
        final LayoutOptions o = (LayoutOptions) other;
        if (this.enabled == o.enabled) {
          if (this.visible == o.visible) {
            if (this.mode == o.mode) {
              if (this.clipped == o.clipped) {
                if (this.wrapped == o.wrapped) {
                  return true;
                }
              }
            }
          }
        }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    final int result = HashHelpers.hashBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.visible);
    final int result2 = HashHelpers.hashBoolean((this.mode.hashCode() + result) * 31, 31, this.clipped);
    return Boolean.hashCode(this.wrapped) + result2;
  }

  /**
   * Only bit 4 of flags is read, and it sets clipped; for example flags 5 gives clipped true and
   * flags 3 gives false, while visible and wrapped are always true.
   */
  public LayoutOptions(int flags) {
    this(32, true, (flags & 4) != 0, true);
  }
}
