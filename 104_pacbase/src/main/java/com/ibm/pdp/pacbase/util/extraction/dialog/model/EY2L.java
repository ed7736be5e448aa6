package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * entity DIALOG
 */
public class EY2L extends PacbaseSegment
{
	
	/**
	 * The copyright string.
	 */
	public static final String copyright =  "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-h03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Builds an empty DIALOG segment of blanks. Total_Length (113) is a static field, so it is
	 * already set when any constructor runs, even though it is declared further down.
	 */
	public EY2L()
	{
		super();
		
		// On construit un segment vide
		String initialSegment = "                                                                                                    ";
		initializeWith(initialSegment,  Total_Length);
	}
	
	/**
	 * Wraps an existing record. One blank is put in front for the offset column. By Java string
	 * concatenation, a null argument becomes the text "null" after that blank.
	 */
	public EY2L(String anInitialValue)
	{
		super();
		
		// Le segment commence par une colonne de décalage
		String initialSegment = " ";
		initialSegment += anInitialValue;

		initializeWith(initialSegment,  Total_Length);
	}
	
	/**
	 * Description du groupe GRPR2L
	 */
	private GRPR2L aGRPR2LRubGroupe;
	/**
	 * Layout of this segment, with positions counted from 1: GRCLEEY is 1-35 and GRPR2L is 36-113.
	 * 35 + 78 = 113, which is Total_Length.
	 */
	private static int GRPR2L_Position = 36;
	private static int GRPR2L_Length = 78;
	
	
	/**
	 * The key has no named constants. It starts at 1 and its end bound is GRPR2L_Position, so the
	 * 35 must stay equal to GRPR2L_Position - 1.
	 */
	public int set_GRCLEEY_Value(String aValue)
	{
		return setCharContentFor(1, GRPR2L_Position, aValue, 35);
	}
	
	/**
	 * GRPR2L is the last field, so its end bound is Total_Length + 1 (114), one past the final
	 * position.
	 */
	public int set_GRPR2L_Value(String aValue)
	{
		return setCharContentFor(GRPR2L_Position, Total_Length+1, aValue, GRPR2L_Length);
	}
		
	/**
	 * The group is created on the first call and reused afterwards, so every caller shares one
	 * view placed at position 36.
	 */
	public GRPR2L get_GRPR2L_Groupe_Value()
	{
		if (aGRPR2LRubGroupe == null)
			aGRPR2LRubGroupe = new GRPR2L(this, GRPR2L_Position);
		return aGRPR2LRubGroupe;
	}

	
	private static int Total_Length = 113;
		
	
	/**
	 * Group view of positions 36-113. Inside it, Total_Length means its own field (78), which
	 * hides the outer static 113.
	 */
	public class GRPR2L extends PacbaseSegmentGroupe
	{

		/**
		 * Instance field initializers run as soon as super() returns, so Total_Length already
		 * holds 78 when setLengthGroup reads it.
		 */
		public GRPR2L(GenericPacbaseSegment parent, int position)
		{
			super();
			
			//Elément père
			setMotherGroup(parent);
			
			//Mise à  jour de la position du groupe dans le groupe père
			setBeginningIndexInGroup(position);
			
			//Détermine la longueur du groupe
			setLengthGroup(Total_Length);
		}
		
		/**
		 * Description du groupe GRENREG
		 */
		private GRENREG aGRENREGRubGroupe;
		private int GRENREG_Position = 1;
		private int GRENREG_Length = 78;
		
		private int Total_Length = 78;
		
		
		/**
		 * GRENREG fills the whole group, positions 1-78, so its end bound is 79.
		 */
		public int set_GRENREG_Value(String aValue)
		{
			return setCharContentFor(GRENREG_Position, Total_Length+1, aValue, GRENREG_Length);
		}
			
		public GRENREG get_GRENREG_Groupe_Value()
		{
			if (aGRENREGRubGroupe == null)
				aGRENREGRubGroupe = new GRENREG(this, GRENREG_Position);
			return aGRENREGRubGroupe;
		}			
			
		/**
		 * Layout within GRENREG: GRIL2 1-9, COSEGF 10-13, COSEGP 14-17, COPCB 18-23, NBCAZ 24-28,
		 * COMME 29-64, FABLOC 65, INDCLE 66, CORUB 67-72, CORUBS 73-78. Each field ends where the
		 * next one begins, so moving or resizing a field also changes the end bound of the field
		 * before it.
		 */
		public class GRENREG extends PacbaseSegmentGroupe
		{

