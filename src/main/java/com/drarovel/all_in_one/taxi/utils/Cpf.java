package com.drarovel.all_in_one.taxi.utils;

/**
 * Brazilian CPF numbers: 11 digits whose last two are the check digits of the first nine.
 */
public class Cpf {

    /**
     * True when the number (dots and dash of the mask allowed) has 11 digits, not all the same,
     * and both check digits match.
     */
    public static boolean isValid(String cpf) {
        if (cpf == null) return false;
        String digits = cpf.replaceAll("[^0-9]", "");
        // Repeated-digit numbers such as 111.111.111-11 pass the checksum, so they are rejected
        // first.
        if (digits.length() != 11 || digits.chars().distinct().count() == 1) return false;
        return checkDigit(digits, 9) == digits.charAt(9) - '0' && checkDigit(digits, 10) == digits.charAt(10) - '0';
    }

    private static int checkDigit(String digits, int length) {
        int sum = 0;
        // Weights run from length+1 down to 2. That is 10..2 for the first check digit, and 11..2
        // for the second, whose sum includes the first.
        for (int i = 0; i < length; i++) sum += (digits.charAt(i) - '0') * (length + 1 - i);
        int rest = (sum * 10) % 11;
        // A remainder of 10 maps to the digit 0.
        return rest == 10 ? 0 : rest;
    }
}
