/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, so a Retrofit instance can
 * generate an implementation whose methods send these requests. Each method returns an RxJava
 * Observable of ApiResponse, which needs an RxJava call adapter on that Retrofit instance. The
 * type argument only decides what the response data is parsed into, so several methods share one
 * endpoint and differ just in that type. Most methods take the full Authorization header value as
 * a plain string from the caller on every call; login, registration, password reset, the static
 * page fetches and the weather lookup send none. Paths starting with a slash resolve from the host
 * root and drop any path in the base URL, while the others are appended to the base URL's path,
 * and both styles are mixed here.
 */
package cn.qualerel.app.api;

import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.entity.AllOrderEntity;
import cn.qualerel.app.api.entity.AreaDto;
import cn.qualerel.app.api.entity.BankCardDto;
import cn.qualerel.app.api.entity.CategoriesAllDataEntity;
import cn.qualerel.app.api.entity.CategoriesAllDataEntity2;
import cn.qualerel.app.api.entity.CategoriesEntity;
import cn.qualerel.app.api.entity.CommentDto;
import cn.qualerel.app.api.entity.CommodityInfoEntity;
import cn.qualerel.app.api.entity.ConfigDto;
import cn.qualerel.app.api.entity.ConfigsEntity;
import cn.qualerel.app.api.entity.CouponsEntity;
import cn.qualerel.app.api.entity.DetailDto;
import cn.qualerel.app.api.entity.EvaluateEntity;
import cn.qualerel.app.api.entity.FriendEntity;
import cn.qualerel.app.api.entity.FriendListItemDto;
import cn.qualerel.app.api.entity.GroupInfoDto;
import cn.qualerel.app.api.entity.GroupInfoEntity;
import cn.qualerel.app.api.entity.GroupListDto;
import cn.qualerel.app.api.entity.HshGoodsEntity;
import cn.qualerel.app.api.entity.MhSearchDto;
import cn.qualerel.app.api.entity.NewFriendEntity;
import cn.qualerel.app.api.entity.OrderAllDataEntity;
import cn.qualerel.app.api.entity.OrderInfoEntity;
import cn.qualerel.app.api.entity.OrderRefundDataEntity;
import cn.qualerel.app.api.entity.PayInfoEntity;
import cn.qualerel.app.api.entity.ProductDetailEntity;
import cn.qualerel.app.api.entity.RefundOrderInfo;
import cn.qualerel.app.api.entity.SearchFriendListDto;
import cn.qualerel.app.api.entity.ShopCarEntity;
import cn.qualerel.app.api.entity.ShopProductsDataEntity;
import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.api.entity.TakeOutTitleEntity;
import cn.qualerel.app.api.entity.ToReportEntity;
import cn.qualerel.app.api.entity.UploadFilesDto;
import cn.qualerel.app.api.entity.UserInfoEntity;
import cn.qualerel.app.api.entity.UserOrderEntity;
import cn.qualerel.app.api.entity.WalletLogEntity;
import cn.qualerel.app.api.request.AddAddressRequest;
import cn.qualerel.app.api.request.CommentRequest;
import cn.qualerel.app.api.request.CreateGroupReuqest;
import cn.qualerel.app.api.request.LoginRequest;
import cn.qualerel.app.api.request.ModifUserInfoRequest;
import cn.qualerel.app.api.request.OrderPreviewRequest;
import cn.qualerel.app.api.request.PayPwdRequest;
import cn.qualerel.app.api.request.QtyRequest;
import cn.qualerel.app.api.request.RegisterRequest;
import cn.qualerel.app.api.request.RestPwdRequest;
import cn.qualerel.app.api.request.RowIdRequest;
import cn.qualerel.app.api.request.SmsLoginRequest;
import cn.qualerel.app.api.request.SmsRequest;
import cn.qualerel.app.api.request.UserInfoReuqest;
import cn.qualerel.app.api.request.UserReportReuqest;
import cn.qualerel.app.api.request.WithDrawRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.api.response.BannerResponse;
import cn.qualerel.app.api.response.GroupOrderResponse;
import cn.qualerel.app.api.response.LoginResponse;
import cn.qualerel.app.api.response.RegisterResponse;
import cn.qualerel.app.api.response.UserInfoResponse;
import cn.qualerel.app.api.response.WalletResponse;
import cn.qualerel.app.api.response.WeatherLogResponse;
import com.beldano.variety.bean.WEIXINREQ;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * With Retrofit's default lazy validation, a method's annotations are checked only when that
 * method is first invoked, so a malformed annotation shows up as an IllegalArgumentException at
 * call time.
 */
