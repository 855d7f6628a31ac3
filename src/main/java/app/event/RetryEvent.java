package app.event;

/**
 * 作用：重试事件
 * 意义：线路检测全部失败时通过事件总线发射。
 * 发射位置：LineCheckRunnable
 */
public class RetryEvent {
}
