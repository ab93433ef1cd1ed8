// Backend stand-in: customising a model room (样板间) in the older design screen: the floor, structure and craft
// catalogue (devices), their spec groups (deviceSpecs), the user's saved choices (craftSelections), the price
// breakdown, and the H5 quotation page of an order made from those choices.
package backend;

import java.nio.charset.StandardCharsets;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CraftEndpoints {
    /** Catalogue types: floors, and the structure categories whose crafts have the category as type. */
    static final String FLOOR = "44972006026";
    static final String STRUCTURE = "44972005";
    /** A category priced per piece, not per m². */
    static final String PER_PIECE = "4497200501";
    /** The saved total area (总面积) of the 结构/面积 craft. */
    static final String TOTAL_AREA = "4497200602903";
    /** businessType of an order for a customised design. */
    static final String CUSTOM = "449700250017";

    private CraftEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("selectDeviceDefine", CraftEndpoints::selectDeviceDefine);
        e.put("selectDeviceCraft", CraftEndpoints::selectDeviceCraft);
        e.put("checkShow", CraftEndpoints::checkShow);
        e.put("craftSave", CraftEndpoints::craftSave);
        e.put("craftCancel", CraftEndpoints::craftCancel);
        e.put("specsSave", CraftEndpoints::specsSave);
        e.put("checkDetail", CraftEndpoints::checkDetail);
    }

    private static Map<String, Object> deviceView(Map<String, Object> device) {
        Map<String, Object> view = Store.copy(device);
        view.remove("floors");
        view.putIfAbsent("uid", device.get("code"));
        return view;
    }

    /** Floors (type 44972006026), or the structure categories (type 44972005) offered for floorCode. */
    private static Object selectDeviceDefine(Request r) throws ApiException {
        String type = r.str("type");
        String floor = r.str("floorCode");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> device : r.store.filter("devices", row -> type.equals(row.get("type")))) {
            String floors = Store.str(device.get("floors"));
            if (floor.isEmpty() || floors.isEmpty() || List.of(floors.split(",")).contains(floor)) list.add(deviceView(device));
        }
        if (list.isEmpty()) throw ApiException.fail("暂无可选配置");
        return Store.map("deviceList", list);
    }

    /** The crafts of a structure category, each with the share of users who chose it there. */
    private static Object selectDeviceCraft(Request r) throws ApiException {
        String category = r.str("type");
        List<Map<String, Object>> chosen = r.store.filter("craftSelections", row -> STRUCTURE.equals(row.get("parentCode"))
                && category.equals(row.get("code")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> device : r.store.filter("devices", row -> category.equals(row.get("type")))) {
            long n = chosen.stream().filter(row -> Store.str(device.get("code")).equals(row.get("subCode"))).count();
            Map<String, Object> view = deviceView(device);
            view.put("choiceNum", chosen.isEmpty() ? "0" : String.valueOf(Math.round(n * 100.0 / chosen.size())));
            list.add(view);
        }
        if (list.isEmpty()) throw ApiException.fail("暂无可选工艺");
        return Store.map("deviceList", list);
    }

    private static List<Map<String, Object>> saved(Store store, String userCode, String parentCode) {
        return store.filter("craftSelections", row -> userCode.equals(row.get("userCode")) && parentCode.equals(row.get("parentCode")));
    }

    /** The user's floor; the first floor until one is chosen. */
    private static List<Map<String, Object>> floors(Store store, String userCode) {
        List<Map<String, Object>> rows = saved(store, userCode, FLOOR);
        if (rows.isEmpty()) {
            for (Map<String, Object> floor : store.filter("devices", row -> FLOOR.equals(row.get("type")))) {
                rows.add(Store.map("code", FLOOR, "name", "楼层", "parentCode", FLOOR, "subCode", floor.get("code"),
                        "subName", floor.get("name"), "uid", floor.get("code")));
                break;
            }
        }
        return rows;
    }

    private static double price(Store store, Object code) {
        Map<String, Object> device = store.find("devices", "code", code);
        return device == null ? 0 : Store.num(device.get("price"));
    }

    /** Price per m² of the chosen crafts (a per-piece craft is not counted here). */
    private static double unitPrice(Store store, List<Map<String, Object>> crafts) {
        double sum = 0;
        for (Map<String, Object> row : crafts) {
            if (!PER_PIECE.equals(row.get("code"))) sum += price(store, row.get("subCode"));
        }
        return sum;
    }

    /** Price per m² of one craft with the extra of each spec option chosen for it. */
    private static double craftPrice(Store store, String craft, List<Map<String, Object>> specs) {
        double sum = price(store, craft);
        for (Map<String, Object> row : specs) {
            for (Map<String, Object> group : store.filter("deviceSpecs", g -> craft.equals(g.get("group")) && Store.str(row.get("code")).equals(g.get("code")))) {
                Object options = group.get("subDevice");
                if (!(options instanceof List)) continue;
                for (Object o : (List<?>) options) {
                    if (o instanceof Map && Store.str(row.get("subCode")).equals(Store.str(((Map<?, ?>) o).get("code")))) {
                        sum += Store.num(((Map<?, ?>) o).get("price"));
                    }
                }
            }
        }
        return sum;
    }

    /**
     * The user's saved choices under parentCode: the floor (44972006026), the crafts per category
     * (44972005, with their count and price per m²) or the specs of one craft (with its description
     * and price per m²).
     */
    private static Object checkShow(Request r) throws ApiException {
        String parentCode = r.str("parentCode");
        String userCode = r.userCode();
        List<Map<String, Object>> rows = FLOOR.equals(parentCode) ? floors(r.store, userCode) : saved(r.store, userCode, parentCode);
        double selectedPrice;
        String remarks = "";
        if (STRUCTURE.equals(parentCode)) {
            selectedPrice = unitPrice(r.store, rows);
        } else {
            selectedPrice = craftPrice(r.store, parentCode, rows);
            Map<String, Object> craft = r.store.find("devices", "code", parentCode);
            if (craft != null) remarks = Store.str(craft.get("selectedContent"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> item = Store.copy(row);
            item.remove("userCode");
            if (STRUCTURE.equals(parentCode)) item.put("price", Store.str(price(r.store, row.get("subCode"))));
            list.add(item);
        }
        return Store.map("materialDevice", list, "selectedNum", String.valueOf(list.size()),
                "selectedPrice", Store.str(selectedPrice), "remarks", remarks);
    }

    /** The saved row of the user for (parentCode, code), created when missing. */
    private static Map<String, Object> upsert(Request r, String userCode, String parentCode, String code) {
        for (Map<String, Object> row : saved(r.store, userCode, parentCode)) {
            if (code.equals(row.get("code"))) return row;
        }
        return r.store.insert("craftSelections", "id", Store.map("userCode", userCode, "parentCode", parentCode, "code", code));
    }

    /** Drops the user's craft of a category together with the specs chosen for it. */
    private static void dropCraft(Store store, String userCode, Map<String, Object> craft) {
        String subCode = Store.str(craft.get("subCode"));
        store.table("craftSelections").removeIf(row -> userCode.equals(row.get("userCode"))
                && (row == craft || subCode.equals(row.get("parentCode"))));
    }

    /**
     * Saves one choice: the floor, or the craft of a structure category. A new floor drops the crafts
     * of categories that floor does not offer.
     */
    private static Object craftSave(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        String parentCode = r.str("parentCode");
        String code = r.str("code");
        if (code.isEmpty() || r.str("subCode").isEmpty()) throw ApiException.fail("请选择配置");
        Map<String, Object> row = upsert(r, userCode, parentCode, code);
        String previous = Store.str(row.get("subCode"));
        for (String key : new String[] {"name", "subCode", "subName", "uid", "remarks", "modelCode"}) row.put(key, r.str(key));
        if (STRUCTURE.equals(parentCode) && !previous.isEmpty() && !previous.equals(row.get("subCode"))) {
            r.store.table("craftSelections").removeIf(s -> userCode.equals(s.get("userCode")) && previous.equals(s.get("parentCode")));
        }
        if (FLOOR.equals(parentCode)) {
            String floor = r.str("subCode");
            for (Map<String, Object> craft : saved(r.store, userCode, STRUCTURE)) {
                Map<String, Object> category = r.store.find("devices", "code", craft.get("code"));
                String floors = category == null ? "" : Store.str(category.get("floors"));
                if (!floors.isEmpty() && !List.of(floors.split(",")).contains(floor)) dropCraft(r.store, userCode, craft);
            }
        }
        return Store.map("result", true);
    }

    /** Cancels the user's craft of structure category `code`, with its specs. */
    private static Object craftCancel(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        String code = r.str("code");
        for (Map<String, Object> craft : saved(r.store, userCode, STRUCTURE)) {
            if (code.equals(craft.get("code"))) dropCraft(r.store, userCode, craft);
        }
        return Store.map("result", true);
    }

    /** Saves spec choices (and the areas of the 结构/面积 craft); entries with no group code are skipped. */
    @SuppressWarnings("unchecked")
    private static Object specsSave(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        Object list = r.data.get("list");
        int saved = 0;
        if (list instanceof List) {
            for (Object o : (List<Object>) list) {
                if (!(o instanceof Map)) continue;
                Map<String, Object> entry = (Map<String, Object>) o;
                String code = Store.str(entry.get("code"));
                String parentCode = Store.str(entry.get("parentCode"));
                if (code.isEmpty() || parentCode.isEmpty()) continue;
                Map<String, Object> row = upsert(r, userCode, parentCode, code);
                for (String key : new String[] {"name", "subCode", "subName"}) row.put(key, Store.str(entry.get(key)));
                row.put("modelCode", r.str("modelCode"));
                saved++;
            }
        }
        if (saved == 0) throw ApiException.fail("请选择规格");
        return Store.map("result", true);
    }

    /** The price breakdown of the user's choices: the floor, then each craft with the specs chosen for it. */
    private static Object checkDetail(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        return Store.map("materialDevice", breakdown(r.store, userCode));
    }

    private static List<Map<String, Object>> breakdown(Store store, String userCode) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> floor : floors(store, userCode)) {
            list.add(Store.map("name", "楼层", "subName", floor.get("subName"), "status", "001",
                    "subMaterialDevice", List.of(Store.map("name", "楼层", "subName", floor.get("subName")))));
        }
        for (Map<String, Object> craft : saved(store, userCode, STRUCTURE)) {
            List<Map<String, Object>> specs = new ArrayList<>();
            for (Map<String, Object> spec : saved(store, userCode, Store.str(craft.get("subCode")))) {
                specs.add(Store.map("name", spec.get("name"), "subName", spec.get("subName")));
            }
            list.add(Store.map("name", craft.get("name"), "subName", craft.get("subName"), "status", "002",
                    "subMaterialDevice", specs));
        }
        return list;
    }

    /**
     * A customised order (businessType 449700250017) keeps the breakdown of its user's choices and is
     * priced from them: the price per m² times the total area chosen (else the design's area), plus
     * the per-piece crafts. With no craft chosen it keeps `price`.
     */
    static double customise(Request r, Map<String, Object> order, Map<String, Object> model, double price) {
        String userCode = Store.str(order.get("userCode"));
        List<Map<String, Object>> crafts = saved(r.store, userCode, STRUCTURE);
        if (crafts.isEmpty()) return price;
        double area = model == null ? 0 : Store.num(model.get("area"));
        double perPiece = 0;
        for (Map<String, Object> craft : crafts) {
            for (Map<String, Object> spec : saved(r.store, userCode, Store.str(craft.get("subCode")))) {
                if (TOTAL_AREA.equals(spec.get("code"))) area = Store.num(spec.get("subName"));
            }
            if (PER_PIECE.equals(craft.get("code"))) perPiece += price(r.store, craft.get("subCode"));
        }
        order.put("customSelection", breakdown(r.store, userCode));
        return unitPrice(r.store, crafts) * area + perPiece;
    }

    /** The H5 quotation page of an order (query orderCode=...): its design, choices, price and status. */
    @SuppressWarnings("unchecked")
    static byte[] quotationPage(Store store, String query) {
        String code = query.startsWith("orderCode=") ? URLDecoder.decode(query.substring(10), StandardCharsets.UTF_8) : "";
        Map<String, Object> order = store.find("orders", "orderCode", code);
        if (order == null) return null;
        Map<String, Object> model = order.get("orderModelVO") instanceof Map ? (Map<String, Object>) order.get("orderModelVO") : Map.of();
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>报价单</title></head><body>");
        html.append("<h3>").append(Store.str(model.get("modelName"))).append("</h3>")
                .append("<p>订单号：").append(code).append("</p><table border=\"1\">");
        if (order.get("customSelection") instanceof List) {
            for (Object o : (List<Object>) order.get("customSelection")) {
                Map<String, Object> row = (Map<String, Object>) o;
                html.append("<tr><td>").append(Store.str(row.get("name"))).append("</td><td>").append(Store.str(row.get("subName")));
                if (row.get("subMaterialDevice") instanceof List) {
                    for (Object s : (List<Object>) row.get("subMaterialDevice")) {
                        Map<String, Object> spec = (Map<String, Object>) s;
                        html.append("<br>").append(Store.str(spec.get("name"))).append("：").append(Store.str(spec.get("subName")));
                    }
                }
                html.append("</td></tr>");
            }
        }
        html.append("</table><p>合计：￥").append(Store.str(order.get("price"))).append("</p><p>")
                .append(OrderEndpoints.PAID.equals(order.get("orderStatus")) ? "已支付" : "待支付").append("</p></body></html>");
        return html.toString().getBytes(StandardCharsets.UTF_8);
    }
}
