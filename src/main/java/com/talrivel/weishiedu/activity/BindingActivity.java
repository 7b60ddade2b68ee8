/*
 * Shows whether the user's QQ and WeChat accounts are linked and lets the user link or unlink
 * each. getPresenter creates the BindingPresenter that initView and initData then use, so it must
 * run before them or both would dereference null. initData and reloadActivity ask the presenter
 * for current bindings, and showDataSuccess turns the reply into two flags and two labels. A tap
 * on a platform row reads its flag to open either an unbind popup or a bind popup, and the
 * presenter's success callbacks flip the flag and label afterwards.
 */
package com.talrivel.weishiedu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.contract.BindingContract;
import com.talrivel.weishiedu.entity.BindingEntity;
import com.talrivel.weishiedu.presenter.BindingPresenter;
import com.talrivel.weishiedu.util.ToastUtil;
import com.talrivel.weishiedu.widget.BindingPop;
import com.talrivel.weishiedu.widget.UnBindingPop;

/**
 * 绑定管理
 */

public class BindingActivity extends BaseActivity<BindingPresenter, BindingEntity> implements BindingContract.View {

    /**
     * These keys are sent with unBinding and compared in the success callbacks; binding instead
     * passes the ShareSDK platform names QQ.NAME and Wechat.NAME.
     */
    private static final String PLATFORM_QQ = "QQ";
    private static final String PLATFORM_WE_CHAT = "WEIXIN";
    @BindView(R.id.binding_title_back)
    ImageView bindingTitleBack;
    @BindView(R.id.binding_qq)
    LinearLayout bindingQq;
    @BindView(R.id.qq_binding)
    TextView qqBinding;
    @BindView(R.id.binding_wechat)
    LinearLayout bindingWechat;
    @BindView(R.id.wechat_binding)
    TextView wechatBinding;
    //是否绑定QQ
    private boolean isQQBinding;
    //是否绑微信
    private boolean isWeChatBinding;
    /**
     * Assigned only in getPresenter; every other method here reads it.
     */
    private BindingPresenter bindingPresenter;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.content_layout);
    }

    @Override
    protected void initView() {
        // The activity is passed twice, once as the contract view that receives results.
        bindingPresenter.attachView(this, this);
        bindingTitleBack.setOnClickListener(v -> finish());
        bindingQq.setOnClickListener(v -> {
            // The flag set by showDataSuccess or a success callback picks the popup: true offers
            // unlinking, false offers linking.
            if (isQQBinding) {
                UnBindingPop unBindingPop = new UnBindingPop(this);
                unBindingPop.showPopupWindow();
                // The code entered in the unbind popup is sent along with the platform key.
                unBindingPop.setOnUnBindClickListener(code -> bindingPresenter.unBinding(PLATFORM_QQ, code));
            } else {
                BindingPop bindingPop = new BindingPop(this);
                bindingPop.showPopupWindow();
                bindingPop.setOnConfirmClickListener(() -> bindingPresenter.bindingWith(QQ.NAME));
            }
        });
        bindingWechat.setOnClickListener(v -> {
            if (isWeChatBinding) {
                UnBindingPop unBindingPop = new UnBindingPop(this);
                unBindingPop.showPopupWindow();
                unBindingPop.setOnUnBindClickListener(code -> bindingPresenter.unBinding(PLATFORM_WE_CHAT, code));
            } else {
                BindingPop bindingPop = new BindingPop(this);
                bindingPop.showPopupWindow();
                bindingPop.setOnConfirmClickListener(() -> bindingPresenter.bindingWith(Wechat.NAME));
            }
        });
    }

    @Override
    public BindingPresenter getPresenter() {
        // Each call builds a new presenter and replaces the field, so the one attached in initView
        // is the last one created.
        bindingPresenter = new BindingPresenter(this);
        return bindingPresenter;
    }

    @Override
    protected void initData() {
        bindingPresenter.queryUserBinding();
    }

    @Override
    protected void reloadActivity() {
        // A reload repeats the same query initData makes.
        bindingPresenter.queryUserBinding();
    }

    @Override
    public int getLayoutId() {
        return R.layout.binding_activity;
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void unRegisterSomething() {

    }

    @Override
    public void showDataSuccess(BindingEntity bindingEntity) {
        // A null entity changes nothing, and each platform only ever sets its flag to true here;
        // an absent platform keeps its earlier flag and label.
        if (bindingEntity.getEntity() != null) {
            if (bindingEntity.getEntity().getQQ() != null) {
                isQQBinding = true;
                qqBinding.setText(bindingEntity.getEntity().getQQ().getName());
            }
            if (bindingEntity.getEntity().getWEIXIN() != null) {
                isWeChatBinding = true;
                wechatBinding.setText(bindingEntity.getEntity().getWEIXIN().getName());
            }
        }
    }

    @Override
    public void showDataError(String errorMsg) {
        ToastUtil.showShort(errorMsg);
        // After the toast the content view is shown anyway, with whatever labels it already held.
        showContentView();
    }

    @Override
    public void onBindingSuccess(String platForm, String nickName) {
        // Any platForm other than the QQ key is handled as WeChat, so for example "WEIXIN" or an
        // unexpected value both update the WeChat row.
        if (platForm.equals(PLATFORM_QQ)) {
            isQQBinding = true;
            qqBinding.setText(nickName);
        } else {
            isWeChatBinding = true;
            wechatBinding.setText(nickName);
        }
        showShortToast("绑定成功");
    }

    @Override
    public void onUnBindingSuccess(BindingEntity bindingEntity, String platForm) {
        // Same rule as onBindingSuccess: anything but the QQ key resets the WeChat row, and its
        // label reverts to the prompt "绑定".
        if (platForm.equals(PLATFORM_QQ)) {
            isQQBinding = false;
            qqBinding.setText("绑定");
        } else {
            isWeChatBinding = false;
            wechatBinding.setText("绑定");
        }
        // The toast text comes from the server entity's message rather than a fixed string.
        showShortToast(bindingEntity.getMessage());
    }
}
