/*
 * Writes an export file of two sections, each between PTImport's top and bottom delimiters for one
 * design id. It analyzes the file first with a cancelled monitor, which yields no ids. It then
 * analyzes it again on the same analyzer with a live monitor, which must find both ids, so the
 * cancelled run cannot leave the file counted as read.
 */
package com.ibm.pdp.explorer.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The analysis of an XMI export file that the import wizard's element page lists. */
class PTImportTest {

	@Test
	void aCancelledAnalysisReadsTheFileAgainNextTime(@TempDir File folder) throws Exception {
		File file = new File(folder, "export.xmi");
		String text = PTImport.getTopDelimiter("Loc.Stock|de|STOCKNO||dataelement") + "\n<xmi/>\n"
				+ PTImport.getBottomDelimiter("Loc.Stock|de|STOCKNO||dataelement") + "\n"
				+ PTImport.getTopDelimiter("Loc.Stock|de|STOCKNA||dataelement") + "\n<xmi/>\n"
				+ PTImport.getBottomDelimiter("Loc.Stock|de|STOCKNA||dataelement") + "\n";
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		PTImport analyzer = new PTImport();
		analyzer.init();
		NullProgressMonitor cancelled = new NullProgressMonitor();
		cancelled.setCanceled(true);
		// With the monitor cancelled before the call, no section's id is returned.
		assertTrue(analyzer.analyzeFile(file.getPath(), "Loc", cancelled).isEmpty());
		Set<String> designIds = analyzer.analyzeFile(file.getPath(), "Loc", new NullProgressMonitor());
		assertEquals(Set.of("Loc.Stock|de|STOCKNO||dataelement", "Loc.Stock|de|STOCKNA||dataelement"), designIds);
	}
}
