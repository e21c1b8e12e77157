package com.zenvilix.system.vo;

import com.zenvilix.system.entity.UmSipUserTrust;
import lombok.Getter;
import lombok.Setter;

/**
 * One trust relation of the paged list, with the number of the trusted extension.
 */
@Getter
@Setter
public class UmSipUserTrustVO extends UmSipUserTrust {
    private static final long serialVersionUID = 1L;

    private String trustNumber;
}
