/*
 * Declares the handyman endpoints as a Retrofit interface; each method is a POST whose relative
 * path resolves against ApiClientHandyMan's base URL, and each returns an RxJava Single. Most
 * calls send a JSON request body, the user's Authorization token and a locale header. The static
 * map call authenticates with publicKey and secretKey headers instead. The booking payment call
 * sends form fields rather than JSON.
 */
package com.drarovel.all_in_one.handyman.apis;

import com.drarovel.all_in_one.common.Response;
import com.drarovel.all_in_one.handyman.Models.ModelApplyPromoCode;
import com.drarovel.all_in_one.handyman.Models.ModelCancelApi;
import com.drarovel.all_in_one.handyman.Models.ModelCanelReasons;
import com.drarovel.all_in_one.handyman.Models.ModelConfirmBooking;
import com.drarovel.all_in_one.handyman.Models.ModelFavoriteDriver;
import com.drarovel.all_in_one.handyman.Models.ModelPaymentModes;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.Models.ModelPromoCodes;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.Models.ModelSpecificOrderDetail;
import com.drarovel.all_in_one.handyman.Models.ModelStaticMapImage;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ApplyPromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.CancelApiRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ConfirmBookingRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.GetCancelReasonsRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PaymentModeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProviderProfileRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.RequestFavoriteDriverBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceListRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.SpecificOrderDetailRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.StaticMapImageRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotReqeustBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotsHandyManRequestBody;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HandyManApiService {

    /**
     * Absolute URLs for rating a provider, fetching one order's detail and listing orders;
     * TRIP_DETAILS names the same path that getSpecificOrderDetail posts to.
     */
    String RATNG_PROVIDER = "https://api.example/multi-service-v3/public/api/user/handyman/rate/provider";
    String TRIP_DETAILS = "https://api.example/multi-service-v3/public/api/user/handyman/get-order-detail";
    String ORDER_DETAILS = "https://api.example/multi-service-v3/public/api/user/handyman/get-orders";

    /**
     * Shares its endpoint with getFavoriteProviders; in the call itself only the page query
     * parameter sets the two apart, and everything else travels in the request body.
     */
    @POST("user/handyman/get-providers")
    Single<ModelProfileList> getAllProviders(@Query("page") int pageCount, @Header("Authorization")String authKey , @Body ProfileListRequestBody body ,@Header("locale")String lang );


    @POST("user/handyman/get-providers")
    Single<ModelProfileList> getFavoriteProviders( @Header("Authorization")String authKey , @Body ProfileListRequestBody body ,@Header("locale")String lang );


    @POST("user/handyman/get-services")
    Single<ModelServiceList> getServiceList( @Header("Authorization")String authKey , @Body ServiceListRequestBody body ,@Header("locale")String lang );


    /**
     * Both slot calls return ModelTimeSlots, but they post different body types to different
     * paths, general service slots here and handyman slots below.
     */
    @POST("user/service-slots")
    Single<ModelTimeSlots> getTimeSlots( @Header("Authorization")String authKey , @Body TimeSlotReqeustBody body ,@Header("locale")String lang );

    @POST("user/handyman/service-slots")
    Single<ModelTimeSlots> getTimeSlotsHandyman( @Header("Authorization")String authKey , @Body TimeSlotsHandyManRequestBody body ,@Header("locale")String lang );



    /**
     * Sends no Authorization or locale header, only the two key headers with the request body.
     */
    @POST("static-map-load")
    Single<ModelStaticMapImage> getStaticMapImage( @Header("publicKey")String publicKey ,@Header("secretKey")String secretKey, @Body StaticMapImageRequestBody body  );



    @POST("user/get-promo-code")
    Single<ModelPromoCodes> getPromoCodes( @Header("Authorization")String authKey , @Body PromoCodeRequestBody body ,@Header("locale")String lang );



    /**
     * check-cart and confirm-order take the same ConfirmBookingRequestBody and return the same
     * model, so one built body can be checked and then confirmed.
     */
    @POST("user/handyman/check-cart")
    Single<ModelConfirmBooking> checkCart( @Header("Authorization")String authKey , @Body ConfirmBookingRequestBody body ,@Header("locale")String lang );



    @POST("user/handyman/confirm-order")
    Single<ModelConfirmBooking> confirmBooking( @Header("Authorization")String authKey , @Body ConfirmBookingRequestBody body ,@Header("locale")String lang );




    /**
     * A single path serves both applying and removing a promo code.
     */
    @POST("user/handyman/apply-remove-promo-code")
    Single<ModelApplyPromoCode> applyPromoCode( @Header("Authorization")String authKey , @Body ApplyPromoCodeRequestBody body ,@Header("locale")String lang );









    @POST("user/cancel-reasons")
    Single<ModelCanelReasons> getCancelReasons( @Header("Authorization")String authKey , @Body GetCancelReasonsRequestBody body ,@Header("locale")String lang );




    @POST("user/payment-methods")
    Single<ModelPaymentModes> getPaymentModes( @Header("Authorization")String authKey , @Body PaymentModeRequestBody body ,@Header("locale")String lang );



    @POST("user/handyman/cancel-order")
    Single<ModelCancelApi> getCancelOrder( @Header("Authorization")String authKey , @Body CancelApiRequestBody body ,@Header("locale")String lang );



    @POST("user/favourite-driver")
    Single<ModelFavoriteDriver> setFavoriteDriverApi( @Header("Authorization")String authKey , @Body RequestFavoriteDriverBody body ,@Header("locale")String lang );


    @POST("user/handyman/get-provider")
    Single<ModelProviderProfile> getProviderProfile( @Header("Authorization")String authKey , @Body ProviderProfileRequestBody body ,@Header("locale")String lang );

    /**
     * The first parameter carries the user token in the Authorization header, like authKey in the
     * other methods.
     */
    @POST("user/handyman/get-order-detail")
    Single<ModelSpecificOrderDetail> getSpecificOrderDetail(@Header("Authorization")String authkey, @Body SpecificOrderDetailRequestBody requestBody, @Header("locale") String languageCode);




    /**
     * Form-encoded, so every value goes as a form field; some Java names differ from the wire
     * names: message is sent as "amount" and outstanding_amount as "outstanding_id". Retrofit
     * leaves out a field whose value is null, so a null bypass sends no bypass field at all.
     */
    @FormUrlEncoded
    @POST("user/handyman/booking-payment")
    Single<Response> donependingPayment (@Header("Authorization")  String authKey,
                                         @Field("order_id")  int order_id,
                                         @Field("amount")  String message,
                                         @Field("payment_method_id")  int payment_method_id,
                                         @Field("card_id")  String card_id,
                                         @Field("outstanding_id")  String outstanding_amount,
                                         @Field("payment_status")  String paymentStatus,
                                         @Field("calling_purpose")  String callingPurpose,
                                         @Header("locale")   String lang,
                                         @Field("bypass")  Boolean bypass
    );


}
