/*
 * Manages API clients, roles and permissions through separate mappers. Each client has a Client
 * row and an OauthClientDetails row sharing one clientId, plus ClientRoleRelation rows that link
 * it to roles. Roles link to permissions through ClientRolePermission rows. The save methods write
 * the parent row first and then replace all of its link rows. Removing a role or a permission is
 * refused while link rows still point at it.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.zenvilix.common.utils.RandomValueUtils;
import com.zenvilix.system.entity.api.Client;
import com.zenvilix.system.entity.api.ClientPermission;
import com.zenvilix.system.entity.api.ClientRole;
import com.zenvilix.system.entity.api.ClientRolePermission;
import com.zenvilix.system.entity.api.ClientRoleRelation;
import com.zenvilix.system.entity.api.OauthClientDetails;
import com.zenvilix.system.mapper.ClientMapper;
import com.zenvilix.system.mapper.ClientPermissionMapper;
import com.zenvilix.system.mapper.ClientRoleMapper;
import com.zenvilix.system.mapper.ClientRolePermissionMapper;
import com.zenvilix.system.mapper.ClientRoleRelationMapper;
import com.zenvilix.system.mapper.OauthClientDetailsMapper;
import com.zenvilix.system.service.ApiService;
import com.zenvilix.system.vo.ClientRoleVo;
import com.zenvilix.system.vo.ClientVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApiServiceImpl implements ApiService {

    @Autowired
    private ClientMapper clientMapper;

    @Autowired
    private OauthClientDetailsMapper oauthClientDetailsMapper;

    /**
     * Secrets are hashed with BCrypt only for the OauthClientDetails rows.
     */
    @Autowired
    private BCryptPasswordEncoder bCryptPasswordEncoder;

    @Autowired
    private ClientRoleRelationMapper clientRoleRelationMapper;

    @Autowired
    private ClientRoleMapper roleMapper;

    @Autowired
    private ClientPermissionMapper permissionMapper;

    @Autowired
    private ClientRolePermissionMapper rolePermissionMapper;

    @Override
    public List<ClientVo> clientList() {
        List<ClientVo> list=new ArrayList<>();
        List<Client> clients = clientMapper.selectList(null);
        for (Client client:clients){
            String clientId = client.getClientId();
            OauthClientDetails oauthClientDetails = oauthClientDetailsMapper.selectById(clientId);
            ClientVo clientVo=new ClientVo();
            // OauthClientDetails is copied first and Client second, so Client values win for any
            // property both share. Each client costs one details lookup and one relation query.
            BeanUtils.copyProperties(oauthClientDetails,clientVo);
            BeanUtils.copyProperties(client,clientVo);

            //设置角色
            LambdaQueryWrapper<ClientRoleRelation> roleRelationLambdaQueryWrapper=new LambdaQueryWrapper<>();
            roleRelationLambdaQueryWrapper.eq(ClientRoleRelation::getClientId,clientId);
            List<ClientRoleRelation> roleRelationList = clientRoleRelationMapper.selectList(roleRelationLambdaQueryWrapper);
            List<Long> roles=new ArrayList<>();
            roleRelationList.forEach(e->{
                roles.add(e.getRoleId());
            });
            clientVo.setRoles(roles);

            list.add(clientVo);
        }
        return list;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveClient(ClientVo clientVo) {
        String clientId = clientVo.getClientId();
        //如果clientId为空则为新增
        if (StringUtils.isBlank(clientId)){
            clientVo.setClientId(RandomValueUtils.randomAlphanumeric(24));
            clientVo.setClientSecret(RandomValueUtils.randomAlphanumeric(32));
            clientVo.setClientStatus("1");
            clientVo.setScope("all");
            Client client=new Client();
            BeanUtils.copyProperties(clientVo,client);
            // Client is inserted while the secret is still unhashed, so Client keeps the generated
            // secret as is and only the OAuth row gets the hash below.
            clientMapper.insert(client);
            clientId=client.getClientId();

            clientVo.setClientSecret(bCryptPasswordEncoder.encode(clientVo.getClientSecret()));
            OauthClientDetails oauthClientDetails=new OauthClientDetails();
            BeanUtils.copyProperties(clientVo,oauthClientDetails);
            oauthClientDetailsMapper.insert(oauthClientDetails);
        }else {//更新
            Client client=new Client();
            BeanUtils.copyProperties(clientVo,client);

            OauthClientDetails oauthClientDetails=new OauthClientDetails();
            BeanUtils.copyProperties(clientVo,oauthClientDetails);

            clientMapper.updateById(client);
            // On update, the incoming secret is hashed before the OAuth row is written, while the
            // Client row receives it unhashed.
            oauthClientDetails.setClientSecret(bCryptPasswordEncoder.encode(oauthClientDetails.getClientSecret()));
            oauthClientDetailsMapper.updateById(oauthClientDetails);
        }

        //关联角色
        LambdaQueryWrapper<ClientRoleRelation> wrapper=new LambdaQueryWrapper<>();
        // The client's role links are replaced by deleting all of them and inserting one per role.
        // getRoles() must be non-null, and an empty list leaves the client with no roles.
        wrapper.eq(ClientRoleRelation::getClientId,clientId);
        clientRoleRelationMapper.delete(wrapper);

        List<Long> roles = clientVo.getRoles();
        for (Long role:roles){
            ClientRoleRelation clientRoleRelation=new ClientRoleRelation();
            clientRoleRelation.setRoleId(role);
            clientRoleRelation.setClientId(clientId);
            clientRoleRelationMapper.insert(clientRoleRelation);
        }


    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeClient(String id) {
        // The client, its OAuth details and its role links are deleted by the same id in one
        // transaction.
        clientMapper.deleteById(id);
        oauthClientDetailsMapper.deleteById(id);
        LambdaQueryWrapper<ClientRoleRelation> wrapper=new LambdaQueryWrapper<>();
        wrapper.eq(ClientRoleRelation::getClientId,id);
        clientRoleRelationMapper.delete(wrapper);
    }

    @Override
    public List<ClientRoleVo> roleList() {
        List<ClientRole> clientRoles = roleMapper.selectList(null);
        List<ClientRoleVo> clientRoleVos=new ArrayList<>();
        for (ClientRole clientRole:clientRoles){
            ClientRoleVo clientRoleVo=new ClientRoleVo();
            BeanUtils.copyProperties(clientRole,clientRoleVo);
            LambdaQueryWrapper<ClientRolePermission> wrapper=new LambdaQueryWrapper<>();
            wrapper.eq(ClientRolePermission::getRoleId,clientRole.getRoleId());
            // One permission query runs per role, and only the permission ids are attached.
            List<ClientRolePermission> rolePermissions = rolePermissionMapper.selectList(wrapper);
            List<Long> permissions=new ArrayList<>();
            rolePermissions.forEach(e->{
                permissions.add(e.getPermissionId());
            });
            clientRoleVo.setPermissions(permissions);
            clientRoleVos.add(clientRoleVo);
        }
        return clientRoleVos;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveRole(ClientRoleVo clientRoleVo) {
        Long roleId = clientRoleVo.getRoleId();
        ClientRole clientRole=new ClientRole();
        BeanUtils.copyProperties(clientRoleVo,clientRole);
        // A null roleId inserts the role and reads back the generated id, so the permission links
        // below use the new id.
        if (roleId ==null){
            roleMapper.insert(clientRole);
            roleId=clientRole.getRoleId();
        }else {
            roleMapper.updateById(clientRole);
        }

        LambdaQueryWrapper<ClientRolePermission> wrapper=new LambdaQueryWrapper<>();
        wrapper.eq(ClientRolePermission::getRoleId,roleId);
        // Permission links are replaced wholesale; getPermissions() must be non-null.
        rolePermissionMapper.delete(wrapper);
        List<Long> permissions = clientRoleVo.getPermissions();
        for (Long permission:permissions){
            ClientRolePermission rolePermission=new ClientRolePermission();
            rolePermission.setPermissionId(permission);
            rolePermission.setRoleId(roleId);
            rolePermissionMapper.insert(rolePermission);
        }
    }

    /**
     * 如果该角色已关联客户端，抛出异常
     * @param roleId 角色id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeRole(Long roleId) {
        LambdaQueryWrapper<ClientRoleRelation> wrapper=new LambdaQueryWrapper<>();
        wrapper.eq(ClientRoleRelation::getRoleId,roleId);
        Integer integer = clientRoleRelationMapper.selectCount(wrapper);
        // The check runs before any delete, so a role still linked to a client is left fully
        // intact. Otherwise the role and its permission links are removed together.
        if (integer>0){
            throw new RuntimeException("该角色已关联客户端，不能删除！");
        }

        roleMapper.deleteById(roleId);

        LambdaQueryWrapper<ClientRolePermission> queryWrapper=new LambdaQueryWrapper<>();
        queryWrapper.eq(ClientRolePermission::getRoleId,roleId);
        rolePermissionMapper.delete(queryWrapper);

    }

    @Override
    public List<ClientPermission> permissionList() {
        return permissionMapper.selectList(null);
    }

    @Override
    public void saveClientPermission(ClientPermission clientPermission) {
        Long permissionId = clientPermission.getPermissionId();
        // A null id inserts the permission and any other value updates it; unlike the other
        // writes, this method has no transaction.
        if (permissionId==null){
            permissionMapper.insert(clientPermission);
        }else {
            permissionMapper.updateById(clientPermission);
        }
    }

    /**
     * 如果该权限已关联角色，抛出异常
     * @param permissionId 权限id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removeClientPermission(Long permissionId) {
        LambdaQueryWrapper<ClientRolePermission> wrapper=new LambdaQueryWrapper<>();
        wrapper.eq(ClientRolePermission::getPermissionId,permissionId);
        Integer integer = rolePermissionMapper.selectCount(wrapper);
        // The permission row is deleted only when no role links to it.
        if (integer>0){
            throw new RuntimeException("该权限已关联角色，不能删除！");
        }
        permissionMapper.deleteById(permissionId);
    }

    @Override
    public List<Map<String,Object>> roleDict() {
        List<ClientRole> clientRoles = roleMapper.selectList(null);
        List<Map<String,Object>> list=new ArrayList<>();
        for (ClientRole clientRole:clientRoles){
            Map<String,Object> map=new HashMap<>();
            map.put("label",clientRole.getRoleName());
            // Role options use the keys "label" and "value".
            map.put("value",clientRole.getRoleId());
            list.add(map);
        }
        return list;
    }

    @Override
    public List<Map<String, Object>> permissionDict() {
        List<ClientPermission> clientPermissions = permissionMapper.selectList(null);
        List<Map<String,Object>> list=new ArrayList<>();
        for (ClientPermission permission:clientPermissions){
            Map<String,Object> map=new HashMap<>();
            map.put("label",permission.getPermissionName()+" "+permission.getPermissionPath());
            // Permission options use "key" rather than "value", and the label joins name and path
            // with a space.
            map.put("key",permission.getPermissionId());
            list.add(map);
        }
        return list;
    }
}
