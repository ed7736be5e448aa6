package com.ibm.pdp.macro.pacbase.merge;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

public class Merge implements IMerge {
	/**
	 * When true, modifyTagForIf also rewrites the stored text of non-MSPVIRT merge info that
	 * contains an IF.
	 */
	boolean isMspvirtPresent = false;

	/**
	 * OrphanLinesFirstTreatment: line procedures without "special" name that
	 * follow a special name line procedure are recorded for renaming with the
	 * sort of that special name.
	 * 
	 * @param children : the children of NodeTagTree
	 * @param orphanLineForRename : HashMap with orphan procedures lines which can be renamed
	 * @param memo3c : the last special name line procedure
	 * @param changeNecessary : boolean which indicate if the renaming is necessary
	 */
	private void orphanLinesFirstTreatment(Iterator children, HashMap<PacbaseNodeTag, String> orphanLineForRename, PacbaseNodeTag memo3c, boolean changeNecessary) {
		// Sorts are read as a 6-character group (0-5), then a number at 6-8, then the rest from 9.
		// Two lines belong together only when their groups match.
		PacbaseNodeTag pnTag = null;
		PacbaseNodeTag memo6c = null;
		StringBuilder text = null;
		ArrayList<PacbaseNodeTag> alMemo6c = new ArrayList<PacbaseNodeTag>();
		StringBuilder sb = null;

		while (children.hasNext()) {
			Node node = (Node) children.next();
			if (node instanceof NodeTag) {
				pnTag = (PacbaseNodeTag) node;
				if (pnTag.isLineProcedure()) {
					// A line from another 6-character group ends the current special-name context.
					if (memo3c != null && !pnTag.getSort().substring(0, 6).equals(memo3c.getSort().substring(0, 6))) {
						memo3c = null;
					}
					if (!pnTag.isSpecialLineProcedure()) {
						text = new StringBuilder();
						text.append(pnTag.getAllNodeTexts().toString().substring(6).trim());
						// Pads to at least 5 characters so the prefix tests below can take
						// substring(0, 5) on short lines.
						for (int i = text.length(); i < 5; i++) {
							text.append(" ");
						}
						// these lines close the pending group of orphan lines
						if (text.substring(0, 3).equals("IF ")
								|| text.substring(0, 4).equals("ELSE") || text.substring(0, 4).equals("WHEN")
								 || text.substring(0, 4).equals("*!DC") 
								 || text.substring(0, 4).equals("*!DI") || text.substring(0, 5).equals("*!DVD") || text.substring(0, 5).equals("*!DVF")
								 || text.substring(0, 4).equals("MOVE")
								|| (text.substring(0, 2).equals("*N") && text.charAt(16) == '*' && text.indexOf("*.") != -1 )// if line is a comment. Not erase
								|| text.toString().trim().length() <= 1
						) {
							// Flushes the queued special lines, renaming them after the current
							// anchor, then starts an empty queue.
							if (changeNecessary) {
								for (int i = 0; i < alMemo6c.size(); i++) {
									memo6c = alMemo6c.get(i);
									sb = new StringBuilder(13);
									// The rename key is memo3c's full sort followed by the pending
									// line's sort from index 9. For example, "ABCDEF100" and
									// "ABCDEF200300" give "ABCDEF100300". The key is stored only
									// when its first 6 characters match the pending line's group.
									sb.append(memo3c.getSort());
									sb.append(memo6c.getSort().substring(9));
									if (memo6c.getSort().substring(0,6).equals(sb.toString().substring(0,6))) {
										orphanLineForRename.put(memo6c, sb.toString());
									}
								}
								changeNecessary = false;
							}
							alMemo6c = new ArrayList<PacbaseNodeTag>();
						} else {
							// Any other ordinary line, once an anchor exists, becomes the new
							// anchor and arms the flush.
							if (memo3c != null) {
								memo3c = pnTag;
								changeNecessary = true;
							}
						}
						// Non-MSPVIRT ordinary lines always become the anchor. MSPVIRT lines only
						// do so through the branch above.
						if (!pnTag.getMSPName().equals("MSPVIRT")) {
							memo3c = pnTag;
						}
					} else {
						if (changeNecessary) {
							for (int i = 0; i < alMemo6c.size(); i++) {
								memo6c = alMemo6c.get(i);
								sb = new StringBuilder(13);
								sb.append(memo3c.getSort());
								sb.append(memo6c.getSort().substring(9));
								if (memo6c.getSort().substring(0,6).equals(sb.toString().substring(0,6))) {
									orphanLineForRename.put(memo6c, sb.toString());
								}
							}
							changeNecessary = false;
						}
						// Lines with alphabetic numbers or carrying !SUP are never queued, and
						// nothing is queued before a first anchor exists.
						if (!pnTag.isAlphaLineProcedure() && pnTag.getNodeText().getContent().indexOf("!SUP")==-1) {
							if( memo3c!=null) {
								alMemo6c.add(pnTag);
							}
						}
					}
				}
				if (pnTag.hasChildrenNodeTag()) {
					// memo3c and changeNecessary are passed by value, so an anchor set inside the
					// subtree does not reach this level. The pending list is not shared with the
					// subtree either.
					orphanLinesFirstTreatment(pnTag.getChildren().iterator(), orphanLineForRename, memo3c, changeNecessary);
				}
			}
			// Flushes after every child, so an armed queue is resolved before the next sibling is
			// read.
			if (changeNecessary) {
				for (int i = 0; i < alMemo6c.size(); i++) {
					memo6c = alMemo6c.get(i);
					sb = new StringBuilder(13);
					sb.append(memo3c.getSort());
					sb.append(memo6c.getSort().substring(9));
					if (memo6c.getSort().substring(0, 6).equals(sb.toString().substring(0, 6))) {
						orphanLineForRename.put(memo6c, sb.toString());
					}
				}
				changeNecessary = false;
			}
		}
	}

