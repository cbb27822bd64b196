/*
 * Central table of the server hosts and endpoint paths used by the app's API layer. Two absolute
 * bases are given, the app domain and the QQ OAuth host, and most other strings are paths relative
 * to a base, nearly all starting with a slash. Segments in braces such as {mall_type}, {order_id}
 * or {rowId} are placeholders that the caller must fill in before a request is sent. Several names
 * hold an identical path, so editing one copy leaves the other unchanged.
 */
package cn.qualerel.app.api;

import cn.qualerel.app.net.SealTalkUrl;

public class ApiConstants {
    /**
     * The release and debug bases both resolve to SealTalkUrl.DOMAIN, so choosing either one
     * selects the same host; ApiFactory reads SealTalkUrl.DOMAIN directly rather than these
     * fields.
     */
    public static final String BASE_RELEASE_URL = SealTalkUrl.DOMAIN;
    /**
     * Absolute base for QQ's OAuth 2.0 endpoints, separate from the app-domain bases around it.
     */
    public static final String BASE_RELEASE_QQ_URL = "https://graph.qq.com/oauth2.0/";
    public static final String BASE_DEBUG_URL = SealTalkUrl.DOMAIN;

    public static final String REGISTER = "/api/base/users";
    public static final String AUTHORIZATIONS_SMS = "/api/base/authorizations/sms";
    public static final String SMS = "/api/base/sms";
    public static final String AUTHORIZATIONS = "/api/base/authorizations";
    public static final String CONFIGS = "/api/configs"; //参数配置
    /**
     * {phone} is replaced by the number being searched, e.g. 12345 gives
     * /api/base/user_search/12345.
     */
    public static final String USERSEARCH = "/api/base/user_search/{phone}"; //获取用户信息通过phone
    public static final String MYINFO = "/api/base/user";//个人信息
    public static final String GROUP_ORDERS = "/api/group_orders"; //群组共享列表
    public static final String FAVORITES ="/api/user/favorites"; //用户收藏模块
    public static final String SEARCHUSERINFO ="/api/search_user_info"; //用户查询模块
    public static final String USERCARD ="/api/package/user/card"; //用户名片
    public static final String PASSWORD ="/api/base/user/password";
    public static final String USERORDERS="/api/tags"; //订单

    public static final String FILES ="/api/base/files";
    public static final String NEWFRIENDLIST ="/api/friend/newFriendList"; //新朋友列表
    public static final String SEARCH ="/api/friend/gof"; //添加好友搜索
    public static final String ADDBLACK ="/api/friend/add_black"; //添加黑名单
    public static final String ADDFRIEND ="/api/friend/add_friend"; //添加好友
    public static final String ISFRIEND ="/api/friend/is/friend"; //是否是好友
    public static final String ADD_GROUP ="/api/group/add_group"; //新建群聊
    /**
     * ADDUSER and Add_USER hold the same path, so both names reach one endpoint.
     */
    public static final String ADDUSER ="/api/group/add_user"; //添加好友到群
    public static final String Add_USER ="/api/group/add_user"; //添加好友到群
    public static final String VERIFY_FRIEND ="/api/friend/verify_friend"; //验证好友
    /**
     * ADD_PRODUCTS_TO_CAR and ADDPRODUCTCAR are the same path; {mall_type} selects whose mall cart
     * is used.
     */
    public static final String ADD_PRODUCTS_TO_CAR ="/api/package/mall/{mall_type}/cart"; //加入购物车
    public static final String ADDPRODUCTCAR ="/api/package/mall/{mall_type}/cart"; //加入购物车
    public static final String PAY ="/api/package/pay/union"; //支付

    public static final String userGroup ="/api/group/default/{user_id}";
    /**
     * Ends with a slash, so any value appended to it becomes the next path segment.
     */
    public static final String GROUP_AVATAR ="/api/group/group_avatar/"; //获取群成员头像
    public static final String WEATHERINFO ="/api/configs/weather_info"; //获取天气

