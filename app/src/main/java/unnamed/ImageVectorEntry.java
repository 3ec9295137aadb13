/*
 * An immutable pair of a Compose ImageVector and an int of flags. Equality and hashing both cover
 * the two fields, so two entries with equal vectors and equal flags compare equal and hash alike.
 */
package unnamed;

public final class ImageVectorEntry {
    public final androidx.compose.ui.graphics.vector.ImageVector imageVector;
    public final int configFlags;

    public ImageVectorEntry(androidx.compose.ui.graphics.vector.ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns true early; after it, only another ImageVectorEntry with an
        // equal vector and the same flags counts as equal.
        if (this != other) {
            if (other instanceof ImageVectorEntry) {
                ImageVectorEntry entry = (ImageVectorEntry) other;
                return this.imageVector.equals(entry.imageVector) && this.configFlags == entry.configFlags;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes vectorHash * 31 + flags, so vectors 5 and flags 2 give 157.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageVectorEntry(imageVector=");
        sb.append(this.imageVector);
        sb.append(", configFlags=");
        return u71.q(sb, this.configFlags, ')');
    }
}
