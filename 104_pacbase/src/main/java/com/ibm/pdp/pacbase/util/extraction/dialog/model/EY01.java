/*
 * Maps a fixed-width 164-character text record onto named fields, each reached through a set/get
 * pair that works from a 1-based start position and the position where the next field begins. The
 * record opens with a 35-character key that is written only as a whole. The nested groups GRPR01
 * (75 characters from position 36) and GRSESSI (8 characters from 111) follow, then seven flat
 * fields that end with IPRNUM at 164. Each group is an inner class that its getter builds on first
 * use and then caches, and that records its mother group and its start there; each group numbers
 * its own fields again from 1. Getters cut the text from getCompleteContentForSegment with
 * substring, so position p becomes index p - 1, and setters pass the same bounds and the field
 * length to setCharContentFor or, for numeric fields, to setIntContentFor.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Positions in the outer record are instance constants, while the lengths are static because the
 * static Total_Length adds them up.
 */
public class EY01 extends PacbaseSegment {
  
  public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-h03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$


  /**
   * Cached GRPR01 view that stays null until get_GRPR01_Groupe_Value builds it, so every later
   * call returns the same instance.
   */
  private GRPR01 aGRPR01RubGroupe;

	/**
	 * The key takes positions 1-35, so GRPR01 starts at 36 and its 75 characters run to 110.
	 */
	private final int GRPR01_Position = 36;
	private final static int GRPR01_Length = 75;

	/**
	 * Group that holds one subgroup, GRNOBIB7, which fills all 75 of its characters, so its
	 * Total_Length equals GRNOBIB7_Length.
	 */
	public class GRPR01 extends PacbaseSegmentGroupe {


		private GRNOBIB7 aGRNOBIB7RubGroupe;

		private final int GRNOBIB7_Position = 1;
		private final int GRNOBIB7_Length = 75;

		public int set_GRNOBIB7_Value ( String aContent ){

			// Writes the whole subgroup as one string. The end bound is 76, because Total_Length
			// here is GRPR01's own 75, which hides the record's 164.
			return setCharContentFor(GRNOBIB7_Position , Total_Length + 1, aContent , GRNOBIB7_Length );
		}
		/**
		 * Builds the GRNOBIB7 view on the first call, with this group as mother and start 1, and
		 * returns that same object afterwards.
		 */
		public GRNOBIB7 get_GRNOBIB7_Groupe_Value() {
			if ( aGRNOBIB7RubGroupe == null ){
				aGRNOBIB7RubGroupe = new GRNOBIB7(this, GRNOBIB7_Position);
			}

			return aGRNOBIB7RubGroupe;
		}
		/**
		 * Subgroup of 31 fields laid end to end from position 1 to 75. Each accessor uses the next
		 * field's Position as its exclusive end, so the layout holds only while every Position
		 * equals the previous Position plus the previous Length.
		 */
		public class GRNOBIB7 extends PacbaseSegmentGroupe {


			private final int APPLI_Position = 1;
			private final int APPLI_Length = 3;

			public int set_APPLI_Value ( String aContent ){

				// The end bound LIBIB_Position (4) limits this write to positions 1-3, which
				// matches APPLI_Length.
				return setCharContentFor(APPLI_Position, LIBIB_Position, aContent , APPLI_Length );
			}
			public String get_APPLI_Value ( ){
				// Becomes substring(0, 3): positions 1-3 moved to 0-based indexes, with the end
				// excluded.
				return getCompleteContentForSegment().substring( APPLI_Position - 1 , LIBIB_Position - 1);
			}

			/**
			 * LIBIB covers 4 to 39. INVDA must stay at 4 + 36 = 40, or both LIBIB accessors would
			 * take the wrong width.
			 */
			private final int LIBIB_Position = 4;
			private final int LIBIB_Length = 36;

			public int set_LIBIB_Value ( String aContent ){

				// The end bound is INVDA_Position (40), so 36 characters are written, from
				// position 4.
				return setCharContentFor(LIBIB_Position, INVDA_Position, aContent , LIBIB_Length );
			}
			public String get_LIBIB_Value ( ){
				return getCompleteContentForSegment().substring( LIBIB_Position - 1 , INVDA_Position - 1);
			}

