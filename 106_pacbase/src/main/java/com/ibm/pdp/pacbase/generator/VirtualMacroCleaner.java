package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IBuilderTree;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.extension.organize.IVirtualFunction;
import com.ibm.pdp.pacbase.extension.organize.Location;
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
import java.util.StringTokenizer;

/**
 * This class allows to clean all virtual macro code
 * 
 */
public class VirtualMacroCleaner {

	public final static String copyright = "Licensed Materials - Property of Example\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2016, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted" + //$NON-NLS-1$
			" by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** Default macro code */
	public static final String MSPVIRT = "MSPVIRT";

	/** Property indicating every tag to delete at good place during restore */
	public static final String VIRTUAL_MACRO_DELETE_TAGS_PROPERTY = MSPVIRT + "_DELETE_TAGS"; //$NON-NLS-1$

	/** Property listing the -900 texts to insert */
	public static final String VIRTUAL_MACRO_DASH_900_INSERT_PROPERTY = MSPVIRT + "_DASH_900_TO_INSERT"; //$NON-NLS-1$

	public static final String VIRTUAL_MACRO_DASH_900_DELETE_PROPERTY = MSPVIRT + "_DASH_900_TO_DELETE"; //$NON-NLS-1$

	/** Property listing the tags carrying NTI_ prefixed properties */
	public static final String VIRTUAL_MACRO_TAGS_WITH_NTI_PROPERTY = MSPVIRT + "_TAGS_WITH_NTI_PROP"; //$NON-NLS-1$

	/** Name used when sorting informations without tag name */
	private static final String DEFAULT_NAME = "ZZZZZZZZZZZZ";

	private List<NodeInformations> ntiList;
	private List<String> mspVirtTagsToDelete;
	private List<String> tagsWithNTIprop;
	private List<String> tagsToCleanAtEnd;
	private List<String> dash900ToInsert;
	private List<String> dash900ToReplace;
	private List<String> oldDash900toRemove;
	private static Comparator<NodeInformations> CompareNTI = null;
	private String generatedEntityCode;
	private String patternName;
	private List<String> subFctToRestoreInOldGenInfo;
	private List<String> allFunctionsOverridenInSpecific;
	private List<String> allArtificialCreateSubFunctions; // only for optimize
															// to delete tag too

	/**
	 * Constructor
	 */
	public VirtualMacroCleaner(String entity, String pattern) {
		InstanciateCompareNTI();
		ntiList = new ArrayList<NodeInformations>();
		mspVirtTagsToDelete = new ArrayList<String>();
		dash900ToInsert = new ArrayList<String>();
		tagsWithNTIprop = new ArrayList<String>();
		subFctToRestoreInOldGenInfo = new ArrayList<String>();
		allFunctionsOverridenInSpecific = new ArrayList<String>();
		allArtificialCreateSubFunctions = new ArrayList<String>();
		tagsToCleanAtEnd = new ArrayList<String>();
		generatedEntityCode = entity;
		patternName = pattern;
	}

	/**
	 * Clean all virtual macro tags, restore deleted informations, optimize the non generated itc
	 */
	public IGeneratedInfo clean(IGeneratedInfo gi) {
		IGenInfoBuilder gib = gi.toGeneratedInfoBuilder();

		// Here, clean the tag -900 DELETE
		cleanDash900infos(gib); // personnalisation de dash900toRemove !!!

		// Here i need to clean all informations (for each tag)
		// and then add new properties/informations
		modifyMSPVIRTtags(gib);

		// In first I clean in the procedure tag
		IBuilderTag tag = gib.tagFromName("PROCEDURE");
		if (tag != null) {
			cleanMSPVirtTagsFrom(tag);
		}

		// clean the artificialCreateTag which will be mis on the upper function
		tagFirstTextInArtificialCreate(gib, false);

		// specialCleaning
		specialCleaning(gib);

		// Here, merge the tag -900 INSERT + DELETE
		mergeDash900(gib); // sert à traiter le dash900ToInsert

		// Here I need to restore the deletedFunctions
		restoreDeletedSubFunctions(gib, ntiList, generatedEntityCode, false);
		// There is our list of remaining tag to delete

		if (dash900ToInsert.size() > 0) {
			// Properties are written only when their list is non-empty. Each value ends with its
			// separator.
			gib.setProperty(VIRTUAL_MACRO_DASH_900_INSERT_PROPERTY, FromListToString(dash900ToInsert, '/'));
		}
		if (oldDash900toRemove.size() > 0) {
			gib.setProperty(VIRTUAL_MACRO_DASH_900_DELETE_PROPERTY, FromListToString(oldDash900toRemove, '/'));
		}
		if (mspVirtTagsToDelete.size() > 0) {
			gib.setProperty(VIRTUAL_MACRO_DELETE_TAGS_PROPERTY, FromListToString(mspVirtTagsToDelete, ' '));
		}
		if (tagsWithNTIprop.size() > 0) {
			gib.setProperty(VIRTUAL_MACRO_TAGS_WITH_NTI_PROPERTY, FromListToString(tagsWithNTIprop, '/'));
		}

		// The second pass runs after restoration, when restored tags may carry the
		// artificialCreate mark.
		tagFirstTextInArtificialCreate(gib, true);
		// verify if SUP functions are empty, if yes delete the tag
		cleanSUPFunctions(gib);
		return gib.toGeneratedInfo();
	}

	/**
	 * Removes tags of SUP functions left empty, along with their names in allSUPfunctions.
	 * Three-character names are never removed, and the tokenizer keeps reading the original
	 * string.
	 */
	private void cleanSUPFunctions(IGenInfoBuilder gib) {
		StringTokenizer st = new StringTokenizer(allSUPfunctions);
		while (st.hasMoreTokens()) {
			String s = st.nextToken();
			if (s.length() == 3)
				continue;
			IBuilderTag tag = gib.tagFromName(s);
			if (tag != null) {
				if (tag.getLength() == 0) {
					gib.removeTag(tag);
					allSUPfunctions = allSUPfunctions.replaceFirst(s, "");
				}
			}
		}
	}

	/**
	 * An N tag missing under its own name is looked up with "000" appended.
	 */
	private IBuilderTag searchTag(IGenInfoBuilder gib, String tagName) {
		IBuilderTag result = gib.tagFromName(tagName);
		if (result == null && tagName.startsWith("N")) {
			result = gib.tagFromName(tagName + "000");
		}
		return result;
	}

