/*
 * Pairs a boolean friendship flag, false by default, with a FriendUserEntity that stays null until
 * set; Java bean naming gives the flag's getter the form isIs_friend.
 */
package cn.qualerel.app.api.entity;

public class FriendEntity {

    private boolean is_friend;
    private FriendUserEntity friend_user;

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public FriendUserEntity getFriend_user() {
        return friend_user;
    }

    public void setFriend_user(FriendUserEntity friend_user) {
        this.friend_user = friend_user;
    }
}
