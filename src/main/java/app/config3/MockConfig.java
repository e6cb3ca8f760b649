package app.config3;

/**
 * RAP模拟环境配置，域名见 {@link BaseEnvConfig}
 */
public class MockConfig extends BaseEnvConfig {
}
