/*
 * Turns each named back-end call into one of ApiService's generic requests. A public method fixes
 * the path and verb, the private helpers (get, post, postJson, postQuery, put, delete) shape the
 * query and JSON body, and execute runs the request and reads the answer. The target type is not
 * passed in but taken by reflection from the observer's subclass (resultType). read then keeps the
 * envelope or unwraps its "data" member depending on that type. One lazily built instance holds
 * the Retrofit service and the Gson used both to write bodies and to read answers.
 */
package com.beldano.variety.http.manager;

import android.text.TextUtils;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.DoubleDefaultAdapter;
import com.beldano.variety.http.StringDefaultConverter;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Every call to the back end. Each method subscribes its observer: the request runs on the io
 * scheduler, the answer (read into the type the observer names) arrives on the main thread. The
 * stored user_token goes out as the Authorization header.
 */
public class DataManager {
    /**
     * The media type of every request body, including postJson's raw strings and wxLogin's
     * serialized object.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created on the first getInstance and never replaced.
     */
    private static DataManager instance;

    private final ApiService service;
    /**
     * The same Gson writes bodies in json() and wxLogin and reads answers in read(), so its
     * registered adapters apply in both places.
     */
    private final Gson gson;

    private DataManager(String baseUrl) {
        // Boxed and primitive doubles are registered separately because Gson looks adapters up by
        // exact type; every String field read also goes through StringDefaultConverter.
        gson = new GsonBuilder()
                .registerTypeAdapter(Double.class, new DoubleDefaultAdapter())
                .registerTypeAdapter(double.class, new DoubleDefaultAdapter())
                .registerTypeAdapter(String.class, new StringDefaultConverter())
                .create();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = authorization(ShareUtil.getInstance().get("user_token"));
                    if (token != null) {
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // RxJava2CallAdapterFactory.create() makes synchronous calls, so each request runs on the
        // thread that subscribes, which is the io scheduler chosen in execute. All the relative
        // paths resolve against baseUrl, which Retrofit requires to end in "/".
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so two first callers cannot build two instances; server_url is read once, and
     * BaseApplication.getContext() must already be available at that first call.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager(BaseApplication.getContext().getString(R.string.server_url));
        }
        return instance;
    }

    /** The header value for a stored token: "Bearer <token>", or null when nobody is logged in. */
    static String authorization(String token) {
        // isEmpty covers both null and "", so no Authorization header is sent for either.
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        // For example, "abc" becomes "Bearer abc", while "Bearer abc" is kept as is, so a token
        // stored with the prefix is not prefixed twice.
        return token.startsWith("Bearer ") ? token : "Bearer " + token;
    }

    // ---- the request plumbing ----

    private void get(String path, Map<String, ?> query, DefaultSingleObserver<?> observer) {
        // The query values are turned into strings; a null query sends no parameters.
        execute(service.get(path, strings(query)), observer);
    }

    private void post(String path, Map<String, ?> body, DefaultSingleObserver<?> observer) {
        // The parameters go in the JSON body with an empty query; a null map is sent as "{}".
        execute(service.post(path, strings(null), json(body)), observer);
    }

    private void postJson(String path, String json, DefaultSingleObserver<?> observer) {
        // The caller's string is sent verbatim without going through Gson; null becomes "{}".
        execute(service.post(path, strings(null), RequestBody.create(JSON, json == null ? "{}" : json)), observer);
    }

    /** Like the module's favourites calls: the parameters go in the query. */
    private void postQuery(String path, Map<String, ?> query, DefaultSingleObserver<?> observer) {
        // The body is still "{}", so the POST always carries a JSON body.
        execute(service.post(path, strings(query), json(null)), observer);
    }

    private void put(String path, Map<String, ?> body, DefaultSingleObserver<?> observer) {
        // Like post: the map becomes the JSON body, and null gives "{}".
        execute(service.put(path, strings(null), json(body)), observer);
    }

    private void delete(String path, Map<String, ?> query, DefaultSingleObserver<?> observer) {
        // Only the query carries parameters.
        execute(service.delete(path, strings(query)), observer);
    }

