/*
 * Resolves the display text for an EMF attribute in a design view, choosing it by the attribute's
 * name and by the metamodel package that declares it. getText hands off to getTextMeth1, which
 * tries these sources in order: the shared name and label captions, three static lookup tables for
 * the pacbase package, the kernel editor strings, and finally the EMF item label provider adapted
 * from the object. Table values and the two shared captions are trimmed by formatLabel, and some
 * table values are joined as "group (item)" by the concatenation helper. The tables and captions
 * are static, built on first use and then reused for every later call. getTextMeth2 is a separate
 * strategy that derives an upper-case resource key from the attribute name and appends a colon to
 * whatever it finds.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.dialog.PacbaseDialogLabel;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

/**
 * Holds only static helpers and static caches, so every caller shares the same tables whichever
 * instance, if any, it goes through.
 */
public class EAttributeNameLabelProvider extends CommonLabelProvider {

	/**
	 * Maps EMF attribute names to formatted pacbase editor captions; it stays null until the first
	 * call to getKeyInPacbaseEditorLabelFor fills it.
	 */
	private static Map<String, String> PACBASE_EDITOR_LABELS_KEYS = null;
	/**
	 * Maps attribute names to formatted dialog captions; it stays null until
	 * getKeyInPacbaseDialogLabelFor fills it on first use.
	 */
	private static Map<String, String> PACBASE_DIALOG_LABELS_KEYS = null;
	/**
	 * Holds three entries built from PacbaseEditorLabel strings, consulted only for PacCELineField
	 * objects; it stays null until getKeyInPacbaseEditorLabelDoublonsFor fills it.
	 */
	private static Map<String, String> PACBASE_DIALOG_LABELS_DOUBLONS_KEYS = null;

	/**
	 * Caches the formatted caption used for every attribute called "name"; while formatLabel
	 * returns null, the check below recomputes it on each call.
	 */
	private static String PTEditorLabel_NAME = null;
	private static String PTEditorLabel_LABEL = null;

	/**
	 * Returns the first caption found along a fixed chain of sources; the path taken depends on
	 * the attribute name, the declaring EPackage name and, for screen line fields, the runtime
	 * type of entity.
	 */
	private static String getTextMeth1(EAttribute attribute, EObject entity) {
		// The EPackage name picks the branch below, and the comparisons are case-insensitive, so
		// "Pacbase" and "PACBASE" behave like "pacbase".
		String attributePackageName = attribute.getEContainingClass().getEPackage().getName();
		String attributeName = attribute.getName();
		String text = "";

		// These two names are checked before the package, so a "name" or "label" attribute from
		// any metamodel gets the same shared caption.
		if (attributeName.equals("name")) {
			if (PTEditorLabel_NAME == null) {
				PTEditorLabel_NAME = formatLabel(PTEditorLabel.getString(PTEditorLabel._NAME));
			}
			return PTEditorLabel_NAME;
		} else if (attributeName.equals("label")) {
			if (PTEditorLabel_LABEL == null) {
				PTEditorLabel_LABEL = formatLabel(PTEditorLabel.getString(PTEditorLabel._LABEL));
			}
			return PTEditorLabel_LABEL;
		}

		// A miss in all three pacbase tables does not return here; control falls through to the
		// adapter lookup further down.
		if (attributePackageName.equalsIgnoreCase("pacbase")) {
			// Check if attribute is label in screen line or in data element
			if (entity instanceof PacCELineField) {
				// Name of the field in pacCELineField is the same as for pacDataElement
				text = getKeyInPacbaseEditorLabelDoublonsFor(attributeName);
				// A hit in the small table wins over the main editor table, so for a screen line
				// field "labelIntensityAtt" gets the screen-line label-attribute prefix instead of
				// the dialog intensity prefix.
				if (text != null) {
					return text;
				}
			}
			// Each table lookup returns null on a miss, which is the only signal used to move on
			// to the next source.
			text = getKeyInPacbaseEditorLabelFor(attributeName);
			if (text != null) {
				return text;
			}
			// Check in dialog labels
			text = getKeyInPacbaseDialogLabelFor(attributeName);
			if (text != null) {
				return text;
			}

		} else if (attributePackageName.equalsIgnoreCase("kernel")) {
			// Kernel attributes return whatever KernelEditorLabel gives, with no fallback, so the
			// adapter lookup and the non-NLS text are never reached for the kernel package.
			return KernelEditorLabel.getString(attributeName);
		}

		// NLS found in the <<target>> plugin
		text = null;
		// The adapter manager may return null or a provider that is not a ResourceLocator; both
		// cases fail the instanceof test and leave text null.
		IItemLabelProvider labelProvider = (IItemLabelProvider) Platform.getAdapterManager().getAdapter(entity,
				IItemLabelProvider.class);

		if (labelProvider instanceof ResourceLocator) {
			ResourceLocator resourceLocator = (ResourceLocator) labelProvider;
			// Follows the EMF.Edit generated key pattern: class "Foo" with attribute "bar" gives
			// "_UI_Foo_bar_feature".
			String key = "_UI_" + attribute.getEContainingClass().getName() + "_" + attribute.getName() + "_feature";
			try {
				text = resourceLocator.getString(key);
			} catch (MissingResourceException e) {
				System.out.println("");
			}
		}

		if (text == null) {
			// Marks the raw attribute name, for example "bar <non NLS>", so this path never yields
			// null.
			text = attribute.getName() + " <non NLS>";
		}

		return text;
	}

