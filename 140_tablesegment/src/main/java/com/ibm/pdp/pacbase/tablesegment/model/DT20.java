package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record view. Each field has a 1-based position and a length, and every field starts
 * where the previous one ends (LIBSEG 25 + 36 = NBENR 61). Changing one length therefore means
 * shifting every later position. Setters and getters use the next field's position as the
 * exclusive end, and the last field uses Total_Length + 1.
 */
public class DT20 extends PacbaseSegment
{
	public static final String copyright = "Licensed Materials - Property of Example Systems\n5725-H03\n(C) Copyright Example Systems 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Systems.";
	private GRCLEDT aGRCLEDTRubGroupe;
	private static int GRCLEDT_Position = 1; 
	private static int GRCLEDT_Length = 21; 
	
	/**
	 * Nested view of record positions 1 to 21. Its positions are relative to the group start, so
	 * CLHTA_Position 10 matches record position 10 only because this group starts at 1.
	 */
	public class GRCLEDT extends PacbaseSegmentGroupe
	{
	
		private GRCLEDTP aGRCLEDTPRubGroupe;
		private int GRCLEDTP_Position = 1; 
		private int GRCLEDTP_Length = 9; 
		
		public class GRCLEDTP extends PacbaseSegmentGroupe
		{
			private int COSDT_Position = 1; 
			private int COSDT_Length = 1; 
		
			private int NUTAB_Position = 2; 
			private int NUTAB_Length = 6; 
		
			private GRRANR aGRRANRRubGroupe;
			private int GRRANR_Position = 8; 
			private int GRRANR_Length = 2; 
			
			public class GRRANR extends PacbaseSegmentGroupe
			{
				/**
				 * This is relative to the GRRANR group, not to the record. The record-level
				 * RANRU_Position is 105; it is a separate field, and this one hides it inside
				 * GRRANR.
				 */
				private int RANRU_Position = 1; 
				private int RANRU_Length = 2; 
				
			
				private int Total_Length = RANRU_Length;
				
				/**
				* Constructor for the 'GRRANR' group.
				*/
				public GRRANR(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);		
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}			

				/**
				* Setter for the 'RANRU' attribute.
				*/
				public int set_RANRU_Value(String content) {
					// The end bound is Total_Length + 1 = 3, one past the 2-character field, since
					// no field follows it inside the group.
					return setIntContentFor(RANRU_Position, Total_Length+1, content,RANRU_Length);
				}
				/**
				* Getter for the 'RANRU' attribute.
				*/
				public String get_RANRU_Value() {
					// No end index is given, so the result runs from the field start to the end of
					// whatever getCompleteContentForSegment returns. RANRU is the last field of
					// this group.
					return getCompleteContentForSegment().substring(RANRU_Position-1);
				}
				/**
				* Setter for the 'RANRU' attribute.
				*/
				public int set_RANRU_Value(int content) {
					return setIntContentFor(RANRU_Position, Total_Length+1, content,RANRU_Length);
				}
				/**
				* Getter for the Int value of the 'RANRU' attribute.
				*/
				public int get_RANRU_Int_Value() {
					return getIntContentFor(RANRU_Position,Total_Length, getCompleteContentForSegment().substring(RANRU_Position-1), RANRU_Length);
				}
				
				
				
		// End of Groupe
			}
			/**
			 * 8 + 2 - 1 = 9, matching GRCLEDTP_Length in the enclosing group. Instance
			 * initializers run before the constructor body, so setLengthGroup sees this value. It
			 * must stay below GRRANR_Position, or the forward reference will not compile.
			 */
			private int Total_Length = GRRANR_Position+GRRANR_Length-1;
			
			/**
			* Constructor for the 'GRCLEDTP' group.
			*/
			public GRCLEDTP(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);		
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}			

