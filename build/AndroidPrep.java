import java.io.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step that Maven runs (exec-maven-plugin, phase generate-sources) before kotlinc and javac.
 * Plain JDK 11+, run as a source file:
 *
 *   java build/AndroidPrep.java BASEDIR BUILDDIR AAR_PATHS
 *
 * AAR_PATHS is the path list (':' on Linux) of every resolved .aar, all scopes, as
 * maven-dependency-plugin:build-classpath with includeTypes=aar gives it. The class path holds the
 * served jetifier-processor, which turns the support-library AARs (AndPermission) into androidx ones.
 * For each AAR it
 *   1. unpacks classes.jar and libs/*.jar into BUILDDIR/classes, where javac, kotlinc and
 *      surefire all look (Maven itself puts no AAR on any class path);
 *   2. copies res/ to BUILDDIR/aar/NAME/res, leaving out -vNN folders newer than the framework,
 *      and rewrites the aapt2-only constructs that Debian's aapt (v1, Android 10) rejects.
 * Then it runs aapt once over BASEDIR/src/main/res (first, so it wins), all AAR res folders and
 * BASEDIR/src/main/assets:
 *   BUILDDIR/generated-sources/r/APP/PACKAGE/R.java   app R, final int fields, nested classes non-final
 *   BUILDDIR/generated-sources/r/LIB/PACKAGE/R.java   one per AAR with resources: nested classes that
 *                                                     extend the app's (the JVM finds static fields in
 *                                                     superclasses), instead of aapt --extra-packages,
 *                                                     which writes a full copy of R per library
 *   BUILDDIR/resources.ap_                            compiled resources + manifest, for Robolectric
 * lib_base's R is written the same way as a library's; aapt's own Manifest.java is dropped, since
 * the app commits its own.
 */
