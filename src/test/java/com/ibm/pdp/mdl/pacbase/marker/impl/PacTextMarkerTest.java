/*
 * Checks that the facet's check on a text with too long a label returns 2 and adds the 1 to 36
 * characters message.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.marker.PacbaseMarkerFacet;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PacTextMarkerTest {

	@Test
	void aLabelTooLongIsInTheMarkerList() {
		PacText text = PacbaseFactory.eINSTANCE.createPacText();
		text.setName("TXT001");
		// This label has 54 characters, over the bound of 36.
		text.setLabel("A text label that is longer than thirty-six characters");
		List<Marker> markers = new ArrayList<Marker>();

		// resource markers need a workspace: only the marker list is asked for
		assertEquals(2, new PacbaseMarkerFacet().checkMarkers(text, false, false, new ArrayList<String>(), markers));
		// The last marker is read, so other markers listed before it do not change the outcome.
		assertEquals("The label must hold 1 to 36 characters.", markers.get(markers.size() - 1).getMessage());
	}
}