			private final int INVDA_Position = 40;
			private final int INVDA_Length = 1;

			public int set_INVDA_Value ( String aContent ){

				return setCharContentFor(INVDA_Position, CARVE_Position, aContent , INVDA_Length );
			}
			public String get_INVDA_Value ( ){
				return getCompleteContentForSegment().substring( INVDA_Position - 1 , CARVE_Position - 1);
			}

			private final int CARVE_Position = 41;
			private final int CARVE_Length = 1;

			public int set_CARVE_Value ( String aContent ){

				return setCharContentFor(CARVE_Position, OPTET_Position, aContent , CARVE_Length );
			}
			public String get_CARVE_Value ( ){
				return getCompleteContentForSegment().substring( CARVE_Position - 1 , OPTET_Position - 1);
			}

			private final int OPTET_Position = 42;
			private final int OPTET_Length = 1;

			public int set_OPTET_Value ( String aContent ){

				return setCharContentFor(OPTET_Position, OPQUE_Position, aContent , OPTET_Length );
			}
			public String get_OPTET_Value ( ){
				return getCompleteContentForSegment().substring( OPTET_Position - 1 , OPQUE_Position - 1);
			}

			private final int OPQUE_Position = 43;
			private final int OPQUE_Length = 1;

			public int set_OPQUE_Value ( String aContent ){

				return setCharContentFor(OPQUE_Position, NLPAG_Position, aContent , OPQUE_Length );
			}
			public String get_OPQUE_Value ( ){
				return getCompleteContentForSegment().substring( OPQUE_Position - 1 , NLPAG_Position - 1);
			}

			private final int NLPAG_Position = 44;
			private final int NLPAG_Length = 2;

			public int set_NLPAG_Value ( String aContent ){

				// NLPAG is numeric, with two characters at 44-45, so it goes through
				// setIntContentFor instead of the char variant used by its neighbours.
				return setIntContentFor(NLPAG_Position, SUPSA_Position, aContent , NLPAG_Length );
			}
			public String get_NLPAG_Value ( ){
				return getCompleteContentForSegment().substring( NLPAG_Position - 1 , SUPSA_Position - 1);
			}
			/**
			 * int overload for the same field, with the same bounds of 44 up to 46 exclusive.
			 */
			public int set_NLPAG_Value ( int aContent ){

				return setIntContentFor(NLPAG_Position, SUPSA_Position, aContent , NLPAG_Length );
			}
			public int get_NLPAG_Int_Value ( ){
				// Takes the two characters at indexes 43-44 and passes them with the field bounds
				// to getIntContentFor, which returns the int value.
				return getIntContentFor(NLPAG_Position, SUPSA_Position, getCompleteContentForSegment().substring( NLPAG_Position - 1 , SUPSA_Position - 1), NLPAG_Length );
			}

			private final int SUPSA_Position = 46;
			private final int SUPSA_Length = 1;

			public int set_SUPSA_Value ( String aContent ){

				return setCharContentFor(SUPSA_Position, SUPCO_Position, aContent , SUPSA_Length );
			}
			public String get_SUPSA_Value ( ){
				return getCompleteContentForSegment().substring( SUPSA_Position - 1 , SUPCO_Position - 1);
			}

			private final int SUPCO_Position = 47;
			private final int SUPCO_Length = 1;

			public int set_SUPCO_Value ( String aContent ){

				return setCharContentFor(SUPCO_Position, R7_Position, aContent , SUPCO_Length );
			}
			public String get_SUPCO_Value ( ){
				return getCompleteContentForSegment().substring( SUPCO_Position - 1 , R7_Position - 1);
			}

			private final int R7_Position = 48;
			private final int R7_Length = 1;

			public int set_R7_Value ( String aContent ){

				return setCharContentFor(R7_Position, OPAVP_Position, aContent , R7_Length );
			}
			public String get_R7_Value ( ){
				return getCompleteContentForSegment().substring( R7_Position - 1 , OPAVP_Position - 1);
			}

			private final int OPAVP_Position = 49;
			private final int OPAVP_Length = 1;

			public int set_OPAVP_Value ( String aContent ){

				return setCharContentFor(OPAVP_Position, OPAPR_Position, aContent , OPAVP_Length );
			}
			public String get_OPAVP_Value ( ){
				return getCompleteContentForSegment().substring( OPAVP_Position - 1 , OPAPR_Position - 1);
			}