public interface ApiService {

    /**
     * The page fetches here send no token and differ only in the last path segment, which has no
     * leading slash, so it is appended to the base URL's path.
     */
    @GET("api/package/pages/page/reg_agreement")
    Observable<ApiResponse<DetailDto>> reg_agreement();

    @GET("api/package/pages/page/task_rules")
    Observable<ApiResponse<DetailDto>> task_rules();

    @GET("api/package/pages/page/shop_service")
    Observable<ApiResponse<DetailDto>> shop_service();

    @GET("api/package/pages/page/tos")
    Observable<ApiResponse<DetailDto>> tos();

    /**
     * Goes by the path, not the name: this fetches the privacy_policy page, while shop_service
     * above is the method that fetches the shop service page.
     */
    @GET("api/package/pages/page/privacy_policy")
    Observable<ApiResponse<DetailDto>> getShopService();

    /**
     * Same resource as configs further down, but this relative path keeps the base URL's path,
     * while configs uses "/api/configs" from the host root. The two reach the same URL only when
     * the base URL has no path. Each also parses the data into a different type.
     */
    @GET("api/configs")
    Observable<ApiResponse<ConfigDto>> getConfigs(
            @Header("Authorization") String token
    );

    /**
     * Retrofit percent-encodes both path values, so a slash inside type or id becomes %2F instead
     * of adding a segment. A null value throws IllegalArgumentException before any request is
     * sent.
     */
    @GET("api/package/pages/{type}/{id}")
    Observable<ApiResponse<DetailDto>> getHelpDetail(@Path("type") String type,@Path("id") String id);

    //通讯
    @GET("api/group/my_group")
    Observable<ApiResponse<List<GroupListDto>>> getGroupList(@Header("Authorization") String token, @Query("status") String status);

    @GET("api/friend/my_friend_list")
    Observable<ApiResponse<List<FriendListItemDto>>> getFriendList(@Header("Authorization") String token, @Query("include") String include);

    /**
     * The group id goes out as the group_id query parameter, and include is dropped from the URL
     * when null.
     */
    @GET("api/group/get_user")
    Observable<ApiResponse<GroupInfoDto>> getGroupInfo(@Header("Authorization") String token, @Query("group_id") String id, @Query("include") String include);

    /**
     * Same endpoint as search below, reached through a relative path here and an absolute one
     * there. This method parses the data into MhSearchDto, while search leaves the response data
     * untyped.
     */
    @GET("api/friend/gof")
    Observable<ApiResponse<MhSearchDto>> getMhSearchInfo(@Header("Authorization") String token,@Query("name") String name);

    @GET("/api/friend/gof")
    Observable<ApiResponse> search(@Header("Authorization") String token, @Query("name") String name);

    /**
     * Each map entry becomes one query parameter. A null map, or a null key or value, makes
     * Retrofit throw IllegalArgumentException instead of sending the request.
     */
    @GET("api/package/areas")
    Observable<ApiResponse<List<AreaDto>>> getArea(@Header("Authorization") String token,@QueryMap Map<String,String> map);
    /**
     * The request object is serialized as the body by whichever converter the Retrofit instance is
     * built with.
     */
    @POST("/api/group/add_group")
    Observable<ApiResponse> addGroup(@Header("Authorization") String token,@Body CreateGroupReuqest requset);

    /**
     * This POST carries no body; the friend's id travels only in the query string. Add, block and
     * verify below all follow the same pattern.
     */
    @POST("/api/friend/add_friend")
    Observable<ApiResponse> addFriend(@Header("Authorization") String token,@Query("friend_user_id") String friend_user_id);

    @POST("/api/friend/add_black")
    Observable<ApiResponse> addBlack(@Header("Authorization") String token,@Query("friend_user_id") String friend_user_id);

    @POST("/api/friend/verify_friend")
    Observable<ApiResponse> verifyFriend(@Header("Authorization") String token,@Query("friend_user_id") String friend_user_id);

