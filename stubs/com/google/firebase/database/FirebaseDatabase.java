// Stand-in: a small in-memory replacement of the Firebase Realtime Database (the real SDK and its
// server can't be had here). One database a process; data lives as long as the process.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The whole tree: a node is a HashMap of its children, a leaf a String, Number or Boolean. */
    final HashMap<String, Object> root = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        // Needs no FirebaseApp; the real getInstance throws when none is initialized.
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }
}
