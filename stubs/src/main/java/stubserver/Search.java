// Part of the stand-in booking server: Search area handlers (points, timetable, availability, offers, fare rules).
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Search {
    private Search() {
    }

    public static void GetPointsInput(Req req, Resp resp) {
        req.session();
        boolean own = "Y".equals(req.text("own_route"));
        List<Flights.Line> lines = Flights.timetable();
        Resp points = resp.add("points");
        for (Flights.Point p : Flights.points()) {
            if (own && lines.stream().noneMatch(l -> l.from.equals(p.code) || l.to.equals(p.code))) continue;
            points.add("point").put("point_code", p.code).put("point_name", p.name).put("point_name_ru", p.nameRu)
                    .put("city_code", p.city).put("city_name", p.cityName).put("city_name_ru", p.cityNameRu)
                    .put("country_code", p.country);
        }
    }

    /** One schedule per timetable line there ("to") and back ("back"), each with one sample flight. */
    public static void GetAirScheduleInput(Req req, Resp resp) {
        req.session();
        LocalDate min = date(req.text("min_dep_date")), max = date(req.text("max_dep_date"));
        if (min.isBefore(LocalDate.now())) min = LocalDate.now();
        Resp schedules = resp.add("schedules");
        schedules(schedules, req.text("departure"), req.text("arrival"), "to", min, max);
        schedules(schedules, req.text("arrival"), req.text("departure"), "back", min, max);
    }

    private static void schedules(Resp schedules, String from, String to, String direction, LocalDate min, LocalDate max) {
        for (Flights.Line l : Flights.lines(from, to, null)) {
            Resp s = schedules.add("schedule").put("direction", direction).put("date_min", Flights.DATE.format(min))
                    .put("date_max", Flights.DATE.format(max)).put("weekdays", l.days);
            LocalDate d = min;
            while (!l.flies(d)) d = d.plusDays(1);
            Resp f = s.add("flights").add("flight").put("duration", l.minutes * 60);
            Flights.segment(f.add("segments").add("segment"), 0, l, d, "to".equals(direction) ? "TO" : "BACK");
        }
    }

    /**
     * Day tabs (date_range days around each date, from today on) with the cheapest price; flights with their offers
     * only on the chosen dates, and only when both legs fly. min_prices: the nearest dates before and after that do.
     */
    public static void GetAvailabilityInput(Req req, Resp resp) {
        State.Sess s = req.session();
        String from = req.text("departure_point"), to = req.text("arrival_point");
        if (Flights.point(from) == null || Flights.point(to) == null) throw new Fault("NOT_FOUND", "Unknown point " + from + " or " + to);
        LocalDate out = date(req.text("outbound_date"));
        LocalDate ret = "RT".equals(req.text("owrt")) ? date(req.text("return_date")) : null;
        int[] counts = {number(req.text("adult_count")), number(req.text("child_count")), number(req.text("infant_count"))};
        if (counts[0] < 1 || counts[2] > counts[0] || counts[0] + counts[1] + counts[2] > 9 || (ret != null && ret.isBefore(out))) {
            throw new Fault("INVALID_PARAMETER", "Invalid passengers or dates");
        }
        int range = req.text("date_range").isEmpty() ? 3 : number(req.text("date_range"));
        boolean flies = flies(from, to, out, ret);
        Resp directions = resp.add("directions");
        direction(directions, s, "TO", from, to, out, range, flies, counts);
        if (ret != null) direction(directions, s, "BACK", to, from, ret, range, flies, counts);
        Resp minPrices = resp.add("min_prices");
        if (flies) return;
        for (int sign = -1; sign <= 1; sign += 2) {
            for (int k = 1; k <= 60; k++) {
                LocalDate o = out.plusDays(sign * k), r = ret == null ? null : ret.plusDays(sign * k);
                if (o.isBefore(LocalDate.now())) break;
                if (!flies(from, to, o, r)) continue;
                double price = cheapest(from, to, o, counts) + (r == null ? 0 : cheapest(to, from, r, counts));
                Resp m = minPrices.add("min_price").put("min_price", Flights.money(price));
                Resp dates = m.add("flight_dates");
                dates.add("flight_date").put("date", Flights.DATE.format(o));
                if (r != null) dates.add("flight_date").put("date", Flights.DATE.format(r));
                break;
            }
        }
    }

    private static boolean flies(String from, String to, LocalDate out, LocalDate ret) {
        return !Flights.lines(from, to, out).isEmpty() && (ret == null || !Flights.lines(to, from, ret).isEmpty());
    }

    private static void direction(Resp directions, State.Sess s, String dir, String from, String to, LocalDate date,
                                  int range, boolean withFlights, int[] counts) {
        for (LocalDate day = date.minusDays(range); !day.isAfter(date.plusDays(range)); day = day.plusDays(1)) {
            List<Flights.Line> lines = Flights.lines(from, to, day);
            if (day.isBefore(LocalDate.now()) || lines.isEmpty()) continue;
            Resp d = directions.add("direction").put("date", Flights.DATE.format(day)).put("direction", dir)
                    .put("min_direction_price", Flights.money(cheapest(from, to, day, counts)));
            if (!withFlights || !day.equals(date)) continue;
            Resp flights = d.add("flights");
            lines.sort(Comparator.comparing(l -> l.dep));
            for (Flights.Line l : lines) {
                Resp f = flights.add("flight").put("duration", l.minutes * 60);
                Flights.segment(f.add("segments").add("segment"), 0, l, day, dir);
                Resp offers = f.add("offers");
                for (Flights.Tariff t : Flights.tariffs()) {
                    Offer o = Offer.remember(s, Offer.of(l, day, t, dir, counts));
                    Resp offer = offers.add("offer").put("offer_id", o.id).put("marketing_fare_code", t.name)
                            .put("price", Flights.money(o.price())).put("fare_rules_key", o.legs.get(0).fareRulesKey());
                    Resp services = offer.add("fare_services");
                    fareService(services, "Ручная кладь", "PROP_DSP_CABIN_BAG", t.cabin);
                    fareService(services, "Багаж", "PROP_DSP_BAGGAGE", t.baggage);
                    fareService(services, "Возврат", "PROP_DSP_TKT_RETURN", t.refund);
                }
            }
        }
    }

    private static void fareService(Resp services, String name, String code, String value) {
        String status = "НЕТ".equals(value) ? "NOT_OFFERED" : value.startsWith("СО ШТРАФОМ") ? "CHARGEABLE" : "INCLUDED";
        services.add("fare_service").put("name", name).put("code", code).put("status", status).put("value", value);
    }

    private static double cheapest(String from, String to, LocalDate day, int[] counts) {
        double min = Double.MAX_VALUE;
        for (Flights.Line l : Flights.lines(from, to, day)) {
            for (Flights.Tariff t : Flights.tariffs()) min = Math.min(min, Offer.of(l, day, t, "", counts).price());
        }
        return min;
    }

    /** Resolves the offers GetAvailability handed out in this session into the selected offer. */
    public static void SelectOfferInput(Req req, Resp resp) {
        State.Sess s = req.session();
        Offer out = Offer.find(s, req.text("outbound_offer_id"));
        Offer ret = req.text("return_offer_id").isEmpty() ? null : Offer.find(s, req.text("return_offer_id"));
        Offer o = Offer.select(s, out, ret);
        Set<String> limits = new LinkedHashSet<>();
        for (Offer.Leg l : o.legs) {
            limits.add("Тариф " + l.tariff.name + ": ручная кладь " + l.tariff.cabin + ", багаж " + l.tariff.baggage + ", возврат " + l.tariff.refund);
        }
        resp.put("outbound_duration", out.legs.get(0).line.minutes * 60)
                .put("return_duration", ret == null ? "" : String.valueOf(ret.legs.get(0).line.minutes * 60))
                .put("total_price", Flights.money(o.price())).put("limits_detailed", String.join("\n", limits));
        Resp segments = resp.add("segments");
        for (int i = 0; i < o.legs.size(); i++) {
            Offer.Leg l = o.legs.get(i);
            Flights.segment(segments.add("segment"), i, l.line, l.date, l.direction);
        }
        Resp products = resp.add("products");
        for (int t = 0; t < Offer.TYPES.length; t++) {
            int n = o.counts[t];
            if (n == 0) continue;
            double one = o.fare(t) + o.taxes(t);
            Resp p = products.add("product").put("passcat", Offer.PASSCATS[t]).put("fare", Flights.money(o.fare(t)))
                    .put("taxes", Flights.money(o.taxes(t))).put("price", Flights.money(one)).put("count", n)
                    .put("sum_price", Flights.money(one * n));
            Resp fares = p.add("fares");
            for (Offer.Leg l : o.legs) fares.add("fare").put("marketing_fare_code", l.tariff.name).put("fare_rules_key", l.fareRulesKey());
        }
        List<String> pax = o.passengerIds(0), dirs = new ArrayList<>();
        pax.addAll(o.passengerIds(1));
        for (Offer.Leg l : o.legs) dirs.add(l.direction);
        Booking.offer(resp.add("services"), pax, dirs, true);
    }

    public static void GetFareRulesInput(Req req, Resp resp) {
        req.session();
        Flights.Tariff t = Flights.tariff(req.text("fare_rules_key").split("/")[0]);
        if (t == null) throw new Fault("NOT_FOUND", "Fare rules not found");
        resp.put("fare_code", t.name);
        Resp categories = resp.add("categories");
        for (String[] r : Flights.fareRules(t)) categories.add("category").put("id", r[0]).put("name", r[1]).put("text", r[2]);
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s, Flights.DATE);
        } catch (DateTimeParseException e) {
            throw new Fault("INVALID_PARAMETER", "Invalid date " + s);
        }
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fault("INVALID_PARAMETER", "Invalid number " + s);
        }
    }
}
