package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.containers.ReverseListIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Tree node for pacbase extension (view of function)
 */
public class ExtensionStructureNode implements TextNode{
	
	/**
	 * Created on the first addWarning; null means no warning was recorded.
	 */
	private List warnings;
	 private ArrayList<TextNode> children;
		private TextNode parent;
		
		/**
		 * Offsets use the same coordinates as the original node's startIndex(). The provider
		 * removes the half-open range [startIndex, stopIndex) from that node's text.
		 */
		private int startIndex;
		private int stopIndex;
		
		/**
		 * The provider sets 0 when the original node is at position 0 and 2 otherwise. toString
		 * and the restore action treat 0 specially.
		 */
		private int position;
		private String nodeName;
		/**
		 * The user change this label was cut from. The tag and restore operations go through it.
		 */
		private TextNode originalNode;

		
		public ExtensionStructureNode() {
			 
		}



		/**
		 * Does not set the child's parent, so callers must also call setParent.
		 */
		void addChild(TextNode child) {
			getChildren().add(child);
		}

		/**
		 * Add a warning message to the list of warning messages
		 * @param warning
		 */
		public void addWarning(String warning) {
			if (warnings == null)
			 warnings = new ArrayList();
			warnings.add(warning);
		 }


		  /**
		   * Both branches iterate over direct children only. deep just wraps the same list in a
		   * ReverseListIterator that starts at its size.
		   */
		  public Iterator children(boolean deep) {
			 ListIterator iterator = getChildren().listIterator();
			 if (deep && iterator.hasNext()){			
			  return new ReverseListIterator(iterator, getChildren().size());
			 }
			 return iterator;
		}


			 /**
			 * NOP
			 */
			public void cleanWarnings() {
			}

			/**
			 * NOP
			 */
			public TextNode commonAncestorWith(TextNode node) {
				return null;
			}

			/**
			 * Created lazily, so nodes without children hold no list until one is asked for.
			 */
			private ArrayList<TextNode> getChildren() {
				if (children == null)
					children = new ArrayList<TextNode>();
				return children;
			}


			/**
			 * NOP
			 */
			public int getDepth() {
				// Always 0, whatever the nesting built through setParent.
				return 0;
			}

			/**
			 * @return The text node name
			 */
			 public String getName(){
			  return nodeName;
			 }

			/**
			 * @return the parent node or null if the node is a top level node.
			 */
			public TextNode getParent() {
				return parent;
			}

