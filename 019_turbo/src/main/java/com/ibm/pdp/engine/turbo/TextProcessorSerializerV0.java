package com.ibm.pdp.engine.turbo;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.impl.MicroPatternGenerationProblem;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.engine.turbo.reconcile.IReconciler;
import com.ibm.pdp.engine.turbo.reconcile.IReconcilerState;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Class in charge of serializing the state and changes of text processors
 * into an XML stream.
 */

public class TextProcessorSerializerV0 implements ITextProcessorSerializer {
	
	public final static String VERSION = "0";
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010,2011.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	
/**
 * Constructor
 */
	public TextProcessorSerializerV0(){
		// nothing here
	}
	
/**
 * Serialize the collected information on the processed ITextProcessor into an XMLStreamWriter
 * {@link XMLStreamWriter}
 */
	public void serialize(ITextProcessor processor, XMLStreamWriter xmlWriter){
		// No enclosing element is written here. The caller owns the document and its root element.
		// The four sections are added as siblings in this order, then the writer is flushed.
		try{
			processGeneratedInfo(processor, xmlWriter);

			processChanges(processor, xmlWriter);
			
			processProblems(processor, xmlWriter);
			
			processExtensions(processor, xmlWriter);
			
			xmlWriter.flush();

		}catch(Exception e){
			Util.rethrow(e);
		}
	}
/**
 * Process the properties of a tag.
 * @param tag the IGeneratedTag
 * @param xmlWriter the XMLStreamWriter {@link XMLStreamWriter}
 */
	private void writeTagProperties(IGeneratedTag tag, XMLStreamWriter xmlWriter) {
		try{
			// Each tag property becomes an attribute of the Tag element just opened. This must
			// come before any characters or child element, because StAX only accepts attributes
			// directly after a start element.
			Iterator<String> names = tag.propertyNames(); 
			while(names.hasNext()){
				String name = names.next();
				xmlWriter.writeAttribute(name, tag.getProperty(name));
			};
		}catch(Exception e){
			Util.rethrow(e);
		}
	}
/**
 * Process a tag
 * @param tag the IGeneratedTag
 * @param text the CharSequence
 * @param xmlWriter the XMLStreamWriter {@link XMLStreamWriter}
 */	
	private void writeTag(IGeneratedTag tag, CharSequence text
			, XMLStreamWriter xmlWriter) {
		try{
			xmlWriter.writeStartElement("Tag");
			xmlWriter.writeAttribute("name", tag.getName());
			writeTagProperties(tag, xmlWriter);
	
			// index walks the tag's text between its sons. For a tag [0,20) with sons [5,8) and
			// [12,15), it writes text 0-5, son, text 8-12, son, text 15-20. Sons must come in
			// increasing order and lie inside the tag, otherwise subSequence gets begin > end and
			// throws.
			int index = tag.getBeginIndex(); 
			
			// for each subTag of the current one recursively call 
			Iterator<IGeneratedTag> subTags = tag.sons();
			while(subTags.hasNext() ) {
				IGeneratedTag subTag = subTags.next();
				// skip to next text fragment to be output 
				// and write it
				CharSequence s = text.subSequence(index, subTag.getBeginIndex() );
				xmlWriter.writeCharacters(SerializationTool.encode(s));
				writeTag(subTag, text, xmlWriter);
				// skip to end of subTag
				index = subTag.getEndIndex();
			}
			// write last fragment of Text !
			CharSequence s = text.subSequence(index, tag.getEndIndex() );
			xmlWriter.writeCharacters(SerializationTool.encode(s)); 
			
			xmlWriter.writeEndElement(); 
	
		}catch(Exception e){
			Util.rethrow(e);
		}
	}
	
/**
 * Process Tags and Text of the ITextProcessor
 * @param generatedInfo the IGeneratedInfo
 * @param xmlWriter the XMLStreamWriter {@link XMLStreamWriter}
 */
    private void writeTagsAndText(IGeneratedInfo generatedInfo
			, XMLStreamWriter xmlWriter) {
		try{
			xmlWriter.writeStartElement("Text");
			writeTag(generatedInfo.getRootTag(), generatedInfo.getText(), xmlWriter);
			xmlWriter.writeEndElement(); 
		}catch(Exception e){
			Util.rethrow(e);
		}
	}
    
