/*
 * Lists the user's own topics in class chat and opens a topic's detail screen when its row is
 * tapped. topicList is the same object the adapter shows, so code changes it in place and then
 * tells the adapter. initData rebuilds the list from page 1 each time, refresh clears it, and
 * load-more runs only while the presenter's isMore is true. A tap on an image grid is stored in
 * clickedPhotoLayout and opens a preview once the storage permission is granted, through
 * EasyPermissions.
 */
package com.talrivel.weishiedu.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.adapter.ClassDetailsListAdapter;
import com.talrivel.weishiedu.base.BaseFragment;
import com.talrivel.weishiedu.community.TopicDetailsActivity;
import com.talrivel.weishiedu.constant.Address;
import com.talrivel.weishiedu.contract.ClassHotContract;
import com.talrivel.weishiedu.entity.ClassTopicListEntity;
import com.talrivel.weishiedu.presenter.ClassHotPresenter;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.RefreshUtil;
import com.talrivel.weishiedu.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 班级热聊  -- 我的话题
 */
public class MyTopicFragment extends BaseFragment<ClassHotPresenter, ClassTopicListEntity> implements
        ClassHotContract.View, BaseQuickAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;
    @BindView(R.id.class_hot_nick_name)
    TextView classHotNickName;
    @BindView(R.id.class_hot_go_buy)
    TextView classHotGoBuy;
    @BindView(R.id.class_hot_empty_layout)
    LinearLayout classHotEmptyLayout;
    @BindView(R.id.class_hot_list)
    RecyclerView classHotListView;
    @BindView(R.id.class_hot_refresh)
    BGARefreshLayout classHotRefresh;
    private ClassHotPresenter presenter;
    /**
     * This list is shared with the adapter; after each clear or addAll, notifyDataSetChanged must
     * be called.
     */
    private List<ClassTopicListEntity.EntityBean.ListBean> topicList = new ArrayList<>();
    private ClassDetailsListAdapter adapter;
    /**
     * Read from the arguments under "which" and passed as the first argument to getMyTopic.
     */
    private int which;
    private int currentPage = 1;
    /**
     * The last image grid tapped, kept so the permission callback can still reach it after the
     * dialog.
     */
    private BGANinePhotoLayout clickedPhotoLayout;

    @Override
    public void setAdapter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_hot_list;
    }


    @Override
    protected int injectTarget() {
        return R.id.class_hot_refresh;
    }

    @Override
    public ClassHotPresenter getPresenter() {
        presenter = new ClassHotPresenter(getActivity());
        return presenter;
    }

    @Override
    protected void initView() {
        // The refresh delegate and header are set up here, before initData starts the first
        // request.
        classHotRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        classHotRefresh.setRefreshViewHolder(refreshViewHolder);
        // The go-buy button only shows a toast.
        classHotGoBuy.setOnClickListener(v -> {
            ToastUtil.showShort("去选购");
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each call clears the rows, resets to page 1 and builds a new adapter, so data is
        // reloaded from the start every time.
        showLoadingView();
        topicList.clear();
        which = getArguments().getInt("which");
        currentPage = 1;
        presenter.attachView(this, getActivity());
        adapter = new ClassDetailsListAdapter(R.layout.item_topic_list, topicList, null);
        adapter.setOnItemClickListener(this);
        // Image taps go to the one-argument wrapper, which stores the grid before the permission
        // check.
        adapter.setOnImageClickListener(this::photoPreviewWrapper);
        adapter.openLoadAnimation(Constant.GLOBALANIMA);
        classHotListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        classHotListView.setAdapter(adapter);
        presenter.getMyTopic(which, currentPage);

    }

    @Override
    public void onDataEmpty(ClassTopicListEntity datas) {

    }

    @Override
    public void showDataSuccess(ClassTopicListEntity datas) {
        // Rows are always appended; page 1 still starts empty because initData and refresh clear
        // the list first, so ten rows on page 2 after ten gives twenty.
        topicList.addAll(datas.getEntity().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void doRetry() {
        // Repeats the request for the current page and category.
        presenter.getMyTopic(which, currentPage);
    }

    @Override
    public void applyResult() {
        classHotRefresh.endRefreshing();
        classHotRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clears the list (and tells the adapter, so no row outlives its data) and resets isMore
        // before asking for page 1, so load-more works again afterwards.
        topicList.clear();
        adapter.notifyDataSetChanged();
        presenter.isMore = true;
        currentPage = 1;
        presenter.getMyTopic(which, currentPage);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When isMore is false, the method returns false and leaves the page number unchanged, so
        // the layout shows no loading state.
        if (presenter.isMore) {
            currentPage++;
            presenter.getMyTopic(which, currentPage);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        Bundle bundle = new Bundle();
        // The clicked row is read from the adapter's data, and its id is sent as a string under
        // TOPIC_ID.
        bundle.putString(Constant.USER_HEAD_URL, ((ClassTopicListEntity.EntityBean.ListBean) data.get(position)).getCreateUser().getNickname());
        bundle.putString(Constant.TOPIC_ID, String.valueOf(((ClassTopicListEntity.EntityBean.ListBean) data.get(position)).getId()));
        startActivity(TopicDetailsActivity.class, bundle);
    }

    private void photoPreviewWrapper(BGANinePhotoLayout photoLayout) {
        // Kept for the parameterless method, which EasyPermissions can run again after a grant.
        clickedPhotoLayout = photoLayout;
        photoPreviewWrapper();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which runs the @AfterPermissionGranted method for
        // this request code once the permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // Stops when no grid has been tapped yet.
        BGANinePhotoLayout photoLayout = clickedPhotoLayout;
        if (photoLayout == null) {
            return;
        }
        // Preview images are saved to this folder under external storage, which is why write
        // permission is requested.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // One image opens the single-image preview of the tapped item; several open the full
            // list at the tapped position; zero images open nothing.
            if (photoLayout.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir,
                        photoLayout.getCurrentClickItem()));
            } else if (photoLayout.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(getActivity(), downloadDir,
                        photoLayout.getData(),
                        photoLayout.getCurrentClickItemPosition()));
            }
        } else {
            // Without the permission, the request is made here, and after a grant this method runs
            // again and reads clickedPhotoLayout.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }
}
