/*
 * Tallies the outcome of a batch import: success and failure counts plus a per-line failure
 * message map, all updated through synchronized methods so several threads can report into one
 * shared instance. totalCount has no default and stays null until set.
 */
package com.zenvilix.system.vo;

import com.zenvilix.common.utils.MessageUtils;
import lombok.Data;

import java.util.HashMap;
import java.util.Map;

@Data
public class ImportResultVO {

    private Integer successCount=0;
    private Integer failCount=0;
    private Integer totalCount;
    private Map<Integer,String> failMessageMap=new HashMap<>();


    public synchronized void addFailMessage(Integer line,String failMessage){
        failCount=failCount+1;
        // Each call adds one failure and stores a localized prefix built from the line number plus
        // the given text; a repeated line replaces its earlier message but still raises failCount,
        // so the count can exceed the map size.
        failMessageMap.put(line, MessageUtils.message("SipUserController.checkSipVo.tip26",new Object[]{line})+failMessage);
    }

    public synchronized void addSuccessCount(Integer count){
        successCount=successCount+count;
    }

    public synchronized void addFailCount(Integer count){
        failCount=failCount+count;
    }
}
