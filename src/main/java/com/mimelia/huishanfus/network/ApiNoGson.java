/*
 * Endpoints that send only the token and get the body back as a raw string. StatusCallBack parses
 * such a string for its status alone and passes it on unchanged.
 */
package com.mimelia.huishanfus.network;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiNoGson {
    @FormUrlEncoded
    @POST("flower/modes")
    Observable<String> requestFlowerMode(@Field("token") String token);

    @FormUrlEncoded
    @POST("flower/periods")
    Observable<String> requestFlowerQishu(@Field("token") String token);

    @FormUrlEncoded
    @POST("store/list")
    Observable<String> requestStoreManageNoJson(@Field("token") String token);
}
