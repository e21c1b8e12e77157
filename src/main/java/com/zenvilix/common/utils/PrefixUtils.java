package com.zenvilix.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands a callee prefix into the characters allowed at each digit position.
 */
public class PrefixUtils {

    private static final String ANY_DIGIT = "0123456789";

    private PrefixUtils() {
    }

    /**
     * One entry per digit position, in dial order, each the characters allowed there. The rule
     * uses the dialplan pattern letters: X is any digit, Z is 1-9, N is 2-9, [..] is a set such
     * as [1-3,7]; any other character stands for itself. Null or blank gives an empty list. The
     * list is mutable.
     */
    public static List<String> convertRuleToAllowedList(String prefixRule) {
        List<String> result = new ArrayList<>();
        if (prefixRule == null || prefixRule.trim().isEmpty()) {
            return result;
        }
        String rule = prefixRule.trim();
        for (int i = 0; i < rule.length(); i++) {
            char c = rule.charAt(i);
            if (c == 'X' || c == 'x') {
                result.add(ANY_DIGIT);
            } else if (c == 'Z' || c == 'z') {
                result.add(ANY_DIGIT.substring(1));
            } else if (c == 'N' || c == 'n') {
                result.add(ANY_DIGIT.substring(2));
            } else if (c == '[' && rule.indexOf(']', i) > i) {
                int end = rule.indexOf(']', i);
                result.add(expandSet(rule.substring(i + 1, end)));
                i = end;
            } else {
                result.add(String.valueOf(c));
            }
        }
        return result;
    }

    /** "1-3,7" gives "1237"; each character appears once. */
    private static String expandSet(String set) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < set.length(); i++) {
            char c = set.charAt(i);
            if (i + 2 < set.length() && set.charAt(i + 1) == '-') {
                for (char d = c; d <= set.charAt(i + 2); d++) {
                    append(sb, d);
                }
                i += 2;
            } else if (c != ',') {
                append(sb, c);
            }
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, char c) {
        if (sb.indexOf(String.valueOf(c)) < 0) {
            sb.append(c);
        }
    }
}
