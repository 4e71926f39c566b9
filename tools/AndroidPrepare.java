/*
 * AndroidPrepare: the Android part of the plain-Maven build (run by exec-maven-plugin as
 *   java tools/AndroidPrepare.java <basedir> <targetdir> <app package> <android-all jar>).
 * 1. Unzips the AARs of <target>/aar-files into <target>/aars/NAME and extracts their classes.jar
 *    and libs/*.jar into <target>/classes (skipped when the set of AARs is unchanged).
 * 2. Copies the app's and every library's res dir into <target>/android/res/N-NAME, rewritten so
 *    that Debian's aapt v1 (framework API 29) accepts them; every change goes to aapt-v1-changes.txt.
 * 3. Runs aapt once: the app's R.java, R.txt and <target>/android/resources.ap_ (with assets).
 * 4. Writes one non-final R.java per library package from the AAR's own R.txt, ids from aapt's R.txt.
 * 5. Writes Robolectric's com/android/tools/test_config.properties.
 * JDK only (Java 17), no libraries.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state is static and nothing clears it. readFrameworkPublic and collectMacros fill fwPublic
 * and macros before any file is rewritten. rewriteResDir fills names, typePins and publicIds, and
 * pinTypes reads them last, so main's order of calls must be kept.
 */
public class AndroidPrepare {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * The framework package that aapt links against with -I and whose public flags
     * readFrameworkPublic reads; main stops early when it is absent.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Colour put in place of a colour value that names a framework colour not public in API 29, so
     * the resource still holds a valid colour.
     */
    static final String GREY = "#ff808080";
    static final Pattern FW_REF = Pattern.compile("([@?])android:(?:(\\w+)/)?([\\w.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    static Path base, target;
    /**
     * Keys use the same "type/name" form that privateFwRef and rewriteXml build for their lookups,
     * for example "attr/textColor".
     */
    static final Set<String> fwPublic = new HashSet<>();        // "type/name" public in API 29
    static final Map<String, String> macros = new HashMap<>();  // name -> value
    /**
     * One line per rewrite or drop, appended by change(), which also counts it in drops or
     * rewrites; main writes the list to aapt-v1-changes.txt after pinTypes.
     */
    static final List<String> changes = new ArrayList<>();
    /**
     * Only the first name seen for a type is kept, and the TreeMap makes pinTypes hand out free
     * type ids in alphabetical order of type.
     */
    static final Map<String, String> names = new TreeMap<>();  // resource type -> first name (for type pins)
    /**
     * collectNames takes bits 16 to 23 of each <public> id, so 0x7f030001 pins its type to 3;
     * pinTypeAs adds the pins it writes itself.
     */
    static final Map<String, Integer> typePins = new TreeMap<>(); // type -> type id pinned by <public>
    static int drops, rewrites;
    /**
     * Shared by parse for every resource and manifest file; namespace awareness lets rewriteXml
     * test an attribute's namespace URI.
     */
    static DocumentBuilder db;
    /**
     * Identity transformer that writes back only the documents a rewrite changed.
     */
    static Transformer tf;

    /**
     * Exits with code 2 on a wrong argument count, and with 1 through fail on a missing manifest,
     * android-all jar or framework package, before anything under the target dir is written.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            System.err.println("usage: AndroidPrepare <basedir> <targetdir> <app package> <android-all jar>");
            System.exit(2);
        }
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String appPkg = args[2];
        Path androidAll = Paths.get(args[3]);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        if (!Files.isRegularFile(manifest)) fail("missing " + manifest);
        if (!Files.isRegularFile(androidAll)) fail("missing android-all jar " + androidAll);
        if (!Files.isRegularFile(Paths.get(FRAMEWORK)))
            fail("missing " + FRAMEWORK + ": apt-get install aapt android-framework-res");
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        // Keeps the parser from loading an external DTD that a DOCTYPE names.
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        db = dbf.newDocumentBuilder();
        db.setErrorHandler(null);
        tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

        // 1. AARs
        List<Path> aarFiles = list(target.resolve("aar-files")).stream()
                .filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList());
        Path aars = target.resolve("aars");
        // Null when the AAR stamp is unchanged; the summary line then prints "unchanged" instead
        // of the extracted and duplicate counts.
        int[] extracted = unzipAars(aarFiles, aars, target.resolve("classes"));
        // Each library dir is the AAR's file name without ".aar" under aars, the same rule
        // unzipAars uses, so libs keeps the sorted order of aar-files.
        List<Path> libs = aarFiles.stream()
                .map(p -> aars.resolve(p.getFileName().toString().replaceFirst("\\.aar$", "")))
                .collect(Collectors.toList());

        // 2. resources rewritten for aapt v1
        readFrameworkPublic();
        Path android = target.resolve("android"), resOut = android.resolve("res");
        // The res copies are rebuilt from scratch on each run, so copies from a library that has
        // since been removed do not reach aapt.
        deleteTree(resOut);
        Files.createDirectories(resOut);
        List<Path[]> resDirs = new ArrayList<>();          // {source, label}
        // The app's res comes first under the label app, then one entry per library labelled with
        // its dir name; removeIf then drops any entry without a res dir.
        resDirs.add(new Path[]{base.resolve("src/main/res"), Paths.get("app")});
        for (Path lib : libs) resDirs.add(new Path[]{lib.resolve("res"), lib.getFileName()});
        resDirs.removeIf(r -> !Files.isDirectory(r[0]));
        // Macros from every res dir are gathered before any file is rewritten, so a file can use a
        // macro that a later dir defines; for a duplicate name, the last definition read wins.
        for (Path[] r : resDirs) collectMacros(r[0]);
        List<Path> resCopies = new ArrayList<>();
        Path appCopy = null;
        for (Path[] r : resDirs) {
            // The two-digit prefix counts only the copies kept so far, so the app's copy becomes
            // 00-app and the first library with files becomes 01-NAME.
            Path out = resOut.resolve(String.format("%02d-%s", resCopies.size(), r[1]));
            if (rewriteResDir(r[0], out, r[1].toString()) == 0) continue;   // empty res dir
            resCopies.add(out);
            // The app's copy is found by its source path. It stays null when the app has no res
            // files, and pinTypes is then skipped.
            if (r[0].equals(base.resolve("src/main/res"))) appCopy = out;
        }
        // typePins and names hold entries from every res dir, but the pins and public ids go into
        // the app's copy only.
        if (appCopy != null) pinTypes(appCopy);
        // Written before aapt runs, so the log exists even when aapt fails, and after pinTypes, so
        // it also holds the pin lines.
        Files.write(android.resolve("aapt-v1-changes.txt"), changes);

        // 3. aapt
        Path rSrc = target.resolve("generated-sources/r");
        deleteTree(rSrc);
        Files.createDirectories(rSrc);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-crunch", "-M", manifest.toString(), "-I", FRAMEWORK));
        // aapt scans the -S dirs left to right and the first match wins, so resCopies' order gives
        // the app's 00 copy precedence over the libraries.
        for (Path p : resCopies) { cmd.add("-S"); cmd.add(p.toString()); }
        List<Path> assetDirs = new ArrayList<>();
        assetDirs.add(base.resolve("src/main/assets"));
        for (Path lib : libs) assetDirs.add(lib.resolve("assets"));
        // Asset dirs that do not exist are left off the command.
        for (Path p : assetDirs) if (Files.isDirectory(p)) { cmd.add("-A"); cmd.add(p.toString()); }
        // --output-text-symbols writes R.txt into the android dir, and writeLibraryRs reads the
        // ids from it next.
        cmd.addAll(List.of("-J", rSrc.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString()));
        // Output and errors share one stream, which is read to its end before waitFor so that a
        // full pipe cannot stall aapt; the output is kept in aapt-output.txt even on success.
        Process proc = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] aaptOut = proc.getInputStream().readAllBytes();
        int rc = proc.waitFor();
        Files.write(android.resolve("aapt-output.txt"), aaptOut);
        if (rc != 0) {
            System.err.write(aaptOut);
            fail("aapt failed (exit " + rc + "); command: " + String.join(" ", cmd));
        }

        // 4. library R classes
        int[] rStats = writeLibraryRs(libs, appPkg, android.resolve("R.txt"), rSrc, androidAll,
                android.resolve("symbols-without-id.txt"));

        // 5. Robolectric config
        Path cfg = target.resolve("generated-test-resources/robolectric/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPkg + "\n");

        // The duplicate count is printed only when some class-path file came from more than one
        // jar.
        System.out.printf("AndroidPrepare: %d AARs (%s), %d res dirs, aapt-v1 changes: %d rewrites, %d drops; "
                        + "%d library R classes, %d symbols, %d without id%n",
                aarFiles.size(), extracted == null ? "unchanged" : extracted[0] + " class-path files extracted"
                        + (extracted[1] > 0 ? ", " + extracted[1] + " duplicates" : ""),
                resCopies.size(), rewrites, drops, rStats[0], rStats[1], rStats[2]);
    }

    /**
     * Ends the JVM with exit code 1, so no statement after a fail call runs.
     */
    static void fail(String msg) {
        System.err.println("AndroidPrepare: " + msg);
        System.exit(1);
    }

    // ---------------------------------------------------------------- 1. AARs

    /** Returns {files extracted, duplicates} or null when the stamp says nothing changed. */
    static int[] unzipAars(List<Path> aarFiles, Path aars, Path classes) throws IOException {
        // The stamp lists each AAR's file name and size in the sorted order of aar-files.
        // Extraction is redone only when a name, a size or the set of AARs changes, or when the
        // classes dir is gone.
        StringBuilder stamp = new StringBuilder();
        for (Path p : aarFiles) stamp.append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
        Path stampFile = aars.resolve(".stamp"), listFile = aars.resolve(".extracted");
        if (Files.isDirectory(classes) && Files.exists(stampFile)
                && Files.readString(stampFile).equals(stamp.toString())) return null;
        if (Files.exists(listFile))   // remove what an earlier set of AARs put into target/classes
            for (String f : Files.readAllLines(listFile)) Files.deleteIfExists(classes.resolve(f));
        // aars is wiped and refilled for every AAR, while classes loses only the files listed in
        // .extracted, so other files there stay.
        deleteTree(aars);
        Files.createDirectories(aars);
        Files.createDirectories(classes);
        Map<String, String> owner = new HashMap<>();       // extracted path -> jar it came from
        // Service files are merged rather than copied: each path collects the trimmed, non-blank
        // lines of every jar's copy, in first-seen order and without duplicates.
        Map<String, Set<String>> services = new TreeMap<>();
        int dups = 0;
        for (Path aar : aarFiles) {
            Path dir = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            unzip(aar, dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            for (Path p : list(dir.resolve("libs"))) if (p.toString().endsWith(".jar")) jars.add(p);
            for (Path jar : jars) {
                // The jar's path relative to aars, such as NAME/classes.jar, used in duplicate
                // warnings.
                String from = aars.relativize(jar).toString();
                try (ZipFile z = new ZipFile(jar.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String name = e.getName();
                        if (e.isDirectory() || skipClassEntry(name)) continue;
                        if (name.startsWith("META-INF/services/")) {
                            String s = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                            services.computeIfAbsent(name, k -> new LinkedHashSet<>()).addAll(
                                    s.lines().map(String::trim).filter(l -> !l.isEmpty()).collect(Collectors.toList()));
                            continue;
                        }
                        // A path already taken by an earlier jar counts as a duplicate and is then
                        // overwritten, so the jar extracted last wins; only .kotlin_module clashes
                        // are reported on stderr.
                        String prev = owner.put(name, from);
                        if (prev != null) {
                            dups++;
                            if (name.endsWith(".kotlin_module"))
                                System.err.println("AndroidPrepare: WARNING: " + name + " in both " + prev + " and " + from);
                        }
                        Path out = safe(classes, name);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        // Merged service files are written after all jars and recorded in owner, so .extracted
        // lists them for removal on the next change.
        for (Map.Entry<String, Set<String>> s : services.entrySet()) {
            Path out = safe(classes, s.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, s.getValue());
            owner.put(s.getKey(), "services");
        }
        Files.write(listFile, new TreeSet<>(owner.keySet()));
        // The stamp is written last, and the old one went with aars, so a run that fails partway
        // leaves no stamp and the next run extracts again.
        Files.writeString(stampFile, stamp);
        // The first count is of distinct paths, service files included; each extra jar holding a
        // path adds one to the duplicates instead.
        return new int[]{owner.size(), dups};
    }

    /**
     * Leaves out META-INF/MANIFEST.MF, any module-info.class, and signature files that sit
     * directly in META-INF. Index 9 is just past "META-INF/", so "META-INF/CERT.RSA" is skipped
     * but "META-INF/x/CERT.RSA" is kept.
     */
    static boolean skipClassEntry(String name) {
        String n = name.toUpperCase(Locale.ROOT);
        return n.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                || (n.startsWith("META-INF/") && n.indexOf('/', 9) < 0
                    && (n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith(".DSA") || n.endsWith(".EC")
                        || n.startsWith("META-INF/SIG-")));
    }

    /**
     * Extracts every entry of the AAR as it is, including the res, assets, R.txt and manifest that
     * later steps read.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                Path out = safe(dir, e.getName());
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static Path safe(Path dir, String name) throws IOException {
        // normalize removes ".." segments before the prefix check, so an entry such as "../x"
        // resolves outside dir and is refused with an IOException.
        Path p = dir.resolve(name).normalize();
        if (!p.startsWith(dir)) throw new IOException("bad zip entry " + name);
        return p;
    }

    // ---------------------------------------------------------------- 2. resources

    static void readFrameworkPublic() throws Exception {
        // Reads aapt's dump of the framework package and keeps each "type/name" whose spec flags
        // have the public bit 0x40000000 set; a nonzero exit or an empty set ends the run through
        // fail.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\p{XDigit}+ android:(\\w+)/(\\S+): flags=0x(\\p{XDigit}+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0)
                    fwPublic.add(m.group(1) + "/" + m.group(2));
            }
        }
        if (p.waitFor() != 0 || fwPublic.isEmpty()) fail("cannot read the public resources of " + FRAMEWORK);
    }

    static boolean isValuesDir(Path dir) {
        String d = dir.getFileName().toString();
        // Matches values and qualified dirs such as values-v21 or values-night, but not a name
        // like values2.
        return d.equals("values") || d.startsWith("values-");
    }

    static List<Path> resFiles(Path res) throws IOException {
        // Sorted so that file order, and with it the first name kept per type in names, is the
        // same on every run; Files.walk also returns files in nested dirs.
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    static void collectMacros(Path res) throws Exception {
        for (Path f : resFiles(res)) {
            // The raw text is searched first, so only files that mention <macro are parsed.
            // ISO-8859-1 maps every byte to a char, so the ASCII search also works on UTF-8 files.
            if (!isValuesDir(f.getParent()) || !f.toString().endsWith(".xml")) continue;
            if (!new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1).contains("<macro")) continue;
            Document d = parse(f);
            if (d == null) continue;
            for (Element e : children(d.getDocumentElement()))
                if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
    }

    static Document parse(Path f) {
        try {
            // A file that cannot be parsed yields null after a warning; rewriteResDir then copies
            // it unchanged and collectMacros skips it.
            return db.parse(f.toFile());
        } catch (Exception e) {
            System.err.println("AndroidPrepare: WARNING: cannot parse " + f + " (copied as is): " + e.getMessage());
            return null;
        }
    }

    static List<Element> children(Element e) {
        // Returns a copy of the element children, so callers can remove or rename nodes while they
        // loop over it.
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) l.add((Element) c);
        return l;
    }

    static int rewriteResDir(Path src, Path out, String label) throws Exception {
        // Returns the number of files copied or rewritten, so main can tell an empty res dir by a
        // zero.
        List<Path> files = resFiles(src);
        for (Path f : files) {
            String rel = src.relativize(f).toString();
            Path o = out.resolve(rel);
            Files.createDirectories(o.getParent());
            String dirName = f.getParent().getFileName().toString();
            // Only XML files directly in a type dir, outside raw dirs, are parsed.
            // res/layout/a.xml is rewritten, while res/raw/a.xml or a file nested deeper is copied
            // as it is.
            boolean xml = f.toString().endsWith(".xml") && !dirName.startsWith("raw")
                    && f.getParent().getParent().equals(src);
            Document d = xml ? parse(f) : null;
            boolean values = isValuesDir(f.getParent());
            // For file-based resources, the type is the dir name without qualifiers and the name
            // is the file name up to its first dot: drawable-v21/ic_x.9.png gives drawable and
            // ic_x.
            if (!values && f.getParent().getParent().equals(src))
                names.putIfAbsent(dirName.replaceFirst("-.*", ""), f.getFileName().toString().replaceFirst("\\..*", ""));
            if (d == null) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
            // A file goes through the transformer only when its rewrite logged a change; otherwise
            // the original bytes are copied, keeping its formatting.
            int before = changes.size();
            String where = label + "/" + rel;
            if (values) {
                rewriteValues(d, where);
                // collectNames runs after the rewrite, so dropped elements are not recorded and
                // renamed <id> tags are seen as items of type id.
                collectNames(d.getDocumentElement());
            } else rewriteXml(d.getDocumentElement(), where);
            if (changes.size() == before) Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
            else tf.transform(new DOMSource(d), new StreamResult(o.toFile()));
        }
        return files.size();
    }

    /** Records the resource types a values file defines, and the type ids its <public> tags pin. */
    static void collectNames(Element root) {
        // For <public>, names of type id go to publicIds, and the type id is bits 16 to 23 of the
        // decoded id, so 0x7f040000 pins its type to 4; a later <public> of the same type replaces
        // the earlier pin.
        for (Element e : children(root)) {
            String tag = e.getTagName(), name = e.getAttribute("name");
            switch (tag) {
                case "public":
                    if (e.getAttribute("type").equals("id")) publicIds.add(name);
                    typePins.put(e.getAttribute("type"), (Integer.decode(e.getAttribute("id")) >> 16) & 0xff);
                    break;
                case "item": names.putIfAbsent(e.getAttribute("type"), name); break;
                // All array tags count as the one type array.
                case "string-array": case "integer-array": case "array": names.putIfAbsent("array", name); break;
                case "declare-styleable":
                    // Attrs declared inside a declare-styleable count as type attr, except
                    // framework ones named android:.
                    for (Element a : children(e))
                        if (!a.getAttribute("name").startsWith("android:")) names.putIfAbsent("attr", a.getAttribute("name"));
                    break;
                // These tags define no resource of their own, so they name no type.
                case "skip": case "eat-comment": case "add-resource": case "java-symbol": case "public-padding": break;
                // Any other tag is its own type: <string name="a"> gives string and a.
                default: names.putIfAbsent(tag, name);
            }
        }
    }

    /**
     * aapt v1 aborts ("First type is not attr!") unless attr is the first type. When public.xml puts
     * attr at a later type id (aapt2's order, e.g. 0x7f03), type 0x01 must stay empty: so every
     * type that public.xml does not pin gets pinned, by one entry, to a free type id above 0x01.
     * Public ids are also declared as values, because aapt v1 reads the layouts' @+id too late for them.
     */
    static void pinTypes(Path appRes) throws IOException {
        // With no <public> pins at all, nothing is written. If attr is unpinned, it is pinned to 1
        // when 1 is free. If attr already holds 1, nothing is pinned. Otherwise every unpinned
        // type gets pinned.
        Integer attr = typePins.get("attr");
        if (typePins.isEmpty()) return;
        if (attr == null) { if (!typePins.containsValue(1)) pinTypeAs("attr", 1); }
        else if (attr != 1) {
            // With attr at 3 and string at 15 pinned, and color, drawable and layout unpinned,
            // these get 2, 4 and 5, since 3 is taken.
            int next = 2;
            for (String type : names.keySet()) {
                if (typePins.containsKey(type)) continue;
                while (typePins.containsValue(next)) next++;
                pinTypeAs(type, next);
            }
        }
        // The file is written whenever some type is pinned, even if it ends up with no entries.
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by AndroidPrepare -->\n<resources>\n");
        for (String id : publicIds) {   // aapt v1 assigns public ids before it reads the layouts' @+id
            x.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            change(false, "app/values/aapt-v1-public.xml", "public id " + id + " declared");
        }
        // Each pin names the first resource seen of its type, for example <public type="color"
        // name="a" id="0x7f020000"/>.
        for (String[] p : pins) x.append("    <public type=\"").append(p[0]).append("\" name=\"").append(p[1])
                .append("\" id=\"").append(p[2]).append("\"/>\n");
        Files.createDirectories(appRes.resolve("values"));
        // Written after rewriteResDir has run, so aapt gets this file as it is and collectNames
        // never reads it.
        Files.writeString(appRes.resolve("values/aapt-v1-public.xml"), x.append("</resources>\n"));
    }

    static final List<String[]> pins = new ArrayList<>();
    /**
     * Filled from the <public type="id"> tags of every res dir; the TreeSet writes the id items in
     * name order.
     */
    static final Set<String> publicIds = new TreeSet<>();

    static void pinTypeAs(String type, int id) {
        // A type with no resource seen has no name to pin by and is skipped; among pinTypes'
        // calls, only the attr pin can reach this case.
        if (!names.containsKey(type)) return;
        // Entry 0 of the type in package 0x7f: id 2 gives 0x7f020000.
        String ident = String.format("0x7f%02x0000", id);
        typePins.put(type, id);
        pins.add(new String[]{type, names.get(type), ident});
        change(false, "app/values/aapt-v1-public.xml", "type " + type + " pinned to " + ident + " by " + names.get(type));
    }

    static void change(boolean drop, String where, String what) {
        if (drop) drops++; else rewrites++;
        // Both prefixes are eight characters long, so drop and rewrite lines align.
        changes.add((drop ? "drop    " : "rewrite ") + where + ": " + what);
    }

    /** The first framework reference in s that is not public in API 29, or null. */
    static String privateFwRef(String s) {
        // A value without "android:" is skipped without running the pattern. A match with the @
        // sigil and no type is passed over, since its type is unknown. The result is the whole
        // match, such as "@android:color/x".
        if (s == null || s.indexOf("android:") < 0) return null;
        Matcher m = FW_REF.matcher(s);
        while (m.find()) {
            String type = m.group(2) != null ? m.group(2) : m.group(1).equals("?") ? "attr" : null;
            if (type == null) continue;
            if (!fwPublic.contains(type + "/" + m.group(3))) return m.group();
        }
        return null;
    }

    static boolean isPublicAndroidAttr(String name) {   // name "android:x"
        // Expects the "android:" prefix: "android:textColor" looks up "attr/textColor".
        return fwPublic.contains("attr/" + name.substring("android:".length()));
    }

    static String expandMacros(String s, String where) {
        // Up to ten passes expand macros that refer to other macros. With a = @macro/b and b =
        // @dimen/x, "@macro/a" becomes "@macro/b" after one pass and "@dimen/x" after two; the cap
        // stops a cycle.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // An unknown macro is kept as written, so the loop finds it again and warns on
                // each remaining pass.
                if (v == null) { System.err.println("AndroidPrepare: WARNING: unknown " + m.group() + " in " + where); v = m.group(); }
                // quoteReplacement keeps any $ or \ in a macro value literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /** Expands @macro/ references in all text and attributes below n. */
    static void expandMacrosIn(Node n, String where) {
        // Each text or attribute node holding @macro/ logs one change line with its old and new
        // value.
        if (n instanceof Text || n instanceof Attr) {
            String v = n.getNodeValue();
            if (v != null && v.contains("@macro/")) {
                String nv = expandMacros(v, where);
                change(false, where, "'" + v.trim() + "' -> '" + nv.trim() + "'");
                n.setNodeValue(nv);
            }
            return;
        }
        if (n instanceof Element) {
            NamedNodeMap as = n.getAttributes();
            for (int i = 0; i < as.getLength(); i++) expandMacrosIn(as.item(i), where);
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) expandMacrosIn(c, where);
    }

    static Element rename(Element e, String tag, String type) {
        // renameNode may hand back a different node, so callers that keep using the element take
        // the return value.
        Element r = (Element) e.getOwnerDocument().renameNode(e, null, tag);
        r.setAttribute("type", type);
        return r;
    }

    static void rewriteValues(Document d, String where) {
        Element root = d.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName(), name = e.getAttribute("name");
            String w = where + " " + tag + " " + name;
            switch (tag) {
                // The macro's value is already in macros, collected before any file was rewritten.
                case "macro":
                    root.removeChild(e);
                    change(false, w, "macro expanded and removed");
                    continue;
                // <id name="x"/> becomes <item type="id" name="x"/> and needs no further checks.
                case "id":
                    rename(e, "item", "id");
                    change(false, w, "<id> -> <item type=\"id\">");
                    continue;
                case "overlayable":
                    root.removeChild(e);
                    change(true, w, "aapt2-only <overlayable>");
                    continue;
                default:
            }
            // Macros are expanded before the checks below, so those see the final text.
            expandMacrosIn(e, w);
            // A percentage dimen such as 50% becomes an item of type dimen with format fraction;
            // its text is then still checked for framework references in the last branch.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                e = rename(e, "item", "dimen");
                e.setAttribute("format", "fraction");
                change(false, w, "fraction <dimen> -> <item type=\"dimen\" format=\"fraction\">");
            }
            // Framework attrs in a styleable are kept only if public in API 29, and then lose any
            // format attribute.
            if (tag.equals("declare-styleable")) {
                for (Element a : children(e)) {
                    String an = a.getAttribute("name");
                    if (!a.getTagName().equals("attr") || !an.startsWith("android:")) continue;
                    if (!isPublicAndroidAttr(an)) {
                        e.removeChild(a);
                        change(true, w, "attr " + an + " not public in API 29");
                    } else if (a.hasAttribute("format")) {
                        a.removeAttribute("format");
                        change(false, w, "format removed from " + an);
                    }
                }
            } else if (tag.equals("style")) {
                // A private parent is removed rather than replaced, leaving the style without that
                // parent.
                String bad = privateFwRef(e.getAttribute("parent"));
                if (bad != null) {
                    e.removeAttribute("parent");
                    change(true, w, "parent " + bad + " not public in API 29");
                }
                for (Element item : children(e)) {
                    String in = item.getAttribute("name");
                    // An item is dropped when its name is a private framework attr or its value
                    // refers to a private framework resource; why holds which one, for the log.
                    String why = in.startsWith("android:") && !isPublicAndroidAttr(in) ? in
                            : privateFwRef(item.getTextContent());
                    if (why != null) {
                        e.removeChild(item);
                        change(true, w, "item " + in + ": " + why + " not public in API 29");
                    }
                }
            } else {
                String bad = privateFwRef(e.getTextContent());
                if (bad == null) continue;
                // A private reference in a colour is replaced by GREY, so the colour resource
                // still exists; any other resource holding one is removed.
                if (tag.equals("color") || e.getAttribute("type").equals("color")) {
                    e.setTextContent(GREY);
                    change(false, w, bad + " not public in API 29 -> " + GREY);
                } else {
                    root.removeChild(e);
                    change(true, w, bad + " not public in API 29");
                }
            }
        }
    }

    static void rewriteXml(Element e, String where) {
        expandMacrosIn(e, where);
        NamedNodeMap as = e.getAttributes();
        // Walks attributes from the last index down, because removing one shifts the indices of
        // the attributes after it in the NamedNodeMap.
        for (int i = as.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) as.item(i);
            String v = a.getValue(), w = where + " <" + e.getTagName() + " " + a.getName() + ">";
            // An android-namespaced attribute whose name is not a public framework attr is removed
            // before its value is looked at.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwPublic.contains("attr/" + a.getLocalName())) {
                e.removeAttributeNode(a);
                change(true, w, "attribute not public in API 29");
                continue;
            }
            String bad = privateFwRef(v);
            if (bad != null) {
                // Only a value that is exactly one framework colour becomes GREY; a private
                // reference inside any other value removes the attribute.
                if (bad.startsWith("@android:color/") && bad.equals(v.trim())) {
                    a.setValue(GREY);
                    change(false, w, bad + " not public in API 29 -> " + GREY);
                } else {
                    e.removeAttributeNode(a);
                    change(true, w, v + " not public in API 29");
                }
            } else if (v.startsWith("@id/")) {
                // A plain @id/ reference becomes @+id/, which also declares the id where nothing
                // else declares it.
                a.setValue("@+id/" + v.substring(4));
                change(false, w, v + " -> @+id/");
            }
        }
        for (Element c : children(e)) rewriteXml(c, where);
    }

    // ---------------------------------------------------------------- 4. library R classes

    record Sym(String kind, String type, String name, List<String> children) {}   // kind: int | int[]

    /**
     * Builds one R class per library package from the symbols in the AAR's R.txt, taking each id
     * from aapt's R.txt. Returns {packages written, fields written, symbols without id}.
     */
    static int[] writeLibraryRs(List<Path> libs, String appPkg, Path appRTxt, Path rSrc, Path androidAll,
                                Path missingFile) throws Exception {
        Map<String, Integer> ids = new HashMap<>();        // "type/name" -> id from aapt
        for (String l : Files.readAllLines(appRTxt)) {
            // Lines look like "int string app_name 0x7f0f0001". Both kinds of styleable line are
            // skipped here, because the arrays are rebuilt from attr ids below.
            String[] t = l.split(" ", 4);
            if (t.length == 4 && t[0].equals("int") && !t[1].equals("styleable"))
                ids.put(t[1] + "/" + t[2], Integer.decode(t[3].trim()));
        }
        Map<String, Map<String, Sym>> pkgs = new TreeMap<>();   // package -> "type/name" -> symbol
        Map<String, String> pkgFrom = new HashMap<>();
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            String pkg = parse(man).getDocumentElement().getAttribute("package");
            // A library whose package is empty or is the app's own gets no R class here; aapt
            // already wrote the app's.
            if (pkg.isEmpty() || pkg.equals(appPkg)) continue;
            Map<String, Sym> syms = pkgs.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
            // Several AARs can share a package; their symbols merge into one map, and pkgFrom
            // lists all of them for the header.
            pkgFrom.merge(pkg, lib.getFileName().toString(), (a, b) -> a + ", " + b);
            Sym styleable = null;
            for (String l : Files.readAllLines(rtxt)) {
                // Split into at most four fields, so an int[] line keeps its whole brace list in
                // t[3], which is ignored.
                String[] t = l.trim().split("\\s+", 4);
                if (t.length < 3) continue;
                // An int[] line opens a styleable, and the int styleable lines after it add attr
                // names: Foo_android_textColor under Foo adds android_textColor.
                if (t[0].equals("int[]")) {
                    styleable = syms.computeIfAbsent("styleable/" + t[2], k -> new Sym("int[]", t[1], t[2], new ArrayList<>()));
                } else if (t[1].equals("styleable")) {
                    if (styleable != null && t[2].startsWith(styleable.name() + "_")) {
                        String attr = t[2].substring(styleable.name().length() + 1);
                        // An attr listed twice is kept once, in its first position.
                        if (!styleable.children().contains(attr)) styleable.children().add(attr);
                    } else System.err.println("AndroidPrepare: WARNING: stray styleable index " + t[2] + " in " + rtxt);
                } else {
                    // The first declaration of a type/name across merged libraries is kept.
                    syms.putIfAbsent(t[1] + "/" + t[2], new Sym("int", t[1], t[2], null));
                }
            }
        }
        pkgs.values().removeIf(Map::isEmpty);
        // The parent loader is null, so android.R$attr comes from the android-all jar alone and
        // not from this JVM's class path.
        URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null);
        Class<?> androidAttr = Class.forName("android.R$attr", false, loader);
        Map<String, Integer> androidIds = new HashMap<>();
        Set<String> missing = new TreeSet<>();
        int count = 0;
        for (Map.Entry<String, Map<String, Sym>> pe : pkgs.entrySet()) {
            String pkg = pe.getKey();
            Map<String, List<Sym>> byType = new TreeMap<>();
            // Classes per type come out in name order, while the symbols inside a type keep their
            // R.txt order.
            for (Sym s : pe.getValue().values()) byType.computeIfAbsent(s.type(), k -> new ArrayList<>()).add(s);
            StringBuilder j = new StringBuilder("/* Generated by tools/AndroidPrepare.java from the R.txt of "
                    + pkgFrom.get(pkg) + "; ids from aapt's R.txt. */\npackage " + pkg + ";\n\npublic final class R {\n"
                    + "    private R() {}\n");
            for (Map.Entry<String, List<Sym>> te : byType.entrySet()) {
                j.append("\n    public static final class ").append(te.getKey()).append(" {\n")
                        .append("        private ").append(te.getKey()).append("() {}\n");
                for (Sym s : te.getValue()) {
                    if (s.kind().equals("int")) {
                        Integer id = ids.get(s.type() + "/" + s.name());
                        // An int symbol that aapt gave no id is written as 0 and listed in
                        // symbols-without-id.txt.
                        if (id == null) missing.add(pkg + " " + s.type() + " " + s.name());
                        j.append("        public static int ").append(s.name()).append(" = ").append(hex(id)).append(";\n");
                        count++;
                        continue;
                    }
                    // styleable: attribute ids sorted, then one index field per attribute
                    List<long[]> attrs = new ArrayList<>();   // {id, position in children}
                    // Attr ids come from android.R$attr for android_ names, cached in androidIds,
                    // and from aapt's R.txt otherwise.
                    for (int i = 0; i < s.children().size(); i++) {
                        String a = s.children().get(i);
                        Integer id;
                        if (a.startsWith("android_")) {
                            String an = a.substring(8);
                            id = androidIds.computeIfAbsent(an, k -> {
                                try { return androidAttr.getField(k).getInt(null); } catch (ReflectiveOperationException ex) { return null; }
                            });
                        } else id = ids.get("attr/" + a);
                        if (id == null) missing.add(pkg + " styleable " + s.name() + "_" + a);
                        // Ids are compared unsigned, and a missing id counts as 0, so it sorts
                        // first.
                        attrs.add(new long[]{id == null ? 0 : id & 0xffffffffL, i});
                    }
                    // The array is sorted by id, and each index field points into the sorted
                    // array. Attrs a (0x7f030005) and android_x (0x01010001) give {0x01010001,
                    // 0x7f030005}, with Foo_android_x = 0 and Foo_a = 1.
                    attrs.sort(Comparator.comparingLong(x -> x[0]));
                    j.append("        public static int[] ").append(s.name()).append(" = {");
                    for (int i = 0; i < attrs.size(); i++)
                        j.append(i % 8 == 0 ? "\n            " : " ").append(hex((int) attrs.get(i)[0])).append(',');
                    j.append("\n        };\n");
                    count++;
                    for (int i = 0; i < attrs.size(); i++) {
                        j.append("        public static int ").append(s.name()).append('_')
                                .append(s.children().get((int) attrs.get(i)[1])).append(" = ").append(i).append(";\n");
                        count++;
                    }
                }
                j.append("    }\n");
            }
            j.append("}\n");
            Path out = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, j);
        }
        // Written on every run; the file is empty when every symbol found an id.
        Files.write(missingFile, missing);
        return new int[]{pkgs.size(), count, missing.size()};
    }

    static String hex(Integer id) {
        // A null id is written as 0.
        return id == null ? "0" : String.format("0x%08x", id);
    }

    // ---------------------------------------------------------------- helpers

    static List<Path> list(Path dir) throws IOException {
        // A missing dir yields an empty list; sorting keeps the AAR and library order the same on
        // every run.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    /**
     * Walks in reverse path order so children are deleted before their dirs; a missing dir is left
     * alone.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
