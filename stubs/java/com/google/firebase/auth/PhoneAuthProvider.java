// Stand-in for Firebase Authentication (firebase-auth): PhoneAuthProvider. verifyPhoneNumber
// "sends" a 6-digit SMS code to the number (there is no SMS here: a run or test reads it with
// getSentCode(phoneNumber), as the user reads the SMS) and calls onCodeSent; a number that is not
// in +E.164 form fails with onVerificationFailed. FirebaseAuth.signInWithCredential accepts the
// code that was sent for the verification id.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";

    /** verification id -> {phone number, code}. */
    static final Map<String, String[]> verifications = new HashMap<>();
    private static final Map<String, String> lastCodeByPhone = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * This stub never calls onVerificationCompleted, unlike Firebase, which may call it when it
     * verifies the number or reads the SMS on the device itself.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String phone = options.phoneNumber;
        if (!phone.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> options.callbacks.onVerificationFailed(new FirebaseException(
                    "The format of the phone number provided is incorrect. Please enter the phone number in a format"
                            + " that can be parsed into E.164 format. E.164 phone numbers are written in the format"
                            + " [+][country code][subscriber number including area code].")));
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (verifications) {
            verifications.put(verificationId, new String[]{phone, code});
            lastCodeByPhone.put(phone, code);
        }
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** The last SMS code sent to phoneNumber (+E.164), null when none was sent. */
    public static String getSentCode(String phoneNumber) {
        synchronized (verifications) {
            return lastCodeByPhone.get(phoneNumber);
        }
    }
}
