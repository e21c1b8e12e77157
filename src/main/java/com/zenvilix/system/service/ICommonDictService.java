package com.zenvilix.system.service;

import java.util.List;
import java.util.Map;

/**
 * Dictionary lists for selection inputs. Some methods return Map<String, String> and others
 * Map<String, Object>, so callers must not assume one value type across them.
 */
public interface ICommonDictService {

    /**
     * 信令故障处理索引数据结构
     *
     * @return 信令故障处理索引数据
     */
    List<Map<String, String>> getFailureProcessingIdxDict();

    /**
     * 描述: 编号变化索引编号
     *
     * @return List<Map < String, Object>>
     */
    List<Map<String, Object>> getNumChangeIndexCodeDict();

    /**
     * 描述: 号码长度变化索引编号
     *
     * @return List<Map < String, Object>>
     */
    List<Map<String, Object>> getNumLengthChangeIndexCodeDict();

    /**
     * Route numbers for selection, as string-valued maps.
     */
    List<Map<String, String>> getRouteNoDict();

    /**
     * 时间段
     *
     * @return List<Map < String, String>>
     */
    List<Map<String, String>> getTimeSegmentDict();

    /**
     * 局向选择码
     *
     * @return List<Map < String, String>>
     */
    List<Map<String, String>> getOfficeRouteSelectionCodeDict();

    /**
     * 中继群组配置
     *
     * @return List<Map < String, String>>
     */
    List<Map<String, String>> getGroupConfigDict();

    /**
     * 中继群组语音资源
     *
     * @return List<Map < String, String>>
     */
    List<Map<String, String>> getAudioResoueceDict();

    /**
     * 中继群组控制台号码
     *
     * @return List<Map < String, String>>
     */
    List<Map<String, String>> getConsoleNumberDict();

    /**
     * 中继群组语音信箱
     *
     * @return List<Map < String, String>>
     */
    List<Map<String, String>> getVoiceMailDict();
}
