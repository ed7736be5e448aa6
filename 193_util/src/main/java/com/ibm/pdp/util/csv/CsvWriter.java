package com.ibm.pdp.util.csv;

import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.Writer;

/**
 * A writer for CSV files.
 * 
 * CsvWriter can be used to write CSV contents to any character-output stream.
 * The escaping of quotes from the client's input is automatically performed in each cell.
 * If the end of a row is reached, the line separator is added.
 * 
 * To (re-)set the line separator, you may use the constructor taking the "lineSeparator" parameter.
 * 
 * If the buffer size (8192 characters by default) is reached, the buffer is dumped into the destination writer.
 */
public class CsvWriter {
    /**
     * The destination for the CSV contents
     */
    protected Writer writer;
    
    /**
     * The buffer used for fast writes
     */
    protected char[] buffer;
    
    /**
     * The pointer in the buffer
     */
    protected int index;
    
    /**
     * The quote char. '"' by default but can be set to any other character.
     */
    protected char quote;
    
    /**
     * The cell separator. ',' by default but can be set to any other character.
     */
    protected char cellSeparator;
    
    /**
     * The line separator. {@link Strings#getLineSeparator()} by default but can be set to any other string
     */
    protected char[] lineSeparator;
    
    /**
     * Whether a quoted cell is currently open
     */
    protected boolean openedQuote;

    private static final char[] digits = { // The char array of the digits
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
    };

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Constructor with the default line separator, default buffer size, default cell separator ',' and default quote char '"'
     * 
     * @param writer
     *            the destination for the CSV contents
     */
    public CsvWriter(Writer writer) {
        this(writer, ',', '"', Strings.getLineSeparator(), 8192);
    }
    
    /**
     * Constructor with the default line separator, default buffer size and default quote char '"'
     * 
     * @param writer
     *            the destination for the CSV contents
     * @param cellSeparator
     * 			  the separator between two cells
     */
    public CsvWriter(Writer writer, char cellSeparator) {
        this(writer, cellSeparator, '"', Strings.getLineSeparator(), 8192);
    }
    
    /**
     * Constructor with the default line separator and default buffer size
     * 
     * @param writer
     *            the destination for the CSV contents
     * @param cellSeparator
     * 			  the separator between two cells
     * @param quoteChar
     * 			 the quote char
     */
    public CsvWriter(Writer writer, char cellSeparator, char quoteChar) {
        this(writer, cellSeparator, quoteChar, Strings.getLineSeparator(), 8192);
    }
    
    /**
     * Constructor with the given line separator and default buffer size
     * @param writer
     *            the destination for the CSV contents
     * @param cellSeparator
     * 			  the separator between two cells
     * @param quoteChar
     * 			 the quote char
     * @param lineSeparator
     *            the line separator (typically obtained through {@link Strings#getLineSeparator()})
     */
    public CsvWriter(Writer writer, char cellSeparator, char quoteChar, String lineSeparator) {
        this(writer, cellSeparator, quoteChar, lineSeparator, 8192);
    }
    
    /**
     * Constructor with the given line separator and given buffer size
     * @param writer
     * @param cellSeparator
     * @param quoteChar
     * @param lineSeparator
     *            the line separator (typically obtained through {@link Strings#getLineSeparator()})
     * @param bufferSize
     *            the buffer size (characters), at least 16
     */
    public CsvWriter(Writer writer, char cellSeparator, char quoteChar, String lineSeparator, int bufferSize) {
    	this.writer = writer;
    	this.cellSeparator = cellSeparator;
    	this.quote = quoteChar;
    	this.lineSeparator = lineSeparator.toCharArray();
    	// The buffer is never smaller than 16 chars, so the fixed reservations of up to 5 chars
    	// always fit after a flush.
    	this.buffer = new char[bufferSize>=16? bufferSize : 16];
    }

    /**
     * Counts decimal digits of a non-negative value: 0 gives 1, 1234 gives 4. Callers negate
     * negative values first.
     */
    private static int numberOfDigits(int i) {
        int n = 1;
        while ((i /= 10) > 0) n++;
        return n;
    }
    
