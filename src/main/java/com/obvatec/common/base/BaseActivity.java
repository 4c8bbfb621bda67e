/*
 * Abstract base screen that wraps each subclass's content in a shared title-bar layout, builds its
 * presenter by reflection, registers it with EventBus and the activity tracker, and manages a
 * loading dialog. onCreate runs in a fixed order: base layout, presenter, inflater and
 * registrations, status bar, title-bar lookups, and finally the subclass's initViews, so
 * mPresenter and the title views are ready there. setAbContentView puts subclass content into the
 * container and binds the UI-status controller, whose retry listeners call loadBaseData. onDestroy
 * undoes the tracker and EventBus registrations made in initBase.
 */
package com.obvatec.common.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvatec.common.R;
import com.obvatec.common.uitls.ActivityTack;
import com.obvatec.common.uitls.SingleToast;
import com.obvatec.common.uitls.StatusBarUtil;
import com.obvatec.common.widget.progress.KProgressHUD;
import com.obvatec.common.widget.uistatus.UiStatusController;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * K is the view type whose single-argument constructor on the presenter class receives this
 * activity, so the subclass must implement K.
 */
public abstract class BaseActivity<T extends IBasePresenter, K> extends RxFragmentActivity implements IBaseView {
    public Activity mContext;
    /**
     * presenter
     */
    protected T mPresenter;
    protected UiStatusController mUiStatusController;
    /**
     * Stays null until initBase runs, so setAbContentView can only be called after onCreate has
     * reached initViews.
     */
    protected LayoutInflater mInflater = null;
    protected LinearLayout container = null;
    protected RelativeLayout mTitlebar = null;
    protected LinearLayout.LayoutParams lp = null;
    protected View mContentView = null;
    protected View topline = null;
    protected ActivityTack activityTack = ActivityTack.getInstanse();
    protected TextView titleText = null;// 标题
    protected TextView titleTextRight = null;// 标题

    protected ImageView rightButton = null;// 右边按钮（后边能更换）
    protected ImageView logoView = null;
    protected LinearLayout rightLayout = null;// 右边按钮容器，可通过得到容器点击事件
    /**
     * 动态控制右侧容器
     */
    RelativeLayout.LayoutParams mLayoutParamsRight = null;

    /**
     * Created lazily on the first showProgress and reused for the rest of this activity's life.
     */
    KProgressHUD progressBar;

    /**
     * 获取到presenter的class
     *
     * @return presenter管理类
     */
    protected abstract Class<T> getPresenterClass();

