package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record of 49 characters. Each field has a 1-based start and a length, and each field
 * starts where the previous one ends: NDMVT 1, GRPAFTAB 2-11, CODUTI 12-19, PASUTI 20-27, APPLI
 * 28-30, GRSESSI 31-35, PAS 36-38, XLANG 39, GRIPRNUM 40-48, TOPEXT 49. Changing one width means
 * moving every later start.
 */
public class GY1Z extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n5725-H03\n(C) Copyright Northwind Labs 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";

	/**
	 * Positions are 1-based. Getters subtract 1 to get a substring index, so NDMVT at position 1
	 * is read as substring(0, 1).
	 */
	private static int NDMVT_Position = 1;

	private static int NDMVT_Length = 1;

	private static int GRPAFTAB_Position = 2;

	private static int GRPAFTAB_Length = 10;

	private static int CODUTI_Position = 12;

	private static int CODUTI_Length = 8;

	private static int PASUTI_Position = 20;

	private static int PASUTI_Length = 8;

	private static int APPLI_Position = 28;

	private static int APPLI_Length = 3;

	private static int GRSESSI_Position = 31;

	private static int GRSESSI_Length = 5;

	private static int PAS_Position = 36;

	private static int PAS_Length = 3;

	private static int XLANG_Position = 39;

	private static int XLANG_Length = 1;

	private static int GRIPRNUM_Position = 40;

	private static int GRIPRNUM_Length = 9;

	private static int TOPEXT_Position = 49;

	private static int TOPEXT_Length = 1;

	/**
	 * Must equal the last start plus its length minus one (49 + 1 - 1 = 49). The TOPEXT setter
	 * uses Total_Length + 1 as its end bound, so this value must be kept in step with the layout.
	 */
	private static int Total_Length = 49;

	/**
	 * ! ! Create an instance of class GY1Z corresponding to a line of a file
	 *
	 */
	public GY1Z() {
		// The default instance starts from a blank string, and the record length is passed
		// separately as Total_Length.
		this.initializeWith("                                                                                                    ", Total_Length);
	}

	/**
	 * ! ! Create an instance of class GY1Z corresponding to a line of a file
	 * defined by String s
	 *
	 */
	public GY1Z(String s) {
		// One space is prepended to s before initialization, so initializeWith does not receive s
		// unchanged.
		this.initializeWith(" " + s, Total_Length);
	}

	/**
	 * Implement visitor pattern
	 */
	@Override
	public void acceptTransformation(Transformation t) {
		// Here "this" has the static type GY1Z, so Java picks the transform overload that best
		// matches GY1Z. Each segment class therefore needs its own override for dispatch to reach
		// the right overload.
		t.transform(this);
	}

	/**
	 * ! ! Set a value in String format in field NDMVT in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field NDMVT@
	 * @return int : length of value replaced
	 *
	 */
	public int set_NDMVT_Value(String newValue) {
		// The second argument is the start of the following field, used as the end bound. The
		// length is passed too, so both must describe the same span: from 1 to 2, length 1.
		return (this.setCharContentFor(NDMVT_Position, GRPAFTAB_Position, newValue, NDMVT_Length));
	}

	/**
	 * ! ! Get the value of field NDMVT
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by NDMVT
	 *
	 */
	public String get_NDMVT_Value() {
		// The end index GRPAFTAB_Position - 1 = 1 yields exactly one character.
		return ((this.getCompleteContentForSegment()).substring(NDMVT_Position - 1, GRPAFTAB_Position - 1));
	}

	private GRPAFTAB aGRPAFTABRubGroupe = null;

	/**
	 * ! ! Set a value in String format in group GRPAFTAB in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to group GRPAFTAB@
	 * @return int : length of value replaced
	 *
	 */
	public int set_GRPAFTAB_Value(String newValue) {
		return (this.setCharContentFor(GRPAFTAB_Position, CODUTI_Position, newValue, GRPAFTAB_Length));
	}

	/**
	 * ! ! Get the group GRPAFTAB
	 *
	 * @get the group defined by GRPAFTAB
	 * @return the group defined by GRPAFTAB with the current value
	 *
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		// The group is built on first request and cached, so later calls return the same instance.
		// Its constructor records this segment as the mother group and GRPAFTAB_Position as its
		// start.
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return (aGRPAFTABRubGroupe);
	}

	/**
	 * ! ! Set a value in String format in field CODUTI in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field CODUTI@
	 * @return int : length of value replaced
	 *
	 */
	public int set_CODUTI_Value(String newValue) {
		return (this.setCharContentFor(CODUTI_Position, PASUTI_Position, newValue, CODUTI_Length));
	}

	/**
	 * ! ! Get the value of field CODUTI
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by CODUTI
	 *
	 */
	public String get_CODUTI_Value() {
		return ((this.getCompleteContentForSegment()).substring(CODUTI_Position - 1, PASUTI_Position - 1));
	}

	/**
	 * ! ! Set a value in String format in field PASUTI in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field PASUTI@
	 * @return int : length of value replaced
	 *
	 */
	public int set_PASUTI_Value(String newValue) {
		return (this.setCharContentFor(PASUTI_Position, APPLI_Position, newValue, PASUTI_Length));
	}

	/**
	 * ! ! Get the value of field PASUTI
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by PASUTI
	 *
	 */
	public String get_PASUTI_Value() {
		return ((this.getCompleteContentForSegment()).substring(PASUTI_Position - 1, APPLI_Position - 1));
	}

	/**
	 * ! ! Set a value in String format in field APPLI in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field APPLI@
	 * @return int : length of value replaced
	 *
	 */
	public int set_APPLI_Value(String newValue) {
		return (this.setCharContentFor(APPLI_Position, GRSESSI_Position, newValue, APPLI_Length));
	}

	/**
	 * ! ! Get the value of field APPLI
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by APPLI
	 *
	 */
	public String get_APPLI_Value() {
		return ((this.getCompleteContentForSegment()).substring(APPLI_Position - 1, GRSESSI_Position - 1));
	}

	private GRSESSI aGRSESSIRubGroupe = null;

	/**
	 * ! ! Set a value in String format in group GRSESSI in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to group GRSESSI@
	 * @return int : length of value replaced
	 *
	 */
	public int set_GRSESSI_Value(String newValue) {
		return (this.setCharContentFor(GRSESSI_Position, PAS_Position, newValue, GRSESSI_Length));
	}

	/**
	 * ! ! Get the group GRSESSI
	 *
	 * @get the group defined by GRSESSI
	 * @return the group defined by GRSESSI with the current value
	 *
	 */
	public GRSESSI get_GRSESSI_Groupe_Value() {
		if (aGRSESSIRubGroupe == null) {
			aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
		}
		return (aGRSESSIRubGroupe);
	}

	/**
	 * ! ! Set a value in String format in field PAS in the line corresponding
	 * to this
	 *
	 * @param String
	 *            newValue : the new value to give to field PAS@
	 * @return int : length of value replaced
	 *
	 */
	public int set_PAS_Value(String newValue) {
		// PAS goes through the int-content setter even for a String value, unlike the character
		// fields.
		return (this.setIntContentFor(PAS_Position, XLANG_Position, newValue, PAS_Length));
	}

	/**
	 * ! ! Get the value of field PAS
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by PAS
	 *
	 */
	public String get_PAS_Value() {
		// Returns the raw three characters as stored. Use get_PAS_Int_Value for the number.
		return ((this.getCompleteContentForSegment()).substring(PAS_Position - 1, XLANG_Position - 1));
	}

	/**
	 * ! ! Set a value in int format in field PAS in the line corresponding to
	 * this
	 *
	 * @param int
	 *            newValue : the new value to give to field PAS@
	 *
	 * @return int : length of value replaced
	 *
	 */
	public int set_PAS_Value(int newValue) {
		return (this.setIntContentFor(PAS_Position, XLANG_Position, newValue, PAS_Length));
	}

	/**
	 * ! ! Get the value of field PAS
	 *
	 * @return an int
	 *
	 * @get the value in int format of the field defined by PAS
	 *
	 */
	public int get_PAS_Int_Value() {
		// Extracts positions 36 to 38 (substring 35..38) and hands them, with the same bounds, to
		// getIntContentFor for conversion.
		String s = ((this.getCompleteContentForSegment()).substring(PAS_Position - 1, XLANG_Position - 1));
		return (this.getIntContentFor(PAS_Position, XLANG_Position, s, PAS_Length));
	}

	/**
	 * ! ! Set a value in String format in field XLANG in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field XLANG@
	 * @return int : length of value replaced
	 *
	 */
	public int set_XLANG_Value(String newValue) {
		return (this.setCharContentFor(XLANG_Position, GRIPRNUM_Position, newValue, XLANG_Length));
	}

	/**
	 * ! ! Get the value of field XLANG
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by XLANG
	 *
	 */
	public String get_XLANG_Value() {
		return ((this.getCompleteContentForSegment()).substring(XLANG_Position - 1, GRIPRNUM_Position - 1));
	}

	private GRIPRNUM aGRIPRNUMRubGroupe = null;

	/**
	 * ! ! Set a value in String format in group GRIPRNUM in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to group GRIPRNUM@
	 * @return int : length of value replaced
	 *
	 */
	public int set_GRIPRNUM_Value(String newValue) {
		return (this.setCharContentFor(GRIPRNUM_Position, TOPEXT_Position, newValue, GRIPRNUM_Length));
	}

	/**
	 * ! ! Get the group GRIPRNUM
	 *
	 * @get the group defined by GRIPRNUM
	 * @return the group defined by GRIPRNUM with the current value
	 *
	 */
	public GRIPRNUM get_GRIPRNUM_Groupe_Value() {
		if (aGRIPRNUMRubGroupe == null) {
			aGRIPRNUMRubGroupe = new GRIPRNUM(this, GRIPRNUM_Position);
		}
		return (aGRIPRNUMRubGroupe);
	}

	/**
	 * ! ! Set a value in String format in field TOPEXT in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field TOPEXT@
	 * @return int : length of value replaced
	 *
	 */
	public int set_TOPEXT_Value(String newValue) {
		// TOPEXT is the last field, so Total_Length + 1 = 50 stands in for the start of a
		// following field.
		return (this.setCharContentFor(TOPEXT_Position, Total_Length + 1, newValue, TOPEXT_Length));
	}

	/**
	 * ! ! Get the value of field TOPEXT
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by TOPEXT
	 *
	 */
	public String get_TOPEXT_Value() {
		// There is no end index, so the read runs from position 49 to the end of the content.
		return ((this.getCompleteContentForSegment()).substring(TOPEXT_Position - 1));
	}

	/*
	 **********************************************************
	 * GROUPS INSIDE GY1Z
	 ***********************************************************/
	public class GRPAFTAB extends PacbaseSegmentGroupe {

		/**
		 * Positions inside this group count from the group's own start: GRTYENT3 1-3, GRTYPAF3
		 * 4-6, X04 7-10. The widths add up to Total_Length 10, which must match GRPAFTAB_Length in
		 * the segment.
		 */
		private int GRTYENT3_Position = 1;

		private int GRTYENT3_Length = 3;

		private int GRTYPAF3_Position = 4;

		private int GRTYPAF3_Length = 3;

		private int X04_Position = 7;

		private int X04_Length = 4;

		/**
		 * This instance field shadows the segment's static Total_Length inside this class.
		 * Total_Length + 1 below is therefore 11, not 50.
		 */
		private int Total_Length = 10;

		/**
		 * This is an inner, non-static class, so an instance needs an enclosing GY1Z. The lazy
		 * getter supplies it implicitly.
		 */
		public GRPAFTAB(GenericPacbaseSegment motherGroupe, int position) {
			this.setMotherGroup(motherGroupe);
			this.setBeginningIndexInGroup(position);
			this.setLengthGroup(Total_Length);
		}

		private GRTYENT3 aGRTYENT3RubGroupe = null;

		public int set_GRTYENT3_Value(String newValue) {
			return (this.setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, newValue, GRTYENT3_Length));
		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return (aGRTYENT3RubGroupe);
		}

		private GRTYPAF3 aGRTYPAF3RubGroupe = null;

		public int set_GRTYPAF3_Value(String newValue) {
			return (this.setCharContentFor(GRTYPAF3_Position, X04_Position, newValue, GRTYPAF3_Length));
		}

		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return (aGRTYPAF3RubGroupe);
		}

		public int set_X04_Value(String newValue) {
			// X04 is the last field of the group and is bounded by 10 + 1 = 11.
			return (this.setCharContentFor(X04_Position, Total_Length + 1, newValue, X04_Length));
		}

		public String get_X04_Value() {
			return ((this.getCompleteContentForSegment()).substring(X04_Position - 1));
		}

		/*
		 **********************************************************
		 * GROUPS INSIDE GRPAFTAB
		 ***********************************************************/
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			/**
			 * X01A occupies position 1 and X02A positions 2-3, filling the group's three
			 * characters.
			 */
			private int X01A_Position = 1;

			private int X01A_Length = 1;

			private int X02A_Position = 2;

			private int X02A_Length = 2;

			private int Total_Length = 3;

			public GRTYENT3(GenericPacbaseSegment motherGroupe, int position) {
				this.setMotherGroup(motherGroupe);
				this.setBeginningIndexInGroup(position);
				this.setLengthGroup(Total_Length);
			}

			public int set_X01A_Value(String newValue) {
				return (this.setCharContentFor(X01A_Position, X02A_Position, newValue, X01A_Length));
			}

			public String get_X01A_Value() {
				return ((this.getCompleteContentForSegment()).substring(X01A_Position - 1, X02A_Position - 1));
			}

			public int set_X02A_Value(String newValue) {
				// Here Total_Length resolves to this class's own 3, giving an end bound of 4.
				return (this.setCharContentFor(X02A_Position, Total_Length + 1, newValue, X02A_Length));
			}

			public String get_X02A_Value() {
				return ((this.getCompleteContentForSegment()).substring(X02A_Position - 1));
			}
		}

		public class GRTYPAF3 extends PacbaseSegmentGroupe {

			/**
			 * X01 occupies position 1 and DUSEN positions 2-3 within this three-character group.
			 */
			private int X01_Position = 1;

			private int X01_Length = 1;

			private int DUSEN_Position = 2;

			private int DUSEN_Length = 2;

			private int Total_Length = 3;

			public GRTYPAF3(GenericPacbaseSegment motherGroupe, int position) {
				this.setMotherGroup(motherGroupe);
				this.setBeginningIndexInGroup(position);
				this.setLengthGroup(Total_Length);
			}

			public int set_X01_Value(String newValue) {
				return (this.setCharContentFor(X01_Position, DUSEN_Position, newValue, X01_Length));
			}

			public String get_X01_Value() {
				return ((this.getCompleteContentForSegment()).substring(X01_Position - 1, DUSEN_Position - 1));
			}

			public int set_DUSEN_Value(String newValue) {
				return (this.setCharContentFor(DUSEN_Position, Total_Length + 1, newValue, DUSEN_Length));
			}

			public String get_DUSEN_Value() {
				return ((this.getCompleteContentForSegment()).substring(DUSEN_Position - 1));
			}
		}
	}

	public class GRSESSI extends PacbaseSegmentGroupe {

		/**
		 * GRNUSESW 1-4 and ETSES 5 fill the five characters of GRSESSI (GRSESSI_Length 5).
		 */
		private int GRNUSESW_Position = 1;

		private int GRNUSESW_Length = 4;

		private int ETSES_Position = 5;

		private int ETSES_Length = 1;

		private int Total_Length = 5;

		public GRSESSI(GenericPacbaseSegment motherGroupe, int position) {
			this.setMotherGroup(motherGroupe);
			this.setBeginningIndexInGroup(position);
			this.setLengthGroup(Total_Length);
		}

		private GRNUSESW aGRNUSESWRubGroupe = null;

		public int set_GRNUSESW_Value(String newValue) {
			return (this.setCharContentFor(GRNUSESW_Position, ETSES_Position, newValue, GRNUSESW_Length));
		}

		public GRNUSESW get_GRNUSESW_Groupe_Value() {
			if (aGRNUSESWRubGroupe == null) {
				aGRNUSESWRubGroupe = new GRNUSESW(this, GRNUSESW_Position);
			}
			return (aGRNUSESWRubGroupe);
		}

		public int set_ETSES_Value(String newValue) {
			return (this.setCharContentFor(ETSES_Position, Total_Length + 1, newValue, ETSES_Length));
		}

		public String get_ETSES_Value() {
			return ((this.getCompleteContentForSegment()).substring(ETSES_Position - 1));
		}

		/*
		 **********************************************************
		 * GROUPS INSIDE GRSESSI
		 ***********************************************************/
		public class GRNUSESW extends PacbaseSegmentGroupe {

			/**
			 * The single field NUSES spans the whole four-character group.
			 */
			private int NUSES_Position = 1;

			private int NUSES_Length = 4;

			private int Total_Length = 4;

			public GRNUSESW(GenericPacbaseSegment motherGroupe, int position) {
				this.setMotherGroup(motherGroupe);
				this.setBeginningIndexInGroup(position);
				this.setLengthGroup(Total_Length);
			}

			public int set_NUSES_Value(String newValue) {
				// NUSES is numeric and is written through the int-content setter. With no
				// following field, 4 + 1 = 5 closes the span.
				return (this.setIntContentFor(NUSES_Position, Total_Length + 1, newValue, NUSES_Length));
			}

			public String get_NUSES_Value() {
				return ((this.getCompleteContentForSegment()).substring(NUSES_Position - 1));
			}

			public int set_NUSES_Value(int newValue) {
				return (this.setIntContentFor(NUSES_Position, Total_Length + 1, newValue, NUSES_Length));
			}

			public int get_NUSES_Int_Value() {
				// Reads from position 1 to the end of the group's content before conversion.
				String s = ((this.getCompleteContentForSegment()).substring(NUSES_Position - 1));
				return (this.getIntContentFor(NUSES_Position, Total_Length, s, NUSES_Length));
			}
		}
	}

	public class GRIPRNUM extends PacbaseSegmentGroupe {

		/**
		 * IPRODC 1-3 and INUMX 4-9 fill the nine characters of GRIPRNUM (GRIPRNUM_Length 9).
		 */
		private int IPRODC_Position = 1;

		private int IPRODC_Length = 3;

		private int INUMX_Position = 4;

		private int INUMX_Length = 6;

		private int Total_Length = 9;

		public GRIPRNUM(GenericPacbaseSegment motherGroupe, int position) {
			this.setMotherGroup(motherGroupe);
			this.setBeginningIndexInGroup(position);
			this.setLengthGroup(Total_Length);
		}

		public int set_IPRODC_Value(String newValue) {
			return (this.setCharContentFor(IPRODC_Position, INUMX_Position, newValue, IPRODC_Length));
		}

		public String get_IPRODC_Value() {
			return ((this.getCompleteContentForSegment()).substring(IPRODC_Position - 1, INUMX_Position - 1));
		}

		public int set_INUMX_Value(String newValue) {
			return (this.setCharContentFor(INUMX_Position, Total_Length + 1, newValue, INUMX_Length));
		}

		public String get_INUMX_Value() {
			return ((this.getCompleteContentForSegment()).substring(INUMX_Position - 1));
		}
	}

}
