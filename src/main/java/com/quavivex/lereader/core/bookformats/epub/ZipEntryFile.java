/*
 * Finds and reads the first file entry in a zip archive whose name ends with a given suffix.
 * openEntryStream opens the archive on each call and scans the entries in order. It returns a
 * ZipEntryStream that keeps the ZipFile open until the caller closes that stream. readBytes builds
 * on it to load the whole entry and then close everything. When no entry matches, the archive is
 * closed and both methods return null.
 */
package com.quavivex.lereader.core.bookformats.epub;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import dd.StreamUtils;

/**
 * ZipEntryFile 对应于 zip 中的一个文件
 *
 */
public class ZipEntryFile implements Serializable {
	private static final long serialVersionUID = 2660177891925940292L;
	/** zip 压缩文件的路径 */
	protected String filePath;
	/** 用于匹配的文件后缀 */
	protected String suffix;

	/**
	 * Nothing is checked here. A bad path only fails later, when openEntryStream constructs the
	 * ZipFile and gets an IOException.
	 */
	public ZipEntryFile(String filePath, String suffix) {
		this.filePath = filePath;
		this.suffix = suffix;
	}

	/**
	 * 读取 ZipEntryFile 对应的文件字节流，所有字节被加载到内存
	 */
	public byte[] readBytes() throws IOException {
	    // A null stream means no entry matched. The finally block closes both the entry and the
	    // archive, even if copying throws.
	    InputStream is = openEntryStream();
        if (is != null) {
            byte[] bytes;
            try {
                bytes = StreamUtils.toByteArray(is);
            } finally {
                is.close();
            }
            return bytes;
        }
		return null;
	}

    /**
     * 返回 ZipEntry 的输入流，注意: 必须在使用完之后调用 close 方法
     */
    public InputStream openEntryStream() throws IOException {
        // A new ZipFile is opened on every call, so each returned stream owns its own archive
        // handle.
        ZipFile zipFile = new ZipFile(filePath);
        Enumeration<? extends ZipEntry> e = zipFile.entries();
        if (e != null) {
            ZipEntry entry = null;
            String entryName = null;
            /*
             * 使用 suffix 来匹配 zip 文件中的子文件
             */
            while (e.hasMoreElements()) {
                entry = e.nextElement();
                entryName = entry.getName();
                // For example, the suffix ".opf" matches "OEBPS/content.opf". Only the first match
                // in entry order is returned, so later entries with the same ending are never
                // read.
                if (!entry.isDirectory() && entryName.endsWith(suffix)) {
                    // The wrapper is needed because zipFile must stay open while the entry is
                    // read. Closing the wrapper closes the entry and then the archive.
                    return new ZipEntryStream(zipFile.getInputStream(entry), zipFile);
                }
            }
        }
        // This is reached only when no entry matched, so the archive is released here rather than
        // by a stream.
        zipFile.close();
        return null;
    }

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

    /**
     * Passes reading, skipping, mark and reset straight to the entry stream. Only close adds
     * behavior, by also closing the owning ZipFile.
     */
    private class ZipEntryStream extends InputStream {
        private InputStream entryStream;

        private ZipFile zipFile;

        private ZipEntryStream(InputStream entryStream, ZipFile zipFile) {
            this.entryStream = entryStream;
            this.zipFile = zipFile;
        }

        @Override
        public int read() throws IOException {
            return entryStream.read();
        }

        @Override
        public int available() throws IOException {
            return entryStream.available();
        }

        @Override
        public void close() throws IOException {
            entryStream.close();
            zipFile.close();
        }

        @Override
        public void mark(int readlimit) {
            entryStream.mark(readlimit);
        }

        @Override
        public boolean markSupported() {
            return entryStream.markSupported();
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            return entryStream.read(buffer);
        }

        @Override
        public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
            return entryStream.read(buffer, byteOffset, byteCount);
        }

        @Override
        public synchronized void reset() throws IOException {
            entryStream.reset();
        }

        @Override
        public long skip(long n) throws IOException {
            return entryStream.skip(n);
        }
    }
}
