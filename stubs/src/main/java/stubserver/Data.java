// Part of the stand-in booking server: reads the plain data files shipped under resources/stubserver/.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Data {
    private Data() {
    }

    public static String text(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IllegalArgumentException("No data file: " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<String> lines(String name) {
        List<String> l = new ArrayList<>();
        for (String s : text(name).split("\r?\n")) {
            if (!s.isBlank() && !s.startsWith("#")) l.add(s);
        }
        return l;
    }
}
