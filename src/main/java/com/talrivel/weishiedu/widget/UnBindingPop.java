/*
 * Dialog for unbinding. The get-code view posts to account/sendCode and, on success, toasts the
 * server's message and starts a countdown on that same view. Confirm dismisses the dialog and
 * hands the trimmed code to the listener.
 */
package com.talrivel.weishiedu.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.entity.PublicEntity;
import com.talrivel.weishiedu.util.CountDownTimerUtils;
import com.talrivel.weishiedu.util.HttpUtil;
import com.talrivel.weishiedu.util.ToastUtil;

/**
 * 解除绑定弹窗: sends a code to the user's phone and hands the entered code on.
 */
public class UnBindingPop extends Dialog {
    private OnUnBindClickListener onUnBindClickListener;

    public interface OnUnBindClickListener {
        void onUnBind(String code);
    }

    public UnBindingPop(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.pop_unbinding);
        EditText codeEdt = findViewById(R.id.pop_unbind_code);
        TextView getCode = findViewById(R.id.pop_unbind_get_code);
        getCode.setOnClickListener(v -> HttpUtil.post("account/sendCode", HttpUtil.params(), PublicEntity.class, new HttpUtil.Callback<PublicEntity>() {
            @Override
            public void onSuccess(PublicEntity entity) {
                ToastUtil.showShort(entity.getMessage());
                // 60000 ms in total with 1000 ms ticks, so the countdown runs in 60 one-second
                // steps. It starts only after the server has accepted the request; an error only
                // shows a toast.
                new CountDownTimerUtils(context, getCode, 60000, 1000).start();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
        findViewById(R.id.pop_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_confirm).setOnClickListener(v -> {
            dismiss();
            // An empty field gives an empty string, not null. The listener must be set beforehand,
            // since it is called without a check.
            onUnBindClickListener.onUnBind(codeEdt.getText().toString().trim());
        });
    }

    public void showPopupWindow() {
        show();
    }

    public void setOnUnBindClickListener(OnUnBindClickListener listener) {
        onUnBindClickListener = listener;
    }
}
