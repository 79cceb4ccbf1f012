// Part of the stand-in booking server: Orders area handlers (GetOrderList, GetOrderServices, UpdateOrder) over the shared Order model.
package stubserver;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

public final class Orders {
    private Orders() {
    }

    /** One order by order_id + order_key, the order of a booking number + passenger surname, or the orders of the signed-in user_id. */
    public static void GetOrderListInput(Req req, Resp resp) {
        req.session();
        List<Order> found = new ArrayList<>();
        if (req.has("order_id")) {
            Order o = Order.get(req.text("order_id"));
            if (!o.key.equals(req.text("order_key"))) throw new Fault("NOT_FOUND", "Order not found");
            found.add(o);
        } else if (req.has("rloc")) {
            found.add(find(req.text("rloc"), req.text("user_last_name")));
        } else {
            Account.User u = Account.user(req);
            for (Order o : Order.all()) if (o.userId.equals(u.id)) found.add(o);
        }
        Resp list = resp.add("orders");
        for (Order o : found) write(list.add("order"), o);
    }

    /** The services one can add to a booked order (as SelectOffer offers them); the order becomes the session's order. */
    public static void GetOrderServicesInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Order o = req.has("order_id") ? Order.get(req.text("order_id")) : find(req.text("rloc"), req.text("user_last_name"));
        if (Order.NEW.equals(o.status) || Order.CANCELLED.equals(o.status)) throw new Fault("NOT_BOOKED", "The order is not booked");
        s.data.put("order", o);
        resp.put("order_id", o.id);
        List<String> pax = new ArrayList<>(), dirs = new ArrayList<>();
        for (Order.Passenger p : o.passengers) if (!"INF".equals(p.type)) pax.add(p.id);
        for (Order.Segment g : o.segments) dirs.add(g.direction == 0 ? "TO" : "BACK");
        Booking.offer(resp.add("services"), pax, dirs, false);
    }

    /** Sets the contact e-mail of an order. */
    public static void UpdateOrderInput(Req req, Resp resp) {
        req.session();
        Order o = Order.get(req.text("order_id"));
        if (!req.text("ctc_mail").isEmpty()) o.ctcMail = req.text("ctc_mail");
    }

    /** The order with this booking number (its "/1M" suffix aside) and a passenger of this surname. */
    static Order find(String rloc, String surname) {
        for (Order o : Order.all()) {
            if (o.pnr.isEmpty() || !o.pnr.equalsIgnoreCase(rloc.split("/")[0])) continue;
            for (Order.Passenger p : o.passengers) if (p.lastName.equalsIgnoreCase(surname)) return o;
        }
        throw new Fault("NOT_FOUND", "Order not found");
    }

    static String status(Order o) {
        switch (o.status) {
            case Order.BOOKED: return "B";
            case Order.PAID: return "P";
            case Order.TICKETED: return "T";
            case Order.CANCELLED: return "X";
            default: return "N";
        }
    }

    static String time(long millis) {
        return millis == 0 ? "" : Flights.FULL.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
    }

    /** Local date-time of a segment's departure or arrival; utc: shifted by the airport's UTC offset. */
    static LocalDateTime at(String date, String time, String airport, boolean utc) {
        LocalDateTime t = LocalDateTime.of(Search.date(date), LocalTime.parse(time.substring(0, 5)));
        return utc ? t.minusHours(Flights.point(airport).utc) : t;
    }

    static void write(Resp r, Order o) {
        boolean ticketed = false;
        for (Order.Passenger p : o.passengers) ticketed |= !p.ticket.isEmpty();
        Order.Segment first = o.segments.get(0), lastTo = first;
        for (Order.Segment s : o.segments) if (s.direction == 0) lastTo = s;
        r.put("order_id", o.id).put("rloc", o.pnr + "/1M").put("order_key", o.key).put("status", status(o))
                .put("finalized", ticketed ? "Y" : "N").put("full_price", Flights.money(o.total()))
                .put("owrt", lastTo == o.segments.get(o.segments.size() - 1) ? "OW" : "RT")
                .put("departure_point", Flights.point(first.from).city).put("arrival_point", Flights.point(lastTo.to).city)
                .put("ctc_phone", o.ctcPhone).put("ctc_mail", o.ctcMail)
                .put("booking_timestamp", time(o.booked)).put("timelimit", time(o.timelimit))
                .put("ticketing_timestamp", ticketed ? time(o.paid) : "");
        Resp ps = r.add("passengers"), ts = r.add("tickets_active");
        boolean active = !Order.CANCELLED.equals(o.status);
        for (int i = 0; i < o.passengers.size(); i++) {
            Order.Passenger p = o.passengers.get(i);
            ps.add("passenger").put("id", i + 1).put("passenger_id", p.id).put("last_name", p.lastName)
                    .put("first_name", p.firstName).put("second_name", p.secondName).put("birthday", p.birthday);
            if (p.ticket.isEmpty()) continue;
            Flights.Tariff t = Flights.tariff(first.fare);
            ts.add("ticket").put("docno", p.ticket).put("passcat", p.type).put("fare", Flights.money(p.fare))
                    .put("taxes", Flights.money(p.taxes)).put("price_active", Flights.money(active ? p.fare + p.taxes : 0))
                    .put("price_discount", 0).put("price_discount_active", 0).put("tickets_active", active ? 1 : 0)
                    .put("tickets_returned", active ? 0 : 1).put("psgid", i + 1)
                    .put("refundable", active && t != null && !"НЕТ".equals(t.refund) ? "Y" : "N");
        }
        Resp ss = r.add("segments"), fs = r.add("offers");
        for (int i = 0; i < o.segments.size(); i++) {
            Order.Segment s = o.segments.get(i), next = i + 1 < o.segments.size() ? o.segments.get(i + 1) : null;
            Flights.Point from = Flights.point(s.from), to = Flights.point(s.to);
            LocalDateTime dep = at(s.date, s.depTime, s.from, true), arr = at(s.arrDate, s.arrTime, s.to, true);
            long layover = next == null || next.direction != s.direction ? 0 : ChronoUnit.SECONDS.between(arr, at(next.date, next.depTime, next.from, true));
            ss.add("segment").put("id", i).put("ak", s.ak).put("flight_number", s.flight).put("plane_type_name", s.plane)
                    .put("departure_airport_code", s.from).put("arrival_airport_code", s.to)
                    .put("departure_airport_full_name", from.nameRu).put("arrival_airport_full_name", to.nameRu)
                    .put("departure_city_code", from.city).put("arrival_city_code", to.city)
                    .put("departure_city_full_name", from.cityNameRu).put("arrival_city_full_name", to.cityNameRu)
                    .put("departure_date", s.date).put("departure_time", s.depTime).put("arrival_date", s.arrDate).put("arrival_time", s.arrTime)
                    .put("departure_utc", Flights.FULL.format(dep)).put("arrival_utc", Flights.FULL.format(arr))
                    .put("duration", ChronoUnit.SECONDS.between(dep, arr)).put("layover_time", layover)
                    .put("direction", s.direction == 0 ? "TO" : "BACK").put("status", "HK").put("charter", "N");
            fs.add("offer").put("segment_id", i).put("marketing_fare_id", s.fare).put("marketing_fare_code", s.fareName)
                    .put("marketing_fare_code2", s.fareName).put("fare_code", s.fare);
        }
        Resp vs = r.add("services");
        for (Order.Service v : o.services) {
            vs.add("service").put("type", v.code).put("type2", v.code).put("name", v.name).put("price", Flights.money(v.price))
                    .put("count", v.count).put("passenger_id", v.passengerId).put("pdf_link", "");
        }
    }
}
