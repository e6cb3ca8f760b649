package app.common;

/**
 * 是否输出调试日志
 */
public interface LogPolicy {

    boolean isEnabled();

    /** 默认：只在调试构建中输出 */
    enum Defaults implements LogPolicy {
        INSTANCE;

        @Override
        public boolean isEnabled() {
            return app.config4.AppConfig.DEBUG;
        }
    }
}
