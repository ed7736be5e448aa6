package com.ibm.pdp.pac.publishing.serializer;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.publishing.tool.PacMappingTool;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;
import com.ibm.pdp.util.csv.CsvWriter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Writes the elements of the model access API (MAF) as CSV rows: the class, then one cell a
 * published attribute (a getter of a simple type); an element without that attribute leaves the
 * cell empty.
 */
public class PacCSVSerializer {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** The class and feature filters, shared with the XML form */
	private PacXMLSerializer _filter;

	/**
	 * Constructor
	 * 
	 * @param checkedClasses the published classes, or null
	 * @param checkedFeatures the published features, or null
	 */
	public PacCSVSerializer(Set<String> checkedClasses, Map<String, Set<String>> checkedFeatures) {
		_filter = new PacXMLSerializer(checkedClasses, checkedFeatures);
	}

	/**
	 * The columns of the table: the published attributes of the documents' elements, one a name,
	 * in the order of the names
	 * 
	 * @param metaDocuments the meta documents
	 * @return the getters of the columns
	 */
	public List<Method> retrieveColumns(List<Document> metaDocuments) {
		Map<String, Method> columns = new LinkedHashMap<String, Method>();
		for (Document metaDocument : metaDocuments) {
			RadicalElement radicalElement = PacMappingTool.getRadicalElement(metaDocument);
			if (radicalElement == null || !_filter.isClassRetained(radicalElement)) {
				continue;
			}
			for (Method method : PacXMLSerializer.getMAFInterface(radicalElement).getMethods()) {
				if (method.getParameterTypes().length == 0 && method.getName().startsWith("get") //$NON-NLS-1$
						&& PacSchemaItem.getKind(method) == PacSchemaItem.SchemaItemKind._ATTRIBUTE
						&& _filter.isFeatureRetained(method) && !columns.containsKey(method.getName())) {
					columns.put(method.getName(), method);
				}
			}
		}
		List<Method> result = new ArrayList<Method>(columns.values());
		result.sort(Comparator.comparing(Method::getName));
		return result;
	}

	/**
	 * Write the row of a meta document's element
	 * 
	 * @param metaDocument the meta document
	 * @param columns the getters of the columns
	 * @param csvWriter the CSV writer
	 * @return an error status when the element cannot be read, else null
	 */
	public IStatus serialize(Document metaDocument, List<Method> columns, CsvWriter csvWriter) {
		RadicalElement radicalElement = PacMappingTool.getRadicalElement(metaDocument);
		if (radicalElement == null) {
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._LOAD_ARTIFACT, new String[] { metaDocument.getId() });
			return new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null); //$NON-NLS-1$
		}
		if (!_filter.isClassRetained(radicalElement)) {
			return null;
		}
		Class<?> mafInterface = PacXMLSerializer.getMAFInterface(radicalElement);
		csvWriter.addCell(mafInterface.getSimpleName());
		for (Method column : columns) {
			Object value = null;
			try {
				value = PacXMLSerializer.invoke(radicalElement, mafInterface.getMethod(column.getName()));
			} catch (NoSuchMethodException e) {
				// an attribute of another class: empty cell
			}
			csvWriter.addCell(value == null ? "" : value.toString()); //$NON-NLS-1$
		}
		csvWriter.endOfRow();
		return null;
	}
}
