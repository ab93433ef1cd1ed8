// Backend stand-in: one decoded API call (stands in for the real backend's request context).
package backend;

import java.util.List;
import java.util.Map;

public final class Request {
    public final Map<String, Object> data;
    public final Map<String, String> form;
    public final List<Upload> files;
    public final Store store;
    private final String baseUrl;
    private final Map<String, Object> user;

    Request(Map<String, Object> data, Map<String, String> form, List<Upload> files, Store store, String baseUrl) {
        this.data = data;
        this.form = form;
        this.files = files;
        this.store = store;
        this.baseUrl = baseUrl;
        Map<String, Object> u = store.find("users", "userCode", form.get("userCode"));
        this.user = u != null ? u : store.find("users", "userCode", str("userCode"));
    }

    public String str(String key) {
        return Store.str(data.get(key));
    }

    public int intOr(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user; code 2001 when the call carries no known userCode. */
    public Map<String, Object> user() throws ApiException {
        if (user == null) throw new ApiException(2001, "请先登录");
        return user;
    }

    public Map<String, Object> optUser() {
        return user;
    }

    public String userCode() {
        return user == null ? "" : Store.str(user.get("userCode"));
    }

    /** An absolute URL on this server, e.g. url("files/1.png"). */
    public String url(String path) {
        return baseUrl + path;
    }

    public static final class Upload {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
