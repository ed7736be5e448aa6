package com.ibm.pdp.pac.volume.serializer;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacFeature;
import com.ibm.pdp.mdl.pacbase.PacField;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacLimitToValues;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacVisionValues;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pac.publishing.serializer.IPacPublishingTags;
import com.ibm.pdp.pac.publishing.serializer.PacPublishSerializerLabel;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;
import com.ibm.pdp.pac.volume.pattern.PacVolumePattern;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Services which help to serialize (Pac) objects, displayed on volume.
 */
public class PacXMLVolumeSerializer implements IPacPublishingTags, IPacVolumeTags {

	/**
	 * The copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * To store the select criteria information...
	 */
	private class SelectCriteria {

		private String _description;
		private List<?> _whereFields;

		public SelectCriteria(String description, List<?> whereFields) {
			_description = description;
			_whereFields = whereFields;
		}

		public String getDescription() {
			return _description;
		}

		public List<?> getWhereFields() {
			return _whereFields;
		}
	}

	/**
	 * Returns the id of the serialized object
	 * Note that the "metaType" is not defined for radical elements.
	 * 
	 * @param radicalElement
	 *            the radical element to extract the id
	 * @return the id
	 */
	private static String getId(RadicalElement radicalElement) {
		// For example, project "P", package "a.b", name "N" and class "X" give "P/a/b/N.X".
		StringBuilder buffer = new StringBuilder(radicalElement.getProject());

		// Package
		if (radicalElement.getPackage() != null && radicalElement.getPackage().length() > 0) {
			buffer.append("/").append(radicalElement.getPackage().replace('.', '/'));
		}
		// Name
		buffer.append("/").append(radicalElement.getName());

		String metaType = null; // metaType not defined
		// MetaType
		if (metaType != null && metaType.length() > 0) {
			buffer.append(".").append(metaType);
		}
		// Type (kind name)
		buffer.append(".").append(radicalElement.getClass().getSimpleName());

		return buffer.toString();
	}

	/**
	 * Indicates whether the target object class is retained, in other words is found in the given classes
	 * Note: the Set parameter may be null (in this case, all classes are retained)
	 * 
	 * @param object
	 * @param classes
	 * @return true if class of the target object is found in the given classes
	 */
	private static boolean isClassRetained(Object object, Set<String> classes) {
		if (classes == null) {
			return true;
		}
		if (object instanceof Element) {
			List<Class<?>> superclasses = new ArrayList<Class<?>>();
			Class<?> clazz = object.getClass();
			superclasses.add(clazz);
			// This walks the chain of first interfaces from the runtime class until RadicalElement
			// or Element is reached. Each class on the chain, both end points included, is a
			// candidate for matching.
			while (clazz != RadicalElement.class && clazz != Element.class) {
				if (clazz.getInterfaces().length > 0) {
					clazz = clazz.getInterfaces()[0];
					superclasses.add(clazz);
				}
			}
			// Checks if at least one interface is found in the given classes map
			for (Class<?> superclass : superclasses) {
				if (classes.contains(superclass.getName())) {
					return true;
				}
			}
		}
		// When a class filter is present, an object that is not an Element is never retained.
		return false;
	}

