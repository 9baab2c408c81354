/*
 * Stand-in for the backend's complaint/suggestion calls (part of the Backend stand-in): a driver's
 * suggestions are kept in DriverRecord.suggestions and listed newest first, page by page. The
 * platform's staff answer them elsewhere: a test does it with reply(phone, fbCode, text).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Suggestions {

    private final Backend backend;

    Suggestions(Backend backend) {
        this.backend = backend;
        backend.route("GET", "suggestion/list", false, (r, q, b) -> list(r, q));
        backend.route("POST", "suggestion", false, (r, q, b) -> add(r, b));
    }

    /** Marks the driver's suggestion handled, with the platform's answer. */
    public void reply(String phone, String fbCode, String result) {
        synchronized (backend) {
            for (JsonElement element : backend.driver(phone).suggestions) {
                JsonObject suggestion = element.getAsJsonObject();
                if (fbCode.equals(suggestion.get("fbCode").getAsString())) {
                    suggestion.addProperty("fbStatus", true);
                    suggestion.addProperty("fbResult", result);
                    suggestion.addProperty("fbReplyTime", System.currentTimeMillis());
                }
            }
        }
    }

    private JsonElement add(Backend.DriverRecord record, JsonObject body) throws Backend.ApiError {
        String type = Backend.string(body, "fbType");
        String content = Backend.string(body, "fbContent");
        if (type == null || type.trim().isEmpty()) {
            throw new Backend.ApiError(Backend.FAIL, "请选择投诉类型");
        }
        if (content == null || content.trim().isEmpty()) {
            throw new Backend.ApiError(Backend.FAIL, "请输入投诉内容");
        }
        long id = backend.nextId();
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("fbId", id);
        suggestion.addProperty("fbCode", String.format("TS%06d", id));
        suggestion.addProperty("fbType", type);
        suggestion.addProperty("fbContent", content);
        suggestion.add("fbUserId", record.driver.get("driverId"));
        suggestion.add("fbUserPhone", record.driver.get("driverPhone"));
        suggestion.add("fbUserName", record.driver.get("driverName"));
        suggestion.addProperty("fbTime", System.currentTimeMillis());
        suggestion.addProperty("fbStatus", false);
        record.suggestions.add(suggestion);
        return backend.gson.toJsonTree("提交成功");
    }

    private JsonObject list(Backend.DriverRecord record, Map<String, String> query) throws Backend.ApiError {
        List<JsonElement> all = new ArrayList<>();
        record.suggestions.forEach(all::add);
        Collections.reverse(all);
        return Backend.page(all, query);
    }
}
