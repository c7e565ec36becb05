/*
 * Holds orthodontic planning data for one treatment. It stores counts of buttons, attachments and
 * upper and lower steps, bracket descriptions, a free-text instruction and a set of report
 * records. It refers to its treatment only by treatmentId. Accessors are plain pass-throughs, and
 * equality is decided by the id alone.
 */
package com.evtevia.eos.api.dto.treatment;

import androidx.annotation.Size;

import com.evtevia.eos.api.dto.AbstractAuditingEntityDTO;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unused")
public class TreatmentOrthodonticDTO extends AbstractAuditingEntityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * These counts are Integers with no initializer, so they read null until set. TreatmentDTO's
     * counters, by contrast, start at 0.
     */
    private Integer button;

    private Integer attachment;

    private Integer upperSteps;

    private Integer lowerSteps;

    @Size(max = 255)
    private String upperBracket;

    @Size(max = 255)
    private String lowerBracket;

    /**
     * Unlike the bracket fields, this one has no Size annotation.
     */
    private String specialInstruction;

    /**
     * Starts empty, and its getter hands out the live set rather than a copy.
     */
    private Set<TreatmentOrthodonticReportDTO> treatmentOrthodonticReports = new HashSet<>();

    private Long treatmentId;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getButton() {
        return this.button;
    }

    public void setButton(Integer button) {
        this.button = button;
    }

    public Integer getAttachment() {
        return this.attachment;
    }

    public void setAttachment(Integer attachment) {
        this.attachment = attachment;
    }

    public Integer getUpperSteps() {
        return this.upperSteps;
    }

    public void setUpperSteps(Integer upperSteps) {
        this.upperSteps = upperSteps;
    }

    public Integer getLowerSteps() {
        return this.lowerSteps;
    }

    public void setLowerSteps(Integer lowerSteps) {
        this.lowerSteps = lowerSteps;
    }

    public String getUpperBracket() {
        return this.upperBracket;
    }

    public void setUpperBracket(String upperBracket) {
        this.upperBracket = upperBracket;
    }

    public String getLowerBracket() {
        return this.lowerBracket;
    }

    public void setLowerBracket(String lowerBracket) {
        this.lowerBracket = lowerBracket;
    }

    public String getSpecialInstruction() {
        return this.specialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public Set<TreatmentOrthodonticReportDTO> getTreatmentOrthodonticReports() {
        return this.treatmentOrthodonticReports;
    }

    public void setTreatmentOrthodonticReports(Set<TreatmentOrthodonticReportDTO> treatmentOrthodonticReports) {
        this.treatmentOrthodonticReports = treatmentOrthodonticReports;
    }

    public Long getTreatmentId() {
        return this.treatmentId;
    }

    public void setTreatmentId(Long treatmentId) {
        this.treatmentId = treatmentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TreatmentOrthodonticDTO treatmentOrthodonticDTO = (TreatmentOrthodonticDTO) o;
        // A null id on either side makes the instances unequal, unless they are the same object.
        if (treatmentOrthodonticDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), treatmentOrthodonticDTO.getId());
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance without an id. Assign the id before inserting the DTO into
        // a HashSet so its hash does not change afterwards.
        return Objects.hashCode(getId());
    }
}
