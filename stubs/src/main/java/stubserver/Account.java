// Part of the stand-in booking server: Account area handlers (public static void XxxInput(Req req, Resp resp)).
package stubserver;

public final class Account {
}
