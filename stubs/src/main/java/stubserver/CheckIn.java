// Part of the stand-in booking server: online check-in handlers (CheckIn*Input) on the orders of Order.java, and the boarding-pass file.
package stubserver;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class CheckIn {
    /** Passengers checked in, as "order/passenger/segment index"; e-mails for boarding passes by order; the order paying each service check-in sold. */
    static final Set<String> checkedIn = ConcurrentHashMap.newKeySet();
    static final Map<String, String> emails = new ConcurrentHashMap<>();
    static final Map<Order.Service, String> extras = new ConcurrentHashMap<>();
    private static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"), OUT = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
    /** Check-in opens this many hours before departure, as the app counts, and closes this many minutes before it; boarding ends 20 minutes before it. */
    static final int OPENS = 24, CLOSES = 40;

    static {
        BookingServer.GET.put("/checkin/boarding_pass", CheckIn::boardingPass);
    }

    private CheckIn() {
    }

    public static void CheckInGetDataInput(Req req, Resp resp) {
        State.Sess s = req.session();
        String name = "", value = "";
        for (Req c : req.child("search_criteria").children("SearchCriteriaData")) {
            if ("Name".equals(c.text("types"))) name = c.text("value").trim();
            else value = c.text("value").trim();
        }
        for (Order o : Order.all()) {
            if (Order.NEW.equals(o.status) || Order.CANCELLED.equals(o.status) || !matches(o, value, name)) continue;
            Set<Integer> open = open(o);
            if (open.isEmpty()) throw new Fault("NOT_CHANGEABLE", "Check-in for this booking is not open");
            s.data.put("order", o);
            Resp flights = resp.add("flights");
            for (int d : open) {
                Resp segs = flights.add("flight").put("flight_id", d).add("segments");
                for (int i = 0; i < o.segments.size(); i++) if (o.segments.get(i).direction == d) segment(segs.add("segment"), o.segments.get(i), i);
            }
            passengers(o, resp, open);
            return;
        }
        throw new Fault("NOT_FOUND", "Booking not found");
    }

    public static void CheckInStartChangeInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Order o = order(s);
        List<String> ids = new ArrayList<>();
        for (Req p : req.child("passengers").children("passenger")) ids.add(passenger(o, p.text("passenger_id")).id);
        Set<Integer> flights = new TreeSet<>();
        for (Req f : req.child("flights").children("flight")) flights.add(Integer.parseInt(f.text("flight_id")));
        if (ids.isEmpty() || flights.isEmpty() || !directions(o).containsAll(flights)) throw new Fault("INVALID_PARAMETER", "No passengers or flights to check in");
        if (!open(o).containsAll(flights)) throw new Fault("NOT_CHANGEABLE", "Check-in for this flight is not open");
        s.data.put("checkin", ids);
        s.data.put("checkin_flights", flights);
        s.data.remove("checkin_changed");
    }

    /**
     * The extras of services.txt (ids "S" + line number, as SelectOffer numbers them) for each started passenger and segment,
     * none pre-checked: what is pre-checked there (the mobile fee) is charged at booking, not again at check-in.
     */
    @SuppressWarnings("unchecked")
    public static void CheckInGetServicesInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Order o = order(s);
        if (!(s.data.get("checkin") instanceof List)) throw new Fault("STATE_ERROR", "Check-in change not started");
        Set<Integer> flights = (Set<Integer>) s.data.get("checkin_flights");
        Resp out = resp.add("services");
        for (String[] f : Booking.services()) {
            if ("seat".equals(f[0])) continue;
            for (int i = 0; i < o.segments.size(); i++) {
                if (!flights.contains(o.segments.get(i).direction)) continue;
                for (String p : "all".equals(f[4]) || "order".equals(f[4]) ? List.of("") : (List<String>) s.data.get("checkin")) {
                    if (!p.isEmpty() && "INF".equals(o.passenger(p).type)) continue;
                    out.add("service").put("id", f[8]).put("name", f[1]).put("type", f[0]).put("type2", f[0]).put("price", f[2])
                            .put("description", f[6]).put("data", f[7]).put("image_url1", "").put("pre_checked", "N")
                            .add("applicability").put("flight_id", o.segments.get(i).direction).put("segment_id", i).put("passenger_id", p);
                }
            }
        }
    }

    public static void CheckInUpdateDocumentsInput(Req req, Resp resp) {
        Order o = order(req.session());
        for (Req d : req.child("documents").children("documents")) {
            passenger(o, d.text("passenger_id"));
            segment(o, d.text("segment_id"));
            for (Req p : d.child("properties").children("properties")) {
                if (!"Email".equals(d.text("type")) || !"Number".equals(p.text("type"))) continue;
                if (!p.text("value").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fault("INVALID_PARAMETER", "Wrong e-mail");
                emails.put(o.id, p.text("value"));
            }
        }
    }

    /**
     * Holds the chosen seats and extras on the order. Priced ones are sold through an order of their own (the app pays
     * the order_id answered with PAYMENT_NEEDED, or with NOT_PAID while one sold before is still unpaid).
     */
    public static void CheckInDoChangeInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Order o = order(s);
        Map<String, String[]> seats = new LinkedHashMap<>();
        for (Req d : req.child("check_in").children("CheckInData")) {
            String p = passenger(o, d.text("passenger_id")).id;
            for (Req st : d.child("seats").children("SeatsData")) seats.put(p + "/" + st.text("segment_id"), new String[]{p, st.text("segment_id"), st.text("seat")});
        }
        for (String[] st : seats.values()) {
            Order.Segment g = segment(o, st[1]);
            Order.Service held = seat(o, st[0], g);
            if (held != null && held.seat.equals(st[2])) continue;
            boolean taken = Seats.taken(g, o).contains(st[2]);
            for (Order.Service v : o.services) taken |= v.segmentId.equals(g.id) && v.seat.equals(st[2]) && !v.passengerId.equals(st[0]);
            if (taken) throw new Fault("SEAT_ALLOCATE_FAIL", "Seat " + st[2] + " is already taken");
            if (held != null && held.paid && held.price > 0) throw new Fault("SEAT_ALLOCATE_FAIL", "Seat " + held.seat + " is paid already");
        }
        List<Order.Service> due = new ArrayList<>();
        for (String[] st : seats.values()) {
            Order.Segment g = segment(o, st[1]);
            Order.Service held = seat(o, st[0], g);
            if (held != null && held.seat.equals(st[2])) continue;
            if (held != null) o.services.remove(held);
            if (held != null) extras.remove(held);
            due.add(service(Seats.band(Seats.layout(g.plane), Integer.parseInt(st[2].replaceAll("\\D", "")))[1], "seat", "Место " + st[2], st[0], g, Seats.price(g.plane, st[2])));
            due.get(due.size() - 1).seat = st[2];
        }
        o.services.removeIf(v -> !v.paid && v.seat.isEmpty() && extras.remove(v) != null);
        for (Req sv : req.child("services").children("ServicesData")) {
            if (!sv.text("freetext").isEmpty()) continue;
            String[] f = Booking.service(sv.text("id"));
            if (f == null) throw new Fault("INVALID_PARAMETER", "Unknown service " + sv.text("id"));
            String p = sv.text("passenger_id").isEmpty() ? "" : passenger(o, sv.text("passenger_id")).id;
            due.add(service(sv.text("id"), f[0], f[1], p, segment(o, sv.text("segment_id")), Double.parseDouble(f[2])));
            due.get(due.size() - 1).count = sv.text("count").matches("\\d+") ? Integer.parseInt(sv.text("count")) : 1;
        }
        o.services.addAll(due);
        due.removeIf(v -> v.paid);
        s.data.put("checkin_changed", Boolean.TRUE);
        if (!due.isEmpty()) {
            Order pay = Order.create();
            pay.status = Order.BOOKED;
            pay.booked = System.currentTimeMillis();
            pay.ctcMail = o.ctcMail;
            pay.segments.addAll(o.segments);
            pay.services.addAll(due);
            for (Order.Service v : due) extras.put(v, pay.id);
            resp.put("order_id", pay.id);
            throw new Fault("PAYMENT_NEEDED", "The chosen services must be paid");
        }
        for (Order.Service v : o.services) {
            if (!v.paid && extras.containsKey(v)) {
                resp.put("order_id", extras.get(v));
                throw new Fault("NOT_PAID", "Services chosen at check-in are not paid");
            }
        }
        resp.put("order_id", o.id);
    }

    private static Order.Service service(String id, String code, String name, String passenger, Order.Segment g, double price) {
        Order.Service v = new Order.Service();
        v.id = id;
        v.code = code;
        v.name = name;
        v.passengerId = passenger;
        v.segmentId = g.id;
        v.price = price;
        v.paid = price == 0;
        return v;
    }

    @SuppressWarnings("unchecked")
    public static void CheckInEndChangeInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Order o = order(s);
        if (!(s.data.get("checkin") instanceof List) || s.data.get("checkin_changed") == null) throw new Fault("CHECKIN_ERROR", "No check-in change to end");
        if (!Order.PAID.equals(o.status) && !Order.TICKETED.equals(o.status) || unpaidExtras(o)) throw new Fault("NOT_PAID", "The order is not paid");
        Set<Integer> flights = (Set<Integer>) s.data.get("checkin_flights");
        for (String id : (List<String>) s.data.get("checkin")) {
            for (int i = 0; i < o.segments.size(); i++) {
                Order.Segment g = o.segments.get(i);
                if (!flights.contains(g.direction)) continue;
                if (!"INF".equals(o.passenger(id).type) && seat(o, id, g) == null) throw new Fault("CHECKIN_ERROR", "No seat for passenger " + id);
                checkedIn.add(o.id + "/" + id + "/" + i);
            }
        }
        s.data.remove("checkin_changed");
        passengers(o, resp, flights);
    }

    /** The boarding pass of a checked-in passenger on one segment, as text. */
    static Object boardingPass(Map<String, String> q) {
        Order o = Order.get(q.getOrDefault("order", ""));
        Order.Passenger p = passenger(o, q.getOrDefault("passenger", ""));
        int i = Integer.parseInt(q.getOrDefault("segment", "-1"));
        if (!checkedIn.contains(o.id + "/" + p.id + "/" + i)) throw new Fault("NOT_FOUND", "Passenger is not checked in");
        Order.Segment g = o.segments.get(i);
        Order.Service seat = seat(o, p.id, g);
        Map<String, Object> pass = new LinkedHashMap<>();
        pass.put("pnr", o.pnr);
        pass.put("passenger", p.lastName + " " + p.firstName);
        pass.put("flight", g.ak + " " + g.flight);
        pass.put("from", g.from);
        pass.put("to", g.to);
        pass.put("departure", OUT.format(departure(g)));
        pass.put("boarding_end", OUT.format(departure(g).minusMinutes(20)));
        pass.put("seat", seat == null ? "" : seat.seat);
        pass.put("email", emails.getOrDefault(o.id, ""));
        return pass;
    }

    private static boolean matches(Order o, String value, String name) {
        boolean byName = false, byKey = !value.isEmpty() && o.pnr.equalsIgnoreCase(value);
        for (Order.Passenger p : o.passengers) {
            byName |= p.lastName.equalsIgnoreCase(name);
            byKey |= !value.isEmpty() && (value.equals(p.ticket) || value.equalsIgnoreCase(p.ffNumber));
        }
        return byName && byKey;
    }

    private static Order order(State.Sess s) {
        if (s.data.get("order") instanceof Order) return (Order) s.data.get("order");
        throw new Fault("STATE_ERROR", "No booking found in this session");
    }

    private static Order.Passenger passenger(Order o, String id) {
        Order.Passenger p = o.passenger(id);
        if (p == null) throw new Fault("INVALID_PARAMETER", "Unknown passenger " + id);
        return p;
    }

    private static Order.Segment segment(Order o, String index) {
        if (!index.matches("\\d+") || Integer.parseInt(index) >= o.segments.size()) throw new Fault("INVALID_PARAMETER", "Unknown segment " + index);
        return o.segments.get(Integer.parseInt(index));
    }

    private static Set<Integer> directions(Order o) {
        Set<Integer> d = new TreeSet<>();
        for (Order.Segment g : o.segments) d.add(g.direction);
        return d;
    }

    /** Directions whose check-in is open: from OPENS hours to CLOSES minutes before their first departure (UTC). */
    private static Set<Integer> open(Order o) {
        Set<Integer> seen = new TreeSet<>(), d = new TreeSet<>();
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        for (Order.Segment g : o.segments) {
            if (!seen.add(g.direction)) continue;
            LocalDateTime dep = Orders.at(g.date, g.depTime, g.from, true);
            if (now.isAfter(dep.minusHours(OPENS)) && now.isBefore(dep.minusMinutes(CLOSES))) d.add(g.direction);
        }
        return d;
    }

    private static Order.Service seat(Order o, String passenger, Order.Segment g) {
        Order.Service found = null;
        for (Order.Service v : o.services) if (v.passengerId.equals(passenger) && v.segmentId.equals(g.id) && !v.seat.isEmpty()) found = v;
        return found;
    }

    private static boolean unpaidExtras(Order o) {
        for (Order.Service v : o.services) if (!v.paid && extras.containsKey(v)) return true;
        return false;
    }

    private static LocalDateTime departure(Order.Segment g) {
        return LocalDateTime.parse(g.date + " " + g.depTime, IN);
    }

    private static void segment(Resp out, Order.Segment g, int i) {
        LocalDateTime dep = departure(g), arr = LocalDateTime.parse((g.arrDate.isEmpty() ? g.date : g.arrDate) + " " + g.arrTime, IN);
        out.put("segment_id", i).put("airline", g.ak).put("flight_number", g.flight).put("plane_type_name", g.plane)
                .put("departure_datetime", OUT.format(dep)).put("arrival_datetime", OUT.format(arr))
                .put("departure_airport_code", g.from).put("arrival_airport_code", g.to)
                .put("departure_city_code", g.fromCity).put("arrival_city_code", g.toCity)
                .put("checkin_end", OUT.format(dep.minusMinutes(CLOSES))).put("boarding_end", OUT.format(dep.minusMinutes(20)))
                .put("duration", g.duration > 0 ? g.duration * 60L : Duration.between(dep, arr).getSeconds()).put("charter", "N").put("layover_time", "");
    }

    private static void passengers(Order o, Resp resp, Set<Integer> flights) {
        Resp ps = resp.add("passengers");
        for (Order.Passenger p : o.passengers) {
            Resp props = ps.add("passenger").put("passenger_id", p.id).put("first_name", p.firstName).put("last_name", p.lastName)
                    .put("passcat", p.type).add("segment_properties");
            for (int i = 0; i < o.segments.size(); i++) {
                if (!flights.contains(o.segments.get(i).direction)) continue;
                Order.Service seat = seat(o, p.id, o.segments.get(i));
                boolean in = checkedIn.contains(o.id + "/" + p.id + "/" + i);
                Resp services = props.add("segment_property").put("segment_id", i).put("seat", seat == null ? "" : seat.seat)
                        .put("checked_in", in ? "Y" : "N")
                        .put("boarding_pass_url", in ? "/checkin/boarding_pass?order=" + o.id + "&passenger=" + p.id + "&segment=" + i : "")
                        .add("services");
                if (seat != null) services.add("service").put("id", seat.id.matches("\\d+") ? seat.id : "0").put("freetext", seat.seat);
            }
        }
    }
}
