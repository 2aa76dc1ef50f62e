package app.openid.aidl;

import android.os.IInterface;

/** The phone's OpenID provider as seen by this app. */
public interface OpenIdService extends IInterface {
}
