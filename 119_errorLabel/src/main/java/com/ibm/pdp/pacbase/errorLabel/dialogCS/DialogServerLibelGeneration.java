/*
 * Collects the error-label lines of a dialog server and of the servers linked to it through one
 * shared W400PacbaseAndKernelVisitor, then writes them sorted and with duplicates removed.
 * scanPacbaseModel creates the visitor and visits the error label and its generation parameter. It
 * then sends each entity to generate either to init, for a server, or through the dialog-server
 * branch, which visits that dialog's CS and GE lines and then runs init on each server found for
 * it. writeLinesIn reads the lines the visitor collected, so scanPacbaseModel must run before it,
 * or the field is still null.
 */
package com.ibm.pdp.pacbase.errorLabel.dialogCS;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.errorLabel.ErrorLabelExtractResult;
import com.ibm.pdp.pacbase.errorLabel.PacErrorLabelUtil;
import com.ibm.pdp.pacbase.errorLabel.model.W400;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Dialog generation MAE<->SRV for an ERROR LABEL in W400 format
 */
public class DialogServerLibelGeneration extends ErrorLabelExtractResult {

	/**
	 * Copyright
	 */
	static public final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The W400 Pacbase And Kernel Visitor
	 *
	 * This visitor permit the usage of Pacbase And Kernel together
	 */
	private W400PacbaseAndKernelVisitor W400pkvisitor;;

	/**
	 * Constructor
	 * 
	 * @param errorLabel
	 *            The error label
	 * @param patternName
	 *            The pattern name
	 */
	public DialogServerLibelGeneration(PacErrorLabel errorLabel, String patternName) {
		super(errorLabel, patternName);
		initialize();
	}

	/**
	 * In case the list of entities to generate is empty, the dialog server
	 * of the error label is added.
	 * 
	 */
	@Override
	protected void initialize() {
		super.initialize();
		// When nothing was selected for generation, the error label's own dialog server becomes
		// the only entity, at index 0, so scanPacbaseModel goes through its dialog-server branch.
		if (getEntitiesListToGenerate().isEmpty()) {
			getEntitiesListToGenerate().add(0, getErrorLabel().getPacDialogServer());
		}
	}

	/**
	 * @see com.ibm.pdp.pacbase.errorLabel.ErrorLabelExtractResult
	 */
	@Override
	protected void scanPacbaseModel() {
		// A new visitor is made on each scan and kept in the field because writeLinesIn later
		// reads its lines from it.
		W400pkvisitor = new W400PacbaseAndKernelVisitor(getPacLinksEntitiesService());
		// The error label and its generation parameter are visited once, before any entity, while
		// cleanBeforeUse is called again for each server that follows.
		W400pkvisitor.doSwitch(getErrorLabel());
		W400pkvisitor.doSwitch(getErrorLabel().getGenerationParameter());
		Iterator<RadicalEntity> listI = getEntitiesListToGenerate().iterator();
		while (listI.hasNext()) {
			RadicalEntity obj = listI.next();
			if (obj instanceof PacServer) {
				W400pkvisitor.cleanBeforeUse();
				try {
					init(new PacServerWrapper((PacServer) obj));
				} catch (Exception ex) {
					// Failures go to throwExceptionDependingOnBuildStatus; if that call returns
					// normally, the loop moves on to the next entity.
					throwExceptionDependingOnBuildStatus(ex);
				}
			} else if (obj instanceof PacDialogServer) {
				PacDialogServer dialogServer = (PacDialogServer) obj;
				try {
					W400pkvisitor.doSwitch(dialogServer);
					// The visitor gets the whole CS line list before the per-line visits below
					// run.
					W400pkvisitor.initializeDatasForCsLines(dialogServer.getCSLines().iterator());
					Iterator csLinesIterator = dialogServer.getCSLines().iterator();
					while (csLinesIterator.hasNext()) {
						Object objCSD = csLinesIterator.next();
						// For a dialog server only data element, segment and server calls are
						// visited; logical view calls, unlike in init, fall into the trace branch.
						if (objCSD instanceof PacCSLineDataElementCall) {
							W400pkvisitor.doSwitch((PacCSLineDataElementCall) objCSD);
						} else if (objCSD instanceof PacCSLineSegmentCall) {
							W400pkvisitor.doSwitch((PacCSLineSegmentCall) objCSD);
						} else if (objCSD instanceof PacCSLineServerCall) {
							W400pkvisitor.doSwitch((PacCSLineServerCall) objCSD);
						} else {
							// Unsupported CS line type: only traced
							PTTraceManager traceManager = PTTraceManager.getInstance();
							int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
							// The message is built and traced only when the trace level for the
							// "com.ibm.pdp.pac" category is above zero.
							if (engineTraceLevel > 0) {
								String message = ("DialogLibelGeneration CSline non d\u00e9finie sur Dialogue") //$NON-NLS-1$
										+ objCSD.getClass().toString() + " " + new Date(); //$NON-NLS-1$
								traceManager.trace(DialogServerLibelGeneration.class, "com.ibm.pdp.pac",
										1, message);
							}
						}
					}

					// GE lines are visited after all CS lines, and entries that are not PacGLine
					// are skipped without any trace.
					Iterator geLinesIterator = dialogServer.getGELines().iterator();
					while (geLinesIterator.hasNext()) {
						Object objGED = geLinesIterator.next();
						if (objGED instanceof PacGLine) {
							W400pkvisitor.doSwitch((PacGLine) objGED);
						}
					}
					// The standard CS labels are written once, after every CS and GE line of this
					// dialog server has been visited.
					W400pkvisitor.writeStandartLabelErrorCS();

				} catch (Exception ex) {
					throwExceptionDependingOnBuildStatus(ex);
				}
				// Unless option C3 is selected, each server returned for this dialog server's name
				// is extracted through init in turn.
				if (!W400pkvisitor.isSelectedC3option()) {
					List<RadicalEntity> result = PacErrorLabelUtil.GetAllScreensOrServersFrom(
							getErrorLabel().getLocation(), getErrorLabel(), dialogServer.getName(),
							"pacserver", getPacLinksEntitiesService());
					Iterator<RadicalEntity> iter2 = result.iterator();
					while (iter2.hasNext()) {
						W400pkvisitor.cleanBeforeUse();
						try {
							init(new PacServerWrapper((PacServer) iter2.next()));
						} catch (Exception ex) {
							throwExceptionDependingOnBuildStatus(ex);
						}
					}
				}
			}
		}
	}

