#!/bin/bash
# tools/errors.sh: compiles the whole tree but the files that stay out for good (stays-out.txt), build-excludes.txt
# ignored, and lists every error.
#   target/errors/kotlin.txt  kotlinc over all .kt (the .java as Java sources), path:line:col: message
#   target/errors/java.txt    javac over all .java alone (names only Kotlin declares show up as unresolved here)
#   target/errors/files.txt   error count per file
set -uo pipefail
cd "$(dirname "$0")/.."
E=target/errors; mkdir -p $E
mvn -B -o compile -Dbuild.excludes="$PWD/stays-out.txt" > $E/mvn.log 2>&1
grep -E '^\[ERROR\] file://' $E/mvn.log | sed -E 's#^\[ERROR\] file://##; s#'"$PWD"'/target/src-filtered/#src/main/java/#; s#^(src/main/java/[^:]+:[0-9]+:[0-9]+) #\1: #' | sort -u > $E/kotlin.txt
if ! grep -q 'kotlin-maven-plugin.*compile' $E/mvn.log; then echo "maven failed before kotlinc: see $E/mvn.log" >&2; tail -20 $E/mvn.log >&2; fi
mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile > /dev/null 2>&1
find target/src-filtered -name '*.java' > target/java-files.txt
javac -d target/errors/jclasses -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 1000000 -J-Xmx6g \
  -cp "target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)" @target/java-files.txt 2>&1 \
  | awk '/^target\/src-filtered\/.*\.java:[0-9]+: error:/ {if (l) print l; l=$0; next}
         /^ *symbol: / {sub(/^ */, " "); l=l $0; next} END {if (l) print l}' \
  | sed -E 's#^target/src-filtered/#src/main/java/#' > $E/java.txt
cat $E/kotlin.txt $E/java.txt | cut -d: -f1 | sort | uniq -c | sort -rn > $E/files.txt
echo "kotlin errors: $(wc -l < $E/kotlin.txt), java errors: $(wc -l < $E/java.txt), files with errors: $(wc -l < $E/files.txt)"
