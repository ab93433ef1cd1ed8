// Backend stand-in: craft-video endpoints of the real backend (video feed by category).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class VideoEndpoints {
    private VideoEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("videoList", VideoEndpoints::videoList);
    }

    /** Newest first, filtered by category `type` ("" = all), paged; sent both as `list` and `videoList`. */
    private static Object videoList(Request r) {
        String type = r.str("type");
        List<Map<String, Object>> rows = r.store.filter("videos", row -> !"1".equals(row.get("isDelete"))
                && (type.isEmpty() || type.equals(row.get("type"))));
        rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("createDate"))).reversed());
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : Store.page(rows, r.str("pageNo"), r.str("pageSize"))) {
            Map<String, Object> item = Store.copy(row);
            item.put("uid", row.get("id"));
            item.put("isLike", HomeEndpoints.flag(r, "videoLike", row.get("id")));
            item.put("isCollection", HomeEndpoints.flag(r, "videoCollect", row.get("id")));
            page.add(item);
        }
        return Store.map("list", page, "videoList", page);
    }
}
