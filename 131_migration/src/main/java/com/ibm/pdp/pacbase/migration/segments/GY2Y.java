/*
 * Maps a 90-column fixed-width record onto named fields, each given as a 1-based start column and
 * a width. Getters cut the field out of getCompleteContentForSegment() from its column up to the
 * next field's column, so each field ends where the following one starts, and positions must stay
 * contiguous and ascending. Setters pass the same start and end columns, plus the declared width,
 * to the inherited setCharContentFor. Composite fields have a whole-text setter and a lazily built
 * inner group object. Each group's columns restart at 1 relative to where it begins in its parent,
 * and groups can nest.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The fields sit back to back: column 1, a ten-column group at 2–11, and so on through two
 * five-column groups at 81–85 and 86–90. Together they fill Total_Length exactly.
 */
public class GY2Y extends			PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 

	/**
	 * The record-level positions and widths are static, so every instance shares one layout.
	 * NDMVT's getter ends at GRPAFTAB_Position, so it stays correct only while those two values
	 * are adjacent.
	 */
	private static int				NDMVT_Position					= 1;				
	private static int				NDMVT_Length					= 1;

	/**
	 * Cache for the group view, created on the first call to get_GRPAFTAB_Groupe_Value and
	 * returned unchanged afterwards.
	 */
	private GRPAFTAB				aGRPAFTABRubGroupe;
	private static int				GRPAFTAB_Position				= 2; 			
	private static int				GRPAFTAB_Length					= 10;

	/**
	 * Ten columns split into GRTYENT3 at group columns 1–3, GRTYPAF3 at 4–6 and X04 at 7–10.
	 * Unlike the record level, these positions are instance fields and are counted from the
	 * group's own start.
	 */
	public class GRPAFTAB extends 				PacbaseSegmentGroupe {

		private GRTYENT3			aGRTYENT3RubGroupe;
		private int					GRTYENT3_Position				= 1;				
		private int					GRTYENT3_Length					= 3;

		private GRTYPAF3			aGRTYPAF3RubGroupe;

		/**
		 * Three-column group that starts at GRPAFTAB's first column. X01A takes one column and
		 * X02A the remaining two.
		 */
		public class GRTYENT3 extends 				PacbaseSegmentGroupe {

			private int					X01A_Position						= 1;		
			private int					X01A_Length							= 1;
			private int					X02A_Position						= 2;		
			private int					X02A_Length							= 2;
		
			private int 		Total_Length		  = 3;
	
			/**
			 * Records the parent and the start column within it, then fixes the width from
			 * Total_Length. Every group constructor in this class repeats these three calls.
			 */
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
	
			/**
			 * Passes the field's start, the next field's start as exclusive end, and the width.
			 * With X01A at 1 and X02A at 2, the span is exactly one column.
			 */
			public int set_X01A_Value(String content) {
				return setCharContentFor(X01A_Position, X02A_Position , content, X01A_Length);		
			}
			public String get_X01A_Value() {
				// Subtracting 1 converts 1-based columns to Java's 0-based indices, so this is
				// substring(0, 1): the first character.
				return getCompleteContentForSegment().substring(X01A_Position-1, X02A_Position-1);
			} 

			/**
			 * X02A is the last field in its group, so it has no following position to end on.
			 * Total_Length+1, here 4, serves as the exclusive end.
			 */
			public int set_X02A_Value(String content) {
				return setCharContentFor(X02A_Position, 
						Total_Length+1, 
						content, X02A_Length);		
			}
			public String get_X02A_Value() {
				// Reads from index 1 to the end of the content with no upper bound, because
				// nothing follows X02A in this group.
				return getCompleteContentForSegment().substring(X02A_Position-1);
			} 

		}

		/**
		 * Starts right after GRTYENT3's three columns. It also marks the end passed when GRTYENT3
		 * is written as text.
		 */
		private int					GRTYPAF3_Position				= 4;						
		private int					GRTYPAF3_Length					= 3;

		/**
		 * Same three-column shape as GRTYENT3, placed at group columns 4–6: X01 at 1 and DUSEN at
		 * 2–3.
		 */
		public class GRTYPAF3 extends 				PacbaseSegmentGroupe {

			private int					X01_Position						= 1;		
			private int					X01_Length							= 1;
			private int					DUSEN_Position							= 2;
			private int					DUSEN_Length							= 2;
		
			private int 		Total_Length		  = 3;
	
			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
	
			public int set_X01_Value(String content) {
				return setCharContentFor(X01_Position, DUSEN_Position , content, X01_Length);		
			}
			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position-1, DUSEN_Position-1);
			} 

			/**
			 * End column is Total_Length+1 = 4, so the two-column DUSEN span covers group columns
			 * 2–3.
			 */
			public int set_DUSEN_Value(String content) {
				return setCharContentFor(DUSEN_Position, 
						Total_Length+1, 
						content, DUSEN_Length);		
			}
			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring(DUSEN_Position-1);
			} 

		}

		/**
		 * Group columns 7–10, which is record columns 8–11 given GRPAFTAB's start at column 2.
		 */
		private int					X04_Position					= 7;	
		private int					X04_Length						= 4;

		/**
		 * Must equal the outer GRPAFTAB_Length of 10, since the group fixes its width from this
		 * value and not from the parent's constant.
		 */
		private int 		Total_Length		  = 10;

		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		 * Writes the three columns as plain text, covering columns 1 up to GRTYPAF3_Position. This
		 * goes straight through the group's helper, not through the cached GRTYENT3 object.
		 */
		public int set_GRTYENT3_Value(String content) {
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position , content, GRTYENT3_Length);		
		}
		/**
		 * Built once with this group as mother and GRTYENT3_Position as its start, then reused on
		 * later calls.
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this,GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		} 

		public int set_GRTYPAF3_Value(String content) {
			return setCharContentFor(GRTYPAF3_Position, X04_Position , content, GRTYPAF3_Length);		
		}
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this,GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		} 

		/**
		 * X04 is GRPAFTAB's last field, so the exclusive end is Total_Length+1 = 11.
		 */
		public int set_X04_Value(String content) {
			return setCharContentFor(X04_Position, 
					Total_Length+1, 
					content, X04_Length);		
		}
		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position-1);
		} 

	}

	/**
	 * Example: get_CENTIT_Value takes substring(11, 17), six characters covering columns 12–17.
	 * TUSENA then begins at 18.
	 */
	private static int				CENTIT_Position					= 12;			
	private static int				CENTIT_Length					= 6;

	private static int				TUSENA_Position					= 18;	
	private static int				TUSENA_Length					= 2;

	private GRNULEU				aGRNULEURubGroupe;
	private static int				GRNULEU_Position				= 20;			
	private static int				GRNULEU_Length					= 5;

	/**
	 * Five columns at record 20–24: a two-column DUSEN, then the three-column GR9NULIG.
	 */
	public class GRNULEU extends 				PacbaseSegmentGroupe {

		/**
		 * This DUSEN belongs to GRNULEU and is independent of the DUSEN inside GRTYPAF3. Each
		 * class keeps its own column numbering.
		 */
		private int					DUSEN_Position						= 1;		
		private int					DUSEN_Length						= 2;

		private GR9NULIG			aGR9NULIGRubGroupe;
		private int					GR9NULIG_Position					= 3;				
		private int					GR9NULIG_Length						= 3;

		/**
		 * Group with one field, NULI8, which fills all three of its columns.
		 */
		public class GR9NULIG extends 				PacbaseSegmentGroupe {

			private int					NULI8_Position						= 1;		
			private int					NULI8_Length						= 3;
		
			private int 		Total_Length		  = 3;
			
			public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
	
			/**
			 * NULI8 is both first and last in its group. The write spans 1 up to Total_Length+1 =
			 * 4, and the read runs to the end.
			 */
			public int set_NULI8_Value(String content) {
				return setCharContentFor(NULI8_Position, 
						Total_Length+1, 
						content, NULI8_Length);		
			}
			public String get_NULI8_Value() {
				return getCompleteContentForSegment().substring(NULI8_Position-1);
			} 

		}

		/**
		 * Must match the outer GRNULEU_Length of 5.
		 */
		private int 		Total_Length		  = 5;

		public GRNULEU(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_DUSEN_Value(String content) {
			return setCharContentFor(DUSEN_Position, GR9NULIG_Position , content, DUSEN_Length);		
		}
		public String get_DUSEN_Value() {
			return getCompleteContentForSegment().substring(DUSEN_Position-1, GR9NULIG_Position-1);
		} 

		/**
		 * GR9NULIG closes GRNULEU, so its text write ends at Total_Length+1 = 6, covering group
		 * columns 3–5.
		 */
		public int set_GR9NULIG_Value(String content) {
			return setCharContentFor(GR9NULIG_Position, 
					Total_Length+1, 
					content, GR9NULIG_Length);		
		}
		public GR9NULIG get_GR9NULIG_Groupe_Value() {
			if (aGR9NULIGRubGroupe == null) {
				aGR9NULIGRubGroupe = new GR9NULIG(this,GR9NULIG_Position);
			}
			return aGR9NULIGRubGroupe;
		} 

	}

	private static int				CORUB_Position					= 25;			
	private static int				CORUB_Length					= 6;	

	private static int				RANRZ_Position					= 31;			
	private static int				RANRZ_Length					= 2;

	private static int				TOPNAT_Position					= 33;	
	private static int				TOPNAT_Length					= 1;

	private static int				TOPMAJ_Position					= 34;	
	private static int				TOPMAJ_Length					= 1;
	
	private GRCTRLGP			aGRCTRLGPRubGroupe;
	private static int				GRCTRLGP_Position				= 35;			
	private static int				GRCTRLGP_Length					= 3;

	/**
	 * Three one-column fields at record columns 35–37. Each getter returns a single character.
	 */
	public class GRCTRLGP extends 				PacbaseSegmentGroupe {

		private int					TOPFOR_Position						= 1;		
		private int					TOPFOR_Length						= 1;

		private int					TOPPRE_Position						= 2; 		
		private int					TOPPRE_Length						= 1;

		private int					TOPVAL_Position						= 3;		
		private int					TOPVAL_Length						= 1;

		private int 		Total_Length		  = 3;

		public GRCTRLGP(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_TOPFOR_Value(String content) {
			return setCharContentFor(TOPFOR_Position, TOPPRE_Position , content, TOPFOR_Length);		
		}
		public String get_TOPFOR_Value() {
			return getCompleteContentForSegment().substring(TOPFOR_Position-1, TOPPRE_Position-1);
		} 

		public int set_TOPPRE_Value(String content) {
			return setCharContentFor(TOPPRE_Position, TOPVAL_Position , content, TOPPRE_Length);		
		}
		public String get_TOPPRE_Value() {
			return getCompleteContentForSegment().substring(TOPPRE_Position-1, TOPVAL_Position-1);
		} 

		/**
		 * TOPVAL is last, so the end is Total_Length+1 = 4.
		 */
		public int set_TOPVAL_Value(String content) {
			return setCharContentFor(TOPVAL_Position, 
					Total_Length+1, 
					content, TOPVAL_Length);		
		}
		public String get_TOPVAL_Value() {
			return getCompleteContentForSegment().substring(TOPVAL_Position-1);
		} 

	}

	private static int				CRELA_Position					= 38;			
	private static int				CRELA_Length					= 6;

	private static int				TUSEN_Position					= 44;	
	private static int				TUSEN_Length					= 2;

	private static int				OPTE2_Position					= 46;	
	private static int				OPTE2_Length					= 2;

	/**
	 * The widest plain field: 18 columns from 48 to 65, ending where PICTUI begins at 66.
	 */
	private static int				TIRUB_Position					= 48;			
	private static int				TIRUB_Length					= 18;

	private static int				PICTUI_Position					= 66;	
	private static int				PICTUI_Length					= 10;

	private static int				LORUBG_Position					= 76;	
	private static int				LORUBG_Length					= 3;

	private static int				IDENPE_Position					= 79;	
	private static int				IDENPE_Length					= 1;

	private static int				IDREL_Position					= 80;	
	private static int				IDREL_Length					= 1;

	private GRLISUNI			aGRLISUNIRubGroupe;
	private static int				GRLISUNI_Position				= 81;			
	private static int				GRLISUNI_Length					= 5;

	/**
	 * Five consecutive one-column fields at record columns 81–85. Each getter reads one character,
	 * and LISTU5's getter reads to the end.
	 */
	public class GRLISUNI extends 				PacbaseSegmentGroupe {

		private int					LISTU1_Position						= 1;		
		private int					LISTU1_Length						= 1;

		private int					LISTU2_Position						= 2;		
		private int					LISTU2_Length						= 1;

		private int					LISTU3_Position						= 3;		
		private int					LISTU3_Length						= 1;

		private int					LISTU4_Position						= 4;		
		private int					LISTU4_Length						= 1;

		private int					LISTU5_Position						= 5;		
		private int					LISTU5_Length						= 1;

		private int 		Total_Length		  = 5;

		public GRLISUNI(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_LISTU1_Value(String content) {
			return setCharContentFor(LISTU1_Position, LISTU2_Position , content, LISTU1_Length);		
		}
		public String get_LISTU1_Value() {
			return getCompleteContentForSegment().substring(LISTU1_Position-1, LISTU2_Position-1);
		} 

		public int set_LISTU2_Value(String content) {
			return setCharContentFor(LISTU2_Position, LISTU3_Position , content, LISTU2_Length);		
		}
		public String get_LISTU2_Value() {
			return getCompleteContentForSegment().substring(LISTU2_Position-1, LISTU3_Position-1);
		} 

		public int set_LISTU3_Value(String content) {
			return setCharContentFor(LISTU3_Position, LISTU4_Position , content, LISTU3_Length);		
		}
		public String get_LISTU3_Value() {
			return getCompleteContentForSegment().substring(LISTU3_Position-1, LISTU4_Position-1);
		} 

		public int set_LISTU4_Value(String content) {
			return setCharContentFor(LISTU4_Position, LISTU5_Position , content, LISTU4_Length);		
		}
		public String get_LISTU4_Value() {
			return getCompleteContentForSegment().substring(LISTU4_Position-1, LISTU5_Position-1);
		} 

		public int set_LISTU5_Value(String content) {
			return setCharContentFor(LISTU5_Position, 
					Total_Length+1, 
					content, LISTU5_Length);		
		}
		public String get_LISTU5_Value() {
			return getCompleteContentForSegment().substring(LISTU5_Position-1);
		} 

	}

	private GRLISTRI			aGRLISTRIRubGroupe;
	private static int				GRLISTRI_Position				= 86;			
	private static int				GRLISTRI_Length					= 5;

	/**
	 * Same five one-column shape as GRLISUNI, at record columns 86–90. This is the last block of
	 * the record.
	 */
	public class GRLISTRI extends 				PacbaseSegmentGroupe {

		private int					LISTT1_Position						= 1;		
		private int					LISTT1_Length						= 1;

		private int					LISTT2_Position						    = 2; 		
		private int					LISTT2_Length							= 1;

		private int					LISTT3_Position						= 3;		
		private int					LISTT3_Length						= 1;

		private int					LISTT4_Position						= 4;			
		private int					LISTT4_Length						= 1;

		private int					LISTT5_Position						= 5;		
		private int					LISTT5_Length						= 1;

		private int 		Total_Length		  = 5;

		public GRLISTRI(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_LISTT1_Value(String content) {
			return setCharContentFor(LISTT1_Position, LISTT2_Position , content, LISTT1_Length);		
		}
		public String get_LISTT1_Value() {
			return getCompleteContentForSegment().substring(LISTT1_Position-1, LISTT2_Position-1);
		} 

		public int set_LISTT2_Value(String content) {
			return setCharContentFor(LISTT2_Position, LISTT3_Position , content, LISTT2_Length);		
		}
		public String get_LISTT2_Value() {
			return getCompleteContentForSegment().substring(LISTT2_Position-1, LISTT3_Position-1);
		} 

		public int set_LISTT3_Value(String content) {
			return setCharContentFor(LISTT3_Position, LISTT4_Position , content, LISTT3_Length);		
		}
		public String get_LISTT3_Value() {
			return getCompleteContentForSegment().substring(LISTT3_Position-1, LISTT4_Position-1);
		} 

		public int set_LISTT4_Value(String content) {
			return setCharContentFor(LISTT4_Position, LISTT5_Position , content, LISTT4_Length);		
		}
		public String get_LISTT4_Value() {
			return getCompleteContentForSegment().substring(LISTT4_Position-1, LISTT5_Position-1);
		} 

		public int set_LISTT5_Value(String content) {
			return setCharContentFor(LISTT5_Position, 
					Total_Length+1, 
					content, LISTT5_Length);		
		}
		public String get_LISTT5_Value() {
			return getCompleteContentForSegment().substring(LISTT5_Position-1);
		} 

	}

	/**
	 * The widths add up to this value: 1+10+6+2+5+6+2+1+1+3+6+2+2+18+10+3+1+1+5+5 = 90.
	 */
	private static int				Total_Length	  = 90;
	
	/**
	 * Builds an empty record by passing a run of blanks with the 90-column length to
	 * initializeWith.
	 */
	public GY2Y () {
		initializeWith("                                                                                                    " , Total_Length);
	}

	public GY2Y (String content) {
		// Prefixes the given text with one space before handing it to initializeWith with the
		// 90-column length.
		initializeWith(" " + content , Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation t){
		t.transform(this);
	}

	public int set_NDMVT_Value(String content) {
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position , content, NDMVT_Length);		
	}
	/**
	 * Example: substring(0, 1), the single character in column 1.
	 */
	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring(NDMVT_Position-1, GRPAFTAB_Position-1);
	} 

	/**
	 * Writes the whole ten-column group as text from column 2 up to CENTIT's column 12.
	 */
	public int set_GRPAFTAB_Value(String content) {
		return setCharContentFor(GRPAFTAB_Position, CENTIT_Position , content, GRPAFTAB_Length);		
	}
	/**
	 * Lazily built with this record as mother and column 2 as start, then cached in
	 * aGRPAFTABRubGroupe.
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this,GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	} 

	public int set_CENTIT_Value(String content) {
		return setCharContentFor(CENTIT_Position, TUSENA_Position , content, CENTIT_Length);		
	}
	public String get_CENTIT_Value() {
		return getCompleteContentForSegment().substring(CENTIT_Position-1, TUSENA_Position-1);
	} 

	public int set_TUSENA_Value(String content) {
		return setCharContentFor(TUSENA_Position, GRNULEU_Position , content, TUSENA_Length);		
	}
	public String get_TUSENA_Value() {
		return getCompleteContentForSegment().substring(TUSENA_Position-1, GRNULEU_Position-1);
	} 

	/**
	 * Writes GRNULEU as one five-column text value spanning columns 20 up to CORUB's 25.
	 */
	public int set_GRNULEU_Value(String content) {
		return setCharContentFor(GRNULEU_Position, CORUB_Position , content, GRNULEU_Length);		
	}
	public GRNULEU get_GRNULEU_Groupe_Value() {
		if (aGRNULEURubGroupe == null) {
			aGRNULEURubGroupe = new GRNULEU(this,GRNULEU_Position);
		}
		return aGRNULEURubGroupe;
	} 

	public int set_CORUB_Value(String content) {
		return setCharContentFor(CORUB_Position, RANRZ_Position , content, CORUB_Length);		
	}
	public String get_CORUB_Value() {
		return getCompleteContentForSegment().substring(CORUB_Position-1, RANRZ_Position-1);
	} 

	public int set_RANRZ_Value(String content) {
		return setCharContentFor(RANRZ_Position, TOPNAT_Position , content, RANRZ_Length);		
	}
	public String get_RANRZ_Value() {
		return getCompleteContentForSegment().substring(RANRZ_Position-1, TOPNAT_Position-1);
	} 

	public int set_TOPNAT_Value(String content) {
		return setCharContentFor(TOPNAT_Position, TOPMAJ_Position , content, TOPNAT_Length);		
	}
	public String get_TOPNAT_Value() {
		return getCompleteContentForSegment().substring(TOPNAT_Position-1, TOPMAJ_Position-1);
	} 

	public int set_TOPMAJ_Value(String content) {
		return setCharContentFor(TOPMAJ_Position, GRCTRLGP_Position , content, TOPMAJ_Length);		
	}
	public String get_TOPMAJ_Value() {
		return getCompleteContentForSegment().substring(TOPMAJ_Position-1, GRCTRLGP_Position-1);
	} 

	/**
	 * Covers columns 35 up to CRELA's 38, the three flag columns as one value.
	 */
	public int set_GRCTRLGP_Value(String content) {
		return setCharContentFor(GRCTRLGP_Position, CRELA_Position , content, GRCTRLGP_Length);		
	}
	public GRCTRLGP get_GRCTRLGP_Groupe_Value() {
		if (aGRCTRLGPRubGroupe == null) {
			aGRCTRLGPRubGroupe = new GRCTRLGP(this,GRCTRLGP_Position);
		}
		return aGRCTRLGPRubGroupe;
	} 

	public int set_CRELA_Value(String content) {
		return setCharContentFor(CRELA_Position, TUSEN_Position , content, CRELA_Length);		
	}
	public String get_CRELA_Value() {
		return getCompleteContentForSegment().substring(CRELA_Position-1, TUSEN_Position-1);
	} 

	public int set_TUSEN_Value(String content) {
		return setCharContentFor(TUSEN_Position, OPTE2_Position , content, TUSEN_Length);		
	}
	public String get_TUSEN_Value() {
		return getCompleteContentForSegment().substring(TUSEN_Position-1, OPTE2_Position-1);
	} 

	public int set_OPTE2_Value(String content) {
		return setCharContentFor(OPTE2_Position, TIRUB_Position , content, OPTE2_Length);		
	}	
	public String get_OPTE2_Value() {
		return getCompleteContentForSegment().substring(OPTE2_Position-1, TIRUB_Position-1);
	} 

	public int set_TIRUB_Value(String content) {
		return setCharContentFor(TIRUB_Position, PICTUI_Position , content, TIRUB_Length);		
	}
	public String get_TIRUB_Value() {
		return getCompleteContentForSegment().substring(TIRUB_Position-1, PICTUI_Position-1);
	} 

	public int set_PICTUI_Value(String content) {
		return setCharContentFor(PICTUI_Position, LORUBG_Position , content, PICTUI_Length);		
	}
	public String get_PICTUI_Value() {
		return getCompleteContentForSegment().substring(PICTUI_Position-1, LORUBG_Position-1);
	} 

	public int set_LORUBG_Value(String content) {
		return setCharContentFor(LORUBG_Position, IDENPE_Position , content, LORUBG_Length);		
	}
	public String get_LORUBG_Value() {
		return getCompleteContentForSegment().substring(LORUBG_Position-1, IDENPE_Position-1);
	} 

	public int set_IDENPE_Value(String content) {
		return setCharContentFor(IDENPE_Position, IDREL_Position , content, IDENPE_Length);		
	}
	public String get_IDENPE_Value() {
		return getCompleteContentForSegment().substring(IDENPE_Position-1, IDREL_Position-1);
	} 

	public int set_IDREL_Value(String content) {
		return setCharContentFor(IDREL_Position, GRLISUNI_Position , content, IDREL_Length);		
	}
	public String get_IDREL_Value() {
		return getCompleteContentForSegment().substring(IDREL_Position-1, GRLISUNI_Position-1);
	} 

	/**
	 * Covers columns 81 up to GRLISTRI's 86.
	 */
	public int set_GRLISUNI_Value(String content) {
		return setCharContentFor(GRLISUNI_Position, GRLISTRI_Position , content, GRLISUNI_Length);		
	}
	public GRLISUNI get_GRLISUNI_Groupe_Value() {
		if (aGRLISUNIRubGroupe == null) {
			aGRLISUNIRubGroupe = new GRLISUNI(this,GRLISUNI_Position);
		}
		return aGRLISUNIRubGroupe;
	} 

	/**
	 * GRLISTRI is the record's last field, so the exclusive end is Total_Length+1 = 91.
	 */
	public int set_GRLISTRI_Value(String content) {
		return setCharContentFor(GRLISTRI_Position, 
				Total_Length+1, 
				content, GRLISTRI_Length);		
	}
	/**
	 * Same lazy pattern. The group starts at column 86 and its five columns reach the record's
	 * final column, 90.
	 */
	public GRLISTRI get_GRLISTRI_Groupe_Value() {
		if (aGRLISTRIRubGroupe == null) {
			aGRLISTRIRubGroupe = new GRLISTRI(this,GRLISTRI_Position);
		}
		return aGRLISTRIRubGroupe;
	} 

}
