/*
 * Writes a ValidationCache as ISO-8859-1 XML to a named file. The file holds a validation_cache
 * root with version "1.0", then state, then the validated file names, then one file entry per key
 * with its CacheData fields and filtered indexes. The element names and order must stay in step
 * with ValidationCacheDeserializerV1, which stops reading at the files_to_valid end tag. The
 * overloads that take a writer emit the inner parts onto an already-open XMLStreamWriter.
 */
package com.ibm.pdp.pac.migration.help.validation.serialization;

import com.ibm.pdp.pac.migration.help.validation.CacheData;
import com.ibm.pdp.pac.migration.help.validation.ValidationCache;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.HashedSet;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ValidationCacheSerializer implements IValidationTag 
{
   public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2014, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";  //$NON-NLS-1$

	public boolean serialize(ValidationCache vc, String fileName) 
	{
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		XMLStreamWriter xmlWriter = null;
		OutputStreamWriter fw = null;
		try 
		{
			// The byte encoding and the encoding declared in the XML header are both ISO-8859-1,
			// so they agree. OutputStreamWriter replaces characters outside Latin-1 with '?'.
			fw = new OutputStreamWriter(new FileOutputStream(fileName), "ISO-8859-1"); //$NON-NLS-1$
			BufferedWriter bf = new BufferedWriter(fw);
			xmlWriter = outputFactory.createXMLStreamWriter(bf);
			xmlWriter.writeStartDocument("ISO-8859-1", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
			xmlWriter.writeStartElement(TAG_VAL_CACHE);
			xmlWriter.writeAttribute(TAG_VERSION, "1.0"); //$NON-NLS-1$
			serialize(vc, xmlWriter);
			xmlWriter.writeEndElement();
		} 
		catch (XMLStreamException e) 
		{
			Util.rethrow(e);
		} 
		catch (java.io.IOException e) 
		{
			// I/O failures, such as a file that cannot be opened, are only printed, and the method
			// still goes on to return true.
			System.out.println("File "+fileName+" could not be saved. Error mess : "+e.getMessage()); //$NON-NLS-1$//$NON-NLS-2$
		}
		finally
		{
			// flush pushes the XML writer's data through the BufferedWriter into fw. Closing an
			// XMLStreamWriter does not close its output, so the file itself is closed below.
			if (xmlWriter != null)
			{
				try 
				{
					xmlWriter.flush();
					xmlWriter.close();
				} 
				catch (XMLStreamException e) 
				{
					Util.rethrow(e);
				}
			}
			
			try 
			{
				// fw is closed even when the XML writer was never created, which releases the file
				// handle.
				if (fw != null)
					fw.close();
			} 
			catch (IOException e) 
			{
				Util.rethrow(e);
			}
		}
		return true;
	}


	/**
	 * State and valided_files must come before files_to_valid, because the V1 reader returns at
	 * the files_to_valid end tag and reads nothing after it.
	 */
	public void serialize(ValidationCache vc, XMLStreamWriter xmlWriter) throws XMLStreamException 
	{
		xmlWriter.writeStartElement(TAG_VALIDATION_STATE);
		xmlWriter.writeCharacters(vc.getState()+""); //$NON-NLS-1$
		xmlWriter.writeEndElement();
		
		xmlWriter.writeStartElement(TAG_VALIDED_FILES);
		// write all the files validated
		HashedSet<String> validedFiles = vc.getValidatedPDPFiles();
		// Names are written in the set's iteration order, one file element each, with the path as
		// text.
		for (String file : validedFiles)
		{
			xmlWriter.writeStartElement(TAG_FILE);
			xmlWriter.writeCharacters(file);
			xmlWriter.writeEndElement();
		}
		xmlWriter.writeEndElement();
		
		// write the files which must be validated and theirs filter indexes... 
		Map<String, CacheData> filesToValid = vc.getPdpFilesToValidate();
		// Each key gets a file element whose name child comes first; the reader keys the entry on
		// the name text when the file element closes.
		Iterator<String> keyIterator = filesToValid.keySet().iterator();
		xmlWriter.writeStartElement(TAG_FILES_TO_VALID);
		while(keyIterator.hasNext())
		{
			String key = keyIterator.next();			
			xmlWriter.writeStartElement(TAG_FILE);
				xmlWriter.writeStartElement(TAG_NAME);
				xmlWriter.writeCharacters(key);
				xmlWriter.writeEndElement(); // name
				
				// counts + generated + design
				CacheData cd = filesToValid.get(key);
				// All CacheData fields sit inside this file element, because the reader builds the
				// entry only at the file end tag.
				serialize(cd, xmlWriter);	
			xmlWriter.writeEndElement(); // file	
		}
		xmlWriter.writeEndElement(); // files to valid
	}


	/**
	 * Writes generated_file, design, filt_count, count and val_indexes in that order. The integers
	 * are written as decimal text, which the reader parses back with Integer.parseInt.
	 */
	public void serialize(CacheData cd, XMLStreamWriter xmlWriter) throws XMLStreamException 
	{
		// generated file
		xmlWriter.writeStartElement(TAG_GENERATED_FILE_NAME);
		// These strings are passed as-is to the writer, which escapes XML special characters in
		// text.
		xmlWriter.writeCharacters(cd.getGeneratedProductFullName());		
		xmlWriter.writeEndElement();
		// design
		xmlWriter.writeStartElement(TAG_DESIGN_FILE_NAME);
		xmlWriter.writeCharacters(cd.getDesignName());
		xmlWriter.writeEndElement();
		// filtered count
		xmlWriter.writeStartElement(TAG_FILTERED_COUNT);
		xmlWriter.writeCharacters(cd.getFilteredMigrationWarningNumber()+""); //$NON-NLS-1$
		xmlWriter.writeEndElement();
		// count
		xmlWriter.writeStartElement(TAG_COUNT);
		xmlWriter.writeCharacters(cd.getMigrationWarningNumber()+""); //$NON-NLS-1$
		xmlWriter.writeEndElement();
		
		// indexes of filtered validation types
		xmlWriter.writeStartElement(TAG_FILTERED_VALIDATION_INDEXES);
		int[] filteredValidationTypeIndexes = cd.getFilteredValidationTypes();
		// A null or empty index array yields an empty val_indexes element, which the reader turns
		// back into a null array.
		if (filteredValidationTypeIndexes != null && filteredValidationTypeIndexes.length != 0)
			for (int i = 0; i < filteredValidationTypeIndexes.length; i++)
			{
				xmlWriter.writeStartElement(TAG_FILTERED_VALIDATION_INDEX);
				xmlWriter.writeCharacters(filteredValidationTypeIndexes[i]+""); //$NON-NLS-1$
				xmlWriter.writeEndElement();
			}
		xmlWriter.writeEndElement();
	}
}
