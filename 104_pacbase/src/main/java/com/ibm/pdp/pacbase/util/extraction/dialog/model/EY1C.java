/*
 * Maps a fixed-width 158-character record onto named slots, each given as a 1-based start position
 * and a width, laid end to end. Setters pass a slot's start, the next slot's start as exclusive
 * end bound, the content and the width to inherited helpers. Getters cut the same range with
 * substring after subtracting one from both bounds. Composite slots are also reachable as nested
 * group objects, built lazily and cached, each bound to its mother group and a start index, so
 * positions inside a group count from the group's first character. GRPR19 contains GRLIRUB9, which
 * contains GRLIRU.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Record layout: key 1–35, GRPR19 36–151, GRUTFI 152–153, then one-character slots TOPRUP 154,
 * GRCOSEGR 155, TYDAT 156, DATSEP 157 and VARIA 158, the last position equal to Total_Length.
 */
public class EY1C extends PacbaseSegment {

	public static final String copyright = 
		      "Licensed Materials - Property of Sample Vendor\n5725-h03\n(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/*
	 * 158 characters
	 */

	private GRPR19 aGRPR19RubGroupe;
	/**
	 * Each Position is where a slot starts and each Length is its width. Position plus Length must
	 * equal the next slot's Position, e.g. 36 + 116 = 152 for GRUTFI, because accessors take the
	 * next Position as their end bound instead of adding the length.
	 */
	private static int GRPR19_Position = 36;
	private static int GRPR19_Length = 116;

	private GRUTFI aGRUTFIRubGroupe;	
	private static int GRUTFI_Position = 152;
	private static int GRUTFI_Length = 2;

	private static int TOPRUP_Position = 154;
	private static int TOPRUP_Length = 1;

	private GRCOSEGR aGRCOSEGRRubGroupe;	
	private static int GRCOSEGR_Position = 155;
	private static int GRCOSEGR_Length = 1;

	private static int TYDAT_Position = 156;
	private static int TYDAT_Length = 1;

	private static int DATSEP_Position = 157;
	private static int DATSEP_Length = 1;

	private static int VARIA_Position = 158;
	private static int VARIA_Length = 1;

	/**
	 * Width of the whole record; the last slot's setter uses Total_Length + 1 = 159 as its
	 * exclusive end bound, one past position 158.
	 */
	private static int Total_Length = 158;


	/*
	 * >>> GRCLEEY
	 */ 
	public EY1C () {
		// Starts from a blank string and gives initializeWith the full width of 158.
		initializeWith("                                                                                                    ", Total_Length);
	}

	public EY1C (String content) {
		// In the string passed on, position 1 is always a space and the caller's text starts at
		// position 2.
		initializeWith(" " + content,Total_Length);
	}

	public int set_GRCLEEY_Value (String content) {
		// The key spans positions 1 to 35 and has no constants of its own: its end bound is
		// GRPR19's start (36) and its width the literal 35, so moving GRPR19 would also move this
		// bound.
		return setCharContentFor (1,GRPR19_Position,content,35);
	}

	/*
	 * >>> GRPR19
	 */ 

	public int set_GRPR19_Value (String content) {
		// Writes the whole 116-character GRPR19 block, record positions 36 to 151, as one
		// character slot covering every subfield the group accessor exposes.
		return setCharContentFor (GRPR19_Position,GRUTFI_Position,content,GRPR19_Length);
	}

	public GRPR19 get_GRPR19_Groupe_Value () {
		// Built on first request and cached, so later calls return the same instance, bound to
		// this segment with start index 36.
		if (this. aGRPR19RubGroupe == null) {
			this. aGRPR19RubGroupe = new GRPR19 (this, GRPR19_Position);
		}
		return this. aGRPR19RubGroupe;
	}

	/**
	 * Positions here count from the group's first character: CORUB 1–6, GRLIRUB9 7–103, FILLER1
	 * 104–105, CORUG 106–111, then one-character slots TYRUB 112 through TGEN 116.
	 */
	public class GRPR19 extends PacbaseSegmentGroupe {


		private int CORUB_Position = 1;
		private int CORUB_Length = 6;

		private GRLIRUB9 aGRLIRUB9RubGroupe;	
		private int GRLIRUB9_Position = 7;
		private int GRLIRUB9_Length = 97;

		private int FILLER1_Position = 104;
		private int FILLER1_Length = 2;

		private int CORUG_Position = 106;
		private int CORUG_Length = 6;

