/*
 * Screen with no presenter that keeps the car-search criteria it was opened with. A tap on
 * tv_submit_feedback opens SelectCarActivity with the same criteria and closes this screen. The
 * criteria arrive by ARouter injection in initViews.
 */
package com.sellalio.monster.ui.home;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.SelectCarWhere;

public class HighDetailActivity extends BaseActivity {

    SelectCarWhere selectCarWhere;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_high_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        this.setTitleText("怪兽出行");
        bindUiStatus(6);
    }

    @OnClick(R.id.tv_submit_feedback)
    public void onClick() {
        // The criteria are passed on unchanged, null included. The finish() that follows removes
        // this screen from the back stack.
        ARouter.getInstance().build("/ui/home/SelectCarActivity").withSerializable("selectCarWhere", selectCarWhere).navigation();
        this.finish();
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
