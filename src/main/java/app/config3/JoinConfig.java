package app.config3;

/**
 * 开发（联调）环境配置，域名见 {@link BaseEnvConfig}
 */
public class JoinConfig extends BaseEnvConfig {
}
