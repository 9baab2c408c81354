/*
 * Stand-in for the backend's transport-contract calls (part of the Backend stand-in): a driver signs
 * the platform's transport-service agreement once, only when certified (authStatus 2); the signed
 * contract is kept on the driver's record (the query is Backend's "driver/contract") and its text is
 * served as an HTML page at the contract's attachment URL.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Contracts {

    static final String CONTRACT_NAME = "运输服务协议";

    private final Backend backend;
    /** cdId -> the contract signed under it */
    private final Map<Long, JsonObject> signed = new HashMap<>();

    Contracts(Backend backend) {
        this.backend = backend;
        backend.route("POST", "driver/contract", false, (r, q, b) -> sign(r));
        backend.rawRoute("/contract/", this::serveText);
    }

    private JsonElement sign(Backend.DriverRecord record) throws Backend.ApiError {
        if (record.driver.get("authStatus").getAsInt() != 2) {
            throw new Backend.ApiError(Backend.FAIL, "司机尚未通过身份认证，不能签订合同");
        }
        if (record.contract != null) {
            throw new Backend.ApiError(Backend.FAIL, "已签订运输服务协议");
        }
        long id = backend.nextId();
        long now = System.currentTimeMillis();
        JsonObject contract = new JsonObject();
        contract.addProperty("cdId", id);
        contract.addProperty("codeNo", String.format("HT%08d", id));
        contract.addProperty("contractName", CONTRACT_NAME);
        contract.add("driverId", record.driver.get("driverId"));
        contract.add("driverName", record.driver.get("driverName"));
        contract.add("driverPhone", record.driver.get("driverPhone"));
        contract.add("driverIdcard", record.driver.get("driverIdcard"));
        contract.addProperty("signDate", now);
        contract.addProperty("validityPeriod", "长期有效");
        contract.addProperty("contractStatus", 1);
        contract.addProperty("attachment", backend.baseUrl() + "contract/" + id + ".html");
        contract.addProperty("attachmentNamattachmentName", CONTRACT_NAME + ".html");
        record.contract = contract;
        signed.put(id, contract);
        return backend.gson.toJsonTree(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
    }

    /** The signed contract's text, filled from what was signed. */
    private void serveText(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject contract = null;
        String name = path.substring("/contract/".length()).replace(".html", "");
        synchronized (backend) {
            if (name.matches("\\d{1,18}") && signed.containsKey(Long.parseLong(name))) {
                contract = signed.get(Long.parseLong(name)).deepCopy();
            }
        }
        int status = contract == null ? 404 : 200;
        String html = contract == null ? "<html><body>合同不存在</body></html>"
                : "<html><body><h1>" + CONTRACT_NAME + "</h1>"
                + "<p>合同编号：" + text(contract, "codeNo") + "</p>"
                + "<p>承运人：" + text(contract, "driverName") + "&nbsp;&nbsp;身份证号：" + text(contract, "driverIdcard") + "</p>"
                + "<p>签订日期：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(contract.get("signDate").getAsLong())) + "</p>"
                + "<p>有效期：" + text(contract, "validityPeriod") + "</p></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject contract, String name) {
        String value = Backend.string(contract, name);
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;");
    }
}
