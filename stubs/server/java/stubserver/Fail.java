// Replacement backend (stand-in for the app's server): the exception that refuses a request with a code and message.
package stubserver;

/** A refused request: its code and message go into the reply envelope. */
class Fail extends RuntimeException {
    final int code;

    Fail(String msg) {
        this(400, msg);
    }

    Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }

    static Fail login() {
        return new Fail(401, "请先登录");
    }
}
