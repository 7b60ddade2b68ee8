/*
 * Cycles through a list of strings in a TextSwitcher, showing the next one every stillTime
 * milliseconds. A runnable reposts itself on a main-thread handler to do this. index holds the
 * entry on screen and is shared by the runnable, the click handler and setTextList; -1 means
 * nothing from the current list has been shown yet. Set the animations and styling, then call
 * startAutoScroll; stopAutoScroll removes the pending tick.
 */
package com.talrivel.weishiedu.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 竖直滚动的文字: shows the texts one after another, each rolling in from below; a tap reports
 * the position of the text shown.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<String> textList = new ArrayList<>();
    private long stillTime = 3000;
    private int index = -1;
    private OnItemClickListener itemClickListener;
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                // Wraps round: with three texts, index goes -1, 0, 1, 2, 0, so the first tick
                // after a new list shows its first entry.
                index = (index + 1) % textList.size();
                setText(textList.get(index));
            }
            // Reposted even when the list is empty, so texts set later are picked up on a
            // following tick without a restart.
            handler.postDelayed(this, stillTime);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setOnClickListener(v -> {
            // Checks the bounds because index is -1 before the first tick, and the list is the
            // caller's own, which may shrink.
            if (itemClickListener != null && index >= 0 && index < textList.size()) {
                itemClickListener.onItemClick(index);
            }
        });
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setSingleLine();
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }

    public void setTextList(ArrayList<String> titles) {
        // Keeps the caller's list, not a copy. Resetting index makes the next tick start from the
        // first entry.
        textList = titles;
        index = -1;
    }

    /**
     * @param textSize sp
     * @param textColor a colour resource
     */
    public void setText(float textSize, int padding, int textColor) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            t.setPadding(padding, padding, padding, padding);
            t.setTextColor(getResources().getColor(textColor));
        }
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long animDuration) {
        // The incoming text moves up from one own height below into place, and the outgoing one
        // moves up by one height, so the texts roll upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        in.setDuration(animDuration);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Shows the next text now, then one every still time.
     */
    public void startAutoScroll() {
        // Removing first prevents a second chain of self-posting ticks if scrolling is already
        // running.
        handler.removeCallbacks(scroll);
        scroll.run();
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scroll);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
