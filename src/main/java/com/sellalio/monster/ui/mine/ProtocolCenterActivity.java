/*
 * Shows a fixed, locally built list of agreement entries and opens the tapped one in a web page
 * through an ARouter route. Each entry carries a type code, and the click handler maps that code
 * to a title and a page path. The activity has no presenter, and both class hooks return null.
 */
package com.sellalio.monster.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.ProtocolCenterAdapter;
import com.sellalio.monster.entity.ProtocolCenterEntity;

import java.util.ArrayList;
import java.util.List;

public class ProtocolCenterActivity extends BaseActivity {

    @BindView(R.id.rv_top_data)
    RecyclerView rvTopData;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_protocol_center);
        ButterKnife.bind(this);
        setTitleText("协议中心");
        setTopLineGone();
        bindUiStatus(6);
        initTopData();
    }

    /**
     * The list is built here rather than loaded, so adding an entry needs both a list item and a
     * matching case below.
     */
    private void initTopData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopData.setLayoutManager(linearLayoutManager);
        ProtocolCenterAdapter protocolCenterAdapter = new ProtocolCenterAdapter();
        rvTopData.setAdapter(protocolCenterAdapter);
        List<ProtocolCenterEntity> list = new ArrayList<>();
        // The integer is the type code the click switch matches on; its title repeats the title
        // passed to the page.
        list.add(new ProtocolCenterEntity("隐私政策",1));
        list.add(new ProtocolCenterEntity("商家隐私声明",2));
        protocolCenterAdapter.setNewData(list);
        protocolCenterAdapter.notifyDataSetChanged();
        protocolCenterAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Each case routes to /ui/AgreementWebActivity with title and path extras. A type with
            // no matching case leaves the tap without effect.
            switch (protocolCenterAdapter.getItem(position).type){
                case 1:
                    ARouter.getInstance()
                            .build("/ui/AgreementWebActivity")
                            .withString("title", "隐私政策")
                            .withString("path", "http://app.company.example/read/2.html")
                            .navigation();
                    break;
                case 2:
                    ARouter.getInstance()
                            .build("/ui/AgreementWebActivity")
                            .withString("title", "商家隐私声明")
                            .withString("path", "http://app.company.example/read/3.html")
                            .navigation();
                    break;
                case 4:
                    ARouter.getInstance()
                            .build("/ui/AgreementWebActivity")
                            .withString("title", "怪兽出行规则与条款")
                            .withString("path", "http://app.company.example/read/5.html")
                            .navigation();
                    break;
            }
        });
    }

    /**
     * Returns null because this screen uses no presenter.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
