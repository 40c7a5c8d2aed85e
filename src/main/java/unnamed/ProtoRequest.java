/*
 * Wraps a Volley request whose body and reply are protobuf messages. Callers pick the reply type
 * by passing its default instance to forProto, fill the Builder, then build and send; send puts
 * the request on the queue shared with RequestBuilder, with the same no-retry policy. Reply bytes
 * are parsed on Volley's worker thread with the default instance's parser, and a bad payload
 * becomes a ParseError for the error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

/**
 * protobuf 请求：请求体与应答都是 protobuf，发往 AndroidIdProvider.getHost() + path，应答与错误在主线程回调。
 */
public final class ProtoRequest<T extends Message> extends Request<T> {

    private final Message body;
    /**
     * Used only for its parser; its own field values never reach the caller.
     */
    private final T defaultInstance;
    private final Response.Listener<T> listener;
    private final Context context;

    private ProtoRequest(Builder<T> b) {
        // The full URL is fixed when build runs, so a later host change does not affect an already
        // built request.
        super(b.method, AndroidIdProvider.getHost() + b.path, b.errorListener);
        this.body = b.body;
        this.defaultInstance = b.defaultInstance;
        this.listener = b.listener;
        this.context = b.context;
    }

    public static <T extends Message> Builder<T> forProto(Context context, T defaultInstance) {
        return new Builder<>(context, defaultInstance);
    }

    public void send() {
        RequestBuilder.enqueue(context, this);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-protobuf";
    }

    @Override
    public byte[] getBody() {
        // With no withRequest call the request carries no body bytes.
        return body == null ? null : body.toByteArray();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The cast holds because the parser of a T instance yields a T.
            T answer = (T) defaultInstance.getParserForType().parseFrom(response.data);
            return Response.success(answer, HttpHeaderParser.parseCacheHeaders(response));
        } catch (InvalidProtocolBufferException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    public static final class Builder<T extends Message> {
        private final Context context;
        private final T defaultInstance;
        private Message body;
        private String path = "";
        /**
         * Defaults: POST, an empty path (the bare host), and listeners that ignore results, so
         * unset callbacks stay silent.
         */
        private int method = Method.POST;
        private Response.Listener<T> listener = response -> { };
        private Response.ErrorListener errorListener = error -> { };

        private Builder(Context context, T defaultInstance) {
            this.context = context;
            this.defaultInstance = defaultInstance;
        }

        public Builder<T> withRequest(Message body) {
            this.body = body;
            return this;
        }

        public Builder<T> path(String path) {
            this.path = path;
            return this;
        }

        public Builder<T> method(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> onResponse(Response.Listener<T> listener) {
            this.listener = listener;
            return this;
        }

        public Builder<T> onError(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public ProtoRequest<T> build() {
            return new ProtoRequest<>(this);
        }
    }
}
