// Stand-in for Play services' telemetry service proxy zai.
package com.google.android.gms.common.internal.service;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public final class zai extends zaa {
    public zai(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