			/**
			* Setter for the 'COSDT' attribute.
			*/
			public int set_COSDT_Value(String content) {
				return setCharContentFor(COSDT_Position,NUTAB_Position,content,COSDT_Length);
			}
			/**
			* Getter for the 'COSDT' attribute.
			*/
			public String get_COSDT_Value() {
				return getCompleteContentForSegment().substring(COSDT_Position-1,NUTAB_Position-1);
			}
			/**
			* Setter for the 'NUTAB' attribute.
			*/
			public int set_NUTAB_Value(String content) {
				return setCharContentFor(NUTAB_Position,GRRANR_Position,content,NUTAB_Length);
			}
			/**
			* Getter for the 'NUTAB' attribute.
			*/
			public String get_NUTAB_Value() {
				return getCompleteContentForSegment().substring(NUTAB_Position-1,GRRANR_Position-1);
			}
			/**
			* Setter for the Groupe 'GRRANR'
			*/
			public int set_GRRANR_Value(String content) {
				// The end bound is Total_Length + 1 = 10 because GRRANR is the last item of this
				// group, at positions 8 to 9.
				return setCharContentFor(GRRANR_Position,Total_Length+1,content,GRRANR_Length);
			}
			/**
			* Getter for the Groupe 'GRRANR' attribute.
			*/
			public GRRANR get_GRRANR_Groupe_Value() {
				// Same lazy pattern one level down. The GRRANR view is attached to this GRCLEDTP
				// group at relative position 8, not to the record.
				if (aGRRANRRubGroupe == null) {
					aGRRANRRubGroupe = new GRRANR(this, GRRANR_Position);
				}
				return aGRRANRRubGroupe;
			}
			
			
// End of Groupe
		}
		private int CLHTA_Position = 10; 
		private int CLHTA_Length = 8; 
		
		private GRNULDTX aGRNULDTXRubGroupe;
		private int GRNULDTX_Position = 18; 
		private int GRNULDTX_Length = 4; 
		
		/**
		 * A one-field group: NULDT fills all four characters, record positions 18 to 21 of
		 * GRCLEDT.
		 */
		public class GRNULDTX extends PacbaseSegmentGroupe
		{
			private int NULDT_Position = 1; 
			private int NULDT_Length = 4; 
			
		
			private int Total_Length = NULDT_Length;
			
			/**
			* Constructor for the 'GRNULDTX' group.
			*/
			public GRNULDTX(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);		
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}			

			/**
			* Setter for the 'NULDT' attribute.
			*/
			public int set_NULDT_Value(String content) {
				return setIntContentFor(NULDT_Position, Total_Length+1, content,NULDT_Length);
			}
			/**
			* Getter for the 'NULDT' attribute.
			*/
			public String get_NULDT_Value() {
				return getCompleteContentForSegment().substring(NULDT_Position-1);
			}
			/**
			* Setter for the 'NULDT' attribute.
			*/
			public int set_NULDT_Value(int content) {
				return setIntContentFor(NULDT_Position, Total_Length+1, content,NULDT_Length);
			}
			/**
			* Getter for the Int value of the 'NULDT' attribute.
			*/
			public int get_NULDT_Int_Value() {
				return getIntContentFor(NULDT_Position,Total_Length, getCompleteContentForSegment().substring(NULDT_Position-1), NULDT_Length);
			}
			
			
// End of Groupe
		}
		/**
		 * 18 + 4 - 1 = 21, matching the record-level GRCLEDT_Length.
		 */
		private int Total_Length = GRNULDTX_Position+GRNULDTX_Length-1;
		
		/**
		* Constructor for the 'GRCLEDT' group.
		*/
		public GRCLEDT(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);		
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}			

		/**
		* Setter for the Groupe 'GRCLEDTP'
		*/
		public int set_GRCLEDTP_Value(String content) {
			// Writes relative positions 1 to 9 as characters, including COSDT, NUTAB and the
			// nested GRRANR. The exclusive end is CLHTA_Position, 10.
			return setCharContentFor(GRCLEDTP_Position,CLHTA_Position,content,GRCLEDTP_Length);
		}
		/**
		* Getter for the Groupe 'GRCLEDTP' attribute.
		*/
		public GRCLEDTP get_GRCLEDTP_Groupe_Value() {
			if (aGRCLEDTPRubGroupe == null) {
				aGRCLEDTPRubGroupe = new GRCLEDTP(this, GRCLEDTP_Position);
			}
			return aGRCLEDTPRubGroupe;
		}
		
		/**
		* Setter for the 'CLHTA' attribute.
		*/
		public int set_CLHTA_Value(String content) {
			// CLHTA covers relative positions 10 to 17. It ends where GRNULDTX starts, at 18.
			return setCharContentFor(CLHTA_Position,GRNULDTX_Position,content,CLHTA_Length);
		}
		/**
		* Getter for the 'CLHTA' attribute.
		*/
		public String get_CLHTA_Value() {
			return getCompleteContentForSegment().substring(CLHTA_Position-1,GRNULDTX_Position-1);
		}
		/**
		* Setter for the Groupe 'GRNULDTX'
		*/
		public int set_GRNULDTX_Value(String content) {
			return setCharContentFor(GRNULDTX_Position,Total_Length+1,content,GRNULDTX_Length);
		}
		/**
		* Getter for the Groupe 'GRNULDTX' attribute.
		*/
		public GRNULDTX get_GRNULDTX_Groupe_Value() {
			if (aGRNULDTXRubGroupe == null) {
				aGRNULDTXRubGroupe = new GRNULDTX(this, GRNULDTX_Position);
			}
			return aGRNULDTXRubGroupe;
		}
		
		
