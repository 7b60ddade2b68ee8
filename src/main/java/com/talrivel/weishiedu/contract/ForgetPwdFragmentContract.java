/*
 * View for password recovery: general results arrive as PublicEntity, and the verification check
 * reports through its own callback.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.PublicEntity;
import com.talrivel.weishiedu.entity.PublicStringEntity;

/**
 * 找回密码
 */
public interface ForgetPwdFragmentContract {
    interface View extends BaseView<PublicEntity> {
        void checkVerificationSuccess(PublicStringEntity data);
    }
}
