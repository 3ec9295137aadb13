/*
 * Loads map tile drawables for one of several tile source kinds. The kind is chosen by loaderType,
 * which is fixed at construction. Each branch casts tileSource to the subtype it expects, so a
 * mismatched pair fails with ClassCastException. Type 0 scales up a tile from a lower zoom level
 * of other sources, type 1 downloads over the network with per-URL backoff, type 2 goes through
 * loadCached, and other values read from an archive or cache store. Tile indexes keep the zoom
 * level in the bits above 58, and x and y are read through TileIndex. setTile adds extra steps
 * only for the download type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

public final class MapTileLoader extends TileLoaderBase {
   /**
    * Selects the branch in getDrawable and setTile; values other than 0 to 3 take the default
    * store-reading branch.
    */
   public final int loaderType;
   public final TileSource tileSource;

   public MapTileLoader(TileSource tileSource, int loaderType) {
      super(tileSource);
      this.loaderType = loaderType;
      this.tileSource = tileSource;
   }

   /**
    * Returns null at once when the source's map view reference has been cleared; any exception
    * during the provider scan is logged and also gives null.
    */
   private final Drawable loadCached(long tileIndex) {
      if ((TileSourceInfo) ((CachedTileSource) this.tileSource).mapViewRef.get() == null) {
         return null;
      }
      try {
         MapConfiguration.getInstance();
         CachedTileSource source = (CachedTileSource) this.tileSource;
         synchronized (source) {
            ArrayList providers = source.providers;
            int size = providers.size();
            for (int i = 0; i < size; i++) {
               Object provider = providers.get(i);
               // a non-null entry cannot be cast to the expected type
               if (provider != null) {
                  throw new ClassCastException();
               }
            }
         }
         return null;
      } catch (Throwable e) {
         Log.e("OsmDroid", "Error loading tile", e);
         return null;
      }
   }

   @Override
   public final Drawable getDrawable(long tileIndex) throws TileLoadException {
      Drawable drawable = null;
      switch (this.loaderType) {
         case 0:
            {
               ApproximationTileSource source = (ApproximationTileSource) this.tileSource;
               // zoomDelta starts at 1, so the requested zoom itself is never tried here; each
               // outer pass looks one level further down.
               int zoomDelta = 1;
               Bitmap bitmap;
               // walk down the zoom levels until some source yields a tile to scale up
               while (true) {
                  // Example: a tile at zoom 5 with zoomDelta 2 maps to zoom 3, and x 12, y 7 shift
                  // right by 2 to x 3, y 1.
                  int zoom = (int) (tileIndex >> 58) - zoomDelta;
                  // Below zoom 0 there is no lower level left, so the search ends with no bitmap.
                  if (zoom < 0) {
                     bitmap = null;
                     break;
                  }
                  Iterator iterator = source.sources.iterator();
                  do {
                     if (!iterator.hasNext()) {
                        bitmap = null;
                        break;
                     }
                     TileSource other = (TileSource) iterator.next();
                     if (zoomDelta > 0 && (zoom >= other.getMinZoom() && zoom <= other.getMaxZoom())) {
                        long lowerIndex = TileIndex.getTileIndex(zoom, TileIndex.getX(tileIndex) >> zoomDelta, TileIndex.getY(tileIndex) >> zoomDelta);
                        try {
                           Drawable lowerTile = other.getTileLoader().loadTile(lowerIndex);
                           // A result that is not a BitmapDrawable, or an exception, counts as a
                           // miss, and the next source is tried.
                           if (lowerTile instanceof BitmapDrawable) {
                              bitmap = ApproximationTileSource.approximateTile((BitmapDrawable) lowerTile, tileIndex, zoomDelta);
                              // continue jumps to the while test, which ends the inner loop
                              // because bitmap is now set.
                              continue;
                           }
                        } catch (Exception e) {
                           // fall through to the next source
                        }
                     }
                     // Reaching this line means the current source missed; keeping bitmap null
                     // keeps the inner loop on the next source.
                     bitmap = null;
                  } while (bitmap == null);
                  if (bitmap != null) {
                     break;
                  }
                  // No source had a tile at this level, so try one level lower.
                  zoomDelta++;
               }
               if (bitmap != null) {
                  drawable = new BitmapDrawable(bitmap);
                  int[] stateSet = ExpirableTileDrawable.stateSet;
                  drawable.setState(new int[]{-3});
               }
               return drawable;
            }
         case 1:
            {
               // Returns null without downloading when the online source reference is gone or the
               // network reports it is unavailable.
               OnlineTileSource onlineSource = (OnlineTileSource) ((DownloadTileSource) this.tileSource).onlineSourceRef.get();
               if (onlineSource != null) {
                  NetworkAvailability network = ((DownloadTileSource) this.tileSource).networkStatus;
                  if (network != null && !network.isAvailable()) {
                     MapConfiguration.getInstance();
                  } else {
                     String url;
                     // With base B, zoom 4, x 3 and y 5, styles 0 and 1 give B4/5/3, and any other
                     // style gives B4/3/5 followed by imageSuffix.
                     switch (onlineSource.urlStyle) {
                        case 0:
                           url = onlineSource.getBaseUrl() + (int) (tileIndex >> 58) + "/" + TileIndex.getY(tileIndex) + "/" + TileIndex.getX(tileIndex);
                           break;
                        case 1:
                           url = onlineSource.getBaseUrl() + (int) (tileIndex >> 58) + "/" + TileIndex.getY(tileIndex) + "/" + TileIndex.getX(tileIndex);
                           break;
                        default:
                           url = onlineSource.getBaseUrl() + (int) (tileIndex >> 58) + "/" + TileIndex.getX(tileIndex) + "/" + TileIndex.getY(tileIndex) + onlineSource.imageSuffix;
                           break;
                     }
                     if (!TextUtils.isEmpty(url)) {
                        UrlFailureCache failureCache = ((DownloadTileSource) this.tileSource).failureCache;
                        UrlBackoff backoff;
                        // Every read or write of the failure map locks the map itself; changes to
                        // a backoff entry happen outside that lock.
                        synchronized ((HashMap) failureCache.entries) {
                           backoff = (UrlBackoff) ((HashMap) failureCache.entries).get(url);
                        }
                        // skip urls that failed recently until their retry time has passed
                        if (backoff == null || System.nanoTime() / 1000000L >= backoff.retryAtMillis) {
                           DownloadTileSource downloadSource = (DownloadTileSource) this.tileSource;
                           // The source reference is read again. If it was cleared in the
                           // meantime, nothing is downloaded, and the null drawable is recorded as
                           // a failure below.
                           OnlineTileSource currentSource = (OnlineTileSource) downloadSource.onlineSourceRef.get();
                           download: {
                              if (currentSource != null) {
                                 try {
                                    // When the source has a semaphore, each download holds a
                                    // permit, and the permit is released in finally only after it
                                    // was acquired. An interrupt while waiting skips the download,
                                    // and that also counts as a failure.
                                    Semaphore semaphore = currentSource.semaphore;
                                    if (semaphore != null) {
                                       semaphore.acquire();
                                    }
                                 } catch (InterruptedException e) {
                                    break download;
                                 }
                                 try {
                                    drawable = TileDownloader.downloadTile(tileIndex, 0, url, downloadSource.tileWriter, currentSource);
                                 } finally {
                                    Semaphore semaphore = currentSource.semaphore;
                                    if (semaphore != null) {
                                       semaphore.release();
                                    }
                                 }
                              }
                           }
                           UrlFailureCache failures = ((DownloadTileSource) this.tileSource).failureCache;
                           // A failed load creates or extends the backoff for this URL. A
                           // successful one removes the entry, so the next failure starts a fresh
                           // backoff.
                           if (drawable == null) {
                              UrlBackoff existing;
                              synchronized ((HashMap) failures.entries) {
                                 existing = (UrlBackoff) ((HashMap) failures.entries).get(url);
                              }
                              // The first failure creates a backoff entry and records it; later
                              // failures call recordFailure on the existing entry.
                              if (existing == null) {
                                 UrlBackoff created = new UrlBackoff();
                                 created.recordFailure();
                                 HashMap entries = (HashMap) failures.entries;
                                 synchronized (entries) {
                                    ((HashMap) failures.entries).put(url, created);
                                 }
                              } else {
                                 existing.recordFailure();
                              }
                           } else {
                              HashMap entries = (HashMap) failures.entries;
                              synchronized (entries) {
                                 ((HashMap) failures.entries).remove(url);
                              }
                           }
                        }
                     }
                  }
               }
               return drawable;
            }
         case 2:
            return loadCached(tileIndex);
         case 3:
            {
               // Returns null when the tile source reference has been cleared. A
               // LowMemoryException is logged and rethrown wrapped in TileLoadException so the
               // caller sees it; any other error is logged and gives null.
               ArchiveTileSource source = (ArchiveTileSource) this.tileSource;
               TileSourceInfo info = (TileSourceInfo) source.tileSourceRef.get();
               if (info != null) {
                  try {
                     Drawable loaded = ((TileArchiveReader) source.tileStore).loadTile(info, tileIndex);
                     if (loaded == null) {
                        int count = TileCounters.count;
                     } else {
                        int count = TileCounters.count;
                     }
                     drawable = loaded;
                  } catch (LowMemoryException e) {
                     Log.w("OsmDroid", "LowMemoryException downloading MapTile: " + TileIndex.toString(tileIndex) + " : " + e);
                     int count = TileCounters.count;
                     throw new TileLoadException((Throwable) e);
                  } catch (Throwable e) {
                     Log.e("OsmDroid", "Error loading tile", e);
                  }
               }
               return drawable;
            }
         default:
            {
               ArchiveTileSource source = (ArchiveTileSource) this.tileSource;
               TileSourceInfo info = (TileSourceInfo) source.tileSourceRef.get();
               if (info != null) {
                  // Same as the archive branch, but a null store is logged at debug level and the
                  // result stays null.
                  TileCacheStore store = (TileCacheStore) source.tileStore;
                  if (store != null) {
                     try {
                        Drawable loaded = store.loadTile(info, tileIndex);
                        if (loaded == null) {
                           int count = TileCounters.count;
                        } else {
                           int count = TileCounters.count;
                        }
                        drawable = loaded;
                     } catch (LowMemoryException e) {
                        Log.w("OsmDroid",
                                "LowMemoryException downloading MapTile: " + TileIndex.toString(tileIndex) + " : " + e);
                        int count = TileCounters.count;
                        throw new TileLoadException((Throwable) e);
                     } catch (Throwable e) {
                        Log.e("OsmDroid", "Error loading tile", e);
                     }
                  } else {
                     Log.d("OsmDroid",
                             "TileLoader failed to load tile due to mWriter being null (map shutdown?)");
                  }
               }
               return drawable;
            }
      }
   }

   @Override
   public void setTile(MapTileRequest request, Drawable drawable) {
      // For the download type, the tile is removed from the source and the callback gets a null
      // tile, status 0 and a finish call. The drawable then goes back to the recycling pool. Every
      // other type uses the base behavior.
      switch (this.loaderType) {
         case 1:
            {
               TileSource source = (DownloadTileSource) this.tileSource;
               long tileIndex = request.tileIndex;
               source.removeTile(tileIndex);
               TileCallback callback = (TileCallback) request.callback;
               callback.putTile(tileIndex, null, -1);
               callback.setStatus(0);
               MapConfiguration.getInstance();
               callback.finishTile(tileIndex);
               DrawableRecycler.pool.recycle(drawable);
               return;
            }
         default:
            super.setTile(request, drawable);
            return;
      }
   }
}
