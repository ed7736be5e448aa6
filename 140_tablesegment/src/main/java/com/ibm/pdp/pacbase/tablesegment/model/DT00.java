package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Segment DT00.
 */
public class DT00 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Class's constructor.
	 */
	public DT00() {
		super();
		// Starts the segment as all blanks, with 22 from Total_Length as its length.
		initializeWith("                                                                                                    ", Total_Length);
	}

	/**
	 * Class's constructor. The contents are stored behind a leading blank.
	 * 
	 * @param segmentContents
	 *            contents
	 */
	public DT00(String segmentContents) {
		super();
		// The leading blank makes the string passed to initializeWith one character longer than
		// segmentContents.
		initializeWith(" " + segmentContents, Total_Length);
	}

	/**
	 * GRCLEDT group, created on first access.
	 */
	private GRCLEDT aGRCLEDTRubGroupe;

	/**
	 * GRCLEDT holds positions 1-21 and CODDT holds position 22, which fills the 22-character
	 * segment.
	 */
	private static int GRCLEDT_Position = 1;
	private static int GRCLEDT_Length = 21;

	/**
	 * Update a single field : GRCLEDT.
	 * 
	 * @param content
	 *            field's content
	 * @return update status
	 */
	public int set_GRCLEDT_Value(String content) {

		// The end bound is CODDT_Position, the first position after GRCLEDT (1 + 21 = 22).
		return setCharContentFor(GRCLEDT_Position, CODDT_Position, content, GRCLEDT_Length);
	}

	/**
	 * Getter : Gets the GRCLEDT. <br>
	 * 
	 * @return field's occurence
	 */
	public GRCLEDT get_GRCLEDT_Groupe_Value() {
		// The group is built on the first call and cached, so later calls return the same object.
		if (aGRCLEDTRubGroupe == null) {
			( aGRCLEDTRubGroupe) = new GRCLEDT(this, GRCLEDT_Position);
		}
		return aGRCLEDTRubGroupe;
	}

	/**
	 * Position and length of the CODDT field.
	 */
	private static int CODDT_Position = 22;
	private static int CODDT_Length = 1;

	/**
	 * Update a single field : CODDT.
	 * 
	 * @param content
	 *            field's content
	 * @return update status
	 */
	public int set_CODDT_Value(String content) {

		// CODDT is the last field, so its end bound is Total_Length + 1, which is 23.
		return setCharContentFor(CODDT_Position, Total_Length + 1, content, CODDT_Length);
	}

	/**
	 * Getter : Gets the CODDT. <br>
	 * 
	 * @return field's occurence
	 */
	public String get_CODDT_Value() {
		// There is no end bound, so this reads from position 22 to the end of the text returned by
		// getCompleteContentForSegment.
		return (getCompleteContentForSegment().substring(CODDT_Position - 1));
	}

	/**
	 * This class's Total Length.
	 */
	private static int Total_Length = 22;

	/**
	 * GRCLEDT group of the segment.
	 */
	public class GRCLEDT extends PacbaseSegmentGroupe {

		/**
		 * Class's constructor.
		 * 
		 * @param motherGroup
		 *            group containing this one
		 * @param beginningIndexInGroup
		 *            position index in the mother group
		 */
		public GRCLEDT(GenericPacbaseSegment motherGroup, int beginningIndexInGroup) {
			super();
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(beginningIndexInGroup);
			// GRCLEDT's own Total_Length, 21, hides the segment's static 22 within this class. It
			// is set by its initializer once super() returns.
			setLengthGroup(Total_Length);
		}

		/**
		 * GRCLEDTP subgroup, created on first access.
		 */
		private GRCLEDTP aGRCLEDTPRubGroupe;

		/**
		 * The layout within GRCLEDT is GRCLEDTP 1-9, CLHTA 10-17 and GRNULDTX 18-21, 21 positions
		 * in all.
		 */
		private int GRCLEDTP_Position = 1;
		private int GRCLEDTP_Length = 9;

		/**
		 * Update a single field : GRCLEDTP.
		 * 
		 * @param content
		 *            field's content
		 * @return update status
		 */
		public int set_GRCLEDTP_Value(String content) {

			return setCharContentFor(GRCLEDTP_Position, CLHTA_Position, content, GRCLEDTP_Length);
		}

		/**
		 * Getter : Gets the GRCLEDTP. <br>
		 * 
		 * @return field's occurence
		 */
		public GRCLEDTP get_GRCLEDTP_Groupe_Value() {
			// The subgroup is built on the first call and cached, so later calls return the same
			// object.
			if (aGRCLEDTPRubGroupe == null) {
				(aGRCLEDTPRubGroupe) = new GRCLEDTP(this, GRCLEDTP_Position);
			}
			return aGRCLEDTPRubGroupe;
		}

		/**
		 * Position and length of the CLHTA field.
		 */
		private int CLHTA_Position = 10;
		private int CLHTA_Length = 8;

		/**
		 * Update a single field : CLHTA.
		 * 
		 * @param content
		 *            field's content
		 * @return update status
		 */
		public int set_CLHTA_Value(String content) {

			return setCharContentFor(CLHTA_Position, GRNULDTX_Position, content, CLHTA_Length);
		}

		/**
		 * Getter : Gets the CLHTA. <br>
		 * 
		 * @return field's occurence
		 */
		public String get_CLHTA_Value() {
			// The 0-based bounds 9 and 17 give the 8 characters of CLHTA.
			return (getCompleteContentForSegment().substring(CLHTA_Position - 1, GRNULDTX_Position - 1));
		}

		/**
		 * GRNULDTX subgroup, created on first access.
		 */
		private GRNULDTX aGRNULDTXRubGroupe;

		private int GRNULDTX_Position = 18;
		private int GRNULDTX_Length = 4;

		/**
		 * Update a single field : GRNULDTX.
		 * 
		 * @param content
		 *            field's content
		 * @return update status
		 */
		public int set_GRNULDTX_Value(String content) {

			// GRNULDTX ends the group, so its end bound is 22, which is this class's Total_Length,
			// 21, plus 1, or 18 + 4.
			return setCharContentFor(GRNULDTX_Position, Total_Length + 1, content, GRNULDTX_Length);
		}

		/**
		 * Getter : Gets the GRNULDTX. <br>
		 * 
		 * @return field's occurence
		 */
		public GRNULDTX get_GRNULDTX_Groupe_Value() {
			// The subgroup is built on the first call and cached, so later calls return the same
			// object.
			if (aGRNULDTXRubGroupe == null) {
				(aGRNULDTXRubGroupe) = new GRNULDTX(this, GRNULDTX_Position);
			}
			return aGRNULDTXRubGroupe;
		}

		/**
		 * This class's Total Length.
		 */
		private int Total_Length = 21;

		/**
		 * GRCLEDTP subgroup of the GRCLEDT groupe.
		 */
		public class GRCLEDTP extends PacbaseSegmentGroupe {

			/**
			 * Class's constructor.
			 * 
			 * @param motherGroup
			 *            group containing this one
			 * @param beginningIndexInGroup
			 *            position index in the mother group
			 */
			public GRCLEDTP(GenericPacbaseSegment motherGroup, int beginningIndexInGroup) {
				super();
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(beginningIndexInGroup);
				// This uses GRCLEDTP's own Total_Length, 9, not the enclosing 21 or 22.
				setLengthGroup(Total_Length);
			}

			/**
			 * The layout within GRCLEDTP is COSDT 1, NUTAB 2-7 and GRRANR 8-9, 9 positions in all.
			 */
			private int COSDT_Position = 1;
			private int COSDT_Length = 1;

			/**
			 * Update a single field : COSDT.
			 * 
			 * @param content
			 *            field's content
			 * @return update status
			 */
			public int set_COSDT_Value(String content) {

				return setCharContentFor(COSDT_Position, NUTAB_Position, content, COSDT_Length);
			}

			/**
			 * Getter : Gets the COSDT. <br>
			 * 
			 * @return field's occurence
			 */
			public String get_COSDT_Value() {
				return (getCompleteContentForSegment().substring(COSDT_Position - 1, NUTAB_Position - 1));
			}

			private int NUTAB_Position = 2;
			private int NUTAB_Length = 6;

			/**
			 * Update a single field : NUTAB.
			 * 
			 * @param content
			 *            field's content
			 * @return update status
			 */
			public int set_NUTAB_Value(String content) {

				// NUTAB spans six positions, 2 to 7, and ends where GRRANR begins, at 8.
				return setCharContentFor(NUTAB_Position, GRRANR_Position, content, NUTAB_Length);
			}

			/**
			 * Getter : Gets the NUTAB. <br>
			 * 
			 * @return field's occurence
			 */
			public String get_NUTAB_Value() {
				return (getCompleteContentForSegment().substring(NUTAB_Position - 1, GRRANR_Position - 1));
			}

			/**
			 * GRRANR subgroup of the GRCLEDTP groupe.
			 */
			private GRRANR aGRRANRRubGroupe;

			private int GRRANR_Position = 8;
			private int GRRANR_Length = 2;

			/**
			 * Update a single field : GRRANR.
			 * 
			 * @param content
			 *            field's content
			 * @return update status
			 */
			public int set_GRRANR_Value(String content) {

				// The end bound is 10, which is Total_Length 9 plus 1, or 8 + 2.
				return setCharContentFor(GRRANR_Position, Total_Length + 1, content, GRRANR_Length);
			}

			/**
			 * Getter : Gets the GRRANR. <br>
			 * 
			 * @return field's occurence
			 */
			public GRRANR get_GRRANR_Groupe_Value() {
				// The subgroup is built on the first call and cached, so later calls return the
				// same object.
				if (aGRRANRRubGroupe == null) {
					( aGRRANRRubGroupe) = new GRRANR(this, GRRANR_Position);
				}
				return aGRRANRRubGroupe;
			}

			/**
			 * This class's Total Length.
			 */
			private int Total_Length = 9;

			/**
			 * GRRANR subgroup of the GRCLEDTP groupe.
			 */
			public class GRRANR extends PacbaseSegmentGroupe {

				/**
				 * Class's constructor.
				 * 
				 * @param motherGroup
				 *            group containing this one
				 * @param beginningIndexInGroup
				 *            position index in the mother group
				 */
				public GRRANR(GenericPacbaseSegment motherGroup, int beginningIndexInGroup) {
					super();
					setMotherGroup(motherGroup);
					setBeginningIndexInGroup(beginningIndexInGroup);
					// Total_Length here is GRRANR's own 2, which hides GRCLEDTP's 9.
					setLengthGroup(Total_Length);
				}

				private int RANRU_Position = 1;
				private int RANRU_Length = 2;

				/**
				 * Update a single field : RANRU.
				 * 
				 * @param content
				 *            field's content
				 * @return update status
				 */
				public int set_RANRU_Value(String content) {

					// RANRU fills all of GRRANR, so its end bound is 3, GRRANR's Total_Length of 2
					// plus 1. It is written through setIntContentFor, unlike the character fields.
					return setIntContentFor(RANRU_Position, Total_Length + 1, content, RANRU_Length);
				}

				/**
				 * Getter : Gets the RANRU. <br>
				 * 
				 * @return field's occurence
				 */
				public String get_RANRU_Value() {
					return (getCompleteContentForSegment().substring(RANRU_Position - 1));
				}

				/**
				 * Update a single field RANRU with an integer.
				 * 
				 * @param content
				 *            field's content
				 * @return update status
				 */
				public int set_RANRU_Value(int content) {
					return setIntContentFor(RANRU_Position, Total_Length + 1, content, RANRU_Length);
				}

				/**
				 * Getter of RANRU Integer Value.<br>
				 * 
				 * @return field's occurence
				 */
				public int get_RANRU_Int_Value() {
					return getIntContentFor(RANRU_Position, Total_Length, getCompleteContentForSegment().substring(RANRU_Position - 1), RANRU_Length);
				}

				/**
				 * This class's Total Length.
				 */
				private int Total_Length = 2;

			}

		}

		/**
		 * GRNULDTX subgroup of the GRCLEDT groupe.
		 */
		public class GRNULDTX extends PacbaseSegmentGroupe {

			/**
			 * Class's constructor.
			 * 
			 * @param motherGroup
			 *            group containing this one
			 * @param beginningIndexInGroup
			 *            position index in the mother group
			 */
			public GRNULDTX(GenericPacbaseSegment motherGroup, int beginningIndexInGroup) {
				super();
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(beginningIndexInGroup);
				// Total_Length here is GRNULDTX's own 4, not GRCLEDT's 21.
				setLengthGroup(Total_Length);
			}

			private int NULDT_Position = 1;
			private int NULDT_Length = 4;

			/**
			 * Update a single field : NULDT.
			 * 
			 * @param content
			 *            field's content
			 * @return update status
			 */
			public int set_NULDT_Value(String content) {

				// NULDT fills all of GRNULDTX, positions 1-4, so its end bound is 5.
				return setIntContentFor(NULDT_Position, Total_Length + 1, content, NULDT_Length);
			}

			/**
			 * Getter : Gets the NULDT. <br>
			 * 
			 * @return field's occurence
			 */
			public String get_NULDT_Value() {
				return (getCompleteContentForSegment().substring(NULDT_Position - 1));
			}

			/**
			 * Update a single field NULDT with an integer.
			 * 
			 * @param content
			 *            field's content
			 * @return update status
			 */
			public int set_NULDT_Value(int content) {
				return setIntContentFor(NULDT_Position, Total_Length + 1, content, NULDT_Length);
			}

			/**
			 * Getter of NULDT Integer Value.<br>
			 * 
			 * @return field's occurence
			 */
			public int get_NULDT_Int_Value() {
				return getIntContentFor(NULDT_Position, Total_Length, getCompleteContentForSegment().substring(NULDT_Position - 1), NULDT_Length);
			}

			/**
			 * This class's Total Length.
			 */
			private int Total_Length = 4;

		}

	}

}
