/*
 * Shows a customer-service image, given by the codeImg route argument, under a titled bar.
 * initViews sets the layout, binds ivService, injects codeImg and only then loads the image.
 */
package com.sellalio.monster.ui.home;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;

public class ManualCustomerServiceActivity extends BaseActivity {
    @Autowired
    String codeImg;

    @BindView(R.id.iv_service)
    ImageView ivService;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_manual_customer_service);
        ButterKnife.bind(this);
        setTitleText("人工客服");
        bindUiStatus(6);
        // Must come before the load below, or codeImg would still be unset when passed to the
        // image loader.
        ARouter.getInstance().inject(this);
        HImageLoader.loadImage(this, codeImg, ivService);
    }

    @Override
    protected Class getPresenterClass() {
        // Both class hooks return null for this screen.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
