/*
 * Screen where the user enters a WeChat ID, prefilled from the weChatId launch extra. Tapping
 * finish sends the trimmed, non-empty ID to the presenter, and the presenter's onSuccess callback
 * closes the screen.
 */
package com.sellalio.monster.ui.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.presenter.mine.BindWeChatPresenter;

public class BindWeChatActivity extends BaseActivity<BindWeChatPresenter, BindWeChatPresenter.View> implements BindWeChatPresenter.View {
    @BindView(R.id.et_we_chat)
    EditText etWeChat;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @Autowired
    String weChatId;



    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_bind_wechat);
        ButterKnife.bind(this);
        // This must run before the setText below, which reads weChatId; a null ID is shown as an
        // empty field.
        ARouter.getInstance().inject(this);
        setTitleText("绑定微信号");
        setTopLineGone();
        bindUiStatus(6);

        etWeChat.setText(weChatId==null?"":weChatId);

    }


    @Override
    protected Class getPresenterClass() {
        return BindWeChatPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return BindWeChatPresenter.View.class;
    }

    @OnClick(R.id.tv_finish)
    public void onClick(){
        String wxId=etWeChat.getText().toString().trim();
        // A blank or whitespace-only entry stops here with a prompt, so the presenter only ever
        // receives a non-empty trimmed ID.
        if (TextUtils.isEmpty(wxId)){
            toast("请输入微信号");
            return;
        }
        mPresenter.bindWechatId(wxId);
    }


    @Override
    public void onSuccess() {
        finish();
    }
}
