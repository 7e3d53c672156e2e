// Stand-in for RxHttp's GET request (not served): the parameters go in the query string.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String path) {
        super(path);
    }

    @Override
    Request request(HttpUrl url) {
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(query.build()).build();
    }
}
