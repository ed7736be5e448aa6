/*
 * Generates SQL text for a block base by walking its model with a VisitorSQLBlockBase, all inside
 * the constructor and under a temporary resolving mode. generateSQLBlockBase visits the generation
 * parameters, then the block itself, then its GO lines, then the GG lines for some option and type
 * pairs, and finally its DR lines. DR lines are reordered for QC and QR types under options C1 and
 * C2. The lines the visitor collected become a generatedInfo tagged with the block name, and the
 * visitor's error buffer becomes generic problems. The links service is created on first use and
 * shared with the visitor.
 */
package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.GenStatus;
import com.ibm.pdp.framework.StatusMessage;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.GenerationProblem;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * 
 * ALTERNATE VERSION OF DATA BASE BLOCK/BASE  USING VISITOR PATTERN
 *
 */
public class SQLBlockBaseGenerationNew extends DefaultPacbaseGenerationImplementation {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n"
			+ "(C) Copyright Example Vendor 2014, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private PacBlockBase blockBase;

	private static boolean _trace = false;
	private VisitorSQLBlockBase visitor;
	private String option;
	private PacbaseLinksEntitiesService ples;
	static ArrayList<IStatus> statusList = new ArrayList<IStatus>();

	/**
	 * The resolving mode is restored in finally even if generation throws.
	 */
	public SQLBlockBaseGenerationNew(PacBlockBase bb, String dest, String patternName) {
		super();
		this.blockBase = bb;
		this.patternName = patternName;
		// The generation option literal without its first character; it is compared below against
		// C1 to C4.
		this.option = bb.getGenerationOption().getLiteral().substring(1);
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			initSQL();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}

	}

	/**
	 * Generation process for SQL DataBlockBase
	 */
	private void generateSQLBlockBase() {
		// The visitor is created before any early return, so transformToGeneratedInfo and
		// writeGenerationErrors can still read from it when nothing was visited.
		this.visitor = new VisitorSQLBlockBase(getPacLinksEntitiesService());
		getPacLinksEntitiesService().checkValidityType(blockBase);
		visitor.setNameOfProject(blockBase.getProject());
		visitor.setOption(option);
		String blockBaseType = PacTransformationBlockBaseType.transformBlockBaseType(blockBase.getBlockType());
		// Only some types are generated for C3 and C4. C3 accepts only Q2 and QS, and C4 accepts
		// only Q2, QN, QP and QS. For example, C3 with QN returns here and yields empty text.
		if ((option.equals("C3") && !(blockBaseType.equals("Q2"))
				&& !(blockBaseType.equals("QS")))
				|| (option.equals("C4")
						&& !(blockBaseType.equals("Q2"))
						&& !(blockBaseType.equals("QN"))
						&& !(blockBaseType.equals("QP"))
						&& !(blockBaseType.equals("QS")))) {
				return;
		}
		// parcours des generationParameter
		visitor.doSwitch(blockBase.getGenerationParameter());
		visitor.doSwitch(blockBase);
		// parcour des golines
		Iterator goLinesIterator = blockBase.getGOLines().iterator();
		while (goLinesIterator.hasNext()) {
			Object obj = goLinesIterator.next();
			if (obj instanceof PacGLine) {
				visitor.doSwitch((PacGLine) obj);
			}
		}
		// Case Option C1
		if (option.equals("C1")
				&& (blockBaseType.equals("Q2")
						|| blockBaseType.equals("QT")
						|| blockBaseType.equals("QP")
						|| blockBaseType.equals("QU")
						|| blockBaseType.equals("QY")
						|| blockBaseType.equals("Q3"))) {
			Iterator ggLinesIterator = blockBase.getGGLines().iterator();
			while (ggLinesIterator.hasNext()) {
				// The visitor is expected to advance the iterator itself; the loop ends only once
				// it is exhausted.
				visitor.specialGGBlockBase(ggLinesIterator);
			}
		}
		// case Option C2, Type Q3
		if ((option.equals("C2"))
				&& (blockBaseType.equals("Q3"))) {
			visitor.specialOptionC2TypeQ3();
		}
		// Parcour des drLines
		Iterator drLinesIterator = blockBase.getDRLines().iterator();
		// Sized to all DR lines, but only V lines fill it, in their order, so trailing entries can
		// stay null.
		visitor.SegmentsByOrder = new String[blockBase.getDRLines().size()];
		boolean pLinePresent = false;
		int index = 0;
		while (drLinesIterator.hasNext()) {
			PacDRLine pdrl = (PacDRLine) drLinesIterator.next();
			if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._P_LITERAL)) {
				pLinePresent = true;
			}
			if ((pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL))) {
				// Only the first T line per segment is kept.
				if (visitor.getMemoAllTables().get(pdrl.getSegment().getName()) == null) {
					visitor.getMemoAllTables().put(pdrl.getSegment().getName(),
							visitor.transformLightExternalName(pdrl.getDataBaseObjectExternalName()));
				}
			}
			if ((pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL))) {
				visitor.SegmentsByOrder[index] = pdrl.getSegment().getName();
				index++;
			}
			if ((pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL))) { // view
				// The table map and pLinePresent reflect only earlier lines, so order decides the
				// outcome. With V(A) before T(B), A lands in the without-select list. With T(B)
				// before V(A), it does not, since the table map is no longer empty.
				if (visitor.getMemoAllTables().get(pdrl.getSegment().getName()) == null
						&& visitor.getSegmentViewWithoutTable().get(pdrl.getSegment().getName()) == null) { //view without Table
					visitor.getSegmentViewWithoutTable().put(pdrl.getSegment().getName(),
							visitor.transformLightExternalName(pdrl.getDataBaseObjectExternalName()));
					if (visitor.getMemoAllTables().size() == 0) { // no table before
						if (pLinePresent == false) { // no P line before
							visitor.getsegmentsInViewWithoutSelect().add(pdrl.getSegment().getName());
						}
					}
				}
			}
		}
		// A fresh iterator is needed because the first pass consumed the previous one.
		drLinesIterator = blockBase.getDRLines().iterator();
		if ((option.equals("C1")
				|| option.equals("C2"))
				&& (blockBaseType.equals("QC")
						|| blockBaseType.equals("QR"))) {
			List<Object> newdrLines = createDRLinesForQCQR(drLinesIterator);
			Iterator newdrLineIterator = newdrLines.iterator();
			while (newdrLineIterator.hasNext()) {
				Object obj = newdrLineIterator.next();
				if (obj instanceof PacDRLine) {
					visitor.doSwitch((PacDRLine) obj);
				}
			}
		} else {
			// drLines kept in their own order
			while (drLinesIterator.hasNext()) {
				Object obj = drLinesIterator.next();
				if (obj instanceof PacDRLine) {
					visitor.doSwitch((PacDRLine) obj);
				}
			}
		}
		// Errors are joined with a ".\r\n" after each, so a and b give "a.\r\nb.\r\n". The rethrow
		// stops generation before terminators are written.
		if (visitor.getAlDataKeyErrors().size() > 0) {
			List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
			int genstatusValue = 1;
			String mess = null;
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < visitor.getAlDataKeyErrors().size(); i++) {
				sb.append(visitor.getAlDataKeyErrors().get(i));
				sb.append(".\r\n");
			}
			mess = sb.toString();
			IStatusMessage message=null;
			StringBuilder message2 = new StringBuilder();
			message2.append(PacbaseGeneratorLabels.GENERATION_FAILED_FOR);
			message2.append(".\r\n");
			message2.append(mess);

			message = new StatusMessage(1, message2.toString());
			messages.add(message);
			
			new GenStatus(genstatusValue, messages);
			Util.rethrow(new InterruptedGeneratorException(mess));
		}
		// Add terminator if QC or QR, and Execute if QC
		if (blockBaseType.equals("QC")
				|| blockBaseType.equals("QR")) {
			visitor.getWriteGeneration().writePonctuation(";");
			if (blockBaseType.equals("QC")) {
				visitor.getWriteGeneration().writeExecute();
			}
		}
		// C1 with no DR lines writes a special empty block unless the visitor is creating a
		// database.
		if (option.equals("C1") && blockBase.getDRLines().size() == 0
				&& !visitor.isCreateDatabase()) {
			visitor.writeSpecialEmptyDR();
		}
	}

	/**
	 * Lines other than T and K are buffered and written just before the next T line, while K lines
	 * go out at once. A K line that arrives while lines are buffered registers the latest T name,
	 * which is null before any T. For example, X1, K1, T1, X2, K2 becomes K1, X1, T1, K2, X2.
	 * Lines still buffered at the end are appended last.
	 */
	private List<Object> createDRLinesForQCQR(Iterator drLinesIterator) {
		List<Object> newdrLines = new ArrayList<Object>();
		// buffer of Interim Lines between 2 T
		List<Object> InterimList = new ArrayList<Object>();
		String DRTName = null;
		while (drLinesIterator.hasNext()) {
			Object obj = drLinesIterator.next();
			if (obj instanceof PacDRLine) {
				PacDRLine pdrl = (PacDRLine) obj;
				if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)) {
					// first interim lines
					DRTName = pdrl.getDataBaseObjectExternalName();
					InterimList.add(obj);
					Iterator it = InterimList.iterator();
					while (it.hasNext()) {
						newdrLines.add(it.next());
					}
					// clear List of interim
					InterimList = new ArrayList<Object>();

				} else if (pdrl.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL)) {
					newdrLines.add(obj);
					if (InterimList.size() > 0) {
						// update memoType value
						visitor.addReferenceForKLine(DRTName);
					}
				} else {
					// add obj to interim list
					InterimList.add(obj);
				}

			}
		}
		// add interim
		Iterator it = InterimList.iterator();
		while (it.hasNext()) {
			newdrLines.add(it.next());
		}
		return newdrLines;
	}

	public PacbaseLinksEntitiesService getReferencedEntities() {
		return getPacLinksEntitiesService();
	}

	/**
	 * Returns the PacbaseLinksEntitiesService, created on first use
	 * 
	 * @return ples attribute
	 */
	public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		if (ples == null) {
			ples = new PacbaseLinksEntitiesService(patternName);
		}

		return ples;
	}

	/**
	 * When trace is unset, getProperty returns null, equalsIgnoreCase throws, and the catch leaves
	 * tracing off.
	 */
	private void initSQL() {
		try {
			String parm = System.getProperty("trace");
			if (parm.equalsIgnoreCase("yes")) {
				_trace = true;
			}
		} catch (Exception e) {
			_trace = false;
		}
		try {
			generateSQLBlockBase();
			transformToGeneratedInfo();
			// Runs after the text is built, so problems are reported alongside whatever was
			// generated.
			writeGenerationErrors();
		} catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}
	}

	private void writeGenerationErrors() {
		if (visitor.getSbErrorList().length() > 0) {
			// Each CRLF-separated entry becomes its own GenerationProblem in the inherited problem
			// list.
			String[] sErrorList = visitor.getSbErrorList().toString().split("\r\n");
			for (int i = 0; i < sErrorList.length; i++) {
				GenerationProblem gp = new GenerationProblem();
				gp.setText(sErrorList[i]);
				genericProblems.add(gp);
			}
		}
	}

	private void transformToGeneratedInfo() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < visitor.getWriteGeneration().getGenerationLines().size(); i++) {
			// Each line is followed by the platform line separator.
			sb.append(visitor.getWriteGeneration().getGenerationLines().get(i) + System.getProperty("line.separator"));
		}
		IEngineFactory engineFactory = PdpUtil.newEngineFactory();
		IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
		genInfoFactory.beginTag(blockBase.getName());
		genInfoFactory.appendText(sb);
		genInfoFactory.endTag();
		generatedInfo = genInfoFactory.createGeneratedInfo();
		generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.databaseblock");
		generatedInfo.setProperty("ReconcileMode", "NoReconcile");
	
	}

	
}
