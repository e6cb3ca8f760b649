/*
 * Extends the platform AuthenticatorDescription with the ServiceInfo of the service behind the
 * authenticator. Callers get the account-type description and its backing service in one object
 * whose added field cannot be reassigned.
 */
package joke_0611;

import android.accounts.AuthenticatorDescription;
import android.content.pm.ServiceInfo;

public final class AuthenticatorInfo extends AuthenticatorDescription {
    public final ServiceInfo serviceInfo;

    public AuthenticatorInfo(String type,
                             String packageName,
                             int labelId,
                             int iconId,
                             int smallIconId,
                             int prefId,
                             boolean customTokens,
                             ServiceInfo serviceInfo) {
        super(type, packageName, labelId, iconId, smallIconId, prefId, customTokens);
        this.serviceInfo = serviceInfo;
    }
}
