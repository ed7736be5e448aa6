/*
 * Maps a fixed-width record of 32 characters onto named fields: NDMVT at position 1, the
 * 10-character group GRPAFTAB at positions 2 to 11, and the 21-character group GRIMAG77 at
 * positions 12 to 32, so the three lengths add up to Total_Length. Each field has a 1-based
 * Position and a Length. Its setter and getter pass the field's own Position and, as the end
 * bound, the next field's Position (or Total_Length + 1 for the last field) to the inherited
 * content helpers. A group can be written whole as one string, or reached through an inner object
 * that is created on first request and whose positions count from 1 inside the group.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY3K extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Positions are 1-based and getters subtract 1 to get Java substring indices, so NDMVT at
	 * position 1 reads index 0 up to but not including index 1.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	/**
	 * Stays null until the first get_GRPAFTAB_Groupe_Value call, then holds the one view over
	 * record positions 2 to 11.
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	private GRIMAG77 aGRIMAG77RubGroupe;

	/**
	 * The 10 characters of GRPAFTAB split into GRTYENT3 at 1 to 3, GRTYPAF3 at 4 to 6 and X04 at 7
	 * to 10, all counted from the group's start and not from the record's.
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

			/**
			 * Records the enclosing group and the 1-based start inside it, and fixes the length at
			 * 3, which is X01A's 1 plus X02A's 2.
			 */
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01A_Value(String content) {
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
			}

			public String get_X01A_Value() {
				// With X01A_Position 1 and X02A_Position 2 this is substring(0, 1), a single
				// character; the next field's position is the exclusive end.
				return getCompleteContentForSegment().substring(X01A_Position -1, X02A_Position -1);
			}
			public int set_X02A_Value(String content) {
				// X02A is the last field here, so the end bound is Total_Length + 1 = 4, one past
				// its final position 3.
				return setCharContentFor(X02A_Position, Total_Length +1, content, X02A_Length);
			}

			public String get_X02A_Value() {
				// With no upper bound, this returns everything from index 1 to the end of the
				// string that getCompleteContentForSegment returns.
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

		/**
		 * X04 runs from 7 to 10, and 7 + 4 - 1 = 10 matches the group's Total_Length.
		 */
		private int X04_Position = 7;
		private int X04_Length = 4;
		private int Total_Length = 10;

		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value(String content) {
			// Writes all three GRTYENT3 characters as one string, ending at GRTYPAF3_Position 4; a
			// GRTYENT3 object already cached is kept, not replaced.
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
		}
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			// Built once and reused on later calls, with this group as its mother and
			// GRTYENT3_Position 1 as its start inside GRPAFTAB.
			if (aGRTYENT3RubGroupe == null) aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			return aGRTYENT3RubGroupe;
		}

		public int set_GRTYPAF3_Value(String content) {
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
		}
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			return aGRTYPAF3RubGroupe;
		}

		public int set_X04_Value(String content) {
			return setCharContentFor(X04_Position, Total_Length +1, content, X04_Length);
		}

		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position -1);
		}
	}

	private static int GRIMAG77_Position = 12;
	private static int GRIMAG77_Length = 21;

	public class GRIMAG77 extends PacbaseSegmentGroupe {
		private int NOMSEG_Position = 1;
		private int NOMSEG_Length = 6;
		private GR9NULIG aGR9NULIGRubGroupe;
		private int GR9NULIG_Position = 7;
		private int GR9NULIG_Length = 3;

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
				// NULIG is the only field of this 3-character group, so it is written through
				// setIntContentFor up to Total_Length + 1 = 4.
				return setIntContentFor(NULIG_Position, Total_Length +1, content, NULIG_Length);
			}

			public String get_NULIG_Value() {
				return getCompleteContentForSegment().substring(NULIG_Position -1);
			}
			/**
			 * Overload that takes an int and writes it through the same 3-character range as the
			 * string form.
			 */
			public int set_NULIG_Value(int content) {
				return setIntContentFor(NULIG_Position, Total_Length +1, content, NULIG_Length);
			}

			public int get_NULIG_Int_Value() {
				// Takes the content from position 1 onward and passes it, with the bounds and
				// length, to getIntContentFor, which produces the int.
				return getIntContentFor(NULIG_Position,Total_Length , getCompleteContentForSegment().substring(NULIG_Position-1), NULIG_Length);
			}
		}

		private int CORUB_Position = 10;
		private int CORUB_Length = 6;
		private int IDENTM_Position = 16;
		private int IDENTM_Length = 1;
		private int REPET_Position = 17;
		private int REPET_Length = 3;
		private int NRURE_Position = 20;
		private int NRURE_Length = 2;
		private int Total_Length = 21;

		public GRIMAG77(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_NOMSEG_Value(String content) {
			return setCharContentFor(NOMSEG_Position, GR9NULIG_Position, content, NOMSEG_Length);
		}

		public String get_NOMSEG_Value() {
			return getCompleteContentForSegment().substring(NOMSEG_Position -1, GR9NULIG_Position -1);
		}
		public int set_GR9NULIG_Value(String content) {
			return setCharContentFor(GR9NULIG_Position, CORUB_Position, content, GR9NULIG_Length);
		}
		public GR9NULIG get_GR9NULIG_Groupe_Value() {
			if (aGR9NULIGRubGroupe == null) aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
			return aGR9NULIGRubGroupe;
		}

		public int set_CORUB_Value(String content) {
			return setCharContentFor(CORUB_Position, IDENTM_Position, content, CORUB_Length);
		}

		public String get_CORUB_Value() {
			return getCompleteContentForSegment().substring(CORUB_Position -1, IDENTM_Position -1);
		}
		public int set_IDENTM_Value(String content) {
			return setCharContentFor(IDENTM_Position, REPET_Position, content, IDENTM_Length);
		}

		public String get_IDENTM_Value() {
			return getCompleteContentForSegment().substring(IDENTM_Position -1, REPET_Position -1);
		}

		public int set_REPET_Value(String content) {
			// REPET covers positions 17 to 19 of GRIMAG77 and, like NULIG, goes through the int
			// helper; both of its setters pass NRURE_Position 20 as the end.
			return setIntContentFor(REPET_Position, NRURE_Position, content, REPET_Length);
		}

		public String get_REPET_Value() {
			return getCompleteContentForSegment().substring(REPET_Position -1, NRURE_Position -1);
		}
		public int set_REPET_Value(int content) {
			return setIntContentFor(REPET_Position, NRURE_Position, content, REPET_Length);
		}
		public int get_REPET_Int_Value() {
			// substring(16, 19) picks out exactly the three REPET characters before they are
			// handed to getIntContentFor.
			return getIntContentFor(REPET_Position,NRURE_Position , getCompleteContentForSegment().substring(REPET_Position-1, NRURE_Position-1), REPET_Length);
		}

		public int set_NRURE_Value(String content) {
			return setCharContentFor(NRURE_Position, Total_Length +1, content, NRURE_Length);
		}

		public String get_NRURE_Value() {
			return getCompleteContentForSegment().substring(NRURE_Position -1);
		}
	}

	/**
	 * 1 + 10 + 21 for NDMVT, GRPAFTAB and GRIMAG77.
	 */
	private static int Total_Length = 32;

	public GY3K() {
		super();
		// A new record starts from blank content, handed to initializeWith together with
		// Total_Length.
		String mailleString = new String("                                                                                                    ");
		initializeWith(mailleString,Total_Length);
	}
	public GY3K(String maille) {
		super();
		// A single space is put in front of maille, so initializeWith receives a string one
		// character longer than maille; a null maille turns into the text " null".
		String mailleString = new String(" "+maille);
		initializeWith(mailleString,Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation t) {
		// Passes this with static type GY3K, so Java picks the most specific transform overload
		// that accepts this class.
		t.transform(this);
	}

	public int set_NDMVT_Value(String content) {
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
	}

	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring(NDMVT_Position -1, GRPAFTAB_Position -1);
	}
	public int set_GRPAFTAB_Value(String content) {
		// Whole-group write over positions 2 to 11, bounded by GRIMAG77_Position 12.
		return setCharContentFor(GRPAFTAB_Position, GRIMAG77_Position, content, GRPAFTAB_Length);
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		return aGRPAFTABRubGroupe;
	}

	public int set_GRIMAG77_Value(String content) {
		// GRIMAG77 is the last top-level field, so the end bound is Total_Length + 1 = 33.
		return setCharContentFor(GRIMAG77_Position, Total_Length +1, content, GRIMAG77_Length);
	}

	public GRIMAG77 get_GRIMAG77_Groupe_Value() {
		// Created once with this record as its mother and 12 as its start; later calls return the
		// same object.
		if (aGRIMAG77RubGroupe == null) aGRIMAG77RubGroupe = new GRIMAG77(this, GRIMAG77_Position);
		return aGRIMAG77RubGroupe;
	}
}
