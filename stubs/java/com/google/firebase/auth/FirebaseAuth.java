// Stand-in for Firebase Authentication (firebase-auth): FirebaseAuth, phone sign-in checked
// against the codes PhoneAuthProvider sent (there is no Firebase server here).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseException("This credential's provider is not enabled."));
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String[] sent;
        synchronized (PhoneAuthProvider.verifications) {
            sent = PhoneAuthProvider.verifications.get(phone.verificationId);
        }
        if (sent == null) {
            return Tasks.forException(new FirebaseException(
                    "The verification ID used to create the phone auth credential is invalid."));
        }
        if (!sent[1].equals(phone.getSmsCode())) {
            return Tasks.forException(new FirebaseException(
                    "The sms verification code used to create the phone auth credential is invalid. Please resend"
                            + " the verification code sms and be sure use the verification code provided by the user."));
        }
        FirebaseUser user = new FirebaseUser("phone:" + sent[0], sent[0]);
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(new AuthResult(user));
    }
}
