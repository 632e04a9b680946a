package androidx.room;

/**
 * Thrown by a Room query that returns an RxJava Single when the query finds no row (room-rxjava2, which no
 * registry serves at the Room version of this build).
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
