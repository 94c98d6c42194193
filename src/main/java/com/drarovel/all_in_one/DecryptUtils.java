package com.drarovel.all_in_one;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding for the fields the protocol sends encrypted, with the secret key and IV
 * that the app configuration gives (general_config.encrypt_decrypt_secret_key / _iv_key).
 * Cipher text travels as Base64. A wrong key, IV or text throws an IllegalStateException.
 */
public class DecryptUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static SecretKey generateSecretKeynew(String key) {
        // The key's UTF-8 byte length must be 16, 24 or 32. Any other length fails at cipher init
        // and surfaces as IllegalStateException.
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static IvParameterSpec generateIVnew(String iv) {
        // CBC needs exactly 16 IV bytes. Any other length fails at init.
        return new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
    }

    public static String encrypt(String plainText, SecretKey key, IvParameterSpec iv) {
        try {
            // A fresh Cipher per call means no cipher state is shared between callers.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // PKCS5 pads up to the next 16-byte block. For example, 5 plain bytes become 16 cipher
            // bytes, which is 24 Base64 characters.
            return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String cipherText, SecretKey key, IvParameterSpec iv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // trim drops surrounding whitespace and line breaks before decoding. Text that is not
            // Base64 throws IllegalArgumentException from the decoder, which this catch does not
            // wrap.
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.trim())), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