    /**
     * Both values go into the URL query string, percent-encoded, not in a request body.
     */
    @POST("api/group/edit_group_name")
    Observable<ApiResponse> edGroupName(@Header("Authorization") String token,@Query("group_id") String group_id,@Query("group_name") String group_name);

    /**
     * Three methods target group/add_user: this GET sends only user_id, addUser POSTs a raw map
     * body, and addGroupUser POSTs group_id and ar_user_id as query parameters.
     */
    @GET("/api/group/add_user")
    Observable<ApiResponse> adduser(@Header("Authorization") String token,@Query("user_id") String user_id);

    /**
     * The DELETE sends no body, so the group is named only by the group_id query parameter.
     */
    @DELETE("/api/group/del_group")
    Observable<ApiResponse> DelGroup(@Header("Authorization") String token, @Query("group_id") String group_id);

    /**
     * Typed as ApiResponse<Object>, so any data in the reply is parsed into whatever generic form
     * the converter chooses.
     */
    @POST("/api/group/quit_group")
    Observable<ApiResponse<Object>> QuitGroup(@Header("Authorization") String token, @Query("group_id") String group_id);

    /**
     * The user id is a path segment and must not be null.
     */
    @GET("/api/group/default/{user_id}")
    Observable<ApiResponse<GroupInfoEntity>> userGroup(@Header("Authorization") String token, @Path("user_id") String user_id);

