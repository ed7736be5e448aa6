/*
 * Maps a fixed-width record of 181 positions onto named fields, each given as a 1-based start
 * position and a length. Each setter passes its field's start, the next field's start as the end
 * bound, the new content and the width to inherited helpers. Each getter cuts the same span out of
 * getCompleteContentForSegment(). The 119-position GROPTION area at position 36 is a nested group
 * class whose positions restart at 1, and it nests four smaller groups in the same way. Getters
 * create the groups lazily and bind each one to its mother and start index. Text fields use
 * setCharContentFor, while numeric fields also get an int setter and an int getter built on
 * setIntContentFor and getIntContentFor.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fields run back to back: each position equals the previous position plus the previous length, so
 * a getter's end index can be taken from the next field's position.
 */
public class EY1O extends PacbaseSegment {

	/**
	 * Option block of 119 positions, placed in EY1O at GROPTION_Position 36, with its own
	 * positions counted from 1; for example NOMEXS covers 1 to 8 and NOMEXT starts at 1 + 8 = 9.
	 */
	public class GROPTION extends PacbaseSegmentGroupe{

		/**
		 * Group of width 3 that holds a single numeric field, NBERRS, and is placed at GROPTION
		 * position 26.
		 */
		public class GRXNBERS extends PacbaseSegmentGroupe{
			/**
			 * Field initializers run before this body, so Total_Length already holds 3 when it is
			 * passed to setLengthGroup.
			 */
			public GRXNBERS(GenericPacbaseSegment mere, int debutDansMere) {
				setMotherGroup(mere);
				setBeginningIndexInGroup(debutDansMere);
				setLengthGroup(Total_Length);
			}
			private int NBERRS_Position = 1;
			private int NBERRS_Length = 3;
			private int Total_Length = 3;
			public int set_NBERRS_Value(String contenu) {
				// NBERRS is the last field of the group, so the end bound is Total_Length + 1 = 4,
				// one past its last position 3.
				return setIntContentFor(NBERRS_Position,Total_Length + 1 ,contenu,NBERRS_Length);
			}
			public String get_NBERRS_Value() {
				// As the last field it has no next position, so the substring runs from index 0 to
				// the end of the content.
				return getCompleteContentForSegment().substring(NBERRS_Position - 1);
			}
			public int set_NBERRS_Value(int contenu) {
				return  setIntContentFor(NBERRS_Position,Total_Length + 1 ,contenu,NBERRS_Length);
			}
			public int get_NBERRS_Int_Value() {
				   // Takes the text from index 0 to the end and hands it with width 3 to
				   // getIntContentFor to get the int value.
				   return getIntContentFor(NBERRS_Position,Total_Length,getCompleteContentForSegment().substring(NBERRS_Position - 1),NBERRS_Length);
			}
		}
		/**
		 * Group of width 8 placed at GROPTION position 48: a GRSESVR subgroup at positions 1 to 7,
		 * then the one-character ETSES at position 8.
		 */
		public class GRSESSI extends PacbaseSegmentGroupe{
			/**
			 * Two numeric fields inside GRSESSI: NUSES at positions 1 to 4 and NSVER at positions
			 * 5 to 7, for a total of 7.
			 */
			public class GRSESVR extends PacbaseSegmentGroupe{
				public GRSESVR(GenericPacbaseSegment mere, int debutDansMere) {
					setMotherGroup(mere);
					setBeginningIndexInGroup(debutDansMere);
					setLengthGroup(Total_Length);
				}
				private int NUSES_Position = 1;
				private int NUSES_Length = 4;
				private int NSVER_Position = 5;
				private int NSVER_Length = 3;
				private int Total_Length = 7;
				public int set_NUSES_Value(String contenu) {
					// The end bound is NSVER_Position 5, just past NUSES's last position 4.
					return setIntContentFor(NUSES_Position,NSVER_Position,contenu,NUSES_Length);
				}
				public String get_NUSES_Value() {
					// Zero-based substring(0, 4) gives the four NUSES characters.
					return getCompleteContentForSegment().substring(NUSES_Position - 1, NSVER_Position - 1);
				}
				public int set_NUSES_Value(int contenu) {
					return  setIntContentFor(NUSES_Position,NSVER_Position,contenu,NUSES_Length);
				}
				public int get_NUSES_Int_Value() {
					   return getIntContentFor(NUSES_Position,NSVER_Position,getCompleteContentForSegment().substring(NUSES_Position - 1, NSVER_Position - 1),NUSES_Length);
				}
				public int set_NSVER_Value(String contenu) {
					// NSVER is last, so the end bound is Total_Length + 1 = 8.
					return setIntContentFor(NSVER_Position,Total_Length + 1 ,contenu,NSVER_Length);
				}
				public String get_NSVER_Value() {
					// Substring from index 4 to the end gives the NSVER characters.
					return getCompleteContentForSegment().substring(NSVER_Position - 1);
				}
				public int set_NSVER_Value(int contenu) {
					return  setIntContentFor(NSVER_Position,Total_Length + 1 ,contenu,NSVER_Length);
				}
				public int get_NSVER_Int_Value() {
					   return getIntContentFor(NSVER_Position,Total_Length,getCompleteContentForSegment().substring(NSVER_Position - 1),NSVER_Length);
				}
			}
			public GRSESSI(GenericPacbaseSegment mere, int debutDansMere) {
				setMotherGroup(mere);
				setBeginningIndexInGroup(debutDansMere);
				setLengthGroup(Total_Length);
			}
			/**
			 * Cached subgroup instance, null until get_GRSESVR_Groupe_Value is first called.
			 */
			private GRSESVR GRSESVRRubGroupe;
			private int GRSESVR_Position = 1;
			private int GRSESVR_Length = 7;
			private int ETSES_Position = 8;
			private int ETSES_Length = 1;
			private int Total_Length = 8;
			public int set_GRSESVR_Value(String contenu) {
				// Writes all 7 GRSESVR positions as plain text in one call; to reach NUSES and
				// NSVER as numbers, go through get_GRSESVR_Groupe_Value.
				return setCharContentFor(GRSESVR_Position,ETSES_Position,contenu,GRSESVR_Length);
			}
			public GRSESVR get_GRSESVR_Groupe_Value() {
				// Created once with this group as mother and start position 1; later calls return
				// the same object.
				if (GRSESVRRubGroupe == null) {
					GRSESVRRubGroupe = new GRSESVR(this,GRSESVR_Position);
				}
				return  GRSESVRRubGroupe;
			}
			public int set_ETSES_Value(String contenu) {
				return setCharContentFor(ETSES_Position,Total_Length + 1 ,contenu,ETSES_Length);
			}
			public String get_ETSES_Value() {
				// ETSES is last at position 8, so substring(7) takes the rest of the content.
				return getCompleteContentForSegment().substring(ETSES_Position - 1);
			}
		}
		/**
		 * Group of width 5 holding the numeric field LOCOME, placed at GROPTION position 33.
		 */
		public class GRLOCOMX extends PacbaseSegmentGroupe{
			public GRLOCOMX(GenericPacbaseSegment mere, int debutDansMere) {
				setMotherGroup(mere);
				setBeginningIndexInGroup(debutDansMere);
				setLengthGroup(Total_Length);
			}
			private int LOCOME_Position = 1;
			private int LOCOME_Length = 5;
			private int Total_Length = 5;
			public int set_LOCOME_Value(String contenu) {
				// The end bound is Total_Length + 1 = 6, one past LOCOME's last position 5.
				return setIntContentFor(LOCOME_Position,Total_Length + 1 ,contenu,LOCOME_Length);
			}
			public String get_LOCOME_Value() {
				return getCompleteContentForSegment().substring(LOCOME_Position - 1);
			}
			public int set_LOCOME_Value(int contenu) {
				return  setIntContentFor(LOCOME_Position,Total_Length + 1 ,contenu,LOCOME_Length);
			}
			public int get_LOCOME_Int_Value() {
				   return getIntContentFor(LOCOME_Position,Total_Length,getCompleteContentForSegment().substring(LOCOME_Position - 1),LOCOME_Length);
			}
		}
		/**
		 * Group of width 3 holding the numeric field NBERR, placed at GROPTION position 43.
		 */
		public class GRNBERRX extends PacbaseSegmentGroupe{
			public GRNBERRX(GenericPacbaseSegment mere, int debutDansMere) {
				setMotherGroup(mere);
				setBeginningIndexInGroup(debutDansMere);
				setLengthGroup(Total_Length);
			}
			private int NBERR_Position = 1;
			private int NBERR_Length = 3;
			private int Total_Length = 3;
			public int set_NBERR_Value(String contenu) {
				// The end bound is Total_Length + 1 = 4, since NBERR fills the whole group.
				return setIntContentFor(NBERR_Position,Total_Length + 1 ,contenu,NBERR_Length);
			}
			public String get_NBERR_Value() {
				return getCompleteContentForSegment().substring(NBERR_Position - 1);
			}
			public int set_NBERR_Value(int contenu) {
				return  setIntContentFor(NBERR_Position,Total_Length + 1 ,contenu,NBERR_Length);
			}
			public int get_NBERR_Int_Value() {
				   return getIntContentFor(NBERR_Position,Total_Length,getCompleteContentForSegment().substring(NBERR_Position - 1),NBERR_Length);
			}
		}
		/**
		 * Binds the option block to its mother segment and start index, then sets its length to
		 * 119.
		 */
		public GROPTION(GenericPacbaseSegment mere,int debutDansMere) {
			setMotherGroup(mere);
			setBeginningIndexInGroup(debutDansMere);
			setLengthGroup(Total_Length);
		}
		private int NOMEXS_Position = 1;
		private int NOMEXS_Length = 8;
		private int NOMEXT_Position = 9;
		private int NOMEXT_Length = 8;
		private int NOMEXPPREFIX_Position = 17;
		private int NOMEXPPREFIX_Length = 8;
		private int CONTRV_Position = 25;
		private int CONTRV_Length = 1;
		/**
		 * Cached GRXNBERS instance, made on first call to get_GRXNBERS_Groupe_Value.
		 */
		private GRXNBERS GRXNBERSRubGroupe;
		private int GRXNBERS_Position = 26;
		private int GRXNBERS_Length = 3;
		private int STRZCO_Position = 29;
		private int STRZCO_Length = 1;
		private int TYCALL_Position = 30;
		private int TYCALL_Length = 1;
		private int TYFORM_Position = 31;
		private int TYFORM_Length = 1;
		private int TYACC_Position = 32;
		private int TYACC_Length = 1;
		private GRLOCOMX GRLOCOMXRubGroupe;
		private int GRLOCOMX_Position = 33;
		private int GRLOCOMX_Length = 5;
		private int LCOMZX_Position = 38;
		private int LCOMZX_Length = 5;
		private GRNBERRX GRNBERRXRubGroupe;
		private int GRNBERRX_Position = 43;
		private int GRNBERRX_Length = 3;
		private int CONNCT_Position = 46;
		private int CONNCT_Length = 1;
		private int TYSPGM_Position = 47;
		private int TYSPGM_Length = 1;
		private GRSESSI GRSESSIRubGroupe;
		private int GRSESSI_Position = 48;
		private int GRSESSI_Length = 8;
		private int LECRANTIMEOUT_Position = 56;
		private int LECRANTIMEOUT_Length = 4;
		private int LENGERWAIT1_Position = 60;
		private int LENGERWAIT1_Length = 4;
		private int LTHPOSWAITIN_Position = 64;
		private int LTHPOSWAITIN_Length = 4;
		private int TPTRAN_Position = 68;
		private int TPTRAN_Length = 1;
		private int VECPRS_Position = 69;
		private int VECPRS_Length = 1;
		private int NOMEXV_Position = 70;
		private int NOMEXV_Length = 8;
		private int TPCHNG_Position = 78;
		private int TPCHNG_Length = 1;
		private int TYCOMM_Position = 79;
		private int TYCOMM_Length = 8;
		private int ERRLAB_Position = 87;
		private int ERRLAB_Length = 1;
		private int ERRSRV_Position = 88;
		private int ERRSRV_Length = 8;
		private int LBSEGM_Position = 96;
		private int LBSEGM_Length = 4;
		private int LBCLAS_Position = 100;
		private int LBCLAS_Length = 20;
		/**
		 * 119 is where LBCLAS ends: 100 + 20 - 1. It equals EY1O's GROPTION_Length, so the group
		 * and its slot in the segment agree in size.
		 */
		private int Total_Length = 119;

