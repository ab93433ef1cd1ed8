// Backend stand-in: craft-video endpoints of the real backend (feed by category, detail, likes and collections,
// share counter, three-level comment threads).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class VideoEndpoints {
    private VideoEndpoints() { }

    /** Where a comment was written from, as the real backend tells it by IP: callers here all come over loopback. */
    private static final String LOOPBACK_PLACE = "本机";

    static void register(Map<String, Endpoint> e) {
        e.put("videoList", VideoEndpoints::videoList);
        e.put("videoDetail", VideoEndpoints::videoDetail);
        e.put("addOrDelete", VideoEndpoints::addOrDelete);
        e.put("addNumber", VideoEndpoints::addNumber);
        e.put("selectOneVideoComment", VideoEndpoints::selectOneVideoComment);
        e.put("selectVideoComment", VideoEndpoints::selectVideoComment);
        e.put("saveVideoComment", VideoEndpoints::saveVideoComment);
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

    /** One video with the caller's like and collect flags as numbers. */
    private static Object videoDetail(Request r) throws ApiException {
        Map<String, Object> video = video(r, r.str("id"));
        Map<String, Object> item = Store.copy(video);
        item.put("isLike", Integer.parseInt(HomeEndpoints.flag(r, "videoLike", video.get("id"))));
        item.put("isCollection", Integer.parseInt(HomeEndpoints.flag(r, "videoCollect", video.get("id"))));
        item.put("isDelete", (int) Store.num(video.get("isDelete")));
        return Store.map("detail", item);
    }

    private static Map<String, Object> video(Request r, String id) throws ApiException {
        Map<String, Object> video = r.store.find("videos", "id", id);
        if (video == null || "1".equals(video.get("isDelete"))) throw ApiException.fail("视频不存在");
        return video;
    }

    /**
     * Toggles the caller's relation of `collectionType` (videoLike, videoCollect, videoCommentLike) to
     * `relateCode` in `collections`, moves the target's counter and answers the outcome with the new count.
     */
    private static Object addOrDelete(Request r) throws ApiException {
        String userCode = Store.str(r.user().get("userCode"));
        String type = r.str("collectionType");
        String target = r.str("relateCode");
        Map<String, Object> row;
        String counter;
        if ("videoLike".equals(type) || "videoCollect".equals(type)) {
            row = video(r, target);
            counter = "videoLike".equals(type) ? "likeNumber" : "collectNumber";
        } else if ("videoCommentLike".equals(type)) {
            row = r.store.find("videoComments", "uid", target);
            if (row == null) throw ApiException.fail("评论不存在");
            counter = "likeNum";
        } else {
            throw ApiException.fail("参数错误");
        }
        List<Map<String, Object>> mine = r.store.filter("collections", c -> userCode.equals(c.get("userCode"))
                && type.equals(c.get("collectionType")) && target.equals(Store.str(c.get("relationId"))));
        boolean added = mine.isEmpty();
        long count = (long) Store.num(row.get(counter));
        if (added) {
            r.store.insert("collections", "id", Store.map("userCode", userCode, "collectionType", type,
                    "relationId", target, "createDate", System.currentTimeMillis()));
            count++;
        } else {
            r.store.table("collections").removeAll(mine);
            count = Math.max(0, count - 1);
        }
        row.put(counter, count);
        String what = "videoCollect".equals(type) ? "收藏" : "点赞";
        return Store.map("result", Store.map("outcome", (added ? "" : "取消") + what + "成功", "collectionCount", count));
    }

    /** Counter +1 of video `videoId`; type "4" is the share counter. */
    private static Object addNumber(Request r) throws ApiException {
        if (!"4".equals(r.str("type"))) throw ApiException.fail("参数错误");
        Map<String, Object> video = video(r, r.str("videoId"));
        long count = (long) Store.num(video.get("forwardNumber")) + 1;
        video.put("forwardNumber", count);
        return Store.map("result", count);
    }

    /** Top-level comments of a video, newest first, paged. */
    private static Object selectOneVideoComment(Request r) {
        String videoId = r.str("videoId");
        List<Map<String, Object>> rows = r.store.filter("videoComments",
                c -> videoId.equals(c.get("videoId")) && "0".equals(c.get("supUid")));
        return Store.map("obj", commentViews(r, rows));
    }

    /** One comment with its direct replies (newest first, paged) under `subList`. */
    private static Object selectVideoComment(Request r) throws ApiException {
        Map<String, Object> comment = r.store.find("videoComments", "uid", r.str("uid"));
        if (comment == null) throw ApiException.fail("评论不存在");
        Map<String, Object> view = commentView(r, comment);
        view.put("subList", commentViews(r, replies(r.store, comment.get("uid"))));
        return Store.map("obj", view);
    }

    private static List<Map<String, Object>> replies(Store store, Object uid) {
        String parent = Store.str(uid);
        return store.filter("videoComments", c -> parent.equals(c.get("supUid")));
    }

    private static List<Map<String, Object>> commentViews(Request r, List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingDouble((Map<String, Object> c) -> Store.num(c.get("createDate"))).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.page(rows, r.str("pageNo"), r.str("pageSize"))) out.add(commentView(r, c));
        return out;
    }

    /** A comment with its writer's name and picture, the caller's like flag and its number of replies. */
    private static Map<String, Object> commentView(Request r, Map<String, Object> c) {
        Map<String, Object> view = Store.copy(c);
        Map<String, Object> user = r.store.find("users", "userCode", c.get("userCode"));
        view.put("userName", user == null ? "" : user.get("userName"));
        view.put("headPic", user == null ? "" : user.get("headPic"));
        view.put("isLike", Integer.parseInt(HomeEndpoints.flag(r, "videoCommentLike", c.get("uid"))));
        view.put("commentNum", replies(r.store, c.get("uid")).size());
        return view;
    }

    /** A comment on `videoId`: supUid "0" is top level, else a reply to that comment of the same video. */
    private static Object saveVideoComment(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        String content = r.str("content").trim();
        if (content.isEmpty()) throw ApiException.fail("请输入评论内容");
        Map<String, Object> video = video(r, r.str("videoId"));
        String supUid = r.str("supUid").isEmpty() ? "0" : r.str("supUid");
        if (!"0".equals(supUid)) {
            Map<String, Object> parent = r.store.find("videoComments", "uid", supUid);
            if (parent == null || !Store.str(video.get("id")).equals(parent.get("videoId"))) {
                throw ApiException.fail("评论不存在");
            }
        }
        Map<String, Object> saved = r.store.insert("videoComments", "uid", Store.map(
                "videoId", video.get("id"), "supUid", supUid, "userCode", user.get("userCode"), "content", content,
                "createDate", System.currentTimeMillis(), "ipAddress", LOOPBACK_PLACE, "likeNum", 0L));
        video.put("commentsNumber", (long) Store.num(video.get("commentsNumber")) + 1);
        return Store.map("result", saved.get("uid"));
    }
}
