/*
 * Checks how the OpenID client binds. When the service binder is the in-process OpenIdProvider,
 * that object is returned itself; any other Binder is wrapped in OpenIdServiceProxy, and a
 * disconnect clears the client's stored service.
 */
package app.openid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.*;
import app.openid.aidl.*;
import com.heytap.openid.OpenIdProvider;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OpenIdConnectionTest {
    Application app = RuntimeEnvironment.getApplication();

    OpenIdService bind(IBinder binder) throws Exception {
        // Robolectric hands this binder to every bindService call in the test.
        shadowOf(app).setComponentNameAndServiceForBindService(null, binder);
        // Runs bind on another thread while this thread keeps idling the main looper, so bind can
        // wait for a connection that is delivered on the main looper.
        FutureTask<OpenIdService> task = new FutureTask<>(() -> ClientHolder.client.bind(app));
        new Thread(task).start();
        while (!task.isDone()) shadowOf(Looper.getMainLooper()).idle();
        return task.get();
    }

    @Test
    public void localInProcessProxyOtherwiseClearedOnDisconnect() throws Exception {
        OpenIdProvider provider = new OpenIdProvider();
        assertSame(provider, bind(provider));
        Binder remote = new Binder();
        assertSame(remote, ((OpenIdServiceProxy) bind(remote)).asBinder());
        // Simulates a disconnect on the first connection the client registered.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        assertNull(ClientHolder.client.service);
    }
}
