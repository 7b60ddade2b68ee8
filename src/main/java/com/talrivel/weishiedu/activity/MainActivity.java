/*
 * Hosts the app's five-tab home screen and, at startup, the storage-permission, version-check and
 * download-resume flows. initData requests storage access, asks the presenter for a version check,
 * builds the tab fragments, and only then registers with EventBus so sticky page-switch messages
 * find the fragments in place. Once permissions are granted, DownloadManager.init reports back
 * through onComplete, which resumes unfinished downloads. A newer server version opens an update
 * dialog whose confirm button starts UpdateService with updateUrl. Taps on the bottom bar, and
 * messages from the event bus, both go through changeFrgTab, which hides the current fragment and
 * shows the chosen one.
 */
package com.talrivel.weishiedu.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.koo96.sdk.DownloadManager;
import com.talrivel.weishiedu.R;
import com.talrivel.weishiedu.app.DemoApplication;
import com.talrivel.weishiedu.base.AppManager;
import com.talrivel.weishiedu.base.BaseActivity;
import com.talrivel.weishiedu.binder.DownloadBinder;
import com.talrivel.weishiedu.contract.VersionCheckContract;
import com.talrivel.weishiedu.course96k.Message.Cons;
import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.weishiedu.course96k.download.greendao.GreenDaoManager;
import com.talrivel.weishiedu.course96k.video.Const96k;
import com.talrivel.weishiedu.entity.VersionCheckEntity;
import com.talrivel.weishiedu.fragment.ClassFragment;
import com.talrivel.weishiedu.fragment.DiscoverFragment;
import com.talrivel.weishiedu.fragment.MeFragment;
import com.talrivel.weishiedu.main.ExamMainNewFragment;
import com.talrivel.weishiedu.main.StudyNewFragment;
import com.talrivel.weishiedu.presenter.VersionCheckPresenter;
import com.talrivel.weishiedu.service.UpdateService;
import com.talrivel.weishiedu.util.Constant;
import com.talrivel.weishiedu.util.PreferencesUtils;
import com.talrivel.weishiedu.util.VersionUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<VersionCheckPresenter, VersionCheckEntity> implements EasyPermissions.PermissionCallbacks,
        DownloadManager.OnDownloaderInitCompleteListener, VersionCheckContract.View {
    /**
     * 页面类型
     */
    public static final int PAGE_ONE = 0;//学习
    public static final int PAGE_TWO = 1;//发现
    public static final int PAGE_THREE = 2;//考试
    public static final int PAGE_FOUR = 3;//课程
    public static final int PAGE_FIVE = 4;//我的


    /**
     * Bound by MainActivity_ViewBinding from the layout returned by getLayoutId; these are the
     * container and the icon, label and clickable row for each of the five tabs.
     */
    @BindView(R.id.main_fragment)
    FrameLayout mainFragment;
    @BindView(R.id.main_one_img)
    ImageView mainOneImg;
    @BindView(R.id.main_one_tv)
    TextView mainOneTv;
    @BindView(R.id.main_one_lin)
    LinearLayout mainOneLin;
    @BindView(R.id.main_two_img)
    ImageView mainTwoImg;
    @BindView(R.id.main_two_tv)
    TextView mainTwoTv;
    @BindView(R.id.main_two_lin)
    LinearLayout mainTwoLin;
    @BindView(R.id.main_three_img)
    ImageView mainThreeImg;
    @BindView(R.id.main_three_tv)
    TextView mainThreeTv;
    @BindView(R.id.main_three_lin)
    LinearLayout mainThreeLin;
    @BindView(R.id.main_four_img)
    ImageView mainFourImg;
    @BindView(R.id.main_four_tv)
    TextView mainFourTv;
    @BindView(R.id.main_four_lin)
    LinearLayout mainFourLin;
    @BindView(R.id.main_five_img)
    ImageView mainFiveImg;
    @BindView(R.id.main_five_tv)
    TextView mainFiveTv;
    @BindView(R.id.main_five_lin)
    LinearLayout mainFiveLin;
    /**
     * Update dialog from showDiaLog, kept in a field so its button listeners can cancel it.
     */
    private Dialog dialog;
    /**
     * Download address of the newer app version, set in showDataSuccess and read later when
     * UpdateService is started, either directly or after permission request code 1 is granted.
     */
    private String updateUrl;
    //底部fragment碎片位置索引
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    /**
     * All tab fragments are added to and shown in this one container.
     */
    private int fragmentContentId = R.id.main_fragment;
    /**
     * Index of the visible tab, always one of the PAGE_* constants; changeFrgTab uses it to find
     * the fragment to hide.
     */
    private int currentTab = PAGE_ONE;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;


    private Handler handler;
    /**
     * Set by getPresenter and used in initData, so getPresenter has to run before initData.
     */
    private VersionCheckPresenter versionCheckPresenter;
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHalfTransparent();
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_main);
    }

    @Override
    protected void initView() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public VersionCheckPresenter getPresenter() {
        // Builds a new presenter on each call and keeps it in versionCheckPresenter for initData.
        versionCheckPresenter = new VersionCheckPresenter(this);
        return versionCheckPresenter;
    }


    @Override
    protected void initData() {
        // Starts the permission flow first; with storage already granted, DownloadManager.init
        // runs here at once, otherwise it waits for request code 2.
        downloadPermissions();
        // The presenter must have a view attached before checkVersion, because its result comes
        // back through showDataSuccess or showDataError.
        versionCheckPresenter.attachView(this, this);

        //检查版本更新
        versionCheckPresenter.checkVersion();
        DownloadBinder.getInstance(MainActivity.this);
        handler = new Handler();
        // Builds all five fragments and adds the first one before EventBus registration, because a
        // sticky message delivered during register calls changeFrgTab, which needs the map filled.
        initBottomTab();
        // Registered once the tab fragments exist: a sticky page switch is delivered during
        // register. EventBus throws when the same subscriber registers twice, so it is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * All five fragments are created up front, keyed by the PAGE_* constants; changeFrgTab adds
     * each one to the container only the first time it is shown.
     */
    private void initFragment() {
        fragments.put(PAGE_ONE, new StudyNewFragment());
        fragments.put(PAGE_TWO, new DiscoverFragment());
        fragments.put(PAGE_THREE, new ExamMainNewFragment());
        fragments.put(PAGE_FOUR, new ClassFragment());
        fragments.put(PAGE_FIVE, new MeFragment());
    }

    /**
     * @Title: MainActivity.java
     * @Description:  设置默认展示的Fragment
     */
    private void defaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the first tab's fragment is added here; the others stay detached until they are
        // first selected.
        transaction.add(fragmentContentId, fragments.get(PAGE_ONE));
        currentTab = PAGE_ONE;
        transaction.commit();
    }

    /**
     * @param position void
     * @Title: MainActivity.java
     * @Description: 切换Fragment页面展示
     */
    private void changeFrgTab(int position) {
        // Re-selecting the visible tab does nothing: no transaction and no change to the tab
        // colours.
        if (currentTab == position)
            return;
        Fragment fragment = fragments.get(position);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // A fragment that has not been added yet is added before being shown; adding it a second
        // time would throw, so the check is required.
        if (!fragment.isAdded()) {
            ft.add(fragmentContentId, fragment);
        }
        // Switching hides the old fragment rather than replacing it, so each tab keeps its view
        // and state while hidden.
        ft.hide(fragments.get(currentTab));
        ft.show(fragments.get(position));
        currentTab = position;
        // The bar highlight changes at once, even when the commit below is skipped.
        SelectColor(currentTab);
        if (!isFinishing()) {
            // Commits while allowing state loss so a switch arriving after the state was saved
            // does not throw; a finishing activity gets no commit.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Resets every tab to its unselected icon and colour, then highlights only the tab at
     * position; a value outside PAGE_ONE..PAGE_FIVE leaves all five unselected.
     */
    private void SelectColor(int position) {
        SelectColorDef();
        if (position == PAGE_ONE) {
            mainOneImg.setBackgroundResource(R.drawable.studytab_select);
            mainOneTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (position == PAGE_TWO) {
            mainTwoImg.setBackgroundResource(R.drawable.communitytab_select);
            mainTwoTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (position == PAGE_THREE) {
            mainThreeImg.setBackgroundResource(R.drawable.examtab_select);
            mainThreeTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (position == PAGE_FOUR) { //课程
            mainFourImg.setBackgroundResource(R.drawable.coursetab_select);
            mainFourTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        } else if (position == PAGE_FIVE) {
            mainFiveImg.setBackgroundResource(R.drawable.metab_select);
            mainFiveTv.setTextColor(getResources().getColor(R.color.col_4587F8));
        }
    }

    private void SelectColorDef() {
        mainOneImg.setBackgroundResource(R.drawable.studytab_null);
        mainOneTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainTwoImg.setBackgroundResource(R.drawable.communitytab_null);
        mainTwoTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainThreeImg.setBackgroundResource(R.drawable.examtab_null);
        mainThreeTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainFourImg.setBackgroundResource(R.drawable.coursetab_null);
        mainFourTv.setTextColor(getResources().getColor(R.color.col_2A323A));
        mainFiveImg.setBackgroundResource(R.drawable.metab_null);
        mainFiveTv.setTextColor(getResources().getColor(R.color.col_2A323A));
    }

    @OnClick({R.id.main_one_lin, R.id.main_two_lin, R.id.main_three_lin, R.id.main_four_lin, R.id.main_five_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_one_lin:
                setHalfTransparent();
                changeFrgTab(PAGE_ONE);
                break;
            case R.id.main_two_lin:
                setStatusBarNormal();
                changeFrgTab(PAGE_TWO);
                break;
            case R.id.main_three_lin:
                setStatusBarNormal();
                changeFrgTab(PAGE_THREE);
                break;
            case R.id.main_four_lin:
                setStatusBarNormal();
                changeFrgTab(PAGE_FOUR);
                break;
            case R.id.main_five_lin:
                StatusBarCompat.setStatusBarColor(MainActivity.this, Color.parseColor("#34394b"));
                changeFrgTab(PAGE_FIVE);
                break;
        }
    }

    /**
     * @Description:配置底部显示样式
     */
    private void initBottomTab() {
        initFragment();
        defaultFragment();
        // currentTab is already PAGE_ONE after defaultFragment, so this call returns at its first
        // check.
        changeFrgTab(currentTab);
    }

    /**
     * 版本更新信息显示
     *
     * @param versionCheckEntity
     */
    @Override
    public void showDataSuccess(VersionCheckEntity versionCheckEntity) {

        // Version strings are turned into numbers by VersionUtils and compared; the dialog opens
        // only when the server's version is strictly greater than the installed one.
        if (VersionUtils.getVersionNum(versionCheckEntity.getEntity().getAnVersion()) > VersionUtils.getVersionNum(VersionUtils.getVersionName(this))) {
            String str = versionCheckEntity.getEntity().getAnDepict();
            updateUrl = versionCheckEntity.getEntity().getAnUrl();
            showDiaLog(str);
        }

    }

    /**
     * 继续未完成的下载任务
     */
    private void checkDownload() {
        List<OwnDownloadInfo> list = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        // Nothing resumes when the SERVICE_STOP_SELF preference is true or the saved download
        // table is empty.
        if (!PreferencesUtils.getBoolean(this, Constant.SERVICE_STOP_SELF, false) && list != null && list.size() != 0) {
            for (OwnDownloadInfo info : list) {
                // Only records whose status is STATUS_WAIT or STATUS_DOWNLOADING are resumed; all
                // others are skipped.
                if (info.getStatus() != Cons.STATUS_WAIT && info.getStatus() != Cons.STATUS_DOWNLOADING) {
                    continue;
                }
                // Each matching record is handed back to the download service with its id, url and
                // video flag.
                DownloadBinder.getInstance(this).getDownloadService()
                        .callGoOnDownload(info.getDownloadId(), info.getUrl(), info.isVideo());
            }
        }
    }

    /**
     * @param msg
     * @Description:错误信息
     */
    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    /**
     * @Description: 接收切换页面的消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShowPageEvent(Message msg) {
        setStatusBarNormal();
        // The what codes 112, 111 and 119 select the third, first and second tabs; any other value
        // switches nothing.
        if (msg.what == 112) {
            changeFrgTab(PAGE_THREE);
        } else if (msg.what == 111) {
            changeFrgTab(PAGE_ONE);
        } else if (msg.what == 119) {
            changeFrgTab(PAGE_TWO);
        }
    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * 解注册EventBus
     */
    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Clearing the sticky events stops an old page-switch message from being delivered
            // again the next time the activity registers.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }

    //退出接口
    private void exit() {
        // Exiting takes two back presses within 2000 ms. For example, a press at t=10000 with
        // mExitTime=0 shows the toast and stores 10000, and a second press at t=11500 gives 1500 ≤
        // 2000, so the app exits.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showShortToast("再按一次离开示例学堂");
            mExitTime = System.currentTimeMillis();
        } else {
            handler = null;
            try {
                // Saves download progress before stopping the service; any failure is only logged,
                // so the exit still goes on.
                DownloadBinder.getInstance(MainActivity.this).getDownloadService().callSaveDownload();
                DownloadBinder.getInstance(MainActivity.this).stopService();
            } catch (Exception e) {
                Log.e("zqdown", "exit: 解绑下载服务异常" + e.getMessage());
                e.printStackTrace();
            }
            PreferencesUtils.putBoolean(MainActivity.this, Constant.REALMSGKEY, false);
            // Both exit paths clear the REALMSGKEY flag and then close the app through AppManager.
            AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEYCODE_BACK event of a press is handled, and it is consumed; repeats
        // from a held key and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Log.d("onKeyDown", keyCode + "");
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 权限允许的回调方法
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request codes match the calls in this class: 1 comes from againApplyPermissions,
        // which adds the app update, and 2 comes from downloadPermissions, which only needs
        // storage.
        switch (requestCode) {
            case 1:
                //升级更新
                Intent intent = new Intent(this, UpdateService.class);
                intent.putExtra("downloadUrl", updateUrl);
                this.startService(intent);
                //系统类初始化
                DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
                Log.i("zqdown", "1已经通过的权限:" + perms.toString());
                break;
            case 2:
                //系统类初始化
                DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
                Log.i("zqdown", "2已经通过的权限:" + perms.toString());
                break;
            default:
                break;
        }
    }

    /**
     * 权限拒绝的回调方法
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i("zqdown", "拒绝了的权限:" + perms.toString());
        // Any refusal, whatever the request code, shows a dialog offering the system settings
        // screen or an exit that runs the same shutdown steps as exit().
        new AppSettingsDialog.Builder(this, "您拒绝了必要的权限，可能会导致应用无法正常运行，请打开设置重新授权")
                .setTitle("权限提示")
                .setPositiveButton("设置")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler = null;
                        try {
                            DownloadBinder.getInstance(MainActivity.this).getDownloadService().callSaveDownload();
                            DownloadBinder.getInstance(MainActivity.this).stopService();
                        } catch (Exception e) {
                            Log.e("zqdown", "exit: 解绑下载服务异常" + e.getMessage());
                            e.printStackTrace();
                        }
                        PreferencesUtils.putBoolean(MainActivity.this, Constant.REALMSGKEY, false);
                        AppManager.getAppManager().AppExit(DemoApplication.getAppContext(), false);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 系统初始化的回调方法: the download SDK is ready, so the unfinished downloads resume.
     */
    @Override
    public void onComplete() {
        Log.i("zqdown", "下载onComplete");
        // Resuming waits for this callback, because the download service can continue tasks only
        // after DownloadManager.init has finished.
        checkDownload();
    }

    @Override
    public void onError(Exception e) {
        // An initialization failure is only logged, so unfinished downloads are not resumed in
        // that run.
        Log.i("zqdown", "MainAc中初始化下载异常:" + e.getMessage());
    }

    /**
     * 前置条件下的权限申请
     */
    private void downloadPermissions() {
        String[] perm = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(this, perm)) {
            //系统类初始化
            DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
        } else {
            EasyPermissions.requestPermissions(this, "示例学堂需要存储权限", 2, perm);
        }
    }

    /**
     * 下载某些权限没有开启的提升
     */
    private void againApplyPermissions() {
        // Unlike downloadPermissions, this set also asks for READ_PHONE_STATE; all three must be
        // held before the update starts.
        String[] perm = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };

        if (EasyPermissions.hasPermissions(this, perm)) {
            //更新app
            Intent intent = new Intent(this, UpdateService.class);
            intent.putExtra("downloadUrl", updateUrl);
            this.startService(intent);
            //系统类初始化
            DownloadManager.init(Const96k.DOWNLOAD_PATH, this);
        } else {
            EasyPermissions.requestPermissions(this, "示例学堂需要存储权限", 1, perm);
        }
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void setAdapter() {

    }


    public void showDiaLog(String str) {
        //设置LinearLayout的布局，设置宽度为屏幕的三分之二
        View dialogView = LayoutInflater.from(this).inflate(R.layout.main_uadate_pop, null);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int diawidth = width / 3 * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = diawidth;
        dialogView.setLayoutParams(params);

        dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(dialogView);
        // The dialog cannot be dismissed with back or an outside touch, so only its two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.show();
        /**
         * app更新信息
         */
        TextView infoTv = dialogView.findViewById(R.id.app_update_msg);
        infoTv.setText(str);
        TextView paifu_down = dialogView.findViewById(R.id.update_no);
        TextView paifu_up = dialogView.findViewById(R.id.update_yes);
        paifu_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        paifu_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*下载更新*/
                againApplyPermissions();
                dialog.cancel();
            }
        });
    }

}
