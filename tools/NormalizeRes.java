import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * java tools/NormalizeRes.java DIR...  (JDK single-file launch, no compile step)
 * Rewrites AAR res/ trees in place so that Debian's aapt (aapt1) accepts what AGP's aapt2 takes:
 *  - <id name="x"/>                  -> <item type="id" name="x"/>
 *  - <attr name="android:x" format=..> -> format dropped (aapt1: "already been defined")
 *  - "@id/x" in layouts             -> "@+id/x" (aapt1 rejects forward references)
 *  - <dimen name="x">30%</dimen>     -> <item type="dimen" name="x">30%</item>
 *  - <macro name="m">v</macro>        -> removed, every @macro/m replaced by v
 *  - res/values-v31.. dirs             -> removed (framework-res.apk from Debian is API 29)
 *  - lines using framework attrs newer than API 29 (android:lStar, ...) -> removed
 *  - <font name="x">v</font> in values -> <item type="font" name="x">v</item>
 *  - a top-level <attr> with a format that several AARs declare -> kept in the last AAR only
 *    (exoplayer-ui and media3-ui declare the same attrs with other formats)
 */
public class NormalizeRes {
  static final Pattern ID = Pattern.compile("<id\\b([^>]*?)\\s*(/>|>\\s*</id>)");
  static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]*\"[^>]*>");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\b([^>]*)>([^<]*%)</dimen>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern FONT_VALUE = Pattern.compile("<font\\s+name=\"([^\"]+)\"\\s*>([^<]*)</font>");
  static final Pattern TOP_ATTR = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>|<attr\\s+[^>]*?name=\"([^\":]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
  static final Pattern NEW_API_DIR = Pattern.compile(".*-v(\\d+)(-.*)?");
  static final String[] TOO_NEW = {"android:lStar", "android:windowSplashScreen", "android:attributionTags",
      "android:windowLayoutInDisplayCutoutMode\" tools", "android:preferKeepClear", "android:localeConfig"};

  public static void main(String[] args) throws IOException {
    List<Path> resDirs = new ArrayList<>();
    for (String a : args) try (Stream<Path> s = Files.list(Paths.get(a))) {
      s.map(p -> p.resolve("res")).filter(Files::isDirectory).forEach(resDirs::add);
    }
    Map<String, String> macros = new HashMap<>();
    List<Path> files = new ArrayList<>();
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.list(res)) {
        for (Path d : s.collect(Collectors.toList())) {
          Matcher m = NEW_API_DIR.matcher(d.getFileName().toString());
          if (m.matches() && Integer.parseInt(m.group(1)) > 29) { deleteTree(d); continue; }
          try (Stream<Path> f = Files.walk(d)) { f.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        }
      }
    }
    Map<Path, String> text = new LinkedHashMap<>();
    for (Path f : files) {
      String s = Files.readString(f, StandardCharsets.UTF_8);
      Matcher m = MACRO.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      text.put(f, s);
    }
    Map<String, Path> lastAttrOwner = new HashMap<>();
    for (Map.Entry<Path, String> e : text.entrySet()) {
      Matcher m = TOP_ATTR.matcher(e.getValue());
      while (m.find()) {
        if (m.group(1) == null) continue;
        Path owner = lastAttrOwner.get(m.group(1));
        if (owner == null || owner.compareTo(e.getKey()) < 0) lastAttrOwner.put(m.group(1), e.getKey());
      }
    }
    int changed = 0;
    for (Map.Entry<Path, String> e : text.entrySet()) {
      String s = e.getValue(), o = s;
      s = MACRO.matcher(s).replaceAll("");
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        s = MACRO_REF.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      }
      Path self = e.getKey();
      s = TOP_ATTR.matcher(s).replaceAll(r -> r.group(1) == null || lastAttrOwner.get(r.group(1)).equals(self) ? Matcher.quoteReplacement(r.group()) : "");
      s = FONT_VALUE.matcher(s).replaceAll("<item type=\"font\" name=\"$1\">$2</item>");
      s = ID.matcher(s).replaceAll("<item type=\"id\"$1/>");
      s = FRACTION_DIMEN.matcher(s).replaceAll("<item type=\"dimen\"$1>$2</item>");
      if (e.getKey().getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/"); // forward refs
      s = ANDROID_ATTR.matcher(s).replaceAll(r -> Matcher.quoteReplacement(FORMAT.matcher(r.group()).replaceAll("")));
      for (String t : TOO_NEW) if (s.contains(t)) {
        s = Arrays.stream(s.split("\n", -1)).filter(l -> !l.contains(t)).collect(Collectors.joining("\n"));
      }
      if (!s.equals(o)) { Files.writeString(e.getKey(), s, StandardCharsets.UTF_8); changed++; }
    }
    System.out.println("NormalizeRes: " + resDirs.size() + " res dirs, " + macros.size() + " macros, " + changed + " files rewritten");
  }

  static void deleteTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
  }
}
