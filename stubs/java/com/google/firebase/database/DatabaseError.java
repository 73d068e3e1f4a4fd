// Stands in for com.google.firebase.database.DatabaseError (firebase-database), which is not served
// by Maven Central. The in-process tree never cancels a listener, so none is ever made.
package com.google.firebase.database;

/**
 * Empty here; the library's DatabaseError carries a code and message.
 */
public class DatabaseError {
}
