// Stand-in for Firebase Instance ID (firebase-iid): FirebaseInstanceId. The push token is made
// once per run (there is no FCM here); a run or test can set it with setToken(..).
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static String token = "fcm-" + UUID.randomUUID();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public static void setToken(String newToken) {
        token = newToken;
    }
}
