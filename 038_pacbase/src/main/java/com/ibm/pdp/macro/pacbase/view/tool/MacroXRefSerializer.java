package com.ibm.pdp.macro.pacbase.view.tool;

import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.view.MacroParameter;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * A CSV macro Cross reference generator
 */
public class MacroXRefSerializer implements IMacroXRefFieldConstants {

    public static final String copyright =
            "Licensed Materials - Property of Example Vendor\n" +
            "5725-H03\n" +	// NLS_ENCODE_OFF
            "(C) Copyright Example Vendor 2015.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; // NLS_ENCODE_ON

	/** Buffer size */
	private static final int _BUFFER_SIZE = 10000;

	/** Parameter column prefix */
	private static final String _PARAM_PREFIX = "$"; //$NON-NLS-1$

	/**
	 * It generates the CSV
	 * 
	 * @param serializables
	 * @param preferredAttributes
	 * @param outputFile
	 */
	public static void processSerialization(List<MacroXRefSerializableItem> serializables,
	                                        List<PTAttributeItem> preferredAttributes,
	                                        String outputFile) {

		// The whole CSV is built in memory, and the output file is opened only after every row is
		// produced. Characters are encoded with the platform default charset.
		ByteArrayOutputStream csvStream = new ByteArrayOutputStream();
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream), _BUFFER_SIZE);

		// Sets the CSV separator
		String separator = PTWizardLabel.getString(PTWizardLabel._CSV_SEPARATOR);
		// Comma is the fallback when the separator label is empty, and only the first character of
		// a longer label is used.
		char csvSep = ','; // NLS_ENCODE_OFF
		if (separator.length()>0) {
			csvSep = separator.charAt(0);
		}
		
		// Cells are quoted with double quotes, and rows end with the platform line separator.
		CsvWriter csvWriter = new CsvWriter(writer, csvSep, '"', System.getProperty("line.separator"));

		// Writes headers
		for (PTAttributeItem attribute : preferredAttributes) {
			// Each "$" attribute takes two columns, value then comment, both here and in every
			// row, so headers and cells stay aligned.
			if (attribute.getId().startsWith(_PARAM_PREFIX)) {
				// Parameter header on 2 columns (value and comment)
				csvWriter.addCell(NLS.bind(PdpMacroPacbaseLabels._PARAM_VALUE, attribute.getId()));
				csvWriter.addCell(NLS.bind(PdpMacroPacbaseLabels._PARAM_COMMENT, attribute.getId()));
				continue;
			}
			csvWriter.addCell(attribute.getLabel());
		}
		csvWriter.endOfRow();

		// Generates
		for (MacroXRefSerializableItem serializable : serializables) {
			Map<String, MacroParameter> macroParameters = getMacroParameters(serializable);
			for (PTAttributeItem attribute : preferredAttributes) {
				// Attribute ids are compared exactly and are case sensitive.
				if (attribute.getId().equals("Project")) {
					String projectName = serializable.getMacroXRef().getElement().getProject().getName();
					// A leading '%' is removed, for example "%P1" becomes "P1". An empty name is
					// written unchanged.
					if (projectName.length() > 0 && projectName.charAt(0) == '%') {
						projectName = projectName.substring(1);
					}
					csvWriter.addCell(projectName);
					continue;
				} else if (attribute.getId().equals("Package")) {
					csvWriter.addCell(serializable.getMacroXRef().getElement().getPackage().getName());
					continue;
				} else if (attribute.getId().equals("Class")) {
					csvWriter.addCell(serializable.getMacroXRef().getElement().getFolder().getName());
					continue;
				} else if (attribute.getId().equals("Name")) {
					csvWriter.addCell(serializable.getMacroXRef().getElement().getName());
					continue;
				} else if (attribute.getId().equals("LineNumber")) {
					csvWriter.addCell(serializable.getMacroXRef().getCpLineNumber());
					continue;
				} else if (attribute.getId().startsWith(_PARAM_PREFIX)) {
					// The id must be one of _PARAM_KEYS, since getMacroParameters puts only those
					// keys in the map.
					MacroParameter macroParameter = macroParameters.get(attribute.getId());
					csvWriter.addCell(macroParameter.getValue());
					csvWriter.addCell(macroParameter.getComment());
				}
			}

			csvWriter.endOfRow();
		}

		// The BufferedWriter holds up to 10000 characters, which must reach csvStream before
		// toByteArray reads it.
		csvWriter.close();

		// Write stream into output file

		try {
			FileOutputStream fos = new FileOutputStream(outputFile);
			try {
				BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
				outputStreamBuffer.write(csvStream.toByteArray());
				outputStreamBuffer.close();
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Maps each parameter key to the parameter of the item at the same rank
	 * 
	 * @param serializable the item to serialize
	 * @return the parameters by key
	 */
	private static Map<String, MacroParameter> getMacroParameters(MacroXRefSerializableItem serializable) {
		Map<String, MacroParameter> macroParameters = new HashMap<String, MacroParameter>();

		// Key i gets slot i of the entity, blank or not, so a filled slot after a blank one keeps
		// its column. Every key gets an entry, so any "$" key lookup finds a parameter.
		for (int i = 0; i < _PARAM_KEYS.length; i++) {
			macroParameters.put(_PARAM_KEYS[i], serializable.getMacroXRef().getParameter(i));
		}

		return macroParameters;
	}

}
