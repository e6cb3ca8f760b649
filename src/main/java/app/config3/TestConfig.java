package app.config3;

/**
 * 测试环境配置，域名见 {@link BaseEnvConfig}
 */
public class TestConfig extends BaseEnvConfig {
}
