package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.PositioningErroneousSuspicion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * Compare Pacbase Client/Server Server Reference against Pacbase Client/Server
 * Server Update
 */
public class PacbaseCSServerComparator extends PacbaseComparator {
	/**
	 * Filled by comparePreviousLevel and returned by reference; nothing in this class clears it,
	 * so it grows across comparisons.
	 */
	private ArrayList<PositioningErroneousSuspicion> alPositioningErroneousSuspicions = new ArrayList<PositioningErroneousSuspicion>();
	/**
	 * Maps an update node's old "sort" value to its compare sort; only differing pairs are stored,
	 * and a later pair with the same old sort overwrites the earlier one.
	 */
	private HashMap<String, String> hmCorrespondanceSort = new HashMap<String, String>();

	String[] csServerWorkingIdents = { "3", "3 0", "3 00A" };

	protected static final String[] action80Server = { " R", " RU", " P", " RN", " W", " RW", " D", " UN", " R1",
			" R2", " R3", " EB", " RA", " P-ALL", " RN-ALL" };

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public PacbaseCSServerComparator() {
		super();
		// Set after super() so these identifiers replace whatever the parent constructor assigned.
		workingIdents = csServerWorkingIdents;
	}

	@Override
	public ArrayList<NodeTag> childsOfPrevious(NodeTag insert_node, NodeTag read_node, NodeTag savePrev) {
		// This comparator never supplies children of the previous node; callers receive null.
		return null;
	}

	public ArrayList<PositioningErroneousSuspicion> getPositioningErroneousSuspicions() {
		return alPositioningErroneousSuspicions;
	}

	public HashMap<String, String> getHmCorrespondanceSort() {
		return hmCorrespondanceSort;
	}

	/**
	 * Compares with the compare sort of the update node, which is stored as
	 * its new "sort" property.
	 */
	@Override
	public int compareReadUpdate(PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		String newSort = update_node.getPacbaseCSServerSort().getCompareSort();
		// Keep track of the old sort / new sort correspondence
		if (!update_node.getSort().equals(newSort)) {
			// Recorded before the "sort" property is overwritten below.
			hmCorrespondanceSort.put(update_node.getSort(), newSort);
		}
		Properties properties = update_node.getProperties();
		properties.setProperty("sort", newSort);
		// Written back with setProperties, so the change holds whether getProperties returned the
		// live object or a copy.
		update_node.setProperties(properties);
		// Both sides use the compare sort; the update node's value is now also its stored "sort".
		return Ebcdic.stringCompare(read_node.getPacbaseCSServerSort().getCompareSort(), newSort);
	}

