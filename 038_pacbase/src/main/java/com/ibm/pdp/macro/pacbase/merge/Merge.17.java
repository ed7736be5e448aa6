package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

/**
 * Helpers that rework a PacbaseNodeTree: they remove tags by sort key, compute function levels,
 * adjust IJ index lines and create missing functions with their -BODY and -FN tags.
 */
public class Merge implements IMerge {

	private ArrayList<NodeTag> nodeTags = new ArrayList<NodeTag>();
	
	/**
	 * Remove the NodeTags (and their children) registered under the keys built from the given sort and second key
	 *
	 * @param pntMsp
	 * 			the NodeTree of one MSP
	 * @param sort
	 *          the first key
	 * @param nl
	 * 			the second key
	 * @param isSuppressTitle
	 *          specify if the title is kept as a comment
	 * @param model
	 * 			the given model
	 * @param level
	 * 			the level of the function
	 * @param functionsSUP
	 * 			the list of function suppressed
	 */
	private void removeDouble(PacbaseNodeTree pntMsp, String sort, String nl, boolean isSuppressTitle, String model, String level, ArrayList<String> functionsSUP) {
		// Process "$*"
		ArrayList<NodeTag> nodeMspTags = (ArrayList<NodeTag>) pntMsp.getTreeTags().get(sort + "*" + nl);
		// Collects the text of every "$*" tag under the key and is reused below as the replacement
		// title. It is never reset between tags, so several "$*" tags pile up in one string.
		StringBuilder memoTextComment = new StringBuilder(80);
		if (nodeMspTags != null) {
			//For each NodeTag "$*" in the MSP pgm with the same key
			for (int i = 0; i < nodeMspTags.size(); i++) {
				PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);
				// Six spaces put the "*" at index 6, the comment column that isDOT also tests.
				for (int j = 0; j < 6; j++) {
					memoTextComment.append(" ");
				}
				if (nTag.getNodeText().getContent().trim().length() > 22) {
					memoTextComment.append("*");
					if (nTag.getNodeText().getContent().trim().length() > 58) {
						// Keeps at most 35 characters. A trimmed length of 40 gives six spaces,
						// "*", then characters 23 to 39; a length of exactly 23 gives only "*".
						memoTextComment.append( nTag.getNodeText().getContent().trim().substring(23, 58));
					}else if (nTag.getNodeText().getContent().trim().length() > 23) {
						memoTextComment.append( nTag.getNodeText().getContent().trim().substring(23));
					}
				}
				// The tag leaves the edition and every index together, so no index keeps a removed
				// tag. The loop runs on the list it already holds, so removing the key does not
				// end it.
				pntMsp.removeNodeTagAndHisChildrenInEdition(nTag);
				pntMsp.getTreeTags().remove(sort + "*" + nl);
				pntMsp.getNewTreeTags().remove(sort + "*" + nl);
				pntMsp.getTreeTagsForDeclaratives().remove(sort + "*" + nl);
				pntMsp.getTreeTagsWithElse().remove(nTag);
				pntMsp.getTreeTagsWithIf().remove(nTag);
				pntMsp.getTreeTagsWithDo().remove(nTag);
				pntMsp.getTreeTagsWithDw().remove(nTag);
				pntMsp.getTreeTagsWithDu().remove(nTag);
				pntMsp.getUserServices().remove(nTag);
				pntMsp.getTreeNodesWithSUP().remove(nTag);
			}
		}
		// Process NodeTag with tags COA/PERFORM
		nodeMspTags = (ArrayList<NodeTag>) pntMsp.getTreeTags().get(sort.substring(0, 6) + nl);
		if (nodeMspTags != null) {
			// For each NodeTag with tags COA/PERFORM in the MSP pgm with the same key
			for (int i = 0; i < nodeMspTags.size(); i++) {
				PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);
				// Tags whose text holds "!SUP" are left as they are.
				if (nTag.getNodeText() == null || nTag.getNodeText().toString().indexOf("!SUP") == -1) {
					// If we suppress the title
					if (isSuppressTitle) {
						boolean isSUP = false;
						// Check whether the function of the NodeTag is suppressed
						for (int j = 0; j < functionsSUP.size(); j++) {
							String fSUP = functionsSUP.get(j);
							// Only the first six characters of the sorts are compared, so each
							// entry of functionsSUP needs at least 6.
							isSUP = nTag.getSort().substring(0, 6).equals(fSUP.substring(0, 6));
							if (isSUP) {
								break;
							}
						}
						if (!isSUP) {
							// More than six trimmed characters means the title has text to keep.
							if (nTag.getNodeText().getContent().trim().length() > 6) {
								StringBuilder sb = new StringBuilder(nTag.getNodeText().getContent().length());
								// Moves the title text to start at index 13, whatever its
								// indentation was.
								for (int j = 0; j < 13; j++) {
									sb.append(" ");
								}
								if (nTag.getNodeText().getContent().length() > 13) {
									sb.append(nTag.getNodeText().getContent().substring(13).trim());
								}
								// Add DOT at the end of NodeText, except in batch with a level other than 99
								if (model != null && (!model.equals("batch") || (model.equals("batch") && level != null && level.equals("99")))) {
									// Pads to index 72 so "DOT" starts there, where isDOT looks
									// for it. Text already past 72 gets no padding.
									for (int j = sb.length(); j < 72; j++) {
										sb.append(" ");
									}
									sb.append("DOT");
								}
								if (nTag.getSort().length() == 9) {
									// Keep title COA after removing tag COA/PERFORM
									nTag.getNodeText().setModifyContent(sb.toString());
									// The clone that carries the collected comment is added only
									// when this key holds a single tag.
									if (nodeMspTags.size() < 2) {
										PacbaseNodeTag newPnt = (PacbaseNodeTag) nTag.clone();
										newPnt.getNodeText().setModifyContent(memoTextComment.toString());
										StringBuilder sbName = new StringBuilder(11);
										sbName.append(newPnt.getName());
										// The clone's name and sort get the sort's characters from
										// index 6 on; a 9-character sort becomes 12 characters.
										sbName.append(newPnt.getSort().substring(6));
										newPnt.setName(sbName.toString());
										StringBuilder sbSort = new StringBuilder(12);
										sbSort.append(newPnt.getSort());
										sbSort.append(newPnt.getSort().substring(6));
										// Create the properties of the new tag
										Properties properties = newPnt.getProperties();
										properties.setProperty("sort", sbSort.toString());
										pntMsp.updateNode( nTag.getParentNode(), newPnt , false);
									}
								} else {
									// Update title DOT
									nTag.getNodeText().setModifyContent(memoTextComment.toString());
								}
							} else {
								// The title has no text. The kept clone replaces it, and the
								// original is then removed from its parent, not from the indexes.
								if (nodeMspTags.size() < 2) {
									
									// Add DOT at the end of NodeText, except in batch with a level other than 99
									if (model != null && (!model.equals("batch") || (model.equals("batch") && level != null && level.equals("99")))) {
										for (int j = memoTextComment.length(); j < 72; j++) {
											memoTextComment.append(" ");
										}
										memoTextComment.append("DOT");
									}
									// Keep title COA after removing tag COA/PERFORM 
									PacbaseNodeTag newPnt = (PacbaseNodeTag) nTag.clone();
									newPnt.getNodeText().setModifyContent(memoTextComment.toString());
									StringBuilder sbName = new StringBuilder(11);
									sbName.append(newPnt.getName());
									sbName.append(newPnt.getSort().substring(6));
									newPnt.setName(sbName.toString());
									StringBuilder sbSort = new StringBuilder(12);
									sbSort.append(newPnt.getSort());
									sbSort.append(newPnt.getSort().substring(6));
									// Create the properties of the new tag
									Properties properties = newPnt.getProperties();
									properties.setProperty("sort", sbSort.toString());
									pntMsp.updateNode( nTag.getParentNode(), newPnt , false);
								}
								// Remove NodeTag with tags COA/PERFORM
								nTag.getParentNode().removeNodeTagAndHisChildren(nTag);
							}
						}
						// Else suppress the title
					} else {
						// With isSuppressTitle false, the COA/PERFORM tag and its children go,
						// along with every index entry for it.
						pntMsp.removeNodeTagAndHisChildrenInEdition(nTag);
						pntMsp.getTreeTags().remove(sort.substring(0, 6) + nl);
						pntMsp.getNewTreeTags().remove(sort.substring(0, 6) + nl);
						pntMsp.getTreeTagsForDeclaratives().remove(sort.substring(0, 6) + nl);
						pntMsp.getTreeTagsWithElse().remove(nTag);
						pntMsp.getTreeTagsWithIf().remove(nTag);
						pntMsp.getTreeTagsWithDo().remove(nTag);
						pntMsp.getTreeTagsWithDw().remove(nTag);
						pntMsp.getTreeTagsWithDu().remove(nTag);
						pntMsp.getUserServices().remove(nTag);
						pntMsp.getTreeNodesWithSUP().remove(nTag);
					}
				}
			}
		}
		// Process NodeTag
		nodeMspTags = (ArrayList<NodeTag>) pntMsp.getTreeTags().get(sort);
		if (nodeMspTags != null) {
			// For each NodeTag in the MSP pgm with the same key
			for (int i = 0; i < nodeMspTags.size(); i++) {
				PacbaseNodeTag nTag = (PacbaseNodeTag) nodeMspTags.get(i);
				// Children are collected first and removed afterwards, so the children list is not
				// changed while it is read.
				ArrayList<PacbaseNodeTag> alToDelete = new ArrayList<PacbaseNodeTag>();
				// For each children
				for (int j = 0; j < nTag.getChildren().size(); j++) {
					PacbaseNodeTag childrenNt = (PacbaseNodeTag) nTag.getChildren().get(j);
					// A -BODY child is removed alone after its own children are unfixed. A -FN
					// child is removed with its children.
					if (childrenNt.getName().indexOf("-BODY") != -1) {
						for (int k = 0; k < childrenNt.getChildren().size(); k++) {
							((PacbaseNodeTag) childrenNt.getChildren().get(k)).setFixedTag(false);
						}
						alToDelete.add(childrenNt);
					} else if (childrenNt.getName().indexOf("-FN") != -1) {
						alToDelete.add(childrenNt);
					}
				}
				for (int j = 0; j < alToDelete.size(); j++) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) alToDelete.get(j);
					if (pnt.getName().indexOf("-BODY") != -1) {
						pntMsp.removeNodeTagOnlyInEdition(pnt);
					} else {
						pntMsp.removeNodeTagAndHisChildrenInEdition(pnt);
					}
				}
				pntMsp.removeNodeTagOnlyInEdition(nTag);
				pntMsp.getTreeTags().remove(sort);
				pntMsp.getNewTreeTags().remove(sort);
				pntMsp.getTreeTagsForDeclaratives().remove(sort);
				pntMsp.getTreeTagsWithElse().remove(nTag);
				pntMsp.getTreeTagsWithIf().remove(nTag);
				pntMsp.getTreeTagsWithDo().remove(nTag);
				pntMsp.getTreeTagsWithDw().remove(nTag);
				pntMsp.getTreeTagsWithDu().remove(nTag);
				pntMsp.getUserServices().remove(nTag);
				pntMsp.getTreeNodesWithSUP().remove(nTag);
			}
		}
	}

	
	/**
	 * Create new NodeTag "PROCEDURE" with sort "9" under the root of the pacbaseTree
	 * @param pntPgm
	 * 			the pacbaseNodeTree of the pgm
	 */
	private void createProcedureTag(PacbaseNodeTree pntPgm) {
		NodeTag nTag = pntPgm.instanciateNodeTag();
		nTag.setName("PROCEDURE");
		Properties properties = new Properties();
		properties.setProperty("sort", "9");
		nTag.setProperties(properties);
		pntPgm.updateNode(pntPgm.getRootTag(), nTag , false);
	}
	
	
	
	/**
	 * Search the level of the function <br>
	 * 
	 * #- For a title COA, the level depends on the previous sort in the tree
	 * #- Else the level is 99 for a DOT, 09.5, 00 or 10 for a subfunction and 05 for a function
	 * 
	 * @param pntMsp
	 * 			the pacbaseNodeTree
	 * @param sort
	 *          the key of the NodeTag
	 * @param isCOA
	 * 			specify if it is a title COA
	 * @param model
	 * 			the given model
	 * @param isDOT
	 * 			specify if a DOT is on the line
	 * @param isServerLevel00
	 * 			specify if the level is 00 for server
	 * @return the level 
	 */
	private String searchLevel(PacbaseNodeTree pntMsp, String sort, Boolean isCOA, String model, Boolean isDOT, Boolean isServerLevel00) {
		if (isCOA) {
			try {
				// floorEntry takes the greatest key not above sort. Without one, the level comes
				// only from whether characters 4-5 of the sort are blank: "05" for a function,
				// "10" for a subfunction.
				if (pntMsp.getTreeTags().floorEntry(sort) == null) {
					if (sort.substring(4, 6).trim().length()== 0) {
						return "05";
					} else {
						return "10";
					}
				} else {
					String key = (String) pntMsp.getTreeTags().floorEntry(sort).getKey();
					// A previous key in section 9 whose function (first six characters + "000") is
					// suppressed is ignored for the level.
					if (key.charAt(0) == '9' && pntMsp.getFunctionsSUP().contains(key.substring(0, 6) + "000")) {
						if (sort.substring(4, 6).trim().length() == 0) {
							return "05";
						} else {
							return "10";
						}
					} else if (key.charAt(0) == '9' && key.substring(1, 3).equals(sort.substring(1, 3)) && pntMsp.getTreeTags().get(key.substring(0, 6)	+ "A") != null && pntMsp.getFunctionsSUP().indexOf(key) == -1) {
						// The level depends on the level of the previous function
						PacbaseNodeTag pnt = (PacbaseNodeTag) ((ArrayList) pntMsp.getTreeTags().get(key.substring(0, 6) + "A")).get(0);
						String nodeText = pnt.getFirstNodeText().getContent();
						// Same title COA test as in createFunctionsAndSubFunctions.
						boolean ispntCOA = ((nodeText.trim().length() > 6 && nodeText.charAt(6) == ' '
								&& nodeText.charAt(7) != ' ' && nodeText.indexOf("*!SUP") == -1) || nodeText
								.indexOf("*!COA") != -1);
						if (pnt.getProperty("level").equals("09.5")) {
							return "10";
						} else {
							if (model != null && model.equals("batch")) {
								// In batch the level is the previous numeric level plus 5, for
								// example "10" gives "15".
								int i = Integer.parseInt(pnt.getProperty("level"));
								// An artificially created title COA keeps its level
								if (pnt.getMSPName().equals("artificialCreate") && ispntCOA && !pnt.isForFunction()) {
									;
								} else {
									i += 5;
								}
								return String.valueOf(i);
							} else {
								return "00";
							}
						}
					} else {
						if (sort.substring(4, 6).trim().length() > 0) {
							return "10";
						} else {
							return "05";
						}
					}
				}
			} catch (Exception e) {
				// Any failure here, such as a short sort, a missing level or a non-numeric level,
				// gives "10".
				return "10";
			}
		} else {
			// A DOT is on the line => level 99 for the first call of the section
			if (isDOT && sort.substring(4, 6).trim().length() > 0){
				return "99";
			}
			if (sort.substring(4, 6).trim().length() > 0) {
				// Section "80" subfunctions get "09.5" in the dialog, client and monitor models.
				// model must not be null here.
				if (sort.substring(1, 3).equals("80") && (model.equals("dialog") || model.equals("client") || model.equals("client_monit") || model.equals("server_monit") || model.equals("commun_monit"))) {
					return "09.5";
				} else {
					if (model.equals("server") && isServerLevel00)  {
						return "00";
					} else {
						return "10";
					}
				}
			} else {
				return "05";
			}
		}
	}

	/**
	 * For variant = IJ :<br><br>
	 * For each tag with IJR key, remove the PICTURE clause and keep the VALUE clause at its column.<br>
	 *
	 * @param pntMsp
	 * 			the pacbaseNodeTree
	 */
	private void specialIndiceForVariant4(PacbaseNodeTree pntMsp) {
		
		Iterator<String> it = pntMsp.getTreeTagsForIndicesIJ().keySet().iterator();
		
		while (it.hasNext()) {
			String key = (String) it.next();
			PacbaseNodeTag pnt = (PacbaseNodeTag) pntMsp.getTreeTagsForIndicesIJ().get(key);
			String s = pnt.getNodeText().toString();
			// Everything from PICTURE up to VALUE is dropped, and spaces keep VALUE at its old
			// index. With PICTURE at 40 and VALUE at 52, 12 spaces follow index 39. Text without
			// PICTURE is left unchanged.
			int indiceP = s.indexOf("PICTURE");
			int indiceV = s.indexOf("VALUE");
			StringBuilder sb = new StringBuilder(s.length());
			if (indiceP != -1) {
				sb.append(s.substring(0, indiceP));
				if (indiceV != -1) {
					for (int i = sb.toString().length(); i < indiceV; i++) {
						sb.append(" ");
					}
					sb.append(s.substring(indiceV));
				}
				pnt.getNodeText().setModifyContent(sb.toString());
			}
		}
	}
	
	/**
	 * Determinate if the line is DOT for the models other than batch
	 * @param model 
	 * 			the given model
	 * @param pnTag
	 * 			the pactagNode
	 * @param nodeText
	 * 			the nodeText 
	 * @return specify if a DOT is on the line 
	 */
	private boolean isDOT(String model, PacbaseNodeTag pnTag, String nodeText) {
		Boolean isDOT = false;
		// Batch and any other model always give false.
		if (model.equals("dialog") || model.equals("client") || model.equals("server") || model.equals("client_monit") || model.equals("server_monit") || model.equals("commun_monit")) {
			// Index 72 is counted in the trimmed text, so leading spaces shift it.
			if (nodeText.trim().length() > 72 && (nodeText.trim().substring(72).trim().equals("DOT") || nodeText.trim().substring(72).trim().equals("COA"))) {
				return true;
			} else {
				// For a comment line or an empty line, look at the tag itself
				if ((nodeText.charAt(6) == '*' && nodeText.charAt(7) != '!') || (nodeText.substring(6, nodeText.length()).trim().length() == 0) ) {
					isDOT = isDOT(pnTag);
				}	
			}
		}
		return isDOT;
	}
	
	/**
	 * Create the missing functions and subfunctions <br><br>
	 * @param pntMsp
	 * 			The pacbaseNodeTree
	 * @param model
	 * 			the given model
	 */
	private void createFunctionsAndSubFunctions(PacbaseNodeTree pntMsp, String model) {
		Iterator it = pntMsp.getCreationFunctionsAndSubFunction().keySet().iterator();
		String s,sort;
		while (it.hasNext()) {
			s = (String) it.next();
			// The first 7 characters of each key are the sort, the rest is refInPgm.
			sort = s.substring(0, 7);
			boolean isLevel00Present = false;
			for (PacbaseNodeTag pntLevel00 : pntMsp.getNodesLevel00()) {
				if (pntLevel00.getSort().equals(sort)) {
					isLevel00Present = true;
					break;
				}
			}
			// Nothing is created when a level-00 node already has this sort.
			if (!isLevel00Present) {
				String refInPgm = s.substring(7);
				PacbaseNodeTag pnTag = (PacbaseNodeTag) pntMsp.getCreationFunctionsAndSubFunction().get(s);  
				String	nodeText = pnTag.getFirstNodeText().getContent();
				// A title COA has a blank at index 6, a non-blank at index 7 and no "*!SUP", or it
				// is marked "*!COA".
				boolean isCOA = ((nodeText.trim().length() > 6 && nodeText.charAt(6) == ' ' && nodeText.charAt(7) != ' ' && nodeText.indexOf("*!SUP") == -1) || nodeText.indexOf("*!COA") != -1);
				NodeTag nTag = pntMsp.instanciateNodeTag();
				if (sort.substring(4, 6).trim().length() > 0) {
					// For sort "9101020" the name is "F1002". When characters 4-5 are blank it is
					// "F10".
					nTag.setName("F" + sort.substring(1, 3) + sort.substring(4, 6));
				}else {
					nTag.setName("F" + sort.substring(1, 3));
				}
				Properties properties = new Properties();
				properties.setProperty("sort", sort);
				properties.setProperty("msp", "artificialCreate");
				Boolean isServerLevel00 = false; 
				if (model.equals("server")) {
					NodeTag parentNT = pnTag.getParentNode();
					if (parentNT instanceof PacbaseNodeTag) {
						PacbaseNodeTag parentPNT = (PacbaseNodeTag) parentNT; 
						// Level 00 is the first tag in an action *C with a 4 character ref, for server
						if (parentPNT.getAction() != null && parentPNT.getAction().equals("*C") && parentPNT.getRef() != null && parentPNT.getRef().trim().length() == 4 && parentPNT.getRef().trim().indexOf(" ") == -1) {
							for (int i = 0; i < parentPNT.getChildren().size(); i++) {
								Node childrenN = (Node) parentPNT.getChildren().get(i);
								if (childrenN instanceof PacbaseNodeTag) {
									PacbaseNodeTag childrenPNT = (PacbaseNodeTag) childrenN;
									if (childrenPNT == pnTag) {
										isServerLevel00 = true;
										break;
									} else if (childrenPNT.getAction() != null) {
										break;
									}
								}
							}
						}
					}
				}
				
				// Text containing "-FN" is never leveled as a title COA.
				if (nodeText.indexOf("-FN") == -1) {
					properties.setProperty("level", searchLevel(pntMsp, sort, isCOA, model, isDOT(model, pnTag, nodeText),isServerLevel00));
				}else {
					properties.setProperty("level", searchLevel(pntMsp, sort, false, model, isDOT(model, pnTag, nodeText),isServerLevel00));
				}
				if (refInPgm != null && refInPgm.length() > 0) {
					properties.setProperty("refInPgm",  refInPgm);
				}
				nTag.setFixedTag(false);
				nTag.setProperties(properties);
				ArrayList<Node> aln = new ArrayList<Node>();
				NodeTag nTagBody = pntMsp.instanciateNodeTag();
				nTagBody.setName(nTag.getName() + "-BODY");
				properties = new Properties();
				// For "9101020" the -BODY sort is "910102A**".
				properties.setProperty("sort", sort.substring(0, 6) + "A" + "**");
				properties.setProperty("msp", "artificialCreate");
				nTagBody.setFixedTag(true);
				nTagBody.setProperties(properties);
				nTagBody.setParentNode(nTag);
				// A title COA gets no paragraph line. Otherwise the name followed by "." starts at
				// index 7.
				if (!isCOA) {
					ArrayList<Node> alnBody = new ArrayList<Node>();
					NodeText nText = new NodeText();
					nText.setInitContent("       " + nTag.getName() + ".");
					nText.setParentNode(nTagBody);
					alnBody.add(nText);
					nTagBody.setChildren(alnBody);
				}
				aln.add(nTagBody);
				NodeTag nTagFn = pntMsp.instanciateNodeTag();
				nTagFn.setName(nTag.getName() + "-FN");
				properties = new Properties();
				// For "9101020" the -FN sort is "910902".
				properties.setProperty("sort", sort.substring(0, 3) + "9" + sort.substring(4, 6));
				properties.setProperty("msp", "artificialCreate");
				nTagFn.setFixedTag(true);
				nTagFn.setProperties(properties);
				nTagFn.setParentNode(nTag);
				// Add the EXIT line to the -FN tag, except for a title COA in the other models
				if ((!isCOA || model.equals("dialog") || model.equals("client") || model.equals("client_monit")
						|| model.equals("server_monit") || model.equals("commun_monit") || model.equals("server") )) {
					ArrayList<Node> alnFn = new ArrayList<Node>();
					NodeText nText = new NodeText();
					nText.setInitContent("       " + nTag.getName() + "-FN. EXIT.");
					nText.setParentNode(nTagFn);
					alnFn.add(nText);
					nTagFn.setChildren(alnFn);
				}
				aln.add(nTagFn);
				nTag.setChildren(aln);
				pntMsp.updateNode(pntMsp.getRootTag(), nTag , false);
				
				// For server and server_monit, the lines must be fixed 
				if (model.equals("server_monit") || model.equals("server") ) {
					
					// Fix the tag when its parent is not in an action *C
					NodeTag parentNt = nTag.getParentNode();
					// Reads the parent after updateNode has placed the tag. Root parents and "*C"
					// parents leave it unfixed.
					if (parentNt != null && !(parentNt instanceof PacbaseNodeRootTag)) {
						String action = parentNt.getProperty("action");
						if (action == null || !action.equals("*C")) {
							nTag.setFixedTag(true);
						}
					}
					
					// Fix the others NodeTag
					for (int j = 0; j < nTag.getChildren().size(); j++) {
						Node n = (Node) nTag.getChildren().get(j);
						if (n instanceof NodeTag) {
							PacbaseNodeTag pnt = (PacbaseNodeTag) n;
							if (!pnt.isFixedTag()) {
								// NodeTag without action
								if (pnt.getAction() == null) {
									pnt.setFixedTag(true);
								}
							}
						}
					}
				}
				for (int j = 0; j < nTagBody.getChildren().size(); j++) {
					Node n = (Node) nTagBody.getChildren().get(j);
					if (n instanceof NodeTag) {
						PacbaseNodeTag pnt = (PacbaseNodeTag) n;
						if (!pnt.isFixedTag()) {
							pnt.setFixedTag(true);
						}
					}
				}
				// Registering under the sort lets searchLevel's floorEntry see this tag when later
				// keys are processed, so the order of the keys matters.
				ArrayList<NodeTag> nodeTags = (ArrayList<NodeTag>) pntMsp.getTreeTags().get(sort);
				if (nodeTags != null) {
					nodeTags.add(nTag);
				}else {
					nodeTags = new ArrayList<NodeTag>();
					nodeTags.add(nTag);
					pntMsp.getTreeTags().put(sort,nodeTags);
				}
			}
		}
	}
}
