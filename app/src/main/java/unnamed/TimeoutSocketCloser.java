/*
 * Extends wh with a wrapped socket. timedOut closes that socket and logs a failed close at
 * WARNING. newTimeoutException returns a SocketTimeoutException carrying the given cause when
 * there is one.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocketCloser extends wh {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder("Failed to close timed out socket ");
            sb.append(socket);
            lc4.a.log(Level.WARNING, sb.toString(), (Throwable) e);
        } catch (AssertionError e2) {
            // An AssertionError is logged like an ordinary exception only when lc4.a accepts it;
            // any other AssertionError is rethrown.
            if (!lc4.a(e2)) {
                throw e2;
            }
            StringBuilder sb2 = new StringBuilder("Failed to close timed out socket ");
            sb2.append(socket);
            lc4.a.log(Level.WARNING, sb2.toString(), (Throwable) e2);
        }
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null cause leaves the new exception with no cause set.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}
