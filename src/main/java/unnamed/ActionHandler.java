package unnamed;

/**
 * 动作处理器：收到 AppSdkFacade.publishEvent 发布的事件
 */
public interface ActionHandler {

    void onAction(String type, String data);
}
