// Backend stand-in: account endpoints of the real backend (sign-in stand-in, profile, points, session, feedback).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AccountEndpoints {
    private AccountEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("login", AccountEndpoints::login);
        e.put("getUserInfo", r -> Store.map("user", userView(r.user())));
        e.put("userPointsRecord", AccountEndpoints::userPointsRecord);
        e.put("delaySessionTime", AccountEndpoints::delaySessionTime);
        e.put("feedback", AccountEndpoints::feedback);
        e.put("getH5Link", AccountEndpoints::getH5Link);
        e.put("updateUserInfo", AccountEndpoints::updateUserInfo);
    }

    /** Plain sign-in stand-in: phone + the code kept for that user; an unknown phone with the default code registers. */
    private static Object login(Request r) throws ApiException {
        String phone = r.str("phone").trim();
        String code = r.str("code").trim();
        if (phone.isEmpty()) throw ApiException.fail("请输入手机号");
        Map<String, Object> user = r.store.find("users", "phone", phone);
        if (user == null) {
            if (!code.equals(Store.str(r.store.find("settings", "key", "login").get("defaultCode")))) {
                throw ApiException.fail("验证码错误");
            }
            String userCode = "U" + r.store.newId();
            user = r.store.insert("users", "userCode", Store.map(
                    "userCode", userCode, "phone", phone,
                    "userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                    "headPic", r.url("media/avatar.png"), "type", "1", "sex", "",
                    "loginCode", code, "hobbiesList", new ArrayList<>()));
        } else if (!code.equals(Store.str(user.get("loginCode")))) {
            throw ApiException.fail("验证码错误");
        }
        user.put("lastActive", System.currentTimeMillis());
        return Store.map("user", userView(user));
    }

    static Map<String, Object> userView(Map<String, Object> user) {
        Map<String, Object> view = Store.copy(user);
        view.remove("loginCode");
        view.remove("lastActive");
        return view;
    }

    private static Object userPointsRecord(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        List<Map<String, Object>> records = r.store.filter("pointsRecords", row -> userCode.equals(row.get("userCode")));
        records.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("createDate"))).reversed());
        long points = 0;
        for (Map<String, Object> row : records) points += (long) Store.num(row.get("operatePoints"));
        double perYuan = Store.num(r.store.find("settings", "key", "points").get("pointsPerYuan"));
        String replacePrice = BigDecimal.valueOf(points).divide(BigDecimal.valueOf(perYuan), 2, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
        return Store.map("userPointsRecord", Store.map(
                "availablePoints", String.valueOf(points),
                "replacePrice", replacePrice,
                "nUserPointsRecordList", Store.page(records, r.str("pageNo"), r.str("pageSize"))));
    }

    private static Object delaySessionTime(Request r) throws ApiException {
        r.user().put("lastActive", System.currentTimeMillis());
        return Store.map("result", true);
    }

    private static Object feedback(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        String content = r.str("content").trim();
        if (content.isEmpty()) throw ApiException.fail("请输入反馈内容");
        String phone = r.str("phone").isEmpty() ? Store.str(user.get("phone")) : r.str("phone");
        r.store.insert("feedback", "id", Store.map(
                "userCode", user.get("userCode"), "phone", phone, "content", content, "time", System.currentTimeMillis()));
        return Store.map("result", true);
    }

    /** The address of the H5 page of this type (pages the stand-in serves). */
    private static Object getH5Link(Request r) throws ApiException {
        Map<String, Object> row = r.store.find("h5Links", "type", r.str("type"));
        if (row == null) throw ApiException.fail("页面不存在");
        return Store.map("link", row.get("link"));
    }

    /** Saves the signed-in user's changed name; replies with the user as login does. */
    private static Object updateUserInfo(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        String userName = r.str("userName").trim();
        if (userName.isEmpty()) throw ApiException.fail("请输入昵称");
        user.put("userName", userName);
        return Store.map("user", userView(user));
    }
}
