/*
 * Holds a level and a bit set of flags, and works out an absolute expiry time in milliseconds for
 * an HTTP response. computeExpiryTime tries four sources in order: a configured offset, a
 * Cache-Control max-age, an Expires date, then a seven-day default. The two instance checks each
 * test one bit of flags.
 */
package unnamed;

import java.net.HttpURLConnection;

public final class CacheControlFlags {
    public final int level;
    public final int flags;

    public CacheControlFlags(int level, int flags) {
        this.level = level;
        this.flags = flags;
    }

    public static long computeExpiryTime(HttpURLConnection connection, long requestTime) {
        String expires = connection.getHeaderField("Expires");
        String cacheControl = connection.getHeaderField("Cache-Control");

        long expirationTime;
        Long lastModified = c80.v().m;
        // When c80.v().m is set, both headers are ignored and the value is added to requestTime as
        // an offset.
        if (lastModified != null) {
            expirationTime = lastModified + requestTime;
        } else {
            c80.v().getClass();
            long maxAge = -1;
            Object lastModifiedObject = null;

            if (cacheControl != null && cacheControl.length() > 0) {
                try {
                    // Only an exact ", " separator splits directives. In "public,max-age=60" no
                    // piece starts with max-age=, so the header is skipped. A value such as
                    // "max-age=abc" throws, is caught, and falls through to Expires.
                    String[] directives = cacheControl.split(", ");

                    for (String v : directives) {
                        if (v.indexOf("max-age=") == 0) {
                            lastModifiedObject = (Long.valueOf(v.substring(8)));
                            break;
                        }
                    }
                } catch (Exception e) {
                    c80.v().getClass();
                }
            }

            if (lastModifiedObject instanceof Long) {
                // Converts seconds to milliseconds, so max-age=3600 gives requestTime + 3,600,000.
                maxAge = ((Long)lastModifiedObject) * 1000L;
                expirationTime = requestTime + maxAge;
            } else if (expires != null && expires.length() > 0) {
                try {
                    long expiresTime = c80.v().j.parse(expires).getTime();
                    expirationTime = expiresTime;
                } catch (Exception e) {
                    c80.v().getClass();
                    // 604800000 ms is seven days, the same default used when Expires is absent.
                    expirationTime = requestTime + 604800000L;
                }
            } else {
                expirationTime = requestTime + 604800000L;
            }
        }

        c80.v().getClass();
        return expirationTime;
    }

    public boolean isUserAgentAllowed(String userAgent) {
        // With bit 4 clear every agent passes; with it set the agent must be non-blank and not
        // exactly "osmdroid".
        return (this.flags & 4) == 0 || userAgent != null && userAgent.trim().length() > 0 && !userAgent.equals("osmdroid");
    }

    public boolean isNoStore() {
        return (this.flags & 8) != 0;
    }
}
