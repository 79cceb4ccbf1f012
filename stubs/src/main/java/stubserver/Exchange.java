// Part of the stand-in booking server: Exchange area handlers (GetExchangeFares, ConfirmRefund) and the exchange's
// booking and ticketing (Exchange.book / Exchange.ticketed, called by Booking), with the tariffs' terms in exchange.txt.
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class Exchange {
    /** The dates the app sends (d.M.yyyy, unpadded). */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d.M.yyyy");

    /** An exchange asked for in a session: the order, the passengers who change their flights and the directions (0 TO, 1 BACK) changed. */
    static final class Ask {
        final Order order;
        final List<Order.Passenger> passengers;
        final List<Integer> directions;

        Ask(Order order, List<Order.Passenger> passengers, List<Integer> directions) {
            this.order = order;
            this.passengers = passengers;
            this.directions = directions;
        }
    }

    /** Booked exchange orders by id: what they replace once paid. */
    static final Map<String, Ask> pending = new ConcurrentHashMap<>();

    private Exchange() {
    }

    /** {date change fee or null if the tariff allows none, refund penalty or null if the fare is not refunded}. */
    static Double[] terms(String tariff) {
        for (String l : Data.lines("exchange.txt")) {
            String[] f = l.split(";");
            if (f[0].equals(tariff)) return new Double[]{f[1].equals("-") ? null : Double.valueOf(f[1]), f[2].equals("-") ? null : Double.valueOf(f[2])};
        }
        throw new Fault("SYSTEM_ERROR", "No terms for tariff " + tariff);
    }

    /** The passenger / segment the app names by its position id (passenger "1".., segment "0"..). */
    static <T> T at(List<T> l, String id, int base) {
        try {
            return l.get(Integer.parseInt(id.trim()) - base);
        } catch (RuntimeException e) {
            throw new Fault("INVALID_PARAMETER", "Unknown id " + id);
        }
    }

    static int type(Order.Passenger p) {
        return "CHD".equals(p.type) ? 1 : "INF".equals(p.type) ? 2 : 0;
    }

    /** Fare of a passenger type over the order's segments of one direction, as its tariff prices them now. */
    static double oldFare(Order o, int direction, String type) {
        double s = 0;
        for (Order.Segment g : o.segments) {
            if (g.direction == direction) s += Flights.tariff(g.fare).fare(Flights.line(g.ak, g.flight), type);
        }
        return s;
    }

    /** What one passenger of the type pays to move the ask's directions to these legs: the fare rise and the tariff's fee. */
    static double difference(Ask a, List<Offer.Leg> legs, int type) {
        double d = 0, fee = 0;
        for (Offer.Leg l : legs) {
            d += l.tariff.fare(l.line, Offer.TYPES[type]);
            fee = Math.max(fee, terms(l.tariff.code)[0]);
        }
        for (int dir : a.directions) d -= oldFare(a.order, dir, Offer.TYPES[type]);
        return Math.max(0, d) + (type == 2 ? 0 : fee);
    }

    public static void GetExchangeFaresInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Order o = Order.get(req.text("order_id"));
        if (!Order.TICKETED.equals(o.status)) throw new Fault("STATE_ERROR", "The order is not ticketed");
        List<Order.Passenger> passengers = new ArrayList<>();
        int[] counts = new int[3];
        for (Req p : req.child("passengers").children("passenger")) {
            Order.Passenger x = at(o.passengers, p.text("passenger_id"), 1);
            if (!passengers.contains(x)) counts[type(x)] += passengers.add(x) ? 1 : 0;
        }
        // by direction; a segment sent again (its date picked anew) counts with its last date
        TreeMap<Integer, List<Offer>> flights = new TreeMap<>();
        for (Req g : req.child("segments").children("segment")) {
            Order.Segment first = at(o.segments, g.text("segment_id"), 0), last = first;
            for (Order.Segment x : o.segments) if (x.direction == first.direction) last = x;
            Flights.Tariff t = Flights.tariff(first.fare);
            if (terms(t.code)[0] == null) throw new Fault("NON_EXCHANGEABLE", "Тариф " + t.name + " не допускает изменений");
            LocalDate day;
            try {
                day = LocalDate.parse(g.text("date"), DAY);
            } catch (DateTimeParseException e) {
                throw new Fault("INVALID_PARAMETER", "Invalid date " + g.text("date"));
            }
            List<Offer> l = new ArrayList<>();
            if (!day.isBefore(LocalDate.now())) {
                for (Flights.Line x : Flights.lines(Flights.point(first.from).city, Flights.point(last.to).city, day)) {
                    l.add(Offer.remember(s, Offer.of(x, day, t, first.direction == 0 ? "TO" : "BACK", counts)));
                }
            }
            if (l.isEmpty()) throw new Fault("NOT_FOUND", "No flights on " + g.text("date"));
            flights.put(first.direction, l);
        }
        if (passengers.isEmpty() || flights.isEmpty()) throw new Fault("PARAMETER_REQUIRED", "No passengers or segments");
        Ask a = new Ask(o, passengers, new ArrayList<>(flights.keySet()));
        s.data.put("exchange", a);
        Resp offers = resp.add("offers");
        List<List<Offer>> ways = new ArrayList<>(flights.values());
        for (Offer out : ways.get(0)) {
            for (Offer ret : ways.size() > 1 ? ways.get(1) : Collections.<Offer>singletonList(null)) {
                List<Offer.Leg> legs = new ArrayList<>(out.legs);
                if (ret != null) legs.addAll(ret.legs);
                Resp offer = offers.add("offer"), products = offer.add("products");
                double total = 0;
                for (int t = 0; t < 3; t++) {
                    if (counts[t] == 0) continue;
                    double d = difference(a, legs, t);
                    total += d * counts[t];
                    Resp fares = products.add("product").put("passcat", Offer.PASSCATS[t]).put("price", Flights.money(d)).put("taxes", 0)
                            .put("count", counts[t]).put("sum_price", Flights.money(d * counts[t])).put("fare", Flights.money(d)).add("fares");
                    for (Offer.Leg l : legs) fares.add("fare").put("marketing_fare_code", l.tariff.name).put("fare_rules_key", l.fareRulesKey());
                }
                offer.put("total_price", Flights.money(total));
                Resp dirs = offer.add("directions");
                for (Offer x : ret == null ? List.of(out) : List.of(out, ret)) {
                    Offer.Leg l = x.legs.get(0);
                    Resp flight = dirs.add("direction").put("direction", l.direction).add("flights").add("flight")
                            .put("duration", l.line.minutes * 60).put("offer_id", x.id);
                    Flights.segment(flight.add("segments").add("segment"), 0, l.line, l.date, l.direction);
                }
            }
        }
    }

    /** Book calls this first: when the session asked for an exchange and selected its offer, the order to book is the
     *  exchange order, holding copies of the passengers on the new legs at the price of the difference. */
    static void book(State.Sess s) {
        Ask a = (Ask) s.data.get("exchange");
        Offer sel = Offer.selected(s);
        if (a == null || sel == null) return;
        Order x = Order.create();
        x.token = s.token;
        x.userId = a.order.userId;
        x.ctcName = a.order.ctcName;
        x.ctcMail = a.order.ctcMail;
        x.ctcPhone = a.order.ctcPhone;
        for (Offer.Leg l : sel.legs) x.segments.add(segment(l, x.segments.size()));
        for (Order.Passenger p : a.passengers) {
            Order.Passenger c = copy(p);
            c.fare = difference(a, sel.legs, type(p));
            c.taxes = 0;
            x.passengers.add(c);
        }
        s.data.put("order", x);
        pending.put(x.id, a);
    }

    /** Ticket calls this once an order is ticketed: a paid exchange order takes over the exchanged passengers with the
     *  old order's other flights, and the old order loses them (or is cancelled when none stay). */
    static void ticketed(Order x) {
        Ask a = pending.remove(x.id);
        if (a == null) return;
        List<Order.Segment> segments = new ArrayList<>();
        for (int dir = 0; dir < 2; dir++) {
            for (Order.Segment g : a.directions.contains(dir) ? x.segments : a.order.segments) {
                if (g.direction == dir) segments.add(g);
            }
        }
        for (int i = 0; i < segments.size(); i++) segments.get(i).id = String.valueOf(i);
        for (int i = 0; i < x.passengers.size(); i++) {
            Order.Passenger c = x.passengers.get(i), p = a.passengers.get(i);
            double fare = p.fare;
            for (int dir : a.directions) fare -= oldFare(a.order, dir, p.type);
            for (Order.Segment g : x.segments) fare += Flights.tariff(g.fare).fare(Flights.line(g.ak, g.flight), p.type);
            c.fare = fare;
            c.taxes = p.taxes;
        }
        x.segments.clear();
        x.segments.addAll(segments);
        split(a.order, a.passengers);
    }

    /** Takes the passengers out of the order, or cancels it when they are all its passengers. */
    static void split(Order o, List<Order.Passenger> passengers) {
        if (passengers.size() >= o.passengers.size()) o.status = Order.CANCELLED;
        else o.passengers.removeAll(passengers);
    }

    static Order.Segment segment(Offer.Leg l, int id) {
        Order.Segment g = new Order.Segment();
        Flights.Point from = Flights.point(l.line.from), to = Flights.point(l.line.to);
        g.id = String.valueOf(id);
        g.ak = l.line.ak;
        g.flight = l.line.number;
        g.plane = l.line.aircraft;
        g.date = Flights.DATE.format(l.date);
        g.arrDate = Flights.DATE.format(l.line.arrival(l.date));
        g.depTime = Flights.TIME.format(l.line.dep);
        g.arrTime = Flights.TIME.format(l.line.arrival(l.date));
        g.from = l.line.from;
        g.to = l.line.to;
        g.fromCity = from.city;
        g.toCity = to.city;
        g.fare = l.tariff.code;
        g.fareName = l.tariff.name;
        g.direction = "TO".equals(l.direction) ? 0 : 1;
        g.duration = l.line.minutes;
        return g;
    }

    static Order.Passenger copy(Order.Passenger p) {
        Order.Passenger c = new Order.Passenger();
        c.id = p.id;
        c.type = p.type;
        c.lastName = p.lastName;
        c.firstName = p.firstName;
        c.secondName = p.secondName;
        c.birthday = p.birthday;
        c.gender = p.gender;
        c.docType = p.docType;
        c.docNumber = p.docNumber;
        c.docCountry = p.docCountry;
        c.docExpiry = p.docExpiry;
        c.ffNumber = p.ffNumber;
        c.ticket = p.ticket;
        c.fare = p.fare;
        c.taxes = p.taxes;
        return c;
    }

    /** Refunds the tickets of the passengers (ids "1".. as the order lists them): they move to a new, cancelled order
     *  whose fares are what each gets back: all on an involuntary refund, else the fare less the tariff's penalty
     *  (none if the tariff refunds no fare), taxes always. */
    public static void ConfirmRefundInput(Req req, Resp resp) {
        req.session();
        Order o = Order.get(req.text("order_id"));
        if (!Order.TICKETED.equals(o.status)) throw new Fault("STATE_ERROR", "The order is not ticketed");
        boolean involuntary = "Y".equals(req.text("involuntary_refund"));
        List<Order.Passenger> passengers = new ArrayList<>();
        for (String id : req.text("passengers").split(",")) {
            Order.Passenger p = at(o.passengers, id, 1);
            if (!passengers.contains(p)) passengers.add(p);
        }
        Order r = Order.create();
        r.userId = o.userId;
        r.ctcName = o.ctcName;
        r.ctcMail = o.ctcMail;
        r.ctcPhone = o.ctcPhone;
        r.status = Order.CANCELLED;
        r.segments.addAll(o.segments);
        Double penalty = terms(o.segments.get(0).fare)[1];
        for (Order.Passenger p : passengers) {
            Order.Passenger c = copy(p);
            c.fare = involuntary ? p.fare : penalty == null ? 0 : Math.max(0, p.fare - penalty);
            r.passengers.add(c);
        }
        split(o, passengers);
        resp.put("new_order_id", r.id);
    }
}
