package unnamed;

/** A pager's content: each page's composable, the page key function and the page count. */
public final class PageContent {
    public final QuadFunction pageContent;
    public final QueryFunction key;
    public final int pageCount;

    public PageContent(QuadFunction pageContent, QueryFunction key, int pageCount) {
        this.pageContent = pageContent;
        this.key = key;
        this.pageCount = pageCount;
    }
}
