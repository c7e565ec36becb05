/*
 * Carries one treatment record between layers as a plain serializable bean. It holds patient
 * details, order references for the upper and lower arch, scheduling dates, workflow counters and
 * six sets of child records. The denture, orthodontic and position child DTOs refer back to a
 * treatment through a numeric treatmentId rather than an object reference, so the graph has no
 * cycles. Every accessor is a plain pass-through with no side effects, so fields can be filled in
 * any order. Equality and hashing depend on the id alone, which matters once instances sit in
 * hashed collections.
 */
package com.evtevia.eos.api.dto.treatment;

import androidx.annotation.Size;

import com.evtevia.eos.api.dto.AbstractAuditingEntityDTO;
import com.evtevia.eos.define.GenderType;
import com.evtevia.eos.define.MtoProduct;
import com.evtevia.eos.define.TreatmentType;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.LocalDate;

@SuppressWarnings("unused")
public class TreatmentDTO extends AbstractAuditingEntityDTO implements Serializable {

    /**
     * Fixed stream version id. Java serialization compares it when reading, so stored or
     * transmitted instances stay readable across compatible field changes only while this value is
     * kept.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stays null until the record has an id. Both equals and hashCode are driven by it.
     */
    private Long id;

    private Long pid;

    /**
     * The Size and NotNull markers here and below are only annotations. The setters store whatever
     * they are given, so any length or null check has to happen outside this class.
     */
    @Size(max = 255L)
    private String name;

    /**
     * Defaults to SurgicalGuide, so a new DTO already has a type. setType(null) still clears it.
     */
    @NotNull
    private TreatmentType type = TreatmentType.SurgicalGuide;

    @NotNull
    @Size(max = 100L)
    private String patientName;

    @Size(max = 65535L)
    private String remark;

    private LocalDate estimatedArrival;

    private LocalDate estimatedDelivery;

    @Size(max = 50)
    private String technician;

    /**
     * Starts at 0 rather than null, so a fresh DTO reports a number. Because it is an Integer, the
     * setter can still store null.
     */
    @NotNull
    private Integer designStage = 0;

    @NotNull
    private Integer tryinCount = 0;

    /**
     * Marked NotNull but has no initializer, as is the case for gender, mtoUpper, mtoLower,
     * orderUpper and orderLower. A freshly constructed DTO does not meet these markers until the
     * fields are set.
     */
    @NotNull
    private LocalDate birthDate;

    @NotNull
    private GenderType gender;

    @NotNull
    private MtoProduct mtoUpper;

    @NotNull
    private MtoProduct mtoLower;

    @NotNull
    @Size(max = 50)
    private String orderUpper;

    @NotNull
    @Size(max = 50)
    private String orderLower;

    @Size(max = 20)
    private String accessKey;

    @Size(max = 50)
    private String designedBy;

    @Size(max = 50)
    private String fabricatedBy;

    /**
     * Each child set starts empty instead of null, so getters on a new DTO return a usable set.
     * Passing null to the matching setter removes that guarantee.
     */
    private Set<TreatmentSurgicalGuideDTO> treatmentSurgicalGuides = new HashSet<>();

    private Set<TreatmentCustomFitDTO> treatmentCustomFits = new HashSet<>();

    private Set<TreatmentOrthodonticDTO> treatmentOrthodontics = new HashSet<>();

    private Set<TreatmentDentureDTO> treatmentDentures = new HashSet<>();

    private Set<TreatmentFileDTO> treatmentFiles = new HashSet<>();

    private Set<TreatmentPositionDTO> treatmentPositions = new HashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TreatmentType getType() {
        return type;
    }

