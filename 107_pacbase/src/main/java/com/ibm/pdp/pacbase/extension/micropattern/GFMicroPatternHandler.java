package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Pacbase GF micro pattern handler.
 * This class determines the function to go to: the first function matching the reference
 * of the tag holding the micro pattern.
 */
public class GFMicroPatternHandler extends AbstractGOTOMicroPatternhandler {

	public static final String MPGF_IDENTIFIER = "GF";
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String searchFunction (IMicroPattern self, String gotoData, boolean inUserCode) {
		// Search the tag holding the reference
		IBuilderTag tag = CurrentTag(self);
		IBuilderTag tagWithRef=null;
		String reference=null;
		tagWithRef = searchTagWithRef(tag);
		if (tagWithRef == null) {
			tagWithRef = searchTagWithRefInBrothers(tag);
		}
		//retrieve the build page reference
		if (tagWithRef!=null) {
			reference = GetPropertyFor(tagWithRef,"TagName");
			if (reference==null){
				reference = GetPropertyFor(tagWithRef,"ref").trim();}
		}
	
		IBuilderTag tagToFind=null; // the one we are looking for
		if (tagWithRef!=null){// initialize categ to A
			String categ = "A";
			// the first 3 characters from tag name
			String functionName = tag.getName().length() > 2 ? tag.getName().substring(0, 3) : tag.getName(); 
			// the tag of the function
			IBuilderTag functionTag = self.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder().tagFromName(functionName);
			// The reference may carry a category as its second word; without one the category
			// stays "A".
			StringTokenizer st = new StringTokenizer(reference, " ");
			if (st.hasMoreTokens()) {
				reference = st.nextToken().trim();
			}
			if (st.hasMoreTokens()) {
				categ = st.nextToken().trim();
			}
			Map<String, IBuilderTag> tags = searchSubTagWithRef(functionName, functionTag.firstSon(), reference, inUserCode, new HashMap<String, IBuilderTag>()); 
			if (tags == null || tags.isEmpty()) {  // fall back to the following tags
				tags = searchSubTagWithRef(functionName, functionTag.nextTag(), reference, inUserCode, new HashMap<String, IBuilderTag>());
			}
			if (tags != null && !tags.isEmpty()) {
				// Lookup order: reference with its category, then the bare reference, then any
				// entry.
				if (tags.containsKey(reference+" "+categ)) { // we have found something for this category
					tagToFind=tags.get(reference+" "+categ);
				}else {
					if (tags.containsKey(reference)) { // we have found something for the whole reference
						tagToFind=tags.get(reference);
					}else { // if not return the first found
						// Several entries are possible, because the scan keeps going after a
						// nested match, so "first" follows HashMap iteration order, not document
						// order.
						Iterator<String> it = tags.keySet().iterator();
						if (it.hasNext()) {
							tagToFind=tags.get(it.next());
						}
					}
				}
			} 
		}
		// Builds "F" plus characters 1-2 and 4-5 of the found tag's "sort", e.g. "S10A20" gives
		// "F1020". With no tag found, it uses characters 1-2 of the current tag name plus "00",
		// e.g. "F15BB" gives "F1500".
		return calculateFunctionFromTagSort(tagToFind,tag);
	}
	
	/**
	 * Searches the tag, its previous brothers and its parents for a tag with a reference
	 * @param tag
	 * @return tag or null if none found
	 */
	protected IBuilderTag searchTagWithRefInBrothers(IBuilderTag tag){
		if (tag==null) return null;
		// The search stops at PROCEDURE. Earlier siblings are searched before the parent.
		if (tag.getName().equals("PROCEDURE")) return null;
		IBuilderTag sTag = searchSpecificTagWithRef(tag);
		if (sTag != null) {
			return sTag;
		}
		// Unlike the sub-tag search, a tag with msp set qualifies here.
		if (GetPropertyFor(tag,"msp")!=null && GetPropertyFor(tag,"ref")!=null) return tag;	
		sTag = searchTagWithRefInBrothers(tag.previousTag());
		if (sTag == null) {
			return searchTagWithRefInBrothers(tag.getParent());
		} else {
			return sTag;	
		}
	}

	@Override
	protected IBuilderTag searchSpecificTagWithRef(IBuilderTag tag) {
		if (tag.getName().equals("PROCEDURE")) return null;
		if (GetPropertyFor(tag, "TagPosition") != null) {
			return tag;
		}
		return null;
	}

	
	/**
	 * Needs a sort of at least 6 characters, or a current tag name of at least 3.
	 */
	private String calculateFunctionFromTagSort(IBuilderTag tag, IBuilderTag currentTag) {
		StringBuilder result = new StringBuilder("F");
		if (tag == null) {
			result.append(currentTag.getName().subSequence(1, 3));
			result.append("00");
		} else {
			String sort = GetPropertyFor(tag,"sort");
			result.append(sort.subSequence(1, 3));
			result.append(sort.subSequence(4, 6));			
		}
		return result.toString();
	}
	
	private Map<String, IBuilderTag> searchSubTagWithRef(String functionName, IBuilderTag currentSon, String reference, boolean inUserCode, Map<String, IBuilderTag> tags) {
		if (currentSon==null)return tags;
		while (currentSon!=null){
			String currentFunctionName = currentSon.getName().length() > 2 ? currentSon.getName().substring(0, 3) : currentSon.getName();
			// Names starting with N are compared as if they started with F.
			if ("N".equals(currentFunctionName.substring(0, 1))) { // replace N by F
				currentFunctionName = currentFunctionName.replaceFirst("N", "F"); 
			}
			// Sibling scanning stops at the first tag whose name does not start with the function
			// name.
			if (currentFunctionName.startsWith(functionName)) {
				// tags protected by msp are skipped
				String currentRef = GetPropertyFor(currentSon,"ref"); 
				if (currentRef != null && GetPropertyFor(currentSon,"msp")==null) {
 					StringTokenizer st = new StringTokenizer(currentRef);
 					// The ref must hold at least one token here.
 					String refFirstToken =st.nextToken().trim();
					String categ = "A";
					if (st.hasMoreTokens()) {
						categ = st.nextToken().trim();
					}						
					// A match on the ref's first token is stored under that token plus its
					// category, which defaults to "A".
					if (reference.equals(refFirstToken)) {
						tags.put((refFirstToken + " " + categ), currentSon);
						return tags;
					}  	
					if (reference.equals(currentRef.trim())) {
						tags.put((currentRef.trim()), currentSon);	
						return tags;
					}	
				}
				tags = searchSubTagWithRef(functionName, currentSon.firstSon(), reference, inUserCode, tags);
				currentSon = currentSon.nextTag(); 
			} else {
				return tags; 
			}
		} 
		return tags;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override 
	public String getId() {
		return MPGF_IDENTIFIER;
	}
	
	@Override
	protected String endOfGeneration() {
		return "-FN";
	}
}
