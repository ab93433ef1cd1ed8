// Backend stand-in: endpoints of the real backend for creating a project (area picker, last address,
// sales advisers, saving the project with its deposit order).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewProjectEndpoints {
    static final String DEPOSIT = "449700260017";
    private static final String[] ADDRESS = {"detailAddress", "provinceCode", "provinceName", "cityCode", "cityName",
            "districtCode", "districtName", "townCode", "townName", "countryCode", "countryName", "location"};

    private NewProjectEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("findAreaByParentCode", NewProjectEndpoints::findAreaByParentCode);
        e.put("selectAreaHistorys", NewProjectEndpoints::selectAreaHistorys);
        e.put("organizationalList", NewProjectEndpoints::organizationalList);
        e.put("searchList", NewProjectEndpoints::searchList);
        e.put("saveProject", NewProjectEndpoints::saveProject);
    }

    /** The areas one level below parentCode ("0" = provinces). */
    private static Object findAreaByParentCode(Request r) {
        String parent = r.str("parentCode");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> area : r.store.filter("areas", row -> parent.equals(Store.str(row.get("parentCode"))))) {
            list.add(Store.map("code", area.get("code"), "name", area.get("name")));
        }
        return Store.map("list", list);
    }

    /** The address of the user's latest project that has one; an empty object when there is none. */
    private static Object selectAreaHistorys(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        List<Map<String, Object>> projects = r.store.filter("projects", row -> userCode.equals(row.get("userCode"))
                && !Store.str(row.get("detailAddress")).isEmpty());
        projects.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("createDate"))).reversed());
        Map<String, Object> last = new LinkedHashMap<>();
        if (!projects.isEmpty()) {
            Map<String, Object> p = projects.get(0);
            for (String key : ADDRESS) last.put(key, p.get(key));
            last.put("projectCode", p.get("projectCode"));
        }
        return Store.map("list", last);
    }

    /** Sales advisers grouped by department, in the order the departments first appear. */
    private static Object organizationalList(Request r) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> adviser : r.store.table("salesAdvisers")) {
            groups.computeIfAbsent(Store.str(adviser.get("department")), k -> new ArrayList<>()).add(Store.copy(adviser));
        }
        List<Map<String, Object>> saleList = new ArrayList<>();
        groups.forEach((department, list) -> saleList.add(Store.map("department", department, "list", list)));
        return Store.map("saleList", saleList);
    }

    /** Advisers whose name, phone or department holds the keyword. */
    private static Object searchList(Request r) {
        String key = r.str("keyword").trim();
        List<Map<String, Object>> found = r.store.filter("salesAdvisers", row -> !key.isEmpty()
                && (Store.str(row.get("userName")) + row.get("phone") + row.get("department")).contains(key));
        return Store.map("searchList", found);
    }

    /** A new project at the chosen address with its adviser, and the deposit order to pay for it. */
    private static Object saveProject(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        if (r.str("detailAddress").isEmpty()) throw ApiException.fail("项目位置不能为空");
        Map<String, Object> project = Store.copy(r.data);
        String projectCode = "P" + r.store.newId();
        long now = System.currentTimeMillis();
        project.put("projectCode", projectCode);
        project.put("userCode", user.get("userCode"));
        project.put("name", r.str("districtName") + r.str("townName") + "项目");
        project.put("type", "待支付定金");
        project.put("phone", r.str("partyaPhone"));
        project.put("sale", r.str("partybRepresent"));
        project.put("salePhone", r.str("partybPhone"));
        project.put("createDate", now);
        r.store.insert("projects", "projectCode", project);
        double fee = Store.num(r.store.find("settings", "key", "projectDeposit").get("price"));
        String orderCode = "O" + r.store.newId();
        r.store.insert("orders", "orderCode", Store.map("orderCode", orderCode, "uid", orderCode,
                "userCode", user.get("userCode"), "projectCode", projectCode, "businessType", DEPOSIT,
                "orderStatus", OrderEndpoints.TO_PAY, "price", fee, "payPrice", fee, "createDate", now,
                "detailAddress", r.str("detailAddress"), "phone", r.str("partyaPhone")));
        return Store.map("order", Store.map("orderCode", orderCode, "payPrice", fee, "businessType", DEPOSIT,
                "orderStatus", OrderEndpoints.TO_PAY));
    }
}
