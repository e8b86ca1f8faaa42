// Stand-in for the transport backend's log response parser under the name the merged callback
// class imports: reads {"nextRequestWaitMillis": n} from the reply.
package upload;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

public final class ResponseParser {
    private ResponseParser() {
    }

    public static Object parse(Reader reader) throws IOException {
        JsonElement root = JsonParser.parseReader(reader);
        long wait = 0L;
        if (root.isJsonObject()) {
            JsonObject object = root.getAsJsonObject();
            if (object.has("nextRequestWaitMillis")) {
                wait = object.get("nextRequestWaitMillis").getAsLong();
            }
        }
        return new UploadResponse(wait);
    }
}