		private int TYRUB_Position = 112;
		private int TYRUB_Length = 1;

		private int SUPIC_Position = 113;
		private int SUPIC_Length = 1;

		private int TYPEU_Position = 114;
		private int TYPEU_Length = 1;

		private int FILLER2_Position = 115;
		private int FILLER2_Length = 1;

		private int TGEN_Position = 116;
		private int TGEN_Length = 1;

		private int Total_Length = 116;


		/*
		 * >>> GRPR19
		 */ 
		public GRPR19 (GenericPacbaseSegment group, int beginningIndexInGroup) {
			// The start index is relative to the mother group; for GRPR19 it is 36, the record
			// position of its first character.
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		/*
		 * >>> GRPR19
		 */ 

		public int set_CORUB_Value (String content) {
			return setCharContentFor (CORUB_Position,GRLIRUB9_Position,content,CORUB_Length);
		}

		public String get_CORUB_Value () {
			// Positions are 1-based, so subtracting one from both bounds gives Java's 0-based,
			// end-exclusive range: substring(0, 6) returns the six CORUB characters. Content
			// shorter than the end index makes substring throw StringIndexOutOfBoundsException.
			return this.getCompleteContentForSegment().substring(CORUB_Position -1 , GRLIRUB9_Position -1);
		}

		/*
		 * >>> GRPR19
		 */ 

		public int set_GRLIRUB9_Value (String content) {
			return setCharContentFor (GRLIRUB9_Position,FILLER1_Position,content,GRLIRUB9_Length);
		}

		public GRLIRUB9 get_GRLIRUB9_Groupe_Value () {
			if (this. aGRLIRUB9RubGroupe == null) {
				this. aGRLIRUB9RubGroupe = new GRLIRUB9 (this, GRLIRUB9_Position);
			}
			return this. aGRLIRUB9RubGroupe;
		}

		/**
		 * Layout: GRLIRU 1–36, PICTUE 37–46, PICTUI 47–56, USAGEI 57, PICTUS 58–71, LORUBE 72–76,
		 * LORUBI 77–81, LORUBS 82–84, PICTUC 85–97; the total of 97 matches GRLIRUB9_Length in
		 * GRPR19.
		 */
		public class GRLIRUB9 extends PacbaseSegmentGroupe {


			private GRLIRU aGRLIRURubGroupe;	
			private int GRLIRU_Position = 1;
			private int GRLIRU_Length = 36;

			private int PICTUE_Position = 37;
			private int PICTUE_Length = 10;

			private int PICTUI_Position = 47;
			private int PICTUI_Length = 10;

			private int USAGEI_Position = 57;
			private int USAGEI_Length = 1;

			private int PICTUS_Position = 58;
			private int PICTUS_Length = 14;

			private int LORUBE_Position = 72;
			private int LORUBE_Length = 5;

			private int LORUBI_Position = 77;
			private int LORUBI_Length = 5;

			private int LORUBS_Position = 82;
			private int LORUBS_Length = 3;

			private int PICTUC_Position = 85;
			private int PICTUC_Length = 13;

			private int Total_Length = 97;


			/*
			 * >>> GRLIRUB9
			 */ 
			public GRLIRUB9 (GenericPacbaseSegment group, int beginningIndexInGroup) {
				// The mother here is GRPR19, not the record, so start index 7 lies inside GRPR19;
				// in record terms GRLIRUB9 begins at 36 + 7 − 1 = 42.
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}

			/*
			 * >>> GRLIRUB9
			 */ 

			public int set_GRLIRU_Value (String content) {
				return setCharContentFor (GRLIRU_Position,PICTUE_Position,content,GRLIRU_Length);
			}

			public GRLIRU get_GRLIRU_Groupe_Value () {
				if (this. aGRLIRURubGroupe == null) {
					this. aGRLIRURubGroupe = new GRLIRU (this, GRLIRU_Position);
				}
				return this. aGRLIRURubGroupe;
			}

			/**
			 * LIRUB takes positions 1–18 and LIRUBC 19–36 of this 36-character group.
			 */
			public class GRLIRU extends PacbaseSegmentGroupe {


				private int LIRUB_Position = 1;
				private int LIRUB_Length = 18;

				private int LIRUBC_Position = 19;
				private int LIRUBC_Length = 18;

				private int Total_Length = 36;


				/*
				 * >>> GRLIRU
				 */ 
				public GRLIRU (GenericPacbaseSegment group, int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(Total_Length);
				}

				/*
				 * >>> GRLIRU
				 */ 

				public int set_LIRUB_Value (String content) {
					return setCharContentFor (LIRUB_Position,LIRUBC_Position,content,LIRUB_Length);
				}

				public String get_LIRUB_Value () {
					return this.getCompleteContentForSegment().substring(LIRUB_Position -1 , LIRUBC_Position -1);
				}

				/*
				 * >>> GRLIRU
				 */ 

				public int set_LIRUBC_Value (String content) {
					// LIRUBC is the final slot and has no following Position, so Total_Length + 1
					// = 37 serves as the exclusive end bound.
					return setCharContentFor (LIRUBC_Position,Total_Length + 1,content,LIRUBC_Length);
				}

				public String get_LIRUBC_Value () {
					// With no end index, substring returns every character from index 18 to the
					// end of the group content.
					return this.getCompleteContentForSegment().substring(LIRUBC_Position -1 );
				}
			}

			/*
			 * >>> GRLIRUB9
			 */ 

			public int set_PICTUE_Value (String content) {
				return setCharContentFor (PICTUE_Position,PICTUI_Position,content,PICTUE_Length);
			}

			public String get_PICTUE_Value () {
				return this.getCompleteContentForSegment().substring(PICTUE_Position -1 , PICTUI_Position -1);
			}

			/*
			 * >>> GRLIRUB9
			 */ 

			public int set_PICTUI_Value (String content) {
				return setCharContentFor (PICTUI_Position,USAGEI_Position,content,PICTUI_Length);
			}

			public String get_PICTUI_Value () {
				return this.getCompleteContentForSegment().substring(PICTUI_Position -1 , USAGEI_Position -1);
			}

			/*
			 * >>> GRLIRUB9
			 */ 

			public int set_USAGEI_Value (String content) {
				return setCharContentFor (USAGEI_Position,PICTUS_Position,content,USAGEI_Length);
			}

			public String get_USAGEI_Value () {
				return this.getCompleteContentForSegment().substring(USAGEI_Position -1 , PICTUS_Position -1);
			}

			/*
			 * >>> GRLIRUB9
			 */ 

			public int set_PICTUS_Value (String content) {
				return setCharContentFor (PICTUS_Position,LORUBE_Position,content,PICTUS_Length);
			}

			public String get_PICTUS_Value () {
				return this.getCompleteContentForSegment().substring(PICTUS_Position -1 , LORUBE_Position -1);
			}

			/*
			 * >>> GRLIRUB9
			 */ 

			public int set_LORUBE_Value (String content) {
				// Numeric slot: it goes through setIntContentFor instead of setCharContentFor,
				// with the same start, end bound and a width of 5, positions 72 to 76.
				return setIntContentFor (LORUBE_Position,LORUBI_Position,content,LORUBE_Length);
			}

			public String get_LORUBE_Value () {
				// Returns the five stored characters as text with no numeric conversion;
				// get_LORUBE_Int_Value gives the number.
				return this.getCompleteContentForSegment().substring(LORUBE_Position -1 , LORUBI_Position -1);
			}

			/**
			 * The int overload writes the same 72–76 slot as the String overload.
			 */
			public int set_LORUBE_Value (int content) {
				return setIntContentFor (LORUBE_Position,LORUBI_Position,content,LORUBE_Length);
			}

			public int get_LORUBE_Int_Value () {
				// The slot text is cut out here and passed to getIntContentFor along with the
				// bounds and width, which yields the int result.
				return getIntContentFor(LORUBE_Position,LORUBI_Position,this.getCompleteContentForSegment().substring(LORUBE_Position -1 , LORUBI_Position -1),LORUBE_Length);
			}

			/*
			 * >>> GRLIRUB9
			 */ 

			public int set_LORUBI_Value (String content) {
				return setIntContentFor (LORUBI_Position,LORUBS_Position,content,LORUBI_Length);
			}

			public String get_LORUBI_Value () {
				return this.getCompleteContentForSegment().substring(LORUBI_Position -1 , LORUBS_Position -1);
			}

			public int set_LORUBI_Value (int content) {
				return setIntContentFor (LORUBI_Position,LORUBS_Position,content,LORUBI_Length);
			}

			public int get_LORUBI_Int_Value () {
				return getIntContentFor(LORUBI_Position,LORUBS_Position,this.getCompleteContentForSegment().substring(LORUBI_Position -1 , LORUBS_Position -1),LORUBI_Length);
			}

			/*
			 * >>> GRLIRUB9
			 */ 

			public int set_LORUBS_Value (String content) {
				// Width 3 here, positions 82 to 84, against 5 for LORUBE and LORUBI.
				return setIntContentFor (LORUBS_Position,PICTUC_Position,content,LORUBS_Length);
			}

			public String get_LORUBS_Value () {
				return this.getCompleteContentForSegment().substring(LORUBS_Position -1 , PICTUC_Position -1);
			}

			public int set_LORUBS_Value (int content) {
				return setIntContentFor (LORUBS_Position,PICTUC_Position,content,LORUBS_Length);
			}

			public int get_LORUBS_Int_Value () {
				return getIntContentFor(LORUBS_Position,PICTUC_Position,this.getCompleteContentForSegment().substring(LORUBS_Position -1 , PICTUC_Position -1),LORUBS_Length);
			}

			/*
			 * >>> GRLIRUB9
			 */ 

			public int set_PICTUC_Value (String content) {
				// PICTUC ends GRLIRUB9, so its end bound is Total_Length + 1 = 98 and its getter
				// reads to the end of the content.
				return setCharContentFor (PICTUC_Position,Total_Length + 1,content,PICTUC_Length);
			}

			public String get_PICTUC_Value () {
				return this.getCompleteContentForSegment().substring(PICTUC_Position -1 );
			}
		}

		/*
		 * >>> GRPR19
		 */ 

		public int set_FILLER1_Value (String content) {
			return setCharContentFor (FILLER1_Position,CORUG_Position,content,FILLER1_Length);
		}

		public String get_FILLER1_Value () {
			return this.getCompleteContentForSegment().substring(FILLER1_Position -1 , CORUG_Position -1);
		}

		/*
		 * >>> GRPR19
		 */ 

		public int set_CORUG_Value (String content) {
			return setCharContentFor (CORUG_Position,TYRUB_Position,content,CORUG_Length);
		}

		public String get_CORUG_Value () {
			return this.getCompleteContentForSegment().substring(CORUG_Position -1 , TYRUB_Position -1);
		}

		/*
		 * >>> GRPR19
		 */ 

		public int set_TYRUB_Value (String content) {
			return setCharContentFor (TYRUB_Position,SUPIC_Position,content,TYRUB_Length);
		}

		public String get_TYRUB_Value () {
			return this.getCompleteContentForSegment().substring(TYRUB_Position -1 , SUPIC_Position -1);
		}

		/*
		 * >>> GRPR19
		 */ 

		public int set_SUPIC_Value (String content) {
			return setCharContentFor (SUPIC_Position,TYPEU_Position,content,SUPIC_Length);
		}

		public String get_SUPIC_Value () {
			return this.getCompleteContentForSegment().substring(SUPIC_Position -1 , TYPEU_Position -1);
		}

		/*
		 * >>> GRPR19
		 */ 

		public int set_TYPEU_Value (String content) {
			return setCharContentFor (TYPEU_Position,FILLER2_Position,content,TYPEU_Length);
		}

		public String get_TYPEU_Value () {
			return this.getCompleteContentForSegment().substring(TYPEU_Position -1 , FILLER2_Position -1);
		}

		/*
		 * >>> GRPR19
		 */ 

		public int set_FILLER2_Value (String content) {
			return setCharContentFor (FILLER2_Position,TGEN_Position,content,FILLER2_Length);
		}

		public String get_FILLER2_Value () {
			return this.getCompleteContentForSegment().substring(FILLER2_Position -1 , TGEN_Position -1);
		}

		/*
		 * >>> GRPR19
		 */ 

		public int set_TGEN_Value (String content) {
			// TGEN ends GRPR19, so its end bound is 117 and get_TGEN_Value reads from index 115 to
			// the end.
			return setCharContentFor (TGEN_Position,Total_Length + 1,content,TGEN_Length);
		}

		public String get_TGEN_Value () {
			return this.getCompleteContentForSegment().substring(TGEN_Position -1 );
		}
	}

