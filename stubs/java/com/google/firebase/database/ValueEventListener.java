// Stands in for com.google.firebase.database.ValueEventListener (firebase-database), which is not
// served by Maven Central: told the value at a path of the in-process tree.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
