// Backend stand-in: landlord endpoints of the real backend (store figures, listings, orders on the landlord's houses).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class LandlordEndpoints {
    private LandlordEndpoints() { }

    static final String PAID = "449700120002";
    static final String STAY_IN = "449700120003";
    static final String PENDING = "449700030003";
    static final String IN_PROGRESS = "449700270001";
    static final String IN_REVIEW = "449700270002";

    static void register(Map<String, Endpoint> e) {
        e.put("selectStoreManagement", LandlordEndpoints::selectStoreManagement);
        e.put("selectSourceByUserCode", LandlordEndpoints::selectSourceByUserCode);
        e.put("selectSourceDetail", r -> Store.map("source", ownSource(r)));
        e.put("compileSource", LandlordEndpoints::compileSource);
        e.put("landlordlist", LandlordEndpoints::landlordlist);
        e.put("landlordOrderDetail", r -> Store.map("order", orderView(r.store, ownOrder(r))));
        e.put("landlordSure", LandlordEndpoints::landlordSure);
        e.put("findUserWallet", LandlordEndpoints::findUserWallet);
        e.put("transactDetail", LandlordEndpoints::transactDetail);
    }

    private static List<Map<String, Object>> ownSources(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        return r.store.filter("sources", row -> userCode.equals(row.get("userCode")));
    }

    /** Daily figures of the user's houses (one house when sourceCode is given), summed per day, with the totals. */
    private static Object selectStoreManagement(Request r) throws ApiException {
        String sourceCode = r.str("sourceCode");
        Set<String> codes = ownSources(r).stream().map(row -> Store.str(row.get("sourceCode")))
                .filter(code -> sourceCode.isEmpty() || code.equals(sourceCode)).collect(Collectors.toSet());
        String[] keys = {"exposureNum", "browseNum", "checkinDay", "waitCheck"};
        TreeMap<String, double[]> days = new TreeMap<>(Comparator.reverseOrder());
        double[] total = new double[keys.length];
        for (Map<String, Object> row : r.store.filter("sourceStats", row -> codes.contains(Store.str(row.get("sourceCode"))))) {
            double[] day = days.computeIfAbsent(Store.str(row.get("day")), k -> new double[keys.length]);
            for (int i = 0; i < keys.length; i++) {
                day[i] += Store.num(row.get(keys[i]));
                total[i] += Store.num(row.get(keys[i]));
            }
        }
        List<Map<String, Object>> monthData = new ArrayList<>();
        for (Map.Entry<String, double[]> day : days.entrySet()) {
            Map<String, Object> item = figures(keys, day.getValue());
            item.put("day", day.getKey());
            monthData.add(item);
        }
        return Store.map("storeManagement", Store.map("monthData", monthData, "monthTotalData", figures(keys, total)));
    }

    private static Map<String, Object> figures(String[] keys, double[] values) {
        Map<String, Object> m = Store.map();
        for (int i = 0; i < keys.length; i++) m.put(keys[i], Store.str(values[i]));
        return m;
    }

    /** The user's houses with the given status (all when empty), paged. */
    private static Object selectSourceByUserCode(Request r) throws ApiException {
        String status = r.str("status");
        List<Map<String, Object>> list = ownSources(r).stream()
                .filter(row -> status.isEmpty() || status.equals(row.get("status"))).collect(Collectors.toList());
        return Store.map("ifRecommend", "0", "list", Store.page(list, r.str("pageNo"), r.str("pageSize")));
    }

    private static Map<String, Object> ownSource(Request r) throws ApiException {
        String sourceCode = r.str("sourceCode");
        for (Map<String, Object> row : ownSources(r)) {
            if (sourceCode.equals(row.get("sourceCode"))) return row;
        }
        throw ApiException.fail("房源不存在");
    }

    /** Completes a house still being filled in and hands it to review. */
    private static Object compileSource(Request r) throws ApiException {
        Map<String, Object> source = ownSource(r);
        if (!PENDING.equals(source.get("status")) || !IN_PROGRESS.equals(source.get("auditStatus"))) {
            throw ApiException.fail("该房源当前不能修改");
        }
        String name = r.str("sourceName").trim();
        String address = r.str("detailAddress").trim();
        double price = Store.num(r.str("ordinaryPrice"));
        if (name.isEmpty() || address.isEmpty() || price <= 0) throw ApiException.fail("请填写完整的房源信息");
        source.put("sourceName", name);
        source.put("detailAddress", address);
        source.put("ordinaryPrice", price);
        source.put("priceUnit", "晚");
        source.put("step", "0");
        source.put("auditStatus", IN_REVIEW);
        return Store.map("result", true);
    }

    /** Orders on the user's houses, newest first, paged. */
    private static Object landlordlist(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        String businessType = r.str("businessType");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : r.store.filter("landlordOrders", row -> userCode.equals(row.get("landlordCode"))
                && (businessType.isEmpty() || businessType.equals(row.get("businessType"))))) {
            list.add(orderView(r.store, row));
        }
        list.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("createDate"))).reversed());
        return Store.map("list", Store.page(list, r.str("pageNo"), r.str("pageSize")));
    }

    private static Map<String, Object> ownOrder(Request r) throws ApiException {
        Map<String, Object> order = r.store.find("landlordOrders", "orderCode", r.str("orderCode"));
        if (order == null || !Store.str(r.user().get("userCode")).equals(order.get("landlordCode"))) {
            throw ApiException.fail("订单不存在");
        }
        return order;
    }

    private static Map<String, Object> orderView(Store store, Map<String, Object> order) {
        Map<String, Object> view = Store.copy(order);
        Map<String, Object> source = store.find("sources", "sourceCode", order.get("sourceCode"));
        if (source != null) {
            view.put("sourceName", source.get("sourceName"));
            view.put("mainPic", source.get("mainPic"));
        }
        return view;
    }

    /** The landlord confirms a paid order; it then waits for the guest to check in. */
    private static Object landlordSure(Request r) throws ApiException {
        Map<String, Object> order = ownOrder(r);
        if (!PAID.equals(order.get("orderStatus"))) throw ApiException.fail("该订单无需确认");
        order.put("orderStatus", STAY_IN);
        return Store.map("result", true);
    }

    /** The user's wallet with its transactions, newest first. */
    private static Object findUserWallet(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        Map<String, Object> wallet = r.store.find("wallets", "userCode", userCode);
        Map<String, Object> view = wallet == null
                ? Store.map("userCode", userCode, "totalAmount", 0, "availableBalance", 0, "waitCheck", 0, "thisMonthPrice", 0)
                : Store.copy(wallet);
        List<Map<String, Object>> list = r.store.filter("transactions", row -> userCode.equals(row.get("userCode")));
        list.sort(Comparator.comparing((Map<String, Object> row) -> Store.str(row.get("createDate"))).reversed());
        view.put("userTransactList", list);
        return Store.map("userWallet", view);
    }

    /** One transaction of the user; a room-fee income lists the orders it settles. */
    private static Object transactDetail(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        Map<String, Object> row = r.store.find("transactions", "billNumber", r.str("billNumber"));
        if (row == null || !userCode.equals(row.get("userCode"))) throw ApiException.fail("账单不存在");
        Map<String, Object> view = Store.copy(row);
        List<Map<String, Object>> orders = new ArrayList<>();
        Object codes = row.get("orderCodes");
        if (codes instanceof List) {
            for (Object code : (List<?>) codes) {
                Map<String, Object> order = r.store.find("landlordOrders", "orderCode", code);
                if (order != null) orders.add(orderView(r.store, order));
            }
        }
        view.put("orderList", orders);
        return Store.map("transact", view);
    }
}
