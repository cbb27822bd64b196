/*
 * Adds a WalletDataEntity and a nested UserEntity to the fields it inherits from UserInfoResponse.
 * Each of these two is only stored and returned.
 */
package cn.qualerel.app.api.entity;

import cn.qualerel.app.api.response.UserInfoResponse;

/**
 * The signed-in user (the fields the server's user path returns) with the wallet; the session
 * keeps it nested once (user.data).
 */
public class UserEntity extends UserInfoResponse {
    private WalletDataEntity wallet;
    /**
     * Same type as its holder, so any depth of nesting is possible; getData() gives null where the
     * nesting stops.
     */
    private UserEntity data;

    public WalletDataEntity getWallet() {
        return wallet;
    }

    public void setWallet(WalletDataEntity wallet) {
        this.wallet = wallet;
    }

    public UserEntity getData() {
        return data;
    }

    public void setData(UserEntity data) {
        this.data = data;
    }
}
