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

/**
 * A class for testing simplification of sequences of user changes
 * applied on a generated code with macro tags.
 */
public class SimplifyUnitTest
{
    // -----------------------------------------------------------------------------
    //
    // Constants/vars
    //
    // -----------------------------------------------------------------------------

    /** Source text */
    public static final String text =
        "int f( int x, int y )\n" +
        "{\n" +
        "    if ( x < 0 ) x = -x;\n" +
        "    if ( y < 0 ) y = -y;\n" +
        "\n" +
        "    if ( x < y )\n" +
        "    {\n" +
        "        int swap = y;\n" +
        "        y = x;\n" +
        "        x = swap;\n" +
        "    }\n" +
        "\n" +
        "    return x*x - y*y;\n" +
        "}\n";

    // Positive index => a tag opens at this index of the text above,
    // negative index => the current tag closes at the opposite index.
    // this table must be sorted by growing index order
    public static final int[][] tagIndexes =
    {
        { 0, 28, 41, -48, -48, 53, 66, -73, -73, 79, 106, -119, 128, -134, 143, -152, -158, 164, -181, -183 },
        { 0, 28, -48, 49, 53, -73, 79, -158, 164, -181, -182, -183 },
    };

    // For each generated code, the sequences of changes to apply,
    // each change given as a [start, stop] interval of the current text.
    public static final int[][][][] changeIndexes =
    {
        {
            { { 41, 42 }, { 66, 67 } },
            { { 28, 29 }, { 53, 54 }, { 41, 42 }, { 66, 67 } },
            { { 79, 80 } },
            { { 79, 80 }, { 106, 107 } },
            { { 79, 80 }, { 128, 129 } },
            { { 79, 80 }, { 143, 144 } },
            { { 79, 80 }, { 106, 107 }, { 128, 129 } },
            { { 79, 80 }, { 106, 107 }, { 143, 144 } },
            { { 79, 80 }, { 128, 129 }, { 143, 144 } },
            { { 79, 80 }, { 106, 107 }, { 128, 129 }, { 143, 144 } },
            { { 24, 158 } },
            {
                { 0, 1 },
                { 135, 137 }, { 120, 122 }, { 98, 100 }
            },
            {
                { 0, 1 },
                { 46, 47 }, { 120, 128 }
            },
            { { 0, 183 } }, // only one change
            { { 0, 183 } }, // only one change
            { { 106, 181 }, { 28, 73 } },
        },
        {
            {
                { 0, 1 },
            },
        }
    };

    // The newly entered text, i.e. the right side of each change
    // below every change is applied sequentially (new intervals are computed before each
    // change)
    public static final String[][][] newText =
    {
        {
            { "x", "y" },
            { "i", "i", "X", "Y" },
            { "i" },
            { "i", "I" },
            { "i", "Y" },
            { "i", "X" },
            { "i", "I", "Y" },
            { "i", "I", "X" },
            { "i", "Y", "X" },
            { "i", "I", "Y", "X" },
            { "    if ( x < 0 ) x = -x;\n    if ( y < 0 ) y = -y;\n\n    if ( x < y )\n    {\n        int swap = y;\n        y = x;\n        x = swap;\n    }" },
            { "i", "", "", "" },
            { "i", "X", "" },
            { "int f( int x, int y )\n{\n    Insertion1\n    if ( x < 0 ) x = -x;\n    Insertion2\n    if ( y < 0 ) y = -y;\n    Insertion3\n    if ( x < y )\n    {\n        Insertion4\n        int swap = y;\n        Insertion5\n        y = x;\n        Insertion6\n        x = swap;\n        Insertion7\n    }\n    Insertion8\n    return x*x - y*y;\n    Insertion9\n}\n" },
            { "int f( int x, int y )\n{\n    Insertion1\n    if ( x < 0 ) Insertion2 x = -x; Insertion3\n    Insertion4\n    if ( y < 0 ) Insertion5 y = -y; Insertion6\n    Insertion7\n    if ( x < y )\n    {\n        Insertion8\n        int swap = y;\n        Insertion9\n        y = x;\n        Insertion10\n        x = swap;\n        Insertion11\n    }\n    Insertion12\n    return x*x - y*y;\n    Insertion13\n}\n" },
            { "Insertion7\n        int swap = y;\n        Insertion8\n        y = x;\n        Insertion9\n        x = swap;\n        Insertion10\n    }\n    Insertion11\n    return x*x - y*y;\n    Insertion12",
              "Insertion1\n    if ( x < 0 ) Insertion2 x = -x; Insertion3\n    Insertion4\n    if ( y < 0 ) Insertion5 y = -y; Insertion6" },
        },
        {
            { "i" }
        }
    };

