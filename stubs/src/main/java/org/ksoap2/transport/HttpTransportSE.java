// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE: posts a SOAP 1.1 envelope over HttpURLConnection.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
    private final String url;
    private final int timeout;
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        String request = envelope.write();
        requestDump = debug ? request : null;
        responseDump = null;
        envelope.bodyIn = null;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            // The content type is text/xml whatever the envelope version; ksoap2 sends
            // application/soap+xml for SOAP 1.2 envelopes.
            c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            c.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
            byte[] out = request.getBytes(StandardCharsets.UTF_8);
            c.setFixedLengthStreamingMode(out.length);
            try (OutputStream os = c.getOutputStream()) {
                os.write(out);
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    is.transferTo(body);
                }
            }
            if (debug) responseDump = body.toString(StandardCharsets.UTF_8);
            if (status >= 400) {
                if (status == 500 && body.size() > 0) {
                    try {
                        envelope.parse(body.toByteArray());
                    } catch (IOException ignored) {
                    }
                    if (envelope.bodyIn instanceof SoapFault) return;
                }
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            envelope.parse(body.toByteArray());
        } finally {
            c.disconnect();
        }
    }
}
