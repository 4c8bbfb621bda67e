/*
 * Declares the app's HTTP calls as a Retrofit interface; a Retrofit instance turns each method
 * into a request, and each call returns an RxJava Flowable that sends nothing until something
 * subscribes. The first group is generic, taking the address per call through @Url, while the rest
 * are bound to fixed relative paths under api/travel and mostly post a map that the converter on
 * the Retrofit instance serializes as the body. When ResponseBean has a type argument, the
 * converter binds the response payload to that entity or list; raw ResponseBean leaves the payload
 * untyped for the caller to interpret.
 */
package com.sellalio.monster;

import com.obvatec.common.bean.ResponseBean;
import com.sellalio.monster.entity.AfterCancelDetailEntity;
import com.sellalio.monster.entity.BalanceLogEntity;
import com.sellalio.monster.entity.CarCommentEntity;
import com.sellalio.monster.entity.CustomPriceEntity;
import com.sellalio.monster.entity.DrivingInfoEntity;
import com.sellalio.monster.entity.DrivingLicenseEntity;
import com.sellalio.monster.entity.FeedbackTypesEntity;
import com.sellalio.monster.entity.InsuranceEntity;
import com.sellalio.monster.entity.InvoiceHistoryEntity;
import com.sellalio.monster.entity.InvoiceInfoEntity;
import com.sellalio.monster.entity.InvoiceTitleEntity;
import com.sellalio.monster.entity.MyCouponEntity;
import com.sellalio.monster.entity.MyCustomEntity;
import com.sellalio.monster.entity.MyInfoRecommendEntity;
import com.sellalio.monster.entity.MyRecommendEntity;
import com.sellalio.monster.entity.OrderDetailEntity;
import com.sellalio.monster.entity.OrderListEntity;
import com.sellalio.monster.entity.PlatformSettingEntity;
import com.sellalio.monster.entity.UploadEntity;
import com.sellalio.monster.entity.UserBalanceEntity;
import com.sellalio.monster.entity.UserInfoEntity;
import com.sellalio.monster.entity.UserRecommendGuide;
import com.sellalio.monster.entity.UserRecommendGuidePage;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Flowable return types only work when the Retrofit instance creating this interface has an RxJava
 * 2 call adapter registered; without one, calling these methods fails.
 */
public interface AppServiceApi {

    /**
     * post方式请求网络
     *
     * @param url url
     */
    @POST
    Flowable<ResponseBean> sendPost(@Url String url);

    /**
     * get方式请求网络
     *
     * @param url url
     */
    @GET
    Flowable<ResponseBean> sendGet(@Url String url);

    /**
     * get请求携带参数
     *
     * @param url url
     * @param map 请求参数
     */
    @GET
    Flowable<ResponseBean> sendGet(@Url String url, @QueryMap Map<String, String> map);

    /**
     * post方式请求网络服务
     *
     * @param url  url
     * @param body 请求参数
     */
    @POST
    Flowable<ResponseBean> sendPost(@Url String url, @Body Map<String, String> body);

    /**
     * post方式请求网络服务
     *
     * @param url  url
     * @param body 请求体
     */
    @POST
    Flowable<ResponseBean> sendPost(@Url String url, @Body RequestBody body);


    /**
     * 上传数据
     *
     * @param url     url
     * @param partMap 参数
     * @param file    文件
     * @return 用于post上传数据，可携带文件
     */
    @Multipart
    @POST
    Flowable<ResponseBean> uploadMultiImgs(@Url String url, @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part file);

    /**
     * 上传数据
     *
     * @param url     url
     * @param partMap 参数
     * @return 用于post上传数据，可携带文件
     */
    @Multipart
    @POST
    Flowable<ResponseBean> uploadMultiImgs(@Url String url, @PartMap() Map<String, RequestBody> partMap);

    @GET
    @Streaming
    Flowable<ResponseBody> sendStreaming(@Url String url);

    /**
     * Unlike the String-map overload of sendPost, values may be numbers, lists or nested maps, and
     * the converter serializes each by its runtime type.
     */
    @POST
    Flowable<ResponseBean> sendObjectPost(@Url String url, @Body Map<String, Object> body);

    @POST("api/travel/certification/drivingLicense")
    Flowable<ResponseBean> certificationDrivingLicense();

    @POST("api/travel/certification/drivingLicensePost")
    Flowable<ResponseBean> certificationDrivingLicensePost(@Body Map<String, Object> body);

    /**
     * Same pairing as the driving-licence calls above: an empty-body POST plus a companion ...Post
     * method that carries an Object map.
     */
    @POST("api/travel/certification/idCard")
    Flowable<ResponseBean> certificationIdCard();

