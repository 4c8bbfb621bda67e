package com.sellalio.monster.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvatec.common.base.BaseDialogFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.sellalio.monster.GlobalConfig;
import com.sellalio.monster.R;
import com.sellalio.monster.util.wxpay.Wxpay;

/**
 * Share sheet with two targets that share the same title, text and share page link.
 */
public class ShowShareDialog extends BaseDialogFragment {

    @BindView(R.id.tv_share_friends)
    TextView tvShareFriends;
    @BindView(R.id.tv_share_moments)
    TextView tvShareMoments;

    /**
     * The arguments bundle is always empty; nothing is read back from it.
     */
    public static ShowShareDialog newInstance() {
        ShowShareDialog dialog = new ShowShareDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both classes are null, so this dialog has no presenter.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @OnClick({R.id.tv_share_friends, R.id.tv_share_moments})
    public void onClick(View view) {
        // Read here, on the main thread: once dismissed, the dialog no longer has an activity.
        Activity activity = getActivity();
        switch (view.getId()) {
            case R.id.tv_share_friends:
                // The two branches differ only in the second argument, the chat or the moments scene.
                // The share runs on a new thread, and the dialog is dismissed without waiting for
                // it.
                new Thread(() -> Wxpay.getInstance().shareWebToWx(activity, SendMessageToWX.Req.WXSceneSession, "怪兽出行", "邀请您注册怪兽出行APP。", GlobalConfig.getBaseUrl() + "share/share.html")).start();
                dismiss();
                break;
            case R.id.tv_share_moments:
                new Thread(() -> Wxpay.getInstance().shareWebToWx(activity, SendMessageToWX.Req.WXSceneTimeline, "怪兽出行", "邀请您注册怪兽出行APP。", GlobalConfig.getBaseUrl() + "share/share.html")).start();
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_share;
    }


}
