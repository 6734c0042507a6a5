/*
 * Builds a small EPUB-style zip and checks that ZipEntryFile reads the first entry in zip order
 * that matches the given name. It also checks that a pattern matching nothing, or matching only a
 * directory entry, gives null. A stream opened from an entry owns its ZipFile, and closing the
 * stream closes the zip.
 */
package com.quavivex.lereader.core.bookformats.epub;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class ZipEntryFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsTheFirstMatchingFileAndClosesTheZipWithTheStream() throws Exception {
		File epub = folder.newFile("book.epub");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(epub))) {
			out.putNextEntry(new ZipEntry("META-INF/"));
			// Two entries match .opf; the one written first is the one expected back.
			out.putNextEntry(new ZipEntry("OEBPS/content.opf"));
			out.write("first".getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("other/content.opf"));
			out.write("second".getBytes(StandardCharsets.UTF_8));
		}
		assertEquals("first", new String(new ZipEntryFile(epub.getPath(), ".opf").readBytes(), StandardCharsets.UTF_8));
		assertNull(new ZipEntryFile(epub.getPath(), ".ncx").readBytes());
		assertNull(new ZipEntryFile(epub.getPath(), "META-INF/").openEntryStream());

		InputStream stream = new ZipEntryFile(epub.getPath(), ".opf").openEntryStream();
		// The stream's class keeps its ZipFile in a field named zipFile, which reflection reaches
		// to see what close() did to it.
		Field field = stream.getClass().getDeclaredField("zipFile");
		field.setAccessible(true);
		ZipFile zip = (ZipFile) field.get(stream);
		stream.close();
		try {
			// ZipFile.entries throws IllegalStateException once the zip has been closed, so
			// reaching fail means the zip is still open.
			zip.entries();
			fail("the zip is still open");
		} catch (IllegalStateException expected) {
		}
	}
}
