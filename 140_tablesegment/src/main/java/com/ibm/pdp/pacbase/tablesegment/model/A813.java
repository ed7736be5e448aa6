/*
 * Maps a 150-character fixed-width record onto named fields through a tree of nested group
 * classes, each of which reads and writes its own slice of the text. Every group stores its
 * parent, its 1-based start inside that parent and its length in its constructor, and it declares
 * each field as a 1-based position plus a width. Getters take the text from
 * getCompleteContentForSegment and cut it with Java substring, so each position is shifted down by
 * one. Setters pass the field start, the next field's start as an exclusive end, the value and the
 * width to setCharContentFor or setIntContentFor. Sub-group views are created on first request and
 * cached, so repeated calls return the same object bound to the same parent.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Root segment. It holds the record text through PacbaseSegment and exposes a single top-level
 * group, GRKY13, which covers all 150 characters from position 1.
 */
public class A813 extends PacbaseSegment 
{
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Whole-record group of 150 characters with two views that both begin at position 1. GREY13
	 * spans the full width, while VARIA is one character wide, so VARIA shares its position with
	 * the first character of GREY13's CORUB field.
	 */
	public class GRKY13 extends PacbaseSegmentGroupe
	{
		/**
		 * Detailed layout of the 150-character record as 34 consecutive fields and sub-groups
		 * whose widths add up to 150. Each field's exclusive end is the next field's start, so
		 * moving or resizing one field means updating its neighbour's position and every later
		 * position.
		 */
		public class GREY13 extends PacbaseSegmentGroupe
		{
			/**
			 * Two-character sub-group at GREY13 position 21. Its only field, NRUR9, fills the
			 * whole group and is handled as a number.
			 */
			public class GRNRURE extends PacbaseSegmentGroupe
			{
				
				private int NRUR9_Position = 1;
				private int NRUR9_Length = 2;
				
				/**
				 * Serves as the group length passed to setLengthGroup. Plus one, it is also the
				 * exclusive end for the setter of the last field.
				 */
				private int Total_Length = NRUR9_Length;	
				
