/*
 * Maps one circle post reply onto nested classes that use the same data-wrapped shape for the
 * poster, the likes, the comments and a reply's target. The outer class has no setters except for
 * messageIsMy, so posts come only from parsing; the user and comment classes add a few setters and
 * constructors so entries can also be made in code. CommentDetailBean is the flat, all-setter form
 * of one comment line, holding the replied-to name as text. Every class is Serializable, so any
 * field of a new type must be too, or writing a post out fails.
 */
package com.beldano.variety.tuikit.circle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One post of the circle as the server sends it: the poster, text, images or a video, and the
 * likes and comments, each as {data: [...]}.
 */
public class CircleItem implements Serializable {
    private String id;
    private String user_id;
    private UserBean user;
    private String content;
    private List<String> imgs;
    private String video;
    private String created_at;
    private String created_at_tip;
    /**
     * Likes and comments share LikesBean, so both are lists of CommentBean under data.
     */
    private LikesBean likes;
    private LikesBean comments;
    /** Whether the text is shown expanded (kept on the client only). */
    private boolean messageIsMy;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getVideo() {
        return video;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_at_tip() {
        return created_at_tip;
    }

    public LikesBean getLikes() {
        return likes;
    }

    public LikesBean getComments() {
        return comments;
    }

    public boolean hasFavort() {
        // True only when likes, its list and at least one entry all exist; a missing level yields
        // false rather than an exception.
        return likes != null && likes.getData() != null && !likes.getData().isEmpty();
    }

    public boolean isMessageIsMy() {
        return messageIsMy;
    }

    public void setMessageIsMy(boolean messageIsMy) {
        this.messageIsMy = messageIsMy;
    }

    /** A user wrapped as {data: {...}}. */
    public static class UserBean implements Serializable {
        private UerDataBean data;

        public UerDataBean getData() {
            return data;
        }

        public void setData(UerDataBean data) {
            this.data = data;
        }
    }

    public static class UerDataBean implements Serializable {
        private String id;
        private String name;
        private String avatar;

        public UerDataBean() {
        }

        /**
         * Takes the name first and the id second, the reverse of the field order, and leaves
         * avatar null.
         */
        public UerDataBean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /** A list of likes or comments wrapped as {data: [...]}. */
    public static class LikesBean implements Serializable {
        private List<CommentBean> data;

        public List<CommentBean> getData() {
            return data;
        }
    }

    /** A like or a comment; a reply carries the comment it answers under recover. */
    public static class CommentBean implements Serializable {
        private String id;
        private String user_id;
        private String msg;
        /**
         * type is a bare int whose values this class does not define.
         */
        private int type;
        private String created_at;
        private UserBean user;
        /**
         * The answered comment is itself a CommentBean under data, so a reply can hold a recover
         * of its own in turn.
         */
        private RecoverBean recover;

        public String getId() {
            return id;
        }

        /**
         * Only id, msg and created_at have setters, so a comment made in code carries those three
         * and leaves its poster, type and reply target unset.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getType() {
            return type;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public UserBean getUser() {
            return user;
        }

        public RecoverBean getRecover() {
            return recover;
        }
    }

    public static class RecoverBean implements Serializable {
        private CommentBean data;

        public CommentBean getData() {
            return data;
        }
    }

    /** One shown comment line: who wrote it, to whom it replies, and its text. */
    public static class CommentDetailBean implements Serializable {
        private String msgID;
        private String userID;
        private String name;
        private String msg;
        /**
         * recover_name holds the answered person's name as text, so a line can be shown without
         * walking a recover chain.
         */
        private String recover_name;
        private int type;

        public String getMsgID() {
            return msgID;
        }

        public void setMsgID(String msgID) {
            this.msgID = msgID;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRecover_name() {
            return recover_name;
        }

        public void setRecover_name(String recover_name) {
            this.recover_name = recover_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
