/*
 * Gives named access to the fields of a record through get/set pairs that work only on character
 * positions. Fields written with setIntContentFor (NBENR, LOENRS, LOENR to LOENR3, NBRUB1, LOENS5)
 * also get an int setter overload and an int getter built on getIntContentFor. The other fields
 * are written with setCharContentFor. Two groups, GRLOENR and GRUSRCOD, can be written whole from
 * the record. They can also be reached as inner objects that are created on first request, cached,
 * and whose field positions restart at 1. Every getter slices the text from
 * getCompleteContentForSegment() using position - 1 as the index.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record of 153 characters with 1-based positions. Fields are declared from column 36
 * onward, and each field's end bound is the next field's position.
 */
public class EY12 extends PacbaseSegment {
	/**
	 * copyright information
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor"
			+ "\n5725-h03"
			+ "\n(C) Copyright Example Vendor Corp. 2010, 2015. " 
			+ "  All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	// *********************************************************************
	// * Rubriques elementaires de la structure
	// *********************************************************************
	// Rubrique :GRLOENR
	private GRLOENR aGRLOENRRubGroupe;
	/**
	 * GRLOENR spans record positions 36 to 41 and is bounded by NBENR at 42. No field here covers
	 * positions 1 to 35.
	 */
	private static int GRLOENR_Position = 36;
	private static int GRLOENR_Length = 6;

	/**
	 * LOENRI takes group positions 1 to 3 and LOENRE 4 to 6, so they map to record positions 36 to
	 * 38 and 39 to 41.
	 */
	public class GRLOENR extends PacbaseSegmentGroupe {
		// Rubrique :LOENRI
		private int LOENRI_Position = 1;
		private int LOENRI_Length = 3;

		// Rubrique :LOENRE
		private int LOENRE_Position = 4;
		private int LOENRE_Length = 3;

		/**
		 * This hides EY12.Total_Length. The LOENRE setter therefore bounds at 6 + 1 = 7, not at
		 * 154.
		 */
		private int Total_Length = 6;

		public GRLOENR(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_LOENRI_Value(String content) {
			// The end bound is LOENRE_Position 4, which gives three characters.
			return setCharContentFor(LOENRI_Position, LOENRE_Position, content, LOENRI_Length);
		}

		public String get_LOENRI_Value(int content) {
			// With LOENRI at 1 and LOENRE at 4, this is substring(0, 3).
			return getCompleteContentForSegment().substring(LOENRI_Position - 1, LOENRE_Position - 1);
		}

		public int set_LOENRE_Value(String content) {
			return setCharContentFor(LOENRE_Position, Total_Length + 1, content, LOENRE_Length);
		}

		public String get_LOENRE_Value() {
			// LOENRE is the group's last field, so the slice runs from index 3 to the end of the
			// group text.
			return getCompleteContentForSegment().substring(LOENRE_Position - 1);
		}
	}

	// Rubrique :NBENR
	private static int NBENR_Position = 42;
	/**
	 * NBENR spans positions 42 to 45, ending before LOENRS at 46.
	 */
	private static int NBENR_Length = 4;

	// Rubrique :LOENRS
	private static int LOENRS_Position = 46;
	/**
	 * LOENRS spans positions 46 to 47.
	 */
	private static int LOENRS_Length = 2;

	// Rubrique :VALST
	private static int VALST_Position = 48;
	/**
	 * VALST spans positions 48 to 57, COMOU 58 to 63, and OCCDEP and ORGA are single characters at
	 * 64 and 65.
	 */
	private static int VALST_Length = 10;

	// Rubrique :COMOU
	private static int COMOU_Position = 58;
	private static int COMOU_Length = 6;

	// Rubrique :OCCDEP
	private static int OCCDEP_Position = 64;
	private static int OCCDEP_Length = 1;

	// Rubrique :ORGA
	private static int ORGA_Position = 65;
	private static int ORGA_Length = 1;

	// Rubrique :LOENR
	private static int LOENR_Position = 66;
	/**
	 * LOENR, LOENR1, LOENR2 and LOENR3 are four consecutive 5-character fields covering positions
	 * 66 to 85.
	 */
	private static int LOENR_Length = 5;

	// Rubrique :LOENR1
	private static int LOENR1_Position = 71;
	private static int LOENR1_Length = 5;

	// Rubrique :LOENR2
	private static int LOENR2_Position = 76;
	private static int LOENR2_Length = 5;

