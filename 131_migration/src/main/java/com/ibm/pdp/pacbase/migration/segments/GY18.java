/*
 * Maps a fixed-width record of 101 characters onto named fields, each set by a 1-based start and a
 * length. Its first 17 positions follow the same layout as GY17: NDMVT, the GRPAFTAB group and
 * PROGR. After them come the 78-character GRIMAG78 group and FILLER0. Getters take substrings of
 * getCompleteContentForSegment, and setters call setCharContentFor, bounded by the start of the
 * next field. Group objects are created lazily, cached, and bound to their parent with an offset.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY18 extends PacbaseSegment {

	/**
	 * Double dispatch: the visitor is called back with this segment typed as GY18.
	 */
	@Override
	public void acceptTransformation(Transformation t) {
		t.transform(this);
	}

	/**
	 * Layout in 1-based positions: NDMVT 1, GRPAFTAB 2-11, PROGR 12-17, GRIMAG78 18-95 and FILLER0
	 * 96-101.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;

	public int set_NDMVT_Value(String val) {
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, val,
				NDMVT_Length);
	}

	public String get_NDMVT_Value() {

		return this
				.getCompleteContentForSegment()
				.substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);

	}

	/**
	 * Same ten-character sub-layout as in GY17: GRTYENT3 1-3, GRTYPAF3 4-6 and X04 7-10, counted
	 * from segment position 2.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {

		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;

		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;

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
				// As the last field, X02A uses Total_Length + 1 (4) as its end bound, so it covers
				// positions 2-3.
				return setCharContentFor(X02A_Position, Total_Length + 1, val,
						X02A_Length);
			}

			public String get_X02A_Value() {

				return this
						.getCompleteContentForSegment()
						.substring(X02A_Position - 1);

			}

		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}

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

		/**
		 * Built once with offset 4 inside GRPAFTAB and reused on later calls.
		 */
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

	private static int PROGR_Position = 12;
	private static int PROGR_Length = 6;

	public int set_PROGR_Value(String val) {
		// Bounded by GRIMAG78's start at 18, so PROGR's six characters are positions 12-17.
		return setCharContentFor(PROGR_Position, GRIMAG78_Position, val,
				PROGR_Length);
	}

	public String get_PROGR_Value() {

		return this.getCompleteContentForSegment().substring(PROGR_Position - 1,
				GRIMAG78_Position - 1);

	}

	/**
	 * Splits 78 characters into COFON 1-2, COSFO 3-4, NULI8 5-7, PARAG 8, TRAIT 9-43 and CONDI
	 * 44-78. These positions are relative to the group's start at segment position 18, so TRAIT
	 * covers segment positions 26-60.
	 */
	public class GRIMAG78 extends PacbaseSegmentGroupe {

		private int COFON_Position = 1;
		private int COFON_Length = 2;
		private int COSFO_Position = 3;
		private int COSFO_Length = 2;
		private int NULI8_Position = 5;
		private int NULI8_Length = 3;
		private int PARAG_Position = 8;
		private int PARAG_Length = 1;
		private int TRAIT_Position = 9;
		private int TRAIT_Length = 35;
		private int CONDI_Position = 44;
		private int CONDI_Length = 35;
		private int Total_Length = 78;

		public GRIMAG78(GenericPacbaseSegment mother, int groupeBeg) {

			this.setMotherGroup(mother);
			this.setBeginningIndexInGroup(groupeBeg);
			this.setLengthGroup(Total_Length);
		}

		public int set_COFON_Value(String val) {
			return setCharContentFor(COFON_Position, COSFO_Position, val,
					COFON_Length);
		}

		public String get_COFON_Value() {

			return this
					.getCompleteContentForSegment()
					.substring(COFON_Position - 1, COSFO_Position - 1);

		}

		public int set_COSFO_Value(String val) {
			return setCharContentFor(COSFO_Position, NULI8_Position, val,
					COSFO_Length);
		}

		public String get_COSFO_Value() {

			return this
					.getCompleteContentForSegment()
					.substring(COSFO_Position - 1, NULI8_Position - 1);

		}

		/**
		 * NULI8 takes three characters, from group position 5 up to PARAG's start at 8.
		 */
		public int set_NULI8_Value(String val) {
			return setCharContentFor(NULI8_Position, PARAG_Position, val,
					NULI8_Length);
		}

		public String get_NULI8_Value() {

			return this
					.getCompleteContentForSegment()
					.substring(NULI8_Position - 1, PARAG_Position - 1);

		}

		public int set_PARAG_Value(String val) {
			return setCharContentFor(PARAG_Position, TRAIT_Position, val,
					PARAG_Length);
		}

		public String get_PARAG_Value() {

			return this
					.getCompleteContentForSegment()
					.substring(PARAG_Position - 1, TRAIT_Position - 1);

		}

		public int set_TRAIT_Value(String val) {
			return setCharContentFor(TRAIT_Position, CONDI_Position, val,
					TRAIT_Length);
		}

		public String get_TRAIT_Value() {

			// substring(8, 43) returns the 35 characters of TRAIT, at group positions 9-43.
			return this
					.getCompleteContentForSegment()
					.substring(TRAIT_Position - 1, CONDI_Position - 1);

		}

		public int set_CONDI_Value(String val) {
			// CONDI is the last field, so Total_Length + 1 (79) bounds it, and it covers positions
			// 44-78.
			return setCharContentFor(CONDI_Position, Total_Length + 1, val,
					CONDI_Length);
		}

		public String get_CONDI_Value() {

			// Reads to the end of the group's content: group positions 44-78.
			return this
					.getCompleteContentForSegment()
					.substring(CONDI_Position - 1);

		}

	}

	/**
	 * Created on first use at offset 18 and cached, so every call returns the same GRIMAG78.
	 */
	public GRIMAG78 get_GRIMAG78_Groupe_Value() {
		if (aGRIMAG78RubGroupe == null) {
			aGRIMAG78RubGroupe = new GRIMAG78(this, GRIMAG78_Position);
		}
		return aGRIMAG78RubGroupe;
	}

	private GRIMAG78 aGRIMAG78RubGroupe;
	private static int GRIMAG78_Position = 18;
	private static int GRIMAG78_Length = 78;

	/**
	 * Writes all 78 characters of the group in one call, bounded by FILLER0's start at 96.
	 */
	public int set_GRIMAG78_Value(String val) {
		return setCharContentFor(GRIMAG78_Position, FILLER0_Position, val,
				GRIMAG78_Length);
	}

	/**
	 * FILLER0 covers positions 96-101, so Total_Length 101 is the last position and the record
	 * length passed to initializeWith.
	 */
	private static int FILLER0_Position = 96;
	private static int FILLER0_Length = 6;
	private static int Total_Length = 101;

	public int set_FILLER0_Value(String val) {
		return setCharContentFor(FILLER0_Position, Total_Length + 1, val,
				FILLER0_Length);
	}

	public String get_FILLER0_Value() {

		return this.getCompleteContentForSegment()
				.substring(FILLER0_Position - 1);

	}

	/**
	 * Starts from a blank record of spaces, handed to initializeWith with Total_Length.
	 */
	public GY18() {
		initializeWith(
				"                                                                                                    ",
				Total_Length);
	}

	/**
	 * The leading space fills NDMVT at position 1, so the generated text begins at GRPAFTAB,
	 * position 2.
	 */
	public GY18(String _GeneratedContent) {
		initializeWith(" " + _GeneratedContent, Total_Length);
	}

	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n5725-H03" + "\n(C) Copyright IBM Corp. "
			+ "2010, 2014.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with IBM Corp.";

}
