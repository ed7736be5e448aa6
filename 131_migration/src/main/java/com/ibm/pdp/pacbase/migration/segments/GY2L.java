package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * GY2L is a fixed-width record of 88 characters. Its first 20 positions match GY2K except that
 * COBLOC replaces COMES: NDMVT 1, GRPAFTAB 2–11, COBLOC 12–17, GR9NULIG 18–20, COSEGF 21–24,
 * COSEGP 25–28, COPCB 29–34, INDCLE 35, NBCAZ 36–40, COMME 41–76, CORUB 77–82, CORUBS 83–88.
 */
public class GY2L extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" +									  //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * All positions are static and 1-based, and each one is used as the exclusive end of the field
	 * before it. Inserting or resizing a field means moving every later position and Total_Length.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;

	/**
	 * This is the same 10-character layout as in GY2K: GRTYENT3 1–3 (X01A, X02A), GRTYPAF3 4–6
	 * (X01, DUSEN), X04 7–10. Its positions are relative to segment position 2.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
		private GRTYPAF3 aGRTYPAF3RubGroupe;

		public class GRTYENT3 extends PacbaseSegmentGroupe {
			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;

			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			* Vous devez appelez cette methode apres avoir cree la rubrique.
			* Elle met la chaine definie par content dans la rubrique definie par ce segment
			*
			* @param content
			*         Une chaine de caractere qui sera mise dans la rubrique X01A
			*
			* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
			*/
			public int set_X01A_Value(String content) {
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
			}

			public String get_X01A_Value() {
				return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
			}

			/**
			* Vous devez appelez cette methode apres avoir cree la rubrique.
			* Elle met la chaine definie par content dans la rubrique definie par ce segment
			*
			* @param content
			*         Une chaine de caractere qui sera mise dans la rubrique X02A
			*
			* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
			*/
			public int set_X02A_Value(String content) {
				return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length);
			}

			public String get_X02A_Value() {
				return getCompleteContentForSegment().substring(X02A_Position - 1);
			}

		}
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;

		public class GRTYPAF3 extends PacbaseSegmentGroupe {
			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			private int Total_Length = 3;

			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			/**
			* Vous devez appelez cette methode apres avoir cree la rubrique.
			* Elle met la chaine definie par content dans la rubrique definie par ce segment
			*
			* @param content
			*         Une chaine de caractere qui sera mise dans la rubrique X01
			*
			* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
			*/
			public int set_X01_Value(String content) {
				return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
			}

			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);
			}

			/**
			* Vous devez appelez cette methode apres avoir cree la rubrique.
			* Elle met la chaine definie par content dans la rubrique definie par ce segment
			*
			* @param content
			*         Une chaine de caractere qui sera mise dans la rubrique DUSEN
			*
			* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
			*/
			public int set_DUSEN_Value(String content) {
				// DUSEN is last in GRTYPAF3, so it ends at Total_Length + 1 = 4, covering 2
				// characters.
				return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length);
			}

			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring(DUSEN_Position - 1);
			}

		}
		private int X04_Position = 7;
		private int X04_Length = 4;
		private int Total_Length = 10;

		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		* Vous devez appelez cette methode apres avoir cree la rubrique.
		* Elle met la chaine definie par content dans la rubrique definie par ce segment
		*
		* @param content
		*         Une chaine de caractere qui sera mise dans la rubrique GRTYENT3
		*
		* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
		*/
		public int set_GRTYENT3_Value(String content) {
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
				// The subgroup is cached after first creation, and its fields are offset by
				// GRTYENT3_Position within GRPAFTAB.
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}

		/**
		* Vous devez appelez cette methode apres avoir cree la rubrique.
		* Elle met la chaine definie par content dans la rubrique definie par ce segment
		*
		* @param content
		*         Une chaine de caractere qui sera mise dans la rubrique GRTYPAF3
		*
		* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
		*/
		public int set_GRTYPAF3_Value(String content) {
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
		}

		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				// This subgroup is also cached, and its fields start at position 4 of GRPAFTAB.
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}

		/**
		* Vous devez appelez cette methode apres avoir cree la rubrique.
		* Elle met la chaine definie par content dans la rubrique definie par ce segment
		*
		* @param content
		*         Une chaine de caractere qui sera mise dans la rubrique X04
		*
		* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
		*/
		public int set_X04_Value(String content) {
			return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length);
		}

		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}

	}
	/**
	 * COBLOC sits at 12, directly after GRPAFTAB, so set_GRPAFTAB_Value stops at COBLOC_Position.
	 */
	private static int COBLOC_Position = 12;
	private static int COBLOC_Length = 6;
	private GR9NULIG aGR9NULIGRubGroupe;
	private static int GR9NULIG_Position = 18;
	private static int GR9NULIG_Length = 3;

	/**
	 * GR9NULIG wraps a single 3-character numeric field NULIG at segment positions 18–20.
	 */
	public class GR9NULIG extends PacbaseSegmentGroupe {
		private int NULIG_Position = 1;
		private int NULIG_Length = 3;
		private int Total_Length = 3;

		public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		/**
		* Vous devez appelez cette methode apres avoir cree la rubrique.
		* Elle met la chaine definie par content dans la rubrique definie par ce segment
		*
		* @param content
		*         Une chaine de caractere qui sera mise dans la rubrique NULIG
		*
		* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
		*/
		public int set_NULIG_Value(String content) {
			// The String form also uses setIntContentFor, so NULIG content is always written as
			// numeric.
			return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
		}

		public String get_NULIG_Value() {
			return getCompleteContentForSegment().substring(NULIG_Position - 1);
		}

		/**
		* Vous devez appelez cette methode apres avoir cree la rubrique.
		* Elle met l'entier defini par content dans la rubrique definie par ce segment
		*
		* @param content
		*         Un entier qui sera mis dans la rubrique NULIG
		*
		* @return L'index resultant de l'operation de mise en place de l'entier.
		*/
		public int set_NULIG_Value(int content) {
			return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
		}

		public int get_NULIG_Int_Value() {
			return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
		}

	}
	private static int COSEGF_Position = 21;
	private static int COSEGF_Length = 4;
	private static int COSEGP_Position = 25;
	private static int COSEGP_Length = 4;
	private static int COPCB_Position = 29;
	private static int COPCB_Length = 6;
	private static int INDCLE_Position = 35;
	private static int INDCLE_Length = 1;
	private static int NBCAZ_Position = 36;
	private static int NBCAZ_Length = 5;
	private static int COMME_Position = 41;
	private static int COMME_Length = 36;
	private static int CORUB_Position = 77;
	private static int CORUB_Length = 6;
	private static int CORUBS_Position = 83;
	private static int CORUBS_Length = 6;
	/**
	 * Total_Length is CORUBS_Position + CORUBS_Length - 1, that is 83 + 6 - 1 = 88.
	 */
	private static int Total_Length = 88;

	public GY2L() {
		// The blank form starts from 100 spaces, which is still longer than the 88 characters this
		// segment uses.
		initializeWith("                                                                                                    ", Total_Length);
	}

	public GY2L(String content) {
		// A leading space shifts the supplied content one character right before initializeWith
		// receives it, the same as in GY2K.
		initializeWith(new StringBuilder(" ").append(content).toString(), Total_Length);
	}

	/**
	* Vous devez appeler cette methode lorsque l'on souhaite imprimer le contenu ou le transformer en l'occurrence.
	*
	*/
	@Override
	public void acceptTransformation(Transformation t) {
		// Passing this with static type GY2L makes overload resolution choose the most specific
		// transform available for this segment type.
		t.transform(this);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique NDMVT
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_NDMVT_Value(String content) {
		// NDMVT is one character, bounded by the GRPAFTAB position at 2.
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
	}

	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique GRPAFTAB
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_GRPAFTAB_Value(String content) {
		// This overwrites positions 2–11 as one string, replacing all three subfields of GRPAFTAB.
		return setCharContentFor(GRPAFTAB_Position, COBLOC_Position, content, GRPAFTAB_Length);
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) {
			// The group is built once, bound to this segment, and offset by GRPAFTAB_Position.
			// Later calls return the same object.
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique COBLOC
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_COBLOC_Value(String content) {
		return setCharContentFor(COBLOC_Position, GR9NULIG_Position, content, COBLOC_Length);
	}

	public String get_COBLOC_Value() {
		return getCompleteContentForSegment().substring(COBLOC_Position - 1, GR9NULIG_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique GR9NULIG
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_GR9NULIG_Value(String content) {
		// The group's end bound is COSEGF_Position (21), which keeps the write to positions 18–20.
		return setCharContentFor(GR9NULIG_Position, COSEGF_Position, content, GR9NULIG_Length);
	}

	public GR9NULIG get_GR9NULIG_Groupe_Value() {
		if (aGR9NULIGRubGroupe == null) {
			aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
		}
		return aGR9NULIGRubGroupe;
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique COSEGF
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_COSEGF_Value(String content) {
		return setCharContentFor(COSEGF_Position, COSEGP_Position, content, COSEGF_Length);
	}

	public String get_COSEGF_Value() {
		return getCompleteContentForSegment().substring(COSEGF_Position - 1, COSEGP_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique COSEGP
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_COSEGP_Value(String content) {
		return setCharContentFor(COSEGP_Position, COPCB_Position, content, COSEGP_Length);
	}

	public String get_COSEGP_Value() {
		return getCompleteContentForSegment().substring(COSEGP_Position - 1, COPCB_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique COPCB
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_COPCB_Value(String content) {
		return setCharContentFor(COPCB_Position, INDCLE_Position, content, COPCB_Length);
	}

	public String get_COPCB_Value() {
		return getCompleteContentForSegment().substring(COPCB_Position - 1, INDCLE_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique INDCLE
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_INDCLE_Value(String content) {
		// INDCLE is a single character: from 35 up to the NBCAZ position at 36.
		return setCharContentFor(INDCLE_Position, NBCAZ_Position, content, INDCLE_Length);
	}

	public String get_INDCLE_Value() {
		return getCompleteContentForSegment().substring(INDCLE_Position - 1, NBCAZ_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique NBCAZ
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_NBCAZ_Value(String content) {
		// NBCAZ is numeric, so both setters use setIntContentFor. The span runs from 36 up to 41,
		// the 5 characters of NBCAZ_Length.
		return setIntContentFor(NBCAZ_Position, COMME_Position, content, NBCAZ_Length);
	}

	public String get_NBCAZ_Value() {
		return getCompleteContentForSegment().substring(NBCAZ_Position - 1, COMME_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met l'entier defini par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Un entier qui sera mis dans la rubrique NBCAZ
	*
	* @return L'index resultant de l'operation de mise en place de l'entier.
	*/
	public int set_NBCAZ_Value(int content) {
		return setIntContentFor(NBCAZ_Position, COMME_Position, content, NBCAZ_Length);
	}

	public int get_NBCAZ_Int_Value() {
		// This reads positions 36–40 (substring indices 35 to 40) and passes the same bounds as
		// the setters, so reads and writes cover the same 5 characters.
		return getIntContentFor(NBCAZ_Position, COMME_Position, getCompleteContentForSegment().substring(NBCAZ_Position - 1, COMME_Position - 1), NBCAZ_Length);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique COMME
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_COMME_Value(String content) {
		// COMME is the widest field: from 41 up to 77 gives its 36 characters.
		return setCharContentFor(COMME_Position, CORUB_Position, content, COMME_Length);
	}

	public String get_COMME_Value() {
		return getCompleteContentForSegment().substring(COMME_Position - 1, CORUB_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique CORUB
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_CORUB_Value(String content) {
		return setCharContentFor(CORUB_Position, CORUBS_Position, content, CORUB_Length);
	}

	public String get_CORUB_Value() {
		return getCompleteContentForSegment().substring(CORUB_Position - 1, CORUBS_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique CORUBS
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_CORUBS_Value(String content) {
		// CORUBS is the last field, so its end bound is 88 + 1 = 89, covering positions 83–88.
		return setCharContentFor(CORUBS_Position, Total_Length + 1, content, CORUBS_Length);
	}

	public String get_CORUBS_Value() {
		// There is no end index, so this reads from position 83 to the end of the returned
		// content.
		return getCompleteContentForSegment().substring(CORUBS_Position - 1);
	}

}
