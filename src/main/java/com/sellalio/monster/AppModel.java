/*
 * Wraps each backend call the app makes in a method that returns an RxJava Flowable of
 * ResponseBean. Every method gets the service object from
 * RetrofitManager.getSingleton().Apiservice() at call time. It then passes the stream through two
 * transformers in a fixed order, io_main first and handleResultErr second, so a subscriber
 * receives the output of both. Some methods join GlobalConfig.getBaseUrl() with a relative path
 * and hand the full URL to the generic sendGet, sendPost or sendObjectPost, getting back an
 * untyped ResponseBean. The others call a dedicated service method and get a ResponseBean typed
 * with an entity class. AppModel has no fields, so instances share no state and callers may create
 * as many as they like.
 */
package com.sellalio.monster;

import com.obvatec.common.bean.ResponseBean;
import com.obvatec.common.rx.RxSchedulerHelper;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.QueryMap;

/**
 * Every method is a stateless pass-through, so one instance can be reused or a new one made per
 * screen with the same results. Flowable.compose applies a transformer to the stream it is called
 * on. Swapping the two compose calls in any method would therefore change which transformer sees
 * the other's output.
 */
public class AppModel {

    /**
     * The only method here that uses sendGet, and it sends no parameters. The relative path has no
     * leading slash and nothing is inserted between it and the base URL, so the value from
     * getBaseUrl must already end where the path can follow.
     */
    public Flowable<ResponseBean> getBanner() {
        return RetrofitManager.getSingleton().Apiservice().sendGet(GlobalConfig.getBaseUrl() + "api/travel/slides/read")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Sends a Map<String, String>, so every field value must already be a string. Numbers or flags
     * have to be converted by the caller, unlike the Map<String, Object> methods further down,
     * which go through sendObjectPost.
     */
    public Flowable<ResponseBean> login(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/public/login", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Goes through the same sendPost route as login. The map is forwarded unchanged, so the keys
     * the server receives are chosen entirely by the caller.
     */
    public Flowable<ResponseBean> verificationCode(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/VerificationCode/send", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Shares the 'api/travel/public/' prefix with login, register and passwordReset. No shared
     * constant holds it, so changing the prefix means editing each of these string literals.
     */
    public Flowable<ResponseBean> verificationCodeLogin(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/public/verificationCodeLogin", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped result, so any payload the server returns must be read from the raw ResponseBean by
     * the subscriber rather than arriving as an entity.
     */
    public Flowable<ResponseBean> register(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/public/register", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Like register, it posts string fields only and returns an untyped ResponseBean.
     */
    public Flowable<ResponseBean> passwordReset(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/public/passwordReset", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts the caller's string map to the home path. Any content comes back untyped, so the
     * subscriber parses it out of ResponseBean itself.
     */
    public Flowable<ResponseBean> home(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/public/home", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The segment is written 'Public' here and in getBrandsList but 'public' in the other paths.
     * Each literal is concatenated exactly as written, so the casing reaches the server unchanged.
     */
    public Flowable<ResponseBean> stores(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/Public/stores", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Same sendPost pattern as stores and home; only the path literal differs.
     */
    public Flowable<ResponseBean> levels(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/public/levels", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Takes Map<String, Object> and uses sendObjectPost, so values such as numbers or nested lists
     * can be passed without first turning them into strings.
     */
    public Flowable<ResponseBean> getCarList(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().sendObjectPost(GlobalConfig.getBaseUrl() + "api/travel/car", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Shares the capital 'Public' path segment with stores. The caller's string map is forwarded
     * unchanged.
     */
    public Flowable<ResponseBean> getBrandsList(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/Public/brands", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Plain string-map post with an untyped result, the same shape as levels.
     */
    public Flowable<ResponseBean> getAllocationsList(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(GlobalConfig.getBaseUrl() + "api/travel/public/allocations", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Like getCarList, it sends an object map. The result is untyped, so the subscriber reads any
     * order data straight from ResponseBean.
     */
    public Flowable<ResponseBean> createOrder(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().sendObjectPost(GlobalConfig.getBaseUrl() + "api/travel/order/create", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Object-map post to the question path. Values keep their Java types until the service
     * serialises them.
     */
    public Flowable<ResponseBean> question(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().sendObjectPost(GlobalConfig.getBaseUrl() + "api/travel/question", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Calls a dedicated service method instead of building a URL, which is what lets the result be
     * typed as ResponseBean<CustomPriceEntity>. A new empty HashMap is created on each call, so no
     * parameters are sent and no map is shared between calls.
     */
    public Flowable<ResponseBean<CustomPriceEntity>> customPrice() {
        return RetrofitManager.getSingleton().Apiservice().customPrice(new HashMap<>())
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Posts the caller's object map through sendObjectPost. Unlike customPrice, its answer is left
     * untyped.
     */
    public Flowable<ResponseBean> submitCustom(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().sendObjectPost(GlobalConfig.getBaseUrl() + "api/travel/custom/submit", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Forwards the caller's string map to a typed service method, so the subscriber gets
     * ResponseBean<MyCustomEntity>.
     */
    public Flowable<ResponseBean<MyCustomEntity>> myCustom(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().myCustom(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Sends a fresh empty map each time. No user identifier is supplied by this method itself.
     */
    public Flowable<ResponseBean<UserInfoEntity>> userInfo() {
        return RetrofitManager.getSingleton().Apiservice().userInfo(new HashMap<>())
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The caller's string map is the only input. The result is typed as
     * ResponseBean<MyCouponEntity>.
     */
    public Flowable<ResponseBean<MyCouponEntity>> myCoupon(@QueryMap Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().myCoupon(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Returns a ResponseBean wrapping a List rather than a single entity. Like customPrice, it
     * sends a fresh empty map.
     */
    public Flowable<ResponseBean<List<FeedbackTypesEntity>>> feedbackTypes() {
        return RetrofitManager.getSingleton().Apiservice().feedbackTypes(new HashMap<>())
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Builds a multipart request from two text parts keyed 'filetype' and 'app' plus one file
     * part, and passes them to the service's upload method. The result is typed as UploadEntity.
     * The path is not checked for existence here.
     */
    public Flowable<ResponseBean<UploadEntity>> uploadImg(String typeName, String path) {
        Map<String, RequestBody> body = new HashMap<>();
        // A null media type makes OkHttp encode the string as UTF-8 and give the part no
        // Content-Type. typeName is sent exactly as given.
        body.put("filetype", RequestBody.create(null, typeName));
        // The 'app' value is fixed for every upload, so callers choose only the file type and the
        // path.
        body.put("app", RequestBody.create(null, "travel"));
        // new File(path) throws NullPointerException for a null path, so that case fails here
        // before any request is built.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        // The form field is named 'file' and the filename sent is the last path element. For
        // example, a path ending in 'photos/car.jpg' is sent with the filename 'car.jpg'.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The text parts go as the map and the file as a separate Part argument, matching the
        // two-argument upload signature.
        return RetrofitManager.getSingleton().Apiservice().upload(body, filePart)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Object-map post with an untyped result. An uploaded image reference from uploadImg would be
     * one of the values a caller puts in this map.
     */
    public Flowable<ResponseBean> submitFeedback(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().sendObjectPost(GlobalConfig.getBaseUrl() + "api/travel/feedback/submit", data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Returns a page wrapper, UserRecommendGuidePage. userRecommendGuideInfo below returns a
     * single UserRecommendGuide, so list and detail views use different calls.
     */
    public Flowable<ResponseBean<UserRecommendGuidePage>> userRecommendGuide(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().userRecommendGuide(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The id is a primitive int, so it cannot be null. It is passed straight on with no range
     * check, so zero or negative ids reach the service as they are.
     */
    public Flowable<ResponseBean<UserRecommendGuide>> userRecommendGuideInfo(int id) {
        return RetrofitManager.getSingleton().Apiservice().userRecommendGuideInfo(id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Forwards the caller's string map and types the result as CarCommentEntity.
     */
    public Flowable<ResponseBean<CarCommentEntity>> carComment(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().carComment(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Sends a fresh empty map and gets back a list of InsuranceEntity, so no filtering is applied
     * by this method.
     */
    public Flowable<ResponseBean<List<InsuranceEntity>>> insurance() {
        return RetrofitManager.getSingleton().Apiservice().insurance(new HashMap<>())
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Sent as an object map to a dedicated service method, but returned untyped, so coupon data
     * must be read from the raw ResponseBean.
     */
    public Flowable<ResponseBean> orderCoupons(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().orderCoupons(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Same untyped pattern as orderCoupons. The object map is forwarded unchanged.
     */
    public Flowable<ResponseBean> submitOrder(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().submitOrder(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Forwards the caller's object map. Only success or failure, as handled by the transformers,
     * and the raw ResponseBean come back.
     */
    public Flowable<ResponseBean> guideDoLike(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().guideDoLike(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped post of the caller's object map, like guideDoLike.
     */
    public Flowable<ResponseBean> guideSubmit(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().guideSubmit(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Returns a List of the same UserRecommendGuide type that userRecommendGuideInfo returns
     * singly, so one item class serves both.
     */
    public Flowable<ResponseBean<List<UserRecommendGuide>>> guideRecommend() {
        return RetrofitManager.getSingleton().Apiservice().guideRecommend(new HashMap<>())
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Typed as MyRecommendEntity. The caller's object map is the only input.
     */
    public Flowable<ResponseBean<MyRecommendEntity>> myRecommend(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().myRecommend(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped result. Whatever identifies the entry must be put in the map by the caller.
     */
    public Flowable<ResponseBean> deleteRecommend(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().deleteRecommend(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Typed as MyInfoRecommendEntity, a different class from the MyRecommendEntity of myRecommend.
     */
    public Flowable<ResponseBean<MyInfoRecommendEntity>> myInfoRecommend(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().myInfoRecommend(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped object-map post, the same shape as deleteRecommend.
     */
    public Flowable<ResponseBean> editRecommend(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().editRecommend(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Calls a no-argument service method, unlike customPrice or userInfo, which pass an empty map.
     * Neither form sends caller data from here.
     */
    public Flowable<ResponseBean<PlatformSettingEntity>> platformSetting() {
        return RetrofitManager.getSingleton().Apiservice().platformSetting()
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Starts the driving licence group. Only drivingLicense, drivingLicenseInfo and
     * drivingLicenseList return typed data; add, edit and delete return an untyped ResponseBean.
     */
    public Flowable<ResponseBean<DrivingLicenseEntity>> drivingLicense(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().drivingLicense(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped object-map post in the driving licence group.
     */
    public Flowable<ResponseBean> drivingLicenseAdd(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().drivingLicenseAdd(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Returns DrivingInfoEntity, the same type that drivingLicenseList returns as a list, not the
     * DrivingLicenseEntity of drivingLicense.
     */
    public Flowable<ResponseBean<DrivingInfoEntity>> drivingLicenseInfo(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().drivingLicenseInfo(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped, like drivingLicenseAdd. The caller's map is forwarded unchanged.
     */
    public Flowable<ResponseBean> drivingLicenseEdit(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().drivingLicenseEdit(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped result; the map carries whatever identifies the entry.
     */
    public Flowable<ResponseBean> drivingLicenseDelete(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().drivingLicenseDelete(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Takes no input and returns a list of the DrivingInfoEntity type also used by
     * drivingLicenseInfo.
     */
    public Flowable<ResponseBean<List<DrivingInfoEntity>>> drivingLicenseList() {
        return RetrofitManager.getSingleton().Apiservice().drivingLicenseList()
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Typed as OrderDetailEntity, while orderList returns OrderListEntity, so the two calls give
     * different entity types.
     */
    public Flowable<ResponseBean<OrderDetailEntity>> orderInfo(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().orderInfo(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped result, so any payment data the server returns stays in the raw ResponseBean for the
     * caller to read.
     */
    public Flowable<ResponseBean> payDeposit(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().payDeposit(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Same untyped pattern as payDeposit, using its own service method.
     */
    public Flowable<ResponseBean> payOrder(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().payOrder(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Typed as OrderListEntity, whose nested DataDTO is also reused by invoiceOrder.
     */
    public Flowable<ResponseBean<OrderListEntity>> orderList(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().orderList(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped object-map post.
     */
    public Flowable<ResponseBean> deleteOrder(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().deleteOrder(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped result; the caller's object map is forwarded as it is.
     */
    public Flowable<ResponseBean> commentSubmit(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().commentSubmit(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped object-map post through a dedicated service method.
     */
    public Flowable<ResponseBean> bindWechatId(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().bindWechatId(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Paired with certificationIdCardPost. This one sends nothing from the caller, while the Post
     * variant forwards the caller's object map.
     */
    public Flowable<ResponseBean> certificationIdCard() {
        return RetrofitManager.getSingleton().Apiservice().certificationIdCard()
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Object-map counterpart of certificationIdCard, also untyped.
     */
    public Flowable<ResponseBean> certificationIdCardPost(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().certificationIdCardPost(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Same split as the id card pair: no caller input here, and the caller's map goes through the
     * Post variant below.
     */
    public Flowable<ResponseBean> certificationDrivingLicense() {
        return RetrofitManager.getSingleton().Apiservice().certificationDrivingLicense()
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Object-map counterpart of certificationDrivingLicense.
     */
    public Flowable<ResponseBean> certificationDrivingLicensePost(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().certificationDrivingLicensePost(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Takes no input and types the result as UserBalanceEntity.
     */
    public Flowable<ResponseBean<UserBalanceEntity>> userBalance() {
        return RetrofitManager.getSingleton().Apiservice().userBalance()
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Typed as BalanceLogEntity. The caller's object map is forwarded unchanged.
     */
    public Flowable<ResponseBean<BalanceLogEntity>> balanceLog(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().balanceLog(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Untyped result; any data needed for a following payment call has to be read from the raw
     * ResponseBean.
     */
    public Flowable<ResponseBean> rechargeSubmit(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().rechargeSubmit(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped, like rechargeSubmit, through its own service method.
     */
    public Flowable<ResponseBean> payRecharge(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().payRecharge(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped object-map post.
     */
    public Flowable<ResponseBean> withdrawalSubmit(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().withdrawalSubmit(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Reuses the nested OrderListEntity.DataDTO type, so a change to that class affects both
     * orderList and this method.
     */
    public Flowable<ResponseBean<List<OrderListEntity.DataDTO>>> invoiceOrder() {
        return RetrofitManager.getSingleton().Apiservice().invoiceOrder()
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Typed as InvoiceTitleEntity, whose nested DataDTO is also what infoInvoiceTitle returns.
     */
    public Flowable<ResponseBean<InvoiceTitleEntity>> invoiceTitle(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().invoiceTitle(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped object-map post, the same shape as editInvoiceTitle and deleteInvoiceTitle below.
     */
    public Flowable<ResponseBean> addInvoiceTitle(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().addInvoiceTitle(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped; the caller's map is forwarded as it is.
     */
    public Flowable<ResponseBean> editInvoiceTitle(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().editInvoiceTitle(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped; whatever identifies the title must be in the map.
     */
    public Flowable<ResponseBean> deleteInvoiceTitle(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().deleteInvoiceTitle(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Returns a single InvoiceTitleEntity.DataDTO, the nested type inside what invoiceTitle
     * returns, so list and detail share one item class.
     */
    public Flowable<ResponseBean<InvoiceTitleEntity.DataDTO>> infoInvoiceTitle(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().infoInvoiceTitle(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Typed as InvoiceHistoryEntity; the caller's object map is the only input.
     */
    public Flowable<ResponseBean<InvoiceHistoryEntity>> invoiceHistory(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().invoiceHistory(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped object-map post.
     */
    public Flowable<ResponseBean> invoiceSubmit(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().invoiceSubmit(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Typed as InvoiceInfoEntity, a different class from the history entity.
     */
    public Flowable<ResponseBean<InvoiceInfoEntity>> invoiceInfo(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().invoiceInfo(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped result; the caller supplies every field in the map.
     */
    public Flowable<ResponseBean> sendEmail(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().sendEmail(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Untyped object-map post through a dedicated service method.
     */
    public Flowable<ResponseBean> cancelOrder(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().cancelOrder(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped, unlike the typed calls; any result has to be read from the raw ResponseBean.
     */
    public Flowable<ResponseBean> toolsIdCard(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().toolsIdCard(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Untyped. Its detail is fetched separately through afterCancelDetail.
     */
    public Flowable<ResponseBean> afterCancel(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().afterCancel(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Typed as AfterCancelDetailEntity; the caller's object map is the only input.
     */
    public Flowable<ResponseBean<AfterCancelDetailEntity>> afterCancelDetail(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().afterCancelDetail(data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Takes no input from the caller. AppModel keeps no state, so this method clears nothing
     * locally and only returns the composed stream.
     */
    public Flowable<ResponseBean> logOff(){
        return RetrofitManager.getSingleton().Apiservice().logOff()
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

}
