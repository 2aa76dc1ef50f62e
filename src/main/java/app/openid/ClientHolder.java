/*
 * Exposes one process-wide OpenIdClient through a static field for shared use.
 */
package app.openid;

import app.core.OpenIdClient;

public abstract class ClientHolder {
    public static final OpenIdClient client = new OpenIdClient(1);
}
