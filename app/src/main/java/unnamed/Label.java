/*
 * Wraps one string, so that equality uses nj1.D on both texts, while hashing and printing use the
 * text directly.
 */
package unnamed;

public final class Label {
    public final String text;

    public Label(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof Label) && nj1.D(this.text, ((Label) other).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return this.text;
    }
}
