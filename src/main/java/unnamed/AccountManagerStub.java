/*
 * Receives Binder calls for the account service and turns most numbered codes into calls on
 * IAccountManagerService methods that a subclass implements. onTransact checks the interface
 * descriptor and reads arguments from the request parcel in the exact order the caller wrote them.
 * It then invokes the matching method and writes a no-exception header, followed by any result,
 * into the reply. A few codes answer fixed values without calling any method. Same-process callers
 * reach the object directly through attachInterface and asBinder, with no parcel involved.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import hook.AccountManagerService;

import java.util.HashMap;

/**
 * Abstract because it only implements the Binder dispatch and two convenience methods; every other
 * interface method must come from a subclass.
 */
public abstract class AccountManagerStub extends Binder implements IAccountManagerService {

  public static final int DEFAULT_FLAGS = 0;

  public AccountManagerStub() {
    // Registers this object under the descriptor, so a same-process queryLocalInterface with that
    // exact string returns it directly. The same string must be written by the calling side, since
    // onTransact enforces it on every numbered call.
    attachInterface(this, "IMundoAccountManagerService");
  }

  @Override
  public Account[] getAccountsForPackage(String accountType, String packageName) {
    // The package name is ignored: any package gets every account of the given type, exactly as
    // getAccountsByType returns them.
    Account[] accounts = this.getAccountsByType(accountType);
    return accounts;
  }

  @Override
  public void getAuthTokenForFeatures(IBinder response, String accountType, String authTokenType,
      String[] features, boolean expectActivityLaunch, Bundle loginOptions) {
    // Forwards every argument unchanged, so requesting a token with features behaves the same as a
    // plain getAuthToken call.
    getAuthToken(response, accountType, authTokenType, features, expectActivityLaunch, loginOptions);
  }

