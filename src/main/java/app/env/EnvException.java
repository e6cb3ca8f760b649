/*
 * Unchecked exception that AppEnv throws when no environment is initialized or a name is unknown.
 */
package app.env;

/**
 * 环境异常
 */
public class EnvException extends RuntimeException {

    public EnvException() {
    }

    public EnvException(String message) {
        super(message);
    }

}