// End of Groupe
	}
	private static int CODDT_Position = 22; 
	private static int CODDT_Length = 1; 
	
	private static int TYDSD_Position = 23; 
	private static int TYDSD_Length = 1; 
	
	private static int NUSCY_Position = 24; 
	private static int NUSCY_Length = 1; 
	
	private static int LIBSEG_Position = 25; 
	private static int LIBSEG_Length = 36; 
	
	private static int NBENR_Position = 61; 
	private static int NBENR_Length = 4; 
	
	private GRFIENR aGRFIENRRubGroupe;
	private static int GRFIENR_Position = 65; 
	private static int GRFIENR_Length = 4; 
	
	/**
	 * Positions here are relative to the group start. COFIC at 1 is record position 65, and NUENR
	 * at 3 is record position 67.
	 */
	public class GRFIENR extends PacbaseSegmentGroupe
	{
		private int COFIC_Position = 1; 
		private int COFIC_Length = 2; 
		
	
		private int NUENR_Position = 3; 
		private int NUENR_Length = 2; 
		
	
		/**
		 * 3 + 2 - 1 = 4, matching GRFIENR_Length.
		 */
		private int Total_Length = NUENR_Position+NUENR_Length-1;
		
		/**
		* Constructor for the 'GRFIENR' group.
		*/
		public GRFIENR(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);		
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}			

		/**
		* Setter for the 'COFIC' attribute.
		*/
		public int set_COFIC_Value(String content) {
			return setCharContentFor(COFIC_Position,NUENR_Position,content,COFIC_Length);
		}
		/**
		* Getter for the 'COFIC' attribute.
		*/
		public String get_COFIC_Value() {
			return getCompleteContentForSegment().substring(COFIC_Position-1,NUENR_Position-1);
		}
		/**
		* Setter for the 'NUENR' attribute.
		*/
		public int set_NUENR_Value(String content) {
			return setCharContentFor(NUENR_Position,Total_Length+1,content,NUENR_Length);
		}
		/**
		* Getter for the 'NUENR' attribute.
		*/
		public String get_NUENR_Value() {
			return getCompleteContentForSegment().substring(NUENR_Position-1);
		}
		
		
