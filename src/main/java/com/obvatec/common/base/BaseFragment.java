/*
 * Base for plain fragments that inflate a reusable root view, build a presenter by reflection and
 * load data eagerly. onCreate creates the presenter and calls initData before any view exists, and
 * onCreateView inflates the layout and calls initView. Every true visible hint from a pager calls
 * initData again. An optional status controller bound through initUiStatus reruns initData on its
 * retry statuses, and bindUiStatus switches between them.
 */
package com.obvatec.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.obvatec.common.R;
import com.obvatec.common.uitls.SingleToast;
import com.obvatec.common.widget.progress.KProgressHUD;
import com.obvatec.common.widget.uistatus.UiStatusController;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * ViewPage 加载条件：由用户来决定数据的加载
 */
public abstract class BaseFragment<T extends IBasePresenter, K> extends RxFragment implements IBaseFragmentView {

    protected View mRootView;
    protected T mPresenter;
    protected boolean isVisible = false;  //判断该Fragment是否可见
    /**
     * Set just before initView runs on first inflation and only ever set to true.
     */
    protected boolean isInitView = false;//判断view初始化了没
    protected UiStatusController mUiStatusController;//全局多状态控制器

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            isInitView = true;
            initView();
        } else {
            // On recreation the cached view is reused without calling initView again. It is
            // detached first because a view with a parent cannot be added to a new container.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }

        }
        return mRootView;
    }


    /**
     * 绑定多状态布局
     *
     */
    protected void initUiStatus(View targetView) {
        try {
            // Needs the target view, so it can only run after inflation. Until it succeeds,
            // mUiStatusController stays null.
            mUiStatusController = UiStatusController.get();
            mUiStatusController.bindFragment(targetView);
            //状态 2、3、4 及兼容重试：点击后重新加载数据
            mUiStatusController
                    .setListener(
                            2,
                            (status, controller, statusView) -> initData()
                    )
                    .setOnCompatRetryListener((status, target, controller, statusView) -> initData())
                    .setListener(
                            3,
                            (status, controller, statusView) -> initData()
                    )
                    .setListener(
                            4,
                            (status, controller, statusView) -> initData()
                    );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 多个状态界面
     *
     * @param state 状态码
     */
    @Override
    public void bindUiStatus(int state) {
        try {
            // If initUiStatus was never called or failed, the null controller throws here and the
            // exception is only printed.
            mUiStatusController.changeUiStatusIgnore(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // Runs before onCreateView, so initData must not touch layout views. Because
        // setUserVisibleHint also calls it, initData can run more than once.
        initData();
    }

    /**
     * 此处进行View 以外的数据加载
     */
    protected abstract void initData();

    /**
     * 此处进行View的初始化
     */
    protected abstract void initView();

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract Class<T> getPresenterClass();

    protected abstract Class<K> getViewClass();

    /*******
     * 由用户来决定数据的加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Every true hint calls initData again, so each return to the page reloads its data. The
        // flag is updated before super records the hint.
        if (isVisibleToUser) {
            isVisible = true;
            //可见时加载数据
            initData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initPresenter() {
        try {
            // Needs a public constructor taking exactly getViewClass(). On any failure mPresenter
            // stays null without notice.
            mPresenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void showError(String msg) {
        this.toast(msg);
    }

    @Override
    public void toast(String msg) {
        // Messages appear in the middle of the screen here, unlike the bottom position used by the
        // dialog and paged bases.
        SingleToast.getSingleInstance().showMiddleToast(msg);
    }

    @Override
    public void toast(int resId) {
        SingleToast.getSingleInstance().showMiddleToast(resId);
    }

    KProgressHUD progressBar;//loading

    @Override
    public void showProgress() {
        try {
            if (progressBar == null) {
                // Built once and reused. Showing is skipped while it is up or the activity is
                // finishing, and any exception is dropped.
                progressBar = KProgressHUD.create(getContext())
                        .setLabel(getResources().getString(R.string.default_progress_text))
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            }
            if (!progressBar.isShowing() && !getActivity().isFinishing()) {
                progressBar.show();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