public class AndroidPrep {
  static final String AAPT = System.getenv().getOrDefault("AAPT", "aapt");
  static final String FRAMEWORK = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES",
      "/usr/share/android-framework-res/framework-res.apk");
  static final int FRAMEWORK_API = 29; // Debian 12's framework-res.apk and aapt are Android 10
  static final Charset LATIN1 = StandardCharsets.ISO_8859_1; // byte-preserving for any XML encoding
  static final Map<String, Integer> fixes = new TreeMap<>();

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath(), build = Paths.get(args[1]).toAbsolutePath();
    List<Path> aars = new ArrayList<>();
    if (args.length > 2) for (String a : args[2].split(File.pathSeparator)) if (a.endsWith(".aar")) aars.add(Paths.get(a));
    Path classes = build.resolve("classes"), work = build.resolve("aar"), gen = build.resolve("generated-sources/r");
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(classes);
    Files.createDirectories(gen);
    aars = jetify(aars, build.resolve("jetified"));

    // 1 + 2: unpack
    Map<String, String> classOwner = new HashMap<>();
    List<Path> resDirs = new ArrayList<>();
    List<String> libPackages = new ArrayList<>();
    Pattern versioned = Pattern.compile("-v(\\d+)(-|$)");
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve(name);
      String pkg = null;
      boolean rTxt = false;
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
              for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                String cn = c.getName();
                if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.endsWith("module-info.class")) continue;
                String prev = classOwner.put(cn, name);
                if (prev != null && !prev.equals(name))
                  System.out.println("[AndroidPrep] WARNING " + cn + " is in both " + prev + " and " + name);
                Path out = classes.resolve(cn);
                Files.createDirectories(out.getParent());
                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
              }
            }
          } else if (n.startsWith("res/")) {
            Matcher v = versioned.matcher(n.split("/")[1]);
            if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) { count("dropped res/*-vNN file, NN>" + FRAMEWORK_API); continue; }
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
          } else if (n.equals("AndroidManifest.xml")) {
            try (InputStream in = zip.getInputStream(e)) { pkg = packageOf(new String(in.readAllBytes(), LATIN1)); }
          } else if (n.equals("R.txt")) {
            rTxt = e.getSize() != 0;
          }
        }
      }
      if (Files.isDirectory(dir.resolve("res"))) {
        resDirs.add(dir.resolve("res"));
        if (rTxt && pkg != null) libPackages.add(pkg); // its classes may reference PKG.R
      }
    }

    // 2b: aapt2-era resources -> aapt v1
    Path extra = work.resolve("_extra/res");
    fixResources(resDirs, frameworkPublicResources(), extra);
    if (Files.isDirectory(extra)) resDirs.add(extra);

    // 3: aapt
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    String appPkg = packageOf(Files.readString(manifest, LATIN1));
    List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", build.resolve("resources.ap_").toString()));
    Path appRes = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    run(cmd);
    Files.deleteIfExists(gen.resolve(appPkg.replace('.', '/') + "/Manifest.java"));
    libPackages.add("com.pelmefen.lib_base");

    // 4: R classes
    Path appR = gen.resolve(appPkg.replace('.', '/') + "/R.java");
    String r = Files.readString(appR).replace("public static final class ", "public static class ");
    Files.writeString(appR, r);
    List<String> kinds = new ArrayList<>();
    Matcher km = Pattern.compile("public static class (\\w+) \\{").matcher(r);
    while (km.find()) kinds.add(km.group(1));
    for (String lp : new TreeSet<>(libPackages)) {
      if (lp.equals(appPkg)) continue;
      StringBuilder sb = new StringBuilder("package " + lp + ";\n\n/** Generated by AndroidPrep: the app's R under this library's name. */\npublic final class R {\n  private R() {}\n");
      for (String k : kinds) sb.append("  public static final class ").append(k).append(" extends ")
          .append(appPkg).append(".R.").append(k).append(" { private ").append(k).append("() {} }\n");
      Path f = gen.resolve(lp.replace('.', '/') + "/R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.append("}\n").toString());
    }
    System.out.println("[AndroidPrep] " + aars.size() + " AARs unpacked; aapt linked " + resDirs.size()
        + " AAR res folders; R for " + appPkg + " + " + libPackages.size() + " library packages");
    fixes.forEach((k, v) -> System.out.println("[AndroidPrep]   " + v + " x " + k));
  }

  /** AARs built on the support library (android.support.*) rewritten to androidx by the jetifier. */
  static List<Path> jetify(List<Path> aars, Path out) throws Exception {
    Set<com.android.tools.build.jetifier.processor.FileMapping> todo = new HashSet<>();
    List<Path> result = new ArrayList<>();
    for (Path aar : aars) {
      String n = aar.getFileName().toString();
      if (!n.startsWith("permission-") && !n.startsWith("alertdialog-")) { result.add(aar); continue; }
      Path to = out.resolve(n);
      result.add(to);
      if (Files.exists(to) && Files.getLastModifiedTime(to).compareTo(Files.getLastModifiedTime(aar)) > 0) continue;
      Files.createDirectories(out);
      todo.add(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), to.toFile()));
    }
    if (!todo.isEmpty()) {
      com.android.tools.build.jetifier.processor.Processor.Companion.createProcessor4(
          com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
          false, false, false, false, false, null,
          com.android.tools.build.jetifier.processor.TimestampsPolicy.Companion.getKEEP_PREVIOUS()
      ).transform(todo, true);
      count("AAR jetified");
    }
    return result;
  }

  static void run(List<String> cmd) throws IOException, InterruptedException {
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + cmd.get(0) + ": apt-get install aapt android-framework-res", e);
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(out);
      throw new IllegalStateException("aapt failed (output above): " + String.join(" ", cmd));
    }
  }

  static String packageOf(String manifest) {
    Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(manifest);
    return m.find() ? m.group(1) : null;
  }

  /** "attr/lStar", "color/white", ... : the public resources of the framework we link against. */
  static Set<String> frameworkPublicResources() throws Exception {
    Process p;
    try {
      p = new ProcessBuilder(AAPT, "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + AAPT + ": apt-get install aapt android-framework-res", e);
    }
    Set<String> s = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+): flags=0x4");
    try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = br.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) s.add(m.group(1));
      }
    }
    p.waitFor();
    if (s.isEmpty()) throw new IllegalStateException("no resources listed in " + FRAMEWORK);
    return s;
  }

  static void fixResources(List<Path> resDirs, Set<String> fw, Path extra) throws IOException {
    List<Path> xml = new ArrayList<>();
    for (Path d : resDirs) try (Stream<Path> w = Files.walk(d)) {
      w.filter(f -> f.toString().endsWith(".xml")).forEach(xml::add);
    }
    Pattern macroDef = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    Map<String, String> macros = new HashMap<>();
    for (Path f : xml) if (isValues(f)) {
      Matcher m = macroDef.matcher(Files.readString(f, LATIN1));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Pattern macroRef = Pattern.compile("@macro/([\\w.]+)");
    Pattern idTag = Pattern.compile("<id\\b");
    Pattern percentDimen = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    Pattern androidAttr = Pattern.compile("<attr\\b[^>]*?\\bname=\"android:(\\w+)\"[^>]*?(/?)>");
    Pattern androidItem = Pattern.compile("\\s*<item name=\"android:(\\w+)\"(\\s[^>]*)?>[^<]*</item>");
    Set<String> localAttrs = new TreeSet<>();
    for (Path f : xml) {
      String s = Files.readString(f, LATIN1), o = s;
      // aapt2 <macro>: inline the value wherever @macro/NAME is used, drop the definitions
      s = replace(macroDef, s, m -> "", "<macro> definition");
      s = replace(macroRef, s, m -> resolveMacro(macros, m.group(1)), "@macro/ reference inlined");
      if (isValues(f)) {
        s = replace(idTag, s, m -> "<item type=\"id\"", "<id> -> <item type=\"id\">").replace("</id>", "</item>");
        // aapt2 takes "30%" in a <dimen>; aapt only as an item of format fraction
        s = replace(percentDimen, s, m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>", "percent <dimen>");
        // <attr name="android:X" format=".."/> in a declare-styleable: aapt reads the format as a
        // redefinition, so drop it; an X this framework lacks (android:lStar) becomes the local attr
        // android_X, which gives the R field the same name (Styleable_android_X) that library code reads
        s = replace(androidAttr, s, m -> {
          String n = m.group(1);
          if (m.group().contains("format=")) count("format= dropped from <attr name=\"android:..\"> in a styleable");
          if (fw.contains("attr/" + n)) return "<attr name=\"android:" + n + "\"" + m.group(2) + ">";
          localAttrs.add(n);
          return "<attr name=\"android_" + n + "\"" + m.group(2) + ">";
        }, null);
        s = replace(androidItem, s, m -> {
          if (fw.contains("attr/" + m.group(1))) return m.group();
          count("style item for a framework attr newer than API " + FRAMEWORK_API + " dropped");
          return "";
        }, null);
        if (!s.equals(o)) count("values file touched");
      } else {
        // aapt wants an id declared (@+id) before any @id use; aapt2 does not care about order
        String t = s.replace("\"@id/", "\"@+id/");
        if (!t.equals(s)) count("\"@id/\" -> \"@+id/\" in a file");
        s = t;
      }
      if (!s.equals(o)) Files.writeString(f, s, LATIN1);
    }
    if (!localAttrs.isEmpty()) {
      Files.createDirectories(extra.resolve("values"));
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String a : localAttrs) {
        sb.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|color|float|dimension|integer|boolean|fraction\"/>\n");
        count("framework attr newer than API " + FRAMEWORK_API + " made local: android:" + a);
      }
      Files.writeString(extra.resolve("values/android_attrs.xml"), sb.append("</resources>\n").toString());
    }
  }

  interface Repl { String apply(Matcher m); }

  static String replace(Pattern p, String s, Repl r, String label) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
      if (label != null) count(label);
    }
    return m.appendTail(sb).toString();
  }

  static void count(String what) { fixes.merge(what, 1, Integer::sum); }

  static String resolveMacro(Map<String, String> macros, String name) {
    String v = macros.get(name);
    for (int i = 0; v != null && v.startsWith("@macro/") && i < 20; i++) v = macros.get(v.substring(7));
    if (v == null) throw new IllegalStateException("unknown macro " + name);
    return v;
  }

  static boolean isValues(Path f) {
    return f.getParent().getFileName().toString().startsWith("values");
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> w = Files.walk(p)) {
      for (Path x : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
