package unnamed;

/**
 * Receives the answer of a licence check: access allowed, refused (with the server's reason), or an
 * error in the application's request.
 */
public interface ResultCallback
{
    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
