/* Stand-in for BGARefreshLayout 1.1.x (not served): the members this app calls, written from its callers. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGAMeiTuanRefreshViewHolder extends BGARefreshViewHolder {
    public BGAMeiTuanRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
