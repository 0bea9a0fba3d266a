/*
 * A sticky started service. On creation it loads preferences and battery settings, registers the
 * battery receiver, then starts the item loader. A start command that names a receiver registers
 * it. Each bind returns a new at_service_remote, and destroying the service unregisters the
 * battery receiver.
 */
package ccc71.at.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.ItemLoaderTask;
import app.core.PrefsProvider;
import ccc71.at.receivers.at_service_remote;
import ccc71.at.receivers.phone.at_battery_receiver;

/**
 * The battery service: keeps the battery receiver registered and binds at_service_remote.
 */
public class at_battery_service extends Service {
    @Override
    public void onCreate() {
        // Preferences load first because updateSettings reads them.
        PrefsProvider.load(this);
        at_battery_receiver.updateSettings(this);
        at_battery_receiver.updateReceiver(this, at_battery_receiver.class.getName(), true);
        new ItemLoaderTask(this).execute();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts a sticky service with a null intent, so the name is read only from a
        // real intent.
        String name = intent == null ? null : intent.getStringExtra("name");
        if (name != null)
            at_battery_receiver.updateReceiver(this, name, true);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new at_service_remote(this);
    }

    @Override
    public void onDestroy() {
        at_battery_receiver.updateReceiver(this, at_battery_receiver.class.getName(), false);
    }
}
