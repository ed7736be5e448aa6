package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.ITextInterval;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.properties.ReconcileCoincidence;
import com.ibm.pdp.engine.turbo.properties.ReconcileCoincidenceDeletion;
import com.ibm.pdp.engine.turbo.properties.ReconcileConflict;
import com.ibm.pdp.engine.turbo.properties.ReconcilePriority;
import com.ibm.pdp.engine.turbo.properties.TagProperties;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Default implementation for Generated version reconciler family.<br/>
 * The reconciliation works on {@link Segment}s of the old and new generated texts,
 * dispatching on the change nature of each segment and on the tag properties of each atom.
 */
public class TagReconciler implements IReconciler {

  /**
   * @see IReconcilerState
   */
  protected TagReconcilerState oldState;
  
  /**
   * @see IReconcilerState
   */
  protected TagReconcilerState newState;

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

  /** {@inheritDoc}*/
  public IReconcilerState newReconcilerState(UserChangeSet changeSet) {
    return new TagReconcilerState(changeSet);
  }

  /** {@inheritDoc}*/
  public IReconcilerState reconcile(IReconcilerState state, UserChangeSet newUserChangeSet) {
    // Both states are kept in fields so the segment and atom methods can reach them during the
    // run.
    oldState = (TagReconcilerState)state;
    newState = new TagReconcilerState(newUserChangeSet);
	  
	  return null;
  }

  /** {@inheritDoc}*/
  public int translateIndex(int index, IReconcilerState oldState, IReconcilerState newState) {
	  return 0;
  }

  /** {@inheritDoc}*/
  public ITextInterval translateInterval(
      int beginIndex, int endIndex,
      IReconcilerState oldState, IReconcilerState newState) {
	  return null;
  }

  /** {@inheritDoc}*/
  public void readState(IReconcilerState state, XMLStreamReader stream) {
  }

  /** {@inheritDoc}*/
  public void writeState(IReconcilerState state, XMLStreamWriter stream) {
  }
  
  /** {@inheritDoc}*/
  public IReconcileExtension getReconcileExtension() {
    return null;
  }

  /** {@inheritDoc}*/
  public void setReconcileExtension(IReconcileExtension newReconcileExtension) {
  }
  
	protected void reconcileSegment(Segment oldSegment, Segment newSegment) {
		// Replaced and Dirty segments share one handler. Any other change nature leaves the
		// segment untouched.
		switch (oldSegment.getChangeNature()) {
		case Reformated:
			reconcileReformatedSegment(oldSegment, newSegment);
			break;
		case Modified:
			reconcileModifiedSegment(oldSegment, newSegment);
			break;
		case Deleted:
			reconcileDeletedSegment(oldSegment, newSegment);
			break;
		case Inserted:
			reconcileInsertedSegment(oldSegment, newSegment);
			break;
		case Replaced:
		case Dirty:
			reconcileReplacedSegment(oldSegment, newSegment);
			break;
		default:
		}
	}

	protected void reconcileReformatedSegment(Segment oldSegment, Segment newSegment) {
	}

	protected void reconcileModifiedSegment(Segment oldSegment, Segment newSegment) {
	}

	protected void reconcileDeletedSegment(Segment oldSegment, Segment newSegment) {
	}

	protected void reconcileInsertedSegment(Segment oldSegment, Segment newSegment) {
	}

	protected void reconcileReplacedSegment(Segment oldSegment, Segment newSegment) {
	}

	protected void reconcileReformatedAtom(Segment oldSegment, Segment newSegment) {
	}

	protected void reconcileModifiedAtom(Segment oldSegment, Segment newSegment) {
	}

