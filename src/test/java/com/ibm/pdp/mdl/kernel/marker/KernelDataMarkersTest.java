/*
 * Drives KernelMarkerFacet over faulty data elements, aggregates and units, and compares the
 * marker messages it produces, each turned into "feature: message" by check. The explorer's
 * markerFacet extension point is contributed with KernelMarkerFacet as its contributor. A
 * PTModelManager built by reflection loads only that extension point and is installed as the
 * static instance for the test. The finally block resets the instance.
 */
package com.ibm.pdp.mdl.kernel.marker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.Value;
import com.ibm.pdp.mdl.kernel.util.Marker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class KernelDataMarkersTest {

	private static final KernelFactory factory = KernelFactory.eINSTANCE;

	/**
	 * Runs one check without resource markers and returns the messages in the order the facet
	 * added them. Every entity checked here has a fault, and the expected return value 2 matches
	 * the one for a marked string type in the facet's own test.
	 */
	private static List<String> check(Entity entity) {
		List<Marker> markers = new ArrayList<Marker>();
		// resource markers need a workspace: only the marker list is asked for
		assertEquals(2, new KernelMarkerFacet().checkMarkers(entity, true, false, new ArrayList<String>(), markers));
		List<String> messages = new ArrayList<String>();
		for (Marker marker : markers) {
			// Prefixing the feature name tells which attribute each message is about.
			messages.add(marker.getFeature().getName() + ": " + marker.getMessage());
		}
		return messages;
	}

	/**
	 * Builds a call with an inline string element description and the given cardinalities.
	 */
	private static DataCall elementCall(String name, int minimum, int maximum) {
		DataElementDescription description = factory.createDataElementDescription();
		description.setName(name);
		description.setType(factory.createStringType());
		DataCall call = factory.createDataCall();
		call.setDataDescription(description);
		call.setMinimumCardinality(minimum);
		call.setMaximumCardinality(maximum);
		return call;
	}

	@Test
	void faultyDataDescriptionsAreReportedByTheirControllers() throws Exception {
		// the controllers reach the parts of a description through the marker facets that the
		// explorer loads from its markerFacet extension point; its other start-up needs a workspace
		TestExtensionRegistry.contribute("com.ibm.pdp.explorer", "<plugin>"
				+ "<extension-point id=\"markerFacet\" name=\"markerFacet\"/>"
				+ "<extension point=\"com.ibm.pdp.explorer.markerFacet\">"
				+ "<markerFacet class=\"" + KernelMarkerFacet.class.getName() + "\"/></extension></plugin>");
		// As in the navigator test, the manager is built directly and loads only the markerFacet
		// extensions.
		Constructor<PTModelManager> constructor = PTModelManager.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		PTModelManager manager = constructor.newInstance();
		Method load = PTModelManager.class.getDeclaredMethod("loadExtensionPoints", String.class);
		load.setAccessible(true);
		load.invoke(manager, "markerFacet");
		Field instance = PTModelManager.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, manager);
		try {
			IntegerType integer = factory.createIntegerType();
			integer.setMinValue("0");
			integer.setMaxValue("99");
			Value initialValue = factory.createValue();
			// 100 is above the integer type's maximum 99, so the initial value is invalid for its
			// type.
			initialValue.setValue("100");
			DataElementDescription elementDescription = factory.createDataElementDescription();
			elementDescription.setName("QTY");
			elementDescription.setType(integer);
			elementDescription.setInitialValue(initialValue);
			DataElement element = factory.createDataElement();
			element.setName("QTY");
			element.setDataDescription(elementDescription);
			assertEquals(List.of("initialValue: The initial value 100 of QTY is not valid for the type IntegerType"),
					check(element));

			DataAggregateDescription aggregateDescription = factory.createDataAggregateDescription();
			// CODE has minimum 2 above maximum 1, the filler has length 0, and the bare data call
			// has neither definition nor description. The expected messages follow that component
			// order.
			aggregateDescription.getComponents().add(elementCall("CODE", 2, 1));
			Filler filler = factory.createFiller();
			filler.setLength(0);
			aggregateDescription.getComponents().add(filler);
			aggregateDescription.getComponents().add(factory.createDataCall());
			DataAggregate aggregate = factory.createDataAggregate();
			aggregate.setDataDescription(aggregateDescription);
			assertEquals(List.of("maximumCardinality: maximumCardinality must be greater than or equal to minimumCardinality",
					"length: length must be a positive number", "dataDefinition: <missing reference>"), check(aggregate));

			DataUnit unit = factory.createDataUnit();
			// Only NOTE's negative minimum is expected: LINES, with maximum -1 and minimum 0,
			// raises no cardinality message.
			unit.getComponents().add(elementCall("LINES", 0, -1));
			unit.getComponents().add(elementCall("NOTE", -2, 1));
			assertEquals(List.of("minimumCardinality: minimumCardinality must be greater than or equal to 0"), check(unit));
		} finally {
			// The static instance is reset even when an assertion fails.
			instance.set(null, null);
		}
	}
}
