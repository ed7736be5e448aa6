/*
 * Maps named fields onto a fixed-width record spanning positions 1 to 102. Positions are 1-based,
 * and each field runs up to the position of the next one. Top-level fields are read as substrings
 * of getCompleteContentForSegment() and written through setCharContentFor, which receives the
 * start, the next field's position, the content and the length. The first 21 characters form the
 * group GRCLEDT. It can be written whole, or reached as a lazily created inner object whose own
 * fields and subgroups count positions from 1 again. Nested fields are reached by chaining group
 * getters, e.g. get_GRCLEDT_Groupe_Value().get_GRCLEDTP_Groupe_Value().get_NUTAB_Value().
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class DT80 extends PacbaseSegment {
	/**
	 * copyright information
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor"
			+ "\n5725-H03"
			+ "\n(C) Copyright Example Vendor Corp. 2015. " 
			+ "  All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	// *********************************************************************
	// * Rubriques elementaires de la structure
	// *********************************************************************
	// Rubrique :GRCLEDT
	private GRCLEDT aGRCLEDTRubGroupe;
	/**
	 * GRCLEDT spans positions 1 to 21 (1 + 21 - 1), so it ends just before CODDT at 22, which
	 * set_GRCLEDT_Value uses as its end bound.
	 */
	private static int GRCLEDT_Position = 1;
	private static int GRCLEDT_Length = 21;

	/**
	 * A non-static inner class, so each instance is tied to one DT80 and is built by
	 * get_GRCLEDT_Groupe_Value. Its positions restart at 1 and are counted from the beginning
	 * index passed to the constructor.
	 */
	public class GRCLEDT extends PacbaseSegmentGroupe {
		// Rubrique :GRCLEDTP
		private GRCLEDTP aGRCLEDTPRubGroupe;
		/**
		 * GRCLEDTP takes group positions 1 to 9, ending before CLHTA at 10.
		 */
		private int GRCLEDTP_Position = 1;
		private int GRCLEDTP_Length = 9;

		/**
		 * Splits its 9 characters into COSDT at 1, NUTAB at 2 to 7 and GRRANR at 8 to 9. Each
		 * getter slices from its own start up to the next field's start.
		 */
		public class GRCLEDTP extends PacbaseSegmentGroupe {
			// Rubrique :COSDT
			private int COSDT_Position = 1;
			private int COSDT_Length = 1;

			// Rubrique :NUTAB
			private int NUTAB_Position = 2;
			private int NUTAB_Length = 6;

			// Rubrique :GRRANR
			private GRRANR aGRRANRRubGroupe;
			private int GRRANR_Position = 8;
			private int GRRANR_Length = 2;

			/**
			 * Holds a single field, RANRU, which fills both of the group's characters.
			 */
			public class GRRANR extends PacbaseSegmentGroupe {
				// Rubrique :RANRU
				private int RANRU_Position = 1;
				private int RANRU_Length = 2;

				private int Total_Length = 2;

				public GRRANR(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}

				public int set_RANRU_Value(String content) {
					// RANRU is the group's last field, so the end bound is this class's own
					// Total_Length + 1 = 3. Inside GRRANR, Total_Length means 2, not GRCLEDTP's 9
					// or DT80's 102.
					return setIntContentFor(RANRU_Position, Total_Length + 1, content, RANRU_Length);
				}

				public String get_RANRU_Value() {
					// There is no end index: the slice runs from RANRU's start to the end of
					// whatever getCompleteContentForSegment returns for this group.
					return getCompleteContentForSegment().substring(RANRU_Position - 1);
				}

				public int set_RANRU_Value(int content) {
					return setIntContentFor(RANRU_Position, Total_Length + 1, content, RANRU_Length);
				}

				/**
				 * Passes the RANRU text, its start, the group length and the field length to
				 * getIntContentFor, which produces the int.
				 */
				public int get_RANRU_Int_Value() {
					return getIntContentFor(RANRU_Position, Total_Length,
							getCompleteContentForSegment().substring(RANRU_Position - 1), RANRU_Length);
				}
			}

			/**
			 * Within GRCLEDTP this hides the 21 of GRCLEDT and the 102 of DT80, so
			 * set_GRRANR_Value bounds at 9 + 1 = 10.
			 */
			private int Total_Length = 9;

			public GRCLEDTP(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_COSDT_Value(String content) {
				return setCharContentFor(COSDT_Position, NUTAB_Position, content, COSDT_Length);
			}

			public String get_COSDT_Value() {
				// With COSDT at 1 and NUTAB at 2, this is substring(0, 1), a single character.
				return getCompleteContentForSegment().substring(COSDT_Position - 1, NUTAB_Position - 1);
			}

			public int set_NUTAB_Value(String content) {
				return setCharContentFor(NUTAB_Position, GRRANR_Position, content, NUTAB_Length);
			}

			public String get_NUTAB_Value() {
				// NUTAB is substring(1, 7): six characters at group positions 2 to 7.
				return getCompleteContentForSegment().substring(NUTAB_Position - 1, GRRANR_Position - 1);
			}

			public int set_GRRANR_Value(String content) {
				// Writes both GRRANR characters as one text value. get_GRRANR_Groupe_Value gives
				// field-level access to the same positions 8 to 9.
				return setCharContentFor(GRRANR_Position, Total_Length + 1, content, GRRANR_Length);
			}

			public GRRANR get_GRRANR_Groupe_Value() {
				// Created on first call with this group as mother and beginning index 8, then the
				// same object is returned on every later call.
				if (aGRRANRRubGroupe == null) {
					aGRRANRRubGroupe = new GRRANR(this, GRRANR_Position);
				}
				return aGRRANRRubGroupe;
			}
		}

		// Rubrique :CLHTA
		private int CLHTA_Position = 10;
		/**
		 * CLHTA spans group positions 10 to 17: its 8 characters end before GRNULDTX at 18.
		 */
		private int CLHTA_Length = 8;

		// Rubrique :GRNULDTX
		private GRNULDTX aGRNULDTXRubGroupe;
		/**
		 * GRNULDTX ends at 18 + 4 - 1 = 21, the last position of GRCLEDT.
		 */
		private int GRNULDTX_Position = 18;
		private int GRNULDTX_Length = 4;

		public class GRNULDTX extends PacbaseSegmentGroupe {
			// Rubrique :NULDT
			private int NULDT_Position = 1;
			private int NULDT_Length = 4;

			private int Total_Length = 4;

			public GRNULDTX(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NULDT_Value(String content) {
				return setIntContentFor(NULDT_Position, Total_Length + 1, content, NULDT_Length);
			}

			public String get_NULDT_Value() {
				return getCompleteContentForSegment().substring(NULDT_Position - 1);
			}

			public int set_NULDT_Value(int content) {
				return setIntContentFor(NULDT_Position, Total_Length + 1, content, NULDT_Length);
			}

			public int get_NULDT_Int_Value() {
				return getIntContentFor(NULDT_Position, Total_Length,
						getCompleteContentForSegment().substring(NULDT_Position - 1), NULDT_Length);
			}
		}

		/**
		 * Equals the sum of the three parts, 9 + 8 + 4. This is what setLengthGroup receives.
		 */
		private int Total_Length = 21;

		public GRCLEDT(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRCLEDTP_Value(String content) {
			return setCharContentFor(GRCLEDTP_Position, CLHTA_Position, content, GRCLEDTP_Length);
		}

		public GRCLEDTP get_GRCLEDTP_Groupe_Value() {
			if (aGRCLEDTPRubGroupe == null) {
				aGRCLEDTPRubGroupe = new GRCLEDTP(this, GRCLEDTP_Position);
			}
			return aGRCLEDTPRubGroupe;
		}

		public int set_CLHTA_Value(String content) {
			return setCharContentFor(CLHTA_Position, GRNULDTX_Position, content, CLHTA_Length);
		}

		public String get_CLHTA_Value() {
			return getCompleteContentForSegment().substring(CLHTA_Position - 1, GRNULDTX_Position - 1);
		}

		public int set_GRNULDTX_Value(String content) {
			// GRNULDTX is GRCLEDT's last part, so it bounds at GRCLEDT's own 21 + 1 = 22.
			return setCharContentFor(GRNULDTX_Position, Total_Length + 1, content, GRNULDTX_Length);
		}

		public GRNULDTX get_GRNULDTX_Groupe_Value() {
			if (aGRNULDTXRubGroupe == null) {
				aGRNULDTXRubGroupe = new GRNULDTX(this, GRNULDTX_Position);
			}
			return aGRNULDTXRubGroupe;
		}
	}

	// Rubrique :CODDT
	private static int CODDT_Position = 22;
	private static int CODDT_Length = 1;

	// Rubrique :ENTITE
	private static int ENTITE_Position = 23;
	private static int ENTITE_Length = 6;

	// Rubrique :SAVED
	private static int SAVED_Position = 29;
	private static int SAVED_Length = 1;

	// Rubrique :SYNGR
	private static int SYNGR_Position = 30;
	private static int SYNGR_Length = 60;

	// Rubrique :VALRU
	private static int VALRU_Position = 90;
	private static int VALRU_Length = 13;

	/**
	 * VALRU ends at 90 + 13 - 1 = 102. This value feeds both constructors and the VALRU end bound.
	 */
	private static int Total_Length = 102;

	// *********************************************************************
	// * Constructeurs
	// *********************************************************************
	public DT80() {
		initializeWith(
				"                                                                                                    ",
				Total_Length);
	}

	public DT80(String content) {
		initializeWith(" " + content, Total_Length);
	}

	// *********************************************************************
	// * Getters et Setters des rubriques de la structure
	// *********************************************************************
	public int set_GRCLEDT_Value(String content) {
		// Writes all 21 GRCLEDT characters as one text value, bounded by CODDT's position 22.
		return setCharContentFor(GRCLEDT_Position, CODDT_Position, content, GRCLEDT_Length);
	}

	/**
	 * Built on first call with this DT80 as mother group and beginning index 1, then cached for
	 * later calls.
	 */
	public GRCLEDT get_GRCLEDT_Groupe_Value() {
		if (aGRCLEDTRubGroupe == null) {
			aGRCLEDTRubGroupe = new GRCLEDT(this, GRCLEDT_Position);
		}
		return aGRCLEDTRubGroupe;
	}

	public int set_CODDT_Value(String content) {
		return setCharContentFor(CODDT_Position, ENTITE_Position, content, CODDT_Length);
	}

	public String get_CODDT_Value() {
		return getCompleteContentForSegment().substring(CODDT_Position - 1, ENTITE_Position - 1);
	}

	public int set_ENTITE_Value(String content) {
		return setCharContentFor(ENTITE_Position, SAVED_Position, content, ENTITE_Length);
	}

	public String get_ENTITE_Value() {
		return getCompleteContentForSegment().substring(ENTITE_Position - 1, SAVED_Position - 1);
	}

	public int set_SAVED_Value(String content) {
		return setCharContentFor(SAVED_Position, SYNGR_Position, content, SAVED_Length);
	}

	public String get_SAVED_Value() {
		return getCompleteContentForSegment().substring(SAVED_Position - 1, SYNGR_Position - 1);
	}

	public int set_SYNGR_Value(String content) {
		// SYNGR is the widest field: 60 characters at positions 30 to 89.
		return setCharContentFor(SYNGR_Position, VALRU_Position, content, SYNGR_Length);
	}

	public String get_SYNGR_Value() {
		return getCompleteContentForSegment().substring(SYNGR_Position - 1, VALRU_Position - 1);
	}

	public int set_VALRU_Value(String content) {
		// VALRU is the last field, so the end bound is Total_Length + 1 = 103.
		return setCharContentFor(VALRU_Position, Total_Length + 1, content, VALRU_Length);
	}

	public String get_VALRU_Value() {
		return getCompleteContentForSegment().substring(VALRU_Position - 1);
	}
}
