/*
 * Binds DownloadFragment's three views by id and routes clicks on the downloading bar to the
 * fragment's no-argument onViewClicked. The bar view is stored on the fragment and also kept
 * privately so unbind can remove its listener. unbind throws if called a second time.
 */
package com.talrivel.weishiedu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.weishiedu.R;

public class DownloadFragment_ViewBinding<T extends DownloadFragment> implements Unbinder {
  protected T target;

  private View myDownloadingView;

  @UiThread
  public DownloadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.my_downloading, "field 'myDownloading' and method 'onViewClicked'");
    target.myDownloading = Utils.castView(view, R.id.my_downloading, "field 'myDownloading'", LinearLayout.class);
    myDownloadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Both views are required, because initList writes to them on every refresh.
    target.downloadingNum = Utils.findRequiredViewAsType(source, R.id.downloading_num, "field 'downloadingNum'", TextView.class);
    target.downloadedRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloaded_recyclerView, "field 'downloadedRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myDownloading = null;
    target.downloadingNum = null;
    target.downloadedRecyclerView = null;

    myDownloadingView.setOnClickListener(null);
    myDownloadingView = null;

    this.target = null;
  }
}
