/*
 * Turns one data aggregate into table-segment generated output. All the work runs in the
 * constructor. The aggregate is passed to TableSegmentGenerationDA, which scans the model into
 * extract lines. Those lines are then joined and wrapped in one tag named after the aggregate,
 * giving the IGeneratedInfo that getGeneratedInfo returns. The editor service's resolving mode is
 * 3 during this build and is put back afterwards. Reference results come from the links service
 * that the model's visitor was given; the other IPacbaseGeneration queries return null, false or
 * an empty list.
 */
package com.ibm.pdp.pacbase.tablesegment.dataaggregate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.util.OverrideProblem;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TableSegmentGeneration implements IPacbaseGeneration {
    public static final String  copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";	
	
	private String project;
	private DataAggregate dataAggregate;
	private String externalName;
	private TableSegmentGenerationDA w1Model = null;
	/**
	 * Static and shared by all instances: it becomes true when the trace property equals yes in
	 * any case, becomes false when reading the property fails, and otherwise keeps its previous
	 * value.
	 */
	private static boolean _trace = false;
	/**
	 * Null until transformToGeneratedInfo runs during construction.
	 */
	IGeneratedInfo generatedInfo;

	public static final String PATTERN_PROP = "pattern";

	/**
	 * @param dataAggregate DataAggregate
	 */
	public TableSegmentGeneration(DataAggregate dataAggregate) {
		this.dataAggregate = dataAggregate;
		externalName = dataAggregate.getName();
		this.project = dataAggregate.getProject();
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		// The finally puts back the caller's resolving mode even when the build throws, so the
		// global setting is not left at 3.
		try {
			initTableSegment();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	private void initTableSegment() {

		try {
			String parm = System.getProperty("trace");
			// When the property is absent, parm is null and this call throws; the catch turns that
			// into trace off.
			if (parm.equalsIgnoreCase("yes")) {
				_trace = true;
			}
		} catch (Exception e) {
			_trace = false;
		}

		try {
			// The model must be built first, because transformToGeneratedInfo reads its extract
			// lines.
			findAndGetW1File();
			transformToGeneratedInfo();
		} catch (Exception e) {
			e.printStackTrace();
			Util.rethrow(e);
		}

	}

	private void findAndGetW1File() { 
		this.w1Model = new TableSegmentGenerationDA(getProject(),getTableSegment());
	}

	/**
	 * @return String
	 */
	private String getProject() { 
		return project;
	}

	/**
	 * @return the data aggregate
	 */
	public DataAggregate getTableSegment() {
		return dataAggregate;
	}

	private void transformToGeneratedInfo() {
		// Create GeneratedInfo
		StringBuilder sb = new StringBuilder();
		// Each extract line is followed by the platform line separator, so three lines give three
		// separators, the last one trailing.
		for (int i = 0; i < w1Model.getformatedLines().getExtractLines().size(); i++) {
			sb.append(w1Model.getformatedLines().getExtractLines().get(i) + System.getProperty("line.separator"));
		}
		IEngineFactory engineFactory = PdpUtil.newEngineFactory();
		IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
		genInfoFactory.beginTag(dataAggregate.getName());
		genInfoFactory.appendText(sb);
		genInfoFactory.endTag();
		generatedInfo = genInfoFactory.createGeneratedInfo();
		generatedInfo.setProperty(PATTERN_PROP, "com.ibm.pdp.pacbase.tablesegment");
		generatedInfo.setProperty("ReconcileMode", "NoReconcile");
	}

	public static String readFileContents(String fName) throws Exception {
		String content = "";

		File file = new File(fName);
		InputStream is = new FileInputStream(file);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[100000];
		int i = -1;
		while ((i = is.read(buffer)) != -1)
			baos.write(buffer, 0, i);

		// toString decodes the bytes with the platform default charset.
		content = baos.toString();

		is.close();
		baos.flush();
		baos.close();

		// On Linux, content with only LF line endings is converted to CRLF
		if (System.getProperty("os.name").equals("Linux")) {
			// Conversion only happens when the text has no CRLF at all: "a\nb" becomes "a\r\nb",
			// while text holding even one CRLF is returned unchanged.
			if (content.indexOf("\r\n") < 0) {
				return content.replace("\n", "\r\n");
			}
		}

		return content;
	}

	public Map<String, String> getReferencesResult() {
		// Reads from the same links service instance that was handed to the model's visitor during
		// construction.
		return w1Model.getPacLinksEntitiesService().getReferencesResult();
	}

	public Map<String, String> getReferencesResultForMap() {
		// Not available
		return null;
	}

	public String getBmsFileName() {
		// Not available
		return null;
	}

	public ArrayList<OverrideProblem> getGenericProblems() {
		// Not available
		return null;
	}

	public IGeneratedInfo getGeneratedInfo() {
		return this.generatedInfo;
	}

	public boolean getOptionForGeneratedMap() {
		// Not available
		return false;
	}

	@Override
	public List<NodeInformations> getNodeTagsInformations() {
		// No node tags are produced; the returned list is the shared immutable empty list.
		return Collections.emptyList();
	}

}
