package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderNode;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;

import java.util.Iterator;

/**
 * This class is the default implementation of a IGeneratedInfoBuilder.
 * 
 * This class stores a IGeneratedInfo and creates a Node tree out of it.
 * This object can be modified (add, remove, change tags or text) and constructs a new GeneratedInfo object.
 */
public class BuilderGenInfo implements IGeneratedInfoBuilder {

			
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2011.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Example Vendor.";
			
	/**
	 * The IGeneratedInfo created by the IGeneratedInfoBuilder.
	 */
	protected IGeneratedInfo generatedInfo;

	/**
	 * The BuilderNodeTree built from the IGeneratedInfo.
	 */
	protected BuilderNodeTree builderTree;
	
	/**
	 * Indicate if a new IGeneratedInfo needs to be generated, if no modifications have been done,
	 * the last generated is return if.
	 */
	protected boolean share = true;

	
	/**
	 * Constructor for the BuilderGenInfo.
	 *
	 * @param generatedInfo the IGeneratedInfo generated.
	 */
	public BuilderGenInfo(IGeneratedInfo generatedInfo) {
		super();
		this.generatedInfo = generatedInfo;
		// generatedInfo must be assigned before initialize(), which builds the tree from it. An
		// override of initialize() runs during construction.
		this.builderTree = initialize();
	}
	
	/**
	 * Generates a BuilderNodeTree
	 * @return The BuildeNodeTree.
	 */
	protected BuilderNodeTree initialize() {
		NodeTreeGenerator ntg = new NodeTreeGenerator(generatedInfo);
		return ntg.generate();
	}
	

	/**
	 * Transform a BuilderNodeTag tree to a IGeneratedInfo
	 * @param tag the BuilderNodeTag object.
	 * @param factory The IGeneratedInfoFactory built.
	 */
	protected void convertTag(BuilderNodeTag tag, IGeneratedInfoFactory factory){
		// Start tag
		factory.beginTag(tag.getName());
		
		// Set properties
		Iterator<String> names = tag.propertyNames();
		while(names.hasNext()){
			String name = names.next();
			// Properties with a null name are skipped.
			if(name != null) factory.setProperty(name, tag.getProperty(name));
		}
		
		// Add sons
		Iterator<IBuilderNode> sons = tag.sons();
		while(sons.hasNext()){
			IBuilderNode son = sons.next();
			// Sons that are neither text nor tag nodes are ignored.
			if(son instanceof BuilderNodeText) {
				factory.appendText(((BuilderNodeText)son).getContent());
			} else if(son instanceof BuilderNodeTag){
				convertTag((BuilderNodeTag)son, factory);
			}
		}
		
		factory.endTag();
	}
	
	/**
	 * The BuilderGenInfo internally has a static representation of the IGeneratedInfo, if the IGeneratedInfo has
	 * changed a new representation has to be create, otherwise it will return the last creates.
	 * @return Returns the current IGeneratedInfo hold by the builder.
	 */
	public IGeneratedInfo getGeneratedInfo() {
		// share == false means the tree holds edits not yet reflected in generatedInfo. The first
		// call rebuilds and caches it, and later calls return the same object.
		if(!share){
			share = true;
			generatedInfo = toGeneratedInfo();
		}
		return generatedInfo;
	}

	/**
	 * Returns the root tag that contains all the tag of the IGeneratedInfo
	 * @return the root BuilderNodeTag.
	 */
	public BuilderNodeTag getRootTag() {
		return this.builderTree.getRootTag();
	}

