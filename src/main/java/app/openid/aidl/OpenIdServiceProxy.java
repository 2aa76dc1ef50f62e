/*
 * Wraps a remote IBinder as an OpenIdService and hands it back unchanged from asBinder.
 */
package app.openid.aidl;

import android.os.IBinder;

/** The provider in another process, reached through its binder. */
public class OpenIdServiceProxy implements OpenIdService {
    private final IBinder remote;

    public OpenIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
