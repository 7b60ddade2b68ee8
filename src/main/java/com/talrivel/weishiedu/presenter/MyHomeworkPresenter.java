/*
 * Loads the user's homework list page by page and starts a homework's exam, handing each server
 * answer to the bound view through the inherited request helper. getMyHomeworkData sets the public
 * isLoad flag before it calls showDataSuccess, so the view can read isLoad inside that call to
 * decide whether another page can be asked for.
 */
package com.talrivel.weishiedu.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.contract.MyHomeworkContract;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.entity.HomeworkListBean;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity;
import com.talrivel.weishiedu.util.HttpUtil;

public class MyHomeworkPresenter extends BasePresenter<MyHomeworkContract.View> {
    /** 还有下一页 */
    public boolean isLoad;

    public MyHomeworkPresenter(Context context) {
        super(context);
    }

    public void getMyHomeworkData(String page, String type) {
        request("my/homeworkList", HttpUtil.params("page", page, "type", type), new TypeToken<BaseBean<HomeworkListBean>>() {
        }.getType(), (BaseBean<HomeworkListBean> bean) -> {
            // The page string must be a decimal integer, or Integer.parseInt throws. For example,
            // page "2" of a total of 3 pages gives true, and page "3" gives false.
            isLoad = Integer.parseInt(page) < bean.getEntity().getTotalPageSize();
            mView.showDataSuccess(bean);
        }, msg -> {
            // On failure applyResult runs before the message is shown, the same order the other
            // list presenters use.
            mView.applyResult();
            mView.showDataError(msg);
        });
    }

    /**
     * 开始作业: the server makes an exam record of the homework's questions.
     */
    public void startExam(String eid) {
        // Only a success handler is given. The view gets the flag, the record id and the question
        // list from the entity's inner entity.
        request("my/startHomework", HttpUtil.params("eid", eid), ExamQuestionEntity.class, (ExamQuestionEntity entity) ->
                mView.setExamQuestion(entity.getEntity().getFlag(), entity.getEntity().getRecordId(), entity.getEntity().getList()));
    }
}
