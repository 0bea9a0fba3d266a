/*
 * Marker binder interface, wrapped around a remote binder by ServiceBrokerProxy.
 */
package app.core;

import android.os.IInterface;

public interface ServiceBroker extends IInterface {
}
