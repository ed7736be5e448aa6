/*
 * Maps one fixed-layout segment of 74 characters onto named fields, each read and written by
 * 1-based position. Each field's getter cuts the content from its own position up to the next
 * field's position. Its setter passes the same bounds plus the field length to the inherited
 * setCharContentFor or setIntContentFor, so the position constants alone define the layout.
 * Positions 2–11 form the nested group GRPAFTAB, itself split into GRTYENT3, GRTYPAF3 and X04; the
 * first two of these are split further. Group objects are created lazily on request, and
 * acceptTransformation lets a Transformation visit the segment.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Programs Configuration Segment
 */
public class GY01 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Description Number of Version 
	 */
	private static int NDMVT_Position = 1;
	/**
	 * These position and length constants are static and not final, so every GY01 instance shares
	 * them; NDMVT covers position 1 only and ends where GRPAFTAB begins.
	 */
	private static int NDMVT_Length = 1;

	/**
	 * Ten-character group at segment positions 2–11, laid out as GRTYENT3 at group positions 1–3,
	 * GRTYPAF3 at 4–6 and X04 at 7–10. Positions inside it count from the group start, not the
	 * segment start.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {

		/**
		 * Elabo Tab
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			/**
			 * Positions count from the start of GRTYENT3: X01A is its first character and X02A its
			 * second and third.
			 */
			private int X01A_Position = 1;
			private int X01A_Length = 1;

			private int X02A_Position = 2;
			private int X02A_Length = 2;

			private int Total_Length = 3;


			
			/**
			 * Default Constructor
			 */
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
			// *** Position:1	X01A: OCCUR'S	 
			public int set_X01A_Value(String content) {
				// Writes group position 1 only, ending at X02A_Position 2.
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
			}
			public String get_X01A_Value() {
				return this.getCompleteContentForSegment().substring( X01A_Position-1, X02A_Position-1);
			}
	
									
			// *** Position:2	X02A: ENTREE/SORTIE	 
			public int set_X02A_Value(String content) {
				// Passes Total_Length + 1 = 4 as the exclusive end, one past the group's last
				// position 3.
				return setCharContentFor(X02A_Position, Total_Length+1, content, X02A_Length);
			}
			public String get_X02A_Value() {
				// As the last field, this reads from index 1 to the end of the group content, with
				// no upper bound.
				return this.getCompleteContentForSegment().substring( X02A_Position-1);
			}
		}
		
		/**
		 * GRTYENT3 occupies GRPAFTAB positions 1–3; its setter uses GRTYPAF3_Position as the end
		 * bound.
		 */
		private int GRTYENT3_Position = 1; 
		private int GRTYENT3_Length = 3; 
		
		/**
		 * Field Rattachment Group  
		 * 
		 */
		private GRTYENT3 aGRTYENT3RubGroupe;


		/**
		 * PAFEE
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {

			/**
			 * Same shape as GRTYENT3: X01 at position 1 and DUSEN at positions 2–3 of this group,
			 * which itself sits at positions 4–6 of GRPAFTAB.
			 */
			private int X01_Position = 1;
			private int X01_Length = 1;

			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;

			private int Total_Length = 3;
			
			/**
			 * Default Constructor
			 */
			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
			// *** Position:1	X01: NBRE OCC ENTREE	 
			public int set_X01_Value(String content) {
				return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
			}
			public String get_X01_Value() {
				return this.getCompleteContentForSegment().substring( X01_Position-1, DUSEN_Position-1);
			}
	
			
			// *** Position:2	DUSEN: DELAI USURE ENTREE	 
			public int set_DUSEN_Value(String content) {
				return setCharContentFor(DUSEN_Position, Total_Length+1, content, DUSEN_Length);
			}
			public String get_DUSEN_Value() {
				return this.getCompleteContentForSegment().substring( DUSEN_Position-1);
			}
	}
		
		/**
		 * Starts right after GRTYENT3 (1 + 3 = 4) and ends before X04 at 7.
		 */
		private int GRTYPAF3_Position = 4; 
		private int GRTYPAF3_Length = 3; 
		
		/**
		 * Field Rattachment Group  
		 * 
		 */
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		

		private int X04_Position = 7;
		private int X04_Length = 4;
		/**
		 * 7 + 4 − 1 = 10, equal to GRPAFTAB_Length in the outer class, the group's span from
		 * segment position 2 to 11.
		 */
		private int Total_Length = X04_Position + X04_Length -1;
		
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		// *** Position:2	GRTYENT3: ELABO TAB.	 
		public int set_GRTYENT3_Value(String content) {
			// Writes all three characters of GRTYENT3 at once as raw text, ending where GRTYPAF3
			// begins.
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
		}
		/**
		 * Get the root group <code>GRTYENT3</code>
		 * The group is instantiated by this call
		 * since the field (if exists) exists at the same position in all the segment
		 * 
		 * @return The root repeat group <code>GRTYENT3</code>
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			// Created on the first call and cached, so later calls return the same object, placed
			// at position 1 of this group.
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}
			

		// *** Position:4	GRTYPAF3: PAFEE	 
		public int set_GRTYPAF3_Value(String content) {
			// Ends at X04_Position, so exactly group positions 4–6 are written.
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
		}
		/**
		 * Get the root group <code>GRTYPAF3</code>
		 * The group is instantiated by this call
		 * since the field (if exists) exists at the same position in all the segment
		 * 
		 * @return The root repeat group <code>GRTYPAF3</code>
		 */
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}		

		// *** Position:7	X04: Zone reservee	 
		public int set_X04_Value(String content) {
			// The end bound is computed as 7 + 4 = 11, the same value Total_Length + 1 would give.
			return setCharContentFor(X04_Position, X04_Position + X04_Length, content, X04_Length);
		}
		public String get_X04_Value() {
			// X04 is the group's last field, so the read runs to the end of the group content.
			return this.getCompleteContentForSegment().substring( X04_Position-1);
		}
		
	}


	/**
	 * APPLI follows GRPAFTAB directly: 2 + 10 = 12. From here on each field starts where the
	 * previous one ends, and each setter and getter uses the next field's position as its end
	 * bound. Inserting or resizing a field therefore also means updating the calls of the field
	 * before it.
	 */
	private static int APPLI_Position = 12;
	private static int APPLI_Length = 3;
	
	private static int LIBIB_Position = 15;
	/**
	 * LIBIB is 36 characters wide, at positions 15–50.
	 */
	private static int LIBIB_Length = 36;

	private static int LANGA_Position = 51;
	private static int LANGA_Length = 1;

	private static int VARIA_Position = 52;
	private static int VARIA_Length = 1;

	private static int VARIB_Position = 53;
	private static int VARIB_Length = 1;

	private static int TYPRO_Position = 54;
	private static int TYPRO_Length = 1;

	private static int OPTET_Position = 55;
	private static int OPTET_Length = 1;

	private static int OPQUE_Position = 56;
	private static int OPQUE_Length = 1;

	private static int OPAVP_Position = 57;
	private static int OPAVP_Length = 1;

	private static int OPAPR_Position = 58;
	private static int OPAPR_Length = 1;

	private static int COFOR_Position = 59;
	private static int COFOR_Length = 1;

	private static int QUOTE_Position = 60;
	private static int QUOTE_Length = 1;

	private static int SUPCO_Position = 61;
	private static int SUPCO_Length = 1;

	private static int SUPSA_Position = 62;
	private static int SUPSA_Length = 1;

	private static int NLPAG_Position = 63;
	/**
	 * NLPAG is the only field in this segment handled as a number; it is two positions wide, at
	 * 63–64, and its setters go through setIntContentFor.
	 */
	private static int NLPAG_Length = 2;

	private static int CARVE_Position = 65;
	private static int CARVE_Length = 1;

	private static int R7_Position = 66;
	private static int R7_Length = 1;

	private static int R8_Position = 67;
	private static int R8_Length = 1;

	private static int INVDA_Position = 68;
	private static int INVDA_Length = 1;

	private static int FORDA_Position = 69;
	private static int FORDA_Length = 1;

	private static int DECPO_Position = 70;
	private static int DECPO_Length = 1;

	private static int CARHO_Position = 71;
	private static int CARHO_Length = 1;

	private static int DACTYR_Position = 72;
	private static int DACTYR_Length = 1;

	private static int DACTYV_Position = 73;
	private static int DACTYV_Length = 2;
	
	/**
	 * 73 + 2 − 1 = 74, the last position used; the final field's setter passes 75 as its exclusive
	 * end.
	 */
	private static int Total_Length = DACTYV_Position + DACTYV_Length -1;
	
	
	/**
	 * Field Rattachment Group  
	 * 
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * GRPAFTAB spans positions 2–11, between NDMVT and APPLI.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	
	/**
	 * Default Constructor
	 */
	public GY01() {
		// Starts from an all-blank string, with 74 given as the segment length.
		this.initializeWith("                                                                                                    ", Total_Length); //$NON-NLS-1$
	}
	
	/**
	 * Constructor from the segment content
	 */
	public GY01(String content) {
		// One space is put before the given content, so the content's first character is passed on
		// at index 1 rather than 0.
		this.initializeWith(" " + content, Total_Length); //$NON-NLS-1$
	}
	

	@Override
	public void acceptTransformation(Transformation t) {
		// Double dispatch: passing this as a GY01 lets the compiler pick the Transformation
		// overload for this segment type.
		t.transform(this);
	}



	// *** Position:1	NDMVT: Nombre de versions	 
	public int set_NDMVT_Value(String content) {
		// Ends at GRPAFTAB_Position, so only position 1 is written.
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
	}

	public String get_NDMVT_Value() {
		// Positions are 1-based, so each getter subtracts 1 from both bounds; here that gives
		// substring(0, 1).
		return this.getCompleteContentForSegment().substring( NDMVT_Position-1, GRPAFTAB_Position-1);
	}
	
	// *** Position:2	GRPAFTAB:  	 
	public int set_GRPAFTAB_Value(String content) {
		// Writes the ten characters of GRPAFTAB as raw text, ending where APPLI begins.
		return setCharContentFor(GRPAFTAB_Position, APPLI_Position, content, GRPAFTAB_Length);
	}

	/**
	 * Get the root group <code>GRPAFTAB</code>
	 * The group is instantiated by this call
	 * since the field (if exists) exists at the same position in all the segment
	 * 
	 * @return The root repeat group <code>GRPAFTAB</code>
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) {
			// Created lazily and cached, with this segment as parent and 2 as start, so every call
			// returns the same group object.
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}
	
	// *** Position:12	APPLI: Code version et alternative	 
	public int set_APPLI_Value(String content) {
		return setCharContentFor(APPLI_Position, LIBIB_Position, content, APPLI_Length);
	}

	public String get_APPLI_Value() {
		// substring(11, 14) gives the three characters of APPLI at positions 12–14.
		return this.getCompleteContentForSegment().substring( APPLI_Position-1, LIBIB_Position-1);
	}
	
	// *** Position:15	LIBIB: Libelle/B MAJ BATCH	 
	public int set_LIBIB_Value(String content) {
		return setCharContentFor(LIBIB_Position, LANGA_Position, content, LIBIB_Length);
	}

	public String get_LIBIB_Value() {
		return this.getCompleteContentForSegment().substring( LIBIB_Position-1, LANGA_Position-1);
	}
	
	// *** Position:51	LANGA: Langage	 
	public int set_LANGA_Value(String content) {
		return setCharContentFor(LANGA_Position, VARIA_Position, content, LANGA_Length);
	}

	public String get_LANGA_Value() {
		return this.getCompleteContentForSegment().substring( LANGA_Position-1, VARIA_Position-1);
	}
	
	// *** Position:52	VARIA: Nlle variante	 
	public int set_VARIA_Value(String content) {
		return setCharContentFor(VARIA_Position, VARIB_Position, content, VARIA_Length);
	}

	public String get_VARIA_Value() {
		return this.getCompleteContentForSegment().substring( VARIA_Position-1, VARIB_Position-1);
	}
	
	// *** Position:53	VARIB: Var partielle du libele	 
	public int set_VARIB_Value(String content) {
		return setCharContentFor(VARIB_Position, TYPRO_Position, content, VARIB_Length);
	}

	public String get_VARIB_Value() {
		return this.getCompleteContentForSegment().substring( VARIB_Position-1, TYPRO_Position-1);
	}
	
	// *** Position:54	TYPRO: Type de programmation	 
	public int set_TYPRO_Value(String content) {
		return setCharContentFor(TYPRO_Position, OPTET_Position, content, TYPRO_Length);
	}

	public String get_TYPRO_Value() {
		return this.getCompleteContentForSegment().substring( TYPRO_Position-1, OPTET_Position-1);
	}
	
	// *** Position:55	OPTET: Test d'unicite	 
	public int set_OPTET_Value(String content) {
		return setCharContentFor(OPTET_Position, OPQUE_Position, content, OPTET_Length);
	}

	public String get_OPTET_Value() {
		return this.getCompleteContentForSegment().substring( OPTET_Position-1, OPQUE_Position-1);
	}
	
	// *** Position:56	OPQUE: Code fin de queue	 
	public int set_OPQUE_Value(String content) {
		return setCharContentFor(OPQUE_Position, OPAVP_Position, content, OPQUE_Length);
	}

	public String get_OPQUE_Value() {
		return this.getCompleteContentForSegment().substring( OPQUE_Position-1, OPAVP_Position-1);
	}
	
	// *** Position:57	OPAVP: Code chainage ET/AVEC/PLUS	 
	public int set_OPAVP_Value(String content) {
		return setCharContentFor(OPAVP_Position, OPAPR_Position, content, OPAVP_Length);
	}

	public String get_OPAVP_Value() {
		return this.getCompleteContentForSegment().substring( OPAVP_Position-1, OPAPR_Position-1);
	}
	
	// *** Position:58	OPAPR: Code appli/prog	 
	public int set_OPAPR_Value(String content) {
		return setCharContentFor(OPAPR_Position, COFOR_Position, content, OPAPR_Length);
	}

	public String get_OPAPR_Value() {
		return this.getCompleteContentForSegment().substring( OPAPR_Position-1, COFOR_Position-1);
	}
	
	// *** Position:59	COFOR: Code format sources	 
	public int set_COFOR_Value(String content) {
		return setCharContentFor(COFOR_Position, QUOTE_Position, content, COFOR_Length);
	}

	public String get_COFOR_Value() {
		return this.getCompleteContentForSegment().substring( COFOR_Position-1, QUOTE_Position-1);
	}
	
	// *** Position:60	QUOTE: Suppression des colonnes 1 a 6	 
	public int set_QUOTE_Value(String content) {
		return setCharContentFor(QUOTE_Position, SUPCO_Position, content, QUOTE_Length);
	}

	public String get_QUOTE_Value() {
		return this.getCompleteContentForSegment().substring( QUOTE_Position-1, SUPCO_Position-1);
	}
	
	// *** Position:61	SUPCO: Indicateur colonne I/E	 
	public int set_SUPCO_Value(String content) {
		return setCharContentFor(SUPCO_Position, SUPSA_Position, content, SUPCO_Length);
	}

	public String get_SUPCO_Value() {
		return this.getCompleteContentForSegment().substring( SUPCO_Position-1, SUPSA_Position-1);
	}
	
	// *** Position:62	SUPSA: Suppression des apostrophes	 
	public int set_SUPSA_Value(String content) {
		return setCharContentFor(SUPSA_Position, NLPAG_Position, content, SUPSA_Length);
	}

	public String get_SUPSA_Value() {
		return this.getCompleteContentForSegment().substring( SUPSA_Position-1, NLPAG_Position-1);
	}
	
	// *** Position:63	NLPAG: Nb d'ecrans	 
	public int set_NLPAG_Value(String content) {
		// A string value still goes through the numeric setter, the same path as the int overload
		// below.
		return setIntContentFor(NLPAG_Position, CARVE_Position, content, NLPAG_Length);
	}

	public String get_NLPAG_Value() {
		return this.getCompleteContentForSegment().substring( NLPAG_Position-1, CARVE_Position-1);
	}
	
	/**
	 * Int overload of the setter for the same positions 63–64.
	 */
	public int set_NLPAG_Value(int content) {
		return setIntContentFor(NLPAG_Position, CARVE_Position, content, NLPAG_Length);
	}

	public int get_NLPAG_Int_Value() {
		String temp = this.getCompleteContentForSegment().substring( NLPAG_Position-1, CARVE_Position-1);
		// Reads the raw two characters, then hands them with the same bounds to getIntContentFor
		// to obtain the number.
		return getIntContentFor(NLPAG_Position, CARVE_Position, temp, NLPAG_Length);
	}

	// *** Position:65	CARVE: Traitement  si ecrase	 
	public int set_CARVE_Value(String content) {
		return setCharContentFor(CARVE_Position, R7_Position, content, CARVE_Length);
	}

	public String get_CARVE_Value() {
		return this.getCompleteContentForSegment().substring( CARVE_Position-1, R7_Position-1);
	}
	
	// *** Position:66	R7: Zone reservee	 
	public int set_R7_Value(String content) {
		return setCharContentFor(R7_Position, R8_Position, content, R7_Length);
	}

	public String get_R7_Value() {
		return this.getCompleteContentForSegment().substring( R7_Position-1, R8_Position-1);
	}
	
	// *** Position:67	R8: Zone reservee	 
	public int set_R8_Value(String content) {
		return setCharContentFor(R8_Position, INVDA_Position, content, R8_Length);
	}

	public String get_R8_Value() {
		return this.getCompleteContentForSegment().substring( R8_Position-1, INVDA_Position-1);
	}
	
	// *** Position:68	INVDA: A la saisie: code DATA	 
	public int set_INVDA_Value(String content) {
		return setCharContentFor(INVDA_Position, FORDA_Position, content, INVDA_Length);
	}

	public String get_INVDA_Value() {
		return this.getCompleteContentForSegment().substring( INVDA_Position-1, FORDA_Position-1);
	}
	
	// *** Position:69	FORDA: A la saisie: format DATA	 
	public int set_FORDA_Value(String content) {
		return setCharContentFor(FORDA_Position, DECPO_Position, content, FORDA_Length);
	}

	public String get_FORDA_Value() {
		return this.getCompleteContentForSegment().substring( FORDA_Position-1, DECPO_Position-1);
	}
	
	// *** Position:70	DECPO: A la saisie: decimales	 
	public int set_DECPO_Value(String content) {
		return setCharContentFor(DECPO_Position, CARHO_Position, content, DECPO_Length);
	}

	public String get_DECPO_Value() {
		return this.getCompleteContentForSegment().substring( DECPO_Position-1, CARHO_Position-1);
	}
	
	// *** Position:71	CARHO: A la saisie: controle HELP	 
	public int set_CARHO_Value(String content) {
		return setCharContentFor(CARHO_Position, DACTYR_Position, content, CARHO_Length);
	}

	public String get_CARHO_Value() {
		return this.getCompleteContentForSegment().substring( CARHO_Position-1, DACTYR_Position-1);
	}
	
	// *** Position:72	DACTYR: A la saisie: controle caract DATA	 
	public int set_DACTYR_Value(String content) {
		return setCharContentFor(DACTYR_Position, DACTYV_Position, content, DACTYR_Length);
	}

	public String get_DACTYR_Value() {
		return this.getCompleteContentForSegment().substring( DACTYR_Position-1, DACTYV_Position-1);
	}
	
	// *** Position:73	DACTYV: A la saisie: longueur DATA	 
	public int set_DACTYV_Value(String content) {
		// DACTYV is the last field, so Total_Length + 1 = 75 serves as the exclusive end.
		return setCharContentFor(DACTYV_Position, Total_Length+1, content, DACTYV_Length);
	}

	public String get_DACTYV_Value() {
		// Reads from index 72 to the end of the content with no upper bound, so the result's
		// length depends on how long the whole content is.
		return this.getCompleteContentForSegment().substring( DACTYV_Position-1);
	}
	
}
