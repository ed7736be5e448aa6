/*
 * Maps a fixed-width record of 99 characters onto named fields, each set by a 1-based start
 * position and a length. Segment-level getters take a substring of getCompleteContentForSegment,
 * and setters write through setCharContentFor, with each field bounded by its own start and the
 * next field's start. Nested PacbaseSegmentGroupe subclasses split a sub-range the same way, with
 * positions counted from the group's own start. Group objects are created on first request and
 * then cached. acceptTransformation hands the segment to a Transformation visitor.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY17 extends PacbaseSegment {

	/**
	 * Double dispatch: the Transformation is called back with this segment typed as GY17, so its
	 * handling can depend on the segment type.
	 */
	@Override
	public void acceptTransformation(Transformation t) {
		t.transform(this);
	}

	/**
	 * Positions are 1-based and each field ends just before the next one begins: NDMVT 1, GRPAFTAB
	 * 2-11, PROGR 12-17, GRNLWSS 18-19, GR9NULIG 20-22, SUITE 23, GRDLINWD 24-88, GRDIMTAX 89-93
	 * and FILLER0 94-99.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;

	/**
	 * The end bound passed is the next field's start rather than start plus length; here they
	 * agree, since GRPAFTAB_Position 2 equals NDMVT_Position 1 plus NDMVT_Length 1.
	 */
	public int set_NDMVT_Value(String val) {
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, val,
				NDMVT_Length);
	}

	public String get_NDMVT_Value() {

		// Converts 1-based positions to substring's 0-based, end-exclusive indexes: substring(0,
		// 1) yields the single character at position 1.
		return this
				.getCompleteContentForSegment()
				.substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);

	}

	/**
	 * Splits the ten characters at segment positions 2-11 into GRTYENT3 at 1-3, GRTYPAF3 at 4-6
	 * and X04 at 7-10, all counted from the group start.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {

		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;

		/**
		 * Three characters, split into X01A at position 1 and X02A at positions 2-3 of this
		 * sub-group.
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;

			/**
			 * Binds the group to its enclosing segment or group and records its offset and length;
			 * the parent's lazy getter passes its own position constant as groupeBeg.
			 */
			public GRTYENT3(GenericPacbaseSegment mother, int groupeBeg) {

				this.setMotherGroup(mother);
				this.setBeginningIndexInGroup(groupeBeg);
				this.setLengthGroup(Total_Length);
			}

			public int set_X01A_Value(String val) {
				return setCharContentFor(X01A_Position, X02A_Position, val,
						X01A_Length);
			}

			public String get_X01A_Value() {

				return this
						.getCompleteContentForSegment()
						.substring(X01A_Position - 1, X02A_Position - 1);

			}

			public int set_X02A_Value(String val) {
				// The last field has no successor, so Total_Length + 1, which is 4, serves as its
				// end bound and covers positions 2-3.
				return setCharContentFor(X02A_Position, Total_Length + 1, val,
						X02A_Length);
			}

			public String get_X02A_Value() {

				// With no end index, the substring runs to the end of the returned content, giving
				// every character from position 2 on.
				return this
						.getCompleteContentForSegment()
						.substring(X02A_Position - 1);

			}

		}

		/**
		 * Creates the sub-group only once and caches it, passing this GRPAFTAB as mother so that
		 * its offsets nest inside this group.
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}

		/**
		 * Writes the whole three-character GRTYENT3 range as one string, bounded by GRTYPAF3's
		 * start at 4.
		 */
		public int set_GRTYENT3_Value(String val) {
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, val,
					GRTYENT3_Length);
		}

		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;

		public class GRTYPAF3 extends PacbaseSegmentGroupe {

			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			private int Total_Length = 3;

			public GRTYPAF3(GenericPacbaseSegment mother, int groupeBeg) {

				this.setMotherGroup(mother);
				this.setBeginningIndexInGroup(groupeBeg);
				this.setLengthGroup(Total_Length);
			}

			public int set_X01_Value(String val) {
				return setCharContentFor(X01_Position, DUSEN_Position, val,
						X01_Length);
			}

			public String get_X01_Value() {

				return this
						.getCompleteContentForSegment()
						.substring(X01_Position - 1, DUSEN_Position - 1);

			}

			public int set_DUSEN_Value(String val) {
				return setCharContentFor(DUSEN_Position, Total_Length + 1, val,
						DUSEN_Length);
			}

			public String get_DUSEN_Value() {

				return this
						.getCompleteContentForSegment()
						.substring(DUSEN_Position - 1);

			}

		}

		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}

		public int set_GRTYPAF3_Value(String val) {
			return setCharContentFor(GRTYPAF3_Position, X04_Position, val,
					GRTYPAF3_Length);
		}

		/**
		 * X04 covers positions 7-10. GRTYPAF3_Position 4 plus its length 3 meets X04 exactly, and
		 * Total_Length 10 is the group's end.
		 */
		private int X04_Position = 7;
		private int X04_Length = 4;
		private int Total_Length = 10;

		public GRPAFTAB(GenericPacbaseSegment mother, int groupeBeg) {

			this.setMotherGroup(mother);
			this.setBeginningIndexInGroup(groupeBeg);
			this.setLengthGroup(Total_Length);
		}

		public int set_X04_Value(String val) {
			return setCharContentFor(X04_Position, Total_Length + 1, val,
					X04_Length);
		}

		public String get_X04_Value() {

			return this.getCompleteContentForSegment()
					.substring(X04_Position - 1);

		}

	}

	/**
	 * Built on the first call with offset GRPAFTAB_Position 2; later calls return the same cached
	 * instance.
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;

	public int set_GRPAFTAB_Value(String val) {
		return setCharContentFor(GRPAFTAB_Position, PROGR_Position, val,
				GRPAFTAB_Length);
	}

	/**
	 * PROGR covers positions 12-17, ending just before GRNLWSS_Position 18.
	 */
	private static int PROGR_Position = 12;
	private static int PROGR_Length = 6;

	public int set_PROGR_Value(String val) {
		return setCharContentFor(PROGR_Position, GRNLWSS_Position, val,
				PROGR_Length);
	}

	public String get_PROGR_Value() {

		return this
				.getCompleteContentForSegment()
				.substring(PROGR_Position - 1, GRNLWSS_Position - 1);

	}

	/**
	 * Two-character group at segment positions 18-19, holding the single field NLWS1.
	 */
	public class GRNLWSS extends PacbaseSegmentGroupe {

		private int NLWS1_Position = 1;
		private int NLWS1_Length = 2;
		private int Total_Length = 2;

		public GRNLWSS(GenericPacbaseSegment mother, int groupeBeg) {

			this.setMotherGroup(mother);
			this.setBeginningIndexInGroup(groupeBeg);
			this.setLengthGroup(Total_Length);
		}

		public int set_NLWS1_Value(String val) {
			return setCharContentFor(NLWS1_Position, Total_Length + 1, val,
					NLWS1_Length);
		}

		public String get_NLWS1_Value() {

			return this
					.getCompleteContentForSegment()
					.substring(NLWS1_Position - 1);

		}

	}

	public GRNLWSS get_GRNLWSS_Groupe_Value() {
		if (aGRNLWSSRubGroupe == null) {
			aGRNLWSSRubGroupe = new GRNLWSS(this, GRNLWSS_Position);
		}
		return aGRNLWSSRubGroupe;
	}

	private GRNLWSS aGRNLWSSRubGroupe;
	private static int GRNLWSS_Position = 18;
	private static int GRNLWSS_Length = 2;

	public int set_GRNLWSS_Value(String val) {
		return setCharContentFor(GRNLWSS_Position, GR9NULIG_Position, val,
				GRNLWSS_Length);
	}

	/**
	 * Three-character group at segment positions 20-22, holding the single field NULI8.
	 */
	public class GR9NULIG extends PacbaseSegmentGroupe {

		private int NULI8_Position = 1;
		private int NULI8_Length = 3;
		private int Total_Length = 3;

		public GR9NULIG(GenericPacbaseSegment mother, int groupeBeg) {

			this.setMotherGroup(mother);
			this.setBeginningIndexInGroup(groupeBeg);
			this.setLengthGroup(Total_Length);
		}

		public int set_NULI8_Value(String val) {
			return setCharContentFor(NULI8_Position, Total_Length + 1, val,
					NULI8_Length);
		}

		public String get_NULI8_Value() {

			return this
					.getCompleteContentForSegment()
					.substring(NULI8_Position - 1);

		}

	}

	public GR9NULIG get_GR9NULIG_Groupe_Value() {
		if (aGR9NULIGRubGroupe == null) {
			aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
		}
		return aGR9NULIGRubGroupe;
	}

	private GR9NULIG aGR9NULIGRubGroupe;
	private static int GR9NULIG_Position = 20;
	private static int GR9NULIG_Length = 3;

	public int set_GR9NULIG_Value(String val) {
		return setCharContentFor(GR9NULIG_Position, SUITE_Position, val,
				GR9NULIG_Length);
	}

	private static int SUITE_Position = 23;
	private static int SUITE_Length = 1;

	public int set_SUITE_Value(String val) {
		return setCharContentFor(SUITE_Position, GRDLINWD_Position, val,
				SUITE_Length);
	}

	public String get_SUITE_Value() {

		return this
				.getCompleteContentForSegment()
				.substring(SUITE_Position - 1, GRDLINWD_Position - 1);

	}

	/**
	 * Covers 65 characters at segment positions 24-88, split into NBNIV (1-17) and DECLA (18-65);
	 * DECLA_Length 48 ends exactly at Total_Length, since 18 + 48 - 1 = 65.
	 */
	public class GRDLINWD extends PacbaseSegmentGroupe {

		private int NBNIV_Position = 1;
		private int NBNIV_Length = 17;
		private int DECLA_Position = 18;
		private int DECLA_Length = 48;
		private int Total_Length = 65;

		public GRDLINWD(GenericPacbaseSegment mother, int groupeBeg) {

			this.setMotherGroup(mother);
			this.setBeginningIndexInGroup(groupeBeg);
			this.setLengthGroup(Total_Length);
		}

		public int set_NBNIV_Value(String val) {
			return setCharContentFor(NBNIV_Position, DECLA_Position, val,
					NBNIV_Length);
		}

		public String get_NBNIV_Value() {

			return this
					.getCompleteContentForSegment()
					.substring(NBNIV_Position - 1, DECLA_Position - 1);

		}

		public int set_DECLA_Value(String val) {
			return setCharContentFor(DECLA_Position, Total_Length + 1, val,
					DECLA_Length);
		}

		public String get_DECLA_Value() {

			return this
					.getCompleteContentForSegment()
					.substring(DECLA_Position - 1);

		}

	}

	public GRDLINWD get_GRDLINWD_Groupe_Value() {
		if (aGRDLINWDRubGroupe == null) {
			aGRDLINWDRubGroupe = new GRDLINWD(this, GRDLINWD_Position);
		}
		return aGRDLINWDRubGroupe;
	}

	private GRDLINWD aGRDLINWDRubGroupe;
	private static int GRDLINWD_Position = 24;
	private static int GRDLINWD_Length = 65;

	public int set_GRDLINWD_Value(String val) {
		return setCharContentFor(GRDLINWD_Position, GRDIMTAX_Position, val,
				GRDLINWD_Length);
	}

	/**
	 * Five-character group at segment positions 89-93 whose single field DIMTA can be read and
	 * written both as text and as an int.
	 */
	public class GRDIMTAX extends PacbaseSegmentGroupe {

		private int DIMTA_Position = 1;
		private int DIMTA_Length = 5;
		private int Total_Length = 5;

		public GRDIMTAX(GenericPacbaseSegment mother, int groupeBeg) {

			this.setMotherGroup(mother);
			this.setBeginningIndexInGroup(groupeBeg);
			this.setLengthGroup(Total_Length);
		}

		/**
		 * Numeric setter: it uses setIntContentFor instead of setCharContentFor, with the same
		 * bounds a character field would get.
		 */
		public int set_DIMTA_Value(String val) {
			return setIntContentFor(DIMTA_Position, Total_Length + 1, val,
					DIMTA_Length);
		}

		public String get_DIMTA_Value() {

			return this
					.getCompleteContentForSegment()
					.substring(DIMTA_Position - 1);

		}

		/**
		 * Overload that takes an int directly and writes the same five positions as the String
		 * version.
		 */
		public int set_DIMTA_Value(int val) {
			return setIntContentFor(DIMTA_Position, Total_Length + 1, val,
					DIMTA_Length);
		}

		/**
		 * Gets the numeric form by passing the DIMTA text, from position 1 to the end of the
		 * group, together with DIMTA_Length to getIntContentFor.
		 */
		public int get_DIMTA_Int_Value() {
			return getIntContentFor(
					DIMTA_Position,
					Total_Length,
					this.getCompleteContentForSegment().substring(
							DIMTA_Position - 1), DIMTA_Length);
		}

	}

	public GRDIMTAX get_GRDIMTAX_Groupe_Value() {
		if (aGRDIMTAXRubGroupe == null) {
			aGRDIMTAXRubGroupe = new GRDIMTAX(this, GRDIMTAX_Position);
		}
		return aGRDIMTAXRubGroupe;
	}

	private GRDIMTAX aGRDIMTAXRubGroupe;
	private static int GRDIMTAX_Position = 89;
	private static int GRDIMTAX_Length = 5;

	public int set_GRDIMTAX_Value(String val) {
		return setCharContentFor(GRDIMTAX_Position, FILLER0_Position, val,
				GRDIMTAX_Length);
	}

	/**
	 * FILLER0 covers positions 94-99, so Total_Length 99 is both its last position and the record
	 * length given to initializeWith.
	 */
	private static int FILLER0_Position = 94;
	private static int FILLER0_Length = 6;
	private static int Total_Length = 99;

	public int set_FILLER0_Value(String val) {
		return setCharContentFor(FILLER0_Position, Total_Length + 1, val,
				FILLER0_Length);
	}

	public String get_FILLER0_Value() {

		return this.getCompleteContentForSegment()
				.substring(FILLER0_Position - 1);

	}

	/**
	 * Starts from a blank record: a string of spaces handed to initializeWith along with
	 * Total_Length.
	 */
	public GY17() {
		initializeWith(
				"                                                                                                    ",
				Total_Length);
	}

	/**
	 * The prepended space fills position 1, NDMVT, so the first character of _GeneratedContent
	 * lands at position 2, where GRPAFTAB starts.
	 */
	public GY17(String _GeneratedContent) {
		initializeWith(" " + _GeneratedContent, Total_Length);
	}

	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n5725-H03" + "\n(C) Copyright IBM Corp. "
			+ "2010, 2014.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with IBM Corp.";

}
