// Backend stand-in: construction endpoints of the real backend (a project's change orders and the owner's
// audit of them, the construction work orders with acceptance, delays and stoppages, the stoppage records,
// the completion summary).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;

final class ConstructionEndpoints {
    private ConstructionEndpoints() { }

    static final String MODIFY_PENDING = "449900300001";
    static final String MODIFY_TO_PAY = "449900300002";
    static final String MODIFY_DESIGNING = "449900300003";
    static final String MODIFY_EXPIRED = "449900300005";
    static final String MODIFY_REJECTED = "449900300006";
    private static final Map<String, String> MODIFY_STATUS = new LinkedHashMap<>();
    static {
        MODIFY_STATUS.put(MODIFY_PENDING, "待确认");
        MODIFY_STATUS.put(MODIFY_TO_PAY, "待付款");
        MODIFY_STATUS.put(MODIFY_DESIGNING, "设计中");
        MODIFY_STATUS.put("449900300004", "已完成");
        MODIFY_STATUS.put(MODIFY_EXPIRED, "已过期");
        MODIFY_STATUS.put(MODIFY_REJECTED, "已驳回");
    }

    /** Work order states: paused, acceptance refused, waiting to start, accepted, waiting for acceptance, working. */
    static final String ITEM_PAUSED = "0001";
    static final String ITEM_REFUSED = "0002";
    static final String ITEM_WAITING = "0003";
    static final String ITEM_ACCEPTED = "0004";
    static final String ITEM_TO_ACCEPT = "0005";
    static final String ITEM_WORKING = "0006";
    private static final Map<String, String> ITEM_STATUS = new LinkedHashMap<>();
    static {
        ITEM_STATUS.put(ITEM_PAUSED, "已暂停");
        ITEM_STATUS.put(ITEM_REFUSED, "验收驳回");
        ITEM_STATUS.put(ITEM_WAITING, "待开工");
        ITEM_STATUS.put(ITEM_ACCEPTED, "已验收");
        ITEM_STATUS.put(ITEM_TO_ACCEPT, "待验收");
        ITEM_STATUS.put(ITEM_WORKING, "施工中");
    }

