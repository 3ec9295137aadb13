package unnamed.compose;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** The buffered channel InteractionState creates with its capacity (kotlinx.coroutines Channel(capacity)). */
public final class MessageChannel {
    public final Channel<Object> channel;

    public MessageChannel(int capacity) {
        this.channel = ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }
}
