// The build list: copies src/main/java into the build's source folder, leaving out each file
// named in build-list.txt (one path under src/main/java a line, then what still holds it back).
// Run by Maven in generate-sources: java tools/BuildList.java <basedir> <output folder>
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class BuildList {
    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]), src = base.resolve("src/main/java"), out = Paths.get(args[1]);
        Set<String> held = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build-list.txt"))) {
            String path = line.split("\\s+", 2)[0];
            if (path.isEmpty() || path.startsWith("#")) continue;
            if (!Files.exists(src.resolve(path))) throw new IllegalStateException("build-list.txt names a missing file: " + path);
            held.add(path);
        }
        if (Files.exists(out)) {
            try (Stream<Path> old = Files.walk(out)) {
                for (Path p : old.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int copied = 0;
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (held.contains(rel)) continue;
                Path target = out.resolve(rel);
                Files.createDirectories(target.getParent());
                Files.copy(p, target);
                copied++;
            }
        }
        System.out.println("build list: " + copied + " files compiled, " + held.size() + " held back");
    }
}
