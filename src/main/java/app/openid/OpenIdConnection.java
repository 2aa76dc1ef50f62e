/*
 * Links an Android service binding to an OpenIdClient. On connect, the binder becomes an
 * OpenIdService that is stored on the client, and one thread waiting on the client's lock is
 * woken. On disconnect, the stored service is cleared.
 */
package app.openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.core.OpenIdClient;

import app.openid.aidl.OpenIdService;
import app.openid.aidl.OpenIdServiceProxy;

public final class OpenIdConnection implements ServiceConnection {
    public final OpenIdClient client;

    public OpenIdConnection(OpenIdClient client) {
        this.client = client;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        final OpenIdService service;
        if (iBinder == null) {
            service = null;
        } else {
            final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");

            // A binding within the same process returns the service object itself, so it is used
            // directly; a binder from another process is wrapped in a proxy.
            if (queryLocalInterface instanceof OpenIdService) {
                service = (OpenIdService) queryLocalInterface;
            } else {
                service = new OpenIdServiceProxy(iBinder);
            }
        }
        // The service is stored before notify so the woken thread reads it. A null binder still
        // wakes that thread, with null stored.
        this.client.service = service;
        synchronized (this.client.lock) {
            this.client.lock.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        this.client.service = null;
    }
}
