/*
 * Marker binder interface for response callbacks, adding no methods.
 */
package app.core;

import android.os.IInterface;

public interface ResponseCallback extends IInterface {
}
