/*
 * Contributes the plugin.xml of the model bundle and of its local implementation to a test
 * extension registry, so that MAFModelManager.getInstance() finds a manager without a workspace.
 * Each test builds Pacbase entities in memory through the kernel and Pacbase factories, wraps them
 * with getRadicalElement and reads them back through the API: a segment's CE lines, a server's CS
 * line organization and a volume's D line filter. The last test shows that a wrapper cannot be
 * built by its own constructor.
 */
package com.ibm.pdp.maf.rpp.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenOrganizationValues;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.segment.CELine;
import com.ibm.pdp.maf.rpp.pac.segment.DataElementComponent;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;
import com.ibm.pdp.maf.rpp.pac.volume.CallLine;
import com.ibm.pdp.maf.rpp.pac.volume.Volume;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The model access API outside a workspace: the local model manager found on its extension point
 * wraps a Pacbase segment, whose lines are walked through the API.
 */
class MAFModelManagerTest {

	/**
	 * Runs once before any test, since every getInstance call below depends on these
	 * contributions. Each descriptor is read from bundles/<name>/plugin.xml relative to the
	 * working directory, so the tests must run from the folder that holds bundles.
	 */
	@BeforeAll
	static void register() throws Exception {
		for (String bundle : new String[] { "com.ibm.pdp.maf.rpp.model", "com.ibm.pdp.maf.rpp.model.internal.local" }) {
			TestExtensionRegistry.contribute(bundle, Files.readString(Path.of("bundles", bundle, "plugin.xml")));
		}
	}

	@Test
	void theLocalManagerWrapsASegmentAndItsLines() {
		KernelFactory kernel = KernelFactory.eINSTANCE;
		// CUSTNO, with its own description, is the element called by the segment's only line.
		DataElement custNo = kernel.createDataElement();
		custNo.setName("CUSTNO");
		custNo.setDataDescription(kernel.createDataElementDescription());
		DataAggregate segment = kernel.createDataAggregate();
		segment.setName("CU10");
		// With the Pacbase extensions on the aggregate and on its call, the test expects a
		// StandardSegment wrapper and a DataElementComponent line.
		segment.getExtensions().add(PacbaseFactory.eINSTANCE.createPacDataAggregate());
		DataAggregateDescription description = kernel.createDataAggregateDescription();
		DataCall call = kernel.createDataCall();
		call.setDataDefinition(custNo);
		call.getExtensions().add(PacbaseFactory.eINSTANCE.createPacDataCall());
		description.getComponents().add(call);
		segment.setDataDescription(description);

		// The manager must be the local service contributed in register, not another
		// implementation of the interface.
		IMAFModelManagerService manager = MAFModelManager.getInstance();
		assertInstanceOf(com.ibm.pdp.maf.rpp.model.internal.local.MAFModelManagerService.class, manager);
		StandardSegment wrapped = assertInstanceOf(StandardSegment.class, manager.getRadicalElement(segment));
		assertEquals("CU10", wrapped.getName());

		// One description component gives exactly one CE line, whose data element wraps CUSTNO.
		List<CELine> lines = wrapped.getCELines();
		assertEquals(1, lines.size());
		DataElementComponent line = assertInstanceOf(DataElementComponent.class, lines.get(0));
		assertEquals("CUSTNO", line.getDataElement().getName());
		// the API hands out lines to read: only the wrappers fill them
		assertThrows(UnsupportedOperationException.class, () -> lines.add(line));
		// A second call returns the same list instance, so the wrapper keeps its lines rather than
		// building them on each call.
		assertSame(lines, wrapped.getCELines());
	}

	/**
	 * The _V literal set on the Pacbase CS line comes back as the API's own
	 * ScreenOrganizationValues._V through the wrapped server.
	 */
	@Test
	void aLogicalViewCallLineGivesItsScreenOrganization() {
		PacServer server = PacbaseFactory.eINSTANCE.createPacServer();
		server.setName("SV0001");
		PacCSLineLogicalViewCall call = PacbaseFactory.eINSTANCE.createPacCSLineLogicalViewCall();
		call.setOrganization(PacScreenOrganizationValues._V_LITERAL);
		server.getCSLines().add(call);

		Server wrapped = assertInstanceOf(Server.class, MAFModelManager.getInstance().getRadicalElement(server));
		assertEquals(ScreenOrganizationValues._V, wrapped.getCSLines().get(0).getScreenOrganization());
	}

	/**
	 * The filter's class list, here just PGM, is read unchanged through the volume's first D line,
	 * wrapped as a CallLine.
	 */
	@Test
	void aVolumeCallLineGivesItsFilter() {
		PacVolume volume = PacbaseFactory.eINSTANCE.createPacVolume();
		volume.setName("VOL001");
		PacCallLine call = PacbaseFactory.eINSTANCE.createPacCallLine();
		PacFilter filter = PacbaseFactory.eINSTANCE.createPacFilter();
		filter.getClasses().add("PGM");
		call.setFilter(filter);
		volume.getDLines().add(call);

		Volume wrapped = assertInstanceOf(Volume.class, MAFModelManager.getInstance().getRadicalElement(volume));
		CallLine line = assertInstanceOf(CallLine.class, wrapped.getDLines().get(0));
		assertEquals(List.of("PGM"), line.getFilter().getClasses());
	}

	/**
	 * Calling the implementation's constructor directly throws UnsupportedOperationException, so
	 * wrappers come only through getRadicalElement.
	 */
	@Test
	void onlyTheModelServiceCreatesTheWrappers() {
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		assertThrows(UnsupportedOperationException.class, () -> new com.ibm.pdp.maf.rpp.pac.segment.impl.StandardSegment(segment));
	}
}
