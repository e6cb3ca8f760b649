/*
 * Defines a Binder IPC contract for asking a service for playback and download URLs, registering a
 * log callback, and toggling console logging and reporting. TitanServiceStub is the receiving
 * side: it unpacks each transaction's arguments, calls the matching abstract method and writes the
 * reply. TitanServiceProxy is the calling side: it writes the arguments in the same order and
 * reads the reply. Both sides must agree on the descriptor, the transaction codes and the argument
 * order, or enforceInterface throws or fields are misread.
 */
package app.titan;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface TitanService {
  public static final String SERVICE_DESCRIPTOR = "titan.sdk.android.TitanService";
  public static final String INTERFACE_DESCRIPTOR = "ITitanService";

  public static final String KEY_NATIVE_LIBRARY_DIR = "NATIVE_LIBRARY_DIR";
  public static final String KEY_TOKEN = "TOKEN";
  public static final String KEY_LISTEN_PORT = "LISTEN_PORT";
  public static final String KEY_PAUSE_TIMEOUT = "PAUSE_TIMEOUT";
  public static final String KEY_SLEEP_TIMEOUT = "SLEEP_TIMEOUT";
  public static final String KEY_HTTP_REQUEST_HEADER_BYPASS_KEYS = "HTTP_REQUEST_HEADER_BYPASS_KEYS";
  public static final String KEY_HTTP_RESPONSE_HEADER_BYPASS_KEYS = "HTTP_RESPONSE_HEADER_BYPASS_KEYS";
  public static final String KEY_HTTP_REQUEST_HEADER_LINES = "HTTP_REQUEST_HEADER_LINES";
  public static final String KEY_HTTP_RESPONSE_HEADER_LINES = "HTTP_RESPONSE_HEADER_LINES";

  /**
   * The codes are consecutive from FIRST_CALL_TRANSACTION; the stub and the proxy both switch on
   * them, so both sides must use the same values.
   */
  static final int TRANSACTION_getVodUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  static final int TRANSACTION_getDownloadUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  static final int TRANSACTION_setLogConsole = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
  static final int TRANSACTION_setReportEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

  String getVodUrl(String fileUrl, String option, int timeout);

  String getDownloadUrl(String fileUrl, String option, int timeout);

  void registerCallback(TitanServiceCallback callback);

  void setLogConsole(boolean logConsole);

  void setReportEnable(boolean reportEnable);

  /**
   * Subclasses supply the five service methods; onTransact is final, so dispatch stays fixed.
   */
  public static abstract class TitanServiceStub extends Binder implements TitanService {
    @Override
    public final boolean onTransact(
        final int code,
        final Parcel parcel,
        final Parcel reply,
        final int flags)
        throws RemoteException {
      SdkLogger.logDebug(INTERFACE_DESCRIPTOR, String.format("onTransact: code=%d", code));
      switch (code) {
        case TRANSACTION_getVodUrl:
          {
            // Rejects a parcel whose interface token is not SERVICE_DESCRIPTOR by throwing
            // SecurityException before any argument is read.
            parcel.enforceInterface(SERVICE_DESCRIPTOR);
            // The read order of string, string, int must mirror the proxy's writes.
            final String fileUrl = parcel.readString();
            final String option = parcel.readString();
            final int timeout = parcel.readInt();
            final String _result = this.getVodUrl(fileUrl, option, timeout);
            // writeNoException must come before the result so that the proxy's readException finds
            // its marker first.
            reply.writeNoException();
            reply.writeString(_result);
            return true;
          }
        case TRANSACTION_getDownloadUrl:
          {
            parcel.enforceInterface(SERVICE_DESCRIPTOR);
            final String fileUrl = parcel.readString();
            final String option = parcel.readString();
            final int timeout = parcel.readInt();
            final String _result = this.getDownloadUrl(fileUrl, option, timeout);
            reply.writeNoException();
            reply.writeString(_result);
            return true;
          }
        case TRANSACTION_registerCallback:
          {
            parcel.enforceInterface(SERVICE_DESCRIPTOR);
            // The incoming binder is wrapped in a callback proxy so that service code can call
            // onLog across processes; a null binder registers null.
            final IBinder callback = parcel.readStrongBinder();
            if (callback != null) {
              final TitanServiceCallback _callback =
                  new TitanServiceCallback.TitanServiceCallbackProxy(callback);
              this.registerCallback(_callback);
            } else {
              this.registerCallback(null);
            }
            reply.writeNoException();
            return true;
          }
        case TRANSACTION_setLogConsole:
          {
            parcel.enforceInterface(SERVICE_DESCRIPTOR);
            // Booleans travel as ints and any positive value counts as true, so the proxy's 1 or 0
            // maps to true or false.
            final boolean logConsole = parcel.readInt() > 0 ? true : false;
            this.setLogConsole(logConsole);
            reply.writeNoException();
            return true;
          }
        case TRANSACTION_setReportEnable:
          {
            parcel.enforceInterface(SERVICE_DESCRIPTOR);
            final boolean reportEnable = parcel.readInt() > 0 ? true : false;
            this.setReportEnable(reportEnable);
            reply.writeNoException();
            return true;
          }
        default:
          // Unknown codes go to Binder's default handling.
          return super.onTransact(code, parcel, reply, flags);
      }
    }
  }

  /**
   * Wraps a remote binder. Each call logs and swallows errors instead of throwing, so callers see
   * only default results.
   */
  public static final class TitanServiceProxy implements TitanService {
    public final IBinder remote;

    public TitanServiceProxy(final IBinder remote) {
      this.remote = remote;
    }

    @Override
    public String getVodUrl(final String fileUrl, final String option, final int timeout) {
      // on failure the given url is returned unchanged
      String result = fileUrl;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(SERVICE_DESCRIPTOR);
        data.writeString(fileUrl);
        data.writeString(option);
        data.writeInt(timeout);
        // flags 0 makes this a blocking two-way call; readException rethrows any exception the
        // service wrote, and the catch below logs it.
        remote.transact(TRANSACTION_getVodUrl, data, reply, 0);
        reply.readException();
        result = reply.readString();
      } catch (Throwable error) {
        SdkLogger.logError(INTERFACE_DESCRIPTOR, "getVodUrl: error: ", error);
      } finally {
        // Parcels come from a pool and are returned here whether or not the call succeeded.
        reply.recycle();
        data.recycle();
      }
      return result;
    }

    @Override
    public String getDownloadUrl(final String fileUrl, final String option, final int timeout) {
      // on failure the given url is returned unchanged
      String result = fileUrl;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(SERVICE_DESCRIPTOR);
        data.writeString(fileUrl);
        data.writeString(option);
        data.writeInt(timeout);
        remote.transact(TRANSACTION_getDownloadUrl, data, reply, 0);
        reply.readException();
        result = reply.readString();
      } catch (Throwable error) {
        SdkLogger.logError(INTERFACE_DESCRIPTOR, "getDownloadUrl: error: ", error);
      } finally {
        reply.recycle();
        data.recycle();
      }
      return result;
    }

    @Override
    public void registerCallback(final TitanServiceCallback callback) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(SERVICE_DESCRIPTOR);
        // The callback's own binder is sent so the service can call back into it; a null callback
        // sends a null binder.
        data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
        // readException is skipped when transact returns false, that is, when the remote did not
        // handle the code.
        boolean success = remote.transact(TRANSACTION_registerCallback, data, reply, 0);
        if (success) {
          reply.readException();
        }
      } catch (Throwable error) {
        SdkLogger.logError(INTERFACE_DESCRIPTOR, "registerCallback: error: ", error);
      } finally {
        reply.recycle();
        data.recycle();
      }
    }

    @Override
    public void setLogConsole(final boolean logConsole) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(SERVICE_DESCRIPTOR);
        // Sent as 1 or 0 to match the stub's greater-than-zero test.
        data.writeInt(logConsole ? 1 : 0);
        remote.transact(TRANSACTION_setLogConsole, data, reply, 0);
        reply.readException();
      } catch (Throwable error) {
        SdkLogger.logError(INTERFACE_DESCRIPTOR, "setLogConsole: error: ", error);
      } finally {
        reply.recycle();
        data.recycle();
      }
    }

    @Override
    public void setReportEnable(final boolean reportEnable) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(SERVICE_DESCRIPTOR);
        data.writeInt(reportEnable ? 1 : 0);
        remote.transact(TRANSACTION_setReportEnable, data, reply, 0);
        reply.readException();
      } catch (Throwable error) {
        SdkLogger.logError(INTERFACE_DESCRIPTOR, "setReportEnable: error: ", error);
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
  }
}
