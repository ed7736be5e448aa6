/*
 * Maps one fixed-width 171-character Pacbase segment record, GY12, onto named fields. Each field
 * is read as a substring of the record content and written through the inherited setCharContentFor
 * or setIntContentFor, which take a 1-based start, the next field's start as exclusive end, and
 * the field length. Four sub-ranges (GRPAFTAB, which itself holds two smaller groups, GRFIENR,
 * GRVALMO and GRSTECO) are exposed as nested group objects. Each group object is created on first
 * request with its mother and start position, then reused, and positions inside a group count from
 * 1 at the group's own first character. The constructors set up the content through
 * initializeWith, and acceptTransformation hands the segment to a Transformation.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * L'objet GY12 correspond au segment Pacbase.
 */
public class GY12 extends PacbaseSegment { 

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * NDMVT is the single character at record position 1. Each accessor takes a field's end from
	 * the next field's position, so moving one position constant also shifts its neighbour's
	 * range.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	/**
	 * Covers record positions 2 to 11. Inside it, GRTYENT3 takes group positions 1–3, GRTYPAF3
	 * takes 4–6 and X04 takes 7–10; together they add up to its Total_Length of 10, which matches
	 * GRPAFTAB_Length.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		/**
		 * Three-character sub-group at GRPAFTAB positions 1–3, which are record positions 2–4:
		 * X01A is its first character and X02A the remaining two.
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;
			
			/**
			 * Records the mother (the enclosing segment or group), this group's 1-based start
			 * within it, and its Total_Length; every group constructor in this class makes the
			 * same three calls.
			 */
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			


			/**
			 * Writes content at group position 1, uses X02A's start as the exclusive end and
			 * X01A_Length as the width; the int returned comes straight from setCharContentFor.
			 */
			public int set_X01A_Value(final String content) {
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
			}
			
			/**
			 * Converts the 1-based positions to a 0-based substring: from X01A at 1 up to X02A at
			 * 2 gives substring(0, 1), one character.
			 */
			public String get_X01A_Value() {
				return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
			}
			
