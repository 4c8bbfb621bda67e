/*
 * Shows the rental cars available for the pickup and return stores and the period held in
 * selectCarWhere, and lets the user filter and page through them. initViews binds the views and
 * injects selectCarWhere, then builds the tag bar, car list, date labels and popups, and finally
 * calls loadBaseData to request levels, brands and allocations. setLevels selects the first level
 * and makes the first car-list request. After that, every filter source writes one key into the
 * shared params map, resets page to 1 and calls getCarList. setCarList then replaces or appends
 * rows depending on page, and tapping a car, once the user is logged in and both dates are set,
 * carries selectCarWhere on to order submission.
 */
package com.sellalio.monster.ui.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.pickview.TimePickerView;
import com.obvatec.common.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.SelectCarAdapter;
import com.sellalio.monster.adapter.SelectCarRightMenuAdapter;
import com.sellalio.monster.adapter.SelectCarTopAdapter;
import com.sellalio.monster.entity.AllocationsEntity;
import com.sellalio.monster.entity.BrandsEntity;
import com.sellalio.monster.entity.CarEntity;
import com.sellalio.monster.entity.LevelsEntity;
import com.sellalio.monster.entity.SelectCarTopEntity;
import com.sellalio.monster.entity.SelectCarWhere;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.presenter.home.SelectCarPresenter;
import com.sellalio.monster.ui.dialog.SelectCarBrandPopup;
import com.sellalio.monster.ui.dialog.SelectCarMorePopup;
import com.sellalio.monster.ui.dialog.SelectCarPricePopup;
import com.sellalio.monster.ui.dialog.SelectCarSortPopup;
import com.sellalio.monster.util.DateUtils;
import com.sellalio.monster.util.GoActivityUtils;
import com.sellalio.monster.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class SelectCarActivity extends BaseActivity<SelectCarPresenter, SelectCarPresenter.View> implements SelectCarPresenter.View {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_car_duration)
    TextView tvCarDuration;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_return_address)
    TextView tvReturnAddress;
    /**
     * Filled by ARouter injection from the intent. initDate dereferences startStore and endStore,
     * so the caller must pass it with both stores set. Dates picked on this screen and the tapped
     * car are written back into it before it is forwarded.
     */
    SelectCarWhere selectCarWhere;
    @BindView(R.id.rv_menu_top)
    RecyclerView rvMenuTop;
    @BindView(R.id.rv_menu_left)
    RecyclerView rvMenuLeft;
    @BindView(R.id.rv_car_list)
    RecyclerView rvCarList;

    @BindView(R.id.ll_car_price)
    LinearLayout llCarPrice;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.iv_car_price)
    ImageView ivCarPrice;
    @BindView(R.id.ll_select_brand)
    LinearLayout llSelectBrand;
    @BindView(R.id.tv_select_brand)
    TextView tvSelectBrand;
    @BindView(R.id.iv_select_brand)
    ImageView ivSelectBrand;
    @BindView(R.id.ll_select_sort)
    LinearLayout llSelectSort;
    @BindView(R.id.tv_select_sort)
    TextView tvSelectSort;
    @BindView(R.id.iv_select_sort)
    ImageView ivSelectSort;
    @BindView(R.id.ll_select_more)
    LinearLayout llSelectMore;
    @BindView(R.id.tv_select_more)
    TextView tvSelectMore;
    @BindView(R.id.iv_select_more)
    ImageView ivSelectMore;

    /**
     * Created in initPopup. Each one reports a choice by writing its own key into params and
     * reloading page 1.
     */
    private SelectCarPricePopup mSelectCarPricePopup;
    private SelectCarBrandPopup mSelectCarBrandPopup;
    private SelectCarSortPopup mSelectCarSortPopup;
    private SelectCarMorePopup mSelectCarMorePopup;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_limit_traffic)
    LinearLayout llLimitTraffic;
    @BindView(R.id.tv_limit_traffic)
    TextView tvLimitTraffic;

    private TimePickerView timePickerView;
    /**
     * True only when the caller passed no start date; only then can the start-date label open a
     * picker, so a date given by the caller stays fixed.
     */
    private boolean isSelectStartDate;
    /**
     * Same rule as isSelectStartDate, applied to the end date.
     */
    private boolean isSelectEndDate;

    private SelectCarAdapter mSelectCarAdapter;
    /**
     * The latest car-list response. It is null before the first response and after a null one; the
     * restriction banner click reads it.
     */
    private CarEntity mCarEntity;
    /**
     * Query map built by the presenter from selectCarWhere. All filters share it, so changing one
     * filter keeps the values the others set earlier.
     */
    private Map<String, Object> params;
    /**
     * 1-based number of the last page requested. Load-more asks for page + 1 only while lastPage,
     * taken from the latest response, is greater.
     */
    private int page;
    private int lastPage;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_select_car);
        ButterKnife.bind(this);
        initUiStatus(llContent);
        ARouter.getInstance().inject(this);
        bindUiStatus(1);
        initMenuTop();
        initCarList();
        initDate();
        initPopup();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        params = mPresenter.getParams(selectCarWhere);
        page = 1;
        params.put("page",page);
        mPresenter.levels();
        mPresenter.getBrandsList();
        mPresenter.getAllocationsList();
    }

    /**
     * Fills the store and date labels from selectCarWhere. A missing date leaves its label empty
     * and makes it tappable, and the duration label is only set when both dates exist.
     */
    private void initDate() {
        tvPickUpAddress.setText(selectCarWhere.startStore.name);
        tvReturnAddress.setText(selectCarWhere.endStore.name);
        if (selectCarWhere.startDate != null) {
            tvStartDate.setText(DateUtils.getDateMMDDHHMM(selectCarWhere.startDate));
        } else {
            isSelectStartDate = true;
        }
        if (selectCarWhere.endDate != null) {
            tvEndDate.setText(DateUtils.getDateMMDDHHMM(selectCarWhere.endDate));
        } else {
            isSelectEndDate = true;
        }
        if (selectCarWhere.startDate != null && selectCarWhere.endDate != null) {
            tvCarDuration.setText(DateUtils.getTimeInterval(selectCarWhere.endDate, selectCarWhere.startDate));
        }
    }

    @OnClick({R.id.iv_base_back, R.id.tv_limit_traffic, R.id.ll_car_price, R.id.ll_select_more, R.id.ll_select_brand, R.id.ll_select_sort, R.id.ll_limit_traffic, R.id.tv_end_date, R.id.tv_start_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back://返回键
                finish();
                break;
            case R.id.tv_limit_traffic:
            case R.id.ll_limit_traffic:
                // Before the first car-list response there is no restriction to open, so the tap
                // is ignored.
                if (mCarEntity == null) {
                    return;
                }
                ARouter.getInstance().build("/ui/AgreementWebActivity")
                        .withString("title", mCarEntity.restriction.title)
                        .withString("path", mCarEntity.restriction.url)
                        .navigation();
                break;
            case R.id.ll_car_price:
                // The arrow points up and the label turns orange while the popup is open; the
                // popup's onDismiss in initPopup restores the down arrow and dark text.
                ivCarPrice.setImageResource(R.mipmap.icon_car_up);
                tvCarPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE7E01));
                mSelectCarPricePopup.show(llCarPrice);
                break;
            case R.id.ll_select_brand:
                ivSelectBrand.setImageResource(R.mipmap.icon_car_up);
                tvSelectBrand.setTextColor(ContextCompat.getColor(this, R.color.color_FE7E01));
                mSelectCarBrandPopup.show(llSelectBrand);
                break;
            case R.id.ll_select_sort:
                ivSelectSort.setImageResource(R.mipmap.icon_car_up);
                tvSelectSort.setTextColor(ContextCompat.getColor(this, R.color.color_FE7E01));
                mSelectCarSortPopup.show(llSelectSort);
                break;
            case R.id.ll_select_more:
                ivSelectMore.setImageResource(R.mipmap.icon_car_up);
                tvSelectMore.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE7E01));
                mSelectCarMorePopup.show(llSelectMore);
                break;
            case R.id.tv_start_date://选择开始时间
                // The picker opens only if the caller supplied no start date.
                if (isSelectStartDate) {
                    initPickerView(1);
                }
                break;
            case R.id.tv_end_date://选择结束时间
                if (isSelectEndDate) {
                    initPickerView(2);
                }
                break;
        }
    }

    /**
     * Each popup gets a listener pair. onDismiss resets its header styling, and onSelectItem sets
     * one filter key, resets page to 1 and reloads.
     */
    private void initPopup() {
        mSelectCarPricePopup = new SelectCarPricePopup(this, new SelectCarPricePopup.ISelectCarPriceClickListener() {
            @Override
            public void onDismiss() {
                ivCarPrice.setImageResource(R.mipmap.icon_cat_down);
                tvCarPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_1D1D28));
            }

            @Override
            public void onSelectItem(String item) {
                // Resetting page to 1 makes setCarList replace the list and scroll to the top
                // instead of appending.
                page = 1;
                params.put("page", page);
                params.put("price", item);
                mPresenter.getCarList(params);
            }
        });
        mSelectCarSortPopup = new SelectCarSortPopup(this, new SelectCarSortPopup.ISelectCarSortClickListener() {
            @Override
            public void onDismiss() {
                ivSelectSort.setImageResource(R.mipmap.icon_cat_down);
                tvSelectSort.setTextColor(ContextCompat.getColor(mContext, R.color.color_1D1D28));
            }

            @Override
            public void onSelectItem(String sort) {
                page = 1;
                params.put("page", page);
                params.put("sort", sort);
                mPresenter.getCarList(params);
            }
        });
        mSelectCarBrandPopup = new SelectCarBrandPopup(this, new SelectCarBrandPopup.ISelectCarBrandClickListener() {
            @Override
            public void onDismiss() {
                ivSelectBrand.setImageResource(R.mipmap.icon_cat_down);
                tvSelectBrand.setTextColor(ContextCompat.getColor(mContext, R.color.color_1D1D28));
            }

            @Override
            public void onSelectItem(String brandId) {
                page = 1;
                params.put("page", page);
                params.put("brand_id", brandId);
                mPresenter.getCarList(params);
            }
        });

        mSelectCarMorePopup = new SelectCarMorePopup(this, new SelectCarMorePopup.ISelectCarMoreClickListener() {
            @Override
            public void onDismiss() {
                ivSelectMore.setImageResource(R.mipmap.icon_cat_down);
                tvSelectMore.setTextColor(ContextCompat.getColor(mContext, R.color.color_1D1D28));
            }

            @Override
            public void onSelectItem(List<Integer> moreIdList) {
                page = 1;
                params.put("page", page);
                // The selected allocation ids go into params as a list under one key, replacing
                // any earlier selection.
                params.put("allocation_ids", moreIdList);
                mPresenter.getCarList(params);
            }
        });

    }

    //1开始时间
    private void initPickerView(final int type) {
        // Type 1 picks the start time and any other type picks the end time. The picker opens on
        // the current value or, if none is set, on now. A start picker ranges from now to the
        // chosen end date, or to DateUtils.addYear(now) when no end is set. An end picker ranges
        // from the chosen start date, or now, to DateUtils.addYear(now).
        Calendar startDate = Calendar.getInstance();//起始日期
        Calendar endDate = Calendar.getInstance();//终止日期
        Calendar defaultDate = Calendar.getInstance();//默认日期
        if (type == 1) {
            defaultDate = Calendar.getInstance();
            // Without a stored start date, defaultDate keeps the current time set by
            // Calendar.getInstance.
            if (selectCarWhere.startDate != null) {
                defaultDate.setTime(selectCarWhere.startDate);
            }
            startDate = Calendar.getInstance();
            // Capping the start picker at the chosen end stops a start being picked after the end.
            if (selectCarWhere.endDate != null) {
                endDate = Calendar.getInstance();
                endDate.setTime(selectCarWhere.endDate);
            } else {
                endDate = DateUtils.addYear(Calendar.getInstance());
            }
        } else {
            defaultDate = Calendar.getInstance();
            if (selectCarWhere.endDate != null) {
                defaultDate.setTime(selectCarWhere.endDate);
            }
            // Starting the end picker at the chosen start stops an end being picked before the
            // start.
            if (selectCarWhere.startDate != null) {
                startDate = Calendar.getInstance();
                startDate.setTime(selectCarWhere.startDate);
            } else {
                startDate = Calendar.getInstance();
            }
            endDate = DateUtils.addYear(Calendar.getInstance());
        }
        // The chosen date is written into selectCarWhere and its label, and the duration is
        // recomputed once both dates exist. Picking a date does not reload the car list.
        TimePickerView.Builder builder = new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
            if (type == 1) {
                selectCarWhere.startDate = date;
                tvStartDate.setText(DateUtils.getDateMMDDHHMM(selectCarWhere.startDate));
            } else {
                selectCarWhere.endDate = date;
                tvEndDate.setText(DateUtils.getDateMMDDHHMM(selectCarWhere.endDate));
            }
            if (selectCarWhere.startDate != null && selectCarWhere.endDate != null) {
                tvCarDuration.setText(DateUtils.getTimeInterval(selectCarWhere.endDate, selectCarWhere.startDate));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .setContentSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText(type == 1 ? "选择开始时间" : "选择结束时间")
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.color_FE7E01))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_ffffff))//标题背景颜色
                .setBackgroundId(getResources().getColor(R.color.color_55999999))//滚轮背景颜色
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)// 是否循环滚动
                .setDate(defaultDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false);//是否显示为对话框样式
        // A new picker is built on every call, so the range always reflects the current dates.
        timePickerView = new TimePickerView(builder);
        timePickerView.show();

    }

    /**
     * Builds the horizontal tag bar from five fixed entries, all unselected at first. A tap
     * updates one flag in params and reloads page 1.
     */
    private void initMenuTop() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMenuTop.setLayoutManager(linearLayoutManager);

        SelectCarTopAdapter selectCarTopAdapter = new SelectCarTopAdapter();
        rvMenuTop.setAdapter(selectCarTopAdapter);
        List<SelectCarTopEntity> selectCarTopEntityList = new ArrayList<>();
        selectCarTopEntityList.add(new SelectCarTopEntity("芝麻分免押金", false));
        selectCarTopEntityList.add(new SelectCarTopEntity("开业大吉", false));
        selectCarTopEntityList.add(new SelectCarTopEntity("微信支付免押金", false));
        selectCarTopEntityList.add(new SelectCarTopEntity("手动档", false));
        selectCarTopEntityList.add(new SelectCarTopEntity("自动档", false));
        selectCarTopAdapter.setNewData(selectCarTopEntityList);
        selectCarTopAdapter.notifyDataSetChanged();
        selectCarTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectCarTopEntity selectCarTopEntity = selectCarTopAdapter.getItem(position);
            // isSelect is read after setSelectItem, so the branches below see the state that call
            // left.
            selectCarTopAdapter.setSelectItem(position);
            // Position 0 maps to is_ali_pay_score, 1 to is_opening and 2 to is_wechat_pay_score.
            // Each flag is 1 when the tag is selected and 0 otherwise.
            if (position == 0) {
                if (selectCarTopEntity.isSelect) {
                    params.put("is_ali_pay_score", 1);
                } else {
                    params.put("is_ali_pay_score", 0);
                }
            } else if (position == 1) {
                if (selectCarTopEntity.isSelect) {
                    params.put("is_opening", 1);
                } else {
                    params.put("is_opening", 0);
                }
            } else if (position == 2) {
                if (selectCarTopEntity.isSelect) {
                    params.put("is_wechat_pay_score", 1);
                } else {
                    params.put("is_wechat_pay_score", 0);
                }
            } else if (position == 3) {
                // Positions 3 and 4 share the gearbox key, so the last tap wins. For example,
                // selecting 3 puts 1, then selecting 4 overwrites it with 2.
                if (selectCarTopEntity.isSelect) {
                    params.put("gearbox", 1);
                } else {
                    params.put("gearbox", 0);
                }
            } else if (position == 4) {
                if (selectCarTopEntity.isSelect) {
                    params.put("gearbox", 2);
                } else {
                    params.put("gearbox", 0);
                }
            }
            page = 1;
            params.put("page", page);
            mPresenter.getCarList(params);
        });

    }

    /**
     * Builds the vertical level menu from the list setLevels received. A tap selects that row,
     * puts its id into params as level_id and reloads page 1.
     */
    private void initMenuLeft(List<LevelsEntity> levelsEntityList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMenuLeft.setLayoutManager(linearLayoutManager);

        SelectCarRightMenuAdapter selectCarRightMenuAdapter = new SelectCarRightMenuAdapter();
        rvMenuLeft.setAdapter(selectCarRightMenuAdapter);
        selectCarRightMenuAdapter.setNewData(levelsEntityList);
        selectCarRightMenuAdapter.notifyDataSetChanged();
        selectCarRightMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectCarRightMenuAdapter.setSelectItem(position);
            LevelsEntity levelsEntity = selectCarRightMenuAdapter.getItem(position);
            page = 1;
            params.put("page", page);
            params.put("level_id", levelsEntity.id);
            mPresenter.getCarList(params);
        });

    }

    /**
     * Paging is driven by the adapter's load-more, with the refresh layout's own load-more turned
     * off. The refresh layout only handles pull-to-refresh.
     */
    private void initCarList() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // Pull-to-refresh reloads page 1 with every filter currently in params; setCarList ends
        // the refresh animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            params.put("page",page);
            mPresenter.getCarList(params);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCarList.setLayoutManager(linearLayoutManager);

        mSelectCarAdapter = new SelectCarAdapter();
        rvCarList.setAdapter(mSelectCarAdapter);
        // Tapping a car first sends a logged-out user to login. It then opens the picker for the
        // first missing date, start before end, and only when both dates are set does it store the
        // car in selectCarWhere and open order submission.
        mSelectCarAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserInfoManager.isLogin()) {
                GoActivityUtils.goLogin();
                return;
            }
            if (selectCarWhere.startDate == null) {
                initPickerView(1);
                return;
            }
            if (selectCarWhere.endDate == null) {
                initPickerView(2);
                return;
            }
            CarEntity.DataDTO dataDTO = mSelectCarAdapter.getItem(position);
            selectCarWhere.carEntity = dataDTO;
            ARouter.getInstance().build("/ui/home/SubmitOrderActivity")
                    .withSerializable("selectCarWhere", selectCarWhere)
                    .navigation();
        });
        mSelectCarAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("没有更多了哦~")
                .build());
        // The empty view is shown when a response sets an empty list, including the empty list set
        // for a null response.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.ui_status_layout_empty, null);
        mSelectCarAdapter.setEmptyView(emptyView);
        mSelectCarAdapter.setOnLoadMoreListener(() -> {
            // With lastPage 3 and page 3, no request is made and the footer shows the end text.
            // With page 2, page becomes 3 and is requested.
            if (lastPage <= page) {
                mSelectCarAdapter.loadMoreComplete();
                mSelectCarAdapter.loadMoreEnd();
            } else {
                page++;
                params.put("page", page);
                mPresenter.getCarList(params);
            }
        }, rvCarList);
    }

    @Override
    protected Class<SelectCarPresenter> getPresenterClass() {
        return SelectCarPresenter.class;
    }

    @Override
    protected Class<SelectCarPresenter.View> getViewClass() {
        return SelectCarPresenter.View.class;
    }

    @Override
    protected void onDestroy() {
        if (mSelectCarPricePopup != null) {
            mSelectCarPricePopup.release();
            mSelectCarPricePopup = null;
        }

        if (mSelectCarSortPopup != null) {
            mSelectCarSortPopup.release();
            mSelectCarSortPopup = null;
        }

        if (mSelectCarBrandPopup != null) {
            mSelectCarBrandPopup.release();
            mSelectCarBrandPopup = null;
        }
        super.onDestroy();
    }

    @Override
    public void setLevels(List<LevelsEntity> list) {
        if (list != null && list.size() > 0) {
            list.get(0).isSelect = true;
            params.put("level_id", list.get(0).id);
            mPresenter.getCarList(params);
        }
        initMenuLeft(list); //初始化左侧菜单数据
    }

    @Override
    public void setCarList(CarEntity carEntity) {
        refreshLayout.finishRefresh();
        mCarEntity = carEntity;
        if (carEntity == null) {
            mSelectCarAdapter.setNewData(new ArrayList<>());
            rvCarList.scrollToPosition(0);
            return;
        }
        lastPage = carEntity.lastPage;
        // With lastPage 1 and page 1, the footer ends. With lastPage 4 and page 1, load-more is
        // enabled so scrolling can request page 2.
        if (lastPage <= page) {
            mSelectCarAdapter.loadMoreEnd();
        } else {
            mSelectCarAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows and scrolls to the top. A later page is appended and the
        // pending load-more is completed.
        if (page == 1) {
            mSelectCarAdapter.setNewData(carEntity.data);
            rvCarList.scrollToPosition(0);
        } else {
            mSelectCarAdapter.addData(carEntity.data);
            mSelectCarAdapter.loadMoreComplete();
        }
        mSelectCarAdapter.notifyDataSetChanged();

        // The traffic-restriction banner is shown with its title only when the response carries a
        // restriction, and hidden otherwise.
        if (carEntity.restriction != null) {
            llLimitTraffic.setVisibility(View.VISIBLE);
            tvLimitTraffic.setText(carEntity.restriction.title);
        } else {
            llLimitTraffic.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBrandsList(List<BrandsEntity> brandsEntityList) {
        mSelectCarBrandPopup.setBrandsEntityList(brandsEntityList);
    }

    @Override
    public void setAllocationsList(List<AllocationsEntity> allocationsEntityList) {
        mSelectCarMorePopup.setAllocationsList(allocationsEntityList);
    }
}
