package com.ibm.pdp.pacbase.errorLabel;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.util.CharsetUtil;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.errorLabel.model.PacbaseSegment;
import com.ibm.pdp.pacbase.errorLabel.model.W400;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PropertyResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Error Label Generation : Util Class 
 *
 */
public class PacErrorLabelUtil {
	
	/**
	 * Copyright
	 */
	public static final String copyright = "" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2015, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	
	/**
	 * Get the specific file if exists
	 * @param errorLabel
	 */
	public static String GetSpecificErrorLabelFile(PacErrorLabel errorLabel) {
		// For example, location "MyProject" gives "MyProject.INTER/rpp/specificErrorLabel.txt" in
		// the workspace. The method returns null when that file does not exist.
		IPath path = new Path(errorLabel.getLocation() + ".INTER" + "/rpp/" + "specificErrorLabel.txt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		if (file.exists()) {
			return file.getLocation().toOSString();
		}
		return null;
	}
	
	/**
	 * Global var for getting results without access to the properties every single time
	 * It gets initialize when the method GetErrorLabelForKey is called for the first time
	 */
	static PropertyResourceBundle defaultLibErrFile = null;
	
	/**
	 * Get specified label for Specified Key
	 * @param key
	 */
	@SuppressWarnings("nls")
	public static String GetErrorLabelForKey(String key, PacErrorLabel errorLabel) {
		// Get the error labels from the properties file if they were not loaded already 
		if (defaultLibErrFile == null) {
			// The bundle is static and shared. It is loaded from the first label's project or
			// language and reused for later keys until ErrorLabelExtractResult.initialize resets
			// it to null.
			InputStream myStream = null;
			try {
				// default properties file packaged with the plugin
				String w3SubDirectory = "/defaultLibErrFiles/";
				String defaultFile = w3SubDirectory + "LibErrGenerated_francais.txt";
				// a specific file in the project replaces the default one
				if (PacErrorLabelUtil.GetSpecificErrorLabelFile(errorLabel) != null) {
					// A project-specific file takes precedence over the language choice and is
					// read with the workspace charset.
					defaultFile = PacErrorLabelUtil.GetSpecificErrorLabelFile(errorLabel);
					File myFile = new File(defaultFile);
					myStream = new FileInputStream(myFile);
					InputStreamReader reader = new InputStreamReader(myStream, CharsetUtil.getWorkspaceCharset());
					defaultLibErrFile = new PropertyResourceBundle(reader);
					try {
						reader.close();
					}
					catch (Exception ex) {
						Util.rethrow(ex);
					}
				}
				else {
					// Only the English language selects the _anglais file; every other language
					// keeps the _francais default.
					if (errorLabel.getGeneratedLanguage() == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
						defaultFile = w3SubDirectory + "LibErrGenerated_anglais.txt";
					}
					// The path is absolute, so it is resolved from the classpath root of this
					// class's loader.
					myStream = Class.forName("com.ibm.pdp.pacbase.errorLabel.PacErrorLabelUtil").getResourceAsStream(defaultFile);
					defaultLibErrFile = new PropertyResourceBundle(myStream);
				}
			}
			catch (Exception ex) {
				Util.rethrow(ex);
			}
			finally {
				// close the resource stream
				if (myStream != null) {
					try {
						myStream.close();
					}
					catch (Exception ex) {
						Util.rethrow(ex);
					}
				}
			}
		}
		// PropertyResourceBundle.getString throws MissingResourceException when the key is absent.
		return defaultLibErrFile.getString(key);
	}
	
	/**
	 * returns the PacDataElementDescription - access method
	 * 
	 * @param dataElement
	 */
	public static PacDataElementDescription GetPacDataElementDescription(DataElement dataElement) {
		// data description
		Iterator<DataDescriptionExtension> extensions = dataElement.getDataDescription().getExtensions().iterator();
		// The first matching extension wins; null when the description has none.
		while (extensions.hasNext()) {
			DataDescriptionExtension dde = extensions.next();
			if (dde instanceof PacDataElementDescription) {
				return (PacDataElementDescription) dde;
			}
		}
		return null;
	}
	
	/**
	 * returns the PacDataElementDescription - access method
	 * 
	 * @param dataElementDescription
	 */
	public static PacDataElementDescription GetPacDataElementDescription(DataElementDescription dataElementDescription) {
		// data description
		Iterator<DataDescriptionExtension> extensions = dataElementDescription.getExtensions().iterator();
		while (extensions.hasNext()) {
			DataDescriptionExtension dde = extensions.next();
			if (dde instanceof PacDataElementDescription) {
				return (PacDataElementDescription) dde;
			}
		}
		return null;
	}
	