	protected void reconcileDeletedAtom(Segment oldSegment, Segment newSegment) {
		TagProperties properties = oldSegment.getTagProperties();
		// Reconcile modes other than FineReconcile and TagReconcile leave the atom as it is.
		switch (properties.getReconcileMode()) {
		case FineReconcile:
			fineReconcileDeletedAtom(oldSegment, newSegment);
			return;
		case TagReconcile:
			tagReconcileDeletedAtom(oldSegment, newSegment);
			return;
		default:
			return;
		}
		
	}
	
	
	/**
	 * Use "Tag Reconcile Mode"<br>
	 * Atom has been removed from the model<br>
	 * Action depend on it's deletion nature and reconcile properties
	 * @param oldSegment the segment of the old text
	 * @param newSegment the segment of the new text
	 */
	protected void tagReconcileDeletedAtom(Segment oldSegment, Segment newSegment) {
		// A generated blank in the new segment means the generator removed the atom as well. This
		// is a coincidence deletion, not a conflict.
		if (newSegment.isGeneratedBlank()) {
			tagReconcileAtomCoincidenceDeletion(oldSegment, newSegment);
			return;
		}
		// When the generated words are the same, the old text is restored and no conflict is
		// reported.
		if (sameGeneratedWords(oldSegment, newSegment)) {
      newSegment.setText(oldSegment.getText());
	    return;
		}
		
		TagProperties properties = oldSegment.getTagProperties();
		// Any priority other than GeneratedChanges keeps the user's text. The conflict hook below
		// runs independently unless conflicts are Silent, so both can happen for the same atom.
		if (properties.getReconcilePriority()!=ReconcilePriority.GeneratedChanges) {
      newSegment.setText(oldSegment.getText());
		}
		if (properties.getReconcileConflict()!=ReconcileConflict.Silent) {
			conflictDeletionAgainstGeneratedCodeChange(oldSegment, newSegment);
		}
	}
	


	/**
	 * Called when a deleted atom conflicts with a change of the generated code; does nothing by default
	 * @param oldSegment the segment of the old text
	 * @param newSegment the segment of the new text
	 */
	protected void conflictDeletionAgainstGeneratedCodeChange(Segment oldSegment, Segment newSegment) {
		
	}

	/**
	 * Use this method if the deleted atom is also deleted in the new generated text.<br>
	 * The old text is kept when user changes have priority.
	 * @param oldSegment the segment of the old text
	 * @param newSegment the segment of the new text
	 */
	protected void tagReconcileAtomCoincidenceDeletion(Segment oldSegment, Segment newSegment) {
		TagProperties properties = oldSegment.getTagProperties();
		// Only UserChanges keeps the old text here, which is narrower than the test in
		// tagReconcileDeletedAtom.
		if (properties.getReconcilePriority()==ReconcilePriority.UserChanges) {
			newSegment.setText(oldSegment.getText());
		}
		if (silentCoincidenceDeletion(properties)) {
			return;
		}
	}

	protected boolean silentCoincidenceDeletion(TagProperties properties) {
		// The deletion-specific setting wins whenever it is set. For example, a non-Silent
		// deletion setting gives false even when the general coincidence setting is Silent. The
		// general setting is used only when the deletion setting is null.
		ReconcileCoincidenceDeletion rcd = properties.getReconcileCoincidenceDeletion();
		if (rcd!=null) {
			if (rcd==ReconcileCoincidenceDeletion.Silent) {
				return true;
			}
			return false;
		}
		if (properties.getReconcileCoincidence()==ReconcileCoincidence.Silent) {
			return true;
		}
		return false;
	}

	protected void fineReconcileDeletedAtom(Segment oldSegment, Segment newSegment) {
	}

	protected void reconcileInsertedAtom(Segment oldSegment, Segment newSegment) {
	}

	protected void reconcileReplacedAtom(Segment oldSegment, Segment newSegment) {
	}

  
	protected void reconcileSegmentInterval(Segment firstOldSegment, Segment lastOldSegment, Segment firstNewSegment, Segment lastNewSegment) {
	}

	protected boolean sameGeneratedWords(Segment left, Segment right) {
		// In this class the result is false, so tagReconcileDeletedAtom always goes on to the
		// priority and conflict checks unless a subclass overrides this.
		return false;
	}
}
