package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * @ generated
 */
public class GY1L extends PacbaseSegment 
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
	
	private static int COBLOC_Position = 12;
	
	private static int COBLOC_Length = 6;
	
	private static int LIBLOC_Position = 18;
	
	private static int LIBLOC_Length = 36;
	
	private static int TYBLOC_Position = 54;
	
	private static int TYBLOC_Length = 2;
	
	private static int NOMEXT_Position = 56;
	
	private static int NOMEXT_Length = 8;
	
	private static int NOMEXS_Position = 64;
	
	private static int NOMEXS_Length = 8;
	
	private static int OPAVL1_Position = 72;
	
	private static int OPAVL1_Length = 1;
	
	private static int OPAPL1_Position = 73;
	
	private static int OPAPL1_Length = 1;
	private GRNUVERB aGRNUVERBRubGroupe;
	
	private static int GRNUVERB_Position = 74;
	
	private static int GRNUVERB_Length = 4;
	
	
	 	/**
		* This class represents a group of a PacBase segment
		* @generated
		*/
		public class GRNUVERB extends PacbaseSegmentGroupe 
			 {  
			private int NUVERS_Position = 1;
			private int NUVERS_Length = 4;
			private int Total_Length = 4;
			
			/**
			 * Creates a PartGroupe for GRNUVERB group
			 * @generated
			 */
			public GRNUVERB(GenericPacbaseSegment _warper, int _beginningIndexInSegment) {
				setMotherGroup(_warper);
				setBeginningIndexInGroup(_beginningIndexInSegment);
				setLengthGroup(Total_Length);
			}
			
			/**
			 * This rubrique correspond to NUVERS from your PACBASE model
			 * @generated
			 * @see #get_NUVERS_Value()
			 */
			public int set_NUVERS_Value(/*@notnull */String content) {
				return setIntContentFor(NUVERS_Position, Total_Length + 1, content, NUVERS_Length);
				 
			}
			/**
			 * This rubrique correspond to NUVERS from your PACBASE model
			 * @generated
			 * @see #set_NUVERS_Value(String)
			 * @return the content for this rubrique
			 */
			public String get_NUVERS_Value() {
				return getCompleteContentForSegment().substring(NUVERS_Position -1);
				 
			}
			/**
			 * This rubrique correspond to NUVERS from your PACBASE model
			 * @generated
			 * @see #set_NUVERS_Value(String)
			 */
			public int set_NUVERS_Value(int content) {
				return setIntContentFor(NUVERS_Position, Total_Length + 1, content, NUVERS_Length);
				 
			}
			/**
			 * This rubrique correspond to NUVERS from your PACBASE model
			 * @generated 
			 * @see #set_NUVERS_Value(String)
			 * @return the integer form of the content for this rubrique
			 */
			public int get_NUVERS_Int_Value() {
				return getIntContentFor(NUVERS_Position, Total_Length, getCompleteContentForSegment().substring(NUVERS_Position -1), NUVERS_Length);
				 
			}		}
	
	private static int DEFSYN_Position = 78;
	
	private static int DEFSYN_Length = 55;
	
	private static int Total_Length = 132;
	
	
	/**
	 * Creates a PartSegment for GY1L.
	 * @generated
	 */
	public GY1L() {
		initializeWith("                                                                                                    ", Total_Length); //$NON-NLS-1$
	}
	
	/**
	 * Creates a PartSegment for GY1L.
	 * @param _line a String corresponding to the content for this Segment
	 * @generated
	 */
	public GY1L(String _line) {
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
		return setCharContentFor(GRPAFTAB_Position, COBLOC_Position, content, GRPAFTAB_Length);
		 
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
	public int set_COBLOC_Value(/*@notnull */String content) {
		return setCharContentFor(COBLOC_Position, LIBLOC_Position, content, COBLOC_Length);
		 
	}
	/**
	 * This rubrique correspond to COBLOC from your PACBASE model
	 * @generated 
	 * @see #set_COBLOC_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_COBLOC_Value() {
		return getCompleteContentForSegment().substring(COBLOC_Position -1,LIBLOC_Position -1);
		 
	}
	public int set_LIBLOC_Value(/*@notnull */String content) {
		return setCharContentFor(LIBLOC_Position, TYBLOC_Position, content, LIBLOC_Length);
		 
	}
	/**
	 * This rubrique correspond to LIBLOC from your PACBASE model
	 * @generated 
	 * @see #set_LIBLOC_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_LIBLOC_Value() {
		return getCompleteContentForSegment().substring(LIBLOC_Position -1,TYBLOC_Position -1);
		 
	}
	public int set_TYBLOC_Value(/*@notnull */String content) {
		return setCharContentFor(TYBLOC_Position, NOMEXT_Position, content, TYBLOC_Length);
		 
	}
	/**
	 * This rubrique correspond to TYBLOC from your PACBASE model
	 * @generated 
	 * @see #set_TYBLOC_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_TYBLOC_Value() {
		return getCompleteContentForSegment().substring(TYBLOC_Position -1,NOMEXT_Position -1);
		 
	}
	public int set_NOMEXT_Value(/*@notnull */String content) {
		return setCharContentFor(NOMEXT_Position, NOMEXS_Position, content, NOMEXT_Length);
		 
	}
	/**
	 * This rubrique correspond to NOMEXT from your PACBASE model
	 * @generated 
	 * @see #set_NOMEXT_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_NOMEXT_Value() {
		return getCompleteContentForSegment().substring(NOMEXT_Position -1,NOMEXS_Position -1);
		 
	}
	public int set_NOMEXS_Value(/*@notnull */String content) {
		return setCharContentFor(NOMEXS_Position, OPAVL1_Position, content, NOMEXS_Length);
		 
	}
	/**
	 * This rubrique correspond to NOMEXS from your PACBASE model
	 * @generated 
	 * @see #set_NOMEXS_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_NOMEXS_Value() {
		return getCompleteContentForSegment().substring(NOMEXS_Position -1,OPAVL1_Position -1);
		 
	}
	public int set_OPAVL1_Value(/*@notnull */String content) {
		return setCharContentFor(OPAVL1_Position, OPAPL1_Position, content, OPAVL1_Length);
		 
	}
	/**
	 * This rubrique correspond to OPAVL1 from your PACBASE model
	 * @generated 
	 * @see #set_OPAVL1_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_OPAVL1_Value() {
		return getCompleteContentForSegment().substring(OPAVL1_Position -1,OPAPL1_Position -1);
		 
	}
	public int set_OPAPL1_Value(/*@notnull */String content) {
		return setCharContentFor(OPAPL1_Position, GRNUVERB_Position, content, OPAPL1_Length);
		 
	}
	/**
	 * This rubrique correspond to OPAPL1 from your PACBASE model
	 * @generated 
	 * @see #set_OPAPL1_Value(String)
	 * @return the content for this rubrique
	 */
	public String get_OPAPL1_Value() {
		return getCompleteContentForSegment().substring(OPAPL1_Position -1,GRNUVERB_Position -1);
		 
	}
	/**
	 * This rubrique correspond to GRNUVERB from your PACBASE model
	 * @generated
	 * @see #get_GRNUVERB_Groupe_Value()
	 */
	public int set_GRNUVERB_Value(/*@notnull */String content) {
		return setCharContentFor(GRNUVERB_Position, DEFSYN_Position, content, GRNUVERB_Length);
		 
	}
	/**
	 * This rubrique correspond to GRNUVERB from your PACBASE model
	 * @generated
	 * @see #set_GRNUVERB_Value(String)
	 * @return the content (NotNull) for this group
	 */
	public GRNUVERB get_GRNUVERB_Groupe_Value() {
		if (aGRNUVERBRubGroupe == null) {
			aGRNUVERBRubGroupe = new GRNUVERB(/*@notnull */this, GRNUVERB_Position);
		}
		return aGRNUVERBRubGroupe;
		 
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
