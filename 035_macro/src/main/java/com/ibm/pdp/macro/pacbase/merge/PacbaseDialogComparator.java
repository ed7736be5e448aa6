/*
 * Specialises the Pacbase merge comparator for dialog code by replacing the inherited
 * working-storage identifiers and layering dialog-specific rules over the superclass comparisons.
 * compareReadUpdate orders nodes by their full sort strings, while comparePreviousLevel and
 * compareReadLevel walk ordered chains of level, function, reference and action tests that return
 * a fixed integer code and otherwise defer to the superclass. The help-screen and special-F65
 * flags are set by callers and change which rule in comparePreviousLevel applies, so they must be
 * set before comparing.
 */
package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;

import java.util.ArrayList;

/**
 * Pacbase comparator for Dialog
 * 
 */
public class PacbaseDialogComparator extends PacbaseComparator {

	/**
	 * Instance field that the constructor assigns to the inherited workingIdents, so each dialog
	 * comparator gets these three identifiers instead of the superclass default.
	 */
	String[] dialogWorkingIdents = { "3", "3 0", "3 00A" };

	/**
	 * When true, an update node whose refInPgm is "ZZ" enters the ZZ branch of
	 * comparePreviousLevel even if its sort reference is not "ZZ".
	 */
	boolean isHelpScreen = false;

	boolean codeMvtPresentF35;
	
	/**
	 * When true, suppresses the function 65 rule in comparePreviousLevel that would return 3.
	 */
	boolean SpecialF65;

