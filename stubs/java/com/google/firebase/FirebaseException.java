// Stand-in for Firebase (play-services-basement / firebase-common): FirebaseException.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
