/*
 * Collects the first step of a custom paper: name, time limit, question source and compose mode,
 * for the subject carried in as JSON under "custom". initView parses that JSON into a
 * CustomQuestionEntity and shows its subject and program names. Row clicks keep each group of
 * three check boxes to one choice through check. 下一步 writes the choices into the entity with
 * setRule and passes it to ExamFreeTestPaperNextActivity as a Serializable.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.exam.entity.CustomQuestionEntity;
import com.talrivel.weishiedu.util.Constant;

import java.util.Objects;

/**
 * 自由组卷第一步: paper name and time, where the questions come from (one of three sources), how
 * the paper is composed (one of three ways), for the user's subject ("custom"); 下一步 hands the rule on.
 */
public class ExamFreeTestPaperActivity extends BaseActivity {
    @BindView(R.id.free_exam_name)
    EditText freeExamName;
    @BindView(R.id.from_error)
    CheckBox fromError;
    @BindView(R.id.from_never_do)
    CheckBox fromNeverDo;
    @BindView(R.id.from_nothing)
    CheckBox fromNothing;
    @BindView(R.id.free_exam_time)
    EditText freeExamTime;
    @BindView(R.id.question_type_unlimit)
    CheckBox questionTypeUnlimit;
    @BindView(R.id.question_type_random)
    CheckBox questionTypeRandom;
    @BindView(R.id.question_custom)
    CheckBox questionCustom;
    @BindView(R.id.freedom_next_step)
    TextView freedomNextStep;
    @BindView(R.id.user_subject_name)
    TextView userSubjectName;
    @BindView(R.id.user_program_name)
    TextView userProgramName;

    /**
     * Parsed from the "custom" extra and carried forward, so the next screen gets the subject
     * together with the rule set here.
     */
    private CustomQuestionEntity questionEntity;

    @Override
    public int getLayoutId() {
        return R.layout.paper_free_first;
    }

    @Override
    protected void initView() {
        // "custom" is null until the Exam tab's data has loaded: step 1 then opens with no subject
        questionEntity = new Gson().fromJson(Objects.toString(getIntent().getStringExtra("custom"), "{}"), CustomQuestionEntity.class);
        userSubjectName.setText(questionEntity.getSubjectName());
        userProgramName.setText(questionEntity.getProgramName());
    }

    @OnClick({R.id.freedom_next_step, R.id.freedom_back, R.id.from_error_ll, R.id.from_never_do_ll, R.id.from_nothing_ll,
            R.id.question_type_unlimit_ll, R.id.question_type_random_ll, R.id.question_custom_ll, R.id.user_subject_ll, R.id.user_program_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freedom_back:
                finish();
                break;
            case R.id.from_error_ll:
                check(fromError, fromError, fromNeverDo, fromNothing);
                break;
            case R.id.from_never_do_ll:
                check(fromNeverDo, fromError, fromNeverDo, fromNothing);
                break;
            case R.id.from_nothing_ll:
                check(fromNothing, fromError, fromNeverDo, fromNothing);
                break;
            case R.id.question_type_unlimit_ll:
                check(questionTypeUnlimit, questionTypeUnlimit, questionTypeRandom, questionCustom);
                break;
            case R.id.question_type_random_ll:
                check(questionTypeRandom, questionTypeUnlimit, questionTypeRandom, questionCustom);
                break;
            case R.id.question_custom_ll:
                check(questionCustom, questionTypeUnlimit, questionTypeRandom, questionCustom);
                break;
            case R.id.freedom_next_step:
                // Source is "1" for errors, "2" for never-done and "3" otherwise, so with no box
                // checked it is "3". The compose mode is "1" only when custom is checked, and the
                // flag is the random box, so checking random gives ("2", true).
                questionEntity.setRule(freeExamName.getText().toString().trim(), freeExamTime.getText().toString().trim(),
                        fromError.isChecked() ? "1" : fromNeverDo.isChecked() ? "2" : "3",
                        new CustomQuestionEntity.ComposeBean(questionCustom.isChecked() ? "1" : "2", questionTypeRandom.isChecked()));
                // Name and time reach setRule as trimmed text, so empty fields arrive as empty
                // strings.
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constant.EXAM_GROUP_KEY, questionEntity);
                startActivity(ExamFreeTestPaperNextActivity.class, bundle);
                break;
        }
    }

    /**
     * Checks chosen and unchecks the rest of the group by identity, so tapping an already checked
     * row keeps it checked and a group never holds two checked boxes.
     */
    private void check(CheckBox chosen, CheckBox... group) {
        for (CheckBox box : group) {
            box.setChecked(box == chosen);
        }
    }
}
