// Part of the stand-in booking server: the shared order model (owner: Booking), kept in State.orders by order id.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class Order {
    public static final class Passenger {
        public String id, type = "ADT", lastName = "", firstName = "", secondName = "", birthday = "", gender = "";
        public String docType = "", docNumber = "", docCountry = "", docExpiry = "", ffNumber = "", ticket = "";
        public double fare, taxes;
    }

    /** Dates dd.MM.yyyy, times HH:mm; from/to airport codes, fromCity/toCity city codes; direction 0 = there, 1 = back; duration in minutes. */
    public static final class Segment {
        public String id, ak = "", flight = "", plane = "", date = "", arrDate = "", depTime = "", arrTime = "";
        public String from = "", to = "", fromCity = "", toCity = "", fare = "", fareName = "";
        public int direction, duration;
    }

    public static final class Service {
        public String id, code = "", name = "", passengerId = "", segmentId = "", seat = "";
        public double price;
        public int count = 1;
        public boolean paid;
    }

    public static final String NEW = "NEW", BOOKED = "BOOKED", PAID = "PAID", TICKETED = "TICKETED", CANCELLED = "CANCELLED";
    private static final AtomicInteger SEQ = new AtomicInteger(100000);

    public final String id = String.valueOf(SEQ.incrementAndGet());
    public String pnr = "", key = "", status = NEW, userId = "", token = "";
    public String ctcName = "", ctcMail = "", ctcPhone = "", payMethodId = "";
    public double loyaltyPoints;
    public long created = System.currentTimeMillis(), booked, paid, timelimit;
    public final List<Passenger> passengers = new ArrayList<>();
    public final List<Segment> segments = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();

    /** Registers a new order in State.orders. */
    public static Order create() {
        Order o = new Order();
        State.orders.put(o.id, o);
        return o;
    }

    /** The order with this id (or pnr), or NOT_FOUND. */
    public static Order get(String idOrPnr) {
        Object o = State.orders.get(idOrPnr);
        if (o instanceof Order) return (Order) o;
        for (Object v : State.orders.values()) {
            if (v instanceof Order && !((Order) v).pnr.isEmpty() && ((Order) v).pnr.equalsIgnoreCase(idOrPnr)) return (Order) v;
        }
        throw new Fault("NOT_FOUND", "Order not found");
    }

    public static List<Order> all() {
        List<Order> l = new ArrayList<>();
        for (Object v : State.orders.values()) if (v instanceof Order) l.add((Order) v);
        return l;
    }

    public double fares() {
        double s = 0;
        for (Passenger p : passengers) s += p.fare + p.taxes;
        return s;
    }

    public double servicesPrice() {
        double s = 0;
        for (Service v : services) s += v.price * v.count;
        return s;
    }

    public double total() {
        return fares() + servicesPrice() - loyaltyPoints;
    }

    public Passenger passenger(String id) {
        for (Passenger p : passengers) if (p.id.equals(id)) return p;
        return null;
    }

    public Segment segment(String id) {
        for (Segment s : segments) if (s.id.equals(id)) return s;
        return null;
    }
}
