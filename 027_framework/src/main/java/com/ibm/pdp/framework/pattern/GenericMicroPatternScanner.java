/*
 * Finds micro pattern tag lines inside the window from beginIdx to endIdx of the analyzed text and
 * reports them one mark per scan() call. Each line containing the tag prefix yields two marks that
 * share a name "MP-n". The begin mark sits at the line start and is returned at once. The end mark
 * sits just after the prefix, is queued in _marksFound, and is returned by the next scan(). After
 * each true result the caller reads the current mark through getTagName, index, isBeginIndex and
 * getTagProperties, which reflect only the latest scan. The numbering counter is static, shared by
 * all instances, and reset to zero by each constructor.
 */
package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

  /**
   * Micro Pattern Scanner.
   * <p>
   */
  public class GenericMicroPatternScanner implements ITextScanner { 

    /**
     * Enables the console dump in displayMarkFound; while false, finding a mark prints nothing.
     */
    private static boolean TRACE_ON = false;
    private static String MICRO_PATTERN_TAG_CATEGORY = "micro_pattern";
    private static String SYNTACTIC_TAG_CATEGORY = "category";
    private static String TAG_RANK = "tagRank";
    private static String RECONCILE_MODE = "ReconcileMode";
    private static String EDIT_TREE = "EditTree";
    private static String IGNORE = "Ignore";
    /**
     * Three characters long, because scan() reads the current number back with substring(3), so
     * "MP-7" gives 7.
     */
    private static String MICRO_PATTERN_PREFIX = "MP-";
    private static String CR = System.getProperty("line.separator");
    /**
     * Window limits: lines starting before _beginIndex are skipped, and the search stops with
     * false at a line ending past _endIndex.
     */
    private int _beginIndex;
    private int _endIndex;
    /**
     * Next text position to examine; it is always moved to the end of the line just read, so each
     * line is visited once.
     */
    private int _counter;
    private boolean _found = false;
    private int _lineStartOffset;
    private int _lineEndOffset;
    private ITextAnalyzer _text;
    private Map<String,String> _tagProperties;
    private String _mpName;
    private boolean _isBeginIndex;
    /**
     * Static, so every scanner shares it and each new scanner resets it to 0; increment() records
     * the last number handed out here.
     */
    private static int _lastNumberUsedByMPName = 0;
    /**
     * Queue of end marks waiting to be returned; scan() takes from its head before searching the
     * text again.
     */
    private List<MicroPatternMark> _marksFound;
    private String _mpTagPrefix; 

    /**
     * A mark found ahead of time, returned by a later call to scan().
     */
    private static class MicroPatternMark {
      /**
       * Snapshot of the scanner's current-mark fields, copied back into them when the mark is
       * taken from the queue.
       */
      private int _lineStartOffset;
      private int _lineEndOffset;
      private Map<String, String> _tagProperties;
      private String _mpName;
      private boolean _isBeginIndex;
      
      public MicroPatternMark(String name, boolean isBegin, int begin, int end, Map<String, String> properties) {
        _mpName = name;
        _isBeginIndex = isBegin;
        _lineStartOffset=begin;
        _lineEndOffset=end;
        _tagProperties = properties;
      }

      public int get_lineStartOffset() {
        return _lineStartOffset;
      }

      public int get_lineEndOffset() {
        return _lineEndOffset;
      }

      public Map<String, String> get_tagProperties() {
        return _tagProperties;
      }

      public String get_mpName() {
        return _mpName;
      }

      public boolean is_isBeginIndex() {
        return _isBeginIndex;
      } 
    }

    public GenericMicroPatternScanner(String mpTagPrefix, ITextAnalyzer analyzer, int beginIdx, int endIdx) {

      _text = analyzer;
      _beginIndex = beginIdx;
      _endIndex = endIdx;
      _counter = _beginIndex;
      _marksFound = new ArrayList<MicroPatternMark>();
      _lastNumberUsedByMPName = 0;
      _mpName = MICRO_PATTERN_PREFIX+_lastNumberUsedByMPName; 
      _mpTagPrefix = mpTagPrefix;

    }

    public String getTagName() {
      return _mpName;
    }

    public Map<String, String> getTagProperties() {
      return _tagProperties;
    }

    public boolean foundTag() {
      return _found;
    }
    
    public int getLastNumberUsedByMPName() {
      return _lastNumberUsedByMPName;
    }
    
    /**
     * Returns cnt+1 and stores it in the shared static, so names count up MP-1, MP-2 and so on
     * from the constructor's MP-0.
     */
    private int increment(int cnt) {
      cnt = cnt+1;
      _lastNumberUsedByMPName = cnt;
      return cnt;
    }

    public int index() {
      return _lineStartOffset;
    }
    
    public boolean isBeginIndex() {
      return _isBeginIndex;
    }
    
    private void displayMarkFound() {
      if (TRACE_ON) {
         System.out.println("-- Found mark: --"+_mpName+"    "+(_isBeginIndex ? "isBeginIndex" : "isEndIndex"));  //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$
         System.out.println("\t\t_lineStartOffset ="+_lineStartOffset+"   "+"  _lineEndOffset ="+_lineEndOffset); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
         System.out.println("\t\t_tagProperties ="+_tagProperties); //$NON-NLS-1$
         System.out.println("-----------------------------------------"); //$NON-NLS-1$
      }
    }

    public boolean scan() {
      _found = false; 
 
      int length = _text.getText().length();
      /*
       * First: return the next pending mark, if any.
       */
      if (_marksFound.size() >0) {
        MicroPatternMark mpm = _marksFound.get(0);
        _lineStartOffset = mpm.get_lineStartOffset();
        _lineEndOffset = mpm.get_lineEndOffset();
        _mpName = mpm.get_mpName();
        _isBeginIndex = mpm.is_isBeginIndex();
        _tagProperties = mpm.get_tagProperties();
        _found = true;
        _marksFound.remove(0);
        // Queued marks are end marks, so the check at 449 applies: an end mark past _endIndex is
        // dropped, and this call returns false without searching the text.
        if (_isBeginIndex && (_lineStartOffset >= _beginIndex)) {
           displayMarkFound();
           return true;
        }
        if (!_isBeginIndex && (_lineEndOffset <= _endIndex)) {
            displayMarkFound();
            return true;
         }
        _found =false;
        return false;
      }
      /*
       * Second : search the document.
       */
      String line;
      int start, end, cnt, offset;
      StringBuilder parameters = null;
      // No Mark left in the micro patterns list --> Search another mark in the document.
      cnt = Integer.parseInt(_mpName.substring(3));
      while (_counter < length && _counter < _endIndex) {
         start = getLineStartOffset(_text.getText(), _counter);
         end = getLineEndOffset(_text.getText(), _counter);
         // A line that runs past _endIndex ends the scan with false and leaves _counter unchanged,
         // so later calls stop at the same line.
         if (start < _beginIndex) {
            _counter = end;
            continue;
         } 
         else if (end > _endIndex)
            return false;
         
         line = _text.getText().subSequence(start, end).toString();
         int mpIndex = line.indexOf(_mpTagPrefix); 
         
         // Case 1: No mark on this line -> Seek the next line
         if (mpIndex < 0) {
            _counter = end;
            continue;
         } 
         // Case 2: MP mark -> Three actions
         else {
            if (start >= _beginIndex) {
               _lineStartOffset=start;
               // The begin mark is a zero-length position at the start of the tag line, not at the
               // prefix itself.
               _lineEndOffset = start;
               // Action 1: Get the newly beginIndex mark.
               _isBeginIndex = true;
               cnt = increment(cnt);
               _mpName = MICRO_PATTERN_PREFIX + cnt;
               // Action 2: Get its parameters (if any)
              _tagProperties = new HashMap<String, String>();
              _tagProperties.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
              _tagProperties.put(TAG_RANK, "1");
              _tagProperties.put(RECONCILE_MODE, IGNORE);
              _tagProperties.put(EDIT_TREE, IGNORE);
              parameters = new StringBuilder();
              offset = line.indexOf(_mpTagPrefix)+_mpTagPrefix.length();
              // Moves start to just after the prefix; for example, line "  #MP x" at offset 100
              // with prefix "#" gives offset 3, so the end mark lands at 103.
              start += offset;
              parameters.append(line.subSequence(offset, line.length()).toString().trim()+CR);
              
               // Get the newly corresponding endIndex mark.
              Map<String,String> prop = new HashMap<String,String>(); 
              prop.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
              prop.put(TAG_RANK, "1");
              prop.put(RECONCILE_MODE, IGNORE);
              prop.put(EDIT_TREE, IGNORE);
              // The end mark gets its own property map with the same entries as the begin mark's
              // and the same name, so the pair can be matched.
              MicroPatternMark mpm = new MicroPatternMark(_mpName,false,start,start,prop);
               _marksFound.add(_marksFound.size(),mpm);
               // Action 3: Move the counter to the end and Exit loop.
               _counter = end;
               displayMarkFound();
               _found = true;
               return true;
            }
         _counter = end;
         }
      }
      return false;
    }
  
    
    public boolean foundProblem() {
      return false;
    }
    public IProblem getProblem() { return null; }


    /**
     * Returns the offset just past the next '\n' at or after offset, or the text length if there
     * is none; in "ab\ncd", offset 0 gives 3 and offset 3 gives 5. An offset equal to the length
     * returns itself, and one outside 0..length throws.
     */
    public static int getLineEndOffset(CharSequence text, int offset) {
      int length = text.length();
      if (length == 0) 
         return 0;
      if (offset == length) 
         return offset;
      if (offset >= 0 && offset <= length) {
         int i = offset;
         char c = ' ';
         while ( i < length) {
            c=text.charAt(i);
            if (c == '\n') 
               return i+1;
            i++;
         }
         return i;
      }
      throw new RuntimeException ("PdpTool.getLineEndOffset : offset given is out of the limits of the text."); //$NON-NLS-1$
    }
    
    /**
     * Returns the offset just after the last '\n' before offset, or 0 if there is none; in
     * "ab\ncd", offset 4 gives 3. Unlike getLineEndOffset, an offset equal to a non-zero length
     * throws.
     */
    public static int getLineStartOffset(CharSequence text, int offset) {
      int length = text.length();
      if (length == 0) return 0;
      if (offset == 0) return 0;
      if (offset >= 0 && offset < length) {
         if (text.charAt(offset)=='\n' && offset > 0 && text.charAt(offset-1) =='\n')
            return offset;
         int i = offset - 1;
         char c = ' ';
         while ( i >= 0) {
            c=text.charAt(i);
            if (c == '\n')
               return i+1;
            i--;
         }
         return 0;
      }
      throw new RuntimeException ("PdpTool.getLineStartOffset : offset given is out of the limits of the text."); //$NON-NLS-1$
    }

}