	// Rubrique :LOENR3
	private static int LOENR3_Position = 81;
	private static int LOENR3_Length = 5;

	// Rubrique :COSEGR
	private static int COSEGR_Position = 86;
	/**
	 * COSEGR spans positions 86 to 89 and is bounded by GRUSRCOD at 90.
	 */
	private static int COSEGR_Length = 4;

	// Rubrique :GRUSRCOD
	private GRUSRCOD aGRUSRCODRubGroupe;
	private static int GRUSRCOD_Position = 90;
	/**
	 * GRUSRCOD spans record positions 90 to 109, ending before LIBSEG at 110.
	 */
	private static int GRUSRCOD_Length = 20;

	/**
	 * PRONAM takes group positions 1 to 15 and FILLER1 16 to 20, so they map to record positions
	 * 90 to 104 and 105 to 109.
	 */
	public class GRUSRCOD extends PacbaseSegmentGroupe {
		// Rubrique :PRONAM
		private int PRONAM_Position = 1;
		private int PRONAM_Length = 15;

		// Rubrique :FILLER1
		private int FILLER1_Position = 16;
		private int FILLER1_Length = 5;

		/**
		 * Hides EY12.Total_Length inside GRUSRCOD, so set_FILLER1_Value bounds at 20 + 1 = 21.
		 */
		private int Total_Length = 20;

		public GRUSRCOD(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_PRONAM_Value(String content) {
			return setCharContentFor(PRONAM_Position, FILLER1_Position, content, PRONAM_Length);
		}

		public String get_PRONAM_Value() {
			// With PRONAM at 1 and FILLER1 at 16, this is substring(0, 15).
			return getCompleteContentForSegment().substring(PRONAM_Position - 1, FILLER1_Position - 1);
		}

		public int set_FILLER1_Value(String content) {
			return setCharContentFor(FILLER1_Position, Total_Length + 1, content, FILLER1_Length);
		}

		public String get_FILLER1_Value() {
			return getCompleteContentForSegment().substring(FILLER1_Position - 1);
		}
	}

	// Rubrique :LIBSEG
	private static int LIBSEG_Position = 110;
	/**
	 * LIBSEG spans positions 110 to 145, ending before NBRUB1 at 146.
	 */
	private static int LIBSEG_Length = 36;

	// Rubrique :NBRUB1
	private static int NBRUB1_Position = 146;
	/**
	 * NBRUB1 spans positions 146 to 148.
	 */
	private static int NBRUB1_Length = 3;

	// Rubrique :LOENS5
	private static int LOENS5_Position = 149;
	private static int LOENS5_Length = 5;

	/**
	 * LOENS5 ends at 149 + 5 - 1 = 153.
	 */
	private static int Total_Length = 153;

	// *********************************************************************
	// * Constructeurs
	// *********************************************************************
	public EY12() {
		initializeWith(
				"                                                                                                    ",
				Total_Length);
	}

	public EY12(String content) {
		initializeWith(" " + content, Total_Length);
	}

	// *********************************************************************
	// * Getters et Setters des rubriques de la structure
	// *********************************************************************
	public int set_GRLOENR_Value(String content) {
		// Writes all six GRLOENR characters as one text value, bounded by NBENR at 42.
		// get_GRLOENR_Groupe_Value reaches the same positions field by field.
		return setCharContentFor(GRLOENR_Position, NBENR_Position, content, GRLOENR_Length);
	}

	public GRLOENR get_GRLOENR_Groupe_Value() {
		// Created on first call with this EY12 as mother group and beginning index 36, then the
		// cached object is returned.
		if (aGRLOENRRubGroupe == null) {
			aGRLOENRRubGroupe = new GRLOENR(this, GRLOENR_Position);
		}
		return aGRLOENRRubGroupe;
	}

	public int set_NBENR_Value(String content) {
		// The String and int overloads pass the same start 42, end bound 46 and length 4, and
		// differ only in the content type given to setIntContentFor.
		return setIntContentFor(NBENR_Position, LOENRS_Position, content, NBENR_Length);
	}

	public String get_NBENR_Value() {
		// This is substring(41, 45), giving NBENR's four characters as stored.
		return getCompleteContentForSegment().substring(NBENR_Position - 1, LOENRS_Position - 1);
	}

