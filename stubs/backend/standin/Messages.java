/*
 * Stand-in for the backend's message calls (part of the Backend stand-in): each driver's messages
 * live in DriverRecord.messages, newest last; the list pages them newest first, read-all marks them
 * read and answers the unread count that is left (Backend's "message/unReadCount" counts the same
 * way). The platform's messages come from elsewhere: a test adds one with add(phone, content).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Messages {

    private final Backend backend;

    Messages(Backend backend) {
        this.backend = backend;
        backend.route("GET", "message/list", false, (r, q, b) -> list(r, q));
        backend.route("POST", "message/readAll", false, (r, q, b) -> readAll(r, q));
    }

    /** A new unread message of type 1 for the driver who logged in with this phone. */
    public void add(String phone, String content) {
        synchronized (backend) {
            JsonObject message = new JsonObject();
            message.addProperty("msgId", backend.nextId());
            message.addProperty("msgContent", content);
            message.addProperty("msgCreateTime", System.currentTimeMillis());
            message.add("msgReceiveUserId", backend.driver(phone).driver.get("driverId"));
            message.addProperty("msgRead", false);
            message.addProperty("msgType", 1);
            backend.driver(phone).messages.add(message);
        }
    }

    private static List<JsonObject> ofType(Backend.DriverRecord record, Map<String, String> query) throws Backend.ApiError {
        String type = query.get("msgType");
        long msgType = type == null ? 0 : Backend.parse(type, "msgType");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : record.messages) {
            JsonObject message = element.getAsJsonObject();
            if (type == null || message.get("msgType").getAsLong() == msgType) {
                matching.add(message);
            }
        }
        return matching;
    }

    private JsonObject list(Backend.DriverRecord record, Map<String, String> query) throws Backend.ApiError {
        List<JsonObject> matching = ofType(record, query);
        Collections.reverse(matching);
        return Backend.page(matching, query);
    }

    private JsonObject readAll(Backend.DriverRecord record, Map<String, String> query) throws Backend.ApiError {
        for (JsonObject message : ofType(record, query)) {
            message.addProperty("msgRead", true);
        }
        return backend.unReadCount(record);
    }
}
