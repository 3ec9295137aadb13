/*
 * Forwards system broadcasts as true or false updates to the target given at construction. kind 0
 * treats the target as a BatteryMonitor, and the monitor's state picks which actions count: power
 * and charging changes, battery low and okay, or storage low and ok. Any other kind treats the
 * target as a CredentialEntry and calls its media-mounted or media-unmounted handler. Actions
 * outside the chosen set are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Forwards power, battery, storage and media broadcasts to the object it was created for. */
public final class SystemEventReceiver extends BroadcastReceiver {

  /**
   * The pair is fixed per instance; a target whose type does not match kind fails with
   * ClassCastException on the first broadcast.
   */
  public final int kind;
  public final Object target;

  public SystemEventReceiver(final int kind, final Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    final int kind = this.kind;
    final Object monitor = this.target;
    switch (kind) {
      case 0: {
        // These checks throw a NullPointerException for a null context or intent, but only on this
        // path; the media path does not check them.
        context.getClass();
        intent.getClass();
        final BatteryMonitor tracker = (BatteryMonitor) monitor;
        switch (tracker.state) {
          case 0: {
            final String action = intent.getAction();
            // A null action ends handling before logging, so nothing is logged or published.
            if (action == null) {
              break;
            }
            Logger.getInstance().log(BatteryLogTag.TAG, "Received ".concat(action));
            // Power disconnected and discharging publish false; charging and power connected
            // publish true.
            switch (action) {
              case "android.intent.action.ACTION_POWER_DISCONNECTED":
                tracker.publish(Boolean.FALSE);
                break;
              case "android.os.action.DISCHARGING":
                tracker.publish(Boolean.FALSE);
                break;
              case "android.os.action.CHARGING":
                tracker.publish(Boolean.TRUE);
                break;
              case "android.intent.action.ACTION_POWER_CONNECTED":
                tracker.publish(Boolean.TRUE);
                break;
              default:
                break;
            }
            break;
          }
          case 1: {
            if (intent.getAction() == null) {
              break;
            }
            Logger.getInstance().log(ChargingLogTag.TAG, "Received " + intent.getAction());
            final String action = intent.getAction();
            if (action != null) {
              // The equals check inside each case decides the match; the hash case only narrows
              // the candidates.
              switch (action.hashCode()) {
                case -1980154005:
                  if (action.equals("android.intent.action.BATTERY_OKAY")) {
                    tracker.publish(Boolean.TRUE);
                  }
                  break;
                case 490310653:
                  if (action.equals("android.intent.action.BATTERY_LOW")) {
                    tracker.publish(Boolean.FALSE);
                  }
                  break;
                default:
                  break;
              }
            }
            break;
          }
          default: {
            if (intent.getAction() == null) {
              break;
            }
            Logger.getInstance().log(StorageLogTag.TAG, "Received " + intent.getAction());
            final String action = intent.getAction();
            if (action != null) {
              // Storage low publishes false and storage ok publishes true; every other action is
              // only logged.
              switch (action.hashCode()) {
                case -1181163412:
                  if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                    tracker.publish(Boolean.FALSE);
                  }
                  break;
                case -730838620:
                  if (action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                    tracker.publish(Boolean.TRUE);
                  }
                  break;
                default:
                  break;
              }
            }
            break;
          }
        }
        return;
      }
      default: {
        // A null action matches neither constant because the comparisons call equals on the
        // literal, so nothing happens.
        final CredentialEntry broadcast = (CredentialEntry) monitor;
        final String action = intent.getAction();
        if ("android.intent.action.MEDIA_MOUNTED".equals(action)) {
          broadcast.onMediaMounted();
        } else if ("android.intent.action.MEDIA_UNMOUNTED".equals(action)) {
          broadcast.onMediaUnmounted();
        }
        return;
      }
    }
  }
}