    private static int numberOfDigits(long i) {
        int n = 1;
        while ((i /= 10) > 0) n++;
        return n;
    }

    /**
     * Add a int cell to the CSV contents
     */
	public CsvWriter addIntegerCell(int value){
		if(openedQuote)
			closeTextCell();
		
		if (value == Integer.MIN_VALUE){
			String minValue = String.valueOf(value);
			write(minValue, 0, minValue.length());
			closeCell();
			return this;
		}
		
		int n;
		if (value < 0){
    		value = -value;
    		n = numberOfDigits(value);
    		
    		// Room for the sign, the n digits and the cell separator, all in one reserve so the
    		// sign and digits are never split by a flush.
    		reserve(n+2);
    		buffer[index++] = '-';
    	} else{
    		n = numberOfDigits(value);
        	reserve(n+1);
    	}
    	
    	// Digits are filled from the right at index+i before index moves: for -42, n is 2, and the
    	// output is '-', '4', '2', then the separator.
    	for (int i = n-1; i >= 0; i--){
    		buffer[index + i] = digits[(value % 10)];
    		value /= 10;
    	}
    	
    	// Moves past the n digits plus one slot, which then takes the separator.
    	index += n+1;
    	buffer[index-1] = cellSeparator;
    	
    	return this;
	}
	
	/**
	 * Add a long cell to the CSV contents
	 */
	public CsvWriter addLongCell(long value){
		if(openedQuote)
			closeTextCell();

		if (value == Long.MIN_VALUE || numberOfDigits(Math.abs(value)) + 2 > buffer.length){
			String strValue = String.valueOf(value);
			write(strValue, 0, strValue.length());
			closeCell();
			return this;
		}

		int n;
		if (value < 0){
			value = -value;
			n = numberOfDigits(value);

			reserve(n+2);
			buffer[index++] = '-';
		} else{
			n = numberOfDigits(value);
			reserve(n+1);
		}

		for (int i = n-1; i >= 0; i--){
			buffer[index + i] = digits[(int)(value % 10)];
			value /= 10;
		}

		index += n+1;
		buffer[index-1] = cellSeparator;

		return this;
	}
	
	/**
	 * Add a float cell to the CSV contents
	 */
	public CsvWriter addFloatCell(float f){
		String strValue = String.valueOf(f);
		// With ';' as separator the decimal point becomes a comma, so 1.5 is written as 1,5; the
		// comma is not special then, so addCell leaves the cell unquoted.
		return addCell(cellSeparator==';'? strValue.replace('.', ',') : strValue);
	}
	
	/**
	 * Add a double cell to the CSV contents
	 */
	public CsvWriter addDoubleCell(double d){
		String strValue = String.valueOf(d);
		// Same decimal-comma rule as addFloatCell: 2.25 becomes 2,25 when the separator is ';'.
		return addCell(cellSeparator==';'? strValue.replace('.', ',') : strValue);
	}
	
    /**
     * Add a character cell to the CSV contents. If the character is not in a cell, it will be automatically escaped.
     */
    public CsvWriter addCell(char chr) {
    	if (openedQuote)
    		closeTextCell();
    	
    	// A lone CR, LF or separator must be quoted to stay inside the cell: the output is quote,
    	// the char, quote, separator.
    	if (chr == '\r' || chr == '\n' || chr == cellSeparator){
    		reserve(4);
    		buffer[index] = quote;
    		buffer[index + 1] = chr;
    		buffer[index + 2] = quote;
    		buffer[index + 3] = cellSeparator;
    		index += 4;
    	} else{
    		if(chr == quote){
    			reserve(5);
        		// A lone quote char is written as a quoted, doubled quote, so four quotes come
        		// before the separator.
        		buffer[index] = buffer[index + 1] = buffer[index + 2] = buffer[index + 3] = quote;
        		buffer[index + 4] = cellSeparator;
        		index += 5;
    		} else{
    			reserve(2);
    			buffer[index] = chr;
    			buffer[index + 1] = cellSeparator;
    			index += 2;
    		}
    	}
    	
    	return this;
    }