			/**
			 * Return the position information in the overall treenode.
			 * 
			 * @return an int corresponding to the different XXX_POSITION
			 *         constants.
			 */
			public int getPosition() {
				return position;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#getTag()
			 */
			public GeneratedTag getTag() {
				// Without an original node there is no tag.
				if(getOriginalNode()!=null)
				 return getOriginalNode().getTag();
				return null;
			}

			/**
			 * If the node has some children
			 * 
			 * @return true if the node has at least one child
			 */
			public boolean hasChildren() {
				return children(false).hasNext();
			}

			 /**
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#hasUserChangeAncestor()
			 */
			public boolean hasUserChangeAncestor() {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#hasWarnings()
			 */
			public boolean hasWarnings() {
				 return warnings != null && !warnings.isEmpty();
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#includeRealChange()
			 */
			public boolean includeRealChange() {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#includeUserChange()
			 */
			public boolean includeUserChange() {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * com.ibm.pdp.engine.draft.changes.TextNode#isAncestorOf(com.ibm.pdp
			 * .engine.draft.changes.TextNode)
			 */
			public boolean isAncestorOf(TextNode r) {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#isHidden()
			 */
			public boolean isHidden() {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * com.ibm.pdp.engine.draft.changes.TextNode#isInSameBranch(com.ibm
			 * .pdp.engine.draft.changes.TextNode)
			 */
			public boolean isInSameBranch(TextNode r) {
				return false;
			}

			/**
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#isInsertion()
			 */
			public boolean isInsertion() {
				return false;
			}

			/**
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#isOverride()
			 */
			public boolean isOverride() {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * com.ibm.pdp.engine.draft.changes.TextNode#isParentOfHiddenOverride
			 * ()
			 */
			public boolean isParentOfHiddenOverride() {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * com.ibm.pdp.engine.draft.changes.TextNode#isParentOfHiddenReindent
			 * ()
			 */
			public boolean isParentOfHiddenReindent() {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#isPureIndent()
			 */
			public boolean isPureIndent() {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#isReindent()
			 */
			public boolean isReindent() {
				return false;
			}

			/**
			 * @see com.ibm.pdp.engine.draft.changes.TextNode#isUserChange()
			 */
			public boolean isUserChange() {
				// Always true, while includeUserChange and isUserCode report false.
				return true;
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * com.ibm.pdp.engine.draft.changes.TextNode#refreshParentHiddenAttributes
			 * ()
			 */
			public void refreshParentHiddenAttributes() {
			}

			/**
			 * Does not clear the removed child's parent.
			 */
			void removeChild(TextNode child) {
				getChildren().remove(child);
			}


			/**
			 * NOP
			 */
			public boolean restoreGeneratedCode() {
				return false;
			}

			void setParent(TextNode parent) {
				this.parent = parent;
			}

			public void setPosition(int position) {
			  this.position = position;
			}

			

			/**
			 * Returns null, not an empty iterator.
			 */
			public Iterator subNodes(boolean deep) {
				return null;
			}



			/**
			 * Gives an empty iterator instead of null when nothing was recorded.
			 */
			public Iterator warnings() {
					return warnings == null ? Collections.EMPTY_SET.iterator()
					   : warnings.iterator();
			}


			public TextSegmentExtremity getHead() {
				 return null;
			}



			public TextNode getIncludingNode() {
				return null;
			}



			public TextSegmentExtremity getTail() {
				return null;
			}



			public boolean isAtomic() {
				return false;
			}



			public boolean isEmpty() {
				return false;
			}



			public boolean isGeneratedCode() {
				return false;
			}



			public boolean isUserCode() {
				return false; 
			}



			/**
			 * Always 0, even though startIndex and stopIndex span a range.
			 */
			public int length() {
				return 0;
			}



			
			/**
			 * @param nodeName the node name to set
			 */
			public void setNodeName(String nodeName) {
				this.nodeName = nodeName;
			}



			
			/**
			 * @param startIndex the startIndex to set
			 */
			public void setStartIndex(int startIndex) {
				this.startIndex = startIndex;
			}



			
			/**
			 * @param stopIndex the stopIndex to set
			 */
			public void setStopIndex(int stopIndex) {
				this.stopIndex = stopIndex;
			}



			/**
			 * @see com.ibm.pdp.engine.draft.changes.TextSegment#startIndex()
			 */
			public int startIndex() {
				return startIndex;
			}



			/**
			 * @see com.ibm.pdp.engine.draft.changes.TextSegment#stopIndex()
			 */
			public int stopIndex() {
				return stopIndex;
			}



			/**
			 * Returns null, not an empty iterator.
			 */
			public Iterator subSegments(boolean fileContained, boolean throughIncludes, boolean noRecursive) {
				
				return null;
			}



			/**
			 * NOP
			 */
			public CharSequence text() {
				// Always null. Text must be read from the original node, as the restore action
				// does.
				return null;
			}

			  
			
			/*
			 * (non-Javadoc)
			 * 
			 * @see java.lang.Object#toString()
			 */
			public String toString() {
				String ret = "";
				// Position 0 nodes are shown with a "* " prefix, for example "* F10"; an unset
				// name shows as "null".
				if (this.getPosition() == 0)
					ret = "* ";

				ret += this.nodeName;
				return ret;
			}
			
			
			
			/**
			 * @return the originalNode
			 */
			public TextNode getOriginalNode() {
				return originalNode;
			}



			
			/**
			 * @param originalNode the originalNode to set
			 */
			public void setOriginalNode(TextNode originalNode) {
				this.originalNode = originalNode;
			}




	 
}
