// Part of the stand-in booking server: an element of a SOAP response under construction.
package stubserver;

import java.util.ArrayList;
import java.util.List;

public final class Resp {
    final String name;
    String text;
    final List<Resp> children = new ArrayList<>();

    Resp(String name) {
        this.name = name;
    }

    public Resp put(String name, Object value) {
        Resp c = new Resp(name);
        c.text = value == null ? "" : String.valueOf(value);
        children.add(c);
        return this;
    }

    public Resp add(String name) {
        Resp c = new Resp(name);
        children.add(c);
        return c;
    }

    void write(StringBuilder sb, String namespace) {
        sb.append('<').append(name);
        if (namespace != null) sb.append(" xmlns=\"").append(escape(namespace)).append('"');
        sb.append('>');
        if (text != null) sb.append(escape(text));
        for (Resp c : children) c.write(sb, null);
        sb.append("</").append(name).append('>');
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