	/**
	 * orphanLinesSecondTreatment
	 * 
	 * @param children the children of NodeTagTree
	 * @param orphanLineForRename : HashMap with orphan procedures lines which can be renamed
	 * @param memo3c : the last special name line procedure
	 * @param memoIf : the list of "IF" line procedures met so far
	 */
	@SuppressWarnings("deprecation")
	private void orphanLinesSecondTreatment(Iterator children, HashMap<PacbaseNodeTag, String> orphanLineForRename, PacbaseNodeTag memo3c,
			ArrayList<PacbaseNodeTag> memoIf) {
		PacbaseNodeTag pnTag;
		StringBuilder sb;

		while (children.hasNext()) {
			Node node = (Node) children.next();
			if (node instanceof NodeTag) {
				pnTag = (PacbaseNodeTag) node;
				if (pnTag.isLineProcedure()) {
					if (pnTag.isSpecialLineProcedure() && !pnTag.isAlphaLineProcedure() && memoIf.size() > 0) {
						String beginNl = pnTag.getSort().substring(6, 9);
						String endNl = pnTag.getSort().substring(9);
						for (int i = 0; i < memoIf.size(); i++) {
							PacbaseNodeTag pntIf = memoIf.get(i);
							if (pntIf.getSort().substring(0, 6).equals(pnTag.getSort().substring(0, 6))) {
								String sIf = pntIf.getSort().substring(6);
								boolean isBlock = false;
								if (i > 0) {
									PacbaseNodeTag pntBeforeIf = memoIf.get(i - 1);
									if (pntBeforeIf.isSpecialLineProcedure()) {
										isBlock = true;
								    }
								}
								// Keeps only IF lines whose number lies strictly between endNl and
								// beginNl, with beginNl the greater, in EBCDIC order (letters sort
								// before digits).
								if (EBCDICCompare.stringCompare(beginNl, sIf) > 0 && EBCDICCompare.stringCompare(sIf, endNl) > 0) {
									sb = new StringBuilder(13);
									sb.append(pnTag.getSort().substring(0, 6));
									// When the IF listed just before this one is itself special,
									// the key repeats endNl. For example, group "ABCDEF" and endNl
									// "300" give "ABCDEF300300".
									if (isBlock) {
										sb.append(pnTag.getSort().substring(9));
										sb.append(pnTag.getSort().substring(9));
									} else {
								        // Otherwise the middle part is whichever of endNl and the
								        // number of the line before the IF sorts higher in EBCDIC
								        // order.
								        PacbaseNodeTag previous  = (PacbaseNodeTag) pntIf.getPreviousSiblingWithoutSNT();
								        String previousSort3c = null;
								        if (previous.isSpecialLineProcedure()) 
								        	previousSort3c  = previous.getSort().substring(6, 9);
								        else
								        	previousSort3c  = previous.getSort().substring(6);
								        if (EBCDICCompare.stringCompare(previousSort3c, pnTag.getSort().substring(9)) > 0) {
								            sb.append(previousSort3c);
											} else {
												sb.append(pnTag.getSort().substring(9));
											}
										sb.append(pnTag.getSort().substring(9));
										}
									orphanLineForRename.put(pnTag, sb.toString());
									// Only the first matching IF decides the key for this line.
									break;
								}
							}
						}
					} 
					
					String text = pnTag.getFirstNodeText().toString();
					// The IF test starts after column 7. Texts of 7 characters or fewer never
					// count.
					if (text.length() > 7 && text.substring(7).trim().startsWith("IF ")) {						
						memoIf.add(pnTag);
					}
				}
				// Each child level starts with an empty IF list, so IFs pair only with special
				// lines among their own siblings.
				orphanLinesSecondTreatment(pnTag.getChildren().iterator(), orphanLineForRename, memo3c, new ArrayList<PacbaseNodeTag>());
			}
		}
	}

