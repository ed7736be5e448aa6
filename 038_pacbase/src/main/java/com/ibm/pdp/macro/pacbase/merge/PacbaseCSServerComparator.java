package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.ArrayList;
import java.util.Properties;

/**
 * This class allow to compare a Pacbase structure with a CS server structure.
 * extend PacbaseComparator
 */

public class PacbaseCSServerComparator extends PacbaseComparator {

	// Indexes of tag to compare (for datastructure)
	String[] csServerWorkingIdents = { "3", "3 0", "3 00A" };

	/**
	 * list of values that the action 80 can take
	 */
	protected final static String[] action80Server      = new String[] { " R",
																		 " RU",
																		 " P",
																		 " RN",
																		 " W",
																		 " RW",
																		 " D",
																		 " UN",
																		 " R1",
																		 " R2",
																		 " R3",
																		 " EB",
																		 " RA",
																		 " P-ALL",
																		 " RN-ALL"};
	
	
	/**
	 * Copyright
	 */
	public final static String copyright = 
				"Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Constructor for a Pacbase Comparator using the CS server working idents
	 */
	public PacbaseCSServerComparator() {
		// Replaces the inherited idents, so the base comparison looks at tags "3", "3 0" and "3
		// 00A".
		this.workingIdents=this.csServerWorkingIdents; 
	}
	
	/**
	 * Does nothing for a CS server structure.
	 *
	 * @param insert_node
	 *            the inserted node
	 * @param read_node
	 *            the node for comparison
	 * @param savePrev
	 *            the previous node
	 * @return always null
	 */
	@Override
	public ArrayList<NodeTag> childsOfPrevious (NodeTag insert_node, NodeTag read_node, NodeTag savePrev) {

		// Callers receive null rather than an empty list.
		return null;
	}
	
	/**
	 * It compares the "compare sort" of the pacbase coming from the previous load (read_node) and the edited Pacbase (update_node). <br>
	 * The compare sort of update_node is also stored as its "sort" property.
	 * @param read_node : read Pacbase node.
	 * @param update_node : updated Pacbase node.
	 * @return : difference between the two nodes.
	 */
	@Override
	public int compareReadUpdate(PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		
		// Side effect: the update node's compare sort is stored as its "sort" property before
		// comparing. getProperties must not return null here.
		String newSort = update_node.getPacbaseCSServerSort().getCompareSort();
		Properties properties = update_node.getProperties();
		properties.setProperty("sort",newSort);
		update_node.setProperties(properties);
		return Ebcdic.stringCompare(read_node.getPacbaseCSServerSort().getCompareSort(),newSort);
	}
	