	public int set_NBENR_Value(int content) {
		return setIntContentFor(NBENR_Position, LOENRS_Position, content, NBENR_Length);
	}

	public int get_NBENR_Int_Value() {
		// getIntContentFor gets the four-character NBENR slice together with its start, end bound
		// and length.
		return getIntContentFor(NBENR_Position, LOENRS_Position,
				getCompleteContentForSegment().substring(NBENR_Position - 1, LOENRS_Position - 1), NBENR_Length);
	}

	public int set_LOENRS_Value(String content) {
		// LOENRS has two characters, bounded by VALST at 48.
		return setIntContentFor(LOENRS_Position, VALST_Position, content, LOENRS_Length);
	}

	public String get_LOENRS_Value() {
		return getCompleteContentForSegment().substring(LOENRS_Position - 1, VALST_Position - 1);
	}

	public int set_LOENRS_Value(int content) {
		return setIntContentFor(LOENRS_Position, VALST_Position, content, LOENRS_Length);
	}

	public int get_LOENRS_Int_Value() {
		return getIntContentFor(LOENRS_Position, VALST_Position,
				getCompleteContentForSegment().substring(LOENRS_Position - 1, VALST_Position - 1), LOENRS_Length);
	}

	public int set_VALST_Value(String content) {
		return setCharContentFor(VALST_Position, COMOU_Position, content, VALST_Length);
	}

	public String get_VALST_Value() {
		return getCompleteContentForSegment().substring(VALST_Position - 1, COMOU_Position - 1);
	}

	public int set_COMOU_Value(String content) {
		return setCharContentFor(COMOU_Position, OCCDEP_Position, content, COMOU_Length);
	}

	public String get_COMOU_Value() {
		return getCompleteContentForSegment().substring(COMOU_Position - 1, OCCDEP_Position - 1);
	}

	public int set_OCCDEP_Value(String content) {
		return setCharContentFor(OCCDEP_Position, ORGA_Position, content, OCCDEP_Length);
	}

	public String get_OCCDEP_Value() {
		return getCompleteContentForSegment().substring(OCCDEP_Position - 1, ORGA_Position - 1);
	}

	public int set_ORGA_Value(String content) {
		return setCharContentFor(ORGA_Position, LOENR_Position, content, ORGA_Length);
	}

	public String get_ORGA_Value() {
		return getCompleteContentForSegment().substring(ORGA_Position - 1, LOENR_Position - 1);
	}

	public int set_LOENR_Value(String content) {
		// LOENR is bounded by LOENR1 at 71, so it covers positions 66 to 70.
		return setIntContentFor(LOENR_Position, LOENR1_Position, content, LOENR_Length);
	}

	public String get_LOENR_Value() {
		return getCompleteContentForSegment().substring(LOENR_Position - 1, LOENR1_Position - 1);
	}

	public int set_LOENR_Value(int content) {
		return setIntContentFor(LOENR_Position, LOENR1_Position, content, LOENR_Length);
	}

	public int get_LOENR_Int_Value() {
		// The slice is substring(65, 70), the five characters of LOENR.
		return getIntContentFor(LOENR_Position, LOENR1_Position,
				getCompleteContentForSegment().substring(LOENR_Position - 1, LOENR1_Position - 1), LOENR_Length);
	}

	public int set_LOENR1_Value(String content) {
		// LOENR1 runs to LOENR2 at 76, which gives positions 71 to 75.
		return setIntContentFor(LOENR1_Position, LOENR2_Position, content, LOENR1_Length);
	}

	public String get_LOENR1_Value() {
		return getCompleteContentForSegment().substring(LOENR1_Position - 1, LOENR2_Position - 1);
	}

	public int set_LOENR1_Value(int content) {
		return setIntContentFor(LOENR1_Position, LOENR2_Position, content, LOENR1_Length);
	}

	public int get_LOENR1_Int_Value() {
		return getIntContentFor(LOENR1_Position, LOENR2_Position,
				getCompleteContentForSegment().substring(LOENR1_Position - 1, LOENR2_Position - 1), LOENR1_Length);
	}

	public int set_LOENR2_Value(String content) {
		// LOENR2 runs to LOENR3 at 81, which gives positions 76 to 80.
		return setIntContentFor(LOENR2_Position, LOENR3_Position, content, LOENR2_Length);
	}