    @POST("api/travel/certification/idCardPost")
    Flowable<ResponseBean> certificationIdCardPost(@Body Map<String, Object> body);


    /**
     * 取消订单
     */
    @POST("api/travel/order/cancel")
    Flowable<ResponseBean> cancelOrder(@Body Map<String, Object> body);

    /**
     * The converter binds the payload to UserInfoEntity; because the body map is String-valued,
     * callers must turn numbers into strings before putting them in.
     */
    @POST("api/travel/user/info")
    Flowable<ResponseBean<UserInfoEntity>> userInfo(@Body Map<String, String> body);

    /**
     * 用户优惠券
     */
    @POST("api/travel/coupon/my")
    Flowable<ResponseBean<MyCouponEntity>> myCoupon(@Body Map<String, String> body);

    /**
     * The Object-valued map lets integer parameters keep their numeric type in the serialized body
     * instead of being sent as text.
     */
    @POST("api/travel/order/index")
    Flowable<ResponseBean<OrderListEntity>> orderList(@Body Map<String, Object> body);

    /**
     * 创建订单
     */
    @POST("api/travel/order/submit")
    Flowable<ResponseBean> submitOrder(@Body Map<String, Object> body);

    @POST("api/travel/order/info")
    Flowable<ResponseBean<OrderDetailEntity>> orderInfo(@Body Map<String, Object> body);

    /**
     * 删除订单
     */
    @POST("api/travel/order/delete")
    Flowable<ResponseBean> deleteOrder(@Body Map<String, Object> body);

    /**
     * 上传文件
     *
     * @param partMap
     */
    @Multipart
    @POST("api/travel/public/upload")
    Flowable<ResponseBean<UploadEntity>> upload(@PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part file);

    /**
     * 身份证识别
     */
    @POST("api/travel/tools/idCard")
    Flowable<ResponseBean> toolsIdCard(@Body Map<String, Object> body);

    @POST("api/travel/custom/my")
    Flowable<ResponseBean<MyCustomEntity>> myCustom(@Body Map<String, String> body);

    /**
     * The payload is bound to a List, so a response whose payload is not an array fails conversion
     * and reaches the subscriber as an error rather than an empty list.
     */
    @POST("api/travel/feedback/types")
    Flowable<ResponseBean<List<FeedbackTypesEntity>>> feedbackTypes(@Body Map<String, String> body);

    @POST("api/travel/insurance")
    Flowable<ResponseBean<List<InsuranceEntity>>> insurance(@Body Map<String, String> body);

    /**
     * Carries neither body nor parameters, so whatever identifies the user has to travel outside
     * this declaration, for example in headers added to the HTTP client.
     */
    @POST("api/travel/user/logOff")
    Flowable<ResponseBean> logOff();

    @POST("api/travel/order/coupons")
    Flowable<ResponseBean> orderCoupons(@Body Map<String, Object> body);

    /**
     * Body-less POST with a typed payload; the same shape is used by userBalance and
     * drivingLicenseList.
     */
    @POST("api/travel/setting/platform")
    Flowable<ResponseBean<PlatformSettingEntity>> platformSetting();

    @POST("api/travel/user/bindWechatId")
    Flowable<ResponseBean> bindWechatId(@Body Map<String, Object> body);

    @POST("api/travel/custom/price")
    Flowable<ResponseBean<CustomPriceEntity>> customPrice(@Body Map<String, String> body);

    @POST("api/travel/recharge/submit")
    Flowable<ResponseBean> rechargeSubmit(@Body Map<String, Object> body);

    @POST("api/travel/comment/index")
    Flowable<ResponseBean<CarCommentEntity>> carComment(@Body Map<String, String> body);

    @POST("api/travel/comment/submit")
    Flowable<ResponseBean> commentSubmit(@Body Map<String, Object> body);

    @POST("api/travel/user/balance")
    Flowable<ResponseBean<UserBalanceEntity>> userBalance();

    @POST("api/travel/user/balanceLog")
    Flowable<ResponseBean<BalanceLogEntity>> balanceLog(@Body Map<String, Object> body);

    @POST("api/travel/invoice")
    Flowable<ResponseBean<InvoiceHistoryEntity>> invoiceHistory(@Body Map<String, Object> body);

    @POST("api/travel/invoice/info")
    Flowable<ResponseBean<InvoiceInfoEntity>> invoiceInfo(@Body Map<String, Object> body);

    @POST("api/travel/driving_license")
    Flowable<ResponseBean<DrivingLicenseEntity>> drivingLicense(@Body Map<String, Object> body);

    /**
     * The path string afterCancleDetail and the method name differ in spelling, so renaming the
     * method leaves the endpoint alone, while editing the string changes which endpoint is hit.
     */
    @POST("api/travel/order/afterCancleDetail")
    Flowable<ResponseBean<AfterCancelDetailEntity>> afterCancelDetail(@Body Map<String, Object> body);

