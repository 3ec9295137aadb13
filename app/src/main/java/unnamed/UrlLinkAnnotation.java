/*
 * Text link annotation that pairs a URL with optional link styles. equals and hashCode cover both
 * fields, while toString shows only the URL.
 */
package unnamed;

public final class UrlLinkAnnotation extends TextLinkAnnotation {
    public final String url;
    public final LinkStyles spanStyle;

    public UrlLinkAnnotation(String url, LinkStyles spanStyle) {
        this.url = url;
        this.spanStyle = spanStyle;
    }

    @Override
    public final LinkStyles getSpanStyle() {
        return this.spanStyle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UrlLinkAnnotation)) {
            return false;
        }
        UrlLinkAnnotation other = (UrlLinkAnnotation) object;
        if (!ValueChecks.areEqual(this.url, other.url)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.spanStyle, other.spanStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url must be non-null, since its hashCode is called directly. A null spanStyle adds 0,
        // and the sum is multiplied by 31 once more at the end.
        int result = this.url.hashCode() * 31;
        LinkStyles spanStyle = this.spanStyle;
        return (result + (spanStyle != null ? spanStyle.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // The output names the type LinkAnnotation.Url and ends with ')'; spanStyle is left out.
        return CommonHelpers.appendStringAndChar(new StringBuilder("LinkAnnotation.Url(url="), this.url, ')');
    }
}
