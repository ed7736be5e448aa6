/*
 * Checks that a program with an empty label gets the label marker from the facet's check, ahead of
 * a second marker.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.marker.PacbaseMarkerFacet;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PacStructuredLanguageEntityMarkerTest {

	@Test
	void anEmptyLabelIsInTheMarkerList() {
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		program.setName("PGM001");
		// Length 0 is below the lower bound of 1.
		program.setLabel("");
		List<Marker> markers = new ArrayList<Marker>();

		// resource markers need a workspace: only the marker list is asked for
		assertEquals(2, new PacbaseMarkerFacet().checkMarkers(program, false, false, new ArrayList<String>(), markers));
		// the missing library follows the label
		assertEquals(2, markers.size());
		// Index 0 is the label marker, so this relies on the label being checked before the
		// library.
		assertEquals(KernelPackage.eINSTANCE.getRadicalEntity_Label(), markers.get(0).getFeature());
		assertEquals("The label must hold 1 to 36 characters.", markers.get(0).getMessage());
	}
}
