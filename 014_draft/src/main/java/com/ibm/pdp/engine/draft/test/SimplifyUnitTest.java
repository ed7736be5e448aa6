/*
 * Console harness that builds generated code with nested tags from a fixed source text, applies
 * scripted user replacements through a TextEventHandler, and checks that pattern recognition on
 * the resulting SourceCodeMixer leaves the text unchanged. main reads a seed and a handler class
 * name from the arguments, creates the handler reflectively and runs test. For each tag layout,
 * test builds a GeneratedInfo with makeGenerated and wraps it in a UserChangesMgr given to the
 * handler. applyChanges then plays every change sequence for that layout. tagIndexes,
 * changeIndexes and newText are indexed in parallel: the first index picks the layout, the next
 * the sequence, and the last the single replacement.
 */
package com.ibm.pdp.engine.draft.test;

import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextEventHandler;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.Util;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Random;

public class SimplifyUnitTest
{
    public static final String copyright =
        "Licensed Materials - Property of Example Corp\n"
        + "5725-H03\n"
        + "(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Seed for rand; main defaults it to the start time and prints it, so a run can be repeated
     * with seed=.
     */
    protected static long   seed;
    /**
     * Fully qualified name of the TextEventHandler class loaded by instanciate; overridden by
     * class=.
     */
    protected static String handlerClassName;
    /**
     * Random source used only by openTag; main creates it, so openTag needs main to have run
     * first.
     */
    protected static Random rand;
    
    /**
     * Generated source that all offsets refer to; it is 184 characters long, so 24 is the start of
     * the first if line and 183 is the final newline.
     */
    public static final String text =
        "int f( int x, int y )\n"
        + "{\n"
        + "    if ( x < 0 ) x = -x;\n"
        + "    if ( y < 0 ) y = -y;\n"
        + "\n"
        + "    if ( x < y )\n"
        + "    {\n"
        + "        int swap = y;\n"
        + "        y = x;\n"
        + "        x = swap;\n"
        + "    }\n"
        + "\n"
        + "    return x*x - y*y;\n"
        + "}\n";
    
    // Positive values open a tag at that index, negative values close the current tag
    public static final int[][] tagIndexes =
        new int[][]
        {
            new int[]{0, 28, 41, -48, -48, 53, 66, -73, -73, 79, 106, -119, 128, -134, 143, -152, -158, 164, -181, -183},
            new int[]{0, 28, -48, 49, 53, -73, 79, -158, 164, -181, -182, -183}
        };
    
    /**
     * For each layout, the change sequences; each change is {start, stop} in the mixer text as it
     * stands when that change is applied. Where a sequence edits several ranges, later ranges
     * usually come first: {106,181} is replaced before {28,73}, and deletions at 135, 120 and 98
     * go from the end, so the lower offsets stay valid.
     */
    public static final int[][][][] changeIndexes =
        new int[][][][]
        {
            new int[][][]
            {
                new int[][]{{41, 42}, {66, 67}},
                new int[][]{{28, 29}, {53, 54}, {41, 42}, {66, 67}},
                new int[][]{{79, 80}},
                new int[][]{{79, 80}, {106, 107}},
                new int[][]{{79, 80}, {128, 129}},
                new int[][]{{79, 80}, {143, 144}},
                new int[][]{{79, 80}, {106, 107}, {128, 129}},
                new int[][]{{79, 80}, {106, 107}, {143, 144}},
                new int[][]{{79, 80}, {128, 129}, {143, 144}},
                new int[][]{{79, 80}, {106, 107}, {128, 129}, {143, 144}},
                new int[][]{{24, 24+134}},
                new int[][]{{0, 1},{135, 135 + 2},{120, 120 + 2},{98, 98 + 2}},
                new int[][]{{0, 1},{46, 46 + 1},{120, 120 + 8}},
                new int[][]{{0, 183}},
                new int[][]{{0, 183}},
                new int[][]{{106, 106+75}, {28, 28+45}},
            },
            new int[][][]{{{0,1}}}
        };
    
