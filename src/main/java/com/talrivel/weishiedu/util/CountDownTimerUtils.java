/*
 * A CountDownTimer bound to one TextView. Each tick disables and greys the view and shows the
 * whole seconds left; onFinish enables it again in blue with the retry text. The caller starts the
 * timer and cancels it when the view goes away.
 */
package com.talrivel.weishiedu.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.talrivel.weishiedu.R;

/**
 * 验证码倒计时: the button shows the seconds left and is disabled until the time is up.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final Context context;
    private final TextView textView;

    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setTextColor(ContextCompat.getColor(context, R.color.col_999999));
        // Rounds up, so a 60,000 ms timer whose first tick arrives at 59,995 ms still shows 60,
        // and 58,400 ms shows 59.
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setTextColor(ContextCompat.getColor(context, R.color.col_4587F8));
        textView.setText("重新获取验证码");
    }
}