			private final int OPAPR_Position = 50;
			private final int OPAPR_Length = 1;

			public int set_OPAPR_Value ( String aContent ){

				return setCharContentFor(OPAPR_Position, LANGA_Position, aContent , OPAPR_Length );
			}
			public String get_OPAPR_Value ( ){
				return getCompleteContentForSegment().substring( OPAPR_Position - 1 , LANGA_Position - 1);
			}

			private final int LANGA_Position = 51;
			private final int LANGA_Length = 1;

			public int set_LANGA_Value ( String aContent ){

				return setCharContentFor(LANGA_Position, VARIA_Position, aContent , LANGA_Length );
			}
			public String get_LANGA_Value ( ){
				return getCompleteContentForSegment().substring( LANGA_Position - 1 , VARIA_Position - 1);
			}

			private final int VARIA_Position = 52;
			private final int VARIA_Length = 1;

			public int set_VARIA_Value ( String aContent ){

				return setCharContentFor(VARIA_Position, TYPRO_Position, aContent , VARIA_Length );
			}
			public String get_VARIA_Value ( ){
				return getCompleteContentForSegment().substring( VARIA_Position - 1 , TYPRO_Position - 1);
			}

			private final int TYPRO_Position = 53;
			private final int TYPRO_Length = 1;

			public int set_TYPRO_Value ( String aContent ){

				return setCharContentFor(TYPRO_Position, APPLIC_Position, aContent , TYPRO_Length );
			}
			public String get_TYPRO_Value ( ){
				return getCompleteContentForSegment().substring( TYPRO_Position - 1 , APPLIC_Position - 1);
			}

			/**
			 * APPLIC is three characters wide, at 54-56, so R8 starts at 57.
			 */
			private final int APPLIC_Position = 54;
			private final int APPLIC_Length = 3;

			public int set_APPLIC_Value ( String aContent ){

				return setCharContentFor(APPLIC_Position, R8_Position, aContent , APPLIC_Length );
			}
			public String get_APPLIC_Value ( ){
				return getCompleteContentForSegment().substring( APPLIC_Position - 1 , R8_Position - 1);
			}

			private final int R8_Position = 57;
			private final int R8_Length = 1;

			public int set_R8_Value ( String aContent ){

				return setCharContentFor(R8_Position, NIVEAU_Position, aContent , R8_Length );
			}
			public String get_R8_Value ( ){
				return getCompleteContentForSegment().substring( R8_Position - 1 , NIVEAU_Position - 1);
			}

			private final int NIVEAU_Position = 58;
			private final int NIVEAU_Length = 1;

			public int set_NIVEAU_Value ( String aContent ){

				// NIVEAU is a one-digit numeric field at 58, written through setIntContentFor like
				// NLPAG.
				return setIntContentFor(NIVEAU_Position, ETABI_Position, aContent , NIVEAU_Length );
			}
			public String get_NIVEAU_Value ( ){
				return getCompleteContentForSegment().substring( NIVEAU_Position - 1 , ETABI_Position - 1);
			}
			public int set_NIVEAU_Value ( int aContent ){

				return setIntContentFor(NIVEAU_Position, ETABI_Position, aContent , NIVEAU_Length );
			}
			public int get_NIVEAU_Int_Value ( ){
				// Reads the single character at index 57 and passes it to getIntContentFor with
				// the field bounds.
				return getIntContentFor(NIVEAU_Position, ETABI_Position, getCompleteContentForSegment().substring( NIVEAU_Position - 1 , ETABI_Position - 1), NIVEAU_Length );
			}

			private final int ETABI_Position = 59;
			private final int ETABI_Length = 1;

			public int set_ETABI_Value ( String aContent ){

				return setCharContentFor(ETABI_Position, BIPOR_Position, aContent , ETABI_Length );
			}
			public String get_ETABI_Value ( ){
				return getCompleteContentForSegment().substring( ETABI_Position - 1 , BIPOR_Position - 1);
			}

			/**
			 * BIPOR is four characters wide, at 60-63, so CVEXT starts at 64.
			 */
			private final int BIPOR_Position = 60;
			private final int BIPOR_Length = 4;

