package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.common.core.domain.AjaxResult;
import com.zenvilix.common.core.domain.entity.SysUser;
import com.zenvilix.common.exception.file.ConfFileException;
import com.zenvilix.system.entity.Aors;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.SipUser;
import com.zenvilix.system.entity.UmOutgoingBusyCallback;
import com.zenvilix.system.model.sip.BatchAuthModify;
import com.zenvilix.system.model.sip.CreateSip;
import com.zenvilix.system.model.sip.ModifySip;
import com.zenvilix.system.vo.AdvancedConfigVo;
import com.zenvilix.system.vo.ImportResultVO;
import com.zenvilix.system.vo.SipVo;
import com.zenvilix.system.vo.SoftConsoleMemberStatusVO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface ISipUserService extends IService<SipUser> {

    /**
     * Can fail with ConfFileException. POTS users are created through createPotsUser instead.
     */
    AjaxResult createSipUser(CreateSip createSip) throws ConfFileException;

    AjaxResult createPotsUser(CreateSip createSip) throws ConfFileException;

    /**
     * 判断当前上传的 Sip 账户是否与已存在的 Sip 账户发生端口冲突
     * @return 返回 true 则表示发生端口冲突，不允许创建 sip 账户
     * @apiNote 判断规则：当配置端口号的前四位与某个sip账户的端口号的前四位相同，而后两位数字相差1
     */
    boolean isSlotPortConflict(SipUser sipUser);

    SipUser getSipUserByNumber(String number);

    Map<String, Object> init();

    ModifySip getSipUser(Long id);

    /**
     * Takes a secretary name and returns a SysUser, not a SipUser.
     */
    SysUser getSipUserByName(String secretary);

    /**
     * Updates SIP users only. POTS users go through updatePots.
     */
    AjaxResult update(ModifySip modifySip);

    AjaxResult updatePots(ModifySip modifySip);

    int updatePwd(SipUser sipUser);

    /**
     * SIP deletion can throw ConfFileException, while deletePots declares no checked exception.
     */
    AjaxResult delete(List<Long> ids) throws ConfFileException;

    AjaxResult deletePots(List<Long> ids);

    /**
     * Can also fail with ConfFileException.
     */
    int updateSimpleBusiness(ModifySip modifySip) throws ConfFileException;

    /**
     * searchCoGroupNumber returns users for the id, while getCoGroupNumber returns a map for the
     * same id.
     */
    List<SipUser> searchCoGroupNumber(Long id);

    Map<String, Object> getCoGroupNumber(Long id);

    Integer updateCoGroupNumber(ModifySip modifySip);

    Integer closeCoGroupNumber(Long id);

    AjaxResult secretaryEdit(Map<String, Object> map);

    /**
     * Checks number and long number for uniqueness across the given users.
     */
    boolean checkNumberAndLongNumberUnique(List<SipUser> sipUsers);

    /**
     * 根据deviceId查询对应的用户对象
     * @param deviceId deviceId
     * @return sip用户对象
     */
    SipUser getSipUserByDeviceId(String deviceId);

    /**
     * 根据 number 号码查询对应的 deviceId
     * @param numbers 呼叫源号码
     * @return deviceId
     */
    List<String> queryDeviceIdsByNumbers(List<Integer> numbers);

    /**
     * 更新出局权限
     * @param addRight 出局权限
     * @param deviceId 设备id
     * @return true/false
     */
    boolean updateCallOutAuth(Long addRight, String deviceId);

    /**
     * 禁用或启用前转普通来电或者转忙呼叫权限时调用
     * @param status 是否开启/禁用呼叫前转或者转忙
     * @param deviceId 设备id
     * @return true or false
     */
    boolean updateForwardCallOutAuth(Long status, String deviceId);

    /**
     * 更新呼叫权限中的 “禁用”
     * @param status 禁用或启用状态
     * @param deviceId 设备id
     * @return true / false
     */
    boolean updateCollectCallRight(Long status, String deviceId);


    /**
     * 查询当前主叫组成员的状态
     * @param memberDeviceIds 成员联动组的 deviceIds
     * @return 由指定格式组成的一个 list
     */
    List<SoftConsoleMemberStatusVO> queryNumbersByDeviceIds(List<String> memberDeviceIds);

    /**
     * Applies one authority change to many users at once and returns an int result.
     */
    int batchUpdateAuth(BatchAuthModify batchAuthModify);

    Integer getUserCount();

    /**
     * 根据 deviceId 查询数据来判断此 deviceId 是否开启了简约
     * @param deviceId deviceId
     * @return true or false
     */
    boolean isOpenSimpleBusiness(String deviceId, String number);

    /**
     * 根据呼叫源号码查询数据表是否存在这个呼叫源号码
     * @param callSourceNo 呼叫源号码
     * @return sipUsers
     */
    List<SipUser> getSipUserByCallSourceNo(List<String> callSourceNo);

    /**
     * Imports the parsed rows together with separate SipUser, Aors and Endpoints lists.
     */
    void importExcelSip(List<SipVo> list, List<SipUser> sipUserList, List<Aors> aorsList, List<Endpoints> endpointsList);

    /**
     * Import variant that returns an ImportResultVO instead of nothing.
     */
    ImportResultVO importExcelSipNew(List<SipVo> list);

    /**
     * 重复的且ip协议的才报错
     * @param SipVoList SipVoList
     */
    void checkSipNmberUnique(List<SipVo> SipVoList);

    List<SipVo> getSipData();

    ModifySip getPotsById(Long id);

    boolean editOutgoingBusyCallback(UmOutgoingBusyCallback umOutgoingBusyCallback);

    UmOutgoingBusyCallback getOutgoingBusyCallback(String deviceId);

    void setCallerName(Endpoints endpoints, SipUser sipUser);

    /**
     * Keyed on both number and device id.
     */
    SipUser getByNumberAndDeviceId(String number, String deviceId);

    boolean advancedParamConfigBatch(AdvancedConfigVo advancedConfigVo);
}
