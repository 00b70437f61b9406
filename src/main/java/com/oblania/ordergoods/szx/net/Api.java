package com.oblania.ordergoods.szx.net;

import android.text.TextUtils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.App;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.ApiRecordAct;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The supplier directory lives at the address of the setting
 * R.string.api_common_url (tests set {@link #localUrl} instead). The supplier's own server is at the
 * serviceUrl of the logged-in user (a sample supplier's user does not move the supplier position),
 * else of the chosen supplier (before login, e.g. when resetting the password). Every base URL is
 * moved onto the setting's scheme, host and port (its path kept), so no call leaves the stand-in; so is
 * each page that WebAct opens.
 */
public class Api {
    public static String localUrl;
    public static ApiService iApiService;
    private static String iApiServiceUrl;
    /** Each request with its answer goes to the request log (ApiRecordAct). */
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Response response = chain.proceed(chain.request());
        ApiRecordAct.addData(chain.request().url() + "\n" + response.peekBody(2048).string());
        return response;
    }).build();

    public static ApiService getApiService() {
        String url = UserModel.getUser().getServiceUrl();
        if (!UserModel.isLogin() || TextUtils.isEmpty(url))
            url = UserModel.getSuppliers().get(UserModel.getSupplierPosition()).getServiceUrl();
        if (iApiService == null || !url.equals(iApiServiceUrl)) {
            iApiService = getApiTempService(url);
            iApiServiceUrl = url;
        }
        return iApiService;
    }

    public static ApiService getApiCommonService() {
        return getApiTempService(getLocalUrl());
    }

    public static ApiService getApiTempService(String url) {
        return new Retrofit.Builder().baseUrl(toLocal(url)).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    private static String getLocalUrl() {
        if (localUrl == null) localUrl = App.getInstance().getString(R.string.api_common_url);
        return localUrl;
    }

    public static HttpUrl toLocal(String url) {
        HttpUrl local = HttpUrl.get(getLocalUrl());
        return HttpUrl.get(url).newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }
}