    /**
     * Add a character cell to the CSV contents. If the characters are not in a cell, they will be automatically escaped.
     */
    public CsvWriter addCell(char[] chrs) {
        return addCell(chrs, 0, chrs.length);
    }

    /**
     * Add a character cell to the CSV contents. If the characters are not in a cell, they will be automatically escaped.
     */
    public CsvWriter addCell(char[] chrs, int beginIdx, int endIdx) {
        if(openedQuote) {
        	closeTextCell();
        }
        
        // Index of the first quote, separator, CR or LF; it equals endIdx when the cell needs no
        // quoting.
        int nextIdx = findSpecialChar(chrs, beginIdx, endIdx);
        
        if(nextIdx == endIdx){ //No escaping
            write(chrs, beginIdx, endIdx);
            closeCell();
        } else{
	        // Only the part from nextIdx on can hold quotes, so the prefix is copied as-is after
	        // the opening quote. For ab,c"d the output is "ab,c""d" followed by the separator.
	        openQuote();
	        write(chrs, beginIdx, nextIdx);
	        writeText(chrs, nextIdx, endIdx);
	        closeTextCell();
        }
        
        return this;
    }

    /**
     * Add a character cell to the CSV contents. If the string is not in a cell, it will be automatically escaped.
     */
    public CsvWriter addCell(String str) {
        return addCell(str, 0, str.length());
    }

    /**
     * Add a character cell to the CSV contents. If the string is not in a cell, it will be automatically escaped.
     */
    public CsvWriter addCell(String str, int beginIdx, int endIdx) {
        if(openedQuote) {
        	closeTextCell();
        }
        
        int nextIdx = findSpecialChar(str, beginIdx, endIdx);
        
        if(nextIdx == endIdx){ //No escaping
        	write(str, beginIdx, endIdx);
            closeCell();
        } else{
	        // Same split as the char[] version: the prefix before nextIdx has no quote, so only
	        // the rest goes through quote doubling.
	        openQuote();
	        write(str, beginIdx, nextIdx);
	        writeText(str, nextIdx, endIdx);
	        closeTextCell();
        }
        
        return this;
    }
    
    /**
     * Add a character cell to the CSV contents. If the string is not in a cell, it will be automatically escaped.
     * This cell is the <b>very last</b> cell of the writer (no separator will be added at the end)
     */
    public CsvWriter addLastCell(String str) {
        return addLastCell(str, 0, str.length());
    }

    /**
     * Add a character cell to the CSV contents. If the string is not in a cell, it will be automatically escaped.
     * This cell is the <b>very last</b> cell of the writer (no separator will be added at the end)
     */
    public CsvWriter addLastCell(String str, int beginIdx, int endIdx) {
        // An open cell is closed with a separator, since the last cell still follows it.
        if(openedQuote) {
        	closeTextCell();
        }
        
        int nextIdx = findSpecialChar(str, beginIdx, endIdx);
        
        if(nextIdx == endIdx){ //No escaping
        	write(str, beginIdx, endIdx);
        } else{
	        openQuote();
	        write(str, beginIdx, nextIdx);
	        writeText(str, nextIdx, endIdx);
	        closeLastTextCell();
        }
        
        return this;
    }

    /**
     * Add a character cell to the CSV contents. If the character is not in a cell, it will be automatically escaped.
     */
    public CsvWriter addTextCell(char chr) {
        if(openedQuote) {
        	closeTextCell();
        }
    	
    	// Even a plain char is quoted here; only the quote char itself needs the doubled form.
    	if(chr == quote){
			reserve(5);
    		buffer[index] = buffer[index + 1] = buffer[index + 2] = buffer[index + 3] = quote;
    		buffer[index + 4] = cellSeparator;
    		index += 5;
		} else{
			reserve(4);
			buffer[index] = quote;
			buffer[index + 1] = chr;
			buffer[index + 2] = quote;
			buffer[index + 3] = cellSeparator;
			index += 4;
		}
        
        return this;
    }

    /**
     * Add a character cell to the CSV contents. The characters will be automatically escaped.
     */
    public CsvWriter addTextCell(char[] chrs) {
        if(openedQuote) {
        	closeTextCell();
        }
        
        openQuote();
        writeText(chrs);
        closeTextCell();
        
        return this;
    }

