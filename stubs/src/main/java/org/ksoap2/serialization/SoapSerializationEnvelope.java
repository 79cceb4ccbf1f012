// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope: writes the request, parses the response.
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public final int version;
    /**
     * Never read in this stub; in ksoap2, setting dotNet changes how the request body is written.
     */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public String write() {
        SoapObject o = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:v=\"")
                .append(ENV).append("\"><v:Header/><v:Body>");
        writeElement(sb, o.getName(), o.getNamespace(), o);
        return sb.append("</v:Body></v:Envelope>").toString();
    }

    private static void writeElement(StringBuilder sb, String name, String namespace, Object value) {
        sb.append('<').append(name);
        if (namespace != null) sb.append(" xmlns=\"").append(escape(namespace)).append('"');
        if (value == null) {
            sb.append(" i:nil=\"true\"/>");
            return;
        }
        sb.append('>');
        if (value instanceof SoapObject) {
            SoapObject o = (SoapObject) value;
            for (int i = 0; i < o.getPropertyCount(); i++) {
                PropertyInfo p = o.getPropertyInfo(i);
                writeElement(sb, p.name, null, p.value);
            }
        } else {
            sb.append(escape(value.toString()));
        }
        sb.append("</").append(name).append('>');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public void parse(byte[] body) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            DocumentBuilder b = f.newDocumentBuilder();
            b.setErrorHandler(new DefaultHandler());
            root = b.parse(new ByteArrayInputStream(body)).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Cannot parse SOAP response: " + e.getMessage(), e);
        }
        Element content = firstChild(child(root, "Body"));
        if (content == null) throw new IOException("Empty SOAP body");
        if ("Fault".equals(content.getLocalName())) {
            // Only faultcode and faultstring are kept; ksoap2's SoapFault also reads faultactor
            // and detail.
            bodyIn = new SoapFault(text(child(content, "faultcode")), text(child(content, "faultstring")));
            return;
        }
        SoapObject o = new SoapObject(content.getNamespaceURI(), content.getLocalName());
        fill(o, content);
        bodyIn = o;
    }

    /**
     * An i:nil="true" attribute is not checked here, so a nil element is stored as an empty
     * SoapObject, where ksoap2 stores null as the property's value.
     */
    private static void fill(SoapObject o, Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            Element c = (Element) n;
            if (firstChild(c) != null) {
                SoapObject child = new SoapObject(c.getNamespaceURI(), c.getLocalName());
                fill(child, c);
                o.addProperty(c.getLocalName(), child);
            } else if (c.getTextContent().isEmpty()) {
                o.addProperty(c.getLocalName(), new SoapObject(c.getNamespaceURI(), c.getLocalName()));
            } else {
                o.addProperty(c.getLocalName(), new SoapPrimitive(c.getNamespaceURI(), c.getLocalName(), c.getTextContent()));
            }
        }
    }

    private static Element firstChild(Element e) {
        if (e == null) return null;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        return null;
    }

    private static Element child(Element e, String localName) {
        if (e == null) return null;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) return (Element) n;
        }
        return null;
    }

    private static String text(Element e) {
        return e == null ? "" : e.getTextContent();
    }
}
