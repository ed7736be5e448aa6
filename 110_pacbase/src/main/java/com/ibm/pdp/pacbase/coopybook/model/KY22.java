package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class KY22 extends PacbaseSegment {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n" + 
	"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
											

										
	private GRCLEKY aGRCLEKYRubGroupe;
	private static int GRCLEKY_Position = 1;
	private static int GRCLEKY_Length = 30;
	
	/**
	 * This inner class is to describe the fields forming the form GRCLEKY
     * <li> TYTRAI : # = Both
     * <li> START : 1
     * <li> LENGTH : 30
     */
	public class GRCLEKY extends PacbaseSegmentGroupe {

		private GRD1 aGRD1RubGroupe;
		private int GRD1_Position = 1;
		private int GRD1_Length = 2;
		
		public class GRD1 extends PacbaseSegmentGroupe {		
		
			private int NUBIB_Position = 1;
			private int NUBIB_Length = 2;
			private int Total_Length = 2;
			
			public GRD1(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			/**
			 * <li> NOM : NUBIB
	     	 * <li> COMMENTAIRE : BOOK NUMBER
			 * <li> TYPE : NUM
	         * <li> START : 1
	         * <li> LENGTH : 2
	         * @generated
	         */
	        public int set_NUBIB_Value(String content){
				return setIntContentFor(NUBIB_Position,Total_Length+1, content, NUBIB_Length);
			}
			
			/**
	         * @generated
	         */
			public String get_NUBIB_Value() {
				return getCompleteContentForSegment().substring(
					NUBIB_Position - 1);
			}
			
			/**
	         * @generated
	         */
			public  int set_NUBIB_Value(final int i) {
				return setIntContentFor(NUBIB_Position,Total_Length+1, i, NUBIB_Length);
			}
			
			/**
	         * @generated
	         */
			public int get_NUBIB_Int_Value() {
				return getIntContentFor(NUBIB_Position,Total_Length, 
					getCompleteContentForSegment().substring(NUBIB_Position - 1), NUBIB_Length);
			}
									
		
		}
		
		private int COFIC_Position = 3;
		private int COFIC_Length = 2;
		
		private GRD3 aGRD3RubGroupe;
		private int GRD3_Position = 5;
		private int GRD3_Length = 3;
		
		public class GRD3 extends PacbaseSegmentGroupe {		
		
			private int NULIG_Position = 1;
			private int NULIG_Length = 3;
			private int Total_Length = 3;
			
			public GRD3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			/**
			 * <li> NOM : NULIG
	     	 * <li> COMMENTAIRE : LINE NUMBER
			 * <li> TYPE : NUM
	         * <li> START : 1
	         * <li> LENGTH : 3
	         * @generated
	         */
	        public int set_NULIG_Value(String content){
				return setIntContentFor(NULIG_Position,Total_Length+1, content, NULIG_Length);
			}
			
			/**
	         * @generated
	         */
			public String get_NULIG_Value() {
				return getCompleteContentForSegment().substring(
					NULIG_Position - 1);
			}
			
			/**
	         * @generated
	         */
			public  int set_NULIG_Value(final int i) {
				return setIntContentFor(NULIG_Position,Total_Length+1, i, NULIG_Length);
			}
			
			/**
	         * @generated
	         */
			public int get_NULIG_Int_Value() {
				return getIntContentFor(NULIG_Position,Total_Length, 
					getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
			}
									
		
		}
		
		private int B1_Position = 8;
		private int B1_Length = 2;
		private int B2_Position = 10;
		private int B2_Length = 6;
		private int B3_Position = 16;
		private int B3_Length = 2;
		private int B4_Position = 18;
		private int B4_Length = 6;
		private int B7_Position = 24;
		private int B7_Length = 3;
		private int TYLIG_Position = 27;
		private int TYLIG_Length = 1;
		private int B9_Position = 28;
		private int B9_Length = 3;
		private int Total_Length = 30;
		
		public GRCLEKY(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		/**
		 * <li> NOM : GRD1
     	 * <li> COMMENTAIRE : (BOOK NUMBER) OPTIONAL
		 * <li> TYPE : GROUP
         * <li> START : 1
         * <li> LENGTH : 2
         * @generated
         */
        public int set_GRD1_Value(String content){
			return setCharContentFor(GRD1_Position,COFIC_Position, content, GRD1_Length);
		}
		
		/**
         * @generated
         */
        public GRD1 get_GRD1_Groupe_Value() {
			if (aGRD1RubGroupe == null) {
				aGRD1RubGroupe = new GRD1(this,GRD1_Position);
			}	
            return aGRD1RubGroupe;
		}
						
		/**
		 * <li> NOM : COFIC
     	 * <li> COMMENTAIRE : COPY KEYWORD
		 * <li> TYPE : CHAINE
         * <li> START : 3
         * <li> LENGTH : 2
         * @generated
         */
        public int set_COFIC_Value(String content){
			return setCharContentFor(COFIC_Position,GRD3_Position, content, COFIC_Length);
		}
		
		/**
         * @generated
         */
        public String get_COFIC_Value() {
			return getCompleteContentForSegment().substring(COFIC_Position - 1, 
				COFIC_Position + COFIC_Length - 1);
		}
						
		/**
		 * <li> NOM : GRD3
     	 * <li> COMMENTAIRE : (LINE NUMBER) OPTIONAL
		 * <li> TYPE : GROUP
         * <li> START : 5
         * <li> LENGTH : 3
         * @generated
         */
        public int set_GRD3_Value(String content){
			return setCharContentFor(GRD3_Position,B1_Position, content, GRD3_Length);
		}
		
		/**
         * @generated
         */
        public GRD3 get_GRD3_Groupe_Value() {
			if (aGRD3RubGroupe == null) {
				aGRD3RubGroupe = new GRD3(this,GRD3_Position);
			}	
            return aGRD3RubGroupe;
		}
						
		/**
		 * <li> NOM : B1
     	 * <li> COMMENTAIRE : SEP. KEYWORD
		 * <li> TYPE : CHAINE
         * <li> START : 8
         * <li> LENGTH : 2
         * @generated
         */
        public int set_B1_Value(String content){
			return setCharContentFor(B1_Position,B2_Position, content, B1_Length);
		}
		
		/**
         * @generated
         */
        public String get_B1_Value() {
			return getCompleteContentForSegment().substring(B1_Position - 1, 
				B1_Position + B1_Length - 1);
		}
						
		/**
		 * <li> NOM : B2
     	 * <li> COMMENTAIRE : ASTERISK OPT
		 * <li> TYPE : CHAINE
         * <li> START : 10
         * <li> LENGTH : 6
         * @generated
         */
        public int set_B2_Value(String content){
			return setCharContentFor(B2_Position,B3_Position, content, B2_Length);
		}
		
		/**
         * @generated
         */
        public String get_B2_Value() {
			return getCompleteContentForSegment().substring(B2_Position - 1, 
				B2_Position + B2_Length - 1);
		}
						
		/**
		 * <li> NOM : B3
     	 * <li> COMMENTAIRE : SEP. KEYWORD 2
		 * <li> TYPE : CHAINE
         * <li> START : 16
         * <li> LENGTH : 2
         * @generated
         */
        public int set_B3_Value(String content){
			return setCharContentFor(B3_Position,B4_Position, content, B3_Length);
		}
		
		/**
         * @generated
         */
        public String get_B3_Value() {
			return getCompleteContentForSegment().substring(B3_Position - 1, 
				B3_Position + B3_Length - 1);
		}
						
		/**
		 * <li> NOM : B4
     	 * <li> COMMENTAIRE : KEYWORD 2 OPT
		 * <li> TYPE : CHAINE
         * <li> START : 18
         * <li> LENGTH : 6
         * @generated
         */
        public int set_B4_Value(String content){
			return setCharContentFor(B4_Position,B7_Position, content, B4_Length);
		}
		
		/**
         * @generated
         */
        public String get_B4_Value() {
			return getCompleteContentForSegment().substring(B4_Position - 1, 
				B4_Position + B4_Length - 1);
		}
						
		/**
		 * <li> NOM : B7
     	 * <li> COMMENTAIRE : LO1
		 * <li> TYPE : CHAINE
         * <li> START : 24
         * <li> LENGTH : 3
         * @generated
         */
        public int set_B7_Value(String content){
			return setCharContentFor(B7_Position,TYLIG_Position, content, B7_Length);
		}
		
		/**
         * @generated
         */
        public String get_B7_Value() {
			return getCompleteContentForSegment().substring(B7_Position - 1, 
				B7_Position + B7_Length - 1);
		}
						
		/**
		 * <li> NOM : TYLIG
     	 * <li> COMMENTAIRE : KEY WORD LEVEL NUMBER
		 * <li> TYPE : NUM
         * <li> START : 27
         * <li> LENGTH : 1
         * @generated
         */
        public int set_TYLIG_Value(String content){
			return setCharContentFor(TYLIG_Position,B9_Position, content, TYLIG_Length);
		}
		
		/**
         * @generated
         */
        public String get_TYLIG_Value() {
			return getCompleteContentForSegment().substring(TYLIG_Position >=1 ? TYLIG_Position - 1 : 0, B9_Position - 1);
		}
						
		/**
		 * <li> NOM : B9
     	 * <li> COMMENTAIRE : LO2
		 * <li> TYPE : CHAINE
         * <li> START : 28
         * <li> LENGTH : 3
         * @generated
         */
        public int set_B9_Value(String content){
			return setCharContentFor(B9_Position,Total_Length+1, content, B9_Length);
		}
		
		/**
         * @generated
         */
        public String get_B9_Value() {
			return getCompleteContentForSegment().substring(B9_Position - 1);
		}
						
	
	}
		
	private GRPR22 aGRPR22RubGroupe;
	private static int GRPR22_Position = 31;
	private static int GRPR22_Length = 116;
	
	/**
	 * This inner class is to describe the fields forming the form GRPR22
     * <li> TYTRAI : # = Both
     * <li> START : 31
     * <li> LENGTH : 116
     */
	public class GRPR22 extends PacbaseSegmentGroupe {

		private GRENREG aGRENREGRubGroupe;
		private int GRENREG_Position = 1;
		private int GRENREG_Length = 116;
		
		public class GRENREG extends PacbaseSegmentGroupe {		
							
			private GRI22 aGRI22RubGroupe;
			private int GRI22_Position = 1;
			private int GRI22_Length = 9;
			
			public class GRI22 extends PacbaseSegmentGroupe {		
			
				private int CORUB_Position = 1;
				private int CORUB_Length = 6;
				private int NULIG_Position = 7;
				private int NULIG_Length = 3;
				private int Total_Length = 9;
				
				public GRI22(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
				
				/**
				 * <li> NOM : CORUB
		     	 * <li> COMMENTAIRE : KEY WORD
				 * <li> TYPE : CHAINE
		         * <li> START : 1
		         * <li> LENGTH : 6
		         * @generated
		         */
		        public int set_CORUB_Value(String content){
					return setCharContentFor(CORUB_Position,NULIG_Position, content, CORUB_Length);
				}
				
				/**
		         * @generated
		         */
		        public String get_CORUB_Value() {
					return getCompleteContentForSegment().substring(CORUB_Position - 1, 
						CORUB_Position + CORUB_Length - 1);
				}
								
				/**
				 * <li> NOM : NULIG
		     	 * <li> COMMENTAIRE : LINE NUMBER
				 * <li> TYPE : NUM
		         * <li> START : 7
		         * <li> LENGTH : 3
		         * @generated
		         */
		        public int set_NULIG_Value(String content){
					return setIntContentFor(NULIG_Position,Total_Length+1, content, NULIG_Length);
				}
				
				/**
		         * @generated
		         */
				public String get_NULIG_Value() {
					return getCompleteContentForSegment().substring(
						NULIG_Position - 1);
				}
				
				/**
		         * @generated
		         */
				public  int set_NULIG_Value(final int i) {
					return setIntContentFor(NULIG_Position,Total_Length+1, i, NULIG_Length);
				}
				
				/**
		         * @generated
		         */
				public int get_NULIG_Int_Value() {
					return getIntContentFor(NULIG_Position,Total_Length, 
						getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
				}
										
			
			}
			
			private GRCARTE6 aGRCARTE6RubGroupe;
			private int GRCARTE6_Position = 10;
			private int GRCARTE6_Length = 107;
			
			public class GRCARTE6 extends PacbaseSegmentGroupe {		
			
				private int VALRU_Position = 1;
				private int VALRU_Length = 13;
				private int TYCOD_Position = 14;
				private int TYCOD_Length = 1;
				private int SAVED_Position = 15;
				private int SAVED_Length = 1;
				
				private GRSIGNI aGRSIGNIRubGroupe;
				private int GRSIGNI_Position = 16;
				private int GRSIGNI_Length = 54;
				
				public class GRSIGNI extends PacbaseSegmentGroupe {		
									
					private GRTCRUB aGRTCRUBRubGroupe;
					private int GRTCRUB_Position = 1;
					private int GRTCRUB_Length = 18;
					
					public class GRTCRUB extends PacbaseSegmentGroupe {		
					
						private int TIRUB_Position = 1;
						private int TIRUB_Length = 18;
						private int Total_Length = 18;
						
						public GRTCRUB(GenericPacbaseSegment group, int beginningIndexInGroup) {
							setMotherGroup(group);
							setBeginningIndexInGroup(beginningIndexInGroup);
							setLengthGroup(Total_Length);
						}
						
						/**
						 * <li> NOM : TIRUB
				     	 * <li> COMMENTAIRE : KEY WORD MODIF.
						 * <li> TYPE : CHAINE
				         * <li> START : 1
				         * <li> LENGTH : 18
				         * @generated
				         */
				        public int set_TIRUB_Value(String content){
							return setCharContentFor(TIRUB_Position, Total_Length+1, content, TIRUB_Length); 
						}
						
						/**
				         * @generated
				         */
				        public String get_TIRUB_Value() {
							return getCompleteContentForSegment().substring(TIRUB_Position - 1);
						}
										
					
					}
					
					private int LIERC_Position = 19;
					private int LIERC_Length = 36;
					private int Total_Length = 54;
					
					public GRSIGNI(GenericPacbaseSegment group, int beginningIndexInGroup) {
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}
					
					/**
					 * <li> NOM : GRTCRUB
		     	 	 * <li> COMMENTAIRE : LINE LANGUAGE
					 * <li> TYPE : GROUP
			         * <li> START : 1
			         * <li> LENGTH : 18
			         * @generated
			         */
			        public int set_GRTCRUB_Value(String content){
						return setCharContentFor(GRTCRUB_Position,LIERC_Position, content, GRTCRUB_Length);
					}
					
					/**
			         * @generated
			         */
			        public GRTCRUB get_GRTCRUB_Groupe_Value() {
						if (aGRTCRUBRubGroupe == null) {
							aGRTCRUBRubGroupe = new GRTCRUB(this,GRTCRUB_Position);
						}	
			            return aGRTCRUBRubGroupe;
					}
									
					/**
					 * <li> NOM : LIERC
		     	 	 * <li> COMMENTAIRE : COMMENT OPT
					 * <li> TYPE : CHAINE
			         * <li> START : 19
			         * <li> LENGTH : 36
			         * @generated
			         */
			        public int set_LIERC_Value(String content){
						return setCharContentFor(LIERC_Position, Total_Length+1, content, LIERC_Length); 
					}
					
					/**
			         * @generated
			         */
			        public String get_LIERC_Value() {
						return getCompleteContentForSegment().substring(LIERC_Position - 1);
					}
									
				
				}
				
				private GRXDECOD aGRXDECODRubGroupe;
				private int GRXDECOD_Position = 70;
				private int GRXDECOD_Length = 23;
				
				public class GRXDECOD extends PacbaseSegmentGroupe {		
				
					private int TYVAL_Position = 1;
					private int TYVAL_Length = 1;
					private int BORNEI_Position = 2;
					private int BORNEI_Length = 10;
					private int TYBORI_Position = 12;
					private int TYBORI_Length = 1;
					private int BORNES_Position = 13;
					private int BORNES_Length = 10;
					private int TYBORS_Position = 23;
					private int TYBORS_Length = 1;
					private int Total_Length = 23;
					
					public GRXDECOD(GenericPacbaseSegment group, int beginningIndexInGroup) {
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}
					
					/**
					 * <li> NOM : TYVAL
			     	 * <li> COMMENTAIRE : KEY WORD VALUE
					 * <li> TYPE : CHAINE
			         * <li> START : 1
			         * <li> LENGTH : 1
			         * @generated
			         */
			        public int set_TYVAL_Value(String content){
						return setCharContentFor(TYVAL_Position,BORNEI_Position, content, TYVAL_Length);
					}
					
					/**
			         * @generated
			         */
			        public String get_TYVAL_Value() {
						return getCompleteContentForSegment().substring(TYVAL_Position - 1, 
							TYVAL_Position + TYVAL_Length - 1);
					}
									
					/**
					 * <li> NOM : BORNEI
			     	 * <li> COMMENTAIRE : LOWER BOUNDARY
					 * <li> TYPE : CHAINE
			         * <li> START : 2
			         * <li> LENGTH : 10
			         * @generated
			         */
			        public int set_BORNEI_Value(String content){
						return setCharContentFor(BORNEI_Position,TYBORI_Position, content, BORNEI_Length);
					}
					
					/**
			         * @generated
			         */
			        public String get_BORNEI_Value() {
						return getCompleteContentForSegment().substring(BORNEI_Position - 1, 
							BORNEI_Position + BORNEI_Length - 1);
					}
									
					/**
					 * <li> NOM : TYBORI
			     	 * <li> COMMENTAIRE : TYPE LOWER BOUNDARY
					 * <li> TYPE : CHAINE
			         * <li> START : 12
			         * <li> LENGTH : 1
			         * @generated
			         */
			        public int set_TYBORI_Value(String content){
						return setCharContentFor(TYBORI_Position,BORNES_Position, content, TYBORI_Length);
					}
					
					/**
			         * @generated
			         */
			        public String get_TYBORI_Value() {
						return getCompleteContentForSegment().substring(TYBORI_Position - 1, 
							TYBORI_Position + TYBORI_Length - 1);
					}
									
					/**
					 * <li> NOM : BORNES
			     	 * <li> COMMENTAIRE : UPPER BOUNDARY
					 * <li> TYPE : CHAINE
			         * <li> START : 13
			         * <li> LENGTH : 10
			         * @generated
			         */
			        public int set_BORNES_Value(String content){
						return setCharContentFor(BORNES_Position,TYBORS_Position, content, BORNES_Length);
					}
					
					/**
			         * @generated
			         */
			        public String get_BORNES_Value() {
						return getCompleteContentForSegment().substring(BORNES_Position - 1, 
							BORNES_Position + BORNES_Length - 1);
					}
									
					/**
					 * <li> NOM : TYBORS
			     	 * <li> COMMENTAIRE : TYPE UPPER BOUNDARY
					 * <li> TYPE : CHAINE
			         * <li> START : 23
			         * <li> LENGTH : 1
			         * @generated
			         */
			        public int set_TYBORS_Value(String content){
						return setCharContentFor(TYBORS_Position, Total_Length+1, content, TYBORS_Length);
					}
					
					/**
			         * @generated
			         */
			        public String get_TYBORS_Value() {
						return getCompleteContentForSegment().substring(TYBORS_Position - 1);
					}
									
				
				}
				
				private GRTABTC aGRTABTCRubGroupe;
				private int GRTABTC_Position = 93;
				private int GRTABTC_Length = 9;
				
				public class GRTABTC extends PacbaseSegmentGroupe {		
				
					private int NBLTC_Position = 1;
					private int NBLTC_Length = 1;
					private int LONTC_Position = 2;
					private int LONTC_Length = 2;
					private int ADRC_Position = 4;
					private int ADRC_Length = 6;
					private int Total_Length = 9;
					
					public GRTABTC(GenericPacbaseSegment group, int beginningIndexInGroup) {
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}
					
					/**
					 * <li> NOM : NBLTC
			     	 * <li> COMMENTAIRE : NBPC
					 * <li> TYPE : NUM
			         * <li> START : 1
			         * <li> LENGTH : 1
			         * @generated
			         */
			        public int set_NBLTC_Value(String content){
						return setIntContentFor(NBLTC_Position,LONTC_Position, content, NBLTC_Length);
					}
					
					/**
			         * @generated
			         */
					public String get_NBLTC_Value() {
						return getCompleteContentForSegment().substring(
							NBLTC_Position - 1, LONTC_Position-1);
					}
					
					/**
			         * @generated
			         */
					public  int set_NBLTC_Value(final int i) {
						return setIntContentFor(NBLTC_Position,LONTC_Position, i, NBLTC_Length);
					}
					
					/**
			         * @generated
			         */
					public int get_NBLTC_Int_Value() {
						return getIntContentFor(NBLTC_Position,LONTC_Position, 
							getCompleteContentForSegment().substring(NBLTC_Position - 1, LONTC_Position-1), NBLTC_Length);
					}
											
					/**
					 * <li> NOM : LONTC
			     	 * <li> COMMENTAIRE : NUMBER LINES
					 * <li> TYPE : NUM
			         * <li> START : 2
			         * <li> LENGTH : 2
			         * @generated
			         */
			        public int set_LONTC_Value(String content){
						return setIntContentFor(LONTC_Position,ADRC_Position, content, LONTC_Length);
					}
					
					/**
			         * @generated
			         */
					public String get_LONTC_Value() {
						return getCompleteContentForSegment().substring(
							LONTC_Position - 1, ADRC_Position-1);
					}
					
					/**
			         * @generated
			         */
					public  int set_LONTC_Value(final int i) {
						return setIntContentFor(LONTC_Position,ADRC_Position, i, LONTC_Length);
					}
					
					/**
			         * @generated
			         */
					public int get_LONTC_Int_Value() {
						return getIntContentFor(LONTC_Position,ADRC_Position, 
							getCompleteContentForSegment().substring(LONTC_Position - 1, ADRC_Position-1), LONTC_Length);
					}
											
					/**
					 * <li> NOM : ADRC
			     	 * <li> COMMENTAIRE : START LINE
					 * <li> TYPE : NUM
			         * <li> START : 4
			         * <li> LENGTH : 6
			         * @generated
			         */
			        public int set_ADRC_Value(String content){
						return setIntContentFor(ADRC_Position, Total_Length+1, content, ADRC_Length);
					}
					
					/**
			         * @generated
			         */
					public String get_ADRC_Value() {
						return getCompleteContentForSegment().substring(
							ADRC_Position - 1);
					}
					
					/**
			         * @generated
			         */
					public  int set_ADRC_Value(final int i) {
						return setIntContentFor(ADRC_Position, Total_Length+1, i, ADRC_Length);
					}
					
					/**
			         * @generated
			         */
					public int get_ADRC_Int_Value() {
						return getIntContentFor(ADRC_Position, Total_Length, 
							getCompleteContentForSegment().substring(ADRC_Position - 1), ADRC_Length);
					}
											
				
				}
				
				private int FILLER0_Position = 102;
				private int FILLER0_Length = 6;
				private int Total_Length = 107;
				
				public GRCARTE6(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
				
				/**
				 * <li> NOM : VALRU
		     	 * <li> COMMENTAIRE : ASTERISK DROITE
				 * <li> TYPE : CHAINE
		         * <li> START : 1
		         * <li> LENGTH : 13
		         * @generated
		         */
		        public int set_VALRU_Value(String content){
					return setCharContentFor(VALRU_Position,TYCOD_Position, content, VALRU_Length);
				}
				
				/**
		         * @generated
		         */
		        public String get_VALRU_Value() {
					return getCompleteContentForSegment().substring(VALRU_Position - 1, 
						VALRU_Position + VALRU_Length - 1);
				}
								
				/**
				 * <li> NOM : TYCOD
		     	 * <li> COMMENTAIRE : KEY WORD TYPE
				 * <li> TYPE : CHAINE
		         * <li> START : 14
		         * <li> LENGTH : 1
		         * @generated
		         */
		        public int set_TYCOD_Value(String content){
					return setCharContentFor(TYCOD_Position,SAVED_Position, content, TYCOD_Length);
				}
				
				/**
		         * @generated
		         */
		        public String get_TYCOD_Value() {
					return getCompleteContentForSegment().substring(TYCOD_Position - 1, 
						TYCOD_Position + TYCOD_Length - 1);
				}
								
				/**
				 * <li> NOM : SAVED
		     	 * <li> COMMENTAIRE : RANG
				 * <li> TYPE : CHAINE
		         * <li> START : 15
		         * <li> LENGTH : 1
		         * @generated
		         */
		        public int set_SAVED_Value(String content){
					return setCharContentFor(SAVED_Position,GRSIGNI_Position, content, SAVED_Length);
				}
				
				/**
		         * @generated
		         */
		        public String get_SAVED_Value() {
					return getCompleteContentForSegment().substring(SAVED_Position - 1, 
						SAVED_Position + SAVED_Length - 1);
				}
								
				/**
				 * <li> NOM : GRSIGNI
		     	 * <li> COMMENTAIRE : LINE KEY WORD
				 * <li> TYPE : GROUP
		         * <li> START : 16
		         * <li> LENGTH : 54
		         * @generated
		         */
		        public int set_GRSIGNI_Value(String content){
					return setCharContentFor(GRSIGNI_Position,GRXDECOD_Position, content, GRSIGNI_Length);
				}
				
				/**
		         * @generated
		         */
		        public GRSIGNI get_GRSIGNI_Groupe_Value() {
					if (aGRSIGNIRubGroupe == null) {
						aGRSIGNIRubGroupe = new GRSIGNI(this,GRSIGNI_Position);
					}	
		            return aGRSIGNIRubGroupe;
				}
								
				/**
				 * <li> NOM : GRXDECOD
		     	 * <li> COMMENTAIRE : (KEY WORD VALUE) OPTIONAL
				 * <li> TYPE : GROUP
		         * <li> START : 70
		         * <li> LENGTH : 23
		         * @generated
		         */
		        public int set_GRXDECOD_Value(String content){
					return setCharContentFor(GRXDECOD_Position,GRTABTC_Position, content, GRXDECOD_Length);
				}
				
				/**
		         * @generated
		         */
		        public GRXDECOD get_GRXDECOD_Groupe_Value() {
					if (aGRXDECODRubGroupe == null) {
						aGRXDECODRubGroupe = new GRXDECOD(this,GRXDECOD_Position);
					}	
		            return aGRXDECODRubGroupe;
				}
								
				/**
				 * <li> NOM : GRTABTC
		     	 * <li> COMMENTAIRE : (CODE TABLE)
				 * <li> TYPE : GROUP
		         * <li> START : 93
		         * <li> LENGTH : 9
		         * @generated
		         */
		        public int set_GRTABTC_Value(String content){
					return setCharContentFor(GRTABTC_Position,FILLER0_Position, content, GRTABTC_Length);
				}
				
				/**
		         * @generated
		         */
		        public GRTABTC get_GRTABTC_Groupe_Value() {
					if (aGRTABTCRubGroupe == null) {
						aGRTABTCRubGroupe = new GRTABTC(this,GRTABTC_Position);
					}	
		            return aGRTABTCRubGroupe;
				}
								
				/**
				 * <li> NOM : FILLER
		     	 * <li> COMMENTAIRE : 
				 * <li> TYPE : CHAINE
		         * <li> START : 102
		         * <li> LENGTH : 6
		         * @generated
		         */
		        public int set_FILLER0_Value(String content){
					return setCharContentFor(FILLER0_Position, Total_Length+1, content, FILLER0_Length); 
				}
				
				/**
		         * @generated
		         */
		        public String get_FILLER0_Value() {
					return getCompleteContentForSegment().substring(FILLER0_Position - 1);
				}
								
			
			}
			
			private int Total_Length = 116;
			
			public GRENREG(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			/**
			 * <li> NOM : GRI22
	     	 * <li> COMMENTAIRE : COPY KEY WORD LINE
			 * <li> TYPE : GROUP
	         * <li> START : 1
	         * <li> LENGTH : 9
	         * @generated
	         */
	        public int set_GRI22_Value(String content){
				return setCharContentFor(GRI22_Position,GRCARTE6_Position, content, GRI22_Length);
			}
			
			/**
	         * @generated
	         */
	        public GRI22 get_GRI22_Groupe_Value() {
				if (aGRI22RubGroupe == null) {
					aGRI22RubGroupe = new GRI22(this,GRI22_Position);
				}	
	            return aGRI22RubGroupe;
			}
							
			/**
			 * <li> NOM : GRCARTE6
	     	 * <li> COMMENTAIRE : Line Description
			 * <li> TYPE : GROUP
	         * <li> START : 10
	         * <li> LENGTH : 107
	         * @generated
	         */
	        public int set_GRCARTE6_Value(String content){
				return setCharContentFor(GRCARTE6_Position, Total_Length+1, content, GRCARTE6_Length); 
			}
			
			/**
	         * @generated
	         */
	        public GRCARTE6 get_GRCARTE6_Groupe_Value() {
				if (aGRCARTE6RubGroupe == null) {
					aGRCARTE6RubGroupe = new GRCARTE6(this,GRCARTE6_Position);
				}	
	            return aGRCARTE6RubGroupe;
			}
							
		
		}
		
		private int Total_Length = 116;
		
		public GRPR22(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		/**
		 * <li> NOM : GRENREG
     	 * <li> COMMENTAIRE : Line description
		 * <li> TYPE : GROUP
         * <li> START : 1
         * <li> LENGTH : 116
         * @generated
         */
        public int set_GRENREG_Value(String content){
			return setCharContentFor(GRENREG_Position, Total_Length+1, content, GRENREG_Length);
		}
		
		/**
         * @generated
         */
        public GRENREG get_GRENREG_Groupe_Value() {
			if (aGRENREGRubGroupe == null) {
				aGRENREGRubGroupe = new GRENREG(this,GRENREG_Position);
			}	
            return aGRENREGRubGroupe;
		}
						
	
	}
		
	private static int Total_Length = 146;
    public KY22() {
		super();
		initializeWith("                                                                                                    ", Total_Length);
	}
    public KY22(String content) {
		super();
		initializeWith(" "+content, Total_Length);
	}
	
	/**
	 * <li> NOM : GRCLEKY
	 * <li> COMMENTAIRE :  Keys Description
	 * <li> TYPE : GROUP
     * <li> START : 1
     * <li> LENGTH : 30
     * @generated
     */
    public int set_GRCLEKY_Value(String content){
		return setCharContentFor(GRCLEKY_Position,GRPR22_Position, content, GRCLEKY_Length);
	}
	
	/**
     * @generated
     */
    public GRCLEKY get_GRCLEKY_Groupe_Value() {
		if (aGRCLEKYRubGroupe == null) {
			aGRCLEKYRubGroupe = new GRCLEKY(this,GRCLEKY_Position);
		}	
        return aGRCLEKYRubGroupe;
	}
	
	/**
	 * <li> NOM : GRPR22
	 * <li> COMMENTAIRE :  Keys Description
	 * <li> TYPE : GROUP
     * <li> START : 31
     * <li> LENGTH : 116
     * @generated
     */
    public int set_GRPR22_Value(String content){
		return setCharContentFor(GRPR22_Position, Total_Length+1, content, GRPR22_Length);
	}
	
	/**
     * @generated
     */
    public GRPR22 get_GRPR22_Groupe_Value() {
		if (aGRPR22RubGroupe == null) {
			aGRPR22RubGroupe = new GRPR22(this,GRPR22_Position);
		}	
        return aGRPR22RubGroupe;
	}
	
}
