/*
 * Declares the backend as a Retrofit interface that APIFactory.create turns into a live client,
 * resolving each relative path against baseUrl(). Form calls send data, deviceToken (from the
 * deviceId argument), version, phoneType, requestType and userCode in positional order.
 * findAreaByParentCode has no requestType, and one selectDefine overload has no userCode. saveFile
 * and upload send a multipart map instead. Each call returns a cold RxJava 1 Observable that posts
 * only when subscribed, runs on the subscribing thread and parses the reply into RBResponse with
 * Gson.
 */
package com.obtatix.huajianzhu.network;

import com.obtatix.huajianzhu.javabean.RBResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * The backend's calls: one POST path per method. {@code data} is the request map, encrypted by
 * AppHelper.enCodeParamForRetrofit; the reply's data is decrypted by AESUtils.desAESCode.
 */
public interface APIService {

    /**
     * Nothing is sent until the returned Observable is subscribed; an Observable left unsubscribed
     * never reaches activityLog.
     */
    @FormUrlEncoded
    @POST("activityLog")
    Observable<RBResponse> activityLog(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Each subscription sends its own request, so subscribing twice to one addCollect Observable
     * posts it twice.
     */
    @FormUrlEncoded
    @POST("addCollect")
    Observable<RBResponse> addCollect(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The argument named deviceId goes out under the form key deviceToken; renaming the parameter
     * would not change the key.
     */
    @FormUrlEncoded
    @POST("addModify")
    Observable<RBResponse> addModify(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * All six arguments are Strings matched by position, so swapping two still compiles but sends
     * each value under the wrong key.
     */
    @FormUrlEncoded
    @POST("addNumber")
    Observable<RBResponse> addNumber(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A null argument is left out of the form body, while an empty string is still sent as an
     * empty field.
     */
    @FormUrlEncoded
    @POST("addOrDelete")
    Observable<RBResponse> addOrDelete(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Runs on the thread that subscribes. Without subscribeOn, subscribing from the Android main
     * thread raises NetworkOnMainThreadException.
     */
    @FormUrlEncoded
    @POST("addVideoPlay")
    Observable<RBResponse> addVideoPlay(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A non-2xx reply reaches onError as an HttpException, and no RBResponse is emitted.
     */
    @FormUrlEncoded
    @POST("bodyDetail")
    Observable<RBResponse> bodyDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Form values are percent-encoded, so an & or = inside data cannot split it into extra fields.
     */
    @FormUrlEncoded
    @POST("bodyInsertNOrderProject")
    Observable<RBResponse> bodyInsertNOrderProject(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Unsubscribing before the reply arrives cancels the underlying OkHttp call.
     */
    @FormUrlEncoded
    @POST("bodySearchList")
    Observable<RBResponse> bodySearchList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * On success the Observable emits one RBResponse and then completes; a body Gson cannot parse
     * ends in onError instead.
     */
    @FormUrlEncoded
    @POST("cancelOrder")
    Observable<RBResponse> cancelOrder(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The relative path joins the base URL's path, so a base ending in /app/ posts to
     * /app/checkAcceptDetail.
     */
    @FormUrlEncoded
    @POST("checkAcceptDetail")
    Observable<RBResponse> checkAcceptDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Applying retry() resubscribes and so posts the whole form again, repeating the request on
     * the server.
     */
    @FormUrlEncoded
    @POST("checkAndAccept")
    Observable<RBResponse> checkAndAccept(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * SubMaterialDeviceDTO names checkDetail as the source of its sub-items; the reply itself
     * still arrives wrapped in RBResponse.
     */
    @FormUrlEncoded
    @POST("checkDetail")
    Observable<RBResponse> checkDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Uses the common six-field form; userCode is a field of its own, separate from data.
     */
    @FormUrlEncoded
    @POST("checkList")
    Observable<RBResponse> checkList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Retrofit checks this method's annotations when it is first invoked, so a broken annotation
     * surfaces then, not at compile time.
     */
    @FormUrlEncoded
    @POST("checkOperate")
    Observable<RBResponse> checkOperate(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The Gson parse into RBResponse runs in the same pass as the request, on the thread that runs
     * it.
     */
    @FormUrlEncoded
    @POST("checkShow")
    Observable<RBResponse> checkShow(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A timeout reaches onError as an IOException; APIFactory's client allows 15 seconds to
     * connect and 30 to read.
     */
    @FormUrlEncoded
    @POST("checkUpdate")
    Observable<RBResponse> checkUpdate(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /** Completes a pending house and submits it for review (data: userCode, sourceCode, sourceName, detailAddress, ordinaryPrice). */
    @FormUrlEncoded
    @POST("compileSource")
    Observable<RBResponse> compileSource(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A null deviceId, version or other value is dropped from the body rather than sent as the
     * text null.
     */
    @FormUrlEncoded
    @POST("completionLog")
    Observable<RBResponse> completionLog(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * An unsubscribed Observable sends nothing; the request to confirmModify only goes out on
     * subscribe.
     */
    @FormUrlEncoded
    @POST("confirmModify")
    Observable<RBResponse> confirmModify(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Each subscriber triggers a separate POST; sharing the Observable, for example with share(),
     * sends one request to several observers.
     */
    @FormUrlEncoded
    @POST("constructionLog")
    Observable<RBResponse> constructionLog(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Field keys are fixed by the annotations, so the server sees the same six keys whatever the
     * argument names are.
     */
    @FormUrlEncoded
    @POST("consulting")
    Observable<RBResponse> consulting(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The request goes out on subscribe, and the reply is delivered on that same thread unless
     * observeOn moves it.
     */
    @FormUrlEncoded
    @POST("consultingList")
    Observable<RBResponse> consultingList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * An HTTP error status ends the stream in onError with an HttpException whose code() gives the
     * status.
     */
    @FormUrlEncoded
    @POST("consultingDetail")
    Observable<RBResponse> consultingDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Strings are passed as given; nothing trims or validates them before they are encoded into
     * the form.
     */
    @FormUrlEncoded
    @POST("couponList")
    Observable<RBResponse> couponList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Unsubscribing cancels the call, but a request the server has already received may still take
     * effect there.
     */
    @FormUrlEncoded
    @POST("craftCancel")
    Observable<RBResponse> craftCancel(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Empty strings are sent as empty fields; only null drops a field from the form body.
     */
    @FormUrlEncoded
    @POST("craftSave")
    Observable<RBResponse> craftSave(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A second subscription posts a second request, so subscribing twice to one Observable sends
     * createOrder twice.
     */
    @FormUrlEncoded
    @POST("createOrder")
    Observable<RBResponse> createOrder(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The path delayed has no leading slash, so it is appended to the base URL's path rather than
     * replacing it.
     */
    @FormUrlEncoded
    @POST("delayed")
    Observable<RBResponse> delayed(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Runs synchronously on the subscribing thread; pair it with subscribeOn to keep it off the UI
     * thread.
     */
    @FormUrlEncoded
    @POST("delaySessionTime")
    Observable<RBResponse> delaySessionTime(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Malformed JSON in the reply reaches onError; missing keys only leave RBResponse fields
     * unset.
     */
    @FormUrlEncoded
    @POST("deleteCollect")
    Observable<RBResponse> deleteCollect(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The deviceId argument is posted under deviceToken, the only field whose key differs from its
     * parameter name.
     */
    @FormUrlEncoded
    @POST("designTrial")
    Observable<RBResponse> designTrial(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The short path detail resolves against the base URL like the others, becoming the base path
     * followed by detail.
     */
    @FormUrlEncoded
    @POST("detail")
    Observable<RBResponse> detail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Unsubscribing stops delivery and cancels the request if it is still in flight.
     */
    @FormUrlEncoded
    @POST("distributionPhone")
    Observable<RBResponse> distributionPhone(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * All field values are URL-encoded inside the form body, so data can hold any characters.
     */
    @FormUrlEncoded
    @POST("editQuotationBody")
    Observable<RBResponse> editQuotationBody(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Nothing is posted until subscription, and each later subscription posts again.
     */
    @FormUrlEncoded
    @POST("editSave")
    Observable<RBResponse> editSave(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Null arguments are omitted from the form, so a null userCode leaves the field absent rather
     * than empty.
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<RBResponse> feedback(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Takes five arguments with no requestType, so the form carries only data, deviceToken,
     * version, phoneType and userCode. The last argument here is userCode, not requestType.
     */
    @FormUrlEncoded
    @POST("findAreaByParentCode")
    Observable<RBResponse> findAreaByParentCode(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("userCode") String userCode);

    /**
     * Network, HTTP-status and parsing failures all arrive in onError; onNext sees only a parsed
     * RBResponse.
     */
    @FormUrlEncoded
    @POST("findUserWallet")
    Observable<RBResponse> findUserWallet(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The request runs when subscribed, on that thread, and the response is parsed there before
     * onNext.
     */
    @FormUrlEncoded
    @POST("generateQuotation")
    Observable<RBResponse> generateQuotation(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Each parameter is a String, so numeric values must be turned into text by the caller first.
     */
    @FormUrlEncoded
    @POST("getBodyPrice")
    Observable<RBResponse> getBodyPrice(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * SourceWrapper's comment names this call; that class reads the source key of the decoded
     * reply.
     */
    @FormUrlEncoded
    @POST("getFarmDetail")
    Observable<RBResponse> getFarmDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Uses the shared six-field form, so version and phoneType travel with this request as with
     * the others.
     */
    @FormUrlEncoded
    @POST("getH5Link")
    Observable<RBResponse> getH5Link(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Each refresh needs a fresh subscription, and each subscription sends its own request.
     */
    @FormUrlEncoded
    @POST("getOrderList")
    Observable<RBResponse> getOrderList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The reply is parsed as RBResponse JSON by Gson, and the form carries no file content.
     */
    @FormUrlEncoded
    @POST("getPdf")
    Observable<RBResponse> getPdf(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A non-2xx status arrives as HttpException in onError rather than as an RBResponse.
     */
    @FormUrlEncoded
    @POST("getRelation")
    Observable<RBResponse> getRelation(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * UserInfoEntity's comment names this call; that class reads the profile under the decoded
     * reply's user key.
     */
    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<RBResponse> getUserInfo(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The path begins with a lowercase g and is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("gModifyPlanDetail")
    Observable<RBResponse> gModifyPlanDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Posts the six-field form and returns a single RBResponse, like gModifyPlanDetail but to its
     * own path.
     */
    @FormUrlEncoded
    @POST("gModifyPlanList")
    Observable<RBResponse> gModifyPlanList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * StopLogBean reads a list under this same key, gProjectDowntimeList, from the decoded reply.
     */
    @FormUrlEncoded
    @POST("gProjectDowntimeList")
    Observable<RBResponse> gProjectDowntimeList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Runs on the subscribing thread; unsubscribing cancels the call if it has not finished.
     */
    @FormUrlEncoded
    @POST("handle")
    Observable<RBResponse> handle(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /** The best-selling designs of one ranking (modCode), paged; read by RankingsActivity. */
    @FormUrlEncoded
    @POST("hotRankList")
    Observable<RBResponse> hotRankList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * An empty string argument is sent as key= with no value, whereas null omits the key.
     */
    @FormUrlEncoded
    @POST("insertOperation")
    Observable<RBResponse> insertOperation(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The reply is parsed into RBResponse before onNext; subscribe again to query again.
     */
    @FormUrlEncoded
    @POST("isCollectionVillage")
    Observable<RBResponse> isCollectionVillage(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Nothing goes out until subscribe, and the Observable keeps no reply between subscriptions.
     */
    @FormUrlEncoded
    @POST("isSave")
    Observable<RBResponse> isSave(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The path is sent as spelled, lableCollection; any other spelling is a different path.
     */
    @FormUrlEncoded
    @POST("lableCollection")
    Observable<RBResponse> lableCollection(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The path is all lowercase, landlordlist, unlike landlordSure and landlordOrderDetail, and is
     * sent as written.
     */
    @FormUrlEncoded
    @POST("landlordlist")
    Observable<RBResponse> landlordlist(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A retry resends the full form, so a request that reached the server before failing is sent a
     * second time.
     */
    @FormUrlEncoded
    @POST("landlordSure")
    Observable<RBResponse> landlordSure(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /** One order of the landlord's listings (data: userCode, orderCode); the reply holds order. */
    @FormUrlEncoded
    @POST("landlordOrderDetail")
    Observable<RBResponse> landlordOrderDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /** Signs in with phone and code (data: phone, code); the reply holds the user. */
    @FormUrlEncoded
    @POST("login")
    Observable<RBResponse> login(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Posts the same six fields; any failure ends the Observable through onError without an
     * RBResponse.
     */
    @FormUrlEncoded
    @POST("modifyDetail")
    Observable<RBResponse> modifyDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Differs from modifyList only in the capital Y; the two are separate paths and separate
     * methods.
     */
    @FormUrlEncoded
    @POST("modifYList")
    Observable<RBResponse> modifYList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Not the same path as modifYList or modifyList2; each method posts to its own literal path.
     */
    @FormUrlEncoded
    @POST("modifyList")
    Observable<RBResponse> modifyList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Shares its form with modifyList but posts to the path modifyList2.
     */
    @FormUrlEncoded
    @POST("modifyList2")
    Observable<RBResponse> modifyList2(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Subscribe off the main thread, since the request runs on whichever thread subscribes.
     */
    @FormUrlEncoded
    @POST("modifyStatusNum")
    Observable<RBResponse> modifyStatusNum(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A null userCode argument drops that field from the form instead of sending the text null.
     */
    @FormUrlEncoded
    @POST("myDesignerCollection")
    Observable<RBResponse> myDesignerCollection(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The path starts with a lowercase n. This list call and nUserOccupantsDetail are separate
     * methods with separate paths.
     */
    @FormUrlEncoded
    @POST("nUserOccupantsList")
    Observable<RBResponse> nUserOccupantsList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /** One frequent check-in person (uid) of the user; read by CheckInPersonActivity. */
    @FormUrlEncoded
    @POST("nUserOccupantsDetail")
    Observable<RBResponse> nUserOccupantsDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /** Adds a frequent check-in person, or changes the one whose uid is given. */
    @FormUrlEncoded
    @POST("saveNUserOccupants")
    Observable<RBResponse> saveNUserOccupants(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Emits one parsed RBResponse and completes on success; an HTTP error status goes to onError.
     */
    @FormUrlEncoded
    @POST("orderDetail")
    Observable<RBResponse> orderDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The path ends in a lowercase list and is sent exactly as orderProjectlist.
     */
    @FormUrlEncoded
    @POST("orderProjectlist")
    Observable<RBResponse> orderProjectlist(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Each subscription posts anew; keeping a reply for later subscribers needs an operator such
     * as cache().
     */
    @FormUrlEncoded
    @POST("organizationalList")
    Observable<RBResponse> organizationalList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The form body is percent-encoded, so data reaches the server intact whatever characters it
     * holds.
     */
    @FormUrlEncoded
    @POST("preview")
    Observable<RBResponse> preview(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Runs the request and the Gson parse on the subscribing thread before calling onNext.
     */
    @FormUrlEncoded
    @POST("projectDesignDetail")
    Observable<RBResponse> projectDesignDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Nothing is sent until subscribe; an Observable that is built but never subscribed costs no
     * request.
     */
    @FormUrlEncoded
    @POST("projectDesignList")
    Observable<RBResponse> projectDesignList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The timeouts of APIFactory's client, 15 seconds to connect and 30 to read, end this call in
     * onError when exceeded.
     */
    @FormUrlEncoded
    @POST("projectDetail")
    Observable<RBResponse> projectDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Posts to its own path, separate from gProjectDowntimeList, with the same six fields.
     */
    @FormUrlEncoded
    @POST("projectDowntimeDetail")
    Observable<RBResponse> projectDowntimeDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Unsubscribing mid-request cancels the OkHttp call, and nothing further is delivered.
     */
    @FormUrlEncoded
    @POST("queryBrowseSources")
    Observable<RBResponse> queryBrowseSources(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Values go out by position: passing userCode in the requestType slot compiles and sends it
     * under requestType.
     */
    @FormUrlEncoded
    @POST("queryFreeSourceReport")
    Observable<RBResponse> queryFreeSourceReport(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Retrofit validates this method's annotations on first use, so a malformed one fails at that
     * call.
     */
    @FormUrlEncoded
    @POST("quotationList")
    Observable<RBResponse> quotationList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Each map entry becomes one part named by its key. A null map, key or value makes the call
     * fail, and so does an empty map, because a multipart body needs at least one part.
     */
    @Multipart
    @POST("saveFile")
    Observable<RBResponse> saveFile(@PartMap Map<String, RequestBody> map);

    /**
     * Each subscription posts the form again, so subscribe once per intended submission.
     */
    @FormUrlEncoded
    @POST("saveAppeal")
    Observable<RBResponse> saveAppeal(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A failure after the server received the form looks the same as one before it; both arrive in
     * onError.
     */
    @FormUrlEncoded
    @POST("saveEvaluate")
    Observable<RBResponse> saveEvaluate(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Null arguments are omitted from the body; empty strings are posted as empty values.
     */
    @FormUrlEncoded
    @POST("saveGModify")
    Observable<RBResponse> saveGModify(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A separate path from selectMaterialDelivery, though both send the same six fields.
     */
    @FormUrlEncoded
    @POST("saveMaterialDelivery")
    Observable<RBResponse> saveMaterialDelivery(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The request runs on the subscribing thread; without subscribeOn, a call from the Android
     * main thread is refused.
     */
    @FormUrlEncoded
    @POST("saveProject")
    Observable<RBResponse> saveProject(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Resubscribing, for example through retry(), posts the comment form a second time.
     */
    @FormUrlEncoded
    @POST("saveVideoComment")
    Observable<RBResponse> saveVideoComment(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * On a non-2xx reply onError receives an HttpException, and no RBResponse is built.
     */
    @FormUrlEncoded
    @POST("scheduleDetail")
    Observable<RBResponse> scheduleDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Posts the six-field form; each refresh must subscribe again, to a new Observable or the same
     * one.
     */
    @FormUrlEncoded
    @POST("scheduleList")
    Observable<RBResponse> scheduleList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Distinct from bodySearchList; each method has its own literal path and the same fields.
     */
    @FormUrlEncoded
    @POST("searchList")
    Observable<RBResponse> searchList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The path is sent exactly as spelled, selecModifyDetail2; any other spelling is a different
     * path.
     */
    @FormUrlEncoded
    @POST("selecModifyDetail2")
    Observable<RBResponse> selecModifyDetail2(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Nothing is posted until subscribe, and unsubscribing early cancels the request.
     */
    @FormUrlEncoded
    @POST("selectActivity")
    Observable<RBResponse> selectActivity(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The path is spelled selectAreaHistorys and sent as written; Gson parses the reply into
     * RBResponse.
     */
    @FormUrlEncoded
    @POST("selectAreaHistorys")
    Observable<RBResponse> selectAreaHistorys(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Runs where it is subscribed; observeOn decides which thread sees the RBResponse.
     */
    @FormUrlEncoded
    @POST("selectContractList")
    Observable<RBResponse> selectContractList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * One of two selectDefine overloads; Java picks this one for a six-argument call, which adds
     * userCode to the form.
     */
    @FormUrlEncoded
    @POST("selectDefine")
    Observable<RBResponse> selectDefine(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Same path as the overload above but with no userCode field; a five-argument call lands here.
     */
    @FormUrlEncoded
    @POST("selectDefine")
    Observable<RBResponse> selectDefine(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType);

    /**
     * A Gson failure on a malformed reply arrives through onError rather than onNext.
     */
    @FormUrlEncoded
    @POST("selectDeviceCraft")
    Observable<RBResponse> selectDeviceCraft(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A different path from selectDefine and systemSelectDefine, though the form is the same.
     */
    @FormUrlEncoded
    @POST("selectDeviceDefine")
    Observable<RBResponse> selectDeviceDefine(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Each subscription posts once, and the reply is not kept between subscriptions.
     */
    @FormUrlEncoded
    @POST("selectDeviceSpecs")
    Observable<RBResponse> selectDeviceSpecs(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Every argument is a String, and a null one is omitted from the form rather than sent.
     */
    @FormUrlEncoded
    @POST("selectEvaluateList")
    Observable<RBResponse> selectEvaluateList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Posts the standard six fields; errors of any kind end the stream in onError.
     */
    @FormUrlEncoded
    @POST("selectMaterialByOrder")
    Observable<RBResponse> selectMaterialByOrder(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A separate path from saveMaterialDelivery, with the same set of fields.
     */
    @FormUrlEncoded
    @POST("selectMaterialDelivery")
    Observable<RBResponse> selectMaterialDelivery(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A distinct path from selectVideoComment; both return one RBResponse per subscription.
     */
    @FormUrlEncoded
    @POST("selectOneVideoComment")
    Observable<RBResponse> selectOneVideoComment(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Runs on the subscribing thread and is cancelled if unsubscribed before the reply arrives.
     */
    @FormUrlEncoded
    @POST("selectSearchDevice")
    Observable<RBResponse> selectSearchDevice(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * userCode is a form field of its own; whether data repeats it is up to the caller.
     */
    @FormUrlEncoded
    @POST("selectSourceByUserCode")
    Observable<RBResponse> selectSourceByUserCode(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /** One house of the landlord (data: userCode, sourceCode); the reply holds source. */
    @FormUrlEncoded
    @POST("selectSourceDetail")
    Observable<RBResponse> selectSourceDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Nothing is sent until subscribe, and each subscriber triggers one POST.
     */
    @FormUrlEncoded
    @POST("selectStoreManagement")
    Observable<RBResponse> selectStoreManagement(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * An HttpException in onError means a non-2xx status; code() on it gives that status.
     */
    @FormUrlEncoded
    @POST("selectVideoComment")
    Observable<RBResponse> selectVideoComment(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * SourceDetailsBean's comment names this call; that class reads tModelRoom from the decoded
     * reply.
     */
    @FormUrlEncoded
    @POST("sourceDetail")
    Observable<RBResponse> sourceDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Posting again needs a new subscription; retry operators do this and so resend the form.
     */
    @FormUrlEncoded
    @POST("specsSave")
    Observable<RBResponse> specsSave(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Values are percent-encoded in the body, and the deviceId argument is sent under deviceToken.
     */
    @FormUrlEncoded
    @POST("submitCheck")
    Observable<RBResponse> submitCheck(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Subscribing twice posts twice, so subscribe once per submission.
     */
    @FormUrlEncoded
    @POST("submitShutdown")
    Observable<RBResponse> submitShutdown(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A different path from selectDefine and selectDeviceDefine, with the standard six fields.
     */
    @FormUrlEncoded
    @POST("systemSelectDefine")
    Observable<RBResponse> systemSelectDefine(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /** One wallet transaction of the user (data: userCode, billNumber); the reply holds transact. */
    @FormUrlEncoded
    @POST("transactDetail")
    Observable<RBResponse> transactDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The short path update is resolved against the base URL's path like the other calls here.
     */
    @FormUrlEncoded
    @POST("update")
    Observable<RBResponse> update(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Null arguments drop out of the form, while empty strings stay as empty fields.
     */
    @FormUrlEncoded
    @POST("updateUserInfo")
    Observable<RBResponse> updateUserInfo(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Each subscription posts the form anew, including after an error through retry().
     */
    @FormUrlEncoded
    @POST("updateGModifyPlan")
    Observable<RBResponse> updateGModifyPlan(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Same multipart shape as saveFile but posted to upload. The map needs at least one entry and
     * no null key or value, or the call fails.
     */
    @Multipart
    @POST("upload")
    Observable<RBResponse> upload(@PartMap Map<String, RequestBody> map);

    /**
     * Runs on the subscribing thread, and the timeouts set in APIFactory end it in onError.
     */
    @FormUrlEncoded
    @POST("urge")
    Observable<RBResponse> urge(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * Emits one RBResponse and then completes; nothing is sent before subscribe.
     */
    @FormUrlEncoded
    @POST("userActivityList")
    Observable<RBResponse> userActivityList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * A non-2xx status reaches onError as an HttpException, and so does malformed JSON, as a parse
     * error.
     */
    @FormUrlEncoded
    @POST("userModifyDetail")
    Observable<RBResponse> userModifyDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * UserPointsRecordBean reads an object under this same key, userPointsRecord, from the decoded
     * reply.
     */
    @FormUrlEncoded
    @POST("userPointsRecord")
    Observable<RBResponse> userPointsRecord(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * The request and its Gson parse run on the subscribing thread, and unsubscribing cancels
     * them.
     */
    @FormUrlEncoded
    @POST("videoDetail")
    Observable<RBResponse> videoDetail(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);

    /**
     * VideoSourceDetailListEntity reads videos under this same key, videoList, while the call
     * itself returns RBResponse.
     */
    @FormUrlEncoded
    @POST("videoList")
    Observable<RBResponse> videoList(@Field("data") String data, @Field("deviceToken") String deviceId, @Field("version") String version, @Field("phoneType") String phoneType, @Field("requestType") String requestType, @Field("userCode") String userCode);
}
