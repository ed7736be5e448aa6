package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.pacbase.InitCblgenFromCbltxt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Merge Pacbase
 */
public class Merge implements IMerge {
	
	private PacbaseNodeTag ntRef = null; // Used in transmissionRef(Server|Dialog)
	/**
	 * When true, createTagForDu also rewrites the memorized text for VIRTUAL condition lines.
	 */
	boolean isMspvirtPresent = false;
	/**
	 * Parameter markers in order; findPositionInParamTable returns the index, for example "$0"
	 * gives 9 and "$A" gives 10.
	 */
	private String[] paramTable = {"$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$0", "$A", "$B", "$C", "$D",
			"$E", "$F", "$G", "$H", "$I", "$J"};

	/**
	 * Create GO TO for ELSE
	 * 
	 * @param pntMsp MSP tree
	 * @param nodeTagsWithElse all nodes with ELSE
	 * @param nodeTagsWithDo all nodes with DO
	 * @param nodeTagsWithDw all nodes with DW
	 * @param nodeTagsWithDu all nodes with DU
	 * @param nodeTagsWithIf all nodes with IF
	 * @param nodeTagsWithDCDIDV all nodes with DCDIDV
	 * @param model model
	 * @param pntPgm program tree
	 */
	private void createTagForElse(PacbaseNodeTree pntMsp, final ArrayList<NodeTag> nodeTagsWithElse,
								  final ArrayList<NodeTag> nodeTagsWithDo, final ArrayList<NodeTag> nodeTagsWithDw,
								  final ArrayList<NodeTag> nodeTagsWithDu, final ArrayList<NodeTag> nodeTagsWithIf,
								  final ArrayList<NodeTag> nodeTagsWithDCDIDV, 
								  String model, PacbaseNodeTree pntPgm) {
		for (int i = 0; i < nodeTagsWithElse.size(); i++) {
			NodeTag nt = nodeTagsWithElse.get(i);
			// Sort is read positionally: character 0, function at 1-2, subfunction at 4-5, so sort
			// needs at least six characters.
			if (!isSUP(nt, model)) {
				final String level = nt.getProperty("level");
				final String sort = nt.getProperty("sort");
				NodeTag previousNt = searchPreviousNTNotSUP(nt, model);
				if (previousNt != null) {				
					if (nodeTagsWithDo.indexOf(previousNt) == -1 &&
						nodeTagsWithDw.indexOf(previousNt) == -1 &&
						nodeTagsWithDu.indexOf(previousNt) == -1) {

						final String previousSort = previousNt.getProperty("sort");
						if (nodeTagsWithIf.indexOf(previousNt) != -1 ||
							nodeTagsWithDCDIDV.indexOf(previousNt) != -1) {
							// && binds tighter than ||, so this holds when both tags share the
							// function (sort characters 1-2), or when the previous subfunction
							// (characters 4-5) is blank and equal to this one's.
							if (previousSort.substring(1, 3).equals(sort.substring(1, 3)) ||
								previousSort.substring(4, 6).trim().length() == 0 && previousSort.substring(4, 6).equals(sort.substring(4, 6))) {
								final String previousLevel = previousNt.getProperty("level");
								if (previousSort.charAt(0) == '9' && previousSort.trim().length() <= 8
									&& level != null && level.equals(previousLevel)) {
									PacbaseNodeTag nTag = new PacbaseNodeTag();
									nTag.setName(previousNt.getName() + "-900");
									Properties properties = new Properties();
									// Character 3 of the sort becomes '8', so "9AB 10" gives
									// "9AB810".
									properties.setProperty("sort", previousSort.substring(0, 3) + "8" + previousSort.substring(4, 6));
									properties.setProperty("msp", previousNt.getProperty("msp"));
									nTag.setFixedTag(true);
									nTag.setProperties(properties);
									nTag.setParentNode(previousNt);
									final ArrayList<Node> aln = new ArrayList<Node>();
									NodeText nText = new NodeText();
									// Seven leading blanks put the label in COBOL area A. The GO
									// TO targets the ELSE tag's -FN paragraph.
									nText.setInitContent("       " + nTag.getName() + ". GO TO " + nt.getName() + "-FN." + "\r\n");
									nText.setParentNode(nTag);
									aln.add(nText);
									nTag.setChildren(aln);
									// The new tag is inserted before the previous tag's last child
									// tag.
									previousNt.addSonBefore(nTag, previousNt.getLastNodeTag());
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Create a tag for DU, DO or DW
	 * 
	 * @param nt NodeTag of DO, DW or DU
	 * @param suffix "-A." or "."
	 * @param model model
	 */
	private void createTagForDoDuDw(NodeTag nt, String suffix, String model) {
		
		if (!isSUP(nt, model)) {
			final String sort = nt.getProperty("sort");
			PacbaseNodeTag nTag = new PacbaseNodeTag();
			nTag.setName(nt.getName() + "-900");
			Properties properties = new Properties();
			properties.setProperty("sort", sort.substring(0, 3) + "8" + sort.substring(4, 6));
			properties.setProperty("msp", nt.getProperty("msp"));
			nTag.setFixedTag(true);
			nTag.setProperties(properties);
			nTag.setParentNode(nt);
			final ArrayList<Node> aln = new ArrayList<Node>();
			NodeText nText = new NodeText();
			nText.setInitContent("       " + nTag.getName() + ". GO TO " + nt.getName() + suffix + "\r\n");
			nText.setParentNode(nTag);
			aln.add(nText);
			nTag.setChildren(aln);
			nt.addSonBefore(nTag, nt.getLastNodeTag());
		}
	}
	
	/**
	 * Create GO TO for DO
	 * 
	 * @param pntMsp MSP tree
	 * @param nodeTagsWithDo all nodes with DO
	 * @param model model
	 */
	private void createTagForDo(PacbaseNodeTree pntMsp, ArrayList<NodeTag> nodeTagsWithDo, String model) {
		
		for (int i = 0; i < nodeTagsWithDo.size(); i++) {
			NodeTag nt = nodeTagsWithDo.get(i);
			createTagForDoDuDw(nt, "-A.", model);
		}
	}
	
	/**
	 * Create GO TO for DW
	 * 
	 * @param pntMsp MSP tree
	 * @param nodeTagsWithDw : all nodes with DW
	 * @param model model 
	 */
	private void createTagForDw(PacbaseNodeTree pntMsp, final ArrayList<NodeTag> nodeTagsWithDw, String model) {
		for (int i = 0; i < nodeTagsWithDw.size(); i++) {
			final NodeTag nt = nodeTagsWithDw.get(i);
			createTagForDoDuDw(nt, ".", model);
		}
	}
	
	/**
	 * Create GO TO for DU
	 * 
	 * @param pntMsp MSP tree
	 * @param nodeTagsWithDu all nodes with DU
	 * @param model model
	 */
	private void createTagForDu(PacbaseNodeTree pntMsp, final ArrayList<NodeTag> nodeTagsWithDu, String model) {
		for (int i = 0; i < nodeTagsWithDu.size(); i++) {
			final NodeTag nt = nodeTagsWithDu.get(i);
			createTagForDoDuDw(nt, "-A.", model);
			Iterator it = nt.getChildren().iterator();
			PacbaseNodeTag bodyTag = null;
			while (it.hasNext()) {
				NodeTag nTag = (NodeTag) it.next();
				if (nTag instanceof PacbaseNodeTag) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) nTag;
					if (pnt.isBodyTag()) {
						bodyTag = pnt;
						break;
					}
				}
			}

			if (bodyTag != null) {
				final String function  = bodyTag.getSort().substring(1, 3);
				final String subfunction = bodyTag.getSort().substring(4, 6).trim();
				StringBuilder sbb = new StringBuilder();
				for (int j=0; j < 36; j++) {
					sbb.append(" ");
				}
				// sbb holds 36 blanks, "GO TO     F<function><subfunction>-FN.", then a new line
				// "F<function><subfunction>-B.". For function "20" and subfunction "10" that gives
				// F2010-FN. and F2010-B.; a blank subfunction gives F20-FN.
				sbb.append("GO TO     F");
				sbb.append(function);
				sbb.append(subfunction);
				sbb.append("-FN.");
				sbb.append("\r\n");
				sbb.append("       F");
				sbb.append(function);
				sbb.append(subfunction);
				sbb.append("-B.");
				NodeText nText = bodyTag.getFirstNodeText();
				String[] ls = PdpTool.splitTextIntoArrayLines(nText.getContent());
				StringBuilder sba = new StringBuilder();
				// The -A label is placed right after the first line of the body text, ahead of the
				// remaining lines.
				sba.append(ls[0]);
				sba.append("\r\n");
				sba.append("       F");
				sba.append(function);
				sba.append(subfunction);
				sba.append("-A.");
				for (int j=1; j < ls.length; j++) {
					sba.append("\r\n");
					sba.append(ls[j]);
				}
				// With a single child the body text has nothing to defer to, so the GO TO and -B
				// lines are appended to it directly.
				if (bodyTag.getChildren().size() == 1) {
					sba.append("\r\n");
					sba.append(sbb.toString());
				}
				nText.setModifyContent(sba.toString());
				PacbaseNodeTag memoBodyChildren = null;
				if (bodyTag.getChildren().size() > 1) {
					for (int j=1; j < bodyTag.getChildren().size(); j++) {
						final PacbaseNodeTag bodyChildren = (PacbaseNodeTag) bodyTag.getChildren().get(j);
						final String text = bodyChildren.getNodeText().getContent().toString().substring(6).trim();
						final boolean isSCol7 = text.length() > 0 && bodyChildren.getNodeText().getContent().charAt(6) != ' ';
						// Only the leading run of continuation children is scanned, stopping at
						// the first child that is neither "*!N" nor a sentence that
						// InitCblgenFromCbltxt.NextSentenceNecessary accepts. Text is read from
						// column 7 on, and isSCol7 flags a non-blank column 7.
						if ("*!N".equals(text.trim()) || (text.length() != 0 && InitCblgenFromCbltxt.NextSentenceNecessary(text, isSCol7))) {
							// "*!N" and other "*!" lines keep the scan going but are never chosen
							// as the place to append the GO TO.
							if (text.length() < 2 || (!"*!".equals(text.substring(0, 2)))) {
								memoBodyChildren = bodyChildren;
							}
						} else {
							break;
						}
					}
					if (memoBodyChildren != null) {					
						StringBuilder sb = new StringBuilder();
						sb.append(memoBodyChildren.getFirstNodeText().getContent());
						sb.append("\r\n");
						sb.append(sbb.toString());
						memoBodyChildren.getFirstNodeText().setModifyContent(sb.toString());
					} else {
						sba.append("\r\n");
						sba.append(sbb.toString());
						nText.setModifyContent(sba.toString());
					}
				}
				if (isMspvirtPresent) {
					// Replace the VIRTUAL condition line in the memorized text
					if (bodyTag.getFirstNodeTag() != null && bodyTag.getFirstNodeTag() instanceof PacbaseNodeTag) {
						PacbaseNodeTag bodyPnt = (PacbaseNodeTag) bodyTag.getFirstNodeTag();
						NodeTagInfoForMerge ntim = (NodeTagInfoForMerge) getManageNtim().getHmNtim().get(bodyPnt.getSort());
						if (ntim != null) {
							final String[] textSba = PdpTool.splitTextIntoArrayLines(sba.toString());
							final String[] textNtim = PdpTool.splitTextIntoArrayLines(ntim.getText());
							StringBuilder sb = new StringBuilder();
							// The memorized text is replaced only when its first line matches. Its
							// second line then stands in for each "IF    CONDITION = VIRTUAL"
							// line, so it must have at least two lines whenever such a line
							// occurs.
							if (textSba[0].trim().equals(textNtim[0].trim())) {
								for (int j=0; j < textSba.length; j++) {
									if (j != 0) {
										sb.append("\r\n");
									}
									if (!textSba[j].trim().equals("IF    CONDITION = VIRTUAL")) {
										sb.append(textSba[j]);
									} else {
										sb.append(textNtim[1]);
									}
								}
								ntim.setText(sb.toString());
							}
						}
					}
				}
			}	
		}
	}
	
	/**
	 * Create user services
	 * 
	 * @param pntMsp MSP tree
	 * @param userServices user service nodes
	 */
	private void createUserServices(PacbaseNodeTree pntMsp, ArrayList<NodeTag> userServices) {
		// Every child of a user service is cast to PacbaseNodeTag. The "ref" property needs at
		// least five characters, since its test value starts at character 5.
		for (int i = 0; i < userServices.size(); i++) {
			NodeTag nt = userServices.get(i);
			for (int j = 0; j < nt.getChildren().size(); j++) {
				PacbaseNodeTag children = (PacbaseNodeTag) nt.getChildren().get(j);
				if (children.getName().indexOf("-BODY") != -1) {
					NodeText nText = children.getFirstNodeTag().getNodeText();
					StringBuilder sb = new StringBuilder();
					sb.append(nText);
					for (int k=0; k < 14; k++) {
						sb.append(" ");
					}
					sb.append("IF  TECH-SRVUSR  =  '");
					sb.append(nt.getProperty("ref").substring(5).trim());
					// Pads until the trimmed line reaches 68 characters, so the closing quote
					// lands at a fixed place whatever the ref length.
					for (int k = sb.toString().trim().length(); k < 68; k++) {
						sb.append(" ");
					}
					sb.append("'");
					sb.append("\r\n");
					for (int k=0; k < 14; k++) {
						sb.append(" ");
					}
					sb.append("NEXT SENTENCE ELSE GO TO ");
					sb.append(nt.getName());
					sb.append("-FN.");
					sb.append("\r\n");
					nText.setInitContent(sb.toString());
				}
			}
		}
	}

	/**
	 * Set the sort of the procedure NodeTag and its children,
	 * or remove the procedure tag if PROCEDURE DIVISION is absent
	 * 
	 * @param pntMsp MSP tree
	 */
	private void transformSortForProcedure(PacbaseNodeTree pntMsp) {
		if (pntMsp.getTagProcedure() != null) {
			
			/* Search "PROCEDURE DIVISION" */
			boolean isProcedureDivisionPresent = false;
			for (int i = 0; i < pntMsp.getTagProcedure().getAllNodeTexts().size(); i++) {
				NodeText nt = (NodeText) pntMsp.getTagProcedure().getAllNodeTexts().get(i);
				if (nt.getContent().indexOf("PROCEDURE DIVISION") != -1) {
					isProcedureDivisionPresent = true;
					break;
				}
			}
			
			if (isProcedureDivisionPresent) {
				NodeTag nt = pntMsp.getTagProcedure();
				Properties properties = nt.getProperties();
				// Procedure children get "9  0" followed by their name from character 2 on, which
				// requires names of at least two characters. They also become fixed tags.
				properties.setProperty("sort", "9  0");
				nt.setProperties(properties);
				Iterator itChildren = nt.getChildren().iterator();
				while (itChildren.hasNext()) {
					final Node nodeChildren = (Node) itChildren.next();
					if (nodeChildren instanceof NodeTag) {
						nt = (NodeTag) nodeChildren;
						properties = nt.getProperties();
						properties.setProperty("sort", "9  0" + nt.getName().substring(2));
						nt.setProperties(properties);
						nt.setFixedTag(true);
					}
				}
			} else {
				// Without PROCEDURE DIVISION the procedure tag is removed only in the edition.
				pntMsp.removeNodeTagOnlyInEdition(pntMsp.getTagProcedure());
			}
		}
	}
	
	/**
	 * Transmit categ, ref and action of the reference node tag
	 * to the server procedure node tags that follow it.
	 * 
	 * @param pntMsp Tree Msp
	 * @param nt bodytag
	 */
	private void transmissionRefServer(PacbaseNodeTree pntMsp, NodeTag nt) {
		for (int i = 0; i < nt.getChildren().size(); i++) {
			Node node = (Node) nt.getChildren().get(i);
			if (node instanceof NodeTag) {
				final PacbaseNodeTag pnt = (PacbaseNodeTag) node;
				if (pnt.isProcedureTag()) {
					// ntRef carries over between siblings and recursive calls. It is dropped as
					// soon as the function (sort characters 1-2) changes, so a reference never
					// spreads across functions.
					if (ntRef != null && !pnt.getSort().substring(1, 3).equals(ntRef.getSort().substring(1, 3))) {
						ntRef = null;
					}
					if (pnt.getRef() != null) {
						// A tag with a ref becomes the reference only when its action is not "*C"
						// or its ref contains "USER " or " EX ".
						if ((pnt.getAction() != null && !pnt.getAction().equals("*C")) ||
							(pnt.getRef() != null && (pnt.getRef().indexOf("USER ") != -1 ||
													  pnt.getRef().indexOf(" EX ") != -1))) {
							ntRef = pnt;
						}
					} else {
						PacbaseNodeTag parentPnt = null;
						if (pnt.getParentNode() instanceof PacbaseNodeTag) {
							parentPnt = (PacbaseNodeTag) pnt.getParentNode();
						}
						if(pntMsp.getFunctions££80EX().indexOf(pnt.getSort().substring(0, 6)) == -1) {
							// An artificially created tag under a "*C" parent takes the parent's
							// ref, but only when no reference is active and the parent ref has
							// neither "BS " nor "ES ".
							if (pnt.getMSPName().equals("artificialCreate") &&
								ntRef == null && pnt.getRef() == null && pnt.getLevel() != null &&
								parentPnt != null && parentPnt.getAction() != null && parentPnt.getAction().equals("*C") &&
								parentPnt.getRef().indexOf("BS ") == -1 && parentPnt.getRef().indexOf("ES ") == -1) {
								Properties properties = pnt.getProperties();
								properties.setProperty("ref", parentPnt.getRef());
							} else if (ntRef != null && pnt.getLevel() != null && !pnt.getSort().substring(0, 6).equals("980099")) {
								Properties properties = pnt.getProperties();
								if (ntRef.getCateg() != null) {
									properties.setProperty("categ", ntRef.getCateg());
								}
								if (ntRef.getRef() != null) {
									properties.setProperty("ref", ntRef.getRef());
								}
								if (ntRef.getAction() != null) {
									properties.setProperty("action", ntRef.getAction());
									// Inheriting an action makes the tag no longer fixed.
									pnt.setFixedTag(false);
								}
								if ((pnt.getAction() != null && !pnt.getAction().equals("*C")) ||
										(pnt.getRef() != null && (pnt.getRef().indexOf("USER ") != -1 ||
																  pnt.getRef().indexOf(" EX ") != -1))) {
									ntRef = pnt;
								}
							}
						}
					}
					transmissionRefServer(pntMsp, pnt);
				}
			}
		}
	}
	/**
	 * Transmit all information to node tag dialog
	 * 
	 * @param pntMsp MSP tree
	 * @param nt bodytag
	 * @param model model 
	 */
	private void transmissionRefDialog(PacbaseNodeTree pntMsp, NodeTag nt, String model) {
		for (int i = 0; i < nt.getChildren().size(); i++) {
			Node node = (Node) nt.getChildren().get(i);
			if (node instanceof NodeTag) {
				final PacbaseNodeTag pnt = (PacbaseNodeTag) node;
				if (PacbaseNodeTree.dialogFunctions.contains(pnt.getSort().substring(1, 3)) &&
					pnt.getProperty("level") != null && pnt.getSort().substring(4, 6).trim().length() != 0 &&
					!pnt.getSort().substring(1, 6).equals("25099") && 
					!pnt.getSort().substring(1, 6).equals("80098") &&
					!pnt.getSort().substring(1, 6).equals("80099")) {
					if (ntRef != null && !pnt.getSort().substring(1, 3).equals(ntRef.getSort().substring(1, 3))) {
						ntRef = null;
					}
					if (pnt.getProperty("ref") != null) {
						if (!isSUP(pnt, model)) {
							ntRef = pnt;
						}
					} else {
						if (ntRef != null && (pnt.getAction() == null || pnt.getAction().charAt(0) != '*')) {
							final Properties properties = pnt.getProperties();
							if (ntRef.getProperty("categ") != null) {
								properties.setProperty("categ", ntRef.getProperty("categ"));
							}
							if (ntRef.getProperty("ref") != null) {
								properties.setProperty("ref", ntRef.getProperty("ref"));
							}
							if (ntRef.getProperty("action") != null) {
								properties.setProperty("action", ntRef.getProperty("action"));
							}
							// A level "09.5" tag, or an artificially created function-80 tag,
							// whose inherited ref contains an inner blank is moved to level 10 and
							// flagged SF80.
							if ((pnt.getLevel().equals("09.5") || pnt.isFunction80() && pnt.getMSPName().equals("artificialCreate")) &&
								pnt.getRef() != null && pnt.getRef().trim().indexOf(" ") != -1) {
								properties.setProperty("level", "10");
								properties.setProperty("SpecialF80", "SF80");
							}
							properties.setProperty("remove_properties", "YES");
						}
						// Every qualifying tag without a ref becomes the next reference, whether
						// or not it inherited anything.
						ntRef = pnt;
					}
				}
				// The recursion runs for every child tag, including those that fail the dialog
				// filter above.
				transmissionRefDialog(pntMsp, pnt, model);
			}
		}
	}
	/**
	 * Cut the new text into lines and memorize the parameters of each line
	 *
	 * @param newText the new text
	 * @param texts the lines of the text
	 * @param separators all separators
	 * @param memoParams the parameters of each line
	 */
	private void transformNewText(String newText, ArrayList<String> texts, ArrayList<String> separators, ArrayList<ArrayList<String>> memoParams) {
		String part = null;
		if (newText.contains("\r") || newText.contains("\n") || newText.contains("\r\n")) {
			// We cut the text according to the line separator
			int indexOfSeparator = -1;
			int i = 0;
			while (i < newText.length()) {
				// Initialize indices
				int indR = newText.indexOf("\r", i);
				int indN = newText.indexOf("\n", i);
				int indRN = newText.indexOf("\r\n", i);
					
				// Retrieve the minimum index different from -1 among the indices
				if (indR != -1) {
					if (indN != -1) {
						if (indRN != -1) {
							int indInt = Math.min(indR, indN);
							indexOfSeparator = Math.min(indInt, indRN);
						} else {
							indexOfSeparator = Math.min(indR, indN);
						}
					} else if (indRN != -1) {
						indexOfSeparator = Math.min(indR, indRN);
					} else {
						indexOfSeparator = indR;
					}
				} else if (indN != -1) {
					if (indRN != -1) {
						indexOfSeparator = Math.min(indN, indRN);
					} else {
						indexOfSeparator = indN;
					}
				} else {
					indexOfSeparator = indRN;
				}
					
				// Cut the new text correctly
				if (indexOfSeparator != -1) {
					part = newText.substring(i, indexOfSeparator);
					ArrayList<String> al = memoParams(part);
					memoParams.add(al);
					texts.add(part);
					i += part.length();
					// A "\r" at the start of "\r\n" gives indR == indRN, so the pair is consumed
					// as one two-character separator. For example, "A\r\nB" yields texts [A, B]
					// and separators [\r\n].
					if (indexOfSeparator == indRN) {
						part = newText.substring(indexOfSeparator, indexOfSeparator + 2);
						separators.add(part);
						i += part.length();
					} else {
						part = newText.substring(indexOfSeparator, indexOfSeparator + 1);
						separators.add(part);
						i += part.length();
					}
				} else {
					ArrayList<String> al = memoParams(newText.substring(i));
					memoParams.add(al);
					texts.add(newText.substring(i));
					i = newText.length(); // End of loop
				}
			}
		} else {
			ArrayList<String> al = memoParams(newText);
			memoParams.add(al);
			texts.add(newText);
		}
	}

	/**
	 * Create the parameters of the String text
	 * 
	 * @param text text
	 * @return parameters for son
	 */
	private ArrayList<String> memoParams(String text) {
		ArrayList<String> al = new ArrayList<String>();
		// Collects each "$" with the character after it, in order. For example, "MOVE $1 TO $A"
		// gives [$1, $A]. A "$" in last position is dropped.
		for (int i = 0, length = text.length(); i < length; i++) {
			if (text.contains("$")) {
				int index = text.indexOf('$');
				if (index + 1 < text.length()) {
					al.add(text.substring(index, index + 2));
				}
				i = index + 1;
				text = text.substring(index + 1);
			} else {
				return al;
			}
		}
		return al;
	}

	/**
	 * Replace in the text all the parameters
	 * 
	 * @param pnTrees trees
	 * @param model model
	 */
	private void transformParameters(List<PacbaseNodeTree> pnTrees, String model) {
		for (int i = 0; i < pnTrees.size(); i++) {
			PacbaseNodeTree pnt = pnTrees.get(i);
			List<String> params = null;
			List<String> initialParams = null;
			for (int j = 0; j < pnt.getTreeNodesWithParam().size(); j++) {
				Node node = (Node) pnt.getTreeNodesWithParam().get(j);
				// Each tag after the first restarts from a copy of the first node's parameters, so
				// changes made for one tag do not carry into the next.
				if (params != null && node.isNodeTag()) {
					params = new ArrayList<String>();
					for (int k = 0; k < initialParams.size(); k++) {
						params.add(initialParams.get(k));
					}
				}
				if (j == 0) {
					if (node.isNodeTag()) {
						params = initParams((NodeTag)node);
					} else {
						params = initParams(((NodeText)node).getParentNode());
					}
					if (params != null) {
						initialParams = new ArrayList<String>();
						for (int k = 0; k < params.size(); k++) {
							initialParams.add(params.get(k));
						}
					}
				}
				if (params != null) {
					if (node.isNodeTag()) {
						transformParameterForNodeTag(node, params, pnt, model, initialParams);
					} else {
						transformParameterForNodeText(node, params, initialParams, model);
					}
				} else {
					// If the first node yields no parameters, the whole tree is skipped and no
					// "params" property is written.
					break;
				}
			}
			if (initialParams != null) {
				StringBuilder sb = new StringBuilder();
				for (int k = 0; k < initialParams.size(); k++) {
					if (k != 0) {
						sb.append(",");
					}
					sb.append(writeParam(initialParams.get(k)).toString());
				}
				// Every node with parameters, or the parent of a text node, receives the same
				// comma-joined list built from the first node's parameters.
				for (int j = 0; j < pnt.getTreeNodesWithParam().size(); j++) {
					Node node = (Node) pnt.getTreeNodesWithParam().get(j);
					if (node.isNodeTag()) {
						((NodeTag) node).getProperties().setProperty("params", sb.toString());
					} else {
						((NodeText) node).getParentNode().getProperties().setProperty("params", sb.toString());
					}
				}
			}
		}
	}
	/**
	 * Find position
	 * 
	 * @param value element to find
	 * @return index in the paramTable
	 */
	private int findPositionInParamTable(String value) {		
		for (int i = 0; i < paramTable.length; i++) {
			if (paramTable[i].equals(value))
				return i;
		}
		// Returns -1 for a value not in paramTable.
		return -1;
	}


}
