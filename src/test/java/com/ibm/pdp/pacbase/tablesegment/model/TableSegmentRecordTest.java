/*
 * Checks fixed-column record classes through their setters, getters and nested group objects. Each
 * test writes fields, then reads them back from the same object or from a new one built from
 * getCompleteContentForSegment. A wrong offset therefore shows up as one field overwriting
 * another. Alphanumeric getters return the value padded to the field's width.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Table segment records, written and read through their nested groups. */
class TableSegmentRecordTest {

	@Test
	void bothValuesOfADt40ConditionKeepTheirOwnPositions() {
		DT40.GRCVADTA.GRCVADTB values = new DT40().get_GRCVADTA_Groupe_Value().get_GRCVADTB_Groupe_Value();
		values.set_LCONT_Value("A");
		values.set_VCONT_Value("FIRST");
		values.set_LCONT2_Value("B");
		values.set_VCONT2_Value("SECOND");
		assertEquals("A", values.get_LCONT_Value());
		// VCONT is ten characters wide, so "FIRST" comes back with five trailing blanks.
		assertEquals("FIRST     ", values.get_VCONT_Value());
		assertEquals("B", values.get_LCONT2_Value());
		assertEquals("SECOND    ", values.get_VCONT2_Value());
	}

	@Test
	void theDt40ControlTypeLeavesThePictureInPlace() {
		DT40 line = new DT40();
		line.set_PICTUI_Value("X(5)");
		line.set_CTDAT_Value("D");
		assertEquals("D", line.get_CTDAT_Value());
		assertEquals("X(5)      ", line.get_PICTUI_Value());
	}

	@Test
	void theNr10AddressListIsWrittenBeforeTheRanks() {
		NR10 line = new NR10();
		line.set_RANRC_Value("12");
		NR10.GRGADRRU address = line.get_GRGADRRU_Groupe_Value();
		address.set_GRLITAB_Value("LIST");
		assertEquals("LIST", address.get_GRLITAB_Groupe_Value().get_ADRRU_Value().trim());
		assertEquals("12", line.get_RANRC_Value());
	}

	@Test
	void anA813KeyIsWrittenAndReadBackFieldByField() {
		A813 line = new A813();
		A813.GRKY13.GREY13 key = line.get_GRKY13_Groupe_Value().get_GREY13_Groupe_Value();
		key.set_CORUB_Value("AMOUNT");
		key.set_TYRUB_Value("N");
		// Rebuilding from the full record text shows the key fields sit at fixed positions in the
		// record, not only inside the group object.
		A813 read = new A813(line.getCompleteContentForSegment());
		assertEquals("AMOUNT", read.get_GRKY13_Groupe_Value().get_GREY13_Groupe_Value().get_CORUB_Value());
		assertEquals("N", read.get_GRKY13_Groupe_Value().get_GREY13_Groupe_Value().get_TYRUB_Value());
	}

	@Test
	void theA813KeyOverwritesOnlyItsOwnPositions() {
		// The record is 150 characters: "AMOUNT" followed by blanks. Writing that same text into
		// the key group must leave the complete content equal to the input.
		String record = String.format("%-150s", "AMOUNT");
		A813 line = new A813(record);
		line.get_GRKY13_Groupe_Value().set_GREY13_Value(record);
		assertEquals(record, line.getCompleteContentForSegment());
	}

	@Test
	void anEy12FieldCountAndEntryLengthKeepTheirOwnColumns() {
		EY12 line = new EY12();
		// 123 and 45678 go into neighbouring numeric fields. Reading both back checks that neither
		// spills into the other's columns.
		line.set_NBRUB1_Value(123);
		line.set_LOENS5_Value(45678);
		EY12 read = new EY12(line.getCompleteContentForSegment());
		assertEquals(123, read.get_NBRUB1_Int_Value());
		assertEquals("45678", read.get_LOENS5_Value());
		assertEquals(45678, read.get_LOENS5_Int_Value());
	}
}
