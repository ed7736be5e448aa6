/*
 * Tests SQLUtilities and GeneratorInfosForSQLEntities on in-memory model objects made through the
 * kernel and Pacbase factories. The column lookup walks a segment's description, including a
 * nested group call, and takes the alias from the call's Pacbase extension. The date tests give
 * formatToConvert a date description with or without an input format. They then check the SQL text
 * it returns, or that it returns null.
 */
package com.ibm.pdp.pacbase.util.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.junit.jupiter.api.Test;

/** The column of a data element in the SQL access of a segment: the relational alias of its call. */
class SQLUtilitiesTest {

	@Test
	void columnOfAnElementIsFoundAtTopLevelAndInsideAGroup() {
		KernelFactory kernel = KernelFactory.eINSTANCE;
		DataAggregate segment = kernel.createDataAggregate();
		segment.setName("CL00");
		DataAggregateDescription description = kernel.createDataAggregateDescription();
		segment.setDataDescription(description);
		// The update target "A*CUST_NO" must give the column "CUST_NO", the part after the
		// asterisk.
		description.getComponents().add(call("CUSTNO", "A*CUST_NO"));
		// This group call has no element definition and holds its own description, so the lookup
		// must descend into the components of a component.
		DataCall group = kernel.createDataCall();
		DataAggregateDescription groupDescription = kernel.createDataAggregateDescription();
		group.setDataDescription(groupDescription);
		groupDescription.getComponents().add(call("CITY", "A*CUST_CITY"));
		description.getComponents().add(group);

		assertEquals("CUST_NO", SQLUtilities.findRelationalLabelInDag("CUSTNO", segment));
		assertEquals("CUST_CITY", SQLUtilities.findRelationalLabelInDag("CITY", segment));
		// A code that no call defines gives null, not an empty string.
		assertNull(SQLUtilities.findRelationalLabelInDag("ZIP", segment));
	}

	@Test
	void dateConversionKeepsTheInputFormatAndGivesNullWithoutOne() {
		PacDataElementDescription date = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		date.setInternalUsage(PacDataElementInternalUsageValues._D_LITERAL);
		// With input format "I" and no format type argument, the expected result starts with
		// CONVERT(CHAR(06),.
		date.setInputFormat("I");
		DataElement element = KernelFactory.eINSTANCE.createDataElement();
		element.setDataDescription(KernelFactory.eINSTANCE.createDataElementDescription());
		element.getDataDescription().getExtensions().add(date);
		String conversion = SQLUtilities.formatToConvert(date, null, "", PacGeneratedDateFormatValues._F_LITERAL, null);
		assertTrue(conversion != null && conversion.startsWith("CONVERT(CHAR(06),"), conversion);
		// a generated date format with no entry in the conversion table leaves the column bare
		conversion = SQLUtilities.formatToConvert(date, null, "", PacGeneratedDateFormatValues._E_LITERAL, null);
		// This only checks that no "null" text is spliced into the column expression.
		assertFalse(conversion.contains("null"), conversion);

		// a format type other than input or internal, and an undefined element without formats
		assertNull(SQLUtilities.formatToConvert(date, null, "", PacGeneratedDateFormatValues._F_LITERAL, PacFormatTypeValues._S_LITERAL));
		// Same internal usage as the date above, but with no input format set.
		PacDataElementDescription undefined = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		undefined.setInternalUsage(PacDataElementInternalUsageValues._D_LITERAL);
		assertNull(SQLUtilities.formatToConvert(undefined, null, "", PacGeneratedDateFormatValues._F_LITERAL, null));
	}

	@Test
	void aDateElementOfAProgramWithoutFormatTypeGetsNoTypeSuffix() {
		PacDataElementDescription date = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		date.setInternalUsage(PacDataElementInternalUsageValues._D_LITERAL);
		date.setInputFormat("T");
		DataElement element = KernelFactory.eINSTANCE.createDataElement();
		element.setDataDescription(KernelFactory.eINSTANCE.createDataElementDescription());
		element.getDataDescription().getExtensions().add(date);
		// no CD line of the program gave the access a format type
		GeneratorInfosForSQLEntities infos = new GeneratorInfosForSQLEntities(PacbaseFactory.eINSTANCE.createPacProgram());
		// The program is newly created, so nothing gives the element a format type. The expected
		// check type is an empty string rather than null.
		assertEquals("", infos.findInfosCheckType(element));
	}

	/**
	 * Wraps a data element named elementCode in a DataCall whose Pacbase extension carries one
	 * more-line holding the given update target. The column lookup reads its alias from that
	 * more-line.
	 */
	private static DataCall call(String elementCode, String updateTarget) {
		DataElement element = KernelFactory.eINSTANCE.createDataElement();
		element.setName(elementCode);
		PacDataCallMore more = PacbaseFactory.eINSTANCE.createPacDataCallMore();
		more.setUpdateTarget(updateTarget);
		PacDataCall pacCall = PacbaseFactory.eINSTANCE.createPacDataCall();
		pacCall.getMoreLines().add(more);
		DataCall call = KernelFactory.eINSTANCE.createDataCall();
		call.setDataDefinition(element);
		call.getExtensions().add(pacCall);
		return call;
	}
}
