/*
 * Screen for creating a new invoice title or editing an existing one. initViews binds the views
 * and injects id. When id is positive it asks the presenter to load the record, and the result
 * comes back through infoInvoiceTitle to fill the form. The type field (1 or 2) decides, through
 * setView, which bank and mobile rows are shown, and, in onSave, which fields are checked and
 * sent. onSave builds a parameter map and calls the presenter's edit or add method; onSuccess then
 * closes the screen.
 */
package com.sellalio.monster.ui.mine.invoice;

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
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.InvoiceTitleEntity;
import com.sellalio.monster.presenter.mine.invoice.AddInvoiceTitlePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加发票抬头
 *
 */
public class AddInvoiceTitleActivity extends BaseActivity<AddInvoiceTitlePresenter, AddInvoiceTitlePresenter.View> implements AddInvoiceTitlePresenter.View {

    /**
     * Set from the intent by ARouter injection; a positive value means edit that record, 0 or less
     * means add a new one.
     */
    int id;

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
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Starts as 2, the individual option, and only changes through a tap or a loaded record;
     * setView is not called at start, so the first layout decides the initial row visibility.
     */
    private int type = 2;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_add_invoice_title);
        ButterKnife.bind(this);
        setTitleText("发票抬头");
        // Must run before the id check below; otherwise id is still 0 and an existing record would
        // never be loaded.
        ARouter.getInstance().inject(this);
        setTopLineGone();
        bindUiStatus(6);
        if (id > 0) {
            mPresenter.infoInvoiceTitle(id);
        }
    }

    /**
     * The icon, label and row of each option all map to the same type, so a tap anywhere on an
     * option selects it.
     */
    @OnClick({R.id.iv_type_enterprise, R.id.ll_type_enterprise, R.id.tv_type_enterprise, R.id.iv_type_individual, R.id.ll_type_individual, R.id.tv_type_individual})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_type_enterprise:
            case R.id.ll_type_enterprise:
            case R.id.tv_type_enterprise:
                type = 1;
                setView();
                break;
            case R.id.iv_type_individual:
            case R.id.ll_type_individual:
            case R.id.tv_type_individual:
                type = 2;
                setView();
                break;
        }
    }

    /**
     * Type 1 shows the bank, bank number and mobile rows with their divider views and marks the
     * enterprise icon. Any other value hides them and marks the individual icon.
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

    @OnClick(R.id.tv_save)
    public void onSave() {
        // 发票抬头验证
        String invoiceTitle = etTitle.getText().toString().trim();
        // The title is required for both types; the method returns on the first failed check, so
        // only one toast is shown.
        if (TextUtils.isEmpty(invoiceTitle)) {
            toast("请输入发票抬头");
            return;
        }
        // 税号
        String dutyParagraph = etDutyParagraph.getText().toString().trim();
        // The tax field is required only for type 1. For type 2 the check passes, and the trimmed
        // text is still sent under "duty_paragraph".
        if (type == 1 && TextUtils.isEmpty(dutyParagraph)) {
            toast("请输入税号");
            return;
        }
        // 提交参数
        Map<String, Object> params = new HashMap<>();
        params.put("title", invoiceTitle);
        params.put("type", type);
        params.put("duty_paragraph", dutyParagraph);
        // Encoded as 1 or 0, the same encoding infoInvoiceTitle reads back through isDefault == 1.
        params.put("is_default", btnIsDefault.isChecked() ? 1 : 0);

        // Bank, mobile and bank number are sent only for type 1. For type 2 these keys are left
        // out, even if the hidden fields still hold text typed before switching.
        if (type == 1) {
            params.put("bank", etBank.getText().toString().trim());
            params.put("mobile", etMobile.getText().toString().trim());
            params.put("bank_no", etBankNo.getText().toString().trim());
        }

        // The "id" key is added only when editing, and the same test picks editInvoiceTitle over
        // addInvoiceTitle.
        if (id > 0) {
            params.put("id", id);
            mPresenter.editInvoiceTitle(params);
        } else {
            mPresenter.addInvoiceTitle(params);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return AddInvoiceTitlePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return AddInvoiceTitlePresenter.View.class;
    }

    @Override
    public void onSuccess() {
        // Closes the screen after a save, whether it was an add or an edit.
        finish();
    }

    @Override
    public void infoInvoiceTitle(InvoiceTitleEntity.DataDTO data) {
        // The type is applied and setView run before the fields are filled, so the visible rows
        // match the loaded record. The bank fields are filled only for type 1.
        type = data.type;
        setView();
        etDutyParagraph.setText(data.dutyParagraph);
        etTitle.setText(data.title);
        if (type == 1) {
            etBank.setText(data.bank);
            etBankNo.setText(data.bankNo);
            etMobile.setText(data.mobile);
        }
        btnIsDefault.setChecked(data.isDefault == 1);
    }
}
