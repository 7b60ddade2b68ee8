/*
 * View that receives the version check result as a VersionCheckEntity.
 */
package com.talrivel.weishiedu.contract;

import com.talrivel.weishiedu.base.BaseView;
import com.talrivel.weishiedu.entity.VersionCheckEntity;

/**
 * 版本检查
 */
public interface VersionCheckContract {
    interface View extends BaseView<VersionCheckEntity> {
    }
}
