/*
 * Registers an empty implementation as a Spring bean; it adds no behavior.
 */
package com.zenvilix.system.service.impl;

import com.zenvilix.system.service.UmOutgoingBusyCallbackService;

import org.springframework.stereotype.Service;

@Service
public class UmOutgoingBusyCallbackServiceImpl implements UmOutgoingBusyCallbackService {
}
