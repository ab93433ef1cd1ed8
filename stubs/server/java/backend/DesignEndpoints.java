// Backend stand-in: featured-design (model room) endpoints of the real backend: detail, evaluations, complaints,
// collections of designs and videos, browsing history, designer pages.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DesignEndpoints {
    private DesignEndpoints() { }

    /** The yes and no codes of the app's flags, such as a model room's isCollection and an order's isEvaluate. */
    static final String YES = "449700010001";
    static final String NO = "449700010002";
    /** modelType of a classic case; other model rooms are featured designs. */
    static final String CLASSIC_CASE = "449700120002";

    static void register(Map<String, Endpoint> e) {
        e.put("sourceDetail", DesignEndpoints::sourceDetail);
        e.put("selectEvaluateList", DesignEndpoints::selectEvaluateList);
        e.put("saveEvaluate", DesignEndpoints::saveEvaluate);
        e.put("saveAppeal", DesignEndpoints::saveAppeal);
        e.put("addCollect", DesignEndpoints::addCollect);
        e.put("deleteCollect", DesignEndpoints::deleteCollect);
        e.put("myDesignerCollection", DesignEndpoints::myDesignerCollection);
        e.put("queryBrowseSources", DesignEndpoints::queryBrowseSources);
        e.put("detail", DesignEndpoints::designerDetail);
        e.put("hotRankList", DesignEndpoints::hotRankList);
    }

    static Map<String, Object> room(Request r, String uid) throws ApiException {
        Map<String, Object> room = r.store.find("modelRooms", "uid", uid);
        if (room == null) throw ApiException.fail("该设计不存在");
        return room;
    }

    static String collectionType(Map<String, Object> room) {
        return CLASSIC_CASE.equals(room.get("modelType")) ? "classicCase" : "superiorDesign";
    }

    /** A model room as the lists show it, with its designer and the caller's collected flag. */
    static Map<String, Object> roomView(Request r, Map<String, Object> room) {
        Map<String, Object> view = Store.copy(room);
        view.remove("drawingNavigationList");
        view.put("isCollection", "1".equals(HomeEndpoints.flag(r, collectionType(room), room.get("uid"))) ? YES : NO);
        Map<String, Object> designer = r.store.find("designers", "uid", room.get("designerUid"));
        if (designer != null) {
            Map<String, Object> d = Store.copy(designer);
            d.put("modelRoomNum", String.valueOf(r.store.filter("modelRooms", m -> designer.get("uid").equals(m.get("designerUid"))).size()));
            view.put("tDesigner", d);
        }
        return view;
    }

    private static List<Map<String, Object>> evaluations(Request r, Object modelUid) {
        List<Map<String, Object>> rows = r.store.filter("evaluations", row -> Store.str(modelUid).equals(row.get("modelUid")));
        rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("createDate"))).reversed());
        return rows;
    }

    /** One design in full; a signed-in caller's visit goes to the front of their browsing history. */
    @SuppressWarnings("unchecked")
    private static Object sourceDetail(Request r) throws ApiException {
        Map<String, Object> room = room(r, r.str("uid"));
        Map<String, Object> view = roomView(r, room);
        view.put("drawingNavigationList", room.get("drawingNavigationList"));
        List<Map<String, Object>> similar = new ArrayList<>();
        for (Map<String, Object> other : r.store.filter("modelRooms", m -> !room.get("uid").equals(m.get("uid")))) {
            similar.add(Store.map("uid", other.get("uid"), "mdUid", other.get("mdUid"), "modelName", other.get("modelName"),
                    "modelType", other.get("modelType"), "mainPic", other.get("mainPic"), "special", other.get("special"),
                    "price", other.get("price"), "handPrice", other.get("handPrice"), "vRvideo", other.get("vRvideo")));
        }
        view.put("similarModelRoom", similar);
        view.put("modelRoomEvaluate", evaluateSummary(evaluations(r, room.get("uid"))));
        // The caller's material choices for this kind of design, and the designer's other designs.
        Map<String, Object> delivery = MaterialEndpoints.delivery(r, Store.str(room.get("modelType")));
        if (delivery != null) {
            Map<String, Object> chosen = MaterialEndpoints.deliveryView(r.store, delivery);
            for (String key : new String[] {"appearanceMap", "installationsMap", "checklistMap"}) view.put(key, chosen.get(key));
        }
        if (view.get("tDesigner") instanceof Map) {
            List<Map<String, Object>> designs = new ArrayList<>();
            for (Map<String, Object> m : r.store.filter("modelRooms", m -> Store.str(room.get("designerUid")).equals(m.get("designerUid")))) {
                Map<String, Object> design = Store.copy(m);
                design.remove("drawingNavigationList");
                designs.add(design);
            }
            ((Map<String, Object>) view.get("tDesigner")).put("tModelRoomList", designs);
        }
        String userCode = r.userCode();
        if (!userCode.isEmpty()) {
            List<Map<String, Object>> history = r.store.table("browseHistory");
            history.removeIf(row -> userCode.equals(row.get("userCode")) && room.get("uid").equals(row.get("modelUid")));
            r.store.insert("browseHistory", "id", Store.map("userCode", userCode, "modelUid", room.get("uid"),
                    "time", System.currentTimeMillis()));
        }
        return Store.map("tModelRoom", view);
    }

    /** Count, average scores, label counts and the latest evaluation. */
    private static Map<String, Object> evaluateSummary(List<Map<String, Object>> rows) {
        double[] sums = new double[5];
        String[] aspects = {"score", "houseStyle", "practical", "style", "pretty"};
        Map<String, Integer> labels = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            for (int i = 0; i < aspects.length; i++) {
                sums[i] += Store.num(row.containsKey(aspects[i]) ? row.get(aspects[i]) : row.get("score"));
            }
            for (String label : Store.str(row.get("labels")).split(",")) {
                if (!label.trim().isEmpty()) labels.merge(label.trim(), 1, Integer::sum);
            }
        }
        int n = Math.max(rows.size(), 1);
        Map<String, Object> score = Store.map("allScore", round(sums[0] / n), "houseStyle", round(sums[1] / n),
                "practical", round(sums[2] / n), "style", round(sums[3] / n), "pretty", round(sums[4] / n));
        List<Map<String, Object>> lable = new ArrayList<>();
        labels.forEach((name, num) -> lable.add(Store.map("name", name, "num", num)));
        return Store.map("allEvaluateNum", rows.size(), "score", score, "lable", lable,
                "evaluate", rows.isEmpty() ? null : rows.get(0));
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static Object selectEvaluateList(Request r) throws ApiException {
        Map<String, Object> room = room(r, r.str("modelUid"));
        return Store.map("result", Store.map("evaluateList",
                Store.page(evaluations(r, room.get("uid")), r.str("pageNo"), r.str("pageSize"))));
    }

    /**
     * A signed-in user's evaluation of a design, or of an order's design; for an order of theirs it
     * marks the order evaluated and awards its points.
     */
    private static Object saveEvaluate(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        Map<String, Object> order = r.store.find("orders", "orderCode", r.str("orderCode"));
        Map<String, Object> room = room(r, order == null ? r.str("modelUid") : Store.str(order.get("modelUid")));
        String remarks = r.str("remarks").trim();
        if (remarks.isEmpty()) throw ApiException.fail("请输入评价内容");
        int score = Math.max(1, Math.min(5, r.intOr("score", 5)));
        r.store.insert("evaluations", "uid", Store.map("modelUid", room.get("uid"), "userCode", user.get("userCode"),
                "userName", user.get("userName"), "headPic", user.get("headPic"), "score", score, "labels", "",
                "remarks", remarks, "createDate", System.currentTimeMillis()));
        if (order != null && user.get("userCode").equals(order.get("userCode")) && !YES.equals(order.get("isEvaluate"))) {
            order.put("isEvaluate", YES);
            String points = Store.str(order.get("availablePoints"));
            r.store.insert("pointsRecords", "uid", Store.map("userCode", user.get("userCode"),
                    "title", "评价订单获得" + points + "积分", "operateContent", "评价订单", "operateType", "奖励",
                    "operatePoints", points, "createDate", System.currentTimeMillis()));
        }
        return Store.map("result", true);
    }

    private static Object saveAppeal(Request r) throws ApiException {
        Map<String, Object> room = room(r, r.str("modelUid"));
        String content = r.str("content").trim();
        if (content.isEmpty()) throw ApiException.fail("请输入投诉内容");
        r.store.insert("appeals", "uid", Store.map("modelUid", room.get("uid"), "userCode", r.userCode(),
                "content", content, "createDate", System.currentTimeMillis()));
        return Store.map("result", true);
    }

    private static List<Map<String, Object>> collected(Request r, String userCode, String type, String target) {
        return r.store.filter("collections", c -> userCode.equals(c.get("userCode"))
                && type.equals(c.get("collectionType")) && target.equals(Store.str(c.get("relationId"))));
    }

    private static Object addCollect(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        Map<String, Object> room = room(r, r.str("relateCode"));
        String type = r.str("collectionType").isEmpty() ? collectionType(room) : r.str("collectionType");
        if (collected(r, userCode, type, r.str("relateCode")).isEmpty()) {
            r.store.insert("collections", "id", Store.map("userCode", userCode, "collectionType", type,
                    "relationId", room.get("uid"), "mdUid", room.get("mdUid"), "createDate", System.currentTimeMillis()));
        }
        return Store.map("result", Store.map("isCollection", true));
    }

    /** isCollection true when a collection was removed. */
    private static Object deleteCollect(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        Map<String, Object> room = room(r, r.str("relateCode"));
        String type = r.str("collectionType").isEmpty() ? collectionType(room) : r.str("collectionType");
        List<Map<String, Object>> mine = collected(r, userCode, type, r.str("relateCode"));
        r.store.table("collections").removeAll(mine);
        return Store.map("result", Store.map("isCollection", !mine.isEmpty()));
    }

    /** The caller's collections of one type, newest first, paged: designs with their model room, or videos. */
    private static Object myDesignerCollection(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        String type = r.str("collectionType");
        List<Map<String, Object>> rows = r.store.filter("collections", c -> userCode.equals(c.get("userCode"))
                && type.equals(c.get("collectionType")));
        rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("createDate"))).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : Store.page(rows, r.str("pageNo"), r.str("pageSize"))) {
            Map<String, Object> item = Store.map("uid", row.get("id"), "relateCode", row.get("relationId"),
                    "mdUid", row.get("mdUid"), "collectionType", type, "userCode", userCode, "createDate", row.get("createDate"));
            if ("videoCollect".equals(type)) {
                Map<String, Object> video = r.store.find("videos", "id", row.get("relationId"));
                if (video == null) continue;
                Map<String, Object> v = Store.copy(video);
                v.put("isLike", Integer.parseInt(HomeEndpoints.flag(r, "videoLike", video.get("id"))));
                v.put("isCollection", 1);
                v.put("isDelete", (int) Store.num(video.get("isDelete")));
                item.put("video", v);
            } else {
                Map<String, Object> room = r.store.find("modelRooms", "uid", row.get("relationId"));
                if (room == null) continue;
                item.put("tModelRoom", roomView(r, room));
            }
            out.add(item);
        }
        return Store.map("userCollectionList", out);
    }

    /** The designs the caller opened, newest first. */
    private static Object queryBrowseSources(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        List<Map<String, Object>> rows = r.store.filter("browseHistory", row -> userCode.equals(row.get("userCode")));
        rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("time"))).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> room = r.store.find("modelRooms", "uid", row.get("modelUid"));
            if (room != null) list.add(roomView(r, room));
        }
        return Store.map("list", list);
    }

    /** A designer's page: the designs they made. */
    private static Object designerDetail(Request r) throws ApiException {
        Map<String, Object> designer = r.store.find("designers", "uid", r.str("uid"));
        if (designer == null) throw ApiException.fail("设计师不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> room : r.store.filter("modelRooms", m -> designer.get("uid").equals(m.get("designerUid")))) {
            list.add(roomView(r, room));
        }
        return Store.map("detail", Store.map("tModelRoomList", list));
    }

    /** The best-selling designs of one kind (modCode is a modelType; empty: all), most sold first, paged. */
    private static Object hotRankList(Request r) throws ApiException {
        String modCode = r.str("modCode");
        List<Map<String, Object>> rows = r.store.filter("modelRooms", m -> modCode.isEmpty() || modCode.equals(m.get("modelType")));
        rows.sort(Comparator.comparingDouble((Map<String, Object> m) -> Store.num(m.get("salesNum"))).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> room : Store.page(rows, r.str("pageNo"), r.str("pageSize"))) {
            Map<String, Object> designer = r.store.find("designers", "uid", room.get("designerUid"));
            list.add(Store.map("modelUid", room.get("uid"), "mdUid", room.get("mdUid"), "modelName", room.get("modelName"),
                    "mainPic", room.get("mainPic"), "payPrice", room.get("handPrice"), "houseStyle", room.get("houseStyle"),
                    "designer", designer == null ? "" : Store.str(designer.get("level")) + " · " + Store.str(designer.get("designerName"))));
        }
        return Store.map("list", list);
    }
}
