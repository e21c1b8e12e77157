package com.zenvilix.common.utils;

import com.zenvilix.common.enums.SipUserBusinessEnum;
import com.zenvilix.common.utils.spring.SpringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * Resolves message keys of i18n/messages*.properties in the current locale.
 */
public class MessageUtils {

    private MessageUtils() {
    }

    /**
     * The text of the key with {0}, {1}... replaced by the arguments. Numbers are inserted as
     * plain digits (a port 5060 stays "5060").
     */
    public static String message(String code, Object... args) {
        Object[] values = args == null ? null : Arrays.stream(args)
                .map(arg -> arg instanceof Number ? arg.toString() : arg).toArray();
        return SpringUtils.getBean(MessageSource.class).getMessage(code, values, getLocal());
    }

    /**
     * The text of the key with {0} replaced by the readable names of the conflicting business
     * codes, joined by ", ", and the further arguments as {1}, {2}...
     */
    public static String message(String code, List<String> conflicts, Object... args) {
        List<Object> values = new ArrayList<>();
        values.add(String.join(", ", SipUserBusinessEnum.getNamesByKeys(conflicts)));
        values.addAll(Arrays.asList(args));
        return message(code, values.toArray());
    }

    /**
     * The locale of the current request, else the default locale.
     */
    public static Locale getLocal() {
        return LocaleContextHolder.getLocale();
    }
}