    /**
     * Add a character cell to the CSV contents. The characters will be automatically escaped.
     */
    public CsvWriter addTextCell(char[] chrs, int beginIdx, int endIdx) {
        if(openedQuote) {
        	closeTextCell();
        }
        
        openQuote();
        writeText(chrs, beginIdx, endIdx);
        closeTextCell();
        
        return this;
    }

    /**
     * Add a character cell to the CSV contents. The string will be automatically escaped.
     */
    public CsvWriter addTextCell(String str) {
        if(openedQuote) {
        	closeTextCell();
        }
        
        openQuote();
        writeText(str);
        closeTextCell();
        
        return this;
    }

    /**
     * Add a character cell to the CSV contents. The characters will be automatically escaped.
     */
    public CsvWriter addTextCell(String str, int beginIdx, int endIdx) {
        if(openedQuote) {
        	closeTextCell();
        }
        
        openQuote();
        writeText(str, beginIdx, endIdx);
        closeTextCell();
        
        return this;
    }
    
    
    /**
     * Append an integer to the current cell.
     */
    public CsvWriter appendIntegerToCell(int value) {
    	int n;
    	
        // Opens a quoted cell when none is open, so the digits join the current text cell.
        if (!openedQuote) {
        	openQuote();
        }
    	
    	if (value == Integer.MIN_VALUE)
    		return appendTextToCell(String.valueOf(value));
    	
    	if (value < 0){
    		value = -value;
    		n = numberOfDigits(value);
    		
    		reserve(n+1);
    		buffer[index++] = '-';
    	} else{
    		n = numberOfDigits(value);
        	reserve(n);
    	}
    	
    	for (int i = n-1; i >= 0; i--){
    		buffer[index + i] = digits[(value % 10)];
    		value /= 10;
    	}
    	
    	index += n;
        
        return this;
    }

    /**
     * Append a character to the current cell.
     */
    public CsvWriter appendTextToCell(char chr) {
        if (chr == quote) {
        	if (openedQuote){
        		reserve(2);
        		// The cell is already open, so the quote is only doubled.
        		buffer[index] = buffer[index + 1] = quote;
        		index += 2;
        	} else{
        		reserve(3);
        		// Opening quote plus the doubled quote, and the cell stays open for more text.
        		buffer[index] = buffer[index + 1] = buffer[index + 2] = quote;
        		openedQuote = true;
        		index += 3;
        	}
        } else {
        	if(openedQuote){
        		if (index == buffer.length){
        			flush();
        		}
        		buffer[index++] = chr;
        	} else{
        		reserve(2);
        		buffer[index] = quote;
        		buffer[index + 1] = chr;
        		openedQuote = true;
        		index += 2;
        	}
        }
        
        return this;
    }

    /**
     * Append a character chunk to the current cell.
     */
    public CsvWriter appendTextToCell(char[] chrs) {
    	return appendTextToCell(chrs, 0, chrs.length);
    }

    /**
     * Append a character chunk to the current cell.
     */
    public CsvWriter appendTextToCell(char[] chrs, int beginIdx, int endIdx) {
        if (!openedQuote) {
        	openQuote();
        }
        
        writeText(chrs, beginIdx, endIdx);
        
        return this;
    }

    /**
     * Append a character chunk to the current cell.
     */
    public CsvWriter appendTextToCell(String str) {
        return appendTextToCell(str, 0, str.length());
    }

    /**
     * Append a character chunk to the current cell.
     */
    public CsvWriter appendTextToCell(String str, int beginIdx, int endIdx) {
        if (!openedQuote) {
        	openQuote();
        }
        
        writeText(str, beginIdx, endIdx);
        
        return this;
    }
    
    /**
     * Append the end-of-line separator to the current cell.
     */
    public CsvWriter appendEolToCell() {
    	// The line separator can only sit inside a quoted cell, so one is opened first when
    	// needed.
    	if (!openedQuote){
    		reserve(1 + lineSeparator.length);
	        buffer[index++] = quote;
	        openedQuote = true;
    	} else{
    		reserve(lineSeparator.length);
    	}
    	
    	for (char eol : lineSeparator){
    		buffer[index++] = eol;
    	}
        
        return this;
    }
    
