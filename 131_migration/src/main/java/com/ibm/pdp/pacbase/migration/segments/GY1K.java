package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * @ generated
 */
public class GY1K extends PacbaseSegment 
	 {  
	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + 
		"5725-H03\n" + 
		"(C) Copyright Sample Vendor Corp. 2010, 2014.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
 	private static int NDMVT_Position = 1;
 	
 	private static int NDMVT_Length = 1;
 	private GRPAFTAB aGRPAFTABRubGroupe;
 	
 	private static int GRPAFTAB_Position = 2;
 	
 	private static int GRPAFTAB_Length = 10;
 	
 	/**
	* This class represents a group of a PacBase segment
	* @generated
	*/
	public class GRPAFTAB extends PacbaseSegmentGroupe 
		 {  
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
	 	/**
		* This class represents a group of a PacBase segment
		* @generated
		*/
		public class GRTYENT3 extends PacbaseSegmentGroupe 
			 {  
			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;
			
			/**
			 * Creates a PartGroupe for GRTYENT3 group
			 * @generated
			 */
			public GRTYENT3(GenericPacbaseSegment _warper, int _beginningIndexInSegment) {
				setMotherGroup(_warper);
				setBeginningIndexInGroup(_beginningIndexInSegment);
				setLengthGroup(Total_Length);
			}
			
			/**
			 * This rubrique correspond to X01A from your PACBASE model
			 * @generated
			 * @see #get_X01A_Value()
			 */
			public int set_X01A_Value(/*@notnull */String content) {
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
				 
			}
			/**
			 * This rubrique correspond to X01A from your PACBASE model
			 * @generated
			 * @see #set_X01A_Value(String)
			 * @return the content for this rubrique
			 */
			public String get_X01A_Value() {
				return getCompleteContentForSegment().substring(X01A_Position -1,X02A_Position -1);
				 
			}
			/**
			 * This rubrique correspond to X02A from your PACBASE model
			 * @generated
			 * @see #get_X02A_Value()
			 */
			public int set_X02A_Value(/*@notnull */String content) {
				return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length);
				 
			}
			/**
			 * This rubrique correspond to X02A from your PACBASE model
			 * @generated
			 * @see #set_X02A_Value(String)
			 * @return the content for this rubrique
			 */
			public String get_X02A_Value() {
				return getCompleteContentForSegment().substring(X02A_Position -1);
				 
			}		}
		
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
	 	/**
		* This class represents a group of a PacBase segment
		* @generated
		*/
		public class GRTYPAF3 extends PacbaseSegmentGroupe 
			 {  
			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			private int Total_Length = 3;
			
			/**
			 * Creates a PartGroupe for GRTYPAF3 group
			 * @generated
			 */
			public GRTYPAF3(GenericPacbaseSegment _warper, int _beginningIndexInSegment) {
				setMotherGroup(_warper);
				setBeginningIndexInGroup(_beginningIndexInSegment);
				setLengthGroup(Total_Length);
			}
			
			/**
			 * This rubrique correspond to X01 from your PACBASE model
			 * @generated
			 * @see #get_X01_Value()
			 */
			public int set_X01_Value(/*@notnull */String content) {
				return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
				 
			}
			/**
			 * This rubrique correspond to X01 from your PACBASE model
			 * @generated
			 * @see #set_X01_Value(String)
			 * @return the content for this rubrique
			 */
			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position -1,DUSEN_Position -1);
				 
			}
			/**
			 * This rubrique correspond to DUSEN from your PACBASE model
			 * @generated
			 * @see #get_DUSEN_Value()
			 */
			public int set_DUSEN_Value(/*@notnull */String content) {
				return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length);
				 
			}
			/**
			 * This rubrique correspond to DUSEN from your PACBASE model
			 * @generated
			 * @see #set_DUSEN_Value(String)
			 * @return the content for this rubrique
			 */
			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring(DUSEN_Position -1);
				 
			}		}
		
		private int X04_Position = 7;
		private int X04_Length = 4;
		private int Total_Length = 10;
		
		/**
		 * Creates a PartGroupe for GRPAFTAB group
		 * @generated
		 */
		public GRPAFTAB(GenericPacbaseSegment _warper, int _beginningIndexInSegment) {
			setMotherGroup(_warper);
			setBeginningIndexInGroup(_beginningIndexInSegment);
			setLengthGroup(Total_Length);
		}
		
		/**
		 * This rubrique correspond to GRTYENT3 from your PACBASE model
		 * @generated
		 * @see #get_GRTYENT3_Groupe_Value()
		 */
		public int set_GRTYENT3_Value(/*@notnull */String content) {
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
			 
		}
		/**
		 * This rubrique correspond to GRTYENT3 from your PACBASE model
		 * @generated
		 * @see #set_GRTYENT3_Value(String)
		 * @return the content (NotNull) for this group
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(/*@notnull */this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
			 
		}
		/**
		 * This rubrique correspond to GRTYPAF3 from your PACBASE model
		 * @generated
		 * @see #get_GRTYPAF3_Groupe_Value()
		 */
		public int set_GRTYPAF3_Value(/*@notnull */String content) {
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
			 
		}
		/**
		 * This rubrique correspond to GRTYPAF3 from your PACBASE model
		 * @generated
		 * @see #set_GRTYPAF3_Value(String)
		 * @return the content (NotNull) for this group
		 */
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(/*@notnull */this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
			 
		}
		/**
		 * This rubrique correspond to X04 from your PACBASE model
		 * @generated
		 * @see #get_X04_Value()
		 */
		public int set_X04_Value(/*@notnull */String content) {
			return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length);
			 
		}
		/**
		 * This rubrique correspond to X04 from your PACBASE model
		 * @generated
		 * @see #set_X04_Value(String)
		 * @return the content for this rubrique
		 */
		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position -1);
			 
		}	}
	
	private static int COMER_Position = 12;
	
	private static int COMER_Length = 6;
	
	private static int LIMER_Position = 18;
	
	private static int LIMER_Length = 36;
	
	private static int NBOCC_Position = 54;
	
	private static int NBOCC_Length = 9;
	
	private static int CDOBP_Position = 63;
	
	private static int CDOBP_Length = 6;
	
	private static int COMEM_Position = 69;
	
	private static int COMEM_Length = 10;
	
	private static int DEFSYN_Position = 79;
	
	private static int DEFSYN_Length = 55;
	
	private static int Total_Length = 133;
	
	
	/**
	 * Creates a PartSegment for GY1K.
	 * @generated
	 */
	public GY1K() {
		initializeWith("                                                                                                    ", Total_Length); //$NON-NLS-1$
	}
	
	/**
	 * Creates a PartSegment for GY1K.
	 * @param _line a String corresponding to the content for this Segment
	 * @generated
	 */
	public GY1K(String _line) {
		initializeWith(" " + _line, Total_Length); //$NON-NLS-1$
	}
	
	/*
	* Methods to implement Visitor pattern
	*/
	@Override
	public void acceptTransformation(Transformation transformation) {
		transformation.transform(this);
	}
	public int set_NDMVT_Value(/*@notnull */String content) {
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
		 
	}
	/**
	 * This rubrique correspond to NDMVT from your PACBASE model
	 * @generated 
	 * @see #set_NDMVT_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring(NDMVT_Position -1,GRPAFTAB_Position -1);
		 
	}
	/**
	 * This rubrique correspond to GRPAFTAB from your PACBASE model
	 * @generated
	 * @see #get_GRPAFTAB_Groupe_Value()
	 */
	public int set_GRPAFTAB_Value(/*@notnull */String content) {
		return setCharContentFor(GRPAFTAB_Position, COMER_Position, content, GRPAFTAB_Length);
		 
	}
	/**
	 * This rubrique correspond to GRPAFTAB from your PACBASE model
	 * @generated
	 * @see #set_GRPAFTAB_Value(String)
	 * @return the content (NotNull) for this group
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(/*@notnull */this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
		 
	}
	public int set_COMER_Value(/*@notnull */String content) {
		return setCharContentFor(COMER_Position, LIMER_Position, content, COMER_Length);
		 
	}
	/**
	 * This rubrique correspond to COMER from your PACBASE model
	 * @generated 
	 * @see #set_COMER_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_COMER_Value() {
		return getCompleteContentForSegment().substring(COMER_Position -1,LIMER_Position -1);
		 
	}
	public int set_LIMER_Value(/*@notnull */String content) {
		return setCharContentFor(LIMER_Position, NBOCC_Position, content, LIMER_Length);
		 
	}
	/**
	 * This rubrique correspond to LIMER from your PACBASE model
	 * @generated 
	 * @see #set_LIMER_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_LIMER_Value() {
		return getCompleteContentForSegment().substring(LIMER_Position -1,NBOCC_Position -1);
		 
	}
	public int set_NBOCC_Value(/*@notnull */String content) {
		return setIntContentFor(NBOCC_Position, CDOBP_Position, content, NBOCC_Length);
		 
	}
	/**
	 * This rubrique correspond to NBOCC from your PACBASE model
	 * @generated 
	 * @see #set_NBOCC_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_NBOCC_Value() {
		return getCompleteContentForSegment().substring(NBOCC_Position -1,CDOBP_Position -1);
		 
	}
	public int set_NBOCC_Value(int content) {
		return setIntContentFor(NBOCC_Position, CDOBP_Position, content, NBOCC_Length);
		 
	}
	/**
	 * This rubrique correspond to NBOCC from your PACBASE model
	 * @generated 
	 * @see #set_NBOCC_Value(String)
	 * @return the integer form of the content for this rubrique
	 */
	public int get_NBOCC_Int_Value() {
		return getIntContentFor(NBOCC_Position, CDOBP_Position, getCompleteContentForSegment().substring(NBOCC_Position -1,CDOBP_Position -1), NBOCC_Length);
		 
	}
	public int set_CDOBP_Value(/*@notnull */String content) {
		return setCharContentFor(CDOBP_Position, COMEM_Position, content, CDOBP_Length);
		 
	}
	/**
	 * This rubrique correspond to CDOBP from your PACBASE model
	 * @generated 
	 * @see #set_CDOBP_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_CDOBP_Value() {
		return getCompleteContentForSegment().substring(CDOBP_Position -1,COMEM_Position -1);
		 
	}
	public int set_COMEM_Value(/*@notnull */String content) {
		return setCharContentFor(COMEM_Position, DEFSYN_Position, content, COMEM_Length);
		 
	}
	/**
	 * This rubrique correspond to COMEM from your PACBASE model
	 * @generated 
	 * @see #set_COMEM_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_COMEM_Value() {
		return getCompleteContentForSegment().substring(COMEM_Position -1,DEFSYN_Position -1);
		 
	}
	public int set_DEFSYN_Value(/*@notnull */String content) {
		return setCharContentFor(DEFSYN_Position, Total_Length + 1, content, DEFSYN_Length);
		 
	}
	/**
	 * This rubrique correspond to DEFSYN from your PACBASE model
	 * @generated 
	 * @see #set_DEFSYN_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_DEFSYN_Value() {
		return getCompleteContentForSegment().substring(DEFSYN_Position -1);
		 
	}
}
