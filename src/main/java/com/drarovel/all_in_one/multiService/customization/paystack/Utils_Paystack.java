/*
 * Formats a number string for display as space-separated groups. Whitespace is removed first. A
 * leading group of firstLength characters is then followed by up to four groups of 4, 4, 4 and 3
 * characters, and anything past those is left out. A null input throws NullPointerException inside
 * cleanNumber.
 */
package com.drarovel.all_in_one.multiService.customization.paystack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Utils_Paystack
{
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "MM/yy");


    /**
     * With "4111 1111 1111 1111" and a firstLength of 4, the 16 cleaned digits become the groups
     * "4111", "1111", "1111", "1111" and an empty leftover. After trimming, the result is "4111
     * 1111 1111 1111".
     */
    public static String formatForViewing(String inputString, int firstLength)
    {
        String cleanString = cleanNumber(inputString);
        int length = cleanString.length();
        // Input no longer than the first group is returned without any spaces.
        if (length <= firstLength)
        {
            return cleanString;
        } else
        {
            ArrayList<String> strings = new ArrayList<>();
            int stringLength0 = 4;
            int stringLength1 = 4;
            int stringLength2 = 4;
            int stringLength3 = 3;


            int[] stringLengths = new int[]{
                    stringLength0,
                    stringLength1,
                    stringLength2,
                    stringLength3,
            };


            strings.add(" ");
            strings.add(" ");
            strings.add(" ");
            strings.add(" ");

            String length0 = cleanString.substring(0, firstLength);


            int start0 = firstLength;
            // Each end index is capped at the string length, so short input leaves the later
            // groups empty instead of throwing from substring.
            int end0 = start0 + stringLengths[0] > length ? length
                    : start0 + stringLengths[0];
            String length1 = cleanString.substring(start0, end0);

            int start1 = end0;
            int end1 = start1 + stringLengths[1] > length ? length
                    : start1 + stringLengths[1];
            String length2 = cleanString.substring(start1, end1);


            int start2 = end1;
            int end2 = start2 + stringLengths[2] > length ? length
                    : start2 + stringLengths[2];
            String length3 = cleanString.substring(start2, end2);

            int start3 = end2;
            int end3 = start3 + stringLengths[3] > length ? length
                    : start3 + stringLengths[3];
            String leftover = cleanString.substring(start3, end3);

            String formatted = String
                    .format("%s%s%s%s%s%s%s%s%s", length0, strings.get(0),
                            length1, strings.get(1), length2, strings.get(2),
                            length3, strings.get(3), leftover);

            // trim removes the trailing separators left by empty groups. Groups fill in order, so
            // no empty group can sit between two filled ones.
            return formatted.trim();
        }
    }


    public static String cleanNumber(String inputString)
    {
        return inputString.replaceAll("\\s", "");

    }


}
