// Part of the stand-in booking server: read access to one element of a SOAP request.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class Req {
    private final Element e;

    Req(Element e) {
        this.e = e;
    }

    Element element() {
        return e;
    }

    public String name() {
        return e == null ? "" : e.getLocalName();
    }

    public boolean exists() {
        return e != null;
    }

    public String text() {
        return e == null ? "" : e.getTextContent();
    }

    public String text(String name) {
        return child(name).text();
    }

    public boolean has(String name) {
        return !children(name).isEmpty();
    }

    public Req child(String name) {
        List<Req> l = children(name);
        return l.isEmpty() ? new Req(null) : l.get(0);
    }

    public List<Req> children() {
        return children(null);
    }

    public List<Req> children(String name) {
        List<Req> l = new ArrayList<>();
        if (e == null) return l;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) l.add(new Req((Element) n));
        }
        return l;
    }

    public State.Sess session() {
        State.Sess s = State.sessions.get(text("session_token"));
        if (s == null) throw new Fault("SESSION_ERROR", "Session not found or expired");
        return s;
    }
}
