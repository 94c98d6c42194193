// Stand-in for Fast Android Networking's ANRequest (com.amitshekhar.android:android-networking), which
// no registry here serves. Only the members the app calls. The request is really sent through OkHttp 3;
// the listener is called on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends a GET through the shared OkHttp client and gives the listener, on the main thread, the
 * body text or, for a non-2xx status, an ANError with code and body; unlike the library, the
 * builder takes only a URL.
 */
public class ANRequest {

    private final String url;

    private ANRequest(GetRequestBuilder builder) {
        this.url = builder.url;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).get().build();
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                }
                final String body = text;
                main.post(() -> {
                    if (ok) {
                        listener.onResponse(body);
                    } else {
                        listener.onError(new ANError(code, body));
                    }
                });
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
