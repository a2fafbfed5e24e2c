import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * Writes the sources of a small "android" resource package (id 0x01) that declares every public framework
 * resource of the android-all jar (e.g. API 35) that the older framework-res.apk (Debian's, API 29) lacks,
 * with the real resource ids. aapt2 links against both (-I framework-res.apk -I framework-extra.apk).
 * Values are placeholders: at test time Robolectric uses the real framework of the android-all jar.
 * Usage: java FrameworkExtra.java ANDROID_ALL_JAR FRAMEWORK_RES_APK OUT_DIR
 */
public class FrameworkExtra {
  public static void main(String[] a) throws Exception {
    Path out = Paths.get(a[2]);
    Set<String> old = new HashSet<>();
    Process p = new ProcessBuilder("aapt", "dump", "resources", a[1]).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        int i = l.indexOf(" android:");
        if (l.contains("spec resource") && i > 0) old.add(l.substring(i + 9, l.indexOf(':', i + 9)));
      }
    }
    if (p.waitFor() != 0 || old.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
    URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(a[0]).toUri().toURL()}, null);
    StringBuilder pub = new StringBuilder(), def = new StringBuilder();
    int n = 0;
    for (Class<?> c : cl.loadClass("android.R").getDeclaredClasses()) {
      String type = c.getSimpleName();
      if (type.equals("styleable")) continue;
      // aapt2 allows one type id per type: keep the usual one (most frequent), skip staged ids such as 0x01b7xxxx
      Map<Integer, Integer> typeIds = new HashMap<>();
      for (Field f : c.getDeclaredFields())
        if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
      int typeId = typeIds.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
      for (Field f : c.getDeclaredFields()) {
        if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
        String name = f.getName();
        if (old.contains(type + "/" + name) || ((f.getInt(null) >> 16) & 0xff) != typeId) continue;
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, f.getInt(null)));
        def.append("  ").append(definition(type, name)).append('\n');
        n++;
      }
    }
    Files.createDirectories(out.resolve("res/values"));
    Files.writeString(out.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(out.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
    Files.writeString(out.resolve("res/values/values.xml"), "<resources>\n" + def + "</resources>\n");
    System.out.println("FrameworkExtra: " + n + " resources newer than " + a[1]);
  }

  static String definition(String type, String name) {
    switch (type) {
      case "attr": return "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
      case "color": return "<color name=\"" + name + "\">#ff000000</color>";
      case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
      case "integer": return "<integer name=\"" + name + "\">0</integer>";
      case "bool": return "<bool name=\"" + name + "\">false</bool>";
      case "string": return "<string name=\"" + name + "\">" + name + "</string>";
      case "style": return "<style name=\"" + name + "\"/>";
      case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
      case "fraction": return "<item type=\"fraction\" name=\"" + name + "\">1%</item>";
      case "array": return "<array name=\"" + name + "\"/>";
      case "plurals": return "<plurals name=\"" + name + "\"><item quantity=\"other\">x</item></plurals>";
      default: return "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>"; // drawable, anim, layout...
    }
  }
}
