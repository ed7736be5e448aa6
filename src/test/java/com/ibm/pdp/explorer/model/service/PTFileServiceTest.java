/*
 * Checks PTFileService.replaceAll on design-file text read from a stream. Every occurrence of the
 * old entity file name in an href is replaced by the new one. When the old name does not occur at
 * all, the call returns null instead of the unchanged text.
 */
package com.ibm.pdp.explorer.model.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

/** The reference substitution that the TA2 import applies to the design files of renamed entities. */
class PTFileServiceTest {

	@Test
	void replacesEveryReferenceOrTellsThatNoneStands() throws Exception {
		// Two references, so the check proves that more than the first one is replaced.
		String contents = "<a href=\"design:/OLD.dataelement#/\"/><b href=\"design:/OLD.dataelement#/\"/>";
		assertEquals("<a href=\"design:/NEW.dataelement#/\"/><b href=\"design:/NEW.dataelement#/\"/>",
				PTFileService.replaceAll(new ByteArrayInputStream(contents.getBytes()), "OLD.dataelement", "NEW.dataelement").toString());
		assertNull(PTFileService.replaceAll(new ByteArrayInputStream(contents.getBytes()), "OTHER.dataelement", "NEW.dataelement"));
	}
}
