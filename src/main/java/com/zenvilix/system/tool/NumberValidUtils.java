/*
 * Validates number strings and builds localized import errors.
 */
package com.zenvilix.system.tool;

import com.zenvilix.common.exception.CustomException;
import com.zenvilix.common.utils.MessageUtils;

import org.apache.commons.lang3.StringUtils;

public class NumberValidUtils {
    public CustomException customException(String row,String message) {
        // The localized row prefix comes first, and the given message is appended directly after
        // it.
        return new CustomException(MessageUtils.message("SipUserController.checkSipVo.tip26",row)+message);
    }

    /**
     * Returns true when the value is invalid. With minLength above 0, blank or short input fails;
     * at 0 or below, blank input passes at once. A maxLength of 0 or below means no upper bound.
     * For example, ("12a", 1, 5) passes both length checks but fails isNumeric, so the result is
     * true.
     */
    public static boolean checkNumber(String value, int minLength, int maxLength) {
        if (minLength > 0) {
            if (StringUtils.isBlank(value) || StringUtils.length(value) < minLength) {
                return true;
            }
        } else {
            if (StringUtils.isBlank(value)) return false;
        }
        if (maxLength > 0) {
            if (StringUtils.length(value) > maxLength) return true;
        }
        return StringUtils.isNumeric(value) ? false : true;
    }

}
