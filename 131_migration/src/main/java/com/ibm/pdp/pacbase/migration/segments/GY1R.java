/*
 * Maps a fixed-width record of 91 one-based columns onto named fields, each with a static start
 * column and length. Setters pass setCharContentFor a field's start, the next field's start as the
 * bound, the new value and the declared length. Getters cut the record text with substring after
 * converting to zero-based indexes. The composite fields GRPAFTAB and GRCOENU are also exposed as
 * lazily created group objects whose own positions count from the group's first column. Each
 * accessor borrows its neighbour's start column, so moving or resizing a field also changes the
 * field before it and may change Total_Length.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY1R extends PacbaseSegment {
public static final String copyright = "Licensed Materials - Property of Acme Vendor\n" +
    "5725-H03\n" +
    "(C) Copyright Acme Vendor 2010, 2014.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";

	/**
	 * NDMVT is the single column 1. All positions in this class are 1-based, which is why every
	 * getter subtracts 1 before calling substring.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	public int set_NDMVT_Value (String aValue) {
		// The second argument is the start of the following field (2), not NDMVT's last column.
		// The declared length 1 is passed alongside it.
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, aValue, NDMVT_Length);
	}
	/**
	 * Example: substring(0, 1) returns just the character in column 1.
	 */
	public String get_NDMVT_Value () {return this.getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);}

	/**
	 * Cached group view over columns 2 to 11. It stays null until get_GRPAFTAB_Groupe_Value is
	 * first called.
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	public int set_GRPAFTAB_Value (String aValue) {
		// The bound is TYPAF3_Position 12, so the write covers columns 2 through 11, which matches
		// GRPAFTAB_Length 10.
		return setCharContentFor(GRPAFTAB_Position, TYPAF3_Position, aValue, GRPAFTAB_Length);
	}

	/**
	 * Builds the group on the first call and returns that same instance afterwards, so all callers
	 * share one view. The view receives this segment as its mother and column 2 as its start.
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value () {
		if ( aGRPAFTABRubGroupe == null ) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	/**
	 * Positions here count from the group's own column 1: GRTYENT3 covers 1–3, GRTYPAF3 covers 4–6
	 * and X04 covers 7–10. The lengths 3 + 3 + 4 equal Total_Length 10, the same width as the
	 * outer GRPAFTAB_Length.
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
		 * Attaches the group to its parent, records where it begins and declares its 10-column
		 * width before any accessor can use them.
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
			// X04 is the group's last field, so Total_Length + 1 = 11 serves as its one-past-end
			// bound.
			return setCharContentFor(X04_Position, Total_Length + 1, aValue, X04_Length);
		}

		/**
		 * With no end index, this returns everything from zero-based index 6 to the end of the
		 * text that getCompleteContentForSegment yields.
		 */
		public String get_X04_Value () {return this.getCompleteContentForSegment().substring(X04_Position - 1);}

		/**
		 * Subgroup two levels down, three columns wide: X01A is column 1 and X02A is columns 2–3,
		 * so 1 + 2 = 3.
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
		 * Uses the same layout as GRTYENT3: X01 in column 1 and DUSEN in columns 2–3. This
		 * DUSEN_Position of 2 is separate from the outer class's static DUSEN_Position of 89.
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

	private static int TYPAF3_Position = 12;
	private static int TYPAF3_Length = 3;
	public int set_TYPAF3_Value (String aValue) {
		return setCharContentFor(TYPAF3_Position, GRCOENU_Position, aValue, TYPAF3_Length);
	}
	/**
	 * Example: substring(11, 14) returns three characters, matching TYPAF3_Length 3.
	 */
	public String get_TYPAF3_Value () {return this.getCompleteContentForSegment().substring(TYPAF3_Position - 1, GRCOENU_Position - 1);}

	private GRCOENU aGRCOENURubGroupe;
	private static int GRCOENU_Position = 15;
	private static int GRCOENU_Length = 30;
	public int set_GRCOENU_Value (String aValue) {
		return setCharContentFor(GRCOENU_Position, LIBVER_Position, aValue, GRCOENU_Length);
	}

	public GRCOENU get_GRCOENU_Groupe_Value () {
		if ( aGRCOENURubGroupe == null ) {
			aGRCOENURubGroupe = new GRCOENU(this, GRCOENU_Position);
		}
		return aGRCOENURubGroupe;
	}

	/**
	 * ENTITE fills group columns 1–6 and FILLER0 fills columns 7–30, and 6 + 24 = 30, which is
	 * GRCOENU_Length.
	 */
	public class GRCOENU extends PacbaseSegmentGroupe {

		private int ENTITE_Position = 1;
		private int ENTITE_Length = 6;
		private int FILLER0_Position = 7;
		private int FILLER0_Length = 24;
		private int Total_Length = 30;

		public GRCOENU(GenericPacbaseSegment aMother_Element, int aBeginningIndexInSegment) {
			super();
			setMotherGroup(aMother_Element);
			setBeginningIndexInGroup(aBeginningIndexInSegment);
			setLengthGroup(Total_Length);
		}

		public int set_ENTITE_Value (String aValue) {
			return setCharContentFor(ENTITE_Position, FILLER0_Position, aValue, ENTITE_Length);
		}

		public String get_ENTITE_Value () {return this.getCompleteContentForSegment().substring(ENTITE_Position - 1, FILLER0_Position - 1);}

		public int set_FILLER0_Value (String aValue) {
			return setCharContentFor(FILLER0_Position, Total_Length + 1, aValue, FILLER0_Length);
		}

		public String get_FILLER0_Value () {return this.getCompleteContentForSegment().substring(FILLER0_Position - 1);}

	} // End_Of_GRCOENU

	private static int LIBVER_Position = 45;
	private static int LIBVER_Length = 36;
	public int set_LIBVER_Value (String aValue) {
		return setCharContentFor(LIBVER_Position, CODUTI_Position, aValue, LIBVER_Length);
	}
	/**
	 * substring(44, 80) returns columns 45 through 80, LIBVER's 36 characters.
	 */
	public String get_LIBVER_Value () {return this.getCompleteContentForSegment().substring(LIBVER_Position - 1, CODUTI_Position - 1);}

	private static int CODUTI_Position = 81;
	private static int CODUTI_Length = 8;
	public int set_CODUTI_Value (String aValue) {
		// In the outer class, DUSEN_Position resolves to the static 89, so CODUTI spans columns
		// 81–88.
		return setCharContentFor(CODUTI_Position, DUSEN_Position, aValue, CODUTI_Length);
	}
	public String get_CODUTI_Value () {return this.getCompleteContentForSegment().substring(CODUTI_Position - 1, DUSEN_Position - 1);}

	private static int DUSEN_Position = 89;
	private static int DUSEN_Length = 2;
	public int set_DUSEN_Value (String aValue) {
		return setCharContentFor(DUSEN_Position, VERROT_Position, aValue, DUSEN_Length);
	}
	public String get_DUSEN_Value () {return this.getCompleteContentForSegment().substring(DUSEN_Position - 1, VERROT_Position - 1);}

	private static int VERROT_Position = 91;
	private static int VERROT_Length = 1;
	public int set_VERROT_Value (String aValue) {
		// VERROT is the last field, so its bound is Total_Length + 1 = 92.
		return setCharContentFor(VERROT_Position, Total_Length + 1, aValue, VERROT_Length);
	}
	/**
	 * There is no end index, so the result runs from column 91 to the end of the content and its
	 * length follows the content, not VERROT_Length.
	 */
	public String get_VERROT_Value () {return this.getCompleteContentForSegment().substring(VERROT_Position - 1);}

	/**
	 * Equals VERROT's start plus its length minus one (91 + 1 − 1). It is the record size handed
	 * to initializeWith.
	 */
	private static int Total_Length = 91;

	public GY1R() {
		super();
		// Starts the record from a literal of spaces, with Total_Length telling initializeWith the
		// record size.
		initializeWith("                                                                                                    ", Total_Length);
	}

	public GY1R(String aSegment) {
		super();
		// The prepended blank occupies column 1 (NDMVT) of the combined string, so the given text
		// begins at column 2, where GRPAFTAB starts.
		initializeWith(" " + aSegment, Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation aTransformation) {
		// Passing this, whose static type is GY1R, lets Java overload resolution pick a transform
		// variant for this record type.
		aTransformation.transform(this);
	}
} // End_Of_Mere
