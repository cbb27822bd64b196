/*
 * Wraps JSON bodies in Retrofit HttpExceptions, adds one plain exception, and asserts the message
 * getErrorMessage gives for each case, from the most specific to the least.
 */
package com.beldano.variety.http.error;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The message a failed request shows: the first field error, else the body's message, else the throwable's. */
@RunWith(RobolectricTestRunner.class)
public class ErrorUtilTest {

    private static HttpException httpError(String body) {
        // Response.error with status 422 puts the JSON body on the error response, where
        // getErrorMessage can read it.
        return new HttpException(Response.error(422, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void messageOfAFailedRequest() {
        ErrorUtil util = ErrorUtil.getInstance();
        assertEquals("required", util.getErrorMessage(httpError("{\"message\":\"invalid\",\"errors\":{\"phone\":[\"required\"]}}")));
        assertEquals("invalid", util.getErrorMessage(httpError("{\"message\":\"invalid\"}")));
        assertEquals("timeout", util.getErrorMessage(new RuntimeException("timeout")));
    }
}
