/*
 * Declares E1 operations: syncing an E1 by name and content, reading one by device id and name,
 * and returning E1Tree nodes.
 */
package com.zenvilix.system.service;

import com.zenvilix.system.entity.E1;
import com.zenvilix.system.entity.E1Tree;

import java.util.List;

public interface E1Service {
    void syncE1(String e1Name, String e1Content);

    E1 getE1Info(String deviceId, String e1Name);

    List<E1Tree> getE1Tree();

}