	/**
	 * returns the PacDataElement - access method
	 * 
	 * @param dataElement
	 */
	public static PacDataElement GetPacDataElement(DataElement dataElement) {
		// data description
		Iterator<RadicalEntityExtension> extensionsPar = dataElement.getExtensions().iterator();
		// Same pattern for all access methods below: the first extension of the requested type, or
		// null.
		while (extensionsPar.hasNext()) {
			RadicalEntityExtension ree = extensionsPar.next();
			if (ree instanceof PacDataElement) {
				return (PacDataElement) ree;
			}
		}
		return null;
	}
	
	/**
	 * returns the PacDataAggregate - access method
	 * 
	 * @param dataAggregate
	 */
	public static PacDataAggregate GetPacDataAggregate(DataAggregate dataAggregate) {
		// data description
		Iterator<RadicalEntityExtension> extensionsPar = dataAggregate.getExtensions().iterator();
		while (extensionsPar.hasNext()) {
			RadicalEntityExtension ree = extensionsPar.next();
			if (ree instanceof PacDataAggregate) {
				return (PacDataAggregate) ree;
			}
		}
		return null;
	}
	
	/**
	 * returns the PacDataUnit (C/U) - access method
	 * 
	 * @param dataUnit
	 */
	public static PacDataUnit GetPacDataUnit(DataUnit dataUnit) {
		// data description
		Iterator<RadicalEntityExtension> extensionsPar = dataUnit.getExtensions().iterator();
		while (extensionsPar.hasNext()) {
			RadicalEntityExtension ree = extensionsPar.next();
			if (ree instanceof PacDataUnit) {
				return (PacDataUnit) ree;
			}
		}
		return null;
	}
	
	/**
	 * returns the PacLogicalViewCall - access method
	 * 
	 * @param dataCall
	 */
	public static PacLogicalViewCall GetPacLogicalViewCall(DataCall dataCall) {
		// data description
		Iterator<DataComponentExtension> extensionsPar = dataCall.getExtensions().iterator();
		while (extensionsPar.hasNext()) {
			DataComponentExtension dce = extensionsPar.next();
			if (dce instanceof PacLogicalViewCall) {
				return (PacLogicalViewCall) dce;
			}
		}
		return null;
	}
	
	/**
	 * returns the PacDataCall - access method
	 * 
	 * @param dataCall
	 */
	public static PacDataCall GetPacDataCall(DataCall dataCall) {
		// data description
		Iterator<DataComponentExtension> extensionsPar = dataCall.getExtensions().iterator();
		while (extensionsPar.hasNext()) {
			DataComponentExtension dce = extensionsPar.next();
			if (dce instanceof PacDataCall) {
				return (PacDataCall) dce;
			}
		}
		return null;
	}
	
	/**
	 * Returns the internal format of the Pac Data Element Description
	 * or its parent Pac Data Element Description if it is empty
	 * 
	 * @param pded
	 */
	public static String GetInternalFormat(PacDataElementDescription pded) {
		// A blank format (spaces only counts as blank) is taken from the parent data element.
		// Without a parent, the blank value is returned as is.
		if (pded.getInternalFormat().trim().length() == 0) {
			DataElement de = pded.getParent();
			if (de != null) {
				DataElementDescription ded = (DataElementDescription) de.getDataDescription();
				PacDataElementDescription pded2 = PacErrorLabelUtil.GetPacDataElementDescription(ded);
				return pded2.getInternalFormat();
			}
		}
		return pded.getInternalFormat();
	}
	
	/**
	 * Returns the allowed values as attend by the presentation file, built from
	 * allowedValue the original text from Pacbase model and the library as Source and Target
	 * 
	 * @param allowedValue
	 * @param currentLibrary
	 * @param currentGenerateLibrary
	 * @return allowed values for presentation
	 */
	public static String ConvertAllowedValue(String allowedValue, PacLibrary currentLibrary, PacLibrary currentGenerateLibrary) {
		StringBuilder sb = new StringBuilder(allowedValue);
		// Pads to at least 12 characters, e.g. "AB" becomes "AB" followed by 10 spaces. Longer
		// values are kept whole.
		while (sb.length() < 12) {
			sb.append(" "); //$NON-NLS-1$
		}
		String allowedValSS = sb.toString();
		allowedValSS = PacQuoteConverter.ConvertTextWithTargetDelimiter(allowedValSS, currentLibrary, currentGenerateLibrary);
		// After delimiter conversion, the target library's delimiters are turned into spaces.
		allowedValSS = PacErrorLabelUtil.Replace(allowedValSS, currentGenerateLibrary.getAlphanumericDelimiter(), " "); //$NON-NLS-1$
		return allowedValSS;
	}
	
