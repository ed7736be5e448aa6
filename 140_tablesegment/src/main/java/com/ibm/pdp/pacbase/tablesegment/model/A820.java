package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment of 78 columns, with one top group, GRPR20, covering all of it.
 */
public class A820 extends PacbaseSegment {
    
	/** copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	// GROUPES 
	private GRPR20 aGRPR20RubGroupe;
	private static int GRPR20_Position = 1 ;
	private static int GRPR20_Length = 78 ;
			
	/**
	 * Layout: COFIC 1..2, LIFIC 3..32, GRCARTEA 33..77, ECONT 78. 2 + 30 + 45 + 1 = 78.
	 */
	public class GRPR20 extends PacbaseSegmentGroupe {
		private int COFIC_Position = 1 ;
		private int COFIC_Length = 2 ;
		private int LIFIC_Position = 3 ;
		private int LIFIC_Length = 30 ;
		private GRCARTEA aGRCARTEARubGroupe;
		private int GRCARTEA_Position = 33 ;
		private int GRCARTEA_Length = 45 ;
				
		/**
		 * FICOM takes 44 of the 45 columns and NATEC the last one. Positions count from GRCARTEA's
		 * start, which GRPR20 passes as 33.
		 */
		public class GRCARTEA extends PacbaseSegmentGroupe {
			private int FICOM_Position = 1 ;
			private int FICOM_Length = 44 ;
			private int NATEC_Position = 45 ;
			private int NATEC_Length = 1 ;
			
			private int Total_Length = 45;
									
			/**
			 * All constructor.
			 * @param motherGroup
			 * @param beginningIndexInMotherGroup
			 */
			public GRCARTEA(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup) {
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(beginningIndexInMotherGroup);
				setLengthGroup(Total_Length);
			}

			///////////////////////////////////////////////////////////////////////


			/**
			 * Set FICOM.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_FICOM_Value(String content) {
				return setCharContentFor(FICOM_Position, NATEC_Position, content, FICOM_Length);
			}

			/**
			 * Get FICOM value.
			 * 
			 * @return FICOM value.
			 */
			public String get_FICOM_Value() {
				return getCompleteContentForSegment().substring(FICOM_Position-1, NATEC_Position-1 );
			}

			/**
			 * Set NATEC.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_NATEC_Value(String content) {
				// NATEC is last, so the end bound is GRCARTEA's own Total_Length + 1 = 46.
				return setCharContentFor(NATEC_Position, Total_Length + 1, content, NATEC_Length);
			}

			/**
			 * Get NATEC value.
			 * 
			 * @return NATEC value.
			 */
			public String get_NATEC_Value() {
				return getCompleteContentForSegment().substring(NATEC_Position-1 );
			}

		}
		private int ECONT_Position = 78 ;
		private int ECONT_Length = 1 ;
		
		private int Total_Length = 78;
								
		/**
		 * All constructor.
		 * @param motherGroup
		 * @param beginningIndexInMotherGroup
		 */
		public GRPR20(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup) {
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(beginningIndexInMotherGroup);
			setLengthGroup(Total_Length);
		}

		///////////////////////////////////////////////////////////////////////


		/**
		 * Set COFIC.
		 * 
		 * @param content new value.
		 * @return result code of the update.
		 */
		public int set_COFIC_Value(String content) {
			return setCharContentFor(COFIC_Position, LIFIC_Position, content, COFIC_Length);
		}

		/**
		 * Get COFIC value.
		 * 
		 * @return COFIC value.
		 */
		public String get_COFIC_Value() {
			return getCompleteContentForSegment().substring(COFIC_Position-1, LIFIC_Position-1 );
		}

		/**
		 * Set LIFIC.
		 * 
		 * @param content new value.
		 * @return result code of the update.
		 */
		public int set_LIFIC_Value(String content) {
			return setCharContentFor(LIFIC_Position, GRCARTEA_Position, content, LIFIC_Length);
		}

		/**
		 * Get LIFIC value.
		 * 
		 * @return LIFIC value.
		 */
		public String get_LIFIC_Value() {
			return getCompleteContentForSegment().substring(LIFIC_Position-1, GRCARTEA_Position-1 );
		}

		/**
		 * Set GRCARTEA.
		 * 
		 * @param content new value.
		 * @return result code of the update.
		 */
		public int set_GRCARTEA_Value(String content) {
			// ECONT_Position, 78, is the exclusive end, so this writes columns 33..77, the 45
			// columns of GRCARTEA_Length.
			return setCharContentFor(GRCARTEA_Position, ECONT_Position, content, GRCARTEA_Length);
		}

		/**
		 * Get GRCARTEA group, created on first access.
		 * 
		 * @return GRCARTEA group.
		 */
		public GRCARTEA get_GRCARTEA_Groupe_Value() {
			// Lazily created; GRCARTEA is bound to this group at column 33.
			if (aGRCARTEARubGroupe == null) {
				aGRCARTEARubGroupe = new GRCARTEA(this, GRCARTEA_Position );
			}
	         return aGRCARTEARubGroupe;
		}
		
		/**
		 * Set ECONT.
		 * 
		 * @param content new value.
		 * @return result code of the update.
		 */
		public int set_ECONT_Value(String content) {
			// End bound 79, from GRPR20's own Total_Length, which hides the outer static field of
			// the same value.
			return setCharContentFor(ECONT_Position, Total_Length + 1, content, ECONT_Length);
		}

		/**
		 * Get ECONT value.
		 * 
		 * @return ECONT value.
		 */
		public String get_ECONT_Value() {
			// Reads to the end of the content, so the result is not limited to ECONT_Length.
			return getCompleteContentForSegment().substring(ECONT_Position-1 );
		}

	}
	/**
	 * Static and not final, so shared by all A820 instances.
	 */
	private static int Total_Length = 78;

		/**
	 * Constructor.
	 */
	public A820() {
		super();
		initializeWith("                                                                    "
										  + "                                ", Total_Length);
	}

	/**
	 * Constructor.
	 * 
	 * @param pacbaseSegment Initial content of the A820 segment.
	 *        The lengh of the content must not be > 78.
	 */
	public A820(String pacbaseSegment) {
		super();
		// The given content is stored behind one leading space, and the segment length is passed
		// separately as 78.
		initializeWith(" " + pacbaseSegment, Total_Length);
	}///////////////////////////////////////////////////////////////////////


		/**
		 * Set GRPR20.
		 * 
		 * @param content new value.
		 * @return result code of the update.
		 */
		public int set_GRPR20_Value(String content) {
			return setCharContentFor(GRPR20_Position, Total_Length + 1, content, GRPR20_Length);
		}

		/**
		 * Get GRPR20 group, created on first access.
		 * 
		 * @return GRPR20 group.
		 */
		public GRPR20 get_GRPR20_Groupe_Value() {
			// Created once per A820 instance and cached; later calls return the same object.
			if (aGRPR20RubGroupe == null) {
				aGRPR20RubGroupe = new GRPR20(this, GRPR20_Position );
			}
	         return aGRPR20RubGroupe;
		}
		
}
