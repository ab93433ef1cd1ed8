// Backend stand-in: a business failure answered as {code, msg} (stands in for the real backend's error replies).
package backend;

public class ApiException extends Exception {
    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiException fail(String msg) {
        return new ApiException(1002, msg);
    }
}
