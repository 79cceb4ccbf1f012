// Stand-in for ksoap2's org.ksoap2.serialization.SoapObject: an element with ordered, named properties.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject() {
        this(null, null);
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.add(new PropertyInfo(name, value));
        return this;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    private PropertyInfo find(String name) {
        for (PropertyInfo p : properties) {
            if (p.name != null && p.name.equals(name)) return p;
        }
        return null;
    }

    public boolean hasProperty(String name) {
        return find(name) != null;
    }

    public Object getProperty(String name) {
        PropertyInfo p = find(name);
        if (p == null) throw new RuntimeException("illegal property: " + name);
        return p.value;
    }

    public Object getPropertySafely(String name) {
        PropertyInfo p = find(name);
        return p == null ? new NullSoapObject() : p.value;
    }

    /**
     * Null and a SoapObject with no properties both read as the empty string, so an empty response
     * element gives "" from getPropertyAsString and getPropertySafelyAsString; ksoap2 returns the
     * object's toString there, which is its name and braces.
     */
    private static String asString(Object v) {
        if (v == null || (v instanceof SoapObject && ((SoapObject) v).properties.isEmpty())) return "";
        return v.toString();
    }

    private static String primitive(Object v) {
        return v instanceof SoapObject ? "" : asString(v);
    }

    public String getPropertyAsString(String name) {
        return asString(getProperty(name));
    }

    public String getPropertySafelyAsString(String name) {
        PropertyInfo p = find(name);
        return p == null ? "" : asString(p.value);
    }

    public String getPrimitivePropertyAsString(String name) {
        return primitive(getProperty(name));
    }

    public String getPrimitivePropertySafelyAsString(String name) {
        PropertyInfo p = find(name);
        return p == null ? "" : primitive(p.value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(name)).append('{');
        for (PropertyInfo p : properties) sb.append(p.name).append('=').append(p.value).append("; ");
        return sb.append('}').toString();
    }
}
