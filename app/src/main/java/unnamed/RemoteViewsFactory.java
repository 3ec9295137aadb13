/*
 * Singleton that builds RemoteViews from a package name, a layout resource id and a view id.
 */
package unnamed;

import android.widget.RemoteViews;

/** Creates [RemoteViews] instances. */
public final class RemoteViewsFactory {

  public static final RemoteViewsFactory INSTANCE = new RemoteViewsFactory();

  public final RemoteViews create(String packageName, int layoutResId, int subViewId) {
    return new RemoteViews(packageName, layoutResId, subViewId);
  }
}
