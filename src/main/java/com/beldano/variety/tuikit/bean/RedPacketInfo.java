/*
 * Maps one red packet reply onto nested classes that follow its JSON nesting, where every linked
 * object or list sits under a data key. Nothing here has setters, so the values come only from
 * whatever parses the reply. Readers walk getGetusers().getData() for the taken shares and
 * getGetself().getData() for the user's own. Each share is a DataBean that links its taker through
 * UserData and its packet's sender through RedData and Red.
 */
package com.beldano.variety.tuikit.bean;

import java.util.List;

/**
 * A group red packet as the server gives it: its type (0 random, 1 normal, 2 exclusive), status,
 * greeting and shares, the receivers (getusers) and the signed-in user's own share (getself).
 */
public class RedPacketInfo {
    private String id;
    private int type;
    private int status;
    private String say;
    private int count;
    private int receive_count;
    private Users getusers;
    private Self getself;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getSay() {
        return say;
    }

    public int getCount() {
        return count;
    }

    public int getReceive_count() {
        return receive_count;
    }

    public Users getGetusers() {
        return getusers;
    }

    public Self getGetself() {
        return getself;
    }

    /**
     * The receivers' shares, as a list under data.
     */
    public static class Users {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }
    }

    /**
     * The same DataBean shape, as one object rather than a list.
     */
    public static class Self {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    /** One share taken: who took it, how much, when, and whether it was the best luck. */
    public static class DataBean {
        private String user_id;
        private String red_packet_id;
        private String created_at;
        /**
         * The amount is text, so it has to be parsed before any arithmetic.
         */
        private String total;
        /**
         * This is an int flag rather than a boolean, so callers compare it with a number.
         */
        private int is_good;
        private UserData user;
        private RedData red;

        public String getUser_id() {
            return user_id;
        }

        public String getRed_packet_id() {
            return red_packet_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getTotal() {
            return total;
        }

        public int getIs_good() {
            return is_good;
        }

        public UserData getUser() {
            return user;
        }

        public RedData getRed() {
            return red;
        }
    }

    /**
     * A user wrapped as {data: {...}}, used both for a share's taker and for a packet's sender.
     */
    public static class UserData {
        private User data;

        public User getData() {
            return data;
        }
    }

    public static class User {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** The packet a share came from, with its sender. */
    public static class RedData {
        private Red data;

        public Red getData() {
            return data;
        }
    }

    public static class Red {
        private String user_id;
        private UserData user;

        public String getUser_id() {
            return user_id;
        }

        public UserData getUser() {
            return user;
        }
    }
}
