/*
 * Binds to the phone's OpenID provider and blocks the calling thread until it is woken or the
 * timeout runs out. The OpenIdConnection gets this client, and the lock and the volatile service
 * field are the state that the binding thread and the waiting thread share.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import app.openid.OpenIdConnection;
import app.openid.aidl.OpenIdService;

/** Client of the phone's OpenID provider. */
public class OpenIdClient {
    private final int timeoutSeconds;
    public final Object lock = new Object();
    public volatile OpenIdService service;

    public OpenIdClient(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    /** Waits for the provider's answer, which comes on the main thread: call from another. */
    public OpenIdService bind(Context context) throws InterruptedException {
        Intent intent = new Intent("com.heytap.openid.IOpenID").setPackage("com.heytap.openid");
        synchronized (lock) {
            if (context.bindService(intent, new OpenIdConnection(this), Context.BIND_AUTO_CREATE)) {
                // The seconds are widened to long before multiplying, so a large timeout cannot
                // overflow int. A timeout of 0 makes wait block until notified, with no limit.
                lock.wait(timeoutSeconds * 1000L);
            }
        }
        // If bindService returns false there is no wait, and service is returned as it stands,
        // which may be null.
        return service;
    }
}
