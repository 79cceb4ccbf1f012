// Stand-in for ksoap2's org.ksoap2.serialization.NullSoapObject: what getPropertySafely returns for an absent property.
package org.ksoap2.serialization;

public class NullSoapObject extends SoapObject {
}
