package com.zenvilix.common.utils;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Access to the servlet request being handled.
 */
public class ServletUtils {

    private ServletUtils() {
    }

    /**
     * The response of the current request, or null outside a request.
     */
    public static HttpServletResponse getResponse() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return attributes instanceof ServletRequestAttributes ? ((ServletRequestAttributes) attributes).getResponse() : null;
    }
}
