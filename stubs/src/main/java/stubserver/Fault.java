// Part of the stand-in booking server: a handler's error, answered as <error><code/><description/></error>.
package stubserver;

public class Fault extends RuntimeException {
    public final String code;

    public Fault(String code, String description) {
        super(description);
        this.code = code;
    }
}
