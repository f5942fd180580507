/*
 * Endpoint strings for the shop server, plus a class-level HTTP client. Most constants join one of
 * the two base strings, an act and op query, and an app-name suffix. These joins are compile-time
 * constants, so classes using them get the value inlined and must be recompiled after a change.
 * The static client is created at class load with a 30000 ms timeout and is separate from
 * ShopApi's client. The static get and post methods are thin wrappers that forward to it.
 */
package com.valdevik.yunmai.net;

public class ShopUrls {

    /**
     * Both base strings end in ?, so the text appended to them starts directly with the first
     * parameter, without &.
     */
    public static final String MICROSHOP_BASE_URL = "http://www.shop-host.example/microshop/index.php?";

    public static final String MAISHOP_BASE_URL = "http://www.shop-host.example/maishop/index.php?";

    /**
     * Starts with &, so it must follow at least one parameter; e.g. MAISHOP_BASE_URL plus
     * act=home&op=mobile plus this gives ...index.php?act=home&op=mobile&app_name=android.
     */
    public static final String APP_NAME_SUFFIX = "&app_name=android";

    public static final String PAY_PWD_URL = MAISHOP_BASE_URL + "act=apps&op=pay_pwd" + APP_NAME_SUFFIX;

    public static final String MOBILE_URL = MAISHOP_BASE_URL + "act=home&op=mobile" + APP_NAME_SUFFIX;

    /**
     * The three get_mobile_code constants differ only in the randcode_type value.
     */
    public static final String CONFIRM_PAY_PASSWORD_CODE_URL = MICROSHOP_BASE_URL + "act=home&op=get_mobile_code&randcode_type=confirm_paypassword_randcode" + APP_NAME_SUFFIX;

    public static final String WITHDRAW_CODE_URL = MICROSHOP_BASE_URL + "act=home&op=get_mobile_code&randcode_type=withdraw_randcode" + APP_NAME_SUFFIX;

    public static final String CONFIRM_MOBILE_CODE_URL = MICROSHOP_BASE_URL + "act=home&op=get_mobile_code&randcode_type=confirm_mobile_randcode" + APP_NAME_SUFFIX;

    public static final String SEND_VERIFY_CODE_URL = MAISHOP_BASE_URL + "act=sms&op=sendVerifyCode"+ APP_NAME_SUFFIX;

    /**
     * Same value as SEND_VERIFY_CODE_URL; the two are separate constants, so editing one leaves
     * the other unchanged.
     */
    public static final String SEND_VERIFY_CODE_URL_2 = MAISHOP_BASE_URL + "act=sms&op=sendVerifyCode" + APP_NAME_SUFFIX;

    /**
     * ORDER_LIST_URL uses the microshop base while ORDER_URL uses the maishop base, so the base
     * decides which server path is hit.
     */
    public static final String ORDER_LIST_URL = MICROSHOP_BASE_URL + "act=member_order&op=index" + APP_NAME_SUFFIX;

    public static final String ORDER_URL = MAISHOP_BASE_URL + "act=member_order&op=order" + APP_NAME_SUFFIX;

    public static final String POINT_URL = MICROSHOP_BASE_URL + "act=seller&op=point" + APP_NAME_SUFFIX;

    /**
     * Expands to ...op=seller_money&sums=&app_name=android, so sums is sent with an empty value.
     */
    public static final String SELLER_MONEY_URL = MAISHOP_BASE_URL + "act=apps&op=seller_money&sums=" + APP_NAME_SUFFIX;

    public static final String SELLER_MONEY2_URL = MAISHOP_BASE_URL + "act=apps&op=seller_money2" + APP_NAME_SUFFIX;

    /**
     * BAG_URL is built on the microshop base, unlike RECORD_URL and SHOP_FRIEND_URL.
     */
    public static final String BAG_URL = MICROSHOP_BASE_URL + "act=seller&op=mybag" + APP_NAME_SUFFIX;

    public static final String RECORD_URL = MAISHOP_BASE_URL + "act=seller&op=record" + APP_NAME_SUFFIX;

    public static final String SHOP_FRIEND_URL = MAISHOP_BASE_URL + "act=seller&op=shop_friend" + APP_NAME_SUFFIX;

    public static final String ADD_FRIEND_URL = MAISHOP_BASE_URL + "act=search&op=add_to_friend" + APP_NAME_SUFFIX;

    public static final String DELETE_SHOP_GOOD_URL = MAISHOP_BASE_URL + "act=search&op=dele_shop_good" + APP_NAME_SUFFIX;