			public GRENREG(GenericPacbaseSegment parent, int position)
			{
				super();
				
				//Elément père
				setMotherGroup(parent);
				
				//Mise à  jour de la position du groupe dans le groupe père
				setBeginningIndexInGroup(position);
				
				//Détermine la longueur du groupe
				setLengthGroup(Total_Length);
			}
		
			/**
			 * The end bound is the next field's position (10), not GRIL2_Position + GRIL2_Length.
			 * The two agree only while the layout stays contiguous.
			 */
			public int set_GRIL2_Value(String aValue)
			{
				return setCharContentFor(GRIL2_Position, COSEGF_Position, aValue, GRIL2_Length);
				
			}

			/**
			 * Description du groupe GR-IL2
			 */
			private GRIL2 aGRIL2RubGroupe;
			private int GRIL2_Position = 1;
			private int GRIL2_Length = 9;

			public GRIL2 get_GRIL2_Groupe_Value()
			{
				if (aGRIL2RubGroupe == null)
					aGRIL2RubGroupe = new GRIL2(this , GRIL2_Position);
				return aGRIL2RubGroupe;
			}
			
			/**
			 * Description de la rubrique élémentaire COSEGF
			 */
			private int COSEGF_Position = 10;
			private int COSEGF_Length = 4;
			
			public int set_COSEGF_Value(String aValue)
			{
				return setCharContentFor(COSEGF_Position, COSEGP_Position, aValue, COSEGF_Length);
			}
			
			/**
			 * Positions count from 1, so subtracting 1 gives the 0-based substring bounds. For
			 * example, COSEGF at 10-13 reads indexes 9 to 12.
			 */
			public String get_COSEGF_Value()
			{
				return getCompleteContentForSegment().substring((COSEGF_Position -1), (COSEGP_Position -1));
			};
			
		
			/**
			 * Description de la rubrique élémentaire COSEGP
			 */
			private int COSEGP_Position = 14;
			private int COSEGP_Length = 4;
			
			public int set_COSEGP_Value(String aValue)
			{
				return setCharContentFor(COSEGP_Position, COPCB_Position, aValue, COSEGP_Length);
			}
			
			public String get_COSEGP_Value()
			{
				return getCompleteContentForSegment().substring((COSEGP_Position -1), (COPCB_Position -1));
			};
			
		
			/**
			 * Description de la rubrique élémentaire COPCB
			 */
			private int COPCB_Position = 18;
			private int COPCB_Length = 6;
			
			public int set_COPCB_Value(String aValue)
			{
				return setCharContentFor(COPCB_Position, NBCAZ_Position, aValue, COPCB_Length);
			}
			
			public String get_COPCB_Value()
			{
				return getCompleteContentForSegment().substring((COPCB_Position -1), (NBCAZ_Position -1));
			};
			
		
			/**
			 * Description de la rubrique élémentaire NBCAZ
			 */
			private int NBCAZ_Position = 24;
			private int NBCAZ_Length = 5;
			
			/**
			 * NBCAZ is numeric. Both setters write its 5 positions through setIntContentFor, and
			 * get_NBCAZ_Int_Value reads the same slice back as a number.
			 */
			public int set_NBCAZ_Value(String aValue)
			{
				return setIntContentFor(NBCAZ_Position, COMME_Position, aValue, NBCAZ_Length);
			}
			
			public String get_NBCAZ_Value()
			{
				return getCompleteContentForSegment().substring((NBCAZ_Position -1), (COMME_Position -1));
			};
			
			public int set_NBCAZ_Value(int aValue)
			{
				return setIntContentFor(NBCAZ_Position, COMME_Position, aValue, NBCAZ_Length);
			}
			
			public int get_NBCAZ_Int_Value()
			{
				return getIntContentFor(NBCAZ_Position, COMME_Position, getCompleteContentForSegment().substring((NBCAZ_Position -1), (COMME_Position -1)), NBCAZ_Length);
			};
			
		
			/**
			 * Description de la rubrique élémentaire COMME
			 */
			private int COMME_Position = 29;
			private int COMME_Length = 36;
			
			public int set_COMME_Value(String aValue)
			{
				return setCharContentFor(COMME_Position, FABLOC_Position, aValue, COMME_Length);
			}
			
