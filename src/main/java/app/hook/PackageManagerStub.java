/*
 * Decodes binder transactions for the package-manager service and dispatches them to
 * PackageRegistry. For ordinary call codes, onTransact checks the interface token and answers
 * interface queries with the descriptor. For codes 1 to 38 it reads the arguments in a fixed
 * order, calls the matching registry method, and normally writes a no-exception header followed by
 * the result. A single object is sent as a presence int (1 or 0) followed by its parcel, while
 * lists go through ParcelHelper.writeParcelList. Codes with no case fall back to Binder's default
 * handling.
 */
package app.hook;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Almost every case casts this to PackageRegistry, so a concrete subclass must be a
 * PackageRegistry or those calls fail with ClassCastException.
 */
public abstract class PackageManagerStub extends Binder implements PackageManagerService {

    public static final int noFlags;

    static {
        noFlags = 0;
    }

    public PackageManagerStub() {
        // Registers this object as the local implementation for the descriptor, so
        // queryLocalInterface in the same process returns it without parceling.
        attachInterface(this, "top.bienvenido.mundo.IMundoPackageManagerService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * The order of reads from data must match exactly what the client writes. Reading one field
     * out of order shifts every later read. Each handled code returns true.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        // nf is reused as a boolean-as-int result, a uid or a state value, depending on the case.
        int nf;
        // FIRST_CALL_TRANSACTION..LAST_CALL_TRANSACTION
        if (code >= 1 && code <= 16777215) {
            // enforceInterface throws when the caller's token does not match, so a mismatched
            // client never reaches the switch.
            data.enforceInterface("top.bienvenido.mundo.IMundoPackageManagerService");
        }

        // IBinder.INTERFACE_TRANSACTION
        if (code != 1598968902) {
            Intent i;
            String s;
            List list;
            Parcelable parcelable;
            switch (code) {
                // Code 1 returns wrapEnv's boolean encoded as 1 or 0.
                case 1:
                    s = data.readString();
                    nf = ((PackageRegistry) this).wrapEnv(s) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(nf);
                    return true;
                // Code 2 answers straight from the static installedPackages map.
                case 2:
                    s = data.readString();
                    nf = PackageRegistry.installedPackages.containsKey(s) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(nf);
                    return true;
                // Code 3 takes a package name and flags and calls getPackageInfo. A null result is
                // sent as a single 0 with no parcel.
                case 3:
                    s = data.readString();
                    long lLong = data.readLong();
                    parcelable = ((PackageRegistry) this).getPackageInfo(s, lLong);
                    reply.writeNoException();
                    if (parcelable != null) {
                        reply.writeInt(1);
                        // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which marks the object as a
                        // return value.
                        parcelable.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 4:
                    s = data.readString();
                    long iLong = data.readLong();
                    parcelable = ((PackageRegistry) this).getApplicationInfo(s, iLong);
                    reply.writeNoException();
                    if (parcelable != null) {
                        reply.writeInt(1);
                        parcelable.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Codes 5 and 6 both look up a component through findComponent and cast it to
                // ActivityInfo. The flags long is read but not passed to the lookup.
                case 5:
                    ComponentName comp = (ComponentName) ParcelHelper.readParcelable(data, ComponentName.CREATOR);
                    long nLong = data.readLong();
                    ActivityInfo aInfo = (ActivityInfo) PackageRegistry.findComponent(comp);
                    reply.writeNoException();
                    if (aInfo != null) {
                        reply.writeInt(1);
                        aInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 6:
                    comp = (ComponentName) ParcelHelper.readParcelable(data, ComponentName.CREATOR);
                    nLong = data.readLong();
                    aInfo = (ActivityInfo) PackageRegistry.findComponent(comp);
                    reply.writeNoException();
                    if (aInfo != null) {
                        reply.writeInt(1);
                        aInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 7 is the same lookup, with the found component cast to ServiceInfo.
                case 7:
                    comp = (ComponentName) ParcelHelper.readParcelable(data, ComponentName.CREATOR);
                    nLong = data.readLong();
                    ServiceInfo sinfo = (ServiceInfo) PackageRegistry.findComponent(comp);
                    reply.writeNoException();
                    if (sinfo != null) {
                        reply.writeInt(1);
                        sinfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                // Code 8 is the same lookup, with the component cast to ProviderInfo.
                case 8:
                    comp = (ComponentName) ParcelHelper.readParcelable(data, ComponentName.CREATOR);
                    nLong = data.readLong();
                    ProviderInfo pinfo = (ProviderInfo) PackageRegistry.findComponent(comp);
                    reply.writeNoException();
                    if (pinfo != null) {
                        reply.writeInt(1);
                        pinfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                // Codes 9, 10, 13 and 14 share one layout: an Intent, a type string and flags come
                // in, and a parcel list goes out, for services, receivers, activities and
                // providers respectively.
                case 9:
                    i = (Intent) ParcelHelper.readParcelable(data, Intent.CREATOR);
                    s = data.readString();
                    iLong = data.readLong();
                    list = ((PackageRegistry) this).queryIntentServices(i, s, iLong);

                    reply.writeNoException();
                    ParcelHelper.writeParcelList(reply, list, 1);
                    return true;
                case 10:
                    i = (Intent) ParcelHelper.readParcelable(data, Intent.CREATOR);
                    s = data.readString();
                    iLong = data.readLong();
                    list = ((PackageRegistry) this).queryIntentReceivers(i, s, iLong);

                    reply.writeNoException();
                    ParcelHelper.writeParcelList(reply, list, 1);
                    return true;
                // Code 11 queries all matching activities but replies with only the first match,
                // or with 0 when the list is null or empty.
                case 11:
                    i = (Intent) ParcelHelper.readParcelable(data, Intent.CREATOR);
                    s = data.readString();
                    iLong = data.readLong();
                    List resInfo = ((PackageRegistry) this).queryIntentActivities(i, s, iLong);
                    ResolveInfo rInfo = resInfo == null ? null : (ResolveInfo) CollectionsKt.firstOrNull(resInfo);

                    reply.writeNoException();
                    if (rInfo != null) {
                        reply.writeInt(1);
                        rInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 12 does the same first-match reduction for services.
                case 12:
                    i = (Intent) ParcelHelper.readParcelable(data, Intent.CREATOR);
                    s = data.readString();
                    iLong = data.readLong();
                    List serviceInfo = ((PackageRegistry) this).queryIntentServices(i, s, iLong);
                    ResolveInfo info2 = serviceInfo == null ? null : (ResolveInfo) CollectionsKt.firstOrNull(serviceInfo);

                    reply.writeNoException();
                    if (info2 != null) {
                        reply.writeInt(1);
                        info2.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;


                case 13:
                    i = (Intent) ParcelHelper.readParcelable(data, Intent.CREATOR);
                    s = data.readString();
                    iLong = data.readLong();
                    list = ((PackageRegistry) this).queryIntentActivities(i, s, iLong);

                    reply.writeNoException();
                    ParcelHelper.writeParcelList(reply, list, 1);
                    return true;

                case 14:
                    i = (Intent) ParcelHelper.readParcelable(data, Intent.CREATOR);
                    s = data.readString();
                    iLong = data.readLong();
                    list = ((PackageRegistry) this).queryIntentProviders(i, s, iLong);

                    reply.writeNoException();
                    ParcelHelper.writeParcelList(reply, list, 1);
                    return true;

                // Code 15 takes only a flags long and returns getInstalledApplications' list.
                case 15:
                    iLong = data.readLong();
                    list = ((PackageRegistry) this).getInstalledApplications(iLong);
                    reply.writeNoException();
                    ParcelHelper.writeParcelList(reply, list, 1);
                    return true;

                // Code 16 likewise returns getPreferredPackages' list for the given flags.
                case 16:
                    iLong = data.readLong();
                    list = ((PackageRegistry) this).getPreferredPackages(iLong);
                    reply.writeNoException();
                    ParcelHelper.writeParcelList(reply, list, 1);
                    return true;

                // Code 17 looks up a single provider by a string and flags, using the presence-int
                // encoding.
                case 17:
                    s = data.readString();
                    iLong = data.readLong();
                    ProviderInfo pInfo = ((PackageRegistry) this).getProviderInfo(s, iLong);

                    reply.writeNoException();
                    if (pInfo != null) {
                        reply.writeInt(1);
                        pInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                // Code 18 reads a string, a long and a string, in that order, for
                // queryContentProviders.
                case 18:
                    s = data.readString();
                    iLong = data.readLong();
                    String s3 = data.readString();
                    list = ((PackageRegistry) this).queryContentProviders(s, iLong, s3);
                    reply.writeNoException();
                    ParcelHelper.writeParcelList(reply, list, 1);
                    return true;

                // Code 19 reuses s for the result. A null installer name is still encoded by
                // writeString.
                case 19:
                    s = data.readString();
                    s = ((PackageRegistry) this).getInstallerPackage(s);
                    reply.writeNoException();
                    reply.writeString(s);
                    return true;
                // Codes 20, 21, 25, 26, 31 and 34 each reply with one int: booleans become 1 or 0,
                // while uids and permission results are passed on as the registry returns them.
                case 20:
                    s = data.readString();
                    nf = ((PackageRegistry) this).isPackageHidden(s) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(nf);
                    return true;
                case 21:
                    s = data.readString();
                    nf = ((PackageRegistry) this).getUidForName(s);
                    reply.writeNoException();
                    reply.writeInt(nf);
                    return true;
                // Codes 22, 24 and 29 reply with string arrays. Code 24 reads a whole int array of
                // uids in one call.
                case 22:
                    nf = data.readInt();
                    String[] packages = ((PackageRegistry) this).getPackagesForUid(nf);
                    reply.writeNoException();
                    reply.writeStringArray(packages);
                    return true;
                case 23:
                    nf = data.readInt();
                    s = ((PackageRegistry) this).getNameForUid(nf);
                    reply.writeNoException();
                    reply.writeString(s);
                    return true;
                case 24:
                    int[] intarray = data.createIntArray();
                    String[] names = ((PackageRegistry) this).getNamesForUids(intarray);
                    reply.writeNoException();
                    reply.writeStringArray(names);
                    return true;
                case 25:
                    s = data.readString();
                    nf = ((PackageRegistry) this).getPackageUid(s);
                    reply.writeNoException();
                    reply.writeInt(nf);
                    return true;
                case 26:
                    s = data.readString();
                    nf = data.readInt();
                    nf = ((PackageRegistry) this).checkPermission(s, nf);
                    reply.writeNoException();
                    reply.writeInt(nf);
                    return true;
                // Codes 27, 28 and 33 update the registry and write nothing to reply.
                case 27:
                    s = data.readString();
                    String installer = data.readString();
                    ((PackageRegistry) this).setInstaller(s, installer);

                    return true;
                case 28:
                    s = data.readString();
                    String s5 = data.readString();
                    ((PackageRegistry) this).addPermission(s, s5);

                    return true;
                case 29:
                    s = data.readString();
                    String[] pkgs = ((PackageRegistry) this).getPackagesForName(s);
                    reply.writeNoException();
                    reply.writeStringArray(pkgs);
                    return true;

                // Code 30 waits on PackageRegistry.loaded, passing 5000 as its limit, then replies
                // with only the header. A client can use it to pause on the registry's loaded
                // state.
                case 30:
                    PackageRegistry.loaded.block(5000L);
                    reply.writeNoException();
                    return true;

                case 31:
                    s = data.readString();
                    int result = ((PackageRegistry) this).isPackageStopped(s) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;

                // Code 32 sends the installed package names as a string list.
                case 32:
                    ArrayList ipList = ((PackageRegistry) this).getInstalledPackages();
                    reply.writeNoException();
                    reply.writeStringList(ipList);

                    return true;

                case 33:
                    nf = data.readInt();
                    ((PackageRegistry) this).setInstallerUid(nf);
                    return true;

                case 34:
                    s = data.readString();
                    result = ((PackageRegistry) this).isPackageAvailable(s) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;

                // Code 35 reads a typed list of ComponentEnabledSetting objects and hands the
                // whole list to setPackagesList.
                case 35:
                    ArrayList settings = data.createTypedArrayList(PackageManager.ComponentEnabledSetting.CREATOR);
                    ((PackageRegistry) this).setPackagesList(settings);
                    reply.writeNoException();
                    return true;

                // Code 36 sets a component's state from an int, and code 37 reads that state back
                // for a component.
                case 36:
                    comp = (ComponentName) ParcelHelper.readParcelable(data, ComponentName.CREATOR);
                    nf = data.readInt();

                    ((PackageRegistry) this).setComponentEnabled(comp, nf);
                    reply.writeNoException();
                    return true;

                case 37:
                    comp = (ComponentName) ParcelHelper.readParcelable(data, ComponentName.CREATOR);
                    nf = ((PackageRegistry) this).getComponentEnabledSetting(comp);
                    reply.writeNoException();
                    reply.writeInt(nf);
                    return true;

                case 38:
                    s = data.readString();
                    s5 = data.readString();
                    ((PackageRegistry) this).grantPermission(s, s5);
                    reply.writeNoException();
                    return true;
            }
        } else {
            // Writes only the descriptor, with no no-exception header, which matches the reply
            // format Binder itself uses for interface queries.
            reply.writeString("top.bienvenido.mundo.IMundoPackageManagerService");
            return true;
        }
        // Codes without a case reach this line, including call codes above 38. Binder's default
        // returns false for unknown call codes.
        return super.onTransact(code, data, reply, flags);
    }

}
