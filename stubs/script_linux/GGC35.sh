#!/bin/sh
# Stand-in for the native Pacbase generator script GGC35 (not rebuilt here): client generation, called by com.ibm.pdp.pacbase.generate.dialogclient.generate.ClientGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh GGC35.sh GENERATOR_DIR GENERATOR_DIR TEMP_DIR COBOL_FILE CBLGEN_FILE MAP_FILE W1_FILE LANGUAGE DRIVE
# W1_FILE holds the segment records the code wrote; the entity's code stands in columns 5-10 of its
# records. This writes the COBOL file: the program of that code, its identification listing the W1
# records as comment lines, and its procedure division, whose END-OF-RECEPTION label parts the
# reception from the display; the generated info (cblgen) that the macro merge reads: the same text
# in a <GeneratedInfo> whose root tag carries the model "client" and holds the entity's tag (sort 1)
# and the PROCEDURE tag (sort 9) with its END-OF-RECEPTION tag (sort 9400, where the display
# functions begin); and the second file (map) when one is asked, listing the W1 records as comment
# lines.
[ -r "$7" ] || { echo "GGC35: no input file $7" >&2; exit 1; }
w1="$7"
code=$(tr -d '\r' < "$w1" | cut -c5-10 | sed 's/ *$//' | grep -m1 .)
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
ident() { printf '       IDENTIFICATION DIVISION.\n       PROGRAM-ID.  %s.\n' "$code"; lines; }
proc() { printf '       PROCEDURE DIVISION.\n'; }
eor() { printf '       END-OF-RECEPTION.\n'; }
crlf() { awk '{ printf "%s\r\n", $0 }'; }
xml() { sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g'; }
{ ident; proc; eor; } | crlf > "$4" || exit 1
{
  printf '<GeneratedInfo ignoreCase="true" freeFormatting="true"><Text><tag name="%s" model="client"><tag name="ENTITY_%s" sort="1">' "$code" "$code"
  ident | xml
  printf '</tag name="ENTITY_%s"><tag name="PROCEDURE" sort="9">' "$code"
  proc | xml
  printf '<tag name="END-OF-RECEPTION" sort="9400">'
  eor | xml
  printf '</tag name="END-OF-RECEPTION"></tag name="PROCEDURE"></tag name="%s"></Text></GeneratedInfo>\n' "$code"
} | crlf > "$5" || exit 1
[ -z "$6" ] || lines | crlf > "$6" || exit 1
echo "GGC35: $(wc -l < "$7") records of $code written to $4"
