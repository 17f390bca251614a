/*
 * Part of the stand-in for the app's server (see StubServer): a refused request, answered with
 * its code and message in the reply envelope.
 */
package stubserver;

public class Refusal extends RuntimeException {
    public static final int RELOGIN = 9997;

    public final int code;

    public Refusal(int code, String message) {
        super(message);
        this.code = code;
    }

    public Refusal(String message) {
        this(400, message);
    }
}
