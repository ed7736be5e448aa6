/*
 * Describes a fixed-width text record of 101 positions. It holds a movement code, a ten-character
 * GRPAFTAB group, a program code, a 78-character GRIMAG78 group and a trailing filler. Plain
 * getters cut substrings out of the full content, and setters write through the inherited
 * setCharContentFor using 1-based start and exclusive end positions. Group objects are built
 * lazily and cached per segment, and each one addresses its subfields by offsets inside its own
 * span. The nested groups inside GRPAFTAB work the same way, and acceptTransformation hands this
 * segment to a Transformation visitor.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY28 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2014. "
			+ "  All rights reserved.\nUS Government Users Restricted Rights "
			+ "- Use, duplication or disclosure restricted by " + "GSA ADP Schedule Contract with Sample Vendor.";

	// GY28
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	private static int PROGR_Position = 12;
	private static int PROGR_Length = 6;
	/**
	 * Caches the GRIMAG78 group view, which stays null until get_GRIMAG78_Groupe_Value is first
	 * called.
	 */
	private GRIMAG78 aGRIMAG78RubGroupe;
	private static int GRIMAG78_Position = 18;
	/**
	 * GRIMAG78 spans positions 18 to 95 (18 + 78 - 1), so FILLER0 starts at 96.
	 */
	private static int GRIMAG78_Length = 78;
	private static int FILLER0_Position = 96;
	private static int FILLER0_Length = 6;
	/**
	 * Computed as FILLER0_Position 96 + 6 - 1 = 101. The last setter uses this value + 1 as its
	 * end.
	 */
	private static int Total_Length = 101;

	/**
	 * Default constructor
	 */
	public GY28() {
		// A blank starting string makes every field read as spaces until it is set.
		initializeWith("                                                                                                    ", Total_Length); //$NON-NLS-1$
	}

	/**
	 * Constructor without the first character
	 * 
	 * @param content
	 *            the content
	 */
	public GY28(String content) {
		// Prepend a blank for the missing first character.
		initializeWith(" " + content, Total_Length); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void acceptTransformation(Transformation t) {
		// The static type of this selects the GY28 overload of transform.
		t.transform(this);
	}

	public int set_NDMVT_Value(String aNDMVT) {
		// Bounded by GRPAFTAB_Position, so exactly one character is written. The int result comes
		// straight from setCharContentFor.
		return (setCharContentFor (NDMVT_Position, GRPAFTAB_Position, aNDMVT, NDMVT_Length));
	}

	public String get_NDMVT_Value () {
		return (getCompleteContentForSegment ().substring (NDMVT_Position - 1, GRPAFTAB_Position - 1));
	}

	public int set_GRPAFTAB_Value(String aGRPAFTAB) {
		return (setCharContentFor (GRPAFTAB_Position, PROGR_Position, aGRPAFTAB, GRPAFTAB_Length));
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value () {
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return (aGRPAFTABRubGroupe);
	}

	public int set_PROGR_Value(String aPROGR) {
		// PROGR ends where GRIMAG78 begins, covering positions 12 to 17, which is six characters.
		return (setCharContentFor (PROGR_Position, GRIMAG78_Position, aPROGR, PROGR_Length));
	}

	public String get_PROGR_Value () {
		// Yields substring(11, 17), so the 1-based position 12 becomes index 11.
		return (getCompleteContentForSegment ().substring (PROGR_Position - 1, GRIMAG78_Position - 1));
	}

	public int set_GRIMAG78_Value(String aGRIMAG78) {
		// Writes the full 78-character block at once. The GRIMAG78 group object gives access to
		// its eight subfields.
		return (setCharContentFor (GRIMAG78_Position, FILLER0_Position, aGRIMAG78, GRIMAG78_Length));
	}

	public GRIMAG78 get_GRIMAG78_Groupe_Value () {
		// Creates the group once with offset 18 and returns the same instance on every later call.
		if (aGRIMAG78RubGroupe == null) {
			aGRIMAG78RubGroupe = new GRIMAG78(this, GRIMAG78_Position);
		}
		return (aGRIMAG78RubGroupe);
	}

	public int set_FILLER0_Value(String aFILLER0) {
		// The end position is Total_Length + 1 = 102, one past FILLER0's range of 96 to 101.
		return (setCharContentFor (FILLER0_Position, Total_Length + 1, aFILLER0, FILLER0_Length));
	}

	public String get_FILLER0_Value () {
		// Takes everything from index 95 to the end of the content with no upper bound.
		return (getCompleteContentForSegment ().substring (FILLER0_Position - 1));
	}

	public class GRPAFTAB extends PacbaseSegmentGroupe {

		private GRTYENT3 aGRTYENT3RubGroupe;
		/**
		 * Offsets are relative to this group's start, so GRTYENT3 at 1 and GRTYPAF3 at 4 cover 3
		 * characters each, and X04 covers the last 4.
		 */
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
		private int X04_Position = 7;
		private int X04_Length = 4;
		/**
		 * Shadows the segment's 101 inside this class, so expressions like Total_Length + 1 here
		 * give 11.
		 */
		private int Total_Length = 10;

		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			// Must run before any accessor, because reads and writes resolve against the mother
			// group, offset and length set here.
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value(String aGRTYENT3) {
			return (setCharContentFor (GRTYENT3_Position, GRTYPAF3_Position, aGRTYENT3, GRTYENT3_Length));
		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value () {
			// A nested group receives this group as its mother, so its offsets are counted inside
			// GRPAFTAB.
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
			// X04 runs from 7 to 10, and 10 + 1 = 11 is its exclusive end.
			return (setCharContentFor (X04_Position, Total_Length + 1, aX04, X04_Length));
		}

		public String get_X04_Value () {
			// With no end index, this returns the group content from its seventh character onward.
			return (getCompleteContentForSegment ().substring (X04_Position - 1));
		}

		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			/**
			 * The two subfields, 1 + 2 characters, fill this three-character group.
			 */
			private int Total_Length = 3;

			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01A_Value(String aX01A) {
				return (setCharContentFor (X01A_Position, X02A_Position, aX01A, X01A_Length));
			}

			public String get_X01A_Value () {
				return (getCompleteContentForSegment ().substring (X01A_Position - 1, X02A_Position - 1));
			}

			public int set_X02A_Value(String aX02A) {
				// This class's Total_Length of 3 makes the end 4, so X02A writes positions 2 and
				// 3.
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
				// The group length comes from this class's own Total_Length, here 3.
				setLengthGroup(Total_Length);
			}

			public int set_X01_Value(String aX01) {
				return (setCharContentFor (X01_Position, DUSEN_Position, aX01, X01_Length));
			}

			public String get_X01_Value () {
				return (getCompleteContentForSegment ().substring (X01_Position - 1, DUSEN_Position - 1));
			}

			public int set_DUSEN_Value(String aDUSEN) {
				// DUSEN ends at 3 + 1 = 4, using this class's Total_Length.
				return (setCharContentFor (DUSEN_Position, Total_Length + 1, aDUSEN, DUSEN_Length));
			}

			public String get_DUSEN_Value () {
				return (getCompleteContentForSegment ().substring (DUSEN_Position - 1));
			}
		}
	}

	public class GRIMAG78 extends PacbaseSegmentGroupe {

		/**
		 * Positions are 1-based inside the group, and each one is the previous position plus its
		 * length, for example ORAND 11 + 32 = 43 for NIVST.
		 */
		private int COFON_Position = 1;
		private int COFON_Length = 2;
		private int COSFO_Position = 3;
		private int COSFO_Length = 2;
		private int NULI8_Position = 5;
		private int NULI8_Length = 3;
		private int OPEUR_Position = 8;
		private int OPEUR_Length = 3;
		private int ORAND_Position = 11;
		private int ORAND_Length = 32;
		private int NIVST_Position = 43;
		private int NIVST_Length = 2;
		private int TYPST_Position = 45;
		private int TYPST_Length = 2;
		private int CONDS_Position = 47;
		private int CONDS_Length = 32;
		/**
		 * Equals CONDS_Position 47 + 32 - 1 = 78, which matches GRIMAG78_Length in the segment.
		 */
		private int Total_Length = 78;

		public GRIMAG78(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			// Anchors this group at the offset passed in, 18 when it is built by
			// get_GRIMAG78_Groupe_Value.
			setLengthGroup(Total_Length);
		}

		public int set_COFON_Value(String aCOFON) {
			return (setCharContentFor (COFON_Position, COSFO_Position, aCOFON, COFON_Length));
		}

		public String get_COFON_Value() {
			// COFON reads substring(0, 2), the first two characters of the group.
			return (getCompleteContentForSegment ().substring (COFON_Position - 1, COSFO_Position - 1));
		}

		public int set_COSFO_Value(String aCOSFO) {
			return (setCharContentFor (COSFO_Position, NULI8_Position, aCOSFO, COSFO_Length));
		}

		public String get_COSFO_Value() {
			return (getCompleteContentForSegment ().substring (COSFO_Position - 1, NULI8_Position - 1));
		}

		public int set_NULI8_Value(String aNULI8) {
			return (setCharContentFor (NULI8_Position, OPEUR_Position, aNULI8, NULI8_Length));
		}

		public String get_NULI8_Value() {
			// NULI8 spans group positions 5 to 7, which is three characters.
			return (getCompleteContentForSegment ().substring (NULI8_Position - 1, OPEUR_Position - 1));
		}

		public int set_OPEUR_Value(String aOPEUR) {
			return (setCharContentFor (OPEUR_Position, ORAND_Position, aOPEUR, OPEUR_Length));
		}

		public String get_OPEUR_Value() {
			return (getCompleteContentForSegment ().substring (OPEUR_Position - 1, ORAND_Position - 1));
		}

		public int set_ORAND_Value(String aORAND) {
			// ORAND ends at NIVST_Position 43, so it covers 32 characters from position 11.
			return (setCharContentFor (ORAND_Position, NIVST_Position, aORAND, ORAND_Length));
		}

		public String get_ORAND_Value() {
			return (getCompleteContentForSegment ().substring (ORAND_Position - 1, NIVST_Position - 1));
		}

		public int set_NIVST_Value(String aNIVST) {
			return (setCharContentFor (NIVST_Position, TYPST_Position, aNIVST, NIVST_Length));
		}

		public String get_NIVST_Value() {
			return (getCompleteContentForSegment ().substring (NIVST_Position - 1, TYPST_Position - 1));
		}

		public int set_TYPST_Value(String aTYPST) {
			// TYPST is bounded by CONDS_Position 47 and covers positions 45 and 46.
			return (setCharContentFor (TYPST_Position, CONDS_Position, aTYPST, TYPST_Length));
		}

		public String get_TYPST_Value() {
			return (getCompleteContentForSegment ().substring (TYPST_Position - 1, CONDS_Position - 1));
		}

		public int set_CONDS_Value(String aCONDS) {
			// The end of 79 is one past the group's 78 characters.
			return (setCharContentFor (CONDS_Position, Total_Length + 1, aCONDS, CONDS_Length));
		}

		public String get_CONDS_Value() {
			// Reads from group position 47 onward with no upper bound.
			return (getCompleteContentForSegment ().substring (CONDS_Position - 1));
		}
	}
}
