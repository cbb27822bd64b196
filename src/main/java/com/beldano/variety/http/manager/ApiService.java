/*
 * Six generic endpoints. Each call passes its full relative path through @Url and its query as a
 * map, and each answer comes back as the raw body inside Response, so status checks and JSON
 * reading are left to DataManager.execute.
 */
package com.beldano.variety.http.manager;

import java.util.Map;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The Retrofit service behind DataManager. The paths are DataManager's (relative to the
 * server_url setting); the answer is read into the type its caller's observer names.
 */
public interface ApiService {

    @GET
    Single<Response<ResponseBody>> get(@Url String path, @QueryMap Map<String, String> query);

    @POST
    Single<Response<ResponseBody>> post(@Url String path, @QueryMap Map<String, String> query, @Body RequestBody body);

    @PUT
    Single<Response<ResponseBody>> put(@Url String path, @QueryMap Map<String, String> query, @Body RequestBody body);

    @PATCH
    Single<Response<ResponseBody>> patch(@Url String path, @QueryMap Map<String, String> query, @Body RequestBody body);

    /**
     * DELETE carries no body, so its parameters can only go in the query.
     */
    @DELETE
    Single<Response<ResponseBody>> delete(@Url String path, @QueryMap Map<String, String> query);

    /**
     * One multipart part per upload; the caller builds the file part, and the query carries the
     * rest.
     */
    @Multipart
    @POST
    Single<Response<ResponseBody>> upload(@Url String path, @QueryMap Map<String, String> query, @Part MultipartBody.Part file);
}
