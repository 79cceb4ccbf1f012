// Part of the stand-in booking server: the REST flight board (yesterday, today and tomorrow from the timetable).
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Board {
    /** The format RestApi's flight Gson reads: local airport time, the 'Z' being literal. */
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    static {
        BookingServer.GET.put("/ru/schedule.json", q -> Map.of("flights", board(LocalDate.now(), LocalDateTime.now(ZoneOffset.UTC))));
    }

    private Board() {
    }

    /** Day numbers 1, 2, 3 for the day before, the day of and the day after {@code today}; status as of {@code nowUtc}. */
    static List<Map<String, Object>> board(LocalDate today, LocalDateTime nowUtc) {
        List<Map<String, Object>> flights = new ArrayList<>();
        for (int day = 1; day <= 3; day++) {
            LocalDate d = today.plusDays(day - 2);
            List<Flights.Line> lines = new ArrayList<>();
            for (Flights.Line l : Flights.timetable()) if (l.flies(d)) lines.add(l);
            lines.sort(Comparator.comparing(l -> l.dep));
            for (Flights.Line l : lines) {
                Flights.Point from = Flights.point(l.from), to = Flights.point(l.to);
                String status = nowUtc.isBefore(l.departureUtc(d).minusHours(2)) ? ""
                        : nowUtc.isBefore(l.departureUtc(d).minusMinutes(40)) ? "check-in"
                        : nowUtc.isBefore(l.departureUtc(d)) ? "boarding"
                        : nowUtc.isBefore(l.arrivalUtc(d)) ? "airborne" : "arrived";
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("flight_number", l.ak + " " + l.number);
                f.put("departure_termilal", terminal(l.from));
                f.put("arrival_termilal", terminal(l.to));
                f.put("departure_an", from.cityNameRu);
                f.put("arrival_an", to.cityNameRu);
                f.put("flight_status", status);
                f.put("departure_plan", STAMP.format(l.departure(d)));
                f.put("arrival_plan", STAMP.format(l.arrival(d)));
                boolean departed = status.equals("airborne") || status.equals("arrived");
                f.put("departure_fact", departed ? STAMP.format(l.departure(d)) : null);
                f.put("arrival_fact", status.equals("arrived") ? STAMP.format(l.arrival(d)) : null);
                f.put("day_number", day);
                flights.add(f);
            }
        }
        return flights;
    }

    private static String terminal(String airport) {
        for (String s : Data.lines("terminals.txt")) {
            String[] f = s.split(";");
            if (f[0].equals(airport)) return f[1];
        }
        return "";
    }
}
