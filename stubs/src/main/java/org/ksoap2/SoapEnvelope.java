// Stand-in for ksoap2's org.ksoap2.SoapEnvelope: version constant and the envelope namespace.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public Object bodyIn;
    public Object bodyOut;
}
