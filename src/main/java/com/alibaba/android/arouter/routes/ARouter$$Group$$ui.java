/*
 * Registers the screens of the "ui" route group with the ARouter library by filling a map that the
 * caller passes in. The one method makes a put call for each activity. Each entry pairs a
 * mixed-case path key with a RouteMeta holding the activity class, a lowercase copy of the path,
 * the group name, an optional map of parameter names to integer type codes, and fixed priority and
 * extra values. The class keeps no fields, so it holds no state between calls, and calling it
 * again simply writes the same keys once more.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sellalio.monster.ui.AgreementWebActivity;
import com.sellalio.monster.ui.WebContentActivity;
import com.sellalio.monster.ui.home.AddIntroductionActivity;
import com.sellalio.monster.ui.home.CarRentalFreeActivity;
import com.sellalio.monster.ui.home.HighDetailActivity;
import com.sellalio.monster.ui.home.InsuranceActivity;
import com.sellalio.monster.ui.home.IntroductionDetailsActivity;
import com.sellalio.monster.ui.home.ManualCustomerServiceActivity;
import com.sellalio.monster.ui.home.OrderDetailActivity;
import com.sellalio.monster.ui.home.OrderEvaluationActivity;
import com.sellalio.monster.ui.home.PayDetailActivity;
import com.sellalio.monster.ui.home.PublishEvaluationActivity;
import com.sellalio.monster.ui.home.RecommendationGuidelineActivity;
import com.sellalio.monster.ui.home.SelectCarActivity;
import com.sellalio.monster.ui.home.SelectCouponActivity;
import com.sellalio.monster.ui.home.SelectDriverActivity;
import com.sellalio.monster.ui.home.SelectiveDotActivity;
import com.sellalio.monster.ui.home.SubmitOrderActivity;
import com.sellalio.monster.ui.login.ForgetPasswordActivity;
import com.sellalio.monster.ui.login.LoginActivity;
import com.sellalio.monster.ui.login.RegisterActivity;
import com.sellalio.monster.ui.mine.AddDriverActivity;
import com.sellalio.monster.ui.mine.BalanceActivity;
import com.sellalio.monster.ui.mine.BindWeChatActivity;
import com.sellalio.monster.ui.mine.CertificationDriverActivity;
import com.sellalio.monster.ui.mine.CustomOrderActivity;
import com.sellalio.monster.ui.mine.DiscountActivity;
import com.sellalio.monster.ui.mine.DriverManagementActivity;
import com.sellalio.monster.ui.mine.GuidelineListActivity;
import com.sellalio.monster.ui.mine.IdentityActivity;
import com.sellalio.monster.ui.mine.MyAccountActivity;
import com.sellalio.monster.ui.mine.OpinionFeedbackActivity;
import com.sellalio.monster.ui.mine.ProtocolCenterActivity;
import com.sellalio.monster.ui.mine.RechargeActivity;
import com.sellalio.monster.ui.mine.ViolationInquiryActivity;
import com.sellalio.monster.ui.mine.WithdrawActivity;
import com.sellalio.monster.ui.mine.invoice.AddInvoiceTitleActivity;
import com.sellalio.monster.ui.mine.invoice.ApplyBillingActivity;
import com.sellalio.monster.ui.mine.invoice.CheckInvoiceActivity;
import com.sellalio.monster.ui.mine.invoice.InvoiceHistoryActivity;
import com.sellalio.monster.ui.mine.invoice.InvoiceManagementActivity;
import com.sellalio.monster.ui.mine.invoice.InvoiceTitleActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can fill its route table for the "ui" group on request. All
 * 42 entries below use RouteType.ACTIVITY, so every path here resolves to an activity launch.
 */
