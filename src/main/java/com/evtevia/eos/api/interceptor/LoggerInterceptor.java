/*
 * Logs each HTTP call that passes through the OkHttp chain. On the way out it logs the method and
 * URL; on the way back it logs the URL, the elapsed milliseconds and a response summary. It then
 * hands on a response whose body has been read into memory and rebuilt.
 */
package com.evtevia.eos.api.interceptor;

import com.evtevia.eos.util.ApiLog;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        String method = request.method();

        long tStart = System.currentTimeMillis();
        ApiLog.i("[->][" + method + "] Request : " + request.url());

        Response response = chain.proceed(request);

        // This throws if the response has no body, and because the whole body is read here, the
        // timing below includes the download and not just the headers.
        String rbody = Objects.requireNonNull(response.body()).string();

        long tEnd = System.currentTimeMillis();
        long tDiff = tEnd - tStart;
        ApiLog.i("[<-][" + method + "] Response : " + request.url() +
                " (Spend Time : " + tDiff + ")\n" + response);

        // The body was consumed above, so a fresh one is built from the read content
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), rbody))
                .build();
    }

}
