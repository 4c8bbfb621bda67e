/*
 * Lets the user enter an amount to add to their balance and hands it to RechargePresenter as text.
 * The presenter answers through rechargeSubmit, which opens a bottom dialog for choosing how to
 * pay the returned order. The amount field is limited by an input filter, a touch outside the
 * focused field can hide the keyboard, and a posted RechargeEvent empties the field.
 */
package com.sellalio.monster.ui.mine;

import android.os.IBinder;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.widget.CashierInputFilter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.SubmitOrderEntity;
import com.sellalio.monster.event.RechargeEvent;
import com.sellalio.monster.presenter.mine.RechargePresenter;
import com.sellalio.monster.ui.dialog.SelectRechargeMethodFragmentDialog;
import com.sellalio.monster.util.HideInputUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * @program: com.sellalio.monster.ui.mine
 * @description: 充值
 **/
public class RechargeActivity extends BaseActivity<RechargePresenter, RechargePresenter.View> implements RechargePresenter.View {

    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_recharge);
        // Binding must follow setAbContentView, because the ids looked up here exist only once the
        // layout is inflated; binding first would fail on the missing et_amount view.
        ButterKnife.bind(this);
        setTitleText("充值余额");
        setTopLineGone();
        bindUiStatus(6);

        //限制输入的字符
        InputFilter[] filters = {new CashierInputFilter()};
        // Replaces any filters the layout already set on this field with this single one.
        etAmount.setFilters(filters);
    }

    @OnClick(R.id.tv_recharge)
    public void onRecharge() {
        String price = etAmount.getText().toString().trim();
        // After trim, input of only spaces counts as empty, so it shows the prompt and nothing is
        // sent; a non-empty amount goes to the presenter as the trimmed string, with no number
        // parsing here.
        if (TextUtils.isEmpty(price)) {
            toast("请输入充值金额");
            return;
        }
        mPresenter.rechargeSubmit(price);
    }

    @Override
    protected Class getPresenterClass() {
        return RechargePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return RechargePresenter.View.class;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger down is checked, so moves and lifts do not repeat the check; the
        // event always continues to super so the tapped view still receives it.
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
        // A null token means there is no window to hide the keyboard from, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void rechargeSubmit(SubmitOrderEntity entity) {
        // The dialog is built from the order id and price in the presenter's reply, not from the
        // typed text.
        SelectRechargeMethodFragmentDialog.newInstance(entity.orderId, entity.price).setGravity(Gravity.BOTTOM).show(getSupportFragmentManager(), Gravity.BOTTOM);
    }

    @Subscribe
    public void onRechargeEvent(RechargeEvent event) {
        etAmount.setText("");
    }
}
