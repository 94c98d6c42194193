/*
 * Tests DecryptUtils' AES: text encrypted with a key and IV decrypts back with the same pair, and
 * decryption with another key fails. Key and IV are rebuilt from their strings for each call, so
 * the round trip also shows that derivation gives the same result each time.
 */
package com.drarovel.all_in_one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * The AES the protocol uses, with a key and IV of the kind user/configuration gives
 * (general_config.encrypt_decrypt_secret_key / encrypt_decrypt_iv_key).
 */
public class DecryptUtilsTest {

    private static final String KEY = "K7f2Qm9Xa4Lp1Vd8Rt6Yb3Nc5Hs0Jw2E";
    private static final String IV = "Z8u1Ge5Ko3Wi7Tq4";

    @Test
    public void encryptedValueDecryptsBackWithTheSameKeyAndIv() {
        String cipherText = DecryptUtils.encrypt("john@example.com", DecryptUtils.generateSecretKeynew(KEY), DecryptUtils.generateIVnew(IV));

        // Guards against an encrypt that returns its input unchanged, which would pass the round
        // trip by itself.
        assertNotEquals("john@example.com", cipherText);
        assertEquals("john@example.com", DecryptUtils.decrypt(cipherText, DecryptUtils.generateSecretKeynew(KEY), DecryptUtils.generateIVnew(IV)));
    }

    /**
     * Passes only if decrypt reports a wrong key by throwing IllegalStateException; another
     * exception type, or a garbled result with no exception, fails the test.
     */
    @Test(expected = IllegalStateException.class)
    public void decryptingWithAnotherKeyFails() {
        String cipherText = DecryptUtils.encrypt("john@example.com", DecryptUtils.generateSecretKeynew(KEY), DecryptUtils.generateIVnew(IV));

        DecryptUtils.decrypt(cipherText, DecryptUtils.generateSecretKeynew("Wrong0Key1For2This3Test4Value5Xy"), DecryptUtils.generateIVnew(IV));
    }
}
