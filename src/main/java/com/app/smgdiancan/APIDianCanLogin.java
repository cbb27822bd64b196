/*
 * Opens either the take-out ordering screen or the order list for a caller-supplied server address
 * and access token, and logs in through the API first when no matching session is stored. Two
 * public entry points check their inputs and point the static SealTalkUrl fields at the server.
 * They put the token in "Bearer " form and hand off to setUserInfoData. That method launches the
 * screen at once when User already holds the same token; otherwise it fetches the profile, then
 * the wallet, stores a built LoginResponse in User, and only then launches. The login method is a
 * separate phone-and-password path that ends in the same two screens.
 */
package com.app.smgdiancan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.UserEntity;
import cn.qualerel.app.api.entity.WalletDataEntity;
import cn.qualerel.app.api.entity.WalletEntity;
import cn.qualerel.app.api.request.LoginRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.api.response.LoginResponse;
import cn.qualerel.app.api.response.UserInfoResponse;
import cn.qualerel.app.api.response.WalletResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.net.SealTalkUrl;
import cn.qualerel.app.ui.activity.TakeOutOrderActivity;
import cn.qualerel.app.ui.activity.order.MyOrderActivity;
import cn.qualerel.app.utils.ToastUtils;

import com.zalrelia.baselibrary.User;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class APIDianCanLogin {

    /**
     * Entry point for the take-out screen. The token is checked before the server address, so when
     * both are empty only the token toast appears, and either empty value returns before any
     * static field changes.
     */
    public static void gosmgdiancan(String serverUrl, String token, Context mContext){
        Log.e("TAG", "=============jsmethod_gosmgdiancan==================");
        if (TextUtils.isEmpty(token)){
            ToastUtils.showToast("token为空！");
            return;
        }
        if (TextUtils.isEmpty(serverUrl)){
            ToastUtils.showToast("IP为空！");
            return;
        }
        // Both static fields get the same value and are assigned before setUserInfoData sends any
        // request in this class.
        SealTalkUrl.DOMAIN = serverUrl;
        SealTalkUrl.SEALTALK_SERVER = serverUrl;
        // The check is a plain prefix test, so "abc" becomes "Bearer abc" while "Bearer abc" is
        // left unchanged.
        if (!token.startsWith("Bearer")){
            token = "Bearer " + token;
        }
        // Passing false selects the take-out screen rather than the order list.
        setUserInfoData(token, false, mContext);
    }

    /**
     * Same checks and steps as gosmgdiancan. The only other differences are the extra log of the
     * server address and the order-list flag passed at the end.
     */
    public static void gosmgdiancanorder(String serverUrl, String token, Context mContext){
        Log.e("TAG", "=============jsmethod_gosmgdiancanorder==================");
        if (TextUtils.isEmpty(token)){
            ToastUtils.showToast("token为空！");
            return;
        }
        if (TextUtils.isEmpty(serverUrl)){
            ToastUtils.showToast("IP为空！");
            return;
        }
        Log.e("TAG", serverUrl + "======serverUrl=======jsmethod_gosmgdiancanorder==========");
        SealTalkUrl.DOMAIN = serverUrl;
        SealTalkUrl.SEALTALK_SERVER = serverUrl;
        if (!token.startsWith("Bearer")){
            token = "Bearer " + token;
        }
        // Passing true selects MyOrderActivity.
        setUserInfoData(token, true, mContext);
    }

    /**
     * Needs a non-null token, because startsWith is called on it whenever the stored-session
     * shortcut does not return. The shortcut needs an exact string match. That holds because both
     * public callers and login store or pass the token with the "Bearer " prefix already added.
     */
    private static void setUserInfoData(String access_token, boolean isOrder, Context mContext) {
        // Reuse the stored session when the token has not changed
        if (User.get().getLoginDto() != null){
                String token = User.get().getLoginDto().getAccess_token();
                if (!TextUtils.isEmpty(token)){
                    if (token.equals(access_token)){
                        // This path makes no network request, so the stored profile and wallet are
                        // reused as they are.
                        if (isOrder) {
                            Intent intent = new Intent(mContext, MyOrderActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            // These three extras are built the same way at 156 and 210; changing
                            // one screen launch means changing all three.
                            Bundle bundle = new Bundle();
                            bundle.putString("INDUSTRYID", "");
                            bundle.putString("MAILLTYPE", "take_out");
                            bundle.putString("TITLE", "点餐");
                            Intent intent = new Intent(mContext, TakeOutOrderActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                        // Returning here keeps a matching session from going on to the profile and
                        // wallet fetch below.
                        return;
                    }
                }
        }
        // The login response is assembled locally instead of coming from a login call. Only the
        // token fields and expiry are set here, and the user data is attached later inside the
        // wallet callback.
        LoginResponse entity = new LoginResponse();
        // Keeps the stored token in "Bearer " form even when a caller passes a bare token, so a
        // later call with the same token takes the shortcut above.
        if (access_token.startsWith("Bearer")){
            entity.setAccess_token(access_token);
        }else {
            entity.setAccess_token("Bearer " + access_token);
        }
        // A fixed expiry value that does not come from any server response.
        entity.setExpires_in(3600000);
        entity.setToken_type("Bearer");
        Log.e("TAG", "======serverUrl=======setUserInfoData==========");
        // The wallet request is started only from inside this profile callback. If the profile
        // call fails, the wallet is never fetched and nothing is stored.
        ApiFactory.getApiService().myInfo(entity.getAccess_token())
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new Observer<ApiResponse<UserInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ApiResponse<UserInfoResponse> userInfoResponseApiResponse) {
                        Log.e("TAG", "=====setUserInfoData=====myInfo===onNextInActive=============");
                        // Each profile field is copied one by one from the response data into a
                        // fresh UserEntity. The wallet callback captures that entity and completes
                        // it.
                        UserEntity userEntity = new UserEntity();
                        userEntity.setId(userInfoResponseApiResponse.getData().getId());
                        userEntity.setArea_id(userInfoResponseApiResponse.getData().getArea_id());
                        userEntity.setAvatar(userInfoResponseApiResponse.getData().getAvatar());
                        userEntity.setCreated_at(userInfoResponseApiResponse.getData().getCreated_at());
                        userEntity.setEmail(userInfoResponseApiResponse.getData().getEmail());
                        userEntity.setIm_no(userInfoResponseApiResponse.getData().getIm_no());
                        userEntity.setIm_token(userInfoResponseApiResponse.getData().getIm_token());
                        userEntity.setLevel(userInfoResponseApiResponse.getData().getLevel());
                        userEntity.setName(userInfoResponseApiResponse.getData().getName());
                        userEntity.setPhone(userInfoResponseApiResponse.getData().getPhone());
                        userEntity.setSex(userInfoResponseApiResponse.getData().getSex());
                        userEntity.setSex_name(userInfoResponseApiResponse.getData().getSex_name());
                        userEntity.setUpdated_at(userInfoResponseApiResponse.getData().getUpdated_at());
                        // Uses the same prefixed token as the profile request.
                        ApiFactory.getApiService().wallet(entity.getAccess_token())
                                .compose(SchedulersCompat.applyApiSchedulers())
                                .safeSubscribe(new Observer<ApiResponse<WalletResponse>>() {
                                    @Override
                                    public void onSubscribe(Disposable disposable) {

                                    }

                                    @Override
                                    public void onNext(ApiResponse<WalletResponse> walletResponse) {
                                        Log.e("TAG", "=====setUserInfoData=====wallet===onNext=============");
                                        WalletDataEntity dataEntity = new WalletDataEntity();
                                        WalletEntity walletEntity = new WalletEntity();
                                        // Money is parsed only when non-empty, so "12.50" becomes
                                        // 12.5. An empty value leaves the WalletEntity default,
                                        // and a non-numeric value makes Double.parseDouble throw
                                        // NumberFormatException.
                                        String money = walletResponse.getData().getMoney();
                                        if (!TextUtils.isEmpty(money)) {
                                            walletEntity.setMoney(Double.parseDouble(money));
                                        }
                                        walletEntity.setPay_password(walletResponse.getData().isPay_password());
                                        // The user id string is parsed the same way, so "42"
                                        // becomes 42 and an empty value leaves the default.
                                        if (!TextUtils.isEmpty(walletResponse.getData().getUser_id())) {
                                            walletEntity.setUser_id(Integer.parseInt(walletResponse.getData().getUser_id()));
                                        }
                                        dataEntity.setData(walletEntity);
                                        userEntity.setWallet(dataEntity);
                                        // The result is nested two deep: the built response's user
                                        // wraps the profile through setData, and the profile's
                                        // wallet wraps the WalletEntity through WalletDataEntity.
                                        UserEntity entity1 = new UserEntity();
                                        entity1.setData(userEntity);
                                        entity.user = entity1;
                                        // Storing the session before starting the activity means
                                        // the shortcut at the top finds this token on the next
                                        // call.
                                        User.get().setIndexUserInfoEntity(entity);
                                        if (isOrder){
                                            Intent intent = new Intent(mContext, MyOrderActivity.class);
                                            mContext.startActivity(intent);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("INDUSTRYID", "");
                                            bundle.putString("MAILLTYPE", "take_out");
                                            bundle.putString("TITLE", "点餐");
                                            Intent intent = new Intent(mContext, TakeOutOrderActivity.class);
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    }

                                    // A wallet failure is only logged; no session is stored and no
                                    // screen opens.
                                    @Override
                                    public void onError(Throwable e) {
                                        Log.e("TAG", "=====setUserInfoData=====wallet===onError=============" + e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    // Whatever isOrder was, this opens the password login screen; nothing is
                    // stored in User.
                    @Override
                    public void onError(Throwable e) {
                        // the host's token is refused: the user signs in to the module himself
                        mContext.startActivity(new Intent(mContext, cn.qualerel.app.ui.activity.PwdLoginActivity.class));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Logs in with phone and password and asks the server to embed the user and wallet through the
     * include value. It does not assign the SealTalkUrl fields, and it uses applyIoSchedulers
     * where the token path uses applyApiSchedulers.
     */
    public static void login(String phone, String password, boolean isOrder, Context mContext){
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhone(phone);
        loginRequest.setPassword(password);
        loginRequest.setInclude("user,user.wallet");
        ApiFactory.getApiService().login(loginRequest).compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new Observer<ApiResponse<LoginResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ApiResponse<LoginResponse> entity) {
                        Log.e("TAG", "=============onNextInActive=============");
                        // The prefix is added without checking, so a returned "xyz" is stored as
                        // "Bearer xyz", the form the shortcut in setUserInfoData compares against.
                        entity.getData().setAccess_token("Bearer " + entity.getData().getAccess_token());
                        User.get().setIndexUserInfoEntity(entity.getData());
                        // The branches are in the opposite order from setUserInfoData but pick the
                        // same screens: false opens take-out, true opens the order list.
                        if (!isOrder) {
                            Bundle bundle = new Bundle();
                            bundle.putString("INDUSTRYID", "");
                            bundle.putString("MAILLTYPE", "take_out");
                            bundle.putString("TITLE", "点餐");
                            Intent intent = new Intent(mContext, TakeOutOrderActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, MyOrderActivity.class);
                            mContext.startActivity(intent);
                        }
                    }

                    // A failed login is ignored: nothing is stored, no screen opens and the user
                    // sees no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
