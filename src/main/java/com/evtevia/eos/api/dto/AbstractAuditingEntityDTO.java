package com.evtevia.eos.api.dto;

import java.io.Serializable;
import org.threeten.bp.Instant;

/**
 * Base of the audited transfer objects: the server stamps each entity's last change.
 */
public abstract class AbstractAuditingEntityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Instant lastModifiedDate;

    public Instant getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Instant lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}