	/**
	 * It's for the line procedure which is just before that PB supply the sort
	 * of special name.
	 * 
	 * @param children the children of NodeTagTree
	 * @param orphanLineForRename : HashMap with orphan procedures lines which can be renamed
	 * @param memoPnt : the list of special procedure line names
	 */
	@SuppressWarnings("deprecation")
	private void orphanLinesThirdTreatment(Iterator children, HashMap<PacbaseNodeTag, String> orphanLineForRename, ArrayList<PacbaseNodeTag> memoPnt) {
		PacbaseNodeTag pnTag;
		StringBuilder sb;
		String beginNl;
		String endNl;

		while (children.hasNext()) {
			Node node = (Node) children.next();
			if (node instanceof NodeTag) {
				pnTag = (PacbaseNodeTag) node;
				if (pnTag.isLineProcedure() &&
					pnTag.isSpecialLineProcedure() &&
					!pnTag.isAlphaLineProcedure()) {					
					// The list only ever holds one 6-character group, and a new group restarts it.
					if (memoPnt.size() > 0 &&
						!pnTag.getSort().substring(0, 6).equals(memoPnt.get(0).getSort().substring(0, 6))) {
						memoPnt = new ArrayList<PacbaseNodeTag>();
					}
					beginNl = pnTag.getSort().substring(6, 9);
					endNl = pnTag.getSort().substring(9);
					// Lines whose two numbers are equal are collected. A line with a real range
					// renames every collected line strictly inside that range.
					if (!beginNl.equals(endNl)) {
						String s = null;
						for (int i = 0; i < memoPnt.size(); i++) {
							s = memoPnt.get(i).getSort().substring(6, 9);
							if (EBCDICCompare.stringCompare(beginNl, s) > 0 && EBCDICCompare.stringCompare(s, endNl) > 0) {
								sb = new StringBuilder(13);
								// For example, group "ABCDEF", beginNl "300" and collected sort
								// "ABCDEF200200" give "ABCDEF300200".
								sb.append(pnTag.getSort().substring(0, 6));
								sb.append(beginNl);
								sb.append(memoPnt.get(i).getSort().substring(9));
								orphanLineForRename.put(memoPnt.get(i), sb.toString());
							}
						}
					} else {
						memoPnt.add(pnTag);
					}
				}
				// Each child level starts with an empty list.
				orphanLinesThirdTreatment(pnTag.getChildren().iterator(), orphanLineForRename, new ArrayList<PacbaseNodeTag>());
			}
		}
	}