    /** The start seed */
    protected static long seed;

    /**
     * Name of the TextEventHandler class loaded by reflection, replaced by a class= argument.
     */
    protected static String handlerClassName;

    /** Pseudo random number generator */
    protected static Random rand;

    // -----------------------------------------------------------------------------
    //
    // Instance vars
    //
    // -----------------------------------------------------------------------------

    /** Simplification handler */
    protected TextEventHandler handler;

    /** Number of tests done */
    protected int testCount;

    // -----------------------------------------------------------------------------
    //
    // Methods
    //
    // -----------------------------------------------------------------------------

    /** Returns the text event handler */
    public TextEventHandler getTextEventHandler()
    {
        return handler;
    }

    // -----------------------------------------------------------------------------
    //
    // Test methods
    //
    // -----------------------------------------------------------------------------

    public static void main( String[] args )
    {
        // Defaults to the clock. The seed is printed at start so a run can be repeated with
        // seed=<value>.
        seed = System.currentTimeMillis();
        handlerClassName = "com.ibm.vap.pdp.editor.core.DummyHandler";
        // Arguments are parsed outside the try below, so a malformed seed value throws
        // NumberFormatException straight out of main.
        analyzeArgs( args );

        rand = new Random( seed );
        long begin = System.currentTimeMillis();
        try
        {
            System.out.println( "Start simplify test, class=" + handlerClassName + ", seed=" + seed );
            // The class must implement TextEventHandler and have an accessible no-argument
            // constructor. Otherwise the cast or instanciate fails and the catch below reports it.
            TextEventHandler handler = (TextEventHandler) instanciate( handlerClassName );
            SimplifyUnitTest test = new SimplifyUnitTest();
            test.setTextEventHandler( handler );
            test.test();
            System.out.println( "Stop simplify test, time=" + (System.currentTimeMillis() - begin) );
        }
        catch ( Throwable th )
        {
            // The trace goes to standard output so it appears interleaved with the test log. The
            // failure does not change how main returns.
            th.printStackTrace( new PrintStream( System.out ) );
        }
    }

    /**
     * Analyze input arguments
     * @param args the arguments
     */
    protected static void analyzeArgs( String[] args )
    {
        for ( int i = 0; i < args.length; i++ )
        {
            analyzeArg( args[i] );
        }
    }

    /**
     * Analyze input argument
     * @param arg the argument
     */
    protected static void analyzeArg( String arg )
    {
        // Only seed= and class= are recognized; any other argument is ignored. A repeated key
        // keeps its last value.
        if ( arg.startsWith( "seed=" ) )
        {
            seed = Long.parseLong( arg.substring( 5 ) );
        }
        else if ( arg.startsWith( "class=" ) )
        {
            handlerClassName = arg.substring( 6 );
        }
    }

    /**
     * @return an instance of a class
     * @param className the class to instanciate
     */
    protected static Object instanciate( String className )
    {
        try
        {
            Class cl = Class.forName( className );
            // Class.newInstance needs an accessible no-argument constructor and reports failures
            // as checked exceptions, which the catch below hands to Util.rethrow.
            return cl.newInstance();
        }
        catch ( Exception ex )
        {
            // The throw keyword lets the method compile without a return after the catch.
            throw Util.rethrow( ex );
        }
    }

    /**
     * Constructor
     */
    public SimplifyUnitTest()
    {}

    /** Set the text event handler */
    public void setTextEventHandler( TextEventHandler handler )
    {
        this.handler = handler;
    }

    /** Test the simplification */
    public void test()
    {
        testCount = 0;
        for ( int count = 0; count < tagIndexes.length; count++ )
        {
            // Each row of tagIndexes yields a generated code; the same row number selects its
            // change sequences and new texts.
            GeneratedInfo generated = makeGenerated( tagIndexes[count] );
            System.out.println( "Generated code :" );
            System.out.println( generated.getText() );
            printTags( generated );
            SourceCodeMixer mixer = new UserChangesMgr();
            // Kept off so the text and nodes printed before the explicit doPatternRecognition call
            // show the changes as entered.
            mixer.setAutomaticPatternRecognition( false );
            mixer.setGeneratedInfo( generated );
            handler.setSourceCodeMixer( mixer );
            applyChanges( count );
        }
    }

