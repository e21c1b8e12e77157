package com.zenvilix.common.utils.bean;

/**
 * Bean helpers of Spring (copyProperties(source, target) ...).
 */
public class BeanUtils extends org.springframework.beans.BeanUtils {
}
