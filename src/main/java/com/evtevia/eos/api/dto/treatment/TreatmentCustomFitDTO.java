/*
 * Serializable bean holding only an id beside the lastModifiedDate it inherits from
 * AbstractAuditingEntityDTO. Both are null until set.
 */
package com.evtevia.eos.api.dto.treatment;

import com.evtevia.eos.api.dto.AbstractAuditingEntityDTO;
import java.io.Serializable;

/**
 * A custom-fit part of a treatment.
 */
public class TreatmentCustomFitDTO extends AbstractAuditingEntityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
