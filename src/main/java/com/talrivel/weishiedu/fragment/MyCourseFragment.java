/*
 * Shows the signed-in user's purchased courses as a paged list with pull-to-refresh, or a
 * recommended-course list with a header of shortcut buttons when the stored user id is the
 * default. initData picks the mode from that id, sets the matching adapter on the one RecyclerView
 * and asks the presenter for data. The presenter answers through showDataSuccess, showDataError,
 * applyResult and recommendCourseEntity. The refresh delegate, the load-more delegate and the
 * success callback share currentPage and isLastPage to decide whether a page replaces or extends
 * the list. Item and header clicks fill the shared bundle and open course, live, list or login
 * screens.
 */
package com.talrivel.weishiedu.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.CourseDetailActivity;
import com.talrivel.weishiedu.activity.CourseListActivity;
import com.talrivel.weishiedu.activity.LoginActivity;
import com.talrivel.weishiedu.adapter.MyCourseAdapter;
import com.talrivel.weishiedu.adapter.RecommendCourselAdapter;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.contract.MyCourseContract;
import com.talrivel.weishiedu.entity.MyCourseEntity;
import com.talrivel.weishiedu.entity.RecommendEntity;
import com.talrivel.weishiedu.main.LiveDetailNewAct;
import com.talrivel.weishiedu.presenter.MyCoursePresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;
import com.talrivel.weishiedu.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCourseFragment extends BaseFragment<MyCoursePresenter, MyCourseEntity>
        implements MyCourseContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * A single static instance is shared by every getInstance caller, and this static field keeps
     * it alive between uses.
     */
    private static MyCourseFragment instance;
    @BindView(R.id.mycourse_recycler)
    RecyclerView mycourseRecycler;
    @BindView(R.id.mycourse_refresh)
    BGARefreshLayout mycourseRefresh;
    /**
     * 数据源
     */
    private List<MyCourseEntity.EntityBean.ListBean> mCourseDatas;
    private List<RecommendEntity.EntityBean.CourseMapListBean> mRecommendDatas;
    private MyCourseAdapter myCourseAdapter;
    private RecommendCourselAdapter recommendAdapter;
    private TextView mycourseChooseBuy, moreCourse;
    private View headView;
    private Bundle bundle;
    private Bundle firstBundle;
    /**
     * P  层
     */
    private MyCoursePresenter myCoursePresenter;
    /**
     * 当前数据页
     */
    private int currentPage = 1;
    /**
     * Once set, this makes load-more refuse further pages; refresh, onResume and the signed-out
     * path in initData clear it again.
     */
    private boolean isLastPage;

    public static MyCourseFragment getInstance() {
        // Creation happens under the class lock, so two threads cannot both see null and build two
        // fragments.
        synchronized (MyCourseFragment.class) {
            if (instance == null) {
                instance = new MyCourseFragment();
            }
        }
        return instance;
    }

    @Override
    protected void doRetry() {
        // Re-requests the page that currentPage already points to, so a failed load of page 3
        // retries page 3 rather than starting over.
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
    }

    @Override
    public MyCoursePresenter getPresenter() {
        myCoursePresenter = new MyCoursePresenter(getActivity());
        return myCoursePresenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mycourse;
    }


    @Override
    protected int injectTarget() {
        return R.id.mycourse_refresh;
    }

    @Override
    public void setAdapter() {

    }

    /**
     * True from initView until the first onPause, so the first onResume does not load again on top
     * of initData.
     */
    private boolean isFirst;

    @Override
    protected void initView() {
        isFirst = true;
        bundle = new Bundle();
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        mycourseRefresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        mycourseRefresh.setDelegate(this);
        mycourseRecycler.setHasFixedSize(true);
        mycourseRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The header is built before the adapters because recommendAdapter adds it below.
        initHead();
        // The lists are created only when null, so a view rebuilt on the same fragment object
        // keeps the data it already had.
        if (mCourseDatas == null) {
            mCourseDatas = new ArrayList<>();
        }
        myCourseAdapter = new MyCourseAdapter(R.layout.item_recommend_course, mCourseDatas, getContext());
        myCourseAdapter.openLoadAnimation(Constant.GLOBALANIMA);
        myCourseAdapter.isFirstOnly(false);
        // The first three rows appear without the load animation.
        myCourseAdapter.setNotDoAnimationCount(3);
        myCourseAdapter.setOnItemClickListener(this);
        if (mRecommendDatas == null) {
            mRecommendDatas = new ArrayList<>();
        }
        recommendAdapter = new RecommendCourselAdapter(R.layout.item_recommend_course, mRecommendDatas);
        // A recommended item opens the video detail screen with its type, image and name only when
        // its getCourseTypeKey is exactly "VIDEO". Any other key opens the live screen with just
        // the id. bundle is reused across clicks, so keys put by earlier clicks stay in it unless
        // they are overwritten.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecommendEntity.EntityBean.CourseMapListBean> data = adapter.getData();
                bundle.putInt(Constant.COURSEID, data.get(position).getId());
                if (data.get(position).getCourseTypeKey().equals("VIDEO")) {
                    bundle.putString(Constant.COURSE_TYPE_KEY, data.get(position).getCourseTypeKey());
                    bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getImageMap().getMobileUrlMap().getLarge());
                    bundle.putString(Constant.COURSE_NAME, data.get(position).getCourseName());
                    startActivity(CourseDetailActivity.class, bundle);
                } else {
                    startActivity(LiveDetailNewAct.class, bundle);
                }

            }
        });
        // Only the recommend adapter carries the header, so the buy and more buttons are shown
        // only in recommend mode.
        recommendAdapter.addHeaderView(headView);
        recommendAdapter.openLoadAnimation(Constant.GLOBALANIMA);
        recommendAdapter.isFirstOnly(false);
        recommendAdapter.setNotDoAnimationCount(3);
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            // Repeats initData with the Bundle saved there, from page 1 with paging open again, so
            // a login or logout made elsewhere takes effect on return.
            currentPage = 1;
            isLastPage = false;
            initData(firstBundle);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // The Bundle is kept so that onResume can call initData again with the same arguments.
        firstBundle = bundle;
        myCoursePresenter.attachView(this, getActivity());
        // The user id is read fresh on each call, so a login or logout elsewhere switches the
        // adapter on the next initData.
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        if (localUserId == Constant.USERDEFAULTID) {//未登录
            mycourseRecycler.setAdapter(recommendAdapter);
            // Pull-down is turned off here because onBGARefreshLayoutBeginRefreshing always loads
            // my courses; load-more is refused by its own id check.
            mycourseRefresh.setPullDownRefreshEnable(false);
            isLastPage = false;
            myCoursePresenter.getRecommendCourseList();
        } else {
            mycourseRecycler.setAdapter(myCourseAdapter);
            myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
        }
    }

    private void initHead() {
        headView = getHeaderView(this);
    }

    private View getHeaderView(View.OnClickListener listener) {
        // Inflating against the recycler's parent with attachToRoot false gives the header the
        // right layout params without adding it there; the adapter adds it instead.
        View view = getActivity().getLayoutInflater().inflate(R.layout.head_my_course, (ViewGroup) mycourseRecycler.getParent(), false);
        mycourseChooseBuy = view.findViewById(R.id.mycourse_choose_buy);
        moreCourse = view.findViewById(R.id.course_recommend_more);
        moreCourse.setOnClickListener(listener);
        mycourseChooseBuy.setOnClickListener(listener);
        return view;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Going back to page 1 makes showDataSuccess replace the list rather than append to it.
        currentPage = 1;
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
        isLastPage = false;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to show loading. Returning true keeps the indicator
        // shown until showDataSuccess or applyResult ends it. Example: with currentPage 2 and more
        // pages, the page becomes 3 and "3" is requested.
        if (localUserId == Constant.USERDEFAULTID) {
            return false;
        }
        if (isLastPage) {
            return false;
        }
        currentPage++;
        myCoursePresenter.getMyCourseList(String.valueOf(currentPage));
        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A missing course shows a toast and opens nothing. The branch tests the list item's own
        // type key, while the non-live path copies the nested course's key, image and name, plus
        // the order number, into the bundle.
        List<MyCourseEntity.EntityBean.ListBean> data = adapter.getData();
        String courseTypeKey = data.get(position).getCourseTypeKey();
        if (data.get(position).getCourse() == null) {
            showShortToast("该课程为无效课程!");
        }else {
            bundle.putInt(Constant.COURSEID, data.get(position).getCourse().getId());
            if ("LIVE".equals(courseTypeKey)) {//直播
                startActivity(LiveDetailNewAct.class, bundle);
            } else {
                bundle.putString(Constant.COURSE_TYPE_KEY, data.get(position).getCourse().getCourseTypeKey());
                bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getCourse().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, data.get(position).getCourse().getCourseName());
                bundle.putString(Constant.ORDER_NUM_KEY, data.get(position).getOrderNo());
                startActivity(CourseDetailActivity.class, bundle);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_recommend_more:
                bundle.putInt(Constant.COURSEID, 0);
                startActivity(CourseListActivity.class, bundle);
                break;
            case R.id.mycourse_choose_buy:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    //选课购买,传 0 到课程列表
                    bundle.putInt(Constant.COURSEID, 0);
                    startActivity(CourseListActivity.class, bundle);
                }
                break;
            default:

                break;
        }
    }

    /**
     * msg must not be null, since equals is called on it. A message equal to the logout string
     * opens the logout dialog, which needs the host activity to be a BaseActivity; any other
     * message becomes a toast.
     */
    @Override
    public void showDataError(String msg) {
        // REQ_RECOMMEND switches to recommendations. isLastPage set to true also stops paging.
        if (msg.equals(Constant.REQ_RECOMMEND)) {
            mycourseRecycler.setAdapter(recommendAdapter);
            myCoursePresenter.getRecommendCourseList();
            mycourseRefresh.setPullDownRefreshEnable(false);
            isLastPage = true;
        } else if (getResources().getString(R.string.logout).equals(msg)) {
            ((BaseActivity) getActivity()).showLogoutDialog();
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void showDataSuccess(MyCourseEntity myCourseEntity) {
        // Any successful load re-enables pull-down, undoing the signed-out setting.
        mycourseRefresh.setPullDownRefreshEnable(true);
        // If the header has ended up on myCourseAdapter it is taken off, so purchased-course mode
        // shows no header.
        if (myCourseAdapter.getHeaderLayoutCount() == 1) {
            myCourseAdapter.removeHeaderView(headView);
        }
        // Page 1 replaces the list and a later page such as 3 appends. Both end calls run because
        // either a refresh or a load-more may have started the request.
        if (currentPage == 1) {
            myCourseAdapter.setNewData(myCourseEntity.getEntity().getList());
        } else {
            myCourseAdapter.addData(myCourseEntity.getEntity().getList());
        }
        mycourseRefresh.endRefreshing();
        mycourseRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Marks the end of paging: load-more returns false until a refresh or onResume clears the
        // flag. Both indicators are closed because either one may be running.
        isLastPage = true;
        mycourseRefresh.endRefreshing();
        mycourseRefresh.endLoadingMore();
    }

    @Override
    public void recommendCourseEntity(RecommendEntity recommendEntity) {
        // A null entity leaves the current recommended list as it is.
        if (recommendEntity.getEntity() != null) {
            recommendAdapter.setNewData(recommendEntity.getEntity().getCourseMapList());
        }

    }
}
