package com.ibm.pdp.pac.migration.help.validation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationCacheDeserializer;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationCacheSerializer;

/**
 * The validation cache, saved as the plug-in saves it at stop and read back as it is read at start.
 */
public class ValidationCacheTest {

	@TempDir
	Path dir;

	@Test
	public void saveThenLoad() throws Exception {
		ValidationCache vc = new ValidationCache();
		vc.setState(1);
		vc.getValidatedPDPFiles().add("/P/Crème.pdp"); //$NON-NLS-1$
		CacheData cd = new CacheData();
		cd.setGeneratedProductFullName("/P/R&D/PGM001.cbl"); //$NON-NLS-1$
		cd.setDesignName("Désign"); //$NON-NLS-1$
		cd.setFilteredMigrationWarningNumber(2);
		cd.setMigrationWarningNumber(3);
		cd.setFilteredValidationTypes(new int[] { 1, 4 });
		vc.getPdpFilesToValidate().put("/P/R&D/PGM001.pdp", cd); //$NON-NLS-1$
		CacheData none = new CacheData();
		none.setFilteredValidationTypes(new int[0]);
		vc.getPdpFilesToValidate().put("/P/PGM002.pdp", none); //$NON-NLS-1$
		String file = dir.resolve("validationCache.xml").toString(); //$NON-NLS-1$
		new ValidationCacheSerializer().serialize(vc, file);

		ValidationCache loaded = new ValidationCache();
		try (InputStream is = new FileInputStream(file)) {
			new ValidationCacheDeserializer().deserialize(loaded, is);
		}
		assertEquals(1, loaded.getState());
		assertTrue(loaded.getValidatedPDPFiles().contains("/P/Crème.pdp"), "non-ASCII names keep their letters"); //$NON-NLS-1$ //$NON-NLS-2$
		CacheData read = loaded.getPdpFilesToValidate().get("/P/R&D/PGM001.pdp"); //$NON-NLS-1$
		assertEquals("/P/R&D/PGM001.cbl", read.getGeneratedProductFullName(), "escaped text is read whole"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("Désign", read.getDesignName()); //$NON-NLS-1$
		assertArrayEquals(new int[] { 1, 4 }, read.getFilteredValidationTypes());

		// an empty index list reads back as null; both still equal an entry with an empty list
		CacheData readNone = loaded.getPdpFilesToValidate().get("/P/PGM002.pdp"); //$NON-NLS-1$
		assertNull(readNone.getFilteredValidationTypes());
		assertEquals(none, readNone);
		assertEquals(readNone, none);
	}
}
