/*
 * Removes or restores parts of a generated text's tag tree by editing a builder made from the
 * generated info. The delete path removes each function tag and its matching sons when all of them
 * carry the given msp value. When one son carries another msp value, it instead clears every
 * property except level and msp on those tags; it can then remove index tags by name. The restore
 * path records names, msp and level, text and neighbouring tags of the given functions and their
 * sons, then passes them to VirtualMacroCleaner. Tags with a specificForVirt property are skipped
 * as position anchors throughout.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.generate.util.NodeTagInformations;
import com.ibm.pdp.pacbase.generator.VirtualMacroCleaner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class GenInfoModification {

	/**
	 * Each edit starts from this processor's current generated info, except index removal, which
	 * can continue from an earlier result.
	 */
	ITextProcessor	textProcessor			= null;

	Comparator<NodeInformations>	defaultComparator		= null;

	public GenInfoModification(ITextProcessor textProcessor) {
		this.textProcessor = textProcessor;
	}

	/**
	 * A function's sons match when their name starts with its COBOL name, or with N plus that name
	 * minus its first character (F10 gives N10). Deletions are applied only after every function
	 * has been examined.
	 */
	public IGeneratedInfo getGenInfoAfterDeletedSubFunctionFromMacroSP(List<IVirtualFunction> functionsList, String macroSP) {
		IGenInfoBuilder gib = textProcessor.getGeneratedInfo().toGeneratedInfoBuilder();
		ArrayList<IBuilderTag> tagsToDelete = new ArrayList<IBuilderTag>();
		IBuilderTag currentTag, currentSon;
		boolean toDelete;
		ArrayList<IBuilderTag> tagsToDeleteTmp;
		String msp;
		String name;
		for(IVirtualFunction iFunction: functionsList) {
			PdpFunction f = (PdpFunction)iFunction;
			toDelete = true;
			currentTag = gib.tagFromName(f.getCobolName());
			tagsToDeleteTmp = new ArrayList<IBuilderTag>();
			msp = "";
			// A function whose tag is absent keeps toDelete true and adds null to the list, which
			// the later null check skips.
			if (currentTag != null) {
				currentSon = currentTag.firstSon();
				name = "N" + f.getCobolName().substring(1);
				for( ; currentSon != null; currentSon = currentSon.nextTag()) {
					if (currentSon.getName().startsWith(f.getCobolName()) || currentSon.getName().startsWith(name)) {
						// msp is overwritten for each matching son, so after a break it holds the
						// differing value, possibly null.
						msp = currentSon.getProperty(MSP);
						if (msp != null && msp.equals(macroSP)) {
							tagsToDeleteTmp.add(currentSon);
						}
						else {
							toDelete = false;
							break;
						}
					}
				}
			}
			if (!toDelete) {
				// Only reached with a non-null tag, since toDelete turns false only inside the tag
				// branch; sons collected before the mismatch are cleaned with the mismatching msp.
				setPropertiesOnTag(currentTag, msp);
				for(IBuilderTag iBuilderTag: tagsToDeleteTmp) {
					if (iBuilderTag != null) {
						setPropertiesOnTag(iBuilderTag, msp);
					}
				}
				tagsToDeleteTmp.clear();
			}
			else {
				tagsToDelete.add(currentTag);
				tagsToDelete.addAll(tagsToDeleteTmp);
			}
		}
		for(IBuilderTag iBuilderTag: tagsToDelete) {
			if (iBuilderTag != null) {
				gib.removeTagAndText(iBuilderTag);
			}
		}
		return gib.toGeneratedInfo();
	}

	/**
	 * Setting a property to null clears it. The msp value is rewritten only on tags that already
	 * list msp, and only when the new value is non-empty.
	 */
	private void setPropertiesOnTag(IBuilderTag tag, String msp) {
		Iterator<String> proprietes = tag.propertyNames();
		String prop;
		while(proprietes.hasNext()) {
			prop = proprietes.next();
			if (!LEVEL.equals(prop) && !MSP.equals(prop)) {
				tag.setProperty(prop, null);
			}
			if (MSP.equals(prop) && msp != null && msp.length() > 0)  {
				tag.setProperty(MSP, msp);
			}
		}		
	}


	/**
	 * Positions are read from the given genInfo, but they are applied to a builder made from the
	 * processor's current generated info.
	 */
	public IGeneratedInfo getGenInfoAfterRestoreSupFunctions(List<IVirtualFunction> supFunctionsList, String name, IGeneratedInfo genInfo) {
		IGenInfoBuilder gib = textProcessor.getGeneratedInfo().toGeneratedInfoBuilder();
		List<NodeInformations> allNti = getAllNti(genInfo, supFunctionsList);
		VirtualMacroCleaner.restoreDeletedSubFunctions(gib, allNti, name);
		return gib.toGeneratedInfo();
	}

	/**
	 * Get all NTI of the given functions' tags and their sons, used to restore them
	 * @param genInfo
	 * @param supFunctionsList
	 */
	private List<NodeInformations> getAllNti(IGeneratedInfo genInfo, List<IVirtualFunction> supFunctionsList) {
		List<NodeInformations> allNti = new ArrayList<NodeInformations>();
		for(IVirtualFunction iFunction: supFunctionsList) {
			// A fresh builder is created from genInfo for each function just to look up its tag.
			IBuilderTag tag = genInfo.toGeneratedInfoBuilder().tagFromName(iFunction.getCobolName());
			if (tag != null) {
				NodeTagInformations nti = instanciateNewNti(tag);			
				updatePositionInformations(nti, tag);
				allNti.add(nti);
				if (tag.hasSon()) {
					processAllSons(tag, allNti);
				}
			}
		}
		return allNti;
	}

	/**
	 * Scans direct sons only, with no recursion. Text that follows any son, matching or not, is
	 * recorded as a plain entry placed after that son inside this tag.
	 */
	private void processAllSons(IBuilderTag tag, List<NodeInformations> allNti) {
		if (tag == null) {
			return;
		}
		IBuilderTag currentSon = tag.firstSon();
		String name = "N" + tag.getName().substring(1);
		for(; currentSon != null; currentSon = currentSon.nextTag()) {		
			if ((currentSon.getName().startsWith(tag.getName()) || currentSon.getName().startsWith(name)) && currentSon.getProperty("specificForVirt") == null) {
				NodeTagInformations nti = instanciateNewNti(currentSon);				
				if (currentSon.getText() != null && currentSon.getText().length() > 0) {
					nti.setText(currentSon.getText().toString());
				}
				allNti.add(updateLocationInformations(nti, currentSon, tag));				
			}
			CharSequence t = currentSon.getTextAfter();
			if (t != null && t.length() > 0) {
				NodeInformations ni = new NodeInformations();
				ni.setText(t.toString());
				ni.setNodeTagBefore(currentSon.getName());				
				ni.setNodeTagEnclosing(tag.getName());
				allNti.add(ni);
			}
		}
	}

	private NodeTagInformations instanciateNewNti(IBuilderTag tag) {
		NodeTagInformations nti = new NodeTagInformations();
		nti.setTagName(tag.getName());
		if (tag.getProperty(MSP) != null) {
			nti.addProperty(MSP, tag.getProperty(MSP));
		}
		if (tag.getProperty(LEVEL) != null) {
			nti.addProperty(LEVEL, tag.getProperty(LEVEL));
		}
		return nti;
	}

	/**
	 * Prefers the previous sibling as anchor, then the next sibling, then the enclosing tag.
	 * Siblings marked specificForVirt are not used as anchors.
	 */
	private NodeTagInformations updateLocationInformations(NodeTagInformations nti, IBuilderTag tag, IBuilderTag parent) {
		if (tag.previousTag() != null && tag.previousTag().getProperty("specificForVirt") == null) {
			nti.setNodeTagBefore(tag.previousTag().getName());				
			// The enclosing name is the sibling's nearest ancestor without specificForVirt, not
			// necessarily its direct parent.
			nti.setNodeTagEnclosing(getParent(tag.previousTag()).getName());
		}
		else if (tag.nextTag() != null && tag.nextTag().getProperty("specificForVirt") == null) {
			nti.setNodeTagAfter(tag.nextTag().getName());				
			nti.setNodeTagEnclosing(getParent(tag.nextTag()).getName());
		}
		else if (parent == null) {
			if (tag.getParent().getProperty("specificForVirt") == null) {
				nti.setNodeTagEnclosing(tag.getParent().getName());
			}
			else {
				updateLocationInformations(nti, getParent(tag), null);
			}
		}
		else {
			nti.setNodeTagEnclosing(parent.getName());
		}
		return nti;
	}

	/**
	 * Climbs ancestors until one has no specificForVirt property.
	 */
	private IBuilderTag getParent(IBuilderTag tag) {
		IBuilderTag parent = tag.getParent();
		if (!isNotSpecificTag(parent)) {
			parent = getParent(parent);
		}
		return parent;
	}

	private boolean isNotSpecificTag(IBuilderTag tag) {
		if (tag.getProperty("specificForVirt") == null) {
			return true;
		}
		return false;
	}

	/**
	 * The enclosing tag is the nearest unmarked ancestor. Before and after come from the first
	 * unmarked tag found among siblings, climbing one level at a time. For tag T inside marked S
	 * inside P, T's siblings are tried first, then S's, stopping at P; if none is found, that side
	 * stays unset.
	 */
	private void updatePositionInformations(NodeTagInformations nti, IBuilderTag tag) {
		IBuilderTag tagT = null;
		IBuilderTag parent = getParent(tag);
		if (parent == null) {
			return;
		}
		nti.setNodeTagEnclosing(parent.getName());
		// The start tag is kept because the first loop moves tag upward.
		IBuilderTag firstTag = tag;
		// get first element with no 'specificForVirt' as nodeTagBefore (or nodeTagBefore's parent, etc until enclosing -> if no tag then no information)
		while (tagT == null && tag != parent) {
			tagT = searchFirstNotSpecificTag(tag.previousTag(), true);
			tag = tag.getParent();
		}
		if (tagT != null) {
			nti.setNodeTagBefore(tagT.getName());
		}
		// get first element with no 'specificForVirt' as nodeTagAfter (or nodeTagAfter's parent, etc until enclosing -> if no tag then no information)
		tagT = null;
		tag = firstTag;
		while (tagT == null && tag != parent) {
			tagT = searchFirstNotSpecificTag(tag.nextTag(), false);
			tag = tag.getParent();
		}
		if (tagT != null) {
			nti.setNodeTagAfter(tagT.getName());
		}
	}

	/**
	 * Walks siblings in the requested direction and looks inside each marked one through
	 * searchDeeplyFirst. These two methods call each other recursively.
	 */
	private IBuilderTag searchFirstNotSpecificTag(IBuilderTag from, boolean isPreviousToFind) {
		if (from == null) {
			return null;
		}
		if (isNotSpecificTag(from)) {
			return from;
		}
		IBuilderTag current = from;
		IBuilderTag result = null;
		while (result == null && current != null) {
			if (isPreviousToFind) {
				current = current.previousTag();
			}
			else {
				current = current.nextTag();
			}
			if (current != null) {
				result = searchDeeplyFirst(current, isPreviousToFind);
			}
		}
		return result;
	}

	/**
	 * Going backward it enters the last son, going forward the first. If that subtree yields
	 * nothing, the search continues among that son's siblings.
	 */
	private IBuilderTag searchDeeplyFirst(IBuilderTag from, boolean isPreviousToFind) {
		if (isNotSpecificTag(from)) {
			return from;
		}
		if (!from.hasSon()) {
			return null;
		}
		IBuilderTag current = from;
		IBuilderTag result = null;
		if (isPreviousToFind) {
			current = current.lastSon();
		}
		else {
			current = current.firstSon();
		}
		if (current != null) {
			result = searchDeeplyFirst(current, isPreviousToFind);
		}
		if (result != null) {
			return result;
		}
		return searchFirstNotSpecificTag(current, isPreviousToFind);
	}

	/**
	 * Property names that setPropertiesOnTag keeps and that are copied into restore information.
	 */
	static public final String	LEVEL	= "level";
	static public final String	MSP		= "msp";

	/**
	 * delete the sub-functions and the indexes from the macro S/P
	 */
	public IGeneratedInfo getGenInfoAfterDeletedInfosMacroSP(List<IVirtualFunction> functionsList, List<String> indexesList, String macroSP, String pattern) {

		// Returns null when both lists are empty.
		IGeneratedInfo genInfo = null;
		if (!functionsList.isEmpty()) {
			genInfo = getGenInfoAfterDeletedSubFunctionFromMacroSP(functionsList, macroSP);
		}

		if (!indexesList.isEmpty()) {
			// Index removal continues from the sub-function result, so both edits end up in one
			// generated info.
			genInfo = modifyGenInfoForIndexesFromMacroSP(genInfo != null ? genInfo : textProcessor.getGeneratedInfo(), indexesList, pattern);
		}

		return genInfo;
	}

	/**
	 * Index names with no matching tag are ignored.
	 */
	private IGeneratedInfo modifyGenInfoForIndexesFromMacroSP(IGeneratedInfo gi, List<String> indexesList, String pattern) {
		IGenInfoBuilder gib = gi.toGeneratedInfoBuilder();		
		IBuilderTag tag;
		for(String iIndex: indexesList) {
			tag = gib.tagFromName(iIndex);
			if (tag != null) {
				gib.removeTagAndText(tag);
			}
		}
		return gib.toGeneratedInfo();
	}
}
