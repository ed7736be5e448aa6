package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DialogMicroPatternUtilities {

	/**
	 * Result of a category search: the data element code found, the category reached, and the
	 * repetition flags of the matching field.
	 */
	static class CorubAndCateg {
		String corub;
		Category categ;
		boolean isHorizontalRepet;
		boolean isVerticalRepet;
	}
	
	enum Category {
		N,
		R,
		Z};
		
		

	public static final String NEW_LINE_CHARACTER = "NEW_LINE_CHARACTER";
	public static final String CS_LINE_FOR_Xnn_MP = "CSLineForXnnMP_HashMap";
	public static final String GENERATOR_FOR_Xnn_ORGANIZATION = "generatorForXnnOrganization_HashMap";


	/**
	 * Get the Category (N, R, Z) corresponding to a specified CSLine
	 * 
	 * @param csLine the CS Line
	 * @return the category
	 */
	public static Category GetCategoryFor(PacAbstractCSLine csLine) {
		// Any nature other than Z or R, including blank, maps to N. The nature must not be null.
		if (csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
			return Category.Z;
		} else if (csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {
			return Category.R;
		} else {
			return Category.N; // Default value
		}
	}

	/**
	 * Get the 1-column representation of a Category
	 * 
	 * @param category
	 *            the Category
	 * @return the 1-column representation
	 */
	public static String GetCategoryRepresentation(Category category) {
		switch (category) {
		case N:
			return " ";
		case R:
			return "R";
		case Z:
			return "Z";
		default:
			return " ";
		}
	}

	/**
	 * Get the Category (N, R, Z) corresponding to a specified CE line
	 * 
	 * @param ceLine the CE line
	 * @return the category
	 */
	public static Category GetCategoryFor(PacCELineCategory ceLine) {
		if (ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL)) {
			return Category.Z;
		} else if (ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)) {
			return Category.R;
		} else {
			return Category.N; // Default value
		}
	}

	/**
	 * Get the CSLineForXnnMP linked to the current Pattern.
	 * 
	 * @param aScreen
	 *            the current screen
	 * @param microPattern
	 *            the current micro-pattern
	 * @return the CSLineForXnnMP cached for this micro-pattern
	 */
	public static CSLineForXnnMP GetCSlineForXnnMP(PacScreen aScreen,
			IMicroPattern microPattern) {
		@SuppressWarnings("unchecked")
		HashMap<IMicroPattern, CSLineForXnnMP> table = (HashMap<IMicroPattern, CSLineForXnnMP>) microPattern
				.getProcessingContext().getData(CS_LINE_FOR_Xnn_MP);//$NON-NLS-1$ 
		if (table == null) {
			table = new HashMap<IMicroPattern, CSLineForXnnMP>();
			microPattern.getProcessingContext().setData(CS_LINE_FOR_Xnn_MP,
					table);//$NON-NLS-1$ 
		}

		// One CSLineForXnnMP is cached per micro-pattern in the processing context. Repeated calls
		// return the same instance and ignore aScreen.
		if (table.containsKey(microPattern)) {
			return table.get(microPattern);
		}

		String segment = AbstractCommonMicroPatternHandler.OperandeValue(microPattern, true);
		// The segment code keeps at most 4 characters; for example "CL01AB" becomes "CL01". A null
		// operand is passed on as null.
		if (segment != null && segment.length() > 4) {
			segment = segment.substring(0, 4);
		}

		CSLineForXnnMP obj = new DialogMicroPatternUtilities.CSLineForXnnMP(aScreen, 
				segment, microPattern);

		table.put(microPattern, obj);

		return obj;
	}
	


	/**
	 * Get the variant of a screen.
	 * 
	 * @param scr
	 *            the current screen
	 * @return the variant character of the screen, or of its dialog if the
	 *         screen has none
	 */
	public static char getVariantFor(PacScreen scr) {
		// Uses the second character of the COBOL type literal. When the screen's type is NONE, the
		// dialog's type is used instead.
		if (!scr.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
			return scr.getCobolType().getLiteral().charAt(1);
		}
		return scr.getDialog().getCobolType().getLiteral().charAt(1);
	}

	/**
	 * Get a AbstractXnnGenerationForOrganization corresponding to the current
	 * screen.
	 * 
	 * @param aScreen
	 *            the current screen
	 * @param microPattern
	 *            the current micro-pattern
	 * @return the generator for the organization, or null if none applies
	 */
	public static AbstractXnnGenerationForOrganization getXnnGenerationForOrg(
			PacScreen aScreen, IMicroPattern microPattern) {

		@SuppressWarnings("unchecked")
		HashMap<PacScreenOrganizationValues, AbstractXnnGenerationForOrganization> table = (HashMap<PacScreenOrganizationValues, AbstractXnnGenerationForOrganization>) microPattern
				.getProcessingContext().getData(GENERATOR_FOR_Xnn_ORGANIZATION);//$NON-NLS-1$ 
		if (table == null) {
			table = new HashMap<PacScreenOrganizationValues, AbstractXnnGenerationForOrganization>();
			microPattern.getProcessingContext().setData(
					GENERATOR_FOR_Xnn_ORGANIZATION, table);//$NON-NLS-1$ 
		}

		// The cache is keyed by organization alone. A later micro-pattern with the same
		// organization gets the generator built for the first one, including the P, Q or S segment
		// that was passed to it.
		PacScreenOrganizationValues org = GetCSlineForXnnMP(aScreen,
				microPattern).getOrganization();
		if (table.containsKey(org)) {
			return table.get(org);
		}

		AbstractXnnGenerationForOrganization obj = null;
		if (org == PacScreenOrganizationValues._V_LITERAL) {
			char screenVariant = DialogMicroPatternUtilities
					.getVariantFor(aScreen);
			// A variant of 'O' selects the VO generator for V organization.
			if (screenVariant == 'O') {
				obj = new XnnGenerationForOrganizationVO();
			} else {
				obj = new XnnGenerationForOrganizationV();
			}
		} else if (org == PacScreenOrganizationValues._G_LITERAL) {
			obj = new XnnGenerationForOrganizationG();

		} else if (org == PacScreenOrganizationValues._P_LITERAL) {
			DataAggregate dag = GetCSlineForXnnMP(aScreen, microPattern)
					.getCsLine().getSegment();
			String codeInScreen = GetCSlineForXnnMP(aScreen, microPattern)
					.getCsLine().getSegmentCode();
			obj = new XnnGenerationForOrganizationP(aScreen, microPattern, dag,
					codeInScreen);

		} else if (org == PacScreenOrganizationValues._Q_LITERAL) {
			DataAggregate dag = GetCSlineForXnnMP(aScreen, microPattern)
					.getCsLine().getSegment();
			String codeInScreen = GetCSlineForXnnMP(aScreen, microPattern)
					.getCsLine().getSegmentCode();
			obj = new XnnGenerationForOrganizationQ(aScreen, microPattern, dag,
					codeInScreen);

		} else if (org == PacScreenOrganizationValues._S_LITERAL) {
			DataAggregate dag = GetCSlineForXnnMP(aScreen, microPattern)
					.getCsLine().getSegment();
			String codeInScreen = GetCSlineForXnnMP(aScreen, microPattern)
					.getCsLine().getSegmentCode();
			obj = new XnnGenerationForOrganizationS(aScreen, microPattern, dag,
					codeInScreen);

		} else if (org == PacScreenOrganizationValues._D_LITERAL) {
			// The surrounding spaces let HLPI match as the first or the last option.
			if (new StringBuilder(
					" " + aScreen.getDialog().getOptions() + " ")
					.toString().indexOf(" HLPI ") == -1) {
				obj = new XnnGenerationForOrganizationD(aScreen);
			} else {
				obj = new XnnGenerationForOrganizationDWithHlpi(aScreen);

			}
		}

		// A null result is not cached, so an organization with no generator is looked up again on
		// every call.
		if (obj != null) {
			table.put(org, obj);
		}

		return obj;
	}

	/**
	 * Get the first data element CE line of a particular category (N, R or Z).
	 * 
	 * @param screen
	 *            the current screen.
	 * @param nature
	 *            the particular screen field nature or null if we don't care
	 *            about it.
	 * @param currentCategory
	 *            the current category.
	 * @param category
	 *            the particular category (N, R or Z).
	 * @param recursive
	 *            true if we want to search in screen called, otherwise false.
	 * @return the first data element CE line of a particular category (N, R or
	 *         Z).
	 */
	public static CorubAndCateg GetFirstDataElementCodeForCategory(
			PacScreen screen, PacScreenFieldNatureValues nature,
			Category currentCategory, Category category, boolean recursive,
			boolean errorMessageHandle) {
		Iterator<PacAbstractCELine> itce = screen.getCELines().iterator();
		CorubAndCateg cac = new CorubAndCateg();
		cac.categ = currentCategory;

		while (itce.hasNext()) {
			PacAbstractCELine cel = itce.next();

			// A category line changes the current category only if its nature is set.
			// GetCategoryFor would fail on a null nature.
			if (cel instanceof PacCELineCategory) {
				if (((PacCELineCategory) cel).getCategoryNature() != null) {
					currentCategory = GetCategoryFor(((PacCELineCategory) cel));
					cac.categ = currentCategory;
				}
			}

			if (currentCategory.equals(category)
					&& cel instanceof PacCELineField) {
				PacCELineField ceLineField = (PacCELineField) cel;
				// && binds tighter than ||. A standard field always qualifies, while error-message
				// fields qualify only when errorMessageHandle is set and they carry a data
				// element. The nature filter applies to all of them.
				if ((ceLineField.getFieldType().equals(
						PacScreenFieldTypeValues._STANDARD_LITERAL)
						|| errorMessageHandle
						&& ceLineField.getFieldType().equals(
								PacScreenFieldTypeValues._ERR_MSG_LITERAL)
						&& ceLineField.getDataElement() != null
						|| errorMessageHandle
						&& ceLineField.getFieldType().equals(
								PacScreenFieldTypeValues._LI_ERR_LITERAL)
						&& ceLineField.getDataElement() != null)
						&& (nature == null || ceLineField.getFieldNature()
								.equals(nature))) {
					cac.isHorizontalRepet = ceLineField
							.getHorizontalRepetition() > 0;
					cac.isVerticalRepet = ceLineField.getVerticalRepetition() > 0;
					cac.corub = ceLineField.getDataElement().getName();
					return cac;
				}

			}
			// Called screens are searched one level deep only. The category they end with becomes
			// the current one for the remaining lines.
			if (recursive && cel instanceof PacCELineScreenCall) {
				CorubAndCateg result = GetFirstDataElementCodeForCategory(
						((PacCELineScreenCall) cel).getScreen(), nature,
						currentCategory, category, false, errorMessageHandle);
				if (result != null) {
					currentCategory = result.categ;
					if (result.corub != null) {
						return result;
					}
				}
			}

		}

		return cac;
	}
	

	/**
	 * Get the first data element CE line of a particular category (N, R or Z).
	 * 
	 * @param screen
	 *            the current screen.
	 * @param currentCategory
	 *            the current category.
	 * @param category
	 *            the particular category (N, R or Z).
	 * @param recursive
	 *            true if we want to search in screen called, otherwise false.
	 * @return the first data element CE line of a particular category (N, R or
	 *         Z).
	 */
	public static PacAbstractCELine GetFirstDataElementForCategory(
			PacScreen screen,
			Category currentCategory, Category category, boolean recursive) {
		Iterator<PacAbstractCELine> itce = screen.getCELines().iterator();

		while (itce.hasNext()) {
			PacAbstractCELine cel = itce.next();

			if (cel instanceof PacCELineCategory) {
				if (((PacCELineCategory) cel).getCategoryNature() != null) {
					currentCategory = GetCategoryFor(((PacCELineCategory) cel));

					// Only category lines are compared here; field lines never match.
					if (currentCategory == category) {
						return cel;
					}
				}
			}

			if (recursive && cel instanceof PacCELineScreenCall) {
				PacAbstractCELine result = GetFirstDataElementForCategory(
						((PacCELineScreenCall) cel).getScreen(),
						currentCategory, category, false);
				if (result != null) {
					return result;
				}
			}

		}

		return null;
	}

	/**
	 * Get the data element code of the first Data Element variable with cursor.
	 * 
	 * @param screen
	 *            the current scrren.
	 * @param recursive
	 *            true if we want to search in screen called, otherwise false.
	 * @return the data element code of the first Data Element variable with
	 *         cursor.
	 */
	public static String GetFirstVariableDataElementCodeWithCursor(
			PacScreen screen, boolean recursive) {
		Iterator<PacAbstractCELine> itce = screen.getCELines().iterator();

		while (itce.hasNext()) {
			PacAbstractCELine cel = itce.next();
			if (cel instanceof PacCELineField) {
				PacCELineField ceLineField = (PacCELineField) cel;
				if (ceLineField.getFieldType().equals(
						PacScreenFieldTypeValues._STANDARD_LITERAL)
						&& ceLineField.getFieldNature().equals(
								PacScreenFieldNatureValues._V_LITERAL)
						&& "Y".equals(ceLineField.getCursor())) {
					return ((PacCELineField) cel).getDataElement().getName();
				}
			}

			if (recursive && cel instanceof PacCELineScreenCall) {
				String result = GetFirstVariableDataElementCodeWithCursor(
						((PacCELineScreenCall) cel).getScreen(), false);
				if (result != null)
					return result;
			}
		}

		return null;
	}

	/**
	 * Get the data element code of the first Data Element variable.
	 * 
	 * @param screen
	 *            the current screen.
	 * @param recursive
	 *            true if we want to search in screen called, otherwise false.
	 * @return the data element code of the data element code of the first Data
	 *         Element variable.
	 */
	public static String GetFirstVariableDataElementCode(PacScreen screen,
			boolean recursive) {
		Iterator<PacAbstractCELine> itce = screen.getCELines().iterator();

		while (itce.hasNext()) {
			PacAbstractCELine cel = itce.next();

			if (cel instanceof PacCELineField) {
				PacCELineField ceLineField = (PacCELineField) cel;
				if (ceLineField.getFieldType().equals(
						PacScreenFieldTypeValues._STANDARD_LITERAL)
						&& ceLineField.getFieldNature().equals(
								PacScreenFieldNatureValues._V_LITERAL)) {
					return ((PacCELineField) cel).getDataElement().getName();
				}
			}

			if (recursive && cel instanceof PacCELineScreenCall) {
				String result = GetFirstVariableDataElementCode(
						((PacCELineScreenCall) cel).getScreen(), false);
				if (result != null)
					return result;
			}
		}

		return null;
	}
	
	

	/**
	 * Get the rank of a Variable data element within all c-e lines.
	 * 
	 * @param screen the current screen.
	 * @param recursive true if we want to search in screen called, otherwise false.
	 * @return the rank of the first occurrence of the specified data element within 
	 * all c-e lines.
	 */
	public static int GetVariableDataElementRankInCElines(PacScreen screen, String corub,
			boolean recursive) {
		Iterator<PacAbstractCELine> itce = screen.getCELines().iterator();
		int result = 0;
		int resultForZ = 0;
		// Each category line recomputes this multiplier. Both repetitions are counted with 0 as 1,
		// but when both are non-zero only the vertical one is kept; for example h=2, v=5 gives 5,
		// while h=0, v=4 gives 4.
		int repetCateg = 1;
		boolean categR = false;
		while (itce.hasNext()) {
			PacAbstractCELine cel = itce.next();

			if  (cel instanceof PacCELineField)	 {
				PacCELineField ceLineField = (PacCELineField) cel;
				if (ceLineField.getFieldType().equals(
						PacScreenFieldTypeValues._STANDARD_LITERAL)
						&& ceLineField.getFieldNature().equals(
								PacScreenFieldNatureValues._V_LITERAL)) {
					if (corub.equals(ceLineField.getDataElement().getName())) {
						// Return the found occurrence
						// result+1 is returned because the first c-e line
						// is at rank 1 (and not 0)
						result++;
						return result;
					}
					// The c-e line is repetitive ?
					int repet = (ceLineField.getHorizontalRepetition() == 0 ? 1
							: ceLineField.getHorizontalRepetition())
							* (ceLineField.getVerticalRepetition() == 0 ? 1
									: ceLineField.getVerticalRepetition());
					result += repet;
					if (categR) resultForZ += repet * repetCateg;
				}
			} else if (cel instanceof PacCELineCategory) {
				PacCELineCategory celCateg = (PacCELineCategory) cel;
				repetCateg = (celCateg.getHorizontalRepetition() == 0 ? 1
						: celCateg.getHorizontalRepetition())
						* (celCateg.getVerticalRepetition() == 0 ? 1
								: celCateg.getVerticalRepetition());
				if (celCateg.getHorizontalRepetition() != 0 && celCateg.getVerticalRepetition() != 0) {
					repetCateg = (celCateg.getVerticalRepetition() == 0 ? 1
							: celCateg.getVerticalRepetition());
				}
				// An R category starts a second counter from the current rank. Fields inside it
				// add their own repetition times the category repetition to that counter.
				if (PacScreenCECategoryNatureValues._R_LITERAL.equals(celCateg.getCategoryNature())) {
					resultForZ = result;
					categR = true;
				} 
				// At a Z category the rank jumps past every repetition of the R block, but only if
				// that total is larger. For example, result=4, then R with v=5, then two single
				// fields: result=6 and resultForZ=4+2*5=14, so at Z the rank becomes 14.
				if (PacScreenCECategoryNatureValues._Z_LITERAL.equals(celCateg.getCategoryNature())) {
					if (resultForZ > result) {
						result = resultForZ;
						categR=false;
					}
				} 
			}
			
			// A called screen is walked inline with the same counters and category state, so its
			// fields continue the caller's numbering. Only one level of calls is followed.
			if (recursive && cel instanceof PacCELineScreenCall) {
				Iterator<PacAbstractCELine> itce2 = ((PacCELineScreenCall) cel)
				.getScreen().getCELines().iterator();
				while (itce2.hasNext()) {
					cel = itce2.next();

					if  (cel instanceof PacCELineField)	 {
						PacCELineField ceLineField = (PacCELineField) cel;
						if (ceLineField.getFieldType().equals(
								PacScreenFieldTypeValues._STANDARD_LITERAL)
								&& ceLineField.getFieldNature().equals(
										PacScreenFieldNatureValues._V_LITERAL)) {
							if (corub.equals(ceLineField.getDataElement().getName())) {
								// Return the found occurrence
								// result+1 is returned because the first c-e line
								// is at rank 1 (and not 0)
								result++;
								return result;
							}
							// The c-e line is repetitive ?
							int repet = (ceLineField.getHorizontalRepetition() == 0 ? 1
									: ceLineField.getHorizontalRepetition())
									* (ceLineField.getVerticalRepetition() == 0 ? 1
											: ceLineField.getVerticalRepetition());
							result += repet;
							if (categR) resultForZ += repet * repetCateg;
						}
					} else if (cel instanceof PacCELineCategory) {
						PacCELineCategory celCateg = (PacCELineCategory) cel;
						repetCateg = (celCateg.getHorizontalRepetition() == 0 ? 1
								: celCateg.getHorizontalRepetition())
								* (celCateg.getVerticalRepetition() == 0 ? 1
										: celCateg.getVerticalRepetition());
						if (celCateg.getHorizontalRepetition() != 0 && celCateg.getVerticalRepetition() != 0) {
							repetCateg = (celCateg.getVerticalRepetition() == 0 ? 1
									: celCateg.getVerticalRepetition());
						}
						if (PacScreenCECategoryNatureValues._R_LITERAL.equals(celCateg.getCategoryNature())) {
							resultForZ = result;
							categR = true;
						} 
						if (PacScreenCECategoryNatureValues._Z_LITERAL.equals(celCateg.getCategoryNature())) {
							if (resultForZ > result) {
								result = resultForZ;
								categR=false;
							}
						} 
					}
					
					if (recursive && cel instanceof PacCELineScreenCall) {
						// Screens called from a called screen are not followed.
					}
				}
			}
		}
		return result;
	}

	
	/**
	 * Class containing the CS Line for the Xnn micro-pattern.
	 *
	 */
	static class CSLineForXnnMP {

		private IMicroPattern microPattern;

		private String segmentCode;

		private PacCSLineSegmentCall csLine;
		private String csLineFileRank;
		private Category category;
		private PacScreenDisplayUseValues display;
		private PacScreenReceptionUseValues reception;
		private boolean initialize = false;
		private boolean unknowCSline = false;
		public class dhLine {
			private String segment;
			private String indcle;
			public dhLine (String aSegment, String aIndcle) {
				this.segment = aSegment;
				this.indcle = aIndcle;
			}
			/**
			 * @return the segment
			 */
			public String getSegment() {
				return segment;
			}
			/**
			 * @return the key indicator
			 */
			public String getIndcle() {
				return indcle;
			}
		}
		private List<dhLine> hierarchicalSegmentsList = new ArrayList<dhLine>();

		/**
		 * Constructor.
		 * 
		 * @param entity
		 * @param aSegmentCode
		 * @param currentMP
		 */
		public CSLineForXnnMP(PacScreen entity, String aSegmentCode, IMicroPattern currentMP) {
			this.segmentCode = aSegmentCode;
			this.microPattern = currentMP;
		}

		/**
		 * @return the csLine
		 */
		public PacCSLineSegmentCall getCsLine() {
			if (!initialize) {
				initialize();
			}
			return csLine;
		}

		/**
		 * @return the File rank
		 */
		public String getCsLineFileRank() {
			if (!initialize) {
				initialize();
			}
			return csLineFileRank;
		}

		/**
		 * @return the category
		 */
		public Category getCategoryNature() {
			if (!initialize) {
				initialize();
			}
			return category;
		}

		/**
		 * @return the display
		 */
		public PacScreenDisplayUseValues getDisplayUse() {
			if (!initialize) {
				initialize();
			}
			return display;
		}

		/**
		 * @return the reception
		 */
		public PacScreenReceptionUseValues getReceptionUse() {
			if (!initialize) {
				initialize();
			}
			return reception;
		}

		/**
		 * Reads csLine without triggering initialization, so one of the lazy getters must have run
		 * first. Otherwise csLine is still null.
		 */
		public PacScreenOrganizationValues getOrganization() {
			return csLine.getOrganization();
		}

		public PacScreenDescriptionTypeValues getDescriptionType() {
			return csLine.getDescriptionType();
		}

		public PacScreenGenerationLimitValues getGenerationLimit() {
			return csLine.getGenerationLimit();
		}

		/**
		 * @return the microPattern
		 */
		public IMicroPattern getMicroPattern() {
			return microPattern;
		}

		/**
		 * @return the hierarchical segments, from the root to the CS line segment
		 */
		public List<dhLine> getSSAOrders() {
			// Built on first use and then returned as the internal list itself. If nothing
			// matches, the list stays empty and the walk is retried on each call.
			if (this.hierarchicalSegmentsList.isEmpty()) {
				populateFromDhLines(getCsLine().getBlockBase().getDHLines(), getCsLine().getSegment().getName ());
			}
			return this.hierarchicalSegmentsList;
		}


		/**
		 * Walks from the CS line segment up through its parents, inserting at index 0, so the root
		 * ends first. For example, with root A over B over C (the CS segment), the list becomes
		 * [A, B, code].
		 */
		private void populateFromDhLines(List<PacDHLine> dhLines, String segment) {
			   for (PacDHLine pacdhLine : dhLines) {
				   if (pacdhLine instanceof PacDHLineImpl) {
					   PacDHLineImpl dhLineImpl = (PacDHLineImpl)pacdhLine;
					   if (dhLineImpl.getSegment().getName().equals(segment)) {
						   // The CS line's own segment is listed under the screen's segment code
						   // instead of the data aggregate name.
						   if (segment.equals(getCsLine().getSegment().getName())) {
							   this.hierarchicalSegmentsList.add(0, new dhLine(this.segmentCode,dhLineImpl.getKeyIndicatorOrOption()));
						   } else {
							   this.hierarchicalSegmentsList.add(0, new dhLine(dhLineImpl.getSegment().getName(),dhLineImpl.getKeyIndicatorOrOption()));
						   }
						   if (dhLineImpl.getParent() != null) {
							   populateFromDhLines(dhLines, dhLineImpl.getParent().getName());
						   }
						   // Only the first DH line naming the segment is used; lines that are not
						   // PacDHLineImpl are ignored.
						   break;
					   }
				   }
			   }
		}
		/**
		 * @return true if unknow CS_line
		 */
		public boolean isUnknownCSline() {
			if (!initialize) {
				initialize();
			}
			return unknowCSline;
		}

		/**
		 * The flag is set first, so this runs only once even when no CS line exists for the
		 * segment.
		 */
		private void initialize() {
			this.initialize = true;

			// The processing context must already hold "CS_LINE_INFORMATIONS" when the first lazy
			// getter is called.
			PacScreenCsLineRankOrder csLineRO = (PacScreenCsLineRankOrder) this.microPattern
			.getProcessingContext().getData("CS_LINE_INFORMATIONS");

			csLine = csLineRO.getCSlinesF80orderForSegment(segmentCode);

			// With an unknown segment, rank, category, display and reception all stay null.
			if (csLine == null) {
				unknowCSline = true;
				return;
			}

			int nn = csLineRO.getRankOrderForF80ForSegment(segmentCode);
			csLineFileRank = AbstractCommonMicroPatternHandler.FormatString(String.valueOf(nn), 2, '0');
			category = DialogMicroPatternUtilities.GetCategoryFor(csLine);
			display = csLine.getDisplayUse();
			reception = csLine.getReceptionUse();
		}

	}


}
