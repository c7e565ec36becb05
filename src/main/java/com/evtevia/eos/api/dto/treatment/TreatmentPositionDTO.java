/*
 * Describes one position within a treatment. It records the fixture type placed there, size values
 * kept as strings, choices for hole, abutment, connection, margin and scan body, three
 * interproximal settings and an optional fixture operation. Each instance points to its parent
 * treatment by treatmentId. The three Boolean flags start false and every other field starts null.
 * Accessors pass values through unchanged, and equality is decided by id alone.
 */
package com.evtevia.eos.api.dto.treatment;

import androidx.annotation.Size;

import com.evtevia.eos.api.dto.AbstractAuditingEntityDTO;
import com.evtevia.eos.api.dto.fixture.FixtureOperationDTO;
import com.evtevia.eos.define.AbutmentType;
import com.evtevia.eos.define.ConnectionSize;
import com.evtevia.eos.define.ConnectionType;
import com.evtevia.eos.define.FixtureType;
import com.evtevia.eos.define.HoleType;
import com.evtevia.eos.define.InterProximal;
import com.evtevia.eos.define.MarginLevel;
import com.evtevia.eos.define.ScanBodyType;

import java.io.Serializable;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public class TreatmentPositionDTO extends AbstractAuditingEntityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * Annotated as required with a 50-character limit, yet it starts null and the setter stores
     * any value.
     */
    @NotNull
    @Size(max = 50)
    private String position;

    @NotNull
    private FixtureType fixtureType;

    /**
     * Measurements such as gingivaHeight, diameter and length are held as text. Numeric parsing is
     * left to the caller.
     */
    @Size(max = 50)
    private String gingivaHeight;

    @Size(max = 50)
    private String diameter;

    @Size(max = 50)
    private String length;

    private HoleType holeType;

    /**
     * Along with screwHoled and extracted, this flag defaults to false. As a Boolean, though, it
     * can be set to null, after which isCrowned returns null, and unboxing that into a boolean
     * throws NullPointerException.
     */
    private Boolean crowned = false;

    private Boolean screwHoled = false;

    private AbutmentType abutmentType;

    private ConnectionType connectionType;

    private MarginLevel marginLevel;

    private ConnectionSize connectionSize;

    private ScanBodyType scanBodyType;

    private Boolean extracted = false;

    /**
     * Mesial, distal and stripping all use the same InterProximal type and have no defaults.
     */
    private InterProximal mesial;

    private InterProximal distal;

    private InterProximal stripping;

    /**
     * Holds the nested DTO reference as given. Changes made to that object elsewhere show through
     * this position.
     */
    private FixtureOperationDTO fixtureOperation;

    /**
     * Matches the id of the owning TreatmentDTO and is the only link back to it.
     */
    private Long treatmentId;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public FixtureType getFixtureType() {
        return this.fixtureType;
    }

    public void setFixtureType(FixtureType fixtureType) {
        this.fixtureType = fixtureType;
    }

    public String getGingivaHeight() {
        return this.gingivaHeight;
    }

    public void setGingivaHeight(String gingivaHeight) {
        this.gingivaHeight = gingivaHeight;
    }

    public String getDiameter() {
        return this.diameter;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getLength() {
        return this.length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public HoleType getHoleType() {
        return this.holeType;
    }

    public void setHoleType(HoleType holeType) {
        this.holeType = holeType;
    }

    /**
     * Returns the wrapper Boolean, not a primitive. Callers should check for null before using it
     * in a condition.
     */
    public Boolean isCrowned() {
        return this.crowned;
    }

    public void setCrowned(Boolean crowned) {
        this.crowned = crowned;
    }

    public Boolean isScrewHoled() {
        return this.screwHoled;
    }

    public void setScrewHoled(Boolean screwHoled) {
        this.screwHoled = screwHoled;
    }

    public AbutmentType getAbutmentType() {
        return this.abutmentType;
    }

    public void setAbutmentType(AbutmentType abutmentType) {
        this.abutmentType = abutmentType;
    }

    public ConnectionType getConnectionType() {
        return this.connectionType;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public MarginLevel getMarginLevel() {
        return this.marginLevel;
    }

    public void setMarginLevel(MarginLevel marginLevel) {
        this.marginLevel = marginLevel;
    }

    public ConnectionSize getConnectionSize() {
        return this.connectionSize;
    }

    public void setConnectionSize(ConnectionSize connectionSize) {
        this.connectionSize = connectionSize;
    }

    public ScanBodyType getScanBodyType() {
        return this.scanBodyType;
    }

    public void setScanBodyType(ScanBodyType scanBodyType) {
        this.scanBodyType = scanBodyType;
    }

    public Boolean isExtracted() {
        return extracted;
    }

    public void setExtracted(Boolean extracted) {
        this.extracted = extracted;
    }

    public InterProximal getMesial() {
        return mesial;
    }

    public void setMesial(InterProximal mesial) {
        this.mesial = mesial;
    }

    public InterProximal getDistal() {
        return distal;
    }

    public void setDistal(InterProximal distal) {
        this.distal = distal;
    }

    public InterProximal getStripping() {
        return stripping;
    }

    public void setStripping(InterProximal stripping) {
        this.stripping = stripping;
    }

    public FixtureOperationDTO getFixtureOperation() {
        return fixtureOperation;
    }

    public void setFixtureOperation(FixtureOperationDTO fixtureOperation) {
        this.fixtureOperation = fixtureOperation;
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
        // Exact class comparison, so a subclass instance never equals a TreatmentPositionDTO with
        // the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TreatmentPositionDTO treatmentPositionDTO = (TreatmentPositionDTO) o;
        // Returns false when either id is null. Unsaved positions therefore stay distinct from one
        // another.
        if (treatmentPositionDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), treatmentPositionDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, so all unsaved positions share hash 0. Giving a position an id after
        // adding it to a HashSet leaves it filed under 0.
        return Objects.hashCode(getId());
    }
}
