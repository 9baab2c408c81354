/*
 * Stand-in for the wallet calls of the driver app's backend (see Backend): opening the wallet on
 * the payment platform, the bank-card check and branch look-up, binding the withdrawal account,
 * freight income, and withdrawals. The payment platform cannot be had: this keeps the balance
 * (abcBalance, in fen) itself. Tests move an opening wallet on with opened(phone) or
 * failed(phone, reason), pay a waybill's freight with payFreight, and read a sent code with
 * sentCode(phone).
 * seed.json's "wallet" holds the bank directory: card BINs and branches by city.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wallet {

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    /** phone -> the wallet code last sent to it, until used */
    private final Map<String, String> codes = new HashMap<>();
    /** the phone a driver last asked an opening code for */
    private final Map<Backend.DriverRecord, String> openingPhone = new HashMap<>();

    Wallet(Backend backend) {
        this.backend = backend;
        backend.route("GET", "wallet", false, (r, q, b) -> wallet(r));
        backend.route("POST", "wallet/merchPreapply", false, (r, q, b) -> merchPreapply(r));
        backend.route("POST", "login/sendValidCodeForAlipay", false, (r, q, b) -> sendOpeningCode(r, q.get("phone")));
        backend.route("POST", "wallet/open", false, (r, q, b) -> open(r, q.get("validCode")));
        backend.route("POST", "wallet/bindAccount", false, (r, q, b) -> bind(r, b));
        backend.route("GET", "wallet/incomeList", false, (r, q, b) -> page(r.incomes, q));
        backend.route("GET", "wallet/withdrawalLogList", false, (r, q, b) -> page(r.withdrawals, q));
        backend.route("POST", "wallet/createWithdraw", false, (r, q, b) -> createWithdraw(r, q.get("phone")));
        backend.route("POST", "wallet/confirmWithdraw", false, (r, q, b) -> confirmWithdraw(r, b));
        backend.rawRoute("/bank/", this::bank);
    }

    /** The code last sent to this phone for the wallet and not used yet, or null. */
    public String sentCode(String phone) {
        synchronized (backend) {
            return codes.get(phone);
        }
    }

    /** The payment platform has opened the driver's wallet. */
    public void opened(String phone) {
        synchronized (backend) {
            JsonObject wallet = wallet(backend.driver(phone));
            wallet.addProperty("driverEnterStatus", 2);
            wallet.remove("driverEnterRemark");
        }
    }

    /** The payment platform has turned the opening down. */
    public void failed(String phone, String reason) {
        synchronized (backend) {
            JsonObject wallet = wallet(backend.driver(phone));
            wallet.addProperty("driverEnterStatus", 3);
            wallet.addProperty("driverEnterRemark", reason);
        }
    }

    /**
     * The shipper has paid the freight (fen) of one of the driver's waybills into the wallet. The
     * income record carries the waybill's goods, loaded amount and area codes.
     */
    public void payFreight(String phone, long waybillId, long fen) {
        synchronized (backend) {
            Backend.DriverRecord record = backend.driver(phone);
            JsonObject waybill;
            try {
                waybill = Waybills.find(record, waybillId);
            } catch (Backend.ApiError e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            JsonObject item = waybill.getAsJsonArray("waybillItemsList").get(0).getAsJsonObject();
            JsonObject fee = new JsonObject();
            fee.addProperty("waybillId", waybillId);
            fee.add("waybillCode", waybill.get("waybillCode"));
            fee.add("goodsName", item.get("goodsName"));
            fee.add("loadAmount", item.get("loadAmount"));
            for (String key : new String[]{"sendProvince", "sendCity", "receiveProvince", "receiveCity"}) {
                fee.add(key, waybill.get(key));
            }
            fee.addProperty("payStatus", 2);
            fee.addProperty("realPayment", fen);
            fee.addProperty("payTime", System.currentTimeMillis());
            record.incomes.add(fee);
            JsonObject wallet = wallet(record);
            wallet.addProperty("abcBalance", wallet.get("abcBalance").getAsLong() + fen);
        }
    }

    /** Opened on the payment platform later; until then it is status 0 and empty. */
    JsonObject wallet(Backend.DriverRecord record) {
        if (record.wallet == null) {
            record.wallet = new JsonObject();
            record.wallet.addProperty("driverWalletId", backend.nextId());
            record.wallet.add("driverId", record.driver.get("driverId"));
            record.wallet.addProperty("driverEnterStatus", 0);
            record.wallet.addProperty("abcBalance", 0L);
        }
        return record.wallet;
    }

    /** One pre-application a driver: the first call files it, later calls return it. */
    private JsonObject merchPreapply(Backend.DriverRecord record) {
        if (record.preapply == null) {
            record.preapply = new JsonObject();
            record.preapply.addProperty("preapplyStatus", 1);
            record.preapply.addProperty("preapplyRemark", "预申请已提交");
        }
        return record.preapply;
    }

    private JsonElement sendCode(String phone) throws Backend.ApiError {
        if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) {
            throw new Backend.ApiError(Backend.FAIL, "手机号格式不正确");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return backend.gson.toJsonTree("验证码已发送");
    }

    private JsonElement sendOpeningCode(Backend.DriverRecord record, String phone) throws Backend.ApiError {
        JsonElement sent = sendCode(phone);
        openingPhone.put(record, phone);
        return sent;
    }

    private JsonElement open(Backend.DriverRecord record, String code) throws Backend.ApiError {
        JsonObject wallet = wallet(record);
        int status = wallet.get("driverEnterStatus").getAsInt();
        if (status == 1 || status == 2) {
            throw new Backend.ApiError(Backend.FAIL, status == 1 ? "钱包开通中" : "钱包已开通");
        }
        String phone = openingPhone.get(record);
        if (code == null || phone == null || !code.equals(codes.get(phone))) {
            throw new Backend.ApiError(Backend.FAIL, "验证码错误或已失效");
        }
        codes.remove(phone);
        wallet.addProperty("driverEnterStatus", 1);
        wallet.remove("driverEnterRemark");
        return backend.gson.toJsonTree("开通申请已提交");
    }

    private static final String[] BIND_FIELDS = {"driverBankCardNoSelf", "driverOpenBankCode", "driverOpenBankName",
            "isAbcBank", "driverBranchNameSelf", "driverBranchProvince", "driverBranchCity", "driverBranchCounty",
            "driverAlipayAccount"};

    /** Binds the card (checked again) and/or the Alipay account given. */
    private JsonObject bind(Backend.DriverRecord record, JsonObject body) throws Backend.ApiError {
        JsonObject wallet = opened(record);
        String card = Backend.string(body, "driverBankCardNoSelf");
        if (card != null) {
            JsonObject bank = bank(card);
            if (!luhn(card) || bank == null) {
                throw new Backend.ApiError(Backend.FAIL, "银行卡号有误");
            }
            if (Backend.string(body, "driverBranchNameSelf") == null) {
                throw new Backend.ApiError(Backend.FAIL, "请选择开户支行");
            }
            body.add("driverOpenBankCode", bank.get("bankCode"));
            body.add("driverOpenBankName", bank.get("bankName"));
        } else if (Backend.string(body, "driverAlipayAccount") == null) {
            throw new Backend.ApiError(Backend.FAIL, "请填写提现账户");
        }
        for (String field : BIND_FIELDS) {
            if (body.has(field)) {
                wallet.add(field, body.get(field));
            }
        }
        return wallet;
    }

    private JsonObject opened(Backend.DriverRecord record) throws Backend.ApiError {
        JsonObject wallet = wallet(record);
        if (wallet.get("driverEnterStatus").getAsInt() != 2) {
            throw new Backend.ApiError(Backend.FAIL, "钱包未开通");
        }
        return wallet;
    }

    /** Newest first. */
    private JsonObject page(JsonArray all, Map<String, String> query) throws Backend.ApiError {
        List<JsonElement> newestFirst = new ArrayList<>();
        all.forEach(newestFirst::add);
        Collections.reverse(newestFirst);
        return Backend.page(newestFirst, query);
    }

    private JsonElement createWithdraw(Backend.DriverRecord record, String phone) throws Backend.ApiError {
        JsonObject wallet = opened(record);
        if (!wallet.has("driverBankCardNoSelf")) {
            throw new Backend.ApiError(Backend.FAIL, "请先绑定提现账户");
        }
        if (phone == null || !phone.equals(record.driver.get("driverPhone").getAsString())) {
            throw new Backend.ApiError(Backend.FAIL, "请使用本人手机号");
        }
        sendCode(phone);
        return backend.gson.toJsonTree("MSG" + backend.nextId());
    }

    private JsonElement confirmWithdraw(Backend.DriverRecord record, JsonObject body) throws Backend.ApiError {
        JsonObject wallet = opened(record);
        String phone = record.driver.get("driverPhone").getAsString();
        String code = Backend.string(body, "smsCode");
        if (!phone.equals(Backend.string(body, "phone")) || code == null || !code.equals(codes.get(phone))) {
            throw new Backend.ApiError(Backend.FAIL, "验证码错误或已失效");
        }
        String amountText = Backend.string(body, "totalAmount");
        long amount = amountText == null ? 0 : Backend.parse(amountText, "totalAmount");
        long balance = wallet.get("abcBalance").getAsLong();
        if (amount <= 0) {
            throw new Backend.ApiError(Backend.FAIL, "提现金额有误");
        }
        if (amount > balance) {
            throw new Backend.ApiError(Backend.FAIL, "可提现余额不足");
        }
        codes.remove(phone);
        wallet.addProperty("abcBalance", balance - amount);
        long id = backend.nextId();
        JsonObject log = new JsonObject();
        log.addProperty("recordId", id);
        log.add("driverId", record.driver.get("driverId"));
        log.addProperty("withdrawalCode", "TX" + id);
        log.addProperty("withdrawalTime", System.currentTimeMillis());
        log.addProperty("withdrawalAmount", amount);
        log.addProperty("withdrawalBalanceAmount", balance - amount);
        log.add("withdrawalAlipayAccount", wallet.get("driverBankCardNoSelf"));
        log.addProperty("withdrawalStatus", 0);
        record.withdrawals.add(log);
        return backend.gson.toJsonTree("提现申请已提交");
    }

    /** The bank-card calls answer with their own JSON, not the envelope. */
    private void bank(HttpExchange exchange) throws IOException {
        Map<String, String> query = Backend.query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        JsonElement answer = null;
        synchronized (backend) {
            if (path.equals("/bank/validateCardInfo")) {
                Backend.DriverRecord record = backend.byToken(exchange.getRequestHeaders().getFirst("token"));
                if (record != null) {
                    answer = validateCard(record, query);
                }
            } else if (path.equals("/bank/branchInfo") && backend.byToken(query.get("token")) != null) {
                answer = branches(query.get("bankCode"), query.get("cityCode"));
            }
        }
        byte[] bytes = answer == null ? new byte[0] : backend.gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 401 : 200, answer == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The card's check digit and bank; with useONE also the holder's name and ID number. */
    private JsonObject validateCard(Backend.DriverRecord record, Map<String, String> query) {
        String cardNo = query.get("cardNo");
        JsonObject bank = cardNo == null ? null : bank(cardNo);
        JsonObject result = new JsonObject();
        String message = null;
        if (cardNo == null || !luhn(cardNo)) {
            message = "银行卡号有误";
        } else if (bank == null) {
            message = "暂不支持该银行的银行卡";
        } else if (Boolean.parseBoolean(query.get("useONE"))) {
            JsonElement name = record.driver.get("driverName");
            if (name == null || !name.getAsString().equals(query.get("name"))) {
                message = "持卡人姓名与认证信息不符";
            } else if (!idCard(query.get("idCardNo"))) {
                message = "身份证号有误";
            }
        }
        result.addProperty("validated", message == null);
        if (message == null) {
            result.add("bankCode", bank.get("bankCode"));
            result.add("bankName", bank.get("bankName"));
        } else {
            result.addProperty("message", message);
        }
        return result;
    }

    private JsonArray branches(String bankCode, String cityCode) {
        JsonArray result = new JsonArray();
        for (JsonElement e : backend.seed.getAsJsonObject("wallet").getAsJsonArray("branches")) {
            JsonObject branch = e.getAsJsonObject();
            if (branch.get("bankCode").getAsString().equals(bankCode) && branch.get("cityCode").getAsString().equals(cityCode)) {
                JsonObject item = new JsonObject();
                item.add("branchNo", branch.get("branchNo"));
                item.add("branchName", branch.get("branchName"));
                result.add(item);
            }
        }
        return result;
    }

    /** The bank whose BIN starts the card number, or null. */
    private JsonObject bank(String cardNo) {
        for (JsonElement e : backend.seed.getAsJsonObject("wallet").getAsJsonArray("banks")) {
            if (cardNo.startsWith(e.getAsJsonObject().get("bin").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 16 to 19 digits whose last one is the Luhn check digit of the others. */
    static boolean luhn(String cardNo) {
        if (!cardNo.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** An 18-character resident ID whose last character is its GB 11643 check code. */
    static boolean idCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
