package app.openid.aidl;

import android.os.IBinder;

public final class OpenIdConstants {
    /** Transaction code of the provider's id call (not a constant, so reading it loads this class). */
    public static int ID = IBinder.FIRST_CALL_TRANSACTION;
}