    public static final String SEARCH_GOODS_URL = MAISHOP_BASE_URL + "act=apps&op=search_goods" + APP_NAME_SUFFIX;

    public static final String ADD_TO_SHOP_URL = MAISHOP_BASE_URL + "act=ajax&op=add_to_shop" + APP_NAME_SUFFIX;

    public static final String SELLER_CENTER_URL = MAISHOP_BASE_URL + "act=seller_center&op=index" + APP_NAME_SUFFIX;

    /**
     * Has no app-name suffix and ends at the op value; a caller adding more parameters must start
     * with &.
     */
    public static final String PARTNER_CENTER_URL = MAISHOP_BASE_URL + "act=seller_center&op=partner";

    public static final String PARTNER_URL = MAISHOP_BASE_URL + "act=apps&op=partner";

    /**
     * shop_id is left empty in the same way, giving ...op=fans&shop_id=&app_name=android.
     */
    public static final String FANS_URL = MAISHOP_BASE_URL + "act=apps&op=fans&shop_id=" + APP_NAME_SUFFIX;

    public static final String FANS_CENTER_URL = MAISHOP_BASE_URL + "act=seller_center&op=fans" + APP_NAME_SUFFIX;

    public static final String SHARE_URL = MAISHOP_BASE_URL + "act=apps&op=share" + APP_NAME_SUFFIX;

    public static final String OFFSALE_URL = MAISHOP_BASE_URL + "act=apps&op=offsale" + APP_NAME_SUFFIX;

    /**
     * Same value as MEMBER_URL and MEMBER_URL_2.
     */
    public static final String MICRO_MEMBER_URL = MICROSHOP_BASE_URL + "act=home&op=member" + APP_NAME_SUFFIX;

    public static final String DELETE_ADDR_URL = MAISHOP_BASE_URL + "act=buy&op=del_addr" + APP_NAME_SUFFIX;

    /**
     * Differs from BUY_GOODS_CART_URL in ifcart=0 versus ifcart=1 and in that constant's extra &.
     */
    public static final String BUY_GOODS_URL = MAISHOP_BASE_URL + "ifcart=0&act=apps&op=buy_goods2" + APP_NAME_SUFFIX;

    public static final String ORDER_SHOW_URL = MAISHOP_BASE_URL + "act=apps&op=order_show" + APP_NAME_SUFFIX;

    public static final String ORDER_PAY_URL = MAISHOP_BASE_URL + "act=apps&op=order_pay";

    /**
     * Ends with an open pay_sn3= parameter, so a serial appended by the caller becomes its value;
     * e.g. appending 123 gives ...op=return&pay_sn3=123. PAYMENT_RETURN_URL_2 works the same with
     * pay_sn2.
     */
    public static final String PAYMENT_RETURN_URL_3 = MAISHOP_BASE_URL + "act=payment&op=return&pay_sn3=";

    public static final String PAYMENT_RETURN_URL_2 = MAISHOP_BASE_URL + "act=payment&op=return&pay_sn2=";

    /**
     * The & written here and the & that starts the suffix together give
     * ...op=buy_goods2&&app_name=android, with an empty pair between them.
     */
    public static final String BUY_GOODS_CART_URL = MAISHOP_BASE_URL + "ifcart=1&act=apps&op=buy_goods2&"+APP_NAME_SUFFIX;

    public static final String CHECK_PAY_PASSWORD_URL = MAISHOP_BASE_URL + "act=buy&op=check_pay_passwd" + APP_NAME_SUFFIX;

    public static final String BUY_STEP2_URL = MAISHOP_BASE_URL + "act=buy&op=buy_step2" + APP_NAME_SUFFIX;

    public static final String ORDER_LIST_APPS_URL = MAISHOP_BASE_URL + "act=apps&op=order" + APP_NAME_SUFFIX;

    public static final String REFUND_URL = MAISHOP_BASE_URL + "act=apps&op=member_refund" + APP_NAME_SUFFIX;

    public static final String MESSAGE_URL = MAISHOP_BASE_URL + "act=message&op=index" + APP_NAME_SUFFIX;

    public static final String ORDER_CANCEL_URL = MAISHOP_BASE_URL + "act=apps&op=order_cancle" + APP_NAME_SUFFIX;

    /**
     * Same value as ORDER_SHOW_URL.
     */
    public static final String ORDER_SHOW_URL_2 = MAISHOP_BASE_URL + "act=apps&op=order_show" + APP_NAME_SUFFIX;

