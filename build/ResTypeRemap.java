// Build step run after aapt (see build/android-prep.sh): moves resource TYPE ids of package 0x7f.
// aapt v1 aborts unless type 0x01 is attr, but the code fixes anim at 0x7f01xxxx and attr at 0x7f04xxxx,
// so public.xml pins attr at 0x01 and anim at a free slot, and this program permutes the type ids after aapt:
// spec "anim=0x01,attr=0x04" gives anim 0x01, attr 0x04, and each type it displaces takes a freed slot.
// Rewritten: resources.arsc (type/typeSpec ids, type-name pool order, references in values and bags, bag
// parents and keys), every binary XML of the APK (resource map, typed values) and the 0x7fTTxxxx literals of
// the text files named after the spec (app R.java, R.txt). Entry indices never change.
// Usage: java build/ResTypeRemap.java <apk> <spec> [files to patch...]
//        java build/ResTypeRemap.java <apk> --list
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class ResTypeRemap {
    static final int RES_STRING_POOL = 0x0001, RES_XML = 0x0003, RES_XML_START_ELEMENT = 0x0102,
            RES_XML_CDATA = 0x0104, RES_XML_RESOURCE_MAP = 0x0180, RES_TABLE_PACKAGE = 0x0200,
            RES_TABLE_TYPE = 0x0201, RES_TABLE_TYPE_SPEC = 0x0202;
    static final int FLAG_COMPLEX = 0x0001, NO_ENTRY = 0xffffffff;
    static final int[] map = new int[256]; // old type id -> new type id
    static int refs;

    record Entry(ZipEntry zip, byte[] data) {}

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java ResTypeRemap.java <apk> <type=0xNN,...> [files...] | <apk> --list");
            System.exit(2);
        }
        Path apk = Paths.get(args[0]);
        List<Entry> entries = new ArrayList<>();
        try (ZipFile zf = new ZipFile(apk.toFile())) {
            for (ZipEntry z : Collections.list(zf.entries()))
                try (InputStream in = zf.getInputStream(z)) { entries.add(new Entry(z, in.readAllBytes())); }
        }
        Entry arsc = entries.stream().filter(e -> e.zip().getName().equals("resources.arsc")).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no resources.arsc in " + apk));
        ByteBuffer table = le(arsc.data());
        int pkg = findPackage(table);
        int pool = pkg + table.getInt(pkg + 268); // ResTable_package.typeStrings
        List<String> names = readPool(table, pool);
        if (args[1].equals("--list")) { list(table, pkg, names); return; }

        for (int i = 0; i < 256; i++) map[i] = i;
        parseSpec(args[1], names);
        if (isIdentity()) { System.err.println("ResTypeRemap: type ids already as specified"); return; }
        for (int id = 1; id <= names.size(); id++)
            if (map[id] != id) System.err.printf("ResTypeRemap: %s 0x%02x -> 0x%02x%n", names.get(id - 1), id, map[id]);

        permutePool(table, pool, names.size());
        remapPackage(table, pkg);
        int xmls = 0;
        for (Entry e : entries) {
            String n = e.zip().getName();
            if (!n.startsWith("assets/") && isBinaryXml(e.data())) { remapXml(le(e.data())); xmls++; }
        }
        Map<Path, String> texts = new LinkedHashMap<>();
        for (int i = 2; i < args.length; i++) texts.put(Paths.get(args[i]), remapText(Paths.get(args[i])));
        writeZip(apk, entries);
        for (Map.Entry<Path, String> t : texts.entrySet())
            Files.write(t.getKey(), t.getValue().getBytes(StandardCharsets.ISO_8859_1));
        System.err.printf("ResTypeRemap: %d references in resources.arsc and %d binary XML files, %d text files%n",
                refs, xmls, texts.size());
    }

    static ByteBuffer le(byte[] data) { return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN); }

    static int u16(ByteBuffer b, int at) { return b.getShort(at) & 0xffff; }

    static int findPackage(ByteBuffer b) {
        for (int c = u16(b, 2); c < b.getInt(4); c += b.getInt(c + 4))
            if (u16(b, c) == RES_TABLE_PACKAGE && b.getInt(c + 8) == 0x7f) return c;
        throw new IllegalArgumentException("resources.arsc has no package 0x7f");
    }

    static List<String> readPool(ByteBuffer b, int p) {
        int count = b.getInt(p + 8), strings = p + b.getInt(p + 20);
        boolean utf8 = (b.getInt(p + 16) & 0x100) != 0;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int s = strings + b.getInt(p + u16(b, p + 2) + 4 * i);
            if (utf8) {
                s += (b.get(s) & 0x80) != 0 ? 2 : 1; // length in chars, then in bytes
                int len = b.get(s) & 0xff;
                if ((len & 0x80) != 0) len = (len & 0x7f) << 8 | b.get(++s) & 0xff;
                out.add(new String(b.array(), s + 1, len, StandardCharsets.UTF_8));
            } else {
                int len = u16(b, s);
                if ((len & 0x8000) != 0) { len = (len & 0x7fff) << 16 | u16(b, s + 2); s += 2; }
                out.add(new String(b.array(), s + 2, len * 2, StandardCharsets.UTF_16LE));
            }
        }
        return out;
    }

    static void list(ByteBuffer b, int pkg, List<String> names) {
        int[] specEntries = new int[256], configs = new int[256];
        for (int c = pkg + u16(b, pkg + 2); c < pkg + b.getInt(pkg + 4); c += b.getInt(c + 4)) {
            int type = u16(b, c), id = b.get(c + 8) & 0xff;
            if (type == RES_TABLE_TYPE_SPEC) specEntries[id] = b.getInt(c + 12);
            if (type == RES_TABLE_TYPE) configs[id]++;
        }
        for (int id = 1; id <= names.size(); id++)
            System.out.printf("0x%02x %-14s %6d entries %4d configs%n", id,
                    names.get(id - 1).isEmpty() ? "<empty>" : names.get(id - 1), specEntries[id], configs[id]);
    }

    /** Fills map: each named type gets its id, each displaced type gets a freed slot (in id order). */
    static void parseSpec(String spec, List<String> names) {
        TreeSet<Integer> olds = new TreeSet<>(), targets = new TreeSet<>();
        for (String part : spec.trim().split("\\s*,\\s*")) {
            String[] kv = part.split("=");
            int old = names.indexOf(kv[0].trim()) + 1, target = Integer.decode(kv[1].trim());
            if (old == 0) throw new IllegalArgumentException("type " + kv[0] + " not in package 0x7f");
            if (target < 1 || target > names.size() || !targets.add(target) || !olds.add(old))
                throw new IllegalArgumentException("bad or repeated entry in spec: " + part);
            map[old] = target;
        }
        TreeSet<Integer> freed = new TreeSet<>(olds), displaced = new TreeSet<>(targets);
        freed.removeAll(targets);
        displaced.removeAll(olds);
        Iterator<Integer> to = freed.iterator();
        for (int d : displaced) map[d] = to.next();
    }

    static boolean isIdentity() {
        for (int i = 0; i < 256; i++) if (map[i] != i) return false;
        return true;
    }

    static int remap(int ref) {
        return ref >>> 24 == 0x7f ? ref & 0xff00ffff | map[ref >>> 16 & 0xff] << 16 : ref;
    }

    static void remapAt(ByteBuffer b, int at) {
        int r = b.getInt(at), n = remap(r);
        if (n != r) { b.putInt(at, n); refs++; }
    }

    /** Res_value at v: remaps the data of references and attribute references (also dynamic ones). */
    static void remapValue(ByteBuffer b, int v) {
        int type = b.get(v + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) remapAt(b, v + 4);
    }

    /** Reorders the type-name pool's offsets so that index new id - 1 names the type. */
    static void permutePool(ByteBuffer b, int p, int count) {
        int offsets = p + u16(b, p + 2);
        int[] old = new int[count];
        for (int i = 0; i < count; i++) old[i] = b.getInt(offsets + 4 * i);
        for (int i = 0; i < count; i++) b.putInt(offsets + 4 * (map[i + 1] - 1), old[i]);
    }

    static void remapPackage(ByteBuffer b, int pkg) {
        for (int c = pkg + u16(b, pkg + 2); c < pkg + b.getInt(pkg + 4); c += b.getInt(c + 4)) {
            int type = u16(b, c);
            if (type != RES_TABLE_TYPE && type != RES_TABLE_TYPE_SPEC) continue;
            b.put(c + 8, (byte) map[b.get(c + 8) & 0xff]);
            if (type == RES_TABLE_TYPE) remapEntries(b, c);
        }
    }

    static void remapEntries(ByteBuffer b, int c) {
        if (b.get(c + 9) != 0) throw new IllegalStateException("sparse/offset16 type chunks are not supported");
        int count = b.getInt(c + 12), start = c + b.getInt(c + 16), offsets = c + u16(b, c + 2);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(offsets + 4 * i);
            if (off == NO_ENTRY) continue;
            int e = start + off, size = u16(b, e);
            if ((u16(b, e + 2) & FLAG_COMPLEX) == 0) { remapValue(b, e + size); continue; }
            remapAt(b, e + 8); // bag parent
            for (int m = e + size, n = b.getInt(e + 12); n > 0; n--, m += 12) {
                remapAt(b, m);     // bag key (attr, or id of an enum/flag value)
                remapValue(b, m + 4);
            }
        }
    }

    static boolean isBinaryXml(byte[] d) {
        return d.length >= 8 && d[0] == RES_XML && d[1] == 0 && d[2] == 8 && d[3] == 0;
    }

    static void remapXml(ByteBuffer b) {
        for (int c = u16(b, 2); c < b.getInt(4); c += b.getInt(c + 4)) {
            int type = u16(b, c), ext = c + u16(b, c + 2);
            if (type == RES_XML_RESOURCE_MAP)
                for (int at = ext; at < c + b.getInt(c + 4); at += 4) remapAt(b, at);
            else if (type == RES_XML_CDATA)
                remapValue(b, ext + 4);
            else if (type == RES_XML_START_ELEMENT)
                for (int i = 0, n = u16(b, ext + 12); i < n; i++)
                    remapValue(b, ext + u16(b, ext + 8) + i * u16(b, ext + 10) + 12);
        }
    }

    static final Pattern LITERAL = Pattern.compile("\\b0[xX]7[fF]([0-9a-fA-F]{2})([0-9a-fA-F]{4})\\b");
    static final Pattern INT_ARRAY = Pattern.compile("int\\[\\]\\s*(?:styleable\\s+)?(\\w+)[^{;]*\\{([^}]*)\\}");

    /** Remaps the hex ids of a text file; int[] arrays (styleables) must still be sorted ascending. */
    static String remapText(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
        String out = LITERAL.matcher(text).replaceAll(m -> String.format("0x7f%02x%s",
                map[Integer.parseInt(m.group(1), 16)], m.group(2)));
        Matcher a = INT_ARRAY.matcher(out);
        while (a.find()) {
            long last = Long.MIN_VALUE;
            for (String v : a.group(2).split(",")) {
                if (v.isBlank()) continue;
                long id = Long.decode(v.trim());
                if (id < last) throw new IllegalStateException(file + ": array " + a.group(1) + " unsorted after remap");
                last = id;
            }
        }
        return out;
    }

    /** Rewrites the APK in entry order, each entry with its compression method (STORED stays STORED). */
    static void writeZip(Path apk, List<Entry> entries) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".remap.tmp");
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (Entry e : entries) {
                ZipEntry z = new ZipEntry(e.zip().getName());
                z.setMethod(e.zip().getMethod());
                z.setTime(e.zip().getTime());
                if (z.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(e.data());
                    z.setSize(e.data().length);
                    z.setCompressedSize(e.data().length);
                    z.setCrc(crc.getValue());
                }
                out.putNextEntry(z);
                out.write(e.data());
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }
}