	/**
	 * Retrieve the corub for a DataElement
	 * 
	 * @param de
	 * @return the corub for the data element or the parent one if it is empty 
	 *         
	 */
	public static String SearchLabelForDataElement(DataElement de) {
		String labelCorub = de.getLabel();
		// Falls back to the parent element's label when this one is null or blank. The parent's
		// label is returned unchecked, even if blank.
		if (labelCorub == null || labelCorub.trim().length() == 0) {
			PacDataElementDescription pacded = PacErrorLabelUtil.GetPacDataElementDescription(de);
			if (pacded != null && pacded.getParent() != null) {
				return pacded.getParent().getLabel();
			}
		}
		return labelCorub;
	}
	
	/**
	 * Convert the label from a library to another
	 * 
	 * @param labelToModify
	 * @param currentLibrary
	 * @param generateLibrary
	 */
	public static String ConvertLabel(String labelToModify, PacLibrary currentLibrary, PacLibrary generateLibrary) {
		// Without both libraries no conversion is possible, so the text comes back unchanged.
		if (currentLibrary == null || generateLibrary == null) {
			return labelToModify;
		}
		return PacQuoteConverter.ConvertTextWithTargetDelimiter(labelToModify, currentLibrary, generateLibrary);
	}
	
	/**
	 * Method which search and replace substrings in a string
	 * 
	 * @param originalText
	 * @param subStringToFind
	 * @param subStringToReplaceWith
	 * @return the new String
	 */
	@SuppressWarnings("nls")
	public static String Replace(String originalText, String subStringToFind, String subStringToReplaceWith) {
		// an empty substring has nothing to replace
		if (subStringToFind.isEmpty()) {
			// indexOf with an empty string matches at every position without advancing, so the
			// loop below would never end.
			return originalText;
		}
		int s = 0;
		int e = 0;
		StringBuffer newText = new StringBuffer();
		
		while ((e = originalText.indexOf(subStringToFind, s)) >= 0) {
			newText.append(originalText.substring(s, e));
			newText.append(subStringToReplaceWith);
			// Scanning resumes after the replaced occurrence, so the replacement is never
			// rescanned and overlaps do not match. For example, Replace("aaa", "aa", "b") gives
			// "ba".
			s = e + subStringToFind.length();
		}
		newText.append(originalText.substring(s));
		return newText.toString();
	}
	
	/**
	 * Get the delimiter of the C/U according to its skeleton 
	 * 
	 * @param l
	 * @return " or ' or ε
	 */
	public static String GetLogicalDelimiterFor(PacLibrary l) {
		// Variant N forces a double quote and variant X a single quote; any other variant uses the
		// library's own alphanumeric delimiter.
		if (l.getCobolType() == PacProgramVariantValues._N_LITERAL) {
			return "\""; //$NON-NLS-1$
		}
		else if (l.getCobolType() == PacProgramVariantValues._X_LITERAL) {
			return "'"; //$NON-NLS-1$
		}
		return l.getAlphanumericDelimiter();
	}
	
	/**
	 * Search allScreens or Servers depending on the type parameter
	 * 
	 * @param location
	 * @param generationEntryPoint
	 * @param dialogCode
	 * @param entityType
	 * @param ples
	 */
	public static List<RadicalEntity> GetAllScreensOrServersFrom(String location, PacErrorLabel generationEntryPoint, String dialogCode, String entityType, PacbaseLinksEntitiesService ples) {
		List<IPTElement> allElementsForProjects = new ArrayList<IPTElement>();
		// The dialog is only used to resolve screens whose dialog type is inherited.
		RadicalEntity dialog = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, dialogCode, "pacdialog"); //$NON-NLS-1$
		// Search all screens or servers for list
		IPTLocation loc = PTModelService.getLocation(location);
		// Collects elements of the requested type whose name starts with the dialog code, across
		// every project on the label project's path.
		for (String path : PTNature.getPaths(generationEntryPoint.getProject())) {
			IPTProject currentProject = loc.getProject(path);
			if (currentProject != null) {
				Iterator<IPTElement> elements = currentProject.elements();
				while (elements.hasNext()) {
					IPTElement elem = elements.next();
					if (elem.getDocument().getType().equals(entityType) && elem.getName().startsWith(dialogCode)) {
						allElementsForProjects.add(elem);
					}
				}
			}
		}
		
