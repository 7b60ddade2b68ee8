/*
 * Static constants shared across the app: string keys for intents, bundles and preferences, and
 * int codes for EventBus Message.what. USERDEFAULTID is both the value PreferencesUtils.getInt
 * returns for an absent key and the value HttpUtil.post compares against when it decides whether
 * to send userId. A key's string is what gets written, so changing one cuts off data already saved
 * under the old string.
 */
package com.talrivel.weishiedu.util;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 全局常量: bundle / preference keys and EventBus message codes.
 */
public class Constant {
    /** 未登录时的用户id */
    public static final int USERDEFAULTID = -1;
    /**
     * HttpUtil.post reads the stored user id under this key. Renaming it makes every logged-in
     * user read as a guest.
     */
    public static final String USERIDKEY = "userId";
    public static final String LASTHISTORY = "lastHistory";
    public static final String SERVICE_STOP_SELF = "serviceStopSelf";
    public static final String REALMSGKEY = "realMsg";
    public static final String REQ_RECOMMEND = "REQ_RECOMMEND";
    /** BaseQuickAdapter 动画类型 */
    public static final int GLOBALANIMA = BaseQuickAdapter.SLIDEIN_BOTTOM;

    // EventBus Message.what; 111/112/119 switch MainActivity's tabs, 123/124 are the self-score
    // checks, 6/7/10/11/113/114 come from the audio service.
    public static final int FORGETPWD_FRAGMENT_TWO = 201;
    /**
     * These what values share one field with the codes listed above, so a new code must not reuse
     * any of them, or a subscriber would take one message for another.
     */
    public static final int FORGETPWD_FRAGMENT_THREE = 202;
    public static final int RESTARTLOGIN = 203;

    /**
     * Keys for passing a course and its catalog entry between screens.
     */
    public static final String COURSEID = "courseId";
    public static final String COURSE_NAME = "courseName";
    public static final String COURSE_TYPE_KEY = "courseTypeKey";
    public static final String COURSE_IMG_KEY = "courseImg";
    public static final String COURSE_URL_KEY = "courseUrl";
    public static final String COURSE_DIR_INDEX = "courseDirIndex";
    public static final String COURSE_PLAY_HISTORY_TIME = "coursePlayHistoryTime";
    public static final String CATALOG_NAME = "catalogName";
    public static final String PARENT_INDEX = "parentIndex";
    public static final String ORDER_NUM_KEY = "orderNum";
    public static final String DOWNLOAD_VIDEOCODE = "downloadVideoCode";

    /**
     * Keys for passing exam state, question positions and data between the exam, analysis and
     * report screens.
     */
    public static final String EXAM_SHOW_ANSWER = "examShowAnswer";
    public static final String EXAM_GROUP_KEY = "examGroup";
    public static final String EXAM_TYPE_KEY = "examType";
    public static final String EXAM_RECORD_ID = "examRecordId";
    public static final String EXAM_EVAL_KEY = "examEval";
    public static final String HISTORY_TO_ANALYSIS = "historyToAnalysis";
    public static final String EXAM_REPORT_TO_ANALYSIS = "examReportToAnalysis";
    public static final String EXAM_TOTAL_NUM = "examTotalNum";
    public static final String EXAM_NOW_NUM = "examNowNum";
    public static final String EXAM_DATA = "examData";
    public static final String EXAM_QUESTION_INDEX = "examQuestionIndex";
    public static final String EXAM_QUESTION_ID_KEY = "examQuestionId";
    public static final String ANALYSIS_TO_REPORT_DATA = "analysisToReportData";
    public static final String ANALYSIS_TO_REPORT = "analysisToReport";

    /**
     * Keys for the question and topic screens.
     */
    public static final String QUESTION_TYPE = "questionType";
    public static final String QUESTIONID_KEY = "questionId";
    public static final String USER_HEAD_URL = "userHeadUrl";
    public static final String TOPIC_ID = "topicId";

    /**
     * Keys for the promoter's settlement accounts. AGENTID has the same string as the form field
     * that PreSettlementAccountPresenter sends.
     */
    public static final String AGENTID = "agentId";
    public static final String ACCOUNT_ID = "accountId";
    public static final String ACCOUNT_TYPE = "accountType";
    public static final String ACCOUNT_OTHER = "accountOther";
}
