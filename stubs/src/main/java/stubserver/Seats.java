// Part of the stand-in booking server: Seats area handlers (GetSeatMapInput) and the seat layouts per aircraft (seats.txt).
package stubserver;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Seats {
    private Seats() {
    }

    /** The seats.txt line of this aircraft, split: code, rows, letters, price bands. */
    static String[] layout(String plane) {
        for (String l : Data.lines("seats.txt")) {
            String[] f = l.split(";");
            if (f[0].equalsIgnoreCase(plane)) return f;
        }
        throw new Fault("NOT_FOUND", "No seat map for aircraft " + plane);
    }

    /** The price band {price, service id} of a row. */
    static String[] band(String[] layout, int row) {
        for (String b : layout[3].split(",")) {
            String[] p = b.split(":"), r = p[0].split("-");
            if (row >= Integer.parseInt(r[0]) && row <= Integer.parseInt(r[1])) return new String[]{p[1], p[2]};
        }
        throw new Fault("NOT_FOUND", "No price for row " + row);
    }

    /** The price of a seat such as "12A" on this aircraft. */
    public static double price(String plane, String seat) {
        return Double.parseDouble(band(layout(plane), Integer.parseInt(seat.replaceAll("\\D", "")))[0]);
    }

    /** Seats that orders other than [own] hold on this flight and date. */
    static Set<String> taken(Order.Segment g, Order own) {
        Set<String> taken = new HashSet<>();
        for (Order o : Order.all()) {
            if (o == own || Order.CANCELLED.equals(o.status)) continue;
            for (Order.Service v : o.services) {
                Order.Segment s = o.segment(v.segmentId);
                if (!v.seat.isEmpty() && s != null && s.ak.equals(g.ak) && s.flight.equals(g.flight) && s.date.equals(g.date)) taken.add(v.seat);
            }
        }
        return taken;
    }

    public static void GetSeatMapInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Order own = s.data.get("order") instanceof Order ? (Order) s.data.get("order") : null;
        List<Order.Segment> segments = own != null ? own.segments : offerSegments(s);
        Resp out = resp.add("segments");
        // during check-in the app reads one map per segment of the flights checked in and passenger with a seat of their own (no infant)
        List<?> passengers = s.data.get("checkin") instanceof List ? (List<?>) s.data.get("checkin") : java.util.Collections.singletonList(null);
        Set<?> flights = s.data.get("checkin_flights") instanceof Set ? (Set<?>) s.data.get("checkin_flights") : null;
        for (int i = 0; i < segments.size(); i++) for (Object pid : passengers) {
            Order.Segment g = segments.get(i);
            if (flights != null && !flights.contains(g.direction) || pid != null && "INF".equals(own.passenger((String) pid).type)) continue;
            String[] layout = layout(g.plane);
            Set<String> taken = taken(g, own);
            Resp seg = out.add("segment").put("segment_id", i);
            if (pid != null) seg.put("passenger_id", pid);
            Resp rows = seg.add("cabins").add("cabin").add("rows");
            for (int r = 1; r <= Integer.parseInt(layout[1]); r++) {
                String[] band = band(layout, r);
                Resp cells = rows.add("row").put("number", r).add("cells");
                for (char c : layout[2].toCharArray()) {
                    String seat = r + String.valueOf(c);
                    cells.add("cell").put("letter", c).put("type", "seat").put("service_id", band[1]).put("freetext", seat)
                            .put("available", taken.contains(seat) ? "N" : "Y").put("price", band[0]);
                }
            }
        }
    }

    /** The segments of the offer this session selected, as its order will hold them. */
    static List<Order.Segment> offerSegments(State.Sess s) {
        Order o = new Order();
        Booking.fill(o, s);
        return o.segments;
    }
}
