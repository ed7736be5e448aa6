package com.ibm.pdp.pacbase.tablesegment.dataaggregate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.util.Util;

/**
 * A <TABLE-SEGMENT> generator.
 */
public class TableSegmentGeneration extends DefaultPacbaseGenerationImplementation {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015, 2020.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** the project name */
	private String project;

	/** the Pacbase <DATA-AGGREGATE> of type <TABLE-SEGMENT> */
	private DataAggregate dataAggregate;

	/** model associated to table */
	private TableSegmentGenerationDA model = null;

	/**
	 * Constructor.
	 * @param tableSegment
	 * @param patternName
	 */
	public TableSegmentGeneration(DataAggregate tableSegment,
			String patternName) {
		this.dataAggregate = tableSegment;
		this.project = tableSegment.getProject();
		this.patternName = patternName;
		// switch to the resolving mode used during generation
		int resolMode = PTEditorService.getResolvingMode();
		// The previous mode is read before switching to mode 3, so the model scan and the
		// generated-info build run in mode 3 and the caller's mode is put back afterwards.
		PTEditorService.setResolvingMode(3);
		try {
			initTableSegment();
		} finally {
			// Restore mode
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	/**
	 * Initialization.
	 */
	private void initTableSegment() {
		try {
			findAndGetModel();
			transformToGeneratedInfo();
		} catch (Exception e) {
			e.printStackTrace();
			// The trace is printed here, then the exception is handed to Util.rethrow for the
			// constructor's caller.
			Util.rethrow(e);
		}
	}

	private void findAndGetModel() {

		model = new TableSegmentGenerationDA(getProject(),
				getTableSegment(), patternName);
	}

	/**
	 * @return the project
	 */
	private String getProject() {
		return project;
	}

	/**
	 * @return the tableSegment
	 */
	public DataAggregate getTableSegment() {
		return dataAggregate;
	}

	/**
	 * Builds the generated info from the extracted lines.
	 */
	private void transformToGeneratedInfo() {
		// get content
		StringBuilder sb = new StringBuilder();
		int i;
		// Every extracted line gets the platform line separator, so the text ends with one. An
		// empty list gives an empty tag body.
		for (i = 0; i < model.getformatedLines().getExtractLines().size(); i++) {
			sb.append(model.getformatedLines().getExtractLines().get(i)
					+ System.getProperty("line.separator")); //$NON-NLS-1$
		}
		// pdp generated info
		IEngineFactory engineFactory = PdpUtil.newEngineFactory();
		IGeneratedInfoFactory genInfoFactory = engineFactory
				.newGeneratedInfoFactory();
		// The whole text goes inside a single tag named after the data aggregate.
		genInfoFactory.beginTag(dataAggregate.getName());
		genInfoFactory.appendText(sb);
		genInfoFactory.endTag();
		generatedInfo = genInfoFactory.createGeneratedInfo();
		generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.tablesegment"); //$NON-NLS-1$ //$NON-NLS-2$
		// The generated info carries the table-segment pattern name and is marked as not to be
		// reconciled.
		generatedInfo.setProperty("ReconcileMode", "NoReconcile");
	}
	
	/**
	 * Get the referenced entities for <TABLE-SEGMENT>.
	 */
	public PacbaseLinksEntitiesService getReferencedEntities() {
		// The model is only set by the constructor, so this returns the service that was used
		// during that scan.
		return model.getPacLinksEntitiesService();
	}
	
	@Override
	protected String[] getCommandLineForgenerator() {
		// no command line
		return null;
	}

	@Override
	protected void vapCobolGeneration() {
		// not implemented
	}

}