	/*
	 * >>> GRUTFI
	 */ 

	public int set_GRUTFI_Value (String content) {
		// Writes both one-character flags, UTFIR at record position 152 and UTFIA at 153, in a
		// single call.
		return setCharContentFor (GRUTFI_Position,TOPRUP_Position,content,GRUTFI_Length);
	}

	public GRUTFI get_GRUTFI_Groupe_Value () {
		if (this. aGRUTFIRubGroupe == null) {
			this. aGRUTFIRubGroupe = new GRUTFI (this, GRUTFI_Position);
		}
		return this. aGRUTFIRubGroupe;
	}

	/**
	 * Two-character group: UTFIR at relative position 1, UTFIA at 2.
	 */
	public class GRUTFI extends PacbaseSegmentGroupe {


		private int UTFIR_Position = 1;
		private int UTFIR_Length = 1;

		private int UTFIA_Position = 2;
		private int UTFIA_Length = 1;

		private int Total_Length = 2;


		/*
		 * >>> GRUTFI
		 */ 
		public GRUTFI (GenericPacbaseSegment group, int beginningIndexInGroup) {
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		/*
		 * >>> GRUTFI
		 */ 

		public int set_UTFIR_Value (String content) {
			return setCharContentFor (UTFIR_Position,UTFIA_Position,content,UTFIR_Length);
		}

		public String get_UTFIR_Value () {
			return this.getCompleteContentForSegment().substring(UTFIR_Position -1 , UTFIA_Position -1);
		}

		/*
		 * >>> GRUTFI
		 */ 

		public int set_UTFIA_Value (String content) {
			return setCharContentFor (UTFIA_Position,Total_Length + 1,content,UTFIA_Length);
		}

		public String get_UTFIA_Value () {
			return this.getCompleteContentForSegment().substring(UTFIA_Position -1 );
		}
	}