	/**
	 * In case msps 
	 * If the special case of a IF in a virtual exists, we modify the tag -FN.
	 * 
	 * @param nodeTagsWithIfSpecialMspVirt list of NodeTags with IF override
	 */
	private void modifyTagForIfSpecialMspVirt(ArrayList<NodeTag> nodeTagsWithIfSpecialMspVirt) {
		// The first significant line after a body's first child decides the outcome. If that line
		// continues the condition (AND, OR, or one needing NEXT SENTENCE), nothing is appended.
		for (int i = 0; i < nodeTagsWithIfSpecialMspVirt.size(); i++) {
			NodeTag nt = (NodeTag) nodeTagsWithIfSpecialMspVirt.get(i);
			boolean bfound1 = false;
			boolean bfound2 = false;
			for (int j = 0; j < nt.getChildren().size(); j++) {
				Node firstNode = (Node) nt.getChildren().get(j);
				if (firstNode instanceof NodeTag) {
					NodeTag firstNodeTag = (NodeTag) firstNode;
					int ind = firstNodeTag.getName().indexOf("-BODY");
					if (ind != -1) {
						bfound2 = true;
						for (int k = 1; k < firstNodeTag.getChildren()
								.size(); k++) {
							if (!bfound1) {
								Node secondNode = (Node) firstNodeTag.getChildren().get(k);
								if (secondNode instanceof NodeTag) {
									NodeTag secondNodeTag = (NodeTag) secondNode;
									if (secondNodeTag.getName().indexOf("-BODY") == -1 && secondNodeTag.getName().indexOf("-FN") == -1) {
										String s = "";
										// Reads columns 7 to 72 (indexes 6-71), leaving out the
										// identification area from column 73, as in fixed-format
										// COBOL.
										if (secondNodeTag.getFirstNodeText().getContent().length() > 6) {
											if (secondNodeTag.getFirstNodeText().getContent().length()>72)
												s = secondNodeTag.getFirstNodeText().getContent().substring(6,72).trim();
											else
												s = secondNodeTag.getFirstNodeText().getContent().substring(6).trim();
										}
										// isCOA marks a line with blank column 7 and text starting
										// in column 8 (area A). Such a line never counts as the
										// first significant line.
										boolean isCOA = s.length() > 0 &&
											   secondNodeTag.getFirstNodeText().getContent().charAt(6) == ' ' &&
											   secondNodeTag.getFirstNodeText().getContent().charAt(7) != ' ';  
										
										boolean isSCol7=s.length() > 0 && secondNodeTag.getFirstNodeText().getContent().charAt(6) != ' ';
										
										if (s.trim().length() > 0 && !isCOA) {	
											if (s.startsWith("AND ") || s.startsWith("OR ") ||
												InitCblgenFromCbltxt.NextSentenceNecessary(s, isSCol7)) {
												bfound2 = false;
											}
											// Only the first significant line is examined.
											bfound1 = true;
										}
									}									
								}
							}
						}
					}
				}
			}
			if (nt.getChildren().size() != 0 && bfound2) {
				PacbaseNodeTag pnTag = (PacbaseNodeTag) nt;
				// The merge-info key is the 6-character group followed by the number of the first
				// Nxx line, else of the body's first detail, else "000".
				StringBuilder sb = new StringBuilder(9);
				sb.append(pnTag.getSort().substring(0, 6));
				String numberLine = null;
				for (int j = 0; j < pnTag.getChildren().size(); j++) {
					Node node = (Node) pnTag.getChildren().get(j);
					if (node instanceof PacbaseNodeTag) {
						PacbaseNodeTag pntChildren = (PacbaseNodeTag) node;
						if (pntChildren.isNxxOrNxxyyTag()) {
							numberLine = pntChildren.getSort().substring(8);
							break;
						} else if (pntChildren.isBodyTag()) {
							PacbaseNodeTag firstDetail = (PacbaseNodeTag) pntChildren.getFirstNodeTag();
							if (firstDetail != null) {
								numberLine = firstDetail.getSort().substring(6);
								break;
							} 
						} 
					}
				}
				if (numberLine != null) {
	  	  			sb.append(numberLine);
		  	  	} else {
		  	  		sb.append("000");
		  	  	}
				NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getManageNtim().getHmNtim().get(sb.toString());
				String text = ntim.getText();
				StringBuilder sbnt = new StringBuilder();
				sbnt.append(text);
				sbnt.append("                 NEXT SENTENCE ELSE GO TO     ");
				sbnt.append(nt.getName());
				sbnt.append("-FN.");
				sbnt.append("\r\n");
				ntim.setText(sbnt.toString());
			}
		}
	}

