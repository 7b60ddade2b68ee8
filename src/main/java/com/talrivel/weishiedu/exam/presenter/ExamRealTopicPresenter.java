/*
 * Loads past papers: a list filtered by the kind, sort and filter codes, delivered through
 * showDataSuccess, and one paper's content by id, delivered through showPaper. The integer codes
 * are sent as strings.
 */
package com.talrivel.weishiedu.exam.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.exam.contract.ExamRealTopicContract;
import com.talrivel.weishiedu.exam.entity.QuestionContentEntity;
import com.talrivel.weishiedu.util.HttpUtil;

import java.util.List;

public class ExamRealTopicPresenter extends BasePresenter<ExamRealTopicContract.View> implements ExamRealTopicContract.Presenter {

    public ExamRealTopicPresenter(Context context) {
        super(context);
    }

    /**
     * kind 0 全部, 1 历年真题, 2 模拟试题; sort 0 默认, 1 最新, 2 最热; filter 0 全部, 1 未做, 2 已做.
     */
    @Override
    public void getPaperList(int kind, int sort, int filter) {
        request("paper/realList", HttpUtil.params("kind", String.valueOf(kind), "sort", String.valueOf(sort),
                "filter", String.valueOf(filter)),
                new TypeToken<BaseBean<List<QuestionContentEntity.EntityBean>>>() {
                }.getType(), (BaseBean<List<QuestionContentEntity.EntityBean>> entity) -> mView.showDataSuccess(entity));
    }

    @Override
    public void getPaperContent(int paperId) {
        // The content arrives as one QuestionContentEntity with its question type groups filled.
        request("paper/content", HttpUtil.params("paperId", String.valueOf(paperId)), QuestionContentEntity.class,
                (QuestionContentEntity entity) -> mView.showPaper(entity));
    }
}