    /**
     * Replacement text for each change, in the same shape as changeIndexes. The first sequence
     * puts back the same characters: 41 is the x of "x = -x" and 66 the y of "y = -y", so the text
     * is unchanged while the edits still pass through the handler. Empty strings delete, as
     * {120,128} with "" drops the eight spaces before "y = x;".
     */
    public static final String[][][] newText =
        new String[][][]
        {
            new String[][]
            {
                new String[]{"x", "y"},
                new String[]{"i", "i", "X", "Y"},
                new String[]{"i"},
                new String[]{"i", "I"},
                new String[]{"i", "Y"},
                new String[]{"i", "X"},
                new String[]{"i", "I", "Y"},
                new String[]{"i", "I", "X"},
                new String[]{"i", "Y", "X"},
                new String[]{"i", "I", "Y", "X"},
                new String[]
                {
                    "    if ( x < 0 ) x = -x;\n"
                    + "    if ( y < 0 ) y = -y;\n"
                    + "\n"
                    + "    if ( x < y )\n"
                    + "    {\n"
                    + "        int swap = y;\n"
                    + "        y = x;\n"
                    + "        x = swap;\n"
                    + "    }"
                },
                new String[]{"i", "", "", ""},
                new String[]{"i", "X", ""},
                new String[]
                {"int f( int x, int y )\n"
                 + "{\n"
                 + "    Insertion1\n"
                 + "    if ( x < 0 ) x = -x;\n"
                 + "    Insertion2\n"
                 + "    if ( y < 0 ) y = -y;\n"
                 + "    Insertion3\n"
                 + "    if ( x < y )\n"
                 + "    {\n"
                 + "        Insertion4\n"
                 + "        int swap = y;\n"
                 + "        Insertion5\n"
                 + "        y = x;\n"
                 + "        Insertion6\n"
                 + "        x = swap;\n"
                 + "        Insertion7\n"
                 + "    }\n"
                 + "    Insertion8\n"
                 + "    return x*x - y*y;\n"
                 + "    Insertion9\n"
                 + "}\n"
                },
                new String[]
                {"int f( int x, int y )\n"
                 + "{\n"
                 + "    Insertion1\n"
                 + "    if ( x < 0 ) Insertion2 x = -x; Insertion3\n"
                 + "    Insertion4\n"
                 + "    if ( y < 0 ) Insertion5 y = -y; Insertion6\n"
                 + "    Insertion7\n"
                 + "    if ( x < y )\n"
                 + "    {\n"
                 + "        Insertion8\n"
                 + "        int swap = y;\n"
                 + "        Insertion9\n"
                 + "        y = x;\n"
                 + "        Insertion10\n"
                 + "        x = swap;\n"
                 + "        Insertion11\n"
                 + "    }\n"
                 + "    Insertion12\n"
                 + "    return x*x - y*y;\n"
                 + "    Insertion13\n"
                 + "}\n"
                },
                new String[]
                {"Insertion7\n"
                 + "        int swap = y;\n"
                 + "        Insertion8\n"
                 + "        y = x;\n"
                 + "        Insertion9\n"
                 + "        x = swap;\n"
                 + "        Insertion10\n"
                 + "    }\n"
                 + "    Insertion11\n"
                 + "    return x*x - y*y;\n"
                 + "    Insertion12",
                 "Insertion1\n"
                 + "    if ( x < 0 ) Insertion2 x = -x; Insertion3\n"
                 + "    Insertion4\n"
                 + "    if ( y < 0 ) Insertion5 y = -y; Insertion6"
                }
            },
            new String[][]
            {
                new String[]{"i"},
            }
        };
    
    /**
     * Receives the replacements and holds the SourceCodeMixer under test; test gives it a new
     * mixer for each layout.
     */
    protected TextEventHandler handler;
    
