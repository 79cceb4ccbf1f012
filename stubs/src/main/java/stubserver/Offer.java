// Part of the stand-in booking server: an offer (owner: Search). GetAvailability hands out one offer per flight and
// tariff (one leg); SelectOffer joins the outbound and return offers and keeps the result in the session, where
// Booking reads it with Offer.selected(session).
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Offer {
    /** Passenger types in the order the app lists them (passenger ids ADT1.., CHD1.., INF1..), and the app's passcat names. */
    public static final String[] TYPES = {"ADT", "CHD", "INF"}, PASSCATS = {"adult", "child", "infant"};

    /** One flight of the offer: a timetable line on a date in a tariff, direction "TO" or "BACK". */
    public static final class Leg {
        public final Flights.Line line;
        public final LocalDate date;
        public final Flights.Tariff tariff;
        public final String direction;

        Leg(Flights.Line line, LocalDate date, Flights.Tariff tariff, String direction) {
            this.line = line;
            this.date = date;
            this.tariff = tariff;
            this.direction = direction;
        }

        /** The fare_rules_key GetFareRules takes: tariff code/airline+number. */
        public String fareRulesKey() {
            return tariff.code + "/" + line.ak + line.number;
        }
    }

    public final String id;
    public final List<Leg> legs = new ArrayList<>();
    /** Passenger counts: ADT, CHD, INF. */
    public final int[] counts;

    Offer(String id, int[] counts, List<Leg> legs) {
        this.id = id;
        this.counts = counts;
        this.legs.addAll(legs);
    }

    /** A one-leg offer as GetAvailability hands it out. */
    static Offer of(Flights.Line line, LocalDate date, Flights.Tariff tariff, String direction, int[] counts) {
        String id = line.ak + line.number + "-" + DateTimeFormatter.BASIC_ISO_DATE.format(date) + "-" + tariff.code;
        return new Offer(id, counts, List.of(new Leg(line, date, tariff, direction)));
    }

    /** The passenger ids of one type: ADT1, ADT2... */
    public List<String> passengerIds(int type) {
        List<String> l = new ArrayList<>();
        for (int i = 1; i <= counts[type]; i++) l.add(TYPES[type] + i);
        return l;
    }

    /** Fare and taxes of one passenger of the type (index into TYPES) over all legs. */
    public double fare(int type) {
        double s = 0;
        for (Leg l : legs) s += l.tariff.fare(l.line, TYPES[type]);
        return s;
    }

    public double taxes(int type) {
        double s = 0;
        for (Leg l : legs) s += l.tariff.taxes(TYPES[type]);
        return s;
    }

    /** Fares and taxes of all passengers. */
    public double price() {
        double s = 0;
        for (int t = 0; t < TYPES.length; t++) s += counts[t] * (fare(t) + taxes(t));
        return s;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Offer> handedOut(State.Sess s) {
        return (Map<String, Offer>) s.data.computeIfAbsent("offers", k -> new ConcurrentHashMap<String, Offer>());
    }

    static Offer remember(State.Sess s, Offer o) {
        handedOut(s).put(o.id, o);
        return o;
    }

    /** An offer handed out in this session, or NOT_FOUND. */
    static Offer find(State.Sess s, String id) {
        Offer o = handedOut(s).get(id);
        if (o == null) throw new Fault("NOT_FOUND", "Предложение " + id + " не найдено");
        return o;
    }

    /** Outbound and return offers joined, kept in the session as the selected offer. */
    static Offer select(State.Sess s, Offer out, Offer ret) {
        List<Leg> legs = new ArrayList<>(out.legs);
        if (ret != null) legs.addAll(ret.legs);
        Offer o = new Offer(ret == null ? out.id : out.id + "+" + ret.id, out.counts, legs);
        s.data.put("offer", o);
        return o;
    }

    /** The offer SelectOffer picked last in this session, or null. */
    public static Offer selected(State.Sess s) {
        return (Offer) s.data.get("offer");
    }
}