	/**
	 * Add "NEXT SENTENCE ELSE GO TO xxxx-FN." and mark the parent tag with the
	 * "nS" property.
	 * 
	 * @param pntMsp msp cobol source
	 * @param nodeTagsWithIf list of NodeTags with IF override
	 */
	private void modifyTagForIf(PacbaseNodeTree pntMsp, ArrayList<NodeTag> nodeTagsWithIf) {
		for (int i = 0; i < nodeTagsWithIf.size(); i++) {
			NodeTag nt = (NodeTag) nodeTagsWithIf.get(i);
			NodeText nodeText = null;
			boolean bfound1 = false;
			boolean bnextSentence = false;
			int indiceEndOfRead = 0;
			boolean ifIsOverride=false;
			for (int j = 0; j < nt.getChildren().size(); j++) {
				Node firstNode = (Node) nt.getChildren().get(j);
				if (firstNode instanceof NodeTag) {
					NodeTag firstNodeTag = (NodeTag) firstNode;
					int ind = firstNodeTag.getName().indexOf("-BODY");
					if (ind != -1) {
						nodeText = firstNodeTag.getFirstNodeText();

						// Once set, ifIsOverride stays set for the remaining children of this tag,
						// and the tag is then left untouched.
						if( nodeText.getContent().indexOf(" IF ")==-1 ) {
							ifIsOverride=true;							
						}						
						
						// A virtual-condition IF in MSPVIRT counts as overridden, with two
						// exceptions: the body holds only that one child, or the merge info of its
						// first nested tag is an NTI entry from another MSP.
						if( nt.getMSPName().equals("MSPVIRT") && nodeText.getContent().indexOf("IF    CONDITION = VIRTUAL")!=-1) {
							ifIsOverride=true;
							PacbaseNodeTag pnt =(PacbaseNodeTag)firstNodeTag.getFirstNodeTag();
							NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getManageNtim().getHmNtim().get(pnt.getSort());
							if ((firstNodeTag.getChildren().size() == 1)) {
								ifIsOverride = false;
							}
							if ((firstNodeTag.getChildren().size()>1) && ntim!=null 
								&& ntim.isNti() 
								&& !ntim.getProperty("msp").equals("MSPVIRT")) {
								ifIsOverride = false;
							}
						}
						if(!ifIsOverride){
							for (int k = 1; k < firstNodeTag.getChildren().size(); k++) {
								if (!bfound1) {
									Node secondNode = (Node) firstNodeTag.getChildren().get(k);
									if (secondNode instanceof NodeTag) {
										NodeTag secondNodeTag = (NodeTag) secondNode;
										String nameSNT = secondNodeTag.getName();
										if (nameSNT.indexOf("-BODY") == -1 && nameSNT.indexOf("-FN") == -1) {
											String s = "";
											if (secondNodeTag.getFirstNodeText().getContent().length() > 6) {
												if (secondNodeTag.getFirstNodeText().getContent().length()>72)
													s = secondNodeTag.getFirstNodeText().getContent().substring(6,72).trim();
												else
													s = secondNodeTag.getFirstNodeText().getContent().substring(6).trim();
											}
											
											boolean isCOA = s.length() > 0 &&
													   secondNodeTag.getFirstNodeText().getContent().charAt(6) == ' ' &&
													   secondNodeTag.getFirstNodeText().getContent().charAt(7) != ' ' ; 
											
											boolean isSCol7 =  s.length() > 0 && secondNodeTag.getFirstNodeText().getContent().charAt(6) != ' ';
										
											if (s.trim().length() > 0 && !isCOA) {												
												String[] sText = PdpTool.splitTextIntoArrayLines(s);
												if (s.startsWith("AND ") || s.startsWith("OR ") || InitCblgenFromCbltxt.NextSentenceNecessary(s, isSCol7)) {
													nodeText = secondNodeTag.getFirstNodeText();
													bnextSentence = true;
													// When the continuing text spans several lines,
													// indiceEndOfRead becomes the first line that no
													// longer continues the condition.
													if (sText.length > 1) {
														for (int l = 0; l < sText.length; l++) {
															String s1 = sText[l];
															boolean isS1Col7= s1.length() > 6 && s1.charAt(6) != ' ';
															if (!bfound1 && !(s1.startsWith("AND ") || s1.startsWith("OR ") || InitCblgenFromCbltxt.NextSentenceNecessary(s1,isS1Col7))) {
																bfound1 = true;
																indiceEndOfRead = l;
															}
														}
													}
												} else {
													bfound1 = true;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if (nt.getChildren().size() != 0 && nodeText != null && !ifIsOverride) {
				StringBuilder sbnt = new StringBuilder();
				// For example, with indiceEndOfRead 2, lines 0 and 1 are kept, then the NEXT
				// SENTENCE line, then lines 2 onward. With 0 the line is appended after all the
				// text.
				if (bnextSentence && indiceEndOfRead != 0) {
					String[] ls = PdpTool.splitTextIntoArrayLines(nodeText.getContent());
					for (int l = 0; l < indiceEndOfRead; l++) {
						sbnt.append(ls[l]);
						sbnt.append("\r\n");
					}
					sbnt.append("                 NEXT SENTENCE ELSE GO TO     ");
					sbnt.append(nt.getName());
					sbnt.append("-FN.");
					for (int l = indiceEndOfRead; l < ls.length; l++) {
						if (l == indiceEndOfRead) {
							sbnt.append("\r\n");
						}
						sbnt.append(ls[l]);
						sbnt.append("\r\n");
					}
				} else {
					sbnt.append(nodeText.getContent());
					sbnt.append("                 NEXT SENTENCE ELSE GO TO     ");
					sbnt.append(nt.getName());
					sbnt.append("-FN.");
					sbnt.append("\r\n");
				}
				nodeText.setModifyContent(sbnt.toString());
				NodeTag parent = nodeText.getParentNode();
				Properties properties = parent.getProperties(); 
				// Marks the parent so that later steps can see NEXT SENTENCE was inserted.
				properties.setProperty("nS", "true");
			      if(isMspvirtPresent) {	   
					PacbaseNodeTag pntParent=(PacbaseNodeTag)nodeText.getParentNode();
					NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getManageNtim().getHmNtim().get(pntParent.getSort());				
					if (ntim != null && ntim.getText().indexOf("IF ")!=-1) {
						if(!ntim.getProperty("msp").equals("MSPVIRT") ) {
							String[] texts = PdpTool.splitTextIntoArrayLines(ntim.getText());
							sbnt = new StringBuilder();
							for( int j=0 ; j<texts.length;j++) {
								sbnt.append(texts[j]);
								sbnt.append("\r\n");
								// A NEXT SENTENCE line follows every line containing "IF", unless
								// the line before it contains "-B.".
								if( texts[j].indexOf("IF")!=-1 && (j==0||texts[j-1].indexOf("-B.")==-1)) {
									sbnt.append("                 NEXT SENTENCE ELSE GO TO     ");
									sbnt.append(nt.getName());
									sbnt.append("-FN.");
									sbnt.append("\r\n");
								}
							}						
							ntim.setText(sbnt.toString());
						}
					}
			      }
			}
		}
	}

	/**
	 * IsSUP() : call or perform to sub modules who were rejected (begin with comments *!SUP)
	 * @param nt NodeTag
	 * @param model drive or dialog
	 * @return boolean: true if isSUP, else false   */
	public static boolean isSUP (NodeTag nt, String model){
		
		// For "dialog", only the first detail line under the bodies counts, plus lines whose sort
		// contains its sort. The break leaves only the inner loop, but the result stays true.
		boolean isSUP = false;
		String memoFirstSortForDialog =null;	   	  		   	  		 
		for (int j = 0; j < nt.getChildren().size(); j++) {
			Node node = (Node) nt.getChildren().get(j);
			if (node instanceof NodeTag) {
	  	  		NodeTag nTag = (NodeTag) node;
				if (nTag.getName().endsWith("-BODY")) {					
					for (int k = 0; k < nTag.getChildren().size(); k++) {
			  	  		Node children = (Node) nTag.getChildren().get(k);			  	  		
			  	  		if (children instanceof PacbaseNodeTag) {
			  	  			PacbaseNodeTag nTagChildren= (PacbaseNodeTag) children;
		  					if(model.equals("dialog") && memoFirstSortForDialog==null) {
			  					memoFirstSortForDialog = nTagChildren.getSort();							  					
			  	  			} 
			  	  			if (nTagChildren.getFirstNodeText().toString().indexOf("*!SUP")!=-1
			  	  			 && (!model.equals("dialog") || nTagChildren.getSort().indexOf(memoFirstSortForDialog)!=-1) ) {
			  	  				isSUP =true;
			  	  				break;
			  	  		    }
			  	  		}	  	  		
					}
				}
	  	  	}
		}
		return isSUP;
	}

	/**
	 * Recursion depth equals the number of consecutive rejected siblings before nt.
	 */
	private NodeTag searchPreviousNTNotSUP(NodeTag nt, String model) {
		NodeTag previousNt = (NodeTag) nt.getPreviousSiblingWithoutSNT();

		if (!isSUP(previousNt, model)) {
			return previousNt;
		} else {
			return searchPreviousNTNotSUP(previousNt, model);
		}
	}

	private NodeTag searchPreviousNTNotBody(NodeTag nt) {
		// Skips -BODY siblings. Returns null when the previous sibling is missing or is not a tag.
		if (nt.getPreviousSiblingWithoutSNT() instanceof NodeTag) {
			NodeTag previousNt = (NodeTag) nt.getPreviousSiblingWithoutSNT();
			if (previousNt != null && previousNt.getName().indexOf("-BODY") != -1) {
				return searchPreviousNTNotBody(previousNt);
			}
			return previousNt;
		}
		return null;
	}
	
	private NodeTag searchNextNTNotBodyNotFN(NodeTag nt) {
		// Skips -BODY and -FN siblings. Returns null past the last sibling.
		NodeTag nextNt = (NodeTag) nt.getNextSiblingWithoutSNT();
		if (nextNt!=null && (nextNt.getName().indexOf("-BODY") != -1 || nextNt.getName().indexOf("-FN")!=-1)) {
			return searchNextNTNotBodyNotFN(nextNt);
		}
		return nextNt;
	}

	
}
