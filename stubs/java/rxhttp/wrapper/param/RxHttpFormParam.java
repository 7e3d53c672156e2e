// Stand-in for RxHttp's form request (not served): the parameters go as a form POST.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String path) {
        super(path);
    }

    @Override
    Request request(HttpUrl url) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
