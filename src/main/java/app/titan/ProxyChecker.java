package app.titan;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class ProxyChecker {
  public static final String TAG = "TitanHttp";

  /**
   * Shared between the worker thread and the waiter; it stays false unless a worker publishes
   * success, so a timed-out wait on a fresh checker reads false.
   */
  public boolean result = false;

  /**
   * Synchronized so the write and notifyAll happen under the monitor that checkProxySync waits on;
   * the worker blocks here until that wait releases the monitor.
   */
  synchronized private void setResult(boolean ok) {
    SdkLogger.logDebug(
        TAG, String.format("checkProxySync: recv ok=%b.", ok));
    result = ok;
    notifyAll();
  }

  /**
   * Runs the probe on a new thread and returns at once; the outcome arrives only through
   * publishResult. conntmo and readtmo are millisecond timeouts for HttpURLConnection, and
   * expection is the exact body required.
   */
  public final void checkProxyAsync(final int dataport, final int conntmo, final int readtmo,
                                    final String expection) {
    new Thread() {
      @Override
      public void run() {
        boolean ok = false;
        // The do/while(false) block lets each failure break out early while ok stays false; the
        // finally block still closes the reader and the connection.
        do {
          String url = String.format(Locale.ENGLISH, "http://127.0.0.1:%d/jsond/ping", dataport);
          SdkLogger.logDebug(
              TAG,
              String.format(
                  "checkProxyAsync: enter! url=%s, tmo=(%d, %d)",
                  url,
                  conntmo,
                  readtmo));
          HttpURLConnection connection = null;
          BufferedReader reader = null;
          int statusCode = 0;
          try {
            URL httpURL = new URL(url);
            connection = (HttpURLConnection) httpURL.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(conntmo);
            connection.setReadTimeout(readtmo);
            connection.connect();

            statusCode = connection.getResponseCode();
            SdkLogger.logDebug(
                TAG,
                String.format(
                    "checkProxyAsync: connect ok! statusCode=%d",
                    statusCode));

            if (HttpURLConnection.HTTP_OK == statusCode) {
              InputStream inputStream = connection.getInputStream();
              reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
              // Lines are joined without separators, so a body of a, newline, b is compared as
              // "ab". This result is a local string, not the field.
              String line, result = "";
              while ((line = reader.readLine()) != null) {
                result += line;
              }

              // A null expection throws NullPointerException here; the Throwable handler below
              // catches it and reports failure.
              if (!expection.equals(result)) {
                SdkLogger.logError(
                    TAG,
                    String.format(
                        "checkProxyAsync: NO-PASS: result failed. result=%s, expection=%s",
                        result,
                        expection));
                break;
              } else {
                SdkLogger.logDebug(
                    TAG,
                    String.format("checkProxyAsync: PASS: http data ok! "));
              }
            } else {
              SdkLogger.logError(
                  TAG,
                  String.format(
                      "checkProxyAsync: NO-PASS: HTTP failed. Check Proxy! statusCode=%d",
                      statusCode));
              break;
            }

            // Reached only after an HTTP 200 whose body matched expection exactly.
            ok = true;
          } catch (SocketTimeoutException e) {
            SdkLogger.logError(
                TAG,
                String.format(
                    "checkProxyAsync: NO-PASS: socket timeout. Check Proxy! message=%s",
                    e.getMessage()));
            break;
          } catch (IOException e) {
            SdkLogger.logError(
                TAG,
                String.format(
                    "checkProxyAsync: NO-PASS: IOException found! message=%s",
                    e.getMessage()));
            break;
          } catch (Throwable e) {
            SdkLogger.logError(
                TAG,
                String.format(
                    "checkProxyAsync: NO-PASS: Throwable found! message=%s",
                    e.getMessage()),
                e);
            break;
          } finally {
            if (reader != null) {
              try {
                reader.close();
                SdkLogger.logDebug(
                    TAG, String.format("checkProxyAsync: close socket ok"));
              } catch (IOException e) {
                String log =
                    String.format(
                        "checkProxyAsync: Error in close input-stream: message=%s",
                        e.getMessage());
                SdkLogger.logError(TAG, log);
              }
            }
            if (connection != null) {
              connection.disconnect();
            }
          }
        } while (false);

        SdkLogger.logDebug(
            TAG, String.format("checkProxyAsync: ok=%b.", ok));

        // Published on every path that leaves the loop, so a waiting caller wakes when the probe
        // ends rather than at its timeout.
        publishResult(ProxyChecker.this, ok);
      }
    }.start();
  }

  public static void publishResult(ProxyChecker checker, boolean ok) {
    checker.setResult(ok);
  }

  /**
   * Holds the monitor while starting the worker, so the worker's setResult cannot run until wait
   * releases the monitor, and the wake-up cannot be lost. tmo is in milliseconds and 0 waits
   * without limit. A negative tmo throws IllegalArgumentException, which the Throwable handler
   * turns into false.
   */
  public final synchronized boolean checkProxySync(final int dataport, final int conntmo,
                                                   final int readtmo, final String expection,
                                                   final int tmo) {
    SdkLogger.logDebug(
        TAG, String.format("checkProxySync: <1> enter!"));

    checkProxyAsync(dataport, conntmo, readtmo, expection);

    boolean rslt = false;
    try {
      // Returns on notify or when tmo elapses, and reads result either way; for example, a probe
      // still running when a 500 ms wait ends gives false.
      wait(tmo);
      rslt = result;
      SdkLogger.logDebug(
          TAG, String.format("checkProxySync: <2> wait ok, result=%b", rslt));
    } catch (InterruptedException e) {
      SdkLogger.logError(
          TAG,
          String.format("checkProxySync: <3> wait interrupted, result=%b.",
                        rslt));
    } catch (Throwable e) {
      SdkLogger.logError(TAG,
                         String.format(
                             "checkProxySync: <4> Throwable found! message=%s",
                             e.getMessage()),
                         e);
    }

    return rslt;
  }

  /**
   * Uses a new checker for each call, so result never carries over from an earlier probe.
   */
  public static boolean checkProxy(final int dataport, final int conntmo,
                                   final int readtmo,
                                   final String expection, final int tmo) {
    return (new ProxyChecker()).checkProxySync(dataport, conntmo, readtmo, expection, tmo);
  }

  /**
   * Returns true only for HTTP 200. The message is encoded as UTF-8, gzipped whole in memory and
   * written as the body; a null or empty message sends no body. Any thrown error is logged and
   * yields false.
   */
  public static boolean postMessage(final String reportUrl, final String message) {
    boolean success = false;
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(reportUrl).openConnection();
      byte[] outputInBytes = new byte[0];
      if (message != null) {
        outputInBytes = message.getBytes("UTF-8");
      }
      connection.setRequestMethod("POST");
      connection.setUseCaches(false);
      connection.setDoInput(true);
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(10000);
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-gzip");
      connection.setRequestProperty("Content-Encoding", "gzip");
      if (connection instanceof HttpsURLConnection) {
        configureTls((HttpsURLConnection) connection);
      }

      if (outputInBytes.length > 0) {
        OutputStream outputStream = connection.getOutputStream();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        OutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gzipOutputStream.write(outputInBytes);
        // Closing the gzip stream writes its trailer, so the close must come before the buffer is
        // copied out.
        gzipOutputStream.close();

        outputStream.write(byteArrayOutputStream.toByteArray());
        outputStream.flush();
        outputStream.close();
      }

      int responseCode = connection.getResponseCode();
      SdkLogger.logDebug(TAG, "postHttpMessage http: " + responseCode + " url " + reportUrl);
      if (200 == responseCode) {
        // The response body is not read; its stream is only closed.
        connection.getInputStream().close();
        success = true;
      } else {
        String response;
        // On a non-200 code, the error body, if there is one, is read in 1024-byte chunks and
        // logged as UTF-8 text.
        InputStream errorStream = connection.getErrorStream();
        if (errorStream != null) {
          ByteArrayOutputStream errorBody = new ByteArrayOutputStream();
          byte[] buffer = new byte[1024];
          int count;
          while ((count = errorStream.read(buffer)) != -1) {
            errorBody.write(buffer, 0, count);
          }
          response = errorBody.toString("UTF-8");
          errorStream.close();
        } else {
          response = "NO ERROR RESPONSE FOR " + reportUrl;
        }
        SdkLogger.logError(TAG, "response code = " + responseCode + ", response = " + response);
      }
      connection.disconnect();
    } catch (Throwable error) {
      SdkLogger.logError(TAG, "postHttp: " + error.getMessage() + " to " + reportUrl);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
    return success;
  }

  /**
   * Installs a socket factory from a fresh TLS context. If the context cannot be created or
   * initialised, the error is logged and the connection keeps its default factory.
   */
  public static void configureTls(final HttpsURLConnection connection) {
    try {
      final SSLContext sslContext = SSLContext.getInstance("TLS");
      // default trust managers and hostname verification stay in effect
      sslContext.init(null, null, new SecureRandom());
      connection.setSSLSocketFactory(sslContext.getSocketFactory());
    } catch (NoSuchAlgorithmException | KeyManagementException error) {
      SdkLogger.logError(TAG, "tls error: " + error.getMessage());
    }
  }
}