	/**
	 * Cette méthode consiste à supprimer les propriétés utiles inutile lorsque
	 * dans le NodeInformations, et ajouter les nouvelles
	 */
	public void modifyMSPVIRTtags(IGenInfoBuilder gib) {

		// Passes repeat while any information was consumed, because a tag renamed in one pass,
		// such as an N tag losing its digits, can be the anchor of another. Whatever is left is
		// handed to restoreDeletedSubFunctions.
		boolean lastLoopWithModification = true;
		while (lastLoopWithModification) {
			Iterator<NodeInformations> itn = ntiList.iterator();
			List<NodeInformations> toRemove = new ArrayList<NodeInformations>();
			while (itn.hasNext()) {
				NodeInformations currentNTI = itn.next();
				if (currentNTI instanceof NodeTagInformations) {
					// ntiList au départ trié...
					// so faudra un map ? pour optimiser et permettre
					// d'accéder rapidement à ces NTI
					NodeTagInformations nti = (NodeTagInformations) currentNTI;

					// First, I need to add the new properties to the good tag
					// and delete all informations
					// added by virtual macro
					IBuilderTag tag = searchTag(gib, nti.getTagName());
					if (tag != null) {
						Iterator<String> itp = tag.propertyNames();

						while (itp.hasNext()) {
							String propName = itp.next();
							if (!isPropertyToKeep(propName)) {
								tag.setProperty(propName, null);
							}
						}
						// next : add property. Attention, il faut préfixé les
						// noms de propriétés si elles existant déjà
						itp = nti.properties();
						while (itp.hasNext()) {
							String propName = itp.next();
							// A property already on the tag, such as a kept level, is not
							// overwritten. The new value is stored under an NTI_ prefix and the
							// tag is recorded once in tagsWithNTIprop, except msp, which is always
							// overwritten.
							if (propName.equals("msp") || tag.getProperty(propName) == null)
								tag.setProperty(propName, nti.getProperty(propName));
							else {
								tag.setProperty("NTI_" + propName, nti.getProperty(propName)); // case
																								// on
																								// évite
																								// d'override
																								// les
																								// props
								// propager l'info à la fct
								if (!tagsWithNTIprop.contains(tag.getName()))
									tagsWithNTIprop.add(tag.getName());
							}
						}
						// then : delete MSP-VIRT
						if (VirtualMacroCleaner.MSPVIRT.equals(tag.getProperty("msp"))) {
							tag.setProperty("msp", null);
						}

						// Finally : add the new code
						String text = nti.getText();
						// A tag with sons receives its text before its first son. The code is
						// appended only for non-empty text, and the rest of this information's
						// handling is skipped.
						if (tag.hasSon()) { // this is a procedure division
											// header
							String entityCode = generatedEntityCode;
							if (nti.getProperty("msp") != null)
								entityCode = nti.getProperty("msp");
							if (entityCode != null && text.length() > 0)
								text = AppendMacroCode(text, entityCode);
							tag = tag.firstSon();
							tag.setTextBefore(text);
							toRemove.add(currentNTI);
							continue;
						}

						if (tag.getName().startsWith("N")) {

							// determine the entity code to add ...
							String entityCode = generatedEntityCode;
							if (tag.getProperty("msp") != null)
								entityCode = tag.getProperty("msp");
							else { // cas où il y a le nom de la table après le
									// N...
								String name = tag.getName();
								// An N tag ending in three digits is replaced over the same range
								// by a tag without them. For example, NAB123 becomes NAB.
								String endName = name.substring(name.length() - 3);
								if (Character.isDigit(endName.charAt(0)) && Character.isDigit(endName.charAt(1))
										&& Character.isDigit(endName.charAt(2))) {
									String newName = name.substring(0, name.length() - 3);
									tag = gib.addTag(tag.getBeginIndex(), tag.getEndIndex(), newName, name);
									gib.removeTag(name);
								}
							}
							text = AppendMacroCode(text, entityCode);
						} else if (text.length() > 7 && text.charAt(7) == 'F') {
							// à ce stade la function est correcte
							// je pense que c'est différent dans sur un pattern
							// spécifique

							IBuilderTag parent = tag.getParent();
							// then, add level
							String prop = parent.getProperty("NTI_level");
							if (prop == null) {
								prop = parent.getProperty("level");
							}
							if (prop != null) {
								String level = "lv" + prop;
								text = AppendLevel(text, level, false);
							}

							// determine the entity code to add ...
							// par défaut c'est notre entityCode
							String entityCode = generatedEntityCode;
							if (tag.getProperty("msp") != null) {
								entityCode = tag.getProperty("msp");
							}

							// then, add macro code
							text = AppendMacroCode(text, entityCode);

							// finally : delete SUP comment if not SUP
							// nomenclature
							if ((" " + allSUPfunctions).indexOf(" " + parent.getName() + " ") == -1) {
								IBuilderTag nextTag = tag.nextTag();
								if (nextTag != null) {
									String textNT = nextTag.getText().toString();
									if (textNT.length() > 11) {
										// The comment line following a non-SUP function is emptied
										// when columns 7-10 hold "*!CO".
										if ("*!CO".equals(textNT.substring(6, 10))) {
											nextTag.setText("");
										}
									}
								}
							}
						}

						toRemove.add(currentNTI);
						// A tag that is neither an N tag nor a function header gets the saved text
						// unchanged.
						tag.setText(text);
					}

				} else {
					// this is a comment node tag information
					NodeInformations ni = currentNTI;
					String entityCode = generatedEntityCode;
					if (ni.getNodeTagEnclosing() != null) {
						IBuilderTag parentTag = gib.tagFromName(ni.getNodeTagEnclosing());
						if (parentTag != null && parentTag.getProperty("msp") != null)
							entityCode = parentTag.getProperty("msp");
					}

					// A plain text is placed after its before tag or else before its after tag. If
					// neither tag exists yet, it stays in the list for the next pass.
					if (ni.getNodeTagBefore() != null) {
						IBuilderTag tag = gib.tagFromName(ni.getNodeTagBefore());
						if (tag != null) {
							tag.setTextAfter(AppendMacroCode(ni.getText(), entityCode));
							toRemove.add(currentNTI);
						}
					} else if (ni.getNodeTagAfter() != null) {
						IBuilderTag tag = gib.tagFromName(ni.getNodeTagAfter());
						if (tag != null) {
							tag.setTextBefore(AppendMacroCode(ni.getText(), entityCode));
							toRemove.add(currentNTI);
						}
					}
				}
			}
			lastLoopWithModification = !toRemove.isEmpty();
			ntiList.removeAll(toRemove);
		}
	}

	/**
	 * For the batch pattern, F05 and F9099 lose their "-FN." line and what follows. Every tag
	 * collected by setAllFunctions is then removed.
	 */
	private void specialCleaning(IGenInfoBuilder gib) {
		if (patternName.equals("com.ibm.pdp.pacbase.batch")) {
			fnCleaningForSpecialFunction(gib, "F05");
			fnCleaningForSpecialFunction(gib, "F9099");
		}

		// deleting all tag on this list (spécificity: particular functions)
		for (String fct : tagsToCleanAtEnd) {
			gib.removeTag(fct);
		}
	}

	/**
	 * pour ma/F05
	 */
	private void fnCleaningForSpecialFunction(IGenInfoBuilder gib, String fct) {
		IBuilderTag parent = gib.tagFromName(fct);
		// Only leaf tags are cut. The search uses seven blanks, the function name and "-FN.".
		if (parent != null && !parent.hasSon()) {
			StringBuilder text = new StringBuilder(parent.getText());
			int index = text.indexOf("       " + fct + "-FN.");
			if (index != -1) {
				parent.setText(text.subSequence(0, index));
			}
		}
	}

	/**
	 * Functions overridden in a specific pattern go to a separate list, not into the delete-tags
	 * property.
	 */
	private void addToDeletedTags(IBuilderTag tag) {
		if ("true".equals(tag.getProperty("functionOverridedBySpecific"))) {
			allFunctionsOverridenInSpecific.add(tag.getName());
		} else {
			mspVirtTagsToDelete.add(tag.getName());
		}
	}