    /**
     * @return a generated code built from the indexes of the macro edit tags
     * in the source text.
     * @param indexes the indexes
     */
    protected GeneratedInfo makeGenerated( int[] indexes )
    {
        GeneratedCodeMgr gen = new GeneratedCodeMgr();
        int index = 0;
        String tagName = "Root";
        int tagCount = 0;
        for ( int count = 0; count < indexes.length; count++ )
        {
            int nextIndex = indexes[count];
            boolean isClosing = (nextIndex < 0);
            // A closing index is stored negated, so offset 0 can only ever open a tag.
            if ( isClosing )
                nextIndex = -nextIndex;
            // Indexes must never decrease, otherwise subSequence throws. Two equal entries such as
            // -48, -48 append an empty run and close two nested tags at the same offset.
            gen.appendText( text.subSequence( index, nextIndex ) );
            if ( !isClosing )
            {
                // Opening names the tag after its parent plus the next sibling number, then
                // restarts numbering for its children. For the second table: 0 opens Root.1, 28
                // opens Root.1.1, -48 closes it, and 49 opens Root.1.2.
                tagName = tagName + "." + (++tagCount);
                tagCount = 0;
                gen.beginTag( tagName );
            }
            else
            {
                gen.endTag( tagName );
                int pos = tagName.lastIndexOf( '.' );
                // Restores the closed tag's sibling number so the next tag opened at this level
                // gets the following number. A close with no matching open reaches "Root", where
                // lastIndexOf gives -1 and parseInt("Root") throws.
                tagCount = Integer.parseInt( tagName.substring( pos + 1 ) );
                tagName = tagName.substring( 0, pos );
            }
            index = nextIndex;
        }
        gen.appendText( text.subSequence( index, text.length() ) );
        return gen;
    }

    /**
     * print the tags of the generated
     * @param gi the generated
     */
    protected void printTags( GeneratedInfo gi )
    {
        StringBuffer tagText = new StringBuffer();
        showTags( gi, tagText );
        System.out.println( tagText );
    }

    /** print the nodes */
    protected void printNodes( SourceCodeMixer handler )
    {
        StringBuffer nodeText = new StringBuffer();
        showNodes( handler, nodeText );
        System.out.println( nodeText );
    }

    /**
     * Show tags of the generator
     * @param gi the generated info
     * @param buffer the returned buffer
     */
    protected void showTags( GeneratedInfo gi, StringBuffer buffer )
    {
        showTag( gi.getRootTag(), buffer );
    }

    /**
     * Show one tag
     * @param gt the generated tag
     * @param buffer the returned buffer
     */
    protected void showTag( GeneratedTag gt, StringBuffer buffer )
    {
        // Indents four spaces per depth level, then recurses into the sons so the output lists the
        // tags depth first.
        for ( int i = 0; i < gt.getDepth(); i++ )
        {
            buffer.append( "    " );
        }
        buffer.append( gt ).append( " = " );
        showText( gt.getText(), buffer );
        buffer.append( "\n" );
        Iterator iter = gt.sons().iterator();
        while (iter.hasNext() )
        {
            GeneratedTag subGt = (GeneratedTag) iter.next();
            showTag( subGt, buffer );
        }
    }

    /**
     * Show text of a tag
     * @param text the text of the generated tag
     * @param buffer the returned buffer
     */
    protected void showText( CharSequence text, StringBuffer buffer )
    {
        buffer.append( '"' );
        // Line breaks and tabs are escaped so every tag or node prints on a single line.
        for ( int i = 0, len = text.length(); i < len; i++ )
        {
            char ch = text.charAt( i );
            switch ( ch )
            {
                case '\n':
                    buffer.append( "\\n" );
                    break;
                case '\r':
                    buffer.append( "\\r" );
                    break;
                case '\t':
                    buffer.append( "\\t" );
                    break;
                default:
                    buffer.append( ch );
                    break;
            }
        }
        buffer.append( '"' );
    }

    /**
     * Show nodes
     * @param handler the source code mixer
     * @param buffer the returned buffer
     */
    protected void showNodes( SourceCodeMixer handler, StringBuffer buffer )
    {
        Iterator nodes = handler.nodes( false );
        while (nodes.hasNext() )
        {
            TextNode node = (TextNode) nodes.next();
            showNode( node, buffer );
        }
    }

