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
        e.put("insertOperation", HomeEndpoints::insertOperation);
        e.put("bodyDetail", HomeEndpoints::bodyDetail);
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

    /** Like or collect a design (toggles the user's row and the design's counter) or count a share (a guest's too). */
    private static Object insertOperation(Request r) throws ApiException {
        String type = r.str("operationType");
        Map<String, Object> body = r.store.find("bodies", "id", r.str("relationId"));
        if (!"body".equals(r.str("relationType")) || body == null) throw ApiException.fail("设计不存在");
        String counter = type.equals("praise") ? "praiseNum" : type.equals("collect") ? "collectNum" : "shareNum";
        if (type.equals("share")) {
            body.put(counter, (long) Store.num(body.get(counter)) + 1);
            return Store.map("collection", true, "num", body.get(counter));
        }
        String user = Store.str(r.user().get("userCode"));
        if (!type.equals("praise") && !type.equals("collect")) throw ApiException.fail("未知操作");
        List<Map<String, Object>> rows = r.store.filter("collections", row -> user.equals(row.get("userCode"))
                && type.equals(row.get("collectionType")) && body.get("id").equals(row.get("relationId")));
        boolean on = rows.isEmpty();
        if (on) {
            r.store.insert("collections", "uid", Store.map("userCode", user, "collectionType", type,
                    "relationId", body.get("id"), "createDate", System.currentTimeMillis()));
        } else {
            r.store.table("collections").removeAll(rows);
        }
        body.put(counter, Math.max(0, (long) Store.num(body.get(counter)) + (on ? 1 : -1)));
        return Store.map("collection", on, "num", body.get(counter));
    }

    /**
     * A design (id) or a quotation (quotationId) as the quotation editors show it; with neither, the
     * signed-in user's own-layout draft, or an empty template.
     */
    private static Object bodyDetail(Request r) throws ApiException {
        Map<String, Object> q = null;
        if (!r.str("quotationId").isEmpty()) {
            q = CartEndpoints.ownQuotation(r, r.str("quotationId"));
        } else if (r.str("id").isEmpty() && r.optUser() != null) {
            q = CartEndpoints.draft(r);
        }
        Map<String, Object> body = r.store.find("bodies", "id", q != null ? q.get("bodyId") : r.str("id"));
        if (body == null && !r.str("id").isEmpty()) throw ApiException.fail("设计不存在");
        Map<String, Object> result = CartEndpoints.priced(r.store, q != null ? q.get("totalArea") : body == null ? 0 : body.get("allArea"),
                q != null ? q.get("discount") : CartEndpoints.setting(r.store, "discount"), CartEndpoints.selections(r.store, q, body));
        result.put("id", body == null ? "" : body.get("id"));
        result.put("quotationId", q == null ? "" : q.get("quotationId"));
        result.put("status", q == null ? "0" : Store.str(q.get("status")));
        result.put("headMap", body == null ? null : headMap(r, body));
        result.put("layoutMap", CartEndpoints.layoutMap(q != null && q.get("floor") != null ? q
                : body != null ? body : Store.map(), result.get("quotationId")));
        result.put("dfList", CartEndpoints.dfList(r.store, CartEndpoints.selections(r.store, q, body)));
        return Store.map("result", result);
    }

    private static Map<String, Object> headMap(Request r, Map<String, Object> body) {
        List<Map<String, Object>> pic = new ArrayList<>();
        String[][] media = {{"建筑效果", Store.str(body.get("mainPic")) + "|" + body.get("thumbnail")},
                {"平面图", Store.str(body.get("planPic"))}, {"视频", Store.str(body.get("video"))}};
        for (String[] m : media) {
            if (!m[1].isEmpty()) pic.add(Store.map("name", m[0], "pic", m[1]));
        }
        return Store.map("name", body.get("name"), "mainPic", body.get("mainPic"), "thumbnail", body.get("thumbnail"),
                "introduce", body.get("introduce"), "houseType", body.get("houseType"), "style", defineName(r.store, body.get("styleCode")),
                "level", body.get("level"), "orderEvaluateNum", Store.str(body.get("orderEvaluateNum")),
                "isCollection", flag(r, "collect", body.get("id")), "isPraise", flag(r, "praise", body.get("id")), "pic", pic);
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
