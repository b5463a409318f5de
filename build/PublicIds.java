import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Build step: writes values/public.xml, which pins each resource that res/ defines to the id that the
 * hand-kept R files (slices of one app resource table) give it. A resource with no id there gets a
 * free one from aapt.
 *
 * Usage: java PublicIds.java RES_DIR OUT_RES_DIR R_SOURCE_DIR...
 */
public class PublicIds {

    private static final Pattern NESTED_CLASS = Pattern.compile("static final class (\\w+)");
    private static final Pattern FIELD = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
    private static final Pattern TOP_LEVEL_TYPE = Pattern.compile("R\\$(\\w+)\\.java");

    public static void main(String[] args) throws Exception {
        // "type/field" -> id, read from every R*.java under the given folders.
        Map<String, Long> table = new HashMap<>();
        for (int i = 2; i < args.length; i++) {
            for (File file : new File(args[i]).listFiles((dir, name) -> name.matches("R(\\$\\w+)?\\.java"))) {
                readTable(file, table);
            }
        }
        TreeSet<String> lines = new TreeSet<>();
        for (String resource : defined(new File(args[0]))) {
            String type = resource.substring(0, resource.indexOf('/'));
            String name = resource.substring(type.length() + 1);
            Long id = table.get(type + "/" + name.replace('.', '_'));
            if (id != null) {
                lines.add(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>", type, name, id));
            }
        }
        File out = new File(args[1], "values/public.xml");
        out.getParentFile().mkdirs();
        Files.writeString(out.toPath(), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + String.join("\n", lines) + "\n</resources>\n");
    }

    private static void readTable(File file, Map<String, Long> table) throws IOException {
        String source = Files.readString(file.toPath()).replaceAll("(?s)/\\*.*?\\*/", "");
        Matcher top = TOP_LEVEL_TYPE.matcher(file.getName());
        String type = top.matches() ? top.group(1) : null;
        for (String line : source.split("\n")) {
            Matcher nested = NESTED_CLASS.matcher(line);
            if (nested.find()) {
                type = nested.group(1);
                continue;
            }
            Matcher field = FIELD.matcher(line);
            if (type != null && !type.equals("styleable") && field.find()) {
                table.put(type + "/" + field.group(1), Long.decode(field.group(2)));
            }
        }
    }

    /** Every "type/name" that res/ defines: one per file outside values/, and each entry in values/. */
    private static TreeSet<String> defined(File res) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (File dir : res.listFiles(File::isDirectory)) {
            String type = dir.getName().split("-")[0];
            try (Stream<Path> files = Files.list(dir.toPath())) {
                for (Path path : (Iterable<Path>) files::iterator) {
                    String file = path.getFileName().toString();
                    if (!type.equals("values")) {
                        names.add(type + "/" + file.substring(0, file.indexOf('.')));
                    } else if (!file.equals("public.xml")) {
                        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                .parse(path.toFile()).getDocumentElement();
                        addValues(root, names);
                    }
                }
            }
        }
        return names;
    }

    private static void addValues(Element parent, TreeSet<String> names) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            String tag = element.getTagName();
            String name = element.getAttribute("name");
            if (tag.equals("declare-styleable")) {
                addValues(element, names);
            } else if (tag.equals("attr") && name.startsWith("android:")) {
                continue;
            } else if (tag.equals("item")) {
                names.add(element.getAttribute("type") + "/" + name);
            } else if (tag.endsWith("-array")) {
                names.add("array/" + name);
            } else if (!name.isEmpty()) {
                names.add(tag + "/" + name);
            }
        }
    }
}
