/*
 * Maps a fixed-width record of 151 characters onto named fields. Positions 1 to 35 hold a key, and
 * the 116-character GRPR3V group starts at 36 and is split through nested group classes. Each
 * group class keeps 1-based positions and lengths measured from its own start. It writes with the
 * inherited setCharContentFor or setIntContentFor and reads by taking substrings of
 * getCompleteContentForSegment. A parent's get_..._Groupe_Value builds each child group on first
 * use, handing in itself as mother group and the child's start position, and then caches it. Every
 * field's end argument is the next field's position, or Total_Length + 1 for a group's last field.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The record's Total_Length of 151 is the 35-character key plus the 116 characters of GRPR3V: 35 +
 * 116 = 151.
 */
public class EY3V extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Acme Works"
		+ "\n"
		+ "5725-h03"
		+ "\n"
		+ "(C) Copyright Acme Works 2010, 2014.   All rights reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works";
		
	
	/**
	 * The 116-character body holds ADENR at 1 to 8 and LGDOVR at 9 to 16, both numeric through
	 * setIntContentFor, followed by the 100-character GRLIB1PR at 17. It is an inner, non-static
	 * class, so it can only be built through an EY3V instance, which is what
	 * get_GRPR3V_Groupe_Value does.
	 */
	public class GRPR3V extends PacbaseSegmentGroupe {

		private int ADENR_Position = 1;
		private int ADENR_Length = 8;
		
		private int LGDOVR_Position = 9;
		private int LGDOVR_Length = 8;

		/**
		 * The spans add up to 100: GRNULIGX 3 + DOCAP 1 + SYNCO 6 + GRV3SITE 18 + LGDOC 1 +
		 * GRDEBLIB 71. That matches both its Total_Length and GRLIB1PR_Length in the parent. Each
		 * position is the previous position plus the previous length, for example SYNCO 5 + 6 = 11
		 * for GRV3SITE.
		 */
		public class GRLIB1PR extends PacbaseSegmentGroupe {

			private GRNULIGX aGRNULIGXRubGroupe;
			private int GRNULIGX_Position = 1;
			private int GRNULIGX_Length = 3;

			public class GRNULIGX extends PacbaseSegmentGroupe {

				private int NULIG_Position = 1;
				private int NULIG_Length = 3;

				/**
				 * Every nested class declares its own Total_Length, which hides the one of any
				 * enclosing class. Inside a class the name therefore always means that class's own
				 * span, here 3.
				 */
				private int Total_Length = 3;
		
				public GRNULIGX(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}

				public int set_NULIG_Value(String content) {
					// Passing Total_Length + 1 as the end marks NULIG as the last field of this
					// 3-character group. The same pattern closes the final field of every group
					// below.
					return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
				}
				public String get_NULIG_Value() {
					// The position is 1-based, hence NULIG_Position - 1. With no end index, the
					// result runs to the end of the string that getCompleteContentForSegment
					// returns.
					return getCompleteContentForSegment().substring(NULIG_Position - 1);
				}

				/**
				 * This int overload stores a number in the same position and length as the String
				 * setter, so callers need not format it first.
				 */
				public int set_NULIG_Value(int content) {
					return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
				}
				public int get_NULIG_Int_Value() {
					return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
				}

			}					
			
			private int DOCAP_Position = 4;
			private int DOCAP_Length = 1;
			
			private int SYNCO_Position = 5;
			private int SYNCO_Length = 6;

			public class GRV3SITE extends PacbaseSegmentGroupe {

				private int ENTITE_Position = 1;
				private int ENTITE_Length = 6;
				
				private int NULI8_Position = 7;
				private int NULI8_Length = 3;

				public class GRVGUIDE extends PacbaseSegmentGroupe {

					private int VCOCA_Position = 1;
					private int VCOCA_Length = 2;

					public class GRVB0B3 extends PacbaseSegmentGroupe {

						private int VB0FAM_Position = 1;
						private int VB0FAM_Length = 1;
						
						private int VB1FAM_Position = 2;
						private int VB1FAM_Length = 2;
						
						private int VB3IPR_Position = 4;
						private int VB3IPR_Length = 2;

						private int Total_Length = 5;
				
						public GRVB0B3(GenericPacbaseSegment group, int beginningIndexInGroup) {
							setMotherGroup(group);
							setBeginningIndexInGroup(beginningIndexInGroup);
							setLengthGroup(Total_Length);
						}

						public int set_VB0FAM_Value(String content) {
							// Each setter passes its own start and the next field's start as the
							// end, along with the declared length; here that is 1 and 2 for the
							// 1-character VB0FAM. Start, end and length must be kept consistent
							// when a field is resized.
							return setCharContentFor(VB0FAM_Position, VB1FAM_Position, content, VB0FAM_Length);
						}
						public String get_VB0FAM_Value() {
							// The getter uses the same pair shifted to 0-based indexes, so for
							// VB0FAM this is substring(0, 1).
							return getCompleteContentForSegment().substring(VB0FAM_Position - 1, VB1FAM_Position - 1);
						}

						public int set_VB1FAM_Value(String content) {
							return setCharContentFor(VB1FAM_Position, VB3IPR_Position, content, VB1FAM_Length);
						}
						public String get_VB1FAM_Value() {
							return getCompleteContentForSegment().substring(VB1FAM_Position - 1, VB3IPR_Position - 1);
						}

						public int set_VB3IPR_Value(String content) {
							return setCharContentFor(VB3IPR_Position, Total_Length + 1, content, VB3IPR_Length);
						}
						public String get_VB3IPR_Value() {
							return getCompleteContentForSegment().substring(VB3IPR_Position - 1);
						}

					}								
							
					private GRVB0B3 aGRVB0B3RubGroupe;
					/**
					 * GRVB0B3 occupies positions 3 to 7 of GRVGUIDE. COCA follows at 3 + 5 = 8,
					 * and 2 + 5 + 2 = 9 gives GRVGUIDE's Total_Length.
					 */
					private int GRVB0B3_Position = 3;
					private int GRVB0B3_Length = 5;

					private int COCA_Position = 8;
					private int COCA_Length = 2;

					private int Total_Length = 9;
			
					public GRVGUIDE(GenericPacbaseSegment group, int beginningIndexInGroup) {
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}

					public int set_VCOCA_Value(String content) {
						return setCharContentFor(VCOCA_Position, GRVB0B3_Position, content, VCOCA_Length);
					}
					public String get_VCOCA_Value() {
						return getCompleteContentForSegment().substring(VCOCA_Position - 1, GRVB0B3_Position - 1);
					}

					/**
					 * Writes all 5 characters of the subgroup as one character block. To address
					 * its parts one by one, use get_GRVB0B3_Groupe_Value.
					 */
					public int set_GRVB0B3_Value(String content) {
						return setCharContentFor(GRVB0B3_Position, COCA_Position, content, GRVB0B3_Length);
					}
					public GRVB0B3 get_GRVB0B3_Groupe_Value() {
						// On the first call this builds the subgroup with this group as mother and
						// GRVB0B3_Position as its offset. Later calls return the same cached
						// object.
						if (aGRVB0B3RubGroupe == null) {
							aGRVB0B3RubGroupe = new GRVB0B3(this, GRVB0B3_Position);
						}
						return aGRVB0B3RubGroupe;
					}	
								
					public int set_COCA_Value(String content) {
						return setCharContentFor(COCA_Position, Total_Length + 1, content, COCA_Length);
					}
					public String get_COCA_Value() {
						return getCompleteContentForSegment().substring(COCA_Position - 1);
					}

				}					
				
				public int set_ENTITE_Value(String content) {
					return setCharContentFor(ENTITE_Position, NULI8_Position, content, ENTITE_Length);
				}
				public String get_ENTITE_Value() {
					return getCompleteContentForSegment().substring(ENTITE_Position - 1, NULI8_Position - 1);
				}

				public int set_NULI8_Value(String content) {
					// GRVGUIDE_Position is declared further down, but Java runs all field
					// initializers before any constructor body or method, so it already holds 10
					// here.
					return setCharContentFor(NULI8_Position, GRVGUIDE_Position, content, NULI8_Length);
				}
				public String get_NULI8_Value() {
					return getCompleteContentForSegment().substring(NULI8_Position - 1, GRVGUIDE_Position - 1);
				}

						
				private int GRVGUIDE_Position = 10;
				private GRVGUIDE aGRVGUIDERubGroupe;
				private int GRVGUIDE_Length = 9;

				
				/**
				 * The spans give 6 + 3 + 9 = 18, which matches GRV3SITE_Length in GRLIB1PR.
				 */
				private int Total_Length = 18;
		
				public GRV3SITE(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}

				public int set_GRVGUIDE_Value(String content) {
					return setCharContentFor(GRVGUIDE_Position, Total_Length + 1, content, GRVGUIDE_Length);
				}
				public GRVGUIDE get_GRVGUIDE_Groupe_Value() {
					if (aGRVGUIDERubGroupe == null) {
						aGRVGUIDERubGroupe = new GRVGUIDE(this, GRVGUIDE_Position);
					}
					return aGRVGUIDERubGroupe;
				}					

			}					
					
					
			private int GRV3SITE_Position = 11;
			private GRV3SITE aGRV3SITERubGroupe;
			private int GRV3SITE_Length = 18;

			/**
			 * LGDOC is at 29 = 11 + 18, the first position after GRV3SITE.
			 */
			private int LGDOC_Position = 29;
			private int LGDOC_Length = 1;

			public class GRDEBLIB extends PacbaseSegmentGroupe {

				/**
				 * This 60-character group holds SYNMO at 1 to 20 and SYNOP at 21 to 60.
				 */
				public class GRSYNGR extends PacbaseSegmentGroupe {

					private int SYNMO_Position = 1;
					private int SYNMO_Length = 20;

					private int SYNOP_Position = 21;
					private int SYNOP_Length = 40;

					private int Total_Length = 60;
			
					public GRSYNGR(GenericPacbaseSegment group, int beginningIndexInGroup) {
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}

					public int set_SYNMO_Value(String content) {
						return setCharContentFor(SYNMO_Position, SYNOP_Position, content, SYNMO_Length);
					}
					public String get_SYNMO_Value() {
						return getCompleteContentForSegment().substring(SYNMO_Position - 1, SYNOP_Position - 1);
					}

					public int set_SYNOP_Value(String content) {
						return setCharContentFor(SYNOP_Position, Total_Length + 1, content, SYNOP_Length);
					}
					public String get_SYNOP_Value() {
						return getCompleteContentForSegment().substring(SYNOP_Position - 1);
					}

				}								
						
				private GRSYNGR aGRSYNGRRubGroupe;
				private int GRSYNGR_Position = 1;
				private int GRSYNGR_Length = 60;

				/**
				 * FILLER1 starts right after the 60-character GRSYNGR and runs 11 characters, from
				 * 61 to 71.
				 */
				private int FILLER1_Position = 61;
				private int FILLER1_Length = 11;

				private int Total_Length = 71;
		
				public GRDEBLIB(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}

				public int set_GRSYNGR_Value(String content) {
					return setCharContentFor(GRSYNGR_Position, FILLER1_Position, content, GRSYNGR_Length);
				}
				public GRSYNGR get_GRSYNGR_Groupe_Value() {
					if (aGRSYNGRRubGroupe == null) {
						aGRSYNGRRubGroupe = new GRSYNGR(this, GRSYNGR_Position);
					}
					return aGRSYNGRRubGroupe;
				}					

				public int set_FILLER1_Value(String content) {
					return setCharContentFor(FILLER1_Position, Total_Length + 1, content, FILLER1_Length);
				}
				public String get_FILLER1_Value() {
					return getCompleteContentForSegment().substring(FILLER1_Position - 1);
				}

			}					
					
					
					
			/**
			 * GRDEBLIB starts at 30 = 29 + 1 and ends at 30 + 71 - 1 = 100, the last position of
			 * GRLIB1PR.
			 */
			private int GRDEBLIB_Position = 30;
			private GRDEBLIB aGRDEBLIBRubGroupe;
			private int GRDEBLIB_Length = 71;

			private int Total_Length = 100;
			
			public GRLIB1PR(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_GRNULIGX_Value(String content) {
				return setCharContentFor(GRNULIGX_Position, DOCAP_Position, content, GRNULIGX_Length);
			}
			public GRNULIGX get_GRNULIGX_Groupe_Value() {
				if (aGRNULIGXRubGroupe == null) {
					aGRNULIGXRubGroupe = new GRNULIGX(this, GRNULIGX_Position);
				}
				return aGRNULIGXRubGroupe;
			}					

			public int set_DOCAP_Value(String content) {
				return setCharContentFor(DOCAP_Position, SYNCO_Position, content, DOCAP_Length);
			}
			public String get_DOCAP_Value() {
				return getCompleteContentForSegment().substring(DOCAP_Position - 1, SYNCO_Position - 1);
			}

			public int set_SYNCO_Value(String content) {
				return setCharContentFor(SYNCO_Position, GRV3SITE_Position, content, SYNCO_Length);
			}
			public String get_SYNCO_Value() {
				return getCompleteContentForSegment().substring(SYNCO_Position - 1, GRV3SITE_Position - 1);
			}

			public int set_GRV3SITE_Value(String content) {
				return setCharContentFor(GRV3SITE_Position, LGDOC_Position, content, GRV3SITE_Length);
			}
			public GRV3SITE get_GRV3SITE_Groupe_Value() {
				if (aGRV3SITERubGroupe == null) {
					aGRV3SITERubGroupe = new GRV3SITE(this, GRV3SITE_Position);
				}
				return aGRV3SITERubGroupe;
			}					

			public int set_LGDOC_Value(String content) {
				return setCharContentFor(LGDOC_Position, GRDEBLIB_Position, content, LGDOC_Length);
			}
			public String get_LGDOC_Value() {
				return getCompleteContentForSegment().substring(LGDOC_Position - 1, GRDEBLIB_Position - 1);
			}

			public int set_GRDEBLIB_Value(String content) {
				return setCharContentFor(GRDEBLIB_Position, Total_Length + 1, content, GRDEBLIB_Length);
			}
			public GRDEBLIB get_GRDEBLIB_Groupe_Value() {
				if (aGRDEBLIBRubGroupe == null) {
					aGRDEBLIBRubGroupe = new GRDEBLIB(this, GRDEBLIB_Position);
				}
				return aGRDEBLIBRubGroupe;
			}					

		}					
				
		/**
		 * GRLIB1PR begins after the two 8-character numeric fields, at 8 + 8 + 1 = 17, and 16 +
		 * 100 = 116 is Total_Length.
		 */
		private int GRLIB1PR_Position = 17;
		private GRLIB1PR aGRLIB1PRRubGroupe;
		private int GRLIB1PR_Length = 100;

		
		private int Total_Length = 116;
		
		public GRPR3V(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_ADENR_Value(String content) {
			// ADENR goes through setIntContentFor with length 8 and is bounded by LGDOVR_Position
			// (9).
			return setIntContentFor(ADENR_Position, LGDOVR_Position, content, ADENR_Length);
		}
		public String get_ADENR_Value() {
			return getCompleteContentForSegment().substring(ADENR_Position - 1, LGDOVR_Position - 1);
		}

		public int set_ADENR_Value(int content) {
			return setIntContentFor(ADENR_Position, LGDOVR_Position, content, ADENR_Length);
		}
		public int get_ADENR_Int_Value() {
			// Reads the same 8 characters as get_ADENR_Value and passes them, with the span and
			// length, to getIntContentFor for conversion to int.
			return getIntContentFor(ADENR_Position, LGDOVR_Position, getCompleteContentForSegment().substring(ADENR_Position - 1, LGDOVR_Position - 1), ADENR_Length);
		}
			
		public int set_LGDOVR_Value(String content) {
			return setIntContentFor(LGDOVR_Position, GRLIB1PR_Position, content, LGDOVR_Length);
		}
		public String get_LGDOVR_Value() {
			return getCompleteContentForSegment().substring(LGDOVR_Position - 1, GRLIB1PR_Position - 1);
		}

		public int set_LGDOVR_Value(int content) {
			return setIntContentFor(LGDOVR_Position, GRLIB1PR_Position, content, LGDOVR_Length);
		}
		public int get_LGDOVR_Int_Value() {
			return getIntContentFor(LGDOVR_Position, GRLIB1PR_Position, getCompleteContentForSegment().substring(LGDOVR_Position - 1, GRLIB1PR_Position - 1), LGDOVR_Length);
		}
			
		public int set_GRLIB1PR_Value(String content) {
			return setCharContentFor(GRLIB1PR_Position, Total_Length + 1, content, GRLIB1PR_Length);
		}
		public GRLIB1PR get_GRLIB1PR_Groupe_Value() {
			if (aGRLIB1PRRubGroupe == null) {
				aGRLIB1PRRubGroupe = new GRLIB1PR(this, GRLIB1PR_Position);
			}
			return aGRLIB1PRRubGroupe;
		}	

	}					
	
	private GRPR3V aGRPR3VRubGroupe;
	/**
	 * These layout values are static and so shared by every EY3V, while the cached group in
	 * aGRPR3VRubGroupe stays per instance.
	 */
	private static int GRPR3V_Position = 36;
	private static int GRPR3V_Length = 116;

	private static int Total_Length = 151;
	
	public EY3V() {
		super();
		// Hands initializeWith a string of spaces together with Total_Length 151.
		initializeWith("                                                                                                    ", Total_Length);
	}

	public EY3V(String content) {
		super();
		// The caller's content gets one space in front of it, so its first character arrives as
		// the second character of the string passed on.
		initializeWith(" " + content, Total_Length);
	}

	// The 35-character GRCLEEY key occupies the start of the segment.
	public int set_GRCLEEY_Value(String content) {
		// The end argument reuses GRPR3V_Position, so the key's boundary moves with the group's
		// start if that constant changes.
		return setCharContentFor(1, GRPR3V_Position, content, 35);
	}
	public int set_GRPR3V_Value(String content) {
		// Writes the whole 116-character body as plain characters. For single fields, go through
		// get_GRPR3V_Groupe_Value.
		return setCharContentFor(GRPR3V_Position, Total_Length + 1, content, GRPR3V_Length);
	}
	
	public GRPR3V get_GRPR3V_Groupe_Value() {
		if (aGRPR3VRubGroupe == null) {
			aGRPR3VRubGroupe = new GRPR3V(this, GRPR3V_Position);
		}
		return aGRPR3VRubGroupe;
	}	
	
}