	/**
	 * Find attribute value according to following rules:
	 * - attrubute label must never be null,
	 * - look in the labels bundle of the editor,
	 * - look in the plug-in labels
	 * - else return name + <non NLS>
	 * 
	 * @param attribute Metamodel attribute to analyze
	 * @param eObject EObject containing the feature of the attribute
	 * @return The resolved label associated to the attribute
	 */
	private static String getTextMeth2(EAttribute attribute, EObject eObject) {
		// Tracks the result of each lookup step; null means nothing has been found yet.
		String label = null;
		// This is the Java package of the generated instance class, not the EPackage name, and it
		// forms the root of the editor bundle name.
		String basePluginName = attribute.getEContainingClass().getInstanceClass().getPackage().getName();
		String mmPackageName = attribute.getEContainingClass().getEPackage().getName();

		// For instance class package "a.b" and EPackage "pacbase", the bundle is
		// "a.b.editor.PacbaseEditor"; an empty EPackage name would make charAt(0) throw.
		String bundleName = basePluginName + ".editor." + UCharacter.toUpperCase(mmPackageName.charAt(0))
				+ mmPackageName.substring(1) + "Editor";

		ResourceBundle bundle = null;
		String attributeName = attribute.getName();

		// Managed name attribute according to EMF property
		StringBuilder sb = new StringBuilder("_");
		// Starting as true keeps a leading capital letter from adding a second underscore after
		// the initial one.
		boolean lastWasUpperCase = true;
		// An underscore is inserted only where a lowercase letter is followed by a capital:
		// "programID" becomes "_PROGRAM_ID", while "SQLIndicator" becomes "_SQLINDICATOR" because
		// its run of capitals gets no separators.
		for (int i = 0; i < attributeName.length(); i++) {
			char c = attributeName.charAt(i);
			if (UCharacter.isUpperCase(c)) {
				if (!lastWasUpperCase) {
					sb.append("_"); //$NON-NLS-1$ 
				}
				lastWasUpperCase = true;
				sb.append(c);
			} else {
				lastWasUpperCase = false;
				sb.append(UCharacter.toUpperCase(c));
			}
		}
		String key = sb.toString();
		// A missing bundle and a missing key both throw MissingResourceException and are handled
		// alike, leaving label null.
		try {
			bundle = UResourceBundle.getBundle(bundleName);
			label = bundle.getString(key);
		} catch (MissingResourceException e) {
			// The failure is reported only when tracing is on; otherwise the method quietly moves
			// on to the adapter.
			if (Trace.traceOn) {
				Trace.errPrintln("MetaModelLabelProvider. Bundle not found : " + bundleName + " for attribute : " + key);
			}
		}

		// Label was not found in labels bundle of an editor
		if (label == null) {
			// This fallback uses the same adapter and "_UI_<Class>_<attribute>_feature" key as
			// getTextMeth1, overwriting the bundle key built above.
			IItemLabelProvider labelProvider = (IItemLabelProvider) Platform.getAdapterManager().getAdapter(eObject,
					IItemLabelProvider.class);

			if (labelProvider instanceof ResourceLocator) {
				ResourceLocator resourceLocator = (ResourceLocator) labelProvider;
				key = "_UI_" + attribute.getEContainingClass().getName() + "_" + attribute.getName() + "_feature";
				try {
					label = resourceLocator.getString(key);
				} catch (MissingResourceException e) {
					System.out.println("");
				}
			}
		}

		// The non-NLS fallback gets no colon; only labels found in a bundle or through the adapter
		// are given the colon suffix.
		if (label == null) {
			label = attribute.getName() + " <non NLS>";
		} else {
			int index = label.indexOf(":"); //$NON-NLS-1$ 
			// Only a colon in the last position suppresses the suffix: "Name" becomes "Name:",
			// "Name:" stays as it is, and "A:b" becomes "A:b:" because its colon at index 1 comes
			// before the last index, 2.
			if (index == -1 || index < label.length() - 1) {
				label = label + ":"; //$NON-NLS-1$
			}
		}

		return label;
	}

