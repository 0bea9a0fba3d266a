package app.core;

import android.content.Context;
import android.content.Intent;

import ccc71.at.services.at_battery_service;

/**
 * Starts the battery service, which then enables the named component.
 */
public class ServiceStarter {
    public ServiceStarter(Context context, String name) {
        context.startService(new Intent(context, at_battery_service.class).putExtra("name", name));
    }
}
