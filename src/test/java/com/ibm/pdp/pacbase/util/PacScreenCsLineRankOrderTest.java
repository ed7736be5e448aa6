/*
 * Builds a server call and a segment call that share segment code CL00 and passes both, server
 * call first, to PacScreenCsLineRankOrder for the SERVER pattern. The lookup by segment code must
 * return the segment call, so a server call met earlier in the iteration must not be taken for it.
 */
package com.ibm.pdp.pacbase.util;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The F80 order of a server's CS lines, which its micro-patterns read a segment's call from. */
class PacScreenCsLineRankOrderTest {

	@Test
	void aServerCallWithTheSameSegmentCodeIsNotTakenForTheSegmentCall() {
		PacbaseFactory pacbase = PacbaseFactory.eINSTANCE;
		PacCSLineServerCall serverCall = pacbase.createPacCSLineServerCall();
		serverCall.setServerUsageAndOrganization(pacbase.createPacServerUsageAndOrganization());
		serverCall.setSegmentCode("CL00");
		serverCall.setExternalName("A");
		// Line numbers 10 and 20 put the server call first by rank as well as by list position.
		serverCall.setLineNumber(10);
		PacCSLineSegmentCall segmentCall = pacbase.createPacCSLineSegmentCall();
		segmentCall.setServerUsageAndOrganization(pacbase.createPacServerUsageAndOrganization());
		segmentCall.setSegmentCode("CL00");
		segmentCall.setExternalName("B");
		segmentCall.setLineNumber(20);

		PacScreenCsLineRankOrder order = new PacScreenCsLineRankOrder(PacbasePattern.SERVER);
		order.initializeDatasForCsLines(Arrays.<PacAbstractCSLine> asList(serverCall, segmentCall).iterator());
		assertSame(segmentCall, order.getCSlinesF80orderForSegment("CL00"));
	}
}
