/*
 * Post-processes generated code for MSPVIRT virtual macros. clean turns the IGeneratedInfo into an
 * IGenInfoBuilder and runs a fixed sequence of steps on it: reapply saved tag information, strip
 * MSPVIRT-marked tags under PROCEDURE, split artificial-create tags, re-insert removed
 * sub-functions, and write the leftovers as builder properties. It then returns the builder
 * converted back to an IGeneratedInfo. setInformations and setDash900List must run before clean,
 * since clean reads ntiList and oldDash900toRemove. dash900ToInsert and mspVirtTagsToDelete are
 * filled during the steps and written out at the end. The static helpers work on fixed-column
 * lines, appending a macro code or level marker after column 72.
 */
package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.generate.util.NodeTagInformations;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * This class treat and cleaning on IGeneratedInfo for MSPVIRT virtual macros
 */
public class VirtualMacroCleaner {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Sort key for entries that are not NodeTagInformations. Because the comparator orders by
	 * length first, these twelve-character keys sort after every tag name shorter than twelve
	 * characters.
	 */
	private static final String DEFAULT_NAME = "ZZZZZZZZZZZZ"; //$NON-NLS-1$

	/** Spec'ed MSPVIRT Macro */
	public static final String MSPVIRT = "MSPVIRT";  //$NON-NLS-1$

	/** Property for deletion of tags */
	public static final String VIRTUAL_MACRO_DELETE_TAGS_PROPERTY = "MSPVIRT_DELETE_TAGS"; //$NON-NLS-1$
	
	/** Property for insertion of 900 */
	public static final String VIRTUAL_MACRO_DASH_900_INSERT_PROPERTY = "MSPVIRT_DASH_900_TO_INSERT"; //$NON-NLS-1$
	
	/** Property for deletion of 900 */
	public static final String VIRTUAL_MACRO_DASH_900_DELETE_PROPERTY = "MSPVIRT_DASH_900_TO_DELETE"; //$NON-NLS-1$

	/** Property from tag for information */
	public static final String VIRTUAL_MACRO_SPECIFIC_PROPERTY = "specificForVirt"; //$NON-NLS-1$

	/** NodeInformations extract from IGeneratedinfo */
	private List<NodeInformations> ntiList;
	
	/** List of tag to delete */
	private List<String> mspVirtTagsToDelete;
	
	/** List of text to insert into 900 paragraph */
	private List<String> dash900ToInsert;
	
	/**
	 * Saved -900 texts that may need deleting. setDash900List sets this list, and
	 * cleanDash900infos and mergeDash900 prune it. It stays null until the setter runs.
	 */
	private List<String> oldDash900toRemove;
	
	/** Compareur  */
	private static Comparator<NodeInformations> CompareNTI = null;

	/**
	 * Default code appended after column 72 of restored lines when no msp property supplies
	 * another one.
	 */
	private String generatedEntityCode;
	
	/**
	 * Pattern identifier. The value "com.ibm.pdp.pacbase.batch" turns on specialCleaning and makes
	 * isPropertyToKeep drop msp and ref.
	 */
	private String patternName;


	/**
	 * Basic constructor
	 */
	public VirtualMacroCleaner(String entity, String pattern) {
		// Sets up the shared comparator before any setInformations call can sort with it.
		InstanciateCompareNTI();
		// Gives ntiList an empty default. oldDash900toRemove gets no default here and must come
		// from setDash900List before clean.
		ntiList = new ArrayList<NodeInformations>();
		mspVirtTagsToDelete = new ArrayList<String>();
		dash900ToInsert = new ArrayList<String>();
		generatedEntityCode = entity;
		patternName = pattern;
	}

	/**
	 * Main method of this class
	 * @param gi IGeneratedInfo with modification specific for MSPVIRT Macro
	 * @return IGeneratedInfo with cleaning on same object 
	 */
	public IGeneratedInfo clean(IGeneratedInfo gi) {
		
		// Every later step edits this builder, and the returned object is produced from it at the
		// end.
		IGenInfoBuilder gib = gi.toGeneratedInfoBuilder();
		
		// 0 - Clean oldDash900 list
		cleanDash900infos(gib);
		
		// 1 - modifyMSPVIRT tags
		modifyMSPVIRTtags(gib);

		// Only tags reached from PROCEDURE are checked for MSPVIRT. If the tag is absent, step 2
		// is skipped and mspVirtTagsToDelete and dash900ToInsert stay empty.
		IBuilderTag tag = gib.tagFromName("PROCEDURE"); //$NON-NLS-1$
		if (tag != null) {
			// 2 - clean tag MSPVIRT
			cleanMSPVirtTagsFrom(tag);
		}

		// 3 - Tag all Artificial-Create
		tagFirstTextInArtificialCreate(gib, false);

		// 3.1 - Some specific cleaning
		specialCleaning(gib);
		
		// 4 - 900 modified
		mergeDash900();
		
		// 5 - restore deleted sub-function
		restoreDeletedSubFunctions(gib, ntiList, generatedEntityCode);
		
		// 6 - Set property information
		if (dash900ToInsert.size() > 0) {
			// Each text is followed by the separator, including the last, e.g. ["A","B"] gives
			// "A/B/".
			gib.setProperty(VirtualMacroCleaner.VIRTUAL_MACRO_DASH_900_INSERT_PROPERTY, FromListToString(dash900ToInsert, '/') );
		}
		// mergeDash900 has already removed texts present in both lists, so only old -900 texts
		// that were not regenerated remain here.
		if (oldDash900toRemove.size() > 0) {
			gib.setProperty(VirtualMacroCleaner.VIRTUAL_MACRO_DASH_900_DELETE_PROPERTY, FromListToString(oldDash900toRemove, '/') );
		}

		if (mspVirtTagsToDelete.size() > 0) {
			// Space-separated names of the function tags that cleanMSPVirtTagsFrom emptied but
			// kept.
			gib.setProperty(VIRTUAL_MACRO_DELETE_TAGS_PROPERTY, FromListToString(mspVirtTagsToDelete, ' ') );
		}

		// 7 - re-create a level on Artificial-Create
		tagFirstTextInArtificialCreate(gib, true);
		
		return gib.toGeneratedInfo();

	}
	
