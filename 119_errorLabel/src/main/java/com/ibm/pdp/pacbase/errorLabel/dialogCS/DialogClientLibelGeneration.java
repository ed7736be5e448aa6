/*
 * Extracts client-side error labels for dialogs and their screens into W400 lines, then writes
 * them sorted. scanPacbaseModel builds one visitor and feeds it the error label and its generation
 * parameter, then walks the entities to generate in list order. A screen goes through init. A
 * dialog has its CS and G lines visited and its standard CS errors written, and unless the C3
 * option is set, each screen found for the dialog then goes through init. All results pile up in
 * the single visitor, which cleanBeforeUse resets before each screen, and writeLinesIn writes what
 * it holds.
 */
package com.ibm.pdp.pacbase.errorLabel.dialogCS;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.pacbase.errorLabel.ErrorLabelExtractResult;
import com.ibm.pdp.pacbase.errorLabel.PacErrorLabelUtil;
import com.ibm.pdp.pacbase.errorLabel.model.W400;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions.ScreenStructure;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DialogClientLibelGeneration extends ErrorLabelExtractResult {

	/**
	 * Created by scanPacbaseModel and read by init and writeLinesIn, so scanPacbaseModel must run
	 * before either of them.
	 */
	private W400PacbaseAndKernelVisitor W400pkvisitor;

	public DialogClientLibelGeneration(PacErrorLabel errorLabel,
			String patternName) {
		super(errorLabel, patternName);
		initialize();
	}

	/**
	 * initialize before starting the visitor's processing
	 */
	@Override
	protected void initialize() {
		super.initialize();
		/*
		 * If no PacDialog package was specified, add the PacDialog solicited as default
		 */
		if (getEntitiesListToGenerate().size() == 0){
			getEntitiesListToGenerate().add(0,getErrorLabel().getPacDialog());
		}
	}

	@SuppressWarnings("unchecked") //$NON-NLS-1$
	protected void scanPacbaseModel() {
		// One visitor serves the whole scan; it sees the error label and its generation parameter
		// before any dialog or screen.
		W400pkvisitor = new W400PacbaseAndKernelVisitor(
				getPacLinksEntitiesService());

		W400pkvisitor.doSwitch(getErrorLabel());
		W400pkvisitor.doSwitch
				(getErrorLabel()
						.getGenerationParameter());

		PacDialog dialog = null;

		Iterator<RadicalEntity> listI = getEntitiesListToGenerate()
				.iterator();
		while (listI.hasNext()) {
			// Entities that are neither screens nor dialogs are skipped without any trace.
			Object obj = listI.next();

			if (obj instanceof PacScreen) {
				W400pkvisitor.cleanBeforeUse();
				try {
					init(new PacScreenWrapper((PacScreen) obj));
				} catch (Exception ex) {
					// If throwExceptionDependingOnBuildStatus returns instead of throwing,
					// scanning goes on with the next entity.
					throwExceptionDependingOnBuildStatus(ex);
				}

			} else if (obj instanceof PacDialog) {
				// The wrapper is what gets visited, and its name is later used to find the
				// dialog's screens.
				dialog = new PacDialogWrapper((PacDialog) obj);
				try {
					W400pkvisitor.doSwitch(dialog);
					
					// Calculate level of all Datas
					W400pkvisitor.initializeDatasForCsLines(dialog.getCSLines().iterator());
					Iterator csLinesIterator = dialog.getCSLines().iterator();
					// Generate from CSLines for calculate number of segments,
					// level of segments
					while (csLinesIterator.hasNext()) {

						Object objCSD = csLinesIterator.next();
						if (objCSD instanceof PacCSLineDataElementCall) {
							W400pkvisitor
									.doSwitch((PacCSLineDataElementCall) objCSD);
						} else if (objCSD instanceof PacCSLineSegmentCall) {
							W400pkvisitor
									.doSwitch((PacCSLineSegmentCall) objCSD);
						} else if (objCSD instanceof PacCSLineServerCall) {
							W400pkvisitor
									.doSwitch((PacCSLineServerCall) objCSD);
	 					} else {
							/*
							 * Manage trace for capture the passage in this
							 * case. It can mean the processing for this element
							 * is missing
							 */
							PTTraceManager traceManager = PTTraceManager
									.getInstance();
							int engineTraceLevel = traceManager
									.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
							if (engineTraceLevel > 0) {
								StringBuilder msg = new StringBuilder(
										"DialogLibelGeneration" 
												+ " CSline non d\u00e9finie sur Dialogue"); 
								msg.append(objCSD.getClass().toString());
								msg.append(" ");
								msg.append(new Date());
								traceManager.trace(
										DialogClientLibelGeneration.class,
										"com.ibm.pdp.pac", //$NON-NLS-1$
										1,
										msg.toString());
							}
						}
					}
					Iterator geLinesIterator = dialog.getGELines()
							.iterator();
					while (geLinesIterator.hasNext()) {
						Object objGED = geLinesIterator.next();
						if (objGED instanceof PacGLine) {
							W400pkvisitor.doSwitch((PacGLine) objGED);
						}
					}
					// Runs only after every CS and G line of the dialog has been visited.
					W400pkvisitor.writeStandartLabelErrorCS();
				} catch (Exception ex) {
					throwExceptionDependingOnBuildStatus(ex);
				}

				if (W400pkvisitor.isSelectedC3option() == false) {
					// Without the C3 option, the screens linked to the dialog
					// are processed as well
					List<RadicalEntity> result = PacErrorLabelUtil
							.GetAllScreensOrServersFrom(getErrorLabel()
									.getLocation(), getErrorLabel(),
									dialog.getName(), "pacscreen",
									getPacLinksEntitiesService());

					Iterator<RadicalEntity> iter2 = result.iterator();
					while (iter2.hasNext()) {
						W400pkvisitor.cleanBeforeUse();
						try {
							init(new PacScreenWrapper((PacScreen) iter2.next()));
						} catch (Exception ex) {
							throwExceptionDependingOnBuildStatus(ex);
						}
					}
					
				}
			}

		}

	}

	/**
	 * Extracts the error labels of one screen; nothing is done when the
	 * C3 option is selected.
	 */
	private void init(PacScreen screenToExtract) {

		// Does nothing for a null screen as well as under the C3 option.
		if (W400pkvisitor.isSelectedC3option() == false	&& screenToExtract != null) {
			
			W400pkvisitor.cleanBeforeUse();
			
			W400pkvisitor.doSwitch(screenToExtract);
			Iterator ceLinesIterator = screenToExtract.getCELines()
					.iterator();

			while (ceLinesIterator.hasNext()) {
				Object obj = ceLinesIterator.next();
				if (obj instanceof PacCELineField) {
					W400pkvisitor.doSwitch((PacCELineField) obj);
				} else if (obj instanceof PacCELineScreenCall) {
					W400pkvisitor.doSwitch((PacCELineScreenCall) obj);
				}
			}
			// Specific treatment for PrintOut
			if (W400pkvisitor.isHPRT() && W400pkvisitor.isSelectedC2option()) {
				ceLinesIterator = screenToExtract.getCELines()
				.iterator();
				while (ceLinesIterator.hasNext()) {
					Object obj = ceLinesIterator.next();
					if (obj instanceof PacCELineField) {								
						W400pkvisitor.initializeCELineFieldForP((PacCELineField) obj);
					} else if (obj instanceof PacCELineScreenCall) {
						W400pkvisitor.initializeCELineScreenCallForP((PacCELineScreenCall)obj);						
					}
				}
			}

			// Positions come from the screen and its generation parameter. Only fields with a
			// non-blank CORUB and a NARUE of _V, _F, _P or _L go into the TreeSet. The set orders
			// them by ScreenStructure's own ordering and keeps one of any that compare equal.
			ScreenPositions sp = new ScreenPositions();
			sp.analyse(screenToExtract,screenToExtract.getGenerationParameter());
			TreeSet<ScreenStructure> ts = new TreeSet<ScreenStructure>();
			ScreenStructure[] tab = sp.getAllFields();
			int tabLength = tab.length;
			ScreenStructure element;
			for (int i = 0; i < tabLength; i++) {
				element = tab[i];
				if (element != null)
				{
					if (element.getCORUB().trim().length() > 0
							&& (element.getNARUE().equals("_V")
							|| element.getNARUE().equals("_F")
							|| element.getNARUE().equals("_P") || element
							.getNARUE().equals("_L"))) {
						ts.add(element);
					}
				}
			}
			Iterator<ScreenStructure> fieldIterator = ts.iterator();
			HashMap<String, ScreenStructure> hm = new HashMap<String, ScreenStructure>();
			ScreenStructure ssElement;
			// The first element seen for each CORUB is kept in hm. A later _P, _F or _L with the
			// same CORUB takes that first element's NUORD when the first is _V or _L, and is
			// marked written. For example, a _V numbered 3 followed by an _F of the same CORUB
			// gives the _F number 3.
			int nuord = 0;
			while (fieldIterator.hasNext()) {
				ssElement = fieldIterator.next();

				if (hm.containsKey(ssElement.getCORUB())) {
					ScreenStructure sc = hm.get(ssElement.getCORUB());
					if ((sc.getNARUE().equals("_V") || (sc.getNARUE()
							.equals("_L")))) {
						if (ssElement.getNARUE().equals("_P")
								|| ssElement.getNARUE().equals("_F")
								|| (ssElement.getNARUE().equals("_L"))) {
							nuord = sc.getNUORD();
							ssElement.setNUORD(nuord);
							ssElement.setElementWrited(true);
						}
					}
				} else {
					hm.put(ssElement.getCORUB(), ssElement);
				}
			}

			// calculate simple number for _V, _F, _P, _L
			Iterator<ScreenStructure> fieldIterator2 = ts.iterator();
			// lastCptV is the highest _V number seen so far in set order. Each _P, _F or _L not
			// marked written gets it added. For example, after _V fields numbered 2 and 5, an _F
			// with NUORD 1 becomes 6, while an _F ordered before every _V keeps its own number.
			int lastCptV = 0;

			while (fieldIterator2.hasNext()) {
				// get next element
				element = fieldIterator2.next();
				if (element != null) {
					if (element.getNARUE().equals("_V")) {
						if (element.getNUORD() > lastCptV) {
							lastCptV = element.getNUORD();
						}
					} else if (element.getNARUE().equals("_P")
							|| element.getNARUE().equals("_F")
							|| element.getNARUE().equals("_L")) {
						if (!element.getElementWrited()) {
							int nuord2 = element.getNUORD();
							element.setNUORD(nuord2 + lastCptV);
						}
					}
				
				// Runs once the element's number is final: all _V and _L fields go to
				// initializeFieldForHelp, and _F and _P fields do too for a print-out with the C2
				// option.
				if (element.getNARUE().equals("_V") || element.getNARUE().equals("_L")
						|| (W400pkvisitor.isHPRT() && W400pkvisitor.isSelectedC2option() && 
								(element.getNARUE().equals("_F") || element.getNARUE().equals("_P")))) 
				  W400pkvisitor.initializeFieldForHelp(element);	
				}
			}

			// Data initialisation
			W400pkvisitor.initializeDatasForCsLines(screenToExtract.getCSLines().iterator());
			
			// Every segment, server and logical-view call is precalculated in this pass before any
			// CS line is visited in the next pass. Data element calls appear only in the second
			// pass.
			W400pkvisitor.beforeVisitingCSLines();
			// Segments precalculation, Server and Logical View
			Iterator csLinesIterator1 = screenToExtract.getCSLines()
					.iterator();
			while (csLinesIterator1.hasNext()) {
				Object obj = csLinesIterator1.next();
				if (obj instanceof PacCSLineSegmentCall) {
					W400pkvisitor
							.initializeCSLineSegmentCall((PacCSLineSegmentCall) obj);
				}
				if (obj instanceof PacCSLineServerCall) {
					W400pkvisitor
							.initializeCSLineServerCall((PacCSLineServerCall) obj);
				}
				if (obj instanceof PacCSLineLogicalViewCall) {
					W400pkvisitor
							.initializeCSLineLogicalViewCall((PacCSLineLogicalViewCall) obj);
				}
			}
			
			// Generate from CSLines for calculate number of segments,
			// level of segments
			Iterator csLinesIterator = screenToExtract.getCSLines()
					.iterator();  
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
					/*
					 * Manage trace for capture the passage in this case. It
					 * can mean the processing for this element is missing
					 */
					PTTraceManager traceManager = PTTraceManager.getInstance();
					int engineTraceLevel = traceManager
							.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
					if (engineTraceLevel > 0) {
						StringBuilder msg = new StringBuilder(
								"DialogLibelGeneration" 
										+ " CSline non d\u00e9finie sur \u00e9crans"); 
						msg.append(obj.getClass().toString());
						msg.append(" ");
						msg.append(new Date());
						traceManager.trace(DialogClientLibelGeneration.class,
								"com.ibm.pdp.pac", //$NON-NLS-1$
								1, msg
										.toString());
					}
				}
			}
		
			// G lines are visited after all CS lines. Standard CE errors are then written before
			// standard CS errors.
			Iterator geLinesIterator = screenToExtract.getGELines()
					.iterator();
			while (geLinesIterator.hasNext()) {
				Object obj = geLinesIterator.next();

				if (obj instanceof PacGLine) {
					W400pkvisitor.doSwitch((PacGLine) obj);
				}

			}
			
			W400pkvisitor.writeStandartLabelErrorCE();

			W400pkvisitor.writeStandartLabelErrorCS();
		}
	}

	@Override
	protected String getErrorLabelType() {
		return "ForGEC"; //$NON-NLS-1$
	}

	@Override
	protected void writeLinesIn(PrintWriter outputStream) {
		// Lines are sorted with ebcdicCmp, then each complete content is written followed by the
		// platform line separator.
		List<W400> l = W400pkvisitor.getLibelLines();
		Collections.sort(l, ebcdicCmp);
		Iterator<W400> listToWrite = l.iterator();
		String lineSep = System.getProperty("line.separator"); //$NON-NLS-1$
		W400 lineX;
		String lineS;
		while (listToWrite.hasNext()) {
			lineX = listToWrite.next();
			lineS = lineX.getCompleteContentForSegment();
			outputStream.write(lineS + lineSep);
		}
	}

	/**
	 * Compares only the first 24 characters of each line's complete content, in EBCDIC collation,
	 * so every content must be at least 24 characters long. Lines equal in that prefix compare as
	 * equal, and Collections.sort is stable, so they keep the order the visitor produced.
	 */
	final Comparator<W400> ebcdicCmp = new Comparator<W400>() {
		public int compare(final W400 object1, final W400 object2) {
			return EBCDICCompare.stringCompare(object1
					.getCompleteContentForSegment().substring(0, 24), object2
					.getCompleteContentForSegment().substring(0, 24));

		}
	};

}
