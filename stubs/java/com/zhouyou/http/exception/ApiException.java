// Stand-in for RxEasyHttp's ApiException: an error with a code. The code is the envelope's code when
// the server answered "not ok", the HTTP status for a non-2xx answer, else one of the codes below.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    /** The answer could not be read as the expected JSON. */
    public static final int PARSE_ERROR = 1001;
    /** No answer: connection, timeout or I/O failure (after the retries). */
    public static final int NETWORK_ERROR = 1002;
    /** The request could not be built (e.g. a malformed URL). */
    public static final int REQUEST_ERROR = 1003;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