    private RequestBody json(Map<String, ?> body) {
        // Values keep their JSON types here: a map {"page": 2} with an Integer is written as the
        // number 2, whereas strings() would send "2".
        return RequestBody.create(JSON, gson.toJson(body == null ? new HashMap<String, Object>() : body));
    }

    private static Map<String, String> strings(Map<String, ?> map) {
        // Always returns a new map, never null. Entries with a null key or value are dropped, so
        // the query map gets only strings: {"page": 2, "q": null} becomes {"page": "2"}.
        Map<String, String> query = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    query.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return query;
    }

    @SuppressWarnings("unchecked")
    private void execute(Single<retrofit2.Response<ResponseBody>> call, DefaultSingleObserver<?> observer) {
        // Resolved on the calling thread, once per request, before anything is subscribed.
        final Type type = resultType(observer);
        // A one-element array so the lambdas can set it; each request has its own. It turns true
        // once a 2xx status arrives and is passed to update as the success flag, so an empty or
        // unreadable 2xx answer is recorded as a success while the observer still gets onError.
        final boolean[] answered = new boolean[1];
        call.subscribeOn(Schedulers.io())
                .map(response -> {
                    // A non-2xx status becomes an ApiException carrying that status as its code
                    // (for example 401). Its message is built from the error body here, on the io
                    // thread. answered stays false.
                    if (!response.isSuccessful()) {
                        throw new ApiException(response.code(),
                                ApiException.getHttpExceptionMessage(new HttpException(response)));
                    }
                    answered[0] = true;
                    ResponseBody body = response.body();
                    // string() reads the whole body; a missing body is treated like an empty one.
                    String text = body == null ? "" : body.string();
                    // Whitespace-only counts as empty; for example, a 204 ends in onError with
                    // "empty answer (204)" while still being recorded as a success.
                    if (text.trim().isEmpty()) {
                        throw new IOException("empty answer (" + response.code() + ")");
                    }
                    // A parse error or type mismatch thrown by Gson ends the chain here in the
                    // same way and reaches the observer's onError.
                    Object result = read(text, type);
                    // A JSON null reads as null, and an RxJava map may not emit null, so this case
                    // becomes an IOException instead.
                    if (result == null) {
                        throw new IOException("no data");
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                // recorded on the main thread just before the observer runs, so that no other
                // request's outcome comes in between
                .doOnSuccess(result -> ApiException.getInstance().update(true, null))
                .doOnError(e -> ApiException.getInstance().update(answered[0], e))
                .subscribe((DefaultSingleObserver<Object>) observer);
    }

    /**
     * Reads an answer into the caller's type. Callers that take the data itself (a list of
     * addresses, the user) get the "data" member of an enveloped answer.
     */
    Object read(String text, Type type) {
        // Malformed text throws here. A top-level array or primitive is never unwrapped.
        JsonElement json = JsonParser.parseString(text);
        Class<?> raw = TypeToken.get(type).getRawType();
        // The envelope is kept for Object, HttpResult, Response and any type declaring its own
        // data field; every other target gets the inner value. For example, a List<X> observer
        // receiving {"data":[...],"meta":{...}} reads just the array, while HttpResult<List<X>>
        // reads the whole object, keeping meta's pagination for the order list.
        if (json.isJsonObject() && raw != Object.class && raw != HttpResult.class
                && raw != com.beldano.variety.http.response.Response.class && !hasField(raw, "data")) {
            JsonObject object = json.getAsJsonObject();
            // An object without a "data" member is read whole.
            if (object.has("data")) {
                json = object.get("data");
            }
        }
        // Reading with the full Type keeps the generic arguments, so the elements of List<X>
        // become X rather than maps.
        return gson.fromJson(json, type);
    }

    private static boolean hasField(Class<?> type, String name) {
        // Walks the superclasses up to, but not including, Object; getDeclaredFields includes
        // private and static fields. An interface such as List has no superclass, so only its own
        // fields count.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The T of the caller's DefaultSingleObserver<T> subclass (Object when not given). */
    static Type resultType(Object observer) {
        // The observer must not be null, since getClass() is called on it first. The walk stops
        // below DefaultSingleObserver. An anonymous new
        // DefaultSingleObserver<HttpResult<List<Y>>>(){} gives HttpResult<List<Y>>. An instance
        // made without braces is DefaultSingleObserver itself, so the loop never runs and the
        // result is Object. class A<T> extends DefaultSingleObserver<T> yields a TypeVariable,
        // which also becomes Object, so its answers are read as Gson's generic maps and lists.
        for (Class<?> c = observer.getClass(); c != null && c != DefaultSingleObserver.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == DefaultSingleObserver.class) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                return argument instanceof TypeVariable ? Object.class : argument;
            }
        }
        return Object.class;
    }

    // ---- mall: products, categories, cart, comments ----

    public void findGoodsList(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/mall/default/products", map, observer);
    }

    /**
     * The same request as the overload below with mallType "grab".
     */
    public void findGoodGrabList(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/mall/grab/products", map, observer);
    }

    /**
     * mallType is a path segment: "grab" gives api/package/mall/grab/products.
     */
    public void findGoodGrabList(String mallType, Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/mall/" + mallType + "/products", map, observer);
    }

    /**
     * The same GET as findGoodGrabList(mallType, map), with the observer first.
     */
    public void findHomeGoodLists(DefaultSingleObserver<?> observer, String mallType, Map<String, ?> map) {
        get("api/package/mall/" + mallType + "/products", map, observer);
    }

    /**
     * The same path as findGoodsList; only the map tells them apart.
     */
    public void BonusPoint(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/mall/default/products", map, observer);
    }

    public void getGoodsDetail(DefaultSingleObserver<?> observer, String mallType, String id, Map<String, ?> map) {
        get("api/package/mall/" + mallType + "/products/" + id, map, observer);
    }

    /**
     * Sends the same request as getGoodsDetail; the token header is added by the interceptor for
     * every call alike.
     */
    public void getGoodsDetailToken(DefaultSingleObserver<?> observer, String mallType, String id, Map<String, ?> map) {
        get("api/package/mall/" + mallType + "/products/" + id, map, observer);
    }

    public void getJionInfos(DefaultSingleObserver<?> observer, String productId, Map<String, ?> map) {
        get("api/package/mall/default/products/" + productId + "/joins", map, observer);
    }

    public void getCommentsList(DefaultSingleObserver<?> observer, String object, String id) {
        // Asks for the first page, "1".
        getCommentsList(observer, object, id, "1");
    }

    public void getCommentsList(DefaultSingleObserver<?> observer, String object, String id, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("object", object);
        map.put("id", id);
        map.put("page", page);
        // include=user is sent on every page; all four values go in the query.
        map.put("include", "user");
        get("api/package/comments", map, observer);
    }

    public void addShoppingCart(DefaultSingleObserver<?> observer, String mallType, Map<String, ?> map) {
        // The cart row's fields go in the JSON body.
        post("api/package/mall/" + mallType + "/cart", map, observer);
    }

    public void grabCategorie(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/mall/grab/categories", map, observer);
    }

    public void grabCategorie(DefaultSingleObserver<?> observer, String mallType, Map<String, ?> map) {
        get("api/package/mall/" + mallType + "/categories", map, observer);
    }

    public void pingduoCategorie(DefaultSingleObserver<?> observer) {
        get("api/package/mall/pinduoduo/categories", null, observer);
    }

    public void findOtherCategory(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/mall/default/categories", map, observer);
    }

    public void findStoreCategory(DefaultSingleObserver<?> observer) {
        get("api/sellers/categories", null, observer);
    }

    public void hotdog(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/mall/default/hotdogs", map, observer);
    }

    public void hotdogData(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/mall/default/hotdogs/data", map, observer);
    }

    public void hotdogDateil(DefaultSingleObserver<?> observer, String id, Map<String, ?> map) {
        get("api/package/mall/default/hotdogs/" + id, map, observer);
    }

    public void getLike(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/mall/default/likes", map, observer);
    }

    public void getShopLingquanZhongXinCoupons(DefaultSingleObserver<?> observer, String mallType, Map<String, ?> map) {
        get("api/package/mall/" + mallType + "/coupons", map, observer);
    }

    public void postLingQuanCoupons(DefaultSingleObserver<?> observer, String mallType, String couponId) {
        // The coupon id is a path segment; the body is "{}".
        post("api/package/mall/" + mallType + "/user/coupons/" + couponId, null, observer);
    }

    // ---- favourites ----

    public void addProductFavorites(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        // Adding sends the parameters in the query; removing (cancleProductFavorites,
        // delCollection) sends a DELETE to the same path with its query.
        postQuery("api/user/favorites", map, observer);
    }

    public void cancleProductFavorites(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        delete("api/user/favorites", map, observer);
    }

    public void delCollection(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        delete("api/user/favorites", map, observer);
    }

    public void getCollectionList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/user/favorites", map, observer);
    }

    /**
     * The favourites list methods all make the same GET; only the map and the observer's type tell
     * them apart.
     */
    public void getCollectionListGTY(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/user/favorites", map, observer);
    }

    public void getCollectionListHotel(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/user/favorites", map, observer);
    }

    public void getCollectionListMenPiao(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/user/favorites", map, observer);
    }

    // ---- pages, configs, sliders, ads, tasks ----

    public void getConfigs(DefaultSingleObserver<?> observer) {
        get("api/configs", null, observer);
    }

    public void getInducts(DefaultSingleObserver<?> observer) {
        get("api/project/default/indust", null, observer);
    }

    public void getBannerList(DefaultSingleObserver<?> observer, String positionCode) {
        // A banner is a slider list looked up by position_code.
        getSlidersList(observer, positionCode);
    }

    public void getSlidersList(DefaultSingleObserver<?> observer, String positionCode) {
        Map<String, String> map = new HashMap<>();
        map.put("position_code", positionCode);
        get("api/package/sliders/list", map, observer);
    }

    public void getApplication(DefaultSingleObserver<?> observer) {
        get("api/package/pages/application", null, observer);
    }

    public void getApps(DefaultSingleObserver<?> observer) {
        get("api/package/pages/apps", null, observer);
    }

    public void H5Url(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/pages/h5_url", map, observer);
    }

    public void adProject(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/ad_projects", map, observer);
    }

    public void getAd(DefaultSingleObserver<?> observer) {
        get("api/package/ads/current", null, observer);
    }

    public void clickAd(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/ads/click", map, observer);
    }

    public void completeAd(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/ads/complete", map, observer);
    }

    public void getTasksListInfo(DefaultSingleObserver<?> observer) {
        get("api/package/tasks", null, observer);
    }

    public void putLookLive(DefaultSingleObserver<?> observer, String taskKey) {
        // The task key is a path segment; the PUT body is "{}".
        put("api/package/tasks/" + taskKey, null, observer);
    }

    // ---- user, areas, wallet, payment ----

    public void getUserInfo(DefaultSingleObserver<?> observer) {
        get("api/base/user", null, observer);
    }

    public void getIMUserInfo(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/search_user_info", map, observer);
    }

    public void wxLogin(DefaultSingleObserver<?> observer, Object register) {
        // Takes any object rather than a map; the configured Gson writes the whole object as the
        // body.
        execute(service.post("api/base/authorizations/wechat", strings(null),
                RequestBody.create(JSON, gson.toJson(register))), observer);
    }

    public void mentorSetUser(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/user/mentor", map, observer);
    }

    public void detailIncome(DefaultSingleObserver<?> observer, String userId, String type) {
        Map<String, String> map = new HashMap<>();
        // userId goes in the path and type in the query.
        map.put("type", type);
        get("api/package/user/children/" + userId + "/income", map, observer);
    }

    public void getAddressesList(DefaultSingleObserver<?> observer) {
        get("api/package/user/addresses", null, observer);
    }

    public void addAddress(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/user/addresses", map, observer);
    }

    public void updateAddress(DefaultSingleObserver<?> observer, String id, Map<String, ?> map) {
        put("api/package/user/addresses/" + id, map, observer);
    }

    public void deleteAddress(DefaultSingleObserver<?> observer, String id) {
        delete("api/package/user/addresses/" + id, null, observer);
    }

    public void updateUserInfo(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        put("api/base/user", map, observer);
    }

    /** The signed-in user's income: day_income, month_income, all_income. */
    public void getUserIncome(DefaultSingleObserver<?> observer) {
        get("api/package/user/income", null, observer);
    }

    /** The signed-in user's team: all_descendants_count, reg_count (the members directly under the user). */
    public void getUserTeam(DefaultSingleObserver<?> observer) {
        get("api/package/user/team", null, observer);
    }

    public void getLocation(DefaultSingleObserver<?> observer) {
        get("api/package/areas/location", null, observer);
    }

    public void getAllCityList(DefaultSingleObserver<?> observer) {
        get("api/package/areas", null, observer);
    }

    public void getHotCityList(DefaultSingleObserver<?> observer) {
        get("api/package/areas/hot", null, observer);
    }

    public void getBalance(DefaultSingleObserver<?> observer) {
        get("api/package/wallet", null, observer);
    }

    /** The wallet ({money, pay_password}) that the withdrawal screens take the balance from. */
    public void getStorelog(DefaultSingleObserver<?> observer) {
        get("api/package/wallet", null, observer);
    }

    public void withdraw(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/user/withdraw", map, observer);
    }

    public void getBankCardDefault(DefaultSingleObserver<?> observer) {
        get("api/package/user/card/default", null, observer);
    }

    public void submitWalletOrder(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        // The three payment calls post to the same union endpoint; only the map sent differs.
        post("api/package/pay/union", map, observer);
    }

    public void submitWxOrder(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/pay/union", map, observer);
    }

    public void submitZfbOrder(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/pay/union", map, observer);
    }

    public void uploadFiles(DefaultSingleObserver<?> observer, String type, MultipartBody.Part file) {
        Map<String, String> map = new HashMap<>();
        // type travels in the query next to the multipart file part.
        map.put("type", type);
        execute(service.upload("api/base/files", map, file), observer);
    }

    // ---- orders ----

    public void getAllUserOrders(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/mall/default/user/orders", map, observer);
    }

    public void confirmOrder(DefaultSingleObserver<?> observer, String orderId) {
        // confirm, cancel and hurry are PUTs with a "{}" body and the order id in the path.
        put("api/package/mall/default/user/orders/" + orderId + "/confirm", null, observer);
    }

    public void getOrdercancel(DefaultSingleObserver<?> observer, String orderId) {
        put("api/package/mall/default/user/orders/" + orderId + "/cancel", null, observer);
    }

    public void hurryOrder(DefaultSingleObserver<?> observer, String orderId) {
        put("api/package/mall/default/user/orders/" + orderId + "/hurry", null, observer);
    }

    // ---- oil ----

    public void getOilList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/oil/stations", map, observer);
    }

