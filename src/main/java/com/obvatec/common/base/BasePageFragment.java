/*
 * Base for pager fragments that load their data lazily and only once, the first time the page is
 * both visible and has its view. onCreate only creates the presenter. onCreateView inflates the
 * layout, calls initView and then tries lazyLoadData, and setUserVisibleHint records visibility
 * and tries it as well. isVisible, isInitView and isFirstLoad are the shared state lazyLoadData
 * checks, while the status controller's retry statuses call initData directly.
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

public abstract class BasePageFragment<T extends IBasePresenter, K> extends RxFragment implements IBaseFragmentView {

    protected View mRootView;
    protected T mPresenter;
    protected boolean isVisible = false;  //判断该Fragment是否可见
    protected boolean isInitView = false;//判断view初始化了没
    protected UiStatusController mUiStatusController;//全局多状态控制器

    /**
     * Cleared after the first load and never set back, so later visible hints load nothing.
     */
    protected boolean isFirstLoad = true;//是否第一次加载

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            isInitView = true;
            initView();
            // Covers a page that was already marked visible before its view existed.
            lazyLoadData();
        } else {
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
            // The controller returned by bind is stored. Its retry listeners call initData
            // directly, so a retry reloads even after isFirstLoad is cleared.
            mUiStatusController = UiStatusController.get().bind(targetView);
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
            // If initUiStatus never ran or failed, the null controller throws here and the
            // exception is dropped silently.
            mUiStatusController.changeUiStatusIgnore(state);
        } catch (Exception e) {

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No initData here; loading waits for lazyLoadData.
        initPresenter();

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

    /****
     * 设置可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Example: a pager marks the page visible before inflation, so isInitView is still false
        // and nothing loads. onCreateView then finds both flags set and loads once. If the view
        // came first, this call does the load instead.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    /*********
     * 懒加载
     */
    private void lazyLoadData() {

        // Loads once, the first time the page is visible with its view created. Calls come from
        // onCreateView and from each visible hint.
        if (isFirstLoad && isVisible && isInitView) {
            initData();
            isFirstLoad = false;
        }
    }


    private void initPresenter() {
        try {
            // Needs a public constructor taking exactly getViewClass(). On failure mPresenter
            // stays null.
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
        SingleToast.getSingleInstance().showButtomToast(msg);

    }

    @Override
    public void toast(int resId) {
        SingleToast.getSingleInstance().showButtomToast(resId);
    }

    KProgressHUD progressBar;//loading

    @Override
    public void showProgress() {
        try {
            if (progressBar == null) {
                // Built once and reused. Showing is skipped while it is up or the activity is
                // finishing, and exceptions are dropped.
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
        // Dismisses a visible loading indicator so it does not outlive the fragment.
        hideProgress();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
