#!/bin/sh
# Stand-in for the native Pacbase generator script ScriptGprt35 (not rebuilt here): batch program generation, called by com.ibm.pdp.w3.generate.analyser.pacmodeltow3model.PacbaseGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh ScriptGprt35.sh GENERATOR_DIR SESSION TEMP_DIR COBOL_FILE CBLGEN_FILE W1_FILE W2_FILE LANGUAGE DRIVE
# W1_FILE and W2_FILE hold the sorted W3 lines the code wrote; the program's own line is the one
# with B in column 18 and 0 in columns 43-44, its code in columns 62-67 (after the 57 columns of
# the common part). This writes the COBOL file: the program of that code, its identification
# listing the W1 lines as comment lines, and its procedure division; and the generated info
# (cblgen) that the macro merge reads: the same text in a <GeneratedInfo> whose root tag carries
# the model "batch" and holds the entity's tag (sort 1) and the PROCEDURE tag (sort 9).
[ -r "$6" ] || { echo "ScriptGprt35: no input file $6" >&2; exit 1; }
w1="$6"
code=$(tr -d '\r' < "$w1" | awk 'substr($0, 18, 1) == "B" && substr($0, 43, 2) == "0 " { print substr($0, 62, 6); exit }' | sed 's/ *$//')
[ -n "$code" ] || { echo "ScriptGprt35: no program line in $6" >&2; exit 1; }
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
ident() { printf '       IDENTIFICATION DIVISION.\n       PROGRAM-ID.  %s.\n' "$code"; lines; }
proc() { printf '       PROCEDURE DIVISION.\n'; }
crlf() { awk '{ printf "%s\r\n", $0 }'; }
xml() { sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g'; }
{ ident; proc; } | crlf > "$4" || exit 1
{
  printf '<GeneratedInfo ignoreCase="true" freeFormatting="true"><Text><tag name="%s" model="batch"><tag name="ENTITY_%s" sort="1">' "$code" "$code"
  ident | xml
  printf '</tag name="ENTITY_%s"><tag name="PROCEDURE" sort="9">' "$code"
  proc | xml
  printf '</tag name="PROCEDURE"></tag name="%s"></Text></GeneratedInfo>\n' "$code"
} | crlf > "$5" || exit 1
echo "ScriptGprt35: $(wc -l < "$6") lines of $code written to $4"
