/*
 * Builds one text trace for a whole cause chain. getFullStackTrace walks the causes, renders each
 * throwable's frames with getStackTraceLines, and uses removeCommonLines to drop frames a cause
 * shares with the throwable wrapping it. Output starts with the deepest cause and ends with the
 * outermost throwable.
 */
package app.common2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 异常工具
 */
public class ThrowableUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public ThrowableUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getFullStackTrace(Throwable throwable) {
        List<Throwable> throwables = new ArrayList<>();
        Throwable temp = throwable;
        // Stops at a repeated throwable so a cyclic cause chain cannot loop; a null argument
        // leaves the list empty, and get(size - 1) below then throws.
        while (temp != null && !throwables.contains(temp)) {
            throwables.add(temp);
            temp = temp.getCause();
        }
        int size = throwables.size();

        List<String> frames = new ArrayList<>();
        List<String> nextTrace = getStackTraceLines(throwables.get(size - 1));
        for (int i = size - 1; i >= 0; --i) {
            List<String> lines = nextTrace;
            if (i != 0) {
                nextTrace = getStackTraceLines(throwables.get(i - 1));
                removeCommonLines(lines, nextTrace);
            }
            // For A caused by B, the output is B and its trimmed frames, then " Caused by: " A
            // with A's full frames.
            if (i == size - 1) {
                frames.add(throwables.get(i).toString());
            }
            else {
                frames.add(" Caused by: " + throwables.get(i).toString());
            }
            frames.addAll(lines);
        }
        StringBuilder trace = new StringBuilder();
        for (String line : frames) {
            trace.append(line);
            trace.append(LINE_SEPARATOR);
        }
        return trace.toString();
    }

    public static List<String> getStackTraceLines(Throwable throwable) {
        StringWriter errors = new StringWriter();
        PrintWriter pw = new PrintWriter(errors, true);
        throwable.printStackTrace(pw);
        String stackTrace = errors.toString();

        StringTokenizer sb = new StringTokenizer(stackTrace, LINE_SEPARATOR);

        List<String> li = new ArrayList<>();
        boolean flag = false;

        while (sb.hasMoreTokens()) {
            String t = sb.nextToken();
            int index = t.indexOf("at");

            // A frame line has only whitespace before its first "at"; the first other line after
            // frames begin, such as a Caused by header, ends the scan, so only the top block is
            // kept.
            if (index != -1 && t.substring(0, index).trim().isEmpty()) {
                li.add(t);
                if (!flag) {
                    flag = true;
                }
            }
            else {
                if (flag) {
                    return li;
                }
            }
        }
        return li;
    }

    public static void removeCommonLines(List<String> lines, List<String> nextTrace) {
        int i = lines.size() - 1;
        int j = nextTrace.size() - 1;
        // Walks both lists from the end in step and does not stop at a mismatch: lines [a,b,c]
        // against [x,c] loses only c, since b is compared with x.
        while (i >= 0 && j >= 0) {
            if (lines.get(i).equals(nextTrace.get(j))) {
                lines.remove(i);
            }
            --i;
            --j;
        }
    }
}
