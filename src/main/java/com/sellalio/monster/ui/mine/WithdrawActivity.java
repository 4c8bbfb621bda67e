/*
 * Collects a withdrawal amount and payout details and sends them as a map to WithdrawPresenter.
 * The field type holds one of two modes: 1 (ali) shows the ali account row, and 2 (bank) shows the
 * bank name and card number rows; the name row shows in both. The presenter's userBalance reply
 * fills the amount with the current balance, both at start and when the all-withdraw text is
 * tapped. A withdrawalSubmit reply refetches the balance and returns the form to its starting ali
 * state with every detail field empty.
 */
package com.sellalio.monster.ui.mine;

import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.widget.CashierInputFilter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.UserBalanceEntity;
import com.sellalio.monster.presenter.mine.WithdrawPresenter;
import com.sellalio.monster.util.HideInputUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @program: com.sellalio.monster.ui.mine
 * @description: 提现
 **/
public class WithdrawActivity extends BaseActivity<WithdrawPresenter, WithdrawPresenter.View> implements WithdrawPresenter.View {

    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.iv_ali_way)
    ImageView ivAliWay;
    @BindView(R.id.iv_bank_way)
    ImageView ivBankWay;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_ali_account)
    EditText etAliAccount;
    @BindView(R.id.rl_ali_account)
    RelativeLayout rlAliAccount;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.rl_bank_name)
    RelativeLayout rlBankName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.rl_bank_num)
    RelativeLayout rlBankNum;

    /**
     * Read by withdrawalSubmitClick to pick which fields must be filled and which one goes into
     * "account"; each place that changes it also switches the visible rows, so the two stay in
     * step.
     */
    private int type = 1; //1支付宝、2银联

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        setTitleText("提现余额");
        setTopLineGone();
        bindUiStatus(6);

        // The amount is filled when the presenter calls userBalance back, not by this line.
        mPresenter.userBalance();
        // This starting state matches the initial type of 1.
        ivAliWay.setSelected(true);
        ivBankWay.setSelected(false);
        rlAliAccount.setVisibility(View.VISIBLE);
        rlBankName.setVisibility(View.GONE);
        rlBankNum.setVisibility(View.GONE);

        //限制输入的字符
        InputFilter[] filters = {new CashierInputFilter()};
        etAmount.setFilters(filters);
    }

    @OnClick({R.id.tv_all_withdraw, R.id.rl_ali_way, R.id.rl_bank_way, R.id.tv_sure_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_withdraw:
                // Asks for the balance again; the reply overwrites any amount the user typed with
                // the full balance.
                mPresenter.userBalance();
                break;
            case R.id.rl_ali_way:
                type = 1;
                // Both switches clear all four detail fields, so details typed for one method are
                // never sent under the other; the name is cleared too, although both modes show
                // it.
                etName.setText("");
                etBankName.setText("");
                etBankNum.setText("");
                etAliAccount.setText("");
                ivAliWay.setSelected(true);
                ivBankWay.setSelected(false);
                rlAliAccount.setVisibility(View.VISIBLE);
                rlBankName.setVisibility(View.GONE);
                rlBankNum.setVisibility(View.GONE);
                break;
            case R.id.rl_bank_way:
                type = 2;
                etName.setText("");
                etBankName.setText("");
                etBankNum.setText("");
                etAliAccount.setText("");
                ivAliWay.setSelected(false);
                ivBankWay.setSelected(true);
                rlAliAccount.setVisibility(View.GONE);
                rlBankName.setVisibility(View.VISIBLE);
                rlBankNum.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sure_withdraw:
                withdrawalSubmitClick();
                break;
        }
    }

    private void withdrawalSubmitClick() {
        // Checks run in a fixed order and stop at the first gap, so only one toast shows: amount,
        // then name, then the ali account when type is 1, then bank name and card number when type
        // is 2.
        String price = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            toast("请输入提现金额");
            return;
        }

        //用户姓名
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        //支付宝账号
        String aliAccount = etAliAccount.getText().toString().trim();
        if (type == 1) {
            if (TextUtils.isEmpty(aliAccount)) {
                toast("请输入支付宝账号");
                return;
            }
        }
        //开户行名称
        String bankName = etBankName.getText().toString().trim();
        if (type == 2) {
            if (TextUtils.isEmpty(bankName)) {
                toast("请输入银行名称");
                return;
            }
        }
        //银行卡卡号
        String bankNum = etBankNum.getText().toString().trim();
        if (type == 2) {
            if (TextUtils.isEmpty(bankNum)) {
                toast("请输入银行卡卡号");
                return;
            }
        }

        // type goes in as a number while price stays the trimmed field text.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("price", price);
        // For type 2 with card number "123" and bank "X", account is "123" and bank is "X"; for
        // type 1, account is the ali account and bank is still sent, holding the hidden bank-name
        // text, which a switch to ali leaves empty.
        map.put("account", type == 1 ? aliAccount : bankNum);
        map.put("name", name);
        map.put("bank", bankName);
        mPresenter.withdrawalSubmit(map);
    }

    @Override
    protected Class getPresenterClass() {
        return WithdrawPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return WithdrawPresenter.View.class;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger down is checked, and the event always continues to super so the
        // tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 获取InputMethodManager，隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // Without a window token there is nothing to hide from, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void userBalance(UserBalanceEntity entity) {
        // Replaces the amount text, including anything the user typed, with the balance from the
        // reply.
        etAmount.setText(entity.balance);
    }

    @Override
    public void withdrawalSubmit() {
        //提现成功
        mPresenter.userBalance();
        // Returns the form to the ali state set in initViews, so the next withdrawal starts from
        // the same defaults.
        type = 1;
        ivAliWay.setSelected(true);
        ivBankWay.setSelected(false);
        rlAliAccount.setVisibility(View.VISIBLE);
        rlBankName.setVisibility(View.GONE);
        rlBankNum.setVisibility(View.GONE);

        etName.setText("");
        etBankName.setText("");
        etBankNum.setText("");
        etAliAccount.setText("");
    }
}