	/**
	 * See method javadoc of parent class.
	 */
	@Override
	public int comparePreviousLevel(PacbaseNodeTag previous_node, PacbaseNodeTag read_node,
			PacbaseNodeTag update_node) {
		// Return codes as used here: 0 when there is no previous node or no rule applies, 7 where
		// the comments ask to continue searching or append after previous_node, 3 to 6 for
		// placements driven by levels.
		String action = update_node.getAction();
		String updateLevel = update_node.getLevel();
		if (previous_node != null) {
			String readLevel = null;
			String previousLevel = previous_node.getLevel();
			// Inline PF reference node: this branch always returns 0 or 7 and skips every later
			// rule.
			if ("05".equals(updateLevel) && (action != null) && action.equals("*C")) { // Inline
																						// PF
																						// reference
																						// node
				String updateRef = update_node.getRef() == null ? null : update_node.getRef().trim(); // Removes the
																// "* " part
																// from the
																// reference
				if ((updateRef != null) && (updateRef.length() == 4)
						&& (updateRef.indexOf(" P") != -1)) {
					// The previous node must be at the "file Reference" level
					if (previousLevel != null && (Float.valueOf(previousLevel) >= Float.valueOf(updateLevel))) {
						// Reached only for a four-character reference containing " P" and a
						// previous level numerically at or above the update level, e.g. "10"
						// against "05".
						if ((!previous_node.getPacbaseCSServerSort().getG3()
								.equals(update_node.getPacbaseCSServerSort().getG3()))
								|| (previous_node.getMSPName() != null)) {
							// File I or O: Append at the end
							return 7;
						}
					}
				}
				return 0;
			}
			if (read_node != null) {
				readLevel = read_node.getLevel();
			}
			// Previous nodes whose trimmed compare sort has fewer than three characters are always
			// passed over.
			if (previous_node.getPacbaseCSServerSort().getCompareSort().trim().length() < 3) {
				return 7;
			}
			if (previous_node.getPacbaseCSServerSort().getG3().equals("I")) {
				// Special case, because the PF, FU, inline, etc, must not be
				// inserted under the tag <I,..>
				// Then we check, if the tag MS is found in the array list, it
				// means that the FU is a child of I
				PacbaseNodeTree pnt = ((PacbaseNodeTree) previous_node.getNodeTree());
				NodeTag nTag = null;
				if (pnt != null) {
					// When the tree exists, its "9" entry must hold a non-empty list, since get(0)
					// throws otherwise.
					ArrayList<NodeTag> alMS = pnt.getTreeTags().get("9");
					nTag = alMS.get(0);
				}
				// Without a tree nTag stays null and this test is skipped.
				if ((nTag != null) && ((nTag.getProperty("attach") == null)
						|| (nTag.getProperty("attach").indexOf("BS P") == -1))) {
					// False tag is inserted after.
					return 7;
				}
				// The tag PF cannot be put under the tag <I because we don't
				// know where is the next tag AT, so we put the tag such as in
				// the reference.
				if ((!previous_node.isFixedTag()) && ((update_node.getPacbaseCSServerSort().getG3().equals("I"))
						|| (update_node.getPacbaseCSServerSort().getG3().equals("K") && ((update_node.getRefPgm() == null)
								|| (update_node.getRefPgm().trim().length() == 0)))))
				{
					return 7;
				}
				return 0;
			}
			if (previous_node.getPacbaseCSServerSort().getG3().equals("O")
					&& previousLevel != null && previousLevel.equals("05")) {
				// Special case for O, all the nodes are at 05
				return 0;
			}
			// previous node is U
			if (previous_node.getPacbaseCSServerSort().getG3().equals("U") && previous_node.getPacbaseCSServerSort()
					.getG4().equals(update_node.getPacbaseCSServerSort().getG4())) {
				// AU81, AU85 ...
				// here we check if the sort is complete and equal for updates
				// function 81
				// and if the level is at same level or under.
				if (previous_node.getPacbaseCSServerSort().getG4().equals("80")
						&& previous_node.getPacbaseCSServerSort().getG6().equals("G")) {
					// AU80-G Function UT files group
					return 7;
				} else if (previous_node.getPacbaseCSServerSort().getG4().equals("81") && previousLevel != null
						&& previousLevel.length() > 0 && previous_node.hasChildrenNodeTag()) {
					// A function 81 previous node that has a level and children is passed over.
					return 7;
				} else if ((previous_node.getPacbaseCSServerSort().compareSort).substring(0,11).equals(
							update_node.getSort().substring(0,11)) &&
						(update_node.getPacbaseCSServerSort().getG9().trim().equals("CG") 
								|| update_node.getPacbaseCSServerSort().getG9().trim().equals("DG") 
								|| update_node.getPacbaseCSServerSort().getG9().trim().equals("EG")) &&
						update_node.getPacbaseCSServerSort().getG0().trim().length() > 0 && previous_node.getPacbaseCSServerSort().getG0().trim().length() == 0) {
					// Both sorts need at least 11 characters; this matches when the update adds a
					// G0 value under a CG, DG or EG group whose G0 the previous node left blank.
					return 7;	
				} else if(previous_node.getPacbaseCSServerSort().compareSort.length() > 22 && update_node.getPacbaseCSServerSort().compareSort.length() > 22 && previousLevel != null && updateLevel != null && Float.valueOf(updateLevel) > Float.valueOf(previousLevel)) {
						return 7;	
				}
				// Any other case with the same G4 stays at 0 and the later rules are not tried.
				return 0;
			}
			String reference = update_node.getProperty("ref");
			// E.g. "AB12 P" trims to a string whose text from index 4 is " P".
			if (reference != null && (reference.trim().length() > 4)) {
				// Ensure that the node reference is "P" type
				if (" P".equals(reference.trim().substring(4))) { // Check
																	// for
																	// " P"
																	// at
																	// the
																	// end
					String previousReference = previous_node.getProperty("ref");
					String previousSort = previous_node.getProperty("sort");
					if (previousReference != null
							&& (previousReference.equals(reference))) { // Setting
																		// update_node
																		// right
																		// after
																		// previous_node
						if (updateLevel != null && previousLevel != null
								&& Float.valueOf(updateLevel) > Float.valueOf(previousLevel)) {
							// Same reference as the previous node and a deeper level: continue
							// searching after it.
							return 7;
						}
					}
				}
			}
			// The *P branch always returns here, with a value from 4 to 7.
			if (action != null && (action.equals("*P")) && updateLevel != null) {
				if (previousLevel != null && previous_node.hasChildrenNodeTag()
						&& ((previous_node.getName().indexOf("-PROC") == -1)
								|| (!update_node.getPacbaseCSServerSort().getG0().equals("9"))
								|| (!update_node.getPacbaseCSServerSort().getGA().equals("9")))
						&& ((EBCDICCompare.stringCompare(update_node.getPacbaseCSServerSort().getG3(),
								"K")) < 0
								|| update_node.getSort().substring(0, 6)
										.equals(previous_node.getSort().substring(0, 6))
								|| Float.valueOf(updateLevel) >= Float.valueOf(previousLevel))) {
					// Example: We insert a detail of a title, So the sort has
					// changed and is positioned in next node (other title)
					// and exact level. Then continue the search.
					// Detail must not be under the other title's detail.
					return 7;
				}
				// previous_node must have a parent; its "level" may be absent.
				String parentLevel = previous_node.getParentNode().getProperty("level");
				if (parentLevel != null && (Float.valueOf(updateLevel) > Float.valueOf(parentLevel))) {
					// Level is updated
					if (read_node == null) {
						// 4 without a read node, 5 with one, when the update level is deeper than
						// the parent's.
						return 4;
					} else {
						// Level is updated
						return 5;
					}
				} else if ((parentLevel == null) && previousLevel != null && (Float.valueOf(previousLevel) >= Float.valueOf(updateLevel))) {
					// With no parent level, 5 only when the previous level is numerically at least
					// the update level; otherwise 6.
					return 5;
				} else {
					return 6;
				}
			}
			if ((action != null) && (action.equals("*C"))) {
				if ((updateLevel != null) && (previousLevel != null)
						&& (Float.parseFloat(updateLevel) > Float.parseFloat(previousLevel))) {
					// Deeper *C lines are passed over; others fall through to the later rules.
					return 7;
				}
			}
			if ((action != null) && (updateLevel != null)) {
				if (action.equals("*A") || action.equals("*R")) {
					if (previousLevel != null && previous_node.hasChildrenNodeTag() && ((!(update_node
							.getPacbaseCSServerSort().getG3().equals("U"))
							|| (!(previous_node.getPacbaseCSServerSort().getG4()
									.equals(update_node.getPacbaseCSServerSort().getG4())))
							|| (!(previous_node.getPacbaseCSServerSort().getG5()
									.equals(update_node.getPacbaseCSServerSort().getG5())))))) {
						// Case : <U81 SUIB R W0 001C> <U81 SUIB> (after an
						// insert with a title line) for processors.
						// Continue to search
						return 7;
					}
					String parentLevel = previous_node.getParentNode().getProperty("level");
					// Also requires an update level of at least 10, so a "05" line never gets 3 or
					// 5 here.
					if (parentLevel != null && (Float.parseFloat(parentLevel) < Float.parseFloat(updateLevel))
							&& !(Float.parseFloat(updateLevel) < 10)) {
						// 5 when the read node is deeper than the update, otherwise 3.
						if (readLevel != null && (Float.parseFloat(updateLevel) < Float.parseFloat(readLevel)))
							return 5;
						return 3; // Level is
									// updated
					} else if (parentLevel == null) {
						// Unlike *B, a missing parent level gives 0 here.
						return 0;
					} else {
						// We skip the title - detail fields
						return 6;
					}
				}
				if (action.equals("*B")) {
					if (previousLevel != null && previous_node.hasChildrenNodeTag()
							&& previous_node.getName().indexOf("-PROC") == -1 && ((!(update_node
									.getPacbaseCSServerSort().getG3().equals("U"))
									|| (!(previous_node.getPacbaseCSServerSort().getG4()
											.equals(update_node.getPacbaseCSServerSort().getG4())))
									|| (!(previous_node.getPacbaseCSServerSort().getG5()
											.equals(update_node.getPacbaseCSServerSort().getG5())))))) {
						// We skip the title - detail fields
						// AU81A0 Field
						// *C Title line
						// *B Detail line 1
						// *B Detail line ...
						// *B Detail line n
						// *P READ ALL MYF IF UPDATE-MODE Q
						// / / / / / / / / / / / / /
						// MOVE ALL THE UPDATABLE FIELDS OF THE MS IN VALUES
						// *B Title line
						// *B Detail line
						// *B Detail line ...
						if (previous_node.getAction() != null && previous_node.getAction().equals("*B")
								&& !(Float.parseFloat(updateLevel) > Float.parseFloat(previousLevel))) {
							// A *B following a *B at the same or a deeper level gets 3 instead of
							// continuing.
							return 3;
						}
						return 7;
					}
					String parentLevel = previous_node.getParentNode().getProperty("level");
					if (parentLevel != null && (Float.parseFloat(parentLevel) < Float.parseFloat(updateLevel))
							&& !(Float.parseFloat(updateLevel) < 10)) {
						if (readLevel != null && (Float.parseFloat(updateLevel) < Float.parseFloat(readLevel)))
							return 5;
						return 3; // Level is
									// updated
					} else if (parentLevel == null) {
						// A missing parent level gives 4 for *B, where *A and *R give 0.
						return 4;
					} else {
						// We skip the title - detail fields
						return 6;
					}
				}
			}
			// Continues when the trimmed reference is six characters ending in 'P', e.g. "AB12 P",
			// with a deeper update level, or when the reference contains "USER" anywhere.
			if (action == null && previousLevel != null && reference != null) {
				// Previous node and update node are variables (e.g. CAV900),
				// so we must continue the search.
				if ((reference.trim().length() == 6 && reference.trim().charAt(5) == 'P' && updateLevel != null
						&& Float.parseFloat(previousLevel) < Float.parseFloat(updateLevel))
						|| (reference.indexOf("USER") != -1)) {
					return 7;
				}
			}
			// Reached only with a read node, a deeper update level and a logical view; the
			// suspicion is recorded before returning 7.
			if (read_node != null && updateLevel != null && previousLevel != null
					&& Float.parseFloat(updateLevel) > Float.parseFloat(previousLevel)
					&& update_node.getLogicalView() != null) {
				// Cannot find the correct position. We record a
				// "Positioning erroneous suspicion".
				if (update_node.getLogicalView() != null) {
					PositioningErroneousSuspicion pes = new PositioningErroneousSuspicion();
					// Name characters 1 and 2 give the function: "F8095" records "80" and "95",
					// "F80" records "80" and two spaces. The name must have at least three
					// characters.
					pes.setFunction(update_node.getName().substring(1, 3));
					if (update_node.getName().length() > 3) {
						pes.setSubFunction(update_node.getName().substring(3));
					} else {
						pes.setSubFunction("  ");
					}
					alPositioningErroneousSuspicions.add(pes);
				}
				return 7;
			}
			// Without a read node: 0 only when the previous G7 is "W" and the reference is six
			// characters ending in " P"; otherwise 7.
			if (read_node == null) {
				if ("W".equals(previous_node.getPacbaseCSServerSort().getG7().trim())
						&& (reference != null && reference.length() == 6 && " P".equals(reference.substring(4)))) {
					return 0;
				}
				return 7;
			}
		}
		return 0;
	}

