/*
 * Stand-in for the backend's waybill calls (part of Backend, which cannot be had here): each
 * driver's waybills, listed by status and page, their details and electronic receipts; the
 * transport plans of seed.json ("waybillPlans"), the range check that measures the distance from
 * the device to a plan's loading point, and taking an order (scanCreate), which makes a waybill of
 * status 1 from the plan and lowers its remaining amount.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Waybills {

    /** metres, the mean earth radius */
    private static final double EARTH_RADIUS = 6371008.8;

    private final Backend backend;
    /** waybillPlanId -> plan, from seed.json; the remaining amount falls as orders are taken */
    private final Map<String, JsonObject> plans = new java.util.LinkedHashMap<>();

    Waybills(Backend backend) {
        this.backend = backend;
        for (JsonElement plan : backend.seed.getAsJsonArray("waybillPlans")) {
            plans.put(plan.getAsJsonObject().get("waybillPlanId").getAsString(), plan.getAsJsonObject().deepCopy());
        }
        backend.route("GET", "waybill/details", false,
                (r, q, b) -> find(r, Backend.parse(q.get("waybillId"), "waybillId")));
        backend.route("POST", "waybill/modifyElectronicalReceipt", false, (r, q, b) -> modifyReceipts(r, b));
        backend.route("GET", "waybillPlan/details", false, (r, q, b) -> plan(q.get("waybillNo")));
        backend.route("POST", "waybillPlan/checkInRange", false,
                (r, q, b) -> checkInRange(plan(Backend.string(b, "waybillPlanId")), Backend.string(b, "longitudeAndLatitude")));
        backend.route("POST", "waybill/scanCreate", false, (r, q, b) -> scanCreate(r, b));
    }

    /** Gives the driver a waybill of the plan in the given status, as if taken earlier; returns it. */
    public JsonObject addWaybill(String phone, String waybillPlanId, int status) {
        synchronized (backend) {
            JsonObject plan = plans.get(waybillPlanId);
            Backend.DriverRecord record = backend.driver(phone);
            JsonObject waybill = newWaybill(record, plan, plan.get("unit").getAsString().contains("车") ? 1.0 : 10.0);
            waybill.addProperty("waybillStatus", status);
            return waybill;
        }
    }

    /** The plan as the server keeps it now. */
    public JsonObject plan(String waybillPlanId) throws Backend.ApiError {
        JsonObject plan = waybillPlanId == null ? null : plans.get(waybillPlanId);
        if (plan == null) {
            throw new Backend.ApiError(Backend.FAIL, "运输计划不存在");
        }
        return plan;
    }

    /** The driver's waybill with this id, or an error; the trip calls move its status through it. */
    static JsonObject find(Backend.DriverRecord record, long waybillId) throws Backend.ApiError {
        for (JsonElement waybill : record.waybills) {
            if (waybill.getAsJsonObject().get("waybillId").getAsLong() == waybillId) {
                return waybill.getAsJsonObject();
            }
        }
        throw new Backend.ApiError(Backend.FAIL, "运单不存在");
    }

    private JsonObject modifyReceipts(Backend.DriverRecord record, JsonObject body) throws Backend.ApiError {
        JsonObject waybill = find(record, Backend.parse(Backend.string(body, "waybillId"), "waybillId"));
        int status = waybill.get("waybillStatus").getAsInt();
        if (status < Trips.IN_TRANSIT || status >= 7) {
            throw new Backend.ApiError(Backend.FAIL, "当前运单状态不能修改电子回单");
        }
        JsonArray receipts = body.has("electronicalReceipt") ? body.getAsJsonArray("electronicalReceipt") : new JsonArray();
        if (receipts.size() == 0) {
            throw new Backend.ApiError(Backend.FAIL, "请选择需要上传的电子回单");
        }
        waybill.add("electronicalReceiptList", receipts.deepCopy());
        return waybill;
    }

    /** "lat,lng" as the app sends it; in range within the plan's "range" metres of its loading point. */
    private JsonElement checkInRange(JsonObject plan, String latLng) throws Backend.ApiError {
        double distance = distance(plan, latLng);
        double range = plan.get("range").getAsDouble();
        if (distance > range) {
            throw new Backend.ApiError(Backend.FAIL, String.format("您不在装货地%.1f公里范围内，当前距装货地%.1f公里",
                    range / 1000, distance / 1000));
        }
        return backend.gson.toJsonTree("在接单范围内");
    }

    private static double distance(JsonObject plan, String latLng) throws Backend.ApiError {
        String[] parts = latLng == null ? new String[0] : latLng.split(",");
        if (parts.length != 2) {
            throw new Backend.ApiError(Backend.FAIL, "参数错误: longitudeAndLatitude");
        }
        double lat1, lng1;
        try {
            lat1 = Math.toRadians(Double.parseDouble(parts[0].trim()));
            lng1 = Math.toRadians(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            throw new Backend.ApiError(Backend.FAIL, "参数错误: longitudeAndLatitude");
        }
        double lat2 = Math.toRadians(plan.get("sendLat").getAsDouble());
        double lng2 = Math.toRadians(plan.get("sendLng").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    private JsonElement scanCreate(Backend.DriverRecord record, JsonObject body) throws Backend.ApiError {
        JsonObject plan = plan(Backend.string(body, "waybillPlanId"));
        checkInRange(plan, Backend.string(body, "longitudeAndLatitude"));
        String vehicleNum = Backend.string(body, "vehicleNum");
        boolean known = false;
        for (JsonElement vehicle : record.vehicles) {
            JsonElement num = vehicle.getAsJsonObject().get("vehicleNum");
            known |= num != null && num.getAsString().equals(vehicleNum);
        }
        if (!known) {
            throw new Backend.ApiError(Backend.FAIL, "该车辆不存在，请添加车辆");
        }
        String unit = plan.get("unit").getAsString();
        // a tonnage plan is drawn down by weight, every other plan by the number of units
        String amountKey = unit.contains("吨") ? "goodsWeight" : "goodsNum";
        double amount = body.has(amountKey) ? body.get(amountKey).getAsDouble() : 0;
        double remaining = plan.get("remainingAmount").getAsDouble();
        if (amount <= 0 || amount > remaining) {
            throw new Backend.ApiError(Backend.FAIL, "货量需大于0且不超过计划剩余量" + remaining + unit);
        }
        plan.addProperty("remainingAmount", remaining - amount);
        JsonObject waybill = newWaybill(record, plan, amount);
        waybill.addProperty("vehicleNum", vehicleNum);
        if (body.has("goodsWeight")) {
            waybill.add("goodsWeight", body.get("goodsWeight"));
        }
        return backend.gson.toJsonTree("接单成功，运单号" + waybill.get("waybillCode").getAsString());
    }

    private JsonObject newWaybill(Backend.DriverRecord record, JsonObject plan, double amount) {
        long id = backend.nextId();
        JsonObject waybill = new JsonObject();
        waybill.addProperty("waybillId", id);
        waybill.addProperty("waybillCode", String.format("YD%08d", id));
        waybill.addProperty("waybillStatus", Trips.TO_LOAD);
        waybill.add("waybillPlanId", plan.get("waybillPlanId"));
        waybill.addProperty("pricingWay", pricingWay(plan.get("unit").getAsString()));
        waybill.add("driverName", record.driver.get("driverName"));
        for (String key : new String[]{"sendMan", "sendPhone", "sendProvince", "sendCity", "sendCounty", "sendAddress",
                "sendLng", "sendLat", "receiveCustomerName", "receiveMan", "receivePhone", "receiveProvince", "receiveCity",
                "receiveCounty", "receiveAddress", "receiveLng", "receiveLat"}) {
            waybill.add(key, plan.get(key));
        }
        waybill.addProperty("waybillRemark", plan.get("remarks").getAsString());
        waybill.addProperty("sendTime", System.currentTimeMillis());
        JsonObject item = new JsonObject();
        item.addProperty("waybillItemsId", backend.nextId());
        item.add("goodsName", plan.get("goodsName"));
        item.addProperty("goodsNum", amount);
        JsonArray items = new JsonArray();
        items.add(item);
        waybill.add("waybillItemsList", items);
        waybill.add("electronicalReceiptList", new JsonArray());
        record.waybills.add(waybill);
        return waybill;
    }

    /** 1 per truck, 2 per tonne, 3 per cubic metre, 4 per piece */
    private static int pricingWay(String unit) {
        return unit.contains("车") ? 1 : unit.contains("吨") ? 2 : unit.contains("方") ? 3 : 4;
    }
}
