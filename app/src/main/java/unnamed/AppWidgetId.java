/*
 * An immutable value wrapper around one int id. Two instances are equal exactly when their ints
 * match, the hash is the int's own hash, and toString passes the prefix, the int and ')' to
 * TextBuilders.closeWith.
 */
package unnamed;

public final class AppWidgetId {
    public final int appWidgetId;
    
    public AppWidgetId(int appWidgetId) {
        super();
        this.appWidgetId = appWidgetId;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof AppWidgetId && this.appWidgetId == ((AppWidgetId)o).appWidgetId) {
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.appWidgetId);
    }
    
    @Override
    public final String toString() {
        return TextBuilders.closeWith(new StringBuilder("AppWidgetId(appWidgetId="), this.appWidgetId, ')');
    }
}
