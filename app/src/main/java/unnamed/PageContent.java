package unnamed;

/** A pager's content: each page's composable, the page key function and the page count. */
public final class PageContent implements QuadFunction {
    public final QuadFunction pageContent;
    public final QueryFunction key;
    public final int pageCount;

    public PageContent(QuadFunction pageContent, QueryFunction key, int pageCount) {
        this.pageContent = pageContent;
        this.key = key;
        this.pageCount = pageCount;
    }

    // ScreenLambda's pager card: the pages of a pager, each drawn by ScreenLambdaComposables.page
    private java.util.List pages;
    private DrawingSpec spec;

    public PageContent(int kind, java.util.List pages, DrawingSpec spec) {
        this.pageContent = this;
        this.key = null;
        this.pageCount = pages.size();
        this.pages = pages;
        this.spec = spec;
    }

    @Override
    public Object invoke(Object scope, Object page, Object composer, Object changed) {
        ScreenLambdaComposables.page(pages.get((Integer) page), spec, (androidx.compose.runtime.Composer) composer);
        return kotlin.Unit.INSTANCE;
    }
}