	/**
	 * Keep the text before the last ':' character, if present,
	 * dropping everything up to a '&' character that precedes it.
	 */
	private static String formatLabel(String label) {
		// Null and empty input are returned unchanged, so a null caption stays null.
		if (label == null || label.length() == 0) {
			return label;
		} else {
			// Get back the position of the last ':'
			int indexLastSeparator = label.lastIndexOf(':');

			// With a last colon present, "&Name:" gives "Name", "Program ID:" gives "Program ID"
			// and "A:B:" gives "A:B"; text without a colon is returned whole.
			if (indexLastSeparator != -1) {
				int indexE = label.indexOf('&');
				// Only the first '&' is considered, and only when it comes before the last colon;
				// for "X:&y" the '&' is at index 2, after the colon, so the result is "X".
				if (indexE != -1 && indexE < indexLastSeparator) {
					// Get back the parameter name that is between the '&' and the ':'
					return label.substring(indexE + 1, indexLastSeparator);
				} else {
					// Get back the parameter name that is before the ':'
					return label.substring(0, indexLastSeparator);
				}
			}
			return label;
		}
	}

	/**
	 * Find attribute value for attribute.
	 * 
	 * @param attribute Metamodel attribute to analyze
	 * @param eObject EObject containing the feature of the attribute
	 * @return The resolved label associated to the attribute
	 */
	static public String getText(EAttribute attribute, EObject eObject) {
		// Uses the first strategy only, so callers get captions without the colon suffix that
		// getTextMeth2 appends.
		return getTextMeth1(attribute, eObject);
	}

	/**
	 * Builds "s1 (s2)", for example "A" and "B" give "A (B)"; a null s1 or s2 throws
	 * NullPointerException at the length calls, and every caller here passes s1 unformatted and s2
	 * through formatLabel.
	 */
	private static String concatenateS1AndS2AndPutS2InParenthesis(String s1, String s2) {
		StringBuilder sb = new StringBuilder((s1.length() + s2.length() + 2));
		sb.append(s1);
		sb.append(" ("); //$NON-NLS-1$
		sb.append(s2);
		sb.append(")"); //$NON-NLS-1$
		return sb.toString();
	}

