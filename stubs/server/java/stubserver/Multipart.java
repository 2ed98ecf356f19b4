// Replacement backend (stand-in for the app's server): parser for multipart/form-data request bodies.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/** Parses a multipart/form-data body into plain fields and uploaded files. */
final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] body, String contentType, Map<String, String> fields, Map<String, State.Upload> files) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Fail("上传格式不正确");
        }
        byte[] delimiter = ("--" + contentType.substring(at + "boundary=".length())).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            part(new String(body, start, headerEnd - start, StandardCharsets.UTF_8), body, headerEnd + 4, next - 2,
                    fields, files);
            pos = next;
        }
    }

    private static void part(String headers, byte[] body, int start, int end, Map<String, String> fields,
                             Map<String, State.Upload> files) {
        String name = null;
        String filename = null;
        String type = "application/octet-stream";
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (filename != null) {
            State.Upload upload = new State.Upload();
            upload.type = type;
            upload.bytes = Arrays.copyOfRange(body, start, end);
            files.put(name, upload);
        } else {
            fields.put(name, new String(body, start, end - start, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=\"")) {
                return p.substring(key.length() + 2, p.length() - 1);
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
