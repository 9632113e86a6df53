// Stand-in: an error of the in-memory database of FirebaseDatabase, told to onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    /**
     * Public here; the real DatabaseError is made through fromCode or fromException.
     */
    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
