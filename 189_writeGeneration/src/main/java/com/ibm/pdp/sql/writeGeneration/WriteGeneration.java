package com.ibm.pdp.sql.writeGeneration;

import java.util.ArrayList;

/**
 * Write SQL file features
 */
public class WriteGeneration {
	
	// Contains each generation instruction
    private ArrayList<String> _generationLines;
    
    /**
     * Every method appends one or more lines in call order. Most are padded with spaces to 80
     * columns, and padding never shortens a line that is already longer.
     */
    public WriteGeneration() {
        _generationLines = new ArrayList<String>();
    }
    
    /**
     * Get generated lines
     * @return the generated lines
     */
    public ArrayList<String> getGenerationLines(){
    	// Returns the list field itself, so entries added or removed by the caller show up in
    	// later output.
    	return _generationLines;
    }
    
    /**
     * Generation of a Q2 QB QR QS QU Data element
     * @param openParenthese boolean
     * @param closeParenthese boolean
     * @param name String data element name
     * @param type String data element type
     * @param length String data element length
     * @param isQRBlock boolean
     * @param isQUBlock boolean
     * @param order String
     * @param x String comment
     */
    public void writeDataElementAlterForQ2QBQRQSQU(boolean openParenthese,boolean closeParenthese,
    		String name,String type,String length,boolean isQRBlock, boolean isQUBlock, String order,String x){
		// Column starts are type at 24, length at 36, and punctuation at 69 for QR and QU. A field
		// already past its column is not cut: "ADD  " plus a 20-char name ends at 25, so the type
		// follows with no gap.
		StringBuilder gg = new StringBuilder(80);
		// QU lines begin "(ADD" on the first element and " ADD" otherwise, so the name starts at
		// index 5 either way.
		if (isQUBlock){
			if (openParenthese) {
				gg.append("(ADD").append(" ").append(name);
			} else {
				gg.append(" ADD").append(" ").append(name);
			}
		}else if (isQRBlock && (order.equals("A") || order.equals("D"))){
			gg.append("DROP").append(" ").append(name);
		}else{
		    gg.append("ADD").append("  ").append(name);
		}
		
		// A QR drop line holds only the name padded to 32, plus a comma unless it is the last
		// element. It never gets a closing ")".
		if (isQRBlock && (order.equals("A") || order.equals("D"))){
			int i = gg.length();
    		while(i < 32 ){
    			gg.append(" ");
    			i++;
    		}
			if (!closeParenthese){
				gg.append(",");
			}
		}else{
		    // Type
			int i = gg.length();
    		while(i < 24 ){
    			gg.append(" ");
    			i++;
    		}
    		gg.append(type);

    		// Length
    		i = gg.length();
    		while(i < 36 ){
    			gg.append(" ");
    			i++;
    		}
    		gg.append(length);
    		
    		// The comment is preceded by one space only when it is non-empty.
    		if (x.length()!=0){
    			gg.append(" ");
    			gg.append(x);
    		}

    		// Only QR and QU lines get separator punctuation; other block types end after length
    		// or comment.
    		if (isQRBlock || isQUBlock){
	    		i = gg.length();
	    		while(i < 69 ){
	    			gg.append(" ");
	    			i++;
	    		}

	    		if (!closeParenthese){
	    			gg.append(",");
	    		}else{
	    			// The last element closes with ")" only for QU. A last QR element gets no
	    			// punctuation.
	    			if (isQUBlock){
	        			gg.append(")");
	    			}
	    		}
    		}
		}
		// Complete with space to 80
		int i = gg.length();
		while(i < 80 ){
			gg.append(" ");
			i++;
		}


        _generationLines.add(gg.toString());
    }
    
    /**
	 * Generation of a QP Data element
	 * @param openParenthese
	 * @param closeParenthese
	 * @param name
	 * @param type
	 * @param length
	 * @param comment
	 * @param order
	 */
	public void writeDataElementAlterForQP(boolean openParenthese,boolean closeParenthese,String name,
	    		String type,String length,String comment,String order ) {
		StringBuilder gg = new StringBuilder(80);
		
		// "MODIFY (" and "ADD    (" are both 8 chars, so the name always starts at index 8. Later
		// elements reach it through padding.
		if (openParenthese){
			if(order.equals("M")){
				gg.append("MODIFY (");
			}else{
				gg.append("ADD    (");
			}
		}
		
	    int i = gg.length();
    	while(i < 8 ){
    		gg.append(" ");
    		i++;
    	}

		// data element name
		gg.append(name);
		
        // Orders "A" and "D" write only the name. Otherwise type goes at 27, length at 39 and
        // comment at 51.
        if(!order.equals("A") && !order.equals("D")){
        	
			// type
    		i = gg.length();
    		while(i < 27 ){
    			gg.append(" ");
    			i++;
    		}
			
    		gg.append(type);
    		
    		// length
    		i = gg.length();
    		while(i < 39 ){
    			gg.append(" ");
    			i++;
    		}

    		gg.append(length);

			// comment
    		i = gg.length();
    		while(i < 51 ){
    			gg.append(" ");
    			i++;
    		}

			gg.append(comment);
        }
        
		// comma
		i = gg.length();
		// Punctuation sits at index 66, and the last element always closes with ")".
		while(i < 66 ){
			gg.append(" ");
			i++;
		}
		
		if (!closeParenthese){
			gg.append(",");
		}else{
			gg.append(")");
		}

		//  Complete with space to 80
		i = gg.length();
		while(i < 80 ){
			gg.append(" ");
			i++;
		}

		_generationLines.add(gg.toString());
	}
    
	/**
	 * Generation of a Q3 QY DataElement
	 * @param openParenthese boolean
	 * @param closeParenthese boolean
	 * @param  name String data element name
	 * @param     type String data element type
	 * @param     length String data element length
	 * @param     nullable blank or NOT NULL
	 */
	public void writeDataElementAlterForQ3QY(boolean openParenthese,boolean closeParenthese,
			String name,String type,String length,String nullable) {
		StringBuilder gg = new StringBuilder(80);

		// "ADD" appears only on the first element; every name starts at index 8.
		if(openParenthese){
			gg.append("ADD");
	    }
	    int i = gg.length();
    	while(i < 8 ){
    		gg.append(" ");
    		i++;
    	}

		// data element name
		gg.append(name);

		// type
		i = gg.length();
    		while(i < 27 ){
    			gg.append(" ");
    			i++;
    		}
			
		gg.append(type);
    		
    		// length
    		i = gg.length();
    		while(i < 39 ){
    			gg.append(" ");
    			i++;
    		}

		gg.append(length);
		
		//void or NOT NULL
		i = gg.length();
    		while(i < 57 ){
    			gg.append(" ");
    			i++;
    		}

		gg.append(nullable);
		// comma
		i = gg.length();
		// Comma at index 69 except on the last element, which gets neither comma nor ")".
		while(i < 69 ){
			gg.append(" ");
			i++;
		}
		
		if (!closeParenthese){
			gg.append(",");
		}

		//  Complete with space to 80
		i = gg.length();
		while(i < 80 ){
			gg.append(" ");
			i++;
		}
		_generationLines.add(gg.toString());
	}
	
