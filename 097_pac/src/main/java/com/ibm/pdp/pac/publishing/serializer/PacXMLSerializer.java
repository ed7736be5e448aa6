package com.ibm.pdp.pac.publishing.serializer;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pac.publishing.tool.PacMappingTool;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Writes the elements of the model access API (MAF) as XML, by reflection on their interfaces: an
 * element is "rpp:" and its lowercased type with its design id, its attributes are XML attributes
 * named after the getters without "get", lowercased; each relation is an element
 * "rpp:class_relation" holding either a nested element (xsi:type) or, for another radical element,
 * an idref with the path of its published file.
 */
public class PacXMLSerializer implements IPacPublishingTags {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/** Published MAF classes (interface names); null or empty publishes them all */
	private Set<String> _checkedClasses;

	/** Published getters (method names) by declaring MAF interface name; null or empty publishes them all */
	private Map<String, Set<String>> _checkedFeatures;

	/**
	 * Constructor
	 * 
	 * @param checkedClasses the published classes, or null
	 * @param checkedFeatures the published features, or null
	 */
	public PacXMLSerializer(Set<String> checkedClasses, Map<String, Set<String>> checkedFeatures) {
		_checkedClasses = checkedClasses;
		_checkedFeatures = checkedFeatures;
	}

	/**
	 * The path of the published file of a design id, without extension: "project/name[.metaType].MAFType"
	 */
	static String getFilePath(String designId) {
		String[] tokens = MetadataService.getTokens(designId);
		StringBuilder buffer = new StringBuilder(tokens[0]).append("/").append(tokens[2]); //$NON-NLS-1$
		if (tokens[3] != null && tokens[3].length() > 0) {
			buffer.append(".").append(tokens[3]); //$NON-NLS-1$
		}
		return buffer.append(".").append(PacMappingTool.getMAFType(tokens[4])).toString(); //$NON-NLS-1$
	}