    /**
     * Puts a cell separator char at the end of the current cell
     * @return the current writer (fluent API)
     */
    public CsvWriter endOfCell(){
    	// Ends the cell in the form it was opened: quoted cells get the closing quote before the
    	// separator.
    	if (openedQuote){ //<chars>"<cell separator>
    		closeTextCell();
    	} else{
    		closeCell(); //...<cell separator>
    	}
    	return this;
    }
    
    /**
     * Puts a line separator at the end of the current cell, thus finishing the current row
     * @return the current writer (fluent API)
     */
    public CsvWriter endOfRow(){
    	if (openedQuote){ //<chars>"\n
    		closeTextCellAndRow();
    	} else{ //\n
    		closeRow();
    	}
    	return this;
    }

    private void writeText(char[] chrs) {
        writeText(chrs, 0, chrs.length);
    }

    private void writeText(char[] chrs, int beginIdx, int endIdx) {
    	int nextIdx;
    	// Each found quote is skipped by restarting one past it, and writeDoubleQuote emits it
    	// twice instead, so a"b becomes a""b. The final write covers the tail after the last
    	// quote, or the whole range when there is none.
    	for(nextIdx = findQuote(chrs, beginIdx, endIdx); nextIdx<endIdx; nextIdx = findQuote(chrs, beginIdx = nextIdx+1, endIdx)){
    		write(chrs, beginIdx, nextIdx);
    		writeDoubleQuote();
    	}
    	write(chrs, beginIdx, nextIdx);
    }
    
    private void writeText(String str) {
        writeText(str, 0, str.length());
    }

    private void writeText(String str, int beginIdx, int endIdx) {
    	int nextIdx;
    	// Same doubling as the char[] version: each quote in the range is written twice and the
    	// scan restarts just after it.
    	for(nextIdx = findQuote(str, beginIdx, endIdx); nextIdx<endIdx; nextIdx = findQuote(str, beginIdx = nextIdx+1, endIdx)){
    		write(str, beginIdx, nextIdx);
    		writeDoubleQuote();
    	}
    	write(str, beginIdx, nextIdx);
    }

    private void write(char[] chrs, int beginIdx, int endIdx) {
    	int length = endIdx - beginIdx;

    	// Fast path: the whole slice fits after index, so it is copied without touching the
    	// destination writer.
    	if(index+length <= buffer.length){ //All characters can be added in the buffer
    		System.arraycopy(chrs, beginIdx, buffer, index, length);
    		index += length;
    	} else{
    		// A slice longer than the whole buffer goes straight to the writer, after flushing
    		// what is pending so the output order is kept.
    		if(length > buffer.length){ //The buffer is too small: cannot use it
    			if (index > 0) {
    				flush();
    			}
    			
    			try {
    				writer.write(chrs, beginIdx, length);
    			} catch (IOException ioe) {
    				throw Util.rethrow(ioe);
    			}
    		} else{ //The buffer is used for a part of the character array
    			// Fill the buffer to the end, flush it, then copy the rest to the start. Because
    			// length <= buffer.length, the rest always fits: with a buffer of 16, index 10 and
    			// length 12, 6 chars go out with the flush and 6 stay buffered.
    			int availableSpace = buffer.length - index;
    			System.arraycopy(chrs, beginIdx, buffer, index, availableSpace);
    			index = buffer.length;
    			flush();
    			System.arraycopy(chrs, beginIdx + availableSpace, buffer, 0, index = length - availableSpace);
    		}
    	}
    }
    
    private void write(String str, int beginIdx, int endIdx) {
    	int length = endIdx - beginIdx;

    	if(index + length <= buffer.length){ //All characters can be added in the buffer
    		str.getChars(beginIdx, endIdx, buffer, index);
    		index += length;
    	} else{
    		if(length > buffer.length){ //The buffer is too small: cannot use it
    			if (index > 0) {
    				flush();
    			}
    			
    			try {
    				writer.write(str, beginIdx, length);
    			} catch (IOException ioe) {
    				throw Util.rethrow(ioe);
    			}
    		} else{ //The buffer is used for a part of the characters
    			// Same split as the char[] version: with a buffer of 16, index 10 and length 12, 6
    			// chars are flushed and the last 6 restart the buffer at 0.
    			int availableSpace = buffer.length - index;
    			str.getChars(beginIdx, beginIdx + availableSpace, buffer, index);
    			index = buffer.length;
    			flush();
    			str.getChars(beginIdx + availableSpace, beginIdx + length, buffer, 0);
    			index = length - availableSpace;
    		}
    	}
    }
    
