// Part of the stand-in booking server: Account area handlers (sign-in, registration, password restore, user properties,
// saved passenger/contact profiles, loyalty cards). Users live in State.users by id; cards come from loyalty_cards.txt.
package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Account {
    public static final class User {
        public final String id = String.valueOf(SEQ.incrementAndGet());
        public String login = "", email = "", salt = "", passwordHash = "", lastName = "", name = "", secondName = "";
        public String birthday = "", mobile = "", country = "", docType = "", docNum = "", docExp = "";
        public long restoreRequested;
        public final Map<String, Map<String, String>> passengers = new LinkedHashMap<>(), contacts = new LinkedHashMap<>();

        public void password(String password) {
            salt = UUID.randomUUID().toString().substring(0, 8);
            passwordHash = md5(salt + password);
        }
    }

    public static final class Card {
        public String number, lastName, firstName, level, ak;
        public long balance;
    }

    private static final AtomicInteger SEQ = new AtomicInteger(5000), PROFILE_SEQ = new AtomicInteger(700);
    private static Map<String, Card> cards;

    private Account() {
    }

    /** The loyalty cards, read from the data file once. */
    public static synchronized Map<String, Card> cards() {
        if (cards == null) {
            cards = new ConcurrentHashMap<>();
            for (String l : Data.lines("loyalty_cards.txt")) {
                String[] f = l.split(";");
                Card c = new Card();
                c.number = f[0];
                c.lastName = f[1];
                c.firstName = f[2];
                c.level = f[3];
                c.balance = Long.parseLong(f[4]);
                c.ak = f[5];
                cards.put(c.number, c);
            }
        }
        return cards;
    }

    /** The user whose login or e-mail this is (any case), or null. */
    public static User find(String loginOrEmail) {
        for (Object v : State.users.values()) {
            if (v instanceof User && (((User) v).login.equalsIgnoreCase(loginOrEmail) || ((User) v).email.equalsIgnoreCase(loginOrEmail))) return (User) v;
        }
        return null;
    }

    /** The user named by user_id (the app changes properties on a session it has not signed in on). */
    static User user(Req req) {
        req.session();
        Object u = State.users.get(req.text("user_id"));
        if (!(u instanceof User)) throw new Fault("NOT_FOUND", "User not found");
        return (User) u;
    }

    static Card card(User u) {
        for (Card c : cards().values()) {
            if (c.lastName.equalsIgnoreCase(u.lastName) && c.firstName.equalsIgnoreCase(u.name)) return c;
        }
        return null;
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void AuthorizeUserInput(Req req, Resp resp) {
        req.session();
        String login = req.text("user_login"), password = req.text("user_password");
        if (login.isEmpty() || password.isEmpty()) throw new Fault("INVALID_PARAMETER", "Не указан логин или пароль");
        User u = find(login);
        String hash = u == null ? "" : "Y".equals(req.text("user_password_is_hash")) ? password : md5(u.salt + password);
        if (u == null || !u.passwordHash.equals(hash)) throw new Fault("API_ACCESS_DENIED", "Неверный логин или пароль");
        resp.put("user_id", u.id).put("user_password_hash", u.passwordHash);
    }

    public static void AddUserInput(Req req, Resp resp) {
        req.session();
        String login = req.text("login"), email = req.text("email"), password = req.text("password");
        if (login.isEmpty() || email.isEmpty()) throw new Fault("PARAMETER_REQUIRED", "login and email are required");
        if (find(login) != null || find(email) != null) {
            throw new Fault("USER_EXISTS", find(email) != null ? "Пользователь с таким e-mail уже зарегистрирован" : "Пользователь с таким логином уже зарегистрирован");
        }
        boolean auto = "Y".equals(req.text("auto_registration"));
        if (!auto && (password.length() < 6 || !password.equals(req.text("confirm_password")))) {
            throw new Fault("USER_ERROR", "Пароль короче 6 символов или не совпадает с подтверждением");
        }
        User u = new User();
        u.login = login;
        u.email = email;
        u.password(auto ? UUID.randomUUID().toString().substring(0, 10) : password);
        properties(u, req);
        u.mobile = req.text("personal_mobile");
        State.users.put(u.id, u);
        resp.put("user_id", u.id);
    }

    public static void RestoreUserInput(Req req, Resp resp) {
        req.session();
        String email = req.text("email");
        User u = find(email);
        if (u == null || !u.email.equalsIgnoreCase(email)) throw new Fault("NOT_FOUND", "Пользователь с таким e-mail не найден");
        u.restoreRequested = System.currentTimeMillis();
    }

    public static void GetUserPropertiesInput(Req req, Resp resp) {
        User u = user(req);
        Card c = card(u);
        resp.put("user_id", u.id).put("last_name", u.lastName).put("name", u.name).put("second_name", u.secondName)
                .put("email", u.email).put("personal_mobile", u.mobile).put("personal_birthday", u.birthday)
                .put("personal_country", u.country).put("uf_personal_doctype", u.docType).put("uf_personal_docnum", u.docNum)
                .put("uf_personal_docexp", u.docExp).put("ff_status", c == null ? "N" : "Y");
        if (c != null) resp.put("ff_cardnumber", c.number).put("ff_ak", c.ak);
        else resp.put("ff_deeplink", "/loyalty/join?user_id=" + u.id);
    }

    /** Changes the group of properties the request carries: e-mail, phone, password or name and document. */
    public static void SetUserPropertiesInput(Req req, Resp resp) {
        User u = user(req);
        if (req.has("email")) {
            User other = find(req.text("email"));
            if (req.text("email").isEmpty() || other != null && other != u) throw new Fault("USER_EXISTS", "Этот e-mail уже занят");
            u.email = req.text("email");
        }
        if (req.has("personal_mobile")) u.mobile = req.text("personal_mobile");
        if (req.has("password")) {
            if (req.text("password").length() < 6 || !req.text("password").equals(req.text("confirm_password"))) {
                throw new Fault("USER_ERROR", "Пароль короче 6 символов или не совпадает с подтверждением");
            }
            u.password(req.text("password"));
        }
        if (req.has("last_name")) properties(u, req);
    }

    private static void properties(User u, Req req) {
        u.lastName = req.text("last_name");
        u.name = req.text("name");
        u.secondName = req.text("second_name");
        u.birthday = req.text("personal_birthday");
        u.country = req.text("personal_country");
        u.docType = req.text("uf_personal_doctype");
        u.docNum = req.text("uf_personal_docnum");
        u.docExp = req.text("uf_personal_docexp");
    }

    public static void LoyaltyCheckCardInput(Req req, Resp resp) {
        req.session();
        Card c = cards().get(req.text("cardnumber"));
        if (c == null || !c.lastName.equalsIgnoreCase(req.text("last_name")) || !c.firstName.equalsIgnoreCase(req.text("first_name"))) {
            throw new Fault("NOT_FOUND", "Карта не найдена");
        }
        resp.put("ff_cardnumber", c.number).put("ff_ak", c.ak).put("ff_name", c.lastName + " " + c.firstName)
                .put("ff_level", c.level).put("ff_balance", c.balance);
    }

    public static void GetUserProfilesInput(Req req, Resp resp) {
        User u = user(req);
        write(resp.add("passengers"), "passenger", u.passengers);
        write(resp.add("contacts"), "contact", u.contacts);
    }

    private static void write(Resp list, String item, Map<String, Map<String, String>> profiles) {
        for (Map.Entry<String, Map<String, String>> p : profiles.entrySet()) {
            Resp r = list.add(item).put("profile_id", p.getKey());
            p.getValue().forEach(r::put);
        }
    }

    public static void AddUserProfilesInput(Req req, Resp resp) {
        User u = user(req);
        save(u.passengers, req.child("passengers"), false, resp.add("passengers"));
        save(u.contacts, req.child("contacts"), false, resp.add("contacts"));
    }

    public static void UpdateUserProfilesInput(Req req, Resp resp) {
        User u = user(req);
        save(u.passengers, req.child("passengers"), true, resp.add("passengers"));
        save(u.contacts, req.child("contacts"), true, resp.add("contacts"));
    }

    /** Stores each item's fields under a new id, or (update) under its profile_id, which must exist. */
    private static void save(Map<String, Map<String, String>> profiles, Req list, boolean update, Resp out) {
        for (Req item : list.children()) {
            String id = update ? item.text("profile_id") : "P" + PROFILE_SEQ.incrementAndGet();
            if (update && !profiles.containsKey(id)) throw new Fault("NOT_FOUND", "Profile " + id + " not found");
            Map<String, String> fields = new LinkedHashMap<>();
            for (Req f : item.children()) if (!f.name().equals("profile_id")) fields.put(f.name(), f.text());
            profiles.put(id, fields);
            out.put("profile_id", id);
        }
    }

    public static void DeleteUserProfilesInput(Req req, Resp resp) {
        User u = user(req);
        for (Req p : req.child("passengers").children()) {
            if (u.passengers.remove(p.text("profile_id")) == null) throw new Fault("NOT_FOUND", "Profile not found");
        }
        for (Req c : req.child("contacts").children()) {
            if (u.contacts.remove(c.text("profile_id")) == null) throw new Fault("NOT_FOUND", "Profile not found");
        }
    }
}
