/*
 * Shows a confirmation dialog with cancel and confirm buttons. Cancel only dismisses it; confirm
 * dismisses it and then calls the listener set through setOnConfirmClickListener.
 */
package com.talrivel.weishiedu.widget;

import android.app.Dialog;
import android.content.Context;

import com.talrivel.weishiedu.R;

/**
 * 绑定确认弹窗
 */
public class BindingPop extends Dialog {
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public BindingPop(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.pop_binding);
        findViewById(R.id.pop_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_confirm).setOnClickListener(v -> {
            dismiss();
            // The listener is called without a null check, so it must be set before the dialog is
            // shown.
            onConfirmClickListener.onConfirm();
        });
    }

    public void showPopupWindow() {
        show();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }
}