    private int findQuote(char[] chrs, int beginIdx, int endIdx){
    	while(beginIdx<endIdx && chrs[beginIdx]!=quote) beginIdx++;
    	return beginIdx;
    }
    
    private int findQuote(String str, int beginIdx, int endIdx){
    	while(beginIdx<endIdx && str.charAt(beginIdx)!=quote) beginIdx++;
    	return beginIdx;
    }
    
    private int findSpecialChar(char[] chrs, int beginIdx, int endIdx){
    	for( ; beginIdx<endIdx; beginIdx++){
    		char chr = chrs[beginIdx];
    		if(chr==quote || chr==cellSeparator || chr=='\r' || chr=='\n') break;
    	}
    	return beginIdx;
    }
    
    private int findSpecialChar(String str, int beginIdx, int endIdx){
    	for( ; beginIdx<endIdx; beginIdx++){
    		char chr = str.charAt(beginIdx);
    		if(chr==quote || chr==cellSeparator || chr=='\r' || chr=='\n') break;
    	}
    	return beginIdx;
    }

	private void writeDoubleQuote() {
		reserve(2);
        buffer[index] = buffer[index + 1] = quote;
        index += 2;
	}

	private void openQuote() {
		if (index == buffer.length){
			flush();
		}
		buffer[index++] = quote;
		openedQuote = true;
	}
	
	private void closeCell() {
		if (index == buffer.length){
			flush();
		}
		buffer[index++] = cellSeparator;
	}
	
	private void closeTextCell() {
		reserve(2);
		buffer[index] = quote;
        buffer[index + 1] = cellSeparator;
        index += 2;
        openedQuote = false;
	}
	
	private void closeLastTextCell() {
		reserve(2);
		buffer[index++] = quote;
        openedQuote = false;
	}
	
	private void closeRow() {
		reserve(lineSeparator.length);
    	for (char eol : lineSeparator){
    		buffer[index++] = eol;
    	}
	}
	
	private void closeTextCellAndRow() {
		reserve(1 + lineSeparator.length);
		buffer[index++] = quote;
    	for (char eol : lineSeparator){
    		buffer[index++] = eol;
    	}
        openedQuote = false;
	}
	
	/**
	 * Flushes when nbChars more chars would not fit. Callers then write into buffer directly, so
	 * nbChars must not exceed buffer.length.
	 */
	private void reserve(int nbChars){
		if(index + nbChars > buffer.length)
			flush();
	}

    /**
     * index is reset only after a successful write; if the writer fails, the chars stay buffered.
     * The IOException goes through Util.rethrow and its result is thrown, so public methods
     * declare no IOException.
     */
    private void flush() {
        try {
            writer.write(buffer, 0, index);
            index = 0;
        } catch (IOException ioe) {
            throw Util.rethrow(ioe);
        }
    }
    
    /**
     * Finish the CSV edition, dump the buffer and close the destination.
     */
    public void close() {
    	// The closing quote of an open cell is still written. When the buffer is full, it goes
    	// straight to the writer after the flush.
    	if (openedQuote) {
    		if(index<buffer.length){
    			buffer[index++] = quote;
    			flush();
    		} else{
    			flush();
    			try {
    			    writer.write(quote);
    			} catch (IOException ioe) {
    			    throw Util.rethrow(ioe);
    			}
    		}
    	} else if (index > 0) {
    		flush();
    	}
        try {
            writer.close();
        } catch (IOException ioe) {
            throw Util.rethrow(ioe);
        }
        // After close, any later add call reads the null buffer and throws NullPointerException.
        buffer = null;
        openedQuote = false;
    }

}
