/*
 * Builds one page of a record's analysis from its arguments: the question as HTML rendered by
 * RichText with options lettered A, B, ..., then the user's answer, the correct answers and the
 * analysis. In evaluation mode a score box also appears for one subjective part. Each valid entry
 * is posted on EventBus as an ExamEvalMsg. An out-of-range entry posts a Message with what 123 and
 * the page number. The first valid entry after such an error posts what 124.
 */
package com.talrivel.weishiedu.exam.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.exam.acticity.ExamAnalysisActivity;
import com.talrivel.weishiedu.exam.adapter.QuestionPagerAdapter;
import com.talrivel.weishiedu.exam.entity.ExamEvalMsg;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity.EntityBean.ListBean;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean;
import com.talrivel.weishiedu.util.Constant;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题解析的一页: the question, the user's answer, the right answer and the analysis. In
 * self-evaluation mode it takes the score of one subjective question (a type-5 question, or one
 * type-5 sub-question of a type-6 question: the pages of one type-6 question follow each other).
 */
public class ExamAnalysisFragment extends Fragment {
    /**
     * Set while the last entry was out of range, so a run of bad entries is followed by only one
     * 124 message.
     */
    private boolean inputError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.exam_frg_analysis, container, false);
        Bundle args = getArguments();
        // nowNum is 1-based: it is shown as "nowNum/total", and nowNum - 2 is the pager index of
        // the page before this one.
        int nowNum = args.getInt(Constant.EXAM_NOW_NUM);
        boolean isEval = args.getBoolean(Constant.EXAM_EVAL_KEY);
        ListBean data = (ListBean) args.getSerializable(Constant.EXAM_DATA);
        TemplateContentBean content = data.getExamQuestion().getTemplateContent();
        // In evaluation mode the total comes from the hosting activity instead of the arguments.
        int total = isEval ? ((ExamAnalysisActivity) getActivity()).getTotalQuestion() : args.getInt(Constant.EXAM_TOTAL_NUM);
        ((TextView) root.findViewById(R.id.exam_analysis_num)).setText(nowNum + "/" + total);

        // Position in subTrunkList of the part this page grades. It stays 0 for any question that
        // isn't type 6, which matches the index ExamEvalMsg expects for type 5.
        int index = 0;
        List<TemplateContentBean> parts = new ArrayList<>();
        if (content.getType() != 6) {
            parts.add(content);
        } else if (isEval) {
            // The container is taken to be the ViewPager that holds these pages, so the arguments
            // of earlier pages can be read through its adapter.
            QuestionPagerAdapter pages = (QuestionPagerAdapter) ((ViewPager) container).getAdapter();
            int before = 0;
            // Counts the directly preceding pages that carry the same record item. For example, on
            // page 7, if pages 6 and 5 share this id and page 4 does not, before becomes 2.
            for (int k = nowNum - 2; k >= 0 && ((ListBean) pages.getItem(k).getArguments().getSerializable(Constant.EXAM_DATA)).getId() == data.getId(); k--) {
                before++;
            }
            // Moves to the (before + 1)-th type-5 part. A non-type-5 entry short-circuits, so it
            // is skipped without using up before. Each type-5 entry uses up one. For example,
            // types [1,5,5,5] with before 2 stop at index 3. The list has to hold enough type-5
            // parts for every page of the question.
            while (content.getSubTrunkList().get(index).getType() != 5 || before-- > 0) {
                index++;
            }
            parts.add(content.getSubTrunkList().get(index));
        } else {
            // Outside evaluation, all parts of a type-6 question appear together on one page.
            parts.addAll(content.getSubTrunkList());
        }
        // For type 6 the shared stem comes first, and each part follows in its own paragraph.
        StringBuilder question = new StringBuilder(content.getType() == 6 ? content.getTrunk() : "");
        StringBuilder answer = new StringBuilder("正确答案: ");
        for (TemplateContentBean part : parts) {
            question.append("<p>").append(part.getTrunk());
            for (int i = 0; part.getOptions() != null && i < part.getOptions().size(); i++) {
                // The letter is 'A' + i, so the third option is shown as "C. ...".
                question.append("<br>").append((char) ('A' + i)).append(". ").append(part.getOptions().get(i));
            }
            question.append("</p>");
            // The answers of all parts are joined with two spaces, for example "正确答案: A  B  ".
            answer.append(part.getAnswer()).append("  ");
        }
        RichText.from(question.toString()).bind(getActivity()).into(root.findViewById(R.id.exam_analysis_question));
        ((TextView) root.findViewById(R.id.exam_analysis_user_answer)).setText("您的答案: "
                + (TextUtils.isEmpty(data.getUserAnswer()) ? "未作答" : data.getUserAnswer()));
        ((TextView) root.findViewById(R.id.exam_analysis_right_answer)).setText(answer);
        // The analysis is always the outer question's, even on a page that grades a single part.
        RichText.from("解析: " + content.getAnalysis()).bind(getActivity()).into(root.findViewById(R.id.exam_analysis_text));

        if (isEval) {
            // The full score is the graded part's own score for type 6, and the question's score
            // otherwise.
            int full = content.getType() == 6 ? parts.get(0).getScore() : data.getExamQuestion().getScore();
            // A copy that never changes, so the anonymous listener can capture it; index itself is
            // changed above.
            int subIndex = index;
            root.findViewById(R.id.exam_analysis_eval).setVisibility(View.VISIBLE);
            ((TextView) root.findViewById(R.id.exam_analysis_full)).setText("自评分数(满分" + full + "分): ");
            ((EditText) root.findViewById(R.id.exam_analysis_score)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int score;
                    try {
                        // Empty or non-numeric text is ignored, and nothing is posted.
                        score = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // With a full score of 10, "12" or "-1" posts 123 with this page's number, and
                    // no score is sent.
                    if (score < 0 || score > full) {
                        inputError = true;
                        EventBus.getDefault().post(Message.obtain(null, 123, nowNum, 0));
                        return;
                    }
                    // After an error, the first valid score posts 124 exactly once.
                    if (inputError) {
                        inputError = false;
                        EventBus.getDefault().post(Message.obtain(null, 124));
                    }
                    // Every valid change posts a score. Typing "1" and then "10" posts 1 and then
                    // 10, so the receiver gets the latest value last.
                    EventBus.getDefault().post(new ExamEvalMsg(data.getId(), score, content.getType(), subIndex));
                }
            });
        }
        return root;
    }
}
