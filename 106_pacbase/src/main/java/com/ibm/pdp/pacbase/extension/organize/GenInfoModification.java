package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.generate.util.NodeTagInformations;
import com.ibm.pdp.pacbase.generator.VirtualMacroCleaner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class GenInfoModification {
	
	/**
	 * Public license notice text; no method of this class reads it.
	 */
	public static final String copyright = "Licensed Materials - Property of Acme\n"
		+ "5725-H03\n"
		+ "(C) Copyright Acme 2016, 2023.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
	
	/**
	 * Source of the "old" generated info. Every phase calls getGeneratedInfo on it again, so a
	 * processor swapped in through setTextProcessor changes what later steps start from.
	 */
	ITextProcessor textProcessor = null;
	Comparator<NodeInformations> defaultComparator = null;
	/**
	 * Property key that marks a tag as a function or nested sub-function. setPropertiesOnTag
	 * rewrites it to "10", and isSubFunctionEmpty treats a first son carrying it as a nested
	 * sub-function.
	 */
	public static final String LEVEL = "level";
	/**
	 * Property key holding the macro a tag's lines came from; in the deletion phase it is compared
	 * with the SP macro's name.
	 */
	public static final String MSP = "msp";
	
	/**
	 * Cobol names of the SP macro's functions, refilled by setAllFunctionsFromSPmacro. Several
	 * restore steps only act on names found here.
	 */
	private List<String> allFunctionsFromSPmacro;
	/**
	 * Compared by string equality with the dialog, csclient and batch pattern names; a null
	 * pattern simply matches none of the pattern-specific branches.
	 */
	private String patternName = null;
	/**
	 * Functions that the deletion phase kept because at least one own son did not come from the SP
	 * macro; the restore phase drops their entries from allMPsInSubFunction.
	 */
	private List<String> allSubFunctionsWithMoreThanMP;
	
	public GenInfoModification(ITextProcessor textProcessor, String pattern) {
		this.textProcessor = textProcessor;
		this.patternName = pattern;
		allFunctionsFromSPmacro = new ArrayList<String>();
		allSubFunctionsWithMoreThanMP = new ArrayList<String>();
	}
	
	/**
	 * A null argument is ignored, so the previous processor stays in use.
	 */
	public void setTextProcessor(ITextProcessor tp) {
		if ( tp != null) {
			textProcessor = tp;
		}
	}
		 
	/**
	 * For each function, its tag is looked up by Cobol name and its own sons are scanned. When
	 * every own son carries msp equal to macroSP, or is the function's -900 son, the function and
	 * those sons are removed with their text. Otherwise the function is kept: it is recorded, its
	 * properties are reset, and its N sons are dropped. The scan also fills
	 * allSubFunctionsInSubFunction as a side effect of isCurrentSonInCurrentFunction.
	 */
	public IGeneratedInfo getGenInfoAfterDeletedSubFunctionFromMacroSP(List<IVirtualFunction> functionsList, String macroSP) {
		IGenInfoBuilder gib = textProcessor.getGeneratedInfo().toGeneratedInfoBuilder();
		ArrayList<IBuilderTag> tagsToDelete = new ArrayList<IBuilderTag>();
		
		/* parcours la liste des fonctions partagé */
		for (IVirtualFunction iFunction : functionsList) {
			// Every element must be a PdpFunction, otherwise the cast throws ClassCastException.
			PdpFunction f = (PdpFunction) iFunction;
			String name = f.getCobolName();
			IBuilderTag currentTag = gib.tagFromName(name);
			// Starts true, so a function without a tag or without own sons is treated as fully
			// deletable.
			boolean toDelete = true;
			List<IBuilderTag> tagsToDeleteTmp = new ArrayList<IBuilderTag>();
			// Ends up holding the msp of the last son examined, which is passed to
			// setPropertiesOnTag; after a break it is the differing value and may be null.
			String msp = "";
			
			if (currentTag != null) {
				/* parcours les enfants de la fonction */
				for (IBuilderTag currentSon = currentTag.firstSon(); currentSon != null; currentSon = currentSon
						.nextTag()) {
					// Sons that are not the function's own sons are ignored here, but a nested son
					// carrying a level is recorded in allSubFunctionsInSubFunction by this call.
					if (isCurrentSonInCurrentFunction(name, currentSon)) {

						msp = currentSon.getProperty(MSP);
						/* si il existe un enfant qui ne possèdent pas la propriété MP= MSP */
						if (msp == null || !msp.equals(macroSP)) {
							/* cas spécial des xnnMSP -900 qui ne possèdent pas la propriété MP */
							String dash900 = name + "-900";
							// Example: for function F20 the son F20-900 has no msp yet does not
							// stop the deletion; any other son with a different or missing msp
							// keeps the function.
							if (!(currentSon.getName().equals(dash900))){
								toDelete = false;
								// The son that triggered the break is not collected, so
								// tagsToDeleteTmp holds only the sons scanned before it.
								break;
							}
						}
						tagsToDeleteTmp.add(currentSon);
					}
				}
			}
			if (toDelete == false) {
				// Kept functions are remembered so the restore phase can drop their MP lists.
				allSubFunctionsWithMoreThanMP.add(name);
				setPropertiesOnTag(currentTag, msp);
				for (IBuilderTag iBuilderTag : tagsToDeleteTmp) {
					if (iBuilderTag != null) {
						// Sons whose name starts with N are removed together with their text;
						// every other collected son only gets its properties reset.
						if (iBuilderTag.getName().startsWith("N")) {
							/* il faut supprimer ce tag N de type  xnnMSP-810 */
							gib.removeTagAndText(iBuilderTag);
						} else
							setPropertiesOnTag(iBuilderTag, msp);
					}
				}
				tagsToDeleteTmp.clear();
				
			} else {
				/* delete tags from genInfo */
				tagsToDelete.addAll(tagsToDeleteTmp);
				// currentTag is null when the function has no tag; the null entry is skipped in
				// the loop below.
				tagsToDelete.add(currentTag);
			}
		}
		
		/* delete tags */
		for (IBuilderTag iBuilderTag : tagsToDelete) {
			// Removal waits until every function has been examined, and null entries from missing
			// tags are skipped.
			if (iBuilderTag != null) {
				gib.removeTagAndText(iBuilderTag);
			}
		}

		return gib.toGeneratedInfo();
	}
	
	/**
	 * SUP function names. Tokens are appended, never cleared, so repeated calls to the setter
	 * accumulate names; synchronizeSUPfunctions and detectEnglobingTags read the list.
	 */
	List<String> allSUPfunctions = new ArrayList<String>(); 
	public void setAllSUPfunctions(String allFunctions ) {
		
		// StringTokenizer's default delimiters split on spaces, tabs and line breaks, so "F20
		// F30\nF40" yields three names.
		StringTokenizer st = new StringTokenizer(allFunctions);
		while (st.hasMoreTokens()) {
			allSUPfunctions.add(st.nextToken());
		}
	}
	
	/**
	 * Sub-functions created artificially. The restore phase marks each one with msp
	 * "artificialCreate" and strips its first son and its trailing separator.
	 */
	List<String> allArtificalCreateSubFunctionsToClean = new ArrayList<String>();
	
	public void setAllArtificalCreateSubFunctionsToClean(List<String> l) {
		// The caller's list is stored as given, and createListForNTI later removes entries from
		// it.
		allArtificalCreateSubFunctionsToClean = l;
		// These names are removed from the N-line list, so
		// setAllSubFunctionsWith_N_lineNumberDifferentFromZero has to be called before this setter
		// for the removal to apply.
		allSubFunctionsWithNnumberLineDifferentFromZero.removeAll(l);
	}
	
	/**
	 * Maps a function name to the level-carrying sons nested in it. It is filled each time
	 * isCurrentSonInCurrentFunction meets such a son, so repeated scans of the same function add
	 * the same names again.
	 */
	Map<String, List<String>> allSubFunctionsInSubFunction = new HashMap<String, List<String>>();
	/**
	 * Maps a sub-function to its MP tag names in order. The first name serves as the first
	 * enclosing or "next" anchor and the last name as the last enclosing or "previous" anchor.
	 */
	Map<String, List<String>> allMPsInSubFunction = new HashMap<String, List<String>>();
	
	public void setAllMPsInSubFunction(Map<String, List<String>> map) {
		allMPsInSubFunction = map;
	}
	
	/**
	 * Until the setter runs, this is the immutable empty list.
	 */
	List<String> allSubFunctionsWithNnumberLineDifferentFromZero = Collections.emptyList();
	
	public void setAllSubFunctionsWith_N_lineNumberDifferentFromZero(List<String> l) {
		allSubFunctionsWithNnumberLineDifferentFromZero = l;
	}
	
	/**
	 * The restore phase removes entries from whatever list is set here (F05/F50 for dialog, and
	 * names already collected by createListForNTI).
	 */
	List<String> allFunctionsOverridenInSpecific = Collections.emptyList();
	
	public void setAllFunctionsOverridenInSpeific(List<String> l) {
		allFunctionsOverridenInSpecific = l;
	}
	

	
	/**
	 * Names of -900 tags that are recreated from the new info when the old info no longer has
	 * them.
	 */
	List<String> dash900toRestore = new ArrayList<String>();
	public void setDash900Torestore(List<String> l) {
		dash900toRestore = l;
	}
	
	/**
	 * Narrower test than isCurrentSonInCurrentFunction. It accepts a son named N plus the function
	 * name minus its first character, or the function name followed by exactly three digits. For
	 * F20: N20 and F20220 pass; F20-900 and F20220810 fail.
	 */
	protected boolean isCurrentSonInCurrentFunctionCondition(String functionName, IBuilderTag currentSon) {
		String sonName = currentSon.getName();
		// For function F20 the prefix is N20, so any son name beginning with N20 is accepted;
		// functionName must not be empty.
		if (sonName.startsWith("N" + functionName.substring(1))) {
			return true;
		} else if (sonName.startsWith(functionName)) {
			/* x.220 */
			String endOfSonName = sonName.substring(functionName.length());
			int l = endOfSonName.length();
			// Suffixes of any other length fall through and return false.
			if (l == 3) {
				int index = 0;
				while (l > index && Character.isDigit(endOfSonName
						.charAt(index))) {
					index++;
				}
				if (index == l)
					return true;
				else
					return false;
			}
		}
		return false;
	}


	/**
	 * Accepts N-prefixed sons, the -900 son, and the function name followed by 3 or 6 digits; for
	 * F20 these are F20-900, F20220 and F20220810. A son outside these forms that carries a level
	 * is recorded as a nested sub-function and rejected.
	 */
	protected boolean isCurrentSonInCurrentFunction(String functionName, IBuilderTag currentSon) {
		String sonName = currentSon.getName();
		if (sonName.startsWith("N" + functionName.substring(1))) {
			return true;
		} else if (sonName.startsWith(functionName)) {
			/* x.220 ou x.220-xxx */
			String endOfSonName = sonName.substring(functionName.length());
			if ("-900".equals(endOfSonName))
				return true;
			int l = endOfSonName.length();
			// A suffix such as "220-810" has seven characters and is rejected; for 3 or 6
			// characters every character must be a digit.
			if (l == 3 || l == 6) {
				int index = 0;
				while (l > index && Character.isDigit(endOfSonName
						.charAt(index))) {
					index++;
				}
				if (index == l)
					return true;
				else
					return false;
			}
		} else {
			/* a son with a level is a sub function nested in this function */
			String level = currentSon.getProperty(LEVEL);
			// Sons that start with the function name but have another suffix length never reach
			// this branch, so they are neither accepted nor recorded.
			if (level != null) {
				List<String> allSubFcts = null;
				if (this.allSubFunctionsInSubFunction.containsKey(functionName)) {
					allSubFcts = allSubFunctionsInSubFunction.get(functionName);
				} else {
					allSubFcts = new ArrayList<String>();
					// The list is created on first use and kept in the map, so later sons of the
					// same function append to it.
					allSubFunctionsInSubFunction.put(functionName, allSubFcts);
				}
				allSubFcts.add(sonName);
				return false;
			}
		}
		return false;
	}

	/**
	 * Names of tags that carried a level when their properties were reset.
	 * cleanAllSubFunctionsToReplaceAfterMerge prunes it to SP macro functions, and
	 * restoreNonArtificialCreateSubFunctions rebuilds each remaining entry.
	 */
	List<String> allSubFunctionToReplaceAfterMerge = new ArrayList<String>();
	/**
	 * Every property other than level and msp is set to null, msp is overwritten only with a
	 * non-empty value, and level becomes "10". A tag without level that is its parent's first son
	 * is turned into a label line and re-created under a new name over the same text range.
	 */
	private void setPropertiesOnTag(IBuilderTag tag, String msp) {
		boolean isFunction = false;
		Iterator<String> proprietes = tag.propertyNames();
		while (proprietes.hasNext()) {

			String prop = proprietes.next();
			
			if (!LEVEL.equals(prop) && !MSP.equals(prop)) {
				tag.setProperty(prop, null);
			}
			if (MSP.equals(prop)){
				// An empty or null msp leaves the existing msp value untouched.
				if (msp != null && msp.length() > 0)
					tag.setProperty(MSP, msp);
			}
			if (LEVEL.equals(prop)){
				tag.setProperty(LEVEL, "10");
				// A tag carrying a level is a nested sub-function; its name is queued for
				// rebuilding after the merge.
				this.allSubFunctionToReplaceAfterMerge.add(tag.getName());
				isFunction=true;
			}
			
		}
		// Only non-function tags reach the label rewrite, and only when they are the parent's
		// first son.
		if (!isFunction){
			/* first son of the parent: its text becomes the parent label at level 10 */
			if (tag.getParent().firstSon() == tag){
				String text = tag.getText().toString();
				String newLine = PdpTool.determineDelimiterOfV2(text);
				// Seven spaces place the paragraph name at column 8, COBOL's area A. For parent
				// F20 the text becomes "       F20." followed by the text's own line delimiter.
				text = "       "
						+ tag.getParent().getName()
						+ "."
						+ newLine;
				text = VirtualMacroCleaner.AppendLevel(text, "lv10",true);
				tag.setText(text);
				
				/* replace the tag by a new tag named after the next son of the same parent */

				int beginIndex = tag.getBeginIndex();
				int endIndex = tag.getEndIndex();

				String parentName = tag.getParent().getName();

				IBuilderTag nextTag = tag.nextTag();
				// Skips following tags until one whose name starts with the parent's name; such a
				// tag must exist, since its name is used below.
				while (nextTag != null && !(nextTag.getName().startsWith(parentName))) {
					nextTag = nextTag.nextTag();
				}
				
				String tagName = nextTag.getName();
				// Drops the last three characters. Next tag F20220 under parent F20 gives F20,
				// which equals the parent, so the name becomes F20220_Label; next tag F20220810
				// gives F20220, which is used as is.
				tagName = tagName.substring(0, tagName.length() - 3);
				if (tagName.equals(parentName)){
					tagName = nextTag.getName() + "_Label";
				}

				tag.getGenInfoBuilder().removeTag(tag);

				// The new tag is added under parentName, over the range captured above.
				IBuilderTag newTag = tag.getGenInfoBuilder().addTag(beginIndex, endIndex, tagName, parentName);

				// Properties are read back from the removed tag; after the reset loop only msp can
				// still hold a non-null value here.
				proprietes = tag.propertyNames();

				while (proprietes.hasNext()) {
					String prop = proprietes.next();
					newTag.setProperty(prop, tag.getProperty(prop));
				}
			}
				
		}
			
	}
	
	/**
	 * Keeps only the queued names that belong to the SP macro, so it must run after
	 * setAllFunctionsFromSPmacro. The names to drop are gathered first and removed afterwards,
	 * avoiding ConcurrentModificationException during iteration.
	 */
	public void cleanAllSubFunctionsToReplaceAfterMerge(){
		Iterator<String> itf = this.allSubFunctionToReplaceAfterMerge.iterator();
		List<String> toRemove = new ArrayList<String>();
		while (itf.hasNext()) {
			String functionCode = itf.next();
			if (!this.allFunctionsFromSPmacro.contains(functionCode))
				toRemove.add(functionCode);
		}
		this.allSubFunctionToReplaceAfterMerge.removeAll(toRemove);
	}

	/**
	 * genInfo is the new generated info, and every step edits one builder taken from the text
	 * processor's old info. The order matters: sub-functions are rebuilt before overridden
	 * functions are cleaned, NTIs are built and linked before VirtualMacroCleaner restores them,
	 * and the -900 pass runs after properties are restored. With a null sma, the NTI,
	 * special-function, range and star-C steps contribute nothing.
	 */
	public IGeneratedInfo getGenInfoAfterRestoreSupFunctions(SpecialMacroAnalyzer sma, String name, IGeneratedInfo genInfo) {
	
		IGenInfoBuilder gib = textProcessor.getGeneratedInfo().toGeneratedInfoBuilder();
		// Functions kept by the deletion phase lose their MP lists, so their MPs are no longer
		// used as anchors or enclosing tags below.
		Iterator<String> itsf = allSubFunctionsWithMoreThanMP.iterator();
		
		while (itsf.hasNext()) {
			/* si on ne supprime pas toute la fonction on doit supprimer les MPs de la fonction */
			allMPsInSubFunction.remove(itsf.next());
		}
				
		/* restore Non Artificial Create Sub Functions */
		this.restoreNonArtificialCreateSubFunctions(gib, genInfo);
	
			
		/* clean functions overrided in specific */
		cleanFunctionsOverridedInSpecific(gib, genInfo.toGeneratedInfoBuilder());
		
		/* create list of sub functions on which we should restore the structure and the text */
		Set<String> allSubFunctions = createListForNTI(sma, genInfo);
		
		/* for dialog add F25/F35 if not in SPMACRO*/
		allSubFunctions.addAll(addSpecialFunctionsDependingOnPattern(sma, gib, genInfo.toGeneratedInfoBuilder()));
		
		/* get all functions not in SP macro but restored by SPSubFunctions */
		allSubFunctions.addAll(getMacroSubFunctionErasedBySPSubFunctions(gib, genInfo)); 
		
		// NTIs are built from the new info, while their enclosing names are checked against the
		// old info.
		List<NodeInformations> allNti = getAllNti(genInfo, allSubFunctions, sma);
		
		/* replace the tag name by character string for Nti */
		transformNTI(gib, allNti);
		
		/* link the neighbouring NTI to each other */
		modifyReferencedNTI(allNti, gib, genInfo.toGeneratedInfoBuilder());
		
		/* restore the deleted sub functions from the NTI */
		VirtualMacroCleaner.restoreDeletedSubFunctions(gib, allNti, name,true);	
		

		// Function ranges are widened only after restoration, so that the restored MP tags exist
		// in the builder.
		if (sma != null)
			restoreFunctionsCorrectly(gib, genInfo, sma.getAllFunctions());
		
		/* Restore previous properties on functions */
		restoreProperties(gib,genInfo);
		
		/* we must restore dash900 if it is deleted */
		allSubFunctions.clear();
		Iterator<String> itf = dash900toRestore.iterator();
		while (itf.hasNext()) {
			String dash900 = itf.next();
			IBuilderTag dash900Tag = gib.tagFromName(dash900);
			if (dash900Tag == null)
				allSubFunctions.add(dash900);
		}
		
		// -900 NTIs carry no before anchor and have their text after cut at EXIT (see
		// getDash900Nti).
		allNti = getDash900Nti(genInfo, allSubFunctions, sma);
		VirtualMacroCleaner.restoreDeletedSubFunctions(gib, allNti, name, true);
		
		/* clean the *C functions which contain 0 generated line for generationTemplate */
		this.cleanAllStarCfunctions(sma, gib);
		
		/*artificial create*/
		this.cleanAllArtificalCreateSubFunctions(gib);
		
		// Only the batch pattern aligns SUP function sons with the new info.
		if ("com.ibm.pdp.pacbase.batch".equals(patternName)){
			this.synchronizeSUPfunctions(gib, genInfo);
		}
		
		return gib.toGeneratedInfo();
	}

	/**
	 * For each SUP function, walks the sons of the old and new tags side by side. Each name must
	 * have a tag with a first son in both infos. A new son that is missing from the old info is
	 * inserted before the current old son, while a differing old son is skipped. New sons left
	 * after the old side runs out are re-created after their predecessor.
	 */
	public void synchronizeSUPfunctions(IGenInfoBuilder oldGib, IGeneratedInfo newGenInfo) {

		IGenInfoBuilder newGIB = newGenInfo.toGeneratedInfoBuilder();

		Iterator<String> itSup = this.allSUPfunctions.iterator();
		while (itSup.hasNext()) {
			String supFunction = itSup.next();
			
			/* get the tags */
			IBuilderTag oldTag = oldGib.tagFromName(supFunction);
			oldTag = oldTag.firstSon();
			IBuilderTag newTag = newGIB.tagFromName(supFunction);
			newTag = newTag.firstSon();
			
			/* verify if there is some sup inside function to maps second genInfo and first genInfo */
			while (newTag != null && oldTag != null && this.isCurrentSonInCurrentFunction(supFunction,newTag)) {
			
				if (!oldTag.getName().equals(newTag.getName())) {
					if (oldGib.tagFromName(newTag.getName()) == null) {
						IBuilderTag tagCreated = oldGib.addTagBefore(newTag.getName(), oldTag.getName());
						CopyProperties(newTag, tagCreated);
						tagCreated.setText(newTag.getText());
						// The created tag becomes the old cursor. The next pass compares the same
						// new son with it, finds equal names and advances both cursors.
						oldTag = tagCreated;
					} else {
						// The new son already exists elsewhere in the old info, so only the old
						// cursor moves on.
						oldTag = oldTag.nextTag();
					}
				} else {
					oldTag = oldTag.nextTag();
					newTag = newTag.nextTag();

				}
			}
			
			while (newTag != null && this.isCurrentSonInCurrentFunction(supFunction,newTag)) {

				// Any old copy of the remaining new son is removed first, so the son is re-created
				// exactly once after its predecessor.
				oldTag = oldGib.tagFromName(newTag.getName());

				if (oldTag != null)
					oldGib.removeTagAndText(oldTag);

				// The predecessor of the new son must exist in the old info; after the first pass
				// this is the tag just created.
				oldTag = oldGib.tagFromName(newTag.previousTag()
						.getName());

				IBuilderTag tagCreated = oldGib.addTagAfter(
						newTag.getName(), oldTag.getName());
				CopyProperties(newTag, tagCreated);
				tagCreated.setText(newTag.getText());
				newTag = newTag.nextTag();

			}
		}
		
	}
	
	/**
	 * Marks each artificially created sub-function still present, removes its first son unless
	 * FunctionUtilities classes it as a COA sub-function, and trims the text after its last son.
	 * Missing tags are skipped.
	 */
	private void cleanAllArtificalCreateSubFunctions(IGenInfoBuilder gib){
		Iterator<String> itf = this.allArtificalCreateSubFunctionsToClean.iterator();
		while (itf.hasNext()) {
			String subfunction = itf.next();
			IBuilderTag tag = gib.tagFromName(subfunction);
			if (null ==tag)
				continue;
			
			tag.setProperty(MSP, "artificialCreate");
			if (!FunctionUtilities.IsCOASubFunction(tag.getText().toString(), subfunction))
				gib.removeTagAndText(tag.firstSon());

			
			/* remove end separator. We keep the last return line character.*/
			String textAfter = tag.lastSon().getTextAfter().toString();
			StringBuilder sb = new StringBuilder();
			if (textAfter.length()>3){
				String nl = PdpTool
						.determineDelimiterOfV2(textAfter);
				// Starting the backward search before the final delimiter skips the closing line
				// break, so the previous one is found.
				int index = textAfter.lastIndexOf(nl, textAfter.length()-nl.length()-1);
				if (index != -1)
				sb.append(textAfter.substring(0,index+nl.length()));
			}
			tag.lastSon().setTextAfter(sb.toString());
		}
	}


	
	/**
	 * Each star-C entry has the form NAME=...; the part before the first '=' names a function, and
	 * entries without '=' are ignored. The function's own sons are removed with their text, the
	 * text around its remaining sons is cleared, and the function tag itself is removed.
	 */
	private void cleanAllStarCfunctions(SpecialMacroAnalyzer sma,
			IGenInfoBuilder oldGib) {
		if (sma == null)
			return;
		List<String> l = sma.getAllStarC();
		if (l == null)
			return;

		for (String string : l) {
			int index = string.indexOf("=");
			if (index == -1)
				continue;
			String fctName = string.substring(0, index);
			IBuilderTag fctTag = oldGib.tagFromName(fctName);
			if (fctTag != null) {
				IBuilderTag currentTag = fctTag.firstSon();
				List<IBuilderTag> allTags = new ArrayList<IBuilderTag>();
				// Own sons are collected before any removal, so this walk follows the unmodified
				// sibling chain.
				while (currentTag != null
						&& isCurrentSonInCurrentFunction(fctName,
								currentTag)) {
					allTags.add(currentTag);
					currentTag = currentTag.nextTag();
				}
				for (IBuilderTag iBuilderTag : allTags) {
					oldGib.removeTagAndText(iBuilderTag);
				}
				cleanTextInTag(fctTag);
				oldGib.removeTag(fctTag);
			}
		}
	}


	/**
	 * Build the NTI of the -900 sub functions to restore
	 * @param genInfo
	 * @param supFunctionsList
	 * @param sma
	 * @return the NTI list
	 */
	private List<NodeInformations> getDash900Nti(IGeneratedInfo genInfo, Set<String> supFunctionsList, SpecialMacroAnalyzer sma) {
		
		// Builds one NTI per -900 name found in the new info. Its before anchor is dropped, its
		// text after is cut at the first "EXIT", and it carries the tag's full text; for example a
		// text after of "X EXIT." becomes "X ".
		List<NodeInformations> allNti = new ArrayList<NodeInformations>();
		IGenInfoBuilder newGib = genInfo.toGeneratedInfoBuilder();

		for (String iFunction : supFunctionsList) {
			IBuilderTag tag = newGib.tagFromName(iFunction);
			if (tag != null) {
				NodeTagInformations nti = instanciateNewNti(tag);
				updatePositionInformations(nti,tag);
				nti.setNodeTagBefore(null);
				
				String t = nti.getTextAfter();
				int index = t.indexOf("EXIT");
				if (index !=-1){
					t = t.substring(0, index);
					nti.setTextAfter(t);
				}
				nti.setText(tag.getText().toString());
				allNti.add(nti);
			}
		}

	
		return allNti;
	}
	
	/**
	 * Replace the tag name by character string for Nti
	 * @param gib	The genInfo
	 * @param allNti The Nti list to replace
	 */
	private void transformNTI(IGenInfoBuilder gib, List<NodeInformations> allNti) {
		// An NTI whose tag still exists in the builder is replaced by a plain NodeInformations
		// enclosed by that tag, copying anchors and texts, so it describes content inside an
		// existing tag rather than a tag to re-create. Replacements go to the end of the list. For
		// dialog and csclient, F25/F35 NTIs lacking an anchor take their text before from the N
		// tag.
		List<NodeInformations> toDelete = new ArrayList<NodeInformations>();
		List<NodeInformations> toAdd = new ArrayList<NodeInformations>();
		Iterator<NodeInformations> itn = allNti.iterator();
		while (itn.hasNext()) {
			NodeInformations ni = itn.next();
			if (ni instanceof NodeTagInformations) {
				NodeTagInformations nti = (NodeTagInformations) ni;
				// Only tags that still exist are converted; NTIs for missing tags stay
				// NodeTagInformations for restoration.
				if (gib.tagFromName(nti.getTagName()) != null) {
					toDelete.add(ni);
					NodeInformations niNew = new NodeInformations();
					niNew.setNodeTagAfter(ni.getNodeTagAfter());
					niNew.setNodeTagBefore(ni.getNodeTagBefore());
					niNew.setNodeTagEnclosing(nti.getTagName());
					niNew.setText(nti.getText());
					niNew.setTextAfter(nti.getTextAfter());
					niNew.setTextBefore(nti.getTextBefore());
					
					toAdd.add(niNew);
				}
			}
		}
		
		allNti.removeAll(toDelete);
		allNti.addAll(toAdd);
		
		if ("com.ibm.pdp.pacbase.dialog".equals(patternName) || "com.ibm.pdp.pacbase.csclient".equals(patternName)){		
			// for F25/F35, the text before is taken from the text after of the N tag
			itn = allNti.iterator();
			
			while (itn.hasNext()) {
				NodeInformations ni = itn.next();
				if (ni instanceof NodeTagInformations) {
					NodeTagInformations  nti = (NodeTagInformations ) ni;
					// NTIs anchored on both sides need no text before.
					if (nti.getNodeTagAfter() !=null && nti.getNodeTagBefore() !=null)
						continue;
					String tagName = nti.getNodeTagEnclosing();
					if ("F25".equals(tagName) || "F35".equals(tagName)){
						IBuilderTag tag =gib.tagFromName("N"+tagName.substring(1));
						if (tag != null ){
							String textFct = tag.getTextAfter().toString();
							if (textFct.startsWith("       "+tagName)){
								String nl = PdpTool
										.determineDelimiterOfV2(textFct);
								// Takes the first line, delimiter included; for F25 the N25 tag's
								// text after "       F25.\n..." yields "       F25.\n".
								nti.setTextBefore(textFct.substring(0,textFct.indexOf(nl)+nl.length()));
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Make the neighbouring NTI reference this NTI by its tag name
	 * @param allNti
	 * @param oldGib
	 * @param newGib
	 */
	private void modifyReferencedNTI(List<NodeInformations> allNti, IGenInfoBuilder oldGib, IGenInfoBuilder newGib) {
		
		// Chains consecutive restored NTIs. Example: A has before X and after B. If B's before is
		// also X, B's before becomes A, so B is placed after A instead of both going after X. The
		// before side is handled the same way, and each link found refreshes A's enclosing names.
		Iterator<NodeInformations> itn = allNti.iterator();
		while (itn.hasNext()) {
			NodeInformations ni = itn.next();
			if (ni instanceof NodeTagInformations) {
				NodeTagInformations  nti = (NodeTagInformations ) ni;
				NodeTagInformations  ntiAfter = searchNTIfromName(allNti,nti.getNodeTagAfter());
				if ( ntiAfter != null){
					if (ntiAfter.getNodeTagBefore()!= null && ntiAfter.getNodeTagBefore().equals(nti.getNodeTagBefore() ) )
						ntiAfter.setNodeTagBefore(nti.getTagName());
					detectEnglobingTags(nti, oldGib, newGib);
				}
				NodeTagInformations  ntiBefore = searchNTIfromName(allNti,nti.getNodeTagBefore());
				if ( ntiBefore != null) {
					if (ntiBefore.getNodeTagAfter()!= null &&  ntiBefore.getNodeTagAfter().equals(nti.getNodeTagAfter()) ) 
						ntiBefore.setNodeTagAfter(nti.getTagName());
					detectEnglobingTags(nti, oldGib, newGib);
				}
			
			}
		}	

	}
	
	/**
	 * detect if the removed NTI is sup and so must be merged with englobing tags
	 * @param nti
	 * @param oldGib
	 * @param newGib
	 */
	private void detectEnglobingTags(NodeTagInformations nti, IGenInfoBuilder oldGib, IGenInfoBuilder newGib){
		
		// The NTI's tag must exist in the new info. The first and last enclosing names are
		// computed against the old info. A SUP function with neither name and both anchors keeps
		// just one anchor: it drops after when before exists in the old info, otherwise drops
		// before when after exists there.
		IBuilderTag tag = newGib.tagFromName(nti.getTagName());
		String firstEnglobingTag = this.firstEnglobingTag(tag, oldGib);
		nti.setFirstEnglobingTagName(firstEnglobingTag);
		String lastEnglobingTag = this.lastEnglobingTag(tag, oldGib);
		nti.setLastEnglobingTagName(lastEnglobingTag);
		if (allSUPfunctions.contains(nti.getTagName())){
			if (firstEnglobingTag == null && lastEnglobingTag==null){
				/* sup empty : we keep text after if after sub function, no information if before*/
				if (nti.getNodeTagAfter() != null && nti.getNodeTagBefore() !=null){
					/* test if NTI exists */
					if (oldGib.tagFromName(nti.getNodeTagBefore()) != null)
						nti.setNodeTagAfter(null);
					else
						if (oldGib.tagFromName(nti.getNodeTagAfter()) != null)
							nti.setNodeTagBefore(null);
				}
			}
		}
	}
	
	/**
	 * Depth-first in document order. Returns the tag itself if the old info has it, else the first
	 * MP of its list, else the first result among its sons from first to last. Example: F20
	 * missing, MP list [M1, M2] gives M1.
	 */
	private String firstEnglobingTag(IBuilderTag tag, IGenInfoBuilder oldGib){
		if (oldGib.tagFromName(tag.getName()) != null) 
			return tag.getName();
		List<String> l= allMPsInSubFunction.get(tag.getName());
		if( l!= null) 
			return l.get(0);
		IBuilderTag son = tag.firstSon();
		String result = null;
		while(son != null && result == null){
			result = firstEnglobingTag(son, oldGib);
			son = son.nextTag();
		}
		return result;
	}
	
	/**
	 * Mirror of firstEnglobingTag, with a different order: sons are searched last to first before
	 * the MP list is consulted, and the fallback is the last MP.
	 */
	private String lastEnglobingTag(IBuilderTag tag, IGenInfoBuilder oldGib){
		if (oldGib.tagFromName(tag.getName()) != null) 
			return tag.getName();
		
		IBuilderTag son = tag.lastSon();
		String result = null;
		while(son != null && result == null){
			result = lastEnglobingTag(son, oldGib);
			son = son.previousTag();
		}
		if (result != null) return result;
		
		List<String> l= allMPsInSubFunction.get(tag.getName());
		if( l!= null) 
			return l.get(l.size()-1);

		return null;
	}	
	
	/**
	 * Search from the tag name the corresponding NTI
	 * 
	 * @param list
	 * @param name
	 * @return the NTI, or null if none has this tag name
	 */
	private NodeTagInformations searchNTIfromName(List<NodeInformations> list, String name) {
		// Linear scan over tag NTIs; a null name matches nothing, so null is returned.
		Iterator<NodeInformations> itn = list.iterator();
		while (itn.hasNext()) {
			NodeInformations ni = itn.next();
			if (ni instanceof NodeTagInformations) {
				NodeTagInformations  nti = (NodeTagInformations ) ni;
				if (nti.getTagName().equals(name)) {
					return nti;
				}
			}
		}
		return null;
	}

	/**
	 * clean tags overrided in specific
	 * @param oldGib
	 * @param newGib
	 */
	private void cleanFunctionsOverridedInSpecific(IGenInfoBuilder oldGib, IGenInfoBuilder newGib) {
		// For each overridden function present in the old info, removes its generated sub-tags (no
		// mp or msp in either info) together with their text. The remaining overridden functions
		// get their text cleared and the property functionOverridedBySpecific set to true, which
		// instanciateNewNti copies onto NTIs.
		Iterator<String> itf = allFunctionsOverridenInSpecific.iterator();
		List<String> allTagsToDelete = new ArrayList<String>();
		while (itf.hasNext()) {
			String fct = itf.next();
			IBuilderTag tag = oldGib.tagFromName(fct);
		    if (tag != null) {
		    	 allTagsToDelete.addAll(getAllGeneratedSubTags(tag, newGib));
		    }
		}
		
		/* for dialog, the N05/N50 tags and the F05/F50 functions are kept */
		if ("com.ibm.pdp.pacbase.dialog".equals(patternName)){
			// List.remove drops only the first occurrence of each name.
			allTagsToDelete.remove("N05");
			allTagsToDelete.remove("N50");
			allFunctionsOverridenInSpecific.remove("F05");
			allFunctionsOverridenInSpecific.remove("F50");
			
		}
			
		
		itf = allTagsToDelete.iterator();
		while (itf.hasNext()) {
			String tagName = itf.next();
			oldGib.removeTagAndText(oldGib.tagFromName(tagName));
		}
		
		itf = allFunctionsOverridenInSpecific.iterator();
		while (itf.hasNext()) {
			String fct = itf.next();
			IBuilderTag tag = oldGib.tagFromName(fct);
			if (tag == null)
				continue;
			cleanTextInTag(tag);
			tag.setProperty("functionOverridedBySpecific", "true");
		}

	}

	/**
	 * remove all text before and after tag
	 * @param tag
	 */
	private void cleanTextInTag(IBuilderTag tag) {
		// With sons, clears the text before the first son and the text after each son reached
		// through nextTag. Without sons, clears the tag's whole text.
		if (tag.hasSon()) {
			IBuilderTag currentTag = tag.firstSon();
			currentTag.setTextBefore("");
			while (currentTag != null) {
				currentTag.setTextAfter("");
				currentTag = currentTag.nextTag();
			}
		} else
			tag.setText("");
	}

	/**
	 * Return all generated sub tags
	 * @param tag
	 * @param newGib
	 * @return the names of the generated sub tags
	 */
	private List<String> getAllGeneratedSubTags(IBuilderTag tag,
			IGenInfoBuilder newGib) {
		// Post-order: the descendants of a generated son are listed before the son itself. A
		// non-generated son is skipped together with its whole subtree.
		List<String> result = new ArrayList<String>();
		IBuilderTag currentTag = tag.firstSon();
		while (currentTag != null) {
			if (isGeneratedTag(currentTag, newGib)) {
				result.addAll(getAllGeneratedSubTags(currentTag,
						newGib));
				result.add(currentTag.getName());
			}
			currentTag = currentTag.nextTag();
		}
		return result;
	}

	/**
	 * A tag is a generated tag in a specific tag if tagFromOld not contains MP or MSP and tagFromNew not contains MP or MSP
	 * @param tagFromOld
	 * @param newGib
	 * @return true if the tag is generated
	 */
	private boolean isGeneratedTag(IBuilderTag tagFromOld,
			IGenInfoBuilder newGib) {
		// Generated means neither "msp" nor "mp" is set on the old tag, and the new info either
		// lacks the tag or has neither property on it either.
		if (tagFromOld.getProperty(MSP) == null
				&& tagFromOld.getProperty("mp") == null) {
			IBuilderTag newTag = newGib.tagFromName(tagFromOld.getName());
			if (newTag == null)
				return true;
			if (newTag.getProperty(MSP) == null
					&& newTag.getProperty("mp") == null)
				return true;
		}
		return false;
	}

	/**
	 * Detect if F25, F35, F60 are empty , in this case we don't restore it
	 * 
	 * @param sma
	 * @param oldGib
	 * @param newGib
	 * @return the special functions to restore
	 */
	private List<String> addSpecialFunctionsDependingOnPattern(
			SpecialMacroAnalyzer sma, IGenInfoBuilder oldGib, IGenInfoBuilder newGib) {

		// Handles F25, F35 and F60, but only for dialog and csclient. A name not yet among sma's
		// functions qualifies when the old tag is missing or empty and the new tag carries
		// TagForXnnMP. It is then unmapped from the old info and added to sma's functions and to
		// the result.
		if (sma == null)
			return Collections.emptyList();
		List<String> allFunctions = getSpecialFunctionsDependingOnPattern();
		List<String> result = new ArrayList<String>();
		
		for (String fct : allFunctions) {
			if (!sma.getAllFunctions().contains(fct)) {
				IBuilderTag oldTag = oldGib.tagFromName(fct);
				if (oldTag == null || oldTag.getLength() ==0){
					// from second generation restore if Special Sub Function is not empty
					IBuilderTag newTag = newGib.tagFromName(fct);
					if (newTag != null) {
						String p = newTag.getProperty("TagForXnnMP");
						if (p != null) {
							oldGib.removeTag(fct);
							if ((newTag.getLength() !=0) || newTag.getProperty("TagForXnnMP")!= null){
								sma.getAllFunctions().add(fct);
								result.add(fct);
							}
						}
					}
				}
			}
		}
		
		// retainAll narrows the cached list itself, so later isNotSpecificTag calls treat only the
		// retained names as special. The cached list, not a copy, is returned.
		specialFunctionsdependingOnPattern.retainAll(result);
		return specialFunctionsdependingOnPattern;
	}

	/**
	 * Built lazily on first use and never rebuilt; it is empty for patterns other than dialog and
	 * csclient.
	 */
	private List<String> specialFunctionsdependingOnPattern = null;

	private List<String> getSpecialFunctionsDependingOnPattern() {

		if (specialFunctionsdependingOnPattern == null) {
			specialFunctionsdependingOnPattern = new ArrayList<String>();
			if ("com.ibm.pdp.pacbase.dialog".equals(patternName)
					|| "com.ibm.pdp.pacbase.csclient".equals(patternName)) {
				specialFunctionsdependingOnPattern.add("F25");
				specialFunctionsdependingOnPattern.add("F35");
				// special common function F60 for dialog and csclient
				specialFunctionsdependingOnPattern.add("F60");
			}
		}
		return specialFunctionsdependingOnPattern;
	}

	/**
	 * Extend the functions tags so that they enclose the MP tags of their sub functions
	 * @param gib
	 * @param newGenInfo
	 * @param allFunctions
	 */
	private void restoreFunctionsCorrectly(IGenInfoBuilder gib,
			IGeneratedInfo newGenInfo, List<String> allFunctions) {
		// Widens each function's range to cover every MP tag of sub-functions whose name starts
		// with the function name, and re-adds the tag under PROCEDURE if the range changed.
		// Example: F20 at [100,200] with F20220 MPs at [80,90] and [210,260] becomes [80,260].
		// Each listed MP tag must exist in the builder.
		for (String function : allFunctions) {
			IBuilderTag fctTag = gib.tagFromName(function);
			if (fctTag == null)
				continue;
			int beginIndex = fctTag.getBeginIndex();
			int endIndex = fctTag.getEndIndex();

			int newBeginIndex = beginIndex;
			int newEndIndex = endIndex;
			/* search the mp or index for subfunctions inside the function */
			for (String subFct : allMPsInSubFunction.keySet()) {
				if (subFct.startsWith(function)){
					List<String> mps = allMPsInSubFunction.get(subFct);
					for (String mpTag : mps) {
						IBuilderTag currentTag = gib.tagFromName(mpTag);
						int index = currentTag.getBeginIndex();
						if (index < newBeginIndex) {
							newBeginIndex = index;
						}
						index = currentTag.getEndIndex();
						if (index > newEndIndex) {
							newEndIndex = index;
						}
					}
				}
			}
			if (beginIndex != newBeginIndex || endIndex != newEndIndex) {
				/* change begin and end indexes */
				gib.removeTag(function);
				gib.addTag(newBeginIndex, newEndIndex, function, "PROCEDURE");
			}
		}

	}
	
	/**
	 * Rebuilds each queued sub-function, which must exist with sons in both infos. If the new
	 * function starts with its N tag, that tag is copied before the old first son and the
	 * following tag is aligned. Otherwise the old sons are realigned when the function is in the
	 * N-line list, and the -900 text and the own sons' texts are refreshed.
	 */
	private void restoreNonArtificialCreateSubFunctions(
			IGenInfoBuilder oldGib, IGeneratedInfo newGenInfo) {

		IGenInfoBuilder newGIB = newGenInfo.toGeneratedInfoBuilder();
		Iterator<String> allSubFunctionToReplaceAfterMergeAux = this.allSubFunctionToReplaceAfterMerge.iterator();
		while (allSubFunctionToReplaceAfterMergeAux.hasNext()) {
			String aFunction = allSubFunctionToReplaceAfterMergeAux.next();
			IBuilderTag tagFct = newGIB.tagFromName(aFunction);
			IBuilderTag oldTagFct = oldGib.tagFromName(aFunction);
			IBuilderTag oldTag = oldTagFct.firstSon();
			// For F20220 the N tag prefix is N20220.
			String nTagName = "N" + aFunction.substring(1);

			if (tagFct.firstSon().getName().startsWith(nTagName)) {
				/*
				 * Fct PP Fct.xxx NFct PP NFct.yyy *NFct.yyy Fct.xxx **NFct.zzz
				 */
				IBuilderTag newTag = tagFct.firstSon();

				nTagName = newTag.getName();

				IBuilderTag tmpTag = oldGib.addTagBefore(nTagName,
						oldTag.getName());
				tmpTag.setText(newTag.getText());
				Iterator<String> itp = newTag.propertyNames();

				while (itp.hasNext()) {
					String prop = itp.next();
					tmpTag.setProperty(prop,newTag.getProperty(prop));
				}
				newTag = newTag.nextTag();

				/* the tag following the N tag must be the same as in the new genInfo */
				String etName = newTag.getName();
				// If the old tag after the inserted N tag differs from the new one, the new tag is
				// inserted after the N tag and the differing old tag is removed with its text; the
				// rest of the work for this function is skipped.
				if ( !tmpTag.nextTag().getName()
						.equals(etName)) {
					String tagNameToDelete = tmpTag.nextTag().getName();
					tmpTag = oldGib.addTagAfter(etName, nTagName);
					tmpTag.setText(newTag.getText());
					itp = newTag.propertyNames();
					while (itp.hasNext()) {
						String prop = itp.next();
						tmpTag.setProperty(prop, newTag.getProperty(prop));
					}
					oldGib.removeTagAndText(oldGib.tagFromName(tagNameToDelete));
					continue;
				}
				
			} else {
				if (allSubFunctionsWithNnumberLineDifferentFromZero.contains(aFunction)){
					IBuilderTag tag = oldTagFct.firstSon();
					/* delete the old tags up to the first one present in the new genInfo */
					while (newGIB.tagFromName(tag.getName()) == null) {
						IBuilderTag next = tag.nextTag();
						oldGib.removeTagAndText(tag);
						tag = next;
					}
	
					/* construction of good tags */
					tag = tagFct.firstSon();
					while (oldGib.tagFromName(tag.getName()) == null) {
						tag = tag.nextTag();
					}
					String t = tag.getName();
					// Copies the new sons that precede the first shared son backwards, each
					// inserted before the previous one. With new sons [A, B, C] and C shared, B
					// goes before C, then A before B.
					tag = tag.previousTag();
					while (tag != null) {
						IBuilderTag newTag = oldGib.addTagBefore(tag.getName(), t);
						newTag.setText(tag.getText());
						CopyProperties(tag, newTag);
						t = tag.getName();
						tag = tag.previousTag();
					}
				}
				
				/* cas pour les -900 */
				oldTag = oldTagFct.firstSon();
	
				// NTI_level takes precedence over level.
				String levOld = tagFct.getProperty("NTI_level");
				if (levOld == null) {
					levOld = tagFct.getProperty("level");
				}
				String text = oldTag.getText().toString();
				// Empty text gets no level marker.
				if (text.length() > 0) {
					text = VirtualMacroCleaner.AppendLevel(text, "lv"+levOld,true);
					oldTag.setText(text);
				}
	
				if (oldTag.nextTag() != null) {
					IBuilderTag tagInNew = newGIB.tagFromName(oldTag.nextTag().getName());
					restoreOldGenInfoFrom(tagInNew, oldGib, aFunction);
				}
			}

		}
	}
	
	/**
	 * Walks the new sons while both own-son tests accept them, so only N sons and three-digit sons
	 * are handled. Each one's text is copied onto the old tag of the same name through
	 * AppendMacroCode. A line is skipped when column 7, COBOL's indicator area, holds '*' or when
	 * column 8 holds '!'; the text must have at least eight characters.
	 */
	protected void restoreOldGenInfoFrom(IBuilderTag newTag, IGenInfoBuilder oldGIB, String aFunction) {
		while (newTag != null && isCurrentSonInCurrentFunction(aFunction, newTag) 
				&& isCurrentSonInCurrentFunctionCondition(aFunction, newTag)){	
			IBuilderTag oldTag = oldGIB.tagFromName(newTag.getName());
			if (oldTag != null) {
				if (newTag.getText().charAt(6) !='*' && newTag.getText().charAt(7) != '!'){ 
						oldTag.setText(VirtualMacroCleaner.AppendMacroCode(newTag.getText().toString(), null));	
				}
			}
			newTag = newTag.nextTag();
			}
	}


	/**
	 * Creates list of sub functions partially deleted
	 * 
	 * @param sma
	 * @param genInfo
	 * @return the names of the sub functions
	 */
	private Set<String> createListForNTI(SpecialMacroAnalyzer sma, IGeneratedInfo genInfo) {

		// Collects the names to restore through NTIs: non-empty SUP functions first, then terminal
		// SP macro functions not queued for rebuilding, then the remaining overridden functions. A
		// null sma yields an empty set.
		if (sma == null)
			return new HashSet<String>();
		IGenInfoBuilder gib = genInfo.toGeneratedInfoBuilder();

		Set<String> result = new HashSet<String>();
		Iterator<IVirtualFunction> itf = sma.getAllSupFunctions().iterator();
		/* extract not empty generated function */
		while (itf.hasNext()) {
			IVirtualFunction fct = itf.next();
			String fctName = fct.getCobolName();
			IBuilderTag tag = gib.tagFromName(fctName);
			if (tag != null) {
				if (!isSubFunctionEmpty(tag))
					result.add(fct.getCobolName());
			}
		}
		
		// Sub-functions to be restored here no longer get the artificial-create clean-up.
		allArtificalCreateSubFunctionsToClean.removeAll(result);
		
		Iterator<String> itn = allFunctionsFromSPmacro.iterator();
		
		while (itn.hasNext()) {
			String fct = itn.next();
			if (!result.contains(fct) && this.isTerminalSubFunction(fct) && !allSubFunctionToReplaceAfterMerge.contains(fct)) {
				/* some functions were totally deleted and need to be recovered by NodeInformations */
				IBuilderTag tag = gib.tagFromName(fct);
				if (tag != null) {
					String prop = tag.getProperty(MSP);
					if (prop == null){
						prop = tag.getProperty("NTI_msp");
					}
					// A function whose msp (or NTI_msp) is set and differs from MSPVIRT is
					// restored directly.
					if ( prop != null && !"MSPVIRT".equals(prop)) {
						/* function has no line number */
						result.add(fct);
					} else {
						prop = tag.getProperty("specificSubFunction");
						if (prop == null){
							/* not a specific Sub Function */
							result.add(fct);
						}else {
							/* special function MSP SPE and linked to UI */
							String speFct = getSpecialFunction(tag); 
							if (speFct != null) 
								result.add(speFct);

						}
					}
				} else if ("com.ibm.pdp.pacbase.dialog".equals(patternName)) {
					/*
					 * if there is no tag in oldGenInfo, it's probably a
					 * shield, so let's don't delete shield functions
					 */
					if (("F8095").equals(fct) && gib.tagFromName("F80-HELP") != null) {
						// A dialog function with no tag in the new info is mapped to its shield
						// paragraph when that paragraph exists; for example F8095 maps to
						// F80-HELP.
						result.add("F80-HELP");
					} else {
						if (("F8098").equals(fct) && gib.tagFromName("F80-LE00") != null) {
							result.add("F80-LE00");
						} else {
							if (("F8099").equals(fct) && gib.tagFromName("F80-OKKO") != null){
								result.add("F80-OKKO");
							}
						}
					}
				}
			}
		}
		
		// function in specific scope
		allFunctionsOverridenInSpecific.removeAll(result);
		// Overridden functions already collected are dropped from the override list, and the rest
		// are added, so the result is the union while the field keeps only the names added here.
		result.addAll(allFunctionsOverridenInSpecific);

		return result;
	}

	
	/**
	 * Treat special cases : F8095 F8098 F8099
	 * 
	 * @param tag
	 * @return the special function name, or null
	 */
	private String getSpecialFunction(IBuilderTag tag) {
		// Only for dialog. The trimmed ref property picks the shield paragraph: F8095 with HELP
		// gives F80-HELP, F8098 with LE00 gives F80-LE00, F8099 with OKKO gives F80-OKKO, and
		// anything else gives null.
		String ref = null;
		if ("com.ibm.pdp.pacbase.dialog".equals(patternName)) {
			ref = tag.getProperty("ref");
			if (ref == null)
				return null;
			ref = ref.trim();
			if ((tag.getName().equals("F8095")) && ("HELP").equals(ref)) {					
					return "F80-HELP";
			}else
				if ((tag.getName().equals("F8098")) && ("LE00").equals(ref))
					return "F80-LE00";
				else 
					if ((tag.getName().equals("F8099")) && ("OKKO").equals(ref))
						return "F80-OKKO";
		}
		return null;
	}

	/**
	 * Test if a sub Function is terminal = has not inside sub sub functions .
	 * 
	 * @param fctCode
	 *            code to test
	 * 
	 * @return true if sub function code is terminal
	 */
	private boolean isTerminalSubFunction(String fctCode) {

		// For a five-character code, it returns true only when neither map has the code as a key.
		// For any other length, it returns true as soon as a key of either map starts with the
		// code. Example: F20220 with key F20220810 gives true; with no such key it gives false.
		if (fctCode.length() == 5) {
			/* xnn */
			if (allMPsInSubFunction.containsKey(fctCode))
				return false;
			if (allSubFunctionsInSubFunction.containsKey(fctCode))
				return false;
			return true;
		} else {
			/* xnnMP or xnnMP-810 test all children functions */
			Iterator<String> its = this.allMPsInSubFunction.keySet().iterator();
			while (its.hasNext()) {
				if (its.next().startsWith(fctCode)) {
					return true;
				}
			}
			its = this.allSubFunctionsInSubFunction.keySet().iterator();
			while (its.hasNext()) {
				if (its.next().startsWith(fctCode)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Copies every property of each SP macro function from the new tag to the old one. Properties
	 * named NTI_x are copied afterwards under the name x, so they win. Example: msp=Y and
	 * NTI_msp=X on the new tag leave msp=X on the old tag.
	 */
	private void restoreProperties(IGenInfoBuilder gib,IGeneratedInfo genInfo){
		Iterator<String> its = allFunctionsFromSPmacro.iterator();
		IGenInfoBuilder newGib = genInfo.toGeneratedInfoBuilder();
		while (its.hasNext()) {
			String fct = its.next();
			IBuilderTag oldTag = gib.tagFromName(fct);
			IBuilderTag newTag = newGib.tagFromName(fct);
			if (newTag != null && oldTag != null) {
				Iterator<String> itp = newTag.propertyNames();
				List<String> allNTIprop = new ArrayList<String>();
				while (itp.hasNext()) {
					String prop = itp.next();
					if (prop.startsWith("NTI_"))
						allNTIprop.add(prop);
					else
						oldTag.setProperty(prop, newTag.getProperty(prop));
				}

				itp = allNTIprop.iterator();
				while (itp.hasNext()) {
					String propNTI = itp.next();
					String prop = propNTI.substring(4);
					oldTag.setProperty(prop, newTag.getProperty(propNTI));
				}
			}
		}

	}

	/**
	 * Get macro sub-function names present in both macros, but erased
	 * by sub-function overriding in SP macro
	 * @param gib
	 * @param newGenInfo
	 */
	private List<String> getMacroSubFunctionErasedBySPSubFunctions(IGenInfoBuilder gib,
			IGeneratedInfo newGenInfo) {

		// Collects sub-functions from both maps that belong to the SP macro, are present and
		// non-empty in the new info, and are not queued for rebuilding.
		IGenInfoBuilder newGIB = newGenInfo.toGeneratedInfoBuilder();
		List<String> subFunctionsToKeep = new ArrayList<String>();
		Set<String> allSubFunctions = new HashSet<String>();
		allSubFunctions.addAll(allMPsInSubFunction.keySet());
		allSubFunctions.addAll(allSubFunctionsInSubFunction.keySet());
		Iterator<String> iterator = allSubFunctions.iterator();
		while (iterator.hasNext()) {
			String subFunctionName = iterator.next();
			if (!allFunctionsFromSPmacro.contains(subFunctionName))
				continue;
			
			IBuilderTag fctTag = newGIB.tagFromName(subFunctionName);
			if (fctTag != null && !isSubFunctionEmpty(fctTag)&& !(this.allSubFunctionToReplaceAfterMerge.contains(subFunctionName)))
				subFunctionsToKeep.add(subFunctionName);
		}
		return subFunctionsToKeep;
	}

	/**
	 * Test if a sub function should be added again in second genInfo
	 * @param tag
	 * @return true if the sub function is empty
	 */
	private boolean isSubFunctionEmpty(IBuilderTag tag) {
		// Zero length, or a first son carrying a level, counts as empty; the second case applies
		// when the tag starts with a nested sub-function.
		if (tag.getLength() == 0)
			return true;

		if (tag.hasSon()
				&& tag.firstSon().getProperty(LEVEL) != null) {
			return true;
		}

		return false;
	}

	/**
	 * Entry point of the deletion phase. Returns null when sma lists neither relative functions
	 * nor indexes. Otherwise index tags are removed from the result of the function removal, or
	 * from the processor's current info if no functions were removed.
	 */
	public IGeneratedInfo getGenInfoAfterDeletedInfosMacroSP(SpecialMacroAnalyzer sma) {
		List<IVirtualFunction> functionsList = sma.getAllRelativeFunctions();
		List<String> indexesList = sma.getAllIndexes();
		String macroSP = sma.getCpLine().getMacro().getName();
		IGeneratedInfo genInfo = null;
		// The SP macro's functions are recorded first, because the restore phase filters by them.
		setAllFunctionsFromSPmacro(functionsList);

		// There is at least one sub-function defined in Macro SP
		if (!functionsList.isEmpty()) {
			genInfo = getGenInfoAfterDeletedSubFunctionFromMacroSP(functionsList, macroSP);
		}
		// There is at least one global index defined in Macro SP
		if (!indexesList.isEmpty()) {
			if (genInfo == null) {
				genInfo = textProcessor.getGeneratedInfo();
			}
			genInfo = modifyGenInfoForIndexesFromMacroSP(genInfo, indexesList, patternName);
		}

		return genInfo;
	}
	
	
	public boolean needToRestoreOldGeneratedInfo(){
		// Returns true as soon as any of the eight state collections is non-empty.
		if ((this.allSubFunctionToReplaceAfterMerge.isEmpty())
				&&
			(this.allFunctionsFromSPmacro.isEmpty()) 
				&&
			(this.allMPsInSubFunction.isEmpty())
				&&
			(this.dash900toRestore.isEmpty())
				&&
			(this.allSubFunctionsWithNnumberLineDifferentFromZero.isEmpty())
				&&
			(this.allArtificalCreateSubFunctionsToClean.isEmpty())
				&&
			(this.allFunctionsOverridenInSpecific.isEmpty())
				&&
			(this.allSUPfunctions.isEmpty()))	{
			if ("com.ibm.pdp.pacbase.dialog".equals(patternName)){
				/* The shield functions F8095/F8098/F8099 have to be restored again */
				if (this.allFunctionsFromSPmacro.contains("F8095")||this.allFunctionsFromSPmacro.contains("F8098")||this.allFunctionsFromSPmacro.contains("F8099"))
					return true;
			}
			return false;
		}else
			return true;
	}
	
	/**
	 * Removes each index tag found, with its text; missing names are ignored.
	 */
	private IGeneratedInfo modifyGenInfoForIndexesFromMacroSP(IGeneratedInfo gi, List<String> indexesList, String pattern) {
		IGenInfoBuilder gib = gi.toGeneratedInfoBuilder();
		for (String iIndex : indexesList) {
			IBuilderTag tag = gib.tagFromName(iIndex);
			if (tag != null)
				gib.removeTagAndText(tag);
		}
		return gib.toGeneratedInfo();
	}

	
	/**
	 * One NTI is built per name present in the new info. A tag with sons adds NTIs for them and
	 * text NodeInformations first, and its own text is the text before its first son. A tag
	 * without sons uses its whole text.
	 */
	private List<NodeInformations> getAllNti(IGeneratedInfo genInfo, Set<String> supFunctionsList, SpecialMacroAnalyzer sma) {
		List<NodeInformations> allNti = new ArrayList<NodeInformations>();
		IGenInfoBuilder oldGib = textProcessor.getGeneratedInfo().toGeneratedInfoBuilder();
		IGenInfoBuilder newGib = genInfo.toGeneratedInfoBuilder();

		for (String iFunction : supFunctionsList) {
			IBuilderTag tag = newGib.tagFromName(iFunction);
			if (tag != null) {
				NodeTagInformations nti = instanciateNewNti(tag);
				updatePositionInformations(nti,tag);
				allNti.add(nti);
				if (tag.hasSon()) { 
					processAllSons(tag, allNti, sma);
					nti.setText(tag.firstSon().getTextBefore().toString());
				}else
					nti.setText(tag.getText().toString());
				detectEnglobingTags(nti, oldGib, newGib);
			}
		}

		return allNti;
	}

	/**
	 * sma must not be null. Own sons (function-name or N prefix) without specificSubFunction
	 * become NTIs, except sons with msp under a function lacking msp. Each non-empty text after
	 * becomes a NodeInformations anchored after the latest son NTI and enclosed by the tag.
	 */
	private void processAllSons(IBuilderTag tag,
			List<NodeInformations> allNti, SpecialMacroAnalyzer sma) {
		if (tag == null)
			return;

		boolean isFunction = sma.getAllFunctions().contains(tag.getName());
		
		/* function wth msp are NTI */
		if (isFunction)
			isFunction = tag.getProperty("msp") == null;
			
		IBuilderTag currentSon = tag.firstSon();

		// For F20 the N prefix is N20.
		String name = "N" + tag.getName().substring(1);

		/* TextAfter for NTI */
		NodeTagInformations informations = null;
		while (currentSon != null) {
			if ((currentSon.getName().startsWith(tag.getName()) || currentSon
					.getName().startsWith(name))) {
				/* special sub functions are not taken as sons */
				if ((currentSon.getProperty("specificSubFunction") == null)){ 
					/* sub functions with more than msp */
					if(!isFunction || ((isFunction&&(currentSon.getProperty("msp") == null)))){
						NodeTagInformations nti = instanciateNewNti(currentSon);
						if (currentSon.getText() != null && currentSon.getText().length()>0)
							nti.setText(currentSon.getText().toString());
						updatePositionInformations(nti,currentSon);
						informations = nti;
						allNti.add(nti);
					}
				}				
			}
			CharSequence t = currentSon.getTextAfter();
			if (t!= null && t.length() > 0)  {
				
				NodeInformations ni = new NodeInformations();
				ni.setText(t.toString());
				if (informations != null){
					if (informations instanceof NodeTagInformations)
						ni.setNodeTagBefore(informations.getTagName());
					else
						ni.setTextBefore(((NodeInformations) informations).getText());
				}
				ni.setNodeTagEnclosing(tag.getName());
				allNti.add(ni);
				
			}
			
			currentSon = currentSon.nextTag();
		}
	}

	/**
	 * Copies only the msp and level properties and the override flag; every other property of the
	 * tag is left out.
	 */
	private NodeTagInformations instanciateNewNti(IBuilderTag tag) {
		NodeTagInformations nti = new NodeTagInformations ();
		nti.setTagName(tag.getName());
		/* copy the msp and level properties */
		if (tag.getProperty(MSP) != null)
			nti.addProperty(MSP,tag.getProperty(MSP));
		if (tag.getProperty(LEVEL) != null)
			nti.addProperty(LEVEL, tag.getProperty(LEVEL));
		// flag on tag for specific
		if ("true".equals(tag.getProperty("functionOverridedBySpecific")) )
			nti.addProperty("functionOverridedBySpecific", "true");
		return nti;
	}

	/**
	 * Climbs past specific parents (specificSubFunction set and not one of the cached special
	 * names) to the first non-specific ancestor.
	 */
	private IBuilderTag getParent(IBuilderTag tag) {
		IBuilderTag parent = tag.getParent();
		if (!isNotSpecificTag(parent))
			// the parent is a specific tag, go up to its own parent
			parent = getParent(parent);
		return parent;
	}

	private boolean isNotSpecificTag(IBuilderTag tag){
		// special tag for F25 F35 and F60
		if(tag.getProperty("specificSubFunction") != null && !getSpecialFunctionsDependingOnPattern().contains(tag.getName()))
			return false;
		return true;
	}

	/**
	 * Uses the tag's own text before if it has one. Otherwise it looks back through preceding
	 * specific tags of zero length and returns the first non-empty text before; null if none.
	 */
	private String searchTextBeforeFrom(IBuilderTag tag) {
		if (tag.getTextBefore().length() != 0)
			return tag.getTextBefore().toString();

		IBuilderTag currentTag = tag.previousTag();
		while (currentTag != null && !isNotSpecificTag(currentTag)
				&& currentTag.getLength() == 0) {
			if (currentTag.getTextBefore().length() != 0)
				return currentTag.getTextBefore().toString();
			currentTag = currentTag.previousTag();
		}
		return null;
	}
	
	/**
	 * Mirror of searchTextBeforeFrom, reading text after and walking forward.
	 */
	private String searchTextAfterFrom(IBuilderTag tag) {

		if (tag.getTextAfter().length() != 0) {
			return tag.getTextAfter().toString();
		}

		IBuilderTag currentTag = tag.nextTag();
		while (currentTag != null && !isNotSpecificTag(currentTag) && currentTag.getLength() == 0) {
			if (currentTag.getTextAfter().length() != 0)
				return currentTag.getTextAfter().toString();
			currentTag = currentTag.nextTag();
		}
		return null;
	}

	/**
	 * Sets the enclosing name to the non-specific parent and looks for neighbouring tag names. The
	 * before search climbs level by level and tries the ancestor's last MP above the first level,
	 * then earlier siblings. If nothing is found, the text before or after of the highest level
	 * reached is used instead. An after name equal to the before name is replaced by text.
	 */
	private void updatePositionInformations(NodeTagInformations nti, IBuilderTag tag) {

		IBuilderTag parent = getParent(tag);
		// Without a parent, nothing is set on the NTI.
		if (parent == null) return;

		nti.setNodeTagEnclosing(parent.getName());

		/* find tag before */
		IBuilderTag firstTag = tag;
		
		String tagNameToSearch = null;
		IBuilderTag lastTagFound = null;
		String tagNameBefore = null;

		boolean firstSearch = true;
		while (tagNameToSearch == null && tag != parent) {
			if (!firstSearch )
				tagNameToSearch = searchMPfrom(tag.getName(),true);
			if (tagNameToSearch == null)
				tagNameToSearch = searchPreviousFirstNotSpecificTagNameAtSameLevel(tag.previousTag());

			lastTagFound = tag;
			tag = tag.getParent();
			firstSearch=false;
		}

		if (tagNameToSearch != null) {
			nti.setNodeTagBefore(tagNameToSearch);
			tagNameBefore = tagNameToSearch;
			tagNameToSearch = null;
		} else
			if (lastTagFound != null) {
				String textBefore = searchTextBeforeFrom(lastTagFound);
				nti.setTextBefore(textBefore);
				lastTagFound = null;
			}

		/* find tag after */
		tag = firstTag;
		while (tagNameToSearch == null && tag != parent) {
			tagNameToSearch = searchNextFirstNotSpecificTagNameAtSameLevel(tag.nextTag());
			lastTagFound = tag;
			tag = tag.getParent();
		}

		if (tagNameToSearch != null && !tagNameToSearch.equals(tagNameBefore)) {
			nti.setNodeTagAfter(tagNameToSearch);
			tagNameToSearch = null;
		} else {
			if (lastTagFound != null) {
				String textAfter = searchTextAfterFrom(lastTagFound);
				if (textAfter != null){
					int index = textAfter.lastIndexOf("EXIT.");
					/* check is there is only blank after EXIT. we must remove it in order to specific and merge have the same textAfter*/
					if (index != -1 && textAfter.substring(index+5).trim().length()==0) {
						StringBuilder result = new StringBuilder(textAfter.substring(0, index));
						textAfter = result.toString();
					}
				}
				nti.setTextAfter(textAfter);
			}
			}
		}


	/**
	 * Returns the last MP when a previous anchor is wanted and the first MP otherwise; null when
	 * the sub-function has no MP list or an empty one.
	 */
	private String searchMPfrom(String subFunctionName, boolean isPreviousToFind){
		String mpTagForReference = null;
		List<String> mps = allMPsInSubFunction.get(subFunctionName);
		if (isPreviousToFind) {
			if (mps != null && !mps.isEmpty())
				mpTagForReference = mps.get(mps.size() - 1);
		} else {
			if (mps != null && !mps.isEmpty())
				mpTagForReference = mps.get(0);
		}
		return mpTagForReference;
	}
	
	/**
	 * A non-specific tag answers with its own name. A specific tag searches its sons from last to
	 * first, then falls back to its own last MP.
	 */
	private String searchPreviousFirstNotSpecificTagName(IBuilderTag from) {
		IBuilderTag originalTag = from;
		if (from == null)		
			return null;
		
		if (isNotSpecificTag(from)) {
			return from.getName();
		} else {
			String result = null;
			if (from.hasSon()) {
				from = from.lastSon();
				while (result == null && from != null) {
					result = searchPreviousFirstNotSpecificTagName(from);
					from = from.previousTag();
				}
			}
			if (result == null)
				result = searchMPfrom(originalTag.getName(), true);

			return result;
		}
	}

	/**
	 * A specific tag first tries its own first MP, then searches its sons from first to last;
	 * without sons it returns null.
	 */
	private String searchNextFirstNotSpecificTagName(IBuilderTag from) {

		if (from == null)
			return null;
		if (isNotSpecificTag(from)) {
			return from.getName();
		} else {
			String result = searchMPfrom(from.getName(), false);
			if (result != null)
				return result;
			
			if (from.hasSon() ) {
				from = from.firstSon();
				while (result == null && from != null) {
					result = searchNextFirstNotSpecificTagName(from);
					from = from.nextTag();
				}
				return result;
			} else
				return null;
		}
	}

	/**
	 * Steps back over siblings until one yields a name.
	 */
	private String searchPreviousFirstNotSpecificTagNameAtSameLevel(IBuilderTag from) {
		while (from != null) {
			String result = searchPreviousFirstNotSpecificTagName(from);
			if (result != null)
				return result;
			from = from.previousTag();
		}
		return null;
	}

	/**
	 * Steps forward over siblings until one yields a name.
	 */
	private String searchNextFirstNotSpecificTagNameAtSameLevel(IBuilderTag from) {
		while (from != null) {
			String result = searchNextFirstNotSpecificTagName(from);
			if (result != null)
				return result;
			from = from.nextTag();
		}
		return null;
	}


	/**
	 * Copies every property name and value from the source tag to the target tag.
	 */
	private static void CopyProperties(IBuilderTag sourceTag, IBuilderTag targetTag) {
		Iterator<String> itp = sourceTag.propertyNames();
		while (itp.hasNext()) {
			String propName = itp.next();
			targetTag.setProperty(propName, sourceTag.getProperty(propName));
		}
	}

	public void setAllFunctionsFromSPmacro(List<IVirtualFunction> allFunctionsFromSP) {
		// Clears the list before refilling it, so each call replaces the names; duplicate Cobol
		// names are kept.
		this.allFunctionsFromSPmacro.clear();
		Iterator<IVirtualFunction> iterator = allFunctionsFromSP.iterator();
		while (iterator.hasNext()) {
			IVirtualFunction pdpFunction = iterator.next();
			this.allFunctionsFromSPmacro.add(pdpFunction.getCobolName());
		}
	}
}
