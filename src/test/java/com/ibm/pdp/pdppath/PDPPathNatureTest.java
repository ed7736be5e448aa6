/*
 * Tests the design-path nature and its path helpers without a running workspace.
 * projectWithOneFile builds a proxy project whose proxy .pdppath file keeps its bytes in a shared
 * one-slot array. One nature saves roots through that file, and a second nature on the same
 * project reads them back. The other tests trace pdp file locations computed from the roots, parse
 * a pdp header, and check the extension lookup used by rename.
 */
package com.ibm.pdp.pdppath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.pdppath.nature.PDPPathNature;
import com.ibm.pdp.pdppath.nature.RppExtensions;
import com.ibm.pdp.pdppath.properties.PDPPathPropertyPage;
import com.ibm.pdp.pdppath.properties.PdpFileDesignIPackagedParser;
import com.ibm.pdp.pdppath.properties.RunRenameWithProgress;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.Test;

/**
 * The design-path nature outside a running workspace: the project and its .pdppath file are
 * stood in for by proxies that keep the file's bytes.
 */
class PDPPathNatureTest {

	/**
	 * content[0] is the state shared by both proxies: null means the file does not exist yet, and
	 * a value holds the file's current bytes.
	 */
	private static IProject projectWithOneFile(byte[][] content) {
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "exists":
						// exists turns true only after create or setContents has stored bytes.
						return content[0] != null;
					case "getContents":
						return new ByteArrayInputStream(content[0]);
					case "create":
					case "setContents":
						// create and setContents both replace the slot with everything read from
						// the stream, so the last save wins.
						content[0] = ((InputStream) args[0]).readAllBytes();
						return null;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> {
					if (method.getName().equals("isAccessible")) {
						return true;
					}
					// Only the name ".pdppath" is served; any other getFile call or project call
					// throws.
					if (method.getName().equals("getFile") && ".pdppath".equals(args[0])) {
						return file;
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	@Test
	void rootsSavedInPdppathAreReadBackByANewNature() {
		byte[][] pdppath = new byte[1][];
		IProject project = projectWithOneFile(pdppath);
		PDPPathNature nature = new PDPPathNature();
		nature.setProject(project);
		assertTrue(nature.savePdpPath("rpp", "gen", "meta"));
		assertTrue(new String(pdppath[0], StandardCharsets.UTF_8).contains("pdpRootPath=\"meta\""));

		// The new nature has no state of its own, so the roots it returns can only come from the
		// bytes the first nature wrote.
		PDPPathNature reopened = new PDPPathNature();
		reopened.setProject(project);
		assertEquals("rpp", reopened.getRppRootPath());
		assertEquals("gen", reopened.getGenRootPath());
		assertEquals("meta", reopened.getMetaRootPath());
		// Saving the roots that are already stored is expected to return false.
		assertFalse(reopened.savePdpPath("rpp", "gen", "meta"));
	}

	@Test
	void pdpFileLocationFollowsTheRoots() {
		RunRenameWithProgress rename = new RunRenameWithProgress("rpp", "rpp", "gen", "gen", "pdp", "pdp", null, null);
		// Source /P/gen/x.cbl under root "gen" with pdp root "pdp" gives /P/pdp/gen/x.cblpdp. With
		// an empty pdp root, it gives /P/gen/x.cblpdp next to the source.
		assertEquals("/P/pdp/gen/x.cblpdp", rename.computePdpFileLocationFromSourceFileLocation("/P/gen/x.cbl", "gen", "pdp"));
		assertEquals("/P/gen/x.cblpdp", rename.computePdpFileLocationFromSourceFileLocation("/P/gen/x.cbl", "gen", ""));
		// The reverse direction drops the pdp root and the project segment: /P/pdp/gen/x.cblpdp
		// gives gen/x.cbl.
		assertEquals("gen/x.cbl", PDPPathPropertyPage.computeSourceFileLocationFromPdpFileLocation("/P/pdp/gen/x.cblpdp", "pdp", "gen"));

		// a pdp file outside a logical package is in absolute mode: its generated file does not move
		PdpFileDesignIPackagedParser parser = new PdpFileDesignIPackagedParser();
		// The input is not well formed after the Refs section. The logical_package value read
		// before that point is still expected as the result.
		parser.parse(new ByteArrayInputStream(("<pdp><Refs version=\"2\"><GeneratedRefsSection>"
				+ "<generation_output project=\"P\" logical_package=\"N\" name=\"X\"/></GeneratedRefsSection></Refs>"
				+ "<unclosed></pdp>").getBytes(StandardCharsets.UTF_8)));
		assertEquals("N", parser.getResult());
	}

	@Test
	void designFileExtensionsAreFoundByBinarySearch() {
		// the rename and the sync notifier look file extensions up with Arrays.binarySearch
		for (String extension : new String[] { "bms", "dataelement", "txt", "paccopybook" }) {
			// Arrays.binarySearch gives a reliable answer only on a sorted array, so this also
			// requires getRppExtensions to stay sorted.
			assertTrue(Arrays.binarySearch(RppExtensions.getRppExtensions(), extension) >= 0, extension);
		}
	}
}
