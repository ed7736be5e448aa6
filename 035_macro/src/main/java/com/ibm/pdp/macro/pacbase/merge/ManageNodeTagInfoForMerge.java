/*
 * Builds a map of NodeTagInfoForMerge entries keyed by sort strings from PacbaseNodeTag nodes,
 * then rewrites, extends or prunes those entries as tags from other trees that share a sort are
 * met. The create methods add entries. The 900, DO/DU and double-title helpers add entries with
 * generated text under keys they build themselves. The modify methods only change or remove
 * entries already present, so the matching create calls must run first. Every method reaches the
 * map through getHmNtim, which creates it on first use. modify also fills memoDetail000 with
 * detail tags under sorts ending in 000, for callers to read back.
 */
package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

/**
 * Manage NodeTagInfoForMerge in C0xxA
 * 
 */
public class ManageNodeTagInfoForMerge {
	/**
	 * Null until the first getHmNtim call, so code that reads this public field directly may see
	 * null.
	 */
	public HashMap<String, NodeTagInfoForMerge> hmNtim;
	/**
	 * Filled only by modify, one list per sort ending in 000, in call order. The same tag can be
	 * added more than once.
	 */
	public HashMap<String, ArrayList<PacbaseNodeTag>> memoDetail000 = new HashMap<String, ArrayList<PacbaseNodeTag>>();
	/**
	 * Only returned by its getter; nothing in this class adds to it.
	 */
	ArrayList<String> functionSUPByMSPVIRTWhisCOA = new ArrayList<String>();

	/**
	 * Has a void return type, so Java treats it as an ordinary method that does nothing; instances
	 * come from the default constructor.
	 */
	public void ManageNodeTagForMerge() {
	}

	/**
	 * 
	 * Create NodeTagInfoForMerge for children present in F1xxA which aren't in F0xxA
	 * @param pnt
	 */
	public void createNtiForChildren(PacbaseNodeTag pnt) {
		// pnt needs a parent and a grandparent, because the enclosing tag is read two levels up.
		NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
		ntim.setTagName(pnt.getName());
		ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
		ntim.setNti(true);
		ntim.setDetailpresent(false);
		ntim.setGeneratedCodepresent(false);
		if (pnt.getNodeText() != null) {
			ntim.setText(pnt.getNodeText().getContent());
		} else {
			ntim.setText("");
		}
		//for a children of fxxx it its parent
		ntim.setNodeTagEnclosing(pnt.getParentNode().getParentNode().getName());
		// The before and after names are set only when such a sibling exists; otherwise those
		// fields keep their defaults.
		if (pnt.getPreviousSiblingWithoutSNT() != null) {
			PacbaseNodeTag pntBefore = (PacbaseNodeTag) pnt.getPreviousSiblingWithoutSNT();
			if (pntBefore != null) {
				ntim.setNodeTagBefore(pntBefore.getName());
			} else {
				ntim.setNodeTextBefore(null);
			}
		}
		if (pnt.getNextSiblingWithoutSNT() != null) {
			PacbaseNodeTag pntNext = (PacbaseNodeTag) pnt.getNextSiblingWithoutSNT();
			if (pntNext != null) {
				ntim.setNodeTagAfter(pntNext.getName());
			} else {
				ntim.setNodeTextAfter(null);
			}
		}
		ntim.addProperty("msp", pnt.getMSPName());
		// Keyed by pnt's sort, so an entry already stored under the same sort is replaced.
		getHmNtim().put(pnt.getSort(), ntim);
	}