	/*
	 * >>> TOPRUP
	 */ 

	public int set_TOPRUP_Value (String content) {
		return setCharContentFor (TOPRUP_Position,GRCOSEGR_Position,content,TOPRUP_Length);
	}

	public String get_TOPRUP_Value () {
		// substring(153, 154) returns the single character at record position 154.
		return this.getCompleteContentForSegment().substring(TOPRUP_Position -1 , GRCOSEGR_Position -1);
	}

	/*
	 * >>> GRCOSEGR
	 */ 

	public int set_GRCOSEGR_Value (String content) {
		return setCharContentFor (GRCOSEGR_Position,TYDAT_Position,content,GRCOSEGR_Length);
	}

	public GRCOSEGR get_GRCOSEGR_Groupe_Value () {
		if (this. aGRCOSEGRRubGroupe == null) {
			this. aGRCOSEGRRubGroupe = new GRCOSEGR (this, GRCOSEGR_Position);
		}
		return this. aGRCOSEGRRubGroupe;
	}

	/**
	 * One-character group at record position 155 holding only FILLER3, so set_GRCOSEGR_Value and
	 * set_FILLER3_Value address the same character.
	 */
	public class GRCOSEGR extends PacbaseSegmentGroupe {


		private int FILLER3_Position = 1;
		private int FILLER3_Length = 1;