	/**
	 * Visits the given server and writes its error labels, unless option C3
	 * is selected.
	 */
	private void init(PacServer serverToExtract) {
		// The C3 check is repeated here because the PacServer branch of scanPacbaseModel calls
		// init without it; with C3 selected, nothing is visited or written.
		if (!W400pkvisitor.isSelectedC3option()) {
			W400pkvisitor.cleanBeforeUse();
			W400pkvisitor.doSwitch(serverToExtract);
			W400pkvisitor.initializeDatasForCsLines(serverToExtract.getCSLines().iterator());
			W400pkvisitor.beforeVisitingCSLines();
			// The first pass only registers segment, server and logical view calls with the
			// visitor, so all of them are known before the second pass visits any line.
			Iterator csLinesIterator1 = serverToExtract.getCSLines().iterator();
			while (csLinesIterator1.hasNext()) {
				Object obj = csLinesIterator1.next();
				// These are independent ifs, not else-if, so each of the three checks is made for
				// every line.
				if (obj instanceof PacCSLineSegmentCall) {
					W400pkvisitor.initializeCSLineSegmentCall((PacCSLineSegmentCall) obj);
				}

				if (obj instanceof PacCSLineServerCall) {
					W400pkvisitor.initializeCSLineServerCall((PacCSLineServerCall) obj);
				}

				if (obj instanceof PacCSLineLogicalViewCall) {
					W400pkvisitor.initializeCSLineLogicalViewCall((PacCSLineLogicalViewCall) obj);
				}
			}
			Iterator csLinesIterator = serverToExtract.getCSLines().iterator();
			while (csLinesIterator.hasNext()) {
				Object obj = csLinesIterator.next();
				if (obj instanceof PacCSLineSegmentCall) {
					W400pkvisitor.doSwitch((PacCSLineSegmentCall) obj);
				} else if (obj instanceof PacCSLineDataElementCall) {
					W400pkvisitor.doSwitch((PacCSLineDataElementCall) obj);
				} else if (obj instanceof PacCSLineServerCall) {
					W400pkvisitor.doSwitch((PacCSLineServerCall) obj);
				} else if (obj instanceof PacCSLineLogicalViewCall) {
					W400pkvisitor.doSwitch((PacCSLineLogicalViewCall) obj);
				} else {
					// Unsupported CS line type: only traced
					PTTraceManager traceManager = PTTraceManager.getInstance();
					int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
					if (engineTraceLevel > 0) {
						String message = ("DialogLibelGeneration CSline non d\u00e9finie sur \u00e9crans") //$NON-NLS-1$
								+ obj.getClass().toString() + " " + new Date(); //$NON-NLS-1$
						traceManager.trace(DialogServerLibelGeneration.class, "com.ibm.pdp.pac",
								1, message);
					}
				}
			}

			Iterator geLinesIterator = serverToExtract.getGELines().iterator();
			while (geLinesIterator.hasNext()) {
				Object obj = geLinesIterator.next();
				if (obj instanceof PacGLine) {
					W400pkvisitor.doSwitch((PacGLine) obj);
				}
			}
			// Standard CS labels are written after all lines of this server, as in the
			// dialog-server branch.
			W400pkvisitor.writeStandartLabelErrorCS();
		}
	}

	/**
	 * Get the errorLabelBuilder type.
	 * 
	 * @return the errorLabelBuilder type.
	 */
	@Override
	protected String getErrorLabelType() {
		return "ForGES";
	}

	/**
	 * @see ErrorLabelExtractResult#writeLinesIn(java.io.PrintWriter)
	 */
	@Override
	protected void writeLinesIn(PrintWriter outputStream) {
		// The visitor's own list is sorted in place, so equal keys become adjacent before the loop
		// below.
		List<W400> l = W400pkvisitor.getLibelLines();
		Collections.sort(l, ebcdicCmp);
		Iterator<W400> listToWrite = l.iterator();
		String lineSep = System.getProperty("line.separator");
		W400 lineX;
		String key = "";
		String newKey = "";
		while (listToWrite.hasNext()) {
			lineX = listToWrite.next();
			String lineS = lineX.getCompleteContentForSegment();
			// The key is the first 26 characters of the line, the same span the comparator sorts
			// on. Collections.sort is stable, so for sorted keys A, A, B only the first A line, in
			// the visitor's order, and the B line are written. A line shorter than 26 characters
			// makes substring throw.
			newKey = lineS.substring(0, 26);
			if (!key.equals(newKey)) {
				outputStream.write(lineS + lineSep);
			}
			key = newKey;
		}
	}

	/**
	 * Orders W400 lines by EBCDICCompare.stringCompare applied to the first 26 characters of each
	 * line's complete content.
	 */
	final Comparator<W400> ebcdicCmp = new Comparator<W400>() {

		@Override
		public int compare(W400 object1, W400 object2) {
			return EBCDICCompare.stringCompare(object1.getCompleteContentForSegment().substring(0, 26),
					object2.getCompleteContentForSegment().substring(0, 26));
		}
	};
}
