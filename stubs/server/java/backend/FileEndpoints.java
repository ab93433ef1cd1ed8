// Backend stand-in: the real backend's multipart upload endpoints; files are kept in memory and served at /files/<name>.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FileEndpoints {
    private FileEndpoints() { }

    static void register(Map<String, Endpoint> e) {
        e.put("saveFile", r -> Store.map("type", r.str("type"), "imgServerUrl", String.join("|", save(r)), "success", true));
        e.put("upload", r -> Store.map("success", true, "headPic", save(r).get(0)));
    }

    private static List<String> save(Request r) throws ApiException {
        if (r.files.isEmpty()) throw ApiException.fail("请选择文件");
        List<String> urls = new ArrayList<>();
        for (Request.Upload f : r.files) {
            int dot = f.filename.lastIndexOf('.');
            String ext = dot < 0 ? "" : f.filename.substring(dot).toLowerCase().replaceAll("[^a-z0-9.]", "");
            String type = BackendServer.contentType(ext, f.contentType.isEmpty() || f.contentType.contains("*")
                    ? "application/octet-stream" : f.contentType);
            urls.add(r.url("files/" + r.store.putFile(ext, type, f.bytes)));
        }
        return urls;
    }
}