// End of Groupe
	}
	private static int APPLI_Position = 69; 
	private static int APPLI_Length = 3; 
	
	private GRSESSI aGRSESSIRubGroupe;
	private static int GRSESSI_Position = 72; 
	private static int GRSESSI_Length = 5; 
	
	private GRDAHTA aGRDAHTARubGroupe;
	
	public class GRSESSI extends PacbaseSegmentGroupe
	{
	
		private GRNUSESW aGRNUSESWRubGroupe;
		private int GRNUSESW_Position = 1; 
		private int GRNUSESW_Length = 4; 
		
		public class GRNUSESW extends PacbaseSegmentGroupe
		{
			private int NUSES_Position = 1; 
			private int NUSES_Length = 4; 
			
		
			private int Total_Length = NUSES_Length;
			
			/**
			* Constructor for the 'GRNUSESW' group.
			*/
			public GRNUSESW(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);		
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}			

			/**
			* Setter for the 'NUSES' attribute.
			*/
			public int set_NUSES_Value(String content) {
				return setIntContentFor(NUSES_Position, Total_Length+1, content,NUSES_Length);
			}
			/**
			* Getter for the 'NUSES' attribute.
			*/
			public String get_NUSES_Value() {
				return getCompleteContentForSegment().substring(NUSES_Position-1);
			}
			/**
			* Setter for the 'NUSES' attribute.
			*/
			public int set_NUSES_Value(int content) {
				return setIntContentFor(NUSES_Position, Total_Length+1, content,NUSES_Length);
			}
			/**
			* Getter for the Int value of the 'NUSES' attribute.
			*/
			public int get_NUSES_Int_Value() {
				return getIntContentFor(NUSES_Position,Total_Length, getCompleteContentForSegment().substring(NUSES_Position-1), NUSES_Length);
			}
			
			
// End of Groupe
		}
		private int ETSES_Position = 5; 
		private int ETSES_Length = 1; 
		
		private int Total_Length = 5;
		
		/**
		* Constructor for the 'GRSESSI' group.
		*/
		public GRSESSI(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);		
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}			

		/**
		* Setter for the Groupe 'GRNUSESW'
		*/
		public int set_GRNUSESW_Value(String content) {
			return setCharContentFor(GRNUSESW_Position,ETSES_Position,content,GRNUSESW_Length);
		}
		/**
		* Getter for the Groupe 'GRNUSESW' attribute.
		*/
		public GRNUSESW get_GRNUSESW_Groupe_Value() {
			if (aGRNUSESWRubGroupe == null) {
				aGRNUSESWRubGroupe = new GRNUSESW(this, GRNUSESW_Position);
			}
			return aGRNUSESWRubGroupe;
		}
		
		/**
		* Setter for the 'ETSES' attribute.
		*/
		public int set_ETSES_Value(String content) {
			return setCharContentFor(ETSES_Position,Total_Length+1,content,ETSES_Length);
		}
		/**
		* Getter for the 'ETSES' attribute.
		*/
		public String get_ETSES_Value() {
			return getCompleteContentForSegment().substring(ETSES_Position-1);
		}
		
		
// End of Groupe
	}
	private static int GRDAHTA_Position = 77; 
	private static int GRDAHTA_Length = 8; 
	
	private GRSSCHE aGRSSCHERubGroupe;
	/**
	 * Four 2-character parts at relative positions 1, 3, 5 and 7, which are record positions 77 to
	 * 84.
	 */
	public class GRDAHTA extends PacbaseSegmentGroupe
	{
		private int DAHTAJ_Position = 1; 
		private int DAHTAJ_Length = 2; 
		
	
		private int DAHTAM_Position = 3; 
		private int DAHTAM_Length = 2; 
		
	
		private int DAHTAS_Position = 5; 
		private int DAHTAS_Length = 2; 
		
	
		private int DAHTAA_Position = 7; 
		private int DAHTAA_Length = 2; 
		
	
		/**
		 * 7 + 2 - 1 = 8, matching GRDAHTA_Length.
		 */
		private int Total_Length = DAHTAA_Position+DAHTAA_Length-1;
		
		/**
		* Constructor for the 'GRDAHTA' group.
		*/
		public GRDAHTA(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);		
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}			

		/**
		* Setter for the 'DAHTAJ' attribute.
		*/
		public int set_DAHTAJ_Value(String content) {
			return setCharContentFor(DAHTAJ_Position,DAHTAM_Position,content, DAHTAJ_Length);
		}
		/**
		* Getter for the 'DAHTAJ' attribute.
		*/
		public String get_DAHTAJ_Value() {
			return getCompleteContentForSegment().substring(DAHTAJ_Position-1,DAHTAM_Position-1);
		}
		/**
		* Setter for the 'DAHTAM' attribute.
		*/
		public int set_DAHTAM_Value(String content) {
			return setCharContentFor(DAHTAM_Position,DAHTAS_Position,content, DAHTAM_Length);
		}
		/**
		* Getter for the 'DAHTAM' attribute.
		*/
		public String get_DAHTAM_Value() {
			return getCompleteContentForSegment().substring(DAHTAM_Position-1,DAHTAS_Position-1);
		}
		/**
		* Setter for the 'DAHTAS' attribute.
		*/
		public int set_DAHTAS_Value(String content) {
			return setCharContentFor(DAHTAS_Position,DAHTAA_Position,content, DAHTAS_Length);
		}
		/**
		* Getter for the 'DAHTAS' attribute.
		*/
		public String get_DAHTAS_Value() {
			return getCompleteContentForSegment().substring(DAHTAS_Position-1,DAHTAA_Position-1);
		}
		/**
		* Setter for the 'DAHTAA' attribute.
		*/
		public int set_DAHTAA_Value(String content) {
			return setCharContentFor(DAHTAA_Position,Total_Length+1,content, DAHTAA_Length);
		}
		/**
		* Getter for the 'DAHTAA' attribute.
		*/
		public String get_DAHTAA_Value() {
			return getCompleteContentForSegment().substring(DAHTAA_Position-1);
		}
		
		
		
