/*
 * Opens a map view at a fixed coordinate. When invoked, it builds a geo URI from the stored
 * latitude and longitude, repeats them as the q parameter and starts a VIEW activity through the
 * stored context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMapsAction implements Function0 {
    public final Context context;
    public final double latitude;
    public final double longitude;

    public OpenMapsAction(double latitude, double longitude, Context context) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context;
    }

    @Override // unnamed.ComposeAction
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("geo:");
        double latitude = this.latitude;
        sb.append(latitude);
        sb.append(",");
        double longitude = this.longitude;
        sb.append(longitude);
        sb.append("?q=").append(latitude).append(",");
        sb.append(longitude);
        // Doubles use their default string form. Latitude 48.5 and longitude 2.25 give
        // geo:48.5,2.25?q=48.5,2.25.
        Uri uri = Uri.parse(sb.toString());
        this.context.startActivity(new Intent("android.intent.action.VIEW", uri));
        return Unit.INSTANCE;
    }
}
