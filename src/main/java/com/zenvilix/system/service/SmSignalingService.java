/*
 * Runs a ping described by a PingVo and returns the command result.
 */
package com.zenvilix.system.service;

import com.zenvilix.system.domain.vo.CmdResultVo;
import com.zenvilix.system.domain.vo.PingVo;

public interface SmSignalingService {
    CmdResultVo ping(PingVo pingVo);
}
