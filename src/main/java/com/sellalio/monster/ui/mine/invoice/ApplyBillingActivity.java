/*
 * Screen that collects invoice details for a set of orders and submits them through
 * ApplyBillingPresenter. initViews sets the layout, binds views, injects the "ids" extra and
 * parses it into idList. The user then picks a title type and a content type, or picks a saved
 * title from another screen whose result arrives in onActivityResult. The shared fields type and
 * goodType drive both setView and the request built in applyBilling, which validates input before
 * handing a map to the presenter. onSuccess closes the screen.
 */
package com.sellalio.monster.ui.mine.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.SwitchButton;
import com.google.gson.reflect.TypeToken;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.uitls.GsonUtils;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.InvoiceTitleEntity;
import com.sellalio.monster.presenter.mine.invoice.ApplyBillingPresenter;
import com.sellalio.monster.util.ValidatorString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyBillingActivity extends BaseActivity<ApplyBillingPresenter, ApplyBillingPresenter.View>
        implements ApplyBillingPresenter.View {

    @BindView(R.id.ll_select_invoice_title)
    LinearLayout llSelectInvoiceTitle;
    @BindView(R.id.iv_type_enterprise)
    ImageView ivTypeEnterprise;
    @BindView(R.id.tv_type_enterprise)
    TextView tvTypeEnterprise;
    @BindView(R.id.ll_type_enterprise)
    LinearLayout llTypeEnterprise;
    @BindView(R.id.iv_type_individual)
    ImageView ivTypeIndividual;
    @BindView(R.id.tv_type_individual)
    TextView tvTypeIndividual;
    @BindView(R.id.ll_type_individual)
    LinearLayout llTypeIndividual;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_duty_paragraph)
    EditText etDutyParagraph;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.v_bank)
    View vBank;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.ll_bank_no)
    LinearLayout llBankNo;
    @BindView(R.id.v_bank_no)
    View vBankNo;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.v_mobile)
    View vMobile;
    @BindView(R.id.btn_is_default)
    SwitchButton btnIsDefault;
    @BindView(R.id.iv_type_good)
    ImageView ivTypeGood;
    @BindView(R.id.tv_type_good)
    TextView tvTypeGood;
    @BindView(R.id.ll_type_good)
    LinearLayout llTypeGood;
    @BindView(R.id.iv_type_commodity)
    ImageView ivTypeCommodity;
    @BindView(R.id.tv_type_commodity)
    TextView tvTypeCommodity;
    @BindView(R.id.ll_type_commodity)
    LinearLayout llTypeCommodity;
    @BindView(R.id.tv_apply_billing)
    TextView tvApplyBilling;

    private int goodType = 2;// invoice content: 1 goods, 2 commodity; default is 2
    /**
     * Title type. It starts at 0 until a choice or a saved title sets it. Only 1 shows the bank
     * rows and makes the duty paragraph required; every other value is handled like 2.
     */
    private int type;
    /**
     * JSON array of order ids, written by the generated injector from the "ids" intent extra. It
     * stays null when no such extra was passed.
     */
    String ids;
    /**
     * Saved title most recently returned by the title picker; kept only as the source for the
     * fields filled in onActivityResult.
     */
    private InvoiceTitleEntity.DataDTO invoiceTitle;
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * The initial empty list is replaced in initViews by the parsed ids and later sent as
     * order_ids.
     */
    List<Integer> idList = new ArrayList<>();

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_apply_billing);
        // Binding must follow setAbContentView, because the generated binding looks up required
        // views in the window and fails on any id that is not yet inflated.
        ButterKnife.bind(this);
        // Must run before the parse below, because the parse reads ids, which this call fills.
        ARouter.getInstance().inject(this);
        setTitleText("申请开票");
        // Parses the JSON in ids, for example "[12,15]" into the list [12, 15].
        idList = GsonUtils.getInstance().fromJson(ids, new TypeToken<List<Integer>>() {
        }.getType());
        setTopLineGone();
        bindUiStatus(6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker opened with request code 1001 is handled, and only when its result
        // carries an invoiceTitle extra; any other result leaves the form unchanged.
        if (requestCode == 1001 && data != null && data.getExtras() != null
                && data.getExtras().containsKey("invoiceTitle")) {
            invoiceTitle = (InvoiceTitleEntity.DataDTO) data.getExtras().getSerializable("invoiceTitle");
            // type is taken from the saved title before setView, so the bank rows are shown or
            // hidden to match it before the fields are filled.
            type = invoiceTitle.type;
            setView();
            etDutyParagraph.setText(invoiceTitle.dutyParagraph);
            etTitle.setText(invoiceTitle.title);
            // Bank, account and mobile are filled only for type 1. For other types, earlier text
            // stays in the hidden fields, but applyBilling reads them only when type is 1.
            if (type == 1) {
                etBank.setText(invoiceTitle.bank);
                etBankNo.setText(invoiceTitle.bankNo);
                etMobile.setText(invoiceTitle.mobile);
            }
            // A saved isDefault of 1 turns the switch on; any other value turns it off.
            btnIsDefault.setChecked(invoiceTitle.isDefault == 1);
        }
    }

    @OnClick({R.id.ll_select_invoice_title, R.id.iv_type_enterprise, R.id.tv_type_enterprise, R.id.ll_type_enterprise
            , R.id.iv_type_individual, R.id.tv_type_individual, R.id.ll_type_individual
            , R.id.iv_type_good, R.id.tv_type_good, R.id.ll_type_good
            , R.id.iv_type_commodity, R.id.tv_type_commodity, R.id.ll_type_commodity})
    public void onClick(View view) {
        // The icon, text and row of each option share one case, so tapping any part of an option
        // selects it.
        switch (view.getId()) {
            case R.id.ll_select_invoice_title:
                // Opens the title list with selectType 1 and request code 1001. The choice comes
                // back through onActivityResult.
                ARouter.getInstance().build("/ui/mine/invoice/InvoiceTitleActivity")
                        .withInt("selectType", 1)
                        .navigation(this, 1001);
                break;
            case R.id.tv_type_enterprise:
            case R.id.ll_type_enterprise:
            case R.id.iv_type_enterprise:
                type = 1;
                setView();
                break;
            case R.id.tv_type_individual:
            case R.id.ll_type_individual:
            case R.id.iv_type_individual:
                type = 2;
                setView();
                break;
            case R.id.tv_type_good:
            case R.id.ll_type_good:
            case R.id.iv_type_good:
                // Only goodType and the two icons change here; the title-type rows are not
                // affected.
                goodType = 1;
                ivTypeCommodity.setImageResource(R.mipmap.icon_normal);
                ivTypeGood.setImageResource(R.mipmap.icon_select_yellow);
                break;
            case R.id.tv_type_commodity:
            case R.id.ll_type_commodity:
            case R.id.iv_type_commodity:
                goodType = 2;
                ivTypeGood.setImageResource(R.mipmap.icon_normal);
                ivTypeCommodity.setImageResource(R.mipmap.icon_select_yellow);
                break;
        }
    }

    /**
     * Redraws the title-type section from type. Value 1 shows the bank, bank number and mobile
     * rows with their paired views and marks the enterprise icon; any other value hides all six
     * and marks the individual icon. Call it after every change to type.
     */
    public void setView() {
        if (type == 1) {
            llBank.setVisibility(View.VISIBLE);
            vBank.setVisibility(View.VISIBLE);
            llMobile.setVisibility(View.VISIBLE);
            vMobile.setVisibility(View.VISIBLE);
            llBankNo.setVisibility(View.VISIBLE);
            vBankNo.setVisibility(View.VISIBLE);
            ivTypeIndividual.setImageResource(R.mipmap.icon_normal);
            ivTypeEnterprise.setImageResource(R.mipmap.icon_select_yellow);
        } else {
            llBank.setVisibility(View.GONE);
            vBank.setVisibility(View.GONE);
            llMobile.setVisibility(View.GONE);
            vMobile.setVisibility(View.GONE);
            llBankNo.setVisibility(View.GONE);
            vBankNo.setVisibility(View.GONE);
            ivTypeEnterprise.setImageResource(R.mipmap.icon_normal);
            ivTypeIndividual.setImageResource(R.mipmap.icon_select_yellow);
        }
    }

    /**
     * Checks input in this order: title, then the duty paragraph only when type is 1, then a
     * non-empty email that ValidatorString.isEmail accepts. The first failure shows a toast and
     * returns without submitting. For example, type 2 with an empty duty paragraph passes the
     * second check, while type 1 with the same input stops there.
     */
    @OnClick(R.id.tv_apply_billing)
    public void applyBilling() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("请输入发票抬头");
            return;
        }
        String dutyParagraph = etDutyParagraph.getText().toString().trim();
        if (type == 1 && TextUtils.isEmpty(dutyParagraph)) {
            toast("请输入税号");
            return;
        }
        String email = etEmail.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            toast("请输入邮箱");
            return;
        } else {
            if (!ValidatorString.isEmail(email)) {
                // A malformed email shows the same toast as an empty one.
                toast("请输入邮箱");
                return;
            }
        }

        // "type" carries the content choice goodType and "title_type" carries the title type.
        // duty_paragraph and is_default (1 or 0) are always sent, even when the duty paragraph is
        // empty.
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("type", goodType);
        map.put("title_type", type);
        map.put("duty_paragraph", dutyParagraph);
        map.put("is_default", btnIsDefault.isChecked() ? 1 : 0);
        // The bank, mobile and bank_no keys exist only for type 1; for other types they are left
        // out of the map, not sent empty.
        if (type == 1) {
            String bank = etBank.getText().toString().trim();
            map.put("bank", bank);
            String mobile = etMobile.getText().toString().trim();
            map.put("mobile", mobile);
            String bankNo = etBankNo.getText().toString().trim();
            map.put("bank_no", bankNo);
        }
        // Sends the order ids parsed in initViews.
        map.put("order_ids", idList);
        map.put("email",email);

        // The form stays open after this call; only onSuccess closes it.
        mPresenter.invoiceSubmit(map);
    }

    @Override
    protected Class getPresenterClass() {
        return ApplyBillingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        // The view interface type paired with the presenter above.
        return ApplyBillingPresenter.View.class;
    }

    @Override
    public void onSuccess() {
        // Closes the screen after a successful submission without setting a result for the caller.
        finish();
    }
}
