/*
 * Integer error codes the app defines for its own results. The business group is based on
 * BUSINIESS_ERROR, 2000, so SYSTEM_ERROR resolves to 2001 and VERIFY_ERROR to 2002, and changing
 * the base shifts both. The session, timestamp and server codes reuse the numbers 403, 402 and
 * 500.
 */
package com.beldano.variety.tuikit.circle.constants;

/***
 * app自定义错误码
 */
public class AppErrorCode {
    /**
     * 成功
     */
    public final static int SUCCESS = 1001;
    /**
     * 无网络
     */
    public final static int NETWORK_DISABLE = 100;
    /**
     * 未知错误
     */
    public final static int UNKNOWN_ERROR = 101;
    /**
     * 业务异常
     */
    public final static int BUSINIESS_ERROR = 2000;
    /**
     * 系统异常
     */
    public final static int SYSTEM_ERROR = BUSINIESS_ERROR + 1;
    /***
     * 验证异常
     */
    public final static int VERIFY_ERROR = BUSINIESS_ERROR + 2;

    /**
     * 登录成功，首次登录需要修改密码
     */
   public final static int       FIRST_LOGIN_MODIFY_PWD=20001;
    /**
     * 设备id绑定异常
     */
    public final static int       DEVICEID_BOND_ERROR=20002;


    /***
     * 会话拒绝
     */
    public final static int SESSION_EXPIRED = 403;
    /***
     * 时间戳失效
     */
    public final static int TIME_STAMP_ERROR = 402;




    /**
     * 服务器出现异常
     */
    public final static int SERVER_ERROR = 500;

    public AppErrorCode() {

    }

}
