/*
 * Builds two logical view segments as dynamic proxies whose CE lines call each other. The rule's
 * working fields are set by hand to form the analysis state. The test then checks that analysing
 * the first segment fails and that the rule's extra label names that segment.
 */
package com.ibm.pdp.qualitycontrol.design.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.CELine;
import com.ibm.pdp.maf.rpp.pac.segment.LVSegmentComponent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Two logical view segments that call each other are checked once each. */
class AvoidDuplicateDatacallTest {

	/**
	 * getCELines returns the given list, getDesignId and getName both return the name, and any
	 * other call yields null.
	 */
	private static AbstractSegment segment(String name, List<CELine> lines) {
		return (AbstractSegment) Proxy.newProxyInstance(AvoidDuplicateDatacallTest.class.getClassLoader(),
				new Class<?>[] { AbstractSegment.class },
				(proxy, method, args) -> method.getName().equals("getCELines") ? lines //$NON-NLS-1$
						: method.getName().equals("getDesignId") || method.getName().equals("getName") ? name : null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static CELine call(AbstractSegment segment) {
		// The call line implements both CELine and LVSegmentComponent, and getSegment returns the
		// called segment.
		return (CELine) Proxy.newProxyInstance(AvoidDuplicateDatacallTest.class.getClassLoader(),
				new Class<?>[] { CELine.class, LVSegmentComponent.class },
				(proxy, method, args) -> method.getName().equals("getSegment") ? segment : null); //$NON-NLS-1$
	}

	@Test
	void logicalViewSegmentsCallingEachOtherReportTheCallBack() {
		List<CELine> linesOfA = new ArrayList<CELine>();
		List<CELine> linesOfB = new ArrayList<CELine>();
		AbstractSegment a = segment("LVA0", linesOfA); //$NON-NLS-1$
		AbstractSegment b = segment("LVB0", linesOfB); //$NON-NLS-1$
		// The lists are filled only after both segments exist, so A can call B and B can call A
		// back.
		linesOfA.add(call(b));
		linesOfB.add(call(a));
		AvoidDuplicateDatacall rule = new AvoidDuplicateDatacall();
		rule._duplicateNames = new HashSet<String>();
		rule._segmentComponentIds = new HashSet<String>();
		// The name and id sets start empty, and A is set as the segment under analysis.
		rule._abstractSegment = a;

		assertFalse(rule.analyseSegmentDescription(a));
		// Following A to B and back to A reaches A again, and its name LVA0 is the one placed in
		// the label.
		assertEquals(" [LVA0]", rule.getExtraLabel()); //$NON-NLS-1$
	}
}