    public void setType(TreatmentType type) {
        this.type = type;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public LocalDate getEstimatedArrival() {
        return estimatedArrival;
    }

    public void setEstimatedArrival(LocalDate estimatedArrival) {
        this.estimatedArrival = estimatedArrival;
    }

    public LocalDate getEstimatedDelivery() {
        return estimatedDelivery;
    }

    public void setEstimatedDelivery(LocalDate estimatedDelivery) {
        this.estimatedDelivery = estimatedDelivery;
    }

    public String getTechnician() {
        return technician;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public Integer getDesignStage() {
        return designStage;
    }

    public void setDesignStage(Integer designStage) {
        this.designStage = designStage;
    }

    public Integer getTryinCount() {
        return tryinCount;
    }

    public void setTryinCount(Integer tryinCount) {
        this.tryinCount = tryinCount;
    }

    public LocalDate getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(LocalDate birthDate) {
        this.birthDate = birthDate;
    }

    public GenderType getGender() {
        return gender;
    }

    public void setGender(GenderType gender) {
        this.gender = gender;
    }

    public MtoProduct getMtoUpper() {
        return mtoUpper;
    }

    public void setMtoUpper(MtoProduct mtoUpper) {
        this.mtoUpper = mtoUpper;
    }

    public MtoProduct getMtoLower() {
        return mtoLower;
    }

    public void setMtoLower(MtoProduct mtoLower) {
        this.mtoLower = mtoLower;
    }

    public String getOrderUpper() {
        return orderUpper;
    }

    public void setOrderUpper(String orderUpper) {
        this.orderUpper = orderUpper;
    }

    public String getOrderLower() {
        return orderLower;
    }

    public void setOrderLower(String orderLower) {
        this.orderLower = orderLower;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getDesignedBy() {
        return designedBy;
    }

    public void setDesignedBy(String designedBy) {
        this.designedBy = designedBy;
    }

    public String getFabricatedBy() {
        return fabricatedBy;
    }

    public void setFabricatedBy(String fabricatedBy) {
        this.fabricatedBy = fabricatedBy;
    }

    /**
     * Returns the live set, not a copy. Adding to or removing from it changes this DTO directly;
     * the other set getters behave the same way.
     */
    public Set<TreatmentSurgicalGuideDTO> getTreatmentSurgicalGuides() {
        return treatmentSurgicalGuides;
    }

    /**
     * Keeps the caller's set reference as given. Later changes the caller makes to that set appear
     * here too.
     */
    public void setTreatmentSurgicalGuides(Set<TreatmentSurgicalGuideDTO> treatmentSurgicalGuides) {
        this.treatmentSurgicalGuides = treatmentSurgicalGuides;
    }

    public Set<TreatmentCustomFitDTO> getTreatmentCustomFits() {
        return treatmentCustomFits;
    }

    public void setTreatmentCustomFits(Set<TreatmentCustomFitDTO> treatmentCustomFits) {
        this.treatmentCustomFits = treatmentCustomFits;
    }

    public Set<TreatmentOrthodonticDTO> getTreatmentOrthodontics() {
        return treatmentOrthodontics;
    }

    public void setTreatmentOrthodontics(Set<TreatmentOrthodonticDTO> treatmentOrthodontics) {
        this.treatmentOrthodontics = treatmentOrthodontics;
    }

    public Set<TreatmentDentureDTO> getTreatmentDentures() {
        return treatmentDentures;
    }

    public void setTreatmentDentures(Set<TreatmentDentureDTO> treatmentDentures) {
        this.treatmentDentures = treatmentDentures;
    }

    public Set<TreatmentFileDTO> getTreatmentFiles() {
        return treatmentFiles;
    }

    public void setTreatmentFiles(Set<TreatmentFileDTO> treatmentFiles) {
        this.treatmentFiles = treatmentFiles;
    }

    public Set<TreatmentPositionDTO> getTreatmentPositions() {
        return treatmentPositions;
    }

    public void setTreatmentPositions(Set<TreatmentPositionDTO> treatmentPositions) {
        this.treatmentPositions = treatmentPositions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes rather than using instanceof. A subclass instance
        // therefore never equals a TreatmentDTO, even when both have the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TreatmentDTO treatmentDTO = (TreatmentDTO) o;
        // Without an id, only the same instance counts as equal. For example, two new DTOs whose
        // ids are both null return false even if every other field matches.
        if (treatmentDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), treatmentDTO.getId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode(null) is 0, so every DTO without an id hashes to 0. This is still
        // consistent with equals. Because the hash follows the id, assign the id before adding the
        // DTO to a HashSet; otherwise the entry stays filed under the old hash and contains or
        // remove can miss it.
        return Objects.hashCode(getId());
    }

}
