/*
 * Exercises the two-way and three-way diff cursors built by Strings, Ints and
 * DefaultArrayDifferencer. A cursor steps through differences with searchNextDifference, giving
 * each difference's nature and its begin and end indexes in every sequence. It can also jump to an
 * index on either side.
 */
package com.ibm.pdp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.util.diff.DefaultArrayDifferencer;
import com.ibm.pdp.util.diff.Diff3Cursor;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceLocation;
import com.ibm.pdp.util.diff.DifferenceNature;
import com.ibm.pdp.util.ints.ArrayIntSequence;
import com.ibm.pdp.util.ints.IntSequence;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DiffCursorsTest {

	/**
	 * Runs the cursor to its end, so afterwards it rests past the last difference; ranges are
	 * begin-inclusive and end-exclusive.
	 */
	static String differences(DiffCursor cursor) {
		StringBuilder sb = new StringBuilder();
		while (cursor.searchNextDifference()) {
			sb.append(cursor.getDifferenceNature()).append(" ").append(cursor.getReferenceBeginIndex()).append("-")
					.append(cursor.getReferenceEndIndex()).append(">").append(cursor.getModifiedBeginIndex()).append("-")
					.append(cursor.getModifiedEndIndex()).append(" ");
		}
		return sb.toString().trim();
	}

	static IntSequence words(int... words) {
		return new ArrayIntSequence(words);
	}

	@Test
	void twoWayCursorReportsEachChangeAndMapsUnchangedText() {
		// In abcdefgh against abXdeYYfg, c at 2 becomes X, YY is inserted before f at reference 5,
		// and h at 7 is dropped where the modified text ends at 9.
		assertEquals("Replacement 2-3>2-3 Insertion 5-5>5-7 Deletion 7-8>9-9",
				differences(Strings.newDiffCursor("abcdefgh", "abXdeYYfg")));

		// the turbo matcher moves the cursor to a generated index and reads where it lies in the text
		DiffCursor cursor = Strings.newDiffCursor("abcdefgh", "abXdeYYfg");
		// A false result means index 6 (g) lies in unchanged text; it maps to modified 8, shifted
		// by the two inserted Ys.
		assertFalse(cursor.moveToReferenceIndex(6));
		assertEquals(DifferenceNature.Identical, cursor.getDifferenceNature());
		assertEquals(8, cursor.getModifiedBeginIndex());
		// Index 5 is where the insertion sits, so the move lands on a difference.
		assertTrue(cursor.moveToReferenceIndex(5));
		assertEquals(DifferenceNature.Insertion, cursor.getDifferenceNature());
		// Modified index 2 is the X inside the replacement, which starts at reference 2.
		assertTrue(cursor.moveToModifiedIndex(2));
		assertEquals(2, cursor.getReferenceBeginIndex());
	}

	@Test
	void cursorsReadToTheEndStayThereAndMoveBack() {
		// The string, word and generic-array inputs describe the same edit shape, so each cursor
		// must behave alike.
		DiffCursor[] cursors = { Strings.newDiffCursor("abcdefgh", "abXdeYYfg"),
				Ints.newDiffCursor(words(1, 2, 3, 4, 5, 6, 7, 8), words(1, 2, 9, 4, 5, 6, 7)),
				new DefaultArrayDifferencer<String>("abcdefgh".split(""), "abXdeYYfg".split("")).newDiffCursor() };
		for (DiffCursor cursor : cursors) {
			// Once the differences are exhausted, the cursor sits on the trailing identical run at
			// reference 8, the reference's end.
			differences(cursor);
			assertEquals(DifferenceNature.Identical, cursor.getDifferenceNature());
			assertEquals(8, cursor.getReferenceBeginIndex());
			assertTrue(cursor.moveToModifiedIndex(2));
			assertEquals(2, cursor.getReferenceBeginIndex());
		}
	}

	@Test
	void wordDiffsFollowTheLongestCommonSubsequence() {
		// 2 is replaced by 9 at index 1, and 5 is deleted at reference 4, where 6 follows in the
		// modified words.
		assertEquals("Replacement 1-2>1-2 Deletion 4-5>4-4", differences(Ints.newDiffCursor(words(1, 2, 3, 4, 5, 6), words(1, 9, 3, 4, 6))));
		// One longest common subsequence is bcba.
		assertEquals(4, Strings.lcsLength("abcbdab", "bdcaba"));
		assertEquals(5, Strings.lcsLength("abcdef", "abXdef"));
		assertEquals(3, Strings.lcsLength("xaybzc", "abc"));
	}

	@Test
	void threeWayCursorLocatesEachChangeOnItsSide() {
		// the reference words are a window of a longer array, as a partition's words can be
		IntSequence oldGenerated = words(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0).subSequence(1, 11);
		IntSequence modified = words(1, 20, 3, 4, 50, 6, 7, 80, 9, 10);
		IntSequence newGenerated = words(1, 2, 3, 4, 50, 6, 7, 81, 9, 100);
		Diff3Cursor cursor = Ints.newDiff3Cursor(oldGenerated, modified, newGenerated);
		List<String> found = new ArrayList<String>();
		while (cursor.searchNextDifference()) {
			found.add(cursor.getDifferenceLocation() + " " + cursor.getReferenceBeginIndex() + "-" + cursor.getReferenceEndIndex()
					+ " " + cursor.getDifferenceNature1() + "/" + cursor.getDifferenceNature2());
		}
		// At 1 and 9 only one side changed; at 4 both sides wrote 50 and the location is
		// Reference; at 7 they wrote 80 and 81 and the location is All.
		assertEquals(List.of("Modified1 1-2 Replacement/Identical", "Reference 4-5 Replacement/Replacement",
				"All 7-8 Replacement/Replacement", "Modified2 9-10 Identical/Replacement"), found);
		assertFalse(cursor.hasFoundDifference());
	}

	@Test
	void insertionsAtTheSameIndexAreSplitIntoCommonAndConflictingParts() {
		// Both sides insert at 1: the shared b is reported first as Reference, then c against X as
		// All.
		Diff3Cursor cursor = Strings.newDiff3Cursor("ad", "abcd", "abXd");
		assertTrue(cursor.searchNextDifference());
		assertEquals(DifferenceLocation.Reference, cursor.getDifferenceLocation());
		assertEquals(1, cursor.getModified1BeginIndex());
		assertEquals(2, cursor.getModified1EndIndex());
		assertTrue(cursor.searchNextDifference());
		assertEquals(DifferenceLocation.All, cursor.getDifferenceLocation());
		assertEquals(DifferenceNature.Insertion, cursor.getDifferenceNature2());
		assertEquals(2, cursor.getModified2BeginIndex());
		assertEquals(3, cursor.getModified2EndIndex());
		assertFalse(cursor.searchNextDifference());
	}
}
