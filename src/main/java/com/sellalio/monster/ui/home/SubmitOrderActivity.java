/*
 * Shows the order confirmation screen for a chosen car and turns the user's choices into an order.
 * initViews binds the views, lets ARouter fill selectCarWhere, builds orderMap, then asks the
 * presenter for a quote. setCreateOrder draws that quote and, while no coupon is chosen, asks for
 * usable coupons, which setOrderCoupons shows. Picker screens return through onActivityResult
 * under request codes 1001 to 1004; insurance, coupon and added-service changes edit orderMap and
 * request a fresh quote. onSubmitOrder checks the form, adds driver, contact and deposit fields to
 * the same orderMap and submits it.
 */
package com.sellalio.monster.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.RoundBackgroundColorSpan;
import com.common.widget.SwitchButton;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.uitls.ActivityTack;
import com.obvatec.common.uitls.GsonUtils;
import com.obvatec.common.uitls.ScreenUtil;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.AddedServicesAdapter;
import com.sellalio.monster.adapter.AdditionalDriverAdapter;
import com.sellalio.monster.adapter.DepositMethodAdapter;
import com.sellalio.monster.adapter.InsuranceAdapter;
import com.sellalio.monster.adapter.UserReviewAdapter;
import com.sellalio.monster.entity.CreateOrderEntity;
import com.sellalio.monster.entity.DepositMethodEntity;
import com.sellalio.monster.entity.DrivingInfoEntity;
import com.sellalio.monster.entity.InsuranceEntity;
import com.sellalio.monster.entity.OrderCouponsEntity;
import com.sellalio.monster.entity.SelectCarWhere;
import com.sellalio.monster.entity.SubmitOrderEntity;
import com.sellalio.monster.event.MainPageEvent;
import com.sellalio.monster.presenter.home.SubmitOrderPresenter;
import com.sellalio.monster.ui.MainActivity;
import com.sellalio.monster.ui.dialog.DetailsExpensesFragmentDialog;
import com.sellalio.monster.ui.login.LoginActivity;
import com.sellalio.monster.util.DateUtils;
import com.sellalio.monster.util.SpannableStringUtils;
import com.sellalio.monster.util.ValidatorString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderPresenter.View> implements SubmitOrderPresenter.View {

    // Injected from the "selectCarWhere" intent extra by ARouter
    SelectCarWhere selectCarWhere;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_des)
    TextView tvCarDes;

    @BindView(R.id.iv_insurance)
    ImageView ivInsurance;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.ll_insurance)
    LinearLayout llInsurance;
    @BindView(R.id.tv_insurance_price)
    TextView tvInsurancePrice;
    @BindView(R.id.ll_insurance_price)
    LinearLayout llInsurancePrice;
    @BindView(R.id.rv_insurance)
    RecyclerView rvInsurance;

    @BindView(R.id.ll_limit_traffic)
    LinearLayout llLimitTraffic;
    @BindView(R.id.tv_limit_traffic)
    TextView tvLimitTraffic;

    @BindView(R.id.ll_driver_info)
    LinearLayout llDriverInfo;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_no)
    TextView tvDriverNo;

    @BindView(R.id.ll_additional_driver_info)
    LinearLayout llAdditionalDriverInfo;
    @BindView(R.id.rv_additional_driver)
    RecyclerView rvAdditionalDriver;

    @BindView(R.id.rv_added_services)
    RecyclerView rvAddedServices;

    @BindView(R.id.et_driver_phone)
    EditText etDriverPhone;
    @BindView(R.id.tv_wechat_id)
    TextView tvWechatId;
    @BindView(R.id.et_driver_address)
    EditText etDriverAddress;

    @BindView(R.id.rv_user_review)
    RecyclerView rvUserReview;
    @BindView(R.id.tv_user_review_more)
    TextView tvUserReviewMore;
    @BindView(R.id.iv_user_review_more)
    ImageView ivUserReviewMore;

    @BindView(R.id.rv_deposit_method)
    RecyclerView rvDepositMethod;

    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_details_expenses)
    TextView tvDetailsExpenses;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_car_duration)
    TextView tvCarDuration;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;
    @BindView(R.id.tv_return_address)
    TextView tvReturnAddress;
    @BindView(R.id.btn_is_default)
    SwitchButton btnIsDefault;

    @BindView(R.id.tv_order_agreement)
    TextView tvOrderAgreement;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;

    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.iv_driver_right)
    ImageView ivDriverRight;

    @BindView(R.id.iv_coupon_content)
    ImageView ivCouponContent;
    @BindView(R.id.tv_coupon_content)
    TextView tvCouponContent;

    @BindView(R.id.tv_vehicle_deposit)
    TextView tvVehicleDeposit;

    @BindView(R.id.ll_additional_driver)
    LinearLayout llAdditionalDriver;
    @BindView(R.id.tv_additional_driver)
    TextView tvAdditionalDriver;

    @BindView(R.id.ll_user_review)
    LinearLayout llUserReview;

    private UserReviewAdapter mUserReviewAdapter;
    private DepositMethodAdapter mDepositMethodAdapter;
    private InsuranceAdapter mInsuranceAdapter;
    private AddedServicesAdapter mAddedServicesAdapter;

    /**
     * Request body shared by every createOrder, orderCoupons and submitOrder call. It is built
     * once in initViews and then edited in place, so keys such as insurance_id, coupon_id and
     * added_service_ids carry over from one quote to the next and into the submit.
     */
    private HashMap<String, Object> orderMap;
    /**
     * Latest quote from setCreateOrder. It is null until the first one arrives, which is why the
     * insurance, restriction and expense-detail handlers check it first.
     */
    private CreateOrderEntity createOrderEntity;
    /**
     * Main driver picked under request code 1001. Submitting is blocked while it is null, and its
     * id is sent to the picker as "id", or -1 when none is chosen.
     */
    private DrivingInfoEntity drivingInfo;
    private AdditionalDriverAdapter mAdditionalDriverAdapter;
    /**
     * Agreement checkbox state. Tapping the icon or text toggles it, any of the three link spans
     * forces it true, and submit requires it.
     */
    private boolean agreement;
    /**
     * Coupons from the last setOrderCoupons, sent to the coupon picker as JSON. The picker is not
     * opened while this is null or empty.
     */
    private List<OrderCouponsEntity.CouponsDTO> couponsList;
    /**
     * Coupon chosen under request code 1003. It is cleared whenever insurance or added services
     * change, so the next setCreateOrder fetches coupons again; while it is set, setCreateOrder
     * skips that fetch.
     */
    private OrderCouponsEntity.CouponsDTO selectCoupons;

    /**
     * Order matters here. ButterKnife.bind must run before any bound view is touched, and
     * ARouter.inject must fill selectCarWhere before initTitle and the orderMap block read it. All
     * adapters are created before loadBaseData, because the quote result fills them.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
        initUiStatus(llContent);
        ARouter.getInstance().inject(this);
        bindUiStatus(6);
        initUserReview();
        initDepositMethod();
        initInsurance();
        initAddedServices();
        initTitle();

        // LinkMovementMethod lets the ClickableSpans below receive taps, and the transparent
        // highlight hides the press background on a tapped span.
        tvOrderAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvOrderAgreement.setHighlightColor(Color.TRANSPARENT);

        // Builds the agreement sentence from three clickable pieces; each one sets agreement,
        // ticks the checkbox icon and opens the same rules page. Only the middle piece is drawn in
        // the link colour without underline. The first and third pieces override updateDrawState
        // with an empty body, so they keep the TextView's normal paint.
        CharSequence spannedString = SpannableStringUtils.getBuilder("我同意")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        agreement = true;
                        ivAgreement.setImageResource(R.mipmap.icon_select_order);
                        ARouter.getInstance().build(
                                "/ui/AgreementWebActivity")
                                .withString("title", "示例租车规则与条款")
                                .withString("path", "http://app.example/read/5.html").navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    }
                })
                .append("《示例租车规则与条款》").setForegroundColor(ContextCompat.getColor(SubmitOrderActivity.this, R.color.color_003AFF))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        agreement = true;
                        ivAgreement.setImageResource(R.mipmap.icon_select_order);
                        ARouter.getInstance().build(
                                "/ui/AgreementWebActivity")
                                .withString("title", "示例租车规则与条款")
                                .withString("path", "http://app.example/read/5.html").navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_003AFF));
                        ds.setUnderlineText(false);
                    }
                })
                .append("并授权征信审核")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        agreement = true;
                        ivAgreement.setImageResource(R.mipmap.icon_select_order);
                        ARouter.getInstance().build(
                                "/ui/AgreementWebActivity")
                                .withString("title", "示例租车规则与条款")
                                .withString("path", "http://app.example/read/5.html").navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                    }
                }).create();
        tvOrderAgreement.setText(spannedString);

        initAdditionalDriver();

        // Initial quote request. coupon_id and insurance_id start as empty strings, and the
        // additional driver and added service id lists start empty. drive_out is 1 when the switch
        // is on and 0 otherwise. Both dates are formatted through DateUtils.getDateFormater.
        orderMap = new HashMap<>();
        orderMap.put("car_id", selectCarWhere.carEntity.id);
        orderMap.put("store_id", selectCarWhere.startStore.id);
        orderMap.put("to_store_id", selectCarWhere.endStore.id);
        orderMap.put("start_time", DateUtils.getDateFormater(selectCarWhere.startDate, -1));
        orderMap.put("end_time", DateUtils.getDateFormater(selectCarWhere.endDate, -1));
        orderMap.put("coupon_id", "");
        orderMap.put("insurance_id", "");
        orderMap.put("additional_driverid", new ArrayList<>());
        orderMap.put("drive_out", btnIsDefault.isChecked() ? 1 : 0);
        orderMap.put("added_service_ids", new ArrayList<>());


        loadBaseData();
    }

    /**
     * A child click in any row removes that driver. Once the list is empty, the add-driver prompt
     * is shown again and the list section hidden, which is the reverse of what request code 1004
     * does.
     */
    public void initAdditionalDriver() {
        LinearLayoutManager additionalDriverLayoutManager = new LinearLayoutManager(this);
        additionalDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAdditionalDriver.setLayoutManager(additionalDriverLayoutManager);
        mAdditionalDriverAdapter = new AdditionalDriverAdapter();
        rvAdditionalDriver.setAdapter(mAdditionalDriverAdapter);
        mAdditionalDriverAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mAdditionalDriverAdapter.remove(position);
            mAdditionalDriverAdapter.notifyDataSetChanged();
            if (mAdditionalDriverAdapter.getData().size() == 0) {
                llAdditionalDriver.setVisibility(View.VISIBLE);
                llAdditionalDriverInfo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests a quote with the current orderMap. initViews calls this only after the map is
     * built.
     */
    @Override
    public void loadBaseData() {
        mPresenter.createOrder(orderMap);
    }

    /**
     * The per-item callback and a whole-row click run the same steps. Each updates the adapter
     * selection, drops any chosen coupon and empties coupon_id so setCreateOrder will fetch
     * coupons again, copies the adapter's service ids into orderMap, and requests a new quote.
     */
    private void initAddedServices() {
        LinearLayoutManager addedServiceslayoutManager = new LinearLayoutManager(this);
        addedServiceslayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddedServices.setLayoutManager(addedServiceslayoutManager);
        mAddedServicesAdapter = new AddedServicesAdapter();
        rvAddedServices.setAdapter(mAddedServicesAdapter);

        mAddedServicesAdapter.setOnAddedServicesClick(position -> {
            mAddedServicesAdapter.setPosition(position);
            if (selectCoupons != null) {
                selectCoupons = null;
            }
            orderMap.put("coupon_id", "");
            orderMap.put("added_service_ids", mAddedServicesAdapter.getServiceIds());
            mPresenter.createOrder(orderMap);
        });

        mAddedServicesAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAddedServicesAdapter.setPosition(position);
            if (selectCoupons != null) {
                selectCoupons = null;
            }
            orderMap.put("coupon_id", "");
            orderMap.put("added_service_ids", mAddedServicesAdapter.getServiceIds());
            mPresenter.createOrder(orderMap);
        });
    }

    /**
     * List of the quote's insurance equities. initInsuranceData fills it, and it has no click
     * handling.
     */
    private void initInsurance() {
        LinearLayoutManager insurancelayoutManager = new LinearLayoutManager(this);
        insurancelayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvInsurance.setLayoutManager(insurancelayoutManager);
        mInsuranceAdapter = new InsuranceAdapter();
        rvInsurance.setAdapter(mInsuranceAdapter);
    }

    /**
     * Store names are set unconditionally. Each date, and the duration, is written only when the
     * dates it needs are non-null. getTimeInterval takes endDate first, then startDate.
     */
    private void initTitle() {
        tvPickUpAddress.setText(selectCarWhere.startStore.name);
        tvReturnAddress.setText(selectCarWhere.endStore.name);
        if (selectCarWhere.startDate != null) {
            tvStartDate.setText(DateUtils.getDateMMDDHHMM(selectCarWhere.startDate));
        }
        if (selectCarWhere.endDate != null) {
            tvEndDate.setText(DateUtils.getDateMMDDHHMM(selectCarWhere.endDate));
        }
        if (selectCarWhere.startDate != null && selectCarWhere.endDate != null) {
            tvCarDuration.setText(DateUtils.getTimeInterval(selectCarWhere.endDate, selectCarWhere.startDate));
        }

    }

    /**
     * Taps on an entry whose isUse is false are ignored, so the selection moves only to usable
     * entries. onSubmitOrder later reads the chosen entry through getSelectData.
     */
    private void initDepositMethod() {
        LinearLayoutManager depositMethodlayoutManager = new LinearLayoutManager(this);
        depositMethodlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDepositMethod.setLayoutManager(depositMethodlayoutManager);
        mDepositMethodAdapter = new DepositMethodAdapter();
        rvDepositMethod.setAdapter(mDepositMethodAdapter);
        mDepositMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepositMethodEntity depositMethodEntity = mDepositMethodAdapter.getItem(position);
            if (!depositMethodEntity.isUse) {
                return;
            }
            mDepositMethodAdapter.setPosition(position);
        });
    }

    /**
     * Shows at most the single review that setCreateOrder passes in.
     */
    private void initUserReview() {
        LinearLayoutManager userReviewLayoutManager = new LinearLayoutManager(this);
        userReviewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvUserReview.setLayoutManager(userReviewLayoutManager);
        mUserReviewAdapter = new UserReviewAdapter();
        rvUserReview.setAdapter(mUserReviewAdapter);
    }

    @Override
    protected Class getPresenterClass() {
        return SubmitOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return SubmitOrderPresenter.View.class;
    }

    /**
     * Dispatches picker results by request code. Each branch needs a non-null Intent with extras
     * holding the expected key; a result without the key, or with another code, changes nothing.
     * 1001 sets the main driver, 1002 sets insurance, 1003 sets a coupon, and 1004 adds an
     * additional driver.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && data != null && data.getExtras() != null && data.getExtras()
                .containsKey("drivingInfo")) {
            drivingInfo = (DrivingInfoEntity) data.getExtras()
                    .getSerializable("drivingInfo");
            // Hides the pick-driver prompt and shows the chosen driver's name and number in its
            // place.
            llDriver.setVisibility(View.GONE);
            llDriverInfo.setVisibility(View.VISIBLE);
            tvDriverName.setText(drivingInfo.name);
            tvDriverNo.setText(drivingInfo.no);
        } else if (requestCode == 1002 && data != null && data.getExtras() != null && data.getExtras()
                .containsKey("insurance")) {
            // A new insurance drops any coupon and empties coupon_id before re-quoting. Because
            // selectCoupons is then null, setCreateOrder fetches coupons again.
            InsuranceEntity insuranceEntity = (InsuranceEntity) data.getSerializableExtra("insurance");
            orderMap.put("insurance_id", insuranceEntity.id);
            if (selectCoupons != null) {
                selectCoupons = null;
            }
            orderMap.put("coupon_id", "");
            mPresenter.createOrder(orderMap);
        } else if (requestCode == 1003 && data != null && data.getExtras() != null && data.getExtras()
                .containsKey("couponsEntity")) {
            // Keeps selectCoupons set, so the quote triggered here does not refetch coupons, and
            // the coupon name written here stays on screen.
            selectCoupons = (OrderCouponsEntity.CouponsDTO) data.getSerializableExtra("couponsEntity");
            orderMap.put("coupon_id", selectCoupons.id);
            tvCouponContent.setText(String.valueOf(selectCoupons.couponName));
            mPresenter.createOrder(orderMap);
        } else if (requestCode == 1004 && data != null && data.getExtras() != null && data.getExtras()
                .containsKey("drivingInfo")) {
            DrivingInfoEntity additionalITem = (DrivingInfoEntity) data.getExtras()
                    .getSerializable("drivingInfo");
            // The list section is shown even when getAddItem returns false and nothing is added.
            llAdditionalDriver.setVisibility(View.GONE);
            llAdditionalDriverInfo.setVisibility(View.VISIBLE);
            if (mAdditionalDriverAdapter.getAddItem(additionalITem)) {
                mAdditionalDriverAdapter.addData(additionalITem);
                mAdditionalDriverAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Click handler for the bound ids. Branches that need data not yet loaded return early without
     * navigating.
     */
    @OnClick({
            R.id.iv_base_back, R.id.ll_driver, R.id.iv_driver_right, R.id.iv_coupon_content,
            R.id.tv_coupon_content, R.id.ll_additional_driver, R.id.tv_additional_driver,
            R.id.ll_additional_driver_info, R.id.iv_agreement, R.id.tv_order_agreement, R.id.ll_insurance,
            R.id.ll_insurance_price, R.id.tv_user_review_more, R.id.iv_user_review_more,
            R.id.ll_limit_traffic
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.ll_driver:
            case R.id.iv_driver_right:
                // Opens the driver picker with request code 1001, also sent as "code", and the
                // current driver's id, or -1 when none is chosen.
                ARouter.getInstance().build(
                        "/ui/home/SelectDriverActivity")
                        .withInt("id", drivingInfo == null ? -1 : drivingInfo.id)
                        .withInt("code", 1001).navigation(this, 1001);
                break;
            case R.id.iv_coupon_content:
            case R.id.tv_coupon_content:
                if (couponsList == null || couponsList.size() == 0) {
                    return;
                }
                // The coupon list goes to the picker as a JSON string, and the pick comes back
                // under 1003.
                ARouter.getInstance().build(
                        "/ui/home/SelectCouponActivity")
                        .withString("couponsList", GsonUtils.getInstance().toJson(couponsList))
                        .navigation(this, 1003);
                break;
            case R.id.ll_additional_driver:
            case R.id.ll_additional_driver_info:
            case R.id.tv_additional_driver:
                // Additional drivers always open the picker with id -1 and code 1004, so
                // onActivityResult handles each pick as a new addition.
                ARouter.getInstance().build(
                        "/ui/home/SelectDriverActivity")
                        .withInt("id", -1)
                        .withInt("code", 1004)
                        .navigation(this, 1004);
                break;
            case R.id.iv_agreement:
            case R.id.tv_order_agreement:
                // Toggles agreement and swaps the checkbox icon to match.
                if (agreement) {
                    agreement = false;
                    ivAgreement.setImageResource(
                            R.mipmap.icon_no_select_order);
                } else {
                    agreement = true;
                    ivAgreement.setImageResource(
                            R.mipmap.icon_select_order);
                }
                break;
            case R.id.ll_insurance:
            case R.id.ll_insurance_price:
                // Needs a quote that has insurance; its id is passed as "id", and the pick comes
                // back under 1002.
                if (createOrderEntity == null || createOrderEntity.insurance == null) {
                    return;
                }
                ARouter.getInstance().build(
                        "/ui/home/InsuranceActivity")
                        .withInt("id", createOrderEntity.insurance.id)
                        .navigation(this, 1002);
                break;
            case R.id.ll_limit_traffic:
                if (createOrderEntity == null) {
                    return;
                }
                // Opens the web page given by the quote's restriction title and url.
                ARouter.getInstance().build(
                        "/ui/AgreementWebActivity")
                        .withString("title", createOrderEntity.restriction.title)
                        .withString("path", createOrderEntity.restriction.url).navigation();
                break;
            case R.id.iv_user_review_more:
            case R.id.tv_user_review_more:
                // The reviews page is keyed by the car id from selectCarWhere.
                if (selectCarWhere.carEntity == null) {
                    return;
                }
                ARouter.getInstance().build(
                        "/ui/home/OrderEvaluationActivity")
                        .withInt("carId", selectCarWhere.carEntity.id).navigation();

                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order, and the first failure shows its toast and stops: main driver
     * chosen, phone non-empty, phone passing ValidatorString.isMobile, address non-empty, a
     * deposit method selected, agreement ticked. Only after all pass are the order-only fields
     * added to orderMap and submitOrder called.
     */
    @OnClick(R.id.tv_submit_order)
    public void onSubmitOrder() {
        if (drivingInfo == null) {
            toast("请选择驾驶人");
            return;
        }
        // Phone and address are trimmed, so input made only of spaces counts as empty.
        String phone = etDriverPhone.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入联系电话");
            return;
        }
        if (!ValidatorString.isMobile(phone)) {
            toast("请输入正确联系电话");
            return;
        }
        String address = etDriverAddress.getText()
                .toString()
                .trim();
        if (TextUtils.isEmpty(address)) {
            toast("请输入家庭地址");
            return;
        }
        if (mDepositMethodAdapter.getSelectData() == null) {
            toast("请选择押金方式");
            return;
        }
        if (!agreement) {
            toast("请阅读示例租车规则与条款");
            return;
        }
        orderMap.put("driving_license_id", drivingInfo.id);
        // Additional driver ids are taken from the adapter at submit time, replacing the empty
        // list set in initViews.
        orderMap.put("additional_driverid", mAdditionalDriverAdapter.getSelectIds());
        // A quote with no insurance keeps the insurance_id already in orderMap.
        if (createOrderEntity.insurance != null) {
            orderMap.put("insurance_id", createOrderEntity.insurance.id);
        }
        orderMap.put("address", address);
        orderMap.put("phone", phone);
        orderMap.put("deposit_type", mDepositMethodAdapter.getSelectData().type);
        // drive_out is read again here because the switch may have changed since initViews stored
        // its first value.
        orderMap.put("drive_out", btnIsDefault.isChecked() ? 1 : 0);
        mPresenter.submitOrder(orderMap);
    }

    /**
     * Passes the whole current quote to the expenses dialog as JSON. It does nothing before the
     * first quote arrives.
     */
    @OnClick(R.id.tv_details_expenses)
    public void onDetailsExpenses() {
        if (createOrderEntity == null) {
            return;
        }
        DetailsExpensesFragmentDialog.newInstance(GsonUtils.getInstance().toJson(createOrderEntity))
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager(), Gravity.BOTTOM);
    }

    /**
     * Redraws the screen from a new quote and stores that quote for the click and submit handlers.
     * It runs after every createOrder request, so each step replaces what the previous quote drew.
     * It ends by asking for coupons, but only while no coupon is chosen.
     */
    @Override
    public void setCreateOrder(CreateOrderEntity createOrderEntity) {
        this.createOrderEntity = createOrderEntity;

        // The restriction row appears only when the quote carries a restriction.
        if (createOrderEntity.restriction != null) {
            llLimitTraffic.setVisibility(View.VISIBLE);
            tvLimitTraffic.setText(createOrderEntity.restriction.title);
        } else {
            llLimitTraffic.setVisibility(View.GONE);
        }

        HImageLoader.loadImage(this, createOrderEntity.car.image, ivCarImage);
        // When car.isHot is 1, a rounded red badge covers the suffix after the space. For
        // brandName "ABC" the text has 6 characters and the span runs from 4 to 6, leaving the
        // name and the space unstyled.
        if (createOrderEntity.car.isHot == 1) {
            String text = createOrderEntity.car.brandName + " 热销";
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new RoundBackgroundColorSpan(
                            ContextCompat.getColor(mContext, R.color.color_FF0000),
                            ContextCompat.getColor(mContext, R.color.color_ffffff),
                            ScreenUtil.dip2px(mContext, 5.0f))
                    , createOrderEntity.car.brandName.length() + 1, text.length(),
                    Spanned.SPAN_COMPOSING);
            tvCarName.setText(spannableString);
        } else {
            tvCarName.setText(createOrderEntity.car.brandName);
        }
        tvCarDes.setText(String.format("%s %s", createOrderEntity.car.name,
                createOrderEntity.car.oilConsumption));
        // Each quote rewrites the phone field with the account mobile, replacing any edit made
        // before a re-quote.
        etDriverPhone.setText(createOrderEntity.user.mobile);
        tvWechatId.setText(TextUtils.isEmpty(createOrderEntity.user.wechatId) ? "" : createOrderEntity.user.wechatId);
        // Builds the price line from day and price. For example, day 3 and price 450 give 3天总价
        // ￥450, with red colour set on the ￥ and price pieces and 1.5 times size on the price.
        tvOrderPrice.setText(
                SpannableStringUtils.getBuilder(String.valueOf(createOrderEntity.order.day)).append("天总价 ")
                        .append("￥").setForegroundColor(ContextCompat.getColor(mContext, R.color.color_FF0000))
                        .append(createOrderEntity.order.price).setProportion(1.5f)
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_FF0000))
                        .create());

        tvVehicleDeposit.setText(SpannableStringUtils.getBuilder("￥")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_FF0000))
                .append(createOrderEntity.car.depositPrice).setProportion(1.5f)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_FF0000))
                .create());

        // The review section is hidden when the comment list is null or empty.
        if (createOrderEntity.comments != null && createOrderEntity.comments.size() > 0) {
            // Only the first review is shown
            List commentsList = new ArrayList<>();
            commentsList.add(createOrderEntity.comments.get(0));
            llUserReview.setVisibility(View.VISIBLE);
            mUserReviewAdapter.setNewData(commentsList);
            mUserReviewAdapter.notifyDataSetChanged();
        } else {
            llUserReview.setVisibility(View.GONE);
        }

        // Added-service rows are replaced with the quote's list on every quote.
        mAddedServicesAdapter.setNewData(createOrderEntity.addedServices);
        mAddedServicesAdapter.notifyDataSetChanged();

        initInsuranceData();

        // Deposit options are rebuilt on every quote. There is one option for each of the two car
        // flags equal to 1, then a fixed option that is always appended, so the list holds one to
        // three entries.
        List<DepositMethodEntity> depositMethodList = new ArrayList<>();
        if (createOrderEntity.car.isAliPayScore == 1) {
            depositMethodList.add(new DepositMethodEntity(2, "芝麻信用免押金",
                    "芝麻信用满650分就有机会享受免押金",
                    false, false));
        }
        if (createOrderEntity.car.isWechatPayScore == 1) {
            depositMethodList.add(new DepositMethodEntity(1, "微信信用分免押金",
                    "芝麻信用满650分就有机会享受免押金",
                    false, false));
        }
        depositMethodList.add(new DepositMethodEntity(3, "押金余额免押",
                "实时金额≥2000，车辆+违章押金全免",
                false, true));
        mDepositMethodAdapter.setNewData(depositMethodList);
        mDepositMethodAdapter.notifyDataSetChanged();
        // Skipped while a coupon is chosen, so the coupon name set in onActivityResult is not
        // replaced by the available-coupon count.
        if (selectCoupons == null) {
            mPresenter.orderCoupons(orderMap);
        }
    }

    /**
     * Does nothing when the quote has no insurance, leaving the earlier insurance views and
     * insurance_id as they were. Otherwise it shows the insurance name, price and equities, and
     * writes the quote's insurance id back into orderMap for later quotes and the submit.
     */
    private void initInsuranceData() {
        if (createOrderEntity.insurance != null) {
            tvInsurance.setText(createOrderEntity.insurance.name);
            tvInsurancePrice.setText(
                    String.format("￥%s", TextUtils.isEmpty(createOrderEntity.insurance.price) ? "0" : createOrderEntity.insurance.price));
            mInsuranceAdapter.setNewData(createOrderEntity.insurance.equities);
            mInsuranceAdapter.notifyDataSetChanged();
            orderMap.put("insurance_id", createOrderEntity.insurance.id);
        }
    }

    /**
     * Only code 10001 is handled, by opening LoginActivity without finishing this screen. Other
     * codes are ignored here.
     */
    @Override
    public void setError(int code) {
        if (code == 10001) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Keeps the list for the coupon picker. The text shows the no-coupons message when total is 0,
     * and otherwise the count; for example, total 2 gives 2张优惠券可用.
     */
    @Override
    public void setOrderCoupons(OrderCouponsEntity orderCoupons) {
        couponsList = orderCoupons.coupons;
        if (orderCoupons.total == 0) {
            tvCouponContent.setText("暂无可用");
        } else {
            tvCouponContent.setText(String.format("%s张优惠券可用", orderCoupons.total));
        }
    }

    /**
     * When the submit result arrives, ActivityTack pops tracked activities until MainActivity, and
     * then MainPageEvent(1) is posted on the default EventBus. The returned entity is not read.
     */
    @Override
    public void setSubmitOrder(SubmitOrderEntity submitOrderEntity) {
        ActivityTack.getInstanse()
                .popUntilActivity(MainActivity.class);
        EventBus.getDefault()
                .post(new MainPageEvent(1));
    }
}