	/**
	 * Indicates whether the feature represented by the method is retained
	 * Note: the Map parameter may be null (in this case, all features are retained)
	 * 
	 * @param method
	 * @param allRetainedFeatures
	 * @return true if the feature is retained for one of the declaring class hierarchy
	 */
	private static boolean isFeatureRetained(Method method, Map<String, Set<String>> allRetainedFeatures) {
		if (allRetainedFeatures == null || allRetainedFeatures.size() == 0) {
			// If there is no particular retained feature, that means that all features must be displayed
			return true;
		}
		// When a feature filter is present, a method that is not a getter is never retained.
		if (method.getName().startsWith("get")) {
			// For example, "getLabel" gives "label". The lowercased name is what the retained set
			// is checked against.
			String featureName = method.getName().substring(3).toLowerCase();
			List<Class<?>> superclasses = new ArrayList<Class<?>>();
			Class<?> clazz = method.getDeclaringClass();
			superclasses.add(clazz);
			while (clazz != RadicalElement.class && clazz != Element.class) {
				if (clazz.getInterfaces().length > 0) {
					clazz = clazz.getInterfaces()[0];
					superclasses.add(clazz);
				}
			}
			// Checks if the method name is part of the given features map
			for (Class<?> superclass : superclasses) {
				// Keys are compared against Class.getName(), so the filter must use fully
				// qualified names.
				if (allRetainedFeatures.containsKey(superclass.getName())) {
					Set<String> retainedFeatures = allRetainedFeatures.get(superclass.getName());
					// An empty feature set for a class means every feature of that class is
					// retained.
					if (retainedFeatures.size() == 0 ||  retainedFeatures.contains(featureName)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Indicates if the method represents a relation found in the description
	 * 
	 * @param method
	 * @param selectCriteria
	 * @return true if the name of the relation is found in the select criteria description
	 */
	private static boolean isMethodSelected(Method method, SelectCriteria selectCriteria) {
		if (selectCriteria == null || selectCriteria.getDescription() == null || selectCriteria.getDescription().length() == 0) {
			return true;
		}
		// Name of the method without the "get" in lowercase
		String relationName = method.getName().replace("get", "").toLowerCase();
		// The description is compared exactly against the lowercased relation name. For example,
		// "getDLines" matches only "dlines".
		if (relationName.equals(selectCriteria.getDescription())) {
			return true;
		}

		return false;
	}

	/**
	 * Indicates whether the value may be selected
	 * A value is selected only if all the where conditions are met...
	 * 
	 * @param value
	 * @param methods
	 * @param selectCriteria
	 * @return true if the object may be selected
	 */
	private static boolean isValueSelected(Object value, Map<String, Method> methods, SelectCriteria selectCriteria) {
		// No select criteria, so no filter
		if (selectCriteria == null || selectCriteria.getDescription() == null || selectCriteria.getWhereFields().size() == 0) {
			return true;
		}

		// Every where field must match; the first failing field rejects the value.
		Iterator<?> iterator = selectCriteria.getWhereFields().iterator();
		while (iterator.hasNext()) {
			PacField pacField = (PacField) iterator.next();
			// The getter name is built from the field name as stored, e.g. field "Name" gives
			// "getName". It must equal a method name exactly.
			StringBuilder buffer = new StringBuilder("get");
			buffer.append(pacField.getName());
			Method method = methods.get(buffer.toString());
			if (method == null) {
				// A where field without a matching getter rejects the value.
				return false;
			}
			Object attValue = null;
			try {
				attValue = method.invoke(value, null);
			} catch (Exception e) {
				// invocation failed...
				return false;
			}
			// A null attribute value never matches.
			if (attValue == null || !isValueMatch(pacField, attValue)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Indicates whether the value match with the PacField (name, value) pair
	 * 
	 * @param pacField
	 * @param value
	 * @return true if matching pattern
	 */
	private static boolean isValueMatch(PacField pacField, Object value) {
		boolean match = false;
		// Gets the regular expression
		String regexExpression = PTRegexTool.getRegexExpression(pacField.getValue());
		// Compiles the regular expression into a pattern
		Pattern pattern = Pattern.compile(regexExpression);
		if (value instanceof String) {
			// matches() requires the whole string to fit the pattern, not just a substring.
			match = pattern.matcher((String) value).matches();
		} else {
			if (value.getClass().isEnum()) {
				String sValue = value.toString();
				// A leading underscore on the enum constant name is dropped before matching, e.g.
				// "_X" is tested as "X".
				if (sValue.startsWith("_")) {
					sValue = sValue.substring(1);
				}
				match = pattern.matcher(sValue).matches();
			} else {
				// Values that are neither strings nor enums always match, so such a where field
				// only rejects null.
				match = true;
			}
		}
		return match;
	}

	/**
	 * Returns the retained projects set
	 * 
	 * @param location
	 * @param context
	 * @param vision
	 * @return the retained projects set
	 */
	private static Set<String> getRetainedProjects(PTLocation location, String context, PacVisionValues vision) {
		Set<String> retainedProjects = new HashSet<String>();
		// The context project is always retained. Vision 1 or 3 adds the projects it requires,
		// vision 2 or 3 adds the projects requiring it, and any other value keeps the context
		// alone.
		retainedProjects.add(context);
		// Adds the projects required by the context
		if (vision.getValue() == 1 || vision.getValue() == 3) {
			PTNature nature = PTNature.getNature(context);
			if (nature != null) {
				// Checks the associated location
				if (nature.getLocation().equals(location.getName())) {
					retainedProjects.addAll(nature.getRequiredPaths());
				}
			}
		}
		// Adds the projects requiring the context
		if (vision.getValue() == 2 || vision.getValue() == 3) {
			// All workspace projects
			IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			for (IProject project : projects) {
				PTNature nature = PTNature.getNature(project.getName());
				if (nature != null) {
					// Checks the associated location
					if (nature.getLocation().equals(location.getName())) {
						for (String path : nature.getRequiredPaths()) {
							if (path.equals(context)) {
								retainedProjects.add(project.getName());
								// One required path equal to the context is enough to add the
								// project.
								break;
							}
						}
					}
				}
			}
		}
		return retainedProjects;
	}

	/**
	 * Indicates whether this documents matches with the given pattern (search criteria)
	 * 
	 * @param pattern
	 * @param metaDocument
	 * @param limitTo
	 * @return true if the document matches
	 */
	private static boolean isDocumentMatch(Pattern pattern, Document metaDocument, PacLimitToValues limitTo) {
		boolean match = false;
		// Limit 0 matches on the name, 4 on the label and 3 on any keyword. Values 1, 2 and any
		// others never match. Every test is a full match.
		if (limitTo.getValue() == 0) {
			match = pattern.matcher(metaDocument.getName()).matches();
		} else {
			if (limitTo.getValue() == 2 || limitTo.getValue() == 1) {
				// no match for these limits
			} else {
				if (limitTo.getValue() == 4) {
					match = pattern.matcher(metaDocument.getLabel()).matches();
				} else if (limitTo.getValue() == 3) {
					if (metaDocument.hasKeywords()) {
						Iterator<?> iterator = metaDocument.getKeywords().iterator();
						while (iterator.hasNext()) {
							String metaKeyword = (String) iterator.next();
							if (pattern.matcher(metaKeyword).matches()) {
								match = true;
								break;
							}
						}
					}
				}
			}
		}
		return match;
	}

	/**
	 * Associated volume model
	 */
	private PacVolumePattern _pattern;

	/**
	 * Creates the XML serializer
	 * 
	 * @param pattern
	 *            the volume pattern
	 */
	public PacXMLVolumeSerializer(PacVolumePattern pattern) {
		_pattern = pattern;
	}

	/**
	 * Serializes the table of contents
	 * 
	 * @param volume
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	public void serializeTableContents(PacVolume volume, XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Writes the general info element
		xmlWriter.writeStartElement("rpp:volume");
		// The volume element is closed at once, so it is an empty sibling placed before the table
		// of contents.
		xmlWriter.writeAttribute("name", volume.getName());
		xmlWriter.writeEndElement();

		// Writes the table of contents element
		xmlWriter.writeStartElement("rpp:tablecontents");

		// Titles
		for (Object object : volume.getDLines()) {
			// Only title lines produce links; other lines are ignored here.
			if (object instanceof PacTitleLine) {
				PacTitleLine titleLine = (PacTitleLine) object;
				xmlWriter.writeStartElement("rpp:link");
				xmlWriter.writeAttribute("text", titleLine.getText());
				xmlWriter.writeEndElement();
			}
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * Serializes the title line
	 * 
	 * @param titleLine
	 * @param titlePosition
	 * @param xmlWriter
	 * @return a status if necessary...
	 * @throws XMLStreamException
	 */
	@SuppressWarnings("unused")
	public IStatus serializeTitleLine(PacTitleLine titleLine, int titlePosition, XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Writes the line item
		xmlWriter.writeStartElement("rpp:line");
		xmlWriter.writeAttribute("type", "titleLine");
		xmlWriter.writeAttribute("position", Integer.toString(titlePosition));
		xmlWriter.writeAttribute("level", Integer.toString(titleLine.getLevel()));
		xmlWriter.writeAttribute("text", titleLine.getText());
		xmlWriter.writeEndElement();

		// No error case exists here; null always means success.
		return null;
	}

	/**
	 * Serializes the call line element
	 * 
	 * @param callLine
	 * @param xmlWriter
	 * @return a status if necessary...
	 * @throws XMLStreamException
	 */
	public IStatus serializeCallLine(PacCallLine callLine, XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Writes the line item
		xmlWriter.writeStartElement("rpp:line");
		xmlWriter.writeAttribute("type", "callLine");

		// Gets the radical element
		RadicalEntity calledObject = callLine.getCalledInstance();
		String designId = calledObject.getDesignId(calledObject.getProject());
		String[] tokens = MetadataService.getTokens(designId);
		// Retrieves the radical element
		IMAFModelService mafService = MAFModelManager.getServiceInstance();
		// The arguments follow the same parameter order as the request line lookup: project,
		// package, meta type, name, type. Token 3 fills the meta type slot and token 2 the name
		// slot.
		RadicalElement radicalElement = mafService.getRadicalElement(tokens[0], tokens[1], tokens[3], tokens[2], tokens[4]);
		if (radicalElement == null) {
			String[] array = { designId };
			String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._LOAD_ARTIFACT, array);
			xmlWriter.writeEndElement();
			return new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null);
		}

		// Gets the select and where criteria, and calls the serialize function...
		SelectCriteria selectCriteria = new SelectCriteria(callLine.getDescription(), callLine.getWhereFields());
		Set<String> classes = getClasses(callLine.getFilter());
		Map<String, Set<String>> retainedFeatures = getRetainedFeatures(callLine.getFilter());
		serialize(radicalElement, selectCriteria, classes, retainedFeatures, xmlWriter);
		// Closes the tag
		xmlWriter.writeEndElement();

		// Null means success; a Status is returned only when the called element cannot be
		// resolved.
		return null;
	}

	/**
	 * Serializes the request line
	 * 
	 * @param requestLine
	 * @param xmlWriter
	 * @return a status if necessary...
	 * @throws XMLStreamException
	 */
	public IStatus serializeRequestLine(PacRequestLine requestLine, XMLStreamWriter xmlWriter) throws XMLStreamException {

		// Other request kinds produce no output at all, not even an empty line element.
		if (!(requestLine.getRequest() instanceof PacSearchRequest)) {
			// only search requests are serialized
			return null;
		}
		// Writes the line item
		xmlWriter.writeStartElement("rpp:line");
		xmlWriter.writeAttribute("type", "requestLine");

		// Initializes the request filter pattern (search criteria)
		PacSearchRequest searchRequest = (PacSearchRequest) requestLine.getRequest();
		String regexExpression = PTRegexTool.getRegexExpression(searchRequest.getExpression());
		int regexFlags = PTRegexTool.getRegexFlags(searchRequest.isCaseSensitive());
		// Compiles the regular expression into a pattern
		Pattern pattern = Pattern.compile(regexExpression, regexFlags);

		// Initializes the retained projects
		PTLocation location = PTModelManager.getLocation(requestLine.getLocation());
		Set<String> retainedProjects = null;
		// An empty context leaves the set null, which disables the project filter below.
		if (searchRequest.getContext().length() > 0) {
			retainedProjects = getRetainedProjects(location, searchRequest.getContext(), searchRequest.getVision());
		}

		// Initializes the retained elements that matched with the pattern
		List<Document> metaDocuments = new ArrayList<Document>();
		for (String checkedType : (List<String>) searchRequest.getSearchFor()) {
			List<PTElement> elements = location.getByFolder(checkedType);
			// Checks for each elements
			for (PTElement element : elements) {
				Document metaDocument = element.getDocument();

				// Checks first the project (if any)
				if (retainedProjects != null && !retainedProjects.contains(metaDocument.getProject())) {
					continue;
				}
				// Then check the pattern (select criteria)
				if (isDocumentMatch(pattern, metaDocument, searchRequest.getLimitTo())) {
					// Element is retained!
					metaDocuments.add(metaDocument);
				}
			}
		}

		// Serializes each retained document
		for (Document metaDocument : metaDocuments) {
			// Retrieves the radical element
			IMAFModelService mafService = MAFModelManager.getServiceInstance();
			RadicalElement radicalElement = mafService.getRadicalElement(metaDocument.getProject(), metaDocument.getPackage(),
					metaDocument.getMetaType(), metaDocument.getName(), metaDocument.getType());

			if (radicalElement == null) {
				String[] array = { metaDocument.getId() };
				String msg = PacPublishSerializerLabel.getString(PacPublishSerializerLabel._LOAD_ARTIFACT, array);
				// The first document that cannot be resolved ends the loop with an error.
				// Documents already serialized stay in the output.
				xmlWriter.writeEndElement();
				return new Status(IStatus.ERROR, "org.eclipse.ui", IStatus.OK, msg, null);
			}

			// Calls the serialize function...
			Set<String> classes = getClasses(requestLine.getFilter());
			Map<String, Set<String>> retainedFeatures = getRetainedFeatures(requestLine.getFilter());
			// Request lines carry no select criteria, so every multiple relation is kept, subject
			// only to the class and feature filters.
			serialize(radicalElement, null, classes, retainedFeatures, xmlWriter);
		}

		// Closes the tag
		xmlWriter.writeEndElement();

		return null;
	}

	/**
	 * Returns the set of model classes to be displayed
	 * 
	 * @param pacFilter
	 * @return the set of model classes to be displayed
	 */
	private Set<String> getClasses(PacFilter pacFilter) {
		Set<String> classes = null;
		// A null filter yields null, meaning every class is retained. A filter listing no classes
		// yields an empty set, which retains no element in multiple relations.
		if (pacFilter != null) {
			classes = new HashSet<String>();
			for (String className : (List<String>) pacFilter.getClasses()) {
				classes.add(className);
			}
			return classes;
		}
		return classes;
	}

	/**
	 * Returns the set of retained features to display
	 * 
	 * @param pacFilter
	 * @return the set of retained features
	 */
	private Map<String, Set<String>> getRetainedFeatures(PacFilter pacFilter) {
		Map<String, Set<String>> retainedFeatures = null;
		// A null filter, or one with no retained classes, means every feature is retained.
		if (pacFilter != null) {
			retainedFeatures = new HashMap<String, Set<String>>();
			for (PacClass pacClass : (List<PacClass>) pacFilter.getRetainedClasses()) {
				Set<String> features = new HashSet<String>();
				for (PacFeature pacFeature: (List<PacFeature>) pacClass.getRetainedFeatures()) {
					features.add(pacFeature.getName());
				}
				// A later class with the same name replaces the earlier entry.
				retainedFeatures.put(pacClass.getName(),  features);
			}
			return retainedFeatures;
		}
		return retainedFeatures;
	}
	
	/**
	 * Serializes the element, plus element defined in the element DSV (metadata) ...
	 * Recursive calls here !!!
	 * 
	 * @param radicalElement
	 * @param selectCriteria
	 * @param classes
	 * @param retainedFeatures
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	private void serialize(RadicalElement radicalElement, SelectCriteria selectCriteria, Set<String> classes,
			Map<String, Set<String>> retainedFeatures, XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Writes the start element with the element design id
		xmlWriter.writeStartElement(new StringBuilder("rpp:").append(radicalElement.getClass().getSimpleName().toLowerCase()).toString());
		// The element name is the lowercased simple class name, and the id comes from getId.
		xmlWriter.writeAttribute("id", getId(radicalElement));
		// Serializes the element
		serializeComposition(radicalElement, selectCriteria, classes, retainedFeatures, xmlWriter);
		// Closes the element
		xmlWriter.writeEndElement();
	}

	/**
	 * Serializes the composition, plus element defined in the element DSV (metadata) ...
	 * Recursive calls here !!!
	 * 
	 * @param element
	 * @param selectCriteria
	 * @param classes
	 * @param retainedFeatures
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	private void serializeComposition(Element element, SelectCriteria selectCriteria, Set<String> classes,
			Map<String, Set<String>> retainedFeatures, XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Attributes are written in the first pass because XMLStreamWriter attributes belong to
		// the most recently started element, so they must come before any child element that the
		// relation passes start. Only the first interface of the runtime class is read, and its
		// getMethods() also returns methods inherited from its super-interfaces.
		Method[] methods = element.getClass().getInterfaces()[0].getMethods();
		// Serializes the attributes...
		for (int i = methods.length - 1; i >= 0; i--) {
			Method method = methods[i];
			if (method != null && PacSchemaItem.getKind(method) == PacSchemaItem.SchemaItemKind._ATTRIBUTE) {
				if (isFeatureRetained(method, retainedFeatures)) {
					// Serializes the attribute
					serializeAttribute(element, method, xmlWriter);
					// A handled method is set to null so the later passes skip it and no feature
					// is written twice.
					methods[i] = null;
				}
			}
		}
		// Serializes the unary relation
		for (int i = methods.length - 1; i >= 0; i--) {
			Method method = methods[i];
			if (method != null && !PacSchemaItem.isMultiple(method) && PacSchemaItem.isChildOf(method.getReturnType(), Element.class)) {
				if (isFeatureRetained(method, retainedFeatures)) {
					// Serializes the unary relation
					serializeUnaryRelation(element, method, null, retainedFeatures, xmlWriter);
					methods[i] = null;
				}
			}
		}
		// Serializes the multiple relations
		for (int i = methods.length - 1; i >= 0; i--) {
			Method method = methods[i];
			if (method != null && PacSchemaItem.isMultiple(method)) {
				// Checks if the return is an Element
				if (PacSchemaItem.isChildOf(PacSchemaItem.getGenericClass(method), Element.class)) {
					// To serialize the method...
					boolean serializeMethod = true;
					// Select criteria only filter the relations of a radical element. Relations of
					// nested elements are always kept, subject to the feature filter.
					if (element instanceof RadicalElement) {
						if (!isMethodSelected(method, selectCriteria)) {
							serializeMethod = false;
						}
					}
					if (serializeMethod) {
						if (isFeatureRetained(method, retainedFeatures)) {
							// Serializes the multiple relation
							serializeMultipleRelation(element, selectCriteria, method, classes, retainedFeatures, xmlWriter);
							methods[i] = null;
						}
					}
				}
			}
		}
	}

	/**
	 * Serializes the attribute
	 * Note: if the attribute contains an empty string, the attribute is not serialized.
	 * 
	 * @param element
	 * @param method
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	private void serializeAttribute(Element element, Method method, XMLStreamWriter xmlWriter) throws XMLStreamException {
		// "getAttName" minus "get" gives "attName"
		String attName = method.getName().replace("get", "").toLowerCase();
		Object attValue = null;
		try {
			// A failed invocation is treated like a null value, and nothing is written.
			attValue = method.invoke(element, null);
		} catch (Exception e) {
			// just ignore...
		}
		// Manages the returned value...
		if (attValue != null && attValue.toString().trim().length() > 0) {
			// Values that are blank after trimming are skipped, but non-blank values are written
			// untrimmed.
			xmlWriter.writeAttribute(attName, attValue.toString());
		}
	}

	/**
	 * Serializes the unary relation
	 * 
	 * @param element
	 * @param method
	 * @param xmlWriter
	 * @param classes
	 * @param retainedFeatures
	 * @throws XMLStreamException
	 */
	private void serializeUnaryRelation(Element element, Method method, Set<String> classes, Map<String, Set<String>> retainedFeatures,
			XMLStreamWriter xmlWriter) throws XMLStreamException {
		// "getRelationName" minus "get" gives "relationName"
		String relationName = method.getName().replace("get", "").toLowerCase();
		Element value = null;
		try {
			value = (Element) method.invoke(element, null);
		} catch (Exception e) {
			// just ignore...
		}
		// Manages the unary relation
		if (value instanceof Element) {
			StringBuilder buffer = new StringBuilder("rpp:");
			String declaringClassName = method.getDeclaringClass().getSimpleName().toLowerCase();
			// For example, a method "getBar" declared on "Foo" gives "rpp:foo_bar".
			buffer.append(declaringClassName).append("_").append(relationName);
			xmlWriter.writeStartElement(buffer.toString());
			// Serializes the object
			serializeObject(value, null, classes, retainedFeatures, xmlWriter);
			// Closes the tag
			xmlWriter.writeEndElement();
		}
	}

	/**
	 * Serializes the multiple relation
	 * 
	 * @param element
	 * @param selectCriteria
	 * @param method
	 * @param classes
	 * @param retainedFeatures
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	private void serializeMultipleRelation(Element element, SelectCriteria selectCriteria, Method method, Set<String> classes,
			Map<String, Set<String>> retainedFeatures, XMLStreamWriter xmlWriter) throws XMLStreamException {

		// "getRelationName" minus "get" gives "relationName"
		String relationName = method.getName().replace("get", "").toLowerCase();
		List<?> values = null;
		try {
			values = (List<?>) method.invoke(element, null);
		} catch (Exception e) {
			// just ignore...
		}
		// For the objects retained in this multiple relation ...
		// select clause if required...
		Class<?> clazz = PacSchemaItem.getGenericClass(method);
		// Map needed for the where clause if there is...
		Map<String, Method> methods = new HashMap<String, Method>();
		for (Method classMethod : clazz.getMethods()) {
			// Methods are keyed by name only, so overloads share one entry and the last one seen
			// wins.
			methods.put(classMethod.getName(), classMethod);
		}
		// A null or empty list writes nothing.
		if (values != null && values.size() > 0) {
			Iterator<Object> iterator = (Iterator<Object>) values.iterator();
			while (iterator.hasNext()) {
				Object value = iterator.next();

				// Checks the where criteria on the values of a radical element
				if (element instanceof RadicalElement) {
					// Where criteria only apply to direct children of a radical element.
					if (!isValueSelected(value, methods, selectCriteria)) {
						continue;
					}
				}
				// Checks if the class of the value is retained
				if (!isClassRetained(value, classes)) {
					continue;
				}
				// Manages the multiple relation
				StringBuilder buffer = new StringBuilder("rpp:");
				String declaringClassName = method.getDeclaringClass().getSimpleName().toLowerCase();
				buffer.append(declaringClassName).append("_").append(relationName);
				xmlWriter.writeStartElement(buffer.toString());
				// Serializes the object
				serializeObject(value, selectCriteria, classes, retainedFeatures, xmlWriter);
				// Closes the tag
				xmlWriter.writeEndElement();
			}
		}
	}

	/**
	 * Serializes the object
	 * 
	 * @param object
	 * @param selectCriteria
	 * @param classes
	 * @param retainedFeatures
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	private void serializeObject(Object object, SelectCriteria selectCriteria, Set<String> classes, Map<String, Set<String>> retainedFeatures,
			XMLStreamWriter xmlWriter) throws XMLStreamException {

		if (object instanceof RadicalElement) {
			// Element if a root element (technical Id)
			RadicalElement radicalElement = (RadicalElement) object;
			// A nested radical element is written only as an idref pointing at the id built by
			// getId, not expanded. This is where recursion stops at root elements.
			xmlWriter.writeAttribute("idref", getId(radicalElement));
		} else if (object instanceof Element) {
			// Element is not root (serialize composition)
			Element element = (Element) object;
			// A non-root element carries its fully qualified first interface name as xsi:type, and
			// its content is then written by recursing into serializeComposition.
			xmlWriter.writeAttribute("xsi:type", element.getClass().getInterfaces()[0].getName());
			serializeComposition(element, selectCriteria, classes, retainedFeatures, xmlWriter);
		}
	}
}
