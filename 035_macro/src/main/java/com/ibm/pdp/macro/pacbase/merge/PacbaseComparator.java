/*
 * Decides where nodes from an update tree go when they are merged into a read tree. Nodes are
 * ordered by their "sort" property, compared through Ebcdic.stringCompare, and optionally by a
 * numeric "level". compare is the entry point: it sends sorts beginning with "9" to
 * compareProcedure and everything else to compareExceptProcedure, which picks a division-specific
 * method by where the update sort falls against the idents table. Each path returns a small
 * integer code (0, 2 to 8) that the caller interprets. isChildOfNode, isBrotherOfNode and
 * childsOfPrevious place nodes in the tree using the same sort prefixes and levels. All paths
 * share the three lookup tables and the "$"-level defaulting in getDefaultLevel.
 */
package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.GenericComparator;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;

import java.util.ArrayList;

/**
 * Stateless apart from the three lookup tables. getIdentInList treats each table entry as the
 * start of a range, and isWellKnownIdent checks for an exact entry. Methods that cast to
 * PacbaseNodeTag expect every node they receive, and for some methods its parent, to be of that
 * type.
 */
public class PacbaseComparator implements GenericComparator {

    /**
     * List of main sections Identification, Environment, Data
     */
    final static String [] idents =
    {
        "H",          // Identification Division
        "I  40   ",   // Environment Division
        "160     ",   // Data Division
    };
    
    /**
     * List of data sections File, Working, Linkage
     */
    final static String [] dataIdents =
    {
        "160    0",   // file section
        "19999   ",   // working storage section
        "3",          // linkage section
    };
    
   /**
    *  List of working storage sections
    */
    String [] workingIdents =
    {
        "3",         // working storage section
        "30",        // Screen Description Section for Dialog Manager
        "300A",      // function section for Dialog Manager
    };


    
    /**
     * Get the list of child nodes
     * @param insert_node the consider child node
     * @param read_node the first child node of read_node parent
     * @param savePrev the current Node Tag
     * @return the list of child nodes
     */
    public ArrayList <NodeTag> childsOfPrevious(NodeTag insert_node, NodeTag read_node, NodeTag savePrev)
    {
        // Collects the run of sibling nodes, starting at read_node, whose level lies above
        // savePrev's level and at or below insert_node's level. For example, with savePrev "05",
        // insert "10" and sibling levels "10", "15", only the "10" node is returned, because "15"
        // ends the run once one node has been kept.
        ArrayList <NodeTag> aln = new ArrayList <NodeTag> ();
        NodeTag parent_node = read_node.getParentNode();

        // loop on children of parent
        for(int i = parent_node.getChildren().indexOf(read_node); i < parent_node.getChildren().size(); i++)
        {
            // Skips plain nodes, fixed tags, non-procedure sorts and sorts too short to carry the
            // characters compared below; skipped nodes neither end nor join the run.
            if(!parent_node.getChildren().get(i).isNodeTag())
            {
                continue;
            }
            NodeTag nt = ((NodeTag) parent_node.getChildren().get(i));
            if (nt.isFixedTag())
            {
                continue;
            }
            
            String readSort = nt.getProperty ("sort");
            // insert_node's sort is read on every pass but never changes. It must also begin with
            // "9", or every sibling is skipped and the list comes back empty.
            String updateSort = insert_node.getProperty ("sort");
            
            if(!readSort.startsWith ("9") || !updateSort.startsWith ("9"))
            {
                continue;
            }
            
            if (readSort.length() <= 3 || updateSort.length() <= 3)
            {
                continue;
            }
            // check if it's a similar procedure node
            if(!readSort.substring (1, 3).equals (updateSort.substring (1, 3)))
            {
                // Characters 1 and 2 of the sort must match between sibling and insert node;
                // siblings from another group are passed over, not treated as an end.
                continue;
            }
            String readLevel    = nt.getProperty ("level");
            String updateLevel  = insert_node.getProperty ("level");
            // savePrev must have a non-null level for the range test below to ever add a node;
            // without it the result is empty.
            String previousLevel = savePrev.getProperty("level");
            
            if(readLevel != null && previousLevel != null && Float.parseFloat (readLevel) <= Float.parseFloat (previousLevel))
            {
                // A sibling at or above the previous node's level, for example "05" against
                // previous "05", closes the scan because later siblings belong to a new branch.
                break;
            }
            // For unlevelled siblings with sorts longer than 8, a change in characters 4 and 5
            // ends the scan. The update sort is then assumed to be at least 6 characters long.
            if(readLevel == null && readSort.length() > 8 && !readSort.substring (4, 6).
                    equals (updateSort.substring (4, 6)))
            {
                // if we are here, the network is finished
                break;
            }
            // Keeps nodes strictly deeper than savePrev but no deeper than insert_node. Levels are
            // parsed as floats, so values such as "05.5" compare numerically.
            if(readLevel != null && updateLevel != null && previousLevel != null && Float.parseFloat (readLevel) > Float.
                    parseFloat (previousLevel)
                    && Float.parseFloat (readLevel) <= Float.parseFloat (updateLevel))
            {
                aln.add (nt);
            }
            else if(aln.size() > 0)
            {
                // Once at least one node is kept, the first sibling that fails the range ends the
                // run, so the result is always one contiguous block.
                break;
            }
        }
        return aln;
    }
    
    
    /**
     * Check if node2 is sibling of node. Same level ? 
     * @param node the first node
     * @param brotherNode the last node
     * @return true, if is sibling
     */
    public boolean isBrotherOfNode(NodeTag node, NodeTag brotherNode)
    {
        // Two procedure nodes (sort "9...") are siblings when their levels match or when the level
        // structure of brotherNode's parent allows it. Two non-procedure nodes are siblings only
        // inside the "160     " division range, directly under the root or that division node.
        String nodeSort = node.getProperty ("sort");
        String brotherNodeSort = brotherNode.getProperty ("sort");

        if (nodeSort.startsWith ("9") && brotherNodeSort.startsWith ("9"))
        {
        	String nodeLevel = node.getProperty ("level");
        	String brotherNodeLevel = brotherNode.getProperty ("level");
            
        	// A level beginning with "$" stands for no explicit value and is replaced by "05" or
        	// "10" from the node's sort; see getDefaultLevel.
        	if(nodeLevel != null && nodeLevel.startsWith ("$"))
        	{
        		nodeLevel = getDefaultLevel (((PacbaseNodeTag)node).getPacbaseSort (this));
        	}
        	if(brotherNodeLevel != null && brotherNodeLevel.startsWith ("$"))
        	{
        		brotherNodeLevel =  getDefaultLevel (((PacbaseNodeTag)brotherNode).getPacbaseSort (this));
        	}
        	
        	// A node without a level is handled as level "10" in the comparisons below.
        	if (nodeLevel == null || nodeLevel.length() == 0)
        	{
        		nodeLevel = "10";
        	}
        	
        	// The levels are equal, or brotherNode's parent carries no level at all; either is
        	// enough, provided brotherNode has a level.
        	if ((brotherNodeLevel != null && (nodeLevel.equals(brotherNodeLevel) || 
        			(brotherNode.getParentNode() != null && (brotherNode.getParentNode().getProperty("level") == null)))))
        	{
        		return true;
        	}
        	
        	if (!(brotherNode.getParentNode() == null)) 
        	{
        		// Otherwise the node can still be a sibling if brotherNode's parent sits strictly
        		// above it. For example, parent "05" against node "10" returns true, while parent
        		// "10" against node "10" does not.
        		String parentLevel = brotherNode.getParentNode().getProperty("level");
            	if(parentLevel != null && parentLevel.startsWith ("$"))
            	{
            		parentLevel = getDefaultLevel (((PacbaseNodeTag)brotherNode.getParentNode()).getPacbaseSort (this));
            	}
            	
         		if (parentLevel == null || (Float.parseFloat(parentLevel) < Float.parseFloat(nodeLevel)))
         		{
         			return true;
         		}
         				
        	}
        }
        else if (getIdentInList(nodeSort, idents).equals("160     ") &&
        		getIdentInList(brotherNodeSort, idents).equals("160     ") &&
        		(brotherNode.getParentNode() instanceof NodeRootTag || brotherNode.getParentNode().getProperty("sort").equals ("160     ")))
		{
        	// Reached only when at least one sort is not a procedure sort; both must map to the
        	// "160     " entry of idents.
        	return true;
		}
        return false;
    }
    
    
    /**
     * Check if childNode is child of a data division node
     */
    private boolean isChildOfDataNode(NodeTag node, NodeTag childNode)
    {
        // Used by isChildOfNode once both sorts map to the "160     " division. A procedure child
        // is never accepted here.
        String nodeSort         = node.getProperty ("sort");
        String childNodeSort    = childNode.getProperty ("sort");
        
        if(childNodeSort.startsWith ("9"))
        {
            return false;
        }
        // When the child's dataIdents entry is exactly the node's sort, the node is that section's
        // header and owns the child.
        String refDataId = getIdentInList(childNodeSort, dataIdents);
        if(refDataId.equals (nodeSort))
        {
            return true;
        }

        // Nodes named LINKAGE or PROCEDURE-DIVISION own any child whose sort orders strictly after
        // theirs.
        if(node.getName ().equals("LINKAGE") || node.getName ().equals("PROCEDURE-DIVISION"))
        {
            if(Ebcdic.stringCompare(childNodeSort, nodeSort) > 0)
            {
                return true;
            }
            return false;
        }
        
        else if(refDataId.equals ("3") && isWellKnownIdent(workingIdents, nodeSort))
        {
 
        	// For children under the "3" entry, a node whose sort is exactly a workingIdents entry
        	// owns the child when that entry orders at or before the child's own workingIdents
        	// entry.
        	String refWkId = getIdentInList(childNodeSort, workingIdents);
            if(Ebcdic.stringCompare(nodeSort, refWkId) <= 0)
            {
                return true;
            }
        }
        return false;
    }