    /**
	 * Generation of a QN DataElement
	 * @param name String data element name
	 * @param type String data element type
	 * @param length String data element length
	 * @param nullable blank or NOT NULL
	 */
	public void writeDataElementAlterForQN(String name,String type,String length, String nullable) {
        // One "ADD COLUMN" line per element with no separator punctuation. Fields start at 30, 42
        // and 53.
        StringBuilder gg = new StringBuilder(80);

        // Add
        gg.append("ADD COLUMN");

        // data element name
        gg.append(" ").append(name);

        // type
        int i = gg.length();
        while(i < 30 ){
            gg.append(" ");
            i++;
        }
        gg.append(type);
        
        // length
        i = gg.length();
        while(i < 42 ){
            gg.append(" ");
            i++;
        }
        gg.append(length);
        
        // NOT NULL...
        i = gg.length();
        while(i < 53 ){
            gg.append(" ");
            i++;
        }
        gg.append(nullable);
        
        //  Complete with space to 80
        i = gg.length();
        while(i < 80 ){
            gg.append(" ");
            i++;
        }
        _generationLines.add(gg.toString());
    }
    
    /**
	 * Generation of a QC DataElement
	 * @param name String data element name
	 * @param type String data element type
	 * @param length String data element length
	 * @param nullable String
	 * @param order String
	 */
	public void writeDataElementAlterForQC(String name, String type, String length,String nullable,String order) {
	
		StringBuilder gg = new StringBuilder(80);
		// Orders "A" and "D" write only "DROP name". Other orders write type at 27, size at 39 and
		// nullable at 52.
		if(order.equals("A") || order.equals("D")){
			gg.append("DROP ").append(name);
		}else{
			// "M" modifies; any order other than A, D or M adds.
			if(order.equals("M")){
				gg.append("MODIFY").append("  ").append(name);
			}else{
				gg.append("ADD").append("  ").append(name);
			}
		
	        // data element Type
	        int i = gg.length();
	        while(i < 27 ){
	            gg.append(" ");
	            i++;
	        }

	        gg.append(type);
	        
	        // data element Size
	        i = gg.length();
	        while(i < 39 ){
	            gg.append(" ");
	            i++;
	        }
	        gg.append(length);
	        
	        // data element nullable
	        i = gg.length();
	        while(i < 52 ){
	            gg.append(" ");
	            i++;
	        }
	        gg.append(nullable);
		}
        
		// QC lines always carry the X at index 71.
		_generationLines.add(writeEndLineWithParticularityX(gg,true));
	}
	
	/**
     * Generation of a QT QU Data element
     * @param openParenthese boolean
     * @param closeParenthese boolean
     * @param name String data element name
     * @param refDomain String data element type
     * @param length String data element length
     * @param x String comment
     * @param order String
     */
	public void writeDataElementAlterForQT(boolean openParenthese,boolean closeParenthese,
    		String name,String refDomain,String length,String x, String order){
		
	    StringBuilder gg = new StringBuilder(80);
    	// The first element opens with "(" and the others with a space, so the keyword and name
    	// line up in both.
    	if (openParenthese){
    		if(order.equals("A") || order.equals("D")){
    			gg.append("(DROP ").append(name);
    		}else{
    			gg.append("(ADD ").append(name);
    		}
    	}else{	    		
    		if(order.equals("A") || order.equals("D")){
    			gg.append(" DROP ").append(name);
    		}else{
    			gg.append(" ADD ").append(name);
    		}
    	}
	    
		// type
		int i = gg.length();
		while(i < 24 ){
			gg.append(" ");
			i++;
		}

		// Drop lines write only the name, so their punctuation sits at index 24 instead of 69.
		if(!order.equals("A") && !order.equals("D")){
			gg.append(refDomain);

			// length
			i = gg.length();
			while(i < 36 ){
				gg.append(" ");
				i++;
			}

			gg.append(length);

			// x
			i = gg.length();
			while(i < 48 ){
				gg.append(" ");
				i++;
			}

			gg.append(x);
		
			i = gg.length();
			while(i < 69 ){
				gg.append(" ");
				i++;
			}

		}
		if (closeParenthese){
			gg.append(")");
		}else{
			gg.append(",");
		}

        // Complete with space to 80
        i = gg.length();
        while(i < 80 ){
            gg.append(" ");
            i++;
        }

	
		_generationLines.add(gg.toString());
    }
    
    /**
     * Generation of a table DataElement
     * @param isFirstElement boolean
     * @param isLastElement  boolean
	 * @param name String data element name
	 * @param type String data element type
	 * @param length String data element length
	 * @param comment String source file line of a db data element
	 * @param suppressComma boolean
	 * @param blockBaseType String blockBase type
	 * @param internalFormat String internalFormat
	 */
	public void writeDataElementTable(boolean isFirstElement,boolean isLastElement,
			String name,String type,String length,String comment, 
			boolean suppressComma, String blockBaseType, String internalFormat) {
	    // Only QC lines get the X at index 71.
	    boolean xNecessary = blockBaseType.equals("QC");
	    // A Q3 column whose comment is exactly "NOT NULL DEFAULT" gets its closing punctuation on
	    // an extra default-value line instead of this one.
	    boolean specialForQ3 = blockBaseType.equals("Q3") && comment.equals("NOT NULL DEFAULT");
	    // A type containing "TIME ZONE" with a non-blank comment moves the comment and its
	    // punctuation to a second line starting at index 45.
	    boolean specialTimestamp = type.indexOf("TIME ZONE")!=-1 && comment.trim().length()>0;
		// QR uses its own layout and never reaches the padding, punctuation or X logic below.
		if (blockBaseType.equals("QR")){
			writeDataElementTableForQR(isFirstElement,isLastElement,name,type,length,comment,suppressComma);
		}else{
		    StringBuilder gg = new StringBuilder(80);
		    // " (" and "  " are both two chars, so names start at index 2 on every line.
		    if (isFirstElement){
		        gg.append(" (").append(name);
		    }else{
		        gg.append("  ").append(name);
		    }
		    // A type of spaces alone counts as blank here, but length and comment count as present
		    // if they hold any character. With all three empty, the line holds only the name and
		    // punctuation.
		    if (type.trim().length()>0 || length.length()!=0 || comment.length()!=0) {
		        
		        // type
				int i = gg.length();
		        while(i < 21 ){
		            gg.append(" ");
		            i++;
		        }
		        gg.append(type);
		        // Punctuation goes right after the last non-empty field, so it moves left when
		        // length and comment are empty.
		        if (length.length()==0 && comment.length()==0){
		            if(suppressComma==false){
		                if (isLastElement){
		                    gg.append(")");
		                }else{
		                   gg.append(",");
		                }
		            }
		        }else{
		           // length
		            i = gg.length();
		            while(i < 33 ){
		                gg.append(" ");
		                i++;
		            }
		            gg.append(length);
		            if (comment.length()==0){
		                if(suppressComma==false){
		                    if (isLastElement){
		                        gg.append(")");
		                    }else{
		                       gg.append(",");
		                    }
		                }
		            }else{
		                // comment
		            	if ( blockBaseType.equals("QP") ) {
		            		i= gg.length();
		            		while (i < 44) {
		            			gg.append(" ");
		            			i++;
		            		}
		            	}
		            	else {
		                    i= gg.length();
		                    while(i < 45 ){
		                        gg.append(" ");
		                        i++;
		                    }
		            	}
		            	// In the time zone case the comment and punctuation are deferred to the
		            	// extra line written after this one.
		            	if(specialTimestamp==false){
				            gg.append(comment);
			                if(suppressComma==false){
			                    // With specialForQ3 nothing is appended here; the default-value
			                    // line carries the ")" or ",".
			                    if (isLastElement && specialForQ3==false){
			                        gg.append(")");
			                    }else if (specialForQ3==false){
			                       gg.append(",");
			                    }
			                }
		            	}
		            }
		        }
		    } else {
		        if(suppressComma==false){
		            if (isLastElement){
		                gg.append(")");
		            }else{
		               gg.append(",");
		            }
		        }
		    }
		    _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
		    //Specific for TIMEZONE
		    if(specialTimestamp==true){
				gg = new StringBuilder(80);
		        for(int i=0;i<45;i++){
		            gg.append(" ");
		        }
				gg.append(comment);
                if(suppressComma==false){
                    if (isLastElement && specialForQ3==false){
                        gg.append(")");
                    }else if (specialForQ3==false){
                       gg.append(",");
                    }
                }
			    _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
		    }
		    //Specific for Q3
		    if(specialForQ3==true){
				gg = new StringBuilder(80);
		        // DATETIME gets CURRENT_TIMESTAMP. NUMERIC, DECIMAL or any type containing "INT"
		        // gets ZERO when internalFormat is non-blank and ' ' otherwise. All other types
		        // get the reverse.
		        if (type.equals("DATETIME")){
		            gg.append("CURRENT_TIMESTAMP");
		        }else if(type.equals("NUMERIC") || type.equals("DECIMAL") || type.contains("INT") ){
		            if(internalFormat.trim().length() > 0){
		                gg.append("ZERO");
		            }else{
		                gg.append("' '");
		            }
		        }else{
		            if(internalFormat.trim().length() > 0){
		                gg.append("' '");
		            }else{
		                gg.append("ZERO");
		            }
		        }
                if (isLastElement){
                    gg.append(")");
                }else{
                   gg.append(",");
                }
			    // Space to 80
			    int i =gg.length();
			    while(i<80){
				    gg.append(" ");
				    i++;
			    }
		        _generationLines.add(gg.toString());
		    }
		}
	}
	

