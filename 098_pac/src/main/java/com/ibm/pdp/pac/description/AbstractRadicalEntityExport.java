/*
 * Base for exporting a RadicalEntity as CSV. Subclasses implement exportToCsv, retrieveBytes runs
 * it into an in-memory byte array, and writeFile saves given bytes to the external file name set
 * at construction. Because writeFile takes its bytes as a parameter, the two steps are called
 * separately. The same object supplies the label, literal and level formatting that subclasses
 * apply to each cell.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.dialog.PacbaseDialogLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

abstract public class AbstractRadicalEntityExport {

	/**
	 * The size of the write buffers.
	 */
	private static final int _BUFFER_SIZE = 10000;
	private String fileExternalName;

	/**
	 * @return the fileExternalName
	 */
	public String getFileExternalName() {
		return fileExternalName;
	}

	private RadicalEntity re;
	
	/**
	 * @return the radical entity
	 */
	public RadicalEntity getRadicalEntity() {
		return re;
	}

	AbstractRadicalEntityExport(RadicalEntity _re, String _fileExternalName)
	{
		this.re=_re;
		this.fileExternalName=_fileExternalName;
		
	}
	
	abstract public void exportToCsv(CsvWriter csvWriter);
	
	public byte[] retrieveBytes(IProgressMonitor monitor) throws XMLStreamException {	
		ByteArrayOutputStream csvStream = new ByteArrayOutputStream();	
		// OutputStreamWriter without a charset encodes with the platform default charset, so the
		// exported bytes depend on the machine running the export.
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream), _BUFFER_SIZE);
 
		// Set cell separator
		String separator = PacDescriptionLabel.getString(PacDescriptionLabel._CSV_SEPARATOR);

		// The default CSV cell separator, used if the separator label is empty
		char csvSep = ',';

		// Only the first character of the separator label is used; an empty label keeps the comma.
		if (separator.length() > 0) {
			csvSep = separator.charAt(0);
		}

		// Cells are quoted with double quotes, and rows end with the platform line separator.
		CsvWriter csvWriter = new CsvWriter(writer, csvSep, '"', System.getProperty("line.separator")); //$NON-NLS-1$ //$NON-NLS-2$
		
	    this.exportToCsv(csvWriter);
	    
	    // Closing happens before toByteArray so buffered text can reach csvStream; text still held
	    // in the BufferedWriter would be missing from the returned bytes.
	    csvWriter.close();			


		return csvStream.toByteArray();
	}
	
	/**
	 * Returns null on success, or an ERROR status whose message combines the file name and the
	 * exception message. A path that cannot be opened arrives here as the FileNotFoundException
	 * from createExternalFile.
	 */
	public IStatus writeFile(byte[] bytes) {
		try {
			FileOutputStream fos = createExternalFile(this.fileExternalName);
			try {
				BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
				outputStreamBuffer.write(bytes);
				outputStreamBuffer.close();
			} finally {
				// The finally block closes the file stream even when writing the buffer throws; on
				// success it runs after the buffered stream is already closed.
				fos.close();
			}
		} catch (IOException e) {
			String[] array = new String[] {this.fileExternalName, e.getMessage()};
			String msg = PacbaseDialogLabel.getString(PacbaseDialogLabel._FILE_ACCESS,array);
			return new Status(IStatus.ERROR, "org.eclipse.ui", 0, msg, null);  //$NON-NLS-1$
		}
		return null;
	}
	
	/**
	 * Create the external file. Afterward, the caller must explicitely close the
	 * FileOutputStream.
	 */
	private FileOutputStream createExternalFile(String fileName) throws FileNotFoundException {
		return new FileOutputStream(fileName);
	}
	

    public String getLabelValue(String label) {
        if (label.endsWith("\u00a3")) { //$NON-NLS-1$
            return label.substring(0, label.length() - 1);
        } else {
            return label;
        }
    }
	
    /**
     * The NONE and BLANK forms become an empty cell, and the STAR, PLUS and TIRET forms become
     * "*", "+" and "-". Only "_SLASH" becomes "/". Anything else loses one leading underscore, so
     * "_A" gives "A" while "SLASH" stays "SLASH". A null argument throws NullPointerException at
     * the first equals call.
     */
    public String getLiteralValue(String literal) {
        if (literal.equals("_None")  //$NON-NLS-1$
                || literal.equals("NONE")  //$NON-NLS-1$
                || literal.equals("_NONE") //$NON-NLS-1$
                || literal.equals("_BLANK") //$NON-NLS-1$
                || literal.equals("BLANK") //$NON-NLS-1$
                ) {
            return ""; //$NON-NLS-1$
        }   
        if (literal.equals("_STAR")  //$NON-NLS-1$
                || literal.equals("STAR") //$NON-NLS-1$
                ) {
            return "*"; //$NON-NLS-1$
        }   
        if (literal.equals("_PLUS")  //$NON-NLS-1$
                || literal.equals("PLUS") //$NON-NLS-1$
                ) {
            return "+"; //$NON-NLS-1$
        }   
        if (literal.equals("_TIRET")  //$NON-NLS-1$
                || literal.equals("TIRET") //$NON-NLS-1$
                ) {
	        	return "-"; //$NON-NLS-1$
        }   

        if (literal.equals("_SLASH") ) { //$NON-NLS-1$
	        	return "/"; //$NON-NLS-1$
        }  

        if (literal.startsWith("_")) { //$NON-NLS-1$
            return literal.substring(1);
        } else {
            return literal;
        }
    }
    
    public String getLevelValue(int level) {

		String label  = "";  //$NON-NLS-1$
		
		// Level 10 yields an empty cell and any other value is written in decimal; for example, 5
		// gives "5" and 0 gives "0".
		if(level!=10)   
			label =String.valueOf(level);
		
		return label;
    }
}
