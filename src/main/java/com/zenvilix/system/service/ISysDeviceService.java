package com.zenvilix.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenvilix.system.entity.SysDevice;
import com.zenvilix.system.vo.SyncExtraInfoVo;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * ODBC for MySQL 服务类
 * </p>
 *
 */
public interface ISysDeviceService extends IService<SysDevice> {

    List<SysDevice> getIpInfo();

    List<SysDevice> getBoardInfo();

    /**
     * Overloads IService getById(Serializable). An Integer argument picks this one, while a Long
     * picks the inherited method, so the argument's static type decides.
     */
    SysDevice getById(Integer id);

    /**
     * Looks up a board by its slot string.
     */
    SysDevice getBySlot(String slot);

    SysDevice getByDevice(String deviceId);

    /**
     * 获取所有状态是up并且是非同步状态的数据
     * @param type down 未插板的情况 / dahdi fxo,fxs
     * @apiNote 此方法最大的功能点就是前端 getUiad 接口的逻辑判断(up状态的UIAD数据) - 这里可以单独封装成一个方法
     */
    List<Map<String, String>> getUpDahdiSingleType(String type);

    /**
     * Returns the at0 data as a map.
     */
    Map<String, Object> at0List();

    /**
     * 根据 slot 和 type 生成唯一的DB2xxx编号
     * @param slot b3p2
     * @param type uiad类型
     * @return map [deviceId: DB20, contexts: [xx, yy, zz]]
     */
    Map<String, Object> getUiadConf(String slot, String type);

    /**
     * 根据 at0 状态是up 的 dialplan 表的 slot 以及 special_extension 字段 decodeUiadType 解码
     * @return List<String>
     */
    List<String> getUiadSlotAndType();

    /**
     * Sets up PJSIP accounts for this device and type. codecPjsip is a set, so each codec appears
     * once.
     */
    void initPjsipAccounts(SysDevice device, String type, HashSet<String> codecPjsip);

    /**
     * Counterpart to initPjsipAccounts, keyed by slot and type.
     */
    void cleanPjsipAccounts(String slot, String type);

    /**
     * One of several slot cleanups, along with cleanOldSlotConfig and cleanSlotRelatedConfig, all
     * keyed by slot.
     */
    void removeSlot(String slot);

    /**
     * 用于拔板时，清除 dahdi_channels.conf 文件中slot插槽的信息
     * 需要排他拔板是 globe 类型的: DE3210, DE3110
     * @param slot 被拔板的插槽
     */
    void cleanOldSlotConfig(String slot);

    /**
     * 方法适用场景: 在前端修改模块时对 up 状态或者 dahdi 非 fxoks 未同步的板忽略修改操作
     * @apiNote 需要排他: FXO UIAD HFC DE全系列的板
     * @param slot 指定板的slot
     */
    void ignoreChange(String slot);

    void cleanSlotRelatedConfig(String slot);

    List<String> slotChangeInfo();

    /**
     * 根据传入的 logical trunk 去查询出 dialplan 文件中所有的 trunk 名称
     * @param trunk logical trunk code
     * @return trunk name
     */
    String getDirectionByTrunk(String trunk);

    /**
     * 根据传入的device_info返回字典
     * @param infos infos
     * @return 字典
     */
    List<Map<String, String>> dict(List<String> infos);

    /**
     * Writes the named file into the response. It can throw IOException partway through the
     * transfer.
     */
    void getConfigFile(HttpServletResponse response, String fileName, String deviceId, String fileType) throws IOException;

    /**
     * 下载文件
     * @param response 将文件放入返回体中
     * @throws IOException 文件传输过程中发生的异常
     */
    void download(String deviceId, HttpServletResponse response) throws IOException;

    /**
     * 上传文件
     * @param file 即将要上传的文件
     */
    void upload(MultipartFile file) throws IOException;

    /**
     * Building the sync extras can throw IOException.
     */
    SyncExtraInfoVo getSyncExtra() throws IOException;

    /**
     * 升级
     */
    void upgrade(String deviceId);
}
