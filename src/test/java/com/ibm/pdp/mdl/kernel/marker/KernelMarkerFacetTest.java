/*
 * Checks KernelMarkerFacet on a string type. maxLength 0 must give one marker of severity 2 on the
 * maxLength feature with a return value of 2, while maxLength -1 gives no marker and -1.
 */
package com.ibm.pdp.mdl.kernel.marker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class KernelMarkerFacetTest {

	@Test
	void aStringTypeWithoutPositiveMaxLengthIsMarked() {
		KernelMarkerFacet facet = new KernelMarkerFacet();
		StringType type = KernelFactory.eINSTANCE.createStringType();
		type.setMaxLength(0);
		List<Marker> markers = new ArrayList<Marker>();

		assertTrue(facet.accept(type));
		// resource markers need a workspace: only the marker list is asked for
		assertEquals(2, facet.checkMarkers(type, true, false, new ArrayList<String>(), markers));

		assertEquals(1, markers.size());
		// The severity 2 of the marker equals the value checkMarkers returned.
		assertEquals(2, markers.get(0).getSeverity());
		assertEquals(KernelPackage.eINSTANCE.getStringType_MaxLength(), markers.get(0).getFeature());
		assertEquals("maxLength must be a positive number", markers.get(0).getMessage());

		// -1 is "no limit"
		markers.clear();
		type.setMaxLength(-1);
		// With no marker the return value is -1 instead of 2.
		assertEquals(-1, facet.checkMarkers(type, true, false, new ArrayList<String>(), markers));
		assertTrue(markers.isEmpty());
	}
}
