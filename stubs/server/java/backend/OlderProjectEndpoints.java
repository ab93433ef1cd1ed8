// Backend stand-in: the real backend's older project endpoints (schedule and acceptance, contracts, drawings,
// project changes with their plans, to-dos), on the same projects and payments as the project endpoints.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class OlderProjectEndpoints {
    private OlderProjectEndpoints() { }

    /** Acceptance states of a schedule item (4497003800xx) and change states (4497003600xx). */
    private static final String WAIT_CHECK = "449700380001", QUALIFIED = "449700380002",
            UNQUALIFIED = "449700380003", RECTIFYING = "449700380004";
    private static final String AUDITING = "449700360001", PASSED = "449700360002", DESIGNING = "449700360004",
            OWNER_CONFIRMING = "449700360005", OWNER_REJECTED = "449700360006";

    static void register(Map<String, Endpoint> e) {
        e.put("projectDetail", OlderProjectEndpoints::projectDetail);
        e.put("scheduleList", OlderProjectEndpoints::scheduleList);
        e.put("scheduleDetail", OlderProjectEndpoints::scheduleDetail);
        e.put("checkList", OlderProjectEndpoints::checkList);
        e.put("checkAcceptDetail", OlderProjectEndpoints::checkAcceptDetail);
        e.put("checkOperate", OlderProjectEndpoints::checkOperate);
        e.put("selectContractList", OlderProjectEndpoints::selectContractList);
        e.put("userActivityList", OlderProjectEndpoints::userActivityList);
        e.put("modifYList", OlderProjectEndpoints::modifYList);
        e.put("isSave", OlderProjectEndpoints::isSave);
        e.put("getRelation", OlderProjectEndpoints::getRelation);
        e.put("saveGModify", OlderProjectEndpoints::saveGModify);
        e.put("modifyDetail", OlderProjectEndpoints::modifyDetail);
        e.put("gModifyPlanList", OlderProjectEndpoints::gModifyPlanList);
        e.put("gModifyPlanDetail", OlderProjectEndpoints::gModifyPlanDetail);
        e.put("updateGModifyPlan", OlderProjectEndpoints::updatePlan);
        e.put("update", OlderProjectEndpoints::updatePlan);
        e.put("handle", OlderProjectEndpoints::handle);
    }

    /** The caller's project of this code; anything else is not found. */
    private static Map<String, Object> project(Request r, Object code) throws ApiException {
        Map<String, Object> p = r.store.find("projects", "projectCode", code);
        if (p == null || !p.get("userCode").equals(r.user().get("userCode"))) throw ApiException.fail("项目不存在");
        return p;
    }

    private static Map<String, Object> details(Request r, Map<String, Object> project) {
        Map<String, Object> d = r.store.find("projectDetails", "projectCode", project.get("projectCode"));
        return d == null ? Store.map() : d;
    }

    /** The project header the schedule and acceptance replies carry (gProject). */
    private static Map<String, Object> header(Request r, Map<String, Object> project) {
        Map<String, Object> d = details(r, project);
        return Store.map("projectCode", project.get("projectCode"), "projectName", project.get("name"),
                "projectNumber", d.get("projectNumber"), "projectManager", d.get("projectManager"),
                "planStartDate", Store.str(d.get("planStartDate")), "planEndDate", Store.str(d.get("planEndDate")),
                "createBy", d.get("projectManager"));
    }

    private static Object projectDetail(Request r) throws ApiException {
        Map<String, Object> p = project(r, r.str("projectCode"));
        return Store.map("project", Store.map("projectCode", p.get("projectCode"), "projectName", p.get("name"),
                "projectStatus", p.get("type"), "partyaPhone", p.get("phone")));
    }

    // ---- schedule and acceptance -------------------------------------------------------------

    private static List<Map<String, Object>> stages(Request r, Object projectCode) {
        List<Map<String, Object>> rows = r.store.filter("schedules", s -> projectCode.equals(s.get("projectCode"))
                && Store.str(s.get("parentId")).isEmpty());
        rows.sort(Comparator.comparingDouble(s -> Store.num(s.get("sort"))));
        return rows;
    }

    private static List<Map<String, Object>> procedures(Request r, Object stageId) {
        List<Map<String, Object>> rows = r.store.filter("schedules", s -> stageId.equals(s.get("parentId")));
        rows.sort(Comparator.comparingDouble(s -> Store.num(s.get("sort"))));
        return rows;
    }

    /** A procedure's own rate; a stage's is the mean of its procedures' when it has any. */
    private static double rate(Request r, Map<String, Object> item) {
        List<Map<String, Object>> subs = procedures(r, item.get("id"));
        if (subs.isEmpty()) return Store.num(item.get("completionRate"));
        double sum = 0;
        for (Map<String, Object> s : subs) sum += Store.num(s.get("completionRate"));
        return Math.round(sum / subs.size() * 100) / 100.0;
    }

    private static double projectRate(Request r, Object projectCode) {
        List<Map<String, Object>> stages = stages(r, projectCode);
        double sum = 0;
        for (Map<String, Object> s : stages) sum += rate(r, s);
        return stages.isEmpty() ? 0 : Math.round(sum / stages.size() * 100) / 100.0;
    }

    /** Days from one date to another, both counted. */
    private static Integer days(Object from, Object to) {
        if (Store.str(from).isEmpty() || Store.str(to).isEmpty()) return null;
        return (int) TimeUnit.MILLISECONDS.toDays((long) Store.num(to) - (long) Store.num(from)) + 1;
    }

    private static String date(Object time) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date((long) Store.num(time)));
    }

    private static Map<String, Object> payment(Request r, Map<String, Object> item) {
        return r.store.find("payments", "uid", item.get("paymentUid"));
    }

    /** A schedule item as the schedule list shows it: plan, state, duration, rate, acceptance. */
    private static Map<String, Object> scheduleView(Request r, Map<String, Object> item) {
        Object planEnd = item.get("planEndDate");
        Object end = item.get("endDate");
        double rate = rate(r, item);
        boolean late = end != null ? Store.num(end) > Store.num(planEnd)
                : rate < 100 && System.currentTimeMillis() > Store.num(planEnd);
        return Store.map("id", item.get("id"), "name", item.get("name"), "commander", item.get("commander"),
                "status", late ? "超期" : "正常", "completionRate", rate,
                "timeLimit", days(item.get("planStarDate"), planEnd), "planStarDate", item.get("planStarDate"),
                "planEndDate", planEnd, "endDate", end,
                "planDateStr", date(item.get("planStarDate")) + "-" + date(planEnd),
                "acceptanceCheckStatus", item.get("acceptanceCheckStatus"), "opId", item.get("paymentUid"));
    }

    private static Object scheduleList(Request r) throws ApiException {
        Map<String, Object> p = project(r, r.str("projectCode"));
        Map<String, Object> d = details(r, p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> stage : stages(r, p.get("projectCode"))) {
            Map<String, Object> view = scheduleView(r, stage);
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Map<String, Object> sub : procedures(r, stage.get("id"))) subs.add(scheduleView(r, sub));
            view.put("projectScheduleList", subs);
            list.add(view);
        }
        return Store.map("gProject", header(r, p), "completionRate", projectRate(r, p.get("projectCode")),
                "allTimeLimit", days(d.get("planStartDate"), d.get("planEndDate")), "scheduleList", list);
    }

    /** A schedule item of the caller's project, with that project. */
    private static Map<String, Object> item(Request r, String id) throws ApiException {
        Map<String, Object> item = r.store.find("schedules", "id", id);
        if (item == null) throw ApiException.fail("记录不存在");
        project(r, item.get("projectCode"));
        return item;
    }

    private static List<Map<String, Object>> activities(Request r, Object relationId) {
        List<Map<String, Object>> rows = r.store.filter("scheduleActivities", a -> relationId.equals(a.get("relationId")));
        rows.sort(Comparator.comparingDouble(a -> Store.num(a.get("createDate"))));
        return rows;
    }

    /** The item as the detail screens show it (orderProject): a stage's payment is its instalment. */
    private static Map<String, Object> orderView(Request r, Map<String, Object> item) {
        Map<String, Object> view = scheduleView(r, item);
        Map<String, Object> pay = payment(r, item);
        view.put("uid", pay != null ? pay.get("uid") : item.get("id"));
        view.put("procedureName", item.get("name"));
        view.put("startDate", item.get("startDate"));
        view.put("realTimeLimit", days(item.get("startDate"), item.get("endDate")));
        view.put("price", pay == null ? null : Store.num(pay.get("price")));
        view.put("payStatus", pay == null ? "" : "true".equals(Store.str(pay.get("paid"))) ? "449700180002" : "449700180001");
        return view;
    }

    private static Object scheduleDetail(Request r) throws ApiException {
        Map<String, Object> item = item(r, r.str("uid"));
        Map<String, Object> p = project(r, item.get("projectCode"));
        return Store.map("gProject", header(r, p), "completionRate", projectRate(r, p.get("projectCode")),
                "orderProject", orderView(r, item), "activityList", activities(r, item.get("id")));
    }

    /** The item as an acceptance check: its state, payment state (4497003900xx) and amount. */
    private static Map<String, Object> checkView(Request r, Map<String, Object> item) {
        Map<String, Object> pay = payment(r, item);
        return Store.map("uid", item.get("id"), "code", item.get("checkCode"), "projectCode", item.get("projectCode"),
                "procedureName", item.get("name"), "commander", item.get("commander"), "remarks", item.get("remarks"),
                "type", Store.str(item.get("parentId")).isEmpty() ? "parent" : "sub",
                "checkStatus", item.get("acceptanceCheckStatus"), "checkDate", item.get("checkDate"),
                "feedbackContent", item.get("feedbackContent"), "imgUrl", item.get("imgUrl"),
                "createBy", item.get("commander"), "createDate", item.get("createDate"), "opId", item.get("paymentUid"),
                "price", pay == null ? null : Store.num(pay.get("price")),
                "payStatus", pay == null ? "" : "true".equals(Store.str(pay.get("paid"))) ? "449700390002" : "449700390001");
    }

    private static boolean checked(Map<String, Object> item) {
        String s = Store.str(item.get("acceptanceCheckStatus"));
        return s.equals(WAIT_CHECK) || s.equals(QUALIFIED) || s.equals(UNQUALIFIED) || s.equals(RECTIFYING);
    }

    /** The items submitted for acceptance, stage by stage. */
    private static Object checkList(Request r) throws ApiException {
        Map<String, Object> p = project(r, r.str("projectCode"));
        Map<String, Object> d = details(r, p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> stage : stages(r, p.get("projectCode"))) {
            if (checked(stage)) list.add(checkView(r, stage));
            for (Map<String, Object> sub : procedures(r, stage.get("id"))) {
                if (checked(sub)) list.add(checkView(r, sub));
            }
        }
        return Store.map("gProject", header(r, p), "completionRate", projectRate(r, p.get("projectCode")),
                "allTimeLimit", days(d.get("planStartDate"), d.get("planEndDate")), "checkList", list);
    }

    private static Object checkAcceptDetail(Request r) throws ApiException {
        Map<String, Object> step = r.store.find("constructionItems", "orderCheckId", r.str("uid"));
        if (step != null) return stepCheckDetail(r, step);
        Map<String, Object> item = item(r, r.str("uid"));
        Map<String, Object> p = project(r, item.get("projectCode"));
        Map<String, Object> order = Store.map("procedureName", item.get("name"), "commander", item.get("commander"),
                "planStarDate", Store.str(item.get("planStarDate")), "planEndDate", Store.str(item.get("planEndDate")),
                "timeLimit", Store.str(days(item.get("planStarDate"), item.get("planEndDate"))));
        List<Map<String, Object>> failed = new ArrayList<>();
        for (Map<String, Object> a : activities(r, item.get("id"))) {
            if ("验收不合格".equals(a.get("name"))) failed.add(a);
        }
        return Store.map("obj", Store.map("gProjectCheck", checkView(r, item), "gProject", header(r, p),
                "orderProject", order, "completionRate", projectRate(r, p.get("projectCode")),
                "activityList", activities(r, item.get("id")), "activities", failed));
    }

    /**
     * The acceptance of a construction work order (its orderCheckId): the project manager submits it,
     * the owner's acceptance makes it qualified, and the work order's log is its record.
     */
    private static Object stepCheckDetail(Request r, Map<String, Object> step) throws ApiException {
        Map<String, Object> p = project(r, step.get("projectCode"));
        Object manager = details(r, p).get("projectManager");
        Map<String, Object> check = Store.map("uid", step.get("orderCheckId"), "code", step.get("orderCheckId"),
                "projectCode", p.get("projectCode"), "procedureName", step.get("name"), "commander", manager,
                "remarks", step.get("remarks"), "type", "sub",
                "checkStatus", ConstructionEndpoints.ITEM_ACCEPTED.equals(step.get("status")) ? QUALIFIED : "",
                "checkDate", step.get("checkDate"), "imgUrl", step.get("img"), "createBy", manager, "createDate", step.get("checkDate"));
        Map<String, Object> order = Store.map("procedureName", step.get("name"), "commander", manager,
                "planStarDate", Store.str(step.get("planStartDate")), "planEndDate", Store.str(step.get("checkDate")),
                "timeLimit", Store.str(days(step.get("planStartDate"), step.get("checkDate"))));
        List<Map<String, Object>> record = new ArrayList<>();
        for (Map<String, Object> log : r.store.filter("constructionLogs", l -> step.get("id").equals(l.get("relationId")))) {
            record.add(Store.map("name", log.get("activityType"), "remarks", log.get("remarks"), "imgUrl", log.get("imgUrl"),
                    "createBy", log.get("createBy"), "createDate", log.get("createDate")));
        }
        record.sort(Comparator.comparingDouble(a -> Store.num(a.get("createDate"))));
        return Store.map("obj", Store.map("gProjectCheck", check, "gProject", header(r, p), "orderProject", order,
                "completionRate", projectRate(r, p.get("projectCode")), "activityList", record, "activities", new ArrayList<>()));
    }

    /** The owner accepts an item (qualified / unqualified) or urges the rectification of a failed one. */
    private static Object checkOperate(Request r) throws ApiException {
        Map<String, Object> item = item(r, r.str("uid"));
        String type = r.str("type");
        String status = Store.str(item.get("acceptanceCheckStatus"));
        String name;
        if (type.equals("qualified") || type.equals("unqualified")) {
            if (!status.equals(WAIT_CHECK)) throw ApiException.fail("当前状态不能验收");
            boolean ok = type.equals("qualified");
            item.put("acceptanceCheckStatus", ok ? QUALIFIED : UNQUALIFIED);
            item.put("checkDate", System.currentTimeMillis());
            item.put("feedbackContent", r.str("remarks"));
            name = ok ? "验收合格" : "验收不合格";
        } else if (type.equals("urgeRectificate")) {
            if (!status.equals(UNQUALIFIED)) throw ApiException.fail("当前状态不能催促整改");
            item.put("acceptanceCheckStatus", RECTIFYING);
            name = "业主催促整改";
        } else {
            throw ApiException.fail("未知操作");
        }
        r.store.insert("scheduleActivities", "uid", Store.map("relationId", item.get("id"), "name", name,
                "remarks", r.str("remarks"), "createBy", r.user().get("userName"), "createDate", System.currentTimeMillis()));
        return Store.map("obj", true);
    }

    // ---- contracts and drawings --------------------------------------------------------------

    private static Object selectContractList(Request r) throws ApiException {
        Map<String, Object> p = project(r, r.str("projectCode"));
        List<Map<String, Object>> rows = r.store.filter("contracts", c -> p.get("projectCode").equals(c.get("projectCode")));
        rows.sort(Comparator.comparingDouble(c -> Store.num(c.get("signDate"))));
        return Store.map("result", Store.page(rows, r.str("pageNo"), r.str("pageSize")));
    }

    private static Object userActivityList(Request r) throws ApiException {
        Map<String, Object> p = project(r, r.str("projectCode"));
        Map<String, Object> d = details(r, p);
        List<Map<String, Object>> groups = r.store.filter("drawingGroups", g -> p.get("projectCode").equals(g.get("projectCode")));
        groups.sort(Comparator.comparingDouble(g -> Store.num(g.get("sort"))));
        return Store.map("result", Store.map("designerPhone", d.get("designerPhone"),
                "project", Store.map("projectCode", p.get("projectCode"), "projectName", p.get("name"),
                        "projectNumber", d.get("projectNumber")), "alist", groups));
    }

    // ---- changes and their plans -------------------------------------------------------------

    private static boolean reduces(Request r, Object type) {
        String name = HomeEndpoints.defineName(r.store, type);
        return name.equals("取消工序") || name.equals("减少面积");
    }

    /** A change as the screens show it: type, reason, state and property by name. */
    private static Map<String, Object> changeView(Request r, Map<String, Object> change) {
        Map<String, Object> view = Store.copy(change);
        view.put("modifyType", HomeEndpoints.defineName(r.store, change.get("modifyType")));
        view.put("reason", HomeEndpoints.defineName(r.store, change.get("reason")));
        view.put("auditStatus", HomeEndpoints.defineName(r.store, change.get("auditStatus")));
        view.put("modifyProperties", "reduce".equals(change.get("modifyProperties")) ? "追减" : "追加");
        view.put("modifyArea", Store.str(change.get("modifyArea")));
        view.put("modifyAmount", Store.str(change.get("modifyAmount")));
        return view;
    }

    private static Map<String, Object> change(Request r, String uid) throws ApiException {
        Map<String, Object> change = r.store.find("projectChanges", "uid", uid);
        if (change == null) throw ApiException.fail("变更不存在");
        project(r, change.get("projectCode"));
        return change;
    }

    /** A project's changes filtered and paged, with the amounts of all its live changes. */
    private static Object modifYList(Request r) throws ApiException {
        Map<String, Object> p = project(r, r.str("projectCode"));
        double[] sums = new double[4];
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : r.store.filter("projectChanges", c -> p.get("projectCode").equals(c.get("projectCode")))) {
            String status = Store.str(c.get("auditStatus"));
            boolean reduce = "reduce".equals(c.get("modifyProperties"));
            if (!"1".equals(c.get("isDelete"))) {
                if (status.equals(PASSED)) sums[reduce ? 2 : 0] += Store.num(c.get("confirmedAddModifyAmount"));
                if (status.equals(AUDITING) || status.equals(DESIGNING) || status.equals(OWNER_CONFIRMING)) {
                    sums[reduce ? 3 : 1] += Store.num(c.get("modifyAmount"));
                }
            }
            if (match(r, c, "modifyType") && match(r, c, "modifyProperties") && match(r, c, "auditStatus")
                    && match(r, c, "isDelete") && Store.str(c.get("modifyName")).contains(r.str("modifyName"))) rows.add(c);
        }
        rows.sort(Comparator.comparingDouble((Map<String, Object> c) -> Store.num(c.get("createDate"))).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : Store.page(rows, r.str("pageNo"), r.str("pageSize"))) list.add(changeView(r, c));
        Map<String, Object> d = details(r, p);
        double add = sums[0] + sums[1];
        double reduce = sums[2] + sums[3];
        return Store.map("result", Store.map("project", Store.map("projectCode", p.get("projectCode"),
                        "projectName", p.get("name"), "projectNumber", d.get("projectNumber")),
                "totalAmount", Store.str(add - reduce), "totalAddAmount", Store.str(add), "totalReduceAmount", Store.str(reduce),
                "confirmedAddAmount", Store.str(sums[0]), "noConfirmedAddAmount", Store.str(sums[1]),
                "confirmedReduceAmount", Store.str(sums[2]), "noConfirmedReduceAmount", Store.str(sums[3]),
                "modifyList", list));
    }

    private static boolean match(Request r, Map<String, Object> row, String key) {
        String want = r.str(key);
        return want.isEmpty() || want.equals(Store.str(row.get(key)));
    }

    /** Changes can be raised while the project is being built. */
    private static Object isSave(Request r) throws ApiException {
        Map<String, Object> p = project(r, r.str("projectCode"));
        boolean building = "施工中".equals(p.get("type"));
        return Store.map("result", building, "msg", building ? "" : "项目未在施工中，不能发起变更");
    }

    /** The parts a change can be about: the project's procedures with their area and unit price. */
    private static Object getRelation(Request r) throws ApiException {
        Map<String, Object> p = project(r, r.str("projectCode"));
        List<Map<String, Object>> parts = new ArrayList<>();
        for (Map<String, Object> stage : stages(r, p.get("projectCode"))) {
            for (Map<String, Object> sub : procedures(r, stage.get("id"))) {
                parts.add(Store.map("uid", sub.get("id"), "defineName", sub.get("name"),
                        "constructionArea", Store.num(sub.get("area")), "price", Store.num(sub.get("unitPrice"))));
            }
        }
        return Store.map("result", parts);
    }

    private static double positive(Request r, String key, String msg) throws ApiException {
        try {
            double v = Double.parseDouble(r.str(key));
            if (v > 0) return v;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw ApiException.fail(msg);
    }

    private static Map<String, Object> define(Request r, String key, String parent, String msg) throws ApiException {
        Map<String, Object> d = r.store.find("defines", "defineCode", r.str(key));
        if (d == null || !parent.equals(d.get("parentCode"))) throw ApiException.fail(msg);
        return d;
    }

    /** The owner raises a change of one part; it waits for the company's audit. */
    private static Object saveGModify(Request r) throws ApiException {
        Map<String, Object> p = project(r, r.str("projectCode"));
        Map<String, Object> part = r.store.find("schedules", "id", r.str("relationId"));
        if (part == null || !p.get("projectCode").equals(part.get("projectCode"))) throw ApiException.fail("请选择变更部位");
        define(r, "reason", "44970035", "请选择变更原因");
        Map<String, Object> type = define(r, "modifyType", "44970034", "请选择变更类型");
        double area = positive(r, "modifyArea", "请输入变更面积");
        double amount = positive(r, "modifyAmount", "请输入变更金额");
        boolean reduce = reduces(r, type.get("defineCode"));
        if (reduce && amount > Store.num(part.get("area")) * Store.num(part.get("unitPrice"))) {
            throw ApiException.fail("输入的金额不能大于当前工序的总金额");
        }
        String id = r.store.newId();
        Object name = r.user().get("userName");
        long now = System.currentTimeMillis();
        r.store.insert("projectChanges", "uid", Store.map("uid", "G" + id, "projectCode", p.get("projectCode"),
                "modifyCode", "XMBG" + id, "modifyName", part.get("name") + type.get("defineName").toString(),
                "relationId", part.get("id"), "modifyType", type.get("defineCode"), "reason", r.str("reason"),
                "modifyProperties", reduce ? "reduce" : "add", "modifyArea", area, "modifyAmount", amount,
                "content", r.str("content"), "imgUrl", r.str("imgUrl"), "auditStatus", AUDITING, "isDelete", "0",
                "applicant", name, "createBy", name, "createDate", now));
        r.store.insert("changeActivities", "uid", Store.map("relationId", "G" + id, "name", "业主发起变更",
                "content", r.str("content"), "imgUrl", r.str("imgUrl"), "createDate", now));
        return Store.map("result", true);
    }

    private static List<Map<String, Object>> changeActivities(Request r, Object relationId) {
        List<Map<String, Object>> rows = r.store.filter("changeActivities", a -> relationId.equals(a.get("relationId")));
        rows.sort(Comparator.comparingDouble(a -> Store.num(a.get("createDate"))));
        return rows;
    }

    private static List<Map<String, Object>> plans(Request r, Object changeUid) {
        List<Map<String, Object>> rows = r.store.filter("changePlans", pl -> changeUid.equals(pl.get("gModifyUid")));
        rows.sort(Comparator.comparing(pl -> Store.str(pl.get("planCode"))));
        return rows;
    }

    /** A plan with its change's type and property; an agreed plan's amount and area are the confirmed ones. */
    private static Map<String, Object> planView(Request r, Map<String, Object> plan, Map<String, Object> change) {
        Map<String, Object> view = Store.copy(plan);
        Map<String, Object> c = changeView(r, change);
        view.put("modifyType", c.get("modifyType"));
        view.put("modifyProperties", c.get("modifyProperties"));
        view.put("modifyArea", Store.str(plan.get("modifyArea")));
        view.put("modifyAmount", Store.str(plan.get("modifyAmount")));
        boolean agreed = "已通过".equals(plan.get("auditStatus"));
        view.put("confirmedAddModifyArea", agreed ? Store.str(plan.get("modifyArea")) : "");
        view.put("confirmedAddModifyAmount", agreed ? Store.str(plan.get("modifyAmount")) : "");
        return view;
    }

    private static Object modifyDetail(Request r) throws ApiException {
        Map<String, Object> change = change(r, r.str("uid"));
        Map<String, Object> p = project(r, change.get("projectCode"));
        List<Map<String, Object>> plans = new ArrayList<>();
        String confirmed = "";
        for (Map<String, Object> plan : plans(r, change.get("uid"))) {
            plans.add(planView(r, plan, change));
            if ("已通过".equals(plan.get("auditStatus"))) confirmed = Store.str(plan.get("name"));
        }
        return Store.map("result", Store.map("gProject", Store.map("projectCode", p.get("projectCode"),
                        "projectName", p.get("name"), "projectNumber", details(r, p).get("projectNumber")),
                "gModify", changeView(r, change), "confirmPlan", confirmed, "gModifyPlanList", plans,
                "activityList", changeActivities(r, change.get("uid"))));
    }

    private static Object gModifyPlanList(Request r) throws ApiException {
        Map<String, Object> change = change(r, r.str("gModifyUid"));
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, Object> plan : plans(r, change.get("uid"))) plans.add(planView(r, plan, change));
        return Store.map("result", Store.map("gModify", changeView(r, change), "gModifyPlanList", plans));
    }

    private static Map<String, Object> plan(Request r) throws ApiException {
        Map<String, Object> plan = r.store.find("changePlans", "uid", r.str("uid"));
        if (plan == null) throw ApiException.fail("方案不存在");
        return plan;
    }

    private static Object gModifyPlanDetail(Request r) throws ApiException {
        Map<String, Object> plan = plan(r);
        Map<String, Object> change = change(r, Store.str(plan.get("gModifyUid")));
        Map<String, Object> view = planView(r, plan, change);
        view.put("gActivityList", changeActivities(r, plan.get("uid")));
        Map<String, Object> owner = r.store.find("users", "userCode", project(r, change.get("projectCode")).get("userCode"));
        return Store.map("result", Store.map("gModify", changeView(r, change), "gModifyPlanDetail", view,
                "proprietor", owner == null ? "" : owner.get("userName")));
    }

    /**
     * The owner agrees to a plan (the change passes with the plan's amount and area) or rejects it (the
     * change is rejected once no plan is left to confirm).
     */
    private static Object updatePlan(Request r) throws ApiException {
        Map<String, Object> plan = plan(r);
        Map<String, Object> change = change(r, Store.str(plan.get("gModifyUid")));
        boolean agree = "agree".equals(r.str("type"));
        if (!agree && !"reject".equals(r.str("type"))) throw ApiException.fail("未知操作");
        if (!"确认中".equals(plan.get("auditStatus"))) throw ApiException.fail("该方案已处理");
        plan.put("auditStatus", agree ? "已通过" : "已驳回");
        if (agree) {
            change.put("auditStatus", PASSED);
            change.put("confirmedAddModifyArea", Store.str(plan.get("modifyArea")));
            change.put("confirmedAddModifyAmount", Store.str(plan.get("modifyAmount")));
        } else if (plans(r, change.get("uid")).stream().noneMatch(pl -> "确认中".equals(pl.get("auditStatus")))) {
            change.put("auditStatus", OWNER_REJECTED);
        }
        long now = System.currentTimeMillis();
        String name = (agree ? "业主同意" : "业主驳回") + plan.get("name");
        for (Object relation : new Object[]{plan.get("uid"), change.get("uid")}) {
            r.store.insert("changeActivities", "uid", Store.map("relationId", relation, "name", name,
                    "remarks", r.str("remarks"), "imgUrl", r.str("imgUrl"), "createDate", now));
        }
        return Store.map("result", true);
    }

    // ---- to-dos ------------------------------------------------------------------------------

    /** The owner handles a to-do (agree / reject) with an opinion and pictures. */
    private static Object handle(Request r) throws ApiException {
        Map<String, Object> todo = r.store.find("todos", "uid", r.str("uid"));
        if (todo == null || !todo.get("userCode").equals(r.user().get("userCode"))) throw ApiException.fail("待办不存在");
        if (!"0".equals(todo.get("status"))) throw ApiException.fail("该待办已处理");
        String type = r.str("type");
        if (!type.equals("agree") && !type.equals("reject")) throw ApiException.fail("未知操作");
        todo.put("status", "1");
        todo.put("handleType", type);
        todo.put("handleContent", r.str("handleContent"));
        todo.put("handleImg", r.str("handleImg"));
        todo.put("handleDate", System.currentTimeMillis());
        return Store.map("result", true);
    }
}