			/**
			 * As the last field, X02A uses Total_Length + 1, here 4, as its exclusive end, one
			 * past its final position 3.
			 */
			public int set_X02A_Value(final String content) {
				return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length);
			}
			
			/**
			 * Reads with substring(1) to the end of the group content rather than a fixed end, so
			 * the width returned follows the length of that content.
			 */
			public String get_X02A_Value() {
				return getCompleteContentForSegment().substring(X02A_Position - 1);
			}
		}
		/**
		 * Built lazily by get_GRTYENT3_Groupe_Value and then reused, so all calls on one GRPAFTAB
		 * share this object.
		 */
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;

		/**
		 * Sub-group at GRPAFTAB positions 4–6, which are record positions 5–7, with the same 1 + 2
		 * layout as GRTYENT3 but with fields named X01 and DUSEN.
		 */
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
			


			public int set_X01_Value(final String content) {
				return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
			}
			
			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);
			}
			
			public int set_DUSEN_Value(final String content) {
				return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length);
			}
			
			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring(DUSEN_Position - 1);
			}
		}
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
		private int X04_Position = 7;
		private int X04_Length = 4;
		private int Total_Length = 10;
		
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		


		/**
		 * Overwrites all three characters of GRTYENT3 as one string, ending where GRTYPAF3 begins.
		 */
		public int set_GRTYENT3_Value(final String content) {
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
		}
		
		/**
		 * The group is made with this GRPAFTAB as mother and start 1, so its positions nest inside
		 * GRPAFTAB's range rather than the whole record.
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}

		public int set_GRTYPAF3_Value(final String content) {
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
		}
		
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}

		public int set_X04_Value(final String content) {
			return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length);
		}
		
		/**
		 * X04 runs from group position 7 to the end of the group content, nominally 4 characters
		 * (7–10).
		 */
		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}
	}
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * Record layout constants are static, so all GY12 instances share them; GRPAFTAB spans
	 * positions 2–11.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;

	/**
	 * Four-character group at record positions 12–15: COFIC takes group positions 1–2 and NUENR
	 * takes 3–4.
	 */
	public class GRFIENR extends PacbaseSegmentGroupe {

		private int COFIC_Position = 1;
		private int COFIC_Length = 2;
		private int NUENR_Position = 3;
		private int NUENR_Length = 2;
		private int Total_Length = 4;
		
		public GRFIENR(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		


		public int set_COFIC_Value(final String content) {
			return setCharContentFor(COFIC_Position, NUENR_Position, content, COFIC_Length);
		}
		
		public String get_COFIC_Value() {
			return getCompleteContentForSegment().substring(COFIC_Position - 1, NUENR_Position - 1);
		}
		
		public int set_NUENR_Value(final String content) {
			return setCharContentFor(NUENR_Position, Total_Length + 1, content, NUENR_Length);
		}
		
		public String get_NUENR_Value() {
			return getCompleteContentForSegment().substring(NUENR_Position - 1);
		}
	}
	private GRFIENR aGRFIENRRubGroupe;
	private static int GRFIENR_Position = 12;
	private static int GRFIENR_Length = 4;
	/**
	 * LIBSEG spans 36 characters, positions 16–51, so get_LIBSEG_Value takes substring(15, 51).
	 */
	private static int LIBSEG_Position = 16;
	private static int LIBSEG_Length = 36;
	/**
	 * NBENR (52–55) and NBOCC (56–64) are the only fields that go through the integer helpers, and
	 * both have a String setter and an int setter.
	 */
	private static int NBENR_Position = 52;
	private static int NBENR_Length = 4;
	private static int NBOCC_Position = 56;
	private static int NBOCC_Length = 9;
	private static int VALST_Position = 65;
	private static int VALST_Length = 10;
	private static int COMOU_Position = 75;
	private static int COMOU_Length = 6;
	/**
	 * Thirty characters at record positions 81–110, split into six 5-character slots; for example,
	 * VALMO3 at group positions 11–15 maps to record positions 91–95.
	 */
	public class GRVALMO extends PacbaseSegmentGroupe {

		private int VALMO1_Position = 1;
		private int VALMO1_Length = 5;
		private int VALMO2_Position = 6;
		private int VALMO2_Length = 5;
		private int VALMO3_Position = 11;
		private int VALMO3_Length = 5;
		private int VALMO4_Position = 16;
		private int VALMO4_Length = 5;
		private int VALMO5_Position = 21;
		private int VALMO5_Length = 5;
		private int VALMO6_Position = 26;
		private int VALMO6_Length = 5;
		private int Total_Length = 30;
		
		public GRVALMO(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		


		public int set_VALMO1_Value(final String content) {
			return setCharContentFor(VALMO1_Position, VALMO2_Position, content, VALMO1_Length);
		}
		
		public String get_VALMO1_Value() {
			return getCompleteContentForSegment().substring(VALMO1_Position - 1, VALMO2_Position - 1);
		}
		
		public int set_VALMO2_Value(final String content) {
			return setCharContentFor(VALMO2_Position, VALMO3_Position, content, VALMO2_Length);
		}
		
		public String get_VALMO2_Value() {
			return getCompleteContentForSegment().substring(VALMO2_Position - 1, VALMO3_Position - 1);
		}
		
		public int set_VALMO3_Value(final String content) {
			return setCharContentFor(VALMO3_Position, VALMO4_Position, content, VALMO3_Length);
		}
		
		public String get_VALMO3_Value() {
			return getCompleteContentForSegment().substring(VALMO3_Position - 1, VALMO4_Position - 1);
		}
		
		public int set_VALMO4_Value(final String content) {
			return setCharContentFor(VALMO4_Position, VALMO5_Position, content, VALMO4_Length);
		}
		
		public String get_VALMO4_Value() {
			return getCompleteContentForSegment().substring(VALMO4_Position - 1, VALMO5_Position - 1);
		}
		
		public int set_VALMO5_Value(final String content) {
			return setCharContentFor(VALMO5_Position, VALMO6_Position, content, VALMO5_Length);
		}
		
		public String get_VALMO5_Value() {
			return getCompleteContentForSegment().substring(VALMO5_Position - 1, VALMO6_Position - 1);
		}
		
		/**
		 * VALMO6 ends at Total_Length + 1 = 31, one past group position 30.
		 */
		public int set_VALMO6_Value(final String content) {
			return setCharContentFor(VALMO6_Position, Total_Length + 1, content, VALMO6_Length);
		}
		
		public String get_VALMO6_Value() {
			return getCompleteContentForSegment().substring(VALMO6_Position - 1);
		}
	}
	private GRVALMO aGRVALMORubGroupe;
	private static int GRVALMO_Position = 81;
	private static int GRVALMO_Length = 30;
	/**
	 * Six one-character slots at record positions 111–116; for example, STECO4 at group position 4
	 * is record position 114.
	 */
	public class GRSTECO extends PacbaseSegmentGroupe {

		private int STECO1_Position = 1;
		private int STECO1_Length = 1;
		private int STECO2_Position = 2;
		private int STECO2_Length = 1;
		private int STECO3_Position = 3;
		private int STECO3_Length = 1;
		private int STECO4_Position = 4;
		private int STECO4_Length = 1;
		private int STECO5_Position = 5;
		private int STECO5_Length = 1;
		private int STECO6_Position = 6;
		private int STECO6_Length = 1;
		private int Total_Length = 6;
		
		public GRSTECO(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		


		public int set_STECO1_Value(final String content) {
			return setCharContentFor(STECO1_Position, STECO2_Position, content, STECO1_Length);
		}
		
		public String get_STECO1_Value() {
			return getCompleteContentForSegment().substring(STECO1_Position - 1, STECO2_Position - 1);
		}
		
		public int set_STECO2_Value(final String content) {
			return setCharContentFor(STECO2_Position, STECO3_Position, content, STECO2_Length);
		}
		
		public String get_STECO2_Value() {
			return getCompleteContentForSegment().substring(STECO2_Position - 1, STECO3_Position - 1);
		}
		
		public int set_STECO3_Value(final String content) {
			return setCharContentFor(STECO3_Position, STECO4_Position, content, STECO3_Length);
		}
		
		public String get_STECO3_Value() {
			return getCompleteContentForSegment().substring(STECO3_Position - 1, STECO4_Position - 1);
		}
		
		public int set_STECO4_Value(final String content) {
			return setCharContentFor(STECO4_Position, STECO5_Position, content, STECO4_Length);
		}
		
		public String get_STECO4_Value() {
			return getCompleteContentForSegment().substring(STECO4_Position - 1, STECO5_Position - 1);
		}
		
		public int set_STECO5_Value(final String content) {
			return setCharContentFor(STECO5_Position, STECO6_Position, content, STECO5_Length);
		}
		
		public String get_STECO5_Value() {
			return getCompleteContentForSegment().substring(STECO5_Position - 1, STECO6_Position - 1);
		}
		
		public int set_STECO6_Value(final String content) {
			return setCharContentFor(STECO6_Position, Total_Length + 1, content, STECO6_Length);
		}
		
		public String get_STECO6_Value() {
			return getCompleteContentForSegment().substring(STECO6_Position - 1);
		}
	}
	private GRSTECO aGRSTECORubGroupe;
	private static int GRSTECO_Position = 111;
	private static int GRSTECO_Length = 6;
	private static int DEFSYN_Position = 117;
	private static int DEFSYN_Length = 55;
	/**
	 * Sum of all top-level field lengths: 1+10+4+36+4+9+10+6+30+6+55 = 171, and DEFSYN ends
	 * exactly at position 171.
	 */
	private static int Total_Length = 171;
	
	public GY12() {
		super();
		// Starts the record from a string of spaces and passes the declared Total_Length to
		// initializeWith alongside it.
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	public GY12(final String content) {
		super();
		// A single space is prepended, so the text handed on is one character longer than content;
		// a null content becomes " null" through string concatenation.
		initializeWith(" "+content, Total_Length);
	}
	
	/** visite de l'objet en cours */
	public void acceptTransformation(Transformation t) {
		// Hands this segment to t; Java picks, at compile time, the transform overload whose
		// parameter best matches GY12.
		t.transform(this);
	}
	

	/**
	 * NDMVT ends where GRPAFTAB begins, at position 2, so the write covers exactly one character.
	 */
	public int set_NDMVT_Value(final String content) {
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
	}
	
	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
	}

	/**
	 * Replaces the whole ten-character GRPAFTAB range in one call, including both nested
	 * sub-groups and X04.
	 */
	public int set_GRPAFTAB_Value(final String content) {
		return setCharContentFor(GRPAFTAB_Position, GRFIENR_Position, content, GRPAFTAB_Length);
	}
	
	/**
	 * Creates the group on first call with this segment as mother and start 2; later calls return
	 * that same object.
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	public int set_GRFIENR_Value(final String content) {
		return setCharContentFor(GRFIENR_Position, LIBSEG_Position, content, GRFIENR_Length);
	}
	
	public GRFIENR get_GRFIENR_Groupe_Value() {
		if (aGRFIENRRubGroupe == null) {
			aGRFIENRRubGroupe = new GRFIENR(this, GRFIENR_Position);
		}
		return aGRFIENRRubGroupe;
	}

	public int set_LIBSEG_Value(final String content) {
		return setCharContentFor(LIBSEG_Position, NBENR_Position, content, LIBSEG_Length);
	}
	
	public String get_LIBSEG_Value() {
		return getCompleteContentForSegment().substring(LIBSEG_Position - 1, NBENR_Position - 1);
	}

	/**
	 * Four-digit numeric field written from text with setIntContentFor; the overload below takes
	 * an int instead.
	 */
	public int set_NBENR_Value(final String content) {
		return setIntContentFor(NBENR_Position, NBOCC_Position, content, NBENR_Length);
	}
	
	public String get_NBENR_Value() {
		return getCompleteContentForSegment().substring(NBENR_Position - 1, NBOCC_Position - 1);
	}
	
	public int set_NBENR_Value(final int content) {
		return setIntContentFor(NBENR_Position, NBOCC_Position, content, NBENR_Length);
	}
	
	/**
	 * Reads the same 52–55 slice as get_NBENR_Value and passes it, with the range and length, to
	 * getIntContentFor, which produces the int.
	 */
	public int get_NBENR_Int_Value() {
		return getIntContentFor(NBENR_Position, NBOCC_Position, getCompleteContentForSegment().substring(NBENR_Position - 1, NBOCC_Position - 1), NBENR_Length);
	}

	public int set_NBOCC_Value(final String content) {
		return setIntContentFor(NBOCC_Position, VALST_Position, content, NBOCC_Length);
	}
	
	public String get_NBOCC_Value() {
		return getCompleteContentForSegment().substring(NBOCC_Position - 1, VALST_Position - 1);
	}
	
	public int set_NBOCC_Value(final int content) {
		return setIntContentFor(NBOCC_Position, VALST_Position, content, NBOCC_Length);
	}
	
	/**
	 * NBOCC is 9 characters at positions 56–64, read as substring(55, 64) before getIntContentFor
	 * turns it into an int.
	 */
	public int get_NBOCC_Int_Value() {
		return getIntContentFor(NBOCC_Position, VALST_Position, getCompleteContentForSegment().substring(NBOCC_Position - 1, VALST_Position - 1), NBOCC_Length);
	}

	public int set_VALST_Value(final String content) {
		return setCharContentFor(VALST_Position, COMOU_Position, content, VALST_Length);
	}
	
	public String get_VALST_Value() {
		return getCompleteContentForSegment().substring(VALST_Position - 1, COMOU_Position - 1);
	}

	/**
	 * COMOU runs from 75 to 80 and ends at GRVALMO's start, 81.
	 */
	public int set_COMOU_Value(final String content) {
		return setCharContentFor(COMOU_Position, GRVALMO_Position, content, COMOU_Length);
	}
	
	public String get_COMOU_Value() {
		return getCompleteContentForSegment().substring(COMOU_Position - 1, GRVALMO_Position - 1);
	}

	public int set_GRVALMO_Value(final String content) {
		return setCharContentFor(GRVALMO_Position, GRSTECO_Position, content, GRVALMO_Length);
	}
	
	public GRVALMO get_GRVALMO_Groupe_Value() {
		if (aGRVALMORubGroupe == null) {
			aGRVALMORubGroupe = new GRVALMO(this, GRVALMO_Position);
		}
		return aGRVALMORubGroupe;
	}

	/**
	 * GRSTECO ends at DEFSYN's start, 117, so the write covers its six characters at positions
	 * 111–116.
	 */
	public int set_GRSTECO_Value(final String content) {
		return setCharContentFor(GRSTECO_Position, DEFSYN_Position, content, GRSTECO_Length);
	}
	
	public GRSTECO get_GRSTECO_Groupe_Value() {
		if (aGRSTECORubGroupe == null) {
			aGRSTECORubGroupe = new GRSTECO(this, GRSTECO_Position);
		}
		return aGRSTECORubGroupe;
	}

	/**
	 * DEFSYN is the last field, so its exclusive end is Total_Length + 1 = 172, one past position
	 * 171.
	 */
	public int set_DEFSYN_Value(final String content) {
		return setCharContentFor(DEFSYN_Position, Total_Length + 1, content, DEFSYN_Length);
	}
	
	/**
	 * Reads from index 116 to the end of the content with no fixed end, so it returns 55
	 * characters only when the content is exactly 171 characters long.
	 */
	public String get_DEFSYN_Value() {
		return getCompleteContentForSegment().substring(DEFSYN_Position - 1);
	}
}
