/*
 * Receives the parsed backend reply to a log report of the level it was added for.
 */
package unnamed;

/**
 * 日志处理器：收到后台对某一等级记录（日志上报、设备激活）的应答
 */
public interface LogHandler {

    void onResult(ParamsBean result);
}