    /**
     * Running number of checked sequences; test resets it and it is increased before each check,
     * so the first sequence is #1 and numbering continues across layouts.
     */
    protected int testCount;
    
    public TextEventHandler getTextEventHandler()
    {
        return handler;
    }
    
    public static void main(String[] args)
    {
        // Defaults, replaced by any seed= or class= argument.
        seed               = System.currentTimeMillis();
        handlerClassName = "com.ibm.vap.pdp.editor.core.DummyHandler";
        // A malformed seed value throws NumberFormatException here, outside the try, so main ends
        // before the handler is built.
        analyzeArgs(args);
        
        rand = new Random(seed);
        
        long start = System.currentTimeMillis();
        
        try
        {
            System.out.println("Start simplify test, class=" + handlerClassName + ", seed=" + seed);
            
            // The class needs a public no-argument constructor and must implement
            // TextEventHandler; otherwise instanciate or the cast fails and the catch below prints
            // the error.
            TextEventHandler handler = (TextEventHandler)instanciate(handlerClassName);
            
            SimplifyUnitTest tester = new SimplifyUnitTest();
            tester.setTextEventHandler(handler);
            tester.test();
            
            System.out.println("Stop simplify test, time=" + (System.currentTimeMillis() - start));
        }
        catch(Throwable t)
        {
            // Any failure, including a RuntimeException from check, is printed to standard output
            // and ends the run without the stop line.
            t.printStackTrace(new PrintStream(System.out));
        }
    }
    
    protected static void analyzeArgs(String args[])
    {
        for(int i=0; i<args.length; i++)
        {
            analyzeArg(args[i]);
        }
    }
    
    protected static void analyzeArg(String arg)
    {
        // Arguments matching neither prefix are ignored; the value is everything after the
        // 5-character seed= or the 6-character class= prefix.
        if( arg.startsWith("seed=") )
        {
            seed = Long.parseLong(arg.substring(5));
        }
        else if( arg.startsWith("class=") )
        {
            handlerClassName = arg.substring(6);
        }
    }
    
    protected static Object instanciate(String className)
    {
        try
        {
            // Reflective load and no-argument construction; any exception is passed to
            // Util.rethrow and its result is thrown.
            Class c = Class.forName(className);
            return c.newInstance();
        }
        catch(Exception e)
        {
            throw Util.rethrow(e);
        }
    }
    
    public void setTextEventHandler(TextEventHandler eventHandler)
    {
        handler = eventHandler;
    }
    
    public void test()
    {
        testCount = 0;
        // One pass per tag layout; the same count indexes changeIndexes and newText, so all three
        // arrays need the same outer length.
        for(int count = 0; count < tagIndexes.length; count++)
        {
            GeneratedInfo generated = makeGenerated(tagIndexes[count]);
            
            System.out.println("Generated code :");
            System.out.println(generated.getText());
            printTags(generated);
            
            // A fresh mixer for each layout, so changes from the previous layout do not carry
            // over. Automatic pattern recognition is turned off before the generated info is set,
            // and applyChanges calls recognition explicitly instead.
            SourceCodeMixer scm = new UserChangesMgr();
            scm.setAutomaticPatternRecognition(false);
            scm.setGeneratedInfo(generated);
            
            handler.setSourceCodeMixer(scm);
            
            applyChanges(count);
        }
    }
    
