package com.zenvilix.system.model.officeRoute;

/**
 * 号码变换索引新增条件
 *
 */
public class CreateNumberChangeIndex {
}
