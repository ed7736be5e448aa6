package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record of 143 characters using the same start and length scheme: NDMVT 1, GRPAFTAB
 * 2-11, COFIC 12-13, LIFIC 14-43, FICOM 44-87, NATECA 88, DEFSYN 89-143. Each field ends where the
 * next begins.
 */
public class GY20 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n5725-H03\n(C) Copyright Northwind Labs 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";

	private static int NDMVT_Position = 1;

	private static int NDMVT_Length = 1;

	private static int GRPAFTAB_Position = 2;

	private static int GRPAFTAB_Length = 10;

	private static int COFIC_Position = 12;

	private static int COFIC_Length = 2;

	private static int LIFIC_Position = 14;

	private static int LIFIC_Length = 30;

	private static int FICOM_Position = 44;

	private static int FICOM_Length = 44;

	private static int NATECA_Position = 88;

	private static int NATECA_Length = 1;

	private static int DEFSYN_Position = 89;

	private static int DEFSYN_Length = 55;

	/**
	 * Must equal the last start plus its length minus one (89 + 55 - 1 = 143). DEFSYN's setter
	 * uses 144 as its end bound.
	 */
	private static int Total_Length = 143;

	/**
	 * ! ! Create an instance of class GY20 corresponding to a line of a file
	 *
	 */
	public GY20() {
		// Starts from a blank string, with the record length passed separately as Total_Length.
		this.initializeWith("                                                                                                    ", Total_Length);
	}

	/**
	 * ! ! Create an instance of class GY20 corresponding to a line of a file
	 * defined by String s
	 *
	 */
	public GY20(String s) {
		// One space is prepended to s before initialization, so initializeWith does not receive s
		// unchanged.
		this.initializeWith(" " + s, Total_Length);
	}

	/**
	 * Implement visitor pattern
	 */
	@Override
	public void acceptTransformation(Transformation t) {
		// With "this" typed as GY20, Java picks the transform overload that best matches GY20.
		// That is why each segment class overrides this method itself.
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
		// GRPAFTAB runs from 2 up to COFIC at 12. That is ten characters, matching GRPAFTAB_Length
		// and the group's own Total_Length.
		return (this.setCharContentFor(GRPAFTAB_Position, COFIC_Position, newValue, GRPAFTAB_Length));
	}

	/**
	 * ! ! Get the group GRPAFTAB
	 *
	 * @get the group defined by GRPAFTAB
	 * @return the group defined by GRPAFTAB with the current value
	 *
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		// The group is created once and cached, and later calls return the same instance bound to
		// this segment.
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return (aGRPAFTABRubGroupe);
	}

	/**
	 * ! ! Set a value in String format in field COFIC in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field COFIC@
	 * @return int : length of value replaced
	 *
	 */
	public int set_COFIC_Value(String newValue) {
		return (this.setCharContentFor(COFIC_Position, LIFIC_Position, newValue, COFIC_Length));
	}

	/**
	 * ! ! Get the value of field COFIC
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by COFIC
	 *
	 */
	public String get_COFIC_Value() {
		return ((this.getCompleteContentForSegment()).substring(COFIC_Position - 1, LIFIC_Position - 1));
	}

	/**
	 * ! ! Set a value in String format in field LIFIC in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field LIFIC@
	 * @return int : length of value replaced
	 *
	 */
	public int set_LIFIC_Value(String newValue) {
		return (this.setCharContentFor(LIFIC_Position, FICOM_Position, newValue, LIFIC_Length));
	}

	/**
	 * ! ! Get the value of field LIFIC
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by LIFIC
	 *
	 */
	public String get_LIFIC_Value() {
		return ((this.getCompleteContentForSegment()).substring(LIFIC_Position - 1, FICOM_Position - 1));
	}

	/**
	 * ! ! Set a value in String format in field FICOM in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field FICOM@
	 * @return int : length of value replaced
	 *
	 */
	public int set_FICOM_Value(String newValue) {
		// FICOM runs from 44 up to NATECA at 88, which is 44 characters.
		return (this.setCharContentFor(FICOM_Position, NATECA_Position, newValue, FICOM_Length));
	}

	/**
	 * ! ! Get the value of field FICOM
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by FICOM
	 *
	 */
	public String get_FICOM_Value() {
		return ((this.getCompleteContentForSegment()).substring(FICOM_Position - 1, NATECA_Position - 1));
	}

	/**
	 * ! ! Set a value in String format in field NATECA in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field NATECA@
	 * @return int : length of value replaced
	 *
	 */
	public int set_NATECA_Value(String newValue) {
		return (this.setCharContentFor(NATECA_Position, DEFSYN_Position, newValue, NATECA_Length));
	}

	/**
	 * ! ! Get the value of field NATECA
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by NATECA
	 *
	 */
	public String get_NATECA_Value() {
		return ((this.getCompleteContentForSegment()).substring(NATECA_Position - 1, DEFSYN_Position - 1));
	}

	/**
	 * ! ! Set a value in String format in field DEFSYN in the line
	 * corresponding to this
	 *
	 * @param String
	 *            newValue : the new value to give to field DEFSYN@
	 * @return int : length of value replaced
	 *
	 */
	public int set_DEFSYN_Value(String newValue) {
		// DEFSYN is the last field, so 143 + 1 = 144 replaces the start of a following field.
		return (this.setCharContentFor(DEFSYN_Position, Total_Length + 1, newValue, DEFSYN_Length));
	}

	/**
	 * ! ! Get the value of field DEFSYN
	 *
	 * @return a String
	 *
	 * @get the value in String format of the field defined by DEFSYN
	 *
	 */
	public String get_DEFSYN_Value() {
		// There is no end index, so the read covers position 89 to the end of the content.
		return ((this.getCompleteContentForSegment()).substring(DEFSYN_Position - 1));
	}

	/*
	 **********************************************************
	 * GROUPS INSIDE GY20
	 ***********************************************************/
	public class GRPAFTAB extends PacbaseSegmentGroupe {

		/**
		 * Offsets are relative to the group's start: GRTYENT3 1-3, GRTYPAF3 4-6, X04 7-10.
		 */
		private int GRTYENT3_Position = 1;

		private int GRTYENT3_Length = 3;

		private int GRTYPAF3_Position = 4;

		private int GRTYPAF3_Length = 3;

		private int X04_Position = 7;

		private int X04_Length = 4;

		/**
		 * This field shadows the segment's static Total_Length, so inside this class Total_Length
		 * + 1 is 11.
		 */
		private int Total_Length = 10;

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

			private int X01A_Position = 1;

			private int X01A_Length = 1;

			private int X02A_Position = 2;

			private int X02A_Length = 2;

			/**
			 * This class's own value of 3 is what X02A's end bound 4 is computed from.
			 */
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
				return (this.setCharContentFor(X02A_Position, Total_Length + 1, newValue, X02A_Length));
			}

			public String get_X02A_Value() {
				return ((this.getCompleteContentForSegment()).substring(X02A_Position - 1));
			}
		}

		public class GRTYPAF3 extends PacbaseSegmentGroupe {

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

}
