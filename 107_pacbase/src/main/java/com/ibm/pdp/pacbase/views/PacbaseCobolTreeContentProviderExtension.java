package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.engine.draft.api.PdpTextProcessor;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.framework.outline.IPDPTreeContentProviderExtension;
import com.ibm.pdp.util.containers.HashedMap;
import com.ibm.pdp.util.containers.HashedSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;
import java.util.StringTokenizer;

import org.eclipse.jface.action.Action;

/**
 * Splits user code nodes into ExtensionStructureNode trees by F label tags. Results are cached per
 * node until textchanged() is called.
 */
public class PacbaseCobolTreeContentProviderExtension implements
		IPDPTreeContentProviderExtension{

	/** Association between user change and extended nodes */
	private HashedMap childrenMap;
	
	/** List of node which does not contain a label tag in the beginning */
	private HashedSet userCodeContainingUnTaguedCode;
	
	/**
	 * Check if the given line is a first time label tag.
	 *   ex : center-FN. -> center (with a '.' at the end)
	 *    3000-FN. -> 3000-  (with a '.')
	 * @param line 
	 * @return null if no labels found in the line
	 */
	public LabelTag findPacbaseLabelTagFromLine(String line){
		// 012345678901234
		// 000030F label 
		if (line.length() < 10) return null;	
		
		if ('*' == line.charAt(6)) return null;// comment
		
		char c = line.charAt(7);
		
    	// The tag must start at column 7 (0-based) with 'F' or 'f'.
    	if ('F' != c && 'f' != c ) return null;
    	// find next blank character
		int i = line.indexOf(' ',7);
		// The tag ends at the first blank after column 7. Without a blank it ends at the first
		// "\r", which lines split on "\n" keep from CRLF text, and otherwise at the end of the
		// line.
		int j = line.indexOf("\r");
		if (i == -1){
			i = j;
		}
		String tag = i != -1 ? line.substring(7, i): line.substring(7);	
		
	
		
		// Only the last character is dropped, so "F10.." keeps one dot.
		int id = tag.endsWith(".")?tag.lastIndexOf(".") : tag.length();
		tag = tag.substring(0,id);
		
		boolean isBegin = true;
		// The "-FN" suffix is matched case-insensitively and marks a closing tag; for example
		// "F10-FN." becomes "F10" with isBegin false.
		if (tag.toUpperCase().endsWith("-FN")){
			tag = tag.substring(0, tag.length()-3);
			isBegin = false;
		}
		// After stripping, only 3- or 5-character tags are accepted, so "F10" passes and "F10A"
		// does not.
		if (tag.length() != 3 && tag.length() != 5){
			return null;
		}
		LabelTag labelTag = new LabelTag();
		// Stored in upper case so that opening and -FN tags compare equal whatever their case.
		labelTag.setLabelTag(tag.toString().toUpperCase());
		labelTag.setPositionInLine(7);
		labelTag.setIsbeginningLabelTag(isBegin);
		return labelTag;
	}
	
	/**
	 * childrenMap is left null until something is parsed; getChildrenForUserNode and textchanged
	 * rely on that.
	 */
	private HashedMap getChildrenMap(){
		if (childrenMap == null)
			childrenMap = new HashedMap();
		return childrenMap;
	}


	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.outline.IPDPTreeContentProviderExtension#executeAction(java.lang.String, com.ibm.pdp.engine.draft.changes.TextNode, com.ibm.pdp.engine.draft.api.PdpTextProcessor)
	 */
	public boolean executeAction(String actionId, TextNode node, PdpTextProcessor textProcessor){
		if ("RestoreGeneratedCodeAction".equals(actionId)){
			if (node instanceof ExtensionStructureNode){
				// A position 0 label restores its whole original node through the text processor.
				if (node.getPosition() == 0){
					textProcessor.restoreGeneratedCode(((ExtensionStructureNode)node).getOriginalNode());
				}else{
					ExtensionStructureNode eNode = (ExtensionStructureNode)node;
					TextNode orNode = eNode.getOriginalNode();
					// Otherwise only the label's range is removed from the original text, using
					// offsets relative to orNode.startIndex(). With orNode at 100..200 and the
					// label at 120..150, text [0,20) and [50,100) are kept and 100..200 is
					// replaced by them.
					CharSequence l1 = orNode.text().subSequence(0, eNode.startIndex()-orNode.startIndex());
				
					String message =  l1.toString() +
							orNode.text().subSequence(eNode.stopIndex()-orNode.startIndex(), orNode.stopIndex()-orNode.startIndex());
				
					textProcessor.replaceText(orNode.startIndex(), orNode.stopIndex(), message);		
				}
				return true;
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.framework.outline.IPDPTreeContentProviderExtension#isActionEnableForNode(org.eclipse.jface.action.Action, com.ibm.pdp.engine.draft.changes.TextNode, boolean)
	 */
	public boolean isActionEnableForNode(Action action, TextNode node,
			boolean actionEnabled) {
		if (action.getId().equals("RestoreGeneratedCodeAction")){
			if (node instanceof ExtensionStructureNode){
				ExtensionStructureNode extNode = (ExtensionStructureNode)node;
				// A position 0 label is enabled only at top level, because restoring it replaces
				// the whole original node. Labels at other positions are always enabled.
				if (node.getPosition() == 0){
					return !(node.getParent() instanceof ExtensionStructureNode); 
				}
				else{
					return true;
				}
			}else{
				return actionEnabled;
			}
		}
		return actionEnabled;
	}
	
	/**
	 * @param node : an user code 
	 * This method  add children to parent if contains labels tag
	 */
	private void parseTextNode(TextNode node){
		// Opening tags are pushed on a stack. A new label nests under the top of the stack, or is
		// stored in childrenMap under the user node when the stack is empty. A -FN line closes the
		// matching label.
		int lineStartIndex;
		Stack<ExtensionStructureNode> stack = null;
		
		if (node.isUserChange()){
			lineStartIndex = node.startIndex();
			int stopUserChangeIndex = node.stopIndex();
			CharSequence ch = node.text();
			// Newlines come back as separate tokens; offsets add 1 for the newline that follows a
			// text line.
			StringTokenizer st = new StringTokenizer(ch.toString(),"\n",true);
			boolean tagFoundFlag = false;
			boolean afterText = false;
			while (st.hasMoreTokens()){
				
				String aline = st.nextToken();
				

				if ("\n".equals(aline)){
					// be careful empty line are given back when while reading
					// the control character "\n" after a text line is already counted
					if (!afterText) lineStartIndex++;
					afterText = false;
					continue;
				}
				afterText = true;
				
				LabelTag lt = findPacbaseLabelTagFromLine(aline);
				if (lt != null){
					if (lt.isBeginningLabelTag){				
							ExtensionStructureNode label = new ExtensionStructureNode();
							
								// Warnings are copied so that the label shows the same warnings as
								// the user change.
								if (node.hasWarnings()){
									Iterator walnings = node.warnings();
									while (walnings.hasNext()){
										label.addWarning((String)walnings.next());
									}
								}
							
							label.setOriginalNode(node);
							// The label first runs to the end of the user change; its -FN line
							// narrows the stop index.
							label.setStartIndex(lineStartIndex);
							label.setStopIndex(stopUserChangeIndex);
							label.setNodeName(lt.getLabelTag());
							if (node.getPosition() == 0){
								label.setPosition(0);
							}else{
								label.setPosition(2);
							}
							if (stack == null){
								stack = new Stack<ExtensionStructureNode>();
							}
							
							if(stack.isEmpty()){
								// parent of first level -> up to node
								ArrayList<ExtensionStructureNode>	childrenList = (ArrayList<ExtensionStructureNode>)getChildrenMap().get(node);
								if (childrenList == null){
									childrenList = new ArrayList<ExtensionStructureNode>();
									getChildrenMap().put(node, childrenList );
								}
								childrenList.add(label);
							}else{
					   			ExtensionStructureNode parentNode = stack.peek();
					   			parentNode.addChild(label); // same node in case of node
					   			label.setParent(parentNode);
					   		}
							stack.push(label);
					}else{ // end of block
						if (stack != null && !stack.isEmpty()){
							ExtensionStructureNode enodeTop =  stack
							.peek();
				   			if (!enodeTop.getName().equals(lt.labelTag)){
				   				boolean foundBegin = false;
				   				for (int i=0; i < stack.size() ; i ++){
									if (stack.get(i).getName().
										equals(lt.labelTag))
									{
										foundBegin = true;
										break;
									}
								}
				   				if (!foundBegin){
				   					// no matching begin tag: the line is skipped
				   					lineStartIndex += aline.length()+1;
				   					continue;
				   				}
				   				// Each call pops an unclosed label above the match and lifts its
				   				// children one level. The loop stops once the matching label is on
				   				// top.
				   				while (!enodeTop.getName().equals(lt.labelTag)){
				   					enodeTop = reorganizeChildrenForTopOfStack(
				   									node, stack, enodeTop);
				   				}
				   				stack.pop();
				   			}else{
				   				stack.pop();
				   			}
				   			if (st.hasMoreTokens()){
				   				// The stop index includes the -FN line and its newline when more
				   				// text follows. A line at offset 40 of length 20 gives 61, or 60
				   				// at the end of the text.
				   				enodeTop.setStopIndex(lineStartIndex + aline.length() +1);
				   			}else{
				   				enodeTop.setStopIndex(lineStartIndex + aline.length());
				   			}
				   			
				   			while (!enodeTop.getName().equals(lt.labelTag)
				   					&& !stack.isEmpty())
				   			{
				   				enodeTop = (ExtensionStructureNode) stack.pop();
				   			}
						}
					}
				} else if(tagFoundFlag == false){
					// a line with no tags in an user change -> adding in up to node children
					// otherwise, up to node will not be expandable
					if ((stack == null || stack.size() == 0)
						&& aline.trim().length() != 0){		
						if (userCodeContainingUnTaguedCode == null)
							userCodeContainingUnTaguedCode = new HashedSet();
						userCodeContainingUnTaguedCode.add(node);
						// Only the first untagged non-blank line outside every label is recorded.
						tagFoundFlag = true;
					}
				}
				lineStartIndex= st.hasMoreTokens()? lineStartIndex+ aline.length()+1: lineStartIndex +aline.length();
			}
			if (stack == null || stack.isEmpty()){ 
				return;
			}				
			// a user code ends whereas the stack is not empty
			// (a begin label tag without its -FN end tag)
			// -> adding these directly to children map
			// otherwise container node will not be expandable
			if (!tagFoundFlag){
				if (userCodeContainingUnTaguedCode == null)
					userCodeContainingUnTaguedCode = new HashedSet();
				userCodeContainingUnTaguedCode.add(node);
			}
		}

    	// Labels still open at the end are dissolved one by one and their children are promoted,
    	// so only closed labels remain.
    	while (stack != null && !stack.isEmpty()){
			ExtensionStructureNode oldTopStack = stack.peek();
			 reorganizeChildrenForTopOfStack(node, stack, oldTopStack);
    	}
    	
    	
	}
    /**
     * Pops the top label and detaches it. Its children are appended at the end of the new top's
     * children, or of the top-level list, rather than at its former place. Returns the new top, or
     * null.
     */
    private ExtensionStructureNode reorganizeChildrenForTopOfStack(TextNode node, Stack<ExtensionStructureNode> stack, 
    		ExtensionStructureNode oldTopStack){
    	if (stack == null || stack.isEmpty()){
    		return null;
    	}
    	    	
    	// reorganize tree with missing labels tag
    	stack.pop(); // pop the oldTopStack and move its children up one level
    	if (!stack.isEmpty()){
	   			ExtensionStructureNode parentNode =  stack.peek();
	   			// The iterator walks the popped node's own list, which the removal and the
	   			// additions below do not modify.
	   			Iterator itChildren  = oldTopStack.children(false);	   		
	   		
	   			oldTopStack.setParent(null);
	   			parentNode.removeChild(oldTopStack);		   			
	   			while (itChildren.hasNext()){
	   				ExtensionStructureNode child = (ExtensionStructureNode)itChildren.next();
	   				child.setParent(parentNode);
	   				parentNode.addChild(child);
	   			}		   			
	   			
    	}else{
			// parent of first level -> up to node
			ArrayList<ExtensionStructureNode>	childrenList = (ArrayList<ExtensionStructureNode>)getChildrenMap().get(node);
			if (childrenList == null){
				childrenList = new ArrayList<ExtensionStructureNode>();
				getChildrenMap().put(node, childrenList );
			}
    		Iterator itChildren  = oldTopStack.children(false);
	   		childrenList.remove(oldTopStack);
   			oldTopStack.setParent(null);
	
   			while (itChildren.hasNext()){
   				ExtensionStructureNode child = (ExtensionStructureNode)itChildren.next();
   				child.setParent(null);
   				childrenList.add(child);
   			}    		
    	}
    	return stack.isEmpty()? null : (ExtensionStructureNode)stack.peek();
    }

	public Object[] getChildren(Object parent, ArrayList children)
	{
		if (!(parent instanceof TextNode)){
			return new Object[0];
		}
		TextNode textnode = (TextNode)parent;
		if (!(textnode instanceof ExtensionStructureNode)){			
		    // For generated code, the passed list is edited in place and null is returned.
		    if (! textnode.isUserCode()){
		    	// Generated code. Verify User code children 
		    	for (int i=0; i < children.size() ; i++){
		    		Object obj = children.get(i);
		    		if (obj instanceof TextNode){
		    			TextNode child = (TextNode)obj;
		    			if (child.isUserCode() && 
		    				(userCodeContainingUnTaguedCode == null || 
		    					!userCodeContainingUnTaguedCode.contains(child))){
		    				
		    				ArrayList listChildren = getChildrenForUserNode(child);
		    				if (listChildren != null && listChildren.size() != 0){
		    					
		    					 //UserCode node with user labels -> replacing its children
		    					children.set(i, listChildren.get(0));
		    					if (listChildren.size() > 1){
		    						// node with more than one child
		    						for (int j=1; j< listChildren.size() ; j++){
		    							// i skips past the inserted labels so they are not
		    							// examined again. [G, U, H] with U giving [A, B, C]
		    							// becomes [G, A, B, C, H].
		    							children.add(i+1, listChildren.get(j));
		    							i++;
		    						}
		    					}
		    				}
		    				 	 
		    			}
		    		}
		    	}
		    	return null;	  		    	
		    }else{
		    	//UserCode node -> replacing its children
		    	ArrayList listChildren = getChildrenForUserNode(parent);
		    	if (listChildren != null)
		    		return listChildren.toArray();
		    	else
		    		return new Object[0];
		    }
		}else{
 			Iterator itChildren  = ((ExtensionStructureNode)parent).children(false);
			ArrayList<Object> aChildren = new ArrayList<Object>();
			while (itChildren.hasNext()){
				aChildren.add(itChildren.next());
			}

			return aChildren.toArray();
		}     
     
    }
    
    /**
     * Parses on first demand. A node without labels never gets an entry, so it is parsed again on
     * each request.
     */
    private ArrayList getChildrenForUserNode(Object parent){
    	if (childrenMap == null){
			parseTextNode((TextNode)parent);
		}
    	
    	ArrayList<ExtensionStructureNode>	childrenList = (ArrayList<ExtensionStructureNode>)getChildrenMap().get(parent);
		if (childrenList == null){
			// no children for the node. -> parsing
			parseTextNode((TextNode)parent);
			childrenList = (ArrayList<ExtensionStructureNode>)getChildrenMap().get(parent);		
		} 
		return childrenList;
    }
	
	/**
	 * Reports children for every element without parsing anything.
	 */
	public boolean hasChildren(Object obj) {
		return true;
	}

 
	public Object getParent(Object element) {
		if (element instanceof ExtensionStructureNode){
			ExtensionStructureNode enode = (ExtensionStructureNode)element;
			TextNode parent = enode.getParent();
			// Top-level labels have no parent; their tree parent is the user node they were cut
			// from.
			if (parent != null) return parent;
			return enode.getOriginalNode();
		}
	
		return ((TextNode)element).getParent();
	}


	public TextNode getNodeFor(TextNode root, int position, int noLength) {

    	if (root.isUserCode()){
          
			// root is an user change -> replacing its children
	    	ArrayList listChildren = getChildrenForUserNode(root);
	    	if (listChildren != null && listChildren.size() != 0){    		
	    		for (int i=0; i < listChildren.size() ; i++){
	    			TextNode obj = (TextNode)listChildren.get(i);
	    			// Both ends are inclusive, so a position equal to one label's stop and the
	    			// next label's start goes to the earlier label.
	    			if (obj.startIndex() <= position 
	    					&& obj.stopIndex() >= position)
	    			{
	    				// node is in a branch: search the next level
	    				return getNodeFor(obj, position, noLength);
	    			}
	    		}

	    	}
    	}
    	
    	if (root instanceof ExtensionStructureNode){
    		Iterator childrensIt = ((ExtensionStructureNode)root).children(false);
    		while (childrensIt.hasNext()){
    			ExtensionStructureNode exNode = (ExtensionStructureNode)childrensIt.next();
    			if (exNode.startIndex() <= position 
    					&& exNode.stopIndex() >= position){
    				// node is in a branch
    				return getNodeFor(exNode,position,noLength);
    			}
    		}
    	}
	
		return root;
	}

	/**
	 * Drops all parsed labels, since their offsets no longer match the text; the next request
	 * parses again.
	 */
	public void textchanged(){
		childrenMap = null;
		userCodeContainingUnTaguedCode= null;
	}

	private class LabelTag{
		private String labelTag;
		private int posInLine;
		private boolean isBeginningLabelTag;
		
		
		 /**
		 * @return the labelTag
		 */
		String getLabelTag() {
			return labelTag;
		}
		 
		/**
		 * @param labelTag the labelTag to set
		 */
		void setLabelTag(String labelTag) {
			this.labelTag = labelTag;
		}


		/**
		 * @param isbeginningLabelTag the isbeginningLabelTag to set
		 */
		void setIsbeginningLabelTag(boolean isbeginningLabelTag) {
			this.isBeginningLabelTag = isbeginningLabelTag;
		}


		/**
		 * @param posInLine the posInLine to set
		 */
		void setPositionInLine(int posInLine) {
			this.posInLine = posInLine;
		}
				
	}
}
