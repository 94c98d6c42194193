/*
 * Declares the Retrofit contract for the food-ordering backend: each method maps to one HTTP
 * request and returns an RxJava Single that yields the parsed reply or an error. Nearly every call
 * takes the same two headers, an Authorization key and a locale, which the caller passes on each
 * invocation. Inputs travel either as an object serialized by the registered converter (@Body) or
 * as form fields (@FormUrlEncoded with @Field). The replies are the home, cart, order, receipt,
 * tracking, coupon and cancel-reason models.
 */
package com.drarovel.all_in_one.food.data.remote;

import com.drarovel.all_in_one.common.AddAddressRequest;
import com.drarovel.all_in_one.common.AddAddressResponse;
import com.drarovel.all_in_one.common.AddressResponse;
import com.drarovel.all_in_one.common.Response;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CoupanList;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.DriverLocation;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.Reciept;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.PlaceOrderRequest;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderHistoryModel;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;
import com.drarovel.all_in_one.food.data.remote.request.HomeRequest;
import com.drarovel.all_in_one.food.data.remote.request.ProductRequest;
import com.drarovel.all_in_one.food.foodUi.order.FoodCancelOrderResponse;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations; returning Single needs an
 * RxJava 2 call adapter on the Retrofit instance, and the base URL set there decides where the
 * relative paths below point.
 */
public interface NetworkService {


    /**
     * The leading slash makes this path resolve against the host root of the base URL, unlike
     * every other path here, which resolves under the base URL's own path; language is appended
     * after the fixed since parameter.
     */
    @GET("/developers?since=weekly")
    Single<List<com.drarovel.all_in_one.common.Response>> doRespositoryCall(@Query("language") String language);