    public void oilUserPrice(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/oil/user_price", map, observer);
    }

    public void oilRegister(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/oil/register", map, observer);
    }

    public void oilUrl(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/oil/url", map, observer);
    }

    // ---- taobao / pinduoduo / suning goods ----

    public void getLink(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/pinduoduo/link", map, observer);
    }

    public void taoBaoGoodsList(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/taobao/products", map, observer);
    }

    public void SearchtaoBaoGoodsList(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/taobao/search", map, observer);
    }

    public void SearchPingDuoGoodsList(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/pinduoduo/search", map, observer);
    }

    public void getSunNingLink(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/suning/link", map, observer);
    }

    public void sunNingGoodsList(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/suning/products", map, observer);
    }

    public void SunNingIndexGoodsList(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/suning/index", map, observer);
    }

    public void SearchSunNingGoodsList(Map<String, ?> map, DefaultSingleObserver<?> observer) {
        get("api/package/suning/search", map, observer);
    }

    // ---- circle and red packets ----

    public void getCircleDetailData(DefaultSingleObserver<?> observer, String id) {
        get("api/im/posts/" + id, null, observer);
    }

    public void getMyCircleData(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/im/posts", map, observer);
    }

    public void getMyFriendCircleData(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/im/posts/friend", map, observer);
    }