	/**
	 * Is the radical element of a published class?
	 */
	boolean isClassRetained(RadicalElement radicalElement) {
		if (_checkedClasses == null || _checkedClasses.isEmpty()) {
			return true;
		}
		for (Class<?> clazz = radicalElement.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
			for (Class<?> itf : clazz.getInterfaces()) {
				if (isInterfaceRetained(itf)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean isInterfaceRetained(Class<?> itf) {
		if (_checkedClasses.contains(itf.getName())) {
			return true;
		}
		for (Class<?> parent : itf.getInterfaces()) {
			if (isInterfaceRetained(parent)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Is the feature of a getter published? The wizard keys the getter names by declaring interface.
	 */
	boolean isFeatureRetained(Method method) {
		if (_checkedFeatures == null || _checkedFeatures.isEmpty()) {
			return true;
		}
		Set<String> features = _checkedFeatures.get(method.getDeclaringClass().getName());
		return features != null && (features.isEmpty() || features.contains(method.getName()));
	}

	/**
	 * Serialize the table of contents: one link a published document
	 * 
	 * @param metaDocuments the meta documents
	 * @param xmlWriter the XML stream writer
	 * @throws XMLStreamException
	 */
	public void serializeTableContents(List<Document> metaDocuments, XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeStartElement(_TAG_TABLE_CONTENTS);
		for (Document metaDocument : metaDocuments) {
			RadicalElement radicalElement = PacMappingTool.getRadicalElement(metaDocument);
			if (radicalElement != null && !isClassRetained(radicalElement)) {
				continue;
			}
			xmlWriter.writeStartElement(_TAG_LINK);
			xmlWriter.writeAttribute("idref", metaDocument.getId()); //$NON-NLS-1$
			xmlWriter.writeAttribute("file", getFilePath(metaDocument.getId())); //$NON-NLS-1$
			xmlWriter.writeAttribute("name", metaDocument.getName()); //$NON-NLS-1$
			xmlWriter.writeAttribute("type", PacMappingTool.getMAFType(metaDocument)); //$NON-NLS-1$
			xmlWriter.writeAttribute("project", metaDocument.getProject()); //$NON-NLS-1$
			if (metaDocument.getLabel() != null) {
				xmlWriter.writeAttribute("label", metaDocument.getLabel()); //$NON-NLS-1$
			}
			xmlWriter.writeEndElement();
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Serialize the MAF element of a meta document
	 * 
	 * @param metaDocument the meta document
	 * @param xmlWriter the XML stream writer
	 * @return an error status when the element cannot be read, else null
	 * @throws XMLStreamException
	 */
	public IStatus serialize(Document metaDocument, XMLStreamWriter xmlWriter) throws XMLStreamException {
		RadicalElement radicalElement = PacMappingTool.getRadicalElement(metaDocument);
		if (radicalElement == null) {
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._LOAD_ARTIFACT, new String[] { metaDocument.getId() });
			return new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null); //$NON-NLS-1$
		}
		if (isClassRetained(radicalElement)) {
			serialize(xmlWriter, radicalElement);
		}
		return null;
	}

	/**
	 * Serialize a radical element with its attributes and relations
	 * 
	 * @param xmlWriter the XML stream writer
	 * @param radicalElement the radical element
	 * @throws XMLStreamException
	 */
	public void serialize(XMLStreamWriter xmlWriter, RadicalElement radicalElement) throws XMLStreamException {
		xmlWriter.writeStartElement("rpp:" + getMAFInterface(radicalElement).getSimpleName().toLowerCase()); //$NON-NLS-1$
		xmlWriter.writeAttribute("id", radicalElement.getDesignId()); //$NON-NLS-1$
		xmlWriter.writeAttribute("file", getFilePath(radicalElement.getDesignId())); //$NON-NLS-1$
		serializeComposition(radicalElement, xmlWriter);
		xmlWriter.writeEndElement();
	}

	/**
	 * The getters of an element's MAF interface, attributes first (XML attributes come before any
	 * child), then relations, each in the order of their feature names, as the schema wizard shows
	 * them (Class.getMethods() has no fixed order)
	 */
	private void serializeComposition(Element element, XMLStreamWriter xmlWriter) throws XMLStreamException {
		List<Method> relations = new ArrayList<Method>();
		Method[] methods = getMAFInterface(element).getMethods();
		Arrays.sort(methods, Comparator.comparing(PacXMLSerializer::getFeatureName).thenComparing(m -> m.getDeclaringClass().getName()));
		for (Method method : methods) {
			if (method.getParameterTypes().length > 0 || !method.getName().startsWith("get") || !isFeatureRetained(method)) { //$NON-NLS-1$
				continue;
			}
			if (PacSchemaItem.getKind(method) == PacSchemaItem.SchemaItemKind._ATTRIBUTE) {
				Object value = invoke(element, method);
				if (value != null && value.toString().trim().length() > 0) {
					xmlWriter.writeAttribute(getFeatureName(method), value.toString());
				}
			} else if (PacSchemaItem.isMultiple(method) ? PacSchemaItem.getGenericClass(method) != null
					&& PacSchemaItem.isChildOf(PacSchemaItem.getGenericClass(method), Element.class)
					: PacSchemaItem.isChildOf(method.getReturnType(), Element.class)) {
				relations.add(method);
			}
		}
		for (Method method : relations) {
			Object value = invoke(element, method);
			List<?> values = value instanceof List<?> ? (List<?>) value : java.util.Collections.singletonList(value);
			for (Object object : values) {
				if (!(object instanceof Element)) {
					continue;
				}
				xmlWriter.writeStartElement("rpp:" + method.getDeclaringClass().getSimpleName().toLowerCase() + "_" + getFeatureName(method)); //$NON-NLS-1$ //$NON-NLS-2$
				if (object instanceof RadicalElement) {
					RadicalElement radicalElement = (RadicalElement) object;
					xmlWriter.writeAttribute("idref", radicalElement.getDesignId()); //$NON-NLS-1$
					xmlWriter.writeAttribute("file", getFilePath(radicalElement.getDesignId())); //$NON-NLS-1$
					xmlWriter.writeAttribute("name", radicalElement.getName()); //$NON-NLS-1$
				} else {
					xmlWriter.writeAttribute("xsi:type", getMAFInterface(object).getName()); //$NON-NLS-1$
					serializeComposition((Element) object, xmlWriter);
				}
				xmlWriter.writeEndElement();
			}
		}
	}

	/** The MAF interface that the implementation class of an element implements */
	static Class<?> getMAFInterface(Object element) {
		for (Class<?> clazz = element.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
			if (clazz.getInterfaces().length > 0) {
				return clazz.getInterfaces()[0];
			}
		}
		return element.getClass();
	}

	/** "getCELines" gives "celines" */
	static String getFeatureName(Method method) {
		return method.getName().substring(3).toLowerCase();
	}

	/** The getter's value, or null when it fails */
	static Object invoke(Object element, Method method) {
		try {
			return method.invoke(element);
		} catch (Exception e) {
			return null;
		}
	}
}
