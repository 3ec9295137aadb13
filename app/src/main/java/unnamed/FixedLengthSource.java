/*
 * Wraps a source and counts the bytes read, throwing IOException when the stream ends before
 * expectedLength or goes past it. With limitToExpected set, each read is capped at the remaining
 * count and returns -1 exactly at the length.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends r51 {
    public long bytesRead;
    public final long expectedLength;
    public final boolean limitToExpected;

    public FixedLengthSource(fe3 source, long expectedLength, boolean limitToExpected) {
        super(source);
        this.expectedLength = expectedLength;
        this.limitToExpected = limitToExpected;
    }

    @Override
    public final long read(okio.Buffer buffer, long byteCount) {
        try {
            buffer.getClass();
            long received = this.bytesRead;
            long length = this.expectedLength;
            // Once the count is past the length, byteCount 0 is requested and the check below
            // throws on every call.
            if (received > length) {
                byteCount = 0;
            } else if (this.limitToExpected) {
                long remaining = length - received;
                if (remaining == 0) {
                    return -1L;
                }
                byteCount = Math.min(byteCount, remaining);
            }
            long read = super.read(buffer, byteCount);
            if (read != -1) {
                this.bytesRead += read;
            }
            long total = this.bytesRead;
            if ((total < length && read == -1) || total > length) {
                if (read > 0 && total > length) {
                    // keep only the bytes up to the expected length
                    long excess = total - length;
                    // Example: expected 100, 90 read before and 20 now gives a total of 110 and an
                    // excess of 10. The buffer keeps all but its last 10 bytes, and the exception
                    // still reports 110.
                    long newSize = buffer.size() - excess;
                    okio.Buffer truncated = new okio.Buffer();
                    truncated.writeAll(buffer);
                    buffer.write(truncated, newSize);
                    truncated.clear();
                }
                throw new IOException("expected " + this.expectedLength + " bytes but got " + this.bytesRead);
            }
            return read;
        } catch (Throwable thrown) {
            // Every throwable, including the IOException above, is rethrown unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
