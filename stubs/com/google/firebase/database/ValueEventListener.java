// Stand-in: what a listener of the in-memory database of FirebaseDatabase is told.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
