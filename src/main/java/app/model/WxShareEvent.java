package app.model;

/**
 * 事件：微信分享成功
 */
public class WxShareEvent {
}
