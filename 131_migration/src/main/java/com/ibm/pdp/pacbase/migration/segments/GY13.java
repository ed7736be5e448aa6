/*
 * Maps a fixed-width 175-character record onto named fields, each addressed by a 1-based start
 * position and a length. Top-level setters pass a field's start and the next field's start as span
 * bounds to the inherited setCharContentFor or setIntContentFor. Getters cut the same span from
 * getCompleteContentForSegment with String.substring. Sub-ranges that carry their own fields are
 * exposed as inner PacbaseSegmentGroupe views, created on first request and then cached. The
 * static position table is the shared layout, and every accessor relies on each field's position
 * plus its length equalling the next field's position.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY13 extends PacbaseSegment {
	public static final String copyright = "Copyright (C) Example Corp. All rights reserved.";

	/**
	 * Layout entries are 1-based and contiguous: NDMVT occupies position 1 only, so GRPAFTAB
	 * starts at 1 + 1 = 2. Accessors use the following entry's position as their exclusive end, so
	 * changing any length means shifting every later position too.
	 */
	private static int NDMVT_Position = 1;

	private static int NDMVT_Length = 1;

	/**
	 * Cached GRPAFTAB view, null until get_GRPAFTAB_Groupe_Value first asks for it; the other
	 * group fields below follow the same pattern.
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;

	private static int GRPAFTAB_Position = 2;

	private static int GRPAFTAB_Length = 10;

	private GRFIENR aGRFIENRRubGroupe;

	private static int GRFIENR_Position = 12;

	private static int GRFIENR_Length = 4;

	private GR9NULIG aGR9NULIGRubGroupe;

	private static int GR9NULIG_Position = 16;

	private static int GR9NULIG_Length = 3;

	/**
	 * CORUB is a plain field with no group view: it spans positions 19 to 24, ending just before
	 * GRLIRU at 25.
	 */
	private static int CORUB_Position = 19;

	private static int CORUB_Length = 6;

	private GRLIRU aGRLIRURubGroupe;

	private static int GRLIRU_Position = 25;

	/**
	 * Thirty-six characters that the GRLIRU view splits into two 18-character halves, LIRUB and
	 * LIRUBC.
	 */
	private static int GRLIRU_Length = 36;

	private static int PICTUI_Position = 61;

	private static int PICTUI_Length = 10;

	private static int USAGEI_Position = 71;

	private static int USAGEI_Length = 1;

	private static int REPET_Position = 72;

	private static int REPET_Length = 3;

	private static int NRURE_Position = 75;

	private static int NRURE_Length = 2;

	private static int INDIC_Position = 77;

	private static int INDIC_Length = 1;

	private GRSTRCO aGRSTRCORubGroupe;

	private static int GRSTRCO_Position = 78;

	private static int GRSTRCO_Length = 6;

	private static int CLASC_Position = 84;

	private static int CLASC_Length = 1;

	private static int LCONT_Position = 85;

	private static int LCONT_Length = 1;

	private static int NEGAT_Position = 86;

	private static int NEGAT_Length = 1;

	private static int SCONT_Position = 87;

	private static int SCONT_Length = 1;

	private static int VCONT_Position = 88;

	private static int VCONT_Length = 10;

	private static int COFIM_Position = 98;

	private static int COFIM_Length = 2;

	private static int NUENM_Position = 100;

	private static int NUENM_Length = 2;

	private static int CORUM_Position = 102;

	private static int CORUM_Length = 6;

	private static int NBNVRU_Position = 108;

	private static int NBNVRU_Length = 2;

	private static int PICTUE_Position = 110;

	private static int PICTUE_Length = 10;

	private static int PICTUA_Position = 120;

	private static int PICTUA_Length = 27;

	private static int SUPIC_Position = 147;

	private static int SUPIC_Length = 1;

	/**
	 * The fields from ADRUBI to LORUBS, unlike the character fields around them, are read and
	 * written through the int-based helpers.
	 */
	private static int ADRUBI_Position = 148;

	private static int ADRUBI_Length = 5;

	private static int ADRUBE_Position = 153;

	private static int ADRUBE_Length = 5;

	private static int ADRUBS_Position = 158;

	private static int ADRUBS_Length = 3;

	private static int LORUBI_Position = 161;

	private static int LORUBI_Length = 5;

	private static int LORUBE_Position = 166;

	private static int LORUBE_Length = 5;

	private static int LORUBS_Position = 171;

	private static int LORUBS_Length = 3;

	private static int NRUBAP_Position = 174;

	private static int NRUBAP_Length = 1;

	private static int DEFRUB_Position = 175;

	private static int DEFRUB_Length = 1;

	/**
	 * DEFRUB starts at 175 with length 1, so it ends on the last character. Its setter passes
	 * Total_Length + 1 = 176 as the exclusive end because no field follows.
	 */
	private static int Total_Length = 175;

	/**
	 * View of the three characters at record positions 16 to 18; as an inner class it is tied to
	 * one GY13 instance, and its own positions count from 1 at the group's first character.
	 */
	public class GR9NULIG extends PacbaseSegmentGroupe {

		private int NULIG_Position = 1;

		private int NULIG_Length = 3;

		/**
		 * Shadows the outer Total_Length of 175 inside this class, so every Total_Length here
		 * means 3.
		 */
		private int Total_Length = 3;

		/**
		 * Records the parent segment, the start position within it and the group length through
		 * inherited setters; get_GR9NULIG_Groupe_Value passes the segment and 16.
		 */
		public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_NULIG_Value(String value) {
			// NULIG is the only field, so its span runs from 1 to Total_Length + 1 = 4 and covers
			// all three characters.
			return setIntContentFor(NULIG_Position, Total_Length + 1, value, NULIG_Length);
		}

		public String get_NULIG_Value() {
			// With no following field, the getter takes everything from NULIG's start to the end
			// of the group content.
			return getCompleteContentForSegment().substring(NULIG_Position - 1);
		}

		public int set_NULIG_Value(int value) {
			return setIntContentFor(NULIG_Position, Total_Length + 1, value, NULIG_Length);
		}

		public int get_NULIG_Int_Value() {
			// Cuts the raw text the same way as get_NULIG_Value, then hands it with the field
			// bounds to getIntContentFor for conversion.
			String partialField = getCompleteContentForSegment().substring(NULIG_Position - 1);
			return getIntContentFor(NULIG_Position, Total_Length, partialField, NULIG_Length);
		}

	}

	/**
	 * View of record positions 12 to 15, holding two 2-character fields: COFIC at group positions
	 * 1 to 2 and NUENR at 3 to 4.
	 */
	public class GRFIENR extends PacbaseSegmentGroupe {

		private int COFIC_Position = 1;

		private int COFIC_Length = 2;

		private int NUENR_Position = 3;

		private int NUENR_Length = 2;

		private int Total_Length = 4;

		public GRFIENR(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_COFIC_Value(String value) {
			// COFIC's exclusive end is NUENR's start, 3, so the span covers 3 - 1 = 2 characters,
			// matching COFIC_Length.
			return setCharContentFor(COFIC_Position, NUENR_Position, value, COFIC_Length);
		}

		public String get_COFIC_Value() {
			// Group positions are 1-based, so substring(0, 2) returns the first two characters of
			// the group content.
			return getCompleteContentForSegment().substring(COFIC_Position - 1, NUENR_Position - 1);
		}

		public int set_NUENR_Value(String value) {
			// NUENR ends the group, so its end bound is Total_Length + 1 = 5.
			return setCharContentFor(NUENR_Position, Total_Length + 1, value, NUENR_Length);
		}

		public String get_NUENR_Value() {
			return getCompleteContentForSegment().substring(NUENR_Position - 1);
		}

	}

	/**
	 * Splits the 36-character range at record position 25 into two text fields; LIRUB's end bound
	 * is LIRUBC's start, 19, giving 18 characters each.
	 */
	public class GRLIRU extends PacbaseSegmentGroupe {

		private int LIRUB_Position = 1;

		private int LIRUB_Length = 18;

		private int LIRUBC_Position = 19;

		private int LIRUBC_Length = 18;

		private int Total_Length = 36;

		public GRLIRU(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_LIRUB_Value(String value) {
			return setCharContentFor(LIRUB_Position, LIRUBC_Position, value, LIRUB_Length);
		}

		public String get_LIRUB_Value() {
			return getCompleteContentForSegment().substring(LIRUB_Position - 1, LIRUBC_Position - 1);
		}

		public int set_LIRUBC_Value(String value) {
			return setCharContentFor(LIRUBC_Position, Total_Length + 1, value, LIRUBC_Length);
		}

		public String get_LIRUBC_Value() {
			return getCompleteContentForSegment().substring(LIRUBC_Position - 1);
		}

	}

	/**
	 * View of the 10 characters at record positions 2 to 11, holding two nested group views,
	 * GRTYENT3 and GRTYPAF3, followed by the plain 4-character X04 field.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {

		/**
		 * Cached nested view; positions 1 and 4 for the nested groups are counted within GRPAFTAB,
		 * not within the whole record.
		 */
		private GRTYENT3 aGRTYENT3RubGroupe;

		private int GRTYENT3_Position = 1;

		private int GRTYENT3_Length = 3;

		private GRTYPAF3 aGRTYPAF3RubGroupe;

		private int GRTYPAF3_Position = 4;

		private int GRTYPAF3_Length = 3;

		private int X04_Position = 7;

		private int X04_Length = 4;

		private int Total_Length = 10;

		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value(String value) {
			// Writes the three GRTYENT3 characters as one string; get_GRTYENT3_Groupe_Value
			// reaches X01A and X02A separately.
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, value, GRTYENT3_Length);
		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
				// Passes this GRPAFTAB, not the outer GY13, as mother group, so the nested view is
				// anchored on the group and indexed from its start.
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}

		public int set_GRTYPAF3_Value(String value) {
			// GRTYPAF3 spans group positions 4 to 6, ending before X04 at 7.
			return setCharContentFor(GRTYPAF3_Position, X04_Position, value, GRTYPAF3_Length);
		}

		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}

		public int set_X04_Value(String value) {
			// X04 closes the group from 7 to 10, so its end bound is 11.
			return setCharContentFor(X04_Position, Total_Length + 1, value, X04_Length);
		}

		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}

		/**
		 * Three characters split into a 1-character X01A and a 2-character X02A; only
		 * get_GRTYENT3_Groupe_Value creates it.
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;

			private int X01A_Length = 1;

			private int X02A_Position = 2;

			private int X02A_Length = 2;

			private int Total_Length = 3;

			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01A_Value(String value) {
				return setCharContentFor(X01A_Position, X02A_Position, value, X01A_Length);
			}

			public String get_X01A_Value() {
				// X02A starts at 2, so substring(0, 1) returns exactly X01A's single character.
				return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
			}

			public int set_X02A_Value(String value) {
				return setCharContentFor(X02A_Position, Total_Length + 1, value, X02A_Length);
			}

			public String get_X02A_Value() {
				return getCompleteContentForSegment().substring(X02A_Position - 1);
			}

		}

		/**
		 * Same 1 + 2 split as GRTYENT3, with X01 followed by DUSEN; its Total_Length of 3 shadows
		 * both GRPAFTAB's 10 and the segment's 175.
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {

			private int X01_Position = 1;

			private int X01_Length = 1;

			private int DUSEN_Position = 2;

			private int DUSEN_Length = 2;

			private int Total_Length = 3;

			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01_Value(String value) {
				return setCharContentFor(X01_Position, DUSEN_Position, value, X01_Length);
			}

			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);
			}

			public int set_DUSEN_Value(String value) {
				// DUSEN is last in its group, so its end bound is 3 + 1 = 4.
				return setCharContentFor(DUSEN_Position, Total_Length + 1, value, DUSEN_Length);
			}

			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring(DUSEN_Position - 1);
			}

		}

	}

	/**
	 * Six consecutive 1-character fields, STRCO1 to STRCO6, at record positions 78 to 83; each
	 * setter uses the next field's position as its end, so every span is exactly one character.
	 */
	public class GRSTRCO extends PacbaseSegmentGroupe {

		private int STRCO1_Position = 1;

		private int STRCO1_Length = 1;

		private int STRCO2_Position = 2;

		private int STRCO2_Length = 1;

		private int STRCO3_Position = 3;

		private int STRCO3_Length = 1;

		private int STRCO4_Position = 4;

		private int STRCO4_Length = 1;

		private int STRCO5_Position = 5;

		private int STRCO5_Length = 1;

		private int STRCO6_Position = 6;

		private int STRCO6_Length = 1;

		private int Total_Length = 6;

		public GRSTRCO(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_STRCO1_Value(String value) {
			return setCharContentFor(STRCO1_Position, STRCO2_Position, value, STRCO1_Length);
		}

		public String get_STRCO1_Value() {
			// substring(0, 1) picks the group's first character; the STRCO2 to STRCO5 getters move
			// this window one step each.
			return getCompleteContentForSegment().substring(STRCO1_Position - 1, STRCO2_Position - 1);
		}

		public int set_STRCO2_Value(String value) {
			return setCharContentFor(STRCO2_Position, STRCO3_Position, value, STRCO2_Length);
		}

		public String get_STRCO2_Value() {
			return getCompleteContentForSegment().substring(STRCO2_Position - 1, STRCO3_Position - 1);
		}

		public int set_STRCO3_Value(String value) {
			return setCharContentFor(STRCO3_Position, STRCO4_Position, value, STRCO3_Length);
		}

		public String get_STRCO3_Value() {
			return getCompleteContentForSegment().substring(STRCO3_Position - 1, STRCO4_Position - 1);
		}

		public int set_STRCO4_Value(String value) {
			return setCharContentFor(STRCO4_Position, STRCO5_Position, value, STRCO4_Length);
		}

		public String get_STRCO4_Value() {
			return getCompleteContentForSegment().substring(STRCO4_Position - 1, STRCO5_Position - 1);
		}

		public int set_STRCO5_Value(String value) {
			return setCharContentFor(STRCO5_Position, STRCO6_Position, value, STRCO5_Length);
		}

		public String get_STRCO5_Value() {
			return getCompleteContentForSegment().substring(STRCO5_Position - 1, STRCO6_Position - 1);
		}

		public int set_STRCO6_Value(String value) {
			// STRCO6 has no following field, so Total_Length + 1 = 7 closes its span.
			return setCharContentFor(STRCO6_Position, Total_Length + 1, value, STRCO6_Length);
		}

		public String get_STRCO6_Value() {
			return getCompleteContentForSegment().substring(STRCO6_Position - 1);
		}

	}

	/**
	 * Builds an empty record by handing a blank string and the 175-character total to
	 * initializeWith.
	 */
	public GY13() {
		super();
		String content = "                                                                                                    ";
		initializeWith(content, Total_Length);
	}

	/**
	 * The supplied text goes to initializeWith with one space added in front of it, together with
	 * the 175-character total.
	 */
	public GY13(String initializedCharContent) {
		super();
		String content = " " + initializedCharContent;
		initializeWith(content, Total_Length);
	}

	/**
	 * Passing this from inside GY13 gives the argument the static type GY13, so Java overload
	 * resolution picks the most specific transform method that applies to it.
	 */
	@Override
	public void acceptTransformation(Transformation t) {
		t.transform(this);
	}

	public int set_NDMVT_Value(String value) {
		// NDMVT is position 1 only; its exclusive end is GRPAFTAB's start, 2.
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, value, NDMVT_Length);
	}

	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
	}

	public int set_GRPAFTAB_Value(String value) {
		// Writes all ten GRPAFTAB characters from one string; the group view is the way to address
		// its inner fields.
		return setCharContentFor(GRPAFTAB_Position, GRFIENR_Position, value, GRPAFTAB_Length);
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		// Created on first request and reused afterwards, so all callers share one view for this
		// segment.
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	public int set_GRFIENR_Value(String value) {
		return setCharContentFor(GRFIENR_Position, GR9NULIG_Position, value, GRFIENR_Length);
	}

	public GRFIENR get_GRFIENR_Groupe_Value() {
		if (aGRFIENRRubGroupe == null) {
			aGRFIENRRubGroupe = new GRFIENR(this, GRFIENR_Position);
		}
		return aGRFIENRRubGroupe;
	}

	public int set_GR9NULIG_Value(String value) {
		// This whole-range setter writes through setCharContentFor, whereas the view's
		// set_NULIG_Value writes the same three characters through setIntContentFor.
		return setCharContentFor(GR9NULIG_Position, CORUB_Position, value, GR9NULIG_Length);
	}

	public GR9NULIG get_GR9NULIG_Groupe_Value() {
		if (aGR9NULIGRubGroupe == null) {
			aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
		}
		return aGR9NULIGRubGroupe;
	}

	public int set_CORUB_Value(String value) {
		return setCharContentFor(CORUB_Position, GRLIRU_Position, value, CORUB_Length);
	}

	public String get_CORUB_Value() {
		// Example: CORUB at 19 with the next start at 25 gives substring(18, 24), six characters.
		return getCompleteContentForSegment().substring(CORUB_Position - 1, GRLIRU_Position - 1);
	}

	public int set_GRLIRU_Value(String value) {
		return setCharContentFor(GRLIRU_Position, PICTUI_Position, value, GRLIRU_Length);
	}

	public GRLIRU get_GRLIRU_Groupe_Value() {
		if (aGRLIRURubGroupe == null) {
			aGRLIRURubGroupe = new GRLIRU(this, GRLIRU_Position);
		}
		return aGRLIRURubGroupe;
	}

	public int set_PICTUI_Value(String value) {
		return setCharContentFor(PICTUI_Position, USAGEI_Position, value, PICTUI_Length);
	}

	public String get_PICTUI_Value() {
		return getCompleteContentForSegment().substring(PICTUI_Position - 1, USAGEI_Position - 1);
	}

	public int set_USAGEI_Value(String value) {
		return setCharContentFor(USAGEI_Position, REPET_Position, value, USAGEI_Length);
	}

	public String get_USAGEI_Value() {
		return getCompleteContentForSegment().substring(USAGEI_Position - 1, REPET_Position - 1);
	}

	public int set_REPET_Value(String value) {
		// REPET is numeric: both overloads go through setIntContentFor over positions 72 to 74.
		return setIntContentFor(REPET_Position, NRURE_Position, value, REPET_Length);
	}

	public String get_REPET_Value() {
		// Returns the raw three characters without conversion; get_REPET_Int_Value gives the
		// number.
		return getCompleteContentForSegment().substring(REPET_Position - 1, NRURE_Position - 1);
	}

	public int set_REPET_Value(int value) {
		return setIntContentFor(REPET_Position, NRURE_Position, value, REPET_Length);
	}

	public int get_REPET_Int_Value() {
		// The text is extracted first and then passed with its bounds to getIntContentFor.
		String partialField = getCompleteContentForSegment().substring(REPET_Position - 1, NRURE_Position - 1);
		return getIntContentFor(REPET_Position, NRURE_Position, partialField, REPET_Length);
	}

	public int set_NRURE_Value(String value) {
		return setCharContentFor(NRURE_Position, INDIC_Position, value, NRURE_Length);
	}

	public String get_NRURE_Value() {
		return getCompleteContentForSegment().substring(NRURE_Position - 1, INDIC_Position - 1);
	}

	public int set_INDIC_Value(String value) {
		return setCharContentFor(INDIC_Position, GRSTRCO_Position, value, INDIC_Length);
	}

	public String get_INDIC_Value() {
		return getCompleteContentForSegment().substring(INDIC_Position - 1, GRSTRCO_Position - 1);
	}

	public int set_GRSTRCO_Value(String value) {
		return setCharContentFor(GRSTRCO_Position, CLASC_Position, value, GRSTRCO_Length);
	}

	public GRSTRCO get_GRSTRCO_Groupe_Value() {
		if (aGRSTRCORubGroupe == null) {
			aGRSTRCORubGroupe = new GRSTRCO(this, GRSTRCO_Position);
		}
		return aGRSTRCORubGroupe;
	}

	public int set_CLASC_Value(String value) {
		return setCharContentFor(CLASC_Position, LCONT_Position, value, CLASC_Length);
	}

	public String get_CLASC_Value() {
		return getCompleteContentForSegment().substring(CLASC_Position - 1, LCONT_Position - 1);
	}

	public int set_LCONT_Value(String value) {
		return setCharContentFor(LCONT_Position, NEGAT_Position, value, LCONT_Length);
	}

	public String get_LCONT_Value() {
		return getCompleteContentForSegment().substring(LCONT_Position - 1, NEGAT_Position - 1);
	}

	public int set_NEGAT_Value(String value) {
		return setCharContentFor(NEGAT_Position, SCONT_Position, value, NEGAT_Length);
	}

	public String get_NEGAT_Value() {
		return getCompleteContentForSegment().substring(NEGAT_Position - 1, SCONT_Position - 1);
	}

	public int set_SCONT_Value(String value) {
		return setCharContentFor(SCONT_Position, VCONT_Position, value, SCONT_Length);
	}

	public String get_SCONT_Value() {
		return getCompleteContentForSegment().substring(SCONT_Position - 1, VCONT_Position - 1);
	}

	public int set_VCONT_Value(String value) {
		return setCharContentFor(VCONT_Position, COFIM_Position, value, VCONT_Length);
	}

	public String get_VCONT_Value() {
		return getCompleteContentForSegment().substring(VCONT_Position - 1, COFIM_Position - 1);
	}

	public int set_COFIM_Value(String value) {
		return setCharContentFor(COFIM_Position, NUENM_Position, value, COFIM_Length);
	}

	public String get_COFIM_Value() {
		return getCompleteContentForSegment().substring(COFIM_Position - 1, NUENM_Position - 1);
	}

	public int set_NUENM_Value(String value) {
		return setCharContentFor(NUENM_Position, CORUM_Position, value, NUENM_Length);
	}

	public String get_NUENM_Value() {
		return getCompleteContentForSegment().substring(NUENM_Position - 1, CORUM_Position - 1);
	}

	public int set_CORUM_Value(String value) {
		return setCharContentFor(CORUM_Position, NBNVRU_Position, value, CORUM_Length);
	}

	public String get_CORUM_Value() {
		return getCompleteContentForSegment().substring(CORUM_Position - 1, NBNVRU_Position - 1);
	}

	public int set_NBNVRU_Value(String value) {
		// NBNVRU spans positions 108 to 109, ending where PICTUE begins at 110.
		return setIntContentFor(NBNVRU_Position, PICTUE_Position, value, NBNVRU_Length);
	}

	public String get_NBNVRU_Value() {
		return getCompleteContentForSegment().substring(NBNVRU_Position - 1, PICTUE_Position - 1);
	}

	public int set_NBNVRU_Value(int value) {
		return setIntContentFor(NBNVRU_Position, PICTUE_Position, value, NBNVRU_Length);
	}

	public int get_NBNVRU_Int_Value() {
		String partialField = getCompleteContentForSegment().substring(NBNVRU_Position - 1, PICTUE_Position - 1);
		return getIntContentFor(NBNVRU_Position, PICTUE_Position, partialField, NBNVRU_Length);
	}

	public int set_PICTUE_Value(String value) {
		return setCharContentFor(PICTUE_Position, PICTUA_Position, value, PICTUE_Length);
	}

	public String get_PICTUE_Value() {
		return getCompleteContentForSegment().substring(PICTUE_Position - 1, PICTUA_Position - 1);
	}

	public int set_PICTUA_Value(String value) {
		return setCharContentFor(PICTUA_Position, SUPIC_Position, value, PICTUA_Length);
	}

	public String get_PICTUA_Value() {
		return getCompleteContentForSegment().substring(PICTUA_Position - 1, SUPIC_Position - 1);
	}

	public int set_SUPIC_Value(String value) {
		return setCharContentFor(SUPIC_Position, ADRUBI_Position, value, SUPIC_Length);
	}

	public String get_SUPIC_Value() {
		return getCompleteContentForSegment().substring(SUPIC_Position - 1, ADRUBI_Position - 1);
	}

	public int set_ADRUBI_Value(String value) {
		// ADRUBI to LORUBS form a contiguous numeric run from 148 to 173, each field with String
		// and int setters plus raw and int getters.
		return setIntContentFor(ADRUBI_Position, ADRUBE_Position, value, ADRUBI_Length);
	}

	public String get_ADRUBI_Value() {
		return getCompleteContentForSegment().substring(ADRUBI_Position - 1, ADRUBE_Position - 1);
	}

	public int set_ADRUBI_Value(int value) {
		return setIntContentFor(ADRUBI_Position, ADRUBE_Position, value, ADRUBI_Length);
	}

	public int get_ADRUBI_Int_Value() {
		// Example: ADRUBI starts at 148 and ADRUBE at 153, so substring(147, 152) yields five
		// characters.
		String partialField = getCompleteContentForSegment().substring(ADRUBI_Position - 1, ADRUBE_Position - 1);
		return getIntContentFor(ADRUBI_Position, ADRUBE_Position, partialField, ADRUBI_Length);
	}

	public int set_ADRUBE_Value(String value) {
		return setIntContentFor(ADRUBE_Position, ADRUBS_Position, value, ADRUBE_Length);
	}

	public String get_ADRUBE_Value() {
		return getCompleteContentForSegment().substring(ADRUBE_Position - 1, ADRUBS_Position - 1);
	}

	public int set_ADRUBE_Value(int value) {
		return setIntContentFor(ADRUBE_Position, ADRUBS_Position, value, ADRUBE_Length);
	}

	public int get_ADRUBE_Int_Value() {
		String partialField = getCompleteContentForSegment().substring(ADRUBE_Position - 1, ADRUBS_Position - 1);
		return getIntContentFor(ADRUBE_Position, ADRUBS_Position, partialField, ADRUBE_Length);
	}

	public int set_ADRUBS_Value(String value) {
		return setIntContentFor(ADRUBS_Position, LORUBI_Position, value, ADRUBS_Length);
	}

	public String get_ADRUBS_Value() {
		return getCompleteContentForSegment().substring(ADRUBS_Position - 1, LORUBI_Position - 1);
	}

	public int set_ADRUBS_Value(int value) {
		return setIntContentFor(ADRUBS_Position, LORUBI_Position, value, ADRUBS_Length);
	}

	public int get_ADRUBS_Int_Value() {
		String partialField = getCompleteContentForSegment().substring(ADRUBS_Position - 1, LORUBI_Position - 1);
		return getIntContentFor(ADRUBS_Position, LORUBI_Position, partialField, ADRUBS_Length);
	}

	public int set_LORUBI_Value(String value) {
		return setIntContentFor(LORUBI_Position, LORUBE_Position, value, LORUBI_Length);
	}

	public String get_LORUBI_Value() {
		return getCompleteContentForSegment().substring(LORUBI_Position - 1, LORUBE_Position - 1);
	}

	public int set_LORUBI_Value(int value) {
		return setIntContentFor(LORUBI_Position, LORUBE_Position, value, LORUBI_Length);
	}

	public int get_LORUBI_Int_Value() {
		String partialField = getCompleteContentForSegment().substring(LORUBI_Position - 1, LORUBE_Position - 1);
		return getIntContentFor(LORUBI_Position, LORUBE_Position, partialField, LORUBI_Length);
	}

	public int set_LORUBE_Value(String value) {
		return setIntContentFor(LORUBE_Position, LORUBS_Position, value, LORUBE_Length);
	}

	public String get_LORUBE_Value() {
		return getCompleteContentForSegment().substring(LORUBE_Position - 1, LORUBS_Position - 1);
	}

	public int set_LORUBE_Value(int value) {
		return setIntContentFor(LORUBE_Position, LORUBS_Position, value, LORUBE_Length);
	}

	public int get_LORUBE_Int_Value() {
		String partialField = getCompleteContentForSegment().substring(LORUBE_Position - 1, LORUBS_Position - 1);
		return getIntContentFor(LORUBE_Position, LORUBS_Position, partialField, LORUBE_Length);
	}

	public int set_LORUBS_Value(String value) {
		// LORUBS ends at NRUBAP's start, 174, so its span is 171 to 173.
		return setIntContentFor(LORUBS_Position, NRUBAP_Position, value, LORUBS_Length);
	}

	public String get_LORUBS_Value() {
		return getCompleteContentForSegment().substring(LORUBS_Position - 1, NRUBAP_Position - 1);
	}

	public int set_LORUBS_Value(int value) {
		return setIntContentFor(LORUBS_Position, NRUBAP_Position, value, LORUBS_Length);
	}

	public int get_LORUBS_Int_Value() {
		String partialField = getCompleteContentForSegment().substring(LORUBS_Position - 1, NRUBAP_Position - 1);
		return getIntContentFor(LORUBS_Position, NRUBAP_Position, partialField, LORUBS_Length);
	}

	public int set_NRUBAP_Value(String value) {
		// Back to character fields: NRUBAP is the single character at 174.
		return setCharContentFor(NRUBAP_Position, DEFRUB_Position, value, NRUBAP_Length);
	}

	public String get_NRUBAP_Value() {
		return getCompleteContentForSegment().substring(NRUBAP_Position - 1, DEFRUB_Position - 1);
	}

	public int set_DEFRUB_Value(String value) {
		return setCharContentFor(DEFRUB_Position, Total_Length + 1, value, DEFRUB_Length);
	}

	public String get_DEFRUB_Value() {
		// Takes everything from index 174 to the end of the content, which for a full
		// 175-character record is one character.
		return getCompleteContentForSegment().substring(DEFRUB_Position - 1);
	}

}
