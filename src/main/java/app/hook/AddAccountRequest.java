/*
 * Represents one add-account call waiting for an authenticator: the constructor hands the response
 * and fixed flag values to AuthenticatorRequest and keeps the account type, features and options,
 * which execute later passes to the bound authenticator.
 */
package app.hook;

import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountManagerResponse;
import android.os.Bundle;
import android.os.RemoteException;

public final class AddAccountRequest extends AuthenticatorRequest {

    public final String accountType;

    public final String[] features;

    public final Bundle options;

    public AddAccountRequest(String previousName, boolean guest, String accountType, String[] features, Bundle options, IAccountManagerResponse response) {
        super(response, previousName, guest, true, null, false, true);
        this.accountType = accountType;
        this.features = features;
        this.options = options;
    }

    @Override
    public void execute() throws RemoteException {
        // The field is read once so the check and the call see the same object; while no
        // authenticator is bound, execute does nothing.
        IAccountAuthenticator authenticator = this.authenticator;
        if (authenticator != null) {
            authenticator.addAccount(this, sessionAccountType, this.accountType, this.features, this.options);
        }
    }
}
