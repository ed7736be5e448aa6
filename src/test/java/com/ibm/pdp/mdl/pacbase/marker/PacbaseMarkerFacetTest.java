package com.ibm.pdp.mdl.pacbase.marker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PacbaseMarkerFacetTest {

	@Test
	void aLineCallingAMissingDataElementIsMarked() {
		PacbaseMarkerFacet facet = new PacbaseMarkerFacet();
		DataElement element = KernelFactory.eINSTANCE.createDataElement();
		element.setName("CUSTNO");
		PacKLine line = PacbaseFactory.eINSTANCE.createPacKLine();
		line.setDataElement(element);
		List<Marker> markers = new ArrayList<Marker>();

		assertTrue(facet.accept(line));
		assertFalse(facet.accept(element));
		// resource markers need a workspace: only the marker list is asked for, and no project holds CUSTNO
		assertEquals(2, facet.checkMarkers(line, true, false, new ArrayList<String>(), markers));

		assertEquals(1, markers.size());
		assertEquals(PacbasePackage.eINSTANCE.getPacKLine_DataElement(), markers.get(0).getFeature());
		assertEquals("Unresolved reference: CUSTNO", markers.get(0).getMessage());

		markers.clear();
		line.setDataElement(null);
		assertEquals(-1, facet.checkMarkers(line, true, false, new ArrayList<String>(), markers));
		assertTrue(markers.isEmpty());
	}

	@Test
	void aProgramWithACDLineThatHasNoCommonDescriptionIsChecked() {
		PacProgram program = PacbaseFactory.eINSTANCE.createPacProgram();
		PacCDLineDataStructure described = PacbaseFactory.eINSTANCE.createPacCDLineDataStructure();
		PacCommonLineDescription description = PacbaseFactory.eINSTANCE.createPacCommonLineDescription();
		description.setCodeInProgram("FI");
		described.setCommonDescription(description);
		PacCDLineDataStructure bare = PacbaseFactory.eINSTANCE.createPacCDLineDataStructure();
		program.getCDLines().add(described);
		program.getCDLines().add(bare);
		List<Marker> markers = new ArrayList<Marker>();

		// both lines call no data structure: each is marked empty, and nothing else fails
		assertEquals(2, new PacbaseMarkerFacet().checkMarkers(described, false, false, new ArrayList<String>(), markers));
		assertEquals(2, bare.checkMarkers(false, false, new ArrayList<String>(), markers));
		assertEquals(2, markers.size());
	}
}
