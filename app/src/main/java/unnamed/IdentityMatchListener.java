/*
 * Records whether any reported match value is the very target instance. The comparison is by
 * identity, not equals, and once set the flag never resets.
 */
package unnamed;

public final class IdentityMatchListener implements MatchCallback {

    public final TargetKey target;
    public boolean matched;

    public IdentityMatchListener(TargetKey target) {
        this.target = target;
    }

    @Override
    public final void onMatch(MatchSource index, Object value) {
        if (value == target) {
            matched = true;
        }
    }
}