    /*
     * ---------------以下为易聊界面-------------------
	 */

    public static final String CHAT_FRIEND_LIST_URL = MAISHOP_BASE_URL
            + "act=maimai_chat&op=index&fn=getFriendList" + APP_NAME_SUFFIX;

    /**
     * The chat constants share act=maimai_chat and op=index and differ only in the fn parameter;
     * CHAT_RECENT_MSG_URL_2 equals CHAT_RECENT_MSG_URL.
     */
    public static final String CHAT_RECENT_MSG_URL = MAISHOP_BASE_URL
            + "act=maimai_chat&op=index&fn=getRecentMsgList" + APP_NAME_SUFFIX;

    public static final String CHAT_ONLINE_CS_URL = MAISHOP_BASE_URL
            + "act=maimai_chat&op=index&fn=getOnlineCsList" + APP_NAME_SUFFIX;

    public static final String CHAT_RECENT_MSG_URL_2 = MAISHOP_BASE_URL
            + "act=maimai_chat&op=index&fn=getRecentMsgList" + APP_NAME_SUFFIX;

    public static final String CHAT_LOG_MSG_URL = MAISHOP_BASE_URL
            + "act=maimai_chat&op=index&fn=getLogMsgList" + APP_NAME_SUFFIX;

    public static final String CHAT_ADD_MSG_URL = MAISHOP_BASE_URL
            + "act=maimai_chat&op=index&fn=addMsg" + APP_NAME_SUFFIX;

    public static final String HOME_URL = MAISHOP_BASE_URL + "act=apps&op=home" + APP_NAME_SUFFIX;

    public static final String CITY_SELECT_URL = MAISHOP_BASE_URL + "act=apps&op=city_sel" + APP_NAME_SUFFIX;

    public static final String VOUCHER_LIST_URL = MAISHOP_BASE_URL + "act=apps&op=voucher_list" + APP_NAME_SUFFIX;

    /**
     * Ends with an empty type parameter, e.g. ...op=bonus&type=&app_name=android.
     */
    public static final String BONUS_URL = MAISHOP_BASE_URL + "act=apps&op=bonus&type=" + APP_NAME_SUFFIX;

    public static final String BONUS_LIST_URL = MAISHOP_BASE_URL + "act=apps&op=bonus_list" + APP_NAME_SUFFIX;

    public static final String COLLECT_URL = MAISHOP_BASE_URL + "act=apps&op=colle" + APP_NAME_SUFFIX;

    public static final String ADD_COLLECT_URL = MAISHOP_BASE_URL + "act=ajax&op=add_to_colle" + APP_NAME_SUFFIX;

    /**
     * Fixes type=month in the query; STAT_CENTER_URL uses the microshop base instead.
     */
    public static final String STAT_MONTH_URL = MAISHOP_BASE_URL + "act=seller&op=stat&type=month" + APP_NAME_SUFFIX;

    public static final String STAT_CENTER_URL = MICROSHOP_BASE_URL + "act=seller_center&op=stat" + APP_NAME_SUFFIX;

    public static final String SELLER_ORDER_URL = MAISHOP_BASE_URL + "act=apps&op=seller_order" + APP_NAME_SUFFIX;

    public static final String BRAND_TOP_URL = MAISHOP_BASE_URL + "act=apps&op=brand_top" + APP_NAME_SUFFIX;

    public static final String BRAND_IMG_URL = MAISHOP_BASE_URL + "act=apps&op=brand_img" + APP_NAME_SUFFIX;

    public static final String BRAND_RECOMMEND_URL = MAISHOP_BASE_URL + "act=apps&op=brand_tj" + APP_NAME_SUFFIX;

    public static final String SELLER_WITHDRAW_URL = MAISHOP_BASE_URL + "act=seller&op=withdraw" + APP_NAME_SUFFIX;

    public static final String WITHDRAW_APPS_URL = MAISHOP_BASE_URL + "act=apps&op=withdraw" + APP_NAME_SUFFIX;

    public static final String CART_URL = MAISHOP_BASE_URL + "act=apps&op=cart" + APP_NAME_SUFFIX;

    public static final String CART_ADD_URL = MAISHOP_BASE_URL + "act=cart&op=add" + APP_NAME_SUFFIX;

    public static final String CART_DELETE_URL = MAISHOP_BASE_URL + "act=cart&op=del" + APP_NAME_SUFFIX;