		PacErrorLabelGenerationTypeValues gType = generationEntryPoint.getGenerationType();
		
		// search in all for Unic List. 
		Iterator<IPTElement> iteratorN = allElementsForProjects.iterator();
		List<RadicalEntity> result = new ArrayList<RadicalEntity>();
		while (iteratorN.hasNext()) {
			Object objS = iteratorN.next();
			IPTElement element = (IPTElement) objS;
			String nameOfScreen = element.getDocument().getName();
			String type = element.getDocument().getType();
			RadicalEntity unicScreen = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, nameOfScreen, type);
			// avoid duplication
			if (!result.contains(unicScreen)) {
				// for screen, check if it is according to the checkboxes state
				if ("pacscreen".equals(entityType)) { //$NON-NLS-1$
					PacDialogTypeValues dType = ((PacScreen) unicScreen).getDialogType();
					if (dType == PacDialogTypeValues._INHERITED_LITERAL) {
						dType = ((PacDialog) dialog).getDialogType();
					}
					
					// Generation type O keeps only screens whose effective dialog type is NONE,
					// and C keeps only type C. Other generation types add no screens, while
					// servers are always added.
					if (gType == PacErrorLabelGenerationTypeValues._O_LITERAL && dType == PacDialogTypeValues._NONE_LITERAL) {
						result.add(unicScreen);
					}
					else if (gType == PacErrorLabelGenerationTypeValues._C_LITERAL && dType == PacDialogTypeValues._C_LITERAL) {
						result.add(unicScreen);
					}
				}
				else {
					result.add(unicScreen);
				}
			}
		}
		return result;
	}
	
	/**
	 * Retrieve all data elements for a D line including the Data Element passed as a parameter 
	 * @param originalDE
	 * @param generationEntryPoint
	 * @param ples
	 */
	public static List<DataElement> GetAllDataElementsForDlines(DataElement originalDE, RadicalEntity generationEntryPoint, PacbaseLinksEntitiesService ples) {
		List<String> allMothers = new ArrayList<String>();
		List<DataElement> allDEmothers = new ArrayList<DataElement>();
		DataElement currentDE = originalDE;
		DataElement currentMother = GetPacDataElementDescription(originalDE).getParent();
		String designID = currentDE.getDesignId(currentDE.getProject());
		IPath pathDE = PTModelService.getPath(designID);
		IPath pathDEsup = PTModelService.getMaster(pathDE);
		
		// Walks up both the parent chain and the master chain. Parent names are recorded so a
		// parent already seen stops the walk instead of looping.
		while (currentMother != null || pathDEsup != null) {
			if (currentMother != null) {
				allMothers.add(currentMother.getName());
				currentMother = (DataElement) PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, currentMother.getName(), "dataelement", ples); //$NON-NLS-1$
				allDEmothers.add(currentMother);
			}
			
			// The first pass recomputes the same master as before the loop; later passes use the
			// master element reached last.
			designID = currentDE.getDesignId(currentDE.getProject());
			pathDE = PTModelService.getPath(designID);
			pathDEsup = PTModelService.getMaster(pathDE);
			
			if (pathDEsup != null) {
				currentDE = (DataElement) PTEditorService.getSharedResource(pathDEsup);
				currentMother = GetPacDataElementDescription(currentDE).getParent();
				
				// Reaching an already collected parent through a master ends parent following at
				// this level.
				if (currentMother == null || allMothers.contains(currentMother.getName())) {
					currentMother = null;
				}
				else {
					allMothers.add(currentMother.getName());
				}
			}
			else {
				// With no further master the walk ends, even if a parent chain could continue.
				currentMother = null;
				break;
			}
		}
		
		// Ancestors come first in discovery order, and the original element is always last.
		allDEmothers.add(originalDE);
		return allDEmothers;
	}
	
	/**
	 * clean the W400 segment if needed
	 */
	public static void CleanW400CollectionIfNeeded(List<W400> list, String currentLine) {
		//remove the corresponding W400 existing in the collection if needed
		String key = currentLine.substring(0, 26);
		// The key is the first 26 characters of currentLine, so the line must be at least 26 long.
		// Only the first W400 whose content starts with the key is removed.
		Iterator<W400> listLines = list.iterator();
		while (listLines.hasNext()) {
			PacbaseSegment lineFromList = listLines.next();
			if (lineFromList.getCompleteContentForSegment().startsWith(key)) {
				// Breaking right after the removal is required: calling next() after list.remove
				// throws ConcurrentModificationException on fail-fast lists such as ArrayList.
				list.remove(lineFromList);
				break;
			}
		}
	}
	
}