    static void register(Map<String, Endpoint> e) {
        e.put("modifyList2", ConstructionEndpoints::modifyList2);
        e.put("selecModifyDetail2", ConstructionEndpoints::selecModifyDetail2);
        e.put("confirmModify", ConstructionEndpoints::confirmModify);
        e.put("constructionLog", ConstructionEndpoints::constructionLog);
        e.put("submitCheck", ConstructionEndpoints::submitCheck);
        e.put("delayed", ConstructionEndpoints::delayed);
        e.put("submitShutdown", ConstructionEndpoints::submitShutdown);
        e.put("gProjectDowntimeList", ConstructionEndpoints::downtimeList);
        e.put("projectDowntimeDetail", r -> Store.map("detail", downtimeView(downtime(r))));
        e.put("editSave", ConstructionEndpoints::editSave);
        e.put("completionLog", ConstructionEndpoints::completionLog);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String key) {
        rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get(key))).reversed());
        return rows;
    }

    private static void ownerOf(Request r, String projectCode) throws ApiException {
        Map<String, Object> project = ProjectEndpoints.project(r.store, projectCode);
        if (!Store.str(r.user().get("userCode")).equals(project.get("userCode"))) throw ApiException.fail("无权操作该项目");
    }

    private static String defineName(Store store, String parentCode, String code) throws ApiException {
        Map<String, Object> define = store.find("defines", "defineCode", code);
        if (define == null || !parentCode.equals(define.get("parentCode"))) throw ApiException.fail("请选择原因");
        return Store.str(define.get("defineName"));
    }

    private static String day(Object millis) {
        return Store.str(millis).isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date((long) Store.num(millis)));
    }

    // ---- change orders ----

    /** A pending change order past its cut-off has expired. */
    private static String modifyStatus(Map<String, Object> m) {
        String status = Store.str(m.get("auditStatus"));
        return MODIFY_PENDING.equals(status) && Store.num(m.get("cutOffDate")) < System.currentTimeMillis() ? MODIFY_EXPIRED : status;
    }

    /** A change order as the app reads it. */
    private static Map<String, Object> modifyView(Map<String, Object> m) {
        Map<String, Object> view = Store.copy(m);
        String status = modifyStatus(m);
        view.remove("details");
        view.put("modifyDetailList", m.getOrDefault("details", new ArrayList<>()));
        view.put("gProjectModifyAudit", Store.map("modifyCode", m.get("modifyCode"), "auditStatus", status,
                "auditStatusStr", MODIFY_STATUS.get(status), "auditSource", Store.str(m.get("auditSource")),
                "auditDate", m.get("auditDate"), "auditRemarks", Store.str(m.get("auditRemarks"))));
        return view;
    }

    private static Object modifyList2(Request r) {
        String code = r.str("projectCode");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : Store.page(newestFirst(r.store.filter("modifies", m -> code.equals(m.get("projectCode"))), "createDate"),
                r.str("pageNo"), r.str("pageSize"))) {
            list.add(modifyView(m));
        }
        return Store.map("list", list);
    }

    private static Map<String, Object> modify(Request r) throws ApiException {
        Map<String, Object> m = r.store.find("modifies", "modifyCode", r.str("modifyCode"));
        if (m == null) throw ApiException.fail("变更单不存在");
        return m;
    }

    /** A change order with its lines, its payments, the design orders it changed and its activity. */
    private static Object selecModifyDetail2(Request r) throws ApiException {
        Map<String, Object> m = modify(r);
        String code = Store.str(m.get("modifyCode"));
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> pay : r.store.filter("payments", p -> code.equals(p.get("modifyCode")))) {
            boolean paid = "true".equals(Store.str(pay.get("paid")));
            orders.add(Store.map("uid", pay.get("uid"), "projectCode", pay.get("projectCode"), "procedureName", pay.get("name"),
                    "procedureType", pay.get("groupName"), "price", Store.str(pay.get("price")),
                    "payStatus", paid ? PaymentEndpoints.PAID : PaymentEndpoints.UNPAID,
                    "tradeNo", paid ? Store.str(pay.get("tradeNo")) : "", "payDate", paid ? day(pay.get("payDate")) : "",
                    "payType", Store.str(pay.get("payType")), "remarks", Store.str(pay.get("remarks"))));
        }
        List<Map<String, Object>> designs = new ArrayList<>();
        for (Map<String, Object> draft : r.store.filter("designDrafts", d -> code.equals(d.get("modifyCode")))) {
            designs.add(ProjectEndpoints.designOrder(r.store, draft));
        }
        return Store.map("detail", Store.map("projectModify", modifyView(m), "modifyOrderList", orders,
                "desginList", designs,
                "activityList", newestFirst(r.store.filter("modifyActivities", a -> code.equals(a.get("modifyCode"))), "createDate")));
    }

    /**
     * The owner agrees to ("1") or rejects ("0", with a reason) a change order waiting for them. Agreeing
     * to a change that costs money adds its payment to the project and leaves it to be paid.
     */
    private static Object confirmModify(Request r) throws ApiException {
        Map<String, Object> m = modify(r);
        ownerOf(r, Store.str(m.get("projectCode")));
        String status = modifyStatus(m);
        if (MODIFY_EXPIRED.equals(status)) throw ApiException.fail("变更单已过期");
        if (!MODIFY_PENDING.equals(status)) throw ApiException.fail("变更单已处理");
        long now = System.currentTimeMillis();
        String activity;
        if ("1".equals(r.str("auditStatus"))) {
            double amount = Store.num(m.get("modifyAmount"));
            if (amount > 0) {
                r.store.insert("payments", "uid", Store.map("uid", "PAY" + r.store.newId(), "projectCode", m.get("projectCode"),
                        "name", "变更款：" + Store.str(m.get("name")), "price", amount, "paid", "false", "groupName", "变更款",
                        "modifyCode", m.get("modifyCode"), "remarks", "变更确认后支付"));
                m.put("auditStatus", MODIFY_TO_PAY);
            } else {
                m.put("auditStatus", MODIFY_DESIGNING);
            }
            activity = "业主同意变更";
        } else if ("0".equals(r.str("auditStatus"))) {
            m.put("rejectReason", r.str("rejectReason"));
            String reason = defineName(r.store, "44970051", r.str("rejectReason"));
            m.put("auditStatus", MODIFY_REJECTED);
            m.put("auditRemarks", r.str("auditRemarks"));
            activity = "业主驳回变更：" + reason;
        } else {
            throw ApiException.fail("参数错误");
        }
        m.put("auditSource", "app");
        m.put("auditDate", now);
        r.store.insert("modifyActivities", "activityId", Store.map("modifyCode", m.get("modifyCode"), "activityType", activity,
                "content", r.str("auditRemarks"), "createByUser", r.user().get("userName"), "createDate", now, "img", "", "pdf", ""));
        return Store.map("detail", Store.map("modifyCode", m.get("modifyCode"), "projectCode", m.get("projectCode")));
    }

    // ---- construction work orders ----

    private static Object constructionLog(Request r) {
        String code = r.str("projectCode");
        List<Map<String, Object>> items = r.store.filter("constructionItems", i -> code.equals(i.get("projectCode")));
        items.sort(Comparator.comparingDouble(i -> Store.num(i.get("sort"))));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> item : Store.page(items, r.str("pageNo"), r.str("pageSize"))) {
            Map<String, Object> view = Store.copy(item);
            String id = Store.str(item.get("id"));
            view.put("statusName", ITEM_STATUS.get(Store.str(item.get("status"))));
            view.put("logList", newestFirst(r.store.filter("constructionLogs", l -> id.equals(l.get("relationId"))), "createDate"));
            result.add(view);
        }
        return Store.map("result", result);
    }

    private static void log(Request r, Map<String, Object> item, String type, String remarks, String images) throws ApiException {
        r.store.insert("constructionLogs", "uid", Store.map("relationId", item.get("id"), "projectCode", item.get("projectCode"),
                "activityType", type, "createBy", r.user().get("userName"), "createDate", System.currentTimeMillis(),
                "remarks", remarks.isEmpty() ? type : type + "：" + remarks, "imgUrl", images, "video", ""));
    }

    private static String images(Request r, String key) {
        return r.str(key).replace('|', ',').replaceAll("^,+|,+$", "");
    }

    private static Map<String, Object> item(Request r, String key, String value) throws ApiException {
        Map<String, Object> item = r.store.find("constructionItems", key, value);
        if (item == null) throw ApiException.fail("工序不存在");
        ownerOf(r, Store.str(item.get("projectCode")));
        return item;
    }

    /** The owner accepts (449700550004) or refuses (449700550002) a work order waiting for acceptance. */
    private static Object submitCheck(Request r) throws ApiException {
        Map<String, Object> item = item(r, "orderCheckId", r.str("id"));
        if (!ITEM_TO_ACCEPT.equals(item.get("status"))) throw ApiException.fail("该工序不在待验收状态");
        if ("449700550004".equals(r.str("status"))) {
            item.put("status", ITEM_ACCEPTED);
            item.put("checkDate", System.currentTimeMillis());
            log(r, item, "业主验收通过", "", "");
        } else if ("449700550002".equals(r.str("status"))) {
            item.put("status", ITEM_REFUSED);
            log(r, item, "业主驳回验收", "", "");
        } else {
            throw ApiException.fail("参数错误");
        }
        return Store.map("result", true);
    }

    /** The owner puts off a work order not yet started by 1, 2, 3, 5 or 7 days, with a reason. */
    private static Object delayed(Request r) throws ApiException {
        Map<String, Object> item = item(r, "id", r.str("orderConstructionId"));
        if (!ITEM_WAITING.equals(item.get("status"))) throw ApiException.fail("该工序已开工，不能延期");
        int day = r.intOr("day", 0);
        if (!Arrays.asList(1, 2, 3, 5, 7).contains(day)) throw ApiException.fail("请先选延期天数");
        String reason = defineName(r.store, "44970065", r.str("reason"));
        long start = (long) Store.num(item.get("planStartDate")) + TimeUnit.DAYS.toMillis(day);
        item.put("planStartDate", start);
        r.store.insert("delays", "id", Store.map("orderConstructionId", item.get("id"), "userCode", r.userCode(), "day", day,
                "reason", r.str("reason"), "remarks", r.str("remarks"), "pic", images(r, "pic"), "createDate", System.currentTimeMillis()));
        log(r, item, "业主申请延期" + day + "天（" + reason + "）", r.str("remarks"), images(r, "pic"));
        return Store.map("result", true);
    }

    /** The owner pauses a work order in progress: a stoppage record, confirmed by the owner, starts now. */
    private static Object submitShutdown(Request r) throws ApiException {
        Map<String, Object> item = item(r, "id", r.str("orderConstructionId"));
        if (!ITEM_WORKING.equals(item.get("status"))) throw ApiException.fail("该工序不在施工中");
        String reason = defineName(r.store, "44970054", r.str("reason"));
        long now = System.currentTimeMillis();
        item.put("status", ITEM_PAUSED);
        r.store.insert("downtimes", "uid", Store.map("uid", "S" + r.store.newId(), "projectCode", item.get("projectCode"),
                "orderConstructionId", item.get("id"), "downDate", now, "downReason", r.str("reason"), "downReasonStr", reason,
                "downStatus", "0", "downtime", "0", "remarks", r.str("remarks"), "isConfirm", "1", "confirmDate", now,
                "confirmImg", images(r, "pic"), "createBy", r.user().get("userName"), "createDate", now));
        log(r, item, "业主暂停施工（" + reason + "）", r.str("remarks"), images(r, "pic"));
        return Store.map("result", true);
    }

    // ---- stoppage records ----

    /** A stoppage with its real length in days: to the restart, or to today while it lasts. */
    private static Map<String, Object> downtimeView(Map<String, Object> d) {
        Map<String, Object> view = Store.copy(d);
        double end = "1".equals(Store.str(d.get("downStatus"))) ? Store.num(d.get("repeatedDate")) : System.currentTimeMillis();
        view.put("realityDowntime", String.valueOf(Math.max(0, (long) ((end - Store.num(d.get("downDate"))) / TimeUnit.DAYS.toMillis(1)))));
        return view;
    }

    private static Object downtimeList(Request r) {
        String code = r.str("projectCode");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : Store.page(newestFirst(r.store.filter("downtimes", d -> code.equals(d.get("projectCode"))), "downDate"),
                r.str("pageNo"), r.str("pageSize"))) {
            list.add(downtimeView(d));
        }
        return Store.map("gProjectDowntimeList", list);
    }

    private static Map<String, Object> downtime(Request r) throws ApiException {
        Map<String, Object> d = r.store.find("downtimes", "uid", r.str("projectDowntimeId"));
        if (d == null) throw ApiException.fail("停工记录不存在");
        return d;
    }

    /** The owner confirms a stoppage the site reported. */
    private static Object editSave(Request r) throws ApiException {
        Map<String, Object> d = downtime(r);
        Map<String, Object> project = ProjectEndpoints.project(r.store, Store.str(d.get("projectCode")));
        if (!r.str("createBy").equals(project.get("userCode"))) throw ApiException.fail("无权确认该停工");
        if (!"0".equals(Store.str(d.get("isConfirm")))) throw ApiException.fail("该停工已确认");
        d.put("isConfirm", "1");
        d.put("confirmDate", System.currentTimeMillis());
        return Store.map("detail", downtimeView(d));
    }

    // ---- completion ----

    /** Once every work order is accepted: first start and last acceptance, the days between, counts of changes and stoppages. */
    private static Object completionLog(Request r) {
        String code = r.str("projectCode");
        List<Map<String, Object>> items = r.store.filter("constructionItems", i -> code.equals(i.get("projectCode")));
        if (items.isEmpty()) return Store.map();
        items.sort(Comparator.comparingDouble(i -> Store.num(i.get("sort"))));
        long start = Long.MAX_VALUE;
        long end = 0;
        StringJoiner content = new StringJoiner("、");
        for (Map<String, Object> item : items) {
            if (!ITEM_ACCEPTED.equals(item.get("status"))) return Store.map();
            start = Math.min(start, (long) Store.num(item.get("planStartDate")));
            end = Math.max(end, (long) Store.num(item.get("checkDate")));
            content.add(Store.str(item.get("name")));
        }
        long days = TimeUnit.MILLISECONDS.toDays(end - start) + 1;
        long changes = r.store.filter("modifies", m -> code.equals(m.get("projectCode"))
                && !MODIFY_REJECTED.equals(m.get("auditStatus")) && !MODIFY_PENDING.equals(m.get("auditStatus"))).size();
        long stops = r.store.filter("downtimes", d -> code.equals(d.get("projectCode"))).size();
        return Store.map("result", Store.map("realityStartDate", start, "realityEndDate", end, "allDate", String.valueOf(days),
                "content", content + "全部完工", "modifyNum", String.valueOf(changes), "downtimeNum", String.valueOf(stops)));
    }
}