		public int set_NOMEXS_Value(String contenu) {
			// For NOMEXS this calls setCharContentFor(1, 9, contenu, 8).
			return setCharContentFor(NOMEXS_Position,NOMEXT_Position,contenu,NOMEXS_Length);
		}
		public String get_NOMEXS_Value() {
			// Zero-based substring(0, 8) covers positions 1 to 8.
			return getCompleteContentForSegment().substring(NOMEXS_Position - 1, NOMEXT_Position - 1);
		}
		public int set_NOMEXT_Value(String contenu) {
			return setCharContentFor(NOMEXT_Position,NOMEXPPREFIX_Position,contenu,NOMEXT_Length);
		}
		public String get_NOMEXT_Value() {
			return getCompleteContentForSegment().substring(NOMEXT_Position - 1, NOMEXPPREFIX_Position - 1);
		}
		public int set_NOMEXPPREFIX_Value(String contenu) {
			return setCharContentFor(NOMEXPPREFIX_Position,CONTRV_Position,contenu,NOMEXPPREFIX_Length);
		}
		public String get_NOMEXPPREFIX_Value() {
			return getCompleteContentForSegment().substring(NOMEXPPREFIX_Position - 1, CONTRV_Position - 1);
		}
		public int set_CONTRV_Value(String contenu) {
			return setCharContentFor(CONTRV_Position,GRXNBERS_Position,contenu,CONTRV_Length);
		}
		public String get_CONTRV_Value() {
			return getCompleteContentForSegment().substring(CONTRV_Position - 1, GRXNBERS_Position - 1);
		}
		public int set_GRXNBERS_Value(String contenu) {
			// Writes the three GRXNBERS positions as text; for int access to NBERRS, use the group
			// returned by get_GRXNBERS_Groupe_Value.
			return setCharContentFor(GRXNBERS_Position,STRZCO_Position,contenu,GRXNBERS_Length);
		}
		public GRXNBERS get_GRXNBERS_Groupe_Value() {
			// Created once with this block as mother at position 26; later calls return the same
			// instance.
			if (GRXNBERSRubGroupe == null) {
				GRXNBERSRubGroupe = new GRXNBERS(this,GRXNBERS_Position);
			}
			return  GRXNBERSRubGroupe;
		}
		public int set_STRZCO_Value(String contenu) {
			return setCharContentFor(STRZCO_Position,TYCALL_Position,contenu,STRZCO_Length);
		}
		public String get_STRZCO_Value() {
			return getCompleteContentForSegment().substring(STRZCO_Position - 1, TYCALL_Position - 1);
		}
		public int set_TYCALL_Value(String contenu) {
			return setCharContentFor(TYCALL_Position,TYFORM_Position,contenu,TYCALL_Length);
		}
		public String get_TYCALL_Value() {
			return getCompleteContentForSegment().substring(TYCALL_Position - 1, TYFORM_Position - 1);
		}
		public int set_TYFORM_Value(String contenu) {
			return setCharContentFor(TYFORM_Position,TYACC_Position,contenu,TYFORM_Length);
		}
		public String get_TYFORM_Value() {
			return getCompleteContentForSegment().substring(TYFORM_Position - 1, TYACC_Position - 1);
		}
		public int set_TYACC_Value(String contenu) {
			return setCharContentFor(TYACC_Position,GRLOCOMX_Position,contenu,TYACC_Length);
		}
		public String get_TYACC_Value() {
			return getCompleteContentForSegment().substring(TYACC_Position - 1, GRLOCOMX_Position - 1);
		}
		public int set_GRLOCOMX_Value(String contenu) {
			// Writes positions 33 to 37 as text, ending just before LCOMZX at 38.
			return setCharContentFor(GRLOCOMX_Position,LCOMZX_Position,contenu,GRLOCOMX_Length);
		}
		public GRLOCOMX get_GRLOCOMX_Groupe_Value() {
			// Lazily created at position 33 and then reused.
			if (GRLOCOMXRubGroupe == null) {
				GRLOCOMXRubGroupe = new GRLOCOMX(this,GRLOCOMX_Position);
			}
			return  GRLOCOMXRubGroupe;
		}
		public int set_LCOMZX_Value(String contenu) {
			return setCharContentFor(LCOMZX_Position,GRNBERRX_Position,contenu,LCOMZX_Length);
		}
		public String get_LCOMZX_Value() {
			return getCompleteContentForSegment().substring(LCOMZX_Position - 1, GRNBERRX_Position - 1);
		}
		public int set_GRNBERRX_Value(String contenu) {
			return setCharContentFor(GRNBERRX_Position,CONNCT_Position,contenu,GRNBERRX_Length);
		}
		public GRNBERRX get_GRNBERRX_Groupe_Value() {
			// Lazily created at position 43 and then reused.
			if (GRNBERRXRubGroupe == null) {
				GRNBERRXRubGroupe = new GRNBERRX(this,GRNBERRX_Position);
			}
			return  GRNBERRXRubGroupe;
		}
		public int set_CONNCT_Value(String contenu) {
			return setCharContentFor(CONNCT_Position,TYSPGM_Position,contenu,CONNCT_Length);
		}
		public String get_CONNCT_Value() {
			return getCompleteContentForSegment().substring(CONNCT_Position - 1, TYSPGM_Position - 1);
		}
		public int set_TYSPGM_Value(String contenu) {
			return setCharContentFor(TYSPGM_Position,GRSESSI_Position,contenu,TYSPGM_Length);
		}
		public String get_TYSPGM_Value() {
			return getCompleteContentForSegment().substring(TYSPGM_Position - 1, GRSESSI_Position - 1);
		}
		public int set_GRSESSI_Value(String contenu) {
			// Writes the whole 8-position session group, 48 to 55, as text, ending before
			// LECRANTIMEOUT at 56.
			return setCharContentFor(GRSESSI_Position,LECRANTIMEOUT_Position,contenu,GRSESSI_Length);
		}
		public GRSESSI get_GRSESSI_Groupe_Value() {
			// Lazily created at position 48 and then reused; its GRSESVR subgroup is made the same
			// way.
			if (GRSESSIRubGroupe == null) {
				GRSESSIRubGroupe = new GRSESSI(this,GRSESSI_Position);
			}
			return  GRSESSIRubGroupe;
		}
		public int set_LECRANTIMEOUT_Value(String contenu) {
			// Numeric field at positions 56 to 59; the end bound is LENGERWAIT1_Position 60.
			return setIntContentFor(LECRANTIMEOUT_Position,LENGERWAIT1_Position,contenu,LECRANTIMEOUT_Length);
		}
		public String get_LECRANTIMEOUT_Value() {
			return getCompleteContentForSegment().substring(LECRANTIMEOUT_Position - 1, LENGERWAIT1_Position - 1);
		}
		public int set_LECRANTIMEOUT_Value(int contenu) {
			return  setIntContentFor(LECRANTIMEOUT_Position,LENGERWAIT1_Position,contenu,LECRANTIMEOUT_Length);
		}
		public int get_LECRANTIMEOUT_Int_Value() {
			   // Reads substring(55, 59), the four LECRANTIMEOUT characters, and passes them with
			   // width 4 to getIntContentFor.
			   return getIntContentFor(LECRANTIMEOUT_Position,LENGERWAIT1_Position,getCompleteContentForSegment().substring(LECRANTIMEOUT_Position - 1, LENGERWAIT1_Position - 1),LECRANTIMEOUT_Length);
		}
		public int set_LENGERWAIT1_Value(String contenu) {
			return setIntContentFor(LENGERWAIT1_Position,LTHPOSWAITIN_Position,contenu,LENGERWAIT1_Length);
		}
		public String get_LENGERWAIT1_Value() {
			return getCompleteContentForSegment().substring(LENGERWAIT1_Position - 1, LTHPOSWAITIN_Position - 1);
		}
		public int set_LENGERWAIT1_Value(int contenu) {
			return  setIntContentFor(LENGERWAIT1_Position,LTHPOSWAITIN_Position,contenu,LENGERWAIT1_Length);
		}
		public int get_LENGERWAIT1_Int_Value() {
			   // Reads substring(59, 63) for positions 60 to 63 of the block.
			   return getIntContentFor(LENGERWAIT1_Position,LTHPOSWAITIN_Position,getCompleteContentForSegment().substring(LENGERWAIT1_Position - 1, LTHPOSWAITIN_Position - 1),LENGERWAIT1_Length);
		}
		public int set_LTHPOSWAITIN_Value(String contenu) {
			return setIntContentFor(LTHPOSWAITIN_Position,TPTRAN_Position,contenu,LTHPOSWAITIN_Length);
		}
		public String get_LTHPOSWAITIN_Value() {
			return getCompleteContentForSegment().substring(LTHPOSWAITIN_Position - 1, TPTRAN_Position - 1);
		}
		public int set_LTHPOSWAITIN_Value(int contenu) {
			return  setIntContentFor(LTHPOSWAITIN_Position,TPTRAN_Position,contenu,LTHPOSWAITIN_Length);
		}
		/**
		 * Int read of LTHPOSWAITIN, positions 64 to 67, taken as substring(63, 67).
		 */
		public int get_LTHPOSLTHPOSWAITIN_Int_Value() {
			   return getIntContentFor(LTHPOSWAITIN_Position,TPTRAN_Position,getCompleteContentForSegment().substring(LTHPOSWAITIN_Position - 1, TPTRAN_Position - 1),LTHPOSWAITIN_Length);
		}
		public int set_TPTRAN_Value(String contenu) {
			return setCharContentFor(TPTRAN_Position,VECPRS_Position,contenu,TPTRAN_Length);
		}
		public String get_TPTRAN_Value() {
			return getCompleteContentForSegment().substring(TPTRAN_Position - 1, VECPRS_Position - 1);
		}
		public int set_VECPRS_Value(String contenu) {
			return setCharContentFor(VECPRS_Position,NOMEXV_Position,contenu,VECPRS_Length);
		}
		public String get_VECPRS_Value() {
			return getCompleteContentForSegment().substring(VECPRS_Position - 1, NOMEXV_Position - 1);
		}
		public int set_NOMEXV_Value(String contenu) {
			return setCharContentFor(NOMEXV_Position,TPCHNG_Position,contenu,NOMEXV_Length);
		}
		public String get_NOMEXV_Value() {
			return getCompleteContentForSegment().substring(NOMEXV_Position - 1, TPCHNG_Position - 1);
		}
		public int set_TPCHNG_Value(String contenu) {
			return setCharContentFor(TPCHNG_Position,TYCOMM_Position,contenu,TPCHNG_Length);
		}
		public String get_TPCHNG_Value() {
			return getCompleteContentForSegment().substring(TPCHNG_Position - 1, TYCOMM_Position - 1);
		}
		public int set_TYCOMM_Value(String contenu) {
			// TYCOMM is 8 wide at positions 79 to 86; the end bound is ERRLAB_Position 87.
			return setCharContentFor(TYCOMM_Position,ERRLAB_Position,contenu,TYCOMM_Length);
		}
		public String get_TYCOMM_Value() {
			return getCompleteContentForSegment().substring(TYCOMM_Position - 1, ERRLAB_Position - 1);
		}
		public int set_ERRLAB_Value(String contenu) {
			return setCharContentFor(ERRLAB_Position,ERRSRV_Position,contenu,ERRLAB_Length);
		}
		public String get_ERRLAB_Value() {
			return getCompleteContentForSegment().substring(ERRLAB_Position - 1, ERRSRV_Position - 1);
		}
		public int set_ERRSRV_Value(String contenu) {
			return setCharContentFor(ERRSRV_Position,LBSEGM_Position,contenu,ERRSRV_Length);
		}
		public String get_ERRSRV_Value() {
			return getCompleteContentForSegment().substring(ERRSRV_Position - 1, LBSEGM_Position - 1);
		}
		public int set_LBSEGM_Value(String contenu) {
			return setCharContentFor(LBSEGM_Position,LBCLAS_Position,contenu,LBSEGM_Length);
		}
		public String get_LBSEGM_Value() {
			return getCompleteContentForSegment().substring(LBSEGM_Position - 1, LBCLAS_Position - 1);
		}
		public int set_LBCLAS_Value(String contenu) {
			// LBCLAS is the last field of the block, so the end bound is Total_Length + 1 = 120.
			return setCharContentFor(LBCLAS_Position,Total_Length + 1 ,contenu,LBCLAS_Length);
		}
		public String get_LBCLAS_Value() {
			// No end index: substring(99) takes positions 100 to the end of the block.
			return getCompleteContentForSegment().substring(LBCLAS_Position - 1);
		}
	}

	

