/*
 * Builds one shared Retrofit instance for the handyman API, lazily, through getInstance. The
 * OkHttp client first runs a custom interceptor that rewrites each request URL through
 * ConfigManager and sends the request on. For readable, non-empty bodies it then saves the request
 * line, headers and both bodies to the analytics database. After it, a standard
 * HttpLoggingInterceptor runs at the level getlevel returns. Gson converts bodies and the RxJava2
 * adapter lets service methods return Single.
 */
package com.drarovel.all_in_one.handyman.apis;

import com.drarovel.all_in_one.database.AnalyticsDbManager;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientHandyMan {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Static, so every instance adds its interceptors and timeouts to this one builder.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    public static ApiClientHandyMan instance = null;
    public Retrofit retrofit;
    /**
     * Relative paths in the service annotations, such as "user/cancel-reasons", resolve against
     * this base.
     */
    public static String baseUrl = "https://api.example/multi-service-v3/public/api/";

    /**
     * Builds Retrofit at once, so the instance handed out by getInstance is ready to create
     * services.
     */
    ApiClientHandyMan() {
        retrofit = getRetrofit();
    }

    public static ApiClientHandyMan getInstance() {
        if (instance == null) {
            instance = new ApiClientHandyMan();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            // Records every call with its request and response bodies in the analytics database.
            httpClient.interceptors().add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                    // Every outgoing URL passes through ConfigManager.applyBaseUrl first, and this
                    // rebuilt request is the one that is logged and sent.
                    Request request = chain.request().newBuilder().url(com.drarovel.all_in_one.ConfigManager.applyBaseUrl(chain.request().url().toString())).build();
                    // level is fixed to BODY here, independent of getlevel, so logBody is true for
                    // every call and the capture branches below always run.
                    boolean logBody = level == HttpLoggingInterceptor.Level.BODY;
                    RequestBody requestBody = request.body();
                    boolean hasRequestBody = requestBody != null;

                    Connection connection = chain.connection();
                    String requestStartMessage =
                            "--> " + request.method() + ' ' + request.url() + (connection != null ? " " + connection.protocol() : "");
                    if (!logBody && hasRequestBody) {
                        requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
                    }

                    // These stay empty when nothing can be captured, and the empty strings are
                    // still what gets saved.
                    String allheaders = "";
                    String requestbody1 = "";
                    String responseBodyy = "";
                    if (logBody) {
                        if (hasRequestBody) {
                            requestBody.contentType();
                            requestBody.contentLength();
                        }
                        Headers headers = request.headers();
                        for (int i = 0, count = headers.size(); i < count; i++) {
                            String name = headers.name(i);
                            // Content headers are skipped, they belong to the request body.
                            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                                // Credentials are not written to the log.
                                boolean secretHeader = "Authorization".equalsIgnoreCase(name) || "secretKey".equalsIgnoreCase(name);
                                allheaders += name + ": " + (secretHeader ? "***" : headers.value(i)) + "\n";
                            }
                        }
                        // The request body is captured only when the request has a body and its
                        // Content-Encoding is absent, identity or gzip.
                        if (!logBody || !hasRequestBody) {

                        } else if (bodyHasUnknownEncoding(request.headers())) {

                        } else {
                            // The body is written into a separate buffer so its bytes can be
                            // inspected as text.
                            Buffer buffer = new Buffer();
                            requestBody.writeTo(buffer);

                            Charset charset = UTF8;
                            MediaType contentType = requestBody.contentType();
                            if (contentType != null) {
                                charset = contentType.charset(UTF8);
                            }

                            // Binary bodies, such as image uploads, fail the check and leave
                            // requestbody1 empty; the charset comes from the content type, else
                            // UTF-8.
                            if (isPlaintext(buffer)) {
                                requestbody1 = buffer.readString(charset);
                            }

                        }

                    }

                    long startNs = System.nanoTime();
                    Response response;
                    try {
                        // Any failure from the network call reaches the caller unchanged, and
                        // nothing is saved for it.
                        response = chain.proceed(request);
                    } catch (Exception e) {
                        throw e;
                    }

                    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

                    ResponseBody responseBody = response.body();
                    long contentLength = responseBody.contentLength();

                    if (logBody) {
                        Headers headers = response.headers();
                        for (int i = 0, count = headers.size(); i < count; i++) {
                        }

                        if (!logBody || !HttpHeaders.hasBody(response)) {

                        } else if (bodyHasUnknownEncoding(response.headers())) {

                        } else {
                            // Buffering the whole body and reading only clones of the buffer
                            // leaves the original bytes in place for Retrofit's converter to read
                            // afterwards.
                            BufferedSource source = responseBody.source();
                            source.request(Long.MAX_VALUE); // Buffer the entire body.
                            Buffer buffer = source.buffer();

                            Long gzippedLength = null;
                            // A gzip response is inflated from a clone into a new buffer, so the
                            // compressed bytes stay untouched for the caller while the saved text
                            // is readable.
                            if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                                gzippedLength = buffer.size();
                                GzipSource gzippedResponseBody = null;
                                try {
                                    gzippedResponseBody = new GzipSource(buffer.clone());
                                    buffer = new Buffer();
                                    buffer.writeAll(gzippedResponseBody);
                                } finally {
                                    if (gzippedResponseBody != null) {
                                        gzippedResponseBody.close();
                                    }
                                }
                            }

                            Charset charset = UTF8;
                            MediaType contentType = responseBody.contentType();
                            if (contentType != null) {
                                charset = contentType.charset(UTF8);
                            }

                            // contentLength is -1 when the length is unknown, as with chunked
                            // responses, so those bodies are still saved; only an explicit length
                            // of zero skips saving.
                            if (contentLength == 0) {

                            } else {

                                try {
                                    responseBodyy = buffer.clone().readString(charset);
                                    AnalyticsDbManager analyticsDbManager = new AnalyticsDbManager();
                                    // Any exception while decoding or saving is printed and
                                    // swallowed, so logging can never fail the API call itself.
                                    analyticsDbManager.saveApiLog(requestStartMessage + "", allheaders + "", "https://api.example/multi-service-v3/public/", requestbody1 + "", responseBodyy + "");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }

                    return response;
                }
            });
            // The standard logger is added after the analytics interceptor, so it sees each
            // request only after the URL rewrite; reads and writes time out after 60 seconds.
            httpClient.addInterceptor(new HttpLoggingInterceptor().setLevel(getlevel())).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
            // The RxJava2 call adapter is what lets HandyManApiService methods return Single, and
            // Gson maps the JSON bodies to the model classes.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(httpClient.build()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }

        return retrofit;
    }


    /**
     * NONE makes the HttpLoggingInterceptor write nothing; the analytics interceptor uses its own
     * BODY level instead.
     */
    public HttpLoggingInterceptor.Level getlevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Looks at most 64 bytes: a 200-byte body copies 64, a 10-byte body copies all 10.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Reads at most 16 code points; a body starting with a NUL byte fails at the first
            // one, while tabs and newlines pass because they count as whitespace.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Absent, identity and gzip count as known, in any letter case; any other value, such as "br",
     * returns true and the body is left out of the log.
     */
    private boolean bodyHasUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
    }
}
