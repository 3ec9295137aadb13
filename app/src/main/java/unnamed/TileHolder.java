/*
 * Groups a tile target with its pending request, its loaded drawable and its callbacks; the
 * callback set starts empty and is never replaced.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.HashSet;

public final class TileHolder {
   public TileRequest tileRequest;
   public Drawable drawable;
   public final HashSet callbacks = new HashSet<>();
   public TileTarget tile;

   public TileHolder(TileTarget tile) {
      this.tile = tile;
   }
}
