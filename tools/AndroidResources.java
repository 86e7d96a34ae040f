/*
 * Turns the resolved AARs into classes, adapted resources and R classes: main builds one instance,
 * optionally loads the jetifier type map, and run drives every step in a fixed order.
 * loadFramework must fill the framework set, and collectMacros the macros map, before any fixRes
 * call, because fixRes consults both and fails on a macro it does not know. fixRes in turn fills
 * compatAttrs, which run writes out as an extra resource folder only after every AAR is copied.
 * The jetifier map is read both by the class rewriting and by the layout tag renaming; fixes and
 * jetified only feed the closing summary line.
 */
import java.io.*;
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
 * Android resource step of the Maven build (run by exec-maven-plugin in generate-sources, after
 * maven-dependency-plugin copied the resolved AARs to target/aar/{main,test}/*.aar):
 *
 *   1. unzips each AAR, and puts its classes.jar and libs/*.jar into target/classes
 *      (test-scoped AARs: target/test-classes), where javac, kotlinc and surefire all see them
 *      (jetified when they still name android.support.* classes);
 *   2. copies each AAR's res/ to target/aar-res/NAME/, adapted to Debian's aapt (Android 10) and its
 *      API 29 framework-res.apk (see fixRes);
 *   3. runs aapt once: the app's res/ first, then every AAR's res/, writing R.java for the manifest
 *      package to target/generated-sources/aapt and the binary resource APK target/resources.ap_ that
 *      Robolectric loads;
 *   4. writes R.java for every AAR package beside it: the fields of the AAR's R.txt, with the app's ids.
 *
 * Usage: java tools/AndroidResources.java BASEDIR TARGETDIR [JETIFIER_CORE_JAR]
 *   JETIFIER_CORE_JAR (com.android.tools.build.jetifier:jetifier-core, from Maven Central): when given, classes of
 *   AARs still built on the old support library (android.support.*) are rewritten to AndroidX, as Gradle's Jetifier does.
 * Environment: AAPT (default aapt), FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk)
 */
public class AndroidResources {
    /**
     * fixXml compares this with each attribute's namespace URI, which works only because the
     * parser is namespace aware.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final int FRAMEWORK_API = 29; // Debian's android-framework-res is Android 10
    /**
     * Picks the API level out of a folder name: "layout-sw600dp-v13" gives 13 and "values-v31"
     * gives 31; the lookahead makes the number end at a dash or at the end of the name.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_REF = Pattern.compile("^[@?](?:\\*)?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)$");
    static final Pattern ID_REF = Pattern.compile("^@id/");

    /**
     * base is the project folder (src/main/AndroidManifest.xml, res, assets, stubs/res); target is
     * the build folder, with exploded AARs under target/aar/main and target/aar/test.
     */
    final Path base, target, aarDir;
    final String aapt = env("AAPT", "aapt");
    final Path frameworkRes = Paths.get(env("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk"));
    final Set<String> framework = new HashSet<>();      // public framework resources, "type/name"
    final Map<String, String> macros = new HashMap<>(); // <macro> name -> value, from all AARs
    final Set<String> compatAttrs = new TreeSet<>();    // android:X unknown to API 29, declared as app attr android_X
    final Map<String, String> jetifier = new HashMap<>(); // android/support/... -> androidx/... (empty: no jetifying)
    /**
     * Counters that only feed the summary printed at the end of run.
     */
    int fixes, jetified;

    AndroidResources(Path base, Path target) {
        this.base = base;
        this.target = target;
        this.aarDir = target.resolve("aar");
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java AndroidResources.java BASEDIR TARGETDIR [JETIFIER_CORE_JAR [EXTRA_R_PACKAGE...]]");
            System.exit(2);
        }
        AndroidResources tool = new AndroidResources(Paths.get(args[0]).toAbsolutePath(), Paths.get(args[1]).toAbsolutePath());
        // args[2] is always taken as the jetifier jar, so extra packages can only be named after
        // it; without it the map stays empty and no class or tag is renamed.
        if (args.length >= 3) tool.loadJetifier(Paths.get(args[2]));
        // Arguments from the fourth on are the extra packages; with two or three arguments the
        // sublist is empty, e.g. length 2 gives subList(2, 2).
        tool.extraPackages.addAll(Arrays.asList(args).subList(Math.min(3, args.length), args.length));
        tool.run();
    }

    static String env(String name, String dflt) {
        String v = System.getenv(name);
        // An empty variable counts as unset, so AAPT= still runs plain aapt.
        return v == null || v.isEmpty() ? dflt : v;
    }

    /** Packages of the project's own code that read the app's resources through an R of their own. */
    final List<String> extraPackages = new ArrayList<>();

    void run() throws Exception {
        // Checked first, since both loadFramework and the aapt package run read this APK.
        if (!Files.isRegularFile(frameworkRes)) {
            fail(frameworkRes + " missing: apt-get install aapt android-framework-res");
        }
        // Test-scoped AARs only give classes; their res/, assets and R.txt are never read.
        List<Path> mainAars = explode(aarDir.resolve("main"));
        List<Path> testAars = explode(aarDir.resolve("test"));
        for (Path aar : mainAars) extractClasses(aar, target.resolve("classes"));
        for (Path aar : testAars) extractClasses(aar, target.resolve("test-classes"));

        // Order matters: fixRes looks every android: name up in framework and every @macro/ in
        // macros, and inlineMacros throws on an unknown macro, so both must be complete first;
        // macros come from all main AARs because one AAR may use another's macro.
        loadFramework();
        for (Path aar : mainAars) collectMacros(aar.resolve("res"));

        Path fixedRoot = target.resolve("aar-res");
        // The fixed copies are rebuilt from scratch, so the folder of an AAR that left the
        // dependency list is not passed on.
        deleteTree(fixedRoot);
        // -f overwrites the previous output and -m puts R.java under package folders; aapt takes
        // every -S after the first as an overlay, and --auto-add-overlay lets such folders add
        // resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("stubs/res"))) cmd.addAll(List.of("-S", base.resolve("stubs/res").toString()));
        // The -A options are kept apart and appended after all -S folders: the app's assets first,
        // then each AAR's in sorted order.
        List<String> assets = new ArrayList<>();
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            assets.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        Map<String, List<Path>> packages = new TreeMap<>(); // library package -> R.txt files
        for (Path aar : mainAars) {
            Path res = aar.resolve("res");
            if (isNonEmptyDir(res)) {
                Path fixed = fixedRoot.resolve(aar.getFileName());
                // fixRes also adds to compatAttrs, which is written out after this loop.
                fixRes(res, fixed);
                cmd.addAll(List.of("-S", fixed.toString()));
            }
            if (isNonEmptyDir(aar.resolve("assets"))) {
                assets.addAll(List.of("-A", aar.resolve("assets").toString()));
            }
            Path rTxt = aar.resolve("R.txt");
            boolean hasRTxt = Files.isRegularFile(rTxt) && Files.size(rTxt) > 0;
            // Three cases: a non-empty R.txt names the package's fields; no R.txt but a non-empty
            // res/ means every app symbol (null); an empty R.txt, or neither file nor res/, gives
            // the AAR no R class.
            if (hasRTxt || (!Files.exists(rTxt) && isNonEmptyDir(res))) {
                // an old AAR with res/ but no R.txt gets every symbol (null stands for "all")
                String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
                // AARs without a readable package are skipped; several AARs with one package share
                // a list, so their R.txt fields merge into one R.
                if (pkg != null) packages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(hasRTxt ? rTxt : null);
            }
        }
        // Each collected name gets a declaration such as android_lStar that accepts any format, so
        // values written for the framework attr still compile.
        if (!compatAttrs.isEmpty()) {
            Path compat = fixedRoot.resolve("_compat-attrs/values/attrs.xml");
            Files.createDirectories(compat.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String a : compatAttrs) {
                sb.append("    <attr name=\"android_").append(a)
                  .append("\" format=\"reference|string|color|boolean|integer|float|dimension|fraction\"/>\n");
            }
            Files.writeString(compat, sb.append("</resources>\n").toString());
            // The -S argument is _compat-attrs itself, the folder that holds values/.
            cmd.addAll(List.of("-S", compat.getParent().getParent().toString()));
        }
        cmd.addAll(assets);
        String manifestPkg = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        // The app's own R comes from aapt directly and must not be overwritten by writeLibraryR.
        packages.remove(manifestPkg);
        Path gen = target.resolve("generated-sources/aapt");
        // Cleared so R.java files of packages that are gone do not stay on the source path.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("aapt-symbols");
        Files.createDirectories(symbols);
        // aapt writes R.java under gen, its full symbol list as aapt-symbols/R.txt (read below for
        // the ids) and the resource APK.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));

        // Saved so the failure message can point at the exact command.
        Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p;
        try {
            // inheritIO lets aapt's errors show in the build output.
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install aapt android-framework-res");
            return;
        }
        int rc = p.waitFor();
        if (rc != 0) fail("aapt failed (exit " + rc + "); its command line is in " + target.resolve("aapt-command.txt"));
        // The project's other packages share the app's resource table: the same R under their names
        String appR = Files.readString(gen.resolve(manifestPkg.replace('.', '/') + "/R.java"));
        for (String pkg : extraPackages) {
            Path r = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(r.getParent());
            Files.writeString(r, appR.replace("package " + manifestPkg + ";", "package " + pkg + ";"));
        }
        // One R per library package, with the fields of the library's own R.txt and the app's final ids
        // (what the Android Gradle plugin does; aapt's --extra-packages would give each one every field).
        Map<String, String> ids = readSymbols(symbols.resolve("R.txt"));
        // Counts the symbols that got a placeholder value because the app lacks them.
        int missing = 0;
        for (Map.Entry<String, List<Path>> e : packages.entrySet()) {
            List<Path> rTxts = new ArrayList<>(e.getValue());
            // The null marker of an AAR without R.txt is swapped for the app's own R.txt, so that
            // package gets every app symbol.
            if (rTxts.remove(null)) rTxts.add(symbols.resolve("R.txt"));
            missing += writeLibraryR(gen, e.getKey(), rTxts, ids);
        }
        System.out.printf("[android] %d AARs (%d test); R.java for %s and %d library packages; %d resource fixes, %d compat attrs, %d symbols set to 0, %d classes jetified%n",
                mainAars.size(), testAars.size(), manifestPkg, packages.size(), fixes, compatAttrs.size(), missing, jetified);
    }

    // ---------------------------------------------------------------- R classes

    /** "type name" -> value ("0x7f010000" or "{ 0x.., 0x.. }") from an R.txt. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.trim().split(" ", 4); // int[] styleable Name { ... } | int attr name 0x7f..
            // Split into at most four parts, a styleable value stays whole: "int[] styleable Foo {
            // 0x7f010000, 0x7f010001 }" gives key "styleable Foo" and value "{ 0x7f010000,
            // 0x7f010001 }". Shorter lines are skipped, and the key leaves out the Java type,
            // which the library's own R.txt supplies.
            if (p.length == 4) m.put(p[1] + " " + p[2], p[3]);
        }
        return m;
    }

    /** Writes PKG/R.java with the symbols named in the library R.txt files; returns how many the app lacks. */
    static int writeLibraryR(Path gen, String pkg, List<Path> rTxts, Map<String, String> ids) throws IOException {
        Map<String, Map<String, String[]>> byType = new TreeMap<>(); // type -> name -> {javaType, value}
        int missing = 0;
        // Later lines overwrite earlier ones with the same type and name, and the TreeMaps sort
        // types and fields, so the output is the same on every run.
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.trim().split(" ", 4);
                // Blank or short lines are skipped; unlike readSymbols, a three-part line is still
                // used.
                if (p.length < 3) continue;
                String value = ids.get(p[1] + " " + p[2]);
                // A symbol the app does not define gets 0, or an empty array for int[], so the
                // class still compiles; each such line is counted, duplicates included.
                if (value == null) {
                    missing++;
                    value = p[0].equals("int[]") ? "{ }" : "0";
                }
                byType.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], new String[] {p[0], value});
            }
        }
        StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidResources.java from the library's R.txt and the app's ids. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        // Each resource type becomes a nested class such as R.attr or R.styleable, with a private
        // constructor.
        for (Map.Entry<String, Map<String, String[]>> t : byType.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ")
              .append(t.getKey()).append("() {}\n");
            for (Map.Entry<String, String[]> f : t.getValue().entrySet()) {
                sb.append("        public static final ").append(f.getValue()[0]).append(' ').append(f.getKey())
                  .append(" = ").append(f.getValue()[1]).append(";\n");
            }
            sb.append("    }\n");
        }
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("}\n").toString());
        return missing;
    }

    /**
     * Ends the JVM with status 1, so code after a call never runs; main's usage error uses status
     * 2.
     */
    static void fail(String msg) {
        System.err.println("[android] ERROR: " + msg);
        System.exit(1);
    }

    // ---------------------------------------------------------------- AARs and classes

    /** Unzips every *.aar of dir to dir/NAME/ (again only when the .aar is newer). */
    List<Path> explode(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing folder gives an empty list, so a project without test AARs works.
        if (!Files.isDirectory(dir)) return out;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted by file name, which fixes the order of class extraction and of the -S
            // folders.
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString();
            // libfoo.aar is exploded to libfoo/, and the .exploded stamp records when that
            // happened.
            Path d = dir.resolve(name.substring(0, name.length() - 4));
            Path stamp = d.resolve(".exploded");
            // Redone only when the stamp is missing or older than the .aar; the old folder is
            // deleted first, so entries dropped from a new version do not linger.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(aar).compareTo(Files.getLastModifiedTime(stamp)) > 0) {
                deleteTree(d);
                unzip(aar, d, e -> true);
                Files.writeString(stamp, "");
            }
            out.add(d);
        }
        return out;
    }

    /** classes.jar and libs/*.jar of an exploded AAR into a class directory (jetified where needed). */
    void extractClasses(Path aar, Path dest) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        if (Files.isDirectory(aar.resolve("libs"))) {
            try (Stream<Path> s = Files.list(aar.resolve("libs"))) {
                s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            Set<String> defined = new HashSet<>(); // classes the jar defines itself are never renamed
            try (ZipFile z = new ZipFile(jar.toFile())) {
                // Entry names minus .class, e.g. android/support/v4/app/Foo, in the same slash
                // form that jetifyName matches against.
                z.stream().map(ZipEntry::getName).filter(n -> n.endsWith(".class"))
                        .forEach(n -> defined.add(n.substring(0, n.length() - 6)));
            }
            try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // module-info, multi-release copies and manifest or signature files are left
                    // out; in the shared class folder every jar's copy would land on the same
                    // path.
                    if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                            || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC|MF)")) continue;
                    Path out = dest.resolve(n).normalize();
                    // An entry whose normalized path leaves dest, such as ../x, stops the build
                    // with an IOException.
                    if (!out.startsWith(dest)) throw new IOException("bad zip entry " + n + " in " + jar);
                    Files.createDirectories(out.getParent());
                    byte[] bytes = in.readAllBytes();
                    // Only .class files are rewritten, and only when a map was loaded; other files
                    // in the jar are copied unchanged.
                    if (!jetifier.isEmpty() && n.endsWith(".class")) bytes = jetify(bytes, defined);
                    Files.write(out, bytes);
                }
            }
        }
    }

    // ---------------------------------------------------------------- jetifier

    static final Pattern SUPPORT_NAME = Pattern.compile("android/(?:support|arch)/[A-Za-z0-9_/$]+");

    /** The type map ("map" / "types") of jetifier-core's default.generated.config. */
    void loadJetifier(Path jar) throws IOException {
        String config;
        try (ZipFile z = new ZipFile(jar.toFile())) {
            ZipEntry e = z.getEntry("default.generated.config");
            if (e == null) fail(jar + " has no default.generated.config");
            config = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
        }
        // The type map is the first "types" object after "map", up to the next closing brace, so
        // it must hold only flat "from": "to" string pairs; each pair goes into jetifier
        // unchanged, in slash form.
        int map = config.indexOf("\"map\"");
        int types = config.indexOf("\"types\"", map);
        String block = config.substring(types, config.indexOf('}', types));
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(block);
        while (m.find()) jetifier.put(m.group(1), m.group(2));
        // An empty map would turn jetifying off, since callers test isEmpty, so it stops the build
        // instead.
        if (jetifier.isEmpty()) fail("no type map in " + jar);
    }

    /**
     * Rewrites every support or arch name inside a constant, e.g. the one in
     * "Landroid/support/v4/app/Foo;", which ends at the semicolon. A name is looked up whole
     * first; for Foo$Bar with no entry of its own, the target of the outer Foo plus "$Bar" is
     * used. Names whose outer class the jar defines itself, and names not in the map, are kept.
     */
    String jetifyName(String name, Set<String> defined) {
        Matcher m = SUPPORT_NAME.matcher(name);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String full = m.group();
            int dollar = full.indexOf('$');
            String outer = dollar > 0 ? full.substring(0, dollar) : full;
            String to = null;
            if (!defined.contains(outer)) {
                to = jetifier.get(full);                       // exact name, inner classes included
                if (to == null && dollar > 0 && jetifier.containsKey(outer)) to = jetifier.get(outer) + full.substring(dollar);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(to == null ? full : to));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Rewrites the UTF-8 constants of a class file (class names, descriptors, signatures). */
    byte[] jetify(byte[] cls, Set<String> defined) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this check sees the raw ASCII bytes and lets
        // classes without support names skip parsing.
        String latin = new String(cls, StandardCharsets.ISO_8859_1);
        if (!latin.contains("android/support/") && !latin.contains("android/arch/")) return cls;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        // Pool entries are numbered from 1 to count-1; only CONSTANT_Utf8 (tag 1) holds names, and
        // every other tag is copied with its fixed size.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the class file's length-prefixed modified UTF-8, so
                    // a longer name only grows this entry; writeUTF throws if it passes 65535
                    // bytes.
                    String v = in.readUTF(), w = jetifyName(v, defined);
                    changed |= !w.equals(v);
                    out.writeUTF(w);
                    break;
                }
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and double take two pool slots, hence the extra i++.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag has an unknown size, and the rest of the walk would be
                // misaligned, so the class is refused.
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        out.write(in.readAllBytes());        // the rest refers to the pool by index only
        if (changed) jetified++;
        // Unchanged classes return the original array; jetified counts only the classes that were
        // rewritten.
        return changed ? bos.toByteArray() : cls;
    }

    /**
     * Extracts the entries accepted by keep, replacing existing files; Files.copy reads only the
     * current entry from the ZipInputStream, and an entry that resolves outside dest aborts as in
     * extractClasses.
     */
    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || !keep.test(n)) continue;
                Path out = dest.resolve(n).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + n + " in " + zip);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.isRegularFile(manifest)) return null;
        // A text match, not XML parsing: it needs whitespace before package and double quotes, so
        // package="a.b" gives a.b; a missing file or attribute gives null.
        Matcher m = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- framework and macros

    /** Public resources of framework-res.apk ("attr/lStar"), cached in target/. */
    void loadFramework() throws Exception {
        Path cache = target.resolve("android-framework-public.txt");
        // Dumped again only when the cache is missing or older than framework-res.apk.
        if (!Files.isRegularFile(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(frameworkRes)) < 0) {
            Process p;
            try {
                p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
            } catch (IOException e) {
                fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install aapt android-framework-res");
                return;
            }
            // A dump line such as "spec resource 0x... android:attr/X: flags=0x40000000" gives
            // attr/X; bit 0x40000000 of flags marks a public resource, and all others are left
            // out.
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([^/]+)/([^:]+): flags=0x([0-9a-f]+)");
            Set<String> pub = new TreeSet<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) pub.add(m.group(1) + "/" + m.group(2));
                }
            }
            // A failed dump or a dump with no public entries stops the build, so an empty cache is
            // never written.
            if (p.waitFor() != 0 || pub.isEmpty()) fail("aapt dump resources " + frameworkRes + " failed");
            Files.write(cache, pub);
        }
        // framework holds "type/name" strings, the form that every lookup in the fixes builds.
        framework.addAll(Files.readAllLines(cache));
    }

    void collectMacros(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        for (Path values : valuesDirs(res)) {
            for (Path f : xmlFiles(values)) {
                // Files without the text <macro are not parsed; a later AAR's macro of the same
                // name replaces an earlier one.
                if (!Files.readString(f).contains("<macro")) continue;
                Document d = parse(f);
                for (Element e : children(d.getDocumentElement(), "macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
            }
        }
    }

    // ---------------------------------------------------------------- resource fixes

    /**
     * Copies an AAR's res/ to dest, changed where Debian's aapt 1 and the API 29 framework can't take it:
     *  - folders with a -vNN qualifier above 29 are left out (they use Android 11+ attributes);
     *  - &lt;macro&gt; (aapt2, Android 12) is removed and every @macro/x replaced by its value;
     *  - &lt;id name="x"/&gt; (written by the Android Gradle plugin) becomes &lt;item type="id" name="x"/&gt;;
     *  - in &lt;declare-styleable&gt;, android:X that API 29 lacks becomes the app attribute android_X, so that the
     *    library's R.styleable.Foo_android_X field still exists; format= on known android: attrs is dropped;
     *  - style items, XML attributes and references naming android resources that API 29 lacks are dropped;
     *  - @id/x in XML files becomes @+id/x (aapt 1 does not allow forward references);
     *  - a fraction in &lt;dimen&gt; becomes &lt;item type="dimen" format="fraction"&gt;;
     *  - android.support.* view tags are jetified like the classes.
     * res/raw is copied as is.
     */
    void fixRes(Path res, Path dest) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            // Only folders are walked, so loose files directly in res/ are not copied.
            dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        for (Path dir : dirs) {
            String qualifiers = dir.getFileName().toString();
            Matcher v = VERSION_QUALIFIER.matcher(qualifiers);
            // For example values-v31 or drawable-v30 is dropped whole and counted as a fix, while
            // values-v29 is kept.
            if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) {
                fixes++;
                continue;
            }
            // values and values-* go through fixValues; every other XML file goes through fixXml.
            boolean values = qualifiers.equals("values") || qualifiers.startsWith("values-");
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.sorted().collect(Collectors.toList())) {
                    Path out = dest.resolve(qualifiers).resolve(f.getFileName().toString());
                    Files.createDirectories(out.getParent());
                    String name = f.getFileName().toString();
                    // Non-XML files and everything under raw are copied byte for byte.
                    if (!name.endsWith(".xml") || qualifiers.equals("raw") || qualifiers.startsWith("raw-")) {
                        Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                        continue;
                    }
                    Document d;
                    try {
                        d = parse(f);
                    } catch (Exception e) {
                        System.err.println("[android] warning: " + f + " not parsed (" + e.getMessage() + "), copied as is");
                        Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                        continue;
                    }
                    // Only a changed document is serialized again (write counts it as a fix);
                    // otherwise the original bytes are kept.
                    boolean changed = values ? fixValues(d) : fixXml(d.getDocumentElement());
                    if (changed) write(d, out);
                    else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    boolean fixValues(Document d) {
        boolean changed = false;
        Element root = d.getDocumentElement();
        // children returns a snapshot list, so removing or replacing root's children during the
        // loop does not upset it.
        for (Element e : children(root, null)) {
            String tag = e.getTagName();
            if (tag.equals("macro")) {
                root.removeChild(e);
                changed = true;
            } else if (tag.equals("id")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                changed = true;
            } else if (tag.equals("dimen") && e.getTextContent().trim().matches("-?[0-9.]+%p?")) {
                // aapt2 takes a fraction in <dimen>; aapt 1 wants it spelled as an item
                Element item = d.createElement("item");
                // For example <dimen name="x">50%</dimen> becomes <item type="dimen"
                // format="fraction" name="x">50%</item>; the test also accepts values such as
                // -12.5%p.
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                changed = true;
            } else if (tag.equals("declare-styleable")) {
                for (Element attr : children(e, "attr")) {
                    String name = attr.getAttribute("name");
                    // Only android: attrs are touched; the library's own attrs pass unchanged.
                    if (!name.startsWith("android:")) continue;
                    String a = name.substring(8);
                    // A known framework attr stays as a bare reference: its format and any enum or
                    // flag children are dropped.
                    if (framework.contains("attr/" + a)) {
                        if (attr.hasAttribute("format") || attr.hasChildNodes()) {
                            attr.removeAttribute("format");
                            while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                            changed = true;
                        }
                    } else {
                        // An unknown one, e.g. android:lStar in styleable Foo, becomes the empty
                        // attr android_lStar; aapt names the field Foo_android_lStar either way,
                        // and run declares the attr in the compat folder.
                        Element compat = d.createElement("attr");
                        compat.setAttribute("name", "android_" + a);
                        e.replaceChild(compat, attr);
                        compatAttrs.add(a);
                        changed = true;
                    }
                }
            } else if (tag.equals("style") || tag.equals("theme")) {
                for (Element item : children(e, "item")) {
                    String name = item.getAttribute("name");
                    // An item is dropped when it sets an android: attr that API 29 lacks or when
                    // its value names a missing framework resource; fixText marks an item whose
                    // macros it inlined.
                    boolean unknownAttr = name.startsWith("android:") && !framework.contains("attr/" + name.substring(8));
                    if (unknownAttr || !fixText(item)) {
                        e.removeChild(item);
                        changed = true;
                    } else if (item.getUserData("changed") != null) {
                        changed = true;
                    }
                }
                String parent = e.getAttribute("parent");
                if (parent.startsWith("@android:style/") || parent.startsWith("android:")) {
                    // "@android:style/Theme.X" and "android:Theme.X" both give Theme.X, which is
                    // looked up as style/Theme.X.
                    String p = parent.replaceFirst("^@?android:(style/)?", "");
                    if (!framework.contains("style/" + p)) {
                        e.removeAttribute("parent"); // newer framework parent: fall back to the implicit parent
                        changed = true;
                    }
                }
            } else {
                // plain value resources (color, dimen, string, array, ...): inline macros; drop ones naming new framework resources
                if (!fixText(e)) {
                    // For example a color whose whole value is @android:color/system_accent1_100
                    // is removed, because that name is not in the API 29 set.
                    root.removeChild(e);
                    changed = true;
                } else if (e.getUserData("changed") != null) {
                    changed = true;
                }
            }
        }
        return changed;
    }

    /** Inlines @macro/ in an element's text; false when it names a framework resource that API 29 lacks. */
    boolean fixText(Element e) {
        boolean ok = true;
        // Walks text, CDATA and nested elements (such as the items of an array or plural)
        // recursively; every child is checked even after a failure, so all macros are still
        // inlined.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                String t = n.getNodeValue();
                String fixed = inlineMacros(t);
                if (!fixed.equals(t)) {
                    n.setNodeValue(fixed);
                    e.setUserData("changed", Boolean.TRUE, null);
                }
                // Only text that is, as a whole, one android reference is checked; a reference
                // inside longer text passes.
                if (!knownAndroidRef(fixed.trim())) ok = false;
            } else if (n.getNodeType() == Node.ELEMENT_NODE && !fixText((Element) n)) {
                ok = false;
            }
            // The "changed" mark of a nested element is carried up, so callers only need to check
            // the element they passed.
            if (n.getNodeType() == Node.ELEMENT_NODE && ((Element) n).getUserData("changed") != null) {
                e.setUserData("changed", Boolean.TRUE, null);
            }
        }
        return ok;
    }

    /** Layouts, drawables, colors, menus, xml/: per attribute. */
    boolean fixXml(Element e) {
        boolean changed = false;
        String tag = e.getTagName();
        // A view tag such as android.support.v7.widget.Foo is looked up in slash form and renamed
        // to its dotted target; renameNode may return a different node, hence the reassignment.
        if (!jetifier.isEmpty() && (tag.startsWith("android.support.") || tag.startsWith("android.arch."))) {
            String to = jetifier.get(tag.replace('.', '/'));
            if (to != null) {
                e = (Element) e.getOwnerDocument().renameNode(e, e.getNamespaceURI(), to.replace('/', '.'));
                changed = true;
            }
        }
        NamedNodeMap attrs = e.getAttributes();
        // Walks the attributes backwards because removing one shifts the indexes of those after
        // it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // An android: attribute unknown to API 29 is removed whatever its value.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !framework.contains("attr/" + a.getLocalName())) {
                e.removeAttributeNode(a);
                changed = true;
                continue;
            }
            String value = a.getValue();
            String fixed = inlineMacros(value);
            // For example android:layout_below="@id/title" becomes "@+id/title", which declares
            // the id if it is not yet known.
            fixed = ID_REF.matcher(fixed).replaceFirst("@+id/");
            // An attribute whose value names a missing framework resource is removed, not
            // rewritten.
            if (!knownAndroidRef(fixed)) {
                e.removeAttributeNode(a);
                changed = true;
                continue;
            }
            if (!fixed.equals(value)) {
                a.setValue(fixed);
                changed = true;
            }
        }
        // Child elements are fixed recursively; the result is true when anything in the subtree
        // changed.
        for (Element c : children(e, null)) changed |= fixXml(c);
        return changed;
    }

    String inlineMacros(String s) {
        // At most five passes, so a macro whose value names another macro is still resolved: with
        // m1 = @macro/m2 and m2 = @color/c, "@macro/m1" becomes "@macro/m2" and then "@color/c"; a
        // chain deeper than five stays partly unresolved.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // An unknown macro throws; fixRes does not catch it, so the whole run stops.
                if (v == null) throw new IllegalStateException("unknown macro " + m.group(0));
                // quoteReplacement keeps a $ or a backslash in the value literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
                fixes++;
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /** False for @android:type/name or ?android:attr/name that the API 29 framework does not have. */
    boolean knownAndroidRef(String v) {
        Matcher m = ANDROID_REF.matcher(v);
        // Values that are not a whole framework reference, such as app references or literals,
        // always pass.
        if (!m.matches()) return true;
        // "?android:colorAccent" has no type part and is looked up as attr/colorAccent; each miss
        // counts as a fix, because the caller then drops the value.
        String type = m.group(1) == null ? "attr" : m.group(1);
        boolean known = framework.contains(type + "/" + m.group(2));
        if (!known) fixes++;
        return known;
    }

    // ---------------------------------------------------------------- XML and file helpers

    static final DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();
    static {
        // Namespace awareness is what makes getNamespaceURI and getLocalName work in fixXml;
        // without coalescing, CDATA stays its own node, which fixText handles; entity references
        // stay as nodes instead of being expanded.
        DBF.setNamespaceAware(true);
        DBF.setCoalescing(false);
        DBF.setExpandEntityReferences(false);
    }

    static Document parse(Path f) throws Exception {
        return DBF.newDocumentBuilder().parse(f.toFile());
    }

    void write(Document d, Path out) throws Exception {
        // Every rewritten file counts as one fix.
        fixes++;
        // The default Transformer copies the DOM unchanged, and the output is written as UTF-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream os = Files.newOutputStream(out)) {
            t.transform(new DOMSource(d), new StreamResult(os));
        }
    }

    /**
     * Direct element children only, in document order, as a new list; a null tag means all
     * elements. Callers rely on it being a copy when they remove nodes.
     */
    static List<Element> children(Element parent, String tag) {
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && (tag == null || ((Element) n).getTagName().equals(tag))) out.add((Element) n);
        }
        return out;
    }

    static List<Path> valuesDirs(Path res) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            // "values" and "values-de" match; "valuesx" does not.
            return s.filter(p -> Files.isDirectory(p) && p.getFileName().toString().matches("values(-.*)?"))
                    .sorted().collect(Collectors.toList());
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static boolean isNonEmptyDir(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.list(dir)) {
            // True as soon as one entry exists, so a folder holding only empty subfolders still
            // counts.
            return s.findAny().isPresent();
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their folders, so each folder is empty when it is
            // deleted; a missing path does nothing.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
