/*
 * Builds a home study screen from four presenter requests: a sectioned course list, a grid of
 * subjects with a rolling article headline strip, an image banner, and a last-played-course bar.
 * The presenter is created in getPresenter and attached in initView, which sizes the banner and
 * notice strip, configures the widgets and fires the requests. Each show...Success callback fills
 * its widget and stops the pull-to-refresh indicators. The last-history bar depends on shared
 * state: isPlayData and isHistoryWithoutCourse, set by showHistorySuccess; the LASTHISTORY
 * preference, set by the close icon; and the scroll direction reported by the observable scroll
 * view.
 */
package com.talrivel.weishiedu.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.activity.AdvisoryActivity;
import com.talrivel.weishiedu.activity.CourseDetailActivity;
import com.talrivel.weishiedu.activity.CourseListActivity;
import com.talrivel.weishiedu.activity.DateCheckInActivity;
import com.talrivel.weishiedu.activity.InformationDetailsActivity;
import com.talrivel.weishiedu.activity.InformationListActivity;
import com.talrivel.weishiedu.activity.LoginActivity;
import com.talrivel.weishiedu.activity.MainActivity;
import com.talrivel.weishiedu.activity.MyMsgActivity;
import com.talrivel.weishiedu.activity.SearchCourseActivity;
import com.talrivel.weishiedu.adapter.HomeSectionCourseAdapter;
import com.talrivel.weishiedu.adapter.MainNewProjectAdapter;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.contract.StudyNewContract;
import com.talrivel.weishiedu.entity.ChooseBannerEntity;
import com.talrivel.weishiedu.entity.HomeSectionBean;
import com.talrivel.weishiedu.entity.LastPlayHistoryEntity;
import com.talrivel.weishiedu.entity.StudyNewEntity;
import com.talrivel.weishiedu.entity.StudyNewFreeLiveEntity;
import com.talrivel.weishiedu.entity.StudyNewMajorEntity;
import com.talrivel.weishiedu.presenter.StudyNewPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.GlideImageLoader;
import com.talrivel.weishiedu.util.GlideUtil;
import com.talrivel.weishiedu.util.PreferencesUtils;
import com.talrivel.weishiedu.util.RefreshUtil;
import com.talrivel.weishiedu.widget.ObservableScrollView;
import com.talrivel.weishiedu.widget.VerticalTextview;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of the study contract and as the refresh delegate, so the presenter and the
 * refresh layout both call back into this fragment.
 */
