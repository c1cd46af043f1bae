/*
 * Stand-in server, A+ brokerage family (AgencyApi: <APlusDomain>/api/<path>), the customer side:
 * customers and their contacts and follows, channel inquiries and their calls, project reports,
 * the calendar (appointments, viewings, go-outs, reminders), check-ins and store punch-ins, and
 * the performance figures computed from those records. Replies carry Flag, ErrorMsg and RunTime
 * as AgencyBean reads them; cities on the new paths and on the old ones reach the same route.
 * The caller is the staff number of the request's "staffno" header. Dates in the seed data may be
 * written "{days:N}", N days from today.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.server.BrokerageRoutes.failed;
import static standin.server.BrokerageRoutes.ok;

class CustomerRoutes implements StandInServer.Routes {

    /** The data keys of this family, whose "{days:N}" dates are resolved once per data set. */
    private static final String[] KEYS = {"customers", "channelInquiries", "projectReports", "takeSees", "takingSees",
            "goOutMessages", "alertEvents", "checkIns"};
    private static final Pattern DAYS = Pattern.compile("\\{days:(-?\\d+)\\}");

    private final StandInServer server;
    private JsonObject resolved;

    CustomerRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        if (resolved != server.data) {
            for (String key : KEYS) {
                resolveDays(server.data.get(key));
            }
            resolved = server.data;
        }
        switch (route) {
            case "inquiry/all":
            case "WebApiCustomer/get_all_inquirys":
                return customers(request);
            case "Inquiry/batch-inquiry-vip":
                return setVip(request);
            case "customer/detail":
            case "WebApiCustomer/inquiry_detail":
                return customerDetail(request);
            case "inquiry/follows":
            case "WebApiCustomer/inquiry_Follows":
                return customerFollows(request);
            case "customer/inquiry-edit-save":
                return saveContacts(request);
            case "common/user-public-acount-auto-complete":
            case "WebApiCommon/get_user_publicacount_auto_complete":
                return publicAccountAutoComplete(request);
            case "customer/all-channel":
            case "WebApiCustomer/get_channelinquiry_list":
                return channelInquiries(request, false);
            case "customer/public-channel":
            case "WebApiCustomer/get_publicchannelinquiry_list":
                return channelInquiries(request, true);
            case "customer/channel-records":
            case "WebApiCustomer/get_channelinquirydetail_list":
                return channelCalls(request);
            case "customer/validate-black-list":
            case "WebApiCustomer/validate_black_mobile":
                return validateBlackMobile(request);
            case "customer/channel-to-inquiry":
            case "WebApiCustomer/turn_owner_inquiry":
                return channelToCustomer(request);
            case "customer/project-reports":
                return projectReports(request);
            case "customer/get-project-reports":
                return projects(request);
            case "customer/add-project-report":
                return addProjectReport(request);
            case "customer/takemessages":
            case "WebApiCustomer/get_gooutmessage_take_list":
                return journey(request);
            case "customer/takesees":
            case "WebApiCustomer/get_all_takesee":
                return calendarRecords(request, "takeSees", "TakeSees");
            case "customer/takingsees":
            case "WebApiCustomer/get_all_takingsee":
                return calendarRecords(request, "takingSees", "TakingSees");
            case "Inquiry/add-takesee-follow":
            case "WebApiCustomer/add_inquiry_takesee_follow":
                return addTakeSees(request);
            case "Inquiry/add-reserve-follow":
            case "WebApiCustomer/add_inquiry_follow":
                return addReserves(request);
            case "WebApiPermisstion/organization-alertevent-alldata":
                return alertEvents(request);
            case "WebApiPermisstion/organization-alert-event":
                return addAlertEvent(request);
            case "permission/check-in":
                return checkIn(request);
            case "permission/checks-in-list":
                return checkIns(request);
            case "external/get-store-gisinfo":
                return stores(request);
            case "external/punchin":
                return punchIn(request);
            case "center/my-quantification":
            case "WebApiCenter/get_my_quantification":
                return myQuantification(request);
            case "center/opm-quantification-employee":
            case "WebApiCenter/get_from_opm_quantification":
                return opmQuantification(request);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- customers

    /** The caller's customers in the asked range, searched, filtered by chief and paged, newest first. */
    private Object customers(StandInServer.Request r) {
        JsonObject me = caller(r);
        int range = intParam(r, "PrivateInquiryRange", 0);
        String contactType = r.param("ContactType");
        String content = r.param("ContactContent");
        String chief = r.param("ChiefKeyId");
        String dept = r.param("ChiefDeptKeyId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : objects("customers")) {
            if (!inScope(me, range, str(c, "ChiefKeyId"), str(c, "ChiefDeptKeyId"))
                    || !isEmpty(chief) && !chief.equals(str(c, "ChiefKeyId"))
                    || !isEmpty(dept) && !dept.equals(str(c, "ChiefDeptKeyId"))
                    || !isEmpty(content) && !matchesContact(c, contactType, content)) {
                continue;
            }
            found.add(c);
        }
        sortByTime(found, "RegDate", false);
        JsonArray page = new JsonArray();
        for (JsonObject c : page(found, intParam(r, "PageIndex", 1), intParam(r, "PageSize", 10))) {
            page.add(copy(c, "InquiryKeyId", "RegDate", "CustomerKeyId", "CustomerName", "InquiryStatusKeyId", "InquiryTradeType",
                    "HouseType", "Male", "RoomType", "Area", "SalePrice", "RentPrice", "HouseFloor", "HouseDirection",
                    "DecorationSituation", "Remark", "IsVip", "Districts", "Areas"));
        }
        Map<String, Object> reply = ok("Inquirys", page);
        reply.put("RecordCount", found.size());
        return reply;
    }

    /** A search by name, by any contact's mobile or by customer number. */
    private static boolean matchesContact(JsonObject c, String type, String content) {
        if ("mobile".equalsIgnoreCase(type)) {
            for (JsonElement e : c.getAsJsonArray("Contacts")) {
                if (str(e.getAsJsonObject(), "Mobile").contains(content)) {
                    return true;
                }
            }
            return false;
        }
        if ("CustomerNo".equals(type)) {
            return str(c, "CustomerNo").equalsIgnoreCase(content);
        }
        return str(c, "CustomerName").toLowerCase(Locale.ROOT).contains(content.toLowerCase(Locale.ROOT));
    }

    private Object setVip(StandInServer.Request r) {
        JsonElement ids = r.json.get("InquiryKeyIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return failed("请选择客源");
        }
        List<JsonObject> customers = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject c = customer(id.getAsString());
            if (c == null) {
                return failed("客源不存在");
            }
            customers.add(c);
        }
        boolean vip = Boolean.parseBoolean(r.param("VipFlag"));
        for (JsonObject c : customers) {
            c.addProperty("IsVip", vip);
        }
        return ok(null, null);
    }

    private Object customerDetail(StandInServer.Request r) {
        JsonObject c = customer(r.param("KeyId"));
        if (c == null) {
            return failed("客源不存在");
        }
        JsonObject detail = copy(c, "CustomerNo", "InquiryTradeType", "RoomType", "HouseFloor", "HouseType", "Area", "HouseDirection",
                "InquiryPaymentType", "SalePrice", "RentPrice", "BuyReason", "PropertyUsage", "Emergency", "FamilySize",
                "Transportations", "PayCommissionType", "PropertyType", "RentExpireDate", "DecorationSituation", "InquirySource",
                "TargetEstates", "Contacts", "Remark", "ChiefKeyId", "ChiefDeptKeyId", "ChiefName");
        detail.add("chiefKeyId", c.get("ChiefKeyId"));
        detail.add("chiefDeptKeyId", c.get("ChiefDeptKeyId"));
        int takeSees = 0;
        for (JsonObject t : objects("takeSees")) {
            if (str(c, "InquiryKeyId").equals(str(t, "InquiryKeyId"))) {
                takeSees++;
            }
        }
        detail.addProperty("TakeSeeCount", takeSees);
        Map<String, Object> reply = ok(null, null);
        for (Map.Entry<String, JsonElement> e : detail.entrySet()) {
            reply.put(e.getKey(), e.getValue());
        }
        return reply;
    }

    private Object customerFollows(StandInServer.Request r) {
        JsonObject c = customer(r.param("InquiryKeyId"));
        if (c == null) {
            return failed("客源不存在");
        }
        List<JsonObject> follows = list(c.getAsJsonArray("Follows"));
        sortByTime(follows, "FollowDate", false);
        JsonArray page = new JsonArray();
        for (JsonObject f : page(follows, intParam(r, "PageIndex", 1), intParam(r, "PageSize", 10))) {
            page.add(f.deepCopy());
        }
        Map<String, Object> reply = ok("InqFollows", page);
        reply.put("RecordCount", follows.size());
        return reply;
    }

    /**
     * Replaces a customer's contacts with the ones sent: a contact with a known KeyId keeps it and
     * what the request leaves out; every contact needs a name and a mobile, landline or WeChat.
     */
    private Object saveContacts(StandInServer.Request r) {
        JsonObject me = caller(r);
        JsonObject c = customer(r.param("CustomerKeyId"));
        if (c == null) {
            return failed("客源不存在");
        }
        JsonElement sent = r.json.get("CustomerContacts");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            return failed("请至少保留一个联系人");
        }
        JsonArray contacts = new JsonArray();
        Set<String> mobiles = new LinkedHashSet<>();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String mobile = str(in, "Mobile");
            String tel = str(in, "Tel").replace("-", "");
            if (isEmpty(str(in, "ContactName"))) {
                return failed("联系人姓名不能为空");
            }
            if (isEmpty(mobile) && isEmpty(tel) && isEmpty(str(in, "WeChatNo"))) {
                return failed("联系人电话不能为空");
            }
            if (!isEmpty(mobile) && !mobiles.add(mobile)) {
                return failed("手机号有重复");
            }
            JsonObject old = null;
            for (JsonElement o : c.getAsJsonArray("Contacts")) {
                if (!isEmpty(str(in, "KeyId")) && str(in, "KeyId").equals(str(o.getAsJsonObject(), "KeyId"))) {
                    old = o.getAsJsonObject();
                }
            }
            JsonObject contact = old == null ? new JsonObject() : old.deepCopy();
            if (old == null) {
                contact.addProperty("KeyId", "CT-" + newId());
                contact.addProperty("Gender", "未知");
                contact.addProperty("RegPerson", str(me, "CnName"));
                contact.addProperty("RegDeparment", departmentName(me, department(r, me)));
                contact.addProperty("CreateTime", now());
                contact.addProperty("isAppSpread", 0);
            }
            String type = contactTypeName(str(in, "ContactTypeKeyId"));
            if (type != null) {
                contact.addProperty("ContactType", type);
            }
            contact.addProperty("ContactName", str(in, "ContactName"));
            contact.addProperty("Mobile", mobile);
            contact.addProperty("Tel", "--".equals(str(in, "Tel")) ? "" : str(in, "Tel"));
            contact.addProperty("WeChatNo", str(in, "WeChatNo"));
            contacts.add(contact);
        }
        c.add("Contacts", contacts);
        if (!isEmpty(r.param("InquiryStatusKeyId"))) {
            c.addProperty("InquiryStatusKeyId", r.param("InquiryStatusKeyId"));
        }
        return ok(null, null);
    }

    private String contactTypeName(String keyId) {
        for (JsonObject t : objects("contactTypes")) {
            if (str(t, "KeyId").equals(keyId)) {
                return str(t, "Name");
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- people and departments

    /** Staff (1) of the caller's city and public channel accounts (2) whose names hold the key words. */
    private Object publicAccountAutoComplete(StandInServer.Request r) {
        JsonObject me = caller(r);
        String words = lower(r.param("KeyWords"));
        int top = intParam(r, "TopCount", 10);
        JsonArray found = new JsonArray();
        for (JsonObject user : objects("users")) {
            if (me != null && str(me, "CityCode").equals(str(user, "CityCode")) && lower(str(user, "CnName")).contains(words)
                    && user.getAsJsonArray("Departments").size() > 0 && found.size() < top) {
                JsonObject dept = user.getAsJsonArray("Departments").get(0).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("UserOrDepart", 1);
                item.add("ResultKeyId", user.get("StaffNo"));
                item.add("ResultName", user.get("CnName"));
                item.add("DepartmentKeyId", dept.get("DepartId"));
                item.add("DepartmentName", dept.get("DepartName"));
                found.add(item);
            }
        }
        for (JsonObject account : objects("publicAccounts")) {
            if (lower(str(account, "Name")).contains(words) && found.size() < top
                    && me != null && str(me, "CityCode").equals(cityOfDepartment(str(account, "DepartmentKeyId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("UserOrDepart", 2);
                item.add("ResultKeyId", account.get("KeyId"));
                item.add("ResultName", account.get("Name"));
                item.add("DepartmentKeyId", account.get("DepartmentKeyId"));
                item.add("DepartmentName", account.get("DepartmentName"));
                found.add(item);
            }
        }
        return ok("UserDepartmentDatas", found);
    }

    // ---------------------------------------------------------------- channel inquiries

    /**
     * Channel inquiries not yet made customers: the private ones in the caller's range, or the
     * public ones of the caller's city; filtered by phone, source, time, chief and account.
     */
    private Object channelInquiries(StandInServer.Request r, boolean publicOnes) {
        JsonObject me = caller(r);
        int range = intParam(r, "ChannelInquiryRange", 0);
        String phone = r.param("Phone");
        String phoneLike = r.param("PhoneLike");
        String sources = r.param("ChannelSourceStr");
        String from = r.param("StartDate");
        String to = r.param("EndDate");
        String chief = r.param("ChiefKeyId");
        String dept = r.param("ChiefDeptKeyId");
        String account = r.param("PublicAccountKeyId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ch : objects("channelInquiries")) {
            boolean visible = publicOnes
                    ? me != null && str(me, "CityCode").equals(cityOfDepartment(str(ch, "ChiefDeptKeyId")))
                    : inScope(me, range, str(ch, "ChiefKeyId"), str(ch, "ChiefDeptKeyId"));
            if (!visible || ch.has("TurnedInquiryKeyId") || bool(ch, "IsPublic") != publicOnes
                    || !isEmpty(phone) && !phone.equals(str(ch, "Phone"))
                    || !isEmpty(phoneLike) && !str(ch, "Phone").contains(phoneLike)
                    || !isEmpty(sources) && !inList(sources, str(ch, "ChannelInquirySources"), str(ch, "ChannelSourceKeyId"))
                    || !within(str(ch, "CreateTime"), from, to)
                    || !isEmpty(chief) && !chief.equals(str(ch, "ChiefKeyId"))
                    || !isEmpty(dept) && !dept.equals(str(ch, "ChiefDeptKeyId"))
                    || !isEmpty(account) && !account.equals(str(ch, "PublicAccountKeyId"))) {
                continue;
            }
            found.add(ch);
        }
        sortByTime(found, "CreateTime", false);
        JsonArray page = new JsonArray();
        for (JsonObject ch : page(found, intParam(r, "PageIndex", 1), intParam(r, "PageSize", 10))) {
            page.add(copy(ch, "KeyId", "Phone", "Tel", "ChannelInquirySources", "ChannelSourceKeyId", "ChannelInquiryChief",
                    "ChannelInquiryChiefDept", "PublicAccount", "OtherNetComments", "IsMyPayChannelInquiry", "CreateTime"));
        }
        Map<String, Object> reply = ok("Result", page);
        reply.put("RecordCount", found.size());
        return reply;
    }

    private Object channelCalls(StandInServer.Request r) {
        JsonObject ch = find("channelInquiries", "KeyId", r.param("KeyId"));
        if (ch == null) {
            return failed("渠道客源不存在");
        }
        List<JsonObject> calls = list(ch.getAsJsonArray("Calls"));
        sortByTime(calls, "StartTime", false);
        JsonArray result = new JsonArray();
        for (JsonObject call : calls) {
            result.add(call.deepCopy());
        }
        return ok("Result", result);
    }

    private Object validateBlackMobile(StandInServer.Request r) {
        if (isBlack(r.param("Mobile"))) {
            return failed("该号码已列入黑名单，不能转为私客");
        }
        return ok("KeyId", null);
    }

    private boolean isBlack(String mobile) {
        for (JsonElement e : array("blackMobiles")) {
            if (e.getAsString().equals(mobile)) {
                return true;
            }
        }
        return false;
    }

    /** Makes a customer of the caller from a channel inquiry, which then leaves the channel lists. */
    private Object channelToCustomer(StandInServer.Request r) {
        JsonObject me = caller(r);
        JsonObject ch = find("channelInquiries", "KeyId", r.param("ChannelInquiryKeyId"));
        if (me == null) {
            return failed("请重新登录");
        }
        if (ch == null || ch.has("TurnedInquiryKeyId")) {
            return failed("该渠道客源已转为私客");
        }
        String mobile = r.param("Mobile");
        String tel = r.param("Tel") == null ? "" : r.param("Tel");
        if (isEmpty(mobile) && tel.replace("-", "").isEmpty()) {
            return failed("客户电话不能为空");
        }
        if (isEmpty(r.param("ContactName"))) {
            return failed("客户姓名不能为空");
        }
        if (isBlack(mobile)) {
            return failed("该号码已列入黑名单，不能转为私客");
        }
        String dept = department(r, me);
        String id = newId();
        JsonObject c = new JsonObject();
        c.addProperty("InquiryKeyId", "INQ-" + id);
        c.addProperty("CustomerKeyId", "CUS-" + id);
        c.addProperty("CustomerNo", "KY" + id);
        c.addProperty("CustomerName", r.param("ContactName"));
        c.addProperty("Male", true);
        c.add("ChiefKeyId", me.get("StaffNo"));
        c.add("ChiefName", me.get("CnName"));
        c.addProperty("ChiefDeptKeyId", dept);
        c.addProperty("RegDate", now());
        c.addProperty("InquiryStatusKeyId", r.param("InquiryStatusKeyId"));
        String trade = r.param("InquiryTradeTypeId");
        c.addProperty("InquiryTradeType", "20".equals(trade) ? "求租" : "30".equals(trade) ? "租购" : "求购");
        c.addProperty("SalePrice", priceRange(r, "SalePriceFrom", "SalePriceTo"));
        c.addProperty("RentPrice", priceRange(r, "RentPriceFrom", "RentPriceTo"));
        c.addProperty("IsVip", false);
        c.add("InquirySource", ch.get("ChannelInquirySources"));
        c.addProperty("TargetEstates", "");
        JsonObject contact = new JsonObject();
        contact.addProperty("KeyId", "CT-" + id);
        String type = contactTypeName(r.param("ContactTypeKeyId"));
        contact.addProperty("ContactType", type == null ? "" : type);
        contact.addProperty("ContactName", r.param("ContactName"));
        contact.addProperty("Gender", "未知");
        contact.addProperty("Mobile", mobile == null ? "" : mobile);
        contact.addProperty("Tel", tel.replace("-", "").isEmpty() ? "" : tel);
        contact.addProperty("RegPerson", str(me, "CnName"));
        contact.addProperty("RegDeparment", departmentName(me, dept));
        contact.addProperty("CreateTime", now());
        contact.addProperty("isAppSpread", 0);
        JsonArray contacts = new JsonArray();
        contacts.add(contact);
        c.add("Contacts", contacts);
        c.add("Follows", new JsonArray());
        array("customers").add(c);
        ch.addProperty("TurnedInquiryKeyId", "INQ-" + id);
        return ok("KeyId", "INQ-" + id);
    }

    private static String priceRange(StandInServer.Request r, String from, String to) {
        int a = intParam(r, from, 0);
        int b = intParam(r, to, 0);
        return a == 0 && b == 0 ? "" : a + "-" + b;
    }

    // ---------------------------------------------------------------- project reports

    /** Reports the caller created or accepts, in the ranges asked, filtered and paged, newest first. */
    private Object projectReports(StandInServer.Request r) {
        JsonObject me = caller(r);
        int createScope = intParam(r, "CreateScopeType", 0);
        int acceptScope = intParam(r, "AcceptanceScopeType", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject report : objects("projectReports")) {
            boolean visible = inScope(me, createScope, str(report, "CreateUserKeyId"), departmentOf(str(report, "CreateUserKeyId")))
                    || inScope(me, acceptScope, str(report, "AcceptanceKeyId"), str(report, "AcceptanceDeptKeyId"));
            if (!visible
                    || !isEmpty(r.param("InquiryKeyId")) && !sameCustomer(r.param("InquiryKeyId"), str(report, "InquiryKeyId"))
                    || !containsIfGiven(r.param("CustomerName"), str(report, "CustomerName"))
                    || !equalsIfGiven(r.param("CustomerMobile"), str(report, "CustomerMobile"))
                    || !equalsIfGiven(r.param("CustomerTel"), str(report, "CustomerTel"))
                    || !equalsIfGiven(r.param("ProjectKeyId"), str(report, "ProjectKeyId"))
                    || !containsIfGiven(r.param("ProjectName"), str(report, "ProjectName"))
                    || !equalsIfGiven(r.param("AcceptanceKeyId"), str(report, "AcceptanceKeyId"))
                    || !equalsIfGiven(r.param("AcceptanceDeptKeyId"), str(report, "AcceptanceDeptKeyId"))
                    || !containsIfGiven(r.param("AcceptanceName"), str(report, "AcceptanceName"))
                    || !equalsIfGiven(r.param("AcceptanceMobile"), str(report, "AcceptanceMobile"))
                    || !equalsIfGiven(r.param("CreateUserKeyId"), str(report, "CreateUserKeyId"))
                    || !within(str(report, "CreateTime"), r.param("CreateTimeFrom"), r.param("CreateTimeTo"))) {
                continue;
            }
            found.add(report);
        }
        sortByTime(found, "CreateTime", false);
        JsonArray page = new JsonArray();
        for (JsonObject report : page(found, intParam(r, "PageIndex", 1), intParam(r, "PageSize", 10))) {
            page.add(report.deepCopy());
        }
        Map<String, Object> reply = ok("ProjectReports", page);
        reply.put("RecordCount", found.size());
        return reply;
    }

    /** The projects of the caller's city whose name holds the asked text. */
    private Object projects(StandInServer.Request r) {
        JsonObject me = caller(r);
        String name = lower(r.param("EstExtName"));
        JsonArray found = new JsonArray();
        for (JsonObject p : objects("projects")) {
            if (me != null && str(me, "CityCode").equals(str(p, "CityCode")) && lower(str(p, "AdName")).contains(name)) {
                found.add(copy(p, "AgreementId", "AdName"));
            }
        }
        Map<String, Object> reply = ok("ProjectItems", found);
        reply.put("RecordCount", found.size());
        return reply;
    }

    /** Files a report of a customer to a project: once per customer and project, visit time ahead. */
    private Object addProjectReport(StandInServer.Request r) {
        JsonObject me = caller(r);
        JsonObject customer = customer(r.param("InquiryKeyId"));
        JsonObject project = find("projects", "AgreementId", r.param("ProjectKeyId"));
        if (me == null) {
            return failed("请重新登录");
        }
        if (customer == null) {
            return failed("客源不存在");
        }
        if (project == null) {
            return failed("项目不存在");
        }
        if (isEmpty(r.param("AcceptanceName")) || isEmpty(r.param("AcceptanceMobile"))) {
            return failed("请填写对接人");
        }
        String visit = normalize(r.param("PreVisitTime"));
        if (visit.isEmpty() || visit.compareTo(normalize(now())) <= 0) {
            return failed("预计到访时间须晚于当前时间");
        }
        for (JsonObject report : objects("projectReports")) {
            if (str(report, "InquiryKeyId").equals(str(customer, "InquiryKeyId")) && str(report, "ProjectKeyId").equals(str(project, "AgreementId"))) {
                return failed("该客户已报备此项目");
            }
        }
        String dept = department(r, me);
        JsonObject report = new JsonObject();
        report.addProperty("KeyId", "RPT-" + newId());
        for (String key : new String[]{"InquiryKeyId", "CustomerName", "CustomerMobile", "CustomerTel", "ProjectKeyId", "AcceptanceKeyId",
                "AcceptanceDeptKeyId", "AcceptanceName", "AcceptanceMobile", "WeChatNo"}) {
            report.addProperty(key, r.param(key) == null ? "" : r.param(key));
        }
        report.add("InquiryKeyId", customer.get("InquiryKeyId"));
        report.add("ProjectName", project.get("AdName"));
        report.add("CreateUserKeyId", me.get("StaffNo"));
        report.add("CreateUser", me.get("CnName"));
        report.addProperty("CreateUserDeptName", departmentName(me, dept));
        report.addProperty("CreateUserMobile", str(me, "Mobile"));
        report.addProperty("PreVisitTime", visit.replace(' ', 'T'));
        report.addProperty("CreateTime", now());
        array("projectReports").add(report);
        return ok(null, null);
    }

    // ---------------------------------------------------------------- calendar

    /** One day of the caller's calendar: appointments, go-outs and viewings. */
    private Object journey(StandInServer.Request r) {
        JsonObject me = caller(r);
        int scope = intParam(r, "ScopeType", 0);
        int outScope = intParam(r, "OutScopeType", scope);
        String from = r.param("StartTime");
        String to = r.param("EndTime");
        Map<String, Object> reply = ok(null, null);
        reply.put("TakingSees", records("takingSees", "ReserveTime", me, scope, from, to, r.param("SeePropertyType")));
        reply.put("TakeSees", records("takeSees", "TakeSeeTime", me, scope, from, to, r.param("SeePropertyType")));
        List<JsonObject> goOuts = new ArrayList<>();
        for (JsonObject g : objects("goOutMessages")) {
            if (inScope(me, outScope, str(g, "EmployeeKeyId"), str(g, "EmployeeDeptKeyid")) && within(str(g, "GoOutTime"), from, to)) {
                goOuts.add(g);
            }
        }
        sortByTime(goOuts, "GoOutTime", true);
        reply.put("GoOutMessages", toArray(goOuts));
        return reply;
    }

    private JsonArray records(String key, String timeField, JsonObject me, int scope, String from, String to, String seeType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rec : objects(key)) {
            if (inScope(me, scope, str(rec, "CreateUserKeyId"), str(rec, "DepartmentKeyId")) && within(str(rec, timeField), from, to)
                    && (isEmpty(seeType) || seeTypeName(seeType).equals(str(rec, "SeePropertyType")))) {
                found.add(rec);
            }
        }
        sortByTime(found, timeField, true);
        return toArray(found);
    }

    /**
     * Viewings or appointments entered on the asked days, of the asked range, type, customer and
     * agent, paged, latest first.
     */
    private Object calendarRecords(StandInServer.Request r, String key, String replyKey) {
        JsonObject me = caller(r);
        int scope = intParam(r, "ScopeType", 0);
        String seeType = r.param("SeePropertyType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rec : objects(key)) {
            if (!inScope(me, scope, str(rec, "CreateUserKeyId"), str(rec, "DepartmentKeyId"))
                    || !within(str(rec, "CreateTime"), r.param("DateTimeStart"), r.param("DateTimeEnd"))
                    || !isEmpty(seeType) && !seeTypeName(seeType).equals(str(rec, "SeePropertyType"))
                    || !isEmpty(r.param("InquiryKeyId")) && !sameCustomer(r.param("InquiryKeyId"), str(rec, "InquiryKeyId"))
                    || !containsIfGiven(r.param("EmployeeName"), str(rec, "UserName"))
                    || !containsIfGiven(r.param("DepartmentName"), str(rec, "DepartmentName"))) {
                continue;
            }
            found.add(rec);
        }
        sortByTime(found, "CreateTime", false);
        Map<String, Object> reply = ok(replyKey, toArray(page(found, intParam(r, "PageIndex", 1), intParam(r, "PageSize", 10))));
        reply.put("RecordCount", found.size());
        return reply;
    }

    /** "20" and "10" are the app's codes of a sale and a rent viewing. */
    private static String seeTypeName(String type) {
        return "20".equals(type) ? "看售" : "10".equals(type) ? "看租" : type;
    }

    /** Records viewings of the caller; one made from an appointment marks that appointment done. */
    private Object addTakeSees(StandInServer.Request r) {
        JsonObject me = caller(r);
        JsonElement rows = r.json.has("TakeSees") ? r.json.get("TakeSees") : r.json.get("InquiryTakeSeeFollows");
        if (me == null) {
            return failed("请重新登录");
        }
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            return failed("请填写带看信息");
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement e : rows.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject rec = calendarRecord(r, me, in);
            if (rec == null) {
                return failed("客源不存在");
            }
            if (isEmpty(str(in, "Content"))) {
                return failed("请填写客户反馈");
            }
            rec.addProperty("TakeSeeKeyId", "TS-" + newId());
            rec.addProperty("CreateTime", now());
            rec.addProperty("TakeSeeTime", normalize(str(in, "TakeSeeTime")).replace(' ', 'T'));
            for (String key : new String[]{"ContentNext", "LookWithName", "AttachmentName", "AttachmentPath"}) {
                rec.addProperty(key, str(in, key));
            }
            rec.addProperty("LookWithUserKeyId", str(in, "LookWithKeyId"));
            rec.addProperty("LookWithUserName", str(in, "LookWithName"));
            added.add(rec);
        }
        for (JsonObject rec : added) {
            array("takeSees").add(rec);
            JsonObject reserve = find("takingSees", "ReserveKeyId", str(rec, "ReserveKeyId"));
            if (reserve != null && !isEmpty(str(rec, "ReserveKeyId"))) {
                reserve.add("TakeSeeKeyId", rec.get("TakeSeeKeyId"));
            }
            addFollow(rec, me, "带看", str(rec, "TakeSeeTime"));
        }
        return ok(null, null);
    }

    /** Books appointments of the caller, each with a time and a property. */
    private Object addReserves(StandInServer.Request r) {
        JsonObject me = caller(r);
        JsonElement rows = r.json.has("Reserves") ? r.json.get("Reserves") : r.json.get("InquiryFollows");
        if (me == null) {
            return failed("请重新登录");
        }
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            return failed("请填写约看信息");
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement e : rows.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject rec = calendarRecord(r, me, in);
            if (rec == null) {
                return failed("客源不存在");
            }
            if (isEmpty(str(in, "ReserveTime"))) {
                return failed("请选择约看时间");
            }
            rec.addProperty("ReserveKeyId", "RS-" + newId());
            rec.addProperty("CreateTime", now());
            rec.addProperty("TakeSeeKeyId", "");
            rec.addProperty("ReserveTime", normalize(str(in, "ReserveTime")).replace(' ', 'T'));
            added.add(rec);
        }
        for (JsonObject rec : added) {
            array("takingSees").add(rec);
            addFollow(rec, me, "约看", str(rec, "ReserveTime"));
        }
        return ok(null, null);
    }

    /** A calendar record of the caller for the sent customer and property; null for an unknown customer. */
    private JsonObject calendarRecord(StandInServer.Request r, JsonObject me, JsonObject in) {
        JsonObject customer = customer(str(in, "InquiryKeyId"));
        if (customer == null) {
            return null;
        }
        String dept = department(r, me);
        JsonObject rec = new JsonObject();
        rec.addProperty("ReserveKeyId", str(in, "ReserveKeyId"));
        rec.add("InquiryKeyId", customer.get("InquiryKeyId"));
        rec.add("CustomerKeyId", customer.get("CustomerKeyId"));
        rec.add("CustomerName", customer.get("CustomerName"));
        rec.add("CustomerNo", customer.get("CustomerNo"));
        JsonArray contacts = customer.getAsJsonArray("Contacts");
        rec.addProperty("Mobile", contacts.size() == 0 ? "" : str(contacts.get(0).getAsJsonObject(), "Mobile"));
        rec.addProperty("SeePropertyType", seeTypeName(str(in, "SeePropertyType")));
        rec.addProperty("PropertyKeyId", str(in, "PropertyKeyId"));
        JsonObject property = find("properties", "KeyId", str(in, "PropertyKeyId"));
        if (property != null) {
            rec.add("EstateName", property.get("EstateName"));
            rec.add("BuildingName", property.get("BuildingName"));
            rec.add("HouseNo", property.get("HouseNo"));
            rec.addProperty("PropertyInfo", str(property, "EstateName") + " " + str(property, "BuildingName") + " " + str(property, "HouseNo"));
            rec.add("PropertyNo", property.get("PropertyNo"));
            rec.addProperty("TrustType", trustTypeName(str(property, "TrustType")));
        } else {
            rec.addProperty("PropertyInfo", "");
            rec.addProperty("TrustType", "");
        }
        rec.addProperty("SalePrice", str(in, "SalePrice"));
        rec.addProperty("RentPrice", str(in, "RentPrice"));
        rec.addProperty("Content", str(in, "Content"));
        rec.add("CreateUserKeyId", me.get("StaffNo"));
        rec.add("UserName", me.get("CnName"));
        rec.addProperty("DepartmentKeyId", dept);
        rec.addProperty("DepartmentName", departmentName(me, dept));
        return rec;
    }

    private static String trustTypeName(String type) {
        return "1".equals(type) ? "出售" : "2".equals(type) ? "出租" : "3".equals(type) ? "租售" : type;
    }

    /** A viewing or appointment is also a follow of its customer. */
    private void addFollow(JsonObject rec, JsonObject me, String type, String time) {
        JsonObject customer = find("customers", "InquiryKeyId", str(rec, "InquiryKeyId"));
        JsonObject follow = new JsonObject();
        follow.addProperty("FollowDate", time);
        follow.addProperty("FollowType", type);
        follow.addProperty("FollowContent", (str(rec, "PropertyInfo") + " " + str(rec, "Content")).trim());
        follow.add("FollowPerson", me.get("CnName"));
        follow.add("FollowPersonKeyId", me.get("StaffNo"));
        customer.getAsJsonArray("Follows").add(follow);
    }

    /** Reminders of the asked staff or department (else the caller's), set in the asked days, by text, paged. */
    private Object alertEvents(StandInServer.Request r) {
        JsonObject me = caller(r);
        String employee = r.param("EmployeeKeyId");
        String dept = r.param("DeptKeyId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : objects("alertEvents")) {
            boolean mine = isEmpty(employee) && isEmpty(dept)
                    ? me != null && str(me, "StaffNo").equals(str(a, "EmployeeKeyId"))
                    : equalsIfGiven(employee, str(a, "EmployeeKeyId")) && equalsIfGiven(dept, str(a, "DeptKeyId"));
            if (mine && within(str(a, "CreateTime"), r.param("TimeFrom"), r.param("TimeTo"))
                    && containsIfGiven(r.param("Remark"), str(a, "Remark"))) {
                found.add(a);
            }
        }
        sortByTime(found, "AlertEventTimes", Boolean.parseBoolean(r.param("Ascending")));
        Map<String, Object> reply = ok("AlertEvents", toArray(page(found, intParam(r, "PageIndex", 1), intParam(r, "PageSize", 10))));
        reply.put("RecordCount", found.size());
        return reply;
    }

    private Object addAlertEvent(StandInServer.Request r) {
        if (isEmpty(r.param("EmployeeKeyId"))) {
            return failed("请选择提醒人");
        }
        if (isEmpty(r.param("Remark"))) {
            return failed("请填写提醒内容");
        }
        String time = normalize(r.param("AlertEventTimes"));
        if (time.isEmpty() || time.compareTo(normalize(now())) <= 0) {
            return failed("提醒时间须晚于当前时间");
        }
        JsonObject a = new JsonObject();
        a.addProperty("KeyId", "AE-" + newId());
        for (String key : new String[]{"EmployeeKeyId", "EmployeeName", "EmployeeNo", "DeptKeyId", "DeptName", "Remark", "CreateUserKeyId"}) {
            a.addProperty(key, r.param(key) == null ? "" : r.param(key));
        }
        a.addProperty("AlertEventTimes", time.replace(' ', 'T'));
        a.addProperty("CreateTime", now());
        a.addProperty("AlertEventStatus", 0);
        array("alertEvents").add(a);
        return ok(null, null);
    }

    // ---------------------------------------------------------------- check-in and attendance

    private Object checkIn(StandInServer.Request r) {
        if (isEmpty(r.param("EmployeeKeyId"))) {
            return failed("请重新登录");
        }
        if (isEmpty(r.param("CheckInAddress"))) {
            return failed("请重新定位");
        }
        JsonObject c = new JsonObject();
        for (String key : new String[]{"GoOutMsgKeyId", "EmployeeKeyId", "EmployeeName", "EmployeeDeptKeyId", "EmployeeDeptName", "CheckInAddress"}) {
            c.addProperty(key, r.param(key) == null ? "" : r.param(key));
        }
        String time = normalize(r.param("CheckInTime"));
        c.addProperty("CheckInTime", (time.isEmpty() ? normalize(now()) : time).replace(' ', 'T'));
        c.addProperty("Longitude", doubleParam(r, "Longitude"));
        c.addProperty("Latitude", doubleParam(r, "Latitude"));
        array("checkIns").add(c);
        return ok(null, null);
    }

    /** Check-ins of the asked staff (4), department (3) or city (1) in a time span, paged, earliest first. */
    private Object checkIns(StandInServer.Request r) {
        JsonObject me = caller(r);
        int scope = intParam(r, "Scope", 4);
        String employee = r.param("EmployeeKeyId");
        String dept = r.param("EmployeeDeptKeyId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : objects("checkIns")) {
            boolean visible = scope == 4 ? str(c, "EmployeeKeyId").equals(employee)
                    : scope == 3 ? str(c, "EmployeeDeptKeyId").equals(dept)
                    : scope == 1 && me != null && str(me, "CityCode").equals(cityOfDepartment(str(c, "EmployeeDeptKeyId")));
            if (visible && within(str(c, "CheckInTime"), r.param("TimeFrom"), r.param("TimeTo"))
                    && equalsIfGiven(r.param("GoOutMsgKeyId"), str(c, "GoOutMsgKeyId"))) {
                found.add(c);
            }
        }
        sortByTime(found, "CheckInTime", !"false".equals(r.param("Ascending")));
        Map<String, Object> reply = ok("CheckIns", toArray(page(found, intParam(r, "PageIndex", 1), intParam(r, "PageSize", 10))));
        reply.put("RecordCount", found.size());
        return reply;
    }

    /** The stores of the caller's department; a staff may punch in once a day. */
    private Object stores(StandInServer.Request r) {
        JsonObject me = find("users", "StaffNo", r.param("StaffNo"));
        String dept = r.param("DeptmentKeyid");
        JsonArray list = new JsonArray();
        String war = "";
        for (JsonObject s : objects("stores")) {
            if (str(s, "DepartmentKeyId").equals(dept)) {
                list.add(copy(s, "KeyId", "StoreName", "Longitude", "Latitude"));
                war = str(s, "WarName");
            }
        }
        Map<String, Object> reply = ok("StoreList", list);
        reply.put("IsCanPush", me != null && punchedToday(str(me, "StaffNo")) == null);
        reply.put("WarName", war);
        return reply;
    }

    private JsonObject punchedToday(String staffNo) {
        String today = normalize(now()).substring(0, 10);
        for (JsonObject p : objects("punchIns")) {
            if (str(p, "StaffNo").equals(staffNo) && str(p, "PunchTime").startsWith(today)) {
                return p;
            }
        }
        return null;
    }

    /** A punch-in at one of the staff's stores, from within the store's radius, once a day. */
    private Object punchIn(StandInServer.Request r) {
        JsonObject store = find("stores", "KeyId", r.param("StoreKeyId"));
        String staffNo = r.param("StaffNo");
        if (store == null || !str(store, "DepartmentKeyId").equals(r.param("DeptmentKeyId"))) {
            return failed("门店不存在");
        }
        if (punchedToday(staffNo) != null) {
            return failed("今天已打卡");
        }
        String[] user = String.valueOf(r.param("UserCoordinate")).split(",");
        if (user.length != 2) {
            return failed("请重新定位");
        }
        double metres = distance(Double.parseDouble(user[0]), Double.parseDouble(user[1]),
                Double.parseDouble(str(store, "Latitude")), Double.parseDouble(str(store, "Longitude")));
        if (metres > store.get("Radius").getAsDouble()) {
            return failed("不在打卡范围内");
        }
        JsonObject p = new JsonObject();
        p.addProperty("StaffNo", staffNo);
        p.addProperty("UserName", r.param("UserName"));
        p.addProperty("StoreKeyId", r.param("StoreKeyId"));
        p.addProperty("UserCoordinate", r.param("UserCoordinate"));
        p.addProperty("PunchTime", now());
        array("punchIns").add(p);
        return ok(null, null);
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- performance figures

    /** Today's figures of the caller, in the shape of the cities on the my-quantification path. */
    private Object myQuantification(StandInServer.Request r) {
        JsonObject me = caller(r);
        if (me == null) {
            return failed("请重新登录");
        }
        String today = normalize(now()).substring(0, 10);
        Figures f = new Figures(str(me, "StaffNo"), today, today);
        Map<String, Object> reply = ok(null, null);
        JsonObject result = new JsonObject();
        result.addProperty("OperateResult", true);
        result.addProperty("FaildReason", "");
        reply.put("OperateResult", result);
        reply.put("NewPropertysCount", f.propertiesSale + f.propertiesRent);
        reply.put("NewInquirysCount", f.inquiriesSale + f.inquiriesRent);
        reply.put("NewKeysCount", 0);
        reply.put("NewRealsCount", 0);
        reply.put("NewOnlyTrustsCount", 0);
        reply.put("NewTakeSeesCount", f.takeSeesSale + f.takeSeesRent);
        reply.put("NewPropertyFollowsCount", f.propertyFollows);
        reply.put("NewyInquiryFollowsCount", f.inquiryFollows);
        return reply;
    }

    /** The asked staff's figures over the asked days, in the Beijing or the Shenzhen shape. */
    private Object opmQuantification(StandInServer.Request r) {
        JsonObject user = find("users", "StaffNo", r.param("UserKeyId"));
        if (user == null) {
            Map<String, Object> reply = ok(null, null);
            reply.put("Status", 0);
            reply.put("ErrorMsg", "员工不存在");
            return reply;
        }
        String from = r.param("StartDate") == null ? normalize(now()).substring(0, 10) : r.param("StartDate");
        String to = r.param("EndDate") == null ? from : r.param("EndDate");
        Figures f = new Figures(str(user, "StaffNo"), from, to);
        String dept = r.param("DepartmentKeyId");
        JsonObject stats = new JsonObject();
        if ("010".equals(str(user, "CityCode"))) {
            stats.addProperty("newProSale", String.valueOf(f.propertiesSale));
            stats.addProperty("newProRent", String.valueOf(f.propertiesRent));
            stats.addProperty("proFollowSum", String.valueOf(f.propertyFollows));
            stats.addProperty("takeSeeInqSum", String.valueOf(f.takeSeesSale + f.takeSeesRent));
            stats.addProperty("takeSeeInqSale", String.valueOf(f.takeSeesSale));
            stats.addProperty("takeSeeInqRent", String.valueOf(f.takeSeesRent));
            stats.addProperty("newInq", String.valueOf(f.inquiriesSale + f.inquiriesRent));
            stats.addProperty("inqFollow", String.valueOf(f.inquiryFollows));
            stats.addProperty("newProRentSale", String.valueOf(f.propertiesSaleRent));
            stats.addProperty("actProSale", String.valueOf(f.activeSale));
            stats.addProperty("actProRent", String.valueOf(f.activeRent));
            stats.addProperty("actProRentSale", String.valueOf(f.activeSaleRent));
            stats.addProperty("actInq", String.valueOf(f.inquiriesHeld));
        } else {
            stats.addProperty("DeptKeyId", dept);
            stats.addProperty("DepartmentName", departmentName(user, dept));
            stats.addProperty("PropertysCountSaleSum", String.valueOf(f.propertiesSale));
            stats.addProperty("PropertysCountRentSum", String.valueOf(f.propertiesRent));
            stats.addProperty("InquirysCountSaleSum", String.valueOf(f.inquiriesSale));
            stats.addProperty("InquirysCountRentSum", String.valueOf(f.inquiriesRent));
            stats.addProperty("PropertyFllow", String.valueOf(f.propertyFollows));
            stats.addProperty("InquiryFllow", String.valueOf(f.inquiryFollows));
            stats.addProperty("TakeSeeSale", String.valueOf(f.takeSeesSale));
            stats.addProperty("TakeSeeRent", String.valueOf(f.takeSeesRent));
            stats.addProperty("RealSurvey", "0");
            stats.addProperty("Exclusive", "0");
            stats.addProperty("KeysRent", "0");
        }
        JsonArray list = new JsonArray();
        list.add(stats);
        Map<String, Object> reply = ok("WorkStats", list);
        reply.put("Status", 1);
        return reply;
    }

    /** One staff's counts over a span of days, from the customers, follows and viewings on record. */
    private final class Figures {
        int inquiriesSale;
        int inquiriesRent;
        int propertiesSale;
        int propertiesRent;
        int takeSeesSale;
        int takeSeesRent;
        int inquiryFollows;
        int propertyFollows;
        /** New listings for sale and rent both (trust type 3). */
        int propertiesSaleRent;
        /** Valid (有效) listings the staff holds, by trust type: 1 sale, 2 rent, 3 both. */
        int activeSale;
        int activeRent;
        int activeSaleRent;
        /** Customers the staff holds, whenever registered. */
        int inquiriesHeld;

        Figures(String staffNo, String from, String to) {
            for (JsonObject c : objects("customers")) {
                if (staffNo.equals(str(c, "ChiefKeyId"))) {
                    inquiriesHeld++;
                }
                if (staffNo.equals(str(c, "ChiefKeyId")) && within(str(c, "RegDate"), from, to)) {
                    if (!"求租".equals(str(c, "InquiryTradeType"))) {
                        inquiriesSale++;
                    }
                    if (!"求购".equals(str(c, "InquiryTradeType"))) {
                        inquiriesRent++;
                    }
                }
                for (JsonObject f : list(c.getAsJsonArray("Follows"))) {
                    if (staffNo.equals(str(f, "FollowPersonKeyId")) && within(str(f, "FollowDate"), from, to)) {
                        inquiryFollows++;
                    }
                }
            }
            for (JsonObject t : objects("takeSees")) {
                if (staffNo.equals(str(t, "CreateUserKeyId")) && within(str(t, "TakeSeeTime"), from, to)) {
                    if ("看租".equals(str(t, "SeePropertyType"))) {
                        takeSeesRent++;
                    } else {
                        takeSeesSale++;
                    }
                }
            }
            for (JsonObject p : objects("properties")) {
                if (staffNo.equals(str(p, "ChiefStaffNo")) && within(str(p, "RegDate"), from, to)) {
                    if (!"2".equals(str(p, "TrustType"))) {
                        propertiesSale++;
                    }
                    if (!"1".equals(str(p, "TrustType"))) {
                        propertiesRent++;
                    }
                    if ("3".equals(str(p, "TrustType"))) {
                        propertiesSaleRent++;
                    }
                }
                if (staffNo.equals(str(p, "ChiefStaffNo")) && "有效".equals(str(p, "PropertyStatus"))) {
                    switch (str(p, "TrustType")) {
                        case "1":
                            activeSale++;
                            break;
                        case "2":
                            activeRent++;
                            break;
                        case "3":
                            activeSaleRent++;
                            break;
                        default:
                            break;
                    }
                }
            }
            for (JsonObject f : objects("propertyFollows")) {
                if (staffNo.equals(str(f, "FollowerKeyId")) && within(str(f, "FollowTime"), from, to)) {
                    propertyFollows++;
                }
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The staff the request's staffno header names; null when unknown. */
    private JsonObject caller(StandInServer.Request r) {
        return find("users", "StaffNo", r.header("staffno"));
    }

    /** The department the caller works in now: the one its token names, else its first. */
    private static String department(StandInServer.Request r, JsonObject me) {
        String token = r.header("token");
        String first = "";
        for (JsonElement d : me.getAsJsonArray("Departments")) {
            String id = str(d.getAsJsonObject(), "DepartId");
            if (first.isEmpty()) {
                first = id;
            }
            if (token != null && token.endsWith("-" + id)) {
                return id;
            }
        }
        return first;
    }

    private static String departmentName(JsonObject user, String deptId) {
        for (JsonElement d : user.getAsJsonArray("Departments")) {
            if (str(d.getAsJsonObject(), "DepartId").equals(deptId)) {
                return str(d.getAsJsonObject(), "DepartName");
            }
        }
        return "";
    }

    /** The first department of a staff, "" when unknown. */
    private String departmentOf(String staffNo) {
        JsonObject user = find("users", "StaffNo", staffNo);
        return user == null || user.getAsJsonArray("Departments").size() == 0 ? ""
                : str(user.getAsJsonArray("Departments").get(0).getAsJsonObject(), "DepartId");
    }

    private String cityOfDepartment(String deptId) {
        for (JsonObject user : objects("users")) {
            for (JsonElement d : user.getAsJsonArray("Departments")) {
                if (str(d.getAsJsonObject(), "DepartId").equals(deptId)) {
                    return str(user, "CityCode");
                }
            }
        }
        return "";
    }

    /**
     * Whether a record of the given staff and department is in the caller's range: 4 its own, 3 its
     * departments', 1 its city's; 0 (no right) sees nothing.
     */
    private boolean inScope(JsonObject me, int range, String staffNo, String deptId) {
        if (me == null) {
            return false;
        }
        switch (range) {
            case 4:
                return str(me, "StaffNo").equals(staffNo);
            case 3:
                for (JsonElement d : me.getAsJsonArray("Departments")) {
                    if (str(d.getAsJsonObject(), "DepartId").equals(deptId)) {
                        return true;
                    }
                }
                return false;
            case 1:
                return str(me, "CityCode").equals(cityOfDepartment(deptId));
            default:
                return false;
        }
    }

    private JsonArray array(String key) {
        JsonArray a = server.data.getAsJsonArray(key);
        if (a == null) {
            a = new JsonArray();
            server.data.add(key, a);
        }
        return a;
    }

    private List<JsonObject> objects(String key) {
        return list(server.data.getAsJsonArray(key));
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** A customer by its inquiry key or its customer key, which the app sends under either name. */
    private JsonObject customer(String id) {
        JsonObject c = find("customers", "InquiryKeyId", id);
        return c != null ? c : find("customers", "CustomerKeyId", id);
    }

    private boolean sameCustomer(String id, String inquiryKeyId) {
        JsonObject c = customer(id);
        return c != null && str(c, "InquiryKeyId").equals(inquiryKeyId);
    }

    private JsonObject find(String key, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : objects(key)) {
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o.deepCopy());
        }
        return a;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key).deepCopy());
            }
        }
        return to;
    }

    /** 1-based pages; an index of 0 is the first page too. */
    private static <T> List<T> page(List<T> all, int index, int size) {
        if (size <= 0) {
            return all;
        }
        int start = Math.max(index - 1, 0) * size;
        return start >= all.size() ? Collections.<T>emptyList() : all.subList(start, Math.min(all.size(), start + size));
    }

    private static void sortByTime(List<JsonObject> list, final String field, final boolean ascending) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = normalize(str(a, field)).compareTo(normalize(str(b, field)));
                return ascending ? c : -c;
            }
        });
    }

    /**
     * A date or date-time as "yyyy-MM-dd HH:mm:ss" (as far as given): the "T" of the server's form,
     * a weekday after a day and a zone or fraction after the seconds are dropped.
     */
    private static String normalize(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim().replace('T', ' ');
        Matcher m = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})( \\d{2}:\\d{2}(:\\d{2})?)?").matcher(t);
        if (!m.find()) {
            return "";
        }
        return m.group(2) == null ? m.group(1) : m.group(3) == null ? m.group(0) + ":00" : m.group(0);
    }

    /** Whether a time falls in [from, to]; a bound given as a day covers the whole day, a missing one is open. */
    private static boolean within(String time, String from, String to) {
        String t = normalize(time);
        String f = normalize(from);
        String e = normalize(to);
        if (!f.isEmpty() && (t.isEmpty() || t.compareTo(f.length() == 10 ? f + " 00:00:00" : f) < 0)) {
            return false;
        }
        return e.isEmpty() || !t.isEmpty() && t.compareTo(e.length() == 10 ? e + " 23:59:59" : e) <= 0;
    }

    private static boolean inList(String commaList, String... values) {
        for (String item : commaList.split(",")) {
            for (String v : values) {
                if (item.trim().equals(v)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean equalsIfGiven(String asked, String value) {
        return isEmpty(asked) || asked.equals(value);
    }

    private static boolean containsIfGiven(String asked, String value) {
        return isEmpty(asked) || lower(value).contains(lower(asked));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String newId() {
        return Long.toString(System.nanoTime(), 36).toUpperCase(Locale.ROOT);
    }

    /** Replaces "{days:N}" in every text under the element by the day N days from today. */
    private static void resolveDays(JsonElement e) {
        if (e == null) {
            return;
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    a.set(i, new JsonPrimitive(days(v.getAsString())));
                } else {
                    resolveDays(v);
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    entry.setValue(new JsonPrimitive(days(v.getAsString())));
                } else {
                    resolveDays(v);
                }
            }
        }
    }

    private static String days(String text) {
        Matcher m = DAYS.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
            m.appendReplacement(out, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String key) {
        return Boolean.parseBoolean(str(o, key));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static int intParam(StandInServer.Request r, String name, int fallback) {
        try {
            String v = r.param(name);
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double doubleParam(StandInServer.Request r, String name) {
        try {
            return r.param(name) == null ? 0 : Double.parseDouble(r.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