    public void getMySelfCircleData(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/im/posts/mine", map, observer);
    }

    public void publishIMPost(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/im/posts", map, observer);
    }

    public void deletePostById(DefaultSingleObserver<?> observer, String id) {
        delete("api/im/posts/" + id, null, observer);
    }

    public void getPostMsg(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/im/post_messages", map, observer);
    }

    public void postForward(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/im/forwards", map, observer);
    }

    public void deleteForwardById(DefaultSingleObserver<?> observer, String id) {
        delete("api/im/forwards/" + id, null, observer);
    }

    public void postIMRedPackets(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/im/red_packets", map, observer);
    }

    public void getIMRedPacketInfo(DefaultSingleObserver<?> observer, String id) {
        get("api/im/red_packets/" + id, null, observer);
    }

    public void getImRedPacket(DefaultSingleObserver<?> observer, String id) {
        post("api/im/red_packets/" + id + "/receive", null, observer);
    }

    public void getMyIMRedPacket(DefaultSingleObserver<?> observer) {
        get("api/im/red_packets/received", null, observer);
    }

    public void getMyIMRedPacketUserData(DefaultSingleObserver<?> observer) {
        get("api/im/red_packets/statistics", null, observer);
    }

    // ---- hotels ----

    public void getHotelDestinationSearch(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/hotel/destinations", map, observer);
    }

