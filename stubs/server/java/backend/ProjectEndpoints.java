// Backend stand-in: project endpoints of the real backend (my projects with payment totals).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProjectEndpoints {
    private ProjectEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("projectDesignList", ProjectEndpoints::projectDesignList);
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
            item.put("list1", r.store.filter("designDrafts", d -> code.equals(d.get("projectCode"))));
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
}
