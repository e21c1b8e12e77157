/*
 * Runs a ping against a host supplied by the caller and returns the output as text. ping checks
 * the host against HOST_PATTERN, fills a missing count or size from Constants, and builds the ping
 * command line. pingFormat then runs that command through CmdTool and joins the output lines.
 */
package com.zenvilix.system.service.impl;

import com.zenvilix.common.constant.Constants;
import com.zenvilix.system.domain.vo.CmdResultVo;
import com.zenvilix.system.domain.vo.PingVo;
import com.zenvilix.system.service.SmSignalingService;
import com.zenvilix.system.tool.CmdTool;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 信令具体service层
 */
@Service
public class SmSignalingServiceImpl implements SmSignalingService {

    /**
     * 只允许主机名或IP地址字符，防止拼接到shell命令中被注入
     */
    private static final Pattern HOST_PATTERN = Pattern.compile("^[A-Za-z0-9:][A-Za-z0-9.:-]*$");

    @Override
    public CmdResultVo ping(PingVo vo) {
        CmdResultVo resultVo = new CmdResultVo();
        // A null request, a blank host, or a host with a character outside the pattern returns an
        // empty result object with no text set, and no command is run.
        if (ObjectUtils.isEmpty(vo) || StringUtils.isBlank(vo.getHost())
                || !HOST_PATTERN.matcher(vo.getHost()).matches()){
            return resultVo;
        }

        Integer count = ObjectUtils.isEmpty(vo.getCount())? Constants.PING_COUNT : vo.getCount();
        Integer size = ObjectUtils.isEmpty(vo.getSize())? Constants.PING_SIZE : vo.getSize();

        String cmd = String.format("ping -c %d -s %d %s", count, size, vo.getHost());
        resultVo.setTxt(pingFormat(cmd));
        return resultVo;
    }

    /**
     * 将结果进行统一返回
     */
    private String pingFormat(String cmd) {
        try {
            List<String> result = CmdTool.execReadToArrayShell(cmd);
            if (CollectionUtils.isNotEmpty(result)) {
                // Output lines are joined with the platform line separator, placed only between
                // items, so the text has no trailing separator.
                StringBuffer buffer = new StringBuffer();
                result.forEach(item -> {
                    if (buffer.length() > 0) {
                        buffer.append(System.lineSeparator());
                    }
                    buffer.append(item);
                });
                return buffer.toString();
            }
        } catch (IOException e) {
            // A failed run and an empty output both yield "", so the caller cannot tell them
            // apart.
            return "";
        }
        return "";
    }

}
