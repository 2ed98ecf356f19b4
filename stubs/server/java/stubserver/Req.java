// Replacement backend (stand-in for the app's server): one request with the checks operations share.
package stubserver;

import java.math.BigDecimal;
import java.util.Map;

/** One request: its fields, uploaded files and token, with the checks operations share. */
final class Req {
    final State st;
    final Map<String, String> params;
    final Map<String, State.Upload> files;
    final String token;

    Req(State st, Map<String, String> params, Map<String, State.Upload> files, String token) {
        this.st = st;
        this.params = params;
        this.files = files;
        this.token = token;
    }

    /** The trimmed value of a field, "" when absent. */
    String s(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    boolean has(String name) {
        return !s(name).isEmpty();
    }

    /** A field that must be present, else the request is refused with msg. */
    String need(String name, String msg) {
        String v = s(name);
        if (v.isEmpty()) {
            throw new Fail(msg);
        }
        return v;
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(s(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A numeric id field, refused with msg when missing or malformed. */
    int id(String name, String msg) {
        try {
            return Integer.parseInt(need(name, msg));
        } catch (NumberFormatException e) {
            throw new Fail(msg);
        }
    }

    /** A positive amount of money with at most two decimals. */
    BigDecimal money(String name, String msg) {
        try {
            BigDecimal v = new BigDecimal(need(name, msg));
            if (v.signum() <= 0 || v.scale() > 2) {
                throw new Fail(msg);
            }
            return v;
        } catch (NumberFormatException e) {
            throw new Fail(msg);
        }
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    int pageSize() {
        int size = i("page_size", 10);
        return size <= 0 ? 10 : size;
    }

    State.Device device() {
        State.Device d = token == null ? null : st.devices.get(token);
        if (d == null) {
            throw Fail.login();
        }
        return d;
    }

    /** The user bound to this device; 401 when nobody is logged in. */
    State.User user() {
        State.User u = userOrNull();
        if (u == null) {
            throw Fail.login();
        }
        return u;
    }

    /** The logged-in user, refused unless verified by real name. */
    State.User realUser() {
        State.User u = user();
        if (!u.real) {
            throw new Fail("请先实名认证");
        }
        return u;
    }

    State.User userOrNull() {
        State.Device d = token == null ? null : st.devices.get(token);
        if (d == null || d.userId == null) {
            return null;
        }
        State.User u = st.users.get(d.userId);
        return u == null || u.cancelled ? null : u;
    }
}
