/*
 * Declares the POST calls that grocery screens make. The home, store page, search and cart
 * creation calls send JSON bodies; sub-categories, cart deletion, promo codes, orders, cancelling,
 * tracking, tips and polylines send form fields; placing an order is multipart. Every call takes
 * an Authorization header and a locale header, and the caller supplies both values each time.
 */
package com.drarovel.all_in_one.grocery.data.remote;

import com.drarovel.all_in_one.common.Response;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.DriverLocation;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.food.foodUi.order.FoodCancelOrderResponse;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryOrderHistoryModel;
import com.drarovel.all_in_one.grocery.data.remote.model.ModelTab;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeCategoryRequest;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeRequest;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.drarovel.all_in_one.taxi.activities.ModelDirection;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit service for the grocery-type segments (grocery, pharmacy, laundry...): store pages,
 * search, cart, orders and the shared order tracking. Every call returns a Single.
 */
public interface GroceryNetworkService {

    /**
     * page is added to the query string, e.g. page 2 becomes ?page=2 after the path.
     */
    @POST("api/user/grocery/home-screen")
    Single<GroceryHomeModel> doCallForHomePage(@Body GroceryHomeRequest request, @Query("page") int page, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * The body is the GroceryHomeCategoryRequest built in HomeCategoryActivity: segment, store and
     * delivery coordinates.
     */
    @POST("api/user/grocery/store-home")
    Single<GroceryHomeModel> doCallForHomeCategory(@Body GroceryHomeCategoryRequest request, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Search results reuse the home model, so they come back as the same titled cells.
     */
    @POST("api/user/grocery/search")
    Single<GroceryHomeModel> doCallForSearch(@Body SearchRequest request, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Form fields, not JSON: the three ids are sent under their own names, and the answer's data
     * list holds the tabs.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/get-sub-category")
    Single<ModelTab> getTabs(@Field("business_segment_id") int business_segment_id, @Field("segment_id") int segment_id,
                             @Field("category_id") int category_id, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * The cart goes as a JSON body built from CartRequest.
     */
    @POST("api/user/grocery/save-product-cart")
    Single<CartResponse> doCallForCreateCart(@Body CartRequest request, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * latitude and longitude go as strings here, whereas the promo call below sends them as
     * Double.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/delete-product-cart")
    Single<CartResponse> doCallForDeleteCartProduct(@Field("cart_id") int cart_id, @Field("product_variant_id") int product_variant_id,
                                                    @Field("delete_type") String delete_type, @Field("latitude") String latitude,
                                                    @Field("longitude") String longitude, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * The boxed Double coordinates are written out as text, e.g. 12.5 is sent as "12.5".
     */
    @FormUrlEncoded
    @POST("api/user/grocery/apply-remove-promo-code")
    Single<CartResponse> doCallForApplyCoupans(@Field("cart_id") int cart_id, @Field("segment_id") int segment_id,
                                               @Field("latitude") Double latitude, @Field("longitude") Double longitude,
                                               @Field("promo_code") String promo_code, @Header("Authorization") String key,
                                               @Header("locale") String locale);

    /**
     * The order with its parts; the prescription image, when there is one, goes as the part
     * "prescription_image".
     */
    @Multipart
    @POST("api/user/grocery/place-order")
    Single<CartResponse> doCallForPlaceOrder(@PartMap Map<String, RequestBody> order, @Part MultipartBody.Part prescription_image,
                                             @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * segment_id and type go as form fields; the answer lists the matching orders.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/get-orders")
    Single<GroceryOrderHistoryModel> getAllOrder(@Field("segment_id") int segment_id, @Field("type") int type,
                                                 @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Order details use the common food_grocery model FoodOrderDetails.
     */
    @FormUrlEncoded
    @POST("api/user/grocery/get-order-details")
    Single<FoodOrderDetails> getAllOrderDetails(@Field("order_id") int order_id, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Cancel reasons and cancelling use paths under api/user, outside the grocery prefix.
     */
    @FormUrlEncoded
    @POST("api/user/cancel-reasons")
    Single<ModelCancelReasion> doCallForCancelReasons(@Field("segment_id") int segment_id, @Header("Authorization") String key,
                                                      @Header("locale") String locale);

    /**
     * Cancelling sends the user's coordinates as strings together with the order id and the reason
     * id.
     */
    @FormUrlEncoded
    @POST("api/user/order-cancel")
    Single<FoodCancelOrderResponse> doCallForCancelTrip(@Field("latitude") String latitude, @Field("longitude") String longitude,
                                                        @Field("order_id") int order_id, @Field("cancel_reason_id") int cancel_reason_id,
                                                        @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Returns the order's tracking details; only the order id is sent.
     */
    @FormUrlEncoded
    @POST("api/user/track-order-details")
    Single<TrackingOrder> doCallForTrackOrder(@Field("order_id") int order_id, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * A separate call for the driver's position on the same order id.
     */
    @FormUrlEncoded
    @POST("api/user/track-order")
    Single<DriverLocation> trackDriver(@Field("order_id") int order_id, @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * tip_amount is sent as text, so the caller decides its format, e.g. "2.50".
     */
    @FormUrlEncoded
    @POST("api/user/manage-tip")
    Single<Response> addTip(@Field("id") int id, @Field("tip_amount") String tip_amount, @Field("payment_method") String payment_method,
                            @Header("Authorization") String key, @Header("locale") String locale);

    /**
     * Carries two credentials, the form field key and the Authorization header token; alternatives
     * is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/user/get-polyline")
    Single<ModelDirection> addPolyLine(@Field("key") String key, @Field("origin_latitude") String origin_latitude,
                                       @Field("origin_longitude") String origin_longitude, @Field("destination_latitude") String destination_latitude,
                                       @Field("destination_longitude") String destination_longitude, @Field("alternatives") Boolean alternatives,
                                       @Header("Authorization") String token, @Header("locale") String locale);
}
