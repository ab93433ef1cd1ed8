// Backend stand-in: model-room (样板间) endpoints of the real backend used by the older design screens:
// material choices per user, the pre-order check, and the device catalogue.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MaterialEndpoints {
    static final String WINDOW = "44970009";
    static final String ROOF = "44970010";
    static final String DOOR = "44970011";
    static final String DELIVERY = "44970007";
    static final String MATERIAL = "44970008";

    private MaterialEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("selectMaterialByOrder", MaterialEndpoints::selectMaterialByOrder);
        e.put("selectDeviceSpecs", MaterialEndpoints::selectDeviceSpecs);
        e.put("designTrial", MaterialEndpoints::designTrial);
        e.put("selectSearchDevice", MaterialEndpoints::selectSearchDevice);
        e.put("saveMaterialDelivery", MaterialEndpoints::saveMaterialDelivery);
        e.put("selectMaterialDelivery", MaterialEndpoints::selectMaterialDelivery);
    }

    static Map<String, Object> modelRoom(Request r, String uid) throws ApiException {
        Map<String, Object> room = r.store.find("modelRooms", "uid", uid);
        if (room == null) throw ApiException.fail("样板间不存在");
        return room;
    }

    /** The model room with its designer, as the design screens read it (tModelRoom with tDesigner). */
    static Map<String, Object> roomView(Store store, Map<String, Object> room) {
        Map<String, Object> view = Store.copy(room);
        view.put("tDesigner", store.find("designers", "uid", room.get("designerUid")));
        return view;
    }

    /** The user's saved material choices for a model type; null when nothing is saved yet. */
    static Map<String, Object> delivery(Request r, String modelType) {
        String userCode = r.userCode();
        List<Map<String, Object>> rows = r.store.filter("materialDeliveries", row -> userCode.equals(row.get("userCode"))
                && modelType.equals(Store.str(row.get("modelType"))));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A saved choice turned into the three lists the screens show: appearance, installation and checklist. */
    static Map<String, Object> deliveryView(Store store, Map<String, Object> delivery) {
        Map<String, Object> view = Store.copy(delivery);
        List<Map<String, Object>> appearance = new ArrayList<>();
        addChoice(store, appearance, WINDOW, delivery.get("window"));
        addChoice(store, appearance, ROOF, delivery.get("roof"));
        addChoice(store, appearance, DOOR, delivery.get("doors"));
        List<Map<String, Object>> installations = new ArrayList<>();
        addChoice(store, installations, DELIVERY, delivery.get("deliveryStatus"));
        addChoice(store, installations, MATERIAL, delivery.get("materialType"));
        List<Map<String, Object>> checklist = new ArrayList<>();
        for (String code : Store.str(delivery.get("materialValue")).split(",")) {
            Map<String, Object> device = store.find("devices", "code", code.trim());
            if (device != null) checklist.add(Store.map("type", device.get("type"), "devise", device));
        }
        view.put("appearanceMap", appearance);
        view.put("installationsMap", installations);
        view.put("checklistMap", checklist);
        return view;
    }

    private static void addChoice(Store store, List<Map<String, Object>> list, String type, Object code) {
        Map<String, Object> device = store.find("devices", "code", code);
        if (device != null) list.add(Store.map("type", type, "devise", device));
    }

    /** Pre-order check: the model room and the user's material choices for it; refused until materials are chosen. */
    private static Object selectMaterialByOrder(Request r) throws ApiException {
        r.user();
        Map<String, Object> room = modelRoom(r, r.str("uid"));
        Map<String, Object> delivery = delivery(r, Store.str(room.get("modelType")));
        if (delivery == null) throw ApiException.fail("请先选择材料");
        List<Map<String, Object>> result = new ArrayList<>();
        result.add(Store.map("type", "tModelRoom", "tModelRoom", roomView(r.store, room)));
        result.add(Store.map("type", "materialDelivery", "materialDelivery", deliveryView(r.store, delivery)));
        return Store.map("result", result);
    }

    /** The spec groups of one type (44972006026 floors, 44972006025M structures, ...) with their options. */
    private static Object selectDeviceSpecs(Request r) throws ApiException {
        String type = r.str("type");
        List<Map<String, Object>> list = r.store.filter("deviceSpecs", row -> type.equals(row.get("group")));
        if (list.isEmpty()) throw ApiException.fail("暂无规格");
        return Store.map("deviceList", list);
    }

    /**
     * A design's drawings for a free trial (type "001"): each group with its full count and only
     * the pictures free to see; every call counts one more trial view.
     */
    private static Object designTrial(Request r) throws ApiException {
        Map<String, Object> room = modelRoom(r, r.str("uid"));
        long views = (long) Store.num(room.get("trialViews")) + 1;
        room.put("trialViews", views);
        boolean trial = "001".equals(r.str("type"));
        List<Map<String, Object>> picList = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> group : r.store.filter("designDrawings", row -> Store.str(room.get("uid")).equals(row.get("modelUid")))) {
            List<String> pics = new ArrayList<>();
            for (String pic : Store.str(group.get("pics")).split(",")) {
                if (!pic.trim().isEmpty()) pics.add(pic.trim());
            }
            total += pics.size();
            int shown = trial ? Math.min(pics.size(), (int) Store.num(group.get("free"))) : pics.size();
            picList.add(Store.map("name", group.get("name"), "type", group.get("type"), "num", pics.size(),
                    "pics", String.join(",", pics.subList(0, shown))));
        }
        return Store.map("tModelRoom", Store.map("seeNum", views + "人已试看", "totleNum", String.valueOf(total), "picList", picList));
    }

    /**
     * The material catalogue of a model room: the single-choice groups (window, roof, door, delivery
     * form, material type) and, per part of the house, its materials in the order of the material
     * types (so the n-th option of a part is the one of the n-th material type).
     */
    private static Object selectSearchDevice(Request r) throws ApiException {
        modelRoom(r, r.str("uid"));
        List<Map<String, Object>> devise = new ArrayList<>();
        for (String type : new String[] {WINDOW, ROOF, DOOR, DELIVERY, MATERIAL}) {
            List<Map<String, Object>> de = new ArrayList<>();
            for (Map<String, Object> device : r.store.filter("devices", row -> type.equals(row.get("type")))) {
                de.add(Store.map("code", device.get("code"), "name", device.get("name"), "pic", device.get("pic"), "type", type));
            }
            if (!de.isEmpty()) devise.add(Store.map("type", type, "de", de));
        }
        List<String> grades = new ArrayList<>();
        for (Map<String, Object> device : r.store.filter("devices", row -> MATERIAL.equals(row.get("type")))) {
            grades.add(Store.str(device.get("code")));
        }
        Map<String, List<Map<String, Object>>> parts = new LinkedHashMap<>();
        List<Map<String, Object>> materials = r.store.filter("devices", row -> grades.contains(Store.str(row.get("materialType"))));
        materials.sort(Comparator.comparingInt(row -> grades.indexOf(Store.str(row.get("materialType")))));
        for (Map<String, Object> device : materials) {
            parts.computeIfAbsent(Store.str(device.get("secondLevelName")), k -> new ArrayList<>())
                    .add(Store.map("code", device.get("code"), "name", device.get("name"), "type", device.get("materialType"),
                            "secondLevelName", device.get("secondLevelName")));
        }
        List<Map<String, Object>> secondLevel = new ArrayList<>();
        parts.forEach((name, de) -> secondLevel.add(Store.map("type", name, "de", de)));
        return Store.map("searchDevice", List.of(Store.map("type", "devise", "devise", devise),
                Store.map("type", "secondLevelDevise", "secondLevelDevise", secondLevel)));
    }

    /** Keeps the caller's material choices for a model type, replacing the earlier ones. */
    private static Object saveMaterialDelivery(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        String modelType = r.str("modelType");
        Map<String, Object> row = delivery(r, modelType);
        if (row == null) {
            row = r.store.insert("materialDeliveries", "uid", Store.map("userCode", user.get("userCode"), "modelType", modelType));
        }
        for (String key : new String[] {"window", "roof", "doors", "deliveryStatus", "materialType", "materialValue"}) {
            row.put(key, r.str(key));
        }
        row.put("updateDate", System.currentTimeMillis());
        return Store.map("uid", row.get("uid"));
    }

    /** The caller's material choices for a model type with the chosen devices. */
    private static Object selectMaterialDelivery(Request r) throws ApiException {
        r.user();
        Map<String, Object> delivery = delivery(r, r.str("modelType"));
        if (delivery == null) throw ApiException.fail("暂未选配材料");
        return Store.map("list", deliveryView(r.store, delivery));
    }
}
