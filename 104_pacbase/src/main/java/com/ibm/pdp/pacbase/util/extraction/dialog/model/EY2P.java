package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * entity DIALOG
 */
public class EY2P extends PacbaseSegment
{
	
	/**
	 * The copyright string.
	 */
	public static final String copyright =  "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-h03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Builds an empty segment of blanks. Total_Length is the static 130, which is already set here
	 * although it is declared at the end of the class.
	 */
	public EY2P()
	{
		super();
		
		// On construit un segment vide
		String initialSegment = "                                                                                                    ";
		initializeWith(initialSegment,  Total_Length);
	}
	
	/**
	 * One blank is put in front of the given record for the offset column. A null argument is
	 * appended as the text "null".
	 */
	public EY2P(String anInitialValue)
	{
		super();
		
		// Le segment commence par une colonne de décalage
		String initialSegment = " ";
		initialSegment += anInitialValue;

		initializeWith(initialSegment,  Total_Length);
	}
	
	/**
	 * Description du groupe GRCLEDAT
	 */
	private GRCLEDAT aGRCLEDATRubGroupe;
	/**
	 * Layout of this segment, with positions counted from 1: GRCLEEY 1-35, GRCLEDAT 36-43, OPEUR
	 * 44-46, TYPST 47-48, ORAND1 49-78, ORAND2 79-108, CORUBP 109-114, CORUBD 115-120, GROPDAT
	 * 121-122, DATSEP 123, GRCLEIND 124-129, NUPAR 130. Every setter and getter uses the next
	 * field's position as its end bound, so changing one position also moves the end of the field
	 * before it.
	 */
	private static int GRCLEDAT_Position = 36;
	private static int GRCLEDAT_Length = 8;
	
	
	/**
	 * The 35 must stay equal to GRCLEDAT_Position - 1, since the key ends where GRCLEDAT begins.
	 */
	public int set_GRCLEEY_Value(String aValue)
	{
		return setCharContentFor(1, GRCLEDAT_Position, aValue, 35);
	}
	
	public int set_GRCLEDAT_Value(String aValue)
	{
		return setCharContentFor(GRCLEDAT_Position, OPEUR_Position, aValue, GRCLEDAT_Length);
	}
		
	/**
	 * The group is created on the first call and then reused, so all callers share one view at
	 * position 36.
	 */
	public GRCLEDAT get_GRCLEDAT_Groupe_Value()
	{
		if (aGRCLEDATRubGroupe == null)
			aGRCLEDATRubGroupe = new GRCLEDAT(this, GRCLEDAT_Position);
		return aGRCLEDATRubGroupe;
	}

	/**
	 * Group view of positions 36-43. Its Total_Length (8) hides the outer static 130. It is
	 * already set when setLengthGroup reads it, because instance initializers run right after
	 * super().
	 */
	public class GRCLEDAT extends PacbaseSegmentGroupe
	{
		public GRCLEDAT(GenericPacbaseSegment parent, int position)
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
		 * Description du groupe GRI28
		 */
		private GRI28 aGRI28RubGroupe;
		private int GRI28_Position = 1;
		private int GRI28_Length = 7;
		
		/**
		 * GRI28 ends where GA begins, so its end bound is 8 rather than a computed 1 + 7.
		 */
		public int set_GRI28_Value(String aValue)
		{
			return setCharContentFor(GRI28_Position, GA_Position, aValue, GRI28_Length);
		}
		
		public GRI28 get_GRI28_Groupe_Value()
		{
			if (aGRI28RubGroupe == null)
				aGRI28RubGroupe = new GRI28(this, GRI28_Position);
			return aGRI28RubGroupe;
		};
		
		/**
		 * Covers positions 1-7 of GRCLEDAT: COFON 1-2, COSFO 3-4 and NULI8 5-7. Here Total_Length
		 * means 7.
		 */
		public class GRI28 extends PacbaseSegmentGroupe
		{
			public GRI28(GenericPacbaseSegment parent, int position)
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
			 * Description de la rubrique élémentaire COFON
			 */
			private int COFON_Position = 1;
			private int COFON_Length = 2;
			