    /**
     * isChildOfEnvironmentNode
     */
    private boolean isChildOfEnvironmentNode(String nodeSort, String childNodeSort)
    {
        // Sorts containing "$" are never treated as environment parents. Otherwise the match is a
        // prefix of the child's sort whose length depends on the trimmed length of the parent.
        if(!nodeSort.contains ("$"))
        {
        	if(nodeSort.equals("I  40  0"))
        	{
        	    // "I  40  0" is reduced to "I  40" so it takes the 5-character prefix rule. For
        	    // example, child "I  40 20" then matches because its first five characters are "I
        	    // 40".
        	    nodeSort = "I  40";	
        	}
            // e.g. I 20
        	if(nodeSort.trim().length() == 3)
            {
                // The child sort must be at least as long as the prefix taken, or substring throws
                // StringIndexOutOfBoundsException.
                if(childNodeSort.substring (0, 3).equals (nodeSort.substring (0, 3)))
                {
                    return true;
                }
            }
            // e.g. I 40..
        	if(nodeSort.trim().length() == 5)
            {
                if(childNodeSort.substring (0, 5).equals (nodeSort.substring (0, 5)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * isChildOfIdentificationNode
     */
    private boolean isChildOfIdentificationNode(String nodeSort, String childNodeSort)
    {
        // e.g. H 30 ..
        if(childNodeSort.substring (0, 5).equals (nodeSort.substring (0, 5)))
        {
            // Both sorts must be at least 5 characters long; the child belongs to the node when
            // their first five characters are identical.
            return true;
        }
        return false;
    }

    /**
     * Check if childNode is child of node
     * @param node the first node
     * @param childNode the last node
     * @return true, if is child
     */
    public boolean isChildOfNode(NodeTag node, NodeTag childNode)
    {
        // A node with sort "A" accepts every child. Procedure and non-procedure sorts never nest
        // inside each other. Non-procedure children nest either directly under their division's
        // idents entry or, within one division, by the division-specific rule.
        String nodeSort = node.getProperty ("sort");
        String childNodeSort = childNode.getProperty ("sort");
        if(nodeSort.equals ("A"))
        {
            return true;
        }

        // root node
        if(nodeSort.startsWith ("9") && childNodeSort.startsWith ("9"))
        {
            // Both sorts are procedure sorts, so the decision moves to the function, sub-function
            // and level rules; both nodes must be PacbaseNodeTag.
            return isChildOfProcedureNode ((PacbaseNodeTag)node, (PacbaseNodeTag)childNode);
        }
        // root branch
        if(nodeSort.startsWith ("9") || childNodeSort.startsWith ("9"))
        {
            return false;
        }
       
        // The division the child falls into, taken as the last idents entry its sort does not
        // order below.
        String refIdChildNode = getIdentInList(childNodeSort, idents);
        // main branch
        if(refIdChildNode.equals (nodeSort) && !childNode.getName().equals("LINKAGE"))
        {
            return true;
        }
        // LINKAGE exists only in data division
        else if(childNode.getName().equals("LINKAGE"))
        {
        	// A LINKAGE node is placed only under the node whose sort is exactly "160     ", even
        	// though its sort may map elsewhere.
        	if(nodeSort.equals ("160     "))
            {
        		return true;
            }
            return false;
        }
       
        // Beyond this point both nodes must fall in the same division; otherwise they are
        // unrelated and the result is false.
        String refIdNode = getIdentInList(nodeSort, idents);
        if(refIdChildNode.equals(refIdNode))
        {
            if(refIdChildNode.equals("H"))
            { // if is Identification Section
                return isChildOfIdentificationNode(nodeSort, childNodeSort);
            }
            else if(refIdChildNode.equals("I  40   "))
            { // if is Environment Section
                return isChildOfEnvironmentNode(nodeSort, childNodeSort);
            }
            else if(refIdChildNode.equals("160     "))
            { // if is Data Section
                return isChildOfDataNode(node, childNode);
            }
        }
        return false;
    }

    /**
     * isChildOfProcedureNode
     */
    protected boolean isChildOfProcedureNode(PacbaseNodeTag node, PacbaseNodeTag childNode)
    {
        // Decides procedure nesting from the PacbaseSort split of each sort, tried in order: root,
        // excluded sorts, function "25" levels, then the function "80" or matching sub-function
        // rules. The first rule that returns decides.
        PacbaseSort nodeSort = node.getPacbaseSort (this);
        PacbaseSort childNodeSort = childNode.getPacbaseSort (this);
        String childLevel = childNode.getProperty ("level");
        // root
        if(nodeSort.getSort().trim().equals ("9") && childNodeSort.getSort().trim().startsWith ("9"))
        {
            // The bare "9" node is the root of every procedure node.
            return true;
        }
        // "9  0" never owns children, and neither does a node whose trimmed sort is longer than 16
        // characters.
        if(nodeSort.getSort().trim().equals ("9  0"))
        {
            return false;
        }
        
        // categories
        if (nodeSort.getSort().trim().length() > 16)
        {
            return false;
        }
        // Within function "25", a deeper level nests unless the child's previous sibling has level
        // "05.5". That sibling marks the child as a category entry, and category entries do not
        // nest here.
        if(nodeSort.getFunction().equals ("25") && nodeSort.getFunction().equals (childNodeSort.getFunction()))
        {
            String nodeLevel = node.getProperty ("level");
            boolean isCategorie = false;
            PacbaseNodeTag previousPnt = null;
            if (childNode.getPreviousSibling() instanceof PacbaseNodeTag)
            {
            	previousPnt = (PacbaseNodeTag)childNode.getPreviousSibling();
            }
            
            isCategorie = previousPnt != null && previousPnt.getLevel() != null && previousPnt.getLevel().equals("05.5");
            // Empty levels are excluded before Float.parseFloat, which would throw on them. A "$"
            // level is not defaulted on this path and would reach parseFloat as it is.
            if(nodeLevel != null && childLevel != null && nodeLevel.length() > 0 && childLevel.length() > 0 && Float.
                    parseFloat (childLevel) > Float.parseFloat (nodeLevel)
                    && (!isCategorie))
            {
                return true;
            }
        }
        
        // evenement
        if(nodeSort.getFunction().equals ("80") || 
        		nodeSort.getSubFunction().substring (0, 2).equals (childNodeSort.getSubFunction().substring (0, 2)) )
        {
            // With a blank node sub-function, matching the first four sort characters is enough,
            // except for children at level "00", which are never nested this way.
            if(nodeSort.getSubFunction().trim().length() == 0)
            {
                if(childNodeSort.get4FirstCar().equals (nodeSort.get4FirstCar()))
                {
                    if ( childLevel != null && childLevel.equals("00"))
                    {
                    	return false;
                    }
                    return true;
                }
            }
            
           else if (childNodeSort.getSort().trim().length() > 5 && childNodeSort.getFunctionSubFunction().equals (nodeSort.getFunctionSubFunction()))
           {
               // A child whose trimmed sort is longer than 5 and has the same function plus
               // sub-function as the node nests without any level check.
               return true;
           }
                        
            
            // normal node
            else 
            {
            	
                // Otherwise nesting depends on levels, after "$" levels are replaced by their
                // defaults.
                String nodeLevel = node.getProperty ("level");
                
                if(nodeLevel != null && nodeLevel.startsWith ("$"))
                {
                	nodeLevel = getDefaultLevel(nodeSort);
                }
                if (childLevel != null && childLevel.startsWith ("$"))
                {
                 	childLevel = getDefaultLevel(childNodeSort);
                }
                if(childNodeSort.get4FirstCar()
                        .equals (nodeSort.get4FirstCar()))
                    
                {
                    // Children with sorts longer than 16 characters nest only under nodes whose
                    // level is below 10, such as "05".
                    if (childNodeSort.getSort().trim().length() > 16)
                    {
                    	if(nodeLevel != null && nodeLevel.length() > 0 && Float.parseFloat (nodeLevel) < 10)
                    		return true;
                    } 
                	else if(nodeLevel != null && childLevel != null && nodeLevel.length() > 0 
                				&& childLevel.length() > 0 && Float.parseFloat (childLevel) > Float.parseFloat (nodeLevel))
                	{
                		// Ordinary children nest when strictly deeper, for example child "15"
                		// under node "10".
                		return true;
                	}
                }
            }
        }
        return false;
    }
    

    /**
     * @param node the first node
     * @param replacedNode the other node
     * @return true, if replaced the other node
     */
    public boolean isAReplacedNode(NodeTag node, NodeTag replacedNode)
    {
        // True when node's sort orders strictly before replacedNode's after the "$" substitutions
        // of compareReadUpdate; equal sorts give false. Both arguments must be PacbaseNodeTag.
        if(compareReadUpdate ((PacbaseNodeTag)node, (PacbaseNodeTag)replacedNode) < 0)
        {
            return true;
        }
        return false;
    }
    
    private String getDefaultLevel(PacbaseSort pSort) 
    {
    	// Default level for "$" levels: "05" when the trimmed sort is longer than 3 characters and
    	// the sub-function is blank, otherwise "10". For example, a 3-character sort such as "9AB"
    	// gets "10" whatever its sub-function.
    	if ((pSort.getSort().trim().length() > 3) &&(pSort.getSubFunction().trim().length() == 0)) 
    	{
    		return ("05");
    	}
    	return ("10");
    }
    

    /**
     * compare : call compareProcedure or compareExceptProcedure
     */
    public int compare(NodeTag previous_node, NodeTag read_node, NodeTag update_node)
    {
        // Update nodes with sort "A" are answered with 5 before any other check.
        String sort = update_node.getProperty ("sort");
        if(sort.equals ("A"))
        {
            return 5;
        }
        if(sort.startsWith ("9"))
        {
            return compareProcedure (previous_node, read_node, update_node);
        }
        else 
        {
        	 return compareExceptProcedure (previous_node, read_node, update_node);
        }
    }

    /**
     * compareProcedure
     */
    public int compareProcedure(NodeTag previous_node, NodeTag read_node, NodeTag update_node)
    {
        // Tries three checks in order and returns the first positive code: sort order (8), the
        // previous node's level context, then the read node's level relation. The code from
        // compareReadLevel is returned even when it is not positive.
        int i = 0;
        
        if(read_node != null)
        {
            i = compareSort ((PacbaseNodeTag)read_node, (PacbaseNodeTag)update_node);
            if(i > 0)
            {
                return i;
            }
            i = comparePreviousLevel ((PacbaseNodeTag)previous_node, (PacbaseNodeTag)read_node, (PacbaseNodeTag)update_node);
            if(i > 0)
            {
                return i;
            }
            i = compareReadLevel ((PacbaseNodeTag)read_node, (PacbaseNodeTag)update_node);
            return i;
        }
        // With no read node left, only the previous node can decide; if it yields nothing, the
        // code is 4.
        i = comparePreviousLevel ((PacbaseNodeTag)previous_node, null, (PacbaseNodeTag)update_node);
        if(i > 0)
        {
            return i;
        }
        return 4;
    }

    /**
     * compareExceptProcedure
     */
    public int compareExceptProcedure(NodeTag previous_node, NodeTag read_node, NodeTag update_node)
    {
    	// Handles every update sort that does not start with "9". Ordering checks against the read
    	// node come first, then exact division headers, then one method per division chosen by
    	// sort range.
    	String readSort = null;
        String updateSort = update_node.getProperty ("sort");
        
        if(read_node != null)
        {
            readSort = read_node.getProperty ("sort");
        	if (readSort != null)
        	{
        		// An update that orders after the read node gives 8, the same code compareSort
        		// uses for that case.
        		int diff = Ebcdic.stringCompare (updateSort, readSort);
        		if (diff > 0)
        		{
        			return 8;
        		}
        	}
        	// Update nodes that are exactly a division header give 5 when the read node falls in
        	// the same division, and 3 otherwise.
        	if (isWellKnownIdent(idents, updateSort)) 
        	{
        		if (!readSort.startsWith ("9"))
	            {
       				String refIdRead = getIdentInList(readSort, idents);
	                if (updateSort.equals (refIdRead))
					{
						return 5;
					}
	            }
        		return 3;
        	}
        }
        else
        {
        	// case of another section then Procedure and already exists in read
        	if(previous_node.getProperty ("sort").startsWith("A"))
            {
                // With no read node, a previous sort starting with "A" gives 7. A division header,
                // or a previous and update pair both starting with '4', gives 4.
                return 7;
            }
        	else if (isWellKnownIdent(idents, updateSort))
        	{
        		return 4;
        	}
        	else if (previous_node.getProperty ("sort").charAt(0) == '4' && updateSort.charAt(0) == '4')
        	{
        		// Traiter le cas des DSE synthetiques
        		return 4;
        	}

        }
        
        // The three range checks run in order, so each division covers the sorts from its header
        // up to the next header. Substring(0, length) is the whole sort.
        if(updateSort.startsWith ("H") || Ebcdic.stringCompare (updateSort.substring (0, updateSort.length()), "I  40   ") < 0)
        {
        	return compareIdentificationDivision (previous_node, read_node, update_node);
        	
        }
        
        if(updateSort.startsWith ("I  40   ") || Ebcdic.stringCompare (updateSort.substring (0, updateSort.length()), "160     ") < 0)
        {
        	return compareEnvironmentDivision (previous_node, read_node, update_node);   
        }
        	
        if(updateSort.startsWith ("160     ") || Ebcdic.stringCompare (updateSort.substring (0, updateSort.length()), "9") < 0)
        {
        	return compareDataDivision (previous_node, read_node, update_node);
        }
        
        else
       	{
        	// Sorts ordering at or after "9" without starting with it match no division and get 0.
        	return 0;
        }
    }

    /**
     * compareDataDivision
     */
    private int compareDataDivision(NodeTag previous_node, NodeTag read_node, NodeTag update_node)
    {
    	// A previous node that is the data division itself (sort "160     " or name "DATA") gives
    	// 7 at once. The remaining rules need previousSort, which stays null when there is no
    	// previous node.
    	String previousSort = null;
    	if (previous_node != null)
    	{
    		previousSort = previous_node.getProperty ("sort");
    		if (previousSort.equals ("160     ") || previous_node.getName ().equals ("DATA"))
    		{
    			return 7;
    		}
    	}
        
        String updateSort = update_node.getProperty ("sort");

        // The dataIdents entry for the update, used below to single out the "3" entry for its own
        // rules.
        String dataIdUpdt = getIdentInList(updateSort, dataIdents);
        if(previousSort != null)
        {
            // round sort fields
            if(!dataIdUpdt.equals ("3"))
            {
            	// Drops the last character and trims before comparing lengths. For example,
            	// previous "2AB   " gives "2AB" and update "2AB10 " gives "2AB10"; the update is
            	// longer, trims to more than 3 characters and shares the "2AB" prefix, so the code
            	// is 7.
            	String shortPrevSort = previousSort.substring (0, previousSort.length() - 1).trim();
                String shortUpdtSort = updateSort.substring (0, updateSort.length() - 1).trim();
                if ((updateSort.trim().length() > 3 && shortPrevSort.length() < shortUpdtSort.length() && previousSort.startsWith(updateSort
                        .substring(0, 3))
                        || (previous_node.getName ().equals ("DATADIV") && updateSort.charAt(0) != '2'))
                        || previous_node.getName ().equals ("FILE"))
                {
                    return 7;
                }
            }
            // Because && binds tighter than ||, this is true in four cases. The first is a
            // previous sort equal to the update's dataIdents entry. The second is a previous node
            // named LINKAGE. The third is a "2" update shorter than 7 under a matching short or "
            // 0"-ended previous sort. The fourth is an update that starts with the whole previous
            // sort and is not a workingIdents entry.
            if(previousSort.equals (dataIdUpdt) || previous_node.getName().equals("LINKAGE") || 
            		(updateSort.startsWith ("2") && 
            				updateSort.trim().length() < 7 && (previousSort.endsWith("  0") || previousSort.trim().length() == 3)) && 
            				(updateSort.substring (0,3).startsWith(previousSort.substring (0,3))) ||
            				(updateSort.startsWith (previousSort)) && !isWellKnownIdent(workingIdents, updateSort)
            						)
            {
                return 7;
            }
        }
        
        // Sorts under the "3" entry are split again by workingIdents. The rules below look at the
        // working-storage part of both sorts.
        if(dataIdUpdt.equals ("3"))
        { 
        	// WorkingStorage is split into parts
        	// These are the well-known identifications contained in workingIdents table
            String updtWkId = getIdentInList(updateSort, workingIdents);
            if (previous_node != null && getIdentInList(previousSort, idents).equals(getIdentInList(updateSort, idents)))
            {
            	// A previous node that is exactly a workingIdents header, at or before the
            	// update's part, gives 7. A LINKAGE update after a header with no child node tags
            	// gives 6 instead.
            	if (getIdentInList(previousSort, dataIdents).equals("3") && isWellKnownIdent(workingIdents, previousSort) &&
            			Ebcdic.stringCompare(getIdentInList(previousSort, workingIdents), updtWkId) <= 0)
            	{
            		if (update_node.getName ().equals ("LINKAGE") && !previous_node.hasChildrenNodeTag())
                	{
            			return 6;
                	}
            		return 7;
            	}
            	else if (!previousSort.trim().equals("4 a"))
                {
                	// Within the "300A" part, an update that orders below "7", is longer than the
                	// previous sort and shares its first character gives 7.
                	if (updtWkId.equals("300A") && (Ebcdic.stringCompare(updateSort, "7") < 0) && 
                		updateSort.trim().length() > previousSort.trim().length() && previousSort.startsWith(updateSort.substring(0, 1)))
                	{ // traiter le cas ou la zone est seule en dernier dans working XX0...
            			return 7;
                	}
                } 
            	
            }
            if(read_node != null)
            {
                // A workingIdents header that orders after the read node's part gives 5.
                String readWkId = getIdentInList(read_node.getProperty ("sort"), workingIdents);
                if(isWellKnownIdent(workingIdents, updateSort) && Ebcdic.stringCompare (updateSort, readWkId) > 0)
                {
                    return 5;
                }
            }
        }
        
        // A PROCEDURE-DIVISION update facing an existing read node gives 5.
        if (update_node.getName ().equals ("PROCEDURE-DIVISION") && read_node != null)
        {
        	return 5;
        }
        
        // Cas des group working anterieurs à PROCEDURE-DIVISION
        if (previous_node != null && previous_node.getName ().equals ("PROCEDURE-DIVISION"))
        {
        	// After a previous PROCEDURE-DIVISION node, any update that orders later gives 7.
        	if (Ebcdic.stringCompare (updateSort, previousSort) > 0)
        	{
        		return 7;
        	}
        }
        if(update_node.getName ().equals ("LINKAGE"))
        {
        	if (read_node != null)
        	{
	            // For a LINKAGE update, the read node's parent decides: a workingIdents header
	            // gives 6. A parent without sort gives 3 when the read node is a procedure node,
	            // and 5 otherwise.
	            String parentSort = read_node.getParentNode().getProperty ("sort");
	            if (isWellKnownIdent(workingIdents, parentSort))
	            {
	                return 6;
	            } 
	            else if (parentSort == null) {
	            	if (read_node.getProperty("sort").startsWith("9"))
	            	{
	            		return 3;
	            	}
	                return 5;
	            }
        	}
        	else
        	{
        		
        		// Without a read node, the previous node's parent is checked instead; this path
        		// needs a previous node and its parent.
        		String parentSort = previous_node.getParentNode().getProperty ("sort");
	            if (isWellKnownIdent(workingIdents, parentSort))
	            {
	                return 6;
	            } 
        	}
        }

        // Data section headers other than LINKAGE give 3 against a read node when they order below
        // "19999   " and 5 otherwise. With no read node they give 4.
        if(isWellKnownIdent(dataIdents, updateSort) && !update_node.getName ().equals("LINKAGE"))
        {
            // data section covers read/update
            if(read_node != null && !read_node.getName ().equals("LINKAGE"))
            {
                if(Ebcdic.stringCompare (updateSort, "19999   ") < 0)
                {
                    return 3;
                }
                return 5;
            }
            else if(read_node == null && !update_node.getName ().equals("LINKAGE"))
            {
                // data section none read
                return 4;
            }    
        }
        // Fallback: 4 when nothing is left to read, 3 otherwise.
        if(read_node == null)
        {
            return 4;
        }
        return 3;
    }

    /**
     * compareEnvironmentDivision
     */
    private int compareEnvironmentDivision(NodeTag previous_node, NodeTag read_node, NodeTag update_node)
    {
        // First checks whether the read node starts with the update sort, then applies the
        // previous node rules. Codes follow the same fallback pattern as the other division
        // methods.
        String updateSort = update_node.getProperty ("sort");
        if(read_node != null)
        {
            String readSort = read_node.getProperty ("sort");
            String wkSort = updateSort;
            // "I  40  0" is shortened to "I  40" so that read sorts such as "I  40 20" count as
            // starting with it and give 5.
            if (updateSort.equals("I  40  0"))
            {
                wkSort = "I  40";
            }
            
            if(readSort.startsWith (wkSort.trim()))
            {
            	int i = Ebcdic.stringCompare (readSort.substring (0, wkSort.trim().length()), wkSort.trim());
                if(i == 0)
                {
                    return 5;
                }
            }
        }
        	
        // The rules after this need a previous node; with a read node but none, the answer is 3.
        if(read_node != null && previous_node == null)
        {
            return 3;
        }
        String previousSort = previous_node.getProperty ("sort");
        // Gives 7 when the previous node is the environment header "I  40   ", or when the update
        // continues the previous sort. It also gives 7 when the previous node is "I  40  0" and
        // both share the "I  40" prefix.
        if(previousSort.equals ("I  40   ") || updateSort.startsWith (previousSort.trim())  || 
        		(previousSort.equals ("I  40  0") && updateSort.substring(0, 5).equals(previousSort.substring (0, 5))))
        {
            return 7;
        }
        else if(read_node != null)
        {
            String readSort = read_node.getProperty ("sort");
            // A read node that has already passed into the data division range gives 3.
            if(Ebcdic.stringCompare (readSort, "160     ") > 0)
            {
                return 3;
            }
        }
        	
        if(read_node == null)
        {
            return 4;
        } 
        return 3;
    }

    /**
     * compareIdentificationDivision
     */
    private int compareIdentificationDivision(NodeTag previous_node, NodeTag read_node, NodeTag update_node)
    {
        String updateSort = update_node.getProperty ("sort");
        // The read node prefix check applies only to update sorts that trim to exactly 5
        // characters.
        if(updateSort.trim().length() == 5)
        {
                if(read_node != null)
            {
                String readSort = read_node.getProperty ("sort");
            	if(readSort.startsWith (updateSort.trim()))
                {
                    int i = Ebcdic.stringCompare (readSort.substring (0, updateSort.trim().length()), updateSort.trim());
                    if(i == 0)
                    {
                        return 5;
                    }
                }
            }
        }
        
        // With a read node but no previous node, the code is 3. The checks after this call
        // getProperty on the previous node.
        if(read_node != null && previous_node == null)
        {
            return 3;
        }
        String previousSort = previous_node.getProperty ("sort");
        
        // Gives 7 when the previous node is the header "H" and the update orders at or before "I
        // 30   ", or when the update starts with the trimmed previous sort.
        if((previousSort.equals ("H") && Ebcdic.stringCompare (updateSort.substring (0, updateSort.length()),
                "I  30   ") <= 0) || updateSort.startsWith (previousSort.trim()))
        {
            return 7;
        }

        if(read_node == null)
        {
            return 4;
        }
        else 
        { 
            return 3;
        }
    }

    /**
     * compareReadUpdate
     */
    public int compareReadUpdate(PacbaseNodeTag read_node, PacbaseNodeTag update_node)
    {
        // Returns the Ebcdic.stringCompare result of read against update, so a negative value
        // means the read sort orders first. "$" characters are turned into "1" first, so that
        // placeholder positions compare as a fixed digit.
        String update_sort = update_node.getProperty ("sort");
        String read_sort = read_node.getProperty ("sort");
        
        int read_sort_length = read_sort.length();
        int update_sort_length = update_sort.length();
        
        // When one sort is short (under 8) and the other carries "$" beyond index 5, that "$"
        // becomes "1". For example, read "9AB" against update "9AB10 $X" compares with "9AB10 1X".
        // The length tests use the lengths taken before any replacement.
        if(read_sort_length < 8 && update_sort_length > 6 && update_sort.indexOf("$") > 5)
        {
        	update_sort = update_sort.replace("$", "1");
        }
        if(update_sort_length < 8 && read_sort_length > 6 && read_sort.indexOf("$") > 5)
        {
        	read_sort = read_sort.replace("$", "1");
        }
        // An update "$" at index 6 turns every "$" from that index on into "1", leaving the first
        // six characters untouched.
        if(update_sort_length > 6 && update_sort.substring(6,7).equals("$"))
        {
        	update_sort = update_sort.substring (0, 6) + update_sort.substring(6).replace("$", "1");
        }
        
        return  Ebcdic.stringCompare (read_sort, update_sort);
    }

    /**
     * compareSort
     */
    public int compareSort(PacbaseNodeTag read_node, PacbaseNodeTag update_node)
    {
        // Reports 8 only when the read node sorts strictly before the update; equal or later gives
        // 0, so compareProcedure goes on to the level checks.
        int compareReadUpdate = compareReadUpdate (read_node, update_node);
        if(compareReadUpdate < 0)
        {
            return 8;
        }
        return 0;
    }


    /**
     * isWellKnownIdent
     */
    private boolean isWellKnownIdent(String[] idents, String id)
    {
        // Exact match against a table entry, including trailing spaces; null or blank ids are
        // never matched.
        if(!(id == null) && id.trim().length() > 0)
        {
            for(String ident:idents)
            {
                if(ident.equals (id))
                {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * getIdentInList Search Algorithm : search reference section identification in references list
     */
    private String getIdentInList(String sort, String [] identsList)
    {
        // Returns the entry just before the first one that the sort orders below. If no entry is
        // larger, it returns the last entry. A sort ordering below the first entry makes i - 1
        // equal -1 and throws ArrayIndexOutOfBoundsException.
        String refId = "";
        int i = 0;
 
        for(i = 0; i < identsList.length; i++)
        {
            String ident = identsList[i];

            if(refId.trim().length() == 0 && Ebcdic.stringCompare(sort, ident) < 0)
            {
                refId = identsList[i - 1];
                break;
            }
        }
        // Table entries are never blank, so a blank refId here means the loop ended without
        // breaking.
        if(refId.trim().length() == 0)
        {
            refId = identsList[i - 1];
        }
        return refId;
    }

    /**
     * comparePreviousLevel
     */
    public int comparePreviousLevel(PacbaseNodeTag previous_node, PacbaseNodeTag read_node,
            PacbaseNodeTag update_node)
    {
        // Returns 0 when the previous node gives no decision, including when there is no previous
        // node. A 0 lets compareProcedure fall through to compareReadLevel.
        if(previous_node != null)
        {
            PacbaseSort previousSort = previous_node.getPacbaseSort (this);
            PacbaseSort updateSort = update_node.getPacbaseSort (this);
            String previousSortString = previousSort.getSort ().trim();
            String updateSortString = updateSort.getSort ().trim();
            
            
            // levels :
            if(previousSortString.length() < 3)
            {
                // A previous sort shorter than 3 characters after trimming, such as the root "9",
                // gives 7.
                return 7;
            }
            String previousLevel = previous_node.getProperty ("level");
           	if (previousLevel != null && previousLevel.startsWith ("$"))
           	{
           		
           		previousLevel = getDefaultLevel(previousSort);
           	}

            // === procedure ===
            // found a non proceduré sibling field
            if(updateSortString.equals ("9") && !previousSortString.startsWith ("9"))
            {
                // A bare "9" update after a non-procedure previous node gives 4 with no read node,
                // or 5 when the read node is already a procedure node.
                if(read_node == null)
                {
                    return 4;
                }
                else if(read_node.getPacbaseSort (this).getSort().startsWith ("9"))
                {
                    return 5;
                }
            }

            // All remaining rules need the previous and update nodes to share the same function.
            if(previousSort.getFunction().equals (updateSort.getFunction()))
            {
                String updateLevel = update_node.getProperty ("level");
                if(updateLevel != null && updateLevel.startsWith ("$"))
                {
                    updateLevel = getDefaultLevel(updateSort);
                }
                if(previousLevel != null && previousLevel.length () > 0)
                {
                	// This fixed pair of sorts is handled on its own: 4 without a read node, 3
                	// with one.
                	if (previous_node.getProperty ("sort").trim().equals ("9900  A") && update_node.getProperty ("sort").trim()
                            .equals ("99099999"))
                    {
                        if(read_node == null)
                        {
                            return 4;
                        }
                        return 3;
                    }
                
                    // A levelled previous node that has no child node tags and a sort longer than
                    // 5 gives 3. It gives 4 instead when the function plus sub-function differs
                    // and there is no read node.
                    if(!previous_node.hasChildrenNodeTag() && previousSortString.length() > 5)
                    {
                        if(!previousSort.getFunctionSubFunction()
                                .equals (updateSort.getFunctionSubFunction()))
                        {
                            if(!previousSort.getSort().endsWith("*") || !previousSort.getFunctionSubFunction()
                                    .equals (updateSort.getFunctionSubFunction()))
                            {
                                if(read_node == null)
                                {
                                    return 4;
                                }
                            }
                        }
                        return 3;
                    }
                    // A levelled previous node that already has child node tags gives 7.
                    if(previous_node.hasChildrenNodeTag())
                    {
                        return 7;
                    }
                }
                
                
                // The rules below apply only when neither the previous nor the update node has a
                // level.
                if((previousLevel == null || previousLevel.length() == 0) && (updateLevel == null || updateLevel
                        .length() == 0))
                {
                    // Under a fixed, non-root parent, long sorts that differ in function plus
                    // sub-function give 6.
                    if(!(previous_node.getParentNode() instanceof NodeRootTag) && previous_node.getParentNode().isFixedTag())
                    {
                    	// cas particulier des zones de repère
                        if(previousSortString.length() > 8 && updateSortString.length() > 8
                                && !previousSort.getFunctionSubFunction().equals (updateSort.getFunctionSubFunction()))
                        {
                            return 6;
                        }
                    }
                    else if(previous_node.getName ().endsWith("BODY"))
                    {
                        // For previous nodes named "...BODY", any PacbaseNodeTag child with a
                        // level is enough to give 7.
                        boolean childrenWithLevel = false;
                        if(previous_node.hasChildrenNodeTag())
                        {
                            for(int i = 0; i < previous_node.getChildren().size(); i++)
                            {
                            	Node n = previous_node.getChildren().get(i);
                            	if (n instanceof PacbaseNodeTag)
                                {
                            		PacbaseNodeTag pnt = (PacbaseNodeTag)n;
                            		if(pnt.getProperty ("level") != null)
                                    {
                                        childrenWithLevel = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if(previous_node.hasChildrenNodeTag() && childrenWithLevel)
                        {
                            return 7;
                        }
                        else if(previousSort.getFunctionSubFunction().trim()
                                .equals (updateSort.getFunctionSubFunction().trim()))
                        {
                            return 7;                        
                        }
                        else if(read_node != null && updateLevel == null && previousSort
                                .getFunctionSubFunction().trim()
                                .length() > 4)
                        {
                            // Gives 2 when the read node's parent itself has a parent, and 3 when
                            // that parent is the top.
                            if(read_node.getParentNode().getParentNode() != null)
                            {                        
                                return 2;
                            }
                            return 3;
                        }

                        else if (previousSort.getSubFunction().trim().length() != 0)
                        {
                            // A non-blank previous sub-function gives 6; any other case falls
                            // through to 0.
                            return 6;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * compareReadLevel
     */
    public int compareReadLevel(PacbaseNodeTag read_node, PacbaseNodeTag update_node)
    {
        // Resolves "$" levels for read, update and the read node's parent (when that parent is not
        // the root), then compares them. Returns 3 when no rule applies, or when there is no read
        // node.
        if(read_node != null)
        {
            String readLevel  = read_node.getProperty ("level");
            String updateLevel = update_node.getProperty ("level");
            if(readLevel != null && readLevel.startsWith ("$"))
            {
                readLevel = getDefaultLevel(read_node.getPacbaseSort (this));
            }
            if(updateLevel != null && updateLevel.startsWith ("$"))
            {
                updateLevel = getDefaultLevel(update_node.getPacbaseSort (this));
            }
            String parentLevel = null;
            if(!(read_node.getParentNode() instanceof NodeRootTag))
            {
                PacbaseNodeTag parentNode = (PacbaseNodeTag) read_node.getParentNode();
                parentLevel = parentNode.getProperty ("level");
                if(parentLevel != null && parentLevel.startsWith ("$"))
                {
                    parentLevel = getDefaultLevel(parentNode.getPacbaseSort (this));
                }
            }

            // Both nodes have levels: a read node deeper than the update within the same function
            // gives 5. It gives 6 when the read node's parent is not above the update, for example
            // read "15", update "10", parent "10".
            if(readLevel != null && readLevel.length() > 0)
            {
                if(updateLevel != null && updateLevel.length() > 0)
                {
                    if(Float.parseFloat (readLevel) > Float.parseFloat (updateLevel)) 
                    {
                        // level xxx.5 included
                        if(read_node.getPacbaseSort (this).getFunction().equals (update_node.getPacbaseSort (this).getFunction()))
                        {
                            if (parentLevel != null && !(Float.parseFloat(parentLevel) < Float.parseFloat(updateLevel)))
                            {
                            	return 6;
                            }
                           	return 5;
                        }
                    }
                }
                
            }
            else if(updateLevel != null && updateLevel.length() > 0)
            {
            	// The read node has no level but the update does. An update at the same level as
            	// the read node's parent gives 6.
            	if (parentLevel != null && (Float.parseFloat(parentLevel) == Float.parseFloat(updateLevel)))
            	{
            		return 6;
            	}
            	if (read_node.getPacbaseSort (this).getFunction().equals (update_node.getPacbaseSort (this).getFunction()))
            	{
            		if(read_node.getPacbaseSort (this).getSubFunction().equals (update_node.getPacbaseSort (this).getSubFunction()))
            		{	// Superdialog: structure screen item in another task
            			// Same function and sub-function give 5, except for special 9099 update
            			// nodes that Merge.isSUP does not accept for "batch". A blank update
            			// sub-function gives 5 on its own.
            			if (!update_node.isSpecialFunction9099() || Merge.isSUP(update_node, "batch"))
            			{
                			return 5;
            			} 
            		}
            		if (update_node.getPacbaseSort (this).getSubFunction().trim().length() == 0)
            		{
            			return 5;
            		}
            	}
                // An update shallower than the read node's parent, for example "05" under parent
                // "10", gives 6.
                if (parentLevel != null && (Float.parseFloat(updateLevel) < Float.parseFloat(parentLevel)))
                	{
                		return 6;
                	}
                	// synthetic categorie 

                if(read_node.getPacbaseSort (this).getSort().trim().length() > 16)
                {
                    // categories none read
                    Node previousNode = read_node.getPreviousSiblingWithoutSNT();
                    // A read sort longer than 16 after an unlevelled previous sibling accepts
                    // updates below level 10. The result is 5, or 6 when the parent is not above
                    // the update.
                    if(previousNode instanceof NodeTag && ((NodeTag)previousNode).getProperty ("level") == null
                            && Float.parseFloat (updateLevel) < 10)
                    {
                    	if (parentLevel != null && !(Float.parseFloat(parentLevel) < Float.parseFloat(updateLevel)))
                    	{
                    		return 6;
                    	}
                       	return 5; 
                    }
                }
            }  
        }
        return 3;
    }
}