    /**
     * Builds generated code by appending the text between consecutive offsets and opening or
     * closing a tag at each offset. A tag's name is its parent's name plus a child number: with 0,
     * 28, 41, -48, -48, 53 the tags are Root.1, Root.1.1 and Root.1.1.1. The two closes then bring
     * the name back to Root.1 with tagCount 1, so 53 opens Root.1.2. Offsets must be
     * non-decreasing and no larger than the text length, since subSequence throws otherwise.
     */
    protected GeneratedInfo makeGenerated(int indexes[])
    {
        GeneratedCodeMgr generated = new GeneratedCodeMgr();
        String tagName = "Root";
        int tagCount   = 0;
        
        int index = 0;
        for(int count = 0; count < indexes.length; count++)
        {
            int nextIndex = indexes[count];
            
            // Zero cannot be negated, so offset 0 can only open a tag, never close one.
            boolean isClosing = nextIndex < 0;
            if( isClosing )
            {
                nextIndex = -nextIndex;
            }
            
            // Text up to the offset goes in first, so the tag begins or ends after it; a repeated
            // offset such as -48, -48 appends nothing.
            generated.appendText(text.subSequence(index, nextIndex));
            
            if( !isClosing )
            {
                tagCount ++;
                tagName += "." + tagCount;
                // The new tag starts with no children, so its first child will be numbered 1.
                tagCount = 0;
                generated.beginTag(tagName);
            }
            else
            {
                generated.endTag(tagName);
                int dot = tagName.lastIndexOf('.');
                // Restores the closed tag's number as its parent's child count, so the next open
                // at this level gets the following number.
                tagCount = Integer.parseInt(tagName.substring(dot+1));
                tagName = tagName.substring(0, dot);
            }
            
            index = nextIndex;
        }
        
        // Remaining text after the last offset, for example the final newline after -183.
        generated.appendText(text.subSequence(index, text.length()));
        
        return generated;
    }
    
    protected void printTags(GeneratedInfo generated)
    {
        StringBuffer buffer = new StringBuffer();
        showTags(generated, buffer);
        System.out.println(buffer);
    }
    
    protected void printNodes(SourceCodeMixer mixer)
    {
        StringBuffer buffer = new StringBuffer();
        showNodes(mixer, buffer);
        System.out.println(buffer);
    }
    
    protected void showTags(GeneratedInfo generated, StringBuffer buffer)
    {
        showTag(generated.getRootTag(), buffer);
    }
    
    /**
     * Writes one line per tag, indented four spaces per depth level, then recurses into the
     * children in iteration order, giving a depth-first listing.
     */
    protected void showTag(GeneratedTag tag, StringBuffer buffer)
    {
        for(int i=0; i<tag.getDepth(); i++)
        {
            buffer.append("    ");
        }
        buffer.append(tag).append(" = ");
        showText(tag.getText(), buffer);
        buffer.append("\n");
        
        Iterator subTags = tag.sons().iterator();
        while( subTags.hasNext() )
        {
            showTag((GeneratedTag)subTags.next(), buffer);
        }
    }
    
    /**
     * Quotes the text and escapes only carriage return, line feed and tab, so each tag or node
     * stays on one output line; other characters, quotes included, are copied as they are.
     */
    protected void showText(CharSequence text, StringBuffer buffer)
    {
        buffer.append('"');
        int len = text.length();
        for(int i=0; i<len; ++i)
        {
            char c = text.charAt(i);
            switch(c)
            {
            case '\r' :
                buffer.append("\\r");
                break;
            case '\n' :
                buffer.append("\\n");
                break;
            case '\t' :
                buffer.append("\\t");
                break;
            default :
                buffer.append(c);
                break;
            }
        }
        buffer.append('"');
    }
    
    protected void showNodes(SourceCodeMixer mixer, StringBuffer buffer)
    {
        Iterator nodes = mixer.nodes(false);
        while( nodes.hasNext() )
        {
            TextNode node = (TextNode)nodes.next();
            showNode(node, buffer);
        }
    }
    
    /**
     * Writes depth indentation, the node with its start and stop offsets, and the text only for
     * user-change nodes.
     */
    protected void showNode(TextNode node, StringBuffer buffer)
    {
        for(int i=0; i<node.getDepth(); i++)
        {
            buffer.append("    ");
        }
        buffer.append(node).append('[').append(node.startIndex()).append(',').append(node.stopIndex()).append(']');
        if( node.isUserChange() )
        {
            buffer.append(" = ");
            showText(node.text(), buffer);
        }
        buffer.append('\n');
    }
    