			public int set_COFON_Value(String aValue)
			{
				return setCharContentFor(COFON_Position, COSFO_Position, aValue, COFON_Length);
			}
			
			public String get_COFON_Value()
			{
				return getCompleteContentForSegment().substring((COFON_Position -1), (COSFO_Position -1));
			};
			
			/**
			 * Description de la rubrique élémentaire COSFO
			 */
			private int COSFO_Position = 3;
			private int COSFO_Length = 2;
			
			public int set_COSFO_Value(String aValue)
			{
				return setCharContentFor(COSFO_Position, NULI8_Position, aValue, COSFO_Length);
			}
			
			public String get_COSFO_Value()
			{
				return getCompleteContentForSegment().substring((COSFO_Position -1), (NULI8_Position -1));
			};
			
			/**
			 * Description de la rubrique élémentaire NULI8
			 */
			private int NULI8_Position = 5;
			private int NULI8_Length = 3;
			
			/**
			 * NULI8 is the last field of GRI28, so its bound is Total_Length + 1, which is 8
			 * inside this group.
			 */
			public int set_NULI8_Value(String aValue)
			{
				return setCharContentFor(NULI8_Position, Total_Length+1, aValue, NULI8_Length);
			}
			
			public String get_NULI8_Value()
			{
				return getCompleteContentForSegment().substring((NULI8_Position -1));
			};
			
			/**
			 * Représente la longueur totale de la rubrique élémentaire GRI28
			 */
			private int Total_Length = 7;
			
		};
		
		/**
		 * Description de la rubrique élémentaire GA
		 */
		private int GA_Position = 8;
		private int GA_Length = 1;
		
		/**
		 * GA is the last field of GRCLEDAT. Its bound of 9 comes from GRCLEDAT's own Total_Length,
		 * not the outer 130.
		 */
		public int set_GA_Value(String aValue)
		{
			return setCharContentFor(GA_Position, Total_Length+1, aValue, GA_Length);
		}
		
		/**
		 * The read runs from index 7 to the end of the content.
		 */
		public String get_GA_Value()
		{
			return getCompleteContentForSegment().substring((GA_Position -1));
		};
		
		/**
		 * Représente la longueur totale de la rubrique élémentaire GRCLEDAT
		 */
		private int Total_Length = 8;
		
	};

	/**
	 * Description de la rubrique élémentaire OPEUR
	 */
	private static int OPEUR_Position = 44;
	private static int OPEUR_Length = 3;
	
	public int set_OPEUR_Value(String aValue)
	{
		return setCharContentFor(OPEUR_Position, TYPST_Position, aValue, OPEUR_Length);
	}
	
	public String get_OPEUR_Value()
	{
		return getCompleteContentForSegment().substring((OPEUR_Position -1), (TYPST_Position -1));
	};
	

	/**
	 * Description de la rubrique élémentaire TYPST
	 */
	private static int TYPST_Position = 47;
	private static int TYPST_Length = 2;

	
	public int set_TYPST_Value(String aValue)
	{
		return setCharContentFor(TYPST_Position, ORAND1_Position, aValue, TYPST_Length);
	}
	
	public String get_TYPST_Value()
	{
		return getCompleteContentForSegment().substring((TYPST_Position -1), (ORAND1_Position -1));
	};
	

	/**
	 * Description de la rubrique élémentaire ORAND1
	 */
	private static int ORAND1_Position = 49;
	private static int ORAND1_Length = 30;

	
	public int set_ORAND1_Value(String aValue)
	{
		return setCharContentFor(ORAND1_Position, ORAND2_Position, aValue, ORAND1_Length);
	}
	
	public String get_ORAND1_Value()
	{
		return getCompleteContentForSegment().substring((ORAND1_Position -1), (ORAND2_Position -1));
	};
	