	/**
	 * Creates a new instance of Pacbase dialog comparator
	 */
	public PacbaseDialogComparator() {
		workingIdents = dialogWorkingIdents;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList<NodeTag> childsOfPrevious(NodeTag insert_node, NodeTag read_node, NodeTag savePrev) {
		// Always returns null, so this comparator supplies no child list for the previous node.
		return null;
	}

	public boolean isHelpScreen() {
		return isHelpScreen;
	}

	/**
	 * The Boolean argument is auto-unboxed, so passing null throws NullPointerException.
	 */
	public void setHelpScreen(Boolean b) {
		this.isHelpScreen = b;
	}

	public boolean isCodeMvtPresentF35() {
		return codeMvtPresentF35;
	}

	public boolean isSpecialF65() {
		return SpecialF65;
	}
	
	public void setSpecialF65(Boolean b) {
		this.SpecialF65 = b;
	}

	public void setCodeMvtPresentF35(Boolean b) {
		this.codeMvtPresentF35 = b;
	}

	/**
	 * @see com.ibm.pdp.macro.pacbase.merge.PacbaseComparator#compareReadUpdate(com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag,
	 *      com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag)
	 */
	public int compareReadUpdate(PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		// Delegates to Ebcdic.stringCompare on the two complete sort strings obtained through this
		// comparator.
		return Ebcdic.stringCompare(read_node.getPacbaseSort(this).getSort(), update_node.getPacbaseSort(this).getSort());
	}

	/**
	 * @see com.ibm.pdp.macro.pacbase.merge.PacbaseComparator#isChildOfProcedureNode(com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag,
	 *      com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag)
	 */
	protected boolean isChildOfProcedureNode(PacbaseNodeTag node, PacbaseNodeTag childNode) {
		PacbaseSort nodeSort = node.getPacbaseSort(this);
		PacbaseSort childNodeSort = childNode.getPacbaseSort(this);
		// For two function 80 nodes whose refs are both at least four characters long, differing
		// first four characters rule out the parent-child link before the superclass is asked; for
		// example refs "ABCD01" and "ABCE01" give false.
		if (nodeSort.getFunction().equals("80") && nodeSort.getFunction().equals(childNodeSort.getFunction())
				&& node.getRef() != null && childNode.getRef() != null
				&& node.getRef().length() > 3 && childNode.getRef().length() > 3) {
			if (!node.getRef().substring(0, 4).equals(childNode.getRef().substring(0, 4))) {
				return false;
			}
		}
		return super.isChildOfProcedureNode(node, childNode);
	}

	/**
	 * @see com.ibm.pdp.macro.pacbase.merge.PacbaseComparator#comparePreviousLevel(com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag,com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag)
	 */
	public int comparePreviousLevel(PacbaseNodeTag previous_node, PacbaseNodeTag read_node,
			PacbaseNodeTag update_node) {
		// compare the level of the two nodes
		String action = update_node.getProperty("action");
		String updateLevel = update_node.getProperty("level");
		// The update reference is read unconditionally, so the getPacbaseSort call must succeed
		// for every update node.
		String updateSubFunction = update_node.getPacbaseSort(this).getReference();

		String updateRef = null;
		if (update_node.getProperty("ref") != null) {
			updateRef = update_node.getProperty("ref").trim();
		}

		String previousLevel = null;
		String previousRef = null;
		String readRef = null;
		if (read_node != null && read_node.getProperty("ref") != null) {
			readRef = read_node.getProperty("ref").trim();
		}
		if (previous_node != null) {
			previousLevel = previous_node.getProperty("level");
			if (previous_node.getProperty("ref") != null) {
				previousRef = previous_node.getProperty("ref").trim();
			}
		}
		if (updateLevel != null) {
			// Level "99" under a lower-level previous node of the same function returns 7 before
			// any function 80 rule; for example previous "10" and update "99" give 99 > 10, so 7.
			if ("99".equals(updateLevel)) {
				if (previousLevel != null && Float.valueOf(updateLevel) > Float.valueOf(previousLevel)
					&& previous_node.getPacbaseSort(this).getFunction().equals(update_node.getPacbaseSort(this).getFunction())) {
					return 7;
				}
			}
		}
		// With a read node present, a function 80 update always ends with 7 or 0 and never reaches
		// the superclass.
		if (read_node != null && update_node.getPacbaseSort(this).getFunction().equals("80")) {
			String previousRef80 = null;
			if (previous_node != null) {
				previousRef80 = previous_node.getPacbaseSort(this).getReference().trim();
			}
			// Needs a higher update level, plus one of these: no refPgm on the update; a non-"ZZ"
			// refPgm sharing its first two characters with the previous one, where a "99" level
			// also needs a ref with no inner blank; or refPgm "ZZ", except previous "09.5"
			// followed by update "10".
			if (updateLevel != null && previousLevel != null && Float.valueOf(updateLevel) > Float.valueOf(previousLevel)
					&& (update_node.getRefPgm() == null || (!update_node.getRefPgm().equals("ZZ") && previous_node.getRefPgm() != null
							&& update_node.getRefPgm().substring(0, 2).equals(previous_node.getRefPgm().substring(0, 2))
							&& (!"99".equals(updateLevel) || update_node.getRef().trim().indexOf(" ") == -1))
						|| (update_node.getRefPgm().equals("ZZ") && (!previousLevel.equals("09.5") || !updateLevel.equals("10"))))) {
				return 7;
			} else if (updateLevel == null && previous_node != null
					&& previous_node.getPacbaseSort(this).getFunction().equals("80") && !updateSubFunction.startsWith("95")
					&& !updateSubFunction.startsWith("98") && !updateSubFunction.startsWith("99")) {
				// Also 7 when the update has no level, follows a function 80 node, and its
				// reference does not start with 95, 98 or 99.
				return 7;
			} else if (action != null && action.startsWith("*") && previous_node != null && !previous_node.isBodyTag()
					&& previous_node.hasChildrenNodeTag() && previousRef80.length() == 2
					&& (previous_node.getRefPgm() == null || !previous_node.getRefPgm().equals("ZZ"))) {
				// A starred action after a non-body previous node that has children, a
				// two-character reference and a refPgm other than "ZZ" also gives 7.
				return 7;
			} else if ("00".equals(updateLevel) && previousLevel != null && Float.valueOf(previousLevel) < 6) {
				// Level "00" after a previous level below 6, such as "05.5", gives 7.
				return 7;
			}
			return 0;
		} else if (read_node != null && action != null && action.startsWith("*")) {
			// For starred actions outside function 80: a function 65 update after a function 65
			// node at level 05.5 with a different ref gives 3 unless SpecialF65 is set.
			if (update_node.getPacbaseSort(this).getFunction().equals("65")
					&& previous_node.getPacbaseSort(this).getFunction().equals("65")
					&& previousLevel != null && previousLevel.equals("05.5") && !updateRef.equals(previousRef) && !isSpecialF65()) {
				return 3;
			}
			else if (previousLevel != null && previousLevel.equals("05.5") && !update_node.getProperty("refInPgm").equals("ZZ")) {
				// Under a previous node at 05.5 with a non-"ZZ" update: functions 35, 20 and 30
				// with different categories give 0, function 25 with a different category gives 3,
				// the special 2599 case gives 0, and anything else gives 7.
				if ((update_node.isFunction35() || update_node.isFunction20() || update_node.isFunction30())
						&& update_node.getCateg() != null && previous_node.getCateg() != null
						&& !update_node.getCateg().equals(previous_node.getCateg())) {
					return 0;
				} else if (update_node.isFunction25()
						&& !update_node.getCateg().equals(previous_node.getCateg())) {
					return 3;
				} else if (update_node.isSpecialFunction2599()) {
					return 0;
				} else {
					return 7;
				}
			} else if (updateRef != null && readRef != null && updateRef.startsWith(readRef.trim())) {
				// Reached when the update ref starts with the read ref, such as read "AB" and
				// update "AB10": 7 if the update level is at least the previous level, otherwise
				// 0.
				if (updateLevel != null && previousLevel != null && Float.valueOf(updateLevel) >= Float.valueOf(previousLevel)) {
					return 7;
				}
				return 0;
			} else if (updateLevel != null && previousLevel != null && Float.valueOf(updateLevel).equals(Float.valueOf(previousLevel))) {
				// Levels compare as floats, so "05" and "5.0" count as equal; with equal
				// functions, 20, 35 and 60 need both refs for 7, while 25 gives 7 without them.
				String function = update_node.getPacbaseSort(this).getFunction();
				String previousFunction = previous_node.getPacbaseSort(this).getFunction();
				if (function.equals(previousFunction)) {
					// Special cases
					if (function.equals("20") && updateRef != null && previousRef != null) {
						return 7;
					} else if (function.equals("25")) {
						return 7;
					} else if (function.equals("35") && updateRef!=null && previousRef != null) {
						return 7;
					} else if (function.equals("60") && updateRef != null && previousRef != null) {
						return 7;
					} else {
						return 0;
					}
				} else {
					// Equal levels but different functions give 0.
					return 0;
				}
			}
		}
		// ZZ branch: the update's sort reference is "ZZ", or its refPgm is "ZZ" on a help screen.
		if (read_node != null
				&& (update_node.getPacbaseSort(this).getReference().trim().equals("ZZ") || (update_node.getRefPgm()!= null && update_node.getRefPgm().equals("ZZ") && isHelpScreen))) {
			if (previous_node != null && previousLevel != null && previousLevel.equals("05.5")) {
				if (update_node.getPacbaseSort(this).getFunction().equals("30")) {
					PacbaseNodeTag lastPnt = (PacbaseNodeTag) previous_node.getLastNodeTag();
					// Inspects the sixth character of the previous node's last child sort:
					// non-blank gives 7, blank gives 0, so that sort must be at least six
					// characters long.
					if (lastPnt != null && lastPnt.getSort().charAt(5) != ' ') {
						return 7;
					} else {
						return 0;
					}
				} else {
					return 0;
				}
			} else if (update_node.getPacbaseSort(this).getFunction().equals("35") && previous_node != null
					&& previous_node.getProperty("sort").charAt(3) == '8') {
				// A function 35 update after a previous node whose sort has '8' as its fourth
				// character gives 0.
				return 0;
			} else {
				return super.comparePreviousLevel(previous_node, read_node, update_node);
			}
		
		} 
		else if (read_node == null && update_node.getPacbaseSort(this).getFunction().equals("80") && previous_node.getPacbaseSort(this).getFunction().equals("80") 
			&& update_node.getRefPgm()!= null && previous_node.getRefPgm()!=null
			&& !update_node.getRefPgm().substring(0, 2).equals(previous_node.getRefPgm().substring(0, 2))) {
			// Without a read node, two function 80 nodes whose refPgm differ in their first two
			// characters give 6.
			return 6;
		}
		return super.comparePreviousLevel(previous_node, read_node, update_node);
	}

	/**
	 * @see com.ibm.pdp.macro.pacbase.merge.PacbaseComparator#compareReadLevel(com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag,com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag)
	 */
	public int compareReadLevel(PacbaseNodeTag read_node, PacbaseNodeTag update_node) {

		// The dialog rules apply only when both a read node and an action exist; otherwise the
		// superclass decides.
		String action = update_node.getAction();
		if (read_node != null && action != null) {
			String readLevel = read_node.getLevel();
			String updateLevel = update_node.getLevel();
			String updateRefPgm = update_node.getRefPgm();
			// The read node's parent level and refInPgm drive the results, so a read node must
			// have a parent.
			String parentLevel = read_node.getParentNode().getProperty("level");
			String parentRefPgm = read_node.getParentNode().getProperty("refInPgm");
			// Non-function-80 updates with refPgm "ZZ" are handed to the superclass.
			if (!update_node.isFunction80() && updateRefPgm != null && updateRefPgm.trim().equals("ZZ")){
				return super.compareReadLevel(read_node, update_node);
			}
			else if ((action.equals("*A") || action.equals("*P") || action.equals("*R"))
					&& ((updateLevel != null && readLevel != null && Float.valueOf(updateLevel) < Float.valueOf(readLevel))
					|| readLevel == null)) {
				// For *A, *P or *R with the update shallower than the read node, or with no read
				// level: a parent level not below the update level gives 6, for example parent
				// "10" and update "05".
				if (parentLevel != null && updateLevel != null && !(Float.parseFloat(parentLevel) < Float.parseFloat(updateLevel))) {
					return 6;
				}
				// Parent "09.5" followed by update "10" gives 6 when the parent has no refPgm or
				// its first two characters differ; otherwise this branch returns 5.
				if (parentLevel != null && parentLevel.equals("09.5") && "10".equals(updateLevel) && 
						(parentRefPgm == null || !parentRefPgm.substring(0,2).equals(updateRefPgm.substring(0,2))) ) {
					return 6;
				}
				return 5;
			} else if (action.equals("*P") && updateLevel != null && parentLevel != null && !(Float.valueOf(updateLevel) > Float.valueOf(parentLevel))) {
				// *P with the update level not above the parent level gives 6.
				return 6;
			} else if (action.equals("*R") && updateLevel != null && parentLevel != null && !(Float.valueOf(updateLevel) > Float.valueOf(parentLevel))) {
				// *R not above the parent gives 6 for functions 20, 25, 35 and 60 or when strictly
				// below the parent; an equal level otherwise gives 4, for example parent "10",
				// update "10" and function "30".
				String function = update_node.getPacbaseSort(this).getFunction();
				if (function.equals("20") || function.equals("25") || function.equals("35") || function.equals("60")) {
					return 6;
				} else if (Float.valueOf(updateLevel) < Float.valueOf(parentLevel)) {
					return 6;
				} else {
					return 4;
				}
			}
			
			// Any other action with a read node gives 3.
			return 3;
		}
		return super.compareReadLevel(read_node, update_node);
	}

}
