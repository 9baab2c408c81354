/*
 * Stand-in backend area: certification of the driver, the vehicle and the trailer. Driver details
 * and the vehicle list are Backend's own calls; this file stores what editDriver and editVehicle
 * send (a submission waits for review, which a test settles with approve/reject), serves the data
 * dictionaries from seed.json ("sysDicItems"), and answers the OCR calls. Text recognition cannot
 * be had here: OCR answers that it read nothing (an empty result), and the user types the fields.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Certification {

    private final Backend backend;

    Certification(Backend backend) {
        this.backend = backend;
        backend.route("POST", "driver/edit", false, (r, q, b) -> editDriver(r, b));
        backend.route("POST", "vehicle/edit", false, (r, q, b) -> editVehicle(r, b));
        backend.route("GET", "sysDicItem/list", false, (r, q, b) -> sysDicItems(q.get("dicCode")));
        backend.route("GET", "ocr/idCard", false, (r, q, b) -> ocr(q));
        backend.route("GET", "ocr/driverLicense", false, (r, q, b) -> ocr(q));
        backend.route("GET", "ocr/vehicleLicense", false, (r, q, b) -> ocr(q));
    }

    /** The driver's own fields are replaced by what was sent; id, phone and status stay the server's. */
    private JsonElement editDriver(Backend.DriverRecord record, JsonObject body) throws Backend.ApiError {
        if (body == null) {
            throw new Backend.ApiError(Backend.FAIL, "参数错误");
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("driverId") && !field.getKey().equals("driverPhone")) {
                record.driver.add(field.getKey(), field.getValue());
            }
        }
        record.driver.addProperty("authStatus", 1);
        return backend.gson.toJsonTree("提交成功");
    }

    /**
     * A new vehicle (no vehicleId) is added, a known one updated. The app saves a tractor with
     * status 0 until its trailer is in, anything else with 1 (under review); it cannot certify.
     */
    private JsonElement editVehicle(Backend.DriverRecord record, JsonObject body) throws Backend.ApiError {
        if (body == null) {
            throw new Backend.ApiError(Backend.FAIL, "参数错误");
        }
        JsonObject vehicle = null;
        String id = Backend.string(body, "vehicleId");
        if (id != null) {
            vehicle = vehicleById(record, Backend.parse(id, "vehicleId"));
            if (vehicle == null) {
                throw new Backend.ApiError(Backend.FAIL, "车辆不存在");
            }
        } else {
            vehicle = new JsonObject();
            vehicle.addProperty("vehicleId", backend.nextId());
            vehicle.addProperty("createDate", System.currentTimeMillis());
            record.vehicles.add(vehicle);
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            vehicle.add(field.getKey(), field.getValue());
        }
        vehicle.add("vehicleDriverId", record.driver.get("driverId"));
        vehicle.add("vehicleDriverPhone", record.driver.get("driverPhone"));
        vehicle.addProperty("authStatus", "0".equals(Backend.string(body, "authStatus")) ? 0 : 1);
        vehicle.addProperty("updateDate", System.currentTimeMillis());
        return vehicle;
    }

    private JsonObject vehicleById(Backend.DriverRecord record, long id) {
        for (JsonElement vehicle : record.vehicles) {
            if (vehicle.getAsJsonObject().get("vehicleId").getAsLong() == id) {
                return vehicle.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray sysDicItems(String dicCode) {
        JsonObject all = backend.seed.getAsJsonObject("sysDicItems");
        JsonArray items = new JsonArray();
        if (dicCode == null || !all.has(dicCode)) {
            return items;
        }
        for (JsonElement entry : all.getAsJsonArray(dicCode)) {
            JsonArray pair = entry.getAsJsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("sysDicItemId", backend.nextId());
            item.add("sysDicItemCode", pair.get(0));
            item.add("sysDicItemName", pair.get(1));
            item.addProperty("sysDicTypeCode", dicCode);
            items.add(item);
        }
        return items;
    }

    private JsonElement ocr(Map<String, String> query) throws Backend.ApiError {
        if (query.get("imageUrl") == null) {
            throw new Backend.ApiError(Backend.FAIL, "请上传图片");
        }
        return backend.gson.toJsonTree("");
    }

    /** The review passes: status 2. */
    public void approveDriver(String phone) {
        synchronized (backend) {
            backend.driver(phone).driver.addProperty("authStatus", 2);
        }
    }

    /** The review fails with a reason the app shows: status 3. */
    public void rejectDriver(String phone, String reason) {
        synchronized (backend) {
            JsonObject driver = backend.driver(phone).driver;
            driver.addProperty("authStatus", 3);
            driver.addProperty("authRemark", reason);
        }
    }

    public void approveVehicle(String phone, String vehicleNum) {
        synchronized (backend) {
            vehicle(phone, vehicleNum).addProperty("authStatus", 2);
        }
    }

    public void rejectVehicle(String phone, String vehicleNum, String reason) {
        synchronized (backend) {
            JsonObject vehicle = vehicle(phone, vehicleNum);
            vehicle.addProperty("authStatus", 3);
            vehicle.addProperty("authDesc", reason);
        }
    }

    /** The stored vehicle with this plate, or null. */
    public JsonObject vehicle(String phone, String vehicleNum) {
        synchronized (backend) {
            for (JsonElement vehicle : backend.driver(phone).vehicles) {
                if (vehicleNum.equals(Backend.string(vehicle.getAsJsonObject(), "vehicleNum"))) {
                    return vehicle.getAsJsonObject();
                }
            }
            return null;
        }
    }
}