public class StudyNewFragment extends BaseFragment<StudyNewPresenter, StudyNewEntity> implements StudyNewContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Four-column grid of subjects; its adapter is rebuilt on every major-list response.
     */
    @BindView(R.id.rec_type)
    RecyclerView recType;
    /**
     * Vertical list of course sections, fed by showLiveCourseListSuccess through mAdapter.
     */
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.courseList_refresh)
    BGARefreshLayout courseListRefresh;
    @BindView(R.id.public_title_right)
    ImageView public_title_right;
    @BindView(R.id.cancel_icon)
    ImageView cancel_icon;
    /**
     * Last-played-course bar. Its visibility is set from the scroll listener, showHistorySuccess,
     * showHistoryError, onResume and the close icon.
     */
    @BindView(R.id.last_history_lin)
    LinearLayout lastHistoryLin;
    @BindView(R.id.last_history_img)
    ImageView lastHistoryImg;
    @BindView(R.id.last_history_title)
    TextView lastHistoryTitle;
    @BindView(R.id.last_history_name)
    TextView lastHistoryName;
    @BindView(R.id.last_history_toStudy)
    TextView lastHistoryToStudy;
    @BindView(R.id.all_lin)
    RelativeLayout all_lin;
    /**
     * Reports scroll offsets to the listener that shows or hides the last-history bar.
     */
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;

    @BindView(R.id.icon_broadcast)
    ImageView iconBroadcast;
    /**
     * Rolls through the article titles held in titleList.
     */
    @BindView(R.id.broadcast_tv)
    VerticalTextview broadcast_tv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.broad_more)
    TextView broad_more;
    @BindView(R.id.title_fra)
    FrameLayout titleFra;
    /**
     * Assigned in getPresenter and used by every request, so initView, doRetry and the refresh
     * callback all go through this one instance.
     */
    private StudyNewPresenter studyNewPresenter;
    private MainNewProjectAdapter projectAdapter;
    /**
     * Reassigned on each major-list response; the grid's click listener reads this field when
     * clicked, not when built.
     */
    private List<StudyNewMajorEntity.EntityBean.SubjectListBean> subjectList;
    /**
     * Indexed by the headline click listener with the same position as titleList.
     */
    private List<StudyNewMajorEntity.EntityBean.ArticleListBean> articleList;

    @BindView(R.id.fl_banner)
    FrameLayout fl_banner;
    @BindView(R.id.public_title_checkIn)
    LinearLayout public_title_checkIn;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_information)
    LinearLayout rl_information;
    LinearLayout hotLiveLayout;


    /**
     * Creates a new presenter on every call and overwrites the field with it.
     */
    @Override
    public StudyNewPresenter getPresenter() {
        studyNewPresenter = new StudyNewPresenter(getActivity());
        return studyNewPresenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_study_new;
    }

    @Override
    protected int injectTarget() {
        return R.id.all_lin;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setAdapter() {

    }

    /**
     * Reacts only when msg equals the logout string, and then shows the host activity's logout
     * dialog. The cast assumes the host is a MainActivity. Other messages are ignored.
     */
    @Override
    public void showDataError(String msg) {
        if (getResources().getString(R.string.logout).equals(msg)) {
            ((MainActivity) getActivity()).showLogoutDialog();
        }
    }

    @Override
    public void showDataSuccess(StudyNewEntity t) {

    }

    /**
     * Stops both the refresh and the load-more indicators, whatever state they are in.
     */
    @Override
    public void applyResult() {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
    }

    @Override
    protected void showFragment() {

    }

    /**
     * Reissues all four initial requests, including getFreeLive, which pull-to-refresh leaves out.
     */
    @Override
    protected void doRetry() {
        studyNewPresenter.getLiveCourseListData();
        studyNewPresenter.getMajorList();
        studyNewPresenter.getFreeLive();
        studyNewPresenter.getBanner();
    }

    /**
     * 历史播放记录数据实体类
     */
    private LastPlayHistoryEntity.EntityBean playHistoryData;

    /**
     * True once the last history response carried an entity; the scroll listener acts on the bar
     * only while this is set.
     */
    private boolean isPlayData = false;
    /**
     * Resume position in milliseconds, recomputed on each tap of the study button.
     */
    private long playHistoryTime;
    /**
     * True when the history entity has no bought course; the scroll listener then never shows the
     * bar.
     */
    private boolean isHistoryWithoutCourse;

    private HomeSectionCourseAdapter mAdapter;


    @Override
    protected void initView() {
        // Attaches the view before any request below, so the presenter has a view to report
        // results to.
        studyNewPresenter.attachView(this, getActivity());

        /**设置banner高度*/
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) fl_banner.getLayoutParams();
        // The banner takes the full screen width, and its height follows from that width, e.g. 720
        // px wide gives 720 / 1.875 = 384 px tall.
        bannerParams.width = getResources().getDisplayMetrics().widthPixels;
        bannerParams.height = (int) (bannerParams.width / 1.875f);
        fl_banner.setLayoutParams(bannerParams);

        /**设置公告的位置*/
        FrameLayout.LayoutParams noticeParams = (FrameLayout.LayoutParams) rl_information.getLayoutParams();
        // The notice strip's top edge sits 24 px above the banner's bottom edge, so the strip
        // overlaps the banner. For example, a 1080 px width gives 576 - 24 = 552 px. This
        // recomputes the same value as bannerParams.height, so both lines must change together.
        noticeParams.topMargin = (int) (bannerParams.width / 1.875f) - 24;
        rl_information.setLayoutParams(noticeParams);
        Log.i("qqqqqqq", "initView: " + bannerParams.height);
        Log.i("qqqqqqq", "initView: " + noticeParams.topMargin);

        /**设置头部距离状态栏的距离*/
        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) llTop.getLayoutParams();
        // Pushes the top bar down by the status bar height so it sits below the status bar.
        topParams.topMargin = (int) getStatusBarHeight();
        llTop.setLayoutParams(topParams);

        // 为BGARefreshLayout设置下拉刷新
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        courseListRefresh.setRefreshViewHolder(refreshViewHolder);
        // With this fragment as delegate, a pull calls onBGARefreshLayoutBeginRefreshing and a
        // load-more calls onBGARefreshLayoutBeginLoadingMore.
        courseListRefresh.setDelegate(this);

        //设置指示器的方向
        banner.setIndicatorGravity(7);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);

        // Each of these requests ends in its own success callback, and each banner, course or
        // major callback stops the refresh indicators.
        studyNewPresenter.getLiveCourseListData();
        studyNewPresenter.getMajorList();
        studyNewPresenter.getFreeLive();
        studyNewPresenter.getBanner();

        // Clears the dismissal flag every time the view is built, so closing the bar lasts only
        // until the next initView.
        PreferencesUtils.putBoolean(getActivity(), Constant.LASTHISTORY, false);
        animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_close);
        // Played whenever the last-history bar turns visible.
        animationIn = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_show);


        // The last-history bar is shown only for a logged-in user whose history has a course
        // (isHistoryWithoutCourse false) and who has not dismissed it. While scrolling up
        // (oldt > t) and away from the top it is shown; at the top (t == 0) or while scrolling
        // down it is hidden.
        observableScrollView.setScrollViewListener((scrollView, l, t, oldl, oldt) -> {
            // A user whose id equals the default id gets no bar handling at all.
            if (localUserId == Constant.USERDEFAULTID) {
                return;
            }
            // A history entry without a course never shows the bar.
            if (isHistoryWithoutCourse) {
                return;
            }

            if (localUserId != Constant.USERDEFAULTID) {
                if (isPlayData) {
                    if (PreferencesUtils.getBoolean(getActivity(), Constant.LASTHISTORY, false)) {
                        lastHistoryLin.setVisibility(View.GONE);
                    } else {
                        if (t == 0) {
                            lastHistoryLin.setVisibility(View.GONE);
                        } else {
                            if (oldt > t) {
                                // Animates only when the bar goes from hidden to visible, so
                                // repeated upward scroll events don't restart the animation.
                                if (lastHistoryLin.getVisibility() != View.VISIBLE) {
                                    lastHistoryLin.startAnimation(animationIn);
                                }
                                lastHistoryLin.setVisibility(View.VISIBLE);
                            } else {
                                lastHistoryLin.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                lastHistoryLin.setVisibility(View.GONE);
            }
        });

        // adapter
        mAdapter = new HomeSectionCourseAdapter();
        // Nested scrolling is turned off, so this list doesn't handle nested scroll events itself.
        viewMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewMain.setNestedScrollingEnabled(false);
        viewMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeSectionBean item = mAdapter.getItem(position);
                // Section headers carry no course, so taps on them and on positions without an
                // item do nothing.
                if (item == null || item.isHeader) {
                    return;
                }
                // The course bean lives in the item's t field for non-header rows.
                StudyNewEntity.EntityBean.HotCourseListBean hotCourseListBean = item.t;
                Bundle bundle = new Bundle();
                // Passes the course id, type key, large mobile image URL and name that
                // CourseDetailActivity reads.
                bundle.putInt(Constant.COURSEID, hotCourseListBean.getDataTypeMap().getId());
                bundle.putString(Constant.COURSE_TYPE_KEY, hotCourseListBean.getDataTypeMap().getCourseTypeKey());
                bundle.putString(Constant.COURSE_IMG_KEY, hotCourseListBean.getDataTypeMap().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, hotCourseListBean.getDataTypeMap().getCourseName());
                startActivity(CourseDetailActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click, whichever row it comes from, opens the course list with
                // COURSEID 0.
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.COURSEID, 0);
                startActivity(CourseListActivity.class, bundle);
            }
        });
    }


    /**
     * 文本列表
     */
    private ArrayList<String> titleList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();

        //开始滚动
        if (titleList.size() != 0) {
            broadcast_tv.startAutoScroll();
        }

        // Refetches the history on each resume when the user id differs from the default, so the
        // bar reflects the latest playback. Otherwise the bar is hidden.
        if (localUserId != Constant.USERDEFAULTID) {
            studyNewPresenter.getPlayHistory();
        } else {
            lastHistoryLin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rolling text while paused; onResume starts it again.
        broadcast_tv.stopAutoScroll();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * Loaded in initView; animationIn is played when the last-history bar appears.
     */
    private Animation animationIn, animationOut;

    @OnClick({R.id.broad_more, R.id.btn_search, R.id.public_title_right, R.id.last_history_toStudy, R.id.public_title_checkIn, R.id.cancel_icon})
    public void onViewClicked(View view) {
        // Only the last-history case fills this bundle; the other cases ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.broad_more:
                startActivity(InformationListActivity.class);
                break;
            case R.id.btn_search:
                startActivity(SearchCourseActivity.class);
                break;
            case R.id.public_title_right:
                if (localUserId != Constant.USERDEFAULTID) {
                    startActivity(MyMsgActivity.class);
                } else {
                    // Users whose id equals the default are sent to login with the fragment's
                    // bundleHere.
                    startActivity(LoginActivity.class, bundleHere);
                }
                break;
            case R.id.last_history_toStudy:
                // Reads playHistoryData, which only showHistorySuccess assigns.
                bundle.putInt(Constant.COURSEID, playHistoryData.getBuyCourse().getId());
                bundle.putString(Constant.COURSE_TYPE_KEY, playHistoryData.getBuyCourse().getCourseTypeKey());
                bundle.putString(Constant.COURSE_IMG_KEY, playHistoryData.getBuyCourse().getImageMap().getMobileUrlMap().getLarge());
                bundle.putString(Constant.COURSE_NAME, playHistoryData.getBuyCourse().getCourseName());
                bundle.putInt("catalogId", playHistoryData.getCourseCatalog().getId());
                if (playHistoryData.getDurationMap() != null) {
                    // Converts the H, M and S strings to milliseconds. For example "1", "2", "3"
                    // gives 3600000 + 120000 + 3000 = 3723000. Long.parseLong throws
                    // NumberFormatException if any part is not a decimal number.
                    playHistoryTime = (Long.parseLong(playHistoryData.getDurationMap().getH()) * 60 * 60 * 1000) + Long.parseLong(playHistoryData.getDurationMap().getM()) * 60 * 1000 + Long.parseLong(playHistoryData.getDurationMap().getS()) * 1000;
                } else {
                    // A missing duration map means the course starts from the beginning.
                    playHistoryTime = 0;
                }
                bundle.putLong(Constant.COURSE_PLAY_HISTORY_TIME, playHistoryTime);
                startActivity(CourseDetailActivity.class, bundle);
                break;
            case R.id.public_title_checkIn:
                if (localUserId == Constant.USERDEFAULTID) {
                    startActivity(LoginActivity.class, bundleHere);
                } else {
                    startActivity(DateCheckInActivity.class);
                }
                break;
            case R.id.cancel_icon:
                lastHistoryLin.setVisibility(View.GONE);
                // Stores the dismissal so the scroll listener and showHistorySuccess keep the bar
                // hidden until initView clears it.
                PreferencesUtils.putBoolean(getActivity(), Constant.LASTHISTORY, true);
                break;
        }
    }

    @Override
    public void showFreeLiveSuccess(StudyNewFreeLiveEntity t) {
    }

    @Override
    public void showLiveCourseListSuccess(StudyNewEntity t) {
        // Stops the refresh indicators before rebuilding, so they stop even when every group is
        // empty.
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        // Builds a flat list in which each group adds one header row and then its courses, in a
        // fixed order. A null or empty group adds nothing. For example, 2 choice, 0 hot, 1 ilc and
        // 0 irp courses give header, 2 rows, header, 1 row = 5 rows.
        List<HomeSectionBean> data = new ArrayList<>();
        List<StudyNewEntity.EntityBean.HotCourseListBean> choiceCourseList = t.getEntity().getChoiceCourseList();
        List<StudyNewEntity.EntityBean.HotCourseListBean> hotCourseList = t.getEntity().getHotCourseList();
        List<StudyNewEntity.EntityBean.HotCourseListBean> ilcCourseList = t.getEntity().getIlcCourseList();
        List<StudyNewEntity.EntityBean.HotCourseListBean> irpCourseList = t.getEntity().getIrpCourseList();
        if (choiceCourseList != null && !choiceCourseList.isEmpty()) {
            data.add(new HomeSectionBean(true, "核心考点班"));
            for (StudyNewEntity.EntityBean.HotCourseListBean course : choiceCourseList) {
                data.add(new HomeSectionBean(course));
            }
        }
        if (hotCourseList != null && !hotCourseList.isEmpty()) {
            data.add(new HomeSectionBean(true, "历年真题精讲班"));
            for (StudyNewEntity.EntityBean.HotCourseListBean course : hotCourseList) {
                data.add(new HomeSectionBean(course));
            }
        }
        if (ilcCourseList != null && !ilcCourseList.isEmpty()) {
            data.add(new HomeSectionBean(true, "冲刺串讲班"));
            for (StudyNewEntity.EntityBean.HotCourseListBean course : ilcCourseList) {
                data.add(new HomeSectionBean(course));
            }
        }
        if (irpCourseList != null && !irpCourseList.isEmpty()) {
            data.add(new HomeSectionBean(true, "推荐套餐"));
            for (StudyNewEntity.EntityBean.HotCourseListBean course : irpCourseList) {
                data.add(new HomeSectionBean(course));
            }
        }
        // Replaces the adapter's whole data set, so a refresh never appends duplicate rows.
        mAdapter.setNewData(data);
    }

    @Override
    public void showMajorListSuccess(StudyNewMajorEntity t) {
        // Empties the previous lists before the fields point at the new response's lists.
        if (subjectList != null)
            subjectList.clear();
        if (articleList != null)
            articleList.clear();
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        // An extra entry with only its subject name set, appended after the real subjects so it
        // always fills the last grid cell. For example, 7 subjects plus this entry fill 8 cells,
        // two rows of 4.
        StudyNewMajorEntity.EntityBean.SubjectListBean subjectListBean = new StudyNewMajorEntity.EntityBean.SubjectListBean();
        subjectListBean.setSubjectName("更多");
        subjectList = t.getEntity().getSubjectList();
        subjectList.add(subjectListBean);
        articleList = t.getEntity().getArticleList();
        // Four columns, with vertical scrolling disabled on the grid itself.
        recType.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recType.setNestedScrollingEnabled(false);
        // A new adapter and click listener are created on every response, replacing the previous
        // ones.
        projectAdapter = new MainNewProjectAdapter(getActivity(), R.layout.item_main_new_type, subjectList);
        recType.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Reads id and name from subjectList at click time, including for the appended entry.
            bundle.putInt(Constant.COURSEID, subjectList.get(position).getId());
            bundle.putString(Constant.COURSE_NAME, subjectList.get(position).getSubjectName());
            startActivity(CourseListActivity.class, bundle);
        });

        //获取文字列表
        titleList.clear();
        // Titles are added in article order, so a headline's position matches its index in
        // articleList.
        for (int i = 0; i < articleList.size(); i++) {
            titleList.add(articleList.get(i).getDataTypeMap().getTitle());
        }
        //设置文字列表
        broadcast_tv.setTextList(titleList);
        // Sets the headline text's appearance, using the col_333333 color resource.
        broadcast_tv.setText(12.0f, 0, R.color.col_333333);
        //设置停留时长
        broadcast_tv.setTextStillTime(3000);
        //设置动画时长
        broadcast_tv.setAnimTime(300);
        //开始滚动
        broadcast_tv.startAutoScroll();
        //设置文字列表的点击事件
        broadcast_tv.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent broadcast = new Intent();
                // Uses the clicked position to open the matching article by its id.
                broadcast.putExtra("articleId", articleList.get(position).getDataTypeMap().getId());
                broadcast.setClass(getActivity(), InformationDetailsActivity.class);
                startActivity(broadcast);
            }
        });
    }

    @Override
    public void showBannerSuccess(ChooseBannerEntity t) {
        courseListRefresh.endRefreshing();
        courseListRefresh.endLoadingMore();
        // A response without an entity leaves the banner unchanged.
        if (t.getEntity() != null) {
            List<String> imageUrls = new ArrayList<>();
            List<ChooseBannerEntity.EntityBean> bannerList = t.getEntity();
            for (int i = 0; i < bannerList.size(); i++) {
                // URLs are added in list order, so a click position indexes the same bannerList
                // entry.
                imageUrls.add(bannerList.get(i).getImageMap().getUrl());
            }
            banner.setImages(imageUrls);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int pos) {
                    ChooseBannerEntity.EntityBean entityBean = bannerList.get(pos);
                    int redirectType = entityBean.getRedirectType();
                    // Type 0 makes a slide that does nothing when clicked.
                    if (redirectType == 0)
                        return;
                    switch (redirectType) {
                        // Types 1 and 3 open the entry's page URL in AdvisoryActivity.
                        case 1:
                        case 3:
                            String pageUrl = entityBean.getPageUrl();
                            Bundle advisoryBundle = new Bundle();
                            advisoryBundle.putString("WEB_URL", pageUrl);
                            advisoryBundle.putString("title", "详情");
                            startActivity(AdvisoryActivity.class, advisoryBundle);
                            break;
                        default:

                            // Types 2, 4, 5 and 6 map to VIDEO, LIVE, COLUMNS and PACKAGE. Any
                            // other value passes an empty type to CourseDetailActivity.
                            int courseId = entityBean.getCourseId();
                            String type = "";
                            if (redirectType == 2) {
                                type = "VIDEO";
                            } else if (redirectType == 4) {
                                type = "LIVE";
                            } else if (redirectType == 5) {
                                type = "COLUMNS";
                            } else if (redirectType == 6) {
                                type = "PACKAGE";
                            }

                            Bundle bundle = new Bundle();
                            bundle.putInt(Constant.COURSEID, courseId);
                            bundle.putString(Constant.COURSE_TYPE_KEY, type);
                            bundle.putString(Constant.COURSE_IMG_KEY, entityBean.getImageMap().getUrl());
                            // LIVE opens LiveDetailNewAct; every other type opens
                            // CourseDetailActivity.
                            if ("LIVE".equals(type)) {
                                startActivity(LiveDetailNewAct.class, bundle);
                            } else {
                                startActivity(CourseDetailActivity.class, bundle);
                            }

                            break;

                    }
                }
            });
        }
    }

    @Override
    public void showHistorySuccess(LastPlayHistoryEntity t) {
        // Any entity, with or without a course, sets isPlayData and keeps the entity for the study
        // button.
        if (t.getEntity() != null) {
            isPlayData = true;
            playHistoryData = t.getEntity();
            if (t.getEntity().getBuyCourse() != null) {
                isHistoryWithoutCourse = false;
                // A null course name leaves the previous title text in place.
                if (t.getEntity().getBuyCourse().getCourseName() != null) {
                    lastHistoryTitle.setText(t.getEntity().getBuyCourse().getCourseName());
                }
                // Shows the catalog entry that was last played.
                lastHistoryName.setText(t.getEntity().getCourseCatalog().getCatalogName());
                GlideUtil.loadCourseImage(getActivity(), t.getEntity().getBuyCourse().getImageMap().getMobileUrlMap().getLarge(), lastHistoryImg);
            } else {
                // With no course, the bar is hidden and stays hidden on scroll.
                isHistoryWithoutCourse = true;
                lastHistoryLin.setVisibility(View.GONE);
            }
        } else {
            // No entity clears isPlayData, so the scroll listener stops showing the bar.
            isPlayData = false;
            lastHistoryLin.setVisibility(View.GONE);
        }
        // Runs after both branches above. An entity with a course shows the bar with its
        // slide-in animation unless the user dismissed it.
        if (isPlayData && !isHistoryWithoutCourse) {
            if (PreferencesUtils.getBoolean(getActivity(), Constant.LASTHISTORY, false)) {
                lastHistoryLin.setVisibility(View.GONE);
            } else {
                lastHistoryLin.setVisibility(View.VISIBLE);
                lastHistoryLin.startAnimation(animationIn);
            }
        }
    }

    @Override
    public void showHistoryError() {
        // A failed history request hides the bar but leaves isPlayData and playHistoryData as they
        // were.
        lastHistoryLin.setVisibility(View.GONE);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        studyNewPresenter.getLiveCourseListData();
        studyNewPresenter.getMajorList();
        studyNewPresenter.getBanner();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no load-more ever starts.
        return false;
    }
}
