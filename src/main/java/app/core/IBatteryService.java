/*
 * Declares the battery service's binder interface. A service extends Stub to register itself under
 * DESCRIPTOR, and callers use the getters and commands below once asInterface has returned it.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import lib3c.services.data.lib3c_graphic_history;

/**
 * Binder interface of the battery service. Its callers are in the same process, so asInterface
 * hands back the service's own stub and no parcel proxy is needed.
 */
public interface IBatteryService extends IInterface {
    /**
     * The key the stub registers under and is looked up by, so attachInterface and
     * queryLocalInterface must use the same string.
     */
    String DESCRIPTOR = "ccc71.at.services.IBatteryService";

    abstract class Stub extends Binder implements IBatteryService {
        public Stub() {
            // Registers this object so that queryLocalInterface with DESCRIPTOR returns it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IBatteryService asInterface(IBinder binder) {
            // Returns null for a null binder. Otherwise the cast relies on queryLocalInterface
            // finding the local stub; a binder from another process yields null.
            return binder == null ? null : (IBatteryService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so the object the service hands out and this interface
            // are the same instance.
            return this;
        }
    }

    boolean enableReceiver(String name);

    boolean isBatteryReceiverActive();

    int getEstimatedCapacity();

    int getMaFactor();

    int getMaOffset();

    int getBatteryStateFlag();

    int loadBatteryLevel();

    int[] getBatteryStats();

    boolean hasBatteryState();

    String getMeterName();

    String getMeterId();

    boolean hasMaMeter();

    boolean isBatteryCharging();

    int getBatteryStatus();

    int getBatteryHealth();

    int getBatteryChargeState();

    int getBatteryRecordCount();

    int getBatteryTemperatureLimit();

    int getPlugState();

    int getBatteryDischargeLimit();

    String getBatteryTechnology();

    int getRatedCurrent();

    int getBatteryMaxLevel();

    float getBatteryScale();

    boolean startApp(String name);

    boolean isRecording();

    int getBatteryMode();

    lib3c_graphic_history getBatteryHistory(int left, int right, long first, long last, int interval, int left_min, int right_min);

    void updateMaState();

    void restartBatteryReceiver();
}