	/**
	 * In effect, the virtual macro allow to add xx sub-function which are in
	 * reality not !
	 */
	private void cleanMSPVirtTagsFrom(IBuilderTag tag) {
		// Sons are processed first. The next sibling is read before recursing because the current
		// son may be removed.
		if (tag.hasSon()) {
			// then this can correspond on a virtual macro with less level...
			// here delete all informations.
			IBuilderTag currentTag = tag.firstSon();
			while (currentTag != null) {
				IBuilderTag tagToDelete = currentTag;
				currentTag = tagToDelete.nextTag();
				cleanMSPVirtTagsFrom(tagToDelete);
			}
		}

		String msp = tag.getProperty("msp");

		if (!VirtualMacroCleaner.MSPVIRT.equals(msp)) {
			return;
		}

		// A leaf function is emptied and kept in the tree, marked specificSubFunction, with its
		// name recorded for deletion. A leaf non-function is removed with its text, and -900 texts
		// are saved for mergeDash900 first.
		if (!tag.hasSon()) {

			if (tag.getProperty("level") != null) {
				// Clean of properties
				tag.setText("");
				Iterator<String> itp = tag.propertyNames();
				while (itp.hasNext()) {
					String prop = itp.next();
					if (!isPropertyToKeep(prop)) {
						tag.setProperty(prop, null);
					}
				}
				// add toSupprim on list
				addToDeletedTags(tag);
				tag.setProperty("specificSubFunction", "true");
				// suppression de msp = MSPVIRT
				tag.setProperty("msp", null);
			} else { // else situation normale, ce n'est pas une fonction...
				// attention, les tags non optimisés ne vont pas etre supprimer
				// faudra lancer juste après
				if (tag.getName().endsWith("-900")) {
					dash900ToInsert.add(tag.getText().toString());
				}
				tag.getGenInfoBuilder().removeTagAndText(tag);
			}
			return;
		} else {

			boolean tagFct = tag.getProperty("level") != null;
			// For a function that is really virtual, the text before every son not starting at the
			// function start is cleared. For dialog F05 and F50, only the first and last gaps are
			// cleared.
			if (tagFct && isFunctionReallyVirt(tag)) {
				int index = tag.getBeginIndex();
				IBuilderTag tmpTag;
				for (tmpTag = tag.firstSon(); tmpTag != null; tmpTag = tmpTag.nextTag()) {
					if (index < tmpTag.getBeginIndex()) {
						tmpTag.setTextBefore("");
					}
				}

				index = tag.getEndIndex();
				tmpTag = tag.lastSon();
				if (index > tmpTag.getEndIndex()) {
					tmpTag.setTextAfter("");
				}
			}

			if (tagFct) {

				// firstSon : clean textBefore
				IBuilderTag tmpTag = tag.firstSon();
				tmpTag.setTextBefore("");

				// lastSon : clean textAfter
				tmpTag = tag.lastSon();
				tmpTag.setTextAfter("");

				// Clean of properties
				Iterator<String> itp = tag.propertyNames();
				while (itp.hasNext()) {
					String prop = itp.next();
					if (!isPropertyToKeep(prop)) {
						tag.setProperty(prop, null);
					}
				}

				// and finally : add the tag on list to delete.
				addToDeletedTags(tag);
				tag.setProperty("specificSubFunction", "true");
				// suppression de msp = MSPVIRT
				tag.setProperty("msp", null);
				return; // normalement inutile...
			} else {
				// delete tag, but doesn't touch text or other tags informations
				tag.getGenInfoBuilder().removeTag(tag);
			}
		}
	}

	/**
	 * False only for F05 and F50 in the dialog pattern.
	 */
	private boolean isFunctionReallyVirt(IBuilderTag tag) {
		if ("com.ibm.pdp.pacbase.dialog".equals(patternName)) {
			String fctName = tag.getName();
			if ("F05".equals(fctName) || "F50".equals(fctName))
				return false;
		}
		return true;
	}