	/**
	 * Compare the levels of the read node and the update node.
	 * 
	 * @param read_node
	 * @param update_node
	 * @return the insert option
	 */
	@Override
	public int compareReadLevel(PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		String action = update_node.getAction();
		String readLevel = read_node.getLevel();
		String updateLevel = update_node.getLevel();
		// read_node must have a parent; its "level" may be absent.
		String parentLevel = read_node.getParentNode().getProperty("level");
		if ((update_node.getMSPName() != null) && (read_node.getMSPName() == null)) {
			// Needs a read sort of at least two characters; its second character is compared with
			// the update's G3.
			if (!(read_node.getSort().substring(1, 2)).equals(update_node.getPacbaseCSServerSort().getG3())) {
				return 3;
			}
		}
		// No action or *C, with a level not higher than the parent level
		if (((action == null) || (action.equals("*C"))) && (updateLevel != null) && (parentLevel != null)
				&& !(Float.parseFloat(updateLevel) > Float.parseFloat(parentLevel))) {
			return 6;
		}
		// A level-less read node gets 6 when the update level is numerically equal to or lower
		// than the parent level.
		if (readLevel == null && updateLevel != null) {
			if (!(parentLevel == null) && (Float.parseFloat(parentLevel) == Float.parseFloat(updateLevel))) {
				// Normal case where we insert a tag under a tag which has no
				// level.
				// So no title line. It stops here.
				return 6;
			} else if (!(parentLevel == null) && (Float.parseFloat(updateLevel) < Float.parseFloat(parentLevel))) {
				return 6;
			}
		}
		if ((updateLevel != null) && (readLevel != null)) {
			if (Float.parseFloat(updateLevel) < Float.parseFloat(readLevel) && // On
																				// doit
																				// etre
																				// plus
																				// haut
																				// donc
																				// continuer
					((update_node.getLogicalView() != null && read_node.getLogicalView() != null
							&& update_node.getLogicalView().equals(read_node.getLogicalView()))
							|| update_node.getLogicalView() == null)) {
				// 9U80
				// ..
				// AU81
				// ....
				// AU85
				// ******
				// 9U81
				// ..
				// On ne doit pas continuer la recherche encore apres AU85
				if (update_node.getSort().startsWith("9U80") && read_node.getSort().startsWith("9U81")) {
					return 3;
				}
				if ((parentLevel != null) && ((Float.parseFloat(parentLevel)) == Float.parseFloat(updateLevel))) {
					// 001A Field
					// 002G Field
					// **file I
					// **file G
					// 001A Field
					// 002A Field
					// 002G Field
					// *C
					// We insert 002A Field (same level)
					return 6;
				}
				// 5 when the update sits numerically below the read level, e.g. "05" against "10",
				// and not at the parent's level.
				return 5;
			}
		}
		// Default when no earlier rule applied.
		return 3; // Level is updated
	}

	/**
	 * Tells whether childNode is under node, according to their levels.
	 * 
	 * @param node
	 * @param childNode
	 * @return true if childNode is a child of node
	 */
	@Override
	protected boolean isChildOfProcedureNode(PacbaseNodeTag node, PacbaseNodeTag childNode) {
		PacbaseCSServerSort nodeSort = node.getPacbaseCSServerSort();
		PacbaseCSServerSort childNodeSort = childNode.getPacbaseCSServerSort();
		// Levels are compared only when node is not a U node or both nodes share the same G3.
		if (!(nodeSort.getG3().equals("U")) || (nodeSort.getG3().equals(childNodeSort.getG3()))) {
			// node must have a level here, since equals is called on it.
			if (node.getLevel().equals("00")) { // 00 level is used only for PF
												// levels.
				return false;
			}
			String nodeLevel = node.getProperty("level");
			String childLevel = childNode.getProperty("level");
			// Numeric comparison, so "5" and "05" are equal and "10" counts as under "05".
			if (nodeLevel != null && childLevel != null
					&& (Float.parseFloat(childLevel) > Float.parseFloat(nodeLevel))) {
				// We consider that the childNode is under a PF, because the
				// level is > .
				return true;
			}
			return false;
		}
		return false;
	}
}
