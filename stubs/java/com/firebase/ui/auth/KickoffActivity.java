// Stand-in for FirebaseUI Auth (com.firebase.ui.auth): the sign-in screen that
// AuthUI...build() opens. It plays the user on the phone provider: it enters the number given
// with AuthUI.setPhoneNumber(..), reads the SMS code the Firebase Auth stand-in sent and signs in
// with it; then RESULT_OK (FirebaseAuth.getCurrentUser() holds the number). Without a number it
// cancels (no IdpResponse), and a failed verification answers RESULT_CANCELED with UNKNOWN_ERROR.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class KickoffActivity extends Activity {

    static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.providers";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phone = AuthUI.getPhoneNumber();
        List<String> providers = getIntent().getStringArrayListExtra(EXTRA_PROVIDERS);
        // Unlike FirebaseUI, which shows its sign-in screen and waits for the user, this stub
        // signs in by itself or cancels at once.
        if (phone == null || providers == null || !providers.contains(PhoneAuthProvider.PROVIDER_ID)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        FirebaseAuth auth = FirebaseAuth.getInstance();
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phone)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        String code = PhoneAuthProvider.getSentCode(phone);
                        signIn(auth, PhoneAuthProvider.getCredential(verificationId, code), phone);
                    }

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        signIn(auth, credential, phone);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        finishWith(RESULT_CANCELED, null, IdpResponse.UNKNOWN_ERROR);
                    }
                })
                .build());
    }

    private void signIn(FirebaseAuth auth, PhoneAuthCredential credential, String phone) {
        auth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) finishWith(RESULT_OK, phone, 0);
            else finishWith(RESULT_CANCELED, null, IdpResponse.UNKNOWN_ERROR);
        });
    }

    private void finishWith(int resultCode, String phone, int errorCode) {
        setResult(resultCode, new Intent()
                .putExtra(IdpResponse.EXTRA_PHONE, phone)
                .putExtra(IdpResponse.EXTRA_ERROR_CODE, errorCode));
        finish();
    }
}
