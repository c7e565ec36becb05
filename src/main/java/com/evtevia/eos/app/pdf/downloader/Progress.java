package com.evtevia.eos.app.pdf.downloader;

/**
 * Represents the current progress of a PdfFile Download. If the size of the content is unknown,
 * {@link #totalBytes} may be set to -1.
 */

public final class Progress {

    /**
     * The total downloaded bytes so far
     */
    public final long bytesReceived;

    /**
     * The total length of the remote PdfFile <b>OR</b> -1 if the size is unknown
     */
    public final long totalBytes;

    /**
     * Package-private, so only the downloader package creates these values. Work out a percentage
     * only when totalBytes is above zero.
     */
    Progress(long bytesReceived, long totalBytes) {
        this.bytesReceived = bytesReceived;
        this.totalBytes = totalBytes;
    }


}
