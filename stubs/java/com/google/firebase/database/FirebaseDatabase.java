// Stands in for com.google.firebase.database.FirebaseDatabase (firebase-database), which is not
// served by Maven Central: the entry to an in-process tree of values (see DatabaseReference).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase instancia = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instancia;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
