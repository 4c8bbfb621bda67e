/*
 * Base for dialog fragments that inflate one reusable root view, build a presenter by reflection
 * and dock the dialog window by a chosen gravity. show(fragmentManager[, gravity]) runs setGravity
 * first. onCreate then sets the style, creates the presenter and calls initData. onCreateView
 * applies the gravity and a WRAP_CONTENT size to the window and inflates the layout, and onStart
 * stretches the window for that gravity. The gravity and the rounded background are fields these
 * steps share, so setGravity must run before the dialog is shown.
 */
package com.obvatec.common.base;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvatec.common.R;
import com.obvatec.common.uitls.SingleToast;
import com.obvatec.common.widget.progress.KProgressHUD;

public abstract class BaseDialogFragment<T extends IBasePresenter, K>
        extends BaseRxDialogFragment implements IBaseFragmentView {

    private static final String TAG = "BaseDialogFragment";

    protected View mRootView;
    protected T mPresenter;

    /**
     * Holds the gravity chosen by setGravity. Left unset it is 0, which equals Gravity.NO_GRAVITY,
     * so onStart then stretches the window to full screen width.
     */
    private int DefaultGravity;
    /**
     * Null until setGravity runs; until then the root view keeps its layout background.
     */
    private GradientDrawable drawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initDialog();
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            if (drawable != null) {
                mRootView.setBackground(drawable);
            }
            initView();
        } else {
            // A reused view may still sit in the container of an earlier creation, and a view with
            // a parent cannot be added to another one.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            if (drawable != null) {
                mRootView.setBackground(drawable);
            }
        }
        return mRootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottom_dialog);
        initPresenter();
        // Runs before onCreateView, so initData cannot touch views of the layout.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        // Only the axis facing the chosen edge is stretched. For Gravity.BOTTOM on a
        // 1080-pixel-wide screen the window becomes 1080 wide and keeps the WRAP_CONTENT height
        // set in initDialog. Combined values such as BOTTOM|CENTER_HORIZONTAL match no branch and
        // keep their size.
        if (DefaultGravity == Gravity.CENTER) {
            getDialog().getWindow().setLayout(p.width, p.height);
        } else if (DefaultGravity == Gravity.BOTTOM || DefaultGravity == Gravity.TOP) {
            getDialog().getWindow().setLayout(dm.widthPixels, p.height);
        } else if (DefaultGravity == Gravity.LEFT || DefaultGravity == Gravity.RIGHT) {
            getDialog().getWindow().setLayout(p.width, dm.heightPixels);
        } else if (DefaultGravity == Gravity.NO_GRAVITY) {
            getDialog().getWindow().setLayout(dm.widthPixels, p.height);
        }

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


    private void initPresenter() {
        try {
            // Looks up a public constructor whose single parameter is exactly getViewClass() and
            // passes this fragment, so the subclass must implement that view type. On any failure
            // the exception is dropped and mPresenter stays null.
            mPresenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void bindUiStatus(int status) {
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
                // Created once and kept for later calls. Showing is skipped while it is already up
                // or the activity is finishing, and exceptions such as those from a detached
                // fragment are dropped.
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


    /**
     * 设置dialog的位置
     */
    public BaseDialogFragment setGravity(int gravity) {
        DefaultGravity = gravity;
        //设置view的背景
        drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        //设置圆角
        switch (gravity) {
            case Gravity.CENTER:
                drawable.setCornerRadius(20);
                break;
            case Gravity.RIGHT:
                drawable.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 20, 20});
                break;
            case Gravity.TOP:
                drawable.setCornerRadii(new float[]{0, 0, 0, 0, 20, 20, 20, 20});
                break;
            case Gravity.BOTTOM:
                drawable.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});
                break;
            case Gravity.LEFT:
                drawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});

                break;
            case Gravity.NO_GRAVITY:
                drawable.setColor(Color.TRANSPARENT);
            default:
                break;
        }
        return this;
    }

    private void initDialog() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框的属性 位置
        params.gravity = DefaultGravity;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(true);
    }

    public void show(FragmentManager fragmentManager) {
        setGravity(Gravity.CENTER);
        show(fragmentManager, TAG);
    }

    public void show(FragmentManager fragmentManager, int gravity) {
        setGravity(gravity);
        show(fragmentManager, TAG);
    }
}
