/*
 * Three modes for opening a PDF: ReadOnly, Edit or EnableAll.
 */
package com.evtevia.eos.define;

public enum PDFMode {
    ReadOnly,
    Edit,
    EnableAll,
}
