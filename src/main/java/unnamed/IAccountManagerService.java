/*
 * The account operations that AccountManagerStub serves over Binder, with each transaction code in
 * its onTransact mapped to one of these methods. The stub supplies getAccountsForPackage and
 * getAuthTokenForFeatures by delegating to getAccountsByType and getAuthToken, and leaves the rest
 * to a subclass. Methods taking an IBinder response receive the caller's raw binder exactly as it
 * was read from the request.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.HashMap;
import java.util.Map;

public interface IAccountManagerService extends IInterface {

  /**
   * Served under code 3; the result is written with writeTypedArray, so a null return reaches the
   * caller as null.
   */
  public AuthenticatorDescription[] getAuthenticatorTypes();

  /**
   * Implemented in the stub, where the package name is ignored.
   */
  public Account[] getAccountsForPackage(String accountType, String packageName);

  public Account[] getAccountsByTypeForUser(String accountType, int userId);

  public void getAuthTokenForFeatures(IBinder response, String accountType, String authTokenType,
      String[] features, boolean expectActivityLaunch, Bundle loginOptions);

  public void setMainAccountType(String mainAccountType, String oldMainAccountType);

  public void getAuthToken(IBinder response, String accountType, String authTokenType,
      String[] features, boolean expectActivityLaunch, Bundle loginOptions);

  public void grantPermissions(IBinder response, String accountType, String[] permissions);

  public String getUserData(Account account, String key);

  public void hasFeatures(IBinder response, Account account, String[] features);

  public void setAccountVisibility(IBinder response, Account account, boolean visible);

  public void setAuthToken(Account account, String type, String authToken);

  /**
   * Served under code 22, where the account and the options bundle each arrive after a null
   * marker.
   */
  public void addAccount(IBinder callback, Account account, String packageName, boolean flag, Bundle optionsBundle);

  public void revokePermissions(IBinder response, String accountType, String[] permissions);

  public String getAccountType(Account account);

  /**
   * Backs codes 5 and 6, and is also reused by getAccountsForPackage.
   */
  public Account[] getAccountsByType(String accountType);

  public boolean hasAccount(Account account);

  public void clearPassword(IBinder response, Account account);

  public int getAccountFlag(Account account, String key);

  public void setUserData(IBinder response, Account account, String value);

  public boolean checkPermission(Account account, String authTokenType, int flag);

  public void removeAccount(Account account);

  public void setAutoSync(IBinder response, String packageName, boolean autoSync);

  public String getPassword(Account account, String packageName);

  public void registerAccountListener(IBinder response, String packageName, String accountType);

  public void setAuthTokenCache(Account account, String type, String authToken);

  public void startAddAccount(IBinder response, Account account, String accountName, boolean displayName, boolean expectActivityLaunch, Bundle loginOptions);

  /**
   * Served under code 34; the map is sent to the caller with writeMap.
   */
  public HashMap getAccountsMap(String accountType, String packageName);

  public HashMap getAccountOptions(Account account);

  /**
   * A null password is how code 17 clears a stored password.
   */
  public void setPassword(Account account, String password);

  public void confirmCredentials(IBinder response, Account account, Bundle optionsBundle, boolean expectActivityLaunch);

  public boolean isAccountEnabled(Account account);

  public boolean checkCredentials(Account account, String packageName, Bundle optionsBundle);

  /**
   * Served under code 31, where the map is read with readHashMap and the boolean is returned as 1
   * or 0.
   */
  public boolean updateCredentials(Account account, String packageName, Bundle options, Map callback);
}
