// Backend stand-in: the real backend's frequent check-in persons (常用入住人) of a user.
package backend;

import java.util.Map;

final class OccupantEndpoints {
    private OccupantEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("nUserOccupantsList", OccupantEndpoints::list);
        e.put("nUserOccupantsDetail", OccupantEndpoints::detail);
        e.put("saveNUserOccupants", OccupantEndpoints::save);
    }

    private static Object list(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        return Store.map("nUserOccupantsList", r.store.filter("occupants",
                row -> userCode.equals(row.get("userCode")) && !"1".equals(row.get("isDelete"))));
    }

    private static Map<String, Object> mine(Request r) throws ApiException {
        Map<String, Object> row = r.store.find("occupants", "uid", r.str("uid"));
        if (row == null || !r.userCode().equals(row.get("userCode"))) throw ApiException.fail("入住人不存在");
        return row;
    }

    private static Object detail(Request r) throws ApiException {
        r.user();
        return Store.map("nUserOccupants", mine(r));
    }

    /** Adds a person, or changes the user's person with the given uid. */
    private static Object save(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        if (r.str("userName").trim().isEmpty() || r.str("idCardNumber").trim().isEmpty()) throw ApiException.fail("请填写姓名和身份证号");
        Map<String, Object> row = r.str("uid").isEmpty()
                ? r.store.insert("occupants", "uid", Store.map("userCode", user.get("userCode"), "isDelete", "0"))
                : mine(r);
        row.put("userName", r.str("userName").trim());
        row.put("phone", r.str("phone").trim());
        row.put("idCardNumber", r.str("idCardNumber").trim());
        return Store.map("nUserOccupants", row);
    }
}