				/**
				 * Registers the parent, the start inside the parent and the length with the base
				 * class. Every later read or write on this group depends on these three calls
				 * having run.
				 */
				public GRNRURE(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
				{
					setMotherGroup(motherGroup);
					setBeginningIndexInGroup(beginningIndexInMotherGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_NRUR9_Value(String NRUR9_value)
				{
					// NRUR9 is the last field in the group, so its exclusive end is
					// Total_Length+1, which is 3, and the write covers positions 1 and 2.
					return setIntContentFor(NRUR9_Position, Total_Length+1, NRUR9_value, NRUR9_Length);
				}
				
				public String get_NRUR9_Value()
				{
					String completeContent = getCompleteContentForSegment();
					
					// Being the last field, the read has no end index and takes everything from
					// NRUR9's start to the end of the returned content. Position 1 becomes index
					// 0.
					return completeContent.substring(NRUR9_Position - 1);
				}
				
				/**
				 * Int overload of the setter. It writes the same slice as the String overload, but
				 * setIntContentFor receives the number directly.
				 */
				public int set_NRUR9_Value(int NRUR9_value)
				{
					return setIntContentFor(NRUR9_Position, Total_Length+1, NRUR9_value, NRUR9_Length);
				}
				
				public int get_NRUR9_Int_Value()
				{
					String completeContent = getCompleteContentForSegment();
					// The raw characters are cut out first and then passed to getIntContentFor,
					// together with the field position and width, to produce the number.
					String valueSubstring = completeContent.substring(NRUR9_Position - 1);
					
					return getIntContentFor(NRUR9_Position, Total_Length, valueSubstring, NRUR9_Length);
				}
			}
			
			/**
			 * Ten-character sub-group at GREY13 position 59. It holds one character field, CA,
			 * that spans the whole group.
			 */
			public class GRVCONT extends PacbaseSegmentGroupe
			{
				
				private int CA_Position = 1;
				private int CA_Length = 10;
				
				private int Total_Length = CA_Length;	
				
				public GRVCONT(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
				{
					setMotherGroup(motherGroup);
					setBeginningIndexInGroup(beginningIndexInMotherGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_CA_Value(String CA_value)
				{
					// CA is the only field, so the write runs from position 1 to the exclusive end
					// 11.
					return setCharContentFor(CA_Position, Total_Length+1, CA_value, CA_Length);
				}
				
				public String get_CA_Value()
				{
					String completeContent = getCompleteContentForSegment();
					
					// Reads from CA's start to the end of the returned content, with no upper
					// bound.
					return completeContent.substring(CA_Position - 1);
				}
			}
			
			/**
			 * Ten-character sub-group at GREY13 position 69. COFIM takes positions 1-2 and the
			 * nested group GRCOLRUB takes positions 3-10.
			 */
			public class GRCOFIM3 extends PacbaseSegmentGroupe
			{
				/**
				 * Eight-character group nested in GRCOFIM3 at its position 3. NUENM takes
				 * positions 1-2 and CORUM takes positions 3-8.
				 */
				public class GRCOLRUB extends PacbaseSegmentGroupe
				{
					
					private int NUENM_Position = 1;
					private int NUENM_Length = 2;
					
					private int CORUM_Position = 3;
					private int CORUM_Length = 6;
					
					/**
					 * Adds up to 2 + 6 = 8. It must stay equal to GRCOLRUB_Length declared in
					 * GRCOFIM3, because the two values are kept separately.
					 */
					private int Total_Length = NUENM_Length + CORUM_Length;	
					
					public GRCOLRUB(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
					{
						setMotherGroup(motherGroup);
						setBeginningIndexInGroup(beginningIndexInMotherGroup);
						setLengthGroup(Total_Length);
					}
					
					public int set_NUENM_Value(String NUENM_value)
					{
						// The end bound is CORUM_Position, which is 3, so NUENM covers positions 1
						// and 2.
						return setCharContentFor(NUENM_Position, CORUM_Position, NUENM_value, NUENM_Length);
					}
					
					public String get_NUENM_Value()
					{
						String completeContent = getCompleteContentForSegment();
						
						// Becomes substring(0, 2), which returns the two characters of NUENM.
						return completeContent.substring(NUENM_Position - 1, CORUM_Position - 1);
					}
					
					public int set_CORUM_Value(String CORUM_value)
					{
						// CORUM is last, so the write runs from 3 up to the exclusive end 9, six
						// characters.
						return setCharContentFor(CORUM_Position, Total_Length+1, CORUM_value, CORUM_Length);
					}
					
					public String get_CORUM_Value()
					{
						String completeContent = getCompleteContentForSegment();
						
						return completeContent.substring(CORUM_Position - 1);
					}
					
				}
				
				private int COFIM_Position = 1;
				private int COFIM_Length = 2;
				
				/**
				 * Cached view. It stays null until get_GRCOLRUB_Groupe_Value first runs.
				 */
				private GRCOLRUB aGRCOLRUBRubGroupe;
				private int GRCOLRUB_Position = 3;
				private int GRCOLRUB_Length = 8;
				
				/**
				 * Adds up to 2 + 8 = 10, which matches GRCOFIM3_Length in GREY13.
				 */
				private int Total_Length = COFIM_Length + GRCOLRUB_Length;	
				
				public GRCOFIM3(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
				{
					setMotherGroup(motherGroup);
					setBeginningIndexInGroup(beginningIndexInMotherGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_COFIM_Value(String COFIM_value)
				{
					// COFIM stops before GRCOLRUB_Position (3), so it writes two characters.
					return setCharContentFor(COFIM_Position, GRCOLRUB_Position, COFIM_value, COFIM_Length);
				}
				
				public String get_COFIM_Value()
				{
					String completeContent = getCompleteContentForSegment();
					
					return completeContent.substring(COFIM_Position - 1, GRCOLRUB_Position - 1);
				}
				
				public int set_GRCOLRUB_Value(String GRCOLRUB_value)
				{
					// Writes all eight characters of the sub-group as one string. This is the same
					// range, positions 3 to 10, that the GRCOLRUB view is bound to.
					return setCharContentFor(GRCOLRUB_Position, Total_Length+1, GRCOLRUB_value, GRCOLRUB_Length);
				}
				
				public GRCOLRUB get_GRCOLRUB_Groupe_Value()
				{
					// The view is created once and then reused. It is bound to this group as
					// parent at GRCOLRUB_Position, so its own positions count from 3 within
					// GRCOFIM3.
					if (aGRCOLRUBRubGroupe == null)
					{
						aGRCOLRUBRubGroupe = new GRCOLRUB(this, GRCOLRUB_Position);
					}
					
					return aGRCOLRUBRubGroupe;
				}
				
			}
			
			/**
			 * 28-character sub-group at GREY13 position 79. The nested GRPICTUA takes positions
			 * 1-27 and the one-character SUPIC takes position 28.
			 */
			public class GRPICTU extends PacbaseSegmentGroupe
			{
				/**
				 * 27 characters: PICTUS takes positions 1-14 and PICTUC takes positions 15-27.
				 * Measured on GREY13's layout, PICTUC starts at 79 + 15 - 1 = 93, which falls
				 * inside GRPICTU's range of 79-106.
				 */
				public class GRPICTUA extends PacbaseSegmentGroupe
				{
					
					private int PICTUS_Position = 1;
					private int PICTUS_Length = 14;
					
					private int PICTUC_Position = 15;
					private int PICTUC_Length = 13;
					
					/**
					 * Adds up to 14 + 13 = 27, matching GRPICTUA_Length in GRPICTU.
					 */
					private int Total_Length = PICTUS_Length + PICTUC_Length;	
					
					public GRPICTUA(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
					{
						setMotherGroup(motherGroup);
						setBeginningIndexInGroup(beginningIndexInMotherGroup);
						setLengthGroup(Total_Length);
					}
					
					public int set_PICTUS_Value(String PICTUS_value)
					{
						// PICTUS ends before PICTUC_Position (15), which gives 14 characters.
						return setCharContentFor(PICTUS_Position, PICTUC_Position, PICTUS_value, PICTUS_Length);
					}
					
					public String get_PICTUS_Value()
					{
						String completeContent = getCompleteContentForSegment();
						
						// Becomes substring(0, 14).
						return completeContent.substring(PICTUS_Position - 1, PICTUC_Position - 1);
					}
					
					public int set_PICTUC_Value(String PICTUC_value)
					{
						// PICTUC is last, so the write runs from 15 up to the exclusive end 28,
						// thirteen characters.
						return setCharContentFor(PICTUC_Position, Total_Length+1, PICTUC_value, PICTUC_Length);
					}
					
					public String get_PICTUC_Value()
					{
						String completeContent = getCompleteContentForSegment();
						
						// Reads from index 14 to the end of the returned content.
						return completeContent.substring(PICTUC_Position - 1);
					}
					
				}
				
				private GRPICTUA aGRPICTUARubGroupe;
				private int GRPICTUA_Position = 1;
				private int GRPICTUA_Length = 27;
				
				private int SUPIC_Position = 28;
				private int SUPIC_Length = 1;
				
				/**
				 * Adds up to 27 + 1 = 28, matching GRPICTU_Length in GREY13.
				 */
				private int Total_Length = GRPICTUA_Length + SUPIC_Length;	
				
				public GRPICTU(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
				{
					setMotherGroup(motherGroup);
					setBeginningIndexInGroup(beginningIndexInMotherGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_GRPICTUA_Value(String GRPICTUA_value)
				{
					// The end bound SUPIC_Position (28) limits the write to positions 1-27, the
					// same range the GRPICTUA view covers.
					return setCharContentFor(GRPICTUA_Position, SUPIC_Position, GRPICTUA_value, GRPICTUA_Length);
				}
				
				public GRPICTUA get_GRPICTUA_Groupe_Value()
				{
					if (aGRPICTUARubGroupe == null)
					{
						// Built on first request with this group as parent at position 1, then
						// returned unchanged on later calls.
						aGRPICTUARubGroupe = new GRPICTUA(this, GRPICTUA_Position);
					}
					
					return aGRPICTUARubGroupe;
				}
				
				public int set_SUPIC_Value(String SUPIC_value)
				{
					// SUPIC is the last field, so its exclusive end is 28 + 1 = 29.
					return setCharContentFor(SUPIC_Position, Total_Length+1, SUPIC_value, SUPIC_Length);
				}
				
				public String get_SUPIC_Value()
				{
					String completeContent = getCompleteContentForSegment();
					
					// Becomes substring(27) and runs to the end of the returned content.
					return completeContent.substring(SUPIC_Position - 1);
				}
				
			}
			
			/**
			 * Four-character sub-group at GREY13 position 116. It consists only of the nested
			 * GRCORTOT.
			 */
			public class GRLIRUB extends PacbaseSegmentGroupe
			{
				/**
				 * Four characters: CORADA takes positions 1-2 and FILLER0 takes positions 3-4.
				 */
				public class GRCORTOT extends PacbaseSegmentGroupe
				{
					
					private int CORADA_Position = 1;
					private int CORADA_Length = 2;
					
					private int FILLER0_Position = 3;
					private int FILLER0_Length = 2;
					
					private int Total_Length = CORADA_Length + FILLER0_Length;	
					
					public GRCORTOT(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
					{
						setMotherGroup(motherGroup);
						setBeginningIndexInGroup(beginningIndexInMotherGroup);
						setLengthGroup(Total_Length);
					}
					
					public int set_CORADA_Value(String CORADA_value)
					{
						// CORADA stops before FILLER0_Position (3), so it writes two characters.
						return setCharContentFor(CORADA_Position, FILLER0_Position, CORADA_value, CORADA_Length);
					}
					
					public String get_CORADA_Value()
					{
						String completeContent = getCompleteContentForSegment();
						
						return completeContent.substring(CORADA_Position - 1, FILLER0_Position - 1);
					}
					
					public int set_FILLER0_Value(String FILLER0_value)
					{
						// FILLER0 is last, so the write runs from 3 up to the exclusive end 5.
						return setCharContentFor(FILLER0_Position, Total_Length+1, FILLER0_value, FILLER0_Length);
					}
					
					public String get_FILLER0_Value()
					{
						String completeContent = getCompleteContentForSegment();
						
						return completeContent.substring(FILLER0_Position - 1);
					}
					
				}
				
				private GRCORTOT aGRCORTOTRubGroupe;
				private int GRCORTOT_Position = 1;
				private int GRCORTOT_Length = 4;
				
				/**
				 * Equals GRCORTOT's width because that group is the only member.
				 */
				private int Total_Length = GRCORTOT_Length;	
				
				public GRLIRUB(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
				{
					setMotherGroup(motherGroup);
					setBeginningIndexInGroup(beginningIndexInMotherGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_GRCORTOT_Value(String GRCORTOT_value)
				{
					// GRCORTOT is the only member, so its setter runs from 1 to Total_Length+1 and
					// spans the whole group.
					return setCharContentFor(GRCORTOT_Position, Total_Length+1, GRCORTOT_value, GRCORTOT_Length);
				}
				
				public GRCORTOT get_GRCORTOT_Groupe_Value()
				{
					// Created on first use with this group as parent at position 1, then cached
					// for later calls.
					if (aGRCORTOTRubGroupe == null)
					{
						aGRCORTOTRubGroupe = new GRCORTOT(this, GRCORTOT_Position);
					}
					
					return aGRCORTOTRubGroupe;
				}
				
			}
			
			/**
			 * Positions are 1-based and contiguous. For example, PICTUI starts at 7 because CORUB
			 * takes the six characters 1-6.
			 */
			private int CORUB_Position = 1;
			private int CORUB_Length = 6;
			
			private int PICTUI_Position = 7;
			private int PICTUI_Length = 10;
			
			private int USAGEI_Position = 17;
			private int USAGEI_Length = 1;
			
			private int REPET_Position = 18;
			private int REPET_Length = 3;
			
			/**
			 * GRNRURE takes positions 21-22. Its view object is cached in aGRNRURERubGroupe once
			 * requested.
			 */
			private GRNRURE aGRNRURERubGroupe;
			private int GRNRURE_Position = 21;
			private int GRNRURE_Length = 2;
			
			private int LORUBI_Position = 23;
			private int LORUBI_Length = 5;
			
			private int LORUBE_Position = 28;
			private int LORUBE_Length = 5;
			
			private int PICTUE_Position = 33;
			private int PICTUE_Length = 10;
			
			private int NIVRU_Position = 43;
			private int NIVRU_Length = 2;
			
			private int NUMER_Position = 45;
			private int NUMER_Length = 3;
			
			private int ADRUBI_Position = 48;
			private int ADRUBI_Length = 5;
			
			private int ADRUBE_Position = 53;
			private int ADRUBE_Length = 5;
			
			private int SCONT_Position = 58;
			private int SCONT_Length = 1;
			
			/**
			 * GRVCONT, GRCOFIM3 and GRPICTU follow one another with no gap: 59-68, 69-78 and
			 * 79-106.
			 */
			private GRVCONT aGRVCONTRubGroupe;
			private int GRVCONT_Position = 59;
			private int GRVCONT_Length = 10;
			
			private GRCOFIM3 aGRCOFIM3RubGroupe;
			private int GRCOFIM3_Position = 69;
			private int GRCOFIM3_Length = 10;
			
			private GRPICTU aGRPICTURubGroupe;
			private int GRPICTU_Position = 79;
			private int GRPICTU_Length = 28;
			
			private int LORUBS_Position = 107;
			private int LORUBS_Length = 3;
			
			private int ADRUBS_Position = 110;
			private int ADRUBS_Length = 3;
			
			private int INDIC_Position = 113;
			private int INDIC_Length = 1;
			
			private int NIVRUR_Position = 114;
			private int NIVRUR_Length = 2;
			
			/**
			 * GRLIRUB takes positions 116-119, and LIRUBC follows it at 120-137.
			 */
			private GRLIRUB aGRLIRUBRubGroupe;
			private int GRLIRUB_Position = 116;
			private int GRLIRUB_Length = 4;
			
			private int LIRUBC_Position = 120;
			private int LIRUBC_Length = 18;
			
			/**
			 * From TYDAT at 138 up to VARIA at 150, the fields are one character wide, except
			 * PICTU2, which takes 140-141.
			 */
			private int TYDAT_Position = 138;
			private int TYDAT_Length = 1;
			
			private int STRCO1_Position = 139;
			private int STRCO1_Length = 1;
			
			private int PICTU2_Position = 140;
			private int PICTU2_Length = 2;
			
			private int STRCO2_Position = 142;
			private int STRCO2_Length = 1;
			
			private int TYCLE_Position = 143;
			private int TYCLE_Length = 1;
			
			private int DASEPE_Position = 144;
			private int DASEPE_Length = 1;
			
			private int TYDATE_Position = 145;
			private int TYDATE_Length = 1;
			
			private int DASEPI_Position = 146;
			private int DASEPI_Length = 1;
			
			private int DASEPS_Position = 147;
			private int DASEPS_Length = 1;
			
			private int TYDATS_Position = 148;
			private int TYDATS_Length = 1;
			
			private int TYRUB_Position = 149;
			private int TYRUB_Length = 1;
			
			private int VARIA_Position = 150;
			private int VARIA_Length = 1;
			
			/**
			 * The sum of all 34 widths, which is 150. It is both the group length and, plus one,
			 * the exclusive end used by VARIA, the last field.
			 */
			private int Total_Length = CORUB_Length + PICTUI_Length + USAGEI_Length + REPET_Length + GRNRURE_Length + LORUBI_Length + LORUBE_Length + PICTUE_Length + NIVRU_Length + NUMER_Length + ADRUBI_Length + ADRUBE_Length + SCONT_Length + GRVCONT_Length + GRCOFIM3_Length + GRPICTU_Length + LORUBS_Length + ADRUBS_Length + INDIC_Length + NIVRUR_Length + GRLIRUB_Length + LIRUBC_Length + TYDAT_Length + STRCO1_Length + PICTU2_Length + STRCO2_Length + TYCLE_Length + DASEPE_Length + TYDATE_Length + DASEPI_Length + DASEPS_Length + TYDATS_Length + TYRUB_Length + VARIA_Length;	
			
			/**
			 * Same registration as in the nested groups. GRKY13 creates this group at its position
			 * 1 with itself as parent.
			 */
			public GREY13(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
			{
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(beginningIndexInMotherGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_CORUB_Value(String CORUB_value)
			{
				// Each setter passes the next field's start as its exclusive end. CORUB therefore
				// writes from 1 up to 7, six characters.
				return setCharContentFor(CORUB_Position, PICTUI_Position, CORUB_value, CORUB_Length);
			}
			
			public String get_CORUB_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				// Java substring is 0-based with an exclusive end, so subtracting one from both
				// 1-based positions gives indices 0 to 6 for CORUB.
				return completeContent.substring(CORUB_Position - 1, PICTUI_Position - 1);
			}
			
			public int set_PICTUI_Value(String PICTUI_value)
			{
				// PICTUI covers positions 7 to 16, ending before USAGEI at 17.
				return setCharContentFor(PICTUI_Position, USAGEI_Position, PICTUI_value, PICTUI_Length);
			}
			
			public String get_PICTUI_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(PICTUI_Position - 1, USAGEI_Position - 1);
			}
			
			public int set_USAGEI_Value(String USAGEI_value)
			{
				return setCharContentFor(USAGEI_Position, REPET_Position, USAGEI_value, USAGEI_Length);
			}
			
			public String get_USAGEI_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(USAGEI_Position - 1, REPET_Position - 1);
			}
			
			public int set_REPET_Value(String REPET_value)
			{
				// REPET is numeric, so even the String overload goes through setIntContentFor,
				// unlike the character fields.
				return setIntContentFor(REPET_Position, GRNRURE_Position, REPET_value, REPET_Length);
			}
			
			public String get_REPET_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				// Returns the three raw characters at positions 18-20 without converting them. Use
				// get_REPET_Int_Value to get the number.
				return completeContent.substring(REPET_Position - 1, GRNRURE_Position - 1);
			}
			
			public int set_REPET_Value(int REPET_value)
			{
				return setIntContentFor(REPET_Position, GRNRURE_Position, REPET_value, REPET_Length);
			}
			
			public int get_REPET_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				// Becomes substring(17, 20). getIntContentFor then turns those characters into an
				// int using the same bounds and width.
				String valueSubstring = completeContent.substring(REPET_Position - 1, GRNRURE_Position - 1);
				
				return getIntContentFor(REPET_Position, GRNRURE_Position, valueSubstring, REPET_Length);
			}
			
			public int set_GRNRURE_Value(String GRNRURE_value)
			{
				// Writes GRNRURE's two characters through setCharContentFor. Inside GRNRURE,
				// set_NRUR9_Value writes the same slice through setIntContentFor.
				return setCharContentFor(GRNRURE_Position, LORUBI_Position, GRNRURE_value, GRNRURE_Length);
			}
			
			public GRNRURE get_GRNRURE_Groupe_Value()
			{
				// Created on first call with this group as parent at position 21. Later calls
				// return that same instance.
				if (aGRNRURERubGroupe == null)
				{
					aGRNRURERubGroupe = new GRNRURE(this, GRNRURE_Position);
				}
				
				return aGRNRURERubGroupe;
			}
			
			public int set_LORUBI_Value(String LORUBI_value)
			{
				// LORUBI spans from 23 up to LORUBE's start at 28, five characters.
				return setIntContentFor(LORUBI_Position, LORUBE_Position, LORUBI_value, LORUBI_Length);
			}
			
			public String get_LORUBI_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(LORUBI_Position - 1, LORUBE_Position - 1);
			}
			
			public int set_LORUBI_Value(int LORUBI_value)
			{
				return setIntContentFor(LORUBI_Position, LORUBE_Position, LORUBI_value, LORUBI_Length);
			}
			
			public int get_LORUBI_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				String valueSubstring = completeContent.substring(LORUBI_Position - 1, LORUBE_Position - 1);
				
				// The bounds 23 and 28 and the width 5 are the same ones the setters use, so a
				// read returns the slice a write fills.
				return getIntContentFor(LORUBI_Position, LORUBE_Position, valueSubstring, LORUBI_Length);
			}
			
			public int set_LORUBE_Value(String LORUBE_value)
			{
				// LORUBE spans from 28 up to PICTUE's start at 33.
				return setIntContentFor(LORUBE_Position, PICTUE_Position, LORUBE_value, LORUBE_Length);
			}
			
			public String get_LORUBE_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(LORUBE_Position - 1, PICTUE_Position - 1);
			}
			
			public int set_LORUBE_Value(int LORUBE_value)
			{
				return setIntContentFor(LORUBE_Position, PICTUE_Position, LORUBE_value, LORUBE_Length);
			}
			
			public int get_LORUBE_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				String valueSubstring = completeContent.substring(LORUBE_Position - 1, PICTUE_Position - 1);
				
				return getIntContentFor(LORUBE_Position, PICTUE_Position, valueSubstring, LORUBE_Length);
			}
			
			public int set_PICTUE_Value(String PICTUE_value)
			{
				// PICTUE is written as text, 33 to 42, ending before NIVRU at 43.
				return setCharContentFor(PICTUE_Position, NIVRU_Position, PICTUE_value, PICTUE_Length);
			}
			
			public String get_PICTUE_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(PICTUE_Position - 1, NIVRU_Position - 1);
			}
			
			public int set_NIVRU_Value(String NIVRU_value)
			{
				// NIVRU is numeric and two characters wide, 43-44.
				return setIntContentFor(NIVRU_Position, NUMER_Position, NIVRU_value, NIVRU_Length);
			}
			
			public String get_NIVRU_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(NIVRU_Position - 1, NUMER_Position - 1);
			}
			
			public int set_NIVRU_Value(int NIVRU_value)
			{
				return setIntContentFor(NIVRU_Position, NUMER_Position, NIVRU_value, NIVRU_Length);
			}
			
			public int get_NIVRU_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				String valueSubstring = completeContent.substring(NIVRU_Position - 1, NUMER_Position - 1);
				
				return getIntContentFor(NIVRU_Position, NUMER_Position, valueSubstring, NIVRU_Length);
			}
			
			public int set_NUMER_Value(String NUMER_value)
			{
				// NUMER takes the three characters 45-47, ending before ADRUBI at 48.
				return setIntContentFor(NUMER_Position, ADRUBI_Position, NUMER_value, NUMER_Length);
			}
			
			public String get_NUMER_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(NUMER_Position - 1, ADRUBI_Position - 1);
			}
			
			public int set_NUMER_Value(int NUMER_value)
			{
				return setIntContentFor(NUMER_Position, ADRUBI_Position, NUMER_value, NUMER_Length);
			}
			
			public int get_NUMER_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				String valueSubstring = completeContent.substring(NUMER_Position - 1, ADRUBI_Position - 1);
				
				return getIntContentFor(NUMER_Position, ADRUBI_Position, valueSubstring, NUMER_Length);
			}
			
			public int set_ADRUBI_Value(String ADRUBI_value)
			{
				// ADRUBI and ADRUBE are both five-character numeric fields, at 48-52 and 53-57.
				return setIntContentFor(ADRUBI_Position, ADRUBE_Position, ADRUBI_value, ADRUBI_Length);
			}
			
			public String get_ADRUBI_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(ADRUBI_Position - 1, ADRUBE_Position - 1);
			}
			
			public int set_ADRUBI_Value(int ADRUBI_value)
			{
				return setIntContentFor(ADRUBI_Position, ADRUBE_Position, ADRUBI_value, ADRUBI_Length);
			}
			
			public int get_ADRUBI_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				String valueSubstring = completeContent.substring(ADRUBI_Position - 1, ADRUBE_Position - 1);
				
				return getIntContentFor(ADRUBI_Position, ADRUBE_Position, valueSubstring, ADRUBI_Length);
			}
			
			public int set_ADRUBE_Value(String ADRUBE_value)
			{
				return setIntContentFor(ADRUBE_Position, SCONT_Position, ADRUBE_value, ADRUBE_Length);
			}
			
			public String get_ADRUBE_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(ADRUBE_Position - 1, SCONT_Position - 1);
			}
			
			public int set_ADRUBE_Value(int ADRUBE_value)
			{
				return setIntContentFor(ADRUBE_Position, SCONT_Position, ADRUBE_value, ADRUBE_Length);
			}
			
			public int get_ADRUBE_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				String valueSubstring = completeContent.substring(ADRUBE_Position - 1, SCONT_Position - 1);
				
				return getIntContentFor(ADRUBE_Position, SCONT_Position, valueSubstring, ADRUBE_Length);
			}
			
			public int set_SCONT_Value(String SCONT_value)
			{
				// SCONT is the single character at 58, just before the GRVCONT group.
				return setCharContentFor(SCONT_Position, GRVCONT_Position, SCONT_value, SCONT_Length);
			}
			
			public String get_SCONT_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(SCONT_Position - 1, GRVCONT_Position - 1);
			}
			
			public int set_GRVCONT_Value(String GRVCONT_value)
			{
				// Covers positions 59 up to 69. These are the ten characters the GRVCONT view also
				// exposes as CA.
				return setCharContentFor(GRVCONT_Position, GRCOFIM3_Position, GRVCONT_value, GRVCONT_Length);
			}
			
			public GRVCONT get_GRVCONT_Groupe_Value()
			{
				// Built once with this group as parent at position 59. A write through either this
				// setter or the view's setter targets the same range.
				if (aGRVCONTRubGroupe == null)
				{
					aGRVCONTRubGroupe = new GRVCONT(this, GRVCONT_Position);
				}
				
				return aGRVCONTRubGroupe;
			}
			
			public int set_GRCOFIM3_Value(String GRCOFIM3_value)
			{
				// Ends at GRPICTU_Position (79), so it writes ten characters, 69-78.
				return setCharContentFor(GRCOFIM3_Position, GRPICTU_Position, GRCOFIM3_value, GRCOFIM3_Length);
			}
			
			public GRCOFIM3 get_GRCOFIM3_Groupe_Value()
			{
				if (aGRCOFIM3RubGroupe == null)
				{
					// Cached after the first call, and bound to this group at position 69.
					aGRCOFIM3RubGroupe = new GRCOFIM3(this, GRCOFIM3_Position);
				}
				
				return aGRCOFIM3RubGroupe;
			}
			
			public int set_GRPICTU_Value(String GRPICTU_value)
			{
				// Ends at LORUBS_Position (107), so all 28 characters of GRPICTU, 79-106, are
				// written.
				return setCharContentFor(GRPICTU_Position, LORUBS_Position, GRPICTU_value, GRPICTU_Length);
			}
			
			public GRPICTU get_GRPICTU_Groupe_Value()
			{
				if (aGRPICTURubGroupe == null)
				{
					// Created on first use with this group as parent at position 79, and reused
					// afterwards.
					aGRPICTURubGroupe = new GRPICTU(this, GRPICTU_Position);
				}
				
				return aGRPICTURubGroupe;
			}
			
			public int set_LORUBS_Value(String LORUBS_value)
			{
				// LORUBS takes the three digits 107-109.
				return setIntContentFor(LORUBS_Position, ADRUBS_Position, LORUBS_value, LORUBS_Length);
			}
			
			public String get_LORUBS_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(LORUBS_Position - 1, ADRUBS_Position - 1);
			}
			
