/*
 * Declares no methods; it only names a busy-callback service type.
 */
package com.zenvilix.system.service;

public interface UmOutgoingBusyCallbackService {
}
