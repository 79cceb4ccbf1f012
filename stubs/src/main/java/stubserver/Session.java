// Part of the stand-in booking server: session handlers (StartSession).
package stubserver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Session {
    /** The two signing keys the app ships (test and production builds). */
    public static final String[] SECRET_KEYS = {"YOUR_TEST_SECRET_KEY", "YOUR_SECRET_KEY"};

    private Session() {
    }

    public static void StartSessionInput(Req req, Resp resp) throws Exception {
        if (BookingServer.maintenance) throw new Fault("SYSTEM_ERROR", "Technical maintenance, please try later");
        String login = req.text("login");
        if (login.isEmpty() || req.text("password").isEmpty()) throw new Fault("AUTHORIZATION_FAILED", "Wrong login or password");
        if (!"Y".equals(req.text("disable_hash")) && !signed(req.text("hash"), login + req.text("password"))) {
            throw new Fault("INVALID_SIGNATURE", "Wrong request signature");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        State.sessions.put(token, new State.Sess(token, login, req.text("additional_data")));
        resp.put("session_token", token);
    }

    /** True when hash is md5(concat + one of SECRET_KEYS) in lower-case hex, as the app's CryptUtility signs. */
    public static boolean signed(String hash, String concat) throws Exception {
        for (String key : SECRET_KEYS) {
            byte[] d = MessageDigest.getInstance("MD5").digest((concat + key).getBytes(StandardCharsets.UTF_8));
            if (String.format("%032x", new BigInteger(1, d)).equals(hash)) return true;
        }
        return false;
    }
}
