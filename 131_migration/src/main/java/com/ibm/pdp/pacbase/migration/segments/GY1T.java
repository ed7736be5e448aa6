/*
 * Lays out a fixed-width record of 112 one-based columns with the same accessor scheme as GY1R:
 * static start and length pairs, setters bounded by the next field's start, and getters that slice
 * with substring. NDMVT and the 10-column GRPAFTAB group, including its GRTYENT3 and GRTYPAF3
 * subgroups, keep GY1R's layout. Six columns of COTEXT, two text fields and a 55-column DEFSYN
 * follow them. Changing a width shifts every later start column and Total_Length.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY1T extends PacbaseSegment {
public static final String copyright = "Licensed Materials - Property of Acme Vendor\n" +
    "5725-H03\n" +
    "(C) Copyright Acme Vendor 2010, 2014.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";

	/**
	 * Column 1 holds NDMVT. Positions are 1-based throughout, so getters subtract 1.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	public int set_NDMVT_Value (String aValue) {
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, aValue, NDMVT_Length);
	}
	public String get_NDMVT_Value () {return this.getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);}

	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	public int set_GRPAFTAB_Value (String aValue) {
		// Here the group is bounded by COTEXT_Position 12, so it still covers columns 2–11.
		return setCharContentFor(GRPAFTAB_Position, COTEXT_Position, aValue, GRPAFTAB_Length);
	}

	/**
	 * Lazily created once and then reused, so every caller works through the same group object
	 * anchored at column 2.
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value () {
		if ( aGRPAFTABRubGroupe == null ) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	/**
	 * Its inner columns 1–3, 4–6 and 7–10 add up to Total_Length 10, matching GRPAFTAB_Length.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {

		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
		private int X04_Position = 7;
		private int X04_Length = 4;
		private int Total_Length = 10;

		/**
		 * Links the group to its parent segment, its start column and its width.
		 */
		public GRPAFTAB(GenericPacbaseSegment aMother_Element, int aBeginningIndexInSegment) {
			super();
			setMotherGroup(aMother_Element);
			setBeginningIndexInGroup(aBeginningIndexInSegment);
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value (String aValue) {
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, aValue, GRTYENT3_Length);
		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value () {
			if ( aGRTYENT3RubGroupe == null ) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}

		public int set_GRTYPAF3_Value (String aValue) {
			return setCharContentFor(GRTYPAF3_Position, X04_Position, aValue, GRTYPAF3_Length);
		}

		public GRTYPAF3 get_GRTYPAF3_Groupe_Value () {
			if ( aGRTYPAF3RubGroupe == null ) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}

		public int set_X04_Value (String aValue) {
			// X04 is the group's last field, so the bound is Total_Length + 1 = 11.
			return setCharContentFor(X04_Position, Total_Length + 1, aValue, X04_Length);
		}

		/**
		 * With no end index, the result extends to the end of the content rather than stopping
		 * after X04_Length characters.
		 */
		public String get_X04_Value () {return this.getCompleteContentForSegment().substring(X04_Position - 1);}

		/**
		 * Subgroup of three columns: X01A in column 1 and X02A in columns 2–3.
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;

			public GRTYENT3(GenericPacbaseSegment aMother_Element, int aBeginningIndexInSegment) {
				super();
				setMotherGroup(aMother_Element);
				setBeginningIndexInGroup(aBeginningIndexInSegment);
				setLengthGroup(Total_Length);
			}

			public int set_X01A_Value (String aValue) {
				return setCharContentFor(X01A_Position, X02A_Position, aValue, X01A_Length);
			}

			public String get_X01A_Value () {return this.getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);}

			public int set_X02A_Value (String aValue) {
				return setCharContentFor(X02A_Position, Total_Length + 1, aValue, X02A_Length);
			}

			public String get_X02A_Value () {return this.getCompleteContentForSegment().substring(X02A_Position - 1);}

		} // End_Of_GRTYENT3

		/**
		 * X01 sits in column 1 and DUSEN in columns 2–3, counted within this subgroup.
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {

			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			private int Total_Length = 3;

			public GRTYPAF3(GenericPacbaseSegment aMother_Element, int aBeginningIndexInSegment) {
				super();
				setMotherGroup(aMother_Element);
				setBeginningIndexInGroup(aBeginningIndexInSegment);
				setLengthGroup(Total_Length);
			}

			public int set_X01_Value (String aValue) {
				return setCharContentFor(X01_Position, DUSEN_Position, aValue, X01_Length);
			}

			public String get_X01_Value () {return this.getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);}

			public int set_DUSEN_Value (String aValue) {
				return setCharContentFor(DUSEN_Position, Total_Length + 1, aValue, DUSEN_Length);
			}

			public String get_DUSEN_Value () {return this.getCompleteContentForSegment().substring(DUSEN_Position - 1);}

		} // End_Of_GRTYPAF3

	} // End_Of_GRPAFTAB

	private static int COTEXT_Position = 12;
	private static int COTEXT_Length = 6;
	public int set_COTEXT_Value (String aValue) {
		return setCharContentFor(COTEXT_Position, LIBT1_Position, aValue, COTEXT_Length);
	}
	/**
	 * Example: substring(11, 17) returns six characters, columns 12–17, matching COTEXT_Length 6.
	 */
	public String get_COTEXT_Value () {return this.getCompleteContentForSegment().substring(COTEXT_Position - 1, LIBT1_Position - 1);}

	private static int LIBT1_Position = 18;
	private static int LIBT1_Length = 36;
	public int set_LIBT1_Value (String aValue) {
		return setCharContentFor(LIBT1_Position, TYPT1_Position, aValue, LIBT1_Length);
	}
	/**
	 * Columns 18 through 53 give 36 characters, equal to LIBT1_Length.
	 */
	public String get_LIBT1_Value () {return this.getCompleteContentForSegment().substring(LIBT1_Position - 1, TYPT1_Position - 1);}

	private static int TYPT1_Position = 54;
	private static int TYPT1_Length = 2;
	public int set_TYPT1_Value (String aValue) {
		return setCharContentFor(TYPT1_Position, TYPT3_Position, aValue, TYPT1_Length);
	}
	/**
	 * TYPT1 covers columns 54–55 and TYPT3 covers 56–57, each two characters wide.
	 */
	public String get_TYPT1_Value () {return this.getCompleteContentForSegment().substring(TYPT1_Position - 1, TYPT3_Position - 1);}

	private static int TYPT3_Position = 56;
	private static int TYPT3_Length = 2;
	public int set_TYPT3_Value (String aValue) {
		return setCharContentFor(TYPT3_Position, DEFSYN_Position, aValue, TYPT3_Length);
	}
	public String get_TYPT3_Value () {return this.getCompleteContentForSegment().substring(TYPT3_Position - 1, DEFSYN_Position - 1);}

	private static int DEFSYN_Position = 58;
	private static int DEFSYN_Length = 55;
	public int set_DEFSYN_Value (String aValue) {
		// DEFSYN is last, so its bound is Total_Length + 1 = 113.
		return setCharContentFor(DEFSYN_Position, Total_Length + 1, aValue, DEFSYN_Length);
	}
	/**
	 * With no end index, the slice runs from column 58 to the end of the content.
	 */
	public String get_DEFSYN_Value () {return this.getCompleteContentForSegment().substring(DEFSYN_Position - 1);}

	/**
	 * Equals 58 + 55 − 1, the last column of DEFSYN.
	 */
	private static int Total_Length = 112;

	public GY1T() {
		super();
		// Blank starting text plus Total_Length 112 gives initializeWith an empty record of this
		// size.
		initializeWith("                                                                                                    ", Total_Length);
	}

	public GY1T(String aSegment) {
		super();
		// The extra leading blank fills column 1, so the given text starts at column 2 of the
		// combined string.
		initializeWith(" " + aSegment, Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation aTransformation) {
		// Hands the record to the visitor as a GY1T, so a transform variant for that type can be
		// chosen.
		aTransformation.transform(this);
	}
} // End_Of_Mere
