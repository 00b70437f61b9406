package com.oblania.ordergoods.szx.net;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.App;
import com.oblania.ordergoods.szx.model.UserModel;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The supplier directory lives at the address of the setting
 * R.string.api_common_url (tests set {@link #localUrl} instead); the supplier's own server at the
 * serviceUrl of the logged-in user, else of the chosen supplier. A base URL on another host than
 * the setting's is moved onto the setting's scheme, host and port, so every call stays on the stand-in.
 */
public class Api {
    public static String localUrl;
    public static ApiService iApiService;
    private static String iApiServiceUrl;
    private static final OkHttpClient client = new OkHttpClient();

    public static ApiService getApiService() {
        String url = UserModel.isLogin() ? UserModel.getUser().getServiceUrl()
                : UserModel.getSuppliers().get(UserModel.getSupplierPosition()).getServiceUrl();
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

    private static HttpUrl toLocal(String url) {
        HttpUrl u = HttpUrl.get(url), local = HttpUrl.get(getLocalUrl());
        if (u.host().equals(local.host())) return u;
        return u.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }
}
