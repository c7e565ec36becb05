/*
 * Holds one denture order that belongs to a treatment. It stores fabrication options as free text,
 * a dentca order number and original order number, a state pair recording where the order stands
 * and the last event applied, and a set of attached files. It links to its parent treatment only
 * through treatmentId. Getters and setters pass values straight through, so the state fields can
 * be set to any value in any order, and no transition rules live here. Equality uses the id alone,
 * like the other treatment DTOs.
 */
package com.evtevia.eos.api.dto.treatment;

import androidx.annotation.Size;

import com.evtevia.eos.api.dto.AbstractAuditingEntityDTO;
import com.evtevia.eos.define.DentcaState;
import com.evtevia.eos.define.DentureState;
import com.evtevia.eos.define.OrderEvent;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unused")
public class TreatmentDentureDTO extends AbstractAuditingEntityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * Values such as weight and quantity are kept as strings annotated with a 50-character limit.
     * A quantity of "2" stays text, so parsing or validating it is up to the caller.
     */
    @Size(max = 50)
    private String weight;

    @Size(max = 50)
    private String namestamp;

    @Size(max = 50)
    private String material;

    @Size(max = 50)
    private String dentcaOrderNo;

    /**
     * A new denture starts in dentca state Ready. The setter accepts any value, including null.
     */
    private DentcaState dentcaState = DentcaState.Ready;

    @Size(max = 50)
    private String dentcaOrigOrderNo;

    /**
     * New instances start at Received with last event Compose. Nothing here keeps lastEvent
     * consistent with currentState, so callers that change one must update the other themselves.
     */
    private DentureState currentState = DentureState.Received;

    private OrderEvent lastEvent = OrderEvent.Compose;

    @Size(max = 50)
    private String itemId;

    @Size(max = 50)
    private String quantity;

    @Size(max = 50)
    private String teethShadeColor;

    @Size(max = 50)
    private String gumShadeColor;

    @Size(max = 50)
    private String gumCharacterization;

    @Size(max = 50)
    private String traySize;

    @Size(max = 50)
    private String teethMould;

    @Size(max = 50)
    private String upperLibLength;

    @Size(max = 50)
    private String anteriorOverjet;

    @Size(max = 50)
    private String stippling;

    @Size(max = 50)
    private String singleArchDenturePosition;

    @Size(max = 50)
    private String singleArchTrayType;

    @Size(max = 50)
    private String caseType;

    @Size(max = 50)
    private String occlusalScheme;

    @Size(max = 50)
    private String implantType;

    @Size(max = 50)
    private String singleArchPosition;

    /**
     * Only this free-text field is annotated with the larger 65535 limit; the other text options
     * stay at 50.
     */
    @Size(max = 65535)
    private String specialInstruction;

    /**
     * Starts as an empty set, so the getter never returns null until the setter replaces it.
     */
    private Set<TreatmentDentureFileDTO> treatmentDentureFiles = new HashSet<>();

    /**
     * Holds the id of the parent TreatmentDTO. It stays null until that parent has an id, and it
     * is the only link back to the parent.
     */
    private Long treatmentId;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public DentureState getCurrentState() {
        return this.currentState;
    }

    public void setCurrentState(DentureState currentState) {
        this.currentState = currentState;
    }

    public OrderEvent getLastEvent() {
        return this.lastEvent;
    }

    public void setLastEvent(OrderEvent lastEvent) {
        this.lastEvent = lastEvent;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTeethShadeColor() {
        return this.teethShadeColor;
    }

    public void setTeethShadeColor(String teethShadeColor) {
        this.teethShadeColor = teethShadeColor;
    }

    public String getGumShadeColor() {
        return this.gumShadeColor;
    }

    public void setGumShadeColor(String gumShadeColor) {
        this.gumShadeColor = gumShadeColor;
    }

    public String getGumCharacterization() {
        return this.gumCharacterization;
    }

    public void setGumCharacterization(String gumCharacterization) {
        this.gumCharacterization = gumCharacterization;
    }

    public String getTraySize() {
        return this.traySize;
    }

    public void setTraySize(String traySize) {
        this.traySize = traySize;
    }

    public String getTeethMould() {
        return this.teethMould;
    }

    public void setTeethMould(String teethMould) {
        this.teethMould = teethMould;
    }

    public String getUpperLibLength() {
        return this.upperLibLength;
    }

    public void setUpperLibLength(String upperLibLength) {
        this.upperLibLength = upperLibLength;
    }

    public String getAnteriorOverjet() {
        return this.anteriorOverjet;
    }

    public void setAnteriorOverjet(String anteriorOverjet) {
        this.anteriorOverjet = anteriorOverjet;
    }

    public String getStippling() {
        return this.stippling;
    }

    public void setStippling(String stippling) {
        this.stippling = stippling;
    }

    public String getSingleArchDenturePosition() {
        return this.singleArchDenturePosition;
    }

    public void setSingleArchDenturePosition(String singleArchDenturePosition) {
        this.singleArchDenturePosition = singleArchDenturePosition;
    }

    public String getSingleArchTrayType() {
        return this.singleArchTrayType;
    }

    public void setSingleArchTrayType(String singleArchTrayType) {
        this.singleArchTrayType = singleArchTrayType;
    }

    public String getCaseType() {
        return this.caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getOcclusalScheme() {
        return this.occlusalScheme;
    }

    public void setOcclusalScheme(String occlusalScheme) {
        this.occlusalScheme = occlusalScheme;
    }

    public String getImplantType() {
        return this.implantType;
    }

    public void setImplantType(String implantType) {
        this.implantType = implantType;
    }

    public String getSingleArchPosition() {
        return this.singleArchPosition;
    }

    public void setSingleArchPosition(String singleArchPosition) {
        this.singleArchPosition = singleArchPosition;
    }

    public String getSpecialInstruction() {
        return this.specialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    /**
     * Returns the live set. Adding files through it changes this DTO without calling the setter.
     */
    public Set<TreatmentDentureFileDTO> getTreatmentDentureFiles() {
        return this.treatmentDentureFiles;
    }

    /**
     * Stores the given reference as is, null included.
     */
    public void setTreatmentDentureFiles(Set<TreatmentDentureFileDTO> treatmentDentureFiles) {
        this.treatmentDentureFiles = treatmentDentureFiles;
    }

    public Long getTreatmentId() {
        return this.treatmentId;
    }

    public void setTreatmentId(Long treatmentId) {
        this.treatmentId = treatmentId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getNamestamp() {
        return namestamp;
    }

    public void setNamestamp(String namestamp) {
        this.namestamp = namestamp;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getDentcaOrderNo() {
        return dentcaOrderNo;
    }

    public void setDentcaOrderNo(String dentcaOrderNo) {
        this.dentcaOrderNo = dentcaOrderNo;
    }

    public DentcaState getDentcaState() {
        return dentcaState;
    }

    public void setDentcaState(DentcaState dentcaState) {
        this.dentcaState = dentcaState;
    }

    public String getDentcaOrigOrderNo() {
        return dentcaOrigOrderNo;
    }

    public void setDentcaOrigOrderNo(String dentcaOrigOrderNo) {
        this.dentcaOrigOrderNo = dentcaOrigOrderNo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, so a subclass instance is never equal to this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TreatmentDentureDTO treatmentDentureDTO = (TreatmentDentureDTO) o;
        // A missing id on either side gives false. Two unsaved dentures are therefore distinct
        // even with identical options.
        if (treatmentDentureDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), treatmentDentureDTO.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, so every unsaved instance hashes to 0. Set the id before placing the
        // DTO in a hashed set, because a later change moves its hash.
        return Objects.hashCode(getId());
    }
}
