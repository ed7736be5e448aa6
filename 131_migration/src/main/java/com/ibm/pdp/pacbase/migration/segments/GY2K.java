package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * GY2K is a fixed-width record of 47 characters. Fields are addressed by 1-based positions, and
 * each position equals the previous position plus its length: NDMVT 1, GRPAFTAB 2–11, COMES 12–17,
 * GR9NULIG 18–20, COMER 21–26, CARMIN 27–33, CARMAX 34–40, NBMOY 41–47.
 */
public class GY2K extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" +									  //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * These positions and lengths are static, so every GY2K instance shares them. Setters and
	 * getters use the next field's position as their end bound. Changing one length therefore
	 * means shifting every later position and Total_Length together.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;

	/**
	 * GRPAFTAB covers 10 characters starting at segment position 2. Positions inside it are
	 * relative to that start: GRTYENT3 1–3, GRTYPAF3 4–6, X04 7–10.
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
				// The end bound is the next field's position, so 1 up to 2 spans one character,
				// matching X01A_Length.
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
			}

			public String get_X01A_Value() {
				// Positions are 1-based, so subtracting one gives substring indices 0 to 1, which
				// yields the single X01A character.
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
				// X02A is the last field of the group, so its end bound is Total_Length + 1: from
				// 2 up to 4 gives its 2 characters.
				return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length);
			}

			public String get_X02A_Value() {
				// There is no end index, so this reads from X02A to the end of the returned
				// content.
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

		/**
		 * The first call creates the subgroup and later calls return that same instance. Its
		 * offsets are relative to GRTYENT3_Position within GRPAFTAB.
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe == null) {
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
			// X04 starts at 7 with length 4, so it ends before 11, which is Total_Length + 1.
			return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length);
		}

		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}

	}
	private GR9NULIG aGR9NULIGRubGroupe;
	private static int GR9NULIG_Position = 18;
	private static int GR9NULIG_Length = 3;

	/**
	 * GR9NULIG holds a single numeric field, NULIG, filling all 3 of its characters at segment
	 * positions 18–20.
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
			// Even the String form goes through setIntContentFor, so NULIG is always written as a
			// numeric field.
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
	/**
	 * COMES is declared after GR9NULIG but sits at position 12, between GRPAFTAB and GR9NULIG. The
	 * end bounds in set_GRPAFTAB_Value and set_COMES_Value follow position order, not declaration
	 * order.
	 */
	private static int COMES_Position = 12;
	private static int COMES_Length = 6;
	private static int COMER_Position = 21;
	private static int COMER_Length = 6;
	private static int CARMIN_Position = 27;
	private static int CARMIN_Length = 7;
	private static int CARMAX_Position = 34;
	private static int CARMAX_Length = 7;
	private static int NBMOY_Position = 41;
	private static int NBMOY_Length = 7;
	/**
	 * Total_Length is NBMOY_Position + NBMOY_Length - 1, that is 41 + 7 - 1 = 47.
	 */
	private static int Total_Length = 47;

	public GY2K() {
		// The blank form starts from a string of 100 spaces, which is longer than the 47
		// characters the segment uses.
		initializeWith("                                                                                                    ", Total_Length);
	}

	public GY2K(String content) {
		// A leading space is added, shifting the supplied content one character right before
		// initializeWith receives it.
		initializeWith(new StringBuilder(" ").append(content).toString(), Total_Length);
	}

	/**
	* Vous devez appeler cette methode lorsque l'on souhaite imprimer le contenu ou le transformer en l'occurrence.
	*
	*/
	@Override
	public void acceptTransformation(Transformation t) {
		// Passing this with static type GY2K lets overload resolution choose the most specific
		// transform available for this segment type. For that reason each segment class keeps its
		// own override.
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
		// This writes the whole span from 2 up to 12, so GRTYENT3, GRTYPAF3 and X04 are all
		// replaced at once.
		return setCharContentFor(GRPAFTAB_Position, COMES_Position, content, GRPAFTAB_Length);
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe == null) {
			// The group is created on first use and then reused. It is bound to this segment as
			// its mother group, with its offsets starting at GRPAFTAB_Position.
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique COMES
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_COMES_Value(String content) {
		return setCharContentFor(COMES_Position, GR9NULIG_Position, content, COMES_Length);
	}

	public String get_COMES_Value() {
		return getCompleteContentForSegment().substring(COMES_Position - 1, GR9NULIG_Position - 1);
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
		return setCharContentFor(GR9NULIG_Position, COMER_Position, content, GR9NULIG_Length);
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
	*         Une chaine de caractere qui sera mise dans la rubrique COMER
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_COMER_Value(String content) {
		return setCharContentFor(COMER_Position, CARMIN_Position, content, COMER_Length);
	}

	public String get_COMER_Value() {
		return getCompleteContentForSegment().substring(COMER_Position - 1, CARMIN_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique CARMIN
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_CARMIN_Value(String content) {
		return setCharContentFor(CARMIN_Position, CARMAX_Position, content, CARMIN_Length);
	}

	public String get_CARMIN_Value() {
		return getCompleteContentForSegment().substring(CARMIN_Position - 1, CARMAX_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique CARMAX
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_CARMAX_Value(String content) {
		return setCharContentFor(CARMAX_Position, NBMOY_Position, content, CARMAX_Length);
	}

	public String get_CARMAX_Value() {
		return getCompleteContentForSegment().substring(CARMAX_Position - 1, NBMOY_Position - 1);
	}

	/**
	* Vous devez appelez cette methode apres avoir cree la rubrique.
	* Elle met la chaine definie par content dans la rubrique definie par ce segment
	*
	* @param content
	*         Une chaine de caractere qui sera mise dans la rubrique NBMOY
	*
	* @return L'index resultant de l'operation de mise en place de la chaine de caracteres.
	*/
	public int set_NBMOY_Value(String content) {
		// NBMOY is the last field, so its end bound is 47 + 1 = 48, covering positions 41–47.
		return setCharContentFor(NBMOY_Position, Total_Length + 1, content, NBMOY_Length);
	}

	public String get_NBMOY_Value() {
		return getCompleteContentForSegment().substring(NBMOY_Position - 1);
	}

}
