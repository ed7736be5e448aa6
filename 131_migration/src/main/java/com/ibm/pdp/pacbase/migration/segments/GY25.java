/*
 * Maps a fixed-width text record of 96 positions onto named fields. Each field is read as a
 * substring and written through the inherited setCharContentFor, using 1-based start and end
 * positions. GRPAFTAB and GRNULIG also have nested group classes that address their characters by
 * offsets inside the group. Those groups are built on first request and cached, so one segment
 * keeps a single group object per field. GRPAFTAB nests two further three-character groups the
 * same way, and acceptTransformation passes the segment to a Transformation visitor.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY25 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014. "
			+ "  All rights reserved.\nUS Government Users Restricted Rights "
			+ "- Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Sample Vendor.";

	// GY25
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	/**
	 * Holds the group view for GRPAFTAB once get_GRPAFTAB_Groupe_Value has built it; it stays null
	 * until then.
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * Positions are 1-based, and each field starts where the previous one ends: NDMVT 1 + length 1
	 * = 2, and 2 + 10 = 12 for PROGR. The position fields are static and not final, so a change to
	 * one affects every GY25.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	private static int PROGR_Position = 12;
	private static int PROGR_Length = 6;
	private static int DCHAP_Position = 18;
	private static int DCHAP_Length = 2;
	private static int DPARA_Position = 20;
	private static int DPARA_Length = 2;
	private GRNULIG aGRNULIGRubGroupe;
	private static int GRNULIG_Position = 22;
	private static int GRNULIG_Length = 3;
	private static int DINST_Position = 25;
	private static int DINST_Length = 66;
	private static int FILLER0_Position = 91;
	private static int FILLER0_Length = 6;
	/**
	 * Equals the last field's end: FILLER0_Position 91 + FILLER0_Length 6 - 1 = 96.
	 */
	private static int Total_Length = 96;

	/**
	 * Default constructor
	 */
	public GY25() {
		// Starts from a blank string so that any field not yet set reads as spaces.
		initializeWith("                                                                                                    ", Total_Length); //$NON-NLS-1$
	}

	/**
	 * Constructor without the first character
	 * 
	 * @param content
	 *            the content
	 */
	public GY25(String content) {
		// Prepend a blank for the missing first character.
		initializeWith(" " + content, Total_Length); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void acceptTransformation(Transformation t) {
		// Passing this calls the transform overload the compiler picks for GY25, which gives the
		// visitor the exact segment type.
		t.transform(this);
	}

	public int set_NDMVT_Value(String aNDMVT) {
		// Setters pass their own start and the next field's start as an exclusive end, plus the
		// field length. The int from setCharContentFor is returned unchanged.
		return (setCharContentFor (NDMVT_Position, GRPAFTAB_Position, aNDMVT, NDMVT_Length));
	}

	public String get_NDMVT_Value () {
		// Converts the 1-based positions to 0-based substring bounds, here substring(0, 1), which
		// is the single NDMVT character.
		return (getCompleteContentForSegment ().substring (NDMVT_Position - 1, GRPAFTAB_Position - 1));
	}

	public int set_GRPAFTAB_Value(String aGRPAFTAB) {
		// Writes all 10 GRPAFTAB characters as one string. To reach its parts, go through the
		// group object instead.
		return (setCharContentFor (GRPAFTAB_Position, PROGR_Position, aGRPAFTAB, GRPAFTAB_Length));
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value () {
		// Lazily builds the group on first use. Later calls return the same instance, and it reads
		// and writes through this segment.
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return (aGRPAFTABRubGroupe);
	}

	public int set_PROGR_Value(String aPROGR) {
		return (setCharContentFor (PROGR_Position, DCHAP_Position, aPROGR, PROGR_Length));
	}

	public String get_PROGR_Value () {
		// PROGR yields substring(11, 17), six characters, which matches PROGR_Length.
		return (getCompleteContentForSegment ().substring (PROGR_Position - 1, DCHAP_Position - 1));
	}

	public int set_DCHAP_Value(String aDCHAP) {
		return (setCharContentFor (DCHAP_Position, DPARA_Position, aDCHAP, DCHAP_Length));
	}

	public String get_DCHAP_Value () {
		return (getCompleteContentForSegment ().substring (DCHAP_Position - 1, DPARA_Position - 1));
	}

	public int set_DPARA_Value(String aDPARA) {
		return (setCharContentFor (DPARA_Position, GRNULIG_Position, aDPARA, DPARA_Length));
	}

	public String get_DPARA_Value () {
		return (getCompleteContentForSegment ().substring (DPARA_Position - 1, GRNULIG_Position - 1));
	}

	public int set_GRNULIG_Value(String aGRNULIG) {
		// GRNULIG runs from 22 up to, but not including, DINST at 25, so it covers three
		// characters.
		return (setCharContentFor (GRNULIG_Position, DINST_Position, aGRNULIG, GRNULIG_Length));
	}

	public GRNULIG get_GRNULIG_Groupe_Value () {
		// Built once and cached like the GRPAFTAB group, with a start offset of 22 in this
		// segment.
		if (aGRNULIGRubGroupe == null) {
			aGRNULIGRubGroupe = new GRNULIG(this, GRNULIG_Position);
		}
		return (aGRNULIGRubGroupe);
	}

	public int set_DINST_Value(String aDINST) {
		// DINST covers positions 25 to 90, which is 66 characters and ends just before FILLER0 at
		// 91.
		return (setCharContentFor (DINST_Position, FILLER0_Position, aDINST, DINST_Length));
	}

	public String get_DINST_Value () {
		return (getCompleteContentForSegment ().substring (DINST_Position - 1, FILLER0_Position - 1));
	}

	public int set_FILLER0_Value(String aFILLER0) {
		// The last field has no following field, so Total_Length + 1 = 97 serves as the exclusive
		// end.
		return (setCharContentFor (FILLER0_Position, Total_Length + 1, aFILLER0, FILLER0_Length));
	}

	public String get_FILLER0_Value () {
		// With no end index, this returns everything from position 91 to the end of the content,
		// not just six characters.
		return (getCompleteContentForSegment ().substring (FILLER0_Position - 1));
	}

	public class GRPAFTAB extends PacbaseSegmentGroupe {

		private GRTYENT3 aGRTYENT3RubGroupe;
		/**
		 * These positions count from 1 inside this group's 10 characters, and the constructor
		 * anchors them at beginningIndexInGroup.
		 */
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
		private int X04_Position = 7;
		private int X04_Length = 4;
		/**
		 * This Total_Length shadows the segment's 96, so every use inside this class means 10.
		 */
		private int Total_Length = 10;

		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			// The mother group, start offset and length must all be set before any accessor on the
			// group is used.
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value(String aGRTYENT3) {
			return (setCharContentFor (GRTYENT3_Position, GRTYPAF3_Position, aGRTYENT3, GRTYENT3_Length));
		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value () {
			// Nested groups pass this group, not the segment, as their mother, so their offsets
			// are relative to GRPAFTAB.
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return (aGRTYENT3RubGroupe);
		}

		public int set_GRTYPAF3_Value(String aGRTYPAF3) {
			return (setCharContentFor (GRTYPAF3_Position, X04_Position, aGRTYPAF3, GRTYPAF3_Length));
		}

		public GRTYPAF3 get_GRTYPAF3_Groupe_Value () {
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return (aGRTYPAF3RubGroupe);
		}

		public int set_X04_Value(String aX04) {
			// Here Total_Length + 1 is 11, one past X04's range of 7 to 10.
			return (setCharContentFor (X04_Position, Total_Length + 1, aX04, X04_Length));
		}

		public String get_X04_Value () {
			// Reads from the group's seventh character onward with no end bound.
			return (getCompleteContentForSegment ().substring (X04_Position - 1));
		}

		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;

			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01A_Value(String aX01A) {
				// X01A's range is 1 up to X02A_Position 2, so it holds one character.
				return (setCharContentFor (X01A_Position, X02A_Position, aX01A, X01A_Length));
			}

			public String get_X01A_Value () {
				return (getCompleteContentForSegment ().substring (X01A_Position - 1, X02A_Position - 1));
			}

			public int set_X02A_Value(String aX02A) {
				// Total_Length + 1 is this class's own 3 + 1 = 4, which bounds X02A at positions 2
				// and 3.
				return (setCharContentFor (X02A_Position, Total_Length + 1, aX02A, X02A_Length));
			}

			public String get_X02A_Value () {
				return (getCompleteContentForSegment ().substring (X02A_Position - 1));
			}
		}

		public class GRTYPAF3 extends PacbaseSegmentGroupe {

			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			private int Total_Length = 3;

			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01_Value(String aX01) {
				// X01 is the first of this group's three characters, and DUSEN holds the other
				// two.
				return (setCharContentFor (X01_Position, DUSEN_Position, aX01, X01_Length));
			}

			public String get_X01_Value () {
				return (getCompleteContentForSegment ().substring (X01_Position - 1, DUSEN_Position - 1));
			}

			public int set_DUSEN_Value(String aDUSEN) {
				// The end of 4 comes from this class's own Total_Length of 3, not from GRPAFTAB's
				// or the segment's.
				return (setCharContentFor (DUSEN_Position, Total_Length + 1, aDUSEN, DUSEN_Length));
			}

			public String get_DUSEN_Value () {
				return (getCompleteContentForSegment ().substring (DUSEN_Position - 1));
			}
		}
	}

	public class GRNULIG extends PacbaseSegmentGroupe {

		private int NULI8_Position = 1;
		private int NULI8_Length = 3;
		private int Total_Length = 3;

		public GRNULIG(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_NULI8_Value(String aNULI8) {
			// NULI8 fills the whole group, so it runs from 1 up to Total_Length + 1 = 4.
			return (setCharContentFor (NULI8_Position, Total_Length + 1, aNULI8, NULI8_Length));
		}

		public String get_NULI8_Value () {
			// Reads the group content from its first character, which here is the entire
			// three-character group.
			return (getCompleteContentForSegment ().substring (NULI8_Position - 1));
		}
	}
}
