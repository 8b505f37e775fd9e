/*
 * Builds and caches Retrofit service proxies for three base addresses, all sharing one OkHttp
 * client. That client gives up on connects and reads after 15 seconds, and its interceptor adds a
 * token header to every request. Callers take the singleton from getInstance and then call one of
 * the three service getters. Each getter goes through getService, which reuses the service for
 * that address or builds one with Gson conversion and RxJava 2 call adapters.
 */
package cn.telriza.zpstock.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.telriza.zpstock.application.CommonApplication;
import cn.telriza.zpstock.configs.SharedPreferenceParam;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.http.api.RetrofitService;
import cn.telriza.zpstock.util.PreferenceKit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：主服务、EMS 服务和 ClassIn 服务，地址取自 NetConfig；
 * 每个请求都带上登录时保存的 token 请求头
 */
public class RetrofitFactory {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static RetrofitFactory instance;
    // One service per base URL, so a changed setting builds a new one.
    private final Map<String, RetrofitService> services = new HashMap<>();
    private final OkHttpClient client;

    private RetrofitFactory() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Read on every request, not once, so a token saved after login takes
                        // effect at once; with none saved the header carries an empty string.
                        String token = PreferenceKit.getSharedPreference(CommonApplication.getContext(),
                                SharedPreferenceParam.FILE_TOKEN, SharedPreferenceParam.TOKEN, "");
                        // header replaces any token header the call already set instead of adding
                        // a second one.
                        Request request = chain.request().newBuilder().header("token", token).build();
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public RetrofitService getNetService() {
        return getService(NetConfig.BASE_URL);
    }

    public RetrofitService getNetServiceEMS() {
        return getService(NetConfig.EMS_URL);
    }

    public RetrofitService getDiyService() {
        return getService(NetConfig.DIY_URL);
    }

    /**
     * Synchronized so two threads asking for the same address at once do not each build and store
     * a service.
     */
    private synchronized RetrofitService getService(String baseUrl) {
        RetrofitService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
