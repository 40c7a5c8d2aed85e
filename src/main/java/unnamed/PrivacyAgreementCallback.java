/*
 * PrivacyManager reports refusal through callbackAction and acceptance through doAfterAgreed.
 */
package unnamed;

/**
 * 隐私协议弹窗的选择：callbackAction 收到选择类型，同意后再回调 doAfterAgreed
 */
public interface PrivacyAgreementCallback {

    void callbackAction(int type);

    void doAfterAgreed();
}
