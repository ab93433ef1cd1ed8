// Backend stand-in: home-page endpoints of the real backend (banner, dictionaries, design feed and search, update check).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("selectActivity", HomeEndpoints::selectActivity);
        e.put("systemSelectDefine", HomeEndpoints::defines);
        e.put("selectDefine", HomeEndpoints::defines);
        e.put("bodySearchList", HomeEndpoints::bodySearchList);
        e.put("checkUpdate", HomeEndpoints::checkUpdate);
    }

    private static Object selectActivity(Request r) {
        List<Map<String, Object>> open = r.store.filter("activities", row -> "1".equals(row.get("status")));
        return Store.map("activity", open.isEmpty() ? null : open.get(0));
    }

    private static Object defines(Request r) {
        String parent = r.str("parentCode");
        List<Map<String, Object>> list = r.store.filter("defines", row -> parent.equals(row.get("parentCode")));
        list.sort(Comparator.comparingDouble(row -> Store.num(row.get("zid"))));
        return Store.map("defineList", list);
    }

    static String defineName(Store store, Object code) {
        Map<String, Object> row = store.find("defines", "defineCode", code);
        return row == null ? "" : Store.str(row.get("defineName"));
    }

    /** Designs filtered by style code, floor count and keyword, paged; flags and counters from the store. */
    private static Object bodySearchList(Request r) {
        String style = r.str("style");
        String floor = r.str("floor");
        String key = r.str("searchKey").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> body : r.store.table("bodies")) {
            String styleName = defineName(r.store, body.get("styleCode"));
            if (!style.isEmpty() && !style.equals(body.get("styleCode"))) continue;
            if (!floor.isEmpty() && !floor.equals(Store.str(body.get("floor")))) continue;
            if (!key.isEmpty() && !(Store.str(body.get("name")) + body.get("houseType") + body.get("structure") + styleName).contains(key)) continue;
            Map<String, Object> item = Store.copy(body);
            item.put("style", styleName);
            item.put("floor", Store.str(body.get("floor")) + "层");
            item.put("isPraise", flag(r, "praise", body.get("id")));
            item.put("isCollection", flag(r, "collect", body.get("id")));
            found.add(item);
        }
        return Store.map("result", Store.page(found, r.str("pageNo"), r.str("pageSize")));
    }

    /** "1" when the signed-in user has a `collections` row of this type for the target, else "0". */
    static String flag(Request r, String type, Object targetId) {
        String user = r.userCode();
        String target = Store.str(targetId);
        return user.isEmpty() || r.store.filter("collections", row -> user.equals(row.get("userCode"))
                && type.equals(row.get("collectionType")) && target.equals(Store.str(row.get("relationId")))).isEmpty() ? "0" : "1";
    }

    private static Object checkUpdate(Request r) throws ApiException {
        String type = r.str("type");
        List<Map<String, Object>> rows = r.store.filter("settings", row -> "update".equals(row.get("key")) && type.equals(row.get("type")));
        if (rows.isEmpty()) throw ApiException.fail("暂无版本信息");
        Map<String, Object> row = rows.get(0);
        return Store.map("result", Store.map("version", row.get("version"), "url", row.get("url"),
                "isUpdate", row.get("isUpdate"), "remarks", row.get("remarks")));
    }
}
