package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.tree.LightEditTree;

import java.util.Iterator;
import java.util.Set;

/**
 * This class collects syntactic information about tags for a change set.
 * The role of this class is to collect and store tags given by the user
 * or created by the text analyzer.
 */
public class UserSyntacticInfo extends SyntacticInfo {
    
    /** The change set this information belongs to */
    protected UserChangeSet changeSet;
    
    /** The last computed light edit tree */
    protected IEditTree lightEditTree;

    /** The list of tag names that are acceptable, e.g. not conflicting with generated information */
    protected Set<String> acceptedTagNames;
	
	/**
	 * Constructor that takes a change set this syntactic info belongs to in argument. 
	 * @param userChangeSet The change set.
	 */
	public UserSyntacticInfo (UserChangeSet userChangeSet) {
		// Builds the info without a text analyzer; setTextAnalyzer supplies one afterwards.
		this.changeSet = userChangeSet; //the analyzer will be set later on
	}

	/**
	 * Constructor that takes a change set this syntactic info belongs to 
	 * and a text analyzer in argument. 
	 * @param userChangeSet The change set.
	 * @param textAnalyzer The text analyzer.
	 */
	public UserSyntacticInfo (UserChangeSet userChangeSet, ITextAnalyzer textAnalyzer) {
	    super (textAnalyzer);
		this.changeSet = userChangeSet;
	}

	/**
	 * Returns the list of tag names that are acceptable, e.g. not conflicting with generated information.
	 * @return The set of accepted tag names. 
	 */
	public Set<String> getAcceptedTagNames () {
		return this.acceptedTagNames;
	}
	
	/**
	 * Sets the list of tag names that are acceptable, e.g. not conflicting with generated information.
	 * @param tagNames The set of accepted tag names. 
	 */
	public void setAcceptedTagNames (Set<String> tagNames) {
		this.acceptedTagNames = tagNames;
	}

	/**
	 * Tells whether a tag name is acceptable by this change set.
	 * @param tagName The tag name to test.
	 * @return <code>true</code> iff the given tag name is acceptable. 
	 */
	@Override
	public boolean acceptTagName (String tagName) {
		// A name already held by a generated tag segment is always refused, whatever the accepted
		// set says.
		if (this.changeSet.segmentFromTagName (tagName, 0) != null) {
			return false; //this tag is already used for generated text
		}
		//does not depend on current syntactic info since this tag can be entirely modified 
		if (this.acceptedTagNames == null) {
			// A null accepted set means any name not used by generated text is acceptable.
			return true;
		}
		return this.acceptedTagNames.contains (tagName);
	}

	/**
     * Tells whether a mark (tag or word) is acceptable (not overlapping).
	 * @param markRank This mark's rank.
	 * @return <code>true</code> iff the mark is acceptable.
	 */
	@Override
    protected boolean acceptMark (int markRank) {
		return super.acceptMark (markRank);
	}

	//-----------------------------------------------------
	// Overriden methods dealing with new syntactic entities 
	//-----------------------------------------------------
	
	  /**
     * Sets the new source text.
     * @param newText The new source text, to reflect in the change set.
     */
	@Override
    public synchronized void setText (CharSequence newText) {
		// The cached edit tree reflects the old text, so it is dropped before the text is replaced
		// and rebuilt on the next getEditTree call.
		this.lightEditTree = null; //no need to keep it
		super.setText (newText);
	}
	
  /**
   * Changes the text analyzer to use for this instance.
   * Some tags might be lost when the new analyzer is incompatible
   * with the previous analyzer.
   * <br><b>Careful</b>: any previous tag offset can become wrong.
   * @param newAnalyzer The new text analyzer, to reflect in the change set.
   */
	@Override
    public void setTextAnalyzer (ITextAnalyzer newAnalyzer) {
	// Tags may change with the analyzer, so the cached tree is dropped.
	this.lightEditTree = null; //no need to keep it
		super.setTextAnalyzer (newAnalyzer);
	}

  /**
   * Notifies the syntactic info the following interval has been changed to blanks.
   * @param beginIdx The start index of the modification (included).
   * @param endIdx The end index of the modification (excluded).
   */
	@Override
    public synchronized void declareBlankPortion (int beginIdx, int endIdx) {
		this.lightEditTree = null; //no need to keep it
		super.declareBlankPortion (beginIdx, endIdx);
	}
	
  /**
   * Notifies the change set the following interval must be computed again.
   * @param beginIdx The start index of the interval (included).
   * @param endIdx The end index of the interval (excluded).
   */
	@Override
    public synchronized void declareDirtyPortion (int beginIdx, int endIdx) {
		this.lightEditTree = null; //no need to keep it
		super.declareDirtyPortion (beginIdx, endIdx);
	}
	
	/**
	 * Removes all tags.
	 * This method is meant for initialization...
	 */
	@Override
    public synchronized void clearAll () {
		this.lightEditTree = null; //no need to keep it
		super.clearAll ();
	}
	
	/**
	 * Notifies the change set that a portion of the text has been changed.
	 * @param index The index in text of the beginning of the modification.
	 * @param nbRemoved The number of removed characters. 
	 * @param nbAdded The number of added characters. 
	 * The substring to insert can be retrieved by using 
	 * {@link UserChangeSet#getText()} and 
	 * {@link CharSequence#subSequence(int, int)}.
	 */
	@Override
    public synchronized void textChanged (int index, int nbRemoved, int nbAdded) {
		this.lightEditTree = null; //no need to keep it
		super.textChanged (index, nbRemoved, nbAdded);
	}

	/**
	 * Returns a text sensitive and tree based version of the stored syntactic information.
	 * This method returns always the same tree as long as the source text or the
	 * text analyzer has not changed since the last computation.
	 * @return a syntactic tree built and checked from text.
	 */
	@Override
    public synchronized IEditTree getEditTree () {
		if (this.lightEditTree == null) {
			// Built lazily. Every text, analyzer or tag change above clears it, so the same tree
			// is returned only between such changes.
			this.lightEditTree = new LightEditTree (this.changeSet);
		}
		return this.lightEditTree;
	}

	/**
	 * Debug helper that prints the whole edit tree to standard output.
	 */
	protected static void testEditTree (IEditTree editTree) {
		showNodes (0, editTree.rootNodes ());
	}
	
	/**
	 * Prints one line per node, indented 4 more spaces per level and prefixed by a status mark.
	 * The switch has no default, so a status not listed gets no mark.
	 */
	private static void showNodes (int indent, Iterator<ITextNode> nodes) {
		while (nodes.hasNext ()) {
			ITextNode node = nodes.next ();
			for (int i = 0; i < indent; i++) {
				System.out.print (' ');
			}
			String status = "";
			switch (node.getTextStatus ()) {
			case Unchanged:
				status = "=";
				break;
			case Reformated:
				status = "~";
				break;
			case Deleted:
				status = "-";
				break;
			case Inserted:
				status = "+";
				break;
			case Modified:
				status = "*";
			}
			System.out.println (status + node.getLabel ());
			showNodes (indent + 4, node.sons ());
			// Deleted and modified nodes also print their generated text between <<< and >>>.
			if (node.getTextStatus () == TextStatus.Deleted ||
				 node.getTextStatus () == TextStatus.Modified) {
				System.out.println ("<<<");
				System.out.println (node.generatedText ());
				System.out.println (">>>");
			}
		}
	}
	
}
