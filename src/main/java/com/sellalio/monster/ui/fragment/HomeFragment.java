/*
 * Builds the app's home screen, which shows a rotating notice strip, a two-column grid of
 * recommended guides and a rental form whose choices live in one SelectCarWhere. initView binds
 * the views, subscribes to EventBus, sets up the grid and asks HomePresenter for home data;
 * pull-to-refresh repeats that request. homeSuccess fills the notices and guides, and prefills
 * both stores with the recommended one. Store choices come back through onDotAddressEvent, and
 * times come from the picker built in initPickerView. Both write into the same form, which onClick
 * checks and passes to the car-selection screens.
 */
package com.sellalio.monster.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.pickview.TimePickerView;
import com.obvatec.common.base.BaseFragment;
import com.obvatec.common.uitls.ScreenUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.RecommendationGuidelineAdapter;
import com.sellalio.monster.entity.HomeEntity;
import com.sellalio.monster.entity.SelectCarWhere;
import com.sellalio.monster.entity.UserRecommendGuide;
import com.sellalio.monster.event.DotAddressEvent;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.presenter.HomePresenter;
import com.sellalio.monster.ui.dialog.NoviceInstructionFragmentDialog;
import com.sellalio.monster.util.DateUtils;
import com.sellalio.monster.util.GoActivityUtils;
import com.sellalio.monster.widget.GridSpacingItemDecoration;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：首页碎片<br>
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomePresenter.View> implements HomePresenter.View {

    /**
     * ButterKnife fills these views in initView, so they are null before then and must not be
     * touched earlier.
     */
    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.iv_getcoupo)
    ImageView ivGetcoupo;
    @BindView(R.id.vf_notice_content)
    ViewFlipper vfNoticeContent;
    @BindView(R.id.ll_guides)
    LinearLayout llGuides;
    @BindView(R.id.tv_pick_up_city)
    TextView tvPickUpCity;
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_return_city)
    TextView tvReturnCity;
    @BindView(R.id.tv_return_address)
    TextView tvReturnAddress;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_car_duration)
    TextView tvCarDuration;
    @BindView(R.id.tv_high_detail)
    TextView tvHighDetail;
    @BindView(R.id.ll_high_detail)
    LinearLayout llHighDetail;
    @BindView(R.id.tv_select_car)
    TextView tvSelectCar;
    @BindView(R.id.tv_look_immediately)
    TextView tvLookImmediately;
    @BindView(R.id.ll_user_recommend_guides)
    LinearLayout llUserRecommendGuides;
    @BindView(R.id.tv_recommendation_guideline)
    TextView tvRecommendationGuideline;
    @BindView(R.id.iv_select_car)
    ImageView ivSelectCar;
    @BindView(R.id.rv_list_data)
    RecyclerView rvListData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_novice_instruction)
    ImageView ivNoviceInstruction;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    //选车对象
    private SelectCarWhere selectCarWhere;

    /**
     * Each of these two codes does three jobs: it is the "type" extra and the request code when
     * the store picker opens, and it is the case that onDotAddressEvent matches.
     */
    public static final int RETURN_ADDRESS = 1001;
    public static final int PICK_UP_ADDRESS = 1002;

    /**
     * Cached so that the status bar height is only looked up while this is still 0.
     */
    private int statusHeight;   //状态栏高度

    /**
     * Holds the picker from the latest initPickerView call; each call replaces it with a new
     * instance.
     */
    private TimePickerView timePickerView;  //时间选择器

    /**
     * Packs the index under the "position" argument key, so the value survives when the fragment
     * is recreated from its arguments.
     */
    public static HomeFragment newInstance(int index){
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",index);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every step below uses the bound views.
        ButterKnife.bind(this, mRootView);
        // The check avoids a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Each initView call starts a blank form, so no stores or times are selected until the
        // user or homeSuccess sets them.
        selectCarWhere = new SelectCarWhere();
        //状态栏高度
        if(statusHeight == 0){
            statusHeight = ScreenUtil.getStatusBarHeight(getActivity());
        }
        // Sizes the spacer view to the status bar height, so the content starts below the status
        // bar.
        fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        // Must run before the request below, because homeSuccess feeds results into
        // mGuidelineAdapter.
        initAdapter();
        mPresenter.home("0","0","北京");
        // Only pull-to-refresh stays enabled; load-more and the over-scroll effects are turned
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // A refresh sends the same request as the first load, and homeSuccess ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.home("0","0","北京");
        });
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        // Two columns, matching the span count that the spacing decoration below is given.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);//创建布局管理
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvListData.setLayoutManager(layoutManager);
        // The 8dp gap is converted to pixels for this screen's density.
        rvListData.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dip2px(getContext(), 8f), false));
        mGuidelineAdapter = new RecommendationGuidelineAdapter();
        rvListData.setAdapter(mGuidelineAdapter);
        // Opens the detail screen for the tapped guide, passing only the guide's id.
        mGuidelineAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserRecommendGuide guide = mGuidelineAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/ui/home/IntroductionDetailsActivity")
                    .withInt("id",guide.id)
                    .navigation();
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected Class<HomePresenter> getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    protected Class<HomePresenter.View> getViewClass() {
        return HomePresenter.View.class;
    }

    @Override
    public void onDestroy() {
        // Unregisters here to match the registration in initView, so events stop reaching the
        // destroyed fragment.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_getcoupo,R.id.tv_start_date,R.id.tv_start_time,R.id.tv_end_date,R.id.tv_end_time,R.id.tv_high_detail,
            R.id.tv_select_car,R.id.tv_look_immediately,R.id.ll_high_detail,R.id.iv_select_car,R.id.tv_recommendation_guideline,
            R.id.tv_return_address,R.id.tv_pick_up_address,R.id.iv_novice_instruction})
    public void onClick(View view){
        // The coupon and "look now" entries need a login first, while the two order entries need
        // both stores set. The start/end date and time labels only open the picker.
        switch (view.getId()){
            case R.id.iv_getcoupo:  //领券图标
                // A user who is not logged in goes to login, and the tap is consumed without
                // opening the target.
                if(!UserInfoManager.isLogin()){
                    GoActivityUtils.goLogin();
                    return;
                }
                ARouter.getInstance().build("/ui/mine/DiscountActivity").navigation();
                break;
            case R.id.tv_pick_up_address:   //提车网点
                // The request goes out through the host activity. The fragment does not read the
                // result itself; the picked store reaches it through onDotAddressEvent.
                ARouter.getInstance().build("/ui/SelectiveDotActivity")
                        .withInt("type",PICK_UP_ADDRESS)
                        .navigation(getActivity(),PICK_UP_ADDRESS);
                break;
            case R.id.tv_return_address:    //还车网点
                ARouter.getInstance().build("/ui/SelectiveDotActivity")
                        .withInt("type",RETURN_ADDRESS)
                        .navigation(getActivity(),RETURN_ADDRESS);
                break;
            case R.id.tv_start_date:    //开始时间--日月
            case R.id.tv_start_time:    //开始时间--时分
                initPickerView(1);
                break;
            case R.id.tv_end_date:  //结束时间--日月
            case R.id.tv_end_time:  //结束时间--时分
                initPickerView(2);
                break;
            case R.id.tv_high_detail:   //点击高级选项
            case R.id.ll_high_detail:   //点击高级选项
                // The pick-up store is checked before the return store, so when both are missing
                // only the pick-up prompt is shown.
                if(selectCarWhere.startStore == null){
                    toast("请选择取车门店");return;
                }
                if(selectCarWhere.endStore == null){
                    toast("请选择还车车门店");return;
                }
                ARouter.getInstance().build("/ui/home/HighDetailActivity")
                        .withSerializable("selectCarWhere",selectCarWhere)
                        .navigation();
                break;
            case R.id.iv_select_car:    //快速下单
            case R.id.tv_select_car:    //快速下单
                if(selectCarWhere.startStore == null){
                    toast("请选择取车门店");return;
                }
                if(selectCarWhere.endStore == null){
                    toast("请选择还车车门店");return;
                }
                ARouter.getInstance().build("/ui/home/SelectCarActivity")
                        .withSerializable("selectCarWhere",selectCarWhere)
                        .navigation();
                break;
            case R.id.tv_look_immediately:  //立即查看
                if(!UserInfoManager.isLogin()){
                    GoActivityUtils.goLogin();
                    return;
                }
                ARouter.getInstance().build("/ui/home/CarRentalFreeActivity")
                        .navigation();
                break;
            case R.id.tv_recommendation_guideline:  //点击更多指南
                ARouter.getInstance().build("/ui/home/RecommendationGuidelineActivity")
                        .navigation();
                break;
            case R.id.iv_novice_instruction:    //新手指南
                // Shown with the child fragment manager, so the dialog is tied to this fragment.
                NoviceInstructionFragmentDialog.newInstance().setGravity(Gravity.NO_GRAVITY).show(getChildFragmentManager(), Gravity.NO_GRAVITY);
                break;
            default:break;
        }
    }
    /**
     * type  1：选择开始时间
     * type  2：选择结束时间
     */
    private void initPickerView(int type){
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Both ends of the range default to now; the branches below narrow them from whatever the
        // form already holds.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // For the start time, the range runs from now to the chosen end time, or to
        // DateUtils.addYear(now) when no end is set. For example, with an end three days away, the
        // start wheel stops at that end.
        if(type == 1){   //type  1：选择开始时间
            //选中的时间
            if(selectCarWhere.startDate != null){
                selectedDate.setTime(selectCarWhere.startDate);
            }
            //开始时间
            startDate = Calendar.getInstance();
            if(selectCarWhere.endDate != null){
                //结束时间
                endDate = Calendar.getInstance();
                endDate.setTime(selectCarWhere.endDate);
            }else{
                //结束时间
                endDate = DateUtils.addYear(Calendar.getInstance());
            }
        }else{
            //选中的时间
            if(selectCarWhere.endDate != null){
                // For the end time, the wheel opens on the saved end time, or on now when none is
                // saved.
                selectedDate.setTime(selectCarWhere.endDate);
            }
            //开始时间
            if(selectCarWhere.startDate != null){
                // The end range begins at the chosen start time, or at now when no start is set,
                // and always ends at DateUtils.addYear(now).
                startDate.setTime(selectCarWhere.startDate);
            }else{
                startDate = Calendar.getInstance();
            }
            //结束时间
            endDate = DateUtils.addYear(Calendar.getInstance());
        }
        //时间选择器
        TimePickerView.Builder timePickerBuilder = new TimePickerView.Builder(getActivity(), (date, v) -> {
            // The same callback serves both modes. It stores the picked date in the matching field
            // and shows it split into month/day and hour/minute labels.
            if(type == 1){  //type  1：选择开始时间
                selectCarWhere.startDate = date;
                tvStartDate.setText(DateUtils.getDateMMDD(selectCarWhere.startDate));
                tvStartTime.setText(DateUtils.getDateHHMM(selectCarWhere.startDate));
            }else{  //type  2：选择结束时间
                selectCarWhere.endDate = date;
                tvEndDate.setText(DateUtils.getDateMMDD(selectCarWhere.endDate));
                tvEndTime.setText(DateUtils.getDateHHMM(selectCarWhere.endDate));
            }
            // The duration appears only once both times exist. It passes the end before the start
            // to getTimeInterval.
            if(selectCarWhere.startDate != null && selectCarWhere.endDate != null){
                tvCarDuration.setText(DateUtils.getTimeInterval(selectCarWhere.endDate ,selectCarWhere.startDate));
            }
        })
        //显示年月日时分，不显示秒
        .setType(new boolean[]{true, true, true, true, true, false})
        //字体大小
        .setContentSize(16)
        //标题文字大小
        .setTitleSize(18)
        //标题文字
        .setTitleText(type == 1?"选择开始时间":"选择结束时间")
        //标题文字颜色
        .setTitleColor(Color.BLACK)
        //确定按钮文字颜色
        .setSubmitColor( getResources().getColor(R.color.color_FE7E01))
        //取消按钮文字颜色
        .setCancelColor(Color.BLACK)
        //标题背景颜色
        .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
        //滚轮背景颜色
        .setBackgroundId(getResources().getColor(R.color.color_55999999))
        //点击外部是否可以取消
        .setOutSideCancelable(true)
        //是否循环滚动
        .isCyclic(false)
        //设置默认时间
        .setDate(selectedDate)
        //可选的起止时间范围
        .setRangDate(startDate,endDate)
        //年月日时分秒 的单位
        .setLabel("年", "月", "日", "时", "分", "秒")
        //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        .isCenterLabel(false);
        //是否显示为对话框样式
        timePickerBuilder.isDialog(false);
        // Dialog mode is off, so the picker opens in its non-dialog style.
        timePickerView = new TimePickerView(timePickerBuilder);
        timePickerView.show();
    }
    /**
     * 初始化公告适配器
     */
    public void initViewFlipper(List<HomeEntity.GuidesDTO> list){
        // Sets the enter and exit animations the flipper uses as it moves from one notice to the
        // next.
        vfNoticeContent.setInAnimation(getContext(), R.anim.view_flipper_notice_in);
        vfNoticeContent.setOutAnimation(getContext(), R.anim.view_flipper_notice_out);
        //清除之前加载的公告
        vfNoticeContent.removeAllViews();
        // Old views are removed first, so a refresh does not stack a second copy of the notices.
        // An empty list leaves the flipper with no children.
        for (int i = 0; i < list.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_view_fliper, null);
            TextView contentView = linearLayout.findViewById(R.id.tv_content);
            contentView.setText(list.get(i).title);
            //关联参数
            linearLayout.setTag(i);
            //设置点击事件
            linearLayout.setOnClickListener(v -> {
                // The index stored as the view's tag picks the same entry from the list this loop
                // was given, and its title and content go to the web content screen.
                int position = (int) v.getTag();
                HomeEntity.GuidesDTO guidesDTO = list.get(position);
                ARouter.getInstance()
                        .build("/ui/WebContentActivity")
                        .withString("title",guidesDTO.title)
                        .withString("content",guidesDTO.content)
                        .navigation();
            });
            vfNoticeContent.addView(linearLayout);
        }
        //开启轮播
        vfNoticeContent.startFlipping();
    }
    //推荐指南adapter
    private RecommendationGuidelineAdapter mGuidelineAdapter;
    @Override
    public void homeSuccess(HomeEntity homeEntity) {
        // Ends the pull-to-refresh animation on every success, including the first load that did
        // not start from a pull.
        refreshLayout.finishRefresh();
        //公告信息
        if(homeEntity.guides == null){
            // A null guides list hides the notice section. A non-null but empty list keeps it
            // visible and calls initViewFlipper with nothing to show.
            llGuides.setVisibility(View.GONE);
        }else{
            llGuides.setVisibility(View.VISIBLE);
            initViewFlipper(homeEntity.guides);
        }
        //推荐指南
        if(homeEntity.userRecommendGuides == null){
            // A null list hides both the header and the grid. Otherwise the adapter gets the new
            // list, which replaces what it showed before.
            llUserRecommendGuides.setVisibility(View.GONE);
            rvListData.setVisibility(View.GONE);
        }else{
            llUserRecommendGuides.setVisibility(View.VISIBLE);
            rvListData.setVisibility(View.VISIBLE);
            mGuidelineAdapter.setNewData(homeEntity.userRecommendGuides);
            mGuidelineAdapter.notifyDataSetChanged();
        }
        //推荐网点
        if(homeEntity.store != null && selectCarWhere.startStore == null && selectCarWhere.endStore == null){
            // The recommended store fills both pick-up and return until a store is chosen, here or
            // through onDotAddressEvent; a refresh or a late answer keeps the chosen ones.
            selectCarWhere.endStore =  homeEntity.store;
            selectCarWhere.startStore =  homeEntity.store;

            tvPickUpCity.setText(homeEntity.store.city);
            tvPickUpAddress.setText(homeEntity.store.name);

            tvReturnCity.setText(homeEntity.store.city);
            tvReturnAddress.setText(homeEntity.store.name);
        }

    }

    @Subscribe
    public void onDotAddressEvent(DotAddressEvent event){
        // A type other than the two codes falls to default and leaves the form unchanged. A
        // matching event replaces that side's store even if homeSuccess prefilled it, and updates
        // its city and name labels.
        switch (event.type){
            case RETURN_ADDRESS:   //还车网点
                selectCarWhere.endStore =  event.item;
                tvReturnCity.setText(selectCarWhere.endStore.city);
                tvReturnAddress.setText(selectCarWhere.endStore.name);
                break;
            case PICK_UP_ADDRESS:   //提车网点
                selectCarWhere.startStore =  event.item;
                tvPickUpCity.setText(selectCarWhere.startStore.city);
                tvPickUpAddress.setText(selectCarWhere.startStore.name);
                break;
            default:break;
        }
    }
}