	/**
	 * Replace an interval of text with another one.
	 */
	public boolean replaceText(int beginIndex, int endIndex, String newText) {

		// An insertion (empty range) looks one character before, so text inserted at the end of a
		// node goes into that node. A replacement looks one character after, so it picks the node
		// holding the first replaced character. With nodes [0,10) and [10,20), an insert at 10
		// looks up 9 and picks the first node, while replacing 10..12 looks up 11 and picks the
		// second. An empty range at 0 looks up -1.
		int lookupIndex = (beginIndex == endIndex) ? beginIndex -1 :  beginIndex + 1 ;
		BuilderNodeText nt = (BuilderNodeText) getRootTag().findNodeTextAt(lookupIndex);
		if (nt != null) {

			// The whole range lies inside one text node, so one update is enough.
			if (nt.getEndIndex() >= endIndex) {
			    updateNodeContent(nt, beginIndex, endIndex, newText);
			} else {
				// We have to replace a new text on several nodes
				// until there's no more text to replace or
				// until there's no more BuilderNodeText to explore.
				String remainingText = newText;
				int startingIndex = beginIndex;
				// If "replace with nothing", we are in fact deleting text
				// We have just to concentrate at updating our tree, no text will be
				// replaced.
				if (newText.length() == 0) {
				    // startingIndex never moves during the deletion. After a node is emptied, the
				    // next node is searched at that same index, taken from the next sibling, or
				    // from the parent's next sibling when the node is last.
				    int lengthToDelete = endIndex - beginIndex;
				    while (nt != null && lengthToDelete > 0) {
				        // lengthToDelete > node's nb of characters to be deleted
				        int currentNodeLength = nt.getEndIndex() - startingIndex;
				        if (currentNodeLength >= lengthToDelete) {
				            // No more deletions after this one
				            updateNodeContent(nt, startingIndex, startingIndex + lengthToDelete, "");
				            return true;
				        }
				        
                        // Updating number of characters left to be deleted
                        lengthToDelete -= currentNodeLength;
                        // We empty the current node
                        updateNodeContent(nt, startingIndex, nt.getEndIndex(), "");
                        
                        // Find the next node which will be impacted by the deletion:
                        // If node has a next brother, then take next brother,
                        // else take the brother of the nearest ancestor that has one.
                        BuilderNode nextSibling = nt.getNextSibling();
                        BuilderNode ancestor = nt.getParent();
                        while (nextSibling == null && ancestor != null) {
                            nextSibling = ancestor.getNextSibling();
                            ancestor = ancestor.getParent();
                        }
                        if (nextSibling != null) {
                            nt = (BuilderNodeText) nextSibling.findNodeTextAt(startingIndex);
                        } else {
                            nt = null;
                        }
				    }
				    // Returns true even when no further node was found before lengthToDelete
				    // reached 0.
				    return true;
				}

				// Each node receives as much new text as the part of the range it covers, and the
				// node where the range ends takes all leftovers. For range 8..15 over nodes [5,10)
				// and [10,20) with "abcdefghij", the first node gets "ab" at 8..10. The second
				// gets "cdefghij" in place of 10..15, and startingIndex becomes 18, which ends the
				// loop.
				while (nt != null && remainingText.length() > 0 && startingIndex < endIndex) {

					int frgmtLength = nt.getEndIndex() < endIndex ? //
							nt.getEndIndex() - startingIndex //
							: endIndex - startingIndex;

					String frgmt = "";
					if (remainingText.length() > frgmtLength) {
						frgmt = remainingText.substring(0, frgmtLength);
					} else {
						frgmt = remainingText;
						frgmtLength = remainingText.length();
					}
					remainingText = remainingText.substring(frgmtLength);

					if (nt.getEndIndex() >= endIndex ) {
							if ( remainingText.length() > 0) {	// dumping leftovers of remainingText
								frgmt += remainingText;
					 		    frgmtLength += remainingText.length();
							}
					}

					int cutIndex = nt.getEndIndex() < endIndex ////
							? nt.getEndIndex() : endIndex	;

					updateNodeContent(nt, startingIndex, cutIndex, frgmt);
					if (remainingText.length() == 0 && cutIndex < endIndex) {
						// New text is used up: delete the rest of the range in the following nodes.
						int restStart = startingIndex + frgmtLength;
						replaceText(restStart, restStart + endIndex - cutIndex, "");
						return true;
					}
					startingIndex += frgmtLength;

					nt = (BuilderNodeText) getRootTag().findNodeTextAt(
									startingIndex);

					// A node ending exactly at startingIndex lies before the position, so the
					// lookup steps one character further.
					if (nt != null && nt.getEndIndex() == startingIndex) {
						nt = (BuilderNodeText) getRootTag().findNodeTextAt(startingIndex + 1);
					}
				}

			}
			return true;
		}
		return false;
	}

	/**
	 * Effectively update a text node with a text fragment.
	 * @param nt Text node in the tree to be updated
	 * @param beginIndex point where text replacement should occur
	 * @param endIndex point where replacement should end
	 * @param newText the text that will be inserted at position {@code beginIndex}
	 */
	private void updateNodeContent(BuilderNodeText nt, 
	        int beginIndex, int endIndex, String newText) {
	    
        // Indexes are absolute and become node-relative by subtracting the node's begin index. For
        // node [10,20), replacing 12..15 with "xy" keeps old[0,2), then "xy", then old from 5 on.
        // A begin at or before the node's start keeps no prefix, and an end at or past its end
        // keeps no suffix.
        StringBuilder sb = new StringBuilder();
        String old = nt.getContent();
        if (beginIndex > nt.getBeginIndex()) {
            int diffBegin = beginIndex - nt.getBeginIndex();
            sb.append(old.substring(0, diffBegin));
        }

        sb.append(newText);
        if (endIndex < nt.getEndIndex()) {
            int diffEnd = endIndex - nt.getBeginIndex();
            sb.append(old.substring(diffEnd));
        }
        nt.modifyContent(sb.toString());
	}

	/**
	 * Transform this in a IGeneratedInfo.
	 * @return The IGeneratedInfo built.
	 */
	protected IGeneratedInfo toGeneratedInfo() {
		IGeneratedInfoFactory genInfofactory = new GenInfoFactory();

		// Tree-level properties go to the factory before convertTag begins the root tag.
		Iterator<String> names = builderTree.propertyNames();
		while (names.hasNext()) {
			String name = names.next();
			if (name != null)
				genInfofactory.setProperty(name, builderTree.getProperty(name));
		}

		BuilderNodeTag rootTag = builderTree.getRootTag();
		convertTag(rootTag, genInfofactory);
		return genInfofactory.createGeneratedInfo();

	}
	
