package com.zenvilix.system.vo;

import lombok.Data;

import java.util.List;

/**
 * An open-API client: the Client row, its OAuth2 details and the ids of its roles.
 */
@Data
public class ClientVo {
    private String clientId;
    private String clientSecret;
    private String clientStatus;
    private String scope;
    private List<Long> roles;
}
