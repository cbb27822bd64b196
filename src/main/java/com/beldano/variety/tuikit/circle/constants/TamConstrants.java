/*
 * Extra keys and fixed numbers for launching and running activities such as sign-in, voting,
 * notices and the on-wall display, plus contact data such as user name and face URL. Keys are
 * matched exactly by string, so a value's case and spelling, not its constant name, decide which
 * extra is read. Several int groups reuse small numbers, so what a value means depends on which
 * constant group produced it.
 */
package com.beldano.variety.tuikit.circle.constants;

/***
 * 发布活动（tam通讯录）常量信息
 */
public class TamConstrants {

    public final static String USERNAME = "userName";
    /**
     * Same value as AppConstants.USERID, so both read the same extra.
     */
    public final static String USERID ="userId";
    public final static String FACEURL = "faceUrl";
    public final static String SIGNID = "signId";
    public final static String SIGNEFFECTTIME ="signEffectTime";
    /**
     * Its value starts with an upper-case letter, unlike the keys around it, so readers must use
     * this constant rather than retype the key.
     */
    public final static String SIGNCREATETIME = "SignCreateTime";
    public final static String ACTION_START_TIME = "startTime";

    public final static String ACTMATID = "actMatId";
    /**
     * USER_NUMBER_ONE to THREE are 1 to 3, the same numbers as the cup ranks and the first three
     * integral levels.
     */
    public  final static int USER_NUMBER_ONE=1;
    public  final static int USER_NUMBER_TWO=2;
    public  final static int USER_NUMBER_THREE=3;
    public final static String ACTIONTYPE = "actionType";
    public final static String MATERIALID = "materialId";
    public final static String ACTIVITYID = "activityId";
    public final static String ACTIVITYNAME = "activityName";
    public final static String MATERIALCONTENT = "material_content";
    public final static String ONWALL_SESSION_ID="sessionId";
    public final static String ONWALL_REDIRECT_URL="redirectUrl";
    public final static String ONWALL_QRCODE_EXTRA_PARAM="extra_param";
    /**
     * Differs from ONWALL_QRCODE_EXTRA_PARAM only by its prefix, so the two carry separate values.
     */
    public final static String TMS_ONWALL_QRCODE_EXTRA_PARAM="tms_extra_param";
	//轮播墙
	public final static String ONWALL_PARAMS="onwall_params";

    public  static final String LAUNCHSIGNINFO_ENTITY="signInfo";
    /** 标注管理员从管理页面入口 */
    public  static final String ISMANAGERTOTAMALUMNIACTIVITY="isManagerToTamAlumniActivity";
    public  static final String IS_MANAGER="isManager";
    /**
     * A plain number, 500, rather than an extra key, unlike the strings around it.
     */
    public  static final int TEXT_MAX_LENGTH=500;
    public final static String IS_TITLE_FIXED = "isTitleFixed";
    public final static String MATERIALINFO="materialInfo";
    public final static String MIRCOSET="mircoSet";
    public final static String CUSTOM_CONSTRANTS = "custom_constrants";

    public final static String SIGNSTATUS = "signStatus";
    public final static String ACTIVITY_STATE="activityState";
    public final static String VOTETYPE="voteType";
    public final static String ACTIVITY_GROUPID = "activity_group_id";
	//活动创建人
	public final static String ACTIVITY_CHARGE_PRESON_ID = "activity_charge_preson_id";
	//立即执行的考核活动
    public final static String      IMMEDIATELY_FINISHED_MATERIAL_ID="IMMEDIATELY_FINISHED_MATERIAL_ID";

    //参加活动需要权限码
    public final static String      NEED_AUTHORITY="need_authority";
    //1积分
    public final static int      ONE_INTEGRAL=1;
    //2积分
    public final static int      TWO_INTEGRAL=2;
    //3积分
    public final static int      THREE_INTEGRAL=3;
    //4积分
    public final static int      FOUR_INTEGRAL=4;
    //5积分
    public final static int      FIVE_INTEGRAL=5;



    /**
     * Request codes 130 to 135 run consecutively, one per constant, so each result can be routed
     * by its code alone.
     */
    public final static int PUBLISH_MICRO_ACT_CODE=130;
    public final static int LAUNCH_SIGN_IN_CODE=131;
    public final static int LAUNCH_VOTE_CODE=132;
    public final static int LAUNCH_AUTHORIZE_CODE=133;
    public final static int LAUNCH_PUBLIC_NOTICE_CODE=134;
    public final static int SCAN_WALL_CODE=135;

    /*** * 1.是否进入下级组织 true进入，false 不进入 */
    public  static final String  IS_EXTENSION="is_extension";
    /*** 金牌 */
    public  static final int  GOLDEN_CUP=1;
    /*** 银牌 */
    public  static final int  SILVER_CUP=2;
    /*** 铜牌 */
    public  static final int  COPPER_CUP=3;

    public final static String WEB_URL="web_url";
    public final static String WEB_TITLE="web_title";
    //是否可以普通聊天
    public  static final String  NORMALCHATENABLE="normalChatEnable";

}