	/**
	 * For each NodeInformations modified tag corresponding in the IBuilderTag from IGeneratedInfo
	 * WARNING : the ntiList have to be ordered !
	 * @param gib
	 */
	public void modifyMSPVIRTtags(IGenInfoBuilder gib) {
		
		// Repeats full passes as long as the previous pass applied at least one entry, because
		// applying an entry can create or rename a tag that another entry refers to. Entries whose
		// tag never appears stay in ntiList for restoreDeletedSubFunctions. The ordering from
		// setInformations decides which entries apply first within a pass.
		boolean lastLoopWithModification = true;
		while (lastLoopWithModification) {
			
			Iterator<NodeInformations> itn = ntiList.iterator();
			// Applied entries are collected and removed after the pass, so the iterator over
			// ntiList is not disturbed.
			List<NodeInformations> toRemove = new ArrayList<NodeInformations>();
			while (itn.hasNext()) {
				NodeInformations currentNTI = itn.next();
				if (currentNTI instanceof NodeTagInformations) {
					NodeTagInformations nti = (NodeTagInformations)currentNTI;
					IBuilderTag tag = gib.tagFromName(nti.getTagName());
					if (tag != null) {
						// Get property
						Iterator<String> itp = nti.properties();
						// Records which properties came from the saved information, so the next
						// loop can clear the tag's other properties.
						List<String> ntiProp = new ArrayList<String>();
						while(itp.hasNext()) {
							String propName = itp.next();
							ntiProp.add(propName);
							tag.setProperty(propName, nti.getProperty(propName));
						}

						// remove Spare property
						itp = tag.propertyNames();
						while(itp.hasNext()) {
							String propName = itp.next();
							if (!ntiProp.contains(propName)) {
								// Leftover properties are cleared unless isPropertyToKeep retains
								// them; level is always retained.
								if (!isPropertyToKeep(propName)) {
									tag.setProperty(propName, null);
								}
							}
						}
						
						String text = nti.getText();
						// For a tag with sons, the saved text goes before the first son. Each line
						// first gets the entity code appended, taken from the entry's msp property
						// if that is set.
						if (tag.hasSon()) { // The file is not a Artificial-Create 
							String entityCode = generatedEntityCode;
							if (nti.getProperty("msp") != null) {
								entityCode = nti.getProperty("msp");
							}
							if (entityCode != null) {
								// Empty text is placed unchanged, without a code line.
								if (text.length() > 0) { // the tag have a text
									text = AppendMacroCode(text, entityCode);
								}
							}
							tag = tag.firstSon();
							tag.setTextBefore(text);
							toRemove.add(currentNTI);
						} else { // the file is an Artificial-Create 
							if (tag.getName().startsWith("N")) { // Clone tag (where the property MSP is present)
								String entityCode = generatedEntityCode;
								if (tag.getProperty("msp") != null) {
									entityCode = tag.getProperty("msp");
								} else {
									// rename the tag without its 3 trailing digits
									String name = tag.getName();
									// If the last three characters are digits, e.g. N10123, a tag
									// named N10 is added over the same range with the old tag as
									// parent, and then the old tag is removed by name. Other names
									// are left as they are.
									String endName = name.substring(name.length()-3); // keep 3 last
									if (Character.isDigit(endName.charAt(0)) &&
											Character.isDigit(endName.charAt(1)) &&
											Character.isDigit(endName.charAt(2)) ) { // if 3 last are digit...
										String newName = name.substring(0,name.length()-3);
										tag = gib.addTag(tag.getBeginIndex(), tag.getEndIndex(), newName, name);
										gib.removeTag(name);
									}
								}

								// Clone tags always get the code, even with empty text: "" splits
								// to one empty line, which is padded to 72 blanks plus the code
								// and a line delimiter.
								text = AppendMacroCode(text, entityCode);
							} else if (text.length() > 7 && text.charAt(7) == 'F') { // Header
								
								// Text whose eighth character is 'F' is treated as a header line.
								// The parent's level, e.g. "10", is appended as "lv10" to the
								// first such line.
								IBuilderTag parent = tag.getParent();
								String prop = parent.getProperty("level");
								if (prop != null) {
									text = AppendLevel(text, "lv" + prop); //$NON-NLS-1$
								}
							}

							// A leaf tag has its own text replaced instead of receiving text
							// before a son.
							toRemove.add(currentNTI);
							tag.setText(text);
						}

					}
				} else {
					// An entry that is not a tag places its text after the named previous tag or,
					// if there is none, before the named next tag.
					NodeInformations ni = (NodeInformations)currentNTI;
					// Adding text at the beginning / end of a tag
					// (a missing tag is retried during the next loop)
					if (ni.getNodeTagBefore() != null) {
						IBuilderTag tag = gib.tagFromName(ni.getNodeTagBefore());
						if (tag != null) {
							tag.setTextAfter(ni.getText());
							toRemove.add(currentNTI);
						}
					} else if (ni.getNodeTagAfter() != null) {
						IBuilderTag tag = gib.tagFromName(ni.getNodeTagAfter());
						if (tag != null) {
							tag.setTextBefore(ni.getText());
							toRemove.add(currentNTI);
						}
					}
				}
			}

			// The loop ends after a pass that applied nothing. Each productive pass shrinks
			// ntiList, so the loop always ends.
			lastLoopWithModification = !toRemove.isEmpty();
			
			ntiList.removeAll(toRemove);

		}
	}
	
	
	
