package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.KernelFactory;

import org.junit.jupiter.api.Test;

/** An extraction record of a segment, written and read through its nested groups. */
class ExtractionSegmentTest {

	@Test
	void segmentLineIsWrittenAtItsPositionsAndReadBack() {
		DataAggregate segment = KernelFactory.eINSTANCE.createDataAggregate();
		segment.setName("CL00");
		segment.setLabel("CUSTOMER");

		// filled as the extraction visitors fill a segment line
		EY12 line = new EY12();
		PacbaseSegment.GRCLEEY key = line.get_GRCLEEY_Groupe_Value();
		key.set_COCA_Value("H2");
		key.get_GRG4A7_Groupe_Value().set_G7_Value(segment.getName().substring(0, 2));
		key.get_GRG9AB_Groupe_Value().set_GRG9_Value(segment.getName().substring(2));
		line.set_NBENR_Value(42);
		line.set_ORGA_Value("S");
		line.get_GRUSRCOD_Groupe_Value().set_PRONAM_Value("PGM1");
		assertEquals(0, line.set_LIBSEG_Value(segment.getLabel()));

		// 1-based positions of the record: COCA 16, G7 26, GRG9 29, NBENR 42, ORGA 65, PRONAM 90, LIBSEG 110
		String record = line.getCompleteContentForSegment();
		assertEquals("H2", record.substring(15, 17));
		assertEquals("CL", record.substring(25, 27));
		assertEquals("00 ", record.substring(28, 31));
		assertEquals("0042", record.substring(41, 45));
		assertEquals("S", record.substring(64, 65));
		assertEquals("PGM1           ", record.substring(89, 104));
		assertEquals("CUSTOMER", record.substring(109, 145).trim());

		// a record read back gives the same fields, group by group
		EY12 read = new EY12(record);
		assertEquals("CL", read.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value());
		PacbaseSegment.GRCLEEY.GRG9AB.GRG9 code = read.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value();
		assertEquals("0", code.get_G91_Value());
		assertEquals("0 ", code.get_G92_Value());
		assertEquals(42, read.get_NBENR_Int_Value());
		assertEquals("PGM1", read.get_GRUSRCOD_Groupe_Value().get_PRONAM_Value().trim());
		assertEquals(record, read.getCompleteContentForSegment());

		// a value longer than its field is cut, and the setter reports it
		assertEquals(1, read.get_GRCLEEY_Groupe_Value().set_COCA_Value("H2X"));
		assertEquals("H2", read.get_GRCLEEY_Groupe_Value().get_COCA_Value());
		assertEquals(record, read.getCompleteContentForSegment());
	}

	@Test
	void theFieldCountAndEntryLengthOfASegmentLineKeepTheirOwnColumns() {
		EY12 line = new EY12();
		line.set_NBRUB1_Value(123);
		line.set_LOENS5_Value(45678);
		EY12 read = new EY12(line.getCompleteContentForSegment());
		assertEquals(123, read.get_NBRUB1_Int_Value());
		assertEquals("45678", read.get_LOENS5_Value());
		assertEquals(45678, read.get_LOENS5_Int_Value());
	}
}
