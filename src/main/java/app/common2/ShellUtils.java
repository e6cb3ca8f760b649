/*
 * Runs a command through a child sh process and returns its standard output as one string; a
 * second method reads Android system properties by reflection. execShell writes the command to
 * stdin and closes it so the shell exits. It then drains stdout with repeated readStream calls,
 * waits for the process and releases everything. One shared instance is reached through the nested
 * holder.
 */
package app.common2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ShellUtils {

    public ShellUtils() {
    }

    public static final ShellUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    public String execShell(String shellCommand) {
        BufferedOutputStream bufferOs = null;
        BufferedInputStream bufferIs = null;
        Process p = null;
        try {
            // The command is piped to the shell's stdin rather than passed as arguments, so shell
            // syntax such as pipes and redirections inside shellCommand is interpreted.
            p = Runtime.getRuntime().exec("sh");
            bufferOs = new BufferedOutputStream(p.getOutputStream());
            bufferIs = new BufferedInputStream(p.getInputStream());
            // stderr is not read, so it is sent to /dev/null to keep its pipe from filling up.
            bufferOs.write("exec 2>/dev/null\n".getBytes());
            bufferOs.write(shellCommand.getBytes());
            // Byte 10 is a newline, which ends the command line; closing the stream right after
            // sends EOF, so sh exits once the command finishes.
            bufferOs.write(10);
            bufferOs.flush();
            bufferOs.close();
            // Reads stdout to its end before waiting, so the process never blocks on a full pipe.
            StringBuilder out = new StringBuilder();
            String chunk;
            // readStream returns at its first short read, which can come before the process has
            // finished. So it is called again until a call returns nothing, which marks the end of
            // the stream.
            do {
                chunk = readStream(bufferIs);
                out.append(chunk);
            } while (!chunk.isEmpty());
            p.waitFor();
            String str = out.toString();
            if (bufferOs != null) {
                try {
                    bufferOs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferIs != null) {
                try {
                    bufferIs.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
            return str;
        } catch (Exception e3) {
            if (bufferOs != null) {
                try {
                    bufferOs.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            if (bufferIs != null) {
                try {
                    bufferIs.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            if (p == null) {
                return null;
            }
            p.destroy();
            return null;
        } catch (Throwable th) {
            if (bufferOs != null) {
                try {
                    bufferOs.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
            if (bufferIs != null) {
                try {
                    bufferIs.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
            throw th;
        }
    }

    /**
     * Appends 512-byte reads until one comes back shorter. For example, 1100 waiting bytes come
     * back as 512+512+76, and an exhausted stream gives "". Bytes become text through the platform
     * default charset.
     */
    public static String readStream(BufferedInputStream bufferIs) {
        if (bufferIs == null) {
            return "";
        }
        byte[] buffer = new byte[512];
        StringBuilder sb = new StringBuilder();
        try {
            int i;
            // a short read means the available output has been drained
            do {
                i = bufferIs.read(buffer);
                if (i > 0) {
                    sb.append(new String(buffer, 0, i));
                }
            } while (i >= 512);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str = sb.toString();
        return str;
    }

    public String getSystemProperty(String key) {
        try {
            // Reached by reflection because android.os.SystemProperties is a hidden Android class;
            // any failure, such as running outside Android, returns null.
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object result = method.invoke(null, key);
            return result == null ? null : (String) result;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Lazy-holder idiom: the instance is created when this class is first initialized, and JVM
     * class initialization does that exactly once.
     */
    public static class SingletonHolder {
        public static final ShellUtils instance = new ShellUtils();

        public static ShellUtils getInstance() {
            return instance;
        }
    }
}
