/*
 * Binds the views of `ExamFreeTestPaperNextActivity`. The constructor stores four required views
 * on the target and attaches debounced click listeners to the back and begin buttons, both
 * forwarding to `onViewClicked`. `unbind` nulls the fields, removes both listeners and drops
 * `target`. A second call throws.
 */
package com.talrivel.weishiedu.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

public class ExamFreeTestPaperNextActivity_ViewBinding<T extends ExamFreeTestPaperNextActivity> implements Unbinder {
    protected T target;

    private View view2131297215;

    private View view2131297216;

    @UiThread
    public ExamFreeTestPaperNextActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // All four lookups are required whichever mode the activity later picks. The layout must
        // therefore contain both the list and the card, even though one of them is hidden.
        target.freeExamRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_exam_RecyclerView, "field 'freeExamRecyclerView'", RecyclerView.class);
        target.examTotalNum = Utils.findRequiredViewAsType(source, R.id.exam_totalNum, "field 'examTotalNum'", TextView.class);
        target.examTotalNumSeek = Utils.findRequiredViewAsType(source, R.id.exam_totalNum_seek, "field 'examTotalNumSeek'", SeekBar.class);
        target.freeCardView = Utils.findRequiredViewAsType(source, R.id.free_card_view, "field 'freeCardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.freedom_back, "method 'onViewClicked'");
        view2131297215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The begin button gets no field, only the click forwarding. The activity tells the two
        // buttons apart by id.
        view = Utils.findRequiredView(source, R.id.freedom_begin_exam, "method 'onViewClicked'");
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.freeExamRecyclerView = null;
        target.examTotalNum = null;
        target.examTotalNumSeek = null;
        target.freeCardView = null;

        // Removing the listeners breaks the link from the views to the captured target before the
        // references are cleared.
        view2131297215.setOnClickListener(null);
        view2131297215 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;

        // Cleared last so that a repeated `unbind` hits the `IllegalStateException` guard.
        this.target = null;
    }
}
