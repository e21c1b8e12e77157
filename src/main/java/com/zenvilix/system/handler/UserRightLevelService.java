/*
 * One step of the right-level chain; returning true from process stops the steps after it.
 */
package com.zenvilix.system.handler;

import com.zenvilix.system.entity.SipUser;

public interface UserRightLevelService {

    boolean process(String userRightLevel,SipUser sip);
}