			public int set_BIPOR_Value ( String aContent ){

				return setCharContentFor(BIPOR_Position, CVEXT_Position, aContent , BIPOR_Length );
			}
			public String get_BIPOR_Value ( ){
				return getCompleteContentForSegment().substring( BIPOR_Position - 1 , CVEXT_Position - 1);
			}

			private final int CVEXT_Position = 64;
			private final int CVEXT_Length = 1;

			public int set_CVEXT_Value ( String aContent ){

				return setCharContentFor(CVEXT_Position, QUOTE_Position, aContent , CVEXT_Length );
			}
			public String get_CVEXT_Value ( ){
				return getCompleteContentForSegment().substring( CVEXT_Position - 1 , QUOTE_Position - 1);
			}

			private final int QUOTE_Position = 65;
			private final int QUOTE_Length = 1;

			public int set_QUOTE_Value ( String aContent ){

				return setCharContentFor(QUOTE_Position, FORDA_Position, aContent , QUOTE_Length );
			}
			public String get_QUOTE_Value ( ){
				return getCompleteContentForSegment().substring( QUOTE_Position - 1 , FORDA_Position - 1);
			}

			private final int FORDA_Position = 66;
			private final int FORDA_Length = 1;

			public int set_FORDA_Value ( String aContent ){

				return setCharContentFor(FORDA_Position, DECPO_Position, aContent , FORDA_Length );
			}
			public String get_FORDA_Value ( ){
				return getCompleteContentForSegment().substring( FORDA_Position - 1 , DECPO_Position - 1);
			}

			private final int DECPO_Position = 67;
			private final int DECPO_Length = 1;

			public int set_DECPO_Value ( String aContent ){

				return setCharContentFor(DECPO_Position, VARIB_Position, aContent , DECPO_Length );
			}
			public String get_DECPO_Value ( ){
				return getCompleteContentForSegment().substring( DECPO_Position - 1 , VARIB_Position - 1);
			}

			private final int VARIB_Position = 68;
			private final int VARIB_Length = 1;

			public int set_VARIB_Value ( String aContent ){

				return setCharContentFor(VARIB_Position, COFOR_Position, aContent , VARIB_Length );
			}
			public String get_VARIB_Value ( ){
				return getCompleteContentForSegment().substring( VARIB_Position - 1 , COFOR_Position - 1);
			}

			private final int COFOR_Position = 69;
			private final int COFOR_Length = 1;

			public int set_COFOR_Value ( String aContent ){

				return setCharContentFor(COFOR_Position, SECUR_Position, aContent , COFOR_Length );
			}
			public String get_COFOR_Value ( ){
				return getCompleteContentForSegment().substring( COFOR_Position - 1 , SECUR_Position - 1);
			}

			private final int SECUR_Position = 70;
			private final int SECUR_Length = 1;

			public int set_SECUR_Value ( String aContent ){

				return setCharContentFor(SECUR_Position, CARHO_Position, aContent , SECUR_Length );
			}
			public String get_SECUR_Value ( ){
				return getCompleteContentForSegment().substring( SECUR_Position - 1 , CARHO_Position - 1);
			}

			private final int CARHO_Position = 71;
			private final int CARHO_Length = 1;

			public int set_CARHO_Value ( String aContent ){

				return setCharContentFor(CARHO_Position, FILLER1_Position, aContent , CARHO_Length );
			}
			public String get_CARHO_Value ( ){
				return getCompleteContentForSegment().substring( CARHO_Position - 1 , FILLER1_Position - 1);
			}

			private final int FILLER1_Position = 72;
			private final int FILLER1_Length = 1;

			public int set_FILLER1_Value ( String aContent ){

				return setCharContentFor(FILLER1_Position, DACTYR_Position, aContent , FILLER1_Length );
			}
			public String get_FILLER1_Value ( ){
				return getCompleteContentForSegment().substring( FILLER1_Position - 1 , DACTYR_Position - 1);
			}

			private final int DACTYR_Position = 73;
			private final int DACTYR_Length = 1;

