/*
 * Builds a segment CL00 of four fields, puts it in a resource whose set acts as a transient
 * resolver, and runs LengthAndPositionVisitor on it. It then reads the length and start position
 * of each field and the record's total length. The field helper gives each field a Pacbase
 * picture, a usage and an occurs count, which is what the visitor measures.
 */
package com.ibm.pdp.mdl.pacbase.lal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.IResolver;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;

/** The layout of a segment: length of each field and its position in the record. */
class LengthAndPositionVisitorTest {

	/** A resource set whose entities all count as resolved, as the generation's transient resolver does. */
	static class TransientResourceSet extends ResourceSetImpl implements IResolver {
		/**
		 * Hands back the original entity unchanged, so every reference resolves to what it already
		 * points at.
		 */
		public RadicalEntity resolveReference(RadicalEntity originalEntity, RadicalEntity deletedEntity) {
			return originalEntity;
		}

		public boolean isTransient() {
			return true;
		}
	}

	@Test
	void segmentFieldsGetTheirLengthsAndPositions() {
		KernelFactory kernel = KernelFactory.eINSTANCE;
		DataAggregate segment = kernel.createDataAggregate();
		segment.setName("CL00");
		DataAggregateDescription description = kernel.createDataAggregateDescription();
		segment.setDataDescription(description);
		// The pictures measure X(5) as 5, 9(3)V99 as 3 plus 2 digits, 9(4) as 4 and X(2) as 2, the
		// last repeated three times.
		description.getComponents().add(field("CLNAME", "X(5)", PacDataElementInternalUsageValues._D_LITERAL, 1));
		description.getComponents().add(field("AMOUNT", "9(3)V99", PacDataElementInternalUsageValues._D_LITERAL, 1));
		description.getComponents().add(field("COUNT", "9(4)", PacDataElementInternalUsageValues._D_LITERAL, 1));
		description.getComponents().add(field("CODES", "X(2)", PacDataElementInternalUsageValues._D_LITERAL, 3));
		// The resource joins the transient set before the segment is added, so the segment lives
		// in a resource whose set is the resolver.
		Resource resource = new ResourceImpl(URI.createURI("test.dataaggregate"));
		new TransientResourceSet().getResources().add(resource);
		resource.getContents().add(segment);

		LengthAndPositionVisitor visitor = new LengthAndPositionVisitor(null, new GenerationContext());
		visitor.doSwitch(segment);
		PacbaseLalDescription top = visitor.getTopParentLal();

		List<PacbaseLalDescription> lines = top.getChildren(true);
		assertEquals(4, lines.size());
		assertEquals("CLNAME", lines.get(0).getName());
		int[] lengths = { 5, 5, 4, 2 };
		// Each position is the previous position plus the previous length: 1, 1+5=6, 6+5=11,
		// 11+4=15. The total is 5+5+4+2*3=20.
		int[] positions = { 1, 6, 11, 15 };
		for (int i = 0; i < lines.size(); i++) {
			// The field name is the failure message, so a wrong value names its field.
			assertEquals(lengths[i], lines.get(i).getInternalLength(), lines.get(i).getName());
			assertEquals(positions[i], lines.get(i).getInternalAddress(), lines.get(i).getName());
		}
		// the repeated field counts three times in the record
		assertEquals("20", top.getTotalInternalLength());
	}

	/**
	 * The call's maximum cardinality carries the occurs count, while the picture and usage ride on
	 * a Pacbase facet added to the element description.
	 */
	private static DataCall field(String name, String internalFormat, PacDataElementInternalUsageValues usage, int occurs) {
		DataElementDescription description = KernelFactory.eINSTANCE.createDataElementDescription();
		description.setName(name);
		PacDataElementDescription pacDescription = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
		pacDescription.setInternalFormat(internalFormat);
		pacDescription.setInternalUsage(usage);
		description.getExtensions().add(pacDescription);
		DataCall call = KernelFactory.eINSTANCE.createDataCall();
		call.setDataDescription(description);
		call.setMaximumCardinality(occurs);
		return call;
	}
}