    /**
     * Show one node
     * @param node the text node
     * @param buffer the returned buffer
     */
    protected void showNode( TextNode node, StringBuffer buffer )
    {
        for ( int i = 0; i < node.getDepth(); i++ )
        {
            buffer.append( "    " );
        }
        buffer.append( node ).append( '[' ).append( node.startIndex() ).append( ',' ).append(
                node.stopIndex() ).append( ']' );
        // Only user change nodes print their text; the other nodes print just their interval.
        if ( node.isUserChange() )
        {
            buffer.append( " = " );
            showText( node.text(), buffer );
        }
        buffer.append( '\n' );
    }

    /**
     * @return true if we have to open a tag, based on stochastic criterias
     */
    protected boolean openTag( int level, int maxLevel, int curIndex, int maxIndex )
    {
        // The root level always opens a tag and the deepest allowed level never does, whatever the
        // random draw.
        if ( level == 0 )
            return true; // always open at root level
        if ( level == maxLevel )
            return false;
        // Three equally likely outcomes: open, don't open, or open with a probability that falls
        // as curIndex nears maxIndex.
        switch ( rand.nextInt( 3 ) )
        {
            case 0:
                return true;
            case 1:
                return false;
            default:
                // The result is true for values from curIndex + 1 to maxIndex - 1. With maxIndex
                // 100 and curIndex 40 that is 59 chances in 100. maxIndex must be positive or
                // nextInt throws.
                int rand2 = rand.nextInt( maxIndex );
                if ( rand2 > curIndex )
                    return true;
                return false;
        }
    }

    /**
     * Apply all the changes defined in the arrays, call the simplify
     * methods and test the result
     */
    protected void applyChanges( int count )
    {
        int nbChangeSequences = changeIndexes[count].length;
        for ( int i = 0; i < nbChangeSequences; i++ )
        {
            System.out.println( "-------------------------------------------------------------------" );
            int nbChanges = changeIndexes[count][i].length;
            for ( int j = 0; j < nbChanges; j++ )
            {
                // The current text is read again before each change because earlier replacements
                // shift offsets. Each [start, stop] pair therefore refers to the text as left by
                // the previous change and must lie inside it.
                CharSequence text = handler.getSourceCodeMixer().text();
                int start = changeIndexes[count][i][j][0];
                int stop = changeIndexes[count][i][j][1];
                CharSequence chars = newText[count][i][j];
                CharSequence replacedChars = text.subSequence( start, stop );
                System.out.println( "Replace interval [" + start + "," + stop + "]=\"" + replacedChars + "\" with \"" + chars + "\"." );
                handler.replaceText( start, stop, chars );
            }
            System.out.println( "\nBefore simplify =" );
            System.out.println( handler.getSourceCodeMixer().text() );
            printNodes( handler.getSourceCodeMixer() );
            String textBeforeSimplify = handler.getSourceCodeMixer().text().toString();
            boolean simplified = handler.getSourceCodeMixer().doPatternRecognition();
            if ( simplified )
            {
                System.out.println( "After simplify overrides :" );
                printNodes( handler.getSourceCodeMixer() );
            }
            else
            {
                System.out.println( "No way to simplify overrides." );
            }
            // Simplification may restructure the nodes, but the visible text must stay character
            // for character what it was before doPatternRecognition.
            check( textBeforeSimplify, ++testCount );
            // Each sequence must start again from the plain generated code, so all user changes
            // are dropped before the next one.
            handler.getSourceCodeMixer().clearAllChanges();
        }
    }

    /** Internal concistency check */
    protected void concistencyCheck()
    {
        ((UserChangesMgr) handler.getSourceCodeMixer()).concistencyCheck();
    }

    /** Check if the simplification is correct */
    protected void check( CharSequence result, int testCount )
    {
        // Check the simplify result
        CharSequence text = handler.getSourceCodeMixer().text();
        int len = text.length();
        // The length is compared first so that the backward charAt scan below stays within both
        // sequences.
        if ( result.length() != len )
        {
            System.out.println( text );
            throw new RuntimeException( "Wrong length test #" + testCount );
        }
        // The scan runs from the last character down to index 0.
        for ( ; --len >= 0; )
        {
            if ( text.charAt( len ) != result.charAt( len ) )
            {
                System.out.println( text );
                throw new RuntimeException( "Wrong text at test #" + testCount );
            }
        }
    }
}