			public int set_DACTYR_Value ( String aContent ){

				return setCharContentFor(DACTYR_Position, DACTYV_Position, aContent , DACTYR_Length );
			}
			public String get_DACTYR_Value ( ){
				return getCompleteContentForSegment().substring( DACTYR_Position - 1 , DACTYV_Position - 1);
			}

			private final int DACTYV_Position = 74;
			private final int DACTYV_Length = 2;

			public int set_DACTYV_Value ( String aContent ){

				// DACTYV is the last field and has no next Position, so the end bound is
				// Total_Length + 1 = 76, using this subgroup's own 75.
				return setCharContentFor(DACTYV_Position, Total_Length + 1, aContent , DACTYV_Length );
			}
			public String get_DACTYV_Value ( ){
				// This substring has no end index, so it returns everything from index 73 to the
				// end of the content from getCompleteContentForSegment, not a fixed two
				// characters.
				return getCompleteContentForSegment().substring( DACTYV_Position - 1);
			}


		    /**
		     * The 31 lengths add up to 75. Changing one length without moving every later Position
		     * breaks the chain of bounds that the accessors rely on.
		     */
		    private final int Total_Length = APPLI_Length + LIBIB_Length + INVDA_Length + CARVE_Length + OPTET_Length + OPQUE_Length + NLPAG_Length + SUPSA_Length + SUPCO_Length + R7_Length + OPAVP_Length + OPAPR_Length + LANGA_Length + VARIA_Length + TYPRO_Length + APPLIC_Length + R8_Length + NIVEAU_Length + ETABI_Length + BIPOR_Length + CVEXT_Length + QUOTE_Length + FORDA_Length + DECPO_Length + VARIB_Length + COFOR_Length + SECUR_Length + CARHO_Length + FILLER1_Length + DACTYR_Length + DACTYV_Length ;
			/**
			 * Stores the mother group, the 1-based start inside it and the 75-character length
			 * before any accessor can run. get_GRNOBIB7_Groupe_Value passes the start 1.
			 */
			public GRNOBIB7( GenericPacbaseSegment motherGroup, int beginningIndexInGroup ){
				super();
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		}


		/**
		 * A single subgroup fills this group, so the total is 75.
		 */
		private final int Total_Length = GRNOBIB7_Length ;
		/**
		 * Called from get_GRPR01_Groupe_Value with the record as mother and start 36.
		 */
		public GRPR01( GenericPacbaseSegment motherGroup, int beginningIndexInGroup ){
			super();
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
	}

	/**
	 * Cached GRSESSI view, built on the first call to get_GRSESSI_Groupe_Value.
	 */
	private GRSESSI aGRSESSIRubGroupe;

	/**
	 * 111 = 36 + 75, the first position after GRPR01.
	 */
	private final int GRSESSI_Position = 111;
	private final static int GRSESSI_Length = 8;

	public int set_GRSESSI_Value ( String aContent ){

		// Writes all 8 group characters, positions 111-118, in one call. The end bound is XLANG at
		// 119.
		return setCharContentFor(GRSESSI_Position , XLANG_Position, aContent , GRSESSI_Length );
	}
	public GRSESSI get_GRSESSI_Groupe_Value() {
		if ( aGRSESSIRubGroupe == null ){
			// Made once, with the record as mother and start 111.
			aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
		}

		return aGRSESSIRubGroupe;
	}
	/**
	 * 8-character group: the 7-character GRSESVR subgroup at 1-7, then the 1-character ETSES at 8.
	 */
	public class GRSESSI extends PacbaseSegmentGroupe {


		private GRSESVR aGRSESVRRubGroupe;

		private final int GRSESVR_Position = 1;
		private final int GRSESVR_Length = 7;

		public int set_GRSESVR_Value ( String aContent ){

			// The end bound is ETSES_Position (8), which keeps this write to subgroup positions
			// 1-7.
			return setCharContentFor(GRSESVR_Position , ETSES_Position, aContent , GRSESVR_Length );
		}
		/**
		 * Made once, with start 1 inside this group, and cached in aGRSESVRRubGroupe.
		 */
		public GRSESVR get_GRSESVR_Groupe_Value() {
			if ( aGRSESVRRubGroupe == null ){
				aGRSESVRRubGroupe = new GRSESVR(this, GRSESVR_Position);
			}

			return aGRSESVRRubGroupe;
		}
		/**
		 * Subgroup of two numeric fields, NUSES at 1-4 and NSVER at 5-7. Each has a String setter
		 * and an int setter, a String getter and an int getter.
		 */
		public class GRSESVR extends PacbaseSegmentGroupe {