// End of Groupe
	}
	private static int GRSSCHE_Position = 85; 
	private static int GRSSCHE_Length = 10; 
	
	/**
	 * A single 10-character numeric field, so the group and APSSC cover the same record positions,
	 * 85 to 94.
	 */
	public class GRSSCHE extends PacbaseSegmentGroupe
	{
		private int APSSC_Position = 1; 
		private int APSSC_Length = 10; 
		
	
		private int Total_Length = APSSC_Length;
		
		/**
		* Constructor for the 'GRSSCHE' group.
		*/
		public GRSSCHE(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);		
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}			

		/**
		* Setter for the 'APSSC' attribute.
		*/
		public int set_APSSC_Value(String content) {
			return setIntContentFor(APSSC_Position, Total_Length+1, content,APSSC_Length);
		}
		/**
		* Getter for the 'APSSC' attribute.
		*/
		public String get_APSSC_Value() {
			return getCompleteContentForSegment().substring(APSSC_Position-1);
		}
		/**
		* Setter for the 'APSSC' attribute.
		*/
		public int set_APSSC_Value(int content) {
			return setIntContentFor(APSSC_Position, Total_Length+1, content,APSSC_Length);
		}
		/**
		* Getter for the Int value of the 'APSSC' attribute.
		*/
		public int get_APSSC_Int_Value() {
			return getIntContentFor(APSSC_Position,Total_Length, getCompleteContentForSegment().substring(APSSC_Position-1), APSSC_Length);
		}
		
		
// End of Groupe
	}
	private static int FILLER0_Position = 95; 
	private static int FILLER0_Length = 6; 
	
	private static int LORSY_Position = 101; 
	private static int LORSY_Length = 2; 
	
	private static int LORCL_Position = 103; 
	private static int LORCL_Length = 2; 
	
	private static int RANRU_Position = 105; 
	private static int RANRU_Length = 2; 
	
	private GRNRURE aGRNRURERubGroupe;
	private static int GRNRURE_Position = 107; 
	private static int GRNRURE_Length = 2; 
	
	/**
	 * A one-field group: NRUR9 fills both characters, record positions 107 and 108.
	 */
	public class GRNRURE extends PacbaseSegmentGroupe
	{
		private int NRUR9_Position = 1; 
		private int NRUR9_Length = 2; 
		
	
		private int Total_Length = NRUR9_Length;
		
		/**
		* Constructor for the 'GRNRURE' group.
		*/
		public GRNRURE(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);		
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}			

		/**
		* Setter for the 'NRUR9' attribute.
		*/
		public int set_NRUR9_Value(String content) {
			return setIntContentFor(NRUR9_Position, Total_Length+1, content,NRUR9_Length);
		}
		/**
		* Getter for the 'NRUR9' attribute.
		*/
		public String get_NRUR9_Value() {
			return getCompleteContentForSegment().substring(NRUR9_Position-1);
		}
		/**
		* Setter for the 'NRUR9' attribute.
		*/
		public int set_NRUR9_Value(int content) {
			return setIntContentFor(NRUR9_Position, Total_Length+1, content,NRUR9_Length);
		}
		/**
		* Getter for the Int value of the 'NRUR9' attribute.
		*/
		public int get_NRUR9_Int_Value() {
			return getIntContentFor(NRUR9_Position,Total_Length, getCompleteContentForSegment().substring(NRUR9_Position-1), NRUR9_Length);
		}
		
		
