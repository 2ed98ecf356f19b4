/*
 * Scans each subdirectory of every given root for AAR files, and for each AAR that needsJetifier
 * flags, runs the Jetifier processor into a sibling .jetified file and then moves that file over
 * the original. needsJetifier reads the AAR as a zip. It skips AARs whose manifest package is
 * androidx or Material, and otherwise looks for support-library references in the class bytes of
 * nested jars and in XML entries. One processor is built lazily and reused for every later AAR.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build-time Jetifier: rewrites android.support.* references to androidx.* in third-party AARs, in place,
 * like AGP's android.enableJetifier=true. Usage (single-file program, JDK 11+):
 *   java -cp jetifier-processor + deps  Jetify.java  DIR...   (every DIR/&lt;artifact&gt;/*.aar is checked)
 * AndroidX libraries themselves are left alone (androidx.core keeps its own android.support.v4 AIDL classes).
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = null;
        for (String root : args) {
            // listFiles returns null when the root is not a directory or cannot be read, so such
            // roots are skipped.
            File[] dirs = new File(root).listFiles(File::isDirectory);
            if (dirs == null) continue;
            for (File dir : dirs) {
                File[] aars = dir.listFiles((d, n) -> n.endsWith(".aar"));
                if (aars == null) continue;
                for (File aar : aars) {
                    if (!needsJetifier(aar)) continue;
                    // Building the processor loads the default Jetifier config, so it waits for
                    // the first AAR that needs it; a run with nothing to rewrite never builds one.
                    if (processor == null) {
                        processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                                false, false, true, false, true, null);
                    }
                    File out = new File(aar.getPath() + ".jetified");
                    processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
                    // REPLACE_EXISTING lets the output overwrite the AAR in place, so later build
                    // steps see the rewritten AAR under its original name.
                    Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    System.out.println("jetified " + aar.getName());
                }
            }
        }
    }

    /** true if a non-androidx AAR mentions android/support/ in its classes.jar or android.support. in its XML. */
    static boolean needsJetifier(File aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
            if (manifest != null) {
                String m = read(zip.getInputStream(manifest));
                // (?s) lets .* span newlines and matches() must cover the whole text, so this is
                // true whenever package="androidx. or package="com.google.android.material appears
                // anywhere in the manifest.
                if (m.matches("(?s).*package=\"(androidx\\.|com\\.google\\.android\\.material).*")) return false;
            }
            // The manifest is itself an .xml entry, so a non-androidx manifest naming
            // android.support. also triggers jetifying here.
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                String name = entry.getName();
                if (name.endsWith(".jar")) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // The short-circuit && means only .class entries are read;
                            // getNextEntry skips whatever is left of an unread entry.
                            if (c.getName().endsWith(".class") && read(jar).contains("android/support/")) return true;
                        }
                    }
                } else if (name.endsWith(".xml") && read(zip.getInputStream(entry)).contains("android.support.")) {
                    return true;
                }
            }
        }
        return false;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        // ISO-8859-1 maps each byte to exactly one char, so byte patterns inside binary class
        // files survive as searchable text.
        return new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