			private final int NUSES_Position = 1;
			private final int NUSES_Length = 4;

			public int set_NUSES_Value ( String aContent ){

				// The end bound is NSVER_Position (5), so four digits are written, at positions
				// 1-4.
				return setIntContentFor(NUSES_Position, NSVER_Position, aContent , NUSES_Length );
			}
			public String get_NUSES_Value ( ){
				return getCompleteContentForSegment().substring( NUSES_Position - 1 , NSVER_Position - 1);
			}
			public int set_NUSES_Value ( int aContent ){

				return setIntContentFor(NUSES_Position, NSVER_Position, aContent , NUSES_Length );
			}
			public int get_NUSES_Int_Value ( ){
				// Reads the characters at indexes 0-3 and passes them to getIntContentFor.
				return getIntContentFor(NUSES_Position, NSVER_Position, getCompleteContentForSegment().substring( NUSES_Position - 1 , NSVER_Position - 1), NUSES_Length );
			}

			private final int NSVER_Position = 5;
			private final int NSVER_Length = 3;

			public int set_NSVER_Value ( String aContent ){

				// NSVER is the last field of the subgroup, so the end bound is Total_Length + 1 =
				// 8, using GRSESVR's own 7.
				return setIntContentFor(NSVER_Position, Total_Length + 1, aContent , NSVER_Length );
			}
			public String get_NSVER_Value ( ){
				// This substring has no end index, so it returns everything from index 4 onward.
				return getCompleteContentForSegment().substring( NSVER_Position - 1);
			}
			public int set_NSVER_Value ( int aContent ){

				return setIntContentFor(NSVER_Position, Total_Length + 1, aContent , NSVER_Length );
			}
			public int get_NSVER_Int_Value ( ){
				return getIntContentFor(NSVER_Position, Total_Length, getCompleteContentForSegment().substring( NSVER_Position - 1), NSVER_Length );
			}


		    /**
		     * 4 + 3 = 7, which matches GRSESVR_Length in the enclosing group.
		     */
		    private final int Total_Length = NUSES_Length + NSVER_Length ;
			public GRSESVR( GenericPacbaseSegment motherGroup, int beginningIndexInGroup ){
				super();
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		}

		private final int ETSES_Position = 8;
		private final int ETSES_Length = 1;

		public int set_ETSES_Value ( String aContent ){

			// ETSES is the last field of GRSESSI, so the end bound is Total_Length + 1 = 9.
			return setCharContentFor(ETSES_Position, Total_Length + 1, aContent , ETSES_Length );
		}
		public String get_ETSES_Value ( ){
			// This substring has no end index, so it returns everything from index 7 onward.
			return getCompleteContentForSegment().substring( ETSES_Position - 1);
		}


	    /**
	     * 7 + 1 = 8, which matches GRSESSI_Length in the record.
	     */
	    private final int Total_Length = GRSESVR_Length + ETSES_Length ;
		public GRSESSI( GenericPacbaseSegment motherGroup, int beginningIndexInGroup ){
			super();
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
	}

	/**
	 * 119 = 111 + 8, the first position after GRSESSI.
	 */
	private final int XLANG_Position = 119;
	private final static int XLANG_Length = 1;

	public int set_XLANG_Value ( String aContent ){

		return setCharContentFor(XLANG_Position, CODUTI_Position, aContent , XLANG_Length );
	}
	public String get_XLANG_Value ( ){
		return getCompleteContentForSegment().substring( XLANG_Position - 1 , CODUTI_Position - 1);
	}

	/**
	 * CODUTI covers 120-127, so DATE starts at 128.
	 */
	private final int CODUTI_Position = 120;
	private final static int CODUTI_Length = 8;

	public int set_CODUTI_Value ( String aContent ){

		return setCharContentFor(CODUTI_Position, DATE_Position, aContent , CODUTI_Length );
	}
	public String get_CODUTI_Value ( ){
		return getCompleteContentForSegment().substring( CODUTI_Position - 1 , DATE_Position - 1);
	}

