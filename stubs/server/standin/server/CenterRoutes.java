/*
 * Stand-in server, A+ brokerage family (AgencyApi: <APlusDomain>/api/<path>), the routes of the
 * main screens: the employee's own profile and phone, the city's upload and switch settings, the
 * message centre (private letters, system messages, report messages, transaction-page visits), the
 * performance rank and the reward for sharing a shop item. The caller is the staff number of the
 * "staffno" header, its department the one its "token" header was issued for. Replies carry Flag,
 * ErrorMsg and RunTime as AgencyBean reads them; cities on the new paths and on the old ones
 * (ApiReplaceUtil) reach the same route.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.server.BrokerageRoutes.failed;
import static standin.server.BrokerageRoutes.ok;

class CenterRoutes implements StandInServer.Routes {

    /** The InformationCategory numbers of the category names the app asks for. */
    private static final String[] CATEGORIES = {"", "PROPERTY", "INQUIRY", "CONCLUDE", "", "", "TRANSACTION"};

    private final StandInServer server;

    CenterRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "permission/user-info":
            case "WebApiPermisstion/Organization-get-user-info":
                return userInfo(request);
            case "permission/modify-employee":
            case "WebApiPermisstion/Organization-ModifyEmployee":
                return modifyEmployee(request);
            case "property/real-survey-setting":
            case "WebApiProperty/get_propety_real_setting":
                return uploadLimit(request);
            case "center/my-messages":
            case "WebApiCenter/get_messages":
                return myMessages(request);
            case "center/my-message":
            case "WebApiCenter/get_message_detail":
                return messageDetail(request);
            case "center/send-message":
            case "WebApiCenter/message_sending":
                return sendMessage(request);
            case "center/system-message":
            case "WebApiCenter/system-message":
                return systemMessages(request);
            case "customer/report-messages":
                return reportMessages(request);
            case "customer/reports-detail":
                return reportDetail(request);
            case "customer/employee-performance":
                return employeePerformance(request);
            case "customer/employeearea-top-performance":
                return topPerformance(request);
            case "WebApiCenter/create_log_transaction":
                return transactionLog(request);
            case "Center/share-emp-score":
                return shareScore(request);
            default:
                return null;
        }
    }

    /** The caller's own profile: name, position, department, phones and WeChat. */
    private Object userInfo(StandInServer.Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return failed("unknown staff number");
        }
        String staffNo = user.get("StaffNo").getAsString();
        JsonObject profile = profile(staffNo);
        Map<String, Object> reply = ok("EmployeeName", user.get("CnName").getAsString());
        reply.put("EmployeeNo", staffNo);
        reply.put("Position", user.get("Title").getAsString());
        JsonObject dept = department(user, request);
        reply.put("DepartmentName", dept == null ? "" : dept.get("DepartName").getAsString());
        for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
            reply.put(e.getKey(), HomeAppRoutes.withBase(server, e.getValue()));
        }
        return reply;
    }

    /** Changes the caller's mobile number. */
    private Object modifyEmployee(StandInServer.Request request) {
        JsonObject user = caller(request);
        String mobile = request.param("Mobile");
        if (user == null || !user.get("StaffNo").getAsString().equals(request.param("EmployeeKeyId"))) {
            return failed("no such employee");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return failed("invalid mobile number");
        }
        profile(user.get("StaffNo").getAsString()).addProperty("Mobile", mobile);
        return ok(null, null);
    }

    /** The upload limits and feature switches of the caller's city. */
    private Object uploadLimit(StandInServer.Request request) {
        JsonObject user = caller(request);
        JsonElement limits = user == null ? null : server.data.getAsJsonObject("uploadLimits").get(user.get("CityCode").getAsString());
        if (limits == null) {
            return failed("no settings for the city");
        }
        Map<String, Object> reply = ok(null, null);
        for (Map.Entry<String, JsonElement> e : limits.getAsJsonObject().entrySet()) {
            reply.put(e.getKey(), e.getValue());
        }
        return reply;
    }

    /** One conversation per person the caller exchanged letters with, the latest first. */
    private Object myMessages(StandInServer.Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return failed("unknown staff number");
        }
        String me = user.get("StaffNo").getAsString();
        Map<String, JsonObject> threads = new LinkedHashMap<>();
        for (JsonObject letter : lettersNewestFirst()) {
            boolean sent = letter.get("FromKeyId").getAsString().equals(me);
            if (!sent && !letter.get("ToKeyId").getAsString().equals(me)) {
                continue;
            }
            String other = letter.get(sent ? "ToKeyId" : "FromKeyId").getAsString();
            String name = letter.get(sent ? "ToName" : "FromName").getAsString();
            String filter = request.param("SecondMessagerName");
            if (filter != null && !name.contains(filter)) {
                continue;
            }
            JsonObject thread = threads.get(other);
            if (thread == null) {
                thread = new JsonObject();
                thread.addProperty("KeyId", threadId(me, other));
                thread.addProperty("SecondMessagerKeyId", other);
                thread.addProperty("SecondMessagerName", name);
                thread.add("LastMsgContent", letter.get("Content"));
                thread.add("LastMsgTime", letter.get("Time"));
                thread.addProperty("WaitReply", !sent);
                thread.addProperty("NotReadCount", 0);
                thread.addProperty("SecondMessagerImageUrl", server.base + "/web/image/" + other + ".jpg");
                threads.put(other, thread);
            }
            if (!sent && !letter.get("Read").getAsBoolean()) {
                thread.addProperty("NotReadCount", thread.get("NotReadCount").getAsInt() + 1);
            }
        }
        Map<String, Object> reply = ok("RecordCount", threads.size());
        reply.put("Messages", page(new ArrayList<>(threads.values()), request));
        return reply;
    }

    /** The letters of one conversation of the caller, newest first; the ones to the caller are read now. */
    private Object messageDetail(StandInServer.Request request) {
        JsonObject user = caller(request);
        String thread = request.param("MessageKeyId");
        if (user == null || thread == null) {
            return failed("no such conversation");
        }
        String me = user.get("StaffNo").getAsString();
        List<JsonObject> letters = new ArrayList<>();
        for (JsonObject letter : lettersNewestFirst()) {
            String from = letter.get("FromKeyId").getAsString();
            String to = letter.get("ToKeyId").getAsString();
            if ((from.equals(me) || to.equals(me)) && threadId(from, to).equals(thread)) {
                letters.add(letter);
            }
        }
        JsonArray result = new JsonArray();
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss");
        for (JsonElement e : page(letters, request)) {
            JsonObject letter = e.getAsJsonObject();
            boolean sent = letter.get("FromKeyId").getAsString().equals(me);
            String other = letter.get(sent ? "ToKeyId" : "FromKeyId").getAsString();
            JsonObject m = new JsonObject();
            m.add("KeyId", letter.get("KeyId"));
            m.addProperty("MessageKeyId", thread);
            m.add("SenderKeyId", letter.get("FromKeyId"));
            m.add("SenderNo", letter.get("FromKeyId"));
            m.add("SenderName", letter.get("FromName"));
            m.addProperty("SenderPhotoPath", server.base + "/web/image/" + letter.get("FromKeyId").getAsString() + ".jpg");
            m.add("MsgContent", letter.get("Content"));
            m.addProperty("MsgTime", LocalDateTime.parse(letter.get("Time").getAsString()).format(shown));
            m.addProperty("MessageType", sent ? 2 : 1);
            m.add("SecondMessagerName", letter.get(sent ? "ToName" : "FromName"));
            m.addProperty("SecondMessagerPhotoPath", server.base + "/web/image/" + other + ".jpg");
            m.addProperty("SecondEmployeeNo", other);
            result.add(m);
            if (!sent) {
                letter.addProperty("Read", true);
            }
        }
        Map<String, Object> reply = ok("RecordCount", String.valueOf(letters.size()));
        reply.put("Result", result);
        return reply;
    }

    /** A letter from the caller to a colleague. */
    private Object sendMessage(StandInServer.Request request) {
        JsonObject user = caller(request);
        String to = request.param("ContactsKeyId");
        String content = request.param("Content");
        if (user == null || to == null || to.isEmpty()) {
            return failed("no receiver");
        }
        if (content == null || content.trim().isEmpty()) {
            return failed("the letter is empty");
        }
        String toName = null;
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("StaffNo").getAsString().equals(to)) {
                toName = e.getAsJsonObject().get("CnName").getAsString();
            }
        }
        for (JsonObject letter : lettersNewestFirst()) {
            if (toName == null && letter.get("FromKeyId").getAsString().equals(to)) {
                toName = letter.get("FromName").getAsString();
            }
        }
        if (toName == null) {
            return failed("no such receiver");
        }
        JsonObject letter = new JsonObject();
        letter.addProperty("KeyId", "LT-" + UUID.randomUUID());
        letter.add("FromKeyId", user.get("StaffNo"));
        letter.add("FromName", user.get("CnName"));
        letter.addProperty("ToKeyId", to);
        letter.addProperty("ToName", toName);
        letter.addProperty("Content", content);
        letter.addProperty("Time", LocalDateTime.now().withNano(0).toString());
        letter.addProperty("Read", false);
        server.data.getAsJsonArray("letters").add(letter);
        return ok("ReturnMessage", "发送成功");
    }

    /** One page of the caller's system messages of the asked category, newest first. */
    private Object systemMessages(StandInServer.Request request) {
        JsonObject user = caller(request);
        String category = request.param("InformationCategory");
        int number = -1;
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (!CATEGORIES[i].isEmpty() && CATEGORIES[i].equals(category)) {
                number = i;
            }
        }
        if (user == null || number < 0) {
            return failed("unknown category " + category);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("systemMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("ReceiverNo").getAsString().equals(user.get("StaffNo").getAsString())
                    && m.get("InformationCategory").getAsInt() == number) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparing((JsonObject m) -> m.get("CreateTime").getAsString()).reversed());
        Map<String, Object> reply = ok("RecordCount", found.size());
        reply.put("Informations", page(found, request));
        return reply;
    }

    /** One page of the report messages to the asked receiver, newest first. */
    private Object reportMessages(StandInServer.Request request) {
        String receiver = request.param("ReceiverKeyId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("reportMessages")) {
            if (e.getAsJsonObject().get("ReceiverKeyId").getAsString().equals(receiver)) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject m) -> m.get("CreateTime").getAsString()).reversed());
        Map<String, Object> reply = ok("RecordCount", found.size());
        reply.put("Result", page(found, request));
        return reply;
    }

    /** One customer report that a report message names. */
    private Object reportDetail(StandInServer.Request request) {
        for (JsonElement e : server.data.getAsJsonArray("projectReports")) {
            if (e.getAsJsonObject().get("KeyId").getAsString().equals(request.param("KeyId"))) {
                return ok("ProjectReports", e);
            }
        }
        return failed("报备不存在");
    }

    /** The asked employee's performance this month and place in the city's rank. */
    private Object employeePerformance(StandInServer.Request request) {
        String employee = request.param("EmployeeNo");
        List<JsonObject> rank = null;
        for (JsonElement e : server.data.getAsJsonArray("performances")) {
            if (e.getAsJsonObject().get("EmployeeNo").getAsString().equals(employee)) {
                rank = cityRank(e.getAsJsonObject().get("CityCode").getAsString());
            }
        }
        if (rank == null) {
            return failed("没有该员工的业绩排行");
        }
        for (int i = 0; i < rank.size(); i++) {
            JsonObject p = rank.get(i);
            if (p.get("EmployeeNo").getAsString().equals(employee)) {
                JsonObject result = new JsonObject();
                result.add("EmployeeName", p.get("EmployeeName"));
                result.add("Performance", p.get("Performance"));
                result.add("BillCount", p.get("BillCount"));
                result.addProperty("AchievementPlace", i + 1);
                result.addProperty("AchievementDiff", i == 0 ? 0 : rank.get(i - 1).get("Performance").getAsDouble() - p.get("Performance").getAsDouble());
                return ok("Result", result);
            }
        }
        return failed("没有该员工的业绩排行");
    }

    /** The first EmpTopCount of the asked employee's city rank. */
    private Object topPerformance(StandInServer.Request request) {
        String employee = request.param("EmployeeNo");
        int count = request.param("EmpTopCount") == null ? 10 : Integer.parseInt(request.param("EmpTopCount"));
        JsonArray result = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("performances")) {
            if (e.getAsJsonObject().get("EmployeeNo").getAsString().equals(employee)) {
                for (JsonObject p : cityRank(e.getAsJsonObject().get("CityCode").getAsString())) {
                    if (result.size() < count) {
                        JsonObject top = new JsonObject();
                        top.add("EmployeeName", p.get("EmployeeName"));
                        top.add("EmployeeNo", p.get("EmployeeNo"));
                        top.add("DeptName", p.get("DeptName"));
                        top.add("Performance", p.get("Performance"));
                        result.add(top);
                    }
                }
            }
        }
        return ok("Result", result);
    }

    /** Records that a user opened a transaction page. */
    private Object transactionLog(StandInServer.Request request) {
        if (request.param("UserKeyId") == null) {
            return failed("UserKeyId missing");
        }
        if (!server.data.has("transactionLogs")) {
            server.data.add("transactionLogs", new JsonArray());
        }
        JsonObject log = new JsonObject();
        for (String key : new String[]{"UserKeyId", "DeptKeyId", "CorporationKeyId", "CityKeyId"}) {
            log.addProperty(key, request.param(key));
        }
        log.addProperty("Time", LocalDateTime.now().withNano(0).toString());
        server.data.getAsJsonArray("transactionLogs").add(log);
        return ok(null, null);
    }

    /** Records the reward of the staff member who shared a shop item of the city (Item: its IconFrame). */
    private Object shareScore(StandInServer.Request request) {
        JsonObject staff = null;
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("StaffNo").getAsString().equals(request.param("StaffNo"))) {
                staff = e.getAsJsonObject();
            }
        }
        if (staff == null) {
            return failed("no such staff");
        }
        boolean shopItem = false;
        for (JsonElement e : server.data.getAsJsonArray("appConfigRelations")) {
            JsonObject c = e.getAsJsonObject();
            shopItem |= c.get("ShowLocation").getAsString().equals("Shop")
                    && c.get("CompanyCode").equals(staff.get("CityCode"))
                    && c.get("IconFrame").getAsString().equals(request.param("Item"));
        }
        if (!shopItem) {
            return failed("no such item");
        }
        if (!server.data.has("shareScores")) {
            server.data.add("shareScores", new JsonArray());
        }
        JsonObject score = new JsonObject();
        score.add("StaffNo", staff.get("StaffNo"));
        score.addProperty("Item", request.param("Item"));
        score.addProperty("Time", LocalDateTime.now().withNano(0).toString());
        server.data.getAsJsonArray("shareScores").add(score);
        return ok(null, null);
    }

    private List<JsonObject> cityRank(String city) {
        List<JsonObject> rank = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("performances")) {
            if (e.getAsJsonObject().get("CityCode").getAsString().equals(city)) {
                rank.add(e.getAsJsonObject());
            }
        }
        rank.sort(Comparator.comparingDouble((JsonObject p) -> p.get("Performance").getAsDouble()).reversed());
        return rank;
    }

    private List<JsonObject> lettersNewestFirst() {
        List<JsonObject> letters = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("letters")) {
            letters.add(e.getAsJsonObject());
        }
        letters.sort(Comparator.comparing((JsonObject l) -> l.get("Time").getAsString()).reversed());
        return letters;
    }

    /** A conversation is named after the two staff numbers, whoever wrote first. */
    private static String threadId(String a, String b) {
        return a.compareTo(b) < 0 ? "MSG-" + a + "-" + b : "MSG-" + b + "-" + a;
    }

    /** The PageIndex-th (from 1) page of PageSize items (all when not asked). */
    private static JsonArray page(List<JsonObject> items, StandInServer.Request request) {
        int index = request.param("PageIndex") == null ? 1 : Integer.parseInt(request.param("PageIndex"));
        int size = request.param("PageSize") == null ? items.size() : Integer.parseInt(request.param("PageSize"));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < items.size() && i < index * size; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private JsonObject caller(StandInServer.Request request) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("StaffNo").getAsString().equals(request.header("staffno"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The department the caller's token was issued for ("token-<staff>-<department>"). */
    private static JsonObject department(JsonObject user, StandInServer.Request request) {
        String token = String.valueOf(request.header("token"));
        for (JsonElement d : user.getAsJsonArray("Departments")) {
            if (token.endsWith("-" + d.getAsJsonObject().get("DepartId").getAsString())) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject profile(String staffNo) {
        JsonObject profiles = server.data.getAsJsonObject("profiles");
        if (!profiles.has(staffNo)) {
            profiles.add(staffNo, new JsonObject());
        }
        return profiles.getAsJsonObject(staffNo);
    }
}
