package com.zenvilix.system.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.vo.SipVo;
import com.zenvilix.system.vo.SoftConsoleMemberStatusVO;

import java.math.BigInteger;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @description: sipUser
 **/
@Repository
public interface SipUserDao extends BaseMapper<SipUser> {

    /**
     * 统计设备ID对应的用户数
     *
     * @param deviceIds 设备IDs
     * @return 返回用户数
     */
    Integer countUserDeviceId(@Param("deviceIds") List<String> deviceIds);

    /**
     * 查询所有用户
     *
     * @param number 用户编号数组
     * @return 返回 所有用户
     */
    List<SipUser> queryAllDeviceIdByNumber(List<String> number);


    /**
     * 根据号码查询设备ID
     *
     * @param groupIds 组成员IDs
     */
    List<String> queryDeviceIdsByNumbers(List<Integer> groupIds);

    /**
     * Same kind of lookup as queryDeviceIdsByNumbers, but it takes BigInteger numbers.
     */
    List<String> querySipUserDeviceIdsByNumbers(List<BigInteger> groupIds);

    /**
     * 根据号码查询设备ID
     *
     * @param sipNumber 号码
     */
    String queryDeviceIdByNumber(@Param("sipNumber") String sipNumber);

    /**
     * 查询组成员
     *
     * @param deviceIds 设备IDs
     * @return 返回组成员
     */
    List<SoftConsoleMemberStatusVO> queryNumbersByDeviceIds(List<String> deviceIds);

    /**
     * 根据设备ID查询号码
     *
     * @param number 设备ID
     * @return 返回号码
     */
    Integer queryNumbersByDeviceId(@Param("deviceId") String number);

    /**
     * The whole user is bound under the name user. Returns the number of affected rows.
     */
    Integer updatePwd(@Param("user") SipUser sipUser);

    Integer getUserCount();

    /**
     * Loads every row as SipVo with no filter and no paging.
     */
    List<SipVo> getSipData();

}