	/**
	 * Description de la rubrique élémentaire ORAND2
	 */
	private static int ORAND2_Position = 79;
	private static int ORAND2_Length = 30;

	
	public int set_ORAND2_Value(String aValue)
	{
		return setCharContentFor(ORAND2_Position, CORUBP_Position, aValue, ORAND2_Length);
	}
	
	public String get_ORAND2_Value()
	{
		return getCompleteContentForSegment().substring((ORAND2_Position -1), (CORUBP_Position -1));
	};
	

	/**
	 * Description de la rubrique élémentaire CORUBP
	 */
	private static int CORUBP_Position = 109;
	private static int CORUBP_Length = 6;

	
	public int set_CORUBP_Value(String aValue)
	{
		return setCharContentFor(CORUBP_Position, CORUBD_Position, aValue, CORUBP_Length);
	}
	
	public String get_CORUBP_Value()
	{
		return getCompleteContentForSegment().substring((CORUBP_Position -1), (CORUBD_Position -1));
	};
	

	/**
	 * Description de la rubrique élémentaire CORUBD
	 */
	private static int CORUBD_Position = 115;
	private static int CORUBD_Length = 6;

	
	public int set_CORUBD_Value(String aValue)
	{
		return setCharContentFor(CORUBD_Position, GROPDAT_Position, aValue, CORUBD_Length);
	}
	
	public String get_CORUBD_Value()
	{
		return getCompleteContentForSegment().substring((CORUBD_Position -1), (GROPDAT_Position -1));
	};
	

	/**
	 * Group view of positions 121-122: OPDAT1 at 1 and OPDAT2 at 2, within a Total_Length of 2.
	 */
	public class GROPDAT extends PacbaseSegmentGroupe
	{
		public GROPDAT(GenericPacbaseSegment parent, int position)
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
		 * Description de la rubrique élémentaire OPDAT1
		 */
		private int OPDAT1_Position = 1;
		private int OPDAT1_Length = 1;

		
		public int set_OPDAT1_Value(String aValue)
		{
			return setCharContentFor(OPDAT1_Position, OPDAT2_Position, aValue, OPDAT1_Length);
		}
		
		public String get_OPDAT1_Value()
		{
			return getCompleteContentForSegment().substring((OPDAT1_Position -1), (OPDAT2_Position -1));
		};
		

		/**
		 * Description de la rubrique élémentaire OPDAT2
		 */
		private int OPDAT2_Position = 2;
		private int OPDAT2_Length = 1;

		
		public int set_OPDAT2_Value(String aValue)
		{
			return setCharContentFor(OPDAT2_Position, Total_Length+1, aValue, OPDAT2_Length);
		}
		
		public String get_OPDAT2_Value()
		{
			return getCompleteContentForSegment().substring((OPDAT2_Position -1));
		};
		
		
		/**
		 * Représente la longueur totale de la rubrique élémentaire GROPDAT
		 */
		private int Total_Length = 2;

	};
	

	/**
	 * Description de la rubrique élémentaire GROPDAT
	 */
	private static int GROPDAT_Position = 121;
	/**
	 * These statics place the GROPDAT group, declared above, at 121 and bound it at
	 * DATSEP_Position (123).
	 */
	private static int GROPDAT_Length = 2;
	
	/**
	 * Description du groupe GROPDAT
	 */
	private GROPDAT aGROPDATRubGroupe;
	
	public int set_GROPDAT_Value(String aValue)
	{
		return setCharContentFor(GROPDAT_Position, DATSEP_Position, aValue, GROPDAT_Length);
	}
	
	/**
	 * The group is created once and then reused, so every caller gets the same view at 121.
	 */
	public GROPDAT get_GROPDAT_Groupe_Value()
	{
		if (aGROPDATRubGroupe == null)
			aGROPDATRubGroupe = new GROPDAT(this, GROPDAT_Position);
		return aGROPDATRubGroupe;
	};		

