/*
 * Static wrappers that pass their arguments unchanged to one platform call each: content capture
 * sessions, accessibility timeouts, Insets, activity lifecycle registration, notification builder
 * flags, and starting a WorkManager SystemForegroundService in the foreground. There are two
 * foreground-start methods. startForegroundCompat lets any exception reach the caller.
 * startForegroundSafely catches the two failures the platform raises when foreground start is
 * refused, logs them as warnings and returns normally, so the caller continues without foreground
 * status.
 */
package unnamed;

import android.app.Activity;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.graphics.Insets;
import android.util.Log;
import android.view.View;
import android.view.ViewStructure;
import android.view.accessibility.AccessibilityManager;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ApiCompat {
    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }

    /**
     * The caller passes its own default timeout and the flags for the kinds of content shown. The
     * manager returns the timeout to use, taking the user's accessibility settings into account.
     */
    public static int recommendedTimeoutMillis(AccessibilityManager am, int origTimeout, int uiTypeMask) {
        return am.getRecommendedTimeoutMillis(origTimeout, uiTypeMask);
    }

    /**
     * The id is made from the parent id plus a caller-chosen virtual id. The same pair should be
     * used later when reporting that view's text changes or its disappearance.
     */
    public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parentId, long virtualId) {
        return session.newAutofillId(parentId, virtualId);
    }

    public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId) {
        return session.newVirtualViewStructure(parentId, virtualId);
    }

    public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
        session.notifyViewAppeared(structure);
    }

    public static void notifyViewDisappeared(ContentCaptureSession session, AutofillId viewId) {
        session.notifyViewDisappeared(viewId);
    }

    public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, String text) {
        session.notifyViewTextChanged(id, text);
    }

    public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parentId, long[] virtualIds) {
        session.notifyViewsDisappeared(parentId, virtualIds);
    }

    public static Insets insetsOf(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    /**
     * The callbacks apply to this one activity, so ActivityCallbacks must be a platform activity
     * lifecycle callbacks type.
     */
    public static final void registerLifecycleCallbacks(Activity activity, ActivityCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    public static void setContextualActionsAllowed(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        // Passing null removes any bubble metadata already set on the builder.
        builder.setBubbleMetadata((Notification.BubbleMetadata) null);
    }

    public static void markNotContextual(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    /**
     * No exception is caught here, unlike startForegroundSafely below.
     */
    public static void startForegroundCompat(SystemForegroundService service, int i, Notification notification, int type) {
        service.startForeground(i, notification, type);
    }

    public static void startForegroundSafely(SystemForegroundService service, int i, Notification notification, int i2) {
        try {
            service.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.getInstance();
            String tag = androidx.work.Logger.tagWithPrefix("SystemFgService");
            // The warning is written only when the configured level is at most 5, the value of
            // Log.WARN. Both catch branches use the same check and tag.
            if (logger.loggingLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        } catch (SecurityException e2) {
            Logger logger = Logger.getInstance();
            String tag = androidx.work.Logger.tagWithPrefix("SystemFgService");
            if (logger.loggingLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e2);
            }
        }
    }
}
