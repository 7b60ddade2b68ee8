package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.BaseBean;

/**
 * 登录: entity is the user id.
 */
public interface LoginContract {
    interface View extends BaseView<BaseBean<Integer>> {
    }
}
