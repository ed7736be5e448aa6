/*
 * Feeds MacroSourceControl macro sources joined with the platform line separator, then reads the
 * blocks that isWellFormed cut them into. A block starts at an identifier line such as W10 and
 * holds numbered lines. The cases are a well-formed source, a duplicated line number inside a
 * block and a duplicated block identifier.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.junit.jupiter.api.Test;

class MacroSourceControlTest {

	private static String source(String... lines) {
		return String.join(System.lineSeparator(), lines);
	}

	@Test
	void aMacroSourceIsCutIntoBlocksAndAcceptedWhenWellFormed() {
		MacroSourceControl control = new MacroSourceControl();

		assertTrue(control.isWellFormed(source("W10", "010   01 WW00-A PIC X.", "020   01 WW00-B PIC X.",
				"W20", "010   01 WW10-A PIC X.")));

		List<MacroSourceBlock> blocks = control.getBlocksList();
		assertEquals(2, blocks.size());
		// 3 is the W20 line's position in the source, counted from 0.
		assertEquals(3, blocks.get(1).getStartLine());
		// -1 is the severity of a block with no fault.
		assertEquals(-1, blocks.get(0).getHightSeverity());
		// a line number may hold a parameter, "$A" in the leading position
		assertTrue(new MacroSourceControl().isWellFormed(source("W10", "$A1   01 WW00-A PIC X.")));
	}

	@Test
	void aFaultInsideABlockIsAnErrorOnItsLine() {
		MacroSourceControl control = new MacroSourceControl();

		// Both data lines of the W10 block are numbered 010.
		assertFalse(control.isWellFormed(source("W10", "010   01 WW00-A PIC X.", "010   01 WW00-B PIC X.")));

		MacroSourceBlock block = control.getBlocksList().get(0);
		assertTrue(block.isWrongBlock());
		assertEquals(1, block.getWrongLines().size());
		// 2 is the position of the second 010 line in the whole source, counted from 0.
		assertEquals(2, block.getWrongLines().get(0).getLineNumber());
		// the macro marker takes this severity: a duplicated line number is an error
		assertEquals(IMarker.SEVERITY_ERROR, block.getHightSeverity());
	}

	@Test
	void aDuplicatedIdentifierMarksTheSecondBlock() {
		MacroSourceControl control = new MacroSourceControl();

		assertFalse(control.isWellFormed(source("W10", "010   01 WW00-A PIC X.", "W10", "020   01 WW00-B PIC X.")));

		List<MacroSourceBlock> blocks = control.getBlocksList();
		// The first W10 block has an empty message, and only the repeat is marked.
		assertEquals("", blocks.get(0).getMessage());
		assertTrue(blocks.get(1).getMessage().length() > 0);
		assertEquals(IMarker.SEVERITY_ERROR, blocks.get(1).getSeverity());
		// a duplicate is refused as well when a block with another identifier follows it
		assertFalse(new MacroSourceControl().isWellFormed(source("W10", "010   01 WW00-A PIC X.", "W10",
				"020   01 WW00-B PIC X.", "W20", "010   01 WW10-A PIC X.")));
	}
}