public class ARouter$$Group$$ui implements IRouteGroup {
  /**
   * Writes straight into atlas and returns nothing, so atlas must be non-null and writable.
   * Map.put replaces any value already stored under the same key. Loading twice therefore leaves
   * the same table, and if two puts ever shared a key, the later one would silently replace the
   * earlier.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map names the values this route accepts, each paired with an integer code that
    // tells the router how to type the value. Here both path and title get code 8. Each inner map
    // uses a double-brace initializer, which defines an anonymous HashMap subclass for that one
    // route.
    atlas.put("/ui/AgreementWebActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementWebActivity.class, "/ui/agreementwebactivity", "ui", new java.util.HashMap<String, Integer>(){{put("path", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // A null parameter map, as here, declares no typed parameters for the route. The map key keeps
    // the mixed casing, while the third argument stores its lowercase form. Lookups against atlas
    // compare exact strings, so a caller must use the casing shown in the key.
    atlas.put("/ui/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/ui/forgetpasswordactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/ui/registeractivity", "ui", null, -1, Integer.MIN_VALUE));
    // The single parameter type is declared with code 3, the same code every id parameter in this
    // group uses. Parameters that share a code are handled as the same kind of value.
    atlas.put("/ui/SelectiveDotActivity", RouteMeta.build(RouteType.ACTIVITY, SelectiveDotActivity.class, "/ui/selectivedotactivity", "ui", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The last two arguments, -1 and Integer.MIN_VALUE, are the priority and extra values passed
    // to RouteMeta.build. They are identical on every entry, so no route here is ranked or flagged
    // differently from another.
    atlas.put("/ui/WebContentActivity", RouteMeta.build(RouteType.ACTIVITY, WebContentActivity.class, "/ui/webcontentactivity", "ui", new java.util.HashMap<String, Integer>(){{put("title", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
    // The group argument stays "ui" even though the path has a deeper /ui/home prefix. The group
    // comes from the first segment only, so every nested path in this method belongs to this one
    // group.
    atlas.put("/ui/home/AddIntroductionActivity", RouteMeta.build(RouteType.ACTIVITY, AddIntroductionActivity.class, "/ui/home/addintroductionactivity", "ui", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/home/CarRentalFreeActivity", RouteMeta.build(RouteType.ACTIVITY, CarRentalFreeActivity.class, "/ui/home/carrentalfreeactivity", "ui", null, -1, Integer.MIN_VALUE));
    // selectCarWhere carries code 9 here and also on the SelectCarActivity and SubmitOrderActivity
    // routes, so all three treat it the same way. Changing how that parameter is typed means
    // editing all three entries together.
    atlas.put("/ui/home/HighDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HighDetailActivity.class, "/ui/home/highdetailactivity", "ui", new java.util.HashMap<String, Integer>(){{put("selectCarWhere", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/home/InsuranceActivity", RouteMeta.build(RouteType.ACTIVITY, InsuranceActivity.class, "/ui/home/insuranceactivity", "ui", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/home/IntroductionDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, IntroductionDetailsActivity.class, "/ui/home/introductiondetailsactivity", "ui", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/home/ManualCustomerServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ManualCustomerServiceActivity.class, "/ui/home/manualcustomerserviceactivity", "ui", new java.util.HashMap<String, Integer>(){{put("codeImg", 8); }}, -1, Integer.MIN_VALUE));
    // orderId uses code 8 here and on the PayDetailActivity and PublishEvaluationActivity routes.
    // It is therefore typed differently from the numeric-style id parameters that use code 3.
    atlas.put("/ui/home/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/ui/home/orderdetailactivity", "ui", new java.util.HashMap<String, Integer>(){{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/home/OrderEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, OrderEvaluationActivity.class, "/ui/home/orderevaluationactivity", "ui", new java.util.HashMap<String, Integer>(){{put("carId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/home/PayDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PayDetailActivity.class, "/ui/home/paydetailactivity", "ui", new java.util.HashMap<String, Integer>(){{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/home/RecommendationGuidelineActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendationGuidelineActivity.class, "/ui/home/recommendationguidelineactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/home/SelectCarActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCarActivity.class, "/ui/home/selectcaractivity", "ui", new java.util.HashMap<String, Integer>(){{put("selectCarWhere", 9); }}, -1, Integer.MIN_VALUE));
    // A route can declare several parameters with different codes. Here id takes code 3 and
    // couponsList takes code 8, and each is typed on its own. The order of the puts carries no
    // meaning, since HashMap does not preserve insertion order.
    atlas.put("/ui/home/SelectCouponActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCouponActivity.class, "/ui/home/selectcouponactivity", "ui", new java.util.HashMap<String, Integer>(){{put("id", 3); put("couponsList", 8); }}, -1, Integer.MIN_VALUE));
    // Two parameters, code and id, both use code 3, so they are handled as the same kind of value.
    atlas.put("/ui/home/SelectDriverActivity", RouteMeta.build(RouteType.ACTIVITY, SelectDriverActivity.class, "/ui/home/selectdriveractivity", "ui", new java.util.HashMap<String, Integer>(){{put("code", 3); put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/home/SubmitOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitOrderActivity.class, "/ui/home/submitorderactivity", "ui", new java.util.HashMap<String, Integer>(){{put("selectCarWhere", 9); }}, -1, Integer.MIN_VALUE));
    // The login screen sits under the /ui/login prefix but still registers into group "ui", like
    // every other entry.
    atlas.put("/ui/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/ui/login/loginactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/AddDriverActivity", RouteMeta.build(RouteType.ACTIVITY, AddDriverActivity.class, "/ui/mine/adddriveractivity", "ui", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/BalanceActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity.class, "/ui/mine/balanceactivity", "ui", null, -1, Integer.MIN_VALUE));
    // weChatId is declared with code 8, so it is typed the same way as title and orderId, not like
    // the code 3 parameters.
    atlas.put("/ui/mine/BindWeChatActivity", RouteMeta.build(RouteType.ACTIVITY, BindWeChatActivity.class, "/ui/mine/bindwechatactivity", "ui", new java.util.HashMap<String, Integer>(){{put("weChatId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/CertificationDriverActivity", RouteMeta.build(RouteType.ACTIVITY, CertificationDriverActivity.class, "/ui/mine/certificationdriveractivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/CustomOrderActivity", RouteMeta.build(RouteType.ACTIVITY, CustomOrderActivity.class, "/ui/mine/customorderactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/DiscountActivity", RouteMeta.build(RouteType.ACTIVITY, DiscountActivity.class, "/ui/mine/discountactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/DriverManagementActivity", RouteMeta.build(RouteType.ACTIVITY, DriverManagementActivity.class, "/ui/mine/drivermanagementactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/GuidelineListActivity", RouteMeta.build(RouteType.ACTIVITY, GuidelineListActivity.class, "/ui/mine/guidelinelistactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/IdentityActivity", RouteMeta.build(RouteType.ACTIVITY, IdentityActivity.class, "/ui/mine/identityactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/MyAccountActivity", RouteMeta.build(RouteType.ACTIVITY, MyAccountActivity.class, "/ui/mine/myaccountactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/OpinionFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, OpinionFeedbackActivity.class, "/ui/mine/opinionfeedbackactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/ProtocolCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolCenterActivity.class, "/ui/mine/protocolcenteractivity", "ui", null, -1, Integer.MIN_VALUE));
    // The path places this screen under /ui/mine even though its class is imported from the home
    // package. The route path and the class location are independent, so navigation must use this
    // key and not a path derived from the package.
    atlas.put("/ui/mine/PublishEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, PublishEvaluationActivity.class, "/ui/mine/publishevaluationactivity", "ui", new java.util.HashMap<String, Integer>(){{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/ui/mine/rechargeactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/ViolationInquiryActivity", RouteMeta.build(RouteType.ACTIVITY, ViolationInquiryActivity.class, "/ui/mine/violationinquiryactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/WithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/ui/mine/withdrawactivity", "ui", null, -1, Integer.MIN_VALUE));
    // This route is three segments below /ui, yet it still belongs to group "ui". It declares one
    // parameter, id, with code 3.
    atlas.put("/ui/mine/invoice/AddInvoiceTitleActivity", RouteMeta.build(RouteType.ACTIVITY, AddInvoiceTitleActivity.class, "/ui/mine/invoice/addinvoicetitleactivity", "ui", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
    // ids uses code 8, unlike the code 3 used by the single id parameters. So despite the similar
    // name, it is typed as a different kind of value.
    atlas.put("/ui/mine/invoice/ApplyBillingActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyBillingActivity.class, "/ui/mine/invoice/applybillingactivity", "ui", new java.util.HashMap<String, Integer>(){{put("ids", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/invoice/CheckInvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, CheckInvoiceActivity.class, "/ui/mine/invoice/checkinvoiceactivity", "ui", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/invoice/InvoiceHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceHistoryActivity.class, "/ui/mine/invoice/invoicehistoryactivity", "ui", null, -1, Integer.MIN_VALUE));
    atlas.put("/ui/mine/invoice/InvoiceManagementActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceManagementActivity.class, "/ui/mine/invoice/invoicemanagementactivity", "ui", null, -1, Integer.MIN_VALUE));
    // The final entry declares selectType with code 3. Any route added after it needs its own put
    // call with a unique key, because a repeated key would overwrite an existing entry instead of
    // adding a new one.
    atlas.put("/ui/mine/invoice/InvoiceTitleActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceTitleActivity.class, "/ui/mine/invoice/invoicetitleactivity", "ui", new java.util.HashMap<String, Integer>(){{put("selectType", 3); }}, -1, Integer.MIN_VALUE));
  }
}
