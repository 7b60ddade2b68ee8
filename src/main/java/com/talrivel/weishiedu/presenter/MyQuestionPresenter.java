/*
 * Loads the user's question list page by page for the bound view. isLoad is set from the page
 * number and the total page count before showDataSuccess runs, and on failure the view gets
 * applyResult and then the message.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.MyQuestionContract;
import com.talrivel.weishiedu.entity.MyQuestionEntity;
import com.talrivel.weishiedu.util.HttpUtil;

public class MyQuestionPresenter extends BasePresenter<MyQuestionContract.View> {
    /** 还有下一页 */
    public boolean isLoad;

    public MyQuestionPresenter(Context context) {
        super(context);
    }

    public void getMyQuestionData(String page, String type) {
        request("my/questionList", HttpUtil.params("page", page, "type", type), MyQuestionEntity.class, (MyQuestionEntity entity) -> {
            // Page "1" with a totalPageSize of 1 gives false, so no next page. A page string that
            // is not numeric makes parseInt throw.
            isLoad = Integer.parseInt(page) < entity.getEntity().getTotalPageSize();
            mView.showDataSuccess(entity);
        }, msg -> {
            mView.applyResult();
            mView.showDataError(msg);
        });
    }
}
