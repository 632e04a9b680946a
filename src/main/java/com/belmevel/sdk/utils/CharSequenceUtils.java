/*
 * Compares a run of characters in one CharSequence with a run in another, optionally ignoring
 * case; two Strings go straight to String.regionMatches, and any other pair is walked one
 * character at a time.
 */
package com.belmevel.sdk.utils;

public class CharSequenceUtils {
    static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int start, int length) {
        if (cs instanceof String && substring instanceof String) {
            return ((String)cs).regionMatches(ignoreCase, thisStart, (String)substring, start, length);
        } else {
            int index1 = thisStart;
            int index2 = start;
            int tmpLen = length;

            // Each pass consumes one character from both sequences, and a count of zero or less
            // returns true, so an empty or negative length always matches.
            while(true) {
                int remaining = tmpLen - 1;
                if (tmpLen <= 0) {
                    return true;
                }

                int nextIndex1 = index1 + 1;
                char c1 = cs.charAt(index1);
                int nextIndex2 = index2 + 1;
                char c2 = substring.charAt(index2);
                if (c1 != c2) {
                    if (!ignoreCase) {
                        return false;
                    }

                    // Both upper- and lower-case folds are tried, because some characters only
                    // match under one of them.
                    if (Character.toUpperCase(c1) != Character.toUpperCase(c2) && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                        return false;
                    }
                }

                index1 = nextIndex1;
                tmpLen = remaining;
                index2 = nextIndex2;
            }
        }
    }
}
