/*
 * Client call that sends stored TelemetryData to a bound service: it gets a parcel from the
 * service object, writes the data into it, sends it with code 1 via zad, and then completes the
 * task source with a null result.
 */
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class TelemetrySender implements ClientTaskCall {
    public final TelemetryData telemetryData;

    @Override
    public final void accept(Object client, Object taskCompletionSource) throws RemoteException {
        // The client must be a TelemetryServiceClient and the source a TaskSource, or these casts
        // throw ClassCastException.
        TaskRegistry serviceClient = (TelemetryServiceClient) client;
        TaskSource source = (TaskSource) taskCompletionSource;
        zaa service = (zai) serviceClient.getService();
        Parcel parcel = service.zaa();
        zac.zac(parcel, telemetryData);
        service.zad(1, parcel);
        // Reached only if zad returns; a RemoteException propagates and leaves the task unset.
        source.task.setResult(null);
    }

    public TelemetrySender(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }
}