  @Override
  public final IBinder asBinder() {
    // Returning the stub itself means local callers invoke methods on this object without
    // parceling.
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // enforceInterface reads the descriptor token at the front of the request and throws a
    // SecurityException when it differs. It has to run before any argument is read so that the
    // parcel position lands on the first argument. Codes 1 to 34 all fall inside this range.
    if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
      data.enforceInterface("IMundoAccountManagerService");
    }
    // INTERFACE_TRANSACTION lies outside the checked range and is answered with the bare
    // descriptor, with no exception header.
    if (code == IBinder.INTERFACE_TRANSACTION) {
      reply.writeString("IMundoAccountManagerService");
      return true;
    }
    // Only cases 1 and 2 assign this and break out to the shared tail; every other case writes its
    // own reply and returns.
    String result;
    switch (code) {
      case 1: {
        // Each read advances the parcel position, so reads must stay in the order the caller wrote
        // them; swapping two reads would misplace every later argument.
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        result = getAccountType(account);
        break;
      }
      case 2: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        String key = data.readString();
        result = getUserData(account, key);
        break;
      }
      case 3: {
        // Takes no arguments. writeTypedArray writes a length of -1 when the array is null, so an
        // absent answer reaches the caller as null rather than as an empty array.
        AuthenticatorDescription[] descriptions = getAuthenticatorTypes();
        reply.writeNoException();
        // PARCELABLE_WRITE_RETURN_VALUE tells each element that it is being written as a return
        // value.
        reply.writeTypedArray(descriptions, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      }
      case 4: {
        String accountType = data.readString();
        // The user id follows the type as a plain int, with no null marker.
        int userId = data.readInt();
        Account[] accounts = getAccountsByTypeForUser(accountType, userId);
        reply.writeNoException();
        reply.writeTypedArray(accounts, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      }
      case 5: {
        // Codes 5 and 6 both answer through getAccountsByType; code 5 only carries one extra
        // string after the type.
        String accountType = data.readString();
        // the second argument is read but not used
        data.readString();
        Account[] accounts = getAccountsByType(accountType);
        reply.writeNoException();
        reply.writeTypedArray(accounts, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      }
      case 6: {
        String accountType = data.readString();
        Account[] accounts = getAccountsByType(accountType);
        reply.writeNoException();
        reply.writeTypedArray(accounts, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      }
      case 7: {
        IBinder response = data.readStrongBinder();
        // A nullable account is sent as an int marker followed by its fields: 0 means null and
        // nothing more is read, while any other value means an Account follows.
        Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
        // createStringArray reads a length and then that many strings; a length of -1 yields null.
        String[] features = data.createStringArray();
        hasFeatures(response, account, features);
        reply.writeNoException();
        return true;
      }
      case 8: {
        IBinder response = data.readStrongBinder();
        String accountType = data.readString();
        String[] permissions = data.createStringArray();
        grantPermissions(response, accountType, permissions);
        reply.writeNoException();
        return true;
      }
      case 9: {
        IBinder response = data.readStrongBinder();
        String accountType = data.readString();
        String[] permissions = data.createStringArray();
        revokePermissions(response, accountType, permissions);
        reply.writeNoException();
        return true;
      }
      case 10: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        String packageName = data.readString();
        Bundle options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        boolean checked = checkCredentials(account, packageName, options);
        reply.writeNoException();
        // Booleans travel as ints: true is sent as 1 and false as 0.
        reply.writeInt(checked ? 1 : 0);
        return true;
      }
      case 11: {
        IBinder response = data.readStrongBinder();
        Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
        boolean visible = data.readInt() != 0;
        setAccountVisibility(response, account, visible);
        reply.writeNoException();
        return true;
      }
      case 12: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        // A null account answers 0 without the check being made; otherwise validity comes from the
        // static AccountManagerService.isAccountValid, not from a method of this interface.
        boolean valid = account != null && AccountManagerService.isAccountValid(account);
        reply.writeNoException();
        reply.writeInt(valid ? 1 : 0);
        return true;
      }
      case 13: {
        String mainAccountType = data.readString();
        String oldMainAccountType = data.readString();
        setMainAccountType(mainAccountType, oldMainAccountType);
        reply.writeNoException();
        return true;
      }
      case 14: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        String packageName = data.readString();
        String password = getPassword(account, packageName);
        reply.writeNoException();
        reply.writeString(password);
        return true;
      }
      case 15: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        String type = data.readString();
        String authToken = data.readString();
        setAuthToken(account, type, authToken);
        reply.writeNoException();
        return true;
      }
      case 16: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        String password = data.readString();
        setPassword(account, password);
        reply.writeNoException();
        return true;
      }
      case 17: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        // Clearing reuses setPassword with a null password, the same path that code 16 uses with a
        // real value.
        setPassword(account, null);
        reply.writeNoException();
        return true;
      }
      case 18: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        String type = data.readString();
        String authToken = data.readString();
        setAuthTokenCache(account, type, authToken);
        reply.writeNoException();
        return true;
      }
      case 19: {
        IBinder response = data.readStrongBinder();
        Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
        String accountName = data.readString();
        // Two booleans follow the name as separate ints; any non-zero value reads as true.
        boolean displayName = data.readInt() != 0;
        boolean expectActivityLaunch = data.readInt() != 0;
        // The options bundle carries its own int marker, so 0 here means null options and no
        // bundle bytes are read.
        Bundle options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        startAddAccount(response, account, accountName, displayName, expectActivityLaunch, options);
        reply.writeNoException();
        return true;
      }
      case 20: {
        IBinder response = data.readStrongBinder();
        String accountType = data.readString();
        String authTokenType = data.readString();
        String[] features = data.createStringArray();
        boolean expectActivityLaunch = data.readInt() != 0;
        Bundle options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        // Codes 20 and 21 share this layout and both end in getAuthToken; code 21 only appends one
        // int.
        getAuthToken(response, accountType, authTokenType, features, expectActivityLaunch, options);
        reply.writeNoException();
        return true;
      }
      case 21: {
        IBinder response = data.readStrongBinder();
        String accountType = data.readString();
        String authTokenType = data.readString();
        String[] features = data.createStringArray();
        boolean expectActivityLaunch = data.readInt() != 0;
        Bundle options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        // trailing argument is read but not used
        data.readInt();
        getAuthToken(response, accountType, authTokenType, features, expectActivityLaunch, options);
        reply.writeNoException();
        return true;
      }
      case 22: {
        IBinder response = data.readStrongBinder();
        Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
        String packageName = data.readString();
        boolean flag = data.readInt() != 0;
        Bundle options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        // The flag is read as an int before the nullable options bundle, matching the order the
        // caller writes.
        addAccount(response, account, packageName, flag, options);
        reply.writeNoException();
        return true;
      }
      case 23: {
        IBinder response = data.readStrongBinder();
        String packageName = data.readString();
        boolean autoSync = data.readInt() != 0;
        setAutoSync(response, packageName, autoSync);
        reply.writeNoException();
        return true;
      }
      case 24: {
        IBinder response = data.readStrongBinder();
        Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
        // Unlike codes 20 and 21, the options bundle comes before the expectActivityLaunch flag
        // here, so the reads must keep this order.
        Bundle options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        boolean expectActivityLaunch = data.readInt() != 0;
        confirmCredentials(response, account, options, expectActivityLaunch);
        reply.writeNoException();
        return true;
      }
      case 25: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        boolean enabled = isAccountEnabled(account);
        reply.writeNoException();
        reply.writeInt(enabled ? 1 : 0);
        return true;
      }
      case 26: {
        IBinder response = data.readStrongBinder();
        String packageName = data.readString();
        String accountType = data.readString();
        registerAccountListener(response, packageName, accountType);
        reply.writeNoException();
        return true;
      }
      case 27: {
        IBinder response = data.readStrongBinder();
        Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
        String value = data.readString();
        setUserData(response, account, value);
        reply.writeNoException();
        return true;
      }
      case 28: {
        // the account is read but the answer is always null
        ParcelUtils.readTypedObject(data, Account.CREATOR);
        reply.writeNoException();
        reply.writeString(null);
        return true;
      }
      case 29: {
        IBinder response = data.readStrongBinder();
        Account account = data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null;
        clearPassword(response, account);
        reply.writeNoException();
        return true;
      }
      case 30: {
        // the account is read but the answer is always an empty map
        ParcelUtils.readTypedObject(data, Account.CREATOR);
        HashMap map = new HashMap<>();
        reply.writeNoException();
        // writeMap sends an empty map as a count of zero, so the caller always receives a map and
        // never null.
        reply.writeMap(map);
        return true;
      }
      case 31: {
        Account account = (Account) ParcelUtils.readTypedObject(data, Account.CREATOR);
        String packageName = data.readString();
        Bundle options = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        // The map is read after the options bundle, using this class's class loader to resolve any
        // Parcelable values stored in it.
        HashMap map = data.readHashMap(getClass().getClassLoader());
        boolean updated = updateCredentials(account, packageName, options, map);
        reply.writeNoException();
        // The update result is returned as 1 for true and 0 for false.
        reply.writeInt(updated ? 1 : 0);
        return true;
      }
      case 32: {
        // arguments are read but the answer is always 1
        ParcelUtils.readTypedObject(data, Account.CREATOR);
        data.readString();
        data.readInt();
        reply.writeNoException();
        reply.writeInt(1);
        return true;
      }
      case 33: {
        // arguments are read but the answer is always 1
        ParcelUtils.readTypedObject(data, Account.CREATOR);
        data.readString();
        reply.writeNoException();
        reply.writeInt(1);
        return true;
      }
      case 34: {
        String accountType = data.readString();
        String packageName = data.readString();
        // The returned map is written with writeMap; if the subclass returns null, writeMap sends
        // -1 as the count, and the caller reads that as null.
        HashMap map = getAccountsMap(accountType, packageName);
        reply.writeNoException();
        reply.writeMap(map);
        return true;
      }
      default:
        // Other codes go to Binder.onTransact, which handles framework codes such as dump and
        // returns false otherwise. This includes user-range codes above 34, which have already
        // passed the descriptor check.
        return super.onTransact(code, data, reply, flags);
    }
    // Shared reply for cases 1 and 2: the no-exception header, then the result string, which may
    // be null.
    reply.writeNoException();
    reply.writeString(result);
    return true;
  }
}