	/**
	 * it compares the level of the previous Pacbase from the previous load in the current edited Pacbase (update_node), <br>
	 * to set the position of the Pacbase line in the XML
	 * 
	 * @param previous_node : Pacbase previous node.
	 * @param read_node :Pacbase read node.
	 * @param update_node : Pacbase updated node.
	 * @return difference between the two nodes.
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked"})
	public int comparePreviousLevel(PacbaseNodeTag previous_node, PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		// Returns one of 0, 3, 4, 5, 6 or 7. Without a previous node the result is always 0.
		// Levels are parsed as numbers, so "05" equals "5", and a non-numeric level throws
		// NumberFormatException.
		String action		= update_node.getAction();
		String updateLevel	= update_node.getLevel();
		// Our current node does not exists, we must define the relationship
		if (previous_node != null) {
			String readLevel = null;
			// previous level
			String previousLevel = previous_node.getLevel();
			// Case of a *C 05 line
			if (updateLevel.equals("05") && action != null && action.equals("*C")) {
				// For a *C at level 05, 7 needs a 4-character reference containing " P" and a
				// previous level of at least 05. Even then it is 0 when G3 matches and the
				// previous node has no MSP name.
				String updateRef = update_node.getRef() == null ? null : update_node.getRef().trim();
				if (updateRef != null && updateRef.length() == 4 && updateRef.indexOf(" P") != -1 && previousLevel != null && Float.valueOf(previousLevel) >= Float.valueOf(updateLevel)) {
					if (previous_node.getPacbaseCSServerSort().getG3().equals(update_node.getPacbaseCSServerSort().getG3()) && previous_node.getMSPName() == null) {
						return 0;
					}
					return 7;
				}
				return 0;
			}
			
			// Level of the read node, if present
			if (read_node != null) {
 				readLevel = read_node.getProperty("level");
			}
			// A compare sort under 3 significant characters gives 7 before G3 is examined.
			if (previous_node.getPacbaseCSServerSort().getCompareSort().trim().length() < 3) {
				return 7;
			}
			
			// Assigned only on the path that falls through. Every other branch returns before
			// reference is read.
			String reference;
			if (previous_node.getPacbaseCSServerSort().getG3().equals("I")) {
				PacbaseNodeTree pnt = (PacbaseNodeTree)previous_node.getNodeTree();
				NodeTag nTag = null;
				if (pnt != null) {
					// Uses the first tag stored under key "9", so that list must be non-empty.
					nTag = (NodeTag) (((ArrayList) pnt.getTreeTags().get("9")).get(0));
				}
				// Gives 7 unless the others_functions property of that tag contains "BS,P".
				if (nTag != null && (nTag.getProperty("others_functions") == null || nTag.getProperty("others_functions").indexOf("BS,P") == -1)) {
					return 7;
				}
				if (!previous_node.isFixedTag()) {
					if (update_node.getPacbaseCSServerSort().getG3().equals("I") || (update_node.getPacbaseCSServerSort().getG3().equals("K") && (update_node.getRefPgm() == null || update_node.getRefPgm().trim().length() == 0))) {
						return 7;
					}
				}
				return 0;
			} else {
				// Within one G4 value, U lines give 0 except in the four nesting cases below.
				// Those are: 80 with G6 "G", 81 with children, the same 11-character sort prefix
				// with a CG/DG/EG G9 gaining a G0, and a deeper level with the same 22-character
				// prefix.
				if (previous_node.getPacbaseCSServerSort().getG3().equals("O") && previousLevel != null && previousLevel.equals("05")) {
					return 0;
				} 
				if (previous_node.getPacbaseCSServerSort().getG3().equals("U") && previous_node.getPacbaseCSServerSort().getG4().equals(update_node.getPacbaseCSServerSort().getG4())) {
					if (previous_node.getPacbaseCSServerSort().getG4().equals("80") && previous_node.getPacbaseCSServerSort().getG6().equals("G")) {
						return 7;
					} else if (previous_node.getPacbaseCSServerSort().getG4().equals("81") && previousLevel != null && previousLevel.length() > 0 && previous_node.hasChildrenNodeTag()) {
						return 7;
					} else if (previous_node.getPacbaseCSServerSort().compareSort.substring(0, 11).equals(update_node.getSort().substring(0, 11))
							&& (update_node.getPacbaseCSServerSort().getG9().trim().equals("CG") || update_node.getPacbaseCSServerSort().getG9().trim().equals("DG") || update_node.getPacbaseCSServerSort().getG9().trim().equals("EG"))
							&& update_node.getPacbaseCSServerSort().getG0().trim().length() > 0
							&& previous_node.getPacbaseCSServerSort().getG0().trim().length() == 0) {
						return 7;
					} else if (previous_node.getPacbaseCSServerSort().compareSort.length() > 22 && update_node.getPacbaseCSServerSort().compareSort.length() > 22
							&& previous_node.getPacbaseCSServerSort().compareSort.substring(0, 22).equals(update_node.getSort().substring(0, 22))
							&& previous_node.getLevel() != null && update_node.getLevel() != null
							&& Float.valueOf(updateLevel) > Float.valueOf(previousLevel)) {
						return 7;
					} else {
						return 0;
					}
				} else {
					reference = update_node.getProperty("ref");
					// The trimmed reference must have " P" from index 4 on, for example "ABCD P".
					if (reference != null && reference.trim().length() > 4 && " P".equals(reference.trim().substring(4))) {
						// update_node is a procedure call
						String previousReference = previous_node.getProperty("ref");
						// A deeper level under an identical procedure-call reference nests under
						// it.
						if (previousReference != null && previousReference.equals(reference) && updateLevel != null && previousLevel != null && Float.valueOf(updateLevel) > Float.valueOf(previousLevel)) {
							// previous_node is the same procedure call
							return 7;
						}
					}
				}
			}
			
			// Case where we have a *P XX
			if (action != null && action.equals("*P")) {
								
				// For *P, 7 needs previous children plus one of three things: an update G3 before
				// "K" in EBCDIC, the same first 6 sort characters, or a level at or below the
				// update level. getSort must be at least 6 characters long.
				if (updateLevel != null && previousLevel != null && previous_node.hasChildrenNodeTag() && 
						(EBCDICCompare.stringCompare(update_node.getPacbaseCSServerSort().getG3(),"K") < 0 ||
						 update_node.getSort().substring(0, 6).equals(previous_node.getSort().substring(0, 6)) ||
						 Float.valueOf(updateLevel) >= Float.valueOf(previousLevel))) {
					return 7;
				}
				
				// Level of parent
				String parentLevel = previous_node.getParentNode().getProperty("level");
				
				// Comparison between level of the brother and the node inserted
				if (parentLevel != null && Float.valueOf(updateLevel) > Float.valueOf(parentLevel)) {
					
					// The result differs only by whether a read node exists.
					if (read_node == null) {
						return 4;
					} else {
						return 5;
					}
					
				} else if (parentLevel == null && previousLevel != null && Float.valueOf(previousLevel) >= Float.valueOf(updateLevel)) {
					// If no parent node exists and the previous node level compared to the level of the inserted node
					return 5;
				} else {
					return 6;
				}
			} else if (action != null && action.equals("*C") && updateLevel != null && previousLevel != null
						&& Float.parseFloat(updateLevel) > Float.parseFloat(previousLevel)) {
				return 7;
			} else if (action != null && (action.equals("*A") || action.equals("*R"))) { 
				
				// A U line with the same G4 and G5 as the previous node is not nested, even under
				// a node with children.
				if ( updateLevel != null && previousLevel != null && previous_node.hasChildrenNodeTag() && 
						!(update_node.getPacbaseCSServerSort().getG3().equals("U") 
								&& previous_node.getPacbaseCSServerSort().getG4().equals(update_node.getPacbaseCSServerSort().getG4())  
								&& previous_node.getPacbaseCSServerSort().getG5().equals(update_node.getPacbaseCSServerSort().getG5())  
						)) {
					return 7;
				}
				
				// Level of parent
				String parentLevel = previous_node.getParentNode().getProperty("level");
				// Comparison between level of the brother and the node inserted, levels under 10 excluded
				if (parentLevel != null && Float.parseFloat(parentLevel) < Float.parseFloat(updateLevel) &&
						!(Float.parseFloat(updateLevel) < 10)) {
					// readLevel is set only when read_node is present, so a missing read node
					// yields 3.
					if   (readLevel != null && Float.parseFloat(updateLevel) < Float.parseFloat(readLevel))
						return 5 ;
					else
						return 3;
				} else if (parentLevel == null) {
					return 0;
				} else {
					return 6;
				}
			} else if (action != null && action.equals("*B")) { 
				
				// For *B, nesting needs previous children, and either a previous node that is not
				// *B or a deeper level. U lines with the same G4/G5 are excluded.
				if ( updateLevel != null && previousLevel != null && previous_node.hasChildrenNodeTag() && 
						( 
								previous_node.getAction() == null || !previous_node.getAction().equals("*B") 
								|| Float.parseFloat(updateLevel) > Float.parseFloat(previousLevel) 
						) 
						&& !(update_node.getPacbaseCSServerSort().getG3().equals("U") 
								&& previous_node.getPacbaseCSServerSort().getG4().equals(update_node.getPacbaseCSServerSort().getG4())  
								&& previous_node.getPacbaseCSServerSort().getG5().equals(update_node.getPacbaseCSServerSort().getG5())  
						)
					) {
					return 7;
				}
				
				// Level of parent
				String parentLevel = previous_node.getParentNode().getProperty("level");
				// Comparison between level of the brother and the node inserted
				if (parentLevel != null && Float.parseFloat(parentLevel) < Float.parseFloat(updateLevel) &&
						!(Float.parseFloat(updateLevel) < 10)) {
					if   (readLevel != null && Float.parseFloat(updateLevel) < Float.parseFloat(readLevel))
						return 5 ;
					else
						return 3;
				} else if (parentLevel == null) {
					// Unlike *A and *R, a missing parent level gives 4, not 0.
					return 4;					
				} else {
					return 6;
				}
			} else if (action ==null && previousLevel !=null && reference !=null && 
						(((reference.trim().length() == 6  && reference.trim().charAt(5) == 'P' 
								&& updateLevel != null &&
								Float.parseFloat(previousLevel)< Float.parseFloat(updateLevel))) || reference.indexOf("USER") != -1 )) {
				// Gives 7 for a 6-character trimmed reference ending in 'P' at a deeper level, or
				// for any reference containing "USER".
				return 7;
			} else if (read_node != null && updateLevel != null && previousLevel != null
						&& Float.parseFloat(updateLevel) > Float.parseFloat(previousLevel) && previous_node.getRef() != null) {
				// current node level is greater than previous node level and previous node has a reference
				return 7;
			}else {
				// node without read node
				if (read_node == null) {
					// A W in the previous G7 followed by a 6-character " P" reference stays at 0.
					if ("W".equals(previous_node.getPacbaseCSServerSort().getG7().trim()) && reference != null &&
						reference.length() == 6 && " P".equals(reference.substring(4))) {
						return 0;
					}
					return 7;
				}
			} 
		}
		
		// Reached when there is no previous node, or when a read node exists and no rule matched.
		return 0;
	}
	
	/** It compares the updated Pacbase II line  with the level G field of the current edited pacbase (update_node) 
	 * 
	 * @param read_node : Pacbase Read node.
	 * @param update_node : Pacbase updated node.
	 * @return difference between the two nodes.
	 */
	@Override
	public int compareReadLevel(PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		String action = 	update_node.getProperty("action");
		String readLevel =	read_node.getProperty("level");
		String updateLevel = update_node.getProperty("level");
		// Level of parent
		String parentLevel = read_node.getParentNode().getProperty("level");
		
		// The second sort character of the read node, for example "U" in "1U...", is compared with
		// the update G3. This only applies when just the update node has an MSP name.
		if (update_node.getMSPName() != null && read_node.getMSPName() == null && !read_node.getSort().substring(1, 2).equals(update_node.getPacbaseCSServerSort().getG3())) {
			return 3;
		}
		
		// With no action or *C, an update level that is not above the parent level gives 6.
		if (read_node != null && (action == null || action.equals("*C")) && parentLevel != null && updateLevel != null 
				&& !(Float.parseFloat(updateLevel) > Float.parseFloat(parentLevel))) {
			return 6;
		}
		else if (read_node != null && readLevel == null && updateLevel != null) {
			if (parentLevel != null && Float.parseFloat(parentLevel) == Float.parseFloat(updateLevel)) {
				return 6;
			} else if (parentLevel != null && Float.parseFloat(updateLevel) < Float.parseFloat(parentLevel)) {
				return 6;
			}
		}
		else if ((read_node != null) && (readLevel != null) && (updateLevel != null) && (Float.parseFloat(updateLevel) < Float.parseFloat(readLevel))) {
			// Applies when the logical views match or the update node has none. The node is
			// shallower than the read node and gives 6 only at exactly the parent level.
			if (((update_node.getLogicalView() != null) && (read_node.getLogicalView() != null) && (update_node.getLogicalView().equals(read_node.getLogicalView()))) ||
				(update_node.getLogicalView() == null)) {
				if ((parentLevel != null && Float.parseFloat(parentLevel) == Float.parseFloat(updateLevel))) {
					return 6;
			      } else {
					return 5;
				}    
				
			}
		}
		
		
		// Every case not matched above yields 3.
		return 3;
	}
	/**
	 * Tells whether childNode is a child of node: node must not be a "U" line, or both must have the same G3,
	 * node level must not be "00" and the child level must be greater than the node level.
	 *
	 * @param node PacbaseNodeTag
	 * @param childNode PacbaseNodeTag
	 * @return true if childNode is a child of node
	 */
	@Override
	protected boolean isChildOfProcedureNode(PacbaseNodeTag node, PacbaseNodeTag childNode) {
		PacbaseCSServerSort nodeSort = node.getPacbaseCSServerSort();
		PacbaseCSServerSort childNodeSort = childNode.getPacbaseCSServerSort();
		// A U node accepts only children with the same G3. Other nodes accept any G3.
		if (!nodeSort.getG3().equals("U") || nodeSort.getG3().equals(childNodeSort.getG3())) {
   			// Level "00" never has children. This is a string comparison, so "0" is not caught
   			// here.
   			if (node.getLevel().equals("00")) {
   				return false;
   			} else {
   				//check levels relationship 
   				String nodeLevel = node.getProperty("level");
        		String childLevel = childNode.getProperty("level");
        		// A missing level on either node means not a child.
        		if (nodeLevel != null && childLevel != null) {
        			if (Float.parseFloat(childLevel) > Float.parseFloat(nodeLevel)) {
        				return true;
        			}
        		}
   			}
		}
		return false;
	}

}
