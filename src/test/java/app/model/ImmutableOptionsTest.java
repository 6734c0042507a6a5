/*
 * Checks that a new builder starts from defaults (cacheable and secure on, debug off, no body,
 * zero timeout), and that each build takes a snapshot. Setter calls made on the same builder
 * afterwards leave options already built unchanged.
 */
package app.model;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ImmutableOptionsTest {

	@Test
	public void buildSnapshotsWhatWasSetUnderItsOwnName() {
		ImmutableOptions.Builder builder = new ImmutableOptions.Builder();
		ImmutableOptions defaults = builder.build();
		assertTrue(defaults.isCacheable());
		assertTrue(defaults.isSecure());
		assertFalse(defaults.isDebug());
		assertNull(defaults.getBody());
		assertEquals(0, defaults.getTimeout());

		ImmutableOptions options = builder.setUrl("http://127.0.0.1/a").setBody("{\"a\":1}").setDebug(true)
				.setCacheable(false).setSecure(false).build();
		// The builder is changed after build; the URL read back must still be the one set before
		// that build.
		builder.setUrl("http://127.0.0.1/b");
		assertEquals("http://127.0.0.1/a", options.getUrl());
		assertEquals("{\"a\":1}", options.getBody());
		assertTrue(options.isDebug());
		assertNull(options.getTag());
		assertFalse(options.isAsync());
		assertFalse(options.isCacheable());
		assertFalse(options.isSecure());
	}
}
