/* Stand-in for BGARefreshLayout 1.1.x (not served): the members this app calls, written from its callers. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class BGARefreshViewHolder {
    final boolean mIsLoadingMoreEnabled;
    final TextView mHeaderView;
    final TextView mFooterView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
        // These are plain text labels here; the library's holder is abstract, and subclasses
        // supply their own header view.
        mHeaderView = label(context, "下拉刷新");
        mFooterView = label(context, "加载中...");
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