    /**
	 * Generation of a C3 DataElement
	 * @param isFirstElement boolean
	 * @param isLastElement  boolean
	 * @param name String data element name
	 * @param rest String label
	 * @param suppress boolean
	 */
	public void writeDataElementForC3(boolean isFirstElement,boolean isLastElement,String name,String rest,boolean suppress) {
		StringBuilder gg = new StringBuilder(80);
		// "            (" and the 13-space indent are both 13 chars, keeping names at index 13.
		if (isFirstElement){
			gg.append("            (");
		}else{
			gg.append("             ");
		}

		gg.append(name);

		// IS '
		int i = gg.length();
		while(i < 32 ){
			gg.append(" ");
			i++;
		}

		// "IS '" starts at index 32 unless the name already runs past it.
		gg.append("IS '");
		
		// With suppress, the empty literal "IS ''" is closed directly by ")" or ",".
		if(suppress==false){
			// comment
			gg.append(rest);

			// end comment
			i = gg.length();
			while(i < 66 ){
				gg.append(" ");
				i++;
			}

			if (isLastElement){
				gg.append("')");
			}else{
				gg.append("',");
			}
		}else{
			if (isLastElement){
				gg.append("')");
			}else{
				gg.append("',");
			}
		}
		
		//  Complete with space to 80
		i = gg.length();
		while(i < 80 ){
			gg.append(" ");
			i++;
		}
		_generationLines.add(gg.toString());
		// The last element is followed by a separate ";" line.
		if (isLastElement){
			gg = new StringBuilder(80);
			gg.append(";");
			//  Complete with space to 80
			i = gg.length();
			while(i < 80 ){
				gg.append(" ");
				i++;
			}
			_generationLines.add(gg.toString());				
		}
	}
	
	/**
	 * Generation of a table DataElement for QR
	 * @param isFirstElement boolean
	 * @param isLastElement  boolean
	 * @param name String data element name
	 * @param type String data element type
	 * @param length String data element length
	 * @param comment String source file line of a db data element
	 * @param suppressComma boolean
	 */
	public void writeDataElementTableForQR(boolean isFirstElement,boolean isLastElement,
			String name,String type,String length,String comment,boolean suppressComma) {
	       StringBuilder gg = new StringBuilder(80);

	       if (isFirstElement){
	           gg.append("COLUMNS ARE ").append(name);
	       }else{
	           gg.append("            ").append(name);
	       }

	       // Type
	       int i = gg.length();
	       while(i < 31 ){
	               gg.append(" ");
	               i++;
	           }
	       gg.append(": ").append(type);
	       // length
	       i = gg.length();
	       while(i < 45 ){
	           gg.append(" ");
	           i++;
	       }
	       gg.append(length);
	       // comment
	       i = gg.length();
	       while(i < 55 ){
	           gg.append(" ");
	           i++;
	       }
	       gg.append(comment);
	       i = gg.length();
           while(i < 65 ){
               gg.append(" ");
               i++;
           }
           if (!isLastElement){
              gg.append(",");
           }
	       //  Complete with space to 80
	       i = gg.length();
	       while(i < 80 ){
	           gg.append(" ");
	           i++;
	       }

	       _generationLines.add(gg.toString());
	}

    
	
	/**
	 * Generation of a C4 DataElement
	 * @param isFirstElement boolean
	 * @param isLastElement  boolean
	 * @param name String data element name
	 * @param label String label
	 * @param suppress boolean
	 * @param isGCLabel boolean
	 */
	public void writeDataElementForC4(boolean isFirstElement,boolean isLastElement,String name,String label,boolean suppress, boolean isGCLabel) {
		StringBuilder gg = new StringBuilder(80);
		if (isFirstElement){
			gg.append("            (");
		}else{
			gg.append("             ");
		}
		gg.append(name);
		int i = gg.length();

		while(i < 32 ){
			gg.append(" ");
			i++;
		}
		
		// "IS" has no trailing space, so with suppress the line reads "IS''" followed by ")" or
		// ",".
		gg.append("IS");
		
		if(suppress==true){
			gg.append("'");
			if (isLastElement){
				gg.append("')");
			}else{
				gg.append("',");
			}
		}
		
		//  Complete with space to 80
		i = gg.length();
		while(i < 80 ){
			gg.append(" ");
			i++;
		}
		_generationLines.add(gg.toString());
		
		// The label goes on its own line. Non-GC labels start at index 20 and close at 57.
		if(suppress==false){
			gg = new StringBuilder(80);
			if (!isGCLabel){
				i = gg.length();
				while(i < 20 ){
					gg.append(" ");
					i++;
				}
				gg.append("'").append(label);
				// end comment
				i = gg.length();
				while(i < 57 ){
					gg.append(" ");
					i++;
				}
			}else if (label.trim().length() > 77){
				// long label split over several lines
		        boolean isFirstLine = true;
	            int i1 = 0;
	            // Each chunk opens with a quote (first chunk) or a space (later chunks) and is
	            // emitted once it exceeds 79 chars, so it holds 80 chars. A 100-char label gives
	            // "'" plus 79 chars, then " " plus 21 chars followed by the closing quote and
	            // punctuation.
	            for(int i2 = 0 ; i2<label.trim().length() ;i2++){
	                if(i1==0){
	                    i1=i1+1;
	                    if(isFirstLine){
	                        gg.append("'");
	                    }else{
	                        gg.append(" ");
	                    }
	                    isFirstLine = false;
	                }
	                gg.append(label.charAt(i2));
	                if (gg.length()>79){
	                    _generationLines.add(gg.toString());
	                    gg = new StringBuilder(80);
	                    i1=0;
	                }
	            }
			}else{
				// A GC label of up to 77 chars fits one line with its quote and two closing chars:
				// 1 + 77 + 2 = 80.
				gg.append("'").append(label);
			}
			// When the split label ends exactly on a chunk boundary, gg is empty here and this
			// closing punctuation forms a line of its own.
			if (isLastElement){
				gg.append("')");
			}else{
				gg.append("',");
			}
			//  Complete with space to 80
			i = gg.length();
			while(i < 80 ){
				gg.append(" ");
				i++;
			}
			_generationLines.add(gg.toString());			
		}
		
		// The last element is followed by a separate ";" line.
		if (isLastElement){
			gg = new StringBuilder(80);
			gg.append(";");
			//  Complete with space to 80
			i = gg.length();
			while(i < 80 ){
				gg.append(" ");
				i++;
			}
			_generationLines.add(gg.toString());				
		}
	}