    @POST("api/travel/driving_license/delete")
    Flowable<ResponseBean> drivingLicenseDelete(@Body Map<String, Object> body);

    @POST("api/travel/driving_license/add")
    Flowable<ResponseBean> drivingLicenseAdd(@Body Map<String, Object> body);

    @POST("api/travel/driving_license/lists")
    Flowable<ResponseBean<List<DrivingInfoEntity>>> drivingLicenseList();

    @POST("api/travel/driving_license/edit")
    Flowable<ResponseBean> drivingLicenseEdit(@Body Map<String, Object> body);

    @POST("api/travel/driving_license/info")
    Flowable<ResponseBean<DrivingInfoEntity>> drivingLicenseInfo(@Body Map<String, Object> body);

    @POST("api/travel/user_recommend_guide/submit")
    Flowable<ResponseBean> guideSubmit(@Body Map<String, Object> body);

    @POST("api/travel/user_recommend_guide")
    Flowable<ResponseBean<UserRecommendGuidePage>> userRecommendGuide(@Body Map<String, String> body);

    @POST("api/travel/user_recommend_guide/recommend")
    Flowable<ResponseBean<List<UserRecommendGuide>>> guideRecommend(@Body Map<String, Object> body);

    @POST("api/travel/user_recommend_guide/doLike")
    Flowable<ResponseBean> guideDoLike(@Body Map<String, Object> body);

    @POST("api/travel/user_recommend_guide/my")
    Flowable<ResponseBean<MyRecommendEntity>> myRecommend(@Body Map<String, Object> body);

    @POST("api/travel/invoice/submit")
    Flowable<ResponseBean> invoiceSubmit(@Body Map<String, Object> body);

    @POST("api/travel/invoice/sendEmail")
    Flowable<ResponseBean> sendEmail(@Body Map<String, Object> body);

    @POST("api/travel/pay/recharge")
    Flowable<ResponseBean> payRecharge(@Body Map<String, Object> body);

    @POST("api/travel/pay/deposit")
    Flowable<ResponseBean> payDeposit(@Body Map<String, Object> body);

    @POST("api/travel/pay/order")
    Flowable<ResponseBean> payOrder(@Body Map<String, Object> body);

    @POST("api/travel/withdrawal/submit")
    Flowable<ResponseBean> withdrawalSubmit(@Body Map<String, Object> body);

    /**
     * Shares the afterCancle spelling with afterCancelDetail; the two calls pair a submit with its
     * detail lookup on the same path prefix.
     */
    @POST("api/travel/order/afterCancle")
    Flowable<ResponseBean> afterCancel(@Body Map<String, Object> body);


    @POST("api/travel/invoice_title/edit")
    Flowable<ResponseBean> editInvoiceTitle(@Body Map<String, Object> body);

    @POST("api/travel/user_recommend_guide/delete")
    Flowable<ResponseBean> deleteRecommend(@Body Map<String, Object> body);

    @POST("api/travel/user_recommend_guide/info")
    Flowable<ResponseBean<UserRecommendGuide>> userRecommendGuideInfo(@Query("id")int id);

    @POST("api/travel/user_recommend_guide/myInfo")
    Flowable<ResponseBean<MyInfoRecommendEntity>> myInfoRecommend(@Body Map<String, Object> body);

    @POST("api/travel/user_recommend_guide/edit")
    Flowable<ResponseBean> editRecommend(@Body Map<String, Object> body);

    @POST("api/travel/invoice_title/add")
    Flowable<ResponseBean> addInvoiceTitle(@Body Map<String, Object> body);

    /**
     * Binds the payload to the nested DataDTO rather than the InvoiceTitleEntity wrapper that
     * invoiceTitle returns, so a single title's fields are expected directly in the payload.
     */
    @POST("api/travel/invoice_title/info")
    Flowable<ResponseBean<InvoiceTitleEntity.DataDTO>> infoInvoiceTitle(@Body Map<String, Object> body);

    @POST("api/travel/invoice_title/delete")
    Flowable<ResponseBean> deleteInvoiceTitle(@Body Map<String, Object> body);

    @POST("api/travel/invoice_title")
    Flowable<ResponseBean<InvoiceTitleEntity>> invoiceTitle(@Body Map<String, Object> body);

    /**
     * Body-less POST whose payload is bound to a list of OrderListEntity.DataDTO items, not the
     * OrderListEntity wrapper that orderList returns.
     */
    @POST("api/travel/invoice/order")
    Flowable<ResponseBean<List<OrderListEntity.DataDTO>>> invoiceOrder();

}
