// Part of the stand-in booking server: the in-memory state shared by all handlers.
package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds sessions, orders and users in process-wide concurrent maps, which reset() clears together;
 * nothing here outlives the process.
 */
public final class State {
    public static final class Sess {
        public final String token;
        public final long created = System.currentTimeMillis();
        public final String login;
        public final String additionalData;
        public final Map<String, Object> data = new ConcurrentHashMap<>();

        Sess(String token, String login, String additionalData) {
            this.token = token;
            this.login = login;
            this.additionalData = additionalData;
        }
    }

    public static final Map<String, Sess> sessions = new ConcurrentHashMap<>();
    public static final Map<String, Object> orders = new ConcurrentHashMap<>();
    public static final Map<String, Object> users = new ConcurrentHashMap<>();

    private State() {
    }

    public static void reset() {
        sessions.clear();
        orders.clear();
        users.clear();
    }
}
