/*
 * Describes a fixed-width record of 82 characters: NDMVT at position 1, the 10-character group
 * GRPAFTAB at 2 to 11, and the 71-character group GRIMAG77 at 12 to 82. The first two fields and
 * the inner layout of GRPAFTAB match GY3K, but GRIMAG77 here carries a different, longer set of
 * fields. Each accessor subtracts 1 from the field's 1-based Position to get substring indices and
 * uses the following field's Position, or Total_Length + 1 for the last one, as the exclusive end.
 * A sub-group is either written whole through a string setter or edited through an inner object
 * created on first request and cached, which knows its parent and its start inside it. Most
 * GRIMAG77 fields are character data, but NULIG and NBCAZ go through the int helpers.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY3L extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	/**
	 * Null until get_GRPAFTAB_Groupe_Value first runs; after that it is the single view over
	 * positions 2 to 11.
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	private GRIMAG77 aGRIMAG77RubGroupe;

	/**
	 * GRTYENT3 covers 1 to 3, GRTYPAF3 covers 4 to 6 and X04 covers 7 to 10, adding up to this
	 * group's Total_Length of 10.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
		private GRTYPAF3 aGRTYPAF3RubGroupe;

		public class GRTYENT3 extends PacbaseSegmentGroupe {
			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;

			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01A_Value(String content) {
				// X01A is bounded by X02A_Position 2, so exactly the first character of the group
				// is written.
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
			}

			public String get_X01A_Value() {
				return getCompleteContentForSegment().substring(X01A_Position -1, X02A_Position -1);
			}
			public int set_X02A_Value(String content) {
				return setCharContentFor(X02A_Position, Total_Length +1, content, X02A_Length);
			}

			public String get_X02A_Value() {
				// Reads from index 1 to the end of the content string, which covers X02A's two
				// characters when that string is 3 long.
				return getCompleteContentForSegment().substring(X02A_Position -1);
			}
		}

		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;

		public class GRTYPAF3 extends PacbaseSegmentGroupe {
			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			private int Total_Length = 3;

			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01_Value(String content) {
				return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
			}

			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position -1, DUSEN_Position -1);
			}
			public int set_DUSEN_Value(String content) {
				return setCharContentFor(DUSEN_Position, Total_Length +1, content, DUSEN_Length);
			}

			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring(DUSEN_Position -1);
			}
		}

		private int X04_Position = 7;
		private int X04_Length = 4;
		private int Total_Length = 10;

		/**
		 * Keeps the parent and the 1-based start inside it, which is 2 when created by
		 * get_GRPAFTAB_Groupe_Value, and sets the length to 10.
		 */
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value(String content) {
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
		}
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			// Lazy creation means every caller shares one GRTYENT3 object anchored at position 1
			// of this group.
			if (aGRTYENT3RubGroupe == null) aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			return aGRTYENT3RubGroupe;
		}

		public int set_GRTYPAF3_Value(String content) {
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
		}
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			// Same caching pattern as GRTYENT3, anchored at GRTYPAF3_Position 4.
			if (aGRTYPAF3RubGroupe == null) aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			return aGRTYPAF3RubGroupe;
		}

		public int set_X04_Value(String content) {
			return setCharContentFor(X04_Position, Total_Length +1, content, X04_Length);
		}

		public String get_X04_Value() {
			// X04 is the last field of GRPAFTAB, so the read runs from index 6 to the end of the
			// content string.
			return getCompleteContentForSegment().substring(X04_Position -1);
		}
	}

	private static int GRIMAG77_Position = 12;
	private static int GRIMAG77_Length = 71;

	/**
	 * Layout within the 71 characters: COBLOC 1 to 6, GR9NULIG 7 to 9, TYSRC 10, RECSET 11 to 16,
	 * COSEGP 17 to 20, COSEGF 21 to 24, COMER 25 to 30, NBCAZ 31 to 35 and COMME 36 to 71. The
	 * lengths 6+3+1+6+4+4+6+5+36 add up to 71.
	 */
	public class GRIMAG77 extends PacbaseSegmentGroupe {
		private int COBLOC_Position = 1;
		private int COBLOC_Length = 6;
		private GR9NULIG aGR9NULIGRubGroupe;
		private int GR9NULIG_Position = 7;
		private int GR9NULIG_Length = 3;

		/**
		 * A 3-character group that holds only the numeric field NULIG.
		 */
		public class GR9NULIG extends PacbaseSegmentGroupe {
			private int NULIG_Position = 1;
			private int NULIG_Length = 3;
			private int Total_Length = 3;

			public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NULIG_Value(String content) {
				// The end bound is Total_Length + 1 = 4 because NULIG fills the whole group.
				return setIntContentFor(NULIG_Position, Total_Length +1, content, NULIG_Length);
			}

			public String get_NULIG_Value() {
				return getCompleteContentForSegment().substring(NULIG_Position -1);
			}
			public int set_NULIG_Value(int content) {
				return setIntContentFor(NULIG_Position, Total_Length +1, content, NULIG_Length);
			}

			public int get_NULIG_Int_Value() {
				// Hands the content from position 1 onward, with the bounds and length, to
				// getIntContentFor to get the number.
				return getIntContentFor(NULIG_Position,Total_Length , getCompleteContentForSegment().substring(NULIG_Position-1), NULIG_Length);
			}
		}

		/**
		 * Each end bound below is the next field's Position, so changing one Position or Length
		 * means the following Positions and Total_Length have to be shifted to match.
		 */
		private int TYSRC_Position = 10;
		private int TYSRC_Length = 1;
		private int RECSET_Position = 11;
		private int RECSET_Length = 6;
		private int COSEGP_Position = 17;
		private int COSEGP_Length = 4;
		private int COSEGF_Position = 21;
		private int COSEGF_Length = 4;
		private int COMER_Position = 25;
		private int COMER_Length = 6;
		private int NBCAZ_Position = 31;
		private int NBCAZ_Length = 5;
		private int COMME_Position = 36;
		/**
		 * COMME starts at 36 and spans 36 characters, ending at 71 = Total_Length.
		 */
		private int COMME_Length = 36;
		private int Total_Length = 71;

		public GRIMAG77(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_COBLOC_Value(String content) {
			return setCharContentFor(COBLOC_Position, GR9NULIG_Position, content, COBLOC_Length);
		}

		public String get_COBLOC_Value() {
			return getCompleteContentForSegment().substring(COBLOC_Position -1, GR9NULIG_Position -1);
		}
		public int set_GR9NULIG_Value(String content) {
			// Writes GR9NULIG as plain characters over 7 to 9, bounded by TYSRC_Position 10, while
			// the inner object writes the same range as a number.
			return setCharContentFor(GR9NULIG_Position, TYSRC_Position, content, GR9NULIG_Length);
		}
		public GR9NULIG get_GR9NULIG_Groupe_Value() {
			if (aGR9NULIGRubGroupe == null) aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
			return aGR9NULIGRubGroupe;
		}

		public int set_TYSRC_Value(String content) {
			return setCharContentFor(TYSRC_Position, RECSET_Position, content, TYSRC_Length);
		}

		public String get_TYSRC_Value() {
			return getCompleteContentForSegment().substring(TYSRC_Position -1, RECSET_Position -1);
		}
		public int set_RECSET_Value(String content) {
			return setCharContentFor(RECSET_Position, COSEGP_Position, content, RECSET_Length);
		}

		public String get_RECSET_Value() {
			return getCompleteContentForSegment().substring(RECSET_Position -1, COSEGP_Position -1);
		}
		public int set_COSEGP_Value(String content) {
			return setCharContentFor(COSEGP_Position, COSEGF_Position, content, COSEGP_Length);
		}

		public String get_COSEGP_Value() {
			return getCompleteContentForSegment().substring(COSEGP_Position -1, COSEGF_Position -1);
		}

		public int set_COSEGF_Value(String content) {
			return setCharContentFor(COSEGF_Position, COMER_Position, content, COSEGF_Length);
		}

		public String get_COSEGF_Value() {
			return getCompleteContentForSegment().substring(COSEGF_Position -1, COMER_Position -1);
		}
		public int set_COMER_Value(String content) {
			return setCharContentFor(COMER_Position, NBCAZ_Position, content, COMER_Length);
		}

		public String get_COMER_Value() {
			return getCompleteContentForSegment().substring(COMER_Position -1, NBCAZ_Position -1);
		}

		public int set_NBCAZ_Value(String content) {
			// NBCAZ is numeric and spans 31 to 35; the end bound is COMME_Position 36.
			return setIntContentFor(NBCAZ_Position, COMME_Position, content, NBCAZ_Length);
		}

		public String get_NBCAZ_Value() {
			return getCompleteContentForSegment().substring(NBCAZ_Position -1, COMME_Position -1);
		}
		public int set_NBCAZ_Value(int content) {
			// Int overload over the same five-character range as the string setter.
			return setIntContentFor(NBCAZ_Position, COMME_Position, content, NBCAZ_Length);
		}
		public int get_NBCAZ_Int_Value() {
			// substring(30, 35) isolates the five NBCAZ characters before conversion by
			// getIntContentFor.
			return getIntContentFor(NBCAZ_Position,COMME_Position , getCompleteContentForSegment().substring(NBCAZ_Position-1, COMME_Position-1), NBCAZ_Length);
		}

		public int set_COMME_Value(String content) {
			// COMME is the last field, so the end bound is Total_Length + 1 = 72.
			return setCharContentFor(COMME_Position, Total_Length +1, content, COMME_Length);
		}

		public String get_COMME_Value() {
			// Returns everything from index 35 onward, which is the 36-character COMME field when
			// the content string is 71 long.
			return getCompleteContentForSegment().substring(COMME_Position -1);
		}
	}

	/**
	 * 1 + 10 + 71 for NDMVT, GRPAFTAB and GRIMAG77.
	 */
	private static int Total_Length = 82;

	public GY3L() {
		super();
		// Blank starting content, passed to initializeWith with the 82-character Total_Length.
		String mailleString = new String("                                                                                                    ");
		initializeWith(mailleString,Total_Length);
	}
	public GY3L(String maille) {
		super();
		// maille is prefixed with one space before it reaches initializeWith; concatenating a null
		// maille yields the text " null".
		String mailleString = new String(" "+maille);
		initializeWith(mailleString,Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation t) {
		// Passing this as a GY3L lets Java select the transform overload that best matches this
		// class.
		t.transform(this);
	}

	public int set_NDMVT_Value(String content) {
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
	}

	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring(NDMVT_Position -1, GRPAFTAB_Position -1);
	}
	public int set_GRPAFTAB_Value(String content) {
		// Covers positions 2 to 11 of the record, ending at GRIMAG77_Position 12.
		return setCharContentFor(GRPAFTAB_Position, GRIMAG77_Position, content, GRPAFTAB_Length);
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		return aGRPAFTABRubGroupe;
	}

	public int set_GRIMAG77_Value(String content) {
		// The end bound is Total_Length + 1 = 83, one past the record's last position 82.
		return setCharContentFor(GRIMAG77_Position, Total_Length +1, content, GRIMAG77_Length);
	}

	public GRIMAG77 get_GRIMAG77_Groupe_Value() {
		// Created once with this record as its mother and start 12; every later call returns that
		// same object.
		if (aGRIMAG77RubGroupe == null) aGRIMAG77RubGroupe = new GRIMAG77(this, GRIMAG77_Position);
		return aGRIMAG77RubGroupe;
	}
}
