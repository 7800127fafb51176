package callback;

/**
 * Receives the device's advertising id (OAID) once it is known.
 */
public interface UserIdCallback {
    void onResult(String oaid);
}