	/**
	 * DATE covers 128-135 and is handled as plain characters, with no numeric accessor.
	 */
	private final int DATE_Position = 128;
	private final static int DATE_Length = 8;

	public int set_DATE_Value ( String aContent ){

		return setCharContentFor(DATE_Position, PASUTI_Position, aContent , DATE_Length );
	}
	public String get_DATE_Value ( ){
		return getCompleteContentForSegment().substring( DATE_Position - 1 , PASUTI_Position - 1);
	}

	/**
	 * PASUTI covers 136-143.
	 */
	private final int PASUTI_Position = 136;
	private final static int PASUTI_Length = 8;

	public int set_PASUTI_Value ( String aContent ){

		return setCharContentFor(PASUTI_Position, CTRAN_Position, aContent , PASUTI_Length );
	}
	public String get_PASUTI_Value ( ){
		return getCompleteContentForSegment().substring( PASUTI_Position - 1 , CTRAN_Position - 1);
	}

	/**
	 * CTRAN is four characters wide, at 144-147, so TIMGN starts at 148.
	 */
	private final int CTRAN_Position = 144;
	private final static int CTRAN_Length = 4;

	public int set_CTRAN_Value ( String aContent ){

		return setCharContentFor(CTRAN_Position, TIMGN_Position, aContent , CTRAN_Length );
	}
	public String get_CTRAN_Value ( ){
		return getCompleteContentForSegment().substring( CTRAN_Position - 1 , TIMGN_Position - 1);
	}

	/**
	 * TIMGN covers 148-155.
	 */
	private final int TIMGN_Position = 148;
	private final static int TIMGN_Length = 8;

	public int set_TIMGN_Value ( String aContent ){

		return setCharContentFor(TIMGN_Position, IPRNUM_Position, aContent , TIMGN_Length );
	}
	public String get_TIMGN_Value ( ){
		return getCompleteContentForSegment().substring( TIMGN_Position - 1 , IPRNUM_Position - 1);
	}

	/**
	 * IPRNUM covers 156-164 and closes the record.
	 */
	private final int IPRNUM_Position = 156;
	private final static int IPRNUM_Length = 9;

	public int set_IPRNUM_Value ( String aContent ){

		// IPRNUM is the last record field, so the end bound is the record's Total_Length + 1 =
		// 165.
		return setCharContentFor(IPRNUM_Position, Total_Length + 1, aContent , IPRNUM_Length );
	}
	public String get_IPRNUM_Value ( ){
		// This substring has no end index, so it returns everything from index 155 to the end of
		// the record content.
		return getCompleteContentForSegment().substring( IPRNUM_Position - 1);
	}


    // 35 is the length of the leading GRCLEEY key group
    private final static int Total_Length = ( 35 + GRPR01_Length + GRSESSI_Length + XLANG_Length + CODUTI_Length + DATE_Length + PASUTI_Length + CTRAN_Length + TIMGN_Length + IPRNUM_Length );


	/**
	 * Seeds the record by passing a literal blank string and the 164-character total length to
	 * initializeWith.
	 */
	public EY01()
	{
		super();
		initializeWith("                                                                                                    ", Total_Length);   //$NON-NLS-1$      
	}

	public EY01(String aContent)
	{
		super();
		// Puts one space in front of the caller's text, so the first character of aContent is
		// passed as the second character of the string given to initializeWith, along with the
		// same 164 length.
		initializeWith(" " + aContent, Total_Length);   //$NON-NLS-1$      
	}

	/**
	 * Writes the 35-character key at positions 1-35. The key has no Position constant, so this 35
	 * must match the 35 in Total_Length and the start 36 of GRPR01.
	 */
	public int set_GRCLEEY_Value ( String  aContent ){

		return setCharContentFor(1 , GRPR01_Position, aContent , 35);
	}
	/**
	 * Builds the GRPR01 view on the first call, with the record as mother and start 36, and
	 * returns the cached instance afterwards.
	 */
	public GRPR01 get_GRPR01_Groupe_Value() {
		if ( aGRPR01RubGroupe == null ){
			aGRPR01RubGroupe = new GRPR01(this, GRPR01_Position);
		}

		return aGRPR01RubGroupe;
	}

  
}
