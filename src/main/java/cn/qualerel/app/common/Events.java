/*
 * Defines the payload classes posted over EventBus. Each holds only the data a receiver needs,
 * mostly in final fields set by the constructor. The key-based events answer membership questions
 * themselves, but their rules differ. UserDataEvent and ConfigChangeEvent treat a null or empty
 * key list as matching every key, while PermissionGrantedEvent treats null as matching nothing.
 */
package cn.qualerel.app.common;

public class Events {

    //更新用户信息
    public static class UpdataUserInfo {

    }

    //微信登录
    public static class WechatLgon {
        public String openId;
        public String unionid;

        public WechatLgon(String openId, String unionid) {
            this.openId = openId;
            this.unionid = unionid;
        }
    }

    /**
     * EventBus - 发送关闭事件
     */
    public static class CloseEvent {
        /**
         * Values for eventType; the constructor accepts any String, so receivers compare it
         * against these constants.
         */
        public static final String FINISH_ALL = "finishAll";
        public static final String FINISH_POST_AD = "finishPostAd";
        public String eventType;
        /**
         * When called with only an event type, the varargs give an empty array, not null.
         */
        public final String[] ignoreClass;

        public CloseEvent(String eventType, String... ignoreClass){
            this.eventType = eventType;
            this.ignoreClass = ignoreClass;
        }
    }

    /**
     * EventBus - 用户数据更新
     */
    public static class UserDataEvent {
        public String data;

        public final String[] keys;

        /**
         * With no arguments, keys is an empty array, which isUpdateAll and contain read as every
         * key.
         */
        public UserDataEvent(String... keys){
            this.keys = keys;
        }

        public String getData() {
            return data;
        }

        /**
         * Returns this so a caller can construct the event and set its data in one expression.
         */
        public UserDataEvent setData(String data) {
            this.data = data;
            return this;
        }

        public String keyAt(int index){
            return keys[index];
        }

        public boolean isUpdateAll(){
            return keys == null || keys.length == 0;
        }

        public boolean contain(String key){
            if(keys == null || keys.length == 0)
                return true;
            for(int i=0; i<keys.length; i++){
                // key.equals is called on the argument, so a null key throws once keys is
                // non-empty. When keys is empty, the earlier check returns true first.
                if(key.equals(keys[i]))
                    return true;
            }
            return false;
        }

        public boolean containOnly(String key){
            // Unlike contain, an empty keys array gives false here, and a null keys array throws.
            return keys.length == 1 && key.equals(keys[0]);
        }

    }

    /**
     * EventBus - 配置改变事件
     */
    public static class ConfigChangeEvent {
        public final String[] changedKeys;

        /**
         * Takes a plain array, not varargs, so null can be passed; contain then reports true for
         * every key.
         */
        public ConfigChangeEvent(String[] changedKeys){
            this.changedKeys = changedKeys;
        }

        public String keyAt(int index){
            return changedKeys[index];
        }

        public boolean contain(String key){
            if(changedKeys == null || changedKeys.length == 0)
                return true;
            for(int i=0; i<changedKeys.length; i++){
                if(key.equals(changedKeys[i]))
                    return true;
            }
            return false;
        }
    }

    /**
     * EventBus - 新消息推送
     */
    public static class PushEvent {
        public static final String MSG_CENTER = "push_msg_center";
        public final String eventType;

        public PushEvent(String eventType) {
            this.eventType = eventType;
        }
    }

    /**
     * EventBus - 用户登录状态变化
     */
    public static class UserChangedEvent {
        public final static int SIGN_IN = 0;
        public final static int SIGN_OUT = 1;
        public final int eventType;

        public UserChangedEvent(int eventType) {
            this.eventType = eventType;
        }
    }

    /**
     * EventBus - 权限授权成功
     */
    public static class PermissionGrantedEvent {
        public final String[] permission;

        public PermissionGrantedEvent(String... permition) {
            this.permission = permition;
        }

        public boolean contain(String key) {
            // The default is the opposite of the other contain methods: a null key or null array
            // matches nothing, and an empty array also returns false.
            if (key == null || permission == null)
                return false;
            for (int i = 0; i < permission.length; i++) {
                if (key.equals(permission[i]))
                    return true;
            }
            return false;
        }
    }

    /**
     * EventBus - 新手任务提示
     */
    public static class BeginnerTaskEvent {
        public final static int OVER = 0;
        public final int eventType;
        /**
         * Not final, unlike eventType, so a receiver can change the amount after the event is
         * posted.
         */
        public  int amount;

        public BeginnerTaskEvent(int eventType, int amount) {
            this.eventType = eventType;
            this.amount = amount;
        }
    }

    /**
     * EventBus - 能量事件
     */
    public static class EnergyEvent {
        public final static int ENERGY_NOT_ENOUGH = 0;
        public final int eventType;

        public EnergyEvent(int eventType) {
            this.eventType = eventType;
        }
    }

    /**
     * EventBus - 分享事件
     */
    public static class SharePyqEvent {
    }
}
