/*
 * Shows one page of a six-page guide, chosen by the page index that newInstance stores in the
 * fragment arguments. initView binds the views first, then reads the index, sets the matching
 * guide image and makes one panel visible. Page 3 also fills two text views with partly colored
 * text. The select-car button only posts a NoviceInstructionEvent on the default EventBus, so a
 * subscriber elsewhere decides what happens next. The fragment has to be created through
 * newInstance so that initView finds the index in its arguments.
 */
package com.sellalio.monster.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvatec.common.base.BaseFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.event.NoviceInstructionEvent;
import com.sellalio.monster.util.SpannableStringUtils;

import org.greenrobot.eventbus.EventBus;

public class NoviceInstructionFragment extends BaseFragment {

    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.ll_guide_1)
    LinearLayout llGuide1;
    @BindView(R.id.ll_guide_2)
    LinearLayout llGuide2;
    @BindView(R.id.ll_guide_3)
    LinearLayout llGuide3;
    @BindView(R.id.ll_guide_4)
    RelativeLayout llGuide4;
    @BindView(R.id.tv_guide_title)
    TextView tvGuideTitle;
    @BindView(R.id.tv_guide_call)
    TextView tvGuideCall;
    @BindView(R.id.ll_guide_5)
    LinearLayout llGuide5;
    @BindView(R.id.tv_select_car)
    TextView tvSelectCar;
    @BindView(R.id.ll_guide_6)
    LinearLayout llGuide6;

    /**
     * Expects a position from 0 to 5. Any other value leaves the image and every panel as the
     * layout defines them.
     */
    public static NoviceInstructionFragment newInstance(int position) {
        NoviceInstructionFragment fragment = new NoviceInstructionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_novice_instruction;
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, since all of them are null until this call
        // fills them.
        ButterKnife.bind(this, mRootView);
        // getArguments is null when the fragment was not built with newInstance, and this line
        // would then throw.
        int position=getArguments().getInt("position");
        if (position==0){
            llGuide1.setVisibility(View.VISIBLE);
            ivGuide.setImageResource(R.mipmap.img_guide_1);
        }else if (position==1){
            ivGuide.setImageResource(R.mipmap.img_guide_2);
            llGuide2.setVisibility(View.VISIBLE);
        }else if (position==2){
            ivGuide.setImageResource(R.mipmap.img_guide_3);
            llGuide3.setVisibility(View.VISIBLE);
        }else if (position==3){
            ivGuide.setImageResource(R.mipmap.img_guide_4);
            llGuide4.setVisibility(View.VISIBLE);
            // Builds the hotline line as a plain label followed by the number. setForegroundColor
            // colors only the piece appended just before it, here the number.
            tvGuideCall.setText(SpannableStringUtils.getBuilder("客服热线：").append("010-00000000").setForegroundColor(ContextCompat.getColor(getContext(),R.color.color_FE7E01)).create());
            // Three pieces: a plain first line, a highlighted middle phrase, then plain text
            // again. The color call sits between the two appends so it applies to the middle piece
            // only.
            tvGuideTitle.setText(SpannableStringUtils.getBuilder("行车过程中有任何情况\n").append("示例公司24小时").setForegroundColor(ContextCompat.getColor(getContext(),R.color.color_FE7E01)).append("为您守候").create());
        }else if (position==4){
            llGuide5.setVisibility(View.VISIBLE);
            ivGuide.setImageResource(R.mipmap.img_guide_5);
        }else if (position==5){
            ivGuide.setImageResource(R.mipmap.img_guide_6);
            llGuide6.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Only tv_select_car is wired to this handler. The switch has no default branch, so any other
     * id does nothing.
     */
    @OnClick({R.id.tv_select_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_car:
                EventBus.getDefault().post(new NoviceInstructionEvent());
                break;
        }
    }
}
