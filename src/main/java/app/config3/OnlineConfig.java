package app.config3;

/**
 * 正式环境配置，域名见 {@link BaseEnvConfig}
 */
public class OnlineConfig extends BaseEnvConfig {
}
