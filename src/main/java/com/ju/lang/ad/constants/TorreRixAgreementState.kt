package com.ju.lang.ad.constants

/**
 * 隐私协议弹窗的选择，value 与 PrivacyManager 回调的类型一致
 */
enum class TorreRixAgreementState(val value: Int) {
    USER_AGREE(1),
    USER_DISAGREE(2)
}
