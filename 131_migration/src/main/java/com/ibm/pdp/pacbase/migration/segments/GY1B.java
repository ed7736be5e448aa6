package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Layout of one 86-character record. Each field is a 1-based start position and a length, and a
 * field ends where the next one starts. Changing a length means shifting every later position and
 * Total_Length with it.
 */
public class GY1B extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
		"5725-H03\n" + 
		"(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


	/**
	 * Static layout for the top level: NDMVT 1..1, GRPAFTAB 2..11, APPLI 12..14, LIBIB 15..50 and
	 * GRBIBRES 51..86. The next field's start doubles as this field's end in the accessors below.
	 */
	private static int	NDMVT_Position = 1;
	private static int	NDMVT_Length = 1;

	/**
	 * Groupe
	 */
	
	/**
	 * Description du groupe Rubrique
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
	
		/**
		 * Rubrique
		 */
		
		/**
		 * Description du groupe Rubrique
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {
		
			/**
			 * Rubrique
			 */
			
			private int	X01A_Position = 1;
			private int	X01A_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	X02A_Position = 2;
			private int	X02A_Length = 2;
		
			/**
			 * Total de la longueur de GRTYENT3
			 */
			private int Total_Length = 3;
		
			/**
			 * Views three characters of the parent starting at beginningIndexInGroup, which is
			 * 1-based in the parent.
			 */
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique X01A
			 */
			public int set_X01A_Value(String aContent){ 
				// Bounded by X02A's start (2), so X01A is exactly position 1 of the group.
				return setCharContentFor(X01A_Position, X02A_Position, aContent, X01A_Length); 
			}
		
			/*
			* Désérialisation (X01A)
			*/
			public String get_X01A_Value(){ 
				return getCompleteContentForSegment().substring(X01A_Position-1, X02A_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique X02A
			 */
			public int set_X02A_Value(String aContent){ 
				// As the last field, the end bound is Total_Length+1 (4), which covers positions
				// 2..3.
				return setCharContentFor(X02A_Position, Total_Length+1, aContent, X02A_Length); 
			}
		
			/*
			* Désérialisation (X02A)
			*/
			public String get_X02A_Value(){ 
				// Reads from position 2 to the end of the content. It yields two characters only
				// while the content is exactly Total_Length (3) long.
				return getCompleteContentForSegment().substring(X02A_Position-1);
			}
		
		
		}
	
		/**
		 * Position début et longueur de la rubrique
		 */
	
		private int		GRTYENT3_Position = 1;
		/**
		 * Sub-layout of GRPAFTAB: GRTYENT3 1..3, GRTYPAF3 4..6, X04 7..10. The positions are
		 * relative to the group, not the record.
		 */
		private int		GRTYENT3_Length = 3;
		/**
		 * Groupe
		 */
		
		/**
		 * Description du groupe Rubrique
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {
		
			/**
			 * Rubrique
			 */
			
			private int	X01_Position = 1;
			private int	X01_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	DUSEN_Position = 2;
			private int	DUSEN_Length = 2;
		
			/**
			 * Total de la longueur de GRTYPAF3
			 */
			private int Total_Length = 3;
		
			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique X01
			 */
			public int set_X01_Value(String aContent){ 
				// Same layout as GRTYENT3: X01 at 1 and DUSEN at 2..3.
				return setCharContentFor(X01_Position, DUSEN_Position, aContent, X01_Length); 
			}
		
			/*
			* Désérialisation (X01)
			*/
			public String get_X01_Value(){ 
				return getCompleteContentForSegment().substring(X01_Position-1, DUSEN_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique DUSEN
			 */
			public int set_DUSEN_Value(String aContent){ 
				return setCharContentFor(DUSEN_Position, Total_Length+1, aContent, DUSEN_Length); 
			}
		
			/*
			* Désérialisation (DUSEN)
			*/
			public String get_DUSEN_Value(){ 
				// Like X02A, this reads to the end of the content, so the result length depends on
				// the content length.
				return getCompleteContentForSegment().substring(DUSEN_Position-1);
			}
		
		
		}
	
		/**
		 * Position début et longueur de la rubrique
		 */
	
		private int		GRTYPAF3_Position = 4;
		private int		GRTYPAF3_Length = 3;
		private int	X04_Position = 7;
		private int	X04_Length = 4;
	
		/**
		 * Total de la longueur de GRPAFTAB
		 */
		private int Total_Length = 10;
	
		/**
		 * Registers this group as a 10-character window starting at beginningIndexInGroup inside
		 * the given parent.
		 */
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
	
	
		/**
		 * Fixer la valeur de la rubrique GRTYENT3 en tant que groupe de longueur fixe
		 */
		public int set_GRTYENT3_Value(String aContent){ 
			// Writes the whole 3-character block, bounded by GRTYPAF3's start (4).
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, aContent, GRTYENT3_Length);
		}
	
		private GRTYENT3		aGRTYENT3RubGroupe;
		/*
		* Getter du groupe GRTYENT3
		*/
		public GRTYENT3 get_GRTYENT3_Groupe_Value(){
			// Lazily created and cached. The child keeps this group as its mother group, so its
			// positions are relative to GRPAFTAB.
			if ( aGRTYENT3RubGroupe == null )
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			return aGRTYENT3RubGroupe;
		}
	
		/**
		 * Fixer la valeur de la rubrique GRTYPAF3 en tant que groupe de longueur fixe
		 */
		public int set_GRTYPAF3_Value(String aContent){ 
			// The end bound is X04's start (7), so the block covers positions 4..6.
			return setCharContentFor(GRTYPAF3_Position, X04_Position, aContent, GRTYPAF3_Length);
		}
	
		private GRTYPAF3		aGRTYPAF3RubGroupe;
		/*
		* Getter du groupe GRTYPAF3
		*/
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value(){
			if ( aGRTYPAF3RubGroupe == null )
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			return aGRTYPAF3RubGroupe;
		}
	
		/**
		 * Fixer la valeur de la rubrique X04
		 */
		public int set_X04_Value(String aContent){ 
			// X04 is last in the group, so the end bound is Total_Length+1 (11) and it covers
			// 7..10.
			return setCharContentFor(X04_Position, Total_Length+1, aContent, X04_Length); 
		}
	
		/*
		* Désérialisation (X04)
		*/
		public String get_X04_Value(){ 
			// Reads to the end of the content, so it is four characters only while the content is
			// exactly ten long.
			return getCompleteContentForSegment().substring(X04_Position-1);
		}
	
	
	}

	/**
	 * Position début et longueur de la rubrique
	 */

	private static int		GRPAFTAB_Position = 2;
	private static int		GRPAFTAB_Length = 10;
	/**
	 * Position début et longueur de la rubrique
	 */

	private static int		APPLI_Position = 12;
	private static int		APPLI_Length = 3;
	/**
	 * Position début et longueur de la rubrique
	 */

	private static int		LIBIB_Position = 15;
	private static int		LIBIB_Length = 36;
	/**
	 * Groupe
	 */
	
	/**
	 * Description du groupe Rubrique
	 */
	public class GRBIBRES extends PacbaseSegmentGroupe {
	
		/**
		 * Groupe
		 */
		
		/**
		 * Description du groupe Rubrique
		 */
		public class GRAPPLNV extends PacbaseSegmentGroupe {
		
			/**
			 * Rubrique
			 */
			
			private int	APPLIC_Position = 1;
			private int	APPLIC_Length = 3;
		
			/**
			 * Rubrique
			 */
			
			private int	NIVEAU_Position = 4;
			private int	NIVEAU_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	APPLIC2_Position = 5;
			private int	APPLIC2_Length = 3;
		
			/**
			 * Rubrique
			 */
			
			private int	NIVEAU2_Position = 8;
			private int	NIVEAU2_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	APPLIC3_Position = 9;
			private int	APPLIC3_Length = 3;
		
			/**
			 * Rubrique
			 */
			
			private int	NIVEAU3_Position = 12;
			private int	NIVEAU3_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	APPLIC4_Position = 13;
			private int	APPLIC4_Length = 3;
		
			/**
			 * Rubrique
			 */
			
			private int	NIVEAU4_Position = 16;
			private int	NIVEAU4_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	APPLIC5_Position = 17;
			private int	APPLIC5_Length = 3;
		
			/**
			 * Rubrique
			 */
			
			private int	NIVEAU5_Position = 20;
			private int	NIVEAU5_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	APPLIC6_Position = 21;
			private int	APPLIC6_Length = 3;
		
			/**
			 * Rubrique
			 */
			
			private int	NIVEAU6_Position = 24;
			private int	NIVEAU6_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	APPLIC7_Position = 25;
			private int	APPLIC7_Length = 3;
		
			/**
			 * Rubrique
			 */
			
			private int	NIVEAU7_Position = 28;
			private int	NIVEAU7_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	APPLIC8_Position = 29;
			private int	APPLIC8_Length = 3;
		
			/**
			 * Rubrique
			 */
			
			private int	NIVEAU8_Position = 32;
			private int	NIVEAU8_Length = 1;
		
			/**
			 * Rubrique
			 */
			
			private int	APPLIC9_Position = 33;
			private int	APPLIC9_Length = 3;
		
			/**
			 * Rubrique
			 */
			
			private int	NIVEAU9_Position = 36;
			private int	NIVEAU9_Length = 1;
		
			/**
			 * Total de la longueur de GRAPPLNV
			 */
			private int Total_Length = 36;
		
			/**
			 * Nine repeated pairs, each a 3-character APPLIC followed by a 1-character NIVEAU. 9 x
			 * 4 = 36.
			 */
			public GRAPPLNV(GenericPacbaseSegment group, int beginningIndexInGroup){
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique APPLIC
			 */
			public int set_APPLIC_Value(String aContent){ 
				return setCharContentFor(APPLIC_Position, NIVEAU_Position, aContent, APPLIC_Length); 
			}
		
			/*
			* Désérialisation (APPLIC)
			*/
			public String get_APPLIC_Value(){ 
				// APPLIC is bounded by NIVEAU's start, so it is positions 1..3.
				return getCompleteContentForSegment().substring(APPLIC_Position-1, NIVEAU_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU
			 */
			public int set_NIVEAU_Value(String aContent){ 
				// NIVEAU fields go through the int writer rather than the char writer. The String
				// and int overloads share the same bounds (4..4 here).
				return setIntContentFor(NIVEAU_Position, APPLIC2_Position, aContent, NIVEAU_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU)
			*/
			public String get_NIVEAU_Value(){ 
				return getCompleteContentForSegment().substring(NIVEAU_Position-1, APPLIC2_Position-1);
			}
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU
			 */
			public int set_NIVEAU_Value(int aContent){ 
				return setIntContentFor(NIVEAU_Position, APPLIC2_Position, aContent, NIVEAU_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU)
			*/
			public int get_NIVEAU_Int_Value(){ 
				// The int read takes the raw one-character slice plus its bounds and length.
				// get_NIVEAU_Value returns the same slice as text.
				return getIntContentFor(NIVEAU_Position, APPLIC2_Position, getCompleteContentForSegment().substring(NIVEAU_Position-1, APPLIC2_Position-1), NIVEAU_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique APPLIC2
			 */
			public int set_APPLIC2_Value(String aContent){ 
				return setCharContentFor(APPLIC2_Position, NIVEAU2_Position, aContent, APPLIC2_Length); 
			}
		
			/*
			* Désérialisation (APPLIC2)
			*/
			public String get_APPLIC2_Value(){ 
				return getCompleteContentForSegment().substring(APPLIC2_Position-1, NIVEAU2_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU2
			 */
			public int set_NIVEAU2_Value(String aContent){ 
				return setIntContentFor(NIVEAU2_Position, APPLIC3_Position, aContent, NIVEAU2_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU2)
			*/
			public String get_NIVEAU2_Value(){ 
				return getCompleteContentForSegment().substring(NIVEAU2_Position-1, APPLIC3_Position-1);
			}
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU2
			 */
			public int set_NIVEAU2_Value(int aContent){ 
				return setIntContentFor(NIVEAU2_Position, APPLIC3_Position, aContent, NIVEAU2_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU2)
			*/
			public int get_NIVEAU2_Int_Value(){ 
				return getIntContentFor(NIVEAU2_Position, APPLIC3_Position, getCompleteContentForSegment().substring(NIVEAU2_Position-1, APPLIC3_Position-1), NIVEAU2_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique APPLIC3
			 */
			public int set_APPLIC3_Value(String aContent){ 
				return setCharContentFor(APPLIC3_Position, NIVEAU3_Position, aContent, APPLIC3_Length); 
			}
		
			/*
			* Désérialisation (APPLIC3)
			*/
			public String get_APPLIC3_Value(){ 
				return getCompleteContentForSegment().substring(APPLIC3_Position-1, NIVEAU3_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU3
			 */
			public int set_NIVEAU3_Value(String aContent){ 
				return setIntContentFor(NIVEAU3_Position, APPLIC4_Position, aContent, NIVEAU3_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU3)
			*/
			public String get_NIVEAU3_Value(){ 
				return getCompleteContentForSegment().substring(NIVEAU3_Position-1, APPLIC4_Position-1);
			}
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU3
			 */
			public int set_NIVEAU3_Value(int aContent){ 
				return setIntContentFor(NIVEAU3_Position, APPLIC4_Position, aContent, NIVEAU3_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU3)
			*/
			public int get_NIVEAU3_Int_Value(){ 
				return getIntContentFor(NIVEAU3_Position, APPLIC4_Position, getCompleteContentForSegment().substring(NIVEAU3_Position-1, APPLIC4_Position-1), NIVEAU3_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique APPLIC4
			 */
			public int set_APPLIC4_Value(String aContent){ 
				return setCharContentFor(APPLIC4_Position, NIVEAU4_Position, aContent, APPLIC4_Length); 
			}
		
			/*
			* Désérialisation (APPLIC4)
			*/
			public String get_APPLIC4_Value(){ 
				return getCompleteContentForSegment().substring(APPLIC4_Position-1, NIVEAU4_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU4
			 */
			public int set_NIVEAU4_Value(String aContent){ 
				return setIntContentFor(NIVEAU4_Position, APPLIC5_Position, aContent, NIVEAU4_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU4)
			*/
			public String get_NIVEAU4_Value(){ 
				return getCompleteContentForSegment().substring(NIVEAU4_Position-1, APPLIC5_Position-1);
			}
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU4
			 */
			public int set_NIVEAU4_Value(int aContent){ 
				return setIntContentFor(NIVEAU4_Position, APPLIC5_Position, aContent, NIVEAU4_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU4)
			*/
			public int get_NIVEAU4_Int_Value(){ 
				return getIntContentFor(NIVEAU4_Position, APPLIC5_Position, getCompleteContentForSegment().substring(NIVEAU4_Position-1, APPLIC5_Position-1), NIVEAU4_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique APPLIC5
			 */
			public int set_APPLIC5_Value(String aContent){ 
				return setCharContentFor(APPLIC5_Position, NIVEAU5_Position, aContent, APPLIC5_Length); 
			}
		
			/*
			* Désérialisation (APPLIC5)
			*/
			public String get_APPLIC5_Value(){ 
				return getCompleteContentForSegment().substring(APPLIC5_Position-1, NIVEAU5_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU5
			 */
			public int set_NIVEAU5_Value(String aContent){ 
				return setIntContentFor(NIVEAU5_Position, APPLIC6_Position, aContent, NIVEAU5_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU5)
			*/
			public String get_NIVEAU5_Value(){ 
				return getCompleteContentForSegment().substring(NIVEAU5_Position-1, APPLIC6_Position-1);
			}
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU5
			 */
			public int set_NIVEAU5_Value(int aContent){ 
				return setIntContentFor(NIVEAU5_Position, APPLIC6_Position, aContent, NIVEAU5_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU5)
			*/
			public int get_NIVEAU5_Int_Value(){ 
				return getIntContentFor(NIVEAU5_Position, APPLIC6_Position, getCompleteContentForSegment().substring(NIVEAU5_Position-1, APPLIC6_Position-1), NIVEAU5_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique APPLIC6
			 */
			public int set_APPLIC6_Value(String aContent){ 
				return setCharContentFor(APPLIC6_Position, NIVEAU6_Position, aContent, APPLIC6_Length); 
			}
		
			/*
			* Désérialisation (APPLIC6)
			*/
			public String get_APPLIC6_Value(){ 
				return getCompleteContentForSegment().substring(APPLIC6_Position-1, NIVEAU6_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU6
			 */
			public int set_NIVEAU6_Value(String aContent){ 
				return setIntContentFor(NIVEAU6_Position, APPLIC7_Position, aContent, NIVEAU6_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU6)
			*/
			public String get_NIVEAU6_Value(){ 
				return getCompleteContentForSegment().substring(NIVEAU6_Position-1, APPLIC7_Position-1);
			}
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU6
			 */
			public int set_NIVEAU6_Value(int aContent){ 
				return setIntContentFor(NIVEAU6_Position, APPLIC7_Position, aContent, NIVEAU6_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU6)
			*/
			public int get_NIVEAU6_Int_Value(){ 
				return getIntContentFor(NIVEAU6_Position, APPLIC7_Position, getCompleteContentForSegment().substring(NIVEAU6_Position-1, APPLIC7_Position-1), NIVEAU6_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique APPLIC7
			 */
			public int set_APPLIC7_Value(String aContent){ 
				return setCharContentFor(APPLIC7_Position, NIVEAU7_Position, aContent, APPLIC7_Length); 
			}
		
			/*
			* Désérialisation (APPLIC7)
			*/
			public String get_APPLIC7_Value(){ 
				return getCompleteContentForSegment().substring(APPLIC7_Position-1, NIVEAU7_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU7
			 */
			public int set_NIVEAU7_Value(String aContent){ 
				return setIntContentFor(NIVEAU7_Position, APPLIC8_Position, aContent, NIVEAU7_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU7)
			*/
			public String get_NIVEAU7_Value(){ 
				return getCompleteContentForSegment().substring(NIVEAU7_Position-1, APPLIC8_Position-1);
			}
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU7
			 */
			public int set_NIVEAU7_Value(int aContent){ 
				return setIntContentFor(NIVEAU7_Position, APPLIC8_Position, aContent, NIVEAU7_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU7)
			*/
			public int get_NIVEAU7_Int_Value(){ 
				return getIntContentFor(NIVEAU7_Position, APPLIC8_Position, getCompleteContentForSegment().substring(NIVEAU7_Position-1, APPLIC8_Position-1), NIVEAU7_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique APPLIC8
			 */
			public int set_APPLIC8_Value(String aContent){ 
				return setCharContentFor(APPLIC8_Position, NIVEAU8_Position, aContent, APPLIC8_Length); 
			}
		
			/*
			* Désérialisation (APPLIC8)
			*/
			public String get_APPLIC8_Value(){ 
				return getCompleteContentForSegment().substring(APPLIC8_Position-1, NIVEAU8_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU8
			 */
			public int set_NIVEAU8_Value(String aContent){ 
				return setIntContentFor(NIVEAU8_Position, APPLIC9_Position, aContent, NIVEAU8_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU8)
			*/
			public String get_NIVEAU8_Value(){ 
				return getCompleteContentForSegment().substring(NIVEAU8_Position-1, APPLIC9_Position-1);
			}
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU8
			 */
			public int set_NIVEAU8_Value(int aContent){ 
				return setIntContentFor(NIVEAU8_Position, APPLIC9_Position, aContent, NIVEAU8_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU8)
			*/
			public int get_NIVEAU8_Int_Value(){ 
				return getIntContentFor(NIVEAU8_Position, APPLIC9_Position, getCompleteContentForSegment().substring(NIVEAU8_Position-1, APPLIC9_Position-1), NIVEAU8_Length);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique APPLIC9
			 */
			public int set_APPLIC9_Value(String aContent){ 
				return setCharContentFor(APPLIC9_Position, NIVEAU9_Position, aContent, APPLIC9_Length); 
			}
		
			/*
			* Désérialisation (APPLIC9)
			*/
			public String get_APPLIC9_Value(){ 
				return getCompleteContentForSegment().substring(APPLIC9_Position-1, NIVEAU9_Position-1);
			}
		
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU9
			 */
			public int set_NIVEAU9_Value(String aContent){ 
				// NIVEAU9 is the last field, so the end bound is Total_Length+1 (37) for position
				// 36.
				return setIntContentFor(NIVEAU9_Position, Total_Length+1, aContent, NIVEAU9_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU9)
			*/
			public String get_NIVEAU9_Value(){ 
				// Reads from position 36 to the end of the content.
				return getCompleteContentForSegment().substring(NIVEAU9_Position-1);
			}
		
			/**
			 * Fixer la valeur de la rubrique NIVEAU9
			 */
			public int set_NIVEAU9_Value(int aContent){ 
				return setIntContentFor(NIVEAU9_Position, Total_Length+1, aContent, NIVEAU9_Length); 
			}
		
			/*
			* Désérialisation (NIVEAU9)
			*/
			public int get_NIVEAU9_Int_Value(){ 
				return getIntContentFor(NIVEAU9_Position, Total_Length, getCompleteContentForSegment().substring(NIVEAU9_Position-1), NIVEAU9_Length);
			}
		
		
		}
	
		/**
		 * Position début et longueur de la rubrique
		 */
	
		private int		GRAPPLNV_Position = 1;
		/**
		 * GRAPPLNV fills all of GRBIBRES: both are 36 characters and start at 1.
		 */
		private int		GRAPPLNV_Length = 36;
	
		/**
		 * Total de la longueur de GRBIBRES
		 */
		private int Total_Length = 36;
	
		/**
		 * The group is as long as its single child, 36 characters.
		 */
		public GRBIBRES(GenericPacbaseSegment group, int beginningIndexInGroup){
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
	
	
		/**
		 * Fixer la valeur de la rubrique GRAPPLNV en tant que groupe de longueur fixe
		 */
		public int set_GRAPPLNV_Value(String aContent){ 
			// Writes the full 36-character block. The end bound is Total_Length+1 because GRAPPLNV
			// is the only field.
			return setCharContentFor(GRAPPLNV_Position, Total_Length+1, aContent, GRAPPLNV_Length);
		}
	
		private GRAPPLNV		aGRAPPLNVRubGroupe;
		/*
		* Getter du groupe GRAPPLNV
		*/
		public GRAPPLNV get_GRAPPLNV_Groupe_Value(){
			// Cached view anchored at position 1 of GRBIBRES.
			if ( aGRAPPLNVRubGroupe == null )
				aGRAPPLNVRubGroupe = new GRAPPLNV(this, GRAPPLNV_Position);
			return aGRAPPLNVRubGroupe;
		}
	
	}

	/**
	 * Position début et longueur de la rubrique
	 */

	private static int		GRBIBRES_Position = 51;
	/**
	 * 51 + 36 - 1 = 86, which must equal Total_Length.
	 */
	private static int		GRBIBRES_Length = 36;

	/**
	 * Total de la longueur de GY1B
	 */
	private static int Total_Length = 86;

	public GY1B(){
		// Starts from an all-blank record, with Total_Length (86) given as the record size.
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	public GY1B(String content){
		// The leading space puts content's first character at position 2 (GRPAFTAB), so NDMVT
		// always starts blank and content covers positions 2 onwards.
		initializeWith(" "+content, Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation t){
		// Passing this with static type GY1B lets Java pick the transform overload written for
		// this segment type.
		t.transform(this);
	}


	/**
	 * Fixer la valeur de la rubrique NDMVT
	 */
	public int set_NDMVT_Value(String aContent){ 
		// The end bound is GRPAFTAB's start, so NDMVT and GRPAFTAB must stay adjacent in that
		// order.
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, aContent, NDMVT_Length);
	}

	/*
	* Désérialisation (NDMVT)
	*/
	public String get_NDMVT_Value(){ 
		// Positions are 1-based and substring is 0-based, so NDMVT (1..1) maps to substring(0, 1).
		return getCompleteContentForSegment().substring(NDMVT_Position-1, GRPAFTAB_Position-1);
	}


	/**
	 * Fixer la valeur de la rubrique GRPAFTAB en tant que groupe de longueur fixe
	 */
	public int set_GRPAFTAB_Value(String aContent){ 
		// Writes GRPAFTAB as one 10-character block (positions 2..11), bounded by APPLI's start,
		// without going through its sub-fields.
		return setCharContentFor(GRPAFTAB_Position, APPLI_Position, aContent, GRPAFTAB_Length);
	}

	private GRPAFTAB		aGRPAFTABRubGroupe;
	/*
	* Getter du groupe GRPAFTAB
	*/
	public GRPAFTAB get_GRPAFTAB_Groupe_Value(){
		// Built once and cached, so every caller shares the same view. It is anchored at position
		// 2 of this record.
		if ( aGRPAFTABRubGroupe == null )
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		return aGRPAFTABRubGroupe;
	}


	/**
	 * Fixer la valeur de la rubrique APPLI
	 */
	public int set_APPLI_Value(String aContent){ 
		// APPLI covers 12..14, bounded by LIBIB's start.
		return setCharContentFor(APPLI_Position, LIBIB_Position, aContent, APPLI_Length);
	}

	/*
	* Désérialisation (APPLI)
	*/
	public String get_APPLI_Value(){ 
		return getCompleteContentForSegment().substring(APPLI_Position-1, LIBIB_Position-1);
	}


	/**
	 * Fixer la valeur de la rubrique LIBIB
	 */
	public int set_LIBIB_Value(String aContent){ 
		// LIBIB covers 15..50 (36 characters), bounded by GRBIBRES's start.
		return setCharContentFor(LIBIB_Position, GRBIBRES_Position, aContent, LIBIB_Length);
	}

	/*
	* Désérialisation (LIBIB)
	*/
	public String get_LIBIB_Value(){ 
		return getCompleteContentForSegment().substring(LIBIB_Position-1, GRBIBRES_Position-1);
	}


	/**
	 * Fixer la valeur de la rubrique GRBIBRES en tant que groupe de longueur fixe
	 */
	public int set_GRBIBRES_Value(String aContent){ 
		// The last field has no following field, so Total_Length+1 (87) serves as its end bound.
		return setCharContentFor(GRBIBRES_Position, Total_Length+1, aContent, GRBIBRES_Length);
	}

	private GRBIBRES		aGRBIBRESRubGroupe;
	/*
	* Getter du groupe GRBIBRES
	*/
	public GRBIBRES get_GRBIBRES_Groupe_Value(){
		// Same lazy, cached pattern as GRPAFTAB, anchored at position 51.
		if ( aGRBIBRESRubGroupe == null )
			aGRBIBRESRubGroupe = new GRBIBRES(this, GRBIBRES_Position);
		return aGRBIBRESRubGroupe;
	}

}