	/**
	 * Builds the main editor table on the first call and afterwards only looks up the attribute
	 * name in it, returning null for names it does not hold.
	 */
	private static String getKeyInPacbaseEditorLabelFor(String keyWithoutTrousers) {
		if (PACBASE_EDITOR_LABELS_KEYS == null) {
			PACBASE_EDITOR_LABELS_KEYS = new HashMap<String, String>();

			// The PacbaseEditorLabel constants are passed straight to formatLabel, so each stored
			// value is the constant with any trailing colon and leading '&' part removed.
			PACBASE_EDITOR_LABELS_KEYS.put("programID", formatLabel(PacbaseEditorLabel._PROGRAM_ID));
			PACBASE_EDITOR_LABELS_KEYS.put("variante", formatLabel(PacbaseEditorLabel._VARIANTE));
			PACBASE_EDITOR_LABELS_KEYS.put("presentationOption", formatLabel(PacbaseEditorLabel._COBOL_PRESENTATION));
			PACBASE_EDITOR_LABELS_KEYS.put("programStructure", formatLabel(PacbaseEditorLabel._STRUCTURE));
			PACBASE_EDITOR_LABELS_KEYS.put("SQLIndicator", formatLabel(PacbaseEditorLabel._SQL_INDICATOR));
			PACBASE_EDITOR_LABELS_KEYS.put("presenceValidation", formatLabel(PacbaseEditorLabel._PRESENCE_VALIDATION));

			PACBASE_EDITOR_LABELS_KEYS.put("externalName", formatLabel(PacbaseEditorLabel._EXTERNAL_NAME));
			PACBASE_EDITOR_LABELS_KEYS.put("accessMode", formatLabel(PacbaseEditorLabel._ACCESS_MODE));
			PACBASE_EDITOR_LABELS_KEYS.put("IOMode", formatLabel(PacbaseEditorLabel._IO_MODE));
			PACBASE_EDITOR_LABELS_KEYS.put("unitType", formatLabel(PacbaseEditorLabel._UNIT_TYPE));

			PACBASE_EDITOR_LABELS_KEYS.put("usage", formatLabel(PacbaseEditorLabel._USAGE));
			PACBASE_EDITOR_LABELS_KEYS.put("cobolPosition", formatLabel(PacbaseEditorLabel._COBOL_POSITION));
			PACBASE_EDITOR_LABELS_KEYS.put("breakLevel", formatLabel(PacbaseEditorLabel._BREAK_LEVEL));
			PACBASE_EDITOR_LABELS_KEYS.put("syncLevel", formatLabel(PacbaseEditorLabel._SYNC_LEVEL));
			PACBASE_EDITOR_LABELS_KEYS.put("sortKeys", formatLabel(PacbaseEditorLabel._SORT_KEYS));

			PACBASE_EDITOR_LABELS_KEYS.put("blockMode", formatLabel(PacbaseEditorLabel._BLOCK_MODE));
			PACBASE_EDITOR_LABELS_KEYS.put("blockType", formatLabel(PacbaseEditorLabel._BLOCK_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("cobolFolder", formatLabel(PacbaseEditorLabel._SOURCE_FOLDER));
			PACBASE_EDITOR_LABELS_KEYS.put("cobolProject", formatLabel(PacbaseEditorLabel._SOURCE_PROJECT));
			PACBASE_EDITOR_LABELS_KEYS.put("codeInProgram", formatLabel(PacbaseEditorLabel._CODE_IN_PROGRAM));
			PACBASE_EDITOR_LABELS_KEYS.put("cobolRecordLevel", formatLabel(PacbaseEditorLabel._COBOL_RECORD_LEVEL));
			PACBASE_EDITOR_LABELS_KEYS.put("generatedDescriptionType",
					formatLabel(PacbaseEditorLabel._GENERATED_DESCRIPTION_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("subScheme", formatLabel(PacbaseEditorLabel._SUB_SCHEME));

			PACBASE_EDITOR_LABELS_KEYS.put("callingElement", formatLabel(PacbaseEditorLabel._CHECK_HEADER));
			PACBASE_EDITOR_LABELS_KEYS.put("type", formatLabel(PacbaseEditorLabel._TEXT_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("internalFormat", formatLabel(PacbaseEditorLabel._INTERNAL_FORMAT));
			PACBASE_EDITOR_LABELS_KEYS.put("internalUsage", formatLabel(PacbaseEditorLabel._INTERNAL_USAGE));
			PACBASE_EDITOR_LABELS_KEYS.put("inputFormat", formatLabel(PacbaseEditorLabel._INPUT_FORMAT));
			PACBASE_EDITOR_LABELS_KEYS.put("outputFormat", formatLabel(PacbaseEditorLabel._OUTPUT_FORMAT));
			PACBASE_EDITOR_LABELS_KEYS.put("blkWhenZero", formatLabel(PacbaseEditorLabel._BLANK_WHEN_ZERO));

			PACBASE_EDITOR_LABELS_KEYS.put("id", formatLabel(PacbaseEditorLabel._PARAMETER_HEADER));
			PACBASE_EDITOR_LABELS_KEYS.put("value", formatLabel(PacbaseEditorLabel._VALUE_HEADER));

			PACBASE_EDITOR_LABELS_KEYS.put("comment", formatLabel(PacbaseEditorLabel._COMMENT_HEADER));
			PACBASE_EDITOR_LABELS_KEYS.put("lineNumber", formatLabel(PacbaseEditorLabel._LINE_NUMBER));

			PACBASE_EDITOR_LABELS_KEYS.put("dialogType", formatLabel(PacbaseEditorLabel._DIALOG_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("cobolType", formatLabel(PacbaseEditorLabel._COBOL_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("mapType", formatLabel(PacbaseEditorLabel._MAP_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("transactionCode",
					formatLabel(PacbaseEditorLabel._DIALOG_TRANSACTION_CODE));
			PACBASE_EDITOR_LABELS_KEYS.put("screenLineNumber",
					formatLabel(PacbaseEditorLabel._DIALOG_SCREEN_LINE_NUMBER));
			PACBASE_EDITOR_LABELS_KEYS.put("screenColumnNumber",
					formatLabel(PacbaseEditorLabel._DIALOG_SCREEN_COLUMN_NUMBER));
			PACBASE_EDITOR_LABELS_KEYS.put("tabs", formatLabel(PacbaseEditorLabel._DIALOG_TABS));
			PACBASE_EDITOR_LABELS_KEYS.put("labelPresentation",
					formatLabel(PacbaseEditorLabel._DIALOG_LABEL_PRESENTATION));
			PACBASE_EDITOR_LABELS_KEYS.put("initialCharacter",
					formatLabel(PacbaseEditorLabel._DIALOG_INITIAL_CHARACTER));
			PACBASE_EDITOR_LABELS_KEYS.put("helpCharacterScreen",
					formatLabel(PacbaseEditorLabel._DIALOG_HELP_CHARACTER_SCREEN));
			PACBASE_EDITOR_LABELS_KEYS.put("helpCharacterElement",
					formatLabel(PacbaseEditorLabel._DIALOG_HELP_CHARACTER_ELEMENT));
			PACBASE_EDITOR_LABELS_KEYS.put("programExternalName",
					formatLabel(PacbaseEditorLabel._DIALOG_EXTERNAL_NAME));
			PACBASE_EDITOR_LABELS_KEYS.put("screenExternalName",
					formatLabel(PacbaseEditorLabel._SCREEN_MAP_NAME));
			PACBASE_EDITOR_LABELS_KEYS.put("generateWithMap",
					formatLabel(PacbaseEditorLabel._SCREEN_EDIT_SECTION_GENERATE_WITH_MAP));
			PACBASE_EDITOR_LABELS_KEYS.put("firstScreenCode",
					formatLabel(PacbaseEditorLabel._DIALOG_FIRST_SCREEN));
			PACBASE_EDITOR_LABELS_KEYS.put("errorMessageFileOrganization",
					formatLabel(PacbaseEditorLabel._DIALOG_ERR_FILE_ORGANIZATION));
			PACBASE_EDITOR_LABELS_KEYS.put("errorMessageFileExternalName",
					formatLabel(PacbaseEditorLabel._DIALOG_ERR_FILE__EXTERNAL_NAME));
			PACBASE_EDITOR_LABELS_KEYS.put("complementCommonAreaLength",
					formatLabel(PacbaseEditorLabel._DIALOG_COMMON_AREA_LENGTH));
			PACBASE_EDITOR_LABELS_KEYS.put("psbOrSubSchemaCode",
					formatLabel(PacbaseEditorLabel._DIALOG_PSB_SUB_SCHEMA_CODE));
			PACBASE_EDITOR_LABELS_KEYS.put("options",
					formatLabel(PacbaseEditorLabel._DIALOG_COMPLEMENT_OPTIONS));

			// The intensity, presentation and color groups each store "group (row)" captions; the
			// key prefix (label, display, input, errMess or errField) selects the row caption
			// placed in parentheses.
			String s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_INTENSITY_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_LABEL_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("labelIntensityAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_INTENSITY_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_DISPLAY_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("displayIntensityAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_INTENSITY_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_INPUT_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("inputIntensityAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_INTENSITY_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_ERROR_MESSAGE_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("errMessIntensityAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_INTENSITY_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_ERROR_FIELD_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("errFieldIntensityAtt", s);

			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_PRESENTATION_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_LABEL_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("labelPresentationAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_PRESENTATION_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_DISPLAY_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("displayPresentationAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_PRESENTATION_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_INPUT_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("inputPresentationAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_PRESENTATION_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_ERROR_MESSAGE_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("errMessPresentationAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_PRESENTATION_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_ERROR_FIELD_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("errFieldPresentationAtt", s);

			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_COLOR_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_LABEL_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("labelColorAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_COLOR_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_DISPLAY_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("displayColorAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_COLOR_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_INPUT_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("inputColorAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_COLOR_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_ERROR_MESSAGE_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("errMessColorAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._DIALOG_COLOR_ATTRIBUTES,
					formatLabel(PacbaseEditorLabel._DIALOG_ERROR_FIELD_ATTRIBUTE));
			PACBASE_EDITOR_LABELS_KEYS.put("errFieldColorAtt", s);

			PACBASE_EDITOR_LABELS_KEYS.put("positionType",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_POSITION_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("linePosition",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_LINE_NUMBER));
			PACBASE_EDITOR_LABELS_KEYS.put("columnPosition",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_NUMBER));
			// This key was already put above with the dialog label presentation caption; HashMap
			// keeps this later value, so lookups of "labelPresentation" get the screen-line
			// presentation caption.
			PACBASE_EDITOR_LABELS_KEYS.put("labelPresentation",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_PRESENTATION));

			PACBASE_EDITOR_LABELS_KEYS.put("fieldType",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_TYPE_FIELD));
			PACBASE_EDITOR_LABELS_KEYS.put("fieldNature",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("cursor",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_CURSOR));
			PACBASE_EDITOR_LABELS_KEYS.put("horizontalRepetition",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_HORIZ_REPET));
			PACBASE_EDITOR_LABELS_KEYS.put("verticalRepetition",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_VERT_REPET));
			PACBASE_EDITOR_LABELS_KEYS.put("initialValue",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_INIT_VALUE));
			PACBASE_EDITOR_LABELS_KEYS.put("simulationValue",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_SIM_VALUE));
			// Screen-line field attributes reuse the same intensity, presentation and color row
			// captions under the field-attribute group prefix.
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_FIELD_ATT,
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_INTENSITY));
			PACBASE_EDITOR_LABELS_KEYS.put("fieldIntensityAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_FIELD_ATT,
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_PRESENTATION_HEADER));
			PACBASE_EDITOR_LABELS_KEYS.put("fieldPresentationAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_FIELD_ATT,
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_COLOR));
			PACBASE_EDITOR_LABELS_KEYS.put("fieldColorAtt", s);

			PACBASE_EDITOR_LABELS_KEYS.put("labelNature",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("repetition", formatLabel(PacbaseEditorLabel._SCREEN_CELINE_REPET));
			PACBASE_EDITOR_LABELS_KEYS.put("repeatedCharacter",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_REPEATED_CHAR));
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_PRESENTATION_ATT,
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_INTENSITY));
			PACBASE_EDITOR_LABELS_KEYS.put("intensityAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_PRESENTATION_ATT,
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_PRESENTATION_HEADER));
			PACBASE_EDITOR_LABELS_KEYS.put("presentationAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_PRESENTATION_ATT,
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_COLOR));
			PACBASE_EDITOR_LABELS_KEYS.put("colorAtt", s);

			PACBASE_EDITOR_LABELS_KEYS.put("categoryNature",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("categoryName",
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_CODE));

			PACBASE_EDITOR_LABELS_KEYS.put("segmentCode",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_SEGMENT_CODE));
			PACBASE_EDITOR_LABELS_KEYS.put("generationLimit",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_GENERATION_LIMITATION));
			PACBASE_EDITOR_LABELS_KEYS.put("receptionUse",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_RECEPTION_USE));
			PACBASE_EDITOR_LABELS_KEYS.put("displayUse",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_DISPLAY_USE));
			PACBASE_EDITOR_LABELS_KEYS.put("previousSegmentCode",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_PREVIOUS_SEGMENT_CODE));
			PACBASE_EDITOR_LABELS_KEYS.put("accessKeySource",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_ACCESS_KEY_SOURCE));
			// "accessKey" combines the no-data-element caption with the segment data element
			// caption in parentheses.
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_NODATAELEMENT,
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_DATA_ELEMENT));
			PACBASE_EDITOR_LABELS_KEYS.put("accessKey", s);
			PACBASE_EDITOR_LABELS_KEYS.put("controlBreak",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_CONTROL_BREAK));
			PACBASE_EDITOR_LABELS_KEYS.put("organization",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_ORGANIZATION));
			PACBASE_EDITOR_LABELS_KEYS.put("descriptionType",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_DESCRIPTION_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("subSchema", formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_SUB_SCHEMA));
			PACBASE_EDITOR_LABELS_KEYS.put("generateLevel",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_GENERATE_LEVEL));
			PACBASE_EDITOR_LABELS_KEYS.put("recordTypeValue",
					formatLabel(PacbaseEditorLabel._SCREEN_CSLINE_TABLE_OR_VIEW));

			PACBASE_EDITOR_LABELS_KEYS.put("occurs", formatLabel(PacbaseEditorLabel._OCCURS));
			PACBASE_EDITOR_LABELS_KEYS.put("textBefore", formatLabel(PacbaseEditorLabel._TEXT_BEFORE));
			PACBASE_EDITOR_LABELS_KEYS.put("textAfter", formatLabel(PacbaseEditorLabel._TEXT_AFTER));
			// The "nativeCall" key is put again further down with the specified caption, and that
			// later value is the one lookups return.
			PACBASE_EDITOR_LABELS_KEYS.put("nativeCall", formatLabel(PacbaseEditorLabel._OCCURS));
			PACBASE_EDITOR_LABELS_KEYS.put("occurs", formatLabel(PacbaseEditorLabel._OCCURS));
			PACBASE_EDITOR_LABELS_KEYS.put("formatType", formatLabel(PacbaseEditorLabel._FORMAT_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("subScheme", formatLabel(PacbaseEditorLabel._SUB_SCHEME));
			PACBASE_EDITOR_LABELS_KEYS.put("groupSegments", formatLabel(PacbaseEditorLabel._ALL));
			// This replaces the "nativeCall" entry stored above; "occurs", "subScheme",
			// "cobolType" and "mapType" are also put twice here, but with identical values.
			PACBASE_EDITOR_LABELS_KEYS.put("nativeCall", formatLabel(PacbaseEditorLabel._SPECIFIED));
			PACBASE_EDITOR_LABELS_KEYS.put("nativeSelection", formatLabel(PacbaseEditorLabel._PARAMETERIZED));
			PACBASE_EDITOR_LABELS_KEYS.put("suffixInProgram", formatLabel(PacbaseEditorLabel._SUFFIX_IN_PROGRAM));

			PACBASE_EDITOR_LABELS_KEYS.put("reportNature", formatLabel(PacbaseEditorLabel._REPORT_NATURE));
			PACBASE_EDITOR_LABELS_KEYS.put("reportType", formatLabel(PacbaseEditorLabel._REPORT_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("labelLength", formatLabel(PacbaseEditorLabel._LABEL_LENGTH));
			PACBASE_EDITOR_LABELS_KEYS.put("integerPartLength", formatLabel(PacbaseEditorLabel._INTEGER_PART_LENGTH));
			PACBASE_EDITOR_LABELS_KEYS.put("decimalPartLength", formatLabel(PacbaseEditorLabel._DECIMAL_PART_LENGTH));
			PACBASE_EDITOR_LABELS_KEYS.put("reportComment", formatLabel(PacbaseEditorLabel._REPORT_COMMENT));
			PACBASE_EDITOR_LABELS_KEYS.put("lineLength", formatLabel(PacbaseEditorLabel._LINE_LENGTH));
			PACBASE_EDITOR_LABELS_KEYS.put("linesPerPage", formatLabel(PacbaseEditorLabel._LINES_PER_PAGE));
			PACBASE_EDITOR_LABELS_KEYS.put("tableSize", formatLabel(PacbaseEditorLabel._REPORT_TABLE_SIZE));
			PACBASE_EDITOR_LABELS_KEYS.put("writeOption", formatLabel(PacbaseEditorLabel._WRITE_OPTION));
			PACBASE_EDITOR_LABELS_KEYS.put("sectionPriority", formatLabel(PacbaseEditorLabel._SECTION_PRIORITY));
			PACBASE_EDITOR_LABELS_KEYS.put("editionComment", formatLabel(PacbaseEditorLabel._EDITION_COMMENT));
			PACBASE_EDITOR_LABELS_KEYS.put("editionCondition", formatLabel(PacbaseEditorLabel._EDITION_CONDITION));

			PACBASE_EDITOR_LABELS_KEYS.put("labelID", formatLabel(PacbaseEditorLabel._LABEL_ID));
			PACBASE_EDITOR_LABELS_KEYS.put("jumpType", formatLabel(PacbaseEditorLabel._LABEL_JUMP_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("fontCode", formatLabel(PacbaseEditorLabel._FONT_CODE));

			PACBASE_EDITOR_LABELS_KEYS.put("categoryID", formatLabel(PacbaseEditorLabel._CATEGORY_ID));
			PACBASE_EDITOR_LABELS_KEYS.put("categoryType", formatLabel(PacbaseEditorLabel._CATEGORY_TYPE));
			// This replaces the earlier "comment" entry, so lookups get the plain comment caption
			// rather than the comment header caption.
			PACBASE_EDITOR_LABELS_KEYS.put("comment", formatLabel(PacbaseEditorLabel._COMMENT));
			// This replaces the earlier "repetition" entry, which used the screen-line repetition
			// caption.
			PACBASE_EDITOR_LABELS_KEYS.put("repetition", formatLabel(PacbaseEditorLabel._REPETITION));
			PACBASE_EDITOR_LABELS_KEYS.put("categoryCondition",
					formatLabel(PacbaseEditorLabel._CATEGORY_CONDITION));

			PACBASE_EDITOR_LABELS_KEYS.put("structureID", formatLabel(PacbaseEditorLabel._STRUCTURE_ID));
			PACBASE_EDITOR_LABELS_KEYS.put("skeletonLanguage",
					formatLabel(PacbaseEditorLabel._GENERATED_SKELETON_LANGUAGE));
			PACBASE_EDITOR_LABELS_KEYS.put("generatedLanguage", formatLabel(PacbaseEditorLabel._GENERATED_LANGUAGE));
			PACBASE_EDITOR_LABELS_KEYS.put("cobolType", formatLabel(PacbaseEditorLabel._COBOL_TYPE));
			PACBASE_EDITOR_LABELS_KEYS.put("mapType", formatLabel(PacbaseEditorLabel._MAP_TYPE));

			PACBASE_EDITOR_LABELS_KEYS.put("alphanumericDelimiter",
					formatLabel(PacbaseEditorLabel._ALPHANUMERIC_DELIMITER));
			PACBASE_EDITOR_LABELS_KEYS.put("decimalPointDelimiter",
					formatLabel(PacbaseEditorLabel._DECIMALPOINT_DELIMITER));
			PACBASE_EDITOR_LABELS_KEYS.put("centurySystemDate", formatLabel(PacbaseEditorLabel._CENTURY_SYSTEM_DATE));
			PACBASE_EDITOR_LABELS_KEYS.put("centuryReferenceYear",
					formatLabel(PacbaseEditorLabel._CENTURY_REFERENCE_YEAR));
			PACBASE_EDITOR_LABELS_KEYS.put("generatedDateFormat",
					formatLabel(PacbaseEditorLabel._GENERATED_DATE_FORMAT));
			PACBASE_EDITOR_LABELS_KEYS.put("commentsInsertionOption",
					formatLabel(PacbaseEditorLabel._COMMENTS_INSERTION_OPTION));
			PACBASE_EDITOR_LABELS_KEYS.put("cobolFormatting", formatLabel(PacbaseEditorLabel._COBOL_FORMATTING));

		}

		return PACBASE_EDITOR_LABELS_KEYS.get(keyWithoutTrousers);
	}

	/**
	 * Builds a table of nine dialog captions on first use; a miss returns null and getTextMeth1
	 * then goes on to the adapter lookup.
	 */
	private static String getKeyInPacbaseDialogLabelFor(String keyWithoutTrousers) {
		if (PACBASE_DIALOG_LABELS_KEYS == null) {
			PACBASE_DIALOG_LABELS_KEYS = new HashMap<String, String>();

			PACBASE_DIALOG_LABELS_KEYS.put("blockFactor", formatLabel(PacbaseDialogLabel._BLOCK_FACTOR));
			PACBASE_DIALOG_LABELS_KEYS.put("physicalUnitType", formatLabel(PacbaseDialogLabel._PHYSICAL_UNIT_TYPE));
			PACBASE_DIALOG_LABELS_KEYS.put("physicalUnitTypeComplement",
					formatLabel(PacbaseDialogLabel._PHYSICAL_UNIT_TYPE_COMPLEMENT));
			PACBASE_DIALOG_LABELS_KEYS.put("fileStatus", formatLabel(PacbaseDialogLabel._FILE_STATUS));
			PACBASE_DIALOG_LABELS_KEYS.put("transactionBreakLevel",
					formatLabel(PacbaseDialogLabel._TRANSACTION_BREAK_LEVEL));
			PACBASE_DIALOG_LABELS_KEYS.put("recordTypeDataElementCode",
					formatLabel(PacbaseDialogLabel._RECORD_TYPE_DATA_ELEMENT_CODE));
			PACBASE_DIALOG_LABELS_KEYS.put("accessKeyDataElementCode",
					formatLabel(PacbaseDialogLabel._ACCESS_KEY_DATA_ELEMENT_CODE));
			PACBASE_DIALOG_LABELS_KEYS.put("resultDataStructureCode",
					formatLabel(PacbaseDialogLabel._RESULT_DATA_STRUCTURE_CODE));
			PACBASE_DIALOG_LABELS_KEYS.put("sourceDataStructureCode",
					formatLabel(PacbaseDialogLabel._SOURCE_DATA_STRUTURE_CODE));
		}

		return PACBASE_DIALOG_LABELS_KEYS.get(keyWithoutTrousers);
	}

	/**
	 * Builds three "label attribute (row)" captions on first use; getTextMeth1 consults this table
	 * only for PacCELineField objects and only before the main editor table.
	 */
	private static String getKeyInPacbaseEditorLabelDoublonsFor(String keyWithoutTrousers) {
		if (PACBASE_DIALOG_LABELS_DOUBLONS_KEYS == null) {
			PACBASE_DIALOG_LABELS_DOUBLONS_KEYS = new HashMap<String, String>();

			// Its keys repeat names from the main editor table, so for screen line fields these
			// values shadow the dialog intensity, presentation and color captions stored there.
			String s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_LABEL_ATT,
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_INTENSITY));
			PACBASE_DIALOG_LABELS_DOUBLONS_KEYS.put("labelIntensityAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_LABEL_ATT,
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_PRESENTATION_HEADER));
			PACBASE_DIALOG_LABELS_DOUBLONS_KEYS.put("labelPresentationAtt", s);
			s = concatenateS1AndS2AndPutS2InParenthesis(PacbaseEditorLabel._SCREEN_CELINE_LABEL_ATT,
					formatLabel(PacbaseEditorLabel._SCREEN_CELINE_COLOR));
			PACBASE_DIALOG_LABELS_DOUBLONS_KEYS.put("labelColorAtt", s);
		}

		return PACBASE_DIALOG_LABELS_DOUBLONS_KEYS.get(keyWithoutTrousers);
	}

}
