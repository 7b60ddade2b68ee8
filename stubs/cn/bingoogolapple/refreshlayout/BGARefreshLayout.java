/* Stand-in for BGARefreshLayout 1.1.x (not served): the members this app calls, written from its callers. */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {
    private final int mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
    private final int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private View mContentView;
    private BGARefreshViewHolder mHolder;
    private BGARefreshLayoutDelegate mDelegate;
    private boolean mPullDownRefreshEnable = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mPulling;
    private float mDownY;

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        ((LayoutParams) mContentView.getLayoutParams()).weight = 1;
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        mHolder = holder;
        addView(holder.mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(holder.mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mRefreshHeight));
        holder.mFooterView.setVisibility(GONE);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setPullDownRefreshEnable(boolean enable) {
        mPullDownRefreshEnable = enable;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void beginRefreshing() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        setHeader(mRefreshHeight, "正在刷新...");
        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        mRefreshing = false;
        setHeader(0, "下拉刷新");
    }

    public void beginLoadingMore() {
        if (mLoadingMore || mRefreshing || mHolder == null || !mHolder.mIsLoadingMoreEnabled) {
            return;
        }
        mLoadingMore = true;
        mHolder.mFooterView.setVisibility(VISIBLE);
        if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        }
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mHolder != null) {
            mHolder.mFooterView.setVisibility(GONE);
        }
    }

    private void setHeader(int height, String text) {
        if (mHolder != null) {
            // The header height is set at once here, while the library animates the header open
            // and closed.
            mHolder.mHeaderView.getLayoutParams().height = height;
            mHolder.mHeaderView.setText(text);
            mHolder.mHeaderView.requestLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mPullDownRefreshEnable && !mRefreshing && mHolder != null
                && ev.getY() - mDownY > mTouchSlop && !mContentView.canScrollVertically(-1)) {
            mPulling = true;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop && !mContentView.canScrollVertically(1)) {
            beginLoadingMore();
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        int pulled = (int) Math.max(0, (ev.getY() - mDownY) / 2);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            setHeader(pulled, pulled >= mRefreshHeight ? "释放刷新" : "下拉刷新");
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mPulling = false;
            if (ev.getAction() == MotionEvent.ACTION_UP && pulled >= mRefreshHeight) {
                beginRefreshing();
            } else {
                endRefreshing();
            }
        }
        return true;
    }
}
