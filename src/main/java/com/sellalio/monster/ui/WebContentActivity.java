package com.sellalio.monster.ui;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;

/**
 * Shows a notice from the home page: its title in the title bar and its HTML content as styled
 * text. Has no presenter, so both class getters return null.
 */
public class WebContentActivity extends BaseActivity {

    @Autowired
    String title;
    /**
     * HTML markup from the backend.
     */
    @Autowired
    String content;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_web_content);
        ARouter.getInstance().inject(this);
        setTitleText(title == null ? "" : title);
        bindUiStatus(6);
        TextView tvWebContent = findViewById(R.id.tv_web_content);
        // Links in the markup become tappable spans.
        tvWebContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvWebContent.setText(Html.fromHtml(content == null ? "" : content));
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
