/*
 * Tests the binder of lib3c_widgets_service, the WidgetsInterface stub, in three ways: called
 * directly, obtained through WidgetServiceConnection.bind, and wrapped in its proxy. Each test
 * builds and binds a new service instance through its fields.
 */
package lib3c.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.core.PrefsProvider;
import app.core.WidgetServiceConnection;
import app.core.WidgetsInterface;
import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.bm.huawei.R;

@RunWith(RobolectricTestRunner.class)
public class WidgetsServiceTest {
    Application app = RuntimeEnvironment.getApplication();
    WidgetsInterface stub = (WidgetsInterface) Robolectric.buildService(lib3c_widgets_service.class).create().get().onBind(null);

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void bind() throws Exception {
        // Makes bindService for this component hand back the stub's binder, so bind receives this
        // exact instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, lib3c_widgets_service.class), stub.asBinder());
        // the main looper hands the connection to bind's thread
        FutureTask<WidgetServiceConnection> bind = new FutureTask<>(() -> WidgetServiceConnection.bind(app));
        // bind runs on its own thread because it waits for the connection. The loop keeps draining
        // the main looper until the connection has been delivered and bind returns.
        new Thread(bind).start();
        while (!bind.isDone())
            ShadowLooper.idleMainLooper();
        assertSame(stub, bind.get().service);
        WidgetServiceConnection.unbind(app, bind.get());
        // Unbinding must pass the same connection object to unbindService.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(bind.get()));
        // on the main thread it times out: do-nothing service
        assertNull(WidgetServiceConnection.bind(app).service.getRemoteViews(1));
    }

    @Test
    public void calls() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creates two widgets with the widget layout; their ids are used below.
        int[] ids = widgets.createWidgets(lib3c_widget_base.class, R.layout.lib3c_widget, 2);
        // readIntent sets the level directly from the intent, without a broadcast, so the remote
        // views built next show "42%".
        at_battery_receiver.readIntent(app, new Intent().putExtra(BatteryManager.EXTRA_LEVEL, 42));
        assertEquals("42%", text(stub.getRemoteViews(ids[0]).apply(app, null)));
        stub.setWidgetId(ids[1]);
        // update pushes views to the widget selected by setWidgetId, and refreshAll later pushes
        // to every widget, which is how ids[0] gets 57%.
        stub.update();
        assertEquals("42%", text(widgets.getViewFor(ids[1])));
        at_battery_receiver.readIntent(app, new Intent().putExtra(BatteryManager.EXTRA_LEVEL, 57));
        stub.refreshAll();
        assertEquals("57%", text(widgets.getViewFor(ids[0])));
        // The flag is stored inverted: passing false saves true, and passing true removes the key.
        stub.setOption("opt", false);
        assertTrue(PrefsProvider.prefs.getBoolean("opt", false));
        stub.setOption("opt", true);
        assertFalse(PrefsProvider.prefs.contains("opt"));
    }

    @Test
    public void proxy() throws Exception {
        // A call through the proxy parcels the RemoteViews across the binder. The result must
        // render the same text as the direct call.
        assertEquals(text(stub.getRemoteViews(1).apply(app, null)),
                text(new WidgetsInterface.WidgetsStub.WidgetsProxy(stub.asBinder()).getRemoteViews(1).apply(app, null)));
    }
}
