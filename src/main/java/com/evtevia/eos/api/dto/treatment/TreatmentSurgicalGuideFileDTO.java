/*
 * Serializable bean describing one surgical-guide file: id, type string, hash key, name, size,
 * path, an MtoFileKind, the owning guide's id, a page count and a FileState. It also inherits
 * lastModifiedDate. Every accessor stores and returns its value as given, with no validation, and
 * every field starts null.
 */
package com.evtevia.eos.api.dto.treatment;

import com.evtevia.eos.api.dto.AbstractAuditingEntityDTO;
import com.evtevia.eos.define.FileState;
import com.evtevia.eos.define.MtoFileKind;
import java.io.Serializable;

/**
 * A file of a surgical guide, such as its PDF report.
 */
public class TreatmentSurgicalGuideFileDTO extends AbstractAuditingEntityDTO implements Serializable {

    /**
     * This class has its own serialization version, separate from the one its parent declares.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String type;

    private String hashKey;

    private String name;

    /**
     * A boxed Integer: it is null until set and tops out at Integer.MAX_VALUE bytes if it holds a
     * byte count.
     */
    private Integer size;

    private String path;

    /**
     * Null until set; nothing here derives it from the type or name fields.
     */
    private MtoFileKind kind;

    /**
     * Points to the owning surgical guide by id rather than holding that object.
     */
    private Long treatmentSurgicalGuideId;

    /**
     * Boxed, so null means the count was never set, unlike 0; no range is checked.
     */
    private Integer totalPages;

    /**
     * No default is assigned, so a fresh instance reports null here.
     */
    private FileState currentState;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MtoFileKind getKind() {
        return kind;
    }

    public void setKind(MtoFileKind kind) {
        this.kind = kind;
    }

    public Long getTreatmentSurgicalGuideId() {
        return treatmentSurgicalGuideId;
    }

    public void setTreatmentSurgicalGuideId(Long treatmentSurgicalGuideId) {
        this.treatmentSurgicalGuideId = treatmentSurgicalGuideId;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public FileState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(FileState currentState) {
        this.currentState = currentState;
    }
}