	/**
	 * Description de la rubrique élémentaire DATSEP
	 */
	private static int DATSEP_Position = 123;
	private static int DATSEP_Length = 1;
	
	public int set_DATSEP_Value(String aValue)
	{
		return setCharContentFor(DATSEP_Position, GRCLEIND_Position, aValue, DATSEP_Length);
	}
	
	public String get_DATSEP_Value()
	{
		return getCompleteContentForSegment().substring((DATSEP_Position -1), (GRCLEIND_Position -1));
	};		
	

	/**
	 * Group view of positions 124-129: G5 at 1-3 and G6BIS at 4-6, within its own Total_Length of
	 * 6.
	 */
	public class GRCLEIND extends PacbaseSegmentGroupe
	{
		public GRCLEIND(GenericPacbaseSegment parent, int position)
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
		 * Description de la rubrique élémentaire G5
		 */
		private int G5_Position = 1;
		private int G5_Length = 3;

		
		public int set_G5_Value(String aValue)
		{
			return setCharContentFor(G5_Position, G6BIS_Position, aValue, G5_Length);
		}
		
		public String get_G5_Value()
		{
			return getCompleteContentForSegment().substring((G5_Position -1), (G6BIS_Position -1));
		};
		

		/**
		 * Description de la rubrique élémentaire G6BIS
		 */
		private int G6BIS_Position = 4;
		private int G6BIS_Length = 3;

		
		public int set_G6BIS_Value(String aValue)
		{
			return setCharContentFor(G6BIS_Position, Total_Length+1, aValue, G6BIS_Length);
		}
		
		public String get_G6BIS_Value()
		{
			return getCompleteContentForSegment().substring((G6BIS_Position -1));
		};
		
		
		/**
		 * Représente la longueur totale de la rubrique élémentaire GRCLEIND
		 */
		private int Total_Length = 6;

	};
	

	/**
	 * Description de la rubrique élémentaire GRCLEIND
	 */
	private static int GRCLEIND_Position = 124;
	private static int GRCLEIND_Length = 6;
	
	/**
	 * Description du groupe GRCLEIND
	 */
	private GRCLEIND aGRCLEINDRubGroupe;
	
	/**
	 * The bound is NUPAR_Position (130), which keeps the group within its 6 positions.
	 */
	public int set_GRCLEIND_Value(String aValue)
	{
		return setCharContentFor(GRCLEIND_Position, NUPAR_Position, aValue, GRCLEIND_Length);
	}
	
	public GRCLEIND get_GRCLEIND_Groupe_Value()
	{
		if (aGRCLEINDRubGroupe == null)
			aGRCLEINDRubGroupe = new GRCLEIND(this, GRCLEIND_Position);
		return aGRCLEINDRubGroupe;
	};		

	/**
	 * Description de la rubrique élémentaire NUPAR
	 */
	private static int NUPAR_Position = 130;
	private static int NUPAR_Length = 1;
	
	/**
	 * NUPAR is the last, single-position numeric field. Both setters bound it at Total_Length + 1
	 * (131), so it holds one digit.
	 */
	public int set_NUPAR_Value(String aValue)
	{
		return setIntContentFor(NUPAR_Position, Total_Length+1, aValue, NUPAR_Length);
	}
	
	/**
	 * The read runs from index 129 to the end of the content.
	 */
	public String get_NUPAR_Value()
	{
		return getCompleteContentForSegment().substring((NUPAR_Position -1));
	};		
	

	public int set_NUPAR_Value(int aValue)
	{
		return setIntContentFor(NUPAR_Position, Total_Length+1, aValue, NUPAR_Length);
	}
	
	public int get_NUPAR_Int_Value()
	{
		return getIntContentFor(NUPAR_Position, Total_Length, getCompleteContentForSegment().substring((NUPAR_Position -1)), NUPAR_Length);
	};
	

	/**
	 * Représente la longueur totale de la rubrique élémentaire EY2P
	 */
	private static int Total_Length = 130;

}
