package app.config3;

/**
 * 预发环境配置，域名见 {@link BaseEnvConfig}
 */
public class ReleaseConfig extends BaseEnvConfig {
}
