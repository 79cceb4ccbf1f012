// Part of the stand-in booking server: Orders area handlers (public static void XxxInput(Req req, Resp resp)).
package stubserver;

public final class Orders {
}
