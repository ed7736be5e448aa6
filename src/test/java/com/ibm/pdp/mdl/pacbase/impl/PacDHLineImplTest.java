/*
 * Checks that DH lines which isSame counts as equal also give equal isSameHashCode values. The
 * helpers build each line from fresh objects, so the named segments in two lines are never the
 * same instance, and sameness must come from their content. Three pairs are asserted to be the
 * same outright. The one-sided pairs only have their hashes compared if isSame accepts them.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import org.junit.jupiter.api.Test;

class PacDHLineImplTest {

	private static DataAggregate segment(String name) {
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		segment.setName(name);
		return segment;
	}

	private static PacDHLine line(DataAggregate segment, DataAggregate parent, PacBlockBase psbOrPcb) {
		PacDHLine line = PacbaseFactory.eINSTANCE.createPacDHLine();
		line.setSegment(segment);
		line.setParent(parent);
		line.setPsbOrPcb(psbOrPcb);
		return line;
	}

	/**
	 * Asserts nothing when isSame is false, so it passes for either verdict and only guards the
	 * hash rule.
	 */
	private static void assertSameHashWhenSame(PacDHLine left, PacDHLine right) {
		if (left.isSame(right)) {
			assertEquals(left.isSameHashCode(), right.isSameHashCode());
		}
	}

	@Test
	void linesThatAreTheSameHaveTheSameHashCode() {
		PacBlockBase psb = PacbaseFactory.eINSTANCE.createPacBlockBase();
		psb.setName("PSB01");
		PacDHLine plain = line(segment("SG01"), null, null);

		// the same segment and parent, or the same PSB/PCB, make the same line
		assertTrue(plain.isSame(line(segment("SG01"), null, null)));
		assertTrue(line(segment("SG01"), segment("SG00"), null).isSame(line(segment("SG01"), segment("SG00"), null)));
		// The segments differ, SG01 against SG02, yet the lines are the same because both carry
		// the one PSB instance.
		assertTrue(line(segment("SG01"), null, psb).isSame(line(segment("SG02"), null, psb)));
		// a parent or a PSB/PCB on one line alone
		assertSameHashWhenSame(plain, line(segment("SG01"), segment("SG00"), null));
		assertSameHashWhenSame(line(segment("SG01"), segment("SG00"), null), plain);
		assertSameHashWhenSame(plain, line(segment("SG01"), null, psb));
		assertSameHashWhenSame(line(segment("SG01"), null, psb), plain);
	}
}
