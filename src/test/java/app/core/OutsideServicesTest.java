/*
 * Exercises the glue to outside services: purchase callbacks, binder proxies for a game service
 * and a telemetry service, module version selection, log callbacks and location flush delivery.
 * Remote plays the far side of a binder, so each proxy is checked by the transaction it sends.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.*;

import androidx.core.location.*;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.dynamite.DynamiteModule;
import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;
import com.huawei.hms.iap.IapClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    static class Remote extends Binder {
        String token, seen;

        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws a SecurityException unless the sender wrote the same
            // interface token, so token must match the proxy's descriptor. seen then records the
            // code, the first int and the first string.
            data.enforceInterface(token);
            seen = code + " " + data.readInt() + " " + data.readString();
            return true;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchase() {
        var a = Robolectric.buildActivity(Activity.class).setup().get();
        IapState.envUnavailable = true;
        var p = new PurchaseLauncher(a, "pro");
        new EnvReadyCallback(p).onSuccess(null);
        assertFalse(IapState.envUnavailable);
        // The ready callback must clear envUnavailable and log a throwable with the message "Not
        // paid: pro" under the tag "Purchase".
        assertEquals("Not paid: pro", ShadowLog.getLogsForTag("Purchase").get(0).throwable.getMessage());
        IapClient.purchaseScreen = new Intent("buy");
        p.startPurchase(false);
        // Reset at once so the static intent does not leak into later tests.
        IapClient.purchaseScreen = null;
        assertEquals("buy", shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void gameRequest() throws Exception {
        var r = new Remote();
        r.token = "com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService";
        new GameBuoyService.Stub.Proxy(r).sendRequest(new RequestInfo("m", "b"), null);
        // sendRequest must transact with code 1, write 1 as its first int, then the method string
        // "m".
        assertEquals("1 1 m", r.seen);
    }

    @Test
    public void playServices() throws Exception {
        var c = new TelemetryServiceClient();
        var l = new ServiceConnectionListener(c, 5);
        // A null binder must be recorded as failure 16 once the main looper runs.
        l.onServiceConnected(null, null);
        var r = new Remote();
        r.token = "com.google.android.gms.common.internal.service.IClientTelemetryService";
        l.onServiceConnected(null, r);
        idle();
        assertEquals(16, c.failure);
        assertEquals(5, c.boundId);
        // A real binder must set the bound id to 5 and become the broker's binder.
        assertSame(r, c.broker.asBinder());
        c.onServiceBound(0, r, 5);
        idle();
        var s = new TaskSource();
        new TelemetrySender(new TelemetryData("e")).accept(c, s);
        // Sending telemetry "e" must transact with code 1, first int 1 and the string "e", then
        // complete the task.
        assertEquals("1 1 e", r.seen);
        assertTrue(s.task.complete);
        l.onServiceDisconnected(null);
        idle();
        assertNull(c.broker);
        // Disconnecting clears the broker and resets the bound id to 0.
        assertEquals(0, c.boundId);
        new SignOutDisconnectTask(new SignOutHandler(c)).run();
        // Signing out must log this disconnect message naming the client's class.
        assertEquals(c.getClass().getName() + " disconnecting because it was signed out.",
                ShadowLog.getLogsForTag("TaskRegistry").get(0).msg);
    }

    @Test
    public void glueThroughStandIns() {
        var ctx = RuntimeEnvironment.getApplication();
        var selector = new DynamiteVersionSelector();
        assertEquals(0, selector.getLocalVersion(ctx, "m"));
        // Module "m" has local version 0, and selecting with true must throw.
        assertThrows(DynamiteModule.a.class, () -> selector.selectVersion(ctx, "m", true));
        new AdsLogCallback(ctx, "Ads").zza("line");
        assertEquals("line", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // The first app set id feature must format as "Missing app_set_id v1".
        assertEquals("Missing app_set_id v1", new MissingFeatureException(AppSetIdFeatures.allFeatures[0]).getMessage());
    }

    @Test
    public void flush() {
        int[] got = {0};
        var l = new LocationListenerCompat() {
            public void onLocationChanged(Location x) {}

            public void onFlushComplete(int code) { got[0] += code; }
        };
        var t = new LocationManagerCompat.LocationListenerTransport(l);
        var flush = new FlushCompleteRunnable(t, l, 7);
        flush.run();
        t.mListener = null;
        // Once the transport's listener is cleared the runnable does nothing, so 7 is counted
        // once, not twice.
        flush.run();
        assertEquals(7, got[0]);
    }
}