    /**
     * 获取到view的class
     *
     * @return view管理类
     */
    protected abstract Class<K> getViewClass();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_base);
        mContext = this;
        initPresenter();
        initBase();
        initStatusBar();
        initTitleBar();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityTack.removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here applies the font-scale cap before the superclass handles the
        // new configuration.
        if (newConfig.fontScale > 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // 获取资源对象(res)
        Resources res = super.getResources();
        // Caps large system font scales: a fontScale of 1.5 is replaced with 1.2, while 1.0 or
        // below is left unchanged; setToDefaults also resets the other configuration fields before
        // the update.
        if (res.getConfiguration().fontScale > 1.0f) {
            // 新建设置对象(config)
            Configuration config = new Configuration();
            config.setToDefaults();// 重置
            config.fontScale = 1.2f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 设置内容试图
     *
     * @param resId
     */
    public void setAbContentView(int resId) {
        // Inflating with a null parent drops the layout's root params, so explicit MATCH_PARENT
        // params are set before adding it to the container.
        mContentView = mInflater.inflate(resId, null);
        lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(lp);
        container.addView(mContentView);
        // The status controller exists only after this call, so bindUiStatus and bindBaseView
        // before it hit a null controller and just print the exception.
        initUiStatus(mContentView);

    }

    /**
     * 画面样式初始化
     */
    protected void initUiStatus(View contentView) {
        try {
            mUiStatusController = UiStatusController.get().bind(contentView);
            // Statuses 2, 3 and 4 and the compat retry all reload through loadBaseData, which is
            // empty here and meant for subclasses to override.
            mUiStatusController.setListener(2, (status, controller, statusView) -> {
                loadBaseData();
            }).setOnCompatRetryListener((status, target, controller, statusView) -> {
                loadBaseData();
            }).setListener(3, (status, controller, statusView) -> {
                loadBaseData();
            }).setListener(4, (status, controller, statusView) -> {
                loadBaseData();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 基类异常状况绑定方法
     **/
    @Override
    public void bindBaseView() {
        try {
            mUiStatusController.changeUiStatusIgnore(6);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 画面异常状况绑定方法
     **/
    @Override
    public void bindUiStatus(int uiStatus) {
        try {
            mUiStatusController.changeUiStatusIgnore(uiStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        // Dismissing the dialog first keeps it from outliving the finishing window.
        hideProgress();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes; repeats from a held key go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void loadBaseData() {

    }

    /**
     * 默认白色背景黑色字体
     */
    protected void initStatusBar() {
        // White status bar with light-mode (dark) icons; subclasses override this to change the
        // style.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_white), 0);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {

    }

    /**
     * 初始化程序bar
     */
    private void initTitleBar() {
        titleText = findViewById(R.id.base_title);
        logoView = findViewById(R.id.base_back);
        rightLayout = findViewById(R.id.base_right);
        container = findViewById(R.id.container);
        mTitlebar = findViewById(R.id.base_titlebar);
        titleTextRight = findViewById(R.id.base_right_word);
        rightButton = findViewById(R.id.base_right_button);
        topline = findViewById(R.id.base_line);
        mLayoutParamsRight = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pins the right-hand container to the parent's right edge, full height and vertically
        // centred, whatever the layout file sets.
        mLayoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mLayoutParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);
        rightLayout.setLayoutParams(mLayoutParamsRight);
        // The back icon goes through finish, so the progress dialog is also dismissed.
        logoView.setOnClickListener(view -> BaseActivity.this.finish());
    }

    private void initBase() {
        mInflater = LayoutInflater.from(this);
        // Paired with the unregister and removeActivity calls in onDestroy.
        EventBus.getDefault().register(this);
        activityTack.addActivity(this);
    }

    /**
     * 设置标题
     *
     * @param str
     */
    public void setTitleText(String str) {
        titleText.setText(str);
    }


    /**
     * 设置标题
     *
     * @param resId
     */
    public void setTitleText(int resId) {
        titleText.setText(getString(resId));
    }

    /**
     * 设置右面标题
     *
     * @param str
     */
    public void setTitleRightText(String str) {
        titleTextRight.setVisibility(View.VISIBLE);
        titleTextRight.setText(str);
    }

    /**
     * 设置topline不可见
     */
    public void setTopLineGone() {
        topline.setVisibility(View.GONE);
    }

    /**
     * 控制标题栏是否可见
     *
     * @param tag
     */
    public void setTitleBarVisibility(boolean tag) {
        if (tag) {
            mTitlebar.setVisibility(View.VISIBLE);
        } else {
            mTitlebar.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化presenter
     */
    protected void initPresenter() {
        try {
            if (getPresenterClass() != null && getViewClass() != null) {
                // Looks up a constructor whose parameter type is exactly getViewClass(); if none
                // exists or this is not a K, the exception is printed and mPresenter stays null,
                // as it does when either class is null.
                mPresenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void toast(String msg) {
        SingleToast.getSingleInstance().showMiddleToast(msg);
    }

    @Override
    public void toast(int ResourceId) {
        SingleToast.getSingleInstance().showMiddleToast(ResourceId);
    }

    /**
     * 重写返回
     *
     * @param nonRoot
     * @return
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Moves the task back only when nonRoot is true or this activity is the task root;
        // otherwise it does nothing and returns false.
        if (nonRoot || isTaskRoot()) {
            return super.moveTaskToBack(nonRoot);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the keyboard when the focused EditText is touched outside its
        // bounds, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null or non-EditText focus returns false, so dispatchTouchEvent never reads a window
        // token from null.
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive: for an EditText at (100, 200) sized 300 by 50, a touch at
            // (150, 220) keeps the keyboard, while (50, 220) or one exactly on x = 100 hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示progress
     */
    @Override
    public void showProgress() {
        try {
            // Built once with a cancellable, dimmed spinner; later calls only show the existing
            // dialog.
            if (progressBar == null) {
                progressBar = KProgressHUD.create(this)
                        .setLabel(getResources().getString(R.string.default_progress_text))
                        .setCancellable(true)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .setBackgroundColor(ContextCompat.getColor(this,R.color.common_color_black_5))
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            }
            // Skips showing while already visible or finishing, so repeated calls don't stack
            // dialogs; any exception is silently ignored.
            if (!progressBar.isShowing() && !isFinishing()) {
                progressBar.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏progress
     */
    @Override
    public void hideProgress() {
        if (progressBar != null) {
            if (progressBar.isShowing()) {
                progressBar.dismiss();
            }
        }
    }
}
