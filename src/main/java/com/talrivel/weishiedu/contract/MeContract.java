package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.BaseBean;

import java.util.Map;

/**
 * 我的: entity is the user info {nickname, sign, avatar, agent}.
 */
public interface MeContract {
    interface View extends BaseView<BaseBean<Map<String, String>>> {
    }
}
