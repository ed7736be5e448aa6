/*
 * Maps a 172-character fixed-width record onto named fields, and nested groups of fields, by
 * character position. Each getter takes a substring of getCompleteContentForSegment(). Each setter
 * hands setCharContentFor or setIntContentFor the field's start, the next field's start as the
 * exclusive end, the content, and the field length. The block of 96 characters at position 36 is
 * reached through a GRPR1H view, which in turn hands out views of its own sub-groups. Each view is
 * built once, with its parent as mother group and its start index inside that parent, and is then
 * reused on later calls.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Top-level record. Positions in this class count from 1 at the first character of the whole
 * record, and each field runs from its own position up to the position of the next field.
 */
public class EY1H extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-h03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/**
	 * Cached GRPR1H view. It stays null until get_GRPR1H_Groupe_Value is first called, and that
	 * one instance is returned from then on.
	 */
	private GRPR1H aGRPR1HRubGroupe;


	/**
	 * Non-static inner class, so every instance is tied to an EY1H. Its field positions count from
	 * 1 at the group's own start, which EY1H passes in as 36. The layout runs 1–6 GRCOECR, 7–36
	 * LIECR, 37–38 GRNBLEC, 39–41 GRNBCEC, 42 PRRUB, 43–44 GRNBPTL, 45–59 the ATTR flags, 60–67
	 * CPCOB1, 68–69 GRVARI, 70 CINIT, 71–72 GROPAC, 73–74 GROPAM, 75–82 CPCOBM, 83–90 CPCOBT,
	 * 91–92 CDOCE, 93–94 CDOCR and 95–96 TECR.
	 */
	public class GRPR1H extends PacbaseSegmentGroupe {

		/**
		 * Lazily built GRCOECR view, returned unchanged by every call after the first.
		 */
		private GRCOECR aGRCOECRRubGroupe;

		/**
		 * Splits group positions 1–6 into two character fields: COECR1 at 1–2 and COECR2 at 3–6.
		 */
		public class GRCOECR extends PacbaseSegmentGroupe {
			private int COECR1_Position = 1;
			private int COECR1_Length = 2;
			private int COECR2_Position = 3;
			private int COECR2_Length = 4;
			/**
			 * This Total_Length shadows GRPR1H's Total_Length (96) and EY1H's (172). Inside this
			 * class the name always means 6.
			 */
			private int Total_Length = 6;

			/**
			 * Records the parent group, the start index inside that parent and this group's
			 * length. In this file it is only constructed by get_GRCOECR_Groupe_Value, with the
			 * parent's start 1.
			 */
			public GRCOECR(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_COECR1_Value(String content) {
				// The end bound is COECR2's start, 3, so the slot covers positions 1–2. This
				// agrees with the length 2 that is also passed.
				return setCharContentFor(COECR1_Position, COECR2_Position, content, COECR1_Length);
			}
			public String get_COECR1_Value() {
				// Converts the one-based range 1 to 3 into substring(0, 2), which yields the two
				// characters of COECR1.
				return getCompleteContentForSegment().substring(COECR1_Position - 1, COECR2_Position - 1);
			}
			public int set_COECR2_Value(String content) {
				// As the last field, its end bound is Total_Length + 1 = 7, one past the group's
				// final position 6.
				return setCharContentFor(COECR2_Position, Total_Length + 1, content, COECR2_Length);
			}
			public String get_COECR2_Value() {
				// With no end index, this returns everything from index 2 to the end of the
				// content string.
				return getCompleteContentForSegment().substring(COECR2_Position - 1);
			}
		}

		private int GRCOECR_Position = 1;
		private int GRCOECR_Length = 6;
		private int LIECR_Position = 7;
		private int LIECR_Length = 30;


		/**
		 * One numeric field of two characters. The group sits at GRPR1H positions 37–38.
		 */
		public class GRNBLEC extends PacbaseSegmentGroupe {
			private int NBLEC9_Position = 1;
			private int NBLEC9_Length = 2;
			private int Total_Length = 2;

			public GRNBLEC(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NBLEC9_Value(String content) {
				// Accepts the value as text. The int overload below writes the same two-character
				// slot from a number.
				return setIntContentFor(NBLEC9_Position, Total_Length + 1, content, NBLEC9_Length);
			}
			public String get_NBLEC9_Value() {
				// Returns the raw characters, without parsing them.
				return getCompleteContentForSegment().substring(NBLEC9_Position - 1);
			}
			public int set_NBLEC9_Value(int content) {
				return setIntContentFor(NBLEC9_Position, Total_Length + 1, content, NBLEC9_Length);
			}
			public int get_NBLEC9_Int_Value() {
				// Parses the slot through getIntContentFor. The arguments are the start 1, the
				// group length 2, the characters from index 0 on, and the length 2.
				return getIntContentFor(NBLEC9_Position, Total_Length, getCompleteContentForSegment().substring(NBLEC9_Position - 1), NBLEC9_Length);
			}
		}

		private GRNBLEC aGRNBLECRubGroupe;
		private int GRNBLEC_Position = 37;
		private int GRNBLEC_Length = 2;
		private int GRNBCEC_Position = 39;
		private int GRNBCEC_Length = 3;


		/**
		 * One numeric field of three characters, at GRPR1H positions 39–41.
		 */
		public class GRNBCEC extends PacbaseSegmentGroupe {
			private int NBCEC9_Position = 1;
			private int NBCEC9_Length = 3;
			private int Total_Length = 3;

			public GRNBCEC(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NBCEC9_Value(String content) {
				// The end bound is 3 + 1 = 4, so positions 1–3 are written.
				return setIntContentFor(NBCEC9_Position, Total_Length + 1, content, NBCEC9_Length);
			}
			public String get_NBCEC9_Value() {
				return getCompleteContentForSegment().substring(NBCEC9_Position - 1);
			}
			public int set_NBCEC9_Value(int content) {
				return setIntContentFor(NBCEC9_Position, Total_Length + 1, content, NBCEC9_Length);
			}
			public int get_NBCEC9_Int_Value() {
				// Parses positions 1–3 as an int through getIntContentFor.
				return getIntContentFor(NBCEC9_Position, Total_Length, getCompleteContentForSegment().substring(NBCEC9_Position - 1), NBCEC9_Length);
			}
		}

		private GRNBCEC aGRNBCECRubGroupe;
		private int PRRUB_Position = 42;
		private int PRRUB_Length = 1;
		private int GRNBPTL_Position = 43;
		private int GRNBPTL_Length = 2;


		/**
		 * One numeric field of two characters, at GRPR1H positions 43–44.
		 */
		public class GRNBPTL extends PacbaseSegmentGroupe {
			private int NBPTL9_Position = 1;
			private int NBPTL9_Length = 2;
			private int Total_Length = 2;

			public GRNBPTL(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NBPTL9_Value(String content) {
				return setIntContentFor(NBPTL9_Position, Total_Length + 1, content, NBPTL9_Length);
			}
			public String get_NBPTL9_Value() {
				return getCompleteContentForSegment().substring(NBPTL9_Position - 1);
			}
			public int set_NBPTL9_Value(int content) {
				return setIntContentFor(NBPTL9_Position, Total_Length + 1, content, NBPTL9_Length);
			}
			public int get_NBPTL9_Int_Value() {
				// Numeric read of NBPTL9, built the same way as the other parsed getters in this
				// file.
				return getIntContentFor(NBPTL9_Position, Total_Length, getCompleteContentForSegment().substring(NBPTL9_Position - 1), NBPTL9_Length);
			}
		}

		private GRNBPTL aGRNBPTLRubGroupe;
		/**
		 * Fifteen one-character ATTR fields fill positions 45 to 59 in sequence. Each field's end
		 * bound is the next field's start, so a new field inserted here must also update its
		 * neighbour's accessors.
		 */
		private int ATTRIL_Position = 45;
		private int ATTRIL_Length = 1;
		private int ATTRPL_Position = 46;
		private int ATTRPL_Length = 1;
		private int ATTRCL_Position = 47;
		private int ATTRCL_Length = 1;
		private int ATTRIF_Position = 48;
		private int ATTRIF_Length = 1;
		private int ATTRPF_Position = 49;
		private int ATTRPF_Length = 1;
		private int ATTRCF_Position = 50;
		private int ATTRCF_Length = 1;
		private int ATTRIV_Position = 51;
		private int ATTRIV_Length = 1;
		private int ATTRPV_Position = 52;
		private int ATTRPV_Length = 1;
		private int ATTRCV_Position = 53;
		private int ATTRCV_Length = 1;
		private int ATTRIM_Position = 54;
		private int ATTRIM_Length = 1;
		private int ATTRPM_Position = 55;
		private int ATTRPM_Length = 1;
		private int ATTRCM_Position = 56;
		private int ATTRCM_Length = 1;
		private int ATTRIE_Position = 57;
		private int ATTRIE_Length = 1;
		private int ATTRPE_Position = 58;
		private int ATTRPE_Length = 1;
		private int ATTRCE_Position = 59;
		private int ATTRCE_Length = 1;
		/**
		 * CPCOB1 spans 60–67. Its end bound is GRVARI_Position, 68 = 60 + 8.
		 */
		private int CPCOB1_Position = 60;
		private int CPCOB1_Length = 8;


		/**
		 * Two one-character fields, VARIA and VARIB, held at GRPR1H positions 68–69.
		 */
		public class GRVARI extends PacbaseSegmentGroupe {
			private int VARIA_Position = 1;
			private int VARIA_Length = 1;
			private int VARIB_Position = 2;
			private int VARIB_Length = 1;
			private int Total_Length = 2;

			public GRVARI(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_VARIA_Value(String content) {
				return setCharContentFor(VARIA_Position, VARIB_Position, content, VARIA_Length);
			}
			public String get_VARIA_Value() {
				return getCompleteContentForSegment().substring(VARIA_Position - 1, VARIB_Position - 1);
			}
			public int set_VARIB_Value(String content) {
				// End bound Total_Length + 1 = 3 covers position 2 only.
				return setCharContentFor(VARIB_Position, Total_Length + 1, content, VARIB_Length);
			}
			public String get_VARIB_Value() {
				return getCompleteContentForSegment().substring(VARIB_Position - 1);
			}
		}

		private GRVARI aGRVARIRubGroupe;
		private int GRVARI_Position = 68;
		private int GRVARI_Length = 2;
		private int CINIT_Position = 70;
		private int CINIT_Length = 1;


		/**
		 * Two one-character fields, OPAVP and OPAPR, at GRPR1H positions 71–72.
		 */
		public class GROPAC extends PacbaseSegmentGroupe {
			private int OPAVP_Position = 1;
			private int OPAVP_Length = 1;
			private int OPAPR_Position = 2;
			private int OPAPR_Length = 1;
			private int Total_Length = 2;

			public GROPAC(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_OPAVP_Value(String content) {
				return setCharContentFor(OPAVP_Position, OPAPR_Position, content, OPAVP_Length);
			}
			public String get_OPAVP_Value() {
				return getCompleteContentForSegment().substring(OPAVP_Position - 1, OPAPR_Position - 1);
			}
			public int set_OPAPR_Value(String content) {
				return setCharContentFor(OPAPR_Position, Total_Length + 1, content, OPAPR_Length);
			}
			public String get_OPAPR_Value() {
				return getCompleteContentForSegment().substring(OPAPR_Position - 1);
			}
		}

		private GROPAC aGROPACRubGroupe;
		private int GROPAC_Position = 71;
		private int GROPAC_Length = 2;


		/**
		 * Two one-character fields, OPAVM and OPAPM, at GRPR1H positions 73–74.
		 */
		public class GROPAM extends PacbaseSegmentGroupe {
			private int OPAVM_Position = 1;
			private int OPAVM_Length = 1;
			private int OPAPM_Position = 2;
			private int OPAPM_Length = 1;
			private int Total_Length = 2;

			public GROPAM(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_OPAVM_Value(String content) {
				return setCharContentFor(OPAVM_Position, OPAPM_Position, content, OPAVM_Length);
			}
			public String get_OPAVM_Value() {
				return getCompleteContentForSegment().substring(OPAVM_Position - 1, OPAPM_Position - 1);
			}
			public int set_OPAPM_Value(String content) {
				return setCharContentFor(OPAPM_Position, Total_Length + 1, content, OPAPM_Length);
			}
			public String get_OPAPM_Value() {
				return getCompleteContentForSegment().substring(OPAPM_Position - 1);
			}
		}

		private GROPAM aGROPAMRubGroupe;
		private int GROPAM_Position = 73;
		private int GROPAM_Length = 2;
		private int CPCOBM_Position = 75;
		private int CPCOBM_Length = 8;
		private int CPCOBT_Position = 83;
		private int CPCOBT_Length = 8;
		private int CDOCE_Position = 91;
		private int CDOCE_Length = 2;
		private int CDOCR_Position = 93;
		private int CDOCR_Length = 2;
		private int TECR_Position = 95;
		private int TECR_Length = 2;
		/**
		 * 96 is the last field's start plus its length minus one (95 + 2 − 1). It matches
		 * GRPR1H_Length in the enclosing record.
		 */
		private int Total_Length = 96;

		/**
		 * Stores the mother record, the start position within it (36 when built by EY1H) and the
		 * length 96.
		 */
		public GRPR1H(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		 * Writes positions 1–6 as one character field. The GRCOECR view splits that same span into
		 * COECR1 and COECR2.
		 */
		public int set_GRCOECR_Value(String content) {
			return setCharContentFor(GRCOECR_Position, LIECR_Position, content, GRCOECR_Length);
		}
		/**
		 * Lazy creation. The first call builds the view with this group as parent and position 1,
		 * and later calls return that same object.
		 */
		public GRCOECR get_GRCOECR_Groupe_Value() {
			if (aGRCOECRRubGroupe== null)
				aGRCOECRRubGroupe= new GRCOECR(this, GRCOECR_Position);
			return aGRCOECRRubGroupe;
		}
		public int set_LIECR_Value(String content) {
			// LIECR covers 7–36. The bound 37 comes from GRNBLEC_Position, and 37 − 7 = 30 matches
			// LIECR_Length.
			return setCharContentFor(LIECR_Position, GRNBLEC_Position, content, LIECR_Length);
		}
		public String get_LIECR_Value() {
			return getCompleteContentForSegment().substring(LIECR_Position - 1, GRNBLEC_Position - 1);
		}
		public int set_GRNBLEC_Value(String content) {
			// Writes the whole two-character GRNBLEC span as text. The numeric setters live on the
			// view returned below.
			return setCharContentFor(GRNBLEC_Position, GRNBCEC_Position, content, GRNBLEC_Length);
		}
		public GRNBLEC get_GRNBLEC_Groupe_Value() {
			if (aGRNBLECRubGroupe== null)
				aGRNBLECRubGroupe= new GRNBLEC(this, GRNBLEC_Position);
			return aGRNBLECRubGroupe;
		}
		public int set_GRNBCEC_Value(String content) {
			// GRNBCEC ends at PRRUB_Position 42, giving 39–41, three characters.
			return setCharContentFor(GRNBCEC_Position, PRRUB_Position, content, GRNBCEC_Length);
		}
		public GRNBCEC get_GRNBCEC_Groupe_Value() {
			if (aGRNBCECRubGroupe== null)
				aGRNBCECRubGroupe= new GRNBCEC(this, GRNBCEC_Position);
			return aGRNBCECRubGroupe;
		}
		public int set_PRRUB_Value(String content) {
			return setCharContentFor(PRRUB_Position, GRNBPTL_Position, content, PRRUB_Length);
		}
		public String get_PRRUB_Value() {
			return getCompleteContentForSegment().substring(PRRUB_Position - 1, GRNBPTL_Position - 1);
		}
		public int set_GRNBPTL_Value(String content) {
			// Ends at ATTRIL_Position 45, so 43–44 is written.
			return setCharContentFor(GRNBPTL_Position, ATTRIL_Position, content, GRNBPTL_Length);
		}
		public GRNBPTL get_GRNBPTL_Groupe_Value() {
			if (aGRNBPTLRubGroupe== null)
				aGRNBPTLRubGroupe= new GRNBPTL(this, GRNBPTL_Position);
			return aGRNBPTLRubGroupe;
		}
		public int set_ATTRIL_Value(String content) {
			// Single-character flag at 45. Its bound comes from the next flag's start, 46.
			return setCharContentFor(ATTRIL_Position, ATTRPL_Position, content, ATTRIL_Length);
		}
		public String get_ATTRIL_Value() {
			return getCompleteContentForSegment().substring(ATTRIL_Position - 1, ATTRPL_Position - 1);
		}
		public int set_ATTRPL_Value(String content) {
			return setCharContentFor(ATTRPL_Position, ATTRCL_Position, content, ATTRPL_Length);
		}
		public String get_ATTRPL_Value() {
			return getCompleteContentForSegment().substring(ATTRPL_Position - 1, ATTRCL_Position - 1);
		}
		public int set_ATTRCL_Value(String content) {
			return setCharContentFor(ATTRCL_Position, ATTRIF_Position, content, ATTRCL_Length);
		}
		public String get_ATTRCL_Value() {
			return getCompleteContentForSegment().substring(ATTRCL_Position - 1, ATTRIF_Position - 1);
		}
		public int set_ATTRIF_Value(String content) {
			return setCharContentFor(ATTRIF_Position, ATTRPF_Position, content, ATTRIF_Length);
		}
		public String get_ATTRIF_Value() {
			return getCompleteContentForSegment().substring(ATTRIF_Position - 1, ATTRPF_Position - 1);
		}
		public int set_ATTRPF_Value(String content) {
			return setCharContentFor(ATTRPF_Position, ATTRCF_Position, content, ATTRPF_Length);
		}
		public String get_ATTRPF_Value() {
			return getCompleteContentForSegment().substring(ATTRPF_Position - 1, ATTRCF_Position - 1);
		}
		public int set_ATTRCF_Value(String content) {
			return setCharContentFor(ATTRCF_Position, ATTRIV_Position, content, ATTRCF_Length);
		}
		public String get_ATTRCF_Value() {
			return getCompleteContentForSegment().substring(ATTRCF_Position - 1, ATTRIV_Position - 1);
		}
		public int set_ATTRIV_Value(String content) {
			return setCharContentFor(ATTRIV_Position, ATTRPV_Position, content, ATTRIV_Length);
		}
		public String get_ATTRIV_Value() {
			return getCompleteContentForSegment().substring(ATTRIV_Position - 1, ATTRPV_Position - 1);
		}
		public int set_ATTRPV_Value(String content) {
			return setCharContentFor(ATTRPV_Position, ATTRCV_Position, content, ATTRPV_Length);
		}
		public String get_ATTRPV_Value() {
			return getCompleteContentForSegment().substring(ATTRPV_Position - 1, ATTRCV_Position - 1);
		}
		public int set_ATTRCV_Value(String content) {
			return setCharContentFor(ATTRCV_Position, ATTRIM_Position, content, ATTRCV_Length);
		}
		public String get_ATTRCV_Value() {
			return getCompleteContentForSegment().substring(ATTRCV_Position - 1, ATTRIM_Position - 1);
		}
		public int set_ATTRIM_Value(String content) {
			return setCharContentFor(ATTRIM_Position, ATTRPM_Position, content, ATTRIM_Length);
		}
		public String get_ATTRIM_Value() {
			return getCompleteContentForSegment().substring(ATTRIM_Position - 1, ATTRPM_Position - 1);
		}
		public int set_ATTRPM_Value(String content) {
			return setCharContentFor(ATTRPM_Position, ATTRCM_Position, content, ATTRPM_Length);
		}
		public String get_ATTRPM_Value() {
			return getCompleteContentForSegment().substring(ATTRPM_Position - 1, ATTRCM_Position - 1);
		}
		public int set_ATTRCM_Value(String content) {
			return setCharContentFor(ATTRCM_Position, ATTRIE_Position, content, ATTRCM_Length);
		}
		public String get_ATTRCM_Value() {
			return getCompleteContentForSegment().substring(ATTRCM_Position - 1, ATTRIE_Position - 1);
		}
		public int set_ATTRIE_Value(String content) {
			return setCharContentFor(ATTRIE_Position, ATTRPE_Position, content, ATTRIE_Length);
		}
		public String get_ATTRIE_Value() {
			return getCompleteContentForSegment().substring(ATTRIE_Position - 1, ATTRPE_Position - 1);
		}
		public int set_ATTRPE_Value(String content) {
			return setCharContentFor(ATTRPE_Position, ATTRCE_Position, content, ATTRPE_Length);
		}
		public String get_ATTRPE_Value() {
			return getCompleteContentForSegment().substring(ATTRPE_Position - 1, ATTRCE_Position - 1);
		}
		public int set_ATTRCE_Value(String content) {
			// The last ATTR flag, at 59, takes its end bound from CPCOB1_Position 60.
			return setCharContentFor(ATTRCE_Position, CPCOB1_Position, content, ATTRCE_Length);
		}
		public String get_ATTRCE_Value() {
			return getCompleteContentForSegment().substring(ATTRCE_Position - 1, CPCOB1_Position - 1);
		}
		public int set_CPCOB1_Value(String content) {
			// CPCOB1 is written as 60–67, bounded by GRVARI_Position.
			return setCharContentFor(CPCOB1_Position, GRVARI_Position, content, CPCOB1_Length);
		}
		public String get_CPCOB1_Value() {
			return getCompleteContentForSegment().substring(CPCOB1_Position - 1, GRVARI_Position - 1);
		}
		public int set_GRVARI_Value(String content) {
			// Writes both characters of GRVARI, 68–69, as one string.
			return setCharContentFor(GRVARI_Position, CINIT_Position, content, GRVARI_Length);
		}
		public GRVARI get_GRVARI_Groupe_Value() {
			if (aGRVARIRubGroupe== null)
				aGRVARIRubGroupe= new GRVARI(this, GRVARI_Position);
			return aGRVARIRubGroupe;
		}
		public int set_CINIT_Value(String content) {
			// The one-character CINIT at 70 ends at GROPAC's start, 71.
			return setCharContentFor(CINIT_Position, GROPAC_Position, content, CINIT_Length);
		}
		public String get_CINIT_Value() {
			return getCompleteContentForSegment().substring(CINIT_Position - 1, GROPAC_Position - 1);
		}
		public int set_GROPAC_Value(String content) {
			return setCharContentFor(GROPAC_Position, GROPAM_Position, content, GROPAC_Length);
		}
		public GROPAC get_GROPAC_Groupe_Value() {
			if (aGROPACRubGroupe== null)
				aGROPACRubGroupe= new GROPAC(this, GROPAC_Position);
			return aGROPACRubGroupe;
		}
		public int set_GROPAM_Value(String content) {
			// Writes 73–74 as a pair. The GROPAM view exposes the two halves separately.
			return setCharContentFor(GROPAM_Position, CPCOBM_Position, content, GROPAM_Length);
		}
		public GROPAM get_GROPAM_Groupe_Value() {
			if (aGROPAMRubGroupe== null)
				aGROPAMRubGroupe= new GROPAM(this, GROPAM_Position);
			return aGROPAMRubGroupe;
		}
		public int set_CPCOBM_Value(String content) {
			return setCharContentFor(CPCOBM_Position, CPCOBT_Position, content, CPCOBM_Length);
		}
		public String get_CPCOBM_Value() {
			return getCompleteContentForSegment().substring(CPCOBM_Position - 1, CPCOBT_Position - 1);
		}
		public int set_CPCOBT_Value(String content) {
			// CPCOBT is written as 83–90, eight characters, ending at CDOCE_Position 91.
			return setCharContentFor(CPCOBT_Position, CDOCE_Position, content, CPCOBT_Length);
		}
		public String get_CPCOBT_Value() {
			return getCompleteContentForSegment().substring(CPCOBT_Position - 1, CDOCE_Position - 1);
		}
		public int set_CDOCE_Value(String content) {
			return setCharContentFor(CDOCE_Position, CDOCR_Position, content, CDOCE_Length);
		}
		public String get_CDOCE_Value() {
			return getCompleteContentForSegment().substring(CDOCE_Position - 1, CDOCR_Position - 1);
		}
		public int set_CDOCR_Value(String content) {
			return setCharContentFor(CDOCR_Position, TECR_Position, content, CDOCR_Length);
		}
		public String get_CDOCR_Value() {
			return getCompleteContentForSegment().substring(CDOCR_Position - 1, TECR_Position - 1);
		}
		public int set_TECR_Value(String content) {
			// TECR is the block's last field, so the end bound is Total_Length + 1 = 97.
			return setCharContentFor(TECR_Position, Total_Length + 1, content, TECR_Length);
		}
		public String get_TECR_Value() {
			// Reads from index 94 to the end of the content string.
			return getCompleteContentForSegment().substring(TECR_Position - 1);
		}
	}

	/**
	 * Positions and lengths of the top-level fields. GRPR1H starts at 36 because positions 1–35
	 * hold GRCLEEY, which set_GRCLEEY_Value writes with literal bounds.
	 */
	private static int GRPR1H_Position = 36;
	private static int GRPR1H_Length = 96;
	private static int XHELP_Position = 132;
	private static int XHELP_Length = 1;
	private static int DATGN_Position = 133;
	private static int DATGN_Length = 8;
	private static int DATMOD_Position = 141;
	private static int DATMOD_Length = 8;
	private static int CINITD_Position = 149;
	private static int CINITD_Length = 1;
	private static int OPTION_Position = 150;
	private static int OPTION_Length = 1;
	private static int LOCOME_Position = 151;
	private static int LOCOME_Length = 5;
	private static int TYENT_Position = 156;
	private static int TYENT_Length = 2;
	private static int PRONAM_Position = 158;
	private static int PRONAM_Length = 15;
	/**
	 * 172 is PRONAM's start plus its length minus one (158 + 15 − 1).
	 */
	private static int Total_Length = 172;

	public EY1H() {
		// Starts from a blank string and passes the record length 172 to initializeWith.
		initializeWith("                                                                                                    ", Total_Length);
	}

	public EY1H(String content) {
		// Prepends one space to the supplied content before passing it, with length 172, to
		// initializeWith.
		initializeWith(" " + content, Total_Length);
	}

	public int set_GRCLEEY_Value(String content) {
		// GRCLEEY has no position constants, getter or view. The literals give start 1, end bound
		// 36 (GRPR1H_Position) and length 35.
		return setCharContentFor(1, GRPR1H_Position, content, 35);
	}
	public int set_GRPR1H_Value(String content) {
		// Writes the whole 96-character block 36–131 as one string, ending at XHELP_Position 132.
		return setCharContentFor(GRPR1H_Position, XHELP_Position, content, GRPR1H_Length);
	}
	public GRPR1H get_GRPR1H_Groupe_Value() {
		// Builds the GRPR1H view once, with this record as mother and start 36, then returns the
		// cached instance.
		if (aGRPR1HRubGroupe== null)
			aGRPR1HRubGroupe= new GRPR1H(this, GRPR1H_Position);
		return aGRPR1HRubGroupe;
	}
	public int set_XHELP_Value(String content) {
		return setCharContentFor(XHELP_Position, DATGN_Position, content, XHELP_Length);
	}
	public String get_XHELP_Value() {
		return getCompleteContentForSegment().substring(XHELP_Position - 1, DATGN_Position - 1);
	}
	public int set_DATGN_Value(String content) {
		// DATGN spans 133–140, eight characters, up to DATMOD's start.
		return setCharContentFor(DATGN_Position, DATMOD_Position, content, DATGN_Length);
	}
	public String get_DATGN_Value() {
		return getCompleteContentForSegment().substring(DATGN_Position - 1, DATMOD_Position - 1);
	}
	public int set_DATMOD_Value(String content) {
		return setCharContentFor(DATMOD_Position, CINITD_Position, content, DATMOD_Length);
	}
	public String get_DATMOD_Value() {
		return getCompleteContentForSegment().substring(DATMOD_Position - 1, CINITD_Position - 1);
	}
	public int set_CINITD_Value(String content) {
		return setCharContentFor(CINITD_Position, OPTION_Position, content, CINITD_Length);
	}
	public String get_CINITD_Value() {
		return getCompleteContentForSegment().substring(CINITD_Position - 1, OPTION_Position - 1);
	}
	public int set_OPTION_Value(String content) {
		return setCharContentFor(OPTION_Position, LOCOME_Position, content, OPTION_Length);
	}
	public String get_OPTION_Value() {
		return getCompleteContentForSegment().substring(OPTION_Position - 1, LOCOME_Position - 1);
	}
	public int set_LOCOME_Value(String content) {
		// LOCOME is the only numeric top-level field. It spans 151–155 and is bounded by
		// TYENT_Position 156, and both overloads write that five-character slot.
		return setIntContentFor(LOCOME_Position, TYENT_Position, content, LOCOME_Length);
	}
	public String get_LOCOME_Value() {
		return getCompleteContentForSegment().substring(LOCOME_Position - 1, TYENT_Position - 1);
	}
	public int set_LOCOME_Value(int content) {
		return setIntContentFor(LOCOME_Position, TYENT_Position, content, LOCOME_Length);
	}
	public int get_LOCOME_Int_Value() {
		// Unlike the nested groups, this call passes the next field's start (156) as its second
		// argument, along with the substring from 150 to 155.
		return getIntContentFor(LOCOME_Position, TYENT_Position, getCompleteContentForSegment().substring(LOCOME_Position - 1, TYENT_Position - 1), LOCOME_Length);
	}
	public int set_TYENT_Value(String content) {
		return setCharContentFor(TYENT_Position, PRONAM_Position, content, TYENT_Length);
	}
	public String get_TYENT_Value() {
		return getCompleteContentForSegment().substring(TYENT_Position - 1, PRONAM_Position - 1);
	}
	public int set_PRONAM_Value(String content) {
		// PRONAM is the record's last field, written as 158–172 with the end bound Total_Length +
		// 1 = 173.
		return setCharContentFor(PRONAM_Position, Total_Length + 1, content, PRONAM_Length);
	}
	public String get_PRONAM_Value() {
		// Returns everything from index 157 to the end of the stored content.
		return getCompleteContentForSegment().substring(PRONAM_Position - 1);
	}
}