			public int set_LORUBS_Value(int LORUBS_value)
			{
				return setIntContentFor(LORUBS_Position, ADRUBS_Position, LORUBS_value, LORUBS_Length);
			}
			
			public int get_LORUBS_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				String valueSubstring = completeContent.substring(LORUBS_Position - 1, ADRUBS_Position - 1);
				
				return getIntContentFor(LORUBS_Position, ADRUBS_Position, valueSubstring, LORUBS_Length);
			}
			
			public int set_ADRUBS_Value(String ADRUBS_value)
			{
				// ADRUBS takes 110-112 and ends where INDIC starts, at 113.
				return setIntContentFor(ADRUBS_Position, INDIC_Position, ADRUBS_value, ADRUBS_Length);
			}
			
			public String get_ADRUBS_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(ADRUBS_Position - 1, INDIC_Position - 1);
			}
			
			public int set_ADRUBS_Value(int ADRUBS_value)
			{
				return setIntContentFor(ADRUBS_Position, INDIC_Position, ADRUBS_value, ADRUBS_Length);
			}
			
			public int get_ADRUBS_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				String valueSubstring = completeContent.substring(ADRUBS_Position - 1, INDIC_Position - 1);
				
				return getIntContentFor(ADRUBS_Position, INDIC_Position, valueSubstring, ADRUBS_Length);
			}
			
