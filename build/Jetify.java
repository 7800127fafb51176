// Rewrites android/support/... class names in a pre-AndroidX classes.jar to androidx/... (what Gradle's jetifier does),
// by the prefixes of build/jetify.map. usage: java -cp <asm jars> build/Jetify.java <map> <in classes.jar> <out classes.jar>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
  public static void main(String[] args) throws IOException {
    Map<String, String> map = new HashMap<>();
    for (String line : Files.readAllLines(Paths.get(args[0]))) {
      String[] p = line.trim().split("\\s+");
      if (p.length == 2 && !p[0].startsWith("#")) map.put(p[0], p[1]);
    }
    Remapper remapper = new Remapper(Opcodes.ASM9) {
      @Override public String map(String name) {
        String best = null;
        for (String k : map.keySet())
          if ((name.equals(k) || name.startsWith(k) && (k.endsWith("/") || name.charAt(k.length()) == '$'))
              && (best == null || k.length() > best.length())) best = k;
        return best == null ? name : map.get(best) + name.substring(best.length());
      }
    };
    int changed = 0;
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[1]));
         ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[2]))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] b = in.readAllBytes();
        if (e.getName().endsWith(".class") && new String(b, "ISO-8859-1").contains("android/support/")) {
          ClassWriter w = new ClassWriter(0);
          new ClassReader(b).accept(new ClassRemapper(w, remapper), 0);
          b = w.toByteArray();
          changed++;
        }
        out.putNextEntry(new ZipEntry(e.getName()));
        out.write(b);
        out.closeEntry();
      }
    }
    System.err.println("jetify: " + changed + " classes rewritten in " + args[2]);
  }
}
