// Stand-in for the phone's OpenID provider (another app): its binder, as seen in the same process.
package com.heytap.openid;

import android.os.Binder;
import android.os.IBinder;

import app.openid.aidl.OpenIdService;

public class OpenIdProvider extends Binder implements OpenIdService {
    public OpenIdProvider() {
        // queryLocalInterface then yields this object, not null as across processes.
        attachInterface(this, "com.heytap.openid.IOpenID");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
