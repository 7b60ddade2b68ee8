/*
 * Sends self-evaluation to the server. examMarkScore stores one score per call and ignores the
 * reply. examMark sends the record id and passes the reply to the view. Every parameter is sent as
 * a string.
 */
package com.talrivel.weishiedu.exam.presenter;

import android.content.Context;

import com.talrivel.weishiedu.base.BasePresenter;
import com.talrivel.weishiedu.entity.PublicEntity;
import com.talrivel.weishiedu.exam.contract.ExamSelfEvalContract;
import com.talrivel.weishiedu.util.HttpUtil;

/**
 * 真题自评: stores one self score, and marks the record when all are given.
 */
public class ExamSelfEvalPresenter extends BasePresenter<ExamSelfEvalContract.View> {

    public ExamSelfEvalPresenter(Context context) {
        super(context);
    }

    public void examMarkScore(String questionId, String type, String index, String score) {
        // The success callback is empty, so the view hears nothing about single scores.
        request("exam/markScore", HttpUtil.params("questionId", questionId, "type", type, "index", index, "score", score),
                PublicEntity.class, entity -> {
                });
    }

    public void examMark(String recordId) {
        request("exam/mark", HttpUtil.params("recordId", recordId), PublicEntity.class, mView::showDataSuccess);
    }
}
