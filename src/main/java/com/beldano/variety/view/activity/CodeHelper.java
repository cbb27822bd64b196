/*
 * Handles the two codes: refreshImageCode draws a random four-digit code and remembers it, and
 * sendSms checks the phone and the typed picture code against it before asking the server for an
 * SMS, then turns the button into a 60-second countdown. Call refreshImageCode first; until then
 * no SMS is sent.
 */
package com.beldano.variety.view.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The two codes of the account screens: a picture code drawn here (typed back before an SMS is
 * asked for) and the SMS code the server sends, with the button counting down 60 s.
 */
public class CodeHelper {
    private static final Random RANDOM = new Random();
    /**
     * Null until the first refreshImageCode; each refresh replaces it.
     */
    private String imageCode;

    /** Draws a new 4-digit picture code into the view. */
    public void refreshImageCode(ImageView view) {
        // 1000 plus 0..8999 gives 1000..9999, so the code always has four digits.
        imageCode = String.valueOf(1000 + RANDOM.nextInt(9000));
        Bitmap bitmap = Bitmap.createBitmap(180, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#F2F2F2"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#E8342E"));
        paint.setTextSize(48);
        // Drawn at x 30 with baseline 58 in a 180 by 80 bitmap with text size 48.
        canvas.drawText(imageCode, 30, 58, paint);
        view.setImageBitmap(bitmap);
    }

    public String getImageCode() {
        return imageCode;
    }

    /**
     * Asks the server to send a code to phone (the signed-in user's own phone when null), after
     * checking the picture code.
     */
    public void sendSms(String phone, String typedImageCode, final TextView button) {
        // Only a null phone skips the check; otherwise it must be 1 followed by ten digits, eleven
        // in all.
        if (phone != null && !phone.matches("1\\d{10}")) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        if (imageCode == null || !imageCode.equals(typedImageCode)) {
            ToastUtil.showToast("图形验证码错误");
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (phone != null) {
            map.put("phone", phone);
        }
        // Disabled before the request so a second tap cannot send again; re-enabled on error or
        // when the countdown ends.
        button.setEnabled(false);
        DataManager.getInstance().sendSms(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("验证码已发送");
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long left) {
                        // Integer division drops the fraction: 59,400 ms left shows "59s".
                        button.setText(left / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        button.setEnabled(true);
                        button.setText("获取验证码");
                    }
                }.start();
            }

            @Override
            public void onError(Throwable e) {
                button.setEnabled(true);
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }
}