	/**
	 * 
	 * Create NodeTagInfoForMerge for SpecialGeneratedFunction in co45
	 * @param pnt
	 */
	public void createSpecialGeneratedFunction(PacbaseNodeTag pnt) {
		// Nxx/Nxxyy tags get a new entry. Other tags either get a body entry or, as Fxx/Fxxyy
		// titles, rewrite an existing MSPVIRT entry.
		if (pnt.isNxxOrNxxyyTag()) {
			NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
			if (pnt.isForFunction()) {
				//Nxx
				ntim.setTagName(pnt.getName());
			} else {
				//Nxxyy
				StringBuilder sb = new StringBuilder(8);
				// Subfunction names get "000" appended: a name "N1020" becomes "N1020000". The
				// body branch below builds the same name for its previous sibling, so both sides
				// agree.
				sb.append(pnt.getName());
				sb.append("000");
				ntim.setTagName(sb.toString());
			}
			ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
			ntim.setNti(true);
			ntim.setDetailpresent(false);
			ntim.setGeneratedCodepresent(false);
			if (pnt.getNodeText() != null) {
				ntim.setText(pnt.getNodeText().getContent());
			} else {
				ntim.setText("");
			}
			ntim.addProperty("msp", "SPECIALGENFUNC");

			if (pnt.getLevel() != null) {
				ntim.addProperty("level", pnt.getLevel());
			}

			// Unlike createNtiForChildren, the enclosing tag here is the direct parent.
			ntim.setNodeTagEnclosing(pnt.getParentNode().getName());
			//set the text after if the next is a body tag
			if (pnt.getNextSiblingWithoutSNT() != null) {
				PacbaseNodeTag pntNext = (PacbaseNodeTag) pnt.getNextSiblingWithoutSNT();
				// The next sibling's texts are joined in list order as the text after, but only
				// when that sibling is a body tag.
				if (pntNext.isBodyTag()) {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < pntNext.getAllNodeTexts().size(); i++) {
						sb.append(pntNext.getAllNodeTexts().get(i));
					}
					ntim.setNodeTextAfter(sb.toString());
				}
			}
			getHmNtim().put(pnt.getSort(), ntim);
		} else {
			if (pnt.isBodyTag()) {
				NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
				// Body entries are marked nti false; their text is all of pnt's node texts joined.
				ntim.setNti(false);
				ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
				//create ntim and add in the treehash
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < pnt.getAllNodeTexts().size(); i++) {
					sb.append(pnt.getAllNodeTexts().get(i));
				}
				ntim.setText(sb.toString());
				if (pnt.getPreviousSiblingWithoutSNT() != null) {
					PacbaseNodeTag previous = (PacbaseNodeTag) pnt.getPreviousSiblingWithoutSNT();
					if (previous.isNxxOrNxxyyTag() && previous.isForSubFunction()) {
						sb = new StringBuilder(8);
						sb.append(previous.getName());
						sb.append("000");
						ntim.setNodeTagBefore(sb.toString());
					} else {
						ntim.setNodeTagBefore(previous.getName());
					}
				}
				if (pnt.getNextSiblingWithoutSNT() != null) {
					PacbaseNodeTag next = (PacbaseNodeTag) pnt.getNextSiblingWithoutSNT();
					// The after tag is set only when the next sibling is an Fxx/Fxxyy title;
					// otherwise it stays unset.
					if (next.isFxxOrFxxyyTag()) {
						ntim.setNodeTagAfter(next.getName());
					}
				}
				ntim.setNodeTagEnclosing(pnt.getParentNode().getName());
				getHmNtim().put(pnt.getSort(), ntim);
			} else if (pnt.isFxxOrFxxyyTag()) {
				//title Fxx or Fxxyy of the virtual MSP
				NodeTagInfoForMerge ntim = getHmNtim().get(pnt.getSort());
				// Only entries whose msp is MSPVIRT are rewritten; others are left as they are.
				// Putting the constant first keeps a missing msp property from throwing.
				if (ntim != null && "MSPVIRT".equals(ntim.getProperty("msp"))) {
					modifySpecialGeneratedFunction(ntim, pnt);
				}
			}
		}
	}

	/**
	 * 
	 * Modify NodeTagInfoForMerge for SpecialGeneratedFunction in co45
	 * @param ntim
	 * @param pnt
	 */
	public void modifySpecialGeneratedFunction(NodeTagInfoForMerge ntim, PacbaseNodeTag pnt) {
		// Recomputes node, text, enclosing, before and after from pnt's plain siblings. Null is
		// set explicitly so older values are cleared. The text is the first node text, so pnt
		// needs at least one.
		ntim.setNode(pnt);
		ntim.addProperty("msp", "SPECIALGENFUNC");

		if (pnt.getLevel() != null) {
			ntim.addProperty("level", pnt.getLevel());
		}

		ntim.setText(pnt.getAllNodeTexts().get(0).getContent());
		String nodeTagEnclosing = null;
		if (pnt.getParentNode() != null) {
			nodeTagEnclosing = pnt.getParentNode().getName();
		}
		ntim.setNodeTagEnclosing(nodeTagEnclosing);

		String nodeTagBefore = null;
		if (pnt.getPreviousSibling() != null) {
			PacbaseNodeTag previous = (PacbaseNodeTag) pnt.getPreviousSibling();
			// A body tag just before the title is skipped and the tag before it is used. If none
			// exists, the before tag becomes null.
			if (previous.isBodyTag()) {
				if (previous.getPreviousSibling() != null) {
					PacbaseNodeTag previousPrevious = (PacbaseNodeTag) previous.getPreviousSibling();
					nodeTagBefore = previousPrevious.getName();
				}
			} else {
				nodeTagBefore = previous.getName();
			}
		}
		ntim.setNodeTagBefore(nodeTagBefore);
		String nodeTagAfter = null;
		if (pnt.getNextSibling() != null) {
			PacbaseNodeTag next = (PacbaseNodeTag) pnt.getNextSibling();
			// The after tag stays null when the next sibling is an FN tag or there is no next
			// sibling.
			if (!next.isFNTag()) {
				nodeTagAfter = next.getName();
			}
		}
		ntim.setNodeTagAfter(nodeTagAfter);
	}

	/**
	 * 
	 * Create NodeTagInfoForMerge for a 900 ended paragraph for an INTERRUPT COB
	 * @param pnt
	 * @param previous
	 * @param msp
	 */
	public void create900ForElse(PacbaseNodeTag pnt, PacbaseNodeTag previous, String msp) {
		// The tag name and key come from previous's sort and the GO TO target from pnt's sort.
		// Example: previous sort "X12Y34" gives "F1234-900". pnt sort "X56Y78" gives the text "
		// F1234-900. GO TO F5678-FN." plus CRLF. Both sorts need at least six characters or
		// substring throws.
		NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
		StringBuilder sb = new StringBuilder(9);
		sb.append("F");
		sb.append(previous.getSort().substring(1, 3));
		sb.append(previous.getSort().substring(4, 6));
		sb.append("-900");
		ntim.setTagName(sb.toString());
		ntim.setNode(null);
		ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
		ntim.setNti(true);
		ntim.setDetailpresent(false);
		ntim.setGeneratedCodepresent(false);
		StringBuilder sbText = new StringBuilder(33);
		// Seven-space prefix before the paragraph name.
		sbText.append("       ");
		sbText.append(sb.toString());
		sbText.append(". GO TO F");
		sbText.append(pnt.getSort().substring(1, 3));
		sbText.append(pnt.getSort().substring(4, 6));
		sbText.append("-FN.");
		sbText.append("\r\n");
		ntim.setText(sbText.toString());
		ntim.addProperty("msp", msp);
		// Keyed by the built name, not a sort, so a later call that builds the same name replaces
		// this entry.
		getHmNtim().put(sb.toString(), ntim);
	}

	/**
	 * Create NodeTagInfoForMerge for a 900 ended paragraph for a DO/DU instruction
	 * 
	 * @param pnt
	 * @param msp
	 */
	public void create900ForDoDu(PacbaseNodeTag pnt, String msp) {
		// One sort supplies both names. Example: sort "X12Y34" gives key "F1234-900" and the text
		// "       F1234-900. GO TO F1234-A." plus CRLF.
		NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
		StringBuilder sb = new StringBuilder(9);
		sb.append("F");
		sb.append(pnt.getSort().substring(1, 3));
		sb.append(pnt.getSort().substring(4, 6));
		sb.append("-900");
		ntim.setTagName(sb.toString());
		ntim.setNode(null);
		ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
		ntim.setNti(true);
		ntim.setDetailpresent(false);
		ntim.setGeneratedCodepresent(false);
		StringBuilder sbText = new StringBuilder(32);
		sbText.append("       ");
		sbText.append(sb.toString());
		sbText.append(". GO TO F");
		sbText.append(pnt.getSort().substring(1, 3));
		sbText.append(pnt.getSort().substring(4, 6));
		sbText.append("-A.");
		sbText.append("\r\n");
		ntim.setText(sbText.toString());
		ntim.addProperty("msp", msp);
		getHmNtim().put(sb.toString(), ntim);
	}

	/**
	 * 
	 * Create NodeTagInfoForMerge for a DO/DU instruction
	 * @param pnt
	 * @param msp
	 */
	public void createIndiceForDo(PacbaseNodeTag pnt, String msp) {
		// Example: sort "X12Y34" gives key "J1234R" and a text starting "34R", then the fixed
		// spacing, "J1234R PICTURE S9(4) VALUE  ZERO." and CRLF.
		NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
		StringBuilder sb = new StringBuilder(9);
		sb.append("J");
		sb.append(pnt.getSort().substring(1, 3));
		sb.append(pnt.getSort().substring(4, 6));
		sb.append("R");
		ntim.setTagName(sb.toString());
		ntim.setNode(null);
		ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
		ntim.setNti(true);
		ntim.setDetailpresent(false);
		ntim.setGeneratedCodepresent(false);
		StringBuilder sbText = new StringBuilder(32);
		sbText.append(pnt.getSort().substring(4, 6));
		sbText.append("R         05           J");
		sbText.append(pnt.getSort().substring(1, 3));
		sbText.append(pnt.getSort().substring(4, 6));
		sbText.append("R PICTURE S9(4) VALUE  ZERO.");
		sbText.append("\r\n");
		ntim.setText(sbText.toString());
		ntim.addProperty("msp", msp);
		getHmNtim().put(sb.toString(), ntim);
	}

	/**
	 * 
	 * MSPVIRT managed the current A after the ERROR MANAGEMENT on the first file
	 * @param firstPNT
	 * @param currentPNT
	 * @param sort
	 */
	public void specialWhenMspvirtSUPByMsp(PacbaseNodeTree firstPNT, PacbaseNodeTree currentPNT, String sort) {
		// Acts only when the first tree's msp is MSPVIRT. Example: sort "X12Y34Z" gives
		// "X12Y34000", and the entry at sort is removed if the current tree's functionsSUP holds
		// exactly that string.
		if (firstPNT.getMSPName().equals("MSPVIRT")) {
			StringBuilder sb = new StringBuilder();
			sb.append(sort.substring(0, 6));
			sb.append("000");
			if (currentPNT.getFunctionsSUP().indexOf(sb.toString()) != -1) {
				getHmNtim().remove(sort);
			}
		}
	}

	/**
	 * 
	 * Modify a A managed in MSPVIRT
	 * @param firstPNT
	 * @param nTag
	 * @param sort
	 */
	public void alimAttributsWhenSUPInVirt(PacbaseNodeTree firstPNT, PacbaseNodeTag nTag, String sort) {
		// Takes the first tag stored at sort in the first tree, so that list must be present and
		// non-empty.
		PacbaseNodeTag pnt = (PacbaseNodeTag) firstPNT.getTreeTags().get(sort).get(0);
		// Action and ref are copied only when pnt is MSPVIRT with no action and nTag's action
		// starts with '*'.
		if (pnt.getMSPName().equals("MSPVIRT") && pnt.getAction() == null && nTag.getAction() != null
				&& nTag.getAction().charAt(0) == '*') {
			boolean doTreatement = false;
			for (String s : firstPNT.getFunctionsSUP()) {
				// Only the first SUP string containing the six-character sort prefix decides,
				// because of the break. The copy is done when pnt has no next sibling or that
				// sibling has a ref.
				if (s.indexOf(sort.substring(0, 6)) != -1) {
					PacbaseNodeTag nextPnt = (PacbaseNodeTag) pnt.getNextSibling();
					if (nextPnt != null) {
						if (nextPnt.getRef() != null) {
							doTreatement = true;
						}
					} else {
						doTreatement = true;
					}
					break;
				}
			}
			if (doTreatement) {
				Properties properties = pnt.getProperties();
				properties.setProperty("action", nTag.getAction());
				if (nTag.getRef() != null) {
					// A null ref on nTag leaves any existing ref property unchanged.
					properties.setProperty("ref", nTag.getRef());
				}
			}
		}
	}

	/**
	 * 
	 * Create NodeTagInfoForMerge for a 900 ended paragraph for a DO/DU instruction
	 * 
	 * @param nTag
	 * @param currentPNT
	 * @param firstPNT
	 */
	public void createNtiFor900(PacbaseNodeTag nTag, PacbaseNodeTree currentPNT, PacbaseNodeTree firstPNT) {
		//DO
		for (NodeTag nt : currentPNT.getTreeTagsWithDo()) {
			// A DO tag with nTag's sort in the current tree gets a 900 entry and a J entry, unless
			// the first tree also has a DO tag with that sort. The inner loop does not stop at a
			// match, but the outcome is the same.
			PacbaseNodeTag currentPnt = (PacbaseNodeTag) nt;
			if (currentPnt.getSort().equals(nTag.getSort())) {
				boolean createOK = true;
				for (NodeTag nt2 : firstPNT.getTreeTagsWithDo()) {
					PacbaseNodeTag firstPnt = (PacbaseNodeTag) nt2;
					if (firstPnt.getSort().equals(nTag.getSort())) {
						createOK = false;
					}
				}
				if (createOK) {
					create900ForDoDu(nTag, currentPNT.getMSPName());
					// A sort listed more than once writes the same keys again, replacing the
					// earlier entries.
					createIndiceForDo(nTag, currentPNT.getMSPName());
				}
			}
		}
		//DU
		for (NodeTag nt : currentPNT.getTreeTagsWithDu()) {
			PacbaseNodeTag currentPnt = (PacbaseNodeTag) nt;
			if (currentPnt.getSort().equals(nTag.getSort())) {
				boolean createOK = true;
				for (NodeTag nt2 : firstPNT.getTreeTagsWithDu()) {
					PacbaseNodeTag firstPnt = (PacbaseNodeTag) nt2;
					if (firstPnt.getSort().equals(nTag.getSort())) {
						createOK = false;
					}
				}
				if (createOK) {
					// DU tags get only the 900 entry. A sort that is both DO and DU writes that
					// key twice with the same content.
					create900ForDoDu(nTag, currentPNT.getMSPName());
				}
			}
		}
	}

	/**
	 * 
	 * call constructor to create the NodeTagInfoForMerge
	 * @param alnt
	 */
	public void create(ArrayList<NodeTag> alnt) {
		// Elements that are not PacbaseNodeTag are skipped. A later tag with the same sort
		// overwrites an earlier one.
		for (int i = 0; i < alnt.size(); i++) {
			NodeTagInfoForMerge ntim = new NodeTagInfoForMerge();
			NodeTag nt = alnt.get(i);
			if (nt instanceof PacbaseNodeTag) {
				PacbaseNodeTag pnt = (PacbaseNodeTag) nt;
				ntim.setTagName(pnt.getName());
				ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
				ntim.setNode(pnt);
				ntim.setNti(true);
				ntim.setDetailpresent(false);
				ntim.setGeneratedCodepresent(false);
				if (pnt.getNodeText() != null) {
					ntim.setText(pnt.getNodeText().getContent());
				} else {
					ntim.setText("");
				}
				ntim.addProperty("msp", pnt.getMSPName());
				if (pnt.getLevel() != null) {
					ntim.addProperty("level", pnt.getLevel());
				}
				getHmNtim().put(pnt.getSort(), ntim);
			}
		}
	}

	/**
	 * 
	 * Modify the NodeTagInfoForMerge when we have a double level
	 * @param pnt
	 * @param sort
	 */
	public void modifyDoubleOnTitleWithLevel00(PacbaseNodeTag pnt, String sort) {
		NodeTagInfoForMerge ntim = getHmNtim().get(sort);
		// Entries already marked artificialCreate are left alone, so a repeated call on a title
		// does nothing. The line-procedure branch does not set that mark. The stored msp property
		// must be non-null or equals throws.
		if (ntim != null && !ntim.getProperty("msp").equals("artificialCreate")) {
			// when the title is F
			if (pnt.isFxxOrFxxyyTag()) {
				// Both branches run if pnt is both a title and a line procedure; the second then
				// overwrites nti and text.
				ntim.addProperty("msp", "artificialCreate");
				ntim.addProperty("level", "10");
				ntim.setLevel00(true);
				ntim.setNode(pnt);
				ntim.setNti(true);
				ntim.setFxxOrFxxyyTag(pnt.isFxxOrFxxyyTag());
				ntim.setText("");
				getHmNtim().put(sort, ntim);
			}
			//when the title is line procedure
			if (pnt.isLineProcedure()) {
				ntim.setNti(false);
				StringBuilder sb = new StringBuilder();
				// Example: function "10" and subfunction "20" give "       F1020." plus CRLF. A
				// blank subfunction is omitted, but it must be non-null.
				sb.append("       F");
				sb.append(pnt.getFunction());
				if (pnt.getSubFunction().trim().length() > 0) {
					sb.append(pnt.getSubFunction());
				}
				sb.append(".");
				sb.append("\r\n");
				ntim.setText(sb.toString());
				getHmNtim().put(sort, ntim);
			}
		}
	}

	/**
	 * 
	 * Modify the NodeTagInfoForMerge when we have a double on title
	 * @param sort
	 * @param functionsSUPByMspvirt
	 */
	public void modifyDoubleOnTitle(String sort, ArrayList<String> functionsSUPByMspvirt) {
		// Looks up sort + "A". The level becomes "05" when the trimmed sort has four characters
		// and "10" otherwise.
		StringBuilder sb = new StringBuilder(7);
		sb.append(sort);
		sb.append("A");
		NodeTagInfoForMerge ntim = getHmNtim().get(sb.toString());
		if (ntim != null && !ntim.getProperty("msp").equals("artificialCreate")) {
			ntim.addProperty("msp", "artificialCreate");
			if (sort.trim().length() == 4) {
				ntim.addProperty("level", "05");
			} else {
				ntim.addProperty("level", "10");
			}
			sb = new StringBuilder(9);
			sb.append(sort);
			sb.append("000");
			// Unless sort + "000" is in the list, a detail entry with nti false is added. Its key
			// is "F", then characters 1 to 2, then any characters from index 4. Example: "X10Y20"
			// gives key "F1020" and text "       F1020." plus CRLF. "X10Y" gives "F10".
			if (functionsSUPByMspvirt.indexOf(sb.toString()) == -1) {
				NodeTagInfoForMerge ntimForDetail = new NodeTagInfoForMerge();
				// This clears the title flag on the looked-up title entry, not on the new detail
				// entry.
				ntim.setFxxOrFxxyyTag(false);
				ntimForDetail.setNti(false);
				sb = new StringBuilder(5);
				sb.append("F");
				sb.append(sort.substring(1, 3));
				if (sort.trim().length() > 4) {
					sb.append(sort.substring(4));
				}
				ntimForDetail.setNodeTagEnclosing(sb.toString());
				StringBuilder sbText = new StringBuilder(15);
				sbText.append("       F");
				sbText.append(sort.substring(1, 3));
				if (sort.trim().length() > 4) {
					sbText.append(sort.substring(4));
				}
				sbText.append(".");
				sbText.append("\r\n");
				ntimForDetail.setText(sbText.toString());
				getHmNtim().put(sb.toString(), ntimForDetail);
			}
		}
	}

	/**
	 * 
	 * Modify the NodeTagInfoForMerge
	 * @param nt
	 * @param pntMspVirt
	 * @param tagSUP
	 */
	public void modify(NodeTag nt, PacbaseNodeTree pntMspVirt, ArrayList<String> tagSUP) {
		if (nt instanceof PacbaseNodeTag) {
			PacbaseNodeTag pnt = (PacbaseNodeTag) nt;
			// Tags whose text contains "*!N" are ignored.
			if (pnt.getNodeText() == null || pnt.getNodeText().getContent().indexOf("*!N") == -1) {
				String smallSort = null;
				// Sorts longer than 11 characters drop characters 6 to 8. Example: "abcdefghijkl"
				// becomes "abcdefjkl".
				if (pnt.getSort().length() > 11) {
					//Nxx000
					StringBuilder sb = new StringBuilder(9);
					sb.append(pnt.getSort().substring(0, 6));
					sb.append(pnt.getSort().substring(9));
					smallSort = sb.toString();
				} else {
					smallSort = pnt.getSort();
				}
				NodeTagInfoForMerge ntim = getHmNtim().get(smallSort);
				if (ntim != null) {
					// A plain line whose entry is not MSPVIRT is removed, but only when its sort
					// was not shortened. The stored msp must be non-null.
					if (!pnt.isFxxOrFxxyyTag() && !pnt.isNxxOrNxxyyTag() && !ntim.getProperty("msp").equals("MSPVIRT")) {
						//the Fxnx is deleted because SUP/ADD in the another MSP
						if (smallSort.equals(pnt.getSort())) {
							getHmNtim().remove(smallSort);
						}
					} else if (!pnt.isFxxOrFxxyyTag() && !pnt.isNxxOrNxxyyTag()
							&& pnt.getParentNode() instanceof PacbaseNodeRootTag) {
						//detail line directly under the root: keep the lines of a 000 sort
						if (smallSort.endsWith("000")) {
							ArrayList<PacbaseNodeTag> al = memoDetail000.get(smallSort);
							if (al != null) {
								al.add(pnt);
							} else {
								al = new ArrayList<PacbaseNodeTag>();
								al.add(pnt);
								memoDetail000.put(smallSort, al);
							}
						}
						// Any plain line directly under the root also marks the entry at its
						// six-character prefix + "A" as having detail.
						StringBuilder sb = new StringBuilder(7);
						sb.append(pnt.getSort().substring(0, 6));
						sb.append("A");
						ntim = getHmNtim().get(sb.toString());
						if (ntim != null) {
							ntim.setDetailpresent(true);
						}
					} else {
						//case of Nxx, Nxxyy, Fxx, Fxxyy or a line managed by MSPVIRT
						String sortFunction = null;
						// For subfunctions, characters 4 to 5 become spaces, so a SUP on the
						// enclosing function also blocks. Example: "X10Y20A" gives "X10Y  A".
						if (pnt.isForSubFunction()) {
							StringBuilder sb = new StringBuilder(smallSort.length());
							sb.append(smallSort.substring(0, 4));
							sb.append("  ");
							sb.append(smallSort.substring(6));
							sortFunction = sb.toString();
						}
						//don't take in case of RSU/RS002 or RSU/RSC002
						if (tagSUP.indexOf(smallSort) == -1 && tagSUP.indexOf(sortFunction) == -1) {
							// The IF check runs before setNode below because it reads the entry's
							// old node. The old node's grandparent is recorded when the new text,
							// from column 13, starts "IF " and the old text does not.
							if (ntim.getTagName().charAt(0) == 'F' && pnt.getNodeText() != null
									&& pnt.getNodeText().getContent().length() > 13
									&& pnt.getNodeText().getContent().substring(13).trim().startsWith("IF ")
									&& pntMspVirt.getFunctionsSUP().indexOf(pnt.getSort()) == -1) {
								if (ntim.getText().length() < 13
										|| !ntim.getText().substring(13).trim().startsWith("IF ")) {
									pntMspVirt.getTreeTagsWithIfSpecialMspvirt().add(ntim.getNode().getParentNode().getParentNode());
								}
							}
							// The entry is then rewritten from pnt. Action and ref are added only
							// when present, so older values stay otherwise.
							ntim.setTagName(pnt.getName());
							ntim.setNode(pnt);
							if (pnt.getNodeText() != null) {
								ntim.setText(pnt.getNodeText().getContent());
							} else {
								ntim.setText("");
							}
							ntim.addProperty("msp", pnt.getMSPName());
							if (pnt.getLevel() != null) {
								ntim.addProperty("level", pnt.getLevel());
							}
							if (pnt.getAction() != null) {
								ntim.addProperty("action", pnt.getAction());
							}
							if (pnt.getRef() != null) {
								ntim.addProperty("ref", pnt.getRef());
							}
						}
					}
				} else if (pnt.isLineProcedure()) {
					//case of a COA Fxx
					StringBuilder sb = new StringBuilder(7);
					sb.append(pnt.getSort().substring(0, 6));
					sb.append("A");
					ntim = getHmNtim().get(sb.toString());
					if (ntim != null) {
						ntim.setDetailpresent(true);
					}
				}
			}
		}
	}

	/**
	 * 
	 * get cache functionSUPByMSPVIRTWhisCOA
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getFunctionSUPByMSPVIRTWhisCOA() {
		return functionSUPByMSPVIRTWhisCOA;
	}

	/**
	 * 
	 * get memoDetail000
	 * @return HashMap<String, ArrayList<PacbaseNodeTag>>
	 */
	public HashMap<String, ArrayList<PacbaseNodeTag>> getMemoDetail000() {
		return memoDetail000;
	}

	/**
	 * 
	 * get hmNtim
	 * @return HashMap<String, NodeTagInfoForMerge>
	 */
	public HashMap<String, NodeTagInfoForMerge> getHmNtim() {
		// Lazy creation lets every method use the map without a constructor setting it up.
		if (hmNtim == null) {
			hmNtim = new HashMap<String, NodeTagInfoForMerge>();
		}
		return hmNtim;
	}
}
