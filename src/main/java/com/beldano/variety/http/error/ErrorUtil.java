/*
 * Turns a failed request's Throwable into one message string. For a Retrofit HttpException it
 * parses the JSON error body with fastjson. It prefers the first entry under "errors" and falls
 * back to the top-level "message". Any other throwable gives its own message.
 */
package com.beldano.variety.http.error;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ErrorUtil {

    /**
     * Shared instance, created by the first getInstance call and reused afterwards.
     */
    private static ErrorUtil INSTANCE;

    public static ErrorUtil getInstance(){
        if (INSTANCE == null){INSTANCE = new ErrorUtil();}
        return INSTANCE;
    }

    /**
     * The result is null when an HTTP error has no error body, or when the body has neither an
     * errors field nor a message field.
     */
    public String getErrorMessage(Throwable throwable){
        String cause = null;
        if (throwable instanceof HttpException){
            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
            if (responseBody != null){
                try {
                    // 错误信息
                    JSONObject jsonObject = JSON.parseObject(responseBody.string());
                    // A body with an "errors" field takes priority over a top-level "message".
                    if (jsonObject != null && jsonObject.getString("errors") != null){
                        // The errors value is parsed again as an object and flattened. For
                        // example, {"phone":["required"]} flattens to "phone:[required]"; its
                        // value part is "[required]", and removing the brackets gives "required".
                        jsonObject = JSON.parseObject(jsonObject.getString("errors"));
                        String[] values = analyzeJsonToArray(jsonObject,"value");
                        if (values != null){
                            // Only the first flattened entry is used, so with several fields only
                            // the one that comes first in the object's text is reported.
                            cause = values[0];
                            if (cause.contains("]")){
                                cause = cause.replace("]","");
                            }
                            if (cause.contains("[")){
                                cause = cause.replace("[","");
                            }
                        }
                    }else if (jsonObject != null){
                        // Without an errors field the top-level message is returned as is.
                        cause = (String) jsonObject.get("message");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    // A body that can't be read or parsed yields that exception's message instead.
                    cause = e.getMessage();
                }
            }
        }else {
            cause = throwable.getMessage();
        }

        return cause;
    }


    /**
     * 解析json
     * @param jsonObject
     * @param key "key" 或 "value"
     * @return 结果:所有key或所有值的数组
     */
    private static String[] analyzeJsonToArray(JSONObject jsonObject,String key){
        int index = 0;
        // Flattening is purely textual: braces and double quotes are removed from the JSON text,
        // so any nesting is lost.
        String temp = jsonObject.toString().replace("}","").replace("{","").replace("\"","");
        // Entries are split on every comma, so a value containing a comma becomes two entries.
        String[] strings = temp.split(",");
        if (key.equals("key")){
            String[] result = new String[strings.length];
            for (String s:strings){
                // The key is the text before the first colon.
                result[index] = s.split(":")[0];
                index++;
            }
            return result;
        }else if (key.equals("value")){
            String[] result = new String[strings.length];
            for (String s:strings){
                // The value is everything after the first colon, so later colons survive:
                // "time:10:30" gives "10:30".
                result[index] = s.substring(s.indexOf(':') + 1);
                index++;
            }
            return result;
        }
        // Any key argument other than "key" or "value" returns null.
        return null;
    }


}
