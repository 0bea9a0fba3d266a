/*
 * A TaskRegistry whose createService wraps the bound binder in zai.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.service.zai;

public final class TelemetryServiceClient extends TaskRegistry {
    @Override
    protected IInterface createService(IBinder binder) {
        return new zai(binder);
    }
}
