/*
 * Changes extension endpoint settings and the TLS transport record for SIP signalling. openTLS
 * creates or rewrites the transport row with id "transport-tls", then points every endpoint whose
 * context is "from-exten-sip" at it. closeTLS deletes that row and moves the same endpoints to
 * "transport-udp", and tlsStatus reports whether the row exists. The SRTP and transfer methods
 * update fields of one endpoint by id through the update method inherited from ServiceImpl, while
 * the lookups delegate to EndpointsDao.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.system.dao.EndpointsDao;
import com.zenvilix.system.dao.PsTransportsDao;
import com.zenvilix.system.entity.Endpoints;
import com.zenvilix.system.entity.PsTransports;
import com.zenvilix.system.service.IEndpointsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分机信息表(EndPoints)表服务实现类
 */
@Service
public class IEndpointsServiceImpl extends ServiceImpl<EndpointsDao, Endpoints> implements IEndpointsService {

	/**
	 * endpointsDao serves the endpoint lookups and the per-id update; psTransportsDao holds the
	 * transport row switched by the TLS methods.
	 */
	private final EndpointsDao endpointsDao;
	private final PsTransportsDao psTransportsDao;

	@Autowired
	public IEndpointsServiceImpl(EndpointsDao endpointsDao, PsTransportsDao psTransportsDao) {
		this.endpointsDao = endpointsDao;
		this.psTransportsDao = psTransportsDao;
	}

	/**
	 * 根据id查询设备
	 */
	@Override
	public Endpoints queryById(String id) {
		return endpointsDao.queryById(id);
	}
	
	/**
	 * 通过外部设备id 更新设备数据
	 */
	@Override
	public void updateEndPointById(Endpoints sipEndPoints, String number) {
		endpointsDao.updateEndPointById(sipEndPoints, number);
	}
	
	/**
	 * 打开TLS加密
	 */
	@Override
	public void openTLS() {
		// The transport row is looked up by its fixed id, so repeated calls rewrite one row
		// instead of adding more.
		PsTransports psTransports = psTransportsDao.selectById("transport-tls");
		if (psTransports != null){
			psTransports.setBind("0.0.0.0:5061");
			psTransports.setProtocol("tls");
			psTransports.setAllowReload("yes");
			psTransports.setCertFile("/uscale/etc/keys/pbx_server.crt");
			psTransports.setPrivKeyFile("/uscale/etc/keys/pbx_server.key");
			psTransports.setVerifyServer("no");
			psTransports.setVerifyClient("no");
			psTransports.setRequireClientCert("no");
			psTransports.setMethod("tlsv1_2");
			psTransportsDao.updateById(psTransports);
		}else {
			// Both branches set the same values, so either path leaves the row binding port 5061
			// on all interfaces with TLS 1.2 and with client and server verification turned off.
			psTransports = new PsTransports();
			psTransports.setId("transport-tls");
			psTransports.setBind("0.0.0.0:5061");
			psTransports.setProtocol("tls");
			psTransports.setAllowReload("yes");
			psTransports.setCertFile("/uscale/etc/keys/pbx_server.crt");
			psTransports.setPrivKeyFile("/uscale/etc/keys/pbx_server.key");
			psTransports.setVerifyServer("no");
			psTransports.setVerifyClient("no");
			psTransports.setRequireClientCert("no");
			psTransports.setMethod("tlsv1_2");
			psTransportsDao.insert(psTransports);
		}

		// Only endpoints in context "from-exten-sip" are switched; endpoints with other contexts
		// keep their transport. This runs after the transport row has been written.
		LambdaUpdateWrapper<Endpoints> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(Endpoints::getContext, "from-exten-sip");
		updateWrapper.set(Endpoints::getTransport, "transport-tls");
		update(updateWrapper);
	}
	
	/**
	 * 关闭TLS加密
	 */
	@Override
	public void closeTLS() {
		// Removing the row is what tlsStatus later reads as TLS being off.
		psTransportsDao.deleteById("transport-tls");
		LambdaUpdateWrapper<Endpoints> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(Endpoints::getContext, "from-exten-sip");
		updateWrapper.set(Endpoints::getTransport, "transport-udp");
		update(updateWrapper);
	}

	/**
	 * 关闭SRTP加密
	 */
	@Override
	public void disableSRTP(String number) {
		LambdaUpdateWrapper<Endpoints> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(Endpoints::getId, number);
		// The three SRTP methods differ only in this pair of values: disable sets no/no, optional
		// sets sdes/yes, force sets sdes/no.
		updateWrapper.set(Endpoints::getMediaEncryption, "no");
		updateWrapper.set(Endpoints::getMediaEncryptionOptimistic, "no");
		update(updateWrapper);
	}

	/**
	 * 可选SRTP加密
	 */
	@Override
	public void optionalSRTP(String number) {
		LambdaUpdateWrapper<Endpoints> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(Endpoints::getId, number);
		updateWrapper.set(Endpoints::getMediaEncryption, "sdes");
		updateWrapper.set(Endpoints::getMediaEncryptionOptimistic, "yes");
		update(updateWrapper);
	}

	/**
	 * 强制SRTP加密
	 */
	@Override
	public void forceSRTP(String number) {
		LambdaUpdateWrapper<Endpoints> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(Endpoints::getId, number);
		updateWrapper.set(Endpoints::getMediaEncryption, "sdes");
		updateWrapper.set(Endpoints::getMediaEncryptionOptimistic, "no");
		update(updateWrapper);
	}

	/**
	 * 	查询 TLS状态
	 */
	@Override
	public boolean tlsStatus() {
		LambdaQueryWrapper<PsTransports> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(PsTransports::getId, "transport-tls");
		PsTransports psTransports = psTransportsDao.selectOne(wrapper);
		// TLS counts as on exactly when the "transport-tls" row exists; its field values are not
		// checked.
		if (psTransports != null){
			return true;
		}
		return false;
	}

	/**
	 * 为分机开启关闭内线呼叫转接
	 */
	@Override
	public void setTransfer(String deviceId, String transfer) {
		LambdaUpdateWrapper<Endpoints> wrapper = new LambdaUpdateWrapper<>();
		wrapper.eq(Endpoints::getId, deviceId);
		// The transfer value is written as passed, with no mapping.
		wrapper.set(Endpoints::getAllowTransfer, transfer);
		update(wrapper);
	}

	/**
	 * 通过callerName查询设备
	 */
	@Override
	public List<Endpoints> getEndpointsByCallerName(String callerName) {
		return endpointsDao.getEndpointsByCallerName(callerName);
	}
}