		private int Total_Length = 1;


		/*
		 * >>> GRCOSEGR
		 */ 
		public GRCOSEGR (GenericPacbaseSegment group, int beginningIndexInGroup) {
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		/*
		 * >>> GRCOSEGR
		 */ 

		public int set_FILLER3_Value (String content) {
			return setCharContentFor (FILLER3_Position,Total_Length + 1,content,FILLER3_Length);
		}

		public String get_FILLER3_Value () {
			return this.getCompleteContentForSegment().substring(FILLER3_Position -1 );
		}
	}

	/*
	 * >>> TYDAT
	 */ 

	public int set_TYDAT_Value (String content) {
		return setCharContentFor (TYDAT_Position,DATSEP_Position,content,TYDAT_Length);
	}

	public String get_TYDAT_Value () {
		// TYDAT and DATSEP are one character each, at record positions 156 and 157.
		return this.getCompleteContentForSegment().substring(TYDAT_Position -1 , DATSEP_Position -1);
	}

	/*
	 * >>> DATSEP
	 */ 

	public int set_DATSEP_Value (String content) {
		return setCharContentFor (DATSEP_Position,VARIA_Position,content,DATSEP_Length);
	}

	public String get_DATSEP_Value () {
		return this.getCompleteContentForSegment().substring(DATSEP_Position -1 , VARIA_Position -1);
	}

	/*
	 * >>> VARIA
	 */ 

	public int set_VARIA_Value (String content) {
		// VARIA is the record's last slot; its end bound is 159 and get_VARIA_Value reads from
		// index 157 to the end.
		return setCharContentFor (VARIA_Position,Total_Length + 1,content,VARIA_Length);
	}

	public String get_VARIA_Value () {
		return this.getCompleteContentForSegment().substring(VARIA_Position -1 );
	}


}