    /**
     * The request object becomes the JSON or other body produced by the converter on the Retrofit
     * instance; the reply type differs from that of the get-address call below.
     */
    @POST("api/user/add-address")
    Single<AddressResponse> doCallForAddAddress(@Body AddAddressRequest request,
                                                @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * No body or fields are sent, so the two headers alone tell the server whose addresses and
     * which language to return.
     */
    @POST("api/user/get-address")
    Single<com.drarovel.all_in_one.common.AddAddressResponse> doCallForGetAddress(@Header("Authorization") String key, @Header("locale") String locale);


    /**
     * Form-encoded ints are written as decimal text, so segment_id 3 and type 1 are sent as
     * segment_id=3&type=1.
     */
    @FormUrlEncoded
    @POST("api/user/food/get-orders")
    Single<FoodOrderHistoryModel> getAllOrder(@Field("segment_id") int segment_id, @Field("type") int type,
                                              @Header("Authorization") String key, @Header("locale") String locale);

    @FormUrlEncoded
    @POST("api/user/food/get-order-details")
    Single<FoodOrderDetails> getAllOrderDetails(@Field("order_id") int order_id, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Uses the generic user path, not the food one, and is keyed only by order_id.
     */
    @FormUrlEncoded
    @POST("api/user/order-receipt")
    Single<Reciept> doCallForReceipt(@Field("order_id") int order_id, @Header("Authorization") String key, @Header("locale") String locale);


    /**
     * This method and doCallForSearch post to the same path and differ only in the body type, so
     * the server tells a home request from a search by what the body holds.
     */
    @POST("api/user/food/home-screen")
    Single<HomePageModel> doCallForHomePage(@Body HomeRequest request, @Header("Authorization") String key, @Header("locale") String locale);
    /**
     * Interface fields are implicitly public static final, so this absolute URL is a compile-time
     * constant and plays no part in the relative path resolution of the methods.
     */
    String ORDER_HISTORY = "https://backend.example/multi-service-v3/public/api/user/food/get-orders";

    @POST("api/user/food/home-screen")
    Single<HomePageModel> doCallForSearch(@Body SearchRequest request, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Latitude and longitude are passed through as the caller's strings, whereas
     * doCallForGetCoupans takes doubles; order and reason ids go as ints.
     */
    @FormUrlEncoded
    @POST("api/user/order-cancel")
    Single<FoodCancelOrderResponse> doCallForCancelTrip(@Field("latitude") String latitude, @Field("longitude") String longitude,
                                                        @Field("order_id") int order_id, @Field("cancel_reason_id") int cancel_reason_id,
                                                        @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Create, delete, apply-promo and place-order all return CartResponse, so any of them can
     * refresh the cart state on the caller's side.
     */
    @POST("api/user/food/save-product-cart")
    Single<CartResponse> doCallForCreateCart(@Body CartRequest request, @Header("Authorization") String key, @Header("locale") String locale);

    @FormUrlEncoded
    @POST("api/user/track-order")
    Single<DriverLocation> trackDriver(@Field("order_id") int order_id, @Header("Authorization") String key, @Header("locale") String locale);


    @POST("api/user/food/product-list")
    Single<ProductResponse> doCallForRestoProducts(@Body ProductRequest request, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * tip_amount is sent as the caller's string with no numeric formatting applied here.
     */
    @FormUrlEncoded
    @POST("api/user/manage-tip")
    Single<com.drarovel.all_in_one.common.Response> addTip(@Field("id") int id, @Field("tip_amount") String tip_amount,
                                                          @Field("segment_slug") String segment_slug, @Header("Authorization") String key, @Header("locale") String locale);


    @POST("api/user/food/place-order")
    Single<CartResponse> doCallForPlaceOrder(@Body PlaceOrderRequest request, @Header("Authorization") String key, @Header("locale") String locale);


    /**
     * Five form fields then two headers, in a fixed order; delete_type is a free string whose
     * accepted values are decided by the server.
     */
    @FormUrlEncoded
    @POST("api/user/food/delete-product-cart")
    Single<CartResponse> doCallForDeleteCartProduct(@Field("cart_id") int cart_id, @Field("product_variant_id") int product_variant_id,
                                                    @Field("delete_type") String delete_type, @Field("latitude") String latitude, @Field("longitude")
                                                    String longitude, @Header("Authorization") String key, @Header("locale") String locale);

    @FormUrlEncoded
    @POST("api/user/track-order-details")
    Single<TrackingOrder> doCallForTrackOrder(@Field("order_id") int order_id, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Doubles are form-encoded through their string form, so 12.5 is sent as latitude=12.5.
     */
    @FormUrlEncoded
    @POST("api/user/get-promo-code")
    Single<CoupanList> doCallForGetCoupans(@Field("segment_id") int segment_id, @Field("latitude") double latitude
            , @Field("longitude") double longitude, @Header("Authorization") String key, @Header("locale") String locale);


    @FormUrlEncoded
    @POST("api/user/food/apply-remove-promo-code")
    Single<CartResponse> doCallForApplyCoupans(@Field("cart_id") int cart_id, @Field("segment_id") int segment_id,
                                               @Field("latitude") double latitude, @Field("longitude") double longitude,
                                               @Field("promo_code") String promo_code, @Header("Authorization") String key,
                                               @Header("locale") String locale);


    /**
     * The Java parameter order_id is sent under the form key booking_order_id, and rating travels
     * as a string; the reply is parsed as a Reciept.
     */
    @FormUrlEncoded
    @POST("api/user/rate-to-driver")
    Single<Reciept> doCallForRating(@Field("segment_slug") String segment_slug, @Field("rating") String rating, @Field("booking_order_id") int order_id
            , @Field("comment") String comment, @Field("tip_amount") String tip_amount, @Header("Authorization") String key, @Header("locale") String locale);



    /**
     * Only segment_id and the headers select the list of reasons returned.
     */
    @FormUrlEncoded
    @POST("api/user/cancel-reasons")
    Single<ModelCancelReasion> doCallForCancelReasons(@Field("segment_id") int segment_id , @Header("Authorization") String key,
                                                      @Header("locale") String locale);
}
