/*
 * View callbacks for account binding. A successful bind reports platform and nickname; an unbind
 * reports the updated binding data and the platform.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.BindingEntity;

/**
 * 绑定管理
 */
public interface BindingContract {
    interface View extends BaseView<BindingEntity> {
        void onBindingSuccess(String platForm, String nickName);

        void onUnBindingSuccess(BindingEntity bindingEntity, String platForm);
    }
}