	/**
	 * Generates a tree of node (BuilderNode tree) from a IGeneratedInfo.
	 */
	protected class NodeTreeGenerator {

		/**
		 * The IGeneratedInfo to emulate as a BuilderNode tree.
		 */
		protected IGeneratedInfo genInfo;
		
		/**
		 * The resulting NodeTree.
		 */
		protected BuilderNodeTree nodeTree;
		
		/**
		 * The current tag itinerating on the IGeneratedInfo tree.
		 */
		protected BuilderNodeTag currentTag;
		
		/**
		 * The current index of tags and test handled.
		 * This value is need to handle texts and property between tags.
		 * The value is incremented while iterating recurcively on tag sons.
		 */
		protected int currentIndex;


		/**
		 * Constructor of NodeTreeGenerator
		 * @param generatedInfo the IGeneratedInfo to generate the tree.
		 */
		public NodeTreeGenerator(IGeneratedInfo generatedInfo){
			this.genInfo = generatedInfo;
		}
		
		/**
		 * Generates the BuilderNodeTree.
		 * @return The BuilderNodeTree new created.
		 */
		public BuilderNodeTree generate(){
			nodeTree = new BuilderNodeTree();
			
			//First affect properties
			nodeTree.visit(genInfo);
			// Then recursivly visit tag and add text node to the tree.
			// See {@link #visit(IGeneratedTag,CharSequence)}
			visit(genInfo.getRootTag(),genInfo.getText());
			return nodeTree;
		}
		
		/**
		 * Iterate on the IGeneratedInfo to build the BuilderNodeTree
		 * @param tag the current tag itirating on.
		 * @param text the global text from the IGeneratedInfo.
		 */
		protected void visit(IGeneratedTag tag, CharSequence text){
			// The enclosing tag is saved and restored at the end, so after recursion currentTag is
			// the parent again. The first call creates the root, and each later call appends a new
			// tag to the saved parent.
			BuilderNodeTag nodeAtBeginning = currentTag;
			if(nodeTree.getRootTag() == null){
				nodeTree.setRootTag(new BuilderNodeTag(BuilderGenInfo.this)); 
				nodeTree.getRootTag().setRootTag(true);
				currentTag = nodeTree.getRootTag(); 
			}
			else{
				currentTag = new BuilderNodeTag(BuilderGenInfo.this);
				nodeAtBeginning.appendChild(currentTag);
			}
			AffectProperties(currentTag, tag);
			currentTag.setName(tag.getName());
			// currentIndex is reset to this tag's begin index. Text nodes are created only for
			// non-empty gaps between sons: for [0,20) with sons [5,8) and [12,15) they are [0,5),
			// [8,12) and [15,20).
			currentIndex = tag.getBeginIndex();
			// Visiting sons
			Iterator<IGeneratedTag> it = tag.sons();
			if (it.hasNext()==true){
				// Has next : Visit all sons
				while(it.hasNext()){
					IGeneratedTag childTag = it.next(); 
					if (currentIndex < childTag.getBeginIndex() )
					{
					BuilderNodeText noteText = new BuilderNodeText(BuilderGenInfo.this, text.subSequence(currentIndex, childTag.getBeginIndex()).toString());
					noteText.beginIndex = currentIndex; 
					noteText.endIndex = childTag.getBeginIndex();
					currentTag.appendChild(noteText); 
					currentIndex = childTag.getBeginIndex();
					} 
					visit(childTag, text);
					currentIndex = childTag.getEndIndex();
				}
				// Add last text in son's brothers.
				if (currentIndex < tag.getEndIndex() )
				{
					BuilderNodeText noteText = new BuilderNodeText(BuilderGenInfo.this, text.subSequence(currentIndex, tag.getEndIndex()).toString());
	                noteText.beginIndex = currentIndex;
	                noteText.endIndex = tag.getEndIndex();
					currentTag.appendChild(noteText); 
					currentIndex = tag.getEndIndex();
	            }
			}
			else
			{
				// A tag without sons always gets exactly one text node, even when its range is
				// empty.
				BuilderNodeText noteText = new BuilderNodeText(BuilderGenInfo.this, text.subSequence(tag.getBeginIndex(), tag.getEndIndex()).toString());
				noteText.beginIndex = tag.getBeginIndex(); 
				noteText.endIndex = tag.getEndIndex();
				currentIndex = tag.getEndIndex();
				currentTag.appendChild(noteText); 
			}
			// Restore current tag.
			currentTag = nodeAtBeginning;
		}
		
		/**
		 * Affect properties to the current tag of the BuilderNodeTree. 
		 * This method iterates on names to set properties to the current tag.
		 * @param currentTag the current tag to affect
		 * @param tag the tag to get the properties.
		 */
		public void AffectProperties(BuilderNodeTag currentTag,IGeneratedTag tag)
		{
			// Properties are copied before the name is set, and each one overwrites any earlier
			// value of the same name.
			Iterator<String> its = tag.propertyNames();
			while (its.hasNext())
				{
				String name = its.next();
				currentTag.setProperty(name, tag.getProperty(name)); 
				}
		}
	}
}
