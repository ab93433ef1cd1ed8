// Backend stand-in: project endpoints of the real backend (my projects with payment totals, a project's design
// stage with its design orders and works, the owner's review of a work, design logs, relay phone numbers).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ProjectEndpoints {
    private ProjectEndpoints() { }

    static final String WORK_PENDING = "449900200001";
    static final String WORK_PASSED = "449900200002";
    static final String WORK_FAILED = "449900200003";

    static void register(Map<String, Endpoint> e) {
        e.put("projectDesignList", ProjectEndpoints::projectDesignList);
        e.put("projectDesignDetail", ProjectEndpoints::projectDesignDetail);
        e.put("checkAndAccept", ProjectEndpoints::checkAndAccept);
        e.put("activityLog", ProjectEndpoints::activityLog);
        e.put("distributionPhone", ProjectEndpoints::distributionPhone);
    }

    /** The user's projects, paged; totals over all of them from the `payments` table. */
    private static Object projectDesignList(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        List<Map<String, Object>> projects = r.store.filter("projects", row -> userCode.equals(row.get("userCode")));
        double total = 0;
        double paid = 0;
        for (Map<String, Object> p : projects) {
            for (Map<String, Object> pay : payments(r.store, p)) {
                total += Store.num(pay.get("price"));
                if ("true".equals(Store.str(pay.get("paid")))) paid += Store.num(pay.get("price"));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : Store.page(projects, r.str("pageNo"), r.str("pageSize"))) {
            Map<String, Object> item = Store.copy(p);
            String code = Store.str(p.get("projectCode"));
            item.put("list1", r.store.filter("designDrafts", d -> code.equals(d.get("projectCode")) && d.get("modifyCode") == null));
            List<Map<String, Object>> list2 = new ArrayList<>();
            for (Map<String, Object> pay : payments(r.store, p)) {
                list2.add(Store.map("name", pay.get("name"), "price", Store.num(pay.get("price")), "value", Store.str(pay.get("paid"))));
            }
            item.put("list2", list2);
            list.add(item);
        }
        return Store.map("project", Store.map("count", projects.size(), "totalAmount", total,
                "totalPaidAmount", paid, "totalNoPaidAmount", total - paid, "list", list));
    }

    static List<Map<String, Object>> payments(Store store, Map<String, Object> project) {
        String code = Store.str(project.get("projectCode"));
        return store.filter("payments", row -> code.equals(row.get("projectCode")));
    }

    static Map<String, Object> project(Store store, String projectCode) throws ApiException {
        Map<String, Object> project = store.find("projects", "projectCode", projectCode);
        if (project == null) throw ApiException.fail("项目不存在");
        return project;
    }

    /**
     * The project's design stage: its steps (payments and design orders, with their state), the
     * design orders with their works, and the plan summary per direction.
     */
    private static Object projectDesignDetail(Request r) throws ApiException {
        Map<String, Object> project = r.store.find("projects", "projectStageId", r.str("projectStageId"));
        if (project == null) throw ApiException.fail("项目不存在");
        String code = Store.str(project.get("projectCode"));
        Map<String, Object> owner = r.store.find("users", "userCode", project.get("userCode"));
        Map<String, Object> customer = Store.map(
                "customerName", project.getOrDefault("customerName", owner == null ? "" : owner.get("userName")),
                "mobilePhone", project.get("phone"),
                "cityName", project.getOrDefault("cityName", ""), "districtName", project.getOrDefault("districtName", ""),
                "townName", project.getOrDefault("townName", ""), "countryName", project.getOrDefault("countryName", ""),
                "detailAddress", project.getOrDefault("detailAddress", ""));

        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> pay : payments(r.store, project)) {
            steps.add(Store.map("code", pay.get("uid"), "name", pay.get("name"), "type", "1",
                    "value", Store.str(pay.get("paid")), "sort", pay.get("sort")));
        }
        List<Map<String, Object>> odlist = new ArrayList<>();
        for (Map<String, Object> draft : r.store.filter("designDrafts", d -> code.equals(d.get("projectCode")) && d.get("modifyCode") == null)) {
            Map<String, Object> order = designOrder(r.store, draft);
            steps.add(Store.map("code", order.get("code"), "name", draft.get("name"), "type", "2",
                    "value", stepValue(worksOf(r.store, draft)), "relationId", (long) Store.num(draft.get("orderDegsinId")),
                    "sort", draft.get("sort")));
            odlist.add(order);
        }
        steps.sort(Comparator.comparingDouble(s -> s.get("sort") == null ? Double.MAX_VALUE : Store.num(s.get("sort"))));
        steps.forEach(s -> s.remove("sort"));

        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, Object> plan : r.store.filter("projectPlans", p -> code.equals(p.get("projectCode")))) {
            plans.add(Store.copy(plan));
        }
        Map<String, Object> detail = Store.map("projectCode", code, "projectNumber", project.get("projectNumber"),
                "sale", project.get("sale"), "salePhone", project.get("salePhone"), "stageType", project.get("stageType"),
                "createDate", project.get("createDate"), "customer", customer,
                "bhList", steps, "odlist", odlist, "projectPlanList", plans);
        return Store.map("detail", detail);
    }

    static List<Map<String, Object>> worksOf(Store store, Map<String, Object> draft) {
        String id = Store.str(draft.get("orderDegsinId"));
        List<Map<String, Object>> works = store.filter("designWorks", w -> id.equals(Store.str(w.get("orderDegsinId"))));
        works.sort(Comparator.comparingDouble((Map<String, Object> w) -> Store.num(w.get("createDate"))).reversed());
        return works;
    }

    /** A design order with its works, newest first, as the design lists read it. */
    static Map<String, Object> designOrder(Store store, Map<String, Object> draft) {
        String id = Store.str(draft.get("orderDegsinId"));
        Map<String, Object> orderDegsin = Store.map("id", id, "name", draft.get("name"), "projectCode", draft.get("projectCode"),
                "desginType", draft.get("desginType"), "desginZid", draft.get("desginZid"), "status", draft.get("status"));
        return Store.map("code", "D" + id, "name", draft.get("name"), "orderDegsin", orderDegsin,
                "projectDesginImgList", worksOf(store, draft));
    }

    /** A design order's step: finish when every work passed, toComplete while one waits for the owner, else wait. */
    private static String stepValue(List<Map<String, Object>> works) {
        boolean allPassed = !works.isEmpty();
        for (Map<String, Object> w : works) {
            if (WORK_PENDING.equals(w.get("desginStatus"))) return "toComplete";
            if (!WORK_PASSED.equals(w.get("desginStatus"))) allPassed = false;
        }
        return allPassed ? "finish" : "wait";
    }

    /** The owner passes or fails a work waiting for review, with a comment and photos; it goes into the design log. */
    private static Object checkAndAccept(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        Map<String, Object> work = r.store.find("designWorks", "projectDesginId", r.str("projectDesginId"));
        if (work == null) throw ApiException.fail("作品不存在");
        Map<String, Object> project = project(r.store, Store.str(work.get("projectCode")));
        if (!Store.str(user.get("userCode")).equals(project.get("userCode"))) throw ApiException.fail("无权审核该作品");
        String status = r.str("desginStatus");
        if (!WORK_PASSED.equals(status) && !WORK_FAILED.equals(status)) throw ApiException.fail("请先选择验收结果");
        if (!WORK_PENDING.equals(work.get("desginStatus"))) throw ApiException.fail("该作品已审核");
        String images = r.str("feedbackImg").replace('|', ',').replaceAll("^,+|,+$", "");
        long now = System.currentTimeMillis();
        work.put("desginStatus", status);
        work.put("ownerFeedback", r.str("ownerFeedback"));
        work.put("feedbackImg", images);
        work.put("feedbackDate", now);
        String orderId = Store.str(work.get("orderDegsinId"));
        r.store.insert("designLogs", "id", Store.map("orderDegsinId", orderId,
                "activityType", WORK_PASSED.equals(status) ? "业主审核通过" : "业主审核未通过",
                "content", r.str("ownerFeedback"), "createByUser", user.get("userName"),
                "createDate", now, "img", images, "pdf", ""));
        Map<String, Object> draft = r.store.find("designDrafts", "orderDegsinId", orderId);
        if (draft != null) {
            draft.put("status", "finish".equals(stepValue(worksOf(r.store, draft))) ? "true" : "false");
        }
        return Store.map("result", true);
    }

    /** A design order's log, newest first, paged. */
    private static Object activityLog(Request r) {
        String id = r.str("orderDegsinId");
        List<Map<String, Object>> logs = r.store.filter("designLogs", l -> id.equals(Store.str(l.get("orderDegsinId"))));
        logs.sort(Comparator.comparingDouble((Map<String, Object> l) -> Store.num(l.get("createDate"))).reversed());
        return Store.map("result", Store.page(logs, r.str("pageNo"), r.str("pageSize")));
    }

    /**
     * A relay number from the pool that connects the caller with a designer ("other") or the
     * service hotline ("phone"); the binding is kept and the same pair gets the same number again.
     */
    private static Object distributionPhone(Request r) {
        Map<String, Object> caller = r.store.find("users", "userCode", r.str("callUserCode"));
        if (caller == null) return Store.map("result", Store.map("success", "false", "msg", "请先登录"));
        String answer;
        if ("other".equals(r.str("type"))) {
            Map<String, Object> designer = r.store.find("designers", "zid", r.str("answerUserCode"));
            if (designer == null) return Store.map("result", Store.map("success", "false", "msg", "暂无设计师联系方式"));
            answer = Store.str(designer.get("phone"));
        } else {
            answer = Store.str(r.store.find("settings", "key", "relay").get("hotline"));
        }
        String callerPhone = Store.str(caller.get("phone"));
        for (Map<String, Object> b : r.store.table("phoneBindings")) {
            if (callerPhone.equals(b.get("callPhone")) && answer.equals(b.get("answerPhone"))) {
                return Store.map("result", Store.map("success", "true", "middleNumber", b.get("middleNumber")));
            }
        }
        @SuppressWarnings("unchecked")
        List<Object> pool = (List<Object>) r.store.find("settings", "key", "relay").get("pool");
        List<Map<String, Object>> taken = r.store.filter("phoneBindings", b -> callerPhone.equals(b.get("callPhone")));
        if (taken.size() >= pool.size()) return Store.map("result", Store.map("success", "false", "msg", "线路繁忙，请稍后再拨"));
        String middle = Store.str(pool.get(taken.size()));
        r.store.insert("phoneBindings", "id", Store.map("callPhone", callerPhone, "answerPhone", answer,
                "middleNumber", middle, "type", r.str("type"), "time", System.currentTimeMillis()));
        return Store.map("result", Store.map("success", "true", "middleNumber", middle));
    }
}
