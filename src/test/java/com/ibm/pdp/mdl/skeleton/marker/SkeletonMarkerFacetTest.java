/*
 * Drives SkeletonMarkerFacet on in-memory skeletons and asks only for the marker list, with no
 * workspace markers. A tag declared twice in the source is marked once, at its second declaration,
 * and the offsets move by six columns for a COBOL skeleton. Duplicate property names are marked
 * too. checkMarkers returns 2 when it marks something and -1 when it marks nothing.
 */
package com.ibm.pdp.mdl.skeleton.marker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SkeletonMarkerFacetTest {

	private static final SkeletonFactory factory = SkeletonFactory.eINSTANCE;

	/**
	 * Creates a named property description and adds it to the skeleton's property list, so the
	 * facet later sees it beside the others.
	 */
	private static SkeletonPropertyDescription property(Skeleton skeleton, String name) {
		SkeletonPropertyDescription description = factory.createSkeletonPropertyDescription();
		description.setName(name);
		skeleton.getSkeletonProperties().add(description);
		return description;
	}

	@Test
	void aSkeletonDeclaringATagTwiceIsMarkedOnItsSecondDeclaration() {
		SkeletonMarkerFacet facet = new SkeletonMarkerFacet();
		Skeleton skeleton = factory.createSkeleton();
		skeleton.setName("SKEL");
		skeleton.setSource("TAG: HEAD\nline\nTAG: HEAD/BODY\nTAG: BODY\n");
		List<Marker> markers = new ArrayList<Marker>();

		assertTrue(facet.accept(skeleton));
		// resource markers need a workspace: only the marker list is asked for
		assertEquals(2, facet.checkMarkers(skeleton, false, false, new ArrayList<String>(), markers));

		// Only one marker, although checkMarkers returned 2: the return value is not the marker
		// count.
		assertEquals(1, markers.size());
		Marker marker = markers.get(0);
		assertEquals(SkeletonPackage.eINSTANCE.getSkeleton_Source(), marker.getFeature());
		assertEquals("The tag BODY is declared more than once", marker.getMessage());
		// the fourth line, from its "TAG:" to its end
		assertEquals(30, marker.getStart());
		// TAG: HEAD with its newline takes offsets 0 to 9, line takes 10 to 14 and TAG: HEAD/BODY
		// takes 15 to 29. The fourth line therefore starts at 30, and its nine characters end
		// before 39, so the stop is one past the last character.
		assertEquals(39, marker.getStop());

		// a COBOL skeleton is shown after the 6 columns of the sequence numbers
		markers.clear();
		skeleton.setType("COBOL");
		facet.checkMarkers(skeleton, false, false, new ArrayList<String>(), markers);
		// 30 plus the six sequence columns gives 36.
		assertEquals(36, markers.get(0).getStart());

		// a blank first line counts: the marker stands on the source as the editor shows it
		markers.clear();
		skeleton.setSource("\nTAG: HEAD\nTAG: HEAD\n");
		facet.checkMarkers(skeleton, false, false, new ArrayList<String>(), markers);
		// The type stays COBOL here: the third line starts at offset 11, and adding six gives 17.
		assertEquals(3, markers.get(0).getLineNb());
		assertEquals(17, markers.get(0).getStart());

		markers.clear();
		skeleton.setSource("TAG: HEAD\nTAG: BODY\n");
		assertEquals(-1, facet.checkMarkers(skeleton, false, false, new ArrayList<String>(), markers));
		assertTrue(markers.isEmpty());
	}

	@Test
	void twoPropertiesOfASkeletonWithOneNameAreMarked() {
		SkeletonMarkerFacet facet = new SkeletonMarkerFacet();
		Skeleton skeleton = factory.createSkeleton();
		SkeletonPropertyDescription first = property(skeleton, "author");
		property(skeleton, "author");
		SkeletonPropertyDescription other = property(skeleton, "date");
		List<Marker> markers = new ArrayList<Marker>();

		// Checking the first of the two author properties marks the shared name; the date property
		// marks nothing.
		assertEquals(2, facet.checkMarkers(first, false, false, new ArrayList<String>(), markers));
		assertEquals("The name author is used more than once", markers.get(0).getMessage());
		markers.clear();
		assertEquals(-1, facet.checkMarkers(other, false, false, new ArrayList<String>(), markers));
		assertTrue(markers.isEmpty());
	}
}