    public static final String AppId ="YOUR_APP_ID";
    public static final String APPSECRET ="YOUR_APP_SECRET";
    public static final String UPDATE_REMARK_NAME = "/api/friend/update_remark_name";


    //    社区模块
    public static final String APPLICATION = "/api/package/pages/application"; //应用
    public static final String PRIVACY_POLICY = "/api/package/pages/page/privacy_policy";
    public static final String INDUST = "/api/project/{type}/indust";
    public static final String COMMENT = "/api/project/comment";
    //    场景一城品模块
    public static final String CATEGORIES_LIST = "/api/package/mall/{mall_type}/categories"; //分类列表
    public static final String PRODUCTS_LIST = "/api/package/mall/{mall_type}/products"; //商品列表
    public static final String PRODUCTINFO = "/api/package/mall/{mall_type}/products/{product_id}"; //商品详情
    //    公共
    public static final String SLIDERS = "/api/package/sliders/list";
    public static final String COMMENTS = "/api/package/comments";
    public static final String USER_REPORTS = "/api/user/user_reports"; //举报用户
    public static final String USER_REPORT_TYPE = "/api/user/user_report_type"; //获取举报类型


    public static final String CATEGORIES = "/api/package/mall/take_out/categories";
    public static final String COUPONS = "/api/package/mall/take_out/coupons";
    public static final String GETCOUPONS="/api/package/mall/take_out/user/coupons/{id}"; //领取优惠券

    public static final String MY_COUPONS="/api/package/mall/{mall_type}/user/coupons"; //用户优惠券
    /**
     * UPDATAROWID and UPDATA_CAR are identical; {rowId} names the cart row whose quantity is
     * changed.
     */
    public static final String UPDATAROWID="/api/package/mall/{mall_type}/cart/{rowId}"; //修改购物车数量
    public static final String SELLERS="/api/sellers";
    public static final String SELLERSINFO="/api/sellers/{id}";
    public static final String DELETE_ROW = "/api/package/mall/{mall_type}/cart/row"; //删除购物车商品
    // 我的
    public static final String UPDATA_CAR = "/api/package/mall/{mall_type}/cart/{rowId}"; //修改购物车数量
    public static final String ADDRESSESLIST = "/api/package/user/addresses"; //收货地址列表
    public static final String ADDRESSESINFO_ACTION = "/api/package/user/addresses/{address_id}"; //收货地址注册修改删除
    public static final String AREAS = "api/package/areas"; //区域查询


    /**
     * A plain name string rather than a URL path: it has no leading slash and no /api prefix.
     */
    public static final String GETTAKEOUTORDER = "TakeOutOrder";


    public static final String ORDER_CHECKOUT = "/api/package/mall/{mall_type}/order/checkout"; //订单确认
    public static final String ORDERPREVIEW = "/api/package/mall/{mall_type}/order/preview"; //订单结算

    public static final String ORDERS = "/api/package/mall/{mall_type}/user/orders"; //订单
    public static final String ORDERSINFO = "/api/package/mall/{mall_type}/user/orders/{order_id}"; //订单详情
    public static final String ORDER_REFUND_LIST = "/api/package/mall/{mall_type}/user/orders/refund_list"; //退款订单列表
    /**
     * Needs both placeholders filled, e.g. take_out and 42 give
     * /api/package/mall/take_out/user/orders/42/cancel.
     */
    public static final String ORDER_CANCEL = "/api/package/mall/{mall_type}/user/orders/{order_id}/cancel"; //订单取消
    public static final String REFUNDAPPLY_REASONS = "/api/package/mall/{mall_type}/refund_reasons"; //退款订单申请原因
    public static final String REFUNDAPPLY_ORDER = "/api/package/mall/{mall_type}/user/orders/{order_id}/refund"; //退款订单申请

    public static final String WALLET = "/api/package/wallet";
    public static final String WALLET_LOG = "/api/package/wallet/log";
    public static final String WITHDRAW = "/api/package/user/withdraw";
    public static final String PAY_PASSWORD= "/api/package/wallet/pay_password";


}
