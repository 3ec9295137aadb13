/*
 * Holds one MessageChannel under two fields, channel and sharedChannel pointing to the same
 * instance, plus a listener and active flag.
 */
package unnamed.compose;

import unnamed.*;

public final class InteractionState {
    public final MessageChannel channel = new MessageChannel(1);
    public final MessageChannel sharedChannel;
    public InteractionListener listener;
    public boolean isActive;

    public InteractionState() {
        MessageChannel messageChannel1 = this.channel;
        this.sharedChannel = messageChannel1;
    }
}
