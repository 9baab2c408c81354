/*
 * The backend stand-in's trip calls: loading and unloading a waybill (its status, amounts and
 * receipts) and the track points and restart requests the app sends while a trip runs. The
 * in-transit query is Backend's waybill list with status 4.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Trips {

    /** Status before loading, in transit, unloaded. */
    static final int TO_LOAD = 1, IN_TRANSIT = 4, UNLOADED = 5;

    /** Track points as uploaded, each with the driver's phone under "phone". */
    public final List<JsonObject> points = Collections.synchronizedList(new ArrayList<>());
    /** Restart requests as sent: waybillId, waybillNo. */
    public final List<JsonObject> restarts = Collections.synchronizedList(new ArrayList<>());

    private final Backend backend;

    Trips(Backend backend) {
        this.backend = backend;
        backend.route("POST", "waybill/loadVehicle", false, (r, q, b) ->
                move(r, b, TO_LOAD, IN_TRANSIT, "loadAmount", "loadTime", "请上传装车单"));
        backend.route("POST", "waybill/unloadVehicle", false, (r, q, b) ->
                move(r, b, IN_TRANSIT, UNLOADED, "receiptAmount", "unloadTime", "请上传签收单"));
        backend.route("POST", "location/uploadPoint", false, (r, q, b) -> uploadPoint(r, q));
        backend.route("POST", "location/restart", false, (r, q, b) -> {
            JsonObject restart = new JsonObject();
            restart.addProperty("waybillId", Backend.parse(required(q, "waybillId"), "waybillId"));
            restart.addProperty("waybillNo", q.get("waybillNo"));
            restarts.add(restart);
            return backend.gson.toJsonTree("已记录");
        });
    }

    /**
     * Loading or unloading: the first item's amount (1 to 99) and the receipts are kept, the
     * status moves from `from` to `to` and the time is stamped.
     */
    private JsonObject move(Backend.DriverRecord record, JsonObject body, int from, int to, String amountKey,
                            String timeKey, String noReceipt) throws Backend.ApiError {
        String id = Backend.string(body, "wayBillId");
        if (id == null) {
            throw new Backend.ApiError(Backend.FAIL, "参数错误: wayBillId");
        }
        JsonObject waybill = Waybills.find(record, Backend.parse(id, "wayBillId"));
        if (waybill.get("waybillStatus").getAsInt() != from) {
            throw new Backend.ApiError(Backend.FAIL, "运单状态已变更，请刷新");
        }
        JsonArray items = body.has("waybillItemsDtoList") && body.get("waybillItemsDtoList").isJsonArray()
                ? body.getAsJsonArray("waybillItemsDtoList") : new JsonArray();
        JsonElement amount = items.size() == 0 ? null : items.get(0).getAsJsonObject().get(amountKey);
        if (amount == null || amount.isJsonNull() || amount.getAsDouble() < 1 || amount.getAsDouble() > 99) {
            throw new Backend.ApiError(Backend.FAIL, "数量需大于等于1且小于等于99");
        }
        JsonElement receipts = body.get("electronicalReceipt");
        if (receipts == null || !receipts.isJsonArray() || receipts.getAsJsonArray().size() == 0) {
            throw new Backend.ApiError(Backend.FAIL, noReceipt);
        }
        JsonArray stored = waybill.has("waybillItemsList") ? waybill.getAsJsonArray("waybillItemsList") : new JsonArray();
        if (stored.size() == 0) {
            stored.add(new JsonObject());
        }
        stored.get(0).getAsJsonObject().add(amountKey, amount);
        waybill.add("waybillItemsList", stored);
        waybill.add("electronicalReceiptList", receipts.deepCopy());
        waybill.addProperty("waybillStatus", to);
        waybill.addProperty(timeKey, System.currentTimeMillis());
        return waybill;
    }

    private JsonElement uploadPoint(Backend.DriverRecord record, Map<String, String> q) throws Backend.ApiError {
        JsonObject point = new JsonObject();
        point.add("phone", record.driver.get("driverPhone"));
        point.addProperty("entity_name", required(q, "entity_name"));
        for (String key : new String[]{"latitude", "longitude"}) {
            try {
                point.addProperty(key, Double.parseDouble(required(q, key)));
            } catch (NumberFormatException e) {
                throw new Backend.ApiError(Backend.FAIL, "参数错误: " + key);
            }
        }
        point.addProperty("loc_time", Backend.parse(required(q, "loc_time"), "loc_time"));
        point.addProperty("coord_type_input", q.get("coord_type_input"));
        points.add(point);
        return backend.gson.toJsonTree("上传成功");
    }

    private static String required(Map<String, String> q, String name) throws Backend.ApiError {
        String value = q.get(name);
        if (value == null || value.isEmpty()) {
            throw new Backend.ApiError(Backend.FAIL, "缺少参数: " + name);
        }
        return value;
    }
}
