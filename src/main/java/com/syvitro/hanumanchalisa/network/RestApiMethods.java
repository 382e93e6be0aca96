/*
 * Retrofit endpoint that POSTs to a caller-chosen path and parses the reply as ClsHoroscopeRSS.
 */
package com.syvitro.hanumanchalisa.network;

import com.syvitro.hanumanchalisa.modal.ClsHoroscopeRSS;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RestApiMethods {
    @POST("{param}")
    Call<ClsHoroscopeRSS> getContent(@Path(value = "param") String param);
}