 /**
     * Process the properties of a generated information
     * @param genInfo the IGeneratedInfo
     * @param xmlWriter the XMLStreamWriter {@link XMLStreamWriter}
     */		
    private void writeGenInfoProperties(IGeneratedInfo genInfo, XMLStreamWriter xmlWriter) {
	
	// These become attributes of GeneratedInfo, so they must be written before writeTagsAndText
	// opens the Text child.
	Iterator<String> propNames = genInfo.propertyNames();
	try {
	    while (propNames.hasNext()) {
	        String propName = (String) propNames.next();
	        String propValue = (String) genInfo
	                .getProperty(propName);
	        xmlWriter.writeAttribute(propName, propValue);
	    }
	}catch(Exception e){
	    Util.rethrow(e);
	}
    }
/**
 * Process ITextProcessor generated information
 * @param processor the ITextProcessor
 * @param xmlWriter the XMLStreamWriter {@link XMLStreamWriter}
 */
	private void processGeneratedInfo(ITextProcessor processor
				, XMLStreamWriter xmlWriter) {
		try	{
			xmlWriter.writeStartElement("GeneratedInfo");
			
			IGeneratedInfo genInfo = processor.getGeneratedInfo();
			// Write generated information's property.
			writeGenInfoProperties(genInfo, xmlWriter);
			
			// Write Tags and Text
			writeTagsAndText(genInfo, xmlWriter);
			
			xmlWriter.writeEndElement();
	
		}catch(Exception e){
			Util.rethrow(e);
		}
	}
/**
 * Process a Segment
 * @param aSegment the Segment
 * @param xmlWriter the XMLStreamWriter {@link XMLStreamWriter}
 */
	private void writeSegment(Segment aSegment, XMLStreamWriter xmlWriter) {	
		// is this object atomic ?
		if(!aSegment.isAtomic()) {
			return;
		}
		// Only an atomic segment whose nature is one of the six listed produces an element, named
		// after that nature. Unchanged is skipped silently. Any other nature is reported on stderr
		// and skipped.
		String status = null;
		ChangeNature cn = aSegment.getChangeNature();
		if(cn == ChangeNature.Deleted
			|| cn == ChangeNature.Reformated
				|| cn == ChangeNature.Inserted || cn == ChangeNature.Modified 
					|| cn == ChangeNature.Replaced || cn == ChangeNature.Dirty) {
			status = cn.name();
		}
		// nature = Unchanged or other cases are not significant
		else {
			if(cn != ChangeNature.Unchanged) {
				System.err.println("Segment nature unknonwn. " + cn.toString());
			}
		}
		if(status == null)return; // segment not to be processed
		
		// coordinates[0] is used as the attribute name and coordinates[1] as its value.
		String[] coordinates = SerializationTool.getRelativePositionOfSegment(aSegment);
		final String logicalPosition = coordinates[0];
		final String tagName   = coordinates[1];
		
		try{
			xmlWriter.writeStartElement(status);
			xmlWriter.writeAttribute(logicalPosition, tagName);
			
			xmlWriter.writeCharacters(SerializationTool.encode(aSegment.getText()));
			
			xmlWriter.writeEndElement();
		}catch(XMLStreamException e){
			Util.rethrow(e);
		}
	}
	
/**
 * Process ITextProcessor changes
 * @param processor the ITextProcessor
 * @param xmlWriter the XMLStreamWriter {@link XMLStreamWriter}
 */
	private void processChanges(ITextProcessor processor, XMLStreamWriter xmlWriter) {	
		UserChangeSet ucs = null;
		
		// Only TextProcessor is accepted; any other implementation throws here. When the whole
		// change set is Unchanged, no Text element is written for the changes section.
		if (processor instanceof TextProcessor) {
			ucs = ((TextProcessor) processor).getChangeSet();
			if(ucs.getChangeNature() == ChangeNature.Unchanged) return;
		} else {
			throw new RuntimeException(
				"TextProcessor not supported : " + processor.getClass().getName());
		}

		// When this is true, the whole current processor text is stored in place of the individual
		// changed segments.
		boolean globalTextStorage = SerializationTool.isModifiedTextBiggerThanTotalText(ucs);
		
		try{
			xmlWriter.writeStartElement("Text");
			
			if (!globalTextStorage) {
				Iterator<Segment> segments = ucs.segments(null);
				Segment aSegment = null;
				while(segments.hasNext()){
					aSegment = segments.next();
					if (! aSegment.isAtomic()) {
						continue;
					}
					writeSegment(aSegment, xmlWriter);
				}
			} else {
				String s = SerializationTool.encode(processor.getText());
				xmlWriter.writeCharacters(s);
			}
			
			xmlWriter.writeEndElement();
		}catch(Exception e){
			Util.rethrow(e);
		}
	}
    /**
 	 * Process ITextProcessor generation problems
 	 * @param processor the ITextProcessor
 	 * @param xmlWriter the XMLStreamWriter {@link XMLStreamWriter}
 	 */    
    private void processProblems(ITextProcessor processor, XMLStreamWriter xmlWriter){    	

        // write reconciliation state
        IReconcilerState reconcileState = ((TextProcessor) processor).getReconcileState();
        // The reconciliation state is written before the optional MicroPatterns element and
        // outside the try block below.
        IReconciler reconciler = ((TextProcessor) processor).getNewReconciler();
        reconciler.writeState(reconcileState, xmlWriter);

		try{
			TextProcessor tp = (TextProcessor) processor;
			// An empty problem list writes no MicroPatterns element at all.
			if( tp.getMpGenerationProblems().size() != 0)  {
				
				xmlWriter.writeStartElement("MicroPatterns");
	
				Iterator<IProblem> iterator = tp.getMpGenerationProblems().iterator();
				MicroPatternGenerationProblem problem;
				while (iterator.hasNext()) {
					// Every entry must be a MicroPatternGenerationProblem, otherwise this cast
					// throws ClassCastException.
					problem = (MicroPatternGenerationProblem) iterator.next();
					problem.write(xmlWriter);
				}
								
				xmlWriter.writeEndElement();
			}
		}catch(Exception e){
			Util.rethrow(e);
		}
    }
    /**
  	 * Process ITextProcessor extensions
  	 * @param processor the ITextProcessor
  	 * @param xmlWriter the XMLStreamWriter {@link XMLStreamWriter}
  	 */    
	private void processExtensions(ITextProcessor processor, XMLStreamWriter xmlWriter){
    } // processExtensions
}
