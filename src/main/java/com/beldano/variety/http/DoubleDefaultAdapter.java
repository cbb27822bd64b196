/*
 * Gson adapter for Double fields. Reading turns a few placeholder texts into 0.0 and parses
 * anything else as a double. Writing puts the Double back unchanged as a JSON primitive.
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

public class DoubleDefaultAdapter implements JsonSerializer<Double>,
        JsonDeserializer<Double> {
    @Override
    public Double deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        // This first block only screens for placeholders. Any exception it raises is swallowed, so
        // the value still reaches the parse below; examples are getAsString on a value with no
        // string form, or getAsDouble in the log call on text like "abc".
        try {
            //定义为double,如果后台返回""或者null,则返回0.00
            if (json.getAsString().equals("")||json.getAsString().equals("null")||json.getAsString().equals("Infinity")) {
                return 0.0;
            }
            Log.e("TAG", json.getAsString() + "================deserialize=============" + json.getAsDouble());
        } catch (Exception ignore) {
        }
        try {
            // Numbers and numeric strings both parse here: 12 gives 12.0 and "12.5" gives 12.5.
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            // Only NumberFormatException is rewrapped, so non-numeric text such as "abc" reaches
            // Gson as a JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