	/**
	 * Generation of a C4 DataElement for QP BlockBase
	 * @param name String data element name
	 * @param label String label
	 * @param suppress boolean
	 * @param tableName String
	 * @param isGCLabel boolean
	 */
	public void writeDataElementForQPForC4(String name,String label,boolean suppress,String tableName, boolean isGCLabel) {
		StringBuilder gg = new StringBuilder(80);
		// The column is qualified as table.name, and "IS" lands at index 65 unless that text is
		// longer.
		gg.append("COMMENT ON COLUMN ").append(tableName).append(".").append(name);
		int i = gg.length();

		while(i < 65 ){
			gg.append(" ");
			i++;
		}
		
		gg.append("IS");
		
		// An empty comment stays on the "IS" line as "IS ''" with no ";". Otherwise the label
		// follows on the next line and ends in "';".
		if(suppress==true){
			gg.append(" ''");
		}		
		//  Complete with space to 80
		i = gg.length();
		while(i < 80 ){
			gg.append(" ");
			i++;
		}
		_generationLines.add(gg.toString());

		if(suppress==false){
			gg = new StringBuilder(80);
			if (!isGCLabel){
				// space position 1 to 20
				i = gg.length();
				while(i < 20 ){
					gg.append(" ");
					i++;
				}
				gg.append("'").append(label);
				// end comment
				i = gg.length();
				while(i < 57 ){
					gg.append(" ");
					i++;
				}
			}else if (label.trim().length() > 77){
				// long label split over several lines
		        boolean isFirstLine = true;
	            int i1 = 0;
	            // Same 80-char chunking as the C4 data element: quote or space, then 79 label
	            // chars per line.
	            for(int i2 = 0 ; i2<label.trim().length() ;i2++){
	                if(i1==0){
	                    i1=i1+1;
	                    if(isFirstLine){
	                        gg.append("'");
	                    }else{
	                        gg.append(" ");
	                    }
	                    isFirstLine = false;
	                }
	                gg.append(label.charAt(i2));
	                if (gg.length()>79){
	                    _generationLines.add(gg.toString());
	                    gg = new StringBuilder(80);
	                    i1=0;
	                }
	            }
			}else{
				gg.append("'").append(label);
			}
				// "';" is appended even when the split left gg empty, giving a line holding only
				// the closing quote.
				gg.append("';");
			//  Complete with space to 80
			i = gg.length();
			while(i < 80 ){
				gg.append(" ");
				i++;
			}
			_generationLines.add(gg.toString());			
		}

	}
	
