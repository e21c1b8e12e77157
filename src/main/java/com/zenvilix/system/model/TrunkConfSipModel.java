package com.zenvilix.system.model;

import com.zenvilix.system.entity.TmConfigSip;

/**
 * SIP其他配置
 *
 **/
public class TrunkConfSipModel extends TmConfigSip {

}
