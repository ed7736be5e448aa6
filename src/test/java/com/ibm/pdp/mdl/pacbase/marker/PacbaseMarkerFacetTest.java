/*
 * Runs the Pacbase marker facet and the entities' own checkMarkers on small models built in
 * memory, and reads the markers each check adds to a caller-supplied list. Cases cover an
 * unresolved data element reference, CD lines without a data structure, lines and entities still
 * being filled in, a monitor's duplicated screen and a data unit's generation header. The return
 * values asserted are 2 where a check adds markers, 1 for the duplicated screen and -1 when no
 * marker is added. The last test swaps the PTModelManager singleton so the data unit's check can
 * reach the facet.
 */
package com.ibm.pdp.mdl.pacbase.marker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.tool.PTStreamResourceSet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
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

		// The facet accepts the K line but not the bare data element.
		assertTrue(facet.accept(line));
		assertFalse(facet.accept(element));
		// resource markers need a workspace: only the marker list is asked for, and no project holds CUSTNO
		assertEquals(2, facet.checkMarkers(line, true, false, new ArrayList<String>(), markers));

		assertEquals(1, markers.size());
		assertEquals(PacbasePackage.eINSTANCE.getPacKLine_DataElement(), markers.get(0).getFeature());
		assertEquals("Unresolved reference: CUSTNO", markers.get(0).getMessage());

		// With the reference removed there is nothing to resolve: the check returns -1 and adds no
		// marker.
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
		// The entity's own check on the bare line gives the same result as the facet on the
		// described one. The list is not cleared between them, so it ends with one marker from
		// each.
		assertEquals(2, bare.checkMarkers(false, false, new ArrayList<String>(), markers));
		assertEquals(2, markers.size());
	}

	@Test
	void linesAndEntitiesStillToBeCompletedAreChecked() {
		PacbaseFactory factory = PacbaseFactory.eINSTANCE;
		List<Marker> markers = new ArrayList<Marker>();

		// a program whose second CP line has no macro yet: the first line's unicity check reads it
		PacProgram program = factory.createPacProgram();
		PacMacro macro = factory.createPacMacro();
		macro.setName("MACRO1");
		// The macro is placed in a resource of a PTStreamResourceSet before any line calls it, and
		// the checks below then add no marker for the line that calls it.
		Resource resource = new ResourceImpl(URI.createURI("MACRO1.pacmacro"));
		new PTStreamResourceSet(null, "MACRO1", null).getResources().add(resource);
		resource.getContents().add(macro);
		PacCPLine called = factory.createPacCPLine();
		called.setMacro(macro);
		program.getCPLines().add(called);
		program.getCPLines().add(factory.createPacCPLine());
		// Both the entity's own check and the facet return -1 with no marker, so the empty sibling
		// line does not trip the called line's check.
		assertEquals(-1, called.checkMarkers(false, false, new ArrayList<String>(), markers));
		assertEquals(-1, new PacbaseMarkerFacet().checkMarkers(called, false, false, new ArrayList<String>(), markers));
		assertTrue(markers.isEmpty());

		// a copybook with no data structure yet
		PacCopybook copybook = factory.createPacCopybook();
		copybook.setName("CB");
		copybook.setLabel("Customer copy");
		// With a name and a label set, the copybook's first marker sits on the DatastructureCode
		// feature.
		assertEquals(2, copybook.checkMarkers(false, false, new ArrayList<String>(), markers));
		assertEquals(PacbasePackage.eINSTANCE.getPacCopybook_DatastructureCode(), markers.get(0).getFeature());

		// a J line of a database block, which calls no segment, with too long an external name
		markers.clear();
		// The list was cleared, so index 0 below holds this line's marker. CUSTOMERS has 9
		// characters, one over the limit of 8.
		PacDRLine line = factory.createPacDRLine();
		line.setSqlRecordType(PacSQLRecordTypeValues._J_LITERAL);
		line.setDataBaseObjectExternalName("CUSTOMERS");
		assertEquals(2, line.checkMarkers(false, false, new ArrayList<String>(), markers));
		assertEquals("CUSTOMERS: the external name of the database object is longer than 8 characters",
				markers.get(0).getMessage());
	}

	@Test
	void aMonitorEntryThatCallsNoScreenIsChecked() {
		PacbaseFactory factory = PacbaseFactory.eINSTANCE;
		PacScreen screen = factory.createPacScreen();
		screen.setName("AB0010");
		PacDialogMonitor monitor = factory.createPacDialogMonitor();
		PacScreenCalledMonitor called = factory.createPacScreenCalledMonitor();
		called.setPacScreen(screen);
		PacScreenCalledMonitor empty = factory.createPacScreenCalledMonitor();
		monitor.getPacScreensCalled().add(called);
		monitor.getPacScreensCalled().add(empty);
		List<Marker> markers = new ArrayList<Marker>();

		// an entry with no screen is no duplicate, on the facet's check and on the entity's own
		assertEquals(-1, new PacbaseMarkerFacet().checkMarkers(called, false, false, new ArrayList<String>(), markers));
		assertEquals(-1, empty.checkMarkers(false, false, new ArrayList<String>(), markers));
		assertTrue(markers.isEmpty());

		// A third entry calling the same screen AB0010 is a duplicate. The facet returns 1, and
		// because the list was empty its marker is at index 0.
		PacScreenCalledMonitor twin = factory.createPacScreenCalledMonitor();
		twin.setPacScreen(screen);
		monitor.getPacScreensCalled().add(twin);
		assertEquals(1, new PacbaseMarkerFacet().checkMarkers(twin, false, false, new ArrayList<String>(), markers));
		assertEquals("The screen AB0010 is called more than once by the monitor", markers.get(0).getMessage());
	}

	@Test
	void aDataUnitWithAGenerationHeaderHasItsHeaderChecked() throws Exception {
		// the unit hands its header to the marker facets that the explorer has loaded
		Field instance = PTModelManager.class.getDeclaredField("_instance");
		// A fresh PTModelManager is set into the private static _instance so the facet registry
		// starts from this test. The finally block sets it back to null.
		instance.setAccessible(true);
		instance.set(null, new PTModelManager());
		try {
			PacbaseMarkerFacet facet = new PacbaseMarkerFacet();
			// Registered under its own facet name, so the unit's header check reaches this facet.
			PTModelManager.getMarkerFacetImplementors().put(facet.getFacetName(), facet);
			DataUnit unit = KernelFactory.eINSTANCE.createDataUnit();
			unit.setName("CL");
			unit.setLabel("Clients");
			PacDataUnit pacUnit = PacbaseFactory.eINSTANCE.createPacDataUnit();
			unit.getExtensions().add(pacUnit);
			// The header is created with nothing set, which is what the two markers below report.
			pacUnit.setGenerationHeader(PacbaseFactory.eINSTANCE.createPacLibrarySubstitutionGenerationHeader());
			List<Marker> markers = new ArrayList<Marker>();

			// The return value is not asserted, only the markers added to the list.
			facet.checkMarkers(pacUnit, true, false, new ArrayList<String>(), markers);

			// the header names neither a library nor the entity it generates
			assertEquals(2, markers.size());
			// The first marker is on the header's GenerationParameter feature.
			assertEquals(PacbasePackage.eINSTANCE.getPacLibrarySubstitutionGenerationHeader_GenerationParameter(),
					markers.get(0).getFeature());
		} finally {
			instance.set(null, null);
		}
	}
}
