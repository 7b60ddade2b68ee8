/*
 * Fills the profile header from the server and turns taps on its rows into page launches. Each
 * time the fragment becomes visible, through onResume while not hidden or through showFragment,
 * showUser either resets the header for a guest or asks MePresenter for the user info. That info
 * comes back in showDataSuccess or showDataError. The isAgent flag is written only in showUser and
 * showDataSuccess and is read when the promotion row is tapped, so it reflects the last loaded
 * profile. Taps from a guest never reach the switch; they open LoginActivity.
 */
package com.talrivel.weishiedu.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.BindingActivity;
import com.talrivel.weishiedu.activity.LoginActivity;
import com.talrivel.weishiedu.activity.MainActivity;
import com.talrivel.weishiedu.activity.MyListActivity;
import com.talrivel.weishiedu.activity.MyMsgActivity;
import com.talrivel.weishiedu.activity.PrePromotionCenterActivity;
import com.talrivel.weishiedu.activity.PreSettlementAccountActivity;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.contract.MeContract;
import com.talrivel.weishiedu.entity.BaseBean;
import com.talrivel.weishiedu.exam.acticity.ExamMyHistoryActivity;
import com.talrivel.weishiedu.presenter.MePresenter;
import com.talrivel.weishiedu.util.Constant;

import java.util.Map;

/**
 * 我的: the user's name, sign and avatar, and the rows to the user's pages; a guest is sent to
 * login.
 */
public class MeFragment extends BaseFragment<MePresenter, BaseBean<Map<String, String>>> implements MeContract.View {
    @BindView(R.id.me_avator_simg)
    SimpleDraweeView meAvatorSimg;
    @BindView(R.id.me_nickName)
    TextView meNickName;
    @BindView(R.id.me_sign_text)
    TextView meSignText;
    /**
     * Badge shown only while the loaded profile marks the user as an agent; it is hidden for
     * guests.
     */
    @BindView(R.id.is_apply_promotion)
    ImageView applyPromotion;
    @BindView(R.id.me_my_course)
    RelativeLayout meMyCourse;
    @BindView(R.id.me_my_exam)
    RelativeLayout meMyExam;
    @BindView(R.id.me_my_order)
    RelativeLayout meMyOrder;
    @BindView(R.id.me_my_ticket)
    RelativeLayout meMyTicket;
    @BindView(R.id.me_my_account)
    RelativeLayout meMyAccount;
    @BindView(R.id.me_my_playHistory)
    RelativeLayout me_my_playHistory;
    @BindView(R.id.me_my_popularize)
    RelativeLayout meMyPopularize;
    @BindView(R.id.me_my_income)
    RelativeLayout meMyIncome;
    @BindView(R.id.me_my_msg)
    RelativeLayout meMyMsg;
    @BindView(R.id.me_my_feedback)
    RelativeLayout meMyFeedback;
    @BindView(R.id.me_my_setting)
    RelativeLayout meMySetting;
    @BindView(R.id.me_my_member)
    RelativeLayout meMyMember;
    //是否已申请推广
    private boolean isAgent;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_me;
    }

    @Override
    public MePresenter getPresenter() {
        return new MePresenter(getActivity());
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view before any request, since showUser may call
        // getUserInfo as soon as the fragment resumes.
        mPresenter.attachView(this, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload here and showFragment reloads it when it is shown
        // again, so the profile is fetched on each appearance.
        if (!isHidden()) {
            showUser();
        }
    }

    @Override
    protected void showFragment() {
        super.showFragment();
        showUser();
    }

    private void showUser() {
        // A guest is reset locally without a request, which also clears a previous user's name,
        // sign, avatar and badge.
        if (localUserId == Constant.USERDEFAULTID) {
            isAgent = false;
            meNickName.setText("点击登录");
            meSignText.setText("");
            // The cast picks the Uri overload of setImageURI, since a bare null would match the
            // String overload as well.
            meAvatorSimg.setImageURI((Uri) null);
            applyPromotion.setVisibility(View.GONE);
        } else {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void showDataSuccess(BaseBean<Map<String, String>> data) {
        Map<String, String> user = data.getEntity();
        // Boolean.parseBoolean gives true only for the text "true" in any letter case; a missing
        // key yields null and so false.
        isAgent = Boolean.parseBoolean(user.get("agent"));
        meNickName.setText(user.get("nickname"));
        meSignText.setText(user.get("sign"));
        meAvatorSimg.setImageURI(user.get("avatar"));
        applyPromotion.setVisibility(isAgent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDataError(String msg) {
        // A message equal to the logout string opens the logout dialog on the host, which must be
        // MainActivity or the cast throws; any other message is shown as a toast.
        if (getString(R.string.logout).equals(msg)) {
            ((MainActivity) getActivity()).showLogoutDialog();
        } else {
            showShortToast(msg);
        }
    }

    @OnClick({R.id.me_avator_simg, R.id.me_personal_center, R.id.me_my_course, R.id.me_my_question, R.id.me_my_topic,
            R.id.me_my_homework, R.id.me_my_exam, R.id.me_my_order, R.id.me_my_ticket, R.id.me_my_account,
            R.id.me_my_playHistory, R.id.me_my_popularize, R.id.me_my_income, R.id.me_my_msg, R.id.me_my_feedback,
            R.id.me_my_setting, R.id.me_my_member})
    public void onViewClicked(View view) {
        // Any tap by a guest, on any bound id, goes to login instead of its page.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        switch (view.getId()) {
            case R.id.me_my_course:
                openList(MyListActivity.COURSE);
                break;
            case R.id.me_my_question:
                openList(MyListActivity.QUESTION);
                break;
            case R.id.me_my_topic:
                openList(MyListActivity.TOPIC);
                break;
            case R.id.me_my_homework:
                openList(MyListActivity.HOMEWORK);
                break;
            case R.id.me_my_exam:
                startActivity(ExamMyHistoryActivity.class);
                break;
            case R.id.me_my_account:
                startActivity(BindingActivity.class);
                break;
            // An agent tapping this row stays here; isAgent comes from the last showDataSuccess,
            // so it is false until the profile has loaded.
            case R.id.me_my_popularize:
                // 未申请的才去申请页
                if (!isAgent) {
                    startActivity(PrePromotionCenterActivity.class);
                }
                break;
            case R.id.me_my_income:
                startActivity(PreSettlementAccountActivity.class);
                break;
            case R.id.me_my_msg:
                startActivity(MyMsgActivity.class);
                break;
        }
    }

    /**
     * Opens the shared list page and tells it which list to show through the MyListActivity.LIST
     * extra, e.g. COURSE for the course row.
     */
    private void openList(String list) {
        Bundle bundle = new Bundle();
        bundle.putString(MyListActivity.LIST, list);
        startActivity(MyListActivity.class, bundle);
    }
}
