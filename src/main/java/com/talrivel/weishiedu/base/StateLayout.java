/*
 * A FrameLayout that stacks a wrapped content view under a progress spinner and a full-size retry
 * text, and switches among three states by visibility. It can only be built through wrap(), which
 * puts the layout where the content was and moves the content inside it. showLoading, showContent
 * and showError all go through show(), which also decides whether the content stays visible.
 */
package com.talrivel.weishiedu.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载/错误状态: wraps the view that a screen's injectTarget names, shows a spinner while
 * loading and a retry text after a network failure; a tap on it runs the screen's retry.
 */
public class StateLayout extends FrameLayout {
    private final View content;
    private final ProgressBar loading;
    private final TextView error;

    private StateLayout(Context context, View content, Runnable retry) {
        super(context);
        this.content = content;
        loading = new ProgressBar(context);
        error = new TextView(context);
        error.setText("网络异常,点击重试");
        error.setGravity(Gravity.CENTER);
        // The tap first switches to loading and then runs retry, so the spinner shows while the
        // screen reloads.
        error.setOnClickListener(v -> {
            showLoading();
            retry.run();
        });
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(loading, center);
        addView(error, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A new layout starts in the content state, with both overlays gone.
        showContent();
    }

    /**
     * Puts a StateLayout where target stands (with its layout params) and target inside it.
     */
    public static StateLayout wrap(View target, Runnable retry) {
        StateLayout layout = new StateLayout(target.getContext(), target, retry);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // Keeping the old index and params keeps the siblings in their order and sizes the layout
        // the way the target was sized.
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(layout, index, params);
        } else if (params != null) {
            layout.setLayoutParams(params);
        }
        // Index 0 puts the content beneath the spinner and retry text, so they draw on top of it
        // even though they were added first.
        layout.addView(target, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    public void showLoading() {
        show(View.VISIBLE, View.GONE);
    }

    public void showContent() {
        show(View.GONE, View.GONE);
    }

    public void showError() {
        show(View.GONE, View.VISIBLE);
    }

    private void show(int loadingVisibility, int errorVisibility) {
        loading.setVisibility(loadingVisibility);
        error.setVisibility(errorVisibility);
        // The content is only made INVISIBLE, which keeps its space, and only in the error state;
        // while loading it stays visible under the spinner. Example: showError() gives spinner
        // GONE, text VISIBLE and content INVISIBLE.
        content.setVisibility(errorVisibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
