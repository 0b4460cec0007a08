#!/bin/bash
# tools/start.sh [--route URI | --activity CLASS] [--click TEXT_OR_ID] [--type TEXT_OR_ID=TEXT] [--back] ...
# Starts the program under Robolectric as a person would (see src/test/java/com/brimeto/android/ProgramStart.java):
# the launcher, or the given deep link or activity, then each step in order; prints the visible texts after
# each and writes the screens to target/start/screen-N.png.
set -euo pipefail
cd "$(dirname "$0")/.."
route="" activity="" steps=""
while [ $# -gt 0 ]; do
  case "$1" in
    --route) route=$2; shift 2 ;;
    --activity) activity=$2; shift 2 ;;
    --click) steps+="click:$2;;"; shift 2 ;;
    --type) steps+="type:$2;;"; shift 2 ;;
    --back) steps+="back;;"; shift ;;
    *) echo "unknown argument $1" >&2; exit 2 ;;
  esac
done
rm -rf target/start
# until the Application that the manifest names compiles, the plain android.app.Application stands in for it
app=$(grep -o 'android:name="[^"]*"' src/main/AndroidManifest.xml | sed -n 's/android:name="\(.*Application\)"/\1/p' | head -1)
conf=target/test-classes/com/brimeto/android/robolectric.properties
mkdir -p "$(dirname $conf)"; rm -f $conf
if grep -qx "${app//.//}.\(kt\|java\)" build-excludes.txt; then
  echo "$app is left out of the build for now (build-excludes.txt): android.app.Application stands in for it" >&2
  echo "application=android.app.Application" > $conf
fi
mvn -B -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dstart.route="$route" -Dstart.activity="$activity" -Dstart.steps="$steps"
