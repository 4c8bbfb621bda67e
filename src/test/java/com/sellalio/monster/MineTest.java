/*
 * Checks three screens under the My tab against the backend's data: the coupon tabs filter by
 * state, the protocol centre opens each agreement in the web screen with its own page path, and
 * the violation inquiry shows two tabs that are both empty. Texts are read from the pager's
 * current page, so content on pages kept off screen doesn't count.
 */
package com.sellalio.monster;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellalio.monster.ui.AgreementWebActivity;
import com.sellalio.monster.ui.mine.DiscountActivity;
import com.sellalio.monster.ui.mine.ProtocolCenterActivity;
import com.sellalio.monster.ui.mine.ViolationInquiryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My coupons, the protocol centre and the violation inquiry. */
public class MineTest extends RunningApp {

    @Test
    public void couponTabsListAllThenExpiredThenUsed() {
        DiscountActivity coupons = openFromMy(R.id.ll_discount, DiscountActivity.class);
        waitForText(currentPage(coupons, R.id.view_pager), "长租优惠券");
        // The first tab lists every coupon, so both names appear on it.
        assertTrue(screenText(currentPage(coupons, R.id.view_pager)).contains("新人立减券"));

        tapText(coupons.findViewById(R.id.magic_indicator), "已过期");
        View expired = currentPage(coupons, R.id.view_pager);
        waitForText(expired, "长租优惠券");
        assertTrue(screenText(expired).contains("已过期"));
        // The expired tab leaves out a coupon that the first tab listed.
        assertFalse(screenText(expired).contains("新人立减券"));

        tapText(coupons.findViewById(R.id.magic_indicator), "已使用");
        View used = currentPage(coupons, R.id.view_pager);
        waitForText(used, "无门槛券");
        assertFalse(screenText(used).contains("周末特惠券"));
    }

    @Test
    public void protocolCentreOpensEachAgreement() {
        ProtocolCenterActivity protocols = openFromMy(R.id.ll_protocol_center, ProtocolCenterActivity.class);
        tapText(protocols.findViewById(R.id.rv_top_data), "隐私政策");
        AgreementWebActivity privacy = nextActivity(AgreementWebActivity.class);
        assertTrue(screenText(privacy.findViewById(android.R.id.content)).contains("隐私政策"));
        // Each agreement loads its own numbered page: privacy is 2 and the shop statement is 3.
        assertTrue(privacy.getIntent().getStringExtra("path").endsWith("read/2.html"));

        tapText(protocols.findViewById(R.id.rv_top_data), "商家隐私声明");
        AgreementWebActivity shops = nextActivity(AgreementWebActivity.class);
        assertTrue(screenText(shops.findViewById(android.R.id.content)).contains("商家隐私声明"));
        assertTrue(shops.getIntent().getStringExtra("path").endsWith("read/3.html"));
    }

    @Test
    public void violationInquiryShowsItsTwoTabsEmpty() {
        // Reached by route with the application as context rather than from the My tab.
        ARouter.getInstance().build("/ui/mine/ViolationInquiryActivity").navigation(RuntimeEnvironment.getApplication());
        ViolationInquiryActivity violations = nextActivity(ViolationInquiryActivity.class);
        View tabs = violations.findViewById(R.id.magic_indicator);
        // The two tab titles appear in order on adjacent lines.
        assertTrue(screenText(tabs).contains("不扣分违章\n扣分违章"));
        waitForText(currentPage(violations, R.id.m_view_pager), "暂无数据");
        tapText(tabs, "扣分违章");
        // Tapping the second title moves the pager to index 1.
        assertEquals(1, ((ViewPager) violations.findViewById(R.id.m_view_pager)).getCurrentItem());
        waitForText(currentPage(violations, R.id.m_view_pager), "暂无数据");
    }
}
