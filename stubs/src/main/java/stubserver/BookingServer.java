// Stand-in for the airline's booking back end: the SOAP endpoint and the small REST files the app reads.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.xml.sax.helpers.DefaultHandler;

public final class BookingServer {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final Class<?>[] AREAS = {Session.class, Search.class, Booking.class, Orders.class, CheckIn.class, Account.class, Board.class, Exchange.class, Seats.class};

    public static volatile boolean maintenance;
    public static volatile String newAppUrl = "";
    public static volatile String scheduleEnabled = "Y";
    public static final Map<String, Function<Map<String, String>, Object>> GET = new ConcurrentHashMap<>();

    static {
        GET.put("/new/new_app.json", q -> Map.of("new_app_url_android", newAppUrl));
        GET.put("/api/schedule.txt", q -> Map.of("schedule_enabled", scheduleEnabled));
        GET.put("/api/mmc/health", q -> Map.of("health", true));
    }

    private static Map<String, Method> handlers;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BookingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static synchronized BookingServer start(int port) throws IOException {
        if (handlers == null) {
            Map<String, Method> m = new HashMap<>();
            for (Class<?> area : AREAS) {
                try {
                    Class.forName(area.getName(), true, area.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                for (Method h : area.getMethods()) {
                    if (Modifier.isStatic(h.getModifiers()) && h.getParameterCount() == 2
                            && h.getParameterTypes()[0] == Req.class && h.getParameterTypes()[1] == Resp.class) {
                        m.putIfAbsent(h.getName(), h);
                    }
                }
            }
            handlers = m;
        }
        return new BookingServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BookingServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.url());
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if ("POST".equals(x.getRequestMethod()) && "/soap/booking.php".equals(path)) {
                soap(x);
                return;
            }
            Function<Map<String, String>, Object> get = GET.get(path);
            if (get == null || !"GET".equals(x.getRequestMethod())) {
                send(x, 404, "text/plain; charset=utf-8", "Not found: " + path);
                return;
            }
            send(x, 200, "application/json; charset=utf-8", Json.write(get.apply(query(x.getRequestURI().getRawQuery()))));
        } catch (RuntimeException e) {
            send(x, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            x.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private void soap(HttpExchange x) throws IOException {
        Element input;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            DocumentBuilder b = f.newDocumentBuilder();
            b.setErrorHandler(new DefaultHandler());
            Element root = b.parse(x.getRequestBody()).getDocumentElement();
            List<Req> body = new Req(root).child("Body").children();
            if (body.isEmpty()) throw new IllegalArgumentException("No element in the SOAP Body");
            input = body.get(0).element();
        } catch (Exception e) {
            send(x, 500, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV
                    + "\"><soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
                    + Resp.escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>");
            return;
        }
        String method = input.getLocalName();
        Resp resp = new Resp(null);
        String code = "OK";
        String description = "";
        try {
            Method h = handlers.get(method);
            if (h == null) throw new Fault("SYSTEM_ERROR", "Unknown method " + method);
            h.invoke(null, new Req(input), resp);
        } catch (Throwable e) {
            Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
            code = t instanceof Fault ? ((Fault) t).code : "SYSTEM_ERROR";
            description = t instanceof Fault || t.getMessage() != null ? t.getMessage() : t.toString();
        }
        Resp out = new Resp(method.endsWith("Input") ? method.substring(0, method.length() - 5) + "Output" : method + "Output");
        out.add("error").put("code", code).put("description", description);
        out.children.addAll(resp.children);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
                .append(ENV).append("\"><soap:Body>");
        out.write(sb, input.getNamespaceURI());
        send(x, 200, "text/xml; charset=utf-8", sb.append("</soap:Body></soap:Envelope>").toString());
    }

    private static void send(HttpExchange x, int status, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(b);
        }
    }
}
