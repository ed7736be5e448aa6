package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Segment A82G.
 */
public class A82G extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Class's constructor.
	 */
	public A82G() {
		super();
		// Starts the segment as all blanks, with 40 from Total_Length as its length.
		initializeWith("                                                                                                    ", Total_Length);
	}

	/**
	 * Class's constructor. The contents are stored behind a leading blank.
	 * 
	 * @param segmentContents
	 *            contents
	 */
	public A82G(String segmentContents) {
		super();
		// The leading blank makes the string passed to initializeWith one character longer than
		// segmentContents.
		initializeWith(" " + segmentContents, Total_Length);
	}

	/**
	 * GRPR2G group, created on first access.
	 */
	private GRPR2G aGRPR2GRubGroupe;

	/**
	 * Positions are 1-based. GRPR2G covers positions 1 to 40, which is the whole 40-character
	 * segment.
	 */
	private static int GRPR2G_Position = 1;
	private static int GRPR2G_Length = 40;

	/**
	 * Update a single field : GRPR2G.
	 * 
	 * @param content
	 *            field's content
	 * @return update status
	 */
	public int set_GRPR2G_Value(String content) {

		// The second argument is the first position after the field. For the last field this is
		// Total_Length + 1, here 41, which equals 1 + 40.
		return setCharContentFor(GRPR2G_Position, Total_Length + 1, content, GRPR2G_Length);
	}

	/**
	 * Getter : Gets the GRPR2G. <br>
	 * 
	 * @return field's occurence
	 */
	public GRPR2G get_GRPR2G_Groupe_Value() {
		// The group is built on the first call and cached, so later calls return the same object.
		if (aGRPR2GRubGroupe == null) {
			( aGRPR2GRubGroupe) = new GRPR2G(this, GRPR2G_Position);
		}
		return aGRPR2GRubGroupe;
	}

	/**
	 * This class's Total Length.
	 */
	private static int Total_Length = 40;

	/**
	 * GRPR2G group of the segment.
	 */
	public class GRPR2G extends PacbaseSegmentGroupe {

		/**
		 * Class's constructor.
		 * 
		 * @param motherGroup
		 *            group containing this one
		 * @param beginningIndexInGroup
		 *            position index in the mother group
		 */
		public GRPR2G(GenericPacbaseSegment motherGroup, int beginningIndexInGroup) {
			super();
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(beginningIndexInGroup);
			// GRPR2G declares no Total_Length of its own, so this is the segment's static value,
			// 40.
			setLengthGroup(Total_Length);
		}

		/**
		 * GRFIENR subgroup, created on first access.
		 */
		private GRFIENR aGRFIENRRubGroupe;

		/**
		 * Positions restart at 1 inside this group: GRFIENR 1-4, TYDSD 5, NUSCY 6, LISTD 7-36 and
		 * NBENR 37-40. These add up to the 40 passed to setLengthGroup.
		 */
		private int GRFIENR_Position = 1;
		private int GRFIENR_Length = 4;

		/**
		 * Update a single field : GRFIENR.
		 * 
		 * @param content
		 *            field's content
		 * @return update status
		 */
		public int set_GRFIENR_Value(String content) {

			return setCharContentFor(GRFIENR_Position, TYDSD_Position, content, GRFIENR_Length);
		}

		/**
		 * Getter : Gets the GRFIENR. <br>
		 * 
		 * @return field's occurence
		 */
		public GRFIENR get_GRFIENR_Groupe_Value() {
			if (aGRFIENRRubGroupe == null) {
				(aGRFIENRRubGroupe) = new GRFIENR(this, GRFIENR_Position);
			}
			return aGRFIENRRubGroupe;
		}

		/**
		 * Position and length of the TYDSD field.
		 */
		private int TYDSD_Position = 5;
		private int TYDSD_Length = 1;

		/**
		 * Update a single field : TYDSD.
		 * 
		 * @param content
		 *            field's content
		 * @return update status
		 */
		public int set_TYDSD_Value(String content) {

			return setCharContentFor(TYDSD_Position, NUSCY_Position, content, TYDSD_Length);
		}

		/**
		 * Getter : Gets the TYDSD. <br>
		 * 
		 * @return field's occurence
		 */
		public String get_TYDSD_Value() {
			// substring takes 0-based bounds, so subtracting 1 from both positions gives
			// substring(4, 5), the single character at position 5.
			return (getCompleteContentForSegment().substring(TYDSD_Position - 1, NUSCY_Position - 1));
		}

		/**
		 * Position and length of the NUSCY field.
		 */
		private int NUSCY_Position = 6;
		private int NUSCY_Length = 1;

		/**
		 * Update a single field : NUSCY.
		 * 
		 * @param content
		 *            field's content
		 * @return update status
		 */
		public int set_NUSCY_Value(String content) {

			return setCharContentFor(NUSCY_Position, LISTD_Position, content, NUSCY_Length);
		}

		/**
		 * Getter : Gets the NUSCY. <br>
		 * 
		 * @return field's occurence
		 */
		public String get_NUSCY_Value() {
			return (getCompleteContentForSegment().substring(NUSCY_Position - 1, LISTD_Position - 1));
		}

		/**
		 * Position and length of the LISTD field.
		 */
		private int LISTD_Position = 7;
		private int LISTD_Length = 30;

		/**
		 * Update a single field : LISTD.
		 * 
		 * @param content
		 *            field's content
		 * @return update status
		 */
		public int set_LISTD_Value(String content) {

			return setCharContentFor(LISTD_Position, NBENR_Position, content, LISTD_Length);
		}

		/**
		 * Getter : Gets the LISTD. <br>
		 * 
		 * @return field's occurence
		 */
		public String get_LISTD_Value() {
			return (getCompleteContentForSegment().substring(LISTD_Position - 1, NBENR_Position - 1));
		}

		/**
		 * Position and length of the NBENR field.
		 */
		private int NBENR_Position = 37;
		private int NBENR_Length = 4;

		/**
		 * Update a single field : NBENR.
		 * 
		 * @param content
		 *            field's content
		 * @return update status
		 */
		public int set_NBENR_Value(String content) {

			// NBENR is the last field, so its end bound is Total_Length + 1, which is 41, or 37 +
			// 4.
			return setIntContentFor(NBENR_Position, Total_Length + 1, content, NBENR_Length);
		}

		/**
		 * Getter : Gets the NBENR. <br>
		 * 
		 * @return field's occurence
		 */
		public String get_NBENR_Value() {
			// There is no end bound, so this reads from position 37 to the end of the text
			// returned by getCompleteContentForSegment.
			return (getCompleteContentForSegment().substring(NBENR_Position - 1));
		}

		/**
		 * Update a single field NBENR with an integer.
		 * 
		 * @param content
		 *            field's content
		 * @return update status
		 */
		public int set_NBENR_Value(int content) {
			return setIntContentFor(NBENR_Position, Total_Length + 1, content, NBENR_Length);
		}

		/**
		 * Getter of NBENR Integer Value.<br>
		 * 
		 * @return field's occurence
		 */
		public int get_NBENR_Int_Value() {
			return getIntContentFor(NBENR_Position, Total_Length, getCompleteContentForSegment().substring(NBENR_Position - 1), NBENR_Length);
		}

		/**
		 * GRFIENR subgroup of the GRPR2G groupe.
		 */
		public class GRFIENR extends PacbaseSegmentGroupe {

			/**
			 * Class's constructor.
			 * 
			 * @param motherGroup
			 *            group containing this one
			 * @param beginningIndexInGroup
			 *            position index in the mother group
			 */
			public GRFIENR(GenericPacbaseSegment motherGroup, int beginningIndexInGroup) {
				super();
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(beginningIndexInGroup);
				// Total_Length here is GRFIENR's own field, 4, not the segment's 40. Instance
				// field initializers run once super() returns, so it is already set.
				setLengthGroup(Total_Length);
			}

			private int COFIC_Position = 1;
			private int COFIC_Length = 2;

			/**
			 * Update a single field : COFIC.
			 * 
			 * @param content
			 *            field's content
			 * @return update status
			 */
			public int set_COFIC_Value(String content) {

				// COFIC spans positions 1-2 and ends where NUENR begins, at 3.
				return setCharContentFor(COFIC_Position, NUENR_Position, content, COFIC_Length);
			}

			/**
			 * Getter : Gets the COFIC. <br>
			 * 
			 * @return field's occurence
			 */
			public String get_COFIC_Value() {
				return (getCompleteContentForSegment().substring(COFIC_Position - 1, NUENR_Position - 1));
			}

			private int NUENR_Position = 3;
			private int NUENR_Length = 2;

			/**
			 * Update a single field : NUENR.
			 * 
			 * @param content
			 *            field's content
			 * @return update status
			 */
			public int set_NUENR_Value(String content) {

				// The end bound 5 is this group's Total_Length, 4, plus 1, which is also 3 + 2.
				return setCharContentFor(NUENR_Position, Total_Length + 1, content, NUENR_Length);
			}

			/**
			 * Getter : Gets the NUENR. <br>
			 * 
			 * @return field's occurence
			 */
			public String get_NUENR_Value() {
				return (getCompleteContentForSegment().substring(NUENR_Position - 1));
			}

			/**
			 * This class's Total Length.
			 */
			private int Total_Length = 4;

		}

	}

}
