/*
 * A singleton that forwards to RemoteViews.addStableView, nesting one RemoteViews under the view
 * with the given id and tagging it with a stable id.
 */
package unnamed;

import android.widget.RemoteViews;

public final class StableViewHelper {

    public static final StableViewHelper INSTANCE = new StableViewHelper();

    public final void addStableViewTo(RemoteViews remoteViews, int viewId, RemoteViews nestedView, int stableId) {
        remoteViews.addStableView(viewId, nestedView, stableId);
    }
}
