/*
 * Serializable bean describing a file attached to a comment: MIME-like type string, hash key,
 * name, size, path and a FileState. It has no id of its own, and every field is stored and
 * returned as given.
 */
package com.evtevia.eos.api.dto.order;

import com.evtevia.eos.define.FileState;
import java.io.Serializable;

/**
 * The file attached to an order comment.
 */
public class OrderCommentFileDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    private String hashKey;

    private String name;

    /**
     * A boxed Integer, so it is null until set, and it cannot hold a value above Integer.MAX_VALUE
     * (about 2 GiB).
     */
    private Integer size;

    private String path;

    /**
     * Null on a fresh instance; no default state is assigned here.
     */
    private FileState currentState;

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

    public FileState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(FileState currentState) {
        this.currentState = currentState;
    }
}
