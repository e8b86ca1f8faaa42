// Stand-in for the transport runtime's CCT upload backend under the name the merged callback
// class uses: the encoder and read timeout it reads, and its request and response values.
package app.dispatch;

import java.net.URL;

import encoding.EncoderRegistry;
import upload.EventBatch;

public final class CctBackend {
    public final EncoderRegistry encoder;
    public final int readTimeout;

    public CctBackend(EncoderRegistry encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final EventBatch event;
        public final String apiKey;

        public Request(URL url, EventBatch event, String apiKey) {
            this.url = url;
            this.event = event;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int status;
        public final URL redirect;
        public final long nextRequestMillis;

        public Response(int status, URL redirect, long nextRequestMillis) {
            this.status = status;
            this.redirect = redirect;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
