/*
 * One question page of a running exam. newInstance packs the 0-based index, the total, the
 * type-group name and the question into arguments. onCreateView reads them and shows the title and
 * stem, then either an input box or one button per option. Each change is written back to the
 * hosting ExamBeginAcitivity with setAnswer(index, ...), and the earlier answer is restored with
 * getAnswer(index), so answers live in the activity and survive the page's view being rebuilt. The
 * answer-and-analysis text is always filled in, and showAnswer only toggles whether it is visible.
 */
package com.talrivel.weishiedu.exam.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.exam.acticity.ExamBeginAcitivity;
import com.talrivel.weishiedu.exam.entity.ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean;
import com.talrivel.weishiedu.exam.entity.QuestionContentEntity.EntityBean.ExamPaperQuestionTypeListBean.ExamPaperQuestionListBean;
import com.talrivel.weishiedu.util.Constant;

import java.util.List;

/**
 * 考试的一题: options are picked (one, or several for 多选题 type 2), other types are typed in;
 * the answer and analysis show when the exam shows answers.
 */
public class ExamQuestionFragment extends Fragment {
    /**
     * Argument key for the type-group name; the other arguments use the shared Constant keys.
     */
    private static final String TYPE_NAME = "typeName";
    /**
     * Kept so showAnswer can toggle it later; it is null until the view is created.
     */
    private TextView answerView;

    /**
     * index is 0-based, and the title shows index + 1: index 0 of 20 reads "1/20".
     */
    public static ExamQuestionFragment newInstance(int index, int total, String typeName, ExamPaperQuestionListBean question) {
        Bundle args = new Bundle();
        args.putInt(Constant.EXAM_NOW_NUM, index);
        args.putInt(Constant.EXAM_TOTAL_NUM, total);
        args.putString(TYPE_NAME, typeName);
        args.putSerializable(Constant.EXAM_DATA, question);
        ExamQuestionFragment fragment = new ExamQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paper_question, container, false);
        ExamBeginAcitivity exam = (ExamBeginAcitivity) getActivity();
        int index = getArguments().getInt(Constant.EXAM_NOW_NUM);
        ExamPaperQuestionListBean question = (ExamPaperQuestionListBean) getArguments().getSerializable(Constant.EXAM_DATA);
        TemplateContentBean content = question.getTemplateContent();
        ((TextView) view.findViewById(R.id.paper_question_title)).setText((index + 1) + "/" + getArguments().getInt(Constant.EXAM_TOTAL_NUM)
                + "  " + getArguments().getString(TYPE_NAME) + "(" + question.getScore() + "分)");
        ((TextView) view.findViewById(R.id.paper_question_trunk)).setText(Html.fromHtml(content.getTrunk()));
        answerView = view.findViewById(R.id.paper_question_answer);
        answerView.setText("答案: " + content.getAnswer() + "\n解析: " + content.getAnalysis());
        List<String> options = content.getOptions();
        // No options means a typed answer, such as fill-in or subjective.
        if (options == null || options.isEmpty()) {
            EditText input = view.findViewById(R.id.paper_question_input);
            input.setVisibility(View.VISIBLE);
            // The stored text is restored before the watcher is added, so restoring it doesn't
            // write it back.
            input.setText(exam.getAnswer(index));
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stored trimmed on every edit.
                    exam.setAnswer(index, s.toString().trim());
                }
            });
        } else {
            LinearLayout group = view.findViewById(R.id.paper_question_options);
            // One listener serves every button and rebuilds the whole answer from their checked
            // states. For any type but 2, it unchecks all buttons except the clicked one, which
            // makes the buttons act as a single-choice group even though they sit in a plain
            // LinearLayout.
            View.OnClickListener pick = v -> {
                StringBuilder answer = new StringBuilder();
                for (int i = 0; i < group.getChildCount(); i++) {
                    CompoundButton button = (CompoundButton) group.getChildAt(i);
                    if (content.getType() != 2 && button != v) {
                        button.setChecked(false);
                    }
                    if (button.isChecked()) {
                        // Keys are added in option order, so ticking C and then A gives "AC".
                        answer.append(key(content, i));
                    }
                }
                exam.setAnswer(index, answer.toString());
            };
            // Compared with contains and equals below, so the activity has to return a non-null
            // string here.
            String answer = exam.getAnswer(index);
            for (int i = 0; i < options.size(); i++) {
                String key = key(content, i);
                // Multiple choice gets check boxes, and every other type gets radio buttons.
                CompoundButton button = content.getType() == 2 ? new CheckBox(getContext()) : new RadioButton(getContext());
                // For type 3 the key is the option text itself, so the text is shown alone.
                button.setText(content.getType() == 3 ? key : key + ". " + options.get(i));
                // For type 2 a button is checked if its letter appears anywhere in the answer, so
                // "AC" checks A and C; for other types only an exact match is checked.
                button.setChecked(content.getType() == 2 ? answer.contains(key) : answer.equals(key));
                button.setOnClickListener(pick);
                group.addView(button);
            }
        }
        showAnswer(exam.isShowAnswer());
        return view;
    }

    /**
     * An option's answer: its letter, or for 判断题 (type 3) its own text.
     */
    private static String key(TemplateContentBean content, int i) {
        // For type 3 the key is the option text; otherwise it is a letter, so i = 1 gives "B".
        return content.getType() == 3 ? content.getOptions().get(i) : String.valueOf((char) ('A' + i));
    }

    /**
     * Does nothing until the view exists; the view's initial state follows the activity's
     * isShowAnswer.
     */
    public void showAnswer(boolean show) {
        if (answerView != null) {
            answerView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
