/*
 * Gson adapter for String fields that maps two exact placeholder texts to "" and reads every other
 * primitive as its text. Writing wraps the String unchanged in a JSON primitive.
 */
package com.beldano.variety.http;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 解决gson转换异常问题
 */

public class StringDefaultConverter implements JsonSerializer<String>,
        JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        //定义为String类型,如果后台返回"null",则返回""
        try {
            // Exceptions in this block are swallowed so the value falls through to the conversion
            // below; one example is getAsJsonPrimitive on an object or array.
            Log.e("TAG", json.getAsString() + "==========StringDefaultConverter======deserialize============="+json.getAsJsonPrimitive().getAsString());
            // The check is exact string equality, so only the text "null" and the one literal
            // listed become "". Variants such as "NULL" pass through unchanged.
            if (json.getAsString().equals("null")||json.getAsString().equals("33.945945945946")) {
                return "";
            }
        } catch (Exception ignore) {
        }
        try {
            // Any primitive becomes its text: the number 5 gives "5" and true gives "true".
            // Objects and arrays fail getAsJsonPrimitive with an exception that is not caught
            // here.
            return ""+json.getAsJsonPrimitive().getAsString();
        } catch (NumberFormatException e) {
            // Only NumberFormatException is mapped to JsonSyntaxException; other exceptions
            // propagate as they are.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