	/**
	 * level, msp and functionOverridedBySpecific are always kept. ref, categ, refInPgm and action
	 * are kept outside the batch pattern, and LogicalView only in the csserver pattern.
	 */
	private boolean isPropertyToKeep(String property) {

		// level est un cas spéciale.. qu'il serai intéréssant de gérer tout de
		// même...
		// msp est un cas spéciale car il est réaffecté derrière...
		if ("level".equals(property) || "msp".equals(property))
			return true;

		if ("functionOverridedBySpecific".equals(property)) {
			return true;
		}

		if (!"com.ibm.pdp.pacbase.batch".equals(patternName)) {
			if ("ref".equals(property) || "categ".equals(property) || "refInPgm".equals(property)
					|| "action".equals(property)) {
				return true;
			} else if ("com.ibm.pdp.pacbase.csserver".equals(patternName) && "LogicalView".equals(property)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Strips the suffix from a son name to get a parent label, using the "sort" property from the
	 * seventh character on. Two blanks in it remove one character and a single blank removes two.
	 * Otherwise three characters are removed, so F05ABC with no sort property gives F05.
	 */
	private String computeTagName(IBuilderTag firstSonTag) {
		String tagName = firstSonTag.getName();

		String sort = firstSonTag.getProperty("sort");
		if (sort != null && sort.trim().length() > 0) {
			String numberLine = sort.substring(6);
			// Two blanks are tested before one blank because any text with two blanks also
			// contains one.
			if (numberLine.trim().indexOf("  ") != -1) {
				return tagName.substring(0, tagName.length() - 1);
			} else if (numberLine.trim().indexOf(" ") != -1) {
				return tagName.substring(0, tagName.length() - 2);
			}
		}
		return tagName.substring(0, tagName.length() - 3);
	}

	/**
	 * This method tags the first text of the sub-functions that contain
	 * artificialCreate
	 */
	public void tagFirstTextInArtificialCreate(IGenInfoBuilder gib, boolean secondAttempt) {
		// Iterative depth-first walk from PROCEDURE. The stack holds the next sibling of each
		// visited tag, so sons are visited before later siblings. A missing PROCEDURE tag collects
		// nothing.
		IBuilderTag tag = gib.tagFromName("PROCEDURE");

		List<String> tagNames = new ArrayList<String>();
		IBuilderTag currentTag = tag;
		Stack<IBuilderTag> stackTags = new Stack<IBuilderTag>();
		while (currentTag != null) {
			if (currentTag.nextTag() != null) {
				stackTags.push(currentTag.nextTag());
			}
			if (currentTag.getProperty("level") != null && "artificialCreate".equals(currentTag.getProperty("msp"))) {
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

		// iterate on tagNames
		Iterator<String> ittn = tagNames.iterator();

		while (ittn.hasNext()) {
			currentTag = gib.tagFromName(ittn.next());
			IBuilderTag firstSonTag;

			if (currentTag.getProperty("bC") != null) {
				subFctToRestoreInOldGenInfo.add(currentTag.getName()); // normally
																		// virtual
																		// macro
																		// can
																		// put
																		// bC
																		// first....
			}

			// maybe firstSon is beChain.... I must not tag beChain...
			firstSonTag = currentTag.firstSon();
			if (firstSonTag == null) {
				continue;
			}
			String text = firstSonTag.getText().toString();

			boolean changeTag = false;
			// A first son that is blank in columns 7-72, or has 6 characters or fewer, is skipped
			// in favour of its next sibling.
			if (text.length() > 6) {
				if (text.length() > 72) {
					changeTag = text.substring(6, 72).trim().length() == 0;
				} else {
					changeTag = text.substring(6).trim().length() == 0;
				}
			} else {
				changeTag = true;
			}
			if (changeTag && firstSonTag.nextTag() != null) {
				// prendre son next
				firstSonTag = firstSonTag.nextTag();
			}

			String tagName = computeTagName(firstSonTag);
			// A label that would repeat the parent name gets "_Label" appended, so the two tag
			// names stay distinct.
			if (tagName.equals(currentTag.getName())) {
				tagName = firstSonTag.getName() + "_Label"; // cas  DRFHEVEN-01-FN. suivit de F0368
			}

			// The temporary tag covers the text between the parent start and the first real son.
			// Removing it with its text deletes that leading text, and the parent's trailing text
			// is cleared as well.
			if (currentTag.getBeginIndex() != firstSonTag.getBeginIndex()) {
				IBuilderTag newTag = gib.addTag(currentTag.getBeginIndex(), firstSonTag.getBeginIndex(), tagName,
						currentTag.getName());
				// name of new Tag, case F05 on some pattern.
				String newLevel = currentTag.getProperty("NTI_level");
				if (newLevel == null)
					newLevel = currentTag.getProperty("level");
				// Without NTI_level or level, a three-character name gets level 05 and any other
				// name gets 10.
				if (newLevel == null) {
					newLevel = "10";
					if (currentTag.getName().length() == 3) // This is a
															// function
						newLevel = "05";
					currentTag.setProperty("level", newLevel);
				}

				newTag.setProperty("msp", "artificialCreate");
				// optimization !!!!!!!
				newTag.setText("");
				gib.removeTagAndText(newTag);
				currentTag.lastSon().setTextAfter("");
				allArtificialCreateSubFunctions.add(currentTag.getName()); // only
																			// for
																			// optimization
			} else { // normally impossible, this done in virtual macro that
						// this is not possible !
				if (secondAttempt) {
					// this append on some patterns only...
					String newLevel = currentTag.getProperty("NTI_level");
					if (newLevel == null)
						newLevel = currentTag.getProperty("level");
					if (newLevel == null) {
						newLevel = "10";
						if (currentTag.getName().length() == 3) // This is a
																// function
							newLevel = "05";
						currentTag.setProperty("level", newLevel);
					}
				}
			}
		}
	}

	/**
	 * Sorts the given list in place and keeps that list itself, so later removals change the
	 * caller's list.
	 */
	public void setInformations(List<NodeInformations> infos) {
		Collections.sort(infos, CompareNTI);
		ntiList = infos;
	}

	/**
	 * Clean tag -900 in property oldDash900toRemove
	 */
	private void cleanDash900infos(IGenInfoBuilder gib) {

		Iterator<String> it900 = oldDash900toRemove.iterator();
		List<String> listToRemove = new ArrayList<String>();

		while (it900.hasNext()) {
			String dash900 = it900.next();
			String tmpS = dash900.trim();

			if (tmpS.endsWith("-FN.")) {
				tmpS = tmpS.substring(0, tmpS.length() - 4);
				int index = tmpS.indexOf("-900");

				String dash900fct = tmpS.substring(0, index);
				index = tmpS.lastIndexOf(" ");
				if (index == -1)
					continue;

				String fnFct = tmpS.substring(index + 1);

				IBuilderTag tag900 = gib.tagFromName(dash900fct);
				if (tag900 != null) {
					String lev900 = tag900.getProperty("level"); // Pas le NTI
																	// car on
																	// tient
																	// compte de
																	// la
																	// hyerarchie
					IBuilderTag tagFN = gib.tagFromName(fnFct);
					if (tagFN != null) {
						String levFN = tagFN.getProperty("level");
						if (lev900.compareTo(levFN) > 0) {
							// il faut verifier que fnFct est effectivement le
							// parent de tagPattern
							IBuilderTag tmpTag = tag900;
							while (tmpTag != null && tmpTag != tagFN) {
								tmpTag = tmpTag.getParent();
							}
							if (tmpTag == tagFN) {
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
	 * This methods allows to set the good list, in function of the pattern
	 */
	public void setDash900List(List<String> l) {
		oldDash900toRemove = l;
	}

	/**
	 * Entries re-inserted by the virtual macro are dropped first. Entries whose text is still in
	 * the generated text move to dash900ToReplace, and the rest stays in oldDash900toRemove.
	 */
	private void mergeDash900(IGenInfoBuilder gib) {
		// Here I just use the dash900ToInsert and remove old informations (and
		// it isn't in restoreDeletedSub...)

		oldDash900toRemove.removeAll(dash900ToInsert);

		if (!oldDash900toRemove.isEmpty()) {
			String text = gib.getText().toString();

			List<String> toDelete = new ArrayList<String>();
			for (String dash900 : oldDash900toRemove) {
				if (text.indexOf(dash900) != -1) { // il ne faut pas le
													// supprimer... laisser
													// comme tel et sera traité
													// plus tard...
					toDelete.add(dash900);
				}
			}
			oldDash900toRemove.removeAll(toDelete); // normalement il doit rester
													// une liste vide...

			if (toDelete == null && !toDelete.isEmpty()) {
				return; // erreur de ToomuchGen ..
			}
			dash900ToReplace = new ArrayList<String>();
			for (String dash900 : toDelete) {
				dash900 = dash900.trim(); // normalement, c'est impossible...
				// The character before the first blank is also cut. "F0510-900. F05-FN." gives
				// "F0510-900".
				dash900 = dash900.substring(0, dash900.indexOf(" ") - 1); // on
																			// veut
																			// l'option
																			// pour
																			// notre
																			// cas...
				dash900ToReplace.add(dash900);
			}
		}
	}

	/**
	 * Returns the informations about -900 to replace in Non Generated ITC
	 */
	public List<String> getDash900toReplaceInOld() {
		if (dash900ToReplace != null && !dash900ToReplace.isEmpty()) {
			return dash900ToReplace;
		}
		return Collections.emptyList();
	}

	/**
	 * A non-empty range is added directly. A zero-width range is only added under a tag named
	 * parentName, and null is returned otherwise so the information is retried in a later pass.
	 */
	private static IBuilderTag AddSpecialTag(IGenInfoBuilder gib, int beginIndex, int endIndex, String tagName,
			String parentName, boolean restoreOldGenInfo) {

		if (beginIndex != endIndex) {
			return gib.addTag(beginIndex, endIndex, tagName, parentName);
		}
		IBuilderTag tag = gib.tagFromName(parentName);
		if (tag.getBeginIndex() > beginIndex || gib.tagFromName(parentName).getEndIndex() < endIndex) {
			tag = gib.includingTag(beginIndex, endIndex); // on prend le pere ou
															// la
															// grand... (plus
															// on va haut,
															// moins on a de
															// chance d'être
															// correcte)
		}
		// verifier ici que l'on est tagName est correcte
		if (tag != null && tag.getName().equals(parentName)) {
			if (!tag.hasSon()) {
				return gib.addTag(beginIndex, endIndex, tagName, parentName);
			} else if (!restoreOldGenInfo) {
				// search last correct non
				// optimized tag. (normally, it
				// will be like the old itc for
				// ezt05 and ezt25 but not for
				// ezt52 !!)

				// tag correspond at the current tag
				tag = tag.firstSon();
				// Finds the son at or after the position, then descends through last sons to add
				// the tag as deep as possible.
				while (tag.getBeginIndex() <= beginIndex && tag.nextTag() != null) {
					tag = tag.nextTag();
				}

				if (tag.getEndIndex() < beginIndex) {
					// Cas des toolTips qui sont deja optimise...
					// et les autres générations apres...
					// dans ce cas normalement il n'y a pas de correspondance
					// avec l'ancien

					return gib.addTag(beginIndex, endIndex, tagName, parentName);
				}

				while (tag.hasSon()) {
					tag = tag.lastSon();
				}
				return gib.addTag(beginIndex, endIndex, tagName, tag.getName()); // à
																					// revoir
																					// le
																					// nom
																					// du
																					// tag...
			} else { // cas lors du retablissement de la source de base
				tag = tag.firstSon();
				// When restoring, the first son not starting before the position decides the
				// place. If there is none, the tag goes under the parent. If that son is empty at
				// exactly the position, the new tag goes just before it.
				while (tag != null && tag.getBeginIndex() < beginIndex) { // normalement
																			// si
																			// ya
																			// plus
																			// de
																			// fonction
																			// virt,
																			// alors
																			// ça
																			// tombe
																			// tres
																			// bien
																			// !

					tag = tag.nextTag();

				}
				if (tag == null) {
					return gib.addTag(beginIndex, endIndex, tagName, parentName);
				}

				// vérifier si c'est un tag (dont on ne sait pas qui il est),
				// dans ce cas en AddBefore.
				if (tag.getBeginIndex() == tag.getEndIndex() && tag.getBeginIndex() == beginIndex) {
					return gib.addTagBefore(tagName, tag.getName());
				}
			}

		}
		return null;
	}

	/**
	 * This method add all tag in good tree case
	 */
	private static IBuilderTag AddEnglobingTag(NodeTagInformations nti, IGenInfoBuilder gib) {

		// The new tag spans from the start of the first englobing tag to the end of the last one,
		// under the enclosing tag. Both englobing tags must exist.
		int begIndex = gib.tagFromName(nti.getFirstEnglobingTagName()).getBeginIndex();
		int endIndex = gib.tagFromName(nti.getLastEnglobingTagName()).getEndIndex();

		return gib.addTag(begIndex, endIndex, nti.getTagName(), nti.getNodeTagEnclosing());
	}

	/**
	 * Places each saved node information back into the tree, repeating passes until the list is
	 * empty. The list is sorted in place and emptied, so a caller passing its own field sees it
	 * cleared. A pass that places nothing after another pass that placed nothing raises an
	 * exception through Util.rethrow.
	 */
	public static void restoreDeletedSubFunctions(IGenInfoBuilder gib, List<NodeInformations> ntiList,
			String generatedEntityCode, boolean restoreOldGenInfo) {
		List<NodeTagInformations> dash900toRestore = new ArrayList<NodeTagInformations>();
		List<NodeInformations> ntiAtEnd = new ArrayList<NodeInformations>(); // most
																				// common
																				// in
																				// end.
		boolean lastLoopWithModification = true;

		// must be very fast !!!

		InstanciateCompareNTI();
		Collections.sort(ntiList, CompareNTI); // tres couteux !!!

		while (!ntiList.isEmpty()) {
			// parcourir liste, ajouter les dash900 insert à la bonne place.
			// Compare object, exmple TagName proches...
			List<NodeInformations> toDelete = new ArrayList<NodeInformations>();
			Iterator<NodeInformations> itn = ntiList.iterator();
			while (itn.hasNext()) {
				NodeInformations currentNTI = itn.next();
				if (currentNTI instanceof NodeTagInformations) {

					NodeTagInformations nti = (NodeTagInformations) currentNTI;
					IBuilderTag enclosing = gib.tagFromName(nti.getNodeTagEnclosing());
					if (nti.getTagName().startsWith("J")) {
						// ceci est une methode pour rétablir les possitions de
						// certains tags -J... dans la PROCEDURE DIVISION
						Modify_J_NTI_ifNeeded(nti, gib);
					}
					// An information with no before, after or enclosing name is taken as a -900
					// tag. It is held back and re-added only once every other information is
					// placed.
					if (enclosing == null) {
						// this can be linkage tag, or function tag
						if (nti.getNodeTagAfter() == null && nti.getNodeTagBefore() == null
								&& nti.getNodeTagEnclosing() == null) {
							dash900toRestore.add(nti);
							toDelete.add(nti);
						}
						continue;
					}

					// get informations of current Tag
					IBuilderTag previous = null; // same tag in older generated
													// info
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
							// add between these tags
							if (previous.nextTag() == next && next.previousTag() == previous) {
								if (previous.getEndIndex() == next.getBeginIndex()) {
									newTag = gib.addTagAfter(nti.getTagName(), previous.getName());
								} else {
									newTag = gib.addTagBefore(nti.getTagName(), next.getName());
								}
							} else { // cas ou ça ne va pas
								// on verifie si le tag original pour permettre
								// de créé un parent ?
								if (nti.getFirstEnglobingTagName() != null && nti.getLastEnglobingTagName() != null) {
									newTag = AddEnglobingTag(nti, gib);
								} else {
									// On the first pass, and after any pass that placed something,
									// a non-adjacent previous/next pair with no englobing names is
									// deferred. The fallback range between the two tags is only
									// used once a whole pass has placed nothing.
									if (lastLoopWithModification) {
										continue; // waiting for fixer tag
													// between these tag
									}
									newTag = gib.addTag(previous.getEndIndex(), next.getBeginIndex(),
											nti.getTagName(), enclosing.getName());
									// should be replace the tag at good place
									// and verif text before and after...
									VerifyTagPosition(newTag, previous, next);
								}
							}

						} else { // next is null, but not previous
							if (nti.getFirstEnglobingTagName() != null && nti.getLastEnglobingTagName() != null) {
								newTag = AddEnglobingTag(nti, gib);
							}
							if (newTag == null)
								newTag = gib.addTagAfter(nti.getTagName(), previous.getName());

						}
					} else { // previous is null
						if (next != null) {
							if (nti.getFirstEnglobingTagName() != null && nti.getLastEnglobingTagName() != null) {
								newTag = AddEnglobingTag(nti, gib);
							}
							if (newTag == null)
								newTag = gib.addTagBefore(nti.getTagName(), next.getName());
						} else if (!enclosing.hasSon() && enclosing.getBeginIndex() == enclosing.getEndIndex()) {
							// this is optimized tag, and can be replace
							newTag = gib.addTag(enclosing.getBeginIndex(), enclosing.getEndIndex(), nti.getTagName(),
									enclosing.getName());
						} else if (nti.getFirstEnglobingTagName() != null && nti.getLastEnglobingTagName() != null) {
							newTag = AddEnglobingTag(nti, gib);
						} else if (nti.getTextBefore() != null) {
							// add before the tagToAdd

							String allText = enclosing.getText().toString();
							int indexBefore = allText.indexOf(nti.getTextBefore());
							int begin = enclosing.getBeginIndex();
							if (indexBefore != -1) {
								indexBefore += nti.getTextBefore().length();
								newTag = AddSpecialTag(gib, begin + indexBefore, begin + indexBefore, nti.getTagName(),
										enclosing.getName(), restoreOldGenInfo);
							} else if (nti.getTextAfter() != null) {
								int indexAfter = allText.indexOf(nti.getTextAfter());
								if (indexAfter != -1) {
									newTag = gib.addTag(begin + indexAfter, begin + indexAfter, nti.getTagName(),
											enclosing.getName());
								}
							}
						} else if (nti.getTextAfter() != null) {

							String allText = enclosing.getText().toString();
							int indexAfter = allText.indexOf(nti.getTextAfter());
							int begin = enclosing.getBeginIndex();
							if (indexAfter != -1) {
								newTag = gib.addTag(begin + indexAfter, begin + indexAfter, nti.getTagName(),
										enclosing.getName());
							}
						} else if (enclosing.hasSon()) {
							// previous and next is null
							// ce cas arrive en cas d'erreur dans une fenetre
							// dans les messages...
							// dont le tagName commence par N
							if (nti.getTagName().startsWith("N")) {
								newTag = gib.addTagBefore(nti.getTagName(), enclosing.firstSon().getName());
							}
						} else {
							// Same deferral: the search for a trailing -FN. line is only tried
							// after a pass that placed nothing.
							if (!lastLoopWithModification) {
								// search if the text is SUP function, because
								// restoration create tag comment (but it's
								// better comment in tag condition)
								int index = GetFNindexFromText(enclosing.getText().toString());
								if (index != -1) {
									index += enclosing.getBeginIndex();
									// we know !

									String name = gib.includingTag(index, index + 1).getName();
									newTag = gib.addTag(index, index, nti.getTagName(), name);
								}
							}
						}
					}
					if (newTag != null) {
						toDelete.add(nti);
						// do that after because for newTag.setText, properties
						// serving for append text
						// add properties
						Iterator<String> its = nti.properties();
						String entityCode = generatedEntityCode;
						while (its.hasNext()) {
							String prop = its.next();
							if ("msp".equals(prop)) {
								entityCode = nti.getProperty(prop);
							}
							newTag.setProperty(prop, nti.getProperty(prop));
						}
						if (nti.getText() != null && nti.getText().trim().length() > 0) {
							String text = nti.getText();

							text = AppendMacroCode(text, entityCode);

							// A tag with sons gets its text after its last son rather than
							// replacing its whole text.
							if (newTag.hasSon()) { // cas FN normalement
								newTag.lastSon().setTextAfter(text);
							} else {
								newTag.setText(text);
							}
						}
					} // end newTag != null

					// il reste les previous /enclosing/next null
					// faudra le traiter à la fin quand tous le reste est
					// effectué...

				} else {
					// Plain text informations are kept aside and only placed after every tag
					// exists, since they are anchored on those tags.
					ntiAtEnd.add(currentNTI);
					toDelete.add(currentNTI);
				}
			}

			// Pour toutes la liste à parcourir.. comme suit : JL001 JL101 J01
			// J02

			// verify that something have change, stop
			if (lastLoopWithModification == false && toDelete.isEmpty()) { // à
																			// verifier,
																			// car
																			// ce
																			// cas
																			// doit
																			// être
																			// impossible...
				Util.rethrow(new Exception(
						"Error in restore Deleted Sub Function : Can't restore deleted sub function" + ntiList));
			}
			// A pass that placed something keeps the deferrals active for the next pass. An empty
			// pass lets the next pass try the fallbacks before giving up.
			lastLoopWithModification = !toDelete.isEmpty();
			ntiList.removeAll(toDelete);

			// when list is emptied, then we need to verify -900.
			// they need to be added way too !! and, they need to be include in
			// the previous generated info it self (because)
			if (ntiList.isEmpty() && !dash900toRestore.isEmpty()) {
				Iterator<NodeTagInformations> it = dash900toRestore.iterator();
				while (it.hasNext()) {
					NodeTagInformations nti = it.next();

					// when dash900 added to ntiList, all other tag added after
					// are the old, and with a parent equal at the dash900 !
					// so I can say, that's the good place to put it !

					int index = nti.getTagName().indexOf("-900");
					if (index != -1) {
						String enclosing = nti.getTagName().substring(0, index);
						nti.setNodeTagEnclosing(enclosing);
						nti.setNodeTagBefore(gib.tagFromName(enclosing).lastSon().getName());
						ntiList.add(nti);
					} else {
						Util.rethrow(
								new Exception("Un NodeTagInformations n'a pas été replacé .. Ce n'est pas un -900"
										+ nti));
					}
				}
				dash900toRestore.clear();
			}
		} // end parcourir la liste

		for (Iterator<NodeInformations> itn = ntiAtEnd.iterator(); itn.hasNext();)

		{
			NodeInformations currentNTI = itn.next();
			// this is a comment node tag information
			NodeInformations ni = currentNTI;

			// get tag enclosing
			// first, enclosing
			IBuilderTag enclosing = gib.tagFromName(ni.getNodeTagEnclosing());
			if (enclosing == null) {
				continue;
			}
			Iterator<String> its = enclosing.propertyNames();
			String entityCode = generatedEntityCode;
			while (its.hasNext()) {
				String prop = its.next();
				if ("msp".equals(prop)) {
					entityCode = enclosing.getProperty(prop);
				}
			}

			String text = ni.getText();
			if (ni.getText() != null && ni.getText().trim().length() > 0) {
				text = AppendMacroCode(text, entityCode);
			}

			if (!enclosing.hasSon() && enclosing.getLength() == 0) { // true
																		// only
																		// pour
																		// les
																		// fonction
																		// -900
				enclosing.setText(text);
			} else {
				if (restoreOldGenInfo) {
					if (!enclosing.hasSon()) { // c'est un texte optimise
						enclosing.setText(text);
						continue;
					}
					if (ContainsOnlyFN(text)) {
						// then gen info can be this :
						// XX
						// XY
						// ZZ (tag in old gen info, have 0 characters !!!!!)
						// This case can be common !!!
						enclosing.lastSon().setTextAfter(text);
						continue;
					}
					// then here, I must verify if at least 1 tag
					// is correct, then I can put in it
					// textBefore
					// Interesting to verify text because many
					// case
					// Like see before
					IBuilderTag currentSon = enclosing.firstSon();
					// Skips leading sons that carry an "mp" property. If every son has one, the
					// text goes before the first son.
					while (currentSon != null && currentSon.getProperty("mp") != null) {
						currentSon = currentSon.nextTag();
					}
					if (currentSon == null) { // all son are virtual...
						enclosing.firstSon().setTextBefore(text);
						continue;
					}
				}

				// get tag enclosing, previous and next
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
					// verify if next is not null
					if (next != null) {
						// verify that they are really adjustant !!!
						if (previous.nextTag() == next && next.previousTag() == previous) {
							// put text after previous
							previous.setTextAfter(text + previous.getTextAfter());
						} else {
							if (!lastLoopWithModification)
								Util.rethrow(new Exception(
										"Emplacement impossible !!! lors du restoreDeletedSubFunctions" + ni));
							previous.setTextAfter(text + previous.getTextAfter());
						}
					} else {
						// put text after
						previous.setTextAfter(text + previous.getTextAfter());
					}
				} // end previous != null
				else { // previous is null
					if (next != null) {
						// add textAfter
						next.setTextBefore(next.getTextBefore() + text);
					} else {
						// eq : we need to get the good technic
						/*
						 * XIDTF011 XIDTE010-FN.
						 * 
						 * XIDTF011 is in old itc and XIDTE010-FN. have 0
						 * text !!!!
						 * 
						 * but there,
						 */
						int index = -1;

						if (enclosing.hasSon()) {
							IBuilderTag currentTag = enclosing.firstSon();
							// cas particulier quand : c'est un artificial
							// create Tag
							if ("artificialCreate".equals(enclosing.getProperty("msp"))) {
								index = currentTag.getBeginIndex(); // all
																	// textBefore
																	// is
																	// deleted
								newTag = gib.addTag(index, index, "VIRTUALtagTO_DELETE", enclosing.getName());
							} else {
								// Skips the sons whose name, without its first character, starts
								// with the enclosing name without its first character. For
								// enclosing F05, sons named F0510 or F0520 are skipped, and the
								// text goes before the first other son.
								String fctCode = enclosing.getName().substring(1); // skip
																					// F

								while (currentTag != null && currentTag.getName().substring(1).startsWith(fctCode)) {
									currentTag = currentTag.nextTag(); // passe
																		// au
																		// suivant
								}
								if (currentTag != null) {
									newTag = gib.addTagBefore("VIRTUALtagTO_DELETE", currentTag.getName());
								}
							}
						} else if (enclosing.getLength() == 0) { // this is
																	// a
																	// textOnly
							enclosing.setText(text);
							// dont AppendText
						}

						if (newTag == null) {
							index = GetFNindexFromText(enclosing.getText().toString());
							if (index != -1) {
								index += enclosing.getBeginIndex();
							}
							if (index != -1) {
								newTag = gib.addTag(index, index, "VIRTUALtagTO_DELETE", enclosing.getName());
							}
						}
						// feuille.
						// addit to newTag and then remove... or delete
						// directly...
					}
				}
				if (newTag != null) {
					// replace
					newTag.setText(text);
					gib.removeTag(newTag);
				}
			}
		}

	}

	/**
	 * this technic allow to put -J.... tag is the good place...
	 */
	private static void Modify_J_NTI_ifNeeded(NodeTagInformations nti, IGenInfoBuilder gib) {

		// Here veri if tag is not out
		// in this case, I need to findIndex of tag in tree.
		// Note: it is for each NTI -J, and this is not really required but we
		// need it because it's not complex algo !
		String tagName = nti.getNodeTagBefore();
		if (tagName == null)
			return;
		IBuilderTag previousTag = gib.tagFromName(tagName);

		tagName = nti.getNodeTagAfter();
		if (tagName == null)
			return;
		IBuilderTag nextTag = gib.tagFromName(tagName);

		if (previousTag == null || nextTag == null)
			return;

		if (previousTag.nextTag() == nextTag && nextTag.previousTag() == previousTag)
			return; // alright, pretty clear !!

		// oh my god, don't mistake
		IBuilderTag goodTag = null;
		String currentTagName = nti.getTagName();
		while (previousTag != null && previousTag != nextTag
				&& EBCDICCompare.stringCompare(previousTag.getName(), currentTagName) < 0) {
			goodTag = previousTag;
			previousTag = previousTag.nextTag();
		}
		// modify tag before
		if (goodTag != null) {
			nti.setNodeTagBefore(goodTag.getName());
		}
		// modify tag after
		previousTag = gib.tagFromName(nti.getNodeTagBefore());
		goodTag = null;
		while (nextTag != null && nextTag != previousTag
				&& EBCDICCompare.stringCompare(currentTagName, nextTag.getName()) < 0) {
			goodTag = nextTag;
			nextTag = nextTag.previousTag();
		}
		// modify tag after
		if (goodTag != null) {
			nti.setNodeTagAfter(goodTag.getName());
		}
	}

	/**
	 * True only for a single-line text that starts with seven blanks, has a non-blank column 8,
	 * and whose first word ends with "-FN.". Example: "       F05-FN." is true. A text with no
	 * delimiter counts as one line, since both indexes are then -1.
	 */
	private static boolean ContainsOnlyFN(String text) {
		String nl = PdpTool.determineDelimiterOfV2(text);

		int indexLast = text.lastIndexOf(nl);
		int indexFirst = text.indexOf(nl);

		if (indexFirst == indexLast && text.startsWith("       ") && text.charAt(7) != ' ') { // equivalent
																								// a
																								// startWith("       "
																								// +
																								// fctCode.)
			String endOfText = text.trim();
			int blank = endOfText.indexOf(" ");
			if (blank != -1)
				endOfText = endOfText.substring(0, blank);
			if (endOfText.endsWith("-FN.")) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Get the index of last special ezt05 FN
	 */
	private static int GetFNindexFromText(String text) {
		// XIDTF005 XIDTE004-FN.

		// XIDTE004-FN.

		// we suppose that there isn't > 1 character...
		// or, if there are, they are : "*!co" or "*!!"
		String nl = PdpTool.determineDelimiterOfV2(text);
		int index = text.lastIndexOf(nl);
		if (index != -1) {
			// Everything from the last delimiter on is dropped, so a final line without a
			// delimiter is ignored.
			text = text.substring(0, index); // remove last end line
		}
		index = text.lastIndexOf(nl);
		if (index != -1) {
			index = text.lastIndexOf(nl) + nl.length();
		} else {
			index = 0;
		}

		String endOfText = text.substring(index);
		if (ContainsOnlyFN(endOfText)) {
			return index;
		}
		return -1;
	}

	/**
	 * Append a macro code in text, starting at colum 73
	 */
	public static String AppendMacroCode(String textOriginal, String macroCode) {

		String newLine = PdpTool.determineDelimiterOfV2(textOriginal);
		String[] allLines = textOriginal.split(newLine);
		StringBuilder result = new StringBuilder();

		// to lazy to optimize, but i need to verify that here is not an unique
		// line...

		for (String line : allLines) {
			if (line.length() > 6) {
				line = "      " + line.substring(6);
			}
			// Trailing blanks beyond column 72 are dropped only when the last non-blank character
			// is within column 72. Otherwise the line stays longer than 72 and receives no code.
			if (line.length() > 72) {

				int index = line.length() - 1;
				while (index >= 0 && line.charAt(index) == ' ') {
					index--;
				}
				if (index < 72) {
					line = line.substring(0, index + 1);
				}
			}
			StringBuilder text = new StringBuilder(line);

			if (line.length() <= 72) {
				if (macroCode != null) {

					if (line.length() < 8 || line.charAt(7) != 'F') {

						// Example: "       MOVE A TO B." is 19 characters long. It is padded to
						// 72, so the code occupies columns 73 onward.
						while (text.length() < 72) {
							text.append(" ");
						}
						text.append(macroCode);
					}
				}
			}

			text.append(newLine);
			result.append(text);
		}
		return result.toString();

	}

	/**
	 * the level append only if it's function concerned
	 */
	public static String AppendLevel(String textOriginal, String level, boolean eraseIfPresent) {
		String newLine = PdpTool.determineDelimiterOfV2(textOriginal);
		String[] allLines = textOriginal.split(newLine);
		StringBuilder result = new StringBuilder();

		// to lazy to optimize, but i need to verify that here is not an unique
		// line...
		boolean found = false;
		for (String line : allLines) {

			if (line.length() > 6) {
				line = "      " + line.substring(6); // remove sequence  for now
			}
			if (line.length() > 72) {

				int index = line.length() - 1;
				while (index >= 0 && line.charAt(index) == ' ') {
					index--;
				}
				if (index < 72) {
					line = line.substring(0, index + 1);
				}
			}
			if (eraseIfPresent && line.length() > 72) {
				line = line.substring(0, 72);
			}

			StringBuilder text = new StringBuilder(line);

			if (!found) {
				if (line.length() <= 72) {

					if (line.length() > 7 && line.charAt(7) == 'F') {

						found = true;

						while (text.length() < 72) {
							text.append(" ");
						}
						text.append(level);

					}
				}
			}
			text.append(newLine);
			result.append(text);
		}

		return result.toString();

		// si deja présent lv01, faut proposer de l'enlever si l'on a reellement
		// son niveau.. (seulement si on est
		// en optimisation !!!

	}

	/**
	 * Space-separated names of SUP functions, each followed by a blank. It is null until
	 * setAllFunctions is called.
	 */
	String allSUPfunctions;

	public String getAllSUPfunctions() {
		return allSUPfunctions;
	}

	/**
	 * SUP functions go into allSUPfunctions. ATTACH functions whose reference starts with none of
	 * the listed prefixes are removed in specialCleaning.
	 */
	public void setAllFunctions(List<IVirtualFunction> l) {
		Iterator<IVirtualFunction> itf = l.iterator();
		StringBuilder tmpS = new StringBuilder();
		while (itf.hasNext()) {
			IVirtualFunction f = itf.next();
			if ("SUP".equals(f.getCondition())) {
				tmpS.append(f.getCobolName()).append(" ");
			} else {
				// our goal here, to delete tag if too much ;)
				if (f.getLocation() == Location.ATTACH) {
					if (!(f.getReference().startsWith("BS ") /* WK BEGINING SUPERVISION (try it, browses ! ) */
							|| f.getReference().startsWith("ES ") /* WK ENDING SUPERVISION */
							|| f.getReference().startsWith("BS ") /* WK BEGINNING SUPERVISION */
							|| f.getReference().startsWith("SQ ") /* why here SQ-CURSOR
																	 * value ="2"... how such situation can arrive ???
																	 */
					)) {
						// add on list
						tagsToCleanAtEnd.add(f.getCobolName());
					}
				}
			}
		}
		allSUPfunctions = tmpS.toString();
	}

	public List<String> getAllSubFunctionsWithArtificialCreateToRestore() {
		return subFctToRestoreInOldGenInfo;
	}

	public List<String> getAllArtificalCreateSubfunctionsToClean() {
		return allArtificialCreateSubFunctions;
	}

	public List<String> getAllFunctionsOverridenInSpecific() {
		return allFunctionsOverridenInSpecific;
	}

	/**
	 * Method to improve code bowuse in same cases, the tag is not correct the
	 * search algo restore the tag in 1st loop.
	 */
	public static void VerifyTagPosition(IBuilderTag newTag, IBuilderTag previousTag, IBuilderTag nextTag) {
		if (newTag == null) {
			return;
		}
		IGenInfoBuilder gib = newTag.getGenInfoBuilder();
		if (newTag.previousTag() != previousTag
				&& previousTag.getParent() == newTag) { // exclude the case the
														// previous is before
			boolean firstIsPrevious = false; // do wile i don't find the
												// previous tag on NewTag
			do {
				// pattern send text before at good place
				firstIsPrevious = newTag.firstSon() == previousTag;
				IBuilderTree bt = gib.removeTreeAndText(newTag.firstSon());
				gib.addTree(newTag.getBeginIndex(), bt, newTag.getParent().getName());
			} while (!firstIsPrevious);
		}
		if (newTag.nextTag() != nextTag && nextTag.getParent() == newTag) {
			boolean lastIsNext = false;
			do {
				// pattern send text before at good place
				lastIsNext = newTag.lastSon() == nextTag;
				IBuilderTree bt = gib.removeTreeAndText(newTag.lastSon());
				gib.addTree(newTag.getEndIndex(), bt, newTag.getParent().getName());
			} while (!lastIsNext);
		}
	}

	/**
	 * A separator follows every element, including the last. ["A","B"] with '/' gives "A/B/", and
	 * an empty collection gives "".
	 */
	public static String FromListToString(Collection<String> l, char separator) {
		Iterator<String> it = l.iterator();
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			sb.append(it.next()).append(separator);
		}
		return sb.toString();
	}

	private static void InstanciateCompareNTI() {
		// The comparator is created once and kept in a static field. Both the constructor and
		// restoreDeletedSubFunctions call this.
		if (CompareNTI != null) {
			return;
		}
		// Sorts by tag-name length first, so a name like F05 comes before F0510, and -900 names
		// come after their shorter function names. Among equal lengths, informations with both
		// englobing names come first, then names are compared in EBCDIC order. Plain text
		// informations use DEFAULT_NAME and so sort among the 12-character names.
		CompareNTI = new Comparator<NodeInformations>() {
			@Override
			public int compare(NodeInformations o1, NodeInformations o2) {
				String o1Name = DEFAULT_NAME;
				String o2Name = DEFAULT_NAME;
				if (o1 instanceof NodeTagInformations) {
					o1Name = ((NodeTagInformations) o1).getTagName();
				}
				if (o2 instanceof NodeTagInformations) {
					o2Name = ((NodeTagInformations) o2).getTagName();
				}
				// must be put -900 after others...
				int i1 = o1Name.length();
				int i2 = o2Name.length();
				if (i1 != i2) {
					return i1 - i2; // not optimize but n'a pas de sens
									// autrement... plus court en premier
				}
				// on veut les englobant
				if (o1 instanceof NodeTagInformations && o2 instanceof NodeTagInformations) {
					boolean o1HasEnglobing = ((NodeTagInformations) o1).getFirstEnglobingTagName() != null
							&& ((NodeTagInformations) o1).getLastEnglobingTagName() != null;
					boolean o2HasEnglobing = ((NodeTagInformations) o2).getFirstEnglobingTagName() != null
							&& ((NodeTagInformations) o2).getLastEnglobingTagName() != null;
					if (o1HasEnglobing && !o2HasEnglobing)
						return -1;
					if (!o1HasEnglobing && o2HasEnglobing)
						return 1;
				}
				return EBCDICCompare.stringCompare(o1Name, o2Name);
			}
		};
	}
}
