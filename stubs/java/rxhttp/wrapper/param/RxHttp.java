// Stand-in for the RxHttp request builder (not served): postForm(path) is a form POST, get(path)
// a GET, add(key, value) adds a parameter and asClass(type) gives an Observable that calls the
// server with OkHttp off the main thread and parses its JSON answer with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class RxHttp {

    /** The server's address, ending in "/"; the app sets it from its settings. */
    public static String domain;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    final String path;
    final Map<String, String> params = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(path);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    abstract Request request(HttpUrl url);

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(request(HttpUrl.get(domain + path))).execute()) {
                if (!response.isSuccessful()) {
                    // A failed status gives an IllegalStateException here, whereas RxHttp throws
                    // its own HttpStatusCodeException.
                    throw new IllegalStateException("HTTP " + response.code());
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
