/*
 * Shows the exam home screen: a circular wave gauge, the user's exam statistics and six tappable
 * entries that open other screens. The presenter is created in getPresenter, attached to this view
 * in initView, and asked for the subject label and the exam counts on every onResume. It answers
 * through onMajorTvSuccess and onExamDataSuccess. The second reply stores the last selected
 * subject ids and the custom value that the click handler later passes on, so the practice and
 * free-group entries depend on that reply having arrived. Every entry click first rereads the
 * stored user id and sends guests to login.
 */
package com.talrivel.weishiedu.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gelitenight.waveview.library.WaveView;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.LoginActivity;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.contract.ExamMainNewContract;
import com.talrivel.weishiedu.entity.ExamMajorTvEntity;
import com.talrivel.weishiedu.exam.acticity.ExamErrorTestActivity;
import com.talrivel.weishiedu.exam.acticity.ExamFreeTestPaperActivity;
import com.talrivel.weishiedu.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.weishiedu.exam.acticity.ExamPracticeActivity;
import com.talrivel.weishiedu.exam.acticity.ExamRealTopicTestActivity;
import com.talrivel.weishiedu.exam.acticity.ExamSubjectNewAct;
import com.talrivel.weishiedu.exam.entity.MyExamCountEntity;
import com.talrivel.weishiedu.presenter.ExamMainNewPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;
import com.talrivel.weishiedu.util.ToastUtil;
import com.talrivel.weishiedu.widget.WaveHelper;