	/**
	 * Generation of a C4 DataElement for QN BlockBase
	 * @param name String data element name
	 * @param label String label
	 * @param suppress boolean
	 * @param tableName String
	 * @param isGCLabel boolean
	 */
	public void writeDataElementForQNForC4(String name,String label,boolean suppress,String tableName,boolean isGCLabel) {
		StringBuilder gg = new StringBuilder(80);
		// Layout is "COMMENT ON COLUMN name", then "ON table" at index 37 and "IS" at 68.
		gg.append("COMMENT ON COLUMN ").append(name);
		int i = gg.length();

		while(i < 37 ){
			gg.append(" ");
			i++;
		}
		
		gg.append("ON ").append(tableName);
		i = gg.length();
		while(i < 68 ){
			gg.append(" ");
			i++;
		}

		gg.append("IS");
		
		if(suppress==true){
			gg.append(" ''");
		}		
		//  Complete with space to 80
		i = gg.length();
		while(i < 80 ){
			gg.append(" ");
			i++;
		}
		_generationLines.add(gg.toString());

		if(suppress==false){
			gg = new StringBuilder(80);
			if (!isGCLabel){
				// space position 1 to 20
				i = gg.length();
				while(i < 20 ){
					gg.append(" ");
					i++;
				}
				gg.append("'").append(label);
				// end comment
				i = gg.length();
				while(i < 57 ){
					gg.append(" ");
					i++;
				}
			}else if (label.trim().length() > 77){
				// long label split over several lines
		        boolean isFirstLine = true;
	            int i1 = 0;
	            // Same 80-char chunking as the C4 data element: quote or space, then 79 label
	            // chars per line.
	            for(int i2 = 0 ; i2<label.trim().length() ;i2++){
	                if(i1==0){
	                    i1=i1+1;
	                    if(isFirstLine){
	                        gg.append("'");
	                    }else{
	                        gg.append(" ");
	                    }
	                    isFirstLine = false;
	                }
	                gg.append(label.charAt(i2));
	                if (gg.length()>79){
	                    _generationLines.add(gg.toString());
	                    gg = new StringBuilder(80);
	                    i1=0;
	                }
	            }
			}else{
				gg.append("'").append(label);
			}
				// "';" is appended even when the split left gg empty, giving a line holding only
				// the closing quote.
				gg.append("';");
			//  Complete with space to 80
			i = gg.length();
			while(i < 80 ){
				gg.append(" ");
				i++;
			}
			_generationLines.add(gg.toString());			
		}

	}

	
	/**
	 * Generation of a view DataElement
	 * @param name String data element name
	 * @param comma boolean
	 * @param xNecessary boolean
	 * @param isQUQTBlock boolean
	 */
	public void writeDataElementView(String name,boolean comma, boolean xNecessary,boolean isQUQTBlock) {
	   StringBuilder gg = new StringBuilder(80);
	   gg.append(" ").append(name);
	   // Without comma the line holds only the name. With it, the comma sits at index 37 for QU/QT
	   // and 56 otherwise.
	   if(comma){
	       int i = gg.length();
	       if(isQUQTBlock){
	           while(i < 37 ){
	               gg.append(" ");
	               i++;
	           }
	       }else{
               while(i < 56 ){
                   gg.append(" ");
                   i++;
               }	           
	       }
	       gg.append(",");
	   }
       _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));       
	}

	
	/**
	 * Generation of a index/foreign DataElement
	 * @param isIndexElement
	 * @param isLastColumnOfIndex
	 * @param formalName
	 * @param isDataElementView
	 * @param isDataElementLine
	 * @param order
	 * @param xNecessary
	 */
	public void writeDataElement(boolean isIndexElement,boolean isLastColumnOfIndex,
			String formalName,boolean isDataElementView,
			boolean isDataElementLine,String order,boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		// Only the element flagged isIndexElement opens with "(". View elements are indented one
		// space more than the others.
		if (isIndexElement) {
			if(isDataElementView){
				gg.append(" (").append(formalName);
			}else{
				gg.append("(").append(formalName);
			}
		} else {
		    if(isDataElementView){
	               gg.append("  ").append(formalName);
		    }else{
	               gg.append(" ").append(formalName);
		    }
		}
		
		// profile Ascended or descended
		int i = gg.length();
		while (i < 20) {
			gg.append(" ");
			i++;
		}
		
    	// The order field is always 4 chars ("ASC ", "DESC" or blanks), so punctuation lands at
    	// index 24. View elements skip it and put punctuation at 20.
    	if (isDataElementView == false) {
			if (order.equals("A")) {
				gg.append("ASC ");
			} else if (order.equals("D")) {
				gg.append("DESC");
			} else {
				gg.append("    ");
			}
    	}

		// comma
		if (isDataElementLine == false) {
			if (isLastColumnOfIndex) {
				gg.append(")");
			} else {
				gg.append(",");
			}
		}

		_generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}
	
	
	/**
	 * Generation of a DeleteIndexLine
	 * @param externalName
	 * @param xNecessary
	 */
	public void writeDeleteIndexLine(String externalName, boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("DROP").append(" ").append("INDEX").append(" ").append(externalName);

        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}

	/**
	 * Generation of a delete special line for foreign key
	 * @param nomTable
	 * @param nomExterne
	 * @param xNecessary 
	 */
	public void writeDeleteForeignKeyLine(String nomTable,String nomExterne,boolean xNecessary) {
	    StringBuilder gg = new StringBuilder(80);
	    gg.append("ALTER").append(" ").append("TABLE").append(" ").append(nomTable);
	    // The ALTER TABLE line is padded here without the X; only the DROP line below takes
	    // xNecessary.
	    int i = gg.length();
		while(i < 80 ){
			gg.append(" ");
			i++;
		}
		_generationLines.add(gg.toString());
		gg = new StringBuilder(80);
	    gg.append("    ").append("DROP").append(" ").append("FOREIGN KEY").append(" " + nomExterne);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}
	
    /**
     * Generation of a delete special line for primarykey
     * @param nomTable
     * @param xNecessary 
     */
    public void writeDeletePrimaryKeyLine(String nomTable,boolean xNecessary) {
        StringBuilder gg = new StringBuilder(80);
        gg.append("ALTER").append(" ").append("TABLE").append(" ").append(nomTable);
        // Unlike the foreign key variant, both lines here take xNecessary.
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
        gg = new StringBuilder(80);
        gg.append("    ").append("DROP").append(" ").append("PRIMARY KEY").append(" ");
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
    }

	/**
	 * Generation of a DeleteTablespaceLine
	 * @param externalName
	 * @param xNecessary
	 */
	public void writeDeleteTablespaceLine(String externalName, boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("DROP").append(" ").append("DBEFILESET").append(" ").append(externalName);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}

	/**
	 * Generation of a DeleteTableLine
	 * @param externalName
	 * @param xNecessary
	 */
	public void writeDeleteTableLine(String externalName,boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("DROP").append(" ").append("TABLE").append(" ").append(externalName);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}

	/**
	 * Generation of a DeleteViewLine
	 * @param externalName
	 * @param xNecessary
	 */
	public void writeDeleteViewLine(String externalName,boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("DROP").append(" ").append("VIEW").append(" ").append(externalName);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}
	
	/***
	 * Generation of an AlterLine
	 * @param externalName
	 * @param xNecessary
	 */
	
	
	public void writeAlterLine(String externalName, boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("ALTER").append(" ").append("TABLE").append(" ").append(externalName);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}

	/***
	 * Generation of an indexlineCreate
	 * @param externalName
	 * @param isUnique
	 * @param xNecessary
	 */
	
	
	public void writeIndexLineCreate(String externalName,boolean isUnique, boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("CREATE").append(" ");
		
		if (isUnique) {
			gg.append("UNIQUE ");
		}
		
		gg.append("INDEX").append(" ").append(externalName);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}

	/***
	 * Generation of an indexlineOn
	 * @param tableName
	 * @param xNecessary
	 * @param isGCBlock
	 */
	
	public void writeIndexLineOn(String tableName, boolean xNecessary,boolean isGCBlock) {
		StringBuilder gg = new StringBuilder(80);
		if(isGCBlock){
			gg.append(" ON ").append(tableName);
		}else{
			gg.append("ON ").append(tableName);
		}
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}

		
	/***
	 * Generation of indexLine for a block C4
	 * @param externalName
	 * @param indLabel
	 */
	
	
	public void writeIndexLineForC4(String externalName, String indLabel) {
        StringBuilder gg = new StringBuilder(80);
        gg.append("COMMENT ON INDEX").append(" ").append(externalName);
        int i = gg.length();
        while(i < 54 ){
            gg.append(" ");
            i++;
        }	    
        gg.append("IS");
		//  Complete with space to 80
		i = gg.length();
		while(i < 80 ){
			gg.append(" ");
			i++;
		}		
		_generationLines.add(gg.toString());
		gg = new StringBuilder(80);
		// Labels up to 30 chars go on one line, with the quote at 20 and "';" at 52. Longer labels
		// are split into 80-char chunks starting at index 0.
		if(indLabel.length()<= 30){
			i = gg.length();
			while(i < 20 ){
				gg.append(" ");
				i++;
			}
			gg.append("'").append(indLabel);
			// end comment
			i = gg.length();
			while(i < 52 ){
				gg.append(" ");
				i++;
			}							
	        gg.append("';");		
			i = gg.length();
			while(i < 80 ){
				gg.append(" ");
				i++;
			}
			_generationLines.add(gg.toString());
		}else{
	        boolean isFirstLine = true;
	        String genLine;
            int i1 = 0;
            gg = new StringBuilder(80);
            for(int i2 = 0 ; i2<indLabel.trim().length() ;i2++){
                if(i1==0){
                    i1=i1+1;
                    if(isFirstLine){
                        gg.append("'");
                    }else{
                        gg.append(" ");
                    }
                    isFirstLine = false;
                }
                gg.append(indLabel.charAt(i2));
                if (gg.length()>79){
                    genLine=gg.toString();
                    _generationLines.add(genLine);
                    gg = new StringBuilder(80);
                    i1=0;
                }										
            }
            // last line
            if(gg.toString().trim().length()>0){
            	gg.append("';");
    	        _generationLines.add(gg.toString());
            }else{
            	_generationLines.add("';");
            }
	      		        
		}		
	}
	
	
	/**
	 * Generation of a foreignKeyLine
	 * @param nomTable
	 * @param xNecessary
	 */
	public void writeForeignKeyLineAlterTable(String nomTable,boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("ALTER").append(" ").append("TABLE").append(" ").append(nomTable);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}
	/**
	 * Generation of a foreignKeyLine
	 * @param kExternalName
	 * @param blockbaseType
	 * @param keyLine
	 */
	public void writeForeignKeyLineConstraint(String kExternalName,String blockbaseType,int keyLine) {
		StringBuilder gg = new StringBuilder(80);
		if (blockbaseType.equals("QB")) {
			gg.append("         FOREIGN KEY ").append(kExternalName);			
		}else if (blockbaseType.equals("QC") && keyLine==180){
			gg.append("   ADD   FOREIGN KEY");
		}else if (blockbaseType.equals("QY") || blockbaseType.equals("Q3") || blockbaseType.equals("QC") || blockbaseType.equals("QP")) {
		    // QP and Q3 put two spaces after CONSTRAINT; QY and QC put one.
		    if ( blockbaseType.equals("QP") || blockbaseType.equals("Q3")){
		        gg.append("   CONSTRAINT  ").append(kExternalName);
		    }else{
	            gg.append("   CONSTRAINT ").append(kExternalName);
		    }
		} else {
			gg.append("   ADD   FOREIGN KEY ").append(kExternalName);
		} 
        // The X follows the block type QC, not a caller flag.
        _generationLines.add(writeEndLineWithParticularityX(gg,blockbaseType.equals("QC")));
	}

	/**
	 * Generation of a foreignKeyLine
	 * @param nomTable
	 * @param xNecessary
	 */
	public void writeForeignKeyLineReference(String nomTable,boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("    REFERENCES").append(" ").append(nomTable);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}

    /**
     * Generation of a foreignKeyLine
     * @param foreignType
     */
    public void writeForeignKeyLineOn(String foreignType) {
        StringBuilder gg = new StringBuilder(80);
        // Only "C", "R" and "S" produce a line; any other value writes nothing.
        if(foreignType.equals("C")){
            gg.append("       ON DELETE CASCADE");
        }
        if(foreignType.equals("R")){
            gg.append("       ON DELETE RESTRICT");
        }
        if(foreignType.equals("S")){
            gg.append("       ON DELETE SET NULL");
        }
        if(gg.length()>0){
        	_generationLines.add(writeEndLineWithParticularityX(gg,false));
        }
    }

	
	
	/**
	 * Generation of a primaryKeyLine
	 * @param nomTable
	 */
	public void writePrimaryKeyLineAlterTable(String nomTable) {
	    StringBuilder gg = new StringBuilder(80);
	    gg.append("ALTER").append(" ").append("TABLE").append(" ").append(nomTable);
        _generationLines.add(writeEndLineWithParticularityX(gg,false));
	}

	/**
	 * Generation of a primaryKeyLine
	 * @param pkExternalName
	 */
	public void writePrimaryKeyLineConstraint(String pkExternalName) {
	    StringBuilder gg = new StringBuilder(80);
	    gg.append("   CONSTRAINT  ").append(pkExternalName);
        _generationLines.add(writeEndLineWithParticularityX(gg,false));
	}

	/**
	 * Generation of a primaryKeyLine
	 * @param isFirstElement boolean
	 * @param isLastColumn boolean
	 * @param name String Data Element Name
	 */
	public void writePrimaryKeyLineForQC(boolean isFirstElement, boolean isLastColumn, String name) {
		// Length = 31
	    StringBuilder gg = new StringBuilder(80);
	    // "PRIMARY KEY (" is 13 chars, matching the 13-space indent of later columns.
	    if (isFirstElement){
	        gg.append("PRIMARY KEY (").append(name);
	    }else{
	        gg.append("             ").append(name);
	    }
		int i = gg.length();
		while(i < 31 ){
			gg.append(" ");
			i++;
		}
		
        // The last column closes two parentheses with "))".
        if (isLastColumn){
        	gg.append("))");
        }else{
        	gg.append(",");
        }
        _generationLines.add(writeEndLineWithParticularityX(gg,true));
	}

	/**
	 * Generation of a primaryKeyLine
	 * @param isFirstElement boolean
	 * @param isLastColumn boolean
	 * @param name String Data Element Name
	 * @param pkExternalName String
	 * @param order String
	 */
	public void writePrimaryKeyLineForQR(boolean isFirstElement,boolean isLastColumn, String name, String pkExternalName, String order) {
	    StringBuilder gg = new StringBuilder(80);
        // Only the first column carries "PRIMARY KEY name" and "IS" at 40. Every column's name
        // sits at 43 and its order at 62.
        if (isFirstElement){
            gg.append("PRIMARY KEY ").append(pkExternalName);
        }
		int i = gg.length();
		while(i < 40 ){
			gg.append(" ");
			i++;
		}
		
        if (isFirstElement){
            gg.append("IS");
        }
		i = gg.length();
		while(i < 43 ){
			gg.append(" ");
			i++;
		}
		gg.append(name);

		// order
		i = gg.length();
		while(i < 62 ){
			gg.append(" ");
			i++;
		}

		if (order.equals("A")){
			gg.append("ASC ");
		}else if(order.equals("D")){
			gg.append("DESC");
		}else{
			gg.append("    ");
		}

		if (isLastColumn==false){
			gg.append(",");
		}
        i = gg.length();       
		while(i < 80 ){
			gg.append(" ");
			i++;
		}
		
		_generationLines.add(gg.toString());
	}
	
	/**
	 * Generation of a tablespaceLine
	 * @param externalName
	 * @param cobloc
	 * @param blockbaseType
	 */
	public void writeTablespaceLine(String externalName,String cobloc, String blockbaseType) {
		StringBuilder gg = new StringBuilder(80);
		
		// QS, QC and QR each write their own statement, and only QC gets the X.
		if (blockbaseType.equals("QS")){
			gg.append("ACQUIRE").append(" PUBLIC ").append(" DBSPACE").append(" NAMED ").append(externalName);
			_generationLines.add(writeEndLineWithParticularityX(gg,false));
		}else if (blockbaseType.equals("QC")){
		    gg.append("CREATE SCHEMA AUTHORIZATION").append(" ").append(externalName);
		    _generationLines.add(writeEndLineWithParticularityX(gg,true));
		}else{

			if (blockbaseType.equals("QR")){
				gg.append("CREATE STORAGE-AREA ").append(externalName);
				_generationLines.add(writeEndLineWithParticularityX(gg,false));
			}else{
				gg.append("CREATE").append(" ").append("TABLESPACE").append(" ").append(externalName);

                int i = gg.length();
                while(i < 46 ){
                    gg.append(" ");
                    i++;
                }
				// QP omits the "IN cobloc" clause, but the padding to 46 is still applied.
				if (!blockbaseType.equals("QP")){
		            gg.append("IN").append(" ").append(cobloc);
				}            		
	            _generationLines.add(writeEndLineWithParticularityX(gg,false));
			}
		}
	}

	/**
	 * Generation of a tablespaceLine End for QR (add schema)
	 */
	public void writeTablespaceLineEndForQR(String cobloc) {
	   	StringBuilder gg = new StringBuilder(80);
		gg.append("FOR SCHEMA").append(" ").append(cobloc);
		_generationLines.add(writeEndLineWithParticularityX(gg,false));
	}

	/**
	 * Generation of a tableLine
	 * @param externalName
	 * @param xNecessary
	 */
	public void writeTableLineBegin(String externalName,boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("CREATE").append(" ").append("TABLE").append(" ").append(externalName);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}
	
	/***
	 * Generation of a commentLine For blockbase C3
	 * @param nom
	 * @param labellien
	 * @param suppress
	 * @param blockbaseType
	 */
	
	public void writeLineForC3(String nom, String labellien,boolean suppress,String blockbaseType) {
		StringBuilder gg = new StringBuilder(80);
		
		// "LABEL ON TABLE " and "LABEL ON" plus seven spaces are both 15 chars, so nom starts at
		// index 15 either way; "IS" goes at 52.
		if(blockbaseType.equals("Q2")){
			gg.append("LABEL").append(" ").append("ON").append(" ").append("TABLE").append(" ").append(nom);
		}else{
			gg.append("LABEL").append(" ").append("ON").append("       ").append(nom);
		}
		
        int i = gg.length();
        while(i < 52 ){
            gg.append(" ");
            i++;
        }

        gg.append("IS");

        // With suppress, the empty label closes the statement on this line and no label line
        // follows.
        if(suppress==true){
            gg.append(" ").append("''").append(";");
        }
        i = gg.length();
        while(i < 80 ){
                gg.append(" ");
                i++;
            }
        _generationLines.add(gg.toString());    
        
        gg = new StringBuilder(80);
		// second line if label not empty
        if(suppress==false){
        	// Fifteen spaces and a quote put the label at index 16, and the closing "';" sits at
        	// 46. A label up to 30 chars keeps that column.
        	gg.append("               '").append(labellien);
        	i = gg.length();
        	while(i < 46 ){
        		gg.append(" ");
        		i++;
        	}
        	gg.append("';");

	        i = gg.length();
	        while(i < 80 ){
	                gg.append(" ");
	                i++;
	            }
	        _generationLines.add(gg.toString());    
	        gg = new StringBuilder(80);
		}	    
		// third line
		gg.append("LABEL").append(" ").append("ON").append(" ").append(nom);
        // The trailing "LABEL ON nom" line is written in every case, after any label line.
        i = gg.length();
        while(i < 80 ){
                gg.append(" ");
                i++;
            }
        _generationLines.add(gg.toString());    
	}
	
	/***
	 * Generation of a commentLine For blockbase C4
	 * @param nom
	 * @param labellien
	 * @param suppress
	 * @param blockbaseType
	 * @param isView
	 */
	
	
	public void writeLineForC4(String nom, String labellien,boolean suppress,String blockbaseType,boolean isView) {
		StringBuilder gg = new StringBuilder(80);
		// "VIEW " plus " " makes "COMMENT ON VIEW  " 17 chars like "COMMENT ON TABLE ", so nom
		// starts at index 17.
		if(blockbaseType.equals("QN") && isView==true ){			
			gg.append("COMMENT").append(" ").append("ON").append(" ").append("VIEW ").append(" ").append(nom);
		}else{
			gg.append("COMMENT").append(" ").append("ON").append(" ").append("TABLE").append(" ").append(nom);
			
		}
		
        int i = gg.length();
        while(i < 54 ){
            gg.append(" ");
            i++;
        }

        gg.append("IS");

        if(suppress==true){
            gg.append(" ").append("''").append(";");
        }
        i = gg.length();
        while(i < 80 ){
                gg.append(" ");
                i++;
            }
        _generationLines.add(gg.toString());    
        
        gg = new StringBuilder(80);
		// second line if label not empty
        if(suppress==false){
        	// A label of up to 36 chars fits before the closing column: 16 + 36 = 52, where "';"
        	// goes.
        	if(labellien.length()<=36 ){
        		gg.append("               '").append(labellien);
        		i = gg.length();
        		while(i < 52 ){
        			gg.append(" ");
        			i++;
        		}
        		gg.append("';");

        		i = gg.length();
        		while(i < 80 ){
        			gg.append(" ");
        			i++;
	        	}
        		_generationLines.add(gg.toString());    
        		gg = new StringBuilder(80);
        	}else{
		        boolean isFirstLine = true;
		        String genLine;
	            int i1 = 0;
	            gg = new StringBuilder(80);
	            for(int i2 = 0 ; i2<labellien.trim().length() ;i2++){
	                if(i1==0){
	                    i1=i1+1;
	                    if(isFirstLine){
	                        gg.append("'");
	                    }else{
	                        gg.append(" ");
	                    }
	                    isFirstLine = false;
	                }
	                gg.append(labellien.charAt(i2));
	                if (gg.length()>79){
	                    genLine=gg.toString();
	                    _generationLines.add(genLine);
	                    gg = new StringBuilder(80);
	                    i1=0;
	                }										
	            }
	            // last line
	            if(gg.toString().trim().length()>0){
	    	        gg.append("';");
	    	        _generationLines.add(gg.toString());    
	    	        gg = new StringBuilder(80);
	            }else{
	    	        _generationLines.add("';");
	            }
        	} 
		}
		// QP and QN get no trailing "COMMENT ON nom" line.
		if (!blockbaseType.equals("QP") && !blockbaseType.equals("QN")){
			gg.append("COMMENT").append(" ").append("ON").append(" ").append(nom);
		
			i = gg.length();
			while(i < 80 ){
				gg.append(" ");
				i++;
			}
			_generationLines.add(gg.toString());    
		}
	}
	
	/**
	 * Generation of a tablelineMiddle
	 * @param cobloc
	 * @param tabExternalName
	 * @param blockbaseType
	 */
	public void writeTableLineMiddle(String cobloc,String tabExternalName,String blockbaseType) {
		StringBuilder gg = new StringBuilder(80);
		if(blockbaseType.equals("QP")){
		    gg.append("TABLESPACE").append(" ").append(tabExternalName);
		}else if (blockbaseType.equals("QR")){
			gg.append("IN").append(" ").append(cobloc);
			gg.append(".").append(tabExternalName);
		}else{
			gg.append("   ").append("IN").append(" ").append(cobloc);
			gg.append(".").append(tabExternalName);
		}
		// The X is set only for QC.
		_generationLines.add(writeEndLineWithParticularityX(gg,blockbaseType.equals("QC")));
	}
	
	/**
	 * Generation of a tablelineMiddle for Q2
	 * @param cobloc
	 */
	public void writeTableLineMiddleForQ2(String cobloc) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("   ").append("IN").append(" ").append(cobloc);
		gg.append(".");
		// The line ends with "." right after cobloc.
		_generationLines.add(writeEndLineWithParticularityX(gg,false));
	}


	
	/**
	 * Generation of a writeViewLineAsSelect
     */
    public void writeViewLineAsSelect(boolean xNecessary) {
        StringBuilder gg = new StringBuilder(80);
        gg.append(" ").append("AS SELECT");
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
    }

    /**
     * Generation of a view creation line
     * @param viewExternalName
     * @param xNecessary
     */
    public void writeViewLine(String viewExternalName, boolean xNecessary) {
        StringBuilder gg = new StringBuilder(80);
        gg.append("CREATE VIEW ").append(viewExternalName);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));        
    }
	
	/**
	 * Pads the line to 80 characters and sets an X in column 72 if needed
	 * @param gg
	 * @param isLastLine
	 * @return the completed line
	 */
	public String writeEndLineWithParticularityX(StringBuilder gg,boolean isLastLine){
	    // Pads to 80 first so that index 71 always exists before setCharAt. A line already longer
	    // than 80 keeps its length.
	    int i = gg.length();
        while(i < 80 ){
                gg.append(" ");
                i++;
        }
        // The X replaces whatever character sits at index 71 (column 72); it is not inserted. Text
        // reaching that column loses its character there.
        if (isLastLine){
            gg.setCharAt(71, 'X');
        }
        return(gg.toString());
	}
	
	/**
     * Set a execute Line
     */
    public void writeExecute() {
        StringBuilder gg = new StringBuilder(80);
        gg.append("EXECUTE *");
        _generationLines.add(writeEndLineWithParticularityX(gg,false));
    }

    /**
     * Generation of a commit after a drop statement
     * @param xNecessary true for QC, whose statements open with ";" and EXECUTE
     * and are closed by the next one
     */
    public void writeCommitWork(boolean xNecessary) {
        if (xNecessary) {
            writePonctuation(";");
            writeExecute();
        }
        StringBuilder gg = new StringBuilder(80);
        gg.append("COMMIT WORK");
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
        if (!xNecessary) {
            writePonctuation(";");
        }
    }
	
	/**
     * Generation of a View Line End
     * @param nomTable
     * @param isFirstTable
     * @param blockBaseType
     * @param comma
     */
	public void writeViewLineEnd(String nomTable, boolean isFirstTable, String blockBaseType, boolean comma) {
        StringBuilder gg = new StringBuilder(80);

        // " FROM ", "FROM  " and the six-space indent are all 6 chars, so table names align at
        // index 6. The comma goes at 42.
        if (isFirstTable){
            if( blockBaseType.equals("QT") || blockBaseType.equals("QU") || blockBaseType.equals("QY") || blockBaseType.equals("Q3")){
            	gg.append(" FROM ").append(nomTable);
            }else{
            	gg.append("FROM  ").append(nomTable);
            }
            
            
        }else{
            gg.append("      ").append(nomTable);            
        }

        int i = gg.length();
        while(i < 42 ){
            gg.append(" ");
            i++;
        }
          
        if(comma){
            gg.append(",");
        }
        // The X is set only for QC.
        _generationLines.add(writeEndLineWithParticularityX(gg,blockBaseType.equals("QC")));        
    }
    
    /**
	 * Generation of a generationElement
	 * @param generationLine
	 * @param xNecessary
	 */
	public void writeGenerationElement(String generationLine, boolean xNecessary) {
		StringBuilder gg = new StringBuilder(80);
		// Caller text longer than 80 is kept whole, and the X, when requested, overwrites its
		// character at index 71.
		gg.append(generationLine);
        _generationLines.add(writeEndLineWithParticularityX(gg,xNecessary));
	}

	/**
	 * Generation of a commentLine
	 * @param cobloc
	 * @param blockBaseType
	 */
	public void writeOtherCommentLine(String cobloc,String blockBaseType) {
		StringBuilder gg = new StringBuilder(80);
		gg.append("CREATE").append(" DATABASE ").append(cobloc);
		// For QT, "ON RDBC" starts at index 26 unless cobloc runs past it.
		if(blockBaseType.equals("QT")){
		    int i = gg.length();
	        while(i<26){
	            gg.append(" ");
	            i++;
	        }
	        gg.append("ON RDBC");
		}
		_generationLines.add(writeEndLineWithParticularityX(gg,false));
	}
	
	/**
	 * Generation of a commentLine
	 * @param cobloc
	 */
	public void writeOtherCommentLineForQYAndQ3(String cobloc) {
		StringBuilder gg = new StringBuilder(80);
		// "USE " followed by " " leaves two spaces before cobloc.
		gg.append("USE ").append(" ").append(cobloc);
		_generationLines.add(writeEndLineWithParticularityX(gg,false));
	}
	
	
	
    /**
     * Generation of a comment Line For QU and QT
     */
    public void writeOtherCommentLineForQUAndQT()  {
        StringBuilder gg = new StringBuilder(80);
        // Writes four lines in order: COMMIT, ";", END, ";".
        gg.append("COMMIT");
        _generationLines.add(writeEndLineWithParticularityX(gg,false));
        writePonctuation(";");
        gg = new StringBuilder(80);
        gg.append("END");
        _generationLines.add(writeEndLineWithParticularityX(gg,false));
        writePonctuation(";");
    }
	
	/**
	 * Generation of a ponctuation line
	 * @param ponctuation
	 */
	public void writePonctuation(String ponctuation) {
		StringBuilder gg = new StringBuilder(80);
		gg.append(ponctuation);
        // Padded to 80 without the X.
        int i = gg.length();
        while(i < 80 ){
                gg.append(" ");
                i++;
            }
        _generationLines.add(gg.toString());
	}
    
    /***
     * Generation of a package
     * @param isPackageBody
     * @param externalName
     */
    public void writePackage(boolean isPackageBody, String externalName){
        StringBuilder gg = new StringBuilder(80);
        // Names shorter than 28 are padded so "AS" lands at index 59 (31-char prefix plus 28).
        // Longer names get "AS" with no space before it. Package lines are not padded to 80.
        int i = externalName.length();
        while(i < 28){
            externalName = externalName + " ";
            i++;
        }
        if (isPackageBody) {
            gg.append("CREATE OR REPLACE PACKAGE BODY ").append(externalName).append("AS");
        } else {
            // Prefix padded with spaces to 31 chars, the same as the BODY form.
            gg.append("CREATE OR REPLACE PACKAGE      ").append(externalName).append("AS");   
        }
        _generationLines.add(gg.toString());           
    }
    
    /**
     * Generation of a package Delete line
     * @param isPackageBody
     * @param externalName
     */
    public void writeDeletePackage(boolean isPackageBody, String externalName){
        StringBuilder gg = new StringBuilder(80);
        // Both prefixes are 18 chars, so names align.
        if (isPackageBody) {
            gg.append("DROP PACKAGE BODY ").append(externalName);
        } else {
            gg.append("DROP PACKAGE      ").append(externalName);   
        }
        _generationLines.add(gg.toString());  
    }
    
    /**
     * Generation of a Function
     * @param externalName
     */
    public void writeFunction(String externalName){
        // Function and procedure lines are not padded to 80 and never get the X.
        StringBuilder gg = new StringBuilder(80);
        gg.append("CREATE OR REPLACE FUNCTION ").append(externalName);
        _generationLines.add(gg.toString());           
    }

    /**
     * Generation of a Function Delete Line
     * @param externalName
     */
    public void writeDeleteFunction(String externalName){
        StringBuilder gg = new StringBuilder(80);
        gg.append("DROP FUNCTION ").append(externalName);
        _generationLines.add(gg.toString());  
    }

    /*****
     * Generation of a procedure
     * @param externalName
     */
    public void writeProcedure(String externalName){
        StringBuilder gg = new StringBuilder(80);
        gg.append("CREATE OR REPLACE PROCEDURE ").append(externalName);
        _generationLines.add(gg.toString());           
    }

    /**
     * Generation of a procedure Delete Line
     * @param externalName
     */
    public void writeDeleteProcedure(String externalName){
        StringBuilder gg = new StringBuilder(80);
        gg.append("DROP PROCEDURE ").append(externalName);
        _generationLines.add(gg.toString());  
    }
    
    /**
     * Generation of a Trigger
     * @param keyType
     * @param externalName
     */
    public void writeTrigger(String keyType,String externalName){
        StringBuilder gg = new StringBuilder(80);
        // The name is padded to 28 so AFTER or BEFORE starts at index 43. A keyType other than "A"
        // or "B" writes no timing keyword.
        int i = externalName.length();
        while(i < 28){
            externalName = externalName + " ";
            i++;
        }
        gg.append("CREATE TRIGGER ").append(externalName);
        if(keyType.equals("A")){
            gg.append("AFTER");
        }
        if(keyType.equals("B")){
        	gg.append("BEFORE");
        }
        _generationLines.add(gg.toString());           
    }

    
    /**
     * Generation of a TriggerOn
     * @param nomTable
     */
    public void writeTriggerOn(String nomTable) {
        StringBuilder gg = new StringBuilder(80);
        gg.append(" ON ").append(nomTable);
        _generationLines.add(gg.toString());
    }
    
    /**
     * Generation of a Trigger Delete Line
     * @param externalName
     */
    public void writeDeleteTrigger(String externalName){
        StringBuilder gg = new StringBuilder(80);
        gg.append("DROP TRIGGER ").append(externalName);
        _generationLines.add(gg.toString());  
}
    
}