	public String get_LOENR2_Value() {
		return getCompleteContentForSegment().substring(LOENR2_Position - 1, LOENR3_Position - 1);
	}

	public int set_LOENR2_Value(int content) {
		return setIntContentFor(LOENR2_Position, LOENR3_Position, content, LOENR2_Length);
	}

	public int get_LOENR2_Int_Value() {
		return getIntContentFor(LOENR2_Position, LOENR3_Position,
				getCompleteContentForSegment().substring(LOENR2_Position - 1, LOENR3_Position - 1), LOENR2_Length);
	}

	public int set_LOENR3_Value(String content) {
		// LOENR3 runs to COSEGR at 86, which gives positions 81 to 85.
		return setIntContentFor(LOENR3_Position, COSEGR_Position, content, LOENR3_Length);
	}

	public String get_LOENR3_Value() {
		return getCompleteContentForSegment().substring(LOENR3_Position - 1, COSEGR_Position - 1);
	}

	public int set_LOENR3_Value(int content) {
		return setIntContentFor(LOENR3_Position, COSEGR_Position, content, LOENR3_Length);
	}

	public int get_LOENR3_Int_Value() {
		return getIntContentFor(LOENR3_Position, COSEGR_Position,
				getCompleteContentForSegment().substring(LOENR3_Position - 1, COSEGR_Position - 1), LOENR3_Length);
	}

	public int set_COSEGR_Value(String content) {
		return setCharContentFor(COSEGR_Position, GRUSRCOD_Position, content, COSEGR_Length);
	}

	public String get_COSEGR_Value() {
		return getCompleteContentForSegment().substring(COSEGR_Position - 1, GRUSRCOD_Position - 1);
	}

	public int set_GRUSRCOD_Value(String content) {
		// Writes the 20 GRUSRCOD characters as one text value, bounded by LIBSEG at 110.
		return setCharContentFor(GRUSRCOD_Position, LIBSEG_Position, content, GRUSRCOD_Length);
	}

	public GRUSRCOD get_GRUSRCOD_Groupe_Value() {
		// Created on first call with this EY12 and beginning index 90, then reused on later calls.
		if (aGRUSRCODRubGroupe == null) {
			aGRUSRCODRubGroupe = new GRUSRCOD(this, GRUSRCOD_Position);
		}
		return aGRUSRCODRubGroupe;
	}

	public int set_LIBSEG_Value(String content) {
		return setCharContentFor(LIBSEG_Position, NBRUB1_Position, content, LIBSEG_Length);
	}

	public String get_LIBSEG_Value() {
		// This is substring(109, 145), the 36 characters of LIBSEG.
		return getCompleteContentForSegment().substring(LIBSEG_Position - 1, NBRUB1_Position - 1);
	}

	public int set_NBRUB1_Value(String content) {
		return setIntContentFor(NBRUB1_Position, LOENS5_Position, content, NBRUB1_Length);
	}

	public String get_NBRUB1_Value() {
		// This is substring(145, 148), the three characters of NBRUB1.
		return getCompleteContentForSegment().substring(NBRUB1_Position - 1, LOENS5_Position - 1);
	}

	public int set_NBRUB1_Value(int content) {
		return setIntContentFor(NBRUB1_Position, LOENS5_Position, content, NBRUB1_Length);
	}

	public int get_NBRUB1_Int_Value() {
		return getIntContentFor(NBRUB1_Position, LOENS5_Position,
				getCompleteContentForSegment().substring(NBRUB1_Position - 1, LOENS5_Position - 1), NBRUB1_Length);
	}

	public int set_LOENS5_Value(String content) {
		// LOENS5 is the last field, so its end bound is Total_Length + 1 = 154.
		return setIntContentFor(LOENS5_Position, Total_Length + 1, content, LOENS5_Length);
	}

	public String get_LOENS5_Value() {
		// There is no end index: the slice runs from index 148 to the end of the content.
		return getCompleteContentForSegment().substring(LOENS5_Position - 1);
	}

	public int set_LOENS5_Value(int content) {
		return setIntContentFor(LOENS5_Position, Total_Length + 1, content, LOENS5_Length);
	}

	public int get_LOENS5_Int_Value() {
		// Last field, so the slice runs from index 148 to the end of the content.
		return getIntContentFor(LOENS5_Position, Total_Length + 1,
				getCompleteContentForSegment().substring(LOENS5_Position - 1), LOENS5_Length);
	}
}
