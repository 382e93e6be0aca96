package com.syvitro.hanumanchalisa.network;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetrofitInterface {
    /**
     * The feed's base URL; a run on another host points it elsewhere.
     */
    public static String baseUrl = URLS.SERVER_URL;

    public static RestApiMethods callToMethod() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
        return retrofit.create(RestApiMethods.class);
    }
}