	/**
	 * Cached option group, created on the first get_GROPTION_Groupe_Value call.
	 */
	private GROPTION GROPTIONRubGroupe;
	/**
	 * These layout fields are static, so every EY1O instance shares them; GROPTION spans positions
	 * 36 to 36 + 119 - 1 = 154.
	 */
	private static int GROPTION_Position = 36;
	private static int GROPTION_Length = 119;
	private static int TYBASE_Position = 155;
	private static int TYBASE_Length = 1;
	private static int LOCBAS_Position = 156;
	private static int LOCBAS_Length = 1;
	private static int ERRSRW_Position = 157;
	private static int ERRSRW_Length = 8;
	private static int INISEX_Position = 165;
	private static int INISEX_Length = 8;
	private static int NULLMN_Position = 173;
	private static int NULLMN_Length = 1;
	private static int CURSUF_Position = 174;
	private static int CURSUF_Length = 1;
	private static int CSIIDE_Position = 175;
	private static int CSIIDE_Length = 6;
	private static int XBREAK_Position = 181;
	private static int XBREAK_Length = 1;
	/**
	 * Equals XBREAK's position, since that last field is one character wide.
	 */
	private static int Total_Length = 181;

	public EY1O(String contenu) {
		// The given text gets a single leading space before it is passed to initializeWith with
		// Total_Length 181.
		initializeWith(" " + contenu,Total_Length);
	}
	public EY1O() {
		// Starts from a string of spaces and Total_Length.
		initializeWith("                                                                                                    ",Total_Length);
	}
	public int set_GRCLEEY_Value(String contenu) {
		// Key area from position 1 up to GROPTION_Position 36, with width 35 given as a literal
		// equal to 36 - 1; it has no getter.
		return setCharContentFor(1,GROPTION_Position,contenu,35);
	}
	public int set_GROPTION_Value(String contenu) {
		// Writes all 119 positions of the option block as text, bounded by TYBASE_Position 155.
		return setCharContentFor(GROPTION_Position,TYBASE_Position,contenu,GROPTION_Length);
	}
	public GROPTION get_GROPTION_Groupe_Value() {
		// Made once, bound to this segment at position 36, and reused on later calls.
		if (GROPTIONRubGroupe == null) {
			GROPTIONRubGroupe = new GROPTION(this,GROPTION_Position);
		}
		return  GROPTIONRubGroupe;
	}
	public int set_TYBASE_Value(String contenu) {
		return setCharContentFor(TYBASE_Position,LOCBAS_Position,contenu,TYBASE_Length);
	}
	public String get_TYBASE_Value() {
		// Zero-based substring(154, 155) gives the single TYBASE character.
		return getCompleteContentForSegment().substring(TYBASE_Position - 1, LOCBAS_Position - 1);
	}
	public int set_LOCBAS_Value(String contenu) {
		return setCharContentFor(LOCBAS_Position,ERRSRW_Position,contenu,LOCBAS_Length);
	}
	public String get_LOCBAS_Value() {
		return getCompleteContentForSegment().substring(LOCBAS_Position - 1, ERRSRW_Position - 1);
	}
	public int set_ERRSRW_Value(String contenu) {
		// ERRSRW is 8 wide at positions 157 to 164; the end bound is INISEX_Position 165.
		return setCharContentFor(ERRSRW_Position,INISEX_Position,contenu,ERRSRW_Length);
	}
	public String get_ERRSRW_Value() {
		return getCompleteContentForSegment().substring(ERRSRW_Position - 1, INISEX_Position - 1);
	}
	public int set_INISEX_Value(String contenu) {
		return setCharContentFor(INISEX_Position,NULLMN_Position,contenu,INISEX_Length);
	}
	public String get_INISEX_Value() {
		return getCompleteContentForSegment().substring(INISEX_Position - 1, NULLMN_Position - 1);
	}
	public int set_NULLMN_Value(String contenu) {
		return setCharContentFor(NULLMN_Position,CURSUF_Position,contenu,NULLMN_Length);
	}
	public String get_NULLMN_Value() {
		return getCompleteContentForSegment().substring(NULLMN_Position - 1, CURSUF_Position - 1);
	}
	public int set_CURSUF_Value(String contenu) {
		return setCharContentFor(CURSUF_Position,CSIIDE_Position,contenu,CURSUF_Length);
	}
	public String get_CURSUF_Value() {
		return getCompleteContentForSegment().substring(CURSUF_Position - 1, CSIIDE_Position - 1);
	}
	public int set_CSIIDE_Value(String contenu) {
		// CSIIDE covers positions 175 to 180; the end bound is XBREAK_Position 181.
		return setCharContentFor(CSIIDE_Position,XBREAK_Position,contenu,CSIIDE_Length);
	}
	public String get_CSIIDE_Value() {
		return getCompleteContentForSegment().substring(CSIIDE_Position - 1, XBREAK_Position - 1);
	}
	public int set_XBREAK_Value(String contenu) {
		// XBREAK is the last field, so the end bound is Total_Length + 1 = 182.
		return setCharContentFor(XBREAK_Position,Total_Length + 1 ,contenu,XBREAK_Length);
	}
	public String get_XBREAK_Value() {
		// substring(180) returns everything from position 181 to the end of the content.
		return getCompleteContentForSegment().substring(XBREAK_Position - 1);
	}
}