			public int set_INDIC_Value(String INDIC_value)
			{
				// INDIC is the single character at 113.
				return setCharContentFor(INDIC_Position, NIVRUR_Position, INDIC_value, INDIC_Length);
			}
			
			public String get_INDIC_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(INDIC_Position - 1, NIVRUR_Position - 1);
			}
			
			public int set_NIVRUR_Value(String NIVRUR_value)
			{
				// NIVRUR is numeric and two characters wide, 114-115.
				return setIntContentFor(NIVRUR_Position, GRLIRUB_Position, NIVRUR_value, NIVRUR_Length);
			}
			
			public String get_NIVRUR_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(NIVRUR_Position - 1, GRLIRUB_Position - 1);
			}
			
			public int set_NIVRUR_Value(int NIVRUR_value)
			{
				return setIntContentFor(NIVRUR_Position, GRLIRUB_Position, NIVRUR_value, NIVRUR_Length);
			}
			
			public int get_NIVRUR_Int_Value()
			{
				String completeContent = getCompleteContentForSegment();
				String valueSubstring = completeContent.substring(NIVRUR_Position - 1, GRLIRUB_Position - 1);
				
				return getIntContentFor(NIVRUR_Position, GRLIRUB_Position, valueSubstring, NIVRUR_Length);
			}
			
			public int set_GRLIRUB_Value(String GRLIRUB_value)
			{
				// Writes the four characters 116-119 that make up GRLIRUB.
				return setCharContentFor(GRLIRUB_Position, LIRUBC_Position, GRLIRUB_value, GRLIRUB_Length);
			}
			
			public GRLIRUB get_GRLIRUB_Groupe_Value()
			{
				if (aGRLIRUBRubGroupe == null)
				{
					// Bound to this group at position 116 the first time it is requested.
					aGRLIRUBRubGroupe = new GRLIRUB(this, GRLIRUB_Position);
				}
				
				return aGRLIRUBRubGroupe;
			}
			
			public int set_LIRUBC_Value(String LIRUBC_value)
			{
				// LIRUBC is the widest plain field, 18 characters from 120 to 137.
				return setCharContentFor(LIRUBC_Position, TYDAT_Position, LIRUBC_value, LIRUBC_Length);
			}
			
			public String get_LIRUBC_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(LIRUBC_Position - 1, TYDAT_Position - 1);
			}
			
			public int set_TYDAT_Value(String TYDAT_value)
			{
				// TYDAT is the single character at 138, ending before STRCO1 at 139.
				return setCharContentFor(TYDAT_Position, STRCO1_Position, TYDAT_value, TYDAT_Length);
			}
			
			public String get_TYDAT_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(TYDAT_Position - 1, STRCO1_Position - 1);
			}
			
			public int set_STRCO1_Value(String STRCO1_value)
			{
				return setCharContentFor(STRCO1_Position, PICTU2_Position, STRCO1_value, STRCO1_Length);
			}
			
			public String get_STRCO1_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(STRCO1_Position - 1, PICTU2_Position - 1);
			}
			
			public int set_PICTU2_Value(String PICTU2_value)
			{
				// PICTU2 takes two characters, 140-141, before STRCO2 at 142.
				return setCharContentFor(PICTU2_Position, STRCO2_Position, PICTU2_value, PICTU2_Length);
			}
			
			public String get_PICTU2_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(PICTU2_Position - 1, STRCO2_Position - 1);
			}
			
			public int set_STRCO2_Value(String STRCO2_value)
			{
				return setCharContentFor(STRCO2_Position, TYCLE_Position, STRCO2_value, STRCO2_Length);
			}
			
			public String get_STRCO2_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(STRCO2_Position - 1, TYCLE_Position - 1);
			}
			
			public int set_TYCLE_Value(String TYCLE_value)
			{
				// TYCLE is the single character at 143, and DASEPE follows at 144.
				return setCharContentFor(TYCLE_Position, DASEPE_Position, TYCLE_value, TYCLE_Length);
			}
			
			public String get_TYCLE_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(TYCLE_Position - 1, DASEPE_Position - 1);
			}
			
			public int set_DASEPE_Value(String DASEPE_value)
			{
				return setCharContentFor(DASEPE_Position, TYDATE_Position, DASEPE_value, DASEPE_Length);
			}
			
			public String get_DASEPE_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(DASEPE_Position - 1, TYDATE_Position - 1);
			}
			
			public int set_TYDATE_Value(String TYDATE_value)
			{
				return setCharContentFor(TYDATE_Position, DASEPI_Position, TYDATE_value, TYDATE_Length);
			}
			
			public String get_TYDATE_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(TYDATE_Position - 1, DASEPI_Position - 1);
			}
			
			public int set_DASEPI_Value(String DASEPI_value)
			{
				return setCharContentFor(DASEPI_Position, DASEPS_Position, DASEPI_value, DASEPI_Length);
			}
			
			public String get_DASEPI_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(DASEPI_Position - 1, DASEPS_Position - 1);
			}
			
			public int set_DASEPS_Value(String DASEPS_value)
			{
				return setCharContentFor(DASEPS_Position, TYDATS_Position, DASEPS_value, DASEPS_Length);
			}
			
			public String get_DASEPS_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(DASEPS_Position - 1, TYDATS_Position - 1);
			}
			
			public int set_TYDATS_Value(String TYDATS_value)
			{
				return setCharContentFor(TYDATS_Position, TYRUB_Position, TYDATS_value, TYDATS_Length);
			}
			
			public String get_TYDATS_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(TYDATS_Position - 1, TYRUB_Position - 1);
			}
			
			public int set_TYRUB_Value(String TYRUB_value)
			{
				// TYRUB is the single character at 149, followed only by VARIA.
				return setCharContentFor(TYRUB_Position, VARIA_Position, TYRUB_value, TYRUB_Length);
			}
			
			public String get_TYRUB_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				return completeContent.substring(TYRUB_Position - 1, VARIA_Position - 1);
			}
			
			public int set_VARIA_Value(String VARIA_value)
			{
				// VARIA is the last field, so it uses Total_Length+1 (151) as its exclusive end
				// instead of a neighbour's start.
				return setCharContentFor(VARIA_Position, Total_Length+1, VARIA_value, VARIA_Length);
			}
			
			public String get_VARIA_Value()
			{
				String completeContent = getCompleteContentForSegment();
				
				// Becomes substring(149) and returns everything from the 150th character to the
				// end of the returned content.
				return completeContent.substring(VARIA_Position - 1);
			}
			
		}
		
		private GREY13 aGREY13RubGroupe;
		private int GREY13_Position = 1;
		private int GREY13_Length = 150;
		
		private int VARIA_Position = 1;
		private int VARIA_Length = 1;
		
		/**
		 * Written as the literal 150 rather than summed from the member widths. It matches
		 * GREY13's own Total_Length.
		 */
		private int Total_Length = 150;	
		
		public GRKY13(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup)
		{
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(beginningIndexInMotherGroup);
			setLengthGroup(Total_Length);
		}
		
		public int set_GREY13_Value(String GREY13_value)
		{
			// Uses start plus width (1 + 150 = 151) as the exclusive end. For this layout that
			// equals Total_Length+1.
			return setCharContentFor(GREY13_Position, GREY13_Position + GREY13_Length, GREY13_value, GREY13_Length);
		}
		
		public GREY13 get_GREY13_Groupe_Value()
		{
			// Built once with this group as parent at position 1, then returned on every later
			// call.
			if (aGREY13RubGroupe == null)
			{
				aGREY13RubGroupe = new GREY13(this, GREY13_Position);
			}
			
			return aGREY13RubGroupe;
		}
		
		public int set_VARIA_Value(String VARIA_value)
		{
			// Writes one character at position 1, the same position where GREY13 begins.
			return setCharContentFor(VARIA_Position, Total_Length+1, VARIA_value, VARIA_Length);
		}
		
		public String get_VARIA_Value()
		{
			String completeContent = getCompleteContentForSegment();
			
			// With VARIA_Position 1 this is substring(0), so it returns the full content string,
			// not a single character.
			return completeContent.substring(VARIA_Position - 1);
		}
		
	}
	
	private GRKY13 aGRKY13RubGroupe;
	/**
	 * These fields are static, so every A813 instance shares them. GRKY13 covers the whole
	 * 150-character record from position 1.
	 */
	private static int GRKY13_Position = 1;
	private static int GRKY13_Length = 150;
	
	private static int Total_Length = 150;
	
	public A813()
	{
		// Starts the segment from a literal string of spaces, with the record length 150 passed
		// alongside.
		initializeWith("                                                                                                    ", Total_Length);
	}

	public A813(String segmentContent)
	{
		// Prepends one space to the supplied content before passing it on with length 150.
		initializeWith(" " + segmentContent, Total_Length);
	}

	public int set_GRKY13_Value(String GRKY13_value)
	{
		// Writes the whole record through the GRKY13 slice, positions 1 to 150, with exclusive end
		// 151.
		return setCharContentFor(GRKY13_Position, Total_Length+1, GRKY13_value, GRKY13_Length);
	}
	
	public GRKY13 get_GRKY13_Groupe_Value()
	{
		// The view is bound to this segment as parent at position 1. It is created on the first
		// call and reused afterwards.
		if (aGRKY13RubGroupe == null)
		{
			aGRKY13RubGroupe = new GRKY13(this, GRKY13_Position);
		}
		
		return aGRKY13RubGroupe;
	}
	
	
}