    public void getHotelSearchList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/hotels", map, observer);
    }

    public void getHotelDetailById(DefaultSingleObserver<?> observer, String id, Map<String, ?> map) {
        get("api/difeng/hotels/" + id, map, observer);
    }

    public void getHotelAllCityJingWaiList(DefaultSingleObserver<?> observer) {
        get("api/difeng/hotel/foreign_cities", null, observer);
    }

    public void getHotelRatePlan(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/hotel/rate_plan", map, observer);
    }

    public void getHotelRatePlanInfo(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/hotel/rate_plans", map, observer);
    }

    public void getHotelAddOrder(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/difeng/hotel/orders", map, observer);
    }

    public void getHotelMyOrders(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/hotel/orders", map, observer);
    }

    public void getMyHotelOrdersDetail(DefaultSingleObserver<?> observer, String id, Map<String, ?> map) {
        get("api/difeng/hotel/orders/" + id, map, observer);
    }

    public void getHotelCancelOrderById(DefaultSingleObserver<?> observer, String id, Map<String, ?> map) {
        // The map, which may be null, becomes the JSON body of the cancel.
        put("api/difeng/hotel/orders/" + id + "/cancel", map, observer);
    }

    // ---- scenic tickets ----

    public void getScenicList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/scenic_index", map, observer);
    }

    public void scenicFilter(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/scenics", map, observer);
    }

    public void scenicNearby(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/scenics/nearby", map, observer);
    }

    public void getScenicDetailInfo(DefaultSingleObserver<?> observer, String scenicId, Map<String, ?> map) {
        get("api/difeng/scenics/" + scenicId, map, observer);
    }

    public void getProductDetail(DefaultSingleObserver<?> observer, String productId, Map<String, ?> map) {
        get("api/difeng/ticket/products/" + productId, map, observer);
    }

    public void getTicketCreateOrder(DefaultSingleObserver<?> observer, String json) {
        // The order is sent as the caller's ready-made JSON string.
        postJson("api/difeng/ticket/orders", json, observer);
    }

    /**
     * type chooses the order kind: "tours" gives api/difeng/tours/orders, "ticket" gives
     * api/difeng/ticket/orders.
     */
    public void getMyTicketOrderList(DefaultSingleObserver<?> observer, String type, Map<String, ?> map) {
        get("api/difeng/" + type + "/orders", map, observer);
    }

    public void getMyTicketOrderDetail(DefaultSingleObserver<?> observer, String orderId, Map<String, ?> map) {
        get("api/difeng/ticket/orders/" + orderId, map, observer);
    }

    public void getTicketCancelOrder(DefaultSingleObserver<?> observer, String orderId, Map<String, ?> map) {
        put("api/difeng/ticket/orders/" + orderId + "/cancel", map, observer);
    }

    public void getTicketRefundOrder(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/difeng/ticket/refunds", map, observer);
    }

    public void deleteTicketOrder(DefaultSingleObserver<?> observer, String orderId) {
        // A DELETE with the order id in the path and no query.
        delete("api/difeng/ticket/orders/" + orderId, null, observer);
    }

    // ---- group tours ----

    public void getToursProduct(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/tours", map, observer);
    }

    public void getToursDetail(DefaultSingleObserver<?> observer, String productId, Map<String, ?> map) {
        get("api/difeng/tours/" + productId, map, observer);
    }

    public void destCategory(DefaultSingleObserver<?> observer, String categoryId, Map<String, ?> map) {
        get("api/difeng/tour_categories/" + categoryId + "/dest", map, observer);
    }

    public void destGroupCategory(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/tour_dest_groups", map, observer);
    }

    public void secondCategory(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/tour_categories", map, observer);
    }

    public void priceStockCalendar(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/tour_price_calendar", map, observer);
    }

    public void queryDepartCityList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/tour_depart_cities", map, observer);
    }

    public void queryInsuranceInfo(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/tour_insurances", map, observer);
    }

    public void stockHotelList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/tour_hotels", map, observer);
    }

    public void createOrderTours(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/difeng/tours/orders", map, observer);
    }

    public void createOrderToursMapDPack(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        // Package orders post their map to the dpack path instead of tours.
        post("api/difeng/dpack/orders", map, observer);
    }

    public void orderToursDetail(DefaultSingleObserver<?> observer, String orderId, Map<String, ?> map) {
        get("api/difeng/tours/orders/" + orderId, map, observer);
    }

    public void dpackOrderDetail(DefaultSingleObserver<?> observer, String orderId, Map<String, ?> map) {
        get("api/difeng/dpack/orders/" + orderId, map, observer);
    }

    /** Cancels a tour order (type "tours") or a package hotel order (type "dpack"). */
    public void cancelTourOrder(DefaultSingleObserver<?> observer, String type, String orderId, Map<String, ?> map) {
        // For example, type "tours" and id "42" give PUT api/difeng/tours/orders/42/cancel; the
        // order list passes an empty map, so the body is "{}".
        put("api/difeng/" + type + "/orders/" + orderId + "/cancel", map, observer);
    }

    // ---- flights ----

    public void domesticFlightCitys(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/flight/cities", map, observer);
    }

    public void domesticFlightInquiry(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/flights", map, observer);
    }

    public void domesticFlightCabinQuery(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/flight/cabins", map, observer);
    }

    public void domesticFlightQueryFareRemark(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/flight/fare_remarks", map, observer);
    }

    public void checkCabinAndPrice(DefaultSingleObserver<?> observer, String json) {
        // Like the other flight posts, this one sends the caller's JSON string verbatim.
        postJson("api/difeng/flight/check", json, observer);
    }

    public void domesticFlightAddNewOrder(DefaultSingleObserver<?> observer, String json) {
        postJson("api/difeng/flight/orders", json, observer);
    }

    public void domesticFlightOrderDetail(DefaultSingleObserver<?> observer, String orderId, Map<String, ?> map) {
        get("api/difeng/flight/orders/" + orderId, map, observer);
    }

    public void domesticFlightCancelOrder(DefaultSingleObserver<?> observer, String orderId, Map<String, ?> map) {
        put("api/difeng/flight/orders/" + orderId + "/cancel", map, observer);
    }

    public void domesticFlightRefundOrder(DefaultSingleObserver<?> observer, String json) {
        postJson("api/difeng/flight/refunds", json, observer);
    }

    // ---- start: sign-in, register, passwords, cart ----

    public void login(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        // The credentials go in a JSON body.
        post("api/base/authorizations", map, observer);
    }

    public void register(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/base/users", map, observer);
    }

    public void sendSms(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/base/sms", map, observer);
    }

    public void resetPassword(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        put("api/base/user/password", map, observer);
    }

    public void setPayPassword(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        // Sets the wallet's pay password through a PUT with the map as body.
        put("api/package/wallet/pay_password", map, observer);
    }
    // ---- shared screens: cart, order checkout, shops, brands ----

    public void getShopCart(DefaultSingleObserver<?> observer, String mallType) {
        get("api/package/mall/" + mallType + "/cart", null, observer);
    }

    public void getPage(DefaultSingleObserver<?> observer, String slug) {
        get("api/package/pages/page/" + slug, null, observer);
    }

    // ---- flights: the order list the order tabs load ----

    public void domesticFlightOrderList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/flight/orders", map, observer);
    }

    // ---- hotels: domestic cities (the domestic city picker) ----

    public void getHotelCityList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/difeng/hotel/cities", map, observer);
    }

    public void getArticleTypes(DefaultSingleObserver<?> observer) {
        get("api/package/article_types", null, observer);
    }

    public void getArticles(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/articles", map, observer);
    }

    public void getTopics(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/topics", map, observer);
    }

    public void getTopicTags(DefaultSingleObserver<?> observer) {
        get("api/package/topic_tags", null, observer);
    }

    public void publishTopic(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/topics", map, observer);
    }

    /**
     * An overload of getUserInfo that also sends a query.
     */
    public void getUserInfo(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/base/user", map, observer);
    }

    /**
     * An overload of getAllCityList that also sends a query.
     */
    public void getAllCityList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/areas", map, observer);
    }
    // ---- shared screens: cart, order checkout, shops, brands ----

    public void updateShopCart(DefaultSingleObserver<?> observer, String mallType, String rowId, Map<String, ?> map) {
        // mallType and the cart row id are both path segments; the changes go in the body.
        put("api/package/mall/" + mallType + "/cart/" + rowId, map, observer);
    }

    public void deleteShopCartRows(DefaultSingleObserver<?> observer, String mallType, Map<String, ?> map) {
        // The rows to remove travel in the query, since a DELETE has no body.
        delete("api/package/mall/" + mallType + "/cart/row", map, observer);
    }

    public void orderPreview(DefaultSingleObserver<?> observer, String mallType, Map<String, ?> map) {
        post("api/package/mall/" + mallType + "/order/preview", map, observer);
    }

    public void orderCheckout(DefaultSingleObserver<?> observer, String mallType, Map<String, ?> map) {
        post("api/package/mall/" + mallType + "/order/checkout", map, observer);
    }

    public void getShopDetail(DefaultSingleObserver<?> observer, String shopId) {
        get("api/sellers/" + shopId, null, observer);
    }

    public void getSellerList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/sellers", map, observer);
    }

    public void getBrandDetail(DefaultSingleObserver<?> observer, String brandId) {
        get("api/package/mall/default/brands/" + brandId, null, observer);
    }

    public void getBrandList(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/mall/default/brands", map, observer);
    }

    // ---- service screens: the ad wall ----

    public void getRewardAds(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/reward_ads", map, observer);
    }

    // ---- withdrawal: bank cards and records ----

    public void getBankCardList(DefaultSingleObserver<?> observer) {
        get("api/package/user/card", null, observer);
    }

    public void addBankCard(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        post("api/package/user/card", map, observer);
    }

    public void getWithdrawLogs(DefaultSingleObserver<?> observer, Map<String, ?> map) {
        get("api/package/wallet/log", map, observer);
    }

    // ---- red packets and the IM notice cards ----

    public void getMyIMRedPacket(DefaultSingleObserver<?> observer, int page) {
        // The page stays an int in this map until strings() turns it into text, so page 3 is sent
        // as "3".
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        get("api/im/red_packets/received", map, observer);
    }

    /**
     * Both mallType and orderId are path segments, and no query is sent.
     */
    public void getMyOrderDetail(DefaultSingleObserver<?> observer, String mallType, String orderId) {
        get("api/package/mall/" + mallType + "/user/orders/" + orderId, null, observer);
    }
}
