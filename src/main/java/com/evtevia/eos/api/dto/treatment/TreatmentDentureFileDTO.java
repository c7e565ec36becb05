/*
 * Serializable bean that adds an id to the inherited lastModifiedDate. Both values start null and
 * are stored as given.
 */
package com.evtevia.eos.api.dto.treatment;

import com.evtevia.eos.api.dto.AbstractAuditingEntityDTO;
import java.io.Serializable;

/**
 * A file of a denture treatment.
 */
public class TreatmentDentureFileDTO extends AbstractAuditingEntityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