    /**
     * Uses a query map on a POST, so the remark fields travel in the URL and the request has no
     * body.
     */
    @POST("/api/friend/update_remark_name")
    Observable<ApiResponse> updateRemarkName(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    @GET("/api/friend/newFriendList")
    Observable<ApiResponse<List<NewFriendEntity>>> newFriendList(@Header("Authorization") String token,@Query("include") String include);

    /**
     * Sends the phone number as the phone parameter to friend/search, while searchFriend below
     * sends its phone argument under the name mobile to a different endpoint.
     */
    @GET("/api/friend/search")
    Observable<ApiResponse<List<SearchFriendListDto>>> searchFriendByPhone(@Header("Authorization") String token, @Query("phone") String phone);

    @GET("/api/friend/search_friend")
    Observable<ApiResponse<List<SearchFriendListDto>>> searchFriend(@Header("Authorization") String token, @Query("mobile") String phone);

    /**
     * The raw Map body is handed to the converter as is, so its keys and value types are whatever
     * the caller puts in.
     */
    @POST("/api/group/add_user")
    Observable<ApiResponse> addUser(@Header("Authorization") String token, @Body Map map);

    /**
     * The phone number is a path segment, so Retrofit percent-encodes characters such as + or / in
     * it.
     */
    @GET("/api/base/user_search/{phone}")
    Observable<ApiResponse> userSearch(@Header("Authorization") String token,@Path("phone") String phone);

    /**
     * Retrofit expands the list into one ar_user_id parameter per element, as in
     * ar_user_id=5&ar_user_id=9 for two ids. Null elements are skipped.
     */
    @DELETE("api/group/del_user")
    Observable<ApiResponse<Object>> delGroupUser(@Header("Authorization") String token, @Query("group_id") String group_id, @Query("ar_user_id") List<String> ar_user_id);

    /**
     * Unlike delGroupUser, this takes a single string, so adding several users at once depends on
     * how the caller formats that one value.
     */
    @POST("api/group/add_user")
    Observable<ApiResponse<Object>> addGroupUser(@Header("Authorization") String token, @Query("group_id") String group_id, @Query("ar_user_id") String ar_user_id);

    @POST("api/group/edit_group_nickname")
    Observable<ApiResponse<Object>> edGroupNick(@Header("Authorization") String token,@Query("group_id") String group_id,@Query("group_nickname") String group_nickname);

    /**
     * The notice text goes into the query string, so long or multi-line notices are
     * percent-encoded into the URL.
     */
    @POST("api/group/edit_group_notice")
    Observable<ApiResponse<Object>> edGroupNotice(@Header("Authorization") String token,@Query("group_id") String group_id,@Query("notice") String notice);

    /**
     * The response data is untyped, so callers must read the ApiResponse fields themselves.
     */
    @GET("/api/search_user_info")
    Observable<ApiResponse> searchUserInfo(@Header("Authorization") String token, @Query("id") String id);

    /**
     * The user id is sent as user_id, and the reply is parsed into FriendEntity.
     */
    @GET("/api/friend/is/friend")
    Observable<ApiResponse<FriendEntity>> isfriend(@Header("Authorization") String token, @Query("user_id") String id);

    @GET("/api/user/user_report_type")
    Observable<ApiResponse<List<ToReportEntity>>> reportType(@Header("Authorization") String token);

    /**
     * The report object is sent as the body, serialized by the configured converter.
     */
    @POST("/api/user/user_reports")
    Observable<ApiResponse> userReport(@Header("Authorization") String token,@Body UserReportReuqest requset);
    //我的

    @POST("/api/base/authorizations")
    Observable<ApiResponse<LoginResponse>> login(@Body LoginRequest requset);

    /**
     * Like the password login just before it, this sends no Authorization header, unlike most
     * methods here.
     */
    @POST("/api/base/authorizations/sms")
    Observable<ApiResponse<LoginResponse>> loginSms(@Body SmsLoginRequest requset);

    /**
     * See getConfigs near the top: same resource, absolute path, different result type.
     */
    @GET("/api/configs")
    Observable<ApiResponse<ConfigsEntity>> configs(@Header("Authorization") String token);

    /**
     * Two overloads share this endpoint; this one sends no header, the next adds the Authorization
     * header, and both send the same SmsRequest body.
     */
    @POST("/api/base/sms")
    Observable<ApiResponse> sms(@Body SmsRequest smsRequest);

    @POST("/api/base/sms")
    Observable<ApiResponse> sms( @Header("Authorization") String token, @Body SmsRequest smsRequest);

    /**
     * Same PUT as UpdataUserInfo below; only the body class differs, so the fields sent depend on
     * which request type the caller builds.
     */
    @PUT("/api/base/user")
    Observable<ApiResponse> UpdataInfo( @Header("Authorization") String token, @Body UserInfoReuqest smsRequest);

    @PUT("/api/base/user")
    Observable<ApiResponse> UpdataUserInfo( @Header("Authorization") String token, @Body ModifUserInfoRequest smsRequest);

    /**
     * Password reset sends no Authorization header; whatever the server checks must be inside
     * RestPwdRequest.
     */
    @PUT("/api/base/user/password")
    Observable<ApiResponse> password(@Body RestPwdRequest smsRequest);

    /**
     * Registration sends no Authorization header and reads the reply as RegisterResponse.
     */
    @POST("/api/base/users")
    Observable<ApiResponse<RegisterResponse>> register(@Body RegisterRequest smsRequest);
    //我的

    @GET("/api/base/user")
    Observable<ApiResponse<UserInfoResponse>> myInfo(@Header("Authorization") String token);

    /**
     * Same GET as myInfo just above. This one adds an include parameter and parses the data into
     * UserInfoEntity instead of UserInfoResponse.
     */
    @GET("/api/base/user")
    Observable<ApiResponse<UserInfoEntity>> userInfo(@Header("Authorization") String token,@Query("include") String include);

    @GET("/api/package/wallet")
    Observable<ApiResponse<WalletResponse>> wallet(@Header("Authorization") String token);

    /**
     * Query-map entries become the log filter parameters; a null value throws instead of being
     * skipped.
     */
    @GET("/api/package/wallet/log")
    Observable<ApiResponse<List<WalletLogEntity>>> walletLog(@Header("Authorization") String token,@QueryMap Map<String,String> map);

    @GET("/api/user/favorites")
    Observable<ApiResponse<List<StoreInfoEntity>>> favorites(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    /**
     * Reads comments from package/comments, while getComment below reads a different path,
     * project/comment, into EvaluateEntity items.
     */
    @GET("/api/package/comments")
    Observable<ApiResponse<List<CommentDto>>> getCommentsList(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    @GET("/api/project/comment")
    Observable<ApiResponse<List<EvaluateEntity>>> getComment(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    /**
     * This relative path, with no api prefix, is appended to the base URL's path, and the reply is
     * parsed as a list of EvaluateEntity.
     */
    @GET("TakeOutOrder")
    Observable<ApiResponse<List<EvaluateEntity>>> getTakeOutOrder(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    /**
     * The pay password request goes as the body of a PUT, together with the Authorization header.
     */
    @PUT("/api/package/wallet/pay_password")
    Observable<ApiResponse> payPassword( @Header("Authorization") String token, @Body PayPwdRequest smsRequest);

    /**
     * Same endpoint as getOrderAllList; the mall_type segment picks the mall, and the two methods
     * differ only in the element type of the list.
     */
    @GET("/api/package/mall/{mall_type}/user/orders")
    Observable<ApiResponse<List<AllOrderEntity>>> order(@Header("Authorization") String token, @Path("mall_type") String mall_type, @QueryMap Map<String,String> map);

    /**
     * DELETE and POST below hit the same favorites path, with parameters only in the query string
     * and no body.
     */
    @DELETE("/api/user/favorites")
    Observable<ApiResponse> mDeleteFavoritesStore(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    @POST("/api/user/favorites")
    Observable<ApiResponse> favoritesStore(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    /**
     * Despite its name, this requests /api/tags and parses the data as UserOrderEntity items.
     */
    @GET("/api/tags")
    Observable<ApiResponse<List<UserOrderEntity>>> userOrders(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    @GET("/api/package/user/addresses")
    Observable<ApiResponse<List<AddressEntity>>> addressesList(@Header("Authorization") String token);

    /**
     * Same GET as addressesList above, with extra query parameters from the map.
     */
    @GET("/api/package/user/addresses")
    Observable<ApiResponse<List<AddressEntity>>> getAddressesListEnable(@Header("Authorization") String token, @QueryMap Map<String,String> map);


    @POST("/api/package/user/addresses")
    Observable<ApiResponse> addAddress(@Header("Authorization") String token, @Body AddAddressRequest request);

    /**
     * Relative path, so it resolves under the base URL's path, while editAddress's sibling
     * updateAddressesinfoAction uses the absolute form.
     */
    @DELETE("api/package/user/addresses/{address_id}")
    Observable<ApiResponse> delAddresses(@Header("Authorization") String token, @Path("address_id") String address_id);

    /**
     * Sends the full AddAddressRequest as the body, while updateAddressesinfoAction below PUTs a
     * string map to the same resource.
     */
    @PUT("api/package/user/addresses/{address_id}")
    Observable<ApiResponse> editAddress(@Header("Authorization") String token, @Path("address_id") String address_id,@Body AddAddressRequest request);

    @PUT("/api/package/user/addresses/{address_id}")
    Observable<ApiResponse> updateAddressesinfoAction(@Header("Authorization") String token, @Path("address_id") String address_id, @Body Map<String,String> map);

    //福利
    @POST("/api/package/mall/take_out/user/coupons/{id}")
    Observable<ApiResponse> getCoupons(@Header("Authorization") String token, @Path("id") String id);
    //商品
    @GET("/api/package/mall/{mall_type}/products/{product_id}")
    Observable<ApiResponse<ProductDetailEntity>> productInfo(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Path("product_id") String product_id);

    /**
     * categories and categories2 send the same request and differ only in whether items are parsed
     * as CategoriesAllDataEntity or CategoriesAllDataEntity2.
     */
    @GET("/api/package/mall/take_out/categories")
    Observable<ApiResponse<List<CategoriesAllDataEntity>>> categories(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    @GET("/api/package/mall/take_out/categories")
    Observable<ApiResponse<List<CategoriesAllDataEntity2>>> categories2(@Header("Authorization") String token, @QueryMap Map<String,String> map);
    //商品
    @GET("/api/package/mall/{mall_type}/products")
    Observable<ApiResponse<List<ShopProductsDataEntity>>> productsList(@Header("Authorization") String token, @Path("mall_type") String mall_type, @QueryMap Map<String,String> map);

    @GET("/api/package/mall/{mall_type}/categories")
    Observable<ApiResponse<List<CategoriesEntity>>> categoriesList(@Header("Authorization") String token, @Path("mall_type") String mall_type, @QueryMap Map<String,String> map);

    /**
     * Adds to the cart with a POST whose item fields are all query parameters; the reply is parsed
     * as the resulting ShopCarEntity.
     */
    @POST("/api/package/mall/{mall_type}/cart")
    Observable<ApiResponse<ShopCarEntity>> addProductToCar(@Header("Authorization") String token, @Path("mall_type") String mall_type, @QueryMap Map<String,String> map);

    @GET("/api/package/mall/{mall_type}/user/coupons")
    Observable<ApiResponse<List<CouponsEntity>>> myCoupons(@Header("Authorization") String token, @Path("mall_type") String mall_type, @QueryMap Map<String,String> map);

    /**
     * Same GET as getRefundApplyOrderInfo; this one parses the order as PayInfoEntity, the other
     * as RefundOrderInfo.
     */
    @GET("/api/package/mall/{mall_type}/user/orders/{order_id}")
    Observable<ApiResponse<PayInfoEntity>> orderInfo(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Path("order_id") String order_id, @QueryMap Map<String,String> map);

    @GET("/api/package/mall/{mall_type}/user/orders")
    Observable<ApiResponse<List<OrderAllDataEntity>>> getOrderAllList(@Header("Authorization") String token, @Path("mall_type") String mall_type, @QueryMap Map<String,String> map);

    @GET("/api/package/sliders/list")
    Observable<ApiResponse<BannerResponse>> sliders(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    /**
     * payZFB, payWeiXin and pay all POST the same raw map to pay/union. Choosing a method decides
     * only whether the data is parsed as a String, a WEIXINREQ, or left untyped.
     */
    @POST("/api/package/pay/union")
    Observable<ApiResponse<String>> payZFB(@Header("Authorization") String token,@Body Map map);

    @POST("/api/package/pay/union")
    Observable<ApiResponse<WEIXINREQ>> payWeiXin(@Header("Authorization") String token,@Body Map map);

    @GET("/api/group_orders")
    Observable<ApiResponse<List<GroupOrderResponse>>> groupOrders(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    @GET("/api/package/mall/take_out/coupons")
    Observable<ApiResponse<List<CouponsEntity>>> coupons(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    @POST("/api/package/pay/union")
    Observable<ApiResponse> pay(@Header("Authorization") String token,@Body Map map);

    @PUT("/api/package/mall/{mall_type}/user/orders/{order_id}/cancel")
    Observable<ApiResponse> postOrderCancel(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Path("order_id") String order_id);

    @GET("/api/package/mall/{mall_type}/user/orders/refund_list")
    Observable<ApiResponse<List<OrderRefundDataEntity>>> getOrderRefundList(@Header("Authorization") String token, @Path("mall_type") String mall_type, @QueryMap Map<String,String> map);

    @GET("/api/package/mall/{mall_type}/user/orders/{order_id}")
    Observable<ApiResponse<RefundOrderInfo>> getRefundApplyOrderInfo(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Path("order_id") String order_id, @QueryMap Map<String,String> map);

    /**
     * The data is parsed as a plain list of strings.
     */
    @GET("/api/package/mall/{mall_type}/refund_reasons")
    Observable<ApiResponse<List<String>>> getRefundApplyReasons(@Header("Authorization") String token, @Path("mall_type") String mall_type);

    /**
     * The body map's values are Objects, so nested values reach the converter unchanged.
     */
    @POST("/api/package/mall/{mall_type}/user/orders/{order_id}/refund")
    Observable<ApiResponse> postRefundApplyOrder(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Path("order_id") String order_id, @Body Map<String,Object> map);

    /**
     * The DELETE empties the whole cart for the given mall_type; no row is named.
     */
    @DELETE("/api/package/mall/{mall_type}/cart")
    Observable<ApiResponse> clearnShopCarInfo(@Header("Authorization") String token, @Path("mall_type") String mall_type);

    /**
     * Sets a cart row's quantity through a QtyRequest body, while updataRowId below PUTs to the
     * same row with query parameters instead.
     */
    @PUT("/api/package/mall/{mall_type}/cart/{rowId}")
    Observable<ApiResponse> updataCar(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Path("rowId") String rowId, @Body QtyRequest request);

    @HTTP(method = "DELETE",path = "/api/package/mall/{mall_type}/cart/row",hasBody = true)
    Observable<ApiResponse> DeleteRow(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Body RowIdRequest request);

    @GET("/api/package/mall/{mall_type}/cart")
    Observable<ApiResponse<ShopCarEntity>> getShopCarInfo(@Header("Authorization") String token, @Path("mall_type") String mall_type, @QueryMap Map<String,String> map);

    /**
     * Sends the same GET as getShopCarInfo; only the untyped response differs.
     */
    @GET("/api/package/mall/{mall_type}/cart")
    Observable<ApiResponse> addProductsToCar(@Header("Authorization") String token, @Path("mall_type") String mall_type, @QueryMap Map<String,String> map);

    @POST("/api/package/mall/{mall_type}/order/preview")
    Observable<ApiResponse<ShopCarEntity>> orderPreview(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Body OrderPreviewRequest request);

    /**
     * Overload of orderPreview that also attaches query parameters; the body and path match the
     * version above.
     */
    @POST("/api/package/mall/{mall_type}/order/preview")
    Observable<ApiResponse<ShopCarEntity>> orderPreview(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Body OrderPreviewRequest request, @QueryMap Map<String,String> map);

    /**
     * Despite its name, this lists sellers from /api/sellers as StoreInfoEntity items.
     */
    @GET("/api/sellers")
    Observable<ApiResponse<List<StoreInfoEntity>>> SchoolList(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    @GET("/api/sellers/{id}")
    Observable<ApiResponse<CommodityInfoEntity>> sellersInfo(@Header("Authorization") String token, @Path("id") String id, @QueryMap Map<String,String> map);

    /**
     * The type path segment selects the project, and query-map entries filter the industry list.
     */
    @GET("/api/project/{type}/indust")
    Observable<ApiResponse<List<TakeOutTitleEntity>>> indust(@Header("Authorization") String token, @Path("type") String type, @QueryMap Map<String,String> map);

    @PUT("/api/package/mall/{mall_type}/cart/{rowId}")
    Observable<ApiResponse> updataRowId(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Path("rowId") String rowId, @QueryMap Map<String,String> map);

    //通用
    @POST("/api/package/mall/{mall_type}/order/checkout")
    Observable<ApiResponse<List<OrderInfoEntity>>> OrderCheackOut(@Header("Authorization") String token, @Path("mall_type") String mall_type, @Body Map map);

    /**
     * The withdraw request is the POST body and needs the Authorization header.
     */
    @POST("/api/package/user/withdraw")
    Observable<ApiResponse> withDraw(@Header("Authorization") String token,@Body WithDrawRequest request);

    @Multipart
    @POST("/api/base/files")
    Observable<ApiResponse<UploadFilesDto>> uploadFiles(
            @Header("Authorization") String token,
            @Query("type") String type,
            @Part MultipartBody.Part file
    );

    /**
     * Relative path under the base URL; it targets the refund entry by refund_id, not by order id.
     */
    @PUT("api/package/mall/{mall_type}/user/orders/refund_list/{refund_id}/cancel")
    Observable<ApiResponse> cancelRefundApply(@Header("Authorization") String token, @Path("mall_type") String mall_type,@Path("refund_id") String refund_id);

    /**
     * POSTs a new comment to the same path that getCommentsList reads with GET.
     */
    @POST("/api/package/comments")
    Observable<ApiResponse> comments( @Header("Authorization") String token,@Body CommentRequest request );

    /**
     * The only authenticated-style lookup here without an Authorization header; the city name is
     * sent as city_name.
     */
    @GET("/api/configs/weather_info")
    Observable<ApiResponse<WeatherLogResponse>> weatherInfo(@Query("city_name") String city);

    //福利
    @GET("/api/package/pages/application")
    Observable<ApiResponse<List<HshGoodsEntity>>> application(@Header("Authorization") String token, @QueryMap Map<String,String> map);

    /**
     * Absolute path, while addBankCard below posts to the relative "api/package/user/card". Both
     * reach the same URL only when the base URL has no path.
     */
    @GET("/api/package/user/card")
    Observable<ApiResponse<List<BankCardDto>>> usercard(@Header("Authorization")String token);

    /**
     * Card fields go in a string map body; the data is typed as Object.
     */
    @POST("api/package/user/card")
    Observable<ApiResponse<Object>> addBankCard(@Header("Authorization")String token,@Body Map<String,String> map);

}
