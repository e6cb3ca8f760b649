package app.install;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs shell commands through "sh" (or "su" for root) and collects what they print.
 */
public class ShellExecutor {

    /**
     * The exit code and what the commands wrote; output and error are "" when the result was not
     * asked for or the shell could not be started.
     */
    public static class CommandResult {
        public int result;
        public String output;
        public String error;

        public CommandResult(int result, String output, String error) {
            this.result = result;
            this.output = output;
            this.error = error;
        }
    }

    public static CommandResult execute(String[] commands, boolean isRoot, boolean needResult) {
        if (commands == null || commands.length == 0) {
            return new CommandResult(-1, "", "");
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            try (DataOutputStream os = new DataOutputStream(process.getOutputStream())) {
                for (String command : commands) {
                    if (command == null) {
                        continue;
                    }
                    os.write(command.getBytes());
                    os.writeBytes("\n");
                }
                os.writeBytes("exit\n");
                os.flush();
            }
            String output = "";
            String error = "";
            // Both streams are read to their end, side by side, so a full pipe never stops the shell.
            Process shell = process;
            StringBuilder errors = new StringBuilder();
            Thread errorReader = new Thread(() -> {
                try {
                    errors.append(readAll(new BufferedReader(new InputStreamReader(shell.getErrorStream()))));
                } catch (IOException ignored) {
                }
            });
            errorReader.start();
            String printed = readAll(new BufferedReader(new InputStreamReader(process.getInputStream())));
            errorReader.join();
            if (needResult) {
                output = printed;
                error = errors.toString();
            }
            int result = process.waitFor();
            return new CommandResult(result, output, error);
        } catch (IOException e) {
            return new CommandResult(-1, "", String.valueOf(e));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new CommandResult(-1, "", String.valueOf(e));
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static String readAll(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }
}
