// Part of the stand-in booking server: Booking area handlers (order creation, services, booking, payment, ticketing)
// and the stand-in bank payment page.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class Booking {
    /** Test switch: the next Book finds the fares risen by this sum in all (then it is used up). */
    public static volatile double bookPriceRise;

    static final Map<String, String> backUrls = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    private static HttpServer bank;

    private Booking() {
    }

    public static void GetCountriesListInput(Req req, Resp resp) {
        req.session();
        Resp list = resp.add("countries");
        for (String l : Data.lines("countries.txt")) {
            String[] f = l.split(";");
            list.add("country").put("country_code", f[0]).put("name", f[1]).put("name_ru", f[2]);
        }
    }

    public static void CreateOrderInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Order o = new Order();
        Offer offer = fill(o, s);
        int[] left = offer.counts.clone();
        o.token = s.token;
        o.userId = req.text("user_id");
        o.ctcName = req.text("ctc_first_name");
        o.ctcMail = req.text("ctc_mail");
        o.ctcPhone = req.text("ctc_phone");
        for (Req p : req.child("passengers").children("passenger")) {
            Order.Passenger x = new Order.Passenger();
            int t = left[0] > 0 ? 0 : left[1] > 0 ? 1 : 2;
            if (left[t]-- <= 0) throw new Fault("ORDER_ERROR", "More passengers than the offer has");
            x.type = Offer.TYPES[t];
            x.id = x.type + (offer.counts[t] - left[t]);
            x.gender = p.text("gender");
            x.lastName = p.text("last_name");
            x.firstName = p.text("first_name");
            x.secondName = p.text("second_name");
            x.birthday = p.text("birthday");
            x.docType = p.text("doctype");
            x.docCountry = p.text("doccountry");
            x.docNumber = p.text("docnumber");
            x.docExpiry = p.text("docexpiration");
            x.ffNumber = p.text("ff_cardnumber");
            if (x.lastName.isEmpty() || x.firstName.isEmpty() || x.docNumber.isEmpty()) {
                throw new Fault("ORDER_ERROR", "Passenger " + (o.passengers.size() + 1) + ": name and document are required");
            }
            x.fare = offer.fare(t);
            x.taxes = offer.taxes(t);
            o.passengers.add(x);
        }
        if (left[0] + left[1] + left[2] > 0) throw new Fault("ORDER_ERROR", "Fewer passengers than the offer has");
        for (Req v : req.child("services").children("service")) add(o, v, "ORDER_ERROR");
        State.orders.put(o.id, o);
        s.data.put("order", o);
        resp.put("order_id", o.id);
    }

    /** The segments of the offer the session selected (SelectOffer), ids 0.. in leg order. */
    static Offer fill(Order o, State.Sess s) {
        Offer offer = Offer.selected(s);
        if (offer == null) throw new Fault("ORDER_ERROR", "No offer selected");
        for (Offer.Leg l : offer.legs) o.segments.add(Exchange.segment(l, o.segments.size()));
        return offer;
    }

    /**
     * The lines of services.txt as fields: type, name, price, max count, for, pre-checked, description, data, id
     * (the one given, else "S" + line number).
     */
    static List<String[]> services() {
        List<String[]> r = new ArrayList<>();
        for (String l : Data.lines("services.txt")) {
            String[] f = Arrays.copyOf(l.split(";", -1), 9);
            for (int i = 7; i < 9; i++) if (f[i] == null) f[i] = "";
            if (f[8].isEmpty()) f[8] = "S" + (r.size() + 1);
            r.add(f);
        }
        return r;
    }

    /** The fields of the service with this id, or null. */
    static String[] service(String id) {
        for (String[] f : services()) if (f[8].equals(id)) return f;
        return null;
    }

    /**
     * Offers every service of services.txt to the passengers [pax] on the segments whose directions
     * ("TO"/"BACK") are [dirs], as its "for" column says.
     */
    static void offer(Resp services, List<String> pax, List<String> dirs, boolean preChecked) {
        for (String[] f : services()) {
            Resp app = services.add("service").put("provider", "TL").put("type", f[0]).put("type2", f[0]).put("id", f[8])
                    .put("name", f[1]).put("price", f[2]).put("max_count", f[3]).put("pre_checked", preChecked ? f[5] : "N")
                    .put("description", f[6]).put("data", f[7]).add("applicability");
            Resp ps = app.add("passengers"), segs = app.add("segments");
            List<String> who = f[4].equals("all") || f[4].equals("order") ? List.of("ALL") : pax;
            List<String> where = new ArrayList<>();
            for (int k = 0; k < dirs.size(); k++) {
                String at = f[4].equals("dir") ? dirs.get(k) : String.valueOf(k);
                if (!where.contains(at) && (k == 0 || !f[4].equals("trip") && !f[4].equals("order"))) where.add(at);
            }
            for (String g : where) {
                for (String p : who) {
                    ps.add("passenger").put("id", p);
                    segs.add("segment").put("id", g);
                }
            }
        }
    }

    /**
     * Adds one requested service to the order: a seat (freetext = seat number) or a service of the offer, for a passenger
     * or for the whole order ("ALL"), on a segment or on a direction (its first segment).
     */
    static void add(Order o, Req v, String error) {
        Order.Service x = new Order.Service();
        x.id = v.text("id");
        x.passengerId = v.text("passenger_id");
        x.segmentId = v.text("segment_id");
        x.seat = v.text("freetext");
        String[] d = x.seat.isEmpty() ? service(x.id) : null;
        Order.Segment g = o.segment(x.segmentId);
        for (Order.Segment s : o.segments) if (g == null && x.segmentId.equals(s.direction == 0 ? "TO" : "BACK")) g = s;
        boolean whole = d != null && "ALL".equals(x.passengerId) && (d[4].equals("all") || d[4].equals("order"));
        if (g == null || !whole && o.passenger(x.passengerId) == null) throw new Fault(error, "Unknown passenger or segment for service " + x.id);
        x.segmentId = g.id;
        if (!x.seat.isEmpty()) {
            String[] band = Seats.band(Seats.layout(g.plane), Integer.parseInt(x.seat.replaceAll("\\D", "")));
            if (!band[1].equals(x.id) || Seats.taken(g, o).contains(x.seat)) throw new Fault(error, "Seat " + x.seat + " is not available");
            o.services.removeIf(w -> !w.seat.isEmpty() && w.segmentId.equals(x.segmentId) && w.passengerId.equals(x.passengerId));
            for (Order.Service w : o.services) {
                if (x.seat.equals(w.seat) && x.segmentId.equals(w.segmentId)) throw new Fault(error, "Seat " + x.seat + " is already chosen");
            }
            x.code = "seat";
            x.name = "Место " + x.seat;
            x.price = Double.parseDouble(band[0]);
        } else {
            if (d == null) throw new Fault(error, "Unknown service " + x.id);
            x.code = d[0];
            x.name = d[1];
            x.price = Double.parseDouble(d[2]);
        }
        o.services.add(x);
    }

    static Order order(Req req) {
        req.session();
        return Order.get(req.text("order_id"));
    }

    /** Services while booking, and after it (paid separately); the order becomes the session's one. */
    public static void AddOrderServiceInput(Req req, Resp resp) {
        Order o = order(req);
        if (Order.CANCELLED.equals(o.status)) throw new Fault("INVALID_SERVICE", "The order is cancelled");
        for (Req v : req.child("services").children("service")) add(o, v, "INVALID_SERVICE");
        req.session().data.put("order", o);
    }

    /**
     * What is left to pay: the whole booked order (less services paid already), or only its price lock while one is
     * unpaid, or the services added after payment.
     */
    static double due(Order o) {
        double unpaid = 0, lock = 0;
        for (Order.Service v : o.services) {
            if (v.paid) continue;
            unpaid += v.price * v.count;
            if ("price".equals(v.code)) lock += v.price * v.count;
        }
        if (Order.BOOKED.equals(o.status)) return lock > 0 ? lock : o.total() - o.servicesPrice() + unpaid;
        return Order.PAID.equals(o.status) || Order.TICKETED.equals(o.status) ? unpaid : 0;
    }

    /** Whether the booked order is held by a paid price lock. */
    static boolean locked(Order o) {
        return Order.BOOKED.equals(o.status) && o.services.stream().anyMatch(v -> v.paid && "price".equals(v.code));
    }

    static void payable(Order o) {
        if (Order.CANCELLED.equals(o.status)) throw new Fault("ORDER_CANCELED", "The order is cancelled");
        if (Order.NEW.equals(o.status)) throw new Fault("NOT_BOOKED", "The order is not booked");
        if (due(o) == 0) throw new Fault("ORDER_ALREADY_PAYED", "The order is paid");
    }

    public static void DeleteOrderServicesInput(Req req, Resp resp) {
        order(req).services.removeIf(v -> !v.paid);
    }

    public static void AddOrderItemInput(Req req, Resp resp) {
        Order o = order(req);
        if ("LOYALTY".equals(req.text("code"))) o.loyaltyPoints = Double.parseDouble(req.text("price"));
    }

    public static void GetOrderPayMethodsInput(Req req, Resp resp) {
        Order o = order(req);
        Resp list = resp.add("pay_methods");
        for (String l : Data.lines("paymethods.txt")) {
            String[] f = l.split(";");
            list.add("pay_method").put("pay_method_id", f[0]).put("code", f[1]).put("name", f[2]).put("group_name", f[3])
                    .put("order_price", Flights.money(o.total()));
        }
    }

    public static void SetOrderPayMethodInput(Req req, Resp resp) {
        Order o = order(req);
        if (!Order.NEW.equals(o.status)) payable(o);
        for (String l : Data.lines("paymethods.txt")) {
            if (l.split(";")[0].equals(req.text("pay_method_id"))) {
                o.payMethodId = req.text("pay_method_id");
                return;
            }
        }
        throw new Fault("INVALID_PAY_METHOD", "Unknown pay method " + req.text("pay_method_id"));
    }

    public static void BookInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Exchange.book(s);
        if (!(s.data.get("order") instanceof Order)) throw new Fault("BAD_DATA", "No order in this session");
        Order o = (Order) s.data.get("order");
        if (Order.CANCELLED.equals(o.status)) throw new Fault("BAD_DATA", "The order is cancelled");
        for (Order.Passenger p : Order.NEW.equals(o.status) ? o.passengers : List.<Order.Passenger>of()) {
            if ("SR".equals(p.docType) && "ADT".equals(p.type)) throw new Fault("DOCTYPE_ERROR", "Свидетельство о рождении действительно только для детей");
            String digits = p.docNumber.replace(" ", "");
            if (("PS".equals(p.docType) && !digits.matches("\\d{10}")) || ("PSP".equals(p.docType) && !digits.matches("\\d{9}"))) {
                throw new Fault("BAD_DATA", "Wrong document number of " + p.lastName);
            }
            for (Order other : Order.all()) {
                if (other == o || Order.NEW.equals(other.status) || Order.CANCELLED.equals(other.status)) continue;
                for (Order.Passenger q : other.passengers) {
                    if (q.lastName.equalsIgnoreCase(p.lastName) && q.firstName.equalsIgnoreCase(p.firstName) && q.birthday.equals(p.birthday)
                            && sameFlight(o, other)) throw new Fault("DUPE", "Duplicate booking of " + p.lastName);
                }
            }
        }
        if (bookPriceRise > 0 && Order.NEW.equals(o.status)) {
            for (Order.Passenger p : o.passengers) p.fare += bookPriceRise / o.passengers.size();
            bookPriceRise = 0;
            resp.put("full_price", Flights.money(o.total()));
            throw new Fault("PRICE_CHANGED", "The fare has changed");
        }
        if (Order.NEW.equals(o.status)) {
            o.status = Order.BOOKED;
            o.pnr = code("ABCDEFGHJKLMNPRSTUVWXYZ0123456789", 6);
            o.key = code("abcdef0123456789", 16);
            o.booked = System.currentTimeMillis();
            o.timelimit = o.booked + 20 * 60 * 1000;
        }
        resp.put("full_price", Flights.money(due(o))).put("order_key", o.key).put("rloc", o.pnr + "/1M").put("order_id", o.id);
    }

    static boolean sameFlight(Order a, Order b) {
        for (Order.Segment x : a.segments) {
            for (Order.Segment y : b.segments) if (x.flight.equals(y.flight) && x.date.equals(y.date)) return true;
        }
        return false;
    }

    static String code(String alphabet, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }

    public static void StartPaymentInput(Req req, Resp resp) throws IOException {
        Order o = order(req);
        payable(o);
        backUrls.put(o.id, req.text("back_url"));
        resp.put("redirect_url", bank() + "/pay?ordid=" + o.id).put("redirect_post_data", "ordid=" + o.id);
    }

    public static void TicketInput(Req req, Resp resp) throws IOException {
        Order o = order(req);
        if (!o.key.equals(req.text("order_key"))) throw new Fault("BAD_PNR", "Wrong order key");
        if (Order.NEW.equals(o.status) || Order.CANCELLED.equals(o.status)) throw new Fault("NOT_BOOKED", "The order is not booked");
        if (locked(o)) throw new Fault("SYSTEM_ERROR", "The order is held at its locked price, not paid");
        if (Order.BOOKED.equals(o.status)) throw new Fault("NOT_PAID", "The order is not paid");
        if (Order.PAID.equals(o.status)) {
            for (Order.Passenger p : o.passengers) p.ticket = "555" + (2100000000L + RANDOM.nextInt(99999999));
            o.status = Order.TICKETED;
            Exchange.ticketed(o);
        }
        resp.put("order_id", o.id).put("pdf_link", bank() + "/receipt?ordid=" + o.id);
    }

    public static void CancelInput(Req req, Resp resp) {
        Order o = order(req);
        if (Order.NEW.equals(o.status)) throw new Fault("NOT_BOOKED", "The order is not booked");
        o.status = Order.CANCELLED;
    }

    /** The stand-in bank: its pay page, whose button pays the order and returns to the app's back URL. */
    static synchronized String bank() throws IOException {
        if (bank == null) {
            bank = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            bank.createContext("/", Booking::page);
            bank.start();
        }
        return "http://127.0.0.1:" + bank.getAddress().getPort();
    }

    private static void page(HttpExchange x) throws IOException {
        String q = x.getRequestURI().getQuery(), id = q == null ? "" : q.replaceAll(".*ordid=([^&]*).*", "$1");
        Object v = State.orders.get(id);
        int status = 200;
        String body;
        if (!(v instanceof Order)) {
            status = 404;
            body = "Order not found";
        } else if (x.getRequestURI().getPath().equals("/pay")) {
            Order o = (Order) v;
            body = "<html><body><h1>Заказ " + o.pnr + "</h1><p>К оплате: " + Flights.money(due(o)) + " RUB</p>"
                    + "<a id=\"pay\" href=\"/pay/done?ordid=" + o.id + "\">Оплатить</a> "
                    + "<a id=\"cancel\" href=\"" + backUrls.get(o.id) + "?ordid=" + o.id + "&SUCCESS=N\">Отмена</a></body></html>";
        } else if (x.getRequestURI().getPath().equals("/pay/done")) {
            Order o = (Order) v;
            if (due(o) > 0) {
                boolean lock = Order.BOOKED.equals(o.status) && o.services.stream().anyMatch(w -> !w.paid && "price".equals(w.code));
                if (Order.BOOKED.equals(o.status) && !lock) {
                    o.status = Order.PAID;
                    o.paid = System.currentTimeMillis();
                }
                for (Order.Service s : o.services) s.paid |= !lock || "price".equals(s.code);
            }
            boolean paid = Order.PAID.equals(o.status) || Order.TICKETED.equals(o.status) || locked(o);
            status = 302;
            body = "";
            x.getResponseHeaders().set("Location", backUrls.get(o.id) + "?ordid=" + o.id + "&SUCCESS=" + (paid ? "Y" : "N"));
        } else {
            StringBuilder sb = new StringBuilder("<html><body><h1>" + ((Order) v).pnr + "</h1>");
            for (Order.Passenger p : ((Order) v).passengers) sb.append("<p>").append(p.lastName).append(' ').append(p.ticket).append("</p>");
            body = sb.append("</body></html>").toString();
        }
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(b);
        }
    }
}