    public static final String OTHER_CATEGORY_URL = MAISHOP_BASE_URL + "act=apps&op=other_cat" + APP_NAME_SUFFIX;

    public static final String ALL_CATEGORY_URL = MAISHOP_BASE_URL + "act=apps&op=all_cat" + APP_NAME_SUFFIX;

    public static final String RIGHT_CATEGORY_URL = MAISHOP_BASE_URL + "act=apps&op=right_cat" + APP_NAME_SUFFIX;

    public static final String LOGIN_INDEX_URL = MAISHOP_BASE_URL + "act=login&op=index" + APP_NAME_SUFFIX;

    public static final String YUNKU_URL = MAISHOP_BASE_URL + "act=apps&op=yunku2" + APP_NAME_SUFFIX;

    public static final String BRAND_LIST_URL = MAISHOP_BASE_URL + "act=apps&op=brand_list" + APP_NAME_SUFFIX;

    public static final String BRAND_DESC_URL = MAISHOP_BASE_URL + "act=apps&op=brand_desc" + APP_NAME_SUFFIX;

    public static final String BRAND_SERVICE_URL = MAISHOP_BASE_URL + "act=apps&op=brand_service" + APP_NAME_SUFFIX;

    public static final String BRAND_CERTIFY_URL = MAISHOP_BASE_URL + "act=apps&op=brand_certify" + APP_NAME_SUFFIX;

    public static final String GOODS_URL = MAISHOP_BASE_URL + "act=apps&op=goods" + APP_NAME_SUFFIX;

    public static final String GOODS_IMG_URL = MAISHOP_BASE_URL + "act=apps&op=goods_img" + APP_NAME_SUFFIX;

    public static final String ADDRESS_URL = MAISHOP_BASE_URL + "act=apps&op=address" + APP_NAME_SUFFIX;

    public static final String ADD_ADDRESS_URL = MAISHOP_BASE_URL + "act=buy&op=add_addr" + APP_NAME_SUFFIX;

    /**
     * AGENT_APPLY_SAVE_URL and SAVE_VIP_APPLY_URL use the microshop base.
     */
    public static final String AGENT_APPLY_SAVE_URL = MICROSHOP_BASE_URL + "act=seller_center&op=agent_apply_save" + APP_NAME_SUFFIX;

    public static final String SAVE_VIP_APPLY_URL = MICROSHOP_BASE_URL + "act=seller_center&op=save_vip_apply" + APP_NAME_SUFFIX;

    /**
     * The four article constants hard-code article_id values 22 to 25 in the query.
     */
    public static final String ARTICLE_22_URL = MAISHOP_BASE_URL + "act=article&op=show&article_id=22" + APP_NAME_SUFFIX;

    public static final String ARTICLE_23_URL = MAISHOP_BASE_URL + "act=article&op=show&article_id=23" + APP_NAME_SUFFIX;

    public static final String ARTICLE_24_URL = MAISHOP_BASE_URL + "act=article&op=show&article_id=24" + APP_NAME_SUFFIX;

    public static final String ARTICLE_25_URL = MAISHOP_BASE_URL + "act=article&op=show&article_id=25" + APP_NAME_SUFFIX;

    public static final String ARTICLE_HELP_URL = MAISHOP_BASE_URL + "act=article&op=help" + APP_NAME_SUFFIX;
    public static final String ADD_REBACK_URL = MAISHOP_BASE_URL + "act=buyer_center&op=add_reback" + APP_NAME_SUFFIX;

    public static final String APP_NAME_SUFFIX_2_0 = "&app_name=android2.0";

    /**
     * Its parameters abc and def are fixed at 123 and 456, and it has no suffix.
     */
    public static final String TEST_URL = MAISHOP_BASE_URL + "act=apps&op=aa&abc=123&def=456";

    /**
     * Written out in full rather than built from MAISHOP_BASE_URL, so a change to the base string
     * does not reach it; it has no app-name suffix.
     */
    public static final String LOGIN_URL = "http://www.shop-host.example/maishop/index.php?act=login";

    public static final String AUTH_URL = MAISHOP_BASE_URL + "act=apps&op=auth" + APP_NAME_SUFFIX;

    /**
     * Same value as AUTH_URL.
     */
    public static final String AUTH_URL_2 = MAISHOP_BASE_URL + "act=apps&op=auth" + APP_NAME_SUFFIX;

    public static final String LOGOUT_URL = MAISHOP_BASE_URL + "act=login&op=logout" + APP_NAME_SUFFIX;