	private void specialCleaning(IGenInfoBuilder gib) {
		// Only for the batch pattern are the headers of functions F05 and F9099 trimmed.
		if (patternName.equals("com.ibm.pdp.pacbase.batch")) { //$NON-NLS-1$
			
			fnCleaningForSpecialFunction(gib, "F05"); //$NON-NLS-1$
			fnCleaningForSpecialFunction(gib, "F9099"); //$NON-NLS-1$
		}
	}
	
	/**
	 * For a function tag without sons, cuts its text at the first occurrence of seven blanks
	 * followed by "<fct>-FN.", e.g. "       F05-FN.". That line and everything after it are
	 * dropped. Tags with sons, and texts without the marker, are left unchanged.
	 */
	private void fnCleaningForSpecialFunction(IGenInfoBuilder gib, String fct) {
		IBuilderTag parent = gib.tagFromName(fct);
		if (parent != null) {
			if (!parent.hasSon()) {
				// in this case, the header of the function have the remaining
				// "FN." ... We have to remove this text.
				StringBuilder text = new StringBuilder(parent.getText());
				int index = text.indexOf("       "+fct+"-FN."); //$NON-NLS-1$ //$NON-NLS-2$
				if (index != -1) {
					parent.setText(text.subSequence(0, index));
				}
			}
		}
	}
	

	/**
	 * Clean tag who contain a MSPVIRT Property 
	 */
	private void cleanMSPVirtTagsFrom(IBuilderTag tag)
	{
		// Sons are handled first (post-order). The next sibling is read before recursing because
		// the recursive call may remove the current son with its text.
		if (tag.hasSon()) {
			IBuilderTag currentTag = tag.firstSon();
			while (currentTag != null) {
				IBuilderTag tagToDelete = currentTag;
				currentTag = tagToDelete.nextTag();

				// 2 - clean tag MSPVIRT son
				cleanMSPVirtTagsFrom(tagToDelete);
			}
		}
		
		if (MSPVIRT.equals(tag.getProperty("msp"))) { //$NON-NLS-1$
			if (tag.hasSon()) { // this tag have one or many son 
				
				// A tag with a level property counts as a function tag: it is kept but emptied.
				// Other MSPVIRT tags with sons are removed.
				boolean tagFct = (tag.getProperty("level") != null);  //$NON-NLS-1$
				
				int index = tag.getBeginIndex();
				IBuilderTag tmpTag;
				for (tmpTag = tag.firstSon(); tmpTag != null; tmpTag = tmpTag.nextTag())
				{
					// Clears the text before each son that starts after the tag's own start, so
					// the tag's own text between sons disappears and the sons remain.
					if (index < tmpTag.getBeginIndex())
						tmpTag.setTextBefore(""); //$NON-NLS-1$
				}

				// The same is done for any text after the last son.
				index = tag.getEndIndex();
				tmpTag = tag.lastSon();
				if (index > tmpTag.getEndIndex())
					tmpTag.setTextAfter(""); //$NON-NLS-1$

				if (!tagFct) { 
					tag.getGenInfoBuilder().removeTag(tag);
				} else {
					// MSP Property must be remove here to be reproduce during recreation
					Iterator<String> itp = tag.propertyNames();
					while(itp.hasNext()) {
						String prop = (String) itp.next();
						if (!isPropertyToKeep(prop))
							tag.setProperty(prop, null);
					}

					// The recorded names become the MSPVIRT_DELETE_TAGS property written by clean.
					mspVirtTagsToDelete.add(tag.getName());
					tag.setProperty(VirtualMacroCleaner.VIRTUAL_MACRO_SPECIFIC_PROPERTY, "true"); //$NON-NLS-1$
				}
			} else {
				// A leaf function tag keeps the tag but loses its text and its non-kept
				// properties, like the branch with sons.
				if (tag.getProperty("level") != null) {  //$NON-NLS-1$
					tag.setText(""); //$NON-NLS-1$
					Iterator<String> itp = tag.propertyNames();
					while(itp.hasNext()) {
						String prop = (String) itp.next();
						
						if (!isPropertyToKeep(prop))
							tag.setProperty(prop, null);
					}
					mspVirtTagsToDelete.add(tag.getName());
					tag.setProperty(VirtualMacroCleaner.VIRTUAL_MACRO_SPECIFIC_PROPERTY, "true");  //$NON-NLS-1$
				} else {
					// A leaf non-function tag is deleted together with its text. If its name ends
					// with -900, the text is saved first so clean can report it under
					// MSPVIRT_DASH_900_TO_INSERT.
					if (tag.getName().endsWith("-900")) {
						dash900ToInsert.add(tag.getText().toString());
					}
					tag.getGenInfoBuilder().removeTagAndText(tag);
				}
			}
		}
	}
	