public class ExamMainNewFragment extends
        BaseFragment<ExamMainNewPresenter, ExamMajorTvEntity> implements ExamMainNewContract.View {
    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;
    @BindView(R.id.to_subject_major)
    TextView toSubjectMajor;
    @BindView(R.id.circle_waveview)
    WaveView circleWaveview;
    @BindView(R.id.exam_right_percent)
    TextView examRightPercent;
    @BindView(R.id.exam_totalNum)
    TextView examTotalNum;
    @BindView(R.id.exam_score)
    TextView examScore;
    @BindView(R.id.exam_paperNum)
    TextView examPaperNum;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.exam_time)
    LinearLayout exam_time;
    @BindView(R.id.test_sites)
    LinearLayout test_sites;
    @BindView(R.id.wrong_test)
    LinearLayout wrong_test;
    @BindView(R.id.free_group)
    LinearLayout free_group;
    @BindView(R.id.real_test)
    LinearLayout real_test;
    @BindView(R.id.title_lin)
    LinearLayout title_lin;

    /**
     * White border drawn round the circular wave view; mBorderWidth is the stroke width passed
     * with it to setBorder.
     */
    private int mBorderColor = Color.parseColor("#ffffff");
    private int mBorderWidth = 5;
    /**
     * Animator for the wave gauge, null until the first exam-data reply. Each reply replaces it,
     * and unRegisterSomething cancels it.
     */
    private WaveHelper waveHelper;
    /**
     * Assigned only in getPresenter; initView and onResume dereference it, so getPresenter must
     * have been called before them.
     */
    private ExamMainNewPresenter examMainNewPresenter;
    /**
     * Subject ids from the latest exam-data reply. Null or empty means no subject was chosen,
     * which makes the site and wrong-question entries redirect to subject selection.
     */
    private String lastSelectSubjectIds;
    /**
     * Value from the latest exam-data reply, passed on unchanged under the key "custom" when the
     * free-group entry is tapped; null until a reply arrives.
     */
    private String custom;
    /**
     * Id of the first child of the first subject in the latest label reply; stays 0 while no reply
     * has named a subject.
     */
    private int childSubjectId = 0;

    @Override
    protected void initView() {
        // The gauge is styled once here as a circle with the white border and two translucent wave
        // colours; onExamDataSuccess later animates it through WaveHelper.
        circleWaveview.setShapeType(WaveView.ShapeType.CIRCLE);
        // 设置边框的颜色和线条产度
        circleWaveview.setBorder(mBorderWidth, mBorderColor);
        circleWaveview.setWaveColor(Color.parseColor("#300000CD"), Color.parseColor("#309400D3"));

        // Attaching passes this fragment as the contract view, so the presenter's replies reach
        // onMajorTvSuccess and onExamDataSuccess.
        examMainNewPresenter.attachView(this, getActivity());
        // The back arrow is hidden, and the title text is the way into LiveDetailNewAct.
        toolbarPublicBack.setVisibility(View.GONE);
        toolbarPublicTitle.setText("考试");
        toolbarPublicTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LiveDetailNewAct.class);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_exam_main_new;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void showDataSuccess(ExamMajorTvEntity data) {
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void showDataError(String msg) {

    }

    /**
     * For a guest (stored id equal to the default), the label is reset to the same placeholder
     * text that onMajorTvSuccess uses. This relies on whatever value localUserId last held.
     */
    @Override
    protected void showFragment() {
        super.showFragment();
        if (localUserId == Constant.USERDEFAULTID) {
            toSubjectMajor.setText("科目/专业");
        }
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public ExamMainNewPresenter getPresenter() {
        // Builds a new presenter on each call and keeps it in the field that initView and onResume
        // use.
        examMainNewPresenter = new ExamMainNewPresenter(getActivity());
        return examMainNewPresenter;
    }

    /**
     * One handler serves all six entries. The user id is reread from preferences on every click,
     * so a login or logout since the screen opened takes effect. A guest is sent to LoginActivity
     * with bundleHere and no entry opens.
     */
    @OnClick({R.id.to_subject_major,
            R.id.exam_time, R.id.test_sites, R.id.wrong_test,
            R.id.free_group, R.id.real_test})
    public void onViewClicked(View view) {
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        switch (view.getId()) {
            case R.id.to_subject_major:
                startActivity(ExamSubjectNewAct.class);
                break;
            case R.id.exam_time:
                startActivity(ExamMyHistoryActivity.class);
                break;
            case R.id.test_sites:
                // Site and wrong-question practice need a chosen subject. With no ids from the
                // latest exam-data reply (null or empty, as before any reply), the user sees a
                // toast and is sent to subject selection instead.
                if (TextUtils.isEmpty(lastSelectSubjectIds)) {
                    ToastUtil.show("需选择科目后进行考点练习", Toast.LENGTH_SHORT);
                    startActivity(ExamSubjectNewAct.class);
                } else {
                    ExamPracticeActivity.start(getActivity(), lastSelectSubjectIds);
                }
                break;
            case R.id.wrong_test:
                if (TextUtils.isEmpty(lastSelectSubjectIds)) {
                    ToastUtil.show("需选择科目后进行错题练习", Toast.LENGTH_SHORT);
                    startActivity(ExamSubjectNewAct.class);
                } else {
                    ExamErrorTestActivity.start(getActivity(), lastSelectSubjectIds);
                }
                break;
            case R.id.free_group:
                // A fresh bundle carries custom, which is still null if no exam-data reply has
                // arrived.
                Bundle bundle = new Bundle();
                bundle.putString("custom", custom);
                startActivity(ExamFreeTestPaperActivity.class, bundle);
                break;
            case R.id.real_test:
                startActivity(ExamRealTopicTestActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Only a first subject that has a first child is named, as "subject/child": a first subject
     * "A" with first child "B" shows "A/B" and records B's id in childSubjectId. A null list, an
     * empty list, a first subject without children or a guest all show the placeholder.
     */
    @Override
    public void onMajorTvSuccess(ExamMajorTvEntity data) {
        if (data.getEntity() != null) {
            if (localUserId == Constant.USERDEFAULTID) {
                toSubjectMajor.setText("科目/专业");
            } else if (data.getEntity().isEmpty() || data.getEntity().get(0).getChildSubjectList().isEmpty()) {
                // No subject chosen, or one without child subjects: nothing to name.
                toSubjectMajor.setText("科目/专业");
            } else {
                toSubjectMajor.setText(data.getEntity().get(0).getSubjectName() + "/" + data.getEntity().get(0).getChildSubjectList().get(0).getSubjectName());
                childSubjectId = data.getEntity().get(0).getChildSubjectList().get(0).getId();
            }
        } else {
            toSubjectMajor.setText("科目/专业");
        }
    }

    @Override
    public void unRegisterSomething() {
        if (waveHelper != null) {
            waveHelper.cancel();
        }
    }

    /**
     * Both requests repeat on each resume, so returning from subject selection or an exam
     * refreshes the label, the counts and the stored subject ids.
     */
    @Override
    public void onResume() {
        super.onResume();
        examMainNewPresenter.getMajorTv();
        examMainNewPresenter.getExamData();
    }

    @Override
    public void onExamDataSuccess(MyExamCountEntity data) {
        lastSelectSubjectIds = data.getEntity().getLastSelectSubjectIds();

        examTotalNum.setText(data.getEntity().getTotalCount());
        examPaperNum.setText(data.getEntity().getExamCount());
        examScore.setText(data.getEntity().getAverageScore());
        // The same precision string shown here is parsed below to set the gauge level.
        examRightPercent.setText(data.getEntity().getAveragePrecision());
        num.setText(data.getEntity().getRank());

        // The precision arrives as a percent string and is scaled to a fraction, so "85" gives
        // 0.85f. A non-numeric value makes parseDouble throw NumberFormatException. The previous
        // resume's animation is stopped first.
        unRegisterSomething();
        waveHelper = new WaveHelper(circleWaveview,
                (float) Double.parseDouble(data.getEntity().getAveragePrecision()) / 100);
        waveHelper.start();
        // custom is stored after the gauge is set up, so if parsing the precision throws, custom
        // keeps the previous reply's value.
        custom = data.getEntity().getCustom();
    }
}
