/*
 * Writes the state of a text processor as XML to a caller-supplied XMLStreamWriter, in a fixed
 * order: a GeneratedInfo element with the persistent properties and the tagged generated text,
 * then a GenericProblems element, then the reconciler's state and a MicroPatterns element, and
 * finally a flush. The tag tree is written recursively, so each Tag element holds the text it
 * covers, with child Tag elements nested at their positions. Each step catches its exceptions and
 * passes them to Util.rethrow. The processor must be a TextProcessor, because the problem and
 * reconciler steps cast to it.
 */
package com.ibm.pdp.engine.turbo.serialize;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.internal.IGenericProblem;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.impl.GenericProblem;
import com.ibm.pdp.engine.turbo.impl.MicroPatternGenerationProblem;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.engine.turbo.reconcile.IReconciler;
import com.ibm.pdp.engine.turbo.reconcile.IReconcilerState;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Serializer for TextProcessor. */
public class TextProcessorSerializerV0 implements ITextProcessorSerializer {

	public static final String VERSION = "0"; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Examplesoft 2010,2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	public TextProcessorSerializerV0() {
	}

	/**
	 * Sections appear in the output in this call order; the flush runs only if every section
	 * before it succeeded.
	 */
	@Override
	public void serialize(ITextProcessor processor, XMLStreamWriter xmlWriter) {
		try {
			processGeneratedInfo(processor, xmlWriter);
			processGenericProblems(processor, xmlWriter);
			processProblems(processor, xmlWriter);
			processExtensions(processor, xmlWriter);
			// Only flushes; the writer stays open and remains the caller's to close.
			xmlWriter.flush();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Each tag property becomes an attribute of the element just started, so this must run before
	 * any characters are written, because XMLStreamWriter only accepts attributes directly after a
	 * start element.
	 */
	private void writeTagProperties(IGeneratedTag tag, XMLStreamWriter xmlWriter) {
		try {
			Iterator<String> names = tag.propertyNames();
			while (names.hasNext()) {
				String name = names.next();
				xmlWriter.writeAttribute(name, tag.getProperty(name));
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Interleaves the tag's own text with its sons: for a tag over [0,10) with one son over [3,6),
	 * it writes characters 0-3, the son's Tag element, then characters 6-10.
	 */
	private void writeTag(IGeneratedTag tag, CharSequence text,
			XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement("Tag"); //$NON-NLS-1$
			xmlWriter.writeAttribute("name", tag.getName()); //$NON-NLS-1$
			writeTagProperties(tag, xmlWriter);

			// Index is absolute in the whole text and marks the end of the text already written.
			int index = tag.getBeginIndex();
			CharSequence s;
			for (Iterator<? extends IGeneratedTag> subTags = tag.sons(); subTags.hasNext();) {
				IGeneratedTag subTag = (IGeneratedTag) subTags.next();
				// Sons must come in increasing, non-overlapping order inside the parent; if a son
				// began before index, subSequence would throw IndexOutOfBoundsException.
				s = text.subSequence(index, subTag.getBeginIndex());
				xmlWriter.writeCharacters(SerializationTool.encode(s));
				writeTag(subTag, text, xmlWriter);
				index = subTag.getEndIndex();
			}
			// Trailing text after the last son; for a tag with no sons, this is its whole range.
			s = text.subSequence(index, tag.getEndIndex());
			xmlWriter.writeCharacters(SerializationTool.encode(s));

			xmlWriter.writeEndElement();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	private void writeTagsAndText(IGeneratedInfo generatedInfo,
			XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartElement("Text"); //$NON-NLS-1$
			// The whole text is passed down unchanged, so every tag's begin and end indexes are
			// read as positions in it.
			writeTag(generatedInfo.getRootTag(), generatedInfo.getText(), xmlWriter);
			xmlWriter.writeEndElement();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	private void writeGenInfoProperties(IGeneratedInfo genInfo,
			XMLStreamWriter xmlWriter) {

		// iterate over properties and add attributes for persistent ones
		Iterator<String> propNames = genInfo
				.propertyNames();
		try {
			while (propNames.hasNext()) {
				String propName = propNames.next();
				String propValue = genInfo.getProperty(propName);
				// Properties whose names start with "Transcient" are left out of the output and so
				// are not persisted.
				if (!propName.startsWith("Transcient")) { //$NON-NLS-1$
					xmlWriter.writeAttribute(propName, propValue);
				}
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	private void processGeneratedInfo(ITextProcessor processor,
			XMLStreamWriter xmlWriter) {

		try {
			xmlWriter
					.writeStartElement("GeneratedInfo"); //$NON-NLS-1$

			IGeneratedInfo genInfo = processor.getGeneratedInfo();

			// Attributes have to be written before the Text child element, which is why the
			// properties go first.
			writeGenInfoProperties(genInfo, xmlWriter);
			writeTagsAndText(genInfo, xmlWriter);

			xmlWriter.writeEndElement();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	private void writeSegment(Segment aSegment, XMLStreamWriter xmlWriter) {
		if (!aSegment.isAtomic()) {
			return;
		}
		String status = null;
		ChangeNature cn = aSegment.getChangeNature();

		if(  cn== ChangeNature.Deleted ||
			 cn == ChangeNature.Reformated || 
			 cn == ChangeNature.Inserted || 
		     cn == ChangeNature.Modified || 
			 cn == ChangeNature.Replaced||
			 cn == ChangeNature.Dirty){
			status = cn.name();
		}
		else if (cn == ChangeNature.Unchanged) {
			//Do nothing
		} else {
			//we should never get here
			System.err.println("Segment nature unknonwn. "+ cn.toString()); //$NON-NLS-1$
		}


		if (status == null)
			return;

		// position
		String[] coordinates = SerializationTool
				.getRelativePositionOfSegment(aSegment);
		String logicalPosition = coordinates[0];
		String tagName = coordinates[1];

		try {
			// start element
			xmlWriter.writeStartElement(status);

			xmlWriter.writeAttribute(logicalPosition, tagName);

			// text
			xmlWriter.writeCharacters(SerializationTool.encode(aSegment
					.getText()));

			// end element
			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}

	}

	private void processChanges(ITextProcessor processor,
			XMLStreamWriter xmlWriter) {
		UserChangeSet ucs = null;
		if (processor instanceof TextProcessor == false) {
			throw new RuntimeException("TextProcessor not supported : " //$NON-NLS-1$
					+ processor.getClass().getName());
		}
		{
			ucs = ((TextProcessor) processor).getChangeSet();
			if (ucs.getChangeNature() == ChangeNature.Unchanged) {
				return;
			}
			boolean globalTextStorage = SerializationTool
					.isModifiedTextBiggerThanTotalText(ucs);
			try {
				xmlWriter.writeStartElement("Text"); //$NON-NLS-1$

				if (!globalTextStorage) {
					Iterator<Segment> segments = ucs.segments(null);
					Segment aSegment = null;
					while (segments.hasNext()) {
						aSegment = segments.next();
						if (!aSegment.isAtomic()) {
							continue;
						}

						writeSegment(aSegment, xmlWriter);
					}
				} else {
					// modified text is bigger than total text
					String s = SerializationTool.encode(processor.getText());
					xmlWriter.writeCharacters(s);
				}

				xmlWriter.writeEndElement();
			} catch (Exception e) {
				Util.rethrow(e);
			}
		}

	}

	private void processGenericProblems(ITextProcessor processor,
			XMLStreamWriter xmlWriter) {
		try {
			// A processor that is not a TextProcessor fails here with ClassCastException, which is
			// caught and passed to Util.rethrow.
			TextProcessor tp = (TextProcessor) processor;
			// With no generic problems, no GenericProblems element is written at all, rather than
			// an empty one.
			if (tp.getGenericProblems().size() == 0) {
				return;
			}
			xmlWriter
					.writeStartElement("GenericProblems"); //$NON-NLS-1$
			for (Iterator<IGenericProblem> iterator = tp.getGenericProblems()
					.iterator(); iterator.hasNext();) {
				// Every entry must be a GenericProblem; each one writes its own XML.
				GenericProblem problem = (GenericProblem) iterator.next();
				problem.write(xmlWriter);
			}

			xmlWriter.writeEndElement();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	private void processProblems(ITextProcessor processor,
			XMLStreamWriter xmlWriter) {
		// The reconciler state is written before the empty check and outside the try block, so it
		// appears even when there are no micro-pattern problems; a fresh reconciler from
		// getNewReconciler writes the stored state.
		IReconcilerState s = ((TextProcessor) processor).getReconcileState();
		IReconciler r = ((TextProcessor) processor).getNewReconciler();
		r.writeState(s, xmlWriter);

		try {
			TextProcessor tp = (TextProcessor) processor;
			// As with generic problems, an empty list produces no MicroPatterns element.
			if (tp.getMpGenerationProblems().size() == 0) {
				return;
			}
			xmlWriter.writeStartElement("MicroPatterns"); //$NON-NLS-1$
			for (Iterator<IProblem> iterator = tp.getMpGenerationProblems()
					.iterator(); iterator.hasNext();) {
				MicroPatternGenerationProblem problem = (MicroPatternGenerationProblem) iterator
						.next();
				problem.write(xmlWriter);
			}

			xmlWriter.writeEndElement();
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	private void processExtensions(ITextProcessor processor,
			XMLStreamWriter xmlWriter) {

	}

}
