package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextInterval;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.EditableTextPartition;
import com.ibm.pdp.engine.turbo.core.HierarchicSegment;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.SyntacticTagSegment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.properties.ReconcileMode;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;
import com.ibm.pdp.util.performance.PerformanceManager;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class SegmentReconciler implements IReconciler, ReconcileConstants {

	/**
	 * The mode in which the reconciler must execute the reconciliation to validate the result
	 */
	private static boolean VALIDATE_MODE = "true".equals(System.getProperty("reconcilerValidate"));

	private static final String RECONCILE_TOTAL_TIME = "RECONCILE_TOTAL_TIME";
	
	private static String EOL = System.getProperty("line.separator"); //$NON-NLS-1$
	private PerformanceManager performanceManager = PerformanceManager.getInstance();

	/** Old change set */
	private UserChangeSet oldChangeSet;

	/** New change set */
	private UserChangeSet newChangeSet;

	private IReconcileExtension reconcileExtension;

	private ReconcilerState reconcilerState;

	private ProtectedSegmentArea currentSegmentRank;

	private List<Segment> modifiedSegments;

	private List<Segment> oldAlreadyReconcile;

	private List<Segment> newAlreadyReconcile;

	private List<Segment> enclosingSegments;

	private List<Segment> removedEnclosingSegments;

	private List<Segment> nextSentencesSegments;
	
	private ITracerDelegate tracer = null;

	/**
	 * Gets the tracer delegate.
	 * 
	 * @return the tracer delegate
	 */
	public ITracerDelegate getTracer() {
		return tracer;
	}

	public IReconcilerState newReconcilerState(UserChangeSet changeSet) {
		return new ReconcilerState(changeSet);
	}

	public SegmentReconciler() {
		if (this.tracer == null) {
			this.tracer = getTracerDelegate();
		}
	}

	private ITracerDelegate getTracerDelegate() {
		return new ITracerDelegate() {
			public boolean isDebugModeEnabled() {
				// Dumps are produced whenever this category's trace level is above zero. debug
				// traces at level 3, info at level 1. A null source falls back to the reconciler's
				// class.
				if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.framework.reconciler") > 0)
					return true;
				return false;
			}

			public void info(Object sourceObject, String methodName,
					String message) {
				PTTraceManager
						.getInstance()
						.trace(
								sourceObject == null ? SegmentReconciler.this
										.getClass() : sourceObject.getClass(),
								"com.ibm.pdp.framework.reconciler",
								1,
								new StringBuilder(String.valueOf(methodName))
										.append("() ").append(message)
										.toString());
			}

			public void debug(Object sourceObject, String methodName,
					String message) {
				PTTraceManager
						.getInstance()
						.trace(
								sourceObject == null ? SegmentReconciler.this
										.getClass() : sourceObject.getClass(),
								"com.ibm.pdp.framework.reconciler",
								3,
								new StringBuilder(String.valueOf(methodName))
										.append("() ").append(message)
										.toString());
			}
		};
	}

	/**
	 * {@inheritDoc}
	 */
	public IReconcilerState reconcile(final IReconcilerState state,
			final UserChangeSet newUserChangeSet) {
		return reconcile(state, newUserChangeSet, 1);
	}

	/**
	 * Per-call data lives in instance fields, so one instance must not run two reconciliations at
	 * once. The state must be a ReconcilerState, or the cast below fails.
	 */
	public IReconcilerState reconcile(final IReconcilerState state,
			final UserChangeSet newUserChangeSet, int step) {
		long start = 0;
		// init
		oldChangeSet = state.getChangeSet();
		newChangeSet = newUserChangeSet;
		if (getReconcileExtension() instanceof com.ibm.pdp.engine.internal.IReconcileExtension) {
			((com.ibm.pdp.engine.internal.IReconcileExtension) getReconcileExtension())
					.start(newChangeSet, oldChangeSet, step);
		}

		// If the top segment has a property reconcileMode NoReconcile,
		// the segment will not be reconciled
		if (oldChangeSet != null && oldChangeSet.topSegment() != null
				&& oldChangeSet.topSegment().getTagProperties() != null
				&& oldChangeSet.topSegment().getTagProperties().getReconcileMode() == ReconcileMode.NoReconcile) {
			return new ReconcilerState(newChangeSet);
		}

		boolean isFirstReconciliation = step == 1;

		// performance measurement
		if (this.performanceManager.isEnabled()) {
			start = System.currentTimeMillis();
		}

		if (getTracer().isDebugModeEnabled()) {
			getTracer().debug(this, "reconcile", "OLD Generated Info");
			getTracer()
					.debug(
							this,
							"reconcile",
							"\n"
									+ ReconcileUtil.dumpGeneratedInfo(state.getChangeSet().getGeneratedInfo(),
											"geninfo.old.xml",
											isFirstReconciliation));

			getTracer().debug(this, "reconcile", "Modified Text");
			getTracer()
					.debug(
							this,
							"reconcile",
							"\n"
									+ ReconcileUtil.dumpToTmpFile(
											state.getChangeSet().getText().toString(), "old.txt",
											isFirstReconciliation));

			getTracer().debug(this, "reconcile", "NEW Generated Info");
			getTracer()
					.debug(
							this,
							"reconcile",
							"\n"
									+ ReconcileUtil.dumpGeneratedInfo(
											newUserChangeSet.getGeneratedInfo(),
											"geninfo.new.xml",
											isFirstReconciliation));

			String xmlContents;
			xmlContents = ReconcileUtil.dumpGeneratedInfoTree(state
					.getChangeSet().getGeneratedInfo(), true,
					false);
			getTracer().debug(
					this,
					"OLD Generated Info Tree",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"geninfo.old.tree.xml",
									isFirstReconciliation));
			xmlContents = ReconcileUtil.dumpGeneratedInfoTree(
					newUserChangeSet.getGeneratedInfo(), true, false);
			getTracer().debug(
					this,
					"New Generated Info Tree",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"geninfo.new.tree.xml",
									isFirstReconciliation));
			// Duplicate tree with only specific attributes
			xmlContents = ReconcileUtil.dumpGeneratedInfoTree(state
					.getChangeSet().getGeneratedInfo(), true,
					true);
			getTracer().debug(
					this,
					"OLD Generated Info Tree",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"geninfo.old.tree.with.specific.xml",
									isFirstReconciliation));
			xmlContents = ReconcileUtil.dumpGeneratedInfoTree(
					newUserChangeSet.getGeneratedInfo(), true, true);
			getTracer().debug(
					this,
					"New Generated Info Tree",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"geninfo.new.tree.with.specific.xml",
									isFirstReconciliation));
			// Duplicate tree without MP
			xmlContents = ReconcileUtil.dumpGeneratedInfoTree(state
					.getChangeSet().getGeneratedInfo(), false,
					false);
			getTracer().debug(
					this,
					"OLD Generated Info Tree Without MP",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"geninfo.old.tree.without.mp.xml",
									isFirstReconciliation));
			xmlContents = ReconcileUtil.dumpGeneratedInfoTree(
					newUserChangeSet.getGeneratedInfo(), false, false);
			getTracer().debug(
					this,
					"New Generated Info Tree Without MP",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"geninfo.new.tree.without.mp.xml",
									isFirstReconciliation));
			xmlContents = ReconcileUtil.dumpGeneratedInfoTree(state
					.getChangeSet().getGeneratedInfo(), false, true);
			getTracer().debug(
					this,
					"OLD Generated Info Tree Without MP",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"geninfo.old.tree.without.mp.with.specific.xml",
									isFirstReconciliation));
			xmlContents = ReconcileUtil.dumpGeneratedInfoTree(
					newUserChangeSet.getGeneratedInfo(), false, true);
			getTracer().debug(
					this,
					"New Generated Info Tree Without MP",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"geninfo.new.tree.without.mp.with.specific.xml",
									isFirstReconciliation));

			// Whole segments tree
			xmlContents = ReconcileUtil.dumpTopSegmentTree(state
					.getChangeSet().topSegment(), true, true, true);
			getTracer().debug(
					this,
					"OLD Segments Tree",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"segments.old.xml",
									isFirstReconciliation));
			xmlContents = ReconcileUtil.dumpTopSegmentTree(
					newUserChangeSet.topSegment(), true, true, true);
			getTracer().debug(
					this,
					"New Segments Tree",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"segments.new.xml",
									isFirstReconciliation));

			// Duplicate tree with specific line
			xmlContents = ReconcileUtil.dumpTopSegmentTree(state
					.getChangeSet().topSegment(), true, true, false);
			getTracer().debug(
					this,
					"OLD Segments Tree",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"segments.old.tree.xml",
									isFirstReconciliation));
			xmlContents = ReconcileUtil.dumpTopSegmentTree(
					newUserChangeSet.topSegment(), true, true, false);
			getTracer().debug(
					this,
					"New Segments Tree",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"segments.new.tree.xml",
									isFirstReconciliation));
			// Dump segments tree without MP
			xmlContents = ReconcileUtil.dumpTopSegmentTree(state
					.getChangeSet().topSegment(), false, true, false);
			getTracer().debug(
					this,
					"OLD Segments Tree Without MP",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"segments.old.tree.without.mp.xml",
									isFirstReconciliation));
			xmlContents = ReconcileUtil.dumpTopSegmentTree(
					newUserChangeSet.topSegment(), false, true, false);
			getTracer().debug(
					this,
					"New Segments Tree Tree Without MP",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"segments.new.tree.without.mp.xml",
									isFirstReconciliation));
			// Dump segments tree without MP and attributes
			xmlContents = ReconcileUtil.dumpTopSegmentTree(state
					.getChangeSet().topSegment(), false, false, false);
			getTracer().debug(
					this,
					"OLD Segments Tree Without MP And Attributes",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"segments.old.tree.without.mp_att.xml",
									isFirstReconciliation));
			xmlContents = ReconcileUtil.dumpTopSegmentTree(
					newUserChangeSet.topSegment(), false, false, false);
			getTracer().debug(
					this,
					"New Segments Tree Tree Without MP",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(xmlContents.toString(),
									"segments.new.tree.without.mp_att.xml",
									isFirstReconciliation));
		}

		// Gets the olds reconcile problems from the old current reconciler state
		List<IProblem> oldProblems = ((ReconcilerState) state).problems;
		// Checks the reversibility of problems with the new change set
		if (oldProblems != null) {
			for (IProblem problem : oldProblems) {
				ReconcileProblem reconcileProblem = (ReconcileProblem) problem;
				reconcileProblem.checkReversibility(newUserChangeSet);
			}
		}

		reconcilerState = new ReconcilerState(newChangeSet, oldProblems);

		// resets the back pointer from the old change set
		if (oldProblems != null) {
			for (IProblem problem : oldProblems) {
				ReconcileProblem reconcileProblem = (ReconcileProblem) problem;
				reconcileProblem.setReconcilerState(reconcilerState);
			}
		}

		// Reconciles the user changes with the generated text
		reconcileUserChanges(step);

		if (getReconcileExtension() instanceof com.ibm.pdp.engine.internal.IReconcileExtension) {
			((com.ibm.pdp.engine.internal.IReconcileExtension) getReconcileExtension())
					.end(reconcilerState, newChangeSet, oldChangeSet, step);
		}

		if (getTracer().isDebugModeEnabled()) {
			getTracer().debug(this, "reconcile",
					"New Text before reversibility");
			getTracer().debug(
					this,
					"reconcile",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(
									newUserChangeSet.getText().toString(),
									"new.before.reversibility.txt",
									isFirstReconciliation));
		}

		// Merging runs after the extension's end call, so problems it adds are merged too.
		reconcilerState.mergeWithOldProblems();

		// free some memory
		cleanup();

		if (getTracer().isDebugModeEnabled()) {
			getTracer().debug(
					this,
					"reconcile",
					"\n"
							+ ReconcileUtil.dumpToTmpFile(
									newUserChangeSet.getText().toString(),
									"new.txt", isFirstReconciliation));
		}

		// performance measurement
		if (this.performanceManager.isEnabled()) {

			this.performanceManager.addTotalTimeMillis(RECONCILE_TOTAL_TIME,
					(System.currentTimeMillis() - start));
		}

		return reconcilerState;
	}

	public int translateIndex(final int index, final IReconcilerState oldState,
			final IReconcilerState newState) {
		return 0;
	}

	public ITextInterval translateInterval(final int beginIdx, final int endIdx,
			final IReconcilerState oldState, final IReconcilerState newState) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeState(final IReconcilerState state, final XMLStreamWriter xmlWriter) {

		try {
			// A null state writes an empty Reconciler element. Write errors are passed to
			// Util.rethrow.
			xmlWriter.writeStartElement("Reconciler"); //$NON-NLS-1$

			// writes problem information
			if (state != null) {
				for (Iterator<IProblem> iterator = state.problems(); iterator.hasNext();) {
					ReconcileProblem problem = (ReconcileProblem) iterator.next();
					problem.write(xmlWriter);
				}
			}

			xmlWriter.writeEndElement();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void readState(final IReconcilerState state,
			final XMLStreamReader xmlReader) {

		// Reads until the closing Reconciler element (case-insensitive) or the end of the stream.
		// Each Problem element becomes a problem of the given state.
		reconcilerState = (ReconcilerState) state;
		boolean finished = false;
		try {
			while (xmlReader.hasNext() && !finished) {
				final int eventType = xmlReader.next();
				if (eventType == XMLStreamReader.START_ELEMENT) {
					String localName = xmlReader.getLocalName();
					if (localName.equalsIgnoreCase("Problem")) { //$NON-NLS-1$
						ReconcileProblem problem = new ReconcileProblem(state);
						problem.read(xmlReader);
						if (((ReconcilerState) state).problems == null) {
							((ReconcilerState) state).problems = new ArrayList<IProblem>();
						}
						((ReconcilerState) state).addProblem(problem, false);
					}
				} else if (eventType == XMLStreamReader.END_ELEMENT) {
					String qname = xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("Reconciler")) { //$NON-NLS-1$
						finished = true;
					}
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void setReconcileExtension(
			final IReconcileExtension newReconcileExtension) {
		reconcileExtension = newReconcileExtension;
	}

	public IReconcileExtension getReconcileExtension() {
		return reconcileExtension;
	}

	/**
	 * Gets the list of modified segments
	 * 
	 * @return the iterator of this list.
	 */
	private Iterator<Segment> getModifiedSegments() {
		// The list is rebuilt on each call from the old change set's top segment.
		modifiedSegments = new ArrayList<Segment>();
		findModifiedSegments(oldChangeSet.topSegment(), modifiedSegments);
		return modifiedSegments.iterator();
	}

	/**
	 * Recursively find user modified segments
	 * 
	 * @param segment
	 *            segment
	 * @param modifiedSegments
	 *            list of found modified segments
	 */
	private void findModifiedSegments(final Segment segment,
			final List<Segment> modifiedSegments) {
		// Collects only leaves that are user code or reformatted, in depth-first order from the
		// top.
		final boolean isModifiedSegment = segment.getChangeNature()
				.isUserCode()
				|| (segment.getChangeNature() == ChangeNature.Reformated);

		if (segment.subSegments().length == 0 && isModifiedSegment) {
			modifiedSegments.add(segment);
		}
		for (Segment son : segment.subSegments()) {
			findModifiedSegments(son, modifiedSegments);
		}
	}

	/**
	 * Reconciles user changes.
	 * 
	 * @param step
	 *            reconcile step
	 */
	private void reconcileUserChanges(final int step) {
		final Iterator<Segment> modifiedIter = getModifiedSegments();
		oldAlreadyReconcile = new ArrayList<Segment>();
		newAlreadyReconcile = new ArrayList<Segment>();
		enclosingSegments = new ArrayList<Segment>();
		removedEnclosingSegments = new ArrayList<Segment>();
		nextSentencesSegments = new ArrayList<Segment>();
		while (modifiedIter.hasNext()) {
			// iterates on old modified segments
			final Segment modifiedSegment = modifiedIter.next();

			if (getTracer().isDebugModeEnabled()) {
				getTracer().debug(
						this,
						"reconcileUserChanges",
						"\r\nGenerated Text(Indexes : "
								+ modifiedSegment.generatedBeginIndex() + "/"
								+ modifiedSegment.generatedEndIndex() + ")\r\n"
								+ modifiedSegment.generatedText());
				getTracer().debug(
						this,
						"reconcileUserChanges",
						"\r\nModified Text (Indexes : "
								+ modifiedSegment.beginIndex() + "/"
								+ modifiedSegment.endIndex() + " Tags (enclosing/from/to) : "
								+ modifiedSegment.enclosingTagName() + "/"
								+ modifiedSegment.fromTagName() + "/"
								+ modifiedSegment.toTagName() + ")\r\n"
								+ modifiedSegment.getText());
			}

			// Old segment matched with a new segment with same logical position
			Segment newSegment = null;
			// Syntactic segments use their own lookup for the segment at the same logical
			// position.
			if (modifiedSegment.isSyntactic()) {
				newSegment = ReconcileUtil
						.findSegmentOfSameLogicalPositionForSyntactic(
								modifiedSegment, newChangeSet);
			} else {
				newSegment = ReconcileUtil.findSegmentOfSameLogicalPosition(
						modifiedSegment, newChangeSet);
			}
			if (newSegment != null) {
				// Find an atomic segment with same logical position as the old segment
				if (newSegment.isAtomic()) {
					treatSegments(modifiedSegment, step);
					reconcileSegments(modifiedSegment, newSegment, step);
				} else {
					// A non-atomic match cannot be reconciled segment to segment. The old segment
					// is queued as an enclosing segment and handled by area later.
					if (!enclosingSegments.contains(modifiedSegment)) {
						enclosingSegments.add(modifiedSegment);
					}
				}
			} else {
					// Find the enclosing segment in the new change set
					newSegment = modifiedSegment.enclosingTagName() == null ? null
							: newChangeSet.findSegmentFromTagName(modifiedSegment.enclosingTagName(),0);
					// The enclosing tag no longer exists in the new version. The parent of the
					// first removed ancestor level is queued instead; a null parent means the
					// root. Generated code is skipped here, so only user text is reported as
					// removed.
					if (newSegment == null) {

						// Find the first deleted segment in the parent tree
						Segment oldAccidentalSegment = ReconcileUtil
								.findFirstLevelRemovedSegmentFromParentTree(
										modifiedSegment, newChangeSet);
						Segment oldParent = oldAccidentalSegment
								.enclosingSegment() != null ? 
										oldAccidentalSegment
										.enclosingSegment()
										: null;

						// If a user code was typed in this segment and it does
						// not exists in the new version, reconciles it
						if (!modifiedSegment.getChangeNature().isGeneratedCode()) {
							if (!removedEnclosingSegments
									.contains(modifiedSegment)) {
								removedEnclosingSegments.add(modifiedSegment);
							}
							if (!enclosingSegments.contains(oldParent)) {
								enclosingSegments.add(oldParent);
							}
						}
					} else {

						// old segment's parent must be reconciled
						if (!enclosingSegments.contains(modifiedSegment
								.enclosingSegment())) {
							enclosingSegments.add(modifiedSegment
									.enclosingSegment());
						}
						if (modifiedSegment.beginIndex() == modifiedSegment
								.endIndex()
								&& modifiedSegment.generatedBeginIndex() != modifiedSegment
										.generatedEndIndex()
								&& newSegment.generatedBeginIndex() == newSegment
										.generatedEndIndex()) {
							// If user typed some code in the enclosing segment
							// which is not generated in the
							// enclosing segment child (On copybook is not
							// present in enclosing program)
							if (!removedEnclosingSegments
									.contains(modifiedSegment)) {
								removedEnclosingSegments.add(modifiedSegment);
							}
						}
					}
			}
		}
		// Flushes every remaining queued enclosing segment, including the root entry.
		treatSegments(null, step);
		
		// Need to perform another step for Next sentence segments ie, treats all *,NEXT SENTENCE errors
		for (Segment newSegment : nextSentencesSegments) {
			treatNextSentencesSegments(newSegment, step);
		}

		// Runs only when the system property reconcilerValidate is exactly "true". The property is
		// read once, when the class loads.
		if (VALIDATE_MODE) {
			validate();
		}
	}

	/**
	 * Reconciles every queued enclosing segment that is neither an ancestor nor a descendant of
	 * oldSegment. A null oldSegment flushes the whole queue. The loop walks a copy because it
	 * removes entries from enclosingSegments while running. A null entry stands for the root. It
	 * is skipped unless flushing, and reconcileSegmentTree then maps it to a null new parent,
	 * which buildAreas treats as the top segments' children.
	 */
	private void treatSegments(Segment oldSegment, int step) {
		// Reconcile all segments in the set enclosingSegments[]
		// and not child of the oldSegment. This enclosingSegments[]
		// contains all parent segments having user changes -
		// except those belonging to oldSegment hierarchy layer
		// Get a clone of this list to avoid concurrence
		List<Segment> copiedEnclosingSegments = new ArrayList<Segment>();
		copiedEnclosingSegments.addAll(enclosingSegments);
		for (Segment segment : copiedEnclosingSegments) {
			if (oldSegment == null) {
				enclosingSegments.remove(segment);
				reconcileSegmentTree(segment, removedEnclosingSegments, step);
			} else if (segment != null && !isSameBranch(segment, oldSegment)) {
				// as the list 'enclosingSegments' is modified in this loop, it might return
				// segment objects that are already reconciled, avoids a new reconciliation by checking
				// of the segment belong to the same hierarchy layer of the current modified segment.
				enclosingSegments.remove(segment);
				reconcileSegmentTree(segment, removedEnclosingSegments, step);
			}
		}
	}


	/**
	 * Returns true if the given segments belongs to the same line of descendants in the segment generated
	 * tree (ancestor or descendant)
	 * 
	 * @param segment1
	 * @param segment2
	 * @return
	 */
	private boolean isSameBranch(Segment segment1, Segment segment2) {
		// A segment counts as on the same branch as itself. Both directions are walked because
		// either argument may be the ancestor.
		Segment segment = segment1;
		while (segment != null) {
			if (segment == segment2) {
				return true;
			}
			segment = segment.enclosingSegment();
		}

		segment = segment2;
		while (segment != null) {
			if (segment == segment1) {
				return true;
			}
			segment = segment.enclosingSegment();
		}
		return false;
	}


	/**
	 * Reconcile user changes made in the old segment with those in the new one.
	 * The old segment and the new one have the same type and same logical position.
	 * 
	 * @param modifiedSegment
	 *            old segment
	 * @param newSegment
	 *            new segment
	 * @param step
	 *            reconcile step
	 */
	private void reconcileSegments(Segment modifiedSegment, Segment newSegment,
			int step) {
		if (!newSegment.isAtomic()) {
			throw new RuntimeException(
					"old and new segment must have the same type!!!"); //$NON-NLS-1$
		}
		// Both segments are marked reconciled before the extension runs. They count as reconciled
		// even when the extension takes over.
		newAlreadyReconcile.add(newSegment);
		oldAlreadyReconcile.add(modifiedSegment);
		//the reconcileCommonParents sets the reconciled locations
		if ((reconcileExtension instanceof com.ibm.pdp.engine.internal.IReconcileExtension)
				&& ((com.ibm.pdp.engine.internal.IReconcileExtension) reconcileExtension)
						.reconcileCommonParents(newSegment, modifiedSegment,
								reconcilerState, true, step)) {
			return;
		}
		SegmentsArea area = new SegmentsArea();
		area.newArea = new Segment[] { newSegment };
		area.oldArea = new Segment[] { modifiedSegment };
		reconcileArea(area, true, step);
	}

	/**
	 * Reconcile user changes in subsegments that share the same parent
	 * 
	 * @param oldCommonParentSegment
	 *            the old tree to reconcile start form a sharing parent node
	 * @param removedEnclosingSegments
	 *            old modified segments whose enclosing segment was removed
	 */
	private void reconcileSegmentTree(
			final Segment oldCommonParentSegment, List<Segment> removedEnclosingSegments, int step) {

		// Each old parent is reconciled at most once per call. It is marked in both lists whether
		// the extension handles it or areas are built here.
		if (oldAlreadyReconcile.contains(oldCommonParentSegment)) {
			throw new RuntimeException(
					"Old segment must not be reconciled twice!!!"); //$NON-NLS-1$
		}
		final Segment newCommonParentSegment = oldCommonParentSegment == null ? null
				: newChangeSet
						.findSegmentFromTagName(oldCommonParentSegment
								.enclosingTagName(),0);

		// the reconcileCommonParents sets the reconciled locations
		if ((reconcileExtension instanceof com.ibm.pdp.engine.internal.IReconcileExtension)
				&& ((com.ibm.pdp.engine.internal.IReconcileExtension) reconcileExtension)
						.reconcileCommonParents(newCommonParentSegment,
								oldCommonParentSegment, reconcilerState, false, step)) {
			oldAlreadyReconcile.add(oldCommonParentSegment);
			newAlreadyReconcile.add(newCommonParentSegment);
			return;
		}

		List<SegmentsArea> areas = buildAreas(newCommonParentSegment,
				removedEnclosingSegments);
		for (SegmentsArea area : areas) {
			reconcileArea(area, false, step);
		}
		oldAlreadyReconcile.add(oldCommonParentSegment);
		newAlreadyReconcile.add(newCommonParentSegment);

	}

	/**
	 * The first protected range turns the partition into an EditableTextPartition wrapper. Later
	 * calls on the returned partition add words to that same wrapper. An empty range leaves the
	 * partition unchanged. Either way currentSegmentRank is replaced, so callers read it right
	 * after the call.
	 */
	private ITextPartition protectTextPartition(ITextPartition textPartition,
			Segment segment, int startIndex, int endIndex, char wordId) {

		ITextPartition editableTextPartition = textPartition;
		if (!(editableTextPartition instanceof EditableTextPartition)) {
			editableTextPartition = new EditableTextPartition(textPartition);
		}
		
		if( startIndex != endIndex){
			((EditableTextPartition) editableTextPartition).addWord(
					wordId,startIndex,endIndex);
			
			currentSegmentRank = new ProtectedSegmentArea();
			currentSegmentRank.beginIndex = startIndex;
			currentSegmentRank.endIndex = endIndex;
			currentSegmentRank.segment = segment;
			
				return editableTextPartition;	
		}
		
		currentSegmentRank = new ProtectedSegmentArea();
		currentSegmentRank.beginIndex = startIndex;
		currentSegmentRank.endIndex = endIndex;
		currentSegmentRank.segment = segment;
		
		return textPartition;

	}

	
	/**
	 * Reconciles given area
	 * 
	 * @param area
	 *            entity containing an area
	 * @param isExactReconcileLocation
	 *            is this reconcile area present in a reconcile location
	 * @param step
	 *            reconcile step
	 */
	private void reconcileArea(final SegmentsArea area,
			boolean isExactReconcileLocation, int step) {

		// Offsets of the first old and new segments anchor the sub partitions. Protected ranges
		// below are relative to them.
		int oldGeneratedOffset = area.oldArea[0].generatedBeginIndex();
		int oldModifiedOffset = area.oldArea[0].beginIndex();
		int newGeneratedOffset = area.newArea[0].generatedBeginIndex();
		List<ProtectedSegmentArea> oldModifiedProtectedSegmentAreas = new ArrayList<ProtectedSegmentArea>();
		List<ProtectedSegmentArea> newGeneratedProtectedSegmentAreas = new ArrayList<ProtectedSegmentArea>();
		List<ProtectedSegmentArea> oldModifiedRemovedSegmentAreas = new ArrayList<ProtectedSegmentArea>();

		ITextPartition oldGeneratedTextPartition = oldChangeSet
				.generatedTextPartition().subTextPartition(
						area.oldArea[0].generatedBeginIndex(),
						area.oldArea[area.oldArea.length == 0 ? 0 : area.oldArea.length - 1]
								.generatedEndIndex());

		ITextPartition oldModifiedTextPartition = oldChangeSet.textPartition()
				.subTextPartition(area.oldArea[0].beginIndex(),
						area.oldArea[area.oldArea.length == 0 ? 0 : area.oldArea.length - 1]
								.endIndex());
		

		ITextPartition newGeneratedTextPartition = newChangeSet
				.generatedTextPartition().subTextPartition(
						area.newArea[0].generatedBeginIndex(),
						area.newArea[area.newArea.length == 0 ? 0 : area.newArea.length - 1]
								.generatedEndIndex());

		// Protected ranges get word ids above every id present in the three partitions. The
		// textual diff then treats each protected range as one token that cannot match ordinary
		// text.
		int maxWordId = Math.max(oldGeneratedTextPartition.maxWordId(),
				oldModifiedTextPartition.maxWordId());

		maxWordId = Math.max(maxWordId, newGeneratedTextPartition.maxWordId()) + 1;

		// Protection applies only to shared-parent areas. An exact location pairs one old and one
		// new atomic segment, and those are reconciled whole.
		if (!isExactReconcileLocation) {
			// Protect the new segments to keep in the reconcile area
			for (Segment newAreaSegment : area.newArea) {
				if (!(reconcileExtension instanceof com.ibm.pdp.engine.internal.IReconcileExtension)
						|| !((com.ibm.pdp.engine.internal.IReconcileExtension) reconcileExtension)
								.canModifyNewSegment(
										newAreaSegment,
										oldChangeSet)) {
					for (Segment segment : newPreservedSegments(newAreaSegment, area)) {
						int beginOffset = segment.generatedBeginIndex()
								- newGeneratedOffset;
						int endOffset = segment.generatedEndIndex()
								- newGeneratedOffset;						
						// Each protected new segment gets its own fresh id. Offsets are relative
						// to the area start because the sub partition starts there. Example: area
						// generated begin 500 and segment 520..540 give 20..40.
						maxWordId++;
						newGeneratedTextPartition = protectTextPartition(
								newGeneratedTextPartition, segment, beginOffset,
								endOffset, (char) maxWordId);
						
						if(currentSegmentRank != null){
							newGeneratedProtectedSegmentAreas.add(currentSegmentRank);
						}
					}
				}
			}

			// Protect old segments to not be modified
			List<Segment> segmentsToPreserve = new ArrayList<Segment>();
			for (Segment oldAreaSegment : area.oldArea) {
				if (!(reconcileExtension instanceof com.ibm.pdp.engine.internal.IReconcileExtension)
						|| !((com.ibm.pdp.engine.internal.IReconcileExtension) reconcileExtension)
								.canModifyOldSegment(
										oldAreaSegment,
										newChangeSet)) {
					segmentsToPreserve.addAll(oldPreservedSegments(
							oldAreaSegment, area.newArea));
				}
			}
			for (Segment segment : segmentsToPreserve) {

				// The same id is written into both the old modified and the old generated
				// partitions. The segment therefore forms one identical token on both sides of
				// that comparison.
				maxWordId++;
				char wordId = (char) maxWordId;

				
				oldModifiedTextPartition = protectTextPartition(
						oldModifiedTextPartition, segment, segment.beginIndex()
								- oldModifiedOffset, segment.endIndex()
								- oldModifiedOffset, wordId);
				
				if(currentSegmentRank != null){
					oldModifiedProtectedSegmentAreas.add(currentSegmentRank);
				}
				
				if (segment.generatedBeginIndex() != segment
						.generatedEndIndex()) {

					oldGeneratedTextPartition = protectTextPartition(
							oldGeneratedTextPartition, segment, segment
									.generatedBeginIndex()
									- oldGeneratedOffset, segment
									.generatedEndIndex()
									- oldGeneratedOffset, wordId);					
				}
			}

			// Protect segments removed in the modified area
			if(area.removedArea != null){
				for (Segment segment : area.removedArea) {

					maxWordId++;
					char wordId = (char) maxWordId;
					
					if (segment.beginIndex() != segment.endIndex()) {

						oldModifiedTextPartition = protectTextPartition(
								oldModifiedTextPartition, segment, segment.beginIndex()
								 - oldModifiedOffset, segment.endIndex()
								 - oldModifiedOffset, wordId);
						
						if(currentSegmentRank != null){
							oldModifiedRemovedSegmentAreas.add(currentSegmentRank);
						}
						
					} else {
						// A removed segment with no modified text has no range to protect. It is
						// still listed, with zero indexes, so the textual reconciler knows about
						// it.
						ProtectedSegmentArea segmentArea = new ProtectedSegmentArea();
						segmentArea.segment = segment;
						oldModifiedRemovedSegmentAreas.add(segmentArea);
					}
	
					if (segment.generatedBeginIndex() != segment
							.generatedEndIndex()) {
						oldGeneratedTextPartition = protectTextPartition(
								oldGeneratedTextPartition, segment, segment
										.generatedBeginIndex()
										- oldGeneratedOffset, segment
										.generatedEndIndex()
										- oldGeneratedOffset, wordId);					
					}
				}
			}
		} /* !isExactReconcileLocation */

		List<IProblem> textualProblems = new ArrayList<IProblem>();
		List<IProblem> conflicProblems = new ArrayList<IProblem>();
		SegmentTextualReconciler textualReconciler = new SegmentTextualReconciler(
				oldChangeSet, newChangeSet, reconcileExtension,
				reconcilerState, oldGeneratedTextPartition,
				oldModifiedTextPartition, newGeneratedTextPartition);

		List<IReconcileLocationInterval> reconcileLocationAreas = textualReconciler
				.reconcileTextualArea(oldModifiedOffset, newGeneratedOffset, area,
						oldModifiedProtectedSegmentAreas,
						newGeneratedProtectedSegmentAreas,
						oldModifiedRemovedSegmentAreas, textualProblems,
						conflicProblems, getTracer());
		for (IReconcileLocationInterval rLocationArea : reconcileLocationAreas) {
			replaceReconcileAreas(rLocationArea, textualProblems,
					conflicProblems, step);
			if (rLocationArea.getAlternatesReconcileLocation() != null) {
				for (IReconcileLocationInterval alternate : rLocationArea
						.getAlternatesReconcileLocation()) {
					replaceReconcileAreas(alternate, textualProblems, conflicProblems,
							step);
				}
			}
		}

		List<IProblem> allProblems = new ArrayList<IProblem>();
		allProblems.addAll(textualProblems);
		allProblems.addAll(conflicProblems);
		
		// An extension may filter or rewrite the problems before they are recorded.
		if (this.getReconcileExtension() != null) {
			reconcilerState.addProblems(this.getReconcileExtension().validateReconcileProblems(allProblems));
		} else {
			reconcilerState.addProblems(allProblems);
		}
		
		// Only exact single-segment areas with an extension present are checked for next-sentence
		// tags. They need an msp property and nS equal to "true".
		if (reconcileExtension != null 
				&& isExactReconcileLocation
				&& area.newArea.length == 1) {
			Segment newSegment = area.newArea[0];
			boolean isNextSentenceTag = newSegment.getTagProperties() != null 
									    && newSegment.getTagProperties().getProperty("msp") != null
										&& "true".equals(newSegment.getTagProperties().getProperty("nS"));
			if (isNextSentenceTag) {
				nextSentencesSegments.add(newSegment);
			}
		}
	}
	
	/**
	 * Only the first reconciliation step does this. Only the last non-blank line of the generated
	 * text is examined, and only when it holds NEXT SENTENCE and is longer than 72 characters.
	 * Lines are split on the platform line separator. Text using another separator finds no line
	 * start, and nothing changes.
	 */
	private void treatNextSentencesSegments(Segment newSegment, int step) {
		if (step != 1) return;
		
		String newGeneratedText = newSegment.generatedText().toString().replaceAll("\\s+$", "");
		
		int start = newGeneratedText.lastIndexOf(EOL);
		if (start >= 0 
				&& newGeneratedText.indexOf("NEXT SENTENCE", start) != -1) {
			int beginIdx = start + EOL.length();
			String generatedLine = newGeneratedText.substring(beginIdx);
			if (generatedLine.length() > 72) { // error
				String newText = newSegment.getText().toString();
				if (!newText.contains(generatedLine)) { // user didn't modify that
					// The first 72 characters of the generated line, trimmed of trailing blanks,
					// are looked up in the segment text. The found line is swapped for the full
					// generated line only if that text line is at most 72 characters. Example: for
					// an 80-character generated line, its first 72 characters are searched and
					// replaced by all 80. String.replace replaces every occurrence of the searched
					// text.
					int endIdx = beginIdx + 72;
					String cobolCodeLine = newGeneratedText.substring(
							beginIdx,
							endIdx).replaceAll("\\s+$", "");

					beginIdx = newText.indexOf(cobolCodeLine);
					if (beginIdx >= 0) { // else syntaxError
						endIdx = newText.indexOf(EOL, beginIdx);
						if (endIdx - beginIdx <= 72) {
							newText = newText.replace(cobolCodeLine, generatedLine);
							newSegment.setText(newText);
						}
					} else if (newSegment.nextAtom() != null) {
						Segment nextSegment = newSegment.nextAtom();
						newText = nextSegment.getText().toString();
						beginIdx = newText.indexOf(cobolCodeLine);
						if (beginIdx >= 0) { // else syntaxError
							endIdx = newText.indexOf(EOL, beginIdx);
							if (endIdx - beginIdx <= 72) {
								newText = newText.replace(cobolCodeLine, generatedLine);
								nextSegment.setText(newText);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Affects the reconcile Area common modifications in new text
	 * 
	 * @param reconcileLocationArea
	 *            reconcile location interval to apply
	 * @param textualProblems
	 *            possible textual problems (add, removed text, etc...)
	 * @param conflicProblems
	 *            possible conflic problems
	 * @param reconcileStep
	 *            reconcileStep
	 */
	private void replaceReconcileAreas(
			final IReconcileLocationInterval reconcileLocationArea,
			final List<IProblem> textualProblems,
			final List<IProblem> conflicProblems, int reconcileStep) {

		if (!reconcileLocationArea.getReconcileAreas().isEmpty()) {
			final Segment start = ReconcileUtil
					.getSegmentFromReconcileLocation(
							reconcileLocationArea.getStartReconcileLocation(),
							newChangeSet);
			final Segment stop = ReconcileUtil.getSegmentFromReconcileLocation(
					reconcileLocationArea.getEndReconcileLocation(),
					newChangeSet);

			// text collects only the applicable areas and is what gets written. fullText collects
			// all areas and is what the extension sees.
			final StringBuilder text = new StringBuilder();
			final StringBuilder fullText = new StringBuilder();
			boolean hasChanges = false;
			for (final IReconcileTextInterval reconcileArea : reconcileLocationArea
					.getReconcileAreas()) {
				if (reconcileArea.isApplicable()) {
					text.append(reconcileArea.getText());
					hasChanges = true;
				}
				fullText.append(reconcileArea.getText());
			}

			boolean flag = false;
			if (reconcileExtension instanceof com.ibm.pdp.engine.internal.IReconcileExtension) {
				flag = ((com.ibm.pdp.engine.internal.IReconcileExtension) reconcileExtension)
						.replaceText(start, stop, oldChangeSet, fullText,
								hasChanges, textualProblems, conflicProblems,
								reconcileStep);
				// When the extension handles the replacement, all problems collected so far for
				// this area are dropped. The lists are shared by every location of the area.
				if (flag) {
					textualProblems.clear();
					conflicProblems.clear();
				}
			}
			if (!flag && hasChanges) {
				if (start == stop) {
					if (getTracer().isDebugModeEnabled()) {
						getTracer().debug(
								this,
								"replaceReconcileAreas",
								"#############################################\n"
										+ "REPLACE Segment text\n"
										+ start.getText() + "\n" + "WITH\n"
										+ text);
					}
					start.setText(text);
				} else {
					if (getTracer().isDebugModeEnabled()) {
						getTracer().debug(
								this,
								"replaceReconcileAreas",
								"#############################################\n"
										+ "REPLACE interval\n"
										+ newChangeSet.getText().subSequence(
												start.beginIndex(),
												stop.endIndex())
										+ "\n" + "WITH\n" + text);
					}
					// The span from start to stop is empty. If the parent is a hierarchic segment
					// that is also empty at that same index, the text goes into the parent.
					// Otherwise it goes into start.
					if (start.beginIndex() == stop.endIndex()) {
						if(start.parent() instanceof HierarchicSegment){
							HierarchicSegment parent = (HierarchicSegment) start.parent();
							if(parent.beginIndex() == start.beginIndex() &&
									parent.endIndex() == start.beginIndex()){
								//The parent is an inserted segment
								parent.setText(text);
							} else
								start.setText(text);
						} else
							start.setText(text);
					} else {
						// Replaces the whole new text from the start segment's begin to the stop
						// segment's end.
						newChangeSet.replaceText(start.beginIndex(),
								stop.endIndex(), text);
					}
				}
			}
		}
		for (final IReconcileTextInterval reconcileArea : reconcileLocationArea
				.getRemovedReconcileAreas()) {

			// Only non-applicable removed areas that carry modified locations produce a REMOVED
			// warning. The warning spans the start to end locations, unless the extension handles
			// the removal.
			if (!reconcileArea.isApplicable()) {
				if (((ReconcileTextInterval) reconcileArea)
						.getModifiedReconcileLocations().size() > 0) {

					// create problems
					final Segment s = ReconcileUtil
							.getSegmentFromReconcileLocation(
									reconcileLocationArea
											.getStartReconcileLocation(),
									newChangeSet);
					final Segment e = ReconcileUtil
							.getSegmentFromReconcileLocation(
									reconcileLocationArea
											.getEndReconcileLocation(),
									newChangeSet);
					boolean flag = false;
					if (reconcileExtension instanceof com.ibm.pdp.engine.internal.IReconcileExtension) {
						flag = ((com.ibm.pdp.engine.internal.IReconcileExtension) reconcileExtension)
								.textRemoved(
										((ReconcileTextInterval) reconcileArea)
												.getOldGeneratedText(),
										reconcileArea.getText(),
										newChangeSet.textPartition()
												.getTextInterval(
														s.beginIndex(),
														e.endIndex()),
										reconcileLocationArea
												.getStartReconcileLocation(),
										((ReconcileTextInterval) reconcileArea)
												.getModifiedReconcileLocations(),
										((ReconcileTextInterval) reconcileArea).removedTagName,
										reconcileStep);
					}
					if (!flag) {
						final ReconcileProblem problem = new ReconcileProblem(
								reconcilerState,
								((ReconcileTextInterval) reconcileArea)
										.getOldGeneratedText(),
								reconcileArea.getText(),
								newChangeSet.textPartition().getTextInterval(
										s.beginIndex(), e.endIndex()),
								null,
								null,
								reconcileLocationArea
										.getStartReconcileLocation(),
								reconcileLocationArea.getEndReconcileLocation(),
								null,
								((ReconcileTextInterval) reconcileArea)
										.getModifiedReconcileLocations(),
								ProblemType.REMOVED,
								Severity.WARNING,
								((ReconcileTextInterval) reconcileArea).removedTagName);
						reconcilerState.addProblem(problem, true);
					}
				}
			}
		}

	}

	/**
	 * Gets a list of segments witch should not be modified with the new
	 * reconciliation.
	 * 
	 * @param segment
	 *            segment
	 * @param area
	 *            segment containing the segment
	 * @return a list of segments
	 */
	private List<Segment> newPreservedSegments(final Segment segment,
			final SegmentsArea area) {
		// Decides which new segments the textual reconcile must keep. An empty segment is kept
		// only if it is a tagged non-leaf with a child already reconciled in this call. It is
		// added once for each such child.
		List<Segment> segments = new ArrayList<Segment>();
		// empty segment: nothing to do
		if (segment.beginIndex() == segment.endIndex()) {
			if (segment.isTagged() && !segment.isLeaf()) {
				// find an already reconciled segment in its children
				for (Segment son : segment.sons()) {
					if (newAlreadyReconcile.contains(son)) {
						segments.add(segment);
					}
				}
			}
			return segments;
		}
		Segment oldSegmentPos = ReconcileUtil.findSegmentOfSameLogicalPosition(
				segment, oldChangeSet);
		// segment is in old change set: preserved if unchanged
		if (oldSegmentPos != null
				&& oldSegmentPos.getChangeNature() == ChangeNature.Unchanged) {
			segments.add(segment);
		} else {
			// segment is in old change set. must be preserved if the enclosed
			// segment
			// is preserved start or end in this area
			String enclosingTagName = segment.enclosingTagName();
			if (enclosingTagName != null ) {
				Segment oldSeg = oldChangeSet.findSegmentFromTagName(
								enclosingTagName,
								0);
				// The enclosing tag is absent from the old version, so the segment is new content
				// and is kept.
				if (oldSeg == null) {
					segments.add(segment);
				} else if (oldSegmentPos != null) {
					int length = area.oldArea.length;
					if (length > 0) {
						int beginIndex = area.oldArea[0]
								.beginIndex();
						int endIndex = area.oldArea[length - 1].endIndex();
						// The area boundaries differ from the old enclosing segment at both ends.
						// The segment is kept only if no old area segment is an ancestor of that
						// enclosing segment.
						if (beginIndex != oldSeg.beginIndex()
								&& endIndex != oldSeg.endIndex()) {
							// segment does not have enclosing segment in this
							// area: must be preserved if such enclsing
							// segment is not a descendent of the area
							boolean flag = false;
							for (Segment segment2 : area.oldArea) {
								if (ReconcileUtil.isAncestorOf(segment2, oldSeg)) {
									flag = true;
									break;
								}
							}
							if (!flag) {
								segments.add(segment);
							}
						}
					}

				}
			}
		}
		return segments;
	}

	/**
	 * Gets a list of segment wich should not be modified with the
	 * reconciliation.
	 * 
	 * @param segment
	 *            segment
	 * @param newArea
	 *            segment containing the segment
	 * @return a list of segments. Optimization possible starting from the bottom of the tree
	 */
	private List<Segment> oldPreservedSegments(final Segment segment,
			final Segment[] newArea) {
		// The rules below are tried in order, and the first that applies decides. The new area
		// must be non-empty.
		int newStartIndex = newArea[0].beginIndex();
		int newEndIndex = newArea[newArea.length - 1].endIndex();
		List<Segment> segments = new ArrayList<Segment>();

		// empty segment: nothing to do
		if (segment.beginIndex() == segment.endIndex()) {
			return segments;
		}

		Segment newSegment = ReconcileUtil.findSegmentOfSameLogicalPosition(
				segment, newChangeSet);

		
		/*
		 * if new segment exists outside the area: not reconciled and
		 * preserved
		 */
		if(newSegment != null
				&& (newSegment.beginIndex() < newStartIndex 
						|| newSegment.endIndex() > newEndIndex)
		) {
			segments.add(segment);
			return segments;
		} 

		/* leaf segment unchanged: must be preserved */
		if (newSegment != null
				&& newSegment.subSegments().length == 0
				&& segment.subSegments().length == 0) {
			if (segment.getChangeNature() == ChangeNature.Unchanged) {
				segments.add(segment);
				return segments;
			} else if (oldAlreadyReconcile.contains(segment)) {
				// already reconciled segments: must not be reconciled
				segments.add(segment);
				return segments;
			}
		}
		/*
		 * terminal segment which is tagged and changed must not be reconciled.
		 * Do not apply this rule to not tagged segments since it is possible
		 * that the new segment is also terminal and the same as the local
		 * modifications
		 */
		else if (newSegment == null && segment.isLeaf() &&
				segment.isTagged() && 
				segment.getChangeNature() == ChangeNature.Unchanged) {
			segments.add(segment);
		}
		/* tree segment which contains already reconciled segment */
		else if (segment.subSegments().length > 0) {

			for (Segment recSegment : oldAlreadyReconcile) {
				if (recSegment == segment) {
					segments.add(recSegment);
					return segments;
				}
			}
			
			// A queued enclosing segment is kept whole. Otherwise its Unchanged leaf children are
			// kept, along with every reconciled segment lying inside a child's range.
			if (enclosingSegments.contains(segment)) {
				// used when the user add segments in the old change set
				segments.add(segment); 
			} else {
				for (Segment subSegment : segment.subSegments()) {
					if (subSegment.isLeaf()
							&& subSegment.getChangeNature() == ChangeNature.Unchanged) {
						segments.add(subSegment);
					}

					for(Segment recSegment: oldAlreadyReconcile) {
						if (recSegment == null) continue;
						if (recSegment.beginIndex() >= subSegment.beginIndex()
								&& recSegment.endIndex() <= subSegment
										.endIndex()) {
							if (!segments.contains(recSegment)) {
								segments.add(recSegment);
							}
						}
					}
				}
			}
		}
		//Case the syntactic segment, must be reconciled, if it is already reconciled enclosed segment ... 
		if (segment instanceof SyntacticTagSegment && enclosingSegments.contains(segment)) 
			segments.add(segment);
		return segments;
	}

	/**
	 * @param enclosingTagName
	 *            tag name to look for
	 * @return true if the given tagName contains a REMOVED problem
	 */
	private boolean isOldRemovedProblemTag(String enclosingTagName) {
		ReconcileProblem reconcileProblem;
		// Reads the state's old problems. Every old REMOVED problem must carry a removed tag name
		// for the comparison.
		for (IProblem oldProblem : reconcilerState.oldProblems) {
			reconcileProblem = (ReconcileProblem) oldProblem;
			if (reconcileProblem.getProblemType() == ProblemType.REMOVED) {
				if (reconcileProblem.getRemovedTagName().equals(enclosingTagName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Build the list of sections on a segment that have been changed
	 * 
	 * @param newCommonParentSegment
	 *            parent segment
	 * @return the list containing changed areas
	 */
	private List<SegmentsArea> buildAreas(final Segment newCommonParentSegment, List<Segment> removedEnclosingSegments) {
		List<SegmentsArea> areas = new ArrayList<SegmentsArea>();

		// A null parent is the root: one area of all top children, old against new.
		if (newCommonParentSegment == null) {
			// case of root: add sons of the root
			final SegmentsArea area = new SegmentsArea();
			area.newArea = newChangeSet.topSegment().subSegments();
			area.oldArea = oldChangeSet.topSegment().subSegments();
			area.removedArea = getRemovedModifiedSegments(area.oldArea,
					removedEnclosingSegments);
			areas.add(area);

		} else if (newCommonParentSegment.subSegments() == null || newCommonParentSegment.subSegments().length == 0) {
			// Empty segment in new version: take the correspondent empty in old version
			Segment oldCommonParentSegment = oldChangeSet.findSegmentFromTagName(newCommonParentSegment.enclosingTagName(), 0);

			final SegmentsArea area = new SegmentsArea();
			area.newArea = new Segment[] { newCommonParentSegment };
			// Any failure reading the old parent's children, including no old segment for the tag,
			// is wrapped in an InterruptedException with a fixed message and passed to
			// Util.rethrow.
			try {
				area.oldArea = oldCommonParentSegment.subSegments();
			} catch (Throwable e) {
				String errorMessage = "RPPSpecificLinesTopOfCobol";
				Util.rethrow(new InterruptedException(errorMessage));
			}
			area.removedArea = getRemovedModifiedSegments(area.oldArea,
					removedEnclosingSegments);
			if (isModifiedSegmentArea(area)) {
				areas.add(area);
			}
		} else {
			Segment oldCommonParentSegment = oldChangeSet.findSegmentFromTagName(newCommonParentSegment.enclosingTagName(), 0);
			Segment[] newSubSegments = newCommonParentSegment.subSegments();
			Segment[] oldSubSegments = oldCommonParentSegment.subSegments();
			// Old parent without children: one area pairs the old parent itself with all new
			// children.
			if (oldSubSegments == null || oldSubSegments.length == 0) {
				// old parent has no sub segments:
				// only add one area, embracing all modifications.
				SegmentsArea area = new SegmentsArea();
				area.newArea = newSubSegments;
				area.oldArea = new Segment[] { oldCommonParentSegment };
				area.removedArea = getRemovedModifiedSegments(area.oldArea,
						removedEnclosingSegments);
				if (isModifiedSegmentArea(area)) {
					areas.add(area);
				}
				return areas;
			}

			// The diff below works on one character per tagged sub segment. Tag characters start
			// at 1, so the separator 0 used for padding never equals a tag character. In debug
			// mode the separator is a space and tags start at 'A', so the traced strings are
			// readable.
			char sepChar = (char) 0;
			char currentChar = (char) 1;

			// hack for debug mode to see automatically the differences 
			if (getTracer().isDebugModeEnabled()) {
				sepChar = (char) 32;
				currentChar = (char) 65;
			}

			// A tag name found in both versions maps to the same character, so the diff matches
			// segments by tag name, not by position.
			Hashtable<String, Character> tagToCharMap = new Hashtable<String, Character>();

			StringBuilder sbOld = new StringBuilder();
			StringBuilder sbNew = new StringBuilder();

			ArrayList<Segment> oldList = new ArrayList<Segment>();
			ArrayList<Segment> newList = new ArrayList<Segment>();

			// building a pair of lists of the tagged segments, one char per tag name.
			for (int i = 0; i < oldSubSegments.length; i++) {
				String enclosingTagName = oldSubSegments[i].enclosingTagName();
				if (oldSubSegments[i].isTagged()) {
					oldList.add(oldSubSegments[i]);
					tagToCharMap.put(enclosingTagName, currentChar);
					sbOld.append(currentChar);
					currentChar++;
				}
			}
			for (int i = 0; i < newSubSegments.length; i++) {
				String enclosingTagName = newSubSegments[i].enclosingTagName();
				if (newSubSegments[i].isTagged()) {
					newList.add(newSubSegments[i]);
					Character aChar = tagToCharMap.get(enclosingTagName);
					if (aChar != null) {
						sbNew.append(aChar);
					} else {
						tagToCharMap.put(enclosingTagName, currentChar);
						sbNew.append(currentChar);
						currentChar++;
					}

				}
			}

			// now, comparing the char sequence to find differences.
			// So, the char sequence give indication for building area of modifications.
			DiffCursor diffCursor =  Strings.newDiffCursor(sbOld, sbNew);

			int oldOffset = 0;
			int newOffset = 0;

			// Each difference is padded with separators so the two sequences line up position by
			// position. Example: old "ABC" and new "ADC" give one Replacement (reference [1,2),
			// modified [1,2)). The old sequence gets a separator at 2 + oldOffset, giving "AB_C".
			// The new sequence gets one at 1 + newOffset, giving "A_DC". Both now have length 4.
			// oldOffset and newOffset track separators already inserted, so later diff indexes
			// still point at the right places.
			while (diffCursor.searchNextDifference()) {
				DifferenceNature nature = diffCursor.getDifferenceNature();
				switch (nature) {
				case Insertion:
					// we put a special char in the old char sequence.
					// So, the segments will be aligned, due to the special char
					int insertIdx = diffCursor.getReferenceBeginIndex();
					int nbInsertion = (diffCursor.getModifiedEndIndex() - diffCursor.getModifiedBeginIndex());

					for (int i = 0; i < nbInsertion; i++) {
						oldList.add(insertIdx + oldOffset, null);
						sbOld.insert(insertIdx + oldOffset, sepChar);
					}
					oldOffset += nbInsertion;
					break;
				case Deletion:
					insertIdx = diffCursor.getModifiedBeginIndex();
					nbInsertion = (diffCursor.getReferenceEndIndex() - diffCursor.getReferenceBeginIndex());
					for (int i = 0; i < nbInsertion; i++) {
						newList.add(insertIdx + newOffset, null);
						sbNew.insert(insertIdx + newOffset, sepChar);
					}
					newOffset += nbInsertion;
					break;
				case Replacement:
					int oldListInsertIdx = diffCursor.getReferenceEndIndex();
					int oldNbInsertion = (diffCursor.getModifiedEndIndex() - diffCursor.getModifiedBeginIndex());
					for (int i = 0; i < oldNbInsertion; i++) {
						oldList.add(oldListInsertIdx + oldOffset, null);
						sbOld.insert(oldListInsertIdx + oldOffset, sepChar);
					}
					oldOffset += oldNbInsertion;

					int newListInsertIdx = diffCursor.getModifiedBeginIndex();
					int newNbInsertion = (diffCursor.getReferenceEndIndex() - diffCursor.getReferenceBeginIndex());
					for (int i = 0; i < newNbInsertion; i++) {
						newList.add(newListInsertIdx + newOffset, null);
						sbNew.insert(newListInsertIdx + newOffset, sepChar);
					}
					newOffset += newNbInsertion;
					break;
				}
			}

			// Both lists carry null padding at the separator positions, so they must end with the
			// same length as the aligned strings.
			if (oldList.size() != newList.size()) {
				throw new RuntimeException(
						"Old list and new List must have the same size"); //$NON-NLS-1$
			}
			{
				// So, we have now two aligned list, building areas of modifications 
				// between their matching elements.
				int lastMatchIndex = -1;
				// A position where both sequences hold the same character is an anchor: the same
				// tag name in old and new. Each run of segments strictly between two anchors
				// becomes one candidate area. With "AB_C" against "A_DC", the anchors are 0 and 3.
				// The area between them is old [B] against new [D]. Untagged segments have no
				// character but are still picked up by getSegmentsBetween.
				for (int i = 0; i < sbOld.length(); i++) {
					if (sbNew.charAt(i) == sbOld.charAt(i)) {
						SegmentsArea area = new SegmentsArea();
						if (lastMatchIndex == -1) {
							area.oldArea = getSegmentsBetween(oldSubSegments, null,
									oldList.get(i));
							area.newArea = getSegmentsBetween(newSubSegments, null,
									newList.get(i));
							area.removedArea = getRemovedModifiedSegments(
									area.oldArea, removedEnclosingSegments);
						} else {
							area.oldArea = getSegmentsBetween(oldSubSegments,
									oldList.get(lastMatchIndex), oldList.get(i));
							area.newArea = getSegmentsBetween(newSubSegments,
									newList.get(lastMatchIndex), newList.get(i));
							area.removedArea = getRemovedModifiedSegments(
									area.oldArea, removedEnclosingSegments);
						}
						if (isModifiedSegmentArea(area)) {
							areas.add(area);
						}
						lastMatchIndex = i;
					}
				}
				// Closes the trailing area after the last anchor. If no anchor exists, the whole
				// old and new child lists form a single area.
				SegmentsArea area = new SegmentsArea();
				if (lastMatchIndex != -1) {
					area.oldArea = getSegmentsBetween(oldSubSegments,
							oldList.get(lastMatchIndex), null);
					area.newArea = getSegmentsBetween(newSubSegments,
							newList.get(lastMatchIndex), null);
					area.removedArea = getRemovedModifiedSegments(
							area.oldArea, removedEnclosingSegments);

				} else {
					area.oldArea = getSegmentsBetween(oldSubSegments, null, null);
					area.newArea = getSegmentsBetween(newSubSegments, null, null);
					area.removedArea = getRemovedModifiedSegments(
							area.oldArea, removedEnclosingSegments);
				}
				if (isModifiedSegmentArea(area)) {
					areas.add(area);
				}
			}
		}
		return areas;
	}

	/**
	 * Checks if given segment area has modifications to reconcile
	 * 
	 * @param area
	 * @return true if given segment area has modifications to reconcile
	 */
	private boolean isModifiedSegmentArea(SegmentsArea area) {
		// An area is worth reconciling if it holds an old leaf that is not generated code and not
		// yet reconciled, or any removed segment.
		for (Segment segment : area.oldArea) {
			if (!oldAlreadyReconcile.contains(segment)
					&& segment.subSegments().length == 0
					&& !segment.getChangeNature().isGeneratedCode()) {
				return true;
			}
		}
		if (area.removedArea != null && area.removedArea.length > 0)
			return true;
		return false;
	}

	/**
	 * Builds an area
	 * 
	 * @param subSegments
	 *            list of sibling segments
	 * @param start
	 *            area start (may be null)
	 * @param stop
	 *            area stop (may be null)
	 * @return the built list
	 */
	private Segment[] getSegmentsBetween(final Segment[] subSegments,
			final Segment start, final Segment stop) {
		// Returns the segments strictly between start and stop, both excluded. A null start means
		// from the beginning and a null stop means to the end. Example: [a,b,c,d] with start b and
		// stop d gives [c]. With both null the given array itself is returned.
		ArrayList<Segment> segments = new ArrayList<Segment>();
		if (start == null && stop == null) {
			return subSegments;
		}
		int startIdx = 0;
		int stopIdx = subSegments.length - 1;
		for (int i = 0; i < subSegments.length; i++) {
			if (start != null && subSegments[i] == start) {
				startIdx = i + 1;
			}
			if (stop != null && subSegments[i] == stop) {
				stopIdx = i - 1;
				break;
			}
		}
		// ensure no segment end after stop
		for (int i = startIdx; i <= stopIdx; i++) {
			// Segments ending beyond the stop segment's end are dropped, so no area overlaps its
			// closing anchor.
			if (stop != null && subSegments[i].endIndex() > stop.endIndex()) {
				continue;
			}
			segments.add(subSegments[i]);
		}

		Segment[] result = new Segment[segments.size()];
		return segments.toArray(result);
	}

	/**
	 * Collects the removed segments belonging to the given old segments and
	 * removes them from the given list.
	 */
	private Segment[] getRemovedModifiedSegments(
			Segment[] oldSegments,
			List<Segment> removedEnclosingSegments) {
		// Each removed segment inside one of the old segments is moved out of the shared list.
		// That way only the first area that claims it carries it. A non-syntactic segment claims
		// its descendants. A syntactic segment claims any segment lying inside its text range.
		ArrayList<Segment> list = new ArrayList<Segment>();
		for (Segment segment : oldSegments) {
			for (Segment rSegment : removedEnclosingSegments) {
				if (segment == rSegment
						|| (!segment.isSyntactic() && ReconcileUtil
								.isAncestorOf(segment, rSegment))) {
					list.add(rSegment);
				} else if (segment.isSyntactic() && rSegment.beginIndex() >= segment.beginIndex() && rSegment.endIndex() <= segment.endIndex()){
					list.add(rSegment);
				}
			}
		}
		removedEnclosingSegments.removeAll(list);

		Segment[] result = new Segment[list.size()];
		result = list.toArray(result);
		return result;
	}
	
	/**
	 * Validates the changed atomic segments of the new change set
	 */
	private void validate() {
		Segment s;
		// Throws a RuntimeException on the first changed atomic segment that breaks a rule.
		// Segments whose text equals the generated text pass. So do segments whose word sequence
		// equals it, which only differ in layout.
		Iterator<Segment> modifiedIter = newChangeSet.changedAtomicSegments();
		while (modifiedIter.hasNext()) {
			s = modifiedIter.next();
			validateSegment(s);
		}
	}

	/**
	 * Checks that a new modified segment is still valid
	 * 
	 * @param newModifedSegment
	 *            new modified segment
	 */
	private void validateSegment(Segment newModifedSegment) {
		// check text difference
		boolean unchangedSegment = Strings.sameCharSequences(
				newModifedSegment.getText(), newModifedSegment.generatedText());

		if (unchangedSegment) {
			return;
		}
		// checks reformatting
		boolean reformattedSegment = Ints.sameIntSequences(newChangeSet
				.textPartition().subTextPartition(
						newModifedSegment.beginIndex(),
						newModifedSegment.endIndex()).getWords(), newChangeSet
				.generatedTextPartition().subTextPartition(
						newModifedSegment.generatedBeginIndex(),
						newModifedSegment.generatedEndIndex()).getWords());
		if (reformattedSegment) {
			return;
		}
		// new modified entry must be new and same logical position in old list
		// is unchanged segment
		Segment oldSeg = ReconcileUtil.findSegmentOfSameLogicalPosition(
				newModifedSegment, oldChangeSet);
		if (oldSeg != null) {
			if (oldSeg.getChangeNature() == ChangeNature.Unchanged) {
				String message = "Unchanged segment in old code must not be changed in the new code if same logical location exists:\n"
						+ "old ("
						+ oldSeg.getChangeNature()
						+ "):\n"
						+ oldSeg.toString()
						+ "\n"
						+ "new ("
						+ newModifedSegment.getChangeNature()
						+ "):\n" + newModifedSegment.toString();
				RuntimeException re = new RuntimeException(message);
				throw re;
			}
		} else {
			// we must have a segment with same tag name in the old list
			String enclosingTagName = newModifedSegment.enclosingTagName();
			if (enclosingTagName != null) {
				oldSeg = oldChangeSet.segmentFromTagName(
						enclosingTagName,
						0);
				if (oldSeg == null) {
					// Tags already reported by an old REMOVED problem are allowed to be missing
					// from the old version.
					if (!isOldRemovedProblemTag(enclosingTagName)) {
						String message = "The enclosing tag must be in the old code (syntactic included):\n"
								+ "old (null):\n"
								+ "\n"
								+ "new ("
								+ newModifedSegment.getChangeNature()
								+ "):\n" + newModifedSegment.toString();
						RuntimeException re = new RuntimeException(message);
						throw re;
					}
				} else {
					if (oldSeg.getChangeNature() == ChangeNature.Unchanged) {
						String message = "The enclosing tag in the old code must have modifed segments:\n"
								+ "old ("
								+ oldSeg.getChangeNature()
								+ "):\n"
								+ oldSeg.toString()
								+ "\n"
								+ "new ("
								+ newModifedSegment.getChangeNature()
								+ "):\n"
								+ newModifedSegment.toString();
						RuntimeException re = new RuntimeException(message);
						throw re;
					}
				}
			}
		}
	}

	/**
	 * Cleaning some objects collection.
	 */
	private void cleanup() {
		if (this.enclosingSegments!=null) {
			this.enclosingSegments.clear();
			this.enclosingSegments=null;
		}
		if (this.oldAlreadyReconcile!=null) {
			this.oldAlreadyReconcile.clear();
			this.oldAlreadyReconcile=null;
		}
		if (this.newAlreadyReconcile !=null) {
			this.newAlreadyReconcile.clear();
			this.newAlreadyReconcile=null;
		}
		
		if (this.removedEnclosingSegments!=null) {
			this.removedEnclosingSegments.clear();
			this.removedEnclosingSegments=null;
		}
		this.oldChangeSet=null;
		this.newChangeSet=null;
		
	}

	/**
	 * Range of a protected segment, relative to the start of its area's partition.
	 */
	public static class ProtectedSegmentArea {
		int beginIndex;
		int endIndex;
		Segment segment;
		boolean isTreated;
	}

	/**
	 * 
	 * Entity containing an segment area. Old area is the segment area in the old version, new area is the segment area in the new version
	 * 
	 *
	 */
	public static class SegmentsArea {
		Segment[] oldArea;
		Segment[] newArea;
		Segment[] removedArea;
	}

}
