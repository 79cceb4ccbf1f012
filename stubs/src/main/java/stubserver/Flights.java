// Part of the stand-in booking server: the flight data set (owner: Search), read from resources/stubserver/
// points.txt, timetable.txt, tariffs.txt, farerules.txt. Other areas read it; the field comments say what each holds.
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class Flights {
    /** dd.MM.yyyy, HH:mm and dd.MM.yyyy HH:mm:ss: the formats the app parses. */
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy"),
            TIME = DateTimeFormatter.ofPattern("HH:mm"), FULL = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");

    /** An airport: code (VKO), English/Russian names, its city (MOW, Moscow, Москва), country (RU), UTC offset in hours. */
    public static final class Point {
        public final String code, name, nameRu, city, cityName, cityNameRu, country;
        public final int utc;

        Point(String[] f) {
            code = f[0]; name = f[1]; nameRu = f[2]; city = f[3]; cityName = f[4]; cityNameRu = f[5]; country = f[6];
            utc = Integer.parseInt(f[7]);
        }
    }

    /** A timetable line: flight ak+number from airport to airport at dep (local time), minutes in the air,
     *  weekdays it flies ("135" = Mon, Wed, Fri), aircraft, and base = adult fare of the base tariff. */
    public static final class Line {
        public final String ak, number, from, to, days, aircraft;
        public final LocalTime dep;
        public final int minutes;
        public final double base;

        Line(String[] f) {
            ak = f[0]; number = f[1]; from = f[2]; to = f[3]; dep = LocalTime.parse(f[4]); minutes = Integer.parseInt(f[5]);
            days = f[6]; aircraft = f[7]; base = Double.parseDouble(f[8]);
        }

        public boolean flies(LocalDate d) {
            return days.indexOf((char) ('0' + d.getDayOfWeek().getValue())) >= 0;
        }

        /** Local departure and arrival date-times, and their UTC equivalents. */
        public LocalDateTime departure(LocalDate d) {
            return d.atTime(dep);
        }

        public LocalDateTime arrival(LocalDate d) {
            return departure(d).plusMinutes(minutes).plusHours(point(to).utc - point(from).utc);
        }

        public LocalDateTime departureUtc(LocalDate d) {
            return departure(d).minusHours(point(from).utc);
        }

        public LocalDateTime arrivalUtc(LocalDate d) {
            return departureUtc(d).plusMinutes(minutes);
        }
    }

    /** A tariff: code, name (the app's marketing fare code), adult fare in % of the line's base, child and infant
     *  fares in % of the adult fare, taxes per passenger with a seat, included cabin baggage, baggage, refund ("НЕТ" = none). */
    public static final class Tariff {
        public final String code, name, cabin, baggage, refund;
        public final double adult, child, infant, taxes;

        Tariff(String[] f) {
            code = f[0]; name = f[1]; adult = Double.parseDouble(f[2]); child = Double.parseDouble(f[3]);
            infant = Double.parseDouble(f[4]); taxes = Double.parseDouble(f[5]); cabin = f[6]; baggage = f[7]; refund = f[8];
        }

        /** Fare of one passenger of type ADT, CHD or INF on the line, whole roubles. */
        public double fare(Line l, String type) {
            double adt = Math.round(l.base * adult / 100);
            return "CHD".equals(type) ? Math.round(adt * child / 100) : "INF".equals(type) ? Math.round(adt * infant / 100) : adt;
        }

        public double taxes(String type) {
            return "INF".equals(type) ? 0 : taxes;
        }
    }

    private Flights() {
    }

    public static List<Point> points() {
        List<Point> l = new ArrayList<>();
        for (String s : Data.lines("points.txt")) l.add(new Point(s.split(";")));
        return l;
    }

    /** The airport with this code, or the first airport of the city with this code; null if none. */
    public static Point point(String code) {
        for (Point p : points()) if (p.code.equalsIgnoreCase(code)) return p;
        for (Point p : points()) if (p.city.equalsIgnoreCase(code)) return p;
        return null;
    }

    public static List<Line> timetable() {
        List<Line> l = new ArrayList<>();
        for (String s : Data.lines("timetable.txt")) l.add(new Line(s.split(";")));
        return l;
    }

    /** The lines from one city (or airport) to another; date == null: every day, else only the lines that fly that day. */
    public static List<Line> lines(String from, String to, LocalDate date) {
        List<Line> l = new ArrayList<>();
        for (Line x : timetable()) {
            if (at(x.from, from) && at(x.to, to) && (date == null || x.flies(date))) l.add(x);
        }
        return l;
    }

    private static boolean at(String airport, String code) {
        Point p = point(airport);
        return airport.equalsIgnoreCase(code) || (p != null && p.city.equalsIgnoreCase(code));
    }

    public static Line line(String ak, String number) {
        for (Line x : timetable()) if (x.ak.equals(ak) && x.number.equals(number)) return x;
        return null;
    }

    public static List<Tariff> tariffs() {
        List<Tariff> l = new ArrayList<>();
        for (String s : Data.lines("tariffs.txt")) l.add(new Tariff(s.split(";")));
        return l;
    }

    public static Tariff tariff(String code) {
        for (Tariff t : tariffs()) if (t.code.equals(code)) return t;
        return null;
    }

    /** The fare rules of a tariff as {id, name, text} rows. */
    public static List<String[]> fareRules(Tariff t) {
        List<String[]> l = new ArrayList<>();
        for (String s : Data.lines("farerules.txt")) {
            String[] f = s.split(";", 4);
            if (f[0].equals("*") || f[0].equals(t.code)) {
                l.add(new String[]{f[1], f[2], f[3].replace("{cabin}", t.cabin).replace("{baggage}", t.baggage).replace("{refund}", t.refund)});
            }
        }
        return l;
    }

    /** Whole numbers without decimals, as the server sends prices. */
    public static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** Fills a segment element the way the app's parsers read it (SoapParseUtils.parseSegments, AirSchedulesDetailsModel);
     *  durations and layover in seconds. */
    public static Resp segment(Resp s, int id, Line l, LocalDate d, String direction) {
        Point from = point(l.from), to = point(l.to);
        return s.put("id", id).put("ak", l.ak).put("flight_number", l.number).put("plane_type_name", l.aircraft)
                .put("departure_airport_code", l.from).put("arrival_airport_code", l.to)
                .put("departure_airport_full_name", from.nameRu).put("arrival_airport_full_name", to.nameRu)
                .put("departure_city_code", from.city).put("arrival_city_code", to.city)
                .put("departure_city_full_name", from.cityNameRu).put("arrival_city_full_name", to.cityNameRu)
                .put("departure_date", DATE.format(d)).put("departure_time", TIME.format(l.dep))
                .put("arrival_date", DATE.format(l.arrival(d))).put("arrival_time", TIME.format(l.arrival(d)))
                .put("departure_utc", FULL.format(l.departureUtc(d))).put("arrival_utc", FULL.format(l.arrivalUtc(d)))
                .put("duration", l.minutes * 60).put("layover_time", 0).put("direction", direction).put("status", "OK");
    }
}
