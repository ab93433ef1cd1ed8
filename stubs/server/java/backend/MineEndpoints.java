// Backend stand-in: endpoints of the real backend behind the 我的 tab: the AI consultant and consultation
// records and the owner's change requests (the user's orders are in OrderEndpoints).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineEndpoints {
    private MineEndpoints() { }

    /** Change request statuses, in the order of the app's tabs. */
    private static final String[][] MODIFY_STATUS = {
            {"449700190001", "待我授权"}, {"449700190002", "方案处理中"}, {"449700190003", "待我确认"},
            {"449700190004", "我已驳回"}, {"449700190005", "待现场经理确认"}, {"449700190006", "现场经理驳回"},
            {"449700190007", "变更流程结束"}};
    private static final String CONSULTANT_NAME = "花间住AI顾问";
    private static final int MESSAGE_PAGE = 10;

    static void register(Map<String, Endpoint> e) {
        e.put("consulting", MineEndpoints::consulting);
        e.put("consultingDetail", MineEndpoints::consultingDetail);
        e.put("consultingList", MineEndpoints::consultingList);
        e.put("modifyStatusNum", MineEndpoints::modifyStatusNum);
        e.put("modifyList", MineEndpoints::modifyList);
        e.put("addModify", MineEndpoints::addModify);
        e.put("userModifyDetail", MineEndpoints::userModifyDetail);
    }

    private static Comparator<Map<String, Object>> newestById() {
        return Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("id"))).reversed();
    }

    /**
     * Keeps the question and answers it from the store: the designs whose name, style, structure or
     * features the question names become design cards; otherwise the stored answer texts whose key
     * words it contains. The reply holds the answers, newest first.
     */
    private static Object consulting(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        String query = r.str("query").trim();
        if (query.isEmpty()) throw ApiException.fail("请输入您想咨询的问题");
        Object userCode = user.get("userCode");
        message(r, userCode, Store.map("type", "consulting", "contentType", "0", "content", query,
                "headPic", user.get("headPic"), "userName", user.get("userName")));
        String hotline = Store.str(r.store.find("settings", "key", "hotline").get("phone"));
        String avatar = r.url("media/avatar.png");
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> room : r.store.table("modelRooms")) {
            if (mentions(query, room.get("modelName"), room.get("houseStyle"), room.get("structure"), room.get("special"))) {
                answers.add(message(r, userCode, Store.map("type", "answer", "contentType", "1",
                        "name", room.get("modelName"), "pic", room.get("mainPic"), "modelUid", room.get("uid"),
                        "mdUid", room.get("mdUid"), "headPic", avatar, "userName", CONSULTANT_NAME, "telephone", hotline)));
            }
        }
        if (answers.isEmpty()) {
            for (Map<String, Object> text : r.store.table("consultAnswers")) {
                if (mentions(query, text.get("keywords"))) {
                    answers.add(message(r, userCode, Store.map("type", "answer", "contentType", "0",
                            "content", text.get("content"), "headPic", avatar, "userName", CONSULTANT_NAME, "telephone", hotline)));
                }
            }
        }
        if (answers.isEmpty()) {
            answers.add(message(r, userCode, Store.map("type", "answer", "contentType", "0",
                    "content", "暂时没有找到与“" + query + "”相关的内容", "headPic", avatar,
                    "userName", CONSULTANT_NAME, "telephone", hotline)));
        }
        answers.sort(newestById());
        return Store.map("list", answers);
    }

    /** True when the question contains one of the words (values are split at commas). */
    private static boolean mentions(String query, Object... values) {
        for (Object value : values) {
            for (String word : Store.str(value).replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (word.trim().length() >= 2 && query.contains(word.trim())) return true;
            }
        }
        return false;
    }

    private static Map<String, Object> message(Request r, Object userCode, Map<String, Object> fields) {
        Map<String, Object> row = new LinkedHashMap<>(fields);
        row.put("id", r.store.newId());
        row.put("userCode", userCode);
        row.put("status", "1");
        row.put("createDate", System.currentTimeMillis());
        return r.store.insert("consultMessages", "id", row);
    }

    /** One page of a user's conversation before message `index` ("0" = the latest), newest first. */
    private static Object consultingDetail(Request r) throws ApiException {
        String userCode = r.str("userCode").isEmpty() ? Store.str(r.user().get("userCode")) : r.str("userCode");
        double before = "0".equals(r.str("index")) ? Double.MAX_VALUE : Store.num(r.str("index"));
        List<Map<String, Object>> rows = r.store.filter("consultMessages", m -> userCode.equals(m.get("userCode"))
                && Store.num(m.get("id")) < before);
        rows.sort(newestById());
        return Store.map("list", Store.page(rows, "1", String.valueOf(MESSAGE_PAGE)));
    }

    /** For consultants (user type 5): each user who asked, with their latest question, newest first. */
    private static Object consultingList(Request r) throws ApiException {
        if (!"5".equals(r.user().get("type"))) throw ApiException.fail("仅顾问可查看咨询记录");
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        List<Map<String, Object>> questions = r.store.filter("consultMessages", m -> "consulting".equals(m.get("type")));
        questions.sort(newestById());
        for (Map<String, Object> q : questions) latest.putIfAbsent(Store.str(q.get("userCode")), q);
        return Store.map("list", new ArrayList<>(latest.values()));
    }

    private static String statusName(Object code) {
        for (String[] s : MODIFY_STATUS) if (s[0].equals(code)) return s[1];
        return "";
    }

    private static List<Map<String, Object>> myChanges(Request r, String userCode) {
        List<Map<String, Object>> rows = r.store.filter("changeRequests", c -> userCode.equals(c.get("createBy")));
        rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> Store.num(row.get("createDate"))).reversed());
        return rows;
    }

    /** The status tabs with the caller's count in each; the first tab is all of them. */
    private static Object modifyStatusNum(Request r) throws ApiException {
        List<Map<String, Object>> mine = myChanges(r, Store.str(r.user().get("userCode")));
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(Store.map("code", "", "name", "全部", "num", String.valueOf(mine.size())));
        for (String[] s : MODIFY_STATUS) {
            long n = mine.stream().filter(c -> s[0].equals(c.get("modifyStatus"))).count();
            tabs.add(Store.map("code", s[0], "name", s[1], "num", String.valueOf(n)));
        }
        return Store.map("modifyStatusNum", tabs);
    }

    /** A change request as the list shows it: the reason by name and who raised it. */
    private static Map<String, Object> changeView(Request r, Map<String, Object> row) {
        Map<String, Object> view = Store.copy(row);
        Map<String, Object> reason = r.store.find("defines", "defineCode", row.get("reason"));
        if (reason != null) view.put("reason", reason.get("defineName"));
        Map<String, Object> by = r.store.find("users", "userCode", row.get("createBy"));
        if (by != null) view.put("createBy", by.get("userName"));
        return view;
    }

    private static Object modifyList(Request r) throws ApiException {
        String status = r.str("modifyStatus");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : myChanges(r, Store.str(r.user().get("userCode")))) {
            if (status.isEmpty() || status.equals(row.get("modifyStatus"))) rows.add(changeView(r, row));
        }
        return Store.map("list", Store.page(rows, r.str("pageNo"), r.str("pageSize")));
    }

    /** An owner's change request; every field the form asks for is required. */
    private static Object addModify(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        String[][] required = {{"addressDetail", "请选择项目地址"}, {"ownerName", "请输入业主姓名"},
                {"ownerPhone", "请输入联系电话"}, {"position", "请输入变更部位"}, {"reason", "请选择变更原因"},
                {"content", "请输入变更内容"}};
        for (String[] field : required) {
            if (r.str(field[0]).trim().isEmpty()) throw ApiException.fail(field[1]);
        }
        Map<String, Object> reason = r.store.find("defines", "defineCode", r.str("reason"));
        if (reason == null || !"44970022".equals(reason.get("parentCode"))) throw ApiException.fail("请选择变更原因");
        List<Map<String, Object>> projects = r.store.filter("projects", p -> user.get("userCode").equals(p.get("userCode")));
        String id = r.store.newId();
        Map<String, Object> row = Store.map("uid", "C" + id, "modifyCode", "BG" + id,
                "modifyName", reason.get("defineName"), "modifyStatus", "449700190002", "createBy", user.get("userCode"),
                "createDate", System.currentTimeMillis(), "designDirector", projects.isEmpty() ? "" : projects.get(0).get("design"),
                "authorizer", r.str("ownerName").trim());
        for (String key : new String[]{"position", "reason", "content", "ownerName", "ownerPhone", "addressDetail",
                "province", "city", "district", "town", "country"}) {
            row.put(key, r.str(key).trim());
        }
        r.store.insert("changeRequests", "uid", row);
        return Store.map("result", true);
    }

    private static Object userModifyDetail(Request r) throws ApiException {
        Map<String, Object> row = r.store.find("changeRequests", "uid", r.str("uid"));
        if (row == null || !row.get("createBy").equals(r.user().get("userCode"))) throw ApiException.fail("变更不存在");
        String address = Store.str(row.get("province")) + Store.str(row.get("city")) + Store.str(row.get("district"))
                + Store.str(row.get("town")) + Store.str(row.get("country")) + Store.str(row.get("addressDetail"));
        return Store.map("detail", changeView(r, row), "statusName", statusName(row.get("modifyStatus")),
                "ownerName", row.get("ownerName"), "ownerPhone", row.get("ownerPhone"), "address", address);
    }
}