// End of Groupe
	}
	private static int GRRANRX_Position = 109; 
	private static int GRRANRX_Length = 2; 
	
	private GRRANRX aGRRANRXRubGroupe;
	/**
	 * A one-field group: RANRC fills both characters, record positions 109 and 110, the end of the
	 * record.
	 */
	public class GRRANRX extends PacbaseSegmentGroupe
	{
		private int RANRC_Position = 1; 
		private int RANRC_Length = 2; 
		
	
		private int Total_Length = RANRC_Length;
		
		/**
		* Constructor for the 'GRRANRX' group.
		*/
		public GRRANRX(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);		
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}			

		/**
		* Setter for the 'RANRC' attribute.
		*/
		public int set_RANRC_Value(String content) {
			return setIntContentFor(RANRC_Position, Total_Length+1, content,RANRC_Length);
		}
		/**
		* Getter for the 'RANRC' attribute.
		*/
		public String get_RANRC_Value() {
			return getCompleteContentForSegment().substring(RANRC_Position-1);
		}
		/**
		* Setter for the 'RANRC' attribute.
		*/
		public int set_RANRC_Value(int content) {
			return setIntContentFor(RANRC_Position, Total_Length+1, content,RANRC_Length);
		}
		/**
		* Getter for the Int value of the 'RANRC' attribute.
		*/
		public int get_RANRC_Int_Value() {
			return getIntContentFor(RANRC_Position,Total_Length, getCompleteContentForSegment().substring(RANRC_Position-1), RANRC_Length);
		}
		
		
