package com.evtevia.eos.app.pdf;

import java.io.IOException;
import java.io.InputStream;

/**
 * An interface representing a PdfFile source. Implementations must be able to open a new stream on the same data
 * every time {@link #open} is called.
 *
 */

public interface DownloadSource {

    /**
     * Marker长度常量，表示无法知道下载文件的长度
     */
    long UNKNOWN_DOWNLOAD_SIZE = -1;

    /**
     * 打开一个可以读取PdfFile内容的 {@link InputStream} 流
     *
     * @return An open InputStream.
     * @throws IOException If an error occurs opening the open.
     */
    InputStream open() throws IOException;

    /**
     * Byte length of the content, or UNKNOWN_DOWNLOAD_SIZE (-1) when it cannot be known. Progress
     * uses the same -1 marker.
     */
    long getLength();
}