    /**
     * Chooses whether to open a tag: always at level 0, never at maxLevel, otherwise a third
     * chance each of true and false. In the remaining third it returns true with probability
     * (maxIndex - 1 - index) / maxIndex, so opening grows less likely as index nears maxIndex;
     * maxIndex must be positive for nextInt.
     */
    protected boolean openTag(int level, int maxLevel, int index, int maxIndex)
    {
        if( level == 0 ) return true;
        if( level == maxLevel ) return false;
        
        switch(rand.nextInt(3))
        {
        case 0 :  return true;
        case 1 :  return false;
        default : return rand.nextInt(maxIndex) > index ? true : false;
        }
    }
    
    /**
     * Plays each change sequence of layout count, then checks that pattern recognition leaves the
     * text exactly as the replacements made it.
     */
    protected void applyChanges(int count)
    {
        int nbChangeSequences = changeIndexes[count].length;
        for(int i=0; i<nbChangeSequences; ++i)
        {
            System.out.println("-------------------------------------------------------------------");
            
            int nbChanges = changeIndexes[count][i].length;
            for(int j=0; j<nbChanges; ++j)
            {
                // Read again for each change because the previous replacement moved the offsets;
                // it only supplies the replaced characters for printing, and subSequence throws if
                // start or stop lies outside it.
                CharSequence text = handler.getSourceCodeMixer().text();
                
                int      start        = changeIndexes[count][i][j][0];
                int      stop         = changeIndexes[count][i][j][1];
                CharSequence   chars        = newText[count][i][j];
                CharSequence   replacedChars = text.subSequence(start, stop);
                
                System.out.println("Replace interval [" + start + "," + stop + "]=\"" + replacedChars + "\" with \"" + chars + "\".");
                
                handler.replaceText(start, stop, chars);
            }
            
            System.out.println("\nBefore simplify =");
            System.out.println(handler.getSourceCodeMixer().text());
            printNodes(handler.getSourceCodeMixer());
            
            // Taken as a String before recognition runs; it is the expected result passed to
            // check.
            String textBeforeSimplify = handler.getSourceCodeMixer().text().toString();
            
            // A true result only decides which message is printed; either way the text must still
            // match the snapshot.
            boolean simplified1 = handler.getSourceCodeMixer().doPatternRecognition();
            if( simplified1 )
            {
                System.out.println("After simplify overrides :");
                printNodes(handler.getSourceCodeMixer());
            }
            else
            {
                System.out.println("No way to simplify overrides.");
            }
            
            // A mismatch throws here and stops all remaining sequences and layouts.
            check(textBeforeSimplify, ++ testCount);
            
            // Each sequence's offsets are written against the generated text, so its changes are
            // cleared before the next sequence; {0,183} appears twice and both times starts from
            // the original.
            handler.getSourceCodeMixer().clearAllChanges();
        }
    }
    
    /**
     * Works only while the mixer is a UserChangesMgr, which test always installs; any other mixer
     * type gives a ClassCastException.
     */
    protected void concistencyCheck()
    {
        ((UserChangesMgr)handler.getSourceCodeMixer()).concistencyCheck();
    }
    
    /**
     * Compares the lengths first, then the characters from last to first; on any difference it
     * prints the current text and throws with the test number.
     */
    protected void check(CharSequence result, int testCount)
    {
        CharSequence text = handler.getSourceCodeMixer().text();
        int len = text.length();
        if( result.length() != len )
        {
            System.out.println(text);
            throw new RuntimeException("Wrong length test #" + testCount);
        }
        while( -- len >= 0 )
        {
            if( text.charAt(len) != result.charAt(len) )
            {
                System.out.println(text);
                throw new RuntimeException("Wrong text at test #" + testCount);
            }
        }
    }
}