			public String get_COMME_Value()
			{
				return getCompleteContentForSegment().substring((COMME_Position -1), (FABLOC_Position -1));
			};
			
		
			/**
			 * Description de la rubrique élémentaire FABLOC
			 */
			private int FABLOC_Position = 65;
			private int FABLOC_Length = 1;
			
			public int set_FABLOC_Value(String aValue)
			{
				return setCharContentFor(FABLOC_Position, INDCLE_Position, aValue, FABLOC_Length);
			}
			
			public String get_FABLOC_Value()
			{
				return getCompleteContentForSegment().substring((FABLOC_Position -1), (INDCLE_Position -1));
			};
			
		
			/**
			 * Description de la rubrique élémentaire INDCLE
			 */
			private int INDCLE_Position = 66;
			private int INDCLE_Length = 1;
			
			public int set_INDCLE_Value(String aValue)
			{
				return setCharContentFor(INDCLE_Position, CORUB_Position, aValue, INDCLE_Length);
			}
			
			public String get_INDCLE_Value()
			{
				return getCompleteContentForSegment().substring((INDCLE_Position -1), (CORUB_Position -1));
			};
			
		
			/**
			 * Description de la rubrique élémentaire CORUB
			 */
			private int CORUB_Position = 67;
			private int CORUB_Length = 6;
			
			public int set_CORUB_Value(String aValue)
			{
				return setCharContentFor(CORUB_Position, CORUBS_Position, aValue, CORUB_Length);
			}
			
			public String get_CORUB_Value()
			{
				return getCompleteContentForSegment().substring((CORUB_Position -1), (CORUBS_Position -1));
			};
			
		
			/**
			 * Description de la rubrique élémentaire CORUBS
			 */
			private int CORUBS_Position = 73;
			private int CORUBS_Length = 6;
			
			/**
			 * CORUBS is the last field, so its bound is Total_Length + 1 (79), using GRENREG's own
			 * length.
			 */
			public int set_CORUBS_Value(String aValue)
			{
				return setCharContentFor(CORUBS_Position, Total_Length+1, aValue, CORUBS_Length);
			}
			
			/**
			 * There is no end index, so the read runs from index 72 to the end of the content.
			 */
			public String get_CORUBS_Value()
			{
				return getCompleteContentForSegment().substring((CORUBS_Position -1));
			};
			
			/**
			 * Représente la longueur totale du groupe GRENREG
			 */
			private int Total_Length = 78;
			
			
			/**
			 * Covers positions 1-9 of GRENREG: COBLOC 1-6 and NULIG 7-9. Its Total_Length (9)
			 * hides GRENREG's 78.
			 */
			public class GRIL2 extends PacbaseSegmentGroupe
			{

				public GRIL2(GenericPacbaseSegment parent, int position)
				{
					super();
					
					//Elément père
					setMotherGroup(parent);
					
					//Mise à  jour de la position du groupe dans le groupe père
					setBeginningIndexInGroup(position);
					
					//Détermine la longueur du groupe
					setLengthGroup(Total_Length);
				}
				
				
				
				/**
				 * Description de la rubrique élémentaire COBLOC
				 */
				private int COBLOC_Position = 1;
				private int COBLOC_Length = 6;
				
				public int set_COBLOC_Value(String aValue)
				{
					return setCharContentFor(COBLOC_Position, NULIG_Position, aValue, COBLOC_Length);
				}
				
				public String get_COBLOC_Value()
				{
					return getCompleteContentForSegment().substring((COBLOC_Position -1), (NULIG_Position -1));
				};
				

				/**
				 * Description de la rubrique élémentaire NULIG
				 */
				private int NULIG_Position = 7;
				private int NULIG_Length = 3;

				
				public int set_NULIG_Value(String aValue)
				{
					return setIntContentFor(NULIG_Position, Total_Length+1, aValue, NULIG_Length);
				}
				
				/**
				 * NULIG is the last field of GRIL2, so the read runs from index 6 to the end of
				 * the content.
				 */
				public String get_NULIG_Value()
				{
					return getCompleteContentForSegment().substring((NULIG_Position -1));
				};
				
				public int set_NULIG_Value(int aValue)
				{
					return setIntContentFor(NULIG_Position, Total_Length+1, aValue, NULIG_Length);
				}
				
				public int get_NULIG_Int_Value()
				{
					return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring((NULIG_Position -1)), NULIG_Length);
				};
				
				
				
				/**
				 * Représente la longueur totale de la rubrique élémentaire GRIL2
				 */
				private int Total_Length = 9;

			};
			

		};
		
		
	};
}
