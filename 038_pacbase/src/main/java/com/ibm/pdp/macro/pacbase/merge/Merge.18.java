package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.interfaces.IMerge;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import java.util.ArrayList;
import java.util.Properties;

public class Merge implements IMerge {
	private ArrayList<NodeTag> nodeTags = new ArrayList<NodeTag>();

	// Looks at the following sibling lines (skipping comment and blank lines of the same sort prefix)
	// for a "DOT" or "COA" marker after column 72.
	private boolean isDOT(PacbaseNodeTag pnTag) {
		if (pnTag.getNextSiblingWithoutSNT() != null && pnTag.getNextSiblingWithoutSNT() instanceof PacbaseNodeTag) {
			PacbaseNodeTag pntNext = (PacbaseNodeTag) pnTag.getNextSiblingWithoutSNT();
			String nodeText = pntNext.getFirstNodeText().getContent();
			if (nodeText.trim().length() > 72
					&& (nodeText.trim().substring(72).trim().equals("DOT") || nodeText.trim().substring(72).trim().equals("COA")))
				return true;
			else if (pntNext.isLineProcedure()
					&& pntNext.getSort().substring(0, 6).equals(pnTag.getSort().substring(0, 6)) && ((nodeText.charAt(6) == '*' && nodeText.charAt(7) != '!') || nodeText.substring(6, nodeText.length()).trim().length() == 0)) {
				// Recursion ends at the first sibling that is neither a marker, a comment nor
				// blank.
				return isDOT(pntNext);
			}
		}
		return false;
	}

	private void newSortFor9V(PacbaseNodeTree pntPgm, NodeTag nTag) {
		if (nTag.hasChildrenNodeTag()) {
			for (int i = 0; i < nTag.getChildren().size(); i++) {
				if (nTag.getChildren().get(i) instanceof PacbaseNodeTag) {
					PacbaseNodeTag pnt = (PacbaseNodeTag) nTag.getChildren().get(i);
					String childrenLevel = pnt.getProperty("level"); 
					String sort = pnt.getProperty("sort");
					if (sort.startsWith("9")) {
						if (pnt.getProperty("ref") == null && pnt.getReference(pnt).trim().length() <= 0 && !sort.startsWith("980") && !sort.startsWith("981")) {
							Properties properties = pnt.getProperties();
							// Inserts "V" after the leading 9, e.g. sort "910" becomes "9V10";
							// only for tags with no "ref" and a blank reference, never for 980 or
							// 981.
							properties.setProperty("sort", new StringBuilder(String.valueOf(sort.substring(0, 1))).append("V").append(sort.substring(1)).toString());
							pnt.setProperties(properties);
							String parentLevel = pnt.getParentNode().getProperty("level"); 
							// Fixed when the child's numeric level is deeper than its parent's,
							// e.g. parent "1", child "2".
							if (childrenLevel != null && parentLevel != null && Float.valueOf(parentLevel) < Float.valueOf(childrenLevel))
								pnt.setFixedTag(true);
						}
						// Each "*C" ref is added to the server logical view only once.
						if (pnt.getProperty("action") != null && pnt.getProperty("action").equals("*C") && !pntPgm.getLogicalViewForServer().contains(pnt.getProperty("ref").trim()))
							pntPgm.getLogicalViewForServer().add(pnt.getProperty("ref").trim());
					}
					newSortFor9V(pntPgm, pnt);
				}
			}
		}
	}

	private void removeWithAllUpdateInTree(NodeTag nt) {
		NodeTag last = null;
		if (nt.getParentNode() != null) {
			if (nt.hasChildrenNodeTag()) {
				for (int i = 0; i < nt.getChildren().size(); i++) {
					Node node = (Node) nt.getChildren().get(i);
					if (node.isNodeTag()) {
						NodeTag nodeTag = (NodeTag) node;
						// Reduces to "sort starts with 9 and the tag is fixed": such a child is
						// dissolved, and only its own child tags move up.
						if ((!nodeTag.getProperty("sort").startsWith("9") || nodeTag.isFixedTag())
								&& nodeTag.getProperty("sort").startsWith("9")) {
							for (int j = 0; j < nodeTag.getChildren().size(); j++) {
								Node n = (Node) nodeTag.getChildren().get(j);
								if (n.isNodeTag()) {
									((NodeTag) n).setParentNode(nt.getParentNode());
									// Each moved tag goes after the previous one, so the children
									// keep their order where nt stood.
									if (last == null)
										nt.getParentNode().addSonAfter(((NodeTag) n), nt);
									else
										nt.getParentNode().addSonAfter(((NodeTag) n), last);
									last = (NodeTag) n;
									((NodeTag) n).setFixedTag(false);
								}
							}
							continue;
						}
						nodeTag.setParentNode(nt.getParentNode());
						if (last == null)
							nt.getParentNode().addSonAfter(nodeTag, nt);
						else
							nt.getParentNode().addSonAfter(nodeTag, last);
						last = nodeTag;
					}
				}
			}
			// nt is removed only after its children are relinked to its parent.
			nt.getParentNode().getChildren().remove(nt);
		}
	}

	private void createInsertTree(NodeTag nodeTag) {
		for (int i = 0; i < nodeTag.getChildren().size(); i++) {
			Node node = (Node) nodeTag.getChildren().get(i);
			if (node.isNodeTag()) {
				NodeTag nt = (NodeTag) node;
				if (!nt.isFixedTag()) {
					if (nt.getName().endsWith("-BODY")) {
						nt.setFixedTag(true);
						if(nt.getParentNode() instanceof PacbaseNodeRootTag){
							for(int j = 0; j < nt.getChildren().size();j++){
								Node children = (Node) nt.getChildren().get(j);
								if(children instanceof PacbaseNodeTag)
									((PacbaseNodeTag)children).setFixedTag(false);
							}
						}
					} else {
						nodeTags.add(nt);
						nodeTag.getChildren().remove(node);
						// Steps back because the removal shifted the next child into slot i.
						i--;
						node.setParentNode(null);
					}
				}
				// Still recurses into a detached tag, so its subtree is walked while it sits in
				// nodeTags.
				createInsertTree(nt);
			}
		}
	}

}
