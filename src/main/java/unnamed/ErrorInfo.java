/*
 * Immutable pair of an error code and a message describing a failed request.
 */
package unnamed;

/**
 * 请求错误：错误码与错误信息。
 */
public class ErrorInfo {

    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
