// Stand-in for the com.smart.library OkHttpClientManager: asynchronous multipart file upload (OkHttp 2), JSON reply parsed with Gson, answered on the main thread.
package com.smart.library.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;

public class OkHttpClientManager {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The reply type is the type argument of the (anonymous) subclass. */
    public static abstract class ResultCallback<T> {
        final Type type;

        public ResultCallback() {
            Type superType = getClass().getGenericSuperclass();
            type = superType instanceof ParameterizedType
                    ? ((ParameterizedType) superType).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /** Posts the file as the multipart form field fileKey to url. */
    public static <T> void postAsyn(String url, final ResultCallback<T> callback, File file, String fileKey) throws IOException {
        if (!file.isFile()) throw new FileNotFoundException(file.getPath());
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart(fileKey, file.getName(),
                        RequestBody.create(MediaType.parse(mime == null ? "application/octet-stream" : mime), file))
                .build();
        final Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                fail(callback, req, e);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String json = response.body().string();
                    final T result = callback.type == String.class ? (T) json : (T) gson.fromJson(json, callback.type);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, request, e);
                }
            }
        });
    }

    private static void fail(final ResultCallback<?> callback, final Request request, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}
