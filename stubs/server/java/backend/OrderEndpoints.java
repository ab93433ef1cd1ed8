// Backend stand-in: order endpoints of the real backend (my orders, order detail, urging, creating orders).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OrderEndpoints {
    static final String TO_PAY = "449700180001";
    static final String PAID = "449700180002";

    private OrderEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("getOrderList", OrderEndpoints::getOrderList);
        e.put("orderDetail", OrderEndpoints::orderDetail);
        e.put("urge", OrderEndpoints::urge);
        e.put("createOrder", OrderEndpoints::createOrder);
        e.put("queryFreeSourceReport", OrderEndpoints::queryFreeSourceReport);
    }

    /** The model room an order is for, as the order screens show it. */
    static Map<String, Object> modelVO(Request r, Map<String, Object> room) {
        Map<String, Object> designer = r.store.find("designers", "uid", room.get("designerUid"));
        return Store.map("mainPic", room.get("mainPic"), "modelName", room.get("modelName"),
                "structure", room.get("structure"), "houseType", room.get("houseType"), "modelType", room.get("modelType"),
                "designerUid", room.get("designerUid"),
                "designerName", designer == null ? "" : designer.get("designerName"),
                "designerLevel", designer == null ? "" : designer.get("level"));
    }

    /** An order with the design it is for (orderModelVO; empty for an order of no design). */
    private static Map<String, Object> orderView(Request r, Map<String, Object> order) {
        Map<String, Object> view = Store.copy(order);
        Map<String, Object> room = r.store.find("modelRooms", "uid", order.get("modelUid"));
        if (room != null) {
            view.put("orderModelVO", modelVO(r, room));
        } else {
            view.putIfAbsent("orderModelVO", Store.map());
        }
        view.put("price", Store.num(order.get("price")));
        return view;
    }

    /** The user's orders, newest first, filtered by orderStatus ("" = all) and paged. */
    private static Object getOrderList(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        String status = r.str("orderStatus");
        List<Map<String, Object>> orders = r.store.filter("orders", row -> userCode.equals(row.get("userCode"))
                && (status.isEmpty() || status.equals(row.get("orderStatus"))));
        orders.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("createDate"))).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : Store.page(orders, r.str("pageNo"), r.str("pageSize"))) {
            list.add(orderView(r, order));
        }
        return Store.map("list", list);
    }

    /** One order of the caller with its design, designer, materials and its buyer's name and picture. */
    private static Object orderDetail(Request r) throws ApiException {
        Map<String, Object> order = r.store.find("orders", "orderCode", r.str("orderCode"));
        if (order == null || !order.get("userCode").equals(r.user().get("userCode"))) throw ApiException.fail("订单不存在");
        Map<String, Object> result = orderView(r, order);
        Map<String, Object> buyer = r.store.find("users", "userCode", order.get("userCode"));
        if (buyer != null) {
            result.putIfAbsent("userName", buyer.get("userName"));
            result.putIfAbsent("headPic", buyer.get("headPic"));
        }
        result.put("designer", r.store.find("designers", "uid", order.get("designerUid")));
        String code = Store.str(order.get("orderCode"));
        result.put("omList", r.store.filter("orderMaterials", row -> code.equals(row.get("orderCode"))));
        result.put("deliveryStatus", deviceName(r.store, order.get("deliveryStatus")));
        result.put("materialType", deviceName(r.store, order.get("materialType")));
        List<Map<String, Object>> appearance = new ArrayList<>();
        for (String c : Store.str(order.get("appearance")).split(",")) {
            Map<String, Object> device = r.store.find("devices", "code", c.trim());
            if (device != null) appearance.add(device);
        }
        result.put("appearanceList", appearance);
        result.put("payPrice", Store.num(order.get("payPrice")));
        return Store.map("result", result);
    }

    private static String deviceName(Store store, Object code) {
        Map<String, Object> device = store.find("devices", "code", code);
        return device == null ? Store.str(code) : Store.str(device.get("name"));
    }

    /** 催TA一下: a reminder for the designers of the user's paid orders. */
    private static Object urge(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        List<Map<String, Object>> paid = r.store.filter("orders", row -> userCode.equals(row.get("userCode"))
                && PAID.equals(row.get("orderStatus")));
        if (paid.isEmpty()) throw ApiException.fail("暂无可催的订单");
        for (Map<String, Object> order : paid) {
            r.store.insert("urges", "uid", Store.map("userCode", userCode, "orderCode", order.get("orderCode"),
                    "designerUid", order.get("designerUid"), "createDate", System.currentTimeMillis()));
        }
        return Store.map("result", true);
    }

    /**
     * A new order, to be paid: every field the app sends is kept; its model room (modelUid) is
     * copied in as orderModelVO; the material choices (orderMaterial) become its omList.
     */
    @SuppressWarnings("unchecked")
    private static Object createOrder(Request r) throws ApiException {
        if (PaymentEndpoints.PAY_INSTALMENT.equals(r.str("businessType"))) {
            return PaymentEndpoints.createInstalmentOrder(r);
        }
        Map<String, Object> user = r.user();
        Map<String, Object> order = Store.copy(r.data);
        Object materials = order.remove("orderMaterial");
        String orderCode = "O" + r.store.newId();
        order.put("orderCode", orderCode);
        order.put("uid", orderCode);
        order.put("userCode", user.get("userCode"));
        order.put("orderStatus", TO_PAY);
        order.put("createDate", System.currentTimeMillis());
        Map<String, Object> model = r.store.find("modelRooms", "uid", r.str("modelUid"));
        double price = Store.num(r.data.get("price"));
        if (model != null) {
            order.put("orderModelVO", modelVO(r, model));
            if (!r.data.containsKey("price")) price = Store.num(model.get("price"));
        }
        if (CraftEndpoints.CUSTOM.equals(r.str("businessType")) && !r.data.containsKey("price")) {
            price = CraftEndpoints.customise(r, order, model, price);
        }
        order.put("price", price);
        order.put("payPrice", price);
        r.store.insert("orders", "orderCode", order);
        if (materials instanceof List) {
            for (Object m : (List<Object>) materials) {
                if (!(m instanceof Map)) continue;
                Map<String, Object> row = Store.copy((Map<String, Object>) m);
                row.put("orderCode", orderCode);
                r.store.insert("orderMaterials", "uid", row);
            }
        }
        return Store.map("order", Store.map("orderCode", orderCode, "orderStatus", TO_PAY, "price", price,
                "payPrice", price, "businessType", order.get("businessType")));
    }

    /** The user's free investment-appraisal report checks left; -1 when the user has none. */
    private static Object queryFreeSourceReport(Request r) throws ApiException {
        Map<String, Object> row = r.store.find("freeReports", "userCode", r.user().get("userCode"));
        long left = row == null ? 0 : (long) Store.num(row.get("remainNumber"));
        return Store.map("remainNumber", left > 0 ? String.valueOf(left) : "-1");
    }
}
