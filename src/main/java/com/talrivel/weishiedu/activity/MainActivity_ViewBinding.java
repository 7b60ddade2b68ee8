/*
 * Binds MainActivity's sixteen view fields from a root view and sends taps on the five tab rows to
 * onViewClicked. The constructor looks up each required view, assigns it to the target's field,
 * and puts a debouncing click listener on each row. It also keeps each row in its own field, so
 * that unbind can later remove the listeners and clear every reference. unbind is meant to run
 * once; a second call finds target null and throws.
 */
package com.talrivel.weishiedu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
	protected T target;

	/**
	 * The five tab rows that have click listeners, kept only so unbind can detach those listeners.
	 */
	private View oneClickView;
	private View twoClickView;
	private View threeClickView;
	private View fourClickView;
	private View fiveClickView;

	@UiThread
	public MainActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.mainFragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mainFragment'", FrameLayout.class);
		target.mainOneImg = Utils.findRequiredViewAsType(source, R.id.main_one_img, "field 'mainOneImg'", ImageView.class);
		target.mainOneTv = Utils.findRequiredViewAsType(source, R.id.main_one_tv, "field 'mainOneTv'", TextView.class);
		// The row is looked up once and used twice: cast into the typed field, and given the click
		// listener for onViewClicked.
		View view = Utils.findRequiredView(source, R.id.main_one_lin, "field 'mainOneLin' and method 'onViewClicked'");
		target.mainOneLin = Utils.castView(view, R.id.main_one_lin, "field 'mainOneLin'", LinearLayout.class);
		oneClickView = view;
		// The debouncing listener lets quick repeated taps trigger a single tab switch instead of
		// several, and its doClick passes the tapped view on so onViewClicked can switch on its
		// id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mainTwoImg = Utils.findRequiredViewAsType(source, R.id.main_two_img, "field 'mainTwoImg'", ImageView.class);
		target.mainTwoTv = Utils.findRequiredViewAsType(source, R.id.main_two_tv, "field 'mainTwoTv'", TextView.class);
		View view2 = Utils.findRequiredView(source, R.id.main_two_lin, "field 'mainTwoLin' and method 'onViewClicked'");
		target.mainTwoLin = Utils.castView(view2, R.id.main_two_lin, "field 'mainTwoLin'", LinearLayout.class);
		twoClickView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mainThreeImg = Utils.findRequiredViewAsType(source, R.id.main_three_img, "field 'mainThreeImg'", ImageView.class);
		target.mainThreeTv = Utils.findRequiredViewAsType(source, R.id.main_three_tv, "field 'mainThreeTv'", TextView.class);
		View view3 = Utils.findRequiredView(source, R.id.main_three_lin, "field 'mainThreeLin' and method 'onViewClicked'");
		target.mainThreeLin = Utils.castView(view3, R.id.main_three_lin, "field 'mainThreeLin'", LinearLayout.class);
		threeClickView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mainFourImg = Utils.findRequiredViewAsType(source, R.id.main_four_img, "field 'mainFourImg'", ImageView.class);
		target.mainFourTv = Utils.findRequiredViewAsType(source, R.id.main_four_tv, "field 'mainFourTv'", TextView.class);
		View view4 = Utils.findRequiredView(source, R.id.main_four_lin, "field 'mainFourLin' and method 'onViewClicked'");
		target.mainFourLin = Utils.castView(view4, R.id.main_four_lin, "field 'mainFourLin'", LinearLayout.class);
		fourClickView = view4;
		view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mainFiveImg = Utils.findRequiredViewAsType(source, R.id.main_five_img, "field 'mainFiveImg'", ImageView.class);
		target.mainFiveTv = Utils.findRequiredViewAsType(source, R.id.main_five_tv, "field 'mainFiveTv'", TextView.class);
		View view5 = Utils.findRequiredView(source, R.id.main_five_lin, "field 'mainFiveLin' and method 'onViewClicked'");
		target.mainFiveLin = Utils.castView(view5, R.id.main_five_lin, "field 'mainFiveLin'", LinearLayout.class);
		fiveClickView = view5;
		view5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mainFragment = null;
		target.mainOneImg = null;
		target.mainOneTv = null;
		target.mainOneLin = null;
		target.mainTwoImg = null;
		target.mainTwoTv = null;
		target.mainTwoLin = null;
		target.mainThreeImg = null;
		target.mainThreeTv = null;
		target.mainThreeLin = null;
		target.mainFourImg = null;
		target.mainFourTv = null;
		target.mainFourLin = null;
		target.mainFiveImg = null;
		target.mainFiveTv = null;
		target.mainFiveLin = null;

		// Removing each listener breaks the link from the row view back to the activity, since
		// each anonymous listener holds the target.
		oneClickView.setOnClickListener(null);
		oneClickView = null;
		twoClickView.setOnClickListener(null);
		twoClickView = null;
		threeClickView.setOnClickListener(null);
		threeClickView = null;
		fourClickView.setOnClickListener(null);
		fourClickView = null;
		fiveClickView.setOnClickListener(null);
		fiveClickView = null;

		// Clearing target last makes any later unbind call fail the check above.
		this.target = null;
	}
}