	/**
	 * level is kept for every pattern. msp and ref are kept only outside the batch pattern.
	 * Callers clear every other property.
	 */
	private boolean isPropertyToKeep(String property) {
		if ("level".equals(property)) { //$NON-NLS-1$
			return true;
		}
		if ( ! "com.ibm.pdp.pacbase.batch".equals(patternName) ) { //$NON-NLS-1$
			if ("msp".equals(property) || "ref".equals(property)) { //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Methode to clean a field from every artificial-create tag
	 * In this case, the Artificial-Create catch all field of the first spare level
	 * In order to add new field in Artificial-Create and not everything, we have to
	 * identified the field (by cut Artificial-Create into val + 1)
	 * @param gib
	 */
	public void tagFirstTextInArtificialCreate(IGenInfoBuilder gib, boolean secondAttempt)
	{
		// Walks depth-first with an explicit stack: the next sibling is pushed before descending
		// to the first son, so a whole son subtree is visited before its siblings. Because
		// PROCEDURE's own next sibling is also pushed, tags after PROCEDURE at the same level are
		// visited too.
		IBuilderTag tag = gib.tagFromName("PROCEDURE"); //$NON-NLS-1$
		List<String> tagNames = new ArrayList<String>();
		
		
		// get Artificial-Create
		IBuilderTag currentTag = tag;
		Stack<IBuilderTag> stackTags = new Stack<IBuilderTag>();
		while (null != currentTag) {
			if (currentTag.nextTag() != null) {
				stackTags.push(currentTag.nextTag());
			}
			
			if (currentTag.getProperty("level") != null && //$NON-NLS-1$
				"artificialCreate".equals(currentTag.getProperty("msp"))) { //$NON-NLS-1$ //$NON-NLS-2$
				// Artificial-create tags are collected by name and looked up again in the second
				// loop, which adds tags to the builder.
				tagNames.add(currentTag.getName());
			}
			
			if (currentTag.hasSon()) {
				currentTag = currentTag.firstSon();
			} else {
				if (!stackTags.isEmpty()) {
					currentTag = stackTags.pop();
				} else {
					currentTag = null;
				}
			}
		}

		Iterator<String> ittn = tagNames.iterator();
		while (ittn.hasNext()) {
			currentTag = gib.tagFromName( (String) ittn.next());
			IBuilderTag firstSonTag = currentTag.firstSon();
			if (firstSonTag == null) {
				continue;
			}

			String text = firstSonTag.getText().toString();
			boolean changeTag = false;
			// The first son counts as blank when columns 7 to 72 hold only spaces, or when the
			// text has at most six characters. In that case the next son, if there is one,
			// supplies the name. E.g. a first son "      " followed by X123 selects X123.
			if (text.length() > 6) {
				if (text.length() > 72) {
					changeTag = (text.substring(6, 72).trim().length() == 0);
				} else {
					changeTag = (text.substring(6).trim().length() == 0);
				}
			} else {
				changeTag = true;
			}
			
			if (changeTag && firstSonTag.nextTag() != null) {
				firstSonTag = firstSonTag.nextTag();
			}
			
			String tagName = firstSonTag.getName();
			// Drops the chosen son's last three characters, e.g. F10AB010 becomes F10AB. If the
			// result equals the parent's name, the son's full name plus "_Label" is used instead.
			tagName = tagName.substring(0, tagName.length()-3);
			
			if (tagName.equals(currentTag.getName())) {
				tagName = firstSonTag.getName() + "_Label"; //$NON-NLS-1$
			} 
			
			// 1st deleted case
			if (currentTag.getBeginIndex() != firstSonTag.getBeginIndex()) {
				
				// When text precedes the first son, a new tag covering that leading text is added
				// inside the artificial-create tag. The parent loses msp and gets level "05" for a
				// three-character name or "10" otherwise. The new tag's first 'F' line gets the
				// matching lv05 or lv10.
				IBuilderTag newTag = gib.addTag(currentTag.getBeginIndex(), firstSonTag.getBeginIndex(), tagName, currentTag.getName());
				
				currentTag.setProperty("msp", null); //$NON-NLS-1$
				String newLevel = "10"; //$NON-NLS-1$
				if (currentTag.getName().length() == 3) { // if the tag is Val+1, the spare level is "05"
					// This tag can be found in Proc-Division
					newLevel = "05"; //$NON-NLS-1$
				}
				currentTag.setProperty("level", newLevel); //$NON-NLS-1$
				text = AppendLevel(newTag.getText().toString(), "lv" + newLevel); //$NON-NLS-1$
				newTag.setText(text);
			} else {
				// With no leading text, the first call changes nothing. The call after restoring
				// resets the parent's level and clears msp on both the parent and the son.
				if (secondAttempt) {

					currentTag.setProperty("msp", null); //$NON-NLS-1$
					String newLevel = "10"; //$NON-NLS-1$
					if (currentTag.getName().length() == 3) { // if the tag is Val+1, the spare level is "05"
						// This tag can be found in Proc-Division
						newLevel = "05"; //$NON-NLS-1$
					}
					currentTag.setProperty("level", newLevel); //$NON-NLS-1$

					firstSonTag.setProperty("msp", null);  //$NON-NLS-1$
				}
				
			}
		}
	}
	
	//-----------------------------------------------------------------------------//
	//---------------------------- TOOLS METHODS BELOW ----------------------------//
	//-----------------------------------------------------------------------------//
	
	
	/**
	 * @param infos the node informations to set, sorted here
	 */
	public void setInformations(List<NodeInformations> infos) {
		// Sorts the caller's list in place and keeps that same list, so removals during clean also
		// shrink the caller's list. The order is shorter tag names first, with plain entries keyed
		// by the twelve-character default.
		Collections.sort(infos, CompareNTI);
		ntiList = infos;
	}
	
	/**
	 * Clean the list of -900 texts to remove
	 * @param gib
	 */
	private void cleanDash900infos(IGenInfoBuilder gib) {
		// Only texts ending in "-FN." are checked. The function is the part before "-900" and the
		// FN target is the last word. E.g. "       F10-900. GO TO F20-FN." yields F10 and F20. The
		// text stays a deletion candidate unless both tags exist and their level properties
		// differ.
		Iterator<String> it900 = oldDash900toRemove.iterator();
		List<String> listToRemove = new ArrayList<String>();
		while (it900.hasNext()) {
			String dash900 = (String) it900.next();
			String tmpS = dash900.trim();
			if (tmpS.endsWith("-FN.")) { //$NON-NLS-1$
				tmpS = tmpS.substring(0, tmpS.length()-4);
				int index = tmpS.indexOf("-900"); //$NON-NLS-1$
				String dash900fct = tmpS.substring(0, index);
				index = tmpS.lastIndexOf(" "); //$NON-NLS-1$
				if (index != -1) {
					String fnFct = tmpS.substring(index+1);
					
					// -900 checking
					IBuilderTag tag = gib.tagFromName(dash900fct);
					if (tag != null) {
						String lev900 = tag.getProperty("level"); //$NON-NLS-1$
						
						tag = gib.tagFromName(fnFct);
						if (tag != null) {
							String levFN = tag.getProperty("level"); //$NON-NLS-1$
							if (!lev900.equals(levFN)) {
								listToRemove.add(dash900);
							}
						}
					}
				}
			}
		}
		oldDash900toRemove.removeAll(listToRemove);
	}

	/**
	 * Must be called before clean. The list is stored, not copied, and clean modifies it.
	 */
	public void setDash900List(List<String> list) {
		oldDash900toRemove = list;
	}

	/**
	 * Remove from each -900 list the texts also present in the other one
	 */
	private void mergeDash900() {
		// The copy is needed because the first removeAll changes oldDash900toRemove before the
		// second uses it. E.g. old {A,B} and new {B,C} end as old {A} and new {C}.
		List<String> duplicOld = new ArrayList<String>();
		duplicOld.addAll(oldDash900toRemove);
		oldDash900toRemove.removeAll(dash900ToInsert);
		dash900ToInsert.removeAll(duplicOld);
	}
		
	
	
	/**
	 * restore Delete Sub Functions
	 * @param gib
	 * @param ntiList
	 * @param generatedEntityCode
	 */
	public static void restoreDeletedSubFunctions(IGenInfoBuilder gib, List<NodeInformations> ntiList, String generatedEntityCode) {
		// restaure deleted Sub Functions
		
		List<NodeTagInformations> dash900toRestore = new ArrayList<NodeTagInformations>();
		// Plain text entries are held back until every tag entry has been placed, then merged into
		// the surrounding text.
		List<NodeInformations> ntiAtEnd = new ArrayList<NodeInformations>();
		
		// True means the previous pass placed something. While it is true, entries whose previous
		// and next tags are no longer adjacent are postponed, and the -FN. line fallback is not
		// tried.
		boolean lastLoopWithModification = true;
		while (!ntiList.isEmpty()) {
			List<NodeInformations> toDelete = new ArrayList<NodeInformations>();

			Iterator<NodeInformations> itn = ntiList.iterator();
			while (itn.hasNext()) {
				NodeInformations currentNTI = itn.next();
				if (currentNTI instanceof NodeTagInformations) {
					NodeTagInformations nti = (NodeTagInformations)currentNTI;
					
					IBuilderTag enclosing = gib.tagFromName(nti.getNodeTagEnclosing());
					// If the enclosing tag is unknown, only an entry with no before, after or
					// enclosing reference is set aside as a -900 candidate. Any other entry waits
					// for a later pass.
					if (enclosing == null) {
						if (nti.getNodeTagAfter() == null && nti.getNodeTagBefore() == null &&
								nti.getNodeTagEnclosing() == null) {
							dash900toRestore.add(nti);
							toDelete.add(nti);
						}
						continue;
					}
					
					IBuilderTag previous = null;
					if (nti.getNodeTagBefore() != null) {
						previous = gib.tagFromName(nti.getNodeTagBefore());
					}
					
					IBuilderTag next = null;
					if (nti.getNodeTagAfter() != null) {
						next = gib.tagFromName(nti.getNodeTagAfter());
					}
					
					IBuilderTag newTag = null;
					if (previous != null) {
						if (next != null) {
							if (((previous.nextTag() == next) &&
								(next.previousTag() == previous))) {
								// here : previous < [A.D.D "Hi"] < next -> append on previous
								newTag = gib.addTagAfter(nti.getTagName(), previous.getName());
							} else {
								// previous and next is actually broken !
								if (lastLoopWithModification)
									continue;

								newTag = gib.addTagAfter(nti.getTagName(), previous.getName());
							}
						} else {
							newTag = gib.addTagAfter(nti.getTagName(), previous.getName());
						}
					} else if (next != null) {
						newTag = gib.addTagBefore(nti.getTagName(), next.getName());
					} else {
						// With no neighbours: a zero-width enclosing tag gets the new tag over its
						// range; an N-prefixed name goes before the first son; other names go at
						// the enclosing start. A leaf enclosing tag with text is handled only
						// after an unproductive pass, at the line found by GetFNindexFromText.
						if (!enclosing.hasSon() && enclosing.getBeginIndex()== enclosing.getEndIndex()) {
							newTag = gib.addTag(enclosing.getBeginIndex(), enclosing.getEndIndex(), nti.getTagName(), enclosing.getName());
						} else if (enclosing.hasSon()) {
							if (nti.getTagName().startsWith("N")) {
								newTag = gib.addTagBefore(nti.getTagName(), enclosing.firstSon().getName());
							} else {
								newTag = gib.addTag(enclosing.getBeginIndex(), enclosing.getBeginIndex(), nti.getTagName(), enclosing.getName());
							}
						} else if (!lastLoopWithModification) {
							int index = GetFNindexFromText(enclosing);
							if (index != -1) {
								index += enclosing.getBeginIndex();
								// The new tag's parent is whichever tag includes the first
								// character of that -FN. line.
								String name = gib.includingTag(index, index+1).getName();
								newTag = gib.addTag(index, index, nti.getTagName(), name);
							}
						}
					}
					// Copies every saved property to the new tag. A saved msp value replaces the
					// entity code appended to the text lines.
					if (newTag != null) {
						toDelete.add(nti);
						Iterator<String> its = nti.properties();
						String entityCode = generatedEntityCode;
						while (its.hasNext()) {
							String prop = (String) its.next();
							if ("msp".equals(prop)) { //$NON-NLS-1$
								entityCode = nti.getProperty(prop);
							}
							newTag.setProperty(prop, nti.getProperty(prop));
						}
						if (nti.getText() != null && nti.getText().trim().length() > 0) {
							String text = nti.getText();
							newTag.setText(AppendMacroCode(text, entityCode));
						}
					}
				} else {
					ntiAtEnd.add(currentNTI);
					toDelete.add(currentNTI);
					
				}
			}
			// Two unproductive passes in a row mean nothing more can be placed, so the remaining
			// entries are passed to Util.rethrow inside an exception.
			if (!lastLoopWithModification && toDelete.isEmpty()) {
				Util.rethrow(new Exception("Error in restore Deleted Sub Function : Can't restore deleted sub function" + ntiList));  //$NON-NLS-1$
			}
			lastLoopWithModification = !toDelete.isEmpty();

			ntiList.removeAll(toDelete);
			
			// Once everything else is placed, the -900 candidates are queued again. E.g. F10-900
			// gets F10 as enclosing tag and F10's current last son as previous tag, so the next
			// pass puts it after that son. A name without -900 goes to Util.rethrow.
			if (ntiList.isEmpty() && !dash900toRestore.isEmpty()) {
				Iterator<NodeTagInformations> it =dash900toRestore.iterator();
				while (it.hasNext()) {
					NodeTagInformations nti = it.next();
					int index = nti.getTagName().indexOf("-900"); //$NON-NLS-1$
					if (index != -1) {
						String enclosing = nti.getTagName().substring(0, index);
						nti.setNodeTagEnclosing(enclosing);
						nti.setNodeTagBefore(gib.tagFromName(enclosing).lastSon().getName());
						ntiList.add(nti);
					} else {
						Util.rethrow(new Exception("Un NodeTagInformations n'a pas \u00e9t\u00e9 replac\u00e9 .. Ce n'est pas un -900" + nti)); //$NON-NLS-1$
					}
				}
				dash900toRestore.clear();
			}
			
			
		}
		
		// Held-back text entries are now added to neighbouring tags' text. The enclosing tag's msp
		// property, if present, chooses the appended code.
		Iterator<NodeInformations> itn = ntiAtEnd.iterator();
		while (itn.hasNext()) {
			NodeInformations currentNTI = itn.next();
			NodeInformations ni = (NodeInformations)currentNTI;
			IBuilderTag enclosing = gib.tagFromName(ni.getNodeTagEnclosing());
			if (enclosing != null) {
				Iterator<String> its = enclosing.propertyNames();
				String entityCode = generatedEntityCode;
				while (its.hasNext()) {
					String prop = (String) its.next();
					if ("msp".equals(prop)) { //$NON-NLS-1$
						entityCode = enclosing.getProperty(prop); 
					}
				}
				String text = ni.getText();
				if (ni.getText() != null && ni.getText().trim().length() > 0) {
					text = AppendMacroCode(text, entityCode);
				}
				
				IBuilderTag previous = null;
				if (ni.getNodeTagBefore() != null) {
					previous = gib.tagFromName(ni.getNodeTagBefore());
				}
				
				IBuilderTag next = null;
				if (ni.getNodeTagAfter() != null) {
					next = gib.tagFromName(ni.getNodeTagAfter());
				}
				IBuilderTag newTag = null;
				if (previous != null) {
					if (next != null) {
						if (((previous.nextTag() == next) &&
								(next.previousTag() == previous))) {
							// here : previous < [A.D.D "Hi"] < next -> append on previous
							previous.setTextAfter(text + previous.getTextAfter());
						} else {
							// previous and next is actually broken !
							if (!lastLoopWithModification) {
								Util.rethrow(new Exception("Emplacement impossible !!! lors du restoreDeletedSubFunctions" + ni)); //$NON-NLS-1$
							}
							previous.setTextAfter(text + previous.getTextAfter());
						}
					} else {
						previous.setTextAfter(text + previous.getTextAfter());
					}
				} else if (next != null){
					next.setTextBefore(next.getTextBefore() + text);
				} else {
					int index = -1;
					if (enclosing.hasSon()) {
						IBuilderTag currentTag = enclosing.firstSon();
						// With no neighbours, a temporary zero-width tag marks where the text
						// goes. For an artificial-create tag it sits at the first son. Otherwise
						// it goes before the first son whose name, minus its first character, does
						// not start with the enclosing name minus its first character; e.g.
						// enclosing F10 skips sons F10AA and F10BB.
						if ("artificialCreate".equals(enclosing.getProperty("msp"))) { //$NON-NLS-1$ //$NON-NLS-2$
							index = currentTag.getBeginIndex();
							newTag = gib.addTag(index, index, "VIRTUALtagTO_DELETE", enclosing.getName()); //$NON-NLS-1$
						} else {
							String fctCode = enclosing.getName().substring(1);
							
							while (currentTag != null) {
								if (currentTag.getName().substring(1).startsWith(fctCode)) {
									currentTag = currentTag.nextTag();
								} else {
									break;
								}
							}
							if (currentTag != null) {
								newTag = gib.addTagBefore("VIRTUALtagTO_DELETE", currentTag.getName()); //$NON-NLS-1$
							}
						}
					}
					
					// If no son position was found, the -FN. line of the enclosing text is used
					// instead.
					if (newTag == null) {
						
						index = GetFNindexFromText(enclosing);
						if (index != -1) {
							index += enclosing.getBeginIndex();
						}
							
						if (index != -1) {
							newTag = gib.addTag(index, index, "VIRTUALtagTO_DELETE", enclosing.getName()); //$NON-NLS-1$
						}
					}
					// The temporary tag exists only to place the text; it is removed right after
					// its text is set.
					if (newTag != null) {
						newTag.setText(text);
						gib.removeTag(newTag);	
					}
				}
			}
		}
	}

	
	/**
	 * Drops everything from the last line break onward, then examines the last remaining line. It
	 * returns that line's offset within the tag's text when the line starts with seven blanks, has
	 * a non-blank eighth character, and its first word ends in "-FN.". Otherwise it returns -1.
	 * E.g. "A\n       F10-FN.\n" gives 2.
	 */
	private static int GetFNindexFromText(IBuilderTag enclosing) {
		String text = enclosing.getText().toString();

		String nl = PdpTool.determineDelimiterOfV2(text);
		
		int index = text.lastIndexOf(nl);
		if (index != -1) {
			text = text.substring(0, index);
		}
		index = text.lastIndexOf(nl);
		if (index != -1) {
			index = text.lastIndexOf(nl) + nl.length();
		} else {
			index = 0;
		}
		String endOfText = text.substring(index);
		if (endOfText.startsWith("       ") && endOfText.charAt(7) != ' ') { //$NON-NLS-1$
			endOfText = endOfText.trim();
			
			int blank = endOfText.indexOf(" "); //$NON-NLS-1$
			if (blank != -1) {
				endOfText = endOfText.substring(0, blank);
			}
			if (endOfText.endsWith("-FN.")) { //$NON-NLS-1$
				return index;
			}
		}
		return -1;
	}
	

	public static String AppendMacroCode(String textOriginal, String macroCode) { 
		// Each line gets columns 1 to 6 blanked. A line over 72 characters is trimmed of trailing
		// spaces only if what remains fits in 72. Every line ends with the delimiter, and split
		// drops trailing empty lines. Lines still over 72, or with 'F' in column 8, get no code.
		// E.g. "000100 MOVE A." becomes "       MOVE A." padded to 72, then the code.
		String newLine = PdpTool.determineDelimiterOfV2(textOriginal);
		String[] allLines = textOriginal.split(newLine);
		StringBuilder result = new StringBuilder();
		for (String line : allLines) {
			// reformat the line
			if (line.length() > 6) {
				line = "      " + line.substring(6); //$NON-NLS-1$
			}
			
			if (line.length() > 72) {
				int index = line.length() - 1;
				while (index >= 0 && line.charAt(index) == ' ')
					index --;
				if (index < 72) {
					line = line.substring(0, index+1); 
				}
			}

			StringBuilder text = new StringBuilder(line);
			
			if (line.length() <= 72 &&
					(line.length() < 8 || line.charAt(7) != 'F')) {
				// add macro
				while (text.length() < 72) {
					text.append(" "); //$NON-NLS-1$
				}
				text.append(macroCode);
			}
			text.append(newLine);
			result.append(text);
		}
		return result.toString();
	}
	
	
	/**
	 * Reformats lines the same way, but only the first line that has 'F' in column 8 and fits in
	 * 72 gets the level, e.g. "lv10" in columns 73 to 76.
	 */
	public static String AppendLevel(String textOriginal, String level) { 
		String newLine = PdpTool.determineDelimiterOfV2(textOriginal);
		String[] allLines = textOriginal.split(newLine);
		StringBuilder result = new StringBuilder();
		boolean found = false;

		for (String line : allLines) {
			// reformat the line
			if (line.length() > 6) {
				line = "      " + line.substring(6); //$NON-NLS-1$
			}
			
			if (line.length() > 72) {
				int index = line.length() - 1;
				while (index >= 0 && line.charAt(index) == ' ')
					index --;
				if (index < 72) {
					line = line.substring(0, index+1); 
				}
			}

			StringBuilder text = new StringBuilder(line);
			
			if ( (!found) &&
					line.length() <= 72 &&
					line.length() > 7 && line.charAt(7) == 'F') {
				// add level
				found = true;
				while (text.length() < 72) {
					text.append(" "); //$NON-NLS-1$
				}
				text.append(level);
			}
			text.append(newLine);
			result.append(text);
		}
		return result.toString();
	}

	
	/**
	 * The separator follows every element, including the last. An empty collection gives an empty
	 * string.
	 */
	public static String FromListToString (Collection<String> list, char c) {
		Iterator<String> it = list.iterator();
		
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			sb.append(it.next());
			sb.append(c);
		}
		return sb.toString();
	}

	
	/**
	 * Instantiate the compare field between tag and text
	 * To sort element from the most little to the most big
	 */
	private static void InstanciateCompareNTI() {
		// Built only once; later constructors reuse the existing comparator.
		if (CompareNTI != null) {
			return;
		}
		
		CompareNTI = new Comparator<NodeInformations>() {

			@Override
			public int compare(NodeInformations arg0, NodeInformations arg1) {
				String name0 = DEFAULT_NAME;
				String name1 = DEFAULT_NAME;
				if (arg0 instanceof NodeTagInformations) {
					name0 = ((NodeTagInformations) arg0).getTagName();
				}
				if (arg1 instanceof NodeTagInformations) {
					name1 = ((NodeTagInformations) arg1).getTagName();
				}
				int size0 = name0.length();
				int size1 =  name1.length();
				
				// Shorter names sort first whatever their characters, e.g. F10 before F1010. Names
				// of equal length are ordered by EBCDICCompare.stringCompare.
				if (size0 != size1) {
					return size0 - size1;
				} 
				return EBCDICCompare.stringCompare(name0, name1);
			}
		};
	}
}