// End of Groupe
	}
	/**
	 * Overall record length: 109 + 2 - 1 = 110, the last character of GRRANRX. Being static, it
	 * must stay below GRRANRX_Position so that field is already set when this initializer runs.
	 * Each nested group declares its own Total_Length, which hides this one inside that group.
	 */
	private static int Total_Length = GRRANRX_Position+GRRANRX_Length-1;
	
	/**
	* Constructor for the 'DT20' segment.
	*/
	public DT20() {
		String initLine = "                                                                                                    ";
		initializeWith(initLine, Total_Length);
	}
	public DT20(String content) {
		// One space is put in front of the argument before it is passed to initializeWith,
		// together with the 110-character record length.
		initializeWith(" "+content, Total_Length);
	}

	/**
	* Setter for the Groupe 'GRCLEDT'
	*/
	public int set_GRCLEDT_Value(String content) {
		// Writes the whole 21-character span as one character field, covering the nested GRCLEDTP,
		// CLHTA and GRNULDTX values at once. The exclusive end is CODDT_Position, 22.
		return setCharContentFor(GRCLEDT_Position,CODDT_Position,content,GRCLEDT_Length);
	}
	/**
	* Getter for the Groupe 'GRCLEDT' attribute.
	*/
	public GRCLEDT get_GRCLEDT_Groupe_Value() {
		// The group view is created on the first request and reused afterwards. It is given this
		// record as its mother group and its 1-based start, 1.
		if (aGRCLEDTRubGroupe == null) {
			aGRCLEDTRubGroupe = new GRCLEDT(this, GRCLEDT_Position);
		}
		return aGRCLEDTRubGroupe;
	}
	
	/**
	* Setter for the 'CODDT' attribute.
	*/
	public int set_CODDT_Value(String content) {
		return setCharContentFor(CODDT_Position,TYDSD_Position,content,CODDT_Length);
	}
	/**
	* Getter for the 'CODDT' attribute.
	*/
	public String get_CODDT_Value() {
		// Positions are 1-based, so subtracting one gives the String index. CODDT at 22 reads
		// substring(21, 22), a single character.
		return getCompleteContentForSegment().substring(CODDT_Position-1,TYDSD_Position-1);
	}
	/**
	* Setter for the 'TYDSD' attribute.
	*/
	public int set_TYDSD_Value(String content) {
		return setCharContentFor(TYDSD_Position,NUSCY_Position,content,TYDSD_Length);
	}
	/**
	* Getter for the 'TYDSD' attribute.
	*/
	public String get_TYDSD_Value() {
		return getCompleteContentForSegment().substring(TYDSD_Position-1,NUSCY_Position-1);
	}
	/**
	* Setter for the 'NUSCY' attribute.
	*/
	public int set_NUSCY_Value(String content) {
		return setCharContentFor(NUSCY_Position,LIBSEG_Position,content,NUSCY_Length);
	}
	/**
	* Getter for the 'NUSCY' attribute.
	*/
	public String get_NUSCY_Value() {
		return getCompleteContentForSegment().substring(NUSCY_Position-1,LIBSEG_Position-1);
	}
	/**
	* Setter for the 'LIBSEG' attribute.
	*/
	public int set_LIBSEG_Value(String content) {
		return setCharContentFor(LIBSEG_Position,NBENR_Position,content,LIBSEG_Length);
	}
	/**
	* Getter for the 'LIBSEG' attribute.
	*/
	public String get_LIBSEG_Value() {
		return getCompleteContentForSegment().substring(LIBSEG_Position-1,NBENR_Position-1);
	}
	/**
	* Setter for the 'NBENR' attribute.
	*/
	public int set_NBENR_Value(String content) {
		// NBENR is numeric, so it goes through setIntContentFor rather than setCharContentFor.
		// Both overloads write the same 4-character span, 61 to 64.
		return setIntContentFor(NBENR_Position,GRFIENR_Position,content, NBENR_Length);
	}
	/**
	* Getter for the 'NBENR' attribute.
	*/
	public String get_NBENR_Value() {
		return getCompleteContentForSegment().substring(NBENR_Position-1,GRFIENR_Position-1);
	}
	/**
	* Setter for the 'NBENR' attribute.
	*/
	public int set_NBENR_Value(int content) {
		return setIntContentFor(NBENR_Position,GRFIENR_Position, content,NBENR_Length);
	}
	/**
	* Getter for the Int value of the 'NBENR' attribute.
	*/
	public int get_NBENR_Int_Value() {
		// Reads record characters 61 to 64 as substring(60, 64) and hands those four characters
		// over for integer conversion.
		return getIntContentFor(NBENR_Position,GRFIENR_Position, getCompleteContentForSegment().substring(NBENR_Position-1,GRFIENR_Position-1), NBENR_Length);
	}
	
	/**
	* Setter for the Groupe 'GRFIENR'
	*/
	public int set_GRFIENR_Value(String content) {
		return setCharContentFor(GRFIENR_Position,APPLI_Position,content,GRFIENR_Length);
	}
	/**
	* Getter for the Groupe 'GRFIENR' attribute.
	*/
	public GRFIENR get_GRFIENR_Groupe_Value() {
		if (aGRFIENRRubGroupe == null) {
			aGRFIENRRubGroupe = new GRFIENR(this, GRFIENR_Position);
		}
		return aGRFIENRRubGroupe;
	}
	
	/**
	* Setter for the 'APPLI' attribute.
	*/
	public int set_APPLI_Value(String content) {
		return setCharContentFor(APPLI_Position,GRSESSI_Position,content,APPLI_Length);
	}
	/**
	* Getter for the 'APPLI' attribute.
	*/
	public String get_APPLI_Value() {
		return getCompleteContentForSegment().substring(APPLI_Position-1,GRSESSI_Position-1);
	}
	/**
	* Setter for the Groupe 'GRSESSI'
	*/
	public int set_GRSESSI_Value(String content) {
		return setCharContentFor(GRSESSI_Position,GRDAHTA_Position,content,GRSESSI_Length);
	}
	/**
	* Getter for the Groupe 'GRSESSI' attribute.
	*/
	public GRSESSI get_GRSESSI_Groupe_Value() {
		if (aGRSESSIRubGroupe == null) {
			aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
		}
		return aGRSESSIRubGroupe;
	}
	
	/**
	* Setter for the Groupe 'GRDAHTA'
	*/
	public int set_GRDAHTA_Value(String content) {
		return setCharContentFor(GRDAHTA_Position,GRSSCHE_Position,content,GRDAHTA_Length);
	}
	/**
	* Getter for the Groupe 'GRDAHTA' attribute.
	*/
	public GRDAHTA get_GRDAHTA_Groupe_Value() {
		if (aGRDAHTARubGroupe == null) {
			aGRDAHTARubGroupe = new GRDAHTA(this, GRDAHTA_Position);
		}
		return aGRDAHTARubGroupe;
	}
	
	/**
	* Setter for the Groupe 'GRSSCHE'
	*/
	public int set_GRSSCHE_Value(String content) {
		return setCharContentFor(GRSSCHE_Position,FILLER0_Position,content,GRSSCHE_Length);
	}
	/**
	* Getter for the Groupe 'GRSSCHE' attribute.
	*/
	public GRSSCHE get_GRSSCHE_Groupe_Value() {
		if (aGRSSCHERubGroupe == null) {
			aGRSSCHERubGroupe = new GRSSCHE(this, GRSSCHE_Position);
		}
		return aGRSSCHERubGroupe;
	}
	
	/**
	* Setter for the 'FILLER0' attribute.
	*/
	public int set_FILLER0_Value(String content) {
		return setCharContentFor(FILLER0_Position,LORSY_Position,content,FILLER0_Length);
	}
	/**
	* Getter for the 'FILLER0' attribute.
	*/
	public String get_FILLER0_Value() {
		return getCompleteContentForSegment().substring(FILLER0_Position-1,LORSY_Position-1);
	}
	/**
	* Setter for the 'LORSY' attribute.
	*/
	public int set_LORSY_Value(String content) {
		return setIntContentFor(LORSY_Position,LORCL_Position,content, LORSY_Length);
	}
	/**
	* Getter for the 'LORSY' attribute.
	*/
	public String get_LORSY_Value() {
		return getCompleteContentForSegment().substring(LORSY_Position-1,LORCL_Position-1);
	}
	/**
	* Setter for the 'LORSY' attribute.
	*/
	public int set_LORSY_Value(int content) {
		return setIntContentFor(LORSY_Position,LORCL_Position, content,LORSY_Length);
	}
	/**
	* Getter for the Int value of the 'LORSY' attribute.
	*/
	public int get_LORSY_Int_Value() {
		return getIntContentFor(LORSY_Position,LORCL_Position, getCompleteContentForSegment().substring(LORSY_Position-1,LORCL_Position-1), LORSY_Length);
	}
	
	/**
	* Setter for the 'LORCL' attribute.
	*/
	public int set_LORCL_Value(String content) {
		return setIntContentFor(LORCL_Position,RANRU_Position,content, LORCL_Length);
	}
	/**
	* Getter for the 'LORCL' attribute.
	*/
	public String get_LORCL_Value() {
		return getCompleteContentForSegment().substring(LORCL_Position-1,RANRU_Position-1);
	}
	/**
	* Setter for the 'LORCL' attribute.
	*/
	public int set_LORCL_Value(int content) {
		return setIntContentFor(LORCL_Position,RANRU_Position, content,LORCL_Length);
	}
	/**
	* Getter for the Int value of the 'LORCL' attribute.
	*/
	public int get_LORCL_Int_Value() {
		return getIntContentFor(LORCL_Position,RANRU_Position, getCompleteContentForSegment().substring(LORCL_Position-1,RANRU_Position-1), LORCL_Length);
	}
	
	/**
	* Setter for the 'RANRU' attribute.
	*/
	public int set_RANRU_Value(String content) {
		return setIntContentFor(RANRU_Position,GRNRURE_Position,content, RANRU_Length);
	}
	/**
	* Getter for the 'RANRU' attribute.
	*/
	public String get_RANRU_Value() {
		return getCompleteContentForSegment().substring(RANRU_Position-1,GRNRURE_Position-1);
	}
	/**
	* Setter for the 'RANRU' attribute.
	*/
	public int set_RANRU_Value(int content) {
		return setIntContentFor(RANRU_Position,GRNRURE_Position, content,RANRU_Length);
	}
	/**
	* Getter for the Int value of the 'RANRU' attribute.
	*/
	public int get_RANRU_Int_Value() {
		return getIntContentFor(RANRU_Position,GRNRURE_Position, getCompleteContentForSegment().substring(RANRU_Position-1,GRNRURE_Position-1), RANRU_Length);
	}
	
	/**
	* Setter for the Groupe 'GRNRURE'
	*/
	public int set_GRNRURE_Value(String content) {
		return setCharContentFor(GRNRURE_Position,GRRANRX_Position,content,GRNRURE_Length);
	}
	/**
	* Getter for the Groupe 'GRNRURE' attribute.
	*/
	public GRNRURE get_GRNRURE_Groupe_Value() {
		if (aGRNRURERubGroupe == null) {
			aGRNRURERubGroupe = new GRNRURE(this, GRNRURE_Position);
		}
		return aGRNRURERubGroupe;
	}
	
	/**
	* Setter for the Groupe 'GRRANRX'
	*/
	public int set_GRRANRX_Value(String content) {
		// GRRANRX is the last field, so the exclusive end is Total_Length + 1 = 111.
		return setCharContentFor(GRRANRX_Position,Total_Length+1,content,GRRANRX_Length);
	}
	/**
	* Getter for the Groupe 'GRRANRX' attribute.
	*/
	public GRRANRX get_GRRANRX_Groupe_Value() {
		if (aGRRANRXRubGroupe == null) {
			aGRRANRXRubGroupe = new GRRANRX(this, GRRANRX_Position);
		}
		return aGRRANRXRubGroupe;
	}
	
	
	
	
}