    public static final String SAVE_USER_URL = MAISHOP_BASE_URL + "act=login&op=usersave" + APP_NAME_SUFFIX;

    public static final String SAVE_BANK_URL = MAISHOP_BASE_URL + "act=wallet&op=save_bank" + APP_NAME_SUFFIX;

    public static final String DELETE_BANK_URL = MAISHOP_BASE_URL + "act=seller&op=del_bank" + APP_NAME_SUFFIX;

    public static final String WITHDRAW2_URL = MAISHOP_BASE_URL + "act=apps&op=withdraw2" + APP_NAME_SUFFIX;

    /**
     * PASSWORD_URL is on the microshop base; MEMBER_PASSWORD2_URL is on the maishop base.
     */
    public static final String PASSWORD_URL = MICROSHOP_BASE_URL + "act=home&op=passwd" + APP_NAME_SUFFIX;

    public static final String MEMBER_PASSWORD2_URL = MAISHOP_BASE_URL + "act=apps&op=member_pwd2" + APP_NAME_SUFFIX;

    public static final String MEMBER_URL = MICROSHOP_BASE_URL + "act=home&op=member" + APP_NAME_SUFFIX;

    /**
     * MEMBER_URL_2 equals MEMBER_URL.
     */
    public static final String MEMBER_URL_2 = MICROSHOP_BASE_URL + "act=home&op=member" + APP_NAME_SUFFIX;

    public static final String SAVE_INFO_URL = MAISHOP_BASE_URL + "act=personal_data&op=save_info" + APP_NAME_SUFFIX;

    public static final String SHOP_NAME_URL = MICROSHOP_BASE_URL + "act=home&op=shop_name" + APP_NAME_SUFFIX;

    /**
     * SAVE_INFO_URL_2 and SAVE_USER_URL_2 repeat SAVE_INFO_URL and SAVE_USER_URL.
     */
    public static final String SAVE_INFO_URL_2 = MAISHOP_BASE_URL + "act=personal_data&op=save_info" + APP_NAME_SUFFIX;

    public static final String SAVE_USER_URL_2 = MAISHOP_BASE_URL + "act=login&op=usersave" + APP_NAME_SUFFIX;

    public static final String SET_LOGIN_PWD_URL = MAISHOP_BASE_URL + "act=login&op=set_login_pwd" + APP_NAME_SUFFIX;

    public static final String SET_LOGIN_PWD_UP_URL = MAISHOP_BASE_URL + "act=login&op=set_login_pwdup" + APP_NAME_SUFFIX;

    public static final String PAY_PASSWORD_URL = MAISHOP_BASE_URL + "act=user_setting&op=pay_passwd" + APP_NAME_SUFFIX;

    public static final String WITHDRAW_APPLY_URL = MAISHOP_BASE_URL + "act=apps&op=withdraw_apply" + APP_NAME_SUFFIX;

    public static final String WITHDRAW_URL = MAISHOP_BASE_URL + "act=wallet&op=withdraw" + APP_NAME_SUFFIX;

    /**
     * Built once at class load with the no-argument constructor; the static block sets its 30000
     * ms timeout before any wrapper can run, since class initialization completes before a static
     * method executes.
     */
    private static Result client = new Result();

    static {
        client.setTimeout(30000);
    }

    /**
     * Every wrapper here forwards to the same client, so a timeout change made through getClient
     * applies to all of them.
     */
    public static void get(String url, HttpCallback responseHandler) {
        client.get(url, responseHandler);
    }

    /**
     * The params are passed through unchanged to client.post.
     */
    public static void post(String url, RequestParams params,
                            HttpCallback responseHandler) {
        client.post(url, params, responseHandler);
    }

    /**
     * getJson and getBinary call the same client.get as get and differ only in the handler type
     * they accept.
     */
    public static void getJson(String url, JsonResponseHandler responseHandler) {
        client.get(url, responseHandler);
    }

    public static void postJson(String url, RequestParams params,
                                JsonResponseHandler responseHandler) {
        // postJson and post forward to the same client.post; only the accepted handler type
        // differs.
        client.post(url, params, responseHandler);
    }

    public static void postAsync(String url, RequestParams params,
                                 HttpCallback responseHandler) {
        // Forwards to the client's postAsync rather than post.
        client.postAsync(url, params, responseHandler);
    }

    public static void getBinary(String url, ShopFileHandler fileHandler) {
        client.get(url, fileHandler);
    }

    /**
     * Exposes the shared instance itself, not a new one.
     */
    public static Result getClient() {
        return client;
    }
}
